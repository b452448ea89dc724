/*
 * Android fragment that shows one day's bookings and, on request, the e-way bill details for a
 * chosen row. onActivityCreated looks up the views and wires a date picker and the Show button.
 * Show posts the date, branch and user values to the booking page, then parses the text reply into
 * records split on "~" and fields split on ",", each turned into a table row by
 * addDetailRowToTable. Tapping the first cell of a data row calls initiatePopupWindow, which opens
 * a popup, sends a second request for that value and fills the popup table through
 * addPopupRowToTable. Both requests share the progressDialog and ProgressMessage fields, so each
 * sets its message before sending.
 */
package com.obrera.digitalvrl.Booking;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Fragment whose layout is bkg_booking_view; the screen is held in portrait while the fragment is
 * resumed.
 */
public class Booking_View extends Fragment {

    EditText edtDate;
    Button btnShow;
    TextView txtBranch;
    CheckBox chkMyBookings;
    /**
     * TBLVWBOOKINGS holds the booking rows; TBLDET is only assigned when a popup opens, so
     * addPopupRowToTable needs initiatePopupWindow to have run first.
     */
    TableLayout TBLVWBOOKINGS, TBLDET;

    /**
     * Holds the last picked date and starts at the current date, so the first picker opens on
     * today.
     */
    Calendar myCalendar;
    /**
     * The dd-MM-yyyy text written here is the exact string sent as the DDATE parameter.
     */
    DateFormat fmtDateAndTime;
    DatePickerDialog.OnDateSetListener dateSetListener;

    GlobalFunctions GF;
    /**
     * Read by preSendndRequestText, so it must be set before each request is sent.
     */
    String ProgressMessage;
    /**
     * Shared by both requests; a new request replaces the reference to the previous dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Used only by the popup reply handler; the booking reply handler declares its own local of
     * the same name.
     */
    String ReturnValue;

    /**
     * Replaced each time a popup opens; the close button and a "#" reply dismiss whichever popup
     * was opened last.
     */
    PopupWindow popupWindow;

    /**
     * Inflates the layout without attaching it; the views are looked up later through the activity
     * in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bkg_booking_view, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // These lookups go through the activity, so they rely on the fragment's view already being
        // in the activity's view tree.
        edtDate = getActivity().findViewById(R.id.edtDate);
        btnShow = getActivity().findViewById(R.id.btnShow);
        txtBranch = getActivity().findViewById(R.id.txtBranch);

        chkMyBookings = getActivity().findViewById(R.id.chkMyBookings);
        TBLVWBOOKINGS = getActivity().findViewById(R.id.TBLVWBOOKINGS);

        // The application object must be a GlobalFunctions instance or this cast throws
        // ClassCastException.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        txtBranch.setText(GF.getBKGBranch().toString());

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        myCalendar = Calendar.getInstance();
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // The picker's zero-based month goes straight into Calendar.MONTH, which is also
        // zero-based; for example monthOfYear 2 is formatted as month 03 in the text.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                edtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };

        edtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Seeds the picker from myCalendar, so reopening it shows the last picked date.
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty text is sent as it stands; an empty field makes the click do
                // nothing.
                if (edtDate.getText().length() > 0)
                {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";

                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "Booking");
                    params.put("CASE", "BOOKINGVIEW");
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("DDATE", edtDate.getText().toString());
                    params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    // Sent as the text "true" or "false" from the checkbox state.
                    params.put("MYENTRIES", String.valueOf(chkMyBookings.isChecked()));
                    params.put("RIGHTS", String.valueOf(GF.getSUser()));
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));

                    // The builder collects the URL, the parameters and the callbacks;
                    // sendRequestText runs preSendndRequestText first, which shows the progress
                    // dialog.
                    WatchVolleyResponse.with(getActivity()).withParams(params).toUrl(url).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            // Not cancelable, so it stays up until the reply handler dismisses it.
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {

                            // This local shadows the ReturnValue field, which this handler leaves
                            // unchanged.
                            String ReturnValue = result.getResponseText();
                            progressDialog.dismiss();
                            // Cuts off everything from "<!DOCTYPE" onward, e.g. "A,B~<!DOCTYPE
                            // html>..." becomes "A,B~"; when the marker is absent (-1) or at index
                            // 0 the text is kept whole.
                            int EndIndex = ReturnValue.indexOf("<!DOCTYPE");
                            if (EndIndex > 0)
                                ReturnValue = ReturnValue.substring(0, EndIndex);

                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            // Removes every row, header included, because the first parsed record
                            // rebuilds the header; each child is cast to TableRow.
                            while (TBLVWBOOKINGS.getChildCount() >= 1) {
                                TableRow row = (TableRow) TBLVWBOOKINGS.getChildAt(0);
                                TBLVWBOOKINGS.removeView(row);
                            }

                            String[] Data = {""};
                            // A reply starting with "#" is a message shown in an alert, and the
                            // table stays empty.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            } else {
                                try {
                                    int arrayCount = 0;
                                    // Each record must end with "~"; for "H1,H2~v1,v2~" the loop
                                    // makes a header row from H1,H2 (arrayCount 0) and one data
                                    // row. If the remaining text has no "~", indexOf gives -1 and
                                    // substring throws, which the catch shows as a toast while the
                                    // rows already added remain.
                                    while (ReturnValue.length() > 0) {
                                        EndIndex = ReturnValue.indexOf("~");

                                        // String.split drops trailing empty fields, so a record
                                        // ending in empty values yields fewer than 17 elements and
                                        // addDetailRowToTable throws before adding that row.
                                        Data = ReturnValue.substring(0, EndIndex).split(",");
                                        addDetailRowToTable(Data, 17, arrayCount);
                                        ReturnValue = ReturnValue.substring(EndIndex + 1);
                                        arrayCount = arrayCount + 1;
                                    }

                                } catch (Exception ex) {
                                    String message = ex.getMessage();
                                    Toast.makeText(getActivity(), "" + message, Toast.LENGTH_LONG).show();
                                }
                            }

                        }
                    }).createRequet().sendRequestText();
                }
            }
        });

    }

    /**
     * Builds one row of ColCount cells from the rowview and txtview layouts and appends it to
     * TBLVWBOOKINGS; Job needs at least ColCount elements. Counter 0 gets header colours; on other
     * rows the first cell opens the detail popup for its text.
     */
    public void addDetailRowToTable(String[] Job, int ColCount, int Counter) {
        // Divides the pixel size by the display density to get a dp number, which setTextSize then
        // applies as sp; a 28 px dimension at density 2 gives 14.
        int fontsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        View RowView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
        TableRow row0 = (TableRow) RowView.findViewById(R.id.rowdefault);

        for (int j = 0; j < ColCount; j++) {
            View tbrow = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView t1 = (TextView) tbrow.findViewById(R.id.txtdefault);
            t1.setPadding(10, 10, 20, 10);
            t1.setTextColor(Color.parseColor("#363636"));
            t1.setGravity(Gravity.LEFT);

            // Even columns get a light background for striping; the header colours below override
            // it.
            if (j % 2 == 0)
                t1.setBackgroundColor(Color.parseColor("#e9faea"));

            if (Counter == 0) {
                t1.setBackgroundColor(Color.parseColor("#363636"));
                t1.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                if (j==0) {
                    // finalJ is always 0 here; it and Job are captured so the click handler reads
                    // this row's first field.
                    final int finalJ = j;
                    t1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            initiatePopupWindow(Job[finalJ].toString());
                        }
                    });
                }
            }
            t1.setTextSize(fontsize);
            t1.setText(Job[j].toString());
            row0.addView(tbrow);
        }
        // The row is only added after every cell is built, so an exception part way through adds
        // nothing.
        TBLVWBOOKINGS.addView(row0);
    }

    /**
     * Opens a popup, adds two fixed rows (a title and the LR number), then requests the details,
     * whose rows are appended after those two. Any exception during setup is only printed.
     */
    private void initiatePopupWindow(String lrNo) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));

            // Sized 50 px narrower and 200 px shorter than the screen values from GF; the last
            // argument makes the popup focusable.
            popupWindow = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            popupWindow.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);

            txtMessage.setVisibility(View.GONE);
            Button button_cnsignor = (Button) layout.findViewById(R.id.end_data_send_button);

            // The header size is used for the LR number row, the small size for the title row.
            int fontsize1 = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int fontsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

            TableRow tbrow = new TableRow(getActivity().getBaseContext());
            tbrow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            tbrow.setPadding(10, 0, 10, 0);
            tbrow.setGravity(Gravity.CENTER_VERTICAL);

            TextView CNSIGNOR = new TextView(getActivity().getBaseContext());
            CNSIGNOR.setPadding(10, 20, 20, 20);
            CNSIGNOR.setTextColor(Color.parseColor("#0000FF"));
            CNSIGNOR.setGravity(Gravity.LEFT);
            CNSIGNOR.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            CNSIGNOR.setTextSize(fontsize);
            CNSIGNOR.setText("* EWAYBILL DETAILS ");

            TableRow.LayoutParams lp = (TableRow.LayoutParams) CNSIGNOR.getLayoutParams();
            // A span of 10 lets this single cell stretch across the columns of the data rows below
            // it.
            lp.span = 10;
            CNSIGNOR.setLayoutParams(lp);
            tbrow.addView(CNSIGNOR);
            TBLDET.addView(tbrow);

            tbrow = new TableRow(getActivity().getBaseContext());
            tbrow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            tbrow.setPadding(10, 0, 10, 0);
            tbrow.setGravity(Gravity.CENTER_VERTICAL);

            TextView LRNO = new TextView(getActivity().getBaseContext());
            LRNO.setPadding(10, 5, 20, 5);
            LRNO.setTextColor(Color.parseColor("#000000"));
            LRNO.setGravity(Gravity.LEFT);
            LRNO.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            LRNO.setTextSize(fontsize1);
            LRNO.setText("LRNO : " + lrNo);

            lp = (TableRow.LayoutParams) LRNO.getLayoutParams();
            lp.span = 10;
            LRNO.setLayoutParams(lp);
            tbrow.addView(LRNO);
            TBLDET.addView(tbrow);

            // The progress text names the requested value, e.g. "Loading 123 Details...".
            ProgressMessage = "Loading " + lrNo + " Details...";
            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
            Map<String, String> params = new HashMap<String, String>();
            params.put("App", "Booking");
            params.put("CASE", "EWAYBILLVIEW");
            params.put("LRNO", lrNo);
            params.put("EMPID", GF.getEmpId().toString());
            params.put("IMEINO", GF.getIMEINo().toString());
            params.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                public void onExceptionOccured(Exception e) {

                }

                @Override
                public void onServerRespondsWithSuccess(MResultText result) {
                    ReturnValue = result.getResponseText();
                    String[] Data = {""};

                    // Same trimming as the booking reply: text from "<!DOCTYPE" on is dropped only
                    // when the marker appears after index 0.
                    int EndIndex = ReturnValue.indexOf("<!DOCTYPE");
                    if (EndIndex > 0) {
                        ReturnValue = ReturnValue.substring(0, EndIndex);
                    }
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                    // Removes rows from index 2 until only the title and LR number rows are left,
                    // so a repeated reply does not stack data rows.
                    while (TBLDET.getChildCount() >= 3) {
                        TableRow row = (TableRow) TBLDET.getChildAt(2);
                        TBLDET.removeView(row);
                    }

                    // A "#" reply is shown in a non-cancelable alert with an OK button, and the
                    // popup is closed behind it.
                    if (ReturnValue.startsWith("#")) {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setMessage(ReturnValue);
                        builder1.setTitle("Info")
                                .setCancelable(false)
                                .setIcon(R.drawable.digitalvrl)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                        popupWindow.dismiss();
                    } else {
                        try {
                            int arrayCount = 0;
                            // Same "~" and "," parsing as the booking list, with 8 columns; a
                            // record with fewer fields or text without a final "~" ends in the
                            // toast below.
                            while (ReturnValue.length() > 0) {
                                EndIndex = ReturnValue.indexOf("~");
                                Data = ReturnValue.substring(0, EndIndex).split(",");
                                addPopupRowToTable(Data, 8, arrayCount);
                                ReturnValue = ReturnValue.substring(EndIndex + 1);
                                arrayCount = arrayCount + 1;
                            }
                        } catch (Exception ex) {
                            String message = ex.getMessage();
                            Toast.makeText(getActivity(), "" + message, Toast.LENGTH_LONG).show();
                        }
                    }
                    // Dismissed only after parsing and only if still showing, unlike the booking
                    // handler, which dismisses before parsing.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }).createRequet().sendRequestText();

            // The close button is wired after the request is sent, so it closes the popup even
            // while the reply is pending.
            button_cnsignor.setOnClickListener(cancel_button_click_listener);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same row building as addDetailRowToTable but with no click handler, appended to TBLDET; Job
     * needs at least ColCount elements.
     */
    public void addPopupRowToTable(String[] Job, int ColCount, int Counter) {
        int fontsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        View RowView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
        TableRow row0 = (TableRow) RowView.findViewById(R.id.rowdefault);

        for (int j = 0; j < ColCount; j++) {
            View tbrow = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView t1 = (TextView) tbrow.findViewById(R.id.txtdefault);
            t1.setPadding(10, 10, 20, 10);
            t1.setTextColor(Color.parseColor("#363636"));
            t1.setGravity(Gravity.LEFT);

            if (j % 2 == 0)
                t1.setBackgroundColor(Color.parseColor("#e9faea"));

            if (Counter == 0) {
                t1.setBackgroundColor(Color.parseColor("#363636"));
                t1.setTextColor(Color.parseColor("#FFFFFF"));
            }

            t1.setTextSize(fontsize);
            t1.setText(Job[j].toString());
            row0.addView(tbrow);
        }
        TBLDET.addView(row0);
    }

    /**
     * Closes the popup referenced by the popupWindow field, which is the most recently opened one.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            popupWindow.dismiss();
        }
    };

    @Override
    public void onResume()
    {
        super.onResume();
        // Locks portrait while the fragment is resumed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Restores sensor-driven rotation when the fragment pauses, undoing the lock set in
        // onResume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
