/*
 * Looks up the number typed into the input on the app's server, fills the booking fields from the
 * reply, and builds a table of tracking events, with two follow-up views. The track button posts
 * the number and trims the reply. It splits the text before the first ~ into booking fields and
 * each later ~-ended segment into one coloured, labelled table row, then remembers the number in
 * shared preferences for the next visit. The e-way button opens a popup that sends a second
 * request and lays each reply row out as cells through addDetailPopupRowToTable, which relies on
 * the pw and TBLDET fields set up by initiatePopupWindow. The location icon uses VehType and the
 * vehicle text left by the last tracking reply to decide whether to open TrackVehicles, and both
 * requests share one progressDialog field and the progressMessage text.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Reports.TrackVehicles;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class TrackGoodsConsignment extends Fragment {
    TextView tvbkdDate,tvbkdFrom,tvbkdTo,tvbkdMode,tvbkdWGT,tvNOA,txtConsignee,txtConsignor,txtVehNo;
    Button btnTrack,btnEWAY;
    EditText edtgc;
    ImageView imgloc;
    int requestCode = 0;
    TableLayout TBL,TBLDET;
    LinearLayout LoutMiddle;
    TextView txtMatStatus;
    /**
     * VehType is written by each tracking reply and read by the location icon's handler, where
     * only "C" opens the vehicle screen. The ReturnValue field is written only by the popup
     * request, because the track handler declares a local of the same name.
     */
    String VehType="",ReturnValue;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    ProgressDialog progressDialog;
    /**
     * Assigned only in initiatePopupWindow, so a track request's dialog shows whatever text the
     * last popup set, or no message before any popup has been opened.
     */
    String progressMessage;
    GlobalFunctions GF;
    /**
     * Holds the most recently opened popup; the cancel listener and addDetailPopupRowToTable both
     * act on it, so initiatePopupWindow must have run first.
     */
    private PopupWindow pw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflates the layout; all view lookups and listener wiring happen in
        // onActivityCreated.
        return inflater.inflate(R.layout.exe_gctrack, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity rather than the inflated view, which works because
        // by onActivityCreated the fragment's layout is part of the activity's hierarchy.
        btnTrack = (Button) getActivity().findViewById(R.id.btntrack);
        edtgc = (EditText) getActivity().findViewById(R.id.edtTGC);
        btnEWAY = (Button) getActivity().findViewById(R.id.btnEWAY);
        tvbkdDate =(TextView) getActivity().findViewById(R.id.txtbkddt);
        tvbkdFrom = (TextView) getActivity().findViewById(R.id.txtbkdfrom);
        tvbkdTo = (TextView) getActivity().findViewById(R.id.txtbkdto);
        tvbkdMode = (TextView) getActivity().findViewById(R.id.txtbkmode);
        tvbkdWGT = (TextView) getActivity().findViewById(R.id.txtbkdwt);
        tvNOA = (TextView) getActivity().findViewById(R.id.txtnoa);
        txtConsignee = (TextView) getActivity().findViewById(R.id.txtconsignee);
        txtConsignor = (TextView) getActivity().findViewById(R.id.txtconsignor);
        txtVehNo = (TextView) getActivity().findViewById(R.id.txtvehno) ;
        imgloc = (ImageView) getActivity().findViewById(R.id.imgloc);
        txtMatStatus = (TextView) getActivity().findViewById(R.id.txtMatStatus);
        LoutMiddle = (LinearLayout) getActivity().findViewById(R.id.loutmiddle);
        TBL = (TableLayout) getActivity().findViewById(R.id.tablemlt);
        // All columns stretch to share the width; the first child of TBL is never removed by the
        // clearing loop in the track callback, so whatever the layout puts there stays.
        TBL.setStretchAllColumns(true);
        TBL.bringToFront();

        // The application object is a GlobalFunctions; it supplies the server address parts, the
        // employee id and the other values both requests send.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The last tracked number is kept under oldgcno in a private preferences file and put back
        // into the input each time this view is set up; on a first run the input starts empty.
        loginPreferences = getActivity().getSharedPreferences("dspgcno", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        edtgc.setText(loginPreferences.getString("oldgcno",""));

        btnTrack.setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        imgloc.setVisibility(View.GONE);

                        // Nothing is sent for an empty input; the location icon is hidden before
                        // this check and shown again only after a reply with booking data.
                        if (edtgc.getText().length() > 0) {

                            String url =  GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";

                            GF.getMobileNo().toString().equals("");

                            Map<String, String> param = new HashMap<String, String>();
                            param.put("App" , "NEWEXECAPP");
                            param.put("CASE" , "TRACKGPGC");
                            param.put("GCNO" , edtgc.getText().toString());
                            param.put("UserId" , GF.getEmpId().toString());
                            // ABC carries a fresh random number on every call, so no two requests
                            // send identical parameters.
                            param.put("ABC" , String.valueOf(Math.random()));

                            // preSendndRequestText shows the progress dialog and the success
                            // callback dismisses it and builds the screen; the preference write
                            // after this statement does not depend on what the reply contains.
                            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(param).setCallBackText(
                                    new WatchVolleyResponse.ResponseText() {
                                        @Override
                                        public void preSendndRequestText() {
                                            // The dialog cannot be cancelled by the user and
                                            // replaces any earlier dialog held in the shared
                                            // field.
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

                                            // The dialog is dismissed before any parsing, so an
                                            // exception thrown later in this method still leaves
                                            // it closed.
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            // Hide Soft Keybard
                                            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(edtgc.getWindowToken(), 0);

                                            String ReturnValue = result.getResponseText();
                                            String strrows = "";

                                            // The server response can have an HTML page appended
                                            // after the payload; everything from "<!DOCTYPE" on is
                                            // cut away, including a marker at index 0.
                                            int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                                            if (doctypeIndex >= 0) {
                                                ReturnValue = ReturnValue.substring(0,doctypeIndex);
                                            }
                                            // Blank-line pairs are removed anywhere in the text,
                                            // so the "NOT FOUND" and empty checks below compare
                                            // against the bare payload. A failed request arrives as
                                            // a reply starting with "#".
                                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                            // Example: a reply of "NOT FOUND\r\n\r\n<!DOCTYPE
                                            // html>..." is cut to "NOT FOUND\r\n\r\n", then
                                            // reduced to "NOT FOUND", and ends up here with a
                                            // toast.
                                            if (ReturnValue.equals("NOT FOUND") || ReturnValue.equals("") || ReturnValue.startsWith("#")) {

                                                Toast.makeText(getActivity(), "GC Not Found / Network Error !!!", Toast.LENGTH_LONG).show();

                                            } else {
                                                // The header must contain a ~ and at least 23 comma
                                                // fields, since index 22 is read; with no ~, indexOf
                                                // returns -1 and substring throws. Fields 1 and 8
                                                // are skipped.
                                                String strvalue = ReturnValue.substring(0, ReturnValue.indexOf("~"));
                                                String[] strtext = strvalue.split(",");
                                                String bkdDate = strtext[0].toString();
                                                String bkdFrom = strtext[2].toString();
                                                String bkdTo = strtext[3].toString();
                                                String bkdNOP = strtext[4].toString();
                                                String bkdPayMode = strtext[5].toString();
                                                String bkdRW = strtext[6].toString();
                                                String bkdCW = strtext[7].toString();
                                                String Consignor = strtext[9].toString();
                                                String Consignee = strtext[10].toString();
                                                // VehType takes the header's field 21 first; each
                                                // tracking row below overwrites it, so the location
                                                // icon sees the last row's value.
                                                VehType = strtext[21].toString();
                                                String bkdAmt = strtext[22].toString();

                                                // Example: header~r1~r2~ leaves r1~r2~ for the row
                                                // loop; a header with nothing after its ~ leaves an
                                                // empty string and no rows are added.
                                                strrows = ReturnValue.substring(ReturnValue.indexOf("~") + 1);

                                                //Insert Booking Details
                                                tvbkdDate.setText(bkdDate);
                                                tvbkdFrom.setText(bkdFrom);
                                                tvbkdTo.setText(bkdTo);
                                                tvNOA.setText(bkdNOP);
                                                txtConsignor.setText(Consignor);
                                                txtConsignee.setText(Consignee);
                                                tvbkdWGT.setText(bkdRW + "/" + bkdCW + " Rs." + bkdAmt);
                                                // The single-letter pay codes T, P and A are spelled
                                                // out; any other code is shown unchanged.
                                                if (bkdPayMode.equals("T")) {
                                                    bkdPayMode = "TOPAY";
                                                } else if (bkdPayMode.equals("P")) {
                                                    bkdPayMode = "PAID";
                                                } else if (bkdPayMode.equals("A")) {
                                                    bkdPayMode = "A/C";
                                                }
                                                tvbkdMode.setText(bkdPayMode);

                                                // The icon appears once booking data is shown; its
                                                // handler decides later whether vehicle tracking is
                                                // possible.
                                                imgloc.setVisibility(View.VISIBLE);
                                                // Clear all Existing Rows
                                                int rcount = TBL.getChildCount();
                                                // Child 1 is removed repeatedly until only child 0
                                                // remains; with 5 children the loop runs 4 times.
                                                // Each removed child is cast to TableRow, which
                                                // holds for the event and divider rows this callback
                                                // adds.
                                                while (rcount > 1) {
                                                    TableRow row = (TableRow) TBL.getChildAt(1);
                                                    TBL.removeView(row);
                                                    rcount--;
                                                }
                                                if (strrows.length() > 0) {
                                                    // Each pass takes the text up to the next ~ as one
                                                    // row and drops it from strrows. With r1~r2~ the
                                                    // first pass reads r1 and leaves r2~, and the second
                                                    // reads r2 and leaves an empty string, which ends
                                                    // the loop. The last row also needs a trailing ~,
                                                    // otherwise indexOf returns -1 and substring throws.
                                                    while (strrows.length() > 0) {
                                                        // Rows are separated by ~, fields by ,
                                                        int tildeIndex = strrows.indexOf("~");
                                                        String[] rowvalues = strrows.substring(0, tildeIndex).split(",");
                                                        strrows = strrows.substring(tildeIndex + 1);

                                                        String eventDate = rowvalues[0].toString();
                                                        String description = rowvalues[1].toString();
                                                        String fromStation = rowvalues[2].toString();
                                                        String toStation = rowvalues[3].toString();
                                                        String bopsCount = rowvalues[4].toString();
                                                        // Field positions are fixed, so the server's field
                                                        // order must match; indexes 5 to 7, 13 to 15, 17 and
                                                        // 19 are not read.
                                                        String statusID = rowvalues[8].toString();
                                                        String urgentFlag = rowvalues[9].toString();
                                                        String curStatus = rowvalues[10].toString();
                                                        String description2 = rowvalues[11].toString();
                                                        String time = rowvalues[12].toString();
                                                        String statusColor = rowvalues[16].toString();
                                                        String podadd = rowvalues[18].toString();
                                                        String location = rowvalues[20].toString();
                                                        VehType = rowvalues[21].toString();
                                                        // every row is expected to carry at least 23 fields
                                                        rowvalues[22].toString();

                                                        // Example: date X, stations A and B and count 3 give
                                                        // "X | A -> B | 3".
                                                        String statusText = eventDate + " | " + fromStation + " -> " + toStation + " | " + bopsCount;

                                                        // Each event becomes one TableRow holding a status
                                                        // text cell, followed by either a POD image or a
                                                        // description cell depending on the branch below.
                                                        TableRow rowsn = new TableRow(getActivity().getBaseContext());
                                                        rowsn.setGravity(Gravity.CENTER_VERTICAL);

                                                        TextView txtsrno = new TextView(getActivity().getBaseContext());
                                                        txtsrno.setWidth(18);
                                                        txtsrno.setGravity(Gravity.CENTER_VERTICAL);
                                                        txtsrno.setPadding(10, 0, 0, 0);
                                                        txtsrno.setTextColor(Color.BLUE);
                                                        txtsrno.setTextSize((float) 10.0);
                                                        // The middle panel is hidden for every row and
                                                        // re-shown only by some branches below, so its final
                                                        // state comes from the last row that touches it.
                                                        LoutMiddle.setVisibility(View.GONE);

                                                        final String ID = statusID.trim();
                                                        // Rows whose trimmed status is D get a pale green
                                                        // background and one of four messages, chosen in
                                                        // this order: curStatus starting with OFD, curStatus
                                                        // starting with CANCEL, description2 equal to
                                                        // REDIRECT, and otherwise delivered.
                                                        if (ID.equals("D")) {
                                                            if (curStatus.startsWith("OFD")) {
                                                                txtsrno.setText("OUT FOR DELIVERY " + eventDate + "." );
                                                                txtsrno.setTextColor(Color.BLACK);
                                                            } else if (curStatus.startsWith("CANCEL")) {
                                                                txtsrno.setText("NOT DELIVERED.");
                                                                txtsrno.setTextColor(Color.BLACK);
                                                                LoutMiddle.setVisibility(View.VISIBLE);
                                                                txtMatStatus.setText(toStation + " , " + time);
                                                                txtMatStatus.setVisibility(View.VISIBLE);
                                                            } else if (description2.equals("REDIRECT")) {
                                                                txtsrno.setText("REDIRECTED.");
                                                                txtsrno.setTextColor(Color.BLACK);
                                                            } else {
                                                                txtsrno.setText("DELIVERED ON " + eventDate  + ".  CLICK ON THE IMAGE TO VIEW POD." );
                                                                txtsrno.setTextColor(Color.BLACK);
                                                            }
                                                            rowsn.addView(txtsrno);
                                                            rowsn.setBackgroundColor(Color.parseColor("#E1FFA4"));

                                                            // The image and the tap handler are added unless
                                                            // curStatus is exactly OFD or CANCEL or description2
                                                            // is exactly REDIRECT; these are equality tests,
                                                            // while the messages above test the first two with
                                                            // startsWith.
                                                            if (!curStatus.equals("OFD") && !curStatus.equals("CANCEL") && !description2.equals("REDIRECT")) {
                                                                ImageView imgpod = new ImageView(getActivity().getBaseContext());
                                                                imgpod.setPadding(10, 0, 0, 0);
                                                                imgpod.setImageResource(R.drawable.exhelper);
                                                                rowsn.addView(imgpod);
                                                                // The row's tag holds field 18 and is read back when
                                                                // the row is tapped.
                                                                rowsn.setTag(podadd);
                                                                rowsn.setOnClickListener(new View.OnClickListener() {

                                                                    @Override
                                                                    public void onClick(View v) {

                                                                        String tagText = rowsn.getTag().toString();

                                                                        // The tag text is opened as a URI with ACTION_VIEW;
                                                                        // if that throws, for example when no activity can
                                                                        // handle it, a toast is shown instead.
                                                                        try {
                                                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tagText));
                                                                            startActivity(intent);
                                                                        } catch (Exception ex) {
                                                                            Toast.makeText(getActivity(), "Image not Found !!!", Toast.LENGTH_LONG).show();
                                                                        }
                                                                    }
                                                                });
                                                            }

                                                        } else {

                                                            // Rows with any other status show date, stations and
                                                            // count in blue, then the description in a second
                                                            // cell. The vehicle text set below is overwritten by
                                                            // each such row, so the last one feeds the location
                                                            // icon.
                                                            txtsrno.setText(statusText);
                                                            rowsn.addView(txtsrno);

                                                            // Description Text :
                                                            TextView txtSubText = new TextView(getActivity().getBaseContext());
                                                            txtSubText.setGravity(Gravity.CENTER_VERTICAL);
                                                            txtSubText.setPadding(10, 0, 0, 0);
                                                            txtSubText.setTextColor(Color.BLACK);
                                                            txtSubText.setTextSize((float) 10.0);
                                                            txtSubText.setText(description);
                                                            rowsn.addView(txtSubText);

                                                            // Update Status Remark Section

                                                            txtVehNo.setText(description2);

                                                            // A time starting with 1900 hides the middle panel.
                                                            // Otherwise the panel is shown with location and
                                                            // time only when urgentFlag or statusColor is 1, and
                                                            // left as it was in every other case.
                                                            if (time.startsWith("1900")) {
                                                                LoutMiddle.setVisibility(LinearLayout.GONE);
                                                            } else if (urgentFlag.equals("1") || statusColor.equals("1")) {
                                                                LoutMiddle.setVisibility(LinearLayout.VISIBLE);
                                                                txtMatStatus.setText(location + " , " + time);
                                                            }

                                                        }

                                                        // Each event row is followed by a divider row of two
                                                        // empty cells one pixel high, so a reply with n
                                                        // events adds 2n children after child 0.
                                                        TBL.addView(rowsn);

                                                        // Add Line
                                                        TableRow rowline = new TableRow(getActivity().getBaseContext());

                                                        // The divider cells take their width from rowsn and
                                                        // their colour from a fixed light grey value.
                                                        TextView txtdd = new TextView(getActivity().getBaseContext());
                                                        txtdd.setText("");
                                                        txtdd.setBackgroundColor(0xFFE6EBE6);
                                                        txtdd.setWidth(rowsn.getWidth());
                                                        txtdd.setHeight(1);
                                                        TextView txtdd2 = new TextView(getActivity().getBaseContext());
                                                        txtdd2.setText("");
                                                        txtdd2.setBackgroundColor(0xFFE6EBE6);
                                                        txtdd2.setWidth(rowsn.getWidth());
                                                        txtdd2.setHeight(1);

                                                        rowline.addView(txtdd);
                                                        rowline.addView(txtdd2);
                                                        // Adding Row Dynamically to Main Table
                                                        TBL.addView(rowline);
                                                        // Add Line End

                                                    }
                                                }

                                            }
                                        }

                                        @Override
                                        public void onExceptionOccured(Exception e) {

                                        }

                                    }
                            ).createRequet().sendRequestText();

                            // commit writes synchronously, and the saved number is restored into
                            // the input on the next onActivityCreated.
                            loginPrefsEditor.putString("oldgcno", edtgc.getText().toString());
                            loginPrefsEditor.commit();

                        }
                    }
                }
        );

        btnEWAY.setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // As with tracking, the popup opens only for a non-empty input, which is
                        // passed on as lrNo.
                        if (edtgc.getText().length() > 0) {
                            initiatePopupWindow(edtgc.getText().toString());
                        }
                    }
                }
        );

        imgloc.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opening TrackVehicles needs both a vehicle number left by a non-D
                        // tracking row and VehType C; otherwise an info dialog is shown with the
                        // current VehType appended.
                        if (txtVehNo.getText().length() > 0 && VehType.equals("C")) {
                            Intent intent = new Intent(getActivity(), TrackVehicles.class);
                            intent.putExtra("VEHNO",txtVehNo.getText().toString());
                            startActivity(intent);
                        } else {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", "GPS Not fitted to this Vehicle.!!!" + VehType, true);
                        }
                    }
                }
        );

    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is locked to portrait while this fragment is resumed and returned to
        // sensor-driven rotation when it pauses.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    private void initiatePopupWindow(String lrNo) {

        // Any exception while building the popup or sending the request is caught and only
        // printed, so nothing is shown to the user.
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The popup is focusable (last argument true) and is 50 narrower and 200 shorter than
            // the screen size GlobalFunctions reports; for example, 1080 by 1920 gives 1030 by
            // 1720.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            TextView l = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);

            l.setVisibility(View.GONE);
            Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);

            float hsize = getResources().getDimension(R.dimen.Text_HeaderFont);
            float den = getResources().getDisplayMetrics().density;
            // The pixel dimension is divided by density before it goes to setTextSize, which takes
            // scaled pixels; for example, 24 px at density 2.0 gives 12.
            int tsize = (int) ((getResources().getDimension(R.dimen.Text_SmallFont)) / den);

            TableRow rowDet = new TableRow(getActivity().getBaseContext());
            // This first row only labels the popup with the number; the detail rows from the reply
            // are appended after it.
            rowDet.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), TableLayout.LayoutParams.WRAP_CONTENT));
            rowDet.setPadding(10, 0, 10, 0);
            rowDet.setGravity(Gravity.CENTER_VERTICAL);

            TextView txtdet1 = new TextView(getActivity().getBaseContext());
            txtdet1.setPadding(10, 20, 20, 20);
            txtdet1.setTextColor(Color.parseColor("#0000FF"));
            txtdet1.setGravity(Gravity.LEFT);
            txtdet1.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), TableLayout.LayoutParams.WRAP_CONTENT));
            txtdet1.setTextSize(tsize);
            txtdet1.setText("* LR NO. " + lrNo);

            // Span the column
            TableRow.LayoutParams params = (TableRow.LayoutParams) txtdet1.getLayoutParams();
            // Spanning two columns lets this label cover the first two cell columns of the detail
            // rows added later.
            params.span = 2;
            txtdet1.setLayoutParams(params);

            rowDet.addView(txtdet1);

            TBLDET.addView(rowDet);

            // Get Data Details of GC No.
            progressMessage = "Loading Eway Bill Details...";

            // progressMessage is set before the request so this popup's dialog shows the loading
            // text, and the field keeps that text for later track requests.
            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";

            Map<String, String> param = new HashMap<String, String>();
            param.put("App", "AcParty");
            param.put("CASE", "LR-EWAYBILLS");
            param.put("LRNO", lrNo);
            param.put("EMPID",GF.getEmpId().toString());
            param.put("IMEINO", GF.getIMEINo().toString());
            param.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(param).setCallBackText(
                    new WatchVolleyResponse.ResponseText() {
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

                            // The reply goes into the ReturnValue field, and strrows is the
                            // working copy that is trimmed and then consumed row by row.
                            ReturnValue = result.getResponseText();
                            String strrows = ReturnValue;

                            // The cut only happens when the marker is past index 0; a reply that
                            // begins with it is kept whole and passed on to the row loop.
                            int doctypeIndex = strrows.indexOf("<!DOCTYPE");
                            if (doctypeIndex > 0) {
                                strrows = strrows.substring(0,doctypeIndex);
                            }
                            strrows = strrows.replace("\r\n\r\n", "");

                            // A reply starting with # is shown verbatim in an alert with a single
                            // OK button instead of being parsed.
                            if ((strrows.startsWith("#"))) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(strrows).setTitle("Info").setCancelable(false)
                                        .setIcon(R.drawable.digitalvrl)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                builder.create().show();
                            } else {

                                // Rows are separated by ~
                                try {
                                    // rowno counts rows so that row 0 gets header styling. The
                                    // same trailing-~ rule as in tracking applies: a missing ~
                                    // throws inside the try and ends the loop with a toast of the
                                    // exception message, and rows already added stay in the table.
                                    int rowno = 0;
                                    while (strrows.length() > 0) {
                                        int tildeIndex = strrows.indexOf("~");
                                        String strtext = strrows.substring(0, tildeIndex);
                                        strrows = strrows.substring(tildeIndex + 1); //Remove First Row

                                        // Convert String to array of String
                                        String[] strvalues = strtext.split(",");

                                        // Rows may differ in cell count, because each one passes
                                        // its own split length as arrayLen.
                                        addDetailPopupRowToTable(strvalues, strvalues.length, rowno);
                                        rowno++;

                                    }
                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                            // The dialog is dismissed after either branch, including after a
                            // parsing failure, because the catch above does not leave the method.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }
                    }
            )
                    .createRequet().sendRequestText();

            // Cancel Button Events
            cancel_button.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dismisses whichever popup pw refers to, which is the one created by the latest
     * initiatePopupWindow call.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            // dismiss the popup window when cancel button is pressed
            pw.dismiss();
        }
    };

    /**
     * Inflates a row template and one text-cell template for each value in data[0] to
     * data[arrayLen-1], then appends the row to TBLDET. Rownum 0 is styled dark with white text;
     * other rows use dark text and shade every even-indexed cell. It reads pw and TBLDET, so
     * initiatePopupWindow must have created them, and an arrayLen larger than data.length throws.
     */
    public void addDetailPopupRowToTable(String[] data, int arrayLen, int rownum) {

        // Text size is derived the same way as in initiatePopupWindow, so the popup's label and
        // its cells match.
        float den = getResources().getDisplayMetrics().density;
        int tsize = (int) ((getResources().getDimension(R.dimen.Text_SmallFont)) / den);

        LayoutInflater inflt = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View rowView = inflt.inflate(R.layout.rowview, null);

        final TableRow rowd = (TableRow) rowView.findViewById(R.id.rowdefault); // Default Row
        // The row is sized to the popup width fixed when the popup was created.
        rowd.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), TableLayout.LayoutParams.WRAP_CONTENT));

        // Add Row Layout from Xml file
        for (int i = 0; i < arrayLen; i++) {
            LayoutInflater infl = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View v = infl.inflate(R.layout.txtview, null);

            TextView txtd = (TextView) v.findViewById(R.id.txtdefault);
            txtd.setPadding(10, 10, 20, 10);
            if (rownum == 0) {  // 1st Row
                txtd.setBackgroundColor(Color.parseColor("#363636"));
                txtd.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                txtd.setTextColor(Color.parseColor("#363636"));
            }
            txtd.setGravity(Gravity.LEFT);
            // Example: in row 2, cells 0, 2 and 4 get the light shade while cells 1 and 3 keep the
            // template background; row 0 is excluded so its dark colour stays.
            if ((i % 2) == 0 && rownum != 0) {
                txtd.setBackgroundColor(Color.parseColor("#e9faea"));
            }

            txtd.setTextSize(tsize);

            txtd.setText(data[i].toString());

            // Row Cells TextView
            rowd.addView(v);

        }

        rowd.setPadding(10, 10, 10, 10);

        TBLDET.addView(rowd);

    }

}
