package com.obrera.digitalvrl.EmployeeDetails;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The expenses booked against an employee's travelling vouchers, opened from the cash book's
 * voucher list with the employee (TAEMPID, EMPNAME) and the check type (CHKTYPE). A voucher is
 * picked from the employee's list; its expenses are listed and can be sent on for approval or
 * marked approved.
 */
public class Travelling_View_Expences extends AppCompatActivity {
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String ReturnValue, ProgressMessage, TAEmpId, ChkType;
    TextView txtTop, txtTAEMPID, txtTAEMPName, txtdep, txtBalance;
    Spinner spnrVoucherNo;
    Button btnDetails, btnSendApproval, btnApproved;
    TableLayout TBLVIEWEXP;
    /**
     * Holds the fields of each voucher row in the same order as the spinner's items, so a spinner
     * position indexes this list.
     */
    List<String[]> Vouchers = new ArrayList<String[]>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emp_ta_viewexpence);
        GF = (GlobalFunctions) getApplicationContext();
        txtTop = (TextView) findViewById(R.id.txtTop);
        txtTAEMPID = (TextView) findViewById(R.id.txtTAEMPID);
        txtTAEMPName = (TextView) findViewById(R.id.txtTAEMPName);
        txtdep = (TextView) findViewById(R.id.txtdep);
        txtBalance = (TextView) findViewById(R.id.txtBalance);
        spnrVoucherNo = (Spinner) findViewById(R.id.spnrVoucherNo);
        btnDetails = (Button) findViewById(R.id.btnDetails);
        btnSendApproval = (Button) findViewById(R.id.btnSendApproval);
        btnApproved = (Button) findViewById(R.id.btnApproved);
        TBLVIEWEXP = (TableLayout) findViewById(R.id.TBLVIEWEXP);

        Intent in = getIntent();
        TAEmpId = in.getStringExtra("TAEMPID");
        ChkType = in.getStringExtra("CHKTYPE");
        txtTAEMPID.setText(TAEmpId);
        txtTAEMPName.setText(in.getStringExtra("EMPNAME"));
        txtTop.setText("TRAVELLING EXPENCES");

        spnrVoucherNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // voucher rows: voucher no, departure, advance balance
                String[] v = Vouchers.get(position);
                txtdep.setText(v.length > 1 ? v[1] : "");
                // The balance is shown only when the row has a third field.
                txtBalance.setText(v.length > 2 ? "Balance : " + v[2] : "");
                // Changing the voucher clears the listed expenses, so Approval asks for Display
                // again before acting on the new voucher.
                TBLVIEWEXP.removeAllViews();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ProgressMessage = "Loading Vouchers...";
        // The voucher list is fetched once, when the activity is created.
        Map<String, String> params = Fields("TA_VOUCHERLIST");
        send(params, new Reply() {
            @Override
            public void onText(String text) {
                if (text.startsWith("#")) {
                    new AlertDialogManager().showAlertDialog(Travelling_View_Expences.this, "Info", text, true);
                    return;
                }
                // Cleared before filling so the list stays aligned with the new adapter.
                Vouchers.clear();
                List<String> Nos = new ArrayList<String>();
                // Text after the last '~' is never read; a reply with no '~' leaves the spinner
                // empty.
                while (text.indexOf("~") >= 0) {
                    int ret = text.indexOf("~");
                    String[] v = text.substring(0, ret).split(",");
                    Vouchers.add(v);
                    Nos.add(v[0]);
                    text = text.substring(ret + 1);
                }
                // A non-empty list selects its first voucher, and the listener then fills the
                // departure and the balance.
                spnrVoucherNo.setAdapter(new ArrayAdapter<String>(Travelling_View_Expences.this, R.layout.spinneritem, Nos));
            }
        });

        btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner has no selected item when no vouchers were returned or the list has
                // not arrived yet.
                if (spnrVoucherNo.getSelectedItem() == null) {
                    new AlertDialogManager().showAlertDialog(Travelling_View_Expences.this, "Info", "No Voucher Found !!!", true);
                    return;
                }
                ProgressMessage = "Loading Expences...";
                Map<String, String> params = Fields("TA_VIEWEXPENCES");
                params.put("VOUCHERNO", spnrVoucherNo.getSelectedItem().toString());
                send(params, new Reply() {
                    @Override
                    public void onText(String text) {
                        FillTable(text);
                    }
                });
            }
        });
        btnSendApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Approval("SEND", "Sending the Expences for Approval. Continue !!!");
            }
        });
        btnApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Approval("APPROVED", "Approving the Expences. Continue !!!");
            }
        });
    }

    /**
     * Builds a new map on each call, so callers can add VOUCHERNO or STATUS. EMPID is GF's
     * selected employee, and ABC gets a fresh random value.
     */
    private Map<String, String> Fields(String Case) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "NEWEXECAPP");
        params.put("CASE", Case);
        params.put("EMPID", GF.getEmpId().toString());
        params.put("TAEMPID", TAEmpId);
        params.put("CHKTYPE", ChkType);
        // The super-user value is sent as its string form.
        params.put("RIGHTS", String.valueOf(GF.getSUser()));
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        return params;
    }

    private void Approval(final String Status, String Message) {
        // Only expenses that have been listed can be sent on or approved.
        if (TBLVIEWEXP.getChildCount() <= 1) {
            new AlertDialogManager().showAlertDialog(Travelling_View_Expences.this, "Info", "First Display the Expences !!!", true);
            return;
        }
        new AlertDialog.Builder(this).setMessage(Message).setCancelable(true)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ProgressMessage = "Updating...";
                        Map<String, String> params = Fields("TA_EXPENCE_APPROVAL");
                        // The voucher is read when OK is pressed.
                        params.put("VOUCHERNO", spnrVoucherNo.getSelectedItem().toString());
                        // "SEND" or "APPROVED", as passed by the two buttons.
                        params.put("STATUS", Status);
                        send(params, new Reply() {
                            @Override
                            public void onText(String text) {
                                // Only the reply is shown; the table is not reloaded after the
                                // update.
                                new AlertDialogManager().showAlertDialog(Travelling_View_Expences.this, "Info", text, true);
                            }
                        });
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).create().show();
    }

    /** Replaces the table's rows with the reply's: rows end with '~', fields split on ','; the first row is the heading. */
    private void FillTable(String text) {
        // The table is cleared before the '#' check, so a server message leaves it empty and
        // Approval then refuses.
        TBLVIEWEXP.removeAllViews();
        if (text.startsWith("#")) {
            new AlertDialogManager().showAlertDialog(Travelling_View_Expences.this, "Info", text, true);
            return;
        }
        // getDimension returns pixels; dividing by density gives the dp value passed as sp. For
        // example, 24 px at density 2 gives a text size of 12.
        int SmallFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        int irow = 0;
        while (text.indexOf("~") >= 0) {
            int ret = text.indexOf("~");
            TableRow row = new TableRow(this);
            String[] fields = text.substring(0, ret).split(",");
            for (int i = 0; i < fields.length; i++) {
                TextView t = new TextView(this);
                // Padding values are in pixels.
                t.setPadding(10, 10, 20, 10);
                t.setGravity(Gravity.LEFT);
                t.setTextSize(SmallFont);
                t.setTextColor(Color.parseColor("#363636"));
                // Columns 0, 2, 4 and so on get the light background.
                if (i % 2 == 0) t.setBackgroundColor(Color.parseColor("#e9faea"));
                // This comes after the column shading so that the heading row overrides it.
                if (irow == 0) {
                    t.setTextColor(Color.WHITE);
                    t.setBackgroundColor(Color.parseColor("#363636"));
                }
                t.setText(fields[i]);
                row.addView(t);
            }
            TBLVIEWEXP.addView(row);
            text = text.substring(ret + 1);
            irow++;
        }
    }

    interface Reply { void onText(String text); }

    /** Posts the fields to MobileApp.aspx and hands on the reply's text before its page. */
    private void send(Map<String, String> params, final Reply reply) {
        // ProgressMessage is read when the request starts, so callers set it before calling send.
        String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        WatchVolleyResponse.with(this).toUrl(Url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                progressDialog = new ProgressDialog(Travelling_View_Expences.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(ProgressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText resultText) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
                ReturnValue = resultText.getResponseText();
                int ind = ReturnValue.indexOf("<!DOCTYPE");
                // With ind > 0, a reply that starts with "<!DOCTYPE" is kept whole.
                if (ind > 0) ReturnValue = ReturnValue.substring(0, ind);
                reply.onText(ReturnValue.replace("\r\n\r\n", ""));
            }

            @Override
            public void onExceptionOccured(Exception e) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        }).createRequet().sendRequestText();
    }
}
