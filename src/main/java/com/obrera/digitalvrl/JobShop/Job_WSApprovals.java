/*
 * Lists pending approvals fetched from the server as table rows, each with a checkbox, and sends
 * the last field of the checked rows back to approve them. onActivityCreated sends the WSAPPROVALS
 * request. Its success callback trims the reply, parses '~'-terminated records of ten
 * '$'-separated fields, and appends one data row plus a thin separator row for each record. The
 * Approve button gathers the checked rows, posts them with CASE APPROVEWSHOP, and removes those
 * rows when the reply begins with "Approved". Both requests share the progressDialog,
 * progressMessage and ReturnValue fields, and tapping a row's bold second column opens a popup
 * showing that row's fifth field.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Its views are looked up through the host activity in onActivityCreated, not through the view
 * returned by onCreateView, so both requests and the button work on whatever the activity's
 * hierarchy holds for these ids.
 */
public class Job_WSApprovals extends Fragment {
    TableLayout TBLApprovals;
    Button btnApprove;
    /**
     * Each request's pre-send callback builds a fresh dialog and stores it here, and its success
     * callback dismisses it; starting a second request before the first replies overwrites this
     * reference.
     */
    ProgressDialog progressDialog;
    /**
     * Set just before a request is sent so that the pre-send callback puts the matching text on
     * the new dialog.
     */
    String progressMessage;
    /**
     * Holds the raw reply of the latest request; the load callback consumes it record by record,
     * so once parsing finishes it holds only the unparsed remainder.
     */
    String ReturnValue;
    /**
     * Application object that supplies the server address parts, the employee id and the screen
     * width used for the popup.
     */
    GlobalFunctions GF;
    /**
     * Incremented once for each data row appended to the table.
     */
    int TotalRows = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; lookups and listeners are set up in onActivityCreated.
        View rootview = inflater.inflate(R.layout.job_wsapproval, container, false);
        return rootview;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this callback the fragment's view is part of the activity's hierarchy, which is why
        // findViewById on the activity can reach the table and button.
        TBLApprovals = (TableLayout) getActivity().findViewById(R.id.TBLApprovals);
        btnApprove = (Button) getActivity().findViewById(R.id.btnApprove);
        // The cast requires the app's Application class to be GlobalFunctions; otherwise a
        // ClassCastException is thrown here.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        progressMessage = "Loading Job Details...";
        // The approve request uses the same endpoint; only the CASE and the other form parameters
        // differ.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        Map<String, String> map = new HashMap<>();
        map.put("App", "JobShop");
        map.put("CASE", "WSAPPROVALS");
        map.put("EMPCODE", GF.getEmpId().toString());
        // ABC carries a fresh random number on every call, so no two requests send identical
        // parameters.
        map.put("ABC", String.valueOf(Math.random()));
        // Builder chain: target URL, form parameters, text callbacks, then create and send.
        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
                .withParams(map)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // The dialog is non-cancelable, so the user cannot dismiss it while
                        // waiting; only the success callback closes it.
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
                        int tmppos;
                        Double tmpval=0.0;
                        // Cuts off an HTML page that follows the data. The test is > 0, so a reply
                        // that itself begins with <!DOCTYPE is kept whole.
                        tmppos = ReturnValue.indexOf("<!DOCTYPE");
                        if (tmppos>0) {
                            ReturnValue = ReturnValue.substring(0, tmppos);
                        }
                        // Only doubled CRLF pairs are removed; a single \r\n is left in place and
                        // ends up inside field text.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // getDimension returns pixels; dividing by density gives a dp-sized
                        // number, which setTextSize reads as sp. For example, 42 px at density 3.0
                        // gives 14.
                        int fontSize1 = (int) (getResources().getDimension(R.dimen.Text_NormalSize) /
                                getResources().getDisplayMetrics().density);
                        int fontSize2 = (int) (getResources().getDimension(R.dimen.Text_SmallFont) /
                                getResources().getDisplayMetrics().density);
                        int fontSize3 = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) /
                                getResources().getDisplayMetrics().density);
                        // Removes child 1 again and again until two children remain, so the first
                        // and last children survive: [h,a,b,c,d] becomes [h,d].
                        while (TBLApprovals.getChildCount() > 2) {
                            TableRow tRow;
                            tRow = (TableRow) TBLApprovals.getChildAt(1);
                            TBLApprovals.removeView(tRow);
                        }
                        int pos1;
                        int pos2;
                        int pos3;
                        int pos4;
                        int pos5;
                        int pos6;
                        int pos7;
                        int pos8;
                        int pos9;
                        int pos10;
                        String tmp;
                        String tmpdata;
                        // A reply starting with '#' adds no rows and only shows the "no pending
                        // approvals" dialog.
                        if (ReturnValue.startsWith("#")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage("No Pending Approvals Found....")
                                    .setTitle("Info")
                                    .setCancelable(false)
                                    .setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int id) {
                                                    dialog.cancel();
                                                }
                                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else {
                            // A record without a '~' or with fewer than nine '$' makes indexOf
                            // return -1 and substring throw. The catch shows the message as a
                            // toast, and rows added before that point stay in the table.
                            try {
                                // Each pass consumes one record. For example,
                                // 'A$B$C$D$E$F$G$H$I$J~' gives tmpdata=A, val1 through val8 = B
                                // through I, and val9=J; the loop ends once the string is empty.
                                while (ReturnValue.length() > 0) {
                                    pos1 = ReturnValue.indexOf("~");
                                    tmp = ReturnValue.substring(0, pos1);
                                    pos2 = tmp.indexOf("$");
                                    tmpdata = tmp.substring(0, pos2);
                                    tmp = tmp.substring(pos2 + 1);
                                    pos3 = tmp.indexOf("$");
                                    String val1 = tmp.substring(0, pos3);
                                    tmp = tmp.substring(pos3 + 1);
                                    pos4 = tmp.indexOf("$");
                                    String val2 = tmp.substring(0, pos4);
                                    tmp = tmp.substring(pos4 + 1);
                                    pos5 = tmp.indexOf("$");
                                    String val3 = tmp.substring(0, pos5);
                                    tmp = tmp.substring(pos5 + 1);
                                    pos6 = tmp.indexOf("$");
                                    String val4 = tmp.substring(0, pos6);
                                    tmp = tmp.substring(pos6 + 1);
                                    pos7 = tmp.indexOf("$");
                                    String val5 = tmp.substring(0, pos7);
                                    tmp = tmp.substring(pos7 + 1);
                                    pos8 = tmp.indexOf("$");
                                    String val6 = tmp.substring(0, pos8);
                                    tmp = tmp.substring(pos8 + 1);
                                    pos9 = tmp.indexOf("$");
                                    String val7 = tmp.substring(0, pos9);
                                    tmp = tmp.substring(pos9 + 1);
                                    pos10 = tmp.indexOf("$");
                                    String val8 = tmp.substring(0, pos10);
                                    tmp = tmp.substring(pos10 + 1);
                                    // Everything after the ninth '$' becomes val9, including any
                                    // further '$' characters.
                                    String val9 = tmp;

                                    TableRow tRow;
                                    TextView textview;
                                    TextView textview1;
                                    TextView textview2;
                                    TextView textview3;
                                    TextView textview4;
                                    TextView textview5;
                                    TextView textview6;
                                    TextView textview7;
                                    TextView textview8;
                                    TextView textview9;
                                    // Child order matters: the checkbox is child 0 and the val9
                                    // view ends up as child 10, which both approve loops read by
                                    // index.
                                    tRow = new TableRow(getActivity().getBaseContext());
                                    // Row height is a fixed 80 px, and the width is copied from
                                    // the table's own layout params.
                                    tRow.setLayoutParams(new TableLayout.LayoutParams(TBLApprovals.getLayoutParams().width, 80));
                                    tRow.setPadding(10, 0, 10, 0);
                                    tRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    tRow.setGravity(Gravity.CENTER_VERTICAL);
                                    // The checkbox has no listener; its state is read only when
                                    // Approve is pressed and when the approve reply arrives.
                                    final CheckBox chkbox1 = new CheckBox(getActivity().getBaseContext());
                                    chkbox1.setTextColor(Color.parseColor("#006666"));
                                    chkbox1.setBackgroundColor(Color.parseColor("#ccd2d2"));
                                    textview = new TextView(getActivity().getBaseContext());
                                    textview.setTextColor(Color.parseColor("#006666"));
                                    textview.setPadding(10, 10, 20, 10);
                                    textview.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                    textview.setTextSize(fontSize2);
                                    textview1 = new TextView(getActivity().getBaseContext());
                                    textview1.setTextColor(Color.parseColor("#000000"));
                                    textview1.setPadding(10, 10, 20, 10);
                                    textview1.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                    textview1.setTextSize(fontSize2);
                                    textview1.setTypeface(Typeface.DEFAULT_BOLD);
                                    textview2 = new TextView(getActivity().getBaseContext());
                                    textview2.setTextColor(Color.parseColor("#000000"));
                                    textview2.setPadding(10, 10, 20, 10);
                                    textview2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                    textview2.setTextSize(fontSize2);
                                    textview3 = new TextView(getActivity().getBaseContext());
                                    textview3.setTextColor(Color.parseColor("#000000"));
                                    textview3.setPadding(10, 10, 20, 10);
                                    textview3.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                    textview3.setTextSize(fontSize2);
                                    textview4 = new TextView(getActivity().getBaseContext());
                                    textview4.setTextColor(Color.parseColor("#000000"));
                                    textview4.setPadding(10, 10, 20, 10);
                                    textview4.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                    textview4.setTextSize(fontSize2);
                                    textview5 = new TextView(getActivity().getBaseContext());
                                    textview5.setTextColor(Color.parseColor("#006666"));
                                    textview5.setPadding(10, 10, 20, 10);
                                    textview5.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                    textview5.setTextSize(fontSize2);
                                    textview6 = new TextView(getActivity().getBaseContext());
                                    textview6.setTextColor(Color.parseColor("#000000"));
                                    textview6.setPadding(10, 10, 20, 10);
                                    textview6.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                    textview6.setTextSize(fontSize3);
                                    textview7 = new TextView(getActivity().getBaseContext());
                                    textview7.setTextColor(Color.parseColor("#000000"));
                                    textview7.setPadding(10, 10, 20, 10);
                                    textview7.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                    textview7.setTextSize(fontSize2);
                                    textview8 = new TextView(getActivity().getBaseContext());
                                    textview8.setTextColor(Color.parseColor("#000000"));
                                    textview8.setPadding(10, 10, 20, 10);
                                    textview8.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                    textview8.setTextSize(fontSize2);
                                    textview9 = new TextView(getActivity().getBaseContext());
                                    textview9.setTextColor(Color.parseColor("#000000"));
                                    textview9.setPadding(10, 10, 20, 10);
                                    textview9.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                    textview9.setTextSize(fontSize2);
                                    textview.setText(tmpdata);
                                    textview1.setText(val1);
                                    // The tag stores val4, which the click listener reads back
                                    // from the tapped view and passes to initiatePopupWindow as
                                    // the popup text.
                                    textview1.setTag(val4);
                                    textview1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            initiatePopupWindow(v.getTag().toString());
                                        }
                                    });
                                    textview2.setText(val2);
                                    textview3.setText(val3);
                                    textview4.setText(val4);
                                    textview5.setText(val5);
                                    textview6.setText(val6);
                                    textview7.setText(val7);
                                    textview8.setText(val8);
                                    textview9.setText(val9);
                                    tRow.addView(chkbox1);
                                    tRow.addView(textview);
                                    tRow.addView(textview1);
                                    tRow.addView(textview2);
                                    tRow.addView(textview3);
                                    tRow.addView(textview4);
                                    tRow.addView(textview5);
                                    tRow.addView(textview6);
                                    tRow.addView(textview7);
                                    tRow.addView(textview8);
                                    tRow.addView(textview9);
                                    // Separator row holding one 2 px high TextView. With a single
                                    // child it never reaches index 10, so the approve loops skip
                                    // it.
                                    TableRow tRow2;
                                    tRow2 = new TableRow(getActivity().getBaseContext());
                                    tRow2.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                    TextView tView = new TextView(getActivity().getBaseContext());
                                    tView.setTextColor(Color.parseColor("#f0f5f5"));
                                    tView.setHeight(2);
                                    tRow2.addView(tView);
                                    TBLApprovals.addView(tRow);
                                    TBLApprovals.addView(tRow2);
                                    TotalRows = TotalRows + 1;
                                    // Moves past the consumed '~'. When the last record ends
                                    // exactly at the end of the string, this leaves "" and the
                                    // while loop stops.
                                    ReturnValue = ReturnValue.substring(pos1 + 1);
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        // Reached after the no-data dialog, after a full parse and after a caught
                        // parse error alike, so the dialog closes in all three cases.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    @Override
                    public void onExceptionOccured(Exception ex) {
                    }
                })
                .createRequet()
                .sendRequestText();
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a comma-separated list of val9 from every checked data row in table
                // order.
                String SKUCodes="";
                String SKUCode;
                // Starts at 1, so the first child of the table is never considered.
                for (int count=1;count < TBLApprovals.getChildCount();count++) {
                    Object tmpview = TBLApprovals.getChildAt(count);
                    if (tmpview instanceof TableRow) {
                        TableRow cellRow=(TableRow)tmpview;
                        for (int j = 0; j < cellRow.getChildCount(); j++) {
                            // The inner loop serves only to reach child 10, so only rows with at
                            // least eleven children (the data rows) are read.
                            if (j == 10) {
                                boolean result = ((CheckBox) cellRow.getChildAt(0)).isChecked();
                                if (result) {
                                    SKUCode = ((TextView) cellRow.getChildAt(j)).getText().toString();
                                    if (SKUCodes.length() > 0) {
                                        // For example, checked rows whose last fields are 101 and
                                        // 205 yield "101,205".
                                        SKUCodes = SKUCodes + "," + SKUCode;
                                    } else {
                                        SKUCodes = SKUCode;
                                    }
                                }
                            }
                        }
                    }
                }
                // The toast shows the collected list; if nothing is checked, the request below is
                // still sent with an empty IDVAL.
                Toast.makeText(getActivity(), SKUCodes, Toast.LENGTH_LONG).show();
                // Set before the request is built so that the new progress dialog shows this text.
                progressMessage = "Approving all Requests...";
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                Map<String, String> map = new HashMap<>();
                map.put("App", "JobShop");
                map.put("CASE", "APPROVEWSHOP");
                map.put("IDVAL", SKUCodes);
                map.put("ENTBY", GF.getEmpId().toString());
                map.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity())
                        .toUrl(url)
                        .withParams(map)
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
                                // Applies the same trimming as the load reply; the trimmed text is
                                // shown as-is in the info dialog.
                                ReturnValue = result.getResponseText();
                                int tmppos;
                                Double tmpval=0.0;
                                tmppos = ReturnValue.indexOf("<!DOCTYPE");
                                if (tmppos>0) {
                                    ReturnValue = ReturnValue.substring(0, tmppos);
                                }
                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(ReturnValue)
                                        .setTitle("Info")
                                        .setCancelable(false)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                                // Rows are removed only when the reply begins with "Approved".
                                // Checkbox states are read at reply time, so boxes toggled while
                                // waiting change which rows are removed.
                                if (ReturnValue.startsWith("Approved")) {
                                    //Remove All Approved Job COrders from the list....
                                    for (int count = 1; count < TBLApprovals.getChildCount(); count++) {
                                        Object tmpview = TBLApprovals.getChildAt(count);
                                        if (tmpview instanceof TableRow) {
                                            TableRow cellRow = (TableRow) tmpview;
                                            // Starts at 8 but, as in the collect loop, acts only
                                            // at index 10, meaning only on data rows.
                                            for (int j = 8; j < cellRow.getChildCount(); j++) {
                                                if (j == 10) {
                                                    boolean result1 = ((CheckBox) cellRow.getChildAt(0)).isChecked();
                                                    if (result1) {
                                                        TBLApprovals.removeView(cellRow);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            // Closes the approve request's dialog, which is the one most recently
                            // stored in the shared field.
                            if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            @Override
                            public void onExceptionOccured(Exception ex) {
                            }
                        })
                        .createRequet()
                        .sendRequestText();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Locks the activity to portrait while this fragment is resumed; onPause hands rotation
        // back to the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
    /**
     * Set by initiatePopupWindow and read by the cancel listener, so the Cancel button closes the
     * most recently opened popup.
     */
    private PopupWindow pw;
    /**
     * Shared by every popup, so it relies on pw having been assigned before any popup's button can
     * be tapped.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };
    /**
     * Shows the given text (the tapped row's val4) in red inside a focusable popup; any exception
     * is only printed as a stack trace.
     */
    private void initiatePopupWindow(String imageName) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a non-null root, this inflate overload attaches the layout to that root and
            // returns the root; when rlpopwindow is absent, it returns the inflated layout itself.
            View layout = inflater.inflate(R.layout.popup_window, (ViewGroup) getActivity().findViewById(R.id.rlpopwindow));
            // The width is the screen width minus 100 px and the height a fixed 400 px; focusable
            // lets the popup take input while it is open.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 100, 400, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            // The views are looked up after the popup is shown; txtMessage gets the text and
            // end_data_send_button gets the dismiss listener.
            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            txtMessage.setTextColor(Color.parseColor("#FF0000"));
            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            txtMessage.setText(imageName);
            cancelButton.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
