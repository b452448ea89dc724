/*
 * Shows a forklift report screen where the user picks a year, a month and KM RUN or HOURS RUN,
 * then a button fetches a list of rows from the server into TBLFORKLIFT. Tapping a row opens a
 * popup that fetches that row's usage figures for the chosen month and year into a second table.
 * For KM RUN it also plots each data row as a line series on a LineChart. Both requests parse the
 * same format, records ended by '~' and fields split by ','. They share the response text,
 * progress dialog and progress message fields. addDetailRowToTable builds every table row for both
 * tables, and renderData with setDataForWeeksWise builds the chart series, which collect in
 * dataSets and reach the chart only after the last record is parsed.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.obrera.digitalvrl.AlertDialogManager;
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
import java.util.Random;
import java.util.stream.Collectors;
import java.util.stream.DoubleStream;

public class Forklift_Vehicles extends Fragment {

    /**
     * TBLFORKLIFT holds the main list; TBLDET is the table inside the current popup and is
     * reassigned each time a popup opens.
     */
    TableLayout  TBLFORKLIFT,TBLDET;
    Spinner spnrMonth,spnrYear,spnrRepOn;
    Button btnshodetails;
    GlobalFunctions GF;
    /**
     * ReturnValue holds the latest response text and is consumed as it is parsed, with records cut
     * off its front until it is empty. progressMessage is set just before each request so the
     * pre-send callback shows the matching text.
     */
    String ReturnValue,progressMessage;
    /**
     * Replaced in each request's pre-send callback; the success handlers dismiss whichever dialog
     * is current at that moment.
     */
    ProgressDialog progressDialog;
    /**
     * The popup from the latest row tap; cancel_button_click_listener dismisses this one.
     */
    PopupWindow pw;

    /**
     * Created per popup only when reporting on KM RUN; renderData and setDataForWeeksWise both
     * write to whichever chart this points at.
     */
    LineChart lnChart;
    /**
     * Series for the current popup; each row tap replaces it with a new list before the popup is
     * built, and it is wrapped in LineData once all records are read.
     */
    ArrayList<ILineDataSet> dataSets = null;
    /**
     * Ten colors from which each usage row's series color is drawn at random, so two series can
     * end up with the same color.
     */
    public String[] mColors = new String[]{"#39add1","#3079ab","#c25975","#e15258","#f9845b",
            "#7d669e","#53bbb4","#51b46d","#637a91","#f092b0"};

    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rep_forkliftusage, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lookups go through the activity, so these ids must be reachable in the activity's view
        // tree, which includes this fragment's inflated layout.
        TBLFORKLIFT = (TableLayout)  getActivity().findViewById(R.id.TBLFORKLIFT);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        spnrRepOn = (Spinner) getActivity().findViewById(R.id.spnrRepOn);
        btnshodetails = (Button) getActivity().findViewById(R.id.btnshowdetails);
        // GF is the application object cast to GlobalFunctions; it supplies the server address
        // parts, employee id and device number sent with each request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        List<String> list_year = new ArrayList<String>();
        // Year choices are the previous and the current calendar year, in that order; if the year
        // is Y the list is Y-1, Y.
        list_year.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        list_year.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> dataAdapter_year = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list_year);
        dataAdapter_year.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter_year);

        //MONTH
        List<String> list_month =Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        // Month entries are two-digit strings so that the padded value built below can be found
        // with getPosition.
        ArrayAdapter<String> dataAdapter_month = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list_month);
        dataAdapter_month.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdapter_month);

        //REPORT ON ARRAY
        List<String> list_rep_on = new ArrayList<String>();
        // These exact strings are compared against in initiatePopupWindow; only KM RUN creates and
        // fills the chart, and the chosen text is also sent as REPORTON.
        list_rep_on.add("KM RUN");
        list_rep_on.add("HOURS RUN");

        ArrayAdapter<String> dataAdapter_repon = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list_rep_on);
        dataAdapter_repon.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        spnrRepOn.setAdapter(dataAdapter_repon);

        //SELECT MONTH AND YEAR AS CURRENT
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month= calendar.get(Calendar.MONTH) ;
        spnrYear.setSelection(dataAdapter_year.getPosition(String.valueOf(year)));
        // Calendar.MONTH is zero-based, so one is added and values under 9 get a leading zero:
        // March gives 2, which becomes "03"; October gives 9, which becomes "10".
        String selMonth= (month<9?"0"+ String.valueOf(month + 1):  String.valueOf(month + 1));

        spnrMonth.setSelection(dataAdapter_month.getPosition(String.valueOf(selMonth)));

        //START BUTTON ON CLICing
        btnshodetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the request because preSendndRequestText reads this field to label
                // the dialog.
                progressMessage="Loading Forklift Vehicles...";
                // Both requests in this class use this same page, built from the protocol, address
                // and prefix held in GF, and differ only in CASE and the extra parameters.
                String ServerURL= GF.Serverhttp +  GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                Map<String,String> mParam = new HashMap<String, String>();
                mParam.put("App", "JobShop");
                mParam.put("CASE", "FROKLIFT_VEHICLES");
                mParam.put("EMPID", GF.getEmpId().toString());
                mParam.put("IMEINO", GF.getIMEINo().toString());
                // ABC carries a fresh random number on every request.
                mParam.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(ServerURL).withParams(mParam).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // A new non-cancelable dialog is created for each request and stays up
                        // until the success handler dismisses it.
                        progressDialog= new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();

                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        ReturnValue= mResultText.getResponseText();
                        // Text from an HTML page marker onward is dropped, but a marker at
                        // position 0 leaves the text unchanged because the check needs location
                        // above 0. Blank-line pairs are then removed so they don't end up inside
                        // fields.
                        int location=ReturnValue.indexOf("<!DOCTYPE");
                        if (location>0) ReturnValue=ReturnValue.substring(0,location);
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                        //CLEARING TABLELAYOUT
                        while(TBLFORKLIFT.getChildCount() > 0)
                        {
                            // Always removes the first child until none remain; each child is cast
                            // to TableRow, so the table must hold only rows.
                            TableRow row = (TableRow) TBLFORKLIFT.getChildAt(0);
                            TBLFORKLIFT.removeView(row);
                        }
                        // A response starting with '#' is shown as an Info dialog instead of being
                        // parsed as data.
                        if (ReturnValue.startsWith("#")==false)
                        {
                            if (ReturnValue.startsWith("#"))
                            {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            }
                            else
                            {
                                try {
                                    // Numbering starts at 1, so no list row gets the dark header
                                    // style that addDetailRowToTable gives row 0.
                                    int rowno = 1;
                                    while (ReturnValue.length() > 0) {
                                        // Each record must end with '~'. If text remains with no
                                        // '~', indexOf returns -1, substring throws, and the catch
                                        // shows the message as a toast while rows already added
                                        // stay. For example, "A,1,2~B,3,4~" adds the rows A,1,2
                                        // and B,3,4.
                                        location = ReturnValue.indexOf("~");
                                        String[] job_split = ReturnValue.substring(0, location).split(",");

                                        // Every field of the record becomes a column; field 0 is
                                        // what a tap on this row passes to the popup as the
                                        // branch.
                                        TBLFORKLIFT.addView(addDetailRowToTable(job_split, job_split.length, rowno, getActivity(),"FORKLIFTVEHICLES","#F7F2E0"));
                                        ReturnValue = ReturnValue.substring(location + 1);
                                        rowno = rowno + 1;
                                    }
                                }catch (Exception ex){
                                    Toast.makeText(getActivity(),""+ex.getMessage(),Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        else
                        {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        }
                        // Dismissed after either outcome, parsed rows or message.
                        if(progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception ex) {

                    }
                }).createRequet().sendRequestText();


            }
        });
        //END BUTTON ON CLICk

    }

    //START addDetailRowToTable
    public TableRow addDetailRowToTable(String[] Job, int mcnt, int rowno ,Context mContext,String bcase,String rowcolor )
    {
        // Builds one TableRow with one cell per field. getDimension returns pixels, and dividing
        // by density gives a dp figure that setTextSize treats as sp; for example, 36 px at
        // density 2 gives 18.
        int txtsize = (int)(mContext.getResources().getDimension(R.dimen.Text_HeaderFont) / mContext.getResources().getDisplayMetrics().density);
        int txtsizeSmall = (int)(mContext.getResources().getDimension(R.dimen.Text_SmallFont) / mContext.getResources().getDisplayMetrics().density);
        final float scale = mContext.getResources().getDisplayMetrics().density;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The rowview layout is inflated without a parent, and its rowdefault TableRow is styled,
        // returned and added to the caller's table.
        View vi = inflater.inflate(R.layout.rowview, null);
        TableRow tr = (TableRow) vi.findViewById(R.id.rowdefault);
        // Reassigns the shared GF field from the GlobalFunctions singleton; initiatePopupWindow
        // later reads server details and screen size from GF.
        GF = GlobalFunctions.getInstance();

        // mcnt must not exceed Job.length; both callers pass Job.length, so each field becomes
        // exactly one cell.
        for (int j = 0; j < mcnt; j++)
        {
            LayoutInflater inflater1 = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vj = inflater1.inflate(R.layout.txtview, null);

            TextView tv1 = (TextView) vj.findViewById(R.id.txtdefault);
            tv1.setPadding(10, 10, 20, 10);
            tv1.setTextColor(Color.parseColor("#363636"));
            tv1.setGravity(Gravity.LEFT);
            // Even-indexed cells of body rows get rowcolor, giving alternating column shading; row
            // 0 is treated as a header with a dark row background and white text instead.
            if(j%2==0 && rowno !=0 ) {
                tv1.setBackgroundColor(Color.parseColor(rowcolor));
            }
            if (rowno ==0 )
            {
                tr.setBackgroundColor(Color.parseColor("#363636"));
                tv1.setTextColor(Color.parseColor("#FFFFFF"));
                tv1.setTextSize(txtsize);
            }
            else
            {
                tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv1.setTextSize(txtsize);
            }
            // Only the first cell stays left-aligned; all later cells are centred.
            if ( j!=0 ) tv1.setGravity(Gravity.CENTER);

            // Only the exact text "0.00" is shown as a dot; values such as "0" or "0.0" print
            // unchanged.
            if(Job[j].equals("0.00"))
                tv1.setText(".");
            else
                tv1.setText(Job[j].toString());

            // Set once per cell on the same row with identical behaviour, so the last one stays.
            // It reads the spinners at tap time, not when the row was built, and starts a new
            // dataSets list so series from an earlier popup are not carried over.
            tr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Open pop up window with the details of the row's branch
                    String sbranch = Job[0].toString();
                    String smonth = spnrMonth.getSelectedItem().toString();
                    String syear = spnrYear.getSelectedItem().toString();
                    dataSets = new ArrayList<ILineDataSet>();

                    initiatePopupWindow(sbranch,smonth,syear);
                }
            });
            // Each cell widens the row by one column in field order.
            tr.addView(vj);
        }

        return tr;

    }

    /**
     * Opens a popup for one branch with a title row and, for KM RUN, a chart row. It then requests
     * that branch's usage rows for the given month and year and adds them under the title. Any
     * exception while building is shown as a toast.
     */
    private void initiatePopupWindow(final String branch,final String month, final  String year) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // Sized 50 px narrower and 200 px shorter than the screen size kept in GF, and
            // focusable so it takes input until dismissed.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMSG = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            // The message text is hidden, so the popup shows only the TBLDET rows.
            txtMSG.setVisibility(View.GONE);

            Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);


            int txtsize = (int)(getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int txtsizeSmall = (int)(getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
            final float scale = getResources().getDisplayMetrics().density;

            TableRow  tr = new TableRow(getActivity().getBaseContext());
            tr.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT));
            tr.setPadding(10, 0, 10, 0);
            tr.setGravity(Gravity.CENTER_VERTICAL);

            //ADDING VHLE TEXT IN TABLE ROW
            TextView tv1 = new TextView(getActivity().getBaseContext());
            tv1.setPadding(10, 20, 20, 20);
            tv1.setTextColor(Color.parseColor("#0000FF"));
            tv1.setGravity(Gravity.LEFT);
            tv1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            tv1.setTextSize(txtsize);
            tv1.setText(branch + " FORKLIFT VEHICLES");

            TableRow.LayoutParams param = (TableRow.LayoutParams) tv1.getLayoutParams();
            // A span of 10 lets the title cell stretch across up to ten data columns instead of
            // widening the first column.
            param.span = 10;
            tv1.setLayoutParams(param);
            tr.addView(tv1);
            TBLDET.addView(tr);
            //ADDING VHLE TEXT IN TABLE ROW

            //CHART INTIALIZING IF REPORT ON KM RUN START
            if(spnrRepOn.getSelectedItem().toString().equals("KM RUN"))
            {
                //CHART  START
                tr = new TableRow(getActivity().getBaseContext());
                // The chart row is built only for KM RUN, and renderData is called only under the
                // same check, so the HOURS RUN popup never touches lnChart.
                tr.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.MATCH_PARENT));
                tr.setPadding(10, 0, 10, 0);
                tr.setGravity(Gravity.CENTER_VERTICAL);

                //Setting Chart
                lnChart = new LineChart(getActivity());
                lnChart.setTouchEnabled(true);
                lnChart.setPinchZoom(true);
                // Fixed height of 1000 px, with span 10 like the title so the chart covers the
                // data columns.
                lnChart.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 1000));
                param = (TableRow.LayoutParams) lnChart.getLayoutParams();
                param.span = 10;
                lnChart.setLayoutParams(param);
                tr.addView(lnChart);
                TBLDET.addView(tr);
            }
            //CHART INTIALIZING IF REPORT ON KM RUN END


            progressMessage="Loading " + branch +  " FORKLIFT VEHICLES...";
            // Same page as the list request, with CASE FORKLIFT_USAGE plus the branch from the
            // tapped row and the month and year read at tap time.
            String ServerURL= GF.Serverhttp +  GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
            Map<String,String> mParam = new HashMap<String, String>();
            mParam.put("App", "JobShop");
            mParam.put("CASE", "FORKLIFT_USAGE");
            mParam.put("BRANCH", branch);
            mParam.put("MONTH", month);
            mParam.put("YEAR", year);
            mParam.put("EMPID", GF.getEmpId().toString());
            // REPORTON carries the spinner text as shown, KM RUN or HOURS RUN.
            mParam.put("REPORTON", spnrRepOn.getSelectedItem().toString());
            mParam.put("IMEINO", GF.getIMEINo().toString());
            mParam.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity()).toUrl(ServerURL).withParams(mParam).setCallBackText(new WatchVolleyResponse.ResponseText() {
                @Override
                public void preSendndRequestText() {
                    progressDialog= new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(progressMessage);
                    progressDialog.show();
                }

                @Override
                public void onServerRespondsWithSuccess(MResultText mResultText) {

                    ReturnValue= mResultText.getResponseText();
                    int location=ReturnValue.indexOf("<!DOCTYPE");
                    if (location>0) ReturnValue=ReturnValue.substring(0,location);
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                    // The same '#' message rule as the list request applies; otherwise records are
                    // parsed in order.
                    if (ReturnValue.startsWith("#")==false)
                    {
                        if (ReturnValue.startsWith("#"))
                        {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        }
                        else
                        {
                            try {
                                // first row holds the column labels
                                int rowno = 0;
                                // Labels come from the first record and must be set before any
                                // data row is charted, since renderData takes lbl.size() as the
                                // x-axis length.
                                List<String> lbl = null;

                                Random r = new Random();
                                // One color index is drawn up front and a new one after each use,
                                // so each record takes a random entry from mColors.
                                int i = r.nextInt(mColors.length);

                                while (ReturnValue.length() > 0) {
                                    location = ReturnValue.indexOf("~");
                                    String[] job_split = ReturnValue.substring(0, location).split(",");
                                    int colr = Color.parseColor(mColors[i]);
                                    i = r.nextInt(mColors.length);
                                    if(rowno==0) {

                                        // For the header record, field 0 is the name column and
                                        // the rest are x-axis labels; for example, "NAME,1,2,3~"
                                        // gives the labels 1, 2 and 3.
                                        lbl = Arrays.asList(Arrays.copyOfRange(job_split, 1, job_split.length));

                                    }
                                    else {

                                        // For data records, the fields after the first are parsed
                                        // as doubles; "X,5,0.00,12~" gives [5.0, 0.0, 12.0]. A
                                        // non-numeric field throws, the catch shows a toast, and
                                        // the remaining records and the chart are skipped.
                                        List<Double> list = DoubleStream.of(Arrays.stream(Arrays.copyOfRange(job_split,1,job_split.length)).mapToDouble(Double::parseDouble).toArray()).boxed().collect(Collectors.toList());
                                        //LINE RENDER OF DATA START
                                        if(spnrRepOn.getSelectedItem().toString().equals("KM RUN")) {

                                            // Field 0 names the series, so each data row draws its
                                            // own line.
                                            renderData(lbl, list, lbl.size(), job_split[0].toString(), colr);
                                        }
                                    }

                                    // Header and data rows both go into the popup table; rowno 0
                                    // gives the header its dark style.
                                    TBLDET.addView(addDetailRowToTable(job_split, job_split.length, rowno, getActivity(),"FORKLIFTUSAGE","#F5DA81"));
                                    ReturnValue = ReturnValue.substring(location + 1);

                                    // Chart data is set only once, after the last record has been
                                    // consumed. Until then lnChart has no data, so
                                    // setDataForWeeksWise appends a new set for each row.
                                    if(ReturnValue.length()==0 && spnrRepOn.getSelectedItem().toString().equals("KM RUN") )
                                    {
                                        LineData data = new LineData(dataSets);

                                        try {
                                            lnChart.setData(data);
                                            lnChart.invalidate();
                                        } catch (Exception ex) {
                                            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();

                                        }

                                    }
                                    rowno = rowno + 1;
                                }

                            }catch (Exception ex){
                                Toast.makeText(getActivity(),""+ex.getMessage(),Toast.LENGTH_LONG).show();

                            }
                        }
                    }
                    else
                    {
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    }
                    // Dismissed after either outcome, parsed rows or message.
                    if(progressDialog.isShowing())
                    {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onExceptionOccured(Exception ex) {

                }
            }).createRequet().sendRequestText();

            // The cancel button dismisses pw, which is the popup opened by this call.
            cancel_button.setOnClickListener(cancel_button_click_listener);

        }
        catch (Exception ex) {
            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Configures the chart axes for one series, then builds that series through
     * setDataForWeeksWise. It is called once per data row, so the axis settings are reapplied with
     * the same labelCount each time.
     */
    public void renderData(List<String> lbl, List<Double> amnt, int labelCount, String seriesName, int slctcolor) {

        ArrayList<String> xvalues = new ArrayList<String>();
        for (int i = 0; i < labelCount; i++) { xvalues.add(String.valueOf(i+1));}

        XAxis xAxis = lnChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(2f, 2f, 0f);
        // The x axis runs from 1 to labelCount to match entry x values starting at 1; 31 labels
        // give an axis from 1 to 31.
        xAxis.setAxisMaximum(labelCount);
        xAxis.setAxisMinimum(1f);
        // Forcing exactly labelCount labels overrides the granularity of 7 set below.
        xAxis.setLabelCount(labelCount, true);
        xAxis.setGranularityEnabled(true) ;
        xAxis.setGranularity(7f);
        // 325 degrees tilts the labels 35 degrees from horizontal.
        xAxis.setLabelRotationAngle(325);
        //LEGENDS START
        LimitLine ll1 = new LimitLine(30f, "");
        ll1.setLineColor(slctcolor);
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll1.setTextSize(10f);

        //LEGEND APPLY IN CHART START
        xAxis.setDrawLimitLinesBehindData(true);

        // Second vertical line at x 35, white and labelled with the series name. Both lines are
        // added on every call, so each series stacks another pair at the same positions.
        LimitLine ll2 = new LimitLine(35f, seriesName);
        ll2.setLineWidth(4f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll2.setTextSize(10f);
        ll2.setLineColor(Color.parseColor("#FFFFFF"));

        xAxis.addLimitLine(ll1);
        xAxis.addLimitLine(ll2);

        YAxis yaxis = lnChart.getAxisLeft();
        // The y axis is fixed at 0 to 100 whatever the data, so values above 100 fall outside the
        // drawn range.
        yaxis.setAxisMaximum(100);
        yaxis.setAxisMinimum(0);
        yaxis.enableGridDashedLine(10f, 10f, 0f);
        yaxis.setDrawZeroLine(false);
        yaxis.setDrawLimitLinesBehindData(false);
        // Only the left axis shows these labels, since the right axis is disabled below.
        yaxis.setValueFormatter(new ClaimsYAxisValueFormatter());
        lnChart.getDescription().setEnabled(true);
        // An empty description replaces the chart's default description text.
        Description description = new Description();
        description.setText("");
        description.setTextSize(15f);
        lnChart.getDescription().setPosition(0f,0f);
        lnChart.setDescription(description);
        lnChart.getAxisRight().setEnabled(false);

        setDataForWeeksWise(amnt,seriesName,slctcolor);
    }

    /**
     * Turns a value list into entries with x = index + 1, so [12.5, 0, 40] becomes (1,12.5),
     * (2,0), (3,40). If the chart already holds data, the values of set 0 are replaced; otherwise
     * a new styled set is appended to dataSets.
     */
    private void setDataForWeeksWise(List<Double> amnt, String seriesName,int slctcolor) {

        ArrayList<Entry> vals = new ArrayList<Entry>();
        for (int i = 0; i < amnt.size(); i++) vals.add(new Entry(i+1,Float.valueOf(amnt.get(i).floatValue())));

        // While the popup is parsing, the chart has no data yet, so this branch runs only after
        // setData and then overwrites set 0 instead of adding a series.
        if (lnChart.getData() != null &&
                lnChart.getData().getDataSetCount() > 0) {
            LineDataSet  set1 = (LineDataSet)  (lnChart.getData()).getDataSetByIndex(0);
            set1.setValues(vals);
            (lnChart.getData()).notifyDataChanged();
            lnChart.notifyDataSetChanged();
        }
        else {

            LineDataSet set1;
            set1 = new LineDataSet(vals, seriesName);
            set1.setDrawCircles(true);
            set1.enableDashedLine(10f, 0f, 0f);
            set1.enableDashedHighlightLine(10f, 0f, 0f);
            set1.setColor(slctcolor);
            set1.setCircleColor(getResources().getColor(R.color.bg_screen2));
            set1.setLineWidth(2f);
            set1.setCircleRadius(5f);
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(10f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(5f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(5.f);

            if (Utils.getSDKInt() >= 18) {
                set1.setFillColor(Color.WHITE);
            } else {
                set1.setFillColor(Color.WHITE);
            }
            set1.setDrawValues(true);
            // The set goes into dataSets, not the chart; it is drawn only once the success handler
            // wraps dataSets in LineData.
            dataSets.add(set1);
        }
    }

}
