/*
 * Shows the pincode delivery list for a booking branch chosen from autocomplete suggestions.
 * onActivityCreated loads the branch list from RClass.ALLBKGBranch into the text field's adapter
 * and wires up the button. On click, the text after the first dash is sent as the branch id
 * through WatchVolleyResponse, together with the employee id and IMEI from GlobalFunctions. The
 * success callback clears the table and then either shows a '#'-prefixed reply in a dialog or adds
 * one row for each '~'-terminated, comma-separated record. The parsing state (i, toval, LRow,
 * DDays) is kept in fields that the callback resets or overwrites on each response.
 */
package com.obrera.digitalvrl.Booking;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import java.util.List;
import java.util.Map;

public class DeliveryStations extends Fragment {
    /**
     * Receives one row per record and is emptied at the start of each response.
     */
    TableLayout TBLDLYSTN;
    /**
     * Raw comma-separated branch string from RClass, used only to build the suggestions.
     */
    String ReturnValue;
    RepetativeClass RClass = new RepetativeClass();
    GlobalFunctions GF;
    AutoCompleteTextView txtBranch;
    String LRow = "";
    Button btnShow;
    /**
     * Cells of the record currently being added, overwritten for each record.
     */
    String[] DDays = {""};
    String[] Arr = {""};
    /**
     * Row index passed to RClass, reset to 0 on each response before any rows are added.
     */
    int i = 0;
    /**
     * Position of the next '~' in the remaining reply text.
     */
    int toval = 0;
    ProgressDialog progressDialog;
    String progressMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bkg_deliverylist_pincode, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        TBLDLYSTN = getActivity().findViewById(R.id.TBL_PINCODELIST);
        txtBranch = getActivity().findViewById(R.id.txtBranch);
        btnShow = getActivity().findViewById(R.id.btnShow);
        ReturnValue = RClass.ALLBKGBranch(getActivity());
        // Nothing checks for an empty list here, so an empty branch string gives a single empty
        // suggestion.
        Arr = ReturnValue.split(",");

        List<String> Branchall;
        Branchall = Arrays.asList(Arr);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, Branchall);

        txtBranch.setAdapter(adapter);
        // AutoCompleteTextView treats a threshold of zero or less as one, so suggestions start
        // from the first typed character.
        txtBranch.setThreshold(0);
        btnShow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (txtBranch.getText().length() > 0) {
                    String MyLogs = "";
                    String ArrMyLogs[];
                    MyLogs = txtBranch.getText().toString();
                    ArrMyLogs = MyLogs.split("-");
                    // The branch id follows the dash; ignore text without one
                    if (ArrMyLogs.length < 2) {
                        return;
                    }
                    // The path uses a fixed "vrl" segment and the MobileApp page, not
                    // GF.ServerPrefix.
                    String url = GF.Serverhttp + GF.ServerIp + "/vrl/Accounts/MobileApp.aspx";
                    progressMessage = "pl wait..... Loading.";
                    Map<String, String> mParams = new HashMap<>();
                    mParams.put("App", "NEWEXECAPP");
                    mParams.put("CASE", "PINCODE_DELIVERYLIST");
                    // Employee id and device IMEI both come from the GlobalFunctions application
                    // object.
                    mParams.put("EMPID", GF.getEmpId().toString());
                    mParams.put("BRANCHID", ArrMyLogs[1].toString());
                    mParams.put("IMEINO", GF.getIMEINo().toString());
                    // Each request carries a new random number, so no two requests have the same
                    // parameter set.
                    mParams.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(mParams)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                // Shows a dialog that cannot be cancelled with progressMessage; it
                                // is dismissed as soon as a successful response arrives.
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                public void onServerRespondsWithSuccess(MResultText mertext) {
                                    String text = mertext.getResponseText();
                                    progressDialog.dismiss();
                                    // Any HTML page after the data is cut off; a marker at index 0
                                    // is kept, because the check needs a position above zero.
                                    int ENDING_POSITION = text.indexOf("<!DOCTYPE");
                                    if (ENDING_POSITION > 0) {
                                        text = text.substring(0, ENDING_POSITION);
                                    }
                                    text = text.replace("\r\n\r\n", "");
                                    i = 0;
                                    //Remove all rows
                                    while (TBLDLYSTN.getChildCount() >= 1) {
                                        TableRow rowX = null;
                                        // The loop always takes child 0, so it ends once the table
                                        // is empty.
                                        rowX = (TableRow) TBLDLYSTN.getChildAt(0);
                                        TBLDLYSTN.removeView(rowX);
                                    }
                                    // A leading '#' marks a server message, which is shown in an
                                    // info dialog instead of rows.
                                    if (text.startsWith("#")) {
                                        AlertDialogManager AManager = new AlertDialogManager();
                                        AManager.showAlertDialog(getActivity(), "Info", text, true);
                                    } else {
                                        try {
                                            // For example, "P1,X~P2,Y~" adds row 0 [P1,X] and row
                                            // 1 [P2,Y], after which the text is empty and the loop
                                            // stops.
                                            while (text.length() > 0) {
                                                // If the remaining text has no '~', this is -1 and
                                                // the substring below throws; the catch shows the
                                                // message, and rows added earlier stay in the table.
                                                toval = text.indexOf("~");
                                                LRow = text.substring(0, toval);
                                                DDays = LRow.split(",");
                                                TBLDLYSTN.addView(RClass.addDetailRowToTable(DDays, DDays.length, i, getActivity(), "DLYSTATIONS", "#CEECF5"));
                                                text = text.substring(toval + 1);
                                                i = i + 1;
                                            }
                                            // The keyboard is hidden only after every record has
                                            // been parsed; an exception or a '#' reply leaves it
                                            // open.
                                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
                                        } catch (Exception ex) {
                                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }
            }
        });
    }
}
