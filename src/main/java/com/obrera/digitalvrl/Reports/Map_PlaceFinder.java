/*
 * Shows an osmdroid map where the user picks a place, either by typing a name that is geocoded
 * through the OpenStreetMap Nominatim search service or by dragging a marker that Android's
 * Geocoder turns back into an address. Both paths move the shared FixedMarker and then call
 * FindBranches, which posts the marker's coordinates with the branch code and type from the intent
 * to the app's server. FindBranches draws one branch marker per returned row through DrawMarker.
 * The fields progressMessage and ReturnValue are reused by every request, and each request's
 * pre-send callback shows a progress dialog with whatever progressMessage holds at that moment.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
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
 * Implements the grant listener so the GPS permission outcome can enable or disable the search
 * button.
 */
public class Map_PlaceFinder extends FragmentActivity implements CheckGPSPermission.OnGrantListener{

    private GoogleApiClient mGoogleApiClient;
    MapView mapView;
    String LAT;
    String LNG;
    /**
     * Holds the raw text of the latest response; each success callback overwrites it, and the
     * branch parser cuts rows off its front until it is empty.
     */
    String ReturnValue;
    Button btnSearch;

    TextView txtlocation, txtaddress;
    EditText edtHeader;
    GPSTracker gps;
    MapController mMapController;
    /**
     * The draggable marker for the chosen place; its current position supplies the coordinates
     * sent to FindBranches.
     */
    Marker FixedMarker;

    ProgressDialog progressDialog;
    GlobalFunctions GF;

    /**
     * Read by each request's pre-send callback when it builds the progress dialog, so it must be
     * set before the request goes out.
     */
    String progressMessage = "pl wait .. Loading Details";
    /**
     * pcode fills the search box on start; bcode and brtp are passed unchanged to every branch
     * lookup and saved across recreation.
     */
    String AddressDetails, ToAddressDetails, pcode, bcode, brtp;
    /**
     * FPlace and PIN are filled by reverse geocoding while the marker is dragged, and FPlace
     * becomes the marker title when the drag ends.
     */
    String FPlace = "", ToPlace ="";
    String PIN = "", ToPIN = "";
    int PLACE_PICKER_REQUEST = 1;

    CheckGPSPermission GPSPermission;
    PlaceAutocompleteFragment places;

    /**
     * The system creates activities through this no-argument constructor; it only resets the
     * address and place fields to empty.
     */
    public Map_PlaceFinder() {
        // Required empty public constructor
        AddressDetails = "";
        ToAddressDetails = "";
        FPlace = "";ToPlace = "";
        PIN = "";ToPIN = "";
        PLACE_PICKER_REQUEST = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rep_map_placefinder);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        edtHeader = (EditText)findViewById(R.id.edtHeader);
        txtlocation = (TextView)findViewById(R.id.txtlocation);
        txtaddress = (TextView)findViewById(R.id.txtAddress);
        btnSearch = (Button)findViewById(R.id.btnSearch);

        // Intent extras are read only on first creation; after recreation the same three keys come
        // from the bundle written in onSaveInstanceState. With no extras the codes are empty and
        // the type is "ALL", so no search starts automatically.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                pcode = ""; bcode = "";brtp="ALL";
            } else {
                pcode = extras.getString("DPINCODE");
                bcode = extras.getString("BRCODE");
                brtp = extras.getString("BRTYPE");
            }
        } else {
            pcode = (String) savedInstanceState.getSerializable("DPINCODE");
            bcode = (String) savedInstanceState.getSerializable("BRCODE");
            brtp = (String) savedInstanceState.getSerializable("BRTYPE");
        }

        //Starting OSM MapService
        Context ctx = getApplicationContext();
        // osmdroid settings are loaded from the default shared preferences before the MapView is
        // set up.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        //inflate and create the map
        mapView = (MapView) findViewById(R.id.map);
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        mapView.setBuiltInZoomControls(true);
        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        mapView.clearAnimation();
        // The user can zoom only between levels 11 and 18.
        mapView.setMinZoomLevel(11d);//am limiting the zoom level too
        mapView.setMaxZoomLevel(18d);
        // Vertical scrolling is held between latitude 34.573847 on the north and 8.057306 on the
        // south, with 12 extra pixels of margin.
        mapView.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);

        // Shows the device's own position; it is added before FixedMarker, and osmdroid draws
        // overlays in list order, so the marker is drawn on top.
        MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(ctx), mapView);
        mLocationOverlay.enableMyLocation();
        mapView.getOverlays().add(mLocationOverlay);

        mMapController = (MapController) mapView.getController();
        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(Map_PlaceFinder.this);
        GPSPermission.setOnGrantListener(Map_PlaceFinder.this);
        // Runtime permission requests exist only from Android 6.0 on, so the request is made only
        // there.
        if (android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
            GPSPermission.requestPermission(Map_PlaceFinder.this);
        }

        LAT = "15.217328";
        LNG = "75.137437";

        gps = new GPSTracker(Map_PlaceFinder.this);
        // The map starts centred on LAT and LNG; the zoom of 6 set after centring replaces the
        // zoom of 10 set before it.
        GeoPoint startPoint = new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG));
        mMapController.setZoom(10);
        mMapController.setCenter(startPoint);
        mMapController.setZoom(6);

        // The marker starts at the device position reported by GPSTracker; dragging it drives
        // reverse geocoding and the branch lookup.
        FixedMarker = new Marker(mapView);
        // The label style comes from the gridline overlay's static colour and font size;
        // displayMap and DrawMarker use the same values.
        FixedMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        FixedMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        FixedMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
        FixedMarker.setTitle("PLACE");
        FixedMarker.setDraggable(true);
        FixedMarker.setPosition(
                new GeoPoint(Double.valueOf(gps.getLatitude()),
                        Double.valueOf(gps.getLongitude())));
        mapView.getOverlays().add(FixedMarker);

        // The application object holds the server address parts and the employee, mobile and IMEI
        // values read by FindBranches.
        GF = (GlobalFunctions)this.getApplicationContext();
        edtHeader.setText(pcode);
        // When a branch code was passed in, a search starts at once using the pincode already
        // placed in the search box.
        if (bcode.length() > 0){
            progressMessage = "pl wait... Searching Place";
            PlaceFinder("https://nominatim.openstreetmap.org/", edtHeader.getText().toString());
        }

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty search text sends no request.
                if (edtHeader.getText().length() > 0) {
                    progressMessage = "pl wait... Searching Place";
                    PlaceFinder("https://nominatim.openstreetmap.org/",edtHeader.getText().toString());
                }
            }
        });

        FixedMarker.setOnMarkerDragListener(new Marker.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                // Runs on every drag step, so the address is looked up again each time the marker
                // moves and the fields hold the result for the latest position.
                Geocoder geocoder;
                List<Address> addresses;
                geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                try {
                    addresses = geocoder.getFromLocation(
                            Double.valueOf(FixedMarker.getPosition().getLatitude()),
                            Double.valueOf(FixedMarker.getPosition().getLongitude()), 1
                    );
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);
                        StringBuilder strAddress = new StringBuilder();
                        // The line index is inclusive; two address lines "A" and "B" give
                        // "A\nB\n", and an index of -1 leaves the text empty.
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            strAddress.append(address.getAddressLine(i)).append("\n");
                        }
                        AddressDetails = strAddress.toString();
                        FPlace = address.getLocality();
                        PIN = address.getPostalCode();
                    } else {
                        // With no result, place and pin are cleared so values from an earlier
                        // position are not kept.
                        AddressDetails = "ADDRESS NOT FOUND !!!";
                        FPlace="";
                        PIN = "";
                    }
                    edtHeader.setText(FPlace);
                } catch (Exception e) {
                    Toast.makeText(Map_PlaceFinder.this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onMarkerDragEnd(Marker marker) {
                // Clearing removes the location overlay and all branch markers from the earlier
                // lookup, and only FixedMarker is added back, so the new lookup starts from a map
                // with one marker.
                mapView.getOverlays().clear();
                FixedMarker.setTitle(FPlace);
                FixedMarker.setPosition(
                        new GeoPoint(Double.valueOf(FixedMarker.getPosition().getLatitude()),
                                Double.valueOf(FixedMarker.getPosition().getLongitude())));
                FixedMarker.setSnippet(AddressDetails);
                mapView.getOverlays().add(FixedMarker);

                edtHeader.setText(FPlace);
                txtaddress.setText(AddressDetails);
                // Shows the marker position as formatted by GeoPoint.toString().
                txtlocation.setText(marker.getPosition().toString());

                progressMessage = "Loading Branch list";

                // The endpoint is Serverhttp + ServerIp + "/" + ServerPrefix +
                // "/Accounts/MobileApp-Job.aspx", built from the application object's fields.
                String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                FindBranches(url, String.valueOf(FixedMarker.getPosition().getLatitude()), String.valueOf(FixedMarker.getPosition().getLongitude()), bcode, brtp);
            }

            @Override
            public void onMarkerDragStart(Marker marker) {
            }
        });
    }

    /**
     * Replaces FixedMarker with a new marker for a Places result: title is the place name and
     * snippet is address plus phone. The marker is added over the existing overlays, and the map
     * is centred on it at zoom 10. The new marker gets no drag listener, and the method returns
     * null because its type is Void.
     */
    private Void displayMap(Place place) {
        String placename = place.getName().toString();
        String placeaddress = place.getAddress().toString();
        String placephone = place.getPhoneNumber().toString();

        edtHeader.setText(place.getAttributions());
        txtaddress.setText(placeaddress);
        FixedMarker = new Marker(mapView);
        FixedMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        FixedMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        FixedMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
        FixedMarker.setTitle(placename);
        FixedMarker.setPosition(
                new GeoPoint(Double.valueOf(place.getLatLng().latitude),
                        Double.valueOf(place.getLatLng().longitude)));
        FixedMarker.setSnippet(placeaddress + "\n" + placephone);
        mapView.getOverlays().add(FixedMarker);
        GeoPoint startPoint = new GeoPoint(Double.valueOf(place.getLatLng().latitude), Double.valueOf(place.getLatLng().longitude));
        mMapController.setZoom(10);
        mMapController.setCenter(startPoint);
        return null;
    }

    /**
     * Posts the coordinates, branch code and type to the app server and draws a marker for each
     * branch row in the reply. A reply starting with "#" is shown as a message, and a reply of
     * three characters or fewer means no branches in the area.
     */
    private void FindBranches(String url, String Lat, String Lng, final String BCode, String BrType) {
        //-- system details
        try {
            // When the employee id is empty, or reading it throws, a fixed id is stored first so
            // the EMPID parameter is always filled.
            if (GF.getEmpId().equals("")) {
                GF.setEmpId("1234567890");
            }
        } catch (Exception ex) {
            GF.setEmpId("1234567890");
        }

        //this is to set parameters
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "NEARBRANCHLOCATIONS");
        params.put("LAT", Lat);
        params.put("LNG", Lng);
        params.put("BRCODE", BCode);
        params.put("BrType", BrType);
        params.put("EMPID",GF.getEmpId().toString());
        params.put("MOBILENO",GF.getMobileNo());
        params.put("IMEINO",GF.getIMEINo());
        // A random number makes the parameters differ on every request, even for the same point.
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(this)
            .toUrl(url)
            .withParams(params)
            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                @Override
                public void preSendndRequestText() {
                    // The dialog is not cancelable, so it stays until the success callback
                    // dismisses it.
                    progressDialog = new ProgressDialog(Map_PlaceFinder.this);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(progressMessage);
                    progressDialog.show();
                }
                //receiving request success
                @Override
                public void onServerRespondsWithSuccess(MResultText value) {
                    ReturnValue = value.getResponseText();
                    String DataTable[]={""};
                    // Everything from "<!DOCTYPE" on is cut off, so page markup after the data is
                    // not parsed; a reply that starts with it (index 0) is left whole.
                    int intEnd= ReturnValue.indexOf("<!DOCTYPE");
                    if (intEnd > 0) {
                        ReturnValue= ReturnValue.substring(0,intEnd);
                    }
                    ReturnValue = ReturnValue.replace("\r\n\r\n","");
                    // A leading "#" marks a server message, which is shown as is instead of being
                    // parsed.
                    if (ReturnValue.startsWith("#")) {
                        boolean rval = true;
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(Map_PlaceFinder.this, "Info", ReturnValue, rval);
                    } else {
                        try {
                            String LNG, LAT, BRANCHNAME, BRCODE, Addr1, Addr2, Addr3, Addr4, MobileNo, DISTANCE;
                            // Three characters or fewer after trimming are treated as having no
                            // branches.
                            if (ReturnValue.length() > 3) {
                                // rows are separated by "~", fields by ","; "$" stands for a comma inside a field
                                while (ReturnValue.length() > 0) {
                                    // Each row must end with "~" and hold at least ten
                                    // comma-separated fields. For example
                                    // "Main,001,a1,a2,a3,a4,99,12.9,77.5,3.2~" draws "Main - 001 -
                                    // 3.2 km." at 12.9, 77.5. If the remaining text has no "~",
                                    // indexOf gives -1 and substring throws; the catch below shows
                                    // a toast, and markers already drawn stay on the map.
                                    intEnd = ReturnValue.indexOf("~");
                                    String sublen = ReturnValue.substring(0, intEnd);
                                    String[] rVal = sublen.split(",");
                                    LAT = rVal[7].toString().replace("$", ",");
                                    LNG = rVal[8].toString().replace("$", ",");
                                    BRANCHNAME = rVal[0].toString().replace("$", ",");
                                    BRCODE = rVal[1].toString().replace("$", ",");
                                    DISTANCE = rVal[9].toString().replace("$", ",");
                                    Addr1 = rVal[2].toString().replace("$", ",");
                                    Addr2 = rVal[3].toString().replace("$", ",");
                                    Addr3 = rVal[4].toString().replace("$", ",");
                                    Addr4 = rVal[5].toString().replace("$", ",");
                                    MobileNo = rVal[6].toString().replace("$", ",");
                                    // Each call recentres the map, so it ends centred on the last
                                    // row.
                                    DrawMarker(LAT, LNG, BRANCHNAME, BRCODE, DISTANCE, Addr1, Addr2, Addr3, Addr4, MobileNo);
                                    ReturnValue = ReturnValue.substring(intEnd + 1);
                                }
                            } else {
                                boolean rval = true;
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(Map_PlaceFinder.this, "Info", "Sorry!!. We do not have service in this area...", rval);
                            }
                       } catch (Exception ex) {
                            // Parse failures, including a short row or a non-numeric coordinate,
                            // show the exception message as a toast.
                            Toast toast = Toast.makeText(Map_PlaceFinder.this, "" +
                                ex.getMessage(), Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                    // Dismissed after every outcome of this callback: message, parsed rows,
                    // no-service alert or caught exception.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onExceptionOccured(Exception err) {

                }
            }).createRequet().sendRequestText();
    }

    /**
     * Saves the three intent values under the same keys that onCreate reads back on recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("DPINCODE", pcode);
        outState.putSerializable("BRCODE", bcode);
        outState.putSerializable("BRTYPE", brtp);
    }

    /**
     * Passes the result on to the CheckGPSPermission object that made the request in onCreate.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GPSPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Adds one branch marker with the branch icon, titled "name - code - distance km.". Its
     * snippet is the four address lines and the mobile number, each on its own line. The map is
     * then centred on it at zoom 10. Double.valueOf throws on non-numeric coordinates, and
     * FindBranches catches that. The method returns null because its type is Void.
     */
    private Void DrawMarker(String LAT, String LNG, String Branchname, String BCode, String Distance, String Addr1, String Addr2, String Addr3, String Addr4, String MobileNo) {
        Marker fixedMarker;
        fixedMarker = new Marker(mapView);
        fixedMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        fixedMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        fixedMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
        fixedMarker.setTitle(Branchname + " - " + BCode + " - " + Distance + " km.");
        Drawable myIcon = getResources().getDrawable(R.mipmap.branch);
        fixedMarker.setIcon(myIcon);
        fixedMarker.setPosition(
                new GeoPoint(Double.valueOf(LAT),
                        Double.valueOf(LNG)));
        fixedMarker.setSnippet(Addr1 + " \n" + Addr2 + " \n" + Addr3 + " \n" + Addr4 + " \nMobileNo. " + MobileNo);
        mapView.getOverlays().add(fixedMarker);
        GeoPoint startPoint = new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG));
        mMapController.setZoom(10);
        mMapController.setCenter(startPoint);
        return null;
    }

    /**
     * Asks Nominatim for one JSON result with address details. The place text is Uri.encode'd, so
     * "New Town" is sent as "New%20Town".
     */
    private void PlaceFinder(String url, String place) {
        // Replaces any message set by the caller, so the search dialog always shows this text.
        progressMessage = "pl wait. loading data...";
        url = url + "?" +
                "format=json&addressdetails=1&" +
                "q="+Uri.encode(place)+
                "&limit=1" +
                "&IMEINO=123456789012345";

        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(this)
            .toUrl(url)
            .withParams(params1)
            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                @Override
                public void preSendndRequestText() {
                    progressDialog = new ProgressDialog(Map_PlaceFinder.this);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(progressMessage);
                    progressDialog.show();
                }

                // Position of the "error" key in the reply; -1 means the reply is a result array.
                int intEnd;
                @Override
                public void onServerRespondsWithSuccess(MResultText value) {
                    // Dismissed before parsing because a successful search calls FindBranches,
                    // which assigns its own dialog to progressDialog.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ReturnValue = value.getResponseText();
                    ReturnValue= ReturnValue.replace("\r\n\r\n","");
                    // An empty reply gives 1 and takes the error branch, where parsing "" as an
                    // object throws JSONException and only a stack trace is printed. A reply of
                    // "[]" gives -1, parses to an empty array, draws nothing and only hides the
                    // keyboard.
                    intEnd = ReturnValue.length() > 0 ? ReturnValue.indexOf("\"error\":") : 1;
                    if (intEnd == -1) {
                        try {
                            String lat="", lon="", town="", county="", city="", state="", postcode="", country="", state_district="";
                            JSONArray ja = new JSONArray(ReturnValue);
                            if (ja.length() > 0) {
                                JSONObject j1 = ja.getJSONObject(0);
                                lat = j1.getString("lat");
                                lon = j1.getString("lon");
                                // Address parts missing from the result stay as empty strings.
                                JSONObject obj2 = j1.getJSONObject("address");
                                // Each part is read only when its exact key is present in the
                                // address object.
                                if (obj2.has("city")) {
                                    city = obj2.getString("city");
                                }
                                if (obj2.has("county")) {
                                    county = obj2.getString("county");
                                }
                                if (obj2.has("town")) {
                                    town = obj2.getString("town");
                                }
                                if (obj2.has("state_district")) {
                                    state_district = obj2.getString("state_district");
                                }
                                if (obj2.has("state")) {
                                    state = obj2.getString("state");
                                }
                                if (obj2.has("postcode")) {
                                    postcode = obj2.getString("postcode");
                                }
                                if (obj2.has("country")) {
                                    country = obj2.getString("country");
                                }

                                // The search box is set to the city, which is empty when the
                                // result has no "city" key.
                                edtHeader.setText(city);
                                // All seven parts are joined even when empty; a result with only
                                // state S and country C gives ",,,,S,,C".
                                txtaddress.setText(town + "," + county + "," + state_district + "," + city + "," + state + "," + postcode + "," + country );
                                txtlocation.setText(lat.toString() + "," + lon.toString());

                                GeoPoint startPoint = new GeoPoint(Double.valueOf(lat), Double.valueOf(lon));
                                mMapController.setZoom(10);
                                mMapController.setCenter(startPoint);
                                FixedMarker.setTitle(city);
                                FixedMarker.setSnippet(town + "," + county + "," + state_district + "," + city + "," + state + "," + postcode + "," + country);
                                // The marker is moved to the result before FindBranches reads its
                                // coordinates.
                                FixedMarker.setPosition(startPoint);

                                progressMessage = "Loading Branch list";
                                String mUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                                FindBranches(mUrl, String.valueOf(FixedMarker.getPosition().getLatitude()),
                                        String.valueOf(FixedMarker.getPosition().getLongitude()), bcode, brtp);
                            }
                            // The keyboard is hidden after any parsed reply, including an empty
                            // array.
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(edtHeader.getWindowToken(), 0);
                        } catch(Exception e) {
                            // A malformed result or missing "lat", "lon" or "address" key shows
                            // the exception message in an alert.
                            boolean rval = true;
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(Map_PlaceFinder.this, "Info", e.getMessage().toString(), rval);
                        }
                    } else {
                        try {
                            // The error reply is an object whose "error" member carries a
                            // "message"; the fields are cleared and that message is shown.
                            JSONObject jsonRootObject = new JSONObject(ReturnValue);
                            JSONObject err = jsonRootObject.getJSONObject("error");
                            String errMsg = err.getString("message");
                            edtHeader.setText("");
                            txtaddress.setText(""); txtlocation.setText("");
                            boolean rval = true;
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(Map_PlaceFinder.this, "Error Message", errMsg, rval);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onExceptionOccured(Exception err) {

                }
        }).createRequet().sendRequestText();

    }

    /**
     * Search is enabled only after location permission is granted.
     */
    @Override
    public void onGrantSuccess() {
        btnSearch.setEnabled(true);
    }

    /**
     * Search is disabled when permission is refused, so no lookup can start from the button.
     */
    @Override
    public void onGrantFail() {
        Toast.makeText(getBaseContext(), "Permission Grant Failed", Toast.LENGTH_LONG).show();
        btnSearch.setEnabled(false);
    }

}
