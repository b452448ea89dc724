/*
 * Shows stock figures in three levels, each fetched from one server page as delimited text. The
 * button posts the day count and fills TBLDELSTOCK with a state table whose first row becomes the
 * header. Tapping a cell of a state row opens a popup and loads branch rows into TBLDET, and
 * tapping a branch row opens a second popup and loads its rows into tblPopup. Each level parses
 * the reply the same way: rows end with '~', cells are split on ',', and a reply starting with '#'
 * is shown as an alert instead. The levels share state through fields: HeaderList and
 * SelectedState from the first level feed later requests, and each popup's table field is set
 * before its rows arrive.
 */
package com.obrera.digitalvrl.Delivery;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

import java.util.HashMap;
import java.util.Map;

public class StatewiseDoorStock  extends Fragment {
    /**
     * Day count typed by the user; both drill-down requests read it again when clicked, so editing
     * it after loading changes what those queries send.
     */
    EditText edtDays;
    Button btnShowStock;
    /**
     * Top-level table; it is cleared before each request and again when the reply arrives.
     */
    TableLayout TBLDELSTOCK;
    /**
     * One dialog field shared by all three request levels; each preSendndRequestText stores a new
     * dialog here and each success callback dismisses whatever it holds at that moment.
     */
    ProgressDialog progressDialog;
    AutoCompleteTextView txtBranch;
    /**
     * Application context cast to GlobalFunctions; supplies the server address parts, employee id,
     * IMEI and screen size used for requests and popup sizing.
     */
    GlobalFunctions GF;
    /**
     * progressMessage is written just before each request and read in preSendndRequestText when
     * the dialog is built.
     */
    String strurl,progressMessage;
    /**
     * Cells of the header row of the latest state table; a clicked cell's column index picks its
     * label from here.
     */
    String[] HeaderList;
    /**
     * State name from column 0 of the last state cell clicked; sent as STATE in the third-level
     * request, so branch rows always query that state.
     */
    String SelectedState="";
    /**
     * Branch popup from the latest state-cell click; cancel_button_click_listener dismisses this
     * window.
     */
    private PopupWindow pw;
    /**
     * Branch-detail popup from the latest branch-row click; cancel_sub_button_click_listener
     * dismisses this window.
     */
    private PopupWindow subpw;
    /**
     * TBLDET and tblPopup point into the most recently opened popups; addPopupRowToTable and
     * addSubPopupRowToTable append into them, so each popup is inflated before its request is
     * sent.
     */
    TableLayout TBLDET,tblPopup;
    /**
     * Only inflates the layout; the views are looked up later in onActivityCreated.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState
                             ) {
        View rootView = inflater.inflate(R.layout.dly_delivery_statewise_stock, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity rather than rootView, so they resolve only once
        // this fragment's view is attached to the activity.
        edtDays = (EditText) getActivity().findViewById(R.id.edtDays);
        btnShowStock=(Button) getActivity().findViewById(R.id.btnShowStock);
        TBLDELSTOCK= (TableLayout) getActivity().findViewById(R.id.TBLDELSTOCK);
        GF=(GlobalFunctions) getActivity().getApplicationContext();
        // Replaces the thread policy with one that permits everything, so StrictMode reports no
        // disk or network work on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        btnShowStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty or non-numeric entry makes Integer.valueOf throw
                    // NumberFormatException, which the outer catch shows as a toast.
                    int intvalue=Integer.valueOf(edtDays.getText().toString());

                    // Only four days or more are queried: "3" leads to the info alert, "4" starts
                    // the request.
                    if(intvalue>3) {
                        // Removes the child at index 0 until none remain, clearing the previous
                        // result before the new request.
                        while(TBLDELSTOCK.getChildCount() > 0) {
                            TableRow tblrow = (TableRow) TBLDELSTOCK.getChildAt(0);
                            TBLDELSTOCK.removeView(tblrow);
                        }
                        progressMessage = "pl wait. loading data...";
                        // All three levels use this same page; the CASE parameter selects which
                        // report the server returns.
                        strurl = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Booking.aspx";
                        Map<String, String> map = new HashMap<>();
                        map.put("App", "Booking");
                        map.put("CASE", "DDL_STATEWISE_STOCK");
                        map.put("DAYS",edtDays.getText().toString());
                        map.put("EMPID",GF.getEmpId().toString());
                        map.put("IMEINO",GF.getIMEINo().toString());
                        // Random number so that no two requests carry identical parameters.
                        map.put("ABC", String.valueOf(Math.random()));

                        WatchVolleyResponse.with(getActivity()).toUrl(strurl).withParams(map)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        // The dialog is not cancelable, so it stays up until the
                                        // success callback dismisses it.
                                        progressDialog = new ProgressDialog(getActivity());
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(progressMessage);
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText resultText) {
                                        String singlevalue;
                                        String AllResponseString=resultText.getResponseText();
                                        // Dismissed before parsing, so a parsing failure below
                                        // does not leave the dialog open.
                                        progressDialog.dismiss();
                                        // Cuts off an HTML page appended after the data: for
                                        // "A,B~<!DOCTYPE html..." only "A,B~" is kept; the test is
                                        // > 0, so text starting with the marker is left as it is.
                                        int intInvalidDoctype=AllResponseString.indexOf("<!DOCTYPE");
                                        if(intInvalidDoctype>0){
                                            AllResponseString=AllResponseString.substring(0,intInvalidDoctype);
                                        }
                                        // Without this, a reply ending "UP,5~\r\n\r\n" would leave
                                        // a tail with no '~' after the last row.
                                        AllResponseString = AllResponseString.replace("\r\n\r\n", "");
                                        // Cleared again on arrival so the table shows only this
                                        // reply's rows.
                                        while(TBLDELSTOCK.getChildCount() > 0) {
                                            TableRow tblrow = (TableRow) TBLDELSTOCK.getChildAt(0);
                                            TBLDELSTOCK.removeView(tblrow);
                                        }
                                        String[] ResponseCSV=new String[1];
                                        ResponseCSV[0]="";
                                        // A leading '#' marks a server message rather than data;
                                        // the whole text goes into an alert and the table stays
                                        // empty.
                                        if (AllResponseString.startsWith("#")) {
                                            AlertDialogManager objAlert = new AlertDialogManager();
                                            objAlert.showAlertDialog(getActivity(), "Info",AllResponseString, Boolean.valueOf(true));
                                        } else {
                                            int rows = 0;
                                            try {
                                                // rows end with '~', columns are separated by ','
                                                while(AllResponseString.length() > 0){
                                                    // Every row must end with '~'; a tail without one
                                                    // gives indexOf -1, substring throws, and the catch
                                                    // toasts the message while rows already added stay.
                                                    // Example: "State,Total,Jan~UP,5,2~" adds a header
                                                    // and one data row, then the empty remainder ends
                                                    // the loop.
                                                    int intRowIndex = AllResponseString.indexOf("~");
                                                    singlevalue = AllResponseString.substring(0,intRowIndex);
                                                    // split drops trailing empty strings, so "UP,5,,"
                                                    // gives two cells; columns follows each row's own
                                                    // cell count, not the header's.
                                                    ResponseCSV = singlevalue.split(",");
                                                    int columns = ResponseCSV.length;
                                                    // rows is 0 for the first line parsed, which
                                                    // addDetailRowToTable treats as the header.
                                                    addDetailRowToTable(ResponseCSV, columns, rows);
                                                    AllResponseString = AllResponseString.substring(intRowIndex + 1);
                                                    rows++;
                                                }
                                            } catch (Exception ex) {
                                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                        // Hides the keyboard left open from the day entry once the
                                        // reply has been handled.
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(edtDays.getWindowToken(), 0);
                                    }
                                    @Override
                                    public void onExceptionOccured(Exception e) {
                                    }
                                }).createRequet().sendRequestText();
                    }
                    else{
                        AlertDialogManager adm=new AlertDialogManager();
                        adm.showAlertDialog(getActivity(), "Info", "Days must be minimum 4.", true);
                    }
                }
                catch(Exception ex){
                    Toast.makeText(getActivity(),ex.getMessage().toString(),Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Builds one state-table row from rowData and appends it to TBLDELSTOCK. Row 0 is stored as
     * HeaderList and drawn dark; in data rows column 0 is left-aligned, column 1 right-aligned on
     * yellow, and cells from column 2 are centered and open the branch popup for that state and
     * column label.
     */
    public void addDetailRowToTable(String[] rowData,int columns,final int rows){
        int  itemPadding =  10;
        float dip = getResources().getDimension(R.dimen.Text_HeaderFont);
        final float scale = getResources().getDisplayMetrics().density;
        TextView txtCS;
        float dipsmall = getResources().getDimension(R.dimen.Text_SmallFont);
        final float scalesmall = getResources().getDisplayMetrics().density;
        // getDimension returns pixels; dividing by density gives back a dp number that setTextSize
        // reads as sp, e.g. 24 px at density 2.0 gives 12.
        int pixelssmall = (int) (dipsmall / scalesmall);

        // Each row is the rowdefault view taken from a freshly inflated rowview layout.
        final TableRow row = (TableRow) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);

        // The first row parsed is the header; HeaderList keeps that array so later cell clicks can
        // look up their column's label.
        if(rows==0){
            HeaderList=rowData;
        }

        for (int j = 0; j < columns; j++) {
            // Final copy of j so each click listener captures its own column index.
            final int i=j;
            View Viewcolumn = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.txtview, null);
            txtCS= (TextView) Viewcolumn.findViewById(R.id.txtdefault);
            txtCS.setPadding(10, itemPadding, 20, itemPadding);
            txtCS.setTextColor(Color.parseColor("#363636"));
            // Even columns get the light green band; the header and column-1 colours set below
            // override it, because the later setBackgroundColor call wins.
            if(j%2==0) {
                txtCS.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            if(rows==0) {
                txtCS.setBackgroundColor(Color.parseColor("#363636"));
                txtCS.setTextColor(Color.parseColor("#FFFFFF"));
            }
            txtCS.setGravity(Gravity.LEFT);
            // Columns from index 2 are centered; the yellow right-aligned style applies only to
            // column 1 of data rows, so the header keeps its dark background there.
            if(j>1) {
                txtCS.setGravity(Gravity.CENTER);
            }
            else if((j==1) && (rows!=0)){
                txtCS.setGravity(Gravity.RIGHT);
                txtCS.setBackgroundColor(Color.parseColor("#fbec5d"));
            }

            // Only data cells from column 2 on get a listener; header cells and the first two
            // columns do nothing when tapped.
            if(rows!=0 && (j>1)) {
                txtCS.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View v){

                        // The state is read from the row's first cell at click time; this local
                        // shadows the rowData parameter.
                        String rowData=((TextView) row.getChildAt(0)).getText().toString();
                        SelectedState=rowData;
                        // Label of the clicked column from the header row; it becomes DTMONTH in
                        // the request and the popup's second title.
                        String HeaderName = HeaderList[i];
                        Toast.makeText(getActivity(), rowData + " - " + HeaderName, Toast.LENGTH_LONG).show();
                        try {
                            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
                            // Focusable popup 50 px narrower and 200 px shorter than the sizes
                            // from getScreenwidth and getScreenHeight.
                            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
                            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
                            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
                            // TBLDET is set here, before the request goes out, so
                            // addPopupRowToTable has a table to append to when the reply arrives.
                            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
                            txtMessage.setVisibility(View.GONE);
                            Button refresh_button = (Button) layout.findViewById(R.id.end_data_send_button);

                            TextView txtCS;
                            float dip = getResources().getDimension(R.dimen.Text_HeaderFont);
                            final float scale = getResources().getDisplayMetrics().density;
                            float dipsmall = getResources().getDimension(R.dimen.Text_SmallFont);
                            final float scalesmall = getResources().getDisplayMetrics().density;
                            int pixelssmall = (int) (dipsmall / scalesmall);
                            TableRow NewtableRow = null;
                            TableRow.LayoutParams params = null;

                            // First title row: the state name in blue.
                            NewtableRow = new TableRow(getActivity().getBaseContext());
                            NewtableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                            NewtableRow.setPadding(10, 0, 10, 0);
                            NewtableRow.setGravity(Gravity.CENTER_VERTICAL);

                            txtCS = new TextView(getActivity().getBaseContext());
                            txtCS.setPadding(10, 20, 20, 20);
                            txtCS.setTextColor(Color.parseColor("#0000FF"));
                            txtCS.setGravity(Gravity.LEFT);
                            params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                            txtCS.setLayoutParams(params);
                            txtCS.setTextSize(pixelssmall);
                            txtCS.setText(rowData);
                            params = (TableRow.LayoutParams) txtCS.getLayoutParams();
                            // A span of 10 lets the title stretch across the branch columns
                            // instead of widening column 0.
                            params.span = 10;
                            txtCS.setLayoutParams(params);
                            NewtableRow.addView(txtCS);
                            TBLDET.addView(NewtableRow);

                            NewtableRow = new TableRow(getActivity().getBaseContext());
                            NewtableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                            NewtableRow.setPadding(10, 0, 10, 0);
                            NewtableRow.setGravity(Gravity.CENTER_VERTICAL);

                            txtCS = new TextView(getActivity().getBaseContext());
                            txtCS.setPadding(10, 5, 20, 5);
                            txtCS.setTextColor(Color.parseColor("#000000"));
                            txtCS.setGravity(Gravity.LEFT);
                            params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                            txtCS.setLayoutParams(params);
                            txtCS.setTextSize(pixelssmall);
                            // Second title row shows the clicked column's label.
                            txtCS.setText("FOR THE MONTH " + HeaderName);
                            params = (TableRow.LayoutParams) txtCS.getLayoutParams();
                            params.span = 10;
                            txtCS.setLayoutParams(params);
                            NewtableRow.addView(txtCS);
                            TBLDET.addView(NewtableRow);
                            // The popup's button closes it through pw.
                            refresh_button.setOnClickListener(cancel_button_click_listener);
                        } catch (Exception e) {
                            // A failure while building the popup is only logged; the request below
                            // is still sent.
                            e.printStackTrace();
                        }
                        String strurl = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Booking.aspx";
                        progressMessage = "pl wait..... Loading.";
                        Map<String, String> map = new HashMap<>();
                        map.put("App", "Booking");
                        // Second level: same page with STATE and DTMONTH taken from the clicked
                        // state and column.
                        map.put("CASE", "DDL_BRANCHWISE_STOCK");
                        map.put("DAYS", edtDays.getText().toString());
                        map.put("STATE", rowData);
                        map.put("DTMONTH", HeaderName);
                        map.put("EMPID",GF.getEmpId().toString());
                        map.put("IMEINO",GF.getIMEINo().toString());
                        map.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse.with(getActivity()).toUrl(strurl).withParams(map)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                                    public void onServerRespondsWithSuccess(MResultText resultText) {
                                        String singlevalue;
                                        String AllResponseString=resultText.getResponseText();
                                        progressDialog.dismiss();
                                        int intInvalidDoctype=AllResponseString.indexOf("<!DOCTYPE");
                                        if(intInvalidDoctype>0){
                                            AllResponseString=AllResponseString.substring(0,intInvalidDoctype);
                                        }
                                        AllResponseString = AllResponseString.replace("\r\n\r\n", "");
                                        String[] ResponseCSV=new String[1];
                                        ResponseCSV[0]="";
                                        // Same reply format as the state table; parsed rows go
                                        // into TBLDET below the two title rows, and the first one
                                        // is the branch header.
                                        if(AllResponseString.startsWith("#")){
                                            AlertDialogManager objAlert = new AlertDialogManager();
                                            objAlert.showAlertDialog(getActivity(),"Info",AllResponseString,Boolean.valueOf(true));
                                        }
                                        else {
                                            try {
                                                int rows = 0;
                                                while (AllResponseString.length() > 0) {
                                                    int intRowIndex = AllResponseString.indexOf("~");
                                                    singlevalue = AllResponseString.substring(0, intRowIndex);
                                                    ResponseCSV = singlevalue.split(",");
                                                    int columns = ResponseCSV.length;
                                                    // HeaderName is passed along so a branch row's click
                                                    // can send it as DTMONTH.
                                                    addPopupRowToTable(ResponseCSV, columns, rows,HeaderName);
                                                    AllResponseString = AllResponseString.substring(intRowIndex + 1);
                                                    rows++;
                                                }
                                            } catch (Exception ex) {
                                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }

                                    }
                                    @Override
                                    public void onExceptionOccured(Exception e) {
                                    }
                                }).createRequet().sendRequestText();
                    }});
            }
            txtCS.setTextSize(pixelssmall);
            txtCS.setText(rowData[j].toString());

            row.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(Viewcolumn);

        }

        TBLDELSTOCK.addView(row);
    }
    /**
     * Builds one branch row in TBLDET: row 0 is a dark header, other rows are white with even
     * columns banded, column 0 left-aligned and the rest right-aligned. A click on any row opens
     * the detail popup for that branch, with texthead as the column label.
     */
    public void addPopupRowToTable(String[] rowData,int columns,final int rows,final String texthead){
        int  itemPadding = 10;
        TextView txtCS;
        float dipsmall = getResources().getDimension(R.dimen.Text_SmallFont);
        final float scalesmall = getResources().getDisplayMetrics().density;
        int pixelssmall = (int) (dipsmall / scalesmall);

        final TableRow row = (TableRow) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
        for (int j = 0; j < columns; j++) {
            View Viewcolumn = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.txtview, null);
            txtCS= (TextView) Viewcolumn.findViewById(R.id.txtdefault);
            txtCS.setPadding(10, itemPadding, 20, itemPadding);
            if(rows==0) {
                // The header and row colours are set on the row itself; the banding is set on
                // single cells.
                row.setBackgroundColor(Color.parseColor("#363636"));
                txtCS.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else{
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtCS.setTextColor(Color.parseColor("#363636"));
                if(j%2==0) {
                    txtCS.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }

            if(j==0) {
                txtCS.setGravity(Gravity.LEFT);
            }
            else{
                txtCS.setGravity(Gravity.RIGHT);
                rowData[j].toString();
            }

            txtCS.setTextSize(pixelssmall);
            txtCS.setText(rowData[j]);

            row.addView(Viewcolumn);
        }

        // The listener is attached to every row, the header row included.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch name is read from the row's first cell at click time.
                String rowData=((TextView) row.getChildAt(0)).getText().toString();
                String HeaderName= texthead;
                Toast.makeText(getActivity(),rowData+" - "+HeaderName,Toast.LENGTH_LONG).show();
                try {
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                    // Inflated with attachToRoot false, so the layout gets its parent only from
                    // the popup window.
                    View layout = inflater.inflate(R.layout.exe_computer_load_popop, (ViewGroup) getActivity().findViewById(R.id.clpopwindow), false);
                    LinearLayout lout_search = (LinearLayout) layout.findViewById(R.id.lout_first);
                    // Empties lout_first and, below, the table in the freshly inflated layout
                    // before use.
                    lout_search.removeAllViews();
                    // 100 px narrower and 300 px shorter than the screen, so it fits inside the
                    // branch popup.
                    subpw = new PopupWindow(layout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 300, true);
                    subpw.showAtLocation(layout, Gravity.CENTER, 10, 10);
                    TextView txtBranchName = (TextView) layout.findViewById(R.id.txtBranchName);
                    TextView txtDate = (TextView) layout.findViewById(R.id.txtDate);
                    // tblPopup is set before the request is sent so addSubPopupRowToTable can
                    // append to it.
                    tblPopup = (TableLayout) layout.findViewById(R.id.TBLCOMPLOADPOPUP);
                    tblPopup.removeAllViews();
                    Button refresh_button = (Button) layout.findViewById(R.id.end_data_send_button);
                    txtBranchName.setText(rowData);
                    txtDate.setText(texthead);
                    refresh_button.setOnClickListener(cancel_sub_button_click_listener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String strurl = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Booking.aspx";
                progressMessage = "pl wait..... Loading.";
                Map<String, String> map = new HashMap<>();
                map.put("App", "Booking");
                // Third level: sends the branch name as CITY and SelectedState as STATE, which the
                // latest state-cell click set.
                map.put("CASE", "DDL_BRANCHGCWISE_STOCK");
                map.put("DAYS", edtDays.getText().toString());
                map.put("STATE", SelectedState);
                map.put("CITY", rowData);
                map.put("DTMONTH", texthead);
                map.put("EMPID",GF.getEmpId().toString());
                map.put("IMEINO",GF.getIMEINo().toString());
                map.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity()).toUrl(strurl).withParams(map)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                            public void onServerRespondsWithSuccess(MResultText resultText) {
                                String singlevalue;
                                String AllResponseString=resultText.getResponseText();
                                progressDialog.dismiss();
                                int intInvalidDoctype=AllResponseString.indexOf("<!DOCTYPE");
                                if(intInvalidDoctype>0){
                                    AllResponseString=AllResponseString.substring(0,intInvalidDoctype);
                                }
                                AllResponseString = AllResponseString.replace("\r\n\r\n", "");
                                String[] ResponseCSV=new String[1];
                                ResponseCSV[0]="";
                                if(AllResponseString.startsWith("#")){
                                    AlertDialogManager objAlert = new AlertDialogManager();
                                    objAlert.showAlertDialog(getActivity(),"Info",AllResponseString,Boolean.valueOf(true));
                                }
                                else {
                                    try {
                                        // rows starts at 0 for each reply, so its first line is
                                        // drawn as the header.
                                        int rows = 0;
                                        while (AllResponseString.length() > 0) {
                                            int intRowIndex = AllResponseString.indexOf("~");
                                            singlevalue = AllResponseString.substring(0, intRowIndex);
                                            ResponseCSV = singlevalue.split(",");
                                            int columns = ResponseCSV.length;
                                            addSubPopupRowToTable(ResponseCSV, columns, rows);
                                            AllResponseString = AllResponseString.substring(intRowIndex + 1);
                                            rows++;
                                        }
                                    } catch (Exception ex) {
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }

                            }
                            @Override
                            public void onExceptionOccured(Exception e) {
                            }
                        }).createRequet().sendRequestText();


            }
        });
        TBLDET.addView(row);
    }
    /**
     * Appends one row to tblPopup with the same colouring as the branch rows, but every column is
     * left-aligned and the row has no click handling.
     */
    public void addSubPopupRowToTable(String[] rowData,int columns,final int rows){
        int  itemPadding = 10;
        TextView txtCS;
        float dipsmall = getResources().getDimension(R.dimen.Text_SmallFont);
        final float scalesmall = getResources().getDisplayMetrics().density;
        int pixelssmall = (int) (dipsmall / scalesmall);

        final TableRow row = (TableRow) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
        for (int j = 0; j < columns; j++) {
            View Viewcolumn = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.txtview, null);
            txtCS= (TextView) Viewcolumn.findViewById(R.id.txtdefault);
            txtCS.setPadding(10, itemPadding, 20, itemPadding);
            if(rows==0) {
                row.setBackgroundColor(Color.parseColor("#363636"));
                txtCS.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else{
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtCS.setTextColor(Color.parseColor("#363636"));
                if(j%2==0) {
                    txtCS.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }

            txtCS.setGravity(Gravity.LEFT);
            txtCS.setTextSize(pixelssmall);
            txtCS.setText(rowData[j]);
            row.addView(Viewcolumn);
        }

        // Rows go into the table of the most recently opened detail popup.
        tblPopup.addView(row);
    }
    /**
     * Shared by every branch popup; it dismisses only the window currently held in pw.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };
    /**
     * Shared by every detail popup; it dismisses only the window currently held in subpw.
     */
    private View.OnClickListener cancel_sub_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            subpw.dismiss();
        }
    };

}
