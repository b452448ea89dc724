/*
 * Shows one vehicle's position on an osmdroid map and, when a PDNO is given, grey and red route
 * lines for that trip. onCreate reads the vehicle details from intent extras and asks for location
 * permission. onGrantSuccess then reverse-geocodes the position, places Newmarker, may request
 * nearby branch markers and route data, registers a local receiver for live position updates and
 * starts TrackGPS. Every server request posts form parameters to the same MobileApp-Job.aspx page
 * through WatchVolleyResponse and parses a text reply of "~"-terminated, comma-separated records,
 * where a leading "#" means a message for the user. The handlers share ReturnValue, progressDialog
 * and progressMessage, and the GPSROUTEDATA response is what starts DrawNewRoute, so the grey
 * route is requested before the red one.
 */
package com.obrera.digitalvrl;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay;

/**
 * Implements OnGrantListener so CheckGPSPermission can call back into onGrantSuccess or
 * onGrantFail; the marker, the requests and the receiver registration all wait for onGrantSuccess.
 */
public class MapsMarkerActivity extends AppCompatActivity  implements CheckGPSPermission.OnGrantListener{

    MapView mapView;
    MapController mMapController;
    TextView txtVehFrom;
    TextView txtModel;
    TextView txtVehNo;
    TextView txtVehTo;
    TextView txtHeader;
    LinearLayout loutbottom;

    /**
     * LAT and LNG hold the coordinates as text; they start from the intent extras and are
     * overwritten by each position broadcast, and Double.valueOf must be able to parse them
     * wherever a GeoPoint is built.
     */
    String LAT;
    String LNG;
    /**
     * These start as "" but onCreate overwrites them with getStringExtra, which gives null for a
     * key the intent lacks.
     */
    String PDFrom = "";
    String PDTo = "";
    String FromLoc = "";
    String ToLoc = "";
    String strVehNo;
    String strModel;
    String strVehFrom;
    String strVehTo;
    String PDNO;
    String GPSTIME;
    String VehType = "";
    String VehSpeed;

    /**
     * Filled in onGrantSuccess by splitting FromLoc and ToLoc at the comma, only when a route is
     * to be drawn.
     */
    String FLAT;
    String FLNG;
    String TLAT;
    String TLNG;

    /**
     * Reverse-geocoded address parts set in onGrantSuccess and reused in every vehicle marker
     * snippet, including those built by the broadcast receiver.
     */
    String AddressDetails = "";
    String Place = "";
    String PIN = "";
    /**
     * The single vehicle marker; created in onGrantSuccess and afterwards moved by
     * mMessageReceiver rather than replaced, so it stays null until permission is granted.
     */
    Marker Newmarker=null;
    CheckGPSPermission GPSPermission;

    protected PowerManager.WakeLock mWakeLock;
    PowerManager pm;

    //Global Variable Section
    GlobalFunctions GF;
    /**
     * Shared text buffer: each response handler and the receiver store the raw reply here and then
     * cut it down record by record until it is empty.
     */
    String ReturnValue;
    /**
     * One dialog field serves all requests; each preSendndRequestText stores a new dialog showing
     * the current progressMessage, and each success handler dismisses whichever dialog is stored
     * at that moment.
     */
    ProgressDialog progressDialog;
    String progressMessage;

    /**
     * Created during field initialisation with this activity; TrackGPS is called on it with false
     * from onGrantSuccess and with true from onDestroy.
     */
    VehicleGPS RClass = new VehicleGPS(MapsMarkerActivity.this);
    String empid = "";
    boolean inFront=true;

    /**
     * Handles "DATA_INTENT" broadcasts whose STRING_DATA is a comma list: values[0] latitude,
     * values[1] longitude, values[2] header text, values[3] speed. A message "17.4,78.5,10:15,42"
     * moves Newmarker to (17.4, 78.5), sets the header to "10:15" and shows speed 42. Any
     * exception ends the update at that step and is swallowed by the empty catch.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            try {
                // get all extras
                Bundle extras = intent.getExtras();
                // get string
                String message = extras.getString("STRING_DATA");
                // Messages without a comma are ignored.
                if (message.contains(",")) {
                    ReturnValue = message;
                    String[] values = ReturnValue.split(",");
                    if (values.length > 0) {
                        // Takes the marker off the map before changing it, so the add further down
                        // puts it back once and it is not listed twice among the overlays.
                        if (Newmarker.isDisplayed()) {
                            mapView.getOverlays().remove(Newmarker);
                            Newmarker.remove(mapView);
                            mapView.clearAnimation();
                        }
                        Newmarker.setTitle("Last Vehicle Position");
                        // Only BUS and CAR get their own icon here; every other type,
                        // COVID_HOSPITAL included, falls back to the truck icon on update.
                        if(VehType.equals("BUS")) {
                            Newmarker.setIcon(getResources().getDrawable(R.mipmap.bus));
                        }
                        else if(VehType.equals("CAR")) {
                            Newmarker.setIcon(getResources().getDrawable(R.drawable.car));
                        }
                        else {
                            Newmarker.setIcon(getResources().getDrawable(R.mipmap.truck));
                        }
                        LAT = values[0].toString();
                        LNG = values[1].toString();
                        Newmarker.setPosition(new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG)));
                        Newmarker.setSnippet(AddressDetails + " - " + Place + " - " + PIN + "#" + values[3].toString());
                        mapView.getOverlays().add(Newmarker);
                        GeoPoint gp2 = new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG));
                        // Recentres on every update so the map follows the vehicle at the current
                        // zoom.
                        mMapController.setCenter(gp2);
                        txtHeader.setText(values[2].toString());
                        txtVehNo.setText(strVehNo + "      SPEED . " + values[3].toString() + " KM/HOUR.");
                    }
                }
            }catch(Exception ex){}
        }
    };

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mapwithmarker);

        // Inform the Android system that this activity wants to stay awake,
        // even if the device's screen would normally turn off after a timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Every extra is read as a String; VehType, LAT, PDNO, PDFrom, PDTo, FromLoc and ToLoc are
        // later compared with equals, so the caller must supply them.
        Intent i = getIntent();
        LAT = i.getStringExtra("lat");
        LNG = i.getStringExtra("lng");
        PDFrom = i.getStringExtra("PDFrom");
        PDTo = i.getStringExtra("PDTo");
        FromLoc = i.getStringExtra("FromLoc");
        ToLoc = i.getStringExtra("ToLoc");
        strVehNo = i.getStringExtra("VehNo");
        strModel = i.getStringExtra("Model");
        strVehFrom = i.getStringExtra("VehFrom");
        strVehTo = i.getStringExtra("VehTo");
        PDNO = i.getStringExtra("PDNO");
        GPSTIME = i.getStringExtra("GPSTIME");
        VehType = i.getStringExtra("VehType");
        VehSpeed = i.getStringExtra("VehSpeed");

        txtVehFrom = (TextView)findViewById(R.id.txtVehFrom);
        txtModel = (TextView)findViewById(R.id.txtModel);
        txtVehNo = (TextView)findViewById(R.id.txtVehNo);
        txtVehTo = (TextView)findViewById(R.id.txtVehTo);
        txtHeader = (TextView)findViewById(R.id.txtHeader);
        loutbottom = (LinearLayout)findViewById(R.id.LoutBottom);

        // The application object must be a GlobalFunctions; it supplies the server address parts
        // and the device and employee identifiers for every request.
        GF = (GlobalFunctions) getApplicationContext();

        Context ctx = getApplicationContext();
        // osmdroid reads its settings from the default shared preferences and sends the package
        // name as the user agent with tile requests.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        Configuration.getInstance().setUserAgentValue(getPackageName());

        mapView = (MapView) findViewById(R.id.map);

        Log.e("LAT ",LAT + " , " + LNG);

        txtHeader.setText(GPSTIME);

        // These three types show no vehicle details, so the bottom panel is hidden.
        if(VehType.equals("GCTRACK")||VehType.equals("COVID_HOSPITAL")||VehType.equals("VEHHALTING"))
        {
            //Now Hide Bottom Layout.
            loutbottom.setVisibility(View.GONE);
        }

        // MAPNIK is the standard OpenStreetMap tile source; multi-touch enables pinch zooming.
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        mapView.setMultiTouchControls(true);

        mapView.clearAnimation();
        mapView.setMinZoomLevel(11.0);
        mapView.setMaxZoomLevel(18.0);
        // Limits vertical scrolling to the band between the two given latitudes, with 12 pixels of
        // extra slack.
        mapView.setScrollableAreaLimitLatitude(34.573847,8.057306, 12);

        mMapController = (MapController) mapView.getController();
        mMapController.setZoom(6);

        // The helper gets this activity both as context and as grant listener before the request,
        // so its result can reach onGrantSuccess or onGrantFail.
        GPSPermission = new CheckGPSPermission();

        GPSPermission.setContext(MapsMarkerActivity.this);
        GPSPermission.setOnGrantListener(MapsMarkerActivity.this);
        // Runtime permission requests exist only from Android M on; on older versions the
        // permission is granted at install, so onGrantSuccess is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GPSPermission.requestPermission(MapsMarkerActivity.this); // this line should be inside onCreate() method.
        } else {
            onGrantSuccess();
        }

    }

    /**
     * Requests NEWGPSDATA for the vehicle number and PDNO and draws the returned points as a red
     * polyline. It is started only from the success handler of the GPSROUTEDATA request in
     * onGrantSuccess, so the red line is added after the grey one.
     */
    private void DrawNewRoute()
    {
        progressMessage ="Vehicle Travelled Route ...";
        final String RequestUrl =  GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "NEWGPSDATA");
        params.put("VEHNO", strVehNo);
        params.put("PDNO", PDNO);
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        // ABC carries a fresh random number, so no two requests send identical parameters.
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(this).toUrl(RequestUrl).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void onServerRespondsWithSuccess(MResultText foundLocation) {
                ReturnValue = foundLocation.getResponseText();
                String[] lineoptions = new String[1];

                lineoptions[0]="";
                // Everything from "<!DOCTYPE" on is cut off, dropping an HTML page appended after
                // the data; the test is position > 0, so text that starts with "<!DOCTYPE" is kept
                // whole.
                int position = ReturnValue.indexOf("<!DOCTYPE");

                if(position > 0)
                    ReturnValue = ReturnValue.substring(0, position);

                //Remove Unwanted Data
                ReturnValue = ReturnValue.replace("\r\n\r\n","");
                // A leading "#" marks a message for the user, shown in a dialog instead of being
                // parsed.
                if(ReturnValue.startsWith("#")){
                    // Its Alert Message;
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(MapsMarkerActivity.this, "Info", ReturnValue, Boolean.valueOf(true));
                }
                else {
                    try {
                        int position1;
                        List<GeoPoint> points = new ArrayList<GeoPoint>();

                        int recordNo = 0;

                        // Records end with "~" and fields are comma separated: temp[0] and temp[1]
                        // fill the from and to labels, temp[2] the header, temp[3] and temp[4] are
                        // latitude and longitude. Each pass cuts one record off ReturnValue; a
                        // last record without "~" makes indexOf return -1, substring throws, and
                        // the catch shows the message as a toast with no line drawn.
                        while (ReturnValue.length() > 0)
                        {
                            position1 = ReturnValue.indexOf("~");
                            lineoptions[0] = ReturnValue.substring(0, position1);
                            String[] temp = lineoptions[0].split(",");

                            // Labels come only from record 0 and only when its first field is not
                            // "*"; recordNo still rises for a "*" record, so
                            // "*,x,y,17.1,78.2~A,B,C,17.2,78.3~" leaves the labels unchanged while
                            // both points are plotted.
                            if(!temp[0].equals("*")) {
                                if(recordNo==0) {
                                    txtVehFrom.setText(temp[0].toString());
                                    txtVehTo.setText(temp[1].toString());
                                    txtHeader.setText(temp[2].toString());
                                }
                            }
                            recordNo++;
                            points.add(new GeoPoint(Double.valueOf(temp[3]), Double.valueOf(temp[4])));

                            Log.d("onPostExecute", "onPostExecute lineoptions decoded");
                            ReturnValue = ReturnValue.substring(position1 + 1);
                        }
                        Polyline lineOptions = new Polyline();
                        lineOptions.setPoints(points);
                        lineOptions.setColor(Color.RED);
                        lineOptions.setWidth(10);
                        mapView.getOverlayManager().add(lineOptions);

                   } catch (Exception ex) {
                        Toast.makeText(MapsMarkerActivity.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                // Dismisses the dialog from preSendndRequestText whether parsing succeeded, failed
                // or produced an alert.
                if (progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
            }
            @Override
            public void onExceptionOccured(Exception exception) {

            }
            @Override
            public void preSendndRequestText() {
                // Built and shown just before sending; setCancelable(false) keeps the user from
                // closing it, so it stays until a success handler dismisses it.
                progressDialog = new ProgressDialog(MapsMarkerActivity.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }
        }).createRequet().sendRequestText();
    }

    @Override protected void onPause()
    {
        super.onPause();
        // Marks the activity as no longer in the foreground.
        inFront=false;

    }

    /**
     * Listens only on the in-process LocalBroadcastManager for "DATA_INTENT"; it is called at the
     * end of onGrantSuccess, after Newmarker exists, which the receiver depends on.
     */
    public void registerReciever() {
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("DATA_INTENT"));
    }

    /**
     * Stops broadcast delivery first, then calls TrackGPS with true for the same vehicle and
     * employee id; unlike the start call, this runs for every vehicle type.
     */
    @Override public void onDestroy() {
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        RClass.TrackGPS(strVehNo,empid,true,GF.ServerIp,GF.Serverhttp);
        super.onDestroy();
    }

    /**
     * Sends the given coordinates with CASE NEARBRANCHLOCATIONS and BrType ALL, then places one
     * branch marker for each returned record.
     */
    private void NearLocations(String Lat1,String Lng1) {

        progressMessage ="Loading Branch list";
        final String RequestUrl =  GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "NEARBRANCHLOCATIONS");
        params.put("LAT", String.valueOf(Lat1));
        params.put("LNG", String.valueOf(Lng1));
        params.put("BRCODE", "");
        params.put("BrType", "ALL");
        params.put("EMPID", "0");
        params.put("MOBILENO", GF.getMobileNo());
        params.put("IMEINO", GF.getIMEINo());
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(this).toUrl(RequestUrl).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                progressDialog = new ProgressDialog(MapsMarkerActivity.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText foundLocation) {
                ReturnValue = foundLocation.getResponseText();
                String[] lineoptions = new String[1];

                lineoptions[0]="";

                try {
                    int position = ReturnValue.indexOf("<!DOCTYPE");

                    if (position > 0)
                        ReturnValue = ReturnValue.substring(0, position);

                    //Remove Unwanted Data
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                    if (ReturnValue.startsWith("#")) {
                        // Its Alert Message;
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(MapsMarkerActivity.this, "Info", ReturnValue, Boolean.valueOf(true));
                    } else if (ReturnValue.length() > 3) {
                        while (ReturnValue.length() > 0) {
                            int position1 = ReturnValue.indexOf("~");
                            lineoptions[0] = ReturnValue.substring(0, position1);
                            String[] temp = lineoptions[0].split(",");

                            // Fields map to DrawMarker as temp[7] latitude, temp[8] longitude,
                            // temp[0] name, temp[1] area, temp[9] distance in km, temp[2] to
                            // temp[5] address lines and temp[6] phone. Commas inside a field
                            // arrive as "$" because "," separates fields, so "Main$ Road" shows as
                            // "Main, Road". A record with fewer than ten fields throws, and the
                            // catch ends the loop with a toast, keeping markers already placed.
                            DrawMarker(temp[7].toString().replace("$", ","), temp[8].toString().replace("$", ","),
                                    temp[0].toString().replace("$", ","), temp[1].toString().replace("$", ","),
                                    temp[9].toString().replace("$", ","), temp[2].toString().replace("$", ","),
                                    temp[3].toString().replace("$", ","), temp[4].toString().replace("$", ","),
                                    temp[5].toString().replace("$", ","), temp[6].toString().replace("$", ","));

                            ReturnValue = ReturnValue.substring(position1 + 1);
                        }

                    } else {
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(MapsMarkerActivity.this, "Info", "Sorry!!. We do not have service in this area...", Boolean.valueOf(true));
                    }
                } catch (Exception ex) {
                    Toast.makeText(MapsMarkerActivity.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onExceptionOccured(Exception exception) {

            }
        }).createRequet().sendRequestText();

    }

    /**
     * Adds one branch marker using the grid overlay's label colours and font size, a title such as
     * "Central - North - 2.5 km." and the address lines plus phone in the snippet. It sets zoom 10
     * and recentres on each branch, so after a batch the view rests on the last one drawn. Always
     * returns null.
     */
    private Void DrawMarker(String Lat, String Lng,
                                String BrName, String BrArea, String BrKm,
                                String BAdd1, String BAdd2, String BAdd3,String BAdd4,
                                String BPhone) {

        Marker mapMarker = new Marker(mapView);

        mapMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        mapMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        mapMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);

        mapMarker.setTitle(BrName +" - "+BrArea + " - "+BrKm + " km.");
        mapMarker.setIcon(getResources().getDrawable(R.mipmap.branch));

        mapMarker.setPosition(new GeoPoint(Double.valueOf(Lat), Double.valueOf(Lng)));
        mapMarker.setSnippet(BAdd1+" \n"+BAdd2+" \n"+BAdd3+" \n"+BAdd4+" \nMobileNo. "+BPhone);

        mapView.getOverlays().add(mapMarker);
        GeoPoint gp2 = new GeoPoint(Double.valueOf(Lat), Double.valueOf(Lng));
        mMapController.setZoom(10);
        mMapController.setCenter(gp2);

        return null;
    }

    /**
     * The result is passed on to GPSPermission, which holds this activity as its OnGrantListener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GPSPermission.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * Runs once location access is granted, or directly from onCreate below Android M. It
     * reverse-geocodes the start position, places Newmarker, fills the labels, may start the
     * branch and route requests, then registers the position receiver and starts tracking;
     * registerReciever comes after Newmarker is built, which the receiver relies on.
     */
    @Override
    public void onGrantSuccess() {

        // An LAT of exactly "0" skips the branch lookup, as do the COVID_HOSPITAL and VEHHALTING
        // types.
        if(!LAT.equals("0"))
        {
            if(!VehType.equals("COVID_HOSPITAL")&&!VehType.equals("VEHHALTING")) {
                NearLocations(LAT, LNG);
            }
        }
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        List<Address> addresses;
        try {
            // Asks for at most one address; a geocoding failure or an LAT or LNG that does not
            // parse lands in the catch, which leaves the address fields at their earlier values
            // and only shows a toast.
            addresses = geocoder.getFromLocation(Double.valueOf(LAT), Double.valueOf(LNG), 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder();
                // getMaxAddressLineIndex is the last valid index, hence <=; each line is followed
                // by a newline.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(address.getAddressLine(i)).append("\n");
                }
                AddressDetails = strReturnedAddress.toString();
                Place = address.getLocality();
                PIN = address.getPostalCode();
            } else {
                AddressDetails = "ADDRESS NOT FOUND !!!";
                Place = "";
                PIN = "";
            }
        }catch (Exception ex){
            Toast.makeText(this,"INTERNET OR GPS NOT AVAILABLE."+ex.toString(),Toast.LENGTH_LONG).show();
        }
// create a new default marker
        Newmarker = new Marker(mapView);
        Newmarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        Newmarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        Newmarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);

        try {
            // PDNO "0" shows the last known position with speed and coordinates in the snippet;
            // any other PDNO marks a route violation point and shows GPSTIME in place of the
            // postal code.
            if (PDNO.equals("0")) {
                Newmarker.setTitle("Last Vehicle Position");
                // COVID_HOSPITAL replaces the title and uses the end icon; unlisted types fall
                // back to the truck icon.
                if (VehType.equals("COVID_HOSPITAL")) {
                    Newmarker.setTitle("+ Hospital +");
                    Newmarker.setIcon(getResources().getDrawable(R.mipmap.end));
                } else if (VehType.equals("BUS")) {
                    Newmarker.setIcon(getResources().getDrawable(R.mipmap.bus));
                } else if (VehType.equals("TRUCK")) {
                    Newmarker.setIcon(getResources().getDrawable(R.mipmap.truck));
                } else if (VehType.equals("CAR")) {
                    Newmarker.setIcon(getResources().getDrawable(R.drawable.car));
                }else {
                    Newmarker.setIcon(getResources().getDrawable(R.mipmap.truck));
                }
                Newmarker.setPosition(new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG)));
                Newmarker.setSnippet(AddressDetails + " - " + Place + " - " + PIN + " # " + VehSpeed + "\n" + LAT + "," + LNG);
                mapView.getOverlays().add(Newmarker);
            } else {
                Newmarker.setTitle("Violated Route Location");
                if (VehType.equals("COVID_HOSPITAL")) {
                    Newmarker.setIcon(getResources().getDrawable(R.mipmap.end));
                } else if (VehType.equals("BUS")) {
                    Newmarker.setIcon(getResources().getDrawable(R.mipmap.bus));
                } else {
                    Newmarker.setIcon(getResources().getDrawable(R.mipmap.truck));
                }
                Newmarker.setPosition(new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG)));
                Newmarker.setSnippet(AddressDetails + " - " + Place + " - " + GPSTIME + " # " + VehSpeed);
                mapView.getOverlays().add(Newmarker);
            }
            GeoPoint gp2 = new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG));
            mMapController.setZoom(10);
            mMapController.setCenter(gp2);

            txtVehFrom.setText(strVehFrom);
            txtVehTo.setText(strVehTo);
            txtVehNo.setText(strVehNo + "      SPEED . " + VehSpeed + " KM/HOUR.");
            txtModel.setText(strModel);

            // Routes are drawn only when both ends are known: a "0" in PDFrom or PDTo, a "*" in
            // FromLoc or ToLoc, or one of the three non-vehicle types leaves the map with just the
            // marker.
            if(PDFrom.equals("0")||PDTo.equals("0")||FromLoc.equals("*")||ToLoc.equals("*")||VehType.equals("GCTRACK")||VehType.equals("COVID_HOSPITAL")||VehType.equals("VEHHALTING"))
            {
                // Do Nothing
            }
            else {

                // FromLoc and ToLoc are "lat,lng" pairs; a value without a comma throws here and
                // the outer catch shows an error toast.
                String[] toks = FromLoc.split(",");
                FLAT = toks[0];
                FLNG = toks[1];
                toks = ToLoc.split(",");
                TLAT = toks[0];
                TLNG = toks[1];

                // Even with both ends known, the route requests run only for a PDNO other than
                // "0".
                if (!PDNO.equals("0")) {
                    progressMessage = "Drawing Actual Route ...";
                    final String RequestUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "GPSROUTEDATA");
                    params.put("PDNO", PDNO);
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(this).toUrl(RequestUrl).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void onServerRespondsWithSuccess(MResultText foundLocation) {
                            ReturnValue = foundLocation.getResponseText();
                            String[] lineoptions = new String[1];

                            lineoptions[0] = "";
                            int position = ReturnValue.indexOf("<!DOCTYPE");

                            if (position > 0)
                                ReturnValue = ReturnValue.substring(0, position);

                            //Remove Unwanted Data
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            if (ReturnValue.startsWith("#")) {
                                // Its Alert Message;
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(MapsMarkerActivity.this, "Info", ReturnValue, Boolean.valueOf(true));
                            } else {
                                try {
                                    int position1;
                                    List<GeoPoint> points = new ArrayList<GeoPoint>();

                                    String FLOC = "";


                                    // GPSROUTEDATA records hold temp[0] from label, temp[1] to
                                    // label, temp[2] latitude and temp[3] longitude. The labels
                                    // settle on the first record whose from field is not empty;
                                    // for "A,B,17.1,78.2~C,D,17.2,78.3~" they show A and B while
                                    // both points join the grey line.
                                    while (ReturnValue.length() > 0) {
                                        position1 = ReturnValue.indexOf("~");
                                        lineoptions[0] = ReturnValue.substring(0, position1);
                                        String[] temp = lineoptions[0].split(",");

                                        if (FLOC.equals("")) {
                                            txtVehFrom.setText(temp[0].toString());
                                            txtVehTo.setText(temp[1].toString());
                                            FLOC = temp[0].toString();
                                        }

                                        points.add(new GeoPoint(Double.valueOf(temp[2]), Double.valueOf(temp[3])));

                                        Log.d("onPostExecute", "onPostExecute lineoptions decoded");
                                        ReturnValue = ReturnValue.substring(position1 + 1);
                                    }
                                    Polyline lineOptions = new Polyline();
                                    lineOptions.setPoints(points);
                                    lineOptions.setColor(Color.GRAY);
                                    lineOptions.setWidth(10);
                                    mapView.getOverlayManager().add(lineOptions);


                                } catch (Exception ex) {
                                    Toast.makeText(MapsMarkerActivity.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Chains the second request: DrawNewRoute starts only after this reply
                            // has been handled and its dialog dismissed, so the red line follows
                            // the grey one and its dialog replaces this one.
                            DrawNewRoute();
                        }

                        @Override
                        public void onExceptionOccured(Exception exception) {

                        }

                        @Override
                        public void preSendndRequestText() {
                            // Unlike the other requests, this one first closes any dialog still
                            // showing, such as one left by the branch request started earlier in
                            // onGrantSuccess.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            progressDialog = new ProgressDialog(MapsMarkerActivity.this);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }


                    }).createRequet().sendRequestText();
                }
            }


        }catch (Exception ex){
            Toast.makeText(getBaseContext(), "Error. " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

        try{
            // If getEmpId throws, for example when it returns null, a fixed fallback id is used
            // for tracking.
            empid = GF.getEmpId().toString();
        }catch (Exception ex){
            empid = "150000";
        }
        registerReciever();

        // Tracking starts with false for all types except COVID_HOSPITAL and VEHHALTING.
        if(!VehType.equals("COVID_HOSPITAL")&&!VehType.equals("VEHHALTING")) {
            RClass.TrackGPS(strVehNo, empid, false, GF.ServerIp, GF.Serverhttp);
        }
    }

    @Override
    public void onGrantFail() {
        // Only a toast is shown; without permission no marker, request or receiver is set up.
        Toast.makeText(getBaseContext(),"Permission Grant Failed",Toast.LENGTH_LONG).show();
    }
}
