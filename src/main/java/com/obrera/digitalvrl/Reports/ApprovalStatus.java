/*
 * Shows a monthly approvals report: the user picks a year, a month and an approval type (and a
 * city when allowed), the Display button posts these to the server, and the reply is drawn as a
 * coloured table. onActivityCreated wires the views and fills the spinners, the button sends the
 * request, and its success callback parses the reply. Each reply row goes to addDetailRowToTable,
 * which styles the header, colours data rows by approval state, and adds tap actions to some
 * columns depending on the approval type. The Rights flag, set once from the user's global
 * settings, decides whether the city picker shows and is sent to the server.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.Customer.TrackRoadlinesGC;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.ImagesOnTRNO;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.TPT.TPT_TSDetails;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose views are looked up on the host activity, so they only exist once the fragment's
 * layout is attached; every handler reads the current spinner selection at the moment it runs.
 */
public class ApprovalStatus extends Fragment {
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    Spinner spnrMonth,spnrYear,spnrApproval;
    TextView txtCityName;
    TableLayout TBLApproval;
    GlobalFunctions GF;
    Button btnDisplay;
    String ProgressMessage,ReturnValue;
    LinearLayout loutBranch;
    AutoCompleteTextView txtCity;
    RepetativeClass CityClass = new RepetativeClass();
    String[] Arr;
    ProgressDialog progressDialog;
    /**
     * 1 when the user qualifies for choosing any city, else 0; it is computed once in
     * onActivityCreated and sent as RIGHTS on every request.
     */
    int Rights =0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rep_approval_status, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity rather than the fragment's root view, so this must
        // run after the layout from onCreateView is in the activity's hierarchy.
        spnrApproval = (Spinner) getActivity().findViewById(R.id.spnrApproval);
        TBLApproval	=(TableLayout)getActivity().findViewById(R.id.TBLAPPROVALS);

        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear= (Spinner) getActivity().findViewById(R.id.spnrYear);
        txtCityName	=(TextView)getActivity().findViewById(R.id.txtCityName) ;
        btnDisplay =(Button)getActivity().findViewById(R.id.btnDisplay);
        loutBranch=(LinearLayout)getActivity().findViewById(R.id.loutBranch);
        txtCity=(AutoCompleteTextView)getActivity().findViewById(R.id.txtCity);
        GF 		= (GlobalFunctions)getActivity().getApplicationContext();
        // permitAll turns off every StrictMode thread check for the main thread from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        txtCityName.setText(GF.getEmpBranch().toString());

        // Any one of these user flags grants city rights; the numbers are compared as they stand.
        if(GF.getSUser()==1||GF.getSUser()==3|| GF.getSUser()==500 ||GF.getAuditorApp() ==1 )
        {
            Rights =1;
        }
        if( Rights == 1)
        {
            // The city list comes back as one comma-joined string; when nothing has been stored,
            // splitting it gives an empty first entry, which is taken to mean no branch list is
            // present.
            ReturnValue = CityClass.ALLCITYList(getContext());
            Arr=ReturnValue.split(",");
            if(Arr[0].toString().equals(""))
            {
                Toast.makeText(getActivity(),"Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
            }
            else
            {
                List<String> wordList = Arrays.asList(Arr);
                ArrayAdapter<String> adapter =new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1 ,
                        android.R.id.text1,wordList);
                txtCity.setAdapter(adapter);
                // Threshold 0 lets the suggestion list open before any letter is typed.
                txtCity.setThreshold(0);
                Toast.makeText(getActivity(),"Loaded "+ "City List", Toast.LENGTH_LONG).show();

            }
        }

        // Only the previous and the current year can be chosen, in that order, so the current year
        // is at position 1.
        List<String> years = new ArrayList<String>();
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, years);
        dataAdapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter1);

        // Two-digit strings so that the current month can be matched by text below and sent to the
        // server zero-padded.
        String[] MONTHS = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        List<String> Months = Arrays.asList(MONTHS);
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,Months);
        dataAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdapter2);
        //---------------Setting mONTH AND YEAR
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int spnr_position = dataAdapter1.getPosition(String.valueOf(year));
        spnrYear.setSelection(spnr_position);

        // Calendar.MONTH counts from zero, so March gives 2, MM becomes 3 and MON becomes "03",
        // which is found at position 2 of the month list.
        int MM  =month+1;
        String MON = "";
        if (MM<10){MON= "0"+String.valueOf(MM);}else{MON= String.valueOf(MM);}
        int spnr_position1 = dataAdapter2.getPosition(String.valueOf(MON));
        spnrMonth.setSelection(spnr_position1);
        // Entry 0 is a placeholder; the Display button refuses to send while it is selected, and
        // the other labels are compared by exact text further down, so renaming one changes
        // behaviour.
        String[] Approval_Types = {"SELECT TYPE","A/C PARTY EXPENSES" ,"CASH TRANSFER", "CONVEYANCE", "CRANE HIRE","DOOR DELIVERY", "LLH >.50/Kg"
                , "ODA", "OTHERS", "VEHICLE MAINTENANCE", "WORKSHOP LINEWORK PAYMENT","TOLL EXPENCES","PAID ODA",
                "COMPUTER MAINTENANCE" ,"CANCELLED CR","DRIVER WELFARE" ,
                "REQUEST TO HRD","FULL TRUCK LOAD","ODA REQUEST","BKG/DLY APPROVALS",
                "BANK PAYMENTS"                    };
        List<String> ApprovalList = Arrays.asList(Approval_Types);
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,ApprovalList);
        dataAdapter3.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrApproval.setAdapter(dataAdapter3);
        spnrApproval.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Child 0 of the spinner is the view showing the current choice; it is red while
                // the placeholder is chosen and dark grey otherwise.
                if (position == 0) {
                    // Placeholder item shown in red
                    ((TextView) parentView.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView) parentView.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) parentView.getChildAt(0)).setGravity(Gravity.LEFT);
                // The city row is shown only to users with rights and only for these six types;
                // for every other type, or without rights, it is hidden.
                if(Rights == 1 && ((spnrApproval.getSelectedItem().toString().equals("LLH >.50/Kg")) || (spnrApproval.getSelectedItem().toString().equals("ODA")) ||
                        (spnrApproval.getSelectedItem().toString().equals("CANCELLED CR"))|| (spnrApproval.getSelectedItem().toString().equals("BKG/DLY APPROVALS")) ||
                        (spnrApproval.getSelectedItem().toString().equals("ODA REQUEST"))|| (spnrApproval.getSelectedItem().toString().equals("BANK PAYMENTS"))
                ))
                {
                    loutBranch.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(),"Select City", Toast.LENGTH_LONG).show();
                }
                else
                {
                    loutBranch.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
        btnDisplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing is sent while the placeholder type is selected; an info dialog asks for
                // a type instead.
                if(!spnrApproval.getSelectedItem().toString().equals("SELECT TYPE")) {
                    final String IP=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/"+"Accounts/MobileApp-AcParty.aspx";
                    ProgressMessage="pl wait..... Loading.";
                    Map<String, String> parameters = new HashMap<String, String>() ;
                    parameters.put("App", "AcParty");
                    parameters.put("CASE", "APPROVALSLIST");
                    parameters.put("APPROVAL", spnrApproval.getSelectedItem().toString());
                    parameters.put("MONTH", spnrMonth.getSelectedItem().toString());
                    parameters.put("YEAR", spnrYear.getSelectedItem().toString());
                    parameters.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    // The city text is sent as typed even when the city row is hidden, so text
                    // left from an earlier choice still goes out.
                    parameters.put("CITY", txtCity.getText().toString());
                    parameters.put("EMPID", GF.getEmpId().toString());
                    parameters.put("RIGHTS", String.valueOf(Rights));
                    parameters.put("IMEINO", GF.getIMEINo().toString());
                    // A random number, so the parameters differ on every request.
                    parameters.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(IP)
                            .withParams(parameters)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                // This dialog belongs to the callback, is created just before the
                                // request goes out, and is dismissed on both success and failure.
                                ProgressDialog progressDialog;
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
                                public void onServerRespondsWithSuccess(MResultText response) {
                                    String Result;
                                    Result = response.getResponseText();
                                    // Everything from an HTML doctype onward is cut off, but only
                                    // when it follows some text; a reply that starts with the
                                    // doctype at index 0 is kept whole.
                                    int doctypeIndex = Result.indexOf("<!DOCTYPE");
                                    if (doctypeIndex > 0) {
                                        Result = Result.substring(0, doctypeIndex);// this line of code used for ASPNET SERVERS.
                                    }
                                    Result = Result.replace("\r\n\r\n", "");
                                    // Old rows are removed one at a time from the front until the
                                    // table is empty; the cast holds because only TableRows are
                                    // ever added here.
                                    while (TBLApproval.getChildCount() >= 1) {
                                        TableRow row = (TableRow) TBLApproval.getChildAt(0);
                                        TBLApproval.removeView(row);
                                    }
                                    // A reply starting with '#' is a server message and is shown
                                    // as a toast in place of a table.
                                    if (Result.startsWith("#")) {
                                        Toast.makeText(getActivity(), Result, Toast.LENGTH_LONG).show();
                                    } else {
                                        String[] COLS = new String[1];
                                        COLS[0] = "";
                                        if (Result.startsWith("#")) {
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(), "Info", Result, true);
                                        } else {
                                            // Rows are separated by '~', columns by ','; the first row is the header
                                            int R = 0;
                                            try {
                                                while (Result.length() > 0) {
                                                    String Request = "";
                                                    // Every row, the last one included, must end with
                                                    // '~'; without it indexOf gives -1, substring
                                                    // throws, and the catch below shows the error while
                                                    // keeping the rows already added.
                                                    int tildeIndex = Result.indexOf("~");
                                                    Request = Result.substring(0, tildeIndex);
                                                    String[] COLS2 = Request.split(",");
                                                    // The last column of each row is passed separately
                                                    // because it decides the row colour for most types;
                                                    // for "a,b,3~" the cells are a, b and 3, and 3 is
                                                    // LastValue.
                                                    addDetailRowToTable(COLS2, COLS2.length, R, COLS2[COLS2.length - 1]);
                                                    Result = Result.substring(tildeIndex + 1);
                                                    R = R + 1;
                                                }
                                            } catch (Exception e) {
                                                // Also catches number-parsing errors thrown from
                                                // addDetailRowToTable, so one bad row stops parsing
                                                // of the rest.
                                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                    // Hides the keyboard left open from typing a city, then closes
                                    // the progress dialog.
                                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(txtCity.getWindowToken(), 0);
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {
                                    progressDialog.dismiss();

                                }
                            }).createRequet().sendRequestText();
                }
                else
                {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", "Select Approval Type", false);
                }
            }});

    }
    /**
     * Builds one TableRow from a parsed reply row and appends it to the table; colcount is the
     * length of LRDetails, and rowIndex 0 means header.
     */
    public void addDetailRowToTable(String[] LRDetails, int colcount,final int rowIndex,String LastValue)
    {

        TextView tview = new TextView(getActivity());
        EditText editTxt = new EditText(getActivity());
        // The dimension is read in pixels and divided by density to get back a dp number, which
        // setTextSize then treats as sp; a 16dp value at density 2 gives 32px and then 16.
        int headerFontSize = (int)(getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
        int Textsize = (int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        LayoutInflater inflater0 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View hiddenInfo = inflater0.inflate(R.layout.rowview,null);
        TableRow tr = (TableRow) hiddenInfo.findViewById(R.id.rowdefault);

        for(int i=0 ; i<colcount; i++)
        {
            boolean GreenColor= false,RedColor=false;
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Header cells get white text on dark grey and no row colour, tap action or number
            // check.
            if(rowIndex==0) {
                View hiddenInfo2 = inflater.inflate(R.layout.txtview, null);
                TextView tv2 = (TextView) hiddenInfo2.findViewById(R.id.txtdefault);
                tv2.setPadding(10, 10, 20, 10);
                tv2.setBackgroundColor(Color.parseColor("#363636"));
                tv2.setTextColor(Color.parseColor("#FFFFFF"));
                tv2.setGravity(Gravity.LEFT);
                tv2.setTextSize(headerFontSize);
                tv2.setText(LRDetails[i].toString());
                tr.addView(hiddenInfo2);
            }
            else {
                // Row colour: green when approved, red when rejected (-1), yellow otherwise
                if (spnrApproval.getSelectedItem().toString().equals("PAID ODA")) {
                    // For PAID ODA the colour comes from fixed columns, not the last one: a
                    // positive value in column 2 and more than five characters in column 14 give
                    // green, and exactly -1 in column 2 gives red, so those rows need at least 15
                    // columns.
                    if (Double.valueOf(LRDetails[2].toString()) > 0 && LRDetails[14].toString().length() > 5) {
                        GreenColor = true;
                    } else if (Double.valueOf(LRDetails[2].toString()) == -1) {
                        RedColor = true;
                    }

                } else {
                    // For other types the last column is read as an integer: 3 gives green, -1
                    // gives red, 0 or -2 gives yellow; text that is not a whole number throws.
                    if (Integer.valueOf(LastValue) > 0) {
                        GreenColor = true;
                    } else if (Integer.valueOf(LastValue) == -1) {
                        RedColor = true;
                    }
                }
                View hiddenInfo2 = inflater.inflate(R.layout.txtview, null);
                final TextView  tv2 = (TextView) hiddenInfo2.findViewById(R.id.txtdefault);
                tv2.setPadding(10, 10, 20, 10);
                tv2.setTextColor(Color.parseColor("#363636"));
                tv2.setGravity(Gravity.LEFT);
                tv2.setTextSize(Textsize);
                tv2.setText(LRDetails[i].toString());
                // For REQUEST TO HRD, tapping column 3 opens an image viewer with the cell's
                // trimmed text appended to a fixed base address.
                if(i==3&& spnrApproval.getSelectedItem().toString().equals("REQUEST TO HRD"))
                {
                    tv2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            String URL = "http://www.files.example/breakdown/uploads/"+tv2.getText().toString().trim();
                            Intent i = new Intent(getActivity().getApplicationContext(),ShowImageView.class);
                            i.setAction(SHOW_DIALOG_ACTION);
                            i.putExtra("Imageurl",URL);
                            i.putExtra("details", ".");
                            startActivity(i);

                        }});

                }
                else if((i==10)&&(!spnrApproval.getSelectedItem().toString().equals("CANCELLED CR"))&&(!spnrApproval.getSelectedItem().toString().equals("BKG/DLY APPROVALS")))
                {
                    tv2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The type is read at tap time, so changing the spinner after loading
                            // changes which screen the old rows open.
                            if (spnrApproval.getSelectedItem().toString().equals("ODA")||spnrApproval.getSelectedItem().toString().equals("DOOR DELIVERY")||spnrApproval.getSelectedItem().toString().equals("LLH >.50/Kg")) {
                                Intent i = new Intent(getActivity().getApplicationContext(), TPT_TSDetails.class);
                                i.setAction(SHOW_DIALOG_ACTION);
                                i.putExtra("TSNO", tv2.getText().toString());
                                startActivity(i);}else{
                                //trackroadlines
                                Intent i = new Intent(getActivity().getApplicationContext(), TrackRoadlinesGC.class);
                                i.setAction(SHOW_DIALOG_ACTION);
                                i.putExtra("LRNO", tv2.getText().toString());
                                startActivity(i);}
                        }});
                }
                // This check stands apart from the ones above, so for these four types column 9
                // opens the images for that number while column 10 keeps its own action.
                if((i==9)&&(spnrApproval.getSelectedItem().toString().equals("VEHICLE MAINTENANCE")||(spnrApproval.getSelectedItem().toString().equals("WORKSHOP LINEWORK PAYMENT"))||spnrApproval.getSelectedItem().toString().equals("COMPUTER MAINTENANCE")||(spnrApproval.getSelectedItem().toString().equals("DRIVER WELFARE"))))
                {
                    tv2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            Intent i = new Intent(getActivity().getApplicationContext(),ImagesOnTRNO.class);
                            i.setAction(SHOW_DIALOG_ACTION);
                            i.putExtra("TRNO", tv2.getText().toString());
                            i.putExtra("APPTYPE", spnrApproval.getSelectedItem().toString());
                            startActivity(i);

                        }});
                }

                // Column 12 can be dialled for CRANE HIRE and A/C PARTY EXPENSES; for any other
                // type it is just shown in red.
                if(i==12){

                    if((spnrApproval.getSelectedItem().toString().equals("CRANE HIRE")) || (spnrApproval.getSelectedItem().toString().equals("A/C PARTY EXPENSES")))
                    {

                        tv2.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // A ten-digit number gets "91" in front, so 9876543210 becomes
                                // 919876543210 and is dialled as tel:+919876543210; the cell keeps
                                // the new text, so later taps do not add the prefix again.
                                if(tv2.getText().toString().length() ==10)
                                {
                                    tv2.setText("91"+tv2.getText().toString());
                                }
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:+"+tv2.getText().toString().trim()));
                                GlobalFunctions.startCall(getActivity(), callIntent);
                            }
                        });
                    }
                    else{
                        tv2.setTextColor(Color.parseColor("#FF0000"));
                    }

                }
                // The colour flags depend only on the row and the selected type, so every pass of
                // the loop sets the same background again.
                if(GreenColor) {
                    tr.setBackgroundColor(Color.parseColor("#ccff99"));
                }
                else if(RedColor)
                {
                    tr.setBackgroundColor(Color.parseColor("#ff8566"));
                }
                else
                {
                    tr.setBackgroundColor(Color.parseColor("#ffff80"));
                }
                tr.addView(hiddenInfo2);
            }
        }
        // A row is added even when colcount is 0, giving an empty row.
        TBLApproval.addView(tr);
    }
    @Override
    public void onResume(){
        super.onResume();
        // Portrait is locked while the report is visible and released in onPause.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause(){
        super.onPause();

        // Returns the activity to sensor-driven rotation when the fragment leaves the screen.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

}
