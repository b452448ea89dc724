/*
 * Lists SMS reports inside a fragment. Once the activity exists, it requests the SMS type list
 * into a spinner; choosing a type then requests that type's details and rebuilds a table from
 * them. Both requests go to the same server page through WatchVolleyResponse, differing in the
 * CASE parameter. Both replies are cut at "<!DOCTYPE" and stripped of blank-line pairs, and each
 * one overwrites the shared ReturnValue field. The selected type decides how many cells each row
 * gets (TotalRows) and whether rows are built by RepetativeClass or by the local
 * addDetailRowToTable.
 */
package com.obrera.digitalvrl.Reports;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSReports extends Fragment {
    GlobalFunctions GF;
    Spinner SMSType;
    /**
     * Holds the text of whichever reply was handled last; both the type list callback and the
     * detail callback write it.
     */
    String ReturnValue;
    /**
     * Made for each detail request, and closed either on a '#' reply or after the table is built.
     */
    ProgressDialog progressDialog;
    String progressMessage;
    TableLayout TBLSmsReports;
    /**
     * Number of cells addDetailRowToTable builds per row, chosen from the selected SMS type before
     * each table build.
     */
    int TotalRows=0;
    RepetativeClass RClass=new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up in onActivityCreated, once the
        // fragment's view is part of the activity.
        return inflater.inflate(R.layout.rep_sms_sent, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity, so these ids must be present in the hierarchy that
        // holds the fragment's view.
        SMSType = (Spinner) getActivity().findViewById(R.id.spnrSMSTYPE);
        TBLSmsReports = (TableLayout) getActivity().findViewById(R.id.TBLSMSDetails);

        GF = (GlobalFunctions) getActivity().getApplicationContext();

        //** SMS TYPES***//
        String url;
        url=GF.Serverhttp + GF.ServerIp+"/"+GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";
        final Map<String, String> params2 = new HashMap<String, String>();
        params2.put("App", "JobShop");
        params2.put("CASE", "SMSTYPE");
        // ABC carries a new random number on each request, so repeated requests never send
        // identical parameters.
        params2.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
                .withParams(params2)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {

                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText response) {
                        ReturnValue = response.getResponseText();

                        int NeedString = ReturnValue.indexOf("<!DOCTYPE");
                        if (NeedString > 0) {
                            ReturnValue = ReturnValue.substring(0, NeedString);
                        }

                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                        // A '#' reply is a server message; it is shown in a dialog, and the
                        // spinner is left with no adapter.
                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager amr = new AlertDialogManager();
                            amr.showAlertDialog(getActivity(), "Info", ReturnValue, false);
                            return;
                        }

                        try {
                            if (ReturnValue.length() > 0) {
                                // The comma-separated list becomes the spinner items in server
                                // order; the listener below treats the first item as a hint.
                                List<String> items = Arrays.asList(ReturnValue.split(","));

                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, items);

                                adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                                SMSType.setAdapter(adapter);
                                SMSType.setGravity(Gravity.LEFT);
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getActivity(),""+ex.getMessage(),Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onExceptionOccured(Exception exceptionObj) {

                     }
                }).createRequet().sendRequestText();

        ///**SMS TYPES***///
        SMSType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Runs on every selection change, including the automatic selection of position 0 when
            // the adapter is set. Position 0 only recolours the shown text and sends nothing.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Change the selected item's text color
                if (position == 0) {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.RED);
                }
                else {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.LEFT);

                // An item whose text is exactly "SELECT TYPE" never triggers a request, wherever
                // it sits in the list.
                if (SMSType.getSelectedItem().equals("SELECT TYPE")) {
                    return;
                }

                // isEnabled also blocks position 0, so the first item never sends a request, even
                // if its text differs from "SELECT TYPE".
                if (isEnabled(position))
                {
                    progressMessage="Loading Details";
                    String url;
                    url=GF.Serverhttp + GF.ServerIp+"/"+GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";
                    final Map<String, String> params2 = new HashMap<String, String>();
                    params2.put("App", "JobShop");
                    // SMSHEAD carries the chosen type's text; EMPID and IMEINO come from
                    // GlobalFunctions.
                    params2.put("CASE", "SMSDETAILS-27102020");
                    params2.put("SMSHEAD",SMSType.getSelectedItem().toString());
                    params2.put("EMPID",GF.getEmpId().toString());
                    params2.put("IMEINO", GF.getIMEINo().toString());
                    params2.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(params2)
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
                                    String[] RowVendor = {""};

                                    int NeedString = ReturnValue.indexOf("<!DOCTYPE");
                                    if (NeedString > 0) {
                                        ReturnValue = ReturnValue.substring(0, NeedString);
                                    }

                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    final float scale1 = getResources().getDisplayMetrics().density;
                                    float TextHeaderPixels = getResources().getDimension(R.dimen.Text_HeaderFont);
                                    final int FontHeaderSp = (int) (TextHeaderPixels / scale1);

                                    final float scale2 = getResources().getDisplayMetrics().density;
                                    float TextSizePixels = getResources().getDimension(R.dimen.Text_SmallFont);
                                    final int FontSizeSp = (int) (TextSizePixels / scale2);

                                    final float scale3 = getResources().getDisplayMetrics().density;
                                    float TextSmallerPixels = getResources().getDimension(R.dimen.Text_SmallerFont);
                                    final int FontSmallerSp = (int) (TextSmallerPixels / scale3);

                                    // The table is cleared before the '#' check, so a message
                                    // reply leaves it empty instead of showing the previous type's
                                    // rows.
                                    while (TBLSmsReports.getChildCount()>=1)
                                    {
                                        TableRow row = (TableRow) TBLSmsReports.getChildAt(0);
                                        TBLSmsReports.removeView(row);
                                    }

                                    // An error reply is shown instead of being read as a row.
                                    if (ReturnValue.startsWith("#")) {
                                        // Dismissed here because the return below skips the
                                        // dismissal at the end of this callback.
                                        progressDialog.dismiss();
                                        AlertDialogManager amr = new AlertDialogManager();
                                        amr.showAlertDialog(getActivity(), "Info", ReturnValue, false);
                                        return;
                                    }

                                    // The type's exact text maps to a cell count. For example,
                                    // "DIESEL RATES" gives 11, so each row reads fields 0 to 10.
                                    // Any type not listed, including "BKG TONNAGE-TOTAL", gets 3,
                                    // though that type's branch below does not use the count.
                                    if (SMSType.getSelectedItem().equals("BKG REVENUE"))
                                    { TotalRows=4;}
                                    else if (SMSType.getSelectedItem().equals("DIESEL RATES"))
                                    {TotalRows=11;}
                                    else if (SMSType.getSelectedItem().equals("BKG TONNAGE"))
                                    {TotalRows=6;}
                                    else if (SMSType.getSelectedItem().equals("VEH WITHOUT DRV"))
                                    {TotalRows=3;}
                                    else if (SMSType.getSelectedItem().equals("DIESEL RATE COMP"))
                                    {TotalRows=4;}
                                    else if (SMSType.getSelectedItem().equals("BIO DSL PURCHASE"))
                                    {TotalRows=4;}
                                    else if (SMSType.getSelectedItem().equals("ALRL STOCK"))
                                    {TotalRows=5;}
                                    else if (SMSType.getSelectedItem().equals("HALTED VEH"))
                                    {TotalRows=5;}
                                    else
                                    {TotalRows=3;}

                                    // Rows for this type are built by RepetativeClass with the
                                    // "BKGTOTAL" key and the extra argument 1, and added to the
                                    // table here.
                                    if (SMSType.getSelectedItem().equals("BKG TONNAGE-TOTAL"))
                                    {
                                        int iVal = 0,i=0;
                                        try {
                                            // In this branch each row has to end with '~'. A tail
                                            // without it makes substring throw, and the catch
                                            // shows the message while the rows already added stay.
                                            while (ReturnValue.length() > 0) 
                                            {
                                                iVal = ReturnValue.indexOf("~");
                                                RowVendor = ReturnValue.substring(0, iVal).split(",");

                                                TableRow row;

                                                row=RClass.addDetailRowToTableHideColumn(RowVendor,RowVendor.length,i,getActivity(),"BKGTOTAL","#CEECF5",1);

                                                TBLSmsReports.addView(row);

                                                ReturnValue = ReturnValue.substring(iVal + 1);
                                                i = i + 1;

                                            }
                                        }
                                        catch (Exception ex)
                                        {Toast.makeText(getActivity(),""+ex.getMessage(),Toast.LENGTH_LONG).show();}
                                    }
                                    else
                                    {

                                        int iVal = 0, i = 0;

                                        // This loop has no try block. A final segment without "~"
                                        // is read up to the end of the text as the last row.
                                        while (ReturnValue.length() > 0) {
                                            iVal = ReturnValue.indexOf("~");
                                            if (iVal < 0) { iVal = ReturnValue.length(); }
                                            RowVendor = ReturnValue.substring(0, iVal).split(",");
                                            // addDetailRowToTable appends the row to the table
                                            // itself, so there is no addView call here.
                                            addDetailRowToTable(RowVendor, TotalRows, i);
                                            // Math.min keeps the start index in range after the
                                            // last segment. For "A,B~C,D", the second pass takes
                                            // "C,D" with iVal 3, substring(3) leaves an empty
                                            // string, and the loop ends.
                                            ReturnValue = ReturnValue.substring(Math.min(iVal + 1, ReturnValue.length()));
                                            i = i + 1;
                                        }
                                    }


                                    // Dismissed only after every row is built, so the dialog stays
                                    // up while the table fills.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                }

                                @Override
                                public void onExceptionOccured(Exception exceptionObj) {

                                 }

                            }).createRequet().sendRequestText();
                }

            }

            // Not an override; it is called only from onItemSelected to decide by position whether
            // a detail request is sent.
            public boolean isEnabled(int position) {
                if (position == 0) {
                    // The first item is only a hint
                    return false;
                }
                else
                {
                    return true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Builds one TableRow of ItemCount cells from RepData and appends it to the table. Row 0 gets
     * a dark row background and white text; later rows get dark grey text. If RepData has fewer
     * than ItemCount fields, RepData[i] throws, the catch shows a toast, and the partly built row
     * is never added, because addView comes after the loop.
     */
    public void addDetailRowToTable(String[] RepData, int ItemCount,int RowNumber) {

        final float SmallScale = getResources().getDisplayMetrics().density;
        float TextSizePixels = getResources().getDimension(R.dimen.Text_SmallFont);
        // The pixel dimension divided by screen density gives a dp value, which setTextSize reads
        // as sp. For example, 28 px at density 2.0 gives 14, and 27 px gives 13 because the int
        // cast truncates.
        final int FontSizeSp = (int) (TextSizePixels / SmallScale);

        TableRow RowNo;
        LayoutInflater inflater;

        inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, so no two table rows share a view.
        RowNo = (TableRow) inflater.inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);

        try {
            for (int i = 0; i < ItemCount; i++) {
                // Each cell is a new inflation of txtview; the inflated root v goes into the row,
                // and the TextView inside it is styled.
                View v = inflater.inflate(R.layout.txtview, null);
                TextView textDefault = (TextView) v.findViewById(R.id.txtdefault);

                textDefault.setPadding(10, 10, 20, 10);

                if (RowNumber==0)   {
                    RowNo.setBackgroundColor(Color.parseColor("#636363"));
                    textDefault.setTextColor(Color.parseColor("#FFFFFF"));
                }
                else
                {
                    textDefault.setTextColor(Color.parseColor("#363636"));
                    }

                textDefault.setGravity(Gravity.LEFT);
                // On data rows, cells 0, 2, 5 and 7 get a light green background; header row 0
                // keeps its dark row colour instead.
                if (i==0 || i==2 || i==5 || i==7)
                {
                    if (RowNumber!=0)   {textDefault.setBackgroundColor(Color.parseColor("#e9faea"));  }
                }

                textDefault.setTextSize(FontSizeSp);
                // RepData[i] is read for every i below ItemCount, so TotalRows must not exceed the
                // number of comma-separated fields in the row.
                textDefault.setText(RepData[i].toString());

                RowNo.addView(v);
            }
            TBLSmsReports.addView(RowNo);
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_LONG).show();
        }

    }
}
