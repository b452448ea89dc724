/*
 * Records an employee's in or out attendance punch with the device's current coordinates, and
 * lists the day's punch timings. onCreate fills the name and date, then asks in a dialog before
 * registering network and GPS updates with this activity as the listener. onLocationChanged writes
 * shortened coordinates into two text views, and the punch button reads those views when it posts
 * to the server. A successful punch leads to ShowPunchTimings, which rebuilds the middle list from
 * a comma-separated reply. All three request flows share the progressDialog, ReturnValue and
 * progressMessage fields, and onDestroy unregisters the location updates.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AttendancePunch extends Activity implements LocationListener {
    TextView tvlat;
    TextView tvlon;
    Button btnPunchAttend;
    Button btnchktm;
    TextView tvEmpName;
    TextView tvDate;
    TextView tvtime;
    TextView tvsheet;
    RadioButton radioIn;
    RadioButton radioOut;
    /**
     * Sent as the REMARKS parameter; the punch check needs it longer than one character, which
     * this starting value meets.
     */
    String Remarks = "ON DUTY";
    RadioGroup RGPReason;
    
    /**
     * Each request's pre-send hook replaces this with a new dialog, and the success hook dismisses
     * whichever dialog the field holds at that moment.
     */
    ProgressDialog progressDialog;
    String URLMsg;
    /**
     * Set to the timings URL built after a punch; ShowPunchTimings takes its URL as a parameter of
     * the same name, which hides this field inside it.
     */
    String UrlMsg = "";
    GlobalFunctions GF;
    /**
     * The last response text, after it has been trimmed, shared by every success callback.
     */
    String ReturnValue;
    /**
     * Read by the pre-send hooks when a request starts; after a punch it still holds "Punching
     * Attendance" when the timings reload, and the startup timings request runs before either
     * button assigns it.
     */
    String progressMessage;

    /**
     * for GPS
     */
    private LocationManager locationManager;
    private String providerFine;
    private String providerCoarse;
    /**
     * Copied from each fix by onLocationChanged, but the punch sends the text in tvlat and tvlon
     * rather than these values.
     */
    private double latitude = 0;
    private double longitude = 0;
    LinearLayout LMiddle;
    /**
     * Filled from getLastKnownLocation in the permission dialog's OK handler; it stays null if
     * neither provider has a stored fix.
     */
    private Location location = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendancepunch);
        tvEmpName = (TextView) findViewById(R.id.txtEmpName);
        tvDate = (TextView) findViewById(R.id.txtDate);
        tvlat = (TextView) findViewById(R.id.txtlat);
        tvlon = (TextView) findViewById(R.id.txtlon);
        tvsheet = (TextView) findViewById(R.id.gotosheet);
        btnPunchAttend = (Button) findViewById(R.id.btnPunch);
        btnchktm=(Button)findViewById(R.id.btnchktime);
        tvtime =(TextView)findViewById(R.id.txtTime);
        
        radioIn = (RadioButton) findViewById(R.id.radIN);
        radioOut = (RadioButton) findViewById(R.id.radOUT);
        // The cast requires the application object to be a GlobalFunctions, which supplies the
        // employee data, screen width and server address parts used below.
        GF = (GlobalFunctions) getApplicationContext();
        LMiddle = (LinearLayout) findViewById(R.id.LLayoutMiddle);
        Calendar ChkDate = Calendar.getInstance();
        int Day = ChkDate.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, so March reads 2 and is shown as 3.
        int Month = ChkDate.get(Calendar.MONTH) + 1;
        int Year = ChkDate.get(Calendar.YEAR);

        tvEmpName.setText(GF.getMastEmpName());

        // Each radio button takes half the screen width, so the two fill one row.
        radioIn.setWidth(GF.getScreenwidth() / 2);
        radioOut.setWidth(GF.getScreenwidth() / 2);

        // Day and month are not zero-padded, so the fifth of March shows as 5-3- followed by the
        // year.
        tvDate.setText("Today's Date : " + Day + "-" + Month + "-" + Year);


        providerFine = LocationManager.GPS_PROVIDER;
        providerCoarse = LocationManager.NETWORK_PROVIDER;

        // Get the location manager
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Location updates are registered only after the user taps OK here; show() returns without
        // waiting for that choice.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AttendancePunch.this);
        // Setting Dialog Message
        alertDialogBuilder
                .setMessage("Staff Portal+ is Requesting Your Location to show the report. Do You want to Allow Permission ? ")
                .setTitle("Info")
                .setCancelable(true)
                .setIcon(R.drawable.digitalvrl)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (providerCoarse != null) {
                                    // Both checks test ACCESS_FINE_LOCATION; if it is not granted,
                                    // the handler returns without registering either provider and
                                    // without asking for the permission.
                                    if (ActivityCompat.checkSelfPermission(AttendancePunch.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    // Network fixes come at most every 3 seconds, with no minimum
                                    // distance, and each one reaches onLocationChanged.
                                    locationManager.requestLocationUpdates(providerCoarse,
                                            3000,      // 3-second interval
                                            0,          // 0-meter
                                            AttendancePunch.this);

                                    // The GPS block below replaces this value with its own last
                                    // fix, even when that fix is null.
                                    location = locationManager.getLastKnownLocation(providerCoarse);

                                }

                                // Get the last location measured by the device
                                if (providerFine != null) {
                                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    // GPS updates have no time or distance threshold, so every new
                                    // fix is delivered.
                                    locationManager.requestLocationUpdates(providerFine,
                                            0,          // 0-second interval
                                            0,          // 0 meters
                                            AttendancePunch.this);
                                    location = locationManager.getLastKnownLocation(providerFine);
                                }


                            }
                        })
                .setNegativeButton("CANCEL",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // After CANCEL no updates are registered, so the coordinate views
                                // stay empty and the punch button only shows the alert.
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        if (location != null) {


            onLocationChanged(location);

        } else {
            Toast.makeText(this, "Please Enable GPS on your Device",
                    Toast.LENGTH_LONG).show();
        }

        
        btnPunchAttend.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View view) {
                String inOut;
                // "O" is sent whenever IN is not checked, including when neither button is
                // selected.
                if (radioIn.isChecked()) {
                    inOut = "I";
                } else {
                    inOut = "O";
                }
                // Both coordinate views are only filled by onLocationChanged, so a punch is sent
                // only after at least one fix has arrived.
                if (tvlat.getText().length() > 0 && tvlon.getText().length() > 0 && Remarks.length()>1) {
                    // Joined as scheme + server IP + "/" + prefix + "/Accounts/MobileApp.aspx",
                    // the same base that the timings requests use.
                    String punchUrl = GF.Serverhttp
                            + GF.ServerIp + "/"
                            + GF.ServerPrefix
                            + "/Accounts/MobileApp.aspx";

                    progressMessage = "Punching Attendance";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "EmpDetails");
                    // CASE names the server action; EMPNEWATTNDPUNCH records a punch, and
                    // EMPATTNDTMNG fetches the timings.
                    params.put("CASE", "EMPNEWATTNDPUNCH");
                    params.put("LAT", tvlat.getText().toString());
                    params.put("LON", tvlon.getText().toString());
                    params.put("INOUT", inOut);
                    params.put("REMARKS", Remarks);
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A new random value on each request, so two requests with otherwise equal
                    // parameters still differ.
                    params.put("ABC", String.valueOf(Math.random()));

                    // The callback object supplies three hooks: a pre-send hook that shows the
                    // progress dialog, a success hook that handles the reply text, and an
                    // exception hook.
                    WatchVolleyResponse.with(AttendancePunch.this)
                            .toUrl(punchUrl)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(AttendancePunch.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText response) {
                                    ReturnValue = response.getResponseText();
                                    // The dialog is dismissed before the reply is parsed, so it
                                    // closes even if the message dialog below fails to appear.
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();

                                    // Drops an HTML page appended after the message, so
                                    // "Punched<!DOCTYPE html>..." becomes "Punched"; because the
                                    // test is > 0, a reply that starts with the marker is kept
                                    // whole.
                                    int PosStart = ReturnValue.indexOf("<!DOCTYPE");
                                    if (PosStart > 0) {
                                        ReturnValue = ReturnValue.substring(0, PosStart);
                                    }

                                    // Removes each pair of blank-line breaks, so extra spacing
                                    // from the server does not show in the dialog.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                            AttendancePunch.this);
                                    alertDialogBuilder
                                            .setMessage(ReturnValue)
                                            .setIcon(R.drawable.digitalvrl)
                                            .setTitle("Info")
                                            .setCancelable(false)
                                            .setPositiveButton(
                                                    "OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();

                                                            // The date is read again when OK is tapped, so the
                                                            // timings refer to the day of the tap, not the day
                                                            // the screen opened.
                                                            Calendar ChkDate = Calendar.getInstance();
                                                            int Day = ChkDate.get(Calendar.DAY_OF_MONTH);
                                                            int Month = ChkDate.get(Calendar.MONTH) + 1;
                                                            int Year = ChkDate.get(Calendar.YEAR);
                                                            // This URL puts ABC in the query string, and
                                                            // ShowPunchTimings sends a second random ABC as a
                                                            // parameter.
                                                            String timingsUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                                                                    + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=EMPATTNDTMNG&EMPID=" + GF.getEmpId().toString() + "&DAY=" + Day + "&MONTH=" + Month + "&YEAR=" + Year + "&ABC=" + Math.random();
                                                            UrlMsg = timingsUrl;

                                                            // Reloads the list so that the punch just recorded
                                                            // appears under the earlier ones.
                                                            ShowPunchTimings(timingsUrl);
                                                        }
                                                    });

                                    // Showing Alert Message
                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();

                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {

                                }
                            })
                            .createRequet()
                            .sendRequestText();

                } else {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(AttendancePunch.this,
                            "Info", "pl Enable GPS, Otherwise Attendance will not be Updated/ Fill All Values !!!", true);
                }
            }
        });

        btnchktm.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View view) {
                   // Asks posSwitch.aspx for the server's date with type=GETSERVDATE; the reply
                   // replaces the text of tvtime.
                   String serverDateUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                           + "/Accounts/posSwitch.aspx?type=GETSERVDATE";

                   progressMessage = "Check Server Date";
                   Map<String, String> params = new HashMap<>();
                   params.put("ABC", String.valueOf(Math.random()));

                   WatchVolleyResponse.with(AttendancePunch.this)
                           .toUrl(serverDateUrl)
                           .withParams(params)
                           .setCallBackText(new WatchVolleyResponse.ResponseText() {
                               @Override
                               public void preSendndRequestText() {
                                   progressDialog = new ProgressDialog(AttendancePunch.this);
                                   progressDialog.setIndeterminate(true);
                                   progressDialog.setCancelable(false);
                                   progressDialog.setIcon(R.drawable.digitalvrl);
                                   progressDialog.setTitle(R.string.app_name);
                                   progressDialog.setMessage(progressMessage);
                                   progressDialog.show();
                               }

                               @Override
                               public void onServerRespondsWithSuccess(MResultText response) {
                                   ReturnValue = response.getResponseText();
                                   if (progressDialog.isShowing())
                                       progressDialog.dismiss();
                                   // Unlike the punch response, a marker at index 0 is also cut
                                   // off here.
                                   int PosStart = ReturnValue.indexOf("<!DOCTYPE");
                                   if (PosStart >= 0)
                                       ReturnValue = ReturnValue.substring(0, PosStart);

                                   // Whatever text remains before the marker is shown as is, with
                                   // no further parsing.
                                   tvtime.setText(ReturnValue);

                               }

                               @Override
                               public void onExceptionOccured(Exception ex) {

                               }
                           })
                           .createRequet()
                           .sendRequestText();


            }
        });

        tvsheet.setOnClickListener(new OnClickListener() {
        	
        	 @Override
             public void onClick(View view) {
        	}
        });

        
        // Loads today's timings when the screen opens, using the date computed at the top of
        // onCreate.
        ShowPunchTimings(GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=EMPATTNDTMNG&EMPID=" + GF.getEmpId().toString() + "&DAY=" + Day + "&MONTH=" + Month + "&YEAR=" + Year);

    }

    @Override
    protected void onDestroy() {
        // Unregistering stops fixes from reaching this listener after the activity is gone.
        if (locationManager != null)
            locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // String concatenation keeps the full double text, and each value is then cut to at most 8
        // characters, counting the sign and the point, so 12.9715987 shows as 12.97159 and
        // -33.868819 shows as -33.8688.
        String lat = "" + location.getLatitude(), lon = "" + location.getLongitude();
        tvlat.setText(lat.substring(0, Math.min(8, lat.length())));
        tvlon.setText(lon.substring(0, Math.min(8, lon.length())));

        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onProviderDisabled(String provider) {
        // called when the GPS provider is turned off (user turning off the GPS on the phone)
    }

    /**
     * Shows the name of each provider that is switched back on, such as "gps" or "network".
     */
    @Override
    public void onProviderEnabled(String provider) {
        // called when the GPS provider is turned on (user turning on the GPS on the phone)
        Toast.makeText(this, "Enabled new provider " + provider,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Fetches the timings at UrlMsg and shows them in LMiddle, or shows the server's message in an
     * alert when the reply starts with '#'.
     */
    private void ShowPunchTimings(String UrlMsg) {
        Map<String, String> params = new HashMap<>();
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(AttendancePunch.this)
                .toUrl(UrlMsg)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(AttendancePunch.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText response) {
                        ReturnValue = response.getResponseText();
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Unlike the punch reply, this cuts the text at index 0 as well, so a
                        // reply that starts with the marker becomes empty and changes nothing on
                        // screen.
                        int PosStart = ReturnValue.indexOf("<!DOCTYPE");
                        if (PosStart >= 0)
                            ReturnValue = ReturnValue.substring(0, PosStart);
                        // a leading '#' marks a message to show instead of the timings list
                        int chkval = ReturnValue.startsWith("#") ? 1 : 0;
                        if (chkval == 1) {
                            AlertDialogManager alert = new AlertDialogManager();
                            // The '#' is stripped, so "#No punches" is shown as "No punches".
                            alert.showAlertDialog(AttendancePunch.this, "Info", ReturnValue.substring(1), true);
                        } else {
                            // An empty reply leaves the list that was shown before in place.
                            if (ReturnValue.length() > 0) {
                                // A reply of "09:01,13:30" gives two rows, "1 .   09:01" and "2 .
                                // 13:30".
                                String[] s = ReturnValue.split(",");
                                LMiddle.clearAnimation();
                                LMiddle.clearDisappearingChildren();
                                // The old rows are removed first, so a reload replaces the list
                                // instead of adding to it.
                                LMiddle.removeAllViews();
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                                int Len = s.length;


                                // getDimension returns pixels and setTextSize reads its argument
                                // as sp, so the size is divided by the density; 32 px at density
                                // 2.0 gives 16.
                                int txtsize = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
                                for (int i = 0; i <= Len - 1; i++) {
                                    TextView textview = new TextView(AttendancePunch.this);
                                    textview.setText((i + 1) + " .   " + s[i].toString());
                                    textview.setPadding(10, 10, 10, 10);
                                    textview.setGravity(Gravity.CENTER);
                                    textview.setBackgroundColor(Color.parseColor("#f0f4c3"));

                                    textview.setTextSize(txtsize);

                                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                                    // A 5-pixel gap under each row lets the coloured backgrounds
                                    // show as separate bands.
                                    lp1.bottomMargin = 5;
                                    LMiddle.addView(textview, lp1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception ex) {

                    }
                })
                .createRequet()
                .sendRequestText();
    }


}
