/*
 * Shows an employee's pending vehicle log sheets and generated statements, loaded as text from the
 * server, and generates a new statement from a rate. A radio group picks the list: the pending
 * choice fills one table and sums its KM, and any other choice fills a statement table whose rows
 * each open a detail dialog through ViewStatements. When the rate field loses focus, rate times
 * total KM goes into the amount field, and the Generate button sends KM, rate and amount only when
 * that amount is positive. List replies are cut at "<!DOCTYPE" and read as records ending in "~"
 * with fields split by "$". All callbacks share ReturnValue, progressMessage and progressDialog.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class VehicleLogStatement extends Fragment {
    GlobalFunctions GF;
    /**
     * Holds the latest reply text. Every success callback overwrites it and then consumes it
     * record by record, so its value is only meaningful inside the callback that set it.
     */
    String ReturnValue;
    /**
     * Set only by the Generate click handler. Both progress dialogs read it, so the pending-list
     * dialog shows whatever message the last Generate set.
     */
    String progressMessage;
    /**
     * One dialog field shared by the pending-list request and the Generate request. Each request
     * replaces it before showing it.
     */
    ProgressDialog progressDialog;

    /**
     * TBLVEHLP receives the pending log rows and TBLVEHLS the statement summary rows. Child 0 of
     * each is kept when they are refilled.
     */
    TableLayout TBLVEHLP, TBLVEHLS;
    ScrollView scrlPending, scrlStatement;
    RadioGroup RGP;
    EditText edtRate, txtTotalKM;
    TextView txtTotalAMT;
    Button btnGenStatement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.exe_vehicle_statement, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, so this fragment's layout must already be in
        // the activity's hierarchy, which it is by onActivityCreated.
        TBLVEHLP = getActivity().findViewById(R.id.TBLVehLog);
        TBLVEHLS = getActivity().findViewById(R.id.TBLVehstmtLog);
        scrlPending = getActivity().findViewById(R.id.scrllPending);
        scrlStatement = getActivity().findViewById(R.id.scrllStatement);
        // The application object must be a GlobalFunctions, which supplies the server address
        // parts, employee id and IMEI used in every URL.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        RGP = getActivity().findViewById(R.id.radGroup);
        edtRate = getActivity().findViewById(R.id.edtRate);
        txtTotalKM = getActivity().findViewById(R.id.txtTotalKM);
        txtTotalAMT = getActivity().findViewById(R.id.txtTotalAMT);
        btnGenStatement = getActivity().findViewById(R.id.btnGenStatement);


        // Each change of the checked radio button starts a fresh server request, so switching back
        // and forth reloads the lists.
        RGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton in the radiogroup that is checked
                RadioButton radSts = (RadioButton) group.findViewById(checkedId);
                // A checkedId of -1 means the selection was cleared, and then nothing is loaded.
                if (null != radSts && checkedId != -1) {
                    // The choice is made by the button's visible text: only "Pending Log Sheet"
                    // loads pending sheets, and any other checked button loads the statement
                    // summary.
                    if (radSts.getText().equals("Pending Log Sheet")) {
                        // The request is a GET-style query carrying EMPID and IMEINo, with the
                        // IMEI wrapped in single quotes inside the URL.
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=VEHLOGSHEETPENDING&EMPID=" + GF.getEmpId() + "&IMEINo='" + GF.getIMEINo() + "'";
                        Map<String, String> params = new HashMap<String, String>();
                        // A random value makes each request's parameters differ from the last
                        // one's.
                        params.put("ABC", String.valueOf(Math.random()));
                        // The builder chain sets URL and parameters, registers callbacks, then
                        // builds and sends the request. preSendndRequestText shows a spinner that
                        // the success callback dismisses.
                        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                // Not cancelable, so the user waits for the reply before touching
                                // the screen again.
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText volleyResultText) {
                                ReturnValue = volleyResultText.getResponseText();
                                // The isShowing check avoids dismissing a dialog that is already
                                // gone.
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                                try {
                                    // The data is the text before "<!DOCTYPE", with "\r\n\r\n"
                                    // pairs removed. For example "V1$D1$D2$120~\r\n\r\n<!DOCTYPE
                                    // html..." becomes "V1$D1$D2$120~". A reply without the marker
                                    // gives -1, substring throws, and the catch leaves the table
                                    // untouched.
                                    int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                                    ReturnValue = ReturnValue.substring(0, doctypeIndex).replace("\r\n\r\n", "");

                                    //DeLete Existing
                                    while (TBLVEHLP.getChildCount() > 1) {
                                        TableRow row = (TableRow) TBLVEHLP.getChildAt(1);
                                        TBLVEHLP.removeView(row);
                                    }


                                    // Pixel dimension divided by density gives a dp number that
                                    // setTextSize then treats as sp. For example 24 px at density
                                    // 2.0 gives 12.
                                    int FontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                                    // Running sum of the RunKM field over all records, written to
                                    // txtTotalKM after the loop.
                                    int tkm = 0;
                                    while (ReturnValue.length() > 0) {
                                        // Each record must end in "~", the last one included.
                                        // Otherwise tildeIndex is -1 and substring throws.
                                        int tildeIndex = ReturnValue.indexOf("~");
                                        String XMLData = ReturnValue.substring(0, tildeIndex);
                                        int PND = XMLData.indexOf("$");
                                        // A pending record has four fields:
                                        // VehNo$FromDate$Todate$RunKM. The last field takes
                                        // everything after the third "$". For "V1$D1$D2$120" this
                                        // gives V1, D1, D2 and 120.
                                        String VehNo = XMLData.substring(0, PND);
                                        XMLData = XMLData.substring(PND + 1);

                                        PND = XMLData.indexOf("$");
                                        String FromDate = XMLData.substring(0, PND);
                                        XMLData = XMLData.substring(PND + 1);

                                        PND = XMLData.indexOf("$");
                                        String Todate = XMLData.substring(0, PND);
                                        String RunKM = XMLData.substring(PND + 1);

                                        TableRow row = new TableRow(getActivity().getBaseContext());
                                        row.setBackgroundColor(Color.parseColor("#f6f6ee"));
                                        // Each row copies the table's own width and height layout
                                        // values.
                                        row.setLayoutParams(new TableLayout.LayoutParams(TBLVEHLP.getLayoutParams().width, TBLVEHLP.getLayoutParams().height));

                                        // The check box gets no text, so it shows only the box in
                                        // the first column.
                                        CheckBox chkVehNo = new CheckBox(getActivity().getBaseContext());

                                        chkVehNo.setTextColor(Color.parseColor("#006666"));
                                        chkVehNo.setPadding(10, 5, 0, 5);
                                        chkVehNo.setBackgroundColor(Color.parseColor("#000000"));
                                        chkVehNo.setHighlightColor(Color.parseColor("#000000"));
                                        chkVehNo.setGravity(Gravity.RIGHT);
                                        chkVehNo.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                                        chkVehNo.setTextSize(FontSize);

                                        TextView txtVehno = new TextView(getActivity().getBaseContext());
                                        txtVehno.setTextColor(Color.BLACK);
                                        txtVehno.setPadding(15, 5, 0, 5);
                                        txtVehno.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                                        txtVehno.setTextSize(FontSize);

                                        TextView txtFromDT = new TextView(getActivity().getBaseContext());
                                        txtFromDT.setTextColor(Color.parseColor("#006666"));
                                        txtFromDT.setPadding(15, 5, 0, 5);
                                        txtFromDT.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                                        txtFromDT.setGravity(Gravity.LEFT);
                                        txtFromDT.setTextSize(FontSize);

                                        TextView txtToDt = new TextView(getActivity().getBaseContext());
                                        txtToDt.setTextColor(Color.BLACK);
                                        txtToDt.setPadding(15, 5, 0, 5);
                                        txtToDt.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                        txtToDt.setGravity(Gravity.LEFT);
                                        txtToDt.setTextSize(FontSize);


                                        TextView txtKM = new TextView(getActivity().getBaseContext());
                                        txtKM.setTextColor(Color.parseColor("#006666"));
                                        txtKM.setPadding(15, 5, 0, 5);
                                        txtKM.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                                        txtKM.setGravity(Gravity.RIGHT);
                                        txtKM.setTextSize(FontSize);


                                        txtVehno.setText(VehNo.toString());
                                        txtFromDT.setText(FromDate.toString());
                                        txtToDt.setText(Todate.toString());
                                        txtKM.setText(RunKM.toString());


                                        // Column order is check box, vehicle number, KM, from
                                        // date, to date. KM comes before the dates even though it
                                        // is parsed last.
                                        row.addView(chkVehNo);
                                        row.addView(txtVehno);
                                        row.addView(txtKM);
                                        row.addView(txtFromDT);
                                        row.addView(txtToDt);

                                        // Every data row is followed by this white row with a
                                        // 2-pixel-high empty TextView, which draws a thin line
                                        // between records.
                                        TableRow row1 = new TableRow(getActivity().getBaseContext());
                                        row1.setBackgroundColor(Color.parseColor("#FFFFFF"));

                                        TextView txt1 = new TextView(getActivity().getBaseContext());
                                        txt1.setTextColor(Color.WHITE);
                                        txt1.setHeight(2);
                                        row1.addView(txt1);

                                        TBLVEHLP.addView(row);
                                        TBLVEHLP.addView(row1);
                                        ReturnValue = ReturnValue.substring(tildeIndex + 1);

                                        // RunKM must be an integer string. For example, records
                                        // with 120 and 80 give tkm 200. A value such as "12.5"
                                        // throws here, and the catch then skips the total and
                                        // visibility updates while the rows added so far stay in
                                        // the table.
                                        tkm = tkm + Integer.valueOf(RunKM.toString());
                                    }
                                    // The pending list is shown only after every record has
                                    // parsed.
                                    scrlPending.setVisibility(View.VISIBLE);
                                    txtTotalKM.setText(String.valueOf(tkm));
                                } catch (Exception ex) {

                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }
                        }).createRequet().sendRequestText();
                    } else {

                        // Same query as the pending case but with CASE=VEHLOGSHEETSTMTSUMMARY.
                        // This request shows no progress dialog.
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=VEHLOGSHEETSTMTSUMMARY&EMPID=" + GF.getEmpId() + "&IMEINo='" + GF.getIMEINo()+ "'";
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                            }

                            @Override
                            public void onServerRespondsWithSuccess(MResultText volleyResultText) {
                                ReturnValue = volleyResultText.getResponseText();
                                try {
                                    int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                                    // Same cut as the pending reply: the text before "<!DOCTYPE",
                                    // with blank-line pairs removed. If the marker is missing, the
                                    // catch leaves the statement table as it was.
                                    ReturnValue = ReturnValue.substring(0, doctypeIndex).replace("\r\n\r\n", "");

                                    //DeLete Existing
                                    while (TBLVEHLS.getChildCount() > 1) {
                                        TableRow row = (TableRow) TBLVEHLS.getChildAt(1);
                                        TBLVEHLS.removeView(row);
                                    }


                                    int FontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                                    while (ReturnValue.length() > 0) {
                                        int tildeIndex = ReturnValue.indexOf("~");
                                        String XMLData = ReturnValue.substring(0, tildeIndex);
                                        // A summary record has eight fields in order: VehNo,
                                        // StmtNo, FromDate, EndDate, FromKM, TotKM, RecKM, RecDt.
                                        // The last field takes the remainder after the seventh
                                        // "$".
                                        int PND = XMLData.indexOf("$");
                                        String VehNo = XMLData.substring(0, PND);
                                        XMLData = XMLData.substring(PND + 1);

                                        PND = XMLData.indexOf("$");
                                        String StmtNo = XMLData.substring(0, PND);
                                        XMLData = XMLData.substring(PND + 1);

                                        PND = XMLData.indexOf("$");
                                        String FromDate = XMLData.substring(0, PND);
                                        XMLData = XMLData.substring(PND + 1);

                                        PND = XMLData.indexOf("$");
                                        String EndDate = XMLData.substring(0, PND);
                                        XMLData = XMLData.substring(PND + 1);

                                        PND = XMLData.indexOf("$");
                                        String FromKM = XMLData.substring(0, PND);
                                        XMLData = XMLData.substring(PND + 1);

                                        PND = XMLData.indexOf("$");
                                        String TotKM = XMLData.substring(0, PND);
                                        XMLData = XMLData.substring(PND + 1);

                                        PND = XMLData.indexOf("$");
                                        String RecKM = XMLData.substring(0, PND);
                                        String RecDt = XMLData.substring(PND + 1);


                                        TableRow row = new TableRow(getActivity().getBaseContext());
                                        row.setBackgroundColor(Color.parseColor("#f6f6ee"));
                                        // A tap on a data row loads that statement's details.
                                        // Separator rows get no listener.
                                        row.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String statNo = String.valueOf(((TextView) ((TableRow) v).getChildAt(0)).getText());
                                                // Detail query, CASE=VEHLOGVWSTMT, with the tapped
                                                // row's statement number as STMTNO.
                                                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=VEHLOGVWSTMT&EMPID=" + GF.getEmpId() + "&STMTNO=" + statNo + "&IMEINo='" + GF.getIMEINo() + "'";
                                                ViewStatements(url);

                                            }
                                        });
                                        row.setLayoutParams(new TableLayout.LayoutParams(TBLVEHLP.getLayoutParams().width, TBLVEHLP.getLayoutParams().height));


                                        TextView txtStatNo = new TextView(getActivity().getBaseContext());
                                        txtStatNo.setPadding(10, 5, 0, 5);
                                        txtStatNo.setTextColor(Color.BLUE);
                                        txtStatNo.setGravity(Gravity.CENTER);
                                        txtStatNo.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                                        txtStatNo.setTextSize(FontSize);

                                        TextView txtFromDT = new TextView(getActivity().getBaseContext());
                                        txtFromDT.setTextColor(Color.BLACK);
                                        txtFromDT.setPadding(15, 5, 0, 5);
                                        txtFromDT.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                                        txtFromDT.setTextSize(FontSize);

                                        TextView txtToDt = new TextView(getActivity().getBaseContext());
                                        txtToDt.setTextColor(Color.parseColor("#006666"));
                                        txtToDt.setPadding(15, 5, 0, 5);
                                        txtToDt.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                                        txtToDt.setGravity(Gravity.LEFT);
                                        txtToDt.setTextSize(FontSize);

                                        TextView txtKM = new TextView(getActivity().getBaseContext());
                                        txtKM.setTextColor(Color.BLACK);
                                        txtKM.setPadding(15, 5, 0, 5);
                                        txtKM.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                        txtKM.setGravity(Gravity.LEFT);
                                        txtKM.setTextSize(FontSize);


                                        TextView txtRecDt = new TextView(getActivity().getBaseContext());
                                        txtRecDt.setTextColor(Color.parseColor("#006666"));
                                        txtRecDt.setPadding(15, 5, 0, 5);
                                        txtRecDt.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                                        txtRecDt.setGravity(Gravity.RIGHT);
                                        txtRecDt.setTextSize(FontSize);

                                        // A RecDt of "01-01-1900", surrounding spaces ignored, is
                                        // shown as an empty cell.
                                        if (RecDt.trim().equals("01-01-1900")) {
                                            RecDt = "";
                                        }

                                        txtStatNo.setText(StmtNo);
                                        txtFromDT.setText(FromDate);
                                        txtToDt.setText(EndDate);
                                        // TotKM may carry decimals and is rounded to a whole
                                        // number. For example "123.6" shows as 124 and "123.4" as
                                        // 123. A non-numeric value throws and ends the fill
                                        // through the catch.
                                        txtKM.setText(String.valueOf(Math.round(Float.valueOf(TotKM))));
                                        txtRecDt.setText(RecDt);


                                        // Columns are statement number, from date, end date, total
                                        // KM and RecDt. The statement number must stay first for
                                        // the click handler.
                                        row.addView(txtStatNo);
                                        row.addView(txtFromDT);
                                        row.addView(txtToDt);
                                        row.addView(txtKM);
                                        row.addView(txtRecDt);

                                        TableRow row1 = new TableRow(getActivity().getBaseContext());
                                        row1.setBackgroundColor(Color.parseColor("#FFFFFF"));

                                        TextView txt1 = new TextView(getActivity().getBaseContext());
                                        txt1.setTextColor(Color.WHITE);
                                        txt1.setHeight(2);
                                        row1.addView(txt1);

                                        TBLVEHLS.addView(row);
                                        TBLVEHLS.addView(row1);
                                        ReturnValue = ReturnValue.substring(tildeIndex + 1);
                                    }
                                    // The statement list replaces the pending list on screen.
                                    scrlStatement.setVisibility(View.VISIBLE);
                                    scrlPending.setVisibility(View.GONE);
                                } catch (Exception ex) {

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


        // The amount is recalculated only when the rate field loses focus, not on each keystroke.
        edtRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Both values must be positive. An empty or non-numeric rate, or an empty KM
                    // total, computes no amount, as a rate of 0 does.
                    try {
                        // Both fields are parsed twice, once for the check and once for the
                        // product. A non-numeric entry throws NumberFormatException, which the
                        // empty catch ignores. When either value is not positive, the previous
                        // amount stays in the field.
                        if (Float.valueOf(edtRate.getText().toString()) > 0 && Integer.valueOf(txtTotalKM.getText().toString()) > 0) {
                            // A float rate times an int KM gives a float, which is widened to
                            // double. For example 7.5 × 120 = 900.0, formatted as "900.00".
                            double amt = Float.valueOf(edtRate.getText().toString()) * Integer.valueOf(txtTotalKM.getText().toString());
                            // With "##.00", two decimals are always shown and an amount below 1 has no
                            // leading digit. For example, 0.5 shows as ".50". Locale.US keeps the
                            // decimal point whatever the device locale, so Generate can read it back.
                            DecimalFormat df = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.US));


                            txtTotalAMT.setText(String.valueOf(df.format(amt)));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
        });
        btnGenStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Generation needs a positive amount, which exists only after the rate focus
                // listener has filled txtTotalAMT. An empty amount field sends nothing.
                if (txtTotalAMT.getText().toString().length() > 0 && Double.valueOf(txtTotalAMT.getText().toString()) > 0) {
                    // Set before the request so the progress dialog built at send time shows this
                    // message.
                    progressMessage = "Generating Statement";

                    // The amount, rate and KM go into the URL as the fields' text. The amount is
                    // the "##.00" text written by the rate listener.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=VEHLOGGENSTMT&EMPID=" + GF.getEmpId() + "&TotalKM=" + txtTotalKM.getText().toString() + "&Rate=" + edtRate.getText() + "&TotalAmount=" + txtTotalAMT.getText() + "&IMEINo='"+GF.getIMEINo()+"'";

                    Map<String, String> params = new HashMap<String, String>();
                    // Random parameter value, as in the list requests.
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
                        public void onServerRespondsWithSuccess(MResultText volleyResultText) {
                            ReturnValue = volleyResultText.getResponseText();
                            if(progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }

                            int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                            // The reply is cut only when it contains "<!DOCTYPE". Otherwise the
                            // full text is used.
                            if (doctypeIndex >= 0) ReturnValue = ReturnValue.substring(0, doctypeIndex).replace("\r\n\r\n", "");
                            AlertDialogManager ADM = new AlertDialogManager();
                            ADM.showAlertDialog(getActivity(), "Info", ReturnValue.substring(1), true);

                            // A reply starting with "$" hides the pending list after generation.
                            if(ReturnValue.substring(0,1).equals("$")){
                                RGP.setSelected(false);
                                scrlPending.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }
                    }).createRequet().sendRequestText();
                }
            }
        });


    }

    /**
     * Fetches one statement's detail lines from the given URL and shows them in a modal dialog:
     * header lines from the first record, one row per record, then totals.
     */
    private void ViewStatements(String url) {
        Map<String, String> params = new HashMap<String, String>();
        // Random parameter value, as in the other requests.
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
            }

            @Override
            public void onServerRespondsWithSuccess(MResultText volleyResultText) {
                // Declared outside the loop so the totals block after it can read the values from
                // the last record parsed.
                String VehNo = "", StmtNo = "", StmtSuffix = "", EndDate = "", FromDate = "", ToDate = "", FromKM = "", ToKM = "",
                        RecKM = "", TotKM = "", Rate = "", TKMAmount = "", TKMRec = "", RecDt = "";
                ReturnValue = volleyResultText.getResponseText();
                int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                // A reply without "<!DOCTYPE" is shown as a message without its first character,
                // and no table is built.
                if (doctypeIndex < 0) { new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue.substring(1), true); return; }
                ReturnValue = ReturnValue.substring(0, doctypeIndex).replace("\r\n\r\n", "");
                // An empty data part shows nothing at all.
                if (ReturnValue.length() > 0) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(getActivity());
                    // The dialog content is built in code: a ScrollView wrapping a TableLayout, so
                    // long statements can scroll.
                    ScrollView SCR = new ScrollView(getActivity());
                    TableLayout TBLH = new TableLayout(getActivity());
                    TBLH.setOrientation(LinearLayout.VERTICAL);
                    TBLH.setGravity(Gravity.CLIP_VERTICAL);
                    TBLH.setPadding(2, 2, 2, 2);
                    // Header text uses the normal size and data rows the small size. Both are
                    // converted from pixels by density, as in the lists.
                    int FontSize = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
                    int TFST = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                    LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // nf counts parsed records. While it is 0 the header rows are added once,
                    // before the first data row.
                    int nf = 0;
                    while (ReturnValue.length() > 0) {
                        int tildeIndex = ReturnValue.indexOf("~");
                        String XMLData = ReturnValue.substring(0, tildeIndex);
                        // A detail record has fourteen "$"-separated fields: VehNo, StmtNo,
                        // StmtSuffix, EndDate, FromDate, ToDate, FromKM, ToKM, RecKM, TotKM, Rate,
                        // TKMAmount, TKMRec, RecDt. The last field takes the remainder.
                        int PND = XMLData.indexOf("$");
                        VehNo = XMLData.substring(0, PND);
                        XMLData = XMLData.substring(PND + 1);

                        PND = XMLData.indexOf("$");
                        StmtNo = XMLData.substring(0, PND);
                        XMLData = XMLData.substring(PND + 1);

                        PND = XMLData.indexOf("$");
                        StmtSuffix = XMLData.substring(0, PND);
                        XMLData = XMLData.substring(PND + 1);

                        PND = XMLData.indexOf("$");
                        EndDate = XMLData.substring(0, PND);
                        XMLData = XMLData.substring(PND + 1);

                        PND = XMLData.indexOf("$");
                        FromDate = XMLData.substring(0, PND);
                        XMLData = XMLData.substring(PND + 1);

                        PND = XMLData.indexOf("$");
                        ToDate = XMLData.substring(0, PND);
                        XMLData = XMLData.substring(PND + 1);

                        PND = XMLData.indexOf("$");
                        FromKM = XMLData.substring(0, PND);
                        XMLData = XMLData.substring(PND + 1);

                        PND = XMLData.indexOf("$");
                        ToKM = XMLData.substring(0, PND);
                        XMLData = XMLData.substring(PND + 1);

                        PND = XMLData.indexOf("$");
                        RecKM = XMLData.substring(0, PND);
                        XMLData = XMLData.substring(PND + 1);

                        PND = XMLData.indexOf("$");
                        TotKM = XMLData.substring(0, PND);
                        XMLData = XMLData.substring(PND + 1);

                        PND = XMLData.indexOf("$");
                        Rate = XMLData.substring(0, PND);
                        XMLData = XMLData.substring(PND + 1);

                        PND = XMLData.indexOf("$");
                        TKMAmount = XMLData.substring(0, PND);
                        XMLData = XMLData.substring(PND + 1);

                        PND = XMLData.indexOf("$");
                        TKMRec = XMLData.substring(0, PND);
                        RecDt = XMLData.substring(PND + 1);


                        // Vehicle and statement number come from the first record only. Later
                        // records are assumed to share them.
                        if (nf == 0) {
                            TextView txtVNO = new TextView(getActivity());
                            txtVNO.setText("Veh No : " + VehNo.toString());
                            txtVNO.setPadding(10, 3, 10, 3);
                            txtVNO.setGravity(Gravity.LEFT);
                            txtVNO.setTextSize(FontSize);

                            TextView txtStatNo = new TextView(getActivity());
                            // Joins number and suffix with " - ". For example, StmtNo 12 with
                            // suffix A shows "Statement No : 12 - A".
                            txtStatNo.setText("Statement No : " + StmtNo.toString() + " - " + StmtSuffix.toString());
                            txtStatNo.setPadding(10, 3, 10, 3);
                            txtStatNo.setGravity(Gravity.LEFT);
                            txtStatNo.setTextSize(FontSize);

                            TextView txtSTVTh = new TextView(getActivity());
                            // Column headings are Date, From, To and RunKM. They line up with
                            // EndDate, FromDate, ToDate and the computed run in each data row.
                            txtSTVTh.setText("Date");
                            txtSTVTh.setGravity(Gravity.LEFT);
                            txtSTVTh.setTextColor(Color.parseColor("#FF0000"));
                            txtSTVTh.setTextSize(FontSize);

                            TextView txtVTh = new TextView(getActivity());
                            txtVTh.setText("From");
                            txtVTh.setGravity(Gravity.LEFT);
                            txtVTh.setTextColor(Color.parseColor("#FF0000"));
                            txtVTh.setTextSize(FontSize);

                            TextView txtRTh = new TextView(getActivity());
                            txtRTh.setText("To");
                            txtRTh.setGravity(Gravity.LEFT);
                            txtRTh.setTextColor(Color.parseColor("#FF0000"));
                            txtRTh.setTextSize(FontSize);

                            TextView txtJTh = new TextView(getActivity());
                            txtJTh.setText("RunKM");
                            txtJTh.setGravity(Gravity.LEFT);
                            txtJTh.setTextColor(Color.parseColor("#FF0000"));
                            txtJTh.setTextSize(FontSize);

                            TableRow trHRDHeader = new TableRow(getActivity());
                            trHRDHeader.setOrientation(LinearLayout.VERTICAL);
                            trHRDHeader.setGravity(Gravity.CLIP_VERTICAL);
                            trHRDHeader.setPadding(2, 2, 2, 2);
                            trHRDHeader.addView(txtVNO, LP);


                            TableRow trHRDHeader1 = new TableRow(getActivity());
                            trHRDHeader1.setOrientation(LinearLayout.VERTICAL);
                            trHRDHeader1.setGravity(Gravity.CLIP_VERTICAL);
                            trHRDHeader1.setPadding(2, 2, 2, 2);
                            trHRDHeader1.addView(txtStatNo, LP);


                            TableRow trHRDHeader2 = new TableRow(getActivity());
                            trHRDHeader2.setOrientation(LinearLayout.HORIZONTAL);
                            // A weight sum of 4 matches the four heading cells added below.
                            trHRDHeader2.setWeightSum(4);
                            trHRDHeader2.setGravity(Gravity.CLIP_VERTICAL);
                            trHRDHeader2.setPadding(2, 2, 2, 2);
                            trHRDHeader2.addView(txtSTVTh);
                            trHRDHeader2.addView(txtVTh);
                            trHRDHeader2.addView(txtRTh);
                            trHRDHeader2.addView(txtJTh);

                            // An empty blue row at least 2 pixels high acts as a rule under the
                            // headings.
                            TableRow trHRDHeader3 = new TableRow(getActivity());
                            trHRDHeader3.setOrientation(LinearLayout.HORIZONTAL);
                            trHRDHeader3.setBackgroundColor(Color.BLUE);
                            trHRDHeader3.setMinimumHeight(2);
                            trHRDHeader3.setGravity(Gravity.CLIP_VERTICAL);
                            trHRDHeader3.setPadding(2, 2, 2, 2);

                            TBLH.addView(trHRDHeader);
                            TBLH.addView(trHRDHeader1);
                            TBLH.addView(trHRDHeader2);
                            TBLH.addView(trHRDHeader3);
                        }

                        // Run KM is ToKM minus FromKM as doubles, so "1250" and "1200" give 50.0,
                        // shown as "50.0". Either value being non-numeric throws
                        // NumberFormatException, which no try block here catches.
                        double rkm = Double.valueOf(ToKM.toString()) - Double.valueOf(FromKM.toString());

                        TextView txtStVNo = new TextView(getActivity());
                        txtStVNo.setText(EndDate);
                        txtStVNo.setGravity(Gravity.LEFT);
                        txtStVNo.setPadding(0, 0, 10, 0);
                        txtStVNo.setTextColor(Color.parseColor("#000000"));
                        txtStVNo.setTextSize(TFST);


                        TextView txtVN = new TextView(getActivity());
                        txtVN.setText(FromDate);
                        txtVN.setGravity(Gravity.LEFT);
                        txtVN.setPadding(0, 0, 10, 0);
                        txtVN.setTextColor(Color.parseColor("#000000"));
                        txtVN.setTextSize(TFST);

                        TextView txtRN = new TextView(getActivity());
                        txtRN.setText(ToDate);
                        txtRN.setGravity(Gravity.LEFT);
                        txtRN.setPadding(0, 0, 10, 0);
                        txtRN.setTextColor(Color.parseColor("#000000"));
                        txtRN.setTextSize(TFST);

                        TextView txtJN = new TextView(getActivity());
                        txtJN.setText(String.valueOf(rkm));
                        txtJN.setGravity(Gravity.RIGHT);
                        txtJN.setPadding(0, 0, 10, 0);
                        txtJN.setTextColor(Color.parseColor("#000000"));
                        txtJN.setTextSize(TFST);

                        TableRow trHRDData = new TableRow(getActivity());
                        trHRDData.setOrientation(LinearLayout.HORIZONTAL);
                        trHRDData.setGravity(Gravity.LEFT);
                        trHRDData.setPadding(2, 2, 2, 2);
                        trHRDData.addView(txtStVNo);
                        trHRDData.addView(txtVN);
                        trHRDData.addView(txtRN);
                        trHRDData.addView(txtJN);

                        // A light-colored row at least 1 pixel high separates data rows.
                        TableRow trHRDData1 = new TableRow(getActivity());
                        trHRDData1.setOrientation(LinearLayout.HORIZONTAL);
                        trHRDData1.setBackgroundColor(Color.parseColor("#e5e5ff"));
                        trHRDData1.setMinimumHeight(1);
                        trHRDData1.setGravity(Gravity.CLIP_VERTICAL);
                        trHRDData1.setPadding(2, 2, 2, 2);

                        TBLH.addView(trHRDData);
                        TBLH.addView(trHRDData1);

                        // Drops the parsed record and its "~" so the next pass reads the following
                        // record.
                        ReturnValue = ReturnValue.substring(tildeIndex + 1);
                        nf++;
                    }
                    // Total KM, Rate and Total AMT come from the last record, because each pass
                    // overwrites those variables.
                    if (nf >= 1) {
                        TextView txtTKm = new TextView(getActivity());
                        txtTKm.setText(" Total KM : " + TotKM);
                        txtTKm.setGravity(Gravity.LEFT);
                        txtTKm.setPadding(0, 0, 10, 0);
                        txtTKm.setTextColor(Color.parseColor("#006666"));
                        txtTKm.setTextSize(TFST);

                        TextView txtTRate = new TextView(getActivity());
                        txtTRate.setText(" Rate      : " + Rate);
                        txtTRate.setGravity(Gravity.LEFT);
                        txtTRate.setPadding(0, 0, 10, 0);
                        txtTRate.setTextColor(Color.parseColor("#006666"));
                        txtTRate.setTextSize(TFST);

                        TextView txtTAmt = new TextView(getActivity());
                        txtTAmt.setText(" Total AMT: " + TKMAmount);
                        txtTAmt.setGravity(Gravity.LEFT);
                        txtTAmt.setPadding(0, 0, 10, 0);
                        txtTAmt.setTextColor(Color.parseColor("#FF0000"));
                        txtTAmt.setTextSize(TFST);

                        TableRow trHRDData2 = new TableRow(getActivity());
                        trHRDData2.setOrientation(LinearLayout.VERTICAL);
                        trHRDData2.setGravity(Gravity.LEFT);
                        trHRDData2.setPadding(2, 2, 2, 2);

                        TableRow trHRDData3 = new TableRow(getActivity());
                        trHRDData3.setOrientation(LinearLayout.VERTICAL);
                        trHRDData3.setGravity(Gravity.LEFT);
                        trHRDData3.setPadding(2, 2, 2, 2);

                        TableRow trHRDData4 = new TableRow(getActivity());
                        trHRDData4.setOrientation(LinearLayout.VERTICAL);
                        trHRDData4.setGravity(Gravity.LEFT);
                        trHRDData4.setPadding(2, 2, 2, 2);


                        trHRDData2.addView(txtTKm);
                        trHRDData3.addView(txtTRate);
                        trHRDData4.addView(txtTAmt);

                        TBLH.addView(trHRDData2);
                        TBLH.addView(trHRDData3);
                        TBLH.addView(trHRDData4);
                    }
                    SCR.addView(TBLH);
                    builder.setView(SCR);

                    builder.setTitle("Statement Details");
                    // Not cancelable, so only the OK button closes the dialog.
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    });


                    AlertDialog ab = builder.create();
                    // A failure while showing the dialog is caught and printed instead of
                    // propagating out of the callback.
                    try {
                        ab.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onExceptionOccured(Exception e) {

            }
        }).createRequet().sendRequestText();
    }
}
