/*
 * Shows toll charges for one vehicle. The user types part of a vehicle number, the app resolves it
 * to a full number, and a button loads that vehicle's charge records from the server into a table.
 * The search field's focus listener picks one of two lookup paths: with a positive driver id and a
 * master employee id of "0" it asks the server with CASE VEHLIST, otherwise the getVehNo task
 * searches the local SQLite vehicle table by suffix. Both paths put a single match straight into
 * the vehicle-number field, or show a popup list whose chosen item fills it. Server replies share
 * one text format: each record ends with "~", fields are split by "$", and a leading "#" marks an
 * error message. Callbacks share the fields ReturnValue, OneVehNo, strVehicles, progressDialog,
 * llyout, popwindow and lstvw, so each new lookup overwrites the state left by the previous one.
 */
package com.obrera.digitalvrl.ShowMyAccount;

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
import android.text.SpannableString;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TollCharges extends Fragment {

    /**
     * Partial vehicle number typed by the user; leaving this field with at least one character in
     * it starts the lookup.
     */
    EditText edtvehfind;
    /**
     * Resolved full vehicle number; its text is what the display button sends, and the button
     * needs more than two characters here.
     */
    AutoCompleteTextView txtvehno;
    Button btnDisplay;
    /**
     * txtModel receives the model text written by getVehicleModel (or a "#" message); txtMessage
     * receives the heading set by addDetailRowToTable on every row it adds.
     */
    TextView txtModel, txtMessage;
    /**
     * Opened and closed by whichever AsyncTask runs; each task gets its own connection object and
     * reassigns this field.
     */
    SQLiteDatabase db;
    SQLDBConnect ConnectDB;
    GlobalFunctions GF;
    TableLayout TBLTollCharges;
    /**
     * VehicleModel is written by getVehicleModel and OneVehNo by getVehNo, though getVehicleModel
     * also sets OneVehNo to "Veh Found." on a match; strVehicles collects "VEHNO$VEHID~" records
     * for the popup list.
     */
    String VehicleModel, OneVehNo, strVehicles = "", Bank = "";
    ProgressDialog progressDialog;
    /**
     * ReturnValue is the server reply being consumed record by record; progressMessage is read
     * inside preSendndRequestText, so it must be assigned before the request is created.
     */
    String ReturnValue, progressMessage;
    /**
     * The popup pieces are rebuilt every time several matches are shown; they are fields because
     * the item click listener reads lstvw and dismisses popwindow after creation has returned.
     */
    LinearLayout llyout;
    PopupWindow popwindow;
    ListView lstvw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up later in onActivityCreated through the
        // activity rather than through this returned view.
        return inflater.inflate(R.layout.sma_toll_charges, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // findViewById on the activity searches the whole window, which includes this fragment's
        // inflated layout by the time onActivityCreated runs.
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        txtModel = (TextView) getActivity().findViewById(R.id.txtModel);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDSP);
        TBLTollCharges = (TableLayout) getActivity().findViewById(R.id.TBLTollCharges);
        txtMessage = (TextView) getActivity().findViewById(R.id.txtMessage);

        // The application object doubles as shared app state: it supplies the server address
        // parts, device id, screen size, vehicle table name and the user ids that choose the
        // lookup path.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus leaves the field and it holds at least one character, so
                // focusing the field or leaving it blank does nothing; clearing the number and
                // heading first keeps a stale result from showing beside a new search.
                if (edtvehfind.getText().length() >= 1 && !hasFocus) {
                    txtvehno.setText("");
                    txtMessage.setText("");
                    // Integer.valueOf throws NumberFormatException if the driver id text is not a
                    // whole number. Example: driver id "12" with master id "0" asks the server,
                    // while driver id "0" or master id "5" falls through to the local table
                    // search.
                    if ((Integer.valueOf(GF.getDSPDriverId().toString()) > 0) && (GF.getMastEmpId().equals("0"))) {
                        // Vehicle list is fetched from the server
                        progressMessage = "Loading Vehicle List ...";
                        final String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                        // params pass
                        Map<String, String> ParamSearch = new HashMap<>();
                        ParamSearch.put("App", "JobShop");
                        ParamSearch.put("CASE", "VEHLIST");
                        ParamSearch.put("VEHNO", edtvehfind.getText().toString());
                        ParamSearch.put("IMEINO", GF.getIMEINo().toString());
                        // A fresh random number makes each request's parameter set different even
                        // when the vehicle text is the same.
                        ParamSearch.put("ABC", String.valueOf(Math.random()));

                        // preSendndRequestText runs before the request goes out and
                        // onServerRespondsWithSuccess runs with the reply text; the failure
                        // callback does nothing, so on failure the progress dialog is not
                        // dismissed here.
                        WatchVolleyResponse.with(getActivity())
                                .toUrl(url)
                                .withParams(ParamSearch)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        // A new dialog is made for each request and cannot be
                                        // cancelled by the user, so the success callback is what
                                        // dismisses it.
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

                                        View focus = getActivity().getCurrentFocus();
                                        if (focus != null) {
                                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                                        }

                                        // Cuts off anything from "<!DOCTYPE" onward when it
                                        // appears after the start; e.g. "AB12$7~<!DOCTYPE
                                        // html>..." becomes "AB12$7~". If the reply begins with
                                        // it, Mpos is 0 and nothing is cut.
                                        int Mpos = ReturnValue.indexOf("<!DOCTYPE");
                                        if (Mpos > 0) {
                                            ReturnValue = ReturnValue.substring(0, Mpos);
                                        }
                                        // Removes every double line break so it is not taken as
                                        // part of a record.
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                        // A leading "#" means the server sent a message instead of
                                        // data; it is shown exactly as received and the number
                                        // field stays empty.
                                        if (ReturnValue.startsWith("#")) {
                                            txtvehno.setText("");
                                            Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                                        } else {
                                            // Replies of two characters or fewer mean no vehicle
                                            // and get the info dialog; a reply whose trimmed
                                            // length is 3 to 5 shows neither the popup nor the
                                            // dialog.
                                            if (ReturnValue.length() > 2) {
                                                if (ReturnValue.trim().length() > 5) {
                                                    lstvw = new ListView(getActivity());
                                                    List<String> vehicleEntries = new ArrayList<String>();
                                                    popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                                                    llyout = new LinearLayout(getActivity());
                                                    // Each pass takes the text before the next "~" as
                                                    // one record, splits it at the first "$" into number
                                                    // and id, and inserts "VEHNO -VEHID" at index 0, so
                                                    // the list comes out reversed. Example:
                                                    // "AB12$7~CD34$9~" gives ["CD34 -9", "AB12 -7"]. A
                                                    // record without a trailing "~" or without "$" makes
                                                    // indexOf return -1 and substring throw.
                                                    while (ReturnValue.length() > 0) {
                                                        int pos = ReturnValue.indexOf("~");
                                                        String record = ReturnValue.substring(0, pos);
                                                        int arrpos = record.indexOf("$");
                                                        String mVehNo = record.substring(0, arrpos);
                                                        vehicleEntries.add(0, mVehNo + " -" + record.substring(arrpos + 1));
                                                        ReturnValue = ReturnValue.substring(pos + 1);
                                                    }
                                                    // The adapter renders each "VEHNO -VEHID" string
                                                    // with the job_spinneritem layout.
                                                    ListViewCustomAdapter listviewAdapter = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, vehicleEntries);
                                                    lstvw.setAdapter(listviewAdapter);
                                                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));

                                                    lstvw.setHeaderDividersEnabled(true);
                                                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                            // The text before the last " -" is the vehicle
                                                            // number, because entries were built as "VEHNO
                                                            // -VEHID".
                                                            String vItem = lstvw.getItemAtPosition(position).toString();
                                                            txtvehno.setText(vItem.substring(0, vItem.lastIndexOf(" -")).trim());
                                                            // On the server path picking an item only fills the
                                                            // number field; unlike the local path, no model
                                                            // lookup is started.
                                                            popwindow.dismiss();
                                                        }
                                                    });
                                                    // getDimension returns pixels; dividing by density
                                                    // turns it back into the dp value, which setTextSize
                                                    // then treats as sp. Example: 36 px at density 2.0
                                                    // gives 18.
                                                    float Txt_HeaderFont = getResources().getDimension(R.dimen.Text_HeaderFont);
                                                    int hdr_font = (int) (Txt_HeaderFont / getResources().getDisplayMetrics().density);
                                                    llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                                                    llyout.setOrientation(LinearLayout.VERTICAL);
                                                    // Header
                                                    final TextView tx = new TextView(getActivity());
                                                    tx.setText("SELECT VEHICLE");
                                                    tx.setTextSize((float) hdr_font);
                                                    tx.setPadding(20, 20, 10, 20);
                                                    tx.setTypeface(null, Typeface.BOLD);
                                                    tx.setBackgroundColor(Color.parseColor("#ffffff"));
                                                    final TextView tx_div = new TextView(getActivity());
                                                    tx_div.setBackgroundColor(Color.parseColor("#001a09"));
                                                    tx_div.setTextSize((float) hdr_font);
                                                    tx_div.setPadding(20, 20, 10, 20);
                                                    // The divider is given a height of 2 pixels, so only
                                                    // its background colour shows as a line under the
                                                    // header.
                                                    tx_div.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                                                    llyout.addView(tx);
                                                    llyout.addView(tx_div);
                                                    llyout.addView(lstvw);
                                                    popwindow.setContentView(llyout);
                                                    // The popup is centred in the window that holds
                                                    // txtvehno, then moved by the 10,10 offsets; the
                                                    // anchor view only supplies the window token.
                                                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                                                }
                                            } else {
                                                // Shown when the reply is too short to hold a
                                                // record.
                                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                                builder.setMessage("No Vehicle Available on this no")
                                                        .setTitle("Info")
                                                        .setCancelable(false)
                                                        .setPositiveButton("OK",
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int id) {
                                                                        dialog.cancel();
                                                                    }
                                                                });
                                                android.app.AlertDialog alert = builder.create();
                                                alert.show();
                                            }
                                        }
                                        // Dismisses the dialog made in preSendndRequestText; this
                                        // runs after every branch of the reply handling above.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }


                                    }

                                    @Override
                                    public void onExceptionOccured(Exception e) {
                                    }


                                }).createRequet().sendRequestText();
                    } else {
                        // Local path: the suffix search runs on a background thread and its
                        // onPostExecute fills the field or shows the popup.
                        new getVehNo().execute(edtvehfind.getText().toString());
                    }
                }
            }
        });

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fewer than three characters in the number field means nothing is requested and
                // no feedback is given.
                if (txtvehno.getText().length() > 2) {

                    progressMessage = "Searching Toll Charges....";
                    final String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    // params pass
                    Map<String, String> ParamSearch = new HashMap<>();
                    ParamSearch.put("App", "JobShop");
                    // CASE selects the charge listing on the same endpoint used for the vehicle
                    // list.
                    ParamSearch.put("CASE", "TOLLCHARGES");
                    ParamSearch.put("VEHNO", txtvehno.getText().toString());
                    ParamSearch.put("IMEINO", GF.getIMEINo().toString());
                    ParamSearch.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(ParamSearch)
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
                                    Double dblSqlBal = 0.0;

                                    int Mpos = ReturnValue.indexOf("<!DOCTYPE");
                                    if (Mpos > 0) {
                                        ReturnValue = ReturnValue.substring(0, Mpos);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                                    params.span = 4;
                                    float Txt_HeaderFont = getResources().getDimension(R.dimen.Text_HeaderFont);
                                    float font_SizeT = Txt_HeaderFont / getResources().getDisplayMetrics().density;
                                    float font_Small = getResources().getDimension(R.dimen.Text_SmallFont);
                                    float font_SizeS = font_Small / getResources().getDisplayMetrics().density;
                                    float font_SmallerT = getResources().getDimension(R.dimen.Text_SmallerFont);
                                    float font_SizeE = font_SmallerT / getResources().getDisplayMetrics().density;

                                    // Server messages starting with "#" are shown in a dialog and
                                    // the table is left as it was.
                                    if (ReturnValue.startsWith("#")) {
                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue)
                                                .setTitle("Info")
                                                .setIcon(R.drawable.digitalvrl)
                                                .setCancelable(false)
                                                .setPositiveButton("OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.cancel();
                                                            }
                                                        });
                                        android.app.AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        try {
                                            // Removes rows from index 1 until one child remains,
                                            // keeping the first row as the header; removing index
                                            // 1 each pass works because later rows shift down.
                                            while (TBLTollCharges.getChildCount() >= 2) {
                                                TableRow row = (TableRow) TBLTollCharges.getChildAt(1);
                                                TBLTollCharges.removeView(row);
                                            }
                                            // The colour is flipped before each row is added, so
                                            // the first data row gets "#ebf6fc", the second white,
                                            // and so on.
                                            String rowcolor = "#FFFFFF";
                                            // Each record is expected as
                                            // "VEHNO$MSG$DATE$TIME$...~" with four "$"-terminated
                                            // fields; anything after the fourth "$" is ignored.
                                            // Example: "AB12$Toll A$X$10:30$~" gives "AB12", "Toll
                                            // A", "X" and "10:30". A record with fewer "$" signs
                                            // throws at substring, which the catch below turns
                                            // into a toast.
                                            while (ReturnValue.length() > 0) {
                                                int pos = ReturnValue.indexOf("~");
                                                String sub = ReturnValue.substring(0, pos);

                                                int arrpos;
                                                String str = sub;
                                                arrpos = str.indexOf("$");
                                                String vVehNo = str.substring(0, arrpos);
                                                str = str.substring(arrpos + 1);
                                                arrpos = str.indexOf("$");
                                                String vMsg = str.substring(0, arrpos);
                                                str = str.substring(arrpos + 1);
                                                arrpos = str.indexOf("$");
                                                String vDate = str.substring(0, arrpos);
                                                str = str.substring(arrpos + 1);
                                                arrpos = str.indexOf("$");
                                                String vTime = str.substring(0, arrpos);
                                                str = str.substring(arrpos + 1);

                                                // The row shows the first, second and fourth fields;
                                                // the third field goes only to the heading through
                                                // addDetailRowToTable.
                                                final String arr[] = {vVehNo.toString(),
                                                        vMsg.toString(),
                                                        vTime.toString()};

                                                if (rowcolor.equals("#FFFFFF")) {
                                                    rowcolor = "#ebf6fc";
                                                } else {
                                                    rowcolor = "#FFFFFF";}

                                                // colSpn of 3 matches the length of arr, so every
                                                // column index read in addDetailRowToTable exists.
                                                addDetailRowToTable(arr, 3, vDate, rowcolor);
                                                ReturnValue = ReturnValue.substring(pos + 1);
                                            }
                                        } catch (Exception e) {
                                            // On any parse error the rows added before it stay in
                                            // the table and the rest of the reply is dropped.
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    // Hides the keyboard that may still be open from typing in the
                                    // number field.
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(txtvehno.getWindowToken(), 0);
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Portrait is forced only while the fragment is resumed; onPause hands orientation back to
        // the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Builds one table row by inflating rowview for the row and txtview for each of the first
     * colSpn entries of arr, so colSpn must not exceed arr.length. The first column is
     * left-aligned and the rest right-aligned, column 1 gets its own background, and the whole row
     * takes rowcolor. Each call also rewrites the heading with vDate, so after a full reply the
     * heading shows the last record's third field.
     */
    public void addDetailRowToTable(String[] arr, int colSpn, String vDate, String rowcolor) {
        String strStatus = "";
        SpannableString colorStatus = new SpannableString(strStatus);
        float Txt_SmallFont = getResources().getDimension(R.dimen.Text_SmallFont);
        // Same pixel-to-dp conversion as the header font, truncated to an int before use.
        int v_font = (int) (Txt_SmallFont / getResources().getDisplayMetrics().density);
        LayoutInflater inflaterT = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addViewT = inflaterT.inflate(R.layout.rowview, null);
        // The TableRow is looked up inside the inflated view and is the view that gets added to
        // the table.
        TableRow MyRow = (TableRow) addViewT.findViewById(R.id.rowdefault);
        txtMessage.setText("TOLL CHARGES FOR VEH NO . " + vDate);
        for (int icols = 0; icols < colSpn; icols++) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.txtview, null);
            TextView sText = (TextView) addView.findViewById(R.id.txtdefault);
            sText.setPadding(10, 10, 5, 10);
            // Each column takes the matching entry of arr by index.
            sText.setText(arr[icols].toString());
            if (icols == 0)
                sText.setGravity(Gravity.LEFT);
            else
                sText.setGravity(Gravity.RIGHT);


            if (icols == 1)
            {
                sText.setBackgroundColor(Color.parseColor("#fcf7e1"));
            }

            sText.setTextSize(v_font);
            // The inflated txtview root is added to the row, not just the TextView found inside
            // it.
            MyRow.addView(addView);
        }
        MyRow.setBackgroundColor(Color.parseColor(rowcolor));
        TBLTollCharges.addView(MyRow);
    }

    /**
     * Looks up the model for an exact vehicle number in the local table and shows it in txtModel
     * as "WSMODEL-MAKE-TYPE". A zero count gives a "#" message instead. The second query uses LIKE
     * with the raw input and no added wildcards, so it matches the same number ignoring ASCII
     * case, and any % or _ typed in acts as a wildcard.
     */
    private class getVehicleModel extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            VehicleModel = "";
            try {
                SQLDBConnect connectDB = new SQLDBConnect(getActivity());
                db = connectDB.getWritableDatabase();
                // Both queries run inside one transaction; it is marked successful only after both
                // cursors are closed, and endTransaction in finally runs even when a query fails.
                db.beginTransaction();
                try {
                    Cursor cursorexist = db.rawQuery("Select Count(VehId) as TOTVehs From " + GF.getVehicleTable() + " where VehNo = (?)",
                            new String[]{params[0]});
                    // An aggregate COUNT without GROUP BY returns exactly one row, so this check
                    // normally passes and the count value decides the outcome.
                    if (cursorexist.getCount() != 0) {
                        int totveh = cursorexist.getColumnIndex("TOTVehs");
                        cursorexist.moveToFirst();
                        if (cursorexist.getInt(totveh) == 0) {
                            VehicleModel = "#Vehicle Model not found...";
                        } else {
                            // Setting this shared field here also changes what getVehNo's
                            // onPostExecute reads if that has not run yet.
                            OneVehNo = "Veh Found.";
                            Cursor cursorVeh = db.rawQuery("Select WSMODEL,MAKE,VEHTYPE From " + GF.getVehicleTable() + " where VEHNO Like (?)",
                                    new String[]{params[0]});
                            if (cursorVeh.getCount() != 0) {
                                cursorVeh.moveToFirst();
                                // Only the first matching row is used; a NULL column comes back
                                // from getString as null and appears as "null" in the joined text.
                                VehicleModel = cursorVeh.getString(cursorVeh.getColumnIndex("WSMODEL")) + "-"
                                        + cursorVeh.getString(cursorVeh.getColumnIndex("MAKE")) + "-"
                                        + cursorVeh.getString(cursorVeh.getColumnIndex("VEHTYPE"));
                            }
                            cursorVeh.close();
                        }
                    }
                    cursorexist.close();
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    // The inner catch covers query errors and the outer one covers errors from
                    // opening the database; both store the message with a "#" prefix for display.
                    VehicleModel = "#" + e.getMessage().toString();
                } finally {
                    db.endTransaction();
                }
                db.close();
            } catch (SQLiteException e) {
                VehicleModel = "#" + e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread, so the text view can be updated safely here.
            txtModel.setText(VehicleModel);
        }
    }

    /**
     * Searches the local vehicle table for numbers ending with the typed text, because LIKE ('%'
     * || ?) puts a wildcard only in front. Example: "1234" matches "AB1234" and "XY01234". One
     * query returns both the match count and Max(VehNo): with one match that maximum is the match
     * itself, zero matches give a "#" message, and several fill strVehicles for the popup.
     */
    private class getVehNo extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears any model from an earlier lookup before the new search starts.
            txtModel.setText("");

        }

        @Override
        protected Void doInBackground(String... params) {
            // Only OneVehNo is reset here; strVehicles is appended to and is emptied by the
            // parsing loop in onPostExecute, which consumes it down to an empty string.
            OneVehNo = "";
            try {
                SQLDBConnect connectDB = new SQLDBConnect(getActivity());
                db = connectDB.getWritableDatabase();
                db.beginTransaction();
                try {
                    Cursor cursorexist = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From "
                            + GF.getVehicleTable() + " where VehNo Like ('%' || ?)", new String[]{params[0]});
                    if (cursorexist.getCount() != 0) {
                        int totveh = cursorexist.getColumnIndex("TOTVehs");
                        cursorexist.moveToFirst();
                        int vcount = cursorexist.getInt(totveh);
                        if (vcount == 0) {
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                        } else {
                            if (vcount == 1) {
                                OneVehNo = cursorexist.getString(cursorexist.getColumnIndex("VehNo"));
                            } else {
                                // Several matches: collect them for the selection popup
                                OneVehNo = "Veh Found.";
                                Cursor cursorVeh = db.rawQuery("Select VEHNO,VEHID From " + GF.getVehicleTable() + " where VEHNO Like ('%' || ?)",
                                        new String[]{params[0]});
                                if (cursorVeh.getCount() != 0) {
                                    cursorVeh.moveToFirst();
                                    do {
                                        // Each row is appended as "VEHNO$VEHID~", the same record
                                        // format the server returns, so one parsing loop handles
                                        // both.
                                        strVehicles = strVehicles + cursorVeh.getString(cursorVeh.getColumnIndex("VEHNO")) + "$"
                                                + cursorVeh.getString(cursorVeh.getColumnIndex("VEHID")) + "~";
                                    } while (cursorVeh.moveToNext());
                                }
                                cursorVeh.close();
                            }
                        }
                    }
                    cursorexist.close();
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    OneVehNo = "#" + e.getMessage().toString();
                } finally {
                    db.endTransaction();
                }
                db.close();
            } catch (SQLiteException e) {
                OneVehNo = "#" + e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hides the keyboard left open from the search field, if any view still has focus.
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }

            // A "#" result is a lookup or database message; it is toasted and the number field is
            // cleared.
            if (OneVehNo.startsWith("#")) {
                txtvehno.setText("");
                Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();
            } else {
                // With several matches OneVehNo is "Veh Found.", which passes this length test and
                // is placed in the field until a list item replaces it.
                if (OneVehNo.length() > 2) {
                    txtvehno.setText(OneVehNo.toString().trim());

                    // Only entered when several matches were collected; the popup is built the
                    // same way as on the server path.
                    if (strVehicles.trim().length() > 5) {
                        lstvw = new ListView(getActivity());
                        List<String> vehicleEntries = new ArrayList<String>();
                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                        llyout = new LinearLayout(getActivity());
                        // Same parsing as the server path: records in reversed order as "VEHNO
                        // -VEHID", with -1 from indexOf making substring throw if a separator is
                        // missing.
                        while (strVehicles.length() > 0) {
                            int pos = strVehicles.indexOf("~");
                            String record = strVehicles.substring(0, pos);
                            int arrpos = record.indexOf("$");
                            String mVehNo = record.substring(0, arrpos);
                            vehicleEntries.add(0, mVehNo + " -" + record.substring(arrpos + 1));
                            strVehicles = strVehicles.substring(pos + 1);
                        }
                        ListViewCustomAdapter listviewAdapter = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, vehicleEntries);
                        lstvw.setAdapter(listviewAdapter);
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));

                        lstvw.setHeaderDividersEnabled(true);
                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String vItem = lstvw.getItemAtPosition(position).toString();
                                int sep = vItem.lastIndexOf(" -");
                                // The text before the last " -" is the vehicle number; picking an
                                // item here also starts a model lookup for that number.
                                txtvehno.setText(vItem.substring(0, sep).trim());
                                (new getVehicleModel()).execute(vItem.substring(0, sep).trim());
                                popwindow.dismiss();
                            }
                        });
                        float Txt_HeaderFont = getResources().getDimension(R.dimen.Text_HeaderFont);
                        int hdr_font = (int) (Txt_HeaderFont / getResources().getDisplayMetrics().density);
                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);
                        // Header
                        final TextView tx = new TextView(getActivity());
                        tx.setText("SELECT VEHICLE");
                        tx.setTextSize((float) hdr_font);
                        tx.setPadding(20, 20, 10, 20);
                        tx.setTypeface(null, Typeface.BOLD);
                        tx.setBackgroundColor(Color.parseColor("#ffffff"));
                        final TextView tx_div = new TextView(getActivity());
                        tx_div.setBackgroundColor(Color.parseColor("#001a09"));
                        tx_div.setTextSize((float) hdr_font);
                        tx_div.setPadding(20, 20, 10, 20);
                        tx_div.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                        llyout.addView(tx);
                        llyout.addView(tx_div);
                        llyout.addView(lstvw);
                        popwindow.setContentView(llyout);
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);

                    }
                    (new getVehicleModel()).execute(txtvehno.getText().toString());
                } else {


                    // Reached when OneVehNo holds two characters or fewer, for example a single
                    // match whose number is that short.
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                    builder.setMessage("No Vehicle Available on this no")
                            .setTitle("Info")
                            .setCancelable(false)
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                    android.app.AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        }
    }
}
