/*
 * Lists cancelled CR entries for one branch and month. Setup fills the year spinner with the
 * current and previous year, fills the month spinner with 01 to 12 preselected to the current
 * month, and fills the branch auto-complete from a comma list. Show details sends branch, month,
 * year and employee id to the booking page, then rebuilds the table from "~"-terminated comma
 * records, each turned into a row by RClass.addDetailRowToTable. Export passes the filled table
 * and the branch text to exportToExcel.createFile.
 */
package com.obrera.digitalvrl.Delivery;

import android.app.ProgressDialog;
import android.app.Service;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CRCancelledList extends Fragment {

    TableLayout TBLCANCELLEDLIST;
    Button btnShowdetails;
    Button btnExportEXL;
    Spinner spnrMonth;
    Spinner spnrYear;
    AutoCompleteTextView txtBranchCode;
    ProgressDialog progressDialog;
    String progressMessage;
    GlobalFunctions GF;
    RepetativeClass RClass = new RepetativeClass();
    String DlyBranch = "";
    /**
     * Comma-split entries of DlyBranch, used as auto-complete suggestions.
     */
    String DLYBRCH[];
    ExportToExcel exportToExcel = new ExportToExcel();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here (false), because the fragment manager adds the returned view.
        return inflater.inflate(R.layout.dly_cancelled_crlist, container, false);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        txtBranchCode = (AutoCompleteTextView) getActivity().findViewById(R.id.txtBranchCode);
        TBLCANCELLEDLIST = (TableLayout) getActivity().findViewById(R.id.TBLCANCELLEDLIST);
        btnShowdetails = (Button) getActivity().findViewById(R.id.btnShowdetails);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnExportEXL = (Button) getActivity().findViewById(R.id.btnExportEXL);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The year list always holds exactly two entries, the current year followed by the
        // previous one.
        Calendar calendar = Calendar.getInstance();
        int cyear = calendar.get(Calendar.YEAR);
        List<String> categories = new ArrayList<String>();
        categories.add(String.valueOf(cyear));
        categories.add(String.valueOf(cyear - 1));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, categories);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter);
        // Two-digit strings, so the selection below must also be zero-padded to be found by
        // getPosition.
        List<String> months = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, months);
        dataAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdapter2);
        int m = Calendar.getInstance().get(Calendar.MONTH);
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(cyear)));
        // Calendar.MONTH is 0-based, so 1 is added and single digits are padded. For example, m =
        // 2 gives "03" and m = 10 gives "11".
        String newMonth = (m < 9) ? "0" + String.valueOf(m + 1) : String.valueOf(m + 1);
        spnrMonth.setSelection(dataAdapter2.getPosition(String.valueOf(newMonth)));



        DlyBranch = RClass.ALLDLYBranch(getActivity(), 0, 0);
        DLYBRCH = DlyBranch.split(",");
        // An empty list splits to [""], so the user is told to download branches and no
        // suggestions are set.
        if (DLYBRCH[0].equals("")) {
            Toast.makeText(getActivity(), "Download Branch List , then try this Option...", Toast.LENGTH_LONG).show();
        } else {
            List<String> dlyBranches = Arrays.asList(DLYBRCH);
            ArrayAdapter<String> industryNamess = new ArrayAdapter<String>
                    (getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, dlyBranches);
            txtBranchCode.setAdapter(industryNamess);
            // Suggestions start after two typed characters.
            txtBranchCode.setThreshold(2);
        }


        btnExportEXL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export runs only when the table holds more than 2 rows; otherwise the click does
                // nothing.
                if(TBLCANCELLEDLIST.getChildCount()>2) {
                    exportToExcel.createFile(getActivity(), TBLCANCELLEDLIST,txtBranchCode.getText().toString());
                }
            }
        });


        btnShowdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty branch field makes the click do nothing, without any message.
                if (txtBranchCode.getText().length() > 0) {
                    String strBrCode = txtBranchCode.getText().toString();
                    // Part 1 of the "-" split is sent as BRANCH. Text with no "-" is rejected with a message.
                    String str[] = strBrCode.split("-");
                    if (str.length < 2) {
                        Toast.makeText(getActivity(), "Select a branch from the list", Toast.LENGTH_LONG).show();
                        return;
                    }
                    progressMessage = "pl wait Loading Data ...";
                    String strurl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "Booking");
                    params.put("CASE", "CRCANCELLED_LIST");
                    params.put("BRANCH", str[1].toString());
                    // Month and year are sent as the strings shown in the spinners, such as "03"
                    // and the current year.
                    params.put("DMONTH", spnrMonth.getSelectedItem().toString());
                    params.put("DYEAR", spnrYear.getSelectedItem().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    // A new random value on each request keeps the parameter set from repeating.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(strurl)
                            .withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            // The dialog is not cancellable and is only dismissed in the success
                            // callback.
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();

                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText responseTexted) {
                            String serverResponse = responseTexted.getResponseText();
                            progressDialog.dismiss();

                            // The reply is cut at "<!DOCTYPE" only when data precedes it; a reply
                            // with the marker at index 0 is kept whole.
                            int errorPosition = serverResponse.indexOf("<!DOCTYPE");
                            if (errorPosition > 0) {
                                serverResponse = serverResponse.substring(0, errorPosition);
                            }
                            serverResponse = serverResponse.replace("\r\n\r\n", "");
                            int colCount=1;
                            String[] rWData = new String[colCount];
                            rWData[0] = "";
                            int i = 0;
                            // Every existing row is removed, header included, before the new reply
                            // is drawn.
                            while(TBLCANCELLEDLIST.getChildCount() >= 1) {

                                TableRow row = (TableRow) TBLCANCELLEDLIST.getChildAt(0);
                                TBLCANCELLEDLIST.removeView(row);
                            }

                            // A reply starting with "#" is shown as an info alert and the table is
                            // left empty.
                            if (serverResponse.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", serverResponse, true);
                            } else {
                                try {
                                    int colPosition = 0;
                                    while (serverResponse.length() > 0) {

                                        // Records are separated by "~" and fields by ","; trailing
                                        // text without a "~" makes substring throw, and the catch
                                        // shows the message as a toast.
                                        colPosition = serverResponse.indexOf("~");

                                        rWData = serverResponse.substring(0, colPosition).split(",");
                                        // The row is built by RClass with the record's field
                                        // count, its index (0 for the first record), the activity,
                                        // a tag string and a colour string, then appended in
                                        // record order.
                                        TBLCANCELLEDLIST.addView(RClass.addDetailRowToTable(rWData, rWData.length,
                                                i, getActivity(),"CANACELLEDLIST","#F2F5A9"));
                                        serverResponse = serverResponse.substring(colPosition + 1);
                                        i = i + 1;
                                    }


                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                            // The keyboard is hidden after the reply so the table is fully
                            // visible.
                            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService
                                    (Service.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(txtBranchCode.getWindowToken(), 0);
                        }

                        @Override
                        public void onExceptionOccured(Exception responseException) {

                        }
                    }).createRequet().sendRequestText();

                }


            }
        });

    }

}
