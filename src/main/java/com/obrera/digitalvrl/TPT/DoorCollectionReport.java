/*
 * Shows a branch's door collection figures for a chosen month and year. Setup fills the branch
 * autocomplete from the comma-separated list that BranchClass.ALLBKGBranch returns. It offers last
 * year and this year plus months 01 to 12, and preselects the current month and year. A button
 * press sends the branch code, month, year, employee id and GF.getIMEINo() value to the JobShop
 * endpoint. addDetailRowToTable then renders the reply's '~'-terminated records as four-cell rows
 * below the table's first row.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Gravity;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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

public class DoorCollectionReport extends Fragment {
    RepetativeClass BranchClass = new RepetativeClass();
    /**
     * This ReturnValue field holds the branch list. The success callback declares its own local of
     * the same name, so the field is never changed by a reply.
     */
    String ReturnValue, progressMessage;

    GlobalFunctions GF;

    AutoCompleteTextView txtbranch;
    TableLayout TBLDOORCOLL;
    Button btnDisplay;
    Spinner spnrMonth, spnrYear;
    ProgressDialog progressDialog;
    /**
     * Arr holds the branch suggestions. BranchD holds the most recent split of the typed branch
     * text.
     */
    String Arr[];
    String BranchD[];

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tpt_branchdoorcolln, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        txtbranch = getActivity().findViewById(R.id.txtbranch);
        btnDisplay = getActivity().findViewById(R.id.btnDisplay);
        spnrMonth = getActivity().findViewById(R.id.spnrMonth);
        spnrYear = getActivity().findViewById(R.id.spnrYear);
        TBLDOORCOLL = getActivity().findViewById(R.id.TBLDOORCOLL);

        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Thread restrictions are lifted on the UI thread before ALLBKGBranch is called
        // synchronously on the next line.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        ReturnValue = BranchClass.ALLBKGBranch(getActivity());

        Arr = ReturnValue.split(",");
        // An empty branch list splits into one "" element, so the user is told to download the
        // list and the field gets no suggestions.
        if (Arr[0].equals("")) {
            Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
        } else {
            List<String> list = Arrays.asList(Arr);
            ArrayAdapter<String> adapterPort = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, list);

            txtbranch.setAdapter(adapterPort);
            txtbranch.setThreshold(0);
            Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
        }

        List<String> yearList = new ArrayList<String>();
        Calendar mCal = Calendar.getInstance();
        // The year list always has exactly two entries: for a current year Y it is [Y-1, Y].
        int CurrentYear = mCal.get(Calendar.YEAR) - 1;
        yearList.add(String.valueOf(CurrentYear));
        CurrentYear++;
        yearList.add(String.valueOf(CurrentYear));

        ArrayAdapter<String> dataAdapterYear = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, yearList);
        dataAdapterYear.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapterYear);

        List<String> DataOrder = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09",
                "10", "11", "12");
        ArrayAdapter<String> dataAdapterMonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, DataOrder);
        dataAdapterMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdapterMonth);

        Calendar mcal = Calendar.getInstance();

        int currentYear = mcal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, which is why it is incremented below. For March it gives
        // 2, which becomes 3, is padded to "03" and matches the month list at position 2.
        int currentMonth = mcal.get(Calendar.MONTH);

        // The current year is always the second year entry, so getPosition finds it at position 1.
        spnrYear.setSelection(dataAdapterYear.getPosition(String.valueOf(currentYear)));
        currentMonth++;
        String sM = String.valueOf(currentMonth);
        if (currentMonth < 10) {
            sM = "0" + sM;
        }
        spnrMonth.setSelection(dataAdapterMonth.getPosition(String.valueOf(sM)));

        btnDisplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If the branch text is empty, the press does nothing.
                if (txtbranch.getText().length() > 0) {
                    // Entries are expected to look like "name-code". BranchD[1] is the code, and
                    // text without "-" is rejected with a message.
                    BranchD = txtbranch.getText().toString().split("-");
                    if (BranchD.length < 2) {
                        Toast.makeText(getActivity(), "Select a branch from the list", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String URL = GF.Serverhttp + GF.ServerIp + "/vrl/Accounts/MobileApp-Job.aspx";

                    progressMessage = "pl wait..... Loading.";
                    Map<String, String> sendData = new HashMap<>();
                    sendData.put("App", "JobShop");
                    sendData.put("CASE", "BRANCHDOORCOLL");
                    // Only the second '-' segment is sent, trimmed: "Main - 12" sends "12", while
                    // "A-B-7" sends "B".
                    sendData.put("BRANCH", BranchD[1].trim().toString());
                    // Month and year are sent exactly as listed, for example "03" and a four-digit
                    // year.
                    sendData.put("MONTH", spnrMonth.getSelectedItem().toString());
                    sendData.put("YEAR", spnrYear.getSelectedItem().toString());
                    sendData.put("EMPID", GF.getEmpId().toString());
                    sendData.put("IMEINO", GF.getIMEINo().toString());
                    sendData.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(sendData).setCallBackText(new WatchVolleyResponse.ResponseText() {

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

                        // If server respond with some result and it's a success one
                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {
                            // The dialog is dismissed before any cleanup or parsing, so it closes
                            // even if what follows throws.
                            progressDialog.dismiss();
                            String ReturnValue = result.getResponseText();
                            int CheckHREFIndex = ReturnValue.indexOf("<!DOCTYPE");
                            if (CheckHREFIndex > 0) {
                                ReturnValue = ReturnValue.substring(0, CheckHREFIndex);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // This hides the soft keyboard attached to the branch field's window
                            // once the reply arrives.
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(txtbranch.getWindowToken(), 0);

                            // Child 0 is kept and every later row is removed, so the first layout
                            // row survives each refresh while old results are cleared.
                            while (TBLDOORCOLL.getChildCount() >= 2) {
                                TableRow row = (TableRow) TBLDOORCOLL.getChildAt(1);
                                TBLDOORCOLL.removeView(row);
                            }
                            String Val[] = {""};
                            // A '#' reply is shown as a toast, and no rows are added.
                            if (ReturnValue.startsWith("#")) {
                                Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                            } else {
                                try {
                                    // Each record must end with '~'. Otherwise substring(0, -1)
                                    // throws, the catch shows a toast, and the rows already added
                                    // remain.
                                    while (ReturnValue.length() > 0) {
                                        int finalOrder = ReturnValue.indexOf("~");
                                        String Result = ReturnValue.substring(0, ((finalOrder + 0)));

                                        Val = Result.split(",");
                                        // Each row always gets four cells. A record with fewer
                                        // fields throws ArrayIndexOutOfBoundsException, which the
                                        // catch reports as a toast. Fields beyond the fourth are
                                        // not shown.
                                        addDetailRowToTable(Val, 4);
                                        ReturnValue = ReturnValue.substring((finalOrder + 1));
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }

                        }

                        // if server throw any Exception
                        @Override
                        public void onExceptionOccured(Exception e) {
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });
    }


    /**
     * Builds one TableRow from the rowview layout, adds one inflated txtview cell for each of the
     * first Len entries, and appends the row to TBLDOORCOLL. Result must hold at least Len
     * entries.
     */
    public void addDetailRowToTable(String[] Result, int Len) {
        // Creating a new table row
        float dpi = getResources().getDimension(R.dimen.Text_SmallFont);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float mDensity = metrics.density;
        // Dividing the pixel dimension by the screen density gives a dp-sized number, which
        // setTextSize then reads as sp. For example, 24 px at density 2.0 gives 12.
        int FontSize = (int) (dpi / mDensity);

        TableRow Row;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.rowview, null);
        Row = (TableRow) v.findViewById(R.id.rowdefault);

        for (int i = 0; i < Len; i++) {
            // Creting a LayoutInflator

            LayoutInflater Itemscolumn = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vi = Itemscolumn.inflate(R.layout.txtview, null);

            TextView txtCell = (TextView) vi.findViewById(R.id.txtdefault);
            txtCell.setPadding(10, 10, 20, 10);
            txtCell.setTextColor(Color.parseColor("#363636"));
            txtCell.setGravity(Gravity.RIGHT);

            // Even-indexed columns get the tint, so with four cells, columns 0 and 2 are shaded
            // and columns 1 and 3 keep the default background.
            if (i % 2 == 0) txtCell.setBackgroundColor(Color.parseColor("#e9faea"));

            txtCell.setTextSize(FontSize);
            txtCell.setText(Result[i].toString());
            Row.addView(vi);
        }

        // Finally add the table row to the table
        TBLDOORCOLL.addView(Row);
    }
}
