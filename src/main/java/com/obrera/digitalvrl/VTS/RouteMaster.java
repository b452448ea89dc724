/*
 * Lets a user pick a start and end branch from a locally stored branch list, fetches the routes
 * between them from the server, and lists them in a table whose first row is a header. Tapping a
 * data row opens a popup map, fetches the GPS track for that row's first column, and draws it as a
 * line. The map also gets a marker for each halt longer than ten minutes and start and end markers
 * with reverse-geocoded addresses and the total distance. Both requests share the fields
 * progressMessage, progressDialog and ReturnValue. The track parser leaves the last point's time
 * and coordinates in TDate, LAT and LNG, and the end marker reads them. onActivityCreated must run
 * before the Show button is used, and LoadRouteDetails sets mapView, mMapController and pw before
 * the track response or the close button uses them.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.GPSTracker;
import com.obrera.digitalvrl.GetDistanceBetweenLocations;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Implements the grant listener so the GPS permission helper created in LoadRouteDetails can
 * report back to this fragment.
 */
public class RouteMaster extends Fragment implements CheckGPSPermission.OnGrantListener {

    /**
     * Table of routes; child 0 is the header row built from the first server row, and every child
     * is expected to be a TableRow.
     */
    TableLayout TBLROUTEMASTER;
    /**
     * Replaced by a new dialog at the start of each request and dismissed in that request's
     * success callback.
     */
    ProgressDialog progressDialog;
    /**
     * progressMessage is set before a request is sent and read when the dialog is built.
     * ReturnValue first holds the stored branch list, then is overwritten by the track response
     * text.
     */
    String progressMessage = "", ReturnValue = "";
    Button btnShow;
    AutoCompleteTextView  edtFrom, edtTo;
    /**
     * Branch entries split from the comma-joined list; the Show handler expects the text after the
     * first hyphen to be a positive branch number.
     */
    String[] FArr = {""};
    GlobalFunctions GF;
    RepetativeClass RClass = new RepetativeClass();
    MapView mapView;
    MapController mMapController;
    CheckGPSPermission GPSPermission;
    /**
     * Replaced with a tracker built on the current activity each time the route map opens.
     */
    GPSTracker gps = new GPSTracker(getActivity() );
    /**
     * Scratch results of reverse-geocode lookups, reused by the current-location lookup, the stop
     * lookups and the start and end markers, so each marker reads whatever the latest lookup left.
     */
    String AddressDetails, Place, PIN, ToAddressDetails, ToPlace, ToPIN;
    /**
     * FDate is the first track point's timestamp. TDate, LAT and LNG are rewritten for every
     * point, so after parsing they describe the last point.
     */
    String FDate, TDate, LAT, LNG;
    /**
     * Helper for point-to-point distance and for rounding to a number of decimals.
     */
    GetDistanceBetweenLocations getDST;
    /**
     * Popup holding the map; the close button in it dismisses it.
     */
    PopupWindow pw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState  ) {
        // Inflated without attaching; the views inside are looked up through the activity once the
        // fragment's view is in place.
        return inflater.inflate( R.layout.vts_routemaster, container, false);
    }

    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // These lookups go through the activity, which works because onActivityCreated runs after
        // onCreateView has returned the inflated layout.
        TBLROUTEMASTER = (TableLayout) getActivity().findViewById( R.id.TBLROUTEMASTER );
        btnShow = (Button) getActivity().findViewById( R.id.btnShow );
        edtFrom= (AutoCompleteTextView) getActivity().findViewById( R.id.edtFrom  );
        edtTo= (AutoCompleteTextView) getActivity().findViewById( R.id.edtTo );
        getDST = new GetDistanceBetweenLocations();
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Splitting an empty list yields a single empty element, which the check below takes to
        // mean no branches are stored.
        ReturnValue = RClass.ALLBKGBranch( getActivity() );
        FArr = ReturnValue.split(",");

        if (FArr[0].equals("")) {
            Toast.makeText( getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
        } else {

            // Both fields suggest from the same branch list, each through its own adapter.
            List<String> List1 = Arrays.asList(FArr);
            ArrayAdapter<String> adapterTo = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, List1);
            edtFrom.setAdapter( adapterTo );
            // Android treats a threshold below 1 as 1, so suggestions appear after the first typed
            // character.
            edtFrom.setThreshold( 0 );

            ArrayAdapter<String> adapterFrom = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, List1);
            edtTo.setAdapter(adapterFrom);
            edtTo.setThreshold( 0 );

        }
        // Both fields must hold an entry with a hyphen before the branch number; any parse failure
        // is caught and its message shown as a toast.
        btnShow.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                try
                {
                    // Takes the piece after the first hyphen. For example "Central-12" gives "12".
                    // Text without a hyphen throws an index error, and a non-numeric piece throws
                    // on Integer.valueOf below.
                    String FromBranch = edtFrom.getText().toString().split("-")[1].toString();
                    String ToBranch = edtTo.getText().toString().split("-")[1].toString();
                    // A zero or negative branch number on either side skips the request without
                    // any message.
                    if (Integer.valueOf(FromBranch) > 0 && Integer.valueOf(ToBranch) > 0 ) {
                        LoadAvailableRoutes(FromBranch, ToBranch);
                    }
                }
                catch (Exception ex)
                {
                    Toast.makeText( getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                }

            } });

    }


    /**
     * Posts the branch pair to the transport endpoint and rebuilds the table from the reply. The
     * reply is rows ended by "~" with comma-separated fields, and its first row becomes the
     * header.
     */
    private void LoadAvailableRoutes(final String FromBranch, final String ToBranch) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
        progressMessage = "pl wait..... Loading.";
        Map<String, String> map = new HashMap<String, String>();
        map.put("App", "TPT");
        map.put("CASE", "VEHROUTE_MASTER");
        map.put("FROMBRANCH", FromBranch);
        map.put("TOBRANCH", ToBranch);
        map.put("EMPID", GF.getEmpId().toString());
        map.put("RIGHTS", String.valueOf( GF.getSUser()));
        // Adds a random value so each request's parameters differ even when the same branches are
        // chosen again.
        map.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
                .withParams(map)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    // Runs before the request goes out and shows a non-cancelable spinner with the
                    // current progressMessage.
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {

                        // This local shadows the field, so the stored branch list is left
                        // untouched by this response.
                        String ReturnValue = result.getResponseText();
                        String[] MArr = {""};
                        try {
                            // Cuts off any HTML page appended after the data. A reply that begins
                            // with the doctype, at index 0, is not cut.
                            int preErr = ReturnValue.indexOf("<!DOCTYPE");
                            if (preErr > 0) {
                                ReturnValue = ReturnValue.substring(0, preErr);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // A leading "#" marks a server message; it is shown as an alert, and
                            // the table is left as it was.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog( getActivity(),
                                        "Info", ReturnValue,
                                        true);
                            } else {
                                // Removes the first child until the table is empty, so an earlier
                                // result never mixes with this one.
                                while (TBLROUTEMASTER.getChildCount() >= 1) {
                                    TableRow row = (TableRow) TBLROUTEMASTER.getChildAt(0);
                                    TBLROUTEMASTER.removeView(row);
                                }
                                // j numbers the rows so addDetailRowToTable can style row 0 as the
                                // header.
                                int j=0;
                                // Each pass consumes one row up to its "~". For example
                                // "Id,Km~7,120~" builds header [Id, Km] and then row [7, 120].
                                // Trailing text without "~" makes substring throw, and the toast
                                // in the catch shows the error.
                                while (ReturnValue.length() > 0) {
                                    int rowendPos = ReturnValue.indexOf("~");
                                    String rowval = ReturnValue.substring(0, rowendPos);
                                    MArr = rowval.split(",");
                                    addDetailRowToTable(MArr, MArr.length, j);
                                    ReturnValue = ReturnValue.substring(rowendPos + 1);
                                    j = j + 1;
                                }
                            }
                            // Hides the keyboard left open by the text fields once the reply is
                            // handled.
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService( Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edtTo.getWindowToken(), 0);
                        }catch ( Exception ex)
                        {
                            Toast.makeText( getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                        }
                        // Placed after the try/catch so the spinner closes whether or not parsing
                        // succeeded.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                })
                .createRequet()
                .sendRequestText();
    }


    /**
     * Builds one table row with one text cell per field and appends it to the table. Row 0 gets
     * header colours; data rows open the map for their route on a tap.
     */
    public void addDetailRowToTable(final String[] Job, int arrsize, final int rownumber) {
        // Converts the header-font dimension from pixels back to dp, which setTextSize then
        // applies as sp. For example 24 px at density 2 gives 12.
        int widths = (int) (getResources().getDimension( R.dimen.Text_HeaderFont ) /
                getResources().getDisplayMetrics().density);
        float skyfont = getResources().getDimension( R.dimen.Text_SmallFont );
        float density = getResources().getDisplayMetrics().density;

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        // Each row is inflated from its own layout, and the inner rowdefault view is the TableRow
        // that receives the cells.
        View rowview = inflater.inflate( R.layout.rowview, null);
        View bgview = rowview.findViewById(R.id.rowdefault);
        TableRow tr = (TableRow) bgview;
        for (int i = 0; i < arrsize; i++) {
            inflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.txtview, null);
            View lblview = view.findViewById( R.id.txtdefault);
            TextView txtview = (TextView) lblview;
            txtview.setPadding(10, 10, 20, 10);
            txtview.setTextColor( Color.parseColor( "#363636" ));
            txtview.setGravity(Gravity.LEFT);
            // Even-numbered columns get a light tint; the header check after this overrides both
            // colours for row 0.
            if (i % 2 == 0) {
                txtview.setBackgroundColor( Color.parseColor( "#E8F7E9" ));
            }
            if (rownumber == 0) {
                txtview.setTextColor( Color.parseColor( "#FFFFFF" ));
                txtview.setBackgroundColor( Color.parseColor( "#363636" ));
            }
            if (rownumber == 0) {
                txtview.setTextSize(widths);
            } else {
                txtview.setTextSize(widths);
                // In data rows the first column is left-aligned and the rest right-aligned.
                if (i != 0) {
                    txtview.setGravity(Gravity.RIGHT);
                } else {
                    txtview.setGravity(Gravity.LEFT);
                }
            }
            txtview.setText( Job[i].toString() );

            // Every cell in a data row opens the map for the value in the row's first column; taps
            // on the header do nothing.
            txtview.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (rownumber > 0) {
                        String AID = Job[0].toString();
                       LoadRouteDetails( AID );
                    }
                }
            });

            tr.addView(view);
        }
        TBLROUTEMASTER.addView(tr);
    }


    /**
     * Opens a popup with an osmdroid map, centers it on the device's position when a fix is
     * available, then requests the GPS track for AID and draws it. Any exception during setup is
     * shown as an alert.
     */
    private void LoadRouteDetails(final String AID) {
        try {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
            View layout =      inflater.inflate( R.layout.sma_vehroute_map,
                    (ViewGroup) getActivity().findViewById( R.id.clmapwindow) );
            // The popup is sized from the stored screen size, 50 narrower and 100 shorter, and is
            // focusable so it receives touches.
            pw = new PopupWindow(layout,  GF.getScreenwidth() - 50,  GF.getScreenHeight() - 100, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            mapView = (MapView) layout.findViewById( R.id.MapView );
            Button BTNCANCEL = (Button) layout.findViewById( R.id.closeview );
            BTNCANCEL.setOnClickListener(cancel_button_click_listener);

            Context ctx = getActivity().getApplicationContext();
            // The osmdroid configuration is loaded before tiles are requested, and the package
            // name is sent as the user agent, since OpenStreetMap tile servers expect an
            // identifying agent.
            Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
            Configuration.getInstance().setUserAgentValue( getActivity().getPackageName() );
            mapView.setTileSource(TileSourceFactory.MAPNIK);

            mapView.setBuiltInZoomControls(true);
            mapView.setBuiltInZoomControls(true);
            mapView.setMultiTouchControls(true);

            mapView.clearAnimation();

            // Limits zooming to levels 7 through 18.
            mapView.setMinZoomLevel(7.0);
            mapView.setMaxZoomLevel(18.0);
            // Limits vertical panning to the band between these two latitudes, with 12 extra
            // pixels of slack.
            mapView.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);

            // Shows the device's live position on the map from the GPS provider.
            MyLocationNewOverlay myLocationOverlay = new MyLocationNewOverlay(
                    new GpsMyLocationProvider(ctx),
                    mapView);
            myLocationOverlay.enableMyLocation();
            mapView.getOverlays().add( myLocationOverlay );

            mMapController = (MapController) mapView.getController();

            // The helper reports the outcome to this fragment through onGrantSuccess and
            // onGrantFail. The runtime request is made only from API 23, where runtime permissions
            // begin.
            GPSPermission = new CheckGPSPermission();
            GPSPermission.setContext(ctx );
            GPSPermission.setOnGrantListener( this );
            if (Build.VERSION.SDK_INT >= 23) {
                GPSPermission.requestPermission(getActivity());
            }

            gps = new GPSTracker(getActivity());
            double latitude, longitude;
            // Fallback center used when no location fix is available.
            GeoPoint startPoint = new GeoPoint(15.217328, 75.137437);
            mMapController.setZoom(10);
            mMapController.setCenter(startPoint);
            // With a fix the map re-centers on the device and its address is looked up; the
            // start-address lookup later overwrites these fields.
            if (gps.canGetLocation()) {
                latitude = gps.getLatitude();
                longitude = gps.getLongitude();
                GeoPoint startPoint1 = new GeoPoint(latitude, longitude);
                mMapController.setZoom(10);
                mMapController.setCenter(startPoint1);
                Geocoder geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
                try {
                    List<Address> listAddresses = geocoder.getFromLocation(Double.valueOf(latitude), Double.valueOf(longitude), 1);
                    if(null!=listAddresses&&listAddresses.size()>0){
                        Address address = listAddresses.get(0);
                        StringBuilder sb = new StringBuilder();
                        // Joins every address line; getMaxAddressLineIndex returns -1 when there
                        // are none, so the loop then adds nothing.
                        for (int i=0; i <= address.getMaxAddressLineIndex(); i++) {
                            sb.append(address.getAddressLine(i)).append("\n");
                        }
                        AddressDetails = sb.toString();
                        Place = address.getLocality();
                        PIN = address.getPostalCode();
                    } else{
                        AddressDetails = "ADDRESS NOT FOUND !!!";
                        Place = "";
                        PIN = "";
                    }
                } catch (Exception ex) {
                    Toast.makeText( getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                }
            }

            mMapController.setZoom(6);
            mapView.clearAnimation();

            // Set before sending so the track request's spinner shows this text.
            progressMessage = "Generating Travelled Route";

                String urlRequest = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Tpt.aspx";
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("App", "TPT");
                        map.put("CASE", "GPS_ROUTEDATA");
                        // ARRID is the first-column value of the tapped table row.
                        map.put("ARRID", AID);
                        map.put("EMPID", GF.getEmpId().toString());
                        map.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())
                    .toUrl(urlRequest)
                    .withParams(map)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {

                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {

                            // Writes the shared field, replacing the branch list text. Each row is
                            // expected as "yyyy-MM-dd HH:mm:ss,lat,lng,speed~".
                            ReturnValue = result.getResponseText();
                            String[] MArr = {""};
                            int preErr = ReturnValue.indexOf("<!DOCTYPE");
                            if (preErr > 0) {
                                ReturnValue = ReturnValue.substring(0, preErr);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog( getActivity(),
                                        "Info", ReturnValue,
                                        false);
                            } else {
                               try {
                                    List<GeoPoint> points = new ArrayList<GeoPoint>();
                                    // Distance is the running total along the track. StopDistance
                                    // is that total at the last recorded stop, and SegmentDistance
                                    // is the length between two stops.
                                    Double Distance = 0.0D, StopDistance=0.0D, SegmentDistance = 0.0D;
                                    String StartLAT = "", StartLNG = "", OldStopLat = "", OldStopLong = "";
                                    String OldLastLAT = "", OldLastLNG = "";
                                    String ToAddress = "", FromAddress = "";
                                    Date DateTime1 = null, DateTime2 = null;
                                    // Halting is 1 while inside a run of zero-speed points.
                                    // StopReached marks that this point recorded a stop, and
                                    // Stopinc is the number given to the next stop.
                                    int j=0, Stopinc=1, Halting=0, StopReached=0;
                                    float speed =0.00F;
                                    double lat, lng;
                                    Polyline polyline = null;

                                    //calculating distance...
                                         while (ReturnValue.length() > 0) {
                                             // Each pass consumes one "~"-ended row; a final row
                                             // without "~" throws, and the catch below reports it
                                             // as a toast.
                                             int rowendPos = ReturnValue.indexOf("~");
                                             String rowval = ReturnValue.substring(0, rowendPos);
                                             MArr = rowval.split(",");
                                             lat = Double.valueOf( MArr[1] );
                                             lng = Double.valueOf( MArr[2] );
                                             points.add(new GeoPoint(lat, lng));
                                             // Rewritten on every point so the end marker and the
                                             // final summary use the last one.
                                             TDate = MArr[0];
                                             LAT = MArr[1];
                                             LNG = MArr[2];
                                             speed = Float.valueOf( MArr[3] );
                                             Log.d("onPostExecute", "onPostExecute lineoptions decoded");
                                             ReturnValue = ReturnValue.substring(rowendPos + 1);

                                             // The first point seeds the start, last-point and
                                             // stop references and the start time, so its own
                                             // distance step below adds zero.
                                             if (j == 0) {
                                                 StartLAT = MArr[1];
                                                 StartLNG = MArr[2];
                                                 OldStopLat = MArr[1];
                                                 OldStopLong = MArr[2];
                                                 OldLastLAT = MArr[1];
                                                 OldLastLNG = MArr[2];
                                                 FDate = MArr[0];
                                             }
                                             // A halt opens at the first zero-speed point, whose
                                             // timestamp is held for now in FromAddress. It closes
                                             // at the next point with positive speed.
                                             if (speed == 0.0F && Halting == 0) {
                                                 FromAddress = MArr[0];
                                                 Halting=1;
                                             } else if (Halting == 1 && speed > 0.0F) {
                                                 Halting = 0;
                                                 // Both timestamps must match this pattern. If
                                                 // parsing fails, a date stays null and the following
                                                 // subtraction throws into the outer catch, which
                                                 // stops drawing the track.
                                                 SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                 try {
                                                     DateTime1 = format.parse(FromAddress);
                                                     DateTime2 = format.parse(MArr[0]);
                                                 } catch (ParseException e) {
                                                     System.out.println("Exception "+e);
                                                 };
                                                 long diff = DateTime2.getTime() - DateTime1.getTime();
                                                 long diffSeconds = diff / 1000 % 60;
                                                 // Counts whole minutes only. For example 12:00:00 to
                                                 // 12:10:59 is 659000 ms, which is 10 minutes and is
                                                 // not recorded; 12:11:00 gives 11 and is.
                                                 long diffMinutes = (diff/1000 ) /  60;
                                                 if (diffMinutes > 10) {

                                                     // A halt over ten minutes becomes a stop.
                                                     // FromAddress is replaced by the address of the
                                                     // previous stop, or of the start for the first stop,
                                                     // and ToAddress by this point's address.
                                                     Geocoder geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
                                                     try {
                                                         List<Address> listAddresses = geocoder.getFromLocation(Double.valueOf(OldStopLat ), Double.valueOf(OldStopLong), 1);
                                                         if(null!=listAddresses&&listAddresses.size()>0){
                                                             Address address = listAddresses.get(0);
                                                             AddressDetails = address.getPremises() + " - " + address.getSubLocality() + " - " + address.getThoroughfare();
                                                             Place = address.getLocality();
                                                             PIN = address.getPostalCode();
                                                         } else{
                                                             AddressDetails = "ADDRESS NOT FOUND !!!";
                                                             Place = "";
                                                             PIN = "";
                                                         }
                                                         // Commas become hyphens so the comma-joined stop row
                                                         // below keeps its fields in place; a failed lookup
                                                         // leaves the part empty.
                                                         FromAddress = AddressDetails.replace(",", "-") + "#" + Place;
                                                         AddressDetails = "";
                                                         Place = "";
                                                     } catch (Exception ex) {
                                                         Toast.makeText( getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString() , Toast.LENGTH_LONG).show();
                                                         FromAddress = "";
                                                     }

                                                     try {
                                                         List<Address> listAddresses = geocoder.getFromLocation(Double.valueOf(MArr[1] ), Double.valueOf(MArr[2]), 1);
                                                         if (null != listAddresses && listAddresses.size() > 0) {
                                                             Address address = listAddresses.get(0);
                                                             AddressDetails = address.getPremises() + " - " + address.getSubLocality() + " - " + address.getThoroughfare();
                                                             Place = address.getLocality();
                                                             PIN = address.getPostalCode();
                                                         } else {
                                                             AddressDetails = "ADDRESS NOT FOUND !!!";
                                                             Place = "";
                                                             PIN = "";
                                                         }
                                                         ToAddress = AddressDetails.replace(",", "-")  + "#" + Place;
                                                         AddressDetails = "";
                                                         Place = "";
                                                     } catch (Exception ex) {
                                                         Toast.makeText( getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString() , Toast.LENGTH_LONG).show();
                                                         ToAddress = "";
                                                     }

                                                     // The segment is the total through this point minus
                                                     // the total at the last stop. For example, with
                                                     // Distance 12.0, a hop of 0.5 and StopDistance 4.0
                                                     // the result is 8.5. When the point equals the last
                                                     // one, the previous SegmentDistance is kept.
                                                     if ( !(Double.valueOf(OldLastLAT ) == Double.valueOf(MArr[1]) && Double.valueOf(OldLastLNG) == Double.valueOf(MArr[2]) )  ) {
                                                         Double LastDST = getDST.GetDistance(Double.valueOf(OldLastLAT ), Double.valueOf(OldLastLNG),
                                                                 Double.valueOf(MArr[1]), Double.valueOf(MArr[2]));
                                                         SegmentDistance = (Distance + LastDST) - StopDistance;
                                                     }

                                                     // Stop row in the order number, segment length to
                                                     // two decimals, from address, to address, time.
                                                     String endhotrow = Stopinc + "," + getDST.round(SegmentDistance, 2) + "," + FromAddress + "," + ToAddress + "," + TDate.toString();
                                                     String[] endhotparts = endhotrow.split(",");
                                                     // Places a halt marker where movement resumed,
                                                     // titled with the stop number and showing the halt
                                                     // minutes.
                                                     Marker marker = new Marker(mapView);
                                                     marker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                                     marker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                                     marker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                                     marker.setTitle( "Stop Point - " + String.valueOf(Stopinc ) );
                                                     Drawable icon = getResources().getDrawable(R.mipmap.halt);
                                                     marker.setIcon( icon );
                                                     marker.setPosition(new GeoPoint( Double.valueOf(MArr[1] ), Double.valueOf(MArr[2]) ) );
                                                     marker.setSnippet(" Halt Minutes  - " + String.valueOf(diffMinutes ));
                                                     mapView.getOverlays().add( marker );

                                                     // This point becomes the reference for the next
                                                     // stop, and StopReached makes the step below store
                                                     // StopDistance after adding this hop.
                                                     Stopinc = Stopinc + 1;
                                                     OldStopLat = MArr[1];
                                                     OldStopLong = MArr[2];
                                                     StopReached = 1;
                                                 }
                                             }

                                             // Adds the hop from the previous point to the running
                                             // total, which the end marker labels as KM. The total
                                             // is snapshotted into StopDistance on a point that
                                             // recorded a stop.
                                             if (!OldLastLAT.equals("") && !OldLastLNG.equals("") ) {

                                                 Double LastDST = getDST.GetDistance( Double.valueOf(OldLastLAT), Double.valueOf(OldLastLNG),
                                                         Double.valueOf(MArr[1]), Double.valueOf(MArr[2]) );
                                                 Distance = Distance + LastDST;
                                                 if ( StopReached == 1 ) {
                                                     OldLastLAT = MArr[1];
                                                     OldLastLNG = MArr[2];
                                                     StopReached = 0;
                                                     StopDistance = Distance;
                                                 } else {
                                                     OldLastLAT = MArr[1];
                                                     OldLastLNG = MArr[2];
                                                 }
                                             }
                                             j = j + 1;
                                         }

                                    // One line through every track point, in the order received.
                                    polyline = new Polyline();
                                    polyline.setPoints(points);
                                    polyline.setColor( Color.BLUE );
                                    polyline.setWidth( 10 );
                                    mapView.getOverlayManager().add(polyline);

                                    //Getting Starting Location Address....
                                    Geocoder geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
                                    // Looks up the address of the first point for the start
                                    // marker; if it throws, the fields keep whatever the last
                                    // lookup set.
                                    try {
                                        List<Address> listAddresses = geocoder.getFromLocation(Double.valueOf(StartLAT ), Double.valueOf(StartLNG), 1);
                                        if(null!=listAddresses&&listAddresses.size()>0){
                                            Address address = listAddresses.get(0);
                                            StringBuilder sb = new StringBuilder();
                                            for (int i=0; i <= address.getMaxAddressLineIndex(); i++) {
                                                sb.append(address.getAddressLine(i)).append("\n");
                                            }
                                            AddressDetails = sb.toString();
                                            Place = address.getLocality();
                                            PIN = address.getPostalCode();
                                        } else{
                                            AddressDetails = "ADDRESS NOT FOUND !!!";
                                            Place = "";
                                            PIN = "";
                                        }
                                    } catch (Exception ex) {
                                        Toast.makeText( getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                                    }

                                    // LastTotal holds a short form of the end address, while
                                    // ToAddressDetails holds its full lines.
                                    String LastTotal = "";
                                    try {
                                        List<Address> listAddresses = geocoder.getFromLocation( Double.valueOf(LAT), Double.valueOf(LNG), 1);
                                        if(null!=listAddresses&&listAddresses.size()>0){
                                            Address address = listAddresses.get(0);
                                            StringBuilder sb = new StringBuilder();
                                            for (int i=0; i <= address.getMaxAddressLineIndex(); i++) {
                                                sb.append(address.getAddressLine(i)).append("\n");
                                            }
                                            LastTotal = address.getPremises() + " - " + address.getSubLocality() + "-" + address.getThoroughfare();
                                            ToAddressDetails = sb.toString();
                                            ToPlace = address.getLocality();
                                            ToPIN = address.getPostalCode();
                                        } else{
                                            ToAddressDetails = "ADDRESS NOT FOUND !!!";
                                            ToPlace = "";
                                            ToPIN = "";
                                            LastTotal = "";
                                        }
                                    } catch (Exception ex) {
                                        Toast.makeText( getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                                    }

                                     // The start marker shows the start address, place, postal
                                     // code and the first timestamp.
                                     Marker marker = new Marker(mapView);
                                     marker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                     marker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                     marker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                     marker.setTitle( "Start Location" );
                                     Drawable icon = getResources().getDrawable(R.mipmap.begin);
                                     marker.setIcon( icon );
                                     marker.setPosition(new GeoPoint( Double.valueOf(StartLAT ), Double.valueOf(StartLNG) ) );
                                     marker.setSnippet( AddressDetails + " - " + Place + " - " + PIN + "\n" + FDate);
                                    mapView.getOverlays().add( marker );

                                     // The end marker sits on the last point and shows its address
                                     // and the total distance to two decimals.
                                     marker = new Marker(mapView);
                                     marker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                     marker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                     marker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                     marker.setTitle( "End Location" );
                                     icon = getResources().getDrawable(R.mipmap.end);
                                     marker.setIcon( icon );
                                     marker.setPosition(new GeoPoint( Double.valueOf(LAT ), Double.valueOf(LNG) ) );
                                     marker.setSnippet( ToAddressDetails + " - " + ToPlace + " - " + ToPIN + " - " +
                                             getDST.round(Distance, 2) + "KM. \n" + TDate );
                                    mapView.getOverlays().add( marker );

                                    // Re-centers on the last point so the end of the track is in
                                    // view.
                                    GeoPoint startPoint2 = new GeoPoint( Double.valueOf(LAT ), Double.valueOf(LNG) );
                                    mMapController.setZoom(10);
                                    mMapController.setCenter(startPoint2);
                                    String LastRoute="";
                                    // Distance from the last stop to the end, put into a row in
                                    // the same format as the stop rows.
                                    Double LastDistance = Distance - StopDistance;
                                    LastRoute = Stopinc + "," + getDST.round(LastDistance, 2) + "," + ToAddress + "," + LastTotal  + "," + TDate.toString();
                                    String[] LastRouteArr = LastRoute.split(",");

                               } catch (Exception ex) {
                                   Toast.makeText( getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            // Checked first so the dismiss runs only on a showing spinner.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {
                        }
                    }).createRequet()
                    .sendRequestText();

        } catch (Exception ex) {
            // Any exception from building the popup, the map or the request is shown as an alert
            // instead of crashing the fragment.
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog( getActivity(),
                    "Info", ex.getMessage().toString(),
                    true);
        }
    }


    /**
     * Passes the result on to the permission helper, which has this fragment set as its grant
     * listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GPSPermission.onRequestPermissionsResult( requestCode, permissions, grantResults );
    }

    /**
     * Both outcomes are ignored; the map setup goes on whether or not permission is granted.
     */
    @Override
    public void onGrantSuccess() {
    }
    @Override
    public void onGrantFail() {
    }

    /**
     * Closes the map popup; pw is set before the popup's close button can be pressed.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };

}
