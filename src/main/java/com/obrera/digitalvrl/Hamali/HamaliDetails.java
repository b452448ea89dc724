/*
 * Looks up one hamali worker's bank and identity details from the server and shows them in this
 * fragment. On view creation the labels are bound, and the ID field is filled in and locked when
 * the logged-in employee's designation is "Hamali" or "HAMALI". Otherwise the user can type any
 * ID. Pressing Show sends a HAMALI_DETAILS request through WatchVolleyResponse. The
 * comma-separated reply fills the labels and stores the chosen ID, name and branch in the
 * application-wide GlobalFunctions object.
 */
package com.obrera.digitalvrl.Hamali;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class HamaliDetails extends Fragment {
    TextView txtHamalName,txtBAcNo,txtBranch,txtBank,txtBIFSC,txtLeader,txtAadhar,txtEsi;
    EditText edtHamId;
    Button btnShow;
    GlobalFunctions GF;
    /**
     * ProgressMessage is assigned just before each request and read by preSendndRequestText when
     * the dialog is built; progressDialog is shown there and dismissed in the success callback.
     */
    String ProgressMessage;ProgressDialog progressDialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.hamali_details,container,false);
        txtHamalName=v.findViewById(R.id.txtHamalName);
        txtBAcNo=v.findViewById(R.id.txtBAcNo);
        txtBranch=v.findViewById(R.id.txtBranch);
        txtBank=v.findViewById(R.id.txtBank);
        txtBIFSC=v.findViewById(R.id.txtBIFSC);
        txtLeader=v.findViewById(R.id.txtLeader);
        txtAadhar=v.findViewById(R.id.txtAadhar);
        edtHamId=v.findViewById(R.id.edtHamId);
        txtEsi=v.findViewById(R.id.txtEsi);
        btnShow = v.findViewById(R.id.btnShow);

        // The application context must be a GlobalFunctions instance, or this cast throws
        // ClassCastException; all login and server settings below come from it.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Only these two exact spellings lock the field; any other casing, such as "hamali", falls
        // to the editable branch.
        if(GF.getEmpDesign().equals("Hamali") || GF.getEmpDesign().equals("HAMALI"))
        {
            edtHamId.setText(GF.getEmpId().toString());
            txtHamalName.setText(GF.getEmpName().toString());
            edtHamId.setEnabled(false);
        }
        else
        {
            txtHamalName.setText("");
            edtHamId.setEnabled(true);
        }

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty, non-numeric, zero, negative or out-of-int-range IDs parse to 0 or less,
                // so the click sends nothing and gives no feedback.
                if (parseHamId(edtHamId.getText().toString()) > 0) {

                    String urlR = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> SP1 = new HashMap<String, String>();

                    {
                        SP1.put("App", "TPT");
                        SP1.put("CASE", "HAMALI_DETAILS");
                        SP1.put("HAMALIID", edtHamId.getText().toString());
                        SP1.put("EMPID", GF.getEmpId().toString());
                        SP1.put("RIGHTS", String.valueOf(GF.getSUser()));
                        // A random number makes every request's parameter set different, even for
                        // the same ID.
                        SP1.put("ABC", String.valueOf(Math.random()));
                    }
                    WatchVolleyResponse.with(getActivity()).toUrl(urlR)
                            .withParams(SP1)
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

                                    int LenEr = 0;
                                    String FinalData = result.getResponseText();
                                    try {
                                        // Anything from "<!DOCTYPE" onward is cut off, for example
                                        // "a,b,...~<!DOCTYPE html>" keeps only "a,b,...~". The
                                        // test is > 0, so a reply that begins with the marker at
                                        // index 0 is kept whole.
                                        LenEr = FinalData.indexOf("<!DOCTYPE");
                                        if (LenEr > 0) FinalData = FinalData.substring(0, LenEr);
                                        FinalData = FinalData.replace("\r\n\r\n", "");

                                        // A leading "#" marks a server message, which is shown as
                                        // an alert instead of being parsed.
                                        if (FinalData.startsWith("#")) {
                                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", FinalData, true);
                                        } else {
                                            String[] DynaData = {""};
                                            // Field order by index is 0 name, 1 branch, 2 bank, 3
                                            // account number, 4 IFSC, 5 Aadhar, 6 leader and 9
                                            // ESI; indexes 7 and 8 are not read. A reply with
                                            // fewer than ten fields throws at the first missing
                                            // index, after some labels have already been set.
                                            DynaData = FinalData.split(",");
                                            txtHamalName.setText(DynaData[0].toString());
                                            txtBAcNo.setText(DynaData[3].toString());
                                            txtBIFSC.setText(DynaData[4].toString());
                                            txtBank.setText(DynaData[2].toString());
                                            txtBranch.setText(DynaData[1].toString());
                                            txtAadhar.setText(DynaData[5].toString());
                                            txtLeader.setText(DynaData[6].toString());

                                            // The selected hamali is saved only after a full
                                            // successful parse. The name comes from the label just
                                            // set from field 0.
                                            GF.setHamaliId(edtHamId.getText().toString());
                                            GF.setHamaliName(txtHamalName.getText().toString());
                                            GF.setHamaliBranch(DynaData[1].toString());
                                            // The "~" trailing the last field is stripped before
                                            // display.
                                            txtEsi.setText(DynaData[9].toString().replace("~",""));
                                        }
                                    } catch (Exception ff) {
                                        // Parse failures, including short replies, surface as a
                                        // long toast with the exception message. The dialog is
                                        // still dismissed on the next line in both branches.
                                        Toast.makeText(getActivity(), ff.getMessage().toString(), Toast.LENGTH_LONG).show();
                                    }
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }
            }
        });
        return v;
    }

    /**
     * Returns 0 for any text Integer.parseInt rejects, so callers treat 0 as "no valid ID".
     */
    private int parseHamId(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
