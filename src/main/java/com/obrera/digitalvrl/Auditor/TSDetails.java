/*
 * Builds a screen that picks a state, then a branch and a date, and lists TS numbers from the
 * server in a table. Picking a state posts a BRANCHLIST request and fills the branch autocomplete.
 * Display then posts TSLIST and lays the comma-separated answer out three cells per row. Tapping a
 * cell opens a popup that posts TSDETAILS for that TS number and adds one 14-cell row per
 * '~'-terminated record, then shows the door delivery charge. The handlers share ReturnValue,
 * progressDialog, pw and TBLDET, and txtBranchDetails carries the branch text from the list to the
 * popup.
 */
package com.obrera.digitalvrl.Auditor;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.HttpsTrustManager;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Views are bound in onActivityCreated, not onCreateView, and every listener reads these fields,
 * so they stay null until the host activity exists.
 */
public class TSDetails extends Fragment{
    Spinner spnrState;
    AutoCompleteTextView txtBranch;
    TextView txtBranchDetails;
    Button btnDisplay;
    /**
     * TBLDELTS holds the clickable TS list on the main screen. TBLDET is re-bound to the table of
     * whichever popup was opened last, so detail rows always go into the newest popup.
     */
    TableLayout TBLDELTS,TBLDET;
    /**
     * ReturnValue is overwritten by both response handlers and trimmed in place. It holds only the
     * text of the latest response being parsed.
     */
    String ReturnValue,progressMessage;
    ProgressDialog progressDialog;
    /**
     * pos is the read cursor into the fields array for addpopupDetailRowToTable. That method
     * resets it to 0 on every call.
     */
    int pos=0;
    GlobalFunctions GF;
    Calendar myCalendar;
    DateFormat fmtDateAndTime;
    EditText edDate;
    DatePickerDialog.OnDateSetListener dateSetListener;
    ExportToExcel exportToExcel=new ExportToExcel();
    /**
     * pw keeps the latest popup so that cancel_button_click_listener can dismiss it. Opening a new
     * popup replaces the reference.
     */
    PopupWindow pw;
    RepetativeClass RClass=new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.audit_tsdetails, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity, so these ids must exist in the layout that the
        // activity shows when this runs.
        spnrState=(Spinner) getActivity().findViewById(R.id.spnrState);
        txtBranch=(AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
        edDate=(EditText) getActivity().findViewById(R.id.edtdate);
        btnDisplay=(Button) getActivity().findViewById(R.id.btnDisplay);

        TBLDELTS=(TableLayout) getActivity().findViewById(R.id.TBLDELTS);
        txtBranchDetails=(TextView) getActivity().findViewById(R.id.txtBranchdetails) ;

        // The application object is cast to GlobalFunctions. It supplies the state list, server
        // address parts, network check, IMEI and employee id used by every request here.
        GF=(GlobalFunctions) getActivity().getApplicationContext();

        List<String> StateList=Arrays.asList(GF.getStateList());
        // The spinner shows GF.getStateList() in order. Index 0 is treated as the placeholder by
        // the selection listener below.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,StateList);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrState.setAdapter(dataAdapter);
        spnrState.setGravity(Gravity.LEFT);

        myCalendar = Calendar.getInstance();
        // Locale.US keeps the digits in dd-MM-yyyy plain ASCII whatever the device locale is. For
        // example, 5 March 2024 becomes "05-03-2024", and that text is sent as DATE.
        fmtDateAndTime=new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // The listener writes the picked day back into myCalendar before formatting. The next
        // dialog therefore opens on the last chosen date, not on today.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based, like Calendar.MONTH, so it is stored without
                // adjustment.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }

        };
        edDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so that it does not cover the date picker, because
                // tapping the EditText would otherwise bring it up.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), dateSetListener,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }});

        spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is drawn in red and real states in dark grey. getChildAt(0) is the
                // view the spinner currently shows, not the dropdown item.
                if (i==0){
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.RED);
                }else{
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.DKGRAY);}
                ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.LEFT);
                // The old branch text and suggestions are cleared before any new request. If the
                // request fails or returns NONE, the adapter stays null.
                txtBranch.setText("");
                txtBranch.setAdapter(null);
                // Nothing is fetched while the placeholder entry is selected, and the branch field
                // simply stays empty.
                if (!spnrState.getSelectedItem().equals("SELECT STATE")){
                    //------------------------------Code for getting All Branch Details----------------------//
                    progressMessage="Loading Branch List";
                    // The URL is put together from GF's scheme, host and prefix at the time of the
                    // call, so a change in GF is picked up on the next selection.
                    String fullUrl= GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";
                    String CASE="BRANCHLIST";

                    if (GF.isNetworkAvailable()) {

                        Map<String, String> params = new HashMap<String, String>();
                        params.put("App", "EmpDetails");
                        params.put("CASE", CASE);
                        params.put("STATE", spnrState.getSelectedItem().toString());
                        params.put("IMEINo", GF.getIMEINo().toString());
                        // ABC carries a fresh random number on every call, so no two request
                        // bodies are identical.
                        params.put("ABC", String.valueOf(Math.random()));

                        // WatchVolleyResponse sends the request and calls preSendndRequestText
                        // first, then onServerRespondsWithSuccess or onExceptionOccured.
                        WatchVolleyResponse.with(getActivity())
                                .toUrl(fullUrl)
                                .withParams(params)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        // <--- call before send
                                        progressDialog=new ProgressDialog(getActivity());
                                        // The dialog cannot be cancelled, so the screen stays
                                        // blocked until the success handler dismisses it.
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(progressMessage);
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception ex) {
                                        // <--- when any error occurre
                                    }

                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText response) {
                                        // <--- on successfully loaded
                                        String[] fields = {""};
                                        String responseText = response.getResponseText();
                                        // Any page markup after the data is cut off. The cut
                                        // happens only when "<!DOCTYPE" appears after the first
                                        // character, because a response that starts with it gives
                                        // position 0 and is left untouched.
                                        int position = responseText.indexOf("<!DOCTYPE");
                                        if (position > 0) {
                                            responseText = responseText.substring(0, position);
                                        }
                                        // Blank-line pairs are removed before splitting, so they
                                        // do not end up inside a branch name.
                                        responseText = responseText.replace("\r\n\r\n", "");
                                        String [] branchList=responseText.split(",");
                                        // A first item of "NONE" means the state has no branches,
                                        // and the suggestions stay empty. Any other text becomes
                                        // one suggestion per comma-separated item.
                                        if (!branchList[0].equals("NONE")) {
                                            List<String> StateList = Arrays.asList(branchList);
                                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, StateList);
                                            txtBranch.setAdapter(dataAdapter);
                                            // The threshold is set as low as possible, so
                                            // suggestions appear after the fewest typed
                                            // characters.
                                            txtBranch.setThreshold(0);
                                            Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
                                        }
                                        // The dialog opened in preSendndRequestText is dismissed
                                        // only here, after the list is in place.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
                                    }
                                }).createRequet().sendRequestText();
                    } else {
                        Toast.makeText(getActivity(), "Internet not available", Toast.LENGTH_LONG).show();}
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty branch field does nothing. No date check is made, so DATE may be sent
                // empty if none was picked.
                if (txtBranch.getText().length() > 0) {
                    // Fetch the TS list for the selected branch and date
                    progressMessage="Loading TS List";
                    String fullUrl= GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-MIS.aspx";
                    try {
                        // When ServerIp matches the given host, HttpsTrustManager.allowAllSSL()
                        // runs before the request is built.
                        if(GF.ServerIp=="app-server.example"){HttpsTrustManager.allowAllSSL();}
                        // Post params to be sent to the server
                        StringRequest req = new StringRequest(Request.Method.POST, fullUrl,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        ReturnValue = response;
                                        // fields defaults to one empty cell, which is used when
                                        // the response starts with a comma.
                                        String[] fields = {""};
                                        int position=ReturnValue.indexOf("<!DOCTYPE");
                                        // This applies the same trimming as the branch list:
                                        // markup after the first character is cut and blank-line
                                        // pairs are removed.
                                        if (position>0) {ReturnValue=ReturnValue.substring(0,position);}
                                        ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                        // Rows are removed one at a time from index 0 until the
                                        // table is empty, so a new search never adds to the old
                                        // list. Every child is assumed to be a TableRow, which
                                        // holds because addpopupDetailRowToTable only adds
                                        // TableRows.
                                        while (TBLDELTS.getChildCount() > 0) {
                                            TableRow linearLayout = (TableRow) TBLDELTS.getChildAt(0);
                                            TBLDELTS.removeView(linearLayout);
                                        }
                                        // The branch is copied when the response arrives. Later
                                        // popups read it from here, even if the user edits
                                        // txtBranch afterwards.
                                        txtBranchDetails.setText(txtBranch.getText().toString());
                                        // A response starting with '#' is a server message. It is
                                        // shown as-is in a dialog, and no rows are built.
                                        if (ReturnValue.startsWith("#")) {

                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false)
                                                    .setIcon(R.drawable.digitalvrl)
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                            AlertDialog alert = builder.create();
                                            alert.show();
                                        } else {
                                            try {
                                                // A response whose first character is a comma is
                                                // kept whole as a single cell. Otherwise it is
                                                // split, so "T1,T2,T3,T4" gives four TS cells.
                                                if (ReturnValue.indexOf(",")==0){
                                                    fields[0]=ReturnValue;
                                                }else{
                                                    fields = ReturnValue.split(",");
                                                }
                                                // Three cells per row, and each cell opens the
                                                // detail popup for its own value.
                                                addpopupDetailRowToTable(fields,3);
                                            } catch (Exception e) {
                                                Toast.makeText(getActivity(),""+e.getMessage(),Toast.LENGTH_LONG).show();
                                            }
                                        }
                                        // This dismisses a progress dialog only if one is still
                                        // showing, since this path does not open its own.
                                        if (progressDialog != null && progressDialog.isShowing()){progressDialog.dismiss();}
                                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                VolleyLog.d("LoginPage", "Error: " + error.getMessage());
                            }
                        }) {
                            //adding params
                            @Override
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("App", "MIS");
                                params.put("CASE", "TSLIST");
                                params.put("BRANCH", txtBranch.getText().toString());
                                params.put("DATE", edDate.getText().toString());
                                params.put("EMPID", GF.getEmpId().toString());
                                params.put("IMEINO", GF.getIMEINo().toString());
                                return params;
                            }
                        };
                        //Adding request to request queue
                        Volley.newRequestQueue(getActivity()).add(req);

                    } catch (Exception ex) {
                        // This catch covers building and queuing the request. Network failures go
                        // to the error listener above, which only logs.
                        Toast.makeText(getActivity(), "TRY AFTER SOME TIME !!! " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Lays fields out left to right, ColumnSpan cells per row, with each cell tagged with its own
     * text so a tap knows which TS number to open.
     */
    public void addpopupDetailRowToTable(String[] fields,int ColumnSpan){
        // The cursor is reset here because it is a field shared with earlier calls.
        pos=0;
        String color="#FFFFFF";
        while(pos<fields.length){
            // getDimension returns pixels, and dividing by density turns the value back into dp
            // units before setTextSize reads it as sp. For example, 24 px at density 2.0 gives 12.
            int HeaderTextSizeInPixel = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int SmallTextSizeInPixel = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
            float dp = getResources().getDisplayMetrics().density;
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(this.getActivity().LAYOUT_INFLATER_SERVICE);
            View t = inflater.inflate(R.layout.rowview, null);
            TableRow tr = (TableRow) t.findViewById(R.id.rowdefault);
            // With a weight sum of 3 and each cell weighted 1.0, three cells split the row width
            // evenly.
            tr.setWeightSum(3f);

            for (int i = 0; i < ColumnSpan; i++) {
                //Inflates the Layout as View so we can use it until we Add
                LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(this.getActivity().LAYOUT_INFLATER_SERVICE);
                View t1 = inflater1.inflate(R.layout.txtview, null);
                TextView tv = (TextView) t1.findViewById(R.id.txtdefault);
                TableRow.LayoutParams tp = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                tv.setLayoutParams(tp);
                tv.setPadding(10, 10, 20, 10);
                tv.setGravity(Gravity.LEFT);
                tv.setTextSize(HeaderTextSizeInPixel);
                tv.setText(fields[pos].toString());
                // The tag holds the cell's field, and the click handler reads it back as the TS
                // number.
                t1.setTag(fields[pos]);
                t1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String Tsno=v.getTag().toString();
                        // The branch passed to the popup comes from txtBranchDetails, which was
                        // set when this list was loaded.
                        initiatePopupWindow(Tsno,txtBranchDetails.getText().toString());
                    }
                });
                tr.addView(t1);
                // The cursor is not advanced on the third cell because the pos++ after the loop
                // does it. This pairing fits a span of 3, the only value passed here. For example,
                // with 5 fields the first row takes 0, 1 and 2, and the second takes 3 and 4 and
                // then breaks.
                if (i!=2){pos++;}
                // This stops a short last row once the fields run out, so fields[pos] is never
                // read past the end.
                if (pos>=fields.length){break;}
            }
            // Backgrounds alternate, starting with the shaded colour on the first row, because
            // color starts as white and is flipped before it is applied.
            if(color.equals("#FFFFFF")){
                color="#e8eade";
                tr.setBackgroundColor(Color.parseColor("#e8eade"));}
            else{
                tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                color="#FFFFFF";}
            TBLDELTS.addView(tr);
            pos++;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is locked to portrait while this fragment is visible, and onPause hands
        // rotation back to the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * This dismisses whatever popup pw points at, which is the one opened most recently.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    // Initiate the popup window where the button is clicked
    private void initiatePopupWindow(String Tsno,String StateName) {
        // The outer catch only prints the trace, so a failure while building the popup leaves the
        // screen as it was, with no message to the user.
        try {

            //We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(this.getActivity().LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The popup is 50 px narrower and 100 px shorter than the screen as reported by GF.
            // Passing true makes it focusable, so it takes touches and the back key.
            pw = new PopupWindow(layout, (GF.getScreenwidth()-50), GF.getScreenHeight()-100, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView txtMessage =(TextView) layout.findViewById(R.id.txtMessage);
            TBLDET=(TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            // The message line is hidden, and the table below carries all of the content.
            txtMessage.setVisibility(View.GONE);
            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);

            int HeaderTextSizeInPixel = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int SmallTextSizeInPixel = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

            //Branch Details
            TableRow trbranch = new TableRow(getActivity().getBaseContext());
            trbranch.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            trbranch.setPadding(10, 0, 10, 0);
            trbranch.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtbranch = new TextView(getActivity().getBaseContext());
            txtbranch.setPadding(10, 20, 20, 20);
            txtbranch.setTextColor(Color.parseColor("#0000FF"));
            txtbranch.setGravity(Gravity.LEFT);
            txtbranch.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            txtbranch.setTextSize(HeaderTextSizeInPixel);
            txtbranch.setText("* BRANCH - " + StateName);
            TableRow.LayoutParams pb = (TableRow.LayoutParams)txtbranch.getLayoutParams();
            // The heading cells span 10, 7 and 3 columns, so they can stretch across the 14-column
            // detail rows added later and do not widen the first column.
            pb.span=10;
            txtbranch.setLayoutParams(pb);
            trbranch.addView(txtbranch);
            TBLDET.addView(trbranch);

            //TS No Details

            TableRow trtsno = new TableRow(getActivity().getBaseContext());
            trtsno.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            trtsno.setPadding(10, 0, 10, 0);
            trtsno.setGravity(Gravity.CENTER_VERTICAL);
            TextView thtstno = new TextView(getActivity().getBaseContext());
            thtstno.setPadding(10,5,20,5);
            thtstno.setTextColor(Color.parseColor("#000000"));
            thtstno.setGravity(Gravity.LEFT);
            thtstno.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            thtstno.setTextSize(SmallTextSizeInPixel);
            thtstno.setText("TS NO.  "+Tsno);
            TableRow.LayoutParams pt = (TableRow.LayoutParams)thtstno.getLayoutParams();
            pt.span=7;
            thtstno.setLayoutParams(pt);
            trtsno.addView(thtstno);
            TBLDET.addView(trtsno);

            //Excel Export
            TableRow trexcel = new TableRow(getActivity().getBaseContext());
            trexcel.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            trexcel.setPadding(10, 0, 10, 0);
            trexcel.setGravity(Gravity.CENTER_VERTICAL);
            Button thexcel = new Button(getActivity().getBaseContext());
            thexcel.setPadding(10,5,20,5);
            thexcel.setTextColor(Color.parseColor("#000000"));
            thexcel.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            thexcel.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            thexcel.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            thexcel.setTextSize(SmallTextSizeInPixel);
            thexcel.setText("Export Data to EXCEL");
            TableRow.LayoutParams pex = (TableRow.LayoutParams)thexcel.getLayoutParams();
            pex.span=3;
            thexcel.setLayoutParams(pex);
            trexcel.addView(thexcel);
            TBLDET.addView(trexcel);

            thexcel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count includes the three heading rows built above, and the export is
                    // passed the whole table together with the branch text as its name.
                    if (TBLDET.getChildCount()>2) {
                        exportToExcel.createFile(getActivity(),TBLDET,txtBranchDetails.getText().toString());
                    }
                }
            });

            // StateName here carries the branch text, not a state, and it is sent as BRANCH.
            progressMessage="Loading TS Details";
            String fullUrl= GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-MIS.aspx";
            try {
                if(GF.ServerIp=="app-server.example"){HttpsTrustManager.allowAllSSL();}
                // Post params to be sent to the server
                StringRequest req = new StringRequest(Request.Method.POST, fullUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                ReturnValue=response;
                                int position=ReturnValue.indexOf("<!DOCTYPE");
                                if (position>0) {ReturnValue=ReturnValue.substring(0,position);}
                                ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                // A '#'-prefixed reply is shown as an info dialog, and no detail
                                // rows are added.
                                if (ReturnValue.startsWith("#")){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage(ReturnValue).setTitle("Info").setIcon(R.drawable.digitalvrl).setCancelable(false)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }else {
                                    // df is set to at most two fraction digits on the device's
                                    // default number format.
                                    NumberFormat df = DecimalFormat.getInstance();
                                    df. setMaximumFractionDigits(2);
                                    String DoorCharge="";
                                    // Every record must have at least 14 comma fields, or
                                    // addDetailRowToTable reads past the end of fields.
                                    int ColSpan=14;
                                    int TIndex=0;
                                    try {
                                        // Rows are separated by '~', columns by ','
                                        while (ReturnValue.length()>0) {
                                            int TPosition=ReturnValue.indexOf("~");
                                            // For example, "A,B,...~C,D,...~" yields two records,
                                            // each split on commas.
                                            String[] fields=ReturnValue.substring(0,TPosition).split(",");
                                            addDetailRowToTable(fields,ColSpan);
                                            // The door charge is taken only from the second record
                                            // (TIndex 1), at field 15 (index 14), so that record
                                            // needs at least 15 fields.
                                            if (TIndex==1){
                                                DoorCharge=fields[14].toString();
                                            }
                                            ReturnValue=ReturnValue.substring(TPosition+1);
                                            TIndex++;
                                        }
                                        // The door charge alert appears only after every record
                                        // has parsed. If the second record never arrived, the
                                        // charge shows empty.
                                        AlertDialogManager AlertDialog = new AlertDialogManager();
                                        AlertDialog.showAlertDialog(getActivity(), "Info", "Door Delivery Charges : "+DoorCharge, false);
                                    } catch (Exception exception) {
                                        Toast.makeText(getActivity(),""+exception.getMessage(),Toast.LENGTH_LONG).show();
                                    }
                                    // No progress dialog is opened on this path. This dismisses
                                    // one left over from the branch list load, if it is still
                                    // showing.
                                    if (progressDialog != null && progressDialog.isShowing()){progressDialog.dismiss();}
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("LoginPage", "Error: " + error.getMessage());
                    }
                }) {
                    //adding params
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("App", "MIS");
                        params.put("CASE", "TSDETAILS");
                        // The branch and TS number are captured from the method arguments, so each
                        // popup posts its own values even if the fields on screen change.
                        params.put("BRANCH", StateName);
                        params.put("TSNO", Tsno);
                        params.put("EMPID",GF.getEmpId().toString());
                        params.put("IMEINo", GF.getIMEINo().toString());
                        params.put("ABC", String.valueOf(Math.random()));
                        return params;
                    }
                };
                //Adding request to request queue
                Volley.newRequestQueue(getActivity()).add(req);
            } catch (Exception ex) {
                Toast.makeText(getActivity(), "TRY AFTER SOME TIME !!! "+ ex.getMessage().toString(), Toast.LENGTH_LONG).show();
            }
            // The cancel listener is attached last, so if anything above throws, the close button
            // gets no handler.
            cancelButton.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one detail row from the first ColumnSpan fields and appends it to the newest popup's
     * table. Extra fields are ignored, and missing ones throw.
     */
    public void addDetailRowToTable(String[] fields,int ColumnSpan) {
        int SmallTextSizeInPixel = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(this.getActivity().LAYOUT_INFLATER_SERVICE);
        View t1 = inflater1.inflate(R.layout.rowview, null);
        TableRow tr = (TableRow) t1.findViewById(R.id.rowdefault);
        for (int i = 0; i < ColumnSpan; i++) {
            //Inflates the Layout as View so we can use it until we Add
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(this.getActivity().LAYOUT_INFLATER_SERVICE);
            View t = inflater.inflate(R.layout.txtview, null);
            TextView tv = (TextView) t.findViewById(R.id.txtdefault);
            tv.setPadding(10, 10, 20, 10);
            // Column 1 is drawn in red and every other column in dark grey. All columns align
            // left.
            if (i == 1) {
                tv.setTextColor(Color.parseColor("#FF0000"));
                tv.setGravity(Gravity.LEFT);
            } else if (i == 0) {
                tv.setTextColor(Color.parseColor("#363636"));
                tv.setGravity(Gravity.LEFT);
            } else {
                tv.setTextColor(Color.parseColor("#363636"));
                tv.setGravity(Gravity.LEFT);
            }
            // Odd-numbered columns from 1 on get a light background, so columns 1, 3, 5 and so on
            // up to 13 are shaded, and column 0 never is.
            if (i != 0) {
                if ((i % 2) == 0){
                    tv.setGravity(Gravity.LEFT);
                } else {
                    tv.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }
            // Detail cells use the small font, converted from pixels the same way as the TS list
            // cells.
            tv.setTextSize(SmallTextSizeInPixel);
            tv.setText(fields[i].toString());
            tr.addView(t);
        }
        // The row goes into TBLDET, which points at the table of the popup opened last.
        TBLDET.addView(tr);
    }
}
