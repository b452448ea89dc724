/*
 * Shows a map of the user's position and of vehicles returned by a server search within a chosen
 * kilometre range. onCreate sets up the range spinner and the osmdroid map, then reads the
 * location either at once or, on API 23 and above without the location permission, from
 * onRequestPermissionsResult. showMyLocation stores the coordinates in latitude and longitude,
 * which the search button later sends to the server. Each record in the response becomes a marker
 * through DrawMarker, which reverse-geocodes the point. The markers from one search are kept in
 * vehicleMarkers so the next search can remove them.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GPSTracker;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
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
import org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class VehiclesNearMe extends AppCompatActivity{

    GlobalFunctions GF;

    Spinner spnrKM;
    Button btnShowVehicles;

    /**
     * Raw server text, cut down in place as each record is parsed.
     */
    String ReturnValue;
    String progressMessage;
    ProgressDialog progressDialog;

    /**
     * Stays 0 until showMyLocation reads a location, so a search made before that sends "0.0" for
     * both LAT and LNG.
     */
    private double latitude = 0;
    private double longitude = 0;

    GPSTracker gps;

    /**
     * Request code passed by checkLocationPermission and matched in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    /**
     * Address fields written by each DrawMarker call. When reverse geocoding fails they keep the
     * values from the last successful lookup, so that marker's snippet shows the earlier address.
     */
    String AddressDetails = "";
    String Place = "";
    String PIN = "";

    Geocoder geocoder;

    LatLng MyLocation;
    List<String> Mlist = null;
    MapController mapController;
    MapView mapView;
    /**
     * Holds vehicle markers only; the "My Location" marker is never added here, so it stays on the
     * map across searches.
     */
    List<Marker> vehicleMarkers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.sma_vehiclesnearby);

        // Prevent App to Sleep while Running
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        GF = (GlobalFunctions) getApplicationContext();

        spnrKM = (Spinner) findViewById(R.id.spnrKM);
        btnShowVehicles = (Button) findViewById(R.id.btnShowVehicles);

        // Entry 0 is a caption, not a number. The selected item's text is sent as the KM parameter
        // as it stands, so leaving the spinner on entry 0 sends "KM RANGE".
        Mlist = Arrays.asList("KM RANGE", "10", "20", "30", "40", "50", "60", "80", "100");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, Mlist);
        spnrKM.setAdapter(adapter);

        // include the cache in osmdroid
        Context ctx = getApplicationContext();

        // Setting up OSM Map View
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        mapView = findViewById(R.id.map);
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        mapView.setBuiltInZoomControls(true);
        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        mapView.clearAnimation();
        mapView.setMinZoomLevel(11.0);
        mapView.setMaxZoomLevel(18.0);
        // Limits north-south scrolling to the band between these two latitudes; the third argument
        // is extra pixel height allowed past the limits.
        mapView.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);
        // Draws the device's live position from its own GPS provider, separate from the one-off
        // marker that showMyLocation places.
        MyLocationNewOverlay myLocationNewOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(getBaseContext()), mapView);
        myLocationNewOverlay.enableMyLocation();
        mapView.getOverlays().add(myLocationNewOverlay);
        mapController = (MapController) mapView.getController();
        // Wide starting zoom; showMyLocation zooms in to 10 once a position is known.
        mapController.setZoom(6);

        // On API 23 and above the request is asynchronous, so the GPS read waits for the
        // user's answer in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < 23 || checkLocationPermission()) {
            showMyLocation();
        }

        btnShowVehicles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressMessage = "Searching Vehicle(s)...";

                String API_URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                Map<String, String> params = new HashMap<>();
                params.put("App", "JobShop");
                params.put("CASE", "GETNEARVEHICLES");
                params.put("LAT", String.valueOf(latitude));
                params.put("LNG", String.valueOf(longitude));
                params.put("CITY", ".");
                // Sends the spinner text itself, such as "20", not its position.
                params.put("KM", spnrKM.getSelectedItem().toString());
                params.put("DRV", "1");
                params.put("EMPID", GF.getDSPDriverId().toString());
                params.put("VEHTYPE", "BUS");
                params.put("IMEINO", GF.getIMEINo().toString());
                // A new random number for each request, so no two requests carry identical
                // parameters.
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(VehiclesNearMe.this).toUrl(API_URL).withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                progressDialog = new ProgressDialog(VehiclesNearMe.this);
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText resultText) {
                                // Runs only when the request succeeds. The progress dialog is
                                // dismissed at the end of this method.
                                ReturnValue = resultText.getResponseText();

                                // Remove the vehicles of the previous search
                                mapView.getOverlays().removeAll(vehicleMarkers);
                                vehicleMarkers.clear();
                                mapView.invalidate();

                                String RETTMP1[] = {""};

                                // Cut off any HTML page appended after the data
                                int IndexOf0 = ReturnValue.indexOf("<!DOCTYPE");
                                // Uses > 0, not >= 0, so a response that begins with "<!DOCTYPE"
                                // is not cut and goes on to parsing.
                                if (IndexOf0 > 0) {
                                    ReturnValue = ReturnValue.substring(0, IndexOf0);
                                }

                                // Strip empty lines
                                ReturnValue = ReturnValue.replace("\r\n\r\n","");

                                // A reply starting with '#' is a server message and is shown
                                // whole, not parsed as records.
                                if (ReturnValue.startsWith("#")) {
                                    AlertDialogManager adm = new AlertDialogManager();
                                    adm.showAlertDialog(VehiclesNearMe.this, "Info", ReturnValue, true);
                                } else {
                                    try {
                                        // A reply of three characters or fewer counts as no
                                        // vehicles and gives the no-service alert.
                                        if (ReturnValue.length()>3) {
                                            // Records end with '~', fields are comma-separated
                                            while (ReturnValue.length() > 0) {
                                                int IndexOf = ReturnValue.indexOf("~");
                                                String RETTMP[] = ReturnValue.substring(0, IndexOf).split(",");
                                                // Needs at least 15 comma-separated fields; fields
                                                // 0, 3, 4 and 10 are not used. For example,
                                                // "x,10.5,76.2,a,b,Ravi,40,BUS,s,h,c,n,5,t,f~" gives
                                                // a bus marker titled Ravi at 10.5, 76.2 with speed
                                                // 40.
                                                DrawMarker(RETTMP[1].toString(), RETTMP[2].toString(), RETTMP[5], RETTMP[6], RETTMP[7], RETTMP[8], RETTMP[9], RETTMP[11], RETTMP[12], RETTMP[13], RETTMP[14]);
                                                // Skips past the '~', so an empty remainder ends the
                                                // loop.
                                                ReturnValue = ReturnValue.substring(IndexOf + 1);
                                            }
                                        } else {
                                            AlertDialogManager adm = new AlertDialogManager();
                                            adm.showAlertDialog(VehiclesNearMe.this, "Info", "Sorry!!. We do not have service in this area...", true);
                                        }
                                    } catch (Exception ae) {
                                        Toast.makeText(VehiclesNearMe.this, "" + ae.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                // Dismissing the progress dialog
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {
                            }
                        }).createRequet().sendRequestText();
            }
        });

    }

    /**
     * Returns true only when the fine location permission is already held. Otherwise it starts the
     * permission request and returns false, so the caller waits for onRequestPermissionsResult.
     * Both branches make the same request.
     */
    public  boolean checkLocationPermission()
    {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Asking user if explanation is needed
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);


            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Other request codes are ignored.
        switch (requestCode) {
            // A denial gives feedback; a grant reads the location and centres the map.
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Checks the permission again before the location read that showMyLocation
                    // performs.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        showMyLocation();
                    }

                } else {
                    Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }



    /**
     * Reads the position once from GPSTracker, saves it for the search button, centres the map at
     * zoom 10 and adds the "My Location" marker. Each call adds a further such marker, because
     * these markers are never removed.
     */
    private void showMyLocation() {
        gps = new GPSTracker(VehiclesNearMe.this);

        // check if GPS enabled
        if(gps.canGetLocation()){
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
            GeoPoint startPoint = new GeoPoint(latitude, longitude);
            mapController.setZoom(10);
            mapController.setCenter(startPoint);
            // "My Location" as DrvName selects the self-marker branch in DrawMarker. The speed and
            // other fields passed here do not appear in that branch's text.
            DrawMarker(String.valueOf(latitude), String.valueOf(longitude), "My Location", "500", "","", "", "", "","", "");

        }else{
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }
    }

    /**
     * Builds one osmdroid marker from string fields and adds it to the map. Latitude and Longitude
     * must parse as doubles, or Double.valueOf throws to the caller; the search loop catches that.
     * The Void return is always null.
     */
    private Void DrawMarker(String Latitude, String Longitude, String DrvName, String Speed, String Status, String Stoppage, String Heading, String ContactNo, String Distance, String EngTemp, String FuelLtrs)
    {
        MyLocation = new LatLng(Double.valueOf(Latitude), Double.valueOf(Longitude));
        // Updating Address information based on Marker
        geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            // Synchronous reverse geocoding of a single result. An empty result list makes get(0)
            // throw, which is handled by the catch below.
            List<Address> fromLocation = geocoder.getFromLocation(
                    Double.valueOf(Latitude),
                    Double.valueOf(Longitude), 1);
            Address address = fromLocation.get(0);
            StringBuilder strReturnedAddress = new StringBuilder();
            // getMaxAddressLineIndex is inclusive, hence <=.
            for (int inAddr = 0; inAddr <= address.getMaxAddressLineIndex(); inAddr++) {
                strReturnedAddress.append(address.getAddressLine(inAddr)).append("\n");
            }
            AddressDetails = strReturnedAddress.toString();
            Place = address.getLocality();
            PIN = address.getPostalCode();
        } catch (Exception e) {
            String Error = e.toString();
            Toast.makeText(VehiclesNearMe.this, "INTERNET OR GPS NOT AVAILABLE." + Error, Toast.LENGTH_LONG).show();
        }


        Marker startMarker = new Marker(mapView);
        startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);

        // The self-marker keeps the default icon and shows only the address.
        if (DrvName.equals("My Location")) {
            startMarker.setTitle("I am Here.");
            startMarker.setPosition(new GeoPoint(Double.valueOf(Latitude),Double.valueOf(Longitude)));
            startMarker.setSnippet(AddressDetails + " - " +  Place + " - " + PIN);
        } else {
            // Field 7 of a record picks the icon: exactly "BUS" gives the bus icon and the snippet
            // includes distance and fuel; any other value gives the truck icon and leaves those
            // two out.
            if (Status.equals("BUS")) {
                startMarker.setTitle(DrvName);
                startMarker.setIcon(getResources().getDrawable(R.mipmap.bus));
                startMarker.setPosition(new GeoPoint(Double.valueOf(Latitude),Double.valueOf(Longitude)));
                startMarker.setSnippet(AddressDetails + " - " +  Place + " - " + PIN + " - " + Speed + " KM. \n" + Stoppage + " - " + Heading + " \n " + ContactNo + " # \n" + EngTemp + " \n " + Distance + " # \n" + FuelLtrs);
            } else {
                startMarker.setTitle(DrvName);
                startMarker.setIcon(getResources().getDrawable(R.mipmap.truck));
                startMarker.setPosition(new GeoPoint(Double.valueOf(Latitude),Double.valueOf(Longitude)));
                startMarker.setSnippet(AddressDetails + " - " +  Place + " - " + PIN + " - " + Speed + " KM. \n" + Stoppage + " - " + Heading + " \n " + ContactNo + " # \n" + EngTemp);
            }
        }

        // Vehicle markers are kept so the next search can remove them.
        mapView.getOverlays().add(startMarker);
        if (!DrvName.equals("My Location")) {
            vehicleMarkers.add(startMarker);
        }

        return null;
    }

}
