/*
 * Lets the user pick a TPT from an autocomplete list and enter a kilometre range, sends both to a
 * server page, and shows the reply either as a table or as markers on an osmdroid map. The two
 * buttons send the same request with the same parameters: btnFind hides the map and builds a
 * frozen-header table in loutdetails, while btnFindMap shows the map, centres it on the device
 * position and calls LoadMapDetails, which calls DrawMarker once per data row. All views are
 * looked up in onActivityCreated, so the click handlers and helpers depend on that having run
 * first. The fields AddressDetails, Place, PIN, ReturnValue and progressDialog are shared and are
 * overwritten by each geocoding call or server reply.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.GPSTracker;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.gridlines.LatLonGridlineOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class TPTArrivals extends Fragment implements CheckGPSPermission.OnGrantListener {
    MapView mapView;
    MapController mMapController;
    Marker Newmarker;
    CheckGPSPermission GPSPermission;
    GPSTracker gps;
    /**
     * Filled by the latest reverse geocoding, either the device position in the map click or a
     * marker position in DrawMarker, and read by DrawMarker when it builds snippets; they start as
     * "." until a lookup succeeds.
     */
    String AddressDetails = ".", Place = ".", PIN = ".";
    Geocoder geocoder;
    String progressMessage = ".";
    ProgressDialog progressDialog;
    RepetativeClass RClass = new RepetativeClass();
    GlobalFunctions GF;
    Button btnFind, btnFindMap;
    AutoCompleteTextView txtTPT;
    EditText edtKM;
    LinearLayout loutdetails;
    /**
     * Holds the server reply, which the success callbacks cut down step by step as they parse each
     * "~"-separated segment.
     */
    String ReturnValue = ".";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; its views are found later
        // through the activity, not through this returned view.
        return inflater.inflate(R.layout.tpt_arrivals,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lookups go through getActivity().findViewById, so these ids must resolve in the
        // activity's view hierarchy once the fragment view has been added.
        txtTPT = (AutoCompleteTextView) getActivity().findViewById(R.id.txtTPT);
        edtKM=(EditText)getActivity().findViewById(R.id.edtKM);
        btnFind=(Button)getActivity().findViewById(R.id.btnFind);
        loutdetails=(LinearLayout)getActivity().findViewById(R.id.loutdetails);
        btnFindMap=(Button)getActivity().findViewById(R.id.btnFindMap);
        mapView=(MapView)getActivity().findViewById(R.id.mapView);

        // The application context is cast to GlobalFunctions, so the app's Application class must
        // be GlobalFunctions or this line throws ClassCastException.
        GF=(GlobalFunctions)getActivity().getApplicationContext();

        String serverHttp = GF.Serverhttp;
        String ServerIp = GF.ServerIp;
        String ServerPrefix = GF.ServerPrefix;

        // The list source is one comma-separated string; for example "A,B,C" becomes three
        // suggestions.
        List<String> PlaceList = Arrays.asList(RClass.TPTList(getActivity()).split(","));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (getActivity(),android.R.layout.simple_list_item_1, android.R.id.text1,PlaceList);
        txtTPT.setAdapter(adapter);
        // AutoCompleteTextView treats a threshold of 0 or less as 1, so suggestions appear after
        // the first typed character.
        txtTPT.setThreshold(0);

        btnFindMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The table from an earlier btnFind is cleared and hidden so that only the map is
                // shown.
                loutdetails.removeAllViews();
                loutdetails.setVisibility(View.GONE);



                mapView.clearAnimation();
                mapView.setVisibility(mapView.VISIBLE);
                // MAPNIK selects the standard OpenStreetMap tile set, so tiles are downloaded over
                // the network.
                mapView.setTileSource(TileSourceFactory.MAPNIK);
                mapView.setBuiltInZoomControls(true);
                mapView.setBuiltInZoomControls(true);
                mapView.setMultiTouchControls(true);
                mapView.clearAnimation();
                mapView.setMinZoomLevel(8d);
                mapView.setMaxZoomLevel(25d);
                // Vertical scrolling is limited to latitudes between 34.573847 north and 8.057306
                // south, with a margin of 12 pixels.
                mapView.setScrollableAreaLimitLatitude(34.573847, 8.057306, 12);


                // Draws the device position from the GPS provider on top of the map; the
                // application object GF serves as its context.
                MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(GF), mapView);
                mLocationOverlay.enableMyLocation();
                mapView.getOverlays().add(mLocationOverlay);

                // DrawMarker also uses this controller, so it has to be assigned before
                // LoadMapDetails delivers markers.
                mMapController = (MapController) mapView.getController();

                Newmarker = new Marker(mapView);

                // The permission result arrives later through onGrantSuccess or onGrantFail, which
                // enable or disable btnFindMap; the code below does not wait for that result.
                GPSPermission = new CheckGPSPermission();
                GPSPermission.setContext(getActivity());
                GPSPermission.setOnGrantListener(TPTArrivals.this);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    GPSPermission.requestPermission(getActivity());
                }

                // If no location is available, the map is not centred on the device and the
                // geocoding step is skipped.
                gps = new GPSTracker(getActivity());
                if (gps.canGetLocation()) {
                    double latitude = gps.getLatitude();
                    double longitude = gps.getLongitude();
                    GeoPoint mGeoPoint = new GeoPoint(latitude, longitude);
                    mMapController.setZoom(10);
                    mMapController.setCenter(mGeoPoint);


                    // Reverse geocoding asks for at most one address; its lines are joined with a
                    // trailing newline each, so an address with getMaxAddressLineIndex() of 1
                    // gives two lines.
                    Geocoder geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
                    try {
                        List<Address> addresses = geocoder.getFromLocation(
                                Double.valueOf(latitude), Double.valueOf(longitude), 1); // 1 num of possible location returned


                        // A null or empty result gives the fallback text with an empty Place and
                        // PIN.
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
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
                    }
                }


                // Each marker that DrawMarker adds later sets the zoom back to 10 and moves the
                // centre.
                mMapController.setZoom(6);
                // LoadMapDetails sends nothing unless the TPT text is not empty and the kilometre
                // value is a positive integer.
                LoadMapDetails();

            }
        });

        btnFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Table mode shows loutdetails and hides the map, the reverse of the map button.
                loutdetails.removeAllViews();
                loutdetails.setVisibility(View.VISIBLE);

                mapView.clearAnimation();
                mapView.setVisibility(mapView.GONE);


                // Both inputs must be valid before a request is sent; otherwise the click only
                // clears the table and hides the map, with no message.
                if(txtTPT.getText().toString().length()>0 && kmValue()>0){

                    try {
                        progressMessage = "pl wait.. ";
                        // The URL joins the protocol, server address and prefix from GF with "/"
                        // and adds the fixed page path.
                        String STR_URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/" + "MobileApp-TPT.aspx";
                        Map<String, String> ListPairs = new HashMap<String, String>();
                        ListPairs.put("App", "TPT");
                        ListPairs.put("CASE", "TPTARRIVALS");
                        ListPairs.put("TPT", txtTPT.getText().toString());
                        ListPairs.put("KMRANGE", edtKM.getText().toString());
                        ListPairs.put("EMPID", GF.getEmpId().toString());
                        // A random number is added so that two requests with the same TPT and
                        // range still carry different parameters.
                        ListPairs.put("ABC", String.valueOf(Math.random()));

                        WatchVolleyResponse.with(getActivity())
                                .toUrl(STR_URL)// the url of the servlet
                                .withParams(ListPairs)// the parameters that will be sent to the servlet
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    // The dialog cannot be cancelled by the user; it is dismissed
                                    // in the success callback below.
                                    @Override
                                    public void preSendndRequestText() {
                                        // starting the progress dialog before sending the request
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

                                        // Everything from "<!DOCTYPE" onward is cut off, but only
                                        // when the marker is not at index 0; for example
                                        // "H1,H2~10,20~rows<!DOCTYPE html>..." keeps
                                        // "H1,H2~10,20~rows".
                                        ReturnValue = result.getResponseText();
                                        final String[] DATA = { "" };
                                        int iEnd = ReturnValue.indexOf("<!DOCTYPE");
                                        if (iEnd > 0) {
                                            ReturnValue = ReturnValue.substring(0, iEnd);
                                        }
                                        // Removes each pair of blank-line breaks so that they do
                                        // not end up in the parsed fields.
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                        // A reply starting with "#" is a server message and is
                                        // shown unchanged in an alert instead of being parsed.
                                        if (ReturnValue.startsWith("#")) {
                                            AlertDialogManager Alert = new AlertDialogManager();
                                            Alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                        } else {
                                            DATA[0] = "";
                                            try {
                                                // A reply of three characters or fewer counts as no
                                                // data. A longer reply is read as header, then
                                                // column sizes, then rows, each part ending at "~";
                                                // if a "~" is missing, substring throws and the
                                                // catch below shows the message as a toast.
                                                if (ReturnValue.length() > 3) {
                                                    int iEnd2 = ReturnValue.indexOf("~");
                                                    DATA[0] = ReturnValue.substring(0, iEnd2);
                                                    String[] DataArray = DATA[0].split(",");
                                                    // Drops the header segment and its "~", so the
                                                    // column-size segment now comes first.
                                                    ReturnValue = ReturnValue.substring(iEnd2 + 1);

                                                    int Indx=ReturnValue.indexOf("~");
                                                    String[] ColSize=ReturnValue.substring(0,Indx).split(",");
                                                    // After this step, ReturnValue holds only the row
                                                    // data, which the table layout receives as one
                                                    // string.
                                                    ReturnValue=ReturnValue.substring(Indx+1);

                                                    loutdetails.removeAllViews();
                                                    // The header array and the remaining row text are
                                                    // passed to the layout along with the fixed
                                                    // arguments shown.
                                                    TableRowColFreezeLayout mLayout = new TableRowColFreezeLayout(getActivity(),DataArray,ReturnValue,0,"#f0e68c", "TONNAGE_12MONTHS");
                                                    loutdetails.addView(mLayout);
                                                    loutdetails.setVisibility(View.VISIBLE);
                                                } else {
                                                    AlertDialogManager Alert = new AlertDialogManager();
                                                    Alert.showAlertDialog(getActivity(), "Info", "Sorry!!. We do not have service in this area...", true);
                                                }
                                            } catch (Exception ex) {
                                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        // dismissing the progress dialog after getting the text response
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }

                                    }

                                    @Override
                                    public void onExceptionOccured(Exception e) {
                                    }
                                }).createRequet().sendRequestText();

                        // Hides the keyboard opened by the kilometre field once the request has
                        // been sent.
                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edtKM.getWindowToken(), 0);

                    }catch (Exception ex){
                        Toast.makeText(getActivity(),ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }

                }



            }
        });





    }
    @Override
    public void onGrantSuccess() {
        // The map button is usable only after GPS permission has been granted.
        btnFindMap.setEnabled(true);
    }

    @Override
    public void onGrantFail() {
        // Disabling the button stops further map requests until permission is granted.
        btnFindMap.setEnabled(false);
        Toast.makeText(getActivity(), "GPS Permission Failed.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each time the fragment pauses, the host activity is set to follow the device sensor for
        // orientation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Places one marker at the given coordinates and moves the map to it. It reverse-geocodes the
     * point into the shared address fields, builds the title, icon and snippet, adds the marker to
     * the map overlays and centres on it. If LATT or LONG is not a number, the
     * NumberFormatException propagates to the caller's catch in LoadMapDetails.
     */
    private Void DrawMarker(String LATT, String LONG, String lrno,String type,String km,String loadfrom,String drivername,String drivermobile) {

        GeoPoint gPts;
        gPts = new GeoPoint(Double.valueOf(LATT), Double.valueOf(LONG));

        geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
        try {
            // If the geocoder returns an empty list, get(0) throws and the catch shows a toast;
            // the snippet then reuses the address fields from the previous lookup.
            List<Address> addresses = geocoder.getFromLocation(
                    Double.valueOf(LATT), Double.valueOf(LONG), 1); // 1 num of possible location returned


            Address address = addresses.get(0);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                sb.append(address.getAddressLine(i)).append("\n");
            }


            AddressDetails = sb.toString();
            Place = address.getLocality();
            PIN = address.getPostalCode();
        } catch (Exception e) {
            Toast.makeText(getActivity(), "INTERNET OR GPS NOT AVAILABLE." + e.toString(), Toast.LENGTH_LONG).show();
        }

        Marker mMarker = new Marker(mapView);
        // The label colours and font size are taken from LatLonGridlineOverlay's static settings,
        // so every marker shares them.
        mMarker.setTextLabelBackgroundColor(LatLonGridlineOverlay.backgroundColor);
        mMarker.setTextLabelFontSize(LatLonGridlineOverlay.fontSizeDp);
        mMarker.setTextLabelForegroundColor(LatLonGridlineOverlay.fontColor);
        // A row whose first column is "TPT" is titled with the text entered in txtTPT and keeps
        // the default marker icon.
        if(lrno.equals("TPT")){
            mMarker.setTitle(txtTPT.getText().toString());
            mMarker.setPosition(new GeoPoint(Double.valueOf(LATT), Double.valueOf(LONG)));
            mMarker.setSnippet(AddressDetails + " - " + Place + " - " + PIN );

        }else{
            // The type "BUS" gets the bus icon, and any other type, including an empty one, gets
            // the truck icon.
            if(type.equals("BUS")) {
                mMarker.setTitle(lrno);
                mMarker.setPosition(new GeoPoint(Double.valueOf(LATT), Double.valueOf(LONG)));
                mMarker.setFlat(true);
                mMarker.setIcon(getResources().getDrawable(R.mipmap.bus));
                // The snippet joins the address, place and PIN, then the distance with "KM.", the
                // load-from text and the two driver fields, one item per line.
                mMarker.setSnippet(AddressDetails + " - " + Place + " - " + PIN   +". \n" + km + " KM. "+loadfrom +"\n DRIVER . "+ drivername +" \n DRIVER . "+ drivermobile);
            }else {
                mMarker.setTitle(lrno);
                mMarker.setPosition(new GeoPoint(Double.valueOf(LATT), Double.valueOf(LONG)));
                mMarker.setFlat(true);
                mMarker.setIcon(getResources().getDrawable(R.mipmap.truck));
                mMarker.setSnippet(AddressDetails + " - " + Place + " - " + PIN + ". \n" + km + " KM. "+ loadfrom+ "\n DRIVER . "+ drivername +" \n DRIVER . "+ drivermobile );
            }
        }

        mapView.getOverlays().add(mMarker);

        // Every call centres the map on its own point at zoom 10, so after a reply the view rests
        // on the last row drawn.
        GeoPoint startPoint = new GeoPoint(Double.valueOf(LATT),Double.valueOf(LONG));
        mMapController.setZoom(10);
        mMapController.setCenter(startPoint);


        return null;
    }
    /**
     * Parses the kilometre field as an integer: "12" gives 12, while "", "1.5" and "abc" give 0,
     * which the callers treat as invalid; "-3" gives -3, which also fails their greater-than-zero
     * check.
     */
    private int kmValue() {
        try {
            return Integer.parseInt(edtKM.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Sends the same TPTARRIVALS request as btnFind, but turns each reply row into a map marker
     * instead of a table row.
     */
    private void LoadMapDetails() {
        if(txtTPT.getText().toString().length()>0 && kmValue()>0){

            try
            {
                progressMessage = "pl wait.. ";
                String STR_URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/" + "MobileApp-TPT.aspx";
                Map<String, String> ListPairs = new HashMap<String, String>();
                ListPairs.put("App", "TPT");
                ListPairs.put("CASE", "TPTARRIVALS");
                ListPairs.put("TPT", txtTPT.getText().toString());
                ListPairs.put("KMRANGE", edtKM.getText().toString());
                ListPairs.put("EMPID", GF.getEmpId().toString());
                ListPairs.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(STR_URL)// the url of the servlet
                        .withParams(ListPairs)// the parameters that will be sent to the servlet
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                // starting the progress dialog before sending the request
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
                                // Counts the "~"-terminated segments so that the first one, the
                                // header, can be skipped.
                                int i = 0;
                                ReturnValue = result.getResponseText();
                                final String[] DATA = { "" };
                                int iEnd = ReturnValue.indexOf("<!DOCTYPE");
                                if (iEnd > 0) {
                                    ReturnValue = ReturnValue.substring(0, iEnd);
                                }
                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                // A server message beginning with "#" is shown in an alert and no
                                // markers are drawn.
                                if (ReturnValue.startsWith("#")) {
                                    AlertDialogManager Alert = new AlertDialogManager();
                                    Alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                } else {
                                    try {
                                        if (ReturnValue.length() > 3) {
                                            // the first row is the header and is skipped
                                            while (ReturnValue.length() > 0) {
                                                int iEnd2 = ReturnValue.indexOf("~");
                                                DATA[0] = ReturnValue.substring(0, iEnd2);
                                                String[] DataArray = DATA[0].split(",");

                                                if (i != 0) {
                                                    // Column mapping: 0 is the number or "TPT", 1 and 2
                                                    // are the latitude and longitude, 3 is the km, 4 is
                                                    // the load-from text, and 5 is the type; the two
                                                    // driver fields join column 7 with 9 and column 8
                                                    // with 10 using " @". A row with fewer than eleven
                                                    // fields throws, and the toast below is shown.
                                                    DrawMarker(DataArray[1].toString(), DataArray[2].toString(), DataArray[0],   DataArray[5], DataArray[3],DataArray[4],DataArray[7]+" @"+DataArray[9],DataArray[8]+" @"+DataArray[10]);
                                                }
                                                ReturnValue = ReturnValue.substring(iEnd2 + 1);
                                                i++;

                                            }
                                        } else {
                                            // Shown when the reply has no usable data after
                                            // trimming.
                                            AlertDialogManager Alert = new AlertDialogManager();
                                            Alert.showAlertDialog(getActivity(), "Info", "Sorry!!. We do not have service in this area...", true);
                                        }
                                    } catch (Exception ex) {
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                // dismissing the progress dialog after getting the text response



                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                            }

                            @Override
                            public void onExceptionOccured(Exception e) {
                            }
                        }).createRequet().sendRequestText();

                // The keyboard is hidden just as in the btnFind handler, because this request can
                // come from the map button while the kilometre field still has focus.
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtKM.getWindowToken(), 0);

            }catch (Exception ex){
                Toast.makeText(getActivity(),ex.getMessage().toString(), Toast.LENGTH_LONG).show();
            }


        }
    }


}
