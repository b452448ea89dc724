/*
 * Shows a branch cash book for a chosen date, using text replies from the server that are split on
 * '$' and '~'. The date picker fills the date field, and the branch search fills the book id from
 * a popup list. The Display button sends a balance request. Its success callback clears the table,
 * adds an opening-balance row, and only then sends a second request whose entries are appended
 * below it. The suspense button opens a second popup table filled from a third request. URLMsg,
 * progressMessage, ReturnValue and progressDialog are shared by every request, so each callback
 * reads ReturnValue straight after assigning it.
 */
package com.obrera.digitalvrl.CashBook;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Activity for the cash book screen; all of its behaviour is wired up in onCreate through click
 * listeners and network callbacks.
 */
public class CashBookView extends Activity {

    Button btnDisplay;
    EditText edtBookDate, edtBookId;
    GlobalFunctions GF;
    String URLMsg;
    ProgressDialog progressDialog;
    /**
     * progressMessage is read by whichever preSendndRequestText callback runs next, so it is set
     * just before each request. ReturnValue is overwritten by each reply and then consumed piece
     * by piece while it is parsed.
     */
    String progressMessage, ReturnValue;
    TableLayout TBLLT;
    TextView txtClosing;

    EditText edtBranchName;
    Button btngetBranch;
    TextView txtBranch;
    String BranchName;

    LinearLayout llyout;
    PopupWindow popwindow;
    ListView lstvw;
    LinearLayout mLayout;
    /**
     * Width in pixels given to the first column of the opening-balance row, computed once in
     * onCreate from the screen width.
     */
    long HeaderWidth = 0;
    /**
     * CLB, OPB, TOTDEBIT, TOTCREDIT and MINBALANCE hold the six-field balance reply after it is
     * parsed; hwidth is the unrounded header width.
     */
    double ScreenWidth = 0,hwidth = 0,CLB,OPB,TOTDEBIT,TOTCREDIT,MINBALANCE;


    /**
     * myCalendar keeps the last picked date, so the picker reopens on it and the date field always
     * shows it in dd-MM-yyyy form.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener dateSetListener;
    DateFormat fmtDateAndTime;

    Button dspSuspenceData;
    TableLayout TBLDET;
    /**
     * pw is the suspense popup. It is assigned in initiatePopupWindow and dismissed by
     * cancel_button_click_listener.
     */
    PopupWindow pw;
    private View.OnClickListener cancel_button_click_listener;
    CheckBox chkDenom;

    /**
     * Binds the views, sets edit rights from the user's roles, and attaches the date, Display,
     * branch search and suspense listeners. Nothing is fetched until a button is pressed.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener only reads pw when it is clicked, and that happens after
        // initiatePopupWindow has assigned pw, so it can be built before any popup exists.
        cancel_button_click_listener = new View.OnClickListener() {
            public void onClick(View v) {
                pw.dismiss();
            }
        };

        setContentView(R.layout.cashbookview);

        edtBookDate = (EditText) findViewById(R.id.edtdate);
        edtBookId = (EditText) findViewById(R.id.edtBookId);
        edtBranchName = (EditText) findViewById(R.id.edtBranch);
        btnDisplay = (Button) findViewById(R.id.dspBookData);
        btngetBranch = (Button) findViewById(R.id.btnFindBranch);
        txtClosing = (TextView) findViewById(R.id.txtCLB);
        TBLLT = (TableLayout) findViewById(R.id.TBLCashBook);
        txtBranch = (TextView) findViewById(R.id.txtBranchName);
        mLayout = (LinearLayout) findViewById(R.id.MainLayout);
        dspSuspenceData=(Button)findViewById(R.id.dspSuspenceData);
        chkDenom=(CheckBox)findViewById(R.id.chkDenom);

         // The application object is the shared GlobalFunctions instance that holds the server
         // address parts, the user ids and the screen size.
         GF = (GlobalFunctions) getApplicationContext();

        // Only these role checks let the user change the branch search text and the book id. Both
        // branches prefill the book id with the user's own branch id, so a restricted user always
        // works on their own book. Integer.valueOf throws if the employee category text is not
        // numeric.
        if( GF.getSUser()==1  ||  GF.getSUser()==3 || GF.getMISApp() == 1 || GF.getMISApp() == 500 || GF.getAuditorApp()==1 || Integer.valueOf(GF.getEmpCategory()).intValue()==6 ){
            edtBranchName.setEnabled(true);
            edtBookId.setEnabled(true);
            edtBookId.setText(String.valueOf(GF.getUserBranchId()));
        }else{
            edtBranchName.setEnabled(false);
            edtBookId.setEnabled(false);
            edtBookId.setText(String.valueOf(GF.getUserBranchId()));
        }

        // The header column takes 62% of the screen width; for example 1080 * 0.62 = 669.6, which
        // rounds to 670 pixels.
        hwidth =  GF.getScreenwidth() * 0.62;
        HeaderWidth = Math.round( hwidth );

        myCalendar = Calendar.getInstance();
        // Locale.US keeps the digits Western whatever the device locale, so the date sent to the
        // server always has the form two-digit day, two-digit month, four-digit year.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // DatePicker months are zero-based, like Calendar.MONTH, so the values are copied across
        // without adjustment before the field is reformatted.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(java.util.Calendar.YEAR, year);
                myCalendar.set(java.util.Calendar.MONTH, monthOfYear);
                myCalendar.set(java.util.Calendar.DAY_OF_MONTH, dayOfMonth);
                edtBookDate.setText(fmtDateAndTime.format(myCalendar
                        .getTime()));
            }
        };
        // The date field opens a picker instead of taking typed text; the soft keyboard is hidden
        // first so it does not cover the dialog.
        edtBookDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(CashBookView.this, dateSetListener, myCalendar.get(java.util.Calendar.YEAR), myCalendar.get(java.util.Calendar.MONTH),
                        myCalendar.get(java.util.Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Starts the two-request chain: the balance request first, then the entry request from
        // inside the balance callback.
        btnDisplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A formatted date is always ten characters long, so this check passes for any
                // picked date and fails for an empty field.
                if (edtBookDate.getText().length()>7) {
                    //Hiding Keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    progressMessage="fetching closing balance ...";
		// The book date and IMEI are wrapped in single quotes inside the query string. EMPID and
		// BOOKID are appended as raw text.
		URLMsg= GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&" +
                            "CASE=CASHBOOKBAL&EMPID="+GF.getMastEmpId().toString()+"&BOOKID="+edtBookId.getText().toString()+
                "&BOOKDATE='"+ edtBookDate.getText().toString() +"'&IMEINo='" + GF.getIMEINo() + "'";
                    // A fresh random ABC value is added on every call, so no two requests carry
                    // the same parameters.
                    Map<String, String> params = new HashMap<>();
                    params.put("ABC",String.valueOf(Math.random()));

                    // The builder sends the request asynchronously. preSendndRequestText runs
                    // before sending and onServerRespondsWithSuccess runs with the reply text.
                    WatchVolleyResponse.with(CashBookView.this)
                            .toUrl(URLMsg)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // A new non-cancelable dialog is created for each request and
                                    // stored in the shared field, which the matching success
                                    // callback dismisses.
                                    progressDialog = new ProgressDialog(CashBookView.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    ReturnValue= result.getResponseText();
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    int idx=ReturnValue.indexOf("<!DOCTYPE");
                                    // The response text is cut at the first "<!DOCTYPE", so only
                                    // the text before the page markup is parsed. If the marker is
                                    // absent, the text is kept whole; a reply starting with "#"
                                    // (a server message or a network error) is shown as is.
                                    if (idx >= 0) ReturnValue=ReturnValue.substring(0,idx);
                                    // "PROCESS FAILED" or a leading '#' is only reported, so the
                                    // table and the labels keep the previous book's contents.
                                    if (ReturnValue.equals("PROCESS FAILED") || ReturnValue.startsWith("#")){
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(CashBookView.this, "Info", ReturnValue, Boolean.valueOf(true));
                                    }else{
                                        // Child 0 is kept as the column header; every later row is
                                        // removed so that pressing Display again does not stack
                                        // books.
                                        while (TBLLT.getChildCount() > 1) {
                                            TableRow row = (TableRow) TBLLT.getChildAt(1);
                                            TBLLT.removeView(row);
                                        }
                                        // Response is "OPB$DEBIT$CREDIT$CLB$BRANCH$MINBALANCE$..."
                                        idx=ReturnValue.indexOf('$'); OPB=Double.valueOf(ReturnValue.substring(0,idx));
                                        // Each search starts one past the previous '$'. For
                                        // "1500$200$300$1400$MAIN$500$" this gives OPB 1500,
                                        // TOTDEBIT 200, TOTCREDIT 300, CLB 1400, branch MAIN and
                                        // MINBALANCE 500; the sixth field needs its own trailing
                                        // '$'.
                                        int start = idx + 1;
                                        idx=ReturnValue.indexOf('$',start); TOTDEBIT=Double.valueOf(ReturnValue.substring(start,idx));
                                        start = idx + 1;
                                        idx=ReturnValue.indexOf('$',start); TOTCREDIT=Double.valueOf(ReturnValue.substring(start,idx));
                                        start = idx + 1;
                                        idx=ReturnValue.indexOf('$',start); CLB=Double.valueOf(ReturnValue.substring(start,idx));
                                        start = idx + 1;
                                        idx=ReturnValue.indexOf('$',start); BranchName=ReturnValue.substring(start,idx);
                                        start = idx + 1;
                                        idx=ReturnValue.indexOf('$',start); MINBALANCE=Double.valueOf(ReturnValue.substring(start,idx));
                                        // Only the closing balance, the branch name and the
                                        // minimum-balance alert are shown here; the opening
                                        // balance goes into the first table row.
                                        txtClosing.setText(String.valueOf(CLB));
                                        txtBranch.setText(BranchName);
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(CashBookView.this, "Info", "Minimum Balance . "+String.valueOf(MINBALANCE), Boolean.valueOf(true));
                                         /** Entry Details **/
                                        int fontPixel = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources()
                                                .getDisplayMetrics().density);
                                        TableRow tRow1 = new TableRow(getBaseContext());
                                        tRow1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                        tRow1.setLayoutParams(new TableLayout.LayoutParams(
                                                TBLLT.getLayoutParams().width,
                                                TBLLT.getLayoutParams().height));
                                        tRow1.setPadding(10, 0, 0, 0);

                                        TextView tv1 = new TextView(getBaseContext());
                                        tv1.setTextColor(Color.parseColor("#006666"));
                                        // The String round trip only narrows the long HeaderWidth
                                        // to the int that setWidth takes.
                                        tv1.setWidth(Integer.valueOf(String
                                                .valueOf(HeaderWidth)));
                                        tv1.setPadding(10, 5, 0, 5);
                                        tv1.setTextSize(fontPixel);

                                        TextView tv3 = new TextView(getBaseContext());
                                        tv3.setTextColor(Color.BLACK);
                                        tv3.setPadding(10, 5, 0, 5);
                                        tv3.setLayoutParams(new TableRow.LayoutParams(
                                                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        tv3.setGravity(Gravity.RIGHT);
                                        tv3.setTextSize(fontPixel);

                                        TextView tv4 = new TextView(getBaseContext());
                                        tv4.setTextColor(Color.parseColor("#006666"));
                                        tv4.setPadding(10, 5, 0, 5);
                                        tv4.setLayoutParams(new TableRow.LayoutParams(
                                                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        tv4.setGravity(Gravity.RIGHT);
                                        tv4.setTextSize(fontPixel);

                                        double colDR = 0, colCR = 0 ;

                                        // A positive opening balance goes in the debit column, and
                                        // anything else is negated into the credit column; for
                                        // example -250 shows 0.0 under debit and 250.0 under
                                        // credit.
                                        if (OPB > 0 )
                                            colDR=OPB;
                                        else
                                            colCR=OPB * -1;

                                        tv1.setText("OPB");
                                        tv3.setText(String.valueOf(colDR));
                                        tv4.setText(String.valueOf(colCR));

                                        tRow1.addView(tv1);
                                        tRow1.addView(tv3);
                                        tRow1.addView(tv4);
                                        // span 3 makes the separator cell stretch across all three
                                        // columns of the table.
                                        TableRow.LayoutParams params1 = new TableRow.LayoutParams();
                                        params1.span = 3;

                                        // tRow3 is a 2-pixel coloured strip that separates one
                                        // entry from the next.
                                        TableRow tRow3 = new TableRow(getBaseContext());
                                        tRow3.setBackgroundColor(Color.parseColor("#e6ffcc"));
                                        TextView tv5 = new TextView(getBaseContext());
                                        tv5.setTextColor(Color.WHITE);
                                        tv5.setHeight(2);
                                        tRow3.addView(tv5, params1);

                                        TBLLT.addView(tRow1);
                                        TBLLT.addView(tRow3);

                                        // This request is sent from inside the balance callback,
                                        // so its entry rows always land below the opening-balance
                                        // row added just above.
                                        progressMessage="fetching cash book data ...";
			URLMsg= GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&" +
                                                "CASE=CASHBOOKDATA&EMPID="+GF.getMastEmpId().toString()+"&BOOKID="
                                                + edtBookId.getText().toString() +
                 "&BOOKDATE='"+ edtBookDate.getText().toString()  + "'&IMEINo='" + GF.getIMEINo() + "'";
                Map<String, String> params = new HashMap<>();
                params.put("ABC",String.valueOf(Math.random()));

                WatchVolleyResponse.with(CashBookView.this)
                                                .toUrl(URLMsg)
                                                .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(CashBookView.this);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {
                        // ReturnValue now holds the entry reply and is consumed one record at a
                        // time by the loop below.
                        ReturnValue = result.getResponseText();
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        try {
                            // Here the cut at "<!DOCTYPE" is unconditional. Any exception while
                            // parsing falls into the catch below, which leaves the rows added so
                            // far in place.
                            int idx=ReturnValue.indexOf("<!DOCTYPE");
                            ReturnValue=ReturnValue.substring(0,idx);

                            int fontPixel = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources()
                                    .getDisplayMetrics().density);
                            // fontPixel1 uses the smaller font dimension and is applied only to
                            // the narration row.
                            int fontPixel1 = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / getResources()
                                    .getDisplayMetrics().density);

                            // Each record ends with '~' and has six '$' fields: voucher no,
                            // branch, text, CR, DR, post time. For example "V9$B1$Cash
                            // paid$0$100$10:30~" shows V9, then 100 under debit and 0 under
                            // credit; the reply lists CR before DR, but the columns show DR first.
                            while (ReturnValue.length() > 0) {
                                idx=ReturnValue.indexOf("~");
                                String strCase=ReturnValue.substring(0,idx);
                                int idx1=strCase.indexOf("$");
                                String txVoucherNo  = strCase.substring(0,idx1);
                                strCase=strCase.substring(idx1 + 1);
                                idx1= strCase.indexOf("$");
                                String txVoucherBranch = strCase.substring(0,idx1);
                                strCase=strCase.substring(idx1 +  1);
                                idx1= strCase.indexOf("$");
                                String txVoucherText  = strCase.substring(0,idx1);
                                strCase=strCase.substring(idx1 +  1);
                                idx1= strCase.indexOf("$");
                                String txVoucherCR  = strCase.substring(0,idx1);
                                strCase=strCase.substring(idx1 +  1);
                                idx1= strCase.indexOf("$");
                                String txVoucherDR  = strCase.substring(0,idx1);
                                strCase=strCase.substring(idx1 +  1);
                                String txPostTime  = strCase;
                                // Line breaks in the narration become spaces, so the red text row
                                // wraps as one paragraph.
                                String newText = txVoucherText.replaceAll("\\n|\\r", " ");  // newline and/or carriage return char

                                TableRow tRow1 = new TableRow(getBaseContext());
                                tRow1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                tRow1.setLayoutParams(new TableLayout.LayoutParams(
                                        TBLLT.getLayoutParams().width,
                                        TBLLT.getLayoutParams().height));
                                tRow1.setPadding(10, 0, 0, 0);
                                TextView tv1 = new TextView(getBaseContext());
                                tv1.setTextColor(Color.parseColor("#006666"));
                                tv1.setPadding(10, 5, 0, 5);
                                tv1.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                tv1.setTextSize(fontPixel);
                                TextView tv3 = new TextView(getBaseContext());
                                tv3.setTextColor(Color.BLACK);
                                tv3.setPadding(10, 5, 0, 5);
                                tv3.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                tv3.setGravity(Gravity.RIGHT);
                                tv3.setTextSize(fontPixel);
                                TextView tv4 = new TextView(getBaseContext());
                                tv4.setTextColor(Color.parseColor("#006666"));
                                tv4.setPadding(10, 5, 0, 5);
                                tv4.setLayoutParams(new TableRow.LayoutParams(
                                        TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                tv4.setGravity(Gravity.RIGHT);
                                tv4.setTextSize(fontPixel);

                                tv1.setText(txVoucherNo.toString());
                                tv3.setText(txVoucherDR.toString());
                                tv4.setText(txVoucherCR.toString());
                                tRow1.addView(tv1);
                                tRow1.addView(tv3);
                                tRow1.addView(tv4);
                                TableRow.LayoutParams params1 = new TableRow.LayoutParams();
                                params1.span = 3;

                                // The narration row holds a single cell as wide as the screen and
                                // spans all three columns below the voucher row.
                                TableRow tRow2 = new TableRow(getBaseContext());
                                tRow2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                tRow2.setPadding(10, 0, 0, 0);
                                TextView tv2 = new TextView(getBaseContext());
                                tv2.setTextColor(Color.parseColor("#FF0000"));
                                tv2.setPadding(10, 5, 0, 5);
                                tv2.setLayoutParams(new TableRow.LayoutParams(GF.getScreenwidth(),
                                        TableRow.LayoutParams.WRAP_CONTENT));
                                tv2.setGravity(Gravity.LEFT);
                                tv2.setTextSize(fontPixel1);
                                tv2.setText( newText.toString() );
                                tRow2.addView(tv2, params1);

                                TableRow tRow3 = new TableRow(getBaseContext());
                                tRow3.setBackgroundColor(Color.parseColor("#e6ffcc"));
                                TextView tv5 = new TextView(getBaseContext());
                                tv5.setTextColor(Color.WHITE);
                                tv5.setHeight(2);
                                tRow3.addView(tv5, params1);

                                // Each entry adds three rows in a fixed order: amounts, narration,
                                // separator.
                                TBLLT.addView(tRow1);
                                TBLLT.addView(tRow2);

                                TBLLT.addView(tRow3);

                                // Drops the parsed record and its '~', so the loop ends once the
                                // text is empty.
                                ReturnValue = ReturnValue.substring(idx+1);
                            }

                        } catch (Exception ignored) {

                        }

                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {

                    }
                }).createRequet().sendRequestText();

                                        }
                                    }

                                @Override
                                public void onExceptionOccured(Exception exception) {

                                }
                            }).createRequet().sendRequestText();

                } else {
                        // Without a picked date, no request is sent and only this prompt is shown.
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(CashBookView.this, "Info", "PL SELECT DATE", Boolean.valueOf(true));
                    }

            }

	});

        // Looks up branches by a three-letter prefix and shows the matches in a popup list for the
        // user to pick from.
        btngetBranch.setOnClickListener(new View.OnClickListener() {
        
            @Override
            public void onClick(View v3) {

                // The text must be exactly three characters long; both shorter and longer input
                // are refused before any request.
                if (edtBranchName.length()!=3) {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(CashBookView.this, "Info", "PL TYPE FIRST 3 CHARACTERS OF BRANCHNAME", Boolean.valueOf(true));
                }else{
                    progressMessage =  "getting Branch List ...";
                    URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&" +
                       "CASE=BRANCHSEARCH&EMPID="+GF.getMastEmpId().toString()+"&BRNCH='"+ Uri.encode(edtBranchName.getText().toString())+"'&IMEINo='" + GF.getIMEINo() + "'";
                    Map<String, String> params = new HashMap<>();
                    params.put("ABC",String.valueOf(Math.random()));

                    WatchVolleyResponse.with(CashBookView.this)
                            .toUrl(URLMsg)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(CashBookView.this);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    ReturnValue= result.getResponseText();
                                    // Every "\r\n\r\n" pair is removed before the reply is cut at
                                    // "<!DOCTYPE".
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    try {
                                        int idx=ReturnValue.indexOf("<!DOCTYPE");
                                        ReturnValue=ReturnValue.substring(0,idx);

                                        // A new list and category buffer are built for each
                                        // search; the popup's content is replaced with the new
                                        // llyout by setContentView further down.
                                        lstvw = new ListView(CashBookView.this);
                                        List<String> category = new ArrayList<String>();
                                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100,
                                                GF.getScreenHeight() - 100, true);
                                        llyout = new LinearLayout(CashBookView.this);
                                        String strCase = "";
                                        // Records have the form rowId$code$name~, and each is
                                        // inserted at index 0, so the list shows them in reverse
                                        // order. For example "12$ABC$Abc Town~" becomes "ABC - Abc
                                        // Town - 12".
                                        while (ReturnValue.length() > 0) {
                                            idx=ReturnValue.indexOf("~");
                                            strCase = ReturnValue.substring(0, idx);
                                            int idx1 = strCase.indexOf("$");
                                            String srowId = strCase.substring(0, idx1);
                                            strCase = strCase.substring(idx1 + 1);
                                            idx1 = strCase.indexOf("$");
                                            String sEmpCode = strCase.substring(0,idx1);
                                            strCase = strCase.substring(idx1 + 1);
                                            category.add(0, sEmpCode + " - " + strCase + " - " + srowId);
                                            ReturnValue = ReturnValue.substring(idx+1);
                                        }
                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                                                CashBookView.this,
                                                R.layout.vcard_spinner_item, category);

                                        lstvw.setAdapter(dataAdapter);
                                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                        lstvw.setHeaderDividersEnabled(true);

                                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view,
                                                                    int position, long id) {

                                                // The text after the last '-' is the row id and goes
                                                // into the book id; the text before the first '-' is
                                                // the code. For "ABC - Abc Town - 12" this gives
                                                // book id 12 and label "ABC ", even if the name
                                                // itself contains a dash.
                                                String sString = lstvw.getItemAtPosition(position).toString();

                                                edtBookId.setText((sString.substring(sString.lastIndexOf("-") + 1)).trim());
                                                txtBranch.setText(sString.split("-")[0].toString());
                                                edtBookId.requestFocus();
                                                popwindow.dismiss();
                                            }
                                        });

                                        // Header font size in dp, derived the same way as the
                                        // table fonts: dimension pixels divided by density.
                                        int pixel = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources()
                                                .getDisplayMetrics().density);

                                        llyout.setLayoutParams(new LinearLayout.LayoutParams(
                                                GF.getScreenwidth(), GF
                                                .getScreenHeight()));
                                        llyout.setOrientation(LinearLayout.VERTICAL);
                                        TextView headerTV = new TextView(CashBookView.this);
                                        headerTV.setText("SELECT BRANCH");
                                        headerTV.setTextSize(pixel);
                                        headerTV.setPadding(20, 20, 10, 20);
                                        headerTV.setTypeface(null, Typeface.BOLD);
                                        headerTV.setBackgroundColor(Color.parseColor("#ffffff"));
                                        View v1 = new TextView(CashBookView.this);
                                        v1.setBackgroundColor(Color.parseColor("#001a09"));
                                        // The 2-pixel divider under the heading takes the width of
                                        // the main layout as it is laid out at that moment.
                                        v1.setLayoutParams(new LinearLayout.LayoutParams(mLayout.getWidth() , 2));
                                        llyout.addView(headerTV);
                                        llyout.addView(v1);
                                        llyout.addView(lstvw);
                                        popwindow.setContentView(llyout);
                                        popwindow.showAtLocation(btngetBranch, Gravity.CENTER, 10,
                                                10);
                                    } catch (Exception ex) {
                                        // Any parse or layout failure in the branch reply is shown
                                        // as a long toast instead of a list.
                                        Toast.makeText(CashBookView.this, ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception exception) {

                                }
                            }).createRequet().sendRequestText();
                }
            }
        });
        // Passes the book id, the branch label text, the date and the checkbox state as "true" or
        // "false" to the suspense popup.
        dspSuspenceData.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the same ten-character date check as the Display button.
                if (edtBookDate.getText().length() > 7) {
                    initiatePopupWindow(edtBookId.getText().toString(), txtBranch.getText().toString(), edtBookDate.getText().toString(),String.valueOf(chkDenom.isChecked()));
                }else {
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(CashBookView.this, "Info", "PL SELECT DATE", Boolean.valueOf(true));
                }
            }
        });
    }
    /** On resume condition statrts here **/
    @Override
    public void onResume() {
        super.onResume();
        // The screen is locked to portrait while it is in the foreground and released to sensor
        // rotation again in onPause.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** On pause condition starts here **/
    @Override
    public void onPause() {
        super.onPause();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
    /**
     * Opens a popup table headed by BooK and BookDate, then asks the server for suspense rows. The
     * first row of the reply becomes the header row. Denomination is the text of a boolean and
     * sets the DENOM flag.
     */
    private void initiatePopupWindow(String BookId,String BooK, String BookDate,String Denomination) {

        try {

            LayoutInflater inflater = (LayoutInflater) CashBookView.this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) findViewById(R.id.rltblpopwindow));

            // The popup is 50 pixels narrower and 200 pixels shorter than the screen, and it is
            // centred. It is focusable, so it takes touch focus while open.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtHeader = (TextView) layout.findViewById(R.id.txtMessage);
            // TBLDET is the popup's table. addPopupDetailRowToTable appends to it, so it must be
            // assigned before any reply arrives.
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            txtHeader.setVisibility(View.GONE);
            Button cancel_button = (Button) layout
                    .findViewById(R.id.end_data_send_button);
            int pixel = (int) (getResources().getDimension(
                    R.dimen.Text_HeaderFont) / getResources()
                    .getDisplayMetrics().density);
            float fontSize = getResources().getDisplayMetrics().density;
            int fontPixel = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources()
                    .getDisplayMetrics().density);

            TableRow tRow1 = new TableRow(getBaseContext());
            tRow1.setLayoutParams(new TableLayout.LayoutParams(
                    pw.getWidth(), TableRow.LayoutParams.WRAP_CONTENT));
            tRow1.setPadding(10, 0, 10, 0);
            tRow1.setGravity(Gravity.CENTER_VERTICAL);

            TextView tv3 = new TextView(getBaseContext());
            tv3.setPadding(10, 20, 20, 20);
            tv3.setTextColor(Color.parseColor("#0000FF"));
            tv3.setGravity(Gravity.LEFT);
            tv3.setLayoutParams(new TableRow.LayoutParams(
                    pw.getWidth(), TableRow.LayoutParams.WRAP_CONTENT));
            tv3.setTextSize(fontPixel);

            tv3.setText("* BRANCH. " + BooK);
            TableRow.LayoutParams rparams = (TableRow.LayoutParams) tv3.getLayoutParams();
            // span 4 lets the branch label run across the four-column width of the detail rows.
            rparams.span = 4;
            tv3.setLayoutParams(rparams);

            tRow1.addView(tv3);

            TBLDET.addView(tRow1);



            TableRow tRow2 = new TableRow(getBaseContext());
            tRow2.setLayoutParams(new TableLayout.LayoutParams(
                    pw.getWidth(), TableRow.LayoutParams.WRAP_CONTENT));
            tRow2.setPadding(10, 0, 10, 0);
            tRow2.setGravity(Gravity.CENTER_VERTICAL);

            TextView tv4 = new TextView(getBaseContext());
            tv4.setPadding(10, 20, 20, 20);
            tv4.setTextColor(Color.parseColor("#0000FF"));
            tv4.setGravity(Gravity.LEFT);
            tv4.setLayoutParams(new TableRow.LayoutParams(
                    pw.getWidth(), TableRow.LayoutParams.WRAP_CONTENT));
            tv4.setTextSize(fontPixel);

            tv4.setText("* DATE . " + BookDate);
            rparams = (TableRow.LayoutParams) tv3.getLayoutParams();
            rparams.span = 4;
            tv4.setLayoutParams(rparams);
            tRow2.addView(tv4);
            TBLDET.addView(tRow2);

            progressMessage = "Loading Suspence Details...";
            // Unlike the other requests, every value here travels in the parameter map, and the
            // URL carries only the page path.
            String suspenceUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";


            // DENOM is "0" only when Denomination equals "false" in any letter case; any other
            // text sends "1".
            String  dEm = "0";
            if (!Denomination.toUpperCase().equals("FALSE")) {
                dEm = "1";
            }

            Map<String, String> params = new HashMap<>();
            params.put("App","NEWEXECAPP");
            params.put("CASE","CBSUSPENCE");
            params.put("DENOM",dEm);
            params.put("BOOK",BookId);
            params.put("TRDATE",BookDate);
            // This request sends getEmpId, while the other requests send getMastEmpId.
            params.put("EMPID",GF.getEmpId().toString());
            params.put("IMEINO",GF.getIMEINo().toString());
            params.put("ABC",String.valueOf(Math.random()));

            WatchVolleyResponse.with(CashBookView.this)
                    .toUrl(suspenceUrl)
                    .withParams(params)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(CashBookView.this);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {
                            ReturnValue = result.getResponseText();

                            // Here the text is cut only when the marker is found after position 0,
                            // so a reply that starts with "<!DOCTYPE" is kept whole.
                            int i = ReturnValue.indexOf("<!DOCTYPE");
                            if (i > 0) ReturnValue = ReturnValue.substring(0,i);
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // A leading '#' marks a server message, which is shown instead of
                            // rows.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(CashBookView.this, "Info", ReturnValue, Boolean.valueOf(true));
                            }else {
                                String[] values;
                                int i1 = 0;
                                try {
                                    // Records end with '~', and their fields are separated by
                                    // commas. i1 counts the records, so only the first one is
                                    // styled as a header; for example "Denom,Count~500,2~" gives a
                                    // header row and one data row.
                                    while (ReturnValue.length() > 0) {
                                        i = ReturnValue.indexOf("~");
                                        values = ReturnValue.substring(0, i).split(",");
                                        addPopupDetailRowToTable(values, values.length, i1);
                                        ReturnValue = ReturnValue.substring(i + 1);
                                        i1 += 1;
                                    }

                                } catch (Exception e) {
                                    Toast.makeText(CashBookView.this, "" + e.getMessage(),
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                            // This dialog is dismissed only after the table has been filled,
                            // whereas the other callbacks dismiss theirs before parsing.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception exception) {

                        }
                    }).createRequet().sendRequestText();

            // The cancel listener is attached after the request is queued; it only dismisses pw.
            cancel_button.setOnClickListener(cancel_button_click_listener);

        } catch (Exception e) {
            e.printStackTrace();
        }
   }
     /**
      * Builds one table row with a TextView for each of the first noOfcols values and appends it
      * to TBLDET. Row 0 gets the dark header style, and later rows shade every even column.
      * noOfcols must not exceed rowDetails.length.
      */
     public void addPopupDetailRowToTable(String[] rowDetails,
                                         int noOfcols, int rowNo) {

        TableRow tr = null;
        View v, v1;
        /** Create a new row to be added. **/
        LayoutInflater inflater1 = (LayoutInflater) CashBookView.this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh rowview layout, so every appended row is a new TableRow.
        v = inflater1.inflate(R.layout.rowview, null);

        tr = (TableRow) v.findViewById(R.id.rowdefault);
        int fontPixel = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources()
                .getDisplayMetrics().density);

        for (int i = 0; i < noOfcols; i++) {

            // Each cell is inflated from its own txtview layout, and the whole inflated view is
            // added to the row.
            v1 = ((LayoutInflater) CashBookView.this.getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.txtview, null);

            TextView txtView1 = (TextView) v1.findViewById(R.id.txtdefault);
            txtView1.setPadding(10, 10, 20, 10);

            // The header row gets its background on every pass of the loop, with light text on it.
            if (rowNo == 0) {
                tr.setBackgroundColor(Color.parseColor("#363636"));
                txtView1.setTextColor(Color.parseColor("#FFFFFF"));
                txtView1.setGravity(Gravity.LEFT);
                txtView1.setTextSize(fontPixel);
                txtView1.setText(rowDetails[i].toString());
            }
            else {
                txtView1.setTextColor(Color.parseColor("#363636"));
                txtView1.setGravity(Gravity.LEFT);

                // Columns 0, 2, 4 and so on get a tinted background, which stripes the data rows
                // by column.
                if (i % 2 == 0) {
                    txtView1.setBackgroundColor(Color.parseColor("#e9faea"));
                    txtView1.setGravity(Gravity.LEFT);
                }

                txtView1.setTextSize(fontPixel);
                txtView1.setText(rowDetails[i].toString());
            }

            tr.addView(v1);
        }
        // Rows are only ever appended here; TBLDET belongs to the popup just created, so each
        // popup starts with its own empty table.
        TBLDET.addView(tr);
    }

}
