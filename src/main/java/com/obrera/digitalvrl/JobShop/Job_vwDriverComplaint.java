/*
 * Shows a vehicle's driver complaints. A search box looks up vehicle numbers in the local SQLite
 * vehicle table, and a button posts the chosen number to the server and draws the reply as rows of
 * a table. When the search box loses focus with at least two characters, the getVehNo task queries
 * in the background and writes its outcome to the shared fields OneVehNo and strVehicles.
 * onPostExecute then reads those fields on the UI thread and either fills the vehicle field
 * directly or offers a pick list in a popup. The display button only sends a request once the
 * vehicle field holds text, so the lookup normally runs first. The server reply is a list of
 * "~"-terminated records of "$"-separated fields, cut apart with repeated substring calls into
 * seven cells per row, and a reply starting with "#" means no data.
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

import androidx.annotation.NonNull;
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
 * Views are looked up through the hosting activity rather than the inflated view, which works
 * because onActivityCreated runs after onCreateView has returned and attached the layout.
 */
public class Job_vwDriverComplaint extends Fragment {

    EditText edtvehfind;
    Button btnDisplayDC;
    AutoCompleteTextView txtvehno;

    GlobalFunctions GF;
    ProgressDialog progressDialog;
    ArrayAdapter<String> adapter;
    /**
     * Text for the progress dialog built in the request's pre-send callback; it is set just before
     * each request is sent.
     */
    String progressMessage;

    ArrayList<String> listItems =  new ArrayList<String>();


    SQLDBConnect ConnectDB;
    SQLiteDatabase db;
    /**
     * Server reply text; it is trimmed first and then consumed record by record, so after a full
     * parse it is empty.
     */
    String ReturnValue;
    /**
     * Outcome of the background vehicle lookup, read in onPostExecute. Text starting with "#" is
     * an error or hint shown as a toast; otherwise it is the single matching vehicle number or the
     * marker "Veh Found." when several vehicles match.
     */
    String OneVehNo;
    /**
     * Matches from the lookup as repeated "VEHNO$VEHID~" entries; built in doInBackground only
     * when more than one vehicle matches, and emptied again as onPostExecute splits it into list
     * items.
     */
    String strVehicles = "";

    ListView lstvw;
    PopupWindow popwindow;
    LinearLayout llyout;
    /**
     * Result table; its first and last children survive each refresh, and record rows and dividers
     * are appended after them.
     */
    TableLayout TBLDC;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching (false) because the fragment manager adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.job_drivercomplaint,container,false);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lookups go through the activity, so each id returns the first matching view anywhere in
        // the activity's current hierarchy.
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        TBLDC = (TableLayout) getActivity().findViewById(R.id.TBLDRVCMPLNT);
        btnDisplayDC = (Button) getActivity().findViewById(R.id.btnDisplayDC);

        // The application object is cast to GlobalFunctions, so the app must run with that class
        // as its Application or this cast throws; it supplies the server address parts, the
        // vehicle table name and the screen size.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        btnDisplayDC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is sent while the vehicle field is empty; the field is normally filled
                // by the lookup below or by picking from its popup list.
                if(txtvehno.getText().length() > 0 ) {
                    progressMessage = "Loading Driver Complaints...";
                    // The address is assembled from the scheme, host and prefix held in
                    // GlobalFunctions, followed by the fixed job page path.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> body = new HashMap<>();
                    body.put("App", "JobShop");
                    body.put("CASE", "VIEWDC");
                    body.put("VEHNO",txtvehno.getText().toString());
                    // A fresh random number in every request, so no two request bodies are
                    // identical.
                    body.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(body)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // Runs before the request is sent; the dialog cannot be
                                    // cancelled and stays up until the success callback dismisses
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
                                public void onServerRespondsWithSuccess(MResultText serverResult) {

                                    ReturnValue = serverResult.getResponseText();

                                    Double dblCurrentAddBalance = 0.0;

                                    // Everything from the first "<!DOCTYPE" onward is cut off,
                                    // keeping only the data written before the page's HTML. A
                                    // marker at index 0 leaves the text untouched, because the
                                    // test is > 0, not >= 0.
                                    int subStr = ReturnValue.indexOf("<!DOCTYPE");
                                    if (subStr > 0) {
                                        ReturnValue = ReturnValue.substring(0, subStr);
                                    }

                                    // Pairs of blank lines are removed so they do not end up
                                    // inside the first field of a record.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    // Hides the soft keyboard of whichever view has focus, so the
                                    // table is not covered; without a focused view there is no
                                    // window token and this step is skipped.
                                    View view = getActivity().getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }

                                        //---Clear TableRows From TableLayout---
                                        while (TBLDC.getChildCount() > 2) {
                                            // Always removes index 1, so the header at index 0 and
                                            // the last child stay. With 6 children, index 1 is
                                            // removed four times until 2 remain.
                                            TableRow tbrrow = (TableRow) TBLDC.getChildAt(1);
                                            TBLDC.removeView(tbrrow);
                                        }

                                        float fontSize = getResources().getDimension(R.dimen.Text_NormalSize);

                                        float DPI = getResources().getDisplayMetrics().density;

                                        // Dimensions come back in pixels and are divided by
                                        // density to give a number that setTextSize treats as sp.
                                        // For example, 24 px at density 2.0 becomes 12, and the
                                        // int cast drops any fraction.
                                        int FontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                                        int FontSize1 = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density);

                                        // A leading "#" is the server's no-data signal. No rows
                                        // are added, so the table keeps only its two surviving
                                        // children.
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

                                                // Each pass cuts one "~"-terminated record from the
                                                // front of ReturnValue, so the loop ends when the
                                                // text is used up. Text without a final "~" makes
                                                // indexOf return -1 and substring throw; the catch
                                                // turns that into a toast, and rows already added
                                                // remain.
                                                while (ReturnValue.length() > 0) {

                                                    int intLoop = ReturnValue.indexOf("~");

                                                    String RecData = ReturnValue.substring(0, intLoop);

                                                    // Seven "$" cuts follow. Each takes the text before
                                                    // the next "$" and then drops it together with the
                                                    // separator, and whatever is left after the seventh
                                                    // "$" becomes the last cell. A record with fewer
                                                    // than seven "$" throws the same way as a missing
                                                    // "~".
                                                    int intPos1 = RecData.indexOf("$");
                                                    String strNull = RecData.substring(0, intPos1);
                                                    RecData = RecData.substring(intPos1 + 1);

                                                    int intPos2 = RecData.indexOf("$");
                                                    String strDRVNAME = RecData.substring(0, intPos2);
                                                    RecData = RecData.substring(intPos2 + 1);

                                                    int intPos3 = RecData.indexOf("$");
                                                    String strDRVCODE = RecData.substring(0, intPos3);
                                                    RecData = RecData.substring(intPos3 + 1);

                                                    int intPos4 = RecData.indexOf("$");
                                                    String strDRVCMPLNT = RecData.substring(0, intPos4);
                                                    RecData = RecData.substring(intPos4 + 1);

                                                    int intPos5 = RecData.indexOf("$");
                                                    String strTransDate = RecData.substring(0, intPos5);
                                                    RecData = RecData.substring(intPos5 + 1);

                                                    int intPos6 = RecData.indexOf("$");
                                                    String strTransBy = RecData.substring(0, intPos6);
                                                    RecData = RecData.substring(intPos6 + 1);

                                                    int intPos7 = RecData.indexOf("$");
                                                    String strRemarks = RecData.substring(0, intPos7);
                                                    RecData = RecData.substring(intPos7 + 1);

                                                    TableRow Row = new TableRow(getActivity().getBaseContext());

                                                    // Row height is fixed at 80 pixels, and the width
                                                    // follows the table's own layout width.
                                                    TableLayout.LayoutParams Row_10 = new TableLayout.LayoutParams(TBLDC.getLayoutParams().width,80);
                                                    Row.setLayoutParams(Row_10);
                                                    Row.setPadding(10, 0, 10, 0);
                                                    Row.setGravity(Gravity.CENTER_VERTICAL);

                                                    TextView txtTransDate = new TextView(getActivity().getBaseContext());
                                                    txtTransDate.setTextColor(Color.parseColor("#006666"));
                                                    txtTransDate.setPadding(10, 5, 20, 5);
                                                    txtTransDate.setTextColor(Color.parseColor("#0000FF"));

                                                    TableRow.LayoutParams TxtRecTransDateParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                    txtTransDate.setLayoutParams(TxtRecTransDateParams);
                                                    txtTransDate.setTextSize(FontSize);

                                                    TextView txtDrvName = new TextView(getActivity().getBaseContext());
                                                    txtDrvName.setTextColor(Color.parseColor("#006666"));
                                                    txtDrvName.setPadding(10, 10, 20, 10);

                                                    TableRow.LayoutParams TxtDrvNameParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                    txtDrvName.setLayoutParams(TxtDrvNameParams);
                                                    txtDrvName.setTextSize(FontSize);

                                                    TextView txtDrvCode = new TextView(getActivity().getBaseContext());
                                                    txtDrvCode.setTextColor(Color.parseColor("#000000"));
                                                    txtDrvCode.setPadding(10, 10, 20, 10);
                                                    TableRow.LayoutParams TxtDrvCodeParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                    txtDrvCode.setLayoutParams(TxtDrvCodeParams);
                                                    // Only this cell uses the smaller font size; the
                                                    // other cells use FontSize.
                                                    txtDrvCode.setTextSize(FontSize1);

                                                    TextView txtDrvCmplt = new TextView(getActivity().getBaseContext());
                                                    txtDrvCmplt.setTextColor(Color.parseColor("#000000"));
                                                    txtDrvCmplt.setPadding(10, 10, 20, 10);
                                                    TableRow.LayoutParams TxtDrvCmpltParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                    txtDrvCmplt.setLayoutParams(TxtDrvCmpltParams);
                                                    txtDrvCmplt.setTextSize(FontSize);

                                                    TextView txtTransBy = new TextView(getActivity().getBaseContext());
                                                    txtTransBy.setTextColor(Color.parseColor("#000000"));
                                                    txtTransBy.setPadding(10, 10, 20, 10);
                                                    TableRow.LayoutParams TxtTransByParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                    txtTransBy.setLayoutParams(TxtTransByParams);
                                                    txtTransBy.setTextSize(FontSize);

                                                    TextView txtCost = new TextView(getActivity().getBaseContext());
                                                    txtCost.setTextColor(Color.parseColor("#000000"));
                                                    txtCost.setPadding(10, 10, 20, 10);
                                                    TableRow.LayoutParams TxtCostParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                    txtCost.setLayoutParams(TxtCostParams);
                                                    txtCost.setTextSize(FontSize);

                                                    TextView txtRemarks = new TextView(getActivity().getBaseContext());
                                                    txtRemarks.setTextColor(Color.parseColor("#000000"));
                                                    txtRemarks.setPadding(10, 10, 20, 10);
                                                    TableRow.LayoutParams TxtRemarksParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                                                    txtRemarks.setLayoutParams(TxtRemarksParams);
                                                    txtRemarks.setTextSize(FontSize);

                                                    // Cells are filled by field position, not by the
                                                    // names of the views. For the record
                                                    // "n$a$b$c$d$e$f$g" the row reads a, c, d, b, e, f,
                                                    // g, where g is the rest of the record after the
                                                    // seventh "$".
                                                    txtTransDate.setText(strDRVNAME);
                                                    txtDrvName.setText(strDRVCMPLNT);
                                                    txtDrvCode.setText(strTransDate);
                                                    txtDrvCmplt.setText(strDRVCODE);
                                                    txtTransBy.setText(strTransBy);
                                                    txtCost.setText(strRemarks);
                                                    txtRemarks.setText(RecData);

                                                    Row.addView(txtTransDate);
                                                    Row.addView(txtDrvName);
                                                    Row.addView(txtDrvCode);
                                                    Row.addView(txtDrvCmplt);
                                                    Row.addView(txtTransBy);
                                                    Row.addView(txtCost);
                                                    Row.addView(txtRemarks);

                                                    //---Row divider
                                                    TableRow rowdivider = new TableRow(getActivity().getBaseContext());
                                                    // A separate one-cell row draws the line between
                                                    // records; it holds a TextView 2 pixels high on a
                                                    // light background.
                                                    rowdivider.setBackgroundColor(Color.parseColor("#e0ebeb"));

                                                    TextView txtdivider = new TextView(getActivity().getBaseContext());
                                                    txtdivider.setTextColor(Color.parseColor("#f0f5f5"));
                                                    txtdivider.setHeight(2);

                                                    rowdivider.addView(txtdivider);

                                                    // The record row and its divider are appended at the
                                                    // end of the table, after the children kept by the
                                                    // clearing loop.
                                                    TBLDC.addView(Row);
                                                    TBLDC.addView(rowdivider);

                                                    // Drops the consumed record and its "~" so the next
                                                    // pass starts at the following record.
                                                    ReturnValue = ReturnValue.substring(intLoop + 1);
                                                }

                                            } catch (Exception ex) {
                                                // Concatenating with "" turns a null exception
                                                // message into the text null instead of failing
                                                // inside makeText.
                                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                        // Reached on both the no-data path and the parsed path, so
                                        // the dialog shown before sending is closed either way.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }

                                @Override
                                public void onExceptionOccured(Exception ex) {

                                }
                            }).createRequet().sendRequestText();
                }

            }
        });

        //region Search by vehicle no
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The lookup runs only when the field loses focus with at least two characters.
                // Gaining focus, or shorter text, does nothing.
                if(edtvehfind.getText().length() < 2  ) {

                }else{
                    if(hasFocus){

                    }else{
                        // The vehicle field is cleared first, so the display button sends nothing
                        // until onPostExecute fills the field again.
                        txtvehno.setText("");
                        // A new task instance is made each time because an AsyncTask can be
                        // executed only once.
                        new getVehNo().execute(edtvehfind.getText().toString());
                    }
                }
            }
        });
        //endregion

    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the screen to portrait while the fragment is in the foreground.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //-------To free orientation setting------
    @Override
    public void onPause() {
        super.onPause();
        // Releases the lock set in onResume, so other screens can rotate freely again.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }


    //region getVehNo from Db
    private class getVehNo extends AsyncTask<String,Void,Void> {

        @Override
        protected Void doInBackground(String... vehno) {
            // Resets the result. strVehicles is appended to rather than reset here, and it is
            // emptied by the split loop in onPostExecute.
            OneVehNo = "";
            try {
                SQLDBConnect connectDB = new SQLDBConnect(getActivity());
                // A writable handle is opened so the read can run inside a transaction. The
                // transaction is marked successful only when no SQLiteException occurs before
                // setTransactionSuccessful.
                db = connectDB.getWritableDatabase();
                db.beginTransaction();
                try{

                    // One aggregate row gives both the match count and the largest matching
                    // number, which is the only number when the count is 1.
                    String Qry = "Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() +" where VehNo Like ?";

                    // The pattern "%" + text matches numbers ending in the typed text: "123"
                    // matches "AB0123" and "X123" but not "1234". SQLite's LIKE ignores case for
                    // ASCII letters, and any % or _ typed by the user acts as a wildcard.
                    Cursor vehsCur = db.rawQuery(Qry, new String[]{"%" + vehno[0]});
                    // An aggregate without GROUP BY returns exactly one row, so this check passes
                    // even when nothing matches, and the count is then 0.
                    if (vehsCur.getCount()!=0) {
                        int TOTCol = vehsCur.getColumnIndex("TOTVehs");
                        vehsCur.moveToFirst();
                        int NoofVehs = vehsCur.getInt(TOTCol);

                        // The "#" prefix routes this hint to a toast in onPostExecute.
                        if(NoofVehs == 0)
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                        else if(NoofVehs == 1) {
                            OneVehNo =  vehsCur.getString(vehsCur.getColumnIndex("VehNo"));
                        }else{
                            // This marker is longer than two characters, so onPostExecute takes
                            // the list branch; it sits in the vehicle field until a pick from the
                            // list replaces it.
                            OneVehNo = "Veh Found.";
                            String Qry1 = "Select VEHNO,VEHID From " + GF.getVehicleTable() +" where VEHNO Like ?";

                            Cursor vehCur = db.rawQuery(Qry1, new String[]{"%" + vehno[0]});
                            if (vehCur.getCount() != 0) {
                                vehCur.moveToFirst();
                                do {
                                    // Each row adds "VEHNO$VEHID~"; for example, rows (AB12, 7)
                                    // and (CD12, 9) give "AB12$7~CD12$9~".
                                    strVehicles = strVehicles + vehCur.getString(vehCur.getColumnIndex("VEHNO")) + "$" + vehCur.getString(vehCur.getColumnIndex("VEHID")) + "~";
                                } while (vehCur.moveToNext());
                            }
                            vehCur.close();
                        }
                    }
                    vehsCur.close();
                    db.setTransactionSuccessful();
                }catch (SQLiteException ex) {
                    // The "#" prefix marks a query failure. The finally block still ends the
                    // transaction, which then rolls back because it was never marked successful.
                    OneVehNo = "#" + ex.getMessage().toString();
                }finally {
                    // Runs on both the success path and the failure path, so the transaction is
                    // always closed before the database is.
                    db.endTransaction();
                }
                db.close();

            }catch (SQLiteException ex){
                // This catch runs on the background thread, so the message is passed to
                // onPostExecute with a "#" prefix and shown there as a toast.
                OneVehNo = "#" + ex.getMessage();
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground, reading the fields it set and updating views
         * that the background thread must not touch.
         */
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);

            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // A "#" result means an error or no match; the field is cleared and the message is
            // shown as a toast.
            if(OneVehNo.startsWith("#")){
                txtvehno.setText("");
                Toast.makeText(getActivity(), OneVehNo.toString(),Toast.LENGTH_LONG).show();
            }else if(OneVehNo.length() > 2 ){

                // A single match fills the field directly; for several matches the marker text
                // shows here until an item is picked.
                txtvehno.setText(OneVehNo.toString().trim());

                // More than five characters means at least one full "VEHNO$VEHID~" entry, so a
                // pick list is built; otherwise a single match needs nothing more.
                if(strVehicles.trim().length() > 5){
                    lstvw = new ListView(getActivity());

                    List<String> listItems = new ArrayList<String>();
                    // The popup is focusable (the last argument), so it takes touches and back
                    // presses. Its content is replaced by setContentView below once llyout is
                    // built.
                    popwindow = new PopupWindow(llyout, GF.getScreenwidth()-100 , GF.getScreenHeight()-100, true);

                    llyout = new LinearLayout(getActivity());

                    // Each pass takes one entry and inserts it at the front, so the list shows
                    // entries in reverse of query order: "AB12$7~CD12$9~" becomes ["CD12 -9",
                    // "AB12 -7"].
                    while (strVehicles.length() > 0) {

                        int intPOS = strVehicles.indexOf("~");
                        String RecVehicles = strVehicles.substring(0, intPOS);
                        int intPOS1 = RecVehicles.indexOf("$");

                        listItems.add(0,RecVehicles.substring(0, intPOS1) + " -" + RecVehicles.substring(intPOS1 + 1));

                        strVehicles = strVehicles.substring(intPOS + 1);
                    }

                    // Each list item is drawn with the job_spinneritem layout through the
                    // project's ListViewCustomAdapter.
                    ListViewCustomAdapter adapter = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, listItems);
                    lstvw.setAdapter(adapter);
                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                    lstvw.setHeaderDividersEnabled(true);

                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String strselectedfromlst = lstvw.getItemAtPosition(position).toString();
                            // The text before the last " -" is taken as the vehicle number, so a
                            // number that itself contains "-" is kept whole.
                            int sep = strselectedfromlst.lastIndexOf(" -");

                            txtvehno.setText(strselectedfromlst.substring(0, sep).trim());
                            // Closing the popup after setting the number leaves the field ready
                            // for the display button.
                            popwindow.dismiss();

                        }
                    });

                    // Header size uses the same pixels-divided-by-density conversion as the table
                    // cells.
                    int FontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                    //set layout parameters into linearlayout
                    llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                    llyout.setOrientation(LinearLayout.VERTICAL);

                    TextView lblHead = new TextView(getActivity());
                    lblHead.setText("SELECT VEHICLE");
                    lblHead.setTextSize(FontSize);
                    lblHead.setPadding(20, 20, 10, 20);
                    lblHead.setTypeface(null, Typeface.BOLD);
                    lblHead.setBackgroundColor(Color.parseColor("#ffffff"));

                    TextView lblHead1 = new TextView(getActivity());
                    lblHead1.setBackgroundColor(Color.parseColor("#001a09"));
                    lblHead1.setTextSize(FontSize);
                    lblHead1.setPadding(20, 20, 10, 20);

                    // The separator bar below the title is a dark TextView fixed at 2 pixels high.
                    LinearLayout.LayoutParams lblHeadParams = new LinearLayout.LayoutParams(llyout.getWidth(), 2);
                    lblHead1.setLayoutParams(lblHeadParams);

                    llyout.addView(lblHead);
                    llyout.addView(lblHead1);
                    llyout.addView(lstvw);

                    // The content set here replaces the layout passed to the constructor, so the
                    // popup shows the title, the separator and the list.
                    popwindow.setContentView(llyout);
                    // Centred in the window that holds the vehicle field, offset by 10 pixels on
                    // each axis.
                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);

                }

            }else{

                // Reached when OneVehNo has two or fewer characters, so no usable vehicle number
                // came back.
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
    //endregion
}
