/*
 * Fetches a twelve-column consumption report from the server for the chosen vehicle type and draws
 * it as a striped table with a totals row. Checking a radio button sets VehType. Pressing the find
 * button posts that type and the device IMEI through WatchVolleyResponse, with a progress dialog
 * shown while the request runs. The success callback trims the reply and clears the table. It then
 * splits the reply into '~'-ended records of thirteen '$'-separated fields, shows the first record
 * as a bold header and sums the twelve numeric columns of the records after it.
 * addDetailRowToTable appends those sums as a final TOTAL row, and a reply that starts with '#' is
 * shown in an alert dialog instead of a table.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Every view is looked up on the host activity rather than on the fragment's own root, so the ids
 * used below must be unique in the activity's whole view hierarchy.
 */
public class DieselPumpConsumption extends Fragment {

    /**
     * ReturnValue holds the server reply and is used up in place: each parsed record is cut off
     * its front until the string is empty.
     */
    String strurl,ReturnValue;
    String[] mth;
    TableLayout TBLDIESEL;
    /**
     * Stripe state for data rows, flipped after every data row. It is never reset between
     * responses, so a new table's first data row continues the alternation from where the previous
     * table stopped.
     */
    String RowColor="#e3f5df";
    String ColumnColor="#e3f5df";
    /**
     * Stays empty until a radio button is checked, so a search made before any choice sends an
     * empty VEHTYPE parameter.
     */
    String VehType="";
    String progressMessage;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    Button btnFind;
    RadioGroup radioGroup;
    /**
     * Running column sums for the data rows. They are zeroed before each parse and added with int
     * arithmetic, so a sum above Integer.MAX_VALUE wraps to a negative number.
     */
    Integer Month1Total=0,Month2Total=0,Month3Total=0,Month4Total=0,Month5Total=0,Month6Total=0,Month7Total=0,Month8Total=0,Month9Total=0,Month10Total=0,Month11Total=0,Month12Total=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return  inflater.inflate(R.layout.vts_dieselpump_consumption, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The findViewById calls below rely on the fragment's layout already being in the activity
        // by this callback; a missing id would give null and fail at the listener calls.
        super.onActivityCreated(savedInstanceState);
        TBLDIESEL=(TableLayout) getActivity().findViewById(R.id.TBLDSLPUMP);
        radioGroup=(RadioGroup) getActivity().findViewById(R.id.radioGroup);
        btnFind=(Button) getActivity().findViewById(R.id.btnfind);
        // The cast holds only if the manifest's application class is GlobalFunctions. GF supplies
        // the server address parts and the IMEI used in every request.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               // When the group is cleared, checkedId is -1 and no view is found, so the guard
               // below leaves VehType unchanged.
               RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if (null != rb && checkedId != -1) {
                        // The label is compared exactly, so any other button, or a label differing
                        // in case, sends OTHERS.
                        if(rb.getText().equals("BUS"))
                        {
                            VehType="BUS";
                        }
                        else
                        {
                            VehType="OTHERS";
                        }
                    }
            }
        });
        btnFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is rebuilt on every click from the current GF fields, so a change to the
                // server settings takes effect on the next search without recreating the fragment.
                strurl = GF.Serverhttp + GF.ServerIp+ "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                progressMessage = "Loading Diesel Consumption";
                Map<String, String> params = new HashMap<>();
                params.put("App", "JobShop");
                params.put("CASE", "DIESELPUMPCONSUMPTION");
                // Sends whatever VehType holds at click time, which is the last checked button or
                // an empty string.
                params.put("VEHTYPE", VehType);
                params.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random number is sent with each request, so no two requests carry the
                // same parameter set.
                params.put("ABC",String.valueOf(Math.random()));
                // The callbacks below run in order: preSendndRequestText before the request is
                // sent, then either the success handler or onExceptionOccured.
                WatchVolleyResponse.with(getActivity()).toUrl(strurl)
                        .withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // A new dialog is made for each request. It cannot be cancelled by the
                        // user and is closed only at the end of the success handler.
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
                        // Double V, Y and Pr start at zero; the parsing below works only on the
                        // reply string.
                        ReturnValue=response.getResponseText();
                        Double V=0.00,Y=0.00,Pr=0.00;
                        // Anything from an HTML doctype marker onward is cut away. The test is
                        // xx>0, so a reply that begins with the marker is kept whole and then
                        // parsed as data.
                        int xx=ReturnValue.indexOf("<!DOCTYPE");
                        if(xx>0)
                        {
                            ReturnValue=ReturnValue.substring(0,xx);
                        }
                        // Removes each pair of blank line breaks, so record parsing starts at the
                        // first field.
                        ReturnValue=ReturnValue.replace("\r\n\r\n","");

                        TableRow simpleRaw;
                        // Always removes child 0 until none are left, which clears the header,
                        // data and total rows of the previous search before the new ones are
                        // drawn.
                        while(TBLDIESEL.getChildCount()>0)
                        {
                            simpleRaw= ( TableRow )TBLDIESEL.getChildAt( 0 );
                            TBLDIESEL.removeView( simpleRaw );
                        }
                        TableRow.LayoutParams params=new TableRow.LayoutParams();
                        params.span=4;
                        // Each text size is the dimension's pixel value divided by screen density.
                        // For example, a 21 px dimension at density 1.5 gives 14, which
                        // setTextSize then reads as sp.
                        float TextValueHead=getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density;

                        int TextValue=(int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
                        float TextValueSmalle=getResources().getDimension(R.dimen.Text_SmallerFont)/getResources().getDisplayMetrics().density;
                        // A reply that starts with '#' is a message from the server, not table
                        // data, and goes to the alert dialog in the else branch.
                        if(!ReturnValue.startsWith("#") )
                        {
                            // iii counts the records drawn so far. Record 1 is the header and is
                            // rendered but never summed.
                            int iii=1;
                            // totals are summed afresh for each response
                            Month1Total=0;Month2Total=0;Month3Total=0;Month4Total=0;Month5Total=0;Month6Total=0;Month7Total=0;Month8Total=0;Month9Total=0;Month10Total=0;Month11Total=0;Month12Total=0;
                            try
                            {
                                // rows are separated by "~", columns by "$"
                                while(ReturnValue.length()>0) {
                                    // Each record must end with '~'. If no '~' is left, PP is -1,
                                    // substring throws, and the catch below shows the exception
                                    // message in a toast.
                                    int PP=ReturnValue.indexOf("~");
                                    String RRR=ReturnValue.substring(0,PP);
                                    int p1=RRR.indexOf("$");
                                    // Fields are taken one at a time: the text before the next '$'
                                    // is stored, then RRR is cut to what follows it. A record
                                    // therefore needs twelve '$' for thirteen fields, or a
                                    // substring call throws.
                                    String Serial=RRR.substring(0,p1);
                                    RRR=RRR.substring(p1+1,RRR.length());
                                    p1=RRR.indexOf("$");
                                    String Month1=RRR.substring(0,p1);
                                    RRR=RRR.substring(p1+ 1,RRR.length());
                                    p1=RRR.indexOf("$");
                                    String Month2=RRR.substring(0,p1);
                                    RRR=RRR.substring(p1+1,RRR.length());
                                    p1=RRR.indexOf("$");
                                    String Month3=RRR.substring(0,p1);
                                    RRR=RRR.substring(p1+ 1,RRR.length());
                                    p1=RRR.indexOf("$");
                                    String Month4=RRR.substring(0,p1);
                                    // Month5 to Month12 start empty, but the statements after this
                                    // always overwrite them from the record.
                                    String Month5="",Month6="",Month7="",Month8="",Month9="",Month10="",Month11="",Month12="";

                                        RRR=RRR.substring(p1+ 1,RRR.length());
                                        p1=RRR.indexOf("$");
                                        Month5=RRR.substring(0,p1);
                                        RRR=RRR.substring(p1+ 1,RRR.length());
                                        p1=RRR.indexOf("$");
                                        Month6=RRR.substring(0,p1);
                                        RRR=RRR.substring(p1+ 1,RRR.length());
                                        p1=RRR.indexOf("$");
                                        Month7=RRR.substring(0,p1);
                                        RRR=RRR.substring(p1+ 1,RRR.length());
                                        p1=RRR.indexOf("$");
                                        Month8=RRR.substring(0,p1);
                                        RRR=RRR.substring(p1+ 1,RRR.length());
                                        p1=RRR.indexOf("$");
                                        Month9=RRR.substring(0,p1);
                                        RRR=RRR.substring(p1+ 1,RRR.length());
                                        p1=RRR.indexOf("$");
                                        Month10=RRR.substring(0,p1);
                                        RRR=RRR.substring(p1+ 1,RRR.length());
                                        p1=RRR.indexOf("$");
                                        Month11=RRR.substring(0,p1);
                                        // The last field is everything after the twelfth '$', so
                                        // it needs no trailing separator. Any extra '$' would stay
                                        // inside Month12.
                                        Month12=RRR.substring(p1+ 1,RRR.length());



                                    TableRow rowWorkOrder;
                                    rowWorkOrder = new TableRow(getActivity().getBaseContext());
                                    // The row uses the table's layout width and a fixed height of
                                    // 80 pixels.
                                    rowWorkOrder.setLayoutParams(new TableLayout.LayoutParams(TBLDIESEL.getLayoutParams().width, 80));
                                    rowWorkOrder.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    rowWorkOrder.setGravity(Gravity.CENTER_VERTICAL);

                                    // The first cell holds the serial field, left-aligned in blue.
                                    // For the header row, its colour is replaced by white further
                                    // down.
                                    TextView tvRow = new TextView(getActivity().getBaseContext());
                                    tvRow.setPadding(5, 10, 5, 10);
                                    tvRow.setTextColor(Color.parseColor("#0000FF"));
                                    tvRow.setGravity(Gravity.LEFT);
                                    tvRow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvRow.setTextSize(TextValue);

                                    // Columns 1 to 12 use right-aligned cells. Each cell's text
                                    // comes later, from the matching Month field.
                                    TextView tvColumnDescription1 = new TextView(getActivity().getBaseContext());
                                    tvColumnDescription1.setTextColor(Color.parseColor("#006666"));
                                    tvColumnDescription1.setPadding(10, 10, 5, 10);
                                    tvColumnDescription1.setGravity(Gravity.RIGHT);
                                    tvColumnDescription1.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvColumnDescription1.setTextSize(TextValue);

                                    TextView tvColumnDescription2 = new TextView(getActivity().getBaseContext());
                                    tvColumnDescription2.setTextColor(Color.parseColor("#000000"));
                                    tvColumnDescription2.setPadding(10, 10, 5, 10);
                                    tvColumnDescription2.setGravity(Gravity.RIGHT);
                                    tvColumnDescription2.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvColumnDescription2.setTextSize(TextValue);


                                    TextView tvColumnDescription3 = new TextView(getActivity().getBaseContext());
                                    tvColumnDescription3.setTextColor(Color.parseColor("#006666"));
                                    tvColumnDescription3.setPadding(10, 10, 5, 10);
                                    tvColumnDescription3.setGravity(Gravity.RIGHT);
                                    // The later setTextColor call replaces the earlier one, so
                                    // column 3 shows black text instead of teal.
                                    tvColumnDescription3.setTextColor(Color.parseColor("#000000"));
                                    tvColumnDescription3.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvColumnDescription3.setTextSize(TextValue);

                                    TextView tvColumnDescription4 = new TextView(getActivity().getBaseContext());
                                    tvColumnDescription4.setTextColor(Color.parseColor("#006666"));
                                    tvColumnDescription4.setPadding(10, 10, 5, 10);
                                    tvColumnDescription4.setGravity(Gravity.RIGHT);
                                    tvColumnDescription4.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvColumnDescription4.setTextSize(TextValue);

                                    TextView tvColumnDescription5 = new TextView(getActivity().getBaseContext());
                                    tvColumnDescription5.setTextColor(Color.parseColor("#000000"));
                                    tvColumnDescription5.setPadding(10, 10, 5, 10);
                                    tvColumnDescription5.setGravity(Gravity.RIGHT);
                                    tvColumnDescription5.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvColumnDescription5.setTextSize(TextValue);

                                    TextView tvColumnDescription6 = new TextView(getActivity().getBaseContext());
                                    tvColumnDescription6.setTextColor(Color.parseColor("#006666"));
                                    tvColumnDescription6.setPadding(10, 10, 5, 10);
                                    tvColumnDescription6.setGravity(Gravity.RIGHT);
                                    tvColumnDescription6.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvColumnDescription6.setTextSize(TextValue);

                                    TextView tvColumnDescription7 = new TextView(getActivity().getBaseContext());
                                    tvColumnDescription7.setTextColor(Color.parseColor("#000000"));
                                    tvColumnDescription7.setPadding(10, 10, 5, 10);
                                    tvColumnDescription7.setGravity(Gravity.RIGHT);
                                    tvColumnDescription7.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvColumnDescription7.setTextSize(TextValue);

                                    TextView tvColumnDescription8 = new TextView(getActivity().getBaseContext());
                                    tvColumnDescription8.setTextColor(Color.parseColor("#006666"));
                                    tvColumnDescription8.setPadding(10, 10, 5, 10);
                                    tvColumnDescription8.setGravity(Gravity.RIGHT);
                                    tvColumnDescription8.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvColumnDescription8.setTextSize(TextValue);

                                    TextView tvColumnDescription9 = new TextView(getActivity().getBaseContext());
                                    tvColumnDescription9.setTextColor(Color.parseColor("#000000"));
                                    tvColumnDescription9.setPadding(10, 10, 5, 10);
                                    tvColumnDescription9.setGravity(Gravity.RIGHT);
                                    tvColumnDescription9.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvColumnDescription9.setTextSize(TextValue);

                                    TextView tvColumnDescription10 = new TextView(getActivity().getBaseContext());
                                    tvColumnDescription10.setTextColor(Color.parseColor("#006666"));
                                    tvColumnDescription10.setPadding(10, 10, 5, 10);
                                    tvColumnDescription10.setGravity(Gravity.RIGHT);
                                    tvColumnDescription10.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvColumnDescription10.setTextSize(TextValue);

                                    TextView tvColumnDescription11 = new TextView(getActivity().getBaseContext());
                                    tvColumnDescription11.setTextColor(Color.parseColor("#000000"));
                                    tvColumnDescription11.setPadding(10, 10, 5, 10);
                                    tvColumnDescription11.setGravity(Gravity.RIGHT);
                                    tvColumnDescription11.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvColumnDescription11.setTextSize(TextValue);

                                    TextView tvColumnDescription12 = new TextView(getActivity().getBaseContext());
                                    tvColumnDescription12.setTextColor(Color.parseColor("#006666"));
                                    tvColumnDescription12.setPadding(10, 10, 5, 10);
                                    tvColumnDescription12.setGravity(Gravity.RIGHT);
                                    tvColumnDescription12.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    tvColumnDescription12.setTextSize(TextValue);

                                        // Only the first record is styled as the header. Every
                                        // later record is a data row whose columns are added to
                                        // the totals.
                                        if (iii!=1) {

                                            // Alternates data row backgrounds. With RowColor
                                            // starting at #e3f5df, the first data row is green and
                                            // sets RowColor to #FFFFFF, the next is white and sets
                                            // it back, and so on.
                                            if(!RowColor.equals("#FFFFFF"))
                                            {
                                                rowWorkOrder.setBackgroundColor(Color.parseColor("#e3f5df"));
                                                RowColor="#FFFFFF";
                                            }
                                            else
                                            {
                                                rowWorkOrder.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                RowColor="#e3f5df";
                                            }
                                            // Texts are set before blanks are turned into "0", so
                                            // an empty field shows as an empty cell but is counted
                                            // as zero.
                                            tvRow.setText(Serial);
                                            tvColumnDescription1.setText(Month1);
                                            tvColumnDescription2.setText(Month2);
                                            tvColumnDescription3.setText(Month3);
                                            tvColumnDescription4.setText(Month4);
                                            tvColumnDescription5.setText(Month5);
                                            tvColumnDescription6.setText(Month6);
                                            tvColumnDescription7.setText(Month7);
                                            tvColumnDescription8.setText(Month8);
                                            tvColumnDescription9.setText(Month9);
                                            tvColumnDescription10.setText(Month10);
                                            tvColumnDescription11.setText(Month11);
                                            tvColumnDescription12.setText(Month12);

                                            // Integer.valueOf throws on an empty string, so each
                                            // blank month is replaced by "0" before summing. Any
                                            // other non-integer text, such as "12.5", still
                                            // throws, and the catch shows it in a toast.
                                            if(Month1.equals(""))
                                            {
                                                Month1="0";
                                            }
                                            if(Month2.equals(""))
                                            {
                                                Month2="0";
                                            }
                                            if(Month3.equals(""))
                                            {
                                                Month3="0";
                                            }
                                            if(Month4.equals(""))
                                            {
                                                Month4="0";
                                            }
                                            if(Month5.equals(""))
                                            {
                                                Month5="0";
                                            }
                                            if(Month6.equals(""))
                                            {
                                                Month6="0";
                                            }
                                            if(Month7.equals(""))
                                            {
                                                Month7="0";
                                            }
                                            if(Month8.equals(""))
                                            {
                                                Month8="0";
                                            }
                                            if(Month9.equals(""))
                                            {
                                                Month9="0";
                                            }
                                            if(Month10.equals(""))
                                            {
                                                Month10="0";
                                            }
                                            if(Month11.equals(""))
                                            {
                                                Month11="0";
                                            }
                                            if(Month12.equals(""))
                                            {
                                                Month12="0";
                                            }
                                            // Each data row adds its value to the matching column
                                            // sum. For example, rows with Month1 values "10", ""
                                            // and "5" leave Month1Total at 15.
                                            Month1Total=Month1Total+ Integer.valueOf(Month1);
                                            Month2Total=Month2Total+ Integer.valueOf(Month2);
                                            Month3Total=Month3Total+ Integer.valueOf(Month3);
                                            Month4Total=Month4Total+ Integer.valueOf(Month4);
                                            Month5Total=Month5Total+ Integer.valueOf(Month5);
                                            Month6Total=Month6Total+ Integer.valueOf(Month6);
                                            Month7Total=Month7Total+ Integer.valueOf(Month7);
                                            Month8Total=Month8Total+ Integer.valueOf(Month8);
                                            Month9Total=Month9Total+ Integer.valueOf(Month9);
                                            Month10Total=Month10Total+ Integer.valueOf(Month10);
                                            Month11Total=Month11Total+ Integer.valueOf(Month11);
                                            Month12Total=Month12Total+ Integer.valueOf(Month12);
                                        } else {

                                            // Header fields are upper-cased and made bold over
                                            // their full length. They are not parsed as numbers,
                                            // so they may hold any text.
                                            SpannableString SrlSpan = new SpannableString(Serial.toUpperCase());
                                            SrlSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, SrlSpan.length(), 0);

                                            SpannableString CostCenterSpan = new SpannableString(Month1.toUpperCase());
                                            CostCenterSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, CostCenterSpan.length(), 0);

                                            SpannableString BusSpan = new SpannableString(Month2.toUpperCase());
                                            BusSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, BusSpan.length(), 0);

                                            SpannableString DoneSpan = new SpannableString(Month3.toUpperCase());
                                            DoneSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, DoneSpan.length(), 0);

                                            SpannableString PndSpan = new SpannableString(Month4.toUpperCase());
                                            PndSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, PndSpan.length(), 0);

                                            SpannableString PdOdSpan = new SpannableString(Month5.toUpperCase());
                                            PdOdSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, PdOdSpan.length(), 0);

                                            SpannableString HoldSpan = new SpannableString(Month6.toUpperCase());
                                            HoldSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, HoldSpan.length(), 0);

                                            SpannableString CanSpan = new SpannableString(Month7.toUpperCase());
                                            CanSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, CanSpan.length(), 0);

                                            SpannableString DestSpan = new SpannableString(Month8.toUpperCase());
                                            DestSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, DestSpan.length(), 0);

                                            SpannableString SMTSpan = new SpannableString(Month9.toUpperCase());
                                            SMTSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, SMTSpan.length(), 0);

                                            SpannableString WOModSpan = new SpannableString(Month10.toUpperCase());
                                            WOModSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, WOModSpan.length(), 0);

                                            SpannableString WONoSpan = new SpannableString(Month11.toUpperCase());
                                            WONoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, WONoSpan.length(), 0);

                                            SpannableString WOChklstSpan = new SpannableString(Month12.toUpperCase());
                                            WOChklstSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, WOChklstSpan.length(), 0);


                                            // The header row is set apart with a dark background
                                            // and white text in all thirteen cells.
                                            rowWorkOrder.setBackgroundColor(Color.parseColor("#363636"));
                                            tvRow.setText(SrlSpan);
                                            tvRow.setTextColor(Color.parseColor("#FFFFFF"));

                                            tvColumnDescription1.setText(CostCenterSpan);
                                            tvColumnDescription1.setTextColor(Color.parseColor("#FFFFFF"));

                                            tvColumnDescription2.setText(BusSpan);
                                            tvColumnDescription2.setTextColor(Color.parseColor("#FFFFFF"));

                                            tvColumnDescription3.setText(DoneSpan);
                                            tvColumnDescription3.setTextColor(Color.parseColor("#FFFFFF"));

                                            tvColumnDescription4.setText(PndSpan);
                                            tvColumnDescription4.setTextColor(Color.parseColor("#FFFFFF"));

                                            tvColumnDescription5.setText(PdOdSpan);
                                            tvColumnDescription5.setTextColor(Color.parseColor("#FFFFFF"));

                                            tvColumnDescription6.setText(HoldSpan);
                                            tvColumnDescription6.setTextColor(Color.parseColor("#FFFFFF"));

                                            tvColumnDescription7.setText(CanSpan);
                                            tvColumnDescription7.setTextColor(Color.parseColor("#FFFFFF"));

                                            tvColumnDescription8.setText(DestSpan);
                                            tvColumnDescription8.setTextColor(Color.parseColor("#FFFFFF"));

                                            tvColumnDescription9.setText(SMTSpan);
                                            tvColumnDescription9.setTextColor(Color.parseColor("#FFFFFF"));

                                            tvColumnDescription10.setText(WOModSpan);
                                            tvColumnDescription10.setTextColor(Color.parseColor("#FFFFFF"));

                                            tvColumnDescription11.setText(WONoSpan);
                                            tvColumnDescription11.setTextColor(Color.parseColor("#FFFFFF"));

                                            tvColumnDescription12.setText(WOChklstSpan);
                                            tvColumnDescription12.setTextColor(Color.parseColor("#FFFFFF"));


                                        }

                                    // The order of these addView calls sets the column order:
                                    // serial first, then Month1 to Month12.
                                    rowWorkOrder.addView(tvRow);
                                    rowWorkOrder.addView(tvColumnDescription1);
                                    rowWorkOrder.addView(tvColumnDescription2);
                                    rowWorkOrder.addView(tvColumnDescription3);
                                    rowWorkOrder.addView(tvColumnDescription4);
                                    rowWorkOrder.addView(tvColumnDescription5);
                                    rowWorkOrder.addView(tvColumnDescription6);
                                    rowWorkOrder.addView(tvColumnDescription7);
                                    rowWorkOrder.addView(tvColumnDescription8);
                                    rowWorkOrder.addView(tvColumnDescription9);
                                    rowWorkOrder.addView(tvColumnDescription10);
                                    rowWorkOrder.addView(tvColumnDescription11);
                                    rowWorkOrder.addView(tvColumnDescription12);

                                    // Rows are appended, so the table keeps the order of the
                                    // records in the reply.
                                    TBLDIESEL.addView(rowWorkOrder);
                                    iii=iii+1;
                                    // Drops the record just drawn and its '~' separator. The loop
                                    // ends when nothing is left after the last '~'.
                                    ReturnValue=ReturnValue.substring(PP+1,ReturnValue.length());
                                }
                                // Thirteen cells, a label and twelve sums, to match the thirteen
                                // columns of the rows above.
                                String[] totalRow={"TOTAL",Month1Total.toString(),Month2Total.toString(),Month3Total.toString(),Month4Total.toString(),Month5Total.toString(),Month6Total.toString(),Month7Total.toString(),Month8Total.toString(),Month9Total.toString(),Month10Total.toString(),Month11Total.toString(),Month12Total.toString()};
                                // The total row is added only when every record parsed, because an
                                // exception jumps past this line.
                                addDetailRowToTable(totalRow,13);

                            }catch (Exception ex)
                            {
                                // Rows drawn before the failing record stay in the table, but the
                                // total row is not added.
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        else
                        {
                            // The '#'-prefixed reply is shown unchanged as the dialog message, and
                            // OK simply closes the dialog.
                            AlertDialog.Builder builder;
                            builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(ReturnValue).setTitle("Info").setIcon(R.drawable.digitalvrl)
                                    .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                        // Reached in both branches and after a caught parse error, so the progress
                        // dialog closes whenever a reply arrives.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
            }
        });

    }
    /**
     * Builds one row from the inflated rowview layout and fills it with RowLength cells taken from
     * RowData in order. RowLength must not exceed RowData.length, or indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    public void addDetailRowToTable(String[] RowData,int RowLength)
    {
        // Uses the same pixel-over-density conversion as the table cells, so the total row's text
        // matches their size.
        int TextSize=(int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        LayoutInflater mInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout's root parameters are not applied until the view
        // is added to a parent.
        View mView = mInflater.inflate(R.layout.rowview,null);
        TableRow rowNewEntry = (TableRow)mView.findViewById(R.id.rowdefault);
        for(int iii=0;iii<RowLength;iii=iii+1)
        {
            mInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new cell view is inflated for each column, because one view cannot be added to a
            // row twice.
            View aView = mInflater.inflate(R.layout.txtview,null);
            TextView textView=(TextView) aView.findViewById(R.id.txtdefault);
            textView.setPadding(10,10,5,10);
            textView.setGravity(Gravity.RIGHT);
            textView.setTextSize(TextSize);
            // Cells get the same padding and right alignment as the month cells, so the total
            // values line up under their columns.
            textView.setText(RowData[iii].toString());
            // The root of the inflated txtview layout is added, not the TextView found inside it,
            // so the row holds whatever that layout's root is.
            rowNewEntry.addView(aView);
        }
        // Appended after all rows already in the table, so when called from the success handler
        // the totals appear at the bottom.
        TBLDIESEL.addView(rowNewEntry);
    }
}
