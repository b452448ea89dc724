/*
 * Shows a monthly delay report as a table inside a fragment. Month and year spinners default to
 * the current month, and the button sends those values with the employee and device identifiers to
 * a server page. The success callback trims the response text and clears every table row except
 * the first. It then reads records ended by "~", each split on commas, and passes each one to
 * addDetailRowToTable as one row of 11 cells. A blank separator row goes in whenever the first
 * field changes from one record to the next. ReturnValue and progressDialog are shared between the
 * click handler and its callbacks.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FTLDelayReport extends Fragment {
    /**
     * Holds the raw response text, which the parsing loop then uses up one record at a time until
     * it is empty.
     */
    String ReturnValue;
    String progressMessage;
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    Button btnDisplay;
    Spinner spnrMonth,spnrYear;
    /**
     * Report table; the row at index 0 is kept across requests and all later rows are rebuilt from
     * each response.
     */
    TableLayout TBLFTL;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.rep_ftl_delayreport, container, false);
        return rootView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, so this relies on the fragment layout already
        // being attached, which onActivityCreated follows.
        btnDisplay =  getActivity().findViewById(R.id.btnDisplay);
        spnrMonth =  getActivity().findViewById(R.id.spnrMonth);
        spnrYear =  getActivity().findViewById(R.id.spnrYear);
        TBLFTL = getActivity().findViewById(R.id.TBLFTLDELAY);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        List<String> yearslist = new ArrayList<String>();
        // Only the previous and current year are offered, so the current year always sits at
        // adapter position 1.
        yearslist.add(String.valueOf((Calendar.getInstance().get(Calendar.YEAR))-1));
        yearslist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> year_adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, yearslist);
        year_adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(year_adapter);
        List<String> monthlist = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        ArrayAdapter<String> month_adapter= new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, monthlist);
        month_adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(month_adapter);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int spnsltyear=year_adapter.getPosition(String.valueOf(year));
        spnrYear.setSelection(spnsltyear);
        // Calendar.MONTH is zero-based, so one is added and single digits are zero-padded to match
        // the spinner items: March gives MONTH 2, then "3", then "03", while October gives MONTH 9
        // and "10" with no padding.
        String mon=String.valueOf(month + 1);
        if(month<9){
            mon="0"+String.valueOf(month + 1);
        }
        int spnslmonyear=month_adapter.getPosition(String.valueOf(mon));
        spnrMonth.setSelection(spnslmonyear);
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                progressMessage = "FTL Delay Report....";
                // The endpoint is built from the server scheme, address and prefix held by the
                // application object.
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App","JobShop");
                params.put("CASE", "FTLDELAYREPORT");
                params.put("MONTH",spnrMonth.getSelectedItem().toString());
                params.put("YEAR",spnrYear.getSelectedItem().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A random value goes with every request, so repeated requests for the same month
                // never carry identical parameters.
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                // The dialog is created here before sending and is closed at the
                                // end of the success callback.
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
                                ReturnValue = response.getResponseText();
                                String[] DetailRecord = {""};
                                String ReplaceString = "<!DOCTYPE";
                                // Cuts the text at the first "<!DOCTYPE" so that any page markup
                                // after the data is dropped. A match at position 0 fails the > 0
                                // test and leaves the text unchanged.
                                int Replace_Start_pos = ReturnValue
                                        .indexOf(ReplaceString);
                                if (Replace_Start_pos > 0) {
                                    ReplaceString = ReturnValue.substring(0,
                                            Replace_Start_pos);
                                    ReturnValue = ReplaceString;
                                }
                                // Removes each doubled line break before the records are split.
                                ReturnValue = ReturnValue.replace("\r\n\r\n",
                                        "");

                                // Deletes the child at index 1 repeatedly until only the first row
                                // is left, so each response replaces the earlier results.
                                while (TBLFTL.getChildCount() >= 2) {
                                    TableRow tr = (TableRow) TBLFTL.getChildAt(1);
                                    TBLFTL.removeView(tr);
                                }

                                // Display Return Value
                                if (ReturnValue.startsWith("#")) {
                                    // A response starting with "#" is shown as a message instead
                                    // of being parsed as records.
                                    new AlertDialogManager().showAlertDialog(
                                            getActivity(), "Info",
                                            ReturnValue, true);
                                } else {
                                    String VouNo="";
                                    try {
                                        while (ReturnValue.length() > 0) {
                                            // Each record must end with "~". If the last one lacks
                                            // it, indexOf returns -1, substring throws, and the
                                            // catch below shows the error while keeping the rows
                                            // already added. For example, "A,...~B,...~" yields
                                            // two records.
                                            int RecordSeperatorPostion = ReturnValue.indexOf("~");
                                            DetailRecord = ReturnValue.substring(0,
                                                    RecordSeperatorPostion).split(",");
                                            // The group key is seeded from the first record, so no
                                            // separator goes above the first group. For keys A, A,
                                            // B, one separator goes in only before B.
                                            if (VouNo.equals("")) {
                                                VouNo = DetailRecord[0]
                                                        .toString();
                                            }
                                            String RowVouNo = DetailRecord[0].toString();
                                            if (!VouNo.equals(RowVouNo)
                                                    || VouNo.equals("")) {
                                                LayoutInflater inflater = (LayoutInflater) getActivity()
                                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                TableRow rowTRNoView = null;
                                                // The separator row holds a single text view whose
                                                // text is never set.
                                                View currentRow = inflater.inflate(
                                                        R.layout.rowview, null);
                                                // Vou No View
                                                rowTRNoView = (TableRow) currentRow
                                                        .findViewById(R.id.rowdefault);
                                                LayoutInflater inflater1 = (LayoutInflater) getActivity()
                                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View currentTrnoView = inflater1
                                                        .inflate(R.layout.txtview, null);
                                                TextView TrnoView = (TextView) currentTrnoView
                                                        .findViewById(R.id.txtdefault);
                                                TrnoView.setPadding(10, 10, 20, 10);
                                                TrnoView.setTextColor(Color
                                                        .parseColor("#363636"));
                                                TrnoView.setGravity(Gravity.LEFT);
                                                rowTRNoView.addView(currentTrnoView);
                                                TBLFTL.addView(rowTRNoView);
                                                VouNo = RowVouNo;
                                            }
                                            // Every record is drawn with exactly 11 columns. A
                                            // record with fewer fields, for example one whose
                                            // trailing empty fields were dropped by split, throws
                                            // inside the loop and ends parsing there.
                                            addDetailRowToTable(DetailRecord, 11);

                                            // Moves past the separator; the loop stops once the
                                            // text is empty.
                                            ReturnValue = ReturnValue
                                                    .substring(RecordSeperatorPostion + 1);
                                        }
                                    } catch (Exception e) {
                                        // The exception message is shown as a toast, and the rows
                                        // built before the failure stay in the table.
                                        Toast.makeText(
                                                getActivity(),
                                                ""
                                                        + e.getMessage(),
                                                Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }

                        }).createRequet().sendRequestText();
            }
        });

    }

    /**
     * Builds one table row with one cell for each index from 0 to NoOfCols - 1, reading
     * recordDetails in order, and appends it to the report table. The array must have at least
     * NoOfCols entries.
     */
    public void addDetailRowToTable(String recordDetails[], int NoOfCols) {
        int Dp = 0;
        // Turns the pixel dimension back into a density-independent number. setTextSize reads it
        // as scaled pixels, so 24px at density 2.0 gives a size of 12, and fractions are dropped
        // by the int cast.
        float px = getResources().getDimension(R.dimen.Text_SmallFont);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float dpu = px / displayMetrics.density;
        Dp = (int) dpu;

        String thisRowValue = "";
        TableRow rowTR = null;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View currentRow = inflater.inflate(R.layout.rowview, null);
        rowTR = (TableRow) currentRow.findViewById(R.id.rowdefault);
        for (int fieldIndex = 0; fieldIndex < NoOfCols; fieldIndex++) {
            LayoutInflater inflaterTRNoView = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View currentTrnoView = inflaterTRNoView.inflate(R.layout.txtview,
                    null);
            TextView TrnoView = (TextView) currentTrnoView
                    .findViewById(R.id.txtdefault);
            TrnoView.setPadding(10, 10, 20, 10);
            TrnoView.setTextColor(Color.parseColor("#363636"));
            TrnoView.setGravity(Gravity.LEFT);

            // Column 2 is the only centred cell, and its text is red.
            if (fieldIndex == 2) {
                TrnoView.setGravity(Gravity.CENTER);
                TrnoView.setTextColor(Color.parseColor("#FF0000"));
            }
            // Every even-numbered column (0, 2, 4, 6, 8, 10) gets a light green background, so the
            // shading alternates across the 11 columns.
            if (fieldIndex == 0 || fieldIndex == 2 || fieldIndex == 4
                    || fieldIndex == 6 || fieldIndex == 8 || fieldIndex == 10) {
                TrnoView.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            TrnoView.setTextSize(Dp);
            thisRowValue = recordDetails[fieldIndex].toString();
            TrnoView.setText(thisRowValue);
            rowTR.addView(currentTrnoView);
        }
        // The row goes to the end of the table, after any separator row just added for its group.
        TBLFTL.addView(rowTR);
    }
}
