/*
 * Loads a selected driver's loss-recovery penalty from the server, shows it with an accept button,
 * and then shows the driver's detailed loss-recovery ledger in a table. When the hosting activity
 * is created, the code checks that a driver is selected and that the login type or employee id is
 * allowed, then posts a ledger request. That reply's header, the text before "~", gives a label
 * and an amount, which are drawn as one row followed by a button that posts the penalty
 * acceptance. Only after that row is built does LatestLossrecoverys request the list. All three
 * requests share ProgressMessage, progressDialog and ReturnValue, and each request overwrites
 * them.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment with no arguments; every input comes from the application object and from the server
 * replies.
 */
public class DrvLossRecovery extends Fragment {

    /**
     * Application object, cast from the application context; it supplies the server address parts,
     * the selected driver id and name, the login type, the employee id and the user value.
     */
    GlobalFunctions GF;
    TextView txtdrvname;
    /**
     * Replaced in each preSendndRequestText and dismissed in the matching success callback, so at
     * any moment it refers to the latest request's dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Set just before each request is built and read when that request's dialog is created.
     */
    String ProgressMessage;
    /**
     * loutLossRecovery receives the amount row, divider and button; loutLossRecoveryData receives
     * the ledger table.
     */
    LinearLayout loutLossRecovery,loutLossRecoveryData;
    /**
     * Raw reply text of the latest request, trimmed in place by each success callback before
     * parsing.
     */
    String ReturnValue = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates; the views are looked up through the activity in onActivityCreated, so
        // these ids must be part of the activity's view tree by then.
        return inflater.inflate(R.layout.sma_drvlossrecovery_approval, container, false);
    }

    /**
     * Runs the permission and driver checks, then starts the header request. Every later step,
     * including the list request, is chained from that request's success callback.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Found through getActivity().findViewById, which works because this fragment's inflated
        // view is attached to the activity by now.
        txtdrvname = (TextView) getActivity().findViewById(R.id.txtdrvname);

        loutLossRecovery = (LinearLayout) getActivity().findViewById(R.id.loutLossRecovery);
        loutLossRecoveryData = (LinearLayout) getActivity().findViewById(R.id.loutLossRecoveryData);

        // The cast requires the application class to be GlobalFunctions.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The driver id is parsed from text; a value of 0 or less means no driver is selected, and
        // the name field is then left empty.
        if (Integer.valueOf(GF.getDSPDriverId()) > 0) {
            txtdrvname.setText(GF.getDSPDriverName().toString());
        } else {
                txtdrvname.setText("");
                // Only warns; execution continues to the permission check below, where a missing
                // driver is caught again.
                Toast.makeText(getActivity(), "Select Driver Id First !!!", Toast.LENGTH_LONG).show();
        }


        //SMA_DRVLOSSRECOVERY_LEDGER

        if (GF.getLoginType().equals("D") || GF.getEmpId().toString().equals("1569") || GF.getEmpId().toString().equals("115") || GF.getEmpId().toString().equals("56965") || GF.getEmpId().equals("55749") ) {
        // Second driver check. With an allowed login but no driver, the else below shows "Not
        // Authorised", so the user sees both this and the earlier "Select Driver" toast.
        if (Integer.valueOf(GF.getDSPDriverId()) > 0) {

               // Also requires a non-empty name, so a selected driver whose name comes back empty
               // sends no request and shows no message.
               if (txtdrvname.getText().length() > 0 && Integer.valueOf(GF.getDSPDriverId()) > 0) {
                try{
                   // SMA_DRVLOSSRECOVERY_LEDGER

                    String urlStr = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    // Read later by preSendndRequestText when that request's dialog is built.
                    ProgressMessage = "Loading Loss Recovery Details !!!";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "JobShop");
                    // CASE selects the server operation; all three requests in this class post to
                    // the same page and differ in this value.
                    params.put("CASE", "SMA_DRVLOSSRECOVERY_LEDGER");
                    params.put("DRIVERID", String.valueOf(GF.getDSPDriverId()));
                    // A new random number is sent on every request, so no two request bodies are
                    // identical.
                    params.put("ABC", String.valueOf(Math.random()));

                    // The builder takes the URL, the params and the callback object, then creates
                    // and sends the request. The callback's pre-send method shows the dialog that
                    // its success method dismisses.
                    WatchVolleyResponse.with(getActivity()).toUrl(urlStr.toString()).withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // Not cancelable, so the dialog stays until a success callback
                                    // dismisses it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText response) {
                                    // Holds the parsed penalty amount; it stays 0 if parsing stops
                                    // before the amount is read.
                                    double status = 0;
                                    ReturnValue = response.getResponseText();
                                    String response_status = "";

                                    // The dialog is dismissed before any parsing, so a parse
                                    // exception below still removes it.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    try {

                                        // Keeps only the text before an HTML page that may follow
                                        // the data. For example, "Loss Amount,1500~<!DOCTYPE
                                        // html>…" becomes "Loss Amount,1500~".
                                        int startIndex = ReturnValue.indexOf("<!DOCTYPE");
                                        ReturnValue = ReturnValue.substring(0, startIndex);
                                        // Removes doubled CRLF pairs that would otherwise sit
                                        // inside the parsed fields.
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                        float smallsixTxt = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
                                        float smallsevenTxt = getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density;
                                        float smallnineTxt = getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density;
                                        // A reply that starts with "#", or is empty, is treated as
                                        // a server message and only toasted in the else branch.
                                        if (!ReturnValue.startsWith("#") && ReturnValue.length() > 0) {
                                            response_status = "";
                                            try {
                                                // The header runs up to the first "~". If there is
                                                // no "~", the substring call throws and the inner
                                                // catch toasts the exception message.
                                                int thirdcomma = ReturnValue.indexOf("~");
                                                String[] arrmyaccount = {};
                                                // The header splits on commas. For example, "Loss
                                                // Amount,1500" gives the label "Loss Amount" at
                                                // index 0 and the amount "1500" at index 1; fewer
                                                // than two fields throws and lands in the inner
                                                // catch.
                                                arrmyaccount = ReturnValue.substring(0, thirdcomma).split(",");

                                                // Clears earlier rows so the label, divider and
                                                // button are not duplicated in the container.
                                                loutLossRecovery.removeAllViews();
                                                // 50 pixels of top padding above the amount row.
                                                loutLossRecovery.setPadding(0, 50, 0, 0);
                                                // Runs exactly once, producing a single label and
                                                // amount row.
                                                for (int i = 0; i < 1; i++) {
                                                    LinearLayout loutsubcatlevel_1 = new LinearLayout(getActivity());
                                                    loutsubcatlevel_1.setOrientation(LinearLayout.HORIZONTAL);
                                                    TextView myTextViewname = new TextView(getActivity());
                                                    // The label has a fixed width of 500 pixels and the
                                                    // value fills the rest of the row.
                                                    myTextViewname.setLayoutParams(new LinearLayout.LayoutParams(500, ViewGroup.LayoutParams.WRAP_CONTENT));
                                                    myTextViewname.setPadding(10, 10, 10, 20);
                                                    myTextViewname.setText(arrmyaccount[0].toString().toUpperCase());
                                                    TextView myTextViewvalue = new TextView(getActivity());
                                                    myTextViewvalue.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                                    myTextViewname.setPadding(10, 10, 10, 20);
                                                    myTextViewvalue.setText(arrmyaccount[1].toString().toUpperCase());
                                                    myTextViewvalue.setTextColor(Color.parseColor("#FF0000"));
                                                    myTextViewname.setTextColor(Color.parseColor("#FF0000"));
                                                    // The amount text is parsed as a double, so "1500"
                                                    // becomes 1500.0. A non-numeric value throws after
                                                    // the row was added but before the button exists,
                                                    // and the inner catch toasts it.
                                                    status = Double.valueOf(arrmyaccount[1].toString());
                                                    loutsubcatlevel_1.addView(myTextViewname);
                                                    loutsubcatlevel_1.addView(myTextViewvalue);
                                                    loutLossRecovery.addView(loutsubcatlevel_1);

                                                    // A 5-pixel-high white view serves as a divider
                                                    // under the row.
                                                    TextView myTextViewLine = new TextView(getActivity());
                                                    myTextViewLine.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5));
                                                    myTextViewLine.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                    loutLossRecovery.addView(myTextViewLine);
                                                }
                                                    Button mybutton = new Button(getActivity());
                                                    mybutton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                                    mybutton.setPadding(10, 10, 10, 20);
                                                    mybutton.setText("ACCEPT PENALTY AMOUNT");
                                                    // Captured by the click listener, so each click
                                                    // sends the amount parsed here, not a newer one.
                                                    final Double finalAmount = status;
                                                    mybutton.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            try{

                                                                    // Sends only when the integer part is above zero and
                                                                    // the login or employee id is allowed. For example,
                                                                    // 1500.0 is sent, but 0.75 has intValue 0 and shows
                                                                    // the retry toast instead.
                                                                    if(finalAmount.intValue() > 0 && (GF.getLoginType().equals("D") || GF.getEmpId().equals("115") || GF.getEmpId().equals("1569") || GF.getEmpId().equals("56965") || GF.getEmpId().equals("55749") )) {
                                                                        String urlStr = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                                                                        ProgressMessage = "pl wait . Updating Data !!!.";
                                                                        Map<String, String> params = new HashMap<>();
                                                                        params.put("App", "JobShop");
                                                                        params.put("CASE", "SMA_ACCEPT_PENALTY_LEDGER");
                                                                        // Always sends "D" as the login type, whatever the
                                                                        // actual login type is.
                                                                        params.put("LOGINTYPE", "D");
                                                                        params.put("DRIVERID", GF.getDSPDriverId().toString());
                                                                        params.put("SUSER", String.valueOf(GF.getSUser()));
                                                                        // The Double is turned into text, so 1500.0 is sent
                                                                        // as "1500.0".
                                                                        params.put("AMOUNT", String.valueOf(finalAmount));
                                                                        params.put("ABC", String.valueOf(Math.random()));
                                                                        WatchVolleyResponse.with(getActivity()).toUrl(urlStr.toString()).withParams(params)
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
                                                                                    public void onServerRespondsWithSuccess(MResultText response) {
                                                                                        // The dialog is dismissed first, before the reply is
                                                                                        // examined.
                                                                                        if (progressDialog.isShowing()) {
                                                                                            progressDialog.dismiss();
                                                                                        }

                                                                                        ReturnValue = response.getResponseText();
                                                                                        String response_status = "";
                                                                                        int startIndex = ReturnValue.indexOf("<!DOCTYPE");
                                                                                        // Cuts the text only when the HTML marker appears
                                                                                        // after position 0; otherwise the whole reply is
                                                                                        // kept.
                                                                                        if(startIndex>0) {
                                                                                            ReturnValue = ReturnValue.substring(0, startIndex);
                                                                                        }
                                                                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                                                                        AlertDialogManager my_alert = new AlertDialogManager();
                                                                                        // The reply is always shown in an alert. Only an
                                                                                        // exact "ACCEPTED" also leaves this screen through a
                                                                                        // back press.
                                                                                        my_alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                                                                        if(ReturnValue.equals("ACCEPTED")) {
                                                                                            getActivity().onBackPressed();
                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void onExceptionOccured(Exception exception) {
                                                                                    }
                                                                                }).createRequet().sendRequestText();
                                                                    }else{
                                                                        // Also reached when the amount is positive but the
                                                                        // login type and employee id are not allowed.
                                                                        Toast.makeText(getActivity(), "pl Re try after some time.. ", Toast.LENGTH_LONG).show();
                                                                    }


                                                            }catch (Exception e){
                                                                // Catches exceptions raised while building or
                                                                // sending the accept request; the message is only
                                                                // toasted.
                                                                Toast.makeText(getActivity(), e.getMessage().toString() , Toast.LENGTH_LONG).show();
                                                            }
                                                        }
                                                    });
                                                    // The button goes below the divider, making it the
                                                    // last view in the amount container.
                                                    loutLossRecovery.addView(mybutton);
                                                    // The list request starts only after the header row
                                                    // and button were built without an exception. Its
                                                    // dialog replaces the progressDialog field, whose
                                                    // previous dialog was already dismissed above.
                                                    LatestLossrecoverys();
                                            } catch (Exception ex) {
                                                // Catches errors from splitting and parsing the
                                                // header. By then the container may already hold the
                                                // partly built row.
                                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                            }

                                        } else {
                                            // A reply such as "#No record" is toasted as it
                                            // stands, and the screen stays open.
                                            Toast.makeText(getActivity(), "" + ReturnValue, Toast.LENGTH_LONG).show();
                                        }

                                    } catch (Exception e) {
                                        // Catches errors from the outer trimming, such as the
                                        // substring call when the reply has no HTML marker.
                                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                                    }

                                }

                                @Override
                                public void onExceptionOccured(Exception exception) {

                                }
                            }).createRequet().sendRequestText();

                } catch (Exception e) {
                    // Catches errors from building or sending the header request.
                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }
        } else {
        // Reached when the login is allowed but no driver id above 0 is selected.
        Toast.makeText(getActivity(), "You R Not Authorised User !!!", Toast.LENGTH_LONG).show();
        }
        } else {
        // Reached when the login type is not "D" and the employee id is not one of the listed
        // values.
        Toast.makeText(getActivity(), "You R Not Authorised User !!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches the detailed loss-recovery entries for the selected driver and replaces the contents
     * of loutLossRecoveryData with a table built from the reply. It is started only from the
     * header request's success callback.
     */
    private void LatestLossrecoverys() {
        //SMA_DRVLOSSRECOVERY_LIST
        try {
            String urlStr = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
            // Uses the same dialog text as the header request.
            ProgressMessage = "Loading Loss Recovery Details !!!";
            Map<String, String> params = new HashMap<>();
            params.put("App", "JobShop");
            // Asks for the list operation for the same driver id that the header request used.
            params.put("CASE", "SMA_DRVLOSSRECOVERY_LIST");
            params.put("DRIVERID", String.valueOf(GF.getDSPDriverId()));
            params.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity()).toUrl(urlStr.toString()).withParams(params)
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
                        public void onServerRespondsWithSuccess(MResultText response) {
                            // The reply replaces the header text stored in the shared field, which
                            // is no longer needed by this point.
                            ReturnValue = response.getResponseText();
                            String response_status = "";
                            // The dialog is dismissed before parsing so that a failure below still
                            // clears it.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            try {
                                // As in the header callback, only the text before the HTML marker
                                // is kept.
                                int startIndex = ReturnValue.indexOf("<!DOCTYPE");
                                ReturnValue = ReturnValue.substring(0, startIndex);
                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                float smallsixTxt = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
                                float smallsevenTxt = getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density;
                                float smallnineTxt = getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density;
                                // A "#" or empty reply is handled as a message in the else branch.
                                if (!ReturnValue.startsWith("#") && ReturnValue.length() > 0) {
                                    response_status = "";
                                    try {
                                        // The first "~" separates the column headers from the
                                        // table body.
                                        int thirdcomma = ReturnValue.indexOf("~");
                                        String[] arrmyaccount = {};
                                        arrmyaccount = ReturnValue.substring(0, thirdcomma).split(",");
                                        // Keeps the body after "~". For example, "Date,Amount~r1…"
                                        // gives the headers ["Date","Amount"] and the body "r1…".
                                        ReturnValue = ReturnValue.substring(thirdcomma + 1);

                                        // Removes any earlier table so only the latest one is
                                        // shown.
                                        loutLossRecoveryData.removeAllViews();
                                        // The table gets the header array, the body text, 0, a
                                        // fixed background colour string and the "DRVLOSS" tag.
                                        TableRowColFreezeLayout jjtrc = new TableRowColFreezeLayout(getActivity(), arrmyaccount, ReturnValue, 0, "#f0e68c","DRVLOSS");
                                        loutLossRecoveryData.addView(jjtrc);
                                        // The container becomes visible only once the table has
                                        // been added.
                                        loutLossRecoveryData.setVisibility(View.VISIBLE);
                                    } catch (Exception ex) {
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                } else {
                                    // Unlike the header request, a message reply here also closes
                                    // the screen after the toast.
                                    Toast.makeText(getActivity(), "" + ReturnValue, Toast.LENGTH_LONG).show();
                                    getActivity().onBackPressed();
                                }

                            } catch (Exception e) {
                                // Catches errors from the outer trimming and from reading the font
                                // dimensions.
                                Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();

                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception exception) {
                        }
                    }).createRequet().sendRequestText();
        } catch (Exception e) {
        }
    }

}
