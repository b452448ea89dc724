/*
 * Shows a hamali worker's earning for one date and lets it be split among picked partners.
 * ReadTotalEarning posts to the MobileApp-TPT page and fills the summary fields, the batch, the
 * calculation type and the earning date. LoadHamaliDetails then sends those values back to fetch
 * the partner rows, which addDetailRowToTable turns into table rows with a pick box in front and
 * an amount control at the end. Ticking a pick box runs CalculateIndAmount to count shares and set
 * each amount, and editing an amount locks it and runs CheckAmount to spread what is left.
 * DisplayTotalEarning shows a popup table of proof rows, and state passes between the methods
 * through the text views and the fields HamType, BasicEarning, TotDivide and i.
 */
package com.obrera.digitalvrl.Hamali;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class HamaliEarning extends Fragment {

    /**
     * Several of these views hold numbers as text: CalculateIndAmount and CheckAmount parse
     * txtTotalEarning, txtTotalFix, txtDayEarning and txtindAmt back with Double.valueOf, so they
     * must contain plain numeric text when those methods run.
     */
    TextView txtDate,txtEDate,txtTotalEarning,txtTotalFix,txtEarning,txtTotalWGT,txtMembers,txtindAmt,txtDayEarning,txtHamBatch;
    EditText edtContract;
    Button btnUpload, btnShow,btnDetails,btnHamalList;
    CheckBox chkedtamt;
    Calendar myCalendar;
    DateFormat fmtDateAndTime;
    DatePickerDialog.OnDateSetListener d;
    GlobalFunctions GF;
    /**
     * All three requests share this one dialog field: each request's preSend replaces it, and its
     * success callback dismisses whichever dialog the field holds at that moment.
     */
    ProgressDialog progressDialog;
    /**
     * Set just before each request so that the preSend callback shows the matching message.
     */
    String ProgressMessage;
    TableLayout TBL_HAMALIDATA,TBLDET;
    PopupWindow pw;
    /**
     * The number of shares the earning is divided by: picked table rows plus the contract count
     * from edtContract. CalculateIndAmount and CheckAmount each reset it and count again.
     */
    int TotDivide = 0;
    /**
     * Scratch values of the row parser in LoadHamaliDetails: the position of the next '~', the
     * current row text, and that row split on commas.
     */
    String LRow = "";
    int toval = 0;
    String[] DDays = {""};
    /**
     * Row index while LoadHamaliDetails builds the table, where 0 is the header row.
     * CalculateIndAmount and CheckAmount also use it as their loop counter, so it ends at the
     * table's child count.
     */
    int i = 0;
    int[] HamArr = {0};
    /**
     * Calculation type taken from column 2 of the total-earning reply. The values "FIX" and "CR"
     * change how rows are built and how shares are computed.
     */
    String HamType = "";
    RepetativeClass RClass = new RepetativeClass();
    /**
     * Sum of columns 11 and 12 of the total-earning reply, kept unrounded. When HamType is FIX it
     * is the amount paid per share.
     */
    Double BasicEarning = 0.0;
    /**
     * The amount field's value when it gains focus and when it loses focus. If the two differ, the
     * field is locked and CheckAmount runs.
     */
    Double prevamount = 0.0;
    Double nextamount = 0.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View Myview = inflater.inflate(R.layout.hamali_dailyearning, container, false);
        return Myview;
    }

    /**
     * Fetches the partner rows for the batch, date and type that ReadTotalEarning put into
     * txtHamBatch, txtEDate and HamType, so it has to run after that reply has arrived. Only the
     * first 10 characters of txtEDate are sent. A shorter value throws before the request is built
     * and ends in the outer toast.
     */
    private void LoadHamaliDetails() {
        try {
            String urlAddr = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
            ProgressMessage = "pl wait..... Loading.";
            Map<String, String> args = new HashMap<>(); //argument is the map(that is the part which hold parameters to pass to the server)
            args.put("App", "TPT");
            args.put("CASE", "HAMALI_DAY_DETAILS");
            args.put("BRANCH", GF.getHamaliBranch().toString());
            args.put("BATCH", txtHamBatch.getText().toString());
            args.put("HAMEMPID", GF.getHamaliId().toString());
            args.put("HDATE",txtEDate.getText().toString().substring(0,10));
            args.put("HTYPE",HamType);
            // A fresh random number is added so that no two requests carry identical parameters.
            args.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity())
                    .toUrl(urlAddr)
                    .withParams(args)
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
                        public void onServerRespondsWithSuccess(MResultText mResultText) {
                            String serverResp = mResultText.getResponseText();
                            try {
                                // Reset so that the first parsed line is treated as the header
                                // row.
                                i = 0;
                                // Cuts off any HTML page that follows the data. A marker found at
                                // position 0 is left alone, so a reply that is entirely HTML goes
                                // on to the parser.
                                int pos = serverResp.indexOf("<!DOCTYPE");
                                if (pos>0){
                                    serverResp = serverResp.substring(0,pos);
                                }
                                serverResp=serverResp.replace("\r\n\r\n", "");
                                // A reply starting with '#' is a message from the server; it is
                                // shown in a dialog instead of being parsed.
                                if (serverResp.startsWith("#")) {
                                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", serverResp,  Boolean.valueOf(true));
                                } else {
                                    // The upload button is shown before parsing starts, and it
                                    // stays visible even if parsing then fails.
                                    btnUpload.setVisibility(TextView.VISIBLE);
                                    // Removes every existing row, header included, so that
                                    // reloading does not stack a second table under the first.
                                    while (TBL_HAMALIDATA.getChildCount() >= 1 ) {
                                        TableRow row = (TableRow) TBL_HAMALIDATA.getChildAt(0);
                                        TBL_HAMALIDATA.removeView(row);
                                    }
                                    // rows are separated by '~', columns by ','
                                    while(serverResp.length()>0){
                                        // Each row must end with '~'. For example
                                        // "ID,WGT,AMT~7,120,0~" yields a header and one data row,
                                        // and the loop stops on the empty remainder. Text with no
                                        // trailing '~' makes substring(0, -1) throw; the catch
                                        // shows a toast, and the rows already added stay in the
                                        // table.
                                        toval = serverResp.indexOf("~");
                                        String lRow = serverResp.substring(0, toval);
                                        LRow = lRow;
                                        DDays=LRow.split(",");
                                        addDetailRowToTable(DDays,DDays.length,i);
                                        serverResp = serverResp.substring(toval+1);
                                        i++;
                                    }
                                }
                            } catch (Exception e) {
                                Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }
                            // Reached on the message path, on the parse path and after a parse
                            // exception, so the dialog is closed in all three cases.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {
                        }
                    }).createRequet().sendRequestText();
        }catch (Exception e){
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches one comma-separated summary line for txtDate and spreads its columns over the
     * summary fields. It also sets txtHamBatch, txtEDate and HamType, which LoadHamaliDetails
     * sends next.
     */
    private void ReadTotalEarning() {
        try {
            String urlAddr = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
            ProgressMessage = "pl wait..... Loading.";
            Map<String, String> args = new HashMap<>(); //argument is the map(that is the part which hold parameters to pass to the server)
            args.put("App", "TPT");
            args.put("CASE", "HAMALI_TOTAL_NEWEARNING_06042023");
            args.put("HAMALIID", GF.getHamaliId().toString());
            args.put("BRANCH", GF.getHamaliBranch().toString());
            args.put("DDATE", txtDate.getText().toString());
            args.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity())
                    .toUrl(urlAddr)
                    .withParams(args)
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
                        public void onServerRespondsWithSuccess(MResultText mResultText) {
                            String serverResp = mResultText.getResponseText();
                            try {
                                int pos = serverResp.indexOf("<!DOCTYPE");
                                if (pos>0){
                                    serverResp = serverResp.substring(0,pos);
                                }
                                serverResp=serverResp.replace("\r\n\r\n", "");
                                if (serverResp.startsWith("#")) {
                                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", serverResp, Boolean.valueOf(true));
                                } else {
                                    String[] DDays = {""};
                                    DDays=serverResp.split(",");
                                    // The reply needs at least 14 columns. A shorter reply throws
                                    // ArrayIndexOutOfBoundsException here or further down, and
                                    // only a toast appears.
                                    Double AmountD = Double.valueOf(DDays[8].toString());
                                    // Columns 11 and 12 add up to the day's amount. For example
                                    // "850.5" and "100" give 950.5, shown as 950 in both earning
                                    // fields, while BasicEarning keeps 950.5.
                                    Double AmountFix = Double.valueOf(DDays[11].toString())+ Double.valueOf(DDays[12].toString());
                                    Double TotalGwgt = Double.valueOf(DDays[13].toString());
                                    txtEarning.setText("AMT : " + Double.valueOf(DDays[11].toString()) + " # "+Double.valueOf(DDays[12].toString()));
                                    txtDayEarning.setText(String.valueOf(AmountFix.intValue()));
                                    txtTotalEarning.setText(String.valueOf(AmountFix.intValue()));
                                    txtHamBatch.setText(DDays[1].toString());
                                    // txtTotalFix gets column 13 as a whole number;
                                    // CalculateIndAmount compares it with the per-person share as
                                    // a floor.
                                    txtTotalFix.setText(String.valueOf(TotalGwgt.intValue()));
                                    Toast.makeText(getActivity(),  "Calaculation On " + DDays[2].toString(), Toast.LENGTH_LONG).show();
                                    txtEDate.setText(DDays[3].toString());
                                    txtTotalWGT.setText("WGT : " + Double.valueOf(DDays[6].toString()).intValue() +" / "+Double.valueOf(DDays[7].toString()).intValue() + " # " +Double.valueOf(DDays[5].toString()).intValue());
                                    // Hidden here; LoadHamaliDetails shows it again once rows are
                                    // loaded, and CheckAmount decides its visibility after edits.
                                    btnUpload.setVisibility(View.GONE);
                                    HamType = DDays[2].toString();
                                    BasicEarning = AmountFix;
                                    // For CR the contract count is forced to 0 and locked, and
                                    // edit mode is unticked. Rows still get amount fields, because
                                    // addDetailRowToTable tests CR on its own.
                                    if(DDays[2].toString().equals("CR")){
                                        edtContract.setText("0");
                                        edtContract.setEnabled(false);
                                        chkedtamt.setChecked(false);
                                        Toast.makeText(getActivity(),  "Calculation On FIX Amt. Cannot be Edited.", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {
                        }
                    }).createRequet().sendRequestText();
        }catch (Exception e){
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds one TableRow from a reply line's columns and appends it to TBL_HAMALIDATA; i == 0
     * marks the header. Both kinds of row get totval + 1 children. The header gets a "PICK" label
     * in front. A data row gets a pick CheckBox in front, Job[0] to Job[totval - 2] as text, and
     * an amount control in place of the last column. So child 1 is always Job[0], which
     * CalculateIndAmount reads as the partner id.
     */
    public void addDetailRowToTable(String[] Job, int totval,int i) {
        TextView t1_ptno;
        CheckBox CHKV;
        EditText edtView;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getDimension returns pixels; dividing by density turns them back into the dp number,
        // which setTextSize reads as sp. A 14dp dimension at density 2 gives 28px, which becomes
        // 14 again.
        int smallFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        int logofont = (int) (getResources().getDimension(R.dimen.Text_LogoFont) / getResources().getDisplayMetrics().density);
        View rowView = inflater.inflate(R.layout.rowview, null);
        final TableRow row = (TableRow) rowView.findViewById(R.id.rowdefault);
        for(int j = 0; j < totval; j++) {
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Data rows begin with the pick box, and each toggle recomputes every share.
            if (i!=0 && j==0) {
                View rowView1 = inflater.inflate(R.layout.checkboxview, null);
                CHKV = rowView1.findViewById(R.id.chkbox);
                CHKV.setPadding(10, 10, 20, 10);
                CHKV.setTextColor(Color.parseColor("#363636"));
                CHKV.setGravity(Gravity.LEFT);
                CHKV.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                        CalculateIndAmount();
                    }
                });
                row.addView(rowView1);
            }
            if (totval -1 == j && i > 0){
                // Precedence reads as (edit-amount ticked and type not FIX) or type CR. In those
                // cases the last child is an EditText; otherwise it is a CheckBox.
                // CalculateIndAmount checks which of the two was built before casting.
                if ((chkedtamt.isChecked()) && !(HamType.equals("FIX"))|| (HamType.equals("CR"))){
                    // The amount field starts empty and disabled. CalculateIndAmount enables and
                    // fills it once the row is picked.
                    View rowView2 = inflater.inflate(R.layout.edittext, null);
                    final EditText finalHedtView = edtView = rowView2.findViewById(R.id.edtdefault);
                    edtView.setPadding(10, 10, 10, 10);
                    edtView.setTextColor(Color.parseColor("#363636"));
                    edtView.setGravity(Gravity.CENTER);
                    edtView.setTextSize(logofont);
                    edtView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    edtView.setEnabled(false);
                    // Locking the field after a change marks it as edited: CheckAmount keeps
                    // disabled amount fields as entered and spreads the rest over the enabled
                    // ones.
                    edtView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Non-numeric amount text or a non-integer Job[0] throws into the
                            // empty catch, so no recalculation runs for that edit.
                            try {
                                if (hasFocus) {
                                    prevamount = Double.valueOf(finalHedtView.getText().toString());
                                } else if (!hasFocus) {
                                    nextamount = Double.valueOf(finalHedtView.getText().toString());
                                    if (nextamount > prevamount || nextamount < prevamount) {
                                        finalHedtView.setEnabled(false);
                                        finalHedtView.setBackgroundColor(Color.parseColor("#FCD4CD"));
                                        CheckAmount(Integer.valueOf(Job[0].toString()));
                                    }
                                }
                            }catch (Exception e){

                            }
                        }
                    });
                    edtView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edtView.setText("");
                    row.addView(rowView2);
                }else{
                    // Without amount editing, the last column is a marker box that starts
                    // disabled. CalculateIndAmount enables it for picked rows, and ticking it only
                    // colours the row.
                    View rowView1 = inflater.inflate(R.layout.checkboxview, null);
                    CHKV = rowView1.findViewById(R.id.chkbox);
                    CHKV.setPadding(10, 10, 20, 10);
                    CHKV.setTextColor(Color.parseColor("#363636"));
                    CHKV.setGravity(Gravity.LEFT);
                    CHKV.setEnabled(false);
                    CHKV.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                            if (isChecked) {
                                row.setBackgroundColor(Color.parseColor("#F7DC6F"));
                            } else {
                                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            }
                        }
                    });
                    row.addView(rowView1);
                }
            }else {
                View rowView3 = inflater.inflate(R.layout.txtview, null);
                t1_ptno = rowView3.findViewById(R.id.txtdefault);
                t1_ptno.setPadding(10, 10, 20, 10);
                t1_ptno.setTextColor(Color.parseColor("#363636"));
                t1_ptno.setGravity(Gravity.LEFT);
                // On data rows, even column indexes get a shaded background; the header row keeps
                // its own colour.
                if (j % 2 == 0 && i !=0 && t1_ptno != null) {
                    t1_ptno.setBackgroundColor(Color.parseColor("#e9faea"));//light green
                }


                if (i == 0) {
                    if (j == 0) {
                        View rowView31 = inflater.inflate(R.layout.txtview, null);
                        TextView pickView = rowView31.findViewById(R.id.txtdefault);
                        pickView.setPadding(10, 10, 20, 10);
                        pickView.setTextColor(Color.parseColor("#363636"));
                        pickView.setGravity(Gravity.LEFT);
                        pickView.setTextColor(Color.parseColor("#FFFFFF"));
                        pickView.setTextSize(smallFont);
                        pickView.setText("PICK");
                        row.addView(rowView31);
                    }
                    row.setBackgroundColor(Color.parseColor("#363636"));
                    t1_ptno.setTextColor(Color.parseColor("#FFFFFF"));
                    t1_ptno.setTextSize(smallFont);
                    // The column 2 header label depends on edit mode at build time. Toggling
                    // chkedtamt later does not relabel or rebuild any row.
                    if (j == 2 && chkedtamt.isChecked()){
                        t1_ptno.setText("PER AMOUNT");
                    }else{
                        t1_ptno.setText(Job[j].toString());
                    }
                } else {
                    row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    t1_ptno.setTextSize(smallFont);
                    t1_ptno.setText(Job[j].toString());
                }
                row.addView(rowView3);
            }
        }

        row.setPadding(10, 10, 10, 10);
        TBL_HAMALIDATA.addView(row);
    }

    /**
     * Recounts shares from the picked rows and the contract count. It then writes the per-person
     * amount to txtindAmt, the group total to txtTotalEarning and the share count to txtMembers.
     * The three summary fields are read before anything is written, so SalaryAmt holds the total
     * from the previous run or from ReadTotalEarning.
     */
    private void CalculateIndAmount() {
        String SalaryAmt = txtTotalEarning.getText().toString();
        String TotalFix = txtTotalFix.getText().toString();
        String TotalEarning = txtDayEarning.getText().toString();
        TotDivide = 0;
        txtindAmt.setText("");
        txtMembers.setText("");
        Double indAmt = 0.00;
        Double indAmtDiff = 0.00;
        // Starts at 1 to skip the header row. The inner loop acts only at c == 1, so each picked
        // row is counted once and its last control is enabled; unpicked rows are not changed here.
        for ( i = 1; i < TBL_HAMALIDATA.getChildCount(); i++) {
            View ss = TBL_HAMALIDATA.getChildAt(i);
            if (ss instanceof TableRow) {
                TableRow row = (TableRow) ss;
                for (int c = 1; c < row.getChildCount(); c++) {
                    if (c==1){
                        CheckBox pickBox = (CheckBox) row.getChildAt(0);
                        if (pickBox.isChecked()) {
                            // The last child is cast by the type addDetailRowToTable built it as.
                            if (row.getChildAt(row.getChildCount()-1) instanceof EditText){
                                EditText amountView = (EditText) row.getChildAt(row.getChildCount()-1);
                                if (pickBox.isChecked()){
                                    amountView.setEnabled(true);
                                    TotDivide = TotDivide+1;
                                }
                            }else {
                                CheckBox amountBox = (CheckBox) row.getChildAt(row.getChildCount()-1);
                                if (pickBox.isChecked()) {
                                    amountBox.setEnabled(true);
                                    TotDivide = TotDivide + 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        // edtContract is read as an integer, and an empty field counts as 0. clearTexts and the
        // CR path reset it to "0".
        String contractText = edtContract.getText().toString();
        int MainMembers = contractText.isEmpty() ? 0 : Integer.valueOf(contractText);
        TotDivide = TotDivide + MainMembers;
        // With no shares, txtindAmt and txtMembers stay blank from the reset above.
        if (TotDivide>0){
            DecimalFormat decfor = new DecimalFormat("0.00");
            // FIX pays BasicEarning to every share, so 950.5 with 3 shares gives a total of
            // 2851.50. indAmt stays 0 on this path.
            if ((HamType.equals("FIX"))){
                txtindAmt.setText(String.valueOf(BasicEarning));
                txtTotalEarning.setText(String.valueOf(decfor.format(BasicEarning * TotDivide)));
            }else {
                // Otherwise the day earning is split and rounded to two places, and txtTotalFix
                // wins when it is larger. 1000 over 4 shares gives 250.00. With txtTotalFix 300,
                // each share shows 300 and the total becomes 1200.00; without it the total stays
                // 1000.00.
                if (Double.valueOf(TotalEarning)>0) {
                    indAmt = Double.valueOf(TotalEarning) / TotDivide;
                    indAmt = Double.valueOf(decfor.format(indAmt));
                }
                if (Double.valueOf(TotalFix)>indAmt){
                    txtindAmt.setText(String.valueOf(TotalFix));
                    txtTotalEarning.setText(String.valueOf(decfor.format(Double.valueOf(TotalFix) * TotDivide)));
                }else {
                    txtindAmt.setText(String.valueOf(indAmt));
                    txtTotalEarning.setText(String.valueOf(decfor.format(Double.valueOf(TotalEarning))));
                }
            }
            txtMembers.setText(String.valueOf(TotDivide));
        }
        if (chkedtamt.isChecked()) {
            // the remainder of the total goes to the logged-in hamali's row
            Double ZeroPart = Double.valueOf(SalaryAmt) - (indAmt * TotDivide);
            for ( i = 1; i < TBL_HAMALIDATA.getChildCount(); i++) {
                View ss = TBL_HAMALIDATA.getChildAt(i);
                if (ss instanceof TableRow) {
                    TableRow row = (TableRow) ss;
                    // This loop runs once, on the last child only, when it is the amount EditText.
                    for (int c = row.getChildCount()-1; c < row.getChildCount() && row.getChildAt(c) instanceof EditText; c++) {
                        CheckBox pickBox = (CheckBox) row.getChildAt(0);
                        TextView partnerIdView = (TextView) row.getChildAt(1);
                        EditText amountView = (EditText) row.getChildAt(c);
                        if (pickBox.isChecked()) {
                            Log.e("HAMID. ",partnerIdView.getText().toString()+" - " +GF.getHamaliId().toString());
                            // A row belongs to the logged-in hamali when child 1, that row's
                            // Job[0], equals GF.getHamaliId().
                            if (partnerIdView.getText().toString().equals(GF.getHamaliId().toString())){
                                amountView.setText(String.valueOf(Double.valueOf(indAmt.doubleValue()+ZeroPart.doubleValue()).intValue()));
                            }else{
                                amountView.setText(String.valueOf(indAmt));
                            }
                            // A negative share is locked at once, which makes CheckAmount count it
                            // among the edited amounts.
                            if (Double.valueOf(amountView.getText().toString())<0){
                                amountView.setEnabled(false);
                            }
                        } else {
                            // Unpicked rows lose any amount they had and stay locked.
                            amountView.setText("");
                            amountView.setEnabled(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Empties the table, hides the upload button and blanks the summary fields. The contract count
     * goes back to "0" so that CalculateIndAmount and CheckAmount can still parse it.
     */
    private void clearTexts() {
        while (TBL_HAMALIDATA.getChildCount() >= 1 ) {
            TableRow row = (TableRow) TBL_HAMALIDATA.getChildAt(0);
            TBL_HAMALIDATA.removeView(row);
        }
        btnUpload.setVisibility(TextView.GONE);
        txtEDate.setText("");
        txtMembers.setText("");
        txtTotalWGT.setText("");
        txtHamBatch.setText("");
        txtTotalEarning.setText("");
        txtindAmt.setText("");
        txtDate.setText("");
        edtContract.setText("0");
        txtEarning.setText("");
    }

    /**
     * Opens a focusable popup sized to GF's screen width less 50 and height less 100, then fills
     * its table TBLDET with the proof rows for txtDate. Rows come from RClass.addDetailRowToTable,
     * and the first one is passed index 0. The close button dismisses the popup through
     * cancel_button_click_listener.
     */
    private void DisplayTotalEarning() {
        try {
            LayoutInflater layoutInflater
                    = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View customView2 = layoutInflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            pw = new PopupWindow(customView2, GF.getScreenwidth()-50, GF.getScreenHeight()-100, true);
            pw.showAtLocation(customView2, Gravity.CENTER, 10, 10);
            TextView txtTableHeader = (TextView) customView2.findViewById(R.id.txtMessage);
            LinearLayout lnrHeader = (LinearLayout) customView2.findViewById(R.id.lnrHeader);
            TBLDET = (TableLayout) customView2.findViewById(R.id.TBLDARDETAILS);
            Button  btnClose = (Button) customView2.findViewById(R.id.end_data_send_button);
            int HigerfontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int smallFontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
            float scale = getResources().getDisplayMetrics().density;
            // An empty header text and a yellow bar 2 pixels high are added to lnrHeader above the
            // table.
            TextView editText = new TextView(getActivity().getBaseContext());
            editText.setPadding(10, 20, 20, 20);
            editText.setTextColor(Color.parseColor("#0000FF"));
            editText.setGravity(Gravity.LEFT);
            editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            editText.setTextSize(HigerfontSize);
            editText.setText("");
            lnrHeader.addView(editText);
            editText = new TextView(getActivity().getBaseContext());
            editText.setBackgroundColor(Color.parseColor("#FFFF00"));
            editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 2));
            lnrHeader.addView(editText);
            String urlAddr = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
            ProgressMessage = "Loading Hamali Details";
            Map<String, String> args = new HashMap<>(); //argument is the map(that is the part which hold parameters to pass to the server)
            args.put("App", "TPT");
            args.put("CASE", "HAMALI_EARNING_NEWPROOF_06042023");
            args.put("HAMALIID", GF.getHamaliId().toString());
            args.put("BRANCH", GF.getHamaliBranch().toString());
            args.put("DDATE", txtDate.getText().toString());
            args.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity())
                    .toUrl(urlAddr)
                    .withParams(args)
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
                        public void onServerRespondsWithSuccess(MResultText mResultText) {
                            String[] DDays = {""};
                            DDays = new String[1];
                            String serverResp = mResultText.getResponseText();
                            int pos = serverResp.indexOf("<!DOCTYPE");
                            if (pos >0){
                                serverResp = serverResp.substring(0,pos);
                            }
                            serverResp=serverResp.replace("\r\n\r\n", "");
                            // A '#' reply is shown in a dialog built here, with a single OK button
                            // that closes it.
                            if (serverResp.startsWith("#")) {
                                AlertDialog.Builder builder;
                                builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(serverResp).setTitle("Info").setCancelable(false)
                                        .setIcon(R.drawable.digitalvrl)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                try {
                                    int toval;
                                    String LRow = "";
                                    int i = 0;
                                    // Uses the same format as LoadHamaliDetails, '~' between rows
                                    // and ',' between columns, but parses with locals so the
                                    // fragment's parse fields are left untouched. A row without a
                                    // trailing '~' throws and ends in the toast.
                                    while (serverResp.length()>0) {
                                        toval = serverResp.indexOf("~");
                                        LRow = serverResp.substring(0, toval);
                                        DDays=LRow.split(",");
                                        TBLDET.addView(RClass.addDetailRowToTable(DDays,DDays.length,i,getActivity(),"HAMALI_EARNING","#faf0be"));
                                        i++;
                                        serverResp = serverResp.substring(toval+1);
                                    }
                                }catch (Exception ee){
                                    Toast.makeText(getActivity(),  ""+ee.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        @Override
                        public void onExceptionOccured(Exception e) {

                        }
                    }).createRequet().sendRequestText();

            btnClose.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Dismisses whichever popup pw holds, which is the one DisplayTotalEarning opened most
     * recently.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            pw.dismiss();
        }
    };

    /**
     * Re-spreads the total after an amount is edited. Locked (disabled) amounts of picked rows are
     * kept, and what remains of txtTotalEarning is divided among the other shares and written to
     * the still-enabled amount fields. The upload button is shown when the locked sum lies
     * strictly between 0 and the total; otherwise it is hidden and a dialog asks for the amounts
     * again.
     */
    private void CheckAmount(int pos) {
        Double SalaryAmt = Double.valueOf(0.0);
        Double PetiAmount = 0.0;
        TotDivide = 0;
        try{
            // txtindAmt must hold a positive number from CalculateIndAmount. Blank text throws
            // into the catch, so only a toast appears.
            if (Double.valueOf(txtindAmt.getText().toString())>0) {
                Double indAmt = Double.valueOf(txtindAmt.getText().toString());
                // sum the already edited (disabled) amounts and count their rows
                for (i = 1; i < TBL_HAMALIDATA.getChildCount(); i++) {
                    View ss=  TBL_HAMALIDATA.getChildAt(i);
                    if (ss instanceof TableRow) {
                        TableRow row = (TableRow) ss;
                        // The loop covers only the last child and casts it to EditText, so it
                        // expects rows built with amount fields; a marker box in that place throws
                        // into the catch. SalaryAmt here counts locked rows and is not an amount.
                        for (int c = row.getChildCount()-1; c < row.getChildCount(); c++) {
                            CheckBox pickBox = (CheckBox) row.getChildAt(0);
                            EditText amountView = (EditText) row.getChildAt(c);
                            if (pickBox.isChecked()) {
                                if (indAmt > 0 && !amountView.isEnabled()) {
                                    PetiAmount = PetiAmount + Double.valueOf(amountView.getText().toString());
                                    SalaryAmt++;
                                }
                                TotDivide++;
                            }
                        }
                    }
                }
                // Unlike in CalculateIndAmount, a blank contract field throws here.
                int MainMembers = Integer.valueOf(edtContract.getText().toString());
                TotDivide = TotDivide + MainMembers;
                // Example: total 1000, four picked rows with one locked at 400, and contract 0
                // give a remainder of 600 over 4 - 1 = 3 shares, so each enabled field shows 200.
                // With contract 1 the remainder is split over 4 shares, and the three fields show
                // 150.
                if (PetiAmount>0 && PetiAmount<Double.valueOf(txtTotalEarning.getText().toString())){
                    Double ZeroPart = Double.valueOf(txtTotalEarning.getText().toString())-PetiAmount;
                    Double ZeroDiffPart = Double.valueOf(0.00);
                    if (ZeroPart>0 || ZeroPart<0) {
                        // spread the remainder over the rows not yet edited
                        ZeroDiffPart = ZeroPart / (TotDivide - SalaryAmt);
                        for (i = 1; i < TBL_HAMALIDATA.getChildCount(); i++) {
                            View ss = TBL_HAMALIDATA.getChildAt(i);
                            if (ss instanceof TableRow) {
                                TableRow row = (TableRow) ss;
                                for (int c = row.getChildCount()-1; c < row.getChildCount(); c++) {
                                    CheckBox pickBox = (CheckBox) row.getChildAt(0);
                                    EditText amountView = (EditText) row.getChildAt(c);
                                    if (pickBox.isChecked()) {
                                        if (indAmt > 0 && amountView.isEnabled()) {
                                            amountView.setText(String.valueOf(ZeroDiffPart.intValue()));
                                        }
                                        // A negative share locks every picked field, whether it
                                        // was edited or not.
                                        if (ZeroDiffPart.intValue() < 0) {
                                            amountView.setEnabled(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    btnUpload.setVisibility(TextView.VISIBLE);
                }else {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Edit Amount(s) Again.",  Boolean.valueOf(true));
                    btnUpload.setVisibility(TextView.GONE);
                    return;
                }

            }else {
                new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Choose Partners ",  Boolean.valueOf(true));
                return;
            }
        }catch(Exception e){
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
}
