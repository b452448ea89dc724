/*
 * Fragment that shows route-wise lorry hire figures for one city and opens a popup with the
 * per-trip details behind any highlighted cell. Picking a state fetches that state's city list
 * from the server into the second spinner. Picking a city fetches a '~'/'$' delimited report,
 * which is parsed into rows and drawn into TBLLorryHire by addDetailRowToTable. Clicking a red
 * cell calls initiatePopupWindow, which builds a popup table (TBLDET) and fills it from a third
 * request through addpopupDetailRowToTable. All three requests share the ReturnValue,
 * progressMessage and progressDialog fields, so only one response is expected to be handled at a
 * time.
 */
package com.obrera.digitalvrl.TPT;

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

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen is driven entirely by the two spinner listeners set up in onActivityCreated; nothing
 * loads until a real state and then a real city are picked.
 */
public class LorryHire_Routewise extends Fragment {

    /**
     * Application object cast to GlobalFunctions; it supplies the state list, the server address
     * parts, the device IMEI and the screen size used to size the popup.
     */
    GlobalFunctions GF;
    Spinner spnrstate,txtCity;
    /**
     * Holds the body of whichever response is being handled and is consumed piece by piece while
     * rows are parsed, so it is empty after a complete parse.
     */
    String  ReturnValue;
    /**
     * Created anew in every pre-send callback and dismissed in the success callback, so each
     * request replaces the reference left by the previous one.
     */
    ProgressDialog progressDialog;
    /**
     * Set just before each request is built and read by that request's pre-send callback as the
     * dialog message.
     */
    String progressMessage;
    /**
     * Popup opened by initiatePopupWindow; the cancel button listener dismisses whichever popup
     * was opened last.
     */
    PopupWindow pw;

    /**
     * TBLLorryHire is the main report table in the fragment layout; TBLDET is the table inside the
     * current popup and is reassigned each time a popup opens.
     */
    TableLayout TBLLorryHire,TBLDET;

    public LorryHire_Routewise() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
     // Inflates without attaching; the views are looked up later through the activity in
     // onActivityCreated.
     return inflater.inflate(R.layout.tpt_lorryhire, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through getActivity() rather than the fragment's own view, so these IDs
        // must be present in the activity's view hierarchy once this layout is attached.
        spnrstate = (Spinner) getActivity().findViewById(R.id.spnrState);
        txtCity = (Spinner) getActivity().findViewById(R.id.txtCity);
        TBLLorryHire = (TableLayout) getActivity().findViewById(R.id.TBLLORRYHIRE);

        // The cast only succeeds if the manifest declares GlobalFunctions as the application
        // class.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // Arrays.asList gives a fixed-size list backed by the array returned from getStateList.
        List<String> STATELIST = Arrays.asList(GF.getStateList());
        ArrayAdapter<String> STATEADAPTER = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, STATELIST);
        STATEADAPTER.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrstate.setAdapter(STATEADAPTER);
        spnrstate.setGravity(Gravity.LEFT);
        // Each state pick clears the city spinner and, for a real state, clears the report and
        // requests that state's cities.
        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                    // The first entry is shown in red and any other in dark grey; getChildAt(0) is
                    // the view showing the current selection.
                    if (position == 0) {
                        ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                    } else {
                        ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                    }
                    ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);

                    //-Clear City List
                    txtCity.setAdapter(null);

                    // Nothing is fetched while the placeholder text is selected, but the city
                    // spinner has already been emptied above.
                    if (!spnrstate.getSelectedItem().equals("SELECT STATE")) {

                        //--Remove All  Rows from Table
                        while (TBLLorryHire.getChildCount() > 0) {
                            // Removes index 0 repeatedly until the table is empty, so the old
                            // report disappears before the new city list arrives.
                            TableRow child = (TableRow) TBLLorryHire.getChildAt(0);
                            TBLLorryHire.removeView(child);
                        }

                        progressMessage = "Loading City List";
                        // Built from the server scheme, address and path prefix kept in
                        // GlobalFunctions; the city list comes from a different page than the
                        // report and detail requests.
                        String PostURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";

                        Map<String, String> params = new HashMap<>();
                        params.put("App", "EmpDetails");
                        params.put("CASE", "CITYLISTWITHPARAMETER");
                        params.put("SUBCASE", "LOCALLORRYHIRE");
                        params.put("STATE",spnrstate.getSelectedItem().toString());
                        params.put("IMEINO", GF.getIMEINo().toString());
                        // Adds a random number so no two requests carry identical parameters.
                        params.put("ABC", String.valueOf(Math.random()));

                        // Request chain: target URL, form parameters, callbacks, then build and
                        // send; the response arrives as plain text in onServerRespondsWithSuccess.
                        WatchVolleyResponse.with(getActivity())
                                .toUrl(PostURL)
                                .withParams(params)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {

                                        // A non-cancelable indeterminate dialog stays up until the
                                        // success callback dismisses it.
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

                                        // Expected reply is a comma-separated list of city names,
                                        // possibly followed by an HTML page and blank-line breaks
                                        // that are trimmed below.
                                        ReturnValue = result.getResponseText();

                                        //--Remove <!doctype from String
                                        int tag = ReturnValue.indexOf("<!DOCTYPE");
                                        // Only text before an embedded "<!DOCTYPE" is kept; the
                                        // check is tag > 0, so a reply that starts with
                                        // "<!DOCTYPE" is left whole.
                                        if (tag > 0)
                                            ReturnValue = ReturnValue.substring(0, tag);

                                        //==Remove \r\n From Server Returned Result
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                        //==Split the String By ','
                                        String[] Cityarray = ReturnValue.split(",");

                                        // A first entry of "NONE" means no cities: the spinner
                                        // keeps the null adapter set above and no toast is shown.
                                        if (!Cityarray[0].equals("NONE")) {


                                            // The server's first entry becomes position 0 of the
                                            // city spinner, which the city listener treats as the
                                            // placeholder and colours red.
                                            List<String> CITYLIST = Arrays.asList(Cityarray);
                                            ArrayAdapter<String> CITYADAPTER = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, CITYLIST);
                                            txtCity.setAdapter(CITYADAPTER);

                                            Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
                                        }


                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }


                                    }

                                    @Override
                                    public void onExceptionOccured(Exception e) {

                                    }
                                })
                                .createRequet()
                                .sendRequestText();  //-End of Volley

                    }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //--Load Routewise Lorry Hire for the selected city
        txtCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Same colouring as the state spinner: the entry at position 0 is red, others dark
                // grey.
                if (position == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);

                // Skips the placeholder and the "$NO RECORDS" entry so neither is sent as a city.
                if (!txtCity.getSelectedItem().equals("SELECT CITY") && !txtCity.getSelectedItem().toString().equals("$NO RECORDS")) {

                    //--Remove All  Rows from Table
                    while (TBLLorryHire.getChildCount() > 0) {
                        // The table is emptied before the request so addDetailRowToTable sees a
                        // child count of 0 and treats the first parsed row as the heading.
                        TableRow child = (TableRow) TBLLorryHire.getChildAt(0);
                        TBLLorryHire.removeView(child);
                    }

                    progressMessage = "Loading Routewise Lorry Hire";
                    // Report and detail requests both go to the job page, distinguished by the
                    // CASE parameter.
                    String PostURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                    Map<String, String> params = new HashMap<>();
                    params.put("App", "JobShop");
                    params.put("CASE", "ROUTEWISELORRYHIRE");
                    // The selected city text is sent as-is and is also reused later as the
                    // FROMCITY of any detail popup.
                    params.put("CITY", txtCity.getSelectedItem().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(PostURL)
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
                                public void onServerRespondsWithSuccess(MResultText result) {

                                    // Same clean-up as the city list: cut at an embedded
                                    // "<!DOCTYPE" and drop "\r\n\r\n" sequences before parsing.
                                    ReturnValue = result.getResponseText();

                                    //--Remove <!doctype from String
                                    int tag = ReturnValue.indexOf("<!DOCTYPE");
                                    if (tag > 0)
                                        ReturnValue = ReturnValue.substring(0, tag);

                                    //==Remove \r\n From Server Returned Result
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    TableRow.LayoutParams param = new TableRow.LayoutParams();
                                    param.span = 4;

                                    float fntHeader = getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density;
                                    float fntDefault = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
                                    float fntSmaller = getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density;

                                    //===Return Value Starts with # - Error Meassge
                                    if (ReturnValue.startsWith("#")) {
                                        // A reply beginning with '#' is a server message; it is
                                        // shown as a non-cancelable dialog and no rows are drawn.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue)
                                                .setTitle("Info")
                                                .setIcon(R.drawable.digitalvrl).setCancelable(false)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(final DialogInterface dialog, final int id) {
                                                        dialog.cancel();
                                                    }
                                                });

                                        final AlertDialog alert = builder.create();
                                        alert.show();

                                    } else {

                                        //---Write A Row In The TableOuter
                                        String oldJobName = "", rowColor = "#FFFFFF";
                                        // rCount counts parsed rows including the heading row at
                                        // 0; oldJobName holds the previous row's NADT so repeated
                                        // names can be blanked and colour bands only change when
                                        // the name changes.
                                        int rCount = 0;
                                        String CosName = "";

                                        try {
                                            // Each pass cuts one '~'-terminated row off the front
                                            // of ReturnValue; the loop ends when nothing remains.
                                            while (ReturnValue.length() > 0) {

                                                // If the remaining text has no '~', RowEnd is -1 and
                                                // substring throws; the catch below then toasts the
                                                // message and keeps the rows already added.
                                                int RowEnd = ReturnValue.indexOf("~");
                                                String RowValue = ReturnValue.substring(0, RowEnd);

                                                //--Rows are '~' terminated, columns '$' separated; the first column is skipped
                                                int ColEnd = RowValue.indexOf("$");

                                                // CosName is read only to move past the first
                                                // column; it is not put into Row.
                                                CosName = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                // Fourteen '$'-terminated fields are taken in order,
                                                // and the remainder after the last '$' is the row
                                                // flag; a row with fewer '$' makes indexOf return -1
                                                // and substring throw.
                                                String NADT = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                String AVGRATE = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                String CINV = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                String NCINV = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                String PDN = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                String PDNEQUI = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                String ACTREST = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                String CHAM = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                String APGR = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                String OBSV4 = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                String LHB = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                String LHBP = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                ColEnd = RowValue.indexOf("$");
                                                String CASES = RowValue.substring(0, ColEnd);
                                                RowValue = RowValue.substring(ColEnd + 1);

                                                //--The remainder is the row flag
                                                String[] Row = new String[]{NADT.toString(), AVGRATE.toString(), CINV.toString(),
                                                        NCINV.toString(), PDN.toString(), PDNEQUI.toString(),ACTREST.toString(), CHAM.toString(), APGR.toString(),
                                                        OBSV4.toString(), LHB.toString(), LHBP.toString(), CASES.toString(), RowValue.toString()};

                                                // Rows 0 (heading) and 1 (first data row) stay
                                                // white; from row 2 on, the colour flips only when
                                                // NADT changes, so consecutive rows with the same
                                                // name share a band. Example: names A, A, B give
                                                // white, white, light blue for rows 1 to 3.
                                                if (rCount >= 2){
                                                    // oldJobName is the previous row's NADT when this
                                                    // check runs because it is updated only after the
                                                    // row is added.
                                                    if(!oldJobName.equals(NADT)) {
                                                        if (rowColor.equals("#FFFFFF"))
                                                            rowColor = "#ebf6fc";
                                                        else
                                                            rowColor = "#FFFFFF";
                                                    }
                                                }
                                                //--Add Row To Table
                                                addDetailRowToTable(Row,14,oldJobName,rCount,rowColor);

                                                // Drops the row just parsed together with its '~' so
                                                // the next pass starts at the next row.
                                                ReturnValue = ReturnValue.substring(RowEnd + 1);
                                                rCount++;
                                                // Updated after the row is drawn so the next row can
                                                // compare against it for blanking and banding.
                                                oldJobName = NADT;
                                            }

                                        } catch (Exception e) {
                                            // Any parse failure ends the whole loop; rows drawn
                                            // before it remain in the table.
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }

                                        //- Hide Key Board
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                        // Hidden using the city spinner's window token once the
                                        // report has been drawn or parsing has failed.
                                        imm.hideSoftInputFromWindow(txtCity.getWindowToken(), 0);

                                    } //==End of If ReturnValue.startsWith("#")

                                    //For Progress Bar
                                    if (progressDialog.isShowing()) {
                                        // Dismissed after both the message branch and the table
                                        // branch, so the dialog closes whichever branch ran.
                                        progressDialog.dismiss();
                                    }


                                } //---Response Text Server Responds with Success

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            })
                            .createRequet()
                            .sendRequestText();  //-End of Volley

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    } //---Activity Created

    @Override
    public void onResume() {
        super.onResume();
        // The report is only shown in portrait while this fragment is resumed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rotation goes back to following the sensor when the fragment leaves the foreground.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Draws one report row into TBLLorryHire: ColCount - 1 cells from RowData, with RowData[13]
     * read as a flag that makes cells clickable. The first call on an empty table produces the
     * heading row, whose cell texts are later read back as the month for detail requests.
     */
    public void addDetailRowToTable(String[] RowData, int ColCount, String OldName,int RowCount,String rowColor) {

        SpannableString s = new SpannableString("");
        // Dimension in pixels divided by density gives a density-independent number; with density
        // 2.0 a 24px dimension becomes 12, which setTextSize reads as sp.
        float fntDefault = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rowview, null);
        TableRow row = (TableRow) view.findViewById(R.id.rowdefault);
        // ColCount - 1 cells are made, so with ColCount 14 the flag in RowData[13] is never drawn.
        for (int i = 0; i < ColCount - 1; i++) {
            //--Inflate txtview.xml
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View txtviewco = inflater.inflate(R.layout.txtview, null);

            //--Get the Textview
            TextView txtcell = (TextView) txtviewco.findViewById(R.id.txtdefault);
            //==Set Padding for TextView
            txtcell.setPadding(10, 10, 5, 10);
            // Cell text is set from the data first and may be blanked or restyled below.
            txtcell.setText(RowData[i].toString());

            // Column 0 is the name column and is left-aligned; every other column is right-aligned
            // unless the flag below recentres it.
            if(i == 0) {
                txtcell.setGravity(Gravity.LEFT);
                //Blank the first column if its value repeats
                if (OldName.equals(RowData[0].toString())) {
                    // When a row repeats the previous row's name the cell is left empty, so one
                    // name heads a group of rows; RowData[0] still holds the value used by the
                    // click handler.
                    txtcell.setText("");
                }
            }else {
                txtcell.setGravity(Gravity.RIGHT);
               }

            // Odd columns 1 to 11 get a tinted background whatever the row colour.
            if(i == 1 || i == 3 || i == 5 || i == 7 || i == 9 || i == 11) {  //Shade alternate columns
                txtcell.setBackgroundColor(Color.parseColor("#fcf7e1"));
            }
            //--Cells in red open the detail popup when the row flag is 0
            if (RowData[13].toString().equals("0")) {
                // For flagged rows every column except the name turns red, centred and clickable.
                if (i != 0) {
                    txtcell.setTextColor(Color.parseColor("#FF0000"));
                    txtcell.setGravity(Gravity.CENTER);
                    // The tag stores the column index so the click handler can find the matching
                    // heading cell.
                    txtcell.setTag(i);
                        txtcell.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {

                                // Uses RowData[0] rather than the cell text, so a blanked repeated
                                // name still passes the correct value.
                                String Trip = RowData[0].toString();
                                // Child 0 of the table is the heading row; the heading text of the
                                // clicked column becomes the MONTH argument of the detail request.
                                TableRow txngdn = (TableRow) TBLLorryHire.getChildAt(0);

                                TextView txtcode = (TextView) txngdn.getChildAt(Integer.valueOf(v.getTag().toString()));
                                Toast.makeText(getActivity(), txtCity.getSelectedItem().toString() + "-" + Trip + "-" + txtcode.getText().toString(), Toast.LENGTH_LONG).show();
                                // Opens the popup with the selected city, the row name, the column
                                // heading and a combined "city-name-heading" title.
                                initiatePopupWindow(txtCity.getSelectedItem().toString(), Trip, txtcode.getText().toString(),txtCity.getSelectedItem().toString() + "-" + Trip + "-" + txtcode.getText().toString());

                            }
                        });
                }
            }

            //--First row of the table is the heading
            if (TBLLorryHire.getChildCount() == 0) {
                SpannableString ss = new SpannableString(RowData[i].toString());
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length(), 0);
                txtcell.setText(RowData[i].toString());
              } else {
                // Only data rows get the small font size; heading cells keep the text size from
                // the cell layout.
                txtcell.setTextSize((int) (fntDefault));
            }
            row.addView(txtviewco);
        }

        // The row gets the heading colour only when the table is empty and this is the first
        // parsed row; every other row takes the colour passed in.
        if (TBLLorryHire.getChildCount() == 0 && RowCount == 0) {
            row.setBackgroundColor(Color.parseColor("#e0f7e2"));
            TBLLorryHire.addView(row);
        } else {
            row.setBackgroundColor(Color.parseColor(rowColor));
            TBLLorryHire.addView(row);
        }

    }

    /**
     * Opens a popup holding a detail table: a title row is added first, then a request fetches the
     * detail rows, which addpopupDetailRowToTable draws as a caption row followed by data rows.
     */
    private void initiatePopupWindow(String CITY,String TRIPCODE,String MONTH,String HEADER) {
        try {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // Popup size is the screen width less 50 and the screen height less 200 from
            // GlobalFunctions; the true argument makes it focusable.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            // Centred on screen, shifted 10 pixels right and down.
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtData;
            txtData = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            // The message view is hidden; this popup shows only the table.
            txtData.setVisibility(View.GONE);

            // Same px-to-density conversion as the row helpers; the header size is used for the
            // title line.
            float fntHeader = getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density;
            float fntDefault = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;

            //--Add Table Row For Adding to TblDET
            TableRow PopUpRow = new TableRow(getActivity().getBaseContext());
            PopUpRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            PopUpRow.setPadding(10, 0, 10, 0);
            PopUpRow.setGravity(Gravity.CENTER_VERTICAL);
            //--Add Textview For Adding to PopUpRow
            TextView txtheader = new TextView(getActivity().getBaseContext());
            txtheader.setPadding(10, 20, 20, 20);
            txtheader.setTextColor(Color.parseColor("#0000FF"));
            txtheader.setGravity(Gravity.LEFT);
            txtheader.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

            txtheader.setTextSize((int) (fntHeader));

            // The title row is the first child of TBLDET, which is why addpopupDetailRowToTable
            // styles the row added when the count is 1 as the caption row.
            txtheader.setText("* " + HEADER);
            TableRow.LayoutParams params = (TableRow.LayoutParams) txtheader.getLayoutParams();
            // Spanning 10 columns lets the title stretch across the ten detail columns.
            params.span = 10;
            txtheader.setLayoutParams(params);
            PopUpRow.addView(txtheader);
            TBLDET.addView(PopUpRow);


            //===Get Lorry Hire Details
            progressMessage = "Lorry Hire Details";
            // Detail rows come from the job page with CASE TPTLORRYHIREDETAILS.
            String PostURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

            Map<String, String> params2 = new HashMap<>();
            params2.put("App", "JobShop");
            params2.put("CASE", "TPTLORRYHIREDETAILS");
            // The row name travels as TOCITY and the clicked heading text as FORTHEMONTH.
            params2.put("FROMCITY", CITY);
            params2.put("TOCITY", TRIPCODE);
            params2.put("FORTHEMONTH", MONTH);

            params2.put("IMEINO", GF.getIMEINo().toString());
            params2.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())
                    .toUrl(PostURL)
                    .withParams(params2)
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

                            // Same clean-up as the report response: cut at an embedded "<!DOCTYPE"
                            // and drop "\r\n\r\n" sequences.
                            ReturnValue = result.getResponseText();

                            //--Remove <!doctype from String
                            int tag = ReturnValue.indexOf("<!DOCTYPE");
                            if (tag > 0)
                                ReturnValue = ReturnValue.substring(0, tag);

                            //==Remove \r\n From Server Returned Result
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            TableRow.LayoutParams param = new TableRow.LayoutParams();
                            param.span = 4;

                            //===Return Value Starts with # - Error Meassge
                            if (ReturnValue.startsWith("#")) {
                                //For Progress Bar
                                if (progressDialog.isShowing()) {
                                    // In this callback the dialog is dismissed before the message
                                    // dialog is shown, while the table branch dismisses it after
                                    // drawing.
                                    progressDialog.dismiss();
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(ReturnValue)
                                        .setTitle("Info")
                                        .setIcon(R.drawable.digitalvrl).setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, final int id) {
                                                dialog.cancel();
                                            }
                                        });

                                final AlertDialog alert = builder.create();
                                alert.show();

                            } else {


                                // Parse failures are caught here so the progress dialog is still
                                // dismissed below.
                                try {
                                    //---ADD CAPTIONS TO THE TABLE
                                    String[] CaptionRow =  new  String [] {"FROM BRANCH","TO BRANCH","RATE/TON","GROSS HIRE","VEHICLE",
                                            "ACTWGT","CHWGT","ADV.DATE","TRIPSHEET","NARRATION"};

                                    //--Add Row To Table
                                    addpopupDetailRowToTable(CaptionRow, 10, "#363636");

                                    // The caption row is added before this counter starts, so
                                    // rCount 0 is the first data row.
                                    String rowColor = "#FFFFFF";
                                    int rCount = 0;


                                    // Each pass removes one '~'-terminated row from the front of
                                    // ReturnValue; a remaining piece without '~' makes substring
                                    // throw and ends the loop through the catch.
                                    while (ReturnValue.length() > 0) {

                                        // Nine '$'-terminated fields follow, and whatever remains
                                        // after the ninth '$' is the narration, so a narration may
                                        // itself contain '$'.
                                        int RowEnd = ReturnValue.indexOf("~");
                                        String RowValue = ReturnValue.substring(0, RowEnd);

                                        int ColEnd = RowValue.indexOf("$");

                                        //FROMBRANCH
                                        String FROMBRANCH = RowValue.substring(0, ColEnd);
                                        RowValue = RowValue.substring(ColEnd + 1);

                                        //TOBRANCH
                                        ColEnd = RowValue.indexOf("$");
                                        String TOBRANCH = RowValue.substring(0, ColEnd);
                                        RowValue = RowValue.substring(ColEnd + 1);

                                        //RATEPERTON
                                        ColEnd = RowValue.indexOf("$");
                                        String RATEPERTON = RowValue.substring(0, ColEnd);
                                        RowValue = RowValue.substring(ColEnd + 1);

                                        //GROSSHIRE
                                        ColEnd = RowValue.indexOf("$");
                                        String GROSSHIRE = RowValue.substring(0, ColEnd);
                                        RowValue = RowValue.substring(ColEnd + 1);

                                        //VehicleNumber
                                        ColEnd = RowValue.indexOf("$");
                                        String VEHICLE = RowValue.substring(0, ColEnd);
                                        RowValue = RowValue.substring(ColEnd + 1);

                                        //ACTUALWEIGHT
                                        ColEnd = RowValue.indexOf("$");
                                        String ACTWGT = RowValue.substring(0, ColEnd);
                                        RowValue = RowValue.substring(ColEnd + 1);

                                        //CHARGED WEIGHT
                                        ColEnd = RowValue.indexOf("$");
                                        String CHWGT = RowValue.substring(0, ColEnd);
                                        RowValue = RowValue.substring(ColEnd + 1);

                                        //ADV.DATE
                                        ColEnd = RowValue.indexOf("$");
                                        String ADV = RowValue.substring(0, ColEnd);
                                        RowValue = RowValue.substring(ColEnd + 1);

                                        //TRIPSHEET
                                        ColEnd = RowValue.indexOf("$");
                                        String TRIPSHEET = RowValue.substring(0, ColEnd);
                                        RowValue = RowValue.substring(ColEnd + 1);

                                        //NARRATION is the remainder
                                        ColEnd = RowValue.indexOf("$");
                                        // The narration is the remainder of the row and is not
                                        // split further.
                                        String NARRATION = RowValue;

                                        String[] Row = new String[]{FROMBRANCH.toString(),TOBRANCH.toString(),RATEPERTON.toString(),
                                                GROSSHIRE.toString(),VEHICLE.toString(),ACTWGT.toString(),CHWGT.toString(),ADV.toString(),TRIPSHEET.toString(),NARRATION.toString()};

                                        // Colours for data rows 0 to 3 run white, white, light
                                        // blue, white, then alternate on every row.
                                        if (rCount >= 2) {
                                            if (rowColor.equals("#FFFFFF"))
                                                rowColor = "#ebf6fc";
                                            else
                                                rowColor = "#FFFFFF";
                                        }
                                        //--Add Row To Table
                                        addpopupDetailRowToTable(Row, 10, rowColor);

                                        // Drops the parsed row and its '~' so the loop advances.
                                        ReturnValue = ReturnValue.substring(RowEnd + 1);
                                        rCount++;
                                    }

                                } catch (Exception e) {
                                    // Shows the exception message; rows already added stay in the
                                    // popup table.
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }

                                //For Progress Bar
                                if (progressDialog.isShowing()) {
                                    // Dismissed after drawing; only the success callback dismisses
                                    // the progress dialog.
                                    progressDialog.dismiss();
                                }

                                //- Hide Key Board
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(txtCity.getWindowToken(), 0);

                            } //==End of If ReturnValue.startsWith("#")

                        } //---Response Text Server Responds with Success

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }
                    })
                    .createRequet()
                    .sendRequestText();  //-End of Volley

            //--Button Click
            cancelButton.setOnClickListener(cancel_button_click_listener);

        } catch (Exception e) {
            // Errors while building the popup are only printed, so a popup may remain open with
            // just the title row.
            e.printStackTrace();
        }
    }

    /**
     * Adds one row of ColCount cells to TBLDET. When TBLDET holds only the title row, the new row
     * is styled as the dark caption row; later rows use per-column alignment and tints with the
     * given row colour.
     */
    public void addpopupDetailRowToTable(String[] RowData, int ColCount,String rowColor) {

        float fntDefault = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rowview, null);
        TableRow row = (TableRow) view.findViewById(R.id.rowdefault);
        // Unlike addDetailRowToTable, every entry up to ColCount is drawn.
        for (int i = 0; i < ColCount; i++) {
            //--Inflate txtview.xml
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View txtviewco = inflater.inflate(R.layout.txtview, null);

            //--Get the Textview
            TextView txtcell = (TextView) txtviewco.findViewById(R.id.txtdefault);
            //==Set Padding for TextView
            txtcell.setPadding(10, 10, 20, 10);

            // A count of exactly 1 holds only while the caption row is being added after the title
            // row, so only that row gets white text on dark grey.
            if(TBLDET.getChildCount() == 1) {//---its Header Only Row
                txtcell.setBackgroundColor(Color.parseColor("#363636"));
                txtcell.setTextColor(Color.parseColor("#FFFFFF"));
                txtcell.setGravity(Gravity.LEFT);
            }else {//--Data rows
                // Columns 2, 3, 5 and 6 (rate, gross hire, actual and charged weight) are
                // right-aligned; 2 and 6 are also tinted green.
                if (i == 2 || i == 3 || i == 5 || i == 6 ) {
                    txtcell.setGravity(Gravity.RIGHT);
                    if (i == 2 || i == 6) //For Rate/ton and Charged Weight
                    txtcell.setBackgroundColor(Color.parseColor("#e9faea"));
                }else{
                    // Columns not listed above get dark text and left alignment.
                    txtcell.setTextColor(Color.parseColor("#363636"));
                    txtcell.setGravity(Gravity.LEFT);
                    // Within this branch only column 4, the vehicle column, can match, so it is
                    // the one left-aligned column tinted green.
                    if (i == 2 || i == 4 || i == 6)
                    txtcell.setBackgroundColor(Color.parseColor("#e9faea"));
                }

            }

            // Caption and data cells both use the small font size computed above.
            txtcell.setTextSize((int) (fntDefault));
            txtcell.setText(RowData[i].toString());
            row.setBackgroundColor(Color.parseColor(rowColor));
            row.addView(txtviewco);
        }

        // Each row is appended to the popup table that was current when the method ran.
        TBLDET.addView(row);

    }

    //====For PopUP CANCEL Button
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {

            // Closes the last popup opened; earlier popups referenced by pw before it was
            // reassigned are not affected.
            pw.dismiss();

        }
    };



}
