/*
 * Shows a monthly maintenance report as a table and opens a drill-down popup for a chosen cell.
 * Year and month spinners supply the period, and the Display button posts a summary request
 * (SUMMARY 1) to the server page. The reply is split into rows on tilde and into cells on comma,
 * then drawn into the main table by addDetailRowToTable. Tapping a non-first cell of that table
 * opens initiatePopupWindowMonth, which sends a detail request (SUMMARY 2) for that row key and
 * column header and fills the popup's table the same way. Both requests share the ReturnValue,
 * ProgressMessage and progressDialog fields.
 */
package com.obrera.digitalvrl.ROMaintain;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableLayout.LayoutParams;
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

public class MaintenanceReport extends Fragment {

    Spinner spnrYear, spnrMonth;
    TableLayout TBL_ROREPORT,TBLDET;
    Button btnDisplay;
    GlobalFunctions GF;
    /**
     * Both requests create a fresh dialog in preSendndRequestText and store it here, and the
     * success callback dismisses whichever one this field holds.
     */
    android.app.ProgressDialog progressDialog;
    String ProgressMessage = "";
    /**
     * Working copy of the server reply; each parse loop consumes it from the front until it is
     * empty.
     */
    String ReturnValue = "";
    String[] Arr = {""};
    /**
     * Cells of the first row of the last summary reply; a tapped cell's column index selects its
     * header text from this array for the detail request.
     */
    String[] Header = {""};
    /**
     * Cells of the first row of the last detail reply.
     */
    String[] SubHeader = {""};
    /**
     * Latest detail popup; the close button listener dismisses whatever this holds.
     */
    PopupWindow pw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Here inflate the Layout and return it.

        return inflater.inflate(R.layout.ro_maintenance_report, container,false);
    }
    /**
     * Views are looked up through the activity, so this runs after the layout from onCreateView is
     * attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);

        TBL_ROREPORT = (TableLayout) getActivity().findViewById(R.id.TBL_ROREPORT);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);

        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The year spinner offers only the previous and the current year.
        List<String> Year = new ArrayList<>();
        Year.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        Year.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> dataAdapterVehYear = new ArrayAdapter<>(getActivity(),R.layout.spinneritem, Year);
        dataAdapterVehYear.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        spnrYear.setAdapter(dataAdapterVehYear);

        List<String> Month = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");

        ArrayAdapter<String> dataAdapterVehMonth = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, Month);
        dataAdapterVehMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        spnrMonth.setAdapter(dataAdapterVehMonth);

        Calendar calendar = Calendar.getInstance();

        int cYear 		= calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0 and December is 11.
        int cMonth 		= calendar.get(Calendar.MONTH);

        // Preselects the current year, which is always the second entry of the list.
        spnrYear.setSelection(dataAdapterVehYear.getPosition(String.valueOf(cYear)));
        String cmnth;

        // Pads to two digits to match the spinner entries: cMonth 8 (September) gives "09", and
        // cMonth 9 gives "10".
        if(cMonth<9)
            cmnth = "0" + String.valueOf(cMonth+1);
        else
            cmnth = String.valueOf(cMonth+1);

        spnrMonth.setSelection(dataAdapterVehMonth.getPosition(String.valueOf(cmnth)));

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProgressMessage	= "pl wait .. Loading Report ....";

                // Both requests go to the same page; the CASE and SUMMARY parameters pick the
                // report and its level.
                String FullUrl =  GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                Map<String, String> jsonParams 		= new HashMap<String, String>();

                jsonParams.put("App", "JobShop");
                jsonParams.put("CASE", "RO_MAINTENANCE_REPORT");
                jsonParams.put("MONTH", spnrMonth.getSelectedItem().toString());
                jsonParams.put("YEAR", spnrYear.getSelectedItem().toString());
                // SUMMARY 1 asks for the summary grid; COLVAL and ROWVAL carry only "." here,
                // since no cell has been chosen yet.
                jsonParams.put("SUMMARY", "1");
                jsonParams.put("COLVAL","." );
                jsonParams.put("ROWVAL","." );
                jsonParams.put("EMPID", GF.getEmpId().toString());
                // A random value makes each request's parameters differ from the previous one.
                jsonParams.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(FullUrl)
                        .withParams(jsonParams)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                progressDialog = new android.app.ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(ProgressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText MR) {

                                ReturnValue 	= MR.getResponseText();
                                // Any HTML page appended to the reply is cut off; the cut only
                                // happens when the marker is past position 0, so a reply that
                                // starts with it is kept whole.
                                int index 		= ReturnValue.indexOf("<!DOCTYPE");

                                if (index>0) {
                                    ReturnValue = ReturnValue.substring(0, index);
                                }

                                ReturnValue 	= ReturnValue.replace("\r\n\r\n","");

                                // A reply starting with "#" is a message from the server and goes
                                // to the alert in the outer else instead of the table.
                                if(!ReturnValue.startsWith("#"))
                                {

                                    if(ReturnValue.startsWith("#")) {
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                    } else {
                                        String[] Arr = new String[]{""};

                                        int cline = 0;

                                        try {

                                            // Clears the previous report so that each Display
                                            // press redraws the table from scratch.
                                            TBL_ROREPORT.removeAllViews();

                                            while (ReturnValue.length()>0)
                                            {
                                                // Every row, including the last one, must end with a
                                                // tilde. If text remains with no tilde, indexOf
                                                // gives -1, substring throws, and the catch shows
                                                // the error as a toast, keeping the rows already
                                                // drawn.
                                                int rpos = ReturnValue.indexOf("~");

                                                Arr = ReturnValue.substring(0,rpos).split(",");

                                                // Row 0 is the header row; it is kept so that later
                                                // cell taps can map a column index to its header
                                                // text.
                                                if(cline == 0)
                                                    Header = Arr;

                                                // Passing cline as the row type draws row 0 in
                                                // header style, and summary 1 makes its cells open
                                                // the detail popup.
                                                addDetailRowToTable(Arr,Arr.length,cline,TBL_ROREPORT,1,"#F2F2F2");

                                                ReturnValue = ReturnValue.substring(rpos+1);

                                                cline = cline + 1;
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            // The empty-string prefix turns a null exception
                                            // message into the text "null" instead of failing.
                                            Toast.makeText(getActivity(),""+e.getMessage(),Toast.LENGTH_LONG).show();
                                        }

                                    }

                                } else {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", ReturnValue,true);
                                }

                                // onExceptionOccured does nothing, so this is the only place the
                                // dialog gets dismissed.
                                if(progressDialog.isShowing())
                                    progressDialog.dismiss();

                            } @Override

                            public void onExceptionOccured(Exception exception) {  }

                        }).createRequet().sendRequestText();

            }
        });
    }

    /**
     * Builds one TableRow from Job and appends it to obj. The summary argument decides whether
     * cells are tappable for drill-down: 1 for the main table, 2 for the popup. The headercolor
     * argument shades alternate columns of data rows. Header.length is checked before indexing, so
     * a row with more cells than the header row opens no popup for the extra cells.
     */
    public void addDetailRowToTable(String[] Job, int noofcells, int rowtype, TableLayout obj, int summary, String headercolor)
    {
        // The resource dimension is returned in pixels, and setTextSize takes scaled pixels.
        // Dividing by density gives back roughly the dp value declared in resources.
        int fontsize 		= (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        LayoutInflater Getinflator 	= (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // A new row view is inflated per call, so each row owns its own TableRow.
        View Gettxtview 			= Getinflator.inflate(R.layout.rowview, null);
        TableRow Gethdrrow 			= (TableRow) Gettxtview.findViewById(R.id.rowdefault);

        TextView hdrtxtview;

        for (int i = 0; i < noofcells; i++) {

            LayoutInflater inflator = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Each cell is inflated from its own layout; one inflated view is needed per cell
            // because a view can have only one parent.
            View txtview 			= inflator.inflate(R.layout.txtview, null);

            hdrtxtview = (TextView) txtview.findViewById(R.id.txtdefault);
            hdrtxtview.setPadding(10, 10, 20, 10);

            if(i==0)
            {
                hdrtxtview.setTextColor(Color.parseColor("#363636"));
                hdrtxtview.setGravity(Gravity.LEFT);
            }
            else
            {
                // Cells made only of digits are right-aligned. For example, "125" goes right,
                // while "12.5" or "-3" go left because of the dot or sign.
                boolean isnumeric = TextUtils.isDigitsOnly(Job[i].toString());

                hdrtxtview.setTextColor(Color.parseColor("#363636"));

                if(isnumeric)
                    hdrtxtview.setGravity(Gravity.RIGHT);
                else
                    hdrtxtview.setGravity(Gravity.LEFT);
            }

            // Columns 0, 2, 4 and so on of data rows get the shade colour; the header row is
            // skipped here and coloured below.
            if (i % 2 == 0 && rowtype != 0) {
                hdrtxtview.setBackgroundColor(Color.parseColor(headercolor));
            }

            // Row type 0 is the header: a dark row with white text. Every other row is white.
            if (rowtype == 0) {

                Gethdrrow.setBackgroundColor(Color.parseColor("#363636"));

                hdrtxtview.setTextColor(Color.parseColor("#FFFFFF"));

                hdrtxtview.setTextSize(fontsize);

            } else {

                Gethdrrow.setBackgroundColor(Color.parseColor("#FFFFFF"));

                hdrtxtview.setTextSize(fontsize);
            }

            hdrtxtview.setText(Job[i].toString());

            // The first column holds the row key and is not tappable; any other cell sends that
            // key plus its column's header text to the detail popup.
            if(i!=0)
            {
                final int finalCol = i;

                hdrtxtview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String sek = Job[0].toString();

                        // Only main-table cells (summary 1) drill down, so cells inside the popup
                        // do nothing when tapped.
                        if(summary==1 && finalCol < Header.length)
                            initiatePopupWindowMonth(sek, Header[finalCol].toString());
                    }
                });
            }

            Gethdrrow.addView(txtview);
        }

        Gethdrrow.setPadding(10, 10, 10, 10);

        obj.addView(Gethdrrow);

    }

    /**
     * Opens the drill-down popup for one row key (seku) and one column header (colText), adds a
     * title row, and then fills the popup's table from the detail request. Any exception in
     * building or sending is caught and dropped, so a failure leaves no message.
     */
    private void initiatePopupWindowMonth(String seku, String colText) {
        try {

            LayoutInflater inflater 	= (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View layout 				= inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));

            // The popup is sized from the screen size held in GF, less fixed margins, and is
            // focusable.
            pw 							= new PopupWindow(layout,GF.getScreenwidth()-50, GF.getScreenHeight()-200, true );
            pw.showAtLocation(layout, Gravity.CENTER | Gravity.CENTER, 10, 10);

            TextView txtMessage			= (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET						= (TableLayout)	layout.findViewById(R.id.TBLDARDETAILS);

            txtMessage.setVisibility(View.GONE);

            Button btnClosePopupWindow 	= (Button) layout.findViewById(R.id.end_data_send_button);

            int hdrfont 				= (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int fontsize 				= (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
            float okLetterSpacing 		= getResources().getDisplayMetrics().density * 1;

            TableRow titlerow 		= new TableRow(getActivity().getBaseContext());
            titlerow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            titlerow.setPadding(10, 0, 10, 0);

            titlerow.setGravity(Gravity.CENTER_VERTICAL);

            TextView titletxtView 	= new TextView(getActivity().getBaseContext());
            titletxtView.setPadding(10, 20, 20, 20);

            titletxtView.setTextColor(Color.parseColor("#0000FF"));

            titletxtView.setGravity(Gravity.LEFT);
            titletxtView.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            titletxtView.setTextSize(hdrfont);

            titletxtView.setText(colText + " PAGE DETAILS");

            TableRow.LayoutParams trParams 	= (TableRow.LayoutParams) titletxtView.getLayoutParams();
            // Spanning 10 columns lets the title stretch across the detail rows below it instead
            // of widening the first column.
            trParams.span 					= 10;
            titletxtView.setLayoutParams(trParams);

            titlerow.addView(titletxtView);

            TBLDET.addView(titlerow);

            ProgressMessage					= "pl wait .. Loading Report ....";

            String FullUrl 					=  GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

            Map<String, String> jsonParams 		= new HashMap<String, String>();

            jsonParams.put("App", "JobShop");
            jsonParams.put("CASE", "RO_MAINTENANCE_REPORT");
            jsonParams.put("MONTH", spnrMonth.getSelectedItem().toString());
            jsonParams.put("YEAR", spnrYear.getSelectedItem().toString());
            // SUMMARY 2 asks for the detail of one cell: COLVAL is the tapped column's header and
            // ROWVAL the tapped row's first cell.
            jsonParams.put("SUMMARY", "2");
            jsonParams.put("COLVAL", colText);
            jsonParams.put("ROWVAL", seku);
            jsonParams.put("EMPID", GF.getEmpId().toString());
            jsonParams.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())
                    .toUrl(FullUrl)
                    .withParams(jsonParams)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new android.app.ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText MR) {

                            ReturnValue 	= MR.getResponseText();
                            int index 		= ReturnValue.indexOf("<!DOCTYPE");

                            // The same cleanup and parsing rules as the summary reply apply here.
                            // One difference is that the popup table is not cleared first; it
                            // starts with only the title row.
                            if (index>0) {
                                ReturnValue = ReturnValue.substring(0, index);
                            }

                            ReturnValue 	= ReturnValue.replace("\r\n\r\n","");

                            if(!ReturnValue.startsWith("#"))
                            {

                                if(ReturnValue.startsWith("#")) {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                } else {
                                    String[] Arr = new String[]{""};

                                    int cline = 0;

                                    try {

                                        while (ReturnValue.length()>0)
                                        {
                                            int rpos = ReturnValue.indexOf("~");

                                            Arr = ReturnValue.substring(0,rpos).split(",");

                                            if(cline == 0)
                                                SubHeader = Arr;

                                            // Rows go into the popup table with summary 2, so
                                            // their cells are not tappable.
                                            addDetailRowToTable(Arr,Arr.length,cline,TBLDET,2,"#F2F2F2");

                                            ReturnValue = ReturnValue.substring(rpos+1);

                                            cline = cline + 1;
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        Toast.makeText(getActivity(),""+e.getMessage(),Toast.LENGTH_LONG).show();
                                    }

                                }

                            } else {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue,true);
                            }

                            if(progressDialog.isShowing())
                                progressDialog.dismiss();

                        } @Override

                        public void onExceptionOccured(Exception exception) {  }

                    }).createRequet().sendRequestText();

            // The close listener is attached after the request is sent. It reads pw when tapped,
            // so it closes the popup that was opened last.
            btnClosePopupWindow.setOnClickListener(cancel_button_click_listener);

        } catch (Exception e) {

        }
    }
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // pw is assigned before this listener is attached, so it is set whenever the button
            // can be tapped.
            pw.dismiss();
        }
    };

}
