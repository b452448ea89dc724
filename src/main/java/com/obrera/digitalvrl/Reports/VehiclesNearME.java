/*
 * Shows an osmdroid map around the device position, asks a server for vehicles near a draggable
 * search marker, and draws one marker per vehicle returned. onCreate sets up the map, the location
 * overlay and FixedMarker, then starts the permission check. onGrantSuccess registers for location
 * updates, moves FixedMarker to the last known fix and calls LoadGPSDetails. The reply is split
 * into rows ending in "~" with comma-separated fields, and each row goes to DrawMarker. DrawMarker
 * reverse-geocodes the point into the shared AddressDetails, Place and PIN fields; it keeps their
 * previous values when geocoding fails. The mylocation flag lets onLocationChanged recentre the
 * map only on the first fix.
 */
package com.obrera.digitalvrl.Reports;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.GPSTracker;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * Of the LocationListener callbacks, only onLocationChanged is shown; it is fed both by the
 * LocationManager and directly from onGrantSuccess.
 */
public class VehiclesNearME extends FragmentActivity implements LocationListener, CheckGPSPermission.OnGrantListener {

    GlobalFunctions GF;

    LatLng MyLocation;
    Geocoder geocoder;
    GPSTracker gps;
    MapView mapView;
    MapController mapController;
    /**
     * FixedMarker is the search centre: its position is what LoadGPSDetails sends as LAT and LNG,
     * and where the "My Location" marker is drawn.
     */
    Marker mCurrLocationMarker,FixedMarker;

    Location mLastLocation;
    /**
     * Filled from the first fix handled by onLocationChanged; they stay 0 until then.
     */
    private double latitude = 0, longitude = 0;
    private LocationManager locationManager; //service provider. A provider that supplies location data on a regular basis. Locations can be obtained periodically by calling getLastKnownLocation(String).
    private Location location = null; //A data class representing a geographic location. A location can consist of a latitude, longitude, timestamp, and other information such as bearing, altitude and velocity.
    /**
     * Both provider names come from the same Criteria object with fine accuracy, so they name the
     * same provider; either is null if no enabled provider matches.
     */
    private String providerFine;
    private String providerCoarse;
    /**
     * 0 until the first location fix has centred the map, then 1 for the rest of the activity's
     * life.
     */
    int mylocation =0;

    /**
     * KM only appears in vehicle snippets; the request sends its own literal "10" as the search
     * radius.
     */
    String AddressDetails="", Place="", PIN="",KM = "10";

    CheckGPSPermission GPSPermission;
    /**
     * progressMessage is set in LoadGPSDetails before the request and read when the progress
     * dialog is built.
     */
    ProgressDialog progressDialog; String progressMessage; String ReturnValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rep_vehicles_nearme);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        GF = ((GlobalFunctions)this.getApplicationContext());

        Context ctx = getApplicationContext();
        // Loads osmdroid's settings from the app's default shared preferences.
        Configuration.getInstance().load(ctx,PreferenceManager.getDefaultSharedPreferences(ctx));
        mapView = (MapView) findViewById(R.id.map);
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        mapView.setBuiltInZoomControls(true);

        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        mapView.clearAnimation();
        // Zoom is kept between 11 and 18; vertical scrolling is limited to the latitude band from
        // 34.573847 down to 8.057306, with 12 pixels of extra room.
        mapView.setMinZoomLevel(11.0);
        mapView.setMaxZoomLevel(18.0);
        mapView.setScrollableAreaLimitLatitude(34.573847,8.057306,12);

        //Mylocation Code
        final MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(ctx), mapView);
        // This overlay draws the device position from its own GPS provider, separately from the
        // LocationManager updates used below.
        mLocationOverlay.enableMyLocation();
        mapView.getOverlays().add(mLocationOverlay);

        mapController = (MapController) mapView.getController();

        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        // Setting different types of location providers
        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // Speed is required, so getBestProvider only picks a provider that reports speed.
        criteria.setSpeedRequired(true);
        providerFine = locationManager.getBestProvider(criteria, true);

        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        providerCoarse = locationManager.getBestProvider(criteria, true);

        gps = new GPSTracker(VehiclesNearME.this);
        // If the tracker has a position, the map is centred on it at zoom 10.
        if(gps.canGetLocation()){
            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            GeoPoint startPoint = new GeoPoint(latitude, longitude);
            mapController.setZoom(10);
            mapController.setCenter(startPoint);
        }

        // This runs unconditionally after the block above, so it replaces the zoom of 10 set
        // there.
        mapController.setZoom(6);

        FixedMarker = new Marker(mapView);
        FixedMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        FixedMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        FixedMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
        FixedMarker.setTitle("PLACE");
        FixedMarker.setDraggable(true);
        // Starts at the tracker's coordinates; onGrantSuccess moves it when a last known location
        // exists. If its latitude is still 0 when LoadGPSDetails runs, no search is sent.
        FixedMarker.setPosition(new GeoPoint(Double.valueOf(gps.getLatitude()), Double.valueOf(gps.getLongitude())));
        //Set Marker On MAp
        mapView.getOverlays().add(FixedMarker);
        Log.e("LOC",String.valueOf(gps.getLatitude()));

        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(this);
        GPSPermission.setOnGrantListener(this);
        // Below API 23 permissions are granted at install, so onGrantSuccess is called directly.
        if(Build.VERSION.SDK_INT >= 23) GPSPermission.requestPermission(this);
        else onGrantSuccess();
    }

    /**
     * Forwards the result to the helper set up in onCreate, which holds this activity as its grant
     * listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions, grantResults);
        GPSPermission.onRequestPermissionsResult(requestCode,permissions, grantResults);
    }

    /**
     * Parses Lati and Longi with Double.valueOf, so non-numeric text throws to the caller. A
     * failed or empty geocoder lookup is only toasted: the marker is still drawn, using whatever
     * address fields an earlier call left behind. LogID and SPEED are accepted but not read. For
     * example, the row "17,12.9,77.6,40,V1,BUS" arrives as VehNo "V1 - BUS" and VehType "BUS".
     * That gives a bus icon, title "V1 - BUS" and a snippet ending " - 10 KM.".
     */
    @SuppressLint("NewApi")
    private Void DrawMarker(String LogID, String Lati, String Longi, String SPEED, String VehNo, String VehType){
        MyLocation = new LatLng(Double.valueOf(Lati),Double.valueOf(Longi));
        geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            // Asks for at most one address; get(0) throws on an empty result list, and the catch
            // below handles that.
            Address obj = geocoder.getFromLocation( Double.valueOf(Lati),  Double.valueOf(Longi), 1).get(0);
            StringBuilder sb = new StringBuilder();
            // Address lines are indexed from 0 up to and including getMaxAddressLineIndex, each
            // followed by a newline.
            for (int i = 0; i <= obj.getMaxAddressLineIndex(); i++) {
                sb.append(obj.getAddressLine(i)).append("\n");
            }
            AddressDetails=sb.toString();
            Place = obj.getLocality(); PIN = obj.getPostalCode();

        } catch (Exception ioException) {
            Toast.makeText(VehiclesNearME.this,"INTERNET OR GPS NOT AVAILABLE." + ioException.toString(),Toast.LENGTH_LONG).show();
        }

        Marker MovingMarker = new Marker(mapView);
        MovingMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        MovingMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        MovingMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);

        // "My Location" marks the search centre: it gets a fixed title and no custom icon, and its
        // snippet has no distance.
        if(VehNo.equals("My Location")){
            MovingMarker.setTitle("I am Here.");
            MovingMarker.setPosition(new GeoPoint(Double.valueOf(Lati),Double.valueOf(Longi)));
            MovingMarker.setSnippet(AddressDetails + " - " + Place + " - " + PIN);
        }
        else{
            MovingMarker.setTitle(VehNo);

            // Any type other than "BUS" or "LCV", including an empty one, gets the truck icon.
            if(VehType.equals("BUS")){
                MovingMarker.setIcon(this.getResources().getDrawable(R.mipmap.bus));
            }
            else if(VehType.equals("LCV")){
                MovingMarker.setIcon(this.getResources().getDrawable(R.mipmap.lcv));
            }
            else{
                MovingMarker.setIcon(this.getResources().getDrawable(R.mipmap.truck));
            }

            MovingMarker.setPosition(new GeoPoint(Double.valueOf(Lati), Double.valueOf(Longi)));
            MovingMarker.setSnippet(AddressDetails + " - " + Place + " - " + PIN + " - " + KM + " KM.");
        }
        mapView.getOverlays().add(MovingMarker);
        return null;
    }

    private void LoadGPSDetails() {
        // A latitude of exactly 0 is treated as no position found.
        if(FixedMarker.getPosition().getLatitude() != 0){
            progressMessage="Searching Vehicle(s)...";
            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
            Map<String, String> params = new HashMap<String, String>();
            params.put("App", "JobShop");
            params.put("CASE", "GETNEARVEHICLES");
            // Sends FixedMarker's position at the time of the call. This method is only called
            // from onGrantSuccess, so dragging the marker later does not start a new search.
            params.put("LAT", String.valueOf(FixedMarker.getPosition().getLatitude()));
            params.put("LNG", String.valueOf(FixedMarker.getPosition().getLongitude()));
            params.put("CITY", ".");
            params.put("KM", "10");
            params.put("DRV", "0");
            params.put("EMPID", GF.getEmpId().toString());
            params.put("VEHTYPE", "ALL");
            params.put("IMEINO", GF.getIMEINo().toString());
            // Makes the parameters of every request differ.
            params.put("ABC", String.valueOf(Math.random())); // This is random no

            WatchVolleyResponse.with(this)
                    .toUrl(url)
                    .withParams(params)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {

                        @Override
                        public void preSendndRequestText() {
                            // The dialog cannot be cancelled by the user; the success callback
                            // dismisses it once parsing ends.
                            progressDialog = new ProgressDialog(VehiclesNearME.this);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText res) {
                            ReturnValue = res.getResponseText();
                            // The split of an empty string gives an array with one empty element,
                            // so lastRecord[1] and the following indexes are out of range if no row was
                            // parsed.
                            String[] lastRecord = "".split(",");

                            // Cuts off an HTML page appended after the payload:
                            // "1,2,3,4,5,6~<!DOCTYPE html>..." becomes "1,2,3,4,5,6~". A reply
                            // that starts with "<!DOCTYPE" gives index 0 and is left whole.
                            int ServerStopper = ReturnValue.indexOf("<!DOCTYPE");
                            if (ServerStopper > 0) {
                                ReturnValue = ReturnValue.substring(0, ServerStopper);
                            }

                            // Removes every blank-line pair so it does not end up inside a row's
                            // fields.
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            // A reply starting with "#" is a server message and is shown as-is
                            // instead of being parsed.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(VehiclesNearME.this, "Info", ReturnValue, true);
                            } else {
                                try {
                                    // A reply of 3 characters or fewer is treated as no vehicles.
                                    // The no-service alert shows, and the "My Location" call below
                                    // then fails on the empty lastRecord.
                                    if (ReturnValue.length() > 3) {
                                        // Each pass consumes one row up to its "~", so the loop
                                        // ends when the text is used up.
                                        while (ReturnValue.length() > 0) {
                                            // Every row, including the last one, must end with
                                            // "~"; otherwise tildeIndex is -1, substring throws, and the
                                            // toast reports it.
                                            int tildeIndex = ReturnValue.indexOf("~");
                                            // Expects at least six comma-separated fields; a
                                            // shorter row throws on data[5] and stops the loop.
                                            String[] data = ReturnValue.substring(0, tildeIndex).split(",");
                                            //0 - LOGID, 1 - LAT, 2 - LNG, 3 - SPD, 4 - VEHNO, 5 - VEHTYPE,
                                            lastRecord=data;

                                            // The title joins number and type, and the type is
                                            // passed again on its own to pick the icon.
                                            DrawMarker(data[0].toString(), data[1].toString(), data[2].toString(), data[3].toString(), (data[4].toString())+ " - " + data[5].toString(), data[5].toString());
                                            // Drops the row just drawn and its "~".
                                            ReturnValue = ReturnValue.substring(tildeIndex + 1); //+1 for skip ~
                                        }
                                    } else {
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(VehiclesNearME.this, "Info", "Sorry!!. We do not have service in this area...", true);
                                    }

                                    // Runs after every row is drawn. The last row only supplies
                                    // arguments that DrawMarker does not use for a "My Location"
                                    // marker, while the title, position and address come from
                                    // FixedMarker.
                                    DrawMarker(lastRecord[0].toString(), String.valueOf(FixedMarker.getPosition().getLatitude()), String.valueOf(FixedMarker.getPosition().getLongitude()), lastRecord[3].toString(), "My Location", lastRecord[5].toString());
                                }
                                catch (Exception e){
                                    // Markers drawn before the exception stay on the map; only the
                                    // message is shown.
                                    Toast.makeText(VehiclesNearME.this, "" + e.getMessage() ,Toast.LENGTH_LONG).show();
                                }
                            }

                            // Checked because the dialog is only shown once preSendndRequestText
                            // has run.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {
                        }

                    })
                    .createRequet().sendRequestText();
        }
        else{
            Toast.makeText(VehiclesNearME.this,"Current Location Not Found !!!",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both branches register providerFine for updates with no minimum time or distance. A missing
     * fine-location permission returns before any search is sent. When providerFine is set, its
     * last known location replaces the one read from providerCoarse.
     */
    @Override
    public void onGrantSuccess() {
        Log.e("PERMISSION","GRANTED SUCCESS");
        if (providerCoarse != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.requestLocationUpdates(providerFine,0,0,this);
            location = locationManager.getLastKnownLocation(providerCoarse);
        }

        if (providerFine != null) {
            if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.requestLocationUpdates(providerFine,0,0,this);

            if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            location = locationManager.getLastKnownLocation(providerFine);
        }

        // A found location is passed to onLocationChanged for the one-time recentre, and
        // FixedMarker is moved there. Without one, the search still runs from the tracker position
        // set in onCreate.
        if (location != null) {
            onLocationChanged(location);
            Log.e("LOCATION",String.valueOf(location.getLatitude()));
            FixedMarker.setPosition(new GeoPoint(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())));
            mapView.getOverlays().add(FixedMarker);
        } else {
            Toast.makeText(this,"Please Enable GPS on your Device" , Toast.LENGTH_LONG).show();
        }

        LoadGPSDetails();
    }

    @Override
    public void onGrantFail() {
        Toast.makeText(getBaseContext(), "Permission Grant Failed", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity so the LocationManager stops calling onLocationChanged after
        // it is destroyed.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix recentres the map at zoom 10; later fixes leave the user's panning
        // and zoom alone.
        if(mylocation==0){
            latitude= location.getLatitude();
            longitude=location.getLongitude();
            //To Restrict only one time
            GeoPoint startPoint = new GeoPoint(latitude, longitude);
            mapController.setZoom(10);
            mapController.setCenter(startPoint);
            mylocation = 1;
        }
    }
}
