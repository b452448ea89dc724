/*
 * Shows a per-branch grid of IOT attempt counts for a chosen month and year, fetched from the
 * server, and opens a popup with detail rows when a day cell is tapped. The button's handler sends
 * the month and year. Its response is split into "~"-terminated records of comma-separated fields,
 * and the first record's second field sets the column count for the header row. Each record then
 * becomes a detail row in TBLIOTDATA. A tapped non-zero day cell calls initiatePopupWindow, which
 * points TBLDET at the popup's table and calls LoadIOTData, whose records are appended there by
 * addDetailSummaryToTable. progressMessage must be set before each request, because
 * preSendndRequestText reads it when it creates progressDialog, and the success callback dismisses
 * that dialog.
 */
package com.obrera.digitalvrl.IOT;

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

import androidx.fragment.app.Fragment;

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

public class IOTData extends Fragment {
    String ReturnValue;
    /**
     * Created anew in each request's preSendndRequestText and dismissed at the end of the matching
     * success callback, so it always refers to the most recent request's dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Read by preSendndRequestText as the dialog text, so callers assign it just before starting a
     * request.
     */
    String progressMessage;
    int k = 0;
    GlobalFunctions GF;
    Button btnIOTData;
    /**
     * TBLIOTDATA holds the monthly grid; TBLDET is reassigned to the table inside each new popup,
     * and detail rows are added to whichever popup was opened last.
     */
    TableLayout TBLIOTDATA,TBLDET;
    Spinner spnrMonth, spnrYear,spnrIOTBranch;

    /**
     * Holds the most recently created popup; the shared cancel listener dismisses whatever this
     * refers to when clicked.
     */
    private PopupWindow pw;
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views in this layout are looked up later through the activity, so they can only be found
        // once this view is attached to the activity's hierarchy.
        return inflater.inflate(R.layout.rep_iotdata, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are located via getActivity().findViewById, which works here because the
        // fragment's view is already attached by the time onActivityCreated runs.
        TBLIOTDATA = (TableLayout) getActivity().findViewById(R.id.TBLIOTDATA);
        spnrMonth = (Spinner)getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner)getActivity().findViewById(R.id.spnrYear);
        btnIOTData = (Button)getActivity().findViewById(R.id.btnIOTData);
        // The cast requires the application object to be a GlobalFunctions instance, otherwise a
        // ClassCastException is thrown here.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        // permitAll turns off every StrictMode thread check for the calling thread, which is the
        // main thread in this callback.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        List<String> years = new ArrayList<String>();
        // The year spinner offers only the year before the current one and the current year, in
        // that order.
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, years);
        yearAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(yearAdapter);

        // Months are zero-padded two-character strings, and the selected one is sent unchanged as
        // the MONTH parameter.
        List<String> months = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,months);
        monthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthAdapter);
        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        // The current year is the second entry of the list, so this selects position 1.
        spnrYear.setSelection(yearAdapter.getPosition(String.valueOf(year)));
        String mnt = "";
        // Calendar.MONTH is zero-based, so values 0 to 8 are January to September and need a
        // leading zero after adding one: March gives 2, then 3, then "03", while November gives 10
        // and then "11", matching the month list.
        if (month < 9 ) {
            mnt = "0" + String.valueOf(month + 1);
        } else {
            mnt = String.valueOf(month+1);
        }
        spnrMonth.setSelection(monthAdapter.getPosition(String.valueOf(mnt)));
        btnIOTData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the request is built, because preSendndRequestText reads this field
                // when it shows the dialog.
                progressMessage = "pl wait ... Loading IOT Summary...";
                String urlSuffixERP = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                Map<String, String> params = new HashMap<String,String>();
                params.put("App", "JobShop");
                params.put("CASE",  "IOTSUMMARYDATA");
                params.put("MONTH",  spnrMonth.getSelectedItem().toString());
                params.put("YEAR",  spnrYear.getSelectedItem().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random number is added to every request, so two identical requests never
                // carry identical parameters.
                params.put("ABC",  String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity()).toUrl(urlSuffixERP)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void onServerRespondsWithSuccess(MResultText response) {
                                String Success = response.getResponseText();
                                // Everything from "<!DOCTYPE" onward is cut off, keeping only the
                                // text before it. Because the test is index > 0, a response that
                                // begins with "<!DOCTYPE" is left whole.
                                int index = Success.indexOf("<!DOCTYPE");
                                if (index > 0) {
                                    Success = Success.substring(0, index);
                                }
                                Success = Success.replace("\r\n\r\n", "");
                                // Earlier rows are removed before the new response is handled, so
                                // an error reply still leaves the grid empty rather than stale.
                                while (TBLIOTDATA.getChildCount() >= 1) {
                                    TableRow row = (TableRow) TBLIOTDATA.getChildAt(0);
                                    TBLIOTDATA.removeView(row);
                                }
                                // A reply starting with "#" is treated as a server message and
                                // shown as a toast instead of being parsed.
                                if (Success.startsWith("#")) {
                                    Toast.makeText(getActivity(), Success.toString(), Toast.LENGTH_LONG).show();
                                }else {
                                    String temp[] = new String[1];
                                    temp[0] = "";
                                    String records = Success.toString();
                                    int i = 0;
                                    try {
                                        // Every record must end with "~". If text remains without
                                        // one, indexOf returns -1 and substring(0, -1) throws,
                                        // which the catch below shows as a toast. For example,
                                        // "B1,3,5,0,2,1~" yields the fields [B1,3,5,0,2,1] and
                                        // leaves "" behind, which ends the loop.
                                        while (records.length() > 0) {
                                            int idx = records.indexOf("~");
                                            temp = records.substring(0, idx).split(",");
                                            if (i == 0) {
                                                // The header width is taken from the first record's
                                                // second field only, so the later rows are expected
                                                // to carry the same day count.
                                                addHeaderRowToTable(Integer.valueOf(temp[1].toString()));
                                            }
                                            addDetailRowToTable(temp,Integer.valueOf(temp[1].toString()));
                                            records = records.substring(idx + 1);
                                            i++;
                                        }
                                    } catch (Exception e) {
                                        // Any parse or layout exception stops the loop. Rows
                                        // already added stay in the table, and the exception's
                                        // message is shown.
                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // Reached on both the message and the parse branches, because
                                // parse exceptions are caught above.
                                progressDialog.dismiss();
                            } //public void onServerRespondsWithSuccess

                            @Override
                            public void onExceptionOccured(Exception exception) {

                            }

                            @Override
                            public void preSendndRequestText() {
                                // The dialog is non-cancelable, so it stays up until the success
                                // callback dismisses it.
                                progressDialog = new ProgressDialog(getActivity());
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.setIcon(R.drawable.digitalvrl);
                                progressDialog.setTitle(R.string.app_name);
                                progressDialog.setMessage(progressMessage);
                                progressDialog.show();
                            }//public void preSendndRequestText

                        })
                        .createRequet().sendRequestText();
            }

        });
    }

    /**
     * A record's fields are laid out as: branch at [0], day count n at [1], attempts at [2], and
     * per-day values at [3] through [n+2]. The loop builds n+2 cells: cell 0 is the branch, cell 1
     * is the attempts, and cell i ≥ 2 shows data[i+1], which is day i-1. With n = 3 the loop runs
     * i = 0..4, and i = 4 reads data[5], day 3. A shorter array throws
     * ArrayIndexOutOfBoundsException, which the caller's catch handles.
     */
    public void addDetailRowToTable(String[] data,final int cellcount) {
        // getDimension returns pixels, and dividing by density converts the value back to the
        // unscaled number that setTextSize expects in sp.
        final int tfsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        final String Branch = data[0].toString();
        final LayoutInflater inflater_row = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rowlayout = inflater_row.inflate(R.layout.rowview, null);
        final TableRow row = (TableRow) rowlayout.findViewById(R.id.rowdefault);
        for (int i = 0; i <= cellcount+1; i++) {
            final LayoutInflater inflater_cell = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater_cell.inflate(R.layout.txtview, null);
            final TextView txtdefault = (TextView) view.findViewById(R.id.txtdefault);
            txtdefault.setTextColor(Color.parseColor("#000000"));
            txtdefault.setPadding(10, 10, 20, 10);
            txtdefault.setTextSize(tfsize);
            if (i == 0) {
                txtdefault.setText(data[0].toString());
                txtdefault.setGravity(Gravity.LEFT);
            } else if (i == 1) {
                txtdefault.setText(data[2].toString());
                txtdefault.setTextColor(Color.parseColor("#FF0000"));
                txtdefault.setBackgroundColor(Color.parseColor("#d7f1d0"));
            } else if (data[i+1].toString().equals("0")) {
                txtdefault.setText("");
            }  else {
                txtdefault.setBackgroundColor(Color.parseColor("#d7f1d0"));
                txtdefault.setText(data[i+1].toString());
                final int finalI = i;
                txtdefault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Column 2 is day 1, so the day is the column minus one. The day is not
                        // zero-padded: month "03" and column 8 give "<year>-03-7". The year and
                        // month are read from the spinners at click time, not from when the grid
                        // was loaded.
                        int day = Integer.valueOf(finalI) - 1;
                        String IOTDate = spnrYear.getSelectedItem().toString() + "-" + spnrMonth.getSelectedItem().toString() + "-" + String.valueOf(day);
                        initiatePopupWindow(Branch, IOTDate);
                    }
                });
            } //else
            row.addView(view);
        } //for (i)
        TBLIOTDATA.addView(row);
    } //public void addDetailRowToTable
    /**
     * Builds as many columns as addDetailRowToTable for the same count: "BRANCH", then "ATTEMPTS",
     * then day numbers 1 through cellcount, so the headers line up with the detail cells.
     */
    public void addHeaderRowToTable(final int cellcount) {
        final int tfsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        final LayoutInflater inflater_row = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rowlayout = inflater_row.inflate(R.layout.rowview, null);
        final TableRow row = (TableRow) rowlayout.findViewById(R.id.rowdefault);
        row.setBackgroundColor(Color.parseColor("#7d817c"));
        for (int i = 0; i <= cellcount + 1; i++) {
            final LayoutInflater inflater_cellH = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View viewH = inflater_cellH.inflate(R.layout.txtview, null);
            final TextView txtdefault = (TextView) viewH.findViewById(R.id.txtdefault);
            txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
            txtdefault.setPadding(10, 10, 20, 10);
            txtdefault.setTextSize(tfsize);
            if (i == 0) {
                txtdefault.setText("BRANCH");
            } else if (i == 1) {
                txtdefault.setText("ATTEMPTS");
            } else {
                txtdefault.setText(" " + String.valueOf(i - 1) + " ");
            }
            row.addView(viewH);
        }
        TBLIOTDATA.addView(row);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the activity to portrait while this fragment is resumed; onPause hands orientation
        // back to the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Inflates the popup and shows it first. It then adds a heading row and a branch row to the
     * popup's table, and finally requests that branch's rows for IOTDate. Any exception while
     * building the popup is only printed, so the user sees either a partial popup or nothing.
     */
    private void initiatePopupWindow(final String branch, final String IOTDate) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The popup is sized to the screen minus 50 pixels in width and 200 in height. The
            // last argument makes it focusable, so it takes input until dismissed.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            // Reassigned for each popup, so addDetailSummaryToTable writes into the table of the
            // popup opened last.
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            txtMessage.setVisibility(View.GONE);
            Button end_data_send_button = (Button) layout.findViewById(R.id.end_data_send_button);
            final int Headerfsize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            final int Normalfsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
            //     TABLE HEADING ROW
            TableRow trHead = new TableRow(getActivity().getBaseContext());
            trHead.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            trHead.setPadding(10, 0, 10, 0);
            trHead.setGravity(Gravity.CENTER_VERTICAL);

            TextView lblProductName = new TextView(getActivity().getBaseContext());
            lblProductName.setPadding(10, 20, 20, 20);
            lblProductName.setTextColor(Color.parseColor("#0000FF"));
            lblProductName.setGravity(Gravity.LEFT);
            lblProductName.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            lblProductName.setTextSize(Normalfsize);
            lblProductName.setText("* IOT DETAILS ");
            TableRow.LayoutParams params = (TableRow.LayoutParams) lblProductName.getLayoutParams();
            // A span of 10 lets the heading stretch over the detail columns below, which are fewer
            // than ten.
            params.span = 10;
            lblProductName.setLayoutParams(params);
            trHead.addView(lblProductName);
            TBLDET.addView(trHead);
            //     TABLE DETAILS
            TableRow row = new TableRow(getActivity().getBaseContext());
            row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            row.setPadding(10, 0, 10, 0);
            row.setGravity(Gravity.CENTER_VERTICAL);
            //  ROW (Branch)
            TextView txtProductName = new TextView(getActivity().getBaseContext());
            txtProductName.setPadding(10, 5, 20, 5);
            txtProductName.setTextColor(Color.parseColor("#000000"));
            txtProductName.setGravity(Gravity.LEFT);
            txtProductName.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            txtProductName.setTextSize(Headerfsize);
            txtProductName.setText("BRANCH : " + (branch));
            TableRow.LayoutParams params1 = (TableRow.LayoutParams) txtProductName.getLayoutParams();
            params1.span = 10;
            txtProductName.setLayoutParams(params1);
            row.addView(txtProductName);

            TBLDET.addView(row);
            //  LOAD IOT DATA

            progressMessage = "Loading " + branch + " IOT Details...";
            String urlSuffixERP = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
            LoadIOTData(urlSuffixERP,branch,IOTDate,GF.getEmpId().toString());
            // The shared listener dismisses pw, which was just set to this popup.
            end_data_send_button.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cleans and splits the reply the same way as the monthly summary, but does not clear the
     * table or add a header row. Each "~"-terminated record becomes one row of exactly five cells
     * in TBLDET.
     */
    private void LoadIOTData(String urlSuffixERP, String BRANCHCODE,  String IOTDT, String USRID) {
        Map<String, String> params = new HashMap<String,String>();
        params.put("App", "JobShop");
        params.put("CASE",  "IOTDATA-NEW");
        params.put("BRANCH",  BRANCHCODE);
        params.put("IOTDT",  IOTDT);
        params.put("EMPID", USRID);
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC",  String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(urlSuffixERP)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void onServerRespondsWithSuccess(MResultText response) {
                        String Success = response.getResponseText();
                        // As above, text from "<!DOCTYPE" onward is dropped only when it starts
                        // after position 0.
                        int index = Success.indexOf("<!DOCTYPE");
                        if (index > 0) {
                            Success = Success.substring(0, index);
                        }
                        Success = Success.replace("\r\n\r\n", "");
                        if (Success.startsWith("#")) {
                            Toast.makeText(getActivity(), Success.toString(), Toast.LENGTH_LONG).show();
                        }else {
                            String temp[] = new String[1];
                            temp[0] = "";
                            String records = Success.toString();
                            try {
                                while (records.length() > 0) {
                                    int idx = records.indexOf("~");
                                    temp = records.substring(0, idx).split(",");
                                    // Each record needs at least five fields, otherwise the index
                                    // error lands in the catch below. Any fields past the fifth
                                    // are ignored.
                                    addDetailSummaryToTable(temp,5);
                                    records = records.substring(idx + 1);
                                }
                            } catch (Exception e) {
                                // A parse failure keeps the rows already added and shows the
                                // exception message. The dialog is still dismissed below.
                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        progressDialog.dismiss();
                    } //public void onServerRespondsWithSuccess

                    @Override
                    public void onExceptionOccured(Exception exception) {

                    }

                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }//public void preSendndRequestText

                })
                .createRequet().sendRequestText();
    }
    /**
     * Shows data[0] through data[cellcount-1] in order, one cell each. Fields equal to "0" are
     * left blank and uncolored; the others get the green background. Unlike the monthly rows,
     * these cells have no click handlers.
     */
    public void addDetailSummaryToTable(String[] data,final int cellcount) {
        final int tfsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        final String Branch = data[0].toString();
        final LayoutInflater inflater_row = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View rowlayout = inflater_row.inflate(R.layout.rowview, null);
        final TableRow row = (TableRow) rowlayout.findViewById(R.id.rowdefault);
        for (int i = 0; i < cellcount; i++) {
            final LayoutInflater inflater_cell = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater_cell.inflate(R.layout.txtview, null);
            final TextView txtdefault = (TextView) view.findViewById(R.id.txtdefault);
            txtdefault.setTextColor(Color.parseColor("#000000"));
            txtdefault.setPadding(10, 10, 20, 10);
            txtdefault.setTextSize(tfsize);
            if (data[i].toString().equals("0")) {
                txtdefault.setText("");
            }  else {
                txtdefault.setBackgroundColor(Color.parseColor("#d7f1d0"));
                txtdefault.setText(data[i].toString());
            } //else
            row.addView(view);
        } //for (i)
        // The row is appended to TBLDET, which is the table of the most recently opened popup.
        TBLDET.addView(row);
    } //public void addDetailSummaryToTable

}
