/*
 * A fragment for looking up a parts slip by number, showing its lines in a table, and sending the
 * quantities chosen for issue back to the server. The load button posts the slip number and parses
 * the reply into one table row per record, which addDetailRowToTable builds. The save button reads
 * the checkbox and quantity cells back out of those rows and calls IssueSlips once per selected
 * line. Both steps depend on the column positions that addDetailRowToTable lays out, and on
 * workshopid, which the load step sets. The print button hands the slip number to the
 * ThermalPrinter activity.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ThermalPrinter;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Views are looked up from the host activity in onActivityCreated, so the layout inflated in
 * onCreateView must supply every id used there.
 */
public class Job_SlipDetails   extends Fragment {
    EditText edtSlipNo;
    Button btnslipdtls;
    GlobalFunctions GF;
    /**
     * Taken from field 17 of the first record of the last loaded slip, and sent as WSHPCODE on
     * every issue request; it stays 0 until a slip has loaded.
     */
    int workshopid=0;
    /**
     * Child 0 is kept as the header; every later child is a data row added by addDetailRowToTable.
     */
    TableLayout TBLSLIPDTLS;
    TextView txtSup,txtWokshop,txtpartcode,txtslpstatus;
    Button btnSaveDetails,btnPrintDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout has to contain the ids that onActivityCreated looks up through
        // getActivity().
        View v=   inflater.inflate(R.layout.st_partsslip_details,container,false);
        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        edtSlipNo = (EditText) getActivity().findViewById(R.id.edtslipno);
        btnslipdtls = (Button) getActivity().findViewById(R.id.btnslipdtls);
        txtSup =(TextView)getActivity().findViewById(R.id.txtsup);
        txtWokshop =(TextView)getActivity().findViewById(R.id.txtwshp);
        txtpartcode =(TextView)getActivity().findViewById(R.id.txtpartcode);
        btnSaveDetails=(Button)getActivity().findViewById(R.id.btnSaveDetails);
        btnPrintDetails=(Button)getActivity().findViewById(R.id.btnPrintDetails);
        txtslpstatus=(TextView)getActivity().findViewById(R.id.txtslpstatus);
        TBLSLIPDTLS =(TableLayout)getActivity().findViewById(R.id.TBLSLIPDTLS);
        // Shared session values such as the user, employee, device and server settings come from
        // the application object, which is cast to GlobalFunctions.
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        // permitAll lifts every StrictMode thread restriction for the calling thread, so the main
        // thread can do network or disk work without a policy violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Save and print are shown only when getSUser() returns 22 or 1; any other value hides
        // both and shows a "Not Authorised User" alert, but loading a slip stays available.
        if((GF.getSUser()==22 || GF.getSUser()==1)) {
            btnSaveDetails.setVisibility(View.VISIBLE);
            btnPrintDetails.setVisibility(View.VISIBLE);
        }else {
            btnSaveDetails.setVisibility(View.GONE);
            btnPrintDetails.setVisibility(View.GONE);

            AlertDialogManager A = new AlertDialogManager();
            A.showAlertDialog(getActivity(), "Info", "Not Authorised User",true);


        }

        btnPrintDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the slip number and the workshop are filled in; the vehicle, model,
                // employee and date extras are sent as empty strings.
                Intent P = new Intent(getActivity(), ThermalPrinter.class);
                P.putExtra("PROCESS","PRINT SLIP");
                P.putExtra("SLPNO",edtSlipNo.getText().toString());
                P.putExtra("VEHNO","");
                P.putExtra("MODEL","");
                P.putExtra("EMPNAME","");
                P.putExtra("TRDATE","");
                P.putExtra("WSHP",GF.getWorkshop().toString());
                startActivity(P);

            }});


        btnslipdtls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;

                // Slip numbers of four characters or fewer are ignored with no message and no
                // request.
                if (edtSlipNo.getText().length() > 4 ) {
                    // progressMessage is also what the save handler's dialog shows, so it keeps
                    // the text set here.
                    progressMessage="pl wait ...Loading Slip Details ...";
                    url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "PARTSLIPDATA");
                    params.put("DSP", "OPEN");
                    params.put("SLIPNO", edtSlipNo.getText().toString());
                    params.put("WSHPCODE",GF.getWorkshopcode().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A random number is added so each request carries a different parameter set.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText resultText) {
                            String res = resultText.getResponseText();
                           // Any HTML page appended after the payload is cut off. A match at index
                           // 0 is left alone, because the check is k > 0.
                           int k = res.indexOf("<!DOCTYPE");
                            if (k > 0) {
                                res = res.substring(0, k );

                            }

                            res = res.replace("\r\n\r\n", "");

                            InputMethodManager input = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                            input.hideSoftInputFromWindow(edtSlipNo.getWindowToken(), 0);



                            // Earlier data rows are removed, working from index 1, before the new
                            // reply is shown; the header row at index 0 stays.
                            while (TBLSLIPDTLS.getChildCount() > 1) {
                                TableRow rev = (TableRow) TBLSLIPDTLS.getChildAt(1);
                                TBLSLIPDTLS.removeView(rev);
                            }
                                // A reply that starts with "#" is a server message, shown as a
                                // toast instead of being parsed.
                                if (res.startsWith("#")){
                                   Toast.makeText(getActivity(),res,Toast.LENGTH_LONG).show();
                               }else  {
                                   // SlipDetails keeps the whole trimmed reply, while res is
                                   // consumed record by record below.
                                   SlipDetails = res;
                                   String[] slipDet;

                                   txtWokshop.setText("");
                                   txtSup.setText("");
                                   try {
                                       int idx = 0;
                                       int colsize=7;
                                       // Records end with "~" and fields are separated by ",". For
                                       // example "a,b,...~c,d,...~" gives two rows. If the text
                                       // left over has no "~", substring(0, -1) throws and the
                                       // catch shows its message, keeping any rows already added.
                                       while (res.length() > 0) {
                                           int t = res.indexOf("~");
                                           slipDet = res.substring(0, t).split(",");

                                           // Only the first record fills the header labels and
                                           // workshopid, so it needs at least 18 fields; later
                                           // records need 17, because addDetailRowToTable reads up
                                           // to index 16.
                                           if (idx == 0) {
                                               txtWokshop.setText(slipDet[6]);
                                               txtSup.setText(slipDet[7]);
                                               txtslpstatus.setText(slipDet[10]);
                                             workshopid= Integer.valueOf(slipDet[17].toString());
                                              }

                                           addDetailRowToTable(slipDet, colsize, idx);
                                           res = res.substring(t+1);



                                           idx++;
                                       }

                               }catch (Exception je){
                                     Toast.makeText(getActivity(), "" + je.getMessage(), Toast.LENGTH_LONG).show();
                                   }
                                }


                            // The dialog is closed only here, after a successful reply;
                            // onExceptionOccured is empty and does not close it.
                            progressDialog.dismiss();


                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }
                    }).createRequet().sendRequestText();

                }
            }
        });


            btnSaveDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String SlipLine = "";
                    int rowcnt = 1;
                    // This walks the data rows from index 1. It relies on the cell order from
                    // addDetailRowToTable: child 3 is the quantity EditText, child 5 the checkbox,
                    // and child 7 the text holding record field 9, which is sent as the part code.
                    while (TBLSLIPDTLS.getChildCount() > rowcnt) {
                        TableRow rev = (TableRow) TBLSLIPDTLS.getChildAt(rowcnt);
                        CheckBox CHK_SEL = (CheckBox) rev.getChildAt(5);
                        TextView Desc = (TextView) rev.getChildAt(7);
                        EditText edt = (EditText) rev.getChildAt(3);
                        // A line is included only if it is checked and its quantity is non-empty
                        // and parses to more than zero. Example: rows P1 with quantity 2 and P2
                        // with quantity 1, both checked, give "P1$2~P2$1~".
                        if (CHK_SEL.isChecked() ==true && edt.getText().toString().trim().length() > 0 && Double.valueOf(edt.getText().toString()) > 0) {
                            SlipLine = SlipLine + Desc.getText().toString() + "$" + edt.getText().toString() + "~";
                        }
                        rowcnt++;
                    }
                    Toast.makeText(getActivity(),SlipLine.toString(),Toast.LENGTH_LONG).show();
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    // A line of two characters or fewer means nothing was selected, so no request
                    // is made; the collected text is still shown in the toast above.
                    if  (SlipLine.toString().trim().length() > 2) {

                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);

                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();

                        // Each "part$qty~" entry is split at its "~" and then at its "$". For
                        // "P1$2~", Part is "P1" and Qnty is "2", and each entry becomes its own
                        // IssueSlips call.
                        while (SlipLine.length() > 0) {
                            int t = SlipLine.indexOf("~");
                            String comma = SlipLine.substring(0, t);
                            int k = comma.indexOf("$");
                            String Part = comma.substring(0, k);
                            String Qnty = comma.substring(k + 1);
                            String Slipno = edtSlipNo.getText().toString();
                            IssueSlips(url, Part, Qnty, Slipno);
                            SlipLine = SlipLine.substring(t + 1);
                        }
                        // The dialog is closed right after the loop has called IssueSlips for
                        // every entry; it is not tied to the callbacks inside IssueSlips.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }


                }
            });



    }


    /**
     * Builds one table row from a record split on commas. The record needs indices 0 to 10 and 14
     * to 16. Cells 0 to cellcount come from the loop, and two more cells showing fields 15 and 16
     * are appended after it.
     */
    public void addDetailRowToTable(String[] detailarray ,int cellcount,int idx) {

        String str_color="#FFFFFF";

        float fontsize = getResources().getDimension(R.dimen.Text_HeaderFont);
        float factor = getResources().getDisplayMetrics().density;
        // The small-font dimension is converted from pixels back to density-independent units,
        // because setTextSize treats its argument as scaled pixels.
        int fntsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TableRow row = (TableRow) inflater.inflate(R.layout.rowview, null);
        row = (TableRow) row.findViewById(R.id.rowdefault);
        TextView txt= null;
        CheckBox chk=null;
        Double IssueQty = Double.valueOf(detailarray[4].toString());
        Double ReqQnty = Double.valueOf(detailarray[8].toString());

        // A row with nothing issuable, or less issuable than required, is tinted lavender, and its
        // quantity cell is pre-filled with the issuable amount. Example: field 4 = 2 and field 8 =
        // 5 gives a lavender row showing 2.
        if (IssueQty == 0 || IssueQty < ReqQnty ) {
            str_color= "#D8CEF6";//purpule
            detailarray[3]=detailarray[4].toString();

        }
        row.setBackgroundColor(Color.parseColor(str_color));

        // With cellcount 7, cells 0 to 7 are built here. Cell 3 is the editable quantity, cell 5
        // the checkbox, cell 6 shows field 8 and cell 7 shows field 9; cells 0, 1, 2 and 4 show
        // the field with the same index.
        for (int k = 0; k <= cellcount; k++) {
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (k == 3) {
                View v = inflater.inflate(R.layout.edittext, null);
                EditText edt = (EditText) v.findViewById(R.id.edtdefault);
                edt.setPadding(10, 10, 20, 10);
                edt.setTextColor(Color.parseColor("#363636"));
                edt.setGravity(Gravity.LEFT);
                edt.setTextSize(fntsize);
                edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                edt.setText(detailarray[k].toString());
                // Quantity can be edited only when field 10 is "OPEN", field 14 is "0" and the
                // issuable quantity is non-zero. The checkbox uses the same rule.
                if ( (detailarray[10].trim().toString().equals("OPEN")) && (detailarray[14].trim().toString().equals("0")) && IssueQty!=0)  {
                    edt.setEnabled(true);
                } else {
                    edt.setEnabled(false);
                }
                edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                        // When focus leaves the field, an entry above the issuable quantity is
                        // reset to field 4. Example: issuable 3, typed 5, reset to 3. Text that
                        // does not parse shows the exception message as a toast.
                        if (!hasFocus) {
                            try {
                            Double orderValue = Double.valueOf(edt.getText().toString());
                            if (orderValue > IssueQty) {
                                edt.setText(detailarray[4].toString());

                            }
                        } catch (Exception je) {
                                Toast.makeText(getActivity(),je.getMessage().toString(),Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                    });

                row.addView(v);
            }else if ( (k >= 5) && (k < 6)) {
                View v = inflater.inflate(R.layout.checkboxview, null);
                chk = (CheckBox) v.findViewById(R.id.chkbox);
                chk.setChecked(false);
                chk.setPadding(30, 10,10, 10);
                chk.setScaleX(Float.valueOf("1.50"));
                chk.setScaleY(Float.valueOf("1.50"));
                chk.setGravity(Gravity.RIGHT);
                if ( (detailarray[10].trim().toString().equals("OPEN")) && (detailarray[14].trim().toString().equals("0")) && IssueQty!=0) {
                    chk.setEnabled(true);
                } else {
                    chk.setEnabled(false);
                }
                row.addView(v);

            }


            else {
                View v = inflater.inflate(R.layout.txtview, null);
                txt = (TextView) v.findViewById(R.id.txtdefault);
                txt.setPadding(10, 10, 20, 10);
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.LEFT);
                // Within this branch only k == 4 is ever right-aligned, because k == 3 is always
                // handled by the EditText branch.
                if ((k == 3) || (k == 4)) {
                    txt.setGravity(Gravity.RIGHT);
                }
                // On white rows, even-numbered text cells (0, 2, 4, 6) get a light green stripe;
                // lavender rows get no stripes.
                if ((k % 2 == 0) && (str_color.equals("#FFFFFF"))) {
                    txt.setBackgroundColor(Color.parseColor("#e9faea"));
                }
                txt.setTextSize(fntsize);
                if (k == 7 ){
                    txt.setText(detailarray[9].toString());
                }  else if (k == 6 ){
                     txt.setText(detailarray[8].toString());
                    } else {
                    txt.setText(detailarray[k].toString());
                }
                row.addView(v);
            }

        }

            // Column 8 shows field 15 and always has the green background, whatever the row
            // colour.
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.txtview, null);
            txt = (TextView) v.findViewById(R.id.txtdefault);
            txt.setPadding(10, 10, 20, 10);
            txt.setTextColor(Color.parseColor("#363636"));
            txt.setGravity(Gravity.LEFT);
            txt.setBackgroundColor(Color.parseColor("#e9faea"));
            txt.setTextSize(fntsize);
            txt.setText(detailarray[15].toString());
            row.addView(v);


        // Column 9 shows field 16; v is the same local declared for column 8 and is assigned again
        // here.
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        v = inflater.inflate(R.layout.txtview, null);
        txt = (TextView) v.findViewById(R.id.txtdefault);
        txt.setPadding(10, 10, 20, 10);
        txt.setTextColor(Color.parseColor("#363636"));
        txt.setGravity(Gravity.LEFT);
        txt.setBackgroundColor(Color.parseColor("#e9faea"));
        txt.setTextSize(fntsize);
        txt.setText(detailarray[16].toString());
        row.addView(v);

        TBLSLIPDTLS.addView(row);
    }
    /**
     * Holds the latest issue reply after trimming, written in the callback below.
     */
    String ReturnValue;
    /**
     * Sends one issue request for a single part and quantity, using the workshop id taken from the
     * loaded slip rather than the session's workshop code.
     */
    private void IssueSlips(String url, String part, String QTY,  String slipno) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "SPAREPARTSISSUE");
        params.put("PARTCODE", part);
        params.put("ISSUEQNTY", QTY);
        params.put("WSHPCODE", String.valueOf(workshopid));
        params.put("SLIPNO", slipno);
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {

            }

            @Override
            public void onServerRespondsWithSuccess(MResultText resultText) {
                ReturnValue = resultText.getResponseText();
                // The same trimming as the load reply: text from "<!DOCTYPE" onward is dropped
                // only when that marker is past index 0, then blank-line pairs are removed.
                int k = ReturnValue.indexOf("<!DOCTYPE");
                if (k > 0) {
                    ReturnValue = ReturnValue.substring(0, k);
                }
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                // Every successful reply, including one that starts with "#", is shown as it
                // stands in a modal dialog with OK as its only button.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(ReturnValue)
                        .setTitle("Info")
                        .setCancelable(false)
                        .setIcon(R.drawable.digitalvrl)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        dialog.cancel();

                                    }

                                });
                AlertDialog alert = builder.create();
                alert.show();
                // The slip number is cleared after each reply. The table rows stay until the next
                // load, and that load needs a new slip number.
                edtSlipNo.setText("");

            }

            @Override
            public void onExceptionOccured(Exception e) {

            }
        }).createRequet().sendRequestText();


    }

    /**
     * Set only by the load handler, and nothing in this class reads it.
     */
    String SlipDetails;
    /**
     * Shared by the load and save handlers; each creates a new dialog and keeps it here, replacing
     * the earlier reference.
     */
    ProgressDialog progressDialog;
    /**
     * Set by the load handler before each request. The save handler's dialog reads it, so before
     * any load it holds no text.
     */
    String progressMessage;
}
