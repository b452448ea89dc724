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

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Password change that the login page enforces (expired password or EnforcePwdChange): sends the
 * old and the new password with the mobile number for the employee id of the login, and returns
 * to the login page after a successful reply.
 */
public class ChangePassword extends Activity {
    TextView txtCPEmpCode, txtCPEmpName;
    EditText edtOldPass, edtNewPass, edtReNewPass, edtMobileNo;
    Button btnChangePass;
    ProgressDialog progressDialog;
    String ProgressMessage, ReturnValue;
    GlobalFunctions GF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);
        txtCPEmpCode = (TextView) findViewById(R.id.txtCPEmpCode);
        txtCPEmpName = (TextView) findViewById(R.id.txtCPEmpName);
        edtOldPass = (EditText) findViewById(R.id.edtOldPass);
        edtNewPass = (EditText) findViewById(R.id.edtNewPass);
        edtReNewPass = (EditText) findViewById(R.id.edtReNewPass);
        edtMobileNo = (EditText) findViewById(R.id.edtMobileNo);
        btnChangePass = (Button) findViewById(R.id.btnChangePass);
        GF = (GlobalFunctions) getApplicationContext();

        txtCPEmpCode.setText(GF.getEmpId());
        txtCPEmpName.setText(GF.getEmpName());

        btnChangePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so a field holding nothing but spaces passes.
                if (edtOldPass.getText().length() == 0 || edtNewPass.getText().length() == 0
                        || edtReNewPass.getText().length() == 0 || edtMobileNo.getText().length() == 0) {
                    new AlertDialogManager().showAlertDialog(ChangePassword.this, "Info", "pl Enter all the details. ", true);
                } else if (!edtNewPass.getText().toString().equals(edtReNewPass.getText().toString())) {
                    new AlertDialogManager().showAlertDialog(ChangePassword.this, "Info", "New Password and Re-Enter Password are not same.", true);
                } else {
                    ChangePass();
                }
            }
        });
    }

    private void ChangePass() {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        ProgressMessage = "pl wait ... Changing Password .";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "EmpDetails");
        params.put("CASE", "CHANGEPASSWORD");
        params.put("EMPID", txtCPEmpCode.getText().toString());
        // Spaces are sent as "~". A password with a space and one with "~" in the same place
        // therefore send the same value.
        params.put("OLDPASSWORD", edtOldPass.getText().toString().replace(" ", "~"));
        params.put("NEWPASSWORD", edtNewPass.getText().toString().replace(" ", "~"));
        params.put("MOBILENO", edtMobileNo.getText().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random number each time, so no two requests carry the same parameters.
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(ChangePassword.this).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                progressDialog = new ProgressDialog(ChangePassword.this);
                progressDialog.setIndeterminate(true);
                // Not cancelable: only the success callback dismisses it.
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
                // Keeps only the text before any appended HTML page. For example,
                // "Done\r\n\r\n<!DOCTYPE html>..." becomes "Done\r\n\r\n" and then "Done". A reply
                // that starts with "<!DOCTYPE" (0) or lacks it (-1) is kept whole.
                int start = ReturnValue.indexOf("<!DOCTYPE");
                if (start > 0) {
                    ReturnValue = ReturnValue.substring(0, start);
                }
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                // A reply starting with "#" is shown and the screen stays open for another try.
                // Any other reply counts as success.
                if (ReturnValue.startsWith("#")) {
                    new AlertDialogManager().showAlertDialog(ChangePassword.this, "Info", ReturnValue, true);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChangePassword.this);
                    // Only the OK button closes this dialog, and it also finishes the activity.
                    builder.setMessage(ReturnValue).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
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
