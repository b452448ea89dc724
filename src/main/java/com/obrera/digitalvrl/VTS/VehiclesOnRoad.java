/*
 * Shows a three-level drill-down report of vehicles on the road, fetched from the server's
 * MobileApp-Job page. The Display button sends a SUMMARY=1 request and fills the on-screen totals
 * table. Clicking a data row there opens a popup with a SUMMARY=2 request keyed by that row's
 * second field, and clicking a row in that popup opens a second popup with a SUMMARY=3 request
 * keyed by both chosen values. Each level parses the same text format through addDetailRowToTable,
 * and all levels share the progress-dialog field and the vehicle-type and driver radio selections.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.util.HashMap;
import java.util.Map;

public class VehiclesOnRoad extends Fragment {
    /**
     * One dialog field serves every level: each request's pre-send callback replaces it, and the
     * success callback dismisses whichever dialog is current.
     */
    ProgressDialog progressDialog;
    String progressMessage;
    /**
     * Raw response text for the second and third levels; both popup callbacks overwrite and
     * consume it in place as they parse.
     */
    String ReturnValue="";
    /**
     * Record cursor state for the first-level parse: LRow holds the current record, toval the
     * index of its "~" terminator and DDays its comma-split fields.
     */
    String LRow="";
    GlobalFunctions GF;
    int toval=0;
    String[] DDays = {""};
    Button btnDisplay;
    RadioGroup RGPVehType,RGPDriverSD;
    TableLayout TBLTOTVEHICLES,TBLDET,TBLDETVEH;
    PopupWindow pw,pwtyres,pwroute;
    /**
     * MastTyres keeps the second-field value of the first-level row last clicked, so a row clicked
     * in the route popup can send it again as TYRES.
     */
    String MastRoute,MastTyres;

    /**
     * Inflates with attachToRoot false because the fragment framework adds the returned view to
     * the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vts_vehiclesonroad,container,false);
    }
    /**
     * Views are looked up through the activity, so this must run after the fragment's layout is
     * attached to it; the application object is cast to GlobalFunctions for server settings and
     * identity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RGPVehType = (RadioGroup) (getActivity()).findViewById(R.id.RGPVehType);
        RGPDriverSD = (RadioGroup) (getActivity()).findViewById(R.id.RGPDriverSD);
        btnDisplay = (Button) (getActivity()).findViewById(R.id.btnDisplay);
        TBLTOTVEHICLES =(TableLayout) (getActivity()).findViewById(R.id.TBLTOTVEHICLES);

        // GF supplies the server URL parts, employee id, device IMEI and screen size used by every
        // request and popup below.
        GF= (GlobalFunctions) (getActivity()).getApplicationContext();
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get selected radio button from radioGroup
                int selectedId = RGPVehType.getCheckedRadioButtonId();
                RadioButton rdVehType = (RadioButton) (getActivity()).findViewById(selectedId);
                // get selected radio button from radioGroup
                int selectedDr = RGPDriverSD.getCheckedRadioButtonId();
                RadioButton rdDrCat = (RadioButton) (getActivity()).findViewById(selectedDr);
                // All three levels post to this same endpoint and differ only in the SUMMARY,
                // TYRES and ROUTE parameters.
                String URL = GF.Serverhttp + GF.ServerIp + "/" +GF.ServerPrefix+ "/Accounts/MobileApp-Job.aspx";
                progressMessage = "pl wait..... Loading.";

                // Parameters for the top-level summary: TYRES "0" and ROUTE "." go in as fixed
                // values because no drill-down value is chosen yet.
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "JobShop");
                params.put("CASE","ONROAD_VEHICLES");
                params.put("SUMMARY","1");
                params.put("VEHTYPE",rdVehType.getText().toString());
                // The driver radio label loses its " DRIVER" suffix, so a label such as "X DRIVER"
                // is sent as "X".
                params.put("DRIVERONVEH",rdDrCat.getText().toString().replace(" DRIVER",""));
                params.put("TYRES","0");
                params.put("ROUTE",".");
                params.put("EMPID",GF.getEmpId().toString());
                params.put("IMEINO",GF.getIMEINo().toString());
                // A random number gives each request a different parameter set even when every
                // other value repeats.
                params.put("ABC", String.valueOf(Math.random()));

                // The request runs asynchronously: preSendndRequestText shows the dialog first,
                // and onServerRespondsWithSuccess later rebuilds the table from the reply.
                WatchVolleyResponse.with(getActivity()).withParams(params).toUrl(URL).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // The dialog cannot be cancelled by the user, so it goes away only when a
                        // callback dismisses it.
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
                        try {
                            String response = result.getResponseText();
                            // Any HTML page appended after the data is cut off at "<!DOCTYPE"; a
                            // match at index 0 is left as is, because only Pos1 > 0 truncates.
                            int Pos1 = response.indexOf("<!DOCTYPE");
                            if (Pos1 > 0) {
                                response = response.substring(0, Pos1);
                            }
                            // Blank-line pairs are stripped so they do not end up inside the first
                            // or last record's fields.
                            response = response.replace("\r\n\r\n", "");

                            // Every existing row is removed before the rebuild, so pressing
                            // Display again replaces the table instead of appending to it.
                            while (TBLTOTVEHICLES.getChildCount() >= 1) {
                                TableRow row = (TableRow) TBLTOTVEHICLES.getChildAt(0);
                                TBLTOTVEHICLES.removeView(row);
                            }
                            // A reply that starts with "#" is a server message, shown in an alert
                            // in place of any table rows.
                            if (response.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog((getActivity()), "info", response.toString(), true);
                            } else {
                                if (response.startsWith("#")) {
                                    Toast.makeText((getActivity()), response, Toast.LENGTH_LONG);
                                } else {
                                    try {
                                        // LOOP TO REPEAT VALUES
                                        int Irow = 0;
                                        // Records end with "~" and fields are separated by ",";
                                        // "A,B~1,2~" gives header row 0 with A and B, then data
                                        // row 1 with 1 and 2, after which the text is empty and
                                        // the loop stops.
                                        while (response.length() > 0) {
                                            toval = response.indexOf("~");
                                            // If the last record has no "~", indexOf returns -1
                                            // and substring throws; the catch below shows the
                                            // message as a toast, and rows already added stay in
                                            // the table.
                                            LRow = response.substring(0, toval);
                                            DDays = LRow.split(",");
                                            // Level "1" right-aligns every column except the first
                                            // and shades even columns of data rows in the given
                                            // colour.
                                            addDetailRowToTable(DDays, DDays.length, Irow, TBLTOTVEHICLES, "1","#F5DA81");

                                            response = response.substring(toval + 1);
                                            Irow++;
                                        }
                                    } catch (Exception r) {
                                        Toast.makeText((getActivity()), "" + r.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            // Reached only when parsing did not throw outside the inner catch; the
                            // outer catch dismisses the dialog on any other failure.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();

                        } catch (Exception r) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
            }
        });
    }

    /**
     * Builds one table row from the fields in Job, using the first rowcnt of them; row 0 is styled
     * as a header, and PRIO gives the drill-down level ("1", "2" or "3"), which sets alignment and
     * what a click opens.
     */
    public void addDetailRowToTable(final String[] Job, int rowcnt, int row,TableLayout TL,String PRIO,String BGCOLOR) {
        TextView txtvalue;
        int pxSmall = 0;
        float dpSmall;
        TableRow TR=null;

        // getDimension returns pixels, so dividing by density gives back the dp figure: a 12dp
        // size on a density-2.0 screen reads as 24px, becomes 12, and setTextSize then treats it
        // as 12sp.
        dpSmall = getResources().getDimension(R.dimen.Text_SmallFont); // retrieve the value from XML in pixels
        pxSmall = (int) (dpSmall / getResources().getDisplayMetrics().density); // calculate px value for sp to DP conversion

        // APPLY TABLE LAYOUT WITH DEFAULT SETTINGS (OVERALL BACK GROUND)
        LayoutInflater TableRowInflater = (LayoutInflater) (getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each row is inflated from a shared row layout with no parent, so its layout params come
        // from the XML alone until it is added to TL.
        View viewRow = TableRowInflater.inflate(R.layout.rowview, null);
        TR = viewRow.findViewById(R.id.rowdefault);

        // One TextView per field, inflated from a template so every cell shares the same base
        // styling before the changes below.
        for (int i = 0; i < rowcnt; i++) {
            LayoutInflater txtrowinnder = (LayoutInflater) (getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewTxt = txtrowinnder.inflate(R.layout.txtview, null);
            txtvalue = viewTxt.findViewById(R.id.txtdefault);
            txtvalue.setPadding(10, 10, 20, 10);

            // For level 1 the first column (a label) is left-aligned and the rest right-aligned;
            // the other levels left-align every column.
            if (PRIO.equals("1")) {
                switch (i) {
                    default:
                        txtvalue.setTextColor(Color.parseColor("#363636"));
                        txtvalue.setGravity(Gravity.RIGHT);
                        break;
                    case 0:
                        txtvalue.setTextColor(Color.parseColor("#363636"));
                        txtvalue.setGravity(Gravity.LEFT);
                        break;
                }
            } else {
                txtvalue.setTextColor(Color.parseColor("#363636"));
                txtvalue.setGravity(Gravity.LEFT);
            }

            // shade every other column of data rows
            if ((i % 2 == 0)) {
                // Header cells are never shaded, so the alternating colour covers data rows only;
                // with four fields, columns 0 and 2 are shaded.
                if (row != 0) {
                    txtvalue.setBackgroundColor(Color.parseColor(BGCOLOR));
                }
            }

            // The header row gets a dark background with white, centred text, overriding the
            // colour and gravity set above; data rows get a white background.
            switch (row) {
                case 0:
                    TR.setBackgroundColor(Color.parseColor("#363636"));
                    txtvalue.setTextColor(Color.parseColor("#FFFFFF"));
                    txtvalue.setTextSize(pxSmall);
                    txtvalue.setGravity(Gravity.CENTER);

                    txtvalue.setText(Job[i].toString());
                    break;
                default:
                    TR.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    txtvalue.setTextSize(pxSmall);
            }

            if (i >= 0) {
                txtvalue.setText(Job[i].toString());
            }
            // ADD LISTENER TO SHOW POP UP
            if (row != 0) {
                TR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click reads the row's second field, so a clickable row needs at
                        // least two fields.
                        final String TYREROUTE= Job[1].toString();
                        if (PRIO.equals("1")) {
                            // Level 1 opens the route popup for this value; MastTyres is set right
                            // after the call returns, before the popup's asynchronous reply can
                            // create rows that read it.
                            initiatePopupWindow(TYREROUTE);
                            MastTyres=TYREROUTE;
                        }
                        else if (PRIO.equals("2")){
                            // INFORMATION CLICKABLE
                            initiatePopupWindowTyres(MastTyres,TYREROUTE);
                        }
                    }
                });
            }
            TR.addView(viewTxt);
        }
        // Padding and adding to TL come after the loop so the row joins the table with all its
        // cells in place.
        TR.setPadding(10,10,10,10);
        TL.addView(TR);
    }

    /**
     * Opens the second-level popup for the level-1 value passed in: it inflates the popup table
     * layout, adds a heading row, then asks the server for SUMMARY=2 rows and appends them to
     * TBLDET when the reply arrives.
     */
    private void initiatePopupWindow(final String TYREROUTE) {
        try {
            // We need to get the instance of the LayoutInflater, use the context of this
            // activity
            LayoutInflater inflater = (LayoutInflater) ((getActivity())
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE));

            // Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) (getActivity())
                            .findViewById(R.id.rltblpopwindow));

            // The popup is focusable and sized from the screen dimensions GF reports, leaving 50
            // px of width and 200 px of height free; pw keeps only the most recent popup for the
            // close button.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50,
                    GF.getScreenHeight() - 200, true);

            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            // CALL CONTROLS
            final TextView txtherderValue = (TextView) layout
                    .findViewById(R.id.txtMessage);
            // TBLDET points at the table in the newest popup, and the reply callback below appends
            // rows to it.
            TBLDET = (TableLayout) layout
                    .findViewById(R.id.TBLDARDETAILS);

            // The popup layout's message line is hidden because this popup shows only the table.
            txtherderValue.setVisibility(View.GONE);
            Button MButton = (Button) layout
                    .findViewById(R.id.end_data_send_button);
            int pxBigger = 0;
            int pxSmall = 0;
            float dpBigger;
            float dpSmall;
            dpBigger = getResources().getDimension(R.dimen.Text_HeaderFont); // retrieve the value from XML in pixels
            pxBigger = (int) (dpBigger / getResources().getDisplayMetrics().density); // calculate px value for sp to DP conversion
            // ALSO SMALL TEXT FOR RECORD
            dpSmall = getResources().getDimension(R.dimen.Text_SmallFont); // retrieve the value from XML in pixels
            pxSmall = (int) (dpSmall / getResources().getDisplayMetrics().density); // calculate px value for sp to DP conversion
            // The heading row is built in code rather than through addDetailRowToTable, so it sits
            // above the server's own header row and is not clickable.
            TableRow TR = new TableRow(getActivity().getBaseContext());
            TR.setLayoutParams(new TableLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            TR.setPadding(10, 0, 10, 0);

            TR.setGravity(Gravity.CENTER_VERTICAL);

            TextView txtvalueSNO = new TextView(getActivity().getBaseContext());
            txtvalueSNO.setPadding(10, 20, 20, 20);
            txtvalueSNO.setTextColor(Color.parseColor("#0000FF"));
            txtvalueSNO.setGravity(Gravity.LEFT);
            txtvalueSNO.setLayoutParams(new TableRow.LayoutParams(
                    android.widget.TableRow.LayoutParams.WRAP_CONTENT,
                    android.widget.TableRow.LayoutParams.WRAP_CONTENT));
            txtvalueSNO.setTextSize(pxBigger);
            txtvalueSNO.setText( TYREROUTE + " WHEELER DETAILS");
            TableRow.LayoutParams paramddlssno = (TableRow.LayoutParams) txtvalueSNO.getLayoutParams();
            // Spanning 10 columns lets the heading stretch across the data columns below without
            // widening the first column.
            paramddlssno.span = 10;
            txtvalueSNO.setLayoutParams(paramddlssno);

            TR.addView(txtvalueSNO);
            TBLDET.addView(TR);

            // get selected radio button from radioGroup
            int selectedId = RGPVehType.getCheckedRadioButtonId();
            RadioButton rdVehType = (RadioButton) (getActivity()).findViewById(selectedId);
            // get selected radio button from radioGroup
            int selectedDr = RGPDriverSD.getCheckedRadioButtonId();
            RadioButton rdDrCat = (RadioButton) (getActivity()).findViewById(selectedDr);
            String URL = GF.Serverhttp + GF.ServerIp + "/" +GF.ServerPrefix+ "/Accounts/MobileApp-Job.aspx";
            progressMessage = "pl wait..... Loading.";

            Map<String, String> params = new HashMap<String, String>();
            params.put("App", "JobShop");
            params.put("CASE","ONROAD_VEHICLES");
            // SUMMARY=2 with TYRES set to the clicked value asks for the next level down; ROUTE
            // stays "." because no route is chosen yet.
            params.put("SUMMARY","2");
            params.put("VEHTYPE",rdVehType.getText().toString());
            params.put("DRIVERONVEH",rdDrCat.getText().toString().replace(" DRIVER",""));
            params.put("TYRES",TYREROUTE);
            params.put("ROUTE",".");
            params.put("EMPID",GF.getEmpId().toString());
            params.put("IMEINO",GF.getIMEINo().toString());
            params.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                    // Parsed the same way as the top level: HTML tail removed, blank-line pairs
                    // stripped, then "~"-terminated records split on ",".
                    ReturnValue = result.getResponseText();

                    int Pos1 = ReturnValue.indexOf("<!DOCTYPE");
                    if (Pos1 > 0) {
                        ReturnValue = ReturnValue.substring(0, Pos1);
                    }
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                    // A reply beginning with "#" skips the table and goes to the alert in the
                    // outer else.
                    if (!ReturnValue.startsWith("#")) {
                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog((getActivity()), "Info", ReturnValue, true);

                        } else {
                            // Local copies of the cursor variables keep this parse from disturbing
                            // the first-level fields.
                            String[] DDaysPop = {""};
                            int toval = 0;
                            String LRow = "";

                            try {
                                // LOOP TO REPEAT VALUES
                                int Irow = 0;
                                while (ReturnValue.length() > 0) {
                                    toval = ReturnValue.indexOf("~");
                                    LRow = ReturnValue.substring(0, toval);

                                    DDaysPop = LRow.split(",");
                                    // Rows are tagged "2" so clicking a data row here opens the
                                    // third-level popup.
                                    addDetailRowToTable(DDaysPop, DDaysPop.length, Irow, TBLDET, "2","#D0F5A9");
                                    ReturnValue = ReturnValue.substring(toval + 1);
                                    Irow++;
                                }
                            } catch (Exception r) {
                                Toast.makeText((getActivity()), "" + r.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog((getActivity()), "Info", ReturnValue, true);
                    }
                    // The dialog is dismissed only here; if the request fails, onExceptionOccured
                    // does nothing.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                }

                @Override
                public void onExceptionOccured(Exception e) {

                }
            }).createRequet().sendRequestText();

            // CLICK LISTENER FOR BUTTONS
            MButton.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {

        }
    }

    /**
     * Closes the route-level popup that pw holds at the time of the click.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }

    };

    /**
     * Opens the third-level popup for the chosen level-1 and level-2 values; it works like
     * initiatePopupWindow but fills TBLDETVEH with SUMMARY=3 rows.
     */
    private void initiatePopupWindowTyres(final String TYRE,final String ROUTE) {
        try {
            // We need to get the instance of the LayoutInflater, use the context of this
            // activity
            LayoutInflater inflater = (LayoutInflater) ((getActivity())
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE));

            // Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) (getActivity())
                            .findViewById(R.id.rltblpopwindow));

            // Held in its own field, separate from pw, so closing this popup leaves the route
            // popup beneath it open.
            pwtyres = new PopupWindow(layout, GF.getScreenwidth() - 50,
                    GF.getScreenHeight() - 200, true);

            // display the popup in the center
            pwtyres.showAtLocation(layout, Gravity.CENTER, 10, 10);

            // CALL CONTROLS
            final TextView txtherderValue = (TextView) layout
                    .findViewById(R.id.txtMessage);
            // TBLDETVEH points at the table in the newest detail popup, and the reply callback
            // below appends rows to it.
            TBLDETVEH = (TableLayout) layout
                    .findViewById(R.id.TBLDARDETAILS);

            txtherderValue.setVisibility(View.GONE);
            Button MButton = (Button) layout
                    .findViewById(R.id.end_data_send_button);
            int pxBigger = 0;
            int pxSmall = 0;
            float dpBigger;
            float dpSmall;
            dpBigger = getResources().getDimension(R.dimen.Text_HeaderFont); // retrieve the value from XML in pixels
            pxBigger = (int) (dpBigger / getResources().getDisplayMetrics().density); // calculate px value for sp to DP conversion
            // ALSO SMALL TEXT FOR RECORD
            dpSmall = getResources().getDimension(R.dimen.Text_SmallFont); // retrieve the value from XML in pixels
            pxSmall = (int) (dpSmall / getResources().getDisplayMetrics().density); // calculate px value for sp to DP conversion
            TableRow TR = new TableRow(getActivity().getBaseContext());
            TR.setLayoutParams(new TableLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            TR.setPadding(10, 0, 10, 0);
            TR.setGravity(Gravity.CENTER_VERTICAL);

            TextView txtvalueSNO = new TextView(getActivity().getBaseContext());
            txtvalueSNO.setPadding(10, 20, 20, 20);
            txtvalueSNO.setTextColor(Color.parseColor("#0000FF"));
            txtvalueSNO.setGravity(Gravity.LEFT);
            txtvalueSNO.setLayoutParams(new TableRow.LayoutParams(
                    android.widget.TableRow.LayoutParams.WRAP_CONTENT,
                    android.widget.TableRow.LayoutParams.WRAP_CONTENT));
            txtvalueSNO.setTextSize(pxBigger);
            // The heading names the level-2 value, which is the second field of the row clicked in
            // the route popup.
            txtvalueSNO.setText( ROUTE + " ROUTE DETAILS");
            TableRow.LayoutParams paramddlssno = (TableRow.LayoutParams) txtvalueSNO.getLayoutParams();
            paramddlssno.span = 10;
            txtvalueSNO.setLayoutParams(paramddlssno);

            TR.addView(txtvalueSNO);
            TBLDETVEH.addView(TR);

            // get selected radio button from radioGroup
            int selectedId = RGPVehType.getCheckedRadioButtonId();
            RadioButton rdVehType = (RadioButton) (getActivity()).findViewById(selectedId);
            // get selected radio button from radioGroup
            int selectedDr = RGPDriverSD.getCheckedRadioButtonId();
            RadioButton rdDrCat = (RadioButton) (getActivity()).findViewById(selectedDr);
            String URL = GF.Serverhttp + GF.ServerIp + "/" +GF.ServerPrefix+ "/Accounts/MobileApp-Job.aspx";
            progressMessage = "pl wait..... Loading.";

            Map<String, String> params = new HashMap<String, String>();
            params.put("App", "JobShop");
            params.put("CASE","ONROAD_VEHICLES");
            // SUMMARY=3 sends both drill-down keys: TYRES from the level-1 row and ROUTE from the
            // level-2 row.
            params.put("SUMMARY","3");
            params.put("VEHTYPE",rdVehType.getText().toString());
            params.put("DRIVERONVEH",rdDrCat.getText().toString().replace(" DRIVER",""));
            params.put("TYRES",TYRE);
            params.put("ROUTE",ROUTE);
            params.put("EMPID",GF.getEmpId().toString());
            params.put("IMEINO",GF.getIMEINo().toString());
            params.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                    // Shares the ReturnValue field with the route popup's callback; that works
                    // only while their replies are handled one after another.
                    ReturnValue = result.getResponseText();

                    int Pos1 = ReturnValue.indexOf("<!DOCTYPE");
                    if (Pos1 > 0) {
                        ReturnValue = ReturnValue.substring(0, Pos1);
                    }
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                    // A reply beginning with "#" skips the table and goes to the alert in the
                    // outer else.
                    if (!ReturnValue.startsWith("#")) {
                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog((getActivity()), "Info", ReturnValue, true);

                        } else {
                            String[] DDaysPop = {""};
                            int toval = 0;
                            String LRow = "";

                            try {
                                // LOOP TO REPEAT VALUES
                                int Irow = 0;
                                while (ReturnValue.length() > 0) {
                                    toval = ReturnValue.indexOf("~");
                                    LRow = ReturnValue.substring(0, toval);

                                    DDaysPop = LRow.split(",");
                                    // Rows are tagged "3"; addDetailRowToTable opens nothing
                                    // further for this level.
                                    addDetailRowToTable(DDaysPop, DDaysPop.length, Irow, TBLDETVEH, "3","#CEECF5");
                                    ReturnValue = ReturnValue.substring(toval + 1);
                                    Irow++;
                                }
                            } catch (Exception r) {
                                Toast.makeText((getActivity()), "" + r.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog((getActivity()), "Info", ReturnValue, true);
                    }
                    // The dialog is dismissed only here; if the request fails, onExceptionOccured
                    // does nothing.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                }

                @Override
                public void onExceptionOccured(Exception e) {

                }
            }).createRequet().sendRequestText();

            // CLICK LISTENER FOR BUTTONS
            MButton.setOnClickListener(cancel_button_tyresclick_listener);
        } catch (Exception e) {

        }
    }
    /**
     * Closes the detail popup that pwtyres holds at the time of the click.
     */
    private View.OnClickListener cancel_button_tyresclick_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pwtyres.dismiss();
        }

    };
}
