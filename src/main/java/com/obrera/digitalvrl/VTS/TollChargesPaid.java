/*
 * Shows toll charges for one origin city in a chosen month as a table, and opens a popup with the
 * detail for a single route and day. onActivityCreated fills the city autocomplete and the month
 * and year spinners, then wires the Show button to post a consolidated request. That response is
 * split into rows and cells and passed to addDetailRowToTable, which keeps the first row as
 * Header. Tapping a filled cell from the third column onward calls initiatePopupWindow with the
 * row's two cities and that column's header value as the day. The popup then posts a second,
 * non-consolidated request and appends its rows below its own labels.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose views are looked up through the host activity, so it depends on the layout
 * inflated in onCreateView being attached there by the time onActivityCreated runs.
 */
public class TollChargesPaid extends Fragment {
    Button btnShow;
    AutoCompleteTextView edtcityname;
    Spinner spnrMonth,spnrYear ;
    TableLayout TBLTOLLCHARGES;
    /**
     * ReturnValue is reused for the city list and for both server responses, and is consumed as
     * rows are cut from it; progressMessage is set just before each request and read when that
     * request's progress dialog is built.
     */
    String ReturnValue,progressMessage;
    GlobalFunctions GF;
    /**
     * Replaced by each request's pre-send callback, so a dismiss always acts on the dialog of the
     * most recent request.
     */
    ProgressDialog progressDialog;
    String[] Arr;
    RepetativeClass RClass=new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.vts_tollchargespaid, container,false);
         return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TBLTOLLCHARGES=(TableLayout)getActivity().findViewById(R.id.TBLTOLLCHARGES);
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        btnShow =(Button)getActivity().findViewById(R.id.btnShow);
        spnrMonth=(Spinner)getActivity().findViewById(R.id.spnrMonth);
        spnrYear=(Spinner)getActivity().findViewById(R.id.spnrYear);

        edtcityname=(AutoCompleteTextView)getActivity().findViewById(R.id.edtcityname);
        //(1) loading all city Names
        ReturnValue=RClass.ALLCITYList(getActivity());
        Arr=ReturnValue.split(",");
        if(Arr[0].equals("")){
            Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
        }else{
            List Citylist=Arrays.asList(Arr);
            ArrayAdapter<String> cityadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,android.R.id.text1, Citylist);
            edtcityname.setAdapter(cityadapter);
            edtcityname.setThreshold(0);
            Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
        }
        //(2) load Default values to SPinners
        List<String> Years = new ArrayList<String>();
        // The year spinner offers only the previous and the current calendar year, in that order.
        Years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        Years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, Years);
        yearAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(yearAdapter);
        String[] mon = new String[]{"01", "02", "03", "04","05", "06", "07", "08","09", "10","11", "12"};
        List<String> months = Arrays.asList(mon);
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, months);
        monthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthAdapter);
        //(3) set values to spinners
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it is shifted by one and zero-padded to match the
        // "01".."12" spinner entries: March gives 2, then "03"; November gives 10, then "11".
        int month = calendar.get(Calendar.MONTH);
        String monthstr="";
        // getPosition finds the current year in the two-entry list, so the year spinner starts on
        // the current year.
        int spinnerpostion = yearAdapter.getPosition(String.valueOf(year));
        spnrYear.setSelection(spinnerpostion);
        if (month<9){
            monthstr="0"+String.valueOf(month+1);
        }else{
            monthstr=String.valueOf(month+1);
        }
        spinnerpostion = monthAdapter.getPosition(String.valueOf(monthstr));
        spnrMonth.setSelection(spinnerpostion);
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A city is required; the month and year always have a selection, so only the city
                // text is checked.
                if(edtcityname.getText().length()> 0 ){
                    progressMessage="Loading City Toll Charges ...";
                    String url=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    Map<String, String> params =  new HashMap<String, String>();
                    params.put("App", "TPT");
                    params.put("CASE", "TOLLCHARGES");
                    params.put("FROMCITY", edtcityname.getText().toString());
                    // TOCITY "ALL", DAY "01" and CONSOLIDATED "1" ask for the month summary for
                    // every destination, as opposed to the per-day detail requested from the
                    // popup.
                    params.put("TOCITY", "ALL");
                    params.put("MONTH", spnrMonth.getSelectedItem().toString());
                    params.put("YEAR", spnrYear.getSelectedItem().toString());
                    params.put("DAY", "01");
                    params.put("CONSOLIDATED", "1");

                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A fresh random number is added to each request, so no two requests carry
                    // identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText mresult) {
                            String[] dataRow;
                            ReturnValue = mresult.getResponseText();
                            dataRow = new String[]{""};
                            // Anything from an HTML doctype onward is cut off: "a~<!DOCTYPE
                            // html>…" keeps "a~". A doctype at position 0 is not trimmed, because
                            // the test is greater than zero.
                            int Invalididx = ReturnValue.indexOf("<!DOCTYPE");
                            if (Invalididx >0){
                                ReturnValue = ReturnValue.substring(0, Invalididx);
                            }
                            // Removes every blank-line pair "\r\n\r\n" before the response is
                            // split into rows.
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            //Clear previous Data & remove rows from Tble leay
                            while (TBLTOLLCHARGES.getChildCount() >= 1) {
                                TableRow child = (TableRow) TBLTOLLCHARGES.getChildAt(0);
                                TBLTOLLCHARGES.removeView(child);
                            }
                            // A reply starting with "#" is a message for the user, shown in a
                            // dialog instead of table rows, with the table already emptied.
                            if(ReturnValue.startsWith("#")){
                                AlertDialog.Builder Builder = new AlertDialog.Builder(getActivity());
                                Builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl).setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = Builder.create();
                                alert.show();
                            }
                            else  {
                                int rowCnt=0;
                                try{
                                    // Rows end with "~" and cells are separated by ",": for
                                    // "City,To,01,02~Pune,Mumbai,100,~" row 0 is [City,To,01,02]
                                    // and row 1 is [Pune,Mumbai,100], because split drops trailing
                                    // empty cells. A trailing segment without "~" makes substring
                                    // throw, and the catch below shows the exception message as a
                                    // toast.
                                    while (ReturnValue.length() > 0) {
                                        int idx = ReturnValue.indexOf("~");
                                        dataRow = ReturnValue.substring(0, idx).split(",");
                                        //Call Main Table Method
                                        addDetailRowToTable(dataRow,dataRow.length, rowCnt);
                                        ReturnValue = ReturnValue.substring(idx + 1);
                                        rowCnt++;
                                    }
                                }catch(Exception ex){
                                    Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            // The progress dialog is dismissed, and the keyboard hidden, only in
                            // this success callback.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            //Close Soft Input
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edtcityname.getWindowToken(), 0);
                        }
                        @Override
                        public void onExceptionOccured(Exception exceptionOccured) {
                        }
                    }).createRequet().sendRequestText();
                }else{
                    AlertDialogManager showAlert=new AlertDialogManager();
                    showAlert.showAlertDialog(getActivity(), "Info", "pl Fill all the values !!!", true);
                }
            }
        });
    }
    /**
     * Builds one table row from the cells in Job, using cntr as the cell count, and appends it to
     * TBLTOLLCHARGES. Row 0 is styled as the header and saved into Header for the popup click
     * handlers. Data rows align the first two columns left and later columns right.
     */
    public void addDetailRowToTable(final String[] Job, int cntr, final int rowcnt) {
        // Converts the pixel dimension back to a density-independent number for setTextSize: a
        // 24px font on a density-2.0 screen gives 12.
        int NTHeaderSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        int NTSmallSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        LayoutInflater thisInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View thisView = thisInflater.inflate(R.layout.rowview, null);
        TableRow tblrow = (TableRow) thisView.findViewById(R.id.rowdefault);
        for (int jobCnt = 0; jobCnt < cntr; jobCnt++) {
            LayoutInflater minflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mView = minflater.inflate(R.layout.txtview, null);

            final TextView txtView = (TextView) mView.findViewById(R.id.txtdefault);

            txtView.setPadding(10, 10, 20, 10);
            txtView.setTextColor(Color.parseColor("#363636"));
            txtView.setGravity(Gravity.LEFT);

            // Even-numbered columns get a light tint on data rows; the header check that follows
            // overrides both colors on row 0.
            if (jobCnt % 2 == 0) {
                txtView.setBackgroundColor(Color.parseColor("#e9faea"));
            }

            if (rowcnt == 0) {
                txtView.setTextColor(Color.parseColor("#FFFFFF"));
                txtView.setBackgroundColor(Color.parseColor("#363636"));
            }

            if (rowcnt == 0) {
                txtView.setTextSize(NTHeaderSize);
            } else {
                txtView.setTextSize(NTSmallSize);
                if (jobCnt >= 2) {
                    txtView.setGravity(Gravity.RIGHT);
                } else {
                    txtView.setGravity(Gravity.LEFT);
                }
            }

            txtView.setText(Job[jobCnt].toString());

            // The loop index is copied into a final local so each cell's click handler keeps its
            // own column.
            final int finalJobCnt = jobCnt;
            txtView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Only columns from index 2 onward with non-empty text open the popup. Columns
                   // 0 and 1 are passed as the from and to cities, and the header text of the
                   // tapped column as the day. Header is read at click time, so it holds the row-0
                   // cells once the table is built.
                   if(finalJobCnt >= 2){
                       if(Job[finalJobCnt].toString().length()> 0){
                           String fromcity=Job[0].toString();
                           String tocity=Job[1].toString();
                           initiatePopupWindow(fromcity,tocity,Header[finalJobCnt].toString());
                       }
                   }
                }
            });
            tblrow.addView(mView);
        }
        // Adding HEader details
        if (rowcnt == 0) {
              // Header refers to the row-0 array itself, so every data row's click handler
              // resolves column headers through it.
              Header = Job;
        }
        TBLTOLLCHARGES.addView(tblrow);
    }
    PopupWindow pw;
    TableLayout TBLDET;
    /**
     * Starts as a single empty string until a row 0 has been added.
     */
    String[] Header={""};
    /**
     * Opens a focusable popup sized from the screen, adds a route label row and a date label row,
     * then posts a request for that route and day and appends the returned rows below the labels.
     * The Close button dismisses pw, which is replaced on each call. Exceptions thrown while
     * building the popup or sending the request are only printed.
     */
    private void initiatePopupWindow(String from,String to,String date) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            int screenWidth = GF.getScreenwidth();
            int screenHeight = GF.getScreenHeight();
            // The popup is 50 pixels narrower and 200 pixels shorter than the screen size reported
            // by GF, and is focusable, so it takes input while shown.
            pw = new PopupWindow(layout, screenWidth - 50, screenHeight - 200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET=(TableLayout)layout.findViewById(R.id.TBLDARDETAILS) ;
            txtMessage.setVisibility(View.GONE);
            Button end_date_send_button = (Button) layout.findViewById(R.id.end_data_send_button);
            int NTHeaderSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            getResources().getDimension(R.dimen.Text_SmallFont);
            float density = getResources().getDisplayMetrics().density;

            //from To City
            TableRow Fromrw = new TableRow(getActivity().getBaseContext());
            Fromrw.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Fromrw.setPadding(10, 0, 10, 0);
            Fromrw.setGravity(Gravity.CENTER_VERTICAL);

            TextView labelFrom = new TextView(getActivity().getBaseContext());
            labelFrom.setPadding(10, 20, 20, 20);
            labelFrom.setTextColor(Color.parseColor("#0000FF"));
            labelFrom.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            labelFrom.setGravity(Gravity.LEFT);
            labelFrom.setTextSize(NTHeaderSize);
            labelFrom.setText(from+" - "+to);
            TableRow.LayoutParams Fromparams = (TableRow.LayoutParams) labelFrom.getLayoutParams();
            // Spanning ten columns lets the label stretch across the detail rows added below it
            // instead of widening the first column.
            Fromparams.span = 10;
            labelFrom.setLayoutParams(Fromparams);
            Fromrw.addView(labelFrom);
            TBLDET.addView(Fromrw);
            //From To City ends

            //Date
            TableRow Daterw = new TableRow(getActivity().getBaseContext());
            Daterw.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Daterw.setPadding(10, 0, 10, 0);
            Daterw.setGravity(Gravity.CENTER_VERTICAL);

            TextView labelDate = new TextView(getActivity().getBaseContext());
            labelDate.setPadding(10, 20, 20, 20);
            labelDate.setTextColor(Color.parseColor("#0000FF"));
            labelDate.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            labelDate.setGravity(Gravity.LEFT);
            labelDate.setTextSize(NTHeaderSize);
            // Uses the day from the tapped column and the month and year still selected in the
            // spinners: day "05", month "03" and year "2023" give "DATE . 05-03-2023".
            labelDate.setText("DATE . "+date+"-"+spnrMonth.getSelectedItem().toString()+"-"+ spnrYear.getSelectedItem().toString());
            TableRow.LayoutParams Dateparams = (TableRow.LayoutParams) labelDate.getLayoutParams();
            Dateparams.span = 10;
            labelDate.setLayoutParams(Dateparams);
            Daterw.addView(labelDate);
            TBLDET.addView(Daterw);

            // (1) Loading Data from Server
            progressMessage="Loading city Details...";
            String url=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
            Map<String, String> params =  new HashMap<String, String>();
            params.put("App", "TPT");
            params.put("CASE", "TOLLCHARGES");
            params.put("FROMCITY", from);
            params.put("TOCITY", to);
            params.put("MONTH", spnrMonth.getSelectedItem().toString());
            params.put("YEAR", spnrYear.getSelectedItem().toString());
            params.put("DAY", date);
            // CONSOLIDATED "0" with a specific TOCITY and DAY asks for the detail behind one cell
            // of the summary table.
            params.put("CONSOLIDATED", "0");

            params.put("EMPID", GF.getEmpId().toString());
            params.put("IMEINO", GF.getIMEINo().toString());
            params.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                public void onServerRespondsWithSuccess(MResultText mresult) {
                     String[] dataRow;
                    ReturnValue = mresult.getResponseText();
                    // Same doctype trimming and blank-line removal as the summary response.
                    int Invalididx = ReturnValue.indexOf("<!DOCTYPE");
                    if (Invalididx > 0) {
                        ReturnValue = ReturnValue.substring(0, Invalididx);
                    }

                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                    if (!ReturnValue.startsWith("#")){
                        if (ReturnValue.startsWith("#")) {
                          AlertDialogManager alertDialog=new AlertDialogManager();
                          alertDialog.showAlertDialog(getActivity(),"Info",ReturnValue, true);
                        }else  {
                               // Same "~"-and-"," row parsing as the summary table, but each row
                               // is built by RClass with the "TOLLCHARGE" key and a background
                               // color. Rows are appended after the two label rows, and a row
                               // without a closing "~" ends parsing through the catch.
                               dataRow = new String[]{""};
                               int rowCnt=0;
                            try {
                                while (ReturnValue.length() > 0) {
                                    int idx = ReturnValue.indexOf("~");
                                    dataRow = ReturnValue.substring(0, idx).split(",");
                                    TBLDET.addView(RClass.addDetailRowToTable(dataRow, dataRow.length, rowCnt, getActivity(), "TOLLCHARGE", "#F5F6CE"));
                                    ReturnValue = ReturnValue.substring(idx + 1);
                                    rowCnt++;
                                }
                            }catch(Exception ex){
                                Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }else{
                        // A reply starting with "#" is shown as a message, and the popup keeps
                        // only its two label rows.
                        AlertDialogManager alertDialog=new AlertDialogManager();
                        alertDialog.showAlertDialog(getActivity(),"Info",ReturnValue, true);
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                @Override
                public void onExceptionOccured(Exception exceptionOccured) {
                }
            }).createRequet().sendRequestText();
            // The Close button's listener is attached after the request has been queued, inside
            // the same try.
            end_date_send_button.setOnClickListener(cancel_button_click_listener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // Handler for the popup window's cancel button.
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };

 }
