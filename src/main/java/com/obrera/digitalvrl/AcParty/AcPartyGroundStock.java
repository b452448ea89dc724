/*
 * Shows a ground-stock table for the party name held in GlobalFunctions. On activity creation it
 * copies that name into a blinking label. If the name is non-empty, it posts the party and the
 * employee id to the server; otherwise it alerts the user to select a party first. The reply is
 * trimmed the same way as the other screens do. A '#'-prefixed reply goes to an info dialog. Any
 * other reply is split at its first '~' into column headers and body text, which
 * TableRowColFreezeLayout renders inside loutgroundstock.
 */
package com.obrera.digitalvrl.AcParty;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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

public class AcPartyGroundStock extends Fragment {
    LinearLayout loutgroundstock;
    TextView txtAcPartyName;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String ReturnValue,progressMessage;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.ac_party_groundstock, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loutgroundstock = (LinearLayout)getActivity().findViewById(R.id.loutgroundstock);
        txtAcPartyName = (TextView)getActivity().findViewById(R.id.txtAcPartyName);
        GF=(GlobalFunctions)getActivity().getApplicationContext();

        try{
            // A null name makes toString() throw. The catch then leaves the label empty, exactly
            // as an empty name does.
            if(GF.getAcpartyname().toString().length() > 0){
                txtAcPartyName.setText(GF.getAcpartyname());
                // Alpha runs from 0 to 1 over 1000 ms and reverses forever, so the name keeps
                // fading in and out while the view shows it.
                Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
                animation1.setDuration(1000); //You can manage the time of the blink with this parameter
                animation1.setStartOffset(20);
                animation1.setRepeatMode(Animation.REVERSE);
                animation1.setRepeatCount(Animation.INFINITE);
                txtAcPartyName.startAnimation(animation1);
            }else{
                txtAcPartyName.setText("");
            }
        }catch (Exception e){
            txtAcPartyName.setText("");
        }


        // The label text decides whether a request is sent, so any failure reading the stored name
        // ends up at the "select party" alert.
        if(txtAcPartyName.getText().length() >0){
            progressMessage = "Wait.., Processing Data";
            String URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
            try {

                Map<String,String> data =new HashMap<>();
                data.put("App","AcParty");
                data.put("CASE","ACPARTY_GROUNDSTOCK");
                // The party sent is the label text, which is the stored name copied above.
                data.put("PARTY",txtAcPartyName.getText().toString());
                data.put("USERID",String.valueOf(GF.getEmpId().toString()));
                data.put("ABC",String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(data)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                                // The dialog is dismissed before parsing, so it closes even when
                                // building the table throws.
                                if (progressDialog.isShowing()) {progressDialog.dismiss();}
                                int position=ReturnValue.indexOf("<!DOCTYPE");
                                if(position > 0){
                                    ReturnValue=ReturnValue.substring(0,position);
                                }
                                ReturnValue = ReturnValue.replace("\r\n\r\n","");
                                // A reply starting with '#' is shown in a modal dialog instead of
                                // a table.
                                if (ReturnValue.startsWith("#")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                    builder.setMessage(ReturnValue)
                                            .setTitle("Info")
                                            .setCancelable(false)
                                            .setIcon(R.drawable.digitalvrl)
                                            .setPositiveButton("OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }else {
                                    String[] SplitLine;
                                    int EndPos=0;
                                    try {
                                        // First line up to '~' holds the column headers, the rest is the table data
                                        EndPos = ReturnValue.indexOf("~");
                                        // For example, "Item,Qty~Cement,40~" gives headers [Item,
                                        // Qty] and leaves "Cement,40~" as the body. A reply with
                                        // no '~' makes indexOf return -1. substring then throws,
                                        // and the catch below shows the message in a toast.
                                        SplitLine = ReturnValue.substring(0, EndPos).split(",");
                                        ReturnValue = ReturnValue.substring(EndPos + 1);
                                        // The old table is removed first, so a reload replaces it
                                        // rather than stacking a second one.
                                        loutgroundstock.removeAllViews();

                                        loutgroundstock.addView(new TableRowColFreezeLayout(getActivity(), SplitLine, ReturnValue, 0, "#f0e68c", "ACPARTY_GROUNDSTOCK"));
                                        loutgroundstock.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            @Override
                            public void onExceptionOccured(Exception e) {
                                e.printStackTrace();
                            }
                        }).createRequet().sendRequestText();
            } catch (Exception e) {
                // Catches failures while building or sending the request, such as a null employee
                // id, and reports them in a toast.
                e.printStackTrace();
                Toast.makeText(getActivity(), "TRY AFTER SOME TIME !!! " + e.getMessage().toString(), Toast.LENGTH_LONG).show();
            }
        }else {
            // Reached when no party name is stored, so no request is sent.
            new AlertDialogManager().showAlertDialog(getActivity(),"Info","pl Select PartyName First",true);
        }
    }
}
