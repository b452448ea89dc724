/*
 * Lets a user pick a vehicle, list its tyres from the job server, tick one tyre, choose a removal
 * reason in a popup and save that removal. Typing at least two characters in the search field and
 * leaving it runs a vehicle lookup: one match fills the number and model directly, and several
 * matches open a picker list first. The display button asks the server for the vehicle's tyres,
 * and addDetailRowToTable turns each returned record into a table row. Ticking a row opens
 * initiatePopupWindow, which offers seven reasons, loads earlier removals for the vehicle and
 * hands the choice to SaveTyreDdetails. The handlers share state through fields: SelectedVal
 * carries the reason into the save, pw is the reason popup the cancel button and a "DONE" reply
 * close, and progressDialog and ProgressMessage serve all three requests.
 */
package com.obrera.digitalvrl.Tyre;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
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
 * A fragment whose handlers are all wired in onActivityCreated, so nothing reacts until that
 * method has run.
 */
public class Tyre_RemovalReport extends Fragment{
    /**
     * The application object, used for the server address parts, the screen size, the employee id
     * and the device id sent with every request.
     */
    GlobalFunctions GF;
    EditText edtvehfind;
    Button DspBtn;
    TableLayout TBLVEHICLETYRES,TBLDET;
    AutoCompleteTextView txtvehno;
    TextView txtModel;
    LinearLayout llyout;
    ProgressDialog progressDialog ;
    /**
     * strVehicles holds the part of the match list not yet parsed and shrinks to empty as the
     * picker loop consumes it.
     */
    String ProgressMessage,strVehicles="";
    /**
     * popwindow is the vehicle picker; pw is the removal-reason popup, replaced each time a tyre
     * is ticked and closed by the cancel button or a "DONE" save reply.
     */
    PopupWindow popwindow,pw;
    ListView lstvw ;
    /**
     * Supplies both the vehicle-number search (getvehno) and the model lookup (getVehicleModel)
     * used by the focus listener and the picker.
     */
    RepetativeClass vehClass = new RepetativeClass();
    String ReturnValue, VehicleModel;
    /**
     * ReturnValue split on commas: index 0 is read as a single vehicle number, index 1 as a
     * "~"-terminated list of "number$model" entries.
     */
    String[] Arr ;
    int VehMainId = 0;
    /**
     * SelectedVal holds the label of the checked reason radio button and is what the save sends as
     * DAMAGETYPE; it is reset to "" whenever a reason popup opens.
     */
    String OneVehNo,SelectedVal="";
    /**
     * Inflates without attaching; the container only supplies layout parameters.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tyre_removal_report, container, false);
    }
    /**
     * The views are looked up through the activity, not the fragment's own view, so they must
     * already be in the activity's hierarchy when this runs.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        DspBtn = (Button) getActivity().findViewById(R.id.btnDSP);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        txtModel = (TextView) getActivity().findViewById(R.id.txtModel);
        TBLVEHICLETYRES = (TableLayout) getActivity().findViewById(R.id.TBLVEHICLETYRES);

        // The cast requires the application class to be GlobalFunctions; any other class throws
        // ClassCastException here.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Lifts every StrictMode thread check for the calling thread; the focus listener below
        // calls the vehClass lookups synchronously on the UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup runs only when the field loses focus holding two or more characters,
                // so "1" does nothing and "12" searches; the number field is cleared first so an
                // earlier choice does not linger.
                if (edtvehfind.getText().length() >= 2 && hasFocus == false) {
                    txtvehno.setText("");
                    ReturnValue = vehClass.getvehno(edtvehfind.getText().toString(), getActivity());
                    Arr = ReturnValue.split(",");
                    // A list part longer than five characters is treated as several matches that
                    // need a choice; a shorter one falls to the else branch, which takes Arr[0] as
                    // the single match.
                    if (Arr[1].toString().length() > 5) {
                        strVehicles = Arr[1].toString();
                        lstvw = new ListView(getActivity());
                        List<String> spinnerArray = new ArrayList<String>();
                        String str = "";
                        // Focusable popup, 100 px narrower and 100 px shorter than the screen, so
                        // it takes touches and the back key while open.
                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF
                                .getScreenHeight() - 100, true);
                        llyout = new LinearLayout(getActivity());

                        // Each entry must end in "~" and hold number and model around "$".
                        // Example: "AB12$X~CD34$Y~" gives "AB12 -X", then "CD34 -Y", then an empty
                        // string ends the loop. Without a trailing "~" indexOf returns -1 and
                        // substring throws.
                        while (strVehicles.length() > 0) {
                            int endlen = strVehicles.indexOf("~");
                            str = strVehicles.substring(0, endlen);
                            int endlenup = str.indexOf("$");
                            String vehicleNo = str.substring(0, endlenup);
                            String model = str.substring(endlenup + 1);
                            // Inserting at index 0 reverses the order, so the example list shows
                            // "CD34 -Y" above "AB12 -X".
                            spinnerArray.add(0, vehicleNo + " -" + model);
                            strVehicles = strVehicles.substring(endlen + 1);
                        }
                        lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, spinnerArray));
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);

                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position,
                                                    long id) {
                                // Everything before the last " -" is taken as the vehicle number.
                                // "CD34 -Y" gives "CD34" after trim; a hyphen inside the number
                                // itself is kept.
                                String selectedItem = lstvw.getItemAtPosition(position).toString();
                                txtvehno.setText(selectedItem.substring(0, selectedItem.lastIndexOf(" -")).trim());
                                // The model is looked up again from the chosen number alone, and
                                // the picker closes only after both fields are set.
                                VehicleModel = vehClass.getVehicleModel(txtvehno.getText().toString(), getActivity());
                                txtModel.setText(VehicleModel);
                                popwindow.dismiss();
                            }

                        });
                        // The dimension comes back in pixels; dividing by density gives the dp
                        // value, which setTextSize then treats as sp. Example: 36 px at density 2
                        // gives 18.
                        float headfont = getResources().getDimension(R.dimen.Text_HeaderFont);
                        int headerfont = (int) ((headfont) / getResources().getDisplayMetrics().density);
                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF
                                .getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);
                        TextView text = new TextView(getActivity());
                        text.setText("SELECT VEHICLE");
                        text.setTextSize(headerfont);
                        text.setPadding(20, 20, 10, 20);
                        text.setTypeface(null, Typeface.BOLD);
                        text.setBackgroundColor(Color.parseColor("#ffffff"));
                        TextView txtline = new TextView(getActivity());
                        txtline.setBackgroundColor(Color.parseColor("#001a09"));
                        txtline.setTextSize(headerfont);
                        txtline.setPadding(20, 20, 10, 20);
                        txtline.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                        llyout.addView(text);
                        llyout.addView(txtline);
                        llyout.addView(lstvw);
                        // The popup shows, top to bottom, the bold "SELECT VEHICLE" title, a 2 px
                        // dark divider line and the match list.
                        popwindow.setContentView(llyout);
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                    } else {
                        // Single match: number and model are filled at once and no popup is shown.
                        txtvehno.setText(Arr[0].toString());
                        VehicleModel = vehClass.getVehicleModel(txtvehno.getText().toString(), getActivity());
                        txtModel.setText(VehicleModel);
                    }
                }
            }
        });
        DspBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three requests in this class go to the same page; the CASE parameter picks
                // the server action.
                String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                ProgressMessage = "pl wait..... Loading.";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "JobShop");
                params.put("CASE", "TYREDETAILSONVHENO");
                params.put("VEHNO", txtvehno.getText().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random number per request, so no two requests carry the same parameter
                // set.
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {

                    @Override
                    public void preSendndRequestText() {

                        // Non-cancelable dialog, so the user cannot dismiss it; the success
                        // callback closes it.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText text) {
                        progressDialog.dismiss();
                        String str = text.getResponseText();
                        // Everything from "<!DOCTYPE" on is dropped, but only when the marker
                        // comes after the first character. Example: "T1,FL~<!DOCTYPE html>…"
                        // becomes "T1,FL~". Blank-line pairs are then removed.
                        int len = str.indexOf("<!DOCTYPE");
                        if (len > 0) {
                            str = str.substring(0, len);
                        }
                        str = str.replace("\r\n\r\n", "");
                        // Clears rows from an earlier search by removing child 0 until none
                        // remain; the cast assumes the table holds only TableRows.
                        while (TBLVEHICLETYRES.getChildCount() >= 1) {
                            TableRow row = (TableRow) TBLVEHICLETYRES.getChildAt(0);
                            TBLVEHICLETYRES.removeView(row);
                        }
                        // A reply starting with "#" is a server message: it is shown as a toast
                        // and the table stays empty.
                        if (str.startsWith("#") == true) {
                            Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
                        } else {
                            String[] jobArray = {""};
                            if (str.startsWith("#") == true) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", str, true);
                            } else {
                                try {
                                    int i = 0, len1 = 0;
                                    // Each "~"-terminated record is split on commas into one row,
                                    // and i counts records so the first becomes the header.
                                    // Example: "TYRE,POS~T1,FL~" gives header TYRE|POS, then T1|FL
                                    // with a checkbox. A parse error is shown as a toast and rows
                                    // already added stay.
                                    while (str.length() > 0) {
                                        len1 = str.indexOf("~");
                                        jobArray = str.substring(0, len1).split(",");
                                        addDetailRowToTable(jobArray, jobArray.length, i);
                                        str = str.substring(len1 + 1);
                                        i = i + 1;
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        // Closes the soft keyboard through the search field's window token once
                        // the reply is handled.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edtvehfind.getWindowToken(), 0);
                    }

                    @Override
                    public void onExceptionOccured(Exception exp) {

                    }
                }).createRequet().sendRequestText();
            }

        });
    }

    /**
     * Builds one table row from a record's fields. Row 0 is the header: dark background, white
     * text and an extra "PICK" cell in front. Other rows get a checkbox cell in front, dark text
     * on white, and shading on even-numbered columns. Ticking a box passes Job[0] as VRLNO and
     * Job[1] as TYRENO to the reason popup, so data rows need at least two fields.
     */
    public void addDetailRowToTable(final String[] Job, int count, final int RowPosition) {
        Float txtSmall = getResources().getDimension(R.dimen.Text_SmallFont);
        int size = (int) ((txtSmall) / getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View TableRowView = inflater.inflate(R.layout.rowview, null);
        // The row is taken out of the inflated rowview layout and added to the table on its own.
        final TableRow tr = (TableRow) TableRowView.findViewById(R.id.rowdefault);
        for (int j = 0; j < count; j++) {
            inflater = (LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.txtview, null);
            TextView txt = (TextView) rowView.findViewById(R.id.txtdefault);
            txt.setPadding(10, 10, 20, 10);
            // The header branch adds a "PICK" title in front, so header cells line up with the
            // checkbox column of the data rows.
            if (RowPosition == 0) {
                if (j == 0) {
                    View rowView1 = inflater.inflate(R.layout.txtview, null);
                    TextView txt1 = (TextView) rowView1.findViewById(R.id.txtdefault);
                    txt1.setText("PICK");
                    txt1.setGravity(Gravity.LEFT);
                    txt1.setTextColor(Color.parseColor("#FFFFFF"));
                    txt1.setTextSize(size);
                    tr.addView(rowView1);
                }
                tr.setBackgroundColor(Color.parseColor("#363636"));
                txt.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                if (j == 0) {
                    View rowView1 = inflater.inflate(R.layout.checkboxview, null);
                    CheckBox chk = (CheckBox) rowView1.findViewById(R.id.chkbox);
                    chk.setChecked(false);
                    chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Only checking opens the reason popup; unchecking does nothing, so
                            // the yellow highlight stays.
                            if (buttonView.isChecked() == true) {
                                tr.setBackgroundColor(Color.parseColor("#F5DA81"));
                                initiatePopupWindow(Job[0].toString(),Job[1].toString(),txtvehno.getText().toString());
                            }
                        }
                    });
                    tr.addView(rowView1);
                }
                tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txt.setTextColor(Color.parseColor("#363636"));
                // Columns 0, 2, 4… get the light green background; odd columns keep the row's
                // white.
                if ((j % 2) == 0) {
                    txt.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }
            txt.setGravity(Gravity.LEFT);
            txt.setTextSize(size);
            txt.setText(Job[j]);
            tr.addView(rowView);
        }
        TBLVEHICLETYRES.addView(tr);
    }
    /**
     * Builds the reason popup: vehicle line, VRL and tyre line, "REASON" label, seven radio
     * buttons, a save button, then a scrolling table of earlier removals filled from the server.
     * Any exception while building it is only printed, leaving whatever part was already shown.
     */
    private void initiatePopupWindow(final String VRLNO,final  String TYRENO,final String VEHNO)
    {
        // Cleared so a reason picked for a previous tyre cannot be saved for this one.
        SelectedVal = "";
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // Focusable popup, 50 px narrower and 200 px shorter than the screen; it is shown
            // before its rows are added, and they appear as they are added to TBLDET.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView TextMessage = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            TextMessage.setVisibility(View.GONE);
            Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);
            // smallsize is computed from the header font dimension, px divided by density, and is
            // the text size used for every view in this popup.
            Float txtSmall = getResources().getDimension(R.dimen.Text_HeaderFont);
            int smallsize = (int) ((txtSmall) / getResources().getDisplayMetrics().density);
            Float txtsz = getResources().getDimension(R.dimen.Text_SmallFont);
            int actrowheight = (int) ((txtsz) / getResources().getDisplayMetrics().density);
            TableRow row = new TableRow(getActivity().getBaseContext());
            row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            row.setPadding(10, 0, 10, 0);
            row.setGravity(Gravity.CENTER_VERTICAL);

            TextView txtVEHNO = new TextView(getActivity().getBaseContext());
            txtVEHNO.setPadding(10, 20, 20, 20);
            txtVEHNO.setTextColor(Color.parseColor("#0000FF"));
            txtVEHNO.setGravity(Gravity.LEFT);
            txtVEHNO.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), TableRow.LayoutParams.WRAP_CONTENT));
            txtVEHNO.setTextSize(smallsize);
            txtVEHNO.setText("* VEHNO. " + VEHNO);
            row.addView(txtVEHNO);
            TBLDET.addView(row);

            TableRow row1 = new TableRow(getActivity().getBaseContext());
            row1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            row1.setPadding(10, 0, 10, 0);
            row1.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtVRLNO = new TextView(getActivity().getBaseContext());
            txtVRLNO.setPadding(10, 5, 20, 5);
            txtVRLNO.setTextColor(Color.parseColor("#000000"));
            txtVRLNO.setGravity(Gravity.LEFT);
            txtVRLNO.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), TableRow.LayoutParams.WRAP_CONTENT));
            txtVRLNO.setTextSize(smallsize);
            txtVRLNO.setText("VRLNO. " + VRLNO +"  TYRENO. " + TYRENO);
            row1.addView(txtVRLNO);
            TBLDET.addView(row1);

            TableRow row2 = new TableRow(getActivity().getBaseContext());
            row2.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            row2.setPadding(10, 0, 10, 0);
            row2.setGravity(Gravity.CENTER_VERTICAL);

            TextView txtINSDT = new TextView(getActivity().getBaseContext());
            txtINSDT.setPadding(10, 5, 20, 5);
            txtINSDT.setTextColor(Color.parseColor("#FF0000"));
            txtINSDT.setGravity(Gravity.LEFT);
            txtINSDT.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            txtINSDT.setTextSize(smallsize);
            txtINSDT.setText("REASON . ");
            row2.addView(txtINSDT);
            TBLDET.addView(row2);

            TableRow row3 = new TableRow(getActivity().getBaseContext());
            row3.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            row3.setPadding(10, 0, 10, 0);
            row3.setGravity(Gravity.CENTER_VERTICAL);
            RadioGroup rg = new RadioGroup(getActivity());
            rg.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            // The value 2 is LinearLayout.SHOW_DIVIDER_MIDDLE: dividers are drawn only between
            // buttons, not above the first or below the last.
            rg.setShowDividers(2);
            rg.setBackgroundColor(Color.parseColor("#F7D358"));
            rg.setDividerDrawable(this.getResources().getDrawable(R.drawable.devider_list));
            RadioButton rbNORMAL= new RadioButton(getActivity());
            rbNORMAL.setText("NORMAL WEAR");
            rbNORMAL.setTextSize(smallsize);
            RadioButton rbSIDE= new RadioButton(getActivity());
            rbSIDE.setText("SIDE WALL CUT");
            rbSIDE.setTextSize(smallsize);
            RadioButton rbBURST= new RadioButton(getActivity());
            rbBURST.setText("TYRE BURST");
            rbBURST.setTextSize(smallsize);
            RadioButton rbRUNFLAT= new RadioButton(getActivity());
            rbRUNFLAT.setText("RUN FLAT");
            rbRUNFLAT.setTextSize(smallsize);
            RadioButton rbSTONEHIT= new RadioButton(getActivity());
            rbSTONEHIT.setText("STONE HIT");
            rbSTONEHIT.setTextSize(smallsize);
            RadioButton rbCENTERCUT= new RadioButton(getActivity());
            rbCENTERCUT.setText("CENTER CUT");
            rbCENTERCUT.setTextSize(smallsize);
            RadioButton rbABNORMAL= new RadioButton(getActivity());
            rbABNORMAL.setText("ABNORMAL WEAR");
            rbABNORMAL.setTextSize(smallsize);
            rg.addView(rbNORMAL);
            rg.addView(rbSIDE);
            rg.addView(rbBURST);
            rg.addView(rbRUNFLAT);
            rg.addView(rbSTONEHIT);
            rg.addView(rbCENTERCUT);
            rg.addView(rbABNORMAL);
            // Stores the exact button label, e.g. "TYRE BURST", which becomes the DAMAGETYPE value
            // sent on save.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton rb = (RadioButton)group.findViewById(checkedId);
                    if (null != rb && checkedId != -1) {
                        SelectedVal = rb.getText().toString();
                    }
                }
            });
            row3.addView(rg);
            TBLDET.addView(row3);

            TableRow row4 = new TableRow(getActivity().getBaseContext());
            row4.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            row4.setPadding(10, 0, 10, 0);
            row4.setGravity(Gravity.CENTER_VERTICAL);
            Button btnsubmit = new Button(getActivity().getBaseContext());
            btnsubmit.setPadding(10, 5, 20, 5);
            btnsubmit.setTextColor(Color.parseColor("#000000"));
            btnsubmit.setGravity(Gravity.LEFT);
            btnsubmit.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            btnsubmit.setTextSize(smallsize);
            btnsubmit.setGravity(Gravity.CENTER);
            btnsubmit.setText("SAVE TYRE DETAILS . ");
            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Save goes ahead only once a reason has been checked; otherwise an alert asks
                    // for one and nothing is sent.
                    if (SelectedVal.length() > 0) {
                        SaveTyreDdetails(VEHNO,TYRENO,VRLNO,SelectedVal,GF.getEmpId().toString());
                    }
                    else
                    {
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(getActivity(), "Info", "Select Removal Reason", true);
                    }
                }
            });

            row4.addView(btnsubmit);
            TBLDET.addView(row4);

            // The history section: a dark row holding a scroll view over a table whose first row
            // holds the titles VRLNO, WEAR TYPE and DATE.
            TableRow rowHeader1 = new TableRow(getActivity().getBaseContext());
            rowHeader1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            rowHeader1.setPadding(10, 0, 10, 0);
            rowHeader1.setBackgroundColor(Color.parseColor("#363636"));
            rowHeader1.setGravity(Gravity.CENTER_VERTICAL);
            ScrollView scrollView = new ScrollView(getActivity());

            scrollView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
            final TableLayout TBLpdTourDetails = new TableLayout(getActivity());
            TBLpdTourDetails.setDividerDrawable(this.getResources().getDrawable(R.drawable.devider_list));
            TBLpdTourDetails.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));
            TableRow row6 = new TableRow(getActivity());
            row6.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            TextView txtVRLNOHeader = new TextView(getActivity().getBaseContext());
            txtVRLNOHeader.setText("VRLNO");
            txtVRLNOHeader.setTextColor(Color.parseColor("#FFFFFF"));
            txtVRLNOHeader.setTextSize(smallsize);
            txtVRLNOHeader.setPadding(10, 5, 20, 5);
            txtVRLNOHeader.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

            TextView txtWEARTypeHeader = new TextView(getActivity().getBaseContext());
            txtWEARTypeHeader.setText("WEAR TYPE");
            txtWEARTypeHeader.setTextColor(Color.parseColor("#FFFFFF"));
            txtWEARTypeHeader.setTextSize(smallsize);
            txtWEARTypeHeader.setPadding(10, 5, 20, 5);
            txtWEARTypeHeader.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

            TextView txtDateHeader = new TextView(getActivity().getBaseContext());
            txtDateHeader.setText("DATE");
            txtDateHeader.setTextSize(smallsize);
            txtDateHeader.setPadding(10, 5, 20, 5);
            txtDateHeader.setTextColor(Color.parseColor("#FFFFFF"));
            txtDateHeader.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

            row6.addView(txtVRLNOHeader);
            row6.addView(txtWEARTypeHeader);
            row6.addView(txtDateHeader);
            TBLpdTourDetails.addView(row6);

            // Requests earlier removals for the vehicle; the callback adds rows to
            // TBLpdTourDetails, which is attached to the popup further down.
            ProgressMessage = "pl wait..... Loading.";
            Map<String, String> params = new HashMap<String, String>();
            params.put("App", "JobShop");
            params.put("CASE", "TYREREMOVE_DETAILS");
            params.put("VEHNO", VEHNO);
            params.put("EMPID", GF.getEmpId().toString());
            params.put("IMEINO", GF.getIMEINo().toString());
            params.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity()).toUrl(GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx").withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {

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
                public void onServerRespondsWithSuccess(MResultText text) {
                    progressDialog.dismiss();
                    String str = text.getResponseText();
                    int len = str.indexOf("<!DOCTYPE");
                    if (len > 0) {
                        str = str.substring(0, len);
                    }
                    str = str.replace("\r\n\r\n", "");
                   // A "#" reply is shown as a toast and no history rows are added.
                   if (str.startsWith("#")) {
                        Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
                        return;
                    }
                    String[] jobArray = {""};
                    if (!str.startsWith("#")) {
                        try {

                            int len1 = 0;
                            // Same "~" and "," record format as the tyre list, but every record
                            // becomes a plain data row, since the title row was added beforehand
                            // and history rows get no checkbox.
                            while (str.length() > 0) {
                                len1 = str.indexOf("~");
                                jobArray = str.substring(0, len1).split(",");

                                float ft= getResources().getDimension(R.dimen.Text_SmallFont);
                                int txtSmallSize = (int) ((ft) / getResources().getDisplayMetrics().density);
                                final int count = jobArray.length;
                                LayoutInflater rowInflater = (LayoutInflater) getActivity().getSystemService(
                                        Context.LAYOUT_INFLATER_SERVICE);
                                View TableRowView = rowInflater.inflate(R.layout.rowview, null);
                                final TableRow tr = (TableRow) TableRowView.findViewById(R.id.rowdefault);

                                for (int j = 0; j < count; j++) {
                                    rowInflater = (LayoutInflater) getActivity().getSystemService(
                                            Context.LAYOUT_INFLATER_SERVICE);
                                    final View rowView = rowInflater.inflate(R.layout.txtview, null);
                                    TextView txt = (TextView) rowView.findViewById(R.id.txtdefault);
                                    txt.setPadding(10, 10, 20, 10);
                                    tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    txt.setTextColor(Color.parseColor("#363636"));
                                    // Even-numbered columns are shaded, as in the main tyre table.
                                    if ((j % 2) == 0) {
                                        txt.setBackgroundColor(Color.parseColor("#e9faea"));
                                    }

                                    txt.setGravity(Gravity.LEFT);
                                    txt.setTextSize(txtSmallSize);
                                    txt.setText(jobArray[j]);
                                    tr.addView(rowView);
                                }
                                TBLpdTourDetails.addView(tr);
                                str = str.substring(len1 + 1);
                            }
                        }
                        catch (Exception e) {
                            Toast.makeText(getActivity(), ""+ e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                }

                @Override
                public void onExceptionOccured(Exception exp) {

                }
            }).createRequet().sendRequestText();
            scrollView.addView(TBLpdTourDetails);
            rowHeader1.addView(scrollView);

            TBLDET.addView(rowHeader1);

            // Cancel closes whichever reason popup pw currently points to.
            cancel_button.setOnClickListener(cancel_button_click_listener);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Closes pw, the most recently opened reason popup.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    /**
     * Posts the chosen removal, with the reason label as DAMAGETYPE, and shows the trimmed reply
     * in an alert whatever it says.
     */
    private void SaveTyreDdetails(final String VEHNO,final String TYRENO,final String VRLNO,final  String DAMAGEID,final String EMPID)
    {
        String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        ProgressMessage = "pl wait..... Loading.";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "TYREREMOVE_SAVE");
        params.put("VEHNO", VEHNO);
        params.put("EMPID",EMPID);
        params.put("TYRENO",  TYRENO);
        params.put("VRLNO",  VRLNO);
        params.put("DAMAGETYPE", DAMAGEID);
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {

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
            public void onServerRespondsWithSuccess(MResultText text) {
                progressDialog.dismiss();
                String str = text.getResponseText();
                // Same trimming as the other replies, so a reply such as "DONE\r\n\r\n" reduces to
                // "DONE".
                int len = str.indexOf("<!DOCTYPE");
                if (len > 0) {
                    str = str.substring(0, len);
                }
                str = str.replace("\r\n\r\n", "");
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(getActivity(), "Info", str, true);
                // Only an exact "DONE" closes the reason popup; any other text, e.g. "DONE " with
                // a trailing space, leaves it open with the choice kept.
                if(str.toString().equals("DONE"))
                {
                    pw.dismiss();
                }
            }

            @Override
            public void onExceptionOccured(Exception exp) {

            }
        }).createRequet().sendRequestText();
    }

}
