/*
 * Finds a vehicle from a partly typed number, reads a driver's washing certification from a card
 * reader on a USB serial port, and checks the wash choices before a send. When the search box
 * loses focus, getVehNo runs in the background and fills in the vehicle number; for several
 * matches it builds strVehicles and shows a popup list, and then getVehicleModel looks up and
 * shows the model. The USB steps run in order: getDevice asks permission for a matching device,
 * broadcastReceiver opens it as a serial port once permission is granted, and mCallback splits
 * each card message into DriverCode, DriverPage and SecurityCode. The background and UI steps
 * share results through fields, and a leading "#" on a result marks it as an error message.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.felhr.usbserial.UsbSerialDevice;
import com.felhr.usbserial.UsbSerialInterface;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Job_WashingStatus extends Fragment {
    GlobalFunctions GF;
    ProgressDialog progressDialog;

    ArrayAdapter<String> adapter;
    EditText edtvehfind;
    AutoCompleteTextView txtvehno;
    TextView txtModel;
    Button btnSendJOB;
    /**
     * Written by the background tasks and read in their onPostExecute, and a leading "#" marks an
     * error text. getVehicleModel also sets OneVehNo to "Veh Found." when it finds an exact match.
     */
    String VehicleModel, OneVehNo;
    private CheckBox chkWashC, chkWashI, chkWashE;
    String progressMessage;

    LinearLayout llyout;
    ListView lstvw;
    PopupWindow popwindow;
    /**
     * Holds "VEHNO$VEHID~" entries built by getVehNo for several matches. It is emptied only when
     * onPostExecute turns it into the popup list.
     */
    String strVehicles = "";
    ArrayList<String> listItems = new ArrayList<>();

    private RadioGroup RG;
    private RadioButton RB;
    /**
     * Shared by both tasks; each task opens its own SQLDBConnect, assigns db and closes it at the
     * end.
     */
    SQLiteDatabase db;
    SQLDBConnect ConnectDB;
    private TextView txtDriverPage;

    private Byte[] bytes;
    private static int TIMEOUT;
    private boolean forceClaim = true;
    /**
     * Static, so the manager, device, connection and port are shared by every instance of this
     * fragment.
     */
    private static UsbManager manager;
    private static UsbDevice device;
    private static UsbDeviceConnection connection;
    private static UsbSerialDevice serialPort;
    private TextView txtPortStatus;
    /**
     * The same action string is used in the PendingIntent and in the receiver's filter, so the
     * permission result can reach broadcastReceiver only while both match.
     */
    public final String ACTION_USB_PERMISSION = "com.obrera.digitalvrl.USB_PERMISSION";
    private String OriginalText = "";
    String ReturnValue;
    public Job_WashingStatus() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.job_vehicle_washing, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity rather than the fragment's root view, so they
        // resolve only once the inflated layout is in the activity's window, which is the case by
        // onActivityCreated.
        txtPortStatus = (TextView) getActivity().findViewById(R.id.txtPortStatus);
        txtDriverPage = (TextView) getActivity().findViewById(R.id.txtDriverPageNo);

        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        txtModel = (TextView) getActivity().findViewById(R.id.txtModel);
        btnSendJOB = (Button) getActivity().findViewById(R.id.btnSendJOB);
        chkWashC = (CheckBox) getActivity().findViewById(R.id.chkWashC);
        chkWashI = (CheckBox) getActivity().findViewById(R.id.chkWashI);
        chkWashE = (CheckBox) getActivity().findViewById(R.id.chkWashE);

        RG = (RadioGroup) getActivity().findViewById(R.id.radMechanic);

        //region USB BroadCast Intent Filter
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Registered before getDevice asks for permission so the grant broadcast is not missed.
        // onDestroyView unregisters it, and the two calls must stay paired, because unregistering
        // a receiver that is not registered throws IllegalArgumentException.
        getActivity().registerReceiver(broadcastReceiver, filter);
        //endregion

        //region Get Device
        getDevice();
        //endregion

        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The lookup runs only when the box loses focus and holds at least one character. The old
        // vehicle number is cleared first so it is not shown while the query runs.
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (edtvehfind.getText().length() >= 1) {
                    if (hasFocus == false) {
                        txtvehno.setText("");
                        new getVehNo().execute(edtvehfind.getText().toString());
                    }
                }
            }
        });

        btnSendJOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs all four: a vehicle number longer than two characters, a driver
                // line that no longer reads the pending text, at least one wash box ticked, and a
                // SecurityCode longer than two characters, which only a card read sets. A number
                // of "AB" or no card read fails the check.
                if (txtvehno.getText().length() > 2 && !txtDriverPage.getText().toString().equals("Driver Certification Pending")
                        && (chkWashC.isChecked() || chkWashE.isChecked() || chkWashI.isChecked()) && SecurityCode.toString().length() > 2) {
                    Boolean Wash_C = chkWashC.isChecked();
                    Boolean Wash_I = chkWashI.isChecked();
                    Boolean Wash_E = chkWashE.isChecked();

                    // getCheckedRadioButtonId returns -1 when no mechanic button is checked.
                    int MecSelect = RG.getCheckedRadioButtonId();
                    RB = (RadioButton) getActivity().findViewById(MecSelect);

                    progressMessage = "Saving Data!!!";
                    // The server address is built as scheme, "://", IP and path prefix from the
                    // application-wide settings in GF.
                    String urlPrefix = GF.Serverhttp + "://" + GF.ServerIp + GF.ServerPrefix;

                } else {
                    // One dialog covers every failed condition, so it does not say which check
                    // failed.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("pl Check RFID Card./ Fill All Details...")
                            .setTitle("ERROR . ")
                            .setCancelable(false)
                            .setIcon(R.drawable.digitalvrl)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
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
     * Walks every attached USB device and keeps any whose vendor ID equals one of the two listed
     * values. If several match, each gets a permission request, but device ends up as the last
     * match, and that is the device the receiver opens on any grant.
     */
    private void getDevice() {
        try {
            manager = (UsbManager) getActivity().getSystemService(Context.USB_SERVICE);
            HashMap<String, UsbDevice> usbDevices = manager.getDeviceList();
            for (Map.Entry<String, UsbDevice> entry : usbDevices.entrySet()) {
                UsbDevice d = entry.getValue();
                int deviceVID = d.getVendorId();
                if (deviceVID == 0x2341 || deviceVID == 0x1A86) {
                    device = d;
                    // The broadcast carries ACTION_USB_PERMISSION, so the system's answer to the
                    // request below arrives in broadcastReceiver with EXTRA_PERMISSION_GRANTED
                    // set.
                    PendingIntent pi = PendingIntent.getBroadcast(getActivity(), 0, new Intent(ACTION_USB_PERMISSION), 0);

                    manager.requestPermission(device, pi);
                    txtPortStatus.setText("Dev Name : " + device.getDeviceName());
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a missing USB service, shows as a toast and leaves the port
            // status text unchanged.
            Toast.makeText(getActivity(), "Error in getDevice : " + ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_USB_PERMISSION)) {
                // When permission is refused, nothing is opened and the status text keeps the
                // device name set in getDevice.
                boolean granted = intent.getExtras().getBoolean(UsbManager.EXTRA_PERMISSION_GRANTED);
                if (granted) // User accepted our USB connection. Try to open the device as a serial port
                {
                    connection = manager.openDevice(device); //UsbDeviceConnection
                    // The serial library returns null when it has no driver for the device; then
                    // nothing is opened and no status is shown.
                    serialPort = UsbSerialDevice.createUsbSerialDevice(device, connection);
                    if (serialPort != null) {
                        if (serialPort.open()) // Set Serial Connection Parameters.
                        {
                            // The port is set to 9600 baud, 8 data bits, 1 stop bit, no parity and
                            // no flow control, which must match what the card reader sends.
                            serialPort.setBaudRate(9600);
                            serialPort.setDataBits(UsbSerialInterface.DATA_BITS_8);
                            serialPort.setStopBits(UsbSerialInterface.STOP_BITS_1);
                            serialPort.setParity(UsbSerialInterface.PARITY_NONE);
                            serialPort.setFlowControl(UsbSerialInterface.FLOW_CONTROL_OFF);
                            // From here on, received bytes arrive in mCallback on a thread of the
                            // serial library, not on the UI thread.
                            serialPort.read(mCallback);//Here Read Data From Serial Port.
                            txtPortStatus.setText(" Serial Connection Opened!");
                        } else {
                            txtPortStatus.setText(" PORT NOT OPEN\n");
                        }
                    }
                }
            } else if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                txtPortStatus.setText(" USB ATTACHED");
            } else if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                txtPortStatus.setText(" USB DETACHED");
                // Arduino has been detached from the system
            }
        }
    };

    UsbSerialInterface.UsbReadCallback mCallback = new UsbSerialInterface.UsbReadCallback() {
        @Override
        public void onReceivedData(byte[] bytes) {
            try {
                String received;
                // Bytes are decoded with the platform default charset, then all spaces and
                // newlines are removed, so "D7 ~P12~S99\n" becomes "D7~P12~S99". Each callback's
                // bytes are handled on their own, with no buffering across calls.
                received = new String(bytes);
                received = received.replace(" ", "");
                received = received.replace("\n", "");
                final String data = received;


                // Views and dialogs may be touched only on the main thread, so the parsing result
                // is applied there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Card data comes in as "DriverCode~DriverPage~SecurityCode". Data with
                        // fewer than three fields is shown as a card error.
                        if (data.contains("~") && data.split("~").length >= 3) {
                            // "D7~P12~S99" gives DriverCode "D7", DriverPage "P12" and
                            // SecurityCode "S99"; any fields after the third are ignored.
                            DriverPage = data.split("~")[1];
                            SecurityCode = data.split("~")[2];
                            DriverCode = data.split("~")[0];
                            txtDriverPage.setText("Washing Certified By - " + data.split("~")[0]);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(data)
                                    .setTitle("Error in Card . ")
                                    .setCancelable(false)
                                    .setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                });
            } catch (Exception ex) {
                // Errors thrown while decoding or posting are written to the port status view from
                // the serial thread.
                txtPortStatus.setText("Error in mCallback" + ex.getLocalizedMessage());
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The screen is held in portrait while this fragment is resumed, and sensor rotation is
        // restored in onPause.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registerReceiver call made in onActivityCreated.
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    /**
     * Empty until a card is read; the send button's check on SecurityCode length depends on this
     * starting value.
     */
    String DriverPage = "", DriverCode = "", SecurityCode = "";

    /**
     * Counts rows whose VehNo equals the given number and, if there is at least one, reads
     * WSMODEL, MAKE and VEHTYPE of the first matching row and joins them as "model-make-type", for
     * example "X1-M2-Bus". Any SQLite error becomes a "#" message that is shown in place of the
     * model.
     */
    private class getVehicleModel extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... vehno) {
            VehicleModel = "";
            try {
                SQLDBConnect connectDB = new SQLDBConnect(getActivity());
                db = connectDB.getWritableDatabase();
                // endTransaction in the finally block rolls back unless setTransactionSuccessful
                // was reached, which happens only when no SQLiteException was thrown by the
                // queries.
                db.beginTransaction();

                try {
                    try {
                        Cursor res = db.rawQuery("Select Count(VehId) as TOTVehs From " + GF.getVehicleTable() + " where VehNo = (?)", new String[]{vehno[0]});
                        if (res.getCount() != 0) {
                            int ColCnt = res.getColumnIndex("TOTVehs");
                            res.moveToFirst();
                            if (res.getInt(ColCnt) == 0) {
                                VehicleModel = "#Vehicle Model not found...";
                            } else {
                                OneVehNo = "Veh Found.";
                                // The LIKE pattern gets no wildcards, so it matches the same text
                                // as the count query, except that SQLite's LIKE ignores ASCII
                                // case.
                                Cursor curModel = db.rawQuery("Select WSMODEL,MAKE,VEHTYPE From " + GF.getVehicleTable() + " where VEHNO Like (?)", new String[]{vehno[0]});
                                if (curModel.getCount() != 0) {
                                    curModel.moveToFirst();
                                    VehicleModel = curModel.getString(curModel.getColumnIndex("WSMODEL"));
                                    VehicleModel = VehicleModel + "-" + curModel.getString(curModel.getColumnIndex("MAKE"));
                                    VehicleModel = VehicleModel + "-" + curModel.getString(curModel.getColumnIndex("VEHTYPE"));
                                }
                                curModel.close();
                            }
                        }
                        res.close();

                        db.setTransactionSuccessful();
                    } catch (SQLiteException sqlex) {
                        VehicleModel = "#" + sqlex.getMessage().toString();
                    }

                } finally {
                    db.endTransaction();
                }
                db.close();
            } catch (SQLiteException sqlex) {
                VehicleModel = "#" + sqlex.getMessage();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Shows either the joined model text or the "#" message, since no check for the prefix
            // is made here.
            txtModel.setText(VehicleModel);


        }
    }

    /**
     * Resolves a typed fragment to vehicle numbers that end with it. A single match fills the
     * number field, several matches open a picker, and no match or an error shows a toast.
     */
    private class getVehNo extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            txtModel.setText("");
        }

        @Override
        protected Void doInBackground(String... vehno) {
            OneVehNo = "";
            try {
                SQLDBConnect connectDB = new SQLDBConnect(getActivity());
                db = connectDB.getWritableDatabase();
                db.beginTransaction();

                try {
                    try {
                        // The pattern '%' || ? matches any VehNo ending with the typed text, so
                        // "1234" matches both "AB1234" and "XY1234". One aggregate row gives the
                        // count together with the largest matching number.
                        Cursor res = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() + " where VehNo Like ('%' || ?)", new String[]{vehno[0]});
                        if (res.getCount() != 0) {
                            int ColCnt = res.getColumnIndex("TOTVehs");
                            res.moveToFirst();
                            int vehCount = res.getInt(ColCnt);
                            // With a count of 1, Max(VehNo) is that single match; with more than
                            // one, OneVehNo gets the placeholder text "Veh Found." and the matches
                            // go to strVehicles.
                            if (vehCount == 0) {
                                OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                            } else if (vehCount == 1) {
                                OneVehNo = res.getString(res.getColumnIndex("VehNo"));
                            } else {
                                OneVehNo = "Veh Found.";
                                Cursor curModel = db.rawQuery("Select VEHNO,VEHID From " + GF.getVehicleTable() + " where VEHNO Like ('%' || ?)", new String[]{vehno[0]});
                                if (curModel.getCount() != 0) {
                                    curModel.moveToFirst();
                                    do {
                                        // Each row adds "VEHNO$VEHID~", so two matches give, for
                                        // example, "AB1234$5~XY1234$9~".
                                        strVehicles += curModel.getString(curModel.getColumnIndex("VEHNO")) + "$" + curModel.getString(curModel.getColumnIndex("VEHID")) + "~";
                                    } while (curModel.moveToNext());
                                }
                                curModel.close();
                            }
                        }
                        res.close();

                        db.setTransactionSuccessful();
                    } catch (SQLiteException sqlex) {
                        OneVehNo = "#" + sqlex.getMessage().toString();
                    }

                } finally {
                    db.endTransaction();
                }
                db.close();
            } catch (SQLiteException sqlex) {
                OneVehNo = "#" + sqlex.getMessage();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hides the soft keyboard that was open for the search box before showing the result.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // A "#" result clears the number field and shows the message as a toast.
            if (OneVehNo.startsWith("#")) {
                txtvehno.setText("");
                Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();

            } else {
                // Results of two characters or fewer, including the empty string, fall to the "No
                // Vehicle" dialog below.
                if (OneVehNo.length() > 2) {
                    txtvehno.setText(OneVehNo.toString().trim());
                    // More than five characters means the several-match branch filled strVehicles.
                    if (strVehicles.trim().length() > 5) {
                        //region Pop UP Window Showing List of vehicles
                        lstvw = new ListView(getActivity());

                        List<String> VehListItems = new ArrayList<>();
                        // The popup is 100 pixels narrower and shorter than the screen size held
                        // in GF, and it is focusable so it takes touches and the back key. Its
                        // content is set later through setContentView.
                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                        llyout = new LinearLayout(getActivity());

                        String str = "";
                        // Each pass cuts off the text up to the first "~", splits it at the first
                        // "$" and inserts "VEHNO -VEHID" at the front, so the list is in reverse
                        // query order. "AB1234$5~XY1234$9~" gives "XY1234 -9" and then "AB1234
                        // -5", and the loop ends when strVehicles is empty because every entry
                        // ends in "~".
                        while (strVehicles.length() > 0) {
                            int iVehIndex = strVehicles.indexOf("~");
                            str = strVehicles.substring(0, iVehIndex);
                            iVehIndex = str.indexOf("$");
                            VehListItems.add(0, str.substring(0, iVehIndex) + " -" + str.substring(iVehIndex + 1));
                            strVehicles = strVehicles.substring(str.length() + 1);
                        }

                        lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, VehListItems));
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);

                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                                String vehItem = lstvw.getItemAtPosition(position).toString();

                                // List items read "VEHNO -VEHID", so the part before the last " -"
                                // is the vehicle number, kept whole when it holds a "-".
                                int sep = vehItem.lastIndexOf(" -");
                                txtvehno.setText(vehItem.substring(0, sep).trim());

                                // Looks up the model of the chosen vehicle, then closes the
                                // picker.
                                new getVehicleModel().execute(vehItem.substring(0, sep).trim());
                                popwindow.dismiss();
                            }

                        });
                        // Divides the header dimension in pixels by the display density to get a
                        // density-independent number, which setTextSize treats as sp.
                        int fontSize_dpi = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);

                        TextView headerTxt = new TextView(getActivity());
                        headerTxt.setText("SELECT VEHICLE");
                        headerTxt.setTextSize(fontSize_dpi);
                        headerTxt.setPadding(20, 20, 10, 20);
                        headerTxt.setTypeface(null, Typeface.BOLD);
                        headerTxt.setBackgroundColor(Color.parseColor("#ffffff"));
                        TextView lineTxt = new TextView(getActivity());
                        lineTxt.setBackgroundColor(Color.parseColor("#001a09"));
                        lineTxt.setTextSize(fontSize_dpi);
                        lineTxt.setPadding(20, 20, 10, 20);
                        // The divider is a 2-pixel-high coloured strip between the header and the
                        // list.
                        lineTxt.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));

                        llyout.addView(headerTxt);
                        llyout.addView(lineTxt);
                        llyout.addView(lstvw);

                        popwindow.setContentView(llyout);
                        // Shows the popup centred in the window that holds txtvehno, with a
                        // 10-pixel offset in each direction.
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);

                        // endregion
                    }

                    // Runs for both one and several matches with whatever the field holds. In the
                    // several-match case the field holds "Veh Found." at this point, and a pick
                    // from the list runs the lookup again with the real number.
                    new getVehicleModel().execute(txtvehno.getText().toString());
                } else {
                    // Reached when the result is neither a "#" message nor longer than two
                    // characters.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("No Vehicle Available on this no")
                            .setTitle("Info")
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }
    }

}
