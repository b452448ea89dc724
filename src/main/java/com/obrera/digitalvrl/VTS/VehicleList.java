/*
 * Fragment that narrows a vehicle list in two steps and then shows it as a table. On start it
 * posts to the server page for tyre counts and fills the wheels spinner. Picking a non-first tyre
 * entry parses its leading number and requests the makes for that count into the make spinner.
 * Picking a non-first make requests the matching vehicles and draws them into the list layout. All
 * three requests share the URL, base parameters, progress dialog handling and response cleanup,
 * and pass state between callbacks through fields such as the chosen tyre count and the dialog.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class VehicleList extends Fragment {



    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public VehicleList() {

    }
    LinearLayout loutvehiclelist;
    /**
     * Tyre count parsed from the wheels spinner, kept so the make listener can send it with the
     * vehicle request; stays 0 until a non-first tyre item is picked.
     */
    int SelectedTyre=0;
    /**
     * Index of the first '~' in the vehicle response, the point where header and table data are
     * split.
     */
    int toval=0;
    /**
     * Header cells split from the text before '~'; replaced on each vehicle load.
     */
    String[] DDays = {""};
    int i = 0;
    String LRow = "";
    /**
     * Set before each request and read by the pre-send callback when it builds the dialog.
     */
    String ProgressMessage;
    RepetativeClass RClass=new RepetativeClass();
    String[] Header = {""};
    /**
     * Shared by all three requests; each pre-send callback overwrites it, so a success handler
     * dismisses whichever dialog was created most recently.
     */
    ProgressDialog progressDialog;
    Spinner spnrTyres, spnrMake;
    GlobalFunctions GF;

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return pInflater.inflate(R.layout.vts_vehiclelist, pContainer, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity, which works because onActivityCreated runs after
        // onCreateView and the fragment's view is already in the activity's hierarchy.
        spnrMake = (Spinner) getActivity().findViewById(R.id.spnrMake);
        spnrTyres = (Spinner) getActivity().findViewById(R.id.spnrWheels);
        loutvehiclelist = (LinearLayout) getActivity().findViewById(R.id.loutvehiclelist);

        // The cast needs the app's Application class to be GlobalFunctions; otherwise it throws
        // ClassCastException.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // permitAll disables StrictMode checks on this thread, so network or disk work on the main
        // thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        ProgressMessage = "pl wait..... Loading.";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "VEHICLE_TYRESCOUNT");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("RIGHTS", String.valueOf(GF.getSUser()));
        params.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random value per call means no two requests carry identical parameters.
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(URL)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // Not cancelable, so the user cannot dismiss it while the request is
                        // pending.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(final MResultText resultData) {

                        final String msg = resultData.getResponseText();
                        // Drops any HTML page appended after the data, from "<!DOCTYPE" on; e.g.
                        // "Select,4-A<!DOCTYPE html>…" becomes "Select,4-A". When the marker is at
                        // index 0 the whole text is kept.
                        int vIndex = msg.indexOf("<!DOCTYPE");
                        String strData = "";
                        if (vIndex > 0) {
                            strData = msg.substring(0, vIndex);
                        } else {
                            strData = msg;
                        }
                        // Only doubled CRLF pairs are removed; single line breaks stay in the
                        // items.
                        final String baditem = "\r\n\r\n";
                        strData = strData.replace(baditem, "");

                        // A leading '#' marks a server message, shown in a dialog instead of
                        // filling the spinner.
                        if (strData.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", strData, true);
                        } else {
                            // Comma-separated list, e.g. "Select,4-A,6-B" gives three items;
                            // position 0 is treated by the listener as a placeholder.
                            String[] items = strData.split(",");
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_item, items);
                            adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                            // A new adapter selects position 0, which the listener only styles and
                            // does not load from.
                            spnrTyres.setAdapter(adapter);
                        }

                     if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();

        spnrTyres.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                // getChildAt(0) is the view showing the current selection; the placeholder at
                // position 0 is drawn red, real entries dark grey.
                if (pos == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);


                if (pos != 0) {
                    String TYRES = spnrTyres.getSelectedItem().toString();
                    // Text before the first '-' must be a bare integer, e.g. "6-B" gives 6 and
                    // calls LoadMakeList(6); a prefix such as "6 " or "B" makes Integer.valueOf
                    // throw NumberFormatException.
                    String[] result = TYRES.split("-");
                    SelectedTyre = Integer.valueOf(result[0].toString());
                    // A count of 0 or less loads nothing, so the make spinner keeps its earlier
                    // list.
                    if (SelectedTyre > 0) {
                        LoadMakeList(SelectedTyre);
                    }
                }
            }

            // callback when no selection is made
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        spnrMake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                if (pos == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);


                // Only a real, non-empty make triggers a vehicle load.
                if (pos != 0) {
                    String Selecteditem = spnrMake.getSelectedItem().toString();
                    if (Selecteditem.length() > 0) {
                        // Sends the make text with the tyre count saved by the wheels listener.
                        LoadVehicleList(spnrMake.getSelectedItem().toString(),SelectedTyre);
                    }
                }

            }

            // callback when no selection is made
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    /**
     * Requests the makes for the given tyre count with the same flow as the initial request and
     * replaces the make spinner's adapter; the vehicle table already shown is left as it is.
     */
    private void LoadMakeList(int USTYRES) {
        String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        ProgressMessage = "pl wait..... Loading.";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "VEHICLE_MAKECOUNT");
        params.put("TOTALTYRES", String.valueOf(USTYRES));
        params.put("EMPID", GF.getEmpId().toString());
        params.put("RIGHTS", String.valueOf(GF.getSUser()));
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(URL)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(final MResultText resultData) {

                        final String msg = resultData.getResponseText();
                        int vIndex = msg.indexOf("<!DOCTYPE");
                        String strData = "";
                        if (vIndex > 0) {
                            strData = msg.substring(0, vIndex);
                        } else {
                            strData = msg;
                        }
                        final String baditem = "\r\n\r\n";
                        strData = strData.replace(baditem, "");

                        if (strData.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", strData, true);
                        } else {
                            String[] items = strData.split(",");
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_item, items);
                            adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                            spnrMake.setAdapter(adapter);
                        }

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
    }

    /**
     * Requests vehicles for a make and tyre count, splits the reply into a header row and table
     * text, and replaces the list layout's content with a new table.
     */
    private void LoadVehicleList(String USMKNM,int USTYRES) {
        String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        ProgressMessage = "pl wait..... Loading.";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "VEHICLE_MAKE&TYRES");
        params.put("TOTALTYRES", String.valueOf(USTYRES));
        params.put("MAKE", USMKNM);
        params.put("EMPID", GF.getEmpId().toString());
        params.put("RIGHTS", String.valueOf(GF.getSUser()));
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(URL)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(final MResultText resultData) {


                        final String msg = resultData.getResponseText();
                        int vIndex = msg.indexOf("<!DOCTYPE");
                        String strData = "";
                        if (vIndex > 0) {
                            strData = msg.substring(0, vIndex);
                        } else {
                            strData = msg;
                        }
                        final String baditem = "\r\n\r\n";
                        strData = strData.replace(baditem, "");


                        if (strData.startsWith("#")) {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", strData, true);
                        } else {


                            final String Condition = strData.startsWith("#") ? strData : "";
                            if (Condition.startsWith("#")) {
                                Toast.makeText(getActivity(), Condition, Toast.LENGTH_LONG);
                            } else {
                                try {

                                    // first line up to '~' is the header row, the rest is the table data
                                    toval = strData.indexOf("~");
                                    // With no '~' in the reply, indexOf gives -1 and substring
                                    // throws, which the catch below shows as a toast.
                                    LRow = strData.substring(0, toval);
                                    DDays = LRow.split(",");

                                    // Skips the '~' itself; e.g. "A,B,C~rest" leaves header [A, B,
                                    // C] and table text "rest".
                                    strData = strData.substring(toval + 1);
                                    String[] Rows;
                                    Rows = DDays;

                                    Header = Rows;
                                    // Cleared first so only the newest table is shown.
                                    loutvehiclelist.removeAllViews();
                                    // Builds the table view from the header cells and the
                                    // remaining text; the other arguments are passed through as
                                    // given.
                                    TableRowColFreezeLayout tableRowColFreezeLayout = new TableRowColFreezeLayout(getActivity(), Header, strData, 0, "#e9faea", "VEHICLE_LIST");
                                    loutvehiclelist.addView(tableRowColFreezeLayout);
                                    loutvehiclelist.setVisibility(View.VISIBLE);

                                } catch (Exception e) {
                                    // Any parse or build failure is reported as a toast with the
                                    // exception message.
                                    Toast.makeText(getActivity(), "" +  e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        // Reached on both the message and table paths, so the dialog closes either
                        // way after a successful response.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Locks portrait while this screen is visible; onPause hands orientation back to the
        // sensor for other screens.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
