/*
 * A fragment that lists locked TS entries from the server, lets the user list allowed entries for
 * a chosen date, and submits an allow request with a reason for one locked vehicle. On start it
 * fills TBLLOCKEDLIST through LoadTSLocked. The Display button fills TBLOPENEDLIST for the date in
 * edtBookDate. Tapping the first cell of a locked row opens a popup whose save button calls
 * SaveDetails; its other button closes the popup and reloads the locked list. All requests go to
 * the same MobileApp-Job.aspx endpoint with a different CASE parameter and share the ReturnValue,
 * progressDialog and progressMessage fields, so progressMessage must be set before a request
 * starts.
 */
package com.obrera.digitalvrl.TPT;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public class Allow_PrepareTS extends Fragment {
    GlobalFunctions GF;
    /**
     * Holds the raw response of the latest request; each success callback overwrites it and then
     * cuts it down record by record while parsing.
     */
    String ReturnValue;
    PopupWindow pw;
    Calendar myCalendar;
    /**
     * TBLLOCKEDLIST is filled by addDetailRowToTable and TBLOPENEDLIST by
     * addReportDetailRowToTable; TBLDET is looked up again from each new popup layout.
     */
    TableLayout TBLLOCKEDLIST,TBLOPENEDLIST,TBLDET;
    /**
     * Formats the picked date as two-digit day, two-digit month and four-digit year joined by
     * dashes; this text is sent unchanged as the DATE parameter.
     */
    DateFormat fmtDateAndTime ;
    /**
     * Reassigned in every preSendndRequestText callback and dismissed in the matching success
     * callback, so it always refers to the dialog of the most recent request.
     */
    ProgressDialog progressDialog;
    /**
     * Read by preSendndRequestText when the dialog is built, so callers assign it just before
     * starting a request.
     */
    String progressMessage;
    EditText edtBookDate;
    Button btnDisplay;
    /**
     * Kept as a field so the save handler reads the checkbox of the popup that is currently open;
     * it is replaced each time a popup is built.
     */
    CheckBox allowTsCheckBox;

    /**
     * Stores the picked date in myCalendar, so the next picker opens on it. DatePicker and
     * Calendar.MONTH both count months from zero, so monthOfYear is stored without adjustment.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            edtBookDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.tpt_allowts_preparation, container,false);
    }

    /**
     * Views are looked up through the activity rather than the inflated fragment view, so this
     * must run after the layout from onCreateView is attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        edtBookDate = (EditText) getActivity().findViewById(R.id.edtdate);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);

        TBLLOCKEDLIST = (TableLayout) getActivity().findViewById(R.id.TBLLOCKEDLIST);
        TBLOPENEDLIST = (TableLayout) getActivity().findViewById(R.id.TBLOPENEDLIST);

        GF = ((GlobalFunctions) getActivity().getApplicationContext());
        // Keeps the locked table at least one third of the screen height even when it has few or
        // no rows.
        TBLLOCKEDLIST.setMinimumHeight(GF.getScreenHeight()/3);

        progressMessage = "Loading Locked List";
        String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        // Runs before myCalendar and fmtDateAndTime are assigned; this works because the
        // locked-list callbacks use neither field.
        LoadTSLocked(Url);


        // Starts at the current date, so the first picker opens on today. Until a date is picked,
        // edtBookDate stays empty and the Display request sends an empty DATE.
        myCalendar = Calendar.getInstance();
        fmtDateAndTime =  new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        edtBookDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard that tapping the EditText would raise, since the date is
                // entered only through the picker.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }});

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Set before the request is built because the preSend callback reads it when it
                // creates the dialog.
                progressMessage = "TS Allowed list.";
                String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                Map<String, String> mParams = new HashMap<String, String>();
                mParams.put("App", "JobShop");
                mParams.put("CASE", "LISTUNCLOCKEDTS");
                mParams.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                mParams.put("DATE",edtBookDate.getText().toString());
                mParams.put("SUser", String.valueOf(GF.getSUser()));
                mParams.put("IMEINO", GF.getIMEINo().toString());
                // Adds a fresh random number to each request, so no two requests carry identical
                // parameters.
                mParams.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(Url)
                        .withParams(mParams)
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
                                String[] fields = {"",""};
                                // Drops everything from an HTML doctype onward. The i > 0 test
                                // leaves a response that begins with the doctype uncut.
                                int i = ReturnValue.indexOf("<!DOCTYPE");
                                if (i > 0) {
                                    ReturnValue = ReturnValue.substring(0, i);
                                }
                                // Removes each pair of consecutive line breaks, so trailing blank
                                // lines do not become part of the last record.
                                ReturnValue = ReturnValue.replace("\r\n\r\n","");

                                // Removes child 1 until only child 0 is left, so the header row
                                // survives and the earlier data rows are cleared before new rows
                                // are added.
                                while (TBLOPENEDLIST.getChildCount() >= 2) {
                                    TableRow row = (TableRow) TBLOPENEDLIST.getChildAt(1);
                                    TBLOPENEDLIST.removeView(row);
                                }

                                // A leading "#" marks a server message; it is shown in an alert,
                                // and the table stays empty.
                                if (ReturnValue.startsWith("#")) {
                                    AlertDialogManager alrt = new AlertDialogManager();
                                    alrt.showAlertDialog(getActivity(), "Warning", ReturnValue, true);
                                } else {
                                    int j=0;
                                    try {
                                        // Each record ends with "~" and holds comma-separated
                                        // fields. For example, "A,B,…~C,D,…~" gives two rows, and
                                        // j ends at 2. Text left over without a "~" makes indexOf
                                        // return -1, substring throws, and the catch shows a toast
                                        // while the rows already added remain.
                                        while (ReturnValue.length() > 0) {
                                            i = ReturnValue.indexOf("~");
                                            fields = ReturnValue.substring(0, i).split(",");
                                                // Every record must have at least nine fields. Split
                                                // drops trailing empty fields, so "a,b,,,,,,,~"
                                                // yields only two and throws inside the row builder,
                                                // which the catch turns into a toast.
                                                addReportDetailRowToTable(fields,9);
                                            ReturnValue = ReturnValue.substring(i + 1);
                                            j++;
                                        }
                                        Toast.makeText(getActivity(), "Total Allowed Entries. " + String.valueOf(j), Toast.LENGTH_LONG).show();
                                    } catch (Exception ex) {
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // Runs after both the message branch and the parse branch, so the
                                // dialog closes whichever path is taken.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception ex) {
                            }
                        })
                       .createRequet().sendRequestText();
            }
        });
    }

    /**
     * Requests CASE TSLOCKEDLIST for the user's branch and employee, then rebuilds TBLLOCKEDLIST
     * from the "~"-separated, comma-split records in the same way as the Display handler, with
     * seven columns per row. Called on start and from the popup's cancel button.
     */
    private void LoadTSLocked(String Url) {

        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("App", "JobShop");
        mParams.put("CASE", "TSLOCKEDLIST");
        mParams.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
        mParams.put("EMPID", GF.getEmpId().toString());
        mParams.put("IMEINO", GF.getIMEINo().toString());
        mParams.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(Url)
                .withParams(mParams)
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
                        String[] fields = {""};
                        int i = ReturnValue.indexOf("<!DOCTYPE");
                        if (i > 0) {
                            ReturnValue = ReturnValue.substring(0, i);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n","");

                        // Clears the data rows but keeps the header at child 0, so a reload
                        // replaces the list instead of appending to it.
                        while (TBLLOCKEDLIST.getChildCount() >= 2) {
                            TableRow row = (TableRow) TBLLOCKEDLIST.getChildAt(1);
                            TBLLOCKEDLIST.removeView(row);
                        }
                        if (ReturnValue.startsWith("#")) {
                            AlertDialogManager alrt = new AlertDialogManager();
                            alrt.showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        } else {
                            try {
                                while (ReturnValue.length() > 0) {
                                    i = ReturnValue.indexOf("~");
                                    fields = ReturnValue.substring(0, i).split(",");
                                    // Seven columns per record. Fields 0, 2, 3 and 6 are also
                                    // captured for the popup, so each record needs at least seven
                                    // fields.
                                    addDetailRowToTable(fields,7);
                                    ReturnValue = ReturnValue.substring(i + 1);
                                }
                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception ex) {
                    }
                })
                .createRequet().sendRequestText();
    }


    /**
     * Builds one TableRow from the shared row layout and adds one inflated text cell per column,
     * using the first n entries of Job. Cell 0 is the only tappable cell, and it opens the allow
     * popup for this record. The row is always appended to TBLLOCKEDLIST.
     */
    public void addDetailRowToTable(final String[] Job,int n) {

        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         // Dimension in pixels divided by density gives the value in dp, which setTextSize then
         // reads as sp. For example, 28px at density 2 gives 14; the int cast truncates any
         // fraction.
         int textFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
         View rowView = vi.inflate(R.layout.rowview, null);
         LayoutInflater txt = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         TableRow dataRow = (TableRow) rowView.findViewById(R.id.rowdefault);

        for (int i = 0; i < n; i++) {
            View Rw = txt.inflate(R.layout.txtview, null);
            final TextView txtvw = (TextView) Rw.findViewById(R.id.txtdefault);
            txtvw.setPadding(10, 10, 20, 10);
            txtvw.setTextColor(Color.parseColor("#363636"));
            txtvw.setGravity(Gravity.LEFT);
            // Column 2 is centred and red; this is the value later passed to the popup as LWGT.
            if (i == 2) {
                txtvw.setGravity(Gravity.CENTER);
                txtvw.setTextColor(Color.parseColor("#FF0000"));
            }
            // Shades the even columns, so with n = 7 these are columns 0, 2, 4 and 6.
            if (i == 0 || i == 2 || i == 4 || i == 6 || i == 8 || i == 10) {
                txtvw.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            txtvw.setTextSize(textFont);
            txtvw.setText(Job[i].toString());

            if (i == 0) {
                txtvw.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // Job is final so the listener can read it after the method returns.
                        // Fields 0, 2, 3 and 6 become VehNo, LWGT, WGT and VehID.
                        initiatePopupWindow(Job[0].toString(),Job[2].toString(),Job[3].toString(),Job[6].toString());
                    }
                });
            }
            dataRow.addView(Rw);
        }
        TBLLOCKEDLIST.addView(dataRow);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the activity to portrait while this fragment is visible; onPause hands orientation
        // back to the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Builds the popup in code as five TBLDET rows: vehicle header, weight line, checkbox with
     * label, reason field and save button. The popup is focusable, so the reason field can take
     * keyboard input. Any exception during construction is only printed.
     */
    private void initiatePopupWindow(final String VehNo, final String LWGT,String WGT,final String VehID) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // Width is the screen width minus 50 pixels, and height is half the screen; the true
            // flag makes the popup focusable.
            pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()/2, true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
            TBLDET.setMinimumWidth(GF.getScreenwidth());
            txtMessage.setVisibility(View.GONE);
            Button btnsend = (Button) layout.findViewById(R.id.end_data_send_button);
            int HeaderFont;
            double SmallFont;

            HeaderFont = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
            SmallFont = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;

            TableRow hdrow;
            hdrow = new TableRow(getActivity().getBaseContext());
            hdrow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            hdrow.setPadding(10, 0, 10, 0);
            hdrow.setGravity(Gravity.CENTER_VERTICAL);
            hdrow.setMinimumWidth(GF.getScreenwidth());

            TextView hdtxtvw = new TextView(getActivity().getBaseContext());
            hdtxtvw.setPadding(10, 20, 20, 20);
            hdtxtvw.setTextColor(Color.parseColor("#0000FF"));
            hdtxtvw.setGravity(Gravity.LEFT);
            hdtxtvw.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            hdtxtvw.setTextSize(HeaderFont);
            hdtxtvw.setWidth(GF.getScreenwidth());
            hdtxtvw.setText("* VEH NO - " + VehNo);

            TableRow.LayoutParams params = (TableRow.LayoutParams) hdtxtvw.getLayoutParams();
            // Spanning two columns lets the single header cell stretch across both cells of the
            // checkbox row below.
            params.span = 2;
            params.width = GF.getScreenwidth();
            hdtxtvw.setLayoutParams(params);

            hdrow.addView(hdtxtvw);
            TBLDET.addView(hdrow);

            hdrow = new TableRow(getActivity().getBaseContext());
            hdrow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            hdrow.setPadding(10, 0, 10, 0);
            hdrow.setGravity(Gravity.CENTER_VERTICAL);

            hdtxtvw = new TextView(getActivity().getBaseContext());
            hdtxtvw.setPadding(10, 5, 20, 5);
            hdtxtvw.setTextColor(Color.parseColor("#000000"));
            hdtxtvw.setGravity(Gravity.LEFT);
            hdtxtvw.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            hdtxtvw.setTextSize(HeaderFont);
            // Shows LWGT and WGT together as "LWGT/WGT"; only LWGT is later sent to the server.
            hdtxtvw.setText("LOADED WGHT - " + LWGT+"/"+WGT);

            params = (TableRow.LayoutParams) hdtxtvw.getLayoutParams();
            params.span = 2;
            params.width = GF.getScreenwidth();
            hdtxtvw.setLayoutParams(params);

            hdrow.addView(hdtxtvw);
            TBLDET.addView(hdrow);

            hdrow = new TableRow(getActivity().getBaseContext());
            hdrow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            hdrow.setPadding(10,10, 10, 10);
            hdrow.setGravity(Gravity.CENTER_VERTICAL);
            hdrow.setBackgroundColor(Color.parseColor("#F5A9A9"));


            // A new checkbox replaces the field each time, so the field always refers to the
            // checkbox of the latest popup.
            allowTsCheckBox = new CheckBox(getActivity().getBaseContext());
            allowTsCheckBox.setPadding(10, 10, 20, 10);
            allowTsCheckBox.setTextColor(Color.parseColor("#0000FF"));
            allowTsCheckBox.setGravity(Gravity.CENTER_VERTICAL);
            allowTsCheckBox.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            allowTsCheckBox.setTextSize(HeaderFont);
            allowTsCheckBox.setText("ALLOW TS");

            TextView txtvw = new TextView(getActivity().getBaseContext());
            txtvw.setPadding(10, 10, 20, 10);
            txtvw.setTextColor(Color.parseColor("#363636"));
            txtvw.setGravity(Gravity.CENTER);
            txtvw.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            txtvw.setTextSize(HeaderFont);
            txtvw.setText("GIVE REASON");

            hdrow.addView(allowTsCheckBox);
            hdrow.addView(txtvw);
            TBLDET.addView(hdrow);

            hdrow = new TableRow(getActivity().getBaseContext());
            hdrow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            hdrow.setPadding(10, 10, 10, 10);
            hdrow.setGravity(Gravity.CENTER_VERTICAL);
            hdrow.setMinimumWidth(GF.getScreenwidth());

            final EditText edtiTxt = new EditText(getActivity().getBaseContext());
            edtiTxt.setPadding(10, 10, 10, 10);
            edtiTxt.setTextColor(Color.parseColor("#000000"));
            edtiTxt.setGravity(Gravity.LEFT);
            // The reason field is 150 pixels tall and spans both columns.
            edtiTxt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 150));
            // Sets the soft keyboard to capital letters; text typed by other means is not changed.
            edtiTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            edtiTxt.setTextSize(HeaderFont);

            params = (TableRow.LayoutParams) edtiTxt.getLayoutParams();
            params.span = 2;
            params.width = GF.getScreenwidth();
            edtiTxt.setLayoutParams(params);
            edtiTxt.setWidth(GF.getScreenwidth());
            hdrow.addView(edtiTxt);
            TBLDET.addView(hdrow);

            hdrow = new TableRow(getActivity().getBaseContext());
            hdrow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            hdrow.setPadding(10, 10, 10, 10);
            hdrow.setGravity(Gravity.CENTER_VERTICAL);

            Button btnAdd = new Button(getActivity().getBaseContext());
            btnAdd.setPadding(10, 10, 10, 10);
            btnAdd.setTextColor(Color.parseColor("#000000"));
            btnAdd.setGravity(Gravity.CENTER_VERTICAL);
            btnAdd.setText("SAVE DETAILS");
            btnAdd.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            btnAdd.setTextSize(HeaderFont);
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Saving needs a reason of at least six characters and a checked box. For
                    // example, "LATE" (four characters) gets the "Check All the values" alert and
                    // sends nothing.
                    if ((edtiTxt.getText().length() > 5) && (allowTsCheckBox.isChecked())) {
                        progressMessage = "Data Saving ....";
                        String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                        // Sends the vehicle id, the loaded weight and the reason. The popup stays
                        // open, and closing it through the other button reloads the locked list.
                        SaveDetails(Url,VehID,LWGT,edtiTxt.getText().toString());
                    }else {
                        AlertDialogManager alrt = new AlertDialogManager();
                        alrt.showAlertDialog(getActivity(), "Info","Check All the values...", true);
                    }
                }
            });
            params = (TableRow.LayoutParams) btnAdd.getLayoutParams();
            params.span = 2;
            params.width = GF.getScreenwidth();
            params.gravity = Gravity.CENTER;
            params.setMargins(10,10,10,10);
            btnAdd.setLayoutParams(params);
            btnAdd.setWidth(GF.getScreenwidth()/2);
            hdrow.addView(btnAdd);
            TBLDET.addView(hdrow);
            // The layout's own button closes the popup and reloads the locked table.
            btnsend.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts CASE ALLOWTSPREPARE with the vehicle, loaded weight, reason and employee. The trimmed
     * response is shown as-is in an Info alert, without checking for "#" and without changing any
     * table.
     */
    private void SaveDetails(String Url,String VehId,String LWGT,String Reason){

        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("App", "JobShop");
        mParams.put("CASE", "ALLOWTSPREPARE");
        mParams.put("VEHID", VehId);
        mParams.put("LWGT", LWGT);
        mParams.put("REASON", Reason);
        mParams.put("EMPID", GF.getEmpId().toString());
        mParams.put("IMEINO", GF.getIMEINo().toString());
        mParams.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(Url)
                .withParams(mParams)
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
                        String[] R = {""};
                        int i = ReturnValue.indexOf("<!DOCTYPE");
                        if (i > 0) {
                            ReturnValue = ReturnValue.substring(0, i);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n","");

                        AlertDialogManager alrt = new AlertDialogManager();
                        alrt.showAlertDialog(getActivity(), "Info",ReturnValue, true);

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception ex) {
                    }
                })
                .createRequet().sendRequestText();
    }

    /**
     * Dismisses the current popup and refreshes the locked table from the server. It sets
     * progressMessage first because LoadTSLocked's dialog reads it.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
            progressMessage = "Loading Locked List";
            String Url = GF.Serverhttp + GF.ServerIp + "/vrl/Accounts/MobileApp-Job.aspx";
            LoadTSLocked(Url);
        }
    };

    /**
     * Same row building as addDetailRowToTable, but rows go to TBLOPENEDLIST, no cell is tappable,
     * and only columns 0, 2 and 4 are shaded.
     */
    public void addReportDetailRowToTable(String[] cols,int n) {

        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int textFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        View rowView = vi.inflate(R.layout.rowview, null);
        LayoutInflater txt = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TableRow dataRow = (TableRow) rowView.findViewById(R.id.rowdefault);

        for (int i = 0; i < n; i++) {
            View Rw = txt.inflate(R.layout.txtview, null);
            final TextView txtvw = (TextView) Rw.findViewById(R.id.txtdefault);
            txtvw.setPadding(10, 10, 20, 10);
            txtvw.setTextColor(Color.parseColor("#363636"));
            txtvw.setGravity(Gravity.LEFT);
            if (i == 0 || i == 2 || i == 4) {
                txtvw.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            txtvw.setTextSize(textFont);
            // cols must hold at least n entries; a shorter array throws
            // ArrayIndexOutOfBoundsException, which the caller's catch reports as a toast.
            txtvw.setText(cols[i].toString());
            dataRow.addView(Rw);
        }
        TBLOPENEDLIST.addView(dataRow);
    }
}
