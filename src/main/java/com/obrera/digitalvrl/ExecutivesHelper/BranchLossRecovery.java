/*
 * Shows one month's branch loss-recovery figures as a table, and a per-branch breakdown in a popup
 * when a row is tapped. onActivityCreated fills the year and month spinners and wires the Display
 * button, which posts a summary request (SUMMARY 1, FBRANCH ".") to the server page built from GF
 * fields. The reply text is split into rows on "~" and cells on ",", and each row is added to
 * TBL_BRANCHLR by addDetailRowToTable. The first row is kept in Header, so a later row tap can
 * find its BRANCHFROM column and pass that value to LoadBranchDetails, which opens the popup and
 * sends a SUMMARY 2 request for that branch. Both requests share the progressDialog,
 * progressMessage and ReturnValue fields.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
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
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchLossRecovery extends Fragment {
    Spinner spnrMonth,spnrYear;
    Button btnDisplay;
    TableLayout TBLBRANCHLR, TBLDET;
    GlobalFunctions GF;
    /**
     * Holds the reply text of the latest request; the parsing loops consume it from the front, so
     * it is empty after a full parse.
     */
    String ReturnValue;
    String progressMessage;
    ProgressDialog progressDialog;
    /**
     * The popup opened by the latest LoadBranchDetails call; each tap replaces it, and the cancel
     * listener dismisses whichever one is current.
     */
    PopupWindow pw;
    /**
     * Starts as one empty string and is replaced by the first row of each summary reply; row taps
     * look up column names in it.
     */
    String[] Header = {""};
    RepetativeClass RClass = new RepetativeClass();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exe_branch_lossrecovery,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, which works here because onActivityCreated
        // runs after the layout from onCreateView is attached.
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
        TBLBRANCHLR = getActivity().findViewById(R.id.TBL_BRANCHLR);
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        //Year Binding
        List<String> values = new ArrayList<String>();
        // Only the previous and the current year are offered; if the current year is Y, the list
        // is Y-1 then Y.
        values.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        values.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, values);
        dataAdapter.setDropDownViewResource (R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter);
        // Months are two-digit strings because the selected item is sent unchanged as DMONTH.
        List<String> month1 = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, month1);
        dataAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdapter2);
//Day - Month - Year Setting
        Calendar calendar = Calendar.getInstance();
        int final_year = calendar.get(Calendar.YEAR);
        int final_month = calendar.get(Calendar.MONTH);
        // The current year is always in the list, so getPosition finds it and the spinner starts
        // on it.
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(final_year)));
        String tmpday = "00";
        // Calendar.MONTH is zero-based, so one is added and months before the tenth get a leading
        // zero: index 2 gives "03" and index 10 gives "11", matching the labels in month1.
        if (final_month < 9){tmpday = "0" + String.valueOf(final_month + 1);}
        else {
            tmpday = String.valueOf(final_month + 1);
        }
        spnrMonth.setSelection(dataAdapter2.getPosition(String.valueOf(tmpday)));

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressMessage = "pl wait.. Loading data";
                String nurl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                Map<String, String> mparam = new HashMap<String, String>();
                mparam.put("App", "TPT");
                mparam.put("CASE", "TPT_BRANCH_LOSSRECOVERY");
                mparam.put("DMONTH",spnrMonth.getSelectedItem().toString());
                mparam.put("DYEAR",spnrYear.getSelectedItem().toString());
                // This request differs from the one in LoadBranchDetails only in SUMMARY and
                // FBRANCH; month and year come from the spinners at click time.
                mparam.put("SUMMARY","1");
                mparam.put("FBRANCH",".");
                mparam.put("EMPID", GF.getEmpId().toString());
                // A new random value on every click, so no two requests carry the same parameter
                // set.
                mparam.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity())
                        .toUrl(nurl)
                        .withParams(mparam)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {
                                // The dialog is not cancelable, so it stays up until the success
                                // callback dismisses it at its end.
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
                                if (getActivity() == null) return; // the screen was left or rotated meanwhile
                                ReturnValue = response.getResponseText();
                                // The reply is cut at the first "<!DOCTYPE" only when it comes
                                // after position 0; for example "A,B~1,2~<!DOCTYPE html>..."
                                // becomes "A,B~1,2~", while a reply that begins with the doctype
                                // is left whole.
                                int pos = ReturnValue.indexOf("<!DOCTYPE");
                                if (pos > 0) {
                                    ReturnValue = ReturnValue.substring(0, pos);
                                }
                                // Drops doubled CRLF pairs so they do not end up inside the first
                                // or last cell.
                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                //Clear previous rows
                                TableRow removerow;
                                // Every old row is removed first, so pressing Display again
                                // replaces the table instead of appending to it.
                                while (TBLBRANCHLR.getChildCount() >= 1) {
                                    removerow = (TableRow) TBLBRANCHLR.getChildAt(0);
                                    TBLBRANCHLR.removeView(removerow);
                                }
                                // A reply that starts with "#" is treated as a message and shown
                                // in an alert instead of a table.
                                if (ReturnValue.startsWith("#") == false) {
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                    } else {
                                        String[] DetailDetails = new String[]{""};
                                        String record;
                                        int recycnt = 0;
                                        try {
                                            //Rows are separated by "~", columns by ","
                                            while (ReturnValue.length() > 0) {
                                                int curpos = ReturnValue.indexOf("~");
                                                record = ReturnValue.substring(0, curpos);
                                                DetailDetails = record.split(",");
                                                // Only the first record of the reply is stored as
                                                // Header, and row taps use it to locate columns by
                                                // name.
                                                if (recycnt == 0) {
                                                    Header = DetailDetails;
                                                }
                                                // Summary "1" marks these rows as tappable for the
                                                // branch detail popup; recycnt 0 gets the header
                                                // styling.
                                                addDetailRowToTable(DetailDetails, DetailDetails.length, recycnt, TBLBRANCHLR, "#F7F2E0", "1");
                                                ReturnValue = ReturnValue.substring(curpos + 1);
                                                recycnt = recycnt + 1;
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }

                                    }
                                } else {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                }
                                // The dialog is closed at the end of the success path, after the
                                // table or the alert has been produced.
                                if (progressDialog.isShowing()) progressDialog.dismiss();
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }
                        }).createRequet()
                        .sendRequestText();

            }
        });
    }
    /**
     * Inflates one TableRow and adds one txtview cell per value in Job. Row 0 is styled as a dark
     * header with white text; other rows get a white background, with cells at even indexes shaded
     * rowColor and all-digit cells right-aligned. The row is appended to TLayout.
     */
    public void addDetailRowToTable(String[] Job, int itemsLength, final int rownum, TableLayout TLayout, String rowColor, final String Summary) {
        float scaleDP = this.getResources().getDisplayMetrics().density;
        // The dimension in pixels divided by density gives a dp value, which setTextSize then
        // applies as sp; for example 24px at density 2 gives 12.
        int smallFontSize = (int)((this.getResources().getDimension(R.dimen.Text_SmallFont))/scaleDP);
        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View newrow = inflater1.inflate(R.layout.rowview, null);
        TableRow dt = (TableRow) newrow.findViewById(R.id.rowdefault);
        boolean isnum = false;
        for (int l = 0; l < itemsLength; l++) {
            LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View cellView = inflater2.inflate(R.layout.txtview, null);
            TextView txt1 = (TextView) cellView.findViewById(R.id.txtdefault);
            txt1.setPadding(10,10,20,10);
            // The first column is always left-aligned, even when it holds digits.
            if (l == 0) {
                txt1.setTextColor(Color.parseColor("#363636"));
                txt1.setGravity(Gravity.LEFT);
            } else {
                // isDigitsOnly is true only for plain digits, so "-5" or "12.5" stay left-aligned,
                // while an empty cell counts as digits and is right-aligned.
                isnum = TextUtils.isDigitsOnly(Job[l].toString());
                txt1.setTextColor(Color.parseColor("#363636"));
                if (isnum) {
                    txt1.setGravity(Gravity.RIGHT);
                } else {
                    txt1.setGravity(Gravity.LEFT);
                }
            }
            // Shading skips the header row, and it falls on columns 0, 2, 4 and so on.
            if (l % 2 == 0 && rownum != 0) {
                txt1.setBackgroundColor(Color.parseColor(rowColor));
            }
            if (rownum == 0) {
                dt.setBackgroundColor(Color.parseColor("#363636"));
                txt1.setTextColor(Color.parseColor("#FFFFFF"));
                txt1.setTextSize(smallFontSize);
            } else {
                dt.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txt1.setTextSize(smallFontSize);
            }
            String cellText = "";
            cellText = Job[l].toString();
            // "$" is turned back into ",", since commas separate the columns in the reply; for
            // example "1$250" is shown as "1,250".
            txt1.setText(cellText.replace("$",","));
            // The listener is set on the row once per cell, so the last one set is the one that
            // stays; each captures this row's Job array. Only non-header rows built with Summary
            // "1" react.
            dt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((rownum) != 0 && (Summary.equals("1"))) {
                        List<String> list1 = Arrays.asList(Header);
                        // This relies on Header holding a "BRANCHFROM" column at the same index as
                        // in this row, since indexOf returns that position.
                        int Fbranchpos = list1.indexOf("BRANCHFROM");
                        String BranchFrom = Job[Fbranchpos].toString();
                        LoadBranchDetails(BranchFrom);
                    }
                }
            });
            dt.addView(cellView);
        }
        // Padding and adding the row happen once, after all cells are in place.
        dt.setPadding(10,10,10,10);
        TLayout.addView(dt);
    }
    /**
     * Opens a popup table for one branch with a blue title row, then requests that branch's
     * details (SUMMARY 2) and appends one row per reply record, using RClass.addDetailRowToTable.
     * Errors raised while building the popup or sending the request are shown in an alert.
     */
    private void LoadBranchDetails(String branchfrom)
    {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupview = layoutInflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The popup is focusable and sized to the screen minus 50 in width and 200 in height.
            pw = new PopupWindow(popupview, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(popupview, Gravity.CENTER, 10, 10);
            TextView txtMsg = (TextView) popupview.findViewById(R.id.txtMessage);
            TBLDET = popupview.findViewById(R.id.TBLDARDETAILS);
            txtMsg.setVisibility(View.GONE);
            Button Cancle_button = (Button) popupview.findViewById(R.id.end_data_send_button);
            float HeaderPX = getResources().getDimension(R.dimen.Text_HeaderFont);
            float scaleDP = this.getResources().getDisplayMetrics().density;
            int smallFontSize = (int)((this.getResources().getDimension(R.dimen.Text_SmallFont))/scaleDP);
            TableRow rowheader = new TableRow(getActivity());
            // The title row takes the popup's width, so it spans the table.
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            rowheader.setLayoutParams(lp);
            rowheader.setPadding(10, 0, 10, 0);
            rowheader.setGravity(Gravity.CENTER_VERTICAL);
//Branch Header
            TextView txtheader = new TextView(getActivity());
            txtheader.setPadding(10,20,20,20);
            txtheader.setTextColor(Color.parseColor("#0000FF"));
            txtheader.setGravity(Gravity.LEFT);
            txtheader.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
            txtheader.setTextSize((smallFontSize));
            txtheader.setText("* FROM BRANCH . " + branchfrom);
            TableRow.LayoutParams params = (TableRow.LayoutParams) txtheader.getLayoutParams();
            // A span of 3 lets the title cell stretch across the first three detail columns.
            params.span = 3;
            txtheader.setLayoutParams(params);
            rowheader.addView(txtheader);
            TBLDET.addView(rowheader);
            progressMessage = "pl wait.. Loading Data ";
            String nurl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
            Map<String, String> mparam = new HashMap<String, String>();
            mparam.put("App", "TPT");
            mparam.put("CASE", "TPT_BRANCH_LOSSRECOVERY");
            mparam.put("DMONTH",spnrMonth.getSelectedItem().toString());
            mparam.put("DYEAR",spnrYear.getSelectedItem().toString());
            mparam.put("SUMMARY","2");
            mparam.put("FBRANCH",branchfrom);
            mparam.put("EMPID", GF.getEmpId().toString());
            mparam.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity())
                    .toUrl(nurl)
                    .withParams(mparam)
                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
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
                            if (getActivity() == null) return; // the screen was left or rotated meanwhile
                            ReturnValue = response.getResponseText();
                            int pos = ReturnValue.indexOf("<!DOCTYPE");
                            if (pos > 0) {
                                ReturnValue = ReturnValue.substring(0, pos);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // A "#" reply is a message shown in an alert, the same rule as for the
                            // summary request.
                            if (ReturnValue.startsWith("#") == false) {
                                if (ReturnValue.startsWith("#")) {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                                } else {
                                    String[] DetailDetails = new String[]{""};
                                    int recycnt = 0;
                                    try {
                                        while (ReturnValue.length() > 0) {
                                            int curpos = ReturnValue.indexOf("~");
                                            String record = ReturnValue.substring(0, curpos);
                                            DetailDetails = record.split(",");
                                            // Detail rows go below the title row; the table needs
                                            // no clearing, because each tap inflates a new popup.
                                            TBLDET.addView(RClass.addDetailRowToTable(DetailDetails, DetailDetails.length
                                                    , recycnt, getActivity(), "BRANCHLOSS", "#F7F2E0"));
                                            ReturnValue = ReturnValue.substring(curpos + 1);
                                            recycnt = recycnt + 1;
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                }
                            } else {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }
                    }).createRequet()
                    .sendRequestText();
            // The close button is wired after the request is sent, and it closes pw, which holds
            // this popup.
            Cancle_button.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            AlertDialogManager alert = new AlertDialogManager();
            alert.showAlertDialog(getActivity(), "Info", e.getMessage().toString(), false);
        }
    }
//Cancel Button Close
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // Closes the popup stored by the latest LoadBranchDetails call.
            pw.dismiss();
        }
    };
}
