/*
 * Looks up a mechanic by the id typed in the field and shows the reply: seven '$'-separated header
 * values, then '~'-ended label$value rows that fill the details table. A successful lookup stores
 * the id, name, firm name, actual name, bank account and PAN card number in the GlobalFunctions
 * application object, where MecBillDetails reads the id and name. The tools amount is shown but
 * not stored. On creation the header fields are refilled from the stored values when a mechanic is
 * already selected, and the id field is editable only when the stored master employee id is not
 * "0".
 */
package com.obrera.digitalvrl.MechanicArea;

import android.graphics.Color;
import android.os.Bundle;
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

public class MecDetails extends Fragment {
    GlobalFunctions GF;
    String ReturnValue;
    TextView txtFName,txtActName,txtBankAc,txtPANCard,txtMechName,txttoolsamt;
    EditText txtMechId;
    Button btnDspMechanic;
    TableLayout MechDetailsTBL;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View sview = inflater.inflate(R.layout.mech_details, container, false);
        return sview;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity, so the inflated layout must already be attached
        // when this runs.
        txtFName = (TextView) getActivity().findViewById(R.id.txtfirmname);
        txtActName= (TextView) getActivity().findViewById(R.id.txtactname);
        txtBankAc= (TextView) getActivity().findViewById(R.id.txtbankacno);
        txtPANCard = (TextView) getActivity().findViewById(R.id.txtpancardno);
        txtMechName = (TextView) getActivity().findViewById(R.id.txtMechName);
        txttoolsamt = (TextView) getActivity().findViewById(R.id.txttoolsamt);
        txtMechId = (EditText) getActivity().findViewById(R.id.txtMechId);
        btnDspMechanic = (Button) getActivity().findViewById(R.id.btndspMechanic);
        MechDetailsTBL = (TableLayout) getActivity().findViewById(R.id.MechDetailsTBL);
        GF=(GlobalFunctions) getActivity().getApplicationContext();
        // Restores the last looked-up mechanic from GF; the tools amount and table rows are not
        // kept there, so they stay empty until the next lookup.
        if (!GF.getDSPMechanicId().equals("0")) {
            txtFName.setText(GF.getMechFirmName());
            txtActName.setText(GF.getMechActualName());
            txtPANCard.setText(GF.getMechPanCardNo());
            txtBankAc.setText(GF.getMechBankAcNo());
            txtMechName.setText(GF.getDSPMechanicName());
            txtMechId.setText(GF.getDSPMechanicId());
        }
        // With master employee id "0" the id field is read-only, so a lookup can only resend
        // whatever the field already holds.
        if (GF.getMastEmpId().equals("0")) {
            txtMechId.setEnabled(false);
        }
        else {
            txtMechId.setEnabled(true);
        }
        btnDspMechanic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed id goes into the query string unchanged, with no empty check, along
                // with the stored SUSER value and the IMEI value in single quotes.
                String URLMsg = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx?App=EmpDetails&CASE=MECHDETAILS&MECHID="+txtMechId.getText().toString()+"&SUSER="+GF.getSUser()+"&IMEINo='"+GF.getIMEINo()+"'";
                Map<String, String> aMap = new HashMap<>();
                // A fresh random value each time, so no two requests carry identical parameters.
                aMap.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity())
                        .toUrl(URLMsg)
                        .withParams(aMap)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {

                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText ResultResp) {
                                ReturnValue = ResultResp.getResponseText();
                                // Everything from "<!DOCTYPE" onward is a page the server appends.
                                // A reply without it (a '#' network error) is kept whole.
                                int Issporpos = ReturnValue.indexOf("<!DOCTYPE");
                                if (Issporpos >= 0) ReturnValue = ReturnValue.substring(0, Issporpos);
                                ReturnValue=ReturnValue.replace("\r\n\r\n", "");
                                // "INVALID MECHANIC CODE" and '#'-prefixed replies are only shown
                                // as a toast, leaving the stored mechanic and the table unchanged.
                                if (ReturnValue.equals("INVALID MECHANIC CODE") || ReturnValue.startsWith("#")) {
                                    Toast.makeText(getActivity(),ReturnValue.toString().substring(0), Toast.LENGTH_LONG).show();
                                }
                                else{
                                    // The reply reads id$name$firm$actual$bank$pan$tools$rows, so
                                    // at least seven '$' must come before the rows or substring
                                    // throws. For "7$N$F$A$B$P$500$Days$3~" the chain below gives
                                    // "7", "N", "F", "A", "B", "P", tools "500" and rowList
                                    // "Days$3~".
                                    int dollarloc = ReturnValue.indexOf('$');
                                    final String mechanicId = ReturnValue.substring(0, dollarloc);
                                    final String mechanicName = ReturnValue.substring(dollarloc+1, ReturnValue.indexOf('$', dollarloc+1));
                                    // lastdollarloc moves one '$' forward after each field, so
                                    // every substring starts just past the separator where the
                                    // previous field ended.
                                    int lastdollarloc=ReturnValue.indexOf('$', dollarloc+1);
                                    final String firmName = ReturnValue.substring(lastdollarloc+1, ReturnValue.indexOf('$', lastdollarloc+1));
                                    lastdollarloc=ReturnValue.indexOf('$', lastdollarloc+1);
                                    final String actualName = ReturnValue.substring(lastdollarloc+1, ReturnValue.indexOf('$', lastdollarloc+1));
                                    lastdollarloc=ReturnValue.indexOf('$', lastdollarloc+1);
                                    final String bankAcNo = ReturnValue.substring(lastdollarloc+1, ReturnValue.indexOf('$', lastdollarloc+1));
                                    lastdollarloc=ReturnValue.indexOf('$', lastdollarloc+1);
                                    final String panCardNo = ReturnValue.substring(lastdollarloc+1, ReturnValue.indexOf('$', lastdollarloc+1));
                                    lastdollarloc=ReturnValue.indexOf('$', lastdollarloc+1);
                                    final String toolsAmount = ReturnValue.substring(lastdollarloc+1, ReturnValue.indexOf('$', lastdollarloc+1));
                                    lastdollarloc=ReturnValue.indexOf('$', lastdollarloc+1);
                                    String rowList = ReturnValue.substring(lastdollarloc+1);
                                    GF.getAppVersionName();
                                    // These setters make the new mechanic visible to
                                    // MecBillDetails, which reads the id and name back from GF.
                                    GF.setDSPMechanicName(mechanicName);
                                    GF.setDSPMechanicId(mechanicId);
                                    GF.setMechFirmName(firmName);
                                    GF.setMechActualName(actualName);
                                    GF.setMechBankAcNo(bankAcNo);
                                    GF.setMechPanCardNo(panCardNo);
                                    // The header fields are filled from GF rather than from the
                                    // local strings, so they show exactly what was stored.
                                    txtFName.setText(GF.getMechFirmName());
                                    txtActName.setText(GF.getMechActualName());
                                    txtPANCard.setText(GF.getMechPanCardNo());
                                    txtBankAc.setText(GF.getMechBankAcNo());
                                    txtMechName.setText(GF.getDSPMechanicName());
                                    txtMechId.setText(GF.getDSPMechanicId());
                                    txttoolsamt.setText(toolsAmount);
                                    // Keeps the header row at index 0 and removes every result row
                                    // and divider from the previous lookup.
                                    while (MechDetailsTBL.getChildCount()>1) {
                                        TableRow row = (TableRow) MechDetailsTBL.getChildAt(1);
                                        MechDetailsTBL.removeView(row);
                                    }
                                    // Pixels divided by density give the number that setTextSize
                                    // treats as sp. For example, a 14dp dimension on a density-3.0
                                    // screen gives 42 / 3.0 = 14.
                                    int SmallFont=(int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
                                    // Each row is label$value ended by '~'. Everything after the
                                    // first '$' is the value, so "Days$3~" shows "Days" and "3".
                                    // An empty rowList adds no rows.
                                    while (rowList.length() > 0) {
                                        int DotLoc = rowList.indexOf("~");
                                        final String record = rowList.substring(0, DotLoc);
                                        int Comloc = record.indexOf("$");
                                        final String label = record.substring(0, Comloc);
                                        final String value = record.substring(Comloc + 1);
                                        TableRow tblrow1 = new TableRow(getActivity().getBaseContext());
                                        tblrow1.setLayoutParams(new TableLayout.LayoutParams(MechDetailsTBL.getLayoutParams().width,MechDetailsTBL.getLayoutParams().height));
                                        TextView txtBillDet = new TextView(getActivity().getBaseContext());
                                        txtBillDet.setTextColor(Color.parseColor("#006666"));
                                        txtBillDet.setPadding(10, 5, 0, 5);
                                        txtBillDet.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        txtBillDet.setTextSize(SmallFont);
                                        TextView txtBillActName = new TextView(getActivity().getBaseContext());
                                        txtBillActName.setTextColor(Color.parseColor("#000000"));
                                        txtBillActName.setPadding(15, 5, 0, 5);
                                        txtBillActName.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        txtBillActName.setTextSize(SmallFont);
                                        txtBillDet.setText(label.toString());
                                        txtBillActName.setText(value.toString());
                                        tblrow1.addView(txtBillDet);
                                        tblrow1.addView(txtBillActName);
                                        // A divider row follows every data row, here on a white
                                        // background, so clearing removes two children per record.
                                        TableRow tbldivrow1 = new TableRow(getActivity().getBaseContext());
                                        tbldivrow1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                        TextView txttdivider1 = new TextView(getActivity().getBaseContext());
                                        txttdivider1.setTextColor(Color.parseColor("#f0f5f5"));
                                        txttdivider1.setHeight(2);
                                        tbldivrow1.addView(txttdivider1);
                                        MechDetailsTBL.addView(tblrow1);
                                        MechDetailsTBL.addView(tbldivrow1);
                                        // Consumes the row just added together with its '~'.
                                        rowList = rowList.substring(DotLoc + 1);
                                    }
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception obx) {

                            }
                        })
                        .createRequet()
                        .sendRequestText();
            }
        });
    }
}
