/*
 * Shows one month's workshop visits as a grid with one row per vehicle and one column per day, and
 * opens a popup with job details when a day cell is tapped. The year and month spinners start on
 * the current date. The make button posts a request and fills the make spinner from the reply.
 * Show Details posts the chosen make, month and year, then rebuilds TBLVEHTRIPS from a reply made
 * of records separated by "~". Tapping a non-zero day cell calls initiatePopupWindow, which builds
 * a popup table and fills it from a third request. All three requests share the progressDialog and
 * ProgressMessage fields, and each reply is cut before any "<!DOCTYPE" found after its first
 * character.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

/**
 * Looks up its views through the activity in onActivityCreated rather than through the fragment's
 * own root view, so it depends on the inflated layout already being attached to the activity by
 * then.
 */
public class Job_Workshop_Visits extends Fragment {
    Spinner spnrMake,spnrYear,spnrMonth;
    GlobalFunctions GF;
    /**
     * Holds the popup reply while its records are read off the front one at a time, so it shrinks
     * as parsing advances.
     */
    String ReturnValue;
    /**
     * One dialog field is shared by all three requests, and each preSendndRequestText replaces it.
     * If requests overlap, only the newest dialog can still be dismissed through this field.
     */
    ProgressDialog progressDialog;
    /**
     * Must be set before each request is sent, because preSendndRequestText reads it when it
     * builds the dialog.
     */
    String ProgressMessage;


    /**
     * TBLVEHTRIPS is the monthly grid. TBLDET is reassigned to the table of each newly opened
     * popup.
     */
    TableLayout TBLVEHTRIPS,TBLDET;
    Button btnShowDetails,btnVehMake;
    /**
     * Text sizes converted from pixel dimensions to density-independent values, later passed to
     * setTextSize, which takes scaled units.
     */
    int dp,smalldp,smallestdp;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.job_vehicle_workshop_visits, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        spnrMake =getActivity().findViewById(R.id.spnrMake);
        spnrMonth =getActivity().findViewById(R.id.spnrMonth);
        spnrYear =getActivity().findViewById(R.id.spnrYear);

        TBLVEHTRIPS=getActivity().findViewById(R.id.TBLVEHTRIPS);
        btnShowDetails=getActivity().findViewById(R.id.btnShowDetails);
        btnVehMake=getActivity().findViewById(R.id.btnVehMake);

        // The application object supplies the server address parts, employee id, device number and
        // screen size used in the requests and the popup.
        GF=(GlobalFunctions) getActivity().getApplicationContext();

        // Lifts every StrictMode check for the calling thread, which here is the main thread. The
        // policy is per thread, so it stays in force after this fragment is gone.
        StrictMode.ThreadPolicy StrictModeallowThreadDiskReads = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(StrictModeallowThreadDiskReads);


        float d=getResources().getDimension(R.dimen.Text_HeaderFont);
        float d1 = getResources().getDisplayMetrics().density;
        // getDimension returns pixels, and dividing by the display density turns them back into
        // dp. For example, 24 px at density 1.5 gives 16.
        dp=(int)(d/d1);

        d=getResources().getDimension(R.dimen.Text_SmallFont);
        d1 = getResources().getDisplayMetrics().density;
        smalldp=(int)(d/d1);

        d=getResources().getDimension(R.dimen.Text_SmallerFont);
        d1 = getResources().getDisplayMetrics().density;
        smallestdp=(int)(d/d1);

        // Spinner items
        List<String> list = new ArrayList<String>();
        // Only the previous year and the current year are offered, and the current year is
        // selected further down.
        list.add(String.valueOf((Calendar.getInstance().get(Calendar.YEAR))-1));
        list.add(String.valueOf((Calendar.getInstance().get(Calendar.YEAR))));

        // Creating adapter 1
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, list);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnrYear.setAdapter(dataAdapter);

        // Zero-padded strings, so that the padded current month computed below can be found with
        // getPosition and the server receives two-digit months.
        List<String> list2 = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list2);

        // Drop down layout style
        dataAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnrMonth.setAdapter(dataAdapter2);

        Calendar cal  = Calendar.getInstance();
        int Year= cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, with January as 0.
        int Month= cal.get(Calendar.MONTH);

        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(Year)));

        // Adds one and pads the values below 9. For example, MONTH 4 becomes "05" and MONTH 10
        // becomes "11".
        String SMonth=Month<9 ? "0" + String.valueOf(Month + 1) :String.valueOf(Month + 1);
        spnrMonth.setSelection(dataAdapter2.getPosition(SMonth));

        btnVehMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request reads the month and year selected at the moment of the click, so the
                // make list has to be reloaded after either one changes.
                LoadMakeList();
            }
        });

        spnrMake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos,long l) {
                int i=0;

                // Shows position 0 in red and every other position in dark gray. getChildAt(0) is
                // the view displaying the current selection, and the cast assumes that view is a
                // TextView.
                if(pos==i){
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.RED);
                }
                else {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.DKGRAY);
                }

                ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.LEFT);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /*On Clicking Show Details Button --------****************--------******************-----*/
        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A request is sent only when the selected text differs from the placeholder
                // "SELECT MAKE".
                if(!spnrMake.getSelectedItem().toString().equals("SELECT MAKE")){

                    String SelectDriver=spnrMake.getSelectedItem().toString();
                    // The selected text is split on "-", and only its trimmed first part is sent
                    // as MODEL. For example, "X - Y" sends "X".
                    String select_driver[]=SelectDriver.split("-");

                    String urlserver=GF.Serverhttp + GF.ServerIp + "/vrl/Accounts/MobileApp-Job.aspx";

                    ProgressMessage="pl wait..... Loading.";
                    Map<String, String> params = new HashMap<>();
                    params.put("App","JobShop");
                    params.put("CASE","WORKSHOP_VISITS");
                    params.put("MODEL", select_driver[0].toString().trim());
                    params.put("MONTH",spnrMonth.getSelectedItem().toString());
                    params.put("YEAR",spnrYear.getSelectedItem().toString());
                    params.put("EMPID",GF.getEmpId().toString());
                    params.put("IMEINO",GF.getIMEINo().toString());
                    // Adds a random number so that each request carries a different parameter
                    // value.
                    params.put("ABC",String.valueOf(Math.random()));

                    // The request is built with a URL, parameters and callbacks, and it is only
                    // sent by sendRequestText after createRequet.
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(urlserver)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    // The dialog cannot be cancelled by the user, so it stays on
                                    // screen until one of the reply callbacks dismisses it.
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    String content=result.getResponseText();

                                    try{
                                        int dlens=0;
                                        dlens=content.indexOf("<!DOCTYPE");

                                        // A "<!DOCTYPE" at index 0 leaves the text untouched. A
                                        // match further in drops everything from that point on.
                                        if(dlens > 0 )
                                            content=content.substring(0,dlens);

                                        content=content.replace("\r\n\r\n","");

                                        //------------Clear Table-------___________________________
                                        while (TBLVEHTRIPS.getChildCount()>0) {
                                            TableRow V = (TableRow) TBLVEHTRIPS.getChildAt(0);
                                            TBLVEHTRIPS.removeView(V);
                                        }

                                        String HDays[]={""};

                                        // A reply starting with "#" is a server message. It is
                                        // shown as a toast and the grid is left empty.
                                        if(content.startsWith("#")){
                                            Toast.makeText(getActivity(),content,Toast.LENGTH_LONG).show();
                                        }else{
                                            int sp=0,dvalcnt=0;
                                            String drow="";
                                            sp=content.indexOf("~");

                                            try {

                                                // Each record has to end with "~". If text remains
                                                // after the last "~", indexOf returns -1 and
                                                // substring throws, and the catch below reports it.
                                                while(content.length() > 0) {
                                                    drow= content.substring(0,sp);
                                                    // Turning "$" into "," lets one split produce the
                                                    // fields: 0 is the vehicle number, 1 the day count,
                                                    // 2 the total, and 3 onward one value per day. For
                                                    // example, "V1$3$5$0$2$3" gives a daycnt of 3 and
                                                    // day values 0, 2 and 3.
                                                    drow=drow.replace("$",",");

                                                    String DvalueString[]=drow.split(",");

                                                    // The header is built once, using the first record's
                                                    // day count. A later record with a different count
                                                    // produces a row of a different length.
                                                    if(dvalcnt ==0)
                                                        addHeaderRowToTable(Integer.valueOf(DvalueString[1]));

                                                    addDetailRowToTable(Integer.valueOf(DvalueString[1]),DvalueString);

                                                    // Drops the record just used together with its "~",
                                                    // then finds the end of the next record.
                                                    content=content.substring(sp+1);
                                                    sp=content.indexOf("~");
                                                    dvalcnt=dvalcnt+1;
                                                }
                                            }catch (Exception ee){
                                                // A non-numeric day count, too few fields or a
                                                // missing "~" lands here. Rows added before the
                                                // failure stay in the grid.
                                                Toast.makeText(getActivity(),"" + ee.getMessage(),Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        // Runs after both the message branch and the table branch,
                                        // so the dialog closes in either case unless the outer
                                        // catch is reached first.
                                        if (progressDialog .isShowing()) {
                                            progressDialog .dismiss();
                                        }

                                    }catch (Exception exe){
                                        Toast.makeText(getActivity(),exe.getMessage().toString(), Toast.LENGTH_LONG).show();
                                    }


                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {
                                    progressDialog .dismiss();
                                }
                            })
                            .createRequet()
                            .sendRequestText();

                }
            }
        });

    }

    /**
     * Posts the make-list request for the selected month and year along with the user's rights. A
     * reply that does not start with "#" is split on commas, and the parts become the make
     * spinner's items.
     */
    private void LoadMakeList(){
        String urlserver = GF.Serverhttp + GF.ServerIp + "/vrl/Accounts/MobileApp-Job.aspx";
        ProgressMessage = "pl wait..... Loading.";

        Map<String, String> params = new HashMap<>();
        params.put("App", "JobShop");
        params.put("CASE", "VEHICLE_MAKE_WS_VISITS");
        params.put("EMPID", GF.getEmpId().toString());
        // Sends the value of getSUser converted to a string.
        params.put("RIGHTS", String.valueOf(GF.getSUser()));
        params.put("DMONTH", spnrMonth.getSelectedItem().toString());
        params.put("DYEAR", spnrYear.getSelectedItem().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(urlserver)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                    public void onServerRespondsWithSuccess(MResultText result) {
                        String content = result.getResponseText();
                        int mlens = 0;

                        mlens = content.indexOf("<!DOCTYPE");

                        if (mlens > 0)
                            content = content.substring(0, mlens);

                        content = content.replace("\r\n\r\n", "");

                        if (content.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            // A server message is shown in an alert, and the make spinner keeps
                            // its previous adapter.
                            alert.showAlertDialog(getActivity(), "Info", content, true);
                        } else {
                            // The parts are used exactly as received, so the first one is the item
                            // that onItemSelected colours red. An empty reply gives a single empty
                            // item.
                            String[] Trips = content.split(",");
                            ArrayAdapter<String> adaptermake = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, Trips);
                            adaptermake.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                            spnrMake.setAdapter(adaptermake);
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                        // The null check covers a failure before preSendndRequestText has created
                        // a dialog.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                })
                .createRequet()
                .sendRequestText();
    }


    /**
     * Builds the grid header with daycnt + 2 cells: "VEHICLE NO", "TOTAL", then the day numbers 1
     * to daycnt. For example, a daycnt of 31 gives 33 cells.
     */
    public void addHeaderRowToTable(int daycnt){
        TableRow tableRow;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row layout is inflated without a parent, and the TableRow is found inside it by id
        // before it is added to the grid.
        View viewrow = inflater.inflate(R.layout.rowview, null);
        tableRow = (TableRow)viewrow.findViewById(R.id.rowdefault);
        tableRow.setBackgroundColor(Color.parseColor("#7d817c"));

        for(int i=0 ;i <=daycnt +1;i++)
        {
            LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View tview = inflater1.inflate(R.layout.txtview, null);
            TextView tv = (TextView) tview.findViewById(R.id.txtdefault);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setPadding(10, 10, 20, 10);
            tv.setTextSize(smalldp);

            if(i==0)
                tv.setText("VEHICLE NO");
            else{
                if(i==1)
                    tv.setText("TOTAL");
                else
                    tv.setText(" " + (i - 1) + " ");
            }

            tableRow.addView(tview);
        }
        TBLVEHTRIPS.addView(tableRow);
    }

    /**
     * Builds one vehicle row with the same daycnt + 2 cells as the header. With
     * ["V1","3","5","0","2","3"], the cells are V1, 5 (in red), blank, 2 and 3. Only the last two
     * cells are shaded and respond to taps.
     */
    public void addDetailRowToTable(int daycnt,String dvalue[]){
        TextView tv;
        // Declared final so each day cell's click listener can capture the vehicle number.
        final String vehno = dvalue[0].toString();

        TableRow tableRow;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewrow = inflater.inflate(R.layout.rowview, null);
        tableRow = (TableRow)viewrow.findViewById(R.id.rowdefault);

        for(int i=0 ;i <=daycnt +1;i++)
        {
            LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View tview = inflater1.inflate(R.layout.txtview, null);

            tv = (TextView) tview.findViewById(R.id.txtdefault);
            tv.setTextColor(Color.parseColor("#000000"));

            tv.setPadding(10, 10, 20, 10);
            tv.setTextSize(smalldp);

            if(i==0)
                tv.setText(dvalue[0].toString());
            else{
                if(i==1){
                    tv.setText(dvalue[2].toString());
                    tv.setTextColor(Color.parseColor("#FF0000"));
                    tv.setBackgroundColor(Color.parseColor("#d7f1d0"));
                }else {
                    // Column i, from 2 up, is day i - 1, and its value sits at index i + 1. The
                    // array therefore needs daycnt + 3 entries, and a shorter one throws to the
                    // caller's catch. A "0" value leaves the cell blank and not clickable.
                    if(dvalue[i+1].toString().equals("0")){
                        tv.setText("");
                    }else {
                        tv.setBackgroundColor(Color.parseColor("#d7f1d0"));
                        // The cell displays the day number, not the server's value, because the
                        // listener parses this text back into the day.
                        tv.setText("" + (i - 1));
                        tv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                TextView TV=(TextView)v;

                                int day=Integer.valueOf(TV.getText().toString());
                                // The day is not zero-padded, so day 7 makes the date end in "-7"
                                // while the month keeps its two digits from the spinner.
                                String jobdate=spnrYear.getSelectedItem().toString() +"-" + spnrMonth.getSelectedItem().toString() + "-" + String.valueOf(day);
                                initiatePopupWindow(vehno,jobdate);

                            }
                        });
                    }
                }
            }

            tableRow.addView(tview);
        }
        TBLVEHTRIPS.addView(tableRow);
    }

    /**
     * Holds the most recently opened popup, which the cancel listener dismisses.
     */
    private PopupWindow pw;

    @Override
    public void onResume() {
        super.onResume();
        // Locks the screen to portrait while the fragment is resumed, and onPause hands
        // orientation back to the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Opens a popup table with two heading rows, then posts a request for the vehicle's jobs on
     * jobdate. The reply callback appends one row per "~"-terminated record into TBLDET, which at
     * that point refers to this popup's table.
     */
    private void initiatePopupWindow(String vehno,String jobdate) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));

            // The popup is 50 px narrower and 200 px shorter than the screen size stored in GF.
            // Passing true makes it focusable, so it takes input while it is open.
            pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            // Reassigning the field here is what directs the reply handler below to this popup's
            // table.
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);

            txtMessage.setVisibility(View.GONE);

            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            float d = getResources().getDimension(R.dimen.Text_HeaderFont);
            float d1 = getResources().getDisplayMetrics().density;
            // These locals shadow the fields of the same name and are computed from the same
            // dimensions.
            int dp = (int) (d / d1);

            d = getResources().getDimension(R.dimen.Text_SmallFont);
            d1 = getResources().getDisplayMetrics().density;
            int smalldp = (int) (d / d1);

            TableRow trHead = new TableRow(getActivity().getBaseContext());
            trHead.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            trHead.setPadding(10, 0, 10, 0);
            trHead.setGravity(Gravity.CENTER_VERTICAL);


            TextView tvheadsno = new TextView(getActivity().getBaseContext());
            tvheadsno.setPadding(10, 20, 20, 20);

            tvheadsno.setTextColor(Color.parseColor("#0000FF"));

            tvheadsno.setGravity(Gravity.LEFT);
            tvheadsno.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            tvheadsno.setTextSize(smalldp);
            tvheadsno.setText("* JOBDONE DETAILS ");

            TableRow.LayoutParams params = (TableRow.LayoutParams) tvheadsno.getLayoutParams();
            // A span of 10 lets the heading cell stretch across the detail columns below instead
            // of widening the first column.
            params.span = 10;
            tvheadsno.setLayoutParams(params);

            trHead.addView(tvheadsno);
            TBLDET.addView(trHead);


            TableRow trVeh = new TableRow(getActivity().getBaseContext());
            trVeh.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            trVeh.setPadding(10, 0, 10, 0);
            trVeh.setGravity(Gravity.CENTER_VERTICAL);

            TextView tvVehheadsno = new TextView(getActivity().getBaseContext());
            tvVehheadsno.setPadding(10, 5, 20, 5);

            tvVehheadsno.setTextColor(Color.parseColor("#000000"));

            tvVehheadsno.setGravity(Gravity.LEFT);
            tvVehheadsno.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            tvVehheadsno.setTextSize(dp);
            tvVehheadsno.setText("VEHNO : " + vehno);

            TableRow.LayoutParams paramsveh = (TableRow.LayoutParams) tvVehheadsno.getLayoutParams();
            paramsveh.span = 10;
            tvVehheadsno.setLayoutParams(paramsveh);

            trVeh.addView(tvVehheadsno);
            TBLDET.addView(trVeh);

            ProgressMessage = "Loading " + vehno +" Job Details...";

            // Unlike the other two requests, which use a fixed "/vrl" path, this URL takes its
            // path segment from GF.ServerPrefix.
            String urlserver = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

            Map<String, String> params1 = new HashMap<>();
            params1.put("App", "JobShop");
            params1.put("CASE", "VEHJOBDETAILS4DAYS");
            params1.put("VEHNO", vehno);
            params1.put("JOBDT", jobdate);
            params1.put("EMPID", GF.getEmpId().toString());
            params1.put("IMEINO", GF.getIMEINo().toString());
            params1.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())
                    .toUrl(urlserver)
                    .withParams(params1)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText result) {

                            ReturnValue = result.getResponseText();

                            Double UserRate = 0.0;
                            int xpos = ReturnValue.indexOf("<!DOCTYPE");

                            if (xpos > 0)
                                ReturnValue = ReturnValue.substring(0, xpos);

                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            // keep the two heading rows, drop earlier detail rows
                            while (TBLDET.getChildCount()>2) {
                                TableRow V = (TableRow) TBLDET.getChildAt(2);
                                TBLDET.removeView(V);
                            }

                            float d = getResources().getDimension(R.dimen.Text_HeaderFont);
                            float d1 = getResources().getDisplayMetrics().density;
                            int dp = (int) (d / d1);

                            d = getResources().getDimension(R.dimen.Text_SmallFont);
                            d1 = getResources().getDisplayMetrics().density;
                            int smalldp = (int) (d / d1);

                            d = getResources().getDimension(R.dimen.Text_SmallerFont);
                            d1 = getResources().getDisplayMetrics().density;
                            int smallestdp = (int) (d / d1);


                            // A "#" message is shown in an alert that only its OK button closes.
                            // The popup keeps just its two heading rows.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(ReturnValue)
                                        .setTitle("Info")
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {

                                int sp = 0, dvalcnt = 1;
                                String drow = "";
                                sp = ReturnValue.indexOf("~");

                                try {

                                    // Each record holds five "$"-separated fields. "a$b$c$d$e"
                                    // gives sno a, tripid b, totalclaim c, paidby d and jobdone e,
                                    // where e is whatever follows the fourth "$".
                                    while (ReturnValue.length() > 0) {
                                        drow = ReturnValue.substring(0, sp);

                                        int fieldPos = drow.indexOf("$");
                                        // If a record has fewer than four "$", indexOf returns -1
                                        // and substring throws, which the catch below shows as a
                                        // toast.
                                        String sno = drow.substring(0, fieldPos);
                                        drow = drow.substring(fieldPos + 1);

                                        fieldPos = drow.indexOf("$");
                                        String tripid = drow.substring(0, fieldPos);
                                        drow = drow.substring(fieldPos + 1);

                                        fieldPos = drow.indexOf("$");
                                        String totalclaim = drow.substring(0, fieldPos);
                                        drow = drow.substring(fieldPos + 1);

                                        fieldPos = drow.indexOf("$");
                                        String paidby = drow.substring(0, fieldPos);
                                        drow = drow.substring(fieldPos + 1);

                                        String jobdone =drow;

                                        TableRow tableRow = new TableRow(getActivity().getBaseContext());
                                        // The row height is fixed at 80 px, and the width is taken
                                        // from TBLDET's own layout params.
                                        tableRow.setLayoutParams(new TableLayout.LayoutParams(TBLDET.getLayoutParams().width, 80));
                                        tableRow.setPadding(10, 0, 10, 0);
                                        tableRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                        tableRow.setGravity(Gravity.CENTER_VERTICAL);


                                            TextView tvdate = new TextView(getActivity().getBaseContext());
                                            tvdate.setPadding(10, 10, 20, 10);
                                            tvdate.setTextColor(Color.parseColor("#0000FF"));
                                            tvdate.setGravity(Gravity.LEFT);
                                            tvdate.setBackgroundColor(Color.parseColor("#e9eae9"));
                                            tvdate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                            tvdate.setTextSize(smalldp);

                                            TextView tvtripid = new TextView(getActivity().getBaseContext());
                                            tvtripid.setTextColor(Color.parseColor("#006666"));
                                            tvtripid.setPadding(10, 10, 20, 10);
                                            tvtripid.setGravity(Gravity.LEFT);
                                            tvtripid.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                            tvtripid.setTextSize(smalldp);

                                            TextView tvamount = new TextView(getActivity().getBaseContext());
                                            tvamount.setTextColor(Color.parseColor("#000000"));
                                            tvamount.setPadding(10, 10, 20, 10);
                                            tvamount.setGravity(Gravity.LEFT);
                                            tvamount.setBackgroundColor(Color.parseColor("#e9eae9"));
                                            tvamount.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                            tvamount.setTextSize(smalldp);

                                            TextView tvpaidby = new TextView(getActivity().getBaseContext());
                                            tvpaidby.setTextColor(Color.parseColor("#000000"));
                                            tvpaidby.setPadding(10, 10, 20, 10);
                                            tvpaidby.setGravity(Gravity.LEFT);
                                            tvpaidby.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                            tvpaidby.setTextSize(smalldp);

                                            SpannableString spantripback = new SpannableString(sno);
                                            spantripback.setSpan(new StyleSpan(Typeface.NORMAL), 0, spantripback.length(), 0);

                                            if (dvalcnt == 0) {
                                                SpannableString spantripid = new SpannableString(sno);
                                                spantripid.setSpan(new StyleSpan(Typeface.BOLD), 0, spantripid.length(), 0);

                                                SpannableString spanamt = new SpannableString(tripid);
                                                spanamt.setSpan(new StyleSpan(Typeface.BOLD), 0, spanamt.length(), 0);

                                                SpannableString spanpaidby = new SpannableString(paidby);
                                                spanpaidby.setSpan(new StyleSpan(Typeface.BOLD), 0, spanpaidby.length(), 0);

                                                SpannableString spansuffix = new SpannableString(jobdone);
                                                spansuffix.setSpan(new StyleSpan(Typeface.BOLD), 0, spansuffix.length(), 0);

                                                tvdate.setText(spantripid);
                                                tvtripid.setText(spanamt);
                                                tvamount.setText(spanpaidby);
                                                tvpaidby.setText(spansuffix);

                                            } else {
                                                // The four cells show sno, tripid, paidby and
                                                // jobdone, in that order. totalclaim is not
                                                // displayed.
                                                tvdate.setText(spantripback);
                                                tvtripid.setText(tripid);
                                                tvamount.setText(paidby);
                                                tvpaidby.setText(jobdone);
                                            }


                                        tableRow.addView(tvdate);
                                        tableRow.addView(tvtripid);
                                        tableRow.addView(tvamount);
                                        tableRow.addView(tvpaidby);

                                        TBLDET.addView(tableRow);

                                        // Removes the record just shown together with its "~"
                                        // before looking for the next one.
                                        ReturnValue = ReturnValue.substring(sp + 1);
                                        sp = ReturnValue.indexOf("~");
                                        dvalcnt = dvalcnt + 1;

                                    }
                                } catch (Exception ee) {
                                    Toast.makeText(getActivity(), "" + ee.getMessage(), Toast.LENGTH_LONG).show();
                                }

                            }

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                        }

                        @Override
                        public void onExceptionOccured(Exception e) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    })
                    .createRequet()
                    .sendRequestText();

            // The listener is attached after the request has been queued. Closing the popup does
            // not stop the reply, which can still write rows into TBLDET.
            cancelButton.setOnClickListener(cancel_button_click_listener);

        } catch (Exception e) {
            // Any failure while building the popup or queuing the request is only printed, so the
            // user may see no popup and no message.
            e.printStackTrace();
        }
    }

    /**
     * Dismisses whatever pw currently refers to, which is the last popup opened.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };

}
