/*
 * Lets a user choose a vehicle and a month, loads that vehicle's in/out records from the server
 * into a table, and on a tap draws the matching GPS route on an osmdroid map inside a popup. A
 * background task matches a partial vehicle number against a local SQLite table. It then fills the
 * number field directly or offers a pick list. The table request and the route request both post
 * form parameters through WatchVolleyResponse, and both read the same reply shape: records ending
 * in "~" with comma-separated fields, or a message that starts with "#". Route parsing adds up
 * distance, finds stops longer than ten whole minutes, and places start, end and stop markers with
 * reverse-geocoded addresses. Fields such as AddressDetails, Place, PIN, LAT, LNG, FDate and TDate
 * are shared scratch state that these steps write and read.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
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
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Fragment that also receives GPS permission callbacks from CheckGPSPermission, because it
 * registers itself as the grant listener when a route map is opened.
 */
public class VehicleInOut extends Fragment implements CheckGPSPermission.OnGrantListener
{

    /**
     * Holds the resolved vehicle number. It is filled by the lookup task or the pick list, and it
     * is read both when the table is requested and when a row is tapped.
     */
    AutoCompleteTextView              txtvehno;
    /**
     * Partial vehicle number typed by the user. The lookup matches stored numbers that end with
     * this text.
     */
    EditText edtvehfind;
    Spinner	    spnrMonth,spnrYear;
    String                   progressMessage;
    ProgressDialog            progressDialog;
    /**
     * Buffer filled by the lookup task when several vehicles match, one "VehNo$VehId~" entry per
     * match. The pick-list loop in onPostExecute consumes it until it is empty.
     */
    String                           strVehicles="";
    GlobalFunctions GF;
    SQLiteDatabase db;
    /**
     * Raw route reply. It is trimmed in place, and each parsed record is cut off its front until
     * nothing is left.
     */
    String ReturnValue;
    /**
     * Result of the vehicle lookup. A leading "#" marks a message to toast, "Veh Found." marks
     * several matches, and any other value of more than two characters is the single matching
     * number.
     */
    String OneVehNo;
    /**
     * Route map popup. The shared cancel listener dismisses it, so the listener only works after
     * LoadRouteDetails has created it.
     */
    PopupWindow pw;
    GetDistanceBetweenLocations getDST;
    RepetativeClass RClass = new RepetativeClass();
    TableLayout TBLVEHLIST;
    /**
     * Latitude and longitude of the last route record parsed. After the loop they mark the end
     * point used for the end marker and the final map centre.
     */
    String LAT;
    String LNG;
    /**
     * Time of the first route record. It goes into the start marker's snippet.
     */
    String FDate;
    /**
     * Time of the route record being parsed. After the loop it holds the last record's time, which
     * goes into the end marker's snippet.
     */
    String TDate;
    /**
     * Scratch results of the latest reverse-geocode. Each lookup overwrites them before the caller
     * copies them into a marker snippet or a halt address.
     */
    String AddressDetails, Place, PIN;
    CheckGPSPermission GPSPermission;

    LinearLayout llyout;
    ListView lstvw;
    Button btnShowDetails;
    /**
     * Pick-list popup shown when several vehicles match. Tapping an item dismisses it.
     */
    PopupWindow popwindow;
    String ToAddressDetails;
    String ToPlace;
    String ToPIN;

    MapView mapView;
    MapController mMapController;
    /**
     * First record of the latest table reply, kept as the column headings.
     */
    String[] Header={""};


    /**
     * Replaced with a tracker bound to the activity every time a route map is opened.
     */
    GPSTracker gps = new GPSTracker(getActivity());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout is inflated without attaching it to the container. onActivityCreated then
        // finds the widgets through the activity, so they must be part of the activity's view tree
        // by that point.
        return inflater.inflate(R.layout.vts_vehinout,container,false);
    }

    /**
     * Shared close handler for the route popup's close button.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {

        // Widget lookups go through getActivity(), so they have to run after the activity exists,
        // which onActivityCreated guarantees.
        super.onActivityCreated(savedInstanceState);

        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        btnShowDetails=(Button)getActivity().findViewById(R.id.btnDisplay);
        spnrMonth=(Spinner)getActivity().findViewById(R.id.spnrMonth);
        spnrYear=(Spinner)getActivity().findViewById(R.id.spnrYear);
        TBLVEHLIST=(TableLayout)getActivity().findViewById(R.id.TBLVEHLIST);
        getDST = new GetDistanceBetweenLocations();
        // Switches off StrictMode thread checks, so network and disk work on this thread (such as
        // the geocoder calls in the reply callbacks) is not reported.
        if (Build.VERSION.SDK_INT > 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        List<String> list2 = new ArrayList<String>();
        Calendar cal2 = Calendar.getInstance();
        int currentYear2= cal2.get(Calendar.YEAR);
        // The year spinner offers only the previous year and the current year, in that order.
        list2.add(String.valueOf(currentYear2-1));
        list2.add(String.valueOf(currentYear2));
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list2);
        dataAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter2);

        // Month values are zero-padded strings. The server receives them exactly as shown.
        List<String> list3 = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08","09","10","11","12");
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list3);
        dataAdapter3.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdapter3);
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth= cal.get(Calendar.MONTH);
        spnrYear.setSelection(dataAdapter2.getPosition(String.valueOf(currentYear)));
        String strmonth="";
        // Calendar.MONTH counts from 0, so the code adds 1 and pads single digits. March gives
        // currentMonth 2, which becomes "03". October gives 9, which fails the "< 9" test and
        // becomes "10".
        strmonth = String.valueOf(currentMonth <9 ? "0" + String.valueOf( currentMonth+1):  String.valueOf( currentMonth+1));
        // getPosition finds the padded string in the month list, so the spinner opens on the
        // current month.
        spnrMonth.setSelection(dataAdapter3.getPosition(String.valueOf(strmonth)));

        // Look up the vehicle once the search field loses focus
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {

            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // The lookup starts only when focus leaves the field and at least two characters
                // were typed. Losing focus with one character does nothing.
                if ((edtvehfind.getText().length()>=2 ) && (!hasFocus))
                {
                    // Clears the old number first, so a failed lookup cannot leave a stale vehicle
                    // in place.
                    txtvehno.setText("");
                    progressMessage="Fetching Vehicle Details ....";
                    new getVehNo().execute(edtvehfind.getText().toString());
                }
            }
        });


        btnShowDetails.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only a number longer than three characters is sent. Anything shorter shows a
                // prompt instead.
                if (txtvehno.getText().length()>3 )
                {
                    String url=GF.Serverhttp +GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    progressMessage="pl wait..... Loading.";

                    Map<String, String> params = new HashMap<>();

                    params.put("App", "JobShop");
                    // CASE chooses the server-side operation. VEHINOUT returns the month's in/out
                    // rows for the vehicle.
                    params.put("CASE", "VEHINOUT");
                    params.put("VEHNO", txtvehno.getText().toString());
                    params.put("MONTH", spnrMonth.getSelectedItem().toString());
                    params.put("YEAR", spnrYear.getSelectedItem().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    // A fresh random value, so no two requests carry the same parameter set.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse watchVolleyResponse= WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // A new non-cancellable dialog is created for each request.
                                    // The success callback dismisses it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText mResultText) {
                                    String strDetailsLine="";
                                    String[] DetailsLine=new String[]{""};
                                    // A null result is treated as a network timeout and shown as
                                    // an alert.
                                    if (mResultText!=null)
                                    {
                                        strDetailsLine=mResultText.getResponseText();

                                        // Everything from "<!DOCTYPE" onward is dropped, so only
                                        // the record text in front of any page markup is parsed. A
                                        // match at index 0 is left alone.
                                        int NotReqPartLoc = strDetailsLine.indexOf("<!DOCTYPE");
                                        strDetailsLine = strDetailsLine.substring(0, strDetailsLine.length());
                                        if (NotReqPartLoc > 0) {
                                            strDetailsLine = strDetailsLine.substring(0, NotReqPartLoc);
                                        }
                                        // Removes blank-line pairs, so the text runs straight from
                                        // one "~"-ended record to the next.
                                        strDetailsLine = strDetailsLine.replace("\r\n\r\n", "");


                                        // A reply that starts with "#" is a server message and is
                                        // shown as is. Any other reply is parsed as table rows.
                                        if (!strDetailsLine.startsWith("#"))
                                        {
                                            //* Clear old details if any
                                            while (TBLVEHLIST.getChildCount() >= 1) {
                                                // Always removes the first child until none are
                                                // left, so no index shifts during the clear.
                                                TableRow row = (TableRow) TBLVEHLIST.getChildAt(0);
                                                TBLVEHLIST.removeView(row);
                                            }
                                            int RowCount =0;
                                            try
                                            {

                                                // Each pass cuts one record off the front. For
                                                // "ID,FROM,TO~12,a,b~", pass 0 stores [ID,FROM,TO]
                                                // as Header and pass 1 adds the data row [12,a,b]. A
                                                // record without a closing "~" makes substring
                                                // throw, and the catch below turns that into a
                                                // toast.
                                                while (strDetailsLine.length() > 0)
                                                {
                                                    int NearLoc= strDetailsLine.indexOf("~");
                                                    String strCurlocation=strDetailsLine.substring(0,NearLoc);
                                                    DetailsLine=strCurlocation.split(",");

                                                    if (RowCount==0)
                                                    {
                                                        // Only the first record sets Header. Every later
                                                        // record is drawn with the header styling off.
                                                        Header=DetailsLine;
                                                    }
                                                    // The row gets as many cells as the record has
                                                    // fields, so rows with different field counts still
                                                    // render.
                                                    addDetailRowToTable(DetailsLine,DetailsLine.length,RowCount,Header);

                                                    strDetailsLine=strDetailsLine.substring(NearLoc+1);
                                                    RowCount=RowCount+1;
                                                }
                                            } catch(Exception ex)
                                            {
                                                // A parse failure stops the loop. Rows already added
                                                // stay in the table.
                                                Toast.makeText(getActivity(), ""+ex.getMessage(),Toast.LENGTH_LONG).show();
                                            }
                                        } else
                                        {
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(),"Info",strDetailsLine, true);
                                        }
                                    }   else
                                    {
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(),"Info","NETWORK TIME OUT. TRY AFTER SOME TIME...",true);
                                    }

                                    // Dismissed on every path through this callback, including the
                                    // alert paths.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                                @Override
                                public void onExceptionOccured(Exception e) {
                                }
                            }).createRequet();

                    // Nothing is sent until this call. The chain above only builds the request.
                    watchVolleyResponse.sendRequestText();
                }
                else
                {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(),"Info","pl Select Proper Vehicle No.",true);
                }
            }


        });
    }

    /**
     * Adds one row of values to the vehicle table; row 0 is styled as the header.
     */
    public void addDetailRowToTable(final String[] RowDetails, int TotalItemsInRow,int RowNo,String[] Header)
    {
        TextView txtView;
        View ViewtxtItem;
        LayoutInflater inflaterROW = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewROW = inflaterROW.inflate(R.layout.rowview, null);
        TableRow rowDisplayRow = (TableRow) viewROW.findViewById(R.id.rowdefault);

        // For example, a 24px dimension on a density-2.0 screen gives 12, which is then drawn at
        // 12sp.
        int pixels= (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        for(int j=0;j<TotalItemsInRow;j++)
        {
            LayoutInflater vw = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewtxtItem=vw.inflate(R.layout.txtview, null);
            txtView= (TextView) ViewtxtItem.findViewById(R.id.txtdefault);
            txtView.setPadding(10, 10, 20, 10);
            txtView.setTextColor(Color.parseColor("#363636"));
            txtView.setGravity(Gravity.LEFT);
            // Data rows get alternating shading. Rows 2, 4 and so on are tinted, while row 1, row
            // 3 and so on keep the layout's own background.
            if (RowNo % 2 ==0 && RowNo > 0)
            { txtView.setBackgroundColor(Color.parseColor("#eef2f9"));

            }
            //* Different Colour for Header Row
            if (RowNo==0)
            {
                // Set after the shading step, so the header colours always win for row 0.
                txtView.setBackgroundColor(Color.parseColor("#363636"));
                txtView.setTextColor(Color.parseColor("#FFFFFF"));
            }
            txtView.setTextSize(pixels);
            // Empty fields (",,") still get a cell, because split keeps inner empty strings.
            txtView.setText(RowDetails[j].toString());
            rowDisplayRow.addView(ViewtxtItem);
        }
        // A data row opens its record's route on the map; column 0 is the record id.
        if (RowNo > 0) {
            // The click handler reads fields 0 to 2, so a data row must have at least three fields
            // for a tap to open the route. Field 0 is sent as the record id, and fields 1 and 2
            // are passed as the from and to dates.
            rowDisplayRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The vehicle number is read from txtvehno when the row is tapped, not when
                    // the row is built.
                    LoadRouteDetails(txtvehno.getText().toString(), RowDetails[1], RowDetails[2], RowDetails[0]);
                }
            });
        }
        TBLVEHLIST.addView(rowDisplayRow);
    }

    /**
     * Opens a full-screen map popup, sets up osmdroid and the device location, then requests the
     * GPS points of one in/out record. The reply callback draws the route, stop markers and
     * start/end markers. Any exception during setup becomes an alert. Exceptions in the reply
     * parsing are caught inside the callback and shown as a toast.
     */
    private void LoadRouteDetails(final String VEHNO, final String FDATE, final String TDATE,final String AUTOID) {
        android.content.Context context;
        try {

            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int selectedLayout = R.layout.sma_vehroute_map;
            //* inflate the selectedLayout
            View popupView = layoutInflater.inflate(selectedLayout, (ViewGroup) getActivity().findViewById(R.id.clmapwindow));
            // The popup is 50px narrower and 100px shorter than the screen sizes stored in GF. It
            // is focusable, so it takes touch input away from the table while it is open.
            pw = new PopupWindow(popupView, GF.getScreenwidth() - 50, GF.getScreenHeight() - 100, true);
            pw.showAtLocation(popupView, Gravity.CENTER, 10, 10);
            //*---------------------------------------------------
            mapView = (MapView) popupView.findViewById(R.id.MapView);


            Button closebutton = (Button) popupView.findViewById(R.id.closeview);
            closebutton.setOnClickListener(cancel_button_click_listener);
            //*---------------------------------------------------
            context = getActivity().getApplicationContext();
            // osmdroid reads its settings from the default shared preferences, and this has to
            // happen before tiles load.
            Configuration.getInstance().load(context, PreferenceManager.getDefaultSharedPreferences(context));
            // osmdroid sends the package name as the user agent when it fetches tiles.
            Configuration.getInstance().setUserAgentValue(getActivity().getPackageName());
            mapView.setTileSource(TileSourceFactory.MAPNIK);
            mapView.setBuiltInZoomControls(true);
            mapView.setBuiltInZoomControls(true);
            mapView.setMultiTouchControls(true);

            mapView.clearAnimation();
            // Zoom is kept between 7 and 18, and vertical scrolling is limited to the given
            // latitude band.
            mapView.setMinZoomLevel(7.0);
            mapView.setMaxZoomLevel(18.0);
            mapView.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);

            // Shows the device's own position on the map, next to the route drawn later.
            MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(context), mapView);
            mLocationOverlay.enableMyLocation();

            mapView.getOverlays().add(mLocationOverlay);
            mMapController = (MapController) mapView.getController();
            GPSPermission = new CheckGPSPermission();
            GPSPermission.setContext(context);
            GPSPermission.setOnGrantListener(this);
            // Runtime permission requests exist only from API 23. Results come back through
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= 23) {
                GPSPermission.requestPermission(VehicleInOut.this.getActivity());
            }


            gps= new GPSTracker(VehicleInOut.this.getActivity());
            // check if GPS enabled
            GeoPoint geoMdl2 = new GeoPoint(15.217328,75.137437);
            mMapController.setZoom(10);
            mMapController.setCenter(geoMdl2);
            // When the tracker has a fix, the map is re-centred on the device at zoom 10.
            if (gps.canGetLocation()) {

                double latitude = gps.getLatitude();
                double longitude = gps.getLongitude();
                GeoPoint geoMdl1 = new GeoPoint(latitude,longitude);
                mMapController.setZoom(10);
                mMapController.setCenter(geoMdl1);


                Geocoder geocoder;
                List<Address> addresses = null;
                geocoder = new Geocoder(VehicleInOut.this.getActivity().getApplicationContext(), Locale.getDefault());

                try {
                    // Reverse-geocodes the device position into the shared address fields. The
                    // route parsing later overwrites them.
                    addresses = geocoder.getFromLocation(Double.valueOf(latitude), Double.valueOf(longitude), 1);
                    if ((addresses != null) && (addresses.size() > 0))
                    {
                        Address returnedAddress = addresses.get(0);
                        StringBuilder strReturnedAddress = new StringBuilder();

                        // getMaxAddressLineIndex is inclusive, so the loop uses "<=". Every
                        // address line is joined with newlines.
                        for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                            strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                        }
                        AddressDetails = strReturnedAddress.toString();
                        Place = returnedAddress.getLocality();
                        PIN = returnedAddress.getPostalCode();

                    } else {
                        AddressDetails = "ADDRESS NOT FOUND !!!";
                        Place = "";
                        PIN = "";

                    }
                } catch (Exception ex)
                {
                    Toast.makeText(VehicleInOut.this.getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                }

            }
            //*---------------------------------------------------

            mMapController.setZoom(6);
            mapView.clearAnimation();

            progressMessage="Generating Travelled Route";
            String url=GF.Serverhttp +GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";

            Map<String, String> params = new HashMap<>();
            params.put("App", "JobShop");
            // VEHGPSDATA asks for the GPS points of one record. ARRID carries the record id from
            // column 0 of the tapped row.
            params.put("CASE", "VEHGPSDATA");
            params.put("VEHNO", VEHNO);
            params.put("ARRID", AUTOID);
            params.put("EMPID", GF.getEmpId().toString());
            params.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse watchVolleyResponse= WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params)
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
           public void onServerRespondsWithSuccess(MResultText mResultText) {
               // Each record is expected to be "time,lat,lng,speed" and end with "~". Time must
               // match yyyy-MM-dd HH:mm:ss for the stop timing to work.
               ReturnValue = mResultText.getResponseText();
               String ReturnLine[] = {""};
               int NotReqPartLoc = ReturnValue.indexOf("<!DOCTYPE");
               ReturnValue = ReturnValue.substring(0, ReturnValue.length());
               if (NotReqPartLoc > 0) {
                   ReturnValue = ReturnValue.substring(0, NotReqPartLoc);
               }
               ReturnValue = ReturnValue.replace("\r\n\r\n", "");
               // A reply that starts with "#" is a server message. It is shown and nothing is
               // drawn.
               if (ReturnValue.startsWith("#")) {
                   AlertDialogManager alert = new AlertDialogManager();
                   alert.showAlertDialog(VehicleInOut.this.getActivity(), "Info", ReturnValue, false);
               } else {
                   try {

                       // Every parsed point is added here, and the whole list becomes one polyline
                       // after the loop.
                       List<GeoPoint> ALLPOINTS = new ArrayList<GeoPoint>();
                       Polyline line = new Polyline() ;

                       double lat=0;
                       double lng=0;
                       float speed=0;

                       String StartLATT="";
                       String StartLONG="";
                       String FrLATT="";
                       String FrLONG="";
                       String PrevLATT="";
                       String PrevLONG="";

                       String FrAddress="";
                       String ToAddress="";

                       String[] DetailsLine=new String[]{""};
                       int TotalRows=0;
                       // Number given to the next stop marker. It starts at 1 and goes up only
                       // when a stop longer than ten minutes is recorded.
                       int HaltSequence=1;
                       boolean Stopped=false;
                       String FrDateTime="";
                       Date StartTime = null;
                       Date EndTime = null;
                       boolean MovingVeh=false;
                       String CurrentSelectedLine="";
                       // Running total of distance over all points.
                       Double temp_distance=0.0;
                       // Distance covered since the last long stop ended.
                       Double TravelledDiff=0.0;
                       // Value of the running total at the moment the latest long stop ended.
                       Double ActualDistance=0.0;

                       while (ReturnValue.length() > 0)
                       {

                           // Reads one record and then cuts it off, so ReturnValue gets shorter
                           // with each pass until it is empty.
                           int NearLoc = ReturnValue.indexOf("~");
                           CurrentSelectedLine = ReturnValue.substring(0, NearLoc);
                           DetailsLine = CurrentSelectedLine.split(",");
                           lat = Double.valueOf(DetailsLine[1]);
                           lng = Double.valueOf(DetailsLine[2]);

                           ALLPOINTS.add(new org.osmdroid.util.GeoPoint(lat,lng));
                           // Updated for every record, so after the loop TDate, LAT and LNG hold
                           // the final point.
                           TDate=DetailsLine[0];
                           LAT=DetailsLine[1];
                           LNG=DetailsLine[2];
                           speed = Float.valueOf(DetailsLine[3]);

                           Log.d("onPostExecute", "onPostExecute lineoptions decoded");
                           ReturnValue = ReturnValue.substring(NearLoc + 1);

                           //* First Record
                           if (TotalRows==0)
                           {
                                // The first record sets the previous point, the route start and
                                // the start of the current leg. FDate keeps its time.
                                PrevLATT=DetailsLine[1];
                                PrevLONG=DetailsLine[2];
                                FDate=DetailsLine[0];

                                StartLATT=PrevLATT;
                                StartLONG=PrevLONG;
                                FrLATT=PrevLATT;
                                FrLONG=PrevLONG;
                           }

                           // A stop begins at the first zero-speed record after movement. A run of
                           // zero-speed records keeps the time of the first one as FrDateTime.
                           if ((speed==0) && (Stopped==false))
                           {
                               Stopped=true;
                               FrDateTime=TDate;
                           }else if ((Stopped == true) && (speed>0))
                               {
                                   Stopped=false;
                                  //* Find the time between
                                   SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                   try {
                                       StartTime = format.parse(FrDateTime);
                                       EndTime = format.parse(DetailsLine[0]);
                                   } catch (ParseException e) {
                                       System.out.println("Exception " + e);
                                   }
                                   // For 10:00:00 to 10:25:30 the difference is 1,530,000 ms,
                                   // which is 1530 s. That gives 25 minutes with 30 seconds left
                                   // over.
                                   long difference = EndTime.getTime() - StartTime.getTime();
                                   long differenceSeconds = difference / 1000;


                                   long differenceMinutes = differenceSeconds / 60;
                                   differenceSeconds = differenceSeconds % 60;
                                  // Only stops longer than ten whole minutes are marked. Ten
                                  // minutes and 59 seconds divides down to 10 and is skipped.
                                  // Shorter stops reset Stopped but add no marker.
                                  if (differenceMinutes >10) {
                                      Geocoder geocoder = new Geocoder(VehicleInOut.this.getActivity().getApplicationContext(), Locale.getDefault());
                                      //*Get Address of the location where the halt began
                                      try {
                                          // FrLATT/FrLONG is the route start, or the point where
                                          // the previous long stop ended. Its address becomes
                                          // FrAddress.
                                          List<Address> addresses = geocoder.getFromLocation(Double.valueOf(FrLATT), Double.valueOf(FrLONG), 1);
                                          if ((addresses != null) && (addresses.size() > 0)) {
                                              Address returnedAddress = addresses.get(0);
                                              AddressDetails = returnedAddress.getPremises() + " - " + returnedAddress.getSubLocality() + " - " + returnedAddress.getThoroughfare();
                                              Place = returnedAddress.getLocality();
                                              PIN = returnedAddress.getPostalCode();
                                          } else {
                                              AddressDetails = "ADDRESS NOT FOUND !!!";
                                              Place = "";
                                              PIN = "";

                                          }
                                          // Commas in the address become dashes, and "#" is placed
                                          // before the locality. The shared fields are then
                                          // cleared for the next lookup.
                                          FrAddress = AddressDetails.replace(",", "-") + "#" + Place;
                                          AddressDetails = "";
                                          Place = "";
                                      } catch (Exception ex) {
                                          Toast.makeText(getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                                          FrAddress = "";
                                      }

                                      //*Get Address of the location where the vehicle moved again
                                      try {
                                          // This record is where the vehicle moved again. Its
                                          // address becomes ToAddress.
                                          List<Address> addresses = geocoder.getFromLocation(Double.valueOf(DetailsLine[1]), Double.valueOf(DetailsLine[2]), 1);
                                          if ((addresses != null) && (addresses.size() > 0)) {
                                              Address returnedAddress = addresses.get(0);
                                              AddressDetails = returnedAddress.getPremises() + " - " + returnedAddress.getSubLocality() + " - " + returnedAddress.getThoroughfare();
                                              Place = returnedAddress.getLocality();
                                              PIN = returnedAddress.getPostalCode();

                                          } else {
                                              AddressDetails = "ADDRESS NOT FOUND !!!";
                                              Place = "";
                                              PIN = "";

                                          }
                                          ToAddress = AddressDetails.replace(",", "-") + "#" + Place;
                                          AddressDetails = "";
                                          Place = "";
                                      } catch (Exception ex) {
                                          Toast.makeText(getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                                          ToAddress = "";
                                      }

                                      // The leg is recomputed only when this point differs from
                                      // the previous one. It is the running total plus this step,
                                      // minus the total at the last resume. With a total of 12.4,
                                      // a step of 0.3 and a resume total of 5.0, the leg is 7.7.
                                      if (Double.valueOf(PrevLATT) != Double.valueOf(DetailsLine[1]) || Double.valueOf(PrevLONG) != Double.valueOf(DetailsLine[2])) {
                                          Double temp_distance1 = getDST.GetDistance(Double.valueOf(PrevLATT), Double.valueOf(PrevLONG), Double.valueOf(DetailsLine[1]), Double.valueOf(DetailsLine[2]));
                                          TravelledDiff = temp_distance + temp_distance1 - ActualDistance;
                                      }

                                      // Builds the stop summary: sequence, rounded leg distance,
                                      // both addresses and time.
                                      CurrentSelectedLine=HaltSequence + "," + getDST.round(TravelledDiff, 2) + "," + FrAddress + "," + ToAddress + "," + TDate.toString();
                                      CurrentSelectedLine.split(",");

                                      //*  Show the Marker  on the Map
                                      Marker startMarker = new Marker(mapView);
                                      startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                                      startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                                      startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                                      startMarker.setTitle("Stop Point - " + String.valueOf(HaltSequence));
                                      startMarker.setIcon(getResources().getDrawable(R.mipmap.halt));

                                      // The stop marker sits where the vehicle started moving
                                      // again, and its snippet gives the stop's whole minutes.
                                      startMarker.setPosition(new GeoPoint(Double.valueOf(DetailsLine[1]),Double.valueOf(DetailsLine[2])));
                                      startMarker.setSnippet( " Halt Minutes  - " + String.valueOf(differenceMinutes));
                                      mapView.getOverlays().add(startMarker);


                                      HaltSequence=HaltSequence+1;
                                      // The next leg starts here. MovingVeh makes the distance
                                      // step below record the resume total.
                                      FrLATT=DetailsLine[1];
                                      FrLONG=DetailsLine[2];
                                      MovingVeh = true;
                                  }

                               }

                           //* Add the distance from the previous point
                           if (!PrevLATT.equals("") && !PrevLONG.equals(""))
                           {
                               Double temp_distance1 = getDST.GetDistance(Double.valueOf(PrevLATT),Double.valueOf(PrevLONG),Double.valueOf(DetailsLine[1]),Double.valueOf(DetailsLine[2]));
                               temp_distance = temp_distance + temp_distance1;
                               PrevLATT = DetailsLine[1];
                               PrevLONG = DetailsLine[2];
                               // Runs after this record's step has been added, so ActualDistance
                               // includes the step to the resume point, matching how TravelledDiff
                               // was worked out.
                               if (MovingVeh==true)
                               {
                                   MovingVeh=false;
                                   ActualDistance=temp_distance;
                               }
                           }

                           // Only the count of zero matters here, to detect the first record.
                           TotalRows=TotalRows+1;
                       }

                      //*    Draw Poly Line on this Points
                       line.setPoints(ALLPOINTS);
                       line.setColor(Color.BLUE);
                       line.setWidth(10f);
                       mapView.getOverlayManager().add(line);

                       Geocoder geocoder;
                       List<Address> addresses = null;
                       geocoder = new Geocoder(VehicleInOut.this.getActivity().getApplicationContext(), Locale.getDefault());
                       try {
                           // Reverse-geocodes the route start for the start marker, reusing the
                           // shared address fields.
                           addresses = geocoder.getFromLocation(Double.valueOf(StartLATT), Double.valueOf(StartLONG), 1);
                           if ((addresses != null) && (addresses.size() > 0)) {
                               Address returnedAddress = addresses.get(0);
                               StringBuilder strReturnedAddress = new StringBuilder();

                               for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                                   strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                               }
                               AddressDetails = strReturnedAddress.toString();
                               Place = returnedAddress.getLocality();
                               PIN = returnedAddress.getPostalCode();

                           } else {
                               AddressDetails = "ADDRESS NOT FOUND !!!";
                               Place = "";
                               PIN = "";

                           }
                       } catch (Exception ex) {
                           Toast.makeText(VehicleInOut.this.getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                       }

                       String sLocation="";
                       try {
                           // Reverse-geocodes the last point. The full lines go to the To fields,
                           // and sLocation gets a premises, sub-locality and street summary.
                           addresses = geocoder.getFromLocation(Double.valueOf(LAT), Double.valueOf(LNG), 1);
                           if ((addresses != null) && (addresses.size() > 0)) {
                               Address returnedAddress = addresses.get(0);
                               StringBuilder strReturnedAddress = new StringBuilder();
                               for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                                   strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                               }
                               sLocation=returnedAddress.getPremises() + " - " + returnedAddress.getSubLocality()+ "-" + returnedAddress.getThoroughfare();

                               ToAddressDetails = strReturnedAddress.toString();
                               ToPlace = returnedAddress.getLocality();
                               ToPIN = returnedAddress.getPostalCode();

                           } else {
                               ToAddressDetails = "ADDRESS NOT FOUND !!!";
                               ToPlace = "";
                               ToPIN = "";
                               sLocation = "";

                           }
                       } catch (Exception ex) {
                           Toast.makeText(VehicleInOut.this.getActivity(), "INTERNET OR GPS NOT AVAILABLE." + ex.toString(), Toast.LENGTH_LONG).show();
                       }
                       //*   From Location Marker

                       Marker startMarker = new Marker(mapView);
                       startMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                       startMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                       startMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                       startMarker.setTitle("Start Location");
                       startMarker.setIcon(getResources().getDrawable(R.mipmap.begin));
                       // Placed at the first record's coordinates. The snippet shows the start
                       // address and FDate.
                       startMarker.setPosition(new GeoPoint(Double.valueOf(StartLATT),Double.valueOf(StartLONG)));

                       startMarker.setSnippet(AddressDetails  + " - " + Place + " - " + PIN+ "\n" + FDate) ;
                       mapView.getOverlays().add(startMarker);

                       //* To Location Marker

                       Marker endMarker = new Marker(mapView);
                       endMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
                       endMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
                       endMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
                       endMarker.setTitle("End Location");
                       endMarker.setIcon(getResources().getDrawable(R.mipmap.end));
                       endMarker.setPosition(new GeoPoint(Double.valueOf(LAT),Double.valueOf(LNG)));
                       // The end snippet adds the total route distance, rounded to two places and
                       // labelled in kilometres, and the last record's time.
                       endMarker.setSnippet(ToAddressDetails+ " - " + ToPlace + " - " + ToPIN + " - " + getDST.round(temp_distance, 2) +  "KM. \n"  + TDate) ;
                       mapView.getOverlays().add(endMarker);


                       GeoPoint geoEnd = new GeoPoint(Double.valueOf(LAT),Double.valueOf(LNG));
                       // Finishes by centring on the end point at zoom 10.
                       mMapController.setZoom(10);
                       mMapController.setCenter(geoEnd);


                       // Distance of the final leg, from the last long stop's resume point to the
                       // end of the route.
                       TravelledDiff=temp_distance-ActualDistance;

                       CurrentSelectedLine=HaltSequence + "," + getDST.round(TravelledDiff, 2) + "," + ToAddress   + "," + sLocation+ "," + TDate.toString();
                       CurrentSelectedLine.split(",");
                   } catch (Exception ex)
                   {
                       Toast.makeText(VehicleInOut.this.getActivity(),""+ex.getMessage(),Toast.LENGTH_LONG).show();
                   }
               }
               // Closes the dialog after both the message path and the parse path.
               if (progressDialog.isShowing()) {
                   progressDialog.dismiss();
               }
           }
                        @Override
                        public void onExceptionOccured(Exception e) {
                        }
                    }).createRequet();
            watchVolleyResponse.sendRequestText();

        } catch (Exception ex)
        {
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(VehicleInOut.this.getActivity(),"Info",ex.getMessage().toString(),true);
        }
    }

    /**
     * Hands permission results to the helper created in LoadRouteDetails, so it can report a grant
     * or a refusal to this fragment.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GPSPermission.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * No action is taken when the location permission is granted.
     */
    @Override
    public void onGrantSuccess() {
    }

    /**
     * No action is taken when the location permission is refused.
     */
    @Override
    public void onGrantFail() {
    }
    /** Access Vehicle No If only one veh.
     *  else popup list will shown */
    private class getVehNo extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... sVehNo)
        {
            String sql = "";
            // Reset at the start of each lookup, so an empty value after the query means no branch
            // set a result.
            OneVehNo = "";

            try {


                SQLDBConnect helper = new SQLDBConnect(VehicleInOut.this.getActivity());
                db = helper.getWritableDatabase();
                db.beginTransaction();
                try {
                    // The pattern is "%" plus the input, which matches stored numbers that end
                    // with the typed text. "1234" matches "XY1234" but not "12345". The count
                    // chooses the branch, and MAX gives the number when there is exactly one
                    // match.
                    sql = "Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() + " where VehNo Like ?";
                    Cursor cursor = db.rawQuery(sql, new String[]{"%" + sVehNo[0]});
                    if (cursor.getCount() != 0) {
                        int iTOTVehs = cursor.getColumnIndex("TOTVehs");

                        cursor.moveToFirst();
                        int iNoOfVehs = cursor.getInt(iTOTVehs);
                        if (iNoOfVehs == 0) {
                            // No match gives a "#"-prefixed message, which onPostExecute shows as
                            // a toast.
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                        }
                        else if (iNoOfVehs == 1) {
                            int iVehNo = cursor.getColumnIndex("VehNo");
                            OneVehNo = cursor.getString(iVehNo);
                        }
                        else {
                            int iVehNo;
                            int iVehId;

                            // Several matches set a placeholder number and a second query fills
                            // strVehicles. Each row is appended as number, "$", id, "~".
                            OneVehNo = "Veh Found.";
                            sql = "Select VEHNO,VEHID From " + GF.getVehicleTable() + " where VEHNO Like ?";
                            Cursor cursor1 =db.rawQuery(sql, new String[]{"%" + sVehNo[0]});
                            if (cursor1.getCount() != 0) {
                                cursor1.moveToFirst();
                                do {
                                    iVehNo = cursor1.getColumnIndex("VEHNO");
                                    iVehId = cursor1.getColumnIndex("VEHID");
                                    strVehicles = strVehicles + cursor1.getString(iVehNo) + "$" + cursor1.getString(iVehId) +"~";
                                }while (cursor1.moveToNext());
                            }
                            cursor1.close();
                        }
                    }
                    cursor.close();
                    // Marked successful only after every query finished. endTransaction in finally
                    // always closes the transaction, and without this flag it rolls back.
                    db.setTransactionSuccessful();
                }  catch (SQLiteException e) {
                    // Any SQLite failure becomes a "#" message, so the UI shows it in place of a
                    // number.
                    OneVehNo = "#" + e.getMessage().toString();
                } finally
                {
                    db.endTransaction();
                }
                db.close();
            } catch (SQLiteException e) {
                OneVehNo = "#" + e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // Hides the keyboard before any result UI appears.
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            if (OneVehNo.startsWith("#"))
            {   txtvehno.setText("");
                Toast.makeText(VehicleInOut.this.getActivity(),OneVehNo.toString(),Toast.LENGTH_LONG).show();

            } else if ((OneVehNo.length() > 2))
            {
                // With several matches this sets the placeholder text until the user picks a
                // vehicle.
                txtvehno.setText(OneVehNo.toString().trim());
                // The pick list opens only if the buffer holds more than five characters, which
                // means at least one complete entry.
                if (strVehicles.trim().length() > 5)
                {

                    lstvw = new ListView(VehicleInOut.this.getActivity());
                    final List<String> aCurrentNOs = new ArrayList<String>();
                    popwindow  = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                    llyout = new LinearLayout(VehicleInOut.this.getActivity());

                    String VehNo="";
                    String VehId="";
                    // Each pass cuts one "VehNo$VehId~" entry from the front. The text before "$"
                    // is the number and the text after it is the id.
                    while (strVehicles.length() > 0) {
                        int Location = strVehicles.indexOf("~");
                        String strCurlocation = strVehicles.substring(0, Location);

                        int SeparatorLoc = strCurlocation.indexOf("$");
                        VehNo = strCurlocation.substring(0, SeparatorLoc);
                        VehId = strCurlocation.substring(SeparatorLoc + 1);
                        // Inserting at index 0 lists the matches in reverse of the query order,
                        // each shown as "number -id".
                        aCurrentNOs.add(0,VehNo +" -" +VehId );

                        strVehicles=strVehicles.substring(Location +1);
                    }

                    final ListViewCustomAdapter CustomVehs = new ListViewCustomAdapter(VehicleInOut.this.getActivity(), R.layout.job_spinneritem, aCurrentNOs);
                    lstvw.setAdapter(CustomVehs);
                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                    lstvw.setHeaderDividersEnabled(true);

                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id)
                        {
                            String strseqno = lstvw.getItemAtPosition(position).toString();
                            // This keeps the part before the last " -", so a vehicle number
                            // that itself contains "-" is kept whole.
                            int sep=strseqno.lastIndexOf(" -");
                            txtvehno.setText(strseqno.substring(0, sep).trim());

                            popwindow.dismiss();
                        }
                    });


                    //* Change font size
                    int  pixels= (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                    // Layout filling the screen, with a bold title, a 2px divider and the list
                    // stacked vertically.
                    llyout.setLayoutParams(new LinearLayout.LayoutParams((GF.getScreenwidth()), ((GF.getScreenHeight() ))));
                    llyout.setOrientation(LinearLayout.VERTICAL);

                    TextView txtView = new TextView(VehicleInOut.this.getActivity());
                    txtView.setText("SELECT VEHICLE");
                    txtView.setTextSize(pixels);
                    txtView.setPadding(20, 20, 10, 20);
                    txtView.setTypeface(null, Typeface.BOLD);
                    txtView.setBackgroundColor(Color.parseColor("#ffffff"));
                    TextView VwDevider = new TextView(VehicleInOut.this.getActivity());
                    VwDevider.setBackgroundColor(Color.parseColor("#001a09"));
                    VwDevider.setTextSize(pixels);

                    VwDevider.setPadding(20, 20, 10, 20);
                    VwDevider.setLayoutParams(new
                            LinearLayout.LayoutParams((llyout.getWidth()), 2));
                    llyout.addView(txtView);
                    llyout.addView(VwDevider);
                    llyout.addView(lstvw);
                    // The popup gets its final content here, then opens centred over the number
                    // field.
                    popwindow.setContentView(llyout);
                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                }
            } else
                { AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(VehicleInOut.this.getActivity());
                alertdialogbuilder.setMessage("No Vehicle Available on this no").setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = alertdialogbuilder.create();
                alertDialog.show();

            }
        }
    }

}
