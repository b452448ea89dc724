/*
 * Lets an operator look up an employee, then create that employee's app login with one access flag
 * per application, reset the employee's branch, or ask the server for a login count. Each of the
 * four buttons posts form parameters to the same MobileApp.aspx endpoint through
 * WatchVolleyResponse. Each request shows a non-cancelable progress dialog in preSendndRequestText
 * and handles the text reply in onServerRespondsWithSuccess. The lookup normally runs first: it
 * fills the branch field and the checkboxes that the create request reads back, and it stores the
 * designation that the login-count button checks. All handlers share ReturnValue, ProgressMessage
 * and progressDialog, and every request overwrites them.
 */
package com.obrera.digitalvrl;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * All behaviour is wired up in onActivityCreated. The class puts nothing into the saved-instance
 * Bundle, so form contents and strDesignation depend only on what the views themselves keep.
 */
public class CreateUser extends Fragment {
    /**
     * btnDsp runs the lookup, btnCreate the create request, btnResetBranch the branch reset and
     * btnTotalEmp the login count.
     */
    Button btnCreate, btnTotalEmp, btnDsp, btnResetBranch;

    TextView txtEmpName, txtMessage;
    EditText edtEmpId,edtBranch;
    /**
     * ReturnValue holds the latest reply text, whichever request it answers. ProgressMessage is
     * set in each onClick before the request so that preSendndRequestText can show it.
     * strDesignation starts empty and changes only after a lookup reply that parsed completely.
     */
    String ReturnValue,ProgressMessage, strDesignation = "";
    /**
     * One dialog reference is shared by all four requests. Each preSendndRequestText replaces it,
     * so a success callback dismisses whichever dialog was created last.
     */
    ProgressDialog progressDialog;
    /**
     * The application object, cast in onActivityCreated. It supplies the server address parts and
     * the logged-in user's getSUser, getEmpId, getMastEmpId and getIMEINo values.
     */
    GlobalFunctions GF;

    /**
     * One checkbox per application flag. The lookup sets each box from one reply field and the
     * create request reads it back into one parameter, so each box must stay paired with both.
     */
    CheckBox attnd,exeapp,vts, visitcard, chkJobShop, chkVRLExp, chkCashView, chkPorter, chktpt, chkTravels, chkAuditor, chkBooking, chkDelivery, chkhrd, chkDriverApp, chkholine, chkgps,chkMIS;
    /**
     * Flag values for the create request. They are reset to 0 on every create click and then set
     * from the checkboxes. All are 0 or 1 except cashview, which becomes 2. No other handler reads
     * them.
     */
    int Exebit = 0, Visitbit = 0, Vtsbit = 0, Attndbit = 0,jobshopbit=0, vrlexpbit=0, cashview=0, misbit=0, Porterbit=0, tptbit=0, travelsbit=0, auditorbit =0 ,bookingbit=0,deliverybit=0, hrdbit=0, driverbit =0, holinebit=0, gpsbit=0;

    /**
     * Inflates create_users without attaching it, because the fragment framework adds the returned
     * view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.create_users, container, false);
    }

    /**
     * Runs after onCreateView, so the inflated layout is already part of the activity's view
     * hierarchy and getActivity().findViewById can reach its widgets. Every view lookup and
     * listener registration happens here, and the click handlers below rely on these fields being
     * set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        edtEmpId = (EditText) getActivity().findViewById(R.id.edtCREmpId);
        txtEmpName = (TextView) getActivity().findViewById(R.id.txtCREmpName);
        txtMessage = (TextView) getActivity().findViewById(R.id.txtMessage);
        edtBranch = (EditText) getActivity().findViewById(R.id.edtBranch);
        exeapp = (CheckBox) getActivity().findViewById(R.id.exeapp);
        vts = (CheckBox) getActivity().findViewById(R.id.vts);
        visitcard = (CheckBox) getActivity().findViewById(R.id.visitcards);
        attnd = (CheckBox) getActivity().findViewById(R.id.attndance);
        chkJobShop = (CheckBox) getActivity().findViewById(R.id.chkJobShop);
        chkVRLExp = (CheckBox) getActivity().findViewById(R.id.chkVRLExp);
        chkCashView = (CheckBox) getActivity().findViewById(R.id.chkcashview);
        chkMIS = (CheckBox) getActivity().findViewById(R.id.chkMIS);
        chktpt = (CheckBox) getActivity().findViewById(R.id.chktpt);
        chkAuditor = (CheckBox) getActivity().findViewById(R.id.chkAudit);
        chkTravels = (CheckBox) getActivity().findViewById(R.id.chkTravells);
        chkBooking = (CheckBox) getActivity().findViewById(R.id.chkBooking);
        chkDelivery = (CheckBox) getActivity().findViewById(R.id.chkDelivery);
        chkhrd      = (CheckBox) getActivity().findViewById(R.id.chkhrd);
        chkholine   = (CheckBox) getActivity().findViewById(R.id.chkholine);
        chkgps      = (CheckBox) getActivity().findViewById(R.id.chkgps);
        chkDriverApp = (CheckBox) getActivity().findViewById(R.id.chkDriverApp);

        btnDsp = (Button) getActivity().findViewById(R.id.btnDspData);
        btnCreate = (Button) getActivity().findViewById(R.id.btnCRUser);
        btnTotalEmp = (Button) getActivity().findViewById(R.id.btnEmployees);
        btnResetBranch = (Button) getActivity().findViewById(R.id.btnResetBranch);
        // Throws ClassCastException unless the application class is GlobalFunctions.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // Only a getSUser() value of 1 may change the attendance, auditor, MIS and HRD boxes. A
        // disabled checkbox still reports its checked state, so for other users the create request
        // sends whatever the last lookup put into these four boxes.
        if (GF.getSUser() == 1) {
            attnd.setEnabled(true);
            chkAuditor.setEnabled(true);
            chkMIS.setEnabled(true);
            chkhrd.setEnabled(true);
        } else {
            attnd.setEnabled(false);
            chkAuditor.setEnabled(false);
            chkMIS.setEnabled(false);
            chkhrd.setEnabled(false);
        }

        // Looks up the employee id typed in edtEmpId and fills the name, branch and every checkbox
        // from the reply. This is the only place strDesignation is set.
        btnDsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressMessage = "get employee name ...";
                String url;

                // Every button uses this endpoint; the CASE parameter selects the server-side
                // action.
                url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";

                Map<String, String> nameValuePairs = new HashMap<String, String>();
                nameValuePairs.put("App", "NEWEXECAPP");
                nameValuePairs.put("CASE", "DGVRL_EMPDETAILS24112021");
                nameValuePairs.put("EMPID", edtEmpId.getText().toString());
                nameValuePairs.put("SUSER", String.valueOf(GF.getSUser()));
                nameValuePairs.put("APPNAME", "DIGITALVRL");
                // A fresh random number makes each request's parameters differ from the previous
                // one, even when every other value repeats.
                nameValuePairs.put("ABC", String.valueOf(java.lang.Math.random()));

                // The chain builds a request from url and nameValuePairs and sends it. Replies
                // come back to the anonymous ResponseText below.
                WatchVolleyResponse.with(getActivity())
                        .toUrl(url)
                        .withParams(nameValuePairs)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            // setCancelable(false) keeps the user from dismissing the dialog with
                            // back while the request runs. The text comes from ProgressMessage,
                            // set in onClick just before the chain.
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
                            public void onServerRespondsWithSuccess(MResultText mResultText) {
                                try
                                {
                                    ReturnValue = mResultText.getResponseText();
                                    // The dialog is dismissed before parsing, so a parse failure
                                    // in this try block still leaves the screen usable.
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();

                                    // Keeps only the text before the HTML page appended to the
                                    // reply. There is no x > 0 check here: if the marker is
                                    // missing, x is -1, substring throws, and the catch below
                                    // shows the exception message instead of updating the form.
                                    int x = ReturnValue.indexOf("<!DOCTYPE");
                                    ReturnValue = ReturnValue.substring(0, x);

                                    // The name is cleared first so a not-found reply shows no
                                    // stale name. On that path the checkboxes, branch and
                                    // strDesignation are not touched and keep the previous
                                    // employee's values.
                                    txtEmpName.setText("");

                                    // A leading '#' marks a failed lookup. An empty reply, with
                                    // the marker at index 0, makes charAt throw, and the catch
                                    // handles it.
                                    String firstChar = String.valueOf(ReturnValue.charAt(0));
                                    int indx = 0;
                                    String strEmpName = "";
                                    String strResponse, strBranch;

                                    if (firstChar.equals("#")) {
                                        Toast.makeText(getActivity(), "Employee Id Not Found", Toast.LENGTH_LONG).show();
                                    } else {
                                        // Response fields are separated by '$', the last one ends with '~'
                                        indx = ReturnValue.indexOf('$');
                                        // Field 0 is read only to learn its length. If d1 is the
                                        // index of the first '$', the next substring starts at d1
                                        // + 1.
                                        strResponse = ReturnValue.substring(0, indx);

                                        // Field 1 is the branch. Example: for a reply starting
                                        // "A$12$RAM$", d1 = 1, the next '$' is at 4, and strBranch
                                        // becomes "12".
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strResponse = ReturnValue.substring(strResponse.length() + 1, indx);
                                        strBranch = strResponse;

                                        // From here each pair of lines takes the text between the
                                        // current '$' and the next one, then moves indx to that
                                        // next '$'. Field 2 is the employee name, "RAM" in the
                                        // example.
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strEmpName = strResponse;

                                        // Fields 3 to 9 are read and discarded. Only their count
                                        // matters: adding or removing one of these steps shifts
                                        // every field after it.
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);

                                        // Field 10 is the designation. It is copied to
                                        // strDesignation only after all later fields have parsed
                                        // and the checkboxes are set.
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$',indx+1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strDesig = strResponse;

                                        // Fields 11 to 20 are skipped in the same way.
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$',indx+1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$',indx+1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$',indx+1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);

                                        // Fields 21 to 33 fill strExec through strdelapp in the
                                        // order written here. Field 22 is VTS and field 23 the
                                        // visit card, which differs from the order the create
                                        // request sends them in.
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strExec = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strVTS = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strvisitCard = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strAttnd1 = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strJobShop1 = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strVRLExp1 = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strCashView1 = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strMISApp = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strTpt = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strTrvl = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strAuditApp = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strBook = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strdelapp = strResponse;

                                        // Field 34 is skipped. Field 35 is the text shown as a
                                        // toast after parsing.
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strMsg = strResponse;

                                        // Fields 36 to 38 fill strHRD, strDrvApp and strHoLine.
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strHRD = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strDrvApp = strResponse;

                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('$', indx + 1));
                                        indx = ReturnValue.indexOf('$', indx + 1);
                                        String strHoLine = strResponse;

                                        // Field 39 is the last one and ends at '~' rather than
                                        // '$', so a complete reply holds 39 '$' separators
                                        // followed by '~'. A reply without '~' makes this
                                        // substring throw into the catch.
                                        strResponse = ReturnValue.substring(indx + 1, ReturnValue.indexOf('~', indx + 1));
                                        String strGps = strResponse;


                                        // The name, branch and message are shown before any flag
                                        // is converted. If a later Integer.valueOf throws on a
                                        // non-numeric flag, these are already updated and the
                                        // checkboxes are left partly set.
                                        txtEmpName.setText(strEmpName);
                                        edtBranch.setText(strBranch);
                                        Toast.makeText(getActivity(), strMsg, Toast.LENGTH_LONG).show();

                                        // Each box is checked only when its field parses to
                                        // exactly 1. Any other number, such as 0 or 2, clears it.
                                        if (Integer.valueOf(strExec) == 1) {
                                            exeapp.setChecked(true);
                                        } else
                                            exeapp.setChecked(false);

                                        if (Integer.valueOf(strvisitCard) == 1) {
                                            visitcard.setChecked(true);
                                        } else
                                            visitcard.setChecked(false);

                                        if (Integer.valueOf(strVTS) == 1) {
                                            vts.setChecked(true);
                                        } else
                                            vts.setChecked(false);

                                        if (Integer.valueOf(strAttnd1) == 1) {
                                            attnd.setChecked(true);
                                        } else
                                            attnd.setChecked(false);

                                        if (Integer.valueOf(strJobShop1) == 1) {
                                            chkJobShop.setChecked(true);
                                        } else
                                            chkJobShop.setChecked(false);

                                        if (Integer.valueOf(strMISApp) == 1) {
                                            chkMIS.setChecked(true);
                                        } else
                                            chkMIS.setChecked(false);

                                        if (Integer.valueOf(strHRD) == 1) {
                                            chkhrd.setChecked(true);
                                        } else
                                            chkhrd.setChecked(false);

                                        if (Integer.valueOf(strVRLExp1) == 1) {
                                            chkVRLExp.setChecked(true);
                                        } else
                                            chkVRLExp.setChecked(false);

                                        // Cash view is the one flag where 1, 2 or 3 all count as
                                        // checked. The create request sends it back as 2 when the
                                        // box is checked.
                                        if (Integer.valueOf(strCashView1) == 1 || Integer.valueOf(strCashView1) == 2 || Integer.valueOf(strCashView1) == 3) {
                                            chkCashView.setChecked(true);
                                        } else
                                            chkCashView.setChecked(false);

                                        if (Integer.valueOf(strTpt) == 1) {
                                            chktpt.setChecked(true);
                                        } else
                                            chktpt.setChecked(false);

                                        if (Integer.valueOf(strTrvl) == 1) {
                                            chkTravels.setChecked(true);
                                        } else
                                            chkTravels.setChecked(false);

                                        if (Integer.valueOf(strAuditApp) == 1) {
                                            chkAuditor.setChecked(true);
                                        } else
                                            chkAuditor.setChecked(false);

                                        if (Integer.valueOf(strBook) == 1) {
                                            chkBooking.setChecked(true);
                                        } else
                                            chkBooking.setChecked(false);

                                        if (Integer.valueOf(strdelapp) == 1) {
                                            chkDelivery.setChecked(true);
                                        } else
                                            chkDelivery.setChecked(false);

                                        if (Integer.valueOf(strDrvApp) == 1) {
                                            chkDriverApp.setChecked(true);
                                        } else
                                            chkDriverApp.setChecked(false);

                                        if (Integer.valueOf(strHoLine) == 1) {
                                            chkholine.setChecked(true);
                                        } else
                                            chkholine.setChecked(false);

                                        if (Integer.valueOf(strGps) == 1) {
                                            chkgps.setChecked(true);
                                        } else
                                            chkgps.setChecked(false);

                                        // Saved last, so btnTotalEmp only sees the designation
                                        // from a reply that parsed completely.
                                        strDesignation = strDesig;
                                    }

                                    /* Hide Key Board */
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    // Runs for both found and not-found replies. It is skipped
                                    // when parsing throws, because control jumps straight to the
                                    // catch.
                                    imm.hideSoftInputFromWindow(edtEmpId.getWindowToken(),0);
                                }
                                catch (Exception ex)
                                {
                                    // Every failure inside the try, whether from substring, charAt
                                    // or Integer.valueOf, is reported here as a dialog showing the
                                    // exception message.
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(),"Info",ex.getMessage().toString(), true);
                                }

                            }

                            @Override
                            public void onExceptionOccured(Exception e) {
                            }
                        })
                        .createRequet()
                        .sendRequestText();
            }
        });

        // Asks the server to set the branch of the employee in edtEmpId to the value in edtBranch.
        // The reply is only displayed; no field of the form changes.
        btnResetBranch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                /* Message Display When Reset Branch */
                ProgressMessage = "Resetting Branch ...";

                String url;
                url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";

                Map<String, String> nameValuePairs = new HashMap<String, String>();
                nameValuePairs.put("App", "NEWEXECAPP");
                nameValuePairs.put("CASE","RESET_BRANCH");
                nameValuePairs.put("EMPID", edtEmpId.getText().toString());
                // Here SUSER carries getEmpId(). The lookup sends getSUser() and the create
                // request sends getMastEmpId() under the same key.
                nameValuePairs.put("SUSER", GF.getEmpId().toString());
                nameValuePairs.put("BRANCHID", edtBranch.getText().toString());
                nameValuePairs.put("ABC", String.valueOf(java.lang.Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(url)
                        .withParams(nameValuePairs)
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
                            public void onServerRespondsWithSuccess(MResultText mResultText) {
                                ReturnValue = mResultText.getResponseText();

                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();

                                int x = ReturnValue.indexOf("<!DOCTYPE");
                                // Unlike the lookup, the reply is trimmed only when the marker
                                // appears after the first character. If the marker is absent (x =
                                // -1) or at index 0, the full reply is shown.
                                if (x > 0)
                                    ReturnValue = ReturnValue.substring(0, x);

                                // A reply starting with '#' is shown as a toast; any other reply
                                // is shown in a dialog.
                                String firstChar = String.valueOf(ReturnValue.charAt(0));
                                if (firstChar.equals("#")) {
                                    Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                                } else {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                }

                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }
                        })
                        .createRequet()
                        .sendRequestText();
            }
        });

        // Creates the login for the employee in edtEmpId with the branch in edtBranch and one flag
        // per application, taken from the checkboxes the lookup filled.
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;

                // The branch must be non-empty and parse to a positive integer; "0" or an empty
                // field leads to the toast at the end and no request. The length test comes first,
                // so Integer.valueOf never sees an empty string.
                if (edtBranch.getText().toString().length() > 0 && Integer.valueOf(edtBranch.getText().toString()) > 0) {

                    // For Check App
                    Exebit =0;
                    Visitbit =0;
                    Vtsbit =0;
                    Attndbit =0;
                    jobshopbit =0;
                    vrlexpbit =0;cashview =0;Porterbit =0;tptbit =0;misbit =0;auditorbit=0;
                    travelsbit =0; bookingbit =0; deliverybit=0; hrdbit = 0; driverbit = 0; holinebit = 0; gpsbit = 0;

                    // Each flag becomes 1 only if its box is checked. The reset above makes an
                    // unchecked box send 0 even when an earlier click had set the field to 1.
                    if (exeapp.isChecked()) {
                        Exebit = 1;
                    }

                    if (visitcard.isChecked()) {
                        Visitbit = 1;
                    }

                    if (vts.isChecked()) {
                        Vtsbit = 1;
                    }

                    if (attnd.isChecked()) {
                        Attndbit = 1;
                    }

                    if (chkJobShop.isChecked()) {
                        jobshopbit = 1;
                    }

                    if (chkMIS.isChecked()) {
                        misbit = 1;
                    }

                    if (chkhrd.isChecked()) {
                        hrdbit = 1;
                    }

                    if (chktpt.isChecked()) {
                        tptbit = 1;
                    }

                    if (chkVRLExp.isChecked()) {
                        // vrlexpbit becomes 1 only when the logged-in user's getEmpId() matches
                        // one of three hard-coded ids. For anyone else it stays 0 even with the
                        // box checked.
                        if(!GF.getEmpId().equals("1569") && !GF.getEmpId().toString().equals("53750") && !GF.getEmpId().equals("24444")) {
                            vrlexpbit = 0;
                        }else{
                            vrlexpbit = 1;
                        }

                    }

                    if (chkholine.isChecked()) {
                        holinebit = 1;
                    }

                    if (chkAuditor.isChecked()) {
                        auditorbit = 1;
                    }

                    if (chkTravels.isChecked()) {
                        travelsbit = 1;
                    }

                    if (chkBooking.isChecked()) {
                        bookingbit = 1;
                    }

                    if (chkDelivery.isChecked()) {
                        deliverybit = 1;
                    }

                    // Sent as 2, not 1, when checked. The lookup treats 1, 2 or 3 as checked, so a
                    // round trip keeps the box ticked.
                    if (chkCashView.isChecked()) {
                        cashview =2;
                    }

                    if (chkDriverApp.isChecked()) {
                        driverbit = 1;
                    }

                    if (chkgps.isChecked()) {
                        gpsbit = 1;
                    }

                    ProgressMessage = "Create User ...";

                    url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";

                    Map<String, String> nameValuePairs = new HashMap<String, String>();
                    nameValuePairs.put("App", "NEWEXECAPP");
            		nameValuePairs.put("CASE","CR_APIUSER24112021");
                    nameValuePairs.put("EMPID", edtEmpId.getText().toString());
                    nameValuePairs.put("Type", "EMP");
                    nameValuePairs.put("SUSER", String.valueOf(GF.getMastEmpId()));
                    nameValuePairs.put("BRANCHID", edtBranch.getText().toString());
                    nameValuePairs.put("ExecApp", String.valueOf(Exebit));
                    nameValuePairs.put("VisitApp", String.valueOf(Visitbit));
                    nameValuePairs.put("VTSApp", String.valueOf(Vtsbit));
                    nameValuePairs.put("Attend", String.valueOf(Attndbit));
                    nameValuePairs.put("JobShopApp", String.valueOf(jobshopbit));
                    nameValuePairs.put("VRLExpApp", String.valueOf(vrlexpbit));
                    nameValuePairs.put("CashView", String.valueOf(cashview));
                    nameValuePairs.put("MISApp", String.valueOf(misbit));
                    nameValuePairs.put("TptApp", String.valueOf(tptbit));
                    nameValuePairs.put("AuditApp", String.valueOf(auditorbit));
                    nameValuePairs.put("TrvlApp", String.valueOf(travelsbit));
                    nameValuePairs.put("BookingApp", String.valueOf(bookingbit));
                    nameValuePairs.put("DeliveryApp", String.valueOf(deliverybit));
                    nameValuePairs.put("HRDApp", String.valueOf(hrdbit));
                    nameValuePairs.put("DriverApp", String.valueOf(driverbit));
                    nameValuePairs.put("HOLineApp", String.valueOf(holinebit));
                    nameValuePairs.put("GPSApp", String.valueOf(gpsbit));
                    nameValuePairs.put("ABC", String.valueOf(java.lang.Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(nameValuePairs)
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
                                public void onServerRespondsWithSuccess(MResultText mResultText) {
                                    // The reply is shown both in txtMessage, where it stays after
                                    // the dialog closes, and in a dialog.
                                    ReturnValue = mResultText.getResponseText();

                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();

                                    // Same trimming rule as the branch reset: only a marker after
                                    // index 0 cuts the text.
                                    int x = ReturnValue.indexOf("<!DOCTYPE");
                                    if (x > 0)
                                        ReturnValue = ReturnValue.substring(0, x);

                                    txtMessage.setText(ReturnValue);

                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);

                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            })
                            .createRequet()
                            .sendRequestText();
                } else {
                    // Reached when the branch is empty or not positive; no request is sent.
                    Toast.makeText(getActivity(), "Enter Branch Id.", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Asks the server for a login count, either for every employee ("0") or for one employee
        // id, depending on the user's rights and the last looked-up designation.
        btnTotalEmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;

                // Check Null Value
                if (edtEmpId.getText().toString().length() != 0 && GF.getSUser() != 1 && !(GF.getSUser() == 500 && (strDesignation.equals("MECHANIC") || strDesignation.equals("DRIVER"))))
                {
                    // Reached when an id is entered but the user may not query a single employee.
                    // Only getSUser() == 1, or getSUser() == 500 after a lookup whose designation
                    // was MECHANIC or DRIVER, may do so. For example, 500 with designation "CLERK"
                    // and id "123" lands here.
                    Toast.makeText(getActivity(), "Make Employee ID Blank and Check.", Toast.LENGTH_LONG).show();
                    return;
                }

                ProgressMessage = "get total logins ...";

                // After the guard, a user without those rights can only get here with a blank id,
                // so strEmp becomes "0". A user with the rights sends the typed id, or "0" when it
                // is blank. Example: getSUser() == 1 and id "123" sends EMPPASS=123.
                String strEmp = edtEmpId.getText().toString();
                if (strEmp.equals("") || !(GF.getSUser() == 1 || (GF.getSUser() == 500 && (strDesignation.equals("MECHANIC") || strDesignation.equals("DRIVER")))))
                    strEmp = "0";

                // Unlike the other buttons, these values go into the query string, not the form
                // parameters, and the IMEI number is wrapped in single quotes.
                url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=TOTUSR&EMPPASS=" + strEmp + "&IMEINo='" + GF.getIMEINo() + "'";

                Map<String, String> nameValuePairs = new HashMap<String, String>();
                // Only the random value is sent as a form parameter.
                nameValuePairs.put("ABC", String.valueOf(java.lang.Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(url)
                        .withParams(nameValuePairs)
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
                            public void onServerRespondsWithSuccess(MResultText mResultText) {
                                ReturnValue = mResultText.getResponseText();

                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();

                                try {
                                    // As in the lookup, a missing marker makes substring throw,
                                    // and the catch turns that into a toast.
                                    int x = ReturnValue.indexOf("<!DOCTYPE");
                                    ReturnValue = ReturnValue.substring(0, x);

                                    AlertDialogManager alert = new AlertDialogManager();
                                    // The first character of the trimmed reply is dropped before
                                    // display.
                                    alert.showAlertDialog(getActivity(), "Info", ReturnValue.substring(1), true);

                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                                }

                                // Runs after both success and failure. Because the field is then
                                // non-empty, the next click by a user without the rights above
                                // hits the guard until the field is cleared.
                                edtEmpId.setText("***");
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }
                        })
                        .createRequet()
                        .sendRequestText();

            }
        });
    }
}
