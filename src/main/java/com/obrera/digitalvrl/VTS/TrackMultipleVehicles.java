/*
 * Keeps a user-built list of vehicles to track, stored in a temporary SQLite table named by
 * GF.getTempVehicle() and shown as rows of a TableLayout. On start the table is created if absent
 * and its saved rows are drawn through AddVehicle without being written again. Typing part of a
 * number and leaving the search field runs getVehNo, which matches the end of stored vehicle
 * numbers in the background and then fills the number field or opens a picker popup. The Add
 * button draws a row and inserts it, ticking a row's checkbox deletes it, and each row's icon or
 * the Track All button opens TrackVehicles with one number or a joined list in the "VEHNO" extra.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.obrera.digitalvrl.Reports.TrackVehicles;
import com.obrera.digitalvrl.SQLDBConnect;

import java.util.ArrayList;
import java.util.List;

public class TrackMultipleVehicles extends Fragment {
    /**
     * OneVehNo carries getVehNo's result from the background step to onPostExecute: an error text
     * starting with "#", "Veh Found." for several matches, or the single matching number.
     * VehiclesList is rebuilt on every Track All press.
     */
    String OneVehNo,VehiclesList="";
    GlobalFunctions GF;
    /**
     * strVehicles is filled in the background with "VEHNO$VEHID$VEHTYPE~" entries and emptied
     * again by the parsing loop in onPostExecute.
     */
    String progressMessage,strVehicles="";
    ProgressDialog progressDialog;
    SQLDBConnect ConnectDB;
    SQLiteDatabase db;
    ListView lstvw;
    LinearLayout llyout;
    PopupWindow popwindow;
    Button BtnAdd,btnTrackAll;
    TableLayout TBLVehicles;
    TextView txtVhTp;
    AutoCompleteTextView txtvehno;
    EditText edtvehfind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vts_trackmultvehicle, container,
                false);
        return view;
    }
    /**
     * Views are looked up through the activity here, so they must exist in the inflated
     * vts_trackmultvehicle layout by this point in the lifecycle.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtvehfind=(EditText)getActivity().findViewById(R.id.edtvehsearch);
        BtnAdd=(Button)getActivity().findViewById(R.id.btnAddList);
        txtvehno=(AutoCompleteTextView)getActivity().findViewById(R.id.edtvehno);
        btnTrackAll=(Button)getActivity().findViewById(R.id.btnTrackAll);
        TBLVehicles=(TableLayout)getActivity().findViewById(R.id.TBLVEHLIST);
        txtVhTp=(TextView)getActivity().findViewById(R.id.txtVhTp);
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        try{
            ConnectDB=new SQLDBConnect(getActivity());
            db=ConnectDB.getReadableDatabase();
            db.beginTransaction();
            // The create runs before the select so the select never hits a missing table, on a
            // first run for example.
            try{
                //Create table for temporary vehicle list
                db.execSQL("create table if not exists "+GF.getTempVehicle()+"( recID integer PRIMARY KEY autoincrement,  VEHICLENO text,  COMPANYVEH int, VEHTYPE text ); ");
                // Retriving data
                String query = "Select VEHICLENO,VEHTYPE From " + GF.getTempVehicle()+" ORDER BY VEHICLENO";
                Cursor cursor = db.rawQuery(query, null);
                // The saved rows come back sorted by number, and each one is redrawn with
                // addToList "0", so restoring the list never inserts a duplicate row into the
                // table.
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        int vehnoid = cursor.getColumnIndex("VEHICLENO");
                        int vehtpid = cursor.getColumnIndex("VEHTYPE");
                        AddVehicle(cursor.getString(vehnoid),"0",cursor.getString(vehtpid) );
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // The transaction is committed only when no SQLiteException occurred;
                // endTransaction in finally either commits or rolls back.
                db.setTransactionSuccessful();
            } catch (SQLiteException ex) {
                Toast.makeText(getActivity(),ex.getMessage(), Toast.LENGTH_LONG).show();
            } finally {
                db.endTransaction();
            }
            db.close();
            ConnectDB.close();
        }catch(SQLiteException ex){
            Toast.makeText(getActivity(),ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        // The lookup starts when the search field loses focus, not on every keystroke, and only
        // when it holds at least two characters; the number field is cleared first so a stale pick
        // can't be added while the search runs.
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edtvehfind.getText().length() >= 2 && !hasFocus ){
                    txtvehno.setText("");
                    progressMessage="Fetching Vehicle Details ....";
                    new getVehNo().execute(edtvehfind.getText().toString());
                }
            }
        });
        BtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection, or the "Veh Found." placeholder of a picker closed without a
                // pick, is ignored. A selected number is added with addToList "1", so it is also
                // stored in the temporary table.
                if (txtvehno.getText().length()>0 && !txtvehno.getText().toString().equals("Veh Found.")){
                    AddVehicle(txtvehno.getText().toString(),"1",txtVhTp.getText().toString());
                }
            }
        });

        btnTrackAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so numbers from an earlier press are not carried into this one.
                VehiclesList="";
                try{
                    ConnectDB=new SQLDBConnect(getActivity());
                    db=ConnectDB.getReadableDatabase();
                    db.beginTransaction();
                    try{
                        // Retriving data
                        String query = "Select VEHICLENO From " + GF.getTempVehicle()+" ORDER BY VEHICLENO";
                        Cursor cursor = db.rawQuery(query, null);
                        if (cursor.getCount() != 0) {
                            cursor.moveToFirst();
                            do {
                                int vehnoid = cursor.getColumnIndex("VEHICLENO");
                                String vehno=cursor.getString(vehnoid);
                                // Numbers are joined with "#" and no trailing separator, for
                                // example rows A, B and C give "A#B#C"; with an empty table the
                                // extra is an empty string.
                                if (VehiclesList.length()>0){
                                    VehiclesList = VehiclesList + "#" + vehno;
                                }else{
                                    VehiclesList =  vehno;
                                }
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        db.setTransactionSuccessful();
                    } catch (SQLiteException ex) {
                        Toast.makeText(getActivity(),ex.getMessage(), Toast.LENGTH_LONG).show();
                    } finally {
                        db.endTransaction();
                    }
                    db.close();
                    ConnectDB.close();
                }catch(SQLiteException ex){
                    Toast.makeText(getActivity(),ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                // TrackVehicles is started even when the query failed, in which case VehiclesList
                // holds whatever was collected before the error.
                Intent intent=new Intent(getActivity(),TrackVehicles.class);
                intent.putExtra("VEHNO", VehiclesList);
                startActivity(intent);
            }
        });
    }

    /**
     * Draws one row (checkbox, number, type icon) at the bottom of TBLVehicles, and when addToList
     * is "1" also inserts it into the temporary table. It always ends by clearing both input
     * fields, so callers must read those fields before calling.
     */
    private void AddVehicle(final String Veh,String addToList,String vehType){
        // getDimension returns pixels; dividing by density gives the value in dp, which
        // setTextSize then takes as sp.
        int textViewFontInSP = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        int SmallFontInSP = (int) (getResources().getDimension(R.dimen.Text_SmallFont ) / getResources().getDisplayMetrics().density);
        int SmallerFontInSP = (int) (getResources().getDimension(R.dimen.Text_SmallerFont ) / getResources().getDisplayMetrics().density);
        float scale = getResources().getDisplayMetrics().density;
        final TableRow tr = new TableRow(getActivity().getBaseContext());
        // Row height is 80 in raw pixels, not scaled by density.
        tr.setLayoutParams(new TableLayout.LayoutParams(TBLVehicles.getLayoutParams().width, 80));
        tr.setPadding(10, 0, 10, 0);
        tr.setGravity(Gravity.CENTER_VERTICAL );
        final CheckBox lname = new CheckBox(getActivity().getBaseContext());
        lname.setPadding(10, 10, 20, 10);
        lname.setTextColor(Color.parseColor("#0000FF"));
        lname.setGravity(Gravity.LEFT);
        lname.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lname.setTextSize(SmallFontInSP);
        lname.setChecked(false);
        lname.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check acts: the row is removed from the table at once and cannot be
                // unchecked, and the delete then removes every stored row with this number.
                if (isChecked){
                    TBLVehicles.removeView(tr);
                    try{
                        ConnectDB=new SQLDBConnect(getActivity());
                        db=ConnectDB.getWritableDatabase();
                        db.beginTransaction();
                        try{
                            // The number is bound as a parameter; only the table name is
                            // concatenated.
                            db.execSQL("delete from "+GF.getTempVehicle()+" where VEHICLENO = ?", new Object[]{Veh});
                            db.setTransactionSuccessful();
                        }catch (SQLiteException ex) {
                            Toast.makeText(getActivity(),ex.getMessage(), Toast.LENGTH_LONG).show();
                        } finally {
                            db.endTransaction();
                        }
                        db.close();
                        ConnectDB.close();
                    }catch (SQLiteException ex) {
                        Toast.makeText(getActivity(),ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        TextView v1 = new TextView(getActivity().getBaseContext());
        v1.setTextColor(Color.parseColor("#006666"));
        v1.setPadding(10, 10, 20, 10);
        v1.setGravity(Gravity.LEFT);
        v1.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v1.setTextSize(textViewFontInSP);

        ImageButton ImgBtnEdit = new ImageButton(getActivity().getBaseContext());
        ImgBtnEdit.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only the exact upper-case strings HGV, BUS and LCV get a truck or bus icon; any other
        // value, including an empty type, shows the car icon.
        if (vehType.equals("HGV")){
            ImgBtnEdit.setImageResource(R.mipmap.truck);
        }else if (vehType.equals("BUS")){
            ImgBtnEdit.setImageResource(R.mipmap.bus);
        }else if (vehType.equals("LCV")){
            ImgBtnEdit.setImageResource(R.mipmap.truck);
        }else{
            ImgBtnEdit.setImageResource(R.drawable.car);
        }

        // The icon opens TrackVehicles for this single number, using the same "VEHNO" extra that
        // Track All fills with a "#"-joined list.
        ImgBtnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),TrackVehicles.class);
                intent.putExtra("VEHNO", Veh.toString());
                startActivity(intent);
            }
        });
        v1.setText(Veh);
        tr.addView(lname);
        tr.addView(v1);
        tr.addView(ImgBtnEdit);
        TBLVehicles.addView(tr);
        try{
            // The insert takes the number from txtvehno, not from Veh; for the Add button they are
            // the same text, and the insert has to happen before txtvehno is cleared below.
            if (addToList.toString().equals("1")){
                ConnectDB=new SQLDBConnect(getActivity());
                db=ConnectDB.getWritableDatabase();
                db.beginTransaction();
                // COMPANYVEH is written as 1 for every row added here.
                try{
                    db.execSQL("insert into " +GF.getTempVehicle()
                            + "(VEHICLENO,COMPANYVEH,VEHTYPE)  values(?,1,?)", new Object[]{txtvehno.getText().toString(), vehType});
                    db.setTransactionSuccessful();
                }catch (SQLiteException ex) {
                    Toast.makeText(getActivity(),ex.getMessage(), Toast.LENGTH_LONG).show();
                } finally {
                    db.endTransaction();
                }
                db.close();
                ConnectDB.close();
            }
        }catch (SQLiteException ex) {
            Toast.makeText(getActivity(),ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Clearing both fields means a second Add press has no number to add and is ignored by its
        // length check.
        edtvehfind.setText("");
        txtvehno.setText("");
    }
    /**
     * Searches the vehicle table off the UI thread and hands its outcome to onPostExecute through
     * the OneVehNo and strVehicles fields. It reuses the ConnectDB helper created in
     * onActivityCreated, so it relies on that having run first.
     */
    private class getVehNo extends AsyncTask<String, Void, Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String ... VehNo) {
            // Reset so a result from an earlier search can't leak into this one.
            OneVehNo="";
            try{
                db=ConnectDB.getWritableDatabase();
                db.beginTransaction();
                // LIKE with a leading "%" only matches numbers that end with the typed text;
                // SQLite's LIKE ignores ASCII letter case.
                try{
                    //Retriving Vehicle Number
                    Cursor cursor = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " +GF.getVehicleTable()+ " where VehNo Like (?)",new String[]{"%" + VehNo[0]});
                    // An aggregate query without GROUP BY always returns exactly one row, so this
                    // test always passes and TOTVehs decides the branch.
                    if (cursor.getCount() != 0) {
                        int VehCount = cursor.getColumnIndex("TOTVehs");
                        cursor.moveToFirst();
                        int TotVeh=cursor.getInt(VehCount);
                        // A leading "#" marks a message for onPostExecute to show as a toast
                        // instead of a vehicle number.
                        if (TotVeh==0){
                            OneVehNo="#Check Vehicle No / Download Vehicles Once again...";
                        }else if (TotVeh==1){
                            int vNo = cursor.getColumnIndex("VehNo");
                            OneVehNo = cursor.getString(vNo);
                        }else{
                            // With several matches, the number field later shows the "Veh Found."
                            // marker, which the Add button ignores until a pick from the popup
                            // replaces it.
                            OneVehNo="Veh Found.";
                            Cursor cursor2=db.rawQuery("Select VEHNO,VEHID,VEHTYPE From " +GF.getVehicleTable()+ " where VEHNO Like (?)",new String[]{"%" + VehNo[0]});
                            if (cursor2.getCount()!=0){
                                cursor2.moveToFirst();
                                do{
                                    int Veh=cursor2.getColumnIndex("VEHNO");
                                    int Trk=cursor2.getColumnIndex("VEHID");
                                    int VehTp=cursor2.getColumnIndex("VEHTYPE");
                                    // Example: matches MH12-AB (id 7, BUS) and KA01 (id 9, HGV)
                                    // give "MH12-AB$7$BUS~KA01$9$HGV~".
                                    strVehicles=strVehicles + cursor2.getString(Veh) + "$" + cursor2.getString(Trk) + "$" + cursor2.getString(VehTp) +"~";
                                }while(cursor2.moveToNext());
                            }
                            cursor2.close();
                        }
                    }
                    cursor.close();
                    db.setTransactionSuccessful();
                }catch(SQLiteException ex){
                    // Both catch blocks store the error text behind "#" so onPostExecute toasts
                    // it.
                    OneVehNo="#"+ ex.getMessage().toString();
                }finally{
                    db.endTransaction();
                }
                db.close();
            }catch(SQLiteException ex){
                OneVehNo = "#" + ex.getMessage();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The keyboard is hidden first so the toast, popup or dialog is not covered by it.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Errors empty the number field so nothing stale can be added.
            if (OneVehNo.startsWith("#")){
                txtvehno.setText("");
                Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();
            }else if (OneVehNo.length()>2) {
                txtvehno.setText(OneVehNo.toString().trim());
                // A complete entry needs at least a one-character number, id and type plus three
                // separators, six characters in all, so a real match list always passes this
                // check.
                if (strVehicles.trim().length()>5){
                    lstvw = new ListView(getActivity());
                    List<String> Vehicles= new ArrayList<String>();
                    // The popup's content is replaced by llyout through setContentView before it
                    // is shown, and it takes focus so it can be dismissed by touching outside it.
                    popwindow = new PopupWindow(llyout, GF.getScreenwidth()-100, GF.getScreenHeight()-100, true);
                    llyout=new LinearLayout(getActivity());
                    String strVeh;
                    // Each entry is "VEHNO$VEHID$VEHTYPE~"
                    while (strVehicles.length()>0){
                        // Each pass cuts one entry at "~", splits it at the first two "$" signs
                        // and drops it from strVehicles, so the loop ends with the field empty for
                        // the next search.
                        int j=strVehicles.indexOf("~");
                        strVeh=strVehicles.substring(0,j);
                        int k=strVeh.indexOf("$");
                        String v1=strVeh.substring(0,k);
                        strVeh=strVeh.substring(k+1);
                        k=strVeh.indexOf("$");
                        String v2=strVeh.substring(0,k);
                        String v3=strVeh.substring(k+1);
                        // Adding at index 0 reverses the query order: the example above lists
                        // "KA01 -9-HGV" before "MH12-AB -7-BUS".
                        Vehicles.add(0,v1+" -" + v2 + "-" + v3);
                        strVehicles=strVehicles.substring(j+1);
                    }
                    lstvw.setAdapter(new ListViewCustomAdapter(getActivity(),R.layout.job_spinneritem,Vehicles));
                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                    lstvw.setHeaderDividersEnabled(true);
                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // This expects the "v1 -v2-v3" form built above: the vehicle number
                            // is the text before the last " -" and the type follows the "-" after
                            // the id, so a vehicle number that itself contains "-" is kept whole.
                            String arrVehicles = lstvw.getItemAtPosition(position).toString();
                            int sep = arrVehicles.lastIndexOf(" -");
                            txtvehno.setText(arrVehicles.substring(0, sep).trim());
                            txtVhTp.setText(arrVehicles.substring(arrVehicles.indexOf("-", sep + 2) + 1).trim());
                            popwindow.dismiss();
                        }
                    });
                    // Same pixel-to-dp conversion as in AddVehicle, used here for the popup
                    // header.
                    int textViewFontInSP = (int) (getResources().getDimension(R.dimen.Text_HeaderFont ) / getResources().getDisplayMetrics().density);
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(GF.getScreenwidth(),GF.getScreenHeight());
                    llyout.setLayoutParams(layoutParam);
                    llyout.setOrientation(LinearLayout.VERTICAL);
                    TextView lblheader=new TextView(getActivity());
                    lblheader.setText("SELECT VEHICLE");
                    lblheader.setTextSize(textViewFontInSP);
                    lblheader.setPadding(20, 20, 10, 20);
                    lblheader.setTypeface(null, Typeface.BOLD);
                    lblheader.setBackgroundColor(Color.parseColor("#ffffff"));

                    TextView lblline=new TextView(getActivity());
                    lblline.setBackgroundColor(Color.parseColor("#001a09"));
                    lblline.setTextSize(textViewFontInSP);
                    lblline.setPadding(20, 20, 10, 20);

                    // llyout has not been laid out yet, so getWidth() is 0 here; the dark bar
                    // takes its size from these params and a height of 2 pixels.
                    LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(llyout.getWidth(),2);
                    lblline.setLayoutParams(layoutParam1);

                    llyout.addView(lblheader);
                    llyout.addView(lblline);
                    llyout.addView(lstvw);
                    popwindow.setContentView(llyout);
                    // The popup is centred on the window that holds txtvehno; with CENTER gravity
                    // the offsets shift it 10 pixels right and down.
                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                }
            }else{
                // The dialog can't be dismissed by tapping outside or by Back; only OK closes it.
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
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }
}
