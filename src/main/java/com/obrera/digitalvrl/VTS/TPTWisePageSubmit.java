/*
 * Builds a three-level drill-down report from text the server returns for the chosen report type.
 * Picking a radio button sets the report type, and Show Details fetches the top summary into
 * TBLPGSUBMIT, keeping its first record as the column labels in Header. Tapping a data cell in
 * that grid opens a popup that fetches a second level for that row label and column label. That
 * level's first record becomes SubHeader, and the rest is handed to a frozen-header table view. A
 * third popup, which fetches with the stored HeaderVal and a SubHeader label, lists its records as
 * plain table rows. Each level reads shared fields written by the level before it, so the calls
 * only make sense in that order.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class TPTWisePageSubmit extends Fragment {
    /**
     * TBLPGSUBMIT is the main grid, refilled on each Show Details response; TBLDETSUB is bound
     * again to the table inside the branch popup each time that popup opens.
     */
    TableLayout TBLDETSUB, TBLDET, TBLPGSUBMIT;
    Button btnShowDetails, btnexportXL;
    LinearLayout lout_pagedetails;

    /**
     * Each popup has its own field so that each cancel listener dismisses the popup it belongs to.
     */
    PopupWindow pwbrch, pw;

    ProgressDialog progressDialog;
    GlobalFunctions GF;
    String progressMessage;
    String URLMsg;
    /**
     * Both start as a single empty label and are replaced by the first record of the main and
     * month responses; click handlers index them by column position.
     */
    String[] Header = {""};
    String[] SubHeader = {""};
    /**
     * HeaderVal is set when a main-grid cell is tapped and later sent as MTHVAL by the branch
     * popup; ReportSelected stays empty until a radio button is checked; ReturnValue is reused by
     * every response handler.
     */
    String HeaderVal, ReportSelected = "", ReturnValue;
    RadioGroup RGPType;

    ExportToExcel exportToExcel = new ExportToExcel();


    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is not attached here (false); the fragment manager adds it to the
        // container.
        View view = inflater.inflate(R.layout.vts_tptwise_pagesubmit, container, false);
        return view;
    }

    @Override

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity rather than the fragment's own view, which works
        // because the fragment layout is already attached by the time onActivityCreated runs.
        TBLPGSUBMIT = (TableLayout) getActivity().findViewById(R.id.TBLPGSUBMIT);
        // The application object supplies the server address parts, the employee id and the IMEI
        // used in every request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        RGPType = getActivity().findViewById(R.id.RGPType);
        btnShowDetails = getActivity().findViewById(R.id.btnShowDetails);
        btnexportXL = getActivity().findViewById(R.id.btnexportXL);

        RGPType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared; ReportSelected then keeps its
                // previous value.
                if (radioButton != null && checkedId != -1) {
                    // The button caption, minus the " ONLY" suffix, is sent as REPORTTYPE; a
                    // button labelled "X ONLY" sends "X".
                    ReportSelected = radioButton.getText().toString().replace(" ONLY", "");

                }
            }
        });
        btnexportXL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Export runs only when the grid has more than two rows, that is a header plus at
                // least two records.
                if (TBLPGSUBMIT.getChildCount() > 2) {
                    exportToExcel.createFile(getActivity(), TBLPGSUBMIT, "PAGE_OUTSTANDING");
                }
            }
        });

        btnShowDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                try {
                    // Nothing is sent until a report type has been chosen, because ReportSelected
                    // starts empty.
                    if (ReportSelected.length() > 0) {
                        progressMessage = "Searching " + ReportSelected + " Details ...";
                        URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("App", "TPT");
                        params.put("CASE", "TPTWISE_PAGESUBMIT");
                        params.put("REPORTTYPE", ReportSelected);
                        // SUMMARY 1 asks for the top level; COLUMNVAL, ROWVAL and MTHVAL are fixed
                        // at "1" here, and the popups send real labels in their place.
                        params.put("SUMMARY", "1");
                        params.put("COLUMNVAL", "1");
                        params.put("ROWVAL", "1");
                        params.put("MTHVAL", "1");
                        params.put("EMPID", GF.getEmpId().toString());
                        params.put("IMEINO", GF.getIMEINo().toString());
                        // A fresh random number, so no two requests carry identical parameters.
                        params.put("ABC", String.valueOf(Math.random()));

                        // The request is built step by step and sent by sendRequestText; the
                        // callback first shows the progress dialog, then handles the response
                        // text.
                        WatchVolleyResponse.with(getActivity())


                                .toUrl(URLMsg).withParams(params)

                                .setCallBackText(new WatchVolleyResponse.ResponseText() {

                                    @Override

                                    public void preSendndRequestText() {
                                        // The dialog cannot be cancelled, so it stays up until the
                                        // success handler dismisses it; the field is replaced on
                                        // every request.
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
                                        String DataValue;
                                        DataValue = result.getResponseText();
                                        // Anything from "<!DOCTYPE" onward is cut off, but only
                                        // when it appears after the start (pos > 0); a response
                                        // that begins with it is kept whole.
                                        int pos = DataValue.indexOf("<!DOCTYPE");
                                        DataValue = (pos > 0 ? DataValue.substring(0, pos) : DataValue);
                                        // Blank-line pairs are removed so they do not end up
                                        // inside cell values.
                                        DataValue = DataValue.replace("\r\n\r\n", "");

                                        int i, cnt;
                                        // The grid is emptied by removing its first child until
                                        // none remain; each child is assumed to be a TableRow.
                                        while (TBLPGSUBMIT.getChildCount() >= 1) {
                                            TableRow row = (TableRow) TBLPGSUBMIT.getChildAt(0);
                                            TBLPGSUBMIT.removeView(row);
                                        }

                                        // A leading "#" marks a message from the server, which is
                                        // shown as a toast instead of a table.
                                        if (DataValue.startsWith("#")) {
                                            Toast.makeText(getActivity(), DataValue, Toast.LENGTH_LONG).show();
                                        } else {
                                            String[] GotValues = {""};
                                            if (DataValue.startsWith("#")) {
                                                AlertDialogManager alert = new AlertDialogManager();
                                                // Showing Alert Message
                                                alert.showAlertDialog(getActivity(), "Info", DataValue,
                                                        true);

                                            } else {
                                                i = 0;
                                                try {
                                                    // Each record ends with "~" and its cells are split
                                                    // on ",". For example, "A,B~X,5~" yields a header
                                                    // row [A,B], then a data row [X,5], after which the
                                                    // text is empty and the loop stops. Trailing text
                                                    // with no "~" makes indexOf return -1, so substring
                                                    // throws and the catch below takes over.
                                                    while (DataValue.length() > 0) {
                                                        cnt = DataValue.indexOf("~");
                                                        GotValues = DataValue.substring(0, cnt).split(",");
                                                        // The first record (i == 0) is kept as the column
                                                        // labels that the cell click handlers use later.
                                                        if (i == 0) Header = GotValues;
                                                        // Summary level 1 makes tapped cells open the month
                                                        // popup; "#CEECF5" shades alternate columns.
                                                        addDetailRowToTable(GotValues, GotValues.length, i, TBLPGSUBMIT, 1, "#CEECF5");
                                                        DataValue = DataValue.substring(cnt + 1);
                                                        i++;
                                                    }
                                                } catch (Exception ex) {
                                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();

                                                }

                                            }
                                        }

                                        // The dialog is dismissed after both the message path and
                                        // the table path.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }


                                    }

                                    @Override

                                    public void onExceptionOccured(Exception e) {
                                    }
                                }).createRequet().sendRequestText();

                    }
                } catch (Exception ex) {

                }


            }
        });

    }

    /**
     * Builds one TableRow from the first val entries of Job and appends it to TBL. rowval 0 marks
     * a header row, and summary picks what a tap on a non-first cell opens (1 for the month popup,
     * 2 for the branch popup, anything else for nothing). val must not exceed Job.length.
     */
    public void addDetailRowToTable(final String[] Job, int val,
                                    final int rowval, TableLayout TBL, final int summary,
                                    String BgColor) {

        int i;
        float smallFontPx = getResources().getDimension(R.dimen.Text_SmallFont);
        float density = getResources().getDisplayMetrics().density;
        // The pixel dimension is divided by density and passed to setTextSize, which reads it as
        // sp; for example, 24 px at density 2.0 gives a size of 12.
        int FontSet = (int) (smallFontPx / density);

        // The row comes from the rowview layout, inflated with no parent, and each cell below is
        // inflated the same way from txtview.
        final TableRow row = ((TableRow) ((LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null)
                .findViewById(R.id.rowdefault));
        for (i = 0; i < val; i++) {
            final View v = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            final TextView txtview = (TextView) v.findViewById(R.id.txtdefault);

            txtview.setPadding(10, 10, 20, 10);
            // The loop index is copied into a final so the click listener can read the column it
            // belongs to.
            final int j = i;
            if (i == 0) {

                txtview.setTextColor(Color.parseColor("#363636"));
                txtview.setGravity(Gravity.LEFT);
            } else {
                // Cells made only of digits are right-aligned; "12.5" or "-3" contain other
                // characters and stay left-aligned.
                boolean isNum = TextUtils.isDigitsOnly(Job[i].toString());
                txtview.setTextColor(Color.parseColor("#363636"));
                if (isNum)
                    txtview.setGravity(Gravity.RIGHT);
                else
                    txtview.setGravity(Gravity.LEFT);
            }
            // In data rows, even-indexed columns (0, 2, 4, …) get BgColor, which gives a striped
            // look.
            if ((i % 2 == 0) && (rowval != 0)) {
                txtview.setBackgroundColor(Color.parseColor(BgColor));
            }

            // A header row gets a dark background and white text; data rows get white. The same
            // font size is used for both.
            if (rowval == 0) {
                row.setBackgroundColor(Color.parseColor("#363636"));
                txtview.setTextColor(Color.parseColor("#FFFFFF"));
                txtview.setTextSize(FontSet);
            } else {
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtview.setTextSize(FontSet);
            }

            txtview.setText(Job[i].toString());
            // The first column holds the row label, so it gets no listener; header-row cells from
            // index 1 do get one.
            if (i != 0) {
                txtview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String RowVal = Job[0].toString();
                        if (summary == 1) {
                            // The tapped row's label and its column's Header entry are passed on;
                            // Header must already hold the main grid's first record.
                            initiatePopupWindowMonth(RowVal, Header[j].toString());
                            // HeaderVal is stored only after the month popup has been started, and
                            // the branch popup later sends it as MTHVAL.
                            HeaderVal = Header[j].toString();
                        } else if (summary == 2) {
                            // For level 2 the column label comes from SubHeader, and HeaderVal
                            // gives the month chosen one level up.
                            initiatePopupWindowBranch(RowVal, HeaderVal, SubHeader[j].toString());
                        }
                    }
                });
            }

            row.addView(v);
        }

        row.setPadding(10, 10, 10, 10);
        TBL.addView(row);

    }


    /**
     * Dismisses whichever month popup was last stored in pw.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    /**
     * Opens the month-level popup, shows a "<MonthVal> PAGE DETAILS" title in it, and fetches
     * SUMMARY 2 for the given row and column labels. Any exception raised while building the popup
     * or sending the request is swallowed with no message.
     */
    private void initiatePopupWindowMonth(String RowVal, String MonthVal) {
        try {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_relativelayout,
                    (ViewGroup) getActivity().findViewById(R.id.rlpopwindow));
            // The popup is 50 px narrower and 200 px shorter than the screen, and focusable
            // (true), so it takes touch and key input.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            lout_pagedetails = (LinearLayout) layout.findViewById(R.id.lout_pagedetails);
            txtMessage.setVisibility(View.GONE);

            Button btnCancel = (Button) layout.findViewById(R.id.end_data_send_button);
            int fontsize;
            float headerFontPx = getResources().getDimension(R.dimen.Text_HeaderFont);
            float density = getResources().getDisplayMetrics().density;
            float srfPadding = getResources().getDimension(R.dimen.Text_SmallFont);
            float scale = getResources().getDisplayMetrics().density;
            fontsize = (int) (headerFontPx / density);

            TextView source_dest_label_txt = new TextView(getActivity().getBaseContext());
            source_dest_label_txt.setPadding(10, 20, 20, 20);
            source_dest_label_txt.setTextColor(Color.parseColor("#0000FF"));
            source_dest_label_txt.setGravity(Gravity.LEFT);

            source_dest_label_txt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            source_dest_label_txt.setTextSize(fontsize);
            source_dest_label_txt.setText(MonthVal + " PAGE DETAILS");
            // The title is a placeholder while the request runs; a successful response clears it.
            lout_pagedetails.addView(source_dest_label_txt);


            progressMessage = "Searching " + ReportSelected + " Details ...";
            URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
            Map<String, String> params = new HashMap<String, String>();
            params.put("App", "TPT");
            params.put("CASE", "TPTWISE_PAGESUBMIT");
            params.put("REPORTTYPE", ReportSelected);
            // SUMMARY 2 narrows the report to one cell of the main grid: COLUMNVAL is the column
            // label and ROWVAL the row label.
            params.put("SUMMARY", "2");
            params.put("COLUMNVAL", MonthVal);
            params.put("ROWVAL", RowVal);
            params.put("MTHVAL", "1");
            params.put("EMPID", GF.getEmpId().toString());
            params.put("IMEINO", GF.getIMEINo().toString());
            params.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())


                    .toUrl(URLMsg).withParams(params)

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
                            ReturnValue = result.getResponseText();

                            // Same clean-up as the main response: cut at a later "<!DOCTYPE" and
                            // remove blank-line pairs.
                            int pos = ReturnValue.indexOf("<!DOCTYPE");
                            if (pos > 0) ReturnValue = ReturnValue.substring(0, pos);

                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // A "#" reply is shown in an alert dialog while the popup stays open.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                // Showing Alert Message
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue,
                                        true);

                            } else if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                // Showing Alert Message
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue,
                                        true);

                            } else {
                                String[] GotValues = {""};
                                try {
                                    if (ReturnValue.length() > 0) {
                                        int cnt = ReturnValue.indexOf("~");
                                        // Only the first "~"-terminated record is split here and
                                        // becomes SubHeader, which the level-2 click path indexes.
                                        // The remainder is passed on unparsed.
                                        SubHeader = ReturnValue.substring(0, cnt).split(",");
                                        ReturnValue = ReturnValue.substring(cnt + 1);
                                        // Removes the title view added above before adding the
                                        // table.
                                        lout_pagedetails.removeAllViews();
                                        // The remaining records go to TableRowColFreezeLayout
                                        // together with the labels, a start value of 0, a row
                                        // colour and a tag.
                                        lout_pagedetails.addView(new TableRowColFreezeLayout(getActivity(), SubHeader, ReturnValue, 0, "#faf0be", "PAGE_SUBMIT_1"));
                                        lout_pagedetails.setVisibility(View.VISIBLE);
                                    }

                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();

                                }


                            }
                            // The dialog is dismissed whether or not a table was built.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ;
                        }

                        @Override

                        public void onExceptionOccured(Exception e) {
                        }
                    }).createRequet().sendRequestText();


            // The cancel button is wired after the request has been queued; the popup is already
            // on screen by then.
            btnCancel.setOnClickListener(cancel_button_click_listener);
        } catch (Exception ex) {
        }
    }

    /**
     * Dismisses the branch popup held in pwbrch, separately from the month popup.
     */
    private View.OnClickListener cancel_button_click_listener_sub = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            pwbrch.dismiss();
        }

    };

    /**
     * Opens the branch-level popup for one row label, month (HeaderVal) and level-2 column label,
     * adds a title row, then fetches SUMMARY 3 and lists every record as a row of TBLDETSUB. The
     * SubHeader parameter hides the field of the same name inside this method.
     */
    private void initiatePopupWindowBranch(String RowVal, String MonthVal, String SubHeader) {

        try {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            pwbrch = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            // display the popup in the center
            pwbrch.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);

            // TBLDETSUB is bound again on every call, so rows always go to the table of the popup
            // that is currently open.
            TBLDETSUB = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);

            Button btnCancel = (Button) layout.findViewById(R.id.end_data_send_button);
            int fontsize;
            float headerFontPx = getResources().getDimension(R.dimen.Text_HeaderFont);
            float density = getResources().getDisplayMetrics().density;
            float srfPadding = getResources().getDimension(R.dimen.Text_SmallFont);
            float scale = getResources().getDisplayMetrics().density;
            fontsize = (int) (headerFontPx / density);

            TableRow BranchName = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams llp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            BranchName.setLayoutParams(llp);

            BranchName.setPadding(10, 0, 10, 0);
            BranchName.setGravity(Gravity.CENTER_VERTICAL);

            TextView source_dest_label_txt = new TextView(getActivity().getBaseContext());
            source_dest_label_txt.setPadding(10, 20, 20, 20);
            source_dest_label_txt.setTextColor(Color.parseColor("#0000FF"));
            source_dest_label_txt.setGravity(Gravity.LEFT);

            source_dest_label_txt.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            source_dest_label_txt.setTextSize(fontsize);
            source_dest_label_txt.setText(RowVal + " - " + SubHeader + " PAGE DETAILS");

            TableRow.LayoutParams params = (TableRow.LayoutParams) source_dest_label_txt.getLayoutParams();
            // A span of 10 lets the title cell stretch across up to ten columns of the records
            // added below it.
            params.span = 10;
            source_dest_label_txt.setLayoutParams(params);

            BranchName.addView(source_dest_label_txt);

            TBLDETSUB.addView(BranchName);

            progressMessage = "Searching " + ReportSelected + " Page Details ...";
            URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
            Map<String, String> params1 = new HashMap<String, String>();
            params1.put("App", "TPT");
            params1.put("CASE", "TPTWISE_PAGESUBMIT");
            params1.put("REPORTTYPE", ReportSelected);
            // SUMMARY 3 sends all three labels: the level-2 column as COLUMNVAL, the row as ROWVAL
            // and the stored month as MTHVAL.
            params1.put("SUMMARY", "3");
            params1.put("COLUMNVAL", SubHeader);
            params1.put("ROWVAL", RowVal);
            params1.put("MTHVAL", MonthVal);
            params1.put("EMPID", GF.getEmpId().toString());
            params1.put("IMEINO", GF.getIMEINo().toString());
            params1.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())


                    .toUrl(URLMsg).withParams(params1)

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
                            ReturnValue = result.getResponseText();
                            int pos = ReturnValue.indexOf("<!DOCTYPE");
                            if (pos > 0) ReturnValue = ReturnValue.substring(0, pos);
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                // Showing Alert Message
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue,
                                        true);

                            } else if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                // Showing Alert Message
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue,
                                        true);

                            } else {
                                String[] GotValues = {""};
                                // Counting starts at 0, so the first response record is styled as
                                // a header, below the title row that stays in place.
                                int i = 0, cnt;

                                try {
                                    while (ReturnValue.length() > 0) {
                                        cnt = ReturnValue.indexOf("~");
                                        GotValues = ReturnValue.substring(0, cnt).split(",");
                                        // Summary 3 matches neither branch of the click handler,
                                        // so tapping these cells does nothing.
                                        addDetailRowToTable(GotValues, GotValues.length, i, TBLDETSUB, 3, "#F7F2E0");

                                        ReturnValue = ReturnValue.substring(cnt + 1);
                                        i++;
                                    }

                                } catch (Exception ex) {
                                    // Records added before a malformed one remain in the popup
                                    // table.
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();

                                }


                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            ;
                        }

                        @Override

                        public void onExceptionOccured(Exception e) {
                        }
                    }).createRequet().sendRequestText();

            // The cancel button dismisses this popup only; a month popup under it stays open.
            btnCancel.setOnClickListener(cancel_button_click_listener_sub);
        } catch (Exception ex) {
        }
    }

}
