/*
 * Builds a screen that sends a request to change the rate between two branches, and lists earlier
 * requests in a table. When the activity is created, the views are looked up, LoadPreviousStatus
 * posts a load request, and the button is wired to post a new request. Both requests go to the
 * same server page and differ only in their CASE and other parameters. Replies arrive as plain
 * text through WatchVolleyResponse callbacks, are cut before any trailing HTML document, and are
 * parsed by hand. The fields progressMessage and progressDialog are shared by both requests.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class RequestRateApproval extends Fragment {

    EditText edtFBranch, edtTBranch, edtcurrrate, edtreqrate, edtreason;
    TableLayout TBLLIST;
    Button btnRequestApproval;
    /**
     * Set just before each request is built and read in preSendndRequestText, so the dialog shows
     * the text of the request that set it last.
     */
    String progressMessage;
    /**
     * Holds the dialog most recently created by either request, and each success callback
     * dismisses whatever this field holds at that moment.
     */
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.exe_rate_approval, viewGroup, false);
    }

    /**
     * The views are looked up through the activity, which works because the fragment's layout from
     * onCreateView is attached by the time this runs.
     */
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);

        edtFBranch = getActivity().findViewById(R.id.edtFBranch);
        edtTBranch = getActivity().findViewById(R.id.edtTBranch);
        edtreqrate = getActivity().findViewById(R.id.edtreqrate);
        edtcurrrate = getActivity().findViewById(R.id.edtcurrrate);
        edtreason = getActivity().findViewById(R.id.edtreason);
        TBLLIST = getActivity().findViewById(R.id.TBLLIST);
        btnRequestApproval = getActivity().findViewById(R.id.btnRequestApproval);
        // The application object must be a GlobalFunctions, or this cast throws
        // ClassCastException; GF supplies the server address parts, employee id, IMEI number and
        // notifications.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // Permits every operation, including network and disk access, on the thread that runs
        // this, which is the main thread for a fragment lifecycle call.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);



        // The previous requests are loaded once, before the button is wired, so the table fills
        // even if nothing is ever sent.
        LoadPreviousStatus();

        btnRequestApproval.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(final View view)
            {
                // An empty or non-numeric rate field is read as 0, so the request is not sent.
                if (edtFBranch.getText().length() > 0 && edtTBranch.getText().length() > 0 &&
                        rateOf(edtcurrrate) > 0 &&
                        rateOf(edtreqrate) > 0 &&
                        edtreason.getText().length() > 0)
                {

                    progressMessage = "pl wait ... Sending Approval Request.";
                    // Built from the protocol, IP and prefix held in GF, giving for example
                    // protocol + IP + "/" + prefix + "/Accounts/MobileApp-AcParty.aspx".
                    final String CurrentURL = GF.Serverhttp+GF.ServerIp +"/"+GF.ServerPrefix+"/Accounts/MobileApp-AcParty.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "AcParty");
                    params.put("CASE", "REQUEST_RATEAPPROVAL");
                    params.put("FROMBRANCH", edtFBranch.getText().toString());
                    params.put("TOBRANCH", edtTBranch.getText().toString());
                    params.put("CURRENTRATE", edtcurrrate.getText().toString());
                    params.put("REQUESTRATE", edtreqrate.getText().toString());
                    params.put("REASON", edtreason.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A fresh random number per request, so no two requests carry exactly the same
                    // parameter set.
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(CurrentURL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText resultText) {
                            // The dialog created in preSendndRequestText is dismissed here; a
                            // failed request also arrives here, as a reply starting with "#".
                            progressDialog.dismiss();
                            String Msg = resultText.getResponseText();
                            String[] aryoutput = {""};
                            // Only text before the first "<!DOCTYPE" is kept; if the marker is
                            // missing (-1) or at index 0, pos > 0 fails and the whole reply is
                            // kept.
                            String DupMsg = "<!DOCTYPE";
                            int pos = Msg.indexOf(DupMsg);
                            if (pos > 0)
                                Msg = Msg.substring(0, pos);

                            // Removes each blank-line pair, so "OK,3,0\r\n\r\n" becomes "OK,3,0"
                            // and the last id parses as a number.
                            Msg = Msg.replace("\r\n\r\n", "");
                            Log.e("Message : ", Msg);
                            try {
                                // A reply starting with "#" is only shown and sends no
                                // notifications; any other reply is read as "message,CRMId,EXEId".
                                if (!Msg.startsWith("#")) {
                                    // For example "Saved,12,0" shows "Saved", sends a notification
                                    // to id 12 and skips the executive because 0 is not above
                                    // zero.
                                    aryoutput = Msg.split(",");
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", aryoutput[0].toString(), true);
                                    // The alert is already shown before these lines, so a reply
                                    // with fewer than three parts or a non-numeric id still shows
                                    // its message, then throws into the catch below.
                                    Integer CRMId = Integer.valueOf(aryoutput[1].toString());
                                    Integer EXEId = Integer.valueOf(aryoutput[2].toString());
                                    if (CRMId > 0) {
                                        GF.SendNotify(String.valueOf(CRMId), GF.getEmpId().toString(), "Rate Approval Request Received", "RATE Request", "V");
                                    }
                                    if (EXEId > 0) {
                                        GF.SendNotify(String.valueOf(EXEId), GF.getEmpId().toString(), "Rate Approval Request Received", "RATE Request", "V");

                                    }
                                } else {
                                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", Msg, true);
                                }
                            } catch (Exception ex) {
                                // Any parse failure from the split reply ends up as a long toast
                                // carrying the exception's message.
                                Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }
                        }

                        // Left empty, so nothing is shown to the user on this path.
                        @Override
                        public void onExceptionOccured(Exception exception) {

                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

    }

    /**
     * Requests this employee's earlier rate requests and rebuilds the table rows from the reply.
     */
    private void LoadPreviousStatus(){
        progressMessage = "pl wait ... Loading Previous Request(s).";
        final String CurrentURL = GF.Serverhttp+GF.ServerIp +"/"+GF.ServerPrefix+"/Accounts/MobileApp-AcParty.aspx";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "AcParty");
        params.put("CASE", "LOAD_PREV_RATEAPPROVAL");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(CurrentURL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
            public void onServerRespondsWithSuccess(MResultText resultText) {
                progressDialog.dismiss();
                String servrResponse = resultText.getResponseText();
                String[] aryoutput = {""};
                String DupMsg = "<!DOCTYPE";
                int pos = servrResponse.indexOf(DupMsg);
                if (pos > 0)
                    servrResponse = servrResponse.substring(0, pos);
                servrResponse = servrResponse.replace("\r\n\r\n", "");
                // Every row but the first is removed before new rows are added, so repeated loads
                // do not stack up duplicates.
                while (TBLLIST.getChildCount() > 1) {
                    TableRow tableRow = (TableRow) TBLLIST.getChildAt(1);
                    TBLLIST.removeView(tableRow);
                }
                // A reply starting with "#" is shown as a message and adds no rows, leaving only
                // the first row in the table.
                if (servrResponse.startsWith("#")) {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", servrResponse, true);
                } else {
                    try {
                        int Index = 0;
                        // rows are separated by "~", columns by ","
                        while (servrResponse.length() > 0) {
                            // Each row must end with "~": if the remaining text has none, indexOf
                            // gives -1, substring throws, and the catch shows a toast, with rows
                            // added so far kept.
                            Index = servrResponse.indexOf("~");
                            String CurrentRow = servrResponse.substring(0, Index);
                            aryoutput = CurrentRow.split(",");
                            // Always six columns, so a row with fewer than six comma-separated
                            // values throws inside addDetailRowToTableRate and stops the loop
                            // through the same catch.
                            addDetailRowToTableRate(aryoutput, 6);
                            servrResponse = servrResponse.substring(Index + 1);
                        }
                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), ""+ex.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onExceptionOccured(Exception exception) {

            }
        }).createRequet().sendRequestText();
    }

    /**
     * Gives 0 for empty or non-numeric text instead of throwing, so the click check can treat both
     * as not above zero.
     */
    private float rateOf(EditText edt) {
        try {
            return Float.parseFloat(edt.getText().toString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * Adds one row to TBLLIST with the first columns entries of rowvalue, one styled TextView
     * each; rowvalue must hold at least columns values.
     */
    public void addDetailRowToTableRate(String[] rowvalue, int columns) {

        // Turns the pixel size of the dimension back into a density-free number, for example 24px
        // at density 2.0 gives 12, which setTextSize then reads as sp; the cast drops any
        // fraction.
        int txtsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the TableRow found in it is added straight to TBLLIST
        // below.
        View view = inflater.inflate(R.layout.rowview, null, false);
        View viewChild;
        TableRow tableRow = (TableRow) view.findViewById(R.id.rowdefault);
        for (int i = 0; i < columns; i++) {
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            viewChild = inflater.inflate(R.layout.txtview, null, false);
            TextView txtview = (TextView) viewChild.findViewById(R.id.txtdefault);
            txtview.setPadding(10, 10, 20, 10);
            txtview.setTextColor(Color.parseColor("#363636"));
            // Columns 0, 2 and 4 get the tinted background, and columns 1, 3 and 5 keep the
            // layout's default.
            if (i % 2 == 0) {
                txtview.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            txtview.setTextSize(txtsize);
            // Throws ArrayIndexOutOfBoundsException when rowvalue is shorter than columns, and
            // cells added before that are lost with the row.
            txtview.setText(rowvalue[i]);
            txtview.setGravity(Gravity.LEFT);
            tableRow.addView(viewChild);
        }
        // The row is attached only after all its cells are filled, so a failure part way through
        // adds nothing to the table.
        TBLLIST.addView(tableRow);

    }

}
