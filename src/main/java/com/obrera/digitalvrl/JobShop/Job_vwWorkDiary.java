/*
 * A fragment that shows a work diary fetched from the server, searchable by vehicle, by date or by
 * workshop. A radio group picks which of three search panels is visible, and choosing the workshop
 * panel loads a comma-separated workshop list once for the autocomplete field. A partial vehicle
 * number is resolved against the local SQLite vehicle table in a background task, and several
 * matches open a pick list in a popup. Each display button posts the same search fields with a
 * report-type code. The reply, "~"-terminated records of "$"-separated fields, is rebuilt as table
 * rows, and tapping a row opens a popup with that record's details.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Job_vwWorkDiary extends Fragment{
    /**
     * Holds the most recently picked date; it seeds each new date picker and is formatted into
     * edtdate when a date is set.
     */
    Calendar myCalendar;
    LinearLayout llyout, loutDate, loutVeh, loutWS;
    TableLayout TBLWORKDIARY;
    AutoCompleteTextView txtvehno,txtws;
    EditText edtvehfind,edtdate;
    Button btnDate,btnVeh,btnWS;
    GlobalFunctions GF;
    SQLiteDatabase db;
    ListView lstvw;
    PopupWindow popwindow;
    ProgressDialog progressDialog;
    /**
     * url is the work diary endpoint built in onActivityCreated; progressMessage is set by each
     * caller just before a request and read when preSendndRequestText builds the progress dialog,
     * so it must be assigned before the request is sent.
     */
    String url,progressMessage;
    /**
     * ReturnValue holds the raw server reply and is consumed record by record while the table is
     * built. OneVehNo carries the local lookup result from the background thread to onPostExecute,
     * where a leading "#" marks an error message. strVehicles accumulates "VEHNO$VEHID~" entries
     * when several vehicles match.
     */
    String ReturnValue,VehicleModel, OneVehNo,strVehicles = "";DateFormat fmtDateAndTime;
    /**
     * WorkshopLoaded stays 0 until a workshop list has actually been loaded and is then set to 1.
     * A "NONE" reply leaves it at 0, so the list is requested again the next time the workshop
     * panel is chosen.
     */
    RadioGroup RGP;int WorkshopLoaded = 0;

    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Detail popup opened by initiatePopupWindow; cancel_button_click_listener dismisses whichever
     * instance was shown last.
     */
    private PopupWindow pw;
    SQLDBConnect ConnectDB;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        return inflater.inflate(R.layout.job_vwworkdiary, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are looked up through the activity window rather than the fragment's own view,
        // which works here because the fragment's view is already attached when onActivityCreated
        // runs.
        loutDate = (LinearLayout)getActivity().findViewById(R.id.loutDate);
        loutVeh = (LinearLayout)getActivity().findViewById(R.id.loutVeh);
        loutWS = (LinearLayout)getActivity().findViewById(R.id.loutWS);
        TBLWORKDIARY = (TableLayout)getActivity().findViewById(R.id.TBLWORKDIARY);
        edtdate = (EditText) getActivity().findViewById(R.id.edtdatesearch);
        edtvehfind =(EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        txtws = (AutoCompleteTextView) getActivity().findViewById(R.id.txtWS);
        btnWS=(Button)getActivity().findViewById(R.id.btnDisplayWS);
        btnDate=(Button)getActivity().findViewById(R.id.btnDisplayDate);
        btnVeh=(Button)getActivity().findViewById(R.id.btnDisplayVeh);
        RGP = (RadioGroup)getActivity().findViewById(R.id.rgpSrchType);
        // The application object is cast to GlobalFunctions, so the app must declare that class as
        // its Application or this cast throws ClassCastException.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        //Widen the workshop autocomplete field relative to the screen width
        txtws.getLayoutParams().width=GF.getScreenwidth()-300;
        // The local vehicle lookup starts when the search field loses focus, not on every
        // keystroke.
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both conditions are required: for example "12" followed by a focus change starts
                // a lookup, while "1" or a field that still has focus does not.
                if(edtvehfind.getText().length() >= 2 & hasFocus == false)
                {
                    // The resolved-number field is cleared first so that a number from an earlier
                    // lookup does not stay in place while the new lookup runs.
                    txtvehno.setText("");
                    new getVehNo().execute(edtvehfind.getText().toString());
                }
            }
        });
        RGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb;
                rb = (RadioButton)group.findViewById(checkedId);
                // checkedId is -1 when the group's selection is cleared, and then no panel is
                // changed.
                if(rb != null & checkedId != -1)
                {
                    // The branch is chosen by the radio button's visible label, so any label other
                    // than "Vehicle" or "Date" falls through to the workshop panel.
                    if(rb.getText().toString().equals("Vehicle"))
                    {
                        loutWS.setVisibility(View.GONE);
                        loutDate.setVisibility(View.GONE);
                        loutVeh.setVisibility(View.VISIBLE);
                    }
                    else if(rb.getText().toString().equals("Date"))
                    {
                        loutWS.setVisibility(View.GONE);
                        loutDate.setVisibility(View.VISIBLE);
                        loutVeh.setVisibility(View.GONE);
                    }
                    else
                    {
                        loutWS.setVisibility(View.VISIBLE);
                        loutDate.setVisibility(View.GONE);
                        loutVeh.setVisibility(View.GONE);
                        // The workshop list is requested only while WorkshopLoaded is 0, so
                        // switching back and forth between panels does not refetch it.
                        if(WorkshopLoaded == 0)
                        {
                            progressMessage = "Loading Workshop List";
                            // The workshop list comes from MobileApp-Job.aspx, which is a
                            // different endpoint from the work diary url built further down.
                            String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                            Map<String, String> mapParam = new HashMap<String, String>();
                            mapParam.put("App","JobShop");
                            mapParam.put("CASE", "WORKSHOP");
                            mapParam.put("IMEINO", GF.getIMEINo().toString());
                            // A random number is added so that each request carries a different
                            // parameter set.
                            mapParam.put("ABC", String.valueOf(Math.random()));
                            WatchVolleyResponse.with(getActivity())
                                    .toUrl(url)
                                    .withParams(mapParam)
                                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                        @Override
                                        public void preSendndRequestText() {
                                            // The dialog cannot be cancelled by the user and is
                                            // dismissed only at the end of the success callback.
                                            progressDialog = new ProgressDialog(getActivity());
                                            progressDialog.setIndeterminate(true);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setIcon(R.drawable.digitalvrl);
                                            progressDialog.setTitle(R.string.app_name);
                                            progressDialog.setMessage(progressMessage);
                                            progressDialog.show();
                                        }

                                        @Override
                                        public void onServerRespondsWithSuccess(MResultText result) {
                                            ReturnValue = result.getResponseText();
                                            Double inumRecrds = 0.0;
                                            // Anything from "<!DOCTYPE" onward is cut off, so
                                            // "A,B<!DOCTYPE html..." becomes "A,B". A marker at
                                            // position 0 is not cut, because the test is chkPos >
                                            // 0.
                                            int chkPos = ReturnValue.indexOf("<!DOCTYPE");
                                            if(chkPos > 0)
                                            {
                                                ReturnValue = ReturnValue.substring(0,chkPos);
                                            }
                                            // Blank-line pairs are removed before splitting so
                                            // they do not stick to the workshop names.
                                            ReturnValue = ReturnValue.replace("\r\n\r\n","");
                                            String[] items = ReturnValue.split(",");
                                            // "NONE" as the first item means there is no list.
                                            // Otherwise a reply such as "A,B,C" gives three
                                            // suggestions.
                                            if(items[0].equals("NONE") == false)
                                            {
                                                List<String> sWSListItems = Arrays.asList(items);
                                                ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1,android.R.id.text1, sWSListItems);
                                                txtws.setAdapter(arrayAdapter);
                                                // A threshold of 0 lets suggestions appear without
                                                // requiring a minimum number of typed characters.
                                                txtws.setThreshold(0);
                                                WorkshopLoaded = 1;
                                                Toast.makeText(getActivity(), "Loaded Workshop List", Toast.LENGTH_LONG).show();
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

                    }
                }

            }
        });
        myCalendar = Calendar.getInstance();
        // The fixed day-month-year pattern with Locale.US gives a two-digit day, a two-digit month
        // and a four-digit year separated by dashes, independent of the device language. That text
        // is what gets sent as DATE.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        dateSetListener = new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                // monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored without
                // adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                edtdate.setText(fmtDateAndTime.format(myCalendar.getTime()));

            }

        };

        edtdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Hide Keyboard
                InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Tapping the date field would otherwise raise the soft keyboard under the picker.
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // The picker opens on the last chosen date, or on today's date if none has been
                // chosen yet.
                new DatePickerDialog(getActivity(), dateSetListener,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });

        // This endpoint is built once and captured by all three display buttons below.
        url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";


        btnVeh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // progressMessage must be set before LoadNewWorkDiary, because the progress dialog
                // reads it when the request starts.
                progressMessage = "Loading WorkDiary Vehiclewise";
                // All three buttons send the current workshop, vehicle and date texts together;
                // only the report type code (VH, WS or DT) differs between them.
                LoadNewWorkDiary(url,"VH",txtws.getText().toString(),txtvehno.getText().toString(),edtdate.getText().toString());
            }
        });
        btnWS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressMessage = "Loading WorkDiary Workshopwise";
                LoadNewWorkDiary(url,"WS",txtws.getText().toString(),txtvehno.getText().toString(),edtdate.getText().toString());

            }
        });
        btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressMessage = "Loading WorkDiary Date wise";
                LoadNewWorkDiary(url,"DT",txtws.getText().toString(),txtvehno.getText().toString(),edtdate.getText().toString());
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The screen is held in portrait while this fragment is resumed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Sensor-driven rotation is restored when the fragment pauses, so the portrait lock
        // applies only while this screen is active.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * LoadNewWorkDiary posts the search to url and, on success, replaces the data rows of
     * TBLWORKDIARY with one row per returned record plus a separator after each. A reply starting
     * with "#" is shown in a dialog instead. The progress dialog opened before sending is
     * dismissed at the end of the success callback.
     */
    private void LoadNewWorkDiary(String url,String RPT,String WSName,String VehNo,String RPTData){
        Map<String,String> mapParam = new HashMap<String,String>();
        mapParam.put("App", "JobShop");
        mapParam.put("CASE", "VWWORKDIARY");
        mapParam.put("REPORTTYPE", RPT);
        mapParam.put("WORKSHOP", WSName);
        mapParam.put("VEHNO", VehNo);
        mapParam.put("DATE", RPTData);
        mapParam.put("IMEINO", GF.getIMEINo().toString());
        // The random parameter makes each request's parameters differ, even when the search fields
        // are unchanged.
        mapParam.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
                .withParams(mapParam)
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
                    public void onServerRespondsWithSuccess(MResultText result) {
                        // The reply is stored in the shared ReturnValue field, which the parsing
                        // loop below shortens as it consumes records.
                        ReturnValue = result.getResponseText();
                        Double inumRecrds = 0.0;
                        // As in the workshop request, any HTML page appended after the data is cut
                        // off, and blank-line pairs are removed next.
                        int chkPos = ReturnValue.indexOf("<!DOCTYPE");
                        if(chkPos > 0)
                        {
                            ReturnValue = ReturnValue.substring(0,chkPos);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n","");
                        //Remove previous rows, keeping the first and the last row
                        while (TBLWORKDIARY.getChildCount() > 2)
                        {
                            TableRow row = (TableRow)TBLWORKDIARY.getChildAt(1);
                            TBLWORKDIARY.removeView(row);
                        }
                        //To span one row to maximum length
                        TableRow.LayoutParams trParamsC = new TableRow.LayoutParams();
                        // A span of 4 is applied only to the closing separator line that is added
                        // after all the records.
                        trParamsC.span = 4;
                        //Get Font Height
                        int Fontheight = (int)(getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                        int FontSize = (int)(getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                        int FontSize_50 = (int)(getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density);

                        float FScale = getResources().getDisplayMetrics().density;
                        //Load records one by one and store it in table row
                        if(ReturnValue.startsWith("#"))
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(ReturnValue).setTitle("Info")
                                    .setIcon(R.drawable.digitalvrl)
                                    .setCancelable(false)
                                    .setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int id) {
                                                    dialog.cancel();
                                                }
                                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                        else
                        {
                            // Serial numbers shown in the first column start at 1 for each load.
                            int CntrowNo = 1;
                            try {
                                // Each pass consumes one record through its "~", so the loop ends
                                // when the reply is used up exactly.
                                while (ReturnValue.length() > 0)
                                {
                                    //Find ~ to get the length of one record
                                    int chkPos1 = ReturnValue.indexOf("~");
                                    //Extract one record from returnvalue
                                    String onevou = ReturnValue.substring(0, chkPos1);
                                    //The record holds seven fields separated by $
                                    int fldPos = onevou.indexOf("$");
                                    // Each step takes the text before the next "$" and drops it
                                    // together with the "$". For example, "a$b$c$d$e$f$g" yields
                                    // curval=a, c1ac=b, c2ac=c, c3ac=d, c4ac=e, c5ac=f and c6ac=g.
                                    final String curval = onevou.substring(0, fldPos);onevou = onevou.substring(fldPos + 1);
                                    fldPos = onevou.indexOf("$");
                                    String c1ac = onevou.substring(0, fldPos);onevou = onevou.substring(fldPos + 1);
                                    fldPos = onevou.indexOf("$");
                                    String c2ac = onevou.substring(0, fldPos);onevou = onevou.substring(fldPos + 1);
                                    fldPos = onevou.indexOf("$");
                                    String c3ac = onevou.substring(0, fldPos);onevou = onevou.substring(fldPos + 1);
                                    fldPos = onevou.indexOf("$");
                                    String c4ac = onevou.substring(0, fldPos);onevou = onevou.substring(fldPos + 1);
                                    fldPos = onevou.indexOf("$");
                                    final String c5ac = onevou.substring(0, fldPos);onevou = onevou.substring(fldPos+1);
                                    // The seventh field is simply whatever remains, so it can
                                    // contain "$" without breaking the split.
                                    final String c6ac = onevou;
                                    //Create Table Row
                                    TableRow tr=new TableRow(getActivity().getBaseContext());
                                    // Each row is given the table's width and a fixed height of 80
                                    // pixels.
                                    TableLayout.LayoutParams tllp = new TableLayout.LayoutParams(TBLWORKDIARY.getLayoutParams().width, 80);
                                    tr.setLayoutParams(tllp);
                                    tr.setPadding(10,10,10,0);
                                    tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    tr.setGravity(Gravity.CENTER_VERTICAL);

                                    //Create Table Columns
                                    // A textview to show the serial number
                                    TextView tv1=new TextView(getActivity().getBaseContext());
                                    tv1.setPadding(5,5,5,5);
                                    tv1.setTextColor(Color.parseColor("#0000FF"));
                                    tv1.setGravity(Gravity.CENTER);
                                    tv1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    // The serial number uses the header font size; the other
                                    // columns use the small font.
                                    tv1.setTextSize(Fontheight);

                                    TextView tv2=new TextView(getActivity().getBaseContext());
                                    tv2.setTextColor(Color.parseColor("#006666"));
                                    tv2.setPadding(10,5,5,5);
                                    tv2.setGravity(Gravity.LEFT);
                                    tv2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    tv2.setTextSize(FontSize);
                                    TextView tv3=new TextView(getActivity().getBaseContext());
                                    tv3.setTextColor(Color.parseColor("#000000"));
                                    tv3.setPadding(10,5,5,5);
                                    tv3.setGravity(Gravity.LEFT);
                                    tv3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    tv3.setTextSize(FontSize);
                                    TextView tv4=new TextView(getActivity().getBaseContext());
                                    tv4.setTextColor(Color.parseColor("#006666"));
                                    tv4.setPadding(10,5,5,5);
                                    tv4.setGravity(Gravity.LEFT);
                                    // This later color replaces the one set two lines above, so
                                    // the column shows in bold red.
                                    tv4.setTextColor(Color.parseColor("#FF0000"));
                                    tv4.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    tv4.setTextSize(FontSize);
                                    tv4.setTypeface(null, Typeface.BOLD);

                                    TextView tv5 = new TextView(getActivity().getBaseContext());
                                    tv5.setTextColor(Color.parseColor("#000000"));
                                    tv5.setPadding(10,5,5,5);
                                    tv5.setGravity(Gravity.LEFT);
                                    tv5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    tv5.setTextSize(FontSize);

                                    //Zero-sized columns, kept only for the popup details
                                    TextView tv6=new TextView(getActivity().getBaseContext());
                                    tv6.setTextColor(Color.parseColor("#006666"));
                                    tv6.setPadding(10, 5, 5, 5);
                                    tv6.setGravity(Gravity.LEFT);
                                    tv6.setLayoutParams(new TableRow.LayoutParams(0, 0));
                                    tv6.setTextSize(FontSize);
                                    TextView tv7=new TextView(getActivity().getBaseContext());
                                    tv7.setTextColor(Color.parseColor("#000000"));
                                    tv7.setPadding(10,5,5,5);
                                    tv7.setGravity(Gravity.LEFT);
                                    tv7.setLayoutParams(new TableRow.LayoutParams(0, 0));
                                    tv7.setTextSize(FontSize);


                                    // The last field is shown in a normal visible column after the
                                    // hidden ones.
                                    TextView tv8=new TextView(getActivity().getBaseContext());
                                    tv8.setTextColor(Color.parseColor("#000000"));
                                    tv8.setPadding(10,5,5,5);
                                    tv8.setGravity(Gravity.LEFT);
                                    tv8.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    tv8.setTextSize(FontSize);

                                    tv1.setText(String.valueOf(CntrowNo));
                                    tv2.setText(curval);
                                    tv3.setText(c1ac);
                                    tv4.setText(c2ac);
                                    tv5.setText(c3ac);
                                    tv6.setText(c4ac);
                                    tv7.setText(c5ac);
                                    tv8.setText(c6ac);

                                    // The add order differs from the numbering: the row's children
                                    // are 0 serial, 1 curval, 2 c2ac, 3 c3ac, 4 c4ac, 5 c5ac, 6
                                    // c1ac and 7 c6ac. The click handler below reads the children
                                    // by these positions.
                                    tr.addView(tv1);
                                    tr.addView(tv2);
                                    tr.addView(tv4);
                                    tr.addView(tv5);
                                    tr.addView(tv6);
                                    tr.addView(tv7);
                                    tr.addView(tv3);
                                    tr.addView(tv8);

                                    // Based on the child order above, the popup gets c2ac as the
                                    // vehicle number, c3ac as the heading, c4ac as the problem,
                                    // c5ac as the action taken and c6ac as attended by. Reordering
                                    // the addView calls would change what the popup shows.
                                    tr.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            TextView VehNoText,HeadingText,ProblemText;
                                            TableRow vwTR = (TableRow) v;
                                            VehNoText = (TextView) vwTR.getChildAt(2);
                                            HeadingText = (TextView) vwTR.getChildAt(3);
                                            ProblemText = (TextView) vwTR.getChildAt(4);
                                            String ActionTaken = ((TextView) vwTR.getChildAt(5)).getText().toString();
                                            String AttendedBy = ((TextView) vwTR.getChildAt(7)).getText().toString();
                                            initiatePopupWindow(VehNoText.getText().toString(),HeadingText.getText().toString(),ProblemText.getText().toString(),ActionTaken,AttendedBy);
                                        }
                                    });
                                    //Add a horizontal line as separator for each row
                                    TableRow trl=new TableRow(getActivity().getBaseContext());
                                    trl.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                    TextView vwl=new TextView(getActivity().getBaseContext());
                                    vwl.setTextColor(Color.parseColor("#f0f5f5"));
                                    vwl.setHeight(2);
                                    trl.addView(vwl);
                                    TBLWORKDIARY.addView(tr);
                                    TBLWORKDIARY.addView(trl);
                                    //Shift row number
                                    CntrowNo = CntrowNo + 1;
                                    //Remove this record from the remaining data
                                    ReturnValue = ReturnValue.substring(chkPos1 + 1);
                                }
                                //Final separator line spanning the columns
                                TableRow trl=new TableRow(getActivity().getBaseContext());
                                trl.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                TextView vwl=new TextView(getActivity().getBaseContext());
                                vwl.setTextColor(Color.parseColor("#f0f5f5"));
                                vwl.setHeight(2);
                                // Passing trParamsC lets the closing line span four columns, while
                                // the separators between rows hold only their single cell.
                                trl.addView(vwl,trParamsC);
                                TBLWORKDIARY.addView(trl);
                            }
                            catch(Exception e)
                            {
                                // On a parse failure the rows added so far stay in the table and
                                // the closing separator is not added; the exception message is
                                // shown as a toast.
                                Toast.makeText(getActivity(),e.getMessage() + "",Toast.LENGTH_LONG).show();
                            }
                        }

                        // The progress dialog is dismissed after both the "#" message path and the
                        // table path.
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
     * initiatePopupWindow shows a focusable popup sized to the screen minus fixed margins and
     * fills its message view with the record details as HTML. Any exception is only printed, so a
     * failure leaves no popup on screen.
     */
    private void initiatePopupWindow(String vno,String heading,String prob,String act,String atdby) {
        try {
            // We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_window,
                    (ViewGroup) getActivity().findViewById(R.id.rlpopwindow));
            // The popup is 100 pixels narrower and 250 pixels shorter than the screen size
            // reported by GlobalFunctions, and being focusable lets it take touch input.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 250, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView  lblMessage = (TextView) layout.findViewById(R.id.txtMessage);
            Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);
            // The detail text is built as simple font and bold markup with line breaks, which
            // Html.fromHtml turns into styled text.
            String strTxt = "<font color=#000000><b>" + "Vehicle No. " + " </b></font> <font color=#29355f><b>" + vno + "</b></font> <BR>";
            strTxt = strTxt + "<font color=#000000><b>" + heading + "</b></font>  <BR><BR><BR>";
            strTxt = strTxt + "<font color=#FF0000><b>PROBLEM</b></font>  <BR>";
            strTxt = strTxt + "<font color=#000000>" + prob + "</font>  <BR><BR>";
            strTxt = strTxt + "<font color=#3c6733><b>ACTION TAKEN</b></font>  <BR>";
            strTxt = strTxt + "<font color=#000000>" + act + "</font>  <BR><BR>";
            strTxt = strTxt + "<font color=#FF0000><b>ATTENDED BY</b></font>  <BR>";
            strTxt = strTxt + "<font color=#000000>" + atdby + "</font>  <BR>";

            lblMessage.setText(Html.fromHtml(strTxt));
            // The close button goes through the shared listener, which dismisses pw, so this
            // assignment has to happen after pw is set above.
            cancel_button.setOnClickListener(cancel_button_click_listener);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Dismisses the detail popup held in pw; it relies on initiatePopupWindow having set pw first.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            pw.dismiss();

        }
    };

    /**
     * getVehNo runs the vehicle lookup on a background thread and passes its result back through
     * the OneVehNo and strVehicles fields. doInBackground writes those fields, and onPostExecute
     * reads them on the UI thread.
     */
    private class getVehNo extends AsyncTask<String, Void, Void>
    {
        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... VehNo) {
            // Reset so a result from an earlier lookup cannot carry over into this one.
            OneVehNo = "";
            try
            {
                SQLDBConnect dbConnect = new SQLDBConnect(getActivity());
                // The queries run inside a transaction. setTransactionSuccessful is reached only
                // when no SQLiteException is thrown, and endTransaction runs in all cases.
                db = dbConnect.getWritableDatabase();
                db.beginTransaction();
                try {
                    // The pattern is '%' followed by the typed text, so it matches vehicle numbers
                    // that end with it; for example, "1234" matches "AB1234". The count decides
                    // which branch follows.
                    Cursor cur = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From "+GF.getVehicleTable()+" where VehNo Like ('%' || ?)", new String[]{VehNo[0]});
                    // The count query returns a single aggregate row, whose TOTVehs value selects
                    // the branch below.
                    if(cur.getCount() != 0) {
                        int ColIndex = cur.getColumnIndex("TOTVehs");
                        cur.moveToFirst();
                        int TOTVehs = cur.getInt(ColIndex);
                        // No match is reported as a "#"-prefixed message, which onPostExecute
                        // shows as a toast.
                        if(TOTVehs == 0)
                        {
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                        }
                        else if(TOTVehs == 1)
                        {
                            // With exactly one match, Max(VehNo) is that vehicle's number.
                            ColIndex = cur.getColumnIndex("VehNo");
                            OneVehNo = cur.getString(ColIndex);
                        }
                        else
                        {
                            // This placeholder is longer than 2 characters, so onPostExecute takes
                            // the branch that can open the pick list.
                            OneVehNo = "Veh Found.";
                            //Loop and get Vehno and Vehicle id, append to strVehicles in $ and ~ string format
                            Cursor curVehs = db.rawQuery("Select VEHNO,VEHID From "+GF.getVehicleTable()+" where VEHNO Like ('%' || ?)", new String[]{VehNo[0]});
                            if(curVehs.getCount() != 0)
                            {
                                curVehs.moveToFirst();
                                do {
                                    ColIndex =  curVehs.getColumnIndex("VEHNO");
                                    strVehicles = strVehicles + curVehs.getString(ColIndex) + "$";
                                    ColIndex =  curVehs.getColumnIndex("VEHID");
                                    strVehicles = strVehicles +  curVehs.getString(ColIndex) + "~";

                                } while (curVehs.moveToNext());
                            }
                            curVehs.close();
                        }
                    }
                    cur.close();
                    db.setTransactionSuccessful();
                } catch (SQLiteException E) {
                    // A database error becomes a "#" message so that the UI shows it instead of a
                    // vehicle number.
                    OneVehNo = "#" + E.getMessage().toString();
                } finally {
                    db.endTransaction();
                    // End the transaction.
                }
                // The database is closed after each lookup; a new connection is opened every time
                // the lookup runs.
                db.close();
            }
            catch (SQLiteException e) {
                // This outer catch covers failures outside the transaction, such as opening the
                // database.
                OneVehNo = "#" + e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aResult)
        {
            super.onPostExecute(aResult);

            //Hide Keyboard
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Error messages clear the resolved-number field and are shown as a toast.
            if(OneVehNo.startsWith("#"))
            {
                txtvehno.setText("");
                Toast.makeText(getActivity(),OneVehNo.toString(),Toast.LENGTH_LONG).show();
            }
            else if(OneVehNo.length() > 2)
            {

                // The result is shown right away; with several matches this is the placeholder
                // text until the user picks an entry from the list.
                txtvehno.setText(OneVehNo.toString().trim());
                //If multiple vehicles are available, open a listview to select the vehicle
                if(strVehicles.trim().length() > 5)
                {
                    //Initialize Listview
                    lstvw = new ListView(getActivity());
                    // The list entries are built from strVehicles before the popup content is
                    // assembled.
                    List<String> lst = new ArrayList<String>();
                    //Initilize popup window
                    popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100,GF.getScreenHeight() - 100, true);
                    //Initialize linear layout
                    llyout = new LinearLayout(getActivity());
                    //Convert vehicle entries into lines
                    while(strVehicles.length() > 0)
                    {
                        // This loop consumes strVehicles down to empty, which is what lets the
                        // next multi-match lookup start from an empty accumulator.
                        String onevoudetails,Vehno,VehID;
                        // Each entry splits at "~" and then at "$"; for example, "A1$7~" gives
                        // Vehno "A1" and VehID "7".
                        int chkPos = strVehicles.indexOf("~");
                        onevoudetails = strVehicles.substring(0,chkPos);
                        int sepPos = onevoudetails.indexOf("$");
                        Vehno = onevoudetails.substring(0, sepPos);
                        VehID = onevoudetails.substring(sepPos+1);
                        // Inserting at index 0 reverses the query order, so "A$1~B$2~" lists "B
                        // -2" before "A -1".
                        lst.add(0,Vehno  +  " -" + VehID);
                        strVehicles = strVehicles.substring(chkPos+1);
                    }
                    //Populate Listview using customadapter
                    ListViewCustomAdapter listAdapter = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, lst);
                    // The list uses the shared ListViewCustomAdapter with the job spinner item
                    // layout.
                    lstvw.setAdapter(listAdapter);
                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                    lstvw.setHeaderDividersEnabled(true);
                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                            // The vehicle number is the text before the last " -", so a number
                            // that contains "-" is kept whole.
                            String SelItem = lstvw.getItemAtPosition(position).toString();
                            txtvehno.setText(SelItem.substring(0, SelItem.lastIndexOf(" -")).trim());
                            popwindow.dismiss();
                        }
                    });
                    // The header font is converted from pixels in the same way as the work diary
                    // table fonts.
                    int FontHeader = (int)(getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                    // The layout is given the full screen size, and the popup window then limits
                    // what is visible.
                    llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                    llyout.setOrientation(LinearLayout.VERTICAL);
                    //Initialize Text Header for Popup and sepearator
                    TextView tvHead = new TextView(getActivity());
                    tvHead.setText("SELECT VEHICLE");
                    tvHead.setTextSize(FontHeader);
                    tvHead.setPadding(20,20,10,20);
                    tvHead.setTypeface(null, Typeface.BOLD);
                    tvHead.setBackgroundColor(Color.parseColor("#ffffff"));
                    TextView vwl=new TextView(getActivity());
                    vwl.setBackgroundColor(Color.parseColor("#001a09"));
                    vwl.setTextSize(FontHeader);
                    vwl.setPadding(20,20,10,20);
                    // The separator line is 2 pixels high and uses the layout's width at this
                    // moment.
                    vwl.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(),2));
                    llyout.addView(tvHead);
                    llyout.addView(vwl);
                    llyout.addView(lstvw);
                    // The content view given when the popup was constructed is replaced here by
                    // the freshly built header, separator and list.
                    popwindow.setContentView(llyout);
                    // The pick list is centred on the screen, anchored to the vehicle field's
                    // window.
                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                }
            }
            else
            {
                // Any other result of 2 or fewer characters, including an empty one, is reported
                // as no vehicle found.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("No Vehicle Available on this no").setTitle("Info")
                        .setCancelable(false)
                        .setIcon(R.drawable.digitalvrl)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }
}
