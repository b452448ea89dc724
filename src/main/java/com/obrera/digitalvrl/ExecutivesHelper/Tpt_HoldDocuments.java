/*
 * Looks up a consignment by its GC number and sends a hold request for it, using three requests
 * made through WatchVolleyResponse. When the activity is created, the fragment binds its views
 * through the host activity and fills the branch labels from the GlobalFunctions application
 * object. It then fetches the list of hold reasons into the spinner. The details button queries
 * the consignment, parses the '$'-separated reply into the booking panel and shows the hold button
 * only when text follows the '~'. The hold button posts the GC number, reason, instructor and
 * branch id. All three requests share progressMessage, ReturnValue and progressDialog: each is
 * written just before or inside a request's own callbacks.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class Tpt_HoldDocuments extends Fragment {


    TextView txtFrom,txtTo,txtBranchName,txtBranchId;
    LinearLayout LBooking;
    Button btnDetails,btnHoldConsignment;
    EditText edtgcno,edtInstructBy;
    Spinner txtProblem;
    /**
     * Application object that supplies the server address parts and the logged-in user's id and
     * branch.
     */
    GlobalFunctions GF;
    /**
     * progressMessage is set just before each request is built and is read by that request's
     * preSendndRequestText. ReturnValue holds the reply after trimming.
     */
    String progressMessage, ReturnValue;
    /**
     * A new dialog is created for every request, so this points at the latest one, and the success
     * handlers dismiss whichever it points to.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.exe_tptholddocuments, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity rather than through rootView, so every ID must be
        // reachable in the activity's view hierarchy. A missing ID leaves its field null, and
        // later calls on that field throw.
        txtFrom = getActivity().findViewById(R.id.txtFrom);
        txtTo = getActivity().findViewById(R.id.txtTo);
        LBooking = getActivity().findViewById(R.id.loutbkgdetails);
        edtgcno = getActivity().findViewById(R.id.edtgcno);
        edtInstructBy = getActivity().findViewById(R.id.edtInstructBy);
        txtProblem=getActivity().findViewById(R.id.txtProblem);
        txtBranchName = getActivity().findViewById(R.id.txtBranch);
        txtBranchId = getActivity().findViewById(R.id.txtBranchId);
        btnHoldConsignment = getActivity().findViewById(R.id.btnHoldConsignment);
        btnDetails = getActivity().findViewById(R.id.btnDetails);
        // The cast requires the manifest's application class to be GlobalFunctions; any other
        // class throws ClassCastException here.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The labels start at the user's own branch, and txtBranchId's text is later sent as
        // BRANCHID with each hold.
        txtBranchName.setText(GF.getEmpBranch().toString());
        txtBranchId.setText(String.valueOf(GF.getUserBranchId()));

        // Must run after txtProblem is bound, because its callback sets the spinner's adapter. The
        // reply arrives later, so the spinner stays empty until then.
        LoadReasonForHold();

        btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A GC number needs at least 8 characters; a 7-character entry shows the warning
                // alert and sends nothing.
                if (edtgcno.getText().length() >= 8) {
                    progressMessage = "Wait.., Searching GC Details";

                    // Same URL pattern as the other two requests, with only the page name
                    // differing.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "NEWEXECAPP");
                    params.put("CASE", "NEWTRACKGPGC");
                    params.put("GCNO", edtgcno.getText().toString());
                    params.put("UserId", GF.getEmpId().toString());
                    params.put("MOBILENO", "0");

                    // ABC carries a fresh random number, so no two requests have identical
                    // parameter sets.
                    params.put("ABC", String.valueOf(Math.random()));

                    // The chain configures the request, registers callbacks, builds it and sends
                    // it; preSendndRequestText shows the dialog that the success handler later
                    // dismisses.
                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {

                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            // Not cancelable, so the dialog stays up until a success handler
                            // dismisses it.
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {

                            ReturnValue = result.getResponseText();
                            LBooking.setVisibility(View.GONE);

                            // Example: "DATA\r\n\r\n<!DOCTYPE html>..." is cut at the doctype to
                            // "DATA\r\n\r\n", and the replace below then leaves "DATA".
                            int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                            // The test is > 0 rather than >= 0, so a reply that begins with
                            // "<!DOCTYPE" is kept whole. An absent doctype gives -1 and leaves the
                            // reply unchanged.
                            if (doctypeIndex > 0) {
                                ReturnValue = ReturnValue.substring(0, doctypeIndex);
                            }
                            // Only paired CRLF sequences are removed; a single "\r\n" stays in the
                            // text.
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            // "NOT FOUND", an empty reply and any '#'-prefixed reply all count as
                            // no result and are toasted; an empty reply gives a blank toast.
                            if (ReturnValue.equals("NOT FOUND") || ReturnValue.equals("") || ReturnValue.startsWith("#")) {
                                Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                            } else {

                                LBooking.setVisibility(View.VISIBLE);

                                // Hidden on every successful lookup and shown again only by the
                                // '~' check below, so the permission from a previous GC does not
                                // carry over.
                                btnHoldConsignment.setVisibility(View.GONE);
                                // Response fields are '$'-separated; the part after '~' decides whether holding is allowed
                                int position1,position2;
                                int cntr = 0;

                                // Each step moves cntr past the previous '$' and reads up to the
                                // next one. For "12345678$X$...", indexOf gives 8, so the GC is
                                // characters 0–7 and cntr becomes 9. The reply needs twenty '$'
                                // separators: a missing one makes indexOf return -1, and substring
                                // then throws StringIndexOutOfBoundsException, which nothing here
                                // catches.
                                position1 = ReturnValue.indexOf('$', cntr);
                                String dhc_gcno = ReturnValue.substring(cntr, position1);

                                cntr = position1 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_bookingdate = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_VehicledNo = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_TranNo = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_TranDate = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_DespatchNo = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_DespatchDate = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_Status = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_StatusDate = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_FromBranchname = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_FromBranchId = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_CANo = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_CANoDate = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_InvoiceNo = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_InvoiceDate = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_Remarks = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_PODNo = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_PODDate = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_PODReceiver = ReturnValue.substring(cntr, position2);

                                cntr = position2 + 1;
                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_PODNetQty = ReturnValue.substring(cntr, position2);

                                position2 = ReturnValue.indexOf('$', cntr);
                                String dhc_ExtraQty = ReturnValue.substring(cntr, position2);
                                position1= ReturnValue.indexOf('~', cntr);
                                String dhc_ExtraQtyTail = ReturnValue.substring(cntr, position1);

                                // Of all the parsed fields, only these two are put on screen;
                                // txtTo receives the branch id field.
                                txtFrom.setText(dhc_FromBranchname);
                                txtTo.setText(dhc_FromBranchId);
                                int txtValueSPage = (int) getResources().getDimension(R.dimen.Text_SmallFont);
                                float scaledDensity = getResources().getDisplayMetrics().density;

                                // The hold button appears only when characters follow the '~'. A
                                // reply ending in "~" keeps it hidden, while one ending in "~x"
                                // shows it.
                                if (ReturnValue.substring(position1 + 1).length() > 0) {
                                    if (ReturnValue.substring(position1 + 1).length() > 0) {

                                        btnHoldConsignment.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            // Runs after both the no-result branch and the parsed branch, closing
                            // the dialog from this request's preSendndRequestText.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            // Hides the keyboard opened for the GC field so the result is not
                            // covered.
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edtgcno.getWindowToken(), 0);

                        }

                        @Override
                        public void onExceptionOccured(Exception e) {


                        }
                    }).createRequet().sendRequestText();

                } else {
                    // A too-short GC number only triggers this warning; no request is sent.
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Warning", "Invalid Consignement Number", true);
                    alert = null;
                }
            }
        });

        btnHoldConsignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field must be filled before a hold is sent. The GC number needs at least 1
                // character, and the instructor, reason and branch name need at least 2 each.
                // txtProblem.getSelectedItem() is null when the reason list never loaded, so a
                // null reason counts as missing.
                if (edtgcno.getText().length() > 0
                        && edtInstructBy.getText().length() > 1
                        && txtProblem.getSelectedItem() != null
                        && txtProblem.getSelectedItem().toString().length() > 1
                        && txtBranchName.getText().length() > 1) {
                    progressMessage = "Wait.., Processing GC Details";

                    // Holds go to a different page from lookups, under the AcParty app and case
                    // names.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "AcParty");
                    params.put("CASE", "TPT_HOLDDOCUMENTS");
                    params.put("GCNO", edtgcno.getText().toString());
                    params.put("USERID", GF.getEmpId().toString());
                    // The spinner's label text is sent as PROBLEM, exactly as the reasons list
                    // supplied it.
                    params.put("PROBLEM", txtProblem.getSelectedItem().toString());
                    params.put("INSTRUCTBY", edtInstructBy.getText().toString());
                    // Sends whatever branch id the label holds, which is the user's branch after
                    // start-up and after every saved hold.
                    params.put("BRANCHID", String.valueOf(txtBranchId.getText().toString()));
                    params.put("ABC", String.valueOf(Math.random()));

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

                            ReturnValue = result.getResponseText();
                            // The booking panel is hidden as soon as any reply arrives, whether or
                            // not the hold was saved.
                            LBooking.setVisibility(View.GONE);


                            int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                            if (doctypeIndex > 0) {
                                ReturnValue = ReturnValue.substring(0, doctypeIndex);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // Every reply, success or error, is shown in an Info alert before the
                            // form is checked for clearing.
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            alert = null;

                            // Only the exact reply "DATA SAVED" clears the form. The branch labels
                            // are refilled from the logged-in user's branch so further holds work.
                            if (ReturnValue.equals("DATA SAVED")) {
                                txtFrom.setText("");
                                txtTo.setText("");
                                txtBranchName.setText(GF.getEmpBranch().toString());
                                txtBranchId.setText(String.valueOf(GF.getUserBranchId()));
                                edtgcno.setText("");
                                edtInstructBy.setText("");
                            }


                            // Dismissed only after the alert and any form reset, whatever the
                            // reply said.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edtgcno.getWindowToken(), 0);
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }
                    }).createRequet().sendRequestText();
                } else {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", "pl Enter all the values !!!", true);
                    alert = null;
                }
            }
        });
    }
    /**
     * Fetches the comma-separated list of hold reasons for the logged-in employee and puts it into
     * the txtProblem spinner. Replies that are empty or '#'-prefixed leave the spinner without
     * items, which the hold button's null check then catches.
     */
    void LoadReasonForHold() {
        progressMessage = "Loading Reasons for Hold";
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";

        Map<String, String> params = new HashMap<String, String>();
        // The reasons list lives on the TPT page and is keyed by EMPID rather than UserId.
        params.put("App", "TPT");
        params.put("CASE", "CONSIGNMENT_HOLD_REASONSLIST");
        params.put("EMPID", GF.getEmpId().toString());

        params.put("ABC", String.valueOf(Math.random()));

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

                ReturnValue = result.getResponseText();

                // The same doctype trim and CRLF removal as the other two replies, so prefix
                // checks see the bare text.
                int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                if (doctypeIndex > 0) {
                    ReturnValue = ReturnValue.substring(0, doctypeIndex);
                }
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                // A '#'-prefixed reply is shown as an alert and no adapter is set, so the spinner
                // keeps whatever it had.
                if (ReturnValue.startsWith("#")) {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    alert = null;
                } else if (ReturnValue.startsWith("#")) {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    alert = null;
                } else {

                    String simpleData[]={""};

                    try {
                        // split drops trailing empty strings, so "A,B," gives ["A","B"], while ""
                        // gives [""]. A reply starting with a comma also yields an empty first
                        // element.
                        simpleData = ReturnValue.split(",");
                        // Only the first element is checked: an empty reply, or one beginning with
                        // a comma, is reported as "DATA NOT FOUND".
                        if(simpleData[0].equals("")) {
                            Toast.makeText(getActivity(), "DATA NOT FOUND", Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            // spinneritem is the closed view and the support layout is the
                            // dropdown row. The first reason becomes the default selection.
                            ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,simpleData);
                            adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                            txtProblem.setAdapter(adapter);
                        }
                    }
                    catch (Exception ex)
                    {
                        // Any exception from the split or from setting the adapter is shown as its
                        // message; the "" prefix keeps a null message from failing the
                        // concatenation.
                        Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                // Reached after every branch of the reply, closing the dialog this request opened.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

            }

            @Override
            public void onExceptionOccured(Exception e) {
            }
        }).createRequet().sendRequestText();
    }
}
