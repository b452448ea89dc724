/*
 * Runs a screen for issuing spare parts to a vehicle and printing the resulting slip. On start it
 * fetches a workshop list for an autocomplete field. The user finds a vehicle and a part, which
 * either fills a field directly or opens a pick-list popup, then adds part rows to a table. The
 * selected part's name and code are held in fields between Find and Add. Raise Slip turns the
 * table rows into one encoded string and posts it with the vehicle and workshop code. On success
 * it clears the rows and opens the thermal printer screen with the slip details.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.ListViewAdapter;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.ThermalPrinter;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose handlers share state through fields: the last server reply, the split array, the
 * popup, and the currently selected part. Each handler overwrites these fields rather than keeping
 * its own copy.
 */
public class Job_IssueParts extends Fragment {
    GlobalFunctions GF;

    AutoCompleteTextView txtvehno, txtWorkshop;
    EditText edtvehfind, edtQty, edtpart;
    TextView txtModel,txtPartName;
    Button btnAdd, btnFind, btnRaiseSlip;

    String ReturnValue;
    LinearLayout llyout;
    ListView lstvw;
    /**
     * Helper used for the vehicle, model and part lookups; each call returns its answer as a plain
     * string that the handlers split on commas.
     */
    RepetativeClass SparePart = new RepetativeClass();
    ProgressDialog progressDialog;
    TableLayout TBLSpareParts;
    PopupWindow popwindow;
    /**
     * Shared by the vehicle and part lookups; each lookup overwrites it, so it only reflects the
     * most recent one.
     */
    String[] Arr;
    /**
     * toval, torowval and LRow are scratch values for the part-list parsing loop. The vehicle loop
     * declares its own local toval that hides this field.
     */
    int toval = 0;
    int torowval = 0;
    String LRow = "";
    String progressMessage = "";
    String VehicleModel = "";
    String strVehicles = "";
    String SpareParts,PartName,PartCode;
    /**
     * Selected part, set by Find or by a popup pick and read by Add. Add empties them again, so a
     * fresh Find is needed before each Add.
     */
    String SelPartName = "",SelPartCode = "";
    /**
     * Filled when Raise Slip is pressed and read later by the save response. Index 1 is sent as
     * the workshop code; index 0 is printed on the slip.
     */
    String[] Workshop ;
    @Override
    public View onCreateView(LayoutInflater inflayout, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflayout.inflate(
                R.layout.job_partsslip_issue, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity because by onActivityCreated the fragment's
        // layout is already part of the activity's view tree.
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtModel = (TextView) getActivity().findViewById(R.id.txtModel);
        edtQty = (EditText) getActivity().findViewById(R.id.edtQty);
        btnAdd = (Button) getActivity().findViewById(R.id.btnAdd);
        edtpart = (EditText) getActivity().findViewById(R.id.edtPART);
        txtPartName = (TextView) getActivity().findViewById(R.id.txtPartname);
        btnFind = (Button) getActivity().findViewById(R.id.btnFind);
        btnRaiseSlip = (Button) getActivity().findViewById(R.id.btnRaiseSlip);
        TBLSpareParts = (TableLayout) getActivity().findViewById(R.id.TBLSpareParts);
        txtWorkshop = (AutoCompleteTextView) getActivity().findViewById(R.id.txtWorkshop);

        // Assumes the application object is a GlobalFunctions; it supplies the server address
        // parts, device IMEI, employee data and screen size.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Lifts every StrictMode thread-policy check for this thread, so calls made on the UI
        // thread below are not flagged or penalised by the policy.
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);
        ////////////////////////////// Get Workshop List //////////
        Map<String, String> Params = new HashMap<String, String>();
        Params.put("App", "JobShop");
        Params.put("CASE", "WORKSHOP");
        Params.put("IMEINO", GF.getIMEINo().toString());
        // Adds a random number so that no two requests carry the same parameter set.
        Params.put("ABC", String.valueOf(Math.random()));
        // Endpoint is built from the scheme, IP and prefix held in GlobalFunctions; the same page
        // serves both the workshop list and the slip save, selected by CASE.
        String ServerName = GF.Serverhttp+ GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        WatchVolleyResponse.with(getActivity())
                .toUrl(ServerName)
                .withParams(Params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // before volley texting request this method will get called
                    }

                    @Override
                    public void onServerRespondsWithSuccess(
                            MResultText resultText) {
                        ReturnValue = resultText.getResponseText();
                        Double Balance = 0.0d;
                        int divider;
                        // The server reply may have an HTML page appended; everything from
                        // "<!DOCTYPE" on is dropped. For example, "A,B<!DOCTYPE html>..." becomes
                        // "A,B". A marker at index 0 is not cut, because the test is divider > 0.
                        divider = ReturnValue.indexOf("<!DOCTYPE");

                        if (divider > 0) {
                            ReturnValue = ReturnValue.substring(0, divider);
                        }
                        // Removes CRLF pairs that would otherwise end up inside the last list
                        // entry.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                        String[] BrnkGroups = ReturnValue.split(",");
                        // "NONE" as the first field means no workshops were returned, so the field
                        // keeps no suggestions.
                        if (!BrnkGroups[0].equals("NONE")) {
                            List<String> BrnkGroups1 = Arrays.asList(BrnkGroups);
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_list_item_1,
                                    android.R.id.text1, BrnkGroups1);

                            txtWorkshop.setAdapter(adapter);
                            // AutoCompleteTextView treats a threshold of 0 as 1, so suggestions
                            // appear after the first typed character.
                            txtWorkshop.setThreshold(0);
                            Toast.makeText(getActivity(), "Loaded Workshop List", Toast.LENGTH_LONG).show();
                        }
                    }

                    // Failures are not reported; the workshop field just stays without
                    // suggestions.
                    @Override
                    public void onExceptionOccured(
                            Exception exception) {
                        // Exception occured while sending request....
                    }
                })
                .createRequet().sendRequestText();
        //////////////////////////////////////////////////////////////////////////////////////////
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The lookup runs only when the search box loses focus and holds at least two
                // characters. Typing alone never triggers it.
                if ((edtvehfind.getText().length() >= 2) && (hasFocus == false)) {
                    // Clears the previous vehicle so that a failed or pending pick does not leave
                    // an old number in place.
                    txtvehno.setText("");
                    ReturnValue = SparePart.getvehno(edtvehfind.getText().toString(),getActivity());
                    Arr = ReturnValue.split(",");

                    // Clears added part rows when a new vehicle is looked up, keeping only the
                    // header row, as the success handler below does.
                    while (TBLSpareParts.getChildCount() > 1) {
                        // Index 1 is taken each time because removing a row shifts the next one
                        // into that position; row 0 is the header.
                        TableRow row = (TableRow) TBLSpareParts.getChildAt(1);
                        TBLSpareParts.removeView(row);
                    }

                    // The reply's second comma field decides the case. If it is longer than five
                    // characters it holds several "~"-terminated matches and a pick-list is shown;
                    // otherwise the first field is taken as the single match.
                    if (Arr[1].toString().length() > 5) {
                        strVehicles = Arr[1].toString();

                        lstvw = new ListView(getActivity());  // Create List view
                        List<String> values1;
                        values1 = new ArrayList<String>();  // Creating Strings Array List
                        values1.clear();

                        // The popup is focusable, so touches outside it and the back key go to it.
                        // It is 100 pixels narrower and shorter than the screen.
                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                        llyout = new LinearLayout(getActivity());
                        // Each record must end with "~" and contain "$". The loop cuts one record
                        // off the front of the string until nothing remains.
                        while (strVehicles.length() > 0) {
                            int p = strVehicles.indexOf("~");

                            String ledgerRow = strVehicles.substring(0, p);
                            int toval = ledgerRow.indexOf("$");
                            // Each record "number$id" is shown as "number -id". Inserting at index
                            // 0 reverses the order: "KA01$7~KA02$8~" yields ["KA02 -8", "KA01
                            // -7"].
                            values1.add(0, ledgerRow.substring(0, toval) + " -" + ledgerRow.substring(toval + 1));
                            strVehicles = strVehicles.substring(p + 1);
                        }
                        lstvw.setAdapter((new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, values1)));
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);

                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String selectedFromList = lstvw.getItemAtPosition(position).toString();
                                int sep;

                                // The display text is "vehno -id", so the part before the last
                                // " -" is the vehicle number, kept whole when it contains "-".
                                sep = selectedFromList.lastIndexOf(" -");  // Split off the vehicle number
                                txtvehno.setText(selectedFromList.substring(0, sep).trim());
                                // Picking a vehicle also fetches its model, which Raise Slip later
                                // requires to be non-empty.
                                VehicleModel = SparePart.getVehicleModel(selectedFromList.substring(0, sep).trim(),getActivity());
                                txtModel.setText(VehicleModel);
                                popwindow.dismiss();

                            }
                        });

                        // getDimension returns pixels; dividing by density and truncating gives
                        // the size passed to setTextSize. For example, 27 px at density 2.0 gives
                        // 13.
                        float mytxtszHeader = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);// Convert into SP
                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);
                        TextView tv1 = new TextView(getActivity());
                        tv1.setText("SELECT VEHICLE");
                        tv1.setTextSize(mytxtszHeader);
                        tv1.setPadding(20, 20, 10, 20);
                        tv1.setTypeface(null, Typeface.BOLD);
                        tv1.setBackgroundColor(Color.parseColor("#ffffff"));

                        TextView tv = new TextView(getActivity());
                        tv.setBackgroundColor(Color.parseColor("#001a09"));
                        tv.setTextSize(mytxtszHeader);
                        tv.setPadding(20, 20, 10, 20);
                        // A 2-pixel-high dark strip placed under the title acts as a divider line
                        // above the list.
                        tv.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                        llyout.addView(tv1);
                        llyout.addView(tv);
                        llyout.addView(lstvw);

                        popwindow.setContentView(llyout);
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                    } else {
                        // Single match: the first field is the vehicle number, and the model is
                        // fetched for it straight away.
                        txtvehno.setText(Arr[0].toString());
                        VehicleModel = SparePart.getVehicleModel(txtvehno.getText().toString(),getActivity());
                        txtModel.setText(VehicleModel);
                    }
                }
            }
        });
        ////////////////////////// Begin Check Parts ///////////////////
        btnFind.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Part searches need at least four characters; shorter input does nothing, with no
                // message.
                if (edtpart.getText().length() >= 4) {
                    txtPartName.setText("");
                    try {
                        ReturnValue = SparePart.getSparePartName(edtpart.getText().toString(),getActivity());
                        // A reply starting with "#" means no part matched.
                        if (ReturnValue.startsWith("#")) {
                            Toast.makeText(getActivity(), "Spare Part Not Found...", Toast.LENGTH_LONG).show();
                        } else {
                            Arr = ReturnValue.split(",");
                            // As with vehicles, a second field longer than five characters holds a
                            // "~"-separated list of "name$code" records. Otherwise field 0 is the
                            // name and field 2 the code.
                            if (Arr[1].toString().length() > 5) {
                                SpareParts = Arr[1].toString();
                                PartCode = Arr[2].toString();

                                lstvw = new ListView(getActivity());  // Create List view
                                List<String> values1;
                                values1 = new ArrayList<String>();  // Creating Strings Array List
                                values1.clear();

                                popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                                llyout = new LinearLayout(getActivity());
                                while (SpareParts.length() > 0) {
                                    toval = SpareParts.indexOf("~");
                                    LRow = SpareParts.substring(0, toval);
                                    torowval = LRow.indexOf("$");
                                    PartName = LRow.substring(0, torowval);
                                    LRow = LRow.substring(torowval + 1);
                                    PartCode = LRow;
                                    // Shown as "name #code" so the click handler can split on "#".
                                    // "BRAKE PAD$BP22~" becomes "BRAKE PAD #BP22"; the split then
                                    // yields "BRAKE PAD " and "BP22", and both are trimmed.
                                    values1.add(0, PartName + " #" + PartCode);
                                    SpareParts = SpareParts.substring(toval + 1);
                                }
                                lstvw.setAdapter((new ListViewAdapter(getActivity(), R.layout.job_spinneritem, values1,"#")));
                                lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                lstvw.setHeaderDividersEnabled(true);

                                lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        String selectedFromList = lstvw.getItemAtPosition(position).toString();
                                        String[] Arrnew;

                                        Arrnew = selectedFromList.split("#");  // Split into part name and part code
                                        txtPartName.setText(Arrnew[0].trim());
                                        SelPartName = Arrnew[0].trim();
                                        SelPartCode = Arrnew[1].trim();
                                        popwindow.dismiss();

                                    }
                                });

                                float mytxtszHeader = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);// Convert into SP
                                llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                                llyout.setOrientation(LinearLayout.VERTICAL);
                                TextView tv1 = new TextView(getActivity());
                                tv1.setText("SELECT SPARE PART");
                                tv1.setTextSize(mytxtszHeader);
                                tv1.setPadding(20, 20, 10, 20);
                                tv1.setTypeface(null, Typeface.BOLD);
                                tv1.setBackgroundColor(Color.parseColor("#ffffff"));

                                TextView tv = new TextView(getActivity());
                                tv.setBackgroundColor(Color.parseColor("#001a09"));
                                tv.setTextSize(mytxtszHeader);
                                tv.setPadding(20, 20, 10, 20);
                                tv.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                                llyout.addView(tv1);
                                llyout.addView(tv);
                                llyout.addView(lstvw);

                                popwindow.setContentView(llyout);
                                popwindow.showAtLocation(txtPartName, Gravity.CENTER, 10, 10);
                                // Hides the keyboard so it does not cover the pick-list.
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            } else {
                                // Single match: the name is shown and the selection is stored at
                                // once, so Add can be pressed without opening a popup.
                                txtPartName.setText(Arr[0].toString());
                                SelPartName = Arr[0].toString();
                                SelPartCode = Arr[2].toString();
                            }
                        }
                    }
                    catch(Exception e)
                    {
                        Toast.makeText(getActivity(),e.getMessage().toString(),Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
        ////////////////////////////// Add Button ///////////////////
        btnAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A row is added only when a vehicle number, a quantity and a selected part name
                // and code are all present. The quantity is not checked for being numeric or
                // non-zero.
                if((txtvehno.getText().length()>0)&&
                        (edtQty.getText().length()>0)&&
                        (SelPartCode.length()>0)&&(SelPartName.length()>0)) {
                    float mytxtszHeader = getResources().getDimension(R.dimen.Text_HeaderFont);
                    float density = getResources().getDisplayMetrics().density;
                    int mytxtszNormal = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                    float mytxtszNormalsp = getResources().getDimension(R.dimen.Text_SmallerFont);
                    float density1 = getResources().getDisplayMetrics().density;
                    // Every row has four children in a fixed order: checkbox, name, quantity,
                    // code. Raise Slip reads the quantity and code by position 2 and 3, so this
                    // order must not change.
                    TableRow tr = new TableRow(getActivity().getBaseContext());
                    tr.setLayoutParams(new TableLayout.LayoutParams(
                            TBLSpareParts.getLayoutParams().width, 80));
                    tr.setPadding(10, 0, 10, 0);
                    tr.setGravity(Gravity.CENTER_VERTICAL);
                    CheckBox chk = new CheckBox(getActivity().getBaseContext());
                    chk.setPadding(10, 10, 20, 10);
                    chk.setTextColor(Color.parseColor("#0000FF"));
                    chk.setGravity(Gravity.LEFT);
                    chk.setLayoutParams(new TableRow.LayoutParams(
                            TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    chk.setTextSize(mytxtszNormal);
                    chk.setChecked(false);

                    /////////////////////// Text View (Item Name)
                    TextView PartName = new TextView(getActivity()
                            .getBaseContext());
                    PartName.setTextColor(Color.parseColor("#006666"));
                    PartName.setPadding(10, 10, 20, 10);
                    PartName.setGravity(Gravity.LEFT);
                    PartName.setLayoutParams(new TableRow.LayoutParams(
                            TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    PartName.setTextSize(mytxtszNormal);

                    ///////// Qty
                    TextView Qty = new TextView(getActivity().getBaseContext());
                    Qty.setTextColor(Color.parseColor("#000000"));
                    Qty.setPadding(10, 10, 20, 10);
                    Qty.setGravity(Gravity.LEFT);
                    Qty.setLayoutParams(new TableRow.LayoutParams(
                            TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    Qty.setTextSize(mytxtszNormal);

                    ////////////// Spcode
                    TextView Spcode = new TextView(getActivity()
                            .getBaseContext());
                    Spcode.setTextColor(Color.parseColor("#000000"));
                    Spcode.setPadding(10, 10, 20, 10);
                    Spcode.setGravity(Gravity.LEFT);
                    Spcode.setLayoutParams(new TableRow.LayoutParams(
                            TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                    Spcode.setTextSize(mytxtszNormal);

                    PartName.setText(SelPartName);
                    Qty.setText(edtQty.getText().toString());
                    Spcode.setText(SelPartCode);

                    tr.addView(chk);
                    tr.addView(PartName);
                    tr.addView(Qty);
                    tr.addView(Spcode);

                    // The same part can be added more than once; each Add creates a separate row.
                    TBLSpareParts.addView(tr);

/// Clear Values
                    txtPartName.setText("");
                    SelPartName = "";
                    SelPartCode = "";
                    edtQty.setText("");
                }
                else
                {
                    Toast.makeText(getActivity(),"pl Check details once again...",Toast.LENGTH_LONG).show();
                }
            }});
        ////////////////////////////////////////////////////////////////////////
        btnRaiseSlip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The count includes the header row at index 0, so count > 1 means at least one
                // part row exists.
                int count = TBLSpareParts.getChildCount();

                if((txtvehno.getText().length()>0)&&(txtModel.getText().length()>0)&&(count>1)) {
                    String SparePartString = "";
                    // Starts at 1 to skip the header. Despite the variable names, child 2 is the
                    // quantity and child 3 is the part code.
                    for (int i = 1; TBLSpareParts.getChildCount() > i; i++) {
                        TableRow row = (TableRow) TBLSpareParts.getChildAt(i);
                        TextView ledgername = (TextView) row.getChildAt(2);
                        TextView ledamnt = (TextView) row.getChildAt(3);
                        String type = ledgername.getText().toString();

                        // Builds "code$qty~" for each row. Rows (BP22, 2) and (OF10, 1) give
                        // "BP22$2~OF10$1~".
                        SparePartString = SparePartString + ledamnt.getText().toString() + "$" +
                                type  + "~";
                    }
                    ////////////// Get Workshop///////////////////
                    Workshop = txtWorkshop.getText().toString().split("#");
                    if (Workshop.length < 2) {
                        Toast.makeText(getActivity(), "Pl Fill all the values properly", Toast.LENGTH_LONG).show();
                        return;
                    }
                    //////////////////////////////////////////////
                    progressMessage = "pl wait ... Saving Spare Parts Data...";

                    String ServerName = GF.Serverhttp+ GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> Params = new HashMap<String, String>();
                    Params.put("App", "JobShop");
                    // SUPID carries the logged-in employee id, and SPAREPARTS carries the encoded
                    // row string.
                    Params.put("CASE", "SPAREPARTSISSUESLIP");
                    Params.put("VEHNO", txtvehno.getText().toString());
                    Params.put("WSHPCODE", Workshop[1].toString());
                    Params.put("SPAREPARTS", SparePartString);
                    Params.put("SUPID", GF.getEmpId().toString());
                    Params.put("IMEINO", GF.getIMEINo().toString());
                    Params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(ServerName)
                            .withParams(Params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // before volley texting request this method will get called
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();

                                }

                                @Override
                                public void onServerRespondsWithSuccess(
                                        MResultText resultText) {
                                    // Hides the keyboard that may still be open from the quantity
                                    // field before the result is shown.
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtQty.getWindowToken(), 0);
                                    String ReturnValueTmp = resultText.getResponseText();  // get whole response text
                                    int divider = ReturnValueTmp.indexOf("<!DOCTYPE");
                                    if (divider > 0)
                                        ReturnValueTmp = ReturnValueTmp.substring(0, divider);
                                    ReturnValueTmp = ReturnValueTmp.replace("\r\n\r\n", ""); // Remove blank lines
                                    String ReturnValue = ReturnValueTmp;
                                    /////////////////////////////////////
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();

                                    // These size values are computed but are not used further in
                                    // this handler.
                                    float mytxtszHeader = getResources().getDimension(R.dimen.Text_HeaderFont);// Conver into SP
                                    float density = getResources().getDisplayMetrics().density;
                                    int mytxtszNormal = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                                    float mytxtszNormalsp = getResources().getDimension(R.dimen.Text_SmallerFont);
                                    float density1 = getResources().getDisplayMetrics().density;
                                    // A reply starting with "#" is an error message from the
                                    // server and is shown as-is in a toast; the table rows are
                                    // kept so the user can retry.
                                    if (ReturnValue.startsWith("#")) {
                                        Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                                    } else {
                                        String[] Arr = {""};
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(),
                                                "Info", ReturnValue, true);
                                        if (!ReturnValue.startsWith("#")) {
                                            // After a successful save the part rows are cleared,
                                            // leaving only the header, so the same rows cannot be
                                            // submitted twice.
                                            while (TBLSpareParts.getChildCount() > 1) {
                                                TableRow row = (TableRow) TBLSpareParts.getChildAt(1);
                                                TBLSpareParts.removeView(row);
                                            }
                                            // The reply's second comma field is passed to the
                                            // printer as the slip number, so the success text must
                                            // contain at least one comma.
                                            Arr = ReturnValue.split(",");
                                            // Opens the thermal printer screen with the slip data
                                            // in extras. It runs right after the info dialog is
                                            // shown, so both appear together.
                                            Intent abs = new Intent(getActivity(), ThermalPrinter.class);
                                            abs.putExtra("PROCESS", "PRINT SLIP");
                                            abs.putExtra("SLPNO", Arr[1].toString());
                                            abs.putExtra("VEHNO", txtvehno.getText().toString());
                                            abs.putExtra("MODEL", txtModel.getText().toString());
                                            abs.putExtra("EMPNAME", GF.getEmpName().toString());

                                            abs.putExtra("TRDATE", GF.getDateTime().toString());
                                            // Uses the workshop array filled when Raise Slip was
                                            // pressed, not the field's current text.
                                            abs.putExtra("WSHP", Workshop[0].toString());

                                            // Starting the intent
                                            startActivity(abs);
                                        }

                                    }
                                }

                                @Override
                                public void onExceptionOccured(
                                        Exception exception) {
                                    // Exception occured while sending request....
                                }
                            })
                            .createRequet().sendRequestText();
                } else {
                    Toast.makeText(getActivity(), "Pl Fill all the values properly", Toast.LENGTH_LONG).show();
                }}
        });
    }

    @Override
    public void onPause() {
        // Allow any orientation
        super.onPause();
        // Releases the portrait lock when the fragment is no longer in front, so other screens can
        // rotate freely.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onResume() {
        // Fix to portrait
        super.onResume();
        // Locks the activity to portrait while this screen is active; onPause undoes it.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
