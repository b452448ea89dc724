/*
 * Runs the screen where a vehicle, a supervisor and a list of jobs are chosen and saved as one
 * checklist row per vehicle, branch and day. Each lookup runs as an AsyncTask: doInBackground
 * queries the local SQLite tables and leaves its result in a field, and onPostExecute reads that
 * field to fill a view or show a pick list in a popup. The vehicle and supervisor lookups start
 * when their search boxes lose focus, and the job lookup starts from the find icon. Picked jobs
 * pile up in listItems. The save button then joins their codes and inserts the row unless one
 * already exists for that day.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;

import java.util.ArrayList;
import java.util.List;

/**
 * The database handle, the result strings and the popup fields are shared by every task below, so
 * each task overwrites what the last one left.
 */
public class Job_Checklist extends Fragment {
    SQLDBConnect ConnectDB;
    /**
     * Opened and closed by each background task in turn. It holds no open connection between
     * tasks.
     */
    SQLiteDatabase db;

    EditText edtvehfind,edtjobsearch,edtsupervisorfind;
    AutoCompleteTextView txtvehno;
    TextView txtsupervisor;
    Button btnSaveChecklist;
    ListView lstvw,lstjob;
    ArrayAdapter<String> adapter;
    GlobalFunctions GF;
    /**
     * Each task writes its result here and its onPostExecute reads it. strVehicles and strJobs
     * hold records of the form "text$id~", and the parse loops consume them down to an empty
     * string.
     */
    String OneVehNo,strVehicles= "",strJobs = "";

    ImageView imgfnd;

    /**
     * Rebuilt on every vehicle or job pick list. The item click handlers dismiss whichever popup
     * is current.
     */
    PopupWindow popwindow;
    LinearLayout llyout;
    int j = 0;

    /**
     * Holds the chosen jobs as "JOBDES #JOBCODE" strings. It backs the on-screen job list, and the
     * save handler reads the code after "#" from each entry.
     */
    ArrayList<String> listItems = new ArrayList<String>();

    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay.
     */
    public Job_Checklist() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves the inflated view for the fragment manager to
        // attach.
        return inflater.inflate(R.layout.job_checklist, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are looked up through the activity, so this must run after the fragment's
        // layout is attached, which holds by onActivityCreated.
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtvehno =(AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        edtjobsearch = (EditText) getActivity().findViewById(R.id.edtjobsearch);
        edtsupervisorfind = (EditText) getActivity().findViewById(R.id.edtsupervisorid);
        lstjob = (ListView) getActivity().findViewById(R.id.lstjobdetails);
        imgfnd =(ImageView) getActivity().findViewById(R.id.imgFind);
        txtsupervisor = (TextView) getActivity().findViewById(R.id.txtsupname);
        btnSaveChecklist =(Button) getActivity().findViewById(R.id.btnSavechklst);

        // The application object doubles as the source of table names, the branch and employee
        // ids, the current date-time and the screen size.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The adapter shares listItems itself, so adding or clearing items followed by
        // notifyDataSetChanged updates the visible job list.
        adapter = new ArrayAdapter<String>(getActivity(), R.layout.job_spinneritem, listItems);
        lstjob.setAdapter(adapter);

        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // The search runs only when the box loses focus with at least 3 characters, so
                // short partial numbers do not match half the table.
                if(edtvehfind.getText().length() >= 3)
                    {
                    if(!hasFocus)
                        {
                            // Clearing first means a stale vehicle number cannot be saved if the
                            // new lookup fails or finds several matches.
                            txtvehno.setText("");
                        new getVehNo().execute(edtvehfind.getText().toString());
                        }
                    }
            }
        });
        imgfnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A job search needs at least 3 leading characters of the description.
                if(edtjobsearch.getText().length() >= 3)
                    new getJobDetails().execute(edtjobsearch.getText().toString());
            }
        });

        edtsupervisorfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus)
                    {
                    // The id is parsed as an Integer here and sent to the supervisor query, which
                    // compares it with EMPID.
                    if(edtsupervisorfind.getText().length() >= 2)
                        new getSupervisorName().execute(Integer.valueOf(edtsupervisorfind.getText().toString()));
                    }
            }
        });

        btnSaveChecklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving requires a vehicle number longer than 4 characters (not the "Veh Found."
                // placeholder of an unpicked list), a supervisor name longer than 4 characters,
                // and at least one job in the list.
                if(txtvehno.getText().length() > 4 && !txtvehno.getText().toString().equals("Veh Found.") && txtsupervisor.getText().length() > 4 && adapter.getCount() > 0)
                    {
                    // Joins the job codes with commas. For example, the items "Oil change #12" and
                    // "Brake check #7" give "12,7".
                    String jobCodes = "";
                    int counter = 0 , intval;
                    for(;counter<adapter.getCount();counter++)
                        {
                        // Takes the text after the first "#" as the job code. This matches the
                        // "JOBDES #JOBCODE" format built by the job pick list.
                        intval = Integer.valueOf(adapter.getItem(counter).split("#")[1].trim());
                            if(jobCodes.length() == 0)
                                jobCodes = String.valueOf(intval);
                            else
                                jobCodes = jobCodes + "," + String.valueOf(intval);
                        }
                        // The arguments are, in order: the vehicle number, the branch id, the
                        // supervisor id as typed, and the job code list, which doInBackground
                        // reads as values[0] to values[3].
                        new SaveCheckList().execute(txtvehno.getText().toString(),String.valueOf(GF.getUserBranchId()),edtsupervisorfind.getText().toString(),jobCodes);
                    }
            }
        });
    }

    /**
     * Inserts a checklist row inside one transaction after checking for an existing row for the
     * same vehicle, branch and day. The outcome is reported through EntrySaved.
     */
    private class SaveCheckList extends AsyncTask<String, Void, Void>
    {
        /**
         * Outcome codes: 0 means a row for today already exists, 1 means saved, 3 means the query
         * failed or the supervisor id did not parse, and 4 means the database could not be opened.
         */
        int EntrySaved = 0;
        @Override
        protected Void doInBackground(String... values)
        {
            try {
                SQLDBConnect connect = new SQLDBConnect(getActivity());
                db = connect.getWritableDatabase();

                    // setTransactionSuccessful is reached only when no exception occurs. If it is
                    // skipped, endTransaction rolls back any partial insert.
                    db.beginTransaction();
                    try {
                        //Check Duplicate
                        String sql = "Select Count(JOBCODELIST) as TOTJobCode From " + GF.getCheckListTable() + " where VEHNO = ? and BRANCHID=" + values[1] + " and substr(DATE,1,10) ='" + GF.getDateTime().substring(0,10) + "'";
                        // Only the first 10 characters of the stored DATE and of GF.getDateTime()
                        // are compared, so rows are matched by the day part and a second save
                        // later the same day counts as a duplicate.
                        Cursor cVal = db.rawQuery(sql, new String[]{values[0]});
                        if (cVal.getCount() != 0)
                        {
                            int j1 = cVal.getColumnIndex("TOTJobCode");
                            cVal.moveToFirst();
                            int COUNTVAL = cVal.getInt(j1);
                            // An aggregate query without GROUP BY always returns one row, so the
                            // count alone decides between duplicate and insert.
                            if(COUNTVAL != 0)
                                {
                                EntrySaved = 0;
                                }
                            else
                                {
                                // A supervisor id that is not a number throws
                                // NumberFormatException here. It is caught below and recorded as
                                // code 3 before anything is inserted.
                                Long supervisorId = Long.valueOf(values[2].trim());
                                // The vehicle number and supervisor id are bound as parameters.
                                // The branch, the job list, the full date-time and the employee id
                                // of the signed-in user are written into the SQL text.
                                sql = "Insert into "+GF.getCheckListTable()+"(BRANCHID,VEHNO,SUPERVISOR,JOBCODELIST,DATE,ALLOTTEDBY) values(" +
                                        values[1] + ",?,?,'" + values[3] + "'," +
                                        "'" + GF.getDateTime() + "'," + GF.getEmpId() + ")";
                                db.execSQL(sql, new Object[]{values[0], supervisorId});
                                EntrySaved = 1;
                                }

                        }
                        cVal.close();
                        // Marks the transaction to commit. It is skipped when either catch runs.
                        db.setTransactionSuccessful();
                    } catch (SQLiteException e)
                    {
                        EntrySaved = 3;
                    } catch (NumberFormatException e)
                    {
                        EntrySaved = 3;
                    } finally {
                        // Commits or rolls back in every path, so the transaction never stays open
                        // when db is closed.
                        db.endTransaction();
                    }
                    db.close();
            } catch (SQLiteException e) {
             // Reached when the helper cannot open the database, before any transaction starts.
             EntrySaved = 4;
            }
        return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Hides the soft keyboard from whatever view has focus so that the result toast and
            // the list are not covered.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(FragmentActivity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            // Any value other than 1, including the error codes 3 and 4, produces the same
            // duplicate-entry toast.
            if(EntrySaved == 1)
                {
                Toast.makeText(getActivity(),"Entry Saved",Toast.LENGTH_LONG).show();
                // Empties the chosen job list after a save, so the next checklist starts from zero
                // jobs.
                listItems.clear();
                adapter.notifyDataSetChanged();
                }
            else
                Toast.makeText(getActivity(),"Duplicate Entry Found... ",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks up the supervisor's name by employee id and shows it in txtsupervisor, or blanks the
     * view when no row matches.
     */
    private class getSupervisorName extends AsyncTask<Integer, Void, Void>
            {
            String strSuper = "";
            @Override
            protected Void doInBackground(Integer... values)
            {
                try {
                    SQLDBConnect connect = new SQLDBConnect(getActivity());
                    db = connect.getWritableDatabase();

                        db.beginTransaction();
                        try {
                            //Get Supervisor Name
                            String sql = "Select Count(EmpID) as TOTSupers From " + GF.getSupervisorTable() + " where EMPID = "+values[0];
                            // The count query always yields one row. A zero count leaves strSuper
                            // empty, and a nonzero count runs the name query.
                            Cursor cVeh = db.rawQuery(sql, null);
                            if (cVeh.getCount() != 0) {
                                int j1 = cVeh.getColumnIndex("TOTSupers");
                                cVeh.moveToFirst();
                                int TOTVehs = cVeh.getInt(j1);
                                if (TOTVehs == 0)
                                    strSuper = "";
                                else {
                                    // If the id appears more than once, the name is taken from the
                                    // first row returned.
                                    sql = "Select EMPID,EMPNAME From " + GF.getSupervisorTable() + " where EMPID ="+values[0];
                                    Cursor cVeh1 = db.rawQuery(sql, null);
                                    if (cVeh1.getCount() != 0) {
                                        cVeh1.moveToFirst();
                                        strSuper = cVeh1.getString(cVeh1.getColumnIndex("EMPNAME")).toString();
                                    }
                                    cVeh1.close();
                                }
                            }
                            cVeh.close();
                            db.setTransactionSuccessful();
                        } catch (SQLiteException e)
                        {
                            // This handler runs on the background thread, so the toast is posted
                            // to the UI thread.
                            getActivity().runOnUiThread(() -> Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show());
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
            protected void onPostExecute(Void aVoid)
            {
                super.onPostExecute(aVoid);

                // An empty name clears the view, which also makes the save check on the name's
                // length fail.
                if(strSuper.length() > 0)
                    txtsupervisor.setText(strSuper);
                else
                    txtsupervisor.setText("");
            }
         }

    /**
     * Finds jobs whose description starts with the typed text and offers them in a popup list.
     * Confirming a pick adds it to the chosen jobs.
     */
    private class getJobDetails extends AsyncTask<String, Void, Void>
    {
        @Override
        protected Void doInBackground(String... values) {
            try {
                SQLDBConnect connect = new SQLDBConnect(getActivity());
                db = connect.getWritableDatabase();

                    db.beginTransaction();
                    try {
                        // Appending '%' to the bound value makes this a prefix match. For example,
                        // "Bra" matches "Brake check" but not "Air brake".
                        String sql = "Select Count(JobCode) as TOTJobCode From "+GF.getJobTable()+" where JobDes Like (? || '%')";
                        Cursor cJob = db.rawQuery(sql,new String[]{values[0]});
                        if(cJob.getCount() != 0) {
                            int j1 = cJob.getColumnIndex("TOTJobCode");
                            cJob.moveToFirst();
                            int TOTCount = cJob.getInt(j1);
                            if(TOTCount==0)
                                strJobs = "";
                            else {
                                // The rows are read in description order, but each one is inserted
                                // at the front of the popup list below, so the list shows them in
                                // reverse. For example, A, B, C appears as C, B, A.
                                sql = "Select JOBCODE,JOBDES From "+GF.getJobTable()+" where JOBDES Like (? || '%') Order By JobDes";
                                Cursor cJob1 = db.rawQuery(sql,new String[]{values[0]});
                                if(cJob1.getCount() != 0) {
                                    cJob1.moveToFirst();
                                    do {
                                        // Builds one "JOBDES$JOBCODE~" record per row. The parse
                                        // loop below splits each record at "~" and then at the
                                        // first "$".
                                        strJobs = strJobs+cJob1.getString(cJob1.getColumnIndex("JOBDES"))+"$"+String.valueOf(cJob1.getInt(cJob1.getColumnIndex("JOBCODE")))+"~";
                                        }while (cJob1.moveToNext());
                                    }
                                cJob1.close();
                                }
                            }
                        cJob.close();
                        db.setTransactionSuccessful();
                    } catch (SQLiteException e)
                    {
                        getActivity().runOnUiThread(() -> Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show());
                    } finally {
                        db.endTransaction();
                    }
                    db.close();
            } catch (SQLiteException e) {
                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(),e.getMessage(),Toast.LENGTH_LONG).show());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(FragmentActivity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // Any match produces at least "x$n~", so an empty or very short string takes the
            // invalid-description alert branch instead.
            if(strJobs.trim().length() > 5)
                {
                lstvw = new ListView(getActivity());
                List<String> lst = new ArrayList<String>();
                // The popup is created before the new layout exists. setContentView further down
                // gives it the fresh llyout.
                popwindow =new PopupWindow(llyout,GF.getScreenwidth()-100,GF.getScreenHeight()-100,true);
                llyout =new LinearLayout(getActivity());
                int vehIndex,spaceIndex;
                String oneVeh,second,third;

                // Each pass cuts one record off the front up to "~". For example,
                // "Brake$7~Oil$12~" gives "Brake #7" and then "Oil #12", and leaves the string
                // empty.
                while (strJobs.length()>0) {
                    vehIndex = strJobs.indexOf("~");
                    oneVeh = strJobs.substring(0,vehIndex);
                    spaceIndex = oneVeh.indexOf("$");
                    second = oneVeh.substring(0,spaceIndex);
                    third = oneVeh.substring(spaceIndex + 1);
                    // The " #" separator is what the save handler later splits on to recover the
                    // job code.
                    lst.add(0,second+" #"+third);
                    strJobs = strJobs.substring(vehIndex + 1);
                    }
                lstvw.setAdapter(new ListViewCustomAdapter(getActivity(),R.layout.job_spinneritem,lst));
                lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                lstvw.setHeaderDividersEnabled(true);

                lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                      // The chosen text keeps the " #code" suffix, because the save handler needs
                      // it.
                      final String itemval =  lstvw.getItemAtPosition(position).toString();
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Add JOB . "+itemval)
                                .setTitle("Info").setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.cancel();
                                        popwindow.dismiss();
                                        // The job is added only after the user confirms with OK.
                                        // Picking the same job twice adds it twice.
                                        listItems.add(itemval);
                                        adapter.notifyDataSetChanged();
                                    }
                                })
                        ;
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                });
                //Text
                int normSize = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
                // getDimension returns pixels and setTextSize expects sp, so dividing by density
                // converts the size. For example, 24 px at density 1.5 gives 16.
                int headerSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

                // The layout is stacked vertically: a bold heading, a 2-pixel-high divider, and
                // then the job list.
                llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                llyout.setOrientation(LinearLayout.VERTICAL);

                TextView txtvendor = new TextView(getActivity());
                txtvendor.setText("SELECT JOB");
                txtvendor.setTextSize(headerSize);
                txtvendor.setPadding(20, 20, 10, 20);
                txtvendor.setTypeface(null, Typeface.BOLD);
                txtvendor.setBackgroundColor(Color.parseColor("#ffffff"));

                TextView szDiv = new TextView(getActivity());
                szDiv.setBackgroundColor(Color.parseColor("#001a09"));
                szDiv.setTextSize(normSize);
                szDiv.setPadding(20, 20, 10, 20);
                szDiv.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));

                llyout.addView(txtvendor);
                llyout.addView(szDiv);
                llyout.addView(lstvw);
                 popwindow.setContentView(llyout);
                // The popup is centred on the screen, offset by 10 pixels, using the find icon
                // only to reach its window.
                popwindow.showAtLocation(imgfnd, Gravity.CENTER, 10, 10);
                }
            else
                {
                // Shown when the search matched no job or the query failed.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Invalid Job Descreption.")
                        .setTitle("Info").setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                            }
                        })
                ;
                AlertDialog alert = builder.create();
                alert.show();
                }
        }
    }

    /**
     * Resolves a vehicle number from its trailing digits. One match fills the field directly, and
     * several matches open a pick list.
     */
    private class getVehNo extends AsyncTask<String, Void, Void>
    {
        @Override
        protected Void doInBackground(String... values)
        {
            // Reset so that a result from an earlier lookup cannot leak into this one.
            OneVehNo ="";
            try {
                SQLDBConnect connect = new SQLDBConnect(getActivity());
                db = connect.getWritableDatabase();

                    db.beginTransaction();
                    try {
                        //Get Vehicle No
                        String sql = "Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() + " where VehNo Like ('%' || ?)";
                        // Putting '%' before the bound value matches on the end of the number. For
                        // example, "123" matches every vehicle number ending in 123.
                        Cursor cVeh = db.rawQuery(sql, new String[]{values[0]});
                        if (cVeh.getCount() != 0) {
                            int j1 = cVeh.getColumnIndex("TOTVehs");
                            cVeh.moveToFirst();
                            int TOTVehs = cVeh.getInt(j1);
                            // Zero matches give an error text starting with "#". One match takes
                            // Max(VehNo), which with a single row is that row's number. More
                            // matches give the "Veh Found." placeholder and build the pick list.
                            if (TOTVehs == 0)
                                OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                            else if (TOTVehs == 1)
                                OneVehNo = cVeh.getString(cVeh.getColumnIndex("VehNo"));
                            else {
                                OneVehNo = "Veh Found.";
                                sql = "Select VEHNO,VEHID From " + GF.getVehicleTable() + " where VEHNO Like ('%' || ?)";
                                Cursor cVeh1 = db.rawQuery(sql, new String[]{values[0]});
                                if (cVeh1.getCount() != 0) {
                                    cVeh1.moveToFirst();
                                    do {
                                        // Builds one "VEHNO$VEHID~" record per matching vehicle
                                        // for the popup parser.
                                        strVehicles = strVehicles + cVeh1.getString(cVeh1.getColumnIndex("VEHNO")) + "$" + cVeh1.getString(cVeh1.getColumnIndex("VEHID"))+"~";
                                    }while (cVeh1.moveToNext());
                                }
                                cVeh1.close();
                            }
                        }
                        cVeh.close();
                        db.setTransactionSuccessful();
                    } catch (SQLiteException e)
                    {
                       // A leading "#" marks the value as an error message rather than a vehicle
                       // number, and onPostExecute tests for it.
                       OneVehNo = "#"+e.getMessage().toString();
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(FragmentActivity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // Error texts clear the field and appear as a toast.
            if(OneVehNo.startsWith("#")) {
                txtvehno.setText("");
                Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();
                }
            else if(OneVehNo.length() > 2) {
                // For several matches this shows "Veh Found.", which the save check refuses until
                // a vehicle is picked from the list.
                txtvehno.setText(OneVehNo.toString().trim());
                // Only the several-match case fills strVehicles, so a single match skips the
                // popup.
                if(strVehicles.trim().length() > 5) {
                        lstvw = new ListView(getActivity());
                        List<String> lstspin = new ArrayList<String>();
                        // As with the job popup, the layout passed here is replaced by
                        // setContentView once the new llyout is built.
                        popwindow =new PopupWindow(llyout,GF.getScreenwidth()-100,GF.getScreenHeight()-100,true);
                        llyout =new LinearLayout(getActivity());
                        int vehIndex,spaceIndex;
                        String oneVeh,second,third;

                        // Same split as the job parser, but each entry is shown as "VEHNO -VEHID"
                        // and inserted at the front, so the list appears in reverse query order.
                        while (strVehicles.length()>0) {
                            vehIndex = strVehicles.indexOf("~");
                            oneVeh = strVehicles.substring(0,vehIndex);
                            spaceIndex = oneVeh.indexOf("$");
                            second = oneVeh.substring(0,spaceIndex);
                            third = oneVeh.substring(spaceIndex + 1);
                            // The entry is shown as "VEHNO -VEHID". A tap takes the text before
                            // the last " -" as the vehicle number, so a vehicle number containing
                            // "-" is kept whole.
                            lstspin.add(0,second+" -"+third);
                            strVehicles = strVehicles.substring(vehIndex + 1);
                            }
                        lstvw.setAdapter(new ListViewCustomAdapter(getActivity(),R.layout.job_spinneritem,lstspin));
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                        lstvw.setHeaderDividersEnabled(true);

                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The vehicle number is the text before the last " -".
                                String spinSecond = lstvw.getItemAtPosition(position).toString();
                                // Writes the picked number over "Veh Found.", which makes the save
                                // check pass for the vehicle.
                                txtvehno.setText(spinSecond.substring(0, spinSecond.lastIndexOf(" -")).trim());
                                popwindow.dismiss();
                            }
                        });
                    //Text
                        int headerSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                        // The heading, the divider and the list are stacked vertically, as in the
                        // job popup.
                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);

                        TextView txtvendor = new TextView(getActivity());
                        txtvendor.setText("SELECT VEHICLE");
                        txtvendor.setTextSize(headerSize);
                        txtvendor.setPadding(20, 20, 10, 20);
                        txtvendor.setTypeface(null, Typeface.BOLD);
                        txtvendor.setBackgroundColor(Color.parseColor("#ffffff"));

                        TextView szDiv = new TextView(getActivity());
                        szDiv.setBackgroundColor(Color.parseColor("#001a09"));
                        szDiv.setTextSize(headerSize);
                        szDiv.setPadding(20, 20, 10, 20);
                        szDiv.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));

                        llyout.addView(txtvendor);
                        llyout.addView(szDiv);
                        llyout.addView(lstvw);
                        popwindow.setContentView(llyout);
                        // The popup is centred, using the vehicle field to reach the window.
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                    }
                }
            else {
                // Reached when the result is not an error but has two or fewer characters, such as
                // an empty result.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("No Vehicle Available on this no")
                        .setTitle("Info").setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
                }
        }
        }
}
