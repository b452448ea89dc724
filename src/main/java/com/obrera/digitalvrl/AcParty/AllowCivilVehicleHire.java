/*
 * Lists pending civil vehicle hire requests for the employee in a table with a checkbox per row,
 * and sends the ids of the checked rows for approval. DisplayData fetches lines of comma-separated
 * fields, each line ending in '~'. It clears the table and adds one row per line through
 * addDetailRowToTable. The first line becomes a header with an extra "PICK" column, and every
 * later row starts with a checkbox. The approve button joins the ids from the last column of the
 * checked rows and posts them. It reloads through DisplayData when the reply does not start with
 * '#'. While the fragment is resumed, the screen is held in portrait.
 */
package com.obrera.digitalvrl.AcParty;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class AllowCivilVehicleHire extends Fragment {
    TableLayout tblAllowCivilVeh;
    GlobalFunctions GF;
    Button btnApprove,btnCancel;
    /**
     * Both requests share these fields, and each request overwrites them before sending.
     */
    String URLMsg="",progressMessage = "",ReturnValue="";
    /**
     * Replaced by a new dialog in every preSendndRequestText, so this always refers to the most
     * recent request's dialog.
     */
    ProgressDialog progressDialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.cvl_vehicle_allow, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        tblAllowCivilVeh = (TableLayout) getActivity().findViewById(R.id.tblAllowCivilVeh);
        btnApprove = (Button)getActivity().findViewById(R.id.btnApprove);
        btnCancel = (Button)getActivity().findViewById(R.id.btnCancel);

        GF=(GlobalFunctions)getActivity().getApplicationContext();
        // Initial load of the pending list. The approve listener is attached afterwards, while the
        // reply is still outstanding.
        DisplayData();

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String SelIDnos="";
                // The loop starts at 1 to skip the header row at index 0. j holds the child count
                // once, before the loop.
                for(int i=1, j=tblAllowCivilVeh.getChildCount(); i < j;i++)
                {
                    View view = tblAllowCivilVeh.getChildAt(i);
                    if(view instanceof TableRow)
                    {
                        TableRow row = (TableRow) view;
                        // Child 0 of a data row is always the checkbox, because
                        // addDetailRowToTable inserts it before the first text cell.
                        CheckBox cb = (CheckBox) row.getChildAt(0);
                        if(cb.isChecked()){
                            // the last column of a row holds its id
                            TextView txtival = (TextView) row.getChildAt(row.getChildCount()-1);
                            String IdVal = txtival.getText().toString();
                            // Ids are joined with commas. For example, checked rows with ids 12
                            // and 15 give "12,15".
                            if(SelIDnos.length() > 0){
                                SelIDnos = SelIDnos + "," + IdVal;
                            }else{
                                SelIDnos = IdVal;
                            }
                        }
                    }
                }
                // The approval request is only sent when at least one row is checked.
                if(SelIDnos.length() > 0){

                    URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    progressMessage = "pl wait!!!. ";

                    Map<String,String> data = new HashMap<>();
                    data.put("App","TPT");
                    data.put("CASE","CIVILVEHICLE_ALLOW");
                    data.put("EMPID",GF.getEmpId().toString());
                    data.put("IDNOS",SelIDnos);
                    data.put("ABC",String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(data)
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
                                    ReturnValue = response.getResponseText();
                                    int position=ReturnValue.indexOf("<!DOCTYPE");
                                    if(position > 0){
                                        ReturnValue=ReturnValue.substring(0,position);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n","");
                                    // The server's reply is always shown to the user. The list is
                                    // then refreshed only for a reply without a leading '#'.
                                    new AlertDialogManager().showAlertDialog(getActivity(),"INFO",ReturnValue,true);
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    if (ReturnValue.startsWith("#") == false ){
                                        // Refetches the pending list, so the table reflects the
                                        // server's state after the approval.
                                        DisplayData();
                                    }
                                }
                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();
                }
                // This runs as soon as the click is handled, before the asynchronous reply
                // arrives. It shows the joined id string, which is empty when nothing was checked.
                new AlertDialogManager().showAlertDialog(getActivity(),"Info",SelIDnos.toString(),true);
            }
        });
    }

    /**
     * Builds one table row from the first arrindex entries of Detail. An Isheader of 0 builds the
     * header. DisplayData passes rowno-1, so only the first line of a reply gets 0 and every later
     * line becomes a data row.
     */
    public void addDetailRowToTable(String[] Detail, final int arrindex, final int Isheader) {
        new TextView(getActivity());

        final EditText finalHedtView1 = new EditText(getActivity());

        // getDimension returns pixels, and dividing by density converts them back to dp.
        // setTextSize reads that number as sp. For example, 24 px at density 2 gives 12.
        int HeaderFontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont)/ this.getResources().getDisplayMetrics().density);
        int FontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/ getResources().getDisplayMetrics().density);

        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout1 = inflater1.inflate(R.layout.rowview, null);
        final TableRow Trow = (TableRow) layout1.findViewById(R.id.rowdefault);

        for (int x = 0; x < arrindex; x++) {

            final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if(Isheader == 0){
                // The header gets an extra "PICK" cell before its first field, so the header
                // columns line up with the checkbox column of the data rows.
                if(x==0){
                    View vw = inflater.inflate(R.layout.txtview, null);
                    TextView txt1 = (TextView) vw.findViewById(R.id.txtdefault);
                    txt1.setPadding(10, 10, 20, 10);
                    txt1.setBackgroundColor(Color.parseColor("#363636"));
                    txt1.setTextColor(Color.parseColor("#FFFFFF"));
                    txt1.setGravity(Gravity.LEFT);
                    txt1.setTextSize(HeaderFontSize);
                    txt1.setText("PICK");
                    Trow.addView(vw);
                }
                View vw = inflater.inflate(R.layout.txtview, null);
                TextView txt = (TextView) vw.findViewById(R.id.txtdefault);
                txt.setPadding(10, 10, 20, 10);
                txt.setBackgroundColor(Color.parseColor("#363636"));
                txt.setTextColor(Color.parseColor("#FFFFFF"));
                txt.setGravity(Gravity.LEFT);
                txt.setTextSize(HeaderFontSize);
                txt.setText(Detail[x].toString());
                Trow.addView(vw);
            }else {
                View vw = inflater.inflate(R.layout.txtview, null);
                TextView txt = (TextView) vw.findViewById(R.id.txtdefault);
                txt.setPadding(10, 10, 20, 10);
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.LEFT);
                txt.setTextSize(FontSize);
                txt.setText(Detail[x].toString());

                // The checkbox is added before the first text cell. This makes it child 0 and
                // makes the last field the last child, which is the layout btnApprove reads.
                if(x==0){
                    final CheckBox checkbox = new CheckBox(getActivity());
                    checkbox.setTextColor(Color.parseColor("#006666"));
                    checkbox.setBackgroundColor(Color.parseColor("#ccd2d2"));
                    checkbox.setLayoutDirection(CheckBox.LAYOUT_DIRECTION_RTL);
                    checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            // Checking a row highlights its background, and unchecking restores
                            // white.
                            if (isChecked) {
                                Trow.setBackgroundColor(Color.parseColor("#F3F781"));
                            } else {
                                Trow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            }
                            finalHedtView1.setSelection(finalHedtView1.getText().length());
                        }
                    });

                    Trow.addView(checkbox);
                }
                Trow.addView(vw);
            }
        }
        // Each row is appended, so rows keep the order of the lines in the reply.
        tblAllowCivilVeh.addView(Trow);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Held in portrait while the fragment is resumed. onPause hands orientation back to the
        // sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
    private void DisplayData() {

        URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
        progressMessage = "pl wait!!!. ";
        Map<String,String> data = new HashMap<>();
        data.put("App", "TPT");
        data.put("CASE", "CIVILVEHICLE_PENDINGREQUEST");
        data.put("EMPID", GF.getEmpId().toString());
        data.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(data)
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

                        String ResponseValue = response.getResponseText();
                        int position=ResponseValue.indexOf("<!DOCTYPE");

                        if(position > 0){
                            ResponseValue=ResponseValue.substring(0,position);
                        }

                        ResponseValue = ResponseValue.replace("\r\n\r\n","");

                        // Every row, including the header, is removed before rebuilding. The cast
                        // expects every child of the table to be a TableRow.
                        while (tblAllowCivilVeh.getChildCount() >= 1) {
                            TableRow row = (TableRow) tblAllowCivilVeh.getChildAt(0);
                            tblAllowCivilVeh.removeView(row);
                        }

                        if (ResponseValue.startsWith("#")){
                            Toast.makeText(getActivity(), ResponseValue, Toast.LENGTH_LONG).show();
                        }else{
                            String[] SplitLine;
                            int EndPos = 0,rowno=1;
                            if (ResponseValue.startsWith("#")){
                                new AlertDialogManager().showAlertDialog(getActivity(),"Info",ResponseValue,true);
                            }else {
                                try{
                                    // each '~'-terminated line is one row; the first one is the header
                                    while (ResponseValue.length() > 0) {
                                        // For example, "Veh,Date,Id~KA01,5,12~" first adds the
                                        // header [Veh, Date, Id] with rowno 1, then a data row
                                        // with rowno 2. A trailing part without '~' makes indexOf
                                        // return -1, so substring throws. The catch shows a toast
                                        // and keeps the rows already added.
                                        EndPos = ResponseValue.indexOf("~");
                                        SplitLine = ResponseValue.substring(0, EndPos).split(",");
                                        addDetailRowToTable(SplitLine, SplitLine.length, (rowno-1));
                                        ResponseValue = ResponseValue.substring(EndPos + 1);
                                        rowno = rowno + 1;
                                    }
                                }catch (Exception e){
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        // The dialog is dismissed only after the whole reply has been processed.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
    }

}
