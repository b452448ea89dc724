/*
 * Shows a monthly per-branch vehicle schedule grid and a per-day detail popup, both filled from
 * plain-text server replies. The Show button posts the chosen month and year; the reply is split
 * on "~" into rows, and each row into comma fields: branch, day count, total, then one count per
 * day. The first row's day count sizes the header, and each row becomes a table row whose non-zero
 * day cells are clickable. A click opens a popup, posts the branch and date, and fills the popup
 * table with six-column rows. Both reply handlers share the fragment's parse fields (ReturnValue,
 * LRow, DDays, toval, i), and the popup handler also uses ProgressMessage and progressDialog.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.content.Context;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleVehicleDetails extends Fragment {

    /**
     * Month and year pickers; their selected text goes into both requests and into the date built
     * when a day cell is tapped.
     */
    Spinner spnrMonth, spnrYear;
    /**
     * Main summary grid; it is emptied before each new summary reply is drawn.
     */
    TableLayout TBLTPTLIST;
    Button btnShowDetails;
    GlobalFunctions GF;
    /**
     * Text sizes from dimension resources divided by screen density, and i, the row counter shared
     * by both reply parsers.
     */
    int dp,smalldp,smallestdp,i=0;
    /**
     * Parse state: ProgressMessage is read by each preSendndRequestText, LRow holds the current
     * row and ReturnValue the unparsed rest of a reply.
     */
    String ProgressMessage,LRow="",ReturnValue="";
    ProgressDialog progressDialog;
    /**
     * Index of the next "~" row terminator in the reply being parsed.
     */
    int toval=0;
    /**
     * Fields of the row being parsed; see addDetailRowToTable for their positions.
     */
    String[] DDays={""};
    /**
     * Table inside the popup; rebound each time a popup is opened.
     */
    TableLayout TBLDET; // Popup Window

    /**
     * Last popup opened; the close button listener dismisses this one.
     */
    private PopupWindow pw;
    /**
     * Inflates the layout only; views are looked up later in onActivityCreated.
     */
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rep_schedulevehicle_report,container,false);
    }

    /**
     * Binds views, fills the pickers, preselects the current month and year, and wires the Show
     * button.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        spnrMonth=(Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear=(Spinner) getActivity().findViewById(R.id.spnrYear);
        TBLTPTLIST=(TableLayout)getActivity().findViewById(R.id.TBLTPTLIST);
        btnShowDetails=(Button)getActivity().findViewById(R.id.btnShowDetails);
        // The application object is cast to GlobalFunctions, which supplies server address parts,
        // device and employee ids, and screen size.
        GF=(GlobalFunctions) getActivity().getApplicationContext();

       /*Fonts details */
        dp = (int)(getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
        // getDimension returns pixels, so dividing by density gives a dp value that setTextSize
        // reads as sp; for example 24 px at density 2.0 becomes 12.
        smalldp= (int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        smallestdp= (int)(getResources().getDimension(R.dimen.Text_SmallerFont)/getResources().getDisplayMetrics().density);
        // Lifts the thread policy checks so StrictMode does not report disk or network use on the
        // main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        List<String> Years = new ArrayList<String>();
        // Only the previous and the current year are offered.
        Years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        Years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));


        ArrayAdapter<String> YearAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Years);
        YearAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(YearAdapter);

        // Months are two-digit strings, so the value sent to the server always has a leading zero.
        List<String> Months = Arrays.asList("01", "02", "03","04", "05", "06","07", "08", "09", "10","11", "12");
        ArrayAdapter<String> MonthAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Months);
        MonthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(MonthAdapter);

        Calendar calendar = Calendar.getInstance();
        int Cyear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based: March gives 2.
        int Cmon=calendar.get(Calendar.MONTH);
        String Smon = "";
        spnrYear.setSelection(YearAdapter.getPosition(String.valueOf(Cyear)));

        // Values 0 to 8 need padding: March, 2, becomes "03", while October, 9, becomes "10"
        // without padding.
        if (Cmon < 9) {
            Smon = "0" + String.valueOf(Cmon+1);
        }
        else
        {
            Smon=String.valueOf(Cmon+1);
        }
        // The padded text matches a list entry exactly, so getPosition finds it.
        spnrMonth.setSelection(MonthAdapter.getPosition(String.valueOf(Smon)));

        btnShowDetails.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v)
            {
                // Both requests use this same endpoint; the CASE parameter picks the report.
                String url=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                ProgressMessage="pl wait..... Data Saving...";

                Map<String, String> param = new HashMap<>();
                param.put("App","JobShop");
                param.put("CASE", "SCHEDULE_VEH_SUMMARY");
                param.put("MONTH", spnrMonth.getSelectedItem().toString());
                param.put("YEAR", spnrYear.getSelectedItem().toString());
                param.put("IMEINO", GF.getIMEINo().toString());
                // A random number, so no two requests carry the same parameter set.
                param.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(param).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    // These two fields hide the fragment fields of the same names, so this
                    // handler's dialog and reply text stay separate from the popup handler's.
                    ProgressDialog progressDialog;
                    String ReturnValue;
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();

                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText resp) {

                        ReturnValue=resp.getResponseText();
                        // Cuts off any page markup that follows the data; a marker at index 0 is
                        // not trimmed, since the check needs vPos greater than 0.
                        int vPos=ReturnValue.indexOf("<!DOCTYPE");
                        if (vPos>0) {  ReturnValue=ReturnValue.substring(0,vPos);  }
                        // Resetting the counter makes the first row of this reply draw the header.
                        i=0;
                        ReturnValue=ReturnValue.replace("\r\n\r\n","");
                        // Removes every existing row so a second query replaces the grid instead
                        // of appending to it.
                        while (TBLTPTLIST.getChildCount() >= 1) {
                            TableRow row = (TableRow) TBLTPTLIST.getChildAt(0);
                            TBLTPTLIST.removeView(row);
                        }
                        // A reply starting with "#" is a server message and is shown as-is,
                        // leaving the grid empty.
                        if (ReturnValue.startsWith("#") == true)
                        {
                            Toast.makeText(getActivity(),ReturnValue,Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            try
                            {
                                // Each row must end with "~"; if a final piece has none, indexOf
                                // gives -1, substring throws, and the catch below shows the
                                // message.
                                while (ReturnValue.length() >0)
                                {
                                    toval=ReturnValue.indexOf("~");
                                    LRow=ReturnValue.substring(0,toval);
                                    // Turning "$" into "," lets either character separate fields.
                                    LRow=LRow.replace("$",",");
                                    DDays=LRow.split(",");
                                    if  (i==0)
                                    {
                                        // Column count comes from the first row's field 1 only;
                                        // later rows are assumed to have the same day count.
                                        addHeaderRowToTable(Integer.valueOf(DDays[1]));
                                    }
                                    addDetailRowToTable(Integer.valueOf(DDays[1]),DDays);
                                    // Drops the consumed row and its "~", so the loop ends once
                                    // the last terminator is consumed.
                                    ReturnValue=ReturnValue.substring(toval+1);
                                    i=i+1;

                                }
                            }
                            catch(Exception e)
                            {
                                // Also catches NumberFormatException from a non-numeric day count
                                // and index errors from short rows.
                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }


                        }
                        // Dismissed after parsing, whether rows were drawn or a message was shown.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }}).createRequet().sendRequestText();




            }
        });
    }


    /**
     * Builds the grey header row: BRANCH, TOTAL, then one numbered column per day.
     */
    public void  addHeaderRowToTable(int TDays)
    {
        // The loop runs from 0 to TDays+1, giving TDays+2 cells; for TDays 30 that is BRANCH,
        // TOTAL and " 1 " through " 30 ".
        int iTotPt = TDays+1;

        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout1 = inflater1.inflate(R.layout.rowview, null);
        TableRow tr=layout1.findViewById(R.id.rowdefault);

        tr.setBackgroundColor(Color.parseColor("#7d817c"));

        for(int i=0;i<=iTotPt;i++)
        {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.txtview, null);
            TextView t1=layout.findViewById(R.id.txtdefault);
            t1.setTextColor(Color.parseColor("#FFFFFF"));
            t1.setPadding(10,10,20,10);
            t1.setTextSize(smalldp);
            if (i==0)
            {
                t1.setText("BRANCH");
            }
            else if (i==1)
            {
                t1.setText("TOTAL");
            }
            else
            {
                // Cell i is labelled day i-1, since the first two cells are taken.
                t1.setText(" " + (i-1)+ " ");
            }

            tr.addView(layout);

        }
        TBLTPTLIST.addView(tr);
    }
    /**
     * Builds one branch row with the same tDays+2 cells as the header, reading DRow as 0 branch, 1
     * day count, 2 total, 3 onward the per-day counts.
     */
    public void  addDetailRowToTable(int tDays,String[] DRow)
    {
        // Kept final so each day cell's click listener can capture this row's branch.
        final String Branch = DRow[0].toString();

        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout1 = inflater1.inflate(R.layout.rowview, null);
        TableRow tr=layout1.findViewById(R.id.rowdefault);

        // Day cells start at i=2 and read DRow[i+1], so day d comes from DRow[d+2]; with tDays 30
        // the last read is DRow[32], so the row needs 33 fields.
        for(int i=0;i<=tDays+1;i++)
        {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.txtview, null);
            TextView t1=layout.findViewById(R.id.txtdefault);
            t1.setTextColor(Color.parseColor("#000000"));
            t1.setPadding(10,10,20,10);
            t1.setTextSize(smalldp);
            t1.setGravity(Gravity.LEFT);

            if (i==0)
            {
                t1.setText(DRow[0].toString());
            }
            else if (i==1)
            {

                // The total is drawn in red on the highlight colour to set it apart from the day
                // cells.
                t1.setText(DRow[2].toString());
                t1.setTextColor(Color.parseColor("#FF0000"));
                t1.setBackgroundColor(Color.parseColor("#d7f1d0"));
            }
            else
            {
                // A zero count leaves the cell blank and not clickable.
                if (DRow[i+1].toString().equals("0"))
                {
                    t1.setText("");
                }
                else
                {
                    t1.setBackgroundColor(Color.parseColor("#d7f1d0"));
                    // The cell shows its day number, not the count; the click handler reads this
                    // text back.
                    t1.setText("" + (i-1));

                    t1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TextView tv = (TextView) view;
                            // Parses the day from the cell text, so the date is "year-month-day"
                            // with an unpadded day, for example "2024-03-5".
                            int iDate= Integer.valueOf(tv.getText().toString());
                            String ddate=spnrYear.getSelectedItem().toString()+"-"+spnrMonth.getSelectedItem().toString()+"-"+ String.valueOf(iDate);
                            initiatePopupWindow(Branch,ddate);
                        }
                    });

                }
            }

            tr.addView(layout);

        }
        TBLTPTLIST.addView(tr);
    }

    public void onResume() {
        super.onResume();
        // Portrait is requested while the fragment is visible, and full-sensor rotation is restored
        // when it pauses.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /**
     * Full-sensor rotation is set back as the fragment leaves the foreground.
     */
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }


    //Veh Report ---START
    private void initiatePopupWindow(String Branch,String dDate)
    {
        // Any failure while building the popup or its request is only printed, and no popup
        // content is added after the point of failure.
        try {
            //We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // Focusable popup sized to the screen less 50 px in width and 200 px in height, as
            // reported by GF.
            pw = new PopupWindow(layout,GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage=layout.findViewById(R.id.txtMessage);
            TBLDET=(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
            // The message line is hidden; this popup shows only the table.
            txtMessage.setVisibility(View.GONE);

            Button end_data_send_button = (Button) layout.findViewById(R.id.end_data_send_button);

            // Same px-to-dp conversion as the fragment's font fields, done locally for the two
            // title rows.
            int dp1 = (int)(getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
            int dp2 = (int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
            //CREATE Top HEADER
            TableRow row= new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            row.setLayoutParams(lp);
            row.setPadding(10,0,10,0);
            row.setGravity(Gravity.CENTER_VERTICAL);

            TextView t=new TextView(getActivity().getBaseContext());
            t.setPadding(10,20,20,20);
            t.setTextColor(Color.parseColor("#0000FF"));
            t.setGravity(Gravity.LEFT);
            t.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
            t.setTextSize(dp2);
            t.setText("* SCHEDULE VEHICLE DETAILS ");
            //Merge row to View details
            TableRow.LayoutParams params = (TableRow.LayoutParams) t.getLayoutParams();
            // Spanning 10 columns lets the title stretch across the data columns below it.
            params.span = 10;
            t.setLayoutParams(params);
            row.addView(t);
            // After this and the branch row, TBLDET has exactly two children, which
            // addpopupDetailRowToTable uses to spot the first data row.
            TBLDET.addView(row);
            //CREATE branch HEADER
            TableRow rowa= new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams lp1 = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            rowa.setLayoutParams(lp1);
            rowa.setPadding(10,0,10,0);
            rowa.setGravity(Gravity.CENTER_VERTICAL);

            TextView ta=new TextView(getActivity().getBaseContext());
            ta.setPadding(10,5,20,5);
            ta.setTextColor(Color.parseColor("#000000"));
            ta.setGravity(Gravity.LEFT);
            ta.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
            ta.setTextSize(dp1);
            ta.setText("BRANCH : " +Branch);
            //Merge row to View details
            TableRow.LayoutParams paramsa = (TableRow.LayoutParams) ta.getLayoutParams();
            paramsa.span = 10;
            ta.setLayoutParams(paramsa);
            rowa.addView(ta);
            TBLDET.addView(rowa);

            // Set before the request so preSendndRequestText shows the branch name in the dialog.
            ProgressMessage="Loading " + Branch +" Details...";
            String url=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";


            Map<String, String> param = new HashMap<>();
            param.put("App","JobShop");
            param.put("CASE", "SCHEDULE_VEH_BRANCHWISE");
            param.put("BRANCH", Branch );
            // Date as built by the day cell click, in year-month-day form.
            param.put("DDATE", dDate);
            param.put("EMPID", GF.getEmpId().toString());
            param.put("IMEINO", GF.getIMEINo().toString());
            param.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(param).setCallBackText(new WatchVolleyResponse.ResponseText() {

                @Override
                public void preSendndRequestText() {
                    // Unlike the summary handler, this one assigns the fragment's progressDialog
                    // field.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(ProgressMessage);
                    progressDialog.show();

                }

                @Override
                public void onServerRespondsWithSuccess(MResultText resp) {
                    ReturnValue=resp.getResponseText();
                    // The dialog is dismissed before parsing, so it closes even if parsing fails.
                    progressDialog.dismiss();
                    int vPos=ReturnValue.indexOf("<!DOCTYPE");
                    if (vPos>0) {  ReturnValue=ReturnValue.substring(0,vPos);  }

                    ReturnValue=ReturnValue.replace("\r\n\r\n","");
                    // Rows are parsed only when the reply is not a "#" message; otherwise the
                    // message goes to an alert.
                    if (ReturnValue.startsWith("#") == false)
                    {

                        try
                        {
                            while (ReturnValue.length() >0)
                            {
                                toval=ReturnValue.indexOf("~");
                                LRow=ReturnValue.substring(0,toval);
                                // Unlike the summary parse, "$" is not treated as a separator
                                // here.
                                DDays=LRow.split(",");
                                // Every popup row is drawn with six columns; a row with fewer
                                // fields throws and the catch below shows the message.
                                addpopupDetailRowToTable(DDays,6,i);
                                ReturnValue=ReturnValue.substring(toval+1);
                                i=i+1;
                            }
                        }catch(Exception e){Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();}
                    }
                    else
                    {
                        AlertDialogManager alert1 =new AlertDialogManager();
                        alert1.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    }
                }

                @Override
                public void onExceptionOccured(Exception e) {

                }
            }).createRequet().sendRequestText();


            // The close button dismisses the popup through the shared pw field.
            end_data_send_button.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one row of tDays cells to the popup table; the first data row is styled dark as column
     * titles.
     */
    public void  addpopupDetailRowToTable(String[] drow,int tDays,int ti)
    {
        int smallSp = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout1 = inflater1.inflate(R.layout.rowview, null);
        TableRow tr=layout1.findViewById(R.id.rowdefault);

        for(int i=0;i<tDays;i++)
        {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.txtview, null);
            TextView t1=layout.findViewById(R.id.txtdefault);
            t1.setPadding(10,10,20,10);

            // Two children means only the two title rows exist, so this row is the first one from
            // the reply.
            if (TBLDET.getChildCount()==2)
            {
                t1.setBackgroundColor(Color.parseColor("#363636"));
                t1.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else
            {
                // The first two columns are red and left-aligned; the rest are right-aligned in
                // dark grey.
                if ((i==1) || (i==0))
                {
                    if (TBLDET.getChildCount()==2)
                    {
                        t1.setBackgroundColor(Color.parseColor("#363636"));
                        t1.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else
                    {
                        t1.setTextColor(Color.parseColor("#FF0000"));
                        t1.setGravity(Gravity.LEFT);
                    }
                }
                else
                {
                    t1.setTextColor(Color.parseColor("#363636"));
                    t1.setGravity(Gravity.RIGHT);
                    // Column 4 gets a light green background to set it apart from its neighbours.
                    if ((i==4) || (i==6))  {  t1.setBackgroundColor(Color.parseColor("#e9faea"));  }
                }
            }
            t1.setTextSize(smallSp);
            // Cell text is taken in order from drow[0] to drow[tDays-1].
            t1.setText(drow[i].toString());


            tr.addView(layout);

        }
        TBLDET.addView(tr);
    }

    /**
     * Shared by every popup; it dismisses whichever popup pw currently holds.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    //Veh Report ---END
}
