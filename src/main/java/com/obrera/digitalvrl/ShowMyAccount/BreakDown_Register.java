/*
 * Shows a driver's breakdown register and lets the driver record a new breakdown at the current
 * position. On start it fills the date, then either blinks "SELECT DRIVER" or loads the driver's
 * vehicle through a DRV_PAGE_DETAILS request. The Show button posts OPERATION "D" and rebuilds the
 * table from a JSON array. The Punch button posts OPERATION "A" with the driver, vehicle,
 * coordinates and a timestamp. After permission is granted, location fixes arrive through
 * onLocationChanged and are written into txtlat/txtlon, which Punch reads back. All three requests
 * share ReturnValue, progressDialog and ProgressMessage.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.GPSTracker;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LocationListener so locationManager can deliver fixes to this fragment. Implements
 * OnGrantListener so CheckGPSPermission can report the permission result through onGrantSuccess or
 * onGrantFail.
 */
public class BreakDown_Register extends Fragment implements   LocationListener,CheckGPSPermission.OnGrantListener
{
    /**
     * txtlat and txtlon hold the latest coordinates as text, and the Punch request sends that text
     * as-is. txtVehId and txtVehNo are filled from the DRV_PAGE_DETAILS reply.
     */
    TextView txtdrvname,txtdriverid,txtlat,txtlon,txtDate,txtVehId,txtVehNo;
    /**
     * GF is the application context cast to GlobalFunctions. It supplies the server address parts,
     * the selected driver and the login data.
     */
    GlobalFunctions GF;GPSTracker gps;RepetativeClass RClass;Button btnPunch,btnShow;TableLayout TBLBreakdown;
    ProgressDialog progressDialog;
    int dp,smalldp;
    /**
     * ReturnValue is overwritten by each request's success callback in turn. URights and EmpId
     * start at "0" and are reset from the login type in onActivityCreated.
     */
    String ReturnValue ="" ,URights="0",EmpId="0";
    /**
     * RClass builds every table row, the header included, for the breakdown table.
     */
    public BreakDown_Register()
    {
        RClass=new RepetativeClass();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {

        // Only inflates the layout. The views are looked up later in onActivityCreated through the
        // activity, once this view is attached.
        return inflater.inflate(R.layout.sma_breakdown, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {

        super.onActivityCreated(savedInstanceState);
        // findViewById is called on the activity, so these ids must resolve uniquely in the whole
        // activity hierarchy, not just in this fragment.
        txtdrvname=(TextView)getActivity().findViewById(R.id.txtdrvname) ;
        txtdriverid=(TextView)getActivity().findViewById(R.id.txtdriverid) ;
        txtDate=(TextView)getActivity().findViewById(R.id.txtDate) ;
        txtlat=(TextView)getActivity().findViewById(R.id.txtlat) ;
        txtlon=(TextView)getActivity().findViewById(R.id.txtlon) ;
        txtVehNo=(TextView)getActivity().findViewById(R.id.txtVehNo) ;
        txtVehId=(TextView)getActivity().findViewById(R.id.txtVehId) ;
        btnPunch=(Button) getActivity().findViewById(R.id.btnPunch);
        btnShow=(Button) getActivity().findViewById(R.id.btnShow);
        TBLBreakdown=(TableLayout) getActivity().findViewById(R.id.TBLBreakdown);
        GF= (GlobalFunctions) getActivity().getApplicationContext();
        // The date uses the default locale's date format and is set once; it is not refreshed
        // while the fragment stays open.
        DateFormat cDate= DateFormat.getDateInstance();
        Calendar cal = Calendar.getInstance();
        txtDate.setText(cDate.format(cal.getTime()));
        // Converts a dimension from pixels back to dp by dividing by the screen density; for
        // example, 24 px at density 2.0 gives 12.
        dp = (int) (getResources().getDimension( R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        smalldp = (int) (getResources().getDimension( R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        // The driver id is compared as the string "0", which stands for no driver selected here.
        if(GF.getDSPDriverId().equals("0"))
        {
            txtdrvname.setText("SELECT DRIVER");
            // Alpha animates from 0 to 1 over 1000 ms, reverses, and repeats without end, so the
            // label blinks for as long as the view lives.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(1000); //You can manage the blinking time with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            txtdrvname.startAnimation(anim);
        }
        else
        {

            txtdrvname.setText(GF.getDSPDriverName());
            txtdriverid.setText(GF.getDSPDriverId().toString());
            // Called only in this branch, so DRV_PAGE_DETAILS is never requested with driver id
            // "0".
            LoadDriverDetails();
        }
        // Show lists the driver's breakdowns, using the same CASE as Punch but with OPERATION "D"
        // and placeholder values.
        btnShow.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                ProgressMessage="pl wait... Loading Details";
                // Every request in this fragment goes to this one endpoint; only the CASE and
                // OPERATION parameters tell them apart.
                String url =GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                String E=GF.getDSPDriverId().toString();
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "JobShop");
                params.put("CASE", "BREAKDOWN_REGISTER");
                // The driver id is taken from the text view rather than from GF, so it is whatever
                // txtdriverid currently shows.
                params.put("DRIVERID", txtdriverid.getText().toString());
                params.put("VEHICLEID", "0");
                // "." is sent for latitude, longitude and time, with VEHICLEID and BKDNID set to
                // "0", because a listing needs no position.
                params.put("DRIVER_PUNCHIN_LAT", ".");
                params.put("DRIVER_PUNCHIN_LON", ".");
                params.put("DRIVER_PUNCHIN_TIME", ".");
                params.put("OPERATION", "D");
                params.put("BKDNID", "0");
                // ABC carries a fresh Math.random() value, so the parameters differ on every
                // request.
                params.put("ABC", String.valueOf(Math.random()));

                // preSendndRequestText runs before the request goes out and shows a modal dialog
                // that cannot be cancelled. Only the success callback dismisses it.
                WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText()
                    {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText response) {

                        ReturnValue = response.getResponseText();
                        // Removes any HTML page appended to the reply. For "1,[...]<!DOCTYPE
                        // html>...", k points at "<!DOCTYPE" and only "1,[...]" is kept. When k is
                        // 0 or -1, the text is left as it is.
                        int k = ReturnValue.indexOf("<!DOCTYPE");
                        Log.e("VAL.", String.valueOf(k));
                        if (k > 0) ReturnValue = ReturnValue.substring(0, k);
                        // Removes every "\r\n\r\n" pair from the text, not only pairs at the ends.
                        ReturnValue=ReturnValue.replace("\r\n\r\n","");

                        String[] lstValues = {""}, tmpValues = {""};
                        // The reply is a comma list whose first field is a status. "1" means the
                        // rest is a JSON array of breakdown rows; any other value shows the second
                        // field as a message, or the whole reply when it holds no comma.
                        lstValues= ReturnValue.split(",");
                        if(lstValues[0].equals("1"))
                        {
                            // Drops the status field and its comma, so "1,[{...}]" becomes
                            // "[{...}]" for the JSON parser.
                            int nxt = ReturnValue.indexOf(",");
                            ReturnValue = ReturnValue.substring(nxt + 1);

                            // Removes every existing row, the header included, before the rebuild,
                            // so pressing Show again does not stack duplicate rows.
                            while (TBLBreakdown.getChildCount() >= 1) { TableRow row = (TableRow) TBLBreakdown.getChildAt(0); TBLBreakdown.removeView(row); }
                            // If the remaining text starts with "#", nothing is shown or rebuilt,
                            // apart from the cleared table.
                            if (!ReturnValue.startsWith("#"))
                            {
                                // A payload of three characters or fewer, such as "[]", is shown
                                // as an Info dialog instead of being parsed.
                                if (ReturnValue.length() > 3)
                                {
                                    if (ReturnValue.startsWith("#"))
                                    {
                                        Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                                    }
                                    else
                                        {
                                        String[] X={""};

                                        try
                                        {
                                            // Copies the coordinate text into GF before parsing,
                                            // so GF holds the values shown when the list was last
                                            // loaded.
                                            GF.setGPSLatitude(txtlat.getText().toString());
                                            GF.setGPSLongitude(txtlon.getText().toString());

                                                String[] lst={""};
                                                String jsonText = ReturnValue;

                                                try
                                                {
                                                    // The payload must be a JSON array of objects. A
                                                    // parse failure is reported as a toast, and the
                                                    // table stays empty.
                                                    final JSONArray jsonArray = new JSONArray(jsonText);

                                                    for (int i = 0; i < jsonArray.length(); i++)
                                                    {
                                                        Log.e("K.", String.valueOf(i));
                                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                        TableRow row;
                                                        // Each key is read with getString, so a row missing
                                                        // any of these six keys throws, stops the loop, and
                                                        // keeps the rows already added.
                                                        String BID = jsonObject.getString("BREAKDOWN_ID");
                                                        String BON = jsonObject.getString("BREAKDOWN_ON");
                                                        String VHN = jsonObject.getString("VEHNO");
                                                        String PLC = jsonObject.getString("PLACE");
                                                        String CON = jsonObject.getString("CLEARED_ON");
                                                        String DCL = jsonObject.getString("DRIVER_CLOSED");


                                                        // The header row is added only together with the
                                                        // first data row, so an empty array leaves the table
                                                        // without a header.
                                                        if (i == 0) {
                                                            String[] lstHEADER = "ID,CLOSE,VEHNO,PLACE,BREAKDOWN_ON,CLOSED_ON".split(",");
                                                            // Row index 0 is used for the header, and i + 1 for
                                                            // each data row below it.
                                                            row = RClass.addDetailRowToTableWithChecker(lstHEADER, lstHEADER.length, 0, getActivity(), 1, "BREAKDOWN_REPORT");
                                                            TBLBreakdown.addView(row);
                                                        }
                                                        String StJon = "";
                                                        // DRIVER_CLOSED "0" gives CLOSE "0" and "." in place
                                                        // of the clearing time; any other value gives CLOSE
                                                        // "1" and CLEARED_ON. For example, BID 7 with DCL
                                                        // "0" becomes "7,0,VHN,PLC,BON,.".
                                                        if (DCL.equals("0")) {
                                                            StJon = BID + "," + "0" + "," + VHN + "," + PLC + "," + BON + "," + ".";
                                                        } else {
                                                            StJon = BID + "," + "1" + "," + VHN + "," + PLC + "," + BON + "," + CON;
                                                        }

                                                        // The row is split on commas, so a field value that
                                                        // contains a comma produces extra cells and shifts
                                                        // the later columns to the right.
                                                        String[] lstJOB = StJon.split(",");
                                                        TBLBreakdown.addView(RClass.addDetailRowToTableWithChecker(lstJOB, lstJOB.length, i + 1, getActivity(), 1, "BREAKDOWN_REPORT"));
                                                    }
                                                }
                                                catch (JSONException et)
                                                {
                                                    Toast.makeText(getActivity(), "" + et.getMessage().toString(), Toast.LENGTH_LONG).show();
                                                    et.printStackTrace();
                                                }
                                        }
                                        catch (Exception ec)
                                        {
                                            Toast.makeText(getActivity(), "" +  ec.getMessage().toString(), Toast.LENGTH_LONG).show();
                                            ec.printStackTrace();
                                        }

                                    }
                                }
                                else new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            }
                        }
                        else
                        {
                            // A non-"1" status shows the second field, so "0,No records" shows "No
                            // records". A reply with no comma is shown whole.
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info",lstValues.length > 1 ? lstValues[1].toString() : ReturnValue, true);

                        }
                        // The dialog is dismissed here after every reply, a failed request's "#"
                        // text included.
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                    }
                    // Left empty: a failed request shows no message, and the progress dialog stays
                    // up.
                    @Override
                    public void onExceptionOccured(Exception exception) {

                    }
                }).createRequet().sendRequestText();

            }
        });

        // For login type "V", URights and EmpId are taken from GF; for any other type both are
        // "0".
        if(GF.getLoginType().equals("V"))
        {
            URights=String.valueOf(GF.getSUser());
            EmpId=GF.getEmpId().toString();
        }
        else
        {
            URights="0";
            EmpId="0";
        }


        try
        {
            // Builds a Criteria asking for fine accuracy, low power and speed, but no altitude,
            // bearing or cost. getBestProvider with true considers only enabled providers and
            // returns null when none matches.
            LocationManager lm= (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);
            locationManager=lm;
            Criteria cdOBJECT=new Criteria();
            cdOBJECT.setAltitudeRequired(false);
            cdOBJECT.setBearingRequired(false);
            cdOBJECT.setCostAllowed(false);
            cdOBJECT.setPowerRequirement(Criteria.POWER_LOW);
            cdOBJECT.setAccuracy(Criteria.ACCURACY_FINE);
            cdOBJECT.setSpeedRequired(true);

            providerFine = locationManager.getBestProvider(cdOBJECT, true);
            cdOBJECT.setAccuracy(Criteria.ACCURACY_FINE);
            providerCoarse = locationManager.getBestProvider(cdOBJECT, true);
            // The helper calls this fragment back with onGrantSuccess or onGrantFail once the
            // permission request resolves.
            GPSPermission=new CheckGPSPermission();
            GPSPermission.setContext(getActivity());
            GPSPermission.setOnGrantListener(this);
            // Below API level 23 the permission is granted at install, so onGrantSuccess is
            // called directly.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                GPSPermission.requestPermission(getActivity());
            else
                onGrantSuccess();
        }
        catch (Exception eeooo)
        {
            eeooo.printStackTrace();
        }

        // Hides the keyboard only when a view in the activity has focus.
        hideSoftKeyboard();
        // GPSTracker is asked for a position even when it reports it cannot get one. In that case
        // the settings alert is shown, and the coordinates read below come from the tracker as it
        // stands.
        gps= new GPSTracker(getActivity());
        if(!gps.canGetLocation())
        {
            gps.showSettingsAlert();
        }
        double latitude = gps.getLatitude();
        double longitude = gps.getLongitude();
        Geocoder geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());

        try
        {
            // Reverse-geocodes the tracker's position, asking for at most one address. Any
            // exception here, for example with no network, ends in the "INTERNET OR GPS NOT
            // AVAILABLE" alert.
            List<Address> listAddresses = geocoder.getFromLocation(latitude, longitude, 1); //1 num of possible location returned

            if (null != listAddresses && listAddresses.size() > 0)
            {
                Address address = listAddresses.get(0);
                int maxIndex = address.getMaxAddressLineIndex();
                String returnAddress = "";

                for(int i = 0; i< maxIndex; i++)
                {
                    returnAddress += address.getAddressLine(i);
                }
            }
            else
            {
                // An empty or null geocoder result only shows a short toast.
                Toast.makeText(getActivity(),"List is Empty", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception yyyy)
        {
            new AlertDialogManager().showAlertDialog(getActivity(),"Info","INTERNET OR GPS NOT AVAILABLE. " + yyyy.toString() ,true);
        }
        // Punch records a new breakdown for the driver's vehicle at the current coordinates.
        btnPunch.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The vehicle number is empty until LoadDriverDetails succeeds, so Punch is
                // blocked until that request has filled it; the date and driver id must also be
                // non-empty.
                if(txtVehNo.getText().length()>0 &&  txtDate.getText().length()>0 &&  txtdriverid.getText().length()>0  )
                {
                    // The timestamp is the device's local time in 24-hour "yyyy-MM-dd HH:mm:ss"
                    // form. LocalDateTime needs API level 26 or an API desugaring library.
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                    LocalDateTime myDateObj = LocalDateTime.now();

                    String url =GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "BREAKDOWN_REGISTER");
                    params.put("DRIVERID", txtdriverid.getText().toString());
                    // VEHICLEID is the second field of the DRV_PAGE_DETAILS reply, which
                    // LoadDriverDetails stored in txtVehId.
                    params.put("VEHICLEID", txtVehId.getText().toString());
                    // Latitude and longitude are sent as the text views hold them. Before the
                    // first fix, that is whatever text the layout gives them.
                    params.put("DRIVER_PUNCHIN_LAT", txtlat.getText().toString());
                    params.put("DRIVER_PUNCHIN_LON", txtlon.getText().toString());
                    params.put("DRIVER_PUNCHIN_TIME", formatter.format(myDateObj));
                    // OPERATION "A" adds a record, with BKDNID "0" because no breakdown exists for
                    // it yet.
                    params.put("OPERATION", "A");
                    params.put("BKDNID", "0");
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText()
                        {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            // Punch never sets ProgressMessage, so this dialog shows the last
                            // message set by Show or LoadDriverDetails.
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText response) {
                            ReturnValue = response.getResponseText();
                            int k = ReturnValue.indexOf("<!DOCTYPE");
                            if (k > 0) {
                                ReturnValue = ReturnValue.substring(0, k);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // A "#" reply is shown whole. Otherwise the second comma field is
                            // shown, and a reply with no comma throws an index exception that ends
                            // up in the toast below.
                            if (!ReturnValue.startsWith("#")) {
                                String[] lstValues = {""}, tmpValues = {""};
                                try {
                                    Log.e("RET", ReturnValue);
                                    if (ReturnValue.length() > 0) {
                                        lstValues = ReturnValue.split(",");
                                        new AlertDialogManager().showAlertDialog(getActivity(), "Info", lstValues[1].toString(), true);

                                    }
                                } catch (Exception esadf) {
                                    Toast.makeText(getActivity(), "" + esadf.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            }
                            if (progressDialog.isShowing()) progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception exception) {

                        }

                    }).createRequet().sendRequestText();
                }
                else
                {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Check Page Open /Closed. " ,true);
                }
            }
        });

    }
    /**
     * Receives each fix from locationManager and is also called directly by onGrantSuccess with
     * the last known location. It keeps the text views and the double fields in step.
     */
    @Override
    public void onLocationChanged(Location location)
    {
        try
        {
            txtlat.setText(String.valueOf(location.getLatitude()));
            txtlon.setText(String.valueOf(location.getLongitude()));
            // These fields keep the coordinates as doubles, while the Punch request reads the text
            // views instead.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        catch (Exception ewer)
        {
            Toast.makeText(getActivity(),ewer.getMessage().toString(),Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Each provider block returns early when ACCESS_FINE_LOCATION is not granted. Updates are
     * registered with a minimum time and distance of 0, so every fix is delivered. When
     * providerFine is non-null, its last known location replaces the one read from providerCoarse.
     */
    @Override
    public void onGrantSuccess()
    {
        try
        {
            if (providerCoarse != null)
            {
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                {
                    return;
                }
                locationManager.requestLocationUpdates(providerFine, 0, 0, this);
                location = locationManager.getLastKnownLocation(providerCoarse);
            }

            if (providerFine != null)
            {
                if (ActivityCompat.checkSelfPermission(getActivity().getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                {
                    return;
                }
                locationManager.requestLocationUpdates(providerFine, 0, 0, this);
                location = locationManager.getLastKnownLocation(providerFine);
            }
            // location stays null when no provider has a cached fix, and then only the toast is
            // shown; coordinates arrive later through onLocationChanged.
            if (location != null)
            {
                onLocationChanged(location);
            }
            else
            {
                Toast.makeText(getActivity(), "Please Enable GPS on your Device", Toast.LENGTH_LONG).show();
            }
        }

        catch (Exception exx)
        {
            exx.printStackTrace();
        }
    }


    @Override
    public void onDestroyView()
    {
        // Stops fix delivery before the views are destroyed, so onLocationChanged is not called on
        // detached text views. The check skips this when location setup threw before
        // locationManager was assigned.
        if (locationManager != null) locationManager.removeUpdates(this);
        super.onDestroyView();
    }
    @Override
    public void onGrantFail() {
        Toast.makeText(getActivity(), "GPS Permission Failed.", Toast.LENGTH_LONG).show();
    }
    public void hideSoftKeyboard()
    {
        if (getActivity().getCurrentFocus() != null)
        {
            // The focused view's window token is needed for hideSoftInputFromWindow to close the
            // keyboard attached to that window.
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
    /**
     * ProgressMessage is shared by all three requests' dialogs. location holds the last known fix
     * read in onGrantSuccess.
     */
    String ProgressMessage ="";
    private LocationManager locationManager;
    private String providerFine;
    private String providerCoarse;
    private Location  location = null;
    CheckGPSPermission GPSPermission;
    private double latitude = 0,longitude = 0;
    /**
     * Fetches the selected driver's page details. The reply is a comma list whose field 1 is the
     * vehicle id and field 4 the vehicle number; for example, "1,12,a,b,AB123" sets id "12" and
     * number "AB123".
     */
    private void LoadDriverDetails()
    {
        ProgressMessage="pl wait... Loading Details";
        String url =GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        String E=GF.getDSPDriverId().toString();
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "DRV_PAGE_DETAILS");
        params.put("DRIVERID", E);
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText()
            {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(ProgressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText response) {

                ReturnValue = response.getResponseText();
                int k = ReturnValue.indexOf("<!DOCTYPE");
                if (k > 0) ReturnValue = ReturnValue.substring(0, k);
                ReturnValue=ReturnValue.replace("\r\n\r\n","");
                // The vehicle number is cleared first, so a failed or short reply leaves it empty
                // and the Punch length check then blocks a submission.
                txtVehNo.setText("");
                if (!ReturnValue.startsWith("#"))
                {
                    String[] lstValues = {""}, tmpValues = {""};
                    try
                    {
                         if(ReturnValue.length()>0)
                        {
                            lstValues= ReturnValue.split(",");
                            // A reply with fewer than five fields throws after txtVehId may
                            // already be set, so the id can be filled while the number stays
                            // empty; the exception message goes to a toast.
                            txtVehId.setText(lstValues[1].toString());
                            txtVehNo.setText(lstValues[4].toString());
                        }
                    }
                    catch (Exception esadf)
                    {
                        Toast.makeText(getActivity(),""+esadf.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                }
                // Dismissed after every reply, a "#" one included, so the dialog opened in
                // preSendndRequestText does not stay up.
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
            @Override
            public void onExceptionOccured(Exception exception) {

            }
        }).createRequet().sendRequestText();
    }
}
