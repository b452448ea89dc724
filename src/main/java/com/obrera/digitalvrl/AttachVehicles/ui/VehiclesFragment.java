/*
 * Looks up vehicles for a 10-character PAN typed by the user and shows them as rows of a table.
 * The button listener checks the length, then posts a form request to a server page built from
 * GlobalFunctions fields. On success it clears the table, splits the reply into records at each
 * '~' and fields at each ',', and passes each record to addDetailRowToTable. A reply starting with
 * '#' is shown as an alert instead. The pre-send callback creates the progress dialog and the
 * success callback dismisses it, so the two callbacks share that field.
 */
package com.obrera.digitalvrl.AttachVehicles.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class VehiclesFragment extends Fragment {
    EditText edtPAN;
    Button btnShow;
    TableLayout TBLVEHLIST;
    ProgressDialog progressDialog;
    /**
     * ReturnValue holds the reply text and is cut down record by record while parsing;
     * progressMessage is set before each request and read by the pre-send callback.
     */
    String ReturnValue, progressMessage;

    GlobalFunctions GF;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicles, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtPAN = (EditText) getActivity().findViewById(R.id.edtPAN);
        btnShow = (Button) getActivity().findViewById(R.id.btnSHOW);
        TBLVEHLIST = (TableLayout) getActivity().findViewById(R.id.TBLVEHLIST);

        // The application object is cast to GlobalFunctions, which supplies the server address
        // parts and the USERID value.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Only a text of exactly 10 characters is sent; any other length, including empty,
             // shows an alert and sends nothing.
             if(edtPAN.getText().length()==10){
            final String serverUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
            progressMessage = "wait.. Loading data....";
            Map<String, String> postParams = new HashMap<>();
                 postParams.put("App", "JobShop");
                 postParams.put("CASE", "CIVIL_VEHLIST_ONPANNO");
                 postParams.put("PANNO", edtPAN.getText().toString());
                 postParams.put("USERID", GF.getAtchVehPANNO().toString());
                 // A random number in [0,1) gives each request a different parameter value.
                 postParams.put("ABC", String.valueOf(Math.random()));

                 WatchVolleyResponse.with(getActivity())
                     .toUrl(serverUrl)
                     .withParams(postParams)
                     .setCallBackText(new WatchVolleyResponse.ResponseText() {
                         @Override
                         public void onServerRespondsWithSuccess(@NonNull MResultText resultText) {
                             ReturnValue = resultText.getResponseText();
                             // Everything from the first '<!DOCTYPE' on is dropped; k is -1 when
                             // the marker is absent, and a marker at position 0 gives k == 0 and
                             // is left in place.
                             int k = ReturnValue.indexOf("<!DOCTYPE");
                             if (k > 0)
                                 ReturnValue = ReturnValue.substring(0, k);

                             // Every blank-line pair in the text is removed, not only one at the
                             // end.
                             ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                     /*Remove the old loaded rows */
                             while (TBLVEHLIST.getChildCount() >= 1) {
                                 // Always taking child 0 empties the table whatever its size; the
                                 // cast expects every child to be a TableRow, which is what
                                 // addDetailRowToTable adds.
                                 TableRow tr = (TableRow) TBLVEHLIST.getChildAt(0);
                                 TBLVEHLIST.removeView(tr);
                             }

                             // A reply starting with '#' goes to the alert in the outer else
                             // branch; any other reply is parsed as table data.
                             if (!ReturnValue.startsWith("#")) {
                                 if (ReturnValue.startsWith("#")) {
                                     AlertDialogManager alert = new AlertDialogManager();
                                     alert.showAlertDialog(getActivity(), "Info",ReturnValue, true);
                                 } else {

                                     // facnt counts records; the first record (facnt 0) is drawn
                                     // as the header row.
                                     int facnt = 0;
                                     String[] f = {""};

                                     try {
                                         while (ReturnValue.length() > 0) {

                                             // Example: 'A,B~C,D~' yields record 'A,B' with rest
                                             // 'C,D~', then record 'C,D' with an empty rest that
                                             // ends the loop. If text remains with no '~', k is
                                             // -1, substring throws, and the catch shows the
                                             // message as a toast while keeping the rows already
                                             // added.
                                             k = ReturnValue.indexOf("~");
                                             f = ReturnValue.substring(0, k).split(",");
                                             addDetailRowToTable(f, f.length, facnt, TBLVEHLIST, "#e9faea");
                                             ReturnValue = ReturnValue.substring(k + 1);

                                             facnt++;
                                         }

                                     } catch (Exception e) {
                                         Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                     }
                                 }
                             } else {

                                 AlertDialogManager alert = new AlertDialogManager();
                                 alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                             }

                             // This is the only place the dialog created in preSendndRequestText
                             // is dismissed, after the rows are drawn or the alert is shown.
                             if (progressDialog.isShowing()) {
                                 progressDialog.dismiss();
                             }
                             // Hides the keyboard left open from typing the PAN.
                             InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                             imm.hideSoftInputFromWindow(edtPAN.getWindowToken(), 0);
                         }
                         @Override
                         public void onExceptionOccured(@NonNull Exception exception) {
                         }

                         @Override
                         public void preSendndRequestText() {
                             // Runs before the request is sent; the dialog cannot be cancelled by
                             // the user, so it stays up until the success callback dismisses it.
                             progressDialog = new ProgressDialog(getActivity());
                             progressDialog.setIndeterminate(true);
                             progressDialog.setCancelable(false);
                             progressDialog.setIcon(R.drawable.digitalvrl);
                             progressDialog.setTitle(R.string.app_name);
                             progressDialog.setMessage(progressMessage);
                             progressDialog.show();
                         };

                     }).createRequet().sendRequestText();
             }else
             {
                 AlertDialogManager alert = new AlertDialogManager();
                 alert.showAlertDialog(getActivity(), "Info", "LENGTH OF PAN NO DOES NOT MATCH ", true);
             }
            }
        });

    }

    /**
     * Builds one TableRow from RowVal and appends it to TBLNAME. numCols must not exceed
     * RowVal.length, because every index below numCols is read. A rwcnt of 0 styles the row as a
     * header, and color is a hex string for Color.parseColor, used on even cells of data rows.
     */
    public void addDetailRowToTable(String[] RowVal, int numCols, int rwcnt, TableLayout TBLNAME, String color) {

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Dividing the pixel size by density gives a dp number, which setTextSize then reads as
        // sp; for example, 28 px at density 2.0 gives 14.
        int RealSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / metrics.density);

        LayoutInflater rowViewinflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = rowViewinflater.inflate(R.layout.rowview, null);
        TableRow tr = (TableRow) rowView.findViewById(R.id.rowdefault);

        for (int i = 0; i < numCols; i++) {

            LayoutInflater txtViewinflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View txtView = txtViewinflater.inflate(R.layout.txtview, null);
            TextView txt = (TextView) txtView.findViewById(R.id.txtdefault);
            txt.setPadding(10, 10, 20, 10);

            // Columns 0, 1 and 3 are right-aligned and the rest left-aligned, both in the same
            // text colour; a header row later overrides this with center gravity.
            if (i == 0 || i == 1 || i == 3) {
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.RIGHT);
            } else {
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.LEFT);
            }
            // Even columns of data rows get the given background, so with 5 columns cells 0, 2 and
            // 4 are shaded.
            if (i % 2 == 0 && rwcnt != 0) {
                txt.setBackgroundColor(Color.parseColor(color));
            }

            // A header row gets a dark row background with white, centered text.
            if (rwcnt == 0) {
                tr.setBackgroundColor(Color.parseColor("#363636"));
                txt.setTextColor(Color.parseColor("#FFFFFF"));
                txt.setTextSize(RealSize);
                txt.setGravity(Gravity.CENTER);
                txt.setText(RowVal[i].toString());

            } else {
                // Data rows keep the text colour set above, on a white row background.
                tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txt.setTextSize(RealSize);
            }

            txt.setText(RowVal[i].toString());
            // The whole inflated view is added to the row, not only the TextView found inside it.
            tr.addView(txtView);
        }

        TBLNAME.addView(tr);

    }
}
