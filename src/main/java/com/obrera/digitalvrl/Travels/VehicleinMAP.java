/*
 * Displays a vehicle's travelled route on an OpenStreetMap view for the record range passed in the
 * launching intent. onCreate reads the intent extras, sets up the map and asks for location
 * permission, which leads to onGrantSuccess. That method posts a GPSDATAIDWISE request and parses
 * its tilde-separated rows into a red polyline with start and end markers. If at least one row was
 * drawn, it then posts a GPSDATASTOPPOINT request whose rows become halt markers labelled through
 * reverse geocoding. Both response handlers write the shared ReturnValue field, and one progress
 * dialog stays up across both requests.
 */
package com.obrera.digitalvrl.Travels;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.GPSTracker;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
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
 * Acts as the grant listener for CheckGPSPermission, so onGrantSuccess and onGrantFail are the
 * entry points for loading the route data.
 */
public class VehicleinMAP  extends AppCompatActivity implements CheckGPSPermission.OnGrantListener  {
    MapView mMap;
    GlobalFunctions GF;
    /**
     * Intent extras, plus ReturnValue, the response text that each success handler trims and then
     * consumes row by row from the front.
     */
    String strVehNo,LAT, LNG,FROMID,TOID,GPSTIME,strVehTo,TLNG,strVehFrom,ReturnValue,strModel;
    ProgressDialog progressDialog;
    TextView txtVehFrom,txtVehTo,txtVehNo,txtHeader , txtModel;
    /**
     * Route end points kept as text from the response fields and parsed to doubles only when the
     * markers are placed.
     */
    String StartLAT = "", StartLNG = "",StopLAT="",StopLNG="";
    /**
     * Values for the current halt row, overwritten for each row; Place is used in the halt marker
     * snippet.
     */
    String AddressDetails ="" , Place ="" , progressMessage , VEHNO="" ,PIN="";
    MapController mMapController;
    GPSTracker gps;
    CheckGPSPermission GPSPermission;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapwithmarker);
        Intent intent = getIntent();
        // FROMID and TOID bound the records requested, and VEHID is sent as the vehicle key, while
        // VEHNO is only shown in the header text.
        FROMID = intent.getStringExtra("FROMID");
        TOID =  intent.getStringExtra("TOID");
        strVehNo =  intent.getStringExtra("VEHID");
        VEHNO = intent.getStringExtra("VEHNO");
        LAT = intent.getStringExtra("LAT");
        LNG = intent.getStringExtra("LNG");
        strVehFrom = intent.getStringExtra("VEHFROM");
        strVehTo = intent.getStringExtra("VEHTO");
        txtVehFrom = (TextView) findViewById(R.id.txtVehFrom);
        txtVehNo = (TextView) findViewById(R.id.txtVehNo);
        txtVehTo = (TextView) findViewById(R.id.txtVehTo);
        txtVehFrom.setText(strVehFrom);
        txtVehTo.setText(strVehTo);
        txtVehNo.setText(VEHNO);
        // The application object is cast to GlobalFunctions, which supplies the server address
        // parts and the employee and IMEI values sent with each request.
        GF = ((GlobalFunctions) getApplicationContext());

        Context ctx = VehicleinMAP.this.getApplicationContext();
        // Loads osmdroid's configuration from the app's default shared preferences before the map
        // view is set up.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        mMap = (MapView) findViewById(R.id.map);
        // MAPNIK is the standard OpenStreetMap tile style, and the zoom limits below keep the view
        // between levels 9 and 18.
        mMap.setTileSource(TileSourceFactory.MAPNIK);
        mMap.setBuiltInZoomControls(true);
        mMap.setBuiltInZoomControls(true);
        mMap.setMultiTouchControls(true);
        mMap.clearAnimation();
        mMap.setMinZoomLevel(9.0);
        mMap.setMaxZoomLevel(18.0);

        // For Zooming
        mMapController = (MapController) mMap.getController();

        // The helper needs both the context and this listener, so it can report the outcome
        // through onGrantSuccess or onGrantFail.
        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(VehicleinMAP.this);
        GPSPermission.setOnGrantListener(VehicleinMAP.this);
        // The runtime permission request happens only on API 23 and later; earlier the permission
        // is granted at install, so onGrantSuccess, which draws the route, is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GPSPermission.requestPermission(VehicleinMAP.this);
        } else {
            onGrantSuccess();
        }
        // If the tracker can supply a position, the map is centred on the device's current
        // location; otherwise the centre stays where the map started.
        gps = new GPSTracker(VehicleinMAP.this);
        // check if GPS enabled
        if (gps.canGetLocation()) {
            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            GeoPoint currentlocation = new GeoPoint(latitude,longitude);
            mMapController.setZoom(10);
            mMapController.setCenter(currentlocation);
        }
        // This call runs after the location branch, so it is applied whether or not a current
        // location was found.
        mMapController.setZoom(6);


    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Passes the result on to the helper created in onCreate, which handles the permission
        // result for this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GPSPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    public void onGrantSuccess() {
        progressMessage = "Drawing Travelled Route ...";
        // Builds the endpoint from the scheme, host and prefix held in GlobalFunctions; the halt
        // request below uses the same URL with a different CASE value.
        String urlWatch = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "GPSDATAIDWISE");
        params.put("VEHID", strVehNo);
        params.put("FROMID", FROMID);
        params.put("TOID", TOID);
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random number gives each request a different parameter value.
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(VehicleinMAP.this).toUrl(urlWatch).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                // The dialog is created here and dismissed once the route and halt requests have
                // finished or failed.
                progressDialog = new ProgressDialog(VehicleinMAP.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }
            @Override
            public void onServerRespondsWithSuccess(MResultText resultText) {
                // The response text is cut down before it is parsed: any trailing HTML from a
                // DOCTYPE onward is removed, and blank-line pairs are stripped.
                ReturnValue = resultText.getResponseText();
                String[] ApplicationXML = new String[1];
                ApplicationXML[0] = "";
                int DocType = ReturnValue.indexOf("<!DOCTYPE");
                // The cut applies only when DOCTYPE appears after position 0; a response that
                // starts with it is kept whole.
                if (DocType > 0) {
                    ReturnValue = ReturnValue.substring(0, DocType);
                }
                ReturnValue = ReturnValue.replace("\r\n\r\n","");
                // A leading # marks a server message, which is shown as is instead of being parsed
                // as coordinates.
                if (ReturnValue.startsWith("#")) {
                    AlertDialogManager alert = new AlertDialogManager(); // Error Message ...
                    alert.showAlertDialog(VehicleinMAP.this, "Info", ReturnValue, true);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } else {
                    try {
                        List<GeoPoint> mGeoPoints = new ArrayList<GeoPoint>();
                        int ShtFields = 0;
                        // Each row ends with ~ and holds comma fields, with latitude in field 1
                        // and longitude in field 2. For example, "a,12.9,77.5~b,13.0,77.6~" gives
                        // two points. A last row without its ~ makes indexOf return -1, and the
                        // substring call then throws into the catch below.
                        while (ReturnValue.length() > 0) {
                            int tildeIndex = ReturnValue.indexOf("~");
                            String[] RowData = ReturnValue.substring(0, tildeIndex).split(",");
                            // Only the first row sets the Stop coordinates, so the first row of
                            // the response becomes the End Location marker.
                            if (ShtFields == 0) {
                                StopLAT = RowData[1];
                                StopLNG = RowData[2];
                            }
                            mGeoPoints.add(new GeoPoint((Double.valueOf(RowData[1])), (Double.valueOf(RowData[2]))));
                            android.util.Log.d("onPostExecute", "onPostExecute lineoptions decoded");
                            ReturnValue = ReturnValue.substring(tildeIndex + 1);
                            // These are overwritten on every row, so after the loop they hold the
                            // last row, which becomes the Start Location marker; in the example
                            // above that is 13.0,77.6.
                            StartLAT = RowData[1];
                            StartLNG = RowData[2];
                            ShtFields++;
                        }
                        Polyline line = new Polyline();
                        line.setPoints(mGeoPoints);
                        line.setColor(Color.RED);
                        line.setWidth(10);
                        // With zero rows no overlays are added, no halt request is sent, and the
                        // dialog is closed in the else branch.
                        if (ShtFields > 0) {
                            mMap.getOverlayManager().add(line);
                            // Add Start Location
                            Marker startMarker = new Marker(mMap);
                            // The marker labels reuse the colour and font size constants from the
                            // gridline overlay, so all three marker kinds share one label style.
                            startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                            startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                            startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                            startMarker.setTitle("Start Location");
                            startMarker.setIcon(getResources().getDrawable(R.mipmap.begin));
                            GeoPoint startPoint = new GeoPoint((Double.valueOf(StartLAT)), (Double.valueOf(StartLNG)));
                            startMarker.setPosition(startPoint);
                            mMap.getOverlays().add(startMarker);
                            // Add End Location
                            Marker stopMarker = new Marker(mMap);
                            stopMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                            stopMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                            stopMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                            stopMarker.setTitle("End Location");
                            stopMarker.setIcon(getResources().getDrawable(R.mipmap.end));
                            GeoPoint stopPoint = new GeoPoint((Double.valueOf(StopLAT)), (Double.valueOf(StopLNG)));
                            stopMarker.setPosition(stopPoint);
                            mMap.getOverlays().add(stopMarker);
                            // The halt request is sent from here, after the route overlays have
                            // been added, and uses the same vehicle and range parameters under
                            // CASE GPSDATASTOPPOINT.
                            String urlWatch = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("App", "JobShop");
                            params.put("CASE", "GPSDATASTOPPOINT");
                            params.put("VEHID", strVehNo);
                            params.put("FROMID", FROMID);
                            params.put("TOID", TOID);
                            params.put("EMPID", GF.getEmpId().toString());
                            params.put("IMEINO", GF.getIMEINo().toString());
                            params.put("ABC", String.valueOf(Math.random()));
                            WatchVolleyResponse.with(VehicleinMAP.this).toUrl(urlWatch).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {

                                }
                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    // This reuses the shared ReturnValue field; the route loop
                                    // above has already consumed its text before this request was
                                    // sent.
                                    ReturnValue = resultText.getResponseText();
                                    String[] ApplicationXML = new String[1];
                                    ApplicationXML[0] = "";
                                    int DocType = ReturnValue.indexOf("<!DOCTYPE");
                                    if (DocType > 0) {
                                        ReturnValue = ReturnValue.substring(0, DocType);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n","");
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialogManager alert = new AlertDialogManager(); // Error Message ...
                                        alert.showAlertDialog(VehicleinMAP.this, "Info", ReturnValue, true);
                                    } else {
                                        // the row counter is also the start of the address line loop
                                        int ShtFields = 0;
                                        try {
                                        while (ReturnValue.length() > 0) {
                                            int tildeIndex = ReturnValue.indexOf("~");
                                            String[] RowData = ReturnValue.substring(0, tildeIndex).split(",");

                                            // Halt rows carry the start time in field 1, the end
                                            // time in field 2, latitude and longitude in fields 3
                                            // and 4, and the stop length in minutes in field 5. A
                                            // non-numeric field 5 throws and ends the loop through
                                            // the outer catch.
                                            String GPSDATETIME = RowData[1];
                                            String GPSTIME = RowData[2];
                                            int STOPTIME =Integer.valueOf(RowData[5]);
                                            // The Geocoder asks for at most one address per halt
                                            // point; when none comes back, the three address
                                            // fields are set to fixed placeholders.
                                            final Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                                            List<Address> addresses = null;
                                            try {
                                                addresses = geocoder.getFromLocation(Double.valueOf(RowData[3]), Double.valueOf(RowData[4]), 1);
                                                if (addresses != null && addresses.size() > 0) {
                                                    Address returnedAddress = addresses.get(0);
                                                    StringBuilder strReturnedAddress = new StringBuilder();
                                                    for (; ShtFields < returnedAddress.getMaxAddressLineIndex(); ShtFields++) {
                                                        strReturnedAddress.append(returnedAddress.getAddressLine(0)).append("\n");
                                                    }
                                                    AddressDetails = strReturnedAddress.toString();
                                                    // Locality and postal code can be null, and the
                                                    // snippet then shows the text null before the dash.
                                                    Place = returnedAddress.getLocality();
                                                    PIN = returnedAddress.getPostalCode();
                                                } else {
                                                    AddressDetails = "ADDRESS NOT FOUND !!!";
                                                    Place = "";
                                                    PIN = "";
                                                }
                                            } catch (Exception e) {
                                                Toast.makeText(VehicleinMAP.this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                                            }
                                            // Add Halt Location
                                            Marker haltMarker = new Marker(mMap);
                                            haltMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                            haltMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                            haltMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                            haltMarker.setTitle("Halt Location");
                                            haltMarker.setIcon(getResources().getDrawable(R.mipmap.halt));
                                            // The marker goes at the row's coordinates even if the
                                            // address lookup failed, because the position comes
                                            // from the response and not from the Geocoder.
                                            GeoPoint LatLong = new GeoPoint(Double.valueOf(RowData[3]),Double.valueOf(RowData[4]));
                                            haltMarker.setPosition(LatLong);
                                            // For Place X, a stop of 15 minutes, start S and end
                                            // E, the snippet reads "X-15 Minutes", then "S", "to"
                                            // and "E" on separate lines.
                                            haltMarker.setSnippet(Place+ "-" + STOPTIME + " Minutes \n"+ GPSDATETIME + " \nto\n"+ GPSTIME);
                                            mMap.getOverlays().add(haltMarker);
                                            ReturnValue = ReturnValue.substring(tildeIndex + 1);
                                            ShtFields++;
                                        }
                                        } catch (Exception ex) {
                                            // Any parse failure stops the loop, and markers added
                                            // before the failing row stay on the map.
                                            Toast.makeText(VehicleinMAP.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // The dialog shown for the route request is closed here, once
                                    // the halt rows have been handled or a server message has been
                                    // shown.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                        } else {
                            // An empty route leaves only the map set up in onCreate.
                            android.util.Log.d("onPostExecute", "without Polylines drawn");
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception ex) {
                        Toast.makeText(VehicleinMAP.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            }
            @Override
            public void onExceptionOccured(Exception e) {

            }
        }).createRequet().sendRequestText();

    }
    @Override
    public void onGrantFail() {
        // Only a toast is shown, so neither request is sent and the map stays without route
        // overlays.
        Toast.makeText(VehicleinMAP.this,"Permission Grant Failed",Toast.LENGTH_LONG).show();
    }

}
