/*
 * Screen for checking and switching a vehicle's GPS status on the MIS server. When the search box
 * loses focus holding at least two characters, the getVehNo task matches the text against the end
 * of the vehicle numbers in the local SQLite vehicle table. One match fills the vehicle field;
 * several open a popup list to pick from. The status button posts MIS_GPSSTATUS and shows either
 * the ON or the OFF checkbox, and clicking that checkbox posts MIS_UPSTATUS through updatestatus.
 * The fields OneVehNo and strVehicles carry the lookup result from the background thread to
 * onPostExecute, and progressMessage is read when a request builds its progress dialog.
 */
package com.obrera.digitalvrl.MIS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GPSSwitch extends Fragment {

    /**
     * Popup list of matching vehicles, rebuilt on every lookup that finds more than one match.
     */
    ListView lstvw;
    LinearLayout llyout;
    PopupWindow popwindow;
    /**
     * After a status check, only one of these two boxes is visible, chosen by the server's answer;
     * after an update, both are hidden.
     */
    CheckBox chckgpson,chckgpsoff ;
    EditText edtvehfind;
    AutoCompleteTextView txtvehno;
    /**
     * Records written as "VEHNO$VEHID~" by the background lookup, then read and emptied by the
     * parse loop in onPostExecute.
     */
    String strVehicles="";
    /**
     * Lookup result: text starting with "#" is an error message, "Veh Found." means several
     * matches, and any other text is the single matching vehicle number.
     */
    String OneVehNo;
    ProgressDialog progressDialog;
    SQLiteDatabase db;
    GlobalFunctions GF ;
    /**
     * Set before each request and read when preSendndRequestText builds the dialog, so it must be
     * assigned before sendRequestText is called.
     */
    String progressMessage;
    Button btngetStatus;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. The views are looked up in onActivityCreated, once the layout
        // is attached to the activity.
        View myView =  inflater.inflate(R.layout.mis_gps_switch, container, false);
        return  myView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity rather than myView, which only works after this
        // fragment's layout is part of the activity's view tree.
        edtvehfind = (EditText)getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno) ;
        btngetStatus = (Button)getActivity().findViewById(R.id.btngetStatus);
        chckgpsoff = (CheckBox)getActivity().findViewById(R.id.chckgpsoff);
        chckgpson  = (CheckBox)getActivity().findViewById(R.id.chckgpson);
        // The application object supplies the server address parts, employee id, vehicle table
        // name and screen size used below.
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The lookup runs only when focus leaves the box and it holds at least two
                // characters, e.g. "12" but not "1".
                if(edtvehfind.getText().length() >= 2 && hasFocus==false) {
                    if (txtvehno.getText().length() > 2 && hasFocus == true) {
                        txtvehno.setText("");
                    } else if (edtvehfind.getText().length() >= 2 && hasFocus == false) {
                        // Clears any earlier pick first, so an old vehicle number can't be sent
                        // while the new lookup is running.
                        txtvehno.setText("");
                        progressMessage = "Fetching Vehicle Details ....";
                        // The search text becomes params[0] in doInBackground.
                        new getVehNo().execute(edtvehfind.getText().toString());
                    }
                }
            }
        });
        btngetStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status request needs a selected vehicle number. With none, or with the
                // "Veh Found." placeholder of a picker closed without a pick, only the toast is
                // shown.
                if(txtvehno.getText().length() > 0 && !txtvehno.getText().toString().equals("Veh Found.")) {
                    // The same endpoint serves both the status check and the update. The CASE
                    // parameter tells the two apart.
                    String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-MIS.aspx";
                    progressMessage = "pl wait..... Loading.";
                    Map<String, String> postParam = new HashMap<String, String>();
                    postParam.put("App", "MIS");
                    postParam.put("CASE", "MIS_GPSSTATUS");
                    postParam.put("VEHNO", txtvehno.getText().toString());
                    postParam.put("EMPID", GF.getEmpId().toString());
                    // A random number in ABC makes the parameters of every request differ, even
                    // for the same vehicle.
                    postParam.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(postParam)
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
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    if (getActivity() == null) return; // the screen was left or rotated meanwhile
                                    String postdata;
                                    postdata = result.getResponseText();
                                    // The dialog is closed before parsing, so a parse failure that
                                    // the empty catch swallows still leaves the screen usable.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    try {
                                        // Cuts off an HTML page that follows the answer, e.g.
                                        // "ON<!DOCTYPE html>..." becomes "ON". The cut is made
                                        // only when the marker is past position 0.
                                        int Lochtml = postdata.indexOf("<!DOCTYPE");
                                        if (Lochtml > 0) {
                                            postdata = postdata.substring(0, Lochtml);
                                        }
                                        postdata = postdata.replace("\r\n\r\n", "");
                                        // A reply starting with "#" is a server message. It is
                                        // shown in an alert, and the checkboxes are left as they
                                        // were.
                                        if (postdata.startsWith("#")) {
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(), "Info", postdata, Boolean.valueOf(true));
                                        } else {
                                            // Only the exact text "ON" shows the ON box. Any other
                                            // reply, such as "OFF" or an empty one, shows the OFF
                                            // box. Both boxes are unchecked so the next click is a
                                            // fresh choice.
                                            if(postdata.equals("ON")) {
                                                chckgpsoff.setVisibility(View.GONE);
                                                chckgpsoff.setChecked(false);
                                                chckgpson.setVisibility(View.VISIBLE);
                                                chckgpson.setChecked(false);
                                            } else {
                                                chckgpsoff.setVisibility(View.VISIBLE);
                                                chckgpsoff.setChecked(false);
                                                chckgpson.setVisibility(View.GONE);
                                                chckgpson.setChecked(false);
                                            }

                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception exp) {

                                }
                            }).createRequet().sendRequestText();
                }
                else
                {
                    // Shown for an empty field or the "Veh Found." placeholder.
                    Toast.makeText(getActivity(),"Select Vehicle No",Toast.LENGTH_LONG).show();
                }
            }

        });
        chckgpson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the ON box sends status "0" whatever its checked state is. The
                // vehicle number is read from the field at the moment of the click.
                updatestatus(txtvehno.getText().toString(),"0");
            }
        });
        chckgpsoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  // A click on the OFF box sends status "1" only when the click left it checked,
                  // so unticking it again sends nothing.
                  if(chckgpsoff.isChecked()) {
                      updatestatus(txtvehno.getText().toString(), "1");
                  }
            }
        });
    }
    /**
     * Posts MIS_UPSTATUS with the given vehicle and status code. The request shape and reply
     * handling match the status check.
     */
    private void updatestatus(String Vehno,String Status)
    {
        String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-MIS.aspx";
        progressMessage = "pl wait..... Loading.";
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("App", "MIS");
        postParam.put("CASE", "MIS_UPSTATUS");
        postParam.put("VEHNO", Vehno);
        postParam.put("STATUS", Status);
        postParam.put("EMPID", GF.getEmpId().toString());
        postParam.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(postParam)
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
                    public void onServerRespondsWithSuccess(MResultText result) {
                        if (getActivity() == null) return; // the screen was left or rotated meanwhile
                        String postdata;
                        postdata = result.getResponseText();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            int Lochtml = postdata.indexOf("<!DOCTYPE");
                            if (Lochtml > 0) {
                                postdata = postdata.substring(0, Lochtml);
                            }
                            postdata = postdata.replace("\r\n\r\n", "");
                            // As with the status check, a "#" reply is shown as a message and the
                            // boxes stay as they were.
                            if (postdata.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", postdata, Boolean.valueOf(true));
                            } else {
                                      // On any other reply both boxes are hidden, so a further
                                      // switch needs a new status check first.
                                      chckgpsoff.setVisibility(View.GONE);
                                      chckgpsoff.setChecked(false);
                                      chckgpson.setVisibility(View.GONE);
                                      chckgpson.setChecked(false);
                                }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception exp) {

                    }
                }).createRequet().sendRequestText();

    }
    /**
     * Runs the vehicle query off the UI thread. Results go into OneVehNo and strVehicles, which
     * onPostExecute reads on the UI thread.
     */
    private class getVehNo extends AsyncTask<String, Void, Void> {
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(String... params) {
            // Reset first, so a failed or empty run can't reuse the previous result.
            OneVehNo="";
            try {
                SQLDBConnect sqldb = new SQLDBConnect(getActivity());
                db = sqldb.getWritableDatabase();
                db.beginTransaction();
                try
                {
                    // The leading "%" makes LIKE match numbers ending with the search text, e.g.
                    // "12" matches "AB12" and "XY9912". Count and Max return one row; with exactly
                    // one match, Max(VehNo) is that vehicle's number.
                    Cursor crsrval = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() + " where VehNo Like (?)", new String[]{"%" + params[0]});
                    if (crsrval.getCount() != 0) {
                        int vehs = crsrval.getColumnIndex("TOTVehs");
                        crsrval.moveToFirst();
                        int vehstot = crsrval.getInt(vehs);
                        // No match gives a "#" message, which onPostExecute shows as a toast.
                        if(vehstot==0) {
                            OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
                        }
                        else if(vehstot==1)
                        {
                            OneVehNo = crsrval.getString(crsrval.getColumnIndex("VehNo"));
                        } else {
                            // The placeholder goes into the vehicle field, while the matches are
                            // added to strVehicles, e.g. "AB12$5~XY12$9~".
                            OneVehNo = "Veh Found.";
                            Cursor cVeh = db.rawQuery("Select VEHNO,VEHID From " +  GF.getVehicleTable() + " where VEHNO Like (?)", new String[]{"%" + params[0]});
                            if (cVeh.getCount() != 0)
                            {
                                cVeh.moveToFirst();
                                do {
                                    strVehicles = strVehicles + cVeh.getString(cVeh.getColumnIndex("VEHNO")) + "$" + cVeh.getString(cVeh.getColumnIndex("VEHID")) + "~";
                                } while (cVeh.moveToNext());
                            }
                            cVeh.close();
                        }
                    }
                    crsrval.close();
                    db.setTransactionSuccessful();
                }
                catch (SQLiteException EX)
                {
                    // SQLite errors become "#"-prefixed text so they reach the toast branch. The
                    // finally block ends the transaction before the database is closed.
                    OneVehNo = "#" + EX.getMessage().toString();
                }
                finally
                {
                    db.endTransaction();
                }
                db.close();
            } catch (SQLiteException exsql) {
                OneVehNo = "#" + exsql.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Hides the soft keyboard before showing a toast, popup or dialog.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // An error clears the vehicle field, so the status button then asks for a selection.
            if(OneVehNo.startsWith("#"))
            {
                txtvehno.setText("");
                Toast.makeText(getActivity(),OneVehNo.toString(),Toast.LENGTH_LONG).show();
            }
            else if(OneVehNo.length() > 2) {
                txtvehno.setText(OneVehNo.toString().trim());
                // The popup is built only when the multi-match branch filled strVehicles.
                if (strVehicles.trim().length() > 5) {
                    lstvw = new ListView(getActivity());
                    final List<String> lstjobs = new ArrayList<String>();
                    // The popup is 100 px smaller than the screen in each direction and focusable.
                    // Its content is replaced by setContentView before it is shown.
                    popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, (GF.getScreenHeight() ) - 100, true);
                    llyout = new LinearLayout(getActivity());
                    // Each "VEHNO$VEHID~" record becomes "VEHNO -VEHID", inserted at index 0, so
                    // the list runs in reverse query order. For example, "AB12$5~XY12$9~" gives
                    // ["XY12 -9", "AB12 -5"]. The loop ends with strVehicles empty, ready for the
                    // next lookup.
                    while (strVehicles.length() > 0) {
                        int tildeIndex = strVehicles.indexOf("~");
                        String nilrepsingle = strVehicles.substring(0, tildeIndex);
                        int vehsvl = nilrepsingle.indexOf("$");
                        lstjobs.add(0, nilrepsingle.substring(0, vehsvl) + " -" + nilrepsingle.substring(vehsvl + 1));
                        strVehicles = strVehicles.substring(tildeIndex + 1);
                    }
                    lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, lstjobs));
                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                    lstvw.setHeaderDividersEnabled(true);
                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            String allvehs = lstvw.getItemAtPosition(position).toString();
                            // Takes the text before the last " -", the separator written above,
                            // so a vehicle number that itself contains "-" is kept whole.
                            int sep = allvehs.lastIndexOf(" -");
                            txtvehno.setText(allvehs.substring(0, sep).trim());
                            popwindow.dismiss();
                        }
                    });

                    // Turns the header dimension from pixels back to a density-independent number
                    // for setTextSize, e.g. 36 px at density 2 gives 18.
                    float px = getResources().getDimension(R.dimen.Text_HeaderFont);
                    int dp = (int) (px / getResources().getDisplayMetrics().density);
                    LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight());
                    llyout.setLayoutParams(Params);
                    llyout.setOrientation(LinearLayout.VERTICAL);
                    TextView tvHeader = new TextView(getActivity());
                    tvHeader.setText("SELECT VEHICLE");
                    tvHeader.setTextSize(dp);
                    tvHeader.setPadding(20, 20, 10, 20);
                    tvHeader.setTypeface(null, Typeface.BOLD);
                    tvHeader.setBackgroundColor(Color.parseColor("#ffffff"));
                    TextView tvSplit = new TextView(getActivity());
                    tvSplit.setBackgroundColor(Color.parseColor("#001a09"));
                    tvSplit.setTextSize(dp);
                    tvSplit.setPadding(20, 20, 10, 20);
                    LinearLayout.LayoutParams Headers = new LinearLayout.LayoutParams(llyout.getWidth(), 2);
                    tvSplit.setLayoutParams(Headers);
                    // Top to bottom, the popup holds the header, a 2-pixel dark divider and the
                    // list.
                    llyout.addView(tvHeader);
                    llyout.addView(tvSplit);
                    llyout.addView(lstvw);
                    popwindow.setContentView(llyout);
                    // Centred in the window that holds txtvehno, shifted 10 px on each axis.
                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                }
            }
            else
            {
                // Reached when the lookup produced fewer than three characters and no "#" error.
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(getActivity());
                dlgAlert.setMessage("No Vehicle Available on this no").setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {dialog.cancel();}
                });
                AlertDialog alert = dlgAlert.create();
                alert.show();
            }
        }
    }
}
