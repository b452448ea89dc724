/*
 * Looks up one bill by the number typed on screen and lists the server's matching records as rows
 * of a table. The button handler posts the bill number, user type, party code and device IMEI
 * taken from the shared application object. The request helper's callbacks show a progress dialog
 * and then handle the text reply. A reply starting with "#" is shown as a message; otherwise it is
 * split into "~"-terminated records of comma-separated fields, and each is passed to
 * addDetailRowToTable, which appends a row and makes a tap on it open the record's document link
 * in a browser. ReturnValue, progressMessage and progressDialog are shared between the click
 * handler and these callbacks.
 */
package com.obrera.digitalvrl.Customer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class AcPartyBillDetails extends Fragment {

    EditText edtBillNo;

    /**
     * Holds the server reply while it is trimmed and then consumed record by record; the parse
     * loop shortens it until it is empty.
     */
    String ReturnValue;

    Button btnShow;
    TableLayout TBLBillNo;
    TextView txtParty;

    /**
     * Application object cast to GlobalFunctions; supplies the server address parts and the party
     * code, user type and IMEI sent with each request.
     */
    GlobalFunctions GF;

    /**
     * Text for the progress dialog; it is set before each request because preSendndRequestText
     * reads it when building the dialog.
     */
    String progressMessage;
    ProgressDialog progressDialog;

    InputStream in;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cust_acprty_billdetails, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up on the host activity rather than on the fragment's own view, so
        // these ids must be reachable in the activity's hierarchy once this fragment's layout is
        // attached.
        edtBillNo = (EditText) getActivity().findViewById(R.id.edtBillNo);
        btnShow = (Button) getActivity().findViewById(R.id.btnShow);
        TBLBillNo = (TableLayout) getActivity().findViewById(R.id.TBLBILL);
        txtParty = (TextView) getActivity().findViewById(R.id.txtParty);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty bill number sends nothing and gives no feedback.
                if (edtBillNo.getText().length() > 0) {
                    progressMessage = "Searching bill details....";

                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                    Map<String, String> MyData = new HashMap<String, String>();

                    MyData.put("App", "AcParty");
                    MyData.put("CASE", "ACPARTYBILL");
                    MyData.put("BILLNO", edtBillNo.getText().toString());
                    MyData.put("STAFF", GF.getUserType());
                    MyData.put("PARTYCODE", GF.getAcpartycode());
                    MyData.put("IMEINO", GF.getIMEINo().toString());
                    // ABC carries a fresh random number, so no two requests send identical
                    // parameters.
                    MyData.put("ABC", String.valueOf(Math.random()));

                    // Request settings are chained and then built and sent; the callback object
                    // below creates the progress dialog and consumes the reply text.
                    WatchVolleyResponse.with(getActivity()).toUrl(url)
                            .withParams(MyData)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // A new non-cancellable dialog is created for every request
                                    // and replaces the stored reference, so the success handler
                                    // dismisses the most recent one.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText mResultText) {
                                    ReturnValue = mResultText.getResponseText();

                                    // Remove DOC Type
                                    int Spos = ReturnValue.indexOf("<!DOCTYPE");
                                    // The reply is cut at "<!DOCTYPE" only when that marker comes
                                    // after some data; a reply that begins with it (index 0) or
                                    // lacks it (-1) is kept whole.
                                    if (Spos > 0) {
                                        ReturnValue = ReturnValue.substring(0, Spos);
                                    }
                                    // Remove Empty lines
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Clear Table
                                    while (TBLBillNo.getChildCount() >= 2) {
                                        // Child 0 is kept as the header row; the loop removes the
                                        // second child until only the header is left, so four
                                        // children take three passes.
                                        TableRow row = (TableRow) TBLBillNo.getChildAt(1);
                                        TBLBillNo.removeView(row);
                                    }
                                    // A reply beginning with "#" is treated as a server message
                                    // and shown as is, with no rows added.
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        try {
                                            Toast.makeText(getActivity(), "Click on GC to view POD", Toast.LENGTH_LONG).show();

                                            // Each record must end with "~": for "A,B~C,D~" the
                                            // loop adds rows [A,B] and [C,D], then stops at the
                                            // empty string. Trailing text without "~" makes
                                            // indexOf return -1, substring throws, and the catch
                                            // shows the exception message while the rows already
                                            // added stay.
                                            while (ReturnValue.length() > 0) {
                                                int Spos2 = ReturnValue.indexOf("~");
                                                String Fulltxt = ReturnValue.substring(0, Spos2);
                                                String[] arr = Fulltxt.split(",");
                                                addDetailRowToTable(arr, arr.length);
                                                ReturnValue = ReturnValue.substring(Spos2 + 1);
                                            }
                                        } catch (Exception ex) {
                                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // Reached after both the message branch and the row branch,
                                    // because parsing exceptions are caught above.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // Hides the soft keyboard opened for the bill number field,
                                    // using that field's window token.
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(edtBillNo.getWindowToken(), 0);
                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {
                                }
                            }).createRequet().sendRequestText();
                }
            }
        });
    }

    /**
     * Builds one table row from a record's fields and appends it to TBLBillNo. Field 13 becomes
     * the party label text instead of a cell, so the last record processed decides that label. Cnt
     * must not exceed Job.length. A tap on the row reads Job[16], so the click needs at least 17
     * fields.
     */
    public void addDetailRowToTable(final String[] Job, int Cnt) {

        float fontSize = getResources().getDimension(R.dimen.Text_SmallFont);
        // Converts the small-font dimension from pixels back to density-independent units for
        // setTextSize, which takes scaled units; 21 px at density 1.5 gives 14, and the cast drops
        // any fraction.
        int dpValue = (int) (fontSize / getResources().getDisplayMetrics().density);
        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // rowview is inflated without a parent, and its rowdefault TableRow is the view added to
        // the table.
        View vw2 = inflater2.inflate(R.layout.rowview, null);
        TableRow rw = (TableRow) vw2.findViewById(R.id.rowdefault);
        for (int i = 0; i < Cnt; i++) {
            if (i == 13)
                txtParty.setText(Job[i].toString());
            else {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View vw = inflater.inflate(R.layout.txtview, null);
                TextView rs = (TextView) vw.findViewById(R.id.txtdefault);
                rs.setPadding(10, 20, 20, 20);
                rs.setTextColor(Color.parseColor("#363636"));

                // Fields 4, 5 and 14 are right-aligned; every other cell is left-aligned.
                if ((i == 4) || (i == 5) || (i == 14)) rs.setGravity(Gravity.RIGHT);
                else rs.setGravity(Gravity.LEFT);//0X03

                // Field 0 is drawn in red, and even indexes get a light background, so field 0
                // shows red text on the shaded colour.
                if ((i == 0)) rs.setTextColor(Color.parseColor("#FF0000"));
                if ((i % 2) == 0) rs.setBackgroundColor(Color.parseColor("#e9faea"));

                rs.setTextSize(dpValue);
                rs.setText(Job[i].toString());
                rw.addView(vw);
            }
        }
        // Each row gets its own listener that captures that record's Job array, which is why Job
        // is declared final.
        rw.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                progressMessage = "pl wait !!! . Loading POD...";
                String docURL = Job[16].toString();

                try {
                    // First tries to start Chrome's main activity by explicit component, with the
                    // address as data; if that component is not found, startActivity throws
                    // ActivityNotFoundException.
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                    sendIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    sendIntent.setData(Uri.parse(docURL));
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {
                    // Chrome browser presumably not installed so allow user to choose instead
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(docURL));
                    // Falls back to a generic view intent so the system picks any app that handles
                    // the address.
                    startActivity(sendIntent);
                }
            }
        });
        // Rows are appended after the header in the order the records arrive.
        TBLBillNo.addView(rw);
    }
}
