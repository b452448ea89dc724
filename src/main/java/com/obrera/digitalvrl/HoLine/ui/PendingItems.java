/*
 * Shows a month's pending HO line entries per branch in a table and opens a per-branch, per-day
 * drill-down popup from it. The user picks a month and year. The show button posts a
 * BRANCHWISE_HOLINE request, and the reply is parsed into TBL_PENDING by addDetailRowToTable.
 * Tapping a cell calls initiatePopupWindow, which posts a PENDING_HOLINE request for that branch
 * and day and fills the popup table through addpopupDetailRowToTable. Both replies use the same
 * text format and share the ReturnValue, progressMessage and progressDialog fields. The first row
 * of each reply is kept as Header or SubHeader so that later row clicks can find columns by name.
 */
package com.obrera.digitalvrl.HoLine.ui;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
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

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingItems extends Fragment {

    /**
     * Set as the action of the intent that opens ShowImageView when an image cell in the popup is
     * tapped.
     */
    static final private String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";

    /**
     * Both request flows reuse this one dialog: each preSendndRequestText creates and shows a new
     * one, and the matching success callback dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the popup most recently opened by initiatePopupWindow; the cancel listener and the
     * popup's "#" reply path dismiss this reference.
     */
    PopupWindow pw;
    GlobalFunctions GF;
    TableLayout TBLDET,TBL_PENDING;

    Button btnSHOWDETAILS;
    Spinner spnrMonth, spnrYear;
    /**
     * Written just before each request so that preSendndRequestText can show a message specific to
     * that request.
     */
    String progressMessage = "";
    /**
     * Raw reply text, consumed record by record as it is parsed, so after a parse that runs to the
     * end it is left empty.
     */
    String ReturnValue = "";
    Calendar myCalendar;
    ExportToExcel exportToExcel = new ExportToExcel();
    /**
     * Replaced by the first record of the summary reply; click handlers look up the BRANCH and
     * BRANCHCODE columns and the clicked column's title here.
     */
    String[] Header = {""};
    /**
     * Replaced by the first record of the popup reply; addpopupDetailRowToTable checks it to
     * decide which columns hold image file names.
     */
    String[] SubHeader = {""};
    RepetativeClass RClass=new RepetativeClass();

    DateFormat fmtDateAndTime;
    DatePickerDialog.OnDateSetListener dateSetListener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated unattached; onActivityCreated later finds its views through the
        // activity, which works because the fragment's view is part of the activity by then.
        View root = inflater.inflate(R.layout.fragment_holine_pendingitem, container, false);
        return root;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GF = (GlobalFunctions) getActivity().getApplicationContext();

        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnSHOWDETAILS = (Button) getActivity().findViewById(R.id.btnSHOW);
        TBL_PENDING= (TableLayout) getActivity().findViewById(R.id.TBL_PENDING);

        // Only the current year and the previous one are offered, current first.
        int year1 = Calendar.getInstance().get(Calendar.YEAR);

        myCalendar = Calendar.getInstance();


        List years = new ArrayList();
        years.add(String.valueOf(year1));
        years.add(String.valueOf(year1 - 1));
        ArrayAdapter yearsAdapter = new ArrayAdapter(getActivity(), R.layout.spinneritem, years);
        yearsAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(yearsAdapter);

        // Month values are zero-padded so that they match the string built from Calendar.MONTH
        // below and are sent to the server as-is.
        String[] months = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        List months_ = Arrays.asList(months);
        ArrayAdapter monthssAdapter = new ArrayAdapter(getActivity(), R.layout.spinneritem, months_);
        monthssAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthssAdapter);

        int month1 = Calendar.getInstance().get(Calendar.MONTH);

        spnrYear.setSelection(yearsAdapter.getPosition(String.valueOf(year1)));

        String selmont = "";

        // Calendar.MONTH is zero-based, so it is shifted by one and padded below October: index 2
        // becomes "03", index 9 becomes "10".
        selmont = month1 < 9 ? "0" + String.valueOf(month1 + 1) : String.valueOf(month1 + 1);

        spnrMonth.setSelection(monthssAdapter.getPosition(String.valueOf(selmont)));

        btnSHOWDETAILS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both requests in this fragment post to the same page and are told apart only by
                // the CASE parameter.
                String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                progressMessage = "pl wait. searching details ....";
                Map<String, String> mapData = new HashMap<String, String>();
                mapData.put("App", "Booking");
                mapData.put("CASE", "BRANCHWISE_HOLINE");
                mapData.put("MONTH", spnrMonth.getSelectedItem().toString());
                mapData.put("YEAR", spnrYear.getSelectedItem().toString());
                mapData.put("EMPID", GF.getMastEmpId().toString());
                // A random number is added to the parameters so that no two requests are
                // identical.
                mapData.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(Url)
                        .withParams(mapData)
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
                            public void onServerRespondsWithSuccess(MResultText message) {
                                ReturnValue = message.getResponseText();

                                // Anything from an HTML document marker onward is cut away. A
                                // marker at position 0 gives index 0, which fails the test, so the
                                // text stays whole.
                                int index = ReturnValue.indexOf("<!DOCTYPE");
                                if (index > 0) {
                                    ReturnValue = ReturnValue.substring(0, index);
                                }
                                ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                // Removes every existing row before parsing, so each search
                                // replaces the table instead of adding to it.
                                while (TBL_PENDING.getChildCount() >= 1) {
                                    TableRow row = (TableRow) TBL_PENDING.getChildAt(0);
                                    TBL_PENDING.removeView(row);
                                }
                                // A reply starting with "#" is a message for the user, not data,
                                // and is shown in an alert.
                                if (!ReturnValue.startsWith("#")) {
                                    String[] tokens = {""};
                                    int index1=0;
                                    Integer iCol = 0;
                                    try {
                                        // Records end with "~" and fields are separated by ",". A
                                        // leftover tail with no "~" makes indexOf return -1,
                                        // substring then throws, and the catch shows the exception
                                        // message as a toast.
                                        while (ReturnValue.length() > 0) {
                                            index1 = ReturnValue.indexOf("~");
                                            String AA = ReturnValue.substring(0, index1);
                                            tokens = AA.split(",");
                                            if (iCol == 0) {
                                                Header = tokens;
                                            }
                                            // The second field of each record sets how many
                                            // columns are drawn. For the record "BR,5,x,y,z~"
                                            // colCount is 5, and columns 1 and 2 are then skipped,
                                            // so only columns 0, 3 and 4 appear.
                                            addDetailRowToTable(tokens,Integer.valueOf(tokens[1].toString()),iCol,TBL_PENDING,"1","#e9faea");
                                            ReturnValue = ReturnValue.substring(index1 + 1);
                                            iCol++;
                                        }
                                    } catch (Exception exp) {
                                        // Rows added before the failure stay in the table; only
                                        // the rest of the reply is dropped.
                                        Toast.makeText(getActivity(),""+exp.getMessage(),Toast.LENGTH_LONG).show();
                                    }

                                } else {
                                    AlertDialogManager alert = new AlertDialogManager();
                                    alert.showAlertDialog(getActivity(), "Info", ReturnValue, Boolean.valueOf(true));
                                }
                                // Runs on both the data path and the "#" alert path, so the dialog
                                // closes either way.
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
     * Builds one row of the summary table from one parsed record. iRow 0 is the header record and
     * gets dark styling; later rows get alternating cell backgrounds. BADGE is not read.
     */
    public void addDetailRowToTable(String[] Job, int colCount, int iRow, TableLayout TBLTEST, String BADGE, String ColorCode) {
        // Converts the pixel dimension back to density-independent units for setTextSize. For
        // example, 28px at density 2 gives 14.
        int iTextSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v1 = inflater.inflate(R.layout.rowview, null);

        TableRow drow = (TableRow) v1.findViewById(R.id.rowdefault);

        for (int iCol = 0; iCol < colCount; iCol++) {
            // Columns 1 and 2 are never shown; column 1 holds the column count used as colCount.
            if (iCol==1||iCol==2){continue;}
            LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vv = inflater1.inflate(R.layout.txtview, null);
            TextView txt = (TextView) vv.findViewById(R.id.txtdefault);
            txt.setPadding(10, 10, 20, 10);

            final int finalJ = iCol;
            if (iCol==1||iCol==2){
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.RIGHT);
            }else{
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.LEFT);
            }
            // Even-numbered columns of data rows get ColorCode as background; odd ones keep the
            // row's white.
            if ((iCol % 2) == 0) {
                if (iRow != 0) {
                    txt.setBackgroundColor(Color.parseColor(ColorCode));
                }
            }
            // The header row is dark with white text, its first column left-aligned and the others
            // centered. Data rows are set to a white background.
            if (iRow == 0) {
                drow.setBackgroundColor(Color.parseColor("#363636"));
                txt.setTextColor(Color.parseColor("#FFFFFF"));
                txt.setTextSize(iTextSize);
                if (iCol==0)
                {
                txt.setGravity(Gravity.LEFT);}else{txt.setGravity(Gravity.CENTER);}
                txt.setText(Job[iCol].toString());
            } else {
                drow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txt.setTextSize(iTextSize);
            }

            // Column 0 and empty cells stay inert. Every other cell, header row included, opens
            // the detail popup when tapped.
            if(iCol==0||Job[iCol].toString().equals("")){

            }else{
                txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Columns are found by name in Header, not by position, so the server may
                        // reorder columns as long as BRANCH and BRANCHCODE are still present.
                        int indx= Arrays.asList(Header).indexOf("BRANCH");
                        // The tapped column's header text is passed as the day, so day columns are
                        // expected to be titled with day numbers.
                        initiatePopupWindow(Job[indx].toString(), Header[finalJ].toString(), spnrMonth.getSelectedItem().toString(), spnrYear.getSelectedItem().toString(), Job[Integer.valueOf(Arrays.asList(Header).indexOf("BRANCHCODE"))].toString());
                    }
                });
            }
            txt.setText(Job[iCol].toString());
            drow.addView(vv);
        }

        drow.setPadding(10, 10, 10, 10);
        TBLTEST.addView(drow);
    }

    /**
     * Opens a popup showing the branch name and the selected date, then fetches that branch's
     * entries for the date into the popup table. Any exception thrown while setting it up is
     * caught and only printed.
     */
    private void initiatePopupWindow(final String sBranch, String iDay, String iMonth, String iYear, String iBranchCode) {
        try {//We need to get the instance of the LayoutInflater
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow,
                    (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));

            // The popup fills the screen less 50 pixels in width and 200 in height, and is
            // focusable so that it takes input while it is open.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);

            txtMessage.setVisibility(View.GONE);

            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            TableRow detailRows;
            int iTextSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            int iTextSize1 = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

            // Rows 0 and 1 of TBLDET are these two informational rows; the reply handler clears
            // rows from index 2 so that they are kept.
            detailRows = new TableRow(getActivity().getBaseContext());
            detailRows.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            detailRows.setPadding(10, 0, 10, 0);
            detailRows.setGravity(Gravity.CENTER_VERTICAL);

            TextView moreBranch = new TextView(getActivity().getBaseContext());
            moreBranch.setPadding(10, 20, 20, 20);
            moreBranch.setTextColor(Color.parseColor("#0000FF"));
            moreBranch.setGravity(Gravity.LEFT);
            moreBranch.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            moreBranch.setTextSize(iTextSize1);
            moreBranch.setText("* " + sBranch);

            TableRow.LayoutParams params = (TableRow.LayoutParams) moreBranch.getLayoutParams();
            // Spanning 10 columns lets the label stretch across the data columns added below it.
            params.span = 10;
            moreBranch.setLayoutParams(params);
            detailRows.addView(moreBranch);
            TBLDET.addView(detailRows);

            detailRows = new TableRow(getActivity().getBaseContext());
            detailRows.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            detailRows.setPadding(10, 0, 10, 0);
            detailRows.setGravity(Gravity.CENTER_VERTICAL);

            TextView moreAmount = new TextView(getActivity().getBaseContext());
            moreAmount.setPadding(10, 5, 20, 5);
            moreAmount.setTextColor(Color.parseColor("#000000"));
            moreAmount.setGravity(Gravity.LEFT);
            moreAmount.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            moreAmount.setTextSize(iTextSize);

            // The date label shows the values as received, before the zero-padding below is
            // applied.
            moreAmount.setText("DATE : " + iDay + "-" + iMonth + "-" + iYear);

            TableRow.LayoutParams params1 = (TableRow.LayoutParams) moreAmount.getLayoutParams();
            params1.span = 10;
            moreAmount.setLayoutParams(params1);
            detailRows.addView(moreAmount);
            TBLDET.addView(detailRows);

            // Pads single-digit values for the request: day "7" becomes "07", and month "03"
            // parses to 3 and becomes "03" again. A header that is not a number makes
            // Integer.valueOf throw into the outer catch.
            iDay = (Integer.valueOf(iDay) < 10) ? "0" + Integer.valueOf(iDay) : iDay;
            iMonth = (Integer.valueOf(iMonth) < 10) ? "0" + Integer.valueOf(iMonth) : iMonth;

            progressMessage = "Loading " + sBranch + " HO Line Details...";
            String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";

            Map<String, String> mapData = new HashMap<String, String>();
            mapData.put("App", "Booking");
            mapData.put("CASE", "PENDING_HOLINE");
            mapData.put("BRANCHCODE", iBranchCode);
            mapData.put("EMPID", GF.getEmpId().toString());
            mapData.put("DDATE", iDay + "-" + iMonth + "-" + iYear);
            mapData.put("IMEINO", GF.getIMEINo().toString());
            mapData.put("ABC", String.valueOf(Math.random()));

            WatchVolleyResponse.with(getActivity())
                    .toUrl(Url)
                    .withParams(mapData)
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
                        public void onServerRespondsWithSuccess(MResultText message) {
                            ReturnValue = message.getResponseText();
                            int index = ReturnValue.indexOf("<!DOCTYPE");
                            if (index > 0) {
                                ReturnValue = ReturnValue.substring(0, index);
                            }
                            ReturnValue=ReturnValue.replace("\r\n\r\n","");
                            // Deletes every row after the first two, so repeated loads never stack
                            // data under the branch and date labels.
                            while (TBLDET.getChildCount() >= 3) {
                                TableRow row = (TableRow) TBLDET.getChildAt(2);
                                TBLDET.removeView(row);
                            }
                            // A "#" reply is shown as an alert and the popup is closed, since it
                            // has no data to show.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(getActivity(), "Info", ReturnValue, Boolean.valueOf(true));
                                pw.dismiss();
                            } else {
                                Integer iCol = 0;
                                try {
                                    // Same "~"/"," record format as the summary reply. Here every
                                    // field is passed and the row index is counted up after each
                                    // call.
                                    while (ReturnValue.length() > 0) {
                                        int index1 = ReturnValue.indexOf("~");
                                        String AA = ReturnValue.substring(0, index1);
                                        String[] tokens = AA.split(",");
                                        if (iCol == 0) {
                                            SubHeader = tokens;
                                        }
                                        addpopupDetailRowToTable(tokens, tokens.length, iCol++, TBLDET, "1", "#F2F2F2");
                                        ReturnValue = ReturnValue.substring(index1 + 1);
                                    }
                                } catch (Exception exp1) {
                                    Toast.makeText(getActivity(),""+exp1.getMessage(),Toast.LENGTH_LONG).show();
                                }
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {
                        }
                    }).createRequet().sendRequestText();
            // The cancel listener is attached after the request has been sent; it only closes the
            // popup and does not stop the request.
            cancelButton.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row of the popup table. Column 0 is never drawn. Header-row column 1 exports the
     * table to Excel. Image columns in data rows become red links to an image viewer. BADGE is not
     * read.
     */
    public void addpopupDetailRowToTable(String[] Job, int colCount, int iRow, final TableLayout TBLTEST, String BADGE, String ColorCode) {
        int iTextSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v1 = inflater.inflate(R.layout.rowview, null);

        TableRow drow = (TableRow) v1.findViewById(R.id.rowdefault);

        // The header record's last field is not drawn, so a header with 6 fields shows columns 1
        // to 4.
        if (iRow == 0) {
            colCount = colCount - 1;
        }
        for (int iCol = 0; iCol < colCount; iCol++) {
            LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vv = inflater1.inflate(R.layout.txtview, null);
            TextView txt = (TextView) vv.findViewById(R.id.txtdefault);

            // Attached before the column-0 skip below, so the header's first visible cell works as
            // the export trigger and writes the whole popup table, header included.
            if (iCol == 1 && iRow == 0) {
                txt.setClickable(true);
                txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exportToExcel.createFile(getActivity(), TBLTEST, "HOLINE_DAYENTRIES ");
                    }
                });
            }

            // Column 0 is inflated but never added to the row.
            if (iCol == 0) {continue;}

            txt.setPadding(10, 10, 20, 10);

            if (iCol==1||iCol==2){
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.RIGHT);
            }else{
                txt.setTextColor(Color.parseColor("#363636"));
                txt.setGravity(Gravity.LEFT);
            }

            // Alternate shading as in the summary table: even columns of data rows get ColorCode.
            if ((iCol % 2) == 0) {
                if (iRow != 0) {
                    txt.setBackgroundColor(Color.parseColor(ColorCode));
                }
            }

            if (iRow == 0) {
                drow.setBackgroundColor(Color.parseColor("#363636"));
                txt.setTextColor(Color.parseColor("#FFFFFF"));
                txt.setTextSize(iTextSize);
                txt.setGravity(Gravity.CENTER);
                txt.setText(Job[iCol].toString());
            } else {
                drow.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txt.setTextSize(iTextSize);
            }

            // The column's name comes from SubHeader, so image handling depends only on column
            // titles IMAGE1, IMAGE2 or IMAGE3 and never applies to the header row.
            if ((SubHeader[iCol].equals("IMAGE1") || SubHeader[iCol].equals("IMAGE2") || SubHeader[iCol].equals("IMAGE3")) && iRow != 0) {
                // Values of two characters or fewer are shown as plain text; longer ones are
                // treated as file names under the image base URL.
                if (Job[iCol].toString().length() > 2) {
                    txt.setClickable(true);
                    txt.setMovementMethod(LinkMovementMethod.getInstance());
                    String URL = "http://images.example/imageupload/HOLINE/" + Job[iCol].toString();
                    String data = "<font color=#FF0000><b>" + Job[iCol].toString() + "</b></font>";
                    // The two-argument fromHtml with a mode flag exists only from API 24; older
                    // versions use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        txt.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)); // for 24 api and more
                    } else {
                        txt.setText(Html.fromHtml(data)); // or for older api
                    }
                    final String finalURL = URL;
                    txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens ShowImageView with the full image URL and a placeholder
                            // details string as extras.
                            Intent itnt = new Intent(getActivity(), ShowImageView.class);
                            itnt.setAction(SHOW_DIALOG_ACTION);
                            itnt.putExtra("Imageurl", finalURL);
                            itnt.putExtra("details", ".");
                            startActivity(itnt);
                        }
                    });
                } else {
                    txt.setText(Job[iCol].toString());
                }
            } else {
                txt.setText(Job[iCol].toString());
            }

            drow.addView(vv);
        }
        drow.setPadding(10, 10, 10, 10);
        TBLTEST.addView(drow);
    }

    /**
     * Shared by every popup opened; it closes the popup currently held in pw.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pw.dismiss();
        }
    };
}
