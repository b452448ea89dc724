/*
 * Shows, for one workshop, vehicle type and month, a grid of which days each vehicle had jobs, and
 * opens a popup with one vehicle's job details for a tapped day. onActivityCreated binds the
 * views, fills the year and month spinners, requests the workshop list for the autocomplete box,
 * and wires the radio group and display button. The display button requests the attendance data
 * and builds the grid with addHeaderRowToTable and addDetailRowToTable. Each highlighted day cell
 * calls initiatePopupWindow, which sends a third request and fills the popup table. All three
 * requests share progressDialog, progressMessage and ReturnValue, so each message is set just
 * before its own request is sent.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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

/**
 * Fields are filled in onActivityCreated, and the row builders and popup read them, so none of
 * those may run before onActivityCreated has bound the views.
 */
@SuppressWarnings("ALL")
public class Job_VehicleAttendance extends Fragment {
    /**
     * Application object cast from the activity's application context; it supplies the server
     * address parts, employee id, IMEI value and screen size used by every request and by the
     * popup.
     */
    GlobalFunctions GF;
    /**
     * Main attendance grid; every row is removed before a new attendance reply is drawn.
     */
    TableLayout TBLVEHAttend;
    /**
     * ReturnValue is a shared scratch buffer that each reply handler overwrites and then consumes
     * record by record. SearchVehType starts as "" and changes only when a radio button is
     * checked; the display button refuses to search while it is still "".
     */
    String ReturnValue,SearchVehType= "";
    Button btnDetails;
    /**
     * Workshop entries are expected to carry "#" followed by an id, which the display button
     * splits out.
     */
    AutoCompleteTextView txtWorkshop;
    RadioGroup RGP;
    Spinner spnrMonth,spnrYear;
    /**
     * A new dialog is created in each request's pre-send callback, and the success handlers
     * dismiss whichever dialog is currently stored here.
     */
    ProgressDialog progressDialog;
    /**
     * Read by every pre-send callback, so it must be set before the matching sendRequestText call.
     */
    String progressMessage;
    /**
     * Most recent popup; the cancel listener dismisses whatever this holds.
     */
    private PopupWindow pw;
    /**
     * Table inside the popup; its first two rows are the title and vehicle rows, and reply rows
     * are added after them.
     */
    TableLayout TBLDET;
    /**
     * Text sizes in dp, each a pixel dimension divided by screen density, then passed to
     * setTextSize, which reads the number as sp.
     */
    int dp,smalldp,smallestdp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.job_workshop_vehlist, container, false);
    }

    @Override

    public void onActivityCreated(Bundle savedInstanceState) {
        // All view lookups go through the activity, so the fragment layout must already be
        // attached when this runs.
        super.onActivityCreated(savedInstanceState);
        //=====Essentials ========//
        TBLVEHAttend = getActivity().findViewById(R.id.TBLVEHATTEND);
        btnDetails    = getActivity().findViewById(R.id.btnDisplay);
        GF=(GlobalFunctions) getActivity().getApplicationContext();
        spnrMonth=getActivity().findViewById(R.id.spnrMonth);
        spnrYear=getActivity().findViewById(R.id.spnrYear);
        txtWorkshop=getActivity().findViewById(R.id.txtWS);
        RGP=getActivity().findViewById(R.id.RGPVEHTYPE);
        // Converts pixels to dp, truncating: a 24 px dimension at density 2.0 gives 12, and 25 px
        // gives 12 as well.
        dp = (int) ((getResources().getDimension(R.dimen.Text_HeaderFont))/getResources().getDisplayMetrics().density);
        smalldp=   (int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        smallestdp=   (int) (getResources().getDimension(R.dimen.Text_SmallerFont)/getResources().getDisplayMetrics().density);

        //=======Load Year ==================//
        List<String> Yearlist = new ArrayList<String>();
        // Only the previous and the current year can be chosen.
        Yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        Yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        // The list order fixes the positions that setSelection uses below; the current year is at
        // index 1.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,Yearlist); //
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter);
        //=======Load Months ==================//
        List<String> MNTHList = Arrays.asList(new String[]{"01", "02", "03","04","05","06","07","08","09","10","11","12"});

        ArrayAdapter<String> dataAdapterMNTH = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,MNTHList); //
        dataAdapterMNTH.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdapterMNTH);




        // Calendar.MONTH is zero-based, hence the +1 below.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth=c.get(Calendar.MONTH);
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(mYear)));
        String  mmnt=String.valueOf(mMonth +1);
        // Pads to match the spinner strings: mMonth 2 gives "03", while mMonth 9 gives "10" with
        // no padding.
        if(mMonth<9){
            mmnt="0"+String.valueOf(mMonth +1);
        }
        // getPosition finds the padded string, so the current month is preselected.
        spnrMonth.setSelection(dataAdapterMNTH.getPosition(String.valueOf(mmnt)));

        //====================VEHTYPES=====================//
        RGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the RadioButton selected
                RadioButton rb=(RadioButton)group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared; SearchVehType then keeps its previous
                // value.
                if(null!=rb && checkedId!=-1){

                    // The radio button's visible label is what gets sent as VEHTYPE.
                    SearchVehType=rb.getText().toString();

                }
            }
        });

        //=============TO BIND WORKSHOP========================//
        progressMessage="Loading Workshop List";
        //====Create link string======//
        String LinkString = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        //====Create Params=======//
        Map params = new HashMap();
        params.put("App", "JobShop");
        //============================//
        params.put("CASE", "WORKSHOP" );
        // The employee id goes under USERID here, EMPCODE in the attendance request and EMPID in
        // the details request.
        params.put("USERID", GF.getEmpId());
        params.put("IMEINO", GF.getIMEINo());
        // A fresh random number makes each request's parameter set different from the last.
        params.put("ABC",String.valueOf(Math.random()));

        //============================//Call to Http 
        WatchVolleyResponse.with(getActivity())
                .toUrl(LinkString)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // Not cancelable, so the dialog stays up until the success handler
                        // dismisses it.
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
                        // Dismissed before parsing, so it closes even if the list is empty.
                        if(progressDialog.isShowing()){progressDialog.dismiss();}
                        ReturnValue = result.getResponseText();

                        int indx=-1;
                        // Drops anything from "<!DOCTYPE" onward when the marker appears after the
                        // start of the reply; a reply that begins with the marker is kept whole.
                        indx=ReturnValue.indexOf("<!DOCTYPE");
                        if(indx>0){ReturnValue=ReturnValue.substring(0,indx);}
                        // Removes blank-line pairs so they do not stick to the first or last
                        // entry.
                        ReturnValue=ReturnValue.replace("\r\n\r\n","");

                        // Entries are comma-separated; when the first one is "NONE" the
                        // autocomplete keeps its current adapter.
                        String[] result1 = ReturnValue.split(",");
                        if(result1[0].equals("NONE")){

                        }else {
                            // Arrays.asList gives a fixed-size list backed by the split array,
                            // which the adapter only reads.
                            List list = Arrays.asList(result1);
                            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,android.R.id.text1, list);
                            txtWorkshop.setAdapter(adapter1);
                            // Threshold 0 sets the smallest number of typed characters before
                            // suggestions appear.
                            txtWorkshop.setThreshold(0);
                            Toast.makeText(getActivity(), "Loaded Workshop List", Toast.LENGTH_LONG).show();
                        }//===if none exists
                    }

                    @Override
                    public void onExceptionOccured(Exception ex) {
                    }
                }).createRequet().sendRequestText();
        //=========================================================//
        // ADD ONCLICK LISTENER FOR DISPLAY BUTTON//
        //////////////////////////////////////////////////////////
        
        btnDetails.setOnClickListener(new View.OnClickListener() {

            // Checks the vehicle type first, then the workshop text, and sends the request only
            // when both pass.
            public void onClick(View v) {
                //==========VALIDATE FORM ===========//
                if(SearchVehType.equals("") ){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Select Search Type ... ")
                            .setTitle("Info")
                            .setCancelable(false)
                            .setIcon(R.drawable.digitalvrl)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Closing the dialog leaves the form as it was, so the
                                            // user can pick a type and tap again.
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alert =builder.create();
                    alert.show();
                }else{

                    // Both this array and the one below are replaced by the split result.
                    String[] result=new String[1];

                    //===============Code to get Workshop ID================//
                    result=new String[1];
                    result[0] = "";
                    String Txt = txtWorkshop.getText().toString();
                    // Workshop entries are expected as text#id. result[1], the part after the
                    // first "#", is sent as the WORKSHOP id, so free text without "#" is refused
                    // with a message.
                    result = Txt.split("#");
                    if (result.length < 2) {
                        Toast.makeText(getActivity(), "Select Workshop from the list", Toast.LENGTH_LONG).show();
                        return;
                    }
                    //======================================================//
                    progressMessage="Loading Vehicles...";
                    //====Create link string======//
                    String LinkString = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    //====Create Params=======//
                    Map params = new HashMap();
                    params.put("App", "JobShop");
                    //============================//
                    params.put("CASE", "VEHATTENDANCE" );
                    // Only the part between the first and second "#" is sent.
                    params.put("WORKSHOP", result[1].toString());
                    // The spinner strings are sent as shown, such as "03" for the month.
                    params.put("MONTH", spnrMonth.getSelectedItem().toString());
                    params.put("YEAR", spnrYear.getSelectedItem().toString());
                    params.put("VEHTYPE",SearchVehType);
                    params.put("EMPCODE",GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC",String.valueOf(Math.random()));

                    //============================//Call to Http 
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(LinkString)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // Same dialog setup as the workshop request; this dialog is
                                    // dismissed only after the grid has been rebuilt.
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
                                    // The dialog stays up while the grid is rebuilt and is
                                    // dismissed further down.
                                    ReturnValue = result.getResponseText();
                                    int indx = -1;
                                    // Same clean-up as the workshop reply: cut trailing HTML found
                                    // after the start, then strip blank-line pairs.
                                    indx = ReturnValue.indexOf("<!DOCTYPE");
                                    if (indx > 0) {
                                        ReturnValue = ReturnValue.substring(0, indx);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    TableRow row = null;
                                    // Removes every row, header included, by taking index 0
                                    // repeatedly until the table is empty, so a new header can be
                                    // added on top.
                                    int _nullRowCount = TBLVEHAttend.getChildCount();
                                    if (_nullRowCount > 0) {
                                        while (TBLVEHAttend.getChildCount()>0) {
                                            row = (TableRow) TBLVEHAttend.getChildAt(0);
                                            TBLVEHAttend.removeView(row);
                                        }
                                    }//===============if count>0 then delete all rows======//


                                    // A reply that starts with "#" is a server message and is
                                    // shown as is; the grid stays empty.
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue)
                                                .setTitle("Info")
                                                .setCancelable(false)
                                                .setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.cancel();
                                                            }
                                                        });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        try {
                                            //=============TO BIND DATA//
                                            int indexCount = 0;
                                             // Each pass takes one "~"-terminated record. Any "$"
                                             // in it becomes "," before the split. For example,
                                             // "V1,3,2$1$0$1~" gives [V1,3,2,1,0,1]: vehicle V1, 3
                                             // days, total 2, and day values 1,0,1, so day 1 is
                                             // highlighted, day 2 is blank and day 3 is
                                             // highlighted.
                                             while (ReturnValue.length() > 0) {
                                                //===Create TableRow ==========//
                                                String[] result1;
                                                // If no "~" is left, indexOf gives -1 and substring
                                                // throws. The catch below then toasts the message
                                                // and keeps the rows already added.
                                                indx = ReturnValue.indexOf("~");
                                                result1 = ReturnValue.substring(0, indx).replace("$", ",").split(",");

                                                // The header is built once, sized by the first
                                                // record's day count; later records are laid out
                                                // against that header.
                                                if(indexCount==0){addHeaderRowToTable(Integer.valueOf(result1[1]));}
                                                addDetailRowToTable(Integer.valueOf(result1[1]),result1);
                                                // Drops the consumed record and its "~" so the loop
                                                // ends when the text is used up.
                                                ReturnValue = ReturnValue.substring(indx+1);
                                                
                                                indexCount++;


                                            }

                                        } catch (Exception e) {
                                            // Also reached when a day count is not a number or a
                                            // record has too few fields.
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // Runs on both the message branch and the data branch.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    //=======TO SET FOCUS OUT OF EDITBOX=============
                                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.hideSoftInputFromWindow(txtWorkshop.getWindowToken(), 0);

                                }
                                @Override
                                public void onExceptionOccured(Exception ex) {
                                }
                            }).createRequet().sendRequestText();


                }//==if searchveh type=''"
            }//==onclick
        });//===Btn Onclick


    }

    //========
    public void addHeaderRowToTable(int dayscount){
        // Builds dayscount+2 header cells. With dayscount 30, j runs 0..31 and the labels are
        // VEHICLE NO, TOTAL, then 1 to 30.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each row comes from the rowview template, found by its id inside the inflated view.
        TableRow tr = inflater.inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
        tr.setBackgroundColor(Color.parseColor("#7d817c"));
        for(int j=0; j<=dayscount+1; j++){
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.txtview,null);
            TextView txt = view.findViewById(R.id.txtdefault);
            txt.setTextColor(Color.parseColor("#FFFFFF"));
            txt.setPadding(10,10,20,10);
            txt.setTextSize(smalldp);
            if(j==0){txt.setText("VEHICLE NO");}else if(j==1) {txt.setText("TOTAL");}
            else{
                // Day columns are labelled j-1 because the first two columns hold vehicle number
                // and total.
                txt.setText(" "+(j -1)+" ");
            }

            tr.addView(view);
        }//=== Day Loop
        // Added before any detail row, so it ends up as the top row.
        TBLVEHAttend.addView(tr);
    }
    //========
    public void addDetailRowToTable(int dayscount,final String[] f){
     // Needs f to hold vehicle number, day count, total and one value per day, which is at least
     // dayscount+3 entries. The vehicle number is held final so the day-cell listeners can use it.
     final   String vehno=f[0].toString();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TableRow tr = inflater.inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
        // Same column count as the header so the cells line up. Column j for a day reads f[j+1],
        // so day d comes from f[d+2].
        for(int j=0; j<=dayscount+1; j++){
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.txtview,null);
            TextView txt = view.findViewById(R.id.txtdefault);
            txt.setTextColor(Color.parseColor("#000000"));
            txt.setPadding(10,10,20,10);
            txt.setTextSize(smalldp);
            if(j==0){
                txt.setText(f[0].toString());
            } else if(j==1) {
                // The total is f[2], because f[1] is the day count.
                txt.setText(f[2].toString());
                txt.setTextColor(Color.parseColor("#FF0000"));
                txt.setBackgroundColor(Color.parseColor("#d7f1d0"));
            }else{
                // A value of "0" leaves the cell blank and not clickable. Any other value shows
                // the day number rather than the value itself.
                if(f[j+1].toString().equals("0")){
                    txt.setText("");
                }else{
                    txt.setBackgroundColor(Color.parseColor("#d7f1d0"));
                    txt.setText(""+(j-1));
                    txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Recovers the day from the cell text, which is j-1; for example,
                            // column 6 shows and yields 5.
                            int day=Integer.valueOf(((TextView) v).getText().toString());
                            // Year and zero-padded month come from the spinners as selected when
                            // the cell is tapped. The day is not padded, so day 5 ends in "-5" and
                            // not "-05".
                            String jobdate=spnrYear.getSelectedItem().toString() + "-" + spnrMonth.getSelectedItem().toString()+ "-" + String.valueOf(day);
                            initiatePopupWindow(vehno,jobdate);
                        }
                    });
                }
            }//====If Day Slot=======================//
            tr.addView(view);

        }//=== Day Loop
        TBLVEHAttend.addView(tr);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the screen to portrait while this fragment is resumed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Returns to sensor-driven rotation when the fragment pauses.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    //============Pop up window ========/
    private void initiatePopupWindow(final String VEHICLE,final String fillingdate) {
        // Any failure while building the popup or setting up its request is only printed; no popup
        // content or message reaches the user.
        try {
            //We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // create a PopupWindow slightly smaller than the screen
            pw = new PopupWindow(layout, GF.getScreenwidth() -50, GF.getScreenHeight()-200, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
//============Now SET ALL DATA==============//

            TextView txtMsg=layout.findViewById(R.id.txtMessage);

            // Replaces the field with this popup's table, so later reply rows go into the newest
            // popup.
            TBLDET=layout.findViewById(R.id.TBLDARDETAILS);
           // The message view is hidden; the popup shows only the details table.
           txtMsg.setVisibility(View.GONE);

            // This button serves as the popup's close button.
            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            TableRow row = null;

            // Local sizes shadow the fields of the same name and use the same px-to-dp formula.
            int dp = (int) ((getResources().getDimension(R.dimen.Text_HeaderFont))/getResources().getDisplayMetrics().density);
            int smalldp = (int) ((getResources().getDimension(R.dimen.Text_SmallFont))/getResources().getDisplayMetrics().density);

            //=================Header
            row = new TableRow(getActivity().getBaseContext());

            row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            row.setPadding(10, 0, 10, 0);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView txta = new TextView(getActivity().getBaseContext());
            txta.setPadding(10,20,20,20);
            txta.setTextColor(Color.parseColor("#0000FF"));
            txta.setGravity(Gravity.LEFT);
            txta.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            txta.setTextSize(smalldp);
            txta.setText("* JOBDONE DETAILS ");
            TableRow.LayoutParams para = (TableRow.LayoutParams) txta.getLayoutParams();
            // A span of 10 lets the title stretch across the four detail columns below it.
            para.span = 10;
            txta.setLayoutParams(para);
            row.addView(txta);
            TBLDET.addView(row);

            //=================Vehicle number
            row = new TableRow(getActivity().getBaseContext());

            row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            row.setPadding(10, 0, 10, 0);
            row.setGravity(Gravity.CENTER_VERTICAL);
             txta = new TextView(getActivity().getBaseContext());
            txta.setPadding(10,5,20,5);
            txta.setTextColor(Color.parseColor("#000000"));
            txta.setGravity(Gravity.LEFT);
            txta.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            // Uses the larger header size so the vehicle number stands out from the detail rows.
            txta.setTextSize(dp);

            txta.setText("VEHNO : "+ VEHICLE);
            para = (TableRow.LayoutParams) txta.getLayoutParams();
            para.span = 10;
            txta.setLayoutParams(para);
            row.addView(txta);

            // Second fixed row; the reply handler keeps rows 0 and 1 and removes the rest.
            TBLDET.addView(row);

            // Set before sending because the pre-send callback reads it.
            progressMessage="Loading "+VEHICLE+" Job Details...";
            //====Create link string======//
            String LinkString = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
            //====Create Params=======//
            Map params = new HashMap();
            params.put("App", "JobShop");
            //============================//
            params.put("CASE", "VEHJOBDETAILS4DAYS" );
            params.put("VEHNO",VEHICLE);
            // Date string built by the tapped day cell.
            params.put("JOBDT",fillingdate);//
            params.put("EMPID", GF.getEmpId().toString());
            params.put("IMEINO", GF.getIMEINo().toString());

            params.put("ABC",String.valueOf(Math.random()));
            //============================//Call to Http 
            WatchVolleyResponse.with(getActivity())
                    .toUrl(LinkString)
                    .withParams(params)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            // Same dialog setup as the other requests; it is dismissed at the end
                            // of the success handler.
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
                            double msecs=0;
                            int indx=-1;


                            // Same clean-up as the other replies: cut trailing HTML found after
                            // the start, then strip blank-line pairs.
                            indx = ReturnValue.indexOf("<!DOCTYPE");
                            if (indx > 0) {
                                ReturnValue = ReturnValue.substring(0, indx);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            TableRow row = null;
                            // Removes the row at index 2 until only the title and vehicle rows
                            // remain.
                            int _nullRowCount = TBLDET.getChildCount();
                            if (_nullRowCount > 0) {
                                while (TBLDET.getChildCount()>2) {
                                    row = (TableRow) TBLDET.getChildAt(2);
                                    TBLDET.removeView(row);
                                }
                            }//===============delete all rows except the two header rows======//
                            // dp is reassigned below, so the detail rows use the small font size.
                            int dp=(int) (getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
                            float  scalefactor=getResources().getDisplayMetrics().density;
                            dp = (int) ((getResources().getDimension(R.dimen.Text_SmallFont))/getResources().getDisplayMetrics().density);
                            double smallestdp= (int) (getResources().getDimension(R.dimen.Text_SmallerFont)/getResources().getDisplayMetrics().density);
                           float  scalefactor1=getResources().getDisplayMetrics().density;
                            // A reply starting with "#" is a server message; the popup keeps only
                            // its two fixed rows.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(ReturnValue)
                                        .setTitle("Info")
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {

                                int indexcount=1;
                                try {
                                    //=============TO BIND DATA//

                                    while (ReturnValue.length() > 0) {
                                        //===Create TableRow ==========//
                                        indx = ReturnValue.indexOf("~");
                                        // Each record is Title$TimeIn$TimeOut$TotalTime$JobDescr.
                                        // For example, "Wash$09:00$10:00$1:00$Full wash~" gives
                                        // Title "Wash", TimeIn "09:00", TotalTime "1:00" and
                                        // JobDescr "Full wash".
                                        String Temp1 = ReturnValue.substring(0, indx);
                                        // Each of the four steps cuts at the next "$". A record
                                        // with fewer than four makes substring(0,-1) throw, which
                                        // goes to the catch toast.
                                        int i = Temp1.indexOf("$");
                                        String Title = Temp1.substring(0, i);
                                        Temp1 = Temp1.substring(i + 1);
                                        i = Temp1.indexOf("$");
                                        String TimeIn = Temp1.substring(0, i);
                                        Temp1 = Temp1.substring(i + 1);
                                        i = Temp1.indexOf("$");
                                        String TimeOut = Temp1.substring(0, i);
                                        Temp1 = Temp1.substring(i + 1);
                                        i = Temp1.indexOf("$");
                                        String TotalTime = Temp1.substring(0, i);
                                        Temp1 = Temp1.substring(i + 1);

                                        // Everything after the fourth "$" is the description, so
                                        // any further "$" stays in it.
                                        String JobDescr =Temp1;

                                        //add new row that has details
                                        row = new TableRow(getActivity().getBaseContext());
                                        // Row height is a fixed 80 px; the width comes from the
                                        // popup table's layout params.
                                        row.setLayoutParams(new TableLayout.LayoutParams(TBLDET.getLayoutParams().width, 80));
                                        row.setPadding(10, 0, 10, 0);
                                        row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                        row.setGravity(Gravity.CENTER_VERTICAL);
                                        TextView txtTitle = new TextView(getActivity().getBaseContext());
                                        txtTitle.setPadding(10,10,20,10);
                                        txtTitle.setTextColor(Color.parseColor("#0000FF"));
                                        txtTitle.setGravity(Gravity.LEFT);
                                        txtTitle.setBackgroundColor(Color.parseColor("#e9eae9"));
                                        txtTitle.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        txtTitle.setTextSize(dp);
                                        TextView txtTimeIn = new TextView(getActivity().getBaseContext());
                                        txtTimeIn.setTextColor(Color.parseColor("#006666"));
                                        txtTimeIn.setPadding(10,10,20,10);
                                        txtTimeIn.setGravity(Gravity.LEFT);
                                        txtTimeIn.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        txtTimeIn.setTextSize(dp);
                                        TextView txtTotalTime = new TextView(getActivity().getBaseContext());
                                        txtTotalTime.setTextColor(Color.parseColor("#000000"));
                                        txtTotalTime.setPadding(10,10,20,10);
                                        txtTotalTime.setGravity(Gravity.LEFT);
                                        txtTotalTime.setBackgroundColor(Color.parseColor("#e9eae9"));
                                        txtTotalTime.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        txtTotalTime.setTextSize(dp);
                                        TextView txtJobDescr= new TextView(getActivity().getBaseContext());
                                        txtJobDescr.setTextColor(Color.parseColor("#000000"));
                                        txtJobDescr.setPadding(10,10,20,10);
                                        txtJobDescr.setGravity(Gravity.LEFT);
                                        txtJobDescr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        txtJobDescr.setTextSize(dp);
                                        // A plain span is built first, so the title always has a
                                        // span to show.
                                        SpannableString titleSpan = new SpannableString(Title);
                                        titleSpan.setSpan(new StyleSpan(Typeface.NORMAL), 0, titleSpan.length(), 0);
                                        if(indexcount==0) {
                                            titleSpan= new SpannableString(Title);
                                            titleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSpan.length(), 0);
                                            SpannableString timeInSpan = new SpannableString( TimeIn);
                                            timeInSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, timeInSpan.length(), 0);
                                            SpannableString totalTimeSpan = new SpannableString( TotalTime);
                                            totalTimeSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, totalTimeSpan.length(), 0);
                                            SpannableString jobDescrSpan = new SpannableString(JobDescr);
                                            jobDescrSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, jobDescrSpan.length(), 0);
                                            txtTitle.setText(titleSpan);
                                            txtTimeIn.setText(timeInSpan);
                                            txtTotalTime.setText(totalTimeSpan);
                                            txtJobDescr.setText(jobDescrSpan);
                                        }else{
                                            txtTitle.setText(titleSpan);
                                            txtTimeIn.setText(TimeIn);
                                            txtTotalTime.setText(TotalTime);
                                            txtJobDescr.setText(JobDescr);
                                        }
                                        // Cells are added in the order title, time in, total time,
                                        // description.
                                        row.addView(txtTitle);
                                        row.addView(txtTimeIn);
                                        row.addView(txtTotalTime);
                                        row.addView(txtJobDescr);
                                        TBLDET.addView(row);
                                        // add row to table
                                        indexcount++;
                                        // Drops the consumed record and its "~"; the loop stops
                                        // when nothing is left.
                                        ReturnValue = ReturnValue.substring(indx + 1);
                                    }

                                } catch (Exception e) {
                                    // Rows added before the failing record stay in the popup.
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            // Runs after either branch, so the dialog closes whether data or a
                            // message arrived.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        @Override
                        public void onExceptionOccured(Exception ex) {
                        }
                    }).createRequet().sendRequestText();


            // The close button uses the shared listener, which dismisses the popup stored in pw.
            cancelButton.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            // Printed only; the popup may already be showing with just its first rows.
            e.printStackTrace();
        }
    }


    //===============CODE TO HANDLE CANCEL BUTTON OF POPUP==========//
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {

        public void onClick(View v) {
            // Closes the popup most recently stored by initiatePopupWindow.
            pw.dismiss();
        }

    };






}
