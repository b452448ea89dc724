/*
 * Lets the user pick a start point and an end point on an osmdroid map, and can draw the driving
 * route between them. Points are chosen by dragging two markers or by searching a place name on
 * Nominatim. The DATATYPE launch extra sets the mode. In FROMTO mode both points go back to the
 * caller through setResult. In DIRECTION mode a route is drawn between two "lat,lon" strings
 * passed in. Dragging a marker reverse-geocodes through Android's Geocoder into shared scratch
 * fields, which are copied into the FROM or TO set only when the drag ends; a name search writes
 * its set directly, and both points are read back from txtlocation and txtTlocation for routing
 * and saving.
 */
package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.bonuspack.routing.OSRMRoadManager;
import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.bonuspack.routing.RoadManager;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.infowindow.BasicInfoWindow;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class MapFromTo extends AppCompatActivity implements CheckGPSPermission.OnGrantListener{

    /**
     * 1 when extras came with the launching intent, 2 when the activity is rebuilt from saved
     * state.
     */
    int rcvdfrom=0;
    /**
     * Mode: 1 is FROMTO, the only mode in which saving is allowed. 2 is DIRECTION, which draws a
     * route at start. 0 is neither. onSaveInstanceState writes it back as the matching DATATYPE
     * string.
     */
    int locfromto=0;
    /**
     * MapFLocation and MapTLocation are "lat,lon" strings filled only in DIRECTION mode.
     * AddressDetails is scratch text written by both drag listeners.
     */
    String AddressDetails="",ToAddressDetails="",ProgressMessage="",MapFLocation="",MapTLocation="";
    /**
     * FPlace, PIN, State, Area and Country are scratch values written by whichever marker is being
     * dragged, not only by the FROM one.
     */
    String FPlace="", ToPlace="",ReturnValue="",PIN="",ToPIN="",State="",Area="",Country="";
    /**
     * Per-side values that go back to the caller. A drag end copies them from the scratch fields.
     * A name search sets them directly.
     */
    String FState="",TState="",FArea="",TArea="",FCountry="",TCountry="";
    EditText edtHeader, edtTHeader;
    TextView txtlocation,txtaddress;
    TextView txtTlocation,txtTaddress;
    Button btnSearch,btnSaveDetails,btnTSearch,btnDirection;
    ProgressDialog progressDialog;

    MapController mMapController;
    MapView mapView;
    GPSTracker gps;
    /**
     * Start and end markers, created once in onCreate and moved in place afterwards.
     */
    Marker FixedFMarker,FixedTMarker;
    private static final String MY_USER_AGENT = "1";
    /**
     * Routes from the last OSRM reply; set to null before each new request.
     */
    Road[] mRoads;
    /**
     * Route polylines now on the map, kept so DrawRoute can remove them before drawing a new
     * route. It starts empty, so the first removal is skipped.
     */
    Polyline[] mRoadOverlays = new Polyline[0];

    CheckGPSPermission GPSPermission;

    /**
     * Starting positions of the FROM marker (LAT, LNG) and the TO marker (LAT1, LNG1), held as
     * decimal-degree strings.
     */
    String LAT, LNG;
    String LAT1, LNG1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_fromto);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        edtHeader = (EditText) findViewById(R.id.edtHeader);
        txtlocation = (TextView)findViewById(R.id.txtlocation);
        txtaddress = (TextView)findViewById(R.id.txtAddress);
        btnSearch = (Button)findViewById(R.id.btnSearch);
        btnSaveDetails = (Button)findViewById(R.id.btnSaveDetails);

        edtTHeader = (EditText) findViewById(R.id.edtTHeader);
        txtTlocation = (TextView)findViewById(R.id.txtTlocation);
        txtTaddress = (TextView)findViewById(R.id.txtTAddress);
        btnTSearch = (Button)findViewById(R.id.btnTSearch);
        btnDirection = (Button)findViewById(R.id.btnDirection);


        // A fresh launch reads the mode from the intent. A rebuilt activity reads the values
        // onSaveInstanceState stored.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras !=  null)
            {
                // Whenever any extras are passed, DATATYPE must be among them, because it is
                // logged and compared with no null check. DIRECTION also needs FLOC and TLOC.
                Log.e("DATATYPE",extras.getString("DATATYPE").toString());
                rcvdfrom = 1;
                if (extras.getString("DATATYPE").equals("FROMTO"))
                    locfromto = 1;
                else if (extras.getString("DATATYPE").equals("DIRECTION"))
                {
                    MapFLocation = extras.getString("FLOC").toString();
                    MapTLocation = extras.getString("TLOC").toString();
                    locfromto = 2;
                }
                else
                    locfromto = 0;
            }
        }
        else
        {
            rcvdfrom = 2;
            // Mode 0 was saved as an empty string, which matches neither branch, so it falls back
            // to 0.
            if (savedInstanceState.getSerializable("DATATYPE").equals("FROMTO"))
                locfromto = 1;
            else if (savedInstanceState.getSerializable("DATATYPE").equals("DIRECTION")) {
                locfromto = 2;
                MapFLocation = savedInstanceState.getSerializable("FLOC").toString();
                MapTLocation = savedInstanceState.getSerializable("TLOC").toString();
            }
            else
                locfromto = 0;
        }


        // Only mode 2 with both strings non-empty reaches this branch. Each string must be
        // "lat,lon"; for example "15.2,75.1" splits into LAT "15.2" and LNG "75.1". The route
        // reply is handled on the UI thread only after onCreate returns, so mapView is assigned by
        // then.
        if (locfromto != 1 && locfromto != 0 && !(MapFLocation.length() ==0 || MapTLocation.length()==0)) {
            LAT = MapFLocation.split(",")[0].toString();
            LNG = MapFLocation.split(",")[1].toString();
            LAT1 = MapTLocation.split(",")[0].toString();
            LNG1 = MapTLocation.split(",")[1].toString();
            txtlocation.setText(MapFLocation);
            txtTlocation.setText(MapTLocation);
            DrawRoute();
        }
        else {
            // In every other case the markers start at these fixed coordinates.
            LAT = "15.217328";
            LNG = "75.137437";
            LAT1 = "20.3693632765412";
            LNG1 = "72.9311059243592";
        }

        final Context context = getApplicationContext();
        // Loads osmdroid's configuration from the default shared preferences before the MapView is
        // set up.
        Configuration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(context));

        mapView = (MapView) findViewById(R.id.map);
        mapView.setTileSource(TileSourceFactory.MAPNIK);

        mapView.setBuiltInZoomControls(true);
        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        mapView.clearAnimation();
        // Zoom is clamped to 6 through 25. Scrolling is limited to latitudes 8.057306 to
        // 34.573847, with 12 pixels allowed past those edges.
        mapView.setMinZoomLevel((double) 6);
        mapView.setMaxZoomLevel((double) 25);

        mapView.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);

        // Shows the device position. This overlay is added first, so it sits at overlay index 0,
        // which UpdateRoadTask relies on when it inserts routes at index 1.
        MyLocationNewOverlay myLocationNewOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(context), mapView);
        myLocationNewOverlay.enableMyLocation();
        mapView.getOverlays().add(myLocationNewOverlay);

        mMapController = (MapController) mapView.getController();

        // CheckGPSPermission reports back through this activity's onGrantSuccess or onGrantFail.
        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(this);
        GPSPermission.setOnGrantListener(this);

        // Runtime location permission only exists from API 23. On older devices it is granted at
        // install, so onGrantSuccess is called directly.
        if (Build.VERSION.SDK_INT >= 23) {
            GPSPermission.requestPermission(this);
        } else {
            onGrantSuccess();
        }

        gps = new GPSTracker(this);

        // The final zoom is 6; the earlier setZoom(10) is overridden.
        GeoPoint centreMap = new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG));
        mMapController.setZoom(10);
        mMapController.setCenter(centreMap);
        mMapController.setZoom(6);

        // Both markers are added here at their default position. They are moved to LAT/LNG and
        // LAT1/LNG1, and made draggable, only when OK is tapped in the help dialog opened by
        // onGrantSuccess.
        FixedFMarker = new Marker(mapView);
        FixedTMarker = new Marker(mapView);

        FixedFMarker.setTitle("FROM " + FPlace);
        FixedFMarker.setPosition(new GeoPoint(Double.valueOf(FixedFMarker.getPosition().getLatitude()), Double.valueOf(FixedFMarker.getPosition().getLongitude())));
        FixedFMarker.setSnippet(AddressDetails);
        FixedFMarker.setIcon(getDrawable(R.mipmap.begin));
        mapView.getOverlays().add(FixedFMarker);

        // The TO title also uses FPlace, which is still empty at this point.
        FixedTMarker.setTitle("TO " + FPlace);
        FixedTMarker.setPosition(new GeoPoint(Double.valueOf(FixedTMarker.getPosition().getLatitude()), Double.valueOf(FixedTMarker.getPosition().getLongitude())));
        FixedTMarker.setSnippet(AddressDetails);
        FixedTMarker.setIcon(getDrawable(R.mipmap.end));
        mapView.getOverlays().add(FixedTMarker);

        // Each drag step reverse-geocodes the marker's current position on the UI thread, asking
        // for one result. If no address comes back, the scratch fields are reset. If the Geocoder
        // throws, a toast is shown and the fields keep their previous values.
        FixedFMarker.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {

                Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                try {
                    List<Address> addresses = geocoder.getFromLocation(Double.valueOf(FixedFMarker.getPosition().getLatitude()), Double.valueOf(FixedFMarker.getPosition().getLongitude()), 1);
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        StringBuilder strReturnedAddress = new StringBuilder();
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            strReturnedAddress.append(address.getAddressLine(i)).append("\n");
                        }

                        AddressDetails = strReturnedAddress.toString();
                        FPlace = address.getLocality();
                        PIN = address.getPostalCode();
                        State = address.getAdminArea();
                        Area = address.getSubAdminArea();
                        Country = address.getCountryName();

                    } else {
                        // This text then becomes the marker snippet and the address view's content
                        // when the drag ends.
                        AddressDetails = "ADDRESS NOT FOUND !!!";
                        FPlace = "";
                        PIN = "";
                        State = "";
                        Area = "";
                        Country = "";
                    }
                    edtHeader.setText(FPlace);
                } catch (Exception e) {
                    Toast.makeText(MapFromTo.this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {

                // Removing and re-adding the marker moves it to the end of the overlay list, so it
                // is drawn above the other overlays.
                mapView.getOverlays().remove(FixedFMarker);
                FixedFMarker.setTitle("FROM " + FPlace);
                FixedFMarker.setPosition(new GeoPoint(Double.valueOf(FixedFMarker.getPosition().getLatitude()), Double.valueOf(FixedFMarker.getPosition().getLongitude())));
                FixedFMarker.setSnippet(AddressDetails);
                FixedFMarker.setIcon(getDrawable(R.mipmap.begin));
                mapView.getOverlays().add(FixedFMarker);

                edtHeader.setText(FPlace);
                txtaddress.setText(AddressDetails);
                // GeoPoint.toString gives "lat,lon,alt", for example "15.2,75.1,0.0". DrawRoute
                // strips the ",0.0" before parsing.
                txtlocation.setText(marker.getPosition().toString());

                // Only here do the scratch values become the FROM side's values, so the result of
                // the last drag step is what gets saved.
                FState = State; FArea = Area; FCountry = Country;

            }

            @Override
            public void onMarkerDragStart(Marker marker) {
            }
        });

        // Works like the FROM listener, but for the end marker. It also writes the shared FPlace
        // and AddressDetails, so a TO drag replaces whatever the FROM listener left there.
        FixedTMarker.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {

                Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                try {
                    List<Address> addresses = geocoder.getFromLocation(Double.valueOf(FixedTMarker.getPosition().getLatitude()), Double.valueOf(FixedTMarker.getPosition().getLongitude()), 1);
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        StringBuilder strReturnedAddress = new StringBuilder();
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            strReturnedAddress.append(address.getAddressLine(i)).append("\n");
                        }
                        AddressDetails = strReturnedAddress.toString();
                        FPlace = address.getLocality();
                        PIN = address.getPostalCode();
                        State = address.getAdminArea();
                        Area = address.getSubAdminArea();
                        Country = address.getCountryName();
                    } else {
                        AddressDetails = "ADDRESS NOT FOUND !!!";
                        FPlace = "";
                        PIN = "";
                        State = "";
                        Area = "";
                        Country = "";
                    }
                    edtTHeader.setText(FPlace);
                } catch (Exception e) {
                    Toast.makeText(MapFromTo.this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {

                mapView.getOverlays().remove(FixedTMarker);
                FixedTMarker.setTitle("TO " + FPlace);
                FixedTMarker.setPosition(new GeoPoint(Double.valueOf(FixedTMarker.getPosition().getLatitude()), Double.valueOf(FixedTMarker.getPosition().getLongitude())));
                FixedTMarker.setSnippet(AddressDetails);
                FixedTMarker.setIcon(getDrawable(R.mipmap.end));
                mapView.getOverlays().add(FixedTMarker);

                edtTHeader.setText(FPlace);
                txtTaddress.setText(AddressDetails);
                txtTlocation.setText(marker.getPosition().toString());

                // The TO side's values are copied from scratch at drag end, in the same way as for
                // FROM.
                TState = State; TArea = Area; TCountry = Country;

            }

            @Override
            public void onMarkerDragStart(Marker marker) {
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field sends nothing. The message set here is replaced inside
                // PlaceFinder before the progress dialog shows.
                if(edtHeader.getText().length()>0) {
                    ProgressMessage="pl wait... Searching Place";
                    PlaceFinder("https://nominatim.openstreetmap.org/", edtHeader.getText().toString(),"FROM");

                }
            }
        });

        btnTSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(edtTHeader.getText().length()>0) {
                    ProgressMessage="pl wait... Searching Place";
                    PlaceFinder("https://nominatim.openstreetmap.org/", edtTHeader.getText().toString(),"TO");

                }
            }
        });

        btnSaveDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // getSubAdminArea can return null after a drag, and upper-casing null would
                    // throw.
                    if (FArea==null) FArea=".";
                    if (TArea==null) TArea=".";

                    // Saving needs FROMTO mode and both country names equal to INDIA after
                    // upper-casing, so "India" passes. In any other mode, only the toast is shown.
                    if (FCountry.toUpperCase().equals("INDIA") && TCountry.toUpperCase().equals("INDIA") && locfromto==1) {
                        // The caller gets the coordinates and addresses exactly as the text views
                        // show them, plus the upper-cased state, area and country of each side.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("FROM_LOC", txtlocation.getText().toString());
                        returnIntent.putExtra("FROM_ADDR", txtaddress.getText().toString());
                        returnIntent.putExtra("TO_LOC", txtTlocation.getText().toString());
                        returnIntent.putExtra("TO_ADDR", txtTaddress.getText().toString());

                        returnIntent.putExtra("FROM_STATE", FState.toUpperCase().toString());
                        returnIntent.putExtra("TO_STATE", TState.toUpperCase().toString());
                        returnIntent.putExtra("FROM_AREA", FArea.toUpperCase().toString());
                        returnIntent.putExtra("TO_AREA", TArea.toUpperCase().toString());
                        returnIntent.putExtra("FROM_COUNTRY", FCountry.toUpperCase().toString());
                        returnIntent.putExtra("TO_COUNTRY", TCountry.toUpperCase().toString());

                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    } else
                        Toast.makeText(MapFromTo.this, "Pl Select Location From India Only...", Toast.LENGTH_LONG).show();
                }catch (Exception ex){Toast.makeText(MapFromTo.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();}
            }
        });

        btnDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawRoute();
            }
        });
    }

    /**
     * Reads both points back from the coordinate text views, so it works the same after a
     * DIRECTION start, a drag or a search. Text that does not split into two numbers, such as an
     * empty view, throws and ends in a toast showing the exception message.
     */
    void  DrawRoute(){

        // Removes the previous route before a new one is requested.
        if (mRoadOverlays.length > 0)
            mapView.getOverlays().removeAll(Arrays.asList(mRoadOverlays));

        // Drops the altitude suffix that GeoPoint.toString adds after a drag.
        txtlocation.setText(txtlocation.getText().toString().replace(",0.0",""));
        txtTlocation.setText(txtTlocation.getText().toString().replace(",0.0", ""));

        try{
            GeoPoint startPoint = new GeoPoint(Double.valueOf(txtlocation.getText().toString().split(",")[0].toString()), Double.valueOf(txtlocation.getText().toString().split(",")[1].toString()));
            GeoPoint endPoint = new GeoPoint(Double.valueOf(txtTlocation.getText().toString().split(",")[0].toString()), Double.valueOf(txtTlocation.getText().toString().split(",")[1].toString()));

            ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
            OverlayItem startingPoint = new OverlayItem("Starting Point", "This is the starting point", startPoint);
            OverlayItem destination = new OverlayItem("Destination", "This is the detination point", endPoint);
            items.add(startingPoint);
            items.add(destination);

            getRoadAsync(startPoint, endPoint);
        } catch (Exception e){Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();}
    }

    /**
     * Clears the old result and starts a two-waypoint route request off the UI thread.
     */
    public void getRoadAsync(GeoPoint startPoint, GeoPoint endPoint) {
        mRoads = null;
        ArrayList<GeoPoint> waypoints = new ArrayList<GeoPoint>(2);
        waypoints.add(startPoint);
        waypoints.add(endPoint);
        new UpdateRoadTask().execute(waypoints);
    }

    /**
     * doInBackground makes the network request to OSRM. The map is changed only in onPostExecute,
     * which runs on the UI thread.
     */
    private class UpdateRoadTask extends AsyncTask<Object, Void, Road[]> {
        protected Road[] doInBackground(Object... params) {
            @SuppressWarnings("unchecked")
            ArrayList<GeoPoint> waypoints = (ArrayList<GeoPoint>) params[0];
            RoadManager roadManager = new OSRMRoadManager(MapFromTo.this, MY_USER_AGENT);
            // Returns either null or an array of alternative routes for the two waypoints.
            return roadManager.getRoads(waypoints);
        }

        protected void onPostExecute(Road[] result) {
            mRoads = result;
            if (result == null)
                return;
            // Status 2 and any status above 2 each show a toast, but polylines are still built and
            // drawn for every returned road.
            if (mRoads[0].mStatus == 2)
                Toast.makeText(mapView.getContext(), "Technical issue when getting the route", Toast.LENGTH_SHORT).show();
            else if (mRoads[0].mStatus > 2) {
                Toast.makeText(mapView.getContext(), "No possible route here", Toast.LENGTH_SHORT).show();

            }
            // Replaces the stored array so that the next DrawRoute removes exactly these
            // polylines.
            mRoadOverlays = new Polyline[mRoads.length];
            List<Overlay> mapOverlays = mapView.getOverlays();

            for (int i = 0; i < result.length; i++) {
                Polyline roadPolyline = RoadManager.buildRoadOverlay(result[i]);
                mRoadOverlays[i] = roadPolyline;
                String routeDesc = mRoads[i].getLengthDurationText(MapFromTo.this, -1);
                roadPolyline.setTitle(getString(R.string.app_name) + " - " + routeDesc);
                roadPolyline.setInfoWindow(new BasicInfoWindow(org.osmdroid.bonuspack.R.layout.bonuspack_bubble, mapView));
                // Each polyline stores its index in the result array as its related object.
                roadPolyline.setRelatedObject(i);
                roadPolyline.setWidth(10);
                // Index 1 places the route after the location overlay and before the markers added
                // in onCreate, so the markers are drawn on top of it.
                mapOverlays.add(1, roadPolyline);

            }
        }
    }

    // Looks up a place by its name on the given geocoding service and fills in the FROM or TO fields
    private void PlaceFinder(String BaseURL, String Param, String Operation) {

        // Overrides the message set by a search button, so the dialog always shows this text.
        ProgressMessage="pl wait. loading data...";
        // A Nominatim search asking for JSON, address details and at most one match. Param is
        // URI-encoded, so "new delhi" becomes "new%20delhi".
        String url = BaseURL + "?format=json&addressdetails=1&q=" +  Uri.encode(Param) + "&limit=1" + "&IMEINO=000000000000000";
        Map<String, String> body = new HashMap<String, String>();
        // Each request carries a fresh random value among its parameters.
        body.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(MapFromTo.this)
                .toUrl(url)
                .withParams(body)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // A new dialog is built for each request and cannot be cancelled by the
                        // user; the success callback dismisses it.
                        progressDialog = new ProgressDialog(MapFromTo.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResult) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        ReturnValue = mResult.getResponseText();
                        // Removes blank-line separators before the reply is parsed as JSON.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        String lat = "", lon = "", city = "", county = "", town = "", state_district = "", state = "", postcode = "", country = "";
                        int iIndex = 0;
                        // an empty reply or one carrying an "error" member is treated as a failure
                        if (ReturnValue.length() > 0)
                            iIndex = ReturnValue.indexOf("\"error\":");
                        boolean Status = true;
                        // The error path expects {"error":{"message":...}}. It clears the text
                        // fields of the side that searched and shows the message. A reply that is
                        // not such an object only prints the stack trace.
                        if (iIndex != -1) {
                            try {
                                JSONObject errObj = new JSONObject(ReturnValue);
                                JSONObject err = errObj.getJSONObject("error");
                                String error = err.getString("message");
                                if (Operation.equals("FROM"))
                                {
                                    edtHeader.setText("");
                                    txtaddress.setText("");
                                    txtlocation.setText("");
                                }
                                else
                                {
                                    edtTHeader.setText("");
                                    txtTaddress.setText("");
                                    txtTlocation.setText("");
                                }
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(MapFromTo.this, "Error Message", error, Status);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                JSONArray resultArray = new JSONArray(ReturnValue);

                                // Nominatim answers with a JSON array. An empty array means no
                                // match and leaves all fields unchanged.
                                if (resultArray.length() > 0) {
                                    JSONObject resultObj = resultArray.getJSONObject(0);
                                    lat = resultObj.getString("lat");
                                    lon = resultObj.getString("lon");
                                    JSONObject objAddress = resultObj.getJSONObject("address");
                                    // Each part is read only when the address object holds that
                                    // exact key. Missing parts stay as "".
                                    if (objAddress.has("city"))
                                        city = objAddress.getString("city");
                                    if (objAddress.has("county"))
                                        county = objAddress.getString("county");
                                    if (objAddress.has("town"))
                                        town = objAddress.getString("town");
                                    if (objAddress.has("state_district"))
                                        state_district = objAddress.getString("state_district");
                                    if (objAddress.has("state"))
                                        state = objAddress.getString("state");
                                    if (objAddress.has("postcode"))
                                        postcode = objAddress.getString("postcode");
                                    if (objAddress.has("country"))
                                        country = objAddress.getString("country");

                                    // A FROM search moves the start marker and fills the FROM
                                    // views and values; any other search fills the TO ones. The
                                    // marker keeps its overlay slot and is only moved.
                                    if (Operation.equals("FROM")) {
                                        GeoPoint centreMap = new GeoPoint(Double.valueOf(lat), Double.valueOf(lon));
                                        mMapController.setZoom(10);
                                        mMapController.setCenter(centreMap);

                                        FixedFMarker.setTitle("FROM " + city);
                                        // Parts are joined with commas even when they are empty.
                                        // With only state S and country C, the snippet is
                                        // ",,,,S,,C".
                                        FixedFMarker.setSnippet(town + "," + county + "," + state_district + "," + city + "," + state + "," + postcode + "," + country);
                                        FixedFMarker.setIcon(getDrawable(R.mipmap.begin));
                                        FixedFMarker.setPosition(centreMap);

                                        edtHeader.setText(city);
                                        txtaddress.setText(town + "," + county + "," + state_district + "," + city + "," + state + "," + postcode + "," + country);
                                        // Unlike a drag, this writes plain "lat,lon" with no
                                        // altitude.
                                        txtlocation.setText(lat.toString() + "," + lon.toString());

                                        // A search uses state_district as the area, while a drag
                                        // uses the geocoder's sub-admin area.
                                        FState = state; FArea = state_district; FCountry = country;
                                    }
                                    else
                                    {
                                        GeoPoint centreMap = new GeoPoint(Double.valueOf(lat), Double.valueOf(lon));
                                        mMapController.setZoom(10);
                                        mMapController.setCenter(centreMap);

                                        FixedTMarker.setTitle("TO " + city);
                                        FixedTMarker.setSnippet(town + "," + county + "," + state_district + "," + city + "," + state + "," + postcode + "," + country);
                                        FixedTMarker.setIcon(getDrawable(R.mipmap.end));
                                        FixedTMarker.setPosition(centreMap);

                                        edtTHeader.setText(city);
                                        txtTaddress.setText(town + "," + county + "," + state_district + "," + city + "," + state + "," + postcode + "," + country);
                                        txtTlocation.setText(lat.toString() + "," + lon.toString());

                                        TState = state; TArea = state_district; TCountry = country;
                                    }
                                }
                                // Runs after any reply that parsed, whether or not it held a
                                // match.
                                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                inputManager.hideSoftInputFromWindow(edtHeader.getWindowToken(), 0);
                            } catch (Exception ex) {
                                // Any parsing failure shows its message. Examples are a match with
                                // no address object, or a lat that is not a number.
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(MapFromTo.this, "Info", ex.getMessage().toString(), Boolean.valueOf(true));
                            }
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {
                    }
                })
                .createRequet()
                .sendRequestText();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the mode using the same strings as the launch intent, so the restore branch in
        // onCreate can compare them. Mode 0 is stored as an empty string.
        outState.putSerializable("DATATYPE", locfromto == 1 ? "FROMTO" : (locfromto == 2 ? "DIRECTION" : ""));
        outState.putSerializable("FLOC", MapFLocation);
        outState.putSerializable("TLOC", MapTLocation);
    }

    @Override
    public void onGrantSuccess() {

        // Called by CheckGPSPermission when permission is granted, or directly from onCreate below
        // API 23. It only shows the help text. Styling and placing the markers, making them
        // draggable and enabling the search buttons all happen when OK is tapped.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("1. To Select From Location, In Map, Hold and Drag Green Colored Marker to the Desired Location and Place it.\n\n2. To Select To Location , In Map, Similarly Hold and Drag Red Colored Marker to the Destination Point and Place it.\n\n3. Once Both the Markers are at proper location, then check the below shown address's and Click On Save Location.")
                .setTitle("Help")
                .setCancelable(true)
                .setIcon(R.drawable.digitalvrl)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                FixedFMarker.setTextLabelBackgroundColor(org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay.backgroundColor);
                                FixedFMarker.setTextLabelFontSize(org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay.fontSizeDp );
                                FixedFMarker.setTextLabelForegroundColor(org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay.fontColor);
                                FixedFMarker.setTitle("FROM LOCATION");
                                FixedFMarker.setIcon(getDrawable(R.mipmap.begin));
                                FixedFMarker.setDraggable(true);
                                FixedFMarker.setPosition(new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG)));

                                // The FROM label uses the grid overlay's background colour, while
                                // the TO label is red.
                                FixedTMarker.setTextLabelBackgroundColor(Color.parseColor("#FF0000"));
                                FixedTMarker.setTextLabelFontSize(org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay.fontSizeDp );
                                FixedTMarker.setTextLabelForegroundColor(org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay.fontColor);
                                FixedTMarker.setTitle("TO LOCATION");
                                FixedTMarker.setIcon(getDrawable(R.mipmap.end));
                                FixedTMarker.setDraggable(true);
                                FixedTMarker.setPosition(new GeoPoint(Double.valueOf(LAT1), Double.valueOf(LNG1)));

                                mapView.getOverlays().add(FixedFMarker);
                                mapView.getOverlays().add(FixedTMarker);

                                btnSearch.setEnabled(true); btnTSearch.setEnabled(true);

                                dialog.cancel();
                            }
                        });
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    @Override
    public void onGrantFail() {
        // Searching is disabled here. The markers also stay fixed, because setDraggable(true) is
        // called only from the help dialog.
        Toast.makeText(getBaseContext(),"Permission Grant Failed", Toast.LENGTH_LONG).show();
        btnSearch.setEnabled(false); btnTSearch.setEnabled(false);
    }
}
