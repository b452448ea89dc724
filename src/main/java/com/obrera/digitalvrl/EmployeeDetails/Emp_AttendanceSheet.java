package com.obrera.digitalvrl.EmployeeDetails;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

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

/**
 * Shows the employee's attendance for a chosen month and year as a grid of days, one
 * ASheetAdapter cell per day: its heading and the attendance mark (PP present, WO weekly off, ...).
 */
public class Emp_AttendanceSheet extends Fragment {
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String ReturnValue, ProgressMessage;
    Spinner spnrMonth, spnrYear;
    Button btnDisplay;
    GridView calendar;
    TextView txtEmpName;

    public Emp_AttendanceSheet() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emp_attendance_sheet, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast works only while the app's Application class is GlobalFunctions; any other
        // class throws ClassCastException here.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
        calendar = (GridView) getActivity().findViewById(R.id.calendar);
        txtEmpName = (TextView) getActivity().findViewById(R.id.txtEmpName);
        txtEmpName.setText(GF.getEmpName());

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Offers the current year and the two before it, oldest first, as strings, so getPosition
        // below can find the current year by string equality.
        List<String> list = Arrays.asList(String.valueOf(year - 2), String.valueOf(year - 1), String.valueOf(year));
        ArrayAdapter<String> spnrYearAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list);
        spnrYearAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(spnrYearAdapter);
        spnrYear.setSelection(spnrYearAdapter.getPosition(String.valueOf(year)));

        List<String> listMonth = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> spnrMonthAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, listMonth);
        spnrMonthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(spnrMonthAdapter);
        // Calendar.MONTH counts from zero, so it is the index of the matching entry in listMonth:
        // March is 2 and selects "03".
        spnrMonth.setSelection(c.get(Calendar.MONTH));

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read once per click and kept final, so the callbacks and the adapter get the
                // month and year this request was made for, even if the spinners change while it
                // runs.
                final String MonthSelected = spnrMonth.getSelectedItem().toString();
                final String YearSelected = spnrYear.getSelectedItem().toString();
                ProgressMessage = "pl wait. Loading Attendance ... ";
                String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "EmpDetails");
                params.put("CASE", "EMPATTNDSHEET");
                params.put("EMPID", GF.getEmpId().toString());
                params.put("MONTH", MonthSelected);
                params.put("YEAR", YearSelected);
                params.put("IMEINO", GF.getIMEINo().toString());
                // A new random value on every request, so no two requests carry the same fields.
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity()).toUrl(Url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        ReturnValue = resultText.getResponseText();
                        // Only the text before the page markup is kept. With ind > 0, a reply that
                        // starts with "<!DOCTYPE" (index 0) is left whole, and -1 means there is
                        // no markup.
                        int ind = ReturnValue.indexOf("<!DOCTYPE");
                        if (ind > 0) ReturnValue = ReturnValue.substring(0, ind);
                        // Drops every blank-line pair anywhere in the text, not only at the ends.
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // The grid is emptied before the reply is examined, so a '#' message
                        // leaves no days from an earlier month on screen.
                        calendar.setAdapter(null);
                        // A leading '#' marks a server message, which is shown with the '#' still
                        // in it.
                        if (ReturnValue.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        } else {
                            // one record per day, "heading,mark~"
                            ArrayList<ASheetArrayData> SheetData = new ArrayList<ASheetArrayData>();
                            // Text after the last '~' is never read. A reply with no '~' gives an
                            // empty list and an empty grid.
                            while (ReturnValue.indexOf("~") >= 0) {
                                int ret = ReturnValue.indexOf("~");
                                // Splitting an empty record still yields one element, so Day[0]
                                // always exists. A record without a comma gets an empty mark.
                                String[] Day = ReturnValue.substring(0, ret).split(",");
                                SheetData.add(new ASheetArrayData(Day[0], Day.length > 1 ? Day[1] : ""));
                                ReturnValue = ReturnValue.substring(ret + 1);
                            }
                            calendar.setAdapter(new ASheetAdapter(getActivity(), SheetData, MonthSelected, YearSelected));
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                    }
                }).createRequet().sendRequestText();
            }
        });
    }
}
