/*
 * Shows one vehicle's route and halts for a chosen date and time range on an osmdroid map, with a
 * halt table below it. onCreate reads the intent extras, sets up the map, the location overlay,
 * the GPS permission helper and the initial centre, and calls drawMap only when the report type is
 * "VEHHALTING". drawMap posts the filter to the server through WatchVolleyResponse. Its success
 * callback parses the '~'-separated GPS records, finds halts of at least one whole hour,
 * reverse-geocodes them, and adds a marker and an addDetailRowToTable row for each. It then adds
 * the route polyline, start and end markers, a closing row and the totals line, using fields
 * written during parsing.
 */
package com.obrera.digitalvrl;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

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
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * The activity registers itself as the permission helper's grant listener, so onGrantSuccess and
 * onGrantFail receive the result of the runtime request made in onCreate.
 */
public class MapsHaltingDetails extends AppCompatActivity implements CheckGPSPermission.OnGrantListener {
    GlobalFunctions GF;
    GetDistanceBetweenLocations getDST;
    TableLayout TBLSTOPPOINTS;
    TextView txtTotal;
    ProgressDialog progressDialog;
    GPSTracker gps;
    PopupWindow popupWindow;
    Geocoder geocoder;
    CheckGPSPermission GPSPermission;
    MapView mapView;
    MapController mMapController;
    public static final int PATTERN_DASH_LENGTH_PX = 20;
    public static final int PATTERN_GAP_LENGTH_PX = 20;
    LinearLayout scrollmap;
    String progressMessage;
    /**
     * Holds the raw response text, which the success callback shortens record by record until it
     * is empty.
     */
    String ReturnValue;
    String AddressDetails = "";
    String ToAddressDetails = "";
    String Place = "";
    String ToPlace = "";
    String PIN = "";
    String ToPIN = "";
    String FDate = "";
    String TDate = "";
    String FTime = "";
    String TTime = "";
    /**
     * Whole hours of the most recent halt check. Because it is a field, the closing table row
     * after the loop reuses whatever value the last check left, or 0 if no check ran.
     */
    long hrs = 0;
    Button btnTrack;
    /**
     * Only RepType gets an initial value here. LAT and LNG end up holding the coordinates of the
     * last parsed record, which place the end marker and the final map centre.
     */
    String DEVICEID, LAT, LNG, NAME, RepType = "";
    LinearLayout loutMap;
    String VehNo = "";
    String Fromdt = "";
    String Todt = "";
    String Fromtm = "";
    String Totm = "";
    EditText edtDate;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener dateSetListener;
    DateFormat fmtDateAndTime;
    /**
     * Reads the report filter from the extras, then builds the map view. A report is fetched only
     * for the "VEHHALTING" type, so without extras nothing is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_haltingdetails);
        // Every extra is read with getString, so a key that is absent leaves its field null rather
        // than "".
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            VehNo = "";
            Fromdt = "";
            Todt = "";
            Fromtm = "";
            Totm = "";
            // The "EMPTY" marker never matches "VEHHALTING", so a launch without extras shows a
            // bare map and sends no request.
            RepType = "EMPTY";

        } else {
            VehNo = extras.getString("VEHNO");
            Fromdt = extras.getString("FROMDT");
            Todt = extras.getString("TODT");
            Fromtm = extras.getString("FROMTM");
            Totm = extras.getString("TOTM");
            RepType = extras.getString("REPTYPE");
        }

        // Keeps the display on while the activity is visible, so the screen does not dim while the
        // report loads and the map is read.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        GF = (GlobalFunctions) getApplicationContext();
        getDST = new GetDistanceBetweenLocations();
        txtTotal = (TextView) findViewById(R.id.txtTotalKM);
        TBLSTOPPOINTS = (TableLayout) findViewById(R.id.TBLVEHDTL);

        Context CTX = getApplicationContext();
        // osmdroid's configuration is loaded from the default shared preferences, and the user
        // agent is set to the package name, before the MapView is looked up. Tile downloads
        // therefore carry an identifying agent.
        Configuration.getInstance().load(CTX, PreferenceManager.getDefaultSharedPreferences(CTX));
        Configuration.getInstance().setUserAgentValue(getPackageName());
        mapView = findViewById(R.id.map);
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        mapView.setBuiltInZoomControls(true);
        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        mapView.clearAnimation();
        // Zoom is clamped between levels 11 and 18. Pinch and button zoom cannot leave that range.
        mapView.setMinZoomLevel(11.0);
        mapView.setMaxZoomLevel(18.0);
        // Limits north-south scrolling to the band between these two latitudes, with 12 extra
        // pixels of slack at the edges.
        mapView.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);
        // The my-location overlay draws the device's own GPS position on top of the tiles. It is
        // independent of the vehicle track drawn later.
        GpsMyLocationProvider provider = new GpsMyLocationProvider(CTX);
        MyLocationNewOverlay locationOverlay = new MyLocationNewOverlay(provider, mapView);
        locationOverlay.enableMyLocation();
        mapView.getOverlays().add(locationOverlay);
        mMapController = (MapController) mapView.getController();

        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(this);
        GPSPermission.setOnGrantListener(this);
        // Runtime location permission is requested only on Android 6.0 and later. Older versions
        // grant it at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            GPSPermission.requestPermission(this);
        // When the tracker can supply a fix, the map is centred on the device at zoom 10. The
        // setZoom(6) call below then replaces that zoom level but keeps the centre.
        gps = new GPSTracker(MapsHaltingDetails.this);

        // check if GPS enabled
        if (gps.canGetLocation()) {
            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            GeoPoint MAPlocation = new GeoPoint(latitude, longitude);
            mMapController.setZoom(10);
            mMapController.setCenter(MAPlocation);
        }

        mMapController.setZoom(6);

        // This is the only place drawMap is called, so the server request runs once per activity
        // creation.
        if (RepType.equals("VEHHALTING")) {
            drawMap();
        }

    }

    /**
     * Forwards the system's permission result to the helper that made the request, after the
     * default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GPSPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Inflates one TableRow and fills it with DataInserts text cells taken from ARow, in order.
     * ARow must therefore have at least DataInserts entries, or indexing throws. Status 0 styles a
     * header row; any other value styles a data row.
     */
    public void addDetailRowToTable(String[] ARow, int DataInserts, int Status) {
        LayoutInflater inflaterReq = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewReq = inflaterReq.inflate(R.layout.rowview, null);
        TableRow RowData = (TableRow) viewReq.findViewById(R.id.rowdefault);

        // The dimension arrives in pixels and is divided by the screen density to get back a dp
        // value. setTextSize later treats that number as sp. For example, 21 px at density 1.5
        // gives 14.
        float fntSize = getResources().getDimension(R.dimen.Text_SmallFont);
        fntSize = fntSize / getResources().getDisplayMetrics().density;
        int fontSizeInt = (int) (fntSize);

        // Each cell is inflated separately from the txtview layout, because a view can belong to
        // only one parent. The cell is added to RowData before the next one is built.
        for (int i = 0; i < DataInserts; i++) {
            inflaterReq = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            viewReq = inflaterReq.inflate(R.layout.txtview, null);
            TextView txtData = (TextView) viewReq.findViewById(R.id.txtdefault);
            txtData.setPadding(10, 10, 20, 10);
            txtData.setTextColor((Color.parseColor("#363636")));
            txtData.setGravity(Gravity.LEFT);
            // For a header, the whole row background turns dark and every cell's text turns white,
            // overriding the grey text set just above.
            if (Status == 0) {
                RowData.setBackgroundColor(Color.parseColor("#363636"));
                txtData.setTextColor((Color.parseColor("#FFFFFF")));
            } else {
                // In data rows, column 2 (the FROM address) gets red text.
                if (i == 2) {
                    txtData.setGravity(Gravity.LEFT);
                    txtData.setTextColor((Color.parseColor("#FF0000")));
                }
                // Columns 0, 2 and 4 get a light green background, so data rows show alternating
                // column shading.
                if (i % 2 == 0) {
                    txtData.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }
            txtData.setTextSize(fontSizeInt);
            // Every cell takes its text straight from the split array, so the number of
            // comma-separated parts decides how many columns a row shows.
            txtData.setText(ARow[i].toString());
            RowData.addView(viewReq);
        }

        // The row is appended after any rows already present, so rows appear in the order they are
        // added.
        TBLSTOPPOINTS.addView(RowData);


    }

    @Override
    public void onGrantSuccess() {

    }

    /**
     * A refused permission only produces a toast. The map and the report still load, without the
     * device's own location.
     */
    @Override
    public void onGrantFail() {
        Toast.makeText(getBaseContext(), "Permission Grant Failed", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the report request from the filter fields taken from the extras and sends it. All
     * parsing and drawing happens in the success callback, which the progress dialog brackets.
     */
    private void drawMap() {
        mapView.clearAnimation();

        progressMessage = "Travelled Details ....";
        // The request goes to the MobileApp-TPT.aspx page, with the server address taken from the
        // application object.
        String ALLVS = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";

        Map<String, String> params = new HashMap<String, String>();// Request parameters

        params.put("App", "TPT");
        // The CASE value selects which report the server produces. The date, time and vehicle
        // fields below restrict that report.
        params.put("CASE", "HALTINGBHATTA_GPS");
        params.put("FDATE", Fromdt);
        params.put("TDATE", Todt);
        params.put("FTIME", Fromtm);
        params.put("TTIME", Totm);
        params.put("VEHNO", VehNo);
        params.put("EMPID", GF.getEmpId().toString());
        // A new random number is sent on every call, so no two requests carry identical
        // parameters.
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(MapsHaltingDetails.this).toUrl(ALLVS).withParams(params).
                setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // The dialog cannot be cancelled by the user. It stays until the success
                        // callback dismisses it at its end.
                        progressDialog = new ProgressDialog(MapsHaltingDetails.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText MResult) {
                        // The response text is expected to be one or more
                        // "datetime,lat,lng,speed~" records, or a message starting with "#".
                        ReturnValue = MResult.getResponseText();
                        int pos = 0;
                        String DV[] = {""};
                        // Anything from an HTML document marker onward is cut off, leaving only
                        // the data part. A marker at index 0 is left in place, because the check
                        // needs pos > 0.
                        pos = ReturnValue.indexOf("<!DOCTYPE");
                        if (pos > 0) {
                            ReturnValue = ReturnValue.substring(0, pos);
                        }
                        TableRow row1 = null;
                        // Removes every child from index 1 onward, leaving only the table's first
                        // child. The header and data rows of this response are then appended after
                        // it.
                        while (TBLSTOPPOINTS.getChildCount() >= 2) {
                            row1 = (TableRow) TBLSTOPPOINTS.getChildAt(1);
                            TBLSTOPPOINTS.removeView(row1);
                        }

                        // Blank-line pairs are stripped so that they do not end up inside the
                        // first record's date field.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // A response that begins with "#" is a server message. It is shown as-is
                        // in an info dialog, and no map or table content is drawn.
                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(MapsHaltingDetails.this, "Info", ReturnValue, false);
                        } else {
                            try {

                                // These locals carry state across loop iterations. geoPoints
                                // collects the route, TolalDis is the running distance, PrevTotDis
                                // is the distance where the last halt ended, and TotHrs sums the
                                // hours of reported halts.
                                List<GeoPoint> geoPoints = new ArrayList<>();
                                Double TolalDis = 0.00;
                                Double StopDis = 0.00;
                                Double PrevTotDis = 0.00;
                                Double TotHrs = 0.00;
                                Double PrevTotHrs = 0.00;
                                // Set to 1 when a halt row is added. The distance block at the end
                                // of the same iteration then records that halt's hours and
                                // distance mark, and resets it to 0.
                                int haltPending = 0;
                                Marker startMarker;
                                float speed = (float) 0.00;
                                // Halt numbers start at 1 and grow only when a halt is reported.
                                // After the loop, the value is the index used for the closing row.
                                int haltNo = 1;
                                String HSTD = "";
                                Date StartDateTime = null;
                                Date StopDateTime = null;

                                // The header has five columns, and every later row must also split
                                // into five parts to line up with it.
                                String RowData = "INDEX,DISTANCE,FROM,TO,HOURS";
                                DV = RowData.split(",");
                                addDetailRowToTable(DV, DV.length, 0);
                                String OLD_LAT = "";
                                String OLD_LNG = "";
                                String NEW_LAT = "";
                                String NEW_LNG = "";
                                String START_LAT = "";
                                String START_LNG = "";
                                // record_no is used only to detect the first record. chk_status is
                                // 1 while a zero-speed period is open and waiting for the first
                                // moving record.
                                int record_no = 0;
                                String fADDRESS = "";
                                int chk_status = 0;
                                String fADDRESS_TO = "";
                                // each record is "datetime,lat,lng,speed" terminated by '~'
                                while (ReturnValue.length() > 0) {
                                    DV = null;
                                    pos = 0;
                                    // Each record must end with '~'. If a trailing piece has no
                                    // '~', pos is -1 and substring throws. The outer catch then
                                    // shows the message as a toast, and no polyline, markers or
                                    // totals are drawn.
                                    pos = ReturnValue.indexOf("~");
                                    RowData = ReturnValue.substring(0, pos);
                                    DV = RowData.split(",");
                                    // Every record's position joins the polyline, whether the
                                    // vehicle was moving or halted.
                                    geoPoints.add(new GeoPoint(Double.valueOf(DV[1]), Double.valueOf(DV[2])));
                                    TDate = DV[0];
                                    LAT = DV[1];
                                    LNG = DV[2];
                                    speed = Float.valueOf(DV[3]);
                                    Log.d("onPostExecute", "onPostExecute lineoptions decoded");
                                    // The parsed record and its '~' are dropped, so the loop ends
                                    // once the last terminated record is consumed.
                                    RowData = ReturnValue.substring(pos + 1);
                                    ReturnValue = "";
                                    ReturnValue = RowData;

                                    // The first record seeds the start point and both coordinate
                                    // pairs. NEW_LAT/NEW_LNG later hold the point where the
                                    // previous halt ended; until a halt is reported, they stay at
                                    // this start point.
                                    if (record_no == 0) {
                                        START_LAT = DV[1];
                                        START_LNG = DV[2];
                                        OLD_LAT = DV[1];
                                        OLD_LNG = DV[2];
                                        NEW_LAT = DV[1];
                                        NEW_LNG = DV[2];
                                        FDate = DV[0];
                                    }

                                    // A halt opens at the first zero-speed record. Further
                                    // zero-speed records leave HSTD unchanged, because chk_status
                                    // is already 1. The halt closes at the next record with
                                    // positive speed.
                                    if (speed == 0.00 && chk_status == 0) {
                                        HSTD = DV[0];
                                        chk_status = 1;
                                    } else if (chk_status == 1) {
                                        // For example, zero speed is logged at 10:00 and again at
                                        // 10:30, then 40 is logged at 12:15. The halt runs from
                                        // 10:00 to 12:15, and diff is 8,100,000 ms.
                                        if (speed > 0.00) {
                                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            try {
                                                StartDateTime = inputFormat.parse(HSTD);
                                                StopDateTime = inputFormat.parse(DV[0]);
                                            } catch (ParseException ex) {
                                                System.out.println("Exception " + ex);
                                            }
                                            // Both timestamps must use the "yyyy-MM-dd HH:mm:ss"
                                            // pattern, or the parse fails.
                                            long diff = StopDateTime.getTime() - StartDateTime.getTime();

                                            long seconds = diff / 1000;
                                            long minutes = seconds / 60;
                                            seconds = seconds % 60;
                                            // Whole hours only. For example,
                                            // 9,000,000 ms is 2.5 h and gives 2, and 27 h gives 27.
                                            hrs = (diff / (1000 * 60 * 60));
                                            chk_status = 0;
                                            // hrs is a whole number, so this test passes only when
                                            // the stop lasted at least one full hour. In the 10:00
                                            // to 12:15 example, hrs is 2 and a halt row is added.
                                            // A 50-minute stop gives 0 and is skipped.
                                            if (hrs >= 0.5) {
                                                Geocoder geo = new Geocoder(getApplicationContext(), Locale.getDefault());
                                                // address where the halt began
                                                try {
                                                    // Asks for a single match at the point held in
                                                    // NEW_LAT/NEW_LNG. That is the start point, or the
                                                    // place where the previously reported halt ended.
                                                    List<Address> addresses = geo.getFromLocation(Double.valueOf(NEW_LAT), Double.valueOf(NEW_LNG), 1);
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
                                                    // Commas inside the address become dashes, because
                                                    // the halt row is later split on commas into
                                                    // columns. '#' separates the address from the
                                                    // locality.
                                                    fADDRESS = AddressDetails.replace(",", "-") + "#" + Place;
                                                    AddressDetails = "";
                                                    Place = "";
                                                } catch (Exception ex) {
                                                    Toast.makeText(MapsHaltingDetails.this, "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                                                    fADDRESS = "";
                                                }
                                                // address where the vehicle moved on
                                                try {
                                                    // The second lookup uses the current record, the
                                                    // first moving record after the stop.
                                                    List<Address> addresses = geo.getFromLocation(Double.valueOf(DV[1]), Double.valueOf(DV[2]), 1);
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
                                                    fADDRESS_TO = AddressDetails.replace(",", "-") + "#" + Place;
                                                    AddressDetails = "";
                                                    Place = "";
                                                } catch (Exception ex) {
                                                    Toast.makeText(MapsHaltingDetails.this, "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                                                    fADDRESS_TO = "";
                                                }
                                                if (Double.valueOf(OLD_LAT) != Double.valueOf(DV[1]) || Double.valueOf(OLD_LNG) != Double.valueOf(DV[2])) {
                                                    Double StepDis = getDST.GetDistance(Double.valueOf(OLD_LAT), Double.valueOf(OLD_LNG), Double.valueOf(DV[1]), Double.valueOf(DV[2]));
                                                    // Distance since the previous reported halt ended,
                                                    // including the step to this record. TolalDis does
                                                    // not yet include that step, so it is added here.
                                                    // For example, 30.0 + 0.4 - 12.0 gives 18.4 km.
                                                    StopDis = TolalDis + StepDis - PrevTotDis;
                                                }
                                                // The row is index, distance rounded to two places,
                                                // from address, to address and whole hours.
                                                String[] HaltRow = (String.valueOf(haltNo) + "," + getDST.round(StopDis, 2) + "," + fADDRESS + "," + fADDRESS_TO + "," + String.valueOf(hrs)).split(",");
                                                // Halt markers take their label styling from the
                                                // gridline overlay's static colours and font size,
                                                // as the start and end markers do.
                                                Marker haltMarker = new Marker(mapView);
                                                haltMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                                haltMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                                haltMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                                haltMarker.setTitle("Stop Point - " + String.valueOf(haltNo));
                                                haltMarker.setIcon(getResources().getDrawable(R.mipmap.halt));
                                                haltMarker.setPosition(new GeoPoint(Double.valueOf(DV[1]), Double.valueOf(DV[2])));
                                                haltMarker.setSnippet(" Halt Hours  - " + String.valueOf(hrs));
                                                mapView.getOverlays().add(haltMarker);
                                                // The row is added with status 1, so it gets
                                                // data-row styling: a red FROM column and shaded
                                                // even columns.
                                                addDetailRowToTable(HaltRow, HaltRow.length, 1);
                                                // This record becomes the from point for the next
                                                // halt's address lookup.
                                                NEW_LAT = DV[1];
                                                NEW_LNG = DV[2];
                                                haltNo++;
                                                haltPending = 1;
                                            }
                                        }
                                    }
                                    // accumulate travelled distance; after a halt, add its hours to the total
                                    if (!OLD_LAT.equals("") && !OLD_LNG.equals("")) {
                                        String CUR_LAT = DV[1];
                                        String CUR_LNG = DV[2];
                                        // Each record adds the distance from the previous record
                                        // to the running total. On the first record,
                                        // OLD_LAT/OLD_LNG were just set to the record itself, so
                                        // the first step measures a point against itself.
                                        Double StepDis = getDST.GetDistance(Double.valueOf(OLD_LAT), Double.valueOf(OLD_LNG), Double.valueOf(CUR_LAT), Double.valueOf(CUR_LNG));
                                        TolalDis = TolalDis + StepDis;
                                        // Runs in the same iteration as a reported halt. TotHrs
                                        // gains that halt's whole hours, and PrevTotDis marks the
                                        // total distance, now including this step, where the next
                                        // leg's distance starts.
                                        if (haltPending == 1) {
                                            TotHrs = TotHrs + hrs;
                                            Log.e("HOURS ", String.valueOf(hrs));
                                            haltPending = 0;
                                            PrevTotDis = TolalDis;
                                        }
                                        OLD_LAT = CUR_LAT;
                                        OLD_LNG = CUR_LNG;
                                    }
                                    record_no++;
                                }
                                Polyline line = new Polyline();
                                line.setPoints(geoPoints);
                                line.setColor(Color.BLUE);
                                line.setWidth(10.0f);
                                mapView.getOverlayManager().add(line);
                                //FIRST POINT MARK
                                Geocoder geo1 = new Geocoder(getApplicationContext(), Locale.getDefault());
                                try {
                                    // Looks up the first record's position for the start marker.
                                    // Here all address lines are joined with newlines, instead of
                                    // the premises, sub-locality and thoroughfare used for halt
                                    // rows.
                                    List<Address> addresses = geo1.getFromLocation(Double.valueOf(START_LAT), Double.valueOf(START_LNG), 1);
                                    if (addresses != null && addresses.size() > 0) {
                                        Address address = addresses.get(0);
                                        StringBuilder sb = new StringBuilder();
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

                                } catch (Exception ex) {
                                    Toast.makeText(MapsHaltingDetails.this, "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                                }

                                //FINISHED TO_POINT
                                String TADDRESS = "";
                                try {
                                    // Looks up the last parsed record for the end marker and the
                                    // closing row. The same address serves both, in two formats.
                                    List<Address> addresses = geo1.getFromLocation(Double.valueOf(LAT), Double.valueOf(LNG), 1);
                                    if (addresses != null && addresses.size() > 0) {
                                        Address address = addresses.get(0);
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {

                                            sb.append(address.getAddressLine(i)).append("\n");
                                        }
                                        // TADDRESS has no commas replaced, so a comma in any of
                                        // these parts would add columns when the closing row is
                                        // split.
                                        TADDRESS = address.getPremises() + " - " + address.getSubLocality() + "-" + address.getThoroughfare();
                                        ToAddressDetails = sb.toString();
                                        ToPlace = address.getLocality();
                                        ToPIN = address.getPostalCode();
                                    } else {
                                        ToAddressDetails = "ADDRESS NOT FOUND !!!";
                                        ToPlace = "";
                                        ToPIN = "";
                                        TADDRESS = "";
                                    }

                                } catch (Exception ex) {
                                    Toast.makeText(MapsHaltingDetails.this, "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                                }

                                // The start marker uses the address, locality and postal code from
                                // the first-point lookup, plus the first record's date and time.
                                startMarker = new Marker(mapView);
                                startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                startMarker.setTitle("Start Location");
                                startMarker.setIcon(getResources().getDrawable(R.mipmap.begin));
                                startMarker.setPosition(new GeoPoint(Double.valueOf(START_LAT), Double.valueOf(START_LNG)));
                                startMarker.setSnippet(AddressDetails + " - " + Place + " - " + PIN + "\n" + FDate);
                                mapView.getOverlays().add(startMarker);

                                // The same variable is reused for the end marker. The first marker
                                // was already added to the overlays, so it stays on the map.
                                startMarker = new Marker(mapView);
                                startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                startMarker.setTitle("End Location");
                                startMarker.setIcon(getResources().getDrawable(R.mipmap.end));
                                startMarker.setPosition(new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG)));
                                startMarker.setSnippet(ToAddressDetails + " - " + ToPlace + " - " + ToPIN + " - " + getDST.round(TolalDis, 2) + "KM. \n" + TDate);
                                mapView.getOverlays().add(startMarker);
                                // After drawing, the map is centred on the last record at zoom 10,
                                // which replaces the device-based centre set in onCreate.
                                GeoPoint MAPlocation = new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG));
                                mMapController.setZoom(10);
                                mMapController.setCenter(MAPlocation);
                                // The closing leg is the distance since the last reported halt
                                // ended. For example, 52.37 - 40.10 gives 12.27 km. With no halts,
                                // PrevTotDis is still 0, so the full distance is shown.
                                PrevTotDis = TolalDis - PrevTotDis;
                                PrevTotDis = getDST.round(PrevTotDis, 2);
                                // The closing row runs from where the last reported halt ended to
                                // the final point. It reuses haltNo, which is already one past the
                                // last halt, and whatever hrs the last halt check left.
                                RowData = String.valueOf(haltNo) + "," + String.valueOf(PrevTotDis) + "," + fADDRESS_TO + "," + TADDRESS + "," + String.valueOf(hrs);
                                DV = RowData.split(",");
                                addDetailRowToTable(DV, DV.length, 1);
                                // The summary shows the total route distance, rounded to two
                                // places, and the summed whole hours of reported halts only.
                                txtTotal.setText("Total KM : " + getDST.round(TolalDis, 2) + " #Halt Hours : " + TotHrs);
                                int color = Color.parseColor("#0000FF");
                                txtTotal.setTextColor(color);

                            } catch (Exception ex) {
                                // Any exception during parsing or drawing shows only its message
                                // as a toast. Whatever was added to the table or map before that
                                // point stays.
                                Toast.makeText(MapsHaltingDetails.this, "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        // The dialog is dismissed after both the "#" message path and the drawing
                        // path, including when drawing fails.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).

                createRequet().

                sendRequestText();

    }

}
