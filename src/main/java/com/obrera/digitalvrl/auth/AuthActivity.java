/*
 * Shows a login form, prefilling saved credentials and login type from shared preferences, and on
 * submit sends them through LoginTask to the MobileApp.aspx page on the server. The callback shows
 * a blocking progress dialog, then keeps the reply text that comes before its HTML doctype marker.
 * A failure or update marker keeps the activity open with a message, and any other text goes back
 * to the caller with RESULT_OK. Cancel returns RESULT_CANCELED instead. init must run before the
 * click listeners can fire, since it sets GF, url, the view fields and the selected radio button
 * they read.
 */
package com.obrera.digitalvrl.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.LoginTask;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

public class AuthActivity extends AppCompatActivity {

    private EditText authEditTextUserName, authEditTextPass;
    private Button buttonAuth, buttonCancel;
    private SharedPreferences preferences;
    private RadioGroup rgType;
    /**
     * lgnType is the one-letter login type sent to the server ("V", "M" or "D"). type holds only
     * the saved value that init reads. fcmid is read only from saved preferences, so it stays null
     * when no login was saved.
     */
    private String userName, password, type, lgnType, fcmid;
    GlobalFunctions GF;
    private String url, AppVersion;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        init();

        buttonAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GF.isNetworkAvailable()) {
                    userName = authEditTextUserName.getText().toString();
                    password = authEditTextPass.getText().toString();
                    // With no button checked, getCheckedRadioButtonId gives -1, findViewById finds
                    // no view and indexOfChild returns -1, which maps to "V". Index 1 gives "M"
                    // and index 2 gives "D".
                    int checkedIndex = rgType.indexOfChild(rgType.findViewById(rgType.getCheckedRadioButtonId()));
                    lgnType = checkedIndex == 2 ? "D" : checkedIndex == 1 ? "M" : "V";
                    // Credentials are read again from the fields on each click, so edits replace
                    // the values prefilled in init; an empty field blocks the request.
                    if (userName.isEmpty() || password.isEmpty()) {
                        Toast.makeText(AuthActivity.this, "Please Enter Credentials", Toast.LENGTH_SHORT).show();
                    } else {
                        makeNetworkRequest();

                    }
                } else {
                    Toast.makeText(AuthActivity.this, "No Internet Available", Toast.LENGTH_SHORT).show();
                }

            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result Intent is attached, so the caller sees only the cancelled code.
                setResult(RESULT_CANCELED, null);
                finish();
            }
        });
    }

    private void init() {
        // The cast requires the application object to be a GlobalFunctions, which supplies the
        // network check and the server address parts.
        GF = (GlobalFunctions) getApplicationContext();
        // The file name has to match wherever these keys are written.
        preferences = getSharedPreferences("loginmobileno", MODE_PRIVATE);
        boolean saveLogin = preferences.getBoolean("saveLogin", false);

        authEditTextUserName = findViewById(R.id.authEditTextUserName);
        authEditTextPass = findViewById(R.id.authEditTextPass);

        buttonAuth = findViewById(R.id.buttonAuth);
        buttonCancel = findViewById(R.id.buttonCancel);
        rgType = findViewById(R.id.rgType);
        // Built once from three GF fields and reused for every login attempt while this activity
        // lives.
        url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        if (saveLogin == true) {
            userName = preferences.getString("username", "");
            password = preferences.getString("password", "");
            type = preferences.getString("chk", "");
            fcmid = preferences.getString("regid", "");
            lgnType = "";
            authEditTextUserName.setText(userName);
            authEditTextPass.setText(password);

            // The saved type picks a radio child by position, the reverse of the click handler's
            // mapping: "D" is child 2, "M" is child 1, and anything else, including an empty
            // string, is child 0.
            if (type.equals("D")) {
                RadioButton radioButton = (RadioButton) rgType.getChildAt(2);
                radioButton.setChecked(true);
                lgnType = "D";

            } else if (type.equals("M")) {
                RadioButton radioButton = (RadioButton) rgType.getChildAt(1);
                radioButton.setChecked(true);
                lgnType = "M";

            } else {
                RadioButton radioButton = (RadioButton) rgType.getChildAt(0);
                radioButton.setChecked(true);
                lgnType = "V";

            }
        } else {
            // With no saved login, the first option is selected and the type defaults to "V".
            RadioButton radioButton = (RadioButton) rgType.getChildAt(0);
            radioButton.setChecked(true);
            lgnType = "V";
        }
    }

    private void makeNetworkRequest() {
        LoginTask loginTask = new LoginTask(AuthActivity.this);
        loginTask.setCallBack(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                // Not cancelable, so the user cannot close it with back or an outside touch.
                progressDialog = new ProgressDialog(AuthActivity.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage("Verifying Credentials...");
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                try {

                    String Data = response.getResponseText();
                    // Keeps only the text before the first "<!DOCTYPE". If that marker is absent,
                    // indexOf gives -1, substring throws, and the catch below shows a toast. For
                    // example, "abc\r\n\r\n<!DOCTYPE html>" becomes "abc" once the doubled line
                    // break is removed.
                    String tempdata = Data.substring(0, Data.indexOf("<!DOCTYPE"));
                    tempdata = tempdata.replace("\r\n\r\n", "");
                    if (tempdata.equals("LOGIN FAILED")) {
                        Toast.makeText(AuthActivity.this, "WRONG PASSWORD / LOGIN NOT CREATED", Toast.LENGTH_LONG).show();
                    } else if (tempdata.equals("NEW APP")) {
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(AuthActivity.this, "Info", "Update Digital VRL+ App From Google Play Store." , true);
                    } else {
                        // Any other text counts as success and is returned whole under the "Data"
                        // key.
                        Intent intent = new Intent("Success");
                        Bundle bundle = new Bundle();
                        bundle.putString("Data", tempdata);
                        intent.putExtras(bundle);
                        setResult(AuthActivity.RESULT_OK, intent);
                        finish();
                    }
                } catch (Exception e) {
                    Toast.makeText(AuthActivity.this, e.getMessage().toString() + " Check login parameters !!! ", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onExceptionOccured(Exception e) {
                Toast.makeText(AuthActivity.this, "Exception: " + e.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // The type is the one chosen at click time; fcmid is null unless a saved login filled it
        // in init.
        loginTask.LoginProc(url, userName, password, lgnType, fcmid, Integer.toString(9));
    }
}
