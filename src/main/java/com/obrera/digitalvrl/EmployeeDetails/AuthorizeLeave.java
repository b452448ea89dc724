/*
 * Shows an approver two tables of pending requests fetched from the server, ordinary leaves in TBL
 * and OD requests in TBLOD, and sends the ticked request IDs back as approved or cancelled.
 * onCreate wires the buttons and calls PendingLeaves, whose success callback then calls
 * PendingODLeaves, so the two loads run one after the other. Both loaders parse '~' and '$'
 * delimited text into checkbox rows, each followed by a thin separator row, and count the rows in
 * PendingL and PendingOD. The four action buttons collect IDs from the hidden fifth cell of
 * checked rows into Approved or Cancelled and call LeaveExecute. After the reply is acknowledged,
 * LeaveExecute clears the submitted tables and returns to MyPages once both counts are zero.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MyPages;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Its fields act as shared state between the click handlers and the network callbacks, so the
 * order in which handlers set them matters more than where they are declared.
 */
public class AuthorizeLeave extends AppCompatActivity {

    /**
     * Scratch fields filled one record at a time by the loaders, so after parsing they hold only
     * the last record; each row keeps its own copy in a MyTag. Approved and Cancelled hold
     * '$'-terminated ID lists such as "12$15$", which LeaveExecute places into the request URL.
     */
    String EmpId="", EmpName="", ID="", LeaveDays="", LMonthDate="", LeaveMode="", LeaveDetails="", LeaveFrom="", LeaveTo="",
            LeaveMonth="", CLTaken="", SLTaken="", ELTaken="", Approved="", Cancelled="", LeaveType="";
    /**
     * Number of leave and OD rows currently shown. The loaders add one per parsed record, a submit
     * resets its table's count to zero, and LeaveExecute's reply handler uses zero to decide which
     * table to clear and whether to leave the screen.
     */
    int PendingL=0, PendingOD=0;
    /**
     * ReturnValue holds the latest raw reply and is consumed record by record while parsing.
     * ProgressMessage must be set before a request starts, because the pre-send callback copies it
     * into the progress dialog.
     */
    String ReturnValue, ProgressMessage;
    /**
     * Recreated by every request's pre-send callback and dismissed in its success callback.
     */
    ProgressDialog progressDialog;
    /**
     * Reassigned for each parsed record and again from the clicked view's tag, so it reflects
     * either the last record built or the last row clicked.
     */
    MyTag myTag;
    /**
     * Child 0 of each table is kept as its header. Data starts at child 1 and alternates between a
     * record row and a separator row.
     */
    TableLayout TBL, TBLOD;
    Button btnULeave, btnCLeave, btnUOD, btnCOD, btnskip;
    Context context;
    /**
     * Supplies the server address parts, the logged-in employee ID and the IMEI number used in
     * every request URL.
     */
    GlobalFunctions GF;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancelleave);
        // The cast succeeds only when the application class is GlobalFunctions, and every later
        // URL depends on GF.
        GF = (GlobalFunctions) this.getApplicationContext();
        TBL = (TableLayout) findViewById(R.id.TableLVLT);
        TBLOD = (TableLayout) findViewById(R.id.TableOD);

        btnULeave = (Button) findViewById(R.id.btnupdateleave);
        btnUOD= (Button) findViewById(R.id.btnupdateOD);
        btnCLeave = (Button) findViewById(R.id.btncancelleave);
        btnCOD= (Button) findViewById(R.id.btncancelOD);
        btnskip= (Button) findViewById(R.id.btnskip);

        // Leaves without submitting anything; finish removes this screen, so going back does not
        // return to it.
        btnskip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AuthorizeLeave.this, MyPages.class);
                startActivity(i);
                finish();
            }
        });

        btnULeave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TableRow tableRow;
                CheckBox CHECK_EMP;
                TextView tv;
                TableLayout tl=TBL;
                Approved="";
                // After the header, children alternate between record row and separator, so
                // starting at 1 and stepping by 2 visits only record rows. With a header and two
                // records there are 5 children, so cnt is 4 and i takes the values 1 and 3.
                int cnt=tl.getChildCount()-1;
                for(int i=1; i<cnt; i=i+2)
                {
                    tableRow = (TableRow) tl.getChildAt(i);
                    CHECK_EMP = (CheckBox) tableRow.getChildAt(0);
                    // Cell 4 is the invisible TextView in which the loader stored the request ID;
                    // the cast relies on that column order.
                    tv=(TextView) tableRow.getChildAt(4);
                    if(CHECK_EMP.isChecked()==true)
                    {
                        // IDs are appended to Approved, which is emptied before the loop.
                        Approved+=tv.getText().toString()+"$";
                    }
                }
                // Cleared so the request carries only the approval list and no cancel IDs left
                // over from an earlier action.
                Cancelled="";

                if(Approved.length()>0)
                {
                    ProgressMessage="Updating Approved List.";
                    AlertDialog.Builder builder = new AlertDialog.Builder(AuthorizeLeave.this);
                    builder.setMessage("Approving Leaves/OD requests. Continue !!!").setCancelable(true)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id){
                                    // Zeroing the leave count marks the leave table as submitted,
                                    // so LeaveExecute's reply handler removes all of its rows,
                                    // checked or not.
                                    PendingL=0;
                                    // The argument becomes the OD query parameter. The leave
                                    // buttons pass "0" and the OD buttons pass "1", the same
                                    // values the two loaders send.
                                    LeaveExecute("0");
                                }
                            })
                            .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id){
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();
                }
                else
                {

                    AlertDialogManager alert = new AlertDialogManager();
                    // Shown when no row is checked, including when the table holds only its
                    // header, so no request with empty lists is sent.
                    alert.showAlertDialog(AuthorizeLeave.this, "Info", "First Select Entries, then Approve... ", true);
                }
            }
        });
        // Works like the approve handler, but fills Cancelled from the checked leave rows, empties
        // Approved and, after confirmation, sends the list through LeaveExecute.
        btnCLeave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TableRow tableRow;
                CheckBox CHECK_EMP;
                TextView tv;
                TableLayout tl=TBL;
                Cancelled="";
                int cnt=tl.getChildCount()-1;
                for(int i=1; i<cnt; i=i+2)
                {
                    tableRow = (TableRow) tl.getChildAt(i);
                    CHECK_EMP = (CheckBox) tableRow.getChildAt(0);
                    tv=(TextView) tableRow.getChildAt(4);
                    if(CHECK_EMP.isChecked()==true)
                    {
                        Cancelled+=tv.getText().toString()+"$";
                    }
                }
                // Emptied so a cancel request carries no approval IDs left from an earlier action.
                Approved="";
                if(Cancelled.length()>0)
                {
                    // Set before the dialog so it is already in place when LeaveExecute's pre-send
                    // callback reads it.
                    ProgressMessage="Updating Approved/Cancel List.";
                    AlertDialog.Builder builder = new AlertDialog.Builder(AuthorizeLeave.this);
                    builder.setMessage("Cancelling the Leaves/OD requests. Continue !!!").setCancelable(true)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id){
                                    PendingL=0;
                                    LeaveExecute("0");
                                }
                            })
                            .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id){
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();
                }
                else
                {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(AuthorizeLeave.this, "Info", "First Select Entries, then Cancel... ", true);
                }
            }
        });
        // Starts loading. PendingLeaves calls PendingODLeaves from its own success callback, so OD
        // rows are requested only after the leave reply has arrived.
        PendingLeaves();

        // OD approval sends at once, without the confirmation dialog that the other three actions
        // show.
        btnUOD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Approved="";
                TableRow tableRow;
                CheckBox CHECK_EMP;
                TextView tv;
                TableLayout tl=TBLOD;
                int cnt=tl.getChildCount()-1;
                for(int i=1; i<cnt; i=i+2)
                {
                    tableRow = (TableRow) tl.getChildAt(i);
                    CHECK_EMP = (CheckBox) tableRow.getChildAt(0);
                    tv=(TextView) tableRow.getChildAt(4);
                    if(CHECK_EMP.isChecked()==true)
                    {
                        Approved+=tv.getText().toString()+"$";
                    }
                }
                Cancelled="";
                if(Approved.length()>0)
                {
                    // Marks the OD table as submitted so the reply handler clears it.
                    PendingOD=0;
                    ProgressMessage="Updating Approved List.";
                    LeaveExecute("1");
                }
                else
                {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(AuthorizeLeave.this, "Info", "First Select Entries, then Approve... ", true);
                }

            }
        });
        // In this handler ProgressMessage is set inside the OK handler, so it changes only once
        // the user confirms.
        btnCOD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TableRow tableRow;
                CheckBox CHECK_EMP;
                TextView tv;
                TableLayout tl=TBLOD;
                Cancelled="";
                int cnt=tl.getChildCount()-1;
                for(int i=1; i<cnt; i=i+2)
                {
                    tableRow = (TableRow) tl.getChildAt(i);
                    CHECK_EMP = (CheckBox) tableRow.getChildAt(0);
                    tv=(TextView) tableRow.getChildAt(4);
                    if(CHECK_EMP.isChecked()==true)
                    {
                        Cancelled+=tv.getText().toString()+"$";
                    }
                }
                Approved="";
                if(Cancelled.length()>0)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AuthorizeLeave.this);
                    builder.setMessage("Cancelling OD requests. Continue !!!").setCancelable(true)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id){
                                    PendingOD=0;
                                    ProgressMessage="Updating Cancel List.";
                                    LeaveExecute("1");
                                }
                            })
                            .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id){
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();
                }
                else
                {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(AuthorizeLeave.this, "Info", "First Select Entries, then Cancel... ", true);
                }
            }
        });
    }
    /**
     * Sends Approved and Cancelled for the current employee to the AUTHORISELEAVE case, with OD
     * telling which table the IDs came from. Both lists are wrapped in single quotes, for example
     * APPROVED='12$15$'&CANCELLED=''. The reply text is shown in a dialog whose OK button clears
     * every table with a zero count and opens MyPages when both counts are zero.
     */
    private void LeaveExecute(String OD)
    {
        String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx?App=EmpDetails&CASE=AUTHORISELEAVE&EMPID=" + GF.getMastEmpId().toString() + "&APPROVED='" + Approved + "'&CANCELLED='" + Cancelled + "'&IMEINo='" + GF.getIMEINo() + "'&OD=" + OD;
        Log.e("URL.", url);

        // Left empty; every value travels in the query string.
        Map<String, String> params = new HashMap<String, String>();

        WatchVolleyResponse.with(AuthorizeLeave.this).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                // A new dialog is made for each request. It cannot be cancelled by the user, so
                // the screen stays blocked until the success callback dismisses it.
                progressDialog = new ProgressDialog(AuthorizeLeave.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(com.obrera.digitalvrl.R.drawable.digitalvrl);
                progressDialog.setTitle(com.obrera.digitalvrl.R.string.app_name);
                progressDialog.setMessage(ProgressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText resultText) {
                // Checked before dismissing because the dialog field is shared by every request.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                ReturnValue = resultText.getResponseText();

                // Everything from the HTML document marker onward is dropped, keeping only the
                // plain message before it. When the marker is at index 0, the message becomes
                // empty.
                int indexof = ReturnValue.indexOf("<!DOCTYPE");
                if (indexof >= 0)
                    ReturnValue = ReturnValue.substring(0, indexof);

                AlertDialog.Builder builder = new AlertDialog.Builder(AuthorizeLeave.this);
                builder.setMessage(ReturnValue).setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                // Each table with a zero count is emptied down to its header.
                                // Removing child 1 repeatedly works because the remaining rows
                                // shift down each time: a header plus three records and their
                                // separators is 7 children, and six removals leave 1.
                                if (PendingL == 0) {
                                    while (TBL.getChildCount() > 1) {
                                        TableRow row = (TableRow) TBL.getChildAt(1);
                                        TBL.removeView(row);
                                    }
                                }
                                if (PendingOD == 0) {
                                    while (TBLOD.getChildCount() > 1) {
                                        TableRow row = (TableRow) TBLOD.getChildAt(1);
                                        TBLOD.removeView(row);
                                    }
                                }
                                // For example, after approving leaves with 2 OD rows still loaded,
                                // PendingL is 0 and PendingOD is 2, so only the leave table is
                                // cleared and the screen stays. A later OD submit brings the sum
                                // to 0 and opens MyPages.
                                if ((PendingL + PendingOD) == 0) {
                                    Intent i = new Intent(AuthorizeLeave.this, MyPages.class);
                                    startActivity(i);
                                    finish();
                                }
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }

            @Override
            public void onExceptionOccured(Exception exception) {

            }
        }).createRequet().sendRequestText();
    }

    /**
     * Loads pending OD requests (OD=1) into TBLOD, using the same record layout and row structure
     * as PendingLeaves. It is called only from PendingLeaves' success callback.
     */
    private void PendingODLeaves() 
    {
        String url;
        try {
            url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=PENDINGLEAVE&EMPID=" + GF.getMastEmpId().toString() + "&IMEINo='" + GF.getIMEINo() + "'&OD=" + "1";


            Map<String, String> params = new HashMap<String, String>();
            // Set before the request is built because preSendndRequestText reads it.
            ProgressMessage="Loading Pending Leaves !!!";
            WatchVolleyResponse.with(AuthorizeLeave.this).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                @Override
                public void preSendndRequestText() {
                    progressDialog = new ProgressDialog(AuthorizeLeave.this);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(ProgressMessage);
                    progressDialog.show();
                }

                @Override
                public void onServerRespondsWithSuccess(MResultText resultText) {

                    ReturnValue = resultText.getResponseText();

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    int indexof = ReturnValue.indexOf("<!DOCTYPE");

                    // Cuts only when the marker appears after position 0; a reply that starts with
                    // the marker is kept whole and then fails to parse.
                    if(indexof>0)
                    {
                        ReturnValue = ReturnValue.substring(0, indexof);
                    }

                    // An empty reply leaves TBLOD as it is. Any other reply first clears the table
                    // down to its header, even if the parse that follows fails.
                    if (ReturnValue.length() > 0) {
                        while (TBLOD.getChildCount() > 1) {
                            TableRow row = (TableRow) TBLOD.getChildAt(1);
                            TBLOD.removeView(row);
                        }

                        // getDimension returns pixels, and dividing by density turns them back
                        // into density-independent units before setTextSize, which reads an int as
                        // sp. For example, a 14dp dimension on a 2.0-density screen is 28px, which
                        // gives 14.
                        int Text_SmallFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                        int Text_NormalSize = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
                        int Text_HeaderFont = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

                        try {
                            int j;
                            // Records end with '~', fields inside a record are separated by '$'
                            while (ReturnValue.length() > 0) {
                                // A record without a closing '~' gives k = -1, so substring throws
                                // and the empty catch ends parsing, keeping the rows already
                                // added. A record with fewer than twelve '$' fails the same way at
                                // the field where indexOf returns -1.
                                int k = ReturnValue.indexOf("~");
                                String record = ReturnValue.substring(0, k);
                                j = record.indexOf("$");
                                // Fields are taken in a fixed order: ID, EmpId, EmpName,
                                // LeaveDays, LeaveMonth, LeaveDetails, LeaveFrom, LeaveTo,
                                // LeaveType, LeaveMode, CLTaken, SLTaken, and whatever follows the
                                // twelfth '$' becomes ELTaken. For example,
                                // "7$E01$N$2$M$D$F$T$OD$M1$1$0$3" gives ID "7", LeaveType "OD" and
                                // ELTaken "3".
                                ID = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                EmpId = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                EmpName = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveDays = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveMonth = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveDetails = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveFrom = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveTo = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveType = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveMode = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                CLTaken = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                SLTaken = record.substring(0, j);
                                record = record.substring(j + 1);
                                ELTaken = record;

                                // Each record yields a row of five cells in a fixed order:
                                // checkbox, days, type, name and hidden ID. The button loops rely
                                // on this order when they read cell 0 and cell 4.
                                TableRow leaveRow = new TableRow(getBaseContext());
                                leaveRow.setPadding(5, 0, 0, 0);

                                CheckBox ch = new CheckBox(getBaseContext());
                                ch.setPadding(10, 5, 0, 5);
                                ch.setTextColor(Color.parseColor("#006666"));
                                ch.setBackgroundColor(Color.parseColor("#D8D8D8"));
                                ch.setGravity(Gravity.CENTER_HORIZONTAL);
                                ch.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                ch.setTextSize(Text_HeaderFont);

                                TextView tv_leave = new TextView(getBaseContext());
                                tv_leave.setTextColor(Color.RED);
                                tv_leave.setPadding(5, 5, 0, 5);
                                tv_leave.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                tv_leave.setTextSize(Text_NormalSize);
                                tv_leave.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                                // Each row gets its own MyTag because the scratch fields are
                                // overwritten by the next record before any click can happen.
                                myTag = new MyTag(EmpId, EmpName, LeaveDays, LeaveType, LeaveFrom, LeaveTo, LeaveDetails, LeaveMode, CLTaken, SLTaken, ELTaken);
                                tv_leave.setTag(myTag);
                                tv_leave.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        // Reads the clicked row's tag back into the shared myTag,
                                        // so the DETAILS button below uses the same record.
                                        myTag = (MyTag) v.getTag();

                                        // The OD summary leaves out the CL, SL and EL counts that
                                        // the leave table's dialog shows.
                                        String msg = "Emp Id :" + myTag.empid + "\nEmp Name :" + myTag.empname + "\nTotal Days :" + myTag.ldays + " ( " + myTag.ltype + " ) \n" +
                                                "Leave From :" + myTag.lfrom + " To " + myTag.lto + "\nLeave Mode :" + myTag.lmode + "\n" +
                                                "Reason :" + myTag.ldetails;
                                        AlertDialog.Builder builder = new AlertDialog.Builder(AuthorizeLeave.this);
                                        builder.setMessage(msg).setTitle("Info").setCancelable(true).setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(final DialogInterface dialog, final int id) {
                                                        dialog.cancel();
                                                    }
                                                })
                                                .setNeutralButton("DETAILS", new DialogInterface.OnClickListener() {
                                                    public void onClick(final DialogInterface dialog, final int id) {
                                                        try {
                                                            // LeaveDetails.class names a type, so it refers to a
                                                            // class of that name and not to the String field
                                                            // LeaveDetails. The extras carry the clicked
                                                            // record's employee ID and name.
                                                            Intent i = new Intent(AuthorizeLeave.this, LeaveDetails.class);
                                                            i.putExtra("EMPID", myTag.empid);
                                                            i.putExtra("EMPNAME", myTag.empname);
                                                            startActivity(i);
                                                        } catch (Exception ex) {
                                                            Toast.makeText(AuthorizeLeave.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                });
                                        final AlertDialog alert = builder.create();
                                        alert.show();
                                    }
                                });

                                TextView tv_type = new TextView(getBaseContext());
                                tv_type.setTextColor(Color.parseColor("#006666"));
                                tv_type.setPadding(5, 5, 0, 5);
                                tv_type.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                tv_type.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                                tv_type.setTextSize(Text_SmallFont);

                                TextView tv_name = new TextView(getBaseContext());
                                tv_name.setTextColor(Color.parseColor("#006666"));
                                tv_name.setPadding(5, 5, 0, 5);
                                tv_name.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                tv_name.setGravity(Gravity.LEFT);
                                tv_name.setTextSize(Text_SmallFont);

                                TextView tv_id = new TextView(getBaseContext());
                                // Hidden from view but still child 4 of the row, which is where
                                // the button loops read the ID.
                                tv_id.setVisibility(View.INVISIBLE);
                                tv_id.setTextSize(Text_SmallFont);
                                // An OD-table row starts unchecked when LeaveType is exactly "OD"
                                // and checked otherwise. equals is case-sensitive, so "od" would
                                // start checked.
                                if (!LeaveType.equals("OD")) {
                                    ch.setChecked(true);
                                }
                                tv_leave.setText(LeaveDays.toString());
                                tv_type.setText(LeaveType);
                                tv_name.setText(EmpName.toString());
                                tv_id.setText(ID);
                                leaveRow.addView(ch);
                                leaveRow.addView(tv_leave);
                                leaveRow.addView(tv_type);
                                leaveRow.addView(tv_name);
                                leaveRow.addView(tv_id);
                                // A separator row holding a 2-pixel white line. It is why the
                                // table alternates record and separator rows, and why the button
                                // loops step by 2.
                                TableRow tr = new TableRow(getBaseContext());
                                tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                TextView t1 = new TextView(getBaseContext());
                                t1.setTextColor(Color.WHITE);
                                t1.setHeight(2);
                                tr.addView(t1);
                                TBLOD.addView(leaveRow);
                                TBLOD.addView(tr);
                                // Counts only rows that were fully added, so a record that throws
                                // during parsing is not counted.
                                PendingOD++;
                                // Drops the record and its '~'. The loop ends once the last '~' is
                                // consumed; leftover text with no further '~' throws and ends in
                                // the catch.
                                ReturnValue = ReturnValue.substring(k + 1);
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void onExceptionOccured(Exception exception) {

                }
            }).createRequet().sendRequestText();
        }
        catch (final Exception e)
        {
            // Covers exceptions thrown while building the URL or starting the request, not those
            // raised inside the callbacks.
            Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Loads pending leaves (OD=0) into TBL with every row pre-checked, then starts PendingODLeaves
     * from its success callback so the OD table loads next.
     */
    private void PendingLeaves()
    {
        String url;
        try
        {
            url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=PENDINGLEAVE&EMPID=" + GF.getMastEmpId().toString() + "&IMEINo='" + GF.getIMEINo() + "'&OD=" + "0";
            ProgressMessage ="Loading Pending Leaves !!!";

            Map<String, String> params = new HashMap<String, String>();
            WatchVolleyResponse.with(AuthorizeLeave.this).toUrl(url.toString()).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                @Override
                public void preSendndRequestText() {
                    progressDialog = new ProgressDialog(AuthorizeLeave.this);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(ProgressMessage);
                    progressDialog.show();
                }
                @Override
                public void onServerRespondsWithSuccess(MResultText resultText) {

                    ReturnValue = resultText.getResponseText();

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    int indexof = ReturnValue.indexOf("<!DOCTYPE");
                    // Unlike the OD loader, this cut also applies when the marker is at index 0,
                    // leaving an empty reply that skips the table rebuild.
                    if (indexof >= 0)
                        ReturnValue = ReturnValue.substring(0, indexof);
                    if (ReturnValue.length() > 0) {
                        // Runs only for a non-empty reply, so stale rows are removed just before
                        // new ones are parsed in.
                        while (TBL.getChildCount() > 1) {
                            TableRow row = (TableRow) TBL.getChildAt(1);
                            TBL.removeView(row);
                        }
                        int Text_SmallFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                        int Text_NormalSize = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
                        int Text_HeaderFont = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                        try {
                            int j;
                            // Records end with '~', fields inside a record are separated by '$'
                            while (ReturnValue.length() > 0) {
                                int k = ReturnValue.indexOf("~");
                                String record = ReturnValue.substring(0, k);
                                j = record.indexOf("$");
                                ID = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                EmpId = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                EmpName = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveDays = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveMonth = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveDetails = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveFrom = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveTo = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveType = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                LeaveMode = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                CLTaken = record.substring(0, j);
                                record = record.substring(j + 1);
                                j = record.indexOf("$");
                                SLTaken = record.substring(0, j);
                                record = record.substring(j + 1);
                                ELTaken = record;
                                TableRow leaveRow = new TableRow(getBaseContext());
                                leaveRow.setPadding(5, 0, 0, 0);
                                CheckBox ch = new CheckBox(getBaseContext());
                                ch.setPadding(10, 5, 0, 5);
                                ch.setTextColor(Color.parseColor("#006666"));
                                ch.setBackgroundColor(Color.parseColor("#D8D8D8"));
                                ch.setGravity(Gravity.CENTER_HORIZONTAL);
                                ch.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                ch.setTextSize(Text_HeaderFont);
                                TextView tv_leave = new TextView(getBaseContext());
                                tv_leave.setTextColor(Color.RED);
                                tv_leave.setPadding(5, 5, 0, 5);
                                tv_leave.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                tv_leave.setTextSize(Text_NormalSize);
                                tv_leave.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                                myTag = new MyTag(EmpId, EmpName, LeaveDays, LeaveType, LeaveFrom, LeaveTo, LeaveDetails, LeaveMode, CLTaken, SLTaken, ELTaken);
                                tv_leave.setTag(myTag);
                                tv_leave.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        myTag = (MyTag) v.getTag();
                                        // Unlike the OD dialog, this one also shows the leave
                                        // already taken (CL, SL, EL), taken from the record's last
                                        // three fields.
                                        String msg = "Emp Id :" + myTag.empid + "\nEmp Name :" + myTag.empname + "\nTotal Days :" + myTag.ldays + " ( " + myTag.ltype + " ) \n" +
                                                "Leave From :" + myTag.lfrom + " To " + myTag.lto + "\nLeave Mode :" + myTag.lmode + "\n" +
                                                "Reason :" + myTag.ldetails + "\nAlready Leave(s) Taken : \nCL-:" + myTag.cltaken + "  SL-:" + myTag.sltaken + "  EL-:" + myTag.eltaken;
                                        AlertDialog.Builder builder = new AlertDialog.Builder(AuthorizeLeave.this);
                                        builder.setMessage(msg).setTitle("Info").setCancelable(true).setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(final DialogInterface dialog, final int id) {
                                                        dialog.cancel();
                                                    }
                                                })
                                                .setNeutralButton("DETAILS", new DialogInterface.OnClickListener() {
                                                    public void onClick(final DialogInterface dialog, final int id) {
                                                        try {
                                                            Intent i = new Intent(AuthorizeLeave.this, LeaveDetails.class);
                                                            i.putExtra("EMPID", myTag.empid);
                                                            i.putExtra("EMPNAME", myTag.empname);
                                                            startActivity(i);
                                                        } catch (Exception ex) {
                                                            Toast.makeText(AuthorizeLeave.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                });
                                        final AlertDialog alert = builder.create();
                                        alert.show();
                                    }
                                });
                                TextView tv_type = new TextView(getBaseContext());
                                tv_type.setTextColor(Color.parseColor("#006666"));
                                tv_type.setPadding(5, 5, 0, 5);
                                tv_type.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                tv_type.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                                tv_type.setTextSize(Text_SmallFont);
                                TextView tv_name = new TextView(getBaseContext());
                                tv_name.setTextColor(Color.parseColor("#006666"));
                                tv_name.setPadding(5, 5, 0, 5);
                                tv_name.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                tv_name.setGravity(Gravity.LEFT);
                                tv_name.setTextSize(Text_SmallFont);
                                TextView tv_id = new TextView(getBaseContext());
                                tv_id.setVisibility(View.INVISIBLE);
                                tv_id.setTextSize(Text_SmallFont);
                                // Every leave row starts checked, so pressing approve straight
                                // away submits all of them.
                                ch.setChecked(true);
                                tv_leave.setText(LeaveDays.toString());
                                tv_type.setText(LeaveType);
                                tv_name.setText(EmpName.toString());
                                tv_id.setText(ID);
                                leaveRow.addView(ch);
                                leaveRow.addView(tv_leave);
                                leaveRow.addView(tv_type);
                                leaveRow.addView(tv_name);
                                leaveRow.addView(tv_id);
                                TableRow tr = new TableRow(getBaseContext());
                                tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                TextView t1 = new TextView(getBaseContext());
                                t1.setTextColor(Color.WHITE);
                                t1.setHeight(2);
                                tr.addView(t1);
                                TBL.addView(leaveRow);
                                TBL.addView(tr);
                                // The count rises only after both rows of the record have been
                                // added to TBL.
                                PendingL++;
                                ReturnValue = ReturnValue.substring(k + 1);
                            }
                        } catch (Exception e) {

                        }
                    }
                    // Reached after every successful leave reply, whether it held rows or not, so
                    // the OD load always follows a successful leave load.
                    PendingODLeaves();
                }

                @Override
                public void onExceptionOccured(Exception exception) {

                }
            }).createRequet().sendRequestText();
        }
        catch (final Exception e)
        {
            Toast.makeText(this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Per-row copy of one parsed record, attached as the tag of the days cell so that cell's click
     * handler can show that record's details.
     */
    public class MyTag {
        String empid=null;
        String empname=null;
        String ldays=null;
        String ltype=null;
        String lfrom=null;
        String lto=null;
        String ldetails=null;
        String lmode=null;
        String cltaken=null;
        String sltaken=null;
        String eltaken=null;
        /**
         * Leaves every field null.
         */
        public MyTag (){ }
        /**
         * Takes the values in the order employee ID, name, days, type, from, to, details, mode,
         * then CL, SL and EL. Since all are Strings, callers must keep this order, because a swap
         * would not cause a compile error.
         */
        public MyTag(String empid, String empname, String ldays, String ltype, String lfrom, String lto, String ldetails, String lmode, String cltaken, String sltaken, String eltaken)
        {
            this.empid = empid;
            this.empname = empname;
            this.ldays = ldays;
            this.ltype = ltype;
            this.lfrom = lfrom;
            this.lto = lto;
            this.ldetails = ldetails;
            this.lmode = lmode;
            this.cltaken = cltaken;
            this.sltaken = sltaken;
            this.eltaken = eltaken;
        }
    }
}
