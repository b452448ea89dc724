/*
 * Looks up vehicles and jobs in the local SQLite tables, then fetches the work recorded for one
 * vehicle and job from the server and fills a table on screen. Leaving the vehicle search box runs
 * getVehNo on a background thread, which leaves its result in the shared fields OneVehNo and
 * strVehicles. Its onPostExecute then either fills the vehicle number or shows a picker popup.
 * Tapping the find image runs getJobDetails, which packs matching jobs into strJobs and shows a
 * job picker. Picking a job posts the vehicle field and the chosen job code to the server and
 * redraws TBLVEHJOBS from the '~'/'$'-delimited reply, so a vehicle should be filled in before a
 * job is picked.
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
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * The two AsyncTask inner classes share this fragment's fields, so results pass from
 * doInBackground to onPostExecute through those fields rather than through return values.
 */
public class Job_vwVehicleJobs extends Fragment {

    SQLDBConnect ConnectDB;
    /**
     * Each background task opens this afresh and closes it at the end of its doInBackground;
     * whichever task runs last overwrites the field.
     */
    SQLiteDatabase db;
    /**
     * Application object cast from the activity's application context; it supplies the table
     * names, the screen size and the parts of the server address.
     */
    GlobalFunctions GF;

    EditText edtvehfind,edtjobsearch, edtsupervisorfind;
    TextView txtJobName, txtsupervisor;
    ImageView imgfnd;
    AutoCompleteTextView txtvehno;
    TableLayout TBLVEHJOBS;

    /**
     * OneVehNo carries the vehicle lookup result to onPostExecute: a leading '#' marks an error
     * message, "Veh Found." marks several matches, and anything else is the single vehicle number.
     * strVehicles and strJobs hold packed lists of the form name$id~name$id~ that onPostExecute
     * consumes while parsing. ReturnValue is the server reply being parsed, and progressMessage is
     * the progress dialog text.
     */
    String OneVehNo, strVehicles = "", strJobs = "", ReturnValue, progressMessage;

    int j = 0;
    ArrayList<String> listItems = new ArrayList<>();
    ArrayAdapter<String> adapter;
    ListView lstjob, lstvw;
    LinearLayout llyout;
    ProgressDialog progressDialog;
    /**
     * llyout and popwindow are rebuilt each time a picker is shown, and the item click listeners
     * read popwindow to dismiss the current popup.
     */
    PopupWindow popwindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Only inflates the layout; the views are looked up later in onActivityCreated, once the
        // activity's hierarchy contains them.
        View rootView = inflater.inflate(R.layout.job_vwvehjobdone, container, false);

        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // findViewById is called on the activity, so these lookups search the whole activity view
        // hierarchy, which by now includes this fragment's inflated layout.
        edtvehfind  = getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = getActivity().findViewById(R.id.edtvehno);
        edtjobsearch  = getActivity().findViewById(R.id.edtjobsearch);
        imgfnd  = getActivity().findViewById(R.id.imgFind);
        txtJobName = getActivity().findViewById(R.id.txtJobName);
        TBLVEHJOBS  = getActivity().findViewById(R.id.TBLVEHJOBS);

        GF = ((GlobalFunctions) getActivity().getApplicationContext());

        edtvehfind.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // The lookup runs only when focus leaves the box and at least two
                        // characters were typed; typing "12" and moving to another field starts a
                        // search, while typing "1" does nothing.
                        if(edtvehfind.getText().length()>=2)
                        {
                            if (!hasFocus) {
                                // Clears the previous number first so that a stale value does not
                                // stay visible while the background search runs.
                                txtvehno.setText("");
                                new getVehNo().execute(edtvehfind.getText().toString());
                            }
                        }
                    }
                }
        );

        imgfnd.setOnClickListener( new View.OnClickListener(){

            public void onClick(View v) {

                // Job search needs at least three characters; with shorter text the click does
                // nothing.
                if (edtjobsearch.getText().length() >= 3 ) {
                    new getJobDetails().execute(edtjobsearch.getText().toString());
                    }
                }
        });

    }


    @Override
    public void onResume(){
        super.onResume();
        // Locks the screen to portrait while this fragment is in the foreground; onPause hands
        // rotation back to the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }


    /**
     * Background vehicle lookup. The typed text arrives as Args[0], and every output goes into
     * OneVehNo and strVehicles.
     */
    private class getVehNo extends AsyncTask<String, Void, Void> {


        protected Void doInBackground(String... Args) {

            int TotalVehs;
            // Reset so that an earlier run's value cannot be read as this run's result.
            OneVehNo = "";

            try {

                SQLDBConnect connect = new SQLDBConnect(getActivity());
                db = connect.getWritableDatabase();
                // The reads run inside a transaction. setTransactionSuccessful is reached only
                // when no SQLiteException is thrown, and endTransaction in the finally block ends
                // the transaction either way.
                db.beginTransaction();
                try {
                    // COUNT and MAX come from one query: when the count is 1, MAX(VehNo) is that
                    // single matching number, so no second query is needed.
                    String sql = "Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() + " where VehNo Like (?)";

                    // The wildcard is only in front, so this matches numbers ending with the typed
                    // text: "12" becomes "%12" and matches "AB1012" but not "AB1203".
                    Cursor cur = db.rawQuery(sql, new String[]{"%" + Args[0]});

                    // An aggregate query returns one row, so this check passes even when nothing
                    // matched; the zero case is handled through TotalVehs below.
                    if (cur.getCount() != 0) {
                        int columnIndex = cur.getColumnIndex("TOTVehs");
                        cur.moveToFirst();
                        TotalVehs = cur.getInt(columnIndex);

                        if (TotalVehs == 0)
                        {
                            // The leading '#' makes onPostExecute show this text as a toast
                            // instead of filling the vehicle field.
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";

                        } else //Either Veh No/Or List
                        {
                            if (TotalVehs == 1) {
                                OneVehNo = cur.getString(cur.getColumnIndex("VehNo"));

                            } else {
                                // This placeholder is longer than two characters, so onPostExecute
                                // takes the found branch and then shows the picker built from
                                // strVehicles.
                                OneVehNo = "Veh Found.";
                                sql = "Select VEHNO,VEHID From " + GF.getVehicleTable() + " where VEHNO Like (?)";
                                Cursor cur1 = db.rawQuery(sql, new String[]{"%" + Args[0]});
                                if (cur1.getCount() != 0) {
                                    cur1.moveToFirst();
                                    do {
                                        // Each match is appended as number$id~, so two rows give
                                        // "AB12$5~CD12$7~"; the '~' after every entry is what the
                                        // parser in onPostExecute splits on.
                                        strVehicles = strVehicles + cur1.getString(cur1.getColumnIndex("VEHNO")) + "$" + cur1.getString(cur1.getColumnIndex("VEHID")) + "~";
                                    } while (cur1.moveToNext());
                                }
                                cur1.close();
                            }
                        }

                    }
                    cur.close();
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    // Error text is prefixed with '#' so that onPostExecute reports it as a toast
                    // rather than treating it as a vehicle number.
                    OneVehNo = "#"+e.getMessage().toString();
                } finally {
                    db.endTransaction();
                }

                db.close();
            } catch (SQLiteException e) {
                // Failures while opening the database use the same '#' prefix.
                OneVehNo = "#" + e.getMessage();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Hides the soft keyboard from whichever view has focus, so the keyboard does not
            // cover the result or the popup.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // There are three outcomes: '#' means an error or no match, more than two characters
            // means a number or "Veh Found.", and anything shorter falls through to the no-vehicle
            // dialog.
            if (OneVehNo.startsWith("#")) {
                txtvehno.setText("");
                Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();

            } else if (OneVehNo.length() > 2) {
                txtvehno.setText(OneVehNo.toString().trim());
                // Only a packed list longer than five characters gets a picker; with a single
                // match strVehicles stays empty and the number set just above is the result.
                if (strVehicles.trim().length() > 5)
                {
                    lstvw = new ListView(getActivity());
                    List<String> lst = new ArrayList<String>();
                    // The popup is 100 px narrower and shorter than the screen size reported by
                    // GF. The final true makes it focusable, so it receives touches and the back
                    // key.
                    popwindow = new PopupWindow(llyout, GF.getScreenwidth()-100, GF.getScreenHeight()-100, true);
                    llyout = new LinearLayout(getActivity());

                    int posid = 0;

                    // Consumes strVehicles from the front. Each pass cuts off the text up to the
                    // next '~', splits it at the first '$', then removes that entry and its '~',
                    // so the loop ends when the string is empty.
                    while ((strVehicles.length()) > 0) {
                        posid = strVehicles.indexOf("~");
                        String strnext = strVehicles.substring(0, posid);

                        int pos = strnext.indexOf("$");
                        // Inserting at index 0 reverses the query order: "AB12$5~CD12$7~" yields
                        // the list ["CD12 -7", "AB12 -5"].
                        lst.add(0, strnext.substring(0, pos) + " -" + strnext.substring(pos + 1));

                        strVehicles = strVehicles.substring(posid + 1);

                    }


                    lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, lst));
                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                    lstvw.setHeaderDividersEnabled(true);

                    lstvw.setOnItemClickListener(
                            new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    String VehNo = lstvw.getItemAtPosition(position).toString();
                                    // lastIndexOf(" -") recovers the number from the display text,
                                    // so "CD12 -7" gives "CD12"; searching from the end also keeps
                                    // a number that itself contains " -".
                                    int sep = VehNo.lastIndexOf(" -");


                                    txtvehno.setText(VehNo.substring(0, sep).trim());
                                    popwindow.dismiss();
                                }
                            }
                    );

                    TextView txthdr = new TextView(getActivity());

                    // Dividing the pixel dimension by the screen density gives a
                    // density-independent value for setTextSize, which reads its argument as sp.
                    // For example, 36 px at density 2.0 gives 18.
                    int HeaderTextSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

                    llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                    llyout.setOrientation(LinearLayout.VERTICAL);

                    txthdr.setText("SELECT VEHICLE");
                    txthdr.setTextSize(HeaderTextSize);
                    txthdr.setPadding(20, 20, 10, 20);
                    txthdr.setTypeface(null, Typeface.BOLD);
                    txthdr.setBackgroundColor(Color.parseColor("#ffffff"));


                    TextView spacerLine = new TextView(getActivity());
                    spacerLine.setBackgroundColor(Color.parseColor("#001a09"));
                    spacerLine.setTextSize(HeaderTextSize);
                    spacerLine.setPadding(20, 20, 10, 20);
                    // A bar 2 px high that separates the header from the list.
                    spacerLine.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(),2));


                    // The order of the addView calls sets the top-to-bottom order: header, divider
                    // bar, then the list.
                    llyout.addView(txthdr);
                    llyout.addView(spacerLine);
                    llyout.addView(lstvw);
                    popwindow.setContentView(llyout);

                    // Centres the popup in the window; showAtLocation uses txtvehno only to find
                    // the window.
                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                }




            }else
            {
                //When No Vehicle Returned
                AlertDialog.Builder NoEmployeeFound = new AlertDialog.Builder(getActivity());
                // Reached when OneVehNo holds two characters or fewer, for instance when it was
                // left empty.
                NoEmployeeFound.setMessage("No Vehicle Available on this no")
                        .setTitle("Info")
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog NoEmployee= NoEmployeeFound.create();
                NoEmployee.show();
            }

        }

    }


    /**
     * Background lookup of jobs by description prefix. Matching jobs go into strJobs, and errors
     * are shown at once as toasts through runOnUiThread because doInBackground runs off the UI
     * thread.
     */
    private class getJobDetails extends AsyncTask<String, Void, Void> {


        protected Void doInBackground(String... Args) {

            int TotalJobs;

            try {

                SQLDBConnect connect = new SQLDBConnect(getActivity());
                db = connect.getWritableDatabase();
                db.beginTransaction();
                try {
                    // Counts first and runs the list query only when the count is non-zero.
                    String sql = "Select Count(JobCode) as TOTJobCode From " + GF.getJobTable() + " where JobDes Like (?)";

                    // The wildcard is only at the end, so this is a prefix search: "BRA" becomes
                    // "BRA%" and matches "BRAKE PADS" but not "FRONT BRAKE". Under SQLite's
                    // default LIKE, ASCII letters match regardless of case.
                    Cursor cur = db.rawQuery(sql, new String[]{Args[0] + "%"});

                    if (cur.getCount() != 0) {
                        int columnIndex = cur.getColumnIndex("TOTJobCode");
                        cur.moveToFirst();
                        TotalJobs = cur.getInt(columnIndex);

                        if (TotalJobs == 0)
                        {
                            // With no matches strJobs stays empty, so onPostExecute shows the
                            // invalid-description dialog.
                            strJobs = "";

                        } else //List of matching jobs
                            {
                                 // Sorted by description; the parser in onPostExecute later
                                 // reverses this order.
                                 sql = "Select JOBCODE,JOBDES From " + GF.getJobTable() + " where JOBDES Like (?) Order By JobDes";
                                Cursor cur1 = db.rawQuery(sql, new String[]{Args[0] + "%"});
                                if (cur1.getCount() != 0) {
                                    cur1.moveToFirst();
                                    do {
                                        // Entries are description$code~ with the integer code
                                        // turned into text, for example "BRAKE PADS$12~".
                                        strJobs = strJobs + cur1.getString(cur1.getColumnIndex("JOBDES")) + "$" + String.valueOf(cur1.getInt(cur1.getColumnIndex("JOBCODE"))) + "~";
                                    } while (cur1.moveToNext());

                                }
                                cur1.close();
                            }
                    }
                    cur.close();
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    // A Toast must be shown on the UI thread, so the background thread posts it
                    // through runOnUiThread.
                    getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show());
                } finally {
                    db.endTransaction();
                }

                db.close();
            } catch (SQLiteException e) {

                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // More than five characters means at least one entry was packed; otherwise the
            // invalid-description dialog below is shown.
            if (strJobs.trim().length() > 5)
            {
                lstvw = new ListView(getActivity());
                List<String> lst = new ArrayList<String>();
                popwindow = new PopupWindow(llyout, GF.getScreenwidth()-100, GF.getScreenHeight()-100, true);
                llyout = new LinearLayout(getActivity());

                int posid = 0;

                // Uses the same front-consuming parse as the vehicle picker, but the display text
                // joins the description and the code with " #".
                while ((strJobs.length()) > 0) {
                    posid = strJobs.indexOf("~");
                    String strnext = strJobs.substring(0, posid);

                    int pos = strnext.indexOf("$");
                    // "BRAKE PADS$12~" becomes "BRAKE PADS #12". Each entry is added at index 0,
                    // so the list ends up in reverse description order.
                    lst.add(0, strnext.substring(0, pos) + " #" + strnext.substring(pos + 1));

                    strJobs = strJobs.substring(posid + 1);

                }


                lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, lst));
                lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                lstvw.setHeaderDividersEnabled(true);

                lstvw.setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String selJob = lstvw.getItemAtPosition(position).toString();

                                // Splitting "BRAKE PADS #12" on '#' gives ["BRAKE PADS ", "12"].
                                // Index 0, with its trailing space, becomes the shown job name,
                                // and index 1 is the job code sent to the server.
                                String[] actualJobNo = selJob.split("#");

                                txtJobName.setText(actualJobNo[0]);

                                progressMessage = "Loading Job Details...";
                                // The URL is assembled from the scheme, address and prefix held on
                                // GF.
                                String UrlToCall = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                                Map<String, String> params = new HashMap<String, String>();

                                params.put("App", "JobShop");
                                params.put("CASE", "VIEWVEHJOBS");
                                // Sends whatever is in the vehicle field at click time, so the
                                // vehicle lookup has to fill it first.
                                params.put("VEHNO", txtvehno.getText().toString());
                                params.put("JOBID",actualJobNo[1]);
                                // A fresh random number makes each request's parameter set differ
                                // from the previous one.
                                params.put("ABC", String.valueOf(Math.random()));

                                WatchVolleyResponse.with(getActivity())
                                        .toUrl(UrlToCall)
                                        .withParams(params)
                                        .setCallBackText(
                                                new WatchVolleyResponse.ResponseText() {
                                                    @Override
                                                    public void preSendndRequestText() {

                                                        // Creates and shows a blocking progress dialog
                                                        // before the request goes out; setCancelable(false)
                                                        // keeps it up until the success callback dismisses
                                                        // it.
                                                        progressDialog = new ProgressDialog(getActivity());
                                                        progressDialog.setIndeterminate(true);
                                                        progressDialog.setCancelable(false);
                                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                                        progressDialog.setTitle(R.string.app_name);
                                                        progressDialog.setMessage(progressMessage);
                                                        progressDialog.show();

                                                    }

                                                    @Override
                                                    public void onServerRespondsWithSuccess(MResultText responseText) {

                                                        ReturnValue = responseText.getResponseText();

                                                        Double pageSize = (double)0;
                                                        int posid;

                                                        // Cuts off everything from an HTML doctype onward
                                                        // and keeps the data before it. The check is > 0, so
                                                        // a reply that starts with the doctype is left
                                                        // whole.
                                                        posid = ReturnValue.indexOf("<!DOCTYPE");
                                                        if (posid > 0)
                                                        {
                                                            ReturnValue = ReturnValue.substring(0,posid);
                                                        }

                                                        // Removes doubled line breaks so that they do not
                                                        // end up inside the first parsed field.
                                                        ReturnValue = ReturnValue.replace("\r\n\r\n","");

                                                        // Deletes the row at index 1 until two children
                                                        // remain, which keeps the first and last child. For
                                                        // example, a table with six children loses four
                                                        // rows, and the original rows 0 and 5 remain.
                                                        while (TBLVEHJOBS.getChildCount() > 2) {
                                                            TableRow row = (TableRow) TBLVEHJOBS.getChildAt(1);
                                                            TBLVEHJOBS.removeView(row);
                                                        }


                                                        float scalefactor = getResources().getDisplayMetrics().density;
                                                        // Uses the same px-to-density conversion as the
                                                        // picker header; these values become the column text
                                                        // sizes.
                                                        int heightofTable = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
                                                        int colWidth1 = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                                                        int colWidth2 = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density);

                                                        // A leading '#' in the reply means there are no rows
                                                        // for this vehicle and job.
                                                        if (ReturnValue.startsWith("#")) {
                                                            //No data for this vehicle
                                                            AlertDialog.Builder NoDataFound = new AlertDialog.Builder(getActivity());
                                                            NoDataFound.setMessage("No Data Found For this Vehicle....")
                                                                    .setTitle("Info")
                                                                    .setCancelable(false)
                                                                    .setPositiveButton("OK",
                                                                            new DialogInterface.OnClickListener() {
                                                                                public void onClick(DialogInterface dialog, int id) {
                                                                                    dialog.cancel();
                                                                                }
                                                                            });
                                                            AlertDialog NoData = NoDataFound.create();
                                                            NoData.show();

                                                        }

                                                        else {
                                                            try {

                                                                // Each row ends with '~' and holds seven
                                                                // '$'-separated fields. The loop cuts one row at a
                                                                // time off the front and stops when ReturnValue is
                                                                // empty.
                                                                while (ReturnValue.length() > 0) {
                                                                    posid = ReturnValue.indexOf("~");

                                                                    String RowData = ReturnValue.substring(0, posid);

                                                                    // Fields are taken in reply order. For the row
                                                                    // "x$12$500$Brake work$300$t$S1", the fields read
                                                                    // firstField x, jobId 12, estimate 500, description
                                                                    // Brake work, toEstimate 300, estDateTime t and
                                                                    // supervisor S1. The supervisor is everything after
                                                                    // the sixth '$'.
                                                                    int pos1 = RowData.indexOf("$");
                                                                    String firstField = RowData.substring(0, pos1);
                                                                    String rest = RowData.substring(pos1 + 1);//rest

                                                                    pos1 = rest.indexOf("$");
                                                                    String jobId = rest.substring(0, pos1);
                                                                    rest = rest.substring(pos1 + 1); //rest

                                                                    pos1 = rest.indexOf("$");
                                                                    String estimate = rest.substring(0, pos1);
                                                                    rest = rest.substring(pos1 + 1); //rest

                                                                    pos1 = rest.indexOf("$");
                                                                    String description = rest.substring(0, pos1);
                                                                    rest = rest.substring(pos1 + 1); //rest

                                                                    pos1 = rest.indexOf("$");
                                                                    String toEstimate = rest.substring(0, pos1);
                                                                    rest = rest.substring(pos1 + 1); //rest

                                                                    pos1 = rest.indexOf("$");
                                                                    String estDateTime = rest.substring(0, pos1);
                                                                    String supervisor = rest.substring(pos1 + 1); //rest

                                                                    // Each reply row becomes one white TableRow,
                                                                    // followed by a thin divider row.
                                                                    TableRow tr = new TableRow(getActivity().getBaseContext());
                                                                    tr.setLayoutParams(new TableLayout.LayoutParams(TBLVEHJOBS.getLayoutParams().width, 80));
                                                                    tr.setPadding(10, 0, 10, 0);
                                                                    tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                                    tr.setGravity(Gravity.CENTER_VERTICAL);


                                                                    TextView txtJobID = new TextView(getActivity().getBaseContext());
                                                                    txtJobID.setTextColor(Color.parseColor("#006666"));
                                                                    txtJobID.setPadding(10, 5, 20, 5);
                                                                    txtJobID.setTextColor(Color.parseColor("#0000FF"));
                                                                    txtJobID.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                                    txtJobID.setTextSize(colWidth1);


                                                                    TextView txtEst = new TextView(getActivity().getBaseContext());
                                                                    txtEst.setTextColor(Color.parseColor("#006666"));
                                                                    txtEst.setPadding(10, 10, 20, 10);
                                                                    txtEst.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                                    txtEst.setTextSize(colWidth1);



                                                                    TextView txtEstDateTime = new TextView(getActivity().getBaseContext());
                                                                    txtEstDateTime.setTextColor(Color.parseColor("#000000"));
                                                                    txtEstDateTime.setPadding(10, 10, 20, 10);
                                                                    txtEstDateTime.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                                    txtEstDateTime.setTextSize(colWidth2);

                                                                    TextView txttoEst = new TextView(getActivity().getBaseContext());
                                                                    txttoEst.setTextColor(Color.parseColor("#000000"));
                                                                    txttoEst.setPadding(10, 10, 20, 10);
                                                                    txttoEst.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                                    txttoEst.setTextSize(colWidth1);


                                                                    TextView txtDes = new TextView(getActivity().getBaseContext());
                                                                    txtDes.setTextColor(Color.parseColor("#000000"));
                                                                    txtDes.setPadding(10, 10, 20, 10);
                                                                    txtDes.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                                    txtDes.setTextSize(colWidth1);

                                                                    TextView txtSupv = new TextView(getActivity().getBaseContext());
                                                                    txtSupv.setTextColor(Color.parseColor("#000000"));
                                                                    txtSupv.setPadding(10, 10, 20, 10);
                                                                    txtSupv.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                                    txtSupv.setTextSize(colWidth1);

                                                                    txtJobID.setText(jobId);
                                                                    txtEst.setText(estimate);

                                                                    txtEstDateTime.setText(estDateTime);

                                                                    txttoEst.setText(toEstimate);
                                                                    txtDes.setText(description);
                                                                    txtSupv.setText(supervisor);

                                                                    // The column order on screen differs from the order
                                                                    // in the reply: job id, estimate, date/time,
                                                                    // to-estimate, description, supervisor.
                                                                    tr.addView(txtJobID);

                                                                    tr.addView(txtEst);
                                                                    tr.addView(txtEstDateTime);

                                                                    tr.addView(txttoEst);
                                                                    tr.addView(txtDes);
                                                                    tr.addView(txtSupv);

                                                                    // Divider row: a 2 px high TextView inside a shaded
                                                                    // row separates consecutive data rows.
                                                                    TableRow tr1 = new TableRow(getActivity().getBaseContext());
                                                                    tr1.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                                                    //set divider background color

                                                                    TextView txt1 = new TextView(getActivity().getBaseContext());
                                                                    txt1.setTextColor(Color.parseColor("#f0f5f5"));
                                                                    txt1.setHeight(2);
                                                                    tr1.addView(txt1);

                                                                    // addView appends, so new rows go below every row
                                                                    // the clearing loop kept, including the last one.
                                                                    TBLVEHJOBS.addView(tr);
                                                                    TBLVEHJOBS.addView(tr1);
                                                                    // Drops the parsed row and its '~' so the next pass
                                                                    // starts at the following row.
                                                                    ReturnValue = ReturnValue.substring(posid + 1);
                                                                }

                                                            } catch (Exception e) {
                                                                // Any parse or view error stops the remaining rows
                                                                // and is shown as a toast; rows already added stay
                                                                // in the table.
                                                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();

                                                            }

                                                        }
                                                        // Dismisses the dialog shown before the request once
                                                        // the reply has been handled, whether or not the
                                                        // reply contained rows.
                                                        if (progressDialog.isShowing()) {
                                                            progressDialog.dismiss();
                                                        }
                                                    }

                                                    @Override
                                                    public void onExceptionOccured(Exception anException) {

                                                    }
                                                }
                                        ).createRequet().sendRequestText();
                                // The job picker closes right after the request is handed to
                                // WatchVolleyResponse; the reply is handled in the callbacks
                                // above.
                                popwindow.dismiss();
                            }
                        }
                );

                TextView txthdr = new TextView(getActivity());

                // NormalSize sizes only the divider bar; HeaderTextSize sizes the title.
                int NormalSize = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
                int HeaderTextSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

                llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                llyout.setOrientation(LinearLayout.VERTICAL);

                txthdr.setText("SELECT JOB");
                txthdr.setTextSize(HeaderTextSize);
                txthdr.setPadding(20, 20, 10, 20);
                txthdr.setTypeface(null, Typeface.BOLD);
                txthdr.setBackgroundColor(Color.parseColor("#ffffff"));


                TextView spacerLine = new TextView(getActivity());
                spacerLine.setBackgroundColor(Color.parseColor("#001a09"));
                spacerLine.setTextSize(NormalSize);
                spacerLine.setPadding(20, 20, 10, 20);
                spacerLine.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(),2));


                llyout.addView(txthdr);
                llyout.addView(spacerLine);
                llyout.addView(lstvw);
                popwindow.setContentView(llyout);

                // Centred like the vehicle picker; imgfnd only supplies the window.
                popwindow.showAtLocation(imgfnd, Gravity.CENTER, 10, 10);
            }
            else
                {
                AlertDialog.Builder NoEmployeeFound = new AlertDialog.Builder(getActivity());
                // Shown when strJobs is five characters or shorter, which includes the case where
                // no description matched.
                NoEmployeeFound.setMessage("Invalid Job Descreption.")
                        .setTitle("Info")
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog NoEmployee= NoEmployeeFound.create();
                NoEmployee.show();
                    }

        }

    }

}
