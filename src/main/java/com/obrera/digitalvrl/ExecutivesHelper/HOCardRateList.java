/*
 * Lets an executive find a branch and then view that branch's rate card as a table. The first
 * button sends three typed letters to the server's MobileApp.aspx endpoint, splits the "~"- and
 * "$"-delimited reply into "code - name - zone" entries and shows them in a popup list; picking an
 * entry fills the branch name and code fields. The second button does nothing until both of those
 * fields hold text, then sends the picked name and the chosen rate type and rebuilds the rate
 * table from the reply. Both requests go through WatchVolleyResponse and share the
 * progressMessage, URLMsg, ReturnValue and progressDialog fields.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Fragment whose widgets are all looked up through getActivity().findViewById, so each lookup
 * returns the first view with that id anywhere in the activity's window, not only inside this
 * fragment's inflated layout.
 */
public class HOCardRateList extends Fragment {

    EditText edtBranchName;
    Button btngetBranch , dspRateList , btnShowRates;
    /**
     * progressMessage is set in each click handler just before its request and is read by
     * preSendndRequestText to label the dialog. URLMsg holds the last request address. ReturnValue
     * holds the reply while it is being cut apart. Each new request overwrites all three.
     */
    String progressMessage, URLMsg,  ReturnValue ;
    /**
     * popwindow, llyout and lstvw are replaced on every successful branch search. The list's item
     * click handler dismisses whichever popup popwindow refers to at that moment.
     */
    PopupWindow popwindow ;
    LinearLayout llyout , mLayout;
    ListView lstvw ;
    /**
     * A new dialog is created in each preSendndRequestText and stored here, replacing the old one.
     * The success and error handlers dismiss the dialog this field currently points to.
     */
    ProgressDialog progressDialog;
    GlobalFunctions GF ;
    RadioGroup RGPRateType , RGPBrType ;
    /**
     * RB and RBR hold the checked button of the rate-type group and the branch-type group. They
     * are read again on every click, so their values are only current inside that click.
     */
    RadioButton RB , RBR ;
    /**
     * TBLLT receives the rate rows and is emptied before each refill. TBLFXD only receives the
     * heading row built by LoadTableHeader.
     */
    TableLayout TBLLT , TBLFXD ;
    TextView txtBranchName , txtBranchCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.exe_hocardratelist,container, false);
     }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        edtBranchName = getActivity().findViewById(R.id.edtBranch);
        btngetBranch = getActivity().findViewById(R.id.btnFindBranch);
        TBLLT = getActivity().findViewById(R.id.TBLRateList);
        dspRateList = getActivity().findViewById(R.id.dspBookData);
        mLayout = getActivity().findViewById(R.id.MainLayout);
        TBLFXD = getActivity().findViewById(R.id.fixed_column);

        txtBranchName = getActivity().findViewById(R.id.txtBranchName);
        txtBranchCode = getActivity().findViewById(R.id.txtBranchCode);
        RGPRateType = getActivity().findViewById(R.id.RGPRateType);
        RGPBrType = getActivity().findViewById(R.id.RGPBrType);
        btnShowRates = getActivity().findViewById(R.id.btnShowRates);
        // The application object is cast to GlobalFunctions. It supplies the server address parts,
        // the employee id, the IMEI value and the screen size used below.
        GF = ((GlobalFunctions) getActivity().getApplicationContext());

        btngetBranch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // Only exactly three characters pass this check. Any other length, including an
                // empty field, shows the alert in the else branch instead of sending a request.
                if (edtBranchName.length() == 3)
                {
                    progressMessage = "getting Branch List ..." ;

                    // getCheckedRadioButtonId returns -1 when no button is checked, and
                    // findViewById(-1) returns null. So a branch-type button must be checked for
                    // the getText call below to succeed.
                    int SelectedId = RGPBrType.getCheckedRadioButtonId();
                    RBR = (RadioButton) getActivity().findViewById(SelectedId);

                    // The button's label text, not its id, chooses the server case. A label of
                    // exactly "BOOKING" asks for BKGBRANCHLIST; any other label asks for
                    // DLYBRANCHLIST.
                    if (RBR.getText().toString().equals("BOOKING"))
                    {
                        // The typed text is URL-encoded and then wrapped in single quotes. For
                        // example, typing abc sends BRNCH='abc'. EMPID and IMEINo come from GF and
                        // are quoted the same way.
                        URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=" + "BKGBRANCHLIST&EMPID="+ GF.getMastEmpId().toString() +"&BRNCH='" +Uri.encode(edtBranchName.getText().toString())+"'&IMEINo='"+GF.getIMEINo()+ "'" ;

                    } else
                    {
                        URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=" + "DLYBRANCHLIST&EMPID="+ GF.getMastEmpId().toString() +"&BRNCH='" +Uri.encode(edtBranchName.getText().toString())+"'&IMEINo='"+GF.getIMEINo()+ "'" ;
                    }

                    // Each request carries an ABC parameter set to a fresh Math.random() value, so
                    // two identical searches still send different parameter values.
                    Map<String, String> params = new HashMap<>();
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(URLMsg)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    // The dialog cannot be cancelled by the user. It stays on
                                    // screen until one of the response handlers dismisses it.
                                    progressDialog.setCancelable(false);

                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {

                                    int end, start;

                                    ReturnValue = result.getResponseText();
                                    // Every CRLF-CRLF pair is removed before parsing, so none of
                                    // them ends up inside a parsed field.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    // The dialog is closed before parsing starts. That way it
                                    // disappears even when the parsing below throws into the empty
                                    // catch.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    try {

                                        // Remove the Unwanted Information from the return string

                                        end = ReturnValue.indexOf("<!DOCTYPE");
                                        // Everything from the first "<!DOCTYPE" onward is dropped.
                                        // If the marker is missing, indexOf returns -1, substring
                                        // throws, and the empty catch leaves the screen as it was,
                                        // with no popup.
                                        ReturnValue = ReturnValue.substring(0, end);
                                        lstvw = new ListView(getActivity());
                                        List<String> groupList = new ArrayList<String>();

                                        // The popup is 100 px narrower and 100 px shorter than the
                                        // screen and is focusable. Its real content is attached
                                        // later with setContentView(llyout), after llyout is
                                        // rebuilt on the next line.
                                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);

                                        llyout = new LinearLayout(getActivity());

                                        // Each pass consumes one record up to and including its
                                        // "~". A record has the form zone$code$name~; for example
                                        // "N1$045$MAIN ROAD~" becomes "045 - MAIN ROAD - N1". A
                                        // record with no closing "~", or with fewer than two "$",
                                        // throws, and the catch then drops the whole popup.
                                        while (ReturnValue.length() > 0)
                                        {

                                            int mend = ReturnValue.indexOf("~");
                                            String SelectedResult = ReturnValue.substring(0, mend);

                                            // loop throug the delimeter to get all the string from the server Result
                                            start = SelectedResult.indexOf("$");

                                            String BranchZone = SelectedResult.substring(0, start);
                                            SelectedResult = SelectedResult.substring(start + 1);


                                            start = SelectedResult.indexOf("$");

                                            String BranchCode = SelectedResult.substring(0, start);
                                            String BranchName = SelectedResult.substring(start + 1);
                                            // Inserting at index 0 reverses the server's order, so
                                            // the last record in the reply is listed first.
                                            groupList.add(0, BranchCode + " - " + BranchName + " - " +BranchZone );

                                            ReturnValue = ReturnValue.substring(mend + 1);
                                        }

                                        // Each string is shown using the vcard_spinner_item row
                                        // layout. The adapter reads groupList as it was built
                                        // above.
                                        ArrayAdapter<String> adp = new ArrayAdapter<String>(getActivity(), R.layout.vcard_spinner_item, groupList);
                                        lstvw.setAdapter(adp);
                                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                        lstvw.setHeaderDividersEnabled(true);
                                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // For example, picking "045 - MAIN ROAD - N1" stores
                                                // " MAIN ROAD " as the name and "045 " as the code.
                                                // The rate request later trims the name before
                                                // sending it.
                                                String SelectedResult = lstvw.getItemAtPosition(position).toString();

                                                 // The name field gets the text between the first and
                                                 // last "-", which is the second part of the entry
                                                 // with its surrounding spaces. The code field gets
                                                 // the text before the first "-". A value that itself
                                                 // contains "-" moves these split points.
                                                 txtBranchName.setText( SelectedResult.substring(SelectedResult.indexOf("-") +1 , SelectedResult.lastIndexOf("-") ) );
                                                  txtBranchCode.setText(SelectedResult.substring(0, SelectedResult.indexOf("-")));

                                                // Closing the popup here is the only dismissal this
                                                // code performs after an entry is picked.
                                                popwindow.dismiss();
                                            }
                                        });

                                        // getDimension returns pixels, and dividing by density
                                        // turns them back into dp units, which setTextSize treats
                                        // as sp. For example, 24 px at density 2 gives a size of
                                        // 12.
                                        int headerFontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

                                        // The layout asks for the full screen size. The popup
                                        // window, which is 100 px smaller in each direction,
                                        // bounds what is actually visible.
                                        llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                                        llyout.setOrientation(LinearLayout.VERTICAL);

                                        TextView tv = new TextView(getActivity());
                                        tv.setText("SELECT BRANCH");
                                        tv.setTextSize(headerFontSize);
                                        tv.setPadding(20, 20, 10, 20);
                                        tv.setTypeface(null, Typeface.BOLD);
                                        tv.setBackgroundColor(Color.parseColor("#ffffff"));

                                        TextView tvdw = new TextView(getActivity());
                                        tvdw.setBackgroundColor(Color.parseColor("#001a09"));
                                        // A 2 px tall strip as wide as MainLayout serves as a
                                        // divider. It takes the main layout's width as measured at
                                        // the moment of the click.
                                        tvdw.setLayoutParams(new LinearLayout.LayoutParams(mLayout.getWidth(), 2));

                                        // The children are added in display order: title first,
                                        // then divider, then the scrolling list.
                                        llyout.addView(tv);
                                        llyout.addView(tvdw);
                                        llyout.addView(lstvw);

                                        popwindow.setContentView(llyout);
                                        // The popup is centred on the window and then shifted 10
                                        // px on each axis. btngetBranch only supplies the window
                                        // to attach to.
                                        popwindow.showAtLocation(btngetBranch, Gravity.CENTER, 10, 10);

                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {

                                }

                            })
                            .createRequet()
                            .sendRequestText();
                } else
                {
                    // Shown whenever the typed text is not exactly three characters long.
                    AlertDialogManager alert = new AlertDialogManager();
                    alert.showAlertDialog(getActivity(), "Info","PL TYPE FIRST 3 CHARACTERS OF BRANCHNAME", true);
                }
            }
        });

        btnShowRates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                // The same -1/null rule applies here: a rate-type button must be checked. Its
                // label is sent as ReportType as it stands, without Uri.encode.
                int SelectedId = RGPRateType.getCheckedRadioButtonId();
                RB = (RadioButton) getActivity().findViewById(SelectedId);
                String rtype = RB.getText().toString() ;

                // In the shown code, both fields are filled only by picking an entry in the branch
                // popup. Until then this click sends nothing and shows no message.
                if (txtBranchCode.getText().length()> 0 && txtBranchName.getText().length() > 0)
                {
                        progressMessage = "getting rate card List ..." ;
                        // BRNCH carries the picked branch's name, not its code.
                        URLMsg = GF.Serverhttp + GF.ServerIp+ "/" + GF.ServerPrefix
                                + "/Accounts/" + "MobileApp.aspx?App=EmpDetails&CASE=" + "HORATECARDLIST-NEW&EMPID=" + GF.getMastEmpId().toString()
                                + "&BRNCH='" + Uri.encode(txtBranchName.getText().toString().trim()) + "'&ReportType='"+ rtype + "'&IMEINo='"+GF.getIMEINo()+ "'" ;

                        // As in the branch search, a random ABC value accompanies every request.
                        Map<String, String> params = new HashMap<>();
                        params.put("ABC", String.valueOf(Math.random()));

                        WatchVolleyResponse.with(getActivity())
                            .toUrl(URLMsg)
                            .withParams(params)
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
                                public void onServerRespondsWithSuccess(MResultText result) {

                                    int start, end;



                                    ReturnValue = result.getResponseText();
                                    // Blank-line pairs are removed before the reply is parsed.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    try {

                                        // Remove the Unwanted Information from the return string

                                        end = ReturnValue.indexOf("<!DOCTYPE");
                                        // If "<!DOCTYPE" is missing, the throw happens here,
                                        // before the clearing loop runs, so the previous table
                                        // stays on screen unchanged.
                                        ReturnValue = ReturnValue.substring(0, end);

                                        // Child 0 is removed repeatedly until the table is empty.
                                        // The cast requires every child to be a TableRow; the rows
                                        // this handler adds (a data row and a separator row per
                                        // record) are TableRows.
                                        while (TBLLT.getChildCount() >= 1) {
                                            TableRow row = (TableRow) TBLLT.getChildAt(0);
                                            TBLLT.removeView(row);
                                        }

                                        // Both sizes are converted from pixels back to dp units,
                                        // as in the branch popup. The header size is used for the
                                        // first record and the small size for all others.
                                        int smallFontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                                        int headerFontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);

                                        // Rcnt counts the records added so far. Zero marks the
                                        // first record, which is styled as the heading row.
                                        int Rcnt = 0;

                                        // Each record must hold at least ten "$"-terminated fields
                                        // before its "~". For example, "a$b$c$d$e$f$g$h$i$j$~"
                                        // yields the values a through j, and the cells below show
                                        // d, e, f and g. A missing "$" or "~" throws, and any rows
                                        // already added stay in the table.
                                        while (ReturnValue.length() > 0)
                                        {
                                            int mend = ReturnValue.indexOf("~");
                                            String SelectedResult = ReturnValue.substring(0, mend);


                                            // loop throug the delimeter to get all the string from the server Result
                                            start = SelectedResult.indexOf("$");
                                            String Amntfrom = SelectedResult.substring(0, start);
                                            SelectedResult = SelectedResult.substring(start + 1);

                                            start = SelectedResult.indexOf("$");
                                            String Amntto = SelectedResult.substring(0, start);
                                            SelectedResult = SelectedResult.substring(start + 1);

                                            start = SelectedResult.indexOf("$");
                                            String SManRate = SelectedResult.substring(0, start);
                                            SelectedResult = SelectedResult.substring(start + 1);

                                            start = SelectedResult.indexOf("$");
                                            String BManRate = SelectedResult.substring(0, start);
                                            SelectedResult = SelectedResult.substring(start + 1);
                                            start = SelectedResult.indexOf("$");
                                            String ManComamt = SelectedResult.substring(0, start);
                                            SelectedResult = SelectedResult.substring(start + 1);
                                            start = SelectedResult.indexOf("$");
                                            String Type = SelectedResult.substring(0, start);
                                            SelectedResult = SelectedResult.substring(start + 1);
                                            start = SelectedResult.indexOf("$");
                                            String ReturnVal1 = SelectedResult.substring(0, start);
                                            SelectedResult = SelectedResult.substring(start + 1);

                                            start = SelectedResult.indexOf("$");

                                            String ReturnVal2 = SelectedResult.substring(0, start);
                                            SelectedResult = SelectedResult.substring(start + 1);

                                            start = SelectedResult.indexOf("$");

                                            String ReturnVal3 = SelectedResult.substring(0, start);
                                            SelectedResult = SelectedResult.substring(start + 1);

                                            start = SelectedResult.indexOf("$");

                                            String ReturnVal4 = SelectedResult.substring(0, start);
                                            SelectedResult = SelectedResult.substring(start + 1);

                                            // the first row is the header row
                                            int cr ;
                                            int txtSize ;
                                            // The first record gets a yellow background and the
                                            // larger font; every later record is white with the
                                            // small font.
                                            if (Rcnt == 0)
                                            {
                                                cr = Color.parseColor("#ffe599");
                                                txtSize = headerFontSize;
                                            }else
                                            {
                                                cr = Color.parseColor("#FFFFFF");
                                                txtSize = smallFontSize;
                                            }


                                            TableRow row = new TableRow(getContext());

                                            row.setBackgroundColor(cr);

                                            // Each row reuses TBLLT's own layout width and height
                                            // values as its TableLayout parameters.
                                            row.setLayoutParams(new TableLayout.LayoutParams(TBLLT.getLayoutParams().width, TBLLT.getLayoutParams().height));
                                            row.setPadding(10, 0, 0, 0);


                                            TextView TXTVAMNTFROM = new TextView(getContext());
                                            TXTVAMNTFROM.setTextColor(Color.parseColor("#006666"));
                                            TXTVAMNTFROM.setPadding(10, 5, 0, 5);

                                            TXTVAMNTFROM.setTextColor(Color.parseColor("#363636"));
                                            TXTVAMNTFROM.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));


                                            TXTVAMNTFROM.setTextSize(txtSize);




                                            TextView TXTVAMNTTO = new TextView(getContext());
                                            TXTVAMNTTO.setTextColor(Color.BLACK);
                                            TXTVAMNTTO.setPadding(10, 5, 0, 5);
                                            TXTVAMNTTO.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                                            TXTVAMNTTO.setTextColor(Color.parseColor("#363636"));
                                            TXTVAMNTTO.setGravity(Gravity.RIGHT);
                                            TXTVAMNTTO.setTextSize(txtSize);

                                            TextView TXTSCOM = new TextView(getContext());
                                            TXTSCOM.setTextColor(Color.parseColor("#006666"));
                                            TXTSCOM.setPadding(10, 5, 0, 5);
                                            TXTSCOM.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));

                                            TXTSCOM.setTextColor(Color.parseColor("#363636"));

                                            TXTSCOM.setGravity(Gravity.RIGHT);
                                            TXTSCOM.setTextSize(txtSize);

                                            TextView TXTBCOM = new TextView(getContext());
                                            TXTBCOM.setTextColor(Color.BLACK);
                                            TXTBCOM.setPadding(10, 5, 0, 5);
                                            TXTBCOM.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                                            TXTBCOM.setTextColor(Color.parseColor("#363636"));

                                            TXTBCOM.setGravity(Gravity.RIGHT);
                                            TXTBCOM.setTextSize(txtSize);

                                            TextView TXTMCOMAMT = new TextView(getContext());
                                            TXTMCOMAMT.setTextColor(Color.BLACK);
                                            TXTMCOMAMT.setPadding(10, 5, 0, 5);
                                            TXTMCOMAMT.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                                            TXTMCOMAMT.setTextColor(Color.parseColor("#363636"));

                                            TXTMCOMAMT.setGravity(Gravity.RIGHT);
                                            TXTMCOMAMT.setTextSize(txtSize);

                                            TextView TXTEntypedon = new TextView(getContext());
                                            TXTEntypedon.setTextColor(Color.BLACK);
                                            TXTEntypedon.setPadding(10, 5, 0, 5);
                                            TXTEntypedon.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                                            TXTEntypedon.setTextColor(Color.parseColor("#363636"));

                                            TXTEntypedon.setGravity(Gravity.RIGHT);
                                            TXTEntypedon.setTextSize(txtSize);

                                            TextView TXTEnterdTime = new TextView(getContext());
                                            TXTEnterdTime.setTextColor(Color.BLACK);
                                            TXTEnterdTime.setPadding(10, 5, 0, 5);
                                            TXTEnterdTime.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                                            TXTEnterdTime.setTextColor(Color.parseColor("#363636"));

                                            TXTEnterdTime.setGravity(Gravity.RIGHT);
                                            TXTEnterdTime.setTextSize(txtSize);


                                            // The cells receive the fourth through seventh fields,
                                            // BManRate, ManComamt, Type and ReturnVal1, in that
                                            // column order. They are added to the row in that
                                            // order on the following lines.
                                            TXTVAMNTFROM.setText(BManRate.toString());
                                            TXTVAMNTTO.setText(ManComamt.toString());
                                            TXTSCOM.setText(Type.toString());
                                            TXTBCOM.setText(ReturnVal1.toString());

                                            row.addView(TXTVAMNTFROM);
                                            row.addView(TXTVAMNTTO);
                                            row.addView(TXTSCOM);
                                            row.addView(TXTBCOM);

                                            // After every record row comes a 2 px tall,
                                            // light-green row whose single cell spans four
                                            // columns. It separates the records, so the table ends
                                            // up with two children per record.
                                            TableRow.LayoutParams param = new TableRow.LayoutParams();
                                            param.span = 4;
                                            TableRow row1 = new TableRow(getContext());
                                            row1.setBackgroundColor(Color.parseColor("#e6ffcc"));

                                            TextView txtVw = new TextView(getContext());
                                            txtVw.setTextColor(Color.WHITE);
                                            txtVw.setHeight(2);
                                            row1.addView(txtVw, param);

                                            TBLLT.addView(row);
                                            TBLLT.addView(row1);

                                            // Skips past the "~" so the next pass starts at the
                                            // next record. When the last record is consumed, the
                                            // length reaches zero and the loop stops.
                                            ReturnValue = ReturnValue.substring(mend + 1);

                                            Rcnt =  Rcnt + 1;
                                        }

                                    }catch ( Exception ex)
                                    {

                                    }

                                    // The keyboard is hidden after parsing whether parsing
                                    // succeeded or not. The branch edit field supplies the window
                                    // token.
                                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtBranchName.getWindowToken(), 0);

                                    // Unlike the branch search, this handler closes the dialog
                                    // only after the table has been rebuilt.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception ex)
                                {
                                    // A failed request shows the exception's message as a long
                                    // toast and then closes the dialog.
                                    Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                            })
                            .createRequet()
                            .sendRequestText();

                }

            }
        });

        }
    /**
     * Adds one white row with the headings BRANCH, ZONE, STATE and RATE to TBLFXD. The table is
     * not cleared first, so each call appends another heading row. TBLLT must already be bound,
     * because the row copies TBLLT's layout width and height.
     */
    public void LoadTableHeader()
    {

        // The pixel size is divided by density to get dp units, matching how the rate rows size
        // their text.
        int smallFontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/ getResources().getDisplayMetrics().density );
        float a = (int)(getResources().getDimension(R.dimen.Text_SmallerFont));
        float w = getResources().getDisplayMetrics().density;

        TableRow row = new TableRow(getContext());
        row.setBackgroundColor(Color.parseColor("#FFFFFF"));
        row.setLayoutParams(new TableLayout.LayoutParams(TBLLT.getLayoutParams().width,TBLLT.getLayoutParams().height));
        row.setPadding(10, 0, 0, 0);

        TextView TXTVAMNTFROM = new TextView(getContext());

        TXTVAMNTFROM.setTextColor(Color.parseColor("#006666"));
        TXTVAMNTFROM.setPadding(10, 5, 0, 5);
        TXTVAMNTFROM.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        TXTVAMNTFROM.setTextSize(smallFontSize);

        TextView TXTVAMNTTO = new TextView(getContext());
        TXTVAMNTTO.setTextColor(Color.BLACK);
        TXTVAMNTTO.setPadding(10, 5, 0, 5);
        TXTVAMNTTO.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        TXTVAMNTTO.setTextSize(smallFontSize);
        TXTVAMNTTO.setGravity(Gravity.RIGHT);

        TextView TXTSCOM = new TextView(getContext());
        TXTSCOM.setTextColor(Color.parseColor("#006666"));
        TXTSCOM.setPadding(10, 5, 0, 5);
        TXTSCOM.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        TXTSCOM.setTextSize(smallFontSize);
        TXTSCOM.setGravity(Gravity.RIGHT);

        TextView TXTBCOM = new TextView(getContext());
        TXTBCOM.setTextColor(Color.BLACK);
        TXTBCOM.setPadding(10, 5, 0, 5);
        TXTBCOM.setLayoutParams(new TableRow.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        TXTBCOM.setTextSize(smallFontSize);
        TXTBCOM.setGravity(Gravity.RIGHT);


        TXTVAMNTFROM.setText("BRANCH");
        TXTVAMNTTO.setText("ZONE");
        TXTSCOM.setText("STATE");
        TXTBCOM.setText("RATE");


        row.addView(TXTVAMNTFROM);
        row.addView(TXTVAMNTTO);
        row.addView(TXTSCOM);
        row.addView(TXTBCOM);

        // The headings go into the separate fixed_column table, not into TBLLT, so clearing the
        // rate rows never removes them.
        TBLFXD.addView(row);

    }
}
