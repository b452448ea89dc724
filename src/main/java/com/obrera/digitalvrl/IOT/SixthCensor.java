/*
 * Shows a month of per-branch sensor readings from the server as a grid, and opens a popup with
 * detail records when a row's failure count is tapped. onActivityCreated wires the month and year
 * spinners, the report-type radio group and the load button. The button sends a request whose '~'-
 * and comma-delimited reply is drawn into TBLSCDATA by addHeaderRowToTable and
 * addDetailRowToTable. Tapping a failure cell runs initiatePopupWindow, which builds the popup,
 * points TBLDET at its table and calls LoadSCTData, whose reply rows go through
 * addDetailSummaryToTable. Both requests share progressMessage and progressDialog, so each caller
 * sets the message before sending.
 */
package com.obrera.digitalvrl.IOT;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SixthCensor extends Fragment {

    /**
     * TBLSCDATA is the main grid; TBLDET is replaced by each new popup's table, so detail rows
     * always land in the most recently opened popup.
     */
    TableLayout TBLSCDATA,TBLDET;
    Spinner spnrMonth, spnrYear;
    Button btnIOTData;
    /**
     * progressMessage is read by preSendndRequestText, so it must be assigned before a request is
     * sent.
     */
    String ReturnValue,progressMessage;
    RadioGroup RGPData;
    /**
     * Holds "DRPT" until a radio button is picked, then "1" or "2"; it is sent as RPTTYPE.
     */
    String ReportType = "DRPT";
    GlobalFunctions GF;
    /**
     * Shared by both requests: each request's success handler dismisses whichever dialog this
     * field last held.
     */
    ProgressDialog progressDialog;
    private PopupWindow pw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.iot_sixthcensor, container,false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity rather than rootView, so they must already be
        // in the activity's view hierarchy when onActivityCreated runs.
        TBLSCDATA = (TableLayout)getActivity().findViewById(R.id.TBLSCDATA);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnIOTData= (Button)getActivity().findViewById(R.id.btnIOTData);
        RGPData = (RadioGroup) getActivity().findViewById(R.id.RGBReportType);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // permitAll turns off StrictMode thread checks, including network access, for the calling
        // (main) thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Only the previous and current year are offered; the current year is preselected below.
        List<String> YearList = new ArrayList<>();
        YearList.add(String.valueOf((Calendar.getInstance().get(Calendar.YEAR) -1)));
        YearList.add(String.valueOf((Calendar.getInstance().get(Calendar.YEAR))));
        ArrayAdapter<String> YearAdp = new ArrayAdapter<>(getActivity(), R.layout.spinneritem, YearList);
        YearAdp.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(YearAdp);

        List<String> MonthsList = Arrays.asList("01", "02", "03", "04", "05", "06","07","08","09","10","11","12");
        ArrayAdapter<String> monthAdp = new ArrayAdapter<>(getActivity(), R.layout.spinneritem, MonthsList);
        monthAdp.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthAdp);

        final Calendar c = Calendar.getInstance();
        int cyear = c.get(Calendar.YEAR);
        int cmonth = c.get(Calendar.MONTH);
        // Preselect the current year and month
        spnrYear.setSelection(YearAdp.getPosition(String.valueOf(cyear)));
        String month = "";
        // Calendar.MONTH is zero-based, so values below 9 (January to September) need a leading
        // zero to match the list entries. For example, 8 gives "09" and 9 gives "10"; getPosition
        // then finds the matching entry.
        if (cmonth < 9) {
            month = "0" + String.valueOf((cmonth + 1));
        }else{
            month = String.valueOf((cmonth+1));
        }
        spnrMonth.setSelection(monthAdp.getPosition(String.valueOf(month)));

        RGPData.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared, and then ReportType keeps its
                // previous value.
                if (null != rb && checkedId != -1) {
                    // A button labelled "ERROR REPORT" yields "1"; any other checked button yields
                    // "2".
                    if(rb.getText().equals("ERROR REPORT"))
                        ReportType = "1";
                    else
                        ReportType = "2";
                }
            }
        });

        btnIOTData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressMessage = "pl wait ... Loading IOT Summary...";
                // Server address parts come from the application object; both requests post to the
                // same page and are told apart by the CASE parameter.
                String RUrl = GF.Serverhttp +GF.ServerIp +"/"+ GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";
                HashMap<String, String> params = new HashMap<>();
                params.put("App", "JobShop");
                params.put("CASE", "SIXCSUMMARYDATA");
                params.put("MONTH", spnrMonth.getSelectedItem().toString());
                params.put("YEAR", spnrYear.getSelectedItem().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("RPTTYPE", ReportType.toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A new random number on every call makes each request's parameter set different
                // from the last.
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity())
                        .toUrl(RUrl)
                        .withParams(params)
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
                            public void onServerRespondsWithSuccess(MResultText responseText) {
                                String Result=responseText.getResponseText();
                                // indexOf gives -1 when the marker is absent, so the cut happens
                                // only when it follows some data. Everything from the marker
                                // onward is dropped; a reply that starts with the marker is left
                                // whole.
                                int ll = Result.indexOf("<!DOCTYPE");
                                if (ll > 0) {  Result =Result.substring(0, ll);     }
                                Result=Result.replace("\r\n\r\n","");
                                // Rows are cleared before the reply is inspected, so a "#" message
                                // or a failed parse never leaves the previous month's grid on
                                // screen.
                                while (TBLSCDATA.getChildCount() >= 1) {
                                    TableRow pur = (TableRow) TBLSCDATA.getChildAt(0);
                                    TBLSCDATA.removeView(pur);
                                }
                                // A reply starting with "#" is a server message and is shown as a
                                // toast instead of rows.
                                if(Result.startsWith("#")){
                                    Toast.makeText(getActivity(), Result, Toast.LENGTH_LONG).show();
                                }else {
                                    String[] Bono = new String[1];
                                    Bono[0] = "";
                                    int i = 0;
                                    try {
                                        // Each pass consumes one record ending in "~". For
                                        // example, "B1,3,x,E,,E~" splits into six fields with
                                        // column count 3. The header is BRANCH, FAILED, 1, 2, 3;
                                        // the row shows cells E, blank, E and a failure count of
                                        // 2.
                                        while (Result.length() > 0) {
                                            // If text remains without a closing "~", indexOf is -1
                                            // and substring throws. The catch then shows the
                                            // exception message, and the rows added so far stay in
                                            // the table.
                                            int indx = Result.indexOf("~");
                                            String substr = Result.substring(0, indx);
                                            // String.split drops trailing empty strings, so a
                                            // record ending in empty fields yields fewer cells.
                                            // addDetailRowToTable then indexes past the array and
                                            // the exception is caught below.
                                            Bono = substr.split(",");
                                            // The header width comes from the first record's
                                            // Bono[1] only; each later row is drawn with its own
                                            // Bono[1] count.
                                            if (i == 0)
                                                addHeaderRowToTable(Integer.valueOf(Bono[1]));
                                            addDetailRowToTable(Bono, Integer.valueOf(Bono[1].toString()));
                                            Result = Result.substring(indx + 1);
                                            i = i + 1;
                                        }
                                    } catch (Exception vex) {
                                        Toast.makeText(getActivity(), "" + vex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // The dialog is dismissed on success whether the reply was a
                                // message, rows or a parse error.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }
                        })
                        .createRequet()
                        .sendRequestText();
            }
        });
    }

    /**
     * Draws one grid row from a record laid out as label, column count, an unused slot, then one
     * value per column. The row gets cols+2 cells: label, failure count, and the cols values taken
     * from Job[3] to Job[cols+2].
     */
    public void addDetailRowToTable(String[] Job, int cols) {
        int W = 0;
        // getDimension returns pixels, and dividing by density turns them back into the dp figure.
        // For example, 28px at density 2 gives 14, which setTextSize then treats as sp.
        int fontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        String jobcardno = Job[0].toString();

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.rowview, null);
        TableRow tr = (TableRow) row.findViewById(R.id.rowdefault);
        // tv1 is created before the loop because it becomes the failure-count cell, and its text
        // can only be final after every value cell has been counted.
        View col1 = inflater.inflate(R.layout.txtview, null);
        TextView tv1 = (TextView) col1.findViewById(R.id.txtdefault);
        tv1.setTextColor(Color.parseColor("#000000"));
        tv1.setPadding(10, 10, 20, 10);
        tv1.setTextSize(fontSize);


        // Runs j from 0 to cols+1, matching the cols+2 header cells built by addHeaderRowToTable.
        for (int j = 0; j <= (cols + 1); j++) {
            if (j == 1) {
                tv1.setText(Job[2].toString());
                tv1.setTextColor(Color.parseColor("#FF0000"));
                tv1.setBackgroundColor(Color.parseColor("#d7f1d0"));
                // The listener is attached only when j is 1, so finalJ1 is always 1 and scdate is
                // always 0.
                final int finalJ1 = j;
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       int scdate= Integer.valueOf(finalJ1)-1;

                        // The resulting string is the selected year and month followed by "-0",
                        // and is sent as SCDT by LoadSCTData.
                        String FullDate = spnrYear.getSelectedItem().toString() + "-" + spnrMonth.getSelectedItem().toString()+"-"+String.valueOf(scdate);

                        // Job[0] is captured by the listener and becomes the vhnum shown in the
                        // popup's second header row.
                        initiatePopupWindow(Job[0].toString(),FullDate);
                    }
                });
                tr.addView(col1);
            } else {

                View col2 = inflater.inflate(R.layout.txtview, null);
                TextView tv = (TextView) col2.findViewById(R.id.txtdefault);
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setPadding(10, 10, 20, 10);
                tv.setTextSize(fontSize);
                if (j == 0) {
                    tv.setText(Job[0].toString());
                    tv.setGravity(Gravity.LEFT);
                } else {
                    /// START Coloring...................................
                    if ((Job[j + 1].toString()).equals("")) {
                        tv.setText("");
                    } else {
                        // Only non-empty cells get the green background, so blank days stand out
                        // in the grid.
                        tv.setBackgroundColor(Color.parseColor("#d7f1d0"));
                        tv.setText(Job[j + 1].toString());
                    }
                    // Each cell holding exactly "E" adds one to W, the count placed in the FAILED
                    // column.
                    if ((Job[j + 1].toString()).equals("E")) {
                        W = W + 1;
                    }
                }
                ///END Coloring...................................
                tr.addView(col2);
            }
        }
        // Replaces the Job[2] text set earlier, so the column always shows the counted "E" cells
        // instead of the server's value.
        tv1.setText(String.valueOf(W));
        TBLSCDATA.addView(tr);
    }

    /**
     * Builds the grid's heading row with cnt+2 cells, matching the detail rows' layout.
     */
    public void addHeaderRowToTable(int cnt) {
        int fontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rowview, null);
        TableRow tr = (TableRow) view.findViewById(R.id.rowdefault);
        tr.setBackgroundColor(Color.parseColor("#7d817c"));
        for (int j = 0; j <= (cnt+1); j++) {
            View col2 = inflater.inflate(R.layout.txtview, null);
            TextView tv = (TextView) col2.findViewById(R.id.txtdefault);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setPadding(10, 10, 20, 10);
            tv.setTextSize(fontSize);
            if (j == 0) {
                tv.setText("BRANCH");
            }
            else if(j==1){
                tv.setText("FAILED");
            }else {
                // Value columns are labelled 1 to cnt; for example, cnt 31 gives labels " 1 "
                // through " 31 ".
                tv.setText(" "+(j - 1)+" ");
            }
            tr.addView(col2);
        }
        TBLSCDATA.addView(tr);
    }
    /**
     * Locks the screen to portrait while the fragment is visible; onPause releases it back to
     * sensor-driven rotation.
     */
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }


    //**************Popup Window Initialization*********************

    private  View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        // pw is assigned in initiatePopupWindow before this listener is attached, so the popup
        // exists when the button is pressed.
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    /**
     * Opens the detail popup for one row: it adds a title row and a "VEHNO" row to the popup's
     * table, then starts LoadSCTData to append the fetched records.
     */
    private void initiatePopupWindow(String vhnum,String scdate) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // Sizes the popup from the screen dimensions held by the application object, 50
            // narrower and 200 shorter; the final true lets it take focus.
            pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView txtMessage=(TextView)layout.findViewById(R.id.txtMessage);
            // Reassigning TBLDET here is what makes addDetailSummaryToTable write into this popup.
            TBLDET= (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);
            Button cancel_button = (Button)layout.findViewById(R.id.end_data_send_button);
            int fontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int fontSizeText = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
            ///First Row Header
            TableRow tr1 = new TableRow(getActivity().getBaseContext());
            tr1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            tr1.setPadding(10, 0, 10, 0);
            tr1.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtAllotedDet = new TextView(getActivity().getBaseContext());
            txtAllotedDet.setPadding(10, 20, 20, 20);
            txtAllotedDet.setTextColor(Color.parseColor("#0000FF"));
            txtAllotedDet.setGravity(Gravity.LEFT);
            txtAllotedDet.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            txtAllotedDet.setTextSize(fontSizeText);
            txtAllotedDet.setText("*"+" SIXTH SENSOR DETAILS ");
            TableRow.LayoutParams params = (TableRow.LayoutParams) txtAllotedDet.getLayoutParams();
            // A span of 10 lets the heading stretch across the four detail columns instead of
            // widening only the first one.
            params.span = 10;
            txtAllotedDet.setLayoutParams(params);
            tr1.addView(txtAllotedDet);
            TBLDET.addView(tr1);

            ///Two Row Header
            TableRow tr2 = new TableRow(getActivity().getBaseContext());
            tr2.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            tr2.setPadding(10, 0, 10, 0);
            tr2.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtAllotedDetails = new TextView(getActivity().getBaseContext());
            txtAllotedDetails.setPadding(10, 5, 20, 5);
            txtAllotedDetails.setTextColor(Color.parseColor("#000000"));
            txtAllotedDetails.setGravity(Gravity.LEFT);
            txtAllotedDetails.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            txtAllotedDetails.setTextSize(fontSize);
            txtAllotedDetails.setText("VEHNO : "+vhnum);
            TableRow.LayoutParams params2 = (TableRow.LayoutParams) txtAllotedDetails.getLayoutParams();
            params2.span = 10;
            txtAllotedDetails.setLayoutParams(params2);
            tr2.addView(txtAllotedDetails);
            TBLDET.addView(tr2);


            // Set before LoadSCTData because its preSendndRequestText reads this field when it
            // builds the dialog.
            progressMessage = "Loading "+vhnum+" Sixth Sensor Error Details...";
            LoadSCTData(GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx",vhnum,scdate,GF.getEmpId().toString());

            cancel_button.setOnClickListener(cancel_button_click_listener);

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Fetches the detail records for one row label and date string using the selected month and
     * year, then passes each '~'-terminated record to addDetailSummaryToTable.
     */
    private void LoadSCTData(String rUrl, String vhnum, String scdate, String empid) {

        HashMap<String, String> params = new HashMap<>();
        params.put("App", "JobShop");
        params.put("CASE", "SIXTHCENSOR_DATA");
        params.put("VEHNO", vhnum);
        params.put("SCDT", scdate);
        params.put("MONTH", spnrMonth.getSelectedItem().toString());
        params.put("YEAR", spnrYear.getSelectedItem().toString());
        params.put("EMPID", empid);
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity())
                .toUrl(rUrl)
                .withParams(params)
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
                    public void onServerRespondsWithSuccess(MResultText responseText) {
                        String Result=responseText.getResponseText();
                        // Same trimming as the grid request: text from a later "<!DOCTYPE" marker
                        // is dropped, and blank-line pairs are removed.
                        int ll = Result.indexOf("<!DOCTYPE");
                        if (ll > 0) {  Result =Result.substring(0, ll);     }
                        Result=Result.replace("\r\n\r\n","");
                        if(Result.startsWith("#")){
                            Toast.makeText(getActivity(), Result, Toast.LENGTH_LONG).show();
                        }else {
                            String[] Bono = new String[1];
                            Bono[0] = "";
                            int i = 0;
                            try {
                                while (Result.length() > 0) {
                                    int indx = Result.indexOf("~");
                                    String substr = Result.substring(0, indx);
                                    Bono = substr.split(",");
                                    // The record index is passed so the first record is styled as
                                    // the popup table's column header.
                                    addDetailSummaryToTable(Bono, 4, i);
                                    Result = Result.substring(indx + 1);
                                    i = i + 1;
                                }
                            } catch (Exception vex) {
                                Toast.makeText(getActivity(), "" + vex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                })
                .createRequet()
                .sendRequestText();
    }

    /**
     * Draws one popup row of exactly cols cells from fields[0] to fields[cols-1]. With cols 4, a
     * record needs at least four fields or the index exception reaches LoadSCTData's catch.
     */
    public void addDetailSummaryToTable(String[] fields, int cols,final int rw) {
        int fontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        String jobno = fields[0].toString();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.rowview, null);
        TableRow tr = (TableRow) row.findViewById(R.id.rowdefault);
        for (int j = 0; j < cols; j++) {
            View col2 = inflater.inflate(R.layout.txtview, null);
            TextView tv = (TextView) col2.findViewById(R.id.txtdefault);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setPadding(10, 10, 20, 10);
            tv.setTextSize(fontSize);
            tv.setGravity(Gravity.LEFT);
            // Row 0 gets white text on a dark background so it reads as the header.
            if (rw == 0) {
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setBackgroundColor(Color.parseColor("#363636"));
            }
            // A field of "0" is shown blank, so zero counts don't fill the table.
            if ((fields[j].toString()).equals("0")) {
                tv.setText("");
            } else {
                tv.setText(fields[j].toString());
            }
            // In data rows the even columns (0 and 2 when cols is 4) are shaded; header cells keep
            // their dark background.
            if(j%2==0 && rw>0){
                tv.setBackgroundColor(Color.parseColor("#d7f1d0"));
            }
            tr.addView(col2);
        }
        TBLDET.addView(tr);
    }

}
