package com.obrera.digitalvrl.Billing;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Status of the COD / DOD consignments of a month: the rows (the first one the header) fill
 * TBL_TBLCODDOD.
 */
public class CODDOD_Status extends Fragment {
    /**
     * GF is the application object; it supplies the server address parts and the employee and
     * device ids that each request sends.
     */
    GlobalFunctions GF;
    Spinner spnrMonth, spnrYear;
    Button btnDisplay;
    TableLayout TBL_TBLCODDOD;
    String progressMessage = "";
    ProgressDialog progressDialog;
    RepetativeClass RClass = new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bill_coddodstatus, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
        TBL_TBLCODDOD = (TableLayout) getActivity().findViewById(R.id.TBL_TBLCODDOD);

        // The current year and the one before it; the current month is selected.
        Calendar c = Calendar.getInstance();
        List<String> Years = new ArrayList<String>();
        // Only these two years are offered. Index 1, selected below, is the current year.
        Years.add(String.valueOf(c.get(Calendar.YEAR) - 1));
        Years.add(String.valueOf(c.get(Calendar.YEAR)));
        ArrayAdapter<String> ArrYear = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Years);
        ArrYear.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(ArrYear);
        spnrYear.setSelection(1);
        ArrayAdapter<String> ArrMonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem,
                Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"));
        ArrMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(ArrMonth);
        // Calendar.MONTH counts from 0, so it is also the index of the matching entry: in March it
        // is 2, which selects "03".
        spnrMonth.setSelection(c.get(Calendar.MONTH));

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                progressMessage = "pl wait..... Loading COD / DOD Status.";
                String servlet = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                Map<String, String> ValuesList = new HashMap<>();
                ValuesList.put("App", "AcParty");
                ValuesList.put("CASE", "CODDOD_STATUS");
                ValuesList.put("MONTH", spnrMonth.getSelectedItem().toString());
                ValuesList.put("YEAR", spnrYear.getSelectedItem().toString());
                ValuesList.put("EMPID", GF.getEmpId().toString());
                ValuesList.put("IMEINo", GF.getIMEINo().toString());
                // A fresh random value, so no two requests carry the same parameter set.
                ValuesList.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity()).withParams(ValuesList).toUrl(servlet).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // The dialog cannot be cancelled, and only onServerRespondsWithSuccess
                        // dismisses it.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText response) {
                        String ReturnValue = response.getResponseText();
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        // Everything from "<!DOCTYPE" on is cut off. A reply that starts with it
                        // (index 0) is kept whole.
                        int Ind = ReturnValue.indexOf("<!DOCTYPE");
                        if (Ind > 0) ReturnValue = ReturnValue.substring(0, Ind);
                        // Blank-line pairs are dropped so they do not end up inside a record.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // The old rows go before the "#" check, so an error reply leaves the table
                        // empty.
                        while (TBL_TBLCODDOD.getChildCount() >= 1) {
                            TBL_TBLCODDOD.removeView((TableRow) TBL_TBLCODDOD.getChildAt(0));
                        }
                        // A reply starting with "#" is a message from the server, shown as is
                        // instead of rows.
                        if (ReturnValue.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            return;
                        }
                        try {
                            int i = 0;
                            // Each record ends with "~" and holds comma-separated fields. For
                            // example, "A,B,C~D,E,F~" gives two rows of three cells. split drops
                            // trailing empty fields, so "A,B,~" gives two. A record with no
                            // closing "~" makes substring throw; the catch shows the message and
                            // the rows added so far stay.
                            while (ReturnValue.length() > 0) {
                                int ind = ReturnValue.indexOf("~");
                                String[] fields = ReturnValue.substring(0, ind).split(",");
                                // i counts records from 0, so the header record is passed 0.
                                TBL_TBLCODDOD.addView(RClass.addDetailRowToTable(fields, fields.length, i, getActivity(), "CODDODSTATUS", "#F2F5A9"));
                                ReturnValue = ReturnValue.substring(ind + 1);
                                i++;
                            }
                        } catch (Exception Ex) {
                            // getMessage() can be null; joined to "" it shows as "null" instead of
                            // failing.
                            Toast.makeText(getActivity(), "" + Ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception ex) {

                    }
                }).createRequet().sendRequestText();
            }
        });
    }
}
