/*
 * Looks up vehicle numbers and job descriptions in local SQLite tables and lets the user pick from
 * the matches in a popup list. Leaving the vehicle search field runs the getVehNo task, which
 * fills the vehicle box. Tapping the find icon runs the getJobDetails task, and each confirmed job
 * is added to the list shown on screen. Each task packs its rows into a "~"-separated string field
 * in doInBackground and unpacks it in onPostExecute. Those string fields, the popup, its layout
 * and its list view are all fields shared between the two tasks and the fragment.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.AlertDialog;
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

import java.util.ArrayList;
import java.util.List;

public class Job_Jobdone_Entry extends Fragment {

    GlobalFunctions GF;
    SQLDBConnect ConnectDB;
    /**
     * Reassigned by whichever task runs last; each task opens its own helper and closes this
     * handle before returning.
     */
    SQLiteDatabase db;
    EditText edtvehfind, edtjobsearch;
    ListView lstjob;
    TableLayout TBLJob;

    ImageView imgfnd;
    /**
     * OneVehNo holds the vehicle lookup result, and a leading "#" marks it as a message to toast
     * rather than a number. strVehicles and strJobs hold packed "name$id~" records that
     * onPostExecute consumes until they are empty.
     */
    String OneVehNo = "", strVehicles = "", strJobs = "";

    ListView lstvw;
    /**
     * popwindow, lstvw and llyout are replaced each time a popup is built.
     */
    PopupWindow popwindow;
    ArrayAdapter<String> adapter;
    AutoCompleteTextView txtvehno;
    /**
     * Backs the adapter on lstjob, so jobs added here appear in that list once the adapter is
     * notified. Inside the tasks a local variable of the same name hides this field.
     */
    ArrayList<String> listItems = new ArrayList<String>();
    LinearLayout llyout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout parameters, and the view is not attached here
        // because the fragment manager attaches it.
        View view = inflater.inflate(R.layout.job_jobdone_entry, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity, which works because the inflated layout is already
        // in the activity's hierarchy when this callback runs.
        txtvehno=(AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        edtvehfind=(EditText)getActivity().findViewById(R.id.edtvehsearch);
        edtjobsearch=(EditText)getActivity().findViewById(R.id.edtjobsearch);
        lstjob=(ListView) getActivity().findViewById(R.id.lstjobdetails);
        imgfnd=(ImageView)getActivity().findViewById(R.id.imgFind);
        TBLJob=(TableLayout) getActivity().findViewById(R.id.TBLJOB);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Wraps the listItems field itself rather than a copy, which is what lets the job dialog
        // add an entry and then call notifyDataSetChanged.
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.job_spinneritem, listItems);
        lstjob.setAdapter(adapter);

        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Fires only when the field loses focus with at least two characters, so "12"
                // triggers a lookup and "1" does not. The vehicle box is cleared first so that no
                // earlier value stays visible while the lookup runs.
                if(edtvehfind.getText().length() >= 2 && hasFocus==false ) {
                    txtvehno.setText("");
                    new getVehNo().execute(edtvehfind.getText().toString());
                }
            }
        });

        imgfnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Job lookups need at least three characters, so "OIL" runs one and "OI" is
                // ignored.
                if(edtjobsearch.getText().length() >= 3){
                    new getJobDetails().execute(edtjobsearch.getText().toString());
                }
            }
        });


    }


    private class getJobDetails extends AsyncTask<String,Void,Void> {
        @Override
        protected Void doInBackground(String... jobsrc) {
            try {
                SQLDBConnect connect = new SQLDBConnect(getActivity());
                db = connect.getWritableDatabase();
                // If an exception escapes before setTransactionSuccessful, endTransaction in the
                // finally block rolls the transaction back.
                db.beginTransaction();
                try {

                    // The bound pattern is the input plus "%", a prefix match: "OIL" finds "OIL
                    // CHANGE" but not "ENGINE OIL". An aggregate with no GROUP BY always returns
                    // one row, so the getCount check below passes whenever the query succeeds.
                    String qry = "Select Count(JobCode) as TOTJobCode From "+GF.getJobTable()+" where JobDes Like (?)";
                    Cursor cur = db.rawQuery(qry, new String[]{jobsrc[0] + "%"});
                    if (cur.getCount() != 0) {
                        int colind = cur.getColumnIndex("TOTJobCode");
                        cur.moveToFirst();
                        if (cur.getInt(colind) == 0) {
                            // With no match strJobs stays empty, and onPostExecute then shows the
                            // invalid-description alert.
                            strJobs = "";
                        } else {
                            qry = "Select JOBCODE,JOBDES From "+GF.getJobTable()+" where JOBDES Like (?) Order By JobDes";
                            Cursor curjobs = db.rawQuery(qry, new String[]{jobsrc[0] + "%"});
                            if (curjobs.getCount() != 0) {
                                curjobs.moveToFirst();
                                do {
                                    // Records are appended to whatever strJobs already holds, in
                                    // the form JOBDES, "$", JOBCODE, "~", for example "OIL
                                    // CHANGE$12~". onPostExecute empties the string when it
                                    // unpacks it into the popup.
                                    strJobs = strJobs + curjobs.getString(curjobs.getColumnIndex("JOBDES")) + "$" + String.valueOf(curjobs.getInt(curjobs.getColumnIndex("JOBCODE"))) + "~";
                                } while (curjobs.moveToNext());
                            }
                            curjobs.close();
                        }
                    }
                    cur.close();
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    // doInBackground runs off the UI thread, so the toast is posted to it. strJobs
                    // keeps whatever it held before the failure.
                    getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show());
                } finally {
                    db.endTransaction();
                }
                db.close();
            }catch (SQLiteException e) {
                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param){
            super.onPostExecute(param);
            // The keyboard is hidden using the token of whichever view has focus. When nothing has
            // focus this step is skipped.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)
                        getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Anything of five characters or fewer goes to the alert, including a single short
            // record such as "A$1~" (4 characters).
            if(strJobs.trim().length()>5){
                lstvw = new ListView(getActivity());
                List<String> listItems = new ArrayList<String>();
                // The popup is 100 pixels smaller than the screen in each direction and focusable.
                // It is built with the previous llyout, and setContentView later swaps in the new
                // layout.
                popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                llyout = new LinearLayout(getActivity());
                // Each pass cuts one record up to "~" and splits it at "$". Because add(0) inserts
                // at the front, "OIL$12~WASH$7~" becomes ["WASH #7", "OIL #12"], the reverse of
                // the query's order. Every record must end in "~" for the loop to reach an empty
                // string.
                while(strJobs.length()>0){
                    int pos = strJobs.indexOf("~");
                    String strveh = strJobs.substring(0, pos);
                    int posrte = strveh.indexOf("$");
                    listItems.add(0, strveh.substring(0, posrte) + " #" + strveh.substring(posrte + 1));
                    strJobs = strJobs.substring(pos + 1);
                }
                lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, listItems));
                lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                lstvw.setHeaderDividersEnabled(true);
                lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                        // Declared final so the dialog's OK listener can capture it.
                        final String itemval= lstvw.getItemAtPosition(pos).toString();

                        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                        builder.setMessage("Add JOB . "+itemval).setTitle("Info")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        popwindow.dismiss();
                                        // Qualified with the outer class to reach the field rather
                                        // than the local list. Nothing checks for repeats, so
                                        // confirming the same job twice lists it twice.
                                        Job_Jobdone_Entry.this.listItems.add(itemval);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                        AlertDialog alert=builder.create();
                        alert.show();
                    }
                });
                // getDimension returns pixels, and dividing by density turns the value back into
                // the dp figure that setTextSize reads as sp. For example, 36 px at density 2
                // gives 18.
                int fonttobeset_NormalSize = (int) ((getResources().getDimension(R.dimen.Text_NormalSize)) / getResources().getDisplayMetrics().density);
                int HeaderFont = (int) ((getResources().getDimension(R.dimen.Text_HeaderFont)) / getResources().getDisplayMetrics().density);
                llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(),GF.getScreenHeight()));
                llyout.setOrientation(LinearLayout.VERTICAL);
                TextView tv = new TextView(getActivity());  //Header Text
                tv.setText("SELECT JOB");
                tv.setTextSize(HeaderFont);
                tv.setPadding(20, 20, 10, 20);
                tv.setTypeface(null, Typeface.BOLD);
                tv.setBackgroundColor(Color.parseColor("#ffffff"));

                TextView tvwdivider = new TextView(getActivity());  //Divider
                tvwdivider.setBackgroundColor(Color.parseColor("#001a09"));
                tvwdivider.setTextSize(fonttobeset_NormalSize);
                tvwdivider.setPadding(20, 20, 10, 20);
                // Sets the divider strip's height to 2 pixels.
                LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(llyout.getWidth(), 2);
                tvwdivider.setLayoutParams(layoutParams);

                llyout.addView(tv);
                llyout.addView(tvwdivider);
                llyout.addView(lstvw);
                popwindow.setContentView(llyout);
                // Centred in the window that holds the find icon, offset by 10 pixels on each
                // axis.
                popwindow.showAtLocation(imgfnd, Gravity.CENTER, 10, 10);
            }else{
                // Reached when there is no match, or when a failed query left strJobs short.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Invalid Job Descreption.").setTitle("Info")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }



    private class getVehNo extends AsyncTask<String,Void,Void>
    {
        @Override
        protected Void doInBackground(String... vehnofnd) {
            // Reset on every run so that a result from an earlier search cannot carry over.
            OneVehNo="";
            try {
                SQLDBConnect connect = new SQLDBConnect(getActivity());
                db = connect.getWritableDatabase();
                db.beginTransaction();
                try {

                    // The pattern is "%" plus the input, a suffix match: "1234" finds
                    // "KA01AB1234". When exactly one row matches, Max(VehNo) is that row's number.
                    String qry="Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From "+GF.getVehicleTable()+" where VehNo Like (?)";

                    Cursor cur=db.rawQuery(qry,new String[]{"%"+vehnofnd[0]});
                    if (cur.getCount()!=0){
                        int colind=cur.getColumnIndex("TOTVehs");
                        cur.moveToFirst();
                        int TotRecord=cur.getInt(colind);
                        if (TotRecord==0){
                            // The leading "#" makes onPostExecute toast this text instead of
                            // putting it in the vehicle box.
                            OneVehNo="#Check Vehicle No / Download Vehicles Once again...";
                        }else if (TotRecord==1){
                            OneVehNo=cur.getString(cur.getColumnIndex("VehNo"));
                        }else{
                            // This placeholder is shown in the vehicle box until the user picks a
                            // row from the popup.
                            OneVehNo="Veh Found.";
                            qry="Select VEHNO,VEHID From "+GF.getVehicleTable()+" where VEHNO Like (?)";
                            Cursor curvehs=db.rawQuery(qry,new String[]{"%"+vehnofnd[0]});
                            if (curvehs.getCount()!=0){
                                curvehs.moveToFirst();
                                do{
                                    // Each vehicle is packed as VEHNO, "$", VEHID, "~". For
                                    // example "KA01AB1234$57~".
                                    strVehicles=strVehicles + curvehs.getString(curvehs.getColumnIndex("VEHNO")) + "$" + curvehs.getString(curvehs.getColumnIndex("VEHID")) + "~";
                                }while (curvehs.moveToNext());
                            }
                            curvehs.close();
                        }
                    }
                    cur.close();
                    db.setTransactionSuccessful();
                } catch (SQLiteException e) {
                    // The exception text gets the same "#" prefix, so onPostExecute reports it as
                    // a toast.
                    OneVehNo = "#" + e.getMessage().toString();
                }finally {
                    db.endTransaction();
                }
                db.close();
            }catch (SQLiteException e) {
                OneVehNo = "#" + e.getMessage();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void param){
            super.onPostExecute(param);
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)
                        getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // There are three outcomes: a "#" message is toasted, a usable value fills the box,
            // and anything else leads to the no-vehicle alert.
            if (OneVehNo.startsWith("#")){
                txtvehno.setText("");
                Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();
            }else if (OneVehNo.length()>2){
                txtvehno.setText(OneVehNo.toString().trim());
                // Only the multiple-match branch fills strVehicles, so a single match just fills
                // the box and shows no popup.
                if (strVehicles.trim().length()>5) {
                    lstvw = new ListView(getActivity());
                    List<String> listItems = new ArrayList<String>();
                    popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                    llyout = new LinearLayout(getActivity());
                    // For example, "KA01AB1234$57~KA02CD1234$9~" unpacks to ["KA02CD1234 -9",
                    // "KA01AB1234 -57"]. Each add(0) puts later rows first.
                    while (strVehicles.length() > 0) {
                        int pos = strVehicles.indexOf("~");
                        String strveh = strVehicles.substring(0, pos);
                        int posrte = strveh.indexOf("$");
                        // Rows read "VEHNO -VEHID". The click handler below keeps only the text
                        // before the last " -".
                        listItems.add(0, strveh.substring(0, posrte) + " -" + strveh.substring(posrte + 1));
                        strVehicles = strVehicles.substring(pos + 1);
                    }
                    lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, listItems));
                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                    lstvw.setHeaderDividersEnabled(true);
                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
                            String lst = lstvw.getItemAtPosition(pos).toString();
                            // The text before the last " -" is the vehicle number part of the row.
                            int sep = lst.lastIndexOf(" -");
                            // Trimmed to drop any spaces around the number before it goes into the
                            // vehicle box.
                            txtvehno.setText(lst.substring(0, sep).trim());
                            popwindow.dismiss();
                        }
                    });
                    int HeaderFont = (int) ((getResources().getDimension(R.dimen.Text_HeaderFont)) / getResources().getDisplayMetrics().density);
                    llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                    llyout.setOrientation(LinearLayout.VERTICAL);
                    TextView tv = new TextView(getActivity());  //Header Text
                    tv.setText("SELECT VEHICLE");
                    tv.setTextSize(HeaderFont);
                    tv.setPadding(20, 20, 10, 20);
                    tv.setTypeface(null, Typeface.BOLD);
                    tv.setBackgroundColor(Color.parseColor("#ffffff"));

                    TextView tvwdivider = new TextView(getActivity());  //Divider
                    tvwdivider.setBackgroundColor(Color.parseColor("#001a09"));
                    // Unlike the job popup, this divider takes the header font size.
                    tvwdivider.setTextSize(HeaderFont);
                    tvwdivider.setPadding(20, 20, 10, 20);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(llyout.getWidth(), 2);
                    tvwdivider.setLayoutParams(layoutParams);

                    llyout.addView(tv);
                    llyout.addView(tvwdivider);
                    llyout.addView(lstvw);
                    popwindow.setContentView(llyout);
                    // Centred in the window that holds the vehicle box, offset by 10 pixels on
                    // each axis.
                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                }
            }else{
                // Reached when OneVehNo has two characters or fewer, which includes the empty
                // string.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("No Vehicle Available on this no").setTitle("Info")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }

    }

}
