/*
 * Shows loading and unloading times per vehicle for one branch and date, with the details of a
 * single vehicle in a popup. onActivityCreated binds the views and wires the listeners. Picking a
 * state sends one request whose comma-separated reply fills the branch suggestions. The Display
 * button sends a second request; its '~'-separated records become rows through
 * addDetailRowToTable. Tapping a row calls initiatePopupWindow, which builds the popup table with
 * two calls to addpopupDetailRowToTable. Both requests share the progressDialog, progressMessage
 * and ReturnValue fields, so each request overwrites what the previous one left there.
 */
package com.obrera.digitalvrl.TPT;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps no state across recreation: every field is rebuilt in onActivityCreated or set inside a
 * request or click callback.
 */
public class Loading_Unloading_TM extends Fragment {

    /**
     * Replaced in each request's pre-send callback and dismissed only in the success callback, so
     * the reference always points at the dialog of the latest request.
     */
    ProgressDialog progressDialog;

    Spinner spnrstate;

    AutoCompleteTextView txtBranch;
    Button btnDisplay;

    EditText edtBookDate;

    /**
     * progressMessage is set just before a request is built and read later by
     * preSendndRequestText. ReturnValue holds the raw reply and is cut down step by step while it
     * is parsed.
     */
    String progressMessage,  ReturnValue;

    GlobalFunctions GF;

    TableLayout TBLLOAD;

    /**
     * Assigned only inside initiatePopupWindow. addpopupDetailRowToTable reads it, so that method
     * works only after a popup has been built.
     */
    TableLayout TBLDET;

    /**
     * The calendar keeps the last picked date and is the starting date of the next picker.
     * fmtDateAndTime turns it into the text sent as DDATE.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener d;
    DateFormat fmtDateAndTime;

    /**
     * Overwritten on every row tap. The shared cancel listener dismisses whichever popup was
     * created last.
     */
    PopupWindow pw;

    private View.OnClickListener cancel_button_click_listener =
            new View.OnClickListener() {
                public void onClick(View v) {
                    pw.dismiss();
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout holds the state spinner, branch field, date field, Display button and result
        // table that onActivityCreated looks up.
        return inflater.inflate(R.layout.tpt_vehicle_time_consume, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity().findViewById searches the whole activity window, so these ids must be
        // unique across every layout shown in that activity.
        spnrstate = (Spinner) getActivity().findViewById(R.id.spnrState);
        txtBranch = (AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
        edtBookDate = (EditText) getActivity().findViewById(R.id.edtdate);
        TBLLOAD = (TableLayout) getActivity().findViewById(R.id.TBLLOADUNLOADTIME);

        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // Position 0 of this list is treated as a placeholder: the selection listener colours it
        // red and sends no request while it reads "SELECT STATE".
        List<String> list = Arrays.asList(GF.getStateList());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list);

        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrstate.setAdapter(dataAdapter);
        spnrstate.setGravity(Gravity.LEFT);

        myCalendar = Calendar.getInstance();
        // Locale.US keeps the digits ASCII whatever the device language. The fixed pattern always
        // yields a ten-character text, which passes the length check on the Display button.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        d = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker reports the month zero-based, the same as Calendar.MONTH, so the
                // value is stored without any offset.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtBookDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };

        edtBookDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The date field opens a picker instead of taking typed input, so the soft
                // keyboard is hidden before the dialog appears.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                new DatePickerDialog(getActivity(), d, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Recolours the spinner's displayed item: red while the placeholder is selected,
                // grey otherwise.
                if (position == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
                // Clears the branch text and suggestions on every state change, so a branch from
                // the previous state cannot stay selected.
                txtBranch.setText("");
                txtBranch.setAdapter(null);
                // Only a real state triggers the branch request. Re-selecting the placeholder just
                // leaves the branch field empty.
                if (!spnrstate.getSelectedItem().equals("SELECT STATE")) {
                    progressMessage = "Loading Branch List";
                    String reqUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> map = new HashMap<>();
                    map.put("App", "JobShop");
                    map.put("CASE", "TPTBKGBRANCH");
                    map.put("STATE", spnrstate.getSelectedItem().toString());
                    map.put("IMEINO", GF.getIMEINo().toString());
                    // Gives each request a different value for this parameter, so no two requests
                    // carry identical parameters.
                    map.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(reqUrl)
                            .withParams(map)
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
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    ReturnValue = result.getResponseText();

                                    // Cuts off any HTML page appended after the data. The test d >
                                    // 0 means a reply that starts with "<!DOCTYPE" is kept whole.
                                    // For example, "A,B\r\n\r\n<!DOCTYPE html>..." becomes
                                    // "A,B\r\n\r\n", and the next line reduces it to "A,B".
                                    int d = ReturnValue.indexOf("<!DOCTYPE");
                                    if (d > 0)
                                        ReturnValue = ReturnValue.substring(0, d);

                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    String[] Items = ReturnValue.split(",");
                                    // A first item of "NONE" means there are no branches. The
                                    // adapter then stays null from the earlier reset, and no toast
                                    // is shown.
                                    if (!Items[0].equals("NONE")) {
                                        List<String> list = Arrays.asList(Items);
                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, list);
                                        txtBranch.setAdapter(adapter);
                                        // Lets suggestions show with as little typed text as the
                                        // widget permits.
                                        txtBranch.setThreshold(0);
                                        Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
                                    }

                                    // The dialog is closed only here. The empty exception callback
                                    // leaves it showing and not cancelable.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                }

                                @Override
                                public void onExceptionOccured(Exception e) {
                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requires more than two characters of branch and more than five of date. A date
                // chosen in the picker is always ten characters, so in practice this mainly checks
                // the branch.
                if (txtBranch.getText().length() > 2 && edtBookDate.getText().length() > 5) {
                    progressMessage = "Loading / Unloading Time Taken ...";
                    String reqUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> map = new HashMap<>();
                    map.put("App", "JobShop");
                    map.put("CASE", "TPTLOADUNLOADTIME");
                    map.put("BRANCH", txtBranch.getText().toString());
                    map.put("DDATE", edtBookDate.getText().toString());
                    map.put("IMEINO", GF.getIMEINo().toString());
                    map.put("ABC", String.valueOf(Math.random()));

                    // Sends the TPTLOADUNLOADTIME request. The parameters use the branch text
                    // exactly as it appears in the field.
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(reqUrl)
                            .withParams(map)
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
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    ReturnValue = result.getResponseText();
                                    String[] strarray = {""};

                                    int d = ReturnValue.indexOf("<!DOCTYPE");
                                    if (d > 0)
                                        ReturnValue = ReturnValue.substring(0, d);

                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Row 0 is kept as the table header. Every other row from an
                                    // earlier query is removed by repeatedly dropping index 1
                                    // until only one child is left.
                                    while (TBLLOAD.getChildCount() >= 2) {
                                        TableRow row = (TableRow) TBLLOAD.getChildAt(1);
                                        TBLLOAD.removeView(row);
                                    }

                                    // A reply starting with '#' is a server message. It is shown
                                    // as-is in a dialog and builds no rows.
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
                                        ab.setMessage(ReturnValue).setTitle("Info")
                                                .setCancelable(false)
                                                .setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        AlertDialog alert = ab.create();
                                        alert.show();
                                    } else {
                                        try {
                                            int Pos = 0;
                                            String Pass1 = "";
                                            // Rows are separated by '~', columns by ','
                                            while (ReturnValue.length() > 0) {
                                                Pos = ReturnValue.indexOf("~");
                                                Pass1 = ReturnValue.substring(0, Pos);
                                                strarray = Pass1.split(",");

                                                // Each record needs at least 14 comma-separated
                                                // fields. Fewer fields throw inside
                                                // addDetailRowToTable and end up in the same catch.
                                                addDetailRowToTable(strarray, 14);

                                                ReturnValue = ReturnValue.substring(Pos + 1);
                                            }
                                        } catch (Exception e) {
                                            // Shows the exception message. The loop stops at the
                                            // failing record.
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);

                                }

                                @Override
                                public void onExceptionOccured(Exception e) {
                                }
                            })
                            .createRequet()
                            .sendRequestText();
                } else {
                    // Shown whenever either length check fails, including a missing date.
                    Toast.makeText(getActivity(), "Select Branch. ", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Appends one row to TBLLOAD from a record of at least 14 fields. Field 13 equal to "T" marks
     * the row as highlighted. Columns 6 and above are still added as cells but with zero size, so
     * they exist only to carry data for the popup.
     */
    public void addDetailRowToTable(final String[] Job, int colCount) {
        float TextSizenew = getResources().getDimension(R.dimen.Text_SmallFont);
        // Turns the dimension from pixels back into a density-independent number, because
        // setTextSize(float) reads its argument as scaled pixels. For example, 24 px at density
        // 2.0 gives 12.
        int fontSize = (int) (TextSizenew / getResources().getDisplayMetrics().density);
        LayoutInflater liii = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vvv = liii.inflate(R.layout.rowview, null, false);
        TableRow row = (TableRow) vvv.findViewById(R.id.rowdefault);
        boolean highlighted = false;
        // The row background marks flagged records. The cell backgrounds below are skipped for
        // these rows so the row colour shows through.
        if (Job[13].toString().equals("T")) {
            row.setBackgroundColor(Color.parseColor("#fcecc0"));
            highlighted = true;
        }
        for (int i = 0; i < colCount; i++) {
            LayoutInflater li = (LayoutInflater)
                    getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = li.inflate(R.layout.txtview, null, false);
            TextView tx = (TextView) v.findViewById(R.id.txtdefault);
            tx.setPadding(10, 10, 20, 10);
            if ((i == 1 || i == 2) && highlighted) {
                tx.setTextColor(Color.parseColor("#363636"));
                tx.setGravity(Gravity.RIGHT);
            } else {
                tx.setTextColor(Color.parseColor("#363636"));
                tx.setGravity(Gravity.RIGHT);
            }
            // Shades columns 0, 2 and 4 on ordinary rows to form stripes. Highlighted rows keep a
            // uniform colour.
            if (i == 0 || i == 2 || i == 4) {
                if (!highlighted) {
                    tx.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }
            tx.setTextSize(fontSize);
            tx.setText(Job[i].toString());
            // Columns from index 6 on are hidden; they only feed the popup
            if (i >= 6) {
                tx.setWidth(0);
                tx.setHeight(0);
            }
            row.addView(v);
        }
        // The listener captures this row's Job array, so each row opens the popup with its own
        // fields.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String vno = Job[0].toString();
                // Branch and date are read from the input fields when the row is tapped, not when
                // the rows were loaded. If they were edited since, the popup header shows the new
                // values.
                initiatePopupWindow(txtBranch.getText().toString(), vno, edtBookDate.getText().toString(), Job[6].toString(), Job[7].toString(), Job[8].toString(), Job[9].toString(), Job[10].toString(), Job[11].toString(), Job[12].toString());
            }
        });

        // Added after the header row kept at index 0, in the order the records arrived.
        TBLLOAD.addView(row);
    }

    /**
     * Builds a popup with two heading rows, then a column-header row and a value row for the seven
     * timing fields. All steps are inside one try, so a failure part-way leaves a partly built
     * popup and only prints the trace.
     */
    private void initiatePopupWindow(String Branch, String vNo, String Bookdate, String PDNO, String INTIME, String UNLSTARTTIME, String UNLENDTIME, String LOADSTARTTIME, String LOADENDTIME, String OUTTIME) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The width is the screen width less 50 and the height a fixed 500 pixels. Passing
            // true makes the popup focusable, so it takes input while shown.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, 500, true);
            // The popup is shown before its table is filled. The rows added below appear in the
            // already visible window.
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView textView2 = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            textView2.setVisibility(View.GONE);
            Button button1 = (Button) layout.findViewById(R.id.end_data_send_button);

            float fontSizeHeader = getResources().getDimension(R.dimen.Text_HeaderFont);
            // Same pixel to scaled-pixel conversion as in addDetailRowToTable, done for the header
            // and small fonts.
            int fontheight1 = (int) (fontSizeHeader / this.getResources().getDisplayMetrics().density);

            float fontSizeSmall = getResources().getDimension(R.dimen.Text_SmallFont);
            int fontheight3 = (int) (fontSizeSmall / this.getResources().getDisplayMetrics().density);

            TableRow rowhead = new TableRow(getActivity().getBaseContext());
            rowhead.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            rowhead.setPadding(10, 0, 10, 0);
            rowhead.setGravity(Gravity.CENTER_VERTICAL);

            TextView Heading1 = new TextView(getActivity().getBaseContext());
            Heading1.setPadding(10, 20, 20, 20);
            Heading1.setTextColor(Color.parseColor("#0000FF"));
            Heading1.setGravity(Gravity.LEFT);
            Heading1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            Heading1.setTextSize(fontheight1);
            Heading1.setText("* VEHICLE NO - " + vNo);
            TableRow.LayoutParams params = (TableRow.LayoutParams) Heading1.getLayoutParams();
            // A span of 10 lets the vehicle heading stretch across all seven data columns instead
            // of widening the first one.
            params.span = 10;
            Heading1.setLayoutParams(params);

            rowhead.addView(Heading1);
            TBLDET.addView(rowhead);

            TableRow rowhead1 = new TableRow(getActivity().getBaseContext());
            rowhead1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            rowhead1.setPadding(10, 0, 10, 0);
            rowhead1.setGravity(Gravity.CENTER_VERTICAL);

            TextView Heading2 = new TextView(getActivity().getBaseContext());
            Heading2.setPadding(10, 5, 20, 5);
            Heading2.setTextColor(Color.parseColor("#000000"));
            Heading2.setGravity(Gravity.LEFT);
            Heading2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            Heading2.setTextSize(fontheight3);
            Heading2.setText(Branch + " . " + Bookdate);

            TableRow.LayoutParams params1 = (TableRow.LayoutParams) Heading2.getLayoutParams();
            // A span of 7 matches the number of cells in each detail row.
            params1.span = 7;
            Heading2.setLayoutParams(params1);
            rowhead1.addView(Heading2);
            TBLDET.addView(rowhead1);


            // Order matters here. When this call runs, TBLDET holds exactly the two heading rows,
            // and addpopupDetailRowToTable styles a row as the column header when it finds exactly
            // two children.
            addpopupDetailRowToTable(new String[]{"PD NO", "IN TIME", "UNL START", "UNL END", "LOAD START", "LOAD END", "OUT TIME"}, 7);

            // By this call TBLDET has three children, so these values get the data styling.
            addpopupDetailRowToTable(new String[]{PDNO.toString(), INTIME.toString(), UNLSTARTTIME.toString(), UNLENDTIME.toString(), LOADSTARTTIME.toString(), LOADENDTIME.toString(), OUTTIME.toString()}, 7);

            // Only the button closes the popup through this listener.
            button1.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one row of colCount cells to TBLDET. Its styling depends on how many rows TBLDET
     * already holds, so it must run after initiatePopupWindow has added both heading rows, and Job
     * needs at least colCount entries.
     */
    public void addpopupDetailRowToTable(final String[] Job, int colCount) {
        float TextSizenew = getResources().getDimension(R.dimen.Text_SmallFont);
        int fontSize = (int) (TextSizenew / getResources().getDisplayMetrics().density);
        LayoutInflater liii = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vvv = liii.inflate(R.layout.rowview, null, false);
        TableRow row = (TableRow) vvv.findViewById(R.id.rowdefault);

        for (int i = 0; i < colCount; i++) {
            LayoutInflater li = (LayoutInflater)
                    getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = li.inflate(R.layout.txtview, null, false);
            TextView tx = (TextView) v.findViewById(R.id.txtdefault);
            tx.setPadding(10, 10, 20, 10);
            // The first row after the two heading rows is the column header
            if (TBLDET.getChildCount() == 2) {
                tx.setBackgroundColor(Color.parseColor("#363636"));
                tx.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (i == 1 || i == 0) {
                if (TBLDET.getChildCount() == 2) {
                    tx.setTextColor(Color.parseColor("#363636"));
                    tx.setGravity(Gravity.RIGHT);
                } else {
                    // In the value row, PD NO and IN TIME are shown red and left-aligned, setting
                    // them apart from the right-aligned times.
                    tx.setTextColor(Color.parseColor("#FF0000"));
                    tx.setGravity(Gravity.LEFT);
                }
            } else {
                tx.setTextColor(Color.parseColor("#363636"));
                tx.setGravity(Gravity.RIGHT);
                // LOAD START and OUT TIME get a shaded background in the value row.
                if (i == 4) {
                    tx.setBackgroundColor(Color.parseColor("#e9faea"));
                } else if (i == 6) {
                    tx.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }
            tx.setTextSize(fontSize);
            tx.setText(Job[i].toString());
            row.addView(v);
        }
        // The row goes to the popup's table, never to TBLLOAD.
        TBLDET.addView(row);

    }
}
