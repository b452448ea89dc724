/*
 * Looks up an e-way bill number on a remote service and shows the returned consignment details on
 * screen. onCreate binds the views and wires the button. A click builds a form-parameter map and
 * hands it to WatchVolleyResponse, whose callbacks first show a blocking progress dialog and then
 * parse the text reply. The reply is a '!!!'-separated record using the separators sent as F_SEP
 * and L_SEP; its fields are written into the TextViews, which are cleared when the reply is a
 * plain message. The ReturnString and progressDialog fields are shared between the click handler
 * and these callbacks.
 */
package com.obrera.digitalvrl.GST;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class FindEWAYDetails extends Activity
{
    /**
     * Application object cast from getApplicationContext(); it supplies the user check and the
     * device identifier sent with each request.
     */
    GlobalFunctions GF;
    EditText edtEWAYNO;
    Button btnEWAY;
    TextView txtConsignor,txtConsignee,txtConsignorGST,txtConsigneeGST,txtConsignorPINCODE,txtConsigneePINCODE;
    TextView txtinvno,txtinvdt,txtinvval,txtewayvalid,txtstatus;
    /**
     * ReturnString holds the last reply split on '!!!'; ProgressMessage is set just before a
     * request and read when the progress dialog is built.
     */
    String  ReturnString[],ProgressMessage;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gst_ewaydetails);
        edtEWAYNO = (EditText) findViewById(R.id.edtEWAYNO);
        btnEWAY=(Button)findViewById(R.id.btnEWAY);
        txtConsignor=(TextView)findViewById(R.id.txtConsignor);
        txtConsignee=(TextView)findViewById(R.id.txtConsignee);
        txtConsignorGST=(TextView)findViewById(R.id.txtConsignorGST);
        txtConsigneeGST=(TextView)findViewById(R.id.txtConsigneeGST);
        txtConsignorPINCODE=(TextView)findViewById(R.id.txtConsignorPINCODE);
        txtConsigneePINCODE=(TextView)findViewById(R.id.txtConsigneePINCODE);
        txtinvno=(TextView)findViewById(R.id.txtinvno);
        txtinvdt=(TextView)findViewById(R.id.txtinvdt);
        txtinvval=(TextView)findViewById(R.id.txtinvval);
        txtewayvalid=(TextView)findViewById(R.id.txtewayvalid);
        txtstatus=(TextView)findViewById(R.id.txtstatus);

        // The cast succeeds only when the application object is a GlobalFunctions, and it must run
        // before the click handler reads GF.getIMEINo().
        GF=(GlobalFunctions) getApplicationContext();
        // Lifts StrictMode checks for the thread running onCreate, which is the main thread, so
        // operations it would otherwise flag are permitted there.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try
        {
            // When getSUser returns a positive value, the number box is prefilled with a fixed
            // bill number; any exception here is swallowed and the box stays empty.
            if(GF.getSUser()>0)
                edtEWAYNO.setText("101085161803");
        }catch (Exception e){}


        btnEWAY.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Hides the soft keyboard using the clicked button's window token before the
                // lookup starts.
                if(v!=null)
                {InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);}




                // Inputs shorter than 11 characters are ignored silently: no request is sent, no
                // message is shown, and the views keep their previous values.
                if(edtEWAYNO.getText().length()>=11)
                {
                    ProgressMessage="pl wait..... Loading.";
                    Map<String, String> postData=new HashMap<String, String>();
                    // F_SEP and L_SEP name the separators for the reply; the parser below splits
                    // on the same '!!!' and searches for the same '~', so these values and that
                    // code must change together.
                    postData.put("SOU", "digitalvrl");
                    postData.put("AMODE", "L");
                    postData.put("AMETHOD", "get_eway_bill_details");
                    postData.put("F_SEP", "!!!");
                    postData.put("L_SEP", "~");
                    postData.put("EWAYBILLNO", edtEWAYNO.getText().toString());
                    postData.put("IMEINO", GF.getIMEINo().toString());
                    // ABC carries Math.random() as text, so its value differs on every request.
                    postData.put("ABC", String.valueOf(Math.random()));



                    WatchVolleyResponse.with(FindEWAYDetails.this)
                            .toUrl("https://api.transport-portal.example/ewaybillapi/ewaybill_api_v2.aspx")
                            .withParams(postData)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText()
                                {
                                    // A new non-cancellable dialog is created for each request and
                                    // stored in the field so the success callback can dismiss it.
                                    progressDialog = new ProgressDialog(FindEWAYDetails.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();
                                }
                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {

                                    String rr = result.getResponseText();
                                    // The dialog is dismissed before parsing, so it closes even
                                    // when the reply is only a message.
                                    progressDialog.dismiss();
                                    // Anything from an embedded '<!DOCTYPE' onward is cut off; a
                                    // reply that starts with it (index 0) is left whole and, since
                                    // it does not start with '1', is shown as a message.
                                    int Endindex=rr.indexOf("<!DOCTYPE");
                                    if(Endindex>0)
                                        rr=rr.substring(0, Endindex);
                                    // Removes pairs of blank lines so that the status check sees
                                    // the first real character.
                                    rr=rr.replace("\r\n\r\n","");
                                    // A leading '1' marks a structured reply. Any other text is
                                    // shown verbatim in an Info dialog, and the result views are
                                    // cleared so details from an earlier bill do not stay on
                                    // screen.
                                    if (!rr.startsWith("1"))
                                    {

                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(FindEWAYDetails.this, "Info",rr,  true);

                                        txtConsignor.setText("");
                                        txtinvno.setText("");
                                        txtinvval.setText("");
                                        txtinvdt.setText("");
                                        txtewayvalid.setText("");
                                        txtConsignee.setText("");
                                        txtConsignorGST.setText("");
                                        txtConsigneeGST.setText("");
                                        txtstatus.setText("");

                                    }
                                    else
                                    {
                                        // The record starts at the first '~'. Example:
                                        // '1~!!!1!!!Bad number' becomes '~!!!1!!!Bad number' and
                                        // splits into ['~', '1', 'Bad number'], so index 1 is the
                                        // status flag and index 2 the message.
                                        int len = rr.indexOf('~');
                                        rr=rr.substring(len);
                                        ReturnString=rr.split("!!!");
                                        // Status '1' means details follow at fixed positions; any
                                        // other status shows field 2 in a dialog and leaves the
                                        // views as they were.
                                        if(ReturnString[1].equals("1"))
                                        {
                                            // Fields 4 and 5 are the invoice number and date; the
                                            // others are routed as set below, for example field 14
                                            // goes into txtinvval and field 16 into txtewayvalid.
                                            String dstr,invnostr,invdtstr,invvalstr,ewayvalid,fstr,tstr,disstr,KMDiff,EvdQty;
                                            invnostr=ReturnString[4].toString();
                                            invdtstr=ReturnString[5].toString();
                                            EvdQty=ReturnString[14].toString();
                                            KMDiff=ReturnString[15].toString();
                                            ewayvalid=ReturnString[16].toString();
                                            fstr=ReturnString[11].toString();
                                            dstr=ReturnString[7].toString();
                                            disstr=ReturnString[6].toString();
                                            tstr=ReturnString[10].toString();

                                            // Field 7 goes to the consignor view and field 11 to
                                            // the consignee view; fields 6 and 10 fill the two GST
                                            // views.
                                            txtConsignor.setText(dstr);
                                            txtinvno.setText(invnostr);
                                            txtinvval.setText(EvdQty);
                                            txtinvdt.setText(invdtstr);
                                            txtewayvalid.setText(ewayvalid);


                                            txtConsignee.setText(fstr);
                                            txtConsignorGST.setText(disstr);
                                            txtConsigneeGST.setText(tstr);
                                            // Field 15 is shown as a distance, so a value of '120'
                                            // displays as '120 KM'.
                                            txtstatus.setText(KMDiff+" KM");

                                        }
                                        else
                                        {
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(FindEWAYDetails.this, "Info", ReturnString[2].toString(), true);
                                        }


                                    }

                                }
                                @Override
                                public void onExceptionOccured(Exception e) {
                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }
            }
        });


    }
}
