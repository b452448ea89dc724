/*
 * Lets a user record a vehicle accident and post it to a web service. Leaving the vehicle number
 * field sends that number to the page-detail endpoint, and the reply fills the page number label
 * and the driver spinner. The save button then reads every field, adds the current coordinates and
 * user code, and posts them to the accident endpoint. The shared whichUrl field decides both which
 * parameters CallMyAsyncTask sends and how its reply is handled. Location fixes start once the
 * permission grant reaches onGrantSuccess, and they are stored in fields that the next save sends.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Map;

/**
 * The fragment receives fixes as a LocationListener and the permission result as
 * CheckGPSPermission's grant listener; both paths feed the latitude and longitude that a save
 * sends.
 */
public class FragmentVehicleAccidentDetail extends Fragment implements LocationListener,CheckGPSPermission.OnGrantListener
{
    Context c;
    GPSTracker gps;
    CheckGPSPermission GPSPermission;
    private View view;
    TextView tvItemName;
    ImageView ivIcon;
    private Button btSave;
    private EditText etVehicleNumber;

    private TextView tvPagenumber;
    private Spinner spDriver;
    private EditText etAccidentSpot;
    private CheckBox cbIsCaseRegistered;
    private EditText etNoofInjured;
    private EditText etNoofDeaths;
    private EditText etCauseofAccident;

    public static final String ITEM_NAME = "itemName";
    public static final String IMAGE_RESOURCE_ID = "iconResourceID";
    private ProgressDialog progressDialog;

    GlobalFunctions GF;

    private TextView tvLatitude,tvLongitude;
    private LocationManager locationManager;
    private String providerFine;
    private String providerCoarse;
    private Location location = null;
    /**
     * Holds "page" or "save" and is set just before each CallMyAsyncTask call. The reply callback
     * reads this field again when the reply arrives, so a second request sent before the first
     * reply returns changes how that earlier reply is handled.
     */
    private String whichUrl;

    private String appname = "";

    String urlPageDetail= "";
    String urlSaveData="";

    private String vehiclenumber = "";

    /**
     * Both coordinates stay 0 until onLocationChanged runs, and a save sends whatever values they
     * hold at that moment.
     */
    private double latitude = 0;
    private double longitude = 0;

    private Integer pagenumber = 0;
    private Integer driverid = 0;
    private String accidentspot = "";
    /**
     * Set from the checkbox on each save click.
     */
    private String iscaseregistered = "N";
    private Integer noofinjured = 0;
    private Integer noofdeaths = 0;
    private String causeofaccident = "";
    private Integer userid = 0;
    private String content=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        //Inflate the view
        view = inflater.inflate(R.layout.accd_fragment_layout_vehicleaccidentdetail, container, false);
        c = getActivity();

        GlobalFunctions GF1 = (GlobalFunctions) getActivity().getApplicationContext();
        appname = GF1.getApplicationName()+" Ver "+GF1.getAppVersionName();
        // Sent as the usercode parameter with every save.
        userid = Integer.valueOf(GF1.getMastEmpId());

        ivIcon = (ImageView)  view.findViewById(R.id.frag3_icon);
        tvItemName = (TextView) view.findViewById(R.id.frag3_text);
        tvItemName.setText("Vehicle Accident Details");

        GF = (GlobalFunctions)getActivity().getApplicationContext();

        tvLatitude = (TextView) view.findViewById(R.id.tvLatitude);
        tvLongitude = (TextView) view.findViewById(R.id.tvLongitude);

        // Both endpoints share the same scheme, host and prefix taken from GlobalFunctions, and
        // differ only in the method name at the end.
        urlPageDetail = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/vts/webservice/moBeee.asmx/pageDetail";
        urlSaveData = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/vts/webservice/moBeee.asmx/accidentDetail";

        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(true);
        // With enabledOnly set to true, getBestProvider returns null when no enabled provider fits
        // the criteria; onGrantSuccess skips any provider that is null.
        providerFine = locationManager.getBestProvider(criteria, true);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        providerCoarse = locationManager.getBestProvider(criteria, true);

        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(getActivity());
        GPSPermission.setOnGrantListener(this);


        // Location permission is requested at runtime only from API 23. The grant result comes
        // back through onGrantSuccess or onGrantFail; below 23 it is granted at install, so
        // onGrantSuccess is called directly.
        if (Build.VERSION.SDK_INT >= 23)
        {
            GPSPermission.requestPermission(getActivity());
        }
        else
        {
            onGrantSuccess();
        }

        // create class object
        gps = new GPSTracker(getActivity());
        if(!gps.canGetLocation())
        {
            // can't get location   GPS or Network is not enabled
            // ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }

        gps.getLatitude();
        gps.getLongitude();

        etVehicleNumber = (EditText) view.findViewById(R.id.etVehicleNumber);
        // The vehicle number field gets focus first, so the page lookup in myEditTextFocus runs
        // when the user moves on to another field.
        etVehicleNumber.requestFocus();
        etVehicleNumber.setOnFocusChangeListener(myEditTextFocus);

        tvPagenumber = (TextView) view.findViewById(R.id.tvPagenumber);
        spDriver = (Spinner) view.findViewById(R.id.spDriver);

        etAccidentSpot = (EditText) view.findViewById(R.id.etAccidentSpot);
        cbIsCaseRegistered = (CheckBox) view.findViewById(R.id.cbIsCaseRegistered);
        etNoofInjured = (EditText) view.findViewById(R.id.etNoofInjured);
        etNoofDeaths = (EditText) view.findViewById(R.id.etNoofDeaths);
        etCauseofAccident = (EditText) view.findViewById(R.id.etCauseofAccident);

        btSave = (Button) view.findViewById(R.id.btSave);

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the vehicle number is empty, the click does nothing and shows no message.
                vehiclenumber = etVehicleNumber.getText().toString().toUpperCase();

                if(vehiclenumber.length() == 0)
                {
                }
                else
                {
                    // getSelectedItem returns null when the spinner has no adapter or no entries,
                    // which is the state after a focus loss and after a save.
                    Object selectedDriver = spDriver.getSelectedItem();
                    if (selectedDriver == null) {
                        Toast.makeText(getActivity(), "Select a driver.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String driver = selectedDriver.toString();

                    // The driver id is the text before the first "-", so "12-NAME" gives 12. An
                    // entry without "-" makes indexOf return -1 and substring throw.
                    driverid = Integer.parseInt(driver.substring(0,driver.indexOf("-")));

                    // The label must read "Page Number: " followed by digits, as set by a page
                    // reply. For example, "Page Number: 7" gives 7. The label is emptied on focus
                    // loss and after a save.
                    pagenumber = Integer.parseInt(tvPagenumber.getText().toString().replace("Page Number: ",""));

                    accidentspot = etAccidentSpot.getText().toString().toUpperCase();

                    // The upper-cased text is written back so the field shows exactly the value
                    // that is sent.
                    etAccidentSpot.setText(accidentspot.toUpperCase());
                    if(cbIsCaseRegistered.isChecked())
                    {
                        iscaseregistered = "Y";
                    }
                    else
                    {
                        iscaseregistered = "N";
                    }

                    // Empty or non-numeric counts make parseInt throw here, and then nothing is
                    // sent.
                    try {
                        noofinjured = Integer.parseInt(etNoofInjured.getText().toString());
                        noofdeaths = Integer.parseInt(etNoofDeaths.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Enter the number of injured and deaths.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    causeofaccident = etCauseofAccident.getText().toString();

                    // This must be set before the call, because CallMyAsyncTask builds its
                    // parameters from it.
                    whichUrl = "save";
                    CallMyAsyncTask(urlSaveData);
                }
            }
        });

        return view;
    }

    /**
     * Losing focus starts a page lookup for the typed vehicle number. Gaining focus does nothing.
     */
    private View.OnFocusChangeListener myEditTextFocus = new View.OnFocusChangeListener()
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus)
        {
            if (hasFocus)
            {

            }
            else
            {
                vehiclenumber = etVehicleNumber.getText().toString().toUpperCase();
                // The page number and driver list from the previous vehicle are cleared before the
                // lookup, so a save cannot combine them with the new number.
                tvPagenumber.setText("");

                spDriver.setAdapter(null);

                if(vehiclenumber.length() == 0)
                {
                }
                else
                {
                    // The field is rewritten in upper case to match the value sent to the server.
                    etVehicleNumber.setText(vehiclenumber);
                    whichUrl = "page";
                    CallMyAsyncTask(urlPageDetail);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location callbacks stop while the fragment is paused. They are registered only from
        // onGrantSuccess.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // The labels show the raw doubles, and the same values are stored for the next save.
        tvLatitude.setText(""+location.getLatitude());
        tvLongitude.setText(""+location.getLongitude());

        latitude = location.getLatitude();
        longitude = location.getLongitude();

        this.location = location;
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Sends a POST through WatchVolleyResponse to myurl. The parameter map depends on whichUrl:
     * "page" sends only the vehicle number, and "save" sends every form value plus the coordinates
     * and user code.
     */
    void CallMyAsyncTask(String myurl) {

        Map<String, String> map = new HashMap<>();

        // The comparison uses ==, which matches here because whichUrl is only ever assigned these
        // same string literals, and Java interns literals. A string built at run time would match
        // neither branch, and then the map would be sent empty.
        if(whichUrl=="page") {
            map.put("vehiclenumber", vehiclenumber);
        }
        else if(whichUrl=="save")
        {
            map.put("vehiclenumber", vehiclenumber);
            map.put("driverid", driverid.toString());
            map.put("pagenumber", pagenumber.toString());
            map.put("placeofaccident", accidentspot);
            map.put("iscaseregistered", iscaseregistered);
            map.put("noofinjured", noofinjured.toString());
            map.put("noofdeaths", noofdeaths.toString());
            map.put("causeforaccident", causeofaccident);
            map.put("usercode", userid.toString());
            map.put("latitude", String.valueOf(latitude));
            map.put("logitude", String.valueOf(longitude));
        }

        // preSendndRequestText shows the progress dialog before the request is sent, and
        // onServerRespondsWithSuccess dismisses it and parses the reply text.
        WatchVolleyResponse.with(getActivity()).toUrl(myurl).withParams(map).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {

                // Initialize a new ProgressDialog instance
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                // The dialog cannot be cancelled, so the form stays blocked until a success reply
                // dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage("Loading Data");
                progressDialog.show();

            }

            @Override
            public void onServerRespondsWithSuccess(MResultText result) {

                final String[] bbb = {""};
                final String read_response = result.getResponseText();

                progressDialog.dismiss();

                String newread_response = read_response;

                // The check is posx > 0, not posx >= 0. A reply that begins with "<!DOCTYPE" is
                // left whole, and a reply without it (indexOf returns -1) is also left unchanged.
                int posx = newread_response.indexOf("<!DOCTYPE");
                if (posx > 0) {
                    newread_response = newread_response.substring(0, posx);
                }
                newread_response = newread_response.replace("\r\n\r\n", "");

                // A reply starting with "#" is shown as an info dialog and nothing else changes.
                // The form keeps its values, and location updates are not removed.
                if (newread_response.startsWith("#")) {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", newread_response, true);
                } else {
                    try {
                        content = newread_response.toString();
                        // keep only the text between '$' and '~'
                        int bidx = content.indexOf("$");
                        int eidx = content.indexOf("~");
                        content = content.substring(bidx + 1, eidx);
                        // The third character decides the case. In "05-message", position 2 is
                        // "-", so the first two characters parse to errno 5 and the text is shown
                        // as a toast. An errno of 0 shows nothing, and content shorter than three
                        // characters throws into the catch below.
                        String tmpcnt = content.substring(2,3);
                        if(tmpcnt.compareTo("-") == 0) {

                            int errno = 0;

                            errno = Integer.parseInt(content.substring(0,2));

                            if(errno>0) {
                                Toast.makeText(getActivity().getApplicationContext(), content, Toast.LENGTH_SHORT).show();
                            }

                        }
                        else {
                            // The page reply is a comma-separated list. For
                            // "7,X,12-NAME,15-OTHER", the label becomes "Page Number: 7", "X" is
                            // skipped, and "12-NAME" and "15-OTHER" become the spinner entries.
                            // The save handler later parses the driver id from these entries.
                            if (whichUrl == "page") {
                                List<String> list = new ArrayList<String>();

                                int strii = 0;
                                String[] items = content.split(",");
                                for (String item : items) {
                                    if (strii == 0) {
                                        tvPagenumber.setText("Page Number: " + item);
                                    } else if (strii == 1) {
                                        // second entry is not shown in the spinner
                                    } else {
                                        if (item.substring(1, 1).toString() != "0") {
                                            list.add(item);
                                        }
                                    }
                                    strii++;
                                }

                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, list);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spDriver.setAdapter(dataAdapter);
                            } else if (whichUrl == "save") {
                                // After a save reply that is not an error, the form is reset.
                                // Focus returns to the vehicle number field so that leaving it
                                // starts the next lookup.
                                etVehicleNumber.setText("");
                                etVehicleNumber.requestFocus();

                                tvPagenumber.setText("");

                                List<String> list = new ArrayList<String>();
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, list);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spDriver.setAdapter(dataAdapter);

                                etNoofDeaths.setText("");
                                etNoofInjured.setText("");
                                etAccidentSpot.setText("");
                                etCauseofAccident.setText("");

                                // The toast shows the server's text from between "$" and "~".
                                Toast.makeText(getActivity().getApplicationContext(), content, Toast.LENGTH_SHORT).show();
                            }
                        }

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // Location updates stop after any reply that reaches this point. Later
                        // saves then send the last stored coordinates until onGrantSuccess
                        // registers updates again.
                        locationManager.removeUpdates(FragmentVehicleAccidentDetail.this);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();

                    }

                }

            }

            @Override
            public void onExceptionOccured(Exception exception) {

            }
        }).createRequet().sendRequestText();
    }

    /**
     * Pairs display text with an arbitrary tag object. Because toString returns only the text, an
     * ArrayAdapter holding these objects would display just the string.
     */
    public class StringWithTag {
        public String string;
        public Object tag;

        public StringWithTag(String stringPart, Object tagPart) {
            string = stringPart;
            tag = tagPart;
        }

        @Override
        public String toString() {
            return string;
        }
    }

    @Override
    public void onGrantSuccess(){
        // The coarse provider registers first and the fine provider second, both with 0 ms and 0 m
        // so that every update is delivered. When both exist, the fine provider's last known
        // location replaces the coarse one, even when the fine value is null.
        if (providerCoarse != null) {
            ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION);
            locationManager.requestLocationUpdates(providerCoarse, 0, 0, this);
            location = locationManager.getLastKnownLocation(providerCoarse);
        }
        if (providerFine != null) {
            locationManager.requestLocationUpdates(providerFine, 0, 0, this);
            location = locationManager.getLastKnownLocation(providerFine);
        }
        // With a last known fix, onLocationChanged fills the labels and coordinates at once.
        // Otherwise the labels say the position is unavailable until the first update arrives.
        if (location != null) {
            onLocationChanged(location);
        } else {
            tvLatitude.setText("Latitude not available");
            tvLongitude.setText("Longitude not available");
        }
    }

    @Override
    public void onGrantFail(){
        // No updates are registered on this path, so unless a later grant succeeds, a save sends 0
        // for both coordinates.
        Toast.makeText(getActivity(), "GPS Permission Failed.", Toast.LENGTH_LONG).show();
    }



}
