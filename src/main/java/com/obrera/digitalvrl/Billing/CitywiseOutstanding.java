package com.obrera.digitalvrl.Billing;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
 * Outstanding of the parties of one city, for one segment or all: the rows (the first one the
 * header) fill TBL_CITY_OUTSTANDING. The cities come from the downloaded branch list.
 */
public class CitywiseOutstanding extends Fragment {
    GlobalFunctions GF;
    AutoCompleteTextView txtcity;
    Spinner spnrSegment;
    Button btnShowDetails;
    TableLayout TBL_CITY_OUTSTANDING;
    String progressMessage = "";
    ProgressDialog progressDialog;
    RepetativeClass RClass = new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bill_citywise_outstanding, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        txtcity = (AutoCompleteTextView) getActivity().findViewById(R.id.txtcity);
        spnrSegment = (Spinner) getActivity().findViewById(R.id.spnrSegment);
        btnShowDetails = (Button) getActivity().findViewById(R.id.btnShowDetails);
        TBL_CITY_OUTSTANDING = (TableLayout) getActivity().findViewById(R.id.TBL_CITY_OUTSTANDING);

        // ALLCITYList gives the cities as one comma-separated string. Splitting an empty string
        // yields [""], so an empty Cities[0] means no list was downloaded and the field gets no
        // suggestions.
        String[] Cities = RClass.ALLCITYList(getActivity()).split(",");
        if (Cities[0].equals("")) {
            Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
        } else {
            txtcity.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, Arrays.asList(Cities)));
            // Suggestions appear from the first typed character.
            txtcity.setThreshold(1);
        }

        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Only blank input is refused. Any other text is sent, even if it is not in the
                // city list.
                if (txtcity.getText().toString().trim().length() == 0) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Select City !!!", true);
                    return;
                }
                progressMessage = "pl wait..... Loading Outstanding. " + txtcity.getText().toString();
                String servlet = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                Map<String, String> ValuesList = new HashMap<>();
                ValuesList.put("App", "AcParty");
                ValuesList.put("CASE", "CITY_OUTSTANDING");
                // The city is sent trimmed; the progress message above shows it as typed.
                ValuesList.put("CITY", txtcity.getText().toString().trim());
                ValuesList.put("SEGMENT", spnrSegment.getSelectedItem().toString());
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
                        // Everything from "<!DOCTYPE" on is cut off. A reply starting with it
                        // (index 0) is kept whole.
                        int Ind = ReturnValue.indexOf("<!DOCTYPE");
                        if (Ind > 0) ReturnValue = ReturnValue.substring(0, Ind);
                        // Blank-line pairs are dropped so they do not end up inside a record.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // The table is emptied before the "#" check, so a server message leaves no
                        // stale rows.
                        while (TBL_CITY_OUTSTANDING.getChildCount() >= 1) {
                            TBL_CITY_OUTSTANDING.removeView((TableRow) TBL_CITY_OUTSTANDING.getChildAt(0));
                        }
                        if (ReturnValue.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            return;
                        }
                        try {
                            int i = 0;
                            // Each record ends with "~" and holds comma-separated fields. For
                            // example, "A,B~C,D~" gives two rows of two cells. A record with no
                            // closing "~" makes substring throw; the catch toasts the message and
                            // keeps the rows already added.
                            while (ReturnValue.length() > 0) {
                                int ind = ReturnValue.indexOf("~");
                                String[] fields = ReturnValue.substring(0, ind).split(",");
                                // i is the record's position in the reply, 0 for the header
                                // record.
                                TBL_CITY_OUTSTANDING.addView(RClass.addDetailRowToTable(fields, fields.length, i, getActivity(), "CITYOUTSTANDING", "#F2F5A9"));
                                ReturnValue = ReturnValue.substring(ind + 1);
                                i++;
                            }
                        } catch (Exception Ex) {
                            // A null getMessage() shows as "null" because of the "" prefix.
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
