/*
 * Fragment screen that records a vehicle exemption: the user finds a vehicle, loads its model and
 * FC date, picks a lock type and branch, writes a reason and sends it to the server. On start it
 * fills the branch suggestions from a local lookup and asks the server for the lock-type list.
 * Leaving the search box looks the vehicle up locally and sets VehId, either directly or through a
 * popup list. Show Details then fills the model and computes days_difference from the server's FC
 * date, and Allow posts all of it. VehId, txtModel and days_difference are state shared between
 * these handlers, and the text watcher on the vehicle number clears the first two whenever that
 * number changes.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExemptVehicle extends Fragment{
    ListView lstvw;
    LinearLayout llyout;
    AutoCompleteTextView txtvehno;
    EditText edtvehfind;
    SQLiteDatabase db;
    SQLDBConnect ConnectDB;
    GlobalFunctions GF;
    /**
     * Scratch array reused for every comma split of ReturnValue, first for the branch list and
     * later for the vehicle lookup result.
     */
    String[] Arr;
    Button btnShowDetails,btnFTL,btnAllow;
    /**
     * Remaining, not yet parsed part of a multi-vehicle lookup result; the parsing loop consumes
     * it entry by entry until it is empty.
     */
    String strVehicles = "";
    /**
     * Text shown by each request's progress dialog; it is assigned just before each request
     * because preSendndRequestText reads it at send time.
     */
    String progressMessage = "";
    /**
     * Header font size converted from pixels back to dp, used as the text size of the popup title
     * and divider.
     */
    int dp;
    String ReturnValue = "";
    /**
     * Vehicle id from the last lookup or list pick, as a numeric string; empty means no vehicle is
     * chosen, and Show Details does nothing until it is set.
     */
    String VehId = "";
    RepetativeClass RClass = new RepetativeClass();
    ProgressDialog progressDialog;
    PopupWindow popwindow;
    TextView txtModel;
    Spinner spnrLockType;
    EditText edtmessage;
    AutoCompleteTextView txtBranch;
    /**
     * FC date parsed from the server, or the fallback date when the server has none.
     */
    Date gfcdt = null;
    String OneVehNo;
    /**
     * Whole days from now until the FC date, negative once it has passed; it stays 0 until Show
     * Details computes it and is reset to 0 by each new search.
     */
    long days_difference = 0;
    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public ExemptVehicle() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching (false), since the fragment manager adds the view to the
        // container itself.
        return inflater.inflate(R.layout.temp_vehicledoubledriver, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the hosting activity's hierarchy rather than the fragment's root
        // view, so the ids must be unique across the whole activity.
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtModel = (TextView) getActivity().findViewById(R.id.txtmodel);
        // The application context is cast directly, so the app's Application class must be
        // GlobalFunctions or this line throws ClassCastException.
        GF =(GlobalFunctions) getActivity().getApplicationContext();
        btnShowDetails = (Button) getActivity().findViewById(R.id.btnShowDetails);
        // Popup sized 100 px narrower and shorter than the screen; its content is replaced each
        // time a vehicle list is shown.
        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);

        // getDimension returns pixels, and dividing by density gives the dp value; setTextSize
        // later reads it as sp.
        dp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);


        btnAllow = (Button) getActivity().findViewById(R.id.btnAllow);
        spnrLockType = (Spinner) getActivity().findViewById(R.id.spnrLockType);
        edtmessage = (EditText) getActivity().findViewById(R.id.edtmessage);
        txtBranch = (AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
        // Local branch list as one comma-separated string; the toast wording shows that an empty
        // result means the list has not been downloaded yet.
        ReturnValue = RClass.ALLBRANCHLIST(getActivity(), 1, 0);
        Arr = ReturnValue.split(",");
        // "".split(",") gives [""], so an empty lookup leaves Arr[0] empty and the autocomplete
        // gets no adapter.
        if (Arr[0].equals("")) {
            Toast.makeText(getActivity(),"Download Branchlist , then try this option",Toast.LENGTH_LONG).show();
        }
        else{
            List<String> list_BRANCH = Arrays.asList(Arr);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, list_BRANCH);
            txtBranch.setAdapter(adapter);
            // A threshold of 0 is treated by AutoCompleteTextView as 1, so suggestions appear
            // after the first typed character.
            txtBranch.setThreshold(0);

        }


        progressMessage = "pl wait.. ";
        // Endpoint built from the protocol, server address and path prefix kept on GF; the CASE
        // parameter selects which server operation runs.
        String serverURL = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-TPT.aspx";

        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "TPT");

        params.put("CASE", "EXEMPT_VEHICLE_TYPE");
        params.put("EMPID",GF.getEmpId().toString());
        // Random value that makes the parameters of every request differ from those of any earlier
        // one.
        params.put("ABC", String.valueOf(Math.random()));

        // Builder chain: target URL and parameters, callbacks, then the request is built and sent;
        // the pre-send callback shows a blocking dialog that the success callback dismisses.
        WatchVolleyResponse.with(getActivity())
                .toUrl(serverURL)
                .withParams(params)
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
                    public void onExceptionOccured(Exception e) {

                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        String strResponse = mResultText.getResponseText();
                        progressDialog.dismiss();
                        // Cuts off any page markup that follows the plain reply; a reply that
                        // begins with the markup (pos 0) is left whole.
                        int pos = strResponse.indexOf("<!DOCTYPE");
                        if (pos>0) {
                            strResponse = strResponse.substring(0, pos);
                        }
                        strResponse = strResponse.replace("\r\n\r\n", "");
                        // The lock types arrive as one comma-separated line, for example "A,B,C"
                        // becomes three spinner items.
                        List<String> list_VEHICLE = Arrays.asList(strResponse.split(","));
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list_VEHICLE);
                        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                        spnrLockType.setAdapter(adapter);
                        spnrLockType.setGravity(Gravity.LEFT);

                    }
                })
                .createRequet()
                .sendRequestText();
        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // While VehId is still "" nothing happens, and Integer.valueOf throws
                // NumberFormatException if it is not numeric. So a vehicle has to be picked first.
                if (!VehId.isEmpty() && Integer.valueOf(VehId)>0){
                    // Model comes from a local lookup by the typed number, not from the server
                    // reply.
                    String Model = RClass.getVehicleModel(txtvehno.getText().toString(),getActivity());
                    txtModel.setText(Model);

                    progressMessage = "pl wait.. ";
                    // Same URL scheme as the lock-type request, but a different page and CASE.
                    String serverURL = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "GET_FCDATE");

                    params.put("VEHNO",txtvehno.getText().toString());

                    params.put("EMPID",GF.getEmpId().toString());
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(serverURL)
                            .withParams(params)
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
                                public void onExceptionOccured(Exception e) {

                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText mResultText) {
                                    String strResponse = mResultText.getResponseText();
                                    progressDialog.dismiss();
                                    int pos = strResponse.indexOf("<!DOCTYPE");
                                    if (pos>0) {
                                        strResponse = strResponse.substring(0, pos);
                                    }
                                    strResponse = strResponse.replace("\r\n\r\n", "");
                                    String formatDate = "";
                                    try {
                                        // A reply starting with "#" means the server has no FC
                                        // date. gfcdt then falls back to 01-01-1900, and
                                        // days_difference is reset to 0.
                                        if (!strResponse.startsWith("#")) {

                                            // Pattern "M" also accepts a two-digit month when
                                            // parsing, so "yyyy-MM-dd" input built below parses.
                                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-M-dd", Locale.ENGLISH);
                                            try {
                                                // FC date arrives as dd-MM-yyyy; reorder it to yyyy-MM-dd
                                                String slashDate = strResponse.replace("-","/");
                                                // With slashDate as "DD/MM/YYYY", characters 6 to 9
                                                // are the year, 3 to 4 the month and 0 to 1 the day;
                                                // the reply must be at least ten characters long.
                                                formatDate = slashDate.substring(6,10) + "-" + slashDate.substring(3,5) + "-" + slashDate.substring(0,2);
                                                gfcdt = sdf2.parse(formatDate);
                                                Date datetoday = new Date();
                                                long diff = gfcdt.getTime() - datetoday.getTime();
                                                // Whole days until the FC date (negative once it has
                                                // passed), truncated toward zero. The result is sent
                                                // as FC_DAYDIFFER by the allow request.
                                                days_difference = diff / (1000 * 60 * 60 * 24);
                                                // Shows the received date and the computed day count
                                                // so the user sees what Allow will send.
                                                Toast.makeText(getActivity(),"FC DATE " + slashDate + " DAYS . " + days_difference,Toast.LENGTH_LONG).show();


                                            } catch (Exception e1) {
                                                // On any failure here gfcdt and days_difference keep
                                                // the values they had before this reply.
                                                Toast.makeText(getActivity(),e1.getMessage().toString() +  " # " + formatDate,Toast.LENGTH_LONG).show();

                                                e1.printStackTrace();

                                            }
                                        } else {
                                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                                            gfcdt = sdf1.parse("01-01-1900");
                                            days_difference = 0;
                                        }
                                    } catch (ParseException e1) {
                                        Toast.makeText(getActivity(),e1.getMessage().toString(),Toast.LENGTH_LONG).show();
                                    }

                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }
            }
        });
        // setText calls below also fire this watcher, which matters for the order in which VehId
        // is assigned.
        txtvehno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A changed vehicle number, typed by hand or set by a new search, no longer
                // matches the vehicle id looked up or the model that Show Details filled in.
                VehId = "";
                txtModel.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus while a vehicle number of more than two characters is shown clears
                // it, and through the watcher also VehId and the model, ready for a new search.
                if (txtvehno.getText().length()>2 && hasFocus){
                    txtvehno.setText("");
                }
                else if (edtvehfind.getText().length()>=2 && !hasFocus){

                    txtvehno.setText("");
                    txtModel.setText("");
                    // A new search discards the FC day count of the previous vehicle.
                    days_difference = 0;

                    // Lookup returns "vehno,id" for a single match, or in Arr[1] a list of
                    // "vehno$id~" entries.
                    ReturnValue = RClass.getvehno(edtvehfind.getText().toString(), getActivity());

                    Arr = ReturnValue.split(",");
                    // An Arr[1] longer than five characters is taken as an entry list and shown in
                    // a popup; up to five characters is taken as a single id.
                    if (Arr[1].toString().length() > 5) {
                        strVehicles = Arr[1].toString();

                        lstvw = new ListView(getActivity());
                        List<String> lst = new ArrayList<String>();
                        lst.clear();

                        // The layout given here is replaced by setContentView before the popup is
                        // shown.
                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                        llyout = new LinearLayout(getActivity());

                        // entries are "vehno$id~" repeated
                        while (strVehicles.length() > 0) {
                            // Every entry, including the last, must end with "~" and contain "$"
                            // for this loop to split it.
                            int pos = strVehicles.indexOf("~");
                            String strLine = strVehicles.substring(0, pos);
                            int pos2 = strLine.indexOf("$");
                            String Vno = strLine.substring(0, pos2);
                            String VehiId = strLine.substring(pos2 + 1);
                            // VehId holds the id of the last parsed entry until the user picks a
                            // row.
                            VehId = VehiId;
                            // Inserting at index 0 reverses the order: "AB12$5~CD34$7~" gives rows
                            // "CD34 -7" then "AB12 -5".
                            lst.add(0, Vno + " -" + VehId);
                            strVehicles = strVehicles.substring(pos + 1);
                        }

                        // Rows use the " -" separator that the click handler splits on.
                        lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, lst));
                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));

                        lstvw.setHeaderDividersEnabled(true);
                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position,
                                                    long id) {

                                String line = lstvw.getItemAtPosition(position).toString();
                                // Splits at the last " -", so a vehicle number that itself
                                // contains "-" is kept whole and the id follows.
                                int sep = line.lastIndexOf(" -");
                                // The number is set first because setText makes the watcher clear
                                // VehId; assigning VehId afterwards keeps it.
                                txtvehno.setText(line.substring(0, sep).trim());
                                VehId = line.substring(sep + 2).trim();
                                popwindow.dismiss();
                            }
                        });

                        // Recomputes the same value as the field dp.
                        int dp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                        llyout.setOrientation(LinearLayout.VERTICAL);

                        TextView txtMsgTitle = new TextView(getActivity());

                        txtMsgTitle.setText("SELECT VEHICLE");
                        txtMsgTitle.setTextSize(dp);
                        txtMsgTitle.setPadding(20, 20, 10, 20);
                        txtMsgTitle.setTypeface(null, Typeface.BOLD);
                        txtMsgTitle.setBackgroundColor(Color.parseColor("#ffffff"));

                        // Thin bar of height 2 px that acts as a divider between the title and the
                        // list.
                        TextView tv = new TextView(getActivity());

                        tv.setBackgroundColor(Color.parseColor("#001a09"));
                        tv.setTextSize(dp);
                        tv.setPadding(20, 20, 10, 20);
                        tv.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                        llyout.addView(txtMsgTitle);
                        llyout.addView(tv);
                        llyout.addView(lstvw);
                        // Installs the layout built above as the popup content, whatever layout
                        // the window was constructed with.
                        popwindow.setContentView(llyout);
                        // Shown centred in the window that holds txtvehno, offset by 10 px in each
                        // direction.
                        popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                    } else {
                        // Single match: the number is set before VehId, because the setText
                        // triggers the watcher, which clears VehId.
                        txtvehno.setText(Arr[0].toString());
                        VehId = Arr[1].toString();
                    }
                }
            }

            ;
        });

        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Branch text is expected as "name-id"; split[1] is the part between the first and
                // any second dash, for example "MAIN-12" gives "12".
                String[] split = txtBranch.getText().toString().split("-");
                // Requires a vehicle number, a model (filled only by Show Details after the last
                // vehicle change), a lock type, a reason of at least four characters and a branch
                // id above zero; otherwise the click does nothing.
                if(txtvehno.getText().length()>0 && txtModel.getText().length()>0 && spnrLockType.getSelectedItem().toString().length()>0 && edtmessage.getText().toString().length()>3 && Integer.valueOf(split[1].toString())>0) {

                    progressMessage = "pl wait.. ";
                    String serverURL = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-TPT.aspx";

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "TPT");

                    params.put("CASE", "EXEMPT_VEHICLE");
                    // Sends the spinner text itself, not its position.
                    params.put("LOCKTYPE",spnrLockType.getSelectedItem().toString());
                    // VehId comes from the last search or list selection, not from the text
                    // currently in txtvehno. A change of that text clears VehId and the model, so
                    // a number edited by hand is not allowed until it is searched again.
                    params.put("VEHID", VehId);
                    params.put("REASON",edtmessage.getText().toString());
                    params.put("BRID",split[1].toString());
                    params.put("EMPID",GF.getEmpId().toString());
                    // Days from the last Show Details, or 0 if it has not run since the latest
                    // search.
                    params.put("FC_DAYDIFFER",String.valueOf(days_difference));
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(serverURL)
                            .withParams(params)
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
                                public void onExceptionOccured(Exception e) {

                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText mResultText) {
                                    String strResponse = mResultText.getResponseText();
                                    progressDialog.dismiss();
                                    int pos = strResponse.indexOf("<!DOCTYPE");
                                    if (pos>0) {
                                        strResponse = strResponse.substring(0, pos);
                                    }
                                    strResponse = strResponse.replace("\r\n\r\n", "");
                                    AlertDialogManager alert = new AlertDialogManager();
                                    // The cleaned server reply is shown as is, whether it reports
                                    // success or refusal.
                                    alert.showAlertDialog(getActivity(), "Info", strResponse.toString(), true);
                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }

            }
        });

    }


}
