/*
 * Lets the user pick a year (last or current) and a two-digit month, posts them with the device
 * IMEI to a booking web page, and draws the reply as a branch-by-day grid in TBLBRANCHLIST. The
 * reply is a run of records, each ending in "~", with fields split by "," or "$"; a reply starting
 * with "#" is a message rather than data. Tapping a non-empty day cell opens a popup that posts
 * that branch and date and lists the detail records in TBLDET. Both reply handlers share the parse
 * fields rowIndex, toval, LRow and DDays, and each request reads ProgressMessage when its progress
 * dialog opens. onActivityCreated must run first, since it finds the views, sets GF and wires the
 * button.
 */
package com.obrera.digitalvrl.CarCarrier;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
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
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each grid and popup row is a TableRow inflated from the rowview layout, and each cell is a
 * TextView inflated from the txtview layout.
 */
public class CarCarrier_BKGView extends Fragment {
    TableLayout TBLBRANCHLIST,TBLDET;
    Spinner spnrYear, spnrMonth;
    Button btnShowDetails;
    GlobalFunctions GF;
    /**
     * rowIndex counts records parsed in a loop; the grid handler resets it to 0 so that only the
     * first record draws the header. dp, smalldp and smallestdp hold font sizes in pixels divided
     * by screen density, which setTextSize then takes as sp values.
     */
    int rowIndex = 0, dp, smalldp , smallestdp;
    /**
     * LRow holds the record being parsed; ReturnValue holds what is still unparsed of the popup
     * reply and shrinks record by record.
     */
    String  LRow = "",ReturnValue = "";
    /**
     * Index of the next "~" in the text being parsed; the current record ends there.
     */
    int toval = 0;
    /**
     * Fields of the current record after splitting.
     */
    String[] DDays = {""};
    /**
     * Replaced each time the popup opens; the cancel listener dismisses whichever popup was opened
     * last.
     */
    private PopupWindow pw;
    /**
     * Used by the popup request only; the grid request's callback declares its own dialog of the
     * same name.
     */
    ProgressDialog progressDialog;
    /**
     * Set just before each request and read by that request's preSendndRequestText.
     */
    String ProgressMessage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the views inside are looked up later
        // through the activity in onActivityCreated.
        return inflater.inflate(R.layout.bkg_carcarrier_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lookups go through the activity, which works because by this callback the fragment's
        // view is part of the activity's view tree.
        spnrMonth = (Spinner) this.getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) this.getActivity().findViewById(R.id.spnrYear);
        TBLBRANCHLIST = (TableLayout) this.getActivity().findViewById(R.id.TBLBRANCHLIST);
        btnShowDetails = (Button)getActivity().findViewById(R.id.btnShowDetails);

        // The application object supplies the server address parts, IMEI, employee id and screen
        // size used below.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // Example: a 24 px dimension on a screen of density 1.5 gives 24 / 1.5 = 16, stored as 16;
        // the int cast drops any fraction.
        int PIXEL = (int) getResources().getDimension(R.dimen.Text_HeaderFont);
        dp = (int) (PIXEL / getResources().getDisplayMetrics().density);
        PIXEL = (int) getResources().getDimension(R.dimen.Text_SmallFont);
        smalldp = (int) (PIXEL / getResources().getDisplayMetrics().density);
        PIXEL = (int) getResources().getDimension(R.dimen.Text_SmallerFont);
        smallestdp = (int) (PIXEL / getResources().getDisplayMetrics().density);

        // Incase of fatal error "NetworkOnMainThreadException" run the following code before webservice
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // This policy applies to the calling thread, which here is the main thread.
        StrictMode.setThreadPolicy(policy);

        List<String> categories = new ArrayList<String>();
        // Only two years are offered: the one before the current year and the current year.
        categories.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        categories.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, categories);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter);

        // Months are zero-padded so that the selected item can be sent as MONTH unchanged and the
        // current month can be found by its text.
        String[] mArray = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        List<String> mList = Arrays.asList(mArray);
        ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, mList);
        mAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(mAdapter);

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0 and December is 11.
        int month = cal.get(Calendar.MONTH);

        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(year)));

        // Converts to a one-based two-digit string: month 8 becomes "09", month 9 becomes "10";
        // the test month < 9 matches one-based months below 10.
        String mm;
        if (month < 9)
            mm = "0" + String.valueOf(month + 1);
        else
            mm = String.valueOf(month + 1);
        // The padded string is always in mList, so getPosition finds a valid index.
        spnrMonth.setSelection(mAdapter.getPosition(String.valueOf(mm)));

        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This URL uses the fixed path segment "vrl", while the popup request builds its
                // path from GF.ServerPrefix.
                String URLString = GF.Serverhttp + GF.ServerIp + "/vrl/Accounts/MobileApp-Booking.aspx";
                ProgressMessage ="pl wait..... Data Saving...";

                Map<String,String> params = new HashMap<String, String>();
                params.put("App","Booking");
                params.put("CASE","BKG_CARCARRIERVIEW");
                params.put("MONTH", spnrMonth.getSelectedItem().toString());
                params.put("YEAR", spnrYear.getSelectedItem().toString());
                params.put("IMEINO",GF.getIMEINo().toString());
                // A new random number each time makes every request's parameters differ.
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity())
                        .toUrl(URLString)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            // Opened in preSendndRequestText and closed at the end of the success
                            // callback; the empty exception callback leaves it open.
                            ProgressDialog progressDialog ;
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
                            public void onServerRespondsWithSuccess(MResultText MResultText) {
                                String RStr = MResultText.getResponseText();

                                // Drops everything from "<!DOCTYPE" onward. Because the test is
                                // Rpos > 0, a reply that starts with the marker, or lacks it, is
                                // kept whole.
                                int Rpos = RStr.indexOf("<!DOCTYPE");
                                String ResultStr = "";
                                if (Rpos > 0)
                                    ResultStr = RStr.substring(0, Rpos);
                                else
                                    ResultStr = RStr;

                                // Reset so that the first record of this reply builds the header
                                // row.
                                rowIndex = 0;
                                // Removes each pair of blank line breaks from the text before
                                // parsing.
                                ResultStr = ResultStr.replace("\r\n\r\n", "");

                                // Empties the grid before redrawing by removing the first child
                                // until none remain, so a new reply never adds to old rows.
                                while (TBLBRANCHLIST.getChildCount() >= 1) {
                                    TableRow row = (TableRow) TBLBRANCHLIST.getChildAt(0);
                                    TBLBRANCHLIST.removeView(row);
                                }
                                // A reply starting with "#" is a server message; it is shown as a
                                // toast and the grid stays empty.
                                if (ResultStr.startsWith("#")) {
                                    Toast.makeText(getActivity(), ResultStr, Toast.LENGTH_LONG).show();
                                } else {
                                    try {
                                        // Each pass takes the text up to the next "~" as one
                                        // record and then drops it and the "~". If trailing text
                                        // has no "~", indexOf returns -1, substring throws, and
                                        // the catch shows the message while rows drawn so far
                                        // remain.
                                        while (ResultStr.length() > 0) {
                                            toval = ResultStr.indexOf("~");
                                            LRow = ResultStr.substring(0, toval);

                                            // "$" is turned into "," so both separators split
                                            // alike.
                                            LRow = LRow.replace("$", ",");
                                            // Fields are [0] branch, [1] day count N, [2] total,
                                            // then N per-day values. Example: "B1,3,5,0,2,3" gives
                                            // branch B1, 3 days, total 5, and values 0, 2, 3 for
                                            // days 1 to 3.
                                            DDays = LRow.split(",");

                                            // The header's column count comes from the first
                                            // record's day count only.
                                            if (rowIndex == 0) {
                                                addHeaderRowToTable(Integer.valueOf(DDays[1]));
                                            }

                                            addDetailRowToTable(Integer.valueOf(DDays[1]),DDays);
                                            ResultStr = ResultStr.substring(toval + 1);
                                            rowIndex++;
                                        }
                                     } catch (Exception ex) {
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                     }
                                }
                                // Runs after both the message path and the parse path, including
                                // after a caught parse error.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception e) {
                            }
                        }).createRequet().sendRequestText();

            }
        });


    }

    /**
     * Builds LenCol + 2 header cells: BRANCH, TOTAL, then day numbers 1 to LenCol. Example: LenCol
     * 3 gives BRANCH, TOTAL, 1, 2, 3.
     */
    public void addHeaderRowToTable(int LenCol) {
        // Inflate your row "template" and fill out the fields.
        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; only the TableRow found inside it is added to the table.
        View row = inflater1.inflate(R.layout.rowview, null);
        TableRow tr = (TableRow) row.findViewById(R.id.rowdefault);
        tr.setBackgroundColor(Color.parseColor("#7d817c"));
        // The bound is inclusive, so i runs from 0 to LenCol + 1, which makes LenCol + 2 cells.
        for (int i = 0; i <= LenCol + 1; i++) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View txtcell = inflater.inflate(R.layout.txtview, null);
            TextView tv = (TextView) txtcell.findViewById(R.id.txtdefault);

            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setPadding(10, 10, 20, 10);
            tv.setTextSize(smalldp);

            if (i == 0)
                tv.setText("BRANCH");
            else if (i == 1)
                tv.setText("TOTAL");
            else
                tv.setText(" " + (i - 1) + " ");
            tr.addView(txtcell);
        }
        TBLBRANCHLIST.addView(tr); // ---Finally add this row to the main table
    }

    /**
     * Builds one grid row that lines up with the header. Cell 0 is the branch, cell 1 is Data[2],
     * and cell i for i of 2 or more shows Data[i + 1], so cell 2 reads Data[3], the value for day
     * 1. Data must hold at least LenCol + 3 fields; otherwise an index exception reaches the
     * caller's catch.
     */
    public void addDetailRowToTable(int LenCol, String[] Data) {
        // Made final so that the click listeners created below can capture it.
        final String Branch = Data[0].toString();
        //---Inflate your row "template" and fill out the fields.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.rowview, null);
        TableRow tr = (TableRow) row.findViewById(R.id.rowdefault);
            for (int i = 0; i <= LenCol + 1; i++) {
                //---inner loop for other cells.
                inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View txtcell = inflater.inflate(R.layout.txtview, null);
                final TextView tv = (TextView) txtcell.findViewById(R.id.txtdefault);
                tv.setTextColor(Color.parseColor("#000000"));
                tv.setPadding(10, 10, 20, 10);
                tv.setTextSize(smalldp);
                tv.setGravity(Gravity.LEFT);

                if (i == 0) {
                    tv.setText(Data[0].toString());
                } else if (i == 1) {
                    // The total column is highlighted with red text on green.
                    tv.setText(Data[2].toString());
                    tv.setTextColor(Color.parseColor("#FF0000"));
                    tv.setBackgroundColor(Color.parseColor("#d7f1d0"));
                } else {
                    // A day whose value is "0" shows an empty cell with no click listener.
                    if (Data[i + 1].toString().equals("0"))
                        tv.setText("");
                    else
                     {
                        tv.setBackgroundColor(Color.parseColor("#d7f1d0"));
                        // The cell shows the day number rather than its value, because the click
                        // handler below reads this text back as the day.
                        tv.setText("" + (i - 1));

                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The day is parsed back from the tapped cell's text.
                                int Date = Integer.valueOf(((TextView) v).getText().toString());
                                // The spinners are read at click time, not when the grid was
                                // drawn. The month is zero-padded but the day is not: month "03"
                                // and day 7 give the year followed by "-03-7".
                                String DDate = spnrYear.getSelectedItem().toString() + "-" + spnrMonth.getSelectedItem().toString() + "-" + String.valueOf(Date);
                                initiatePopupWindow(Branch,DDate);
                            }
                        });
                    }

                }
                tr.addView(txtcell);
            }
             TBLBRANCHLIST.addView(tr); //---Finally add this row to the main table
    }

    @Override
    public  void onResume(){
        super.onResume();
        // The screen is held in portrait while this fragment is resumed.
        getActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public  void onPause(){
        super.onPause();
        // Orientation goes back to following the sensor when the fragment pauses.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Opens a popup, adds a title row and a branch row to its table, then posts the branch and
     * date and appends one row per record in the reply. Any exception thrown while building it is
     * printed and otherwise ignored.
     */
    private void initiatePopupWindow(String BRANCH,String DDate) {
        try {
            //We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The popup is 50 px narrower and 200 px shorter than the screen size reported by GF,
            // and is focusable.
            pw = new PopupWindow(layout,  GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);

            // display the popup in the center
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            // The field is pointed at this popup's table, which addpopupDetailRowToTable writes
            // into.
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);

            // Cancel button of the popup
            Button btnCancel = (Button) layout.findViewById(R.id.end_data_send_button);

            // These local sizes hide the fields of the same names and are worked out the same way.
            int PIXEL = (int) getResources().getDimension(R.dimen.Text_HeaderFont);
            int dp = (int) (PIXEL / getResources().getDisplayMetrics().density);

            PIXEL = (int) getResources().getDimension(R.dimen.Text_SmallFont);
            int smalldp = (int) (PIXEL / getResources().getDisplayMetrics().density);

            final TableRow tr = new TableRow(getActivity().getBaseContext());
            tr.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tr.setPadding(10, 0, 10, 0);
            tr.setGravity(Gravity.CENTER_VERTICAL);

            TextView tv = new TextView(getActivity().getBaseContext());
            tv.setPadding(10, 20, 20, 20);
            tv.setTextColor(Color.parseColor("#0000FF"));
            tv.setGravity(Gravity.LEFT);
            tv.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setTextSize(smalldp);
            tv.setText("* CAR CARRIER BOOKING DETAILS ");

            TableRow.LayoutParams params = (TableRow.LayoutParams) tv.getLayoutParams();
            // Spanning 10 columns lets the title stretch across the detail columns below it.
            params.span = 10;
            tv.setLayoutParams(params); // causes layout update
            tr.addView(tv);
            // After this row and the branch row, TBLDET holds exactly two children, which the row
            // builder checks to style the first data row.
            TBLDET.addView(tr);

            final TableRow tr1 = new TableRow(getActivity().getBaseContext());
            tr1.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tr1.setPadding(10, 0, 10, 0);
            tr1.setGravity(Gravity.CENTER_VERTICAL);

            TextView tv1 = new TextView(getActivity().getBaseContext());
            tv1.setPadding(10, 5, 20, 5);
            tv1.setTextColor(Color.parseColor("#000000"));
            tv1.setGravity(Gravity.LEFT);
            tv1.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv1.setTextSize(dp);
            tv1.setText("BRANCH : " + BRANCH);

            TableRow.LayoutParams params1 = (TableRow.LayoutParams) tv1.getLayoutParams();
            params1.span = 10;
            tv1.setLayoutParams(params1); // causes layout update
            tr1.addView(tv1);
            TBLDET.addView(tr1);

            // Must be set before sending, because preSendndRequestText reads it.
            ProgressMessage = "Loading " + BRANCH + " Details...";
            String URLString = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
            Map<String, String> POSTPARAMS = new HashMap<String, String>();
            POSTPARAMS.put("App", "Booking");
            POSTPARAMS.put("CASE", "CARCARRIER_DETAIL_VIEW");
            POSTPARAMS.put("BRANCH", BRANCH);
            POSTPARAMS.put("DDATE", DDate);
            POSTPARAMS.put("EMPID", GF.getEmpId().toString());
            POSTPARAMS.put("IMEINO", GF.getIMEINo().toString());
            POSTPARAMS.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())
                    .toUrl(URLString)
                    .withParams(POSTPARAMS)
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
                        public void onServerRespondsWithSuccess(MResultText MResultText) {
                            // The dialog is closed first, before any parsing or alert.
                            progressDialog.dismiss();
                            ReturnValue = MResultText.getResponseText();

                            // Uses the same trimming as the grid reply: cut at "<!DOCTYPE" only
                            // when the marker is past position 0.
                            int Rpos = ReturnValue.indexOf("<!DOCTYPE");
                            if (Rpos > 0)
                                ReturnValue = ReturnValue.substring(0, Rpos);

                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                            // As in the grid, a "#" prefix marks a message; here it appears in an
                            // alert dialog instead of a toast.
                            if (!ReturnValue.startsWith("#")) {
                                try {
                                    while (ReturnValue.length() > 0) {
                                        toval = ReturnValue.indexOf("~");
                                        LRow = ReturnValue.substring(0, toval);
                                        // Unlike the grid reply, only "," splits fields here, and
                                        // each record becomes one row with one cell per field.
                                        DDays = LRow.split(",");
                                        // rowIndex is passed through and incremented, but the
                                        // row's style is chosen from the TBLDET child count.
                                        addpopupDetailRowToTable(DDays, DDays.length, rowIndex);
                                        ReturnValue = ReturnValue.substring(toval + 1);
                                        rowIndex++;
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {

                        }
                    }).createRequet().sendRequestText();

            // Wired after the request is sent; it dismisses pw, the popup opened last.
            btnCancel.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // popup's cancel button event
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pw.dismiss();
        }
    };
    /**
     * Adds one popup row with Len cells taken from DDatas in order. When TBLDET has exactly two
     * children, so that this is the first data row, every cell is white on dark gray. Later rows
     * show columns 0 and 1 in red, aligned left, and the other columns in dark gray, aligned
     * right, with columns 4 and 6 on a light green background.
     */
    public void addpopupDetailRowToTable(String[] DDatas, int Len, int rowIndex) {
        // The font size is worked out again on each call, using the same pixel-to-density division
        // as the fields.
        int PIXEL = (int) getResources().getDimension(R.dimen.Text_SmallFont);
        final int smalldp = (int) (PIXEL / getResources().getDisplayMetrics().density);
        //---Inflate your row "template" and fill out the fields.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.rowview, null);
        TableRow tr = (TableRow) row.findViewById(R.id.rowdefault);
            for (int i = 0; i < Len; i++) {
                //---inner loop for other cells.
                inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View txtcell = inflater.inflate(R.layout.txtview, null);
                TextView tv = (TextView) txtcell.findViewById(R.id.txtdefault);
                tv.setPadding(10, 10, 20, 10);

                if (TBLDET.getChildCount() == 2) // handling total row . so 2 represent row count
                {
                    tv.setBackgroundColor(Color.parseColor("#363636"));
                    tv.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    if (i == 1 || i == 0) {
                        if (TBLDET.getChildCount() == 2) // handling total row . so 2 represent row count
                            tv.setTextColor(Color.parseColor("#363636"));
                        else {
                            tv.setTextColor(Color.parseColor("#FF0000"));
                            tv.setGravity(Gravity.LEFT);
                        }
                    } else {
                        tv.setTextColor(Color.parseColor("#363636"));
                        tv.setGravity(Gravity.RIGHT);
                        if (i == 4 || i == 6)
                            tv.setBackgroundColor(Color.parseColor("#e9faea"));
                    }
                }

                tv.setTextSize(smalldp);
                tv.setText(DDatas[i].toString());
                tr.addView(txtcell);
            }
            TBLDET.addView(tr); //---Finally add this row to the main table
    }
}
