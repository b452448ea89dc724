/*
 * Collects four hamali counts for the logged-in employee's branch and today's date, and posts them
 * to the server with CASE DAYHAMALI_PRESENTSAVE. onActivityCreated finds the views through the
 * activity, fills the branch and date captions and wires the save button. The button runs
 * SaveDetails only when every count is filled. The request's callbacks show a blocking progress
 * dialog, then show the server's reply and clear the counts after a save. ProgressMessage,
 * ReturnValue and progressDialog are fields because the anonymous callbacks set and read them.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Records how many hamalis are present at the user's branch today: company and market hamalis
 * for the day and for the night shift. The day-wise totals the server keeps are the ones
 * RepetativeClass shows (DAYHAMALI_PRESENTDATA).
 */
public class DailyHamaliPresent extends Fragment {
    GlobalFunctions GF;
    TextView txtHeader, txtBranch, txtDATE;
    EditText edtDCMPNHML, edtDMKTHML, edtNCMPNHML, edtNMKTHML;
    Button btnSaveDetails;
    ProgressDialog progressDialog;
    /**
     * ProgressMessage must be set before each request because preSendndRequestText reads it;
     * ReturnValue holds the reply after cleanup.
     */
    String ProgressMessage = "", ReturnValue = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exe_totalhamlis, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // GlobalFunctions is the Application subclass, so the application context casts to it and
        // gives the logged-in user and the server address.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // These lookups search the activity's whole view tree, not this fragment's inflated view,
        // which is why GlobalFunctions.onCreate keeps the original fragment state manager.
        txtHeader = (TextView) getActivity().findViewById(R.id.txtHeader);
        txtBranch = (TextView) getActivity().findViewById(R.id.txtBranch);
        txtDATE = (TextView) getActivity().findViewById(R.id.txtDATE);
        edtDCMPNHML = (EditText) getActivity().findViewById(R.id.edtDCMPNHML);
        edtDMKTHML = (EditText) getActivity().findViewById(R.id.edtDMKTHML);
        edtNCMPNHML = (EditText) getActivity().findViewById(R.id.edtNCMPNHML);
        edtNMKTHML = (EditText) getActivity().findViewById(R.id.edtNMKTHML);
        btnSaveDetails = (Button) getActivity().findViewById(R.id.btnSaveDetails);

        txtHeader.setText("HAMALIS PRESENT AT BRANCH");
        // The text shown here is also sent as BRANCHNM, so the caption must hold the employee's
        // branch before saving.
        txtBranch.setText(GF.getEmpBranch());
        // A fixed Locale.US keeps the DDATE text from following the device locale: two-digit day
        // and month, then a four-digit year, with dashes between. The date is taken once, when the
        // screen is built.
        txtDATE.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().getTime()));

        btnSaveDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, and the typed text is sent as it stands, so a zero
                // must be typed rather than left blank.
                if (edtDCMPNHML.getText().length() == 0 || edtDMKTHML.getText().length() == 0
                        || edtNCMPNHML.getText().length() == 0 || edtNMKTHML.getText().length() == 0) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Enter the number of hamalis in every field (0 if none).", false);
                    return;
                }
                SaveDetails();
            }
        });
    }

    private void SaveDetails() {
        // The URL is rebuilt on every save from the GlobalFunctions fields, so a setServer call in
        // between takes effect here.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        ProgressMessage = "pl wait..... Saving.";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "NEWEXECAPP");
        params.put("CASE", "DAYHAMALI_PRESENTSAVE");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("BRANCHNM", txtBranch.getText().toString());
        params.put("DDATE", txtDATE.getText().toString());
        params.put("DCMPNHML", edtDCMPNHML.getText().toString());
        params.put("DMKTHML", edtDMKTHML.getText().toString());
        params.put("NCMPNHML", edtNCMPNHML.getText().toString());
        params.put("NMKTHML", edtNMKTHML.getText().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        // A random value makes every request's parameter set different.
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        // The dialog can't be cancelled, so save can't be tapped again until a
                        // reply or an error dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {
                        if (getActivity() == null) return; // the screen was left or rotated meanwhile
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ReturnValue = result.getResponseText();
                        // The reply is cut only when the marker lies past index 0, which drops an
                        // HTML page that follows the text. For example, "Saved\r\n\r\n<!DOCTYPE
                        // html>..." becomes "Saved\r\n\r\n", and the next line removes the
                        // blank-line pair, leaving "Saved". A reply with no marker (-1) or one
                        // that starts with it (0) is kept whole.
                        int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                        if (doctypeIndex > 0) {
                            ReturnValue = ReturnValue.substring(0, doctypeIndex);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // A leading # marks a message that is shown without the #, and the counts
                        // stay for correction. Any other reply counts as a save, and the four
                        // fields are cleared for the next entry.
                        if (ReturnValue.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue.substring(1), false);
                        } else {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            edtDCMPNHML.setText("");
                            edtDMKTHML.setText("");
                            edtNCMPNHML.setText("");
                            edtNMKTHML.setText("");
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
