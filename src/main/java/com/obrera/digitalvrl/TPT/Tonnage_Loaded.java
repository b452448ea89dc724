/*
 * Shows a monthly tonnage-loaded report for one branch, and lets the user open a popup with
 * details for any row of that report. Choosing a state sends a request that fills the branch
 * autocomplete. The display button sends the branch, month and year, then rebuilds the main table
 * from the reply. Tapping a row opens a popup that requests and lists details for that row's first
 * field. All three requests go to the same MobileApp-Job.aspx endpoint through WatchVolleyResponse
 * and share the progressDialog, progressMessage and ReturnValue fields; report replies use "#" for
 * a message, "~" to end a record and commas between fields.
 */
package com.obrera.digitalvrl.TPT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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

public class Tonnage_Loaded extends Fragment {


    TextView mResultText;
    ProgressDialog progressDialog;
    String text = "";
    /**
     * Holds the raw reply of whichever request answered last. Each success handler overwrites it,
     * then trims it piece by piece while parsing, so its value only means something inside a
     * handler.
     */
    String ReturnValue;
    AutoCompleteTextView txtBranch;
    Spinner spnrstate;
    Spinner spnrMonth, spnrYear;
    Button btnDisplay;
    GlobalFunctions GF;
    /**
     * The first child of TBLLoaded is kept as its column header, and each report record adds one
     * row after it. TBLDET points to the detail table of the most recently opened popup and is
     * reassigned every time a popup opens.
     */
    TableLayout TBLLoaded, TBLDET;
    /**
     * Assigned just before each request is built and read later by that request's
     * preSendndRequestText. It must be set before sendRequestText is called, or the dialog shows
     * the previous request's text.
     */
    String progressMessage;
    /**
     * Kept as a field so that cancel_button_click_listener can dismiss the popup that was opened
     * last.
     */
    PopupWindow pw;
    View poplayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No views are looked up here; onActivityCreated finds them through the activity once this
        // layout is part of the activity's hierarchy.
        View view = inflater.inflate(R.layout.tpt_tonnage_loaded, container, false);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // getActivity().findViewById searches the activity's whole view tree, and by this callback
        // that tree includes the view returned from onCreateView.
        spnrstate = (Spinner) getActivity().findViewById(R.id.spnrState);
        txtBranch = (AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        TBLLoaded = (TableLayout) getActivity().findViewById(R.id.TBL_LOADEDTONNAGE);

        // The cast only works if the app's Application object is a GlobalFunctions. That object
        // supplies the state list, the server address parts, the employee id and the device id
        // used by every request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        List<String> stateList = Arrays.asList(GF.getStateList());

        ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, stateList);
        adapter_state.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrstate.setAdapter(adapter_state);

        spnrstate.setGravity(Gravity.LEFT);


        // The year spinner offers only two entries, the previous year and the current year, in
        // that order.
        List<String> selectyear = new ArrayList<>();

        selectyear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        selectyear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> adapter_txtyear = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, selectyear);
        adapter_txtyear.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(adapter_txtyear);


        // The months are two-digit strings, and the selected one is sent unchanged as the DMONTH
        // parameter of the report request.
        List<String> selectMonth = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> adapter_txtmonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, selectMonth);
        adapter_txtmonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(adapter_txtmonth);
        Calendar c = Calendar.getInstance();
        int yearint = c.get(Calendar.YEAR);
        int monthInt = c.get(Calendar.MONTH);


        // The current year is always the second entry, so this always selects position 1.
        spnrYear.setSelection(adapter_txtyear.getPosition(String.valueOf(yearint)));
        // Calendar.MONTH counts from zero, so 1 is added and single digits get a leading zero.
        // monthInt 8 gives "09" and monthInt 9 gives "10", which match the adapter entries
        // exactly, so getPosition finds them.
        String selectedmonth = (monthInt < 9) ? "0" + String.valueOf(monthInt + 1) : String.valueOf(monthInt + 1);
        spnrMonth.setSelection(adapter_txtmonth.getPosition(String.valueOf(selectedmonth)));


        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int index = position;
                // The spinner's first child is the view showing the current selection. Position 0
                // is drawn in red and every other position in dark grey.
                if (index == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);

                // The branch text and its suggestions are cleared on every state change, so
                // branches of a state chosen earlier are neither offered nor submitted.
                txtBranch.setText("");
                txtBranch.setAdapter(null);

                // Only a real state sends a request; the "SELECT STATE" entry leaves the branch
                // list empty.
                if (!spnrstate.getSelectedItem().equals("SELECT STATE")) {
                    progressMessage = "Loading Branch List";
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "TPTBKGBRANCH");
                    params.put("STATE", spnrstate.getSelectedItem().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A random number is added so that the parameter set differs on every call.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            // A new non-cancelable dialog is created for each request and stored
                            // in the shared field, which lets this request's success handler
                            // dismiss the dialog it showed.
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();

                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText response_text) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            ReturnValue = response_text.getResponseText();
                            // Any text from "<!DOCTYPE" onward is cut off when that marker comes
                            // after the first character, leaving only the data before the page
                            // markup. A reply that starts with the marker is kept whole.
                            int intversion = ReturnValue.indexOf("<!DOCTYPE");
                            if (intversion > 0) {
                                ReturnValue = ReturnValue.substring(0, intversion);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // The reply is a comma-separated list of branches, so "B1,B2,B3" gives
                            // three suggestions. If the first item is "NONE", no adapter is set
                            // and the autocomplete stays empty.
                            String branchcodelist[] = ReturnValue.split(",");
                            if (!branchcodelist[0].equals("NONE")) {
                                List<String> branchCodeList = Arrays.asList(branchcodelist);
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, branchCodeList);
                                txtBranch.setAdapter(adapter);
                                txtBranch.setThreshold(0);
                                Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();

                            }

                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {

                        }
                    }).createRequet().sendRequestText();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        btnDisplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least three characters of branch text are needed. Shorter input only shows a
                // toast and sends nothing.
                if (txtBranch.getText().length() > 2) {
                    progressMessage = "Tonnage Loaded By Branch/TPT";
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "BRANCH_TONNAGE_LOADED");
                    params.put("BRANCH", txtBranch.getText().toString());
                    // Month and year are taken straight from the spinners, as the zero-padded
                    // month and the year string.
                    params.put("DMONTH", spnrMonth.getSelectedItem().toString());
                    params.put("DYEAR", spnrYear.getSelectedItem().toString());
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
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();

                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText response_text) {
                            ReturnValue = response_text.getResponseText();
                            String ReportLines[] = new String[1];
                            ReportLines[0] = "";
                            int intversion = ReturnValue.indexOf("<!DOCTYPE");
                            if (intversion > 0) {
                                ReturnValue = ReturnValue.substring(0, intversion);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // Rows are removed from the last one down to index 1, so child 0, the
                            // header, is kept. With 4 children the loop removes indices 3, 2 and 1
                            // in that order.
                            int count = TBLLoaded.getChildCount();
                            for (int i = count; i >= 2; i--) {
                                TableRow tablerow = (TableRow) TBLLoaded.getChildAt(i - 1);
                                TBLLoaded.removeView(tablerow);
                            }
                            // A reply that starts with "#" is a server message. It is shown
                            // unchanged in an info dialog, no rows are built, and the table stays
                            // cleared.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false)
                                        .setIcon(R.drawable.digitalvrl)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        dialog.cancel();
                                                    }
                                                });

                                AlertDialog alertdialog = builder.create();
                                alertdialog.show();

                            } else {
                                try {
                                    // Each record ends with "~" and holds comma-separated fields,
                                    // so "a,b,c,d,e~f,g,h,i,j~" adds two rows of five cells. If
                                    // text remains with no closing "~", indexOf returns -1 and
                                    // substring throws. The catch then shows the exception
                                    // message, and any rows already added stay in the table.
                                    while (ReturnValue.length() > 0) {
                                        int idx = ReturnValue.indexOf("~");
                                        ReportLines = ReturnValue.substring(0, idx).split(",");
                                        // A record with fewer than five fields makes
                                        // addDetailRowToTable throw on the missing index, which
                                        // ends parsing through the same catch.
                                        addDetailRowToTable(ReportLines, 5);
                                        ReturnValue = ReturnValue.substring(idx + 1);
                                    }
                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }

                            }
                            // The dialog is dismissed only after parsing, so it stays on screen
                            // while the rows are built.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            InputMethodManager inputManager = (InputMethodManager)
                                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Hides the keyboard that the branch autocomplete opened, so the new
                            // table is not covered.
                            inputManager.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {

                        }
                    }).createRequet().sendRequestText();

                } else {
                    Toast.makeText(getActivity(), "Select Branch. ", Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    /**
     * Builds one table row from the first ColCount fields of Job, using the rowview and txtview
     * layouts, and appends it to TBLLoaded. Tapping the row opens the detail popup for Job[0],
     * with the branch as txtBranch reads at tap time. Job must hold at least ColCount entries.
     */
    public void addDetailRowToTable(final String[] Job, int ColCount) {
        float txtHeaderFontSize = getResources().getDimension(R.dimen.Text_SmallFont);
        float ScaleFactor = getResources().getDisplayMetrics().density;
        // Dividing the pixel dimension by screen density turns it back into dp, which setTextSize
        // then treats as sp. For example, a 14dp dimension at density 2.0 is 28px, and 28 / 2
        // gives 14.
        int headerFontsize = (int) (txtHeaderFontSize / ScaleFactor);
        TextView txtview;
        LayoutInflater inflater;
        TableRow trow = null;
        View row = null;
        inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        row = inflater.inflate(R.layout.rowview, null);
        trow = (TableRow) row.findViewById(R.id.rowdefault);

        for (int i = 0; i < ColCount; i++) {
            inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.txtview, null);
            txtview = (TextView) row.findViewById(R.id.txtdefault);

            txtview.setPadding(10, 10, 20, 10);
            // Every cell is right-aligned and column 4 is red. Columns 0, 2 and 4 also get a light
            // green background, so alternate cells are striped.
            if (i == 4) {
                txtview.setTextColor(Color.parseColor("#FF0000"));
                txtview.setGravity(Gravity.RIGHT);
            } else {
                txtview.setTextColor(Color.parseColor("#363636"));
                txtview.setGravity(Gravity.RIGHT);
            }
            if (i == 0 || i == 2 || i == 4) {
                txtview.setBackgroundColor(Color.parseColor("#e9faea"));
            }

            txtview.setTextSize(headerFontsize);

            txtview.setText(Job[i].toString());


            // The inflated layout root is added to the row, not just the TextView found inside it.
            trow.addView(row);
        }
        trow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedVehicle_Date = Job[0].toString();
                // The branch is read from txtBranch when the row is tapped. If the field is edited
                // after the table loads, the popup asks about the new text.
                initiatePopupWindow(txtBranch.getText().toString(), selectedVehicle_Date);
            }
        });
        TBLLoaded.addView(trow);

    }

    /**
     * Opens a popup sized from the screen dimensions stored in GF and adds two title rows to its
     * detail table. It then requests the detail records for the given branch and first-field
     * value, and wires up the close button. Any exception thrown while building the popup or
     * sending the request is printed and otherwise ignored.
     */
    private void initiatePopupWindow(final String branchName, final String Vehicle_Date) {
        try {


            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View poplayout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The popup is focusable and measures screen width minus 50 by screen height minus 200
            // pixels. It is shown centered, shifted 10 pixels on each axis.
            pw = new PopupWindow(poplayout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
            pw.showAtLocation(poplayout, Gravity.CENTER, 10, 10);
            TextView mResultText = (TextView) poplayout.findViewById(R.id.txtMessage);
            TBLDET = (TableLayout) poplayout.findViewById(R.id.TBLDARDETAILS);
            mResultText.setVisibility(View.GONE);
            Button end_data_send_button = (Button) poplayout.findViewById(R.id.end_data_send_button);
            float txtHeaderFontSize = getResources().getDimension(R.dimen.Text_HeaderFont);
            float ScaleFactor = getResources().getDisplayMetrics().density;
            // Uses the same pixel-to-dp conversion as addDetailRowToTable, with the small font
            // dimension.
            int headerFontsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

            TableRow tblrowheadervehicleno = new TableRow(getActivity().getBaseContext());
            tblrowheadervehicleno.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            tblrowheadervehicleno.setPadding(10, 0, 10, 0);
            tblrowheadervehicleno.setGravity(Gravity.CENTER_VERTICAL);


            TextView mtext1 = new TextView(getActivity().getBaseContext());
            mtext1.setPadding(10, 20, 20, 20);
            mtext1.setTextColor(Color.parseColor("#0000FF"));

            mtext1.setGravity(Gravity.LEFT);

            mtext1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            mtext1.setTextSize(headerFontsize);
            mtext1.setText("* VEHICLEWISE TONNAGE LOADED ");


            TableRow.LayoutParams params = (TableRow.LayoutParams) mtext1.getLayoutParams();
            // A span of 10 lets the title cell stretch across the seven-column data rows, so it
            // does not widen only the first column.
            params.span = 10;
            mtext1.setLayoutParams(params);
            tblrowheadervehicleno.addView(mtext1);
            TBLDET.addView(tblrowheadervehicleno);

            tblrowheadervehicleno = new TableRow(getActivity().getBaseContext());
            tblrowheadervehicleno.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            tblrowheadervehicleno.setPadding(10, 0, 10, 0);
            tblrowheadervehicleno.setGravity(Gravity.CENTER_VERTICAL);


            mtext1 = new TextView(getActivity().getBaseContext());
            mtext1.setPadding(10, 5, 20, 5);
            mtext1.setTextColor(Color.parseColor("#000000"));

            mtext1.setGravity(Gravity.LEFT);

            mtext1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            mtext1.setTextSize(headerFontsize);
            // The second title row shows the branch and the tapped row's first field, joined by "
            // . ".
            mtext1.setText(branchName + " . " + Vehicle_Date);


            params = (TableRow.LayoutParams) mtext1.getLayoutParams();
            params.span = 10;
            mtext1.setLayoutParams(params);
            tblrowheadervehicleno.addView(mtext1);
            TBLDET.addView(tblrowheadervehicleno);


            // Set before the request is built, so preSendndRequestText shows this text in the
            // dialog.
            progressMessage = "Loading " + branchName + " Vehicle Tonnage Details...";
            String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
            Map<String, String> params1 = new HashMap<String, String>();
            params1.put("App", "JobShop");
            params1.put("CASE", "VEHICLE_TONNAGE_LOADED");
            params1.put("BRANCH", branchName);
            // VEHDATE carries the first field of the tapped row in the main table.
            params1.put("VEHDATE", Vehicle_Date);
            params1.put("EMPID", GF.getEmpId().toString());
            params1.put("IMEINO", GF.getIMEINo().toString());
            params1.put("ABC", String.valueOf(Math.random()));
            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params1).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                public void onServerRespondsWithSuccess(MResultText response_text) {
                    ReturnValue = response_text.getResponseText();
                    String ReportLines[] = new String[1];
                    ReportLines[0] = "";
                    int intversion = ReturnValue.indexOf("<!DOCTYPE");
                    if (intversion > 0) {
                        ReturnValue = ReturnValue.substring(0, intversion);
                    }
                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                    int count = TBLDET.getChildCount();
                    // Each pass removes the row at index 1, count minus 2 times in all. Right
                    // after the two title rows are added to an empty table, count is 2 and nothing
                    // is removed.
                    for (int i = count; i > 2; i--) {
                        TableRow tablerow = (TableRow) TBLDET.getChildAt(1);
                        TBLDET.removeView(tablerow);
                    }
                    if (ReturnValue.startsWith("#")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false)
                                .setIcon(R.drawable.digitalvrl)
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.cancel();
                                            }
                                        });

                        AlertDialog alertdialog = builder.create();
                        alertdialog.show();

                    } else {
                        try {
                            while (ReturnValue.length() > 0) {
                                int idx = ReturnValue.indexOf("~");
                                // Records follow the same "~"-terminated, comma-separated format
                                // as the main report. A missing "~" or a short record throws, and
                                // the catch below shows the message.
                                ReportLines = ReturnValue.substring(0, idx).split(",");

                                // At this point the table holds only the two title rows, so the
                                // first record is drawn with header colors and the records after
                                // it as data.
                                addpopupDetailRowToTable(ReportLines, 7);
                                ReturnValue = ReturnValue.substring(idx + 1);
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    InputMethodManager inputManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard again, since it can still be up from the branch field
                    // when the popup loads.
                    inputManager.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);

                }

                @Override
                public void onExceptionOccured(Exception ex) {

                }
            }).createRequet().sendRequestText();


            // The close button is wired last. If anything above throws, the outer catch is reached
            // before this line runs.
            end_data_send_button.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one row of ColCount cells to TBLDET and picks its colors from TBLDET's current child
     * count and the column index. When exactly two rows exist, only the title rows, every cell
     * gets white text on a dark background, so each reply's first record looks like a header. In
     * later rows columns 0 and 1 are red and left-aligned, the other columns are dark grey and
     * right-aligned, and columns 4 and 6 are shaded light green.
     */
    public void addpopupDetailRowToTable(final String[] Job, int ColCount) {
        int headerFontsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        TextView txtview;
        LayoutInflater inflater;
        TableRow trow = null;
        View row = null;
        inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        row = inflater.inflate(R.layout.rowview, null);
        trow = (TableRow) row.findViewById(R.id.rowdefault);

        for (int i = 0; i < ColCount; i++) {
            inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.txtview, null);
            txtview = (TextView) row.findViewById(R.id.txtdefault);

            txtview.setPadding(10, 10, 20, 10);
            // The child count is read before the new row is added, so it is 2 only while the first
            // record is being built.
            if ((TBLDET.getChildCount() == 2)) {
                txtview.setBackgroundColor(Color.parseColor("#363636"));
                txtview.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (i == 1 || i == 0) {
                if (TBLDET.getChildCount() == 2) {
                    txtview.setTextColor(Color.parseColor("#363636"));
                    txtview.setGravity(Gravity.RIGHT);
                    if (i == 4 || i == 6) {
                        txtview.setBackgroundColor(Color.parseColor("#e9faea"));
                    }
                } else {
                    txtview.setTextColor(Color.parseColor("#FF0000"));
                    txtview.setGravity(Gravity.LEFT);
                }
            } else {
                txtview.setTextColor(Color.parseColor("#363636"));
                txtview.setGravity(Gravity.RIGHT);
                if (i == 4 || i == 6) {
                    txtview.setBackgroundColor(Color.parseColor("#e9faea"));
                }
            }

            txtview.setTextSize(headerFontsize);

            // Job needs at least ColCount entries. A short record throws here, and the caller's
            // catch shows the message.
            txtview.setText(Job[i].toString());


            trow.addView(row);
        }
        // Once this first row is added, the child count reaches 3, so every record after it gets
        // data colors.
        TBLDET.addView(trow);

    }


    /**
     * Attached only to the close button of a popup, after pw has been set to that popup. It
     * dismisses whichever popup was opened last.
     */
    private OnClickListener cancel_button_click_listener = new OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Locks the activity to portrait while this fragment is resumed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Gives rotation back to the device sensor when the fragment pauses, so the lock does not
        // carry over to other screens of the activity.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
