/*
 * Lists rate requests from the server in a table and lets the user approve or cancel each pending
 * one. When the activity is created, a list request is posted. The reply is split into records by
 * ~ and into fields by commas, and each record goes to addDetailRowToTable, which appends a block
 * of rows for it. A pending record's block gets an editable approved rate and two buttons whose
 * handlers post the decision. The table, the GlobalFunctions object, the progress dialog and its
 * message are fields shared by every callback, so the message must be set before a request is
 * sent.
 */
package com.obrera.digitalvrl.MIS;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment whose whole screen is one TableLayout. Its first child is kept as a header, and every
 * later row is rebuilt from the last list reply.
 */
public class ApproveRateRequests extends Fragment
{
    /**
     * Application object cast from the application context. Supplies the server address parts,
     * employee id, IMEI number, user rights and SendNotify.
     */
    GlobalFunctions GF;
    /**
     * Table found in the activity's view tree after the layout is inflated. Child 0 is treated as
     * the header, and each record adds six rows when pending and five when not.
     */
    TableLayout TBLRATES;
    /**
     * Holds only the dialog of the most recent request. Each pre-send callback replaces it, and
     * the matching success callback dismisses whatever is stored here at that moment.
     */
    ProgressDialog progressDialog;
    /**
     * Read by the pre-send callbacks when they build the dialog. The click handlers change it
     * before sending, so it has to be assigned ahead of each request.
     */
    String progressMessage;

    /**
     * Only inflates the layout. Views are looked up later in onActivityCreated, through the
     * activity, once the inflated tree is attached.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.mis_approve_rates,container,false);
    }

    /**
     * Runs once the host activity exists, so getActivity() and the application object can be used
     * here. Wires up the table and immediately requests the list of rate requests.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity rather than the fragment's own view. This only works
        // after the inflated layout is attached, which is why it happens here and not in
        // onCreateView.
        TBLRATES=(TableLayout) getActivity().findViewById(R.id.TBL_RATES);
        // The cast holds only if the manifest's application class is GlobalFunctions; otherwise it
        // throws a ClassCastException at start-up.
        GF=(GlobalFunctions) getActivity().getApplicationContext();
        // permitAll lifts every StrictMode thread check for the calling thread, so disk or network
        // work done on the main thread is not reported or penalised.
        StrictMode.ThreadPolicy policy=new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        //loading Rate Request  showing on screen

        progressMessage="pl wait ... Loading Requests.";
        String subUrl=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-AcParty.aspx";
        //execute VolleyLibrary here
        Map<String,String> prms =new HashMap<String,String>();
        prms.put("App","AcParty");
        // CASE picks the server action. LIST_RATEAPPROVALS returns the records that
        // addDetailRowToTable expects.
        prms.put("CASE","LIST_RATEAPPROVALS");
        // The rights value is sent as a string, so whatever getSUser returns is converted with
        // String.valueOf.
        prms.put("RIGHTS", String.valueOf(GF.getSUser()));
        prms.put("EMPID",GF.getEmpId().toString());
        prms.put("IMEINO",GF.getIMEINo().toString());
        // A fresh random double is added on every request, so no two requests carry identical
        // parameters.
        prms.put("ABC", String.valueOf(Math.random()));
        // Builds and sends the POST-style parameter request through the app's Volley wrapper. The
        // three anonymous callbacks below run around and after the exchange.
        WatchVolleyResponse.with(getActivity()).toUrl(subUrl).withParams(prms).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText()
            {
                // A new, non-cancelable dialog is made per request, so the user cannot dismiss it
                // by tapping outside or pressing back while the list loads.
                progressDialog=new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();
            }
            @Override
            public void onServerRespondsWithSuccess(MResultText Result)
            {
                // After the fragment is detached getActivity() returns null. Returning here avoids
                // building dialogs and rows without a context.
                if (getActivity() == null) return; // the screen was left or rotated meanwhile
                // Checked because the dialog may already be gone, for example if another request's
                // reply dismissed the same stored instance first.
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                String mMessage=Result.getResponseText();
                String obj[] =new String[1];
                obj[0]="";
                int PosEnd=0;
                // Anything from an HTML doctype onward is dropped, keeping only the plain data the
                // page wrote before it. For "a,b~<!DOCTYPE html>…" the text becomes "a,b~".
                PosEnd=mMessage.indexOf("<!DOCTYPE");
                // The test is > 0, not >= 0. A reply that starts with the doctype has PosEnd 0 and
                // is kept whole.
                if(PosEnd>0)
                    mMessage=mMessage.substring(0,PosEnd);
                // Removes every blank-line pair, so surrounding newlines do not end up inside the
                // first or last record's fields.
                mMessage=mMessage.replace("\r\n\r\n","");
                //clearing old rows, keeping the header row
                while(TBLRATES.getChildCount()>1)
                {
                    // Always removes index 1 until only the header remains. Index 1 is used
                    // because each removal shifts the next row into that slot.
                    TableRow rw=(TableRow) TBLRATES.getChildAt(1);
                    TBLRATES.removeView(rw);
                }

                // Logs the cleaned reply at error level under the tag "Message : ", whatever its
                // content.
                Log.e("Message : ",mMessage);
                // A reply starting with # is shown as-is in an alert and no rows are added, so the
                // table is left with just its header.
                if(mMessage.startsWith("#"))
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info",mMessage,Boolean.valueOf(true));
                else
                {
                    // One try covers the whole loop. An exception in any record stops all
                    // remaining records, but rows already added stay in the table.
                    try
                    {
                        int lastpos, fldcnt;
                        // fldcnt is passed on to addDetailRowToTable, but only the fixed field
                        // indexes are read there.
                        fldcnt = 10;
                        String Msgtxt;
                        // Consumes the reply from the front one record at a time. For "r1~r2~" the
                        // passes see "r1", then "r2", and the loop stops on the empty string.
                        while (mMessage.length() > 0)//records are separated by ~
                        {
                            // Every record, including the last, must end with ~. If trailing text
                            // has none, indexOf gives -1 and the substring call below throws,
                            // which ends up in the toast.
                            lastpos = mMessage.indexOf("~");
                            Msgtxt = mMessage.substring(0, lastpos);
                            // A plain comma split, so a field value containing a comma shifts
                            // every later index. Empty trailing fields are dropped by
                            // String.split, which shortens the array.
                            obj = Msgtxt.split(",");
                            // The array must reach index 12 for pending records and index 10 for
                            // the others. A shorter record throws ArrayIndexOutOfBoundsException,
                            // which is caught below.
                            addDetailRowToTable(obj, fldcnt);
                            // Skips the ~ itself, so the next pass starts at the first character
                            // of the following record.
                            mMessage = mMessage.substring(lastpos + 1);
                        }
                    }
                    catch(Exception e)
                    {
                        // The exception message is shown as a long toast. The "" prefix turns a
                        // null message into the text "null" instead of failing.
                        Toast.makeText(getActivity(),""+e.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onExceptionOccured(Exception e)
            {
            }
        }).createRequet().sendRequestText();

    }
    /**
     * Appends one record's block to the table: a date and name row, a from and to row, a current
     * and special rate row, a requested-rate row, then approval controls or a status line, and a
     * spacer. The rows share a four-column grid, so each row's spans add up to four. Font sizes
     * are converted from pixels back to sp values before use.
     */
    public void addDetailRowToTable(final String[] obj, int fldcnt)//adds one rate request's rows to the table
    {

        //putting text size into figure
        int smalltextsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        //putting text size into figure
        int headtextsize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

        //adding date row
        TableRow tr =new TableRow(getActivity().getBaseContext());
        // Each row fills the table's width and sizes its height to its tallest cell.
        tr.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        tr.setPadding(10, 0, 10, 0);
        tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // A weight sum of 4 is set only on this first row; the others rely on the column spans
        // alone.
        tr.setWeightSum(4);
        tr.setGravity(Gravity.CENTER_VERTICAL);
        //fields declearation
        TextView lblDt=new TextView(getActivity().getBaseContext());
        lblDt.setPadding(10,5, 20, 5);
        lblDt.setTextColor(Color.parseColor("#0000FF")); //blue color
        lblDt.setGravity(Gravity.LEFT);
        lblDt.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        // The dimension in pixels is divided by screen density and truncated to an int, which
        // setTextSize then reads as sp. A dimension of 21px at density 1.5 gives 14, so 14sp.
        lblDt.setTextSize((float)smalltextsize);

        TextView TXTDATE=new TextView(getActivity().getBaseContext());
        TXTDATE.setTextColor(Color.parseColor("#006666")); //darkcyan color
        TXTDATE.setPadding(10,5, 20, 5);
        TXTDATE.setGravity(Gravity.LEFT);
        TXTDATE.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        TXTDATE.setTextSize((float)smalltextsize);

        TextView TXTNAME=new TextView(getActivity().getBaseContext());
        TXTNAME.setTextColor(Color.parseColor("#006666")); //darkcyan color
        TXTNAME.setPadding(10,5, 20, 5);
        TXTNAME.setGravity(Gravity.LEFT);
        TXTNAME.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        TXTNAME.setTextSize((float)smalltextsize);

        //creating spannable to bold a specific text
        final SpannableString sbSeqNo =new SpannableString(obj[0].toString());
        // Flag 0 applies the bold style across the full length of the text; the same pattern is
        // used for every span below.
        sbSeqNo.setSpan(new StyleSpan(Typeface.BOLD), 0, sbSeqNo.length(), 0);

        final SpannableString sbNumberlbl =new SpannableString("DATE.");
        sbNumberlbl.setSpan(new StyleSpan(Typeface.BOLD), 0, sbNumberlbl.length(), 0);

        // Field 6 goes in the name cell and field 0 in the date cell, so the display order differs
        // from the field order.
        final SpannableString sbNameDt =new SpannableString(obj[6].toString());
        sbNameDt.setSpan(new StyleSpan(Typeface.BOLD), 0, sbNameDt.length(), 0);

        //text splliting and bold text
        TableRow.LayoutParams temp=(TableRow.LayoutParams) TXTNAME.getLayoutParams();
        // Spanning two columns lets the label, date and name use all four columns.
        temp.span=2;

        lblDt.setText(sbNumberlbl);
        TXTDATE.setText(sbSeqNo);//DATE is loaded
        TXTNAME.setText(sbNameDt); //updated


        tr.addView(lblDt);
        tr.addView(TXTDATE);
        // Passing temp re-applies the span-2 parameters already fetched from this view.
        tr.addView(TXTNAME,temp);//added name of party n this row
        // Rows are appended in order, so each record's block sits after the rows of the records
        // parsed before it.
        TBLRATES.addView(tr);
//adding row road
        TableRow trrt =new TableRow(getActivity().getBaseContext());
        trrt.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        trrt.setPadding(10, 0, 10, 0);
        trrt.setBackgroundColor(Color.parseColor("#FFFFFF"));
        trrt.setGravity(Gravity.CENTER_VERTICAL);
        //fields declearation2
        TextView lblRtf=new TextView(getActivity().getBaseContext());
        lblRtf.setPadding(10,5, 20, 5);
        lblRtf.setTextColor(Color.parseColor("#0000FF")); //blue color
        lblRtf.setGravity(Gravity.LEFT);
        lblRtf.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        lblRtf.setTextSize((float)smalltextsize);

        TextView TXTROADFRM=new TextView(getActivity().getBaseContext());
        TXTROADFRM.setTextColor(Color.parseColor("#006666")); //darkcyan color
        TXTROADFRM.setPadding(10,5, 20, 5);
        TXTROADFRM.setGravity(Gravity.LEFT);
        TXTROADFRM.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        TXTROADFRM.setTextSize((float)smalltextsize);

        TextView lblRtt=new TextView(getActivity().getBaseContext());
        lblRtt.setPadding(10,5, 20, 5);
        lblRtt.setTextColor(Color.parseColor("#0000FF")); //blue color
        lblRtt.setGravity(Gravity.LEFT);
        lblRtt.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        lblRtt.setTextSize((float)smalltextsize);

        TextView TXTROADTO=new TextView(getActivity().getBaseContext());
        TXTROADTO.setTextColor(Color.parseColor("#006666")); //darkcyan color
        TXTROADTO.setPadding(10,5, 20, 5);
        TXTROADTO.setGravity(Gravity.LEFT);
        TXTROADTO.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        TXTROADTO.setTextSize((float)smalltextsize);

        // Fields 1 and 2 fill the FROM and TO cells.
        final SpannableString sbRTF =new SpannableString(obj[1].toString());
        sbRTF.setSpan(new StyleSpan(Typeface.BOLD), 0, sbRTF.length(), 0);
        final SpannableString sbRTFlbl =new SpannableString("FROM.");
        sbRTFlbl.setSpan(new StyleSpan(Typeface.BOLD), 0, sbRTFlbl.length(), 0);

        final SpannableString sbRTT =new SpannableString(obj[2].toString());
        sbRTT.setSpan(new StyleSpan(Typeface.BOLD), 0, sbRTT.length(), 0);
        final SpannableString sbRTTlbl =new SpannableString("TO.");
        sbRTTlbl.setSpan(new StyleSpan(Typeface.BOLD), 0, sbRTTlbl.length(), 0);
        //text splliting and bold text
        lblRtf.setText(sbRTFlbl);
        TXTROADFRM.setText(sbRTF);//from is loaded
        lblRtt.setText(sbRTTlbl);
        TXTROADTO.setText(sbRTT);//to is loaded
        //adding to row
        trrt.addView(lblRtf);
        trrt.addView(TXTROADFRM);
        trrt.addView(lblRtt);
        trrt.addView(TXTROADTO);
        // Four single-column cells fill the table's four columns.
        TBLRATES.addView(trrt);
//adding row3
        TableRow trp =new TableRow(getActivity().getBaseContext());
        trp.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        trp.setPadding(10, 0, 10, 0);
        trp.setBackgroundColor(Color.parseColor("#FFFFFF"));
        trp.setGravity(Gravity.CENTER_VERTICAL);
        //fields declearation2
        TextView lblRate=new TextView(getActivity().getBaseContext());
        lblRate.setPadding(10,5, 20, 5);
        lblRate.setTextColor(Color.parseColor("#0000FF")); //blue color
        lblRate.setGravity(Gravity.LEFT);
        lblRate.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        lblRate.setTextSize((float)smalltextsize);

        TextView TXTCHAWNO=new TextView(getActivity().getBaseContext());
        TXTCHAWNO.setTextColor(Color.parseColor("#006666")); //darkcyan color
        TXTCHAWNO.setPadding(10,5, 20, 5);
        TXTCHAWNO.setGravity(Gravity.LEFT);
        TXTCHAWNO.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        TXTCHAWNO.setTextSize((float)smalltextsize);

        TextView lblRate2=new TextView(getActivity().getBaseContext());
        lblRate2.setPadding(10,5, 20, 5);
        lblRate2.setTextColor(Color.parseColor("#0000FF")); //blue color
        lblRate2.setGravity(Gravity.LEFT);
        lblRate2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        lblRate2.setTextSize((float)smalltextsize);

        TextView TXTVEHNO=new TextView(getActivity().getBaseContext());
        TXTVEHNO.setTextColor(Color.parseColor("#006666")); //darkcyan color
        TXTVEHNO.setPadding(10,5, 20, 5);
        TXTVEHNO.setGravity(Gravity.LEFT);
        TXTVEHNO.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        TXTVEHNO.setTextSize((float)smalltextsize);

        final SpannableString sbRateCH =new SpannableString("CURRENT RATE.");
        sbRateCH.setSpan(new StyleSpan(Typeface.BOLD), 0, sbRateCH.length(), 0);
        // Fields 3 and 4 appear after the CURRENT RATE. and SPECIAL RATE. labels respectively.
        final SpannableString sbRateSP =new SpannableString(obj[3].toString());
        sbRateSP.setSpan(new StyleSpan(Typeface.BOLD), 0, sbRateSP.length(), 0);
        final SpannableString sbRateCHlbl =new SpannableString("SPECIAL RATE.");
        sbRateCHlbl.setSpan(new StyleSpan(Typeface.BOLD), 0, sbRateCHlbl.length(), 0);
        final SpannableString sbRateSPlbl =new SpannableString(obj[4].toString());
        sbRateSPlbl.setSpan(new StyleSpan(Typeface.BOLD), 0, sbRateSPlbl.length(), 0);

        //text splliting and bold text
        lblRate.setText(sbRateCH);
        TXTCHAWNO.setText(sbRateSP);//rate ch is loaded
        lblRate2.setText(sbRateCHlbl);
        TXTVEHNO.setText(sbRateSPlbl);//rate sp loaded
        //adding to row
        trp.addView(lblRate);
        trp.addView(TXTCHAWNO);
        trp.addView(lblRate2);
        trp.addView(TXTVEHNO);
        // Third row of the block is now in place.
        TBLRATES.addView(trp);

        //addingrate textview and presently requested rate row
        TableRow rtprt =new TableRow(getActivity().getBaseContext());
        rtprt.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        rtprt.setPadding(10, 0, 10, 0);
        rtprt.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rtprt.setGravity(Gravity.CENTER_VERTICAL);

        // The requested-rate line uses red text and the header font size so it stands out from the
        // small-font cells.
        TextView TXTPREQRATE =new TextView(getActivity().getBaseContext());
        TXTPREQRATE.setPadding(10, 5, 20, 5);
        TXTPREQRATE.setTextColor(Color.parseColor("#FF0000")); //RED color
        TXTPREQRATE.setGravity(Gravity.LEFT);
        TXTPREQRATE.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
        TXTPREQRATE.setTextSize((float)headtextsize);
        // Field 5 is shown unlabelled. The "" prefix only makes the string concatenation explicit.
        TXTPREQRATE.setText("" + obj[5].toString());

        TableRow.LayoutParams prprts =(TableRow.LayoutParams) TXTPREQRATE.getLayoutParams();
        // Span 4 lets the single cell stretch across the whole row.
        prprts.span=4;//to occupy all columns

        rtprt.addView(TXTPREQRATE,prprts);

        // After this row the block branches on field 7: "." after trimming means the request is
        // still pending.
        TBLRATES.addView(rtprt);

        //pending request: show approval controls
        if(obj[7].trim().equals("."))
        {
            //adding ApproVed textview and rate row
            final TableRow apprt =new TableRow(getActivity().getBaseContext());
            // Pending branch: adds the editable approved-rate row and the approve/cancel row. The
            // click handlers capture these final views and values.
            apprt.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            apprt.setPadding(10, 0, 10, 0);
            apprt.setBackgroundColor(Color.parseColor("#FFFFFF"));
            apprt.setGravity(Gravity.CENTER_VERTICAL);
            //field declearation
            final TextView lblRTAPP =new TextView(getActivity().getBaseContext());
            lblRTAPP.setPadding(10, 5, 20, 5);
            lblRTAPP.setTextColor(Color.parseColor("#0000FF")); //BLUE color
            lblRTAPP.setGravity(Gravity.LEFT);
            lblRTAPP.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
            lblRTAPP.setTextSize((float)smalltextsize);

            // The only input in the block. Its text at click time is what the server receives as
            // APPRATE.
            final EditText ApRate2=new EditText(getActivity().getBaseContext());
            ApRate2.setTextColor(Color.parseColor("#006666")); //Darkcyan color
            ApRate2.setPadding(10,5, 20, 5);
            ApRate2.setGravity(Gravity.LEFT);
            // Numeric keyboard that accepts a sign and a decimal point, for example "-12.5".
            ApRate2.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_CLASS_NUMBER);
            ApRate2.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
            ApRate2.setTextSize((float)headtextsize);

            final SpannableString spNo =new SpannableString("APPROVED RATE");
            spNo.setSpan(new StyleSpan(Typeface.BOLD), 0, spNo.length(), 0);

            TableRow.LayoutParams apprtspan =(TableRow.LayoutParams) lblRTAPP.getLayoutParams();
            // The two-column label plus the single-column input fill three of the four columns.
            apprtspan .span=2;

            lblRTAPP.setText(spNo);
            // Pre-filled with the special rate, so approving without editing sends field 4 as the
            // approved rate.
            ApRate2.setText(obj[4]); //loaded from the special rate field

            apprt.addView(lblRTAPP,apprtspan);
            apprt.addView(ApRate2);

            TBLRATES.addView(apprt);

            //APPRoVE OR CANCEL BUTTON
            final TableRow apptr =new TableRow(getActivity().getBaseContext());
            apptr.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            apptr.setPadding(10, 0, 10, 0);
            apptr.setBackgroundColor(Color.parseColor("#FFFFFF"));
            apptr.setGravity(Gravity.CENTER_VERTICAL);
            //buttons

            final Button btnAPP=new Button(getActivity().getBaseContext());
            btnAPP.setPadding(10,5, 20, 5);
            btnAPP.setTextColor(Color.parseColor("#363636")); //dark gray color
            btnAPP.setGravity(Gravity.CENTER_VERTICAL);
            btnAPP.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
            btnAPP.setTextSize((float)smalltextsize);

            final Button btnCCL=new Button(getActivity().getBaseContext());
            btnCCL.setPadding(10,5, 20, 5);
            btnCCL.setTextColor(Color.parseColor("#363636")); //dark gray color
            btnCCL.setGravity(Gravity.CENTER_VERTICAL);
            btnCCL.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
            btnCCL.setTextSize((float)smalltextsize);

            TableRow.LayoutParams pair =(TableRow.LayoutParams) btnAPP.getLayoutParams();
            // This params object goes to both buttons when they are added, so each spans two
            // columns and together they fill four.
            pair.span=2;//to occupy two columns

            btnAPP.setText("APPROVE");
            btnCCL.setText("CANCEL");

            // Parsed while the row is built. A non-integer field throws NumberFormatException into
            // the caller's try, which stops the remaining records.
            final int id = Integer.valueOf(obj[11]); //request id
            // Captured for the notification sent after a successful decision.
            final int ReqEmpId = Integer.valueOf(obj[12]); //requesting employee's id

            //approved button event handler
            btnAPP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    //starting approval process at server
                    String subUrl= GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-MIS.aspx" ;
                    // Set before the request so the pre-send callback shows this text. Because the
                    // field is shared, this replaces the list-loading text for later dialogs too.
                    progressMessage="pl wait..... Approving Request.";
                    Map<String,String> prms =new HashMap<String,String>();
                    prms.put("App","MIS");
                    prms.put("CASE","APPROVERATES");
                    // "A" marks an approval; the cancel handler sends "C" to the same CASE.
                    prms.put("APPPRCANCEL","A");
                    prms.put("ID", String.valueOf(id));
                    // Read at click time, so edits made after the row was built are sent.
                    prms.put("APPRATE",ApRate2.getText().toString());
                    prms.put("EMPID",GF.getEmpId().toString());
                    prms.put("IMEINO",GF.getIMEINo().toString());
                    prms.put("ABC", String.valueOf(Math.random()));
                    // Same wrapper and callback pattern as the list request, but aimed at the MIS
                    // page.
                    WatchVolleyResponse.with(getActivity()).toUrl(subUrl).withParams(prms).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText()
                        {
                            progressDialog=new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText Result)
                        {
                            // Skips everything if the fragment has been detached since the click.
                            if (getActivity() == null) return; // the screen was left or rotated meanwhile
                            if(progressDialog.isShowing())
                                progressDialog.dismiss();
                            String mMessage=Result.getResponseText();
                            int PosEnd=0;
                            // Applies the same doctype cut and blank-line removal as the list
                            // reply, so the alert shows only the server's message.
                            PosEnd=mMessage.indexOf("<!DOCTYPE");
                            if(PosEnd>0)
                                mMessage=mMessage.substring(0,PosEnd);
                            mMessage=mMessage.replace("\r\n\r\n","");

                            // The server's reply is shown in every case, whether or not it starts
                            // with #.
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", mMessage, Boolean.valueOf(true));
                            // Only a reply without a leading # hides both buttons and notifies the
                            // requester. After a # reply the buttons stay, so the user can try
                            // again.
                            if(!mMessage.startsWith("#"))
                            {            //visible off the button
                                // GONE removes the buttons from layout, leaving an empty row for
                                // this record until the list is reloaded.
                                btnAPP.setVisibility(View.GONE);
                                btnCCL.setVisibility(View.GONE);
                                //if success then send notification to concerned emp

                                GF.SendNotify(String.valueOf(ReqEmpId),GF.getEmpId().toString(), "Rate Approval Status "+mMessage, "Received Rate Request Status","V");
                            }
                        }
                        @Override
                        public void onExceptionOccured(Exception e)
                        {
                        }
                    }).createRequet().sendRequestText();
                }
            });

            //cancel button event handler
            btnCCL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    //starting approval cancelling process at server
                    String subUrl= GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-MIS.aspx";
                    // Sets the cancel-specific dialog text before sending, for the same reason as
                    // in the approve handler.
                    progressMessage="pl wait..... Cancelling Request.";
                    Map<String,String> prms =new HashMap<String,String>();
                    prms.put("App","MIS");
                    prms.put("CASE","APPROVERATES");
                    // "C" marks a cancellation. Apart from this flag and the dialog text, the
                    // request matches the approve one, including the current APPRATE text.
                    prms.put("APPPRCANCEL","C");
                    prms.put("ID", String.valueOf(id));
                    prms.put("APPRATE",ApRate2.getText().toString());
                    prms.put("EMPID",GF.getEmpId().toString());
                    prms.put("IMEINO",GF.getIMEINo().toString());
                    prms.put("ABC", String.valueOf(Math.random()));
                    // Reply handling below is the same as for approval: strip, alert, then hide
                    // the buttons and notify unless the reply starts with #.
                    WatchVolleyResponse.with(getActivity()).toUrl(subUrl).withParams(prms).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText()
                        {
                            progressDialog=new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText Result)
                        {
                            if (getActivity() == null) return; // the screen was left or rotated meanwhile
                            if(progressDialog.isShowing())
                                progressDialog.dismiss();
                            String mMessage=Result.getResponseText();

                            int PosEnd=0;
                            PosEnd=mMessage.indexOf("<!DOCTYPE");
                            if(PosEnd>0)
                                mMessage=mMessage.substring(0,PosEnd);
                            mMessage=mMessage.replace("\r\n\r\n","");

                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", mMessage, Boolean.valueOf(true));
                            // A reply starting with # leaves both buttons visible.
                            if(!mMessage.startsWith("#"))
                            {            //visible off the button
                                // Both buttons go, so a request cannot be decided twice from this
                                // screen.
                                btnAPP.setVisibility(View.GONE);
                                btnCCL.setVisibility(View.GONE);
                                //if success then send notification to concerned emp

                                GF.SendNotify(String.valueOf(ReqEmpId),GF.getEmpId().toString(), "Rate Approval Status "+mMessage, "Received Rate Request Status","V");
                            }
                        }
                        @Override
                        public void onExceptionOccured(Exception e)
                        {
                        }
                    }).createRequet().sendRequestText();
                }
            });
            // Both buttons get the same span-2 params object.
            apptr.addView(btnAPP,pair);
            apptr.addView(btnCCL,pair);
            TBLRATES.addView(apptr);
        }
        else
        {//display when the request status has been updated
            // Non-pending branch: replaces the controls with a single status line spanning the
            // row.
            TableRow tracdt =new TableRow(getActivity().getBaseContext());
            tracdt.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            tracdt.setPadding(10, 0, 10, 0);
            tracdt.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tracdt.setGravity(Gravity.CENTER_VERTICAL);
            final TextView lblacdt =new TextView(getActivity().getBaseContext());
            lblacdt.setPadding(10, 5, 20, 5);
            lblacdt.setTextColor(Color.parseColor("#0B0B3B")); //darkblue color
            lblacdt.setGravity(Gravity.LEFT);
            lblacdt.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            lblacdt.setTextSize((float)smalltextsize);

            // Here field 7 is never ".", so the outer test is true: "A" shows APPROVED and any
            // other value shows CANCELLED. Field 10 is then appended, giving "STATUS : APPROVED,
            // ON " followed by field 10.
            final SpannableString spUpped=new SpannableString("STATUS : "+((obj[7].trim().equals(".")==false) ? (obj[7].trim().equals("A") ? "APPROVED" : "CANCELLED"): ".")+", ON "+obj[10].toString());
            spUpped.setSpan(new StyleSpan(Typeface.BOLD), 0, spUpped.length(), 0);

            TableRow.LayoutParams pair =(TableRow.LayoutParams) lblacdt.getLayoutParams();
            // One cell spanning all four columns holds the whole status line.
            pair.span=4;//to occupy all columns
            lblacdt.setText(spUpped);
            tracdt.addView(lblacdt,pair);
            TBLRATES.addView(tracdt);
        }

        //adding empty row
        final TableRow tre =new TableRow(getActivity().getBaseContext());
        // Spacer row that separates this record's block from the next one.
        tre.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        tre.setPadding(10, 0, 10, 0);
        tre.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tre.setGravity(Gravity.CENTER_VERTICAL);
        ///fields declearation2
        final TextView TXTEMPTY=new TextView(getActivity().getBaseContext());
        // The spacer has no text; its 20-pixel top and bottom padding sets the gap between blocks.
        TXTEMPTY.setPadding(10,20, 10, 20);
        TXTEMPTY.setTextColor(Color.parseColor("#363636")); //dark gray color
        TXTEMPTY.setGravity(Gravity.CENTER_VERTICAL);
        TXTEMPTY.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        TableRow.LayoutParams pair =(TableRow.LayoutParams) TXTEMPTY.getLayoutParams();
        // Spanning four columns keeps the spacer from changing the width of any single column.
        pair.span=4;//to occupy all columns
        tre.addView(TXTEMPTY,pair);
        // Last row of the block. The next record's rows, if any, follow directly after it.
        TBLRATES.addView(tre);
    }
}
