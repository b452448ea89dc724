package com.obrera.digitalvrl.Billing;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.databinding.MisOutstandingbillsBinding;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Outstanding bills of one zone: the zones come from the downloaded branch list, and picking a
 * zone or the date the days count from fills TBLZONEWISE below its caption row.
 */
public class ZonewiseOutstatnding extends Fragment {
    GlobalFunctions GF;
    MisOutstandingbillsBinding binding;
    String progressMessage = "";
    ProgressDialog progressDialog;
    RepetativeClass RClass = new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MisOutstandingbillsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // Position 0 is a placeholder, so any real zone has position 1 or more.
        List<String> Zones = new ArrayList<>();
        Zones.add("SELECT ZONE");
        SQLiteDatabase db = new SQLDBConnect(getActivity()).getReadableDatabase();
        // Only active branches with a non-empty zone count, each zone once and sorted.
        Cursor zCursor = db.rawQuery("Select Distinct ZONE From " + GF.getBranchTable() + " where ACTIVE= 'T' and ZONE <> '' Order By ZONE", null);
        while (zCursor.moveToNext()) {
            Zones.add(zCursor.getString(0));
        }
        zCursor.close();
        db.close();
        // Only the placeholder is left when the branch table has no active zone. The spinner is
        // still filled so the screen shows it.
        if (Zones.size() == 1) {
            Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
        }
        ArrayAdapter<String> ArrZones = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Zones);
        ArrZones.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        binding.spnrZone.setAdapter(ArrZones);

        // Both spinners share this listener, so changing either one reloads the report. A spinner
        // also calls it when first laid out; with the placeholder selected, nothing is sent.
        AdapterView.OnItemSelectedListener load = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The zone spinner's own position is checked, not the position argument, since the
                // event may come from spnrReportOn.
                if (binding.spnrZone.getSelectedItemPosition() > 0) {
                    send();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        binding.spnrZone.setOnItemSelectedListener(load);
        binding.spnrReportOn.setOnItemSelectedListener(load);
    }

    private void send() {
        // Set before the request, because preSendndRequestText reads this field.
        progressMessage = "Loading Outstanding. " + binding.spnrZone.getSelectedItem().toString();
        String servlet = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
        Map<String, String> ValuesList = new HashMap<>();
        ValuesList.put("App", "AcParty");
        ValuesList.put("CASE", "ZONE_OUTSTANDING");
        ValuesList.put("ZONE", binding.spnrZone.getSelectedItem().toString());
        ValuesList.put("REPORTON", binding.spnrReportOn.getSelectedItem().toString());
        ValuesList.put("EMPID", GF.getEmpId().toString());
        ValuesList.put("IMEINo", GF.getIMEINo().toString());
        // A fresh random value, so no two requests carry the same parameter set.
        ValuesList.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).withParams(ValuesList).toUrl(servlet).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                // Not cancellable; only onServerRespondsWithSuccess dismisses it.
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
                // Everything from "<!DOCTYPE" on is cut off, unless the reply starts with it
                // (index 0).
                int Ind = ReturnValue.indexOf("<!DOCTYPE");
                if (Ind > 0) ReturnValue = ReturnValue.substring(0, Ind);
                // Blank-line pairs are dropped so they do not end up inside a record.
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                // The caption row (tableR) stays.
                while (binding.TBLZONEWISE.getChildCount() > 1) {
                    binding.TBLZONEWISE.removeView((TableRow) binding.TBLZONEWISE.getChildAt(1));
                }
                // The rows are already cleared here, so a server message leaves only the caption.
                if (ReturnValue.startsWith("#")) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    return;
                }
                try {
                    // Counting starts at 1, the child index the first record takes below the
                    // caption row.
                    int i = 1;
                    // Each record ends with "~". A record without one makes substring throw; the
                    // catch toasts the message and keeps the rows added so far.
                    while (ReturnValue.length() > 0) {
                        int ind = ReturnValue.indexOf("~");
                        String[] fields = ReturnValue.substring(0, ind).split(",");
                        binding.TBLZONEWISE.addView(RClass.addDetailRowToTable(fields, fields.length, i, getActivity(), "ZONEOUTSTANDING", "#F2F5A9"));
                        ReturnValue = ReturnValue.substring(ind + 1);
                        i++;
                    }
                } catch (Exception Ex) {
                    Toast.makeText(getActivity(), "" + Ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onExceptionOccured(Exception ex) {

            }
        }).createRequet().sendRequestText();
    }
}
