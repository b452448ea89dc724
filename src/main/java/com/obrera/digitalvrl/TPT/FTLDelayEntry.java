/*
 * Records a vehicle delay entry. The user finds a vehicle in the local SQLite vehicle table, picks
 * arrival and departure date-times, and posts the halt time with customer, load locations and
 * reason to the server. Typing at least two characters in the search box and then leaving it runs
 * getVehNo in the background. That task sets VehId and VehNo directly for one match, or offers a
 * popup list when there are several. Both time buttons share one date listener and one time
 * listener, told apart by ArrClicked, and choosing the departure time computes the halt text that
 * Save checks and sends.
 */
package com.obrera.digitalvrl.TPT;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * All widget fields are bound in onActivityCreated, so they stay null until that callback has run.
 */
public class FTLDelayEntry extends Fragment {

    TextView txtArrTime, txtDepTime;
    EditText edtvehfind,edtLFrom, edtLTo, edtCustomer, edtReason;
    TextView txtHaltTime;
    Button btnSetArrTime, btnSetDeptime;
    AutoCompleteTextView txtvehno;
    Button btnSave;
    /**
     * OneVehNo carries the lookup outcome from doInBackground to onPostExecute: a leading "#"
     * marks an error message, otherwise it holds a vehicle number or "Veh Found." for several
     * matches. VehId is the id that Save sends, and progressMessage is the text the save request's
     * progress dialog shows.
     */
    String Result, VehId = "",progressMessage ,OneVehNo ;
    String ReturnValue;
    /**
     * VehNo is the number the lookup or the popup settled on; Save compares it with txtvehno's
     * text, so a hand-edited number blocks saving.
     */
    String LRow = "", VehNo = "";
    int toval = 0, torowval = 0;
    ProgressDialog progressDialog;
    /**
     * Opened and closed again inside each getVehNo run.
     */
    SQLiteDatabase db;
    ListView lstvw;
    RepetativeClass RepeatClass;
    GlobalFunctions GF ;
    LinearLayout llyout;
    PopupWindow popwindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(
                R.layout.tpt_ftl_delay, container, false);
        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity rather than the inflated root, which works once
        // the fragment's view is in the activity's hierarchy, as it is by onActivityCreated.
        btnSetArrTime = (Button) getActivity().findViewById(R.id.btnSetArrTime);
        txtArrTime = (TextView) getActivity().findViewById(R.id.txtArrDateTime);

        btnSetDeptime = (Button) getActivity().findViewById(R.id.btnSetDepTime);
        txtDepTime = (TextView) getActivity().findViewById(R.id.txtDepDateTime);

        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);

        txtHaltTime= (TextView) getActivity().findViewById(R.id.txtHaltTime);

        edtLFrom=(EditText) getActivity().findViewById(R.id.edtLFrom);
        edtLTo=(EditText) getActivity().findViewById(R.id.edtLTo);
        edtCustomer=(EditText) getActivity().findViewById(R.id.edtCustomer);
        edtReason=(EditText) getActivity().findViewById(R.id.edtReason);

        btnSave=(Button) getActivity().findViewById(R.id.btnSave);

        // The application object must be a GlobalFunctions. It supplies the server address parts,
        // employee and device ids, the vehicle table name and the screen size used below.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        RepeatClass =new RepetativeClass();

        btnSetArrTime.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Set before the dialog opens, because the date and time listeners read it later
                // to decide which field to fill.
                ArrClicked = 1;
                // The pickers open at today's date and cannot be cancelled, so the user has to
                // finish a choice.
                Calendar c = Calendar.getInstance(TimeZone.getDefault());
                DatePickerDialog mDate = new DatePickerDialog(getActivity(),
                        R.style.AppBaseTheme, datePickerListener, c
                        .get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                mDate.setCancelable(false);
                mDate.setTitle("Select date");
                mDate.show();
            }

        });

        btnSetDeptime.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // 0 routes the picked date and time to the departure field and triggers the halt
                // calculation.
                ArrClicked = 0;
                Calendar c = Calendar.getInstance(TimeZone.getDefault());
                DatePickerDialog mDate = new DatePickerDialog(getActivity(),
                        R.style.AppBaseTheme, datePickerListener, c
                        .get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                mDate.setCancelable(false);
                mDate.setTitle("Select date");
                mDate.show();
            }

        });

        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // A lookup starts only when the box loses focus with at least two characters;
                // gaining focus, or a shorter text, does nothing.
                if (edtvehfind.getText().length()>=2)
                {
                    if (!hasFocus) {
                        progressMessage = "Fetching Vehicle Details ....";
                        // The search text becomes params[0] of doInBackground.
                        new getVehNo().execute(edtvehfind.getText().toString());
                    }
                }
            }


        });

        // SAVE OPERATION
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Save needs the looked-up vehicle, a halt time longer than three characters and
                // minimum lengths for customer, both locations and reason; arrival and departure
                // are not checked on their own, but a halt time exists only after both were
                // parsed.
                if ((txtvehno.getText().length() > 0) && txtvehno.getText().toString().equals(VehNo) && (edtCustomer.getText().length() > 2) && (txtHaltTime.getText().length() > 3) && (edtLFrom.getText().length() > 2) && (edtLTo.getText().length() > 2) && (edtReason.getText().length() > 5)) {
                    try {
                        String serverTxtResponseURL;
                        progressMessage = "Saving Data. wait ...";
                        // Endpoint built from the protocol, host and prefix held in
                        // GlobalFunctions; CASE selects the server-side save action.
                        serverTxtResponseURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                        Map<String, String> HPParams = new HashMap<String, String>();
                        HPParams.put("App", "JobShop");
                        HPParams.put("CASE", "SAVEFTLDELAYS");
                        // VehId comes from the lookup or the popup choice, not from the text in
                        // txtvehno; saving is allowed only while that text still matches the
                        // looked-up number.
                        HPParams.put("VEHNO", String.valueOf(VehId));
                        HPParams.put("CUSTOMER",edtCustomer.getText().toString());
                        HPParams.put("ARRTIME", txtArrTime.getText().toString());
                        HPParams.put("DEPTIME", txtDepTime.getText().toString());
                        // Strips the " Hours." suffix that the time listener appended, so only the
                        // value returned by HoursDifference is sent.
                        HPParams.put("HALTTIME", txtHaltTime.getText().toString().replace(" Hours.", ""));
                        HPParams.put("LOADFROM", edtLFrom.getText().toString());
                        HPParams.put("LOADTO", edtLTo.getText().toString());
                        HPParams.put("REASON",edtReason.getText().toString());
                        HPParams.put("ENTBY", GF.getEmpId().toString());
                        HPParams.put("IMEINO", GF.getIMEINo().toString());
                        // A new random value on each request, so no two requests carry identical
                        // parameters.
                        HPParams.put("ABC", String.valueOf(Math.random()));

                        // preSendndRequestText shows the progress dialog before sending, and the
                        // success callback handles the reply; onExceptionOccured does nothing.
                        WatchVolleyResponse.with(getActivity()).toUrl(serverTxtResponseURL).withParams(HPParams).setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                // Indeterminate and not cancellable; only the success callback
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
                            public void onServerRespondsWithSuccess(MResultText result) {
                                int istrplength = 0;
                                String[] strarr;
                                ReturnValue = result.getResponseText();

                                // Check only html errors
                                strarr = new String[1];
                                strarr[0] = "";

                                // indexOf gives -1 when the marker is absent and 0 when the reply
                                // starts with it, and only a positive index trims. For example,
                                // "DATA SAVED<!DOCTYPE html>..." keeps just "DATA SAVED".
                                istrplength = ReturnValue.indexOf("<!DOCTYPE");
                                if (istrplength > 0) {
                                    ReturnValue = ReturnValue.substring(0, istrplength);
                                }

                                // Drops doubled line breaks so the dialog shows a compact message.
                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                                builder1.setMessage(ReturnValue).setTitle("Info")
                                        .setCancelable(false)
                                        .setIcon(R.drawable.digitalvrl)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder1.create();
                                alert.show();



                                // The form is cleared only on this prefix; any other reply leaves
                                // the entries in place for correction. VehId and VehNo are not
                                // cleared, but txtvehno is, so the next save fails the check until
                                // a new lookup runs.
                                if (ReturnValue.startsWith("DATA SAVED")) {
                                    txtArrTime.setText("");
                                    txtDepTime.setText("");
                                    edtvehfind.setText("");
                                    txtvehno.setText("");
                                    txtHaltTime.setText("");
                                    edtLFrom.setText("");
                                    edtLTo.setText("");
                                    edtCustomer.setText("");
                                    edtReason.setText("");
                                }

                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // Hides the keyboard using the search box's window token.
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(edtvehfind.getWindowToken(), 0);
                            }

                            @Override
                            public void onExceptionOccured(Exception exceptionError) {
                            }
                        }).createRequet().sendRequestText();

                    } catch (Exception localException) {
                        // Reports an exception thrown while building or queuing the request.
                        Toast.makeText(getActivity(), localException.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    // Shown when any of the save conditions fails; nothing is sent.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                    alertDialogBuilder
                            .setMessage("Fill all the values properly!!!.")
                            .setTitle("Info")
                            .setCancelable(false)
                            .setIcon(R.drawable.digitalvrl)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }

            }
        });

    }

    // Date Listeners

    int ArrClicked = 0;
    /**
     * months is 0-based, so 1 is added before padding. For example, day 5 with month index 2 gives
     * "05/03/" followed by the year. The date overwrites the chosen field's previous text, then
     * the time picker opens so the time can be appended to it.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int _year, int months, int monthdays) {
            String monthsval, monthdaysval, yearval;
            yearval = String.valueOf(_year);
            monthsval = String.valueOf(months + 1);
            monthdaysval = String.valueOf(monthdays);
            if (Integer.valueOf(monthdaysval) < 10) {
                monthdaysval = "0" + monthdaysval;
            }
            if (Integer.valueOf(monthsval) < 10) {
                monthsval = "0" + monthsval;
            }

            if (ArrClicked == 1) {
                txtArrTime.setText(monthdaysval + "/" + monthsval + "/" + yearval);
            } else {
                txtDepTime.setText(monthdaysval + "/" + monthsval + "/" + yearval);
            }
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            // The time picker uses 24-hour mode and starts from the current clock reading.
            TimePickerDialog mtime = new TimePickerDialog(getActivity(), R.style.AppBaseTheme, timePickerListener, cal.get(Calendar.HOUR), cal.get(Calendar.MINUTE), true);
            mtime.setCancelable(false);
            mtime.setTitle("Select time");
            mtime.show();
        }
    };

    /**
     * Appends " HH:mm:00" to the date that the date listener just wrote; for example, hour 9 and
     * minute 7 append " 09:07:00".
     */
    private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int chour, int cmin) {
            String mhours, mmins;
            mhours = chour + "";
            mmins = cmin + "";
            if (chour < 10) {
                mhours = "0" + chour;
            }
            if (cmin < 10) {
                mmins = "0" + cmin;
            }

            // Arrival only gets its time appended; the halt is computed only after the departure
            // time is set.
            if (ArrClicked == 1) {
                txtArrTime.setText(txtArrTime.getText().toString() + " " + mhours + ":" + mmins + ":00");
            } else {
                txtDepTime.setText(txtDepTime.getText().toString() + " " + mhours + ":" + mmins + ":00");
                try {
                    // The single "M" also parses the zero-padded month. If arrival is still empty
                    // or malformed, parse throws, the toast shows the message and the halt text
                    // keeps its old value.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
                    Date ArrivedDate = dateFormat.parse(txtArrTime.getText().toString());
                    Date DepartedDate = dateFormat.parse(txtDepTime.getText().toString());

                    // HoursDifference from RepetativeClass gives the gap between the two dates;
                    // the " Hours." added here is removed again when saving.
                    Result = RepeatClass.HoursDifference(ArrivedDate, DepartedDate) + " Hours.";
                    txtHaltTime.setText(Result);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }
        }
    };

   // Get Vehicle Nos list
    String strVehicles = "";

    /**
     * Searches the local vehicle table off the UI thread, then on the UI thread fills the vehicle
     * field, shows an error, or opens a selection popup.
     */
    private class getVehNo extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
           // Reset so a stale outcome from an earlier lookup is not reused.
           OneVehNo = "";
            try {
                // A fresh helper and writable database for each lookup; both queries run inside
                // one transaction that is ended in finally.
                SQLDBConnect guideDb = new SQLDBConnect(getActivity());
                db = guideDb.getWritableDatabase();
                db.beginTransaction();
                try {
                    // LIKE '%' || ? matches numbers ending with the search text, so "45" matches
                    // any number ending in 45. The aggregate always returns one row, and its Max
                    // values are used only when the count is 1, when they belong to that single
                    // vehicle.
                    Cursor cur = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehId) as VehId,Max(VehNo) as VehNo From " +GF.getVehicleTable() + " where VehNo Like ('%' || ?)", new String[]{params[0]});
                    if (cur.getCount() != 0) {
                        int totVehs = cur.getColumnIndex("TOTVehs");
                        cur.moveToFirst();
                        int vehCount = cur.getInt(totVehs);
                        // 0 matches gives an error message, 1 match sets the number and id, and
                        // more than one builds the list for the popup.
                        if (vehCount == 0) {
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                        } else if (vehCount == 1) {
                            OneVehNo = cur.getString(cur.getColumnIndex("VehNo"));
                            VehId = cur.getString(cur.getColumnIndex("VehId"));
                            VehNo = OneVehNo.trim();
                        } else {
                            OneVehNo = "Veh Found.";
                            // Lists every matching number with its id for the popup.
                            Cursor vehcur = db.rawQuery("Select VEHNO,VEHID From " +GF.getVehicleTable() + " where VEHNO Like ('%' || ?)", new String[]{params[0]});
                            if (vehcur.getCount() != 0) {
                                vehcur.moveToFirst();
                                do {
                                    // Each match is stored as number, "$", id, "~", for example
                                    // "AB45$7~".
                                    strVehicles = strVehicles + vehcur.getString(vehcur.getColumnIndex("VEHNO")) + "$" + vehcur.getString(vehcur.getColumnIndex("VEHID")) + "~";
                                } while (vehcur.moveToNext());
                            }
                            vehcur.close();
                        }
                    }
                    cur.close();
                    // Marks success only if neither query threw; endTransaction below runs either
                    // way.
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    // The "#" prefix makes onPostExecute show this text as an error toast.
                    OneVehNo = "#" + e.getMessage().toString();
                } finally {
                    db.endTransaction();
                }
                db.close();
            } catch (SQLiteException e) {
                // Catches failures to open the database, which happen outside the inner try.
                OneVehNo = "#" + e.getMessage();
            }

            return  null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hides the keyboard from whatever view currently has focus, if any.
            View view = getActivity().getCurrentFocus();
            if(view!=null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // "#" marks an error. Any other text longer than two characters is a found number or
            // "Veh Found.", and anything shorter falls to the "no vehicle" alert.
            if (OneVehNo.startsWith("#")) {
                txtvehno.setText("");
                Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();
            } else if (OneVehNo.length() > 2) {
                txtvehno.setText(OneVehNo.toString().trim());
                // Only the several-matches branch fills strVehicles, so a single match just shows
                // its number.
                if (strVehicles.trim().length()>5)
                {
                    lstvw = new ListView(getActivity());
                    List<String> vehlist = new ArrayList<String>();
                    {
                        // The popup is focusable, and each side is 100 pixels smaller than the
                        // screen.
                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                        llyout = new LinearLayout(getActivity());
                        // Each pass cuts one "number$id~" entry off the front. add(0, ...)
                        // prepends, so the list shows the reverse order; "A1$7~B2$9~" becomes ["B2
                        // -9", "A1 -7"].
                        while (strVehicles.length() > 0) {
                            int entryEnd = strVehicles.indexOf("~");
                            String entry = strVehicles.substring(0, entryEnd);
                            int dollarPos = entry.indexOf("$");
                            String entryNo = entry.substring(0, dollarPos);
                            String entryId = entry.substring(dollarPos + 1);
                            VehId = entryId;
                            vehlist.add(0, entryNo + " -" + VehId);
                            strVehicles = strVehicles.substring(entryEnd + 1);
                        }
                        ListViewCustomAdapter vehadapter = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, vehlist);
                        lstvw.setAdapter(vehadapter);
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);
                        // Picking an item sets VehId, VehNo and the field text together, so the
                        // number typed into the field matches VehNo and the save check passes.
                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id) {
                                String selected = lstvw.getItemAtPosition(position).toString();
                                // The item text is "number -id", split at the last " -", so a
                                // vehicle number that itself contains "-" is kept whole.
                                int sep = selected.lastIndexOf(" -");
                                VehId = selected.substring(sep + 2).trim();
                                VehNo = selected.substring(0, sep).trim();
                                txtvehno.setText(VehNo);
                                popwindow.dismiss();
                            }
                        });
                        // Converts the pixel dimension to a density-independent value used as the
                        // sp size; 36 px at density 2 gives 18.
                        int spFont = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);
                        TextView vehtxt = new TextView(getActivity());
                        vehtxt.setText("SELECT VEHICLE");
                        vehtxt.setTextSize(spFont);
                        vehtxt.setPadding(20, 20, 10, 20);
                        vehtxt.setTypeface(null, Typeface.BOLD);
                        vehtxt.setBackgroundColor(Color.parseColor("#ffffff"));

                        TextView divider = new TextView(getActivity());
                        divider.setBackgroundColor(Color.parseColor("#001a09"));
                        divider.setTextSize(spFont);
                        divider.setPadding(20, 20, 10, 20);
                        divider.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                        // Title, divider line and list are stacked vertically, then shown centred
                        // over the vehicle field.
                        llyout.addView(vehtxt);
                        llyout.addView(divider);
                        llyout.addView(lstvw);
                        popwindow.setContentView(llyout);
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                    }
                }
            }
            else {
                // Reached when the lookup produced no error text and a result of two characters or
                // fewer, such as an empty one.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                alertDialogBuilder
                        .setMessage("No Vehicle Available on this no")
                        .setTitle("Info")
                        .setCancelable(false)
                        .setIcon(R.drawable.digitalvrl)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();
            }

        }

    }

}
