/*
 * Lets the signed-in user look up another employee by id and then suspend that employee with a
 * reason. Views are taken from the activity once it exists. The show button clears the last
 * result, loads the photo and asks the server for the employee's details, and only a successful
 * lookup enables the block button. The block button asks for confirmation and posts the
 * suspension. Both requests go through send, which shows a progress dialog with the current
 * ProgressMessage and passes the trimmed reply to a Reply callback. A reply starting with '#' is
 * shown as a message instead of being read as data.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * For leave authorities: looks up an employee by id (name, designation and photo) and suspends
 * that employee with a reason.
 */
public class Suspend_Employee extends Fragment {
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    /**
     * BlockEmpId is the id captured at the last search; the confirmation and the suspension use
     * it, not whatever the id box holds later.
     */
    String ReturnValue, ProgressMessage, BlockEmpId;
    TextView txtEmpName, txtBlockEmpName, txtBlockEmpDesig;
    EditText edtBlockEmpId, edtReason;
    ImageView imgBEmp;
    Button btnSHOW, btnBlock;

    public Suspend_Employee() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emp_suspendemp, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The application object must be a GlobalFunctions, or this cast throws.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Views are looked up through the activity, which works here because this callback runs
        // after onCreateView has inflated the layout into it.
        txtEmpName = (TextView) getActivity().findViewById(R.id.txtEmpName);
        txtBlockEmpName = (TextView) getActivity().findViewById(R.id.txtBlockEmpName);
        txtBlockEmpDesig = (TextView) getActivity().findViewById(R.id.txtBlockEmpDesig);
        edtBlockEmpId = (EditText) getActivity().findViewById(R.id.edtBlockEmpId);
        edtReason = (EditText) getActivity().findViewById(R.id.edtReason);
        imgBEmp = (ImageView) getActivity().findViewById(R.id.imgBEmp);
        btnSHOW = (Button) getActivity().findViewById(R.id.btnSHOW);
        btnBlock = (Button) getActivity().findViewById(R.id.btnBlock);
        txtEmpName.setText(GF.getMastEmpName());
        // Block stays disabled until a lookup succeeds.
        btnBlock.setEnabled(false);

        btnSHOW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous result is cleared and block disabled first, so a failed or empty
                // search cannot leave the last employee ready to suspend.
                txtBlockEmpName.setText("");
                txtBlockEmpDesig.setText("");
                btnBlock.setEnabled(false);
                if (edtBlockEmpId.getText().length() == 0) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Enter Employee Id !!!", true);
                    return;
                }
                // The photo loads on its own from the typed id, alongside the text lookup and
                // whatever that lookup returns.
                Picasso.get().load("http://www.staffphotos.example/breakdown/uploads/EMP-" + edtBlockEmpId.getText().toString().trim() + ".png").into(imgBEmp);
                // Must be set before send, because the progress dialog reads it when the request
                // starts.
                ProgressMessage = "Searching Employee Details...";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "NEWEXECAPP");
                params.put("CASE", "EMPSEARCH");
                params.put("PRIORITY", "1");
                // EMPID is the signed-in master employee; SEARCHEMPID is the employee being looked
                // up.
                params.put("EMPID", GF.getMastEmpId().toString());
                BlockEmpId = edtBlockEmpId.getText().toString().trim();
                params.put("SEARCHEMPID", BlockEmpId);
                params.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random value on each call, so no two requests carry identical
                // parameters.
                params.put("ABC", String.valueOf(Math.random()));
                send(params, new Reply() {
                    @Override
                    public void onText(String text) {
                        if (text.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", text, true);
                        } else {
                            // name, branch, mobile, gross, qualification, S, G, MT, authorised by, designation, ...
                            String[] Values = text.split(",");
                            // Field 0 is the name with every '~' removed.
                            txtBlockEmpName.setText(Values[0].replace("~", ""));
                            // The designation is set only when the reply has at least ten fields;
                            // otherwise the label stays blank.
                            if (Values.length > 9) txtBlockEmpDesig.setText(Values[9]);
                            // The lookup succeeded, so the shown employee may now be suspended.
                            btnBlock.setEnabled(true);
                        }
                    }
                });
            }
        });

        btnBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed reason must be longer than two characters: "ok" is rejected, "late"
                // passes.
                if (edtReason.getText().toString().trim().length() <= 2) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Enter the Reason for Suspension !!!", true);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Suspending " + BlockEmpId + " - " + txtBlockEmpName.getText().toString() + ". Continue !!!").setCancelable(true)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ProgressMessage = "Suspending Employee...";
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("App", "EmpDetails");
                                params.put("CASE", "SUSPENDEMP");
                                params.put("EMPID", GF.getMastEmpId().toString());
                                params.put("SUSPENDEMPID", BlockEmpId);
                                // Commas in the reason become '-', e.g. "late, absent" is sent as
                                // "late- absent".
                                params.put("REASON", edtReason.getText().toString().replace(",", "-"));
                                params.put("IMEINO", GF.getIMEINo().toString());
                                params.put("ABC", String.valueOf(Math.random()));
                                send(params, new Reply() {
                                    @Override
                                    public void onText(String text) {
                                        new AlertDialogManager().showAlertDialog(getActivity(), "Info", text, true);
                                        // The server's text is shown either way; on success the
                                        // reason is cleared and block disabled, so a further
                                        // suspension needs a new search.
                                        if (!text.startsWith("#")) {
                                            edtReason.setText("");
                                            btnBlock.setEnabled(false);
                                        }
                                    }
                                });
                            }
                        })
                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        });
    }

    /**
     * Callback for the reply text after send has cut off any trailing page.
     */
    interface Reply { void onText(String text); }

    /** Posts the fields to MobileApp.aspx and hands on the reply's text before its page. */
    private void send(Map<String, String> params, final Reply reply) {
        // The address is built from the server fields held in GlobalFunctions.
        String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        WatchVolleyResponse.with(getActivity()).toUrl(Url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                // A new non-cancellable dialog is stored in the shared field on each request; its
                // message is whatever ProgressMessage held at that moment.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(ProgressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText resultText) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                ReturnValue = resultText.getResponseText();
                int ind = ReturnValue.indexOf("<!DOCTYPE");
                // Text before the page is kept: for "Suspended<!DOCTYPE html>..." only "Suspended"
                // reaches the callback.
                if (ind > 0) ReturnValue = ReturnValue.substring(0, ind);
                // Every blank-line pair "\r\n\r\n" is removed before the text is handed on.
                reply.onText(ReturnValue.replace("\r\n\r\n", ""));
            }

            @Override
            public void onExceptionOccured(Exception e) {
                // On failure only the dialog closes; the callback is not called, so no message
                // appears and the buttons keep their state.
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        }).createRequet().sendRequestText();
    }
}
