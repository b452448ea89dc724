/*
 * Builds a monthly tonnage report: the user picks a branch, state or city, a month and year, and a
 * measure, and the fragment posts these as form parameters to a server page. The text reply is
 * parsed into table rows, one per run of records sharing a title. Each row sums four values per
 * segment type, then adds two cross-segment totals, and a final TOTAL row adds up all rows. The
 * radio groups only change the ReportState and ReportType fields; the button reads them at click
 * time. LoadData and the reply handler both write ReturnValue, so whichever ran last owns its
 * contents.
 */
package com.obrera.digitalvrl.TPT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that owns the report screen; every widget it touches is found through the host activity
 * once the activity has been created.
 */
public class Tonnage_Segment extends Fragment {
    Spinner spnrYear, spnrMonth, spnrstate;
    Button btnTonnage;
    ProgressDialog progressDialog;
    String progressMessage;
    AutoCompleteTextView txtBranch;
    GlobalFunctions GF;
    /**
     * ReportType and ReportState start as "ACTWGT" and "STATE", so a report can be requested
     * before either radio group is touched. ReturnValue is shared scratch space: LoadData fills it
     * with the comma-separated suggestion list, and the reply handler overwrites it with the
     * server text.
     */
    String ReturnValue, ReportType = "ACTWGT", ReportState = "STATE";
    RadioGroup RGP, RGPRptType;
    TableLayout TBLTonnage;
    /**
     * Holds the last suggestion list split on commas; the autocomplete adapter is built from a
     * list view of this array.
     */
    String[] Arr;
    /**
     * Supplies the comma-separated state, city and branch lists that LoadData turns into
     * suggestions.
     */
    RepetativeClass RClass = new RepetativeClass();

    /**
     * Only inflates the layout; the widgets are looked up later in onActivityCreated, after the
     * view hierarchy exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(
                R.layout.tpt_tonnage_segment, container, false);
        return rootView;
    }

    /**
     * Looks up the widgets, installs the two radio listeners and the button handler, and fills the
     * year and month spinners with the current period preselected.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookups go through the activity rather than the inflated root view, so if the
        // activity hierarchy holds two views with the same id, the first match is used.
        txtBranch = (AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
        btnTonnage = (Button) getActivity().findViewById(R.id.btnTONNAGESGMT);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        TBLTonnage = (TableLayout) getActivity().findViewById(R.id.TBLSGMTTONNAGE);
        RGP = (RadioGroup) getActivity().findViewById(R.id.rgpreporton);
        RGPRptType = (RadioGroup) getActivity().findViewById(R.id.RGPRptType);
        // The cast succeeds only if the application object is a GlobalFunctions; it supplies the
        // screen width, server address parts and the IMEI value.
        GF = ((GlobalFunctions) getActivity().getApplicationContext());
        // Leaves 200 pixels of the screen width for the other controls on the branch row.
        txtBranch.setWidth(GF.getScreenwidth() - 200);
        // The table stays hidden until a report is requested with a non-empty branch field.
        TBLTonnage.setVisibility(View.GONE);

        // A change of report level reloads the autocomplete suggestions at once, so the branch
        // field offers states, cities or branches to match the level.
        RGPRptType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // checkedId is -1 when the group's selection is cleared, and findViewById can
                // return null, so both cases are skipped.
                if (null != rb && checkedId != -1) {
                    if (rb.getText().toString().equals("STATE")) {
                        ReportState = "STATE";
                    } else if (rb.getText().toString().equals("CITY")) {
                        ReportState = "CITY";
                    } else if (rb.getText().toString().equals("BRANCH")) {
                        ReportState = "BRANCH";
                    }
                    // LoadData runs even when the label matched none of the three; ReportState
                    // then keeps its earlier value, and any value other than STATE or CITY loads
                    // the branch list.
                    LoadData(ReportState);
                }
            }
        });

        // Maps the measure radio labels to request codes; the code is stored and only sent on the
        // next button press.
        RGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if (null != rb && checkedId != -1) {
                    // Labels are matched by exact text, so any label other than AWGT, CHWGT or LR
                    // COUNT falls through to "FRGHT".
                    if (rb.getText().toString().equals("AWGT")) {
                        ReportType = "ACTWGT";
                    } else if (rb.getText().toString().equals("CHWGT")) {
                        ReportType = "CHWGT";
                    } else if (rb.getText().toString().equals("LR COUNT")) {
                        ReportType = "LR";
                    } else {
                        ReportType = "FRGHT";
                    }
                }
            }
        });

        // Validates the branch field, builds the request parameters and sends the request; the
        // reply is parsed into table rows in the callback below.
        btnTonnage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String MnthYr;
                // Hides the soft keyboard through the clicked view's window token so it does not
                // cover the table.
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Only checks that the field is non-empty; text typed by hand that matches no
                // suggestion is still sent.
                if (txtBranch.getText().length() > 0) {
                    // Produces year-month-01, the first day of the chosen month, using the spinner
                    // strings as they stand; the month list is zero-padded, so the month part is
                    // two digits.
                    MnthYr = spnrYear.getSelectedItem().toString() + "-" + spnrMonth.getSelectedItem().toString() + "-01";
                    TBLTonnage.setVisibility(View.VISIBLE);

                    // Weight measures get an informational dialog about units; LR and freight
                    // reports skip it.
                    if (ReportType.equals("ACTWGT") || ReportType.equals("CHWGT")) {
                        AlertDialogManager AlertObj = new AlertDialogManager();
                        AlertObj.showAlertDialog(getActivity(), "Info", "Data will be displayed in Kgs.",
                                true);
                    }

                    progressMessage = "Loading Tonnage Report ...";
                    // The endpoint is assembled from the scheme, host and path prefix held by
                    // GlobalFunctions.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                    String Branch = txtBranch.getText().toString();
                    // Cuts the suggestion text to its code part by "-" pieces: "A-B-C" becomes
                    // "A-B", while "A-B", "A" and "A-B-C-D" all become just their first piece "A",
                    // since only the three-piece case keeps two pieces.
                    if (Branch.split("-").length == 3) {
                        Branch = Branch.split("-")[0].toString() + "-" + Branch.split("-")[1].toString();
                    } else {
                        Branch = Branch.split("-")[0].toString();
                    }
                    // Logs the branch code at error level under the tag BRANCH.
                    Log.e("BRANCH", Branch);
                    // All values travel as strings in one map; CASE selects the server-side report
                    // and RTYPE and RSTATE carry the two radio selections.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "SGMTTONNAGE_NEW");
                    params.put("BRANCH", Branch);
                    params.put("DATE", MnthYr);
                    params.put("RTYPE", ReportType);
                    params.put("RSTATE", ReportState);
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A fresh random number is added, so no two requests carry identical
                    // parameters.
                    params.put("ABC", String.valueOf(Math.random()));

                    // Builds the request, attaches the text callbacks and sends it; the handlers
                    // below run when the callback methods are invoked.
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog is not cancelable, so the user waits on it until
                                    // the success handler dismisses it at its end.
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
                                    // Overwrites the shared ReturnValue field, replacing any
                                    // suggestion list LoadData left there.
                                    ReturnValue = result.getResponseText();
                                    SpannableString Sstring = new SpannableString("");
                                    // These first row and cell views are replaced at the first
                                    // record; if the reply has no records and no "#" prefix, they
                                    // carry the final row, with an empty title and zeros.
                                    TableRow row = new TableRow(getContext());
                                    TextView tv1 = new TextView(getContext());
                                    TextView tv2 = new TextView(getContext());
                                    TextView tv3 = new TextView(getContext());
                                    TextView tv4 = new TextView(getContext());
                                    TextView tv5 = new TextView(getContext());
                                    TextView tv6 = new TextView(getContext());
                                    TextView tv7 = new TextView(getContext());
                                    TextView tv8 = new TextView(getContext());
                                    TextView tv9 = new TextView(getContext());
                                    TextView tv10 = new TextView(getContext());
                                    TextView tv11 = new TextView(getContext());
                                    TextView tv12 = new TextView(getContext());
                                    TextView tv13 = new TextView(getContext());
                                    TextView tv14 = new TextView(getContext());
                                    TextView tv15 = new TextView(getContext());
                                    TextView tv16 = new TextView(getContext());
                                    TextView tv17 = new TextView(getContext());
                                    TextView tv18 = new TextView(getContext());
                                    TextView tv19 = new TextView(getContext());

                                    // Cuts off any HTML page appended after the data. For
                                    // "T$GP$1$2$3$4~<!DOCTYPE html>..." the text is cut at the
                                    // marker; a marker at index 0 is left in place because pos
                                    // must be greater than zero.
                                    int pos = ReturnValue.indexOf("<!DOCTYPE");

                                    if (pos > 0) {
                                        ReturnValue = ReturnValue.substring(0, pos);
                                    }

                                    // Removes every pair of blank-line breaks anywhere in the
                                    // text, not just at the ends.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    //Refresh Table
                                    while (TBLTonnage.getChildCount() > 2) {
                                        // The first two children of the table are kept; every row
                                        // from index 2 on is removed one at a time until only
                                        // those two remain.
                                        TableRow tbRow = (TableRow) TBLTonnage.getChildAt(2);
                                        TBLTonnage.removeView(tbRow);
                                    }

                                    // This local shadows the request map of the same name inside
                                    // this handler.
                                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                                    params.span = 4;

                                    // The header and smaller sizes are read in pixels; only
                                    // SmallFont is used for the cells below.
                                    float HeaderFont = getResources().getDimension(R.dimen.Text_HeaderFont);
                                    float dip = getResources().getDisplayMetrics().density;
                                    // Converts the dimension from pixels back to
                                    // density-independent units for setTextSize, which reads its
                                    // argument as sp. A 24px dimension at density 2.0 gives 12.
                                    // The cast drops any fraction, so 25px at 2.0 also gives 12.
                                    int SmallFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                                    float SmallerFont = getResources().getDimension(R.dimen.Text_SmallerFont);
                                    dip = getResources().getDisplayMetrics().density;
                                    // Counts the titles opened so far; zero means no row is open
                                    // yet, so the first record has nothing to flush.
                                    int Indx = 0;
                                    // A reply starting with "#" is shown whole as a message, and
                                    // no rows are built.
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue).setTitle("Info").setIcon(R.drawable.digitalvrl).setCancelable(false).setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        // Per-row sums of value1..value4 for each segment type
                                        Integer iGp1 = 0, iGp2 = 0, iGp3 = 0, iGp4 = 0;
                                        Integer iExp1 = 0, iExp2 = 0, iExp3 = 0, iExp4 = 0;
                                        Integer iTrv1 = 0, iTrv2 = 0, iTrv3 = 0, iTrv4 = 0;
                                        Integer iMpc1 = 0, iMpc2 = 0, iMpc3 = 0, iMpc4 = 0;
                                        Integer iOth1 = 0, iOth2 = 0, iOth3 = 0, iOth4 = 0;
                                        // Grand totals over all rows
                                        Integer iGrandGp1 = 0, iGrandGp2 = 0, iGrandGp3 = 0, iGrandGp4 = 0;
                                        Integer iGrandExp1 = 0, iGrandExp2 = 0, iGrandExp3 = 0, iGrandExp4 = 0;
                                        Integer iGrandTrv1 = 0, iGrandTrv2 = 0, iGrandTrv3 = 0, iGrandTrv4 = 0;
                                        Integer iGrandMpc1 = 0, iGrandMpc2 = 0, iGrandMpc3 = 0, iGrandMpc4 = 0;
                                        Integer iGrandOth1 = 0, iGrandOth2 = 0, iGrandOth3 = 0, iGrandOth4 = 0;
                                        // The two market totals add up each row's o1 and o2
                                        // values.
                                        Integer iGrandMkt = 0, iGrandMkt2 = 0;
                                        // Holds the title of the row being accumulated. Records
                                        // with the same title must be adjacent; a title that
                                        // returns after another one starts a separate row.
                                        String HeaderTitle = "";
                                        try {
                                            // Consumes one record per pass until the text is
                                            // empty, trimming the handled record off the front at
                                            // the end of each pass.
                                            while (ReturnValue.length() > 0) {
                                                // Record format: title$type$value1$value2$value3$value4~
                                                int recordEnd = ReturnValue.indexOf("~");
                                                // Every record, including the last, must end with
                                                // "~". Without it indexOf returns -1, substring
                                                // throws, and the catch below shows a toast, keeping
                                                // any rows already added.
                                                String Record = ReturnValue.substring(0, recordEnd);
                                                // Splits on "$" one field at a time.
                                                // "T1$GP$10$20$30$40" gives RowTitle "T1", SegType
                                                // "GP", Val1 "10", Val2 "20", Val3 "30" and Val4
                                                // "40"; a missing "$" makes substring throw.
                                                int sep = Record.indexOf("$");
                                                String RowTitle = Record.substring(0, sep);
                                                Record = Record.substring(sep + 1);
                                                sep = Record.indexOf("$");
                                                String SegType = Record.substring(0, sep);
                                                Record = Record.substring(sep + 1);
                                                sep = Record.indexOf("$");
                                                String Val1 = Record.substring(0, sep);
                                                Record = Record.substring(sep + 1);
                                                sep = Record.indexOf("$");
                                                String Val2 = Record.substring(0, sep);
                                                Record = Record.substring(sep + 1);
                                                sep = Record.indexOf("$");
                                                String Val3 = Record.substring(0, sep);
                                                // Val4 takes everything after the fourth "$", so a
                                                // record with an extra field puts "40$..." here and
                                                // the integer parse below throws.
                                                String Val4 = Record.substring(sep + 1);

                                                // A new title closes the row being built before a
                                                // fresh one is started.
                                                if (!HeaderTitle.equals(RowTitle)) {
                                                    // Skipped on the first record, when no row is open
                                                    // yet.
                                                    if (Indx != 0) {
                                                        Sstring = new SpannableString(HeaderTitle);
                                                        Sstring.setSpan(new StyleSpan(Typeface.BOLD), 0, Sstring.length(), 0);
                                                        // Column order is the title, then for GP, TRV, MPC
                                                        // and Oth in turn value2, value1, value3, value4,
                                                        // then the two cross totals: 19 cells in all.
                                                        tv1.setText(HeaderTitle);
                                                        tv2.setText(iGp2.toString());
                                                        tv3.setText(iGp1.toString());
                                                        tv4.setText(iGp3.toString());
                                                        tv5.setText(iGp4.toString());
                                                        tv6.setText(iTrv2.toString());
                                                        tv7.setText(iTrv1.toString());
                                                        tv8.setText(iTrv3.toString());
                                                        tv9.setText(iTrv4.toString());
                                                        tv10.setText(iMpc2.toString());
                                                        tv11.setText(iMpc1.toString());
                                                        tv12.setText(iMpc3.toString());
                                                        tv13.setText(iMpc4.toString());
                                                        tv14.setText(iOth2.toString());
                                                        tv15.setText(iOth1.toString());
                                                        tv16.setText(iOth3.toString());
                                                        tv17.setText(iOth4.toString());
                                                        Integer o1, o2;
                                                        // o1 adds values 1 to 3 of the GP, TRV, MPC and Oth
                                                        // sums, and o2 adds their value4 sums. A row with
                                                        // only "GP$10$20$30$40" gives o1 = 10 + 20 + 30 = 60
                                                        // and o2 = 40.
                                                        o1 = iGp3 + iGp1 + iGp2 + iTrv3 + iTrv1 + iTrv2 + iMpc3 + iMpc1 + iMpc2 + iOth2 + iOth1 + iOth3;
                                                        o2 = iGp4 + iTrv4 + iMpc4 + iOth4;
                                                        tv18.setText(o1.toString());
                                                        tv19.setText(o2.toString());

                                                        // The row's sums roll into the grand totals before
                                                        // they are reset, so the TOTAL row covers every
                                                        // flushed row.
                                                        iGrandGp1 = iGrandGp1 + iGp1;
                                                        iGrandGp2 = iGrandGp2 + iGp2;
                                                        iGrandGp3 = iGrandGp3 + iGp3;
                                                        iGrandGp4 = iGrandGp4 + iGp4;
                                                        iGrandExp1 = iGrandExp1 + iExp1;
                                                        iGrandExp2 = iGrandExp2 + iExp2;
                                                        iGrandExp3 = iGrandExp3 + iExp3;
                                                        iGrandExp4 = iGrandExp4 + iExp4;
                                                        iGrandTrv1 = iGrandTrv1 + iTrv1;
                                                        iGrandTrv2 = iGrandTrv2 + iTrv2;
                                                        iGrandTrv3 = iGrandTrv3 + iTrv3;
                                                        iGrandTrv4 = iGrandTrv4 + iTrv4;
                                                        iGrandMpc1 = iGrandMpc1 + iMpc1;
                                                        iGrandMpc2 = iGrandMpc2 + iMpc2;
                                                        iGrandMpc3 = iGrandMpc3 + iMpc3;
                                                        iGrandMpc4 = iGrandMpc4 + iMpc4;
                                                        iGrandOth1 = iGrandOth1 + iOth1;
                                                        iGrandOth2 = iGrandOth2 + iOth2;
                                                        iGrandOth3 = iGrandOth3 + iOth3;
                                                        iGrandOth4 = iGrandOth4 + iOth4;
                                                        iGrandMkt = iGrandMkt + o1;
                                                        iGrandMkt2 = iGrandMkt2 + o2;
                                                        // Cells must be added in this order so they line up
                                                        // under the table's first two rows.
                                                        row.addView(tv1);
                                                        row.addView(tv2);
                                                        row.addView(tv3);
                                                        row.addView(tv4);
                                                        row.addView(tv5);
                                                        row.addView(tv6);
                                                        row.addView(tv7);
                                                        row.addView(tv8);
                                                        row.addView(tv9);
                                                        row.addView(tv10);
                                                        row.addView(tv11);
                                                        row.addView(tv12);
                                                        row.addView(tv13);
                                                        row.addView(tv14);
                                                        row.addView(tv15);
                                                        row.addView(tv16);
                                                        row.addView(tv17);
                                                        row.addView(tv18);
                                                        row.addView(tv19);
                                                        // The finished row is appended after the kept rows
                                                        // and any rows added earlier in this reply.
                                                        TBLTonnage.addView(row);

                                                        // Resets every per-row sum so the next title starts
                                                        // from zero.
                                                        iGp1 = 0;
                                                        iGp2 = 0;
                                                        iGp3 = 0;
                                                        iGp4 = 0;
                                                        iExp1 = 0;
                                                        iExp2 = 0;
                                                        iExp3 = 0;
                                                        iExp4 = 0;
                                                        iTrv1 = 0;
                                                        iTrv2 = 0;
                                                        iTrv3 = 0;
                                                        iTrv4 = 0;
                                                        iMpc1 = 0;
                                                        iMpc2 = 0;
                                                        iMpc3 = 0;
                                                        iMpc4 = 0;
                                                        iOth1 = 0;
                                                        iOth2 = 0;
                                                        iOth3 = 0;
                                                        iOth4 = 0;
                                                    }

                                                    // Each title gets a new row and new cells; the old
                                                    // views now belong to the row just added to the
                                                    // table.
                                                    row = new TableRow(getActivity().getBaseContext());
                                                    // The row takes the table's layout-param width and
                                                    // wraps its content height.
                                                    row.setLayoutParams(new TableLayout.LayoutParams(TBLTonnage.getLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT));
                                                    row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                    row.setGravity(Gravity.CENTER_VERTICAL);
                                                    // The title cell is blue on grey and left aligned;
                                                    // every other cell is right aligned so numbers line
                                                    // up.
                                                    tv1 = new TextView(getActivity().getBaseContext());
                                                    tv1.setPadding(10, 10, 20, 10);
                                                    tv1.setTextColor(Color.parseColor("#0000FF"));
                                                    tv1.setGravity(Gravity.LEFT);
                                                    // Within GP, TRV and MPC the value1 and value4 cells
                                                    // get the grey background. In Oth only value4 is
                                                    // shaded, and the two total cells stay plain.
                                                    tv1.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                    tv1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv1.setTextSize(SmallFont);
                                                    tv2 = new TextView(getActivity().getBaseContext());
                                                    tv2.setTextColor(Color.parseColor("#006666"));
                                                    tv2.setPadding(10, 10, 20, 10);
                                                    tv2.setGravity(Gravity.RIGHT);
                                                    tv2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv2.setTextSize(SmallFont);
                                                    tv3 = new TextView(getActivity().getBaseContext());
                                                    tv3.setTextColor(Color.parseColor("#000000"));
                                                    tv3.setPadding(10, 10, 20, 10);
                                                    tv3.setGravity(Gravity.RIGHT);
                                                    tv3.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                    tv3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv3.setTextSize(SmallFont);
                                                    tv4 = new TextView(getActivity().getBaseContext());
                                                    tv4.setTextColor(Color.parseColor("#006666"));
                                                    tv4.setPadding(10, 10, 20, 10);
                                                    tv4.setGravity(Gravity.RIGHT);
                                                    tv4.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv4.setTextSize(SmallFont);
                                                    tv5 = new TextView(getActivity().getBaseContext());
                                                    // Value4 cells of all four groups use red text.
                                                    tv5.setTextColor(Color.parseColor("#FF0000"));
                                                    tv5.setPadding(10, 10, 20, 10);
                                                    tv5.setGravity(Gravity.RIGHT);
                                                    tv5.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                    tv5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv5.setTextSize(SmallFont);
                                                    tv6 = new TextView(getActivity().getBaseContext());
                                                    tv6.setTextColor(Color.parseColor("#006666"));
                                                    tv6.setPadding(10, 10, 20, 10);
                                                    tv6.setGravity(Gravity.RIGHT);
                                                    tv6.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv6.setTextSize(SmallFont);
                                                    tv7 = new TextView(getActivity().getBaseContext());
                                                    tv7.setTextColor(Color.parseColor("#000000"));
                                                    tv7.setPadding(10, 10, 20, 10);
                                                    tv7.setGravity(Gravity.RIGHT);
                                                    tv7.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                    tv7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv7.setTextSize(SmallFont);
                                                    tv8 = new TextView(getActivity().getBaseContext());
                                                    tv8.setTextColor(Color.parseColor("#006666"));
                                                    tv8.setPadding(10, 10, 20, 10);
                                                    tv8.setGravity(Gravity.RIGHT);
                                                    tv8.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv8.setTextSize(SmallFont);
                                                    tv9 = new TextView(getActivity().getBaseContext());
                                                    tv9.setTextColor(Color.parseColor("#FF0000"));
                                                    tv9.setPadding(10, 10, 20, 10);
                                                    tv9.setGravity(Gravity.RIGHT);
                                                    tv9.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                    tv9.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv9.setTextSize(SmallFont);
                                                    tv10 = new TextView(getActivity().getBaseContext());
                                                    tv10.setTextColor(Color.parseColor("#006666"));
                                                    tv10.setPadding(10, 10, 20, 10);
                                                    tv10.setGravity(Gravity.RIGHT);
                                                    tv10.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv10.setTextSize(SmallFont);
                                                    tv11 = new TextView(getActivity().getBaseContext());
                                                    tv11.setTextColor(Color.parseColor("#000000"));
                                                    tv11.setPadding(10, 10, 20, 10);
                                                    tv11.setGravity(Gravity.RIGHT);
                                                    tv11.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                    tv11.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv11.setTextSize(SmallFont);
                                                    tv12 = new TextView(getActivity().getBaseContext());
                                                    tv12.setTextColor(Color.parseColor("#006666"));
                                                    tv12.setPadding(10, 10, 20, 10);
                                                    tv12.setGravity(Gravity.RIGHT);
                                                    tv12.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv12.setTextSize(SmallFont);
                                                    tv13 = new TextView(getActivity().getBaseContext());
                                                    tv13.setTextColor(Color.parseColor("#FF0000"));
                                                    tv13.setPadding(10, 10, 20, 10);
                                                    tv13.setGravity(Gravity.RIGHT);
                                                    tv13.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                    tv13.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv13.setTextSize(SmallFont);
                                                    tv14 = new TextView(getActivity().getBaseContext());
                                                    tv14.setTextColor(Color.parseColor("#000000"));
                                                    tv14.setPadding(10, 10, 20, 10);
                                                    tv14.setGravity(Gravity.RIGHT);
                                                    tv14.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv14.setTextSize(SmallFont);
                                                    tv15 = new TextView(getActivity().getBaseContext());
                                                    tv15.setTextColor(Color.parseColor("#000000"));
                                                    tv15.setPadding(10, 10, 20, 10);
                                                    tv15.setGravity(Gravity.RIGHT);
                                                    tv15.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv15.setTextSize(SmallFont);
                                                    tv16 = new TextView(getActivity().getBaseContext());
                                                    tv16.setTextColor(Color.parseColor("#006666"));
                                                    tv16.setPadding(10, 10, 20, 10);
                                                    tv16.setGravity(Gravity.RIGHT);
                                                    tv16.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv16.setTextSize(SmallFont);
                                                    tv17 = new TextView(getActivity().getBaseContext());
                                                    tv17.setTextColor(Color.parseColor("#FF0000"));
                                                    tv17.setPadding(10, 10, 20, 10);
                                                    tv17.setGravity(Gravity.RIGHT);
                                                    tv17.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                    tv17.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv17.setTextSize(SmallFont);
                                                    tv18 = new TextView(getActivity().getBaseContext());
                                                    tv18.setTextColor(Color.parseColor("#000000"));
                                                    tv18.setPadding(10, 10, 20, 10);
                                                    tv18.setGravity(Gravity.RIGHT);
                                                    tv18.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv18.setTextSize(SmallFont);
                                                    tv19 = new TextView(getActivity().getBaseContext());
                                                    tv19.setTextColor(Color.parseColor("#000000"));
                                                    tv19.setPadding(10, 10, 20, 10);
                                                    tv19.setGravity(Gravity.RIGHT);
                                                    tv19.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                    tv19.setTextSize(SmallFont);

                                                    // Marks that a row is now open, so the next title
                                                    // change will flush it.
                                                    Indx = Indx + 1;
                                                    // Remembered so later records with the same title
                                                    // add into this row.
                                                    HeaderTitle = RowTitle;
                                                }

                                                // Integer.valueOf throws NumberFormatException on an
                                                // empty or non-integer field such as "12.5"; the
                                                // catch below reports it as a toast.
                                                if (SegType.equals("GP")) {
                                                    iGp1 = iGp1 + Integer.valueOf(Val1);
                                                    iGp2 = iGp2 + Integer.valueOf(Val2);
                                                    iGp3 = iGp3 + Integer.valueOf(Val3);
                                                    iGp4 = iGp4 + Integer.valueOf(Val4);
                                                }
                                                if (SegType.equals("EXP")) {
                                                    iExp1 = iExp1 + Integer.valueOf(Val1);
                                                    iExp2 = iExp2 + Integer.valueOf(Val2);
                                                    iExp3 = iExp3 + Integer.valueOf(Val3);
                                                    iExp4 = iExp4 + Integer.valueOf(Val4);
                                                }
                                                if (SegType.equals("TRV")) {
                                                    iTrv1 = iTrv1 + Integer.valueOf(Val1);
                                                    iTrv2 = iTrv2 + Integer.valueOf(Val2);
                                                    iTrv3 = iTrv3 + Integer.valueOf(Val3);
                                                    iTrv4 = iTrv4 + Integer.valueOf(Val4);
                                                }
                                                if (SegType.equals("MPC")) {
                                                    iMpc1 = iMpc1 + Integer.valueOf(Val1);
                                                    iMpc2 = iMpc2 + Integer.valueOf(Val2);
                                                    iMpc3 = iMpc3 + Integer.valueOf(Val3);
                                                    iMpc4 = iMpc4 + Integer.valueOf(Val4);
                                                }
                                                // Any type other than TRV, GP or MPC is added into
                                                // the "Oth" sums. This includes EXP, so the totals
                                                // leave the EXP sums above out.
                                                if (!SegType.equals("TRV") && !SegType.equals("GP") && !SegType.equals("MPC")) {
                                                    iOth1 = iOth1 + Integer.valueOf(Val1);
                                                    iOth2 = iOth2 + Integer.valueOf(Val2);
                                                    iOth3 = iOth3 + Integer.valueOf(Val3);
                                                    iOth4 = iOth4 + Integer.valueOf(Val4);
                                                }
                                                // Drops the handled record and its "~" so the next
                                                // pass starts at the following record.
                                                ReturnValue = ReturnValue.substring(recordEnd + 1);
                                            }

                                            // Flushes the last open row after the loop, since no
                                            // further title change triggers it; the steps match
                                            // the in-loop flush.
                                            Sstring = new SpannableString(HeaderTitle);
                                            Sstring.setSpan(new StyleSpan(Typeface.BOLD), 0, Sstring.length(), 0);
                                            tv1.setText(HeaderTitle);
                                            tv2.setText(iGp2.toString());
                                            tv3.setText(iGp1.toString());
                                            tv4.setText(iGp3.toString());
                                            tv5.setText(iGp4.toString());
                                            tv6.setText(iTrv2.toString());
                                            tv7.setText(iTrv1.toString());
                                            tv8.setText(iTrv3.toString());
                                            tv9.setText(iTrv4.toString());
                                            tv10.setText(iMpc2.toString());
                                            tv11.setText(iMpc1.toString());
                                            tv12.setText(iMpc3.toString());
                                            tv13.setText(iMpc4.toString());
                                            tv14.setText(iOth2.toString());
                                            tv15.setText(iOth1.toString());
                                            tv16.setText(iOth3.toString());
                                            tv17.setText(iOth4.toString());

                                            // Same totals as the in-loop flush, with the terms in
                                            // a different order, so the result is equal.
                                            Integer o1 = iGp3 + iGp1 + iGp2 + iTrv3 + iTrv1 + iTrv2 + iMpc3 + iMpc1 + iMpc2 + iOth3 + iOth1 + iOth2;
                                            Integer o2 = iGp4 + iTrv4 + iMpc4 + iOth4;
                                            tv18.setText(o1.toString());
                                            tv19.setText(o2.toString());

                                            iGrandGp1 = iGrandGp1 + iGp1;
                                            iGrandGp2 = iGrandGp2 + iGp2;
                                            iGrandGp3 = iGrandGp3 + iGp3;
                                            iGrandGp4 = iGrandGp4 + iGp4;
                                            iGrandExp1 = iGrandExp1 + iExp1;
                                            iGrandExp2 = iGrandExp2 + iExp2;
                                            iGrandExp3 = iGrandExp3 + iExp3;
                                            iGrandExp4 = iGrandExp4 + iExp4;
                                            iGrandTrv1 = iGrandTrv1 + iTrv1;
                                            iGrandTrv2 = iGrandTrv2 + iTrv2;
                                            iGrandTrv3 = iGrandTrv3 + iTrv3;
                                            iGrandTrv4 = iGrandTrv4 + iTrv4;
                                            iGrandMpc1 = iGrandMpc1 + iMpc1;
                                            iGrandMpc2 = iGrandMpc2 + iMpc2;
                                            iGrandMpc3 = iGrandMpc3 + iMpc3;
                                            iGrandMpc4 = iGrandMpc4 + iMpc4;
                                            iGrandOth1 = iGrandOth1 + iOth1;
                                            iGrandOth2 = iGrandOth2 + iOth2;
                                            iGrandOth3 = iGrandOth3 + iOth3;
                                            iGrandOth4 = iGrandOth4 + iOth4;
                                            iGrandMkt = iGrandMkt + o1;
                                            iGrandMkt2 = iGrandMkt2 + o2;
                                            row.addView(tv1);
                                            row.addView(tv2);
                                            row.addView(tv3);
                                            row.addView(tv4);
                                            row.addView(tv5);
                                            row.addView(tv6);
                                            row.addView(tv7);
                                            row.addView(tv8);
                                            row.addView(tv9);
                                            row.addView(tv10);
                                            row.addView(tv11);
                                            row.addView(tv12);
                                            row.addView(tv13);
                                            row.addView(tv14);
                                            row.addView(tv15);
                                            row.addView(tv16);
                                            row.addView(tv17);
                                            row.addView(tv18);
                                            row.addView(tv19);

                                            // The last data row goes into the table before the
                                            // TOTAL row.
                                            TBLTonnage.addView(row);

                                            String[] FCSCCell1;
                                            Sstring = new SpannableString("TOTAL");
                                            Sstring.setSpan(new StyleSpan(Typeface.BOLD), 0, Sstring.length(), 0);
                                            // The TOTAL row lists the grand sums in the same
                                            // 19-column order as the data rows, with the grand
                                            // market totals last.
                                            FCSCCell1 = new String[]{Sstring.toString(), iGrandGp2.toString(), iGrandGp1.toString(), iGrandGp3.toString(), iGrandGp4.toString(), iGrandTrv2.toString(), iGrandTrv1.toString(), iGrandTrv3.toString(), iGrandTrv4.toString(), iGrandMpc2.toString(), iGrandMpc1.toString(), iGrandMpc3.toString(), iGrandMpc4.toString(), iGrandOth2.toString(), iGrandOth1.toString(),
                                                    iGrandOth3.toString(), iGrandOth4.toString(), iGrandMkt.toString(), iGrandMkt2.toString()
                                            };
                                            // The count must not exceed the array length; 19
                                            // matches the array built above.
                                            addDetailRowToTable(19, FCSCCell1);
                                        } catch (Exception Ex) {
                                            // Any parse failure ends the loop and shows the
                                            // exception message; rows added before the failure
                                            // stay in the table, and the TOTAL row is not added.
                                            Toast.makeText(getActivity(), Ex.getMessage() + "", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // Reached on both the "#" message path and the parse path, so
                                    // the dialog opened before sending is closed either way.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception Ex) {

                                }
                            })
                            .createRequet()
                            .sendRequestText();
                } else {
                    // Without a branch the table is hidden and a dialog explains why; no request
                    // is sent.
                    TBLTonnage.setVisibility(View.GONE);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setMessage("Branch Not Selected ... ").setTitle("Info").setIcon(R.drawable.digitalvrl).setCancelable(false).setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert1 = builder1.create();
                    alert1.show();
                }
            }
        });


        // The year choices are the previous and the current calendar year.
        List<String> MasterList = new ArrayList<String>();
        MasterList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        MasterList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> Fadapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, MasterList);
        Fadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(Fadapter);

        // Months are zero-padded strings, so the preselection below must build a padded value to
        // find a match.
        List<String> Montlist = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> FadapterMnt = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Montlist);
        FadapterMnt.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(FadapterMnt);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added. MONTH 2 gives "03"; MONTH 10 gives "11",
        // with no padding because month is 9 or more.
        int month = c.get(Calendar.MONTH);
        String Fmonth = "";
        // The current year is the second entry in the year list, so it is found and selected.
        spnrYear.setSelection(Fadapter.getPosition(String.valueOf(year)));
        if (month < 9) {
            Fmonth = "0" + String.valueOf(month + 1);
        } else {
            Fmonth = String.valueOf(month + 1);
        }
        // getPosition returns -1 for a string not in the list; the padding above keeps the value
        // in the list.
        spnrMonth.setSelection(FadapterMnt.getPosition(String.valueOf(Fmonth)));
    }

    /**
     * Appends one row of ColumnCount right-aligned cells taken from CellValue in order. The row
     * comes from the rowview layout and each cell from the txtview layout; the whole inflated cell
     * view is added, with its text view styled and filled. CellValue needs at least ColumnCount
     * entries, or the loop throws ArrayIndexOutOfBoundsException.
     */
    public void addDetailRowToTable(int ColumnCount, String[] CellValue) {

        TableRow tbrow;
        View row = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
        tbrow = (TableRow) row.findViewById(R.id.rowdefault);
        // Same pixel-to-unit conversion as the reply handler, so the TOTAL row matches the data
        // rows' text size.
        int SmallFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        for (int i = 0; i < ColumnCount; i++) {
            View cell = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView tv = (TextView) cell.findViewById(R.id.txtdefault);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setPadding(10, 10, 20, 10);
            tv.setTextSize(SmallFont);
            tv.setGravity(Gravity.RIGHT);
            tv.setText(CellValue[i].toString());
            // The inflated cell root, not just its text view, is what goes into the row.
            tbrow.addView(cell);
        }
        TBLTonnage.addView(tbrow);
    }


    /**
     * Loads the state, city or branch list that matches the report level and installs it as the
     * branch field's suggestions. Any Type other than STATE or CITY loads the booking branch list.
     */
    private void LoadData(String Type) {
        if (Type.equals("STATE")) {
            // Writes the shared ReturnValue field, which a later reply will overwrite.
            ReturnValue = RClass.STATEList(getActivity());
        } else if (Type.equals("CITY")) {
            ReturnValue = RClass.ALLCITYList(getActivity());
        } else {
            ReturnValue = RClass.ALLBKGDLYBranch(getActivity()); // BKG BRANCH
        }
        // Splitting an empty list yields one empty entry, so the adapter then offers a single
        // blank suggestion; the list from Arrays.asList is fixed-size and backed by Arr.
        Arr = ReturnValue.split(",");
        List<String> wordList = Arrays.asList(Arr);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, wordList);
        txtBranch.setAdapter(adapter);
        // AutoCompleteTextView treats a threshold of zero or less as one, so suggestions appear
        // after the first typed character.
        txtBranch.setThreshold(0);
        // The toast is shown on every reload, including the reloads caused by switching the report
        // level.
        Toast.makeText(getActivity(), "Loaded List", Toast.LENGTH_LONG).show();
    }
}
