/*
 * Looks up a tyre ledger by the entered VRLNO and shows it as a nine-column table, with supplier
 * and tyre details above it. Pressing the show button posts the number to the job-shop page, but
 * only when it has more than three characters. The reply is cut into '~'-terminated rows of
 * comma-separated fields, and each row goes through addDetailRowToTable into TBLLEDGER, the first
 * as a header. The first data row also fills the supplier and detail labels.
 */
package com.obrera.digitalvrl.Tyre;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class Tyre_Ledger extends Fragment {
    TableLayout TBLLEDGER;
    TextView txtSupplier, txtTyreDetails;
    EditText edtVRLNo;
    Button btnShow;
    ProgressDialog progressDialog;
    /**
     * Read by preSendndRequestText when it builds the dialog, so it is set before each request.
     */
    String ProgressMessage;
    GlobalFunctions GF;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tyre_ledger, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Found through the activity, so the fragment's layout must already be in the activity's
        // view hierarchy.
        edtVRLNo = (EditText) getActivity().findViewById(R.id.edtvrlno);
        btnShow = (Button) getActivity().findViewById(R.id.btnShow);
        txtSupplier = (TextView) getActivity().findViewById(R.id.txtSupplier);
        txtTyreDetails = (TextView) getActivity().findViewById(R.id.txtdetails);
        TBLLEDGER = (TableLayout) getActivity().findViewById(R.id.TBLTYRELED);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Lifts all StrictMode thread checks on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "";
                // Input of three characters or fewer sends nothing and shows no message.
                if (edtVRLNo.getText().length() > 3) {
                    url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                    ProgressMessage = "pl wait..... Loading.";

                    Map<String, String> params = new HashMap<>();
                    params.put("App", "JobShop");
                    params.put("CASE", "TYRELEDGERONVRLNO");
                    params.put("VRLNO", edtVRLNo.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A fresh random number makes each request's parameter set differ from the
                    // previous one.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(params)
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
                                public void onServerRespondsWithSuccess(MResultText response) {
                                    // The dialog is dismissed first, before any parsing.
                                    progressDialog.dismiss();
                                    String ReturnValue = response.getResponseText();
                                    String[] DocRows;
                                    // Text from an HTML doctype onward is cut off, but only when
                                    // the marker is not at the very start.
                                    int Position = ReturnValue.indexOf("<!DOCTYPE");
                                    if (Position > 0) {
                                        ReturnValue = ReturnValue.substring(0, Position);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    // Clears the old ledger rows; the supplier and detail labels
                                    // are rewritten only when a data row arrives.
                                    while (TBLLEDGER.getChildCount() >= 1) {
                                        TableRow row = (TableRow) TBLLEDGER.getChildAt(0);
                                        TBLLEDGER.removeView(row);
                                    }

                                    // '#' replies are messages and are shown as a toast, leaving
                                    // the table empty.
                                    if (ReturnValue.startsWith("#")) {
                                        Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                                    } else {
                                        if (ReturnValue.startsWith("#")) {
                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(), "Info", ReturnValue, Boolean.valueOf(true));
                                        } else {
                                            try {
                                                int rowtype = 0;
                                                int count = 0;
                                                // rows end with '~', columns are comma separated
                                                while (ReturnValue.length() > 0) {
                                                    // Any remaining text without a closing '~' makes
                                                    // substring throw, and the catch shows the exception
                                                    // message as a toast.
                                                    Position = ReturnValue.indexOf("~");
                                                    DocRows = ReturnValue.substring(0, Position).split(",");
                                                    // Only fields 0 to 8 of each row are drawn in the
                                                    // table.
                                                    count = 9;
                                                    addDetailRowToTable(DocRows, count, rowtype);
                                                    // The first data row (rowtype 1) fills the labels:
                                                    // field 10 is the supplier, and fields 12, 13 and 14
                                                    // are joined, so A, B, C gives "A - B - C". That row
                                                    // needs at least 15 fields; otherwise the index
                                                    // throws into the catch after the row has already
                                                    // been added.
                                                    if (rowtype == 1) {
                                                        txtSupplier.setText(DocRows[10]);
                                                        txtTyreDetails.setText(DocRows[12] + " - " + DocRows[13] + " - " + DocRows[14]);
                                                    }

                                                    ReturnValue = ReturnValue.substring(Position + 1);
                                                    rowtype++;
                                                }

                                            } catch (Exception e) {
                                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {

                                }
                            })
                            .createRequet().sendRequestText();
                }
            }
        });

    }


    /**
     * Adds one row of count cells to TBLLEDGER. rowfor 0 paints the row dark with white text;
     * other rows are white with a tint on even-numbered cells (0, 2, 4 and so on).
     */
    public void addDetailRowToTable(String[] Job, int count, int rowfor) {
        // Text size in dp: the pixel dimension divided by screen density.
        int detailText = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        TableRow row = (TableRow) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);

        TextView txtdefault = null;

        for (int i = 0; i < count; i++) {
            View txtview = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.txtview, null);
            txtdefault = (TextView) txtview.findViewById(R.id.txtdefault);
            txtdefault.setPadding(10, 10, 20, 10);
            if (rowfor == 0) {
                row.setBackgroundColor(Color.parseColor("#363636"));
                txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtdefault.setTextColor(Color.parseColor("#363636"));
                if (i % 2 == 0) {
                    txtdefault.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }
            txtdefault.setGravity(Gravity.LEFT);
            txtdefault.setTextSize(detailText);
            // A row with fewer than count fields throws here and ends the parsing loop.
            txtdefault.setText(Job[i]);

            row.addView(txtview);
        }
        TBLLEDGER.addView(row);
    }
}
