/*
 * Shows a map with the user's own point and the vehicle positions the server returns for a vehicle
 * number. onCreate reads that number from the launching intent or the saved state, sets up the
 * osmdroid map and starts the permission step. Below API 23 it calls onGrantSuccess directly;
 * otherwise it goes through the permission helper, with this activity as the listener.
 * onGrantSuccess posts the query and splits the reply into rows. Each row, and the user's own
 * point, goes through DrawMarker, which reverse-geocodes the point, adds a marker and centres the
 * map on it. The vehicle number survives recreation through onSaveInstanceState.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationRequest;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.GPSTracker;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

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

public class TrackVehicles extends AppCompatActivity implements CheckGPSPermission.OnGrantListener  {

    /**
     * LAT and LNG are the point used for the "My Location" marker, taken from GPS when it is
     * available. They are parsed with Double.valueOf, so they must stay plain decimal text.
     */
    String LAT="15.217328", LNG="75.137437",AddressDetails="",Place="",PIN="",vehtype,vehno;
    /**
     * Application object, cast at startup. It supplies the server address parts, employee id and
     * device id that go with the query.
     */
    GlobalFunctions GF;
    /**
     * Created in preSendndRequestText and dismissed once the reply has been handled.
     */
    ProgressDialog progressDialog;
    /**
     * progressMessage is set before the request and shown in the dialog. ReturnValue holds the
     * reply text and is cut down row by row while it is parsed.
     */
    String progressMessage,ReturnValue;
    GoogleApiClient mGoogleApiClient;
    Location mLastLocation;
    Marker mCurrLocationMarker;
    LocationRequest mLocationRequest;
    MapView mapView;
    /**
     * Sets zoom and centre both in onCreate and at the end of every DrawMarker call.
     */
    MapController mMapController;
    Geocoder geocoder;
    GPSTracker gps;
    /**
     * Permission helper that has this activity as its grant listener; permission results are
     * forwarded to it.
     */
    CheckGPSPermission GPSPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rep_vehicles_nearme);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The application context is cast to GlobalFunctions, so the app's Application class must
        // be of that type or this line throws ClassCastException.
        GF = (GlobalFunctions) getApplicationContext();
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // Without extras, vehno defaults to "0", and that value is still sent as VEHNO.
            if(extras == null) {
                vehtype= null;
                vehno="0";
            } else {
                vehno=extras.getString("VEHNO");
            }
        } else {
            // On recreation the value comes from the key written in onSaveInstanceState; a String
            // is Serializable, so the cast holds.
            vehno= (String) savedInstanceState.getSerializable("VEHNO");
        }


        final Context ctx = getApplicationContext();
        // Loads osmdroid's configuration from the app's default shared preferences, for the map
        // set up below.
        Configuration.getInstance()
                .load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));


        mapView=(MapView)findViewById(R.id.map);
        // MAPNIK is the standard OpenStreetMap tile style.
        mapView.setTileSource(TileSourceFactory.MAPNIK);

        mapView.setBuiltInZoomControls(true);
        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        mapView.clearAnimation();
        // Zoom by the user is bounded to levels 11 through 18.
        mapView.setMinZoomLevel((double) 11);
        mapView.setMaxZoomLevel((double) 18);
        // Vertical scrolling is kept between latitude 34.573847 at the north and 8.057306 at the
        // south, with 12 pixels of extra room at the edges.
        mapView.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);

        // This overlay draws the live GPS position as it changes, separately from the static
        // marker that DrawMarker adds.
        MyLocationNewOverlay  myLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(ctx),
                mapView);
        myLocationOverlay.enableMyLocation();
        mapView.getOverlays().add(myLocationOverlay);

        mMapController=(MapController)mapView.getController();
        GPSPermission =new CheckGPSPermission();
        GPSPermission.setContext(TrackVehicles.this);
        // The listener is attached before the request, so the result can reach onGrantSuccess or
        // onGrantFail.
        GPSPermission.setOnGrantListener(this);
        // Runtime permission requests exist only from API 23. On older devices the permission is
        // granted at install, so onGrantSuccess is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GPSPermission.requestPermission(TrackVehicles.this);
        } else {
            onGrantSuccess();
        }
        // The tracker is read once here, only to pick the point used for the user marker.
        gps = new GPSTracker(TrackVehicles.this);

        // check if GPS enabled
        if(gps.canGetLocation())
        {

            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            GeoPoint myPoint = new GeoPoint(latitude, longitude);
            // A provider that is on but has no fix yet gives 0,0; then the fixed point stays.
            if (latitude != 0 || longitude != 0) {
                LAT = String.valueOf(latitude);
                LNG = String.valueOf(longitude);
            }

            // This centres on the live GPS fix, which also becomes the LAT/LNG point that
            // DrawMarker below uses for the user marker.
            mMapController.setZoom(10);
            mMapController.setCenter(myPoint);

        }

        // DrawMarker's own setZoom(10) and setCenter follow this line, so the map ends centred on
        // LAT/LNG at zoom 10.
        mMapController.setZoom(6);
        // The "My Location" title selects DrawMarker's first branch, which ignores the last four
        // arguments.
        DrawMarker(String.valueOf(LAT), String.valueOf(LNG),"My Location","","","","");

    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back when savedInstanceState is not null.
        outState.putString("VEHNO", vehno);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the permission helper that made the request.
        GPSPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);


    }



    /**
     * LT and LG must be decimal text, because Double.valueOf throws NumberFormatException on
     * anything else. That exception is caught by the reply parser's try block but not in onCreate.
     * The method always returns null.
     */
    private Void DrawMarker(String LT,String LG, String VNO,String IDate,String Source,String Drop,String GPSDT) {


        GeoPoint mPoint = new GeoPoint(Double.valueOf(LT),Double.valueOf(LG));
        // A new Geocoder is made on every call. At most one address is requested.
        geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(
                    Double.valueOf(LT), Double.valueOf(LG), // 1 no of possibe locations returned
                    1);
            // An empty result list makes get(0) throw. That case, like a geocoder I/O failure,
            // lands in the catch below.
            Address obj = addresses.get(0);
            StringBuilder curraddr=new StringBuilder();
            // The bound is inclusive because getMaxAddressLineIndex returns the last index, not a
            // count. It is -1 when there are no lines, so the loop then adds nothing. Example: a
            // two-line address gives "line0\nline1\n".
            for (int ix = 0; ix <= obj.getMaxAddressLineIndex(); ix++) {
                curraddr.append(obj.getAddressLine(ix)).append("\n");
            }
            // These fields are cleared when the lookup fails, so the snippet does not keep the
            // previous marker's address.
            AddressDetails=curraddr.toString();
            Place=obj.getLocality();
            PIN=obj.getPostalCode();
        }
        catch (Exception e){AddressDetails="";Place="";PIN="";Toast.makeText(TrackVehicles.this, "INTERNET OR GPS NOT AVAILABLE."+e.toString(),Toast.LENGTH_LONG).show();}

        Marker  mCurrLocationMarker = new Marker(mapView);
        // Label styling is copied from the static defaults of osmdroid's gridline overlay, so
        // every marker shares it.
        mCurrLocationMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        mCurrLocationMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        mCurrLocationMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);

        // The branch is chosen by text: "My Location" marks the user's own point, "BUS" in the
        // IDate slot gives the bus icon, and any other value gives the truck icon. IDate receives
        // field 6 of a reply row.
        if(VNO.equals("My Location")) {
            mCurrLocationMarker.setTitle("I am Here.");
            mCurrLocationMarker.setPosition(new GeoPoint(Double.valueOf(LT),Double.valueOf(LG)));
            // No icon is set here, so this marker keeps osmdroid's default icon.
            mCurrLocationMarker.setSnippet(AddressDetails+" - "+Place+" - "+PIN);
        }
        else if(IDate.equals("BUS")) {
            mCurrLocationMarker.setTitle(VNO);
            mCurrLocationMarker.setPosition(new GeoPoint(Double.valueOf(LT),Double.valueOf(LG)));
            // setFlat(true) makes the icon lie flat and turn with the map instead of staying
            // upright.
            mCurrLocationMarker.setFlat(true);
            mCurrLocationMarker.setIcon(getResources().getDrawable(R.mipmap.bus));
            // Example: address "Main Rd\n", place "Town", PIN "123", GPSDT "10:30", Source "A" and
            // Drop "B" give "Main Rd\n - Town - 123. \n10:30\nA - B".
            mCurrLocationMarker.setSnippet(AddressDetails+" - "+Place+" - "+PIN+". \n" + GPSDT + "\n"+ Source + " - " + Drop);
        }
        else
        {
            mCurrLocationMarker.setTitle(VNO);
            mCurrLocationMarker.setPosition(new GeoPoint(Double.valueOf(LT),Double.valueOf(LG)));
            mCurrLocationMarker.setFlat(true);
            mCurrLocationMarker.setIcon(getResources().getDrawable(R.mipmap.truck));
            mCurrLocationMarker.setSnippet(AddressDetails+" - "+Place+" - "+PIN+". \n" + GPSDT + "\n"+ Source + " - " + Drop);
        }

        // Nothing in this class removes markers, so each call adds one more overlay and earlier
        // markers stay.
        mapView.getOverlays().add(mCurrLocationMarker);


        GeoPoint myPoint = new GeoPoint(Double.valueOf(LT),Double.valueOf(LG));
        mMapController.setZoom(10);
        // Every call recentres the map, so after a multi-row reply the map rests on the last row
        // drawn.
        mMapController.setCenter(myPoint);


        return null;
    }
    @Override
    public void onGrantSuccess() {

        progressMessage="Searching Vehicle(s)...";
        // The URL is built from the server parts held by GlobalFunctions.
        String URL= GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";

        Map<String, String> params = new HashMap<>();
        params.put("App", "JobShop");
        params.put("CASE", "TRACK_SELECTED_VEHICLES");
        params.put("VEHNO", vehno);
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("EMPID", GF.getEmpId().toString());
        // ABC carries a fresh random number, so no two requests have identical parameters.
        params.put("ABC", String.valueOf(Math.random()));
        // WatchVolleyResponse invokes the callbacks below before sending and when reply text
        // arrives.
        WatchVolleyResponse.with(TrackVehicles.this)
                .toUrl(URL)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {

                        progressDialog = new ProgressDialog(TrackVehicles.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        // The dialog can't be cancelled, so it covers the screen until the success
                        // handler dismisses it.
                        progressDialog.show();

                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText response) {
                        int toval;
                        String Row="";
                        String[] Prop;

                        ReturnValue=response.getResponseText();
                        // Everything from a "<!DOCTYPE" marker onward is cut off. When the marker
                        // sits at position 0, the text is kept whole.
                        int indx =ReturnValue.indexOf("<!DOCTYPE");
                        if (indx > 0) {
                            ReturnValue = ReturnValue.substring(0, indx);
                        }
                        ReturnValue=ReturnValue.replace("\r\n\r\n","");
                        // A reply that starts with "#" is a message for the user and is shown as
                        // it is, without parsing.
                        if(ReturnValue.startsWith("#") == true)
                        {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(TrackVehicles.this, "Info", ReturnValue, true);

                        }
                        else
                        {
                            try {
                                // A reply of three characters or fewer is reported as no service
                                // in the area.
                                if (ReturnValue.length() > 3) {

                                    while(ReturnValue.length()>0)
                                    {
                                        // Each row must end with "~". If text remains without one,
                                        // indexOf gives -1 and substring throws; the catch shows a
                                        // toast, and the rows drawn so far stay on the map.
                                        toval = ReturnValue.indexOf("~");
                                        Row = ReturnValue.substring(0, toval);
                                        Prop=Row.split(",");
                                        // Fields used are 1 latitude, 2 longitude, 3 GPS time, 5
                                        // vehicle number, 6 type (compared with "BUS"), 7 source
                                        // and 8 drop. A row with fewer than nine fields throws.
                                        // Example: "x,15.2,75.1,10:30,y,V1,BUS,A,B~" draws a bus
                                        // marker titled V1 at 15.2, 75.1.
                                        DrawMarker(String.valueOf(Prop[1].toString()), String.valueOf(Prop[2].toString()),Prop[5],Prop[6],Prop[7],Prop[8],Prop[3]);
                                        ReturnValue = ReturnValue.substring(toval + 1);
                                    }

                                } else {

                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(TrackVehicles.this, "Info", "Sorry!!. We do not have service in this area...", true);

                                }

                            } catch (Exception e) {

                                Toast.makeText(TrackVehicles.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }




                        }
                        // Reached after both the message path and the parsing path, including a
                        // caught parse error.
                        if (progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }


                })
                .createRequet()
                .sendRequestText();

    }

    @Override
    public void onGrantFail() {
        // Only a toast is shown here; in this class the server query is made only from
        // onGrantSuccess.
        Toast.makeText(getBaseContext(),"GPS Permission Failed.. !!",Toast.LENGTH_LONG).show();
    }


}
