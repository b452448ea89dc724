/*
 * Lets a user pick a branch and send the device's current coordinates and reverse-geocoded address
 * to the server for that branch. On creation it binds views, picks location providers, asks for
 * location permission and, once it is granted, registers this fragment for location updates whose
 * fixes fill the latitude and longitude labels. Separately it reads a position from GPSTracker and
 * geocodes it into the address, place and PIN labels, showing the save button when an address is
 * found. Typing exactly three characters and pressing the display button fetches matching branches
 * into a popup list, and picking one fills the branch id, code and name labels. Save posts those
 * labels, the typed text and the coordinates, and shows the server's reply.
 */
package com.obrera.digitalvrl.Reports;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.GPSTracker;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UpdateGPSLocation extends Fragment implements LocationListener,CheckGPSPermission.OnGrantListener {
    EditText edtBranchName;
    Button btnGetBranchList,btnSave;
    GlobalFunctions GF;
    /**
     * ReturnValue holds the raw server reply while a callback parses it, and progressMessage is
     * set just before each request so that the dialog built in preSendndRequestText shows the
     * right text.
     */
    String ReturnValue,URLMsg,progressMessage;
    ListView lstvw;
    LinearLayout llyout,mLayout,Hidelayout;
    PopupWindow popwindow;
    /**
     * One dialog field serves both requests; each request builds a new dialog, and its success
     * callback dismisses it.
     */
    ProgressDialog progressDialog;
    TextView txtBranchName,txtBrCode,txtBrId,gpsAddress,gpsPlace,gpsPIN;

    GPSTracker gps;
    private LocationManager locationManager;
    /**
     * Provider names come from getBestProvider with enabledOnly set, so either can be null when no
     * matching provider is enabled; onGrantSuccess checks each one for null.
     */
    private String providerCoarse;
    private String providerFine;
    TextView tvlat;
    TextView tvlong;
    /**
     * Mirrors of the last fix delivered to onLocationChanged; the save request reads the label
     * text, not these fields.
     */
    private double latitude = 0.0,longitude=0.0;
    /**
     * Last known fix found in onGrantSuccess; it stays null when no provider has a cached
     * position.
     */
    private Location location = null;
    CheckGPSPermission GPSPermission;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rep_updategpslocation,container,false);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Locks the host activity to portrait while this screen is active.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        edtBranchName  = (EditText)getActivity().findViewById(R.id.edtBranch);
        btnGetBranchList  = (Button)getActivity().findViewById(R.id.btnDisplay);
        txtBranchName = (TextView)getActivity().findViewById(R.id.txtBranchName);
        txtBrCode = (TextView)getActivity().findViewById(R.id.txtBrCode);
        txtBrId = (TextView)getActivity().findViewById(R.id.txtBrId);
        mLayout = (LinearLayout)getActivity().findViewById(R.id.MainLayout);
        gpsPlace =(TextView)getActivity().findViewById(R.id.gpsPlace);
        gpsAddress =(TextView)getActivity().findViewById(R.id.gpsAddress);
        gpsPIN =(TextView)getActivity().findViewById(R.id.gpsPINCode);
        btnSave = (Button)getActivity().findViewById(R.id.btnUpdateLocation);
        tvlat = (TextView)getActivity().findViewById(R.id.txtlattitude);
        tvlong =(TextView)getActivity().findViewById(R.id.txtlongitude);
        // The application object carries the server address parts, employee id, device id and
        // screen size used below.
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Creating an empty criteria object
        Criteria criteria = new Criteria();
        // Getting the name of the provider that meets the criteria
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // Only providers that can report speed match these criteria.
        criteria.setSpeedRequired(true);
        providerFine = locationManager.getBestProvider(criteria, true);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // The criteria still ask for fine accuracy here, so this lookup uses the same settings as
        // the one above.
        providerCoarse = locationManager.getBestProvider(criteria, true);
        //REQUEST GPS PERMISSION ON MARSHMALLOW AND ABOVE
        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(getActivity());
        // The listener is set before the request so that grant or denial results reach
        // onGrantSuccess or onGrantFail on this fragment.
        GPSPermission.setOnGrantListener(UpdateGPSLocation.this);
        // Below API 23, permissions are granted at install, so onGrantSuccess is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            GPSPermission.requestPermission(getActivity());   //requestPermission
        }
        else
        {
            onGrantSuccess();
        }


        btnGetBranchList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // A search runs only when exactly three characters are typed; any other
                        // length shows the info alert instead.
                        if (edtBranchName.length() == 3) {
                            progressMessage = "getting Branch List ...";
                            // The branch text and device id are sent as quoted query values; the
                            // typed text is URL-encoded.
                            URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                                    + "/Accounts/MobileApp.aspx?App=" + "EmpDetails"+ "&CASE=" + "BRANCHSEARCH" + "&EMPID=" +
                                    GF.getMastEmpId().toString()+"&BRNCH='"+Uri.encode(edtBranchName.getText().toString()) +"'&IMEINo='"+GF.getIMEINo()+"'";
                            Map<String, String> params = new HashMap<String, String>();
                            // A fresh random value goes with each search, so no two requests carry
                            // identical parameters.
                            params.put("ABC", String.valueOf(Math.random()));
                            WatchVolleyResponse.with(getActivity()).toUrl(URLMsg)
                                    .withParams(params)
                                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                        @Override
                                        public void preSendndRequestText() {
                                          // The dialog cannot be cancelled by the user; only the
                                          // success callback below dismisses it.
                                          progressDialog = new ProgressDialog(getActivity());
                                            progressDialog.setIndeterminate(true);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setIcon(R.drawable.digitalvrl);
                                            progressDialog.setTitle(R.string.app_name);
                                            progressDialog.setMessage(progressMessage);
                                            progressDialog.show();
                                        }
                                        @Override
                                        public void onServerRespondsWithSuccess(MResultText resultText) {
                                            ReturnValue = resultText.getResponseText();
                                            // Blank-line pairs are removed before the body is cut
                                            // at the markup marker and split into records.
                                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                            if (progressDialog.isShowing())
                                                progressDialog.dismiss();
                                                try {
                                                    // The data is the text before the first "<!DOCTYPE";
                                                    // if the marker is absent indexOf gives -1,
                                                    // substring throws, and the catch below ends the
                                                    // callback without a popup.
                                                    int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                                                    ReturnValue = ReturnValue.substring(0, doctypeIndex);
                                                    lstvw = new ListView(getActivity());
                                                    ArrayList<String> MyArrList = new ArrayList();
                                                    // The popup is focusable and sized 100 pixels short
                                                    // of the screen in each direction; its content is
                                                    // set later through setContentView.
                                                    popwindow = new PopupWindow(llyout,GF.getScreenwidth()-100,GF.getScreenHeight()-100,true);
                                                    llyout = new LinearLayout(getActivity());
                                                    int end, end2;
                                                    String srBBCode, srBBName, record;
                                                    // Records end with "~" and hold three "$"-separated
                                                    // fields. For example "101$Central$CEN~" yields code
                                                    // "101" and name "Central", and the entry "Central -
                                                    // CEN - 101". A last record without "~" makes
                                                    // indexOf return -1, so substring throws and the
                                                    // catch ends parsing with nothing shown.
                                                    while (ReturnValue.length() > 0) {
                                                        end = ReturnValue.indexOf("~");
                                                        record = ReturnValue.substring(0, end);
                                                        end2 = record.indexOf("$");
                                                        srBBCode = record.substring(0, end2);
                                                        record = record.substring(end2 + 1);
                                                        end2 = record.indexOf("$");
                                                        srBBName = record.substring(0, end2);
                                                        // Inserting at index 0 puts the entries in reverse
                                                        // of the server's order.
                                                        MyArrList.add(0, srBBName + " - " + record.substring(end2 + 1) + " - " + srBBCode);
                                                        ReturnValue = ReturnValue.substring(end + 1);
                                                    }
                                                    //STORE DATA IN ARRAYADAPTER
                                                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.vcard_spinner_item, MyArrList);
                                                    lstvw.setAdapter(arrayAdapter);
                                                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                                    lstvw.setHeaderDividersEnabled(true);
                                                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        // The chosen entry is split on hyphens. For "Central
                                                        // - CEN - 101", the text after the last "-" trimmed
                                                        // gives id "101", the text between the first "-"
                                                        // found from index 2 and the last "-" gives code
                                                        // "CEN", and the text before that first "-" gives
                                                        // name "Central " with its trailing space kept. A
                                                        // hyphen inside the name moves these split points.
                                                        public void onItemClick(AdapterView<?> parent, View viewClicked, int position, long idInDB) {
                                                            String updateString;
                                                            //GET SELECTED VALUE
                                                            updateString = lstvw.getItemAtPosition(position).toString();
                                                            //BRANCH CODE
                                                            txtBrId.setText(updateString.substring(updateString.lastIndexOf("-") + 1).trim());
                                                            txtBrCode.setText(updateString.substring(updateString.indexOf("-", 2) + 1, updateString.lastIndexOf("-")).trim());
                                                            txtBranchName.setText(updateString.substring(0, updateString.indexOf("-", 2)));
                                                            // The popup closes first, then the keyboard is
                                                            // hidden so the filled labels are not covered.
                                                            popwindow.dismiss();
                                                            hideSoftKeyboard();

                                                        }
                                                    });


                                                    //SET POPUP WINDOW IN LINEAR LAYOUT
                                                    // Header font size in pixels
                                                    float textSize = getResources().getDimension(R.dimen.Text_HeaderFont);
                                                    // Converting it to SP
                                                    int spValue = (int) (textSize / getResources().getDisplayMetrics().density);
                                                    // Dividing the pixel dimension by density gives the
                                                    // value passed to setTextSize; for example 48 px at
                                                    // density 3.0 becomes 16.
                                                    llyout.setLayoutParams(new LinearLayout.LayoutParams(
                                                            GF.getScreenwidth(), GF.getScreenHeight()));
                                                    llyout.setOrientation(LinearLayout.VERTICAL);
                                                    TextView title = new TextView(getActivity());
                                                    title.setText("SELECT BRANCH");
                                                    title.setTextSize(spValue);
                                                    title.setPadding(20, 20, 10, 20);
                                                    title.setTypeface(null, Typeface.BOLD);
                                                    title.setBackgroundColor(Color.parseColor("#ffffff"));
                                                    TextView tv = new TextView(getActivity());
                                                    tv.setBackgroundColor(Color.parseColor("#001a09"));
                                                    // A 2-pixel-high coloured strip as wide as the main
                                                    // layout separates the title from the list.
                                                    tv.setLayoutParams(new LinearLayout.LayoutParams(mLayout.getWidth(), 2));

                                                    llyout.addView(title);
                                                    llyout.addView(tv);
                                                    llyout.addView(lstvw);

                                                    popwindow.setContentView(llyout);
                                                    // The anchor button supplies the window token; the
                                                    // popup appears centred, shifted 10 pixels on each
                                                    // axis.
                                                    popwindow.showAtLocation(btnGetBranchList, Gravity.CENTER, 10, 10);

                                                }
                                                catch (Exception e){ }
                                            }
                                            @Override
                                            public void onExceptionOccured(Exception exception) {
                                            }
                                    }).createRequet().sendRequestText();
                        } else {
                            AlertDialogManager alertA = new AlertDialogManager();
                            alertA.showAlertDialog(getActivity(), "Info",
                                    "PL TYPE FIRST 3 CHARACTERS OF BRANCHNAME", true);
                        }
                    }

        });
        // Hides any keyboard left open when the screen starts.
        hideSoftKeyboard();
        //CHECK GPS ON OR NOT
        gps = new GPSTracker(getActivity());
        // When GPSTracker reports no location source, the settings alert is shown, yet the
        // coordinates below are still read and geocoded.
        if (!gps.canGetLocation()) {
            gps.showSettingsAlert();
        }
        //GET LATTITUDE AND LONGITUDE
        double gpsLatitude = gps.getLatitude();
        double gpsLongitude = gps.getLongitude();
        Geocoder geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
        try {
            // At most one address is requested. Geocoding can throw, and the catch below then
            // hides the save button and shows the exception text.
            List<Address> addressList = geocoder.getFromLocation(
                    gpsLatitude, gpsLongitude, 1);
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                StringBuilder sb = new StringBuilder();
                // Address lines are numbered from 0 up to and including getMaxAddressLineIndex,
                // each followed by a newline; a value of -1 yields an empty address.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    sb.append(address.getAddressLine(i)).append("\n");
                }
                gpsAddress.setText(sb.toString());
                gpsPlace.setText(address.getLocality());
                gpsPIN.setText(address.getPostalCode());
                // This is the only place the save button is made visible.
                btnSave.setVisibility(View.VISIBLE);
            } else {
                // With no address found, only a toast appears and the save button keeps whatever
                // visibility it had.
                Toast.makeText(getActivity(), "List is Empty", Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e){
            btnSave.setVisibility(View.GONE);
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(getActivity(),"Info","INTERNET OR GPS NOT AVAILABLE. "+e.toString(),true);
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every condition must hold. Because the typed text must still be exactly three
                // characters, editing the search box after picking a branch blocks saving.
                if ((txtBrId.getText().length() > 0)&&(txtBrCode.getText().length()>0)&&(edtBranchName.getText().length()==3)
                        &&(tvlat.getText().length()>0)&&(tvlong.getText().length()>0)) {
                    String GPSPIN, GPSPlace, GPSLocation, BranchId, BranchCode, BranchName, Lat, Lng;
                    GPSPIN = gpsPIN.getText().toString();
                    GPSPlace = gpsPlace.getText().toString();
                    GPSLocation = gpsAddress.getText().toString();
                    BranchId = txtBrId.getText().toString();
                    BranchCode = txtBrCode.getText().toString();
                    // The branch value sent is the three-character search text from the edit box,
                    // not the selected name label.
                    BranchName = edtBranchName.getText().toString();
                    // Latitude and longitude come from the labels filled by onLocationChanged.
                    // Saving is refused above until a fix has filled them.
                    Lat = tvlat.getText().toString();
                    Lng = tvlong.getText().toString();
                    ReturnValue = "";
                    progressMessage = "Updating Location ";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("GPSPlace", GPSPlace);
                    params.put("GPSPIN", GPSPIN);
                    params.put("GPSAddress", GPSLocation);
                    params.put("BranchId", BranchId);
                    params.put("BranchCode", BranchCode);
                    params.put("Branch", BranchName);
                    params.put("Latttitude", Lat);
                    params.put("Longitude", Lng);
                    params.put("EMPID", GF.getMastEmpId().toString());
                    params.put("App", "EmpDetails");
                    params.put("CASE", "UPDATEGPSLOCATION");
                    // This request carries all values as parameters, so the URL has no query
                    // string.
                    String updateUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix+"/Accounts/MobileApp.aspx";
                    WatchVolleyResponse.with(getActivity()).toUrl(updateUrl).withParams(params)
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
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    ReturnValue = resultText.getResponseText();
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    try{
                                        int doctypeIndex = 0;
                                        doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                                        // The same cut applies as in the branch search: without
                                        // the marker, substring throws and no alert appears.
                                        ReturnValue = ReturnValue.substring(0, doctypeIndex);
                                        // All CR and LF characters are stripped; the first pass
                                        // removes them all, and later passes find none.
                                        for (int x = 0; x < ReturnValue.length(); x++)
                                        {
                                            if (ReturnValue.contains("\r") || ReturnValue.contains("\n")) {
                                                ReturnValue = ReturnValue.replace("\r", "");
                                                ReturnValue = ReturnValue.replace("\n", "");
                                            }
                                        }
                                        AlertDialogManager alert = new AlertDialogManager();
                                        // The first character of the reply is dropped before
                                        // display; an empty reply makes substring(1) throw, so no
                                        // alert is shown.
                                        alert.showAlertDialog(getActivity(), "Info", ReturnValue.substring(1), true);
                                    }
                                    catch (Exception e){
                                    }
                                }
                                @Override
                                public void onExceptionOccured(Exception exception) {
                                }
                            }).createRequet().sendRequestText();
                }
                else
                {
                    AlertDialogManager alert = new AlertDialogManager();
                    // Shown when a branch has not been picked, the search text is not three
                    // characters, or no location fix has filled the coordinate labels.
                    alert.showAlertDialog(getActivity(), "Info","GPS Location Not Found / Branch Not Found. Close and Reopen Digital VRL+ App. !!!", true);


                }

            }
        });



    }
    @Override
    public void onLocationChanged(Location location) {
        // Concatenating with "" gives the double's decimal text, such as "12.9716"; these labels
        // are what the save request sends.
        tvlat.setText("" + location.getLatitude());
        tvlong.setText("" + location.getLongitude());
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
    @Override
    public void onProviderEnabled(String provider) {
        // Reports the name of each provider that becomes enabled while updates are registered.
        Toast.makeText(getActivity(), "Enabled new provider " + provider,
                Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
    public void hideSoftKeyboard() {
        // A window token is needed to hide the keyboard, so nothing is done when no view has
        // focus.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
    public void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The view takes focus first so the keyboard attaches to it.
        view.requestFocus();
        inputMethodManager.showSoftInput(view, 0);
    }
    //CALLED ONCE THE GPS PERMISSION IS GRANTED
    @Override
    public void onGrantSuccess() {

        // Each branch returns early, with no updates and no toast, when fine location permission
        // is missing. Both branches register for updates with 0 ms and 0 m thresholds, so every
        // change is delivered. Because the fine branch runs second, its last known fix replaces
        // the coarse one whenever it has one, and a null result replaces it too.
        if (providerCoarse != null) {
            // Get the location from the given provider
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ){
                return;
            }
            locationManager
                    .requestLocationUpdates(providerFine, 0, 0, this);
            location = locationManager.getLastKnownLocation(providerCoarse);
        }
        if (providerFine != null) {
            if (ActivityCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
                return;
            }
            locationManager
                    .requestLocationUpdates(providerFine, 0, 0, this);
            location = locationManager.getLastKnownLocation(providerFine);
        }




        // A cached fix fills the coordinate labels at once instead of waiting for the first
        // update.
        if (location != null) {
            onLocationChanged(location);
        } else {
            // No last known location available
            Toast.makeText(getActivity(), "Please Enable GPS on your Device",
                    Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onDestroyView() {
        if (locationManager != null) {
            // Removing the listener here stops location callbacks from writing to labels of a view
            // that has been destroyed.
            locationManager.removeUpdates(this);
        }
        super.onDestroyView();
    }
    @Override
    public void onGrantFail() {
        // Without permission no updates are registered, so the coordinate labels stay empty and
        // saving is refused.
        Toast.makeText(getActivity(), "GPS Permission Failed.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the helper that was given this fragment as its grant listener.
        GPSPermission.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
