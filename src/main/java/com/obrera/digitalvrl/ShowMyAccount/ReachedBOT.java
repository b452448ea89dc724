/*
 * Fetches details tied to the driver's current position. The fragment tracks the device location
 * and fills the latitude and longitude labels; btnShow then posts the selected driver id and those
 * coordinates to the server and shows the returned values in txtTSNO, txtDelOffice and txtVehNo.
 * Location arrives through the LocationListener callback after CheckGPSPermission reports a grant
 * to onGrantSuccess, or directly on devices below API 23. onLocationChanged is the only place the
 * coordinate labels are filled, and btnShow refuses to send until they and a driver id are set.
 * Updates registered with the LocationManager are removed in onDestroyView.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TableLayout;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReachedBOT extends Fragment implements LocationListener, CheckGPSPermission.OnGrantListener {

    TextView txtDate, txtlongitude, txtlattitude, txtTSNO, txtDelOffice, txtVehNo, txtdrvname;
    Button btnShow, btnSaveDetails;
    GlobalFunctions GF;
    TableLayout TBL_BOT;
    /**
     * Rights and employee id; they take the user's values only for login type "V" and stay "0"
     * otherwise.
     */
    String URights = "0", EmpId = "0";
    int dp, smalldp;
    ProgressDialog progressDialog;
    /**
     * Both names come from getBestProvider with enabledOnly true, so either may be null when no
     * matching provider is switched on.
     */
    private String providerFine, providerCoarse;
    CheckGPSPermission GPSPermission;
    private LocationManager locationManager;
    private Location location = null;
    GPSTracker gps;
    /**
     * Last coordinates stored by onLocationChanged; the locals of the same names in
     * onActivityCreated shadow these fields.
     */
    private double latitude = 0, longitude = 0;
    String ProgressMessage = "";
    /**
     * Server reply to the last btnShow request, trimmed in the success callback before it is
     * split.
     */
    String ReturnValue = "";
    RepetativeClass RClass = new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sma_reachedbot, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtDate = (TextView) getActivity().findViewById(R.id.txtDate);
        txtlongitude = (TextView) getActivity().findViewById(R.id.txtlongitude);
        txtlattitude = (TextView) getActivity().findViewById(R.id.txtlattitude);
        txtDelOffice = (TextView) getActivity().findViewById(R.id.txtDelOffice);
        txtTSNO = (TextView) getActivity().findViewById(R.id.txtTSNO);
        txtVehNo = (TextView) getActivity().findViewById(R.id.txtVehNo);
        txtdrvname = (TextView) getActivity().findViewById(R.id.txtdrvname);
        btnShow = (Button) getActivity().findViewById(R.id.btnShow);
        TBL_BOT = (TableLayout) getActivity().findViewById(R.id.TBL_BOT);
        btnSaveDetails = (Button) getActivity().findViewById(R.id.btnSaveDetails);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Today's date, formatted with the default locale's date style.
        DateFormat dateformat = DateFormat.getDateInstance();
        Calendar calender = Calendar.getInstance();
        txtDate.setText(dateformat.format(calender.getTime()));
        // Pixel dimensions divided by density give dp values, so 36px at density 3.0 gives 12.
        dp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        smalldp = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        // A driver id of "0" means no driver is chosen; the label then blinks by fading alpha from
        // 0 to 1 and back, repeating forever.
        if (GF.getDSPDriverId().equals("0")) {
            txtdrvname.setText("SELECT DRIVER");
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(1000); //You can manage the blinking time with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            txtdrvname.startAnimation(anim);
        } else {
            txtdrvname.setText(GF.getDSPDriverName());
        }

        if (GF.getLoginType().equals("V")) {
            URights = String.valueOf(GF.getSUser());
            EmpId = GF.getEmpId().toString();
        } else {
            URights = "0";
            EmpId = "0";
        }

        try {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Define a criteria for location providers
            Criteria crit = new Criteria();
            crit.setAltitudeRequired(false);
            crit.setBearingRequired(false);
            crit.setCostAllowed(false);
            crit.setPowerRequirement(Criteria.POWER_LOW);
            crit.setAccuracy(Criteria.ACCURACY_FINE);
            crit.setSpeedRequired(true);

            // Find best available provider, using defined criteria
            //Criteria Accuracy = Fine (highest resolution available)
            providerFine = locationManager.getBestProvider(crit, true);

            // Second provider lookup, with the same fine accuracy
            crit.setAccuracy(Criteria.ACCURACY_FINE);
            providerCoarse = locationManager.getBestProvider(crit, true);

            // CheckGPSPermission calls back onGrantSuccess or onGrantFail on this fragment; below
            // API 23 there is no runtime permission request, so onGrantSuccess runs at once.
            GPSPermission = new CheckGPSPermission();
            GPSPermission.setContext(getActivity());
            GPSPermission.setOnGrantListener(ReachedBOT.this);
            if (Build.VERSION.SDK_INT >= 23) {
                GPSPermission.requestPermission(getActivity());
            } else {
                onGrantSuccess();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        hideSoftKeyboard();
        // GPSTracker is a second location source; here it only supplies the coordinates given to
        // the Geocoder and does not fill the labels.
        gps = new GPSTracker(getActivity());
        // check if GPS enabled
        if (!gps.canGetLocation()) {
            // can't get location, GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }

        // Local copies from GPSTracker; the fields of the same names keep the values set by
        // onLocationChanged.
        double latitude = gps.getLatitude();
        double longitude = gps.getLongitude();

        Geocoder gcd = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
        List<Address> addresses;
        try {
            // Asks for at most one address at the GPSTracker position; a null or empty list shows
            // a toast, while a thrown exception shows an alert that names internet or GPS.
            addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                    address.getAddressLine(i);
                }
            } else {
                Toast.makeText(getActivity(), "List is Empty", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            String errorMsg = "INTERNET OR GPS NOT AVAILABLE. " + e.toString();
            new AlertDialogManager().showAlertDialog(getActivity(), "Info", errorMsg, true);
        }

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending requires a chosen driver and non-empty coordinate labels, and only
                // onLocationChanged fills those labels.
                if ((GF.getDSPDriverId().equals("0")) || (txtlattitude.getText().toString().length() == 0) || (txtlongitude.getText().toString().length() == 0)) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl, Select Driver Id First /  Location is OFF in your Mobile !!!", true);
                } else {
                    ProgressMessage = "pl wait... Loading Details";
                    String serverUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    String Did = GF.getDSPDriverId().toString();
                    // Form parameters for the LOCALDRV_DETAILS case; ABC carries a random number,
                    // so no two requests send identical parameters.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "LOCALDRV_DETAILS");
                    params.put("DRIVERID", Did);
                    params.put("LAT", txtlattitude.getText().toString());
                    params.put("LON", txtlongitude.getText().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    // preSendndRequestText opens the progress dialog before the request goes out,
                    // and the success callback closes it after handling the reply.
                    WatchVolleyResponse.with(getActivity()).toUrl(serverUrl).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {
                            ReturnValue = result.getResponseText();
                            // Anything from "<!DOCTYPE" onward is cut off; a reply that begins
                            // with it (index 0) is left whole, and -1 means nothing needs
                            // trimming.
                            int endIndex = ReturnValue.indexOf("<!DOCTYPE");
                            if (endIndex > 0) {
                                ReturnValue = ReturnValue.substring(0, endIndex);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // The three labels are cleared first, so an error reply or a short
                            // reply leaves none of the previous values behind.
                            txtDelOffice.setText("");
                            txtTSNO.setText("");
                            txtVehNo.setText("");
                            // A reply beginning with "#" is a server message and is shown as-is.
                            // Any other reply is comma-separated as TSNO, office and vehicle
                            // number: "T12,East,KA01" sets txtTSNO to T12, txtDelOffice to East
                            // and txtVehNo to KA01.
                            if (!ReturnValue.startsWith("#")) {
                                String[] arrayItem = new String[1];
                                arrayItem[0] = "";
                                String[] arrayValue = new String[1];
                                arrayValue[0] = "";
                                try {
                                    if (ReturnValue.length() > 0) {
                                        // Fields are read in the order 1, 0, 2. A two-field reply
                                        // fills the office and TSNO before index 2 throws, and a
                                        // one-field reply throws before anything is set; the catch
                                        // shows the exception message.
                                        String[] arGE = ReturnValue.split(",");
                                        txtDelOffice.setText(arGE[1].toString());
                                        txtTSNO.setText(arGE[0].toString());
                                        txtVehNo.setText(arGE[2].toString());
                                    }
                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            }
                            // progressDialog here is the one that preSendndRequestText created for
                            // this request.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {

                        }

                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // Fills the labels that btnShow checks and stores the same values in the fields; any
            // failure is reported as a toast.
            txtlattitude.setText(String.valueOf(location.getLatitude()));
            txtlongitude.setText(String.valueOf(location.getLongitude()));
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onGrantSuccess() {
        try {
            //OnGrant Permission successfull
            // Use the Fine Provider if available, if not use Course Provider
            if (providerCoarse != null) {
                // Without fine location permission the method returns with no updates registered
                // and no toast shown.
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Both blocks register updates on providerFine, but each reads the last known fix
                // from its own provider, so when both exist the providerFine fix replaces the
                // providerCoarse one.
                locationManager.requestLocationUpdates(providerFine, 0, 0, ReachedBOT.this);
                location = locationManager.getLastKnownLocation(providerCoarse);
            }
            if (providerFine != null) {
                if (ActivityCompat.checkSelfPermission(getActivity().getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                locationManager.requestLocationUpdates(providerFine, 0, 0, ReachedBOT.this);
                location = locationManager.getLastKnownLocation(providerFine);
            }
            // A null fix means no last known location was available; the labels then stay empty
            // until the first update arrives.
            if (location != null) {
                onLocationChanged(location);
            } else {
                Toast.makeText(getActivity(), "Please Enable GPS on your Device", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGrantFail() {
        // Only reports the failure; no updates are registered, so btnShow keeps refusing to send
        // because the coordinate labels stay empty.
        Toast.makeText(getActivity(), "GPS Permission Failed.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationManager != null) {
            // Stops the callbacks into onLocationChanged, which writes to this fragment's views,
            // once those views are destroyed.
            locationManager.removeUpdates(ReachedBOT.this);
        }
    }

    public void hideSoftKeyboard() {
        // The focused view supplies the window token the input method needs; with no focused view
        // there is nothing to hide.
        if (getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
