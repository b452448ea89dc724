/*
 * Shows a tyre stock report for a chosen date. The user picks a date, and Show posts a request
 * whose reply is parsed into rows of the main table, with a blue heading row inserted whenever the
 * first field (branch) changes. Tapping a row opens a popup that sends the same request narrowed
 * to that row's branch and tyre size, then fills the popup's own table. Both requests share
 * ProgressMessage, progressDialog and txtDate. Replies are records ended by "~" with fields split
 * by ","; a reply starting with "#" is a message rather than data.
 */
package com.obrera.digitalvrl.Tyre;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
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

public class WorkshopTyreStock extends Fragment {
    /**
     * ProgressMessage is set just before each request and read by that request's pre-send callback
     * as the progress dialog text.
     */
    String ReturnValue, ProgressMessage;
    /**
     * TBLWORKSHOPSTOCK is the main table from the activity layout; TBLDET is reassigned to the
     * table inside each newly opened popup.
     */
    TableLayout TBLDET, TBLWORKSHOPSTOCK;
    GlobalFunctions GF;
    Button btnexpexcel, btnShow;
    TextView txtDate;
    /**
     * Holds the most recently opened popup; cancel_button_click_listener dismisses whatever this
     * points to when clicked.
     */
    PopupWindow pw;
    /**
     * Shared by both requests; each pre-send callback replaces it with a new dialog, and the
     * matching success handler dismisses it.
     */
    ProgressDialog progressDialog;
    DateFormat fmtDateAndTime;
    DatePickerDialog datepicker;
    /**
     * OldCity remembers the first field of the last heading written, and NewCity the current
     * record's first field; a mismatch triggers a new heading row.
     */
    String OldCity = "", NewCity = "";

    /**
     * One exporter instance serves both the main table and the popup table.
     */
    ExportToExcel exportToExcel = new ExportToExcel();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up later, in onActivityCreated, once the
        // activity holds this hierarchy.
        return inflater.inflate(R.layout.tyre_godownstock, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity rather than the fragment's own view, so these ids
        // must be unique in the activity's hierarchy.
        TBLWORKSHOPSTOCK = (TableLayout) getActivity().findViewById(R.id.TBLTYREWORKSHOP);
        btnexpexcel = (Button) getActivity().findViewById(R.id.btnexpexcel);
        txtDate = (TextView) getActivity().findViewById(R.id.txtDate);
        btnShow = (Button) getActivity().findViewById(R.id.btnShow);
        GF = ((GlobalFunctions) getActivity().getApplicationContext());
        // permitAll lifts every StrictMode thread check on this thread, including the
        // network-on-main-thread check.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seeded with the current day so the picker opens on today; the same instance is
                // later overwritten with the picked date and formatted.
                Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                datepicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based like Calendar.MONTH, so it is stored as is;
                        // the formatter turns index 2 into "03".
                        cldr.set(Calendar.YEAR, year);
                        cldr.set(Calendar.MONTH, monthOfYear);
                        cldr.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        txtDate.setText(fmtDateAndTime.format(cldr.getTime()));
                    }
                }, year, month, day);
                datepicker.show();
            }
        });

        btnexpexcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export runs only when the table holds more than one row, so a table holding just
                // the first (header) row is not exported.
                if (TBLWORKSHOPSTOCK.getChildCount() > 1) {
                    exportToExcel.createFile(getActivity(), TBLWORKSHOPSTOCK, "TYREWS_STOCK");
                }
            }
        });

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is requested until a date has been picked; an empty txtDate makes the
                // click a no-op.
                if (txtDate.getText().length() > 0) {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> map = new HashMap<>();
                    map.put("App", "JobShop");
                    map.put("CASE", "BRANCH_TYRESTOCK");
                    // BRANCH "ALL" with TSIZE "." asks for the all-branch summary;
                    // initiatePopupWindow sends the same CASE with a concrete branch and size
                    // instead.
                    map.put("BRANCH", "ALL");
                    map.put("TSIZE", ".");
                    map.put("TDATE", txtDate.getText().toString());
                    map.put("EMPID", GF.getEmpId().toString());
                    // A fresh random value gives every request a distinct parameter set even when
                    // the date and employee are unchanged.
                    map.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(map)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog cannot be cancelled by the user; it stays up
                                    // until the success handler below dismisses it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(ProgressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText response) {
                                    String result = response.getResponseText();
                                    // Keeps only the text before an appended HTML page. For
                                    // example, "A,B~<!DOCTYPE html>..." becomes "A,B~". A reply
                                    // that begins with "<!DOCTYPE" (index 0) is left whole.
                                    int i = result.indexOf("<!DOCTYPE"); // Check for '<' + !DOC from index=0
                                    if (i > 0) {
                                        result = result.substring(0, i);
                                    }
                                    // Removes every blank-line pair "\r\n\r\n" wherever it occurs,
                                    // not only at the end.
                                    result = result.replace("\r\n\r\n", "");

                                    // remove all the rows before adding rows
                                    while (TBLWORKSHOPSTOCK.getChildCount() >= 1) {
                                        // Children are always removed from index 0 until none
                                        // remain; the cast holds because only TableRows are ever
                                        // added to this table.
                                        TableRow rowView = (TableRow) TBLWORKSHOPSTOCK.getChildAt(0);
                                        TBLWORKSHOPSTOCK.removeView(rowView);
                                    }
                                    // A "#"-prefixed reply is a server message: it is toasted and
                                    // the table is left empty.
                                    if (result.startsWith("#")) {
                                        Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
                                    } else {
                                        String Job[] = new String[1];
                                        Job[0] = "";
                                        // Reset for each response so that the first data record
                                        // after the header always differs from OldCity and gets a
                                        // heading row.
                                        OldCity = "";
                                        TableRow.LayoutParams params = new TableRow.LayoutParams();
                                        // Makes the heading cell span four columns of the data
                                        // rows below it.
                                        params.span = 4;
                                        if (result.startsWith("#")) {
                                            AlertDialogManager alertDialogManager = new AlertDialogManager();
                                            alertDialogManager.showAlertDialog(getActivity(), "Info", result, true);
                                        } else {
                                            try {
                                                int i2 = 0;
                                                // Each pass takes the text up to the next "~" as one
                                                // record, splits it on commas, then drops the record
                                                // and its "~". For example,
                                                // "H,S,Q~B1,195,3~B1,205,1~" yields three rows.
                                                // Every record, including the last, must end with
                                                // "~"; otherwise indexOf returns -1, substring
                                                // throws, and the catch below toasts the message
                                                // after keeping the rows already added.
                                                while (result.length() > 0) {
                                                    int i1 = result.indexOf("~");

                                                    String row = result.substring(0, i1);
                                                    Job = row.split(",");
                                                    NewCity = Job[0].toString();
                                                    // Record 0 is the header, so it never gets a
                                                    // heading. For branches B1, B1, B2 in records 1 to
                                                    // 3, headings are written before record 1 and before
                                                    // record 3.
                                                    if (!OldCity.equals(NewCity) && i2 != 0) {
                                                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                        TableRow rowCity = (TableRow) layoutInflater.inflate(R.layout.rowview, null);
                                                        // The inflated row is narrowed to its rowdefault
                                                        // TableRow, which is the row then filled and added.
                                                        rowCity = (TableRow) rowCity.findViewById(R.id.rowdefault);

                                                        LayoutInflater layoutInflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                        View rowViewCity = layoutInflater1.inflate(R.layout.txtview, null);
                                                        TextView txtView = (TextView) rowViewCity.findViewById(R.id.txtdefault);
                                                        txtView.setPadding(10, 10, 20, 10);

                                                        txtView.setTextColor(Color.parseColor("#0000FF"));
                                                        txtView.setGravity(Gravity.LEFT);
                                                        txtView.setText(NewCity);

                                                        rowCity.addView(rowViewCity, params);
                                                        TBLWORKSHOPSTOCK.addView(rowCity);
                                                        OldCity = NewCity;
                                                    }
                                                    // Passing "1" makes each row, the header included,
                                                    // clickable to open the detail popup; i2 == 0 gives
                                                    // record 0 the header styling.
                                                    addDetailRowToTable(Job, Job.length, i2, TBLWORKSHOPSTOCK, "1");
                                                    row = result.substring(i1 + 1);
                                                    result = row;
                                                    i2++;
                                                }
                                            } catch (Exception ex) {
                                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                    // Reached on both the message path and the data path, since
                                    // parse errors are caught above.
                                    progressDialog.dismiss();

                                }

                                @Override
                                public void onExceptionOccured(Exception ex) {
                                }
                            }).createRequet().sendRequestText();
                }
            }
        });

    }


    /**
     * Builds one TableRow with a cell for each of the first length fields of Job and appends it to
     * tblToUse. num 0 styles the row as a header (dark background, white text); other rows are
     * white, with columns 0, 2, 4… shaded. popwindow "1" attaches a click that opens the popup for
     * Job[0] and Job[1], so clickable rows need at least two fields or the click throws.
     */
    public void addDetailRowToTable(final String[] Job, final int length, final int num, TableLayout tblToUse, final String popwindow) {
        float textSize = getResources().getDimension(R.dimen.Text_SmallFont);
        // Converts the pixel dimension back to density-independent units, because setTextSize(int)
        // treats its argument as sp. For example, 24px at density 2.0 gives 12.
        int textSize_int = (int) (textSize / getResources().getDisplayMetrics().density);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TableRow row = (TableRow) layoutInflater.inflate(R.layout.rowview, null);
        row = (TableRow) row.findViewById(R.id.rowdefault);

        for (int j = 0; j < length; j++) {
            LayoutInflater layoutInflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = layoutInflater1.inflate(R.layout.txtview, null); // creates new cell
            TextView txtView = (TextView) rowView.findViewById(R.id.txtdefault);
            txtView.setPadding(10, 10, 20, 10);
            if (num == 0) {
                row.setBackgroundColor(Color.parseColor("#363636"));
                txtView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtView.setTextColor(Color.parseColor("#363636"));
                // Shades only the even-indexed cells of data rows, giving alternating column
                // bands; header cells stay on the dark row colour.
                if (j % 2 == 0) {
                    txtView.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }
            txtView.setGravity(Gravity.LEFT);
            txtView.setTextSize(textSize_int);
            txtView.setText(Job[j]);
            row.addView(rowView);
        }
        if (popwindow.equals("1")) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Job is captured when the row is built, so each click sends that row's own
                    // first two fields, read as branch and tyre size.
                    String mBranch = Job[0].toString();
                    String mTyreSize = Job[1].toString();
                    initiatePopupWindow(mBranch, mTyreSize);
                }
            });
        }
        tblToUse.addView(row);
    }


    /**
     * Shared by every popup, but it only acts on the popup that pw currently references.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            pw.dismiss();
        }
    };

    /**
     * Opens a large popup whose header gets a "* branch-size" label, an Excel export button and a
     * divider. It then requests the detail for that branch and size at the date currently in
     * txtDate, and fills TBLDET with non-clickable rows. Any exception during setup is caught,
     * printed and toasted.
     */
    private void initiatePopupWindow(final String Branch, final String TyreSize) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The root comes from the activity. If no view has that id, root is null and the
            // inflated layout is returned unattached. Otherwise the layout is attached to that
            // root and the root is returned, which is what the popup then shows.
            View layout1 = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));

            // The popup is the screen size minus 50px wide and 100px high; true makes it focusable
            // so it takes touch and back-key input.
            pw = new PopupWindow(layout1, GF.getScreenwidth() - 50, GF.getScreenHeight() - 100, true);
            pw.showAtLocation(layout1, Gravity.CENTER, 10, 10);

            TextView tv = (TextView) layout1.findViewById(R.id.txtMessage);
            LinearLayout LHead = (LinearLayout) layout1.findViewById(R.id.lnrHeader);
            // Reassigned on every open, so the response handler and export button below always
            // work on the newest popup's table.
            TBLDET = (TableLayout) layout1.findViewById(R.id.TBLDARDETAILS);

            tv.setText("");
            Button btndismisspopup = (Button) layout1.findViewById(R.id.end_data_send_button);

            float headtextSize = getResources().getDimension(R.dimen.Text_HeaderFont);
            int headtextSize_int = (int) (headtextSize / getResources().getDisplayMetrics().density);

            float textSize = getResources().getDimension(R.dimen.Text_SmallFont);
            int textSize_int = (int) (textSize / getResources().getDisplayMetrics().density);


            TextView view = new TextView(getActivity().getBaseContext());
            view.setPadding(10, 20, 20, 20);
            view.setTextColor(Color.parseColor("#0000FF"));
            view.setGravity(Gravity.LEFT);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            view.setTextSize(headtextSize_int);
            // For branch "B1" and size "S2" the label reads "* B1-S2".
            view.setText("* " + Branch + "-" + TyreSize);
            LHead.addView(view);

            TableRow tr1 = new TableRow(getActivity().getBaseContext());
            tr1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tr1.setPadding(10, 0, 10, 0);
            tr1.setGravity(Gravity.CENTER_VERTICAL);

            Button aButton = new Button(getActivity().getBaseContext());
            aButton.setTextColor(Color.parseColor("#000000"));
            aButton.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            aButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            aButton.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            aButton.setTextSize(textSize_int);
            aButton.setText("Export Data to EXCEL");
            TableRow.LayoutParams params = (TableRow.LayoutParams) aButton.getLayoutParams();
            params.span = 3; // For span over 3 columns
            aButton.setLayoutParams(params);
            tr1.addView(aButton);
            LHead.addView(tr1);

            aButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup table is exported only once it holds more than two rows; the file
                    // name is the branch followed by "_TYRE".
                    if (TBLDET.getChildCount() > 2) {
                        exportToExcel.createFile(getActivity(), TBLDET, Branch + "_TYRE");
                    }
                }
            });


            // A TextView two pixels high with a yellow background serves as a horizontal divider
            // under the header controls.
            TextView hr = new TextView(getActivity().getBaseContext());
            hr.setBackgroundColor(Color.parseColor("#FFFF00"));
            hr.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 2));
            LHead.addView(hr);


            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
            ProgressMessage = "pl wait..... Loading.";
            Map<String, String> map = new HashMap<>();
            map.put("App", "JobShop");
            map.put("CASE", "BRANCH_TYRESTOCK");
            map.put("BRANCH", Branch);
            map.put("TSIZE", TyreSize);
            // The date is read when the popup opens, so it matches the date the main table was
            // loaded with only if txtDate was not changed since.
            map.put("TDATE", txtDate.getText().toString());
            map.put("EMPID", GF.getEmpId().toString());
            map.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity())
                    .toUrl(url)
                    .withParams(map)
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
                        public void onServerRespondsWithSuccess(MResultText response) {
                            String Job[] = new String[1];
                            Job[0] = "";
                            String result = response.getResponseText();
                            // The same trimming as the main reply: text from "<!DOCTYPE" onward is
                            // cut off, then blank-line pairs are removed.
                            int i = result.indexOf("<!DOCTYPE"); // Check for '<' + !DOC from index=0
                            if (i > 0) {
                                result = result.substring(0, i);
                            }
                            result = result.replace("\r\n\r\n", "");
                            // remove all the rows before adding rows
                            while (TBLDET.getChildCount() >= 1) {
                                TableRow rowView = (TableRow) TBLDET.getChildAt(0);
                                TBLDET.removeView(rowView);
                            }

                            // Here a "#" message is shown in a modal alert that needs an OK press,
                            // instead of the toast used for the main table.
                            if (result.startsWith("#")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(result).setTitle("Info").setCancelable(false)
                                        .setIcon(R.drawable.digitalvrl)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });

                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                try {
                                    int i2 = 0;
                                    while (result.length() > 0) {
                                        int i1 = result.indexOf("~");
                                        String row = result.substring(0, i1);
                                        Job = row.split(",");
                                        // "0" leaves detail rows without a click listener; record
                                        // 0 still gets header styling.
                                        addDetailRowToTable(Job, Job.length, i2, TBLDET, "0");
                                        row = result.substring(i1 + 1);
                                        result = row;
                                        i2++;
                                    }
                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            // Dismissed only if still showing, after either the alert or the table
                            // rows have been produced.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {
                        }
                    }).createRequet().sendRequestText();

            // Wired only after the request has been sent; if an earlier step throws, the catch
            // runs and the close button gets no listener.
            btndismisspopup.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }


}
