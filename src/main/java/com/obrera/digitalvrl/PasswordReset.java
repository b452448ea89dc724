package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Forgotten password, opened from the login page with the typed employee id in the "EMPID"
 * extra: asks the server for an OTP sent to the registered mobile number, then sends the OTP
 * with the new password and shows the server's reply.
 */
public class PasswordReset extends Activity {
    TextView txtEMPID;
    EditText edtmobileno, edtOTP, edtNewPass;
    Button btngetotp, btnverifyotp;
    ProgressDialog progressDialog;
    String ProgressMessage, ReturnValue;
    GlobalFunctions GF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_reset);
        txtEMPID = (TextView) findViewById(R.id.txtEMPID);
        edtmobileno = (EditText) findViewById(R.id.edtmobileno);
        edtOTP = (EditText) findViewById(R.id.edtOTP);
        edtNewPass = (EditText) findViewById(R.id.edtNewPass);
        btngetotp = (Button) findViewById(R.id.btngetotp);
        btnverifyotp = (Button) findViewById(R.id.btnverifyotp);
        GF = (GlobalFunctions) getApplicationContext();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            txtEMPID.setText(extras.getString("EMPID"));
        }

        btngetotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be filled. The employee id comes only from the "EMPID" extra,
                // so without that extra the OTP cannot be asked for and this alert shows.
                if (txtEMPID.getText().length() > 0 && edtmobileno.getText().length() > 0) {
                    // preSendndRequestText reads ProgressMessage when the request starts, so it
                    // has to be set before sendRequest.
                    ProgressMessage = "pl wait ... Sending OTP .";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "NEWEXECAPP");
                    params.put("CASE", "PASSWORD_RESET_OTP");
                    params.put("EMPID", txtEMPID.getText().toString());
                    params.put("MOBILENO", edtmobileno.getText().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A fresh random value on every call, so no two requests carry the same
                    // parameters.
                    params.put("ABC", String.valueOf(Math.random()));
                    sendRequest(params, false);
                } else {
                    new AlertDialogManager().showAlertDialog(PasswordReset.this, "Info", "pl Enter Registered Mobile No.", true);
                }
            }
        });

        btnverifyotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtEMPID.getText().length() > 0 && edtmobileno.getText().length() > 0
                        && edtOTP.getText().length() > 0 && edtNewPass.getText().length() > 0) {
                    ProgressMessage = "pl wait ... Verifying OTP .";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "NEWEXECAPP");
                    params.put("CASE", "PASSWORD_RESET");
                    params.put("EMPID", txtEMPID.getText().toString());
                    params.put("MOBILENO", edtmobileno.getText().toString());
                    params.put("OTP", edtOTP.getText().toString());
                    // Spaces in the new password are sent as '~'. For example, "new pass 1" goes
                    // to the server as "new~pass~1".
                    params.put("NEWPASSWORD", edtNewPass.getText().toString().replace(" ", "~"));
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    // lastStep is true here, so a reply that does not start with '#' shows a
                    // dialog whose OK closes this screen.
                    sendRequest(params, true);
                } else {
                    new AlertDialogManager().showAlertDialog(PasswordReset.this, "Info", "pl Enter OTP and New Password.", true);
                }
            }
        });
    }

    /**
     * A '#' reply is shown as it is. Otherwise the OTP request's reply is a toast, and the reset's
     * reply a dialog whose OK returns to the login page.
     */
    private void sendRequest(Map<String, String> params, final boolean lastStep) {
        // The address is built from the GlobalFunctions server fields at each send.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        WatchVolleyResponse.with(PasswordReset.this).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                progressDialog = new ProgressDialog(PasswordReset.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(ProgressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText res) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ReturnValue = res.getResponseText();
                // Everything from "<!DOCTYPE" on is dropped. A reply like "OTP
                // sent\r\n\r\n<!DOCTYPE html>..." becomes "OTP sent". Since the test is start > 0,
                // a reply that begins with the marker (0) or lacks it (-1) is kept whole.
                int start = ReturnValue.indexOf("<!DOCTYPE");
                if (start > 0) {
                    ReturnValue = ReturnValue.substring(0, start);
                }
                // Only paired line breaks are removed. A single "\r\n" stays in the shown text.
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                // A '#' reply is shown in a dialog on both steps, and this screen stays open for
                // another try.
                if (ReturnValue.startsWith("#")) {
                    new AlertDialogManager().showAlertDialog(PasswordReset.this, "Info", ReturnValue, true);
                } else if (!lastStep) {
                    Toast.makeText(PasswordReset.this, ReturnValue, Toast.LENGTH_LONG).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PasswordReset.this);
                    builder.setMessage(ReturnValue).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Closing here returns to the login page that opened this screen.
                            finish();
                        }
                    });
                    builder.create().show();
                }
            }

            @Override
            public void onExceptionOccured(Exception ex) {
            }
        }).createRequet().sendRequestText();
    }
}
