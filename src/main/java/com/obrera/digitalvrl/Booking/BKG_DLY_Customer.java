package com.obrera.digitalvrl.Booking;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists the booking or the delivery customers of one branch, picked from the downloaded branch
 * list, and exports the list to Excel.
 */
public class BKG_DLY_Customer extends Fragment {
    RadioGroup RGBCustomer;
    TextView txtcusttype;
    AutoCompleteTextView txtBranch;
    Button btnCustomer, btnExportData;
    TableLayout TBLCUSTOMERS;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String progressMessage;
    RepetativeClass RClass = new RepetativeClass();
    ExportToExcel exportToExcel = new ExportToExcel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bkg_dly_customers, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RGBCustomer = getActivity().findViewById(R.id.RGBCustomer);
        txtcusttype = getActivity().findViewById(R.id.txtcusttype);
        txtBranch = getActivity().findViewById(R.id.txtBranch);
        btnCustomer = getActivity().findViewById(R.id.btnCustomer);
        btnExportData = getActivity().findViewById(R.id.btnExportData);
        TBLCUSTOMERS = getActivity().findViewById(R.id.TBLCUSTOMERS);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The branch list must be downloaded first. An empty list splits into one empty entry.
        String[] Branches = RClass.ALLBKGDLYBranch(getActivity()).split(",");
        if (Branches[0].equals("")) {
            Toast.makeText(getActivity(), "Download Branch List , then try this Option...", Toast.LENGTH_LONG).show();
        } else {
            txtBranch.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, Arrays.asList(Branches)));
            // Suggestions appear after two typed characters.
            txtBranch.setThreshold(2);
        }

        RGBCustomer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared, and then the type text is left as it
                // was.
                if (rb != null && checkedId != -1) {
                    txtcusttype.setText(rb.getText().toString());
                }
            }
        });

        btnCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries look like "name-id". The id is taken as the last part, so a name holding
                // "-" still yields it. Fewer than two parts means there is no id.
                String[] Branch = txtBranch.getText().toString().split("-");
                if (Branch.length < 2 || txtcusttype.getText().length() == 0) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Select Branch and Customer Type !!!", true);
                    return;
                }
                // The dialog below reads this message when the request starts.
                progressMessage = "pl wait..... Loading Customers.";
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "Booking");
                params.put("CASE", "BKG_DLY_CUSTOMERS");
                params.put("BRANCHID", Branch[Branch.length - 1].trim());
                params.put("CUSTTYPE", txtcusttype.getText().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random value, so no two requests carry the same parameters.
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
                        String ReturnValue = result.getResponseText();
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        // Only the text before a following "<!DOCTYPE" page is kept; at index 0
                        // the reply stays whole.
                        int EndIndex = ReturnValue.indexOf("<!DOCTYPE");
                        if (EndIndex > 0) ReturnValue = ReturnValue.substring(0, EndIndex);
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // All rows go, caption included, so an error reply leaves an empty table
                        // and export does nothing.
                        while (TBLCUSTOMERS.getChildCount() >= 1) {
                            TBLCUSTOMERS.removeView((TableRow) TBLCUSTOMERS.getChildAt(0));
                        }
                        if (ReturnValue.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            return;
                        }
                        try {
                            int i = 0;
                            // Rows end with "~" and fields are split on ",". A row with no closing
                            // "~" makes substring throw; the catch toasts it and keeps the rows
                            // already added.
                            while (ReturnValue.length() > 0) {
                                EndIndex = ReturnValue.indexOf("~");
                                String[] Data = ReturnValue.substring(0, EndIndex).split(",");
                                TBLCUSTOMERS.addView(RClass.addDetailRowToTable(Data, Data.length, i, getActivity(), "BKGDLYCUSTOMERS", "#F2F5A9"));
                                ReturnValue = ReturnValue.substring(EndIndex + 1);
                                i++;
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
            }
        });

        btnExportData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first row is the caption; only a list with customers is exported.
                if (TBLCUSTOMERS.getChildCount() > 1) {
                    // The file name joins the customer type and the branch text with "_".
                    exportToExcel.createFile(getActivity(), TBLCUSTOMERS, txtcusttype.getText().toString() + "_" + txtBranch.getText().toString());
                }
            }
        });
    }
}
