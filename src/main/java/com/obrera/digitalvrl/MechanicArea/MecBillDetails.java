/*
 * Shows one mechanic's bill in two requests. Tapping the button sends the selected mechanic id and
 * the typed bill number for a summary line. Only a non-empty summary other than "RECORDS NOT
 * FOUND" triggers a second request, and that reply's '~'-ended records become rows of the bill
 * table. The mechanic id and name come from the GlobalFunctions application object, which
 * MecDetails fills after a successful lookup; with id "0" the button gets no listener and a dialog
 * asks for a mechanic first. Both requests share the fields ProgressMessage, URLMsg, ReturnValue
 * and progressDialog, so each step sets its message before sending.
 */
package com.obrera.digitalvrl.MechanicArea;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class MecBillDetails extends Fragment {
    GlobalFunctions GF;
    /**
     * URLMsg and ProgressMessage are rewritten before each of the two requests; ReturnValue holds
     * the reply text that each success handler trims and then consumes.
     */
    String URLMsg,ProgressMessage,ReturnValue;
    EditText edtMechBill;
    Button btnDispBill;
    /**
     * A new dialog is stored here by each preSendndRequestText call, and the matching success
     * handler dismisses whatever dialog this field holds at that moment.
     */
    ProgressDialog progressDialog;
    TextView txtMechName,txtBillPeriod;
    TableLayout MechTBL;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates the layout; the views are found later through the activity, so they must
        // be in the activity's hierarchy by the time onActivityCreated runs.
        View sview = inflater.inflate(R.layout.mech_billdetails, container, false);
        return sview;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so its fields survive while
        // the views are looked up again against the new activity.
        setRetainInstance(true);
        // The application object cast to GlobalFunctions supplies the server address parts, the
        // IMEI value and the mechanic chosen on the details screen.
        GF=(GlobalFunctions) getActivity().getApplicationContext();
        txtMechName = (TextView) getActivity().findViewById(R.id.txtMechName);
        txtMechName.setText(GF.getDSPMechanicName());
        edtMechBill = (EditText) getActivity().findViewById(R.id.edtMechBillNo);
        btnDispBill = (Button) getActivity().findViewById(R.id.btnDisplayBill);
        MechTBL = (TableLayout) getActivity().findViewById(R.id.MechTableLT);
        txtBillPeriod = (TextView) getActivity().findViewById(R.id.txtBillPeriod);
        // Id "0" means no mechanic has been chosen yet; the button is then left without a listener
        // and the else branch shows a dialog instead.
        if (!GF.getDSPMechanicId().equals("0")) {
            btnDispBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty bill number does nothing at all: no request is sent and no message
                    // is shown.
                    if (edtMechBill.getText().length()>0) {
                        // Set before sending because preSendndRequestText reads this field when it
                        // builds the progress dialog.
                        ProgressMessage="pl wait .. Executing Bill Summary.";
                        // The summary request carries every argument in the query string: the bill
                        // number is appended as typed, and the IMEI value is wrapped in single
                        // quotes.
                        URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=DISPMECHBILLSUMMARY&MECHID=" + GF.getDSPMechanicId().toString() + "&BILLNO=" + edtMechBill.getText().toString() + "&IMEI='" + GF.getIMEINo() + "'";
                        Map<String, String> aMap = new HashMap<>();
                        // A fresh random value each time, so no two requests send identical
                        // parameters.
                        aMap.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse.with(getActivity())
                                .toUrl(URLMsg)
                                .withParams(aMap)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        // The dialog is not cancelable, so the screen stays
                                        // blocked until the success handler dismisses it.
                                        progressDialog = new ProgressDialog(getActivity());
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(ProgressMessage);
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText ResultResp) {
                                        if (getActivity() == null) return; // the screen was left or rotated meanwhile
                                        ReturnValue = ResultResp.getResponseText();
                                        // Dismissed before parsing, so a parse error below does
                                        // not leave the blocking dialog on screen.
                                        if (progressDialog.isShowing())
                                            progressDialog.dismiss();
                                        try {
                                            // Keeps only the text before the "<!DOCTYPE" page,
                                            // then strips blank-line pairs. For example, "Period
                                            // 1\r\n\r\n<!DOCTYPE html>…" becomes "Period 1".
                                            int Issporpos = ReturnValue.indexOf("<!DOCTYPE");
                                            ReturnValue = ReturnValue.substring(0, Issporpos);
                                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                            // Child 0 is the header row and is kept. Every later
                                            // child is removed, including the divider rows added
                                            // with each record, so a new bill never mixes with the
                                            // previous one.
                                            while (MechTBL.getChildCount() > 1) {
                                                TableRow row = (TableRow) MechTBL.getChildAt(1);
                                                MechTBL.removeView(row);
                                            }
                                            // An empty summary clears the period label and skips
                                            // the second request entirely.
                                            if (ReturnValue.length() > 0) {
                                                // The whole trimmed summary goes into the period
                                                // label, even "RECORDS NOT FOUND", which is also
                                                // shown as a toast.
                                                txtBillPeriod.setText(ReturnValue);
                                                if (ReturnValue.equals("RECORDS NOT FOUND")) {
                                                    Toast.makeText(getActivity(), ReturnValue.toString().substring(0), Toast.LENGTH_LONG).show();
                                                }
                                                else{
                                                    // The second request uses the same endpoint, but its
                                                    // arguments travel in the parameter map instead of
                                                    // the query string, and the IMEI key is "IMEINo"
                                                    // with no quotes.
                                                    ProgressMessage = "Displaying Bill Data...";
                                                    URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                                                    Map<String, String> bMap = new HashMap<>();
                                                    bMap.put("App", "EmpDetails");
                                                    bMap.put("CASE", "DISPNEWMECHBILL");
                                                    bMap.put("MECHID", GF.getDSPMechanicId().toString());
                                                    // The bill number is read from the field again at
                                                    // this point, so an edit made while the summary
                                                    // request was pending is what gets sent.
                                                    bMap.put("BILLNO", edtMechBill.getText().toString());
                                                    bMap.put("IMEINo", GF.getIMEINo().toString());
                                                    bMap.put("ABC", String.valueOf(Math.random()));
                                                    WatchVolleyResponse.with(getActivity())
                                                            .toUrl(URLMsg)
                                                            .withParams(bMap)
                                                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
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

                                                                @Override
                                                                public void onServerRespondsWithSuccess(MResultText ResultResp) {
                                                                    if (getActivity() == null) return; // the screen was left or rotated meanwhile
                                                                    ReturnValue = ResultResp.getResponseText();
                                                                    if (progressDialog.isShowing())
                                                                        progressDialog.dismiss();
                                                                    try {
                                                                        // Same trimming as the summary reply: only text
                                                                        // before "<!DOCTYPE" is kept, with "\r\n\r\n" pairs
                                                                        // removed.
                                                                        int Issporpos = ReturnValue.indexOf("<!DOCTYPE");
                                                                        ReturnValue = ReturnValue.substring(0, Issporpos);
                                                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                                                        // Cleared again right before filling, so only this
                                                                        // reply's rows follow the header.
                                                                        while (MechTBL.getChildCount() > 1) {
                                                                            TableRow row = (TableRow) MechTBL.getChildAt(1);
                                                                            MechTBL.removeView(row);
                                                                        }
                                                                        // getDimension returns pixels, and dividing by
                                                                        // density gives the number that setTextSize then
                                                                        // treats as sp. For a 12dp dimension on a
                                                                        // density-2.0 screen: 24 px / 2.0 = 12.
                                                                        int SmallerFont = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density);
                                                                        int SmallFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                                                                        if (ReturnValue.equals("RECORDS NOT FOUND")) {
                                                                            Toast.makeText(getActivity(), ReturnValue.toString().substring(0), Toast.LENGTH_LONG).show();
                                                                        } else {
                                                                            // Each record holds four '$'-separated fields and
                                                                            // ends with '~', and every pass cuts one record off
                                                                            // the front. For "D1$TOTAL$500$20~D2$PARTS$80$0~"
                                                                            // the first pass yields "D1", "TOTAL", "500" and
                                                                            // "20", leaving "D2$PARTS$80$0~". A record missing
                                                                            // its '~' or one of its three '$' makes substring
                                                                            // throw, and the catch below turns that into a
                                                                            // toast.
                                                                            while (ReturnValue.length() > 0) {
                                                                                int DotLoc = ReturnValue.indexOf("~");
                                                                                final String record = ReturnValue.substring(0, DotLoc);
                                                                                int Comloc = record.indexOf("$");
                                                                                final String billDetails = record.substring(0, Comloc);
                                                                                String afterDetails = record.substring(Comloc + 1);
                                                                                Comloc = afterDetails.indexOf("$");
                                                                                final String billActName = afterDetails.substring(0, Comloc);
                                                                                String afterAccount = afterDetails.substring(Comloc + 1);
                                                                                Comloc = afterAccount.indexOf("$");
                                                                                final String amount = afterAccount.substring(0, Comloc);
                                                                                // Everything after the third '$' becomes the fourth
                                                                                // column, so any further '$' in a record stays in
                                                                                // that column's text.
                                                                                final String niportDet = afterAccount.substring(Comloc + 1);
                                                                                TableRow tblrow1 = new TableRow(getActivity().getBaseContext());
                                                                                // Each data row reuses the table's own width and
                                                                                // height layout values.
                                                                                tblrow1.setLayoutParams(new TableLayout.LayoutParams(MechTBL.getLayoutParams().width, MechTBL.getLayoutParams().height));
                                                                                TextView txtBillDet = new TextView(getActivity().getBaseContext());
                                                                                txtBillDet.setTextColor(Color.parseColor("#006666"));
                                                                                txtBillDet.setPadding(10, 5, 0, 5);
                                                                                txtBillDet.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                                                txtBillDet.setTextSize(SmallFont);
                                                                                TextView txtBillActName = new TextView(getActivity().getBaseContext());
                                                                                txtBillActName.setTextColor(Color.parseColor("#000000"));
                                                                                txtBillActName.setPadding(15, 5, 0, 5);
                                                                                txtBillActName.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                                                txtBillActName.setTextSize(SmallerFont);
                                                                                TextView txtBillAmount = new TextView(getActivity().getBaseContext());
                                                                                // Lines named TOTAL, CLB or NET PAYABLE show both
                                                                                // number columns in red; every other line shows them
                                                                                // in black.
                                                                                if (billActName.equals("TOTAL") || billActName.equals("CLB") || billActName.equals("NET PAYABLE"))
                                                                                    txtBillAmount.setTextColor(Color.parseColor("#FF0000"));
                                                                                else
                                                                                    txtBillAmount.setTextColor(Color.parseColor("#000000"));
                                                                                txtBillAmount.setPadding(15, 5, 0, 5);
                                                                                txtBillAmount.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                                                txtBillAmount.setGravity(Gravity.RIGHT);
                                                                                txtBillAmount.setTextSize(SmallFont);
                                                                                TextView txtBillNPort = new TextView(getActivity().getBaseContext());
                                                                                if (billActName.equals("TOTAL") || billActName.equals("CLB") || billActName.equals("NET PAYABLE"))
                                                                                    txtBillNPort.setTextColor(Color.parseColor("#FF0000"));
                                                                                else
                                                                                    txtBillNPort.setTextColor(Color.parseColor("#000000"));
                                                                                txtBillNPort.setPadding(15, 5, 0, 5);
                                                                                // The last column fills the remaining row width and
                                                                                // right-aligns its text, so values line up at the
                                                                                // right edge.
                                                                                txtBillNPort.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                                                txtBillNPort.setGravity(Gravity.RIGHT);
                                                                                txtBillNPort.setTextSize(SmallFont);
                                                                                txtBillDet.setText(billDetails.toString());
                                                                                txtBillActName.setText(billActName.toString());
                                                                                txtBillAmount.setText(amount.toString());
                                                                                txtBillNPort.setText(niportDet.toString());
                                                                                tblrow1.addView(txtBillDet);
                                                                                tblrow1.addView(txtBillActName);
                                                                                tblrow1.addView(txtBillAmount);
                                                                                tblrow1.addView(txtBillNPort);
                                                                                // A divider row follows every data row: one empty
                                                                                // TextView 2 pixels high on a light background. This
                                                                                // is why clearing removes every child after the
                                                                                // header instead of counting records.
                                                                                TableRow tbldivrow1 = new TableRow(getActivity().getBaseContext());
                                                                                tbldivrow1.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                                                                TextView txttdivider1 = new TextView(getActivity().getBaseContext());
                                                                                txttdivider1.setTextColor(Color.parseColor("#f0f5f5"));
                                                                                txttdivider1.setHeight(2);
                                                                                tbldivrow1.addView(txttdivider1);
                                                                                MechTBL.addView(tblrow1);
                                                                                MechTBL.addView(tbldivrow1);
                                                                                // Drops the record just shown together with its
                                                                                // closing '~'.
                                                                                ReturnValue = ReturnValue.substring(DotLoc + 1);
                                                                            }
                                                                        }
                                                                    } catch (Exception ex) {
                                                                        // Any parse or layout error ends the loop and is
                                                                        // shown as a toast, and rows already added stay in
                                                                        // the table.
                                                                        Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onExceptionOccured(Exception obx) {
                                                                }
                                                            })
                                                            .createRequet()
                                                            .sendRequestText();
                                                }
                                            } else {
                                                // An empty summary only clears the label, since the
                                                // table was already emptied above.
                                                txtBillPeriod.setText("");
                                            }
                                        } catch (Exception ex) {
                                            // Errors while handling the summary reply are only
                                            // logged; the user sees nothing.
                                            Log.e("Error : ", ex.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception obx) {

                                    }
                                })
                                .createRequet()
                                .sendRequestText();
                    }
                }
            });
        }
        else{
            // Shown when the fragment's activity is created without a selected mechanic. Since no
            // listener was set, tapping the button does nothing until the screen is created again.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("pl Select Mechanic Id First. and Then Check Bill").setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert=builder.create();
            alert.show();
        }
    }
}
