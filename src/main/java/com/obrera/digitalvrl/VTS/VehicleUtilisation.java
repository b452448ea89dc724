/*
 * Builds a vehicle utilisation report screen that asks the server for a table and lets the user
 * drill into any cell. The Display button reads the spinner and the radio group, posts a VEH_KMRUN
 * request, and parses the reply into rows of TBLVEHKMRUN through addDetailRowToTable. Rows in that
 * reply are separated by "~" and cells by ",", and the first row is kept in HeaderRow as the
 * column titles. A click on a data cell calls VEHMODEL_ONCLICK with the row's first cell and that
 * column's title, which sends a second request and fills a popup table with the result. The two
 * requests share the fields for the progress dialog, the parse position and the popup.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that holds the report's controls and the data it shares between the main request, the
 * rows it builds and the detail popup.
 */
public class VehicleUtilisation extends Fragment {

    GlobalFunctions GF;
    /**
     * ProgressMessage is set just before each request and read when the progress dialog is built;
     * RepType holds the SUBREPORT value picked on each Display click.
     */
    String ProgressMessage,RepType;
    ProgressDialog progressDialog;
    Spinner spnrReportType;
    Button btnDisplay;
    TableLayout TBLVEHKMRUN,TBLDET;
    RadioGroup RGPVehType;
    /**
     * Builds the detail-popup rows; the main table uses this class's own addDetailRowToTable
     * instead.
     */
    RepetativeClass RClass=new RepetativeClass();
    /**
     * Kept as a field so that cancel_button_click_listener can dismiss the popup that
     * VEHMODEL_ONCLICK opened last.
     */
    PopupWindow pw;
    /**
     * Both parse loops use LRow as the current row's text, before it is split into cells.
     */
    String LRow="",BranchValue="";
    /**
     * Index of the next "~" in the reply text during parsing; both parse loops share it.
     */
    int toval=0;
    /**
     * Cells of the row being parsed; both parse loops overwrite it row by row.
     */
    String[] DDays={""};
    /**
     * Column titles taken from row 0 of the main table; cell clicks look up their column title
     * here by index.
     */
    String[] HeaderRow={""};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up in onActivityCreated, once the layout
        // is part of the activity.
        return inflater.inflate(R.layout.vts_vehicleutilise, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are found through the activity rather than the fragment's own view, so these
        // ids must be unique in the activity's layout.
        spnrReportType=((Spinner)getActivity().findViewById(R.id.spnrReportType));
        btnDisplay=(Button)getActivity().findViewById(R.id.btnDisplay);
        TBLVEHKMRUN=(TableLayout)getActivity().findViewById(R.id.TBLMonthDetails);
        RGPVehType=(RadioGroup)getActivity().findViewById(R.id.RGPVehType);

        GF=(GlobalFunctions)getActivity().getApplicationContext();

        // The spinner's two labels are also the values compared in the click handlers, so any
        // change to them must be made there too.
        List<String> list = new ArrayList<String>();
        list.add("KM COVERED");
        list.add("VEHCLES USED");
        ArrayAdapter<String> ArrListBranchAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem,list);
        ArrListBranchAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrReportType.setAdapter(ArrListBranchAdapter);

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checked radio button's text is sent as VEHTYPE, so one of them has to be
                // checked when Display is pressed.
                int selected = RGPVehType.getCheckedRadioButtonId();
                RadioButton rdbselectedRadioButton = (RadioButton) getActivity().findViewById(selected);
                // "KM COVERED" asks for the WSMODEL sub-report and the other spinner entry asks
                // for DAYWISE.
                if(spnrReportType.getSelectedItem().toString().equals("KM COVERED"))
                { RepType="WSMODEL";}
                else{ RepType="DAYWISE";}

                String TGFGURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx" ;
                ProgressMessage = "pl wait..... Loading.";

                // DAY, MONTH and MODEL are left empty or zero here; only the detail request in
                // VEHMODEL_ONCLICK fills them.
                Map<String, String> parms = new HashMap<String, String>();
                parms.put("App", "JobShop");
                parms.put("CASE", "VEH_KMRUN");
                parms.put("REPORTON", spnrReportType.getSelectedItem().toString());
                parms.put("SUBREPORT", RepType);
                parms.put("VEHTYPE", rdbselectedRadioButton.getText().toString());
                parms.put("DAY", "0");
                parms.put("MONTH", "");
                parms.put("MODEL", "");
                parms.put("EMPID", GF.getEmpId().toString());
                parms.put("IMEINO", GF.getIMEINo().toString());
                // Gives each request a different value for ABC.
                parms.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(TGFGURL)
                        .withParams(parms)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {

                                // The dialog is not cancelable, so the user waits until the
                                // success callback dismisses it.
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(ProgressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText mResultText) {
                                progressDialog.dismiss();
                                try {
                                    String responseText = mResultText.getResponseText();
                                    // Cuts off everything from an HTML "<!DOCTYPE" onward, so only
                                    // the text before it is parsed; a reply that begins with it
                                    // (position 0) is left whole.
                                    int findpos = responseText.indexOf("<!DOCTYPE");
                                    if (findpos > 0) {
                                        responseText = responseText.substring(0, findpos);
                                    }
                                    // Removes blank-line pairs so they do not become part of the
                                    // first row's cells.
                                    String responseText1 = responseText.replace("\r\n\r\n", "");
                                    // Empties the table by always removing the first child, so
                                    // each Display click replaces the earlier result instead of
                                    // adding to it.
                                    while (TBLVEHKMRUN.getChildCount() >= 1) {
                                        TableRow row = (TableRow)TBLVEHKMRUN.getChildAt(0);TBLVEHKMRUN.removeView(row);
                                    }
                                    // A reply starting with "#" is a message from the server and
                                    // is shown in an alert instead of being parsed as rows.
                                    if (responseText1.startsWith("#")) {
                                        AlertDialogManager ADlg = new AlertDialogManager();
                                        ADlg.showAlertDialog(getActivity(), "info", responseText1.toString(), Boolean.valueOf(true));
                                    } else if (responseText1.startsWith("#")) {
                                        Toast.makeText(getActivity(), responseText1, Toast.LENGTH_LONG);
                                    } else {
                                        // Crow counts the rows added; row 0 is drawn as the header
                                        // and its cells become HeaderRow.
                                        int Crow = 0;
                                        try {
                                            // Takes one "~"-ended row at a time; for example
                                            // "Model,Jan,Feb~A,10,20~" gives the header [Model,
                                            // Jan, Feb] and then the data row [A, 10, 20]. A row
                                            // without a closing "~" makes substring throw, and the
                                            // catch below shows that message.
                                            while (responseText1.length() > 0) {
                                                toval = responseText1.indexOf("~");
                                                LRow = responseText1.substring(0, toval);
                                                DDays = LRow.split(",");
                                                TBLVEHKMRUN.addView(addDetailRowToTable(DDays, DDays.length, Crow, getActivity(), "WSMODELKMRUN", "#E0ECF8"));
                                                responseText1 = responseText1.substring(toval+1);
                                                Crow++;
                                            }
                                        }catch (Exception ed) {
                                            Toast.makeText(getActivity(),""+ed.getMessage(),Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } catch (Exception ed) { progressDialog.dismiss(); }
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {
                            }
                        })
                        .createRequet()
                        .sendRequestText();
            }
        });
    }
    /**
     * Builds one TableRow with a cell for each of the first clmCnt entries of Job. Row 0 is styled
     * as a dark header and saved into HeaderRow, and every other row gets click handlers that open
     * the detail popup. The rptype argument is not read here.
     */
    public TableRow addDetailRowToTable(final String[] Job,int clmCnt,final int rownum,final Context cntxt,final String rptype,String RowColorCode) {
        float fSmallVal = cntxt.getResources().getDimension(R.dimen.Text_HeaderFont);
        float vrel = cntxt.getResources().getDisplayMetrics().density;
        // Turns the small-font dimension from pixels back into dp, and setTextSize then reads that
        // number as sp; for example 24 px at density 2 gives 12.
        int SMALLVAL = (int) (cntxt.getResources().getDimension(R.dimen.Text_SmallFont) / cntxt.getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) cntxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflrow = inflater.inflate(R.layout.rowview, null);
        TableRow tablerow = (TableRow) inflrow.findViewById(R.id.rowdefault);
        // Replaces GF with GlobalFunctions.getInstance() each time a row is built.
        GF = GlobalFunctions.getInstance();

        // Saves the header cells so that clicks on later rows can find the title of their column
        // by the same index.
        if (rownum == 0) { HeaderRow = Job; }
        for (int j = 0; j < clmCnt; j++) {
            LayoutInflater inflatertext = (LayoutInflater) cntxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View cellView = inflatertext.inflate(R.layout.txtview, null);
            TextView tex = (TextView) cellView.findViewById(R.id.txtdefault);
            tex.setPadding(10, 10, 20, 10);
            tex.setTextColor(Color.parseColor("#363636"));
            tex.setGravity(Gravity.LEFT);

            // In data rows the cells at even indexes (0, 2, 4, …) get RowColorCode as their
            // background, which makes alternate columns striped.
            if ((j % 2) == 0) {
                if (rownum!=0) {tex.setBackgroundColor(Color.parseColor(RowColorCode)); }
            }
            // The row background is set again on every cell, so the last cell's setting stands:
            // dark for the header, white for data rows.
            if (rownum == 0) {
                tablerow.setBackgroundColor(Color.parseColor("#363636"));
                tex.setTextColor(Color.parseColor("#FFFFFF"));
                tex.setTextSize(SMALLVAL);
            }
            else {
                tablerow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tex.setTextSize(SMALLVAL);
            }
            final int i = j;
            // On a data row, a click on any column from index 1 on opens the detail for that row's
            // first cell and that column's title; clicks on the header row or on column 0 do
            // nothing.
            tex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(rownum!=0 && i>=2 && spnrReportType.getSelectedItem().toString().equals("KM COVERED")){
                        String RModelName=Job[0].toString();
                        String ColHeaderName=HeaderRow[i].toString();
                        VEHMODEL_ONCLICK("VEHDATA",RModelName,ColHeaderName,cntxt);
                    }
                    else if(rownum!=0 && i>=1){
                        String RModelName=Job[0].toString();
                        String ColHeaderName=HeaderRow[i].toString();
                        VEHMODEL_ONCLICK("VEHDATA",RModelName,ColHeaderName,cntxt);
                    }
                }
            });
            // The first column, holding the row label, stays left-aligned and every other column
            // is right-aligned.
            if (j != 0) {tex.setGravity(Gravity.RIGHT);}
            tex.setText(Job[j].toString());
            tablerow.addView(cellView);
        }
        tablerow.setPadding(10, 10, 10, 10);
        return tablerow;
    }
    // --- Table cell click: shows the details for the clicked model/day and column in a popup
    private void VEHMODEL_ONCLICK(String RepForType, String RModelName, String ColHeaderName, Context cntxt) {
        // Reads the radio group again at click time, so the detail request uses the vehicle type
        // that is checked now, which may differ from the one the table was loaded with.
        int selected = RGPVehType.getCheckedRadioButtonId();
        RadioButton rdbselectedRadioButton = (RadioButton) getActivity().findViewById(selected);
        String RType = "",RDay="0";
        // In the day-wise report the row label is the day, so it is sent as DAY; the KM report
        // sends day 0 and passes the label only as MODEL.
        if(spnrReportType.getSelectedItem().toString().equals("KM COVERED"))  { RType="VEHDATA"; RDay="0";}
        else{ RType="DAYDATA"; RDay=RModelName; }
        final Context context = cntxt;
        String TGFGURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx" ;
        ProgressMessage = "pl wait..... Loading.";

        Map<String, String> parms = new HashMap<String, String>();
        parms.put("App", "JobShop");
        parms.put("CASE", "VEH_KMRUN");
        parms.put("REPORTON", spnrReportType.getSelectedItem().toString());
        parms.put("SUBREPORT", RType);
        parms.put("VEHTYPE", rdbselectedRadioButton.getText().toString());
        // MONTH carries the clicked column's title and MODEL the row's first cell, so the server
        // can find the single cell that was clicked.
        parms.put("DAY", RDay);
        parms.put("MONTH", ColHeaderName);
        parms.put("MODEL", RModelName);
        parms.put("EMPID", GF.getEmpId().toString());
        parms.put("IMEINO", GF.getIMEINo().toString());
        parms.put("ABC", String.valueOf(Math.random()));

        // Uses the context passed in from the row click both for the request and for the progress
        // dialog.
        WatchVolleyResponse.with(context)
                .toUrl(TGFGURL)
                .withParams(parms)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {

                        progressDialog = new ProgressDialog(context);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        // Dismisses the dialog before parsing, so it closes even if the parsing
                        // below fails.
                        progressDialog.dismiss();
                        try {
                            String responseText = mResultText.getResponseText();
                            int findpos = responseText.indexOf("<!DOCTYPE");
                            if (findpos > 0) {
                                responseText = responseText.substring(0, findpos);
                            }
                            String responseText1 = responseText.replace("\r\n\r\n", "");

                            try {
                                // --- Popup Window for showing the detail records ---------------
                                LayoutInflater Linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                // The popup opens before the reply is checked, so it stays open
                                // even when the reply is a "#" message.
                                View mlayouts2 = Linf.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
                                // The popup is 50 px narrower and 200 px shorter than the screen
                                // size that GF reports, and it is focusable so it takes touches
                                // and the back key.
                                pw = new PopupWindow(mlayouts2, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
                                pw.showAtLocation(mlayouts2, Gravity.CENTER, 10, 10);
                                TextView txtdetail = (TextView) mlayouts2.findViewById(R.id.txtMessage);
                                TBLDET = (TableLayout) mlayouts2.findViewById(R.id.TBLDARDETAILS);
                                txtdetail.setVisibility(View.GONE);
                                Button btnclose = (Button) mlayouts2.findViewById(R.id.end_data_send_button);

                                // Header font size turned from pixels into dp, as in
                                // addDetailRowToTable.
                                int FVal = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);     // Pixel to DP
                                float fSmallVal = getResources().getDimension(R.dimen.Text_SmallFont); float vrel = getResources().getDisplayMetrics().density;

                                // First title row: names the clicked row as a model or as a day,
                                // depending on the report type.
                                TableRow tablerow = new TableRow(getActivity().getBaseContext());
                                tablerow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                tablerow.setPadding(10, 0, 10, 0);
                                tablerow.setGravity(Gravity.CENTER_VERTICAL);
                                TextView textview = new TextView(getActivity().getBaseContext());
                                textview.setPadding(10, 20, 20, 20);
                                textview.setTextColor(Color.parseColor("#0000FF"));
                                textview.setGravity(Gravity.LEFT);
                                textview.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                textview.setTextSize(FVal);
                                if(spnrReportType.getSelectedItem().toString().equals("KM COVERED")) { textview.setText("ModelName : " +RModelName); }
                                else{ textview.setText("DAY : " +RModelName); }
                                // Spanning 4 columns lets the title stretch across the detail
                                // columns below it instead of widening only the first one.
                                TableRow.LayoutParams params = (TableRow.LayoutParams) textview.getLayoutParams();  params.span = 4; textview.setLayoutParams(params);
                                tablerow.addView(textview);
                                TBLDET.addView(tablerow);
                                // --- Second Row
                                TableRow tablerow1 = new TableRow(getActivity().getBaseContext());
                                tablerow1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                tablerow1.setPadding(10, 0, 10, 0);
                                tablerow1.setGravity(Gravity.CENTER_VERTICAL);
                                TextView textview1 = new TextView(getActivity().getBaseContext());
                                textview1.setPadding(10, 20, 20, 20);
                                textview1.setTextColor(Color.parseColor("#0000FF"));
                                textview1.setGravity(Gravity.LEFT);
                                textview1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                textview1.setTextSize(FVal);
                                // Shows the clicked column's title, taken from HeaderRow.
                                textview1.setText("Month : " +ColHeaderName);
                                TableRow.LayoutParams params1 = (TableRow.LayoutParams) textview1.getLayoutParams(); params1.span = 4; textview1.setLayoutParams(params1);
                                tablerow1.addView(textview1);
                                TBLDET.addView(tablerow1);

                                btnclose.setOnClickListener(cancel_button_click_listener);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A "#" reply is shown in an alert over the open popup instead of
                            // being parsed.
                            if (responseText1.startsWith("#")) {
                                AlertDialogManager ADlg = new AlertDialogManager();
                                ADlg.showAlertDialog(context, "info", responseText1.toString(), Boolean.valueOf(true));
                            } else if (responseText1.startsWith("#")) {
                                Toast.makeText(context, responseText1, Toast.LENGTH_LONG);
                            } else {
                                // Same "~" and "," parse as the main table; here each row goes
                                // into the popup's TBLDET.
                                int Crow = 0;
                                try {
                                    while (responseText1.length() > 0) {
                                        toval = responseText1.indexOf("~");
                                        LRow = responseText1.substring(0, toval);
                                        DDays = LRow.split(",");

                                        // For the KM report the second cell gives the number of
                                        // data columns, and 2 is added for the first two cells;
                                        // for example "X,3,a,b,c" draws 5 columns. A second cell
                                        // that is not a number throws, and the catch below shows
                                        // that message.
                                        if(spnrReportType.getSelectedItem().toString().equals("KM COVERED")) { TBLDET.addView(RClass.addDetailRowToTableHideColumn(DDays, Integer.valueOf(DDays[1].toString()).intValue()+2, Crow, getActivity(), "VEHKMRUN", "#E0ECF8",1)); }
                                        else { TBLDET.addView(RClass.addDetailRowToTable(DDays, DDays.length, Crow, getActivity(), "VEHKMRUN", "#E0ECF8")); }
                                        // Moves past the "~" so the next pass starts at the
                                        // following row.
                                        responseText1 = responseText1.substring(toval + 1);
                                        Crow++;
                                    }
                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception ed) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                })
                .createRequet()
                .sendRequestText();
    }
    /**
     * Closes the popup held in pw; it is attached to the close button only after pw has been set.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pw.dismiss();
        }
    };

}
