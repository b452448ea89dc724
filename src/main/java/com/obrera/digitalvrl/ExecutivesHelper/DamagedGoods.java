/*
 * Looks up the damage records for a GC number and fills a table with one tappable row per record.
 * The button requires more than four characters before LoadDamages posts CASE DAMAGEDGOODS to the
 * booking page. On reply the text is cleaned and the table is cut back to its caption row. A
 * #-prefixed reply is then shown as a message. Otherwise each "~"-separated record with at least
 * four comma-separated fields becomes a row, and clicking the row opens ShowImageView with that
 * record's image url and remarks.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the damage reports recorded against a GC number (date, branch, remarks); tapping a row
 * shows that report's photo.
 */
public class DamagedGoods extends Fragment {
    /**
     * This is set as the action of the ShowImageView intent; the explicit class, not this action,
     * picks the activity that opens.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
    GlobalFunctions GF;
    EditText edtGC;
    Button btnimgdsp;
    TableLayout tablelt;
    ProgressDialog progressDialog;
    String ProgressMessage = "", ReturnValue = "";
    /**
     * Builds the result rows; one instance serves the whole life of the fragment.
     */
    RepetativeClass RClass = new RepetativeClass();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exe_damagedgoods, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        edtGC = (EditText) getActivity().findViewById(R.id.edtGC);
        btnimgdsp = (Button) getActivity().findViewById(R.id.btnimgdsp);
        tablelt = (TableLayout) getActivity().findViewById(R.id.tablelt);

        btnimgdsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than four characters are required, so at least five are needed; a
                // four-character entry shows the alert and sends nothing.
                if (edtGC.getText().length() > 4) {
                    LoadDamages(edtGC.getText().toString());
                } else {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Enter Valid GC No", false);
                }
            }
        });
    }

    private void LoadDamages(String GCNo) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
        // Set before the request because preSendndRequestText reads it when it builds the dialog.
        ProgressMessage = "pl wait..... Loading.";
        Map<String, String> PostData = new HashMap<String, String>();
        PostData.put("App", "Booking");
        PostData.put("CASE", "DAMAGEDGOODS");
        PostData.put("GCNO", GCNo);
        PostData.put("EMPID", GF.getEmpId().toString());
        PostData.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(PostData)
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
                    public void onServerRespondsWithSuccess(MResultText result) {
                        if (getActivity() == null) return; // the screen was left or rotated meanwhile
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ReturnValue = result.getResponseText();
                        // This is the same reply cleanup as the other screens: text before a
                        // following HTML page is kept, and blank-line pairs are removed.
                        int doctypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                        if (doctypeIndex > 0) {
                            ReturnValue = ReturnValue.substring(0, doctypeIndex);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // The caption row (tablerw) stays; earlier results go.
                        while (tablelt.getChildCount() > 1) {
                            tablelt.removeViewAt(1);
                        }
                        // The table is already emptied at this point, so a #-reply leaves only the
                        // caption row on screen.
                        if (ReturnValue.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue.substring(1), false);
                            return;
                        }
                        // Each row is "date,branch,remarks,image url~".
                        String[] Rows = ReturnValue.split("~");
                        for (int i = 0; i < Rows.length; i++) {
                            // The array is final so that this row's click listener captures this
                            // record's own array, not a later one.
                            final String[] Cols = Rows[i].split(",");
                            // Records with fewer than four fields are skipped because Cols[3] is
                            // read on click; extra fields pass but are not used.
                            if (Cols.length < 4) {
                                continue;
                            }
                            // Passes 3 as the column count and i + 1 as the row index. The first
                            // record therefore gets 1, one after the caption row at 0, as in
                            // ViewConsigneeCopy.
                            TableRow row = RClass.addDetailRowToTable(Cols, 3, i + 1, getActivity(), "", "#e9faea");
                            row.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), ShowImageView.class);
                                    intent.setAction(SHOW_DIALOG_ACTION);
                                    // The url (field 3) and the remarks (field 2) travel under the
                                    // keys Imageurl and details.
                                    intent.putExtra("Imageurl", Cols[3]);
                                    intent.putExtra("details", Cols[2]);
                                    startActivity(intent);
                                }
                            });
                            tablelt.addView(row);
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                        // An error closes the dialog only; the table keeps what it already showed,
                        // which may be just the caption row.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }).createRequet().sendRequestText();
    }
}
