package com.obrera.digitalvrl.Booking;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Booking days lock of a booking branch: shows its default and extra booking days, their total and
 * the date bookings are allowed up to, and adds a day or 24 hours with a reason.
 */
public class BookigDaysLock extends Fragment {
    AutoCompleteTextView bkgbranch;
    TextView txtHeader, txtDefaultDays, txtExtraDays, txtTotal, txtAllowedUpTo;
    EditText edtReason;
    Button btnAdd, btnAdd24;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String progressMessage;
    RepetativeClass RClass = new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mis_bkg_days_lock, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bkgbranch = getActivity().findViewById(R.id.bkgbranch);
        txtHeader = getActivity().findViewById(R.id.txtHeader);
        txtDefaultDays = getActivity().findViewById(R.id.txtDefaultDays);
        txtExtraDays = getActivity().findViewById(R.id.txtExtraDays);
        txtTotal = getActivity().findViewById(R.id.txtTotal);
        txtAllowedUpTo = getActivity().findViewById(R.id.txtAllowedUpTo);
        edtReason = getActivity().findViewById(R.id.edtReason);
        btnAdd = getActivity().findViewById(R.id.btnAdd);
        btnAdd24 = getActivity().findViewById(R.id.btnAdd24);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The booking branch list must be downloaded first. An empty list splits into one empty
        // entry.
        String[] Branches = RClass.ALLBKGBranch(getActivity()).split(",");
        if (Branches[0].equals("")) {
            Toast.makeText(getActivity(), "Download Branch List , then try this Option...", Toast.LENGTH_LONG).show();
        } else {
            bkgbranch.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, Arrays.asList(Branches)));
            bkgbranch.setThreshold(2);
        }

        // Picking a branch loads its days at once; there is no separate load button.
        bkgbranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] Branch = bkgbranch.getText().toString().split("-");
                // Entries look like "name-id", and the id is the last part after "-".
                if (Branch.length < 2) return;
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "Booking");
                params.put("CASE", "BKGDAYS_LOCK");
                params.put("BRANCHID", Branch[Branch.length - 1].trim());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                params.put("ABC", String.valueOf(Math.random()));
                progressMessage = "pl wait..... Loading.";
                send(params);
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddDays("1DAY");
            }
        });
        btnAdd24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddDays("24HRS");
            }
        });
    }

    private void AddDays(String AddType) {
        String[] Branch = bkgbranch.getText().toString().split("-");
        // An empty default-days field means no days are loaded for a branch, since send clears it
        // on every reply and refills it only on success. Adding therefore needs a successful load
        // first. The reason needs at least 6 characters after trimming.
        if (Branch.length < 2 || txtDefaultDays.getText().length() == 0 || edtReason.getText().toString().trim().length() <= 5) {
            new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Select Branch and Enter Reason !!!", true);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "Booking");
        params.put("CASE", "BKGDAYS_LOCK_UPDATE");
        params.put("BRANCHID", Branch[Branch.length - 1].trim());
        // "1DAY" from the Add button, "24HRS" from Add 24.
        params.put("ADDTYPE", AddType);
        params.put("REASON", edtReason.getText().toString());
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        progressMessage = "pl wait..... Saving.";
        send(params);
    }

    /** Both CASEs answer with the branch's days: DEFAULT,EXTRA,TOTAL,ALLOWED UP TO~ */
    private void send(Map<String, String> params) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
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
                String ReturnValue = result.getResponseText();
                if (progressDialog.isShowing()) progressDialog.dismiss();
                int EndIndex = ReturnValue.indexOf("<!DOCTYPE");
                if (EndIndex > 0) ReturnValue = ReturnValue.substring(0, EndIndex);
                // The reply is a single row, so every "~" is dropped before splitting.
                ReturnValue = ReturnValue.replace("\r\n\r\n", "").replace("~", "");
                // All four fields are cleared first. After an error reply they stay empty, and
                // AddDays refuses until a branch is loaded again.
                txtDefaultDays.setText("");
                txtExtraDays.setText("");
                txtTotal.setText("");
                txtAllowedUpTo.setText("");
                if (ReturnValue.startsWith("#")) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    return;
                }
                try {
                    // For example, "3,2,5,X" shows default 3, extra 2 and total 5. With fewer than
                    // four fields, indexing throws and the toast shows it; earlier fields stay
                    // filled and the reason is kept.
                    String[] Data = ReturnValue.split(",");
                    txtDefaultDays.setText(Data[0]);
                    txtExtraDays.setText(Data[1]);
                    txtTotal.setText(Data[2]);
                    txtAllowedUpTo.setText(Data[3]);
                    // The reason is cleared only after all four values are shown.
                    edtReason.setText("");
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onExceptionOccured(Exception e) {

            }
        }).createRequet().sendRequestText();
    }
}
