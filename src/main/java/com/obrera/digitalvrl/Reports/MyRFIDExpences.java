/*
 * Shows one month of RFID expenses for either a driver or the logged-in employee, fetched from the
 * server and drawn as rows in a table. onActivityCreated binds the widgets, fills the year spinner
 * with the current and previous year and the month spinner with two-digit months preset to today,
 * then wires the display button. A click clears old rows and, depending on whether the
 * application's driver id is above zero, calls DownloadDrvRFIdExp or DownloadEmpRfidExp. Each
 * sends a request through WatchVolleyResponse: the pre-send callback opens a progress dialog, and
 * the success callback parses '~'-terminated records into table rows, sums the amounts into the
 * total line and closes the dialog. ReturnValue, ProgressMessage and progressDialog are fields
 * shared between the click handler and these callbacks.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRFIDExpences extends Fragment {

    Spinner spnrMonth,spnrYear;
    TextView txtEmpName,txtTotalExp;
    Button btnDisp;
    /**
     * MonthSelected and YearSelected hold the spinner values read at click time. ProgressMessage
     * is set before a request so the pre-send callback can show it. ReturnValue holds the response
     * text, which the success callback consumes record by record until it is empty.
     */
    String YearSelected,MonthSelected,ReturnValue,ProgressMessage;
    /**
     * The application object cast to GlobalFunctions. It supplies the driver and employee ids and
     * names, the IMEINo value and the server address parts used to build the request URL.
     */
    GlobalFunctions GF;

    /**
     * Child 0 of this table is kept as a fixed first row. Every downloaded record appends two
     * children after it: a data row and a thin separator row.
     */
    TableLayout TBLLayout;
    RepetativeClass MyClass= new RepetativeClass();
    /**
     * A new dialog is created in each pre-send callback and dismissed at the end of the matching
     * success callback, so this field points to the dialog most recently shown.
     */
    ProgressDialog progressDialog;

    int yr,mth,dd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false; the fragment framework attaches it to container, and
        // that attachment is what lets onActivityCreated find the widgets through the activity.
        View v = inflater.inflate(R.layout.rep_rfidexpences, container, false);

        return v;
    }

    /**
     * Adapters are set before setSelection is called, because the selected positions are looked up
     * in those same adapters.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Widgets are fetched through the activity rather than the fragment's own view. This works
        // only once the layout returned by onCreateView is attached, which is why the lookup
        // happens here and not in onCreateView.
        spnrMonth=(Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear=(Spinner) getActivity().findViewById(R.id.spnrYear);
        txtEmpName=(TextView) getActivity().findViewById(R.id.txtEName);
        btnDisp=(Button) getActivity().findViewById(R.id.btnDisplay);
        txtTotalExp=(TextView) getActivity().findViewById(R.id.txtTotalExp);
        TBLLayout = (TableLayout) getActivity().findViewById(R.id.TableLT);


        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // getDSPDriverId must parse as an integer, or Integer.valueOf throws
        // NumberFormatException. A value above zero puts the screen in driver mode and shows the
        // driver's name; zero or a negative value falls back to the employee name. The click
        // handler repeats the same test, so the download follows the value at click time.
        if (Integer.valueOf(GF.getDSPDriverId()) > 0) {
            txtEmpName.setText(GF.getDSPDriverName());
        } else {
            txtEmpName.setText(GF.getEmpName().toString());
        }

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);

        // The year choices are only the current year and the one before, in that order, e.g. Y
        // then Y-1, so position 0 is the current year.
        List<String> item = new ArrayList<String>();
        item.add(String.valueOf(year));
        item.add(String.valueOf(year-1));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, item);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(adapter);
        
        // Months are zero-padded two-digit strings, so EXPMONTH is always sent as one of '01' to
        // '12'.
        List<String> Monthitem = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08",
                                               "09", "10", "11", "12");

        ArrayAdapter<String> Monthadapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, Monthitem);
        Monthadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(Monthadapter);

        // Calendar.MONTH is zero-based (0 is January), so it is shifted up by one when the label
        // is built below.
        int mth=c.get(Calendar.MONTH);

        // getPosition finds index 0 here, since the current year was the first item added.
        spnrYear.setSelection(adapter.getPosition(String.valueOf(year)));

        // Builds the padded label for the current month: index 2 gives '03' and index 11 gives
        // '12'. The cut at 9 works because only indexes 0 to 8 produce one-digit month numbers.
        String vmonth=mth < 9 ? "0" + String.valueOf(mth+1) : String.valueOf(mth + 1);
        spnrMonth.setSelection(Monthadapter.getPosition(String.valueOf(vmonth)));

        btnDisp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes every row except the first by deleting index 1 again and again, which
                // clears both data and separator rows left from an earlier display. For example,
                // with 7 children it loops 6 times.
                while (TBLLayout.getChildCount() > 1) {
                    TableRow row = (TableRow) TBLLayout.getChildAt(1);
                    TBLLayout.removeView(row);
                }
                txtTotalExp.setText("");
                // The spinners are read at click time, so the request uses whatever month and year
                // are selected now, not the defaults set at startup.
                MonthSelected =String.valueOf(spnrMonth.getSelectedItem());
                YearSelected=String.valueOf(spnrYear.getSelectedItem());

                // This must be set before either download starts, because the pre-send callback
                // reads the field when it builds the progress dialog.
                ProgressMessage="Downloading RFID Expences . wait ....";
                // Driver mode passes the driver id explicitly. Employee mode takes the employee id
                // from GF inside DownloadEmpRfidExp.
                if (Integer.valueOf(GF.getDSPDriverId()) > 0) {
                    DownloadDrvRFIdExp(GF.getDSPDriverId().toString(), MonthSelected, YearSelected);
                } else {
                    DownloadEmpRfidExp(MonthSelected, YearSelected);
                }

            }
        });
    }

    /**
     * Requests the logged-in employee's RFID expenses for month MNT and year YR, e.g. '03' and the
     * year text from the spinner. The result is handled only through the callbacks below, which
     * fill TBLLayout and the total line.
     */
    private void DownloadEmpRfidExp(String MNT,String YR) {
        Map<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("IMEINo",GF.getIMEINo().toString());
        urlParams.put("App","EmpDetails");
        urlParams.put("CASE","RFIDEXPENCE");
        urlParams.put("EMPID",GF.getEmpId().toString());
        urlParams.put("EXPMONTH",MNT);
        urlParams.put("EXPYEAR",YR);
        // ABC carries a fresh Math.random value, so no two requests have identical parameters.
        urlParams.put("ABC", String.valueOf(Math.random()));

        // The endpoint is built from GF's scheme, host and prefix fields. Both download methods
        // post to this same page, and the CASE parameter selects employee or driver data.
        String url = GF.Serverhttp + GF.ServerIp + "/"+GF.ServerPrefix +"/Accounts/MobileApp.aspx";

        // The target, parameters and text callbacks are set first; createRequet then builds the
        // request and sendRequestText sends it.
        WatchVolleyResponse
                .with(getActivity())
                .toUrl(url)
                .withParams(urlParams)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {

                    @Override
                    public void preSendndRequestText() {

                        // The dialog is non-cancelable, so the back button cannot close it; it
                        // stays until the success callback dismisses it.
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
                        if (getActivity() == null) return; // the screen was left or rotated meanwhile

                        // The response is copied into the shared ReturnValue field and then
                        // consumed in place by the parse loop below.
                        ReturnValue = result.getResponseText();
                        Double TotalExpence=0.0;

                        // Cuts off everything from '<!DOCTYPE' onward: 'A$B$10$x~<!DOCTYPE
                        // html>...' becomes 'A$B$10$x~'. When the text starts with '<!DOCTYPE',
                        // indexOf returns 0 and nothing is cut.
                        int length = ReturnValue.indexOf("<!DOCTYPE");
                        if (length>0) {
                            ReturnValue = ReturnValue.substring(0,length);
                        }

                        //remove empty Line
                        ReturnValue=ReturnValue.replace("\r\n\r\n", "");

                        // Only the exact text 'NO RECORDS' shows an alert instead of rows. Any
                        // other text, including that phrase with extra characters around it, goes
                        // to the parser.
                        if (ReturnValue.equals("NO RECORDS")){
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), getActivity().getTitle().toString(), ReturnValue.toString(), true);
                        }
                        else{

                            // Dimensions come back in pixels and are divided by screen density,
                            // because setTextSize treats the number as sp. For example, 14dp on a
                            // density-2 screen gives 28px, which divides back to 14. The cast
                            // drops any fraction.
                            int smallsize = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
                            int font = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                            // Serial number for the first column; it starts at 1 and goes up once
                            // per record parsed.
                            int i = 1;


                            int j;
                            try {
                                // Consumes ReturnValue one record at a time. Each record must end
                                // in '~', and the loop stops when nothing is left after the last
                                // '~'.
                                while(ReturnValue.length() >0) {

                                    // If no '~' remains, j is -1 and substring throws. The catch
                                    // below then shows the message; rows already added stay in the
                                    // table and the total line stays blank.
                                    j=ReturnValue.indexOf("~");
                                    // record is "item$detail$amount$remark"; remark keeps any further '$'
                                    String line=ReturnValue.substring(0,j);
                                    // Splits on the first three '$' signs: 'Fuel$Toll
                                    // plaza$125.50$paid$cash' gives item 'Fuel', detail 'Toll
                                    // plaza', amount '125.50' and remark 'paid$cash'. With fewer
                                    // than three '$', indexOf returns -1, substring throws, and
                                    // the catch below reports it.
                                    int pos=line.indexOf("$");
                                    String ExpenceItem=line.substring(0,pos);
                                    line=line.substring(pos+1);
                                    pos=line.indexOf("$");
                                    String ExpDetail=line.substring(0,pos);
                                    line=line.substring(pos+1);
                                    pos=line.indexOf("$");
                                    String Amount=line.substring(0,pos);
                                    String Remark=line.substring(pos+1);

                                    TableRow TR = new TableRow(getActivity().getBaseContext());
                                    // The row takes the table's layout width and a fixed height of
                                    // 80 pixels.
                                    TR.setLayoutParams(new TableLayout.LayoutParams(TBLLayout.getLayoutParams().width, 80));
                                    TR.setPadding(10, 0, 10, 0);
                                    TR.setGravity(Gravity.CENTER_VERTICAL);
                                    TR.setBackgroundColor(Color.parseColor("#FFFFFF"));

                                    TextView txtSNo = new TextView(getActivity().getBaseContext());
                                    txtSNo.setTextColor(Color.parseColor("#006666"));
                                    txtSNo.setPadding(10, 5, 20, 5);
                                    txtSNo.setTextColor(Color.parseColor("#0000FF"));
                                    txtSNo.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                    txtSNo.setTextSize(smallsize);

                                    TextView txtExpItem = new TextView(getActivity().getBaseContext());
                                    txtExpItem.setTextColor(Color.parseColor("#006666"));
                                    txtExpItem.setPadding(10, 10, 20, 10);
                                    // The single-argument setTextAppearance exists from API 23;
                                    // older devices use the form that also takes a Context.
                                    if(Build.VERSION.SDK_INT < 23) {
                                        txtExpItem.setTextAppearance(getActivity(), R.style.boldText);
                                    } else {
                                        txtExpItem.setTextAppearance(R.style.boldText);
                                    }
                                    txtExpItem.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                    txtExpItem.setTextSize(smallsize);


                                    TextView txtExpDetail = new TextView(getActivity().getBaseContext());
                                    txtExpDetail.setTextColor(Color.parseColor("#000000"));
                                    txtExpDetail.setPadding(10, 10, 20, 10);
                                    txtExpDetail.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                    txtExpDetail.setTextSize(smallsize);

                                    TextView txtAmount = new TextView(getActivity().getBaseContext());
                                    txtAmount.setTextColor(Color.parseColor("#000000"));
                                    txtAmount.setPadding(10, 10, 20, 10);
                                    txtAmount.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                    txtAmount.setTextSize(smallsize);

                                    TextView txtRemark = new TextView(getActivity().getBaseContext());
                                    txtRemark.setTextColor(Color.parseColor("#000000"));
                                    txtRemark.setPadding(10, 10, 20, 10);
                                    if(Build.VERSION.SDK_INT < 23) {
                                        txtRemark.setTextAppearance(getActivity(), R.style.boldText);
                                    } else {
                                        txtRemark.setTextAppearance(R.style.boldText);
                                    }
                                    txtRemark.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                    txtRemark.setTextSize(font);

                                    txtSNo.setText(String.valueOf(i));
                                    // Item text is limited to its first 20 characters. Math.min
                                    // keeps shorter items whole, e.g. 'Fuel' stays 'Fuel' while a
                                    // 25-character item is cut to 20.
                                    txtExpItem.setText(ExpenceItem.toString().substring(0,Math.min(20,ExpenceItem.length())));
                                    txtExpDetail.setText(ExpDetail.toString());
                                    txtAmount.setText(String.valueOf(Amount));
                                    txtRemark.setText(Remark.toString());

                                    // Column order in the row is serial, item, detail, amount,
                                    // remark.
                                    TR.addView(txtSNo);
                                    TR.addView(txtExpItem);
                                    TR.addView(txtExpDetail);
                                    TR.addView(txtAmount);
                                    TR.addView(txtRemark);

                                    //<---Add separator row
                                    TableRow trComp = new TableRow(getActivity().getBaseContext());
                                    // Separator row: a 2-pixel-high TextView on a tinted row draws
                                    // a thin line between records.
                                    trComp.setBackgroundColor(Color.parseColor("#e0ebeb"));

                                    TextView txtComp = new TextView(getActivity().getBaseContext());
                                    txtComp.setTextColor(Color.parseColor("#f0f5f5"));
                                    txtComp.setHeight(2);
                                    trComp.addView(txtComp);
                                    //End separator row-->

                                    TBLLayout.addView(TR);
                                    // The data row is added first, then the separator, so the
                                    // table grows by two children per record.
                                    TBLLayout.addView(trComp);
                                    i++;


                                    // The amount is parsed only after the record's rows are added.
                                    // A non-numeric amount throws NumberFormatException here,
                                    // which leaves that record's rows visible without counting
                                    // them and skips the total line.
                                    TotalExpence=TotalExpence+ Double.valueOf(Amount);

                                    //Remove Line From String
                                    ReturnValue=ReturnValue.substring(j+1);
                                }

                                // The total is written only when every record parsed. It passes
                                // through MyClass.RoundTo2Decimal before being concatenated into
                                // the label.
                                txtTotalExp.setText("TOTAL EXPENCE FOR THIS MONTH : Rs " + MyClass.RoundTo2Decimal(TotalExpence) + " /- ");

                            } catch (Exception ex) {
                                // Any parse or number error ends the loop here and is shown as a
                                // long toast with the exception message.
                                Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }
                        }

                        // This runs after both the alert branch and the parse branch, including
                        // after a caught exception. It depends on preSendndRequestText having
                        // already created progressDialog.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();

    }

    /**
     * Driver version of DownloadEmpRfidExp: same endpoint, callbacks and parsing. It differs in
     * the CASE value, in sending DRIVERID with the id passed by the click handler instead of GF's
     * employee id, and in how the total is printed.
     */
    private void DownloadDrvRFIdExp(String ID,String MNT,String YR) {
        Map<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("IMEINo",GF.getIMEINo().toString());
        urlParams.put("App","EmpDetails");
        // DRVRFIDEXPENCE together with DRIVERID selects driver records from the same page the
        // employee path uses.
        urlParams.put("CASE","DRVRFIDEXPENCE");
        urlParams.put("DRIVERID",ID);
        urlParams.put("EXPMONTH",MNT);
        urlParams.put("EXPYEAR",YR);
        urlParams.put("ABC", String.valueOf(Math.random()));

        String url = GF.Serverhttp + GF.ServerIp + "/"+GF.ServerPrefix +"/Accounts/MobileApp.aspx";

        WatchVolleyResponse
                .with(getActivity())
                .toUrl(url)
                .withParams(urlParams)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {

                    // Opens the same non-cancelable dialog, showing whatever ProgressMessage holds
                    // at this point.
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
                        if (getActivity() == null) return; // the screen was left or rotated meanwhile

                        ReturnValue = result.getResponseText();
                        Double TotalExpence=0.0;

                        // Same '<!DOCTYPE' trimming and exact 'NO RECORDS' check as the employee
                        // path, applied to the driver response.
                        int length = ReturnValue.indexOf("<!DOCTYPE");
                        if (length>0) {
                            ReturnValue = ReturnValue.substring(0,length);
                        }

                        //remove empty Line
                        ReturnValue=ReturnValue.replace("\r\n\r\n", "");

                        if (ReturnValue.equals("NO RECORDS")){
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), getActivity().getTitle().toString(), ReturnValue.toString(), true);
                        }
                        else{

                            int smallsize = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
                            int font = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                            int i = 1;

                            int j;
                            try {
                                // Same '~'-terminated record loop. For 'Toll$Lane 4$40$~' the
                                // remark is empty, because nothing follows the third '$'.
                                while(ReturnValue.length() >0) {

                                    j=ReturnValue.indexOf("~");
                                    // record is "item$detail$amount$remark"; remark keeps any further '$'
                                    String line=ReturnValue.substring(0,j);
                                    int pos=line.indexOf("$");
                                    String ExpenceItem=line.substring(0,pos);
                                    line=line.substring(pos+1);
                                    pos=line.indexOf("$");
                                    String ExpDetail=line.substring(0,pos);
                                    line=line.substring(pos+1);
                                    pos=line.indexOf("$");
                                    String Amount=line.substring(0,pos);
                                    String Remark=line.substring(pos+1);

                                    TableRow TR = new TableRow(getActivity().getBaseContext());
                                    TR.setLayoutParams(new TableLayout.LayoutParams(TBLLayout.getLayoutParams().width, 80));
                                    TR.setPadding(10, 0, 10, 0);
                                    TR.setGravity(Gravity.CENTER_VERTICAL);
                                    TR.setBackgroundColor(Color.parseColor("#FFFFFF"));

                                    TextView txtSNo = new TextView(getActivity().getBaseContext());
                                    txtSNo.setTextColor(Color.parseColor("#006666"));
                                    txtSNo.setPadding(10, 5, 20, 5);
                                    txtSNo.setTextColor(Color.parseColor("#0000FF"));
                                    txtSNo.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                    txtSNo.setTextSize(smallsize);

                                    TextView txtExpItem = new TextView(getActivity().getBaseContext());
                                    txtExpItem.setTextColor(Color.parseColor("#006666"));
                                    txtExpItem.setPadding(10, 10, 20, 10);
                                    if(Build.VERSION.SDK_INT < 23) {
                                        txtExpItem.setTextAppearance(getActivity(), R.style.boldText);
                                    } else {
                                        txtExpItem.setTextAppearance(R.style.boldText);
                                    }
                                    txtExpItem.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                    txtExpItem.setTextSize(smallsize);


                                    TextView txtExpDetail = new TextView(getActivity().getBaseContext());
                                    txtExpDetail.setTextColor(Color.parseColor("#000000"));
                                    txtExpDetail.setPadding(10, 10, 20, 10);
                                    txtExpDetail.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                    txtExpDetail.setTextSize(smallsize);

                                    TextView txtAmount = new TextView(getActivity().getBaseContext());
                                    txtAmount.setTextColor(Color.parseColor("#000000"));
                                    txtAmount.setPadding(10, 10, 20, 10);
                                    txtAmount.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                    txtAmount.setTextSize(smallsize);

                                    TextView txtRemark = new TextView(getActivity().getBaseContext());
                                    txtRemark.setTextColor(Color.parseColor("#000000"));
                                    txtRemark.setPadding(10, 10, 20, 10);
                                    if(Build.VERSION.SDK_INT < 23) {
                                        txtRemark.setTextAppearance(getActivity(), R.style.boldText);
                                    } else {
                                        txtRemark.setTextAppearance(R.style.boldText);
                                    }
                                    txtRemark.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
                                    txtRemark.setTextSize(font);

                                    txtSNo.setText(String.valueOf(i));
                                    // Same 20-character cut on the item text; Math.min prevents an
                                    // out-of-range index for short items.
                                    txtExpItem.setText(ExpenceItem.toString().substring(0,Math.min(20,ExpenceItem.length())));
                                    txtExpDetail.setText(ExpDetail.toString());
                                    txtAmount.setText(String.valueOf(Amount));
                                    txtRemark.setText(Remark.toString());

                                    TR.addView(txtSNo);
                                    TR.addView(txtExpItem);
                                    TR.addView(txtExpDetail);
                                    TR.addView(txtAmount);
                                    TR.addView(txtRemark);

                                    //<---Add separator row
                                    TableRow trComp = new TableRow(getActivity().getBaseContext());
                                    trComp.setBackgroundColor(Color.parseColor("#e0ebeb"));

                                    TextView txtComp = new TextView(getActivity().getBaseContext());
                                    txtComp.setTextColor(Color.parseColor("#f0f5f5"));
                                    txtComp.setHeight(2);
                                    trComp.addView(txtComp);
                                    //End separator row-->

                                    TBLLayout.addView(TR);
                                    // Two children per record here too, so a second click's
                                    // clearing loop removes both the data and separator rows.
                                    TBLLayout.addView(trComp);
                                    i++;

                                    // Running sum of the parsed amounts; records of 40 and 125.50
                                    // give 165.5.
                                    TotalExpence=TotalExpence+ Double.valueOf(Amount);

                                    //Remove Line From String
                                    ReturnValue=ReturnValue.substring(j+1);
                                }

                                // Unlike the employee path, the Double is concatenated directly,
                                // so it appears in Double.toString form such as 165.5, without
                                // passing through RoundTo2Decimal.
                                txtTotalExp.setText("TOTAL EXPENCE FOR THIS MONTH : Rs " + TotalExpence + " /- ");

                            } catch (Exception ex) {
                                // Parse and number errors in driver records end up here, just as
                                // in the employee path.
                                Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }
                        }

                        // Closes the dialog opened by this request's pre-send callback, whichever
                        // branch ran above.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();

    }
}
