/*
 * Looks up a consignment by its number and shows its booking details and movement history.
 * onCreate fills the number field from the launching intent, from restored state, or from the last
 * number saved in the "dspgcno" preferences, and hides every result panel. Pressing the track
 * button checks the length, posts a TRACKGPGC request through WatchVolleyResponse and saves the
 * number as "oldgcno". The success callback trims the reply, splits it into one booking record and
 * '~'-terminated tracking records, fills the booking text views and adds a table row per tracking
 * record. Records marked "D" go to the delivery table and all others go to the transit table.
 */
package com.obrera.digitalvrl.Customer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields are shared between onCreate and the anonymous click and response callbacks, which read
 * and overwrite them as one search proceeds.
 */
public class TrackRoadlinesGC extends Activity {

    LinearLayout LoutMiddle, LDelivery, LBooking;
    GlobalFunctions GF;
    EditText edtgcno;
    Button btntrack;
    TableLayout TBLTRACK, TBLTRACKDLYGP;
    ImageButton btnMap;
    ProgressDialog progressDialog;
    /**
     * ReturnValue first holds the whole reply and is then cut down to its tracking part;
     * progressMessage is set before sending and read when the progress dialog is built; LAT and
     * LNG end up with the coordinates of the last non-delivery tracking record.
     */
    String ReturnValue, progressMessage, LAT, LNG, VehSpeed;
    /**
     * The "dspgcno" preference file keeps the last searched number under "oldgcno", so the next
     * launch without a number can prefill it.
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;

    TextView txtFrom, txtTo, txtBkDate, txtBkMode, txtNOA, txtMode, txtMatStatus, txtStatus, txtWGT;
    /**
     * Overwritten by booking field 21 and then by field 21 of each tracking record, so it ends up
     * with the last record's value.
     */
    String VehType = "";
    String GCTotal = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_trackgc_gp);

        // Stays empty unless the intent or the restored state supplies an "LRNO" value.
        String gcno = "";

        // A restored state reads the number with getSerializable; a missing key gives null, which
        // is treated below the same as an empty number.
        if (savedInstanceState == null) {
            // The intent is only read on a fresh start; on recreation the saved bundle is used
            // instead.
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                gcno = "";
            } else {
                gcno = extras.getString("LRNO");
            }
        } else {
            gcno = (String) savedInstanceState.getSerializable("LRNO");
        }
        edtgcno = (EditText) findViewById(R.id.edttrackgcgp);
        btntrack = (Button) findViewById(R.id.btntrackgp);
        txtFrom = (TextView) findViewById(R.id.txtFrom);
        txtTo = (TextView) findViewById(R.id.txtTo);
        txtBkDate = (TextView) findViewById(R.id.txtBKDate);
        txtNOA = (TextView) findViewById(R.id.txtNOA);
        txtMode = (TextView) findViewById(R.id.txtMode);
        txtWGT = (TextView) findViewById(R.id.txtWGT);
        txtStatus = (TextView) findViewById(R.id.txtStatus);
        txtBkMode = (TextView) findViewById(R.id.txtBkMode);
        txtMatStatus = (TextView) findViewById(R.id.txtMatStatus);
        TBLTRACK = (TableLayout) findViewById(R.id.TBLTRACKGP);
        TBLTRACKDLYGP = (TableLayout) findViewById(R.id.TBLTRACKDLYGP);
        btnMap = (ImageButton) findViewById(R.id.btnMap);
        LoutMiddle = (LinearLayout) findViewById(R.id.loutmiddle);
        LBooking = (LinearLayout) findViewById(R.id.loutbkgdetails);
        LDelivery = (LinearLayout) findViewById(R.id.loutdelivery);

        // MODE_PRIVATE keeps the stored number readable only by this app.
        loginPreferences = getSharedPreferences("dspgcno", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();

        // A null or empty number falls back to the saved one; when nothing has been saved, the
        // field starts empty.
        if (gcno == null || gcno.equals("")) {
            edtgcno.setText(loginPreferences.getString("oldgcno", ""));
        } else {
            edtgcno.setText(gcno);
        }
        // The application object must be a GlobalFunctions, or this cast throws
        // ClassCastException; GF supplies the screen width and the server address parts.
        GF = (GlobalFunctions) getApplicationContext();

        // Makes the transit table at least as wide as the screen reported by GF.
        TBLTRACK.setMinimumWidth(GF.getScreenwidth());
        // All result panels and the map button stay hidden until a reply fills them.
        LBooking.setVisibility(View.GONE);
        LDelivery.setVisibility(View.GONE);
        TBLTRACK.setVisibility(View.GONE);
        LoutMiddle.setVisibility(View.GONE);
        btnMap.setVisibility(View.GONE);

        btntrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the panels from any earlier search before checking the new number; the map
                // button is reset later, per tracking record.
                LBooking.setVisibility(View.GONE);
                LDelivery.setVisibility(View.GONE);
                TBLTRACK.setVisibility(View.GONE);
                LoutMiddle.setVisibility(View.GONE);
                // Only the character count is checked: "12345678" is sent, while "1234567" gets
                // the warning alert and no request.
                if (edtgcno.getText().length() >= 8) {
                    progressMessage = "Wait.., Searching GC Details";

                    // The endpoint is built from the scheme, host and path prefix held in GF.
                    String serverURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                    Map<String, String> urlParams = new HashMap<String, String>();

                    urlParams.put("App", "NEWEXECAPP");
                    urlParams.put("CASE", "TRACKGPGC");
                    urlParams.put("GCNO", edtgcno.getText().toString());
                    urlParams.put("UserId", "9000000");
                    // A fresh random value per request makes two searches for the same number
                    // differ in their parameters.
                    urlParams.put("ABC", String.valueOf(Math.random()));
                    // The request is asynchronous, so the code after this chain runs right after
                    // sending, before any reply comes back.
                    WatchVolleyResponse.with(TrackRoadlinesGC.this)
                            .toUrl(serverURL)
                            .withParams(urlParams)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {

                                @Override
                                public void preSendndRequestText() {
                                    // A new dialog is made for every request and kept in the field
                                    // so the success callback can dismiss it; it cannot be
                                    // cancelled by the user.
                                    progressDialog = new ProgressDialog(TrackRoadlinesGC.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText mResponse) {
                                    try {
                                        ReturnValue = mResponse.getResponseText();
                                        // Drops any HTML page appended after the data, e.g.
                                        // "a,b~<!DOCTYPE html>..." becomes "a,b~". A reply that
                                        // starts with the marker (index 0) is left whole.
                                        int Rlen = ReturnValue.indexOf("<!DOCTYPE");
                                        if (Rlen > 0) ReturnValue = ReturnValue.substring(0, Rlen);
                                        // Removes every blank-line pair anywhere in the reply, not
                                        // only at the ends.
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                        // Only an exact "NOT FOUND" or an empty reply counts as no
                                        // result here; any other text is parsed as data.
                                        if (ReturnValue.equals("NOT FOUND") || ReturnValue.equals("")) {
                                            Toast.makeText(TrackRoadlinesGC.this, "GC Not Found / Network Error !!!", Toast.LENGTH_LONG).show();
                                        } else {
                                            LBooking.setVisibility(View.VISIBLE);
                                            // The booking record comes before the first '~'; each later '~'-terminated record is a tracking entry
                                            int iend = ReturnValue.indexOf("~");
                                            // A reply without any '~' gives iend of -1, so
                                            // substring throws and the catch shows the error
                                            // toast.
                                            String Booking = ReturnValue.substring(0, iend);
                                            // The booking record must carry at least 23
                                            // comma-separated fields (indexes 0 to 22); fewer
                                            // throws ArrayIndexOutOfBounds, which the catch
                                            // reports as a not-found toast. Empty trailing fields
                                            // are kept, so a record ending in commas is read.
                                            String[] Bkglist = Booking.split(",", -1);
                                            String BkDate = Bkglist[0].toString();
                                            String GCNO = Bkglist[1].toString();
                                            String From = Bkglist[2].toString();
                                            String To = Bkglist[3].toString();
                                            String NOA = Bkglist[4].toString();
                                            String Mode = Bkglist[5].toString();
                                            String GCwgt = Bkglist[6].toString();
                                            String MatWGT = Bkglist[7].toString();
                                            String FRisk = Bkglist[8].toString();
                                            String Payee = Bkglist[9].toString();
                                            String DelPlace = Bkglist[10].toString();
                                            String BkMode = Bkglist[11].toString();
                                            String FreightR = Bkglist[12].toString();
                                            String BkMatter = Bkglist[13].toString();
                                            String Transport = Bkglist[14].toString();
                                            String Corp = Bkglist[15].toString();
                                            String TohubProgram = Bkglist[16].toString();
                                            String DlyProgram = Bkglist[17].toString();
                                            String Prefix = Bkglist[18].toString();
                                            String Bkst = Bkglist[19].toString();
                                            String DlyFase = Bkglist[20].toString();
                                            VehType = Bkglist[21].toString();
                                            String VehNo = Bkglist[22].toString();

                                            // Everything after the first '~' is the tracking part,
                                            // e.g. "B~T1~T2~" leaves "T1~T2~".
                                            String Tracking = ReturnValue.substring(iend + 1);
                                            ReturnValue = Tracking;

                                            txtBkDate.setText("BOOKING DATE :" + BkDate);
                                            // From and To are trimmed before display; the other
                                            // booking values are shown as received.
                                            txtFrom.setText(From.trim());
                                            txtTo.setText(To.trim());
                                            txtNOA.setText("NOA : " + NOA);
                                            txtBkMode.setText(BkMode);
                                            // Shows both weights, e.g. "WGT : 100/95".
                                            txtWGT.setText("WGT : " + GCwgt + "/" + MatWGT);
                                            // Maps the one-letter payment codes to words; any
                                            // other code is shown exactly as sent.
                                            if (Mode.equals("T"))
                                                Mode = "TOPAY";
                                            else if (Mode.equals("P"))
                                                Mode = "PAID";
                                            else if (Mode.equals("A"))
                                                Mode = "ACCOUNT";
                                            txtMode.setText(Mode);

                                            // Converts the small-font dimension from pixels back
                                            // to density-independent units, because
                                            // setTextSize(int) reads its value as sp. Example: 24
                                            // px at density 2.0 gives 12.
                                            float textSSize = getResources().getDimension(R.dimen.Text_SmallFont);
                                            float Pix = getResources().getDisplayMetrics().density;
                                            int STfont = (int) (textSSize / Pix);
                                            // When nothing follows the booking record, both tables
                                            // stay hidden and txtStatus keeps whatever text it had
                                            // before.
                                            if (ReturnValue.length() > 0) {

                                                Tracking = ReturnValue;
                                                // IN TRANSIT is the default status; a delivery
                                                // record processed later in the loop replaces it.
                                                if (Tracking.length() > 0) {
                                                    txtStatus.setText("IN TRANSIT");
                                                }

                                                TBLTRACK.setVisibility(View.VISIBLE);
                                                // Keeps child 0, the header row, and removes the
                                                // rows of any earlier search; every other child is
                                                // expected to be a TableRow.
                                                while (TBLTRACK.getChildCount() > 1) {
                                                    TableRow row = (TableRow) TBLTRACK.getChildAt
                                                            (1);
                                                    TBLTRACK.removeView(row);
                                                }

                                                // Clears the delivery table the same way, leaving
                                                // its header row.
                                                while (TBLTRACKDLYGP.getChildCount() > 1) {
                                                    TableRow row = (TableRow) TBLTRACKDLYGP.getChildAt
                                                            (1);
                                                    TBLTRACKDLYGP.removeView(row);
                                                }
                                                // Each pass takes one record up to the next '~' and
                                                // drops it at the end. For "T1~T2~" the first pass
                                                // reads T1 and leaves "T2~", the second reads T2 and
                                                // leaves "", which ends the loop. A last record
                                                // without a trailing '~' makes indexOf return -1 and
                                                // throw; rows added before that stay on screen.
                                                while (Tracking.length() > 0) {
                                                    iend = Tracking.indexOf("~");
                                                    String Trackdate = Tracking.substring(0, iend);
                                                    // Each tracking record needs at least 23 comma
                                                    // fields (indexes 0 to 22, empty ones included),
                                                    // or the whole result is replaced by the error
                                                    // toast.
                                                    String[] Lrslt = Trackdate.split(",", -1);
                                                    From = Lrslt[0].toString();
                                                    String To1 = Lrslt[1].toString();
                                                    String Actual = Lrslt[2].toString();
                                                    String LoadedIn = Lrslt[3].toString();
                                                    String VehNo1 = Lrslt[4].toString();
                                                    String VehSpeed1 = Lrslt[5].toString();
                                                    String OdoMeter = Lrslt[6].toString();
                                                    String LrNo = Lrslt[7].toString();
                                                    String CDN = Lrslt[8].toString();
                                                    String DelCDN = Lrslt[9].toString();
                                                    String DelStatus = Lrslt[10].toString();
                                                    String Redirect = Lrslt[11].toString();
                                                    String TrackDateTime = Lrslt[12].toString();
                                                    String Tno = Lrslt[13].toString();
                                                    String LAT1 = Lrslt[14].toString();
                                                    String LNG1 = Lrslt[15].toString();
                                                    String Materials = Lrslt[16].toString();
                                                    String Address = Lrslt[17].toString();
                                                    String Phone = Lrslt[18].toString();
                                                    String Email = Lrslt[19].toString();
                                                    String MatStatus = Lrslt[20].toString();
                                                    VehType = Lrslt[21].toString();
                                                    String status = Lrslt[22].toString();
                                                    // Caps the second transit column at 20 characters so
                                                    // long text cannot widen the row.
                                                    if (Actual.length() > 20) {
                                                        Actual = Actual.substring(0, 20);
                                                    }
                                                    /*Tracking Columns*/
                                                    TableRow ColFirst = new TableRow(getBaseContext());
                                                    ColFirst.setGravity(Gravity.CENTER_VERTICAL);

                                                    TextView from = new TextView(getBaseContext());
                                                    from.setGravity(Gravity.CENTER_VERTICAL);
                                                    from.setPadding(10, 10, 10, 10);
                                                    from.setTextColor(Color.GRAY);
                                                    from.setTextSize(STfont);
                                                    from.setText(From);

                                                    TextView to = new TextView(getBaseContext());
                                                    to.setGravity(Gravity.CENTER_VERTICAL);
                                                    to.setPadding(10, 10, 10, 10);
                                                    to.setTextColor(Color.GRAY);
                                                    to.setTextSize(STfont);
                                                    to.setText(Actual);

                                                    TextView adds = new TextView(getBaseContext());
                                                    adds.setGravity(Gravity.CENTER_VERTICAL);
                                                    adds.setPadding(10, 10, 10, 10);
                                                    adds.setTextColor(Color.GRAY);
                                                    adds.setTextSize(STfont);
                                                    adds.setText(LoadedIn);

                                                    // Hidden for every record and shown again by the
                                                    // transit branch, so the last record processed
                                                    // decides whether the button is visible.
                                                    btnMap.setVisibility(View.GONE);
                                                    // CDN equal to "D" after trimming marks a delivery
                                                    // record; any other value, empty included, is
                                                    // handled as a transit record.
                                                    if (CDN.trim().equals("D")) {

                                                        TextView toStn = new TextView(getBaseContext());
                                                        toStn.setGravity(Gravity.CENTER_VERTICAL);
                                                        toStn.setPadding(10, 10, 10, 10);
                                                        toStn.setTextColor(Color.GRAY);
                                                        toStn.setTextSize(STfont);
                                                        toStn.setText(To1);

                                                        TextView DeliverBy = new TextView(getBaseContext());
                                                        DeliverBy.setGravity(Gravity.CENTER_VERTICAL);
                                                        DeliverBy.setPadding(10, 10, 10, 10);
                                                        DeliverBy.setTextColor(Color.GRAY);
                                                        DeliverBy.setTextSize(STfont);
                                                        DeliverBy.setText(DelCDN);

                                                        LDelivery.setVisibility(View.VISIBLE);
                                                        LoutMiddle.setVisibility(View.GONE);
                                                        btnMap.setVisibility(View.GONE);

                                                        // The checks run in order: an "OFD" prefix wins,
                                                        // then a "CANCEL" prefix, then Redirect equal to
                                                        // exactly "REDIRECT", otherwise DELIVERED. Example:
                                                        // DelStatus "OFD-1" with Redirect "REDIRECT" shows
                                                        // OUT FOR DELIVERY.
                                                        if (DelStatus.startsWith("OFD")) {
                                                            txtStatus.setText("OUT FOR DELIVERY");
                                                            txtStatus.setTextColor(Color.parseColor("#f1f8f8"));
                                                        } else if (DelStatus.startsWith("CANCEL")) {
                                                            txtStatus.setText("NOT DELIVERED");
                                                            txtStatus.setTextColor(Color.parseColor("#f1f8f8"));
                                                            LoutMiddle.setVisibility(View.VISIBLE);
                                                            // For a cancelled delivery the middle panel shows
                                                            // where the goods were loaded and the record time.
                                                            txtMatStatus.setText(LoadedIn + " , " + TrackDateTime);
                                                            txtMatStatus.setVisibility(View.VISIBLE);
                                                        } else if (Redirect.equals("REDIRECT")) {
                                                            txtStatus.setText("REDIRECTED");
                                                            txtStatus.setTextColor(Color.parseColor("#f1f8f8"));
                                                            LoutMiddle.setVisibility(View.VISIBLE);
                                                            // For a redirect the raw delivery status text is
                                                            // shown in the middle panel.
                                                            txtMatStatus.setText(DelStatus);
                                                            txtMatStatus.setVisibility(View.VISIBLE);
                                                        } else {
                                                            txtStatus.setText("DELIVERED");
                                                            txtStatus.setTextColor(Color.parseColor("#f1f8f8"));
                                                        }


                                                        // Delivery rows have three columns: the from
                                                        // station, the to station and the delivering party.
                                                        ColFirst.addView(from);
                                                        ColFirst.addView(toStn);
                                                        ColFirst.addView(DeliverBy);

                                                        TBLTRACKDLYGP.addView(ColFirst);


                                                    } else {

                                                        // A record time starting with "1900" hides the
                                                        // middle panel and skips the material status line;
                                                        // the map button is shown in both branches.
                                                        if (TrackDateTime.startsWith("1900")) {
                                                            LoutMiddle.setVisibility(View.GONE);
                                                            btnMap.setVisibility(View.VISIBLE);
                                                        } else {
                                                            btnMap.setVisibility(View.VISIBLE);
                                                            // The material line is set only when DelCDN or
                                                            // Materials is "1". The panel is not hidden
                                                            // otherwise, so it can keep the state set by an
                                                            // earlier record of the same reply.
                                                            if (DelCDN.equals("1") || Materials.equals("1")) {
                                                                LoutMiddle.setVisibility(View.VISIBLE);
                                                                txtMatStatus.setText(MatStatus + " , " + TrackDateTime);
                                                            }

                                                        }


                                                        // Transit rows have three columns: the from station,
                                                        // the truncated actual value and the loaded-in
                                                        // value.
                                                        ColFirst.addView(from);
                                                        ColFirst.addView(to);
                                                        ColFirst.addView(adds);

                                                        // Overwritten for each transit record, so only the
                                                        // last one's coordinates remain.
                                                        LAT = LAT1;
                                                        LNG = LNG1;
                                                        TBLTRACK.addView(ColFirst);
                                                    }
                                                    // Drops the record just shown along with its '~',
                                                    // moving the loop on to the next record.
                                                    Tracking = Tracking.substring(iend + 1);
                                                }
                                                // Shows the booking panel again after the loop,
                                                // although it was already made visible before
                                                // parsing.
                                                LBooking.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        // Hides the soft keyboard once the reply is handled; this
                                        // sits inside the try, so an exception while parsing
                                        // leaves the keyboard open.
                                        InputMethodManager inputManager = (InputMethodManager)
                                                getSystemService(TrackRoadlinesGC.this.INPUT_METHOD_SERVICE);
                                        inputManager.hideSoftInputFromWindow(edtgcno.getWindowToken(), 0);
                                    } catch (Exception ex) {
                                        // Any parse failure, such as a missing '~' or too few
                                        // fields, ends here; the exception text is joined to the
                                        // fixed not-found message.
                                        Toast.makeText(TrackRoadlinesGC.this, ex.getMessage().toString() + "!!! CONSIGNEMENT NO NOT FOUND !!! ", Toast.LENGTH_LONG).show();
                                    }

                                    // The dialog is created in preSendndRequestText, so this
                                    // assumes that callback always runs before a success response.
                                    // Network errors also arrive here as text starting with "#"
                                    // (the catch above reports them), so the dialog closes then too.
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                    // Saved right after sending, whatever the reply turns out to be; commit writes
                    // synchronously, so the number is stored before the click handler returns.
                    loginPrefsEditor.putString("oldgcno", edtgcno.getText().toString());
                    loginPrefsEditor.commit();
                } else {

                    // Reached for numbers shorter than 8 characters; no request is sent and
                    // nothing is saved.
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(TrackRoadlinesGC.this, "Warning", "Invalid Consignement Number", true
                    );
                }
            }
        });
        // The map button opens no map; it only shows an info alert.
        btnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogManager alert = new AlertDialogManager();
                alert.showAlertDialog(TrackRoadlinesGC.this, "Info", "SORRY !!. Due to Vehicle/Material Security" +
                        " Reasons, Live Tracking of Vehicles is blocked.", true);
            }
        });
    }
}
