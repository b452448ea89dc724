package com.obrera.digitalvrl.JobShop;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The workshop's knowledge bank: on opening, the assemblies are loaded into the spinner
 * (KB_ASSEMBLIES, one name a row); SHOW DETAILS lists the known faults and remedies of the
 * assembly picked (KNOWLEDGEBANK), the first row of the reply being the caption.
 */
public class Job_KnowledgeBank extends Fragment {
    GlobalFunctions GF;
    RepetativeClass RClass = new RepetativeClass();
    ProgressDialog progressDialog;
    String progressMessage, ReturnValue;
    TableLayout TBL_KNOWLEDGE_BANK;
    Button btnNShowDTLS;
    Spinner spnrAssemblies;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.job_knowledge_bank, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, which finds them because the fragment's view
        // is attached by now.
        TBL_KNOWLEDGE_BANK = (TableLayout) getActivity().findViewById(R.id.TBL_KNOWLEDGE_BANK);
        btnNShowDTLS = (Button) getActivity().findViewById(R.id.btnNShowDTLS);
        spnrAssemblies = (Spinner) getActivity().findViewById(R.id.spnrAssemblies);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        Map<String, String> params = new HashMap<String, String>();
        params.put("CASE", "KB_ASSEMBLIES");
        progressMessage = "pl wait. Receiving Assemblies....";
        // Assemblies load every time the fragment's activity is created. The spinner is empty
        // until the reply.
        SendRequest(params);

        btnNShowDTLS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null while the spinner has no items, for example before the assemblies arrive or
                // when none came back.
                if (spnrAssemblies.getSelectedItem() == null) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Select Assembly...", false);
                    return;
                }
                Map<String, String> params = new HashMap<String, String>();
                params.put("CASE", "KNOWLEDGEBANK");
                params.put("ASSEMBLY", spnrAssemblies.getSelectedItem().toString());
                progressMessage = "pl wait. Receiving Details....";
                SendRequest(params);
            }
        });
    }

    /**
     * Posts params to MobileApp-Job.aspx. A '#' reply is shown as a message; the assemblies fill
     * the spinner and the details fill TBL_KNOWLEDGE_BANK (rows end with '~', fields split by
     * ',').
     */
    private void SendRequest(Map<String, String> params) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        params.put("App", "JobShop");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        // One callback serves both cases. Which case applies is fixed here from CASE at send time.
        final boolean assemblies = params.get("CASE").equals("KB_ASSEMBLIES");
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
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ReturnValue = result.getResponseText();
                int i = ReturnValue.indexOf("<!DOCTYPE");
                if (i > 0) {
                    ReturnValue = ReturnValue.substring(0, i);
                }
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                if (ReturnValue.startsWith("#")) {
                    // Unlike the image screens, the leading '#' is dropped from the message.
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue.substring(1), false);
                    return;
                }
                List<String> categories = new ArrayList<String>();
                // Cleared on the assemblies reply too, not only on details.
                TBL_KNOWLEDGE_BANK.removeAllViews();
                int rwno = 0;
                // Uses > 0, not >= 0, so an empty row at the front stops the loop and drops the
                // rows after it.
                while (ReturnValue.indexOf("~") > 0) {
                    String OneRow = ReturnValue.substring(0, ReturnValue.indexOf("~"));
                    if (assemblies) {
                        categories.add(OneRow);
                    } else {
                        String[] Row = OneRow.split(",");
                        // rwno 0 is the first row, the caption. The row count is each row's own
                        // field count.
                        TBL_KNOWLEDGE_BANK.addView(RClass.addDetailRowToTable(Row, Row.length, rwno, getActivity(), "KNOWLEDGEBANK", "#e9faea"));
                    }
                    ReturnValue = ReturnValue.substring(ReturnValue.indexOf("~") + 1);
                    // rwno also counts assembly rows, where it is not used.
                    rwno++;
                }
                if (assemblies) {
                    // The spinner is replaced only from the assemblies reply. Details leave the
                    // selection as it is.
                    spnrAssemblies.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, categories));
                }
            }

            @Override
            public void onExceptionOccured(Exception e) {
                // Null check because progressDialog is only assigned in preSendndRequestText.
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            }
        }).createRequet().sendRequestText();
    }
}
