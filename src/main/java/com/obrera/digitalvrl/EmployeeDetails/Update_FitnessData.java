/*
 * Records an employee's fitness check and shows saved fitness data in pop-ups. The employee box
 * starts with the logged-in employee; a search confirms the name and stores the searched id in
 * SearchedEmpId. Save is sent only while the box still holds that id and every required field and
 * spinner is filled. ShowReadings and ShowBloodGroup each inflate a layout into an AlertDialog
 * whose button posts a query and fills a table through FillTable. Every request goes through send,
 * which shows a progress dialog with the current ProgressMessage and hands the trimmed reply text
 * to a Reply callback; text starting with '#' is a message, not data.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Records an employee's fitness check (date, height, weight, reading, blood group, status and
 * advice). Two pop-ups read the saved data back: the month's readings (emp_bp_daywise) and the
 * employees of a blood group in a city (emp_blood_groupdetails, exportable to Excel).
 */
public class Update_FitnessData extends Fragment {
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    /**
     * SearchedEmpId is the id whose name txtEmpName shows; save compares the id box against it.
     */
    String ReturnValue, ProgressMessage, SearchedEmpId;
    EditText edtEmpId, edthgt, edtwgt, edtReading, edtadvice;
    TextView txtEmpName, txtChkDate;
    Spinner spnrBLDGRP, spnrStatus;
    Button btndspemp, btnSave, btnBLDGRP, btnReport;
    /**
     * Holds the check date; the date label and the picker both read and update it.
     */
    Calendar myCalendar = Calendar.getInstance();
    ExportToExcel exportToExcel = new ExportToExcel();
    /**
     * Position 0 is a prompt, so the checks below treat a selection at position 0 as nothing
     * chosen; the main form and the blood-group pop-up share this list.
     */
    static final List<String> BloodGroups = Arrays.asList("SELECT BLOOD GROUP", "A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-");

    public Update_FitnessData() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emp_fitness, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        edtEmpId = (EditText) getActivity().findViewById(R.id.edtEmpId);
        edthgt = (EditText) getActivity().findViewById(R.id.edthgt);
        edtwgt = (EditText) getActivity().findViewById(R.id.edtwgt);
        edtReading = (EditText) getActivity().findViewById(R.id.edtReading);
        edtadvice = (EditText) getActivity().findViewById(R.id.edtadvice);
        txtEmpName = (TextView) getActivity().findViewById(R.id.txtEmpName);
        txtChkDate = (TextView) getActivity().findViewById(R.id.txtChkDate);
        spnrBLDGRP = (Spinner) getActivity().findViewById(R.id.spnrBLDGRP);
        spnrStatus = (Spinner) getActivity().findViewById(R.id.spnrStatus);
        btndspemp = (Button) getActivity().findViewById(R.id.btndspemp);
        btnSave = (Button) getActivity().findViewById(R.id.btnSave);
        btnBLDGRP = (Button) getActivity().findViewById(R.id.btnBLDGRP);
        btnReport = (Button) getActivity().findViewById(R.id.btnReport);

        spnrBLDGRP.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, BloodGroups));
        spnrStatus.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Arrays.asList("SELECT STATUS", "FIT", "UNFIT")));
        // The form opens on the employee from GF.getEmpId, and SearchedEmpId is set to that id, so
        // that employee can be saved without a search.
        edtEmpId.setText(GF.getEmpId());
        txtEmpName.setText(GF.getEmpName());
        SearchedEmpId = edtEmpId.getText().toString().trim();
        // Day-month-year with two digits each for day and month; Locale.US keeps the digits and
        // separators the same on any device language.
        final SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        txtChkDate.setText(fmt.format(myCalendar.getTime()));
        txtChkDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current check date; its zero-based month matches
                // Calendar's, so it is stored unchanged.
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        myCalendar.set(year, month, day);
                        txtChkDate.setText(fmt.format(myCalendar.getTime()));
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btndspemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is cleared first, so a failed search leaves it empty and save refuses
                // until a search succeeds.
                txtEmpName.setText("");
                if (edtEmpId.getText().length() == 0) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Enter Employee Id !!!", true);
                    return;
                }
                ProgressMessage = "Searching Employee Details...";
                // The id is fixed at click time and becomes SearchedEmpId only if the server
                // returns a name.
                final String SearchId = edtEmpId.getText().toString().trim();
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "NEWEXECAPP");
                params.put("CASE", "EMPSEARCH");
                params.put("PRIORITY", "1");
                params.put("EMPID", GF.getEmpId().toString());
                params.put("SEARCHEMPID", edtEmpId.getText().toString().trim());
                params.put("IMEINO", GF.getIMEINo().toString());
                params.put("ABC", String.valueOf(Math.random()));
                send(params, new Reply() {
                    @Override
                    public void onText(String text) {
                        if (text.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", text, true);
                        } else {
                            // The name is field 0 with every '~' removed.
                            txtEmpName.setText(text.split(",")[0].replace("~", ""));
                            SearchedEmpId = SearchId;
                        }
                    }
                });
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: after searching 101, changing the box to 102 fails the id check until
                // 102 is searched. The name must also be longer than one character, height, weight
                // and reading must be non-empty, and neither spinner may be on its prompt; advice
                // may be empty.
                if (txtEmpName.getText().length() <= 1 || !edtEmpId.getText().toString().trim().equals(SearchedEmpId)
                        || edthgt.getText().length() == 0 || edtwgt.getText().length() == 0
                        || edtReading.getText().length() == 0 || spnrBLDGRP.getSelectedItemPosition() == 0 || spnrStatus.getSelectedItemPosition() == 0) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Fill all the details properly....", true);
                    return;
                }
                ProgressMessage = "Saving Fitness Details...";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "EmpDetails");
                params.put("CASE", "EMPFITNESS_SAVE");
                params.put("EMPID", GF.getMastEmpId().toString());
                params.put("FITEMPID", edtEmpId.getText().toString().trim());
                params.put("CHKDATE", txtChkDate.getText().toString());
                params.put("HEIGHT", edthgt.getText().toString());
                params.put("WEIGHT", edtwgt.getText().toString());
                // Commas in reading and advice are sent as '-', e.g. "120,80" becomes "120-80".
                params.put("READING", edtReading.getText().toString().replace(",", "-"));
                params.put("BLDGRP", spnrBLDGRP.getSelectedItem().toString());
                params.put("STATUS", spnrStatus.getSelectedItem().toString());
                params.put("ADVICE", edtadvice.getText().toString().replace(",", "-"));
                params.put("IMEINO", GF.getIMEINo().toString());
                params.put("ABC", String.valueOf(Math.random()));
                send(params, new Reply() {
                    @Override
                    public void onText(String text) {
                        new AlertDialogManager().showAlertDialog(getActivity(), "Info", text, true);
                        // The server's text is shown either way; on success only the measurements
                        // and advice are cleared, so the same employee, date and spinners stay
                        // ready for another entry.
                        if (!text.startsWith("#")) {
                            edthgt.setText("");
                            edtwgt.setText("");
                            edtReading.setText("");
                            edtadvice.setText("");
                        }
                    }
                });
            }
        });

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowReadings();
            }
        });
        btnBLDGRP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowBloodGroup();
            }
        });
    }

    /** The month's saved readings of the employee in edtEmpId. */
    private void ShowReadings() {
        // The layout is inflated anew on each opening, so the pop-up starts with an empty table.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.emp_bp_daywise, null);
        final Spinner spnrMonth = (Spinner) layout.findViewById(R.id.spnrMonth);
        final Spinner spnrYear = (Spinner) layout.findViewById(R.id.spnrYear);
        final TableLayout TBLBP = (TableLayout) layout.findViewById(R.id.TBLBP);
        Button btnDisplay = (Button) layout.findViewById(R.id.btnDisplay);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Only the previous and the current year are offered (year Y gives Y-1 and Y); selection 1
        // picks the current one.
        spnrYear.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Arrays.asList(String.valueOf(year - 1), String.valueOf(year))));
        spnrYear.setSelection(1);
        spnrMonth.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")));
        // Calendar.MONTH is zero-based, so it is the list index of the current month: 0 selects
        // "01".
        spnrMonth.setSelection(Calendar.getInstance().get(Calendar.MONTH));
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressMessage = "Loading Readings...";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "EmpDetails");
                params.put("CASE", "EMPFITNESS_REPORT");
                params.put("EMPID", GF.getMastEmpId().toString());
                // The employee is read from the id box at click time, not from SearchedEmpId.
                params.put("FITEMPID", edtEmpId.getText().toString().trim());
                params.put("MONTH", spnrMonth.getSelectedItem().toString());
                params.put("YEAR", spnrYear.getSelectedItem().toString());
                params.put("ABC", String.valueOf(Math.random()));
                send(params, new Reply() {
                    @Override
                    public void onText(String text) {
                        FillTable(TBLBP, text);
                    }
                });
            }
        });
        // CLOSE has no listener, so it only dismisses the pop-up.
        new AlertDialog.Builder(getActivity()).setTitle("FITNESS READINGS").setView(layout).setPositiveButton("CLOSE", null).show();
    }

    /** The employees of a blood group in a city, for a blood requirement. */
    private void ShowBloodGroup() {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.emp_blood_groupdetails, null);
        final Spinner spnrReqBLDGRP = (Spinner) layout.findViewById(R.id.spnrReqBLDGRP);
        final AutoCompleteTextView txtcity = (AutoCompleteTextView) layout.findViewById(R.id.txtcity);
        final TableLayout TBLBLDGRP = (TableLayout) layout.findViewById(R.id.TBLBLDGRP);
        Button btnShow = (Button) layout.findViewById(R.id.btnShow);
        Button btnExportEXL = (Button) layout.findViewById(R.id.btnExportEXL);
        spnrReqBLDGRP.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, BloodGroups));
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blood group other than the prompt and a non-empty city are both required; the
                // city is sent as typed.
                if (spnrReqBLDGRP.getSelectedItemPosition() == 0 || txtcity.getText().length() == 0) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Select Blood Group and City !!!", true);
                    return;
                }
                ProgressMessage = "Loading Blood Group Details...";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "EmpDetails");
                params.put("CASE", "EMPBLOODGROUP");
                params.put("EMPID", GF.getMastEmpId().toString());
                params.put("BLDGRP", spnrReqBLDGRP.getSelectedItem().toString());
                params.put("CITY", txtcity.getText().toString());
                params.put("ABC", String.valueOf(Math.random()));
                send(params, new Reply() {
                    @Override
                    public void onText(String text) {
                        FillTable(TBLBLDGRP, text);
                    }
                });
            }
        });
        btnExportEXL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than one row means the heading plus at least one result; the file is named
                // after the group, e.g. "BloodGroup_A+".
                if (TBLBLDGRP.getChildCount() > 1)
                    exportToExcel.createFile(getActivity(), TBLBLDGRP, "BloodGroup_" + spnrReqBLDGRP.getSelectedItem().toString());
            }
        });
        new AlertDialog.Builder(getActivity()).setTitle("BLOOD GROUP DETAILS").setView(layout).setPositiveButton("CLOSE", null).show();
    }

    /** Replaces the table's rows with the reply's: rows end with '~', fields split on ','; the first row is the heading. */
    private void FillTable(TableLayout table, String text) {
        // The table is cleared before anything else, so a '#' reply leaves it empty while the
        // message shows.
        table.removeAllViews();
        if (text.startsWith("#")) {
            new AlertDialogManager().showAlertDialog(getActivity(), "Info", text, true);
            return;
        }
        // The dimension in pixels divided by the screen density gives its dp value, which
        // setTextSize takes as sp: 24 px at density 2 gives 12.
        int SmallFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        int irow = 0;
        // Each '~' closes one row, and text after the last '~' is dropped: "H1,H2~a,b~c" gives the
        // heading H1|H2, one row a|b, and "c" is discarded.
        while (text.indexOf("~") >= 0) {
            int ret = text.indexOf("~");
            TableRow row = new TableRow(getActivity());
            for (String field : text.substring(0, ret).split(",")) {
                TextView t = new TextView(getActivity());
                t.setPadding(10, 10, 20, 10);
                t.setGravity(Gravity.LEFT);
                t.setTextSize(SmallFont);
                // Row 0 is the heading, white text on a dark background; later rows use dark text
                // on the default background.
                t.setTextColor(irow == 0 ? Color.WHITE : Color.parseColor("#363636"));
                if (irow == 0) t.setBackgroundColor(Color.parseColor("#363636"));
                t.setText(field);
                row.addView(t);
            }
            table.addView(row);
            // The consumed row and its '~' are cut off, so the loop ends when no '~' is left.
            text = text.substring(ret + 1);
            irow++;
        }
    }

    /**
     * Callback for the reply text after send has cut off any trailing page.
     */
    interface Reply { void onText(String text); }

    /** Posts the fields to MobileApp.aspx and hands on the reply's text before its page. */
    private void send(Map<String, String> params, final Reply reply) {
        // The address is built from the server fields held in GlobalFunctions.
        String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        WatchVolleyResponse.with(getActivity()).toUrl(Url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void preSendndRequestText() {
                // A new non-cancellable dialog is stored in the shared field on each request; its
                // message is whatever ProgressMessage held at that moment.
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
                int ind = ReturnValue.indexOf("<!DOCTYPE");
                // Text before the page is kept: for "Saved<!DOCTYPE html>..." only "Saved" is
                // handed on.
                if (ind > 0) ReturnValue = ReturnValue.substring(0, ind);
                reply.onText(ReturnValue.replace("\r\n\r\n", ""));
            }

            @Override
            public void onExceptionOccured(Exception e) {
                // On failure only the dialog closes; the callback is not called, so tables and
                // fields keep what they showed.
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        }).createRequet().sendRequestText();
    }
}
