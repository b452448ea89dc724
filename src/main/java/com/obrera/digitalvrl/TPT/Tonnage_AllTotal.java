/*
 * Loads a tonnage or LR total report for the report type chosen in a spinner and shows it as a
 * table. Changing the type clears the table. The button posts the type to the server. A reply
 * starting with "#" is shown as a toast; any other reply is split into rows on "~" and cells on
 * ",". Each row is built by RepetativeClass and appended in order, with the counter i starting at
 * 0 so the first row is row 0.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tonnage_AllTotal extends Fragment {

    TableLayout TBLDETAILS;
    Button btnShowDetails;
    GlobalFunctions GF;
    Spinner spnrReptOn;
    String ProgressMessage="";
    String LRow = "";
    int toval  = 0;
    /**
     * Parse scratch shared with the reply callback: the "~" index, the row text, its cells and the
     * row counter.
     */
    String[] DDays = {""};
    int i = 0;
    RepetativeClass RClass = new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.tpt_tonnage_all, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        TBLDETAILS = (TableLayout) getActivity().findViewById(R.id.TBLDETAILS);
        btnShowDetails = (Button) getActivity().findViewById(R.id.btnShowDetails);
        spnrReptOn = (Spinner) getActivity().findViewById(R.id.spnrReptOn);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // These labels are sent unchanged as REPTYPE, so the text of each entry is what the server
        // receives.
        String[] ReptOn = {"BOOKING TONNAGE","DELIVERY TONNAGE","BOOKING + DELIVERY","TOTAL TONNAGE","TOTAL LR"};
        final List<String> ReptOnArray = Arrays.asList(ReptOn);
        ArrayAdapter<String> ReptOnadapter = new ArrayAdapter<String>(getActivity(), R.layout.txtview, ReptOnArray);
        ReptOnadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrReptOn.setAdapter(ReptOnadapter);
        spnrReptOn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A table from one report type is never left under another, because any selection,
                // even a repeat, empties it.
                while (TBLDETAILS.getChildCount() >= 1) {
                    TableRow row = (TableRow) TBLDETAILS.getChildAt(0);
                    TBLDETAILS.removeView(row);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the TPT endpoint, not the Job endpoint of the twelve-month screen.
                String URLCDE =  GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                ProgressMessage = "pl wait..... Loading.";

                Map<String, String> parms = new HashMap<String, String>();
                parms.put("App", "TPT");
                parms.put("CASE", "TOTAL_TONNAGE");
                // The request carries the selected type and the employee id.
                parms.put("REPTYPE", spnrReptOn.getSelectedItem().toString());
                parms.put("EMPID", GF.getEmpId().toString());
                parms.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(URLCDE).
                        withParams(parms).
                        setCallBackText(new WatchVolleyResponse.ResponseText() {
                            // Shown by preSendndRequestText and dismissed in both result
                            // callbacks, so that hook must run first.
                            private ProgressDialog progressDialog;
                            @Override
                            public void onServerRespondsWithSuccess(MResultText Jresult) {
                                progressDialog.dismiss();

                                String responseString = Jresult.getResponseText();
                                int htmlStart = responseString.indexOf("<!DOCTYPE");
                                // Trailing HTML is cut only when text comes before "<!DOCTYPE"; a
                                // reply starting with it is kept whole.
                                if (htmlStart > 0) {
                                    responseString = responseString.substring(0, htmlStart);
                                }

                                // Resets the counter so the first parsed row is passed as row 0.
                                i = 0;

                                responseString  = responseString.replace("\r\n\r\n","");

                                // Clears old rows first, so both a "#" message and a parse failure
                                // leave an empty table.
                                while (TBLDETAILS.getChildCount() >= 1) {
                                    TableRow row = (TableRow) TBLDETAILS.getChildAt(0);
                                    TBLDETAILS.removeView(row);
                                }

                                if (responseString.startsWith("#")) {
                                    Toast.makeText(getActivity(), responseString, Toast.LENGTH_LONG).show();
                                } else {
                                    try {
                                        // Each row must end with "~". For "TYPE,TON~A,5~" the loop
                                        // adds ["TYPE","TON"] as row 0, then ["A","5"] as row 1. A
                                        // last piece without "~" makes substring(0, -1) throw; the
                                        // catch shows that message, and earlier rows stay.
                                        while (responseString.length() > 0) {
                                            toval = responseString.indexOf("~");
                                            LRow = responseString.substring(0, toval);
                                            DDays = LRow.split(",");

                                            // The row is built by RepetativeClass from the cells,
                                            // the column count, the row index, the activity, a
                                            // "TOTAL TONNAGE" label and a colour, then appended
                                            // here, in reply order.
                                            TableRow aRow =  RClass.addDetailRowToTable(DDays, DDays.length, i, getActivity(),"TOTAL TONNAGE", "#CEE3F6");
                                            TBLDETAILS.addView(aRow);

                                            responseString = responseString.substring(toval + 1);
                                            i++;
                                        }

                                    } catch (Exception ex) {
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception ex) {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void preSendndRequestText() {
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(ProgressMessage);
                                progressDialog.show();
                            }
                        }).createRequet().sendRequestText();
            }
        });
    }
}
