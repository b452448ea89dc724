/*
 * Implements a fuel-fill entry screen. A typed page number is sent to the server when its field
 * loses focus, and the reply fills in the vehicle number. A driver card read over Bluetooth RFID
 * arrives as a local broadcast that fills the driver code and the card's page number.
 * onActivityCreated finds the views, registers the receiver, scans USB devices and starts
 * RFIDBluetoothUtil; the save button posts page, driver, litres and km only when the card page
 * matches the typed page and a driver code is present. onDestroy stops Bluetooth and unregisters
 * the receiver, while onResume and onPause lock and release portrait orientation.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.felhr.usbserial.UsbSerialDevice;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RFIDBluetoothUtil;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class FuelEntry extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.vts_vehicle_fuel_entry, container, false);
    }

    EditText edtPageNo,edtlitres,edtKM;
    TextView txtDriverCode,vehno,txtPortStatus,rfidPageNo;
    Button btnSave;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    /**
     * Holds the cleaned reply of whichever request finished last; both success callbacks overwrite
     * it.
     */
    String ReturnValue;
    RFIDBluetoothUtil bluetoothUtil;
    /**
     * Filled by mMessageReceiver on each card read; DriverCode and DriverPage are also copied into
     * their text views.
     */
    String DriverPage = "",DriverCode="",progressMessage="";
    String SecurityCode="";

    /**
     * Action string of the PendingIntent passed with the USB permission request.
     */
    public final String ACTION_USB_PERMISSION = "com.obrera.digitalvrl.USB_PERMISSION";
    /**
     * These USB fields are static and so shared by every instance of this fragment; a later
     * instance overwrites device only when its scan finds a match.
     */
    private static UsbManager manager;
    private static UsbDevice device;
    private static UsbDeviceConnection connection;
    private static UsbSerialDevice serialPort;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity, so ids must be unique in the whole hierarchy; note
        // that the driver code goes into the view with id txtDrvName and the vehicle number into
        // the one with id txtDriverName.
        edtPageNo=(EditText)getActivity().findViewById(R.id.edtPageNo);
        txtDriverCode=(TextView) getActivity().findViewById(R.id.txtDrvName);
        vehno=(TextView) getActivity().findViewById(R.id.txtDriverName);
        txtPortStatus=(TextView) getActivity().findViewById(R.id.txtPortStatus);
        edtlitres=(EditText)getActivity().findViewById(R.id.edtlitres);
        edtKM=(EditText)getActivity().findViewById(R.id.edtKM);
        rfidPageNo=(TextView)getActivity().findViewById(R.id.rfidPageNo);
        btnSave=(Button)getActivity().findViewById(R.id.btnSave);
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        //----------------------
        edtPageNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus==false) {
                    if(edtPageNo.getText().length()>4) {
                        progressMessage = "Finding VehNo!!!";

                        String Url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                        Map<String, String> params = new HashMap<>();
                        params.put("App", "JobShop");
                        params.put("CASE", "FINDVEH_ONPAGE");
                        params.put("PAGENO", edtPageNo.getText().toString());
                        params.put("EMPID",GF.getEmpId().toString());
                        params.put("IMEINO",GF.getIMEINo().toString());
                        params.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse.with(getActivity()).toUrl(Url)
                                .withParams(params)
                                .setCallBackText(
                                        new WatchVolleyResponse.ResponseText() {
                                            public void preSendndRequestText() {
                                                progressDialog = new ProgressDialog(getActivity());
                                                progressDialog.setIndeterminate(true);
                                                progressDialog.setCancelable(false);
                                                progressDialog.setIcon(R.drawable.digitalvrl);
                                                progressDialog.setTitle(R.string.app_name);
                                                progressDialog.setMessage(progressMessage);
                                                progressDialog.show();
                                            }
                                            public void onServerRespondsWithSuccess(MResultText result) {
                                                ReturnValue = result.getResponseText();
                                                // Text before an appended HTML marker is kept when
                                                // the marker is not at position 0, then blank-line
                                                // pairs are removed.
                                                int index = ReturnValue.indexOf("<!DOCTYPE");
                                                if (index > 0) {
                                                    ReturnValue = ReturnValue.substring(0, index);
                                                }
                                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                                // A "#" reply is shown in full, marker included, in
                                                // a non-cancelable dialog and the vehicle number
                                                // stays as it was; any other reply, even an empty
                                                // one, becomes the vehicle number text.
                                                if (ReturnValue.startsWith("#")) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                                    builder.setMessage(ReturnValue)
                                                            .setTitle("Info")
                                                            .setCancelable(false)
                                                            .setIcon(R.drawable.digitalvrl)
                                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int id) {
                                                                    dialog.cancel();
                                                                }
                                                            });
                                                    AlertDialog alert = builder.create();
                                                    alert.show();
                                                } else {
                                                    vehno.setText(ReturnValue);
                                                }
                                                // The spinner is dismissed after the dialog or text
                                                // update; isShowing avoids dismissing one that is
                                                // already closed.
                                                if (progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }
                                            @Override
                                            public void onExceptionOccured(Exception er) {
                                            }
                                        }).createRequet().sendRequestText();


                    }
                }
            }
        });

        //----------------------

        registerReciever();
        // The receiver is registered before Bluetooth reading starts, so card data broadcast as
        // soon as reading begins is caught; the USB scan runs once here on creation.
        getDevice();

        // If the Bluetooth reader cannot be created or started, the save button is hidden, since
        // saving needs a driver code that only a card read provides.
        try {
            bluetoothUtil = new RFIDBluetoothUtil(getActivity());
            bluetoothUtil.startGettingData();
        } catch (Exception Er) {
            btnSave.setVisibility(View.GONE);
            AlertDialogManager alert=new AlertDialogManager();
            alert.showAlertDialog(getActivity(), "Error : ", "Bluetooth Device Error : "+Er.getMessage().toString(), true);
        }

        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Shows the card page and typed page side by side, e.g. "1234-1234", before the
                // check below.
                Toast.makeText(getActivity(), rfidPageNo.getText().toString()+"-"+edtPageNo.getText().toString(),Toast.LENGTH_LONG).show();
                // Both page numbers are trimmed before comparing, so a typed "1234 " matches card
                // page "1234". An empty driver code fails the check even when pages match, and
                // both failures show the same page-mismatch dialog.
                if(rfidPageNo.getText().toString().trim().equals(edtPageNo.getText().toString().trim()) && txtDriverCode.getText().toString().length()>0) {
                    progressMessage = "Saving Data!!!";
                    String Url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "JobShop");
                    params.put("CASE", "FUELENTRY");
                    params.put("PAGENO", edtPageNo.getText().toString());
                    params.put("DRVCODE", txtDriverCode.getText().toString());
                    params.put("LITRES", edtlitres.getText().toString());
                    params.put("KM", edtKM.getText().toString());
                    params.put("EMPID",GF.getEmpId().toString());
                    params.put("IMEINO",GF.getIMEINo().toString());
                    // A new random value per request means two saves with identical fields still
                    // send different parameter sets.
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(Url)
                            .withParams(params)
                            .setCallBackText(
                                    new WatchVolleyResponse.ResponseText() {
                                        public void preSendndRequestText() {
                                            progressDialog = new ProgressDialog(getActivity());
                                            progressDialog.setIndeterminate(true);
                                            progressDialog.setCancelable(false);
                                            progressDialog.setIcon(R.drawable.digitalvrl);
                                            progressDialog.setTitle(R.string.app_name);
                                            progressDialog.setMessage(progressMessage);
                                            progressDialog.show();
                                        }

                                        public void onServerRespondsWithSuccess(MResultText result) {
                                            ReturnValue = result.getResponseText();
                                            int index = ReturnValue.indexOf("<!DOCTYPE");
                                            if (index > 0) {
                                                ReturnValue = ReturnValue.substring(0, index);
                                            }
                                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                            // Every successful reply is shown in a dialog, whether
                                            // it reports success or carries the "#" marker.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            builder.setMessage(ReturnValue)
                                                    .setTitle("Info")
                                                    .setCancelable(false)
                                                    .setIcon(R.drawable.digitalvrl)
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                            AlertDialog alert = builder.create();
                                            alert.show();

                                            // The form is cleared only for a non-empty reply
                                            // without "#"; the vehicle number text is not among
                                            // the cleared fields, so it stays until the next
                                            // lookup.
                                            if (ReturnValue.startsWith("#") == false && ReturnValue.length()>0) {
                                                txtDriverCode.setText("");
                                                rfidPageNo.setText("");
                                                edtPageNo.setText("");
                                                edtlitres.setText("");
                                                edtKM.setText("");


                                            }
                                            // Dismissed last, after the reply dialog is already
                                            // showing.
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onExceptionOccured(Exception er) {

                                        }
                                    }).createRequet().sendRequestText();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Page No does not match !!!")
                            .setTitle("Error in Card . ")
                            .setCancelable(false)
                            .setIcon(R.drawable.digitalvrl)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }

            }
        });

    }


    /**
     * Registers mMessageReceiver for "RFID_DATA_INTENT" through LocalBroadcastManager; a failure
     * is reported in a toast and the screen continues without card input.
     */
    public void registerReciever() {
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                    new IntentFilter("RFID_DATA_INTENT"));
        } catch (Exception er) {
            Toast.makeText(getActivity(), "Error in Bluetooth Device : "+er.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Walks every attached USB device and keeps those whose vendor id equals either of two fixed
     * values. For each match it stores the device in the static field, asks for permission through
     * a broadcast PendingIntent for ACTION_USB_PERMISSION and shows the device name; with several
     * matches the last one stays in device and in the status text.
     */
    private void getDevice(){
        try {
            manager = (UsbManager) getActivity().getSystemService(Context.USB_SERVICE);
            HashMap<String, UsbDevice> usbDevices = manager.getDeviceList();
            for (Map.Entry<String, UsbDevice> entry : usbDevices.entrySet()) {
                UsbDevice device2 = entry.getValue();
                int devid = device2.getVendorId();
                if (devid == 0x2341 || devid == 0x1a86) {

                    device = device2;
                    PendingIntent intent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(ACTION_USB_PERMISSION), 0);
                    manager.requestPermission(device, intent);
                    txtPortStatus.setText("Dev Name : "+device.getDeviceName());
                }

            }
        } catch (Exception Er) {
            Toast.makeText(getActivity(), "Error in getDevice : "+Er.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads RFID_DATA as code~page~security: "D12~1234~S9" gives driver D12, page 1234 and
     * security S9. A message without "~" is ignored and leaves the earlier values in place.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            final Bundle b = intent.getExtras();
            final String message = b.getString("RFID_DATA");
            if(message.contains("~")) {
                DriverPage = message.split("~")[1];
                SecurityCode = message.split("~")[2];
                DriverCode = message.split("~")[0];
                txtDriverCode.setText(DriverCode);
                rfidPageNo.setText(DriverPage);
            }
        }
    };

    /**
     * Bluetooth is stopped only if the reader was created; the receiver registered in
     * onActivityCreated is removed before the superclass call.
     */
    @Override
    public void onDestroy() {
        if (bluetoothUtil != null) {
            bluetoothUtil.stopBluetooth();
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
    @Override
    public void onResume(){
        super.onResume();
        // While this screen is visible the activity is held in portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause(){
        super.onPause();
        // When the screen is paused, orientation is handed back to the full sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
