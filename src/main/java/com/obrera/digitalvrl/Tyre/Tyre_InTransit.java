/*
 * Shows tyre in-transit stock as a two-column summary table, and on a tap opens a popup with one
 * branch's detail rows. After the activity is created, it posts a summary request to the job-shop
 * page, built from the GlobalFunctions server settings. The reply text is split into
 * '~'-terminated rows of comma-separated columns, and addDetailrowtoTable draws each row, the
 * first as a header. Tapping a first-column data cell calls initiatePopupWindow, which builds a
 * PopupWindow, posts a branch request and fills TBLDET through addPopupRowToTable. Both requests
 * share the progressDialog and progressMessage fields, and the screen stays in portrait while the
 * fragment is resumed.
 */
package com.obrera.digitalvrl.Tyre;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class Tyre_InTransit extends Fragment {
    /**
     * tblStockSummary holds the summary grid; TBLDET is the table inside the popup opened last and
     * is replaced each time a popup opens.
     */
    TableLayout tblStockSummary,TBLDET;
    ProgressDialog progressDialog;
    /**
     * progressMessage must be set before a request is sent because preSendndRequestText reads it
     * when it builds the dialog; ReturnValue holds the branch reply text as it is consumed row by
     * row.
     */
    String progressMessage,ReturnValue;
    GlobalFunctions GF;
    /**
     * The popup opened last; the cancel button and a '#' branch reply dismiss this one.
     */
    PopupWindow pw;
    /**
     * Used by the popup's export button to write TBLDET to a file named after the branch.
     */
    ExportToExcel exportToExcel = new ExportToExcel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tyre_intransit_stock, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity, which finds the table only once the fragment's layout is
        // in the activity's view hierarchy, as it is by onActivityCreated.
        tblStockSummary = (TableLayout) getActivity().findViewById(R.id.tblStockSummary);
        // The Application object is cast to GlobalFunctions to read the server address parts, the
        // employee id and the IMEI number sent with each request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Lifts all StrictMode thread checks on the main thread, so disk or network work done
        // there is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The CASE parameter, not the URL, selects the summary query; the branch popup posts to
        // the same page.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

        progressMessage = "pl wait..... Loading.";

        Map<String, String> params = new HashMap<>();
        params.put("App", "JobShop");
        params.put("CASE", "TYREINTRANSIT_SUMMARY");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random number on each call makes every request's parameter set differ from the
        // previous one.
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // The dialog is not cancelable, so it stays up until the success handler
                        // dismisses it through this shared field.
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
                        String ReturnValue = null;
                        ReturnValue = response.getResponseText();
                        String[] DocRows;
                        // Everything from an HTML doctype onward is cut off, but only when the
                        // marker appears after the first character; a reply that starts with it is
                        // kept whole.
                        int position = ReturnValue.indexOf("<!DOCTYPE");
                        if (position > 0) {
                            ReturnValue = ReturnValue.substring(0, position);
                        }
                        // Removes every CRLF CRLF pair so that it does not end up in a cell's
                        // text.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                        // Old rows are removed before either branch below, so an error reply also
                        // leaves the table empty.
                        while (tblStockSummary.getChildCount() >= 1) {
                            TableRow row = (TableRow) tblStockSummary.getChildAt(0);
                            tblStockSummary.removeView(row);
                        }
                        // A reply starting with '#' is a message, not data, and is shown whole in
                        // an alert.
                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", ReturnValue, Boolean.valueOf(true));

                        } else {
                            try {
                                int rowtype = 0;
                                int count = 0;
                                // rows end with '~', columns are comma separated
                                while (ReturnValue.length() > 0) {
                                    // Each row must end with '~': if text remains with none,
                                    // indexOf gives -1, substring throws, and the catch below
                                    // shows a toast while keeping the rows already added. For
                                    // example, "Branch,Qty~B1,4~" gives a header row [Branch, Qty]
                                    // and then a data row [B1, 4].
                                    position = ReturnValue.indexOf("~");
                                    DocRows = ReturnValue.substring(0, position).split(",");
                                    // Only the first two columns of each row are drawn; a row with
                                    // fewer than two fields throws inside addDetailrowtoTable.
                                    count = 2;
                                    addDetailrowtoTable(DocRows, count, rowtype);
                                    ReturnValue = ReturnValue.substring(position + 1);
                                    // rowtype 0 marks the first row, which is drawn as the header;
                                    // every later row is data.
                                    rowtype++;
                                }

                            } catch (Exception e) {
                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        // Reached after a data reply or a '#' reply, and also after a caught parse
                        // error, since the catch does not return.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception ex) {
                    }
                })
                .createRequet().sendRequestText();
    }

    /**
     * Builds one TableRow for tblStockSummary from the first count entries of Job. rowfor 0 makes
     * a dark header with no click action. In data rows, column 1 is right-aligned at header size,
     * and every other column opens the branch popup with its own text.
     */
    public void addDetailrowtoTable(String[] Job, int count, int rowfor) {
        // Divides the dimension, read in pixels, by screen density to get a dp count for
        // setTextSize; for example, 28 px at density 2.0 gives 14.
        int headerText = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        int detailText = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        // The row is taken from a rowview layout inflated without a parent, so it can be added to
        // the table below.
        TableRow row = (TableRow) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);

        TextView txtdefault = null;

        for (int i = 0; i < count; i++) {
            View txtview = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.txtview, null);
            txtdefault = (TextView) txtview.findViewById(R.id.txtdefault);
            txtdefault.setPadding(10, 10, 20, 10);
            txtdefault.setTextColor(Color.parseColor("#363636"));
            txtdefault.setGravity(Gravity.LEFT);
            txtdefault.setTextSize(detailText);
            // Even columns get a light tint; for the header row, the colours set next replace it.
            if (i % 2 == 0) {
                txtdefault.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            if (rowfor == 0) {
                txtdefault.setBackgroundColor(Color.parseColor("#363636"));
                txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
            } else {

                if (i == 1) {
                    txtdefault.setGravity(Gravity.RIGHT);
                    txtdefault.setTextSize(headerText);
                } else {
                    // A copy of i for the click listener, which needs an effectively final value;
                    // it selects the cell whose text becomes the popup's branch.
                    final int idx = i;

                    txtdefault.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initiatePopupWindow(Job[idx].toString());
                        }
                    });
                }
            }
            txtdefault.setText(Job[i].toString());

            row.addView(txtview);
        }
        tblStockSummary.addView(row);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Holds portrait while the fragment is visible; onPause returns the orientation to the
        // sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

    }

    /**
     * Opens a popup and adds a title row, a "BRANCH : name" row and an export button row to its
     * table. It then requests that branch's in-transit rows and appends them below. branch is the
     * text of the tapped summary cell and is also sent as the BRANCH parameter.
     */
    private void initiatePopupWindow(String branch) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // Width is 50 px and height 200 px less than the screen size stored in
            // GlobalFunctions; passing true makes the popup focusable.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView txtCaption = (TextView) layout.findViewById(R.id.txtMessage);

            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);

            txtCaption.setVisibility(View.GONE);

            Button btnCancel = (Button) layout.findViewById(R.id.end_data_send_button);

            int headerText = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int detailText = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

            TextView txtdefault = null;

            // The three rows built from here on always come before the data rows in TBLDET.
            TableRow trlb = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams tbll = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            trlb.setLayoutParams(tbll);
            trlb.setPadding(10, 0, 10, 0);
            trlb.setGravity(Gravity.CENTER_VERTICAL);

            txtdefault = new TextView(getActivity().getBaseContext());
            txtdefault.setPadding(10, 20, 20, 20);
            txtdefault.setTextColor(Color.parseColor("#0000FF"));
            txtdefault.setGravity(Gravity.LEFT);
            txtdefault.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            txtdefault.setTextSize(detailText);
            txtdefault.setText("* TYRE IN-TRANSIT DETAILS ");
            TableRow.LayoutParams param = (TableRow.LayoutParams) txtdefault.getLayoutParams();
            // A span of 10 lets the title cell stretch across up to ten columns of the data rows
            // below.
            param.span = 10;
            txtdefault.setLayoutParams(param);
            trlb.addView(txtdefault);

            TBLDET.addView(trlb);

            trlb = new TableRow(getActivity().getBaseContext());
            tbll = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            trlb.setLayoutParams(tbll);
            trlb.setPadding(10, 0, 10, 0);
            trlb.setGravity(Gravity.CENTER_VERTICAL);

            txtdefault = new TextView(getActivity().getBaseContext());
            txtdefault.setPadding(10, 5, 20, 5);
            txtdefault.setTextColor(Color.parseColor("#000000"));
            txtdefault.setGravity(Gravity.LEFT);
            txtdefault.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            txtdefault.setTextSize(headerText);
            txtdefault.setText("BRANCH : " + branch);
            param = (TableRow.LayoutParams) txtdefault.getLayoutParams();
            param.span = 10;
            txtdefault.setLayoutParams(param);
            trlb.addView(txtdefault);

            TBLDET.addView(trlb);

            trlb = new TableRow(getActivity().getBaseContext());
            tbll = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            trlb.setLayoutParams(tbll);
            trlb.setPadding(10, 0, 10, 0);
            trlb.setGravity(Gravity.CENTER_VERTICAL);

            Button btnExport = new Button(getActivity().getBaseContext());
            btnExport.setTextColor(Color.parseColor("#000000"));
            btnExport.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            btnExport.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            btnExport.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            btnExport.setTextSize(detailText);
            btnExport.setText("Export Data to EXCEL");
            param = (TableRow.LayoutParams) btnExport.getLayoutParams();
            // The export button spans three columns.
            param.span = 3;
            btnExport.setLayoutParams(param);
            trlb.addView(btnExport);

            TBLDET.addView(trlb);

            btnExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TBLDET.getChildCount() > 2) {
                        // Writes the whole popup table, with the title, branch and button rows
                        // included, to a file named from the branch; for example, branch B1 gives
                        // B1_TYRE.
                        exportToExcel.createFile(getActivity(), TBLDET, branch + "_TYRE");
                    }
                }
            });

            String url = "";
            // Set before sending because preSendndRequestText copies it into the new dialog.
            progressMessage = "Loading " + branch + " Tyre IN-TRANSIT Details...";
            url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
            Map<String, String> params = new HashMap<>();
            params.put("App", "JobShop");
            params.put("CASE", "TYREINTRANSIT_BRANCH");
            params.put("BRANCH", branch);
            params.put("EMPID", GF.getEmpId().toString());
            params.put("IMEINO", GF.getIMEINo().toString());
            params.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())
                    .toUrl(url)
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
                        public void onServerRespondsWithSuccess(MResultText response) {
                            // Stored in the ReturnValue field, which the loop below shortens as it
                            // parses each row.
                            ReturnValue = response.getResponseText();
                            String[] DocRows;
                            int position = ReturnValue.indexOf("<!DOCTYPE");
                            if (position > 0) {
                                ReturnValue = ReturnValue.substring(0, position);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            // A '#' reply shows its text in an alert and closes the popup.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue, Boolean.valueOf(true));
                                pw.dismiss();
                            } else {
                                try {
                                    int rowtype = 0;
                                    // rows end with '~', columns are comma separated
                                    while (ReturnValue.length() > 0) {
                                        position = ReturnValue.indexOf("~");
                                        DocRows = ReturnValue.substring(0, position).split(",");
                                        // Unlike the summary, every column of each row is drawn,
                                        // so rows may differ in width; rowtype 0 is still the
                                        // header.
                                        addPopupRowToTable(DocRows, DocRows.length, rowtype);
                                        ReturnValue = ReturnValue.substring(position + 1);
                                        rowtype++;
                                    }

                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            // Dismisses the dialog that preSendndRequestText put in the shared
                            // field for this request.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {
                        }
                    })
                    .createRequet().sendRequestText();

            // Cancel only dismisses the popup.
            btnCancel.setOnClickListener(cancel_button_click_listener);

        } catch (Exception e) {
            // Any failure while building the popup is only logged.
            e.printStackTrace();
        }

    }

    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }

    };

    /**
     * Appends one row of count cells from Job to the popup's TBLDET. rowfor 0 gives white-on-dark
     * header cells, and other rows tint their even columns. Cells here have no click action, and
     * text is always at the small size.
     */
    public void addPopupRowToTable(String[] Job, int count, int rowfor) {
        int detailText = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        TableRow row = (TableRow) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);

        TextView txtdefault = null;

        for (int i = 0; i < count; i++) {
            View txtview = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.txtview, null);
            txtdefault = (TextView) txtview.findViewById(R.id.txtdefault);
            txtdefault.setPadding(10, 10, 20, 10);
            txtdefault.setTextColor(Color.parseColor("#363636"));
            txtdefault.setGravity(Gravity.LEFT);
            if (i % 2 == 0) {
                txtdefault.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            if (rowfor == 0) {
                txtdefault.setBackgroundColor(Color.parseColor("#363636"));
                txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
            }
            txtdefault.setTextSize(detailText);
            txtdefault.setText(Job[i].toString());
            row.addView(txtview);
        }
        TBLDET.addView(row);
    }


}
