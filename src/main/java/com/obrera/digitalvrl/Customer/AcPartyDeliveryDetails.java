/*
 * Shows one month's delivery entries for the party picked on the party search screen, reading its
 * code from the shared GlobalFunctions application object. onActivityCreated fills the month and
 * year spinners, preselects the current month and year, and wires the Display button. A click
 * posts a DELIVERYVIEW request. The success callback clears old rows, then either shows a
 * '#'-prefixed server message in a dialog or parses '~'-terminated records and adds each one
 * through addDetailRowToTable. A party code of "0" means none is chosen, and then the button does
 * nothing.
 */
package com.obrera.digitalvrl.Customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcPartyDeliveryDetails extends Fragment {

    /**
     * Holds the trimmed response text, which the parse loop consumes record by record, so it is
     * empty after a full parse.
     */
    String ReturnValue;

    Spinner spnrMonth,spnrYear;
    TableLayout TBLDELIVERY;
    Button btnDisp;
    TextView partyName;
    GlobalFunctions GF;
    /**
     * Created in preSendndRequestText and dismissed at the end of the success callback, so both
     * callbacks share it through this field.
     */
    ProgressDialog progressDialog;
    /**
     * Set in the click handler before the request is sent, and read when the progress dialog is
     * built.
     */
    String progressMessage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.cust_deliverydetails, container, false);
    }

    /**
     * Views are looked up on the host activity rather than on the fragment's own view, so the
     * inflated layout must already be attached when this runs.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnDisp = (Button) getActivity().findViewById(R.id.btnDisplay);
        partyName = (TextView) getActivity().findViewById(R.id.partyName);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        TBLDELIVERY = (TableLayout) getActivity().findViewById(R.id.TBLDELIVERY);

        // For a current year Y the year list is Y-2, Y-1, Y, in that order.
        List<String> lables = new ArrayList<>();
        lables.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2));
        lables.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        lables.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinneritem, lables);
        dataAdapter
                .setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter);

        List<String> Months = null;
        // Two-digit month strings, matching the zero-padded value built below so that getPosition
        // can find it.
        Months = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(),
                R.layout.spinneritem, Months);
        dataAdapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdapter1);

        Calendar now = Calendar.getInstance();
        int yearint = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, with 0 for January.
        int M = now.get(Calendar.MONTH);
        // The current year is always the last label, so this selects position 2.
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(yearint)));

        // Pads to two digits: M = 2 gives "03", while M = 9 gives "10" with no padding.
        String Mlist = M > 8 ? String.valueOf(M + 1) : "0" + String.valueOf(M + 1);
        spnrMonth.setSelection(dataAdapter1.getPosition(String.valueOf(Mlist)));

        // A code of "0" means no party has been selected; the party search screen stores the
        // chosen code through GF.setAcPartyCode.
        if (!GF.getAcpartycode().equals("0")) {
            partyName.setText(GF.getAcpartyname().toString());
        }else {
            partyName.setText("Select Party Name First");
        }

        btnDisp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no party selected, the click is ignored without any message.
                if (!GF.getAcpartycode().equals("0")) {
                    String URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                    progressMessage = "pl wait. Loading Delivery Details...";

                    Map<String,String> Reqparams = new HashMap<>();
                    Reqparams.put("App", "AcParty");
                    Reqparams.put("CASE", "DELIVERYVIEW");
                    Reqparams.put("CODE", GF.getAcpartycode().toString());
                    // Month and year are sent as the displayed strings, for example "03" and a
                    // four-digit year.
                    Reqparams.put("MONTH",spnrMonth.getSelectedItem().toString());
                    Reqparams.put("YEAR",spnrYear.getSelectedItem().toString());
                    Reqparams.put("EMPID", GF.getAcLoginCode());
                    Reqparams.put("IMEINO",GF.getIMEINo().toString());
                    // A fresh random number on each request, so no two requests carry identical
                    // parameters.
                    Reqparams.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(Reqparams)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {

                                @Override
                                public void preSendndRequestText() {
                                    // Runs before sending; because the dialog cannot be cancelled,
                                    // it blocks the screen until the success callback dismisses
                                    // it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);//not closeble
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    ReturnValue = resultText.getResponseText();

                                    // Cuts off everything from "<!DOCTYPE" onward; only a positive
                                    // index triggers the cut, so a match at index 0 leaves the
                                    // text as it is.
                                    int endex=ReturnValue.indexOf("<!DOCTYPE");
                                    if(endex>0) { ReturnValue=ReturnValue.substring(0,endex); }
                                    // Removes every blank-line pair anywhere in the text, not only
                                    // at the ends.
                                    ReturnValue=ReturnValue.replace("\r\n\r\n","");

                                    // Remove the Rows , if already exists
                                    while (TBLDELIVERY.getChildCount() >= 2) {
                                        // Always removes the child at index 1, so the table's
                                        // first child is kept and every later row is dropped
                                        // before new data is shown.
                                        TableRow row = (TableRow) TBLDELIVERY.getChildAt(1);
                                        TBLDELIVERY.removeView(row);
                                    }

                                    // A leading '#' marks a server message rather than data; it is
                                    // shown as it is, and the table stays cleared.
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue)
                                                .setTitle("Info")
                                                .setCancelable(false).setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.cancel();
                                                            }
                                                        });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        int RCount = 0;
                                        try {
                                            // Records end with '~', columns are separated by ','
                                            while (ReturnValue.length() > 0) {
                                                // A record without a closing '~' gives -1 here, so
                                                // substring throws; the catch below shows the
                                                // message as a toast, and any rows already added
                                                // stay in the table.
                                                int ENDVAL = ReturnValue.indexOf("~");
                                                String RECBUILD = ReturnValue.substring(0, ENDVAL);
                                                String[] Single = RECBUILD.split(",", -1);

                                                // Each record is expected to carry at least 14
                                                // comma-separated columns (empty ones included);
                                                // fewer makes addDetailRowToTable throw on the
                                                // missing index.
                                                addDetailRowToTable(Single, 14);
                                                // Drops the parsed record together with its '~'; for
                                                // "a,b~c,d~" the loop runs twice and RCount ends at
                                                // 2.
                                                ReturnValue = ReturnValue.substring(ENDVAL + 1);
                                                RCount = RCount + 1;
                                            }

                                            AlertDialogManager alert = new AlertDialogManager();
                                            // Shown only when every record parsed, so the count
                                            // equals the number of rows just added.
                                            alert.showAlertDialog(getActivity(), "Info", "Total Entries. " + String.valueOf(RCount), true);
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // Reached on both branches and also after a parse failure,
                                    // because the catch swallows the exception.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception exception) {

                                }
                            }).createRequet().sendRequestText();
                }
            }
        });
    }

    /**
     * Builds one TableRow of ColCount text cells, filled from Values in order, and appends it to
     * TBLDELIVERY. Values needs at least ColCount entries; any extra entries are ignored.
     */
    public void addDetailRowToTable(String[] Values,int ColCount){

        float font = getResources().getDimension(R.dimen.Text_SmallFont);
        // getDimension returns pixels, and dividing by density gives the dp value passed to
        // setTextSize, which reads it as sp; for example, 24 px at density 2.0 becomes 12, with
        // any fraction truncated.
        int fontInSp = (int) (font / getResources().getDisplayMetrics().density);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View TRSKILL = inflater.inflate(R.layout.rowview, null);

        TableRow R1 = TRSKILL.findViewById(R.id.rowdefault);

        for (int i = 0; i < ColCount; i++) {
            LayoutInflater txtinflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Each cell is inflated separately, so every column gets its own TextView.
            View v = txtinflater.inflate(R.layout.txtview, null);

            TextView myText=v.findViewById(R.id.txtdefault);
            myText.setPadding(10,10,20,10);
            myText.setTextColor(Color.parseColor("#363636"));
            myText.setGravity(Gravity.LEFT);

            // Shades the even-indexed columns (0, 2, 4, ...), so adjacent columns alternate in
            // colour.
            if(i % 2== 0) {
                myText.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            myText.setTextSize(fontInSp);
            myText.setText(Values[i].toString());
            R1.addView(v);
        }

        TBLDELIVERY.addView(R1);
    }
}
