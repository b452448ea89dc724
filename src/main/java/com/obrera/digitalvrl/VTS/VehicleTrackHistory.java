/*
 * Shows one vehicle's GPS track for a chosen day on an osmdroid map. The launching Intent supplies
 * the vehicle number, model, type, last GPS time and a coordinate that the map first centres on.
 * The user picks a date and presses the track button, which posts a request to the server. The
 * text reply is a series of '~'-terminated date,latitude,longitude,speed records. One pass over it
 * builds a blue route line, stop markers for halts longer than ten minutes, start and end markers
 * with geocoded addresses, and a running distance total. GPS permission results enable or disable
 * the track button.
 */
package com.obrera.digitalvrl.VTS;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.GetDistanceBetweenLocations;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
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
 * Registers itself with CheckGPSPermission as the grant listener, so the permission outcome
 * decides whether the track button can be used.
 */
public class VehicleTrackHistory extends AppCompatActivity implements CheckGPSPermission.OnGrantListener  {

    CheckGPSPermission GPSPermission;
    GlobalFunctions GF;
    /**
     * LAT and LNG start as the Intent's coordinate and are overwritten by every parsed record, so
     * after a parse they hold the last record, which becomes the end marker. ReturnValue holds the
     * server reply and is consumed from the front while parsing.
     */
    String LAT,LNG,ReturnValue;
    TextView txtModel,txtVehNo,txtHeader,txtTotal;
    EditText edtDate;
    Button btnTrack;
    MapView mMap;
    MapController mMapController;
    /**
     * Scratch strings shared by the geocoding blocks: each lookup writes AddressDetails, Place and
     * PIN (or the To* set for the end point), and the marker snippets read them afterwards.
     */
    String AddressDetails="",ToAddressDetails="";
    Geocoder geocoder;
    String Place="",ToPlace="";
    String PIN="",ToPIN="";
    DateFormat fmtDateAndTime;
    /**
     * Holds the selected day, starting at today; the picker reads its initial values from it and
     * writes the chosen date back into it.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener d;
    GetDistanceBetweenLocations getDST;
    /**
     * FDate and TDate receive the timestamps of the first and last parsed records and appear in
     * the start and end marker snippets.
     */
    String strVehNo,strModel,GPSTIME,FDate="",TDate="",VehType;
    PopupWindow pw;
    String progressMessage;
    ProgressDialog progressDialog;
    public VehicleTrackHistory() {

    }
    public static final int PATTERN_DASH_LENGTH_PX = 20;

    public static final int PATTERN_GAP_LENGTH_PX = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_vehicletraveldtls);
        Intent intent = getIntent();
        // These extras must be present, because LAT and LNG are parsed with Double.valueOf further
        // down; a missing or non-numeric value makes onCreate throw.
        LAT=(intent.getStringExtra("lat"));
        LNG=(intent.getStringExtra("lng"));
        strVehNo=(intent.getStringExtra("VehNo"));
        strModel=(intent.getStringExtra("Model"));
        GPSTIME=(intent.getStringExtra("GPSTIME"));
        VehType=(intent.getStringExtra("VehType"));
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        edtDate = (EditText) findViewById(R.id.edtDate);
        txtModel = (TextView) findViewById(R.id.txtModel);
        txtVehNo = (TextView) findViewById(R.id.txtVehNo);
        txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtTotal = (TextView) findViewById(R.id.txtTotalKM);
        btnTrack = (Button) findViewById(R.id.btnTrack);

        txtVehNo.setText(strVehNo);
        txtModel.setText(strModel+" - "+VehType);
        GF = (GlobalFunctions) getApplicationContext();
        getDST = new GetDistanceBetweenLocations();
        txtHeader.setText(GPSTIME);

        myCalendar = Calendar.getInstance();
        // The field shows dd-MM-yyyy, and that text is sent unchanged as the DATE parameter, so
        // day 5 of month 3 goes out as 05-03 followed by the four-digit year.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        edtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
        d = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar.MONTH, so the value is stored
                // without adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtDate.setText(fmtDateAndTime.format(myCalendar
                        .getTime()));
            }
        };
        edtDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the EditText would otherwise raise the soft keyboard; hiding it means
                // the date is changed only through the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // The picker opens on the date currently held in myCalendar, so reopening it shows
                // the last chosen day.
                new DatePickerDialog(VehicleTrackHistory.this,
                        d,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });
        Context ctx = getApplicationContext();

        // Loads osmdroid settings from the app's default shared preferences before the map view is
        // configured.
        org.osmdroid.config.Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        mMap = (MapView) findViewById(R.id.vehiclemap);
        mMap.setTileSource(TileSourceFactory.MAPNIK);
        mMap.setMultiTouchControls(true);
        mMap.clearAnimation();
        // User zoom is bounded to levels 11 through 18.
        mMap.setMinZoomLevel(11d);
        mMap.setMaxZoomLevel(18d);
        // Restricts vertical scrolling to the band between the two latitudes given, allowing 12
        // extra pixels at the edges.
        mMap.setScrollableAreaLimitLatitude(34.573847,8.057306,12);
        // Adds a live "my location" overlay. It is neither a Polyline nor a Marker, so the
        // clearing loop in the response handler leaves it in place across runs.
        MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(ctx), mMap);
        mLocationOverlay.enableMyLocation();
        mMap.getOverlays().add(mLocationOverlay);
        mMapController = (MapController) mMap.getController();
        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(VehicleTrackHistory.this);
        GPSPermission.setOnGrantListener(VehicleTrackHistory.this);
        // Runtime permission requests exist only from API 23. Below that no request is made, and
        // the button keeps the state set by the layout.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            GPSPermission.requestPermission(VehicleTrackHistory.this);
        }
        // Centres on the coordinate from the Intent before any track has been loaded.
        GeoPoint startpoint=new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG));
        mMapController.setZoom(10);
        mMapController.setCenter(startpoint);
        mMapController.setZoom(6);
        btnTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMap.clearAnimation();
                // preSendndRequestText reads this text when it builds the progress dialog, so it
                // must be set before the request is sent.
                progressMessage="Generating Travelled Route";
                // The endpoint URL is assembled from server settings held in the application
                // object.
                String requestUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-MIS.aspx";
                Map<String, String> params = new HashMap<>();
                params.put("App", "MIS");
                params.put("CASE", "VEHICLEGPSDATA");
                // The date text and vehicle number are read from the views at click time, so each
                // request uses the most recently picked date.
                params.put("DATE", edtDate.getText().toString());
                params.put("VEHNO", txtVehNo.getText().toString());
                params.put("EMPID", GF.getEmpId().toString());
                // A fresh random number is added on every click, so no two requests carry
                // identical parameters.
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(VehicleTrackHistory.this)
                        .toUrl(requestUrl)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                // The dialog cannot be cancelled, so the screen stays blocked
                                // until the success handler dismisses it.
                                progressDialog=new ProgressDialog(VehicleTrackHistory.this);
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText resultText) {
                                String resp = resultText.getResponseText();
                                ReturnValue=resp;
                                String errobj[] = new String[1];
                                errobj[0]="";
                                // The reply may carry an HTML page after the data. Everything from
                                // "<!DOCTYPE" onward is cut off, but only when the marker appears
                                // after the first character.
                                int dt = ReturnValue.indexOf("<!DOCTYPE");
                                if(dt>0)
                                {
                                    String Uniquecode="<!DOCTYPE";
                                    ReturnValue = ReturnValue.substring(0,ReturnValue.indexOf(Uniquecode));
                                }
                                // Removes blank-line sequences so that only record text remains
                                // before parsing.
                                ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                // A reply starting with '#' is a server message rather than track
                                // data, and it is shown unchanged in an alert.
                                if(ReturnValue.startsWith("#")) {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(VehicleTrackHistory.this, "Info", ReturnValue, false);
                                }
                                else
                                {
                                    try
                                    {
                                        // Walks the overlay list backwards so that removing an
                                        // entry does not shift indexes still to be visited. This
                                        // drops the previous run's route and markers before the
                                        // new ones are drawn.
                                        for (int i = mMap.getOverlays().size() - 1; i >= 0; i--) {
                                            if (mMap.getOverlays().get(i) instanceof Polyline || mMap.getOverlays().get(i) instanceof Marker)
                                                mMap.getOverlays().remove(i);
                                        }
                                        List<GeoPoint> points = new ArrayList<GeoPoint>();
                                        String StartLat="",StartLng="",halttime="",Latitude="",Longitude="",oldLAT="",oldLNG="",Places="";
                                        // TotalDistance is the running sum of leg distances.
                                        // HaltKM records TotalDistance at the moment the last halt
                                        // ended. HaltDiff is the distance covered since then.
                                        Double TotalDistance = 0.0,PreviousTotalDistance=0.0,HaltDiff=0.0,HaltKM=0.0,dbllat,dblLng;
                                        int element,ListPos=0,HaltNo=1;
                                        float speed;
                                        // CheckHalt is true while a zero-speed stretch is open.
                                        // StartedMoving flags that a stop marker was just placed,
                                        // so the next distance step records HaltKM.
                                        boolean CheckHalt = false,StartedMoving=false;
                                        Date dt1=null,dt2=null;
                                        // Records are separated by '~', each one holds date,latitude,longitude,speed
                                        while (ReturnValue.length()>0) {
                                            // The record ends at the next '~'. After its fields
                                            // are read, ReturnValue is cut past that '~', and the
                                            // loop ends when no text is left.
                                            element=ReturnValue.indexOf("~");
                                            String arrSub[]=ReturnValue.substring(0,element).split(",");
                                            dbllat=Double.valueOf(arrSub[1]);
                                            dblLng=Double.valueOf(arrSub[2]);
                                            GeoPoint p = new GeoPoint(dbllat,dblLng);
                                            points.add(p);
                                            // These are overwritten on every iteration, so after
                                            // the loop TDate, LAT and LNG describe the last
                                            // record.
                                            TDate=arrSub[0];
                                            LAT=arrSub[1];
                                            LNG=arrSub[2];
                                            speed=Float.valueOf(arrSub[3]);
                                            Log.d("onPostExecute","onPostExecute lineoptions decoded");
                                            ReturnValue=ReturnValue.substring(element+1);
                                            // The first record seeds three things: the start
                                            // marker, the previous-point pair used for distances,
                                            // and the reference point for the first stop's
                                            // address.
                                            if(ListPos==0)
                                            {
                                                StartLat=arrSub[1];
                                                StartLng=arrSub[2];
                                                FDate=arrSub[0];
                                                Latitude=StartLat;
                                                Longitude=StartLng;
                                                oldLAT=StartLat;
                                                oldLNG=StartLng;
                                            }
                                            // The first zero-speed record opens a halt and
                                            // remembers its time; further zero-speed records leave
                                            // that time unchanged.
                                            if(speed==0.0f && CheckHalt==false)
                                            {
                                                halttime=arrSub[0];
                                                CheckHalt=true;
                                            }
                                            else if(CheckHalt==true && speed>0.0f)
                                            {
                                                // The halt closes at the first later record with
                                                // positive speed. Both timestamps must be in
                                                // yyyy-MM-dd HH:mm:ss form for the duration to be
                                                // computed.
                                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                try
                                                {
                                                    dt1=format.parse(halttime);
                                                    dt2=format.parse(arrSub[0]);
                                                }
                                                catch (ParseException pe)
                                                {
                                                    System.out.println("Exception "+pe);
                                                }
                                                long diffSeconds = (dt2.getTime() - dt1.getTime()) / 1000;
                                                // Integer division truncates the minutes. A halt
                                                // from 10:00:00 to 10:11:30 is 690 s, giving 11
                                                // minutes and a marker. A halt from 10:00:00 to
                                                // 10:10:59 is 659 s, giving 10 minutes and no
                                                // marker.
                                                long min = diffSeconds / 60;
                                                long seconds = diffSeconds % 60;
                                                // Only halts longer than 10 minutes get a stop marker
                                                if(min>10)
                                                {
                                                    Geocoder gcd = new Geocoder(getApplicationContext(), Locale.getDefault());
                                                    String placeholder;
                                                    try {
                                                        // Looks up the address where the previous halt
                                                        // ended, or the start point for the first stop.
                                                        // Commas are replaced with dashes because the result
                                                        // is joined into comma-separated text.
                                                        List<Address> fromLocation = gcd.getFromLocation(Double.valueOf(Latitude), Double.valueOf(Longitude), 1);
                                                        if (fromLocation!=null && fromLocation.size() > 0) {
                                                            Address addrr = fromLocation.get(0);
                                                            AddressDetails = addrr.getPremises() + " - " + addrr.getSubLocality() + " - " + addrr.getThoroughfare();
                                                            Place = addrr.getLocality();
                                                            PIN = addrr.getPostalCode();
                                                        } else {
                                                            AddressDetails = "ADDRESS NOT FOUND !!!";
                                                            Place = "";
                                                            PIN = "";
                                                        }
                                                        // Scratch fields are cleared after use so that the
                                                        // second lookup starts empty; PIN is not cleared
                                                        // here.
                                                        placeholder = AddressDetails.replace(",", "-") + "#" + Place;
                                                        AddressDetails = "";
                                                        Place = "";
                                                    } catch (Exception e) {
                                                        Toast.makeText(VehicleTrackHistory.this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                                                        placeholder = "";
                                                    }
                                                    try {
                                                        // This second lookup is for the current record,
                                                        // where the vehicle resumed moving. A failed lookup
                                                        // shows a toast and leaves Places empty.
                                                        List<Address> fromLocation = gcd.getFromLocation(Double.valueOf(arrSub[1]), Double.valueOf(arrSub[2]), 1);
                                                        if (fromLocation!=null && fromLocation.size() > 0) {
                                                            Address addrr = fromLocation.get(0);
                                                            AddressDetails = addrr.getPremises() + " - " + addrr.getSubLocality() + " - " + addrr.getThoroughfare();
                                                            Place = addrr.getLocality();
                                                            PIN = addrr.getPostalCode();
                                                        } else {
                                                            AddressDetails = "ADDRESS NOT FOUND !!!";
                                                            Place = "";
                                                            PIN = "";
                                                        }
                                                        Places = AddressDetails.replace(",", "-") + "#" + Place;
                                                        AddressDetails = "";
                                                        Place = "";
                                                    } catch (Exception e) {
                                                        Toast.makeText(VehicleTrackHistory.this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                                                        Places = "";
                                                    }
                                                    if(Double.valueOf(oldLAT) != Double.valueOf(arrSub[1]) || Double.valueOf(oldLNG) != Double.valueOf(arrSub[2]))
                                                    {
                                                        Double Distance=getDST.GetDistance(Double.valueOf(oldLAT),Double.valueOf(oldLNG),Double.valueOf(arrSub[1]),Double.valueOf(arrSub[2]));
                                                        // Distance since the previous halt ended: with
                                                        // TotalDistance 12.5, this leg 0.3 and HaltKM 4.0,
                                                        // HaltDiff is 8.8. TotalDistance does not yet
                                                        // include the current leg at this point; the block
                                                        // below adds it.
                                                        HaltDiff=TotalDistance+Distance-HaltKM;
                                                    }
                                                    (HaltNo+","+getDST.round(HaltDiff,2)+","+placeholder+","+Places+","+TDate.toString()).split(",");
                                                    // Stop markers are numbered in order through HaltNo,
                                                    // sit at the resume point, and show the halt length
                                                    // in whole minutes.
                                                    Marker marker1 = new Marker(mMap);
                                                    marker1.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                                    marker1.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                                    marker1.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                                    marker1.setTitle("Stop Point - "+String.valueOf(HaltNo));
                                                    marker1.setIcon(getResources().getDrawable(R.mipmap.halt));
                                                    marker1.setPosition(new GeoPoint(Double.valueOf(arrSub[1]), Double.valueOf(arrSub[2])));
                                                    marker1.setSnippet(" Halt Minutes  - " + String.valueOf((min)));
                                                    mMap.getOverlays().add(marker1);
                                                    HaltNo++;
                                                    // The resume point becomes the reference for the
                                                    // next stop's first address lookup. StartedMoving
                                                    // makes the distance step below record HaltKM.
                                                    Latitude=arrSub[1];
                                                    Longitude=arrSub[2];
                                                    StartedMoving=true;
                                                    CheckHalt=false;
                                                }
                                                else
                                                {
                                                    // Halts of ten minutes or less are dropped, and a
                                                    // later zero-speed record can open a new one.
                                                    CheckHalt=false;
                                                }
                                            }
                                            // Distance is measured from the previous record to
                                            // this one; on the first record the previous point is
                                            // that same record.
                                            if(!oldLAT.equals("") && !oldLNG.equals(""))
                                            {
                                                String CurrentLat=arrSub[1];
                                                String CurrentLon=arrSub[2];
                                                Double Distance=getDST.GetDistance(Double.valueOf(oldLAT),Double.valueOf(oldLNG),Double.valueOf(CurrentLat),Double.valueOf(CurrentLon));
                                                TotalDistance=TotalDistance+Distance;
                                                // Right after a stop marker, HaltKM is set to the
                                                // total including this leg, so the next stop's
                                                // HaltDiff counts from here. Both branches advance
                                                // the previous point to the current record.
                                                if(StartedMoving==true)
                                                {
                                                    oldLNG=CurrentLon;
                                                    oldLAT=CurrentLat;
                                                    StartedMoving=false;
                                                    HaltKM=TotalDistance;
                                                }
                                                else
                                                {
                                                    oldLNG=CurrentLon;
                                                    oldLAT=CurrentLat;
                                                }
                                            }
                                            ListPos++;
                                        }
                                        // The route line joins every parsed point in record order,
                                        // including points recorded during halts.
                                        Polyline line = new Polyline();
                                        line.setPoints(points);
                                        line.setColor(Color.BLUE);
                                        line.setWidth(10);
                                        mMap.getOverlayManager().add(line);

                                        Geocoder gcd = new Geocoder(getApplicationContext(), Locale.getDefault());
                                        List<Address> addresses = null;
                                        try {
                                            // The start address is built from all address lines,
                                            // one per line. On a lookup exception only a toast is
                                            // shown, and the scratch fields keep their previous
                                            // values.
                                            addresses = gcd.getFromLocation(Double.valueOf(StartLat),Double.valueOf(StartLng), 1);
                                            if (addresses!=null && addresses.size() > 0) {
                                                Address addrr = addresses.get(0);
                                                StringBuilder sb3 = new StringBuilder();
                                                for (int i = 0; i <= addrr.getMaxAddressLineIndex(); i++) {
                                                    sb3.append(addrr.getAddressLine(i)).append("\n");
                                                }
                                                AddressDetails = sb3.toString();
                                                Place= addrr.getLocality();
                                                PIN = addrr.getPostalCode();
                                            } else {
                                                AddressDetails = "ADDRESS NOT FOUND !!!";
                                                Place = "";
                                                PIN = "";
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(VehicleTrackHistory.this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                                        }
                                        String placeholder="";
                                        try {
                                            // The end address uses LAT and LNG, which now hold the
                                            // last record's coordinate.
                                            addresses = gcd.getFromLocation(Double.valueOf(LAT), Double.valueOf(LNG), 1);
                                            if (addresses != null && addresses.size() > 0) {
                                                Address addrr = addresses.get(0);
                                                StringBuilder sb3 = new StringBuilder();
                                                for (int i = 0; i <= addrr.getMaxAddressLineIndex(); i++) {
                                                    sb3.append(addrr.getAddressLine(i)).append("\n");
                                                }
                                                placeholder=addrr.getPremises()+" - "+addrr.getSubLocality()+"-"+addrr.getThoroughfare();
                                                ToAddressDetails = sb3.toString();
                                                ToPlace = addrr.getLocality();
                                                ToPIN = addrr.getPostalCode();
                                            } else {
                                                ToAddressDetails = "ADDRESS NOT FOUND !!!";
                                                ToPlace = "";
                                                ToPIN = "";
                                                placeholder="";
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(VehicleTrackHistory.this, "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                                        }
                                        Marker marker1 = new Marker(mMap);
                                        marker1.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                        marker1.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                        marker1.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                        marker1.setTitle("Start Location");
                                        marker1.setIcon(getResources().getDrawable(R.mipmap.begin));
                                        marker1.setPosition(new GeoPoint(Double.valueOf(StartLat),Double.valueOf(StartLng)));
                                        // The snippet combines address lines, locality, postal
                                        // code and the first record's timestamp.
                                        marker1.setSnippet(AddressDetails + " - "+ Place+ " - "+ PIN + "\n" + FDate);
                                        mMap.getOverlays().add(marker1);

                                        Marker marker = new Marker(mMap);
                                        marker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                        marker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                        marker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                        marker.setTitle("End Location");
                                        marker.setIcon(getResources().getDrawable(R.mipmap.end));
                                        marker.setPosition(new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG)));
                                        // The end snippet also shows the total distance rounded to
                                        // two decimals and labelled KM.
                                        marker.setSnippet(ToAddressDetails+" - "+ ToPlace+ " - "+ ToPIN + " - "+getDST.round(TotalDistance,2)+"KM. \n" + TDate);
                                        mMap.getOverlays().add(marker);
                                        // Recentres on the last record rather than on the start.
                                        GeoPoint startpoint=new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG));
                                        mMapController.setZoom(10);
                                        mMapController.setCenter(startpoint);
                                        // Distance covered from the end of the final halt to the
                                        // end of the track.
                                        HaltDiff=TotalDistance-HaltKM;
                                        (HaltNo+","+getDST.round(HaltDiff,2)+","+Places+","+placeholder+","+TDate.toString()).split(",");
                                        txtTotal.setText("Total KM : " + getDST.round(TotalDistance,2));
                                        txtTotal.setTextColor(Color.parseColor("#0000FF"));
                                    }
                                    catch (Exception ex)
                                    {
                                        // Any failure while parsing or drawing, such as a
                                        // malformed number, ends the pass and shows the exception
                                        // message. Overlays added before the failure stay on the
                                        // map.
                                        Toast.makeText(VehicleTrackHistory.this, ""+ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // Runs for both the alert path and the data path, so the dialog
                                // shown before the request is closed either way.
                                if(progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception exception) {

                            }
                        })
                        .createRequet()
                        .sendRequestText();
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the helper that made the request; it reports back through the
        // grant listener registered in onCreate.
        GPSPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onGrantSuccess() {
        // Tracking relies on location permission, so the button is re-enabled only after a grant.
        btnTrack.setEnabled(true);
    }

    @Override
    public void onGrantFail() {
        Toast.makeText(getBaseContext(), "Permission Grant Failed", Toast.LENGTH_LONG).show();
        // Disabling the button stops new track requests while permission is refused.
        btnTrack.setEnabled(false);
    }
}
