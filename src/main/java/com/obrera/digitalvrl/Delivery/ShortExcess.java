/*
 * Lets the user pick a branch from a locally stored list, then loads that branch's short/excess
 * rows from the server into a table. onActivityCreated binds the views, fills the
 * AutoCompleteTextView from RClass.ALLBKGDLYBranch split on commas, and wires the buttons.
 * Clicking show-details takes the text after the last '-' of the entered branch as BRANCHID and
 * sends it with case SHORTEXCESS through WatchVolleyResponse. On success the table is rebuilt from
 * '~'-separated rows of comma-separated fields, or a '#'-prefixed message is shown. The strurl,
 * progressMessage and progressDialog fields are set on each click and then read by the callbacks.
 */
package com.obrera.digitalvrl.Delivery;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortExcess extends Fragment {
    AutoCompleteTextView txtBranchName;
    Button btnShowdetails;
    Button btnShowPDF;
    TableLayout TBLShortExcess;
    ScrollView scrlTop;

    /**
     * Holds the comma-joined branch list read from local storage; Arr is its split form, and an
     * empty first item means nothing is stored.
     */
    String ReturnValue;
    String[] Arr;
    GlobalFunctions GF;
    String strurl,  progressMessage;

    RepetativeClass RClass=new RepetativeClass();

    ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View thisView;
        return thisView = inflater.inflate(R.layout.dly_shortexcess, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        txtBranchName= (AutoCompleteTextView) getActivity().findViewById(R.id.txtBranchName);
        btnShowdetails= (Button)getActivity().findViewById(R.id.btnShowDTLS);

        GF = (GlobalFunctions) getActivity().getApplicationContext();

        TBLShortExcess =(TableLayout) getActivity().findViewById(R.id.TBLShortExcess);
        btnShowPDF= (Button) getActivity().findViewById(R.id.btnShowPDF);
        scrlTop=(ScrollView) getActivity().findViewById(R.id.scrlTop);


        ReturnValue=RClass.ALLBKGDLYBranch(getActivity());
        Arr=ReturnValue.split(",");
        // An empty string splits into a single empty item, so an empty Arr[0] is how a missing
        // list is detected. In that case no adapter is attached and the field offers no
        // suggestions.
        if (Arr[0].equals("")){
            Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
        }else{
            // Arrays.asList wraps the array as a fixed-size list, which backs the adapter.
            List<String> ret1 = Arrays.asList(Arr);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, android.R.id.text1, ret1);

            txtBranchName.setAdapter(adapter);
            // AutoCompleteTextView treats values below 1 as 1, so suggestions start after one
            // typed character.
            txtBranchName.setThreshold(0);
            Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
        }


        btnShowPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int m=TBLShortExcess.getChildCount();
            }
        });

        btnShowdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the entry 'CITY-12' splits to ['CITY','12'], so BRANCHID becomes '12'.
                // Text with no '-' is sent whole, and empty text sends an empty string.
                String[] branchParts = txtBranchName.getText().toString().split("-");
                progressMessage = "pl wait. loading data...";
                // The URL is rebuilt from GF's current fields on every click rather than once at
                // start-up.
                strurl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";


                Map<String, String> Params = new HashMap<String, String>();
                Params.put("App", "Booking");
                Params.put("CASE", "SHORTEXCESS");
                Params.put("BRANCHID", branchParts[branchParts.length - 1].toString());
                Params.put("EMPID", GF.getEmpId().toString());
                Params.put("IMEINO", GF.getIMEINo().toString());
                // A random number string makes each request differ even when the same branch is
                // asked for twice.
                Params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(strurl)
                        .withParams(Params)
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
                                String Data = response.getResponseText();
                                // The dialog is closed as soon as a reply arrives, before the text
                                // is parsed or any rows are built.
                                progressDialog.dismiss();

                                // Everything from the HTML document marker onward is cut off, but
                                // only when the marker comes after some text; a marker at index 0
                                // leaves the reply unchanged.
                                int intpos = Data.indexOf("<!DOCTYPE");
                                if (intpos > 0) {
                                    Data = Data.substring(0, intpos);
                                }
                                Data = Data.replace("\r\n\r\n", "");

                                // removing all row
                                while (TBLShortExcess.getChildCount() > 0) {
                                    // The cast expects every child of the table to be a TableRow.
                                    TableRow row = (TableRow) TBLShortExcess.getChildAt(0);
                                    TBLShortExcess.removeView(row);
                                }

                                String[] sData = {""};
                                // A leading '#' marks a server message, which is shown as-is in an
                                // alert and leaves the cleared table empty.
                                if (Data.startsWith("#")) {
                                    AlertDialogManager alertDialogManager = new AlertDialogManager();
                                    alertDialogManager.showAlertDialog(getActivity(), "Info", Data, true);

                                } else {
                                    int intt = 0;
                                    try {
                                        // rows are separated by '~', columns by ','
                                        while (Data.length() > 0) {
                                            // Example: 'X,1,2~Y,3,4~' gives row [X,1,2] at index 0
                                            // and row [Y,3,4] at index 1, then the empty remainder
                                            // stops the loop.
                                            int iPos = Data.indexOf("~");
                                            sData = Data.substring(0, iPos).split(",");
                                            // intt is the zero-based row index; the case name and
                                            // the colour string are passed unchanged to the row
                                            // builder.
                                            TBLShortExcess.addView(RClass.addDetailRowToTable(sData, sData.length, intt, getActivity(),"SHORTEXCESS", "#c8dded"));

                                            Data = Data.substring(iPos + 1);
                                            intt = intt + 1;
                                        }
                                    } catch (Exception exp) {
                                        // Text left without a '~' makes indexOf return -1 and
                                        // substring throw. The message is shown as a toast, and
                                        // the rows added before that point stay in the table.
                                        Toast.makeText(getActivity(), "" + exp.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // The keyboard is hidden after every successful reply, whether
                                // rows or a message were shown, using the branch field's window
                                // token.
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(txtBranchName.getWindowToken(), 0);

                            }

                            @Override
                            public void onExceptionOccured(Exception ex) {

                            }
                        })
                        .createRequet()
                        .sendRequestText();

            }
        });

    }

}
