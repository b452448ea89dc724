/*
 * Requests a TPT users report from the configured server and renders it as a three-column table:
 * the first row is styled as a header, and the third column of data rows opens the dialer.
 * onActivityCreated builds the request parameters, shows a progress dialog in the pre-send
 * callback, and on success clears TBLtptusers before walking the plain-text reply row by row
 * through addDetailRowToTable. A reply that starts with "#" is shown as a toast instead of a
 * table.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class TPT_Users extends Fragment {

    ProgressDialog progressDialog;
    String ProgressMessage;
    GlobalFunctions GF;
    TableLayout TBLtptusers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rep_tpt_users, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TBLtptusers = (TableLayout) getActivity().findViewById(R.id.TBLtptusers);
        GF = ((GlobalFunctions) getActivity().getApplicationContext());
        // Replaces this thread's StrictMode policy with one that permits everything, including
        // network and disk access, for the rest of the thread's life.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        String serverurl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        ProgressMessage = "pl wait..... Loading.";
        Map<String, String> paramlist = new HashMap<>();
        paramlist.put("App", "JobShop");
        paramlist.put("CASE", "TPT_USERS");
        paramlist.put("EMPID", GF.getEmpId().toString());
        paramlist.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
        paramlist.put("IMEINO", GF.getIMEINo().toString());
        // A new random value is sent with each request, so no two requests carry identical
        // parameters.
        paramlist.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity())
                .toUrl(serverurl)
                .withParams(paramlist)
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
                    public void onServerRespondsWithSuccess(MResultText mMResultText) {

                        // The dialog is created in preSendndRequestText, so this callback depends
                        // on that one having run first.
                        progressDialog.dismiss();
                        String separated, rta;
                        rta = mMResultText.getResponseText();
                        // Drops an HTML document that follows the payload; at index 0, or when
                        // none is found, the whole text is kept.
                        int index = rta.indexOf("<!DOCTYPE");
                        if (index > 0) {
                            separated = rta.substring(0, index);
                        } else {
                            separated = rta;
                        }
                        separated = separated.replace("\r\n\r\n", "");
                        // Removes the rows of any earlier response so a reload does not append to
                        // them; each child is cast to TableRow.
                        while (TBLtptusers.getChildCount() >= 1) {
                            TableRow Trow = (TableRow) TBLtptusers.getChildAt(0);
                            TBLtptusers.removeView(Trow);
                        }
                        // A leading "#" marks a server message rather than table data.
                        if (separated.startsWith("#")) {
                            Toast.makeText(getActivity(), separated, Toast.LENGTH_LONG).show();
                        } else {

                            String[] TableCols = new String[1];
                            TableCols[0] = "";
                            if (separated.startsWith("#")) {
                                AlertDialogManager adm = new AlertDialogManager();
                                adm.showAlertDialog(getActivity(), "Info", separated, true);
                            } else {
                                int startrow = 0;
                                try {
                                    // rows are separated by "~", columns by ","
                                    while (separated.length() > 0) {
                                        // Each pass consumes one "~"-terminated segment; e.g.
                                        // "NAME,DESIG,MOBILE~Ann,Clerk,9876543210~" yields a
                                        // header row and then one data row. If text remains with
                                        // no further "~", indexOf returns -1 and substring throws;
                                        // the catch shows that as a toast and keeps the rows
                                        // already added.
                                        int idxtbl = separated.indexOf("~");
                                        String[] TableHeight = separated.substring(0, idxtbl).split(",");
                                        // startrow is 0 only for the first segment, so only that
                                        // row gets header styling.
                                        addDetailRowToTable(TableHeight, 3, startrow);
                                        separated = separated.substring(idxtbl + 1);
                                        startrow = startrow + 1;
                                    }
                                } catch (Exception e) {
                                    // Also catches segments with fewer than three fields, because
                                    // addDetailRowToTable reads index 2; rendering stops at that
                                    // segment.
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                })
                .createRequet()
                .sendRequestText();
    }

    /**
     * Appends one row of cols cells to TBLtptusers. Type 0 paints every cell dark with white text;
     * other values give dark text with the even-index columns tinted. TableColumns needs at least
     * three entries, even for the header, because index 2 is read for every cell.
     */
    public void addDetailRowToTable(final String[] TableColumns, int cols, final int Type) {
        int smallfontSize = (int) ((getResources().getDimension(R.dimen.Text_SmallFont)) / getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.rowview, null, false);
        TableRow rw = (TableRow) rowView.findViewById(R.id.rowdefault);

        for (int i = 0; i < cols; i++) {

            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vi = inflater.inflate(R.layout.txtview, null);
            TextView val = (TextView) vi.findViewById(R.id.txtdefault);
            val.setPadding(10, 10, 20, 10);
            val.setTextColor(Color.parseColor("#363636"));
            if (i % 2 == 0) {
                val.setBackgroundColor(Color.parseColor("#e9faea"));

            }

            val.setTextSize(smallfontSize);
            val.setText(TableColumns[i]);
            val.setGravity(Gravity.LEFT);
            if (Type == 0) {
                // Set after the tint, so header cells override it.
                val.setBackgroundColor(Color.parseColor("#363636"));
                val.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // The same value for every cell; only the listener on column 2 uses it.
            final String PhoneNo = TableColumns[2].toString().trim();
            if (Type != 0) {
                if (i == 2) {
                    val.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // Ten-digit numbers are dialed as they are, and any other length gets
                            // a leading "+"; e.g. "919876543210" becomes tel:+919876543210.
                            intent.setData(Uri.parse("tel:" + (PhoneNo.length() == 10 ? "" : "+") + PhoneNo));
                            startActivity(intent);
                        }
                    });
                }
            }

            rw.addView(vi);
        }
        TBLtptusers.addView(rw);
    }

}
