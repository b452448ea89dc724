/*
 * Fetches the customer list for the signed-in employee, turns each comma-separated name into a
 * radio button, and records the picked name in a label and in the application-wide GlobalFunctions
 * object. onActivityCreated looks up the views, starts the request through WatchVolleyResponse and
 * then registers the selection listener. The request callbacks show a progress dialog before
 * sending and dismiss it once the reply has been handled. Because the reply arrives
 * asynchronously, the buttons usually appear after the listener is already in place.
 */
package com.obrera.digitalvrl.AcParty;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class AcPartyGenSelect extends Fragment {
    TextView txtACParty;
    RadioGroup RGBCustType;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String ReturnValue,progressMessage;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.ac_party_selectcode, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up on the activity. By onActivityCreated the fragment's inflated layout
        // is attached to the activity, so these ids resolve.
        RGBCustType= (RadioGroup)getActivity().findViewById(R.id.RGBCustType);
        txtACParty= (TextView)getActivity().findViewById(R.id.txtACParty);
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        LoadCustomers();
        RGBCustType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb=(RadioButton)group.findViewById(checkedId);
                // Guards against a cleared group, where checkedId is -1 and no button matches.
                if(rb !=null){
                    if(checkedId !=-1){
                        txtACParty.setText(rb.getText().toString());
                        // Copying the label into GF keeps the choice after this fragment is gone.
                        GF.setAcPartyName(txtACParty.getText().toString());
                    }
                }
            }
        });
    }

    private void LoadCustomers() {
        progressMessage = "Wait.., Loading Customers";
        String URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        Map<String, String> data = new HashMap<>();
        data.put("App", "NEWEXECAPP");
        data.put("CASE", "PRIME_CUSTOMERS");
        data.put("USERID", GF.getEmpId().toString());
        // A random number such as 0.4172 gives every request a different parameter set.
        data.put("ABC", String.valueOf(Math.random()));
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
                        // Cuts off any HTML page the server appends. For example,
                        // "A,B\r\n\r\n<!DOCTYPE html>..." becomes "A,B\r\n\r\n", and the replace
                        // then leaves "A,B". A marker at position 0 is not cut.
                        int position=ReturnValue.indexOf("<!DOCTYPE");
                        if(position > 0){
                            ReturnValue=ReturnValue.substring(0,position);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n","");

                        // A reply is only treated as data when it is not "NOT FOUND", not empty
                        // and not '#'-prefixed. Otherwise the raw text is shown in a toast.
                        if(ReturnValue.equals("NOT FOUND") == false && ReturnValue.equals("") == false && ReturnValue.startsWith("#") == false){
                            String[] Customers = ReturnValue.split(",");
                            RadioButton[] rb = new RadioButton[Customers.length];
                            RGBCustType.setOrientation(RadioGroup.VERTICAL);
                            for (int row = 0; row < Customers.length; row++) {
                                rb[row] = new RadioButton(getActivity());
                                rb[row].setText(Customers[row].toString());
                                // Ids start at 100, so the third customer gets id 102. These are
                                // the ids the check listener receives.
                                rb[row].setId(row+100);
                                RGBCustType.addView(rb[row]);
                            }
                        }else {
                            Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
    }
}
