/*
 * Loads a route-violation summary from the server and lists it as rows of a table, then shows
 * per-route details in a popup when a row is tapped. The summary request sends the employee id and
 * IMEI held by the application object. The reply is parsed as records ending in '~' with fields
 * split on ',' and added to TBLROUTEVM. Tapping a summary row passes its two hidden branch ids to
 * initiatePopupWindow, which builds title and header rows in TBLDET and then fires a second
 * request whose records are appended below them. Tapping a detail row opens MapsMarkerActivity at
 * that record's coordinates. Both requests share ReturnValue, progressDialog and progressMessage.
 */
package com.obrera.digitalvrl.VTS;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MapsMarkerActivity;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class RouteViolations extends Fragment {

    /**
     * TBLROUTEVM is found in the activity's view tree and keeps its first child as a header row;
     * TBLDET is reassigned to the table inside each newly opened popup.
     */
    TableLayout TBLROUTEVM, TBLDET;

    /**
     * Raw response text, shared by both success callbacks and cut down in place while records are
     * parsed, so it holds only leftover text afterwards.
     */
    String ReturnValue;
    GlobalFunctions GF;
    /**
     * Each preSendndRequestText creates a new dialog here, so a success callback dismisses the
     * most recently created dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Read when a request starts, so callers must set it before sending.
     */
    String progressMessage;

    /**
     * Holds the most recently opened popup; the cancel button listener dismisses whatever this
     * points to.
     */
    PopupWindow pw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vts_route_violation, container, false);
        return (view);
    }

    /**
     * Runs after the fragment's view is attached, which lets the activity's findViewById reach
     * TBLROUTEVM; the summary request is sent once here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TBLROUTEVM = (TableLayout) getActivity().findViewById(R.id.TBLROUTEVM);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        progressMessage = "Generating Summary";
        String POSTRequest = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

        Map<String, String> ParamsList = new HashMap<>();
        ParamsList.put("App", "JobShop");
        ParamsList.put("CASE", "ROUTEVIOLATEDSUMMARY");
        ParamsList.put("EMPID", GF.getEmpId().toString());
        ParamsList.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random number gives every request a different parameter value.
        ParamsList.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(POSTRequest).withParams(ParamsList).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
            public void onServerRespondsWithSuccess(MResultText rsltget) {
                ReturnValue = rsltget.getResponseText();
                try {
                    String JobVlaues[] = new String[1];
                    JobVlaues[0] = "";
                    // Drop any HTML page the server appends after the data
                    int NewIndex = ReturnValue.indexOf("<!DOCTYPE");
                    // The test is greater than zero, so a reply that begins with the marker is
                    // left untouched.
                    if (NewIndex > 0) {
                        ReturnValue = ReturnValue.substring(0, NewIndex);
                    }
                    // Only doubled CRLF pairs are removed; a single CRLF stays in the text and
                    // ends up inside field values.
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                    // Strips every row after the header at index 0. With four children, child 1 is
                    // removed three times, leaving just the header, so rows from an earlier reply
                    // aren't duplicated.
                    while (TBLROUTEVM.getChildCount() >= 2) {
                        TableRow rowEntry = (TableRow) TBLROUTEVM.getChildAt(1);
                        TBLROUTEVM.removeView(rowEntry);
                    }

                    // A reply starting with '#' is a server message: it is shown verbatim in a
                    // dialog and no rows are added.
                    if (ReturnValue.startsWith("#")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {

                        int lastIndex;
                        try {

                            // Records end with '~', fields are separated by ','
                            while (ReturnValue.length() > 0) {
                                // If leftover text has no '~', indexOf gives -1 and substring
                                // throws; the catch below shows the message as a toast, and rows
                                // already added remain. Example: "1,2,A,B,X~3,4,C,D,Y~" yields two
                                // rows and leaves an empty string, ending the loop.
                                lastIndex = ReturnValue.indexOf("~");
                                JobVlaues = ReturnValue.substring(0, lastIndex).split(",");
                                // Each record needs at least five fields; a shorter one throws
                                // inside addDetailRowToTable and is reported through the toast.
                                addDetailRowToTable(JobVlaues, 5);
                                ReturnValue = ReturnValue.substring(lastIndex + 1);
                            }

                        } catch (Exception ex) {
                            Toast.makeText(getActivity(), ex.getMessage() + "", Toast.LENGTH_LONG).show();
                        }
                    }
                    // Dismissed after either branch, so the message dialog and the table both
                    // appear without the progress overlay.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onExceptionOccured(Exception exceptionmessage) {

            }
        }).createRequet().sendRequestText();
    }

    /**
     * Builds one row from the first datacount values in Job. Font size is the dimension in pixels
     * divided by density, giving a dp number for setTextSize; for example, 24 px at density 2.0
     * gives 12.
     */
    public void addDetailRowToTable(String[] Job, int datacount) {
        Resources r = getResources();
        final float scaledDensity = getResources().getDisplayMetrics().density;
        float SmallFontdp = r.getDimension(R.dimen.Text_SmallFont);
        int intSubFontPixel = (int) (SmallFontdp / scaledDensity);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View avi = inflater.inflate(R.layout.rowview, null);

        // The TableRow from the row layout becomes the table row itself, and one inflated text
        // view is added to it per column.
        TableRow childNo = (TableRow) avi.findViewById(R.id.rowdefault);

        for (int p = 0; p < datacount; p++) {
            inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            avi = inflater.inflate(R.layout.txtview, null);
            TextView st = (TextView) avi.findViewById(R.id.txtdefault);

            st.setPadding(10, 10, 20, 10);
            st.setTextColor(Color.parseColor("#363636"));

            st.setGravity(Gravity.LEFT);
            // Column 4 is centred, while columns 0, 2 and 4 get the light green background, so the
            // hidden id column 0 is shaded too.
            if (p == 4) {
                st.setGravity(Gravity.CENTER);
            }

            if (p == 0 || p == 2 || p == 4) {
                st.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            st.setTextSize(intSubFontPixel);

            st.setText(Job[p].toString());

            // The first two columns hold the branch ids and stay hidden
            if (p <= 1) {
                // Zero width and height keep the branch ids in the row for the click handler
                // without taking up screen space.
                st.setWidth(0);
                st.setHeight(0);
            }
            childNo.addView(avi);

        }

        // The listener captures this row's Job array. Columns 0 and 1 must parse as integers; the
        // popup's title line shows column 2 before column 3.
        childNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tolocation = Job[2].toString();
                String fromlocation = Job[3].toString();
                int fromBranch = Integer.valueOf(Job[0].toString());
                int toBranch = Integer.valueOf(Job[1].toString());
                initiatePopupWindow(tolocation, fromlocation, fromBranch, toBranch);
            }
        });

        TBLROUTEVM.addView(childNo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Portrait is locked only while the fragment is resumed; onPause returns control to the
        // sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Order matters: the two title rows and the header row are added before the detail request is
     * sent, so TBLDET has exactly two children when the header is built. addpopupDetailRowToTable
     * relies on that count to style it as a header. Any exception here is only printed.
     */
    private void initiatePopupWindow(String tolocation, String fromlocation, int fromBranch, int toBranch) {
        try {
            LayoutInflater inflaterPopup = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // The popup layout is inflated with the activity's rltblpopwindow view as its parent
            // argument.
            View layoutPopUp = inflaterPopup.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The popup is 40 px narrower and 100 px shorter than the screen size reported by GF,
            // and the final true makes it focusable.
            pw = new PopupWindow(layoutPopUp, GF.getScreenwidth() - 40, GF.getScreenHeight() - 100, true);

            pw.showAtLocation(layoutPopUp, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layoutPopUp.findViewById(R.id.txtMessage);

            TBLDET = (TableLayout) layoutPopUp.findViewById(R.id.TBLDARDETAILS);

            txtMessage.setVisibility(View.GONE);
            Button btn_CancelRoute = (Button) layoutPopUp.findViewById(R.id.end_data_send_button);

            final float scaledDensity = getResources().getDisplayMetrics().density;
            // Same pixel-to-dp conversion as the rows, with a header size for the title and a
            // small size for the route line.
            int intFontPixel = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / scaledDensity);
            int SubintFontPixel = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / scaledDensity);

            TableLayout.LayoutParams lp1 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            TableRow subRow = new TableRow(getActivity().getBaseContext());
            subRow.setLayoutParams(lp1);
            subRow.setPadding(10, 0, 10, 0);
            subRow.setGravity(Gravity.CENTER_VERTICAL);
            TextView txt_RouteName = new TextView(getActivity().getBaseContext());
            txt_RouteName.setPadding(10, 20, 20, 20);
            txt_RouteName.setTextColor(Color.parseColor("#0000FF"));

            txt_RouteName.setGravity(Gravity.LEFT);
            txt_RouteName.setLayoutParams(new android.widget.TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            txt_RouteName.setTextSize(intFontPixel);

            txt_RouteName.setText("VIOLATED ROUTE");
            android.widget.TableRow.LayoutParams parms = (android.widget.TableRow.LayoutParams) txt_RouteName.getLayoutParams();
            // A span of 10 lets the title cover the width of the six-column table below instead of
            // stretching its first column.
            parms.span = 10;
            txt_RouteName.setLayoutParams(parms);
            subRow.addView(txt_RouteName);
            TBLDET.addView(subRow);

            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            subRow = new TableRow(getActivity().getBaseContext());
            subRow.setLayoutParams(lp);
            subRow.setPadding(10, 0, 10, 0);
            subRow.setGravity(Gravity.CENTER_VERTICAL);
            TextView txtPDFromTo = new TextView(getActivity().getBaseContext());
            txtPDFromTo.setPadding(10, 5, 20, 5);
            txtPDFromTo.setTextColor(Color.parseColor("#000000"));

            txtPDFromTo.setGravity(Gravity.LEFT);
            txtPDFromTo.setLayoutParams(new android.widget.TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            txtPDFromTo.setTextSize(SubintFontPixel);
            // Shows column 2 of the tapped summary row, a dash, then column 3.
            txtPDFromTo.setText(tolocation + "-" + fromlocation);
            android.widget.TableRow.LayoutParams parms1 = (android.widget.TableRow.LayoutParams) txtPDFromTo.getLayoutParams();
            parms1.span = 7;
            txtPDFromTo.setLayoutParams(parms1);

            subRow.addView(txtPDFromTo);
            TBLDET.addView(subRow);

            // Six labels, matching the six fields per record that the detail callback passes in.
            final String jobval[] = {"VEHNO", "VIOLATED AT", "PDNUMBER", "LAT", "LNG", "REJOINED AT"};
            addpopupDetailRowToTable(jobval, jobval.length);

            // Set before ViolateDetails so the new request's progress dialog shows this text.
            progressMessage = "Route Violated Detais ...";
            String POSTRequest = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
            ViolateDetails(POSTRequest, String.valueOf(fromBranch), String.valueOf(toBranch));

            btn_CancelRoute.setOnClickListener(cancel_button_click_listener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes only the popup currently held in pw.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    /**
     * Sends the detail request for one branch pair. Rows are appended without clearing, since each
     * popup starts with an empty TBLDET apart from the rows added just before this call.
     */
    private void ViolateDetails(String POSTRequest, String fromBranch, String toBranch) {
        Map<String, String> ParamsList = new HashMap<>();
        ParamsList.put("App", "JobShop");
        ParamsList.put("CASE", "ROUTEVIOLATEDDETAILS");
        ParamsList.put("FROMBRANCH", fromBranch);
        ParamsList.put("TOBRANCH", toBranch);
        ParamsList.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(POSTRequest).withParams(ParamsList).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
            public void onServerRespondsWithSuccess(MResultText rsltget) {
                ReturnValue = rsltget.getResponseText();
                String JobVlaues[] = new String[1];
                JobVlaues[0] = "";
                int lastIndex;

                // Same trimming as the summary reply: text from a later HTML marker on is dropped
                // and CRLF pairs are removed.
                int NewIndex = ReturnValue.indexOf("<!DOCTYPE");
                if (NewIndex > 0) {
                    ReturnValue = ReturnValue.substring(0, NewIndex);
                }
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                // A '#' reply is shown as a message, leaving the popup with only its title and
                // header rows.
                if (ReturnValue.startsWith("#")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {

                    try {

                        while (ReturnValue.length() > 0) {
                            lastIndex = ReturnValue.indexOf("~");
                            JobVlaues = ReturnValue.substring(0, lastIndex).split(",");
                            // Each detail record must have at least six fields or
                            // addpopupDetailRowToTable throws, which ends in the toast below.
                            addpopupDetailRowToTable(JobVlaues, 6);
                            ReturnValue = ReturnValue.substring(lastIndex + 1);
                        }

                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), ex.getMessage() + "", Toast.LENGTH_LONG).show();
                    }
                }

                // Dismissal happens here in both branches, after parsing or after the message
                // dialog is shown.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onExceptionOccured(Exception exceptionmessage) {

            }
        }).createRequet().sendRequestText();
    }

    /**
     * Styles cells by TBLDET's child count at build time, since the row is added only at the end.
     * The row built while the count is 2 gets dark header styling; later rows get red left-aligned
     * text in columns 0 and 1 and dark right-aligned text elsewhere.
     */
    public void addpopupDetailRowToTable(String[] Job, int datacount) {
        Resources r = getResources();
        final float scaledDensity = getResources().getDisplayMetrics().density;
        float SmallFontdp = r.getDimension(R.dimen.Text_SmallFont);
        int intSubFontPixel = (int) (SmallFontdp / scaledDensity);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View avi = inflater.inflate(R.layout.rowview, null);

        TableRow childNo = (TableRow) avi.findViewById(R.id.rowdefault);

        for (int p = 0; p < datacount; p++) {
            inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            avi = inflater.inflate(R.layout.txtview, null);
            TextView st = (TextView) avi.findViewById(R.id.txtdefault);

            st.setPadding(10, 10, 20, 10);
            // The table holds two title rows, so a child count of 2 means this is the header row
            if (TBLDET.getChildCount() == 2) {
                st.setBackgroundColor(Color.parseColor("#363636"));
                st.setTextColor(Color.parseColor("#FFFFFF"));
                st.setGravity(Gravity.LEFT);
            } else {
                if ((p == 1 || p == 0) && TBLDET.getChildCount() != 2) {
                    st.setTextColor(Color.parseColor("#FF0000"));
                    st.setGravity(Gravity.LEFT);
                } else {
                    st.setTextColor(Color.parseColor("#363636"));
                    st.setGravity(Gravity.RIGHT);

                    // Among the six columns, only column 4 receives the light green background.
                    if (p == 4 || p == 6) {
                        st.setBackgroundColor(Color.parseColor("#e9faea"));
                    }
                }

            }
            st.setTextSize(intSubFontPixel);

            st.setText(Job[p].toString());
            childNo.addView(avi);

        }

        // The listener is set on every row built here. A latitude beginning with "0." is treated
        // as having no GPS fix and gets a dialog instead of the map; latitude text must have at
        // least two characters for the substring.
        childNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lat = Job[3].toString();
                String lng = Job[4].toString();
                String vehno = Job[0].toString();
                String pdno = Job[2].toString();
                if (!lat.substring(0, 2).equals("0.")) {
                    Intent MapView = new Intent(getActivity(), MapsMarkerActivity.class);
                    MapView.putExtra("lat", lat);
                    MapView.putExtra("lng", lng);
                    MapView.putExtra("PDFrom", "");
                    MapView.putExtra("PDTo", "");
                    // The route extras get fixed values; only coordinates, vehicle number, PD
                    // number and the column 1 time come from the record.
                    MapView.putExtra("FromLoc", "1,1");
                    MapView.putExtra("ToLoc", "1,1");
                    MapView.putExtra("VehNo", vehno);
                    MapView.putExtra("Model", "");
                    MapView.putExtra("VehFrom", "");
                    MapView.putExtra("VehTo", "");
                    MapView.putExtra("PDNO", pdno);
                    MapView.putExtra("GPSTIME", Job[1].toString());
                    MapView.putExtra("VehType", "HGV");

                    startActivity(MapView);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("GPS Not Fitted to This Vehicle !!!").setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        // Appending raises TBLDET's child count past 2, so every row after the header gets data
        // styling.
        TBLDET.addView(childNo);
    }

}
