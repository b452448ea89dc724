/*
 * Shows vehicles near a chosen city on an osmdroid map and centres the map on the device's own
 * position. onCreate sets up the map, location providers, permission check, state spinner and Show
 * button. Picking a state asks for that state's cities, and mMessageReceiver fills the city box
 * from a local broadcast. Show sends the city and a distance to the server, then parses the
 * '~'-separated reply into markers through DrawMarker. vehicleMarkers holds the current search's
 * markers so the next search can remove them. onGrantSuccess starts location updates, and
 * onLocationChanged centres the map only on the first fix.
 */
package com.obrera.digitalvrl.Reports;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.model.LatLng;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.GPSTracker;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.StateWiseBranchList;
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

/**
 * The activity is its own LocationListener and permission callback, so onGrantSuccess, onGrantFail
 * and onLocationChanged are all called back into this same instance.
 */
public class GPS_VehicleArrivals extends FragmentActivity implements LocationListener, CheckGPSPermission.OnGrantListener {
    /**
     * A draggable marker placed first at the GPSTracker position and moved to the last known
     * provider location once permission is granted.
     */
    Marker FixedMarker;
    GPSTracker gps;
    GlobalFunctions GF;
    String progressMessage;
    ProgressDialog progressDialog;
    ////////////////// MAP /////////////////////////
    org.osmdroid.views.MapView mapView;
    org.osmdroid.views.MapController mMapController;
    private LocationManager locationManager;
    private String providerFine,providerCoarse;
    Location mLastLocation;
    Marker mCurrLocationMarker;
    /**
     * Holds only the markers from the latest vehicle search. The "My Location" marker is never
     * added here, so it stays on the map when a new search clears this list's markers.
     */
    private List<Marker> vehicleMarkers = new ArrayList<>();
    private Location location = null;

    StateWiseBranchList STCity;
    String ReturnValue;
    LatLng MyLocation;
    CheckGPSPermission GPSPermission;
    Spinner spnrstate;
    AutoCompleteTextView txtCity;
    EditText edtkm;
    Button btnShow;

    /**
     * Set to 1 after the first location fix so that later fixes don't re-centre the map while the
     * user pans.
     */
    int mylocation=0;
    private double latitude = 0.0;
    private double longitude = 0.0;

    //////// Geocoder
    String AddressDetails="",Place="",PIN="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rep_vehicle_arrivals);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        spnrstate = (Spinner)findViewById(R.id.spnrState);
        txtCity   =(AutoCompleteTextView)findViewById(R.id.txtBranch);
        btnShow   =(Button)findViewById(R.id.btnShow);
        edtkm     =(EditText)findViewById(R.id.edtKM);

        GF=(GlobalFunctions)getApplicationContext();
        // Registered before any state can be picked so the city-list broadcast is never missed;
        // unregistered in onDestroy.
        registerReciever();

        /////////////////////////////// MAP ///////////////////////////////////////////
        Context ctx = getApplicationContext();
        // osmdroid reads its settings, such as the tile cache and user agent, from the default
        // shared preferences, and this must happen before the map draws tiles.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        mapView = (org.osmdroid.views.MapView) findViewById(R.id.map);
        mapView.setTileSource(TileSourceFactory.MAPNIK);


        mapView.setBuiltInZoomControls(true);
        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        mapView.clearAnimation();
        // The user can zoom only between levels 11 and 18; the setZoom calls below still set the
        // starting level in code.
        mapView.setMinZoomLevel(11.0);
        mapView.setMaxZoomLevel(18.0);
        // Limits north-south scrolling to the band between these two latitudes, with a 12-pixel
        // margin.
        mapView.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);

        MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(ctx), mapView);
        mLocationOverlay.enableMyLocation();
        mMapController = (MapController) mapView.getController();
        mMapController.setZoom(6);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        Criteria criteriaFine = new Criteria();
        criteriaFine.setAltitudeRequired(false);
        criteriaFine.setBearingRequired(false);
        criteriaFine.setCostAllowed(false);
        criteriaFine.setPowerRequirement(Criteria.POWER_LOW);
        criteriaFine.setAccuracy(Criteria.ACCURACY_FINE);
        criteriaFine.setSpeedRequired(true);
        // Asks for the best enabled provider meeting these criteria; the result is null if none is
        // enabled, which onGrantSuccess checks before requesting updates.
        providerFine = locationManager.getBestProvider(criteriaFine, true);

        criteriaFine.setAccuracy(Criteria.ACCURACY_FINE);
        providerCoarse = locationManager.getBestProvider(criteriaFine, true);

        gps = new GPSTracker(GPS_VehicleArrivals.this);
        // check if GPS enabled
        if (gps.canGetLocation()) {
            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();

            GeoPoint gp=new GeoPoint(latitude,longitude);
            mMapController.setZoom(10);
            mMapController.setCenter(gp);
            DrawMarker(String.valueOf(latitude),String.valueOf(longitude),"My Location","500","","");
        }

        // Resets the zoom to 6 even after the centring above, so the first view is wide until
        // onLocationChanged zooms back to 10.
        mMapController.setZoom(6);
        FixedMarker = new Marker(mapView);
        FixedMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        FixedMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        FixedMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
        FixedMarker.setTitle("PLACE");
        FixedMarker.setDraggable(true);
        FixedMarker.setPosition(new GeoPoint(Double.valueOf(gps.getLatitude()), Double.valueOf(gps.getLongitude())));
        mapView.getOverlays().add(FixedMarker);

        GPSPermission=new CheckGPSPermission();
        GPSPermission.setContext(GPS_VehicleArrivals.this);
        GPSPermission.setOnGrantListener(GPS_VehicleArrivals.this);

        // Below Android M permissions are granted at install, so onGrantSuccess is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            GPSPermission.requestPermission(GPS_VehicleArrivals.this);
        else
            onGrantSuccess();

        //////////////// STATE LIST ////////////////////////////////////////////////////////////////
        List<String> slist = Arrays.asList(GF.getStateList());
        // Position 0 of the state list is treated as the prompt entry, which the listener below
        // colours red.
        ArrayAdapter<String> adp=new ArrayAdapter<String>(this,R.layout.spinneritem,
                slist);
        adp.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrstate.setAdapter(adp);
        spnrstate.setGravity(Gravity.LEFT);
        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {
                if(position==0)
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                else
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
                // Clears the city text and its suggestions so a city from the previous state can't
                // be sent with the new one.
                txtCity.setText("");
                txtCity.setAdapter(null);
                // The "LOAD STATE" entry is skipped; any other state starts a city-list request
                // whose reply reaches mMessageReceiver as a BRANCH_DATA_INTENT broadcast.
                if (!spnrstate.getSelectedItem().toString().equals("LOAD STATE")) {
                    progressMessage = "Loading City List";
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                    STCity = new StateWiseBranchList(GPS_VehicleArrivals.this);
                    STCity.GetBranchList(url, "EmpDetails", "CITYLIST", spnrstate.getSelectedItem().toString(), GF.getIMEINo().toLowerCase(), progressMessage);
                }
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        /////////// SHOW BUTTON================================
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The distance must have at least two characters and be at most 150, so "5" and
                // "200" are ignored while "25" starts a search.
                if(edtkm.getText().length()<2 || Integer.valueOf(edtkm.getText().toString())>150) return;
                mapView.clearAnimation();

                progressMessage = "Searching Vehicle(s)...";
                String urlString = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                Map<String, String> params = new HashMap<>();
                params.put("App", "JobShop");
                params.put("CASE", "GETNEARVEHICLES");
                // Latitude and longitude are sent as zero, so the search is by the CITY name and
                // KM radius rather than the device position.
                params.put("LAT", "0");
                params.put("LNG", "0");
                params.put("CITY", txtCity.getText().toString());
                params.put("KM", edtkm.getText().toString());
                params.put("DRV", "0");
                params.put("EMPID", GF.getEmpId().toString());
                params.put("VEHTYPE", "ALL");
                // A random number is added to each request so every request URL differs.
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse vResponse = WatchVolleyResponse.with(GPS_VehicleArrivals.this);
                vResponse.toUrl(urlString).withParams(params).
                        setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                // A non-cancellable spinner is shown before the request and
                                // dismissed at the end of the success callback.
                                progressDialog = new ProgressDialog(GPS_VehicleArrivals.this);
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText result) {
                                // Removes the previous search's vehicle markers before drawing the
                                // new ones; the "My Location" marker and FixedMarker stay.
                                mapView.getOverlays().removeAll(vehicleMarkers);
                                vehicleMarkers.clear();
                                ReturnValue = result.getResponseText();
                                String VNU[];
                                VNU = new String[1];
                                VNU[0] = "";

                                // Cuts off an HTML page appended after the data. The check is
                                // greater than zero, so a reply that starts with "<!DOCTYPE" is
                                // left whole.
                                int firstPos = ReturnValue.indexOf("<!DOCTYPE");
                                if (firstPos > 0) {
                                    ReturnValue = ReturnValue.substring(0, firstPos);
                                }
                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                int i;
                                String fields[], record="";
                                String lastLat="",lastLng="";
                                int cnt=0;
                                // A reply starting with "#" is a message from the server and is
                                // shown in an alert instead of being parsed.
                                if (ReturnValue.startsWith("#")) {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(GPS_VehicleArrivals.this, "Info", ReturnValue, true);
                                } else {
                                    try {
                                        // Replies of three characters or fewer are treated as "no
                                        // vehicles", and the no-service alert is shown.
                                        if(ReturnValue.length()>3) {
                                            // Records are separated by "~", fields by ","
                                            while (ReturnValue.length() > 0) {
                                                // Every record, the last included, must end in "~".
                                                // Otherwise indexOf returns -1, substring throws,
                                                // and the catch below shows the exception text in a
                                                // toast.
                                                i = ReturnValue.indexOf("~");
                                                record = ReturnValue.substring(0, i);
                                                fields = record.split(",");
                                                lastLat=fields[1].toString();
                                                lastLng=fields[2].toString();
                                                // Field order is 0 driver, 1 latitude, 2 longitude,
                                                // 3 speed, 4 title, 5 status. For example,
                                                // "R1,12.9,77.5,40,KA01,BUS~" draws a bus icon
                                                // titled KA01 whose snippet ends "40 KM.".
                                                DrawMarker(fields[1].toString(), fields[2].toString(), fields[4].toString(), fields[3].toString(), fields[5].toString(),fields[0].toString());
                                                ReturnValue = ReturnValue.substring(i + 1);
                                                cnt++;
                                            }
                                            mapView.setTileSource(TileSourceFactory.MAPNIK);
                                            mapView.setBuiltInZoomControls(true);
                                            mapView.setBuiltInZoomControls(true);
                                            mapView.setMultiTouchControls(true);
                                            mapView.clearAnimation();
                                            // Clears osmdroid's cached default marker icon and
                                            // info window before the location overlay is added
                                            // again.
                                            Marker.cleanDefaults();
                                            MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(getBaseContext()), mapView);
                                            mLocationOverlay.enableMyLocation();
                                            mapView.getOverlays().add(mLocationOverlay);

                                            mMapController = (MapController) mapView.getController();
                                            mMapController.setZoom(6);
                                            // lastLat/lastLng hold the last record parsed, so the map
                                            // centres on the last vehicle in the reply.
                                            GeoPoint GP=new GeoPoint(Double.valueOf(lastLat).doubleValue(),Double.valueOf(lastLng).doubleValue());
                                            mMapController.setCenter(GP);
                                            // cnt counts every record parsed, so the toast reports
                                            // how many markers this search drew.
                                            Toast.makeText(GPS_VehicleArrivals.this,"Total Vehicles. "+cnt,Toast.LENGTH_LONG).show();
                                        }else{
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(GPS_VehicleArrivals.this, "Info", "Sorry!!. We do not have service in this area...", true);
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(GPS_VehicleArrivals.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // Hide Keyboard
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                // Hides the keyboard left open from typing the distance, so the
                                // map is fully visible.
                                imm.hideSoftInputFromWindow(edtkm.getWindowToken(), 0);
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception exception) {
                            }
                        }).createRequet().sendRequestText();
            }
        });
    }


    /**
     * Builds one marker at lat/lng, fills its snippet from a reverse-geocoded address, adds it to
     * the map and, unless it is the own-position marker, records it in vehicleMarkers. lat and lng
     * must parse as doubles or Double.valueOf throws before anything is drawn. The return type is
     * Void, so the method only ever returns null.
     */
    private Void DrawMarker(String lat, String lng, String vehtitle,String speed,String status,String Driver) {

        ///////////////////// PLACE NAME FROM LAT, LNG //////////////////////////////////////////////////////////
        MyLocation = new LatLng(Double.valueOf(lat),Double.valueOf(lng));
        // Falls back to the driver text when the geocoder lookup fails
        String Place = Driver;
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            // Asks for at most one address. An empty result makes get(0) throw, which goes to the
            // same catch as a network or geocoder failure.
            List<Address> addresses = geocoder.getFromLocation(Double.valueOf(lat), Double.valueOf(lng), 1);
            Address obj = addresses.get(0);
            StringBuilder sb = new StringBuilder();
            // getMaxAddressLineIndex is inclusive, hence the <= bound, so every address line is
            // joined with newlines.
            for (int i = 0; i <= obj.getMaxAddressLineIndex(); i++) {
                sb.append(obj.getAddressLine(i)).append("\n");
            }
            AddressDetails = sb.toString();
            // This writes the local Place, which shadows the field, so each marker's title uses
            // its own lookup and falls back to the driver text when the lookup fails.
            Place=obj.getLocality();
            PIN=obj.getPostalCode();
        } catch (Exception e) {
            Toast.makeText(this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
        }


        Marker startMarker = new Marker(mapView);
        startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
        // The own-position marker keeps the default icon and has no speed in its snippet; status
        // "BUS" picks the bus icon, and every other status gets the truck icon.
        if(vehtitle.equals("My Location")){
            startMarker.setTitle(Place);
            startMarker.setPosition(new GeoPoint(Double.valueOf(lat), Double.valueOf(lng)));
            startMarker.setSnippet(AddressDetails + " - "+Place+" - "+PIN);
        }else if(status.equals("BUS")) {
            startMarker.setTitle(vehtitle);
            startMarker.setIcon(getResources().getDrawable(R.mipmap.bus));
            startMarker.setPosition(new GeoPoint(Double.valueOf(lat), Double.valueOf(lng)));
            startMarker.setSnippet(AddressDetails + " - "+Place+" - "+PIN+" - "+speed+" KM. \n");

        }else{
            startMarker.setTitle(vehtitle);
            startMarker.setIcon(getResources().getDrawable(R.mipmap.truck));
            startMarker.setPosition(new GeoPoint(Double.valueOf(lat), Double.valueOf(lng)));
            startMarker.setSnippet(AddressDetails + " - "+Place+" - "+PIN+" - "+speed+" KM. \n");
        }

        mapView.getOverlays().add(startMarker);
        if(!vehtitle.equals("My Location"))
            vehicleMarkers.add(startMarker);

        return null;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Portrait is locked while the activity is in front and released to sensor rotation in
        // onPause.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause(){
        super.onPause();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    //////////////////// Branch list receiver ////////////////////////////////////////////////////////////////////
    public void registerReciever(){
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("BRANCH_DATA_INTENT"));
    }

    @Override
    public void onDestroy() {
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // Stops the updates requested in onGrantSuccess so the location manager drops its
        // reference to this activity.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast must carry a BRANCH_DATA extra; a value without a comma is ignored and
            // leaves the city box without suggestions.
            String returnString=intent.getExtras().getString("BRANCH_DATA");
            if(returnString.contains(",")) {
                // A "SELECT CITY" entry is put in front of the returned comma-separated names, so
                // "A,B" becomes the suggestions SELECT CITY, A and B.
                ReturnValue = "SELECT CITY," + returnString;
                String[] VNU = ReturnValue.split(",");
                if (!VNU[0].equals("NONE")) {
                    List<String> citylist = Arrays.asList(VNU);
                    ArrayAdapter<String> Cityadp = new ArrayAdapter<String>(GPS_VehicleArrivals.this,
                            android.R.layout.simple_list_item_1,
                            android.R.id.text1, citylist);
                    Cityadp.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    txtCity.setAdapter(Cityadp);
                }
            }
        }
    };

    @Override
    public void onGrantSuccess() {
        // Show is enabled here and disabled in onGrantFail, so searches run only after location
        // permission is granted.
        btnShow.setEnabled(true);
        // Each provider block re-checks the fine-location permission before requesting updates,
        // and a failed check returns before the FixedMarker update. When both providers are
        // present, the location from the second block wins.
        if (providerCoarse != null) {
            if (ActivityCompat.checkSelfPermission(GPS_VehicleArrivals.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.requestLocationUpdates(providerFine, 0, 0, GPS_VehicleArrivals.this);
            location = locationManager.getLastKnownLocation(providerCoarse);
        }
        if (providerFine != null) {
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.requestLocationUpdates(providerFine, 0, 0, GPS_VehicleArrivals.this);
            location = locationManager.getLastKnownLocation(providerFine);
        }
        // A non-null last-known location is passed through onLocationChanged, which centres the
        // map on it the first time, and FixedMarker is moved there.
        if (location != null) {
            onLocationChanged(location);
            Log.e("LOCATION", String.valueOf(location.getLatitude()));
            FixedMarker.setPosition(new GeoPoint(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())));
            mapView.getOverlays().add(FixedMarker);
        } else {
            Toast.makeText(this, "Please Enable GPS on your Device",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onGrantFail() {
        Toast.makeText(getBaseContext(), "Permission Grant Failed",Toast.LENGTH_LONG).show();
        btnShow.setEnabled(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result on to CheckGPSPermission, which calls onGrantSuccess or
        // onGrantFail on this activity.
        GPSPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the first fix moves the map; after that, latitude and longitude keep that first
        // position.
        if(mylocation==0) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            GeoPoint gp = new GeoPoint(latitude, longitude);
            mMapController.setZoom(10);
            mMapController.setCenter(gp);
            mylocation = 1;
        }
    }

}
