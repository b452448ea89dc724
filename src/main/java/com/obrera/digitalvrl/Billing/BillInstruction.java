/*
 * Lets the user enter a billing instruction against an LR number in two server round trips to the
 * same AcParty page. When the LR field changes focus with at least eight characters, an LRDETAILS
 * lookup fills the party name and message, and records the looked-up number and any already-billed
 * notice in shared fields. The Send button then posts ADDBILL_INSTRUCTION, but only for the same
 * LR that was last looked up; it clears the form on success and shows the stored notice. Both
 * requests share one progress dialog field, created before sending and dismissed in the callbacks.
 */
package com.obrera.digitalvrl.Billing;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class BillInstruction extends Fragment {

    TextView txtPartyName,txtentby,txtReturnMessage;
    EditText lrnumber,edtMessage;
    Button btnSend;
    GlobalFunctions GF;
    String progressMessage;
    ProgressDialog progressDialog ;
    /**
     * Already-billed notice from the last lookup; shown after a successful send and then reset to
     * empty.
     */
    String ReturnMessage="";
    /**
     * LR number of the last successful lookup; Send compares the field against it, so an edit
     * after lookup blocks sending until a fresh lookup.
     */
    String LookedUpLR="";
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        // Only inflates; the controls are wired in onActivityCreated once the view is attached to
        // the activity.
        final View rootView = inflater.inflate(R.layout.bl_acparty_bill_instructions, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        // Controls are found through the activity rather than rootView, so they resolve only after
        // this fragment's layout is part of the activity's view tree.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // CAST CONTROLS
        lrnumber = (EditText) getActivity().findViewById(R.id.edtlrnumber);
        edtMessage= (EditText) getActivity().findViewById(R.id.edtMessage);
        txtPartyName= (TextView) getActivity().findViewById(R.id.txtpartyname);
        txtentby= (TextView) getActivity().findViewById(R.id.entby);
        txtReturnMessage= (TextView) getActivity().findViewById(R.id.txtReturnMessage);
        btnSend=(Button) getActivity().findViewById(R.id.btnSend);

        // The message box gets a fifth of the screen height; a height of 2000 gives 400.
        edtMessage.setHeight(GF.getScreenHeight()/5);
        txtentby.setText(GF.getEmpName().toString());

        // ALLOW NETWORK ACCESS ON THE MAIN THREAD
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        lrnumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                            // hasFocus is not checked, so the lookup runs both when the field
                            // gains focus and when it loses it, as long as eight or more
                            // characters are entered; shorter input sends nothing.
                            if(lrnumber.getText().length()>=8)
                            {
                                progressMessage="LR Details .... ";
                                //Prepare the request url
                                String url1=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";


                                try {
                                    //Parmas preparation
                                    final Map<String,String> Params=new HashMap<>();
                                    Params.put("App","AcParty");
                                    Params.put("CASE","LRDETAILS");
                                    Params.put("LRNO",lrnumber.getText().toString());
                                    Params.put("EMPID",GF.getEmpId().toString());
                                    Params.put("IMEINo",GF.getIMEINo().toString());
                                    // A random value makes each request's parameter set differ
                                    // from the previous one.
                                    Params.put("ABC", String.valueOf(Math.random()));

                                    // preSendndRequestText runs before the request and shows the
                                    // dialog; the success and exception callbacks dismiss it.
                                    WatchVolleyResponse.with(getActivity()).withParams(Params).toUrl(url1).setCallBackText(new WatchVolleyResponse.ResponseText() {
                                        @Override
                                        public void onServerRespondsWithSuccess(MResultText Result) {

                                            String reply= Result.getResponseText();
                                            if(progressDialog!=null && progressDialog.isShowing()){
                                                progressDialog.dismiss();
                                            }

                                            // Cuts off any HTML page appended after the reply
                                            // text. For "a,b,c,0\r\n\r\n<!DOCTYPE html>…", Dt is
                                            // 11, so the text before it is kept, and the next line
                                            // removes the blank-line pair, leaving "a,b,c,0". A
                                            // reply that starts with <!DOCTYPE has Dt 0 and is
                                            // left whole.
                                            int Dt=reply.indexOf("<!DOCTYPE");
                                            if(Dt>0)
                                            {
                                                reply=reply.substring(0,Dt)  ;
                                            }

                                            reply=reply.replace("\r\n\r\n","");
                                            // Send is shown by default and hidden again only when
                                            // the reply is a '#' message, so such a lookup cannot
                                            // be followed by a send.
                                            btnSend.setVisibility(View.VISIBLE);
                                            // ALERT - PRINT MESSAGE IF FOUND ON RESULT
                                            if (reply.startsWith("#")) {
                                                (new AlertDialogManager()).showAlertDialog(getActivity(), "Info", reply, Boolean.valueOf(true));
                                                btnSend.setVisibility(View.GONE);

                                            } else {
                                                // Expects at least four comma-separated fields: edit
                                                // date, party name, existing message and bill
                                                // number, where a bill number of "0" means not yet
                                                // billed. For example, "d,PARTY,note,0" fills the
                                                // name and message and clears the notice, while
                                                // "d,PARTY,note,B7" keeps a notice naming bill B7.
                                                String[] res=reply.split(",");

                                                if(res[3].toString().equals("0")) {
                                                    txtPartyName.setText(res[1].toString());
                                                    edtMessage.setText(res[2].toString());
                                                    txtReturnMessage.setText("");
                                                    ReturnMessage = "";
                                                }
                                                else
                                                {
                                                    txtPartyName.setText(res[1].toString());
                                                    edtMessage.setText(res[2].toString());
                                                    ReturnMessage="Already Billed. BillNo : " + res[3].toString() + ". KINDLY SEND MAIL TO BILLING SECTION (accounts@company.example) \n\n ";
                                                    txtReturnMessage.setText("");
                                                }
                                                // Taken from the request's parameters, so it is the
                                                // number that was actually sent even if the field
                                                // changed while waiting.
                                                LookedUpLR = Params.get("LRNO");
                                                // A date other than the placeholder value marks a
                                                // previously edited instruction. The notice is
                                                // recomputed the same way as above, and the edit
                                                // date is appended to a label just cleared in both
                                                // branches, giving " # Edited On : " followed by the
                                                // date.
                                                if (!res[0].toString().equals("1900-01-01"))
                                                {
                                                    if(!res[3].toString().equals("0")){
                                                        ReturnMessage="Already Billed. BillNo : " + res[3].toString() + ". KINDLY SEND MAIL TO BILLING SECTION (accounts@company.example) \n\n ";
                                                    }else{
                                                        ReturnMessage="";
                                                    }
                                                    txtReturnMessage.setText(txtReturnMessage.getText().toString() + " # Edited On : " + res[0].toString());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onExceptionOccured(Exception Ex) {
                                            if(progressDialog!=null && progressDialog.isShowing()){
                                                progressDialog.dismiss();
                                            }
                                        }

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
                                    }).createRequet().sendRequestText();


                                }
                                catch(Exception Ex)
                                {
                                    // Errors thrown while building or queuing the request surface
                                    // as a long toast carrying the exception message.
                                    Toast.makeText(getActivity(),"TRY AFTER SOME TIME !!! " + Ex.getMessage().toString(),Toast.LENGTH_LONG).show();
                                }
                            }
            }
        });

    btnSend.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Sends only when the LR has eight or more characters, a lookup has filled a party
            // name longer than two characters, and the field still holds the number last looked
            // up.
            if(lrnumber.getText().length()>=8 && txtPartyName.getText().length()>2 && lrnumber.getText().toString().equals(LookedUpLR))
            {
                progressMessage="Adding Bill instruction .... ";
                //Prepare the request url
                String url1=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                try {
                    //Parmas preparation
                    Map<String,String> Params=new HashMap<>();
                    Params.put("App","AcParty");
                    Params.put("CASE","ADDBILL_INSTRUCTION");
                    Params.put("LRNO",lrnumber.getText().toString());
                    // Line breaks are stripped from the message before it is posted.
                    Params.put("MESSAGE",edtMessage.getText().toString().replace("\n", ""));
                    Params.put("EMPID",GF.getEmpId().toString());
                    Params.put("IMEINo",GF.getIMEINo().toString());
                    Params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).withParams(Params).toUrl(url1).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void onServerRespondsWithSuccess(MResultText Result) {
                            String reply= Result.getResponseText();
                            if(progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            AlertDialogManager alertDialogManager=new AlertDialogManager();
                            int Dt=reply.indexOf("<!DOCTYPE");
                            if(Dt>0)
                            {
                                reply=reply.substring(0,Dt)  ;
                            }
                            reply=reply.replace("\r\n\r\n","");
                            alertDialogManager.showAlertDialog(getActivity(), "Info",reply, Boolean.valueOf(true));
                            // A '#' reply appears only in the first alert and the form is kept for
                            // retry. Otherwise the form is cleared, and a pending already-billed
                            // notice, if longer than three characters after trimming, follows as a
                            // second alert.
                            if(!reply.startsWith("#")) {
                                edtMessage.setText("");txtPartyName.setText("");lrnumber.setText("");
                                txtReturnMessage.setText("");
                                if(ReturnMessage.trim().length()>3){
                                    alertDialogManager.showAlertDialog(getActivity(), "Info", ReturnMessage, Boolean.valueOf(true));

                                }
                                // Reset so the notice is not shown again for the next LR.
                                ReturnMessage="";
                            }
                        }
                        @Override
                        public void onExceptionOccured(Exception Ex) {
                            if(progressDialog!=null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                        }
                        @Override
                        public void preSendndRequestText() {
                            // Replaces the shared dialog field; the success handler above
                            // dismisses whichever dialog this created.
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();

                        }
                    }).createRequet().sendRequestText();
                }
                catch(Exception Ex)
                {
                    Toast.makeText(getActivity(),"TRY AFTER SOME TIME !!! " + Ex.getMessage().toString(),Toast.LENGTH_LONG).show();
                }

            }

        }
    });
    }
}
