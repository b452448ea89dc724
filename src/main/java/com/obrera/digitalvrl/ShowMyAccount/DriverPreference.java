/*
 * Records a driver's preference, either a route between two states or a specific vehicle, and
 * shows the saved entries in a table. Choosing a radio button sets ReportSegment and calls
 * RepDispSegment, which fetches existing entries for that segment and rebuilds TBLROUTE. Leaving
 * the vehicle search field calls VehiclesLoad, which either fills the vehicle box directly or
 * offers a popup list to pick from. The save button checks permissions and inputs, posts the
 * preference, and appends a row on success. All three requests post form fields with App=JobShop
 * and a CASE value to MobileApp-Job.aspx, and share one progress dialog, its message and the row
 * counter.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DriverPreference extends Fragment {

    /**
     * The selected item text is sent unchanged as FROMSTATE/TOSTATE; the entry "SELECT STATE"
     * counts as no choice and blocks a route save.
     */
    Spinner spnrFromState, spnrToState;
    Button btnSaveDetails;
    /**
     * Shared by both segments: RepDispSegment empties and refills it on every segment change, and
     * a successful save appends one row to it.
     */
    TableLayout TBLROUTE;
    GlobalFunctions GF;

    /**
     * One dialog is shared by all three request types; each preSend callback replaces it with a
     * new instance, and each success callback dismisses the current one.
     */
    ProgressDialog progressDialog;
    /**
     * Set just before each request is built and read later in preSendndRequestText, so the dialog
     * shows whichever message was assigned last.
     */
    String progressMessage;

    TextView txtDrvName;
    RadioGroup rgpPrefer, RGP;
    LinearLayout loutMyRoute, loutMyVehicle, llyout;
    EditText edtvehfind;
    AutoCompleteTextView txtvehno;
    ListView lstvw;
    PopupWindow popwindow;

    /**
     * ReportSegment stays empty until a radio button is chosen; it becomes "ROUTE" or "VEHICLE"
     * and decides which save branch runs.
     */
    String LRow = "", ReportSegment = "";

    /**
     * Scratch state for RepDispSegment's parser: toval is the position of the next "~", and LRow
     * and DDays hold the current record and its comma-split fields.
     */
    int toval = 0;
    DateFormat fmtDateAndTime;

    String[] DDays = {""};
    /**
     * Index passed to RClass for each new row; reset to 0 at the start of every response handler,
     * then incremented once per row added.
     */
    int rowIndex = 0;

    RepetativeClass RClass = new RepetativeClass();

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates the layout; the child views are looked up later through the activity in
        // onActivityCreated, once this layout is part of the activity's hierarchy.
        return inflater.inflate(R.layout.sma_driverpreference, container, false);
    }

    /**
     * Holds the text of the latest vehicle lookup; VehiclesLoad's callback trims it and then
     * consumes it record by record.
     */
    String ReturnValue = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lookups go through getActivity(), so they find these ids anywhere in the activity's
        // views, including this fragment's inflated layout.
        spnrFromState = (Spinner) getActivity().findViewById(R.id.spnrfromstate);
        spnrToState = (Spinner) getActivity().findViewById(R.id.spnrtostate);
        btnSaveDetails = (Button) getActivity().findViewById(R.id.btnSaveDetails);
        TBLROUTE = (TableLayout) getActivity().findViewById(R.id.TBLROUTE);

        GF = (GlobalFunctions) getActivity().getApplicationContext();

        txtDrvName = (TextView) getActivity().findViewById(R.id.txtdrvname);
        RGP = (RadioGroup) getActivity().findViewById(R.id.rgpPrefer);
        loutMyRoute = (LinearLayout) getActivity().findViewById(R.id.loutMyRoute);
        loutMyVehicle = (LinearLayout) getActivity().findViewById(R.id.loutMyVehicle);

        // Both panels start hidden; the radio listener reveals exactly one of them once the user
        // picks a segment.
        loutMyVehicle.setVisibility(View.GONE);
        loutMyRoute.setVisibility(View.GONE);

        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);

        // --find DSP Name
        if (Integer.valueOf(GF.getDSPDriverId()) > 0) {
            // The name is shown only when the stored driver id parses to a number above zero;
            // otherwise the label holds a prompt, which still passes the non-empty name checks on
            // save.
            txtDrvName.setText(GF.getDSPDriverName());
        } else {
            txtDrvName.setText("Select Driver First");
        }

        // --rgpPrefer : ROUTE or VEHICLE
        RGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button is looked up by the checked id; a cleared group reports -1 and a null
                // button, and both cases are ignored.
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if (null != rb && checkedId != -1) {

                    // The segment is matched on the button's visible label, so the labels in the
                    // layout must stay exactly "MY ROUTE" and "MY VEHICLE".
                    if (rb.getText().toString().equals("MY ROUTE")) {
                        ReportSegment = "ROUTE";
                        // The reload is asynchronous; the panel swap below happens at once, and
                        // the table is refilled when the response arrives.
                        RepDispSegment(ReportSegment);
                        loutMyVehicle.setVisibility(View.GONE);
                        loutMyRoute.setVisibility(View.VISIBLE);
                    } else if (rb.getText().toString().equals("MY VEHICLE")) {
                        ReportSegment = "VEHICLE";
                        RepDispSegment(ReportSegment);
                        loutMyVehicle.setVisibility(View.VISIBLE);
                        loutMyRoute.setVisibility(View.GONE);

                    }
                }

            }
        });

        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus while the vehicle box holds more than 2 characters clears it for a
                // new search. On losing focus the box is cleared when the search text has at least
                // 2 characters; 3 or more start a lookup, while exactly 2 show the minimum-length
                // alert. For example, "AB" only alerts, "ABC" queries, and "A" does nothing.
                if (txtvehno.getText().length() > 2 && hasFocus) {
                    txtvehno.setText("");
                } else if (edtvehfind.getText().length() >= 2 && !hasFocus) {
                    txtvehno.setText("");

                    String vehnox = "";
                    progressMessage = "Fetching Vehicle Details ....";
                    if (edtvehfind.getText().length() >= 3) {

                        // This URL has a fixed "/vrl" path segment, unlike the save and list
                        // requests, which insert GF.ServerPrefix there.
                        String ServerUrl = GF.Serverhttp + GF.ServerIp
                                + "/vrl/Accounts/MobileApp-Job.aspx";

                        vehnox = edtvehfind.getText().toString();
                        VehiclesLoad(ServerUrl, vehnox);
                    } else {
                        AlertDialogManager alertDialogMngr = new AlertDialogManager();
                        // Showing Alert Message
                        alertDialogMngr.showAlertDialog(getActivity(), "Info",
                                "Enter minimum 3 characters", false);
                    }

                }

            }
        });

        // -- ACTIONS ----------------------------------------------------------
        btnSaveDetails.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    progressMessage = "wait. Sending Request...";

                    // Target for the save request; the progress message is set first so that
                    // preSendndRequestText picks it up.
                    String ServerUrl = GF.Serverhttp + GF.ServerIp + "/"
                            + GF.ServerPrefix
                            + "/Accounts/MobileApp-Job.aspx";


                    // The driver id, not a name, is what goes out as DRVID.
                    String str_DSPName = GF.getDSPDriverId().toString();

                    String Msg = "0";

                    Map<String, String> postDataParams = new HashMap<String, String>();

                    if (GF.getEmpId().toString() == null) {
                        GF.setEmpId("0");
                    }

                    // An employee id of "931" sets the SUser flag to 1, which lets the permission
                    // check below pass for that id.
                    if (GF.getEmpId().equals("931")) {
                        GF.setSUser(1);
                    }

                    // Saving goes ahead either when the employee id parses above zero and SUser is
                    // 1, or when the id is exactly "0". A non-numeric id makes Integer.valueOf
                    // throw, and the outer catch reports it.
                    if ((Integer.valueOf(GF.getEmpId().toString()) > 0 && GF.getSUser() == 1) || GF.getEmpId().toString().equals("0")) {

                        if (Integer.valueOf(GF.getDSPDriverId().toString()) > 0) {

                            // Any segment other than "ROUTE", including the empty value before a
                            // radio choice, takes the vehicle branch.
                            if (ReportSegment.equals("ROUTE")) {
                                if (((spnrFromState.getSelectedItem().toString()
                                        .equals("SELECT STATE")) || (spnrToState
                                        .getSelectedItem().toString()
                                        .equals("SELECT STATE")))
                                        || (txtDrvName.getText().length() <= 0)) {
                                    // Msg "1" marks a failed route check; besides this alert, the
                                    // final else branch also shows "ERROR : 1" as a toast.
                                    Msg = "1";
                                    AlertDialogManager alertDialogMngr = new AlertDialogManager();
                                    // Showing Alert Message
                                    alertDialogMngr.showAlertDialog(getActivity(), "Info",
                                            "pl Check all the values !!!", true);
                                } else {
                                    postDataParams.put("App", "JobShop");
                                    postDataParams.put("CASE", "DRV_PREF_REQUEST_SAVE");
                                    postDataParams.put("DRVID", str_DSPName);

                                    postDataParams.put("FROMSTATE",
                                            spnrFromState.getSelectedItem().toString()
                                                    + "");

                                    postDataParams.put("TOSTATE",
                                            spnrToState.getSelectedItem().toString()
                                                    + "");

                                    // Fields that do not apply to the chosen segment are sent as
                                    // "." so that the request always carries the same set of keys.
                                    postDataParams.put("VEHICLENO", ".");


                                    postDataParams.put("SEGMENT", ReportSegment);

                                    // A random number per request makes every parameter set
                                    // distinct.
                                    postDataParams.put("ABC", String.valueOf(Math.random()));
                                }
                            } else {
                                // A vehicle save needs a driver label, an employee id above zero
                                // and at least 5 characters in the vehicle box.
                                if ((txtDrvName.getText().length() > 0)
                                        && (Integer.valueOf(GF.getEmpId().toString()) > 0)
                                        && (txtvehno.getText().length() >= 5)) {

                                    // Box text comes from the lookup list in the form "A1 -X", so
                                    // splitting on "-" gives ["A1 ", "X"] and valz[1] = "X", the
                                    // part that followed "$", is sent. Text with no "-" makes
                                    // valz[1] throw, and the outer catch reports it.
                                    String valz[] = txtvehno.getText().toString().split("-");

                                    postDataParams.put("App", "JobShop");
                                    postDataParams.put("CASE", "DRV_PREF_REQUEST_SAVE");
                                    postDataParams.put("DRVID", str_DSPName);
                                    postDataParams.put("FROMSTATE", ".");
                                    postDataParams.put("TOSTATE", ".");
                                    postDataParams.put("VEHICLENO", valz[1]
                                            .toString());
                                    postDataParams.put("SEGMENT", ReportSegment);
                                    postDataParams.put("ABC", String.valueOf(Math.random()));
                                } else {
                                    // Msg "2" marks a failed vehicle check; it is shown only
                                    // through the "ERROR : 2" toast.
                                    Msg = "2";
                                }
                            }

                        } else {
                            Msg = "NOT ALLOWED TO MAKE ENTRY !!!";
                        }
                    } else {
                        Msg = "NOT ALLOWED TO MAKE ENTRY !!!";
                    }

                    // Only Msg "0" means every check passed and the parameters were filled, so
                    // only then is a request sent.
                    if (Msg.equals("0")) {
                        WatchVolleyResponse.with(getActivity())
                                .toUrl(ServerUrl)
                                .withParams(postDataParams)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    public void preSendndRequestText() {
                                        progressDialog = new ProgressDialog(getActivity());
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(progressMessage);
                                        progressDialog.show();
                                    }

                                    public void onServerRespondsWithSuccess(MResultText result) {
                                        progressDialog.dismiss();
                                        String tmpText = result.getResponseText();
                                        // Anything from "<!DOCTYPE" onward is cut off, but only
                                        // when the marker appears after position 0. Then each
                                        // "\r\n\r\n" pair is removed to leave the plain reply
                                        // text.
                                        int spos = tmpText.indexOf("<!DOCTYPE");
                                        if (spos > 0)
                                            tmpText = tmpText.substring(0, spos);

                                        rowIndex = 0;

                                        String mMsg = tmpText.replace("\r\n\r\n", "");
                                        AlertDialogManager alertDialogMngr = new AlertDialogManager();
                                        // Showing Alert Message
                                        alertDialogMngr.showAlertDialog(getActivity(), "Info", mMsg, true);

                                        // A reply starting with "#" is treated as a message only;
                                        // any other reply adds a local row at once instead of
                                        // reloading the table from the server.
                                        if (!mMsg.startsWith("#")) {
                                            fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US);

                                            // The row holds today's date as dd-MM-yyyy, the two
                                            // spinner selections and three "0" columns. The
                                            // spinner values are used for both segments.
                                            String DrvRow[] = {fmtDateAndTime.format(new Date()),
                                                    spnrFromState.getSelectedItem().toString(),
                                                    spnrToState.getSelectedItem().toString(), "0", "0", "0"
                                            };

                                            // Six columns match the length of DrvRow; because
                                            // rowIndex was just reset, the new row is built with
                                            // index 0 however many rows the table already has.
                                            TableRow row = RClass.addDetailRowToTable(DrvRow,
                                                    6,
                                                    rowIndex, getActivity(), "DRVROUTE", "#E0E6F8");

                                            TBLROUTE.addView(row);
                                            rowIndex = rowIndex + 1;
                                        }
                                    }

                                    public void onExceptionOccured(Exception exception) {
                                        Toast.makeText(getActivity(), exception.getMessage().toString(), Toast.LENGTH_LONG).show();
                                    }


                                }).createRequet().sendRequestText();
                    } else {
                        Toast.makeText(
                                getActivity(),
                                "ERROR : " + Msg,
                                Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    // Failures while building the request, such as number parsing or a missing
                    // split part, end here and are shown as a toast.
                    Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }

        });
    }


    /**
     * Loads the saved entries for RepType ("ROUTE" or "VEHICLE") and replaces the table contents
     * with them. It is called on every radio change, so switching segments always reloads from the
     * server.
     */
    void RepDispSegment(String RepType) {
        try {
            progressMessage = "wait. Loading Details...";

            String ServerUrl = GF.Serverhttp + GF.ServerIp + "/"
                    + GF.ServerPrefix
                    + "/Accounts/MobileApp-Job.aspx";

            String str_DSPName = GF.getDSPDriverId().toString();

            Map<String, String> postDataParams = new HashMap<String, String>();

            postDataParams.put("App", "JobShop");
            postDataParams.put("CASE", "DRV_PREF_REQUEST_DTLS");
            // REPTYPE carries the segment so that the server returns entries for that segment
            // only.
            postDataParams.put("REPTYPE", RepType);
            postDataParams.put("DRVID", str_DSPName);
            postDataParams.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())
                    .toUrl(ServerUrl)
                    .withParams(postDataParams)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        public void onServerRespondsWithSuccess(MResultText result) {
                            progressDialog.dismiss();
                            String tmpText = result.getResponseText();
                            int spos = tmpText.indexOf("<!DOCTYPE");
                            if (spos > 0)
                                tmpText = tmpText.substring(0, spos);

                            rowIndex = 0;

                            String mMsg = tmpText.replace("\r\n\r\n", "");
                            // Remove old table Rows
                            while (TBLROUTE.getChildCount() >= 1) {
                                TableRow tr = (TableRow) TBLROUTE.getChildAt(0);
                                TBLROUTE.removeView(tr);
                            }

                            // A reply starting with "#" is shown as a toast and leaves the table
                            // empty.
                            if (mMsg.startsWith("#")) {
                                Toast.makeText(getActivity(), mMsg, Toast.LENGTH_LONG).show();
                            } else {
                                try {
                                    // Records end with "~" and their fields are split on ","; for
                                    // example "a,b,c~d,e~" yields rows [a,b,c] and [d,e], each
                                    // with as many columns as it has fields. Trailing text with no
                                    // "~" gives indexOf -1, the substring throws, and the catch
                                    // shows a toast while keeping the rows already added.
                                    while (mMsg.length() > 0) {
                                        toval = mMsg.indexOf("~");
                                        LRow = mMsg.substring(0, toval);
                                        DDays = LRow.split(",");
                                        TableRow row = RClass.addDetailRowToTable(DDays,
                                                DDays.length, rowIndex, getActivity(), "DRVROUTE", "#E0E6F8");
                                        TBLROUTE.addView(row);
                                        mMsg = mMsg.substring(toval + 1);
                                        rowIndex = rowIndex + 1;
                                    }
                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        public void onExceptionOccured(Exception exception) {
                            Toast.makeText(getActivity(), exception.getMessage().toString(), Toast.LENGTH_LONG).show();
                        }

                    }).createRequet().sendRequestText();
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks up vehicles matching vehno for the current employee. A plain reply goes straight into
     * txtvehno, a "~"-separated list opens a selection popup, and a "#" reply is shown as a toast.
     */
    private void VehiclesLoad(String urlString, final String vehno) {

        Map<String,String> postDataParams = new HashMap<>();
        postDataParams.put("App","JobShop");
        postDataParams.put("CASE","VEHLIST");
        postDataParams.put("VEHNO",vehno);
        // The employee id is sent as USERID, so the server can limit results to that user.
        postDataParams.put("USERID",GF.getEmpId().toString());
        postDataParams.put("ABC",String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(urlString)
                .withParams(postDataParams)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                    public void onServerRespondsWithSuccess(MResultText text) {
                        ReturnValue = text.getResponseText();
                        int spos = ReturnValue.indexOf("<!DOCTYPE");
                        if (spos > 0)
                            ReturnValue = ReturnValue.substring(0, spos);
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // The keyboard is hidden using whichever view currently has focus; when
                        // none does, it is left alone.
                        View view = getActivity().getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity()
                                    .getSystemService(getActivity().INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // Dismissal is guarded because this callback runs even if the dialog has
                        // already been closed.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // A "#" reply is a message; the vehicle box is cleared so that no earlier
                        // value remains selected.
                        if (ReturnValue.startsWith("#")) {
                            // Msg Displaying

                            txtvehno.setText("");

                            Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                        } else {
                            // A reply not ending in "~" is taken as a single match and placed
                            // directly in the vehicle box.
                            if (!ReturnValue.endsWith("~")) {
                                txtvehno.setText(ReturnValue);
                            } else {
                                // Fill List View
                                if (ReturnValue.length() > 5) {
                                    // A list reply of 5 characters or fewer counts as no match and
                                    // leads to the alert in the else branch.
                                    lstvw = new ListView(getActivity());
                                    List<String> liststr = new ArrayList<String>();
                                    popwindow = new PopupWindow(llyout,
                                            GF.getScreenwidth() - 100,
                                            GF.getScreenHeight() - 100, true);

                                    llyout = new LinearLayout(getActivity());
                                    int recordEnd = 0;
                                    String record = "";
                                    // The reply ends in "~" and each step removes one whole
                                    // record, so the rest is either empty or still ends in "~",
                                    // and indexOf always finds a separator. Each record must
                                    // contain "$": "A1$X" becomes "A1 -X".
                                    while (ReturnValue.length() > 0) {
                                        recordEnd = ReturnValue.indexOf("~");
                                        record = ReturnValue.substring(0, recordEnd);
                                        int dpos = record.indexOf("$");
                                        // Inserting at index 0 reverses the order, so "A1$X~B2$Y~"
                                        // is listed as "B2 -Y" and then "A1 -X".
                                        liststr.add(0,
                                                record.substring(0, dpos) + " -"
                                                        + record.substring(dpos + 1));
                                        ReturnValue = ReturnValue.substring(recordEnd + 1);
                                    }

                                    lstvw.setAdapter(new ListViewCustomAdapter(getActivity(),
                                            R.layout.job_spinneritem, liststr));
                                    lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                    lstvw.setHeaderDividersEnabled(true);
                                    // Tapping an entry copies its displayed text, such as "A1 -X",
                                    // into the vehicle box and closes the popup; the save handler
                                    // later splits that text on "-".
                                    lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                                            String vehName = lstvw.getItemAtPosition(i).toString();
                                            txtvehno.setText(vehName);
                                            popwindow.dismiss();
                                        }

                                    });

                                    // Pixels are converted back to a dp count, which setTextSize
                                    // reads as sp; for example 36px at density 2.0 gives 18.
                                    int headertxtSize = (int) (getResources()
                                            .getDimension(R.dimen.Text_HeaderFont) / getResources()
                                            .getDisplayMetrics().density);

                                    // The content is sized to the full screen, while the popup
                                    // window itself is 100 pixels smaller in each direction.
                                    llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(),
                                            GF.getScreenHeight()));

                                    llyout.setOrientation(LinearLayout.VERTICAL);

                                    TextView txthead = new TextView(getActivity());
                                    txthead.setText("SELECT VEHICLE");
                                    txthead.setTextSize((float) headertxtSize);
                                    txthead.setPadding(20, 20, 10, 20);
                                    txthead.setTypeface(null, Typeface.BOLD);
                                    txthead.setBackgroundColor(Color.parseColor("#ffffff"));

                                    // This view has no text and a height of 2, so it draws a dark
                                    // rule beneath the heading.
                                    TextView txthead1 = new TextView(getActivity());
                                    txthead1.setBackgroundColor(Color.parseColor("#001a09"));
                                    txthead1.setTextSize((float) headertxtSize);
                                    txthead1.setPadding(20, 20, 10, 20);
                                    txthead1.setLayoutParams(new LinearLayout.LayoutParams(
                                            llyout.getWidth(), 2));

                                    llyout.addView(txthead);
                                    llyout.addView(txthead1);
                                    llyout.addView(lstvw);
                                    popwindow.setContentView(llyout);
                                    // Shown centred in the window of txtvehno with offsets of
                                    // 10,10; the popup was created focusable, so it takes touches
                                    // until an item is chosen.
                                    popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
                                } else {
                                    // Shown when the list reply is too short to hold a record; the
                                    // only button closes the dialog and leaves the vehicle box
                                    // empty.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(
                                            getActivity());
                                    builder.setMessage("No Vehicle Available on this no")
                                            .setTitle("Info")
                                            .setCancelable(false)
                                            .setIcon(R.drawable.digitalvrl)
                                            .setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(
                                                                DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                    builder.create().show();
                                }

                            }
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {

                    }
                }).createRequet().sendRequestText();
    }

}
