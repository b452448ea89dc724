/*
 * Looks up a vehicle from part of its number, fetches its full record from the server and shows
 * it: engine and chassis numbers, make, drivers and their phones, fitness and insurance dates,
 * fuel figures, route and GPS position. Text typed in edtvehfind is resolved when that field loses
 * focus. It is matched against the local SQLite vehicle table through getVehNo, or against the
 * server through AttachVehiclesLoad when chkAttach is ticked. Several matches open a popup list,
 * and the chosen row fills txtvehno. DspBtn then posts txtvehno together with the device position
 * kept in ULat/ULng, and fills the labels and the track fields that the two track links pass to
 * the map screens.
 */
package com.obrera.digitalvrl.VTS;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.CheckGPSPermission;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GPSTracker;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MapsMarkerActivity;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleDetails extends Fragment implements
        LocationListener,CheckGPSPermission.OnGrantListener {

    TextView tvINOUT,tvDRV1,tvDRV2,tvPageNo,tvMake,tvHeader,tvChassisNo,tvVehType;
    TextView tvDrv1PH,tvDrv2PH,tvEngineNo,txtETC;
    Button DspBtn,btnSecCheck;
    /**
     * Device position sent as ULAT/ULNG with each details request; starts at 0, is set from
     * GPSTracker at the end of onActivityCreated and is then replaced by each onLocationChanged
     * call.
     */
    private  double ULat = 0,ULng=0;
    SQLiteDatabase db;
    SQLDBConnect ConnectDB;
    /**
     * Raw server reply, trimmed in place by whichever response callback is running;
     * AttachVehiclesLoad also consumes it to empty while building its list.
     */
    String  ReturnValue="";
    /**
     * Result of the local lookup handed from doInBackground to onPostExecute: a leading "#" marks
     * an error text, "Veh Found." means several matches, otherwise it holds the single matched
     * number or stays empty.
     */
    String OneVehNo;
    AutoCompleteTextView txtvehno;
    TextView tvFCDT,tvICDT,txtdispvehno,txtinsmode,txtukmpl,txtlkmpl,txtctkmpl,txtRoute;
    GlobalFunctions GF;
    int requestCode=0;
    String ODTP = "";
    /**
     * Accumulates "VEHNO$VEHID~" records for the multi-match popup; doInBackground only appends,
     * and the parse loop in onPostExecute empties it again.
     */
    String strVehicles = "";
    /**
     * Filled from reply fields 14 to 17 by the details request and sent as extras by the track
     * links; LAT also decides whether those links open a map or show the no-GPS alert.
     */
    String LAT="",LAN = "",PDFrom = "",PDTo = "";
    String FromLoc="",ToLoc="",FromBranch="",ToBranch="",gpstime="";
    TextView trackhistory,tvtrack;
    ProgressDialog progressDialog;
    /**
     * Provider names picked by getBestProvider in onActivityCreated; either may be null when no
     * enabled provider fits, which onGrantSuccess checks.
     */
    private String providerFine,providerCoarse;
    EditText edtvehfind;
    EditText Veh;
    CheckBox chkAttach;
    /**
     * Set before each server request and read by preSendndRequestText, so the progress dialog
     * shows the text of the request that started it.
     */
    String progressMessage;
    /**
     * Private preferences file "vehno", whose key "oldvehno" keeps the last number that was
     * displayed.
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    ListView lstvw;
    LinearLayout llyout;
    /**
     * Popup holding the "SELECT VEHICLE" list; its content is set with setContentView just before
     * it is shown, and a list row's click dismisses it.
     */
    PopupWindow popwindow;
    private Location location = null;
    private LocationManager locationManager;
    GPSTracker gps;
    /**
     * Kept from onCreateView so btnSecCheck can add the next fragment into the same container id.
     */
    ViewGroup container;
    /**
     * Header text size in dp units, taken from the Text_HeaderFont dimension.
     */
    int dp;
    CheckGPSPermission GPSPermission;
    String vehspeed;

    /**
     * Saves the parent container, then inflates the layout without attaching it; the framework
     * attaches the returned view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        return inflater.inflate(R.layout.sma_vehicledetails, container, false);
    }
    /**
     * Wires every control and starts location work. Views are found through the activity because
     * by now this fragment's view is part of the activity's hierarchy.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtvehfind =(EditText)getActivity().findViewById(R.id.edtvehsearch);
        DspBtn = (Button)getActivity().findViewById(R.id.btnDSP);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        tvEngineNo = (TextView) getActivity().findViewById(R.id.txtEngineNo);
        tvChassisNo = (TextView) getActivity().findViewById(R.id.txtChassisNo);
        tvMake = (TextView) getActivity().findViewById(R.id.txtMake);
        tvVehType = (TextView) getActivity().findViewById(R.id.txtVehType);
        tvDRV1 = (TextView) getActivity().findViewById(R.id.txtLDriver1);
        tvDRV2 = (TextView) getActivity().findViewById(R.id.txtLDriver2);
        tvINOUT = (TextView) getActivity().findViewById(R.id.txtLINOUT);
        tvPageNo = (TextView) getActivity().findViewById(R.id.txtLPageNo);
        tvDrv1PH = (TextView) getActivity().findViewById(R.id.txtLDriverPhone1);
        tvDrv2PH = (TextView) getActivity().findViewById(R.id.txtLDriverPhone2);
        txtinsmode = (TextView)getActivity().findViewById(R.id.txtinsmode);
        txtukmpl = (TextView)getActivity().findViewById(R.id.txtukmpl);
        txtlkmpl = (TextView)getActivity().findViewById(R.id.txtlkmpl);
        txtctkmpl = (TextView)getActivity().findViewById(R.id.txtctkmpl);
        txtRoute = (TextView)getActivity().findViewById(R.id.txtRoute);

        GF = (GlobalFunctions) getActivity().getApplicationContext();
        tvFCDT = (TextView) getActivity().findViewById(R.id.txtFCDate);
        tvICDT = (TextView) getActivity().findViewById(R.id.txtICDate);

        tvtrack = (TextView) getActivity().findViewById(R.id.texttrack);
        trackhistory = (TextView) getActivity().findViewById(R.id.texttrackhistory);


        txtdispvehno = (TextView)getActivity().findViewById(R.id.txtVehNo);
        chkAttach = (CheckBox)getActivity().findViewById(R.id.chkAttach);
        txtETC = (TextView)getActivity().findViewById(R.id.txtETC);
        tvDrv1PH.setPaintFlags(tvDrv1PH.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);
        tvDrv2PH.setPaintFlags(tvDrv2PH.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);

        tvtrack.setPaintFlags(tvtrack.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);
        trackhistory.setPaintFlags(tvtrack.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);

        btnSecCheck = (Button)getActivity().findViewById(R.id.btnSecCheck);
        // Both track links stay disabled until a details reply parses fully; the details request's
        // success path enables them and every failure path disables them again.
        tvtrack.setEnabled(false);
        trackhistory.setEnabled(false);
        loginPreferences = getActivity().getSharedPreferences("vehno", getActivity().MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();

        // Restores the number saved by DspBtn, so reopening the screen shows the last vehicle
        // ready to fetch.
        txtvehno.setText(loginPreferences.getString("oldvehno",""));

        // Created before llyout exists, with getScreenwidth() and getScreenHeight() each less 100;
        // for example 1080 by 1920 gives a 980 by 1820 popup. The real content is set just before
        // showing.
        popwindow = new PopupWindow(llyout, GF.getScreenwidth()-100, GF.getScreenHeight()-100, true);
        // getDimension returns pixels, and dividing by density turns them back into dp; for
        // example 36 px at density 2.0 gives 18, later passed to setTextSize.
        dp = (int)(getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

        // Gaining focus while txtvehno has more than 2 characters clears it, so an old number is
        // not fetched by mistake. Losing focus with at least 2 search characters starts a lookup.
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (txtvehno.getText().length()>2 && b){
                    txtvehno.setText("");
                }else {
                    // Reached also when focus is gained with a short txtvehno, but the !b test
                    // makes that case do nothing.
                    if (edtvehfind.getText().length() >= 2 && !b) {
                        txtvehno.setText("");
                        progressMessage = "Fetching Vehicle Details ....";
                        // The server lookup needs at least 3 characters, the local one 2; with 2
                        // characters and chkAttach ticked only the info alert appears.
                        if (chkAttach.isChecked()) {
                            if (edtvehfind.getText().length() >= 3) {
                                String url = GF.Serverhttp + GF.ServerIp + "/" + "vrl" + "/" + "Accounts" + "/" + "MobileApp-Job.aspx";
                                AttachVehiclesLoad(url, edtvehfind.getText().toString());
                            } else {
                                new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Enter minimum 3 characters", false);
                            }
                        } else {
                            new getVehNo().execute(edtvehfind.getText().toString());
                        }
                    }
                }
            }
        });

        // Works only after a details reply has set txtdispvehno. It passes that number as the
        // "vehno" argument and adds the fragment with add rather than replace, so this fragment
        // stays underneath.
        btnSecCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txtdispvehno.getText().length()>0){
                    DriverDetailsOnVehNo mFragment = new DriverDetailsOnVehNo();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("vehno",txtdispvehno.getText().toString());
                    mFragment.setArguments(mBundle);
                    getFragmentManager().beginTransaction().add(container.getId(),mFragment).commit();

                }
            }
        });
        tvtrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the map only when LAT does not start with "0." and the number is longer
                // than 4 characters; for example LAT "0.000000" shows the no-GPS alert, while
                // "12.97" opens MapsMarkerActivity with the current vehicle data.
                if (!LAT.substring(0,2).equals("0.") && txtvehno.getText().toString().length()>4) {
                    Intent i = new Intent(getActivity(), MapsMarkerActivity.class);
                    i.putExtra("lat", LAT);
                    i.putExtra("lng", LAN);
                    i.putExtra("PDFrom", PDFrom);
                    i.putExtra("PDTo", PDTo);
                    i.putExtra("FromLoc", FromLoc);
                    i.putExtra("ToLoc", ToLoc);
                    i.putExtra("VehNo", txtvehno.getText().toString());
                    i.putExtra("Model", tvMake.getText().toString());
                    i.putExtra("VehFrom", FromBranch);
                    i.putExtra("VehTo", ToBranch);
                    i.putExtra("GPSTIME", gpstime);
                    i.putExtra("PDNO", "0");
                    i.putExtra("VehType", tvVehType.getText().toString());
                    i.putExtra("VehSpeed", vehspeed);
                    startActivity(i);
                }else {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "GPS Not fitted to this Vehicle.!!!", true);
                }
            }
        });
        // Same gate as the live track link, but starts VehicleTrackHistory with only position,
        // number, model, GPS time and type.
        trackhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LAT.substring(0,2).equals("0.") && txtvehno.getText().toString().length()>4) {
                    Intent i = new Intent(getActivity(), VehicleTrackHistory.class);
                    i.putExtra("lat", LAT);
                    i.putExtra("lng", LAN);
                    i.putExtra("VehNo", txtvehno.getText().toString());
                    i.putExtra("Model", tvMake.getText().toString());
                    i.putExtra("GPSTIME", gpstime);
                    i.putExtra("VehType", tvVehType.getText().toString());
                    startActivity(i);
                }else {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "GPS Not fitted to this Vehicle.!!!", true);
                }
            }
        });

        DspBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty txtvehno gives only a toast. Otherwise the number is saved first with
                // commit, which writes synchronously, so it is restored next time even if the
                // request fails.
                if (txtvehno.getText().length()>0) {
                    loginPrefsEditor.putString("oldvehno", txtvehno.getText().toString());
                    loginPrefsEditor.commit();
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/" + "Accounts" + "/" + "MobileApp-Job.aspx";
                    String chkVehType;
                     // CIVILVEH is "1" when chkAttach is ticked and "0" otherwise, so the server
                     // knows which vehicle list the number comes from.
                     if (chkAttach.isChecked()){
                         chkVehType = "1";
                     }else {
                         chkVehType ="0";
                     }
                               progressMessage = " pl wait!!!. loading data .";
                    Map<String,String> params = new HashMap<>();
                    params.put("App","JobShop");
                    params.put("CASE","VEHICLE_APIDETAIL_09012023");
                    params.put("VEHNO",txtvehno.getText().toString());
                    params.put("CIVILVEH",chkVehType);
                    params.put("EMPID",GF.getEmpId().toString());
                    params.put("ULAT",String.valueOf(ULat));
                    params.put("ULNG",String.valueOf(ULng));
                    params.put("UBRANCHID",String.valueOf(GF.getUserBranchId()));
                    // A fresh random value each time, so no two requests carry identical
                    // parameters.
                    params.put("ABC",String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).
                            toUrl(url).
                            withParams(params).
                            setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {

                                    // A new dialog is made for each request and the field is
                                    // overwritten, so the success callback dismisses the dialog of
                                    // the latest request.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText response_object) {
                                    ReturnValue = response_object.getResponseText();
                                    String[] DateFormat =new String[]{""};
                                    Double TOTAL = 0.0, TOTALH = 0.0;
                                    try{
                                        // Cuts off an HTML page that may follow the data, for
                                        // example "$a,b~<!DOCTYPE html>…" becomes "$a,b~". When
                                        // the reply starts with "<!DOCTYPE" (index 0) it is kept
                                        // whole and later shown as a message.
                                        int index = ReturnValue.indexOf("<!DOCTYPE");
                                        if  (index > 0){
                                            ReturnValue = ReturnValue.substring(0,index);
                                        }


                                        ReturnValue = ReturnValue.replace("\r\n\r\n","");
                                        // A "$" prefix marks a vehicle record; any other reply is
                                        // treated as a server message and shown in the alert
                                        // below.
                                        if (ReturnValue.startsWith("$")) {
                                            int k = ReturnValue.indexOf("~");
                                            // Keeps the text between the "$" and the first "~". If
                                            // there is no "~", k is -1, substring throws, and the
                                            // catch below shows the error.
                                            ReturnValue = ReturnValue.substring(1,k);
                                            // The -1 limit keeps trailing empty fields, so
                                            // positions 0 to 30 stay aligned when the last values
                                            // are blank; "a,," splits to three fields instead of
                                            // one. A reply with fewer than 31 fields throws and
                                            // reaches the catch.
                                            String[] result = ReturnValue.split(",", -1);
                                            String DispEngineNo = result[0].toString();
                                            String DispChassisNo = result[1].toString();
                                            String DispVehNo = result[2].toString();
                                            String VehModel = result[3].toString();
                                            String DispMake = result[4].toString();
                                            String DispVehType = result[5].toString();
                                            String DispPageNo = result[6].toString();
                                            String DispLDriver1 = result[7].toString();
                                            String DispLDriverPhone1 = result[8].toString();
                                            String DispLDriver2 = result[9].toString();
                                            String DispLDriverPhone2 = result[10].toString();
                                            String DispLINOUT = result[11].toString();
                                            String DispLFCDate = result[12].toString();
                                            String DispLICDate = result[13].toString();
                                            LAT =  result[14].toString();
                                            LAN =  result[15].toString();
                                            PDFrom =  result[16].toString();
                                            PDTo =  result[17].toString();
                                            // Commas separate the fields, so these two values
                                            // cannot contain them; hyphens are turned back into
                                            // commas before being passed to the map.
                                            FromLoc = result[18].toString().replace("-",",");
                                            ToLoc = result[19].toString().replace("-",",");
                                            FromBranch =  result[20].toString();
                                            ToBranch =  result[21].toString();
                                            gpstime =  result[22].toString();
                                            String DispInsmode = result[23].toString().toString();
                                            vehspeed = result[24].toString();
                                            String VehETC = result[25].toString();
                                            String Vehkmpl = result[26].toString();
                                            String Vehukmpl = result[27].toString();
                                            String Vehlkmpl = result[28].toString();
                                            String vehCtkmpl = result[29].toString();
                                            String vehRoute = result[30].toString();
                                            txtdispvehno.setText(DispVehNo);
                                            tvEngineNo.setText(DispEngineNo);
                                            tvChassisNo.setText(DispChassisNo);
                                            tvMake.setText(DispMake);
                                            tvVehType.setText(DispVehType);
                                            tvPageNo.setText(DispPageNo);
                                            tvDRV1.setText(DispLDriver1);
                                            tvDRV2.setText(DispLDriver2);
                                            tvINOUT.setText(DispLINOUT);
                                            tvDrv1PH.setText(DispLDriverPhone1);
                                            tvDrv2PH.setText(DispLDriverPhone2);
                                            tvFCDT.setText(DispLFCDate);
                                            tvICDT.setText(DispLICDate);
                                            txtinsmode.setText(DispInsmode);
                                            txtETC.setText(VehETC);
                                            txtukmpl.setText(Vehukmpl);
                                            txtlkmpl.setText(Vehlkmpl);
                                            // Shown only when positive: "12.5" gives "CT KMPL:
                                            // 12.5", while "0" gives an empty label. Text that is
                                            // not a number throws and reaches the catch.
                                            if (Double.valueOf(vehCtkmpl) > 0) {
                                                txtctkmpl.setText("CT KMPL: " + vehCtkmpl);
                                            }else {
                                                txtctkmpl.setText("");
                                            }
                                            // Enabled only after every field has been read without
                                            // error.
                                            tvtrack.setEnabled(true);
                                            trackhistory.setEnabled(true);
                                            txtRoute.setText(vehRoute);
                                        }else {
                                            // The server's message is shown as it stands, and
                                            // tracking is disabled because the position fields may
                                            // still hold the previous vehicle's values.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setMessage(ReturnValue)
                                                    .setCancelable(false)
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog,int id) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                            AlertDialog alert = builder.create();
                                            alert.show();
                                            tvtrack.setEnabled(false);
                                            trackhistory.setEnabled(false);
                                        }

                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }catch (Exception e){
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        tvtrack.setEnabled(false);
                                        trackhistory.setEnabled(false);
                                        Toast.makeText(getActivity(),e.getMessage().toString(),Toast.LENGTH_LONG).show();
                                    }





                                }

                                @Override
                                public void onExceptionOccured(Exception exception) {

                                }
                            }).createRequet().sendRequestText();

                }  else {
                    Toast.makeText(getActivity(),"Enter Vehicle No ex:1234",Toast.LENGTH_LONG).show();
                }
            }
        });
        // A 10-digit number gets "91" in front and is written back into the label, so a second tap
        // sees 12 digits and does not add the prefix again; the call URI then reads "tel:+"
        // followed by the 12 digits.
        tvDrv1PH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvDrv1PH.length() ==10) {
                    tvDrv1PH.setText("91" + tvDrv1PH.getText().toString());
                }
                // ACTION_CALL dials straight away and needs the CALL_PHONE permission at run time;
                // without it the SecurityException is caught and shown as a toast.
                Intent mMobCall = new Intent(Intent.ACTION_CALL);
                mMobCall.setData(Uri.parse("tel:+" + tvDrv1PH.getText().toString().trim()));
                GlobalFunctions.startCall(getActivity(), mMobCall);
            }
        });
        // Same dialing steps as for the first driver, on the second driver's number.
        tvDrv2PH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvDrv2PH.length() ==10) {
                    tvDrv2PH.setText("91" + tvDrv2PH.getText().toString());
                }
                Intent mMobCall = new Intent(Intent.ACTION_CALL);
                mMobCall.setData(Uri.parse("tel:+" + tvDrv2PH.getText().toString().trim()));
                GlobalFunctions.startCall(getActivity(), mMobCall);
            }
        });
        // Opens a fixed PDF address in any viewer that handles "application/pdf"; when no app can,
        // ActivityNotFoundException is caught and a toast is shown.
        tvICDT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("http://docs.example/imageupload/Vehicle/RCBook/KA00_X0000.pdf");
                Intent mPdfAct = new Intent(Intent.ACTION_VIEW);
                mPdfAct.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mPdfAct.setDataAndType(uri, "application/pdf");
                try {
                    startActivity(mPdfAct);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "Unable to Open pdf File", Toast.LENGTH_LONG).show();
                }
            }
        });

        locationManager = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
        // Creating an empty criteria object
        Criteria criteria = new Criteria();
        // The criteria ask for low power, fine accuracy and speed, and no altitude, bearing or
        // cost; passing true to getBestProvider limits the choice to enabled providers.
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_FINE); // setting the accuracy
        criteria.setSpeedRequired(true);
        // Getting the name of the provider that meets the criteria
        providerFine = locationManager.getBestProvider(criteria,
                true);
        // The criteria are unchanged at this point, so providerCoarse is looked up with the same
        // settings as providerFine.
        criteria.setAccuracy(Criteria.ACCURACY_FINE); // setting the accuracy
        providerCoarse = locationManager.getBestProvider(criteria,
                true);
        // This fragment is the grant listener, so the permission outcome comes back through
        // onGrantSuccess or onGrantFail. The result reaches GPSPermission through
        // onRequestPermissionsResult.
        GPSPermission = new CheckGPSPermission();
        GPSPermission.setContext(getActivity());
        GPSPermission.setOnGrantListener(this);
        // Runtime permission requests exist only from API 23 on. On older devices, location
        // permission is granted at install, so onGrantSuccess is called directly.
        if (Build.VERSION.SDK_INT >= 23){
            GPSPermission.requestPermission(getActivity());
        } else {
            onGrantSuccess();
        }
        // When the tracker cannot get a location, its settings alert is shown; the coordinates are
        // read in either case.
        gps = new GPSTracker(getActivity());
        if (gps.canGetLocation()){

        }else {
            gps.showSettingsAlert();
        }
        // Runs after onGrantSuccess on older devices, so these tracker values replace the position
        // it set; later listener updates replace them in turn.
        ULat = gps.getLatitude();
        ULng = gps.getLongitude();
    }

    /**
     * Runs the local number lookup off the UI thread. doInBackground writes OneVehNo and
     * strVehicles, and onPostExecute reads them on the UI thread to fill txtvehno or open the
     * popup.
     */
    private class getVehNo extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(String... param) {
            // Reset on each run so a previous result cannot leak into this one.
            OneVehNo = "";
            try {
                SQLDBConnect ConnectDB = new SQLDBConnect(getActivity());
                db = ConnectDB.getReadableDatabase();
                db.beginTransaction();
                try {
                    // Matches numbers that end with the typed text: "1234" matches "XY1234" but
                    // not "1234XY". An aggregate without GROUP BY returns one row even with no
                    // match, so a zero TOTVehs is how "not found" shows up.
                    Cursor cursor = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() + " where VehNo Like ('%' || ?)",  new String[]{param[0]});
                    if (cursor.getCount() !=0)
                    {
                        int TOTVehs = cursor.getColumnIndex("TOTVehs");
                        cursor.moveToFirst();
                        int TotVehicles = cursor.getInt(TOTVehs);
                        if (TotVehicles == 0){
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                        }
                        else if(TotVehicles == 1) {
                            OneVehNo = cursor.getString(cursor.getColumnIndex("VehNo"));
                        }else {
                            // A placeholder that passes the length check in onPostExecute; the
                            // real choice comes from the popup list.
                            OneVehNo = "Veh Found.";
                            Cursor Vcurr = db.rawQuery("Select VEHNO,VEHID From "+ GF.getVehicleTable() +" where VEHNO Like ('%' || ?)", new String[]{param[0]});
                            if (Vcurr.getCount() !=0) {
                                Vcurr.moveToFirst();
                                do {
                                    // Each row adds "VEHNO$VEHID~", for example "A$1~B$2~" for two
                                    // rows, which the parse loop in onPostExecute splits apart.
                                    strVehicles += Vcurr.getString(Vcurr.getColumnIndex("VEHNO"))
                                            +"$"
                                            + Vcurr.getString(Vcurr.getColumnIndex("VEHID"))+ "~";
                                } while(Vcurr.moveToNext());
                            }
                            Vcurr.close();
                        }
                    }
                cursor.close();
                    // Marked successful only after every read; endTransaction and close in the
                    // finally block run on both outcomes.
                    db.setTransactionSuccessful();
                }
                catch (SQLiteException e) {
                    // The "#" prefix makes onPostExecute clear txtvehno and show the message as a
                    // toast.
                    OneVehNo = "#"+e.getMessage().toString();
                }
                finally
                {
                    db.endTransaction();
                    db.close();
                }
                ConnectDB.close();
            }
            catch (SQLiteException e) {
                // Covers failures in opening the database, before the inner try is reached.
                OneVehNo = "#" + e.getMessage();
            }
            return null;

        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hides the keyboard of the focused view so the result or popup is not covered.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            if (OneVehNo.startsWith("#")) {
                txtvehno.setText("");
                Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();
            } else {
                // An empty result, which follows when no branch set a value, falls to the "No
                // Vehicle Available" dialog.
                if (OneVehNo.length()>2) {
                    txtvehno.setText(OneVehNo.toString().trim());
                    // Builds the popup only for multi-match results; with a single match
                    // strVehicles stays empty and txtvehno just shows the number.
                    if (strVehicles.trim().length() > 5) {
                        lstvw = new ListView(getActivity());
                        List<String> listStr = new ArrayList<String>();
                        llyout = new LinearLayout(getActivity());
                        // Each pass cuts one record up to "~", splits it at "$" and inserts "VEHNO
                        // -VEHID" at the top, so the list comes out in reverse order: "A$1~B$2~"
                        // gives "B -2" then "A -1".
                        while (strVehicles.length() > 0) {
                            int k = strVehicles.indexOf("~");
                            String tmpVehicles = strVehicles.substring(0, k);
                            int kVal = tmpVehicles.indexOf("$");
                            listStr.add(0, tmpVehicles.substring(0, kVal) + " -" + tmpVehicles.substring(kVal + 1));
                            strVehicles = strVehicles.substring(k + 1);
                        }
                        ListViewCustomAdapter listViewCustomAdapter = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, listStr);
                        lstvw.setAdapter(listViewCustomAdapter);

                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);

                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Only the text before the last " -" is kept, trimmed, as the
                                // vehicle number; the id after " -" is thrown away.
                                String parts = lstvw.getItemAtPosition(i).toString();
                                txtvehno.setText(parts.substring(0, parts.lastIndexOf(" -")).trim());
                                popwindow.dismiss();
                            }
                        });


                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);

                        TextView HEADER = new TextView(getActivity());
                        HEADER.setText("SELECT VEHICLE");
                        HEADER.setTextSize(dp);
                        HEADER.setPadding(20, 20, 10, 20);
                        HEADER.setTypeface(null, Typeface.BOLD);
                        HEADER.setBackgroundColor(Color.parseColor("#ffffff"));
                        TextView HEADBAR = new TextView(getActivity());
                        HEADBAR.setBackgroundColor(Color.parseColor("#001a09"));
                        HEADBAR.setTextSize(dp);
                        HEADBAR.setPadding(20, 20, 10, 20);
                        // A 2-pixel-high bar drawn between the header and the list.
                        HEADBAR.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));

                        llyout.addView(HEADER);
                        llyout.addView(HEADBAR);
                        llyout.addView(lstvw);

                        // Closes any popup still open before its content is replaced.
                        if (popwindow.isShowing()) {
                            popwindow.dismiss();
                        }
                        popwindow.setContentView(llyout);
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("No Vehicle Available on this no")
                            .setTitle("Info")
                            .setCancelable(false)
                            .setIcon(R.drawable.digitalvrl)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                    dialog.cancel();

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }
    }
    /**
     * Holds portrait orientation while this fragment is in the foreground; onPause gives rotation
     * back to the sensor.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
    /**
     * Stops the updates registered in onGrantSuccess, since this fragment is their listener.
     */
    @Override
    public void onDestroyView() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroyView();
    }
    /**
     * Stores the newest fix; it is read only when DspBtn builds its request, so a fix that arrives
     * later changes nothing already sent.
     */
    @Override
    public void onLocationChanged(Location location) {
        ULat = location.getLatitude();
        ULng= location.getLongitude();

    }
    /**
     * Registers for updates and takes the last known fix. When both providers exist, the fine
     * provider's fix is read second and wins. Without ACCESS_FINE_LOCATION it returns silently and
     * leaves the position unchanged.
     */
    @Override
    public void onGrantSuccess() {
        Location l;
        if (providerCoarse != null) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.requestLocationUpdates(providerFine, 0, 0, this);
            l = locationManager.getLastKnownLocation(providerCoarse);
            location = l;
        }
        if (providerFine != null) {
            if (ActivityCompat.checkSelfPermission(getActivity().getApplicationContext(),Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED ){
                return;
            }
            locationManager.requestLocationUpdates(providerFine, 0, 0, this);
            l = locationManager.getLastKnownLocation(providerFine);
            location = l;
        }
        // A null last fix only prompts the user to enable GPS; updates stay registered, so a later
        // fix still arrives through onLocationChanged.
        if (location != null) {
            onLocationChanged(location);
        } else {
            Toast.makeText(getActivity(), "Please Enable GPS on your Device", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Nothing is done on denial; ULat and ULng keep the tracker values read in onActivityCreated.
     */
    @Override
    public void onGrantFail() {

    }
    /**
     * Passes the permission result on to GPSPermission, whose listener is this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GPSPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Searches the server's attached-vehicle list for the given number. A reply starting with "#"
     * is an error, one ending in "~" is a list of "NO$ID~" records, and anything else is taken as
     * the single vehicle number.
     */
    private void AttachVehiclesLoad(String url,String VehNo) {
        Map<String,String> params = new HashMap<>();
        params.put("App","JobShop");
        params.put("CASE","CIVILVEHICLEMASTER");
        params.put("VEHNO",VehNo);
        params.put("USERID",GF.getEmpId().toString());
        params.put("ABC",String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).
                toUrl(url).
                withParams(params).
                setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                    public void onServerRespondsWithSuccess(MResultText response_object) {
                        ReturnValue = response_object.getResponseText();
                        // Cuts off any trailing HTML page in the same way as the details request.
                        int index = ReturnValue.indexOf("<!DOCTYPE");
                        if  (index > 0){
                            ReturnValue = ReturnValue.substring(0,index);
                        }

                        ReturnValue = ReturnValue.replace("\r\n\r\n","");
                        View view = getActivity().getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // The dialog is dismissed before any branch runs, so every success reply
                        // closes it.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (ReturnValue.startsWith("#")) {
                            txtvehno.setText("");
                            Toast.makeText(getActivity(), ReturnValue.toString(), Toast.LENGTH_LONG).show();
                        } else {
                            if (ReturnValue.endsWith("~")) {

                                // A reply such as "~" ends in "~" but is too short to hold a
                                // record, so it leads to the no-vehicle dialog.
                                if (ReturnValue.length() > 5) {
                                    lstvw = new ListView(getActivity());
                                    List<String> listStr = new ArrayList<String>();
                                    // Replaces the popup field with a new window, so the list
                                    // click handler below dismisses this window; the content
                                    // passed here is replaced by setContentView before showing.
                                    popwindow = new PopupWindow(llyout, GF.getScreenwidth()-100, GF.getScreenHeight()-100, true);
                                    llyout = new LinearLayout(getActivity());
                                    // Same parse as in onPostExecute, but it consumes ReturnValue
                                    // to empty and fills the list in reverse order.
                                    while (ReturnValue.length() > 0) {
                                        int k = ReturnValue.indexOf("~");
                                        String tmpVehicles = ReturnValue.substring(0, k);
                                        int kVal = tmpVehicles.indexOf("$");
                                        listStr.add(0, tmpVehicles.substring(0, kVal) + " -" + tmpVehicles.substring(kVal + 1));
                                        ReturnValue = ReturnValue.substring(k + 1);
                                    }
                                    ListViewCustomAdapter listViewCustomAdapter = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, listStr);
                                    lstvw.setAdapter(listViewCustomAdapter);

                                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                    lstvw.setHeaderDividersEnabled(true);

                                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            String parts = lstvw.getItemAtPosition(i).toString();
                                            txtvehno.setText(parts.substring(0, parts.lastIndexOf(" -")).trim());
                                            popwindow.dismiss();
                                        }
                                    });

                                    DisplayMetrics metrics = getResources().getDisplayMetrics();
                                    // Recomputed locally with the same formula as the dp field, so
                                    // the header size matches the local-lookup popup.
                                    int dp = (int)(getResources().getDimension(R.dimen.Text_HeaderFont) / metrics.density);

                                    llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                                    llyout.setOrientation(LinearLayout.VERTICAL);

                                    TextView HEADER = new TextView(getActivity());
                                    HEADER.setText("SELECT VEHICLE");
                                    HEADER.setTextSize(dp);
                                    HEADER.setPadding(20, 20, 10, 20);
                                    HEADER.setTypeface(null, Typeface.BOLD);
                                    HEADER.setBackgroundColor(Color.parseColor("#ffffff"));
                                    TextView HEADBAR = new TextView(getActivity());
                                    HEADBAR.setBackgroundColor(Color.parseColor("#001a09"));
                                    HEADBAR.setTextSize(dp);
                                    HEADBAR.setPadding(20, 20, 10, 20);
                                    HEADBAR.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));

                                    llyout.addView(HEADER);
                                    llyout.addView(HEADBAR);
                                    llyout.addView(lstvw);

                                    popwindow.setContentView(llyout);
                                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10,10);
                                }else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage("No Vehicle Available on this no")
                                            .setTitle("Info")
                                            .setCancelable(false)
                                            .setIcon(R.drawable.digitalvrl)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,int id) {
                                                    dialog.cancel();

                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }
                            }else {
                                // A reply without "#" or a trailing "~" is taken as the matched
                                // vehicle number itself.
                                txtvehno.setText(ReturnValue);
                            }
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {

                    }
                }).createRequet().sendRequestText();
    }
}
