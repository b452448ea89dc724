/*
 * Shows a customer's outstanding bills as rows of a table, fetched from the accounts server. If
 * the application object already holds a party code, the bill request goes out at once. Otherwise
 * the party search row is shown: typing exactly three characters and pressing the button fetches
 * matching parties into a popup list, and picking one fetches that party's bills. Both requests go
 * through WatchVolleyResponse, and both replies are parsed by hand as '~'-terminated records of
 * '$'-separated fields. progressMessage must be set before each send, because the pre-send
 * callback reads it to build the progress dialog that the success callback later dismisses.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class CustOutstanding extends Fragment {
    GlobalFunctions GF ;
    /**
     * ReturnValue holds the raw reply being parsed and is overwritten by whichever success
     * callback runs, search or bill list.
     */
    String RetValue,UserId,ReturnValue;
    TextView txtHeader,txtCode,txtName;
    TableLayout TBL;
    Button btnDsp,btnFindParty;
    EditText custcd,edtParty;
    LinearLayout LOut,LOutAcparty,mLayout,llyout;
    /**
     * Replaced with a new dialog in every pre-send callback; each success callback dismisses
     * whichever dialog is current at that time.
     */
    ProgressDialog progressDialog;
    /**
     * progressMessage is read when a request is about to be sent, so it is assigned just before
     * every send; URLMsg keeps the last URL built.
     */
    String progressMessage,URLMsg;
    int requestCode=0;
    ListView lstvw;
    /**
     * Created anew for each party search and dismissed when a party is picked from its list.
     */
    PopupWindow popwindow;
    TextView TxtLine;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; all views are looked up from the activity in
        // onActivityCreated, after the layout has been attached.
        View view = inflater.inflate(R.layout.exe_outstanding, container, false);
        return view;
    }

    /**
     * Wires up the views and then takes one of two paths: an immediate bill request when a party
     * code is known, or the search row when it is not.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The application object is cast to GlobalFunctions, which supplies the server address
        // parts, session ids and screen size used below.
        GF=(GlobalFunctions)this.getActivity().getApplicationContext();

        LOut= (LinearLayout) this.getActivity().findViewById(R.id.codelt);
		LOut.setVisibility(View.GONE);
        txtHeader=(TextView)  this.getActivity().findViewById(R.id.txtHeader);
        Typeface typeface= Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/Verdana.ttf");
        txtHeader.setTypeface(typeface);
        edtParty=(EditText)this.getActivity().findViewById(R.id.edtParty);
        txtCode=(TextView)this.getActivity().findViewById(R.id.code);
        txtName=(TextView)this.getActivity().findViewById(R.id.name);
        btnFindParty=(Button)this.getActivity().findViewById(R.id.btnFindParty);
        LOutAcparty=(LinearLayout)this.getActivity().findViewById(R.id.Loutacparty);

        UserId= GF.getMastEmpId();
        mLayout = (LinearLayout) this.getActivity().findViewById(R.id.MainLayout);
        TBL=(TableLayout)this.getActivity().findViewById(R.id.tablelt);
		
		// Stretching all columns spreads the seven cells of each bill row across the table width.
		TBL.setStretchAllColumns(true);
		TBL.bringToFront();

        // A non-empty party code skips the search step entirely and hides the search row.
        if (GF.getAcpartycode().length() > 0) {
            LOutAcparty.setVisibility(View.GONE);


            // An empty mobile number, or the literal x-filled one, is replaced by "0" in the
            // stored value before being sent as UserId.
            if (GF.getMobileNo().equals("") || GF.getMobileNo().equals("xxxxxxxxxx")) {
                GF.setMobileNo("0");
            }

            // Math.random() is appended as Abc so that each request URL differs from the previous
            // one.
            URLMsg = GF.Serverhttp + GF.ServerIp + '/' + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=ExecApp&CASE=CUSTOUT&CustCode=" + GF.getAcpartycode() + "&UserId=" + GF.getMobileNo().toString() + "&Abc=" + Math.random();
            progressMessage = "getting Bill Details ...";
            DisplayDetails(URLMsg);
        } else {
            LOutAcparty.setVisibility(View.VISIBLE);
        }
        btnFindParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The check is on the raw text length, so exactly three characters are needed,
                // spaces included; "ab " passes and is then trimmed to "ab" before sending.
                if (edtParty.length() == 3) {

                    progressMessage = "getting Party List ...";
                    // The typed text is URI-encoded and wrapped in single quotes, and the IMEI
                    // number is quoted the same way.
                    URLMsg = GF.Serverhttp + GF.ServerIp + '/' + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=ExecApp&CASE=PARTYSEARCH&EMPID=" + GF.getMastEmpId().toString() + "&PARTY='" + Uri.encode(edtParty.getText().toString().trim()) + "'&IMEINo='" + GF.getIMEINo() + "'";
                    Map<String, String> params = new HashMap<>();
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URLMsg)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {

                                    // The dialog cannot be cancelled by the user; it stays up
                                    // until the success callback dismisses it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText mResult) {
                                    if (getActivity() == null) return; // the screen was left or rotated meanwhile

                                    ReturnValue = mResult.getResponseText();
                                    // Blank-line pairs are stripped so they do not end up inside
                                    // the party records.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    try {

                                        // Anything from an HTML doctype onward is cut off, so only
                                        // the leading data part is parsed.
                                        int position = ReturnValue.indexOf("<!DOCTYPE");
                                        if (position >= 0) {
                                            ReturnValue = ReturnValue.substring(0, position);
                                        }
                                        lstvw = new ListView(getActivity());

                                        List PartyList = new ArrayList();
                                        // The popup is built around the current llyout field,
                                        // whatever it holds from an earlier search; the new layout
                                        // built below is attached later through setContentView.
                                        popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                                        llyout = new LinearLayout(getActivity());

                                        // Each pass takes the text up to the next '~' as one
                                        // "code$name" record. Text without a final '~' makes
                                        // substring throw, which the catch below turns into a
                                        // toast.
                                        while (ReturnValue.length() > 0) {

                                            int Pos_t = ReturnValue.indexOf("~");
                                            String record = ReturnValue.substring(0, Pos_t);

                                            int Pos_do = record.indexOf("$");

                                            String AcPartyCode = record.substring(0, Pos_do);
                                            String PartyName = record.substring(Pos_do + 1);
                                            // Inserting at index 0 reverses the reply order:
                                            // "A1$Alpha~B2$Beta~" gives the list "B2 - Beta", "A1
                                            // - Alpha".
                                            PartyList.add(0, AcPartyCode + " - " + PartyName);
                                            ReturnValue = ReturnValue.substring(Pos_t + 1);
                                        }
                                        ArrayAdapter adp = new ArrayAdapter(getActivity(), R.layout.vcard_spinner_item, PartyList);
                                        lstvw.setAdapter(adp);
                                        lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                        lstvw.setHeaderDividersEnabled(true);
                                        lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                String value = lstvw.getItemAtPosition(position).toString();
                                                // The text before the first " - " of the picked entry is
                                                // trimmed and sent as CustCode.
                                                value = value.substring(0, value.indexOf(" - ")).trim();
                                                popwindow.dismiss();
                                                // This bill request sends the master employee id as
                                                // UserId and no Abc value, unlike the request made
                                                // when a party code is already known.
                                                URLMsg = GF.Serverhttp + GF.ServerIp + '/' + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=ExecApp&CASE=CUSTOUT&CustCode=" + value + "&UserId=" + GF.getMastEmpId();
                                                progressMessage = "getting Bill Details ...";
                                                DisplayDetails(URLMsg);

                                            }
                                        });

                                        // The header dimension is in pixels; dividing by density
                                        // gives the number handed to setTextSize, which reads it
                                        // as scaled pixels.
                                        int font = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
                                        llyout.setLayoutParams(new LinearLayout.LayoutParams(
                                                GF.getScreenwidth(),
                                                GF.getScreenHeight()));
                                        llyout.setOrientation(LinearLayout.VERTICAL);
                                        TextView SelTextview = new TextView(getActivity());
                                        String HeaderText = "SELECT PARTY NAME";
                                        SelTextview.setText(HeaderText);
                                        SelTextview.setTextSize(font);
                                        SelTextview.setPadding(20, 20, 10, 20);
                                        SelTextview.setTypeface(null, Typeface.BOLD);
                                        SelTextview.setBackgroundColor(Color.parseColor("#ffffff"));
                                        TextView Line = new TextView(getActivity());
                                        Line.setBackgroundColor(Color.parseColor("#001a09"));
                                        // A two-pixel-high bar, as wide as the main layout,
                                        // separates the heading from the list.
                                        Line.setLayoutParams(new LinearLayout.LayoutParams(
                                                mLayout.getWidth(), 2));
                                        llyout.addView(SelTextview);
                                        llyout.addView(Line);
                                        llyout.addView(lstvw);
                                        popwindow.setContentView(llyout);
                                        // The popup is centred in the window that holds the search
                                        // button; the offsets nudge it by ten pixels each way.
                                        popwindow.showAtLocation(btnFindParty, Gravity.CENTER, 10, 10);
                                    } catch (Exception e) {
                                        // Any parsing or view error ends the popup setup and is
                                        // reported only as a toast.
                                        Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                                    }
                                    // The keyboard is hidden after every successful reply, whether
                                    // or not the list could be shown.
                                    InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    keyboard.hideSoftInputFromWindow(edtParty.getWindowToken(), 0);

                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet().sendRequestText();

                } else {
                    AlertDialogManager alert1 = new AlertDialogManager();
                    // Shown whenever the typed text is not exactly three characters long.
                    alert1.showAlertDialog(getActivity(), "Info", "PL TYPE FIRST 3 CHARACTERS OF PARTYNAME", true);
                }
            }

        });
    }

    /**
     * Sends the given bill request and rebuilds the table body from the reply. The parameter
     * shadows the URLMsg field, so callers set the field and then pass it in.
     */
    private void DisplayDetails(String URLMsg)
    {
        Map<String, String> params = new HashMap<>();
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(URLMsg)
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
                    public void onServerRespondsWithSuccess(MResultText mResult) {
                        // From here on every step needs the activity: dialogs, resources and new
                        // views.
                        if (getActivity() == null) return; // the screen was left or rotated meanwhile

                        ReturnValue = mResult.getResponseText();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        int position = ReturnValue.indexOf("<!DOCTYPE");
                        // Unlike the party search, a doctype at position 0 is not cut here; only
                        // one found after some data trims the reply.
                        if (position > 0) {
                            ReturnValue = ReturnValue.substring(0, position);
                        }
                        // Blank-line pairs are removed after the trim, so the remaining text is
                        // just the records.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        String Data = ReturnValue;


                        // Remove all rows except the heading
                        while (TBL.getChildCount() > 1) {
                            // The heading stays at index 0, so index 1 is always the first data
                            // row until only the heading remains.
                            TableRow tr = (TableRow)TBL.getChildAt(1);
                            TBL.removeView(tr);
                        }

                        // The "." placeholders are what the code and name fields show when the
                        // reply holds no records.
                        String CustCode = ".";
                        String CustName=".";


                        DisplayMetrics dm = getActivity().getBaseContext().getResources().getDisplayMetrics();
                        int Mult = Math.round(getResources().getDimension(R.dimen.saltabcolwidth)*(dm.xdpi/DisplayMetrics.DENSITY_DEFAULT));
                        // Both font values follow the same pixel-to-scaled conversion; the smaller
                        // one is used for the date and "bill from" cells.
                        int font = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                        int font1 = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density);

                        String DocType="";
                        // Display the outstanding
                        while (Data.length() > 0) {
                            int pos = Data.indexOf("~");
                            // Without another '~' the remaining text is treated as not being a
                            // record, and parsing stops.
                            if (pos < 0) {
                                // a '#' reply is a server or network message, not a record
                                if (Data.startsWith("#")) Toast.makeText(getActivity(), Data.substring(1), Toast.LENGTH_LONG).show();
                                break;
                            }
                            String record = Data.substring(0, pos);

                            // Eleven fields are read in a fixed order: code, doc no, date, name,
                            // bill from, bill amount, doc type, received, balance, doc
                            // abbreviation and the last one. "C1$D9$d1$N$Br$100$T$40$60$A$L7"
                            // shows D9, d1, Br, 100, 40, 60 and L7.
                            position = record.indexOf("$");
                            // The code and name are overwritten by each record, so the header ends
                            // up showing the values from the last record.
                            CustCode = record.substring(0, position);
                            record = record.substring(position + 1);

                            position = record.indexOf("$");
                            String DocNo = record.substring(0, position);
                            record = record.substring(position + 1);

                            position = record.indexOf("$");
                            String DocDate = record.substring(0, position);
                            record = record.substring(position + 1);

                            position = record.indexOf("$");
                            CustName = record.substring(0, position);
                            record = record.substring(position + 1);

                            position = record.indexOf("$");
                            String BillFrom = record.substring(0, position);
                            record = record.substring(position + 1);

                            position = record.indexOf("$");
                            String BillAm = record.substring(0, position);
                            record = record.substring(position + 1);

                            position = record.indexOf("$");
                            // DocType and DocAbr are read only to step past them; neither is
                            // placed in the row.
                            DocType = record.substring(0, position);
                            record = record.substring(position + 1);

                            position = record.indexOf("$");
                            String RecAm = record.substring(0, position);
                            record = record.substring(position + 1);

                            position = record.indexOf("$");
                            String BalAm = record.substring(0, position);
                            record = record.substring(position + 1);

                            position = record.indexOf("$");
                            String DocAbr = record.substring(0, position);
                            record = record.substring(position + 1);

                            // the last column takes the rest of the record
                            String LrNo = record;


                            //Add the row to display
                            // create a new TableRow
                            TableRow row = new TableRow(getActivity().getBaseContext());

                            // Each row spans the table's width setting and asks for a height of 80
                            // pixels.
                            row.setLayoutParams(new TableLayout.LayoutParams(
                                    TBL.getLayoutParams().width, 80));
                            row.setPadding(10, 5, 10, 5);


                            // Document number, date and "bill from" are left-aligned; the amount
                            // cells and the last column are right-aligned.
                            TextView tv = new TextView(getActivity().getBaseContext());
                            tv.setTextColor(Color.BLACK);
                            tv.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            tv.setGravity(Gravity.LEFT);
                            tv.setPadding(10, 0, 10, 0);
                            tv.setTextSize(font);

                            TextView tv1 = new TextView(getActivity().getBaseContext());
                            tv1.setTextColor(Color.BLACK);
                            tv1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            tv1.setGravity(Gravity.LEFT);
                            tv1.setPadding(10, 0, 10, 0);
                            tv1.setTextSize(font1);

                            TextView tv2 = new TextView(getActivity().getBaseContext());
                            tv2.setTextColor(Color.BLACK);
                            tv2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            tv2.setGravity(Gravity.LEFT);
                            tv2.setPadding(10, 0, 10, 0);
                            tv2.setTextSize(font1);


                            TextView tvBillam = new TextView(getActivity().getBaseContext());
                            tvBillam.setTextColor(Color.BLACK);
                            tvBillam.setGravity(Gravity.RIGHT);
                            tvBillam.setPadding(10, 0, 10, 0);
                            tvBillam.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            tvBillam.setTextSize(font);


                            TextView tvRecam = new TextView(getActivity().getBaseContext());
                            tvRecam.setTextColor(Color.BLACK);
                            tvRecam.setGravity(Gravity.RIGHT);
                            tvRecam.setPadding(10, 0, 10, 0);
                            tvRecam.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            tvRecam.setTextSize(font);


                            TextView tvBalam = new TextView(getActivity().getBaseContext());
                            tvBalam.setTextColor(Color.BLACK);
                            tvBalam.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            tvBalam.setGravity(Gravity.RIGHT);
                            tvBalam.setPadding(10, 0, 10, 0);
                            tvBalam.setTextSize(font);

                            TextView tvNoD = new TextView(getActivity().getBaseContext());
                            tvNoD.setTextColor(Color.BLACK);
                            tvNoD.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            tvNoD.setGravity(Gravity.RIGHT);
                            tvNoD.setPadding(10, 0, 10, 0);
                            tvNoD.setTextSize(font);

                            tv.setText(DocNo.toString());
                            tv1.setText(DocDate.toString());
                            tv2.setText(BillFrom.toString());
                            tvBillam.setText(BillAm.toString());
                            tvRecam.setText(RecAm.toString());
                            tvBalam.setText(BalAm.toString());
                            tvNoD.setText(LrNo.toString());


                            // The column order on screen is the order of these addView calls.
                            row.addView(tv);
                            row.addView(tv1);
                            row.addView(tv2);
                            row.addView(tvBillam);
                            row.addView(tvRecam);
                            row.addView(tvBalam);
                            row.addView(tvNoD);
                            TBL.addView(row);

                            // Steps past the '~' so the next pass starts at the next record.
                            Data = Data.substring(pos + 1);

                        }

                        // Filled in after the loop from the last parsed record, or left as "."
                        // when none were parsed.
                        txtCode.setText(CustCode);
                        txtName.setText(CustName);
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
    }
}
