/*
 * A fragment screen looks up a consignment by GC number and records an e-way bill expense against
 * it. The lookup button posts an EWAYBILL_EXPENSES request to the booking page and fills six text
 * views from a comma-separated reply. It also remembers which GC number was queried and enables
 * saving only when the status is OUTSTANDING. The save button re-checks those fields and posts
 * EWAYBILL_EXPENSE_SAVE with the remembered GC number, then clears the form when the reply does
 * not start with "#". Both requests share the progressDialog and progressMessage fields, and views
 * must be bound in onActivityCreated before either button works.
 */
package com.obrera.digitalvrl.Delivery;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public class EWayBillExpenses  extends Fragment {

    EditText edtGCGNO ; EditText edtReason;
    TextView txtBKDATE;TextView txtEWAYBILL;TextView txtAMOUNT;TextView txtSTATUS;
    TextView txtReason; TextView txtID; TextView txtBook;
    Button btnGCDetails; Button btnSaveDetails;
    /**
     * progressMessage is read only when preSendndRequestText builds the dialog, so each click sets
     * it before creating its request; both requests store their dialog in the one progressDialog
     * field.
     */
    ProgressDialog progressDialog;String progressMessage;
    GlobalFunctions GF;
    /**
     * Holds the GC number from the last lookup whose reply parsed through the status field; save
     * sends this value rather than the current edit text, so editing the box after a lookup does
     * not change which GC is saved.
     */
    String lookedUpGCNo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dly_ewaybill_expences,container,false);return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Every view is looked up through the activity's hierarchy, so these ids must exist in the
        // inflated layout once it is attached.
        edtGCGNO = (EditText)getActivity().findViewById(R.id.edtGCGNO);
        txtBKDATE = (TextView)getActivity().findViewById(R.id.txtBKDATE);
        txtEWAYBILL = (TextView)getActivity().findViewById(R.id.txtEWAYBILL);
        txtAMOUNT = (TextView)getActivity().findViewById(R.id.txtAMOUNT);
        txtSTATUS = (TextView)getActivity().findViewById(R.id.txtSTATUS);
        edtReason = (EditText)getActivity().findViewById(R.id.edtReason);
        txtID =(TextView) getActivity().findViewById(R.id.txtID);
        txtReason = (TextView)getActivity().findViewById(R.id.txtReason);
        btnGCDetails = (Button)getActivity().findViewById(R.id.btnGCDetails);
        btnSaveDetails = (Button)getActivity().findViewById(R.id.btnSaveDetails);
        txtBook = (TextView)getActivity().findViewById(R.id.txtBook);

        // The application object supplies the server address parts, employee id, IMEI number and
        // branch id used by both requests.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Relaxes the calling thread's StrictMode policy to permit all operations, network access
        // included.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The branch id shown here is sent back later as CBOOK in the save request.
        txtBook.setText(String.valueOf(GF.getUserBranchId()));


        btnGCDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Only GC numbers longer than four characters are looked up, so "12345" sends a
            // request and "1234" only reaches the dismiss check below.
            if(edtGCGNO.getText().length() > 4){

                String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                progressMessage = "Searching GC Details";
                // Declared final so the success callback can read GCNO back into lookedUpGCNo.
                final Map<String, String> postParam = new HashMap<String, String>();
                postParam.put("App", "Booking");
                postParam.put("CASE", "EWAYBILL_EXPENSES");
                postParam.put("GCNO", edtGCGNO.getText().toString());
                postParam.put("EMPID", GF.getEmpId().toString());
                postParam.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random number makes every request's parameters differ from any earlier
                // request's.
                postParam.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity()).toUrl(Url).withParams(postParam).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {
                        String response = result.getResponseText();
                        String[] tagname = {""};
                        // Drop any HTML page the server appends after the plain-text reply
                        int indexOfHTML = response.indexOf("<!DOCTYPE");
                        // Trimming happens only when the marker is past position 0, so a reply
                        // that begins with "<!DOCTYPE" is kept whole; "a,b<!DOCTYPE..." becomes
                        // "a,b".
                        if (indexOfHTML > 0) {
                            response = response.substring(0, indexOfHTML);
                        }
                        // Removes every blank-line pair, not only trailing ones, before the text
                        // is checked or split.
                        String returnText = response.replace("\r\n\r\n", "");

                        // A leading "#" marks an error message from the server
                        if(returnText.startsWith("#")){

                            AlertDialogManager alertDialog = new AlertDialogManager();
                            alertDialog.showAlertDialog(getActivity(), "Info", returnText, Boolean.valueOf(true));
                        }
                        else {
                            try {
                                // Fields are read by position: date, e-way bill, amount, reason,
                                // ID, status, as in "D,E1,250.00,R,17,OUTSTANDING". With fewer
                                // than six fields the index error is caught below, leaving the
                                // views already set and lookedUpGCNo unchanged.
                                String[] FullString = returnText.split(",");
                                txtBKDATE.setText(FullString[0].toString());
                                txtEWAYBILL.setText(FullString[1].toString());
                                txtAMOUNT.setText(FullString[2].toString());
                                txtReason.setText(FullString[3].toString());
                                txtID.setText(FullString[4].toString());
                                txtSTATUS.setText(FullString[5].toString());
                                lookedUpGCNo = postParam.get("GCNO");

                                // The match is exact and case-sensitive, so any other status, such
                                // as "outstanding", disables saving.
                                if(FullString[5].toString().equals("OUTSTANDING")) {
                                    btnSaveDetails.setEnabled(true);
                                }else{
                                    btnSaveDetails.setEnabled(false);
                                }

                            } catch (Exception e) {
                                Toast.makeText(getActivity(),""+ e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {
                    }
                }).createRequet().sendRequestText();


            }



                // Runs as soon as the request call returns, and also when the GC number is too
                // short, closing any dialog still showing.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();


            }
        });

        btnSaveDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status test comes before the numeric parses, so after the form is cleared
                // the empty status short-circuits the check and the empty amount and ID are never
                // parsed. The amount must be above zero and the ID a positive integer: 250.00 and
                // 17 pass, while 0 fails.
                if(edtGCGNO.getText().length() > 4 && txtSTATUS.getText().toString().equals("OUTSTANDING") && Double.valueOf(txtAMOUNT.getText().toString()) > 0 && Integer.valueOf(txtID.getText().toString()) > 0){

                    String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                    progressMessage = "Saving Entry";
                    Map<String, String> postParam = new HashMap<String, String>();
                    postParam.put("App", "Booking");
                    postParam.put("CASE", "EWAYBILL_EXPENSE_SAVE");
                    // Sends the number from the last successful lookup, which may differ from the
                    // edit box's current text.
                    postParam.put("GCNO", lookedUpGCNo);
                    postParam.put("AMOUNT", txtAMOUNT.getText().toString());
                    // REMARKS comes from the user's edtReason text, not from txtReason, which
                    // shows the reason returned by the lookup.
                    postParam.put("REMARKS", edtReason.getText().toString());
                    postParam.put("EMPID", GF.getEmpId().toString());
                    postParam.put("CBOOK", txtBook.getText().toString());
                    postParam.put("ID", txtID.getText().toString());

                    postParam.put("IMEINO", GF.getIMEINo().toString());
                    postParam.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(Url).withParams(postParam).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {
                            String response = result.getResponseText();
                            String[] tagname = {""};
                            int indexOfHTML = response.indexOf("<!DOCTYPE");
                            if (indexOfHTML > 0) {
                                response = response.substring(0, indexOfHTML);
                            }
                            String returnText = response.replace("\r\n\r\n", "");

                            // The reply is shown for every save, error or success, before the form
                            // is cleared.
                            AlertDialogManager alertDialog = new AlertDialogManager();
                            alertDialog.showAlertDialog(getActivity(), "Info", returnText, Boolean.valueOf(true));
                            // Clear the form after a successful save
                            if(!returnText.startsWith("#")){

                                     try {
                                                txtBKDATE.setText( "");
                                                txtEWAYBILL.setText("");
                                                txtAMOUNT.setText("");
                                                txtReason.setText("");
                                                txtID.setText("");
                                                txtSTATUS.setText("");
                                                edtReason.setText("");
                                                // Disabling save here means another lookup is needed
                                                // before the next entry can be posted.
                                                btnSaveDetails.setEnabled(false);
                                      } catch (Exception e) {
                                          Toast.makeText(getActivity(),""+ e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception exception) {
                        }
                    }).createRequet().sendRequestText();
                }



                // The same dismiss check as the lookup handler, reached whether or not the save
                // guard passed.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();





            }
        });


        }





}
