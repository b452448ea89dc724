/*
 * Fetches the drivers help-desk list from the server and lays it out as rows in the TBL_HELPDESK
 * table, where tapping a phone number offers to place a call. onActivityCreated builds the request
 * URL from the GlobalFunctions server settings and sends it through WatchVolleyResponse. The
 * callback shows a progress dialog, then parses the text reply and hands each record to
 * addDetailRowToTable. The reply is a run of records that each end in "~", with fields split by
 * ","; consecutive records with the same first field share one red caption row.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class DriversHelpDesk extends Fragment {
    String URLMsg ="";
    /**
     * ReturnValue holds the unparsed rest of the reply; the parse loop consumes it from the front,
     * one record at a time.
     */
    String ReturnValue="";
    /**
     * LRow is the text of the current record, taken from the front of ReturnValue up to the "~"
     * found at index toval.
     */
    String LRow="";
     int toval=0;
    /**
     * rowCount counts records parsed so far and is passed as the row index for each record.
     */
    int rowCount=0;
    ProgressDialog progressDialog;
    String progressMessage ="";

    GlobalFunctions GF;
    TableLayout TBL_HELPDESK;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sma_drivers_helpdesk, container, false);


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // The table is found through the activity, so this lookup needs the fragment's layout to
        // be attached, which holds once onActivityCreated runs.
        TBL_HELPDESK  =   (TableLayout) getActivity().findViewById(R.id.TBL_HELPDESK);
        // The application object is cast to GlobalFunctions, which supplies the server address
        // parts and the screen width used for caption rows.
        GF = (GlobalFunctions) getActivity().getApplicationContext();


        URLMsg =GF.Serverhttp+GF.ServerIp +"/"+GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";

        progressMessage="pl wait!!!. ";

        Map<String, String> params = new HashMap<>();

        params.put("App", "JobShop");
        params.put("CASE", "DRIVERS_HELPDESK");
        // ABC carries a fresh random number, so the parameters of every request differ from the
        // last.
        params.put("ABC",String.valueOf(Math.random()));


        WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override

            public void preSendndRequestText() {

                   // A new non-cancelable dialog is made for each request, so the user waits until
                   // the success callback dismisses it.
                   progressDialog = new ProgressDialog(getActivity());

                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);

                progressDialog.show();

            }
            @Override
            public void onServerRespondsWithSuccess(MResultText text) {



                ReturnValue =text.getResponseText();
                String[] row1;
                String PriorToken="";

                 int mp=0;

                 //=====If String contains <!DOCTYPE  eg ..Response(7129,07Feb,To Driverback~ ...\r\n\r\n<!DOCTYPE HTML
                 mp=ReturnValue.indexOf("<!DOCTYPE");
                // The test is mp>=0, so a response that begins with "<!DOCTYPE" is cut to nothing
                // and no rows are parsed.
                if(mp>=0){
                    ReturnValue=ReturnValue.substring(0,mp);
                }

                //=====When Response.write : new line repeats \r\n
                ReturnValue=ReturnValue.replace("\r\n\r\n","");


                // A reply starting with "#" is a server message rather than data. It is shown in
                // an alert, except a reply of exactly "#ERROR", which shows nothing and leaves the
                // table empty.
                if(ReturnValue.startsWith("#") ){
                    if(!ReturnValue.equals("#ERROR")) {
                        AlertDialogManager ad =new AlertDialogManager();

                        ad.showAlertDialog(getActivity(),"Error",ReturnValue,true);
                    }
                }

                else{
                    // rows are separated by "~", columns by ","
                    while(ReturnValue.length()>0){

                        // For "Yard,A,1234567890~Yard,B,1234567891~", toval is the first "~", LRow
                        // is "Yard,A,1234567890", and row1 holds three fields.
                        toval=ReturnValue.indexOf("~");
                        LRow = ReturnValue.substring(0,toval);
                         row1 =LRow.split(",");

                       // a header row is added whenever the first column changes
                       int head =0;
                       // PriorToken starts empty, so the first record gets a caption unless its
                       // first field is empty; in the example the second "Yard" record gets none.
                       head=PriorToken.equals(row1[0].toString()) ? 0 : 1;
                          addDetailRowToTable(row1,row1.length,rowCount,head);
                         PriorToken=row1[0].toString();
                        // Cutting off everything up to and including the "~" shortens ReturnValue,
                        // and the loop ends once the last record is consumed.
                        ReturnValue=ReturnValue.substring(toval+1);

                        rowCount++;
                    }
                }

                // The progress dialog is closed after either the alert or the table branch has
                // run.
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onExceptionOccured(Exception e) {

            }
        }).createRequet().sendRequestText();

    }

    /**
     * Appends one record to the table: when head is 1, a caption row showing Job[0] in red comes
     * first, then a row with Job[1] in grey and Job[2] in blue as a tappable number. Job must hold
     * at least three fields.
     */
    public void addDetailRowToTable(String[] Job,int elen,int rCount,int head){

        // Dimension resources come back in pixels, and dividing by density gives a dp figure that
        // setTextSize reads as sp; for example, 36 px at density 3.0 gives 12.
        int Text_Row_Font =(int) (getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
        int Text_Small_Font =(int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);

        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TableRow trow=null;
        if(head==1)
        {

                // Each row and cell is inflated with no parent and pulled out by id, then attached
                // to its row or to the table by hand.
                trow = (TableRow) inflater.inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
                LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View hiddenInfo = inflater2.inflate(R.layout.txtview, null);
                TextView txtRow = (TextView) hiddenInfo.findViewById(R.id.txtdefault);

                //caption
                txtRow.setTextColor(Color.parseColor("#FF0000"));
                txtRow.setTextSize(Text_Row_Font);
                txtRow.setGravity(Gravity.LEFT);
                txtRow.setText(Job[0].toString());
                trow.addView(hiddenInfo);

                // Caption rows are stretched to the full screen width reported by GlobalFunctions.
                trow.setMinimumWidth(GF.getScreenwidth());
                trow.setPadding(10, 10, 10, 10);
                TBL_HELPDESK.addView(trow);
        }

        trow = (TableRow) inflater.inflate(R.layout.rowview,null).findViewById(R.id.rowdefault);
        LayoutInflater inflater2 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View hiddenInfo = inflater2.inflate(R.layout.txtview,null);
        TextView txtRow = (TextView) hiddenInfo.findViewById(R.id.txtdefault);

        //caption
        txtRow.setTextColor(Color.parseColor("#363636"));
        txtRow.setTextSize(Text_Small_Font);
        txtRow.setGravity(Gravity.LEFT);
        txtRow.setText(Job[1].toString());
        trow.addView(hiddenInfo);

        View hiddenTelNo = inflater2.inflate(R.layout.txtview,null);

        TextView htxtMobile = (TextView) hiddenTelNo.findViewById(R.id.txtdefault);


        htxtMobile.setTextColor(Color.parseColor("#0000FF"));
        htxtMobile.setTextSize(Text_Row_Font);
        htxtMobile.setGravity(Gravity.LEFT);
        htxtMobile.setText(Job[2].toString());

        htxtMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A 10-character number gets "91" in front, so "1234567890" becomes
                // "911234567890". After the first tap the text is 12 characters long and is not
                // prefixed again.
                if (htxtMobile.length() == 10) {
                    htxtMobile.setText("91"+ htxtMobile.getText().toString());
                }
                // Linkify marks the text so it is treated as a phone number.
                htxtMobile.setAutoLinkMask(Linkify.PHONE_NUMBERS);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                // The dialog shows the record's Job[1] as its message and asks for confirmation;
                // only OK places the call, while CANCEL just closes the dialog.
                builder.setMessage(Job[1].toString())
                        .setTitle("Call VRL Staff ?...")
                        .setCancelable(true)

                        .setNegativeButton("CANCEL",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.cancel();
                                    }
                                }
                        )
                        .setIcon(R.drawable.digitalvrl)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {

                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        // The URI is "tel:+" plus the shown text, giving
                                        // "tel:+911234567890" in the example. The launch is left
                                        // to GlobalFunctions.startCall.
                                        intent.setData(Uri.parse("tel:+" + htxtMobile.getText().toString().trim()));
                                        GlobalFunctions.startCall(getActivity(), intent);
                                        dialog.cancel();
                                    }
                                }
                        );

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
        trow.addView(hiddenTelNo);

        trow.setPadding(10, 10, 10, 10);
        TBL_HELPDESK.addView(trow);

    }

}
