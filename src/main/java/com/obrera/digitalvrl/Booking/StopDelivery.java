/*
 * Looks up a consignment by its GC number and lets the user lock its delivery with a reason. When
 * the fragment's views are ready, it wires three buttons. Show posts a GCDETAILS request and fills
 * the labels from a comma-separated reply. Save and Unlock both call updategc, which posts a
 * DELIVERY_LOCK request and clears the screen when the reply is accepted. Both requests share the
 * progress dialog, progressMessage, URLMsg and ReturnValue fields. A save is only sent after a
 * lookup for the same number has filled the status label.
 */
package com.obrera.digitalvrl.Booking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class StopDelivery extends Fragment {

    GlobalFunctions GF;
    ProgressDialog progressDialog;
    /**
     * progressMessage is set just before each request is built, because preSendndRequestText reads
     * it when it creates the progress dialog.
     */
    String progressMessage="", URLMsg ="";
    String ReturnValue ="";

    EditText edtLRNO, edtReason;
    Button btnShow, btnSaveDetails, btnUnlockDetails;
    TextView txtConsignor, txtConsignee, txtBkDate, txtStatus;
    /**
     * Holds the GC number sent in the last lookup that returned details, so updategc can refuse to
     * save once the number field has been edited to a different consignment.
     */
    String LookedUpGC = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bkg_stopdelivery, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the host activity, not this fragment's own view, so the ids in
        // bkg_stopdelivery must be reachable from the activity's hierarchy once the layout is
        // attached.
        edtLRNO = getActivity().findViewById(R.id.edtLRNO);
        edtReason = getActivity().findViewById(R.id.edtReason);
        btnShow = getActivity().findViewById(R.id.btnShow);
        txtConsignor = getActivity().findViewById(R.id.txtConsignor);
        txtConsignee = getActivity().findViewById(R.id.txtConsignee);
        txtBkDate = getActivity().findViewById(R.id.txtBkDate);
        txtStatus = getActivity().findViewById(R.id.txtStatus);
        btnUnlockDetails = getActivity().findViewById(R.id.btnUnlockDetails);
        btnSaveDetails = getActivity().findViewById(R.id.btnSaveDetails);
        // The server address parts and the employee id sent with every request come from the
        // application object, cast to GlobalFunctions.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty GC number sends nothing and leaves the screen as it is.
                if(edtLRNO.getText().length()>0){
                    progressMessage = "Searching GC Details ...";
                    URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                            + "/Accounts/MobileApp-Booking.aspx";

                    Map< String, String > params = new HashMap<String, String>( );
                    params.put( "App", "Booking" );
                    params.put( "CASE", "GCDETAILS" );
                    params.put( "GCNO", edtLRNO.getText().toString() );
                    params.put( "EMPID", GF.getEmpId().toString() );
                    // Gives each request a different random value, so two lookups of the same
                    // number never send identical parameters.
                    params.put( "ABC", String.valueOf(Math.random()) );

                    WatchVolleyResponse.with( getActivity() ).toUrl( URLMsg ).withParams( params ).setCallBackText( new WatchVolleyResponse.ResponseText( ) {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog( getActivity() );
                            progressDialog.setIndeterminate( true );
                            progressDialog.setCancelable( false );
                            progressDialog.setIcon( R.drawable.digitalvrl );
                            progressDialog.setTitle( R.string.app_name );
                            progressDialog.setMessage( progressMessage );
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText resultText) {
                            ReturnValue = resultText.getResponseText();

                            // Anything from the first "<!DOCTYPE" onward is dropped, but only when
                            // the marker appears after position 0. A reply that begins with the
                            // marker is kept whole.
                            int ifound = ReturnValue.indexOf("<!DOCTYPE");
                            if (ifound > 0) ReturnValue = ReturnValue.substring(0, ifound);
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // Every "~" is removed from the whole reply, not only at the ends.
                            ReturnValue = ReturnValue.replace("~", "");

                            // The labels are cleared before the reply is parsed, so details from
                            // an earlier lookup do not stay on screen after a "#" message or a
                            // parse failure.
                            txtBkDate.setText("");
                            txtConsignor.setText("");
                            txtConsignee.setText("");
                            txtStatus.setText("");
                            edtReason.setText("");

                            // Replies starting with "#" are treated as messages and shown as they
                            // are, without parsing.
                            if (ReturnValue.startsWith("#")) {
                                 new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue,
                                        true);
                            } else {
                                String[] RetValue = {""};
                                try {

                                    if (ReturnValue.length() > 0){
                                        // String.split drops trailing empty fields. If the remark
                                        // and locker fields at the end are empty, the array can be
                                        // shorter than index 13 even though the server sent them.
                                        RetValue = ReturnValue.split(",");
                                        txtBkDate.setText(RetValue[1].toString());// GCDATE
                                        txtConsignor.setText(RetValue[4].toString());// GCConsignor
                                        txtConsignee.setText(RetValue[5].toString());// GCConsignee
                                        txtStatus.setText("UNDELIVERED CONSIGNMENT");
                                        // Reads the number that was actually sent, not the current
                                        // field text, which the user may have changed while the
                                        // request was running.
                                        LookedUpGC = params.get("GCNO");
                                        edtReason.setText(RetValue[12].toString());// DELIVERY REMARK

                                        // Field 10 equal to "1" marks the consignment as
                                        // delivered. The status then becomes "DELIVERED", which
                                        // makes updategc refuse to save.
                                        if(RetValue[10].toString().equals("1")){
                                            txtStatus.setText("DELIVERED");
                                            btnSaveDetails.setVisibility(View.GONE);

                                            new AlertDialogManager().showAlertDialog(getActivity(),
                                                    "Info", "Already Delivered !!!", true);
                                        }
                                        // Field 11 equal to "0" means no lock, so the reason can
                                        // be edited and saved. Any other value shows Unlock
                                        // instead and disables the reason field. Because this
                                        // check runs after the delivered check, it can show Save
                                        // again even for a delivered consignment, but updategc
                                        // still rejects that case.
                                        if(RetValue[11].toString().equals("0") ){
                                            btnSaveDetails.setVisibility(View.VISIBLE);
                                            btnUnlockDetails.setVisibility(View.GONE);
                                            edtReason.setEnabled(true);
                                        }else{
                                            btnSaveDetails.setVisibility(View.GONE);
                                            btnUnlockDetails.setVisibility(View.VISIBLE);
                                            edtReason.setEnabled(false);
                                            // Field 13 is read only in this branch, so an unlocked
                                            // reply with 13 fields parses without error.
                                            Toast.makeText(getActivity(), "Locked By " + RetValue[13].toString(), Toast.LENGTH_LONG ).show();
                                        }
                                    }
                                    ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE))
                                            .hideSoftInputFromWindow(edtLRNO.getWindowToken(),0);
                                } catch (Exception ex) {
                                    // A reply with too few fields throws
                                    // ArrayIndexOutOfBoundsException here. The fields set before
                                    // the failing index stay filled, and the keyboard is not
                                    // hidden.
                                    Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG ).show();
                                }
                            }
                            // The dialog is dismissed only in this success callback. The exception
                            // callback leaves it as it is.
                            if (progressDialog.isShowing()) progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception exception) {
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

        btnSaveDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "NEW" is sent as GCTYPE for a fresh lock.
                updategc("NEW");
            }
        });

        btnUnlockDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "UPD" is sent as GCTYPE when the consignment is shown as already locked.
                updategc("UPD");
            }
        });
    }

    /**
     * Sends the stop-delivery request. It does nothing unless a lookup has filled the status with
     * more than 5 characters, the status is not "DELIVERED", the consignment number is still the
     * one looked up and the reason is longer than 5 characters.
     */
    private void updategc(String UpdNewFlag){

        // A successful save clears the status label, so a second press does nothing until another
        // lookup fills it again. For example, "UNDELIVERED CONSIGNMENT" passes the length test,
        // while an empty label fails it.
        if (txtStatus.getText().length() > 5 &&
                !txtStatus.getText().toString().equals("DELIVERED") &&
                edtLRNO.getText().toString().equals(LookedUpGC) &&
                edtReason.getText().length() > 5) {
                progressMessage = "wait !!! Processing GC Details ...";
                URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix
                        + "/Accounts/MobileApp-Booking.aspx";

            Map< String, String > params = new HashMap<String, String>( );
            params.put( "App", "Booking" );
            // Uses the same page as the lookup, with only CASE and the extra REASON and GCTYPE
            // parameters to tell the two actions apart.
            params.put( "CASE", "DELIVERY_LOCK" );
            params.put( "GCNO", edtLRNO.getText().toString() );
            params.put( "REASON", edtReason.getText().toString() );
            params.put( "GCTYPE", UpdNewFlag );
            params.put( "EMPID", GF.getEmpId().toString() );
            params.put( "ABC", String.valueOf(Math.random()) );

            WatchVolleyResponse.with( getActivity() ).toUrl( URLMsg ).withParams( params ).setCallBackText( new WatchVolleyResponse.ResponseText( ) {
                @Override
                public void preSendndRequestText() {
                    progressDialog = new ProgressDialog( getActivity() );
                    progressDialog.setIndeterminate( true );
                    progressDialog.setCancelable( false );
                    progressDialog.setIcon( R.drawable.digitalvrl );
                    progressDialog.setTitle( R.string.app_name );
                    progressDialog.setMessage( progressMessage );
                    progressDialog.show();
                }

                @Override
                public void onServerRespondsWithSuccess(MResultText resultText) {
                    ReturnValue = resultText.getResponseText();

                    int ifound = ReturnValue.indexOf("<!DOCTYPE");
                    if (ifound > 0) ReturnValue = ReturnValue.substring(0, ifound);
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                    // Every reply, including "#" messages, is shown to the user before it is
                    // checked.
                    new AlertDialogManager().showAlertDialog( getActivity(), "Info",
                            ReturnValue ,true );

                    if (!ReturnValue.startsWith("#")) {
                        String[] RetValue = {""};
                        try {

                            // The screen and both action buttons are reset only for a non-empty
                            // reply that does not start with "#". A rejected save keeps the
                            // details so the user can retry.
                            if (ReturnValue.length() > 0){

                                txtBkDate.setText("");
                                txtConsignor.setText("");
                                txtConsignee.setText("");
                                txtStatus.setText("");
                                edtReason.setText("");
                                btnSaveDetails.setVisibility(View.GONE);
                                btnUnlockDetails.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                }

                @Override
                public void onExceptionOccured(Exception exception) {
                }
            }).createRequet().sendRequestText();
        }
    }
}
