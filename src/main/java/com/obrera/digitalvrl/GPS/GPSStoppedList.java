/*
 * Fetches a date-filtered list from the server and shows it as a table whose first returned row is
 * the header, then lets the user pick a data row and post a remark for it. The flow is: tapping
 * txtDate opens a date picker that writes dd-MM-yyyy, and the details button sends that date with
 * CASE GPS_STOPLIST. The reply is split into rows on '~' and columns on ',', and
 * addDetailRowToTable draws each row. Tapping column 1 of a row whose second-to-last column is "."
 * copies its ids into the text fields. The update button posts those ids and the remark with CASE
 * GPS_UPDATE_STOPLIST. Both requests share ReturnValue, ProgressMessage and progressDialog.
 */
package com.obrera.digitalvrl.GPS;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class GPSStoppedList extends Fragment {

    GlobalFunctions GF;

    LinearLayout LoutMiddle;
    String ProgressMessage;
    String ReturnValue;
    Button btnShowDtls, btnUpdate;
    TextView txtDate,txtVehNo,txtRefId,txtVehId;
    EditText edtRmrk;
    TableLayout TBLGPSSTOPPED;
    ProgressDialog progressDialog;

    /**
     * The date parts are reseeded from the current date each time the picker opens; sMonth and
     * sDay hold zero-padded two-digit text.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    private String sMonth,sDay;

    public GPSStoppedList() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.gps_stoppedlist, container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity, which finds the fragment's widgets because its
        // view is attached by this callback; every later click handler depends on these fields
        // being set here.
        txtDate = (TextView) getActivity().findViewById(R.id.txtDate);
        btnShowDtls = (Button) getActivity().findViewById(R.id.btnShowDtls);
        LoutMiddle = (LinearLayout) getActivity().findViewById(R.id.loutmiddle);
        txtVehNo = (TextView) getActivity().findViewById(R.id.txtVehNo);
        txtRefId = (TextView) getActivity().findViewById(R.id.txtRefId);
        txtVehId = (TextView) getActivity().findViewById(R.id.txtVehId);
        btnUpdate = (Button) getActivity().findViewById(R.id.btnUpdate);
        edtRmrk = (EditText) getActivity().findViewById(R.id.edtRmrk);
        TBLGPSSTOPPED = (TableLayout) getActivity().findViewById(R.id.TBLGPSSTOPPED);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker always opens on today's date, not on the date previously chosen.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // For example, day 5 of month index 2 gives "05-03-" followed by
                                // the year. Calendar months are zero-based, so one is added before
                                // padding.
                                if (dayOfMonth < 10)
                                    sDay = "0"+String.valueOf(dayOfMonth);
                                else
                                    sDay = String.valueOf(dayOfMonth);
                                if ((monthOfYear+1) < 10)
                                    sMonth = "0"+String.valueOf(monthOfYear + 1);
                                else
                                    sMonth = String.valueOf(monthOfYear + 1);
                                txtDate.setText(sDay + "-" + sMonth
                                        + "-" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        btnShowDtls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent and no message is shown until a date has been picked.
                if (txtDate.getText().length()>0) {
                    String url =
                            GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp_IT.aspx";

                    // Set before the request because preSendndRequestText reads it when it builds
                    // the dialog.
                    ProgressMessage = "pl wait . Loading Data !!!.";

                    Map<String,String> p = new HashMap<>();

                    p.put("App", "IT");
                    p.put("CASE", "GPS_STOPLIST");
                    // Throws NullPointerException if getEmpId returns null.
                    p.put("EMPID", GF.getEmpId().toString());
                    // The date is sent in the same dd-MM-yyyy text form shown on screen.
                    p.put("DDATE",txtDate.getText().toString());
                    // A fresh random number, so no two requests carry identical parameters.
                    p.put("ABC",String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(p)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // A new non-cancelable dialog is created for each request;
                                    // only the success handler dismisses it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    ReturnValue =result.getResponseText();

                                    String[] TRow = {""};

                                    // Drops everything from "<!DOCTYPE" onward. Because the test
                                    // is > 0, a reply that begins with it is kept whole.
                                    int EndSource = ReturnValue.indexOf("<!DOCTYPE");
                                    if (EndSource > 0) {
                                        ReturnValue = ReturnValue.substring(0, EndSource);
                                    }
                                    // Removes each blank-line pair so that only the delimited
                                    // records remain.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Clears the previous results by repeatedly removing child 0
                                    // until the table is empty.
                                    while (TBLGPSSTOPPED.getChildCount() >= 1) {
                                        TableRow row = (TableRow) TBLGPSSTOPPED.getChildAt(0);
                                        TBLGPSSTOPPED.removeView(row);
                                    }
                                    int rcnt = 0;
                                    int endpoint;
                                    try {
                                        // Each record must end in '~'. For example,
                                        // "A,B,.,9~C,D,x,8~" yields the header row "A,B,.,9", then
                                        // data row "C,D,x,8", then an empty string, so rcnt ends
                                        // at 2. If the '~' is missing, indexOf returns -1 and
                                        // substring throws, which the catch turns into a toast.
                                        // split(",") also drops trailing empty columns.
                                        while (ReturnValue.length() > 0) {

                                            endpoint = ReturnValue.indexOf("~");
                                            TRow = ReturnValue.substring(0, endpoint).split(",");
                                            addDetailRowToTable(TRow, TRow.length, rcnt);

                                            ReturnValue = ReturnValue.substring((endpoint + 1));
                                            rcnt++;
                                        }
                                        // The total counts every row added, including the first
                                        // (header) row.
                                        new AlertDialogManager().showAlertDialog(getActivity(),
                                                "Info",
                                                "Total Entries. " + String.valueOf(rcnt), true);

                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                    // Runs after both the normal path and the caught exception, so
                                    // the dialog is dismissed in either case.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet()
                            .sendRequestText();
                }
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four fields must be non-empty. They are filled only by tapping a selectable
                // row and typing a remark.
                if (txtRefId.getText().length()>0 && txtVehNo.getText().length()>0
                        && txtVehId.getText().length()>0 && edtRmrk.getText().length()>0){
                    String url =
                            GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp_IT.aspx";

                    // Must be set before the request for the same reason as the loading message.
                    ProgressMessage = "pl wait . Updating Data !!!.";

                    Map<String,String> p = new HashMap<>();

                    p.put("App", "IT");
                    p.put("CASE", "GPS_UPDATE_STOPLIST");
                    p.put("VEHID", txtVehId.getText().toString());
                    p.put("VEHNO",txtVehNo.getText().toString());
                    p.put("REFID",txtRefId.getText().toString());
                    p.put("EMPID",GF.getEmpId().toString());
                    p.put("REMARK",edtRmrk.getText().toString());
                    // As with the list request, a random value makes each parameter set distinct.
                    p.put("ABC",String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(p)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    ReturnValue =result.getResponseText();

                                    String[] TRow = {""};

                                    int EndSource = ReturnValue.indexOf("<!DOCTYPE");
                                    if (EndSource > 0) {
                                        ReturnValue = ReturnValue.substring(0, EndSource);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Only the exact reply "DATA UPDATED" clears the selection and
                                    // remark; any other text leaves the fields as they are.
                                    if (ReturnValue.equals("DATA UPDATED")){
                                        txtRefId.setText("");
                                        txtVehId.setText("");
                                        txtVehNo.setText("");
                                        edtRmrk.setText("");
                                    }
                                    // The server's trimmed reply is shown verbatim, whether or not
                                    // it reports success.
                                    new AlertDialogManager().showAlertDialog(getActivity(),
                                            "Info",
                                            ReturnValue, true);

                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            }).createRequet()
                            .sendRequestText();
                }else{
                    Toast.makeText(getActivity(),"pl Select Vehicle First.. ", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Builds one TableRow with colcount cells from Job and appends it to the table. Row index 0 is
     * styled as a header with no click handling. Because Job[colcount-2] is read, colcount must be
     * at least 2; otherwise an ArrayIndexOutOfBoundsException reaches the caller's catch.
     */
    public void addDetailRowToTable(final String[] Job, final int colcount,final int rowindex) {

        // Converts the pixel dimension back to a density-independent number for setTextSize, which
        // treats it as sp. For example, 24px at density 2.0 gives 12.
        final int texsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);

        // Inflated with a null parent; the row is taken from the layout by its id.
        TableRow rw = (TableRow) ((LayoutInflater) (getActivity()).
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.rowview, null)
                .findViewById(R.id.rowdefault);

        for (int i = 0; i < colcount; i++) {
            // Each cell is a freshly inflated txtview layout, and the whole inflated view v is
            // what gets added to the row.
            View v = ((LayoutInflater) (getActivity()).
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView txtview = (TextView) v.findViewById(R.id.txtdefault);

            txtview.setPadding(10, 10, 20, 10);
            txtview.setTextColor(Color.parseColor("#363636"));
            txtview.setGravity(Gravity.LEFT);

            // Even-numbered columns of data rows get a light tint; header cells are not tinted.
            if (i % 2 == 0) {
                if (rowindex != 0)
                    txtview.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            if (rowindex == 0) {
                rw.setBackgroundColor(Color.parseColor("#363636"));
                txtview.setTextColor(Color.parseColor("#FFFFFF"));
                txtview.setTextSize(texsize);
            } else {
                rw.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtview.setTextSize(texsize);

                // Copied into a final local so the anonymous listener can capture the loop index.
                final int finalI = i;
                txtview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only column 1 reacts. A row whose second-to-last column is "." copies
                        // column 0 to txtVehId, column 1 to txtVehNo and the last column to
                        // txtRefId. Any other row clears all the fields, so the update check then
                        // rejects it.
                        if (finalI == 1){
                            if (Job[colcount-2].toString().equals(".")) {
                                txtVehNo.setText(Job[1].toString());
                                txtVehId.setText(Job[0].toString());
                                txtRefId.setText(Job[colcount-1].toString());
                                edtRmrk.setText("");
                            }else{
                                txtVehNo.setText("");
                                txtVehId.setText("");
                                txtRefId.setText("");
                                edtRmrk.setText("");
                            }
                        }
                    }
                });
            }

            txtview.setText(Job[i].toString());
            // Add text view in row
            rw.addView(v);
        }
        // In a data row, any marker other than "." in the second-to-last column replaces the white
        // background with yellow.
        if (!Job[colcount-2].equals(".") && rowindex != 0)
            rw.setBackgroundColor(Color.parseColor("#F4F9B9"));
        rw.setPadding(10, 10, 10, 10);
        // Rows are appended in call order, so the header drawn for index 0 stays first.
        TBLGPSSTOPPED.addView(rw);
    }
}
