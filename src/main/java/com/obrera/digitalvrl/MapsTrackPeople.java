/*
 * Shows on an osmdroid map the route that a tracked device travelled on a chosen day, with its
 * stop points and distances. The user picks a date and presses track; the activity posts the date,
 * the device number and the employee id to the server. The reply is a list of '~'-ended records,
 * parsed in one pass into a blue route line, stop markers, start and end markers, and table rows
 * that give the distance between stops. Each press first clears the earlier rows and route
 * overlays. The track button is enabled or disabled by the GPS permission callbacks.
 */
package com.obrera.digitalvrl;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * Registers itself as CheckGPSPermission's grant listener, so the permission result decides
 * whether tracking can be started.
 */
public class MapsTrackPeople extends AppCompatActivity implements CheckGPSPermission.OnGrantListener{

    EditText edtDate;
    Button btnTrack;
    TextView deviceId,PersonName,txtTotal;
    String VEHNO,NAME;
    TableLayout TBLSTOPPOINTS;
    /**
     * Raw server reply; the success handler trims it and then consumes it record by record until
     * it is empty.
     */
    String ReturnValue;
    /**
     * Last parsed point of the route, used for the end marker and to centre the map; holds the
     * preset coordinates until a reply is parsed.
     */
    String LAT,LNG;
    LinearLayout scrollmap,loutMap;
    PopupWindow pw;
    GPSTracker gps;
    Geocoder geocoder;
    GlobalFunctions GF;
    Calendar myCalendar;
    ProgressDialog progressDialog;
    /**
     * Set by the track click before the request so that preSendndRequestText can show it in the
     * progress dialog.
     */
    String progressMessage;
    DatePickerDialog.OnDateSetListener dateListener;
    DateFormat fmtDateAndTime;
    MapView mapView;
    MapController mMapController;
    CheckGPSPermission GPSPermission;
    public static final int PATTERN_DASH_LENGTH_PX = 20;
    public static final int PATTERN_GAP_LENGTH_PX = 20;
    /**
     * Supplies the leg distances and the rounding used for every distance shown in the markers,
     * the table and the total.
     */
    GetDistanceBetweenLocations getDST;
    /**
     * Scratch geocoding results shared by the halt lookups and the start marker; the halt code
     * blanks AddressDetails and Place after each use so that stale text is not carried into the
     * next lookup. The To fields hold the end point's address.
     */
    String AddressDetails="";    String ToAddressDetails="";
    String Place = "";   String ToPlace="";
    String PIN = "";     String ToPIN="";
    /**
     * Timestamps of the first and last record of the parsed route, shown in the start and end
     * marker snippets.
     */
    String FDate="";     String TDate="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wires the date picker, the osmdroid map, the location overlay and the permission
        // request, then attaches the track handler that fetches and draws the route.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_trackpeople);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        edtDate = findViewById(R.id.edtDate);
        btnTrack = findViewById(R.id.btnTrack);
        deviceId = findViewById(R.id.txtDeviceId);
        PersonName = findViewById(R.id.txtPersonName);
        txtTotal = findViewById(R.id.txtTotalKM);
        TBLSTOPPOINTS = findViewById(R.id.TBLVEHDTL);
        loutMap = findViewById(R.id.loutMap);

        // The application object is cast to GlobalFunctions, which supplies the server URL parts
        // and the employee id for the request.
        GF = (GlobalFunctions) getApplicationContext();

        getDST = new GetDistanceBetweenLocations();

        Intent intent = getIntent();
        NAME = intent.getStringExtra("NAME");
        VEHNO = intent.getStringExtra("VEHNO");

        deviceId.setText(VEHNO);
        PersonName.setText(NAME);

        LAT = "15.217328";
        LNG = "75.137437";

        myCalendar = Calendar.getInstance();
        // The same dd-MM-yyyy text shown in edtDate is sent as the DATE parameter, so this pattern
        // sets the date format of the request.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        edtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));

        // Writes the picked day into myCalendar, so the next picker opens on it, and shows it in
        // the date field.
        dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };

        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the picker opens, so the date is chosen only
                // through the dialog.
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(MapsTrackPeople.this, dateListener,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        //get the context
        Context ctx = getApplicationContext();
        //load the osmdroid configuration and set the user agent for the tile servers
        Configuration.getInstance().load( ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        // Gives the package name as the user agent that osmdroid sends to the tile servers.
        org.osmdroid.config.Configuration.getInstance().setUserAgentValue(getPackageName());

        mapView = (MapView) findViewById(R.id.map);
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        mapView.setBuiltInZoomControls(true);
        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        mapView.clearAnimation();

        //limit selectable zoom range and scroll area
        mapView.setMinZoomLevel(11.0);
        mapView.setMaxZoomLevel(18.0);
        mapView.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);

        Context mContext = getApplicationContext();
        GpsMyLocationProvider provider = new GpsMyLocationProvider(mContext);
        // This location overlay is neither a Marker nor a Polyline, so clearRouteOverlays leaves
        // it in place between searches.
        MyLocationNewOverlay myLocationOverlay = new MyLocationNewOverlay(provider,mapView);
        myLocationOverlay.enableMyLocation();
        mapView.getOverlays().add(myLocationOverlay);

        mMapController = (MapController) mapView.getController();
        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(this);
        GPSPermission.setOnGrantListener((CheckGPSPermission.OnGrantListener) this);
        // The runtime request runs only on API 23 and up; the answer reaches onGrantSuccess or
        // onGrantFail through the listener set above.
        if (Build.VERSION.SDK_INT >= 23) {
            GPSPermission.requestPermission(MapsTrackPeople.this);
        }

        gps = new GPSTracker(MapsTrackPeople.this);
        // Centres on the device's own position only when GPSTracker reports that a location is
        // available; otherwise the map keeps its default centre.
        if(gps.canGetLocation()){
            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            GeoPoint startPoint = new GeoPoint(latitude, longitude);
            mMapController.setZoom(10);
            mMapController.setCenter(startPoint);
        }
        // Runs after the branch above in either case, so this is the last zoom request made before
        // any route is drawn.
        mMapController.setZoom(6);

        btnTrack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mapView.clearAnimation();

                progressMessage = "Generating Travelled Route";
                // The endpoint is built from GlobalFunctions fields at click time, so a changed
                // server setting takes effect on the next search.
                String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-MIS.aspx";

                Map<String, String> params = new HashMap<>();
                params.put("App", "MIS");
                params.put("CASE", "VEHICLEGPSDATA");
                params.put("DATE", edtDate.getText().toString());
                params.put("VEHNO", deviceId.getText().toString());
                params.put("EMPID", GF.getEmpId().toString());
                // A new random value each time, so no two requests carry the same parameters.
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(MapsTrackPeople.this)
                        .toUrl(URL)
                        .withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // A non-cancelable dialog blocks input until the success handler dismisses
                        // it at its end.
                        progressDialog = new ProgressDialog(MapsTrackPeople.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText msg) {

                        ReturnValue = msg.getResponseText();
                        String[] parts;
                        parts = new String[] {""} ;

                        // Text from "<!DOCTYPE" onward is cut away, but only when the marker comes
                        // after some data; a reply that starts with it is left whole.
                        int iPos = ReturnValue.indexOf("<!DOCTYPE");
                        if((iPos) > 0) { ReturnValue = ReturnValue.substring(0,iPos);   }

                        // Row 0 is kept as the table header; the data row at index 1 is removed
                        // until only the header remains.
                        while ((TBLSTOPPOINTS.getChildCount() >= 2)) {
                            View dView = TBLSTOPPOINTS.getChildAt(1);
                            TableRow tRow = (TableRow) dView;
                            TBLSTOPPOINTS.removeView(tRow);
                        }
                        // Earlier route lines and markers are removed before parsing, so a new
                        // search does not draw over the last one.
                        clearRouteOverlays();

                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");


                        // A reply beginning with '#' is a message from the server, not track data,
                        // and is shown as an info dialog.
                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(MapsTrackPeople.this, "Info", ReturnValue, false);
                        } else {

                            try {
                                // Tkm is the running route total. Lhalt is the total at the end of
                                // the last stop point and MAXKM the distance since then. HALTLAT
                                // and HALTLON mark where the current leg between stops began, and
                                // PREVLAT and PREVLON the previous point.
                                Double length = 0.0;
                                boolean inHalt = false;
                                boolean afterHalt = false;
                                Double Lhalt = 0.0;
                                String halt = "";
                                String startLON = "";
                                String startLAT = "";
                                Double MAXKM = 0.0;
                                List<GeoPoint> points = new ArrayList<GeoPoint>();
                                String HALTLAT = "";

                                String PREVLAT = "";
                                String PREVLON = "";
                                Double PREMAXKM = 0.0;
                                String HALTLON = "";

                                int cnt = 0;
                                int hltcnt = 1;
                                Double Tkm = 0.0;
                                String HTDATE = "";
                                Date HTFDATE = null;
                                Date HTEDATE = null;

                                // Each record must end in '~' and read date,lat,lon,speed; the
                                // record is cut off the front of ReturnValue so that the loop ends
                                // when the reply is used up.
                                while (ReturnValue.length() > 0) {
                                    int i = ReturnValue.indexOf("~");
                                    String tmpValue = ReturnValue.substring(0, i);
                                    String[] LL_speed = tmpValue.split(",");
                                    points.add(new GeoPoint(Double.valueOf(LL_speed[1]), Double.valueOf(LL_speed[2])));
                                    TDate = LL_speed[0];
                                    LAT = LL_speed[1];
                                    LNG = LL_speed[2];
                                    float speed = Float.valueOf(LL_speed[3]);

                                    Log.d("onPostExecute", "onPostExecute lineoptions decoded");
                                    ReturnValue = ReturnValue.substring(i + 1);
                                    // The first record sets the route start, FDate, the previous
                                    // point and the first leg origin.
                                    if (cnt == 0) {
                                        startLAT = LL_speed[1]; startLON = LL_speed[2];  FDate = LL_speed[0]; PREVLAT = startLAT; PREVLON = startLON; HALTLAT = PREVLAT; HALTLON = PREVLON;
                                    }
                                    cnt = cnt + 1;
                                    // A zero speed opens a halt at that record's time; later
                                    // zero-speed records leave HTDATE unchanged until a moving
                                    // record closes the halt.
                                    if (speed == 0 && inHalt == false) {
                                        HTDATE = LL_speed[0];
                                        inHalt = true;
                                    } else if (inHalt == true && speed > 0) {

                                        // Record times must be in yyyy-MM-dd HH:mm:ss form for the
                                        // halt length; edtDate's dd-MM-yyyy is a different format.
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        try {
                                            HTFDATE = format.parse(HTDATE);
                                            HTEDATE = format.parse(LL_speed[0]);
                                        } catch (ParseException e) {
                                            System.out.println("Exception " + e);
                                        }
                                        // Milliseconds are cut down to whole seconds and then
                                        // whole minutes. For example, a halt from 09:00:00 to
                                        // 09:12:30 gives 750 s, which is 12 min 30 s, so it
                                        // becomes a stop point.
                                        long diff = HTEDATE.getTime() - HTFDATE.getTime();
                                        diff = diff / 1000;
                                        long HaltMints = diff / 60;  // in Minutes
                                        long HaltSec = diff % 60;
                                        // Only halts over 10 whole minutes become stop points, so
                                        // 10 min 59 s does not count. A shorter halt just resets
                                        // inHalt and the next zero speed starts a new halt.
                                        if (HaltMints > 10) {
                                            Geocoder geocoder;
                                            List<Address> addresses;
                                            geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                                            String FADDRESS = "";
                                            try {  //Start Address for Halt Time..
                                                // The from address is where the current leg began:
                                                // the route start, or the place where the previous
                                                // stop point ended, not where this halt began.
                                                addresses = geocoder.getFromLocation(Double.valueOf(HALTLAT), Double.valueOf(HALTLON), 1);
                                                if (addresses != null && addresses.size() > 0) {
                                                    Address address = addresses.get(0);
                                                    AddressDetails = address.getPremises() + " - " + address.getSubLocality() + " - " + address.getThoroughfare();
                                                    Place = address.getLocality();
                                                    PIN = address.getPostalCode();
                                                } else {
                                                    AddressDetails = "ADDRESS NOT FOUND !!!";
                                                    Place = "";
                                                    PIN = "";
                                                }
                                                // Commas are turned into dashes so that the address
                                                // stays one field when Row is split on commas; '#'
                                                // then separates the details from the locality.
                                                FADDRESS = AddressDetails.replace(",", "-") + "#" + Place;
                                                AddressDetails = "";
                                                Place = "";
                                            } catch (Exception e) {
                                                Toast.makeText(MapsTrackPeople.this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                                                FADDRESS = "";
                                            }
                                            try {  //End Address for Halt Time..
                                                // The halt address is looked up at the moving record
                                                // that ended the halt, which is also where the stop
                                                // marker is placed.
                                                addresses = geocoder.getFromLocation(Double.valueOf(LL_speed[1]), Double.valueOf(LL_speed[2]), 1);
                                                if (addresses != null && addresses.size() > 0) {
                                                    Address address = addresses.get(0);
                                                    AddressDetails = address.getPremises() + " - " + address.getSubLocality() + " - " + address.getThoroughfare();
                                                    Place = address.getLocality();
                                                    PIN = address.getPostalCode();
                                                } else {
                                                    AddressDetails = "ADDRESS NOT FOUND !!!";
                                                    Place = "";
                                                    PIN = "";
                                                }
                                                halt = AddressDetails.replace(",", "-") + "#" + Place;
                                                AddressDetails = "";
                                                Place = "";

                                            } catch (Exception e) {
                                                Toast.makeText(MapsTrackPeople.this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                                                halt = "";
                                            }


                                            if (Double.valueOf(PREVLAT) != Double.valueOf(LL_speed[1]) || Double.valueOf(PREVLON) != Double.valueOf(LL_speed[2])) {
                                                // PREMAXKM is the total up to this point, which
                                                // still lacks this record's leg until the update
                                                // below, so that leg is added here; subtracting
                                                // Lhalt leaves the distance since the last stop. For
                                                // example, Tkm 12.4 + leg 0.6 − Lhalt 5.0 gives 8.0.
                                                Double leg = getDST.GetDistance(Double.valueOf(PREVLAT), Double.valueOf(PREVLON), Double.valueOf(LL_speed[1]), Double.valueOf(LL_speed[2]));
                                                PREMAXKM = Tkm + leg;
                                                MAXKM = PREMAXKM - Lhalt;
                                            }
                                            // halt row for the stop point list and the map
                                            String Row = String.valueOf(hltcnt) + "," + getDST.round(MAXKM, 2) + "," + FADDRESS + "," + halt + "," + TDate.toString();
                                            parts = Row.split(",");

                                            Marker startMarker = new Marker(mapView);
                                            startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                            startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                            startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                            startMarker.setTitle("Stop Point - " + String.valueOf(hltcnt));

                                            Drawable icon = getResources().getDrawable(R.mipmap.halt);
                                            startMarker.setIcon(icon);
                                            startMarker.setPosition(new GeoPoint(Double.valueOf(LL_speed[1]), Double.valueOf(LL_speed[2])));
                                            startMarker.setSnippet(" Halt Minutes  - " + String.valueOf(HaltMints));
                                            mapView.getOverlays().add(startMarker);

                                            addDetailRowToTable(parts, parts.length);

                                            // The stop's end point becomes the origin of the next
                                            // leg, and afterHalt makes the distance code below
                                            // record Lhalt.
                                            hltcnt = hltcnt + 1;
                                            HALTLAT = LL_speed[1];
                                            HALTLON = LL_speed[2];
                                            inHalt = false;
                                            afterHalt = true;
                                        } else {
                                            // A halt of 10 minutes or less makes no row; the route
                                            // simply goes on, and a later zero speed opens a new
                                            // halt.
                                            inHalt = false;
                                        }
                                    }
                                    // The first record already set PREVLAT, so this runs for every
                                    // record; the first one adds the distance from the start point
                                    // to itself.
                                    if (!PREVLAT.equals("") && !PREVLON.equals("")) {
                                        String LAT1 = LL_speed[1];
                                        String LON1 = LL_speed[2];
                                        length = getDST.GetDistance(Double.valueOf(PREVLAT), Double.valueOf(PREVLON), Double.valueOf(LAT1), Double.valueOf(LON1));
                                        Tkm = Tkm + length;
                                        PREVLAT = LAT1;
                                        PREVLON = LON1;
                                        // distance covered up to the end of the last halt
                                        if (afterHalt == true) {
                                            afterHalt = false;
                                            Lhalt = Tkm;
                                        }
                                    }
                                }

                                // All parsed points, halts included, make up one blue line in
                                // record order.
                                Polyline line = new Polyline();
                                line.setPoints(points);
                                line.setColor(Color.BLUE);
                                line.setWidth(10);
                                mapView.getOverlayManager().add(line);

                                Geocoder geocoder;
                                List<Address> addresses;
                                geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                                try {
                                    // The start address is a single lookup that joins every
                                    // address line, each followed by a newline; on failure the
                                    // previous values in the shared fields are kept.
                                    addresses = geocoder.getFromLocation(Double.valueOf(startLAT), Double.valueOf(startLON), 1);
                                    if (addresses != null && addresses.size() > 0) {
                                        Address address = addresses.get(0);
                                        StringBuilder sb = new StringBuilder();
                                        // The address lines up to getMaxAddressLineIndex are
                                        // joined, each followed by a newline, for the marker
                                        // snippet.
                                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                                            sb.append(address.getAddressLine(i)).append("\n");
                                        }
                                        AddressDetails = sb.toString();
                                        Place = address.getLocality();
                                        PIN = address.getPostalCode();
                                    } else {
                                        AddressDetails = "ADDRESS NOT FOUND !!!";
                                        Place = "";
                                        PIN = "";
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(MapsTrackPeople.this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                                }
                                String ToAddress = "";
                                try {
                                    // The end address is looked up at LAT and LNG, which hold the
                                    // last record's point after the loop.
                                    addresses = geocoder.getFromLocation(Double.valueOf(LAT), Double.valueOf(LNG), 1);
                                    if (addresses != null && addresses.size() > 0) {
                                        Address address = addresses.get(0);
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                                            sb.append(address.getAddressLine(i)).append("\n");
                                        }
                                        // ToAddress is the short form used in the last table row;
                                        // ToAddressDetails holds all address lines for the end
                                        // marker snippet.
                                        ToAddress = address.getPremises() + " - " + address.getSubLocality() + "-" + address.getThoroughfare();
                                        ToAddressDetails = sb.toString();
                                        ToPlace = address.getLocality();
                                        ToPIN = address.getPostalCode();
                                    } else {
                                        ToAddressDetails = "ADDRESS NOT FOUND !!!";
                                        ToPlace = "";
                                        ToPIN = "";
                                        ToAddress = "";
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(MapsTrackPeople.this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                                }

                                Marker startMarker = new Marker(mapView);
                                startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);

                                startMarker.setTitle("Start Location");

                                Drawable icon = getResources().getDrawable(R.mipmap.begin);
                                startMarker.setIcon(icon);
                                startMarker.setPosition(new GeoPoint(Double.valueOf(startLAT), Double.valueOf(startLON)));
                                startMarker.setSnippet(AddressDetails + " - " + Place + " - " + PIN + "\n" + FDate);
                                mapView.getOverlays().add(startMarker);

                                startMarker = new Marker(mapView);
                                startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                startMarker.setTitle("End Location");
                                icon = getResources().getDrawable(R.mipmap.end);
                                startMarker.setIcon(icon);
                                startMarker.setPosition(new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG)));
                                // Shows the end address together with the route total from
                                // getDST.round(Tkm, 2) and the last record's time.
                                startMarker.setSnippet(ToAddressDetails + " - " + ToPlace + " - " + ToPIN + " - " + getDST.round(Tkm, 2) + "KM. \n" + TDate);
                                mapView.getOverlays().add(startMarker);

                                // After a search the map centres on the end of the route at zoom
                                // 10.
                                GeoPoint startPoint = new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG));
                                mMapController.setZoom(10);
                                mMapController.setCenter(startPoint);

                                // The last row covers the stretch from the last stop point, or
                                // from the start if there was none, to the end of the route.
                                // hltcnt was already advanced past the last stop, so the row takes
                                // the next number, and its from column holds halt, the last stop's
                                // address.
                                MAXKM = Tkm - Lhalt;
                                String Row = String.valueOf(hltcnt) + "," + getDST.round(MAXKM, 2) + "," + halt + "," + ToAddress + "," + TDate.toString();
                                parts = Row.split(",");
                                // Five columns are asked for here whatever the split returns, so
                                // the row needs five fields.
                                addDetailRowToTable(parts, 5);

                                txtTotal.setText("Total KM : " + getDST.round(Tkm, 2));
                                txtTotal.setTextColor(Color.parseColor("#0000FF"));


                            } catch (Exception e) {
                                // Any parse failure in the block stops drawing at that point and
                                // shows only the exception message; what was drawn before stays.
                                Toast.makeText(MapsTrackPeople.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        // Closes the dialog opened in preSendndRequestText after both the message
                        // branch and the parse branch.
                        if (progressDialog.isShowing()) {   progressDialog.dismiss(); }

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,@NonNull int[] grantResults) {
        // The result is passed on to CheckGPSPermission, which then calls onGrantSuccess or
        // onGrantFail.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GPSPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Goes backward so that removing an overlay does not shift the ones not yet checked. Only
     * route lines and markers are removed, so the my-location overlay stays; invalidate then
     * redraws the map.
     */
    private void clearRouteOverlays() {
        List<Overlay> overlays = mapView.getOverlays();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i) instanceof Polyline || overlays.get(i) instanceof Marker) {
                overlays.remove(i);
            }
        }
        mapView.invalidate();
    }

    /**
     * Adds one table row of the first ColCount values, one inflated text cell each; vals must hold
     * at least ColCount entries.
     */
    public void addDetailRowToTable(String[] vals,int ColCount ) {
        float fontSize = getResources().getDimension(R.dimen.Text_SmallFont);
        // The font size from resources, in pixels, is divided by the screen density and passed to
        // setTextSize. For example, 24 px at density 2.0 gives 12.
        int Val = (int) (fontSize / getResources().getDisplayMetrics().density);
        LayoutInflater linflaterRow =  (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View viewRow = linflaterRow.inflate(R.layout.rowview, null);
        TableRow tblrow = (TableRow) viewRow.findViewById(R.id.rowdefault);
        for (int i=0; i<=ColCount-1; i++) {

            LayoutInflater linflaterCol =  (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View viewCol = linflaterCol.inflate(R.layout.txtview, null);
            TextView tv = (TextView) viewCol.findViewById(R.id.txtdefault);
            tv.setPadding(10, 10, 20,  10);
            tv.setTextColor(Color.parseColor("#363636"));  tv.setGravity(Gravity.LEFT);
            // Column 2 is the from address in stop rows and the last stop's address in the final
            // row, shown in red; columns 0, 2 and 4 also get a light green background.
            if(i == 2) { tv.setGravity(Gravity.LEFT);  tv.setTextColor(Color.parseColor("#FF0000")); }
            if(i % 2 == 0) { tv.setBackgroundColor(Color.parseColor("#e9faea")); }
            tv.setTextSize(Val);
            tv.setText(vals[i].toString());
            tblrow.addView(viewCol);
        }

        TBLSTOPPOINTS.addView(tblrow);
    }


    @Override
    public void onGrantSuccess() {
        // Track is allowed only once location permission is granted.
        btnTrack.setEnabled(true);
    }

    @Override
    public void onGrantFail() {
        // With permission refused, the track button is disabled and a toast says the grant failed.
        Toast.makeText(getBaseContext(), "Permission Grant Failed", Toast.LENGTH_LONG).show();
        btnTrack.setEnabled(false);
    }
}
