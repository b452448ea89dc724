/*
 * Gives a user four driver-account actions, each a button that sends one WatchVolleyResponse
 * request and reads the plain-text reply. Display checks a typed driver id and shows the driver's
 * name. Save posts a fixed literal as that driver's new password. Drivers and Password show the
 * reply for the TotalUsers and DRVPASSWD cases. All four success callbacks write the shared
 * ReturnValue field, and each first cuts off any trailing HTML page. Replies starting with '#'
 * count as failures in the Display, Drivers and Password actions. Views and the GlobalFunctions
 * application object are bound in onActivityCreated, after onCreateView has inflated the layout.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class CreateDriverLogin extends Fragment {

    /**
     * The typed driver id, read by the Display, Save and Password buttons.
     */
    EditText DriverId;
    Button btnDisplay,btnDrvLogin,btnTotalDrivers,btnPassword;
    /**
     * Shared by all four callbacks; each one overwrites it before parsing, so it only holds the
     * reply being handled at that moment.
     */
    String ReturnValue="";
    GlobalFunctions GF;
    TextView txtdrvname;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sma_createuser, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lookups go through the activity, so they rely on the layout inflated in onCreateView
        // already being attached.
        DriverId=getActivity().findViewById(R.id.edtDrvId);
        btnDisplay=getActivity().findViewById(R.id.btnDdsp);
        btnDrvLogin=getActivity().findViewById(R.id.btnSaveDrvLogin);
        txtdrvname=getActivity().findViewById(R.id.txtdrvName);
        btnTotalDrivers=getActivity().findViewById(R.id.btnDrivers);
        btnPassword=getActivity().findViewById(R.id.btnpasswd);

        // The cast needs the app's Application class to be GlobalFunctions, otherwise a
        // ClassCastException is thrown here.
        GF=(GlobalFunctions)getActivity().getApplicationContext();

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Display sends nothing when the id box is empty.
                if(DriverId.getText().length()>0)
                {
                    // The URL is built from the scheme, address and prefix held in GF. The driver
                    // id is appended as typed, and the IMEI value is wrapped in single quotes
                    // inside the query.
                    String httppath=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/DriverMobileApp.aspx?App=EmpDetails&CASE=CHKDRV&driverid="+DriverId.getText().toString()+"&IMEINo='"+GF.getIMEINo()+"'";
                    Map<String, String> params = new HashMap<>();
                    // ABC carries a fresh random number, so each request has different parameters
                    // even for the same driver id.
                    params.put("ABC",String.valueOf(Math.random()));
                    WatchVolleyResponse.with( getActivity())
                            .toUrl( httppath)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void onServerRespondsWithSuccess(MResultText result){
                                    ReturnValue=result.getResponseText();
                                    int EndTag=ReturnValue.indexOf("<!DOCTYPE");
                                    if(EndTag>0)
                                    {
                                        ReturnValue=ReturnValue.substring(0,EndTag);
                                    }
                                    // Unlike the Drivers and Password replies, this one also has
                                    // its CRLF pairs removed before parsing.
                                    ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                    // The previous name is cleared first, so a not-found reply
                                    // leaves the label empty.
                                    txtdrvname.setText("");

                                    // A leading '#' marks the id as not found. Any other first
                                    // character is skipped as a prefix before the id. An empty
                                    // reply throws at charAt(0).
                                    if((String.valueOf(ReturnValue.charAt(0))).equals("#"))
                                    {   Toast.makeText(getActivity(), "Driver Id Not Found", Toast.LENGTH_LONG).show();}
                                    else
                                    {
                                        // For a reply 'K42,ALPHA~rest', the comma is at 3, the id
                                        // is '42' (index 1 up to 3) and the name is 'ALPHA', read
                                        // up to the first '~' after the comma. A reply without a
                                        // comma, or without a later '~', makes substring throw.
                                        int i = ReturnValue.indexOf(',');   // Find Comma Index
                                        // This local String hides the DriverId EditText field
                                        // inside this block.
                                        String DriverId = ReturnValue.substring(1,i);
                                        String DriverName =ReturnValue.substring(i+1,ReturnValue.indexOf('~',i+1));
                                        txtdrvname.setText(DriverName);
                                    }
                                }
                                @Override
                                public void onExceptionOccured(Exception ex) {}
                                @Override
                                public void preSendndRequestText() {}
                            })
                            .createRequet()
                            .sendRequestText();
                }
            }
        });
        btnDrvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save also sends nothing on an empty id.
                if(DriverId.getText().length()>0)
                {

                    Map<String, String> params = new HashMap<>();
                    // Posts the same four fields as the change-password screen, but the new value
                    // is the fixed literal DEFAULT_PASSWORD instead of user input.
                    params.put("APP_SOU",GF.getEmpId().toString());
                    params.put("DRVIDN",DriverId.getText().toString());
                    params.put("APP_FLDNAME","APPPASSWORD");
                    params.put("APP_VALUE","DEFAULT_PASSWORD");

                    WatchVolleyResponse.with( getActivity())
                            .toUrl( "https://transport.example/fm/HrApi_UpdateDrvMaster.aspx" )
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void onServerRespondsWithSuccess(MResultText result){
                                    ReturnValue=result.getResponseText();
                                    // The trimming is the same as in Display: text from a
                                    // '<!DOCTYPE' marker onward is dropped only when the marker is
                                    // past index 0.
                                    int EndTag=ReturnValue.indexOf("<!DOCTYPE");
                                    if(EndTag>0)
                                    {
                                        ReturnValue=ReturnValue.substring(0,EndTag);
                                    }
                                    ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                    // Only an exact SUCCESS after trimming counts. Any other text,
                                    // including an empty reply, shows the failure toast.
                                    if(ReturnValue.equals("SUCCESS"))
                                    {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                                        alertDialogBuilder.setMessage(ReturnValue).setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,int id) {
                                                dialog.cancel();
                                            }
                                        });
                                        AlertDialog alert = alertDialogBuilder.create();
                                        alert.show();
                                    }
                                    else
                                    { Toast.makeText(getActivity(), "Create Login Failed", Toast.LENGTH_LONG).show();}
                                }
                                @Override
                                public void onExceptionOccured(Exception ex) {}
                                @Override
                                public void preSendndRequestText() {}
                            })
                            .createRequet()
                            .sendRequestText();
                }
            }
        });

        // Drivers needs no typed id; it puts the current employee id and the quoted type DRV into
        // the query.
        btnTotalDrivers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String httppath = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/DriverMobileApp.aspx?App=EmpDetails&CASE=TotalUsers&UserId="+GF.getEmpId().toString()+"&Type='DRV'"+"&IMEINo='" + GF.getIMEINo() + "'";
                Map<String, String> params = new HashMap<>();
                params.put("ABC",String.valueOf(Math.random()));
                WatchVolleyResponse.with( getActivity())
                        .toUrl( httppath)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void onServerRespondsWithSuccess(MResultText result){
                                ReturnValue=result.getResponseText();
                                int EndTag=ReturnValue.indexOf("<!DOCTYPE");
                                // The CRLF pairs are not removed here, so they stay in the text
                                // shown in the dialog.
                                if(EndTag>0)
                                {
                                    ReturnValue=ReturnValue.substring(0,EndTag);
                                }
                                // A leading '#' shows TRY AGAIN. Otherwise the first character is
                                // dropped and the rest is shown, so '$15' displays '15'. An empty
                                // reply throws at charAt(0).
                                if((String.valueOf(ReturnValue.charAt(0))).equals("#"))
                                {   Toast.makeText(getActivity(), "TRY AGAIN", Toast.LENGTH_LONG).show();}
                                else{

                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                                    alertDialogBuilder.setMessage(ReturnValue.substring(1)).setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                                    // The dialog is non-cancelable, like the success dialog above;
                                    // only OK closes it.
                                    AlertDialog alert = alertDialogBuilder.create(); alert.show();
                                }
                            }
                            @Override
                            public void onExceptionOccured(Exception ex) {}
                            @Override
                            public void preSendndRequestText() {}
                        })
                        .createRequet()
                        .sendRequestText();

            }
        });

        // Password runs without checking the id box, so an empty entry sends an empty driverid
        // value.
        btnPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same shape as the Display URL, but with CASE=DRVPASSWD and the quoted type DRV
                // added.
                String httppath=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/DriverMobileApp.aspx?App=EmpDetails&CASE=DRVPASSWD&driverid="+DriverId.getText().toString()+"&Type='DRV'"+"&IMEINo='"+GF.getIMEINo()+"'";
                Map<String, String> params = new HashMap<>();
                params.put("ABC",String.valueOf(Math.random()));
                WatchVolleyResponse.with( getActivity())
                        .toUrl( httppath)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void onServerRespondsWithSuccess(MResultText result){
                                ReturnValue=result.getResponseText();
                                int EndTag=ReturnValue.indexOf("<!DOCTYPE");
                                if(EndTag>0)
                                {
                                    ReturnValue=ReturnValue.substring(0,EndTag);
                                }
                                // Parsed exactly like the Drivers reply: '#' first means TRY
                                // AGAIN, otherwise the text after the first character is shown.
                                if((String.valueOf(ReturnValue.charAt(0))).equals("#"))
                                {   Toast.makeText(getActivity(), "TRY AGAIN", Toast.LENGTH_LONG).show();}
                                else{

                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                                    alertDialogBuilder.setMessage(ReturnValue.substring(1)).setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog alert = alertDialogBuilder.create(); alert.show();
                                }
                            }
                            // Failures are ignored here as in the other three requests, so a
                            // network error leaves the screen unchanged.
                            @Override
                            public void onExceptionOccured(Exception ex) {}
                            @Override
                            public void preSendndRequestText() {}
                        })
                        .createRequet()
                        .sendRequestText();
            }
        });
    }
}
