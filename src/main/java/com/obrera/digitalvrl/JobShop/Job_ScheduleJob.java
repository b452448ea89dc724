/*
 * Shows a vehicle's scheduled jobs as table rows. A search box looks up matching vehicle numbers
 * in the local SQLite vehicle table. A button sends the chosen number to the server and draws one
 * row per returned record. The lookup runs in the getVehNo background task, which leaves its
 * result in the OneVehNo and strVehicles fields for onPostExecute to show, either filling the
 * vehicle box directly or offering a popup list when several numbers match. Both the local and the
 * server results use a leading "#" to mark an error or empty answer, and the fragment holds
 * portrait orientation while resumed.
 */
package com.obrera.digitalvrl.JobShop;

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
import android.widget.ArrayAdapter;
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

import androidx.annotation.Nullable;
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

public class Job_ScheduleJob extends Fragment {
    EditText edtvehfind;
    AutoCompleteTextView txtvehno;
    TableLayout TBLSCHEDJOB;
    SQLiteDatabase db;
    SQLDBConnect ConnectDB;
    /**
     * OneVehNo holds the local lookup result: a vehicle number, the text "Veh Found." for several
     * matches, a "#"-prefixed error, or empty. ReturnValue holds the server reply as it is cut
     * down record by record. strVehicles collects "number$id~" records for the popup and is
     * emptied as the popup consumes them.
     */
    String OneVehNo, ReturnValue, strVehicles = "";
    ArrayAdapter<String> adapter;
    ProgressDialog progressDialog;
    /**
     * Set in the click handler just before the request is sent, so preSendndRequestText can read
     * it when it builds the dialog.
     */
    String progressMessage;
    /**
     * Kept in a field so the list's item click handler can dismiss the popup after a vehicle is
     * picked.
     */
    PopupWindow popwindow;
    /**
     * The application object cast to GlobalFunctions; it supplies the server address parts, the
     * vehicle table name and the screen size used for the popup.
     */
    GlobalFunctions GF;
    Button btnDisplayDC;
    ListView lstvw;
    ArrayList<String> listItems = new ArrayList<String>();
    /**
     * Holds the popup's title, divider and list; a new one is built on each multi-match lookup.
     */
    LinearLayout llyout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.job_vwschedulejob, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lookups go through the activity, which searches its whole view tree rather than only
        // this fragment's inflated view, so these ids must be unique in the activity.
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        TBLSCHEDJOB = (TableLayout) getActivity().findViewById(R.id.TBLSCHEDJOB);
        btnDisplayDC = (Button) getActivity().findViewById(R.id.btnDisplayDC);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        btnDisplayDC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty vehicle box sends nothing and shows no message.
                if (txtvehno.getText().length() > 0) {
                    progressMessage = "Loading Schedule Job Details...";
                    // The URL is built by plain concatenation, with no "/" inserted between
                    // Serverhttp and ServerIp, so Serverhttp must carry the scheme and its
                    // separator itself.
                    String StrServerPath = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "VIEWSCHED");
                    params.put("VEHNO", txtvehno.getText().toString());
                    // A fresh random number makes each request's parameter set differ from the one
                    // sent before it.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(StrServerPath).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {

                        @Override
                        public void preSendndRequestText() {
                            // This one at the beginning of sending request
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            // Not cancelable, so the dialog stays on screen until
                            // onServerRespondsWithSuccess dismisses it at its end.
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText results) {
                            ReturnValue = results.getResponseText();
                            Double Totvalue=0.00;

                            String cStrtmp = null;
                            // Anything from "<!DOCTYPE" onward is dropped, keeping only the text
                            // written before the HTML page. The test is > 0, not >= 0, so a reply
                            // that begins with the doctype is left whole.
                            int TotChars = ReturnValue.indexOf("<!DOCTYPE");
                            if (TotChars > 0) {
                                cStrtmp = ReturnValue.substring(0, TotChars);
                                ReturnValue = cStrtmp;
                            }
                            // Every "\r\n\r\n" sequence is removed wherever it occurs, not only at
                            // the ends of the reply.
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            // Check if no view has focus:
                            View view = getActivity().getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }

                            // Clears the rows of an earlier load by repeatedly removing index 1
                            // until only child 0 and the last child remain. Each removed child
                            // must be a TableRow, or the cast throws.
                            while (TBLSCHEDJOB.getChildCount() > 2) {
                                TableRow rowA;
                                rowA = (TableRow) TBLSCHEDJOB.getChildAt(1);
                                TBLSCHEDJOB.removeView(rowA);
                            }

                            float pixels = getResources().getDimension(R.dimen.Text_NormalSize);
                            float scale = getResources().getDisplayMetrics().density;
                            // Dividing a pixel dimension by density gives back a dp number, which
                            // setTextSize(float) treats as sp. For example, a 14dp resource on a
                            // density 2.0 screen is 28 px, and 28 / 2.0 = 14, shown as 14sp. The
                            // int cast drops any fraction.
                            int dpHeight = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / scale);
                            int dpHeightSm = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / scale);

                            // Only a reply starting with "#" shows the no-data alert. An empty
                            // reply goes to the else branch, whose loop then adds no rows and
                            // shows nothing.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage("No Data Found For this Vehicle....")
                                        .setTitle("Info")
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                try {
                                    // Records are separated by "~", fields by "$"; the last field is the highlight flag
                                    while (ReturnValue.length() > 0) {
                                        // Each record must end with "~". If the last one lacks it,
                                        // indexOf gives -1 and substring throws; the catch then
                                        // shows the exception text, and rows already added stay in
                                        // the table.
                                        int cPos = ReturnValue.indexOf("~");
                                        String cRecords = ReturnValue.substring(0, cPos);
                                        int P0 = cRecords.indexOf("$");
                                        String cSettingsName = cRecords.substring(0, P0);
                                        // The first field is read and then replaced by the rest of
                                        // the record, so its value is never shown.
                                        cSettingsName = cRecords.substring(P0 + 1);
                                        // Each of the six columns must be followed by "$"; a
                                        // missing separator throws and is handled like a missing
                                        // "~".
                                        int P1 = cSettingsName.indexOf("$");
                                        String cColumn0 = cSettingsName.substring(0, P1);
                                        cSettingsName = cSettingsName.substring(P1 + 1);
                                        int P2 = cSettingsName.indexOf("$");
                                        String cColumn1 = cSettingsName.substring(0, P2);
                                        cSettingsName = cSettingsName.substring(P2 + 1);
                                        int P3 = cSettingsName.indexOf("$");
                                        String cColumn2 = cSettingsName.substring(0, P3);
                                        cSettingsName = cSettingsName.substring(P3 + 1);
                                        int P4 = cSettingsName.indexOf("$");
                                        String cColumn3 = cSettingsName.substring(0, P4);
                                        cSettingsName = cSettingsName.substring(P4 + 1);
                                        int P5 = cSettingsName.indexOf("$");
                                        String cColumn4 = cSettingsName.substring(0, P5);
                                        cSettingsName = cSettingsName.substring(P5 + 1);
                                        int P6 = cSettingsName.indexOf("$");
                                        String cColumn5 = cSettingsName.substring(0, P6);
                                        cSettingsName = cSettingsName.substring(P6 + 1);
                                        // Whatever follows the sixth column's "$" is the flag, and
                                        // it must parse as an integer or Integer.valueOf throws
                                        // into the catch. For example, "K$A$B$C$D$E$F$1" gives
                                        // columns A to F and flag 1, so the row is tinted; any
                                        // other number keeps it white.
                                        int highlightFlag = Integer.valueOf(cSettingsName);
                                        String bcolor = "#FFFFFF";

                                        if (highlightFlag == 1) {
                                            bcolor = "#e6ffcc";
                                        }

                                        TableRow trow = new TableRow(getActivity().getBaseContext());
                                        // The width copies the table's own layout width; the
                                        // height is a fixed 80 pixels.
                                        trow.setLayoutParams(new TableLayout.LayoutParams(TBLSCHEDJOB.getLayoutParams().width, 80));
                                        trow.setPadding(10, 0, 10, 0);
                                        trow.setBackgroundColor(Color.parseColor(bcolor));
                                        trow.setGravity(Gravity.CENTER_VERTICAL);


                                        TextView View1 = new TextView(getActivity().getBaseContext());
                                        View1.setTextColor(Color.parseColor("#006666"));
                                        View1.setPadding(10, 5, 20, 5);
                                        // This later color replaces the #006666 set just above, so
                                        // the first column shows in blue.
                                        View1.setTextColor(Color.parseColor("#0000FF"));
                                        View1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        View1.setTextSize(dpHeight);

                                        TextView View2 = new TextView(getActivity().getBaseContext());
                                        View2.setTextColor(Color.parseColor("#006666"));
                                        View2.setPadding(10, 10, 20, 10);
                                        View2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        View2.setTextSize(dpHeight);

                                        TextView View3 = new TextView(getActivity().getBaseContext());
                                        View3.setTextColor(Color.parseColor("#000000"));
                                        View3.setPadding(10, 10, 20, 10);
                                        View3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        // The third column is the only one that uses the smaller
                                        // font size.
                                        View3.setTextSize(dpHeightSm);

                                        TextView View4 = new TextView(getActivity().getBaseContext());
                                        View4.setTextColor(Color.parseColor("#000000"));
                                        View4.setPadding(10, 10, 20, 10);
                                        View4.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        View4.setTextSize(dpHeight);

                                        TextView View5 = new TextView(getActivity().getBaseContext());
                                        View5.setTextColor(Color.parseColor("#000000"));
                                        View5.setPadding(10, 10, 20, 10);
                                        View5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        View5.setTextSize(dpHeight);

                                        TextView View6 = new TextView(getActivity().getBaseContext());
                                        View6.setTextColor(Color.parseColor("#000000"));
                                        View6.setPadding(10, 10, 20, 10);
                                        View6.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        View6.setTextSize(dpHeight);

                                        View1.setText(cColumn0);
                                        View2.setText(cColumn1);
                                        View3.setText(cColumn2);
                                        View4.setText(cColumn3);
                                        View5.setText(cColumn4);
                                        View6.setText(cColumn5);
                                        trow.addView(View1);
                                        trow.addView(View2);
                                        trow.addView(View3);
                                        trow.addView(View4);
                                        trow.addView(View5);
                                        trow.addView(View6);

                                        // A separate row holding a 2-pixel-high empty TextView
                                        // draws a divider under each data row.
                                        TableRow trowLine2 = new TableRow(getActivity().getBaseContext());
                                        trowLine2.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                        TextView Line = new TextView(getActivity().getBaseContext());
                                        Line.setTextColor(Color.parseColor("#f0f5f5"));
                                        Line.setHeight(2);
                                        trowLine2.addView(Line);
                                        TBLSCHEDJOB.addView(trow);
                                        TBLSCHEDJOB.addView(trowLine2);
                                        // Advances past this record's "~". The loop ends only when
                                        // nothing is left, so the reply must end exactly with a
                                        // "~".
                                        ReturnValue = ReturnValue.substring(cPos + 1);
                                    }
                                } catch (Exception e) {
                                    // The message may be null, and concatenating it with the empty
                                    // string then shows the text "null".
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            // This runs after both branches, including after a parse error caught
                            // above.
                            if (progressDialog.isShowing()) progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        // The search runs when the box loses focus, not on each keystroke.
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Fewer than two characters do nothing. Otherwise the vehicle box is cleared
                // before the task starts, so it stays empty until onPostExecute fills it.
                if (edtvehfind.getText().length() >= 2 && hasFocus == false) {
                    txtvehno.setText("");
                    new getVehNo().execute(edtvehfind.getText().toString());
                }
            }
        });
    }

    /**
     * doInBackground runs on a worker thread and writes only the OneVehNo and strVehicles fields;
     * onPostExecute reads them afterwards on the main thread.
     */
    private class getVehNo extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // Reset on each run. It stays empty only if the count query returns no row, which
            // onPostExecute reports as no vehicle available.
            OneVehNo = "";
            try {
                SQLDBConnect connect = new SQLDBConnect(getActivity());
                // A writable handle and a transaction are used although only SELECTs run. The
                // finally block ends the transaction on every path, and it commits only if
                // setTransactionSuccessful was reached.
                db = connect.getWritableDatabase();
                db.beginTransaction();
                try {
                    try {
                        // The pattern is "%" plus the typed text, so it matches numbers that end
                        // with it: "1234" matches "AB1234" but not "1234X". An aggregate query
                        // like this yields one row even when nothing matches, with a count of 0.
                        Cursor cd = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() + " where VehNo Like (?)", new String[]{"%" + params[0]});
                        if (cd.getCount() != 0) {
                            int totcnt = cd.getColumnIndex("TOTVehs");
                            cd.moveToFirst();
                            int TCNT = cd.getInt(totcnt);

                            // TCNT picks the case. A count of 0 gives a "#" message that
                            // onPostExecute toasts. A count of 1 gives the number itself, since
                            // MAX over one row is that row. More than one gives the marker text
                            // and fills strVehicles.
                            if (TCNT == 0) {
                                OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                            } else {
                                if (TCNT == 1) {
                                    OneVehNo = cd.getString(cd.getColumnIndex("VehNo"));
                                } else {
                                    OneVehNo = "Veh Found.";
                                    Cursor cdata = db.rawQuery("Select VEHNO,VEHID From " + GF.getVehicleTable() + " where VEHNO Like (?)", new String[]{"%" + params[0]});
                                    if (cdata.getCount() != 0) {
                                        cdata.moveToFirst();
                                        do {
                                            // Each match is appended as "number$id~", the format
                                            // the popup loop in onPostExecute takes apart.
                                            strVehicles += cdata.getString(cdata.getColumnIndex("VEHNO")) + "$" + cdata.getString(cdata.getColumnIndex("VEHID")) + "~";
                                        } while (cdata.moveToNext());
                                    }
                                    cdata.close();
                                }
                            }
                        }
                        cd.close();
                        db.setTransactionSuccessful();

                    } catch (SQLiteException ex) {
                        // A query failure becomes a "#"-prefixed message. setTransactionSuccessful
                        // is skipped, so endTransaction rolls back.
                        OneVehNo = "#" + ex.getMessage().toString();
                    }
                } finally {
                    db.endTransaction();

                }
                db.close();
            } catch (SQLiteException ex) {
                // Catches failures in opening the database or in the transaction calls themselves,
                // again reported as a "#" message.
                OneVehNo = "#" + ex.getMessage();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Check if no view has focus:
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // Any "#" result clears the vehicle box and shows the whole message, leading "#"
            // included.
            if (OneVehNo.startsWith("#")) {
                txtvehno.setText("");
                Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();
            } else {
                // A length above 2 separates a found number or the "Veh Found." marker from the
                // empty result. With several matches, the marker text sits in the vehicle box
                // until an item is picked.
                if (OneVehNo.length()>2) {
                    txtvehno.setText(OneVehNo.toString().trim());
                    // Only more than five non-blank characters open the popup, so a single match,
                    // which leaves strVehicles empty, skips it.
                    if (strVehicles.trim().length()>5)
                    {
                        lstvw = new ListView(getActivity());
                        List<String> your_array_list = new ArrayList<String>();
                        // llyout is assigned on the next line, so the popup is created with the
                        // layout from an earlier search, or null. Its real content is given later
                        // by setContentView.
                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                        llyout = new LinearLayout(getActivity());
                        // Consumes strVehicles one record at a time until it is empty, so the next
                        // multi-match search starts from an empty string.
                        while (strVehicles.length() > 0) {
                            int cPos = strVehicles.indexOf("~");
                            String cRecords = strVehicles.substring(0, cPos);
                            int P0 = cRecords.indexOf("$");
                            // Shown as "number -id". The click handler keeps the part before the
                            // last " -", so a number that itself contains "-" is kept whole.
                            cRecords = cRecords.substring(0, P0) + " -" + cRecords.substring(P0 + 1);
                            // Inserting at index 0 reverses the order, so the last row the query
                            // returned appears first.
                            your_array_list.add(0, cRecords);
                            strVehicles = strVehicles.substring(cPos + 1);
                        }
                        lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, your_array_list));
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);
                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String str = "";
                                str = lstvw.getItemAtPosition(position).toString();
                                int sep = str.lastIndexOf(" -");
                                // Every item built above contains " -", so sep is never -1 here.
                                txtvehno.setText(str.substring(0, sep).trim());
                                popwindow.dismiss();
                            }
                        });
                        float scale = getResources().getDisplayMetrics().density;
                        // Uses the same dp-from-pixels scaling as the schedule table, with the
                        // header font size.
                        int dpHeight = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / scale);
                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);
                        TextView tv = new TextView(getActivity());
                        tv.setText("SELECT VEHICLE");
                        tv.setTextSize(dpHeight);
                        tv.setPadding(20, 20, 10, 20);
                        tv.setTypeface(null, Typeface.BOLD);
                        tv.setBackgroundColor(Color.parseColor("#ffffff"));

                        TextView line = new TextView(getActivity());
                        line.setBackgroundColor(Color.parseColor("#001a09"));
                        line.setTextSize(dpHeight);
                        line.setPadding(20, 20, 10, 20);
                        line.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));


                        llyout.addView(tv);
                        llyout.addView(line);
                        llyout.addView(lstvw);

                        // Content is set only after the title, divider and list are added. The
                        // popup is then centered in txtvehno's window, offset 10 pixels on each
                        // axis.
                        popwindow.setContentView(llyout);
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);

                    }

                } else {
                    // Reached when OneVehNo is empty or at most two characters long.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("No Vehicle Available on this no")
                            .setTitle("Info")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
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
    @Override
    public void onResume() {
        super.onResume();
        // Portrait is held only while this fragment is resumed; onPause hands orientation back to
        // the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

}
