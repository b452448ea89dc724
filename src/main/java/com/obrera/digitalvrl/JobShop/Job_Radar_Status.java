package com.obrera.digitalvrl.JobShop;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Radar status of the workshop's vehicles: pick a vehicle, tick whether its radar is fitted and
 * working, and save it with remarks (SAVERADARSTATUS); DISPLAY lists the vehicles of the report
 * type picked (RADARSTATUS), the first row of the reply being the caption.
 */
public class Job_Radar_Status extends Fragment {
    GlobalFunctions GF;
    RepetativeClass RClass = new RepetativeClass();
    ProgressDialog progressDialog;
    String progressMessage, ReturnValue;
    TableLayout TBLRADARSTATUS;
    Button btnDisplay, btnSave;
    CheckBox chkFitted, chkWorking;
    TextView dttoday, txtchkdby;
    AutoCompleteTextView txtvehno;
    EditText edtvehfind, txtremarks;
    Spinner spnrRPTtype;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.job_radar_status, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TBLRADARSTATUS = (TableLayout) getActivity().findViewById(R.id.TBLRADARSTATUS);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
        btnSave = (Button) getActivity().findViewById(R.id.btnSave);
        chkFitted = (CheckBox) getActivity().findViewById(R.id.chkFitted);
        chkWorking = (CheckBox) getActivity().findViewById(R.id.chkWorking);
        dttoday = (TextView) getActivity().findViewById(R.id.dttoday);
        txtchkdby = (TextView) getActivity().findViewById(R.id.txtchkdby);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtremarks = (EditText) getActivity().findViewById(R.id.txtremarks);
        spnrRPTtype = (Spinner) getActivity().findViewById(R.id.spnrRPTtype);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        dttoday.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()));
        txtchkdby.setText(GF.getEmpName());

        List<String> categories = new ArrayList<String>();
        categories.add("ALL");
        categories.add("FITTED");
        categories.add("NOT FITTED");
        categories.add("NOT WORKING");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, categories);
        spnrRPTtype.setAdapter(dataAdapter);

        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when the search box loses focus with at least two characters typed.
                // Shorter text, or gaining focus, does nothing.
                if (edtvehfind.getText().length() >= 2 && !hasFocus) {
                    txtvehno.setText("");
                    // "VEHNO,VEHID,." for one vehicle, "Veh Found.,NO$ID~NO$ID~" for several
                    String[] Arr = RClass.getvehno(edtvehfind.getText().toString(), getActivity()).split(",");
                    // A reply starting with '#' is a message from the server and is shown as a
                    // toast; the vehicle number stays cleared.
                    if (Arr[0].startsWith("#")) {
                        Toast.makeText(getActivity(), Arr[0], Toast.LENGTH_LONG).show();
                    } else if (Arr[1].length() > 5) {
                        List<String> lstveh = new ArrayList<String>();
                        // split drops trailing empty strings, so the closing '~' adds no blank
                        // entry.
                        for (String oneVeh : Arr[1].split("~")) {
                            // '$' is escaped because split takes a regex, where a bare '$' is the
                            // end-of-input anchor. Only the number part before it is listed.
                            lstveh.add(oneVeh.split("\\$")[0]);
                        }
                        txtvehno.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.job_spinneritem, lstveh));
                        txtvehno.showDropDown();
                    } else {
                        txtvehno.setText(Arr[0]);
                    }
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fewer than three characters counts as no vehicle picked, and nothing is sent.
                if (txtvehno.getText().length() < 3) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Select Vehicle No...", false);
                    return;
                }
                Map<String, String> params = new HashMap<String, String>();
                params.put("CASE", "SAVERADARSTATUS");
                params.put("VEHNO", txtvehno.getText().toString());
                params.put("FITTED", chkFitted.isChecked() ? "Y" : "N");
                params.put("WORKING", chkWorking.isChecked() ? "Y" : "N");
                params.put("REMARKS", txtremarks.getText().toString());
                // progressMessage has to be set before SendRequest, because the dialog reads this
                // field when it is built.
                progressMessage = "pl wait. Saving Radar Status....";
                SendRequest(params, false);
            }
        });

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("CASE", "RADARSTATUS");
                // The spinner's label goes as the report type, so the texts added above are also
                // the values the server receives.
                params.put("RPTTYPE", spnrRPTtype.getSelectedItem().toString());
                progressMessage = "pl wait. Receiving Radar Status....";
                SendRequest(params, true);
            }
        });
    }

    /**
     * Posts params to MobileApp-Job.aspx. A '#' reply is shown as a message; otherwise a report
     * reply fills TBLRADARSTATUS (rows end with '~', fields split by ','), and a save reply is
     * shown as it is.
     */
    private void SendRequest(Map<String, String> params, final boolean report) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        params.put("App", "JobShop");
        params.put("WORKSHOP", GF.getWorkshopcode());
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random number makes each request's parameters differ from the last one.
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                // The dialog is closed first, so every outcome below, including the '#' message,
                // ends with it gone.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ReturnValue = result.getResponseText();
                // Anything from "<!DOCTYPE" on is cut off, e.g. "CAP,X~<!DOCTYPE html>..." becomes
                // "CAP,X~". With i > 0, a reply that starts with the page is kept whole.
                int i = ReturnValue.indexOf("<!DOCTYPE");
                if (i > 0) {
                    ReturnValue = ReturnValue.substring(0, i);
                }
                // Only doubled CRLF pairs are removed; a single CRLF stays in the text.
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                // A save reply always ends here whatever its text. replace strips every '#', not
                // just the leading one.
                if (ReturnValue.startsWith("#") || !report) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue.replace("#", ""), false);
                    return;
                }
                TBLRADARSTATUS.removeAllViews();
                int rwno = 0;
                // Each '~' ends one row, and text after the last '~' is dropped. indexOf > 0 also
                // stops at a row that starts with '~'. Example: "CAP1,CAP2~V1,Y~V2,N~" adds rows
                // 0, 1 and 2, row 0 being the caption.
                while (ReturnValue.indexOf("~") > 0) {
                    String[] Row = ReturnValue.substring(0, ReturnValue.indexOf("~")).split(",");
                    TBLRADARSTATUS.addView(RClass.addDetailRowToTable(Row, Row.length, rwno, getActivity(), "RADARSTATUS", "#e9faea"));
                    ReturnValue = ReturnValue.substring(ReturnValue.indexOf("~") + 1);
                    rwno++;
                }
            }

            @Override
            public void onExceptionOccured(Exception e) {
                // On failure only the dialog is closed; no message is shown and the table keeps
                // its previous rows.
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            }
        }).createRequet().sendRequestText();
    }
}
