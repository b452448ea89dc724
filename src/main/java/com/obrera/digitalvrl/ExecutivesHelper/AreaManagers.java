/*
 * Shows, for the state chosen in a spinner, a table of that state's area managers. The spinner is
 * filled from GF.getStateList(), and each selection calls LoadAreaManagers. That method posts the
 * state and shows a progress dialog with ProgressMessage. When the reply comes, it cuts the reply
 * down to its text and rebuilds TBLAREAMANAGER: a fixed heading row, then one row per
 * '~'-separated record, each built by RClass.addDetailRowToTable. A reply starting with '#' is
 * shown as a message without the '#' and leaves the table empty.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;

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
 * Lists the area managers of the state picked in the spinner: name, mobile number and the
 * branches each one looks after. Picking a state asks the server again.
 */
public class AreaManagers extends Fragment {
    GlobalFunctions GF;
    Spinner spnrState;
    TableLayout TBLAREAMANAGER;
    ProgressDialog progressDialog;
    /**
     * Both start empty; ProgressMessage is set before each request and ReturnValue is overwritten
     * by each reply.
     */
    String ProgressMessage = "", ReturnValue = "";
    RepetativeClass RClass = new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exe_areamanagers_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        spnrState = (Spinner) getActivity().findViewById(R.id.spnrState);
        TBLAREAMANAGER = (TableLayout) getActivity().findViewById(R.id.TBLAREAMANAGER);

        // GF.getStateList() supplies an array, which is wrapped as the spinner's list.
        ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Arrays.asList(GF.getStateList()));
        stateAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrState.setAdapter(stateAdapter);
        // The spinner reports its first selection too, so the first state's list loads at once.
        spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection sends a new request for the selected state's name.
                LoadAreaManagers(spnrState.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void LoadAreaManagers(String StateName) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        // Must be set before the request is sent, because the progress dialog reads it when the
        // request starts.
        ProgressMessage = "pl wait..... Loading.";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "NEWEXECAPP");
        params.put("CASE", "AREAMANAGERS");
        params.put("STATE", StateName);
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random value on each call, so no two requests carry identical parameters.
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
                        if (getActivity() == null) return; // the screen was left or rotated meanwhile
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ReturnValue = result.getResponseText();
                        int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                        if (doctypeIndex > 0) {
                            // Text before the page is kept: "A,1,B~<!DOCTYPE html>..." becomes
                            // "A,1,B~".
                            ReturnValue = ReturnValue.substring(0, doctypeIndex);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // The old state's rows are removed before the error check, so an error
                        // never shows beside stale data.
                        TBLAREAMANAGER.removeAllViews();
                        if (ReturnValue.startsWith("#")) {
                            // The '#' marker is cut off before the message is shown.
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue.substring(1), false);
                            return;
                        }
                        String[] Header = new String[]{"AREA MANAGER", "MOBILE NO", "BRANCHES"};
                        // The heading is row 0 with three columns; data rows follow from index 1.
                        TBLAREAMANAGER.addView(RClass.addDetailRowToTable(Header, 3, 0, getActivity(), "", "#e9faea"));
                        // Each row is "name,mobile,branches~"; the branches field uses no comma.
                        String[] Rows = ReturnValue.split("~");
                        for (int i = 0; i < Rows.length; i++) {
                            String[] Cols = Rows[i].split(",");
                            // Rows with fewer than three fields are skipped; "A,9,B1 B2~X~" gives
                            // one data row, and "X" is dropped. A skipped row still uses up its
                            // index, so the next row's number jumps.
                            if (Cols.length >= 3) {
                                TBLAREAMANAGER.addView(RClass.addDetailRowToTable(Cols, 3, i + 1, getActivity(), "", "#e9faea"));
                            }
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                        // The dialog is checked for null before use; after a failure the table
                        // keeps what it showed before.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }).createRequet().sendRequestText();
    }
}
