/*
 * Fetches the consignee-copy records for one GC number at the user's branch and shows them as a
 * newly built table. The button checks the number's length, then LoadDetails posts CASE
 * EXE_CONSIGNEECOPY_VIEW with the GC number, the branch id and the employee id. On reply the text
 * is cleaned and the container is emptied. Unless the reply starts with #, a new TableLayout gets
 * one row per "~"-separated record. The first record fixes the column count that every later
 * record must reach to be shown.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows, for one GC number, the consignee copies received for it and the amount collected on
 * each. The reply's first row holds the column captions, as for the received-copy list in
 * ReceiveConsigneeCopy.
 */
public class ViewConsigneeCopy extends Fragment {
    GlobalFunctions GF;
    EditText edttrackgcgp;
    Button btntrackgp;
    LinearLayout loutgcdetails;
    ProgressDialog progressDialog;
    String ProgressMessage = "", ReturnValue = "";
    RepetativeClass RClass = new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exe_consignee_copy, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        edttrackgcgp = (EditText) getActivity().findViewById(R.id.edttrackgcgp);
        btntrackgp = (Button) getActivity().findViewById(R.id.btntrackgp);
        // The container holds only the table from the last lookup; each reply empties it before
        // anything else is added.
        loutgcdetails = (LinearLayout) getActivity().findViewById(R.id.loutgcdetails);

        btntrackgp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same GC number check as ReceiveConsigneeCopy: more than four characters.
                if (edttrackgcgp.getText().length() > 4) {
                    LoadDetails(edttrackgcgp.getText().toString());
                } else {
                    Toast.makeText(getActivity(), "Enter Valid GC No", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void LoadDetails(String GCNo) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
        ProgressMessage = "pl wait..... Loading.";
        Map<String, String> PostData = new HashMap<String, String>();
        PostData.put("App", "Booking");
        PostData.put("CASE", "EXE_CONSIGNEECOPY_VIEW");
        PostData.put("GCNO", GCNo);
        // The int branch id is sent as text; until it is set it is 0, which gives "0".
        PostData.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
        PostData.put("EMPID", GF.getEmpId().toString());
        PostData.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(PostData)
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
                        int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                        if (doctypeIndex > 0) {
                            ReturnValue = ReturnValue.substring(0, doctypeIndex);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // The container is emptied before the # check, so an error reply also
                        // removes the earlier table.
                        loutgcdetails.removeAllViews();
                        if (ReturnValue.startsWith("#")) {
                            Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                            return;
                        }
                        TableLayout TBL = new TableLayout(getActivity());
                        // Every column stretches, so the table fills the container's width.
                        TBL.setStretchAllColumns(true);
                        String[] Rows = ReturnValue.split("~");
                        // The caption row sets the column count. For example, "A,B,C~x,y,z~p,q~"
                        // gives 3, so "x,y,z" is shown and "p,q" is skipped. Rows[0] always exists
                        // because split returns at least one element.
                        int cols = Rows[0].split(",").length;
                        for (int i = 0; i < Rows.length; i++) {
                            String[] Cols = Rows[i].split(",");
                            // A record with more fields than the caption still passes, but it is
                            // built with only cols columns.
                            if (Cols.length >= cols) {
                                // Row index i is passed unchanged, so the caption row gets 0 and
                                // the records start at 1.
                                TBL.addView(RClass.addDetailRowToTable(Cols, cols, i, getActivity(), "", "#f0e68c"));
                            }
                        }
                        loutgcdetails.addView(TBL);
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
