/*
 * Lets the user pick a booking branch, month and year, then asks the server for that branch's
 * cancelled GC list and rebuilds a table from the reply. onActivityCreated fills the year and
 * month spinners, preselects the current month, and loads branch suggestions from
 * RClass.ALLBKGBranch. A button click takes the branch code after the dash and posts the selection
 * through WatchVolleyResponse. The success callback clears the table, then either shows a
 * '#'-prefixed reply as an info dialog or turns the reply into rows. progressDialog is created in
 * the pre-send callback and dismissed in the success callback, so the two share it through the
 * field.
 */
package com.obrera.digitalvrl.Booking;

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
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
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

public class CancelledGCList extends Fragment {
    /**
     * Supplies the branch list string and builds each table row for this fragment.
     */
    RepetativeClass RClass = new RepetativeClass();
    /**
     * Branch suggestions split from BkgBranch on commas; when BkgBranch is empty or starts with a
     * comma, element 0 is empty and no suggestions are attached.
     */
    String[] BKGBRCH;
    Spinner spnrMonth, spnrYear;
    Button btnShowdetails;
    GlobalFunctions GF;
    String BkgBranch = "";
    TableLayout TBLCANCELLEDLIST;
    /**
     * Set on each click before the request is built, so preSendndRequestText can show it in the
     * dialog.
     */
    String progressMessage;
    AutoCompleteTextView txtBranchCode;
    /**
     * A new dialog is created for each request in preSendndRequestText and dismissed in the
     * success callback.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bkg_gccancelledlist, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These lookups go through the activity window, which includes this fragment's inflated
        // layout once it is attached.
        txtBranchCode = getActivity().findViewById(R.id.txtBranchCode);
        TBLCANCELLEDLIST = getActivity().findViewById(R.id.TBLCANCELLEDLIST);
        btnShowdetails = getActivity().findViewById(R.id.btnShowdetails);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        // The application object is cast to GlobalFunctions; it supplies the server address parts
        // and the employee id used in the request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        //SPINNER YEAR
        List<String> categories = new ArrayList<String>();
        // Only the current year and the year before it are offered, with the current year first.
        categories.add(String.valueOf(year));
        categories.add(String.valueOf(year - 1));

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, categories);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spnrYear.setAdapter(dataAdapter);

        //SPINNER MONTH
        List<String> smonth = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, smonth);
        dataAdapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdapter1);
        // Calendar.MONTH is zero-based, so it is incremented below and padded to two digits to
        // match the entries in the month list.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);

        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(year)));
        String rmonth = "";
        // For example, March gives 2, so rmonth becomes "03"; October gives 9, which skips the
        // padding and yields "10".
        if (currentMonth < 9) {
            rmonth = "0" + String.valueOf(currentMonth + 1);
        } else {
            rmonth = String.valueOf(currentMonth + 1);
        }
        // Selects the month entry equal to the padded string, so the current month starts
        // selected.
        spnrMonth.setSelection(dataAdapter1.getPosition(String.valueOf(rmonth)));
        BkgBranch = RClass.ALLBKGBranch(getActivity());
        BKGBRCH = BkgBranch.split(",");
        // An empty first element means there was nothing before the first comma; the user is asked
        // to download the branch list and no adapter is set, though the button still works on
        // typed text.
        if (BKGBRCH[0].equals("")) {
            Toast.makeText(getActivity(), "Download Branch List , then try this Option...", Toast.LENGTH_LONG).show();
        } else {
            List<String> allbooking;
            allbooking = Arrays.asList(BKGBRCH);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>
                    (getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, allbooking);
            txtBranchCode.setAdapter(adapter2);
            // Suggestions appear only once two characters have been typed.
            txtBranchCode.setThreshold(2);
        }
        btnShowdetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty input is ignored without any message.
                if (txtBranchCode.getText().length() > 0) {
                    String MyLogs = "";
                    String ArrMyLogs[];
                    MyLogs = txtBranchCode.getText().toString();
                    // For example, "NAME-B01" splits into ["NAME", "B01"] and B01 is sent; if
                    // there are more dashes, only the piece after the first one is used.
                    ArrMyLogs = MyLogs.split("-");
                    // The branch code follows the dash; ignore text without one
                    if (ArrMyLogs.length < 2) {
                        return;
                    }
                    progressMessage = "pl wait Loading Data ...";
                    // The endpoint is built from GF's protocol, host and prefix fields.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                    Map<String, String> mParams = new HashMap<>();
                    mParams.put("App", "Booking");
                    mParams.put("CASE", "GCCANCELLED_LIST");
                    mParams.put("BRANCH", ArrMyLogs[1].toString());
                    // Month and year are sent as the spinner strings, such as "03" and the
                    // four-digit year.
                    mParams.put("DMONTH", spnrMonth.getSelectedItem().toString());
                    mParams.put("DYEAR", spnrYear.getSelectedItem().toString());
                    mParams.put("EMPID", GF.getEmpId().toString());
                    // Each request carries a new random number, so no two requests have the same
                    // parameter set.
                    mParams.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(mParams)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                // Runs before the request is sent; the dialog cannot be cancelled
                                // by the user and is dismissed in onServerRespondsWithSuccess.
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                public void onServerRespondsWithSuccess(MResultText mertext) {
                                    String text = mertext.getResponseText();
                                    progressDialog.dismiss();
                                    // Any HTML page that follows the data is cut off; a marker at
                                    // index 0 is kept, because the check needs a position above
                                    // zero.
                                    int ENDING_POSITION = text.indexOf("<!DOCTYPE");
                                    if (ENDING_POSITION > 0) {
                                        text = text.substring(0, ENDING_POSITION);
                                    }
                                    text = text.replace("\r\n\r\n", "");
                                    String results[] = {""};
                                    // Rows from the previous request are removed before new
                                    // content is shown, and this happens even when the reply is a
                                    // '#' message.
                                    while (TBLCANCELLEDLIST.getChildCount() >= 1) {
                                        TableRow rowX = null;
                                        rowX = (TableRow) TBLCANCELLEDLIST.getChildAt(0);
                                        TBLCANCELLEDLIST.removeView(rowX);
                                    }

                                    // A leading '#' marks a server message, which is shown as is
                                    // in an info dialog instead of as rows.
                                    if (text.startsWith("#")) {
                                        AlertDialogManager AManager = new AlertDialogManager();
                                        AManager.showAlertDialog(getActivity(), "Info", text, true);
                                    } else {
                                        int i = 0;
                                        try {
                                            // Each record ends with '~' and its cells are
                                            // separated by commas; for example, "A,B~C,D~" gives
                                            // row 0 [A,B] and row 1 [C,D], after which the text is
                                            // empty and the loop stops.
                                            while (text.length() > 0) {
                                                // If the remaining text has no '~', indexOf returns
                                                // -1 and substring throws; the catch below shows the
                                                // message, and rows added before that point stay in
                                                // the table.
                                                int toval = text.indexOf("~");
                                                String lastrow = text.substring(0, toval);
                                                String LR[] = lastrow.split(",");
                                                // RClass builds the row from the cells, the row
                                                // index i, the "GCCANCELLEDLIST" tag and the row
                                                // colour.
                                                TBLCANCELLEDLIST.addView(RClass.addDetailRowToTable(LR, LR.length, i, getActivity(), "GCCANCELLEDLIST", "#F2F5A9"));
                                                text = text.substring(toval + 1);
                                                i = i + 1;
                                            }
                                        } catch (Exception ex) {
                                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // The keyboard is hidden after each successful response,
                                    // whether rows or a message were shown.
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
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
