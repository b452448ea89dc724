/*
 * Shows a grid of vehicles for a chosen workshop, month, year and vehicle type, and opens a popup
 * listing job records when a shaded cell is tapped. onActivityCreated wires the views, fills the
 * year and month spinners, asks the server for the workshop list that feeds the auto-complete box,
 * and sets the display button's handler. That handler posts the search, splits the '~'-terminated
 * reply into records, and hands each record to addHeaderRowToTable and addDetailRowToTable. A
 * tapped cell calls initiatePopupWindow, which draws two heading rows and fills the rest from a
 * second request whose records hold '$'-separated fields. All three requests share the
 * ReturnValue, progressMessage and progressDialog fields, and progressMessage must be set before
 * each send because the pre-send callback reads it.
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
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class Job_VehHaltHistory extends Fragment
{
    /**
     * Radio group for the vehicle type; its listener copies the checked button's label into
     * SearchVehType.
     */
    RadioGroup RGP;
    GlobalFunctions GF;
    /**
     * ReturnValue holds the reply text being parsed by whichever response callback ran last.
     * SearchVehType stays empty until a radio button is checked, and the display button refuses to
     * search while it is empty.
     */
    String ReturnValue,progressMessage,SearchVehType= "";
    Spinner spnrMonth,spnrYear;
    /**
     * Reassigned by every pre-send callback; each success callback dismisses whichever instance
     * the field holds at that moment.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the most recently opened popup; cancel_button_click_listener dismisses this one.
     */
    private PopupWindow pw;
    Button btnDetails;
    /**
     * TBLVehhaltHistory is the main grid, emptied and rebuilt on each search; TBLDET points at the
     * table inside the current popup.
     */
    TableLayout   TBLVehhaltHistory,TBLDET;
    /**
     * Text sizes are dimension pixels divided by screen density and truncated to int, then passed
     * to setTextSize, which reads them as sp.
     */
    int dp,smalldp,smallestdp;
    AutoCompleteTextView txtWorkshop;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return  inflater.inflate(R.layout.job_vwvehiclehalthistory, container, false);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Portrait is locked only while this fragment is resumed; onPause releases the lock.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause()
    {
        super.onPause();
        // Returns rotation to the sensor, so the portrait lock applies only while this screen is
        // in front.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, which works because onActivityCreated runs
        // after onCreateView has inflated this fragment's layout.
        TBLVehhaltHistory= (TableLayout) getActivity().findViewById(R.id.TBLVEHHALTHIST);
        btnDetails   = (Button) getActivity().findViewById(R.id.btnDisplay);
        // The application object is cast to GlobalFunctions, which supplies the server address
        // parts, employee id, IMEI number and screen size used below.
        GF= (GlobalFunctions) getActivity().getApplicationContext();
        spnrMonth= (Spinner)  getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner)  getActivity().findViewById(R.id.spnrYear);
        txtWorkshop = (AutoCompleteTextView)getActivity().findViewById(R.id.txtWS);
        RGP         = (RadioGroup)getActivity().findViewById(R.id.RGPVEHTYPE);

        // Example: a 24px dimension on a density of 1.5 gives 16.
        dp=(int)(getResources().getDimension(R.dimen.Text_HeaderFont)
                /getResources().getDisplayMetrics().density);
        smalldp=(int)(getResources().getDimension(R.dimen.Text_SmallFont)
                /getResources().getDisplayMetrics().density);
        smallestdp=(int)(getResources().getDimension(R.dimen.Text_SmallerFont)
                /getResources().getDisplayMetrics().density);

        List<String> list = new ArrayList<String>();

        // Only the previous and current years are offered, so for a current year Y the list is
        // Y-1, Y.
        list.add(String.valueOf((Calendar.getInstance().get(Calendar.YEAR)-1)));
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, list);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter);

        // Month strings are zero-padded so they match strMonth below and go to the server as two
        // digits.
        final List<String> lstmonth = Arrays.asList("01", "02", "03","04", "05", "06","07", "08", "09","10", "11","12");
        ArrayAdapter<String> dataAdaptermonth = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, lstmonth);
        dataAdaptermonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdaptermonth);
        String strMonth;

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month= now.get(Calendar.MONTH);

        // Selects the current year, which is always the second entry of the list built above.
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(year)));

        // Calendar.MONTH is zero-based. Values 0 to 8 become "01" to "09" with a leading zero, and
        // 9 to 11 become "10" to "12"; for example, MONTH 2 gives "03".
        if(month < 9)
        { strMonth="0"+String.valueOf(month+ 1);}
        else
        {strMonth=String.valueOf(month+ 1);}///Because starts from 0;

        spnrMonth.setSelection(dataAdaptermonth.getPosition(String.valueOf(strMonth)));

        RGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared, and then SearchVehType keeps its
                // previous value.
                if (null != rb && checkedId != -1) {
                    SearchVehType=rb.getText().toString();
                }
            }
        });

        // Must be set before the send, because preSendndRequestText reads this field when it
        // builds the dialog.
        progressMessage="Loading Workshop List";
        // Built from GF's scheme, host and prefix. All three requests post to this same page and
        // are told apart by the CASE parameter.
        String semp_url = GF.Serverhttp+ GF.ServerIp+"/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        //LOAD WORKSHOP
        Map<String, String> params = new HashMap();
        params.put("App", "JobShop");
        params.put("CASE", "WORKSHOP");
        params.put("USERID", GF.getEmpId());
        params.put("IMEINO", GF.getIMEINo());
        // ABC carries a fresh random number, so no two requests go out with identical parameters.
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse
                .with(getActivity())
                .toUrl(semp_url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {

                        // The dialog is not cancelable; it stays until a success callback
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
                    public void onServerRespondsWithSuccess(MResultText response) {
                        // The dialog is dismissed before parsing, so an empty or "NONE" reply
                        // still clears it.
                        if(progressDialog.isShowing())progressDialog.dismiss();
                        ReturnValue=response.getResponseText();
                        // Everything from "<!DOCTYPE" onward is cut off, but only when the marker
                        // appears after the first character. If the marker is at index 0 or
                        // absent, the text is kept whole; then every "\r\n\r\n" pair is removed.
                        int n2=ReturnValue.indexOf("<!DOCTYPE");
                        if(n2 > 0){ReturnValue=ReturnValue.substring(0,n2);}
                        ReturnValue=ReturnValue.replace("\r\n\r\n","");
                        // The reply is a comma-separated list of entries, and a first entry of
                        // "NONE" leaves the box without suggestions. An empty reply still splits
                        // into one element "", which is not "NONE", so an adapter with a single
                        // empty entry is set.
                        String[] Element=ReturnValue.split(",");
                        if (!Element[0].equals("NONE"))
                        {
                            List<String> sample = Arrays.asList(Element);
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,android.R.id.text1 , sample);
                            txtWorkshop.setAdapter(adapter);
                            txtWorkshop.setThreshold(0);
                            Toast.makeText(getActivity(),"Loaded Workshop List",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                }).createRequet().sendRequestText();

        // Registered after the workshop request is queued, so a search may start before the list
        // arrives; the handler relies only on the text in the box.
        btnDetails.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Without a vehicle type, the else branch shows an info dialog and nothing is
                // sent.
                if(!SearchVehType.equals(""))
                {
                    String[] WS=new String[1];WS[0]="";
                    // The workshop text must contain '#' with the code after it; otherwise the
                    // search is refused with a message.
                    WS=txtWorkshop.getText().toString().split("#");
                    if(WS.length < 2){Toast.makeText(getActivity(),"Select Workshop ...",Toast.LENGTH_LONG).show();return;}
                    progressMessage="Loading Vehicles...";
                    String semp_url = GF.Serverhttp+ GF.ServerIp+"/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap();
                    params.put("App", "JobShop");
                    params.put("CASE", "VEHHALTHISTORY");
                    // Only the part between the first and second '#' is sent; for example, "A#B#C"
                    // sends "B".
                    params.put("WORKSHOP",WS[1].toString());
                    // Month and year are the spinner strings as shown, such as "03".
                    params.put("MONTH",spnrMonth.getSelectedItem().toString());
                    params.put("YEAR", spnrYear.getSelectedItem().toString());
                    params.put("VEHTYPE",SearchVehType);

                    params.put("EMPCODE", GF.getEmpId().toString());
                    params.put("IMEINO",GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse
                            .with(getActivity())
                            .toUrl(semp_url)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText()
                            {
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
                                public void onServerRespondsWithSuccess(MResultText response) {

                                    ReturnValue =response.getResponseText();
                                    String[] Element=new String[1];Element[0]="";
                                    int n2=ReturnValue.indexOf("<!DOCTYPE");
                                    if(n2 > 0){ReturnValue=ReturnValue.substring(0,n2);}
                                    ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                    Log.e("STRING :",ReturnValue);
                                    TableRow row;
                                    // Every existing row is removed first, so each search replaces
                                    // the grid even when the reply is a message or fails to parse.
                                    while(TBLVehhaltHistory.getChildCount() > 0)
                                    {
                                        row=(TableRow) TBLVehhaltHistory.getChildAt(0);
                                        TBLVehhaltHistory.removeView(row);
                                    }
                                    // A reply starting with '#' is treated as a message and shown
                                    // whole in a dialog instead of being parsed.
                                    if(ReturnValue.startsWith("#"))
                                    {
                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                                        dialogBuilder.setMessage(ReturnValue)
                                                .setTitle("Info")
                                                .setCancelable(false)
                                                .setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                                {
                                                    public void onClick(DialogInterface dialog, int whichButton)
                                                    { dialog.cancel();}
                                                });
                                        AlertDialog alertDialog = dialogBuilder.create();
                                        alertDialog.show();
                                    }
                                    else
                                    {
                                        int n1;int ctr=0;
                                        try
                                        {
                                            // Each record ends with '~' and is comma-separated:
                                            // vehicle number, column count, job card number, then
                                            // one value per numbered column. Each pass cuts one
                                            // record off the front until the text is empty.
                                            while(ReturnValue.length() > 0)
                                            {
                                                n1=ReturnValue.indexOf("~");
                                                // If the remaining text has no '~', indexOf returns
                                                // -1 and substring throws; a non-numeric count or
                                                // job card throws from Integer.valueOf. The catch
                                                // shows the message as a toast, and rows already
                                                // added stay in the grid.
                                                String Data=ReturnValue.substring(0,n1);
                                                Element=Data.split(",");
                                                // The header is built once, from the first record's
                                                // count; later records are drawn with their own
                                                // counts.
                                                if(ctr==0)addHeaderRowToTable(Integer.valueOf(Element[1]));
                                                addDetailRowToTable(Integer.valueOf(Element[1]),Element);
                                                ReturnValue=ReturnValue.substring(n1+1);
                                                ctr++;
                                            }
                                        }
                                        catch (Exception ex)
                                        {
                                            Toast.makeText(getActivity() ,""+ ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // The dialog is dismissed and the keyboard hidden after either
                                    // branch, because the catch above keeps a parse failure from
                                    // skipping this step.
                                    if(progressDialog.isShowing())progressDialog.dismiss();
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(txtWorkshop.getWindowToken(), 0);
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {
                                }
                            }).createRequet().sendRequestText();
                }
                else
                {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                    dialogBuilder.setMessage("Select Search Type ... ")
                            .setTitle("Info")
                            .setCancelable(false)
                            .setIcon(R.drawable.digitalvrl)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                { dialog.cancel();}
                            });
                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                }
            }
        });
    }
    /**
     * Builds one header row of noofDays+2 cells: "VEHICLE NO", "JOBCARD NO", then numbered labels.
     * For example, noofDays 3 gives VEHICLE NO, JOBCARD NO, 1, 2, 3.
     */
    public void addHeaderRowToTable(int noofDays)
    {
        TableRow row;
        TextView txtHeader;
        LayoutInflater factory;View myView;
        factory= (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row and each cell come from small layouts. For a cell, the inflated root is what
        // gets added to the row, while styling goes to the TextView found inside it.
        myView = factory.inflate(R.layout.rowview, null);
        row = (TableRow) myView.findViewById(R.id.rowdefault);
        row.setBackgroundColor(Color.parseColor("#7d817c"));

        for(int i=0;i<=noofDays+1;i++)
        {
            factory= (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myView = factory.inflate(R.layout.txtview, null);
            txtHeader = (TextView) myView.findViewById(R.id.txtdefault);
            txtHeader.setTextColor(Color.parseColor("#FFFFFF"));
            txtHeader.setPadding(10, 10, 20, 10);
            txtHeader.setTextSize(smalldp);
            if(i==0)
            {
                txtHeader.setText("VEHICLE NO"); //Column 1
            }
            else if(i==1)
            {
                txtHeader.setText("JOBCARD NO");//Column 2
            }
            else if(i != 0)
            {
                // i starts at 2 in this branch, so the label is i-1: i=2 shows " 1 " and
                // i=noofDays+1 shows the last number.
                txtHeader.setText(" " + (i-1) +  " ");
            }
            row.addView(myView);
        }
        TBLVehhaltHistory.addView(row);
    }

    /**
     * Builds one row with the same noofDays+2 columns as the header. Column 0 shows Element[0],
     * column 1 shows Element[2], and each column i≥2 shows Element[i+1]. With noofDays 30, the row
     * reads Element[3] to Element[32], so the record needs at least 33 fields or the index error
     * reaches the caller's catch.
     */
    public void addDetailRowToTable(int noofDays,String[] Element)
    {
        TextView txtMovement;
        TableRow row;
        // vehno and jcard are captured by every clickable cell's listener. A jcard that doesn't
        // parse as an int throws to the caller's catch before any cell is built.
        String vehno=Element[0].toString(); int jcard=Integer.valueOf(Element[2]);
        LayoutInflater factory;View myView;
        factory= (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myView = factory.inflate(R.layout.rowview, null);
        row = (TableRow) myView.findViewById(R.id.rowdefault);

        for(int i=0;i<=noofDays+1;i++)
        {
            factory= (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myView = factory.inflate(R.layout.txtview, null);
            txtMovement = (TextView) myView.findViewById(R.id.txtdefault);
            txtMovement.setTextColor(Color.parseColor("#000000"));
            txtMovement.setPadding(10, 10, 20, 10);
            txtMovement.setTextSize(smalldp);
            if(i==0)
            {
                txtMovement.setText(Element[i].toString()); //Column 1
            }
            else if(i==1)
            {
                // Column 1 skips Element[1], the count, and shows the job card field in red on
                // green.
                txtMovement.setText(Element[i+1].toString());//Column 2
                txtMovement.setTextColor(Color.parseColor("#FF0000"));
                txtMovement.setBackgroundColor(Color.parseColor("#d7f1d0"));

            }
            else if(i != 0)
            {
                int c=i+1;
                // A value of exactly "0" gives an empty, unshaded cell with no listener; any other
                // value is shaded and opens the popup.
                if(Element[c].toString().equals("0")){txtMovement.setText("");}
                else
                {
                    txtMovement.setBackgroundColor(Color.parseColor("#d7f1d0"));
                    txtMovement.setText(Element[c].toString());
                    txtMovement.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TextView tb = (TextView) v;
                            // Every clickable cell in a row opens the same popup, for that row's
                            // vehicle and job card; the cell's own column is not passed.
                            initiatePopupWindow(vehno, jcard);
                        }
                    });
                }
            }
            row.addView(myView);
        }
        TBLVehhaltHistory.addView(row);
    }
    /**
     * Shared by every popup's cancel button; it dismisses whatever pw holds, which is the most
     * recently opened popup.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {pw.dismiss();}
    };
    /**
     * Opens a focusable popup whose size is GF's screen width minus 50 and screen height minus
     * 200. It adds a title row and a vehicle and job card row to TBLDET, then requests the job
     * records for vhno and jcard and appends them below those two rows.
     */
    private void initiatePopupWindow(String vhno,int jcard)
    {
        try
        {
            // We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // create a PopupWindow sized relative to the screen
            pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView errorMessage = (TextView)layout.findViewById(R.id.txtMessage);
            TBLDET= (TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
            // The message view is hidden; the popup shows only the table.
            errorMessage.setVisibility(View.GONE);

            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            // Computed the same way as dp and smalldp.
            int fontsize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int fontsize1 = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

            ////Title
            TableRow row = new TableRow(getActivity().getBaseContext());
            row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            row.setPadding(10, 0, 10, 0);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtProdReasonGrp1 = new TextView(getActivity().getBaseContext());
            txtProdReasonGrp1.setPadding(10, 20, 20, 20);
            txtProdReasonGrp1.setTextColor(Color.parseColor("#0000FF"));
            txtProdReasonGrp1.setGravity(Gravity.LEFT);
            txtProdReasonGrp1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            txtProdReasonGrp1.setTextSize(fontsize1);
            txtProdReasonGrp1.setText("* JOBDONE DETAILS ");
            TableRow.LayoutParams params3 = (TableRow.LayoutParams)txtProdReasonGrp1.getLayoutParams();
            // A span of 10 lets the single heading cell stretch across more columns than the four
            // cells of each record row.
            params3.span = 10;
            txtProdReasonGrp1.setLayoutParams(params3);
            row.addView(txtProdReasonGrp1);
            TBLDET.addView(row);

            /////Vehicle and job card
            TableRow row1 = new TableRow(getActivity().getBaseContext());
            row1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            row1.setPadding(10, 0, 10, 0);
            row1.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtProdReasonGrp = new TextView(getActivity().getBaseContext());
            txtProdReasonGrp.setPadding(10, 5, 20, 5);
            txtProdReasonGrp.setTextColor(Color.parseColor("#000000"));
            txtProdReasonGrp.setGravity(Gravity.LEFT);
            txtProdReasonGrp.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            txtProdReasonGrp.setTextSize(fontsize);
            // For example, vhno "X" and jcard 7 give "VEHNO : X - 7".
            txtProdReasonGrp.setText("VEHNO : " + vhno + " - " + String.valueOf(jcard));
            TableRow.LayoutParams params6= (TableRow.LayoutParams)txtProdReasonGrp.getLayoutParams();
            params6.span = 10;
            txtProdReasonGrp.setLayoutParams(params6);
            row1.addView(txtProdReasonGrp);
            TBLDET.addView(row1);

            ////RETRIEVING JOB DETAILS THROUGH SERVICES
            progressMessage= "Loading "+vhno+" Job Details...";
            String semp_url = GF.Serverhttp+ GF.ServerIp+"/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
            Map<String, String> params = new HashMap();
            params.put("App", "JobShop");
            params.put("CASE", "VEHJOBDETAILSJOBCARD");
            params.put("VEHNO", vhno);
            // jcard goes back as an int string, so leading zeros in the grid's job card field are
            // lost; "007" is sent as "7".
            params.put("JOBCARDNO", String.valueOf(jcard));
            params.put("EMPID", GF.getEmpId().toString());
            params.put("IMEINO", GF.getIMEINo().toString());
            params.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse
                    .with(getActivity())
                    .toUrl(semp_url)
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
                        public void onServerRespondsWithSuccess(MResultText response)
                        {
                            // The same trimming as the other replies: text from a later
                            // "<!DOCTYPE" is dropped and "\r\n\r\n" pairs are removed.
                            ReturnValue = response.getResponseText();
                            int n2=ReturnValue.indexOf("<!DOCTYPE");
                            if(n2 > 0){ReturnValue=ReturnValue.substring(0,n2);}
                            ReturnValue=ReturnValue.replace("\r\n\r\n","");
                            TableRow row;
                            // keep the two heading rows, drop the previous detail rows
                            while (TBLDET.getChildCount() > 2)
                            {
                                row = (TableRow) TBLDET.getChildAt(2);
                                TBLDET.removeView(row);
                            }
                            int fontsize=(int)(getResources().getDimension(R.dimen.Text_HeaderFont)
                                    /getResources().getDisplayMetrics().density);

                            int fontsize1=(int)(getResources().getDimension(R.dimen.Text_SmallFont)
                                    /getResources().getDisplayMetrics().density);

                            int fontsize2=(int)(getResources().getDimension(R.dimen.Text_SmallerFont)
                                    /getResources().getDisplayMetrics().density);

                            // Same '#' convention as the grid: the message appears in a dialog,
                            // and only the two heading rows remain in the popup.
                            if(ReturnValue.startsWith("#"))
                            {
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                                dialogBuilder.setMessage(ReturnValue)
                                        .setTitle("Info")
                                        .setIcon(R.drawable.digitalvrl)
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog, int whichButton)
                                            {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alertDialog = dialogBuilder.create();
                                alertDialog.show();
                            }
                            else
                            {
                                int n1,p1,p2,n3,n4,n5,n6,n7,n8;
                                int ctr=1;
                                try
                                {
                                    // Each '~'-terminated record is split on '$' into five values,
                                    // held in Jdate, Jnarr, Jcode, Jissue and Jreturn.
                                    while(ReturnValue.length() > 0)
                                    {
                                        n1=ReturnValue.indexOf("~");
                                        String Data=ReturnValue.substring(0,n1);

                                        // five '$'-separated fields; the third one is not shown
                                        p1=Data.indexOf("$");
                                        String Jdate = Data.substring(0, p1);
                                        // The n3, n5 and n7 offsets are relative to a substring,
                                        // hence the additions. For "a$b$c$d$e": p1=1 gives "a";
                                        // p2=2 and n3=1 give "b"; n4=4 and n5=1 give "c"; n6=6 and
                                        // n7=1 give "d"; n8=8 gives "e". Fewer than four '$' makes
                                        // an indexOf return -1, and substring then throws.
                                        p2=p1+1; n3=Data.substring(p2).indexOf("$");
                                        String Jnarr =Data.substring(p2, p2+n3);
                                        n4=p2+n3+1;
                                        n5=Data.substring(n4).indexOf("$");
                                        String Jcode =Data.substring(n4,n4+n5);
                                        n6=n4+n5+1;
                                        n7=Data.substring(n6).indexOf("$");
                                        String Jissue =Data.substring(n6,n6+n7);
                                        n8=n6+n7+1;
                                        String Jreturn =Data.substring(n8);

                                        /////Create row layout for each value
                                        TableRow row1 = new TableRow(getActivity().getBaseContext());
                                        // Row height is fixed at 80 pixels, and the width is
                                        // copied from the popup table's own layout params.
                                        row1.setLayoutParams(new TableLayout.LayoutParams(TBLDET.getLayoutParams().width,80));
                                        row1.setPadding(10, 0, 10,0);row1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                        row1.setGravity(Gravity.CENTER_VERTICAL);
                                        TextView text1 = new TextView(getActivity().getBaseContext());
                                        text1.setPadding(10,10, 20, 10);
                                        text1.setTextColor(Color.parseColor("#0000FF"));
                                        text1.setGravity(Gravity.LEFT);text1.setBackgroundColor(Color.parseColor("#e9eae9"));
                                        text1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        text1.setTextSize(fontsize1);
                                        TextView text2 = new TextView(getActivity().getBaseContext());
                                        text2.setTextColor(Color.parseColor("#006666"));
                                        text2.setPadding(10,10, 20, 10);
                                        text2.setGravity(Gravity.LEFT);
                                        text2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        text2.setTextSize(fontsize1);
                                        TextView text3 = new TextView(getActivity().getBaseContext());
                                        text3.setTextColor(Color.parseColor("#000000"));
                                        text3.setPadding(10,10, 20, 10);
                                        text3.setGravity(Gravity.LEFT);text3.setBackgroundColor(Color.parseColor("#e9eae9"));
                                        text3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        text3.setTextSize(fontsize1);
                                        TextView text4 = new TextView(getActivity().getBaseContext());
                                        text4.setTextColor(Color.parseColor("#000000"));
                                        text4.setPadding(10,10, 20, 10);
                                        text4.setGravity(Gravity.LEFT);
                                        text4.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        text4.setTextSize(fontsize1);

                                        SpannableString spannableString = new SpannableString(Jdate);
                                        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length(), 0);
                                        if(ctr==0)
                                        {
                                            SpannableString spanDate = new SpannableString(Jdate);
                                            spanDate.setSpan(new StyleSpan(Typeface.BOLD), 0, spanDate.length(), 0);
                                            SpannableString spanNarr = new SpannableString(Jnarr);
                                            spanNarr.setSpan(new StyleSpan(Typeface.BOLD), 0, spanNarr.length(), 0);
                                            SpannableString spanIssue = new SpannableString(Jissue);
                                            spanIssue.setSpan(new StyleSpan(Typeface.BOLD), 0, spanIssue.length(), 0);
                                            SpannableString spanReturn = new SpannableString(Jreturn);
                                            spanReturn.setSpan(new StyleSpan(Typeface.BOLD), 0, spanReturn.length(), 0);

                                            text1.setText(spanDate);
                                            text2.setText(spanNarr);
                                            text3.setText(spanIssue);
                                            text4.setText(spanReturn);
                                        }
                                        else
                                        {
                                            text1.setText(spannableString);
                                            text2.setText(Jnarr);
                                            text3.setText(Jissue);
                                            text4.setText(Jreturn);
                                        }
                                        // Cells are added in the order Jdate, Jnarr, Jissue,
                                        // Jreturn, with alternating grey shading on the first and
                                        // third.
                                        row1.addView(text1);row1.addView(text2);
                                        row1.addView(text3);row1.addView(text4);
                                        TBLDET.addView(row1);
                                        ctr++;
                                        // The drawn record and its '~' are cut from the front, and
                                        // the loop ends when the text is empty.
                                        ReturnValue=ReturnValue.substring(n1+1);
                                    }
                                }
                                catch (Exception ex)
                                {
                                    // Rows drawn before a parse failure stay visible, and the
                                    // dismiss below still runs.
                                    Toast.makeText(getActivity() ,""+ ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            if(progressDialog.isShowing())progressDialog.dismiss();
                        }
                        @Override
                        public void onExceptionOccured(Exception e) {
                        }
                    }).createRequet().sendRequestText();

            //////////////CANCEL BUTTON CLICK//////////////////////////
            cancelButton.setOnClickListener(cancel_button_click_listener);

        }
        catch (Exception e)
        {
            // A failure while inflating, showing or filling the popup is only printed; no message
            // reaches the user.
            e.printStackTrace();
        }
    }

}
