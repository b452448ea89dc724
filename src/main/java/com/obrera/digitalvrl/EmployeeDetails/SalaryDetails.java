package com.obrera.digitalvrl.EmployeeDetails;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in employee's salary month by month: days, earnings, deductions and net pay, one
 * row a month under the caption rows of the layout (Row2 and tableR, which stay).
 */
public class SalaryDetails extends Fragment {
    /** Columns of a reply row, in the order of the caption cells in tableR. */
    static final int SALARY_COLUMNS = 22;
    GlobalFunctions GF;
    TextView tvEmpName;
    TableLayout TBL;
    ProgressDialog progressDialog;
    String ProgressMessage = "", ReturnValue = "";
    RepetativeClass RClass = new RepetativeClass();

    public SalaryDetails() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.salarydetails, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // This shows GF's EmpName, the selected employee, unlike PersonalDetails, which shows the
        // signed-in one.
        tvEmpName = (TextView) getActivity().findViewById(R.id.txtEmpName);
        TBL = (TableLayout) getActivity().findViewById(R.id.tablelt);
        tvEmpName.setText(GF.getEmpName());

        // The request goes out every time the fragment's activity is created, so each visit
        // reloads the table.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        ProgressMessage = "pl wait. Loading Salary Details ... ";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "EmpDetails");
        params.put("CASE", "SALARYDETAILS");
        // EMPID is the selected employee, so after SetEmployeeId this lists that employee's
        // salary.
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params)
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
                    public void onServerRespondsWithSuccess(MResultText result) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ReturnValue = result.getResponseText();
                        int x = ReturnValue.indexOf("<!DOCTYPE");
                        if (x > 0) {
                            ReturnValue = ReturnValue.substring(0, x);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // The two caption rows stay.
                        while (TBL.getChildCount() > 2) {
                            // Removing index 2 over and over drops every data row from an earlier
                            // load, so a reload does not add rows twice.
                            TBL.removeViewAt(2);
                        }
                        if (ReturnValue.startsWith("#")) {
                            // Unlike the other screens, the '#' is cut off here. The return leaves
                            // only the caption rows.
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue.substring(1), false);
                            return;
                        }
                        // split drops trailing empty strings, so a final '~' adds no empty row.
                        String[] Rows = ReturnValue.split("~");
                        for (int i = 0; i < Rows.length; i++) {
                            String[] Cols = Rows[i].split(",");
                            // Rows with fewer than 22 fields are skipped. i still counts them, so
                            // the number passed is the row's place in the whole reply, counted
                            // from one.
                            if (Cols.length >= SALARY_COLUMNS) {
                                TBL.addView(RClass.addDetailRowToTable(Cols, SALARY_COLUMNS, i + 1, getActivity(), "", "#e9faea"));
                            }
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }).createRequet().sendRequestText();
    }
}
