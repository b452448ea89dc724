/*
 * Lets a driver report each vehicle-halt stage and door-delivery event with the phone's current
 * coordinates, and browse one month's halt history. onActivityCreated binds the layout views,
 * starts location updates once permission is granted, asks the server for the driver's last
 * recorded stage through LastEntry, and wires the radio groups and details button. Location fixes
 * land in the latitude and longitude text views, and both update requests read their coordinates
 * back from those views rather than from the fields. Every server call posts form parameters to
 * the same MobileApp-Job.aspx endpoint and shares the ReturnValue, Result, ProgressMessage and
 * progressDialog fields. onDestroyView unregisters the location listener so no fix arrives after
 * the views are gone.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as its own LocationListener and as the grant listener for CheckGPSPermission, so
 * permission results and location fixes both arrive as calls on this fragment.
 */
public class ReportVehicleHalt extends Fragment implements LocationListener, CheckGPSPermission.OnGrantListener {

    EditText edtLRNUMBER;
    TextView txtdrvname, txtlattitude, txtlongitude;
    Button btnShowDetails;
    RadioGroup rgpvehiclehalt, rgpdoor;
    GPSTracker gps;
    /**
     * Shared by every request in this class: ReturnValue holds the latest cleaned server reply,
     * Result holds the label of the last radio button picked until its YES handler reads it, and
     * ProgressMessage is set before a request so the progress dialog shows it.
     */
    String ReturnValue = "", Result = "", ProgressMessage = "";
    /**
     * Set only by onLocationChanged; the update requests send the text view contents instead, and
     * the locals of the same names in onActivityCreated shadow these.
     */
    private double latitude = 0.0, longitude = 0.0;
    /**
     * Replaced by each request's preSendndRequestText, so a success callback dismisses whichever
     * dialog was created most recently.
     */
    ProgressDialog progressDialog;

    /**
     * The provider names are chosen once in onActivityCreated and can be null when no enabled
     * provider fits the criteria, which is why onGrantSuccess tests each one before use.
     */
    private LocationManager locationManager;
    private Location location = null;
    private String providerFine;
    private String providerCoarse;
    GlobalFunctions GF;
    com.obrera.digitalvrl.CheckGPSPermission GPSPermission;

    /**
     * Assigned by OpenPopup; cancel_button_click_listener dismisses it, so it is only valid after
     * a popup has been opened.
     */
    PopupWindow pw;
    LinearLayout lout_pagedetails;

    /**
     * dp is the header text size computed in onActivityCreated and passed to setTextSize for the
     * popup's labels and button.
     */
    int dp, smalldp;
    String LRow = "";

    int toval = 0;
    String[] DDays = {""};
    LinearLayout loutvehhalt;

    int i = 0;
    /**
     * Sent as URIGHTS and EMPID with the halt-details request; they stay "0" unless the login type
     * is "V".
     */
    String URights = "0", EmpId = "0";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment framework adds the
        // returned view itself.
        View rootView = inflater.inflate(com.obrera.digitalvrl.R.layout.sma_reportvehiclehalt, container,
                false);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity's view hierarchy, so these ids must resolve to the views
        // of this fragment's layout; findViewById returns the first match it finds.
        txtlattitude = (TextView) getActivity().findViewById(com.obrera.digitalvrl.R.id.txtlattitude);
        txtlongitude = (TextView) getActivity().findViewById(com.obrera.digitalvrl.R.id.txtlongitude);
        rgpvehiclehalt = (RadioGroup) getActivity().findViewById(com.obrera.digitalvrl.R.id.rgpvehiclehalt);
        txtdrvname = (TextView) getActivity().findViewById(com.obrera.digitalvrl.R.id.txtdrvname);
        edtLRNUMBER = (EditText) getActivity().findViewById(com.obrera.digitalvrl.R.id.edtLRNUMBER);
        rgpdoor = (RadioGroup) getActivity().findViewById(R.id.rgpdoor);
        btnShowDetails = (Button) getActivity().findViewById(com.obrera.digitalvrl.R.id.btnShowDetails);

        // The application object supplies the selected driver, login data, server address parts
        // and screen size used throughout this class.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // getDimension returns pixels, so dividing by density converts back to a dp count; a 36 px
        // dimension on a density 3.0 screen gives 12, which setTextSize then treats as scaled
        // pixels. Both results are truncated to int.
        dp = (int) (getResources().getDimension(com.obrera.digitalvrl.R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        smalldp = (int) (getResources().getDimension(com.obrera.digitalvrl.R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        // A driver id of "0" means no driver is selected; the label then blinks by fading alpha
        // from 0 to 1 over 1000 ms, reversing and repeating without end.
        if (GF.getDSPDriverId().equals("0")) {
            txtdrvname.setText("SELECT DRIVER");
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(1000); //You can manage the time of the blink with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            txtdrvname.startAnimation(anim);
        } else
            txtdrvname.setText(GF.getDSPDriverName());

        // Only login type "V" carries user rights and an employee id into the details request.
        if (GF.getLoginType().equals("V")) {
            URights = String.valueOf(GF.getSUser());
            EmpId = GF.getEmpId().toString();
        } else {
            URights = "0";
            EmpId = "0";
        }


        try {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Criteria: no altitude, bearing or cost, low power, fine accuracy and speed required;
            // passing true to getBestProvider limits the choice to providers currently enabled.
            Criteria crit = new Criteria();
            crit.setAltitudeRequired(false);
            crit.setBearingRequired(false);
            crit.setCostAllowed(false);
            crit.setPowerRequirement(Criteria.POWER_LOW);
            crit.setAccuracy(Criteria.ACCURACY_FINE);
            crit.setSpeedRequired(true);
            providerFine = locationManager.getBestProvider(crit, true);

            crit.setAccuracy(Criteria.ACCURACY_FINE);
            providerCoarse = locationManager.getBestProvider(crit, true);

            // The helper gets the activity context and this fragment as its grant listener before
            // any request is made, so the outcome can come back through onGrantSuccess or
            // onGrantFail.
            GPSPermission = new com.obrera.digitalvrl.CheckGPSPermission();
            GPSPermission.setContext(getActivity());
            GPSPermission.setOnGrantListener(this);
            // Runtime permission requests exist only from API 23 (M). Below that, permissions are
            // granted at install, so onGrantSuccess is called directly.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                GPSPermission.requestPermission(getActivity());
            } else {
                onGrantSuccess();
            }

        } catch (Exception ex) {
            // Failures while choosing providers or asking for permission are only logged; setup
            // continues with the GPSTracker and the listeners below.
            ex.printStackTrace();
        }

        // Closes the soft keyboard if some view in the activity currently has focus.
        hideSoftKeyboard();

        // GPSTracker is a separate location source used only for the reverse-geocode check below;
        // if it cannot locate, it shows its settings alert and setup continues with whatever
        // coordinates it reports.
        gps = new GPSTracker(getActivity());
        if (!gps.canGetLocation()) {
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }

        double latitude = gps.getLatitude();
        double longitude = gps.getLongitude();

        // Asks for at most one address; an empty or null list shows a short toast, and any
        // exception from the lookup, such as an IOException when the network is unavailable, is
        // shown in an info dialog with its text.
        Geocoder geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
        try {
            List<Address> listAddresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (null != listAddresses && listAddresses.size() > 0) {
                Address AddObj = listAddresses.get(0);
                for (int i = 0; i < AddObj.getMaxAddressLineIndex(); i++) {
                    String address = AddObj.getAddressLine(i);
                }
            } else {
                Toast.makeText(getActivity(), "List is Empty", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(getActivity(), "Info", "INTERNET OR GPS NOT AVAILABLE. " + e.toString() + "", true);
        }


        // Opens the history popup when the driver label has text; otherwise an info dialog asks
        // for a driver.
        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    if (txtdrvname.getText().length()>0) {
                        OpenPopup();
                    } else {
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(getActivity(), "Info", "Select Driver First !!!", false);
                    }

            }
        });
        // Runs only after every view above is bound, because its reply toggles the visibility of
        // children in both radio groups.
        LastEntry();

        // Picking a halt stage stores its label in Result and asks for confirmation; only YES
        // posts it through updateLocation. A checkedId of -1 arrives when the group is cleared,
        // and that case shows nothing.
        rgpvehiclehalt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (txtdrvname.getText().length()>0) {
                    RadioButton rb = (RadioButton) group.findViewById(checkedId);
                    if (null != rb && checkedId != -1) {
                        Result = rb.getText().toString();
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("You Selected " + Result + " Option . Continue ? ")
                                .setCancelable(false)
                                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateLocation(Result);
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                } else {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", "GPS LOCATION Not Working On Your Mobile / Invalid Driver Details !!!", true);
                }
            }
        });
        // A door event needs non-empty latitude, longitude, driver label and LR number; after YES
        // the LR number goes to the server as GCNO together with the chosen option's label.
        rgpdoor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, int checkedId) {
                if (txtlattitude.getText().length()>0 && txtlongitude.getText().length()>0 && txtdrvname.getText().length()>0 && edtLRNUMBER.getText().length()>0) {
                    RadioButton rb = (RadioButton) group.findViewById(checkedId);
                    if (null != rb && checkedId != -1) {
                        Result = rb.getText().toString();
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("You Selected " + Result + " Option . Continue ? ")
                                .setCancelable(false)
                                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateDoorLocation(edtLRNUMBER.getText().toString(),Result);
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                } else {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", "GPS LOCATION Not Working On Your Mobile / Invalid Driver Details !!!", true);
                }
            }
        });


    }

    /**
     * Each fix refreshes the on-screen coordinates that later requests send, along with the
     * fields; onGrantSuccess also calls this with the last known location so values appear before
     * the first live fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            txtlattitude.setText(String.valueOf(location.getLatitude()));
            txtlongitude.setText(String.valueOf(location.getLongitude()));
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * getCurrentFocus is null when nothing has focus, and hideSoftInputFromWindow needs that
     * view's window token, hence the guard.
     */
    public void hideSoftKeyboard() {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The view takes focus first because the input method attaches only to the focused view.
     */
    public void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    /**
     * Called after location permission is granted, or directly below API 23. Each block returns
     * early if fine-location permission is missing, registers for updates with 0 ms and 0 m limits
     * so every fix is delivered, and reads a last known location; when both names exist, the fine
     * provider's fix overwrites the coarse one. A found location is pushed through
     * onLocationChanged; otherwise the user is asked to enable GPS.
     */
    @Override
    public void onGrantSuccess() {
        try {
            if (null != providerCoarse) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                locationManager.requestLocationUpdates(providerFine, 0, 0, this);
                location = locationManager.getLastKnownLocation(providerCoarse);
            }

            if (null != providerFine) {
                if (ActivityCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                locationManager.requestLocationUpdates(providerFine, 0, 0, this);
                location = locationManager.getLastKnownLocation(providerFine);
            }
            if (null != location) {
                onLocationChanged(location);
            } else {
                Toast.makeText(getActivity(), "Please Enable GPS on your Device", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only informs the user; updates are registered solely in onGrantSuccess, so none start on
     * this path.
     */
    @Override
    public void onGrantFail() {
        Toast.makeText(getActivity(), "GPS Permission Failed.", Toast.LENGTH_LONG).show();
    }

    /**
     * Unregisters before the view goes away, since onLocationChanged writes into text views that
     * belong to it.
     */
    @Override
    public void onDestroyView() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroyView();
    }


    /**
     * Posts the confirmed halt stage for the selected driver with the coordinates currently shown
     * on screen; ABC carries a fresh random number on every call, so no two requests have
     * identical parameters.
     */
    private void updateLocation(String ResultText) {
        ProgressMessage = "Updating Location...";
        // The endpoint URL is rebuilt from GF's scheme, host and path prefix on each call, so
        // changes there apply to the next request.
        final String serverUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        String DriverId = GF.getDSPDriverId().toString();
        Map<String, String> postParam = new HashMap<>();
        postParam.put("App", "JobShop");
        postParam.put("CASE", "DRV_UPDATE_VEHICLEHALT");
        postParam.put("DRVID", DriverId);
        postParam.put("UPDATE_TYPE",ResultText);
        postParam.put("LAT", txtlattitude.getText().toString());
        postParam.put("LON", txtlongitude.getText().toString());
        postParam.put("ABC",String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity())
                .toUrl(serverUrl).withParams(postParam)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // Created just before the request is sent and not cancelable, so the
                        // screen stays blocked until a reply is handled.
                        progressDialog=new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        // Text from the first "<!DOCTYPE" onward is cut only when it appears after
                        // position 0, then every "\r\n\r\n" pair is removed:
                        // "Updated\r\n\r\n<!DOCTYPE html>..." gives ps 11, leaves
                        // "Updated\r\n\r\n" and ends as "Updated". A reply that starts with the
                        // marker, or lacks it, is kept whole.
                        ReturnValue = mResultText.getResponseText();
                        int ps = 0;
                        ps = ReturnValue.indexOf("<!DOCTYPE");
                        if (ps > 0) ReturnValue = ReturnValue.substring(0, ps);
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        // progressDialog is shared, so isShowing is checked in case another reply
                        // has already closed it.
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
    }

    /**
     * Same flow as updateLocation but with the door case, sending the LR number as GCNO alongside
     * the option label and on-screen coordinates.
     */
    private void updateDoorLocation(String GcNumber, String ResultText) {
        ProgressMessage = "Updating Location...";
        final String serverUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        String DriverId = GF.getDSPDriverId().toString();
        Map<String, String> postParam = new HashMap<>();
        postParam.put("App", "JobShop");
        postParam.put("CASE", "DRV_UPDATE_DOORVEHICLEHALT");
        postParam.put("DRVID", DriverId);
        postParam.put("UPDATE_TYPE",ResultText);
        postParam.put("GCNO",GcNumber);
        postParam.put("LAT", txtlattitude.getText().toString());
        postParam.put("LON", txtlongitude.getText().toString());
        postParam.put("ABC",String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity())
                .toUrl(serverUrl).withParams(postParam)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog=new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        // The reply is cleaned exactly as in updateLocation and shown in an info
                        // dialog before the progress dialog is closed.
                        ReturnValue = mResultText.getResponseText();
                        int ps = 0;
                        ps = ReturnValue.indexOf("<!DOCTYPE");
                        if (ps > 0) ReturnValue = ReturnValue.substring(0, ps);
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
    }

    /**
     * Shared close handler for the popup's end button; it relies on pw having been set by
     * OpenPopup.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    /**
     * Builds the history popup in code: a blue header row with month and year spinners and a
     * DETAILS button, a divider, and a white area that each DETAILS reply refills with a table.
     * The popup is focusable and sized 50 smaller in width and 200 smaller in height than the
     * screen size GF reports. Errors while building the row show a toast; errors outside it are
     * only logged.
     */
    private void OpenPopup() {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View popupView = layoutInflater.inflate(com.obrera.digitalvrl.R.layout.popup_relativelayout, (ViewGroup) getActivity().findViewById(com.obrera.digitalvrl.R.id.rlpopwindow));
            pw = new PopupWindow(popupView, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(popupView, Gravity.CENTER, 10, 10);

            final TextView txtMessage = (TextView) popupView.findViewById(com.obrera.digitalvrl.R.id.txtMessage);
            lout_pagedetails = (LinearLayout) popupView.findViewById(com.obrera.digitalvrl.R.id.lout_pagedetails);
            txtMessage.setVisibility(View.GONE);

            Button btn = (Button) popupView.findViewById(com.obrera.digitalvrl.R.id.end_data_send_button);
            final LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            final LinearLayout.LayoutParams llps1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            final LinearLayout.LayoutParams llp_mainlout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // llp_sub gives weight 1, and MRow's weight sum of 3 is split between the two spinners
            // and the button, each taking a third of the space left after the wrap-content labels.
            final LinearLayout.LayoutParams llp_sub = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);

            final LinearLayout louterpopup = new LinearLayout(getActivity());
            louterpopup.setLayoutParams(llp_mainlout);
            louterpopup.setOrientation(LinearLayout.VERTICAL);
            lout_pagedetails.addView(louterpopup);
            try {
                // Set here so the details request's progress dialog shows this text, unless
                // another request changes ProgressMessage before DETAILS is pressed.
                ProgressMessage="Loading Data . pl wait !!!";
                LinearLayout MRow = new LinearLayout(getActivity());
                MRow.setOrientation(LinearLayout.HORIZONTAL);
                MRow.setLayoutParams(llp);
                MRow.setBackgroundColor(Color.parseColor("#0095ff"));
                MRow.setPadding(10,0,10,0);
                MRow.setWeightSum(3);

                TextView txtsppf = new TextView(getActivity());
                txtsppf.setLayoutParams(llps1);
                txtsppf.setText("MONTH");
                txtsppf.setTextSize(dp);
                txtsppf.setTextColor(Color.parseColor("#FFFFFF"));
                txtsppf.setPadding(0,0,5,0);
                final Spinner spnrMonth = new Spinner(getActivity());
                spnrMonth.setLayoutParams(llp_sub);
                spnrMonth.setPadding(0,0,5,0);

                TextView txtesiorppf = new TextView(getActivity());
                txtesiorppf.setLayoutParams(llps1);
                txtesiorppf.setText("YEAR");
                txtesiorppf.setTextColor(Color.parseColor("#FFFFFF"));
                txtesiorppf.setTextSize(dp);
                txtesiorppf.setPadding(5,0,5,0);
                final Spinner spnrYear = new Spinner(getActivity());
                spnrYear.setLayoutParams(llp_sub);
                spnrYear.setPadding(0,0,5,0);

                final Button BtnDetails = new Button(getActivity());
                BtnDetails.setLayoutParams(llp_sub);
                BtnDetails.setText("DETAILS");
                BtnDetails.setTextColor(Color.parseColor("#363636"));
                BtnDetails.setTextSize(dp);
                BtnDetails.setPadding(5,0,5,0);

                // The year list holds only the previous and the current calendar year; for current
                // year Y the entries are Y-1 and Y, in that order.
                List<String> spnryear = new ArrayList<String>();
                Calendar now = Calendar.getInstance();
                spnryear.add(String.valueOf(now.get(Calendar.YEAR) - 1));
                spnryear.add(String.valueOf(now.get(Calendar.YEAR)));

                final ArrayAdapter<String> mstartyeardataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, spnryear);
                mstartyeardataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                spnrYear.setAdapter(mstartyeardataAdapter);

                // Month codes are two-digit strings, and the selected one is sent unchanged as
                // DMONTH.
                List<String> spnrmonth = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
                final ArrayAdapter<String> mstartmonthdataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, spnrmonth);
                mstartmonthdataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                spnrMonth.setAdapter(mstartmonthdataAdapter);
                Calendar dateandtime = Calendar.getInstance();
                int CYear = dateandtime.get(Calendar.YEAR);
                int Cmonth = dateandtime.get(Calendar.MONTH);
                spnrYear.setSelection(mstartyeardataAdapter.getPosition(String.valueOf(CYear)));
                // Calendar.MONTH counts from 0, so one is added and months before October get a
                // leading zero: March is 2, giving "03"; November is 10, giving "11". getPosition
                // finds that code so both spinners start on the current month and year.
                spnrMonth.setSelection(mstartmonthdataAdapter.getPosition(String.valueOf(Cmonth<9?"0"+String.valueOf(Cmonth + 1):String.valueOf(Cmonth + 1))));

                MRow.addView(txtsppf);
                MRow.addView(spnrMonth);
                MRow.addView(txtesiorppf);
                MRow.addView(spnrYear);
                MRow.addView(BtnDetails);

                louterpopup.addView(MRow);
                louterpopup.addView(txtLine());
                // Holds the result table; it is emptied before each new table, so repeated DETAILS
                // clicks replace the table rather than stack copies.
                final LinearLayout louthead4=new LinearLayout(getActivity());
                louthead4.setOrientation(LinearLayout.VERTICAL);
                louthead4.setLayoutParams(llp_mainlout);
                louthead4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                louthead4.setPadding(10,10,10,10);

                // Each click sends the selected month and year with the driver id, rights and
                // employee id, and rebuilds the table from the reply.
                BtnDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String serverUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                        String DriverId = GF.getDSPDriverId().toString();
                        Map<String, String> postParam = new HashMap<>();
                        postParam.put("App", "JobShop");
                        postParam.put("CASE", "DRV_VEHICLEHALT_DETAILS");
                        postParam.put("DRIVERID", DriverId);
                        postParam.put("DMONTH",spnrMonth.getSelectedItem().toString());
                        postParam.put("DYEAR",spnrYear.getSelectedItem().toString());

                        postParam.put("URIGHTS", URights);
                        postParam.put("EMPID", EmpId);
                        postParam.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse.with(getActivity())
                                .toUrl(serverUrl).withParams(postParam)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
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

                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                                        ReturnValue = mResultText.getResponseText();
                                        int ps = 0;
                                        String[] HeaderCol = {""};
                                        ps = ReturnValue.indexOf("<!DOCTYPE");
                                        if (ps > 0) ReturnValue = ReturnValue.substring(0, ps);
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                        HeaderCol = new String[]{""};
                                        try {
                                            // header columns precede the "~" separator, rows follow it
                                            ps = ReturnValue.indexOf("~");
                                            // For "DATE,STAGE~..." the headers become DATE and
                                            // STAGE and the rest is handed unchanged to
                                            // TableRowColFreezeLayout. Without a "~", indexOf
                                            // gives -1, substring throws, and the exception
                                            // message is toasted instead of a table.
                                            HeaderCol = ReturnValue.substring(0, ps).split(",");
                                            ReturnValue = ReturnValue.substring(ps + 1);

                                            TableRowColFreezeLayout TCF;
                                            louthead4.removeAllViews();
                                            TCF = new TableRowColFreezeLayout(getActivity(), HeaderCol, ReturnValue, 0, "#f0e68c", "DRIVERHALTINGDETAILS");
                                            louthead4.addView(TCF);
                                            louthead4.setVisibility(View.VISIBLE);
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception e) {

                                    }
                                }).createRequet().sendRequestText();
                    }
                });
                louterpopup.addView(louthead4);
            } catch (Exception ex) {
                Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
            }
            // The end button closes the popup through the shared listener.
            btn.setOnClickListener(cancel_button_click_listener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Full-width divider 2 px high, since LayoutParams sizes are in pixels, filled with a light
     * grey.
     */
    private TextView txtLine() {
        final LinearLayout.LayoutParams llps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        TextView txtl = new TextView(getActivity());
        txtl.setLayoutParams(llps);
        txtl.setBackgroundColor(Color.parseColor("#dbdbdb"));
        return txtl;
    }

    /**
     * Fetches the driver's last recorded stage and shows only the options that fit it. A reply
     * starting with "#" is shown as a message and leaves both groups as laid out; any other reply
     * is matched against the known stage names below.
     */
    private void LastEntry() {
        ProgressMessage="Searching Last Entry";
        final String serverUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        String DriverId = GF.getDSPDriverId().toString();
        Map<String, String> postParam = new HashMap<>();
        postParam.put("App", "JobShop");
        postParam.put("CASE", "DRV_VEHICLEHALT_STATUS");
        postParam.put("DRVID", DriverId);
        postParam.put("ABC",String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity())
                .toUrl(serverUrl).withParams(postParam)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog=new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        ReturnValue = mResultText.getResponseText();
                        int ps = 0;
                        ps = ReturnValue.indexOf("<!DOCTYPE");
                        if (ps > 0) ReturnValue = ReturnValue.substring(0, ps);
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", ReturnValue, false);
                        } else {
                            // The halt group needs at least four children and the door group at
                            // least two, in layout order, or getChildAt returns null here.
                            // INVISIBLE keeps each hidden button's space, so the rows do not
                            // shift.
                            rgpdoor.getChildAt(0).setVisibility(View.VISIBLE);
                            // Each known stage reveals a single halt option: DEPARTURE FROM
                            // UNLOADING POINT shows option 0, ARRIVAL AT UNLOADING POINT option 3,
                            // ARRIVAL AT LOADING POINT option 1, DEPARTURE FROM LOADING POINT
                            // option 2. In these four branches the second door option keeps its
                            // previous visibility.
                            if (ReturnValue.toString().equals("DEPARTURE FROM UNLOADING POINT")) {
                                rgpvehiclehalt.getChildAt(0).setVisibility(View.VISIBLE);
                                rgpvehiclehalt.getChildAt(1).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(2).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(3).setVisibility(View.INVISIBLE);
                            } else if (ReturnValue.toString().equals("ARRIVAL AT UNLOADING POINT")) {
                                rgpvehiclehalt.getChildAt(0).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(1).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(2).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(3).setVisibility(View.VISIBLE);
                            } else if (ReturnValue.toString().equals("ARRIVAL AT LOADING POINT")) {
                                rgpvehiclehalt.getChildAt(0).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(1).setVisibility(View.VISIBLE);
                                rgpvehiclehalt.getChildAt(2).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(3).setVisibility(View.INVISIBLE);
                            }
                            else if (ReturnValue.toString().equals("DEPARTURE FROM LOADING POINT")) {
                                rgpvehiclehalt.getChildAt(0).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(1).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(2).setVisibility(View.VISIBLE);
                                rgpvehiclehalt.getChildAt(3).setVisibility(View.INVISIBLE);
                            }
                            else if (ReturnValue.toString().equals("ARRIVAL AT DOOR DELIVERY")) {
                                // After ARRIVAL AT DOOR DELIVERY every halt option is hidden and
                                // the door group swaps from its first option to its second.
                                rgpvehiclehalt.getChildAt(0).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(1).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(2).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(3).setVisibility(View.INVISIBLE);
                                rgpdoor.getChildAt(0).setVisibility(View.INVISIBLE);
                                rgpdoor.getChildAt(1).setVisibility(View.VISIBLE);
                            }
                            else {
                                // Any other reply not starting with "#", including an empty one,
                                // hides all halt options and offers only the first door option.
                                rgpdoor.getChildAt(1).setVisibility(View.INVISIBLE);
                                rgpdoor.getChildAt(0).setVisibility(View.VISIBLE);
                                rgpvehiclehalt.getChildAt(0).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(1).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(2).setVisibility(View.INVISIBLE);
                                rgpvehiclehalt.getChildAt(3).setVisibility(View.INVISIBLE);
                            }
                        }
                        // Closed after the radio groups are updated, whichever branch ran.
                        if(progressDialog.isShowing())
                        {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
    }
}
