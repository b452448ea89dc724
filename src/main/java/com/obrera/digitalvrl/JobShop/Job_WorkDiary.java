/*
 * Records a work-diary entry for a vehicle on behalf of the logged-in employee. A partial vehicle
 * number in the search box is matched against the local SQLite vehicle table, and then the
 * complaint and the action taken are posted to the server. When the search box loses focus,
 * getVehNo runs and does one of three things: it fills the vehicle number, shows an error, or
 * opens a popup list of matches. Picking a row from that list runs getVehicleModel, which fills
 * the model line. The tasks pass results through the shared fields OneVehNo, strVehicles,
 * VehicleModel and db, and any text starting with "#" is treated as an error.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Job_WorkDiary extends Fragment {
    GlobalFunctions GF;
    EditText edtvehfind,edtdrvcmplnt,edtactiontkn;
    AutoCompleteTextView txtvehno;
    TextView txtModel,txtDate,txtEmpId;
    /**
     * Only strVehicles gets the "" initializer; the other names in this declaration start as null.
     * OneVehNo and VehicleModel carry each task's result from doInBackground to onPostExecute.
     * strVehicles gathers "VEHNO$VEHID~" entries and is emptied only by the parsing loop in
     * getVehNo.onPostExecute.
     */
    String progressMessage,ReturnValue, OneVehNo,VehicleModel,strVehicles = "";
    ListView lstvw;
    PopupWindow popwindow;
    LinearLayout llyout;
    ArrayAdapter<String> adapter;
    ArrayList<String> listItems = new ArrayList<String>();
    Button btnSaveWDiary;
    SQLDBConnect ConnectDB;
    /**
     * Each background task opens this handle, stores it here, and closes it before finishing, so
     * it is not kept open between lookups.
     */
    SQLiteDatabase db;
 ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are looked up later through the activity in onActivityCreated, so this layout must
        // be attached to the activity's view hierarchy by then.
        View view=inflater.inflate(R.layout.job_workdiary, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtvehfind =(EditText)getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView)getActivity().findViewById(R.id.edtvehno);
        txtModel=(TextView)getActivity().findViewById(R.id.txtModel);
        txtDate=(TextView)getActivity().findViewById(R.id.txtDate);
        txtEmpId=(TextView)getActivity().findViewById(R.id.txtEmpId);
        edtdrvcmplnt=(EditText)getActivity().findViewById(R.id.edtdrvcmplnt);
        edtactiontkn=(EditText)getActivity().findViewById(R.id.edtactiontkn);
        btnSaveWDiary=(Button)getActivity().findViewById(R.id.btnSaveWDiary);
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // A lookup starts only when the box loses focus while holding at least two
                // characters. Typing "12" and moving to another field searches; "1" does nothing.
                // The vehicle number is cleared first, so a value from an earlier search cannot be
                // saved by mistake.
                if (edtvehfind.getText().length() >= 2 &&  hasFocus==false) {
                    txtvehno.setText("");
                    new getVehNo().execute(edtvehfind.getText().toString());
                }
            }
        });

        // The date is shown in day-month-year form for display only; it is not among the
        // parameters sent on save.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        System.out.println(dateFormat.format(date));
        txtDate.setText(dateFormat.format(date));
        // The same employee id shown here is sent as EMPCODE when saving.
        txtEmpId.setText(GF.getEmpId().toString());
        btnSaveWDiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Vehicle number needs at least 2 characters (the "Veh Found." placeholder of an
                // unpicked list counts as none), complaint and action at least 3 each. Otherwise
                // nothing is sent.
                if (txtvehno.getText().length() > 1 && !txtvehno.getText().toString().equals("Veh Found.") && edtdrvcmplnt.getText().length() > 2 && edtactiontkn.getText().length() > 2) {
                    progressMessage = "Saving complaint register";
                    // The endpoint is built from the scheme, host and path prefix held in
                    // GlobalFunctions.
                    String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "JobShop");
                    params.put("CASE", "WORKDIARY");
                    params.put("VEHNO", txtvehno.getText().toString());

                    params.put("DRVCMPLNT", edtdrvcmplnt.getText().toString());
                    params.put("ACTKEN", edtactiontkn.getText().toString());
                    params.put("EMPCODE", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());

                    // A fresh random number is added to each request, so no two requests carry
                    // identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(Url)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The progress dialog cannot be cancelled by the user; only
                                    // the success callback below dismisses it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText resp) {
                                    ReturnValue = resp.getResponseText();
                                    Double ResBalance = 0.0;
                                    // Any HTML page after the reply text is cut off from
                                    // "<!DOCTYPE" onward. For example, "Saved\r\n\r\n<!DOCTYPE
                                    // html>..." becomes "Saved\r\n\r\n", and the next line reduces
                                    // it to "Saved". If the reply begins with the marker, PageEnd
                                    // is 0 and nothing is cut.
                                    int PageEnd = ReturnValue.indexOf("<!DOCTYPE");
                                    if (PageEnd > 0)
                                        ReturnValue = ReturnValue.substring(0, PageEnd);
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                    builder.setMessage(ReturnValue)
                                            .setTitle("Info")
                                            .setCancelable(false)
                                            .setIcon(R.drawable.digitalvrl)
                                            .setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                        }
                                                    });

                                    AlertDialog alert11 = builder.create();
                                    alert11.show();
                                    // A reply that does not start with "#" counts as success, and
                                    // the form is cleared for the next entry. A "#" reply leaves
                                    // the inputs in place so the user can correct them and save
                                    // again.
                                    if (!ReturnValue.startsWith("#")) {
                                        txtvehno.setText("");
                                        edtvehfind.setText("");
                                        edtdrvcmplnt.setText("");
                                        edtactiontkn.setText("");
                                        txtModel.setText("");
                                    }
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }
                else
                {
                    Toast.makeText(getActivity(),"pl Fill all the values...",Toast.LENGTH_LONG).show();
                }}

        });

    }

    public void onResume()
    {
        super.onResume();

        // Portrait is locked while this screen is visible, and onPause returns control of
        // orientation to the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    public void onPause()
    {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Looks up the search text in params[0] and leaves one of three results in OneVehNo: a "#"
     * message, a single vehicle number, or the "Veh Found." placeholder together with a filled
     * strVehicles.
     */
    private class getVehNo extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            txtModel.setText("");
        }

        @Override
        protected Void doInBackground(String... params) {
            // Reset so that a result from an earlier search is never reused if this lookup fails
            // early.
            OneVehNo ="";
            try {
                SQLDBConnect connect = new SQLDBConnect(getActivity());

                db = connect.getWritableDatabase();
                db.beginTransaction();

                try {

                    // The pattern "%" + text matches vehicle numbers that end with the typed text,
                    // so "123" matches "AB123". Count and Max are aggregates, so the query gives
                    // one row. When exactly one vehicle matches, Max(VehNo) is that vehicle's
                    // number.
                    Cursor c1 = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() + " where VehNo Like (?)", new String[]{"%" + params[0]});
                    if (c1.getCount() != 0) {
                        int ColTOTVehs = c1.getColumnIndex("TOTVehs");
                        c1.moveToFirst();
                        int totVehs = c1.getInt(ColTOTVehs);
                        // No match gives a "#" message, exactly one gives the number itself, and
                        // several give the placeholder that the save button refuses, plus the list
                        // the user must pick from.
                        if (totVehs == 0) {
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                        } else if (totVehs == 1) {
                            OneVehNo = c1.getString(c1.getColumnIndex("VehNo"));
                        } else {
                            OneVehNo = "Veh Found.";
                            Cursor c2 = db.rawQuery("Select VEHNO,VEHID From " + GF.getVehicleTable() + " where VEHNO Like (?)", new String[]{"%" + params[0]});
                            if (c2.getCount() != 0) {
                                c2.moveToFirst();
                                do {
                                    // Each row is appended as number, "$", id, "~". Two rows such
                                    // as A1/7 and B1/9 give "A1$7~B1$9~".
                                    strVehicles += c2.getString(c2.getColumnIndex("VEHNO"))
                                            + "$" + c2.getString(c2.getColumnIndex("VEHID")) + "~";
                                } while (c2.moveToNext());
                            }
                            c2.close();
                        }
                    }
                    c1.close();
                    // Only reads happen here; marking the transaction successful lets
                    // endTransaction finish normally.
                    db.setTransactionSuccessful();
                } catch(SQLiteException e){
                    // A query failure becomes a "#" message, and the finally block still ends the
                    // transaction before the database is closed.
                    OneVehNo = "#" + e.getMessage().toString();
                } finally{
                    db.endTransaction();
                }
                db.close();
            }
            catch(SQLiteException e)
            {

                // The outer catch covers failures that happen while the database is being opened.
                OneVehNo = "#" + e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The keyboard is hidden so that the result toast, popup or alert is not covered.
            View viewfocus =getActivity().getCurrentFocus();
            if(viewfocus!=null)
            {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(viewfocus.getWindowToken(), 0);
            }
            if (OneVehNo.startsWith("#")) {
                txtvehno.setText("");
                Toast.makeText(getActivity(),OneVehNo.toString(),Toast.LENGTH_LONG).show();
            } else if (OneVehNo.length() > 2) {
                txtvehno.setText(OneVehNo.toString().trim());
                // The popup opens only when the gathered list is longer than five characters. A
                // single-match lookup adds nothing to strVehicles.
                if(strVehicles.trim().length()>5) {
                    lstvw = new ListView(getActivity());
                    List<String> yourlist = new ArrayList<String>();
                    // The popup is 100 pixels smaller than the screen in each direction and takes
                    // focus. Its real content is assigned later through setContentView.
                    popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                    llyout = new LinearLayout(getActivity());
                    // entries are "VEHNO$VEHID~"
                    while (strVehicles.length() > 0) {
                        int iLenPos = strVehicles.indexOf("~");
                        // The loop depends on every entry ending with "~" and containing "$". A
                        // missing separator makes indexOf return -1, and substring would then
                        // throw.
                        String str = strVehicles.substring(0, iLenPos);
                        int iDollarPos = str.indexOf("$");

                        // Inserting at index 0 reverses the query order. "A1$7~B1$9~" first adds
                        // "A1 -7", then puts "B1 -9" in front of it, giving ["B1 -9", "A1 -7"].
                        yourlist.add(0, str.substring(0, iDollarPos) + " -" + str.substring(iDollarPos + 1));
                        strVehicles = strVehicles.substring(iLenPos + ("~").length());
                    }
                    lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem,yourlist));
                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                    lstvw.setHeaderDividersEnabled(true);
                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                            // The vehicle number is taken as the text before the last " -", the
                            // separator that was added when the row was built.
                            String arrvehno = lstvw.getItemAtPosition(position).toString();
                            int sep = arrvehno.lastIndexOf(" -");
                            txtvehno.setText(arrvehno.substring(0, sep).trim());
                            // The model lookup starts only after the user picks a row. A single
                            // direct match from getVehNo does not fill the model line.
                            new getVehicleModel().execute(arrvehno.substring(0, sep).trim());
                            popwindow.dismiss();
                        }
                    });
                    // The header dimension in pixels is divided by screen density. setTextSize
                    // then treats the resulting number as scaled pixels.
                    int iTxtheader = (int) (getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
                    llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                    llyout.setOrientation(LinearLayout.VERTICAL);
                    TextView txthdr = new TextView(getActivity());
                    txthdr.setText("SELECT VEHICLE");
                    txthdr.setTextSize(iTxtheader);
                    txthdr.setPadding(20, 20, 10, 20);
                    txthdr.setTypeface(null, Typeface.BOLD);
                    txthdr.setBackgroundColor(Color.parseColor("#ffffff"));
                    TextView divider = new TextView(getActivity());
                    divider.setBackgroundColor(Color.parseColor("#001a09"));
                    divider.setTextSize(iTxtheader);
                    divider.setPadding(20, 20, 10, 20);
                    // The divider is a filled TextView two pixels tall, placed between the header
                    // and the list.
                    divider.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                    llyout.addView(txthdr);
                    llyout.addView(divider);
                    llyout.addView(lstvw);
                    popwindow.setContentView(llyout);
                    // The popup is centred in the window that holds the vehicle field, offset by
                    // 10 pixels on each axis.
                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                }
            }
            else
            {
                // This alert is reached only when the lookup left a non-"#" value of two
                // characters or fewer.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setMessage("No Vehicle Available on this no")
                        .setTitle("Info")
                        .setCancelable(false)
                        .setIcon(R.drawable.digitalvrl)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        }
    }
    /**
     * Takes the chosen vehicle number in params[0] and leaves either "WSMODEL-MAKE-VEHTYPE" or a
     * "#" message in VehicleModel.
     */
    private class getVehicleModel extends AsyncTask<String, Void, Void> {


        @Override
        protected Void doInBackground(String... params) {
            VehicleModel ="";
            try {
                SQLDBConnect connect = new SQLDBConnect(getActivity());

                db = connect.getWritableDatabase();
                db.beginTransaction();

                try {

                    // Unlike getVehNo, this query uses exact equality, so only the full number
                    // picked from the list counts as found.
                    Cursor c1 = db.rawQuery("Select Count(VehId) as TOTVehs From " + GF.getVehicleTable() + " where VehNo = (?)", new String[]{params[0]});
                    if (c1.getCount() != 0) {
                        int ColTOTVehs = c1.getColumnIndex("TOTVehs");
                        c1.moveToFirst();
                        int totVehs = c1.getInt(ColTOTVehs);
                        if (totVehs == 0) {
                            VehicleModel = "#Vehicle Model not found...";
                        } else {
                            OneVehNo = "Veh Found.";
                            // This query has no wildcards, so LIKE compares against the whole
                            // number, and only the first returned row is read.
                            Cursor c2 = db.rawQuery("Select WSMODEL,MAKE,VEHTYPE From " + GF.getVehicleTable() + " where VEHNO Like (?)", new String[]{params[0]});
                            if (c2.getCount() != 0) {
                                c2.moveToFirst();
                                // The three columns are joined with "-". Values X, Y and Z give
                                // "X-Y-Z".
                                VehicleModel = c2.getString(c2.getColumnIndex("WSMODEL")) + "-" + c2.getString(c2.getColumnIndex("MAKE"))+ "-"
                                        + c2.getString(c2.getColumnIndex("VEHTYPE"));
                            }
                            c2.close();
                        }
                    }
                    c1.close();
                    db.setTransactionSuccessful();

                } catch(SQLiteException e){
                    VehicleModel = "#" + e.getMessage().toString();
                } finally{
                    db.endTransaction();
                }
                db.close();
            }
            catch(SQLiteException e)
            {
                VehicleModel = "#" + e.getMessage();
            }
            return null;
        }



        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The result is shown as it is, so a "#" error message appears in the model field
            // instead of in a toast.
            txtModel.setText(VehicleModel);
        }
    }

}
