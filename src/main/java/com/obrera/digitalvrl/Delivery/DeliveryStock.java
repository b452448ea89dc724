/*
 * Shows the delivery stock of a chosen branch as a table with a frozen header. onActivityCreated
 * binds the views, loads the delivery branch list into an autocomplete field and records the
 * report type from a radio group in REMARK; picking a branch splits the suggestion text into a
 * name and a code. When both a branch code and a report type are set, the button posts a
 * DELIVERY_STOCK request to the booking endpoint. A reply starting with '#' is shown as an alert;
 * any other reply is a comma-separated header followed by '~'-separated rows, handed to
 * TableRowColFreezeLayout with the row count written to txtRecords.
 */
package com.obrera.digitalvrl.Delivery;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryStock extends Fragment {

    GlobalFunctions GF;
    AutoCompleteTextView txtBranch;
    Button btnShowStock;
    TextView txtBrCode, txtRecords ;
    LinearLayout loutdelstock;
    RadioGroup rgpRMRK;
    /**
     * Helper whose ALLDLYBranch call supplies the comma-separated delivery branch list used for
     * suggestions.
     */
    RepetativeClass BranchClass = new RepetativeClass();

    ProgressDialog progressDialog;
    /**
     * REMARK stays empty until a radio button is checked, and the Show button refuses to send
     * while it is empty.
     */
    String DlyBranch="", REMARK="";
    String progressMessage = "";
    String strurl = "";
    String[] DLYBRCH;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dly_delivery_stock, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the host activity's hierarchy rather than the inflated view,
        // so these ids must be unique across everything that activity shows.
        txtBrCode = getActivity().findViewById(R.id.txtBrCode);
        txtRecords = getActivity().findViewById(R.id.txtRecords);
        txtBranch = getActivity().findViewById(R.id.txtBranch);
        btnShowStock = getActivity().findViewById(R.id.btnShowStock);

        loutdelstock = getActivity().findViewById(R.id.loutdelstock);
        rgpRMRK = getActivity().findViewById(R.id.rgpRMRK);

        GF = (GlobalFunctions)getActivity().getApplicationContext();
        // Lifts all StrictMode thread-policy checks, disk and network access among them, for the
        // calling thread, which here is the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        DlyBranch = BranchClass.ALLDLYBranch(getActivity(),0,0);
        // An empty branch string splits into a single empty element, so DLYBRCH[0] being "" means
        // no branch list is stored yet and the field gets no suggestions.
        DLYBRCH = DlyBranch.split(",");
        if (DLYBRCH[0].equals("")){
            Toast.makeText(getActivity(), "Download Branch List , then try this Option...", Toast.LENGTH_LONG).show();
        }else {
            List<String> DLYBRNCH = Arrays.asList(DLYBRCH);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, DLYBRNCH);
            txtBranch.setAdapter(adapter1);
            // Suggestions appear only after two characters have been typed.
            txtBranch.setThreshold(2);
        }

        rgpRMRK.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId)
                    {
                        RadioButton rb=(RadioButton)group.findViewById(checkedId);
                        // checkedId is -1 when the group is cleared and rb can then be null; in
                        // that case REMARK keeps its last value.
                        if(null!=rb && checkedId!=-1)
                        {
                            // The button text decides REMARK; any label other than the first two
                            // maps to OTHERS.
                            if (rb.getText().equals("DOOR")){
                                REMARK = "DOOR";
                            }else if(rb.getText().equals("CC ATTACHED")){
                                REMARK = "CC ATTCHED";
                            }else {
                                REMARK = "OTHERS";
                            }
                        }
                    }
                });

        txtBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked suggestion is split on '-'. With three parts, e.g. "A-B-C", the field
                // shows B and the code is C; otherwise the first two parts are used, so "B-C" also
                // gives name B and code C. The code in txtBrCode is what the request sends.
                String[] A = txtBranch.getText().toString().split("-");
                if (A.length==3)   {
                    txtBranch.setText(A[1].toString());
                    txtBrCode.setText(A[2].toString());
                }else {
                    txtBranch.setText(A[0].toString());
                    txtBrCode.setText(A[1].toString());
                }
                // Clears the table from any earlier branch so stale stock is not shown under the
                // new selection.
                loutdelstock.removeAllViews();
            }
        });

        btnShowStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a branch code and a report type are required. In this code the branch code
                // is set only by picking a suggestion, so typed text alone leaves txtBrCode empty
                // and the alert below is shown.
                if (txtBrCode.getText().length()>0 && REMARK.length()>0) {
                    progressMessage = "pl wait. loading data...";
                    strurl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";

                    Map<String, String> params = new HashMap<String, String>();

                    params.put("App","Booking");
                    params.put("CASE", "DELIVERY_STOCK");
                    params.put("BRANCH", txtBrCode.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("REPTYPE", REMARK);
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A random number, so that no two requests carry identical parameters.
                    params.put("ABC",String.valueOf(Math.random()));

                    // preSendndRequestText runs before sending and onServerRespondsWithSuccess
                    // after a reply; the progress dialog opened in the first is dismissed in the
                    // second.
                    WatchVolleyResponse.with(getActivity()).toUrl(strurl).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            // show progress dialog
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
                            String result = response.getResponseText();

                            // remove progress dialog
                            progressDialog.dismiss();

                            // If the reply contains an HTML page, everything from its DOCTYPE
                            // onward is dropped. A DOCTYPE at position 0 fails the > 0 test and
                            // leaves the text unchanged.
                            int endPosition = result.indexOf("<!DOCTYPE");
                            String Temp = result;
                            if (endPosition > 0) {
                                Temp = result.substring(0, endPosition);
                            }
                            // Removes blank-line pairs so they do not leak into the parsed header
                            // or rows.
                            Temp = Temp.replace("\r\n\r\n", "");
                            loutdelstock.removeAllViews();
                            int No2=0; String Detail[]=new String[1]; Detail[0]="";
                            // A reply starting with '#' is a server message and is shown as an
                            // alert instead of a table.
                            if (Temp.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                Detail[0] = Temp;
                                alert.showAlertDialog(getActivity(), "Info", Temp, true);
                            } else {
                                int end=0;
                                Detail[0]="";
                                try {
                                    if (Temp.length()>0){
                                        // The text before the first '~' is the comma-separated
                                        // header, and the rest, rows separated by '~', goes
                                        // unchanged to TableRowColFreezeLayout. If there is no
                                        // '~', end is -1, substring throws and the catch reports
                                        // the exception as a toast.
                                        end = Temp.indexOf("~");
                                        String Detail2[] = Temp.substring(0, end).split(",");
                                        Temp = Temp.substring(end + 1);

                                        loutdelstock.addView(new TableRowColFreezeLayout(getActivity(),Detail2,Temp,0,"#add8e6","DELIVERY_STOCK"));
                                        loutdelstock.setVisibility(View.VISIBLE);
                                        // Row count example: for "H1,H2~r1~r2~", the remainder
                                        // "r1~r2~" splits into 2 pieces because trailing empties
                                        // are dropped. No2 becomes 3, and the decrement below
                                        // brings it back to 2. An empty reply leaves No2 at 0.
                                        No2= Temp.split("~").length+1;
                                    }
                                    if (No2>0) {
                                        No2 = No2 - 1;
                                    }
                                    txtRecords.setText(String.valueOf(No2));
                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            // Hides the keyboard raised by the branch field once the reply has
                            // been handled.
                            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }

                    }).createRequet().sendRequestText();

                }else {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info", "Select Branch First !!!", true);
                }
            }
        });
    }
}
