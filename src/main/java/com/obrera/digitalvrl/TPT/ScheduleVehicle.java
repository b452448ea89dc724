/*
 * Lets a user load the vehicle schedule for a chosen date from the server and edit one entry in a
 * full-screen popup. Tapping the date field fills it through a date picker. The Load button posts
 * a SCHEDULE_VEHLIST request, and each "~"-terminated record of the reply becomes a table row,
 * while the vehicle and branch of each data row are kept in Branchdata. A play button on rows
 * whose eighth field is "0" opens initiatePopupWindow, which offers the tapped vehicle, the stored
 * vehicles of the same branch and a NEW VEHICLE choice that opens a lookup dialog. Save posts
 * SCHEDULE_VEHUPDATE with the popup's fields and shows the server's reply; the calendar, progress
 * dialog, dialog builder and vehicle list are fields shared by all these callbacks.
 */
package com.obrera.digitalvrl.TPT;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ArrayStructure;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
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

/**
 * Callbacks read the fields when they fire, not when they are registered, so later assignments
 * such as depDateSetListener or builder are what those callbacks see.
 */
public class ScheduleVehicle extends Fragment{
    TextView tptBranch,txtDDate;
    Button btnLoad, btnSave;
    GlobalFunctions GF;
    TableLayout TBLDET,TBLSchedule;
    ListView  lstvw;
    /**
     * Set just before each request and read by preSendndRequestText, so both requests show
     * whatever text was set last.
     */
    String ProgressMessage;
    /**
     * One calendar backs both the load date picker and the popup's departure date picker, so a
     * date picked in either becomes the starting date of the next picker opened.
     */
    Calendar myCalendar;
    DateFormat fmtDateAndTime,fmtTimeFormat;
    /**
     * Replaced by each request's preSendndRequestText; the success handlers dismiss whichever
     * dialog this field holds at that moment.
     */
    ProgressDialog progressDialog;
    DatePickerDialog.OnDateSetListener dDateSetListener,depDateSetListener;
    TimePickerDialog.OnTimeSetListener depTimeSetListener;
    PopupWindow pw;
    AlertDialog.Builder builder;
    PopupWindow popwindow;
    LinearLayout llyout;
    /**
     * Rows of vehicle and branch taken from the last parsed schedule; it starts as a single empty
     * row and is replaced only when a reply is parsed without an exception.
     */
    String[][] Branchdata  = new String[][]{new String[]{}};
    Spinner spnrVehNo;
    TextView txtSchedTime,txtDepDate,txtDepTime,txtRemarks,txtBranch;
    // Time picker Parameter
    private int mHour, mMinute;
    EditText edtVehNo;
    /**
     * Vehicles offered by the open popup, without the NEW VEHICLE entry; it is reset when a popup
     * opens, and each confirmed new number is added at its front.
     */
    String NVehList = "";
    AutoCompleteTextView txtVehNo;
    /**
     * Lookup helper whose getvehno reply is kept in ReturnValue and split on commas into SubArr;
     * strVehicles holds the part of the vehicle list still to be consumed.
     */
    RepetativeClass VehClass = new RepetativeClass ();
    String ReturnValue = "";
    String[] SubArr;
    String strVehicles = "";

    /**
     * Only inflates the layout; every view is looked up and wired in onActivityCreated.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.tpt_schedule_vehicle_details, container, false);
    }
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        // Views are found through the activity rather than through the inflated view, so these ids
        // must resolve within the activity's whole view hierarchy.
        tptBranch = (TextView)getActivity().findViewById(R.id.txtBranch);
        txtDDate = (TextView)getActivity().findViewById(R.id.txtDDate);
        btnLoad= (Button)getActivity().findViewById(R.id.btnLoad);
        tptBranch.setText(GF.getBKGBranch().toString());
        TBLSchedule = (TableLayout)getActivity().findViewById(R.id.TBLSchedule);
        // Lifts all thread-policy checks, such as disk or network access, for the calling main
        // thread as a whole, not only for this fragment.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        myCalendar = Calendar.getInstance();
        // Dates travel as day-month-year text with two-digit day and month and Locale.US digits;
        // times use the 24-hour HH:mm form, e.g. 14:05.
        fmtDateAndTime  = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        fmtTimeFormat = new SimpleDateFormat("HH:mm",Locale.US);
        dDateSetListener = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view,int year,int monthOfYear,int dayOfMonth)
            {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; the
                // chosen day is then written as text, which Load sends as DDATE.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                txtDDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };
        txtDDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before the picker opens; the picker starts on the shared
                // calendar's current date.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), dDateSetListener, myCalendar.get(java.util.Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        btnLoad.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //-------- Loading scheduled vehicle list ---------
                String url =GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+ "/Accounts/MobileApp-Job.aspx";
                ProgressMessage    = "pl wait..... Loading.";
                // Posted as form parameters: CASE selects the server operation, DDATE is whatever
                // txtDDate shows (empty if no date was picked), and ABC carries a new random
                // number, so no two requests have identical parameters.
                Map<String, String> params = new HashMap<String, String>();
                params.put("App","JobShop");
                params.put("CASE", "SCHEDULE_VEHLIST");
                params.put("EMPID",GF.getEmpId().toString());
                params.put("DDATE",txtDDate.getText().toString());
                params.put("BRANCHID",String.valueOf(GF.getUserBranchId()));
                params.put("RIGHTS",String.valueOf(GF.getSUser()));
                params.put("IMEINO",GF.getIMEINo().toString());
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity()).withParams(params).toUrl(url).setCallBackText(new WatchVolleyResponse.ResponseText()
                {
                    @Override
                    public void preSendndRequestText() {
                        // Not cancellable by the user; only the success handler below closes it.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }
                    @Override
                    public void onServerRespondsWithSuccess(MResultText result)
                    {
                        String respText = result.getResponseText();
                        // Everything from "<!DOCTYPE" onward is dropped, but only when the marker
                        // is past position 0; blank-line pairs are then removed, e.g.
                        // "A,B~<!DOCTYPE html..." becomes "A,B~".
                        int indx = respText.indexOf("<!DOCTYPE");
                        String finalrespText = ((indx>0) ? respText.substring(0, indx) : respText).replace("\r\n\r\n", "");
                        // Removes every existing row, header included, so each load rebuilds the
                        // table from scratch.
                        while(TBLSchedule.getChildCount()>=1)
                        {
                            TableRow tr = (TableRow)TBLSchedule.getChildAt(0);
                            TBLSchedule.removeView(tr);
                        }
                        String[] strheader = new String[1];
                        strheader[0]= "" ;
                        // A reply starting with "#" is a message; it is shown as-is and not
                        // parsed.
                        if (finalrespText.startsWith("#"))
                        {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", "" + finalrespText, true);
                        }
                        else
                        {
                            try
                            {
                                // Records are "~"-terminated and comma-separated, and record 0 is
                                // the header; e.g. "VEH,BR,...~KA01,B2,...~" gives header row 0
                                // and data row 1, with KA01 and B2 stored in Vstruc row 1.
                                int i =0;
                                ArrayStructure Vstruc = new ArrayStructure();
                                while(finalrespText.length()>0)
                                {
                                    // A "~" must be found for every record, so the text is
                                    // expected to end with one; a remainder without it makes
                                    // substring throw, and the catch below handles that.
                                    int indexvalue = finalrespText.indexOf("~");
                                    strheader = finalrespText.substring(0, indexvalue).split(",");
                                    // Each record fills eight cells, so every record needs at
                                    // least eight fields; data rows also read field 7 to choose
                                    // the leading cell.
                                    addDetailRowToTable(strheader,8,i);
                                    // Header fields are not vehicle data, so only data rows feed
                                    // Vstruc, under the same row index as in the table.
                                    if(i!=0) {
                                        Vstruc.add(i,0,strheader[0].toString());
                                        Vstruc.add(i,1,strheader[1].toString());
                                    }
                                    finalrespText = finalrespText.substring(indexvalue+1);
                                    i++;
                                }
                                // Assigned after the whole loop, which is before any play button
                                // created above can be tapped, so clicks see the complete set.
                                Branchdata= Vstruc.toArray();
                            }
                            catch(Exception ex)
                            {
                                // On a parse failure the exception message is shown; rows added
                                // before the failure stay in the table, and Branchdata keeps its
                                // previous value.
                                Toast.makeText(getActivity(),""+ex.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        }
                        // Reached on both branches, after the table or the message has been shown.
                        if(progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                    }
                    @Override
                    public void onExceptionOccured(Exception e)
                    {
                    }
                }).createRequet().sendRequestText();


            }
        });

    }
    /**
     * Builds one TableRow. The header row (n == 0) gets scnt dark cells, and each data row gets a
     * leading action cell followed by scnt cells from Job[0] to Job[scnt-1].
     */
    public void addDetailRowToTable(String[] Job,int scnt,int n)
    {
        // Dimension pixels divided by density give a dp figure, which setTextSize treats as sp;
        // e.g. 24 px at density 1.5 gives 16.
        int tvsize = (int)(getResources().getDimension(R.dimen.Text_HeaderFont)/ getResources().getDisplayMetrics().density);
        int tvsizeSmall = (int)(getResources().getDimension(R.dimen.Text_SmallFont)/ getResources().getDisplayMetrics().density);
        final float scale = getResources().getDisplayMetrics().density;
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.rowview, null);
        TableRow tr = (TableRow)v.findViewById(R.id.rowdefault);
        // Only data rows get the leading cell; the header row starts directly with its text cells.
        if (n!=0)
        {

            // Field 7 equal to "0" gives a play button that opens the edit popup; any other value
            // puts an empty coloured cell in its place.
            if(Job[7].toString().equals("0"))
            {
                ImageButton b = new ImageButton(getActivity());
                b.setImageResource(R.drawable.mr_media_play_dark);
                b.setPadding(0,0,0, 0);
                b.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v) {

                        // Click action
                        String strVL = Job[0].toString();
                        String strsB = Job[1].toString();
                        String strSt = Job[2].toString();
                        String strDDt = Job[3].toString();
                        String strDTm = Job[4].toString();
                        String strRm = Job[5].toString();
                        // Passes fields 0 to 5, which the popup uses as vehicle, branch, scheduled
                        // time, departure date, departure time and remarks. Branchdata is read
                        // when the button is clicked, not when the row was built.
                        initiatePopupWindow(strVL, strsB, strSt, strDDt, strDTm, strRm,Branchdata);
                    }
                });
                tr.addView(b);
            }
            else
            {
                LayoutInflater inflaterT = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View vt = inflaterT.inflate(R.layout.txtview, null);
                TextView t = (TextView)vt.findViewById(R.id.txtdefault);
                t.setPadding(10, 10, 20, 10);
                t.setBackgroundColor(Color.parseColor("#b7005c"));
                t.setTextColor(Color.parseColor("#FFFFFF"));
                t.setGravity(Gravity.LEFT);
                t.setText("");
                tr.addView(vt);
            }
        }
        // Even columns get a light background first; the header check runs afterwards, so header
        // cells always end dark with white text.
        for(int i=0;i<scnt;i++)
        {
            LayoutInflater inflaterT = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vt = inflaterT.inflate(R.layout.txtview, null);
            TextView t = (TextView)vt.findViewById(R.id.txtdefault);
            t.setPadding(10, 10, 20, 10);
            t.setTextColor(Color.parseColor("#363636"));
            t.setGravity(Gravity.LEFT);
            if (i % 2 == 0)
            {
                t.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            if (n == 0)
            {
                t.setBackgroundColor(Color.parseColor("#363636"));
                t.setTextColor(Color.parseColor("#FFFFFF"));
            }
            t.setTextSize(tvsize);
            // Reads Job[i] for each i below scnt, so a record with fewer fields throws
            // ArrayIndexOutOfBoundsException, which the load handler's catch reports.
            t.setText(Job[i].toString());
            tr.setGravity(Gravity.CENTER_VERTICAL);
            tr.addView(vt);
        }
        // The finished row goes below the earlier rows, so rows keep the reply's order.
        TBLSchedule.addView(tr);
    }
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };
    /**
     * Builds and shows the full-screen edit popup for one schedule row; rows of BrData whose
     * branch matches fill the vehicle spinner.
     */
    private void initiatePopupWindow(String strVL,String strsB,String  strSt,String strDDt,String strDTm,String strRm,String[][] BrData) {

        // Each BrData row whose branch equals strsB appends its vehicle after the tapped one; e.g.
        // strVL "V1", strsB "B" and rows (V1,B),(V2,B),(V3,C) give "V1,V1,V2". An empty strVL
        // starts the list with the first match instead.
        for(int i=0;i<BrData.length;i++)
        {
            if(BrData[i][1].equals(strsB))
            {
                if (strVL.length()==0) {
                    strVL = BrData[i][0];
                }
                else
                {
                    strVL = strVL+","+BrData[i][0];
                }
            }
        }
        // Saved before NEW VEHICLE is added, so a confirmed new number can later be put in front
        // of a list that lacks it.
        NVehList=strVL;
        // This sentinel is always the last spinner item; selecting it opens the new-vehicle
        // dialog.
        strVL = strVL+","+"NEW VEHICLE";
        String strVehList = strVL;
        String[] strVehArr = strVehList.split(",");
        try {
            //We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.tpt_schedule_vehicle_update,
                    (ViewGroup) getActivity().findViewById(R.id.vehschedpopwindow), false);
            Button btnDismiss = (Button) layout.findViewById(R.id.end_data_send_button);
            // The popup's views are kept in fields, so the listeners below and the save handler
            // work on the popup that is currently open.
            spnrVehNo = (Spinner) layout.findViewById(R.id.spnrVehNo);
            txtSchedTime = (TextView)layout.findViewById(R.id.txtSchedTime);
            txtBranch = (TextView)layout.findViewById(R.id.txtBranch);
            txtDepDate = (TextView)layout.findViewById(R.id.txtDepDate);
            txtDepTime = (TextView)layout.findViewById(R.id.txtDepTime);
            btnSave = (Button)layout.findViewById(R.id.btnSave);
            txtRemarks = (TextView)layout.findViewById(R.id.txtRemarks);
            List vehlist = Arrays.asList(strVehArr);
            // The row's fields prefill the popup; txtBranch keeps the row's branch, which Save
            // later sends as TOBRANCH.
            txtSchedTime.setText(strSt);
            txtDepDate.setText(strDDt);
            txtDepTime.setText(strDTm);
            txtRemarks.setText(strRm);
            txtBranch.setText(strsB);
            // The spinner lists strVehArr in order, so its first item (the tapped vehicle, or the
            // first match) starts out selected.
            ArrayAdapter spnradapter = new ArrayAdapter(getActivity().getBaseContext(), R.layout.spinneritem, vehlist);
            spnradapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spnrVehNo.setAdapter(spnradapter);
            spnrVehNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent,View view,int position,long id)
                {
                    // Only the NEW VEHICLE item opens the lookup dialog; any other selection just
                    // changes what Save sends.
                    if(spnrVehNo.getSelectedItem().toString().equals("NEW VEHICLE"))
                    {
                        LayoutInflater inflater = getActivity().getLayoutInflater();
                        View AddDialogView = inflater.inflate(R.layout.vehiclepick, null);
                        edtVehNo  = (EditText) AddDialogView.findViewById(R.id.edtvehsearch);
                        txtVehNo  = (AutoCompleteTextView) AddDialogView.findViewById(R.id.edtvehno);
                        // The lookup runs only when the search box loses focus while holding at
                        // least two characters; typing alone triggers nothing.
                        edtVehNo.setOnFocusChangeListener(new View.OnFocusChangeListener()
                        {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus)
                            {
                                if(edtVehNo.getText().length()>=2)
                                {
                                    if(hasFocus == false)
                                    {
                                        txtVehNo.setText("");
                                        // The reply is split on commas. A SubArr[1] longer than
                                        // five characters is read as a "~"-terminated list of
                                        // "number$detail" entries; otherwise SubArr[0] is used as
                                        // the single number.
                                        ReturnValue = VehClass.getvehno(edtVehNo.getText().toString(), getActivity());
                                        SubArr = ReturnValue.split(",");
                                        if(SubArr[1].toString().length()>5)
                                        {
                                            strVehicles = SubArr[1].toString();
                                            lstvw = new ListView(getActivity());
                                            List<String> listing = new ArrayList<String>();
                                            listing.clear();
                                            // Built before llyout is replaced, so the constructor
                                            // gets the previous layout; setContentView below puts
                                            // the new one in before the popup is shown. Width and
                                            // height are the screen size minus 100 pixels.
                                            popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                                            llyout = new LinearLayout(getActivity());
                                            // Each entry "A$B" becomes "A -B" and is inserted at
                                            // index 0, so the list shows the entries in reverse
                                            // order; e.g. "K1$x~K2$y~" lists "K2 -y" and then "K1
                                            // -x".
                                            while (strVehicles.length() > 0) {
                                                int indexvalue = strVehicles.indexOf("~");
                                                String entry = strVehicles.substring(0, indexvalue);
                                                int dollarPos = entry.indexOf("$");
                                                listing.add(0, entry.substring(0, dollarPos) + " -" + entry.substring(dollarPos + 1));
                                                strVehicles = strVehicles.substring(indexvalue + 1);
                                            }
                                            lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, listing));
                                            lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                            lstvw.setHeaderDividersEnabled(true);
                                            lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapter, View view, int i, long l) {
                                                    String item = lstvw.getItemAtPosition(i).toString();
                                                    // The text before the last " -" goes into the box,
                                                    // so a vehicle number containing "-" is kept whole.
                                                    int sep = item.lastIndexOf(" -");
                                                    txtVehNo.setText(item.substring(0, sep).trim());
                                                    popwindow.dismiss();
                                                }
                                            });
                                            // Same dp-from-pixels text size as the table cells.
                                            int tvsize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                                            llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                                            llyout.setOrientation(LinearLayout.VERTICAL);
                                            TextView ttvw = new TextView(getActivity());
                                            ttvw.setText("SELECT VEHICLE");
                                            ttvw.setTextSize(tvsize);
                                            ttvw.setPadding(20, 20, 10, 20);
                                            ttvw.setTypeface(null, Typeface.BOLD);
                                            ttvw.setBackgroundColor(Color.parseColor("#ffffff"));
                                            // Serves as a bar two pixels high between the title
                                            // and the list.
                                            TextView tvw = new TextView(getActivity());
                                            tvw.setBackgroundColor(Color.parseColor("#001a09"));
                                            tvw.setTextSize(tvsize);
                                            tvw.setPadding(20, 20, 10, 20);
                                            tvw.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                                            llyout.addView(ttvw);
                                            llyout.addView(tvw);
                                            llyout.addView(lstvw);
                                            popwindow.setContentView(llyout);
                                            // Centred on the window, then moved 10 pixels right
                                            // and 10 pixels down from the centre.
                                            popwindow.showAtLocation(txtVehNo, Gravity.CENTER, 10, 10);
                                        }
                                        else
                                        {
                                            // A short second field means a single result, which
                                            // goes straight into the box.
                                            txtVehNo.setText(SubArr[0].toString());
                                        }
                                    }
                                }
                            }
                        });
                        // Reuses the popup's builder, which already carries the full-screen theme,
                        // the CLOSE button and setCancelable(false); setView swaps the lookup view
                        // in for this new dialog. builder is always set by then, since selections
                        // happen only after the popup is shown.
                        builder.setView(AddDialogView)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // User clicked OK button
                                        try
                                        {
                                            // The entered number goes first and NVehList keeps it;
                                            // e.g. "V9" with "V1,V2" gives the items V9, V1, V2
                                            // with V9 selected, and the new list has no NEW
                                            // VEHICLE entry.
                                            String vn = txtVehNo.getText().toString();
                                            spnrVehNo.setAdapter(null);
                                            NVehList = vn+","+NVehList;
                                            List vehlist1 = Arrays.asList(NVehList.split(","));
                                            ArrayAdapter spnradapter1 = new ArrayAdapter(getActivity().getBaseContext(), R.layout.spinneritem, vehlist1);
                                            spnradapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                            spnrVehNo.setAdapter(spnradapter1);
                                        }
                                        catch(Exception ex)
                                        {
                                            Toast.makeText(getActivity(),ex.getMessage(),Toast.LENGTH_LONG).show();
                                        }

                                    }
                                }).create().show();
                    }
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Opens on touch rather than on click; depDateSetListener is read when the touch
            // happens, after it has been assigned below. Returning false lets the touch event
            // continue to the view.
            txtDepDate.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    new DatePickerDialog(getContext(), depDateSetListener, myCalendar.get(java.util.Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    return false;
                }
            });
            txtDepTime.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // The picker starts at the current clock time, not at the text already in the
                    // field, and shows a 12-hour dial.
                    final Calendar c = Calendar.getInstance();
                    mHour = c.get(Calendar.HOUR_OF_DAY);
                    mMinute = c.get(Calendar.MINUTE);
                    // Launch Time Picker Dialog
                    TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay,
                                                      int minute) {
                                    // hourOfDay is 0-23 even on the 12-hour dial; both parts are
                                    // padded to two digits, e.g. 9 and 5 give "09:05".
                                    String nhods = "";
                                    String nmins = "";
                                    if (hourOfDay < 10)
                                    {
                                        nhods = "0" + String.valueOf(hourOfDay);
                                    } else
                                    {
                                        nhods = String.valueOf(hourOfDay);
                                    }
                                    if (minute < 10) {
                                        nmins = "0" + String.valueOf(minute);
                                    } else {
                                        nmins = String.valueOf(minute);
                                    }
                                    txtDepTime.setText(nhods + ":" + nmins);

                                }
                            }, mHour, mMinute, false);
                    timePickerDialog.show();
                    return false;
                }
            });
            // Writes into the shared myCalendar, so the load date picker then opens on this
            // departure date as well.
            depDateSetListener = new DatePickerDialog.OnDateSetListener()
            {
                @Override
                public void onDateSet(DatePicker view,int year,int monthOfYear,int dayOfMonth)
                {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    txtDepDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
                }
            };
            depTimeSetListener = new TimePickerDialog.OnTimeSetListener()
            {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int minute)
                {
                    myCalendar.set(Calendar.HOUR, hour);
                    myCalendar.set(Calendar.MINUTE, minute);
                    txtDepTime.setText(fmtTimeFormat.format(myCalendar.getTime()));
                }
            };
            // Save sends the spinner's current text, so a confirmed new vehicle is used only while
            // it is still selected.
            btnSave.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    String VNum = spnrVehNo.getSelectedItem().toString();
                    // The date is read from txtDepDate in the popup.
                    String DepDate = txtDepDate.getText().toString();
                    String DepTime = txtDepTime.getText().toString();
                    String Remarks = txtRemarks.getText().toString();
                    // These checks test length only; e.g. DepTime "09:05" (five characters) passes
                    // while "9:05" would not, and remarks need at least two characters.
                    if((VNum.length()>2) && (DepDate.length()>5) && (DepTime.length()>4)&& (Remarks.length()>=2))
                    {
                        //-------- Saving vehicle schedule ---------
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                        ProgressMessage = "pl wait..... Loading.";
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("App", "JobShop");
                        // Sends the row's scheduled time as STIME and its branch as TOBRANCH,
                        // along with the user's own branch id.
                        params.put("CASE", "SCHEDULE_VEHUPDATE");
                        params.put("EMPID", GF.getEmpId().toString());
                        params.put("VEHNO", VNum);
                        params.put("DDATE", DepDate);
                        params.put("DTIME", DepTime);
                        params.put("STIME", txtSchedTime.getText().toString());
                        params.put("REMARKS", Remarks);
                        params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                        params.put("TOBRANCH", txtBranch.getText().toString());
                        params.put("RIGHTS", String.valueOf(GF.getSUser()));
                        params.put("IMEINO", GF.getIMEINo().toString());
                        params.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse.with(getActivity()).withParams(params).toUrl(url).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                                String respText = result.getResponseText();
                                // Here the progress dialog closes before the reply is shown,
                                // unlike in the load handler.
                                if(progressDialog.isShowing())
                                {
                                    progressDialog.dismiss();
                                }
                                // Same trimming as the load reply; the result is final because the
                                // OK handler reads it.
                                int indx = respText.indexOf("<!DOCTYPE");
                                final String finalrespText = ((indx>0) ? respText.substring(0, indx) : respText).replace("\r\n\r\n", "");
                                // The reply is shown as-is in a dialog that can't be cancelled;
                                // its OK button closes only this dialog, so the edit popup stays
                                // open for another save or for CLOSE.
                                AlertDialog.Builder responseBuilder = new AlertDialog.Builder(getActivity());
                                responseBuilder.setMessage(finalrespText)
                                        .setTitle("Info")
                                        .setCancelable(false)
                                        .setIcon(R.drawable.digitalvrl)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog, int id)
                                            {
                                                if (!finalrespText.startsWith("#")) {
                                                    dialog.dismiss();
                                                }
                                                dialog.cancel();
                                            }
                                        });
                                responseBuilder.create().show();
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {
                            }
                        }).createRequet().sendRequestText();
                    }
                    else
                    {
                        // Nothing is sent while any of the checks fails.
                        Toast.makeText(getActivity(), "Enter all the values !!!", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Assigned for every popup, after all the listeners above are set; the new-vehicle
            // dialog later reuses this same builder.
            builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Holo_NoActionBar_Fullscreen);

            builder.setView(layout).setNegativeButton("CLOSE", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            // The popup can be left only through CLOSE, not with the back key.
            builder.setCancelable(false);
            builder.create();
            // show() creates its own dialog from the builder and displays it.
            builder.show();

        } catch (Exception e) {
        }
    }
}
