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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Outstanding bills of one billing centre: the centres load as in BillSubmission, and the chosen
 * centre's rows fill TBLBILLAT below its caption row.
 */
public class BillingCentrewiseOutstanding extends Fragment {
    GlobalFunctions GF;
    Spinner spnrBillAt;
    Button btnShow;
    TableLayout TBLBILLAT;
    /**
     * Read when a request starts, so it is set before each send.
     */
    String progressMessage = "";
    ProgressDialog progressDialog;
    RepetativeClass RClass = new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bill_centerwise_outstanding, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        spnrBillAt = (Spinner) getActivity().findViewById(R.id.spnrBillAt);
        btnShow = (Button) getActivity().findViewById(R.id.btnShow);
        TBLBILLAT = (TableLayout) getActivity().findViewById(R.id.TBLBILLAT);

        progressMessage = "pl wait..... Loading Billing Centers.";
        Map<String, String> ValuesList = new HashMap<>();
        ValuesList.put("App", "AcParty");
        ValuesList.put("CASE", "BILLING_CENTERS");
        // A new random value per request, so no two requests carry the same parameters.
        ValuesList.put("ABC", String.valueOf(Math.random()));
        send(ValuesList, false);

        btnShow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // No selection, or the placeholder entry "SELECT BILLINGAT", stops the request
                // with a message.
                if (spnrBillAt.getSelectedItem() == null || spnrBillAt.getSelectedItem().toString().equals("SELECT BILLINGAT")) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Select Billing Center !!!", true);
                    return;
                }
                progressMessage = "Loading Outstanding. " + spnrBillAt.getSelectedItem().toString();
                Map<String, String> ValuesList = new HashMap<>();
                ValuesList.put("App", "AcParty");
                ValuesList.put("CASE", "BILLAT_OUTSTANDING");
                ValuesList.put("BILLAT", spnrBillAt.getSelectedItem().toString());
                ValuesList.put("EMPID", GF.getEmpId().toString());
                ValuesList.put("IMEINo", GF.getIMEINo().toString());
                ValuesList.put("ABC", String.valueOf(Math.random()));
                send(ValuesList, true);
            }
        });
    }

    /**
     * rows false: the reply is the centre list for the spinner; rows true: outstanding rows for
     * the table. Each call shows its own progress dialog.
     */
    private void send(Map<String, String> ValuesList, final boolean rows) {
        String servlet = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
        WatchVolleyResponse.with(getActivity()).withParams(ValuesList).toUrl(servlet).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
            public void onServerRespondsWithSuccess(MResultText response) {
                String ReturnValue = response.getResponseText();
                // Dismissed before parsing, so a parse failure still closes it.
                if (progressDialog.isShowing()) progressDialog.dismiss();
                // Keeps the text before an HTML page appended to the reply; a reply that starts
                // with one stays whole.
                int Ind = ReturnValue.indexOf("<!DOCTYPE");
                if (Ind > 0) ReturnValue = ReturnValue.substring(0, Ind);
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                if (!rows) {
                    // A reply starting with '#' is a server message, shown in place of data.
                    if (ReturnValue.startsWith("#")) {
                        Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                    } else {
                        // Comma-separated centre names, kept in the server's order.
                        ArrayAdapter<String> ArrCenters = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Arrays.asList(ReturnValue.split(",")));
                        ArrCenters.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                        spnrBillAt.setAdapter(ArrCenters);
                    }
                    return;
                }
                // The caption row (tableR) stays.
                while (TBLBILLAT.getChildCount() > 1) {
                    TBLBILLAT.removeView((TableRow) TBLBILLAT.getChildAt(1));
                }
                // Old rows are cleared first, so a message leaves only the caption row.
                if (ReturnValue.startsWith("#")) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    return;
                }
                try {
                    // Row numbers passed to addDetailRowToTable start at 1.
                    int i = 1;
                    // Each row must end with '~', fields separated by commas; e.g. "A,10~B,20~"
                    // gives two rows. Text without a closing '~' throws, ends the loop with a
                    // toast and keeps rows already added.
                    while (ReturnValue.length() > 0) {
                        int ind = ReturnValue.indexOf("~");
                        String[] fields = ReturnValue.substring(0, ind).split(",");
                        TBLBILLAT.addView(RClass.addDetailRowToTable(fields, fields.length, i, getActivity(), "BILLATOUTSTANDING", "#F2F5A9"));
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
