/*
 * Loads a list of hold reasons from the TPT endpoint into a spinner as soon as the host activity
 * is created. On each button press it posts the chosen reason with the employee id and lists the
 * reply as rows in a table. Both requests share the URLMsg, progressMessage, ReturnValue and
 * progressDialog fields: each pre-send callback stores a new dialog in progressDialog, and the
 * matching success callback dismisses it. Both paths clean replies the same way, and text starting
 * with '#' is shown in an alert as a message instead of being parsed as data.
 */
package com.obrera.digitalvrl.TPT;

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

import androidx.annotation.Nullable;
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

public class Consignment_HoldDetails extends Fragment {
    RepetativeClass RClass = new RepetativeClass();
    /**
     * These fields are overwritten by whichever request ran last. progressMessage is set before
     * each request is built, so the pre-send dialog shows the text for that request.
     */
    String ReturnValue, URLMsg, progressMessage;
    ProgressDialog progressDialog;
    GlobalFunctions GF;


    TableLayout TBLHOLDCONSG;
    Spinner spnrReason;
    Button btnShowdetails;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tpt_consignmenthold, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity rather than the fragment's own view. This works
        // because onActivityCreated runs after onCreateView has inflated and attached the layout.
        TBLHOLDCONSG = getActivity().findViewById(R.id.TBLHOLDCONSG);
        // GF supplies the server address parts and the employee id that every request here is
        // built from.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        spnrReason = getActivity().findViewById(R.id.spnrReason);
        btnShowdetails = getActivity().findViewById(R.id.btnShowdetails);

        // This runs before the click listener is set, so the spinner has no items until its reply
        // arrives.
        LoadReasons();

        btnShowdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String VarReason = spnrReason.getSelectedItem() == null ? "" : spnrReason.getSelectedItem().toString();
                // An empty selection sends nothing. getSelectedItem is null until LoadReasons has
                // filled the spinner (it stays empty after a '#' or empty reply): that counts as empty.
                if (VarReason.length() > 0) {
                    progressMessage = "Reason for Hold. " + VarReason;
                    // This is the same endpoint LoadReasons uses; only the CASE parameter tells
                    // the two operations apart.
                    URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    Map<String, String> sendData = new HashMap<>();

                    sendData.put("App", "TPT");
                    sendData.put("CASE", "CONSIGNMENT_HOLD");
                    sendData.put("REASON", VarReason);
                    sendData.put("EMPID", GF.getEmpId().toString());
                    // ABC carries a new random number on each request, so no two requests send
                    // identical parameters.
                    sendData.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(sendData).setCallBackText(new WatchVolleyResponse.ResponseText() {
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

                        // If server respond with some result and it's a success one
                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {

                            ReturnValue = result.getResponseText();
                            // Everything from "<!DOCTYPE" onward is dropped, leaving only the text
                            // before it. Because the test is > 0, a reply that begins with
                            // "<!DOCTYPE" is kept whole.
                            int CheckHREFIndex = ReturnValue.indexOf("<!DOCTYPE");
                            if (CheckHREFIndex > 0) {
                                ReturnValue = ReturnValue.substring(0, CheckHREFIndex);
                            }
                            // This removes every "\r\n\r\n" pair wherever it appears, not only at
                            // the end.
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // Every row is cleared, including the first, so the table only ever
                            // shows the latest reply. Each child is cast to TableRow.
                            while (TBLHOLDCONSG.getChildCount() >= 1) {
                                TableRow row = (TableRow) TBLHOLDCONSG.getChildAt(0);
                                TBLHOLDCONSG.removeView(row);


                            }
                            if (!ReturnValue.startsWith("#")) {
                                String Val[] = {""};
                                try {
                                    int ir = 0;
                                    // For "A,B~C,D~" the loop adds a row for [A, B], continues
                                    // with "C,D~", adds [C, D] and stops once nothing remains. If
                                    // the last record has no '~', indexOf returns -1 and
                                    // substring(0, -1) throws. The catch then shows a toast, and
                                    // the rows already added stay.
                                    while (ReturnValue.length() > 0) {
                                        int finalOrder = ReturnValue.indexOf("~");
                                        String Result = ReturnValue.substring(0, ((finalOrder + 0)));

                                        Val = Result.split(",");
                                        // ir counts records from 0 and is passed along with the
                                        // field count; RClass builds the row that is added next.
                                        TableRow MyRow = RClass.addDetailRowToTable(Val, Val.length, ir, getActivity(), "CONSGHOLD", "#F7F2E0");

                                        TBLHOLDCONSG.addView(MyRow);
                                        ReturnValue = ReturnValue.substring((finalOrder + 1));
                                        ir++;
                                    }

                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else if (ReturnValue.startsWith("#")) {
                                new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);

                            }

                            // If parsing throws, the catch only shows a toast and execution still
                            // reaches this point, so the dialog gets dismissed either way. A failed
                            // request arrives here too, as a '#' reply shown above.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        // if server throw any Exception
                        @Override
                        public void onExceptionOccured(Exception e) {

                        }
                    }).createRequet().sendRequestText();
                }
            }

        });
    }

    /**
     * Requests the reason list with the CONSIGNMENT_HOLD_REASONSLIST case. On a data reply it
     * replaces the spinner adapter with one entry per comma-separated value.
     */
    private void LoadReasons() {

        progressMessage = "Loading Reasons for Hold";
        URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
        Map<String, String> sendData = new HashMap<>();

        sendData.put("App", "TPT");
        sendData.put("CASE", "CONSIGNMENT_HOLD_REASONSLIST");
        sendData.put("EMPID", GF.getEmpId().toString());
        sendData.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(sendData).setCallBackText(new WatchVolleyResponse.ResponseText() {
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

            // If server respond with some result and it's a success one
            @Override
            public void onServerRespondsWithSuccess(MResultText result) {

                ReturnValue = result.getResponseText();
                int CheckHREFIndex = ReturnValue.indexOf("<!DOCTYPE");
                if (CheckHREFIndex > 0) {
                    ReturnValue = ReturnValue.substring(0, CheckHREFIndex);
                }
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                if (!ReturnValue.startsWith("#")) {
                    String Val[] = {""};
                    try {
                        Val = ReturnValue.split(",");
                        // An empty reply splits into a single "" element, so it lands here.
                        // ",Short" lands here too, because only the first field is checked;
                        // "Damaged,Short" instead gives two spinner entries.
                        if (Val[0].equals("")) {
                            Toast.makeText(getActivity(), "DATA NOT FOUND", Toast.LENGTH_LONG).show();
                        } else {
                            List<String> list = Arrays.asList(Val);
                            ArrayAdapter<String> adapterPort = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, list);
                            spnrReason.setAdapter(adapterPort);

                        }


                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (ReturnValue.startsWith("#")) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);

                }

                // This is reached on both the data path and the '#' path, so the dialog opened
                // before sending is closed whichever branch ran.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // if server throw any Exception
            @Override
            public void onExceptionOccured(Exception e) {

            }
        }).createRequet().sendRequestText();
    }
}
