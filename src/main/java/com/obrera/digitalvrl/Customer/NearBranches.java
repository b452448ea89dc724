/*
 * Shows a map of branches near the device. onCreate sets up an osmdroid map limited to a latitude
 * band, adds a live my-location overlay, picks fine and coarse location providers, prepares a
 * draggable marker for the current place and then asks for location permission. Once permission is
 * granted, onGrantSuccess reads the last known location, places the marker there and posts its
 * coordinates to the server. The reply is a "~"-terminated list of comma-separated branch records,
 * and DrawMarker draws each one as a branch marker. Location updates registered in onGrantSuccess
 * are removed in onDestroy.
 */
package com.obrera.digitalvrl.Customer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.GPSTracker;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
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

public class NearBranches extends FragmentActivity implements LocationListener, CheckGPSPermission.OnGrantListener {
    private LocationManager locationManager;
    private String providerCoarse;
    private String providerFine;
    /**
     * These fields are not read; onCreate declares its own local latitude and longitude.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * The last fix from either provider or from onLocationChanged; whether it is null decides if
     * the current-place marker is placed.
     */
    private Location location = null;
    GPSTracker gps;
    CheckGPSPermission GPSPermission;
    Geocoder geocoder;
    MapController mMapController;
    /**
     * Marks the device position; once set, its coordinates are what the branch search sends to the
     * server.
     */
    Marker FixedMarker;
    MapView mapView;
    Location mLastLocation;
    GlobalFunctions GF;
    String ReturnValue,progressMessage;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.cust_branchlist);

        //To keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The cast works only because the app's Application class is GlobalFunctions.
        GF=(GlobalFunctions) getApplicationContext();

        // Load/initialize the osmdroid configuration
        Context ctx = getApplicationContext();

        // Loaded before the map view is used, so osmdroid takes its settings from the default
        // shared preferences.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

        mapView = findViewById(R.id.map);

        // Set server tile source
        mapView.setTileSource(TileSourceFactory.MAPNIK);

        mapView.setBuiltInZoomControls(true);

        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        mapView.clearAnimation();

        // User zoom is limited to levels 11 to 18.
        mapView.setMinZoomLevel(11.0);
        mapView.setMaxZoomLevel(18.0);
        // Vertical scrolling is limited to latitudes between 34.573847 and 8.057306, with 12
        // pixels of extra room.
        mapView.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);

        // Overlay showing the device's own location
        MyLocationNewOverlay locationOverlay;
        locationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(ctx), mapView);
        // Follows the device through GpsMyLocationProvider, separately from the LocationManager
        // code below.
        locationOverlay.enableMyLocation();

        mapView.getOverlays().add(locationOverlay);
        // Reference to the map controller to control general stuff
        mMapController = (MapController) mapView.getController();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        // get the best provider (GPS, network, etc)
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(true);

        // With enabledOnly set to true, getBestProvider returns only an enabled provider, or null
        // when none matches; both provider names are used again in onGrantSuccess.
        providerFine = locationManager.getBestProvider(criteria, true);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        providerCoarse = locationManager.getBestProvider(criteria, true);
        gps = new GPSTracker(NearBranches.this);

// check if GPS enabled
        if(gps.canGetLocation()){

            // These GPSTracker coordinates only center the map here and are not used for the
            // branch search.
            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();

            GeoPoint myPosition = new GeoPoint(latitude, longitude);
            mMapController.setZoom(10);
            mMapController.setCenter(myPosition);

        }
        // Runs after the GPS block, so the starting zoom is 6 in both cases.
        mMapController.setZoom(6);

//****************** Marker for the current location
        FixedMarker = new Marker(mapView);
        FixedMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        FixedMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        FixedMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
        FixedMarker.setTitle("PLACE");
        // The marker is not added to the map until onGrantSuccess finds a location.
        FixedMarker.setDraggable(true);


        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(this);
        GPSPermission.setOnGrantListener(this);

        // Runtime permission requests exist from API 23; older versions grant permissions at
        // install, so onGrantSuccess is called directly.
        if(Build.VERSION.SDK_INT>=23)
            GPSPermission.requestPermission(this);
        else
            onGrantSuccess();

    }


    @Override   public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)     {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to GPSPermission, whose listener is this activity's onGrantSuccess
        // or onGrantFail.
        GPSPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Adds one branch marker, with name, code and distance as the title and the four address lines
     * plus mobile number as the snippet. Lat and Lng must parse as doubles, or Double.valueOf
     * throws into the caller's catch. Each call recenters the map at zoom 10, so after a full
     * reply the view sits on the last branch drawn. It returns null, since the Void type carries
     * no value.
     */
    private Void DrawMarker(String Lat,String Lng,String Name, String Code,String Distance,String Address1,String Address2,String Address3,String Address4,String MobileNo){

        Marker marker = new Marker(mapView);
        marker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        marker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        marker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
        marker.setTitle(Name+" - "+Code+" - "+Distance+" km.");
        marker.setIcon(getResources().getDrawable(R.mipmap.branch));
        marker.setPosition(new GeoPoint(Double.valueOf(Lat), Double.valueOf(Lng)));
        marker.setSnippet(Address1+" \n"+Address2+" \n"+Address3+" \n"+Address4+" \nMobileNo. "+MobileNo);
        mapView.getOverlays().add(marker);
        GeoPoint myPosition = new GeoPoint(Double.valueOf(Lat), Double.valueOf(Lng));
        mMapController.setZoom(10);
        mMapController.setCenter(myPosition);

        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only stores the fix; the marker and the server request are driven from onGrantSuccess.
        this.location = location;
    }

    @Override
    public void onGrantSuccess() {
// Permission has been granted so we can request for the location.
        if (providerCoarse != null) {
            // Without fine location permission the method returns here, so no marker is placed and
            // no branch request is sent.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.requestLocationUpdates(providerFine, 0, 0, this);
            // This coarse fix is replaced below when a fine provider exists.
            this.location = locationManager.getLastKnownLocation(providerCoarse);
        }

        if (providerFine != null) {
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.requestLocationUpdates(providerFine, 0, 0, this);
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The fine provider's last known fix takes precedence; it can be null if that provider
            // has no fix yet.
            this.location = locationManager.getLastKnownLocation(providerFine);

        }
        if (location != null) {
            onLocationChanged(location);
            Log.e("LOCATION", String.valueOf(location.getLatitude()));
            FixedMarker.setPosition(new GeoPoint(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())));
            mapView.getOverlays().add(FixedMarker);

        } else {
            Toast.makeText(this, "Please Enable GPS on your Device", Toast.LENGTH_LONG).show();
        }


        // A latitude of zero counts as no current location; then no request is made and a toast is
        // shown.
        if (FixedMarker.getPosition().getLatitude()!=0){
            progressMessage="Loading Branch list";


            String URL=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
            Map<String, String> params = new HashMap<String, String>();
            params.put("App", "JobShop");
            params.put("CASE", "NEARBRANCHLOCATIONS");
            params.put("LAT", String.valueOf(FixedMarker.getPosition().getLatitude()));
            params.put("LNG", String.valueOf(FixedMarker.getPosition().getLongitude()));
            params.put("BRCODE", "");
            params.put("BrType", "ALL");
            params.put("EMPID", "0");
            // The device's mobile number and IMEI from GF go with each search, and EMPID is sent
            // as "0".
            params.put("MOBILENO", GF.getMobileNo());
            params.put("IMEINO", GF.getIMEINo());
            params.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(this)
                    .toUrl(URL)
                    .withParams(params)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(NearBranches.this);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();


                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText ResultText) {

                            ReturnValue = ResultText.getResponseText();
                            String Header[] = {""};


                            int HTMLIndex = ReturnValue.indexOf("<!DOCTYPE");
                            if (HTMLIndex > 0) {
                                ReturnValue = ReturnValue.substring(0, HTMLIndex);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");


                            if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(NearBranches.this, "Info", ReturnValue, true);

                            } else {
                                try {

                                    // A reply of three characters or fewer counts as no branches
                                    // and gives the "no service" message.
                                    if (ReturnValue.length()>3){

                                        while (ReturnValue.length() > 0) {
                                            String Job[];
                                            int StringPlace;


                                            StringPlace = ReturnValue.indexOf("~");
                                            // The -1 limit keeps trailing empty fields, so a
                                            // record with an empty distance still has ten entries.
                                            // Fields are 0 name, 1 code, 2 to 5 address lines, 6
                                            // mobile number, 7 latitude, 8 longitude and 9
                                            // distance.
                                            Job = ReturnValue.substring(0, StringPlace).split(",", -1);

                                            // In each field "$" is turned back into ",", since a
                                            // raw comma would split the field: "Main Rd$ Sector 4"
                                            // becomes "Main Rd, Sector 4".
                                            DrawMarker(Job[7].toString().replace("$",","),
                                                    Job[8].toString().replace("$",","),
                                                    Job[0].toString().replace("$",","),
                                                    Job[1].toString().replace("$",","),
                                                    Job[9].toString().replace("$",","),
                                                    Job[2].toString().replace("$",","),
                                                    Job[3].toString().replace("$",","),
                                                    Job[4].toString().replace("$",","),
                                                    Job[5].toString().replace("$",","),
                                                    Job[6].toString().replace("$","," ));

                                            // A last record without a closing "~" makes indexOf
                                            // return -1 and substring throw; the catch then shows
                                            // the message, with the earlier markers already on the
                                            // map.
                                            ReturnValue = ReturnValue.substring(StringPlace + 1);

                                        }
                                    }else{

                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(NearBranches.this, "Info", "Sorry!!. We do not have service in this area...", true);

                                    }

                                } catch (Exception e) {
                                    Toast.makeText(NearBranches.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();

                                }
                            }
                            // Closes the dialog once the response has been handled.
                            if (progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception E) {

                        }
                    }).createRequet().sendRequestText();



        }else{
            Toast.makeText(this, "Current Location Not Found !!!", Toast.LENGTH_LONG).show();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the updates registered in onGrantSuccess so the LocationManager no longer calls
        // this activity once it is destroyed.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onGrantFail() {

    }
}
