/*
 * Lets a selected driver request a welfare advance. On start it asks ConnectServer for the
 * driver's details and, when that activity returns, reads them back from the application object.
 * From those values it fills the status labels and works out the allowed amount, which is the
 * welfare balance minus the minimum. The save button posts a DRIVERADVANCE_SAVE form only if the
 * amount is positive, no more than that allowed figure, and the other checks pass. Because Allowed
 * starts at zero, saving is refused until a details result has arrived.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class WelfareRequest extends Fragment {
    Button btnSaveDetails;
    EditText edtAmount, edtRemark;
    TextView DrvName, txtBARStatus, txtResigned, txtBalance;
    GlobalFunctions GF;
    /**
     * Allowed stays at 0.0 until onActivityResult sets it, and the save check requires it to be
     * above zero.
     */
    String[] DDays = {""};
    ProgressDialog progressDialog;
    String progressMessage;
    Double Allowed = 0.0;
    String URLString = "";
    int requestCode = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.sma_welfare_request, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GF = (GlobalFunctions) getActivity().getApplicationContext();

        DrvName = (TextView) getActivity().findViewById(R.id.txtdrvname);
        edtRemark = (EditText) getActivity().findViewById(R.id.edtRemark);
        edtAmount = (EditText) getActivity().findViewById(R.id.edtAmount);
        txtBARStatus = (TextView) getActivity().findViewById(R.id.txtBARStatus);
        txtResigned = (TextView) getActivity().findViewById(R.id.txtResigned);
        txtBalance = (TextView) getActivity().findViewById(R.id.txtBalance);


        btnSaveDetails = (Button) getActivity().findViewById(R.id.btnSaveDetails);
        btnSaveDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or malformed amount counts as invalid
                double amount;
                try {
                    amount = Double.valueOf(edtAmount.getText().toString());
                } catch (NumberFormatException ex) {
                    amount = 0;
                }

                //VALIDATE INPUT
                if ((GF.getDSPDriverId().length() > 0) && (amount > 0) && (edtRemark.getText().length() > 0)
                        && (!(DrvName.getText().toString().equals("Select Driver First"))) && (Allowed > 0) && (amount <= Allowed) && ((GF.getLoginType().equals("D")) || (GF.getSUser()==1))) {

                    // This local URLString hides the field of the same name, so the details URL
                    // stored in the field is left unchanged.
                    String URLString = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    progressMessage = "pl wait..... Loading.";

                    Map<String, String> dataToPost = new HashMap<String, String>();
                    dataToPost.put("App", "JobShop");
                    dataToPost.put("CASE", "DRIVERADVANCE_SAVE");
                    dataToPost.put("EMPID", GF.getDSPDriverId().toString());
                    dataToPost.put("DRIVERID", GF.getDSPDriverId().toString());
                    dataToPost.put("DRVNAME", DrvName.getText().toString());
                    // The amount is sent as the text the user typed, not as the parsed double.
                    dataToPost.put("ADVAMOUNT", edtAmount.getText().toString());
                    dataToPost.put("REMARKS", edtRemark.getText().toString());
                    dataToPost.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    dataToPost.put("IMEINO", GF.getIMEINo().toString());
                    dataToPost.put("LOGGEDBY", "DRIVER");
                    // A fresh random number gives every post a different parameter value.
                    dataToPost.put("ABC", String.valueOf(Math.random()));

                    // Post the welfare advance request to the server
                    WatchVolleyResponse
                            .with(getActivity())
                            .toUrl(URLString)
                            .withParams(dataToPost)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {

                                @Override
                                public void preSendndRequestText() {
                                    // The dialog is not cancelable; it closes only when
                                    // onServerRespondsWithSuccess runs.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();

                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultText) {

                                    String aResStr = resultText.getResponseText();
                                    progressDialog.dismiss();

                                    // Drop any HTML page appended after the response text
                                    int indx = aResStr.indexOf("<!DOCTYPE");
                                    // The check is > 0, so a response that starts with "<!DOCTYPE"
                                    // is kept whole; only text after a non-empty prefix is
                                    // dropped.
                                    if (indx > 0) {
                                        aResStr = aResStr.substring(0, indx);
                                    }

                                    aResStr = aResStr.replace("\r\n\r\n", "");

                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", aResStr, true);

                                    // A response starting with "#" means failure; otherwise clear the form
                                    if (!aResStr.startsWith("#")) {

                                        try {

                                            alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(), "Info", aResStr, true);

                                            // After a save that is not marked with "#", the form
                                            // is reset, with the amount back to "0" and the
                                            // balance label cleared.
                                            edtRemark.setText("");
                                            edtAmount.setText("0");
                                            txtBalance.setText("");

                                        } catch (Exception ex) {
                                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception exception) {
                                }

                            }).createRequet().sendRequestText();
                } else {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", "pl Check All the values /  Amount cannot be greater than balance amount.", true);
                }
            }
        });

        // Fetch the selected driver's details
        final int DriverIDTemp = Integer.valueOf(GF.getDSPDriverId()).intValue();

        if (DriverIDTemp > 0) {
            DrvName.setText(GF.getDSPDriverName());

            // Here the driver id is wrapped in single quotes, and new=1 is added to the query.
            URLString = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/DriverMobileApp.aspx?CASE=GETDRVDTL&driverid='" + GF.getDSPDriverId().toString() + "'&new=1";
            Intent intent = new Intent(getActivity(), ConnectServer.class);
            intent.putExtra("UID", GF.getDSPDriverId().toString());
            intent.putExtra("ACT", "GETDRVDTL");
            intent.putExtra("URLD", URLString);
            startActivityForResult(intent, requestCode);
        } else {
            DrvName.setText("Select Driver First");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //Show all values
        txtBARStatus.setText(GF.getDSPDrvBAR().toString());
        txtResigned.setText(GF.getDSPDrvRESIGN().toString());
        String aMinWelfares = GF.getDSPDriverMinWelfare();

        // Both strings must parse as doubles; the difference is the most that can be requested and
        // is shown as the balance.
        Allowed = (Double.valueOf(GF.getDSPDriverWelfare()) - Double.valueOf(aMinWelfares));
        txtBalance.setText(String.valueOf(Allowed));

        // Only bus drivers may request a welfare advance
        btnSaveDetails.setVisibility(View.VISIBLE);
        if (!GF.getDSPDrvSGMT().toString().equals("BUS")) {
            btnSaveDetails.setVisibility(View.GONE);
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(getActivity(), "Info", "THIS OPTION IS ONLY FOR BUS DRIVERS", true);
        }
    }
}
