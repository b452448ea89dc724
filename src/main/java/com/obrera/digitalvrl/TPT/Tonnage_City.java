/*
 * Shows a city-wise tonnage report: the user picks a state, picks a city from suggestions built
 * for that state, and chooses tonnage and report options. A button posts these choices to the
 * server's MobileApp-Job.aspx endpoint and turns the text reply into rows of a table. ReturnValue
 * is shared: the state listener uses it for the city list, and the response callback overwrites it
 * with the report text. The view lookups in onActivityCreated need the layout inflated in
 * onCreateView. The screen is held in portrait while the fragment is resumed.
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
import android.text.Html;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose views are all found through the host activity, so the inflated
 * tpt_tonnage_citywise layout must be attached before onActivityCreated runs.
 */
public class Tonnage_City extends Fragment {

    /**
     * Application object cast to GlobalFunctions; it supplies the state list, the server address
     * parts, the employee id and the IMEI sent with each request.
     */
    GlobalFunctions GF;
    /**
     * Builds the comma-joined city list for a chosen state.
     */
    RepetativeClass CityClass = new RepetativeClass();

    /**
     * ReturnValue holds the raw city list and later the report reply, which is cut down record by
     * record as rows are built; progressMessage is set just before a request and read when the
     * progress dialog opens.
     */
    String ReturnValue, progressMessage;
    /**
     * Arr holds the city names split from ReturnValue.
     */
    String[] Arr, RValues;

    /**
     * Created in preSendndRequestText and dismissed at the end of the success callback.
     */
    ProgressDialog progressDialog;
    Spinner spnrTonnage, spnrstate, spnrWeightType;
    AutoCompleteTextView txtCity;
    Button btnTonnage;
    /**
     * Report table; its first two children are fixed header rows that survive each reload.
     */
    TableLayout TBLCityTonnage;

    /**
     * Only inflates the layout; view lookups and listeners are set up later in onActivityCreated.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tpt_tonnage_citywise, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        spnrstate = (Spinner) getActivity().findViewById(R.id.spnrState);
        spnrTonnage = (Spinner) getActivity().findViewById(R.id.spnrTonnage);
        txtCity = (AutoCompleteTextView) getActivity().findViewById(R.id.txtCity);
        btnTonnage = (Button) getActivity().findViewById(R.id.btnLoadReport);
        TBLCityTonnage = (TableLayout) getActivity().findViewById(R.id.TBLCITYTONNAGE);
        spnrWeightType = (Spinner) getActivity().findViewById(R.id.spnrReportOn);

        // Works only when the application class is GlobalFunctions; any other class throws
        // ClassCastException here.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        List<String> StateList = Arrays.asList(GF.getStateList());
        // The spinner uses the app's spinneritem layout for the closed view and the support
        // library's dropdown layout for the open list.
        ArrayAdapter<String> Stateadapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem , StateList);
        Stateadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrstate.setAdapter(Stateadapter);
        spnrstate.setGravity(Gravity.LEFT);

        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                // Index 0 is the prompt entry, so its text turns red to show that no state is
                // chosen yet; a real state is shown in dark grey.
                if (i == 0) {
                    ((TextView)adapter.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView)adapter.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView)adapter.getChildAt(0)).setGravity(Gravity.LEFT);

                // Clearing the city text and suggestions first means a city from the previous
                // state can never stay selected after the state changes.
                txtCity.setText("");txtCity.setAdapter(null);
                // Compares with the prompt text itself, so a state list whose first entry is not
                // exactly "SELECT STATE" would try to load cities for the prompt.
                if (!spnrstate.getSelectedItem().equals("SELECT STATE")) {

                    // Synchronous call on the UI thread; the result is a comma-separated string of
                    // city names for the selected state.
                    ReturnValue = CityClass.CITYList(getActivity(), spnrstate.getSelectedItem().toString());
                    // An empty result splits to a single empty string, so Arr[0] is "" and the
                    // check below catches a state with no cities.
                    Arr=ReturnValue.split(",");

                    if ( Arr[0].equals("") ) {
                        // An empty list means no branch data is stored locally, so the user is
                        // told to download the branch list first.
                        Toast.makeText(getActivity(), "Download Branchlist , then try this option" , Toast.LENGTH_LONG).show();
                    } else {
                        List<String> CityList = Arrays.asList(Arr);
                        ArrayAdapter<String> Cityadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1 , android.R.id.text1 , CityList);
                        txtCity.setAdapter(Cityadapter);
                        // Suggestions come from the adapter as the user types in the city box.
                        txtCity.setThreshold(0);
                        Toast.makeText(getActivity(), "Loaded City List" , Toast.LENGTH_LONG).show();
                    }

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The tonnage spinner only restyles its closed view; its value is read later when the
        // button is pressed.
        spnrTonnage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {

                ((TextView)adapter.getChildAt(0)).setTextColor(Color.DKGRAY);
                ((TextView)adapter.getChildAt(0)).setGravity(Gravity.LEFT);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnTonnage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Hides the soft keyboard first, so the table built from the reply is not covered
                // by it.
                if(view != null)
                {
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // Only the tonnage choice and the city text are checked before sending; the state
                // spinner and the report-on spinner are not checked here.
                if (spnrTonnage.getSelectedItem().toString().length() > 0 && txtCity.getText().toString().length() > 0) {

                    progressMessage = "Loading City Tonnage Report ...";

                    // URL is built from the Serverhttp, ServerIp and ServerPrefix fields of
                    // GlobalFunctions, followed by a fixed page path.
                    String serverURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                    Map<String, String> postParams = new HashMap<String, String>();
                    postParams.put("App", "JobShop");
                    postParams.put("CASE", "CITYTONNAGE");
                    // The city is sent as typed, so it need not be one of the suggested names.
                    postParams.put("CITY", txtCity.getText().toString());
                    postParams.put("REPORTON", spnrWeightType.getSelectedItem().toString());
                    postParams.put("TONNAGETYPE", spnrTonnage.getSelectedItem().toString());
                    postParams.put("EMPID", GF.getEmpId().toString());
                    postParams.put("IMEINO", GF.getIMEINo().toString());
                    // Adds a random double in [0, 1), so no two requests carry the same parameter
                    // set.
                    postParams.put("ABC", String.valueOf(Math.random()));

                    // Builds and sends the POST request; preSendndRequestText opens the dialog,
                    // and then either the success or the exception callback runs.
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(serverURL)
                            .withParams(postParams)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // Non-cancelable, so the user cannot dismiss the indeterminate
                                    // dialog while the request is in flight.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText Rtext) {
                                    String Responseget = Rtext.getResponseText();

                                    ReturnValue = Responseget;

                                    Double cost_tot = 0.00;

                                    // If the server adds an HTML page after the data, only the
                                    // text before "<!DOCTYPE" is kept. For example "A$..~<!DOCTYPE
                                    // html>..." becomes "A$..~". A match at index 0 is not
                                    // trimmed, because the test is length > 0.
                                    int length = ReturnValue.indexOf("<!DOCTYPE");
                                    if (length > 0) {
                                        ReturnValue = ReturnValue.substring(0, length);
                                    }
                                    // Removes blank-line pairs so they do not appear inside the
                                    // first record.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    // Only the rows after the first two children are removed, so
                                    // the header row at index 0 and the empty row at index 1
                                    // survive each reload. For example five children shrink to two
                                    // after three removals of index 2.
                                    while (TBLCityTonnage.getChildCount() > 2) {
                                        TableRow row = (TableRow) TBLCityTonnage.getChildAt(2);
                                        TBLCityTonnage.removeView(row);
                                    }

                                    // Layout params for the separator cell, which spans four
                                    // columns.
                                    TableRow.LayoutParams llp = new TableRow.LayoutParams();
                                    llp.span = 4;
                                    float dimensionPixelSize = getResources().getDimension(R.dimen.Text_HeaderFont);
                                    final float scale = getResources().getDisplayMetrics().density;
                                    // Converts the small-font dimension from pixels back to
                                    // density-independent units, because setTextSize expects
                                    // scaled units. For example 21 px at density 1.5 gives 14. The
                                    // int cast truncates any fraction.
                                    int pixels = (int) ((getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density));
                                    float dimensionPixelSizeh = getResources().getDimension(R.dimen.Text_SmallerFont);
                                    final float scaleh = getResources().getDisplayMetrics().density;

                                    // A reply starting with "#" is a server message, not data, so
                                    // it is shown in a dialog and no rows are added; the old data
                                    // rows have already been removed above.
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
                                        // Any parsing failure stops the loop at the current
                                        // record; rows already added stay in the table and the
                                        // exception message is shown as a toast.
                                        try {

                                            // Each record ends with "~" and holds "$"-separated fields
                                            while (ReturnValue.length() > 0) {
                                                // A record with no "~" gives -1 here, so substring
                                                // throws and the remaining text is dropped through
                                                // the catch.
                                                int slot = ReturnValue.indexOf("~");
                                                String cur_record = ReturnValue.substring(0, slot);

                                                // Takes nine "$"-ended fields in order; after the
                                                // ninth cut, cur_record holds the tenth field, which
                                                // has no "$" after it. A record with fewer than nine
                                                // "$" throws at that point.
                                                int bbx = cur_record.indexOf("$");
                                                String str_spot = cur_record.substring(0, bbx);
                                                cur_record = cur_record.substring(bbx + 1);
                                                bbx = cur_record.indexOf("$");
                                                String str_cus = cur_record.substring(0, bbx);
                                                cur_record = cur_record.substring(bbx + 1);
                                                bbx = cur_record.indexOf("$");
                                                String str_cftft = cur_record.substring(0, bbx);
                                                cur_record = cur_record.substring(bbx + 1);
                                                bbx = cur_record.indexOf("$");
                                                String str_Rcustft = cur_record.substring(0, bbx);
                                                cur_record = cur_record.substring(bbx + 1);
                                                bbx = cur_record.indexOf("$");
                                                String str_Rcus = cur_record.substring(0, bbx);
                                                cur_record = cur_record.substring(bbx + 1);
                                                bbx = cur_record.indexOf("$");
                                                String str_Rspft = cur_record.substring(0, bbx);
                                                cur_record = cur_record.substring(bbx + 1);
                                                bbx = cur_record.indexOf("$");
                                                String str_Rsp = cur_record.substring(0, bbx);
                                                cur_record = cur_record.substring(bbx + 1);
                                                bbx = cur_record.indexOf("$");
                                                String str_bftft = cur_record.substring(0, bbx);
                                                cur_record = cur_record.substring(bbx + 1);
                                                bbx = cur_record.indexOf("$");
                                                String str_bdrt = cur_record.substring(0, bbx);
                                                cur_record = cur_record.substring(bbx + 1);

                                                // One table row per record, 80 pixels high, with the
                                                // table's own width.
                                                TableRow row = new TableRow(getActivity().getBaseContext());
                                                row.setLayoutParams(new TableLayout.LayoutParams(TBLCityTonnage.getLayoutParams().width, 80));
                                                row.setPadding(10, 0, 10, 0);
                                                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                row.setGravity(Gravity.CENTER_VERTICAL);

                                                TextView col_A = new TextView(getActivity().getBaseContext());
                                                col_A.setPadding(10, 10, 20, 10);
                                                col_A.setTextColor(Color.parseColor("#0000FF"));
                                                col_A.setGravity(Gravity.LEFT);
                                                col_A.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                col_A.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                col_A.setTextSize(pixels);

                                                TextView col_B = new TextView(getActivity().getBaseContext());
                                                col_B.setTextColor(Color.parseColor("#006666"));
                                                col_B.setPadding(10, 10, 20, 10);
                                                col_B.setGravity(Gravity.LEFT);
                                                col_B.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                col_B.setTextSize(pixels);

                                                TextView col_C = new TextView(getActivity().getBaseContext());
                                                col_C.setTextColor(Color.parseColor("#000000"));
                                                col_C.setPadding(10, 10, 20, 10);
                                                col_C.setGravity(Gravity.LEFT);
                                                col_C.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                col_C.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                col_C.setTextSize(pixels);

                                                TextView col_D = new TextView(getActivity().getBaseContext());
                                                col_D.setTextColor(Color.parseColor("#000000"));
                                                col_D.setPadding(10, 10, 20, 10);
                                                col_D.setGravity(Gravity.LEFT);
                                                col_D.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                col_D.setTextSize(pixels);

                                                TextView col_E = new TextView(getActivity().getBaseContext());
                                                col_E.setTextColor(Color.parseColor("#FF0000"));
                                                col_E.setPadding(10, 10, 20, 10);
                                                col_E.setGravity(Gravity.LEFT);
                                                col_E.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                col_E.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                col_E.setTextSize(pixels);

                                                TextView col_F = new TextView(getActivity().getBaseContext());
                                                col_F.setTextColor(Color.parseColor("#FF0000"));
                                                col_F.setPadding(10, 10, 20, 10);
                                                col_F.setGravity(Gravity.LEFT);
                                                col_F.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                col_F.setTextSize(pixels);

                                                TextView col_G = new TextView(getActivity().getBaseContext());
                                                col_G.setTextColor(Color.parseColor("#FF0000"));
                                                col_G.setPadding(10, 10, 20, 10);
                                                col_G.setGravity(Gravity.LEFT);
                                                col_G.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                col_G.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                col_G.setTextSize(pixels);

                                                TextView col_H = new TextView(getActivity().getBaseContext());
                                                col_H.setTextColor(Color.parseColor("#006666"));
                                                col_H.setPadding(10, 10, 20, 10);
                                                col_H.setGravity(Gravity.LEFT);
                                                col_H.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                col_H.setTextSize(pixels);

                                                TextView col_I = new TextView(getActivity().getBaseContext());
                                                col_I.setTextColor(Color.parseColor("#006666"));
                                                col_I.setPadding(10, 10, 20, 10);
                                                col_I.setGravity(Gravity.LEFT);
                                                col_I.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                col_I.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                col_I.setTextSize(pixels);

                                                TextView col_J = new TextView(getActivity().getBaseContext());
                                                col_J.setTextColor(Color.parseColor("#006666"));
                                                col_J.setPadding(10, 10, 20, 10);
                                                col_J.setGravity(Gravity.LEFT);
                                                col_J.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                                col_J.setTextSize(pixels);

                                                // The first field is shown as plain text with no
                                                // HTML formatting.
                                                SpannableString ss1 = new SpannableString(str_spot);
                                                ss1.setSpan(new StyleSpan(Typeface.NORMAL), 0, ss1.length(), 0);

                                                // Each value is "first/second", shown in two colours
                                                bbx = cur_record.indexOf("/");
                                                // Splits at the first "/": the text before it is
                                                // shown bold in black and the text after it bold in
                                                // #b02e0a. For example "120/4" becomes "120 " in
                                                // black, then " / ", then "4" in the second colour.
                                                // A value with no "/" throws and ends parsing.
                                                cur_record = "<font color=#000000><b>" + cur_record.substring(0, bbx) + " </b></font>" + " / <font color=#b02e0a><b>" + cur_record.substring(bbx + 1) + "</b></font>";
                                                bbx = str_cus.indexOf("/");
                                                str_cus = "<font color=#000000><b>" + str_cus.substring(0, bbx) + " </b></font>" + " / <font color=#b02e0a><b>" + str_cus.substring(bbx + 1) + "</b></font>";
                                                bbx = str_cftft.indexOf("/");
                                                str_cftft = "<font color=#000000><b>" + str_cftft.substring(0, bbx) + " </b></font>" + " / <font color=#b02e0a><b>" + str_cftft.substring(bbx + 1) + "</b></font>";
                                                bbx = str_Rcustft.indexOf("/");
                                                str_Rcustft = "<font color=#000000><b>" + str_Rcustft.substring(0, bbx) + " </b></font>" + " / <font color=#b02e0a><b>" + str_Rcustft.substring(bbx + 1) + "</b></font>";
                                                bbx = str_Rcus.indexOf("/");
                                                str_Rcus = "<font color=#000000><b>" + str_Rcus.substring(0, bbx) + " </b></font>" + " / <font color=#b02e0a><b>" + str_Rcus.substring(bbx + 1) + "</b></font>";
                                                bbx = str_Rspft.indexOf("/");
                                                str_Rspft = "<font color=#000000><b>" + str_Rspft.substring(0, bbx) + " </b></font>" + " / <font color=#b02e0a><b>" + str_Rspft.substring(bbx + 1) + "</b></font>";
                                                bbx = str_Rsp.indexOf("/");
                                                str_Rsp = "<font color=#000000><b>" + str_Rsp.substring(0, bbx) + " </b></font>" + " / <font color=#b02e0a><b>" + str_Rsp.substring(bbx + 1) + "</b></font>";
                                                bbx = str_bftft.indexOf("/");
                                                str_bftft = "<font color=#000000><b>" + str_bftft.substring(0, bbx) + " </b></font>" + " / <font color=#b02e0a><b>" + str_bftft.substring(bbx + 1) + "</b></font>";
                                                bbx = str_bdrt.indexOf("/");
                                                str_bdrt = "<font color=#000000><b>" + str_bdrt.substring(0, bbx) + " </b></font>" + " / <font color=#b02e0a><b>" + str_bdrt.substring(bbx + 1) + "</b></font>";

                                                // The tenth field (cur_record) fills the second
                                                // column, and fields two to nine fill columns C to J
                                                // in order.
                                                col_A.setText(ss1);
                                                col_B.setText(Html.fromHtml(cur_record));
                                                col_C.setText(Html.fromHtml(str_cus));
                                                col_D.setText(Html.fromHtml(str_cftft));
                                                col_E.setText(Html.fromHtml(str_Rcustft));
                                                col_F.setText(Html.fromHtml(str_Rcus));
                                                col_G.setText(Html.fromHtml(str_Rspft));
                                                col_H.setText(Html.fromHtml(str_Rsp));
                                                col_I.setText(Html.fromHtml(str_bftft));
                                                col_J.setText(Html.fromHtml(str_bdrt));

                                                row.addView(col_A);
                                                row.addView(col_B);
                                                row.addView(col_C);
                                                row.addView(col_D);
                                                row.addView(col_E);
                                                row.addView(col_F);
                                                row.addView(col_G);
                                                row.addView(col_H);
                                                row.addView(col_I);
                                                row.addView(col_J);
                                                // Rows are appended after the two fixed header rows,
                                                // in the order the records arrive.
                                                TBLCityTonnage.addView(row);

                                                // Moves past the "~", so the loop ends only when the
                                                // reply ends exactly on a "~". For example
                                                // "X$..a/b~Y$..c/d~" gives two rows and then an
                                                // empty string.
                                                ReturnValue = ReturnValue.substring(slot + 1);
                                            }
                                            // After all records a 2-pixel separator row is
                                            // appended.
                                            TableRow rowC = new TableRow(getActivity().getBaseContext());
                                            // The separator is added only when the whole reply
                                            // parsed without an exception.
                                            rowC.setBackgroundColor(Color.parseColor("#e0ebeb"));

                                            TextView col_lineC = new TextView(getActivity().getBaseContext());
                                            col_lineC.setTextColor(Color.parseColor("#f0f5f5"));
                                            // Two pixels high, so the row reads as a thin line
                                            // under the data.
                                            col_lineC.setHeight(2);
                                            rowC.addView(col_lineC, llp);
                                            TBLCityTonnage.addView(rowC);

                                        } catch (Exception ex) {
                                            // Prefixing "" turns a null exception message into the
                                            // text "null" instead of failing.
                                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }

                                    }

                                    // Runs after both the message branch and the data branch, so
                                    // the dialog closes once the reply has been handled.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {
                                    // Request failures only show a toast with the exception
                                    // message.
                                    Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                                }
                            }).createRequet().sendRequestText();

                    } else {
                        // Shown when the tonnage choice or the city text is empty, and no request
                        // is sent.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("State Not Selected / Report Type Not Selected.. ")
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
                    }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks portrait while the fragment is in front, so a rotation does not recreate the table
        // built from the reply.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns rotation control to the sensor when the fragment leaves the foreground, so other
        // screens of the activity can rotate.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

}
