/*
 * Fetches a report from the server's MobileApp.aspx endpoint and shows it as tables, with up to
 * three levels of drill-down. The fragment's Display button, or a change of radio option, calls
 * ShowDetails with SUMMARY 1 and fills the main table. In the monthwise report, tapping a cell
 * opens a popup that asks for SUMMARY 2 for that row and column. Tapping a cell there opens a
 * second popup for SUMMARY 3. Every response is plain text, with rows ended by "~" and columns
 * split by ",", and each row goes through addDetailRowToTable. The levels share state kept in
 * fields: ReturnValue, progressDialog, progressMessage, Header, SubHeader and HeaderVal, and the
 * views bound in onActivityCreated, which must run before any request.
 */
package com.obrera.digitalvrl.Reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment for the report screen; views are looked up through the host activity, so they must
 * exist in its layout once onActivityCreated runs.
 */
public class FTLDaywise extends Fragment {
    /**
     * Raw text of the latest response. The popup callbacks strip rows off this field as they
     * parse, so after a popup loads it is empty, and each new response overwrites it.
     */
    String ReturnValue;
    Button btnDisplay;
    EditText edtBKDate;
    /**
     * Endpoint URL, rebuilt from the GlobalFunctions server settings before every request.
     */
    String URLMsg;
    /**
     * Read by preSendndRequestText when it builds the progress dialog, so it must be set before
     * the request is sent.
     */
    String progressMessage;
    /**
     * One dialog shared by all three request levels; each preSendndRequestText replaces it and
     * each success callback dismisses it.
     */
    ProgressDialog progressDialog;
    Spinner spnrReportType;
    /**
     * TBLLT is the main table, TBLDET the table in the first popup (SUMMARY 2), and TBLDETSUB the
     * table in the nested popup (SUMMARY 3).
     */
    TableLayout TBLLT,TBLDET,TBLDETSUB;
    /**
     * pw holds the first-level popup and pwbrch the nested one; each cancel listener dismisses one
     * of them.
     */
    PopupWindow pw,pwbrch;
    GlobalFunctions GF;
    /**
     * SubHeader is the first row of the SUMMARY 2 response and names the columns tapped inside the
     * first popup. HeaderVal keeps the main-table header of the column whose tap opened that
     * popup, and it is later sent as BOOKDATE for SUMMARY 3.
     */
    String[] SubHeader={""};String HeaderVal="";
    /**
     * First row of the main response; click handlers index into it by column number to get the
     * tapped column's label.
     */
    String[] Header={""};
    /**
     * Holds the last chosen date, so the picker reopens on it.
     */
    Calendar myCalendar;
    DateFormat fmtDateAndTime;
    DatePickerDialog.OnDateSetListener dateSetListener;
    RadioGroup RGPrptOn;
    LinearLayout loutdaywise;
    /**
     * Only inflates the layout; the lookups and listeners are set in onActivityCreated.
     */
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.rep_ftldaywise,
                container, false);
        return contentView;
    }
    /**
     * Binds the views, sets the listeners for the button, date field, radio group and spinner, and
     * prepares the date picker.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtBKDate=getActivity().findViewById(R.id.edtdate);
        btnDisplay=getActivity().findViewById(R.id.btnFTLDetails);
        TBLLT = getActivity().findViewById(R.id.TBLFTLDetails);
        spnrReportType=getActivity().findViewById(R.id.spnrReportType);
        GF= ((GlobalFunctions) getActivity().getApplicationContext());
        loutdaywise=getActivity().findViewById(R.id.loutdaywise);
        RGPrptOn=getActivity().findViewById(R.id.RGPrptOn);
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A date must be chosen before a request is sent; the row and column filters are
                // sent as "." at this top level.
                if(edtBKDate.getText().length()>0){
                ShowDetails(edtBKDate.getText().toString(),"1",".","."); }
                else{
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "PL SELECT DATE",
                            true);
                }
            }
        });

        myCalendar = Calendar.getInstance();
        // Dates are written as a two-digit day and month, then a four-digit year, joined by
        // hyphens. Locale.US keeps the digits ASCII whatever the device locale is.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // The picker's monthOfYear is zero-based, the same as Calendar.MONTH, so it is
                // stored without adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtBKDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };
        // The soft keyboard is hidden first so it does not cover the date picker, which opens at
        // the date held in myCalendar.
        edtBKDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Any change of radio option reloads the main table at once. The date is sent as "."
        // because the monthwise mode, the only one that shows this group, does not use the date
        // field.
        RGPrptOn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                ShowDetails(".","1",".",".");
            }
        });
        spnrReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's shown item is its first child. Position 0 is tinted red and every
                // other position dark gray.
                if (position == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);

                // The default is the daywise layout (date field shown, radio group hidden), and
                // the monthwise report swaps the two. Changing the selection alone sends no
                // request.
                loutdaywise.setVisibility(View.VISIBLE);
                RGPrptOn.setVisibility(View.GONE);
                if(parent.getSelectedItem().toString().equals("MONTHWISE FTL REPORT")){
                    loutdaywise.setVisibility(View.GONE);
                    RGPrptOn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Builds the request for the given summary level and fills TBLLT from the reply. passSummary
     * is parsed with Integer.valueOf when rows are built, so it must be numeric.
     */
    private void ShowDetails(String passBKDate,String passSummary,String passColVal,String passRowVal) {
        String passReportOn="";
        // For the monthwise report, the label of the checked radio button gives REPORTON; other
        // report types send ".".
        if(spnrReportType.getSelectedItem().toString().equals("MONTHWISE FTL REPORT")){
            int radioId =RGPrptOn.getCheckedRadioButtonId();
            RadioButton radioButton =  getActivity().findViewById(radioId);
            passReportOn=radioButton.getText().toString();

        }else{
            passReportOn=".";
        }

        progressMessage = "Searching FTL Data ...";
        URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("App", "NEWEXECAPP");
        mapParams.put("CASE", "FTLDATA");
        // String.replace removes every "ON " in the label, not only a leading one; a label "ON X"
        // is sent as "X".
        mapParams.put("REPORTON", passReportOn.replace("ON ",""));
        mapParams.put("REPORTTP", spnrReportType.getSelectedItem().toString());
        mapParams.put("BOOKDATE", passBKDate);
        mapParams.put("SUMMARY", passSummary);
        mapParams.put("COLUMNVAL", passColVal);
        mapParams.put("ROWVAL", passRowVal);
        mapParams.put("EMPID", GF.getEmpId().toString());
        mapParams.put("IMEINO", GF.getIMEINo().toString());
        // A random number that changes on every call, so no two requests send the same parameter
        // set.
        mapParams.put("ABC", String.valueOf(Math.random()));

        // The callback splits the work in two: preSendndRequestText shows the progress dialog
        // before sending, and onServerRespondsWithSuccess parses the text and fills the table.
        WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(mapParams).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void onServerRespondsWithSuccess(MResultText mresulttxt) {
                ReturnValue = mresulttxt.getResponseText();
                String ReturnValuefinal = mresulttxt.getResponseText();
                // Trims the text from "<!DOCTYPE" on, but only when it comes after the first
                // character. "a,b~<!DOCTYPE html" becomes "a,b~", while text that starts with it
                // is kept whole.
                String jspError = "<!DOCTYPE";
                int doctypeIndex = ReturnValuefinal.indexOf(jspError);
                if (doctypeIndex > 0) {
                    ReturnValuefinal = ReturnValuefinal.substring(0, doctypeIndex);
                }
                // Removes only doubled CRLF pairs; a single CRLF stays and ends up inside a cell
                // value.
                ReturnValuefinal = ReturnValuefinal.replace("\r\n\r\n","");
                // Bind Returned Value With The Controls
                // Clear the table before binding new rows
                int rmvrow = TBLLT.getChildCount();
                // Removes child 0 once for each child counted beforehand, which empties the table
                // before new rows are added.
                while (rmvrow >= 1) {
                    TableRow vwroot = (TableRow) TBLLT.getChildAt(0);
                    TBLLT.removeView(vwroot);
                    rmvrow = rmvrow - 1;
                }
                // A reply that starts with "#" is a message from the server and is shown as a
                // toast instead of a table.
                if (ReturnValuefinal.startsWith("#")) {
                    Toast.makeText(getActivity(), ReturnValuefinal, Toast.LENGTH_LONG).show();
                } else {
                    String[] jobDetails = {""};
                    int rowIndex = 0;
                    try {
                        if (ReturnValuefinal.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValuefinal,
                                    true);
                        } else {
                            // Takes one row per pass, up to the next "~". "H1,H2~A,5~" gives the
                            // header row [H1,H2] and then the data row [A,5]. If the last row has
                            // no "~", indexOf returns -1 and substring throws; the catch shows the
                            // error as a toast and keeps the rows already added.
                            while (ReturnValuefinal.length() > 0) {
                                String result = ReturnValuefinal;
                                int finalindex = ReturnValuefinal.indexOf("~");
                                result = result.substring(0, finalindex);
                                // split drops trailing empty fields, so a row such as "A,5,," has
                                // two columns, and rows can differ in width.
                                jobDetails = result.split(",");
                                if (rowIndex == 0) {
                                    // Kept so the click handlers can turn a column index into its
                                    // header label when a cell is tapped.
                                    Header=jobDetails;
                                }
                                int columncount = jobDetails.length;
                                addDetailRowToTable(jobDetails, columncount, rowIndex, TBLLT,Integer.valueOf(passSummary),"#CEECF5");
                                ReturnValuefinal = ReturnValuefinal.substring(finalindex + 1);
                                rowIndex = rowIndex + 1;
                            }
                        }
                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            // Runs on every successful reply, including "#" messages, so the keyboard is hidden
            // and the dialog dismissed in each case.
            InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edtBKDate.getWindowToken(), 0);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            }
            @Override
            public void preSendndRequestText() {
                // A new dialog that the user cannot cancel is built for each request. It stays up
                // until the success callback dismisses it.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }

            @Override
            public void onExceptionOccured(Exception e) {
            }
        }).createRequet().sendRequestText();
    }
    /**
     * Inflates one TableRow and adds a text view per column. rowindex 0 is drawn as a header. In
     * the monthwise report, summary decides what tapping a non-first cell opens: 1 opens the first
     * popup, 2 the nested popup, and 3 nothing.
     */
    public void addDetailRowToTable(String[] Job, int columncount, int rowindex, TableLayout TBL,int summary,String rowcolor) {

        LayoutInflater inflater;
        inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE); // need to do on parent view
        View mainview = inflater.inflate(R.layout.rowview, null);
        TableRow tblrow = (TableRow) mainview.findViewById(R.id.rowdefault);

        TextView lbltxtdefault;
        Resources res = getResources();
        // getDimension returns pixels and setTextSize(int) reads the value as sp, so the size is
        // divided by density. A 24px dimension at density 2.0 gives 12.
        float textSize = res.getDimension(R.dimen.Text_SmallFont);
        float density = res.getDisplayMetrics().density;
        int xxsize=((int)(textSize/density));
        for (int clmno = 0; clmno < columncount; clmno++) {
            View rlview = inflater.inflate(R.layout.txtview, null);
            lbltxtdefault = (TextView) rlview.findViewById(R.id.txtdefault);
            lbltxtdefault.setPadding(10,10,20,10);
            // The first column is always left-aligned. Other cells are right-aligned when
            // TextUtils.isDigitsOnly holds, so "120" goes right and "12.5" or "-3" goes left. An
            // empty value also counts as all digits and goes right.
            if(clmno==0){
                lbltxtdefault.setTextColor(Color.parseColor("#363636"));lbltxtdefault.setGravity(Gravity.LEFT);
            }else {
                String val=Job[clmno].toString();
                Boolean ckdgt=TextUtils.isDigitsOnly(val);
                lbltxtdefault.setTextColor(Color.parseColor("#363636"));
                if(ckdgt){lbltxtdefault.setGravity(Gravity.RIGHT);}
                else{lbltxtdefault.setGravity(Gravity.LEFT);}
            }
            // The nested if means only even-numbered columns (0, 2, 4...) of data rows get
            // rowcolor, which gives striped columns; header cells are left out.
            if(clmno%2==0)
            if(rowindex!=0){
                lbltxtdefault.setBackgroundColor(Color.parseColor(rowcolor));
            }
            // Header row: dark background with white text. Data rows get a white background, and
            // the shaded cells from the step above show through it.
            if (rowindex == 0) {
                tblrow.setBackgroundColor(Color.parseColor("#363636"));
                lbltxtdefault.setTextColor(Color.parseColor("#FFFFFF"));lbltxtdefault.setTextSize(xxsize);
            } else {
                tblrow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                lbltxtdefault.setTextSize(xxsize);
            }
            lbltxtdefault.setText(Job[clmno].toString());
            // Tapping is enabled only for the monthwise report and never on column 0, which holds
            // the row label sent as ROWVAL.
            if(spnrReportType.getSelectedItem().toString().equals("MONTHWISE FTL REPORT")){
                if(clmno!=0) {
                    // The anonymous listener can only capture effectively final locals, and clmno
                    // changes on each pass, so its current value is copied.
                    final int finalClmno = clmno;
                    lbltxtdefault.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String passColVal=Job[0].toString();
                            // Header and SubHeader are read when the cell is tapped, not when the
                            // row is built, so they reflect the latest reply of their level.
                            // HeaderVal is saved here so the nested popup can send it.
                            if(summary==1) {
                                initiatePopupWindowState(passColVal, Header[finalClmno].toString());
                                HeaderVal=Header[finalClmno].toString();
                            }else if(summary==2){
                                initiatePopupWindowBranch(passColVal,HeaderVal,SubHeader[finalClmno].toString());
                            }
                        }
                    });
                }
            }
            tblrow.addView(rlview);
        }
        tblrow.setPadding(10,10,10,10);
        // The row is added only after all its cells are in place.
        TBL.addView(tblrow);
    }
    /**
     * Dismisses the first-level popup; wired to that popup's cancel button.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };
    /**
     * Dismisses the nested popup, leaving the first-level popup open beneath it.
     */
    private View.OnClickListener cancel_button_click_listener_sub = new View.OnClickListener() {
        public void onClick(View v) {
            pwbrch.dismiss();
        }
    };
    /**
     * Opens the first-level popup for one tapped cell and fills TBLDET with the SUMMARY 2 reply.
     * ROWVAL is the tapped row's label and COLUMNVAL is the tapped column's header. Any exception
     * during setup ends the method with no message.
     */
    private void initiatePopupWindowState(String passColVal,String passBrchVal) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The popup is 50 px narrower and 200 px shorter than the screen size stored in
            // GlobalFunctions. It is focusable, so it takes touches and the back key.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);
            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            Resources res = getResources();
            float textSizeheader = res.getDimension(R.dimen.Text_HeaderFont);
            float textSize = res.getDimension(R.dimen.Text_SmallFont);
            float density = res.getDisplayMetrics().density;
            // The title uses the header font, converted from pixels the same way as in
            // addDetailRowToTable.
            int xxsize = ((int) (textSizeheader / density));

            TableRow row = new TableRow(getActivity().getBaseContext());
            row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            row.setPadding(10, 0, 10, 0);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView strHead = new TextView(getActivity().getBaseContext());
            strHead.setPadding(10, 20, 20, 20);
            strHead.setTextColor(Color.parseColor("#0000FF"));
            strHead.setGravity(Gravity.LEFT);
            strHead.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            strHead.setTextSize(xxsize);
            String strDate = passColVal;
            strHead.setText(strDate + " FTL DETAILS");
            TableRow.LayoutParams params = (TableRow.LayoutParams) strHead.getLayoutParams();
            // A span of 10 lets the title cell stretch across up to ten data columns, so it does
            // not widen the first column alone.
            params.span = 10;

            strHead.setLayoutParams(params);
            row.addView(strHead);
            TBLDET.addView(row);
            //Table For Summary
            String passBKDate = ".";
            int passSummary = 2;
            String passRowVal = passColVal;
            int radioId =RGPrptOn.getCheckedRadioButtonId();
            RadioButton radioButton =  getActivity().findViewById(radioId);
            String passReportOn=radioButton.getText().toString();

            progressMessage = "Searching FTL Data ...";
            URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("App", "NEWEXECAPP");
            mapParams.put("CASE", "FTLDATA");
            mapParams.put("REPORTON", passReportOn.replace("ON ",""));
            mapParams.put("REPORTTP", spnrReportType.getSelectedItem().toString());
            mapParams.put("BOOKDATE", passBKDate);
            mapParams.put("SUMMARY", String.valueOf(passSummary));
            mapParams.put("COLUMNVAL", passBrchVal);
            mapParams.put("ROWVAL", passRowVal);
            mapParams.put("EMPID", GF.getEmpId().toString());
            mapParams.put("IMEINO", GF.getIMEINo().toString());
            mapParams.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(mapParams).setCallBackText(new WatchVolleyResponse.ResponseText() {
                @Override
                public void onServerRespondsWithSuccess(MResultText mresulttxt) {
                    // Parses the shared ReturnValue field in place rather than a local copy, so
                    // after this loop the field is empty.
                    ReturnValue = mresulttxt.getResponseText();
                    String jspError = "<!DOCTYPE";
                    int doctypeIndex = ReturnValue.indexOf(jspError);
                    if (doctypeIndex > 0) {
                        ReturnValue = ReturnValue.substring(0, doctypeIndex);
                    }
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                    if (ReturnValue.startsWith("#")) {
                        new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    } else {
                        if (ReturnValue.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue,
                                    true);
                        } else {
                            String[] jobDetails = {""};
                            int rowIndex = 0;
                            try {
                                while (ReturnValue.length() > 0) {
                                    String result = ReturnValue;
                                    int finalindex = ReturnValue.indexOf("~");
                                    result = result.substring(0, finalindex);
                                    jobDetails = result.split(",");
                                    if (rowIndex == 0) {
                                        // The first row of this reply becomes SubHeader, which the
                                        // nested popup's click handlers use to name the tapped
                                        // column.
                                        SubHeader=jobDetails;
                                    }

                                    int columncount = jobDetails.length;
                                    // Level 2 with a beige stripe, so taps on these cells open the
                                    // nested popup.
                                    addDetailRowToTable(jobDetails, columncount, rowIndex, TBLDET,2,"#F7F2E0");
                                    ReturnValue = ReturnValue.substring(finalindex + 1);
                                    rowIndex = rowIndex + 1;
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void preSendndRequestText() {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(progressMessage);
                    progressDialog.show();
                }

                @Override
                public void onExceptionOccured(Exception e) {
                }
            }).createRequet().sendRequestText();
            // The cancel button is wired after the request is sent; if an earlier step throws, the
            // swallowed exception leaves the button without a listener.
            cancelButton.setOnClickListener(cancel_button_click_listener);
        } catch (Exception ex) {
        }

    }
    /**
     * Opens the nested popup and fills TBLDETSUB with the SUMMARY 3 reply. passBKDate receives
     * HeaderVal from the click handler, so the main-table column label is sent as BOOKDATE.
     * passBrchVal, the popup column label, is sent as COLUMNVAL.
     */
    private void initiatePopupWindowBranch(String passColVal,String passBKDate,String passBrchVal) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            pwbrch= new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            // display the popup in the center
            pwbrch.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDETSUB = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);
            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            Resources res = getResources();
            float textSizeheader = res.getDimension(R.dimen.Text_HeaderFont);
            float textSize = res.getDimension(R.dimen.Text_SmallFont);
            float density = res.getDisplayMetrics().density;
            int xxsize = ((int) (textSizeheader / density));

            TableRow row = new TableRow(getActivity().getBaseContext());
            row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            row.setPadding(10, 0, 10, 0);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView strHead = new TextView(getActivity().getBaseContext());
            strHead.setPadding(10, 20, 20, 20);
            strHead.setTextColor(Color.parseColor("#0000FF"));
            strHead.setGravity(Gravity.LEFT);
            strHead.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            strHead.setTextSize(xxsize);
            String strDate = passColVal;
            // The title joins the row label and the popup column label, e.g. "R1 - C2 FTL
            // DETAILS".
            strHead.setText(strDate + " - "+ passBrchVal +" FTL DETAILS");
            TableRow.LayoutParams params = (TableRow.LayoutParams) strHead.getLayoutParams();
            params.span = 10;

            strHead.setLayoutParams(params);
            row.addView(strHead);
            TBLDETSUB.addView(row);
            String passBKDate1 = passBKDate;
            // Level 3 is the deepest one; rows built from this reply get no click action.
            int passSummary1 = 3;
            String passRowVal = passColVal;
            int radioId =RGPrptOn.getCheckedRadioButtonId();
            RadioButton radioButton =  getActivity().findViewById(radioId);
            String passReportOn=radioButton.getText().toString();

            progressMessage = "Searching FTL Data ...";
            URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("App", "NEWEXECAPP");
            mapParams.put("CASE", "FTLDATA");
            mapParams.put("REPORTON", passReportOn.replace("ON ",""));
            mapParams.put("REPORTTP", spnrReportType.getSelectedItem().toString());
            mapParams.put("BOOKDATE", passBKDate1);
            mapParams.put("SUMMARY", String.valueOf(passSummary1));
            mapParams.put("COLUMNVAL", passBrchVal);
            mapParams.put("ROWVAL", passRowVal);
            mapParams.put("EMPID", GF.getEmpId().toString());
            mapParams.put("IMEINO", GF.getIMEINo().toString());
            mapParams.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(mapParams).setCallBackText(new WatchVolleyResponse.ResponseText() {
                @Override
                public void onServerRespondsWithSuccess(MResultText mresulttxt) {
                    ReturnValue = mresulttxt.getResponseText();
                    String jspError = "<!DOCTYPE";
                    int doctypeIndex = ReturnValue.indexOf(jspError);
                    if (doctypeIndex > 0) {
                        ReturnValue = ReturnValue.substring(0, doctypeIndex);
                    }
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                    if (ReturnValue.startsWith("#")) {
                        new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    } else {
                        if (ReturnValue.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue,
                                    true);
                        } else {
                            String[] jobDetails = {""};
                            int rowIndex = 0;
                            try {
                                while (ReturnValue.length() > 0) {
                                    String result = ReturnValue;
                                    int finalindex = ReturnValue.indexOf("~");
                                    result = result.substring(0, finalindex);
                                    // Unlike the other levels, no header row is stored here,
                                    // because nothing below this level reads it.
                                    jobDetails = result.split(",");
                                    int columncount = jobDetails.length;
                                    // Level 3 with a light gray stripe. Passing 3 means
                                    // addDetailRowToTable attaches no handler that opens another
                                    // popup.
                                    addDetailRowToTable(jobDetails, columncount, rowIndex, TBLDETSUB,3,"#F2F2F2");
                                    ReturnValue = ReturnValue.substring(finalindex + 1);
                                    rowIndex = rowIndex + 1;
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    // Dismisses the dialog built by this request's preSendndRequestText, which is
                    // the current progressDialog field.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void preSendndRequestText() {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(progressMessage);
                    progressDialog.show();
                }

                @Override
                public void onExceptionOccured(Exception e) {
                }
            }).createRequet().sendRequestText();
            // Closes only pwbrch, leaving the first-level popup and its table as they were.
            cancelButton.setOnClickListener(cancel_button_click_listener_sub);
        } catch (Exception ex) {
        }

    }

}
