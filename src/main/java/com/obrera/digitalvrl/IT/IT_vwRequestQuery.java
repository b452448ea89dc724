/*
 * Lists the pending IT requests for the current employee and lets the user open one and approve,
 * reject or close it on the server. onActivityCreated binds the views, posts a PENDREQUEST call
 * and builds one tappable table row per returned record. Tapping a row calls RequestDetails, which
 * fills the detail panel and reveals the button bar. Each button posts its action for the id held
 * in txtID and, on a matching status reply, sends a notification. All callbacks share the
 * ReturnValue, progressDialog, progressMessage and ReqId fields, and progressMessage must be set
 * before a request starts because the pre-send hook reads it.
 */
package com.obrera.digitalvrl.IT;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Fragment over the it_vwallrequests layout. All of its network work is asynchronous through
 * WatchVolleyResponse, and every success callback updates views directly.
 */
public class IT_vwRequestQuery extends Fragment {
   /**
    * Application object cast to GlobalFunctions. It supplies the server address parts, the
    * employee id, the IMEI and the notification sender.
    */
   GlobalFunctions GF;
   /**
    * Scratch buffer for the latest reply. Every success callback overwrites it and then consumes
    * it piece by piece, so it holds nothing meaningful between calls.
    */
   String ReturnValue;
   /**
    * Holds only the most recently created dialog. Each pre-send hook replaces the reference, and
    * each success handler dismisses whatever dialog it points to at that moment.
    */
   ProgressDialog progressDialog;
   /**
    * Text for the next progress dialog. It is assigned just before a request is sent because
    * preSendndRequestText reads it when it builds the dialog.
    */
   String progressMessage;
    /**
     * Overwritten by every record parsed, both in the list loop and in RequestDetails. Row taps do
     * not use it and read the id from the row's own TextView instead.
     */
    String ReqId;
   /**
    * Request list table. Its first child and its current last child survive each refresh; every
    * row built here is appended after them.
    */
   TableLayout TBLRequest;
    TextView txtRequestDT,txtMessage,txtID,txtReqBy,txtDeveloper;
    LinearLayout middleLayout,buttonLout;
    RelativeLayout loutMain;
    Button btnApprove,btnReject,btnComplete;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; view lookup and requests wait until onActivityCreated.
        return inflater.inflate(R.layout.it_vwallrequests, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the host activity's hierarchy rather than the fragment's own
        // returned view, so these ids must be unique within that activity.
        TBLRequest = (TableLayout) getActivity().findViewById(R.id.TBLRequests);
        buttonLout=(LinearLayout) getActivity().findViewById(R.id.loutslast);
        txtID=(TextView) getActivity().findViewById(R.id.txtIDNo);
        txtRequestDT=(TextView) getActivity().findViewById(R.id.txtRequestDate);
        txtMessage=(TextView) getActivity().findViewById(R.id.txtMessage);
        txtReqBy=(TextView) getActivity().findViewById(R.id.txtRequestBy);
        txtDeveloper=(TextView) getActivity().findViewById(R.id.txtDeveloper);
        middleLayout=(LinearLayout) getActivity().findViewById(R.id.loutdetail);
        loutMain=(RelativeLayout) getActivity().findViewById(R.id.loutMain);
        btnApprove=(Button) getActivity().findViewById(R.id.btnApprove);
        btnReject=(Button) getActivity().findViewById(R.id.btnReject);
        btnComplete=(Button) getActivity().findViewById(R.id.btnCompleted);
        // Works only if the manifest's application class is GlobalFunctions; otherwise this cast
        // throws.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        progressMessage="Loading Pending Requests...";
        // Built by concatenating GF.Serverhttp, GF.ServerIp, a slash, GF.ServerPrefix and the
        // fixed page path. RequestDetails and all three button handlers build the same URL.
        String SUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp_IT.aspx";
        Map<String, String> params = new HashMap<>();
        params.put("App", "IT");
        params.put("CASE", "PENDREQUEST");
        params.put("USERID", GF.getEmpId());
        // A fresh random number on every call, so no two requests ever carry identical parameter
        // sets.
        params.put("ABC", String.valueOf(Math.random()));
        // Registers the callbacks, then builds and sends the request. The pre-send hook fires
        // before sending, and the success hook later parses the reply. Nothing is done when an
        // exception is reported.
        WatchVolleyResponse.with(getActivity()).toUrl(SUrl).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                // The dialog cannot be cancelled by the user, so it stays up until a success
                // handler dismisses it.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();

            }

            @Override
            public void onServerRespondsWithSuccess(MResultText response) {
                // The reply is expected as records ending in "~", each holding five "$"-separated
                // fields: id, subject, requester, date and status.
                ReturnValue = response.getResponseText();
                Double amount = 0.0;
                TableRow packet;
                int index;
                String Status,Subject,ReqBy,Reqdate;

                // Cuts off anything from the first "<!DOCTYPE" onward, but only when it appears
                // after position 0. A reply that starts with it is left whole.
                index = ReturnValue.indexOf("<!DOCTYPE");
                if (index > 0) {
                    ReturnValue = ReturnValue.substring(0, index);
                }

                // Removes every blank-line pair (CRLF CRLF) anywhere in the text, not just at the
                // ends, before parsing begins.
                ReturnValue=ReturnValue.replace("\r\n\r\n","");

                // Remove all Rows Except First 2 Rows
                while (TBLRequest.getChildCount() > 2) {
                    // Always removes index 1, so the first child and whatever child is currently
                    // last are kept. For example, with 7 children, index 1 is removed five times,
                    // leaving the original children 0 and 6.
                    packet = (TableRow) TBLRequest.getChildAt(1);
                    TBLRequest.removeView(packet);
                }

                // Used only by the closing separator line below, to stretch its single cell across
                // four columns.
                TableRow.LayoutParams params = new TableRow.LayoutParams();
                params.span = 4; // columns you want to span.


                float  Float_Font;
                // The dimension arrives in pixels; dividing by density turns it back into a dp
                // number, and setTextSize later reads that number as sp. For example, 36 px at
                // density 2.0 gives 18.
                int HeaderFont=(int) (getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
                int SmallFont=(int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
                int SmallerFont=(int) (getResources().getDimension(R.dimen.Text_SmallerFont)/getResources().getDisplayMetrics().density);

                // Checked after the trimming above, so a "#" reply gets only the alert, with no
                // rows and no closing line; the dialog is still dismissed below.
                if (ReturnValue.startsWith("#")) {   // no pending requests

                    new AlertDialogManager().showAlertDialog(getActivity(), "Info","No Pending Requests....", true);
                }
                else {
                    try {
                        // Consumes ReturnValue one "~"-terminated record per pass, and stops once
                        // the trailing text after the last "~" is used up.
                        while (ReturnValue.length() > 0) {
                            // If a record lacks its "~", this is -1 and the substring below
                            // throws. The catch then shows the message, and rows already added
                            // stay in the table.
                            int NewLinePack=ReturnValue.indexOf("~");

                            // For example, "12$Mail$U5$D1$Pending~" yields ReqId "12", Subject
                            // "Mail", ReqBy "U5", Reqdate "D1" and Status "Pending". Each field is
                            // cut at the next "$".
                            String Data= ReturnValue.substring(0, NewLinePack);
                            int UPos = Data.indexOf("$");
                            ReqId= Data.substring(0, UPos);

                            Data = Data.substring(UPos + 1);
                            UPos = Data.indexOf("$");
                            Subject = Data.substring(0, UPos);

                            Data = Data.substring(UPos + 1);
                            UPos = Data.indexOf("$");
                            ReqBy = Data.substring(0, UPos);

                            Data = Data.substring(UPos + 1);
                            UPos = Data.indexOf("$");
                            Reqdate = Data.substring(0, UPos);

                            Data = Data.substring(UPos + 1);
                            // Status takes everything after the fourth "$", so any extra "$" in it
                            // is kept as text.
                            Status = Data;

                            packet = new TableRow(getActivity().getBaseContext());

                           // Keeps the table's own width setting and fixes the row height at 80
                           // pixels.
                           TableLayout.LayoutParams rowParam = new TableLayout.LayoutParams(TBLRequest.getLayoutParams().width,80);
                            packet.setLayoutParams(rowParam);
                            packet.setPadding(10,0,10,0);
                            packet.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            packet.setGravity(Gravity.CENTER_VERTICAL);
                            TextView tStatus=new TextView(getActivity().getBaseContext());
                            tStatus.setPadding(10,5,20,5);
                            tStatus.setTextColor(Color.parseColor("#edf348"));
                            tStatus.setGravity(Gravity.CENTER);
                            tStatus.setBackgroundResource(R.drawable.rounded_corner);
                            tStatus.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            // Status is drawn in the header size, and date, id and requester in
                            // the small size. Subject uses the smaller size.
                            Float_Font=HeaderFont;
                            tStatus.setTextSize(Float_Font);
                           TextView tdate = new TextView(getActivity().getBaseContext());
                            tdate.setPadding(10,5,20,5);
                            tdate.setTextColor(Color.parseColor("#0000FF"));
                            tdate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            Float_Font=SmallFont;
                            tdate.setTextSize(Float_Font);
                            TextView tID = new TextView(getActivity().getBaseContext());
                            tID.setTextColor(Color.parseColor("#006666"));
                            tID.setPadding(10, 10,20, 10);
                            tID.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            Float_Font=SmallFont;
                            tID.setTextSize(Float_Font);

                            TextView tSubject = new TextView(getActivity().getBaseContext());
                            tSubject.setTextColor(Color.parseColor("#000000"));
                            tSubject.setPadding(10, 10,20, 10);
                            tSubject.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            Float_Font=SmallerFont;
                            tSubject.setTextSize(Float_Font);

                            TextView tReqBy = new TextView(getActivity().getBaseContext());
                            tReqBy.setTextColor(Color.parseColor("#000000"));
                            tReqBy.setPadding(10,10, 20,10);
                            tReqBy.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            Float_Font=SmallFont;
                            tReqBy.setTextSize(Float_Font);

                            // Only the first character of the status is shown in the badge, for
                            // example "P" for "Pending". An empty status throws here and is
                            // reported by the catch.
                            tStatus.setText(Status.substring(0,1));
                            tdate.setText(Reqdate);
                            tID.setText(ReqId);
                            tSubject.setText(Subject);
                            tReqBy.setText(ReqBy);
                            // The add order fixes the columns: status, date, id, subject,
                            // requester. The click handler depends on the id being child 2.
                            packet.addView(tStatus);
                            packet.addView(tdate);
                            packet.addView(tID);
                            packet.addView(tSubject);
                            packet.addView(tReqBy);

                            // Each row fetches its own details when tapped; the listener is what
                            // connects the list to RequestDetails.
                            packet.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TableRow tr = (TableRow) v;
                                    // Reads the id from this row's child 2 instead of the ReqId
                                    // field, which by now holds the last parsed record.
                                    TextView tID = (TextView) tr.getChildAt(2);
                                    progressMessage="Loading Request Details...";
                                    String SUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp_IT.aspx";
                                    // Passes the URL and the tapped row's id; RequestDetails reads
                                    // progressMessage, set just above, for its dialog.
                                    RequestDetails(SUrl,tID.getText().toString());
                                }
                            });

                            // A thin tinted row added after every record as a divider; the
                            // TextView is only 2 pixels tall.
                            TableRow pLine = new TableRow(getActivity().getBaseContext());
                            pLine.setBackgroundColor(Color.parseColor("#e0ebeb"));
                            TextView tLine=new TextView(getActivity().getBaseContext());
                            tLine.setTextColor(Color.parseColor("#f0f5f5"));
                            tLine.setHeight(2);
                            pLine.addView(tLine);
                            // Record row first, then its divider, both appended after the rows
                            // kept by the removal loop.
                            TBLRequest.addView(packet);
                            TBLRequest.addView(pLine);

                            // Drops the consumed record and its "~"; when the reply ends with "~",
                            // this leaves an empty string and ends the loop.
                            ReturnValue = ReturnValue.substring(NewLinePack + 1);
                        }

                        //Add Last Line
                        TableRow pLine = new TableRow(getActivity().getBaseContext());
                        // Closing divider after the last record. Unlike the per-row dividers, its
                        // cell spans four columns through params.
                        pLine.setBackgroundColor(Color.parseColor("#e0ebeb"));
                        TextView tLine=new TextView(getActivity().getBaseContext());
                        tLine.setTextColor(Color.parseColor("#f0f5f5"));
                        tLine.setHeight(2);
                        pLine.addView(tLine,params);
                        TBLRequest.addView(pLine);

                    } catch (Exception ex) {
                        // Any parse or view failure in the loop lands here; the "" prefix keeps a
                        // null message from failing the toast.
                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                // Disable Progressbar  dismiss window when complete
                if (progressDialog.isShowing()) {
                    // Runs for the "#" case, the list case and the caught-exception case alike.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onExceptionOccured(Exception ex) {

            }
        }).createRequet().sendRequestText();

        // Each action button does nothing until a request's details have filled txtID, so no
        // action can be sent without a selected id.
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check is the only guard; whatever id text is on screen is sent.
                if (txtID.getText().length()>0) {
                    progressMessage = "Approving Requests...";
                    String sURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp_IT.aspx";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "IT");
                    params.put("CASE", "APPROVEREQUEST");
                    // The id comes from the detail panel, meaning the last request opened through
                    // RequestDetails.
                    params.put("REQUESTID", txtID.getText().toString());
                    params.put("USERID", GF.getEmpId());
                    // Unlike the list and detail calls, the action calls also send the device IMEI
                    // alongside the user id.
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(sURL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText response) {
                            ReturnValue = response.getResponseText();
                            int index = ReturnValue.indexOf("<!DOCTYPE");
                            if (index > 0) {
                                ReturnValue = ReturnValue.substring(0, index);
                            }

                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // The expected reply is "STATUS,recipient". sp[1] is read only when
                            // the status matches and a recipient follows the comma.
                            String[] sp=ReturnValue.split(",");
                            // Only an "APPROVED" reply with a recipient after the comma triggers a
                            // notification; any other text is just shown in the toast below.
                            if (sp[0].equals("APPROVED") && sp.length > 1) {
                                progressMessage="Sending Notification to "+sp[1];
                                String Id = txtID.getText().toString();
                                // Notifies the user in sp[1] that this request was approved. The
                                // sender is the current employee id, and the subject line is
                                // fixed.
                                GF.SendNotify(sp[1],GF.getEmpId().toString(), "IT Request No. " + Id + " Approved.", "IT Query Status", "V");
                            }

                            // The whole trimmed reply is shown, including the recipient part,
                            // whether or not it was a success.
                            Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();

                            // Disable Progressbar  dismiss window when complete
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {

                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        // Same flow as approve, but it sends CLOSEREQUEST and expects "CLOSED".
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtID.getText().length()>0) {
                    progressMessage = "Closing Requests...";
                    String sURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp_IT.aspx";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "IT");
                    params.put("CASE", "CLOSEREQUEST");
                    params.put("REQUESTID", txtID.getText().toString());
                    params.put("USERID", GF.getEmpId());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(sURL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText response) {
                            ReturnValue = response.getResponseText();
                            int index = ReturnValue.indexOf("<!DOCTYPE");
                            if (index > 0) {
                                ReturnValue = ReturnValue.substring(0, index);
                            }

                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            String[] sp=ReturnValue.split(",");
                            // For example, a reply of "CLOSED,U9" splits into ["CLOSED","U9"], so
                            // U9 is notified. A bare "CLOSED" splits to length 1 and sends
                            // nothing.
                            if (sp[0].equals("CLOSED") && sp.length > 1) {
                                progressMessage="Sending Notification to "+sp[1];
                                String Id = txtID.getText().toString();
                                GF.SendNotify(sp[1],GF.getEmpId().toString(), "IT Request No. " + Id + " Closed.", "IT Query Status", "V");
                            }

                            Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();

                            // Disable Progressbar  dismiss window when complete
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {

                        }
                    }).createRequet().sendRequestText();
                }
            }
        });
        // Same flow as approve, but it sends REJECTREQUEST and expects "REJECTED".
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtID.getText().length()>0) {
                    progressMessage = "Rejecting Requests...";
                    String sURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp_IT.aspx";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "IT");
                    params.put("CASE", "REJECTREQUEST");
                    params.put("REQUESTID", txtID.getText().toString());
                    params.put("USERID", GF.getEmpId());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(sURL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText response) {
                            ReturnValue = response.getResponseText();
                            int index = ReturnValue.indexOf("<!DOCTYPE");
                            if (index > 0) {
                                ReturnValue = ReturnValue.substring(0, index);
                            }

                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            String[] sp=ReturnValue.split(",");
                            // The recipient is read only when the first field is exactly
                            // "REJECTED" and a second field exists.
                            if (sp[0].equals("REJECTED") && sp.length > 1) {
                                progressMessage="Sending Notification to "+sp[1];
                                String Id = txtID.getText().toString();
                                GF.SendNotify(sp[1],GF.getEmpId().toString(), "IT Request No. " + Id + " Rejected.", "IT Query Status", "V");
                            }

                            Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();

                            // Disable Progressbar  dismiss window when complete
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {

                        }
                    }).createRequet().sendRequestText();
                }
            }
        });
    }

    /**
     * Fetches one request by id and shows it in the detail panel; it is called only from the row
     * taps. The caller sets progressMessage beforehand.
     */
    private void RequestDetails(String url, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("App", "IT");
        params.put("CASE", "REQUESTIDDTLS");
        params.put("REQUESTID", id);
        params.put("USERID", GF.getEmpId());
        params.put("ABC", String.valueOf(Math.random()));
        // Uses the same pre-send and dismiss pattern as the list call, and reuses the shared
        // progressDialog field.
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
            public void onServerRespondsWithSuccess(MResultText response) {
                ReturnValue = response.getResponseText();

                int index;
                String Status,Subject,ReqBy,Reqdate;
                String  ApprDate,Developer,Message;

                index = ReturnValue.indexOf("<!DOCTYPE");
                if (index > 0) {
                    ReturnValue = ReturnValue.substring(0, index);
                }

                ReturnValue=ReturnValue.replace("\r\n\r\n","");

                if (ReturnValue.startsWith("#")) {   // request not found or already cleared

                    new AlertDialogManager().showAlertDialog(getActivity(), "Info","No Data Found / already cleared....", true);
                }
                else {
                    try {

                        // Reads only the first "~"-terminated record; anything after it is
                        // ignored. An empty reply leaves the panel unchanged.
                        if (ReturnValue.length() > 0) {
                            // The detail record has eight "$"-separated fields in this order: id,
                            // status, subject, date, message, requester, a flag read as ApprDate,
                            // and developer.
                            int NewLinePack=ReturnValue.indexOf("~");

                            // A missing "~" or too few "$" separators makes a substring throw, and
                            // the catch below reports it.
                            String Data= ReturnValue.substring(0, NewLinePack);
                            int UPos = Data.indexOf("$");
                            ReqId= Data.substring(0, UPos);

                            Data = Data.substring(UPos + 1);
                            UPos = Data.indexOf("$");
                            Status = Data.substring(0, UPos);

                            Data = Data.substring(UPos + 1);
                            UPos = Data.indexOf("$");
                            Subject = Data.substring(0, UPos);

                            Data = Data.substring(UPos + 1);
                            UPos = Data.indexOf("$");
                            Reqdate = Data.substring(0, UPos);

                            Data = Data.substring(UPos + 1);
                            UPos = Data.indexOf("$");
                            Message = Data.substring(0, UPos);

                            Data = Data.substring(UPos + 1);
                            UPos = Data.indexOf("$");
                            ReqBy = Data.substring(0, UPos);

                            Data = Data.substring(UPos + 1);
                            UPos = Data.indexOf("$");
                            ApprDate = Data.substring(0, UPos);

                            Data = Data.substring(UPos + 1);
                            // Everything after the seventh "$" becomes Developer. Status and
                            // Subject are parsed but not displayed here.
                            Developer = Data;
                            // Setting txtID is what enables the three action buttons, since each
                            // checks this text's length.
                            txtID.setText(ReqId);
                            txtRequestDT.setText(Reqdate);
                            txtMessage.setText(Message);
                            txtReqBy.setText(ReqBy);
                            txtDeveloper.setText(Developer);
                            // Reveals the panel and the button bar. Approve is made visible first
                            // so a previous request's hidden state does not carry over.
                            loutMain.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            middleLayout.setVisibility(View.VISIBLE);
                            buttonLout.setVisibility(View.VISIBLE);
                            btnApprove.setVisibility(View.VISIBLE);
                            // Only the exact text "1" hides Approve; Reject and Complete stay
                            // visible in every case.
                            if (ApprDate.equals("1")) {
                                btnApprove.setVisibility(View.GONE);
                            }

                        }


                    } catch (Exception ex) {
                        // Shows the exception message; any fields set before the failure stay on
                        // screen.
                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                // Disable Progressbar  dismiss window when complete
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onExceptionOccured(Exception ex) {

            }
        }).createRequet().sendRequestText();
    }

    /**
     * Locks the activity to portrait while this fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Set screen orientation to portrait
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Returns the activity to sensor-driven rotation when the fragment pauses, undoing the lock
     * from onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        // To Allow Screen Rotation
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
