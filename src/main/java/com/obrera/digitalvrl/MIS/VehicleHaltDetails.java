/*
 * Shows a vehicle halt summary as a table and, when the first cell of a summary row is tapped, a
 * popup with that row's detail table. onActivityCreated posts a VEHICLE_HALT_SUMMARY request. Its
 * success handler splits the reply into rows on '~' and fields on ',' and passes each row to
 * addDetailRowToTable with tag "2", which builds the summary table, header first. Tapping column 0
 * calls initiatePopupWindow, which opens the popup, points TBLDET at the popup's table and posts
 * VEHICLE_HALT_DETAILS for that branch; its rows go through the same builder with tag "1". Both
 * requests share the progressDialog and progressMessage fields, so the message is set before each
 * request is sent.
 */
package com.obrera.digitalvrl.MIS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class VehicleHaltDetails extends Fragment {

    GlobalFunctions GF;
    /**
     * Holds the detail reply while the popup's success handler trims it and consumes it row by
     * row; only that handler writes it.
     */
    String ReturnValue ;
    /**
     * TBLHALTSUMMARY is looked up once in onActivityCreated, while TBLDET is replaced by each new
     * popup's table; addDetailRowToTable chooses between them by tag.
     */
    TableLayout TBLHALTSUMMARY,TBLDET;
    /**
     * Created anew in each request's preSend callback and dismissed at the end of that request's
     * success handler; a newer request overwrites the field.
     */
    ProgressDialog progressDialog;
    /**
     * Read by preSend when the dialog is built, so it must be set before sendRequestText is
     * called.
     */
    String progressMessage ;
    /**
     * The popup opened most recently; the close button dismisses whatever this field holds.
     */
    private PopupWindow pw;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.mis_vehicle_halt_details,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookup goes through the activity, which finds this fragment's table because the
        // fragment's view is attached by the time onActivityCreated runs.
        TBLHALTSUMMARY = (TableLayout)getActivity().findViewById(R.id.TBLHALTSUMMARY);
        // The application object supplies the server address parts, the employee id, the rights
        // value and the device number used in both requests.
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Both requests go to this same page, and the CASE parameter selects summary or detail.
        final String url = GF.Serverhttp+ GF.ServerIp + "/"+GF.ServerPrefix+"/Accounts/MobileApp-MIS.aspx";
        progressMessage ="pl wait..... Loading.";
        Map<String, String> params;
        params = new HashMap<String, String>();
        params.put("App", "MIS");
        params.put("CASE", "VEHICLE_HALT_SUMMARY");
        params.put("EMPID",GF.getEmpId().toString() );
        params.put("RIGHTS", String.valueOf(GF.getSUser()));
        params.put("IMEINO",GF.getIMEINo().toString());
                // A fresh random value on each call, so no two summary requests carry identical
                // parameters.
                params.put("ABC",String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(
                new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        if (getActivity() == null) return; // the screen was left or rotated meanwhile
                        String responseText = resultText.getResponseText();
                        String vals[] = new String[1];
                        vals[0] ="";
                        // Only a marker found after position 0 is cut, which drops an HTML page
                        // appended after the data; a reply that begins with the marker is left
                        // whole. For example, 'A,B~<!DOCTYPE html>...' becomes 'A,B~'.
                        int indx = responseText.indexOf("<!DOCTYPE");
                        if(indx > 0)
                                responseText = responseText.substring(0,indx);
                        // Strips every double line break so it does not end up inside a parsed
                        // field.
                        responseText = responseText.replace("\r\n\r\n","");


                        // Empties the table before rebuilding it, so a repeated load does not
                        // stack new rows on the old ones.
                        while (TBLHALTSUMMARY.getChildCount() >= 1) {
                            TableRow row = (TableRow) TBLHALTSUMMARY.getChildAt(0);
                            TBLHALTSUMMARY.removeView(row);
                        }
                        // A reply starting with '#' is a server message, shown as-is in a dialog
                        // instead of being parsed.
                        if (responseText.startsWith("#") ) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(responseText)
                                    .setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }else {
                            // indx now counts rows, and addDetailRowToTable styles row 0 as the
                            // header.
                            indx = 0;
                            try {
                                // rows are separated by '~', columns by ','
                                while (responseText.length() > 0) {
                                    // Every row, the last one included, must end with '~'.
                                    // Leftover text without one makes indexOf return -1, substring
                                    // then throws, and the catch shows the message while keeping
                                    // the rows already added. For example,
                                    // 'Branch,A,B,C,D~X,1,2,3,4~' yields a header and one data
                                    // row.
                                    int detindx = responseText.indexOf("~");
                                    // Each row must carry at least ColCount fields after the
                                    // split; a shorter row throws ArrayIndexOutOfBounds in
                                    // addDetailRowToTable and stops parsing at that row. Empty
                                    // fields at the end of a row are kept by split, so they still
                                    // count.
                                    vals = responseText.substring(0, detindx).split(",", -1);
                                    addDetailRowToTable(vals, 5, indx, "2");
                                    // Drops the consumed row and its '~', so the loop ends once
                                    // the final '~' has been consumed.
                                    responseText = responseText.substring(detindx + 1);
                                    indx++;
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        // Runs after either the dialog or the parsing, so the spinner closes in
                        // both branches.
                        if(progressDialog.isShowing())progressDialog.dismiss();

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }

                    @Override
                    public void preSendndRequestText() {

                        // Built fresh for each request, using progressMessage as it stands when
                        // the request is sent.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        // The user cannot dismiss it, so it stays up until the success handler
                        // closes it.
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                }
        ).createRequet().sendRequestText();

    }

    /**
     * Inflates one TableRow and ColCount cells filled from Job, styles them by row index and tag,
     * and appends the row to TBLHALTSUMMARY for tag "2" or to TBLDET otherwise. Job must hold at
     * least ColCount entries; the summary passes 5 and the popup passes 8.
     */
    public void addDetailRowToTable(String[] Job, int ColCount, int curRow, String TagNo) {
        View v;
        TableRow row;
        int smallerTextSize;

        // Turns the pixel dimension back into density-independent units, because setTextSize takes
        // scaled pixels. For example, 36 px at density 2.0 gives 18, and the int cast drops any
        // fraction.
        float TextSize = (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        int TextSize2 = (int)TextSize;


        TextSize = (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        smallerTextSize  = (int)TextSize;

        // The row and each of its cells are inflated from small layouts and then taken out by id.
        row = (TableRow)((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
        for (int i1 = 0; i1 < ColCount; i1++) {

            v = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView txtyr = (TextView) v.findViewById(R.id.txtdefault);
            txtyr.setPadding(10,10,20,10);
            txtyr.setTextColor(Color.parseColor("#363636"));
            txtyr.setGravity(Gravity.LEFT);
            // Even-numbered columns get a shaded background; with 5 summary columns these are 0, 2
            // and 4, and column 6 is reached only by 8-column detail rows.
            if (i1 == 0 || i1 ==2 || i1==4 || i1 == 6)
                txtyr.setBackgroundColor(Color.parseColor("#e9faea"));
            txtyr.setTextSize(smallerTextSize);
            txtyr.setText(Job[i1].toString());
            // Row 0 is the header in either table: larger white text on a dark background, which
            // overrides the shading set above.
            if (curRow == 0) {
                txtyr.setTextSize(TextSize2);
                txtyr.setTextColor(Color.parseColor("#FFFFFF"));
                txtyr.setBackgroundColor(Color.parseColor("#363636"));
            } else if (TagNo.equals("2")) {
                if (i1 > 0) {
                    txtyr.setGravity(Gravity.CENTER);
                    txtyr.setTextSize(TextSize2);
                    txtyr.setTextColor(Color.parseColor("#FF0000"));
                }else{
                    txtyr.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Job[0], the first field of this row, is sent to the server as
                            // BRANCH.
                            initiatePopupWindow(Job[0].toString());

                        }
                    });

                }
            }


            row.addView(v);

        }

        // When tag "1" rows arrive, TBLDET must already point at an open popup's table;
        // initiatePopupWindow sets it before sending its request.
        if (TagNo.equals("2")) {
            TBLHALTSUMMARY.addView(row);
        }else{
            TBLDET.addView(row);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the screen to portrait while it is visible; onPause hands rotation back to the
        // sensor when the screen is left.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }
    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

    }
    /**
     * Opens a popup, adds a title row with the branch name, then requests that branch's details
     * into the popup's table. Any exception thrown during setup is caught and printed.
     */
    private void initiatePopupWindow(final String BRANCH) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // A focusable popup that is 50 narrower and 200 shorter than the screen size GF
            // reports.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView   txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            // Repoints the shared TBLDET at this popup's table, so detail rows from
            // addDetailRowToTable land in it.
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            TBLDET.setBackgroundColor(Color.parseColor("#FFFFFF"));
            Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);
            float TextSize = (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int TextSize2 = (int)TextSize;
            TextSize = (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
            int smallerTextSize  = (int)TextSize;

            float WidthMultiplier1 = getResources().getDisplayMetrics().density;
            float WidthMultiplier = WidthMultiplier1 * (float) 1.30;
            TableRow row2 = new TableRow(getActivity().getBaseContext());
            TableLayout.LayoutParams ll2 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            row2.setLayoutParams(ll2);
            row2.setPadding(10, 0, 10, 0);
            row2.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtyr = new TextView(getActivity().getBaseContext());
            txtyr.setPadding(10, 5, 20, 5);
            txtyr.setTextColor(Color.parseColor("#000000"));
            txtyr.setGravity(Gravity.LEFT);
            TableRow.LayoutParams ll1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            txtyr.setLayoutParams(ll1);

            txtyr.setTextSize(TextSize2);
            txtyr.setText(BRANCH);
            ll1 = (TableRow.LayoutParams) txtyr.getLayoutParams();
            // A span of 10 lets the title cell stretch over all 8 detail columns instead of
            // widening only the first one.
            ll1.span = 10;
            txtyr.setLayoutParams(ll1);


            row2.addView(txtyr);

            TBLDET.addView(row2);
            // Set before the request is sent, so preSend shows the branch name in its dialog
            // message.
            progressMessage ="Loading "+BRANCH+" Vehicle Halt Details...";
            final String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-MIS.aspx";
            Map<String, String> params;
            params = new HashMap<String, String>();
            params.put("App", "MIS");
            params.put("CASE", "VEHICLE_HALT_DETAILS");
            params.put("BRANCH", BRANCH);
            params.put("EMPID",GF.getEmpId().toString() );
            params.put("IMEINO",GF.getIMEINo().toString());

            params.put("ABC",String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(
                    new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void onServerRespondsWithSuccess(MResultText resultText) {
                            if (getActivity() == null) return; // the screen was left or rotated meanwhile
                            ReturnValue = resultText.getResponseText();
                            String vals[] = new String[1];
                            vals[0] ="";
                            // The same trimming and '#' handling as the summary reply.
                            int indx = ReturnValue.indexOf("<!DOCTYPE");
                            if(indx > 0)
                                ReturnValue = ReturnValue.substring(0,indx);
                            ReturnValue = ReturnValue.replace("\r\n\r\n","");


                            if (ReturnValue.startsWith("#") ) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(ReturnValue)
                                        .setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }else {
                                indx = 0;
                                try {
                                    while (ReturnValue.length() > 0) {
                                        int detindx = ReturnValue.indexOf("~");
                                        vals = ReturnValue.substring(0, detindx).split(",", -1);
                                        // Detail rows have 8 columns and tag "1", so they go to
                                        // TBLDET without click handlers. Index 0 is again styled
                                        // as the header and follows the title row already in the
                                        // table.
                                        addDetailRowToTable(vals, 8, indx, "1");
                                        ReturnValue = ReturnValue.substring(detindx + 1);
                                        indx++;
                                    }
                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            if(progressDialog.isShowing())progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }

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

                    }
            ).createRequet().sendRequestText();
            // The close button is wired after the request is sent, so it already works while the
            // request is still running.
            cancel_button.setOnClickListener(cancel_button_click_listener);
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only dismisses pw, which is the popup opened most recently.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();

        }
    };

}
