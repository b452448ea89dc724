/*
 * Shows delivery bookings for one branch and date in a table. Setup fills the branch auto-complete
 * from a comma list, wires a radio group that sets the report type, and wires a date picker that
 * writes dd-MM-yyyy into the date field. Picking a branch splits the chosen text into a name and a
 * code and empties the table. The Show button then posts branch, date, report type and device
 * details to the booking page. The reply is cut into "~"-terminated records of comma fields, each
 * drawn by addDetailRowToTable, with record 0 styled as the header and the count of the other
 * records written to txtlrs.
 */
package com.obrera.digitalvrl.Delivery;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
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

public class BookingsToDLYBranch extends Fragment {
    DatePickerDialog.OnDateSetListener dateSetListener;
    Calendar myCalendar;
    DateFormat fmtDateAndTime;
    TextView txtlrs;
    EditText edtDate;

    /**
     * Comma-joined branch list read at setup; DLYBRCH holds it split into entries for the
     * auto-complete.
     */
    String DlyBranch = "";
    Button btnShow;
    TableLayout TBLDLYBOOKINGS;
    AutoCompleteTextView txtBranch;
    TextView txtBrCode;
    GlobalFunctions GF;
    String progressMessage = "";
    String strurl = "";
    ProgressDialog progressDialog;
    RadioGroup rgpRMRK;
    /**
     * Empty until a radio button is checked, and sent as REPTYPE; the Show button refuses to send
     * while it is 2 characters or fewer.
     */
    String REMARK = "";

    RepetativeClass DLYClass = new RepetativeClass();
    String DLYBRCH[];

    /**
     * The layout is inflated without attaching (false) because the fragment manager adds the
     * returned view itself.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dly_bookingstodly, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are looked up through the activity rather than the fragment view, so these ids
        // must be unique in the activity's whole hierarchy.
        super.onActivityCreated(savedInstanceState);

        txtBrCode = (TextView) getActivity().findViewById(R.id.txtBranchCode);
        txtBranch = (AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
        txtlrs = (TextView) getActivity().findViewById(R.id.txtlrs);
        edtDate = (EditText) getActivity().findViewById(R.id.edtDate);
        TBLDLYBOOKINGS = (TableLayout) getActivity().findViewById(R.id.TBLDLYBOOKINGS);
        btnShow = (Button) getActivity().findViewById(R.id.btnShow);
        rgpRMRK = (RadioGroup) getActivity().findViewById(R.id.rgpRMRK);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // permitAll lifts every StrictMode check for the calling thread, which here is the main
        // thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);


        DlyBranch = DLYClass.ALLDLYBranch(getActivity(), 0, 0);
        DLYBRCH = DlyBranch.split(",");
        // Splitting an empty string yields a single empty element, so an empty branch list lands
        // here and only a toast is shown, with no adapter set. For example, "A-1,B-2" gives two
        // entries, while "" gives [""].
        if (DLYBRCH[0].equals("")) {
            Toast.makeText(getActivity(), "Download Branch List , then try this Option...", Toast.LENGTH_LONG).show();
        } else {
            List<String> dlyBranches = Arrays.asList(DLYBRCH);
            ArrayAdapter<String> industryNamess = new ArrayAdapter<String>
                    (getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, dlyBranches);
            txtBranch.setAdapter(industryNamess);
            // Suggestions appear only after two characters are typed.
            txtBranch.setThreshold(2);
        }

        rgpRMRK.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared, and then REMARK keeps its previous
                // value.
                if (radioButton != null && checkedId != -1) {
                    // The label of the checked button decides the REPTYPE value; any label other
                    // than the first two maps to OTHERS.
                    if (radioButton.getText().equals("DOOR")) {
                        REMARK = "DOOR";
                    } else if (radioButton.getText().equals("CC ATTACHED")) {
                        REMARK = "CC ATTCHED";
                    } else { //OTHERS
                        REMARK = "OTHERS";
                    }
                }
            }
        });


        // myCalendar keeps the last picked date, so the next dialog opens on it; Locale.US keeps
        // the formatted digits in ASCII.
        myCalendar = Calendar.getInstance();
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // DatePicker months are 0-based, as Calendar.MONTH is, so the value is stored
                // unchanged.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                edtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };
        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService
                        (Service.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the dialog opens, so the date field works as a
                // picker rather than free text.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar.get(Calendar.YEAR), myCalendar.get
                        (Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        txtBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String strBrCode = txtBranch.getText().toString();
                String str[] = strBrCode.split("-");
                // A chosen entry "X-Name-Code" splits into 3 parts, giving name "Name" and code
                // "Code"; any other split takes parts 0 and 1, so "Name-Code" gives the same
                // result.
                if (str.length == 3) {
                    txtBranch.setText(str[1].toString());
                    txtBrCode.setText(str[2].toString());
                } else {
                    txtBranch.setText(str[0].toString());
                    txtBrCode.setText(str[1].toString());
                }
                // Rows are removed one at a time from index 0 until none remain, so results for
                // the previous branch vanish on a new selection.
                while (TBLDLYBOOKINGS.getChildCount() > 0) {

                    TableRow row = (TableRow) TBLDLYBOOKINGS.getChildAt(0);
                    TBLDLYBOOKINGS.removeView(row);
                }

            }
        });

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three of branch code, date and a report type are required. Every REMARK
                // value is longer than 2 characters, so this test amounts to "a radio button was
                // chosen".
                if (txtBrCode.getText().length() > 0 && edtDate.getText().length() > 0 && REMARK.length() > 2) {
                    progressMessage = "pl wait. loading data...";
                    strurl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";

                    txtlrs.setText("");
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "Booking");
                    params.put("CASE", "DELIVERY_BOOKINGDATA");
                    params.put("BRCODE", txtBrCode.getText().toString());
                    params.put("DDATE", edtDate.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("REPTYPE", REMARK);
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A fresh random value per request, so no two requests carry identical
                    // parameters.
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(strurl)
                            .withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            // The dialog cannot be cancelled by the user; only the success
                            // callback below dismisses it.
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

                            // Anything from "<!DOCTYPE" on is dropped, but only when data precedes
                            // it. For "a,b~<!DOCTYPE…" the reply becomes "a,b~"; when the marker
                            // is at index 0 the reply is kept whole.
                            int errorPosition = serverResponse.indexOf("<!DOCTYPE");
                            if (errorPosition > 0) {
                                serverResponse = serverResponse.substring(0, errorPosition);
                            }
                            serverResponse = serverResponse.replace("\r\n\r\n", "");
                            while (TBLDLYBOOKINGS.getChildCount() > 0) {
                                TableRow row = (TableRow) TBLDLYBOOKINGS.getChildAt(0);
                                TBLDLYBOOKINGS.removeView(row);
                            }

                            // rWData is replaced by each split record below, so this initial array
                            // only guards the empty case.
                            int colCount = 11;
                            String[] rWData = new String[colCount];
                            rWData[0] = "";
                            int i = 0;
                            // A reply starting with "#" is shown as an info message and the table
                            // stays empty.
                            if (serverResponse.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", serverResponse, true);
                            } else {
                                try {
                                    int colPosition = 0;
                                    while (serverResponse.length() > 0) {

                                        // Each record must end with "~". If text is left with no
                                        // "~", indexOf returns -1 and substring throws, which the
                                        // catch below reports. For example, "H1,H2~a,b~c,d~" gives
                                        // 3 rows and i ends at 3.
                                        colPosition = serverResponse.indexOf("~");

                                        rWData = serverResponse.substring(0, colPosition).split(",");
                                        addDetailRowToTable(rWData, rWData.length, i);

                                        serverResponse = serverResponse.substring(colPosition + 1);
                                        i = i + 1;
                                    }

                                    // Row 0 is the header, so i - 1 counts the data rows; for the
                                    // example above it shows 2.
                                    txtlrs.setText(String.valueOf(i - 1));

                                } catch (Exception e) {
                                    // Rows added before the failure stay in the table.
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }



                            // The keyboard is closed after the table is drawn so it does not cover
                            // the results.
                            InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService
                                    (Service.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
                        }

                        @Override
                        public void onExceptionOccured(Exception responseException) {

                        }
                    }).createRequet().sendRequestText();
                } else {
                    AlertDialogManager Alertdialog = new AlertDialogManager();
                    Alertdialog.showAlertDialog(getActivity(), "Info", "Select Branch First !!!", true);
                }
            }
        });


    }

    /**
     * Builds one TableRow holding the first ColumnCount fields and appends it to TBLDLYBOOKINGS.
     * Field 7 is read for the log before the try, so every record needs at least 8 fields; data
     * rows (RowNo > 0) also read fields 13 and 14, so they need at least 15 fields.
     */
    public void addDetailRowToTable(String[] ArRowData, int ColumnCount, int RowNo) {
        Log.e("ROW NO", RowNo + " ** " + ArRowData[7].toString());
        try {
            float dp;
            float px;
            int pixels;

            Resources r = getResources();
            px = r.getDimension(R.dimen.Text_HeaderFont);
            dp = r.getDisplayMetrics().density;
            // The small-font dimension in pixels is divided by density to give a dp number, then
            // truncated. For example, 24px at density 2.0 gives 12, which setTextSize takes as sp.
            px = r.getDimension(R.dimen.Text_SmallFont);
            dp = r.getDisplayMetrics().density;
            dp = px / r.getDisplayMetrics().density;

            pixels = (int) dp;

            LayoutInflater rowInflater = (LayoutInflater) getActivity().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            View rowInflate = rowInflater.inflate(R.layout.rowview, null);
            TableRow row = (TableRow) rowInflate.findViewById(R.id.rowdefault);

            // Each field gets its own freshly inflated cell view, added to the row in field order.
            for (int i = 0; i < ColumnCount; i++) {

                LayoutInflater cellInflater = (LayoutInflater) getActivity().getSystemService

                        (Context.LAYOUT_INFLATER_SERVICE);
                View cellInflate = cellInflater.inflate(R.layout.txtview, null);


                TextView column = (TextView) cellInflate.findViewById(R.id.txtdefault);
                column.setPadding(10, 10, 20, 10);
                column.setTextColor(Color.parseColor("#363636"));

                // Colours are applied in order and the last one wins. Even columns get a tint
                // first, and the header row then overrides it. On data rows, columns 5, 6 and 7
                // get their own colours, field 13 not being "--" recolours every cell, and field
                // 14 not being "--" recolours them again.
                if (i % 2 == 0) {
                    column.setBackgroundColor(Color.parseColor("#e9faea"));
                }
                if (RowNo == 0) {
                    column.setBackgroundColor(Color.parseColor("#363636"));
                    column.setTextColor(Color.parseColor("#FFFFFF"));
                }
                column.setGravity(Gravity.LEFT);
                if(RowNo!=0){
                    if (i == 5) {
                        column.setBackgroundColor(Color.parseColor("#fffe99"));
                    }
                    if (i == 6) {
                        column.setBackgroundColor(Color.parseColor("#b2ec5d"));
                    }

                    if (i == 7) {
                        column.setBackgroundColor(Color.parseColor("#d6ff99"));
                    }
                    if (!ArRowData[13].toString().equals("--")) {
                        column.setBackgroundColor(Color.parseColor("#A9F5A9"));
                    }

                    if (!ArRowData[14].toString().equals("--")) {
                        column.setBackgroundColor(Color.parseColor("#F3F781"));
                    }
                }
                // The same computed size is used for every cell, header included.
                column.setTextSize(pixels);
                column.setText(ArRowData[i].toString());
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.addView(cellInflate);
            }

            // The row is appended only after every cell is built, so a failure in the loop leaves
            // no partial row in the table.
            TBLDLYBOOKINGS.addView(row);
        } catch (Exception e) {
            AlertDialogManager Alertdialog = new AlertDialogManager();
            // The alert text is the row index, "#", and the exception message.
            Alertdialog.showAlertDialog(getActivity(), "Info", RowNo + "#" + e.getMessage().toString(), true);
        }
    }


}
