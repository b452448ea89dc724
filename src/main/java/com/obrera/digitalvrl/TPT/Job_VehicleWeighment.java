/*
 * Records a vehicle's axle weights against its number. A suffix typed in the search field is
 * matched against the local SQLite vehicle table by getVehNo, which fills the number directly or
 * opens a picker listing every match, and getVehicleModel then shows that vehicle's model.
 * CalculateTotal sums the five axle fields into TotWeight, and the save button posts the axles and
 * total to the server. The details button opens a popup that fetches a month's records for the
 * vehicle and builds table rows from the reply. The background tasks hand results to the UI
 * through shared fields (OneVehNo, strVehicles, VehicleModel), and getVehicleModel runs only after
 * getVehNo has set txtvehno.
 */
package com.obrera.digitalvrl.TPT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment holding the weighment screen. Most fields are views looked up in onActivityCreated or
 * in the details popup, plus result fields that background tasks write and UI callbacks read.
 */
public class Job_VehicleWeighment extends Fragment
{
    /**
     * The application context cast to GlobalFunctions. It supplies the server URL parts, the
     * vehicle table name, employee, branch and IMEI values, and the screen size used for popups.
     */
    GlobalFunctions GF;
    /**
     * A1 to A5 are the five axle weight inputs. edtvehfind holds the partial vehicle number that
     * is searched for.
     */
    EditText A1,A2,A3,A4,A5,edtvehfind;
    Button btnSaveData,btnDetails,btnDisplay;
    SQLDBConnect ConnectDB;
    /**
     * Reassigned by each background task, which opens it, runs its queries in a transaction and
     * closes it before returning.
     */
    SQLiteDatabase db;
    /**
     * ReturnValue holds the latest server reply after trimming. OneVehNo holds the lookup result:
     * a "#"-prefixed error, a single vehicle number, or the placeholder "Veh Found." when several
     * vehicles match.
     */
    String ReturnValue,OneVehNo;
    AutoCompleteTextView txtvehno;
    /**
     * dspVehNo lives in the details popup and shows the vehicle number the popup was opened for.
     */
    TextView TotWeight,txtModel,dspVehNo;
    ProgressDialog progressDialog;
    /**
     * Written on the background thread by getVehicleModel and shown in txtModel by its
     * onPostExecute. The value is either "WSMODEL-MAKE-VEHTYPE" or a "#"-prefixed message.
     */
    String VehicleModel;
    /**
     * Read by the save request's preSend callback when it builds the progress dialog, so it has to
     * be set before the request is sent.
     */
    String progressMessage;
    /**
     * Both spinners belong to the details popup and are looked up again each time that popup is
     * opened.
     */
    Spinner spnrMonth,spnrYear;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is inflated without attaching it. Its widgets are found later through the
        // activity, so they can only be reached once this view is part of the activity's
        // hierarchy.
        View view = inflater.inflate(R.layout.job_vehicle_weighment, container, false);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Lookups go through getActivity().findViewById rather than the fragment's own view, so
        // the ids have to be unique within the activity.
        A1 = (EditText)getActivity().findViewById(R.id.axle1);
        A2 = (EditText)getActivity().findViewById(R.id.axle2);
        A3 = (EditText)getActivity().findViewById(R.id.axle3);
        A4 = (EditText)getActivity().findViewById(R.id.axle4);
        A5 = (EditText)getActivity().findViewById(R.id.axle5);
        btnSaveData = (Button)getActivity().findViewById(R.id.btnSaveWeighment);
        btnDetails = (Button)getActivity().findViewById(R.id.btnDetails);
        TotWeight = (TextView) getActivity().findViewById(R.id.txttotWGT);
        edtvehfind = (EditText)getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        txtModel = (TextView)getActivity().findViewById(R.id.txtModel);
        // This cast throws ClassCastException unless the app's Application class is
        // GlobalFunctions.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The lookup runs when the search field loses focus, not on each keystroke.
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Text shorter than two characters starts no lookup and leaves the current vehicle
                // number in place.
                if(edtvehfind.getText().length()>=2)
                {
                    if(hasFocus==false)
                    {
                        // The old number is cleared first so it can't be saved while the new
                        // lookup is still running.
                        txtvehno.setText("");
                        getVehNo getVehNo = new getVehNo();
                        // The search text is passed as params[0], and getVehNo matches it as the
                        // tail of a vehicle number.
                        getVehNo.execute(new String[]{edtvehfind.getText().toString()});
                    }
                }
            }
        });
        // Validates the vehicle and total, then posts one weighment record. A reply without a
        // leading "#" clears the inputs.
        btnSaveData.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The save request's preSend callback reads this message when it builds its
                // dialog, so it is set before the request starts.
                progressMessage = "Updating Data !!!";
                // Recalculates first, so the total checked below matches the axle fields even if
                // none of their listeners fired since the last edit.
                CalculateTotal();
                // Saving needs a vehicle number longer than 2 characters, not the "Veh Found."
                // left by a picker closed unpicked, and a total above zero. The total is read
                // from TotWeight, which CalculateTotal keeps up to date.
                if(txtvehno.getText().length()>2 && !txtvehno.getText().toString().equals("Veh Found.") && Double.valueOf(TotWeight.getText().toString()) >0)
                {
                    // The axles are parsed again here with the same rule CalculateTotal uses: a
                    // field that isNumeric rejects counts as 0.0.
                    Double axle1 = 0.0, axle2 = 0.0, axle3 = 0.0, axle4 = 0.0, axle5 = 0.0, weight = 0.0;
                    // For example, a blank field or "abc" gives 0.0, and "12.5" gives 12.5.
                    if (isNumeric(A1.getText().toString()) == false) {
                        axle1 = 0.0;
                    } else {
                        axle1 = Double.valueOf(A1.getText().toString());
                    }
                    if (isNumeric(A2.getText().toString()) == false) {
                        axle2 = 0.0;
                    } else {
                        axle2 = Double.valueOf(A2.getText().toString());
                    }
                    if (isNumeric(A3.getText().toString()) == false) {
                        axle3 = 0.0;
                    } else {
                        axle3 = Double.valueOf(A3.getText().toString());
                    }
                    if (isNumeric(A4.getText().toString()) == false) {
                        axle4 = 0.0;
                    } else {
                        axle4 = Double.valueOf(A4.getText().toString());
                    }
                    if (isNumeric(A5.getText().toString()) == false) {
                        axle5 = 0.0;
                    } else {
                        axle5 = Double.valueOf(A5.getText().toString());
                    }

                    // The URL is Serverhttp + ServerIp + "/" + ServerPrefix followed by the fixed
                    // page path. The details request builds the same URL.
                    String urll = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    // CASE is "VEHWEIGHMENT" here and "VEHWEIGHMENTVW" in the details request. The
                    // rest of the request goes to the same URL.
                    params.put("CASE", "VEHWEIGHMENT");
                    params.put("VEHNO", txtvehno.getText().toString());
                    // TOTWGT is sent as TotWeight's displayed text, such as "1234.0", while each
                    // axle goes through String.valueOf on a Double, such as "500.0".
                    params.put("TOTWGT", TotWeight.getText().toString());
                    params.put("AXL1", String.valueOf(axle1));
                    params.put("AXL2", String.valueOf(axle2));
                    params.put("AXL3", String.valueOf(axle3));
                    params.put("AXL4", String.valueOf(axle4));
                    params.put("AXL5", String.valueOf(axle5));
                    params.put("EMPCODE", GF.getEmpId().toString());
                    params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // Every request carries a fresh random number in [0, 1), so no two requests
                    // send identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));
                    // The builder chain sets the URL and parameters, registers the three
                    // callbacks, then creates and sends a text request.
                    WatchVolleyResponse.with(getActivity()).toUrl(urll).withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog can't be cancelled by the user. The success
                                    // callback dismisses it once the reply has been handled.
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
                                    ReturnValue = result.getResponseText();
                                    // Any HTML page appended to the reply is cut off. For example,
                                    // "Saved<!DOCTYPE html>..." becomes "Saved". Only p > 0
                                    // triggers the cut, so a reply that starts with "<!DOCTYPE" is
                                    // kept whole.
                                    int p = ReturnValue.indexOf("<!DOCTYPE");
                                    if (p > 0) {
                                        ReturnValue = ReturnValue.substring(0, p);
                                    }
                                    // Removes each "\r\n\r\n" pair so blank lines don't show up in
                                    // the dialog.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n","");
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                                    dialog.setMessage(ReturnValue)
                                            .setTitle("Info")
                                            .setCancelable(false)
                                            .setIcon(R.drawable.digitalvrl)
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });


                                    AlertDialog alert = dialog.create();
                                    alert.show();
                                    // A leading "#" marks a failed save. Only a reply without it
                                    // clears the vehicle, search, axle and model fields. TotWeight
                                    // keeps its value until the next recalculation.
                                    if (ReturnValue.startsWith("#") == false)
                                    {
                                        txtvehno.setText("");edtvehfind.setText("");
                                        A1.setText(""); A2.setText("");
                                        A3.setText("");A4.setText("");
                                        A5.setText("");txtModel.setText("");
                                    }
                                    // Runs after the info alert has been shown, so the progress
                                    // dialog is gone before the user dismisses the alert.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();


                }
                else
                {
                    // Shown when the vehicle number is too short, is still the "Veh Found."
                    // placeholder, or the total is not above zero.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setMessage("First Select Vehicle No.")
                            .setTitle("Info")
                            .setIcon(R.drawable.digitalvrl)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });


                    AlertDialog alert = dialog.create();
                    alert.show();

                }
            }
        });
        // A1 to A4 recalculate the total whenever focus enters or leaves them.
        A1.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                CalculateTotal();
            }
        });
        A2.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                CalculateTotal();
            }
        });
        A3.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                CalculateTotal();
            }
        });
        A4.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                CalculateTotal();
            }
        });
        // The last axle updates the total on every key event, and the save button recalculates
        // it as well. Returning false lets the key still reach the field.
        A5.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent ev)
            {
                CalculateTotal();
                return false;
            }
        });
        // Opens the history popup only when the vehicle field holds more than five characters,
        // which is a stricter rule than the save check.
        btnDetails.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (txtvehno.getText().length() > 5)
                {
                    initiatePopupWindow(txtvehno.getText().toString());

                }
                else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setMessage("First Select Vehicle No")
                            .setTitle("Info")
                            .setIcon(R.drawable.digitalvrl)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });


                    AlertDialog alert = dialog.create();
                    alert.show();

                }
            }
        });
    }
    /**
     * Sums the five axle fields and writes the result to TotWeight, treating any field isNumeric
     * rejects as 0.0. For example, "100", "", "250.5", "x" and "50" give 400.5, shown as "400.5".
     * If all fields are blank the total shows "0.0", and the save check refuses it.
     */
    private void CalculateTotal()
    {
        Double axle1 = 0.0, axle2 = 0.0, axle3 = 0.0, axle4 = 0.0, axle5 = 0.0, weight = 0.0;
        if (isNumeric(A1.getText().toString()) == false) {
            axle1 = 0.0;
        } else {
            axle1 = Double.valueOf(A1.getText().toString());
        }
        if (isNumeric(A2.getText().toString()) == false) {
            axle2 = 0.0;
        } else {
            axle2 = Double.valueOf(A2.getText().toString());
        }
        if (isNumeric(A3.getText().toString()) == false) {
            axle3 = 0.0;
        } else {
            axle3 = Double.valueOf(A3.getText().toString());
        }
        if (isNumeric(A4.getText().toString()) == false) {
            axle4 = 0.0;
        } else {
            axle4 = Double.valueOf(A4.getText().toString());
        }
        if (isNumeric(A5.getText().toString()) == false) {
            axle5 = 0.0;
        } else {
            axle5 = Double.valueOf(A5.getText().toString());
        }
        // Double addition. The result is printed with String.valueOf, so whole totals show a
        // trailing ".0", as in "400.0".
        weight=axle1+axle2+axle3+axle4+axle5;

        TotWeight.setText(String.valueOf(weight));
    }
    /**
     * Looks up the make and model of the exact vehicle number in params[0] and shows the result in
     * txtModel.
     */
    private class getVehicleModel extends AsyncTask<String, Void, Void>
    {
        @Override
        protected Void doInBackground(String... params)
        {
            // Reset at the start so an earlier model is not shown if this lookup finds nothing.
            VehicleModel="";
            try
            {
                // This local variable shadows the ConnectDB field. Only the db field is shared
                // with the UI thread.
                SQLDBConnect ConnectDB = new SQLDBConnect(getActivity());
                db = ConnectDB.getWritableDatabase();
                db.beginTransaction();
                try
                {
                    // Counts exact matches. The number is bound through "?", and only the table
                    // name from GF is concatenated into the SQL.
                    String query = "Select Count(VehId) as TOTVehs From " + GF.getVehicleTable() + " where VehNo = (?)";
                    Cursor cursor = db.rawQuery(query, new String[]{params[0]});
                    // An aggregate query without GROUP BY returns one row, so this branch runs
                    // even when nothing matches.
                    if (cursor.getCount() != 0)
                    {
                        int cntPos = cursor.getColumnIndex("TOTVehs");
                        cursor.moveToFirst();
                        // A count of zero leaves a "#"-prefixed message, which onPostExecute shows
                        // in txtModel as it is.
                        if (cursor.getInt(cntPos) == 0)
                        {
                            VehicleModel = "#Vehicle Model not found...";
                        }
                        else
                        {
                            // This also writes OneVehNo, the field getVehNo fills with its own
                            // result.
                            OneVehNo = "Veh Found.";
                            // The LIKE pattern has no wildcards added, so it matches the number
                            // itself. SQLite's LIKE ignores ASCII case, and a "%" or "_" inside
                            // the number would act as a wildcard. Only the first row is used.
                            Cursor cursor1 = db.rawQuery("Select WSMODEL,MAKE,VEHTYPE From " + GF.getVehicleTable() + " where VEHNO Like (?)", new String[]{params[0]});
                            if (cursor1.getCount() != 0)
                            {
                                cursor1.moveToFirst();
                                // For example, WSMODEL "X", MAKE "Y" and VEHTYPE "Z" give "X-Y-Z".
                                // A NULL column shows up as "null" through string concatenation.
                                VehicleModel = cursor1.getString(cursor1.getColumnIndex("WSMODEL")) + "-" + cursor1.getString(cursor1.getColumnIndex("MAKE")) + "-" + cursor1.getString(cursor1.getColumnIndex("VEHTYPE"));
                            }
                            cursor1.close();
                        }
                    }
                    cursor.close();
                    // Marked successful only if no query threw, so endTransaction in the finally
                    // block either commits or rolls back.
                    db.setTransactionSuccessful();
                }
                catch (SQLiteException e)
                {
                    // Query errors are caught here and get the "#" prefix, the same marker the
                    // other error paths use.
                    VehicleModel = "#" + e.getMessage().toString();
                }
                finally
                {
                    db.endTransaction();
                }
                // Closed after endTransaction, so each run releases its own connection.
                db.close();
            }
            catch (SQLiteException e)
            {
                // Only a failure to open the database reaches this outer catch.
                VehicleModel = "#" + e.getMessage();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // Runs on the UI thread, so the view is only touched here and never from
            // doInBackground.
            txtModel.setText(VehicleModel);
        }
    }
    /**
     * Returns true exactly when Double.parseDouble accepts the text. For example, "" and "12a"
     * give false, "12" gives true, and "1e3" gives true and counts as 1000.
     */
    public static boolean isNumeric(String str)
    {
        try
        {
            // The parsed value is thrown away. Only whether parsing throws matters.
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
    /**
     * Resolves the search text to vehicle numbers: none is an error, one match is filled in
     * directly, and several matches open a picker popup.
     */
    private class getVehNo extends AsyncTask<String, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Clears the model shown for the previous vehicle before the new lookup starts.
            txtModel.setText("");
        }
        @Override
        protected Void doInBackground(String... params)
        {
            // Reset so a result from an earlier run is not reused.
            OneVehNo = "";
            try
            {
                SQLDBConnect ConnectDB = new SQLDBConnect(getActivity());
                db = ConnectDB.getWritableDatabase();
                db.beginTransaction();
                try
                {
                    // Prefixing "%" makes the input match as a suffix, so "1234" finds any VehNo
                    // ending in 1234. Max(VehNo) is the number itself when exactly one row
                    // matches.
                    String query = "Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() + " where VehNo Like ('%' || ?)";
                    Cursor cursor = db.rawQuery(query, new String[]{params[0]});
                    if (cursor.getCount() != 0) {
                        int cntPos = cursor.getColumnIndex("TOTVehs");
                        cursor.moveToFirst();
                        int cnt = cursor.getInt(cntPos);
                        // Three outcomes: a "#" message for zero matches, the number for one, or
                        // the placeholder plus a list in strVehicles for more.
                        if (cnt == 0) {
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                        } else if (cnt == 1) {
                            OneVehNo = cursor.getString(cursor.getColumnIndex("VehNo"));
                        } else {
                            // The placeholder is put into txtvehno, and the save check refuses it
                            // until a row is picked from the popup.
                            OneVehNo = "Veh Found.";
                            Cursor cursor1 = db.rawQuery("Select VEHNO,VEHID From " + GF.getVehicleTable() + " where VEHNO Like ('%' || ?)", new String[]{params[0]});
                            if (cursor1.getCount() != 0)
                            {
                                cursor1.moveToFirst();
                                do {
                                    // Appends "VEHNO$VEHID~" for each row, building something like
                                    // "AB1234$17~CD1234$42~". The parse loop in onPostExecute
                                    // consumes it back to empty.
                                    strVehicles = strVehicles + cursor1.getString(cursor1.getColumnIndex("VEHNO")) + "$" + cursor1.getString(cursor1.getColumnIndex("VEHID")) + "~";
                                } while (cursor1.moveToNext()); //Move to next row
                            }
                            cursor1.close();
                        }

                    }
                    cursor.close();
                    db.setTransactionSuccessful();

                }
                catch (SQLiteException e)
                {
                    OneVehNo = "#" + e.getMessage().toString();
                }
                finally
                {
                    db.endTransaction();
                }
                db.close();
            }
            catch (SQLiteException e)
            {
                // Only an exception from opening the database lands here. It gets the same "#"
                // prefix, so onPostExecute shows it as an error.
                OneVehNo = "#" + e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // Hides the soft keyboard from whichever view has focus before showing the result.
            View view = getActivity().getCurrentFocus();
            if (view != null)
            {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // An error clears the vehicle field and is shown as a long toast.
            if (OneVehNo.startsWith("#"))
            {
                txtvehno.setText("");
                Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();
            }
            else
            {
                // Both a single number and the "Veh Found." placeholder pass this check. Anything
                // of two characters or fewer gets the "No Vehicle Available" alert.
                if (OneVehNo.length() > 2)
                {
                    txtvehno.setText(OneVehNo.toString().trim());
                    // A list exists only when several vehicles matched. A single match skips the
                    // popup.
                    if (strVehicles.trim().length() > 5)
                    {
                        // Builds a picker popup: a bold title, a thin line and a list of the
                        // matches.
                        lstvw = new ListView(getActivity());
                        List<String> vehicleItems = new ArrayList<String>();
                        // The popup is 100 px narrower and shorter than the screen and focusable.
                        // Its content is set just before it is shown.
                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                        llyout = new LinearLayout(getActivity());
                        while (strVehicles.length() > 0)
                        {
                            // each entry is "VEHNO$VEHID~"
                            int p = strVehicles.indexOf("~");
                            String entry = strVehicles.substring(0, p);
                            int p1 = entry.indexOf("$");
                            // Each entry is inserted at index 0, so the list shows matches in
                            // reverse query order, formatted as "VEHNO -VEHID". For example,
                            // "AB1234$17~CD1234$42~" gives ["CD1234 -42", "AB1234 -17"].
                            vehicleItems.add(0, entry.substring(0, p1) + " -" + entry.substring(p1 + 1));
                            // Skips past the "~". The loop stops when the buffer is empty, which
                            // leaves strVehicles ready for the next lookup.
                            strVehicles = strVehicles.substring(p + 1);
                        }
                        // The rows use the job_spinneritem layout through ListViewCustomAdapter.
                        lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, vehicleItems));
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);
                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
                                String itmval = lstvw.getItemAtPosition(position).toString();
                                // The text before the last " -" is taken as the vehicle
                                // number, so hyphens inside the number are kept.
                                int sep = itmval.lastIndexOf(" -");
                                txtvehno.setText(itmval.substring(0, sep).trim());
                                getVehicleModel getVehMod= new getVehicleModel();
                                // Fetches the model for the chosen number, replacing whatever the
                                // lookup below left in txtModel.
                                getVehMod.execute(new String[]{itmval.substring(0, sep).trim()});
                                popwindow.dismiss();
                            }
                        });
                        float fSizee = getResources().getDimension(R.dimen.Text_HeaderFont);
                        // Converts the pixel dimension to a density-independent size, because
                        // setTextSize expects sp by default. For example, 48 px at density 3 gives
                        // 16.
                        int FontSize = (int) (fSizee / getResources().getDisplayMetrics().density);
                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);
                        TextView tv = new TextView(getActivity());
                        tv.setText("SELECT VEHICLE");
                        tv.setTextSize(FontSize);
                        tv.setPadding(20, 20, 10, 20);
                        tv.setTypeface(null, Typeface.BOLD);
                        tv.setBackgroundColor(Color.parseColor("#ffffff"));
                        TextView tvline = new TextView(getActivity());
                        tvline.setBackgroundColor(Color.parseColor("#001a09"));
                        tvline.setTextSize(FontSize);
                        tvline.setPadding(20, 20, 10, 20);
                        // A 2 px tall view placed between the title and the list as a divider.
                        tvline.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                        llyout.addView(tv);
                        llyout.addView(tvline);
                        llyout.addView(lstvw);
                        popwindow.setContentView(llyout);
                        // Centred in the window that holds txtvehno. The offsets move it by 10 px
                        // on each axis.
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                    }
                    // With a single match this fills the model straight away. With several, the
                    // field still holds the placeholder here, and the model is fetched again when
                    // a row is picked.
                    getVehicleModel getVehicleModel= new getVehicleModel();
                    getVehicleModel.execute(new String[]{txtvehno.getText().toString()});

                } else
                {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setMessage("No Vehicle Available on this no")
                            .setTitle("Info")
                            .setIcon(R.drawable.digitalvrl)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = dialog.create();
                    alert.show();
                }
            }
        }
    }
    /**
     * Buffer of "VEHNO$VEHID~" entries, written by getVehNo's background work and consumed in its
     * onPostExecute.
     */
    String strVehicles = "";
    ListView lstvw;
    LinearLayout llyout;
    PopupWindow popwindow;
    ArrayAdapter<String> adapter;
    ArrayList<String> listItems = new ArrayList<String>();
    /**
     * The details popup. The cancel listener dismisses whichever popup was created most recently.
     */
    private PopupWindow pw;
    TableLayout tblPopup;
    /**
     * Opens the weighment history popup for VhNo with month and year spinners preset to today. Its
     * Display button asks the server for that month's records and rebuilds the table rows.
     */
    private void initiatePopupWindow(String VhNo)
    {
        try
        {
            //We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.job_vehicle_weighmentview,(ViewGroup)getActivity().findViewById(R.id.vwpopwindow), false);
            // create a PopupWindow slightly smaller than the screen
            pw = new PopupWindow(layout, GF.getScreenwidth()-100, GF.getScreenHeight()-300, true);
            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
            // These views are looked up in the popup's own layout, not in the activity.
            dspVehNo = (TextView)layout.findViewById(R.id.txtvehno);
            tblPopup = (TableLayout)layout.findViewById(R.id.TBLWEIGHMENT);
            btnDisplay =(Button)layout.findViewById(R.id.btnDisplay);
            spnrMonth = (Spinner) layout.findViewById(R.id.spnrMonth);
            spnrYear = (Spinner) layout.findViewById(R.id.spnrYear);

            Button cancelButton = (Button) layout.findViewById(R.id.closeweighment);
            dspVehNo.setText(VhNo);
            List<String> years = new ArrayList<String>();
            // Only two years are offered, the previous one and the current one. In year Y the list
            // is [Y-1, Y].
            years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
            years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,years);
            // Drop down layout style - list view with radio button
            dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            spnrYear.setAdapter(dataAdapter);
            // Months are zero-padded strings so the current month can be selected by its text.
            List<String> months = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
            ArrayAdapter<String> ADMonths = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,months);
            // Drop down layout style - list view with radio button
            ADMonths.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            spnrMonth.setAdapter(ADMonths);
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so January is 0.
            int month = cal.get(Calendar.MONTH);
            spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(year)));
            // Values 0 to 8 (January to September) are padded after adding one, so March (2)
            // becomes "03". Larger values are used as they are, so November (10) becomes "11".
            if (month<9)
            {
                month = month + 1;
                spnrMonth.setSelection(ADMonths.getPosition(String.valueOf("0" + month)));
            } else {
                month = month + 1;
                spnrMonth.setSelection(ADMonths.getPosition(String.valueOf(month)));
            }
            // Hides the keyboard, then requests the chosen month's records and redraws the table
            // from the reply.
            btnDisplay.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    View view = getActivity().getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // This request's preSend callback is empty, so no progress dialog uses this
                    // message.
                    progressMessage = "Requesting Computer LOAD...";
                    String urll = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "VEHWEIGHMENTVW");
                    // The vehicle is read from the main screen's field, which held the same value
                    // as dspVehNo when the popup was opened.
                    params.put("VEHNO", txtvehno.getText().toString());
                    params.put("DMONTH", spnrMonth.getSelectedItem().toString());
                    params.put("DYEAR", spnrYear.getSelectedItem().toString());
                    params.put("EMPCODE", GF.getEmpId().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(urll).withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {

                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultText)
                                {
                                    ReturnValue = resultText.getResponseText();
                                    int p = ReturnValue.indexOf("<!DOCTYPE");
                                    if (p > 0)
                                    {
                                        ReturnValue = ReturnValue.substring(0, p);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Removes the child at index 1 until two children remain,
                                    // which keeps the first and the last child. For example, with
                                    // 7 children it removes index 1 five times.
                                    while (tblPopup.getChildCount() > 2)
                                    {
                                        TableRow row = (TableRow) tblPopup.getChildAt(1);
                                        tblPopup.removeView(row);
                                    }
                                    // A column span of 4, used only by the closing separator row
                                    // added after the records.
                                    TableRow.LayoutParams p1 = new TableRow.LayoutParams();
                                    p1.span = 4; //ColumnSpan
                                    float wd = getResources().getDimension(R.dimen.Text_HeaderFont);
                                    float dpWidth = wd / getResources().getDisplayMetrics().density;
                                    // FontH1 (small) and FontH2 (smaller) are converted from
                                    // pixels the same way as the picker title, and the row cells
                                    // use them.
                                    float FontH = getResources().getDimension(R.dimen.Text_SmallFont);
                                    int FontH1 = (int) (FontH/getResources().getDisplayMetrics().density);
                                    float FontHSmall = getResources().getDimension(R.dimen.Text_SmallerFont);
                                    int FontH2 = (int) (FontHSmall / getResources().getDisplayMetrics().density);
                                    // A reply that is empty or starts with "#" draws no rows and
                                    // only shows a toast.
                                    if (ReturnValue.startsWith("#") == true || ReturnValue.equals("") == true)
                                    {
                                        Toast.makeText(getActivity(), "NO DADA FOUND !!!", Toast.LENGTH_LONG).show();
                                    }
                                    else
                                    {
                                        int i = 1;
                                        try
                                        {
                                            String fulldata = "";
                                            // records are separated by "~", columns by "$"
                                            while (ReturnValue.length() > 0)
                                            {
                                                // Each record must end with "~". Without one,
                                                // indexOf returns -1, substring throws, and the
                                                // catch below shows the message while any rows
                                                // already added stay in the table.
                                                int p2 = ReturnValue.indexOf("~");
                                                fulldata = ReturnValue.substring(0, p2);
                                                // The first seven columns are each cut at the next
                                                // "$", so a record needs at least seven of them. For
                                                // example, "a$b$c$d$e$f$g$h~" gives FirstCol "a"
                                                // through EighthCol "h".
                                                int p3 = fulldata.indexOf("$");
                                                String FirstCol = fulldata.substring(0, p3);
                                                fulldata = fulldata.substring(p3 + 1);
                                                p3 = fulldata.indexOf("$");
                                                String secndCol = fulldata.substring(0, p3);
                                                fulldata = fulldata.substring(p3 + 1);
                                                p3 = fulldata.indexOf("$");
                                                String ThirdCol = fulldata.substring(0, p3);
                                                fulldata = fulldata.substring(p3 + 1);
                                                p3 = fulldata.indexOf("$");
                                                String forthCol = fulldata.substring(0, p3);
                                                fulldata = fulldata.substring(p3 + 1);
                                                p3 = fulldata.indexOf("$");
                                                String FifthCol = fulldata.substring(0, p3);
                                                fulldata = fulldata.substring(p3 + 1);
                                                p3 = fulldata.indexOf("$");
                                                String SixthCol = fulldata.substring(0, p3);
                                                fulldata = fulldata.substring(p3 + 1);
                                                p3 = fulldata.indexOf("$");
                                                String SevnCol = fulldata.substring(0, p3);
                                                // The eighth column is everything after the seventh
                                                // "$", so it may itself contain "$".
                                                String EighthCol = fulldata.substring(p3 + 1);
                                                TableRow row = new TableRow(getActivity().getBaseContext());
                                                // Each record row is 80 px tall and matches the
                                                // table's width setting.
                                                row.setLayoutParams(new TableLayout.LayoutParams(tblPopup.getLayoutParams().width, 80));
                                                row.setPadding(10, 0, 10, 0);
                                                row.setBackgroundColor(Color.parseColor("#f6f9f6"));
                                                row.setGravity(Gravity.CENTER_VERTICAL);
                                                // The first column is blue in the smaller font. The
                                                // second and seventh columns use the larger FontH1,
                                                // and the rest use FontH2.
                                                TextView TV1 = new TextView(getActivity().getBaseContext());
                                                TV1.setPadding(10, 5,20, 5); // pack items
                                                TV1.setTextColor(Color.parseColor("#0000FF"));
                                                TV1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                                                        TableRow.LayoutParams.WRAP_CONTENT));
                                                TV1.setTextSize(FontH2);
                                                TextView TV2 = new TextView(getActivity().getBaseContext());
                                                TV2.setTextColor(Color.parseColor("#000000"));
                                                TV2.setPadding(10, 10,20, 10); // pack items
                                                TV2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                                                        TableRow.LayoutParams.WRAP_CONTENT));
                                                TV2.setTextSize(FontH1);
                                                TextView TV3 = new TextView(getActivity().getBaseContext());
                                                TV3.setTextColor(Color.parseColor("#000000"));
                                                TV3.setPadding(10, 10,20, 10); // pack items
                                                TV3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                                                        TableRow.LayoutParams.WRAP_CONTENT));
                                                TV3.setTextSize(FontH2);
                                                TextView TV4 = new TextView(getActivity().getBaseContext());
                                                TV4.setTextColor(Color.parseColor("#000000"));
                                                TV4.setPadding(10, 10,20, 10); // pack items
                                                TV4.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                                                        TableRow.LayoutParams.WRAP_CONTENT));
                                                TV4.setTextSize(FontH2);
                                                TextView TV5 = new TextView(getActivity().getBaseContext());
                                                TV5.setTextColor(Color.parseColor("#000000"));
                                                TV5.setPadding(10, 10,20, 10); // pack items
                                                TV5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                                                        TableRow.LayoutParams.WRAP_CONTENT));
                                                TV5.setTextSize(FontH2);
                                                TextView TV6 = new TextView(getActivity().getBaseContext());
                                                TV6.setTextColor(Color.parseColor("#000000"));
                                                TV6.setPadding(10, 10,20, 10); // pack items
                                                TV6.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                                                        TableRow.LayoutParams.WRAP_CONTENT));
                                                TV6.setTextSize(FontH2);
                                                TextView TV7 = new TextView(getActivity().getBaseContext());
                                                TV7.setTextColor(Color.parseColor("#006666"));
                                                TV7.setPadding(10, 10,20, 10); // pack items
                                                TV7.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                                                        TableRow.LayoutParams.WRAP_CONTENT));
                                                TV7.setTextSize(FontH1);
                                                TextView TV8 = new TextView(getActivity().getBaseContext());
                                                TV8.setTextColor(Color.parseColor("#000000"));
                                                TV8.setPadding(10, 10,20, 10); // pack items
                                                TV8.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                                                        TableRow.LayoutParams.WRAP_CONTENT));
                                                TV8.setTextSize(FontH2);
                                                TV1.setText(FirstCol);
                                                TV2.setText(secndCol);
                                                TV3.setText(ThirdCol);
                                                TV4.setText(forthCol);
                                                TV5.setText(FifthCol);
                                                TV6.setText(SixthCol);
                                                TV7.setText(SevnCol);
                                                TV8.setText(EighthCol);
                                                // Cells are added in the order 1, 7, 2, 3, 4, 5, 6,
                                                // 8, so the seventh column appears second.
                                                row.addView(TV1);
                                                row.addView(TV7);
                                                row.addView(TV2);
                                                row.addView(TV3);
                                                row.addView(TV4);
                                                row.addView(TV5);
                                                row.addView(TV6);
                                                row.addView(TV8);
                                                // thin separator row below each record
                                                TableRow tableRow = new TableRow(getActivity().getBaseContext());
                                                tableRow.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                                TextView textView1 = new TextView(getActivity().getBaseContext());
                                                textView1.setTextColor(Color.parseColor("#f0f5f5"));
                                                textView1.setHeight(2);
                                                tableRow.addView(textView1);
                                                // Each record adds two children: the data row and
                                                // then its separator.
                                                tblPopup.addView(row);
                                                tblPopup.addView(tableRow);
                                                i = i + 1;
                                                // Moves past this record's "~". The loop ends once
                                                // the whole reply has been consumed.
                                                ReturnValue = ReturnValue.substring(p2 + 1);
                                            }
                                            // i starts at 1, so a closing separator spanning four
                                            // columns is added after the records.
                                            if (i > 0) {
                                                TableRow tableRow = new TableRow(getActivity().getBaseContext());
                                                tableRow.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                                TextView textView1 = new TextView(getActivity().getBaseContext());
                                                textView1.setTextColor(Color.parseColor("#f0f5f5"));
                                                textView1.setHeight(2);
                                                tableRow.addView(textView1, p1);
                                                tblPopup.addView(tableRow);
                                            }


                                        }
                                        catch (Exception ex)
                                        {
                                            // Parse errors show as a toast. Prefixing "" turns a
                                            // null message into the text "null" instead of
                                            // failing.
                                            Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }

                                    }


                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }
            });

            // The close button dismisses pw through the shared listener.
            cancelButton.setOnClickListener(cancel_button_click_listener);

        }

        catch (Exception e)
        {
            // Any failure while building the popup is only printed. If it happens after
            // showAtLocation, the popup may already be on screen.
            e.printStackTrace();

        }

    }
    //Handler for button. This closes the popup window.
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            pw.dismiss();
        }
    };
    @Override
    public void onResume()
    {
        super.onResume();
        // Locks the activity to portrait while this fragment is resumed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause()
    {
        super.onPause();
        // Hands orientation back to the sensor when the fragment pauses, undoing the lock set in
        // onResume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

}
