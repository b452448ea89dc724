/*
 * A fragment for a vehicle gate-pass screen. A vehicle number typed in the search box is matched
 * by suffix against a local SQLite vehicle table, either filling the vehicle field or offering a
 * pick list in a popup. The Display button then asks the server (case JOBCARDCLOSEDVEHICLE) for
 * that vehicle's position and job card. Security Out posts a SECURITYGATEPASS request built from
 * those fields, and the date search fills a table with the server's SECURITYOUTLIST records. All
 * three server calls share the progressMessage and progressDialog fields, and the background
 * lookup hands its result to the UI thread through OneVehNo and strVehicles.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the screen's views and the state shared between listeners. All view lookups happen in
 * onActivityCreated, after the inflated layout is attached to the activity.
 */
public class Job_Security_Gatepass extends Fragment {
    /**
     * Application object cast in onActivityCreated. It supplies the server address parts, workshop
     * name and code, employee id, IMEI, vehicle table name and screen size.
     */
    GlobalFunctions GF;
    /**
     * Opened, used in one transaction and closed again on every lookup in getVehNo.
     */
    SQLiteDatabase db;
    EditText edtvehfind, edtBookDate;
    AutoCompleteTextView txtvehno;
    TextView txtworkshop, txtvehposition,jobcardno;
    /**
     * Keeps the last date picked, so the date dialog reopens on that day rather than today.
     */
    Calendar myCalendar;
    DateFormat fmtDateAndTime;
    DatePickerDialog.OnDateSetListener d;
    /**
     * The popup, its layout and its list are rebuilt on each lookup that matches more than one
     * vehicle.
     */
    PopupWindow popwindow;
    LinearLayout llyout;
    ListView lstvw;
    /**
     * Row 0 of this table is kept as the header, and data rows are appended after it.
     */
    TableLayout TBLSECGATEPASS;
    // web service fields
    String progressMessage;
    /**
     * Shared by all three server calls; each call creates a new dialog here and its success
     * callback dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Filled on the background thread with one "VEHNO$VEHID~" entry per match. onPostExecute
     * consumes it until it is empty, which readies it for the next lookup.
     */
    String strVehicles = "";

    /**
     * Outcome of a lookup: a "#" message on failure, the single matching number, or "Veh Found."
     * when several match.
     */
    String OneVehNo;

    Button DspBtn, dspSecurityData, btnSecurityOut;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates; every child view is found later through the activity in
        // onActivityCreated.
        View promotionsv = inflater.inflate(R.layout.job_gatepass, container, false);
        return promotionsv;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity rather than the fragment's own view, which works
        // once this fragment's layout is part of the activity window.
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        DspBtn = (Button) getActivity().findViewById(R.id.btnDSP);
        dspSecurityData = (Button) getActivity().findViewById(R.id.dspSecurityData);
        btnSecurityOut = (Button) getActivity().findViewById(R.id.btnSecurityOut);

        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        txtworkshop = (TextView) getActivity().findViewById(R.id.txtworkshop);
        TBLSECGATEPASS = (TableLayout) getActivity().findViewById(R.id.TBLSECGATEPASS);
        txtvehposition = (TextView) getActivity().findViewById(R.id.txtvehposition);
        jobcardno = (TextView) getActivity().findViewById(R.id.jobcardno);

        edtBookDate = (EditText) getActivity().findViewById(R.id.edtdate);


        // The application context must be a GlobalFunctions instance, or this cast throws.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The workshop label doubles as a guard: both the Display and Security Out buttons do
        // nothing while it is empty.
        if (GF.getWorkshop().toString().length() > 0) {
            txtworkshop.setText(GF.getWorkshop().toString());
        }

        // Allows everything on the calling thread, so network or disk work done on the UI thread
        // is neither flagged nor blocked by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The lookup starts only when the search box loses focus and holds at least two
                // characters, so a one-character entry like "7" is ignored.
                if (edtvehfind.getText().length() >= 2 && hasFocus == false) {
                    new getVehNo().execute(edtvehfind.getText().toString());
                }
            }
        });



        myCalendar = Calendar.getInstance();
        // Dates are written as dd-MM-yyyy, for example 05-03-2024, which is ten characters and
        // passes the length check on the date search.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Copies the picked day into myCalendar and shows it in the date box; monthOfYear is
        // zero-based, like Calendar.MONTH.
        d = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtBookDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };
        edtBookDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is hidden first so it does not cover the date dialog.
                inputManager.hideSoftInputFromWindow(v.getWindowToken(),0);
                new DatePickerDialog(getActivity(), d, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnSecurityOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a workshop; the inner check adds the job-card and
                // vehicle rules.
                if (txtworkshop.getText().length() > 0) {
                    // A job card shorter than six characters is treated as not loaded, so the gate
                    // pass is only sent after the closed-vehicle lookup has filled this field, and
                    // not while the vehicle field holds the "Veh Found." placeholder of an unpicked
                    // list.
                    if (txtworkshop.getText().length() > 0 && jobcardno.getText().length() > 5 && !txtvehno.getText().toString().equals("Veh Found.")) {
                        progressMessage = "Vehicle Gate Pass ...";
                        // All three requests post to the same server page, and the CASE parameter
                        // selects the action.
                        String webUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                        Map<String, String> myparams = new HashMap<>();
                        myparams.put("App", "JobShop");
                        myparams.put("CASE", "SECURITYGATEPASS");
                        myparams.put("VEHNO", txtvehno.getText().toString());
                        // Keeps the text before the " - " added by the Display lookup. For "1001 -
                        // ABC" the dash is at index 5, and substring(0, 4) gives "1001", dropping
                        // the space too.
                        myparams.put("JOBCARDNO", jobcardno.getText().toString().substring(0, jobcardno.getText().toString().indexOf('-') - 1));
                        myparams.put("WSHCODE", GF.getWorkshopcode());
                        myparams.put("EMPID", GF.getEmpId().toString());
                        myparams.put("IMEINO", GF.getIMEINo().toString());
                        // A random number, so the parameters of two otherwise equal requests
                        // always differ.
                        myparams.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse.with(getActivity()).toUrl(webUrl).withParams(myparams).setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                // Runs before the request is sent and shows a modal dialog that
                                // the user cannot cancel.
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText mResultText) {
                                String strRet = mResultText.getResponseText();
                                // Anything from an HTML "<!DOCTYPE" onward is cut off, unless the
                                // reply starts with it (index 0). For example,
                                // "Saved\r\n\r\n<!DOCTYPE html>..." becomes "Saved" after both
                                // cleanup steps.
                                int strstart = strRet.indexOf("<!DOCTYPE");
                                if (strstart > 0) {
                                    strRet = strRet.substring(0, strstart);
                                }
                                strRet = strRet.replace("\r\n\r\n", "");
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(),
                                        "Info", strRet, true);

                                // The search, vehicle, position and job-card fields are cleared,
                                // so a second gate pass needs a fresh lookup and display.
                                edtvehfind.setText("");
                                txtvehno.setText("");
                                txtvehposition.setText("");
                                jobcardno.setText("");
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception ex) {
                            }
                        }).createRequet().sendRequestText();
                    }
                }
            }
        });
        DspBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vehicle field is sent as it stands, including an empty value or the "Veh
                // Found." placeholder.
                if (txtworkshop.getText().length() > 0) {
                    progressMessage = "Loading Vehicle details...";
                    String webUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> myparams = new HashMap<>();
                    myparams.put("App", "JobShop");
                    myparams.put("CASE", "JOBCARDCLOSEDVEHICLE");
                    myparams.put("VEHNO", txtvehno.getText().toString());
                    myparams.put("WSHCODE", GF.getWorkshopcode());
                    myparams.put("EMPID", GF.getEmpId().toString());
                    myparams.put("IMEINO", GF.getIMEINo().toString());
                    myparams.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(webUrl).withParams(myparams).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText mResultText) {
                            // Hides the keyboard that may still be open from the search box before
                            // showing the result.
                            InputMethodManager inputManager = (InputMethodManager) getActivity()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(edtvehfind.getWindowToken(),0);

                            String strRet = mResultText.getResponseText();
                            int strstart = strRet.indexOf("<!DOCTYPE");
                            if (strstart > 0) {
                                strRet = strRet.substring(0, strstart);
                            }
                            strRet = strRet.replace("\r\n\r\n", "");
                            // Replies starting with "#" are server messages and are only toasted;
                            // the fields keep their values.
                            if (strRet.startsWith("#")) {
                                Toast.makeText(getActivity(), strRet, Toast.LENGTH_LONG).show();
                            } else {
                                String[] Temp = {""};

                                if (strRet.startsWith("#")) {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(),
                                            "Info", strRet, true);
                                } else {
                                    try {
                                        // Only the first record, up to "~", is read. For "J77,Bay
                                        // 3,Car~" the position becomes "Bay 3" and the job card
                                        // "J77 - Car", the form Security Out later splits on its
                                        // dash.
                                        strRet = strRet.substring(0, strRet.indexOf("~"));
                                        Temp = strRet.split(",");
                                        txtvehposition.setText(Temp[1].toString());
                                        jobcardno.setText(Temp[0].toString()+" - "+Temp[2].toString());
                                    } catch (Exception ex) {
                                        // A reply without "~" or with fewer than three fields
                                        // throws here, and only the exception message is shown.
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        dspSecurityData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs more than five characters in the date box, which a picked date always has.
                if (edtBookDate.getText().length() > 5) {
                    progressMessage = "Loading Vehicle details...";
                    String webUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> myparams = new HashMap<>();
                    myparams.put("App", "JobShop");
                    myparams.put("CASE", "SECURITYOUTLIST");
                    // The date is sent in the dd-MM-yyyy text form the picker wrote.
                    myparams.put("DATE", edtBookDate.getText().toString());
                    myparams.put("EMPID", GF.getEmpId().toString());
                    myparams.put("IMEINO", GF.getIMEINo().toString());
                    myparams.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(webUrl).withParams(myparams).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText mResultText) {
                            String strRet = mResultText.getResponseText();
                            int strstart = strRet.indexOf("<!DOCTYPE");
                            if (strstart > 0) {
                                strRet = strRet.substring(0, strstart);
                            }
                            strRet = strRet.replace("\r\n\r\n", "");
                            if (strRet.startsWith("#")) {
                                Toast.makeText(getActivity(), strRet, Toast.LENGTH_LONG).show();
                            } else {
                                String[] Temp = {""};
                                int vRowno=0;

                                //Remove all rows of data from table
                                while (TBLSECGATEPASS.getChildCount() > 1) {
                                    TableRow rowToRemove = (TableRow) TBLSECGATEPASS.getChildAt(1);
                                    TBLSECGATEPASS.removeView(rowToRemove);
                                }

                                if (strRet.startsWith("#")) {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(),
                                            "Info", strRet, true);
                                } else {
                                    try {
                                        // Each pass cuts one record at the next "~".
                                        // "a,...,i~j,...,r~" gives two rows numbered 1 and 2, and
                                        // the loop ends when the text is empty.
                                        while (strRet.length() > 0) {
                                            int vbreak = strRet.indexOf("~");
                                            // The -1 limit keeps empty trailing fields, so
                                            // "a,b,,,,,,," still yields nine entries.
                                            Temp = strRet.substring(0, vbreak).split(",", -1);
                                            // Nine columns are read from each record, so a record
                                            // with fewer than nine fields throws (empty trailing
                                            // fields count); the row number counts from 1.
                                            addDetailRowToTable(Temp,9,++vRowno);
                                            // Skips past the "~"; a reply whose last record lacks
                                            // one makes indexOf return -1 and substring throw,
                                            // which the catch below reports.
                                            strRet = strRet.substring(vbreak+1);

                                        }
                                    } catch (Exception ex) {
                                        // Rows added before the failing record stay in the table.
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });
    }

    /**
     * Builds one table row from an inflated row layout. Before column 0 it adds a centered
     * serial-number cell, then adds one left-aligned cell per column, so a row has vMaxCols + 1
     * cells and reads Temp[0] to Temp[vMaxCols - 1].
     */
    public void addDetailRowToTable(String[] Temp,int vMaxCols,int vRowno){
        View view1TextView;
        TextView txtHeader;
        Resources resources = getResources();
        float txt_HeaderFont=resources.getDimension(R.dimen.Text_HeaderFont);
        float scalefactor = getResources().getDisplayMetrics().density;
        // The dimension in pixels divided by density gives a value that setTextSize treats as sp.
        // For example, 36px at density 3.0 gives 12.
        int txt_SmallFont = (int) (resources.getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh row layout, so the same row view is never added to the table
        // twice.
        View DetailLayout = inflater.inflate(R.layout.rowview, null);
        TableRow row = (TableRow) DetailLayout.findViewById(R.id.rowdefault);

        for (int vcnt = 0; vcnt < vMaxCols; vcnt++) {
            // Only on the first column, the serial-number cell goes in before the first data cell.
            if (vcnt==0){
                LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view1TextView = inflater1.inflate(R.layout.txtview, null);
                    txtHeader = (TextView) view1TextView.findViewById(R.id.txtdefault);
                    txtHeader.setPadding(10, 10, 20, 10);
                    txtHeader.setTextColor(Color.parseColor("#363636"));

                    txtHeader.setGravity(Gravity.CENTER);
                    // vcnt is always 0 inside this branch, so the serial cell is always shaded.
                    if (vcnt % 2 == 0) {
                        txtHeader.setBackgroundColor(Color.parseColor("#e9faea"));
                    }

                txtHeader.setTextSize(txt_SmallFont);
                txtHeader.setText(String.valueOf(vRowno));
                row.addView(view1TextView);
            }

            // A new cell is inflated for every column because a view can have only one parent.
            LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view1TextView = inflater1.inflate(R.layout.txtview, null);
                txtHeader = (TextView) view1TextView.findViewById(R.id.txtdefault);
                txtHeader.setPadding(10, 10, 20, 10);
                txtHeader.setTextColor(Color.parseColor("#363636"));

                txtHeader.setGravity(Gravity.LEFT);
                // Even-indexed data columns (0, 2, 4, 6, 8) are shaded, so the serial cell and the
                // first data cell both carry the shade.
                if (vcnt % 2 == 0) {
                    txtHeader.setBackgroundColor(Color.parseColor("#e9faea"));
                }

            txtHeader.setTextSize(txt_SmallFont);
            // Throws ArrayIndexOutOfBoundsException when Temp holds fewer than vMaxCols fields.
            txtHeader.setText(Temp[vcnt].toString());
            row.addView(view1TextView);
        }
        // The row is appended after any existing rows, so calls must come in record order.
        TBLSECGATEPASS.addView(row);
    }


    /**
     * Matches the typed number against the local vehicle table on a background thread and hands
     * the result to the UI thread through the OneVehNo and strVehicles fields.
     */
    private class getVehNo extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... f_url) {
            int TotVehFound, colVehNo;
            // Reset first, so an earlier lookup's result never leaks into this one.
            OneVehNo = "";
            try {
                SQLDBConnect DHP_database = new SQLDBConnect(getActivity());
                db = DHP_database.getWritableDatabase();
                // Both queries run inside one transaction, which the finally block below always
                // ends.
                db.beginTransaction();
                try {
                    // The pattern "%" + text matches numbers that end with the typed text. For
                    // example, "12" matches "AB12" and "CD12" but not "AB123". An aggregate query
                    // without GROUP BY returns one row even when nothing matches.
                    Cursor c = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() + " where VehNo" + " Like (?)", new String[]{"%" + f_url[0]});
                    if (c.getCount() != 0) {
                        colVehNo = c.getColumnIndex("TOTVehs");
                        c.moveToFirst();
                        TotVehFound = c.getInt(colVehNo);
                        // A count of 0 gives a "#" message, 1 takes the number straight from
                        // Max(VehNo), and more than 1 sets the placeholder and gathers every
                        // match.
                        if (TotVehFound == 0) {
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                        } else if (TotVehFound == 1) {
                            OneVehNo = c.getString(c.getColumnIndex("VehNo"));
                        } else {
                            OneVehNo = "Veh Found.";
                            // Repeats the same suffix match to get each matching number with its
                            // id.
                            Cursor vehCursor = db.rawQuery("Select VEHNO,VEHID From " + GF.getVehicleTable() + "" + " where VEHNO Like (?)", new String[]{"%" + f_url[0]});
                            if (vehCursor.getCount() != 0) {
                                vehCursor.moveToFirst();
                                do {
                                    // Appends to whatever strVehicles already holds, relying on
                                    // onPostExecute having emptied it.
                                    strVehicles += vehCursor.getString(vehCursor.getColumnIndex("VEHNO")) + "$" + vehCursor.getString(vehCursor.getColumnIndex("VEHID")) + "~";
                                } while (vehCursor.moveToNext());
                            }
                            vehCursor.close();
                        }
                    }
                    c.close();
                    // Marked successful only if no SQLiteException came from the queries;
                    // endTransaction in finally then commits or rolls back.
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    // Failures inside the transaction become a "#" message, which onPostExecute
                    // toasts.
                    OneVehNo = "#" + e.getMessage().toString();
                } finally {
                    db.endTransaction();
                }
                db.close();
            } catch (SQLiteException SE) {
                // The message is passed to onPostExecute, which shows it on the main thread.
                OneVehNo = "#" + SE.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void dummy) {
            super.onPostExecute(dummy);
            try {
                // Hides the keyboard for whichever view has focus, if any, before showing results.
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // A "#" result clears the vehicle field and toasts the message.
                if (OneVehNo.startsWith("#")) {
                    txtvehno.setText("");
                    Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();
                } else if (OneVehNo.length() > 2) {
                    txtvehno.setText(OneVehNo.toString().trim());
                    // The pick list is shown only when strVehicles holds more than five
                    // characters, that is, after the multi-match branch filled it.
                    if (strVehicles.trim().length() > 5) {
                        lstvw = new ListView(getActivity());
                        // The previous layout (null on first use) is the popup's initial content,
                        // replaced by setContentView before the popup is shown.
                        LinearLayout viewgp = llyout;
                        List<String> vhnos = new ArrayList<String>();
                        // The popup is 100 pixels narrower and shorter than the screen and takes
                        // focus.
                        popwindow = new PopupWindow(viewgp, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                        llyout = new LinearLayout(getActivity());
                        int startpos, endpos;
                        // Turns each "no$id" entry into "no -id" and inserts it at index 0, so the
                        // list is reversed. For example, "AB12$5~CD12$9~" gives ["CD12 -9", "AB12
                        // -5"], and strVehicles ends up empty.
                        while (strVehicles.length() > 0) {
                            endpos = strVehicles.indexOf("~");
                            String oneEntry = strVehicles.substring(0, endpos);
                            startpos = oneEntry.indexOf("$");
                            vhnos.add(0, oneEntry.substring(0, startpos) + " -" + oneEntry.substring(startpos + 1));
                            strVehicles = strVehicles.substring(endpos + 1);
                        }
                        lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, vhnos));
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);
                        // Picking an item writes the chosen number over the placeholder and closes
                        // the popup.
                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                                String selectedItem = lstvw.getItemAtPosition(position).toString();
                                // Only the part before the last " -" is kept as the vehicle
                                // number, so a number that itself holds a "-" is kept whole.
                                int sep = selectedItem.lastIndexOf(" -");
                                txtvehno.setText(selectedItem.substring(0, sep).trim());
                                popwindow.dismiss();
                            }
                        });

                        // Header text size is worked out as in addDetailRowToTable, pixels divided
                        // by density, cut to a whole number.
                        float txt_HeaderFont = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);
                        TextView tv = new TextView(getActivity());
                        tv.setText("SELECT VEHICLE");
                        tv.setTextSize(txt_HeaderFont);
                        tv.setPadding(20, 20, 10, 20);
                        tv.setTypeface(null, Typeface.BOLD);
                        tv.setBackgroundColor(Color.parseColor("#ffffff"));
                        TextView vwLine = new TextView(getActivity());
                        vwLine.setBackgroundColor(Color.parseColor("#001a09"));
                        vwLine.setTextSize(txt_HeaderFont);
                        vwLine.setPadding(20, 20, 10, 20);
                        // A two-pixel-high bar that draws the dark line between the title and the
                        // list.
                        vwLine.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                        llyout.addView(tv);
                        llyout.addView(vwLine);
                        llyout.addView(lstvw);
                        popwindow.setContentView(llyout);
                        // Shown centered in the window; the txtvehno view only supplies the window
                        // token.
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                    }
                } else {
                    // Reached when the result has two characters or fewer, such as an empty number
                    // from a single match.
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(),
                            "Info", "No Vehicle Available on this no", true);
                }
            } catch (Exception e) {
                // Any exception while showing the result, including building the popup, is only
                // toasted with an "#Error." prefix.
                Toast.makeText(getActivity(), "#Error." + e.getMessage().toString(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
