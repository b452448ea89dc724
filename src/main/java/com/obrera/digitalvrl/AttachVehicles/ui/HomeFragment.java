/*
 * Lets a user pick a vehicle and a day, fetches that vehicle's GPS track for the day from the
 * server, and draws it on an osmdroid map with start, end and long-stop markers. onActivityCreated
 * wires the views, the date picker, the map and the GPS permission check. When the vehicle field
 * gains focus and the search box holds at least three characters, AttachVehiclesLoad fills a popup
 * list, and the chosen entry is written into the vehicle field. The show button then sends the
 * date and vehicle number, parses the "~"-separated track records, sums leg distances, detects
 * halts from zero-speed runs and geocodes the stop, start and end points. Both requests share the
 * progressDialog, progressMessage and ReturnValue fields, so progressMessage must be set before
 * each request is sent.
 */
package com.obrera.digitalvrl.AttachVehicles.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GPSTracker;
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
 * Views are looked up through the activity in onActivityCreated rather than from the inflated
 * root, so they are only usable once the fragment's layout is attached to the activity; permission
 * outcomes arrive through the OnGrantListener methods at the end.
 */
public class HomeFragment extends Fragment implements CheckGPSPermission.OnGrantListener {
    /**
     * Holds the date picked for the route query; it starts at today and is both the picker's
     * initial value and the target of the listener d.
     */
    Calendar myCalendar;
    private EditText edtDate,edtVehNo;
    private Button btnShow;
    DateFormat fmtDateAndTime;
    GPSTracker gps;
    /**
     * Position of the latest parsed track record; after the parse loop it is the last point, used
     * for the end marker and the map center.
     */
    String LAT, LNG;
    GetDistanceBetweenLocations getDST;
    ProgressDialog progressDialog;
    /**
     * Text shown by whichever progress dialog opens next; each request sets it just before sending
     * because preSendndRequestText reads it at send time.
     */
    String progressMessage;
    MapView mMap;
    MapController mMapController;
    /**
     * Raw server reply shared by both requests; each parser consumes it in place by cutting off
     * one record at a time, so it is empty after a complete parse.
     */
    String ReturnValue;
    GlobalFunctions GF;
    ListView lstvw;
    LinearLayout llyout;
    PopupWindow popwindow;
    CheckGPSPermission GPSPermission;
    AutoCompleteTextView txtVehNo;
    /**
     * Timestamps of the first and the latest track record, shown in the start and end marker
     * snippets.
     */
    String FDate = "";
    String TDate = "";
    /**
     * Scratch results of the last reverse geocode (address text, locality, postal code); the halt
     * code clears AddressDetails and Place after each use, and the To variants hold the end
     * point's result.
     */
    String AddressDetails = "";
    String ToAddressDetails = "";
    String Place = "";
    String ToPlace="";
    String PIN = "";
    String ToPIN="";
    Geocoder geocoder;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Only inflates the layout; all view lookups and listeners are set in onActivityCreated,
        // after this view is part of the activity.
        View root = inflater.inflate(R.layout.fragment_home, container, false);


        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // edtVehNo holds the search text typed by the user, while txtVehNo receives the chosen
        // vehicle number and is what the route query sends.
        edtVehNo=(EditText)getActivity().findViewById(R.id.edtvehsearch);
        edtDate=(EditText)getActivity().findViewById(R.id.edtDate);
        btnShow=(Button) getActivity().findViewById(R.id.btnShow);
        txtVehNo=(AutoCompleteTextView)getActivity().findViewById(R.id.edtvehno);
        // The application object carries the server address parts, the IMEI, the user ID and the
        // screen size used by both requests.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        getDST=new GetDistanceBetweenLocations();
        txtVehNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The vehicle list is fetched each time the field gains focus, and only when the
                // search text has at least three characters; for example "AB" sends nothing while
                // "AB1" sends a request.
                if(hasFocus)
                {
                    if(edtVehNo.getText().length()>=3)
                    {
                        progressMessage="Loading Vehicle List.";
                        // Built from the server scheme, host and prefix held in GF.
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                        AttachVehiclesLoad(url,edtVehNo.getText().toString());
                    }
                }
            }
        });


        myCalendar = Calendar.getInstance();
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy",
                Locale.US);

        // Writes the picked day into myCalendar and shows it as dd-MM-yyyy; DatePicker and
        // Calendar both count months from 0, so picking day 5 with month index 0 shows "05-01-"
        // followed by the year.
        d = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, day);


                edtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }

        };


        edtDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Hides the keyboard so it does not cover the picker; the picker opens on the date
                // held in myCalendar, so it reopens on the last picked day.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), d, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });
        Context ctx =  getActivity().getApplicationContext();
        // osmdroid reads its settings from the default shared preferences; this has to happen
        // before the map view loads tiles.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

        mMap= (MapView) getActivity().findViewById(R.id.vehiclemap);
        mMap.setTileSource(TileSourceFactory.MAPNIK);



        mMap.setBuiltInZoomControls(true);
        mMap.setBuiltInZoomControls(true);


        mMap.setMultiTouchControls(true);
         mMap.clearAnimation();
        mMap.setMinZoomLevel(11.0);
        mMap.setMaxZoomLevel(18.0);
        // Limits north-south panning to the band between these two latitudes, with a 12-pixel
        // allowance past the edges.
        mMap.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);
        // Shows the device's own position on the map; this overlay is neither a Marker nor a
        // Polyline, so the clearing loop in the show button keeps it.
        MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(ctx), mMap);
        mLocationOverlay.enableMyLocation();
        mMap.getOverlays().add(mLocationOverlay);
        mMapController = (MapController) mMap.getController();
        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(getActivity());
        // The permission helper reports its outcome through onGrantSuccess or onGrantFail, which
        // enable or disable the show button.
        GPSPermission.setOnGrantListener(this);
        // Runtime permission requests exist only from API 23; on older versions no request is made
        // here and btnShow is not changed by this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GPSPermission.requestPermission(getActivity());
        }
        gps = new GPSTracker(getActivity());

        // If a fix is available the map is centered on it; the zoom is then set to 6 by the next
        // step either way, so only the centering survives from this block.
        if (gps.canGetLocation()) {
            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            // Creating a GeoPoint for the current location
            GeoPoint latLng = new GeoPoint(latitude, longitude);
            mMapController.setZoom(10);
            mMapController.setCenter(latLng);
        }

        mMapController.setZoom(6);

        btnShow.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(final View view) {
                mMap.clearAnimation();
                // Walks the overlay list backwards so removing an entry does not shift the ones
                // still to be checked; markers and the route line from an earlier query are
                // dropped, other overlays stay.
                for (int i = mMap.getOverlays().size() - 1; i >= 0; i--) {
                    if (mMap.getOverlays().get(i) instanceof Marker || mMap.getOverlays().get(i) instanceof Polyline)
                        mMap.getOverlays().remove(i);
                }
                mMap.invalidate();
                progressMessage="Generating Travelled Route";
                final String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-MIS.aspx";;
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "MIS");
                params.put("CASE", "CIVILVEHICLEGPSDATA");
                // The date goes as the dd-MM-yyyy text shown in edtDate, and the vehicle number as
                // it stands in txtVehNo, whether filled from the popup list or by the vehicle
                // reply.
                params.put("DATE", edtDate.getText().toString());
                params.put("VEHNO", txtVehNo.getText().toString());
                params.put("EMPID", "0");
                params.put("IMEINO", GF.getIMEINo().toString());

                // A random value so each request's parameters differ from the previous one.
                params.put("ABC",String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity())
                        .toUrl(url)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                // A fresh non-cancelable dialog is built per request and stored in
                                // the shared field, which the success handler dismisses at its
                                // end.
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText MRValue) {


                                ReturnValue = MRValue.getResponseText();
                                String Errstr[]={""};
                                // Cuts off an HTML page appended after the payload; when the reply
                                // itself starts with "<!DOCTYPE" the index is 0 and nothing is
                                // cut.
                                int indxError = ReturnValue.indexOf("<!DOCTYPE");
                                if (indxError > 0) {
                                    ReturnValue = ReturnValue.substring(0, indxError);
                                }
                                ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                // A leading "#" marks a message from the server instead of track
                                // data; it is shown as-is in an info dialog and no route is drawn.
                                if(ReturnValue.startsWith("#"))
                                {
                                    AlertDialogManager Mybox=new  AlertDialogManager();
                                    Mybox.showAlertDialog(getActivity(), "Info", ReturnValue,false);
                                }
                                else {
                                    try {

                                        // Lat/Lng hold the previous point for leg distances,
                                        // SLat/SLng the first point, and TLat/TLng where the last
                                        // long halt ended, which is the point geocoded as the next
                                        // halt's origin.
                                        String Lat="";
                                        String Lng="";
                                        String SLat="";
                                        String SLng="";
                                        int Halt=0;
                                        String TLat="";
                                        String TLng="";
                                        List<GeoPoint> points = new ArrayList<>();
                                        // TotDST is the running route length and TotHaltDST is
                                        // TotDST at the last long halt, so their difference is the
                                        // distance driven since that halt.
                                        Double TotDST=0.0,TotHaltDST=0.0,HaltPoints_Dist=0.0,HaltDST=0.0;
                                        Date date1=null;
                                        Date date2=null;
                                        String AddressFrom="",AddressTo="",HaltFrom="";
                                       // Halt is 1 while a run of zero-speed records is open and
                                       // HaltFrom holds its first timestamp; IsHalt flags that a
                                       // stop marker was just added, octcnt counts records and
                                       // azPoint numbers the next stop.
                                       boolean IsHalt=false;
                                       int octcnt=0;
                                        int azPoint =1;
                                        // Records are separated by "~", fields are time,lat,lng,speed
                                        while (ReturnValue.length() > 0) {


                                            // Every record must end with "~"; a trailing piece
                                            // without it gives index -1, the substring throws, and
                                            // the outer catch shows the message as a toast, so no
                                            // route line or start and end markers are drawn.
                                            int indx = ReturnValue.indexOf("~");
                                            String FullRecord = ReturnValue.substring(0, indx);
                                            String[] fields = FullRecord.split(",");
                                            // Every record adds a vertex to the route line, in
                                            // server order.
                                            points.add(new GeoPoint(Double.valueOf(fields[1]), Double.valueOf(fields[2])));


                                            TDate = fields[0];
                                            LAT = fields[1];
                                            LNG = fields[2];
                                            // A speed of exactly 0 marks the vehicle as standing;
                                            // any positive speed marks it as moving.
                                            final float speed = Float.valueOf(fields[3]);
                                            Log.d("onPostExecute", "onPostExecute lineoptions decoded");
                                            ReturnValue = ReturnValue.substring(indx + 1);
                                            // Used to parse fields[0], so the time field must have
                                            // this form for halt durations to be measured.
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                            // The first record seeds the previous point, the start
                                            // point, the halt origin and the start time.
                                            if(octcnt==0)
                                            {
                                                 Lat=fields[1];
                                                 Lng=fields[2];
                                                 SLat=Lat;
                                                 SLng=Lng;
                                                 TLat=Lat;
                                                 TLng=Lng;
                                                FDate=fields[0];
                                            }
                                            // Only the first zero-speed record of a run opens a
                                            // halt; later zero-speed records leave HaltFrom
                                            // unchanged.
                                            if (speed ==0.0 && Halt==0 )
                                            {
                                                HaltFrom=fields[0];
                                                Halt=1;

                                            }

                                            else if(Halt==1 && speed >0.0)
                                            {
                                                try {
                                                    date1 = format.parse(HaltFrom);
                                                    date2 = format.parse(fields[0]);

                                                } catch (ParseException e) {
                                                    System.out.println("Exception "+e);
                                                }

                                            // Seconds between the two times, split into whole
                                            // minutes and the remainder: records 750 seconds apart
                                            // give min 12 and sec 30.
                                            long difference = (date2.getTime() - date1.getTime()) / 1000;
                                            long min = difference / 60;
                                            long sec = difference % 60;

                                            // Halts longer than 10 minutes get a stop marker
                                            if(min>10)
                                            {
                                                 // Only whole minutes count, so a halt of 10 minutes
                                                 // 59 seconds gives min 10 and gets no marker.
                                                 Geocoder geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
                                                 String HaltAddress;
                                                 try {
                                                     // Geocodes where the previous long halt ended, or
                                                     // the start point for the first stop, giving the
                                                     // origin of the leg that ends at this stop.
                                                     List<Address> addresses = geocoder.getFromLocation(Double.valueOf(TLat), Double.valueOf(TLng), 1);
                                                     if (addresses != null && addresses.size() > 0) {
                                                         Address address = addresses.get(0);
                                                         AddressDetails = new StringBuilder()
                                                                 .append(address.getPremises()).append(" - ")
                                                                 .append(address.getSubLocality()).append(" - ")
                                                                 .append(address.getThoroughfare()).toString();
                                                         Place = address.getLocality();
                                                         PIN = address.getPostalCode();
                                                     } else {
                                                         AddressDetails ="ADDRESS NOT FOUND !!!";
                                                         Place ="";
                                                         PIN ="";

                                                     }
                                                     // Commas become "-" so the address stays one field
                                                     // when strmarker is split on commas; "#" separates
                                                     // the address from the locality.
                                                     HaltAddress=AddressDetails.replace(",","-")+"#"+Place;
                                                     AddressDetails="";
                                                     Place="";

                                                 } catch (Exception ex) {
                                                     Toast.makeText(getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                                                     HaltAddress="";
                                                 }


                                                try {
                                                    // Geocodes the current record, where the vehicle
                                                    // moved off after the halt, giving the stop's own
                                                    // address.
                                                    List<Address> addresses = geocoder.getFromLocation(Double.valueOf(fields[1]), Double.valueOf(fields[2]), 1);
                                                    if (addresses != null && addresses.size() > 0) {
                                                        Address address = addresses.get(0);
                                                        AddressDetails = address.getPremises()+" - "+address.getSubLocality()+" - "+address.getThoroughfare();
                                                        Place = address.getLocality();
                                                        PIN = address.getPostalCode();
                                                    } else {
                                                        AddressDetails ="ADDRESS NOT FOUND !!!";
                                                        Place ="";
                                                        PIN ="";

                                                    }
                                                    AddressFrom=AddressDetails.replace(",","-")+"#"+Place;
                                                    AddressDetails="";
                                                    Place="";

                                                } catch (Exception ex) {
                                                    Toast.makeText(getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                                                    AddressFrom="";
                                                }
    if(Double.valueOf(Lat)!= Double.valueOf(fields[1]) || Double.valueOf(Lng)!=Double.valueOf(fields[2]))
    {
        // HaltPoints_Dist is the leg from the previous point to this one, so HaltDST adds it to
        // the total so far and subtracts the total at the last long halt, giving the distance
        // driven since that halt; for example TotDST 12.0, a leg of 0.5 and TotHaltDST 4.0 give
        // 8.5.
        HaltPoints_Dist = getDST.GetDistance(Double.valueOf(Lat), Double.valueOf(Lng), Double.valueOf(fields[1]), Double.valueOf(fields[2]));
        HaltDST = TotDST + HaltPoints_Dist - TotHaltDST;
    }
                                               String[] strmarker;
                                               // Packs the stop number, the rounded distance since
                                               // the last halt, both addresses and the time as
                                               // comma-separated fields.
                                               strmarker=(String.valueOf(azPoint) +","+ getDST.round(HaltDST,2) + "," + HaltAddress+","+AddressFrom +"," + TDate.toString()).split(",");



                                                // The stop marker sits where movement resumed, is
                                                // numbered by azPoint and shows the whole halt
                                                // minutes in its snippet.
                                                Marker startMarker = new Marker(mMap);
                                                startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                                startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                                startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                                startMarker.setTitle("Stop Point - " + String.valueOf(azPoint));
                                                startMarker.setIcon(getResources().getDrawable(R.mipmap.halt));

                                                startMarker.setPosition(new GeoPoint(Double.valueOf(fields[1]), Double.valueOf(fields[2])));
                                                startMarker.setSnippet(" Halt Minutes  - " + String.valueOf(min));
                                                mMap.getOverlays().add(startMarker);

                                                azPoint=azPoint+1;
                                                // This stop becomes the origin for the next stop's
                                                // address, and IsHalt makes the distance step below
                                                // reset TotHaltDST after adding this record's leg.
                                                TLat=fields[1];
                                                TLng=fields[2];
                                                IsHalt=true;

                                            }
                                                // Resets after every moving record that closes a
                                                // halt, long or short, so the next zero-speed record
                                                // opens a new halt.
                                                Halt=0;

                                            }
                                            // Lat is empty only before the first record sets it;
                                            // on the first record Lat/Lng equal the current point,
                                            // so its leg is measured from the point to itself.
                                            if(!(Lat.equals("") || Lng.equals("")) ) {
                                                String LT=fields[1];
                                                String LN=fields[2];
                                                Double Dst1 = getDST.GetDistance(Double.valueOf(Lat), Double.valueOf(Lng), Double.valueOf(LT), Double.valueOf(LN));
                                                // Leg lengths come from GetDistance on the previous
                                                // and current points and add up in TotDST, which the
                                                // end marker shows in km.
                                                TotDST = TotDST + Dst1;
                                                    if(IsHalt) {
                                                        Lat=LT;
                                                        Lng=LN;
                                                        IsHalt=false;
                                                        // Records the distance at this stop so later HaltDST
                                                        // and TotdstGrid values count from here.
                                                        TotHaltDST = TotDST;
                                                    }
                                                else{
                                                        Lat=LT;
                                                        Lng=LN;
                                                    }


                                            }
                                            // octcnt only separates the first record from the
                                            // rest.
                                            octcnt=octcnt+1;
                                        }

                                        // Draws all record points as one blue line, added after
                                        // the stop markers.
                                        Polyline line = new Polyline();
                                        line.setPoints(points);
                                        line.setColor(Color.BLUE);
                                        line.setWidth(10.0f);
                                        mMap.getOverlayManager().add(line);
                                        // For the start point all address lines are joined, one
                                        // per line, instead of the premises, sub-locality and
                                        // thoroughfare form.
                                        Geocoder geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
                                        try {
                                            List<Address> addresses = geocoder.getFromLocation(Double.valueOf(SLat), Double.valueOf(SLng), 1);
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
                                                AddressDetails ="ADDRESS NOT FOUND !!!";
                                                Place ="";
                                                PIN ="";

                                            }

                                        } catch (Exception ex) {
                                            // On a geocoding failure a toast shows the exception,
                                            // and the marker still gets whatever address values
                                            // the fields hold at that moment.
                                            Toast.makeText(getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                                        }
                                        final Marker startMarker = new Marker(mMap);
                                        startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                        startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                        startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                        startMarker.setTitle("Start Location");
                                        startMarker.setIcon(getResources().getDrawable(R.mipmap.begin));

                                        startMarker.setPosition(new GeoPoint(Double.valueOf(SLat), Double.valueOf(SLng)));
                                        // Snippet: address lines, locality and postal code, then
                                        // the first record's time.
                                        startMarker.setSnippet(AddressDetails + " - " + Place + " - " + PIN + "\n" + FDate);
                                        mMap.getOverlays().add(startMarker);
try {
    // The end point is the last record's position left in LAT/LNG; AddressTo keeps the short
    // premises, sub-locality and thoroughfare form for strGrid, while ToAddressDetails keeps the
    // full lines for the marker.
    List<Address> addresses = geocoder.getFromLocation(Double.valueOf(LAT), Double.valueOf(LNG), 1);
    if (addresses != null && addresses.size() > 0) {
        Address address = addresses.get(0);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {

            sb.append(address.getAddressLine(i)).append("\n");
        }

        AddressTo= address.getPremises()+" - "+address.getSubLocality() +"-"+address.getThoroughfare();
        ToAddressDetails = sb.toString();
        ToPlace = address.getLocality();
        ToPIN = address.getPostalCode();
    } else {
        ToAddressDetails ="ADDRESS NOT FOUND !!!";
        ToPlace ="";
        ToPIN ="";
        AddressTo="";

    }

} catch (Exception ex) {
    Toast.makeText(getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
}

                                        Marker endMarker = new Marker(mMap);
                                        endMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                        endMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                        endMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                        endMarker.setTitle("End Location");
                                        endMarker.setIcon(getResources().getDrawable(R.mipmap.end));

                                        endMarker.setPosition(new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG)));
                                        // The end snippet adds the whole route length in km,
                                        // rounded to two decimals by getDST.round, and the last
                                        // record's time.
                                        endMarker.setSnippet(ToAddressDetails + " - " + ToPlace + " - " +ToPIN+" - "+ getDST.round(TotDST,2)+"KM. \n" + TDate);
                                        mMap.getOverlays().add(endMarker);


                                        // Centers on the end point at zoom 10 so the latest
                                        // position is in view.
                                        GeoPoint mapCenter=new GeoPoint(Double.valueOf(LAT), Double.valueOf(LNG));
                                        mMapController.setZoom(10);
                                        mMapController.setCenter(mapCenter);
                                        // Distance driven after the last long halt, or the whole
                                        // route when there was none, since TotHaltDST then stays
                                        // 0.
                                        Double TotdstGrid=TotDST-TotHaltDST;
                                        String[] strGrid=(String.valueOf(azPoint) +","+ getDST.round(TotdstGrid,2) + "," + AddressFrom+","+AddressTo +"," + TDate.toString()).split(",");



} catch (Exception ed) {
                                        // Any parse or map error in the block ends up here; the
                                        // message is shown and logged, and stop markers already
                                        // added stay on the map.
                                        Toast.makeText(getActivity(), ""+ed.getMessage(), Toast.LENGTH_LONG).show();
                                        Log.e("ERROR",ed.getMessage().toString());

                                    }
                                    }
                                // Runs for both the "#" message and the track path, hiding the
                                // keyboard and dismissing the dialog opened in
                                // preSendndRequestText.
                                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception ex) {
                            }


                        })
                        .createRequet()
                        .sendRequestText();



            }
        });
    }
    /**
     * Date-set listener assigned in onActivityCreated and handed to each DatePickerDialog that
     * edtDate opens.
     */
    DatePickerDialog.OnDateSetListener d;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the permission helper, which decides between onGrantSuccess and
        // onGrantFail.
        GPSPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Asks the server for vehicles matching vehno and shows them in a popup list; the chosen
     * number is written into txtVehNo, and the user ID parameter comes from GF.
     */
    private void AttachVehiclesLoad(String url,final String vehno) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "CIVILVEHICLEMASTER");
        params.put("VEHNO", vehno);
        params.put("USERID", GF.getAtchVehPANNO().toString());
        // Random value so each request's parameters differ from the previous one.
        params.put("ABC",String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                progressDialog=new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(progressMessage);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.show();

            }

            @Override
            public void onServerRespondsWithSuccess(MResultText MRValue) {
                ReturnValue = MRValue.getResponseText();

                Log.e("VEHLIST",ReturnValue);

                // Same trimming as the route reply: an HTML page after the payload is cut off, and
                // blank-line pairs are removed.
                int indxError = ReturnValue.indexOf("<!DOCTYPE");
                if (indxError > 0) {
                    ReturnValue = ReturnValue.substring(0, indxError);
                }
                ReturnValue=ReturnValue.replace("\r\n\r\n","");

                Log.e("VEHLIST",ReturnValue);
                // Hides the keyboard before a toast, popup or dialog appears, but only when some
                // view has focus.
                View view = ((HomeFragment.this).getActivity().getCurrentFocus());
                if (view != null)
                {
                    InputMethodManager imm = (InputMethodManager) (HomeFragment.this).getActivity().getSystemService((HomeFragment.this).getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // A "#" reply is a server message: the vehicle field is cleared and the message is
                // shown as a toast.
                if(ReturnValue.startsWith("#"))
                {
                    txtVehNo.setText("");
                    Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                }
                else if(ReturnValue.endsWith("~"))
                {
                    // A reply ending in "~" is a list; one of five characters or fewer counts as
                    // no vehicles and shows the info dialog below.
                    if(ReturnValue.length()>5) {
                        lstvw = new ListView(getActivity());
                        List<String> list = new ArrayList<>();
                        // The popup is 100 px narrower and shorter than the screen and focusable,
                        // so it takes input while open; its content is replaced by the filled
                        // llyout before it is shown.
                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() -100, GF.getScreenHeight() - 100, true);
                        llyout = new LinearLayout(getActivity());
                        String str[];
                        // Records are separated by "~", vehicle number and details by "$"
                        while (ReturnValue.length() > 0) {


                            // Each record is "number$details" ended by "~"; for example
                            // "A1$X~B2$Y~" yields "B2 -Y" then "A1 -X", since each entry is
                            // inserted at the front.
                            int indx = ReturnValue.indexOf("~");
                            String FullRecord = ReturnValue.substring(0, indx);
                            int dollarIndx = FullRecord.indexOf("$");
                            // Splits at the first "$" only, so a "$" inside the details stays in
                            // str[1].
                            str = new String[]{FullRecord.substring(0, dollarIndx), FullRecord.substring(dollarIndx + 1)};


                            list.add(0, str[0] + " -" + str[1]);

                            ReturnValue = ReturnValue.substring(indx + 1);
                        }
                        ListViewCustomAdapter customAdapter = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, (List) list);

                        lstvw.setAdapter(customAdapter);


                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);
                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String sdata = lstvw.getItemAtPosition(position).toString();
                                // The vehicle number is the text before the first " -" joiner, so
                                // hyphens inside the number are kept.
                                int sep = sdata.indexOf(" -");

                                txtVehNo.setText(sdata.substring(0, sep).trim());
                                popwindow.dismiss();
                            }
                        });
                        float Txt_Heading = getResources().getDimension(R.dimen.Text_HeaderFont);
                        DisplayMetrics metrics = getResources().getDisplayMetrics();
                        int swidth = GF.getScreenwidth();
                        int sheight = GF.getScreenHeight();
                        // Converts the heading dimension from pixels to a density-independent
                        // size; 24 px on a 2.0-density screen gives 12, which setTextSize reads as
                        // sp.
                        int ww = (int) (Txt_Heading / metrics.density);
                        LinearLayout.LayoutParams mylayoutParams = new LinearLayout.LayoutParams(swidth, sheight);
                        llyout.setLayoutParams(mylayoutParams);
                        llyout.setOrientation(LinearLayout.VERTICAL);

                        TextView mytext = new TextView(getActivity());
                        mytext.setText("SELECT VEHICLE");
                        mytext.setTextSize(ww);
                        mytext.setPadding(20, 20, 10, 20);
                        mytext.setTypeface(null, Typeface.BOLD);
                        mytext.setBackgroundColor(Color.parseColor("#ffffff"));
                        TextView myendtext = new TextView(getActivity());
                        myendtext.setBackgroundColor(Color.parseColor("#001a09"));
                        myendtext.setTextSize(ww);
                        myendtext.setPadding(20, 20, 10, 20);
                        // A 2-pixel-high dark bar separating the heading from the list.
                        myendtext.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));


                        llyout.addView(mytext);
                        llyout.addView(myendtext);
                        llyout.addView(lstvw);

                        popwindow.setContentView(llyout);
                        // Shown centered on the screen, with txtVehNo supplying the window to
                        // attach to.
                        popwindow.showAtLocation(txtVehNo, Gravity.CENTER, 10, 10);

                    }
                    else
                    {
                        // Reached when the list reply ends in "~" but is too short to hold a
                        // vehicle.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("No Vehicle Available on this no")
                                .setTitle("Info").setCancelable(false)
                                .setIcon(R.drawable.digitalvrl)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
                else{
                    // Any other reply is taken as a single vehicle number and written straight
                    // into the field.
                    txtVehNo.setText(ReturnValue);
                }


            }

            @Override
            public void onExceptionOccured(Exception ex) {

            }

        }).createRequet().sendRequestText();

    }

    @Override
    public void onGrantSuccess() {
        // Enables route queries once location permission is granted.
        btnShow.setEnabled(true);
    }

    @Override
    public void onGrantFail() {
        // Without the permission the show button is disabled, so no route can be requested.
        Toast.makeText(getActivity(),"Permission Grant Failed",Toast.LENGTH_LONG).show();
        btnShow.setEnabled(false);
    }
}
