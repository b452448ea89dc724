/*
 * Provides a three-panel screen for driver records, with the panel picked by the code after the
 * comma in the type spinner's selected item. Codes ET and DL load a server list into a table, and
 * ticking a row sends an update for it. ESI looks up a driver and saves an ESI number. Any other
 * code looks up a driver and posts an exemption type loaded at start-up. Every request goes
 * through WatchVolleyResponse with form parameters, and each text reply is trimmed the same way; a
 * reply starting with "#" is shown as a message rather than used as data.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.VisitingCards.ViewImage;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose widget fields are filled once in onActivityCreated and then shared by all click
 * listeners and network callbacks.
 */
public class UpdateDriverDetails extends Fragment{

    Button btnShow,btnUpdate,btnDrvDetails,btnAllowDrv,btnALShow;
    TableLayout TBLDRVUPD;
    GlobalFunctions GF;
    /**
     * Each action sets this just before sending, so the matching preSendndRequestText shows that
     * action's text in its progress dialog.
     */
    String ProgressMessage;
    /**
     * Cleaned reply of the most recent driver lookup; both lookup panels write to it.
     */
    String ReturnValue;
    /**
     * Replaced by every request's preSendndRequestText; success callbacks dismiss whichever dialog
     * the field holds at that moment.
     */
    ProgressDialog progressDialog;
    ScrollView scrlvw;
    Spinner spnrUpType,spnrExemptType;
    EditText edtDriverId,edtESINO,edtALDriverId;
    TextView txtDrvName,txtALDrvName;
    LinearLayout loutESI,loutAllow;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sma_updatedriverdetails,container,false);
    }

    /**
     * Views are found through the activity, whose hierarchy includes this fragment's layout by
     * this callback; all listeners are wired here once per activity creation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        spnrUpType=(Spinner)getActivity().findViewById(R.id.spnrType);
        btnShow=(Button)getActivity().findViewById(R.id.btnDisplay);
        TBLDRVUPD=(TableLayout)getActivity().findViewById(R.id.TBLDRVUPD);
        scrlvw=(ScrollView)getActivity().findViewById(R.id.scrllvw);
        loutESI=(LinearLayout)getActivity().findViewById(R.id.loutESI);
        btnDrvDetails=(Button)getActivity().findViewById(R.id.btnShow);
        edtDriverId=(EditText)getActivity().findViewById(R.id.edtDriverId);
        txtDrvName=(TextView)getActivity().findViewById(R.id.txtDrvName);
        btnUpdate=(Button)getActivity().findViewById(R.id.btnUpdate);
        edtESINO=(EditText)getActivity().findViewById(R.id.edtESINO);

        loutAllow=(LinearLayout)getActivity().findViewById(R.id.loutAllow);
        spnrExemptType=(Spinner)getActivity().findViewById(R.id.spnrExemptType);
        btnALShow=(Button)getActivity().findViewById(R.id.btnALShow);
        btnAllowDrv=(Button)getActivity().findViewById(R.id.btnAllowDrv);
        edtALDriverId=(EditText)getActivity().findViewById(R.id.edtALDriverId);
        txtALDrvName=(TextView)getActivity().findViewById(R.id.txtALDrvName);

        // The application object is a GlobalFunctions; it supplies the server URL parts, employee
        // id, rights flag, IMEI text and screen size used below.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        // permitAll lifts StrictMode thread-policy checks on the calling thread, which here is the
        // UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //Load exempt types
        String m_Url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-TPT.aspx";
        Map<String,String> ParamsList = new HashMap<String,String>();
        ParamsList.put("App","TPT");
        ParamsList.put("CASE","EXEMPT_DRV_TYPE");
        ParamsList.put("EMPID",GF.getEmpId().toString());
        // A fresh random number, so no two requests send the same parameter set.
        ParamsList.put("ABC",String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(m_Url).withParams(ParamsList).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
            }
            @Override
            public void onServerRespondsWithSuccess(MResultText response) {
                String result = response.getResponseText();
                // Keeps only the text before any "<!DOCTYPE", then drops blank-line pairs, e.g.
                // "A,B\r\n\r\n<!DOCTYPE html>..." becomes "A,B". A reply starting with "<!DOCTYPE"
                // has index 0 and is not cut.
                int serIndx=result.indexOf("<!DOCTYPE");
                if (serIndx > 0) {
                    result = result.substring(0, serIndx);
                }
                result =result.replace("\r\n\r\n","");

                // The whole reply is one comma list, so "P,Q,R" gives three spinner entries. An
                // empty reply gives one empty entry, which the allow button's length check later
                // rejects.
                List<String> items = Arrays.asList(result.split(","));
                ArrayAdapter<String> spinneritems = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,items);
                spinneritems.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                spnrExemptType.setAdapter(spinneritems);
                spnrExemptType.setGravity(Gravity.LEFT);
            }
            // Failures are ignored here, so the exempt spinner stays empty and the allow action
            // cannot pass its selection check.
            @Override
            public void onExceptionOccured(Exception exception) {

            }
        }).createRequet().sendRequestText();

        //DriverDetails
        btnDrvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // IDs of two characters or fewer are ignored without any message.
                if (edtDriverId.getText().length()>2)
                {
                    String m_Url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    ProgressMessage = "pl wait . Checking Driver Id !!!";
                    // Clears the old name so a stale name is not shown while the lookup runs.
                    txtDrvName.setText("");
                    Map<String,String> Loginparams = new HashMap<String,String>();
                    Loginparams.put("App","JobShop");
                    Loginparams.put("CASE","DRVDETAIL");
                    Loginparams.put("DRIVERID", edtDriverId.getText().toString());
                    Loginparams.put("ABC",String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(m_Url).withParams(Loginparams).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            // Non-cancelable dialog, so the user cannot start another action until
                            // a success callback dismisses it.
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText response) {
                            ReturnValue = response.getResponseText();
                            Double flvalue=0.0;
                            int serIndx = ReturnValue.indexOf("<!DOCTYPE");
                            if (serIndx > 0) {
                                ReturnValue = ReturnValue.substring(0, serIndx);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // Rejects a "#" reply or one with fewer than four comma fields, e.g.
                            // "Name,a,b" has only three. The raw reply is shown in a dialog and
                            // the update button is disabled until a valid lookup.
                            if (ReturnValue.startsWith("#") || ReturnValue.split(",").length < 4) {
                                txtDrvName.setText("Select Driver First");
                                btnUpdate.setEnabled(false);
                                txtDrvName.setTextColor(Color.parseColor("#FF0000"));
                                AlertDialog.Builder Msgbuilder = new AlertDialog.Builder(getActivity());
                                Msgbuilder.setMessage(ReturnValue)
                                        .setTitle("Info")
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog dlg = Msgbuilder.create();
                                dlg.show();
                            }
                            else {
                                // Field 0 is shown as the driver name, and field 3 prefills the
                                // ESI box so it can be edited before updating.
                                String[] SplitValue = ReturnValue.split(",");
                                txtDrvName.setText(SplitValue[0]);
                                edtESINO.setText(SplitValue[3]);
                                btnUpdate.setEnabled(true);
                                txtDrvName.setTextColor(Color.parseColor("#000000"));
                            }

                            if(progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        @Override
                        public void onExceptionOccured(Exception exception) {
                        }
                    }).createRequet().sendRequestText();

                }
            }
        });


        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is the text after the first comma of the selected item, so "Label,ESI"
                // gives "ESI". An item with no comma would throw ArrayIndexOutOfBoundsException.
                String TypeVal=spnrUpType.getSelectedItem().toString().split(",")[1].toString();
                // ET and DL share the table panel; the list request starts before the panels are
                // switched, and its reply fills the table later.
                if (TypeVal.equals("ET") || TypeVal.equals("DL")){
                    LoadUPDetails(TypeVal);
                    loutESI.setVisibility(View.GONE);
                    // Each hidden panel is set to GONE and given 0x0 layout params, while the
                    // shown panel is sized to the full screen from GF, so only one panel takes
                    // space.
                    loutESI.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    loutAllow.setVisibility(View.GONE);
                    loutAllow.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    scrlvw.setVisibility(View.VISIBLE);
                    scrlvw.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(),GF.getScreenHeight()));
                }else if (TypeVal.equals("ESI")){
                    scrlvw.setVisibility(View.GONE);
                    scrlvw.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    loutAllow.setVisibility(View.GONE);
                    loutAllow.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    loutESI.setVisibility(View.VISIBLE);
                    loutESI.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(),GF.getScreenHeight()));
                }else{
                    scrlvw.setVisibility(View.GONE);
                    scrlvw.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    loutESI.setVisibility(View.GONE);
                    loutESI.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    loutAllow.setVisibility(View.VISIBLE);
                    loutAllow.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(),GF.getScreenHeight()));
                }
            }
        });

        //Update driver ESI number
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the driver id and the ESI number need more than two characters; otherwise
                // the tap does nothing.
                if (edtESINO.getText().length()>2 && edtDriverId.getText().length()>2)
                {
                    String m_Url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    ProgressMessage = "pl wait..... updating details.";
                    Map<String,String> Loginparams = new HashMap<String,String>();
                    Loginparams.put("App","JobShop");
                    Loginparams.put("CASE","DRV_UPDATE_ESI");
                    Loginparams.put("DRIVERID",edtDriverId.getText().toString());
                    Loginparams.put("ESINO",edtESINO.getText().toString());
                    // The employee id and the rights flag go with every write request, so the
                    // server can check who is making the change.
                    Loginparams.put("EMPID",GF.getEmpId().toString());
                    Loginparams.put("RIGHTS",String.valueOf(GF.getSUser()));
                    Loginparams.put("ABC",String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(m_Url).withParams(Loginparams).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText response) {
                            String result = response.getResponseText();
                            int serIndx=result.indexOf("<!DOCTYPE");
                            if (serIndx > 0) {
                                result = result.substring(0, serIndx);
                            }
                            result =result.replace("\r\n\r\n","");
                            AlertDialogManager alert = new AlertDialogManager();
                            // The reply is always shown; the inputs are cleared only when it does
                            // not start with "#", so a rejected update keeps the typed values for
                            // another try.
                            alert.showAlertDialog(getActivity(),"Info",result,true);
                            if (!result.startsWith("#")){
                                edtDriverId.setText("");
                                edtESINO.setText("");
                                txtDrvName.setText("");
                            }

                            if(progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        @Override
                        public void onExceptionOccured(Exception exception) {
                        }
                    }).createRequet().sendRequestText();

                }

            }
        });

        //DriverDetails
        btnALShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same lookup as the ESI panel, but on the allow-panel id, and it checks only for
                // a leading "#" with no field-count rule.
                if (edtALDriverId.getText().length()>2)
                {
                    String m_Url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    ProgressMessage = "pl wait . Checking Driver Id !!!";
                    txtDrvName.setText("");
                    Map<String,String> Loginparams = new HashMap<String,String>();
                    Loginparams.put("App","JobShop");
                    Loginparams.put("CASE","DRVDETAIL");
                    Loginparams.put("DRIVERID", edtALDriverId.getText().toString());
                    Loginparams.put("ABC",String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(m_Url).withParams(Loginparams).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText response) {
                            ReturnValue = response.getResponseText();
                            Double flvalue=0.0;
                            int serIndx = ReturnValue.indexOf("<!DOCTYPE");
                            if (serIndx > 0) {
                                ReturnValue = ReturnValue.substring(0, serIndx);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            if (ReturnValue.startsWith("#")) {
                                txtALDrvName.setText("Select Driver First");
                                btnAllowDrv.setEnabled(false);
                                txtALDrvName.setTextColor(Color.parseColor("#FF0000"));
                                AlertDialog.Builder Msgbuilder = new AlertDialog.Builder(getActivity());
                                Msgbuilder.setMessage(ReturnValue)
                                        .setTitle("Info")
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                AlertDialog dlg = Msgbuilder.create();
                                dlg.show();
                            }
                            else {
                                // Only field 0, the name, is used here; a reply with no comma
                                // still gives the whole text as the name.
                                String[] SplitValue = ReturnValue.split(",");
                                txtALDrvName.setText(SplitValue[0]);
                                btnAllowDrv.setEnabled(true);
                                txtALDrvName.setTextColor(Color.parseColor("#000000"));
                            }
                            if(progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception exception) {
                        }
                    }).createRequet().sendRequestText();

                }
            }
        });

        //Driver To Allow
        btnAllowDrv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs an id longer than two characters and a selected exempt type longer than
                // two characters; a null selection from an empty spinner is checked first so
                // toString is never called on null.
                if (edtALDriverId.getText().length()>2 && spnrExemptType.getSelectedItem()!=null && spnrExemptType.getSelectedItem().toString().length()>2)
                {
                    String m_Url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    ProgressMessage = "pl wait..... updating details.";
                    Map<String,String> Loginparams = new HashMap<String,String>();
                    Loginparams.put("App","JobShop");
                    Loginparams.put("CASE","DRV_ALLOW");
                    Loginparams.put("DRIVERID",edtALDriverId.getText().toString());
                    // The spinner text is sent exactly as the exempt-types reply listed it.
                    Loginparams.put("EXEMPT",spnrExemptType.getSelectedItem().toString());
                    Loginparams.put("EMPID",GF.getEmpId().toString());
                    Loginparams.put("RIGHTS",String.valueOf(GF.getSUser()));
                    Loginparams.put("ABC",String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(m_Url).withParams(Loginparams).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText response) {
                            String result = response.getResponseText();
                            int serIndx=result.indexOf("<!DOCTYPE");
                            if (serIndx > 0) {
                                result = result.substring(0, serIndx);
                            }
                            result =result.replace("\r\n\r\n","");
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(),"Info",result,true);
                            // On a non-"#" reply the id and name are cleared, but the exempt
                            // selection stays for the next driver.
                            if (!result.startsWith("#")){
                                edtALDriverId.setText("");
                                txtALDrvName.setText("");
                            }

                            if(progressDialog.isShowing())
                                progressDialog.dismiss();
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
     * Requests the list for the given code and rebuilds the table from it. This URL uses a fixed
     * "/vrl" path segment rather than GF.ServerPrefix.
     */
    private void LoadUPDetails(String TypeVal) {
        String m_Url = GF.Serverhttp+GF.ServerIp+"/vrl/Accounts/MobileApp-Job.aspx";
        ProgressMessage = "pl wait..... Loading.";
        Map<String,String> Loginparams = new HashMap<String,String>();
        Loginparams.put("App","JobShop");
        Loginparams.put("CASE","DLETLIST");
        Loginparams.put("TYPE",TypeVal);
        Loginparams.put("EMPID",GF.getEmpId().toString());
        Loginparams.put("RIGHTS",String.valueOf(GF.getSUser()));
        // The device IMEI text from GF goes with the list request and with the row update.
        Loginparams.put("IMEINO",GF.getIMEINo().toString());
        Loginparams.put("ABC",String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(m_Url).withParams(Loginparams).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
            public void onServerRespondsWithSuccess(MResultText response) {
                String result = response.getResponseText();
                int serIndx=result.indexOf("<!DOCTYPE");
                if (serIndx > 0) {
                    result = result.substring(0, serIndx);
                }
                result =result.replace("\r\n\r\n","");
                // Empties the table by removing child 0 until none remain; each child is cast to
                // TableRow, so the table must hold only rows.
                int rowCount=TBLDRVUPD.getChildCount();
                while (rowCount>=1)
                {
                    TableRow trow= (TableRow)TBLDRVUPD.getChildAt(0);
                    TBLDRVUPD.removeView(trow);
                    rowCount=TBLDRVUPD.getChildCount();
                }
                String[] NoResultProcess={""};
                // A "#" reply is shown in an alert and the table stays empty.
                if (result.startsWith("#"))
                {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(),"Info",result,true);
                }
                else{
                    // Each row is split into TblCol fields. For example,
                    // "H0,H1,H2,H3,H4,H5~c,DL9,a,b,7,z~" gives rowIndex 0 as the header and
                    // rowIndex 1 as one data row.
                    int TblCol=6;
                    try {
                        // Rows are separated by "~", columns by ","
                        String vStr=result;
                        int rowsAdded=0,IndxEnd,rowIndex;
                        while (vStr.length()>0){
                            // Every row, including the last, must end with "~". If no "~" remains,
                            // indexOf returns -1, substring throws, and the catch shows the
                            // message in a Toast, keeping the rows already added.
                            IndxEnd=vStr.indexOf("~");
                            rowIndex=rowsAdded;
                            NoResultProcess=vStr.substring(0,IndxEnd).split(",");
                            // A row with fewer than TblCol fields throws inside
                            // addDetailRowToTable when it reads Job[t]; the same catch handles it.
                            addDetailRowToTable(NoResultProcess,TblCol,rowIndex);
                            vStr=vStr.substring(IndxEnd + 1);
                            rowsAdded++;
                        }

                    }catch (Exception e){
                        Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
            }
            @Override
            public void onExceptionOccured(Exception exception) {
                // Dismissed here as well, so a failed list load does not leave the non-cancelable
                // dialog on screen.
                progressDialog.dismiss();
            }
        }).createRequet().sendRequestText();

    }
    /**
     * Builds one table row from Job, reading Job[0] to Job[tblcl-1]. ActionSelect is the row's
     * position: 0 makes a dark header of plain text cells, and any other value makes a data row
     * with a checkbox first and a tappable second cell.
     */
    public void addDetailRowToTable(String[] Job,int tblcl,int ActionSelect)
    {
        // Converts the dimension from pixels to density-independent units, e.g. 24px at density
        // 2.0 gives 12, which is later truncated to int and passed to setTextSize in sp.
        float tblcolsizelg = getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density;
        float tblcolsizesm = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
        LayoutInflater rowvw = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View vw = rowvw.inflate(R.layout.rowview,null);
        final TableRow row=(TableRow)vw.findViewById(R.id.rowdefault);
        int rw = tblcl;
        for (int t = 0; t < rw; t++ )
        {
            View child = null;
            int sizelg = (int)tblcolsizelg;
            int sizesm = (int)tblcolsizesm;
            LayoutInflater mChild = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // The header row (ActionSelect == 0) has no checkbox column
            if(t==0 && ActionSelect!=0) {
                // In data rows column 0 is the checkbox, so Job[0] is never displayed for them.
                child = mChild.inflate(R.layout.checkboxview, null);
                final CheckBox gridlines = (CheckBox) child.findViewById(R.id.chkbox);
                gridlines.setGravity(Gravity.RIGHT);
                // Only checking a box acts; unchecking it does nothing.
                gridlines.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            AlertDialog.Builder Msgbuilder = new AlertDialog.Builder(getActivity());
                            Msgbuilder.setMessage("Update Records ???")
                                    .setTitle("Info")
                                    .setCancelable(false)
                                    .setIcon(R.drawable.digitalvrl)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Marks the confirmed row in green before the request
                                            // is sent.
                                            row.setBackgroundColor(Color.parseColor("#AAFFAA"));
                                            // The row is sent only if the spinner's current code
                                            // matches the first two characters of Job[1],
                                            // upper-cased. For example, spinner "Label,DL" and
                                            // Job[1] "dl42" match through "DL"; otherwise a
                                            // mismatch Toast shows those two characters.
                                            if (spnrUpType.getSelectedItem().toString().split(",")[1].equals(Job[1].substring(0,2).toUpperCase())){
                                                // Job[1] is sent as UPTYPE and Job[4] as REFID.
                                                // Job[4] must parse as an integer, and Job[1] must
                                                // have at least two characters for the substring
                                                // above.
                                                UpdateDetails(Job[1].toString(),Integer.valueOf(Job[4].toString()));
                                            }
                                            else {
                                                Toast.makeText(getActivity(),"MISMATCH."+Job[1].substring(0,2),Toast.LENGTH_LONG).show();
                                            }
                                            dialog.cancel();
                                        }
                                    })
                                    .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Cancelling restores the row's base color.
                                            row.setBackgroundColor(Color.parseColor("#e9faea"));
                                            dialog.cancel();
                                        }
                                    });
                            AlertDialog dlg = Msgbuilder.create();
                            dlg.show();
                        }
                    }
                });
                gridlines.setPadding(20, 10, 0, 10);
                // t is the column index and column 0 is always even, so every row gets the light
                // green background.
                if (t%2 == 0) { row.setBackgroundColor(Color.parseColor("#e9faea")); }
            }
            else{
                child = mChild.inflate(R.layout.txtview,null);
                final TextView txt=(TextView)child.findViewById(R.id.txtdefault);
                txt.setPadding(10,10,20,10);
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.LEFT);
                if (t%2 == 0) {row.setBackgroundColor(Color.parseColor("#e9faea"));}
                // Header cells invert the colors: white text on dark grey.
                if(ActionSelect==0) { txt.setBackgroundColor(Color.parseColor("#363636")); txt.setTextColor(Color.parseColor("#FFFFFF")); }
                // The second data cell shows red, underlined text and opens an image viewer when
                // tapped.
                if (t==1 && ActionSelect!=0){
                    txt.setTextColor(Color.parseColor("#FF0000"));
                    txt.setPaintFlags(txt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    txt.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v){
                            // The URL is a fixed base with Job[1] appended as given and is passed
                            // to ViewImage as the "URLD" extra. The row turns yellow to mark that
                            // its image was opened.
                            String url = "http://images.example/imageupload/courier/vtsimage/"+Job[1].toString();
                            Intent IntentAct=new Intent(getActivity(),ViewImage.class);
                            IntentAct.putExtra("URLD",url);
                            startActivity(IntentAct);
                            row.setBackgroundColor(Color.parseColor("#F4FA58"));
                        }
                    });
                }
                // Every text cell uses the small size, which is already in sp units from the
                // division above.
                txt.setTextSize(sizesm);
                txt.setText(Job[t].toString());
            }
            row.addView(child);
        }
        // Rows are appended, so the table follows the reply's order, with the header first.
        TBLDRVUPD.addView(row);
    }

    /**
     * Posts an update for one row: DrvVehNo becomes UPTYPE and LocalId becomes REFID. It is called
     * only after the confirm dialog and the code match in addDetailRowToTable.
     */
    private void UpdateDetails(String DrvVehNo,int LocalId) {
        String m_Url = GF.Serverhttp+GF.ServerIp+"/vrl/Accounts/MobileApp-Job.aspx";
        ProgressMessage = "pl wait..... Loading.";
        Map<String,String> Loginparams = new HashMap<String,String>();
        Loginparams.put("App","JobShop");
        Loginparams.put("CASE","DRV_VEH_UPDATE");
        // TYPE is read from the spinner when the update is sent, not when the table was loaded.
        Loginparams.put("TYPE",spnrUpType.getSelectedItem().toString().split(",")[1].toString());
        Loginparams.put("UPTYPE",DrvVehNo);
        Loginparams.put("REFID", String.valueOf(LocalId));
        Loginparams.put("EMPID",GF.getEmpId().toString());
        Loginparams.put("RIGHTS",String.valueOf(GF.getSUser()));
        Loginparams.put("IMEINO",GF.getIMEINo().toString());
        Loginparams.put("ABC",String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(m_Url).withParams(Loginparams).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
            public void onServerRespondsWithSuccess(MResultText response) {
                String result = response.getResponseText();
                int serIndx=result.indexOf("<!DOCTYPE");
                if (serIndx > 0) {
                    result = result.substring(0, serIndx);
                }
                result =result.replace("\r\n\r\n","");
                AlertDialogManager alert = new AlertDialogManager();
                // The reply is shown before it is checked, so failures are reported only through
                // this alert.
                alert.showAlertDialog(getActivity(),"Info",result,true);

                // Rows are removed only on the exact reply "UPDATED"; any other text leaves the
                // table unchanged.
                if (result.equals("UPDATED")) {
                    // Row 0 is the header; remove the checked data rows
                    for (int i = 1; i < TBLDRVUPD.getChildCount(); i++) {
                        View vR = TBLDRVUPD.getChildAt(i);
                        if (vR instanceof TableRow) {
                            TableRow crow = (TableRow) vR;
                            // Data rows built by addDetailRowToTable always have their checkbox at
                            // child 0; the header, whose first cell is a TextView, is skipped by
                            // starting at index 1.
                            CheckBox chkbox = (CheckBox) crow.getChildAt(0);
                            if (chkbox.isChecked()) {
                                TBLDRVUPD.removeView(crow);
                            }
                        }
                    }


                }
                // Dismissed without the isShowing check used by the other callbacks.
                progressDialog.dismiss();
            }
            @Override
            public void onExceptionOccured(Exception exception) {
                // A failed update dismisses the dialog but leaves the row checked and green.
                progressDialog.dismiss();
            }
        }).createRequet().sendRequestText();

    }








}
