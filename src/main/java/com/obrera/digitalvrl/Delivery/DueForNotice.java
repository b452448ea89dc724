/*
 * Lists consignments due for notice at a chosen delivery branch. onActivityCreated binds the views
 * and fills an autocomplete field from the stored delivery branch list. Pressing the button clears
 * the table, derives a branch code from the field's text and posts a DDL_NOTICE_DUE request to the
 * booking endpoint. The reply is either a '#'-prefixed message, shown as an alert, or
 * '~'-terminated records, each split on commas and turned into one TableRow through
 * RepetativeClass.addDetailRowToTable.
 */
package com.obrera.digitalvrl.Delivery;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DueForNotice extends Fragment {

    GlobalFunctions GF;
    AutoCompleteTextView txtBranchCode;
    Button btnShowdetails;
    TableLayout TBLNOTICE;
    /**
     * Shared helper, used both for the branch list and for building each table row.
     */
    RepetativeClass RClass = new RepetativeClass();
    String DlyBranch="";

    ProgressDialog progressDialog;
    String progressMessage;
    String strurl;
    String[] DLYBRCH;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // creating view to connect java file to xml file
        View v = inflater.inflate(R.layout.dly_consignments_duefornotice, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        txtBranchCode=getActivity().findViewById(R.id.txtBranchCode);
        btnShowdetails=getActivity().findViewById(R.id.btnShowdetails);
        TBLNOTICE=getActivity().findViewById(R.id.TBLNOTICE);

        GF = (GlobalFunctions)getActivity().getApplicationContext();

        DlyBranch = RClass.ALLDLYBranch(getActivity(),0,0);
        DLYBRCH = DlyBranch.split(",");
        // "".split(",") yields one empty element, so an empty stored list is caught here and the
        // field gets no suggestions.
        if (DLYBRCH[0].equals("")){
            Toast.makeText(getActivity(), "Download Branch List , then try this Option...", Toast.LENGTH_LONG).show();
        }else {
            List<String> DLYBRNCH = Arrays.asList(DLYBRCH);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, DLYBRNCH);
            txtBranchCode.setAdapter(adapter1);
            txtBranchCode.setThreshold(2);
        }

        btnShowdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty branch field the click does nothing, and no alert is shown.
                if (txtBranchCode.getText().length()>0) {
                    // emptying the existing records on details button click
                    while (TBLNOTICE.getChildCount() > 0) {
                        TableRow row = (TableRow) TBLNOTICE.getChildAt(0);
                        TBLNOTICE.removeView(row);
                    }
                    progressMessage = "pl wait. loading data...";

                    strurl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                    // here .split is used to remove the branch name and extract only its code
                    String[] A = txtBranchCode.getText().toString().split("-");
                    String BrCode = "";
                    // Three parts, e.g. "A-B-C", give code C; with two or more parts otherwise,
                    // the second part is used, so "B-C" gives C. Text without a '-' leaves BrCode
                    // empty, and the request is still sent with it.
                    if (A.length == 3) {
                        BrCode = A[2].toString();
                    } else if (A.length > 1) {
                        BrCode = A[1].toString();
                    }
                    // storing the request with all necessary information in form of HashMap
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("App", "Booking");
                    params.put("CASE", "DDL_NOTICE_DUE");
                    params.put("BRCODE", BrCode);
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A random value, so that repeated requests never carry identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));

                    // sending the request using WatchVolleyResponse
                    WatchVolleyResponse.with(getActivity()).toUrl(strurl).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        // The dialog created here before sending is dismissed in the success
                        // callback.
                        @Override
                        public void preSendndRequestText() {
                            // show progress dialog
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText response) {
                            String result = response.getResponseText();

                            // remove progress dialog
                            progressDialog.dismiss();

                            // Drops any HTML page that follows the payload; a DOCTYPE at position
                            // 0 leaves the text as it is.
                            int endPosition = result.indexOf("<!DOCTYPE");
                            String Temp = result;
                            if (endPosition > 0) {
                                Temp = result.substring(0, endPosition);
                            }
                            // Removes blank-line pairs before the records are parsed.
                            Temp = Temp.replace("\r\n\r\n", "");
                            String Detail[] = new String[1];
                            Detail[0] = "";
                            // proceeding in detailing the display and result
                            if (Temp.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                Detail[0] = Temp;
                                alert.showAlertDialog(getActivity(), "Info", Temp, true);
                            } else {
                                int i = 0;
                                int end;
                                Detail[0] = "";
                                try {
                                    // Each pass consumes one record: the text up to the next '~'
                                    // becomes a row and the remainder is kept. For "a,b~c,d~", two
                                    // rows are added with i at 0 and then 1. A final record
                                    // without '~' gives end -1, so substring throws and the catch
                                    // shows the message; rows already added stay in the table.
                                    while (Temp.length() > 0) {
                                        end = Temp.indexOf("~");

                                        String dtl = Temp.substring(0, end);
                                        Detail = dtl.split(",");

                                        // The row index i, the tag "NOTICEDUE" and the colour are
                                        // passed to addDetailRowToTable, which builds the TableRow
                                        // from the comma-split cells.
                                        TableRow tbrow = RClass.addDetailRowToTable(Detail, Detail.length, i, getActivity(), "NOTICEDUE", "#F2F5A9");
                                        TBLNOTICE.addView(tbrow);

                                        Temp = Temp.substring(end + 1);
                                        i = i + 1;
                                    }
                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            // Hides the keyboard after the reply has been handled.
                            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(txtBranchCode.getWindowToken(), 0);
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }

                    }).createRequet().sendRequestText();
                }
            }
        });
    }
}
