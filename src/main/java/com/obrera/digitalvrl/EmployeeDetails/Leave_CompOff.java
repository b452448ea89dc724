/*
 * Lets an employee request a compensatory-off day: the user picks the day worked and the day to
 * take off, checks the pair with the server, then submits them with a reason. Both date fields
 * write into one shared Calendar, and their listeners store FirstDate and SecondDate; LoadDates
 * compares the two once both are set. The check button posts a status request, and only an exact
 * "OK" reply shows the save button. Any new date pick hides save again, so each change needs a
 * fresh check before saving. Save posts the full request, shows the reply, clears the form and
 * closes the screen unless the reply starts with '#'.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Leave_CompOff extends Activity {

    /**
     * txtWrkDay holds the worked date and txtadjday the day taken off, both in dd-MM-yyyy;
     * txtdsphead and txtLDAY are filled by LoadDates and cleared after a save.
     */
    TextView txtLEmpCode,txtdsphead,txtadjday,txtWrkDay,txtLDAY;
    Button btnSaveLApp,btnStatus;
    EditText edtReason;
    TableLayout TBLDATES;

    private int year;
    private int month;
    private int day;
    /**
     * Shared by both pickers, so each picker opens on whichever date was picked last in either
     * field.
     */
    Calendar myCalendar;
    /**
     * FirstDate is set by the worked-date picker and SecondDate by the adjusted-date picker; both
     * stay null until picked.
     */
    Date FirstDate , SecondDate;

    /**
     * Created anew in each request's pre-send callback and dismissed in its success callback; both
     * requests use this one field.
     */
    ProgressDialog progressDialog;
    String ProgressMessage;
    GlobalFunctions GF;

    /**
     * The pattern always gives 10 characters, which the check button uses to tell that a date was
     * picked.
     */
    DateFormat fmtDateAndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emp_cof_layout);

        txtLEmpCode = (TextView) findViewById(R.id.txtLAEmpCode);
        txtadjday = (TextView) findViewById(R.id.txtadjday);
        txtWrkDay = (TextView) findViewById(R.id.txtwrkday);
        txtdsphead = (TextView) findViewById(R.id.txtdsphead);
        TBLDATES = (TableLayout) findViewById(R.id.TBLDATES);
        btnSaveLApp = (Button) findViewById(R.id.btnSaveLApp);
        btnStatus = (Button) findViewById(R.id.btnStatus);
        edtReason = (EditText) findViewById(R.id.edtreason);
        txtLDAY = (TextView) findViewById(R.id.txtLDAY);

        GF = (GlobalFunctions) getApplicationContext();

        // Save stays hidden until a status check returns "OK".
        btnSaveLApp.setVisibility(View.GONE);

        // Without an employee name the code field stays empty, so the check button's non-empty
        // test fails and it shows its fill-in alert.
        if (GF.getEmpName() != null) {

            txtLEmpCode.setText(GF.getEmpId());
        }
        else
        {
            AlertDialogManager alert = new AlertDialogManager();

            // Showing Alert Message
            alert.showAlertDialog(Leave_CompOff.this,
                    "Info", "Data Not Found. Logout and Re-Login",
                    Boolean.valueOf(true));
        }

        // An authorizing mobile number shorter than 10 characters keeps save hidden here.
        if(GF.getLeaveAuthMobileNo().length() < 10)
        {
            btnSaveLApp.setVisibility(View.GONE);
        }

        // get Current Date
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        myCalendar = Calendar.getInstance();
        // Locale.US keeps the day, month and year digits in ASCII whatever the device locale.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // Writes the picked worked date into the shared calendar, then updateLabel copies it to
        // the field and to FirstDate.
        fromDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateLabel();
            }

        };

        // Writes the picked adjusted date into the shared calendar, then updateToLabel copies it
        // and may run LoadDates.
        toDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                updateToLabel();
            }
        };

        txtWrkDay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DatePickerDialog(Leave_CompOff.this, fromDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        txtadjday.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DatePickerDialog(Leave_CompOff.this, toDateListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each date field must hold exactly the 10 characters the formatter writes, and
                // the employee code must be non-empty; fields emptied after a save fail this test.
                if(txtadjday.getText().length() == 10 && txtWrkDay.getText().length() == 10 && txtLEmpCode.getText().length() > 0)
                {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                    ProgressMessage = "pl wait..... Loading.";

                    Map<String, String> params = new HashMap<String, String>();

                    params.put("App", "NEWEXECAPP");
                    params.put("CASE", "LEAVECOMPOFFSTATUS");
                    params.put("EMPID", txtLEmpCode.getText().toString());
                    params.put("LType", "COF");
                    params.put("WKDATE", txtWrkDay.getText().toString());
                    params.put("COFDATE", txtadjday.getText().toString());
                    params.put("IMEINo", GF.getIMEINo().toString());

                    // Adds a fresh random number, so no two requests carry identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(Leave_CompOff.this).toUrl(url)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // Not cancelable, so the user waits until the success callback
                                    // dismisses it.
                                    progressDialog = new ProgressDialog(Leave_CompOff.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();

                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    String output = result.getResponseText();

                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    // Cuts off an HTML page that follows the reply text, then
                                    // drops blank-line pairs; for example "OK\r\n\r\n<!DOCTYPE
                                    // html>..." becomes "OK\r\n\r\n" and then "OK". A page
                                    // starting at index 0 is left whole.
                                    int indexofHead = output.indexOf("<!DOCTYPE");
                                    if (indexofHead > 0) {
                                        output = output.substring(0, indexofHead);
                                    }
                                    output = output.replace("\r\n\r\n", "");

                                    // Only the exact text "OK" reveals save; any other reply is
                                    // shown to the user as a message.
                                    if(output.equals("OK"))
                                    {btnSaveLApp.setVisibility(View.VISIBLE);}
                                    else
                                    {
                                        AlertDialogManager alert = new AlertDialogManager();

                                        // Showing Alert Message
                                        alert.showAlertDialog(Leave_CompOff.this,
                                                "Info", output,
                                                Boolean.valueOf(true));

                                    }

                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }

                            }).createRequet().sendRequestText();

                }
                else
                {
                    AlertDialogManager alert = new AlertDialogManager();

                    // Showing Alert Message
                    alert.showAlertDialog(Leave_CompOff.this,
                            "Info", "pl Fill all the values.",
                            Boolean.valueOf(true));
                }
            }
        });

        btnSaveLApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Does not test the dates again; it depends on save being visible only after a
                // successful check of the current dates.
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                ProgressMessage = "pl wait..... Loading.";

                Map<String, String> params = new HashMap<String, String>();

                params.put("App", "NEWEXECAPP");
                params.put("CASE", "LEAVECOMPOFF");
                // Unlike the status check, this request also sends the authorizing mobile number
                // and the reason text, which may be empty.
                params.put("AUTHMOBILE", GF.getLeaveAuthMobileNo().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("LType", "COF");
                params.put("WKDATE", txtWrkDay.getText().toString());
                params.put("COFDATE", txtadjday.getText().toString());
                params.put("Reason", edtReason.getText().toString());
                params.put("IMEINo", GF.getIMEINo().toString());
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(Leave_CompOff.this).toUrl(url)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                progressDialog = new ProgressDialog(Leave_CompOff.this);
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(ProgressMessage);
                                progressDialog.show();

                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText result) {
                                String output = result.getResponseText();

                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                int indexofHead = output.indexOf("<!DOCTYPE");
                                if (indexofHead > 0) {
                                    output = output.substring(0, indexofHead);
                                }
                                output = output.replace("\r\n\r\n", "");

                                AlertDialogManager alert = new AlertDialogManager();

                                // Showing Alert Message
                                alert.showAlertDialog(Leave_CompOff.this,
                                        "Info", output,
                                        Boolean.valueOf(true));


                                // The form is cleared after every reply, but FirstDate and
                                // SecondDate keep their values, so picking only a new adjusted
                                // date still compares it with the earlier worked date.
                                edtReason.setText("");
                                txtadjday.setText("");
                                txtWrkDay.setText("");
                                txtLDAY.setText("");
                                txtdsphead.setText("");

                                // Hides the keyboard that the reason field may have opened.
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(edtReason.getWindowToken(), 0);


                                // A reply beginning with '#' keeps the screen open; any other
                                // reply closes it.
                                if(!output.startsWith("#"))
                                {
                                    finish();
                                }

                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }

                        }).createRequet().sendRequestText();

            }

        });
    }

    /**
     * Kept as fields so onCreate can assign them before the click handlers that open the pickers
     * reference them.
     */
    DatePickerDialog.OnDateSetListener fromDateListener;
    DatePickerDialog.OnDateSetListener toDateListener;
    /**
     * Picking a new worked date hides save, so an "OK" from an earlier check cannot be used for
     * the changed date.
     */
    private void updateLabel() {
        txtWrkDay.setText(fmtDateAndTime.format(myCalendar.getTime()));
        FirstDate = myCalendar.getTime();

        txtadjday.setHint("SELECT DATE");
        btnSaveLApp.setVisibility(View.GONE);

    }

    /**
     * LoadDates reads FirstDate, so it runs only once the worked date has been picked.
     */
    private void updateToLabel() {
        txtadjday.setText(fmtDateAndTime.format(myCalendar.getTime()));
        SecondDate = myCalendar.getTime();
        // Hides save for the same reason as a worked-date change.
        btnSaveLApp.setVisibility(View.GONE);
        if (FirstDate != null) {
            LoadDates(FirstDate,SecondDate);
        }
    }

    /**
     * java.util.Date.compareTo returns 1 only when fdate is later than tdate, so equal dates or a
     * worked date before the adjusted date are accepted. Accepted pairs show tdate and "FULL"; a
     * rejected pair clears both labels and alerts the user.
     */
    private void LoadDates(Date fdate,Date tdate)
    {
        long diff = tdate.getTime() - fdate.getTime();

        long seconds = diff / 1000 % 60;
        long minutes = diff / (60 * 1000) % 60;
        long hours = diff / (60 * 60 * 1000);
        int days = (int) diff / (24 * 60 * 60 * 1000);

        if(fdate.compareTo(tdate)!=1)
        {
            // Uses slashes unlike the dash format of the input fields; the result has no comma, so
            // the split returns the whole string as its first element.
            String mDate1 = new SimpleDateFormat("dd/MM/yyyy").format(tdate).toString();
            String[] sDateArr1 = mDate1.split(",");

            txtdsphead.setText(sDateArr1[0].toString());

            txtLDAY.setText("FULL");
        }
        else
        {
            txtdsphead.setText("");
            txtLDAY.setText("");

            AlertDialogManager alert = new AlertDialogManager();

            // Showing Alert Message
            alert.showAlertDialog(Leave_CompOff.this,
                    "Info", "pl Check both date(s). !!!",
                    Boolean.valueOf(true));
        }

    }

}
