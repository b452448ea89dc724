/*
 * Loads a consignment by LR number from the server, shows its details and charge fields, keeps a
 * rounded CR total in step with the charges as they are edited, then posts the whole set back to
 * prepare the CR or opens the thermal printer screen to print one. The Find request fills the
 * shared fields ID, MODE, SEGMENT, frght and demdays, and the Prepare request later sends them.
 * ClearControls resets those fields along with the form, so a successful Find must come before
 * Prepare is accepted. Both requests use one progress dialog field, which the pre-send callback
 * creates and the success callback dismisses.
 */
package com.obrera.digitalvrl.Delivery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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
 * Fragment that drives the whole manual CR flow. All state lives in its view references and the
 * few scalar fields below, and that state is replaced on each lookup.
 */
public class ManualCR extends Fragment {

    /**
     * Read-only displays. txtgcTotal holds the amount that CalculateCRAmount adds as freight, and
     * txtTotalCR holds the rounded total that is sent as CRAMT.
     */
    TextView txtBranch,  txtConsignor, txtConsignee, txtNOA, txtWGT,
            txtMode, txtINDate,txtTotalCR,txtgcTotal,txtBkgRemarks;
    /**
     * Charge inputs. Each one is parsed by CalculateCRAmount, and its raw text is sent as its own
     * request parameter on Prepare.
     */
    EditText edtgcnumber,edtdlythrough,edtNotice,edtOthers,
            edtStorage,edtStorDisc,edtUnderWGT,edtSplDisc,edtMisc,edtHamali,
            edtDoorDly,edtODA,edtdlyRemark;
    /**
     * Remark choices come from the crremarks array resource. The entry "SELECT CR REMARK" blocks
     * Prepare.
     */
    Spinner spnrRemark;
    Button btnFind, btnPrepareCR, btnPrintCR;
    /**
     * Shared by both requests and replaced on every send, so it always refers to the latest
     * request's dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Set just before each request so the pre-send callback can show a message that fits that
     * request.
     */
    String  ProgressMessage;
    GlobalFunctions GF;
    /**
     * SEGMENT is taken from field 6 of the lookup reply. MODE is kept only when field 16 is "A" or
     * "P" and is otherwise empty; when MODE is "A" or "P" the GC total is left out of the CR.
     */
    String SEGMENT="",MODE="";
    /**
     * Freight from field 3 of the lookup reply. It is sent as FREIGHT but is not part of the
     * computed total, which uses txtgcTotal instead.
     */
    double frght=0;
    /**
     * Count from field 19 of the lookup reply. It is sent as DEMDAYS and is also the first factor
     * of the storage amount.
     */
    int demdays=0;
    /**
     * Server id of the loaded LR, taken from field 0. A value of 0 means nothing is loaded, and
     * Prepare refuses to run in that case.
     */
    long ID=0;


    /**
     * Only inflates the layout. The views are looked up later through the activity in
     * onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dly_manual_cr, container, false);
    }

    /**
     * Wires every view, listener and request handler once the activity exists. The views are found
     * with getActivity().findViewById, so the layout must already be attached to the activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        txtBranch = (TextView)getActivity().findViewById(R.id.txtBranchId);
        edtgcnumber = (EditText)getActivity().findViewById(R.id.edtgcnumber);
        btnFind = (Button)getActivity().findViewById(R.id.btnFind);
        txtConsignor = (TextView)getActivity().findViewById(R.id.txtConsignor);
        txtConsignee = (TextView)getActivity().findViewById(R.id.txtConsignee);
        txtNOA = (TextView)getActivity().findViewById(R.id.txtNOA);
        txtWGT = (TextView)getActivity().findViewById(R.id.txtWGT);
        txtMode = (TextView)getActivity().findViewById(R.id.txtMode);
        txtINDate = (TextView)getActivity().findViewById(R.id.txtINDate);
        txtTotalCR = (TextView)getActivity().findViewById(R.id.txtTotalCR);
        btnPrepareCR = (Button)getActivity().findViewById(R.id.btnPrepareCR);
        btnPrintCR = (Button)getActivity().findViewById(R.id.btnPrintCR);

        edtdlythrough =(EditText)getActivity().findViewById(R.id.edtdlythrough);
        txtgcTotal =(TextView)getActivity().findViewById(R.id.txtgcTotal);
        txtBkgRemarks =(TextView)getActivity().findViewById(R.id.txtBkgRemarks);

        edtOthers =(EditText)getActivity().findViewById(R.id.edtOthers);
        edtNotice =(EditText)getActivity().findViewById(R.id.edtNotice);
        edtDoorDly =(EditText)getActivity().findViewById(R.id.edtDoorDly);
        edtHamali =(EditText)getActivity().findViewById(R.id.edtHamali);
        edtMisc =(EditText)getActivity().findViewById(R.id.edtMisc);
        edtSplDisc =(EditText)getActivity().findViewById(R.id.edtSplDisc);
        edtStorage =(EditText)getActivity().findViewById(R.id.edtStorage);
        edtStorDisc =(EditText)getActivity().findViewById(R.id.edtStorDisc);
        edtUnderWGT =(EditText)getActivity().findViewById(R.id.edtUnderWGT);
        edtdlyRemark =(EditText)getActivity().findViewById(R.id.edtdlyRemark);
        edtODA=(EditText)getActivity().findViewById(R.id.edtODA);
        spnrRemark=(Spinner)getActivity().findViewById(R.id.spnrCrRmrk);

        // Makes the mode label blink by fading alpha from 0 to 1 and back, forever, so the booking
        // mode stands out.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1000); //You can manage the time of the blink with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        txtMode.startAnimation(anim);
        // Sets starting values. The storage discount starts at "0.00" and is disabled, so it takes
        // part in the total only as zero unless it is enabled elsewhere.
        edtdlyRemark.setText("...");
        edtStorDisc.setText("0.00");
        edtStorDisc.setEnabled(false);

        ArrayAdapter<CharSequence> adaptercompanytype = ArrayAdapter.createFromResource(getActivity(),
                R.array.crremarks, R.layout.spinneritem);
        adaptercompanytype.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrRemark.setAdapter(adaptercompanytype);
        // Shows the selected remark in red while position 0 is chosen and in dark gray otherwise.
        // The spinner's first child view is the one recoloured and left-aligned.
        spnrRemark.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long l) {
                if (position==0){
                    ((TextView) parentView.getChildAt(0)).setTextColor(Color.RED);
                }else {
                    ((TextView) parentView.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) parentView.getChildAt(0)).setGravity(Gravity.LEFT);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // The application object serves as the store for branch, employee, device and server
        // settings that both requests use.
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Appends the branch id to whatever label text is already there, so the layout's text acts
        // as a prefix.
        txtBranch.setText(txtBranch.getText().toString() + String.valueOf(GF.getUserBranchId()));

        // Every charge field gets the same listener. An OnKeyListener runs for both key down and
        // key up before the field handles the key, so the up event recomputes the total with the
        // new character in place. Returning false lets the field still receive the key.
        edtNotice.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                CalculateCRAmount();
                return false;
            }
        });

        edtOthers.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                CalculateCRAmount();
                return false;
            }
        });

        edtStorage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                CalculateCRAmount();
                return false;
            }
        });

        edtSplDisc.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                CalculateCRAmount();
                return false;
            }
        });

        edtHamali.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                CalculateCRAmount();
                return false;
            }
        });

        edtMisc.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                CalculateCRAmount();
                return false;
            }
        });

        edtDoorDly.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                CalculateCRAmount();
                return false;
            }
        });

        // The storage discount rejects keys by consuming them, returning true, when the field is
        // not empty and either no storage amount is present or the discount is above 100. For
        // example, storage "0.0" with discount "5" blocks further keys. When the key is allowed,
        // the total is recomputed as for the other fields.
        edtStorDisc.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if ((edtStorDisc.getText().toString().length()>0) && (((Double.valueOf(edtStorage.getText().toString())==0) || (Integer.valueOf(edtStorDisc.getText().toString())>100)))){
                    return true; //not allowed
                }
                CalculateCRAmount();
                return false;
            }
        });

        edtUnderWGT.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                CalculateCRAmount();
                return false;
            }
        });

        edtODA.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                CalculateCRAmount();
                return false;
            }
        });

        // Looks up the LR. Numbers of five characters or fewer are rejected with an alert, without
        // a request.
        btnFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtgcnumber.getText().length()>5){
                    // The lookup key is a single "~~~"-separated string: branch id, branch code, a
                    // fixed "A" flag, the typed LR number and the constant "OFFICE", with fixed
                    // fillers between them.
                    String sql = String.valueOf(GF.getUserBranchId()) + "~~~0~~~"
                            + GF.getBranchCode().toString() + "~~~0~~~ ~~~A~~~"
                            + edtgcnumber.getText().toString()+"~~~0~~~OFFICE";
                    String URL = GF.Serverhttp + GF.ServerIp + "/corevrl/core_app_delivery/cr_api_page.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("sql", sql);
                    // The operation name n selects the LR-by-number lookup on the endpoint. ABC
                    // carries a new random value on every call, so no two requests have identical
                    // parameters.
                    params.put("n","lrnofromgstno");
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText result) {
                            String Response = result.getResponseText();
                            float fTextHeaderVAL = getResources().getDimension(R.dimen.Text_HeaderFont);
                            float   px = getResources().getDisplayMetrics().density;
                            // Cuts off anything from an HTML document marker onward, but only when
                            // that marker comes after some text. A reply that starts with the
                            // marker is kept whole.
                            int index = Response.indexOf("<!DOCTYPE");
                            if (index > 0) {
                                Response = Response.substring(0, index);
                            }
                            Response = Response.replace("\r\n\r\n", "");
                            String MRes[] = new String[1]; MRes[0]="";
                            // Clearing first sets ID back to 0 and disables both buttons, so a
                            // failed or "N" reply cannot leave the previous LR's data ready to
                            // prepare.
                            ClearControls();
                            // A reply starting with "N" means a CR already exists for this LR.
                            // Only printing is enabled, and Prepare stays disabled.
                            if (Response.startsWith("N")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(),"Info", Response + "/ ALREADY CR PREPARED.", Boolean.valueOf(true));
                                btnPrintCR.setEnabled(true);
                            } else {
                                btnPrepareCR.setEnabled(true);
                                try {
                                    String DataSplits[] = Response.split("!!!");

                                    // Field positions used: 0 id, 3 freight, 4 GC total, 5 booking
                                    // remark, 6 segment, 7 date, 9 to 13 preset charges, 14 and 15
                                    // weights, 16 mode, 17 day count, 19 and 20 storage factors,
                                    // 21 others, 22 consignor, 26 consignee, 28 articles. A
                                    // shorter reply throws and lands in the catch below.
                                    ID =Long.valueOf(DataSplits[0].toString());
                                    txtConsignor.setText(DataSplits[22].toString());
                                    txtConsignee.setText(DataSplits[26].toString());
                                    txtNOA.setText(DataSplits[28].toString());
                                    txtWGT.setText(DataSplits[14].toString() +"/" + DataSplits[15].toString());
                                    txtMode.setText(DataSplits[6].toString()  + " [ " +DataSplits[16].toString()+" ]");
                                    txtINDate.setText(DataSplits[7].toString());
                                    // Adds the day count from field 17 to the date already set,
                                    // for example "01-02 [ 3 day(s). ] ".
                                    txtINDate.setText(txtINDate.getText().toString() +" [ " +DataSplits[17].toString()+" day(s). ] ");
                                    edtNotice.setText(DataSplits[12].toString());
                                    edtOthers.setText(DataSplits[21].toString());

                                    if ((DataSplits[16].toString().equals("A") ) || (DataSplits[16].toString().equals("P") )) {
                                        MODE =  DataSplits[16].toString();
                                    } else {
                                        MODE = "";
                                    }

                                    txtgcTotal.setText(DataSplits[4].toString());
                                    frght= Double.valueOf(DataSplits[3].toString());
                                    edtUnderWGT.setText(DataSplits[9].toString());
                                    edtMisc.setText(DataSplits[10].toString());
                                    edtHamali.setText(DataSplits[11].toString());
                                    edtDoorDly.setText(DataSplits[13].toString());
                                    SEGMENT=DataSplits[6].toString();
                                    txtBkgRemarks.setText(DataSplits[5].toString());
                                    demdays=Integer.valueOf(DataSplits[19].toString());

                                    double  dempaid =0,demtot=0;
                                    // Storage is field 19 multiplied by field 20. For example, 3
                                    // and 10 give 30.0, which is written to the storage field as
                                    // "30.0".
                                    demtot=Double.valueOf(DataSplits[19].toString()) * Double.valueOf(DataSplits[20].toString());
                                    dempaid=Double.valueOf(0.00);
                                    edtStorage.setText(String.valueOf(demtot));

                                    // A freshly loaded LR can be prepared but not printed until a
                                    // CR exists.
                                    btnPrintCR.setEnabled(false);
                                    CalculateCRAmount();


                                }  catch (Exception e)   {
                                    // Any parsing failure closes the dialog and shows the
                                    // exception message, but only while the dialog is still up.
                                    if (progressDialog.isShowing()){
                                        progressDialog.dismiss();
                                        Toast.makeText(getActivity(), "" +e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }

                            }
                            // Closes the dialog and hides the keyboard on every success path,
                            // including the "N" branch.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edtgcnumber.getWindowToken(), 0);
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }
                    }).createRequet().sendRequestText();
                }else{
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(),"Info", "pl Enter Valid LR Number !!!", Boolean.valueOf(true));
                }

            }
        });


        // Prepares the CR. It needs a real remark, an LR number longer than five characters and a
        // loaded ID; otherwise one combined alert is shown.
        btnPrepareCR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((spnrRemark.getSelectedItem().toString().equals("SELECT CR REMARK")) || (edtgcnumber.getText().length()<=5) || (ID<=0)){
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(),"Info", "SELECT CR REMARK / GCNO MISSING", Boolean.valueOf(true));
                }else {

                    // Recomputes just before sending, so CRAMT matches the charge texts that are
                    // sent with it even if a field changed without a key event.
                    CalculateCRAmount();
                    if (txtTotalCR.getText().length()>0){

                        double  GcTotal = 0;
                        // Mode "A" or "P" sends GCTOTAL as 0.0, which matches how
                        // CalculateCRAmount leaves that amount out of the total. Any other mode
                        // sends the displayed GC total.
                        if ((MODE.trim().equals("A")) || (MODE.trim().equals("P"))) {
                            GcTotal=0.00;
                        }  else {
                            GcTotal= Double.valueOf(txtgcTotal.getText().toString());
                        }

                        ProgressMessage = "pl wait... preparing CR";

                        String URL = GF.Serverhttp + GF.ServerIp + "/" +   GF.ServerPrefix  + "/Accounts/MobileApp-Booking.aspx";
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("App", "Booking");
                        params.put("CASE", "PREPARE_DGVRLCR");

                        // Each charge is sent as the raw field text, not the parsed value. Fields
                        // that CalculateCRAmount reset to "0.00" go out as "0.00", while empty
                        // fields it only treats as zero go out empty.
                        params.put("BRCODE", GF.getBranchCode().toString());
                        params.put("LRNO", edtgcnumber.getText().toString());
                        params.put("ID",String.valueOf(ID));
                        params.put("SEGMENT",SEGMENT.toString());
                        params.put("GCTOTAL",String.valueOf(GcTotal));
                        params.put("FREIGHT", String.valueOf(frght));
                        params.put("HAMALI", edtHamali.getText().toString());
                        params.put("DDC", edtDoorDly.getText().toString());
                        params.put("MIS", edtMisc.getText().toString());
                        params.put("NOTICE", edtNotice.getText().toString());
                        params.put("DEM", edtStorage.getText().toString());
                        params.put("DEMDISC", edtStorDisc.getText().toString());
                        params.put("DEMDAYS", String.valueOf(demdays));
                        params.put("UNDER", edtUnderWGT.getText().toString());
                        params.put("ODA", edtODA.getText().toString());
                        params.put("REFUND", edtSplDisc.getText().toString());
                        params.put("OTHER", edtOthers.getText().toString());
                        params.put("CRAMT", txtTotalCR.getText().toString());
                        params.put("CRREMARKS", spnrRemark.getSelectedItem().toString());
                        params.put("DLYREMARKS", edtdlyRemark.getText().toString());
                        params.put("DLYTHROUGH", edtdlythrough.getText().toString());
                        params.put("BKGREMARK", txtBkgRemarks.getText().toString().trim());
                        params.put("EMPID", GF.getEmpId().toString());
                        params.put("IMEINO", GF.getIMEINo().toString());
                        params.put("ABC", String.valueOf(Math.random()));


                        WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                            public void onServerRespondsWithSuccess(MResultText result) {
                                String Response = result.getResponseText();
                                int index = Response.indexOf("<!DOCTYPE");
                                if (index > 0) {
                                    Response = Response.substring(0, index);
                                }
                                Response = Response.replace("\r\n\r\n", "");

                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", Response.replace("#",""), Boolean.valueOf(true));
                                if (!Response.startsWith("#")) ClearControls();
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
            }
        });

        // Starts the thermal printer activity, passing the print process name and the LR number
        // currently typed. The LR number is not checked here.
        btnPrintCR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentPrint = new Intent(getActivity(), ThermalPrinter.class);
                intentPrint.putExtra("PROCESS", "PRINT DELIVERY CR");
                intentPrint.putExtra("GCNO", edtgcnumber.getText().toString());
                startActivity(intentPrint);
            }
        });

    }

    /**
     * Resets displays to empty and amounts to "0.00", sets ID to 0 and disables both actions.
     * MODE, SEGMENT, frght and demdays keep their old values until the next successful lookup
     * overwrites them.
     */
    private void ClearControls() {
        txtConsignor.setText("");
        txtConsignee.setText("");
        txtNOA.setText("");
        txtWGT.setText("");
        txtMode.setText("");
        txtINDate.setText("");
        txtINDate.setText("");
        edtNotice.setText("0.00");
        edtOthers.setText("0.00");
        txtgcTotal.setText("0.00");
        edtUnderWGT.setText("0.00");
        edtMisc.setText("0.00");
        edtHamali.setText("0.00");
        edtDoorDly.setText("0.00");
        txtTotalCR.setText("0.00");
        txtBkgRemarks.setText("");
        edtStorage.setText("0.00");
        edtStorDisc.setText("0.00");
        edtSplDisc.setText("0.00");
        edtODA.setText("0.00");
        ID=0;
        btnPrepareCR.setEnabled(false);
        btnPrintCR.setEnabled(false);
    }

    /**
     * Computes the total as GC total, under-weight, door delivery, misc, hamali, storage, others,
     * notice and ODA, minus the special discount and minus the storage discount percent of
     * storage. The result is rounded to a whole number.
     */
    private void CalculateCRAmount() {
        // An empty field counts as 0, and text that is not a number also counts as 0 through
        // parseAmount.
        double dUNDER=(edtUnderWGT.getText().toString().equals("")) ? 0 :  parseAmount(edtUnderWGT.getText().toString());

        double dSTORDISC=0;
        // Unlike most fields, an empty storage discount, special discount, others or ODA field is
        // written back as "0.00", so its sent value is never empty.
        if (edtStorDisc.getText().toString().equals("")) {
            edtStorDisc.setText("0.00");
        }else{
            dSTORDISC=parseAmount(edtStorDisc.getText().toString());
        }

        double dDEM=0; if (edtStorage.getText().toString().equals(""))  {}else{dDEM = parseAmount(edtStorage.getText().toString()); }

        double dREFUND=0 ;
        if (edtSplDisc.getText().toString().equals("")) {
            edtSplDisc.setText("0.00");
        }else{
            dREFUND=parseAmount(edtSplDisc.getText().toString());
        }

        double dMISC=(edtMisc.getText().toString().equals("")) ? 0 :  parseAmount(edtMisc.getText().toString());
        double dHAMALI=(edtHamali.getText().toString().equals("")) ? 0 :  parseAmount(edtHamali.getText().toString());
        double dDDC=(edtDoorDly.getText().toString().equals("")) ? 0 :  parseAmount(edtDoorDly.getText().toString());

        double dOTHER=0 ;
        if (edtOthers.getText().toString().equals("")) {
            edtOthers.setText("0.00");
        }else{
            dOTHER=parseAmount(edtOthers.getText().toString());
        }

        double dNOTICE=(edtNotice.getText().toString().equals("")) ? 0 :  parseAmount(edtNotice.getText().toString());

        double dODA=0;
        if (edtODA.getText().toString().equals("")) {
            edtODA.setText("0.00");
        }else{
            dODA=parseAmount(edtODA.getText().toString());
        }

        double dFRGHT=0;

        if (txtgcTotal.getText().toString().equals("")) {
            dFRGHT = 0;
        } else {
            // With mode "A" or "P", the GC total is left out even though it is displayed.
            if ((MODE.trim().equals("A")) || (MODE.trim().equals("P"))) {
                dFRGHT = 0;
            }  else {
                dFRGHT= Double.valueOf(txtgcTotal.getText().toString());
            }
        }

        double DISCOUNT=0,TOTAL=0;
        // The discount applies only when both storage and the percentage are positive. For
        // example, storage 40 and discount 25 give 10.
        if ((dDEM>0) && (dSTORDISC>0)){
            DISCOUNT=  dSTORDISC * dDEM / 100;
        }
        // Example: GC total 500, hamali 20, storage 40 with a 25 percent discount, and all else 0,
        // gives 500 + 20 + 40 − 10 = 550.
        TOTAL = dFRGHT + dUNDER + dDDC + dMISC + dHAMALI - dREFUND + dDEM + dOTHER + dNOTICE - DISCOUNT + dODA;

        // Math.round returns a long, so the total is shown and sent with no decimals; for example,
        // 549.5 becomes "550".
        txtTotalCR.setText(String.valueOf(Math.round(TOTAL)));
    }

    /**
     * Turns text into a number and gives 0 for anything Double.valueOf cannot parse, so odd input
     * never stops the total from being computed.
     */
    private double parseAmount(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
