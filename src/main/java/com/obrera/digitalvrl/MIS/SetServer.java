/*
 * Lets the user pick which server the app talks to. It offers one host list or another depending
 * on the current GF.ServerPrefix and shows the current GF.ServerIp. The button passes the chosen
 * host, the existing scheme and a prefix to GF.setServer. The prefix is chosen by which host was
 * picked.
 */
package com.obrera.digitalvrl.MIS;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

import java.util.Arrays;
import java.util.List;

public class SetServer extends Fragment {
    Spinner spnrServer;
    GlobalFunctions GF;
    Button btnChange;
    TextView txtcurrServer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.setserver, container, false);
        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        spnrServer = (Spinner) getActivity().findViewById(R.id.spnrServer);
        btnChange =  (Button) getActivity().findViewById(R.id.btnSelect);
        txtcurrServer = (TextView) getActivity().findViewById(R.id.txtcurrServer);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        String[] Server ;
        // The offered hosts depend on the prefix already set, so this screen only switches between
        // servers of the same group.
        if(GF.ServerPrefix.equals("trvlerp")){
            Server = new String[] { "192.168.1.221" };
        } else {
            Server = new String[] { "server-one.example", "server-two.example" };
        }
        List<String> wordList = Arrays.asList(Server);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, wordList);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrServer.setAdapter(adapter);
        txtcurrServer.setText("Current Server is set To " + GF.ServerIp);
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when the selection is not an empty string. Every offered entry is
                // non-empty, so a selection is always applied.
                if (!spnrServer.getSelectedItem().toString().equals("")) {

                    String AppPrefix = "VRL";
                    // The sole entry of the first list maps to the "TRAVELS" prefix. Every other
                    // host keeps "VRL".
                    if(spnrServer.getSelectedItem().toString().equals("192.168.1.221")) {
                        AppPrefix = "TRAVELS";
                    }
                    GF.setServer(spnrServer.getSelectedItem().toString(), GF.Serverhttp, AppPrefix);
                    // GF.ServerIp is read after setServer, so the toast reflects the new value.
                    // The "Current Server" label set above is not refreshed.
                    Toast.makeText(getActivity(), "Server is set to " + GF.ServerIp, Toast.LENGTH_LONG).show();

                }
            }
        });
    }
}
