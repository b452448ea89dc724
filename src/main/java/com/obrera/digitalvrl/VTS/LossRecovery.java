/*
 * Fragment screen that records a loss-recovery charge against a driver for one vehicle. When the
 * search box loses focus, a background task looks up the typed text in the local SQLite vehicle
 * table by suffix. It then fills the vehicle number directly, reports an error, or opens a popup
 * list to pick from. The driver button posts the typed id to the server and fills name, mobile and
 * licence renewal date; saving is enabled only when the reply has three comma-separated parts. The
 * recovery type is picked from a fixed popup list, and the save button checks every field before
 * posting all values with employee, branch and device details. Shared fields carry state between
 * steps: OneVehNo and strVehicles pass the lookup result from the background thread to
 * onPostExecute, and DrvMobileNo and checkedDrvId keep the last accepted driver check for the
 * save.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds all state in fields shared between the listeners, the server callbacks and the lookup
 * task, so the order of user actions (find vehicle, check driver, pick type, save) decides what
 * the save sends.
 */
public class LossRecovery extends Fragment {

    EditText edtvehfind;
    TextView txtdrvname,txtPhonne,txtLicenceRDate;
    AutoCompleteTextView txtvehno,txtRecovType;
    EditText edtamount,edtreason,edtdriverid;
    Button btnSaveLoss,btnDriverId;
    GlobalFunctions GF;
    /**
     * OneVehNo is written in doInBackground and read in onPostExecute. It holds a single vehicle
     * number, the "Veh Found." placeholder when several match, or text starting with "#" for an
     * error. ReturnValue holds the last server reply after trimming.
     */
    String OneVehNo,ReturnValue;
    SQLDBConnect ConnectDB;
    SQLiteDatabase db;

    /**
     * One popup field is shared by the vehicle picker and the recovery-type picker; each item
     * click dismisses whichever popup was assigned last.
     */
    PopupWindow popwindow;
    LinearLayout llyout;
    ListView lstlvw,lstvw;
    ProgressDialog progressDialog;
    /**
     * strVehicles collects "VEHNO$VEHID~" entries during a lookup and is emptied by the parsing
     * loop in onPostExecute. progressMessage is set before each request and read in the pre-send
     * callback. DrvMobileNo is the raw mobile number from the last accepted driver check.
     */
    String strVehicles="",progressMessage,DrvMobileNo;
    int j = 0;

    String strLossType = "";
    /**
     * Driver id whose server check succeeded. Save requires the id field to still equal it, so
     * editing the id after a check blocks saving until it is checked again. It is set to null
     * after a successful save.
     */
    String checkedDrvId;

    /**
     * Only inflates the layout; every view is looked up later, in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.sma_lossrecovery, container, false);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);




        // Views are found through the activity, not through rootView, so these ids must be unique
        // across the activity's whole view hierarchy.
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        edtamount=(EditText) getActivity().findViewById(R.id.edtamount);
        edtreason = (EditText) getActivity().findViewById(R.id.edtReason);
        txtdrvname =(TextView) getActivity().findViewById(R.id.txtdrvname);
        txtPhonne = (TextView) getActivity().findViewById(R.id.txtphone);
        txtRecovType = (AutoCompleteTextView) getActivity().findViewById(R.id.txtRecovType);
        btnSaveLoss = (Button) getActivity().findViewById(R.id.btnSaveLoss);

        txtLicenceRDate = (TextView) getActivity().findViewById(R.id.txtLicenceRDate);

        btnDriverId = (Button) getActivity().findViewById(R.id.btndsp);
        edtdriverid = (EditText) getActivity().findViewById(R.id.edtdrvid);


        // The application object supplies the server address parts, screen size, employee, branch
        // and device values, and the vehicle table name used below.
        GF = (GlobalFunctions) getActivity().getApplicationContext();


        // The lookup runs when focus leaves the box, not while typing, and only for 2 or more
        // characters; a 0 or 1 character entry does nothing.
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (edtvehfind.getText().length() >= 2) {

                    if (!hasFocus) {

                        // Cleared first so the previous vehicle number does not stay in place
                        // while the new lookup runs.
                        txtvehno.setText("");


                        // A new task object is created each time, because an AsyncTask instance
                        // can be executed only once.
                        new getVehNo().execute(edtvehfind.getText().toString());


                    }
                }
            }
        });

        btnDriverId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty id does nothing and shows no message.
                if (edtdriverid.getText().length() > 0)
                {

                    // The same endpoint is used for saving; only the CASE parameter differs.
                    String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    // Must be set before sending, since preSendndRequestText reads this field when
                    // it builds the dialog.
                    progressMessage = "pl wait . Checking Driver Id !!!";

                    txtdrvname.setText("");

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "DRVDETAIL");
                    // The id is captured before the request, so checkedDrvId records the id
                    // actually checked even if the field is edited while the request is in flight.
                    final String drvId = edtdriverid.getText().toString();
                    params.put("DRIVERID", drvId);
                    // A random value makes every request's parameters differ from the previous
                    // one's, so two checks of the same id are never identical requests.
                    params.put("ABC", String.valueOf(Math.random()));


                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText
                            (new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {


                                    // A new dialog is made per request and overwrites the field;
                                    // the success callback dismisses it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();


                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText mResponseText) {


                                    ReturnValue = mResponseText.getResponseText();
                                    Double dbVal = 0.00;

                                    // Anything from "<!DOCTYPE" on is cut off, but only when it
                                    // appears after the start (index above 0). For example,
                                    // "A,9876543210,X<!DOCTYPE html..." becomes "A,9876543210,X".
                                    int errorIdx = ReturnValue.indexOf("<!DOCTYPE");
                                    if (errorIdx > 0) {
                                        ReturnValue = ReturnValue.substring(0, errorIdx);
                                    }

                                    // Removes every blank-line pair anywhere in the reply, not
                                    // only at the end.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    // A reply starting with "#", or one without all three parts,
                                    // means the driver was not accepted.
                                    // The save button is disabled and the driver name is set to
                                    // the sentinel text that the save check looks for.
                                    if (ReturnValue.startsWith("#") || ReturnValue.split(",").length < 3)
                                    {
                                        // Clearing DrvMobileNo also makes the save check fail on
                                        // its own, apart from the name sentinel.
                                        txtPhonne.setText("");

                                        txtLicenceRDate.setText("");
                                        DrvMobileNo = "";

                                        txtdrvname.setText("Select Driver First");
                                        btnSaveLoss.setEnabled(false);
                                        txtdrvname.setTextColor(Color.parseColor("#FF0000"));

                                        // The server's reply text is shown as the message, so the
                                        // user sees the server's reason for the rejection.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {

                                                        dialog.cancel();

                                                    } }); builder.create().show();

                                    }
                                    else
                                    {

                                        // Only the first three parts are used and any extra parts
                                        // are ignored. For example, "A,9876543210,X" gives name
                                        // "A", mobile "9876543210" and renewal date "X".
                                        String strData[] = ReturnValue.split(",");
                                        txtdrvname.setText(strData[0]);
                                        txtPhonne.setText("Mobile No : "+strData[1]);

                                        txtLicenceRDate.setText("Licence Renewal Date : "+strData[2]);

                                        // Stores the mobile without the "Mobile No : " label shown
                                        // on screen; this raw value is what the save sends.
                                        DrvMobileNo = strData[1];
                                        checkedDrvId = drvId;

                                        btnSaveLoss.setEnabled(true);
                                        txtdrvname.setTextColor(Color.parseColor("#000000"));

                                    }


                                    // Dismissed after the reply is handled on both branches; in
                                    // the reject branch the info alert is already shown by then.
                                    if (progressDialog.isShowing())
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
                });

        btnSaveLoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Save requires all of the following: a vehicle (not the "Veh Found." placeholder
                // of a picker closed without a pick), an amount of at least 2 characters, a
                // checked driver, a reason, a recovery type longer than 5 characters (any listed
                // type passes), and a driver mobile of at least 10 characters.
                if (txtvehno.getText().length() > 0 && !txtvehno.getText().toString().equals("Veh Found.") && edtamount.getText().length() > 1 && !txtdrvname.getText().toString().equals("Select Driver First") && edtreason.getText().length() >0 && txtRecovType.getText().length() > 5 && DrvMobileNo != null && DrvMobileNo.length() >9 && edtdriverid.getText().toString().equals(checkedDrvId)) {

                    // Reaching here also means the driver id field still equals checkedDrvId. For
                    // the length rules, an amount "5" fails and "50" passes, and a mobile of 9
                    // characters fails while one of 10 passes.
                    String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    // Set before sending for the same reason as in the driver check: the pre-send
                    // callback reads it.
                    progressMessage = "pl wait . Saving Data !!!";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "DRVLOSSRECOVERY");
                    params.put("VEHNO", txtvehno.getText().toString());
                    params.put("AMOUNT", edtamount.getText().toString());

                    // Sent from the field, which the check above has confirmed matches the last
                    // checked id.
                    params.put("DRIVERID", edtdriverid.getText().toString());
                    params.put("LOSSTYPE", txtRecovType.getText().toString());
                    params.put("REASON", edtreason.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    // Taken from the last successful check, not from the on-screen phone text.
                    params.put("DRVMOBILE", DrvMobileNo);
                    params.put("IMEINO",GF.getIMEINo().toString());
                    params.put("EMPNAME",GF.getEmpName().toString());
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText
                            (new WatchVolleyResponse.ResponseText() {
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
                                public void onServerRespondsWithSuccess(MResultText mResponseText) {

                                    ReturnValue = mResponseText.getResponseText();
                                    Double dbVal = 0.00;
                                    // Uses the same trimming steps as the driver check reply.
                                    int errorIdx = ReturnValue.indexOf("<!DOCTYPE");
                                    if (errorIdx > 0) {
                                        ReturnValue = ReturnValue.substring(0, errorIdx);
                                    }

                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    String strChkVal;
                                    // The status is the text before the first "#". For example,
                                    // "Entered#Saved" gives "Entered". A reply with no "#" is
                                    // compared as a whole.
                                    strChkVal = ReturnValue.split("#")[0];


                                    // Only an exact "Entered" clears the form. The phone text,
                                    // recovery type and DrvMobileNo are kept. Because checkedDrvId
                                    // becomes null, the next save fails until a driver is checked
                                    // again.
                                    if (strChkVal.equals("Entered")) {

                                        edtvehfind.setText("");

                                        txtvehno.setText("");
                                        edtamount.setText("");
                                        edtreason.setText("");
                                        edtdriverid.setText("");
                                        checkedDrvId = null;
                                        txtdrvname.setText("");
                                        txtLicenceRDate.setText("");


                                    }


                                    // The full reply is shown for both saved and not-saved
                                    // outcomes.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    dialog.cancel();

                                                } }); builder.create().show();




                                    // Only the dismiss call is governed by this if, even though
                                    // there are blank lines before it.
                                    if (progressDialog.isShowing())


                                        progressDialog.dismiss();

                                }

                                @Override
                                public void onExceptionOccured(Exception e) {
                                }
                            }).createRequet().sendRequestText();

                } else {

                    // One generic message is shown whichever condition failed.
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", "cannot Save .  pl Fill all the Values !!!. / Driver Mobile No not Found.", false);


                }
            }
        });


        // The picker opens when the field gains focus, and a new list and popup are built on every
        // focus gain.
        txtRecovType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    lstlvw = new ListView(getActivity());
                    final List<String> recoveryTypes = new ArrayList<String>();
                    // The popup is built with the current llyout before llyout is replaced;
                    // setContentView below installs the new layout as the popup's content.
                    popwindow = new PopupWindow(llyout, GF.getScreenwidth()-100, GF.getScreenHeight()-100, true);
                    llyout = new LinearLayout(getActivity());

                    // Each add at index 0 puts the item at the front, so the list shows the
                    // reverse of this order: BUS MAINTENANCE first and LOSS RECOVERY-TOOLS last.
                    // Every entry is longer than 5 characters, so any pick passes the save's type
                    // check.
                    recoveryTypes.add(0, "LOSS RECOVERY-TOOLS");
                    recoveryTypes.add(0, "LOSS RECOVERY-ACCIDENT");
                    recoveryTypes.add(0, "LOSS RECOVERY ACCIDENT-BUS");
                    recoveryTypes.add(0, "LOSS RECOVERY-MISC");
                    recoveryTypes.add(0, "LOSS RECOVERY-LATE SERVICE");
                    recoveryTypes.add(0, "LOSS RECOVERY-TYRE CUT");
                    recoveryTypes.add(0, "BUS MAINTENANCE");

                    lstlvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, recoveryTypes));
                    lstlvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                    lstlvw.setHeaderDividersEnabled(true);


                    lstlvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

                            String strSelected = lstlvw.getItemAtPosition(position).toString();
                            txtRecovType.setText(strSelected);

                            // The two accident types overwrite the reason with starter text,
                            // replacing anything already typed; other types leave the reason as it
                            // is.
                            if (strSelected.equals("LOSS RECOVERY-ACCIDENT") || strSelected.equals("LOSS RECOVERY ACCIDENT-BUS")) {
                                edtreason.setText("ACCIDENT SPOT EXPENCES AT ");
                            }


                            // Dismisses the popup in the shared field, which is this one unless
                            // another popup was assigned since.
                            popwindow.dismiss();

                        }
                    });

                    float hedaertextsize = getResources().getDimension(R.dimen.Text_HeaderFont);
                    float scaledDensity = getResources().getDisplayMetrics().density;
                    llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                    llyout.setOrientation(LinearLayout.VERTICAL);
                    llyout.addView(lstlvw);
                    popwindow.setContentView(llyout);
                    // txtvehno serves as the anchor that provides the window; Gravity.CENTER
                    // places the popup in the middle of the screen, offset by 10 pixels.
                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                }


            }
        });

    }

    /**
     * Locks the screen to portrait while the fragment is visible; onPause releases the lock so the
     * rotation policy applies only to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
//allow screen orientation change
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Background vehicle lookup; params[0] is the search text. It sets OneVehNo and strVehicles
     * for onPostExecute and does not touch views.
     */
    private class getVehNo extends AsyncTask<String, Void, Void> {


        @Override
        protected Void doInBackground(String... params) {

            // Reset at the start so a value from an earlier run is never reused.
            OneVehNo = "";

            try {

                // A new helper and database are opened on each run and closed at the end.
                ConnectDB = new SQLDBConnect((getActivity()));
                db = ConnectDB.getWritableDatabase();
                db.beginTransaction();


                try {


                    // The pattern "%" plus the text matches vehicle numbers ending in the typed
                    // text, so "1234" matches "AB12CD1234". With Count and Max in one row,
                    // Max(VehNo) is exactly the match when the count is 1.
                    String qry = "Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() + " where VehNo Like (?)";
                    Cursor cursor = db.rawQuery(qry, new String[]{"%" + params[0]});
                    // An aggregate query without GROUP BY returns one row even when nothing
                    // matches, so the zero case is caught by the count below.
                    int noRow = cursor.getCount();
                    if (noRow != 0) {

                        int count = cursor.getColumnIndex("TOTVehs");
                        cursor.moveToFirst();
                        int Vals = cursor.getInt(count);


                        // 0 matches gives an error text, 1 match gives that vehicle number, and
                        // more than 1 gives the placeholder plus the list below.
                        if (Vals == 0) {
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                        } else if (Vals == 1) {
                            int breakSt = cursor.getColumnIndex("VehNo");
                            OneVehNo = cursor.getString(breakSt);


                        } else {
                            // onPostExecute puts this placeholder in the vehicle box until a pick
                            // replaces it, and the save check rejects it.
                            OneVehNo = "Veh Found.";


                            // Uses the same suffix pattern as the count query, so it lists the
                            // same vehicles that were counted.
                            qry = "Select VEHNO,VEHID From " + GF.getVehicleTable() + " where VEHNO Like (?)";
                            Cursor vehCursor = db.rawQuery(qry, new String[]{"%" + params[0]});
                            noRow = vehCursor.getCount();
                            if (noRow != 0) {
                                vehCursor.moveToFirst();
                                // each entry is stored as "VEHNO$VEHID~"
                                do {
                                    strVehicles = strVehicles + vehCursor.getString(vehCursor.getColumnIndex("VEHNO")) + "$" + vehCursor.getString(vehCursor.getColumnIndex("VEHID")) + "~";
                                } while (vehCursor.moveToNext());
                            }

                            vehCursor.close();

                        }

                    }

                    cursor.close();


                    // Marks the transaction successful only when no exception was thrown; the
                    // finally block always ends it.
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    // The "#" prefix makes onPostExecute treat the text as an error and show it in
                    // a toast.
                    OneVehNo = "#" + e.getMessage().toString();
                } finally {
                    db.endTransaction();

                }


                db.close();

            } catch (SQLiteException e) {
                // The outer catch also covers failures while opening the database, before any
                // transaction starts.
                OneVehNo = "#" + e.getMessage();
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            // Hides the keyboard from whichever view holds focus, so the result or popup is not
            // covered.
            View view1 = getActivity().getCurrentFocus();
            if (view1 != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
            }


            // On an error, the vehicle box is cleared and the message is shown in a toast.
            if (OneVehNo.startsWith("#")) {
                txtvehno.setText("");
                Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();
            } else {
                // A vehicle number or "Veh Found." is longer than 2 characters; shorter values
                // show the no-vehicle alert instead.
                if (OneVehNo.length() > 2) {
                    txtvehno.setText(OneVehNo.toString().trim());
                    // The list is built only when entries were collected, so a single match fills
                    // the box without a popup.
                    if (strVehicles.trim().length() > 5) {
                        lstvw = new ListView(getActivity());
                        final List<String> vehicleChoices;
                        vehicleChoices = new ArrayList<String>();

                        popwindow = new PopupWindow(llyout, GF.getScreenwidth()-100, GF.getScreenHeight()-100, true);
                        llyout = new LinearLayout(getActivity());


                        // Each pass cuts off the first entry ending in "~" and splits it at "$".
                        // For example, "AB1$7~CD1$9~" gives "AB1 -7" and then "CD1 -9". Because of
                        // add(0), "CD1 -9" is listed first. The loop ends with strVehicles empty.
                        while (strVehicles.length() > 0) {
                            int sIndx = strVehicles.indexOf("~");
                            String str = strVehicles.substring(0, sIndx);
                            int xIndx = str.indexOf("$");

                            vehicleChoices.add(0, str.substring(0, xIndx) + " -" + str.substring(xIndx + 1));
                            strVehicles = strVehicles.substring(sIndx + 1);

                        }


                        lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, vehicleChoices));
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);

                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

                                String strSelected = lstvw.getItemAtPosition(position).toString();

                                // Only the part before the last " -" is kept, which is the vehicle
                                // number from the "VEHNO -VEHID" label built above.
                                int sep = strSelected.lastIndexOf(" -");
                                // For example, "AB1 -7" sets the box to "AB1".
                                txtvehno.setText(strSelected.substring(0, sep).trim());


                                // Closes the vehicle picker after a pick; closing it without a
                                // pick leaves "Veh Found." in the box.
                                popwindow.dismiss();

                            }
                        });

                        float hedaertextsize = getResources().getDimension(R.dimen.Text_HeaderFont);
                        float scaledDensity = getResources().getDisplayMetrics().density;
                        // Converts the header dimension from pixels into the unit setTextSize
                        // expects by dividing by density; for example, 48 px at density 3 gives
                        // 16.
                        int HTextSize = (int) (hedaertextsize / scaledDensity);


                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);

                        TextView HeaderText = new TextView(getActivity());
                        HeaderText.setText("SELECT VEHICLE");
                        HeaderText.setTextSize(HTextSize);
                        HeaderText.setPadding(20, 20, 10, 20);
                        HeaderText.setTypeface(null, Typeface.BOLD);
                        HeaderText.setBackgroundColor(Color.parseColor("#ffffff"));

                        // A 2-pixel-high coloured strip that separates the header from the list.
                        TextView Lineview = new TextView(getActivity());
                        Lineview.setBackgroundColor(Color.parseColor("#001a09"));
                        Lineview.setTextSize(HTextSize);
                        Lineview.setPadding(20, 20, 10, 20);
                        Lineview.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));

                        llyout.addView(HeaderText);
                        llyout.addView(Lineview);
                        llyout.addView(lstvw);
                        popwindow.setContentView(llyout);
                        // The header, separator and list are stacked vertically and shown centred,
                        // anchored to the vehicle box's window.
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                    }

                } else {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", "No Vehicle Available on this no", false);
                }

            }


        }
    }





}
