/*
 * Loads the consignee stock list for the logged-in user as soon as the host activity is created,
 * and lays it out as a table. The request uses case CONSNEESTOCK. The success callback clears the
 * table and rebuilds it from the '~'-separated reply, treating the first record as the header row.
 * addDetailRowToTable draws row 0 dark and stripes even columns of later rows.
 */
package com.obrera.digitalvrl.Customer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ConsigneeStockDetails extends Fragment {
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String ProgressMessage;
    /**
     * Holds only rows built from the reply; the header is also a reply record and is rebuilt on
     * each load.
     */
    TableLayout TBLCNEESTOCK;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cust_lrstockdata, container, false);
        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        TBLCNEESTOCK=(TableLayout)getActivity().findViewById(R.id.TBLCNEESTOCK);

        // Turns off StrictMode checks for the current thread, so disk or network access on the
        // main thread is neither flagged nor stopped.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Loading Stock Details from Server
        String urlString = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
        ProgressMessage = "pl wait..... Loading.";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "AcParty");
        params.put("CASE", "CONSNEESTOCK");
        params.put("EMPID", GF.getAcLoginCode().toString());
        params.put("IMEINO",GF.getIMEINo().toString());
        // A random value makes each request's parameter set distinct.
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(urlString).
                withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                    public void onServerRespondsWithSuccess(MResultText txt) {
                        int i = 0;
                        int ColumnCnt = 0;
                        String ResponseId = "";
                        String ReturnValue = txt.getResponseText();
                        String[] arr = new String[1];
                        // Text from an HTML "<!DOCTYPE" marker onward is dropped only when
                        // something precedes it.
                        int ERRPOS = ReturnValue.indexOf("<!DOCTYPE");
                        if (ERRPOS > 0) {
                            ReturnValue = ReturnValue.substring(0, ERRPOS);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // Remove all Rows
                        while (TBLCNEESTOCK.getChildCount() >=1) {
                            TableRow row = (TableRow) TBLCNEESTOCK.getChildAt(0);
                            TBLCNEESTOCK.removeView(row);
                        }
                        if (ReturnValue.startsWith("#")) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(ReturnValue)
                                    .setTitle("Info")
                                    .setCancelable(false)
                                    .setIcon(R.drawable.digitalvrl)
                                    .setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                            final AlertDialog alert = builder.create();
                            alert.show();
                        } else {
                            try {
                                // Counts records read so far and is passed as the row index, so
                                // record 0 is drawn as the header.
                                int Columns=0;
                                while (ReturnValue.length() > 0) {
                                    // Each record must end with "~". Otherwise indexOf gives -1
                                    // and substring throws; the catch shows a toast and keeps the
                                    // rows added so far.
                                    i = ReturnValue.indexOf("~");
                                    ResponseId = ReturnValue.substring(0, i);
                                    // Without a limit, split drops trailing empty fields, so
                                    // "a,b,,~" yields two cells. Column counts can therefore
                                    // differ from row to row, and each row is sized to its own
                                    // array length.
                                    arr = ResponseId.split(",");
                                    ColumnCnt = arr.length;
                                    addDetailRowToTable(arr, ColumnCnt, Columns);
                                    ReturnValue = ReturnValue.substring(i + 1);
                                    Columns++;
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    @Override
                    public void onExceptionOccured(Exception exp) {
                    }
                }).createRequet().sendRequestText();
    }
    /**
     * Appends one row of ColmnCounts cells to TBLCNEESTOCK; Rowvalue 0 marks the header row.
     */
    public void addDetailRowToTable(String[] MthlySummary, int ColmnCounts,int Rowvalue) {
        // Dividing the pixel dimension by density gives the number passed to setTextSize: 24 px at
        // density 2.0 gives 12.
        int itxtsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        TableRow MLRowDet = (TableRow) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
        for (int i = 0; i < ColmnCounts; i++) {
            View child = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView txtCell = (TextView) child.findViewById(R.id.txtdefault);
            txtCell.setPadding(10, 10, 20, 10);
            // Row 0 gets a dark background with white text; later rows use dark text on the
            // default or striped background.
            if (Rowvalue == 0) {
                txtCell.setBackgroundColor(Color.parseColor("#363636"));
                txtCell.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                txtCell.setTextColor(Color.parseColor("#363636"));
            }
            txtCell.setGravity(Gravity.LEFT);
            // Even-column striping is skipped on the header, so its dark background is not
            // overwritten.
            if (i % 2 == 0 && Rowvalue != 0) {
                txtCell.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            txtCell.setTextSize(itxtsize);
            txtCell.setText(MthlySummary[i].toString());
            MLRowDet.addView(child);
        }
        TBLCNEESTOCK.addView(MLRowDet);
    }
}
