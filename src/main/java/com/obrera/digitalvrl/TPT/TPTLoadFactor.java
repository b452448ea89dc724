/*
 * Shows a monthly load-factor table for all branches, fetched from the server, and opens a detail
 * dialog for one branch when a table cell is tapped. onActivityCreated fills the year and month
 * spinners and wires the Display button. That button posts a request with BRANCH "ALL" and DAY "0"
 * and splits the "~"-separated reply into rows, each passed to addDetailRowToTable. That method
 * keeps the first row in Header, so a tapped cell's column gives the DAY and its row's first field
 * gives the BRANCH passed to initiatePopupWindow. initiatePopupWindow repeats the request for that
 * pair and builds the dialog from the first returned row. Both flows share the progressDialog and
 * progressMessage fields, and both treat a reply starting with "#" as a server message instead of
 * data.
 */
package com.obrera.digitalvrl.TPT;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class TPTLoadFactor extends Fragment {
    /**
     * TBLLOADFACTOR receives every summary row and is emptied each time a summary reply arrives.
     */
    TableLayout TBLLOADFACTOR,TBLDET;
    Button btnDisplay;
    Spinner spnrYear,spnrMonth;
    /**
     * Set just before each request is sent, so the progress dialog built for that request shows
     * the matching text.
     */
    String progressMessage;
    /**
     * Replaced by a new dialog each time a request starts, so the dismiss calls in the success
     * handlers act on the dialog of the most recent request.
     */
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    String LRow="";
    /**
     * toval holds the position of the next "~" while a reply is parsed; i counts parsed rows, and
     * row 0 is the one styled and stored as the header.
     */
    int toval=0,i=0;
    PopupWindow pw;
    String[] DDays={""};
    RepetativeClass RClass=new RepetativeClass();
    /**
     * Fields of the first summary row. The cell click handler reads Header[j] to turn a tapped
     * column into the DAY parameter. Row 0 is added before any other row, so body cells exist only
     * after Header has been filled.
     */
    String[] Header={""};
    /**
     * Written only by the detail request; the summary handler declares its own local variable of
     * the same name.
     */
    String ReturnValue="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the views inside are looked up later in
        // onActivityCreated, which runs after this method.
        return inflater.inflate(R.layout.tpt_allloadfactor, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The application object supplies the server address parts and the employee and device
        // values sent with every request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Views are found through the activity's hierarchy, which by this point includes the
        // layout inflated in onCreateView.
        TBLLOADFACTOR=(TableLayout) getActivity().findViewById(R.id.TBLLOADFACTOR);
        btnDisplay=(Button) getActivity().findViewById(R.id.btnDisplay);
        spnrYear=(Spinner) getActivity().findViewById(R.id.spnrYear);
        spnrMonth=(Spinner) getActivity().findViewById(R.id.spnrMonth);

        List<String> YearList = new ArrayList<String>();
        // The year list holds only the previous and the current year, Y-1 and Y, in that order.
        YearList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        YearList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> YearAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, YearList);
        YearAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(YearAdapter);

        // Months are two-digit strings, so the value sent as MONTH keeps its leading zero.
        List<String> MonthList = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        ArrayAdapter<String> MonthAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, MonthList);
        MonthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(MonthAdapter);

        Calendar c = Calendar.getInstance();
        int cyear = c.get(Calendar.YEAR);
        int cmonth = c.get(Calendar.MONTH);
        // Preselects the current year by finding its string in the adapter; it is always present
        // because the list was just built from the same calendar.
        spnrYear.setSelection(YearAdapter.getPosition(String.valueOf(cyear)));
        // Calendar.MONTH counts from 0, so 1 is added and single digits are padded. For example,
        // MONTH 2 becomes 3, then "03", which is position 2 in MonthList.
        cmonth = cmonth + 1;
        String CurMonth="";
        if(cmonth<10){
            CurMonth="0"+ String.valueOf(cmonth);
        }else{
            CurMonth = String.valueOf(cmonth);
        }
        spnrMonth.setSelection(MonthAdapter.getPosition(String.valueOf(CurMonth)));

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same endpoint serves both the summary and the detail request; only DAY,
                // BRANCH and the progress text differ.
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                progressMessage = "Generating TPT Load Factor ...pl wait";

                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "AcParty");
                // DAY "0" together with BRANCH "ALL" asks for the whole-month summary;
                // initiatePopupWindow sends the same CASE with a real branch and day.
                params.put("CASE", "TPTLOADFACTOR");
                params.put("MONTH", spnrMonth.getSelectedItem().toString());
                params.put("YEAR", spnrYear.getSelectedItem().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("DAY","0");
                params.put("BRANCH","ALL");
                params.put("IMEINO", GF.getIMEINo().toString());
                // Gives each request a different random value, so two identical queries never
                // carry identical parameters.
                params.put("ABC", String.valueOf(Math.random()));

                // Builds the request for this url and parameter map, registers the callbacks
                // below, then creates and sends it as text.
                WatchVolleyResponse MWV = WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params);
                MWV.setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // A fresh indeterminate, non-cancelable dialog, so the user cannot close
                        // it; only the success handler dismisses it.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }
                    @Override
                    public void onServerRespondsWithSuccess(MResultText Result) {
                        // Dismissed before any parsing, so a parse failure below cannot leave the
                        // dialog on screen.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        String ReturnValue = Result.getResponseText();

                        // Cuts off any HTML page appended after the data. For example,
                        // "A,1~<!DOCTYPE html>..." becomes "A,1~". A reply that starts with
                        // "<!DOCTYPE" (index 0) is left whole because the test is strictly greater
                        // than 0.
                        int bIndex = ReturnValue.indexOf("<!DOCTYPE");
                        if (bIndex>0){
                            ReturnValue=ReturnValue.substring(0,bIndex);
                        }
                        // Resets the row counter so the first row of this reply becomes the header
                        // again.
                        i = 0;
                        // Removes every double line break anywhere in the text, not only at the
                        // ends, before the row split.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // Clears old rows before the "#" check, so an error reply leaves the table
                        // empty instead of showing the previous month.
                        while (TBLLOADFACTOR.getChildCount() >= 1) {
                            TableRow row = (TableRow) TBLLOADFACTOR.getChildAt(0);
                            TBLLOADFACTOR.removeView(row);
                        }

                        // A leading "#" marks a server message; it is shown as a toast and no rows
                        // are built.
                        if(ReturnValue.startsWith("#")){
                            Toast.makeText(getActivity(), "Error : " + ReturnValue, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Rows are separated by "~", columns by ","
                        try {
                            // Each pass cuts one row up to the next "~". For example,
                            // "H,1,2~B,5,6~" yields "H,1,2" as header row 0 and then "B,5,6" as
                            // row 1, after which the text is empty and the loop ends. If the
                            // remaining text has no "~", indexOf returns -1, substring throws, and
                            // the catch shows a toast; rows already added stay in the table.
                            while (ReturnValue.length() > 0) {
                                toval = ReturnValue.indexOf("~");
                                LRow = ReturnValue.substring(0, toval);
                                DDays = LRow.split(",");
                                // The column count is the field count of this row, so rows with
                                // different numbers of fields produce rows of different widths.
                                addDetailRowToTable(DDays,DDays.length,i);
                                ReturnValue = ReturnValue.substring(toval + 1);
                                i++;
                            }
                        } catch (Exception ex) {
                            // Shows the exception message; an empty string is prefixed so that a
                            // null message still concatenates.
                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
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
     * Builds one TableRow with one TextView per field, for the first colcount entries of strrow,
     * so colcount must not exceed strrow.length. Row 0 is styled as the header and saved in
     * Header; other rows get click handlers that open the branch detail for the tapped column.
     */
    public void addDetailRowToTable(String[] strrow,int colcount,int irow){
        // Pixel dimensions are divided by density because setTextSize takes scaled units. For
        // example, 36px at density 3.0 gives 12. Casting to int drops any fraction.
        int textfontsize=(int) (getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
        int headerfontsize= (int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row layout is inflated, and the TableRow found inside it is what gets added to the
        // table.
        View rowview = inflater.inflate(R.layout.rowview, null);
        TableRow newrow = (TableRow) rowview.findViewById(R.id.rowdefault);

        for (int j = 0; j < colcount; j++) {
            LayoutInflater t = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each cell comes from its own inflated layout; the inflated root tvrow is what gets
            // added to the row, while tv is only styled and filled.
            View tvrow = t.inflate(R.layout.txtview, null);
            TextView tv = (TextView) tvrow.findViewById(R.id.txtdefault);
            tv.setPadding(10, 10, 20, 10);
            tv.setTextColor(Color.parseColor("#363636"));
            tv.setGravity(Gravity.LEFT);

            // Even-numbered columns (0, 2, 4...) get a light background. The header check that
            // follows runs later, so it overrides this color for row 0.
            if((j % 2) == 0){
                tv.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            if (irow == 0) {
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setBackgroundColor(Color.parseColor("#363636"));
            }
            // Row 0 uses one font dimension and left alignment. Body rows use the other dimension
            // and right-align every column except the first, which holds the row label.
            if(irow==0) {
                tv.setTextSize(textfontsize);
            }else{
                tv.setTextSize(headerfontsize);
                if(j!=0){
                    tv.setGravity(Gravity.RIGHT);
                }else{
                    tv.setGravity(Gravity.LEFT);
                }
            }
            // j is copied to a final local so the click listener sees this column's index rather
            // than the loop variable.
            final int finalJ = j;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first column (row label) and the last column ignore taps. With 5
                    // columns, only taps on columns 1 to 3 reach initiatePopupWindow.
                    if(finalJ==0 || finalJ==(colcount-1)) return;
                    // The branch comes from this row's first field, and the day comes from the
                    // header text of the same column.
                    String BRANCH=strrow[0].toString();
                    initiatePopupWindow(BRANCH,Header[finalJ].toString());
                }
            });
            tv.setText(strrow[j].toString());
            newrow.addView(tvrow);
        }
        // Header is replaced only after row 0 is fully built; later rows leave it unchanged.
        if(irow==0){
            Header=strrow;
        }
        TBLLOADFACTOR.addView(newrow);
    }
    /**
     * Requests the detail for one branch and one header value, then shows the first returned row
     * as an AlertDialog of labelled sections. Any exception while building or sending the request
     * is printed and nothing is shown.
     */
    private void  initiatePopupWindow(String BRANCH,String DAY) {
        try {
            // Set before the request so that preSendndRequestText puts the branch name in the
            // progress message.
            progressMessage = "Loading " + BRANCH + " Halting Details...";
            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";

            Map<String, String> params = new HashMap<String, String>();
            params.put("App", "AcParty");
            params.put("CASE", "TPTLOADFACTOR");
            params.put("MONTH", spnrMonth.getSelectedItem().toString());
            params.put("YEAR", spnrYear.getSelectedItem().toString());
            params.put("EMPID", GF.getEmpId().toString());
            // DAY carries the header text of the tapped column and BRANCH the row's first field,
            // replacing the "0" and "ALL" the summary request sends.
            params.put("DAY", DAY);
            params.put("BRANCH", BRANCH);
            params.put("IMEINO", GF.getIMEINo().toString());
            params.put("ABC", String.valueOf(Math.random()));

            // Used only for "#" replies; the local named alert further down is a different object,
            // the AlertDialog being built.
            final AlertDialogManager alert = new AlertDialogManager();
            WatchVolleyResponse MWV = WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params);
            MWV.setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                public void onServerRespondsWithSuccess(MResultText Result) {
                    // Kept in the field, unlike the summary handler, and cleaned with the same
                    // DOCTYPE cut and line-break removal.
                    ReturnValue = Result.getResponseText();
                    int bIndex = ReturnValue.indexOf("<!DOCTYPE");
                    if (bIndex > 0) {
                        ReturnValue = ReturnValue.substring(0, bIndex);
                    }
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                    // A server message is shown in an info dialog, and the progress dialog is
                    // dismissed here because this path returns before the dismissal at the end.
                    if (ReturnValue.startsWith("#")) {
                        alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        return;
                    }
                    if (ReturnValue.startsWith("#")) {
                        alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        return;
                    }
                    String[] mainrow={""};
                    try {
                        // Only the text up to the first "~" is used; any later rows are ignored.
                        // With no "~", iEnd is -1, substring throws, and the catch below shows a
                        // toast instead of the dialog.
                        int iEnd=ReturnValue.indexOf("~");
                        mainrow = ReturnValue.substring(0,iEnd).split(",");


                        // ll is the vertical container that receives every section row and becomes
                        // the dialog's content view.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        LinearLayout ll = new LinearLayout(getActivity());
                        LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        ll.setOrientation(LinearLayout.VERTICAL);
                        ll.setLayoutParams(ll_params);
                        ll.setGravity(Gravity.CLIP_VERTICAL);
                        ll.setPadding(2, 2, 2, 2);

                        int clms=mainrow.length;

                        // Same conversion as in addDetailRowToTable: a pixel dimension divided by
                        // density, passed to setTextSize.
                        int textsize=(int) (getActivity().getResources().getDimension(R.dimen.Text_NormalSize)/getActivity().getResources().getDisplayMetrics().density);
                        if(clms>0){
                            // par1 (weight 0.5) is used for labels and headings and par3 (weight
                            // 1.5) for values, inside rows whose weightSum is 2.0.
                            LinearLayout.LayoutParams par1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,0.5f);
                            LinearLayout.LayoutParams par3=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1.5f);

                            LinearLayout row1=new LinearLayout(getActivity());
                            LinearLayout.LayoutParams rowpar=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            row1.setOrientation(LinearLayout.HORIZONTAL);
                            row1.setLayoutParams(rowpar);
                            row1.setGravity(Gravity.CLIP_VERTICAL);
                            row1.setPadding(2,2,2,2);

                            TextView taddr=new TextView(getActivity());
                            // Shows field 0, then " # ", then the first ten characters of field 1.
                            // A field 1 shorter than ten characters makes substring throw, which
                            // the outer catch turns into a toast.
                            taddr.setText(mainrow[0].toString()+ " # "+ mainrow[1].toString().substring(0,10));
                            taddr.setPadding(10,10,10,10);
                            taddr.setGravity(Gravity.CENTER);
                            taddr.setLayoutParams(par1);
                            taddr.setBackgroundColor(Color.parseColor("#f0f4c3"));
                            taddr.setTextSize(textsize);
                            row1.addView(taddr);
                            ll.addView(row1,rowpar);

                            // Heading for the loading section, followed by rows for fields 2 and
                            // 3.
                            LinearLayout detailRow=new LinearLayout(getActivity());
                            LinearLayout.LayoutParams detrowpar=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            detailRow.setOrientation(LinearLayout.HORIZONTAL);
                            detailRow.setLayoutParams(detrowpar);
                            detailRow.setGravity(Gravity.CLIP_VERTICAL);
                            detailRow.setPadding(2,2,2,2);

                            TextView heading=new TextView(getActivity());
                            heading.setText("LOADING DETAILS . ");
                            heading.setPadding(10,10,10,10);
                            heading.setGravity(Gravity.CENTER);
                            heading.setLayoutParams(par1);
                            heading.setBackgroundColor(Color.parseColor("#363636"));
                            heading.setTextColor(Color.parseColor("#FFFFFF"));
                            heading.setTextSize(textsize);

                            detailRow.addView(heading);

                            ll.addView(detailRow,detrowpar);

                            LinearLayout detailRow1=new LinearLayout(getActivity());
                            LinearLayout.LayoutParams detrowpar1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            detailRow1.setOrientation(LinearLayout.HORIZONTAL);
                            detailRow1.setLayoutParams(detrowpar1);
                            // The weight sum 2.0 equals 0.5 plus 1.5, the combined weights of the
                            // label and value cells added to this row.
                            detailRow1.setWeightSum((float) 2.00);
                            detailRow1.setGravity(Gravity.CLIP_VERTICAL);
                            detailRow1.setPadding(2,2,2,2);

                            TextView heading1=new TextView(getActivity());
                            heading1.setText("NO OF VEHICLES . ");
                            heading1.setPadding(10,10,10,10);
                            heading1.setGravity(Gravity.LEFT);
                            heading1.setLayoutParams(par1);
                            heading1.setBackgroundColor(Color.parseColor("#f0f4c3"));
                            heading1.setTextSize(textsize);

                            TextView values1=new TextView(getActivity());
                            // Field 2 of the first row.
                            values1.setText(mainrow[2].toString());
                            values1.setPadding(10,10,10,10);
                            values1.setGravity(Gravity.CENTER);
                            values1.setLayoutParams(par3);
                            values1.setBackgroundColor(Color.parseColor("#f0f4c3"));
                            values1.setTextSize(textsize);

                            detailRow1.addView(heading1);
                            detailRow1.addView(values1);

                            ll.addView(detailRow1,detrowpar1);

                            LinearLayout detailRow2=new LinearLayout(getActivity());
                            LinearLayout.LayoutParams detrowpar2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            detailRow2.setOrientation(LinearLayout.HORIZONTAL);
                            detailRow2.setLayoutParams(detrowpar2);
                            detailRow2.setWeightSum((float) 2.00);
                            detailRow2.setGravity(Gravity.CLIP_VERTICAL);
                            detailRow2.setPadding(2,2,2,2);

                            TextView heading2=new TextView(getActivity());
                            heading2.setText("LOADING WEIGHT . ( TONS ) ");
                            heading2.setPadding(10,10,10,10);
                            heading2.setGravity(Gravity.LEFT);
                            heading2.setLayoutParams(par1);
                            heading2.setBackgroundColor(Color.parseColor("#f0f4c3"));
                            heading2.setTextSize(textsize);

                            TextView values2=new TextView(getActivity());
                            // Field 3 of the first row.
                            values2.setText(mainrow[3].toString());
                            values2.setPadding(10,10,10,10);
                            values2.setGravity(Gravity.CENTER);
                            values2.setLayoutParams(par3);
                            values2.setBackgroundColor(Color.parseColor("#f0f4c3"));
                            values2.setTextSize(textsize);

                            detailRow2.addView(heading2);
                            detailRow2.addView(values2);

                            ll.addView(detailRow2,detrowpar2);

                            // Heading for the unloading section, followed by rows for fields 6 and
                            // 7; fields 4, 5, 8 and 9 are not displayed.
                            LinearLayout detailRow3=new LinearLayout(getActivity());
                            LinearLayout.LayoutParams detrowpar3=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            detailRow3.setOrientation(LinearLayout.HORIZONTAL);
                            detailRow3.setLayoutParams(detrowpar3);
                            detailRow3.setGravity(Gravity.CLIP_VERTICAL);
                            detailRow3.setPadding(2,2,2,2);

                            TextView heading3=new TextView(getActivity());
                            heading3.setText("UNLOADING DETAILS .   ");
                            heading3.setPadding(10,10,10,10);
                            heading3.setGravity(Gravity.CENTER);
                            heading3.setLayoutParams(par1);
                            heading3.setBackgroundColor(Color.parseColor("#363636"));
                            heading3.setTextColor(Color.parseColor("#FFFFFF"));
                            heading3.setTextSize(textsize);

                            detailRow3.addView(heading3);

                            ll.addView(detailRow3,detrowpar3);

                            LinearLayout detailRow4=new LinearLayout(getActivity());
                            LinearLayout.LayoutParams detrowpar4=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            detailRow4.setOrientation(LinearLayout.HORIZONTAL);
                            detailRow4.setLayoutParams(detrowpar4);
                            detailRow4.setWeightSum((float) 2.00);
                            detailRow4.setGravity(Gravity.CLIP_VERTICAL);
                            detailRow4.setPadding(2,2,2,2);

                            TextView heading4=new TextView(getActivity());
                            heading4.setText("NO OF VEHICLES .   ");
                            heading4.setPadding(10,10,10,10);
                            heading4.setGravity(Gravity.LEFT);
                            heading4.setLayoutParams(par1);
                            heading4.setBackgroundColor(Color.parseColor("#f0f4c3"));
                            heading4.setTextSize(textsize);

                            TextView values4=new TextView(getActivity());
                            // Field 6 of the first row.
                            values4.setText(mainrow[6].toString());
                            values4.setPadding(10,10,10,10);
                            values4.setGravity(Gravity.CENTER);
                            values4.setLayoutParams(par3);
                            values4.setBackgroundColor(Color.parseColor("#f0f4c3"));
                            values4.setTextSize(textsize);

                            detailRow4.addView(heading4);
                            detailRow4.addView(values4);

                            ll.addView(detailRow4,detrowpar4);

                            LinearLayout detailRow5=new LinearLayout(getActivity());
                            LinearLayout.LayoutParams detrowpar5=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            detailRow5.setOrientation(LinearLayout.HORIZONTAL);
                            detailRow5.setLayoutParams(detrowpar5);
                            detailRow5.setWeightSum((float) 2.00);
                            detailRow5.setGravity(Gravity.CLIP_VERTICAL);
                            detailRow5.setPadding(2,2,2,2);

                            TextView heading5=new TextView(getActivity());
                            heading5.setText("UNLOADING WEIGHT . ( TONS ) ");
                            heading5.setPadding(10,10,10,10);
                            heading5.setGravity(Gravity.LEFT);
                            heading5.setLayoutParams(par1);
                            heading5.setBackgroundColor(Color.parseColor("#f0f4c3"));
                            heading5.setTextSize(textsize);

                            TextView values5=new TextView(getActivity());
                            // Field 7 of the first row.
                            values5.setText(mainrow[7].toString());
                            values5.setPadding(10,10,10,10);
                            values5.setGravity(Gravity.CENTER);
                            values5.setLayoutParams(par3);
                            values5.setBackgroundColor(Color.parseColor("#f0f4c3"));
                            values5.setTextSize(textsize);

                            detailRow5.addView(heading5);
                            detailRow5.addView(values5);

                            ll.addView(detailRow5,detrowpar5);

                            LinearLayout detailRow6=new LinearLayout(getActivity());
                            LinearLayout.LayoutParams detrowpar6=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            detailRow6.setOrientation(LinearLayout.HORIZONTAL);
                            detailRow6.setLayoutParams(detrowpar3);
                            detailRow6.setGravity(Gravity.CLIP_VERTICAL);
                            detailRow6.setPadding(2,2,2,2);

                            TextView heading6=new TextView(getActivity());
                            // Field 10 is appended to the heading text instead of being placed in
                            // its own value cell.
                            heading6.setText("TOTAL CHARGE WEIGHT . " + mainrow[10].toString());
                            heading6.setPadding(10,10,10,10);
                            heading6.setGravity(Gravity.CENTER);
                            heading6.setLayoutParams(par1);
                            heading6.setBackgroundColor(Color.parseColor("#363636"));
                            heading6.setTextColor(Color.parseColor("#FFFFFF"));
                            heading6.setTextSize(textsize);

                            detailRow6.addView(heading6);

                            ll.addView(detailRow6,detrowpar6);

                            LinearLayout detailRow7=new LinearLayout(getActivity());
                            LinearLayout.LayoutParams detrowpar7=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                            detailRow7.setOrientation(LinearLayout.HORIZONTAL);
                            detailRow7.setLayoutParams(detrowpar3);
                            detailRow7.setGravity(Gravity.CLIP_VERTICAL);
                            detailRow7.setPadding(2,2,2,2);

                            TextView heading7=new TextView(getActivity());
                            // Field 11 is the highest index read, so the first row needs at least
                            // 12 fields. With fewer, indexing throws, the catch shows a toast and
                            // no dialog appears.
                            heading7.setText("TOTAL ACTUAL WEIGHT . " + mainrow[11].toString());
                            heading7.setPadding(10,10,10,10);
                            heading7.setGravity(Gravity.CENTER);
                            heading7.setLayoutParams(par1);
                            heading7.setBackgroundColor(Color.parseColor("#363636"));
                            heading7.setTextColor(Color.parseColor("#FFFFFF"));
                            heading7.setTextSize(textsize);

                            detailRow7.addView(heading7);

                            ll.addView(detailRow7,detrowpar7);
                        }

                        // The builder is configured after all sections are added. If an index
                        // error occurs earlier, this point is never reached.
                        builder.setView(ll);
                        // The title repeats field 0, which is also the first part of the top text.
                        builder.setTitle("BRANCH " + mainrow[0].toString());
                        // Not cancelable, so back or an outside tap does not close it; only the OK
                        // button does.
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        // This local alert hides the AlertDialogManager of the same name for the
                        // rest of the block.
                        AlertDialog alert = builder.create();
                        // A failure to show the dialog is only printed and does not reach the
                        // toast in the outer catch.
                        try {
                            alert.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception ex) {
                        // Reports parsing and index errors from building the dialog as a toast
                        // with the exception message.
                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    // Placed outside the try, so the progress dialog closes both after a
                    // successful build and after a caught failure.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onExceptionOccured(Exception e) {
                }
            }).createRequet().sendRequestText();
        } catch (Exception ex) {
            // Errors while building or sending the request are printed only; no message reaches
            // the user.
            ex.printStackTrace();
        }
    }
}
