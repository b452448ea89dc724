/*
 * Lets a user request a password reset. The employee ID comes from the launching intent's "EMPID"
 * extra, the date of birth is chosen in a date picker, and the mobile number and gross value are
 * typed in. Tapping the reset button posts these fields with case FORGOT_PASSWORD to the server's
 * MobileApp.aspx page through WatchVolleyResponse. The progress dialog created in the pre-send
 * callback is dismissed in the success callback, after the server's message is shown in a dialog
 * whose OK button leaves the screen. myCalendar is shared by the picker and its listener, so the
 * picker reopens on the last chosen date.
 */
package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ForgotPassword extends Activity {
    TextView txtEMPID;
    EditText edtMobileNo;
    CheckBox chckRead;
    Button btnRESET;
    TextView edtDOB,edtGross;

    ProgressDialog progressDialog;
    /**
     * Set from the "EMPID" extra, or "" when the activity starts without extras; the request reads
     * the ID from txtEMPID, not from this field.
     */
    String intEMPID;
    /**
     * Assigned just before the request is built, so preSendndRequestText can show it in the
     * progress dialog.
     */
    String ProgressMessage;
    GlobalFunctions GF;

    /**
     * Starts at the current date. onDateSet writes each picked day into it and the picker opens
     * from its fields, so a second tap reopens on the previous choice.
     */
    Calendar myCalendar;
    /**
     * Locale.US keeps the digits ASCII on any device; 5 March 2001 becomes "05-03-2001", which is
     * the DOB text sent to the server.
     */
    DateFormat fmtDateAndTime;

    DatePickerDialog.OnDateSetListener dateSetListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_recovery);
        txtEMPID = (TextView) findViewById(R.id.txtEMPID);
        edtMobileNo = (EditText) findViewById(R.id.edtMobileNo);
        edtDOB = (TextView) findViewById(R.id.edtDOB);
        chckRead = (CheckBox) findViewById(R.id.chckRead);
        btnRESET = (Button) findViewById(R.id.btnRESET);

        edtGross=(TextView) findViewById(R.id.edtGROSS);

        Bundle extras = getIntent().getExtras();

        if (extras == null) {
            intEMPID = "";
        } else {
            intEMPID = extras.getString("EMPID");
            txtEMPID.setText(intEMPID);

        }
        GF = (GlobalFunctions) getApplicationContext();


        // permitAll lifts every StrictMode thread check for the calling main thread from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        myCalendar = Calendar.getInstance();
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // DatePicker months are zero-based like Calendar.MONTH, so the value is stored
                // unchanged.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtDOB.setText(fmtDateAndTime.format(myCalendar.getTime()));

            }
        };
        edtDOB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the soft keyboard so it does not sit over the picker dialog.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(ForgotPassword.this, dateSetListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        btnRESET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the ID, date of birth and mobile number must be non-empty. Gross is sent
                // even when blank, and a failed check does nothing and shows no message.
                if (txtEMPID.getText().length() > 0 && edtDOB.getText().length() > 0 && edtMobileNo.getText().length() > 0) {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "NEWEXECAPP");
                    params.put("CASE", "FORGOT_PASSWORD");
                    params.put("EMPID", txtEMPID.getText().toString());
                    params.put("MOBILENO", edtMobileNo.getText().toString());
                    params.put("DOB", edtDOB.getText().toString());
                    params.put("GROSS", edtGross.getText().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // Adds a fresh random number to each request, so no two request bodies are
                    // identical.
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(ForgotPassword.this).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(ForgotPassword.this);
                            progressDialog.setIndeterminate(true);
                            // Not cancellable, so the user cannot dismiss it while the request
                            // runs; the success callback dismisses it.
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText res) {
                            String response = res.getResponseText();
                            String HtmlResp="";
                            // Text before an appended HTML page is kept: "Sent\r\n\r\n<!DOCTYPE
                            // html>..." becomes "Sent\r\n\r\n", then "Sent" after the replace
                            // below. A start of 0 or -1 keeps the whole response.
                            int start = response.indexOf("<!DOCTYPE");

                            if (start > 0) {
                                HtmlResp = response.substring(0, start);
                            }
                            else
                            {
                                HtmlResp=response;
                            }
                            HtmlResp = HtmlResp.replace("\r\n\r\n", "");

                            AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPassword.this);
                            builder.setMessage(HtmlResp).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {


                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                    // Closes this screen once the user acknowledges the server's
                                    // message.
                                    onBackPressed();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {
                        }
                    }).createRequet().sendRequestText();
                }
            }

        });
    }

}
