/*
 * Shows an employee's leave balances and a per-year list of leave entries fetched from the server,
 * and lets the user cancel an entry or export the list. onCreate resolves the employee id, fills a
 * three-year spinner and immediately requests the balance string, which it splits on '$' and '~'
 * into three pairs of values. Pressing the display button calls LoadLeaveDetails, which clears the
 * table down to its first child and passes each '~'-separated record to addDetailRowToTable. A
 * row's cancel button posts a cancel request and, unless the reply starts with '#', calls
 * LoadLeaveDetails again so the table is rebuilt. ReturnValue, progressDialog and progressMessage
 * are shared fields reused by every request callback.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaveDetails extends AppCompatActivity {
    /**
     * ReturnValue holds the raw text of whichever request answered last; each callback overwrites
     * it, so its content only means something inside the callback that just set it.
     */
    String ReturnValue,EmpId,EmpName,URLMsg,progressMessage;
    TableLayout TBL;
    Spinner spnrYear;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    TextView txtCL,txtSL,txtEL,txtEmpName;
    /**
     * Parsed values of the six balance fields, set only when the balance reply is not empty and
     * does not start with '#'.
     */
    float CLAL,CLRG,SLRG,SLAL,ELAL,ELRG;
    Button DspData;
    ExportToExcel exportToExcel=new ExportToExcel();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leavedetails);
        spnrYear = (Spinner) findViewById(R.id.spnrYear);
        GF = (GlobalFunctions) getApplicationContext();
        txtCL=(TextView) findViewById(R.id.txtCL);
        txtSL=(TextView) findViewById(R.id.txtSL);
        txtEL=(TextView) findViewById(R.id.txtEL);
        txtEmpName=(TextView) findViewById(R.id.txtEmpName);
        DspData=(Button) findViewById(R.id.btnDisplayDtls);
        TBL=(TableLayout) findViewById(R.id.TableLT);
        EmpId=GF.getEmpId().toString();
        txtEmpName.setText(GF.getEmpName().toString());
        // Employee id and name default to the values held by the application object; intent extras
        // override them only on first creation, so after a recreation the application values are
        // shown.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras != null) {
                EmpId= extras.getString("EMPID");
                txtEmpName.setText(extras.getString("EMPNAME"));
            }
        }
        //Loading Year Spinner
        List<String> years = new ArrayList<>();
        // The spinner offers the current year and the two before it, oldest first; with current
        // year Y the list is Y-2, Y-1, Y, so the current year sits at position 2.
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-2));
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> dataAdapter =  new ArrayAdapter<>(this, R.layout.spinneritem,years);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter);
        spnrYear.setSelection(2);
        int yearcur= Calendar.getInstance().get(Calendar.YEAR);
        // Looks up the current year's position explicitly; it resolves to the same index 2 that
        // the line above already selected.
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(yearcur)));
        DspData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadLeaveDetails();
            }
        });
        //Load Details
        String lvdtlsurl = GF.Serverhttp +GF.ServerIp + "/"+ GF.ServerPrefix+ "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=EMPLDTLS&EMPID=" + EmpId+ "&IMEINo='"+ GF.getIMEINo()+ "'";
        // The ABC parameter gets a fresh random value for each request, so consecutive requests
        // carry differing parameters.
        Map<String,String> params = new HashMap<>();
        params.put("ABC",String.valueOf(Math.random()));
        // The balance request is sent as soon as the activity is created and does not depend on
        // the spinner; the year's entry list is only loaded when the button is pressed.
        WatchVolleyResponse.with(this).toUrl(lvdtlsurl).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
            }
            @Override
            public void onServerRespondsWithSuccess(MResultText p_result) {
                ReturnValue = p_result.getResponseText();

                // Everything from "<!DOCTYPE" onward is dropped so only the leading data text is
                // parsed; when the marker is absent the whole text is kept.
                int end = ReturnValue.indexOf("<!DOCTYPE");
                if (end >= 0) {
                    ReturnValue = ReturnValue.substring(0, end);
                }
                txtCL.setText("");
                txtSL.setText("");
                txtEL.setText("");
                // An empty reply, or one starting with '#', counts as no data: the three balance
                // labels stay blank and a long toast is shown.
                if (ReturnValue.isEmpty() || String.valueOf(ReturnValue.charAt(0)).equals("#")) {
                    CharSequence text = "Leave Details Not Found";
                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(LeaveDetails.this, text, duration);
                    toast.show();
                } else {
                    // (char) 36 is '$'. The six fields are read in order between successive '$'
                    // characters, the last one ending at '~' ((char) 126); each start index is the
                    // sum of the earlier field lengths plus the separators passed. Example:
                    // "10$2$7$1$15$3~" gives 10, 2, 7, 1, 15 and 3.
                    int nxtcomm = ReturnValue.indexOf((char) 36);
                    String CLAl = ReturnValue.substring(0, nxtcomm);
                    nxtcomm = ReturnValue.indexOf((char) 36, nxtcomm + 1);
                    String CLRg = ReturnValue.substring(CLAl.length() + 1, nxtcomm);
                    nxtcomm = ReturnValue.indexOf((char) 36, nxtcomm + 1);
                    String SLAl = ReturnValue.substring(CLAl.length() + CLRg.length() + 2, nxtcomm);
                    nxtcomm = ReturnValue.indexOf((char) 36, nxtcomm + 1);
                    String SLRg = ReturnValue.substring(CLAl.length() + CLRg.length() + SLAl.length() + 3, nxtcomm);
                    nxtcomm = ReturnValue.indexOf((char) 36, nxtcomm + 1);
                    String ELAl = ReturnValue.substring(CLAl.length() + CLRg.length() + SLAl.length() + SLRg.length() + 4, nxtcomm);
                    int endd = ReturnValue.indexOf((char) 126, nxtcomm + 1);
                    String ELRg = ReturnValue.substring(CLAl.length() + CLRg.length() + SLAl.length() + SLRg.length() + ELAl.length() + 5, endd);
                    // Leave Details
                    CLAL = Float.valueOf(CLAl);
                    CLRG = Float.valueOf(CLRg);
                    SLAL = Float.valueOf(SLAl);
                    SLRG = Float.valueOf(SLRg);
                    ELAL = Float.valueOf(ELAl);
                    ELRG = Float.valueOf(ELRg);

                    // Each label shows the first value of its pair, a slash, then the first minus
                    // the second; for "10" and "2" it reads "10/8.0".
                    txtCL.setText(CLAl + "/" + String.valueOf(Float.valueOf(CLAl) - Float.valueOf(CLRg)));
                    txtSL.setText(SLAl + "/" + String.valueOf(Float.valueOf(SLAl) - Float.valueOf(SLRg)));
                    txtEL.setText(ELAl + "/" + String.valueOf(Float.valueOf(ELAl) - Float.valueOf(ELRg)));
                }

            }
            @Override
            public void onExceptionOccured(Exception p_exception) {

            }
        }).createRequet().sendRequestText();
    }
    //Table Details//
    public void addDetailRowToTable(String[] Job, int colcount, int rownmbr) {
        // Converts the small-font dimension from pixels back to a density-independent number for
        // setTextSize; for example 24 px at density 2.0 gives 12.
        float textSize=getResources().getDimension(R.dimen.Text_SmallFont);
        float deviceDensity=getResources().getDisplayMetrics().density;
        int fontsize = (int) (textSize / deviceDensity);

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rowview, null);
        // Cells are added to the TableRow found in the inflated row layout, and that row is
        // appended to TBL once all columns are built.
        TableRow tblRow = (TableRow) view.findViewById(R.id.rowdefault);

        // colcount is the number of fields in Job; the last field decides whether the row gets a
        // cancel control, and every other field becomes a text cell.
        for (int i = 0; i < colcount; i++) {
            inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View toAdd;

            if(i==(colcount-1))
            {
                // The last field is parsed as an integer: a positive value is sent as the cancel
                // id and makes the row cancellable, zero or a negative value shows "..", and
                // non-integer text throws.
                if(Integer.valueOf(Job[colcount-1])>0) {
                    toAdd = inflater.inflate(R.layout.radiobuttonview, null);
                    RadioButton cancelButton = (RadioButton) toAdd.findViewById(R.id.rbtbox);
                    cancelButton.setText("CANCEL");
                    cancelButton.setGravity(Gravity.CENTER_VERTICAL);
                    cancelButton.setTextSize(fontsize);
                    // The listener captures Job and colcount, so each row's button posts its own
                    // id rather than that of the last row built.
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Calling Cancel Functions
                            progressMessage="pl wait. Cancel leave...";
                            // Unlike the two load requests, this one passes the app, case, cancel
                            // id and employee as parameters instead of in the URL query.
                            String hrstractionurl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                            Map<String,String> params = new HashMap<>();
                            params.put("App","NEWEXECAPP");
                            params.put("CASE","LEAVE_CANCEL");
                            params.put("CANCELID",String.valueOf(Job[colcount-1]));
                            params.put("EMPID",EmpId);
                            params.put("ABC",String.valueOf(Math.random()));
                            WatchVolleyResponse.with(LeaveDetails.this).toUrl(hrstractionurl).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(LeaveDetails.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();

                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText p_result) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    ReturnValue = p_result.getResponseText();
                                    int end=ReturnValue.indexOf("<!DOCTYPE");
                                    if(end>0)
                                    {
                                        ReturnValue=ReturnValue.substring(0,end);
                                    }
                                    // Every "\r\n\r\n" sequence is removed before the reply is
                                    // tested for '#' or shown in the alert.
                                    ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                    // A reply starting with '#' is shown in an info alert and the
                                    // table is left as it is; any other reply reloads the list for
                                    // the currently selected year, rebuilding the table.
                                    if(ReturnValue.startsWith("#"))
                                    {
                                        AlertDialogManager alrt=new AlertDialogManager();
                                        alrt.showAlertDialog(LeaveDetails.this, "Info",ReturnValue, true);
                                    }
                                    else
                                    {
                                        LoadLeaveDetails();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception p_exception) {

                                }
                            }).createRequet().sendRequestText();
                        }
                    });
                }
                else
                {
                    toAdd = inflater.inflate(R.layout.txtview, null);
                    TextView cell = (TextView) toAdd.findViewById(R.id.txtdefault);
                    cell.setText("..");
                }
            }
            else {
                toAdd = inflater.inflate(R.layout.txtview, null);

                TextView cell = (TextView) toAdd.findViewById(R.id.txtdefault);
                cell.setTextColor(Color.parseColor("#363636"));
                cell.setGravity(Gravity.LEFT);
                // Even-indexed columns get the fixed light background; odd-indexed columns get the
                // status colour set further down, so colours alternate across each row.
                if(i%2==0) {cell.setBackgroundColor(Color.parseColor("#e9faea")); }
                cell.setTextSize(fontsize);
                // Columns 6 and 7 show a single dot when they hold the fixed value compared here,
                // and their own text otherwise.
                if(i==6 || i==7) {
                    if(Job[i].equals("01-01-1900"))
                    {
                        cell.setText(".");
                    }
                    else
                    {
                        cell.setText(Job[i].toString());
                    }
                }
                else
                {
                    cell.setText(Job[i].toString());
                }
                // The status colour reads fields 6, 7 and 8 for every text cell, so each row
                // passed here needs at least nine fields. Field 8 equal to "0" keeps the default;
                // otherwise fields 6 and 7 both equal to the fixed value give the yellow tone,
                // field 6 differing from it gives the red tone, and field 6 at that value with
                // field 7 different keeps the default.
                String statusColor="#ccff99";
                if(!Job[8].equals("0")) {
                    if (Job[6].equals("01-01-1900") && Job[7].equals("01-01-1900")) {
                        statusColor = "#ffff80";
                    } else if (!Job[6].equals("01-01-1900")) {
                        statusColor = "#ff8566";
                    }
                }
                // Only the first cell of the first record added responds to a tap, passing the
                // whole TBL to exportToExcel.createFile under the name LEAVE_DETAILS.
                if(i==0 && rownmbr==0) {
                    cell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exportToExcel.createFile(LeaveDetails.this, TBL, "LEAVE_DETAILS");
                        }
                    });
                }
                if(i%2!=0) {cell.setBackgroundColor(Color.parseColor(statusColor)); }
            }
            tblRow.setGravity(Gravity.CENTER_VERTICAL);
            tblRow.addView(toAdd);
        }
        TBL.addView(tblRow);
    }
    private void LoadLeaveDetails()
    {
        // The selected spinner text is parsed back to an int; it is one of the three year strings
        // built in onCreate.
        int selectedyear=Integer.valueOf(spnrYear.getSelectedItem().toString());
        progressMessage="pl wait. Loading Data !!!";
        URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=EMPLVLINEITMSNEW&EMPID=" + EmpId + "&Year=" + selectedyear +"&IMEINo='"+GF.getIMEINo()+"'";
        String StrTest = URLMsg.toString();
        Map<String,String> params = new HashMap<>();
        params.put("ABC",String.valueOf(Math.random()));
        WatchVolleyResponse.with(this).toUrl(StrTest).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                // A new dialog is created per request and stored in the shared field that the
                // success callback later dismisses.
                progressDialog = new ProgressDialog(LeaveDetails.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText p_result) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ReturnValue = p_result.getResponseText();
                String[] aryreturndata={""};
                try {
                    int endss = ReturnValue.indexOf("<!DOCTYPE");
                    // Text from "<!DOCTYPE" onward is cut off before the records are read.
                    ReturnValue = ReturnValue.substring(0, endss);
                    // Removes every child except the first, so repeated loads replace the rows
                    // instead of stacking them; the first child stays across reloads.
                    while (TBL.getChildCount() > 1) {
                        TableRow tr = (TableRow) TBL.getChildAt(1);
                        TBL.removeView(tr);
                    }
                    float textSize = getResources().getDimension(R.dimen.Text_SmallFont);
                    float deviceDensity = getResources().getDisplayMetrics().density;
                    // Split the response into rows ("~") and columns ("$")
                    int rownmbrt = 0;
                    // Each record runs up to the next '~'; its '$' separators become commas and it
                    // is split on commas, so a comma inside a field value also splits it. Example:
                    // "A$B~C$D~" yields rows [A, B] and [C, D] with rownmbrt 0 and 1.
                    while (ReturnValue.length() > 0) {
                        String DspData;
                        int end = ReturnValue.indexOf("~");
                        DspData = ReturnValue.substring(0, end);
                        DspData = DspData.replace("$", ",");
                        aryreturndata = DspData.split(",");
                        addDetailRowToTable(aryreturndata, aryreturndata.length, rownmbrt);
                        // The loop stops once the remaining text is empty; if a trailing part has
                        // no '~', substring throws, the catch ends the loop, and the rows already
                        // added stay in the table.
                        ReturnValue = ReturnValue.substring(end + 1);
                        rownmbrt = rownmbrt + 1;
                    }
                }
                catch (Exception e)
                {
                }
            }

            @Override
            public void onExceptionOccured(Exception p_exception) {

            }
        }).createRequet().sendRequestText();
    }
}
