/*
 * Lets a user pick a state and a city, fetches that city's branch list from the server and shows
 * it as a table, then opens a popup in which a month and year are chosen and that branch's
 * attendance grid is loaded. The state spinner fills the city autocomplete, and the Display button
 * posts the city and the user's identity from GlobalFunctions. The '~'-separated reply becomes
 * rows in TBLBRANCHATTEND, and tapping a row opens the popup for that row's first two fields.
 * Popup requests read the shared fields mth, nwyear, ColHeader and progressMessage, so the month
 * picker must have run before attendance or punch data is requested.
 */
package com.obrera.digitalvrl.Auditor;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.HRD.EmployeeDetails;
import com.obrera.digitalvrl.HttpsTrustManager;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.StateWiseBranchList;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * onCreateView only inflates the layout. Every widget and listener is wired in onActivityCreated,
 * so nothing here touches views before the activity exists.
 */
public class  BranchAttendance extends Fragment {

    /**
     * Used only to fetch the comma-separated city list for the chosen state.
     */
    RepetativeClass RClass = new RepetativeClass();
    Spinner spnrState;
    AutoCompleteTextView txtBranch;
    Button btnDisplay;
    TextView txtLoading,txtBranchdetails;
    /**
     * ReturnValue is shared by the spinner listener and the Volley callbacks and is overwritten by
     * each of them. progressMessage is read when the attendance progress dialog is shown.
     */
    String ReturnValue,progressMessage;
    /**
     * Set by initiatePopupWindow. The cancel listener dismisses whatever popup was opened last.
     */
    PopupWindow pw;

    /**
     * Gives the server scheme, host and prefix used in every URL, plus the logged-in user's
     * rights, category and id.
     */
    GlobalFunctions GF;
    StateWiseBranchList STBranch;
    /**
     * Child 0 of TBLBRANCHATTEND is never removed. Only rows from index 1 on are cleared before a
     * new branch list is added.
     */
    TableLayout TBLBRANCHATTEND,TBLDET;
    /**
     * Rebuilt each time a popup opens, so its date callback writes into that popup's txtMonth and
     * txtYear.
     */
    MonthPickerDialog.Builder YearMonthPicker;
    /**
     * Captured once when the fragment is created. It supplies the current year used as the
     * picker's activated and maximum year.
     */
    Date dt =new Date();
    /**
     * Created fresh inside each popup. The picker callback fills them and the Display button
     * requires both to be non-empty.
     */
    TextView txtMonth,txtYear;
    ExportToExcel exportToExcel = new ExportToExcel();
    /**
     * Starts as a single empty title and is replaced by the first '~' segment of each server
     * reply. The popup cell click looks up "EmpId" in it.
     */
    String[] ColHeader = {""};
    /**
     * Created in preSendndRequestText and dismissed in the success callback of the attendance
     * request.
     */
    ProgressDialog progressDialog;
    /**
     * Month (1 to 12) and four-digit year from the last picker selection. They are sent with the
     * attendance grid and used in punch-timing URLs.
     */
    int mth,nwyear;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.audit_branch_attendance, container, false);
    }

    int DeviceAccess = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity. This works because the fragment's inflated
        // layout is already attached by the time onActivityCreated runs.
        spnrState = (Spinner) getActivity().findViewById(R.id.spnrState);
        txtBranch = (AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
        txtBranchdetails = (TextView) getActivity().findViewById(R.id.txtBranchdetails);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
        txtLoading = (TextView) getActivity().findViewById(R.id.txtLoading);
        TBLBRANCHATTEND = (TableLayout) getActivity().findViewById(R.id.TBLBRNCHATTD);
        // The application object must be a GlobalFunctions instance, or this cast throws.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first entry acts as the prompt, so it shows in red. Any real state shows in
                // dark gray. getChildAt(0) is the spinner's displayed selection view.
                if (position == 0) ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                else
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);

                // Clears the city text and its suggestions first, so a city from the previously
                // chosen state can't remain selected.
                txtBranch.setText("");
                txtBranch.setAdapter(null);
                // Only a real state triggers a lookup. The "LOAD STATE" entry leaves the
                // autocomplete empty.
                if (!spnrState.getSelectedItem().toString().equals("LOAD STATE")) {
                    // CITYList returns one comma-joined string, for example "A,B,C", which becomes
                    // three suggestion items.
                    ReturnValue = RClass.CITYList(getActivity(), spnrState.getSelectedItem().toString());
                    List<String> items = Arrays.asList(ReturnValue.split(","));
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_list_item_1, android.R.id.text1, items);
                    adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    txtBranch.setAdapter(adapter);
                    // The suggestion list is meant to appear as soon as the user starts typing.
                    txtBranch.setThreshold(0);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        btnDisplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // With no city entered the click does nothing: no request and no message.
                if (txtBranch.getText().length() > 0) {
                    progressMessage= "Loading HRD Branch List";
                    // The branch list comes from MobileApp.aspx with CASE HRDBRANCHLIST. The URL
                    // is rebuilt from GF on every click, so server settings changed elsewhere take
                    // effect on the next click.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx"
                            ,case_ajax = "HRDBRANCHLIST";
                    txtLoading.setText("pl wait. LOADING DATA");
                    // Alpha animates from 0 to 1 over 1000 ms, then reverses forever, which makes
                    // the loading text blink until the response clears it.
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(1000);
                    animation.setStartOffset(20);
                    animation.setRepeatMode(Animation.REVERSE);
                    animation.setRepeatCount(Animation.INFINITE);
                    txtLoading.startAnimation(animation);

                    try {

                        if(GF.ServerIp=="appserver.example")
                            HttpsTrustManager.allowAllSSL();
                        StringRequest postReq = new StringRequest(Request.Method.POST, url,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        // The placeholder is replaced by the first parsed row
                                        // before it is ever read.
                                        String[] Results = new String[1];
                                        Results[0] = "";
                                        ReturnValue = response.toString();
                                        // Anything from "<!DOCTYPE" onward is dropped, so
                                        // "H1,H2~a,b~<!DOCTYPE html>..." becomes "H1,H2~a,b~". A
                                        // reply that starts with "<!DOCTYPE" (position 0) is left
                                        // as is.
                                        int serchedpos = ReturnValue.indexOf("<!DOCTYPE");
                                        if (serchedpos > 0)
                                            ReturnValue = ReturnValue.substring(0, serchedpos);
                                        // Blank-line pairs are removed so they don't end up inside
                                        // row segments.
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                        // Old branch rows are removed one at a time from index 1
                                        // until only the first child remains. This keeps repeated
                                        // Display clicks from stacking results.
                                        while (TBLBRANCHATTEND.getChildCount() >= 2) {
                                            TableRow row = (TableRow) TBLBRANCHATTEND.getChildAt(1);
                                            TBLBRANCHATTEND.removeView(row);
                                        }

                                        // A reply starting with '#' is a server message. It is
                                        // shown whole, '#' included, and no rows are built.
                                        if (ReturnValue.startsWith("#")) {
                                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                                            // set dialog message
                                            alertDialogBuilder
                                                    .setMessage(ReturnValue)
                                                    .setTitle("Info")
                                                    .setCancelable(false)
                                                    .setIcon(R.drawable.digitalvrl)
                                                    .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();

                                                        }
                                                    });

                                            // create alert dialog
                                            AlertDialog alertDialog = alertDialogBuilder.create();

                                            // show it
                                            alertDialog.show();
                                        } else {
                                            try {
                                                int irows = 0;
                                                // Each row must end with '~'. For "H1,H2~10,North~"
                                                // the loop makes a header ["H1","H2"] and a row
                                                // ["10","North"], then stops on the empty remainder.
                                                // If text remains without a closing '~', indexOf
                                                // returns -1, substring throws, and the catch below
                                                // reports it.
                                                while (ReturnValue.length() > 0) {
                                                    serchedpos = ReturnValue.indexOf("~");
                                                    Results = ReturnValue.substring(0, serchedpos).split(",");
                                                    // The first segment becomes the column titles, and
                                                    // rowState 0 styles it as the header.
                                                    if (irows == 0) ColHeader = Results;
                                                    // Only the first two fields of each row are
                                                    // displayed. addDetailRowToTable still keeps the
                                                    // full array for its click handler.
                                                    addDetailRowToTable(Results, 2, irows);
                                                    ReturnValue = ReturnValue.substring(serchedpos + 1);
                                                    irows++;
                                                }

                                            } catch (Exception Ex) {
                                                // The "1." prefix tells this parse failure apart
                                                // from the "3." request failure below.
                                                Toast.makeText(getActivity(), "1." + Ex.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        // Blinking stops only on a response. On a network error
                                        // the loading text stays visible.
                                        txtLoading.setText("");
                                        txtLoading.setAnimation(null);
                                        // Hides the keyboard left open by the city autocomplete so
                                        // the table is fully visible.
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Errors are only written to the Volley log. The user sees no
                                // message.
                                VolleyLog.d("LoginPage", "2. Error: " + error.getMessage());
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                // POST parameters
                                Map<String, String> params = new HashMap<String, String>();
                                // Volley calls getParams when it builds the body, so CITY carries
                                // the autocomplete text as it is at send time.
                                params.put("App", "EmpDetails");
                                params.put("CASE", case_ajax);
                                params.put("CITY", txtBranch.getText().toString());
                                params.put("RIGHTS", String.valueOf(GF.getSUser()));
                                params.put("CATEGORY", String.valueOf(GF.getEmpCategory()));
                                params.put("EMPID", String.valueOf(GF.getEmpId()));
                                // A fresh random number in ABC makes every request body differ,
                                // even for the same city and user.
                                params.put("ABC", String.valueOf(Math.random()));
                                return params;
                            }
                        };
                        // Adding request to request queue
                        Volley.newRequestQueue(getActivity()).add(postReq);
                    } catch (Exception ex) {
                        // Only failures while building or queuing the request land here. Server
                        // and parse errors are handled in the listeners.
                        Toast.makeText(getActivity(), "3. TRY AFTER SOME TIME !!! " + ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Portrait is locked only while this fragment is resumed, and onPause releases it.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); }

    @Override
    public void onPause() {
        super.onPause();
        // Restores sensor-driven rotation for whatever screen comes next.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Builds one TableRow of colcount cells from Job and appends it to TBLBRANCHATTEND. rowState 0
     * marks the header style, and Job must have at least colcount entries (and at least two for
     * the click handler).
     */
    public void addDetailRowToTable(final String[] Job, int colcount, int rowState) {
        // The dimension comes back in pixels and is divided by density. For example, 24 px at
        // density 2.0 gives 12, which setTextSize then uses as sp.
        float pxTextFontsize = (getResources().getDimension(R.dimen.Text_HeaderFont));
        float fdpiscale = getResources().getDisplayMetrics().density;
        int HeaderTextFontsize = (int) (pxTextFontsize / fdpiscale);

        pxTextFontsize = ((getResources().getDimension(R.dimen.Text_SmallFont)));
        fdpiscale = getResources().getDisplayMetrics().density;
        int SmallTextFontsize = (int) (pxTextFontsize / fdpiscale);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // rowview is inflated only to obtain its rowdefault TableRow, which is what gets added to
        // the table.
        final View row = inflater.inflate(R.layout.rowview, null);
        TableRow tablerow = (TableRow) row.findViewById(R.id.rowdefault);
        LayoutInflater txtinflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < colcount; i++) {
            View txtrow = txtinflater.inflate(R.layout.txtview, null);
            TextView txtcol1 = (TextView) txtrow.findViewById(R.id.txtdefault);
            // Cell height follows the state spinner's measured height plus 10. That is 10 if the
            // spinner hasn't been measured yet.
            txtcol1.setHeight(spnrState.getMeasuredHeight() + 10);
            txtcol1.setPadding(20, 10, 20, 10);
            txtcol1.setTextColor(Color.parseColor("#363636"));
            txtcol1.setGravity(Gravity.LEFT);
            // Even-numbered columns (0, 2, ...) get a light tint, which gives striped columns in
            // data rows.
            if (i % 2 == 0)
                txtcol1.setBackgroundColor(Color.parseColor("#e9faea"));
            txtcol1.setText(Job[i].toString());
            // The header style overrides the stripe and text color set above and uses the larger
            // header font.
            if (rowState == 0) {
                txtcol1.setTextColor(Color.parseColor("#FFFFFF"));
                txtcol1.setBackgroundColor(Color.parseColor("#363636"));
                txtcol1.setTextSize(HeaderTextFontsize);
            } else
                txtcol1.setTextSize(SmallTextFontsize);
            // The first column takes the screen width minus 180, leaving the rest for the second
            // column.
            if (i == 0)
                txtcol1.setWidth(GF.getScreenwidth() - 180);

            tablerow.addView(txtrow);
        }

        // The listener is attached to every row, the header included. Job is captured as final, so
        // each row keeps its own values.
        tablerow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Job[0] and Job[1] become the popup's first and second arguments.
                String BranchId = Job[0].toString(), BranchName = Job[1].toString();
                initiatePopupWindow(BranchId, BranchName);
            }

        });
        TBLBRANCHATTEND.addView(tablerow);
    }

    /**
     * Opens a near-full-screen popup with a month picker and a Display button. The Display button
     * fetches the attendance grid for the branch in the second argument and shows it in
     * lout_pagedetails. The first argument is only shown in the header text.
     */
    private void initiatePopupWindow(String EmpId, String BranchId) {

        try {
            // Get the LayoutInflater from the activity
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_relativelayout, (ViewGroup) getActivity().findViewById(R.id.lnrTopHeader));
            // The popup is 50 px narrower and 100 px shorter than the screen. Passing true makes
            // it focusable, so it takes touches and the back key.
            pw = new PopupWindow(layout, GF.getScreenwidth() - 50, (GF.getScreenHeight() - 100), true);
            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);

            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
            LinearLayout lnrHeader = (LinearLayout) layout.findViewById(R.id.lnrHeader);
            LinearLayout lout_pagedetails = (LinearLayout) layout.findViewById(R.id.lout_pagedetails);

            // The year and month passed here are replaced by setActivatedYear and
            // setActivatedMonth in ShowMonth before the dialog is shown.
            YearMonthPicker =
                    new MonthPickerDialog.Builder(getActivity(), new MonthPickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(int selectedMonth, int selectedYear) {
                            Calendar calendar = Calendar.getInstance();
                            // The day is set to 1 before the month. Otherwise a current day such
                            // as the 31st would make the lenient Calendar roll a short month over
                            // into the next one.
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            calendar.set(Calendar.YEAR, selectedYear);
                            calendar.set(Calendar.MONTH, selectedMonth);

                            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

                            // The "MM" format turns the Calendar month into a two-digit, 1-based
                            // string. A picker value of 2 becomes "03", and mth becomes 3.
                            txtMonth.setText(monthFormat.format(calendar.getTime()));
                            txtYear.setText(yearFormat.format(calendar.getTime()));
                            mth = Integer.valueOf( monthFormat.format(calendar.getTime()));
                            // nwyear is parsed back from the text just written, so it always
                            // matches what txtYear shows.
                            nwyear =Integer.valueOf( txtYear.getText().toString());
                        }
                    }, dt.getYear(), dt.getMonth());
            // The picker opens immediately, so the user picks a date before touching Display.
            ShowMonth();
            txtMessage.setText("TOUCH ON EMPLOYEE FOR MORE DETAILS ...");
            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
            float pxTextFontsize = (getResources().getDimension(R.dimen.Text_HeaderFont));
            float fdpiscale = getResources().getDisplayMetrics().density;
            int HeaderTextFontsize = (int) (pxTextFontsize / fdpiscale);

            pxTextFontsize = ((getResources().getDimension(R.dimen.Text_SmallFont)));
            fdpiscale = getResources().getDisplayMetrics().density;
            int SmallTextFontsize = (int) (pxTextFontsize / fdpiscale);


            // The header reads "* " followed by the first argument, a hyphen and the second
            // argument, for example "* 10-North".
            TextView txtheader = new TextView(getActivity().getBaseContext());
            txtheader.setPadding(10, 20, 20, 20);
            txtheader.setTextColor(Color.parseColor("#0000FF"));
            txtheader.setGravity(Gravity.LEFT);
            txtheader.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
            txtheader.setTextSize(HeaderTextFontsize);
            txtheader.setText("* " + EmpId+ "-"+BranchId);
            lnrHeader.addView(txtheader);


            TableRow ImageRow =new TableRow(getActivity().getBaseContext());
            ImageRow.setLayoutParams(new TableLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
            ImageRow.setPadding(10,0,10,0);
            ImageRow.setGravity(Gravity.CENTER_VERTICAL);

            // Weight sum 3 with weight 1 on txtMonth and txtYear. The other children take only
            // their wrap-content width.
            LinearLayout lnrrow=new LinearLayout(getActivity().getBaseContext());
            lnrrow.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
            lnrrow.setOrientation(LinearLayout.HORIZONTAL);
            lnrrow.setWeightSum(3);


            TextView txtBtn = new TextView(getActivity().getBaseContext());
            txtBtn.setPadding(10, 5, 10, 5);
            txtBtn.setTextColor(Color.parseColor("#f2fb17"));
            txtBtn.setGravity(Gravity.LEFT);
            txtBtn.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT));
            txtBtn.setTextSize(SmallTextFontsize);
            txtBtn.setText("TOUCH FOR DATE");
            // Lets the user reopen the same picker to change the month after closing it.
            txtBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowMonth();
                }
            });


            txtMonth =new TextView(getActivity().getBaseContext());
            txtMonth.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT,1));
            txtMonth.setGravity(Gravity.RIGHT);
            txtMonth.setTextColor(Color.parseColor("#9df444"));
            txtMonth.setTextSize(HeaderTextFontsize);

            txtYear =new TextView(getActivity().getBaseContext());
            txtYear.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT,1));
            txtYear.setGravity(Gravity.LEFT);
            txtYear.setTextColor(Color.parseColor("#9df444"));
            txtYear.setTextSize(HeaderTextFontsize);

            TextView txtHcol = new TextView(getActivity().getBaseContext());
            txtHcol.setPadding(10, 5, 20, 5);
            txtHcol.setTextColor(Color.parseColor("#FFFFFF"));
            txtHcol.setGravity(Gravity.LEFT);
            txtHcol.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT));
            txtHcol.setTextSize(HeaderTextFontsize);
            txtHcol.setText("-");


            Button btnShow = new Button(getActivity().getBaseContext());
            btnShow.setPadding(10,0,10,0);
            btnShow.setText("Display");

            // Add order sets the on-screen order: prompt, month, "-", year, Display button.
            lnrrow.addView(txtBtn);
            lnrrow.addView(txtMonth);
            lnrrow.addView(txtHcol);
            lnrrow.addView(txtYear);
            lnrrow.addView(btnShow);
            lnrrow.setBackgroundColor(Color.parseColor("#363636"));
            lnrHeader.addView(lnrrow);

            // A 2 px yellow rule under the control row.
            TextView txtline = new TextView(getActivity().getBaseContext());
            txtline.setBackgroundColor(Color.parseColor("#FFFF00"));
            txtline.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, 2));
            lnrHeader.addView(txtline);



            btnShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both month and year must come from the picker. Otherwise only a toast
                    // appears.
                    if(txtMonth.getText().length()>0 && txtYear.getText().length()>0 ) {
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-MIS.aspx"
                                ,case_ajax="BRANCHATTENDACE";
                        progressMessage= "Loading Attendance Data";
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("App", "MIS");
                        params.put("CASE", case_ajax);
                        params.put("MONTH", txtMonth.getText().toString());
                        params.put("YEAR", txtYear.getText().toString());
                        // BRANCH is the popup's second argument, which a branch row fills from its
                        // Job[1].
                        params.put("BRANCH", BranchId);
                        params.put("ABC", String.valueOf(Math.random()));

                        // WatchVolleyResponse calls preSendndRequestText before sending, then the
                        // success or exception callback. The progress dialog lives between those
                        // calls.
                        WatchVolleyResponse.with(getActivity())
                                .toUrl(url)
                                .withParams(params)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        // progressMessage was set just above, so the dialog shows
                                        // "Loading Attendance Data".
                                        progressDialog = new ProgressDialog(getActivity());
                                        progressDialog.setIndeterminate(true); // Progress Dialog with a fake progress bar
                                        progressDialog.setCancelable(false);
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(progressMessage);
                                        progressDialog.show();
                                    }
                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText resultText) {
                                        String results[]  = new String[1];
                                        results[0] ="";
                                        // This local ReturnValue hides the shared field, so this
                                        // reply never overwrites it.
                                        String ReturnValue = resultText.getResponseText();
                                        int serchedpos = ReturnValue.indexOf("<!DOCTYPE");
                                        if (serchedpos > 0)
                                            ReturnValue = ReturnValue.substring(0, serchedpos);
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                        if (ReturnValue.startsWith("#")) {
                                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                                            alertDialogBuilder
                                                    .setMessage(ReturnValue)
                                                    .setTitle("Info")
                                                    .setCancelable(false)
                                                    .setIcon(R.drawable.digitalvrl)
                                                    .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                            AlertDialog alertDialog = alertDialogBuilder.create();
                                            alertDialog.show();
                                        }
                                        else {
                                            try {
                                                // The first '~' splits the titles from the body. For
                                                // "Day,A~1,P~2,A~" the header is ["Day","A"] and
                                                // rowdata is "1,P~2,A~", which is passed unparsed to
                                                // TableRowColFreezeLayout.
                                                int seprator = ReturnValue.indexOf("~");
                                                results = ReturnValue.substring(0, seprator).split(",");
                                                String  rowdata = ReturnValue.substring((seprator+1));
                                                ColHeader = results;
                                                // Clears any earlier grid so each Display click
                                                // replaces the last result instead of appending to
                                                // it.
                                                lout_pagedetails.removeAllViews();
                                                lout_pagedetails.addView(new TableRowColFreezeLayout(getActivity(),

                                                        ColHeader, rowdata, 0, "#e9f1f5","BRANCH_ATT",String.valueOf(mth),String.valueOf(nwyear) ));
                                                lout_pagedetails.setVisibility(View.VISIBLE);

                                            } catch (Exception Ex) {
                                                Toast.makeText(getActivity(),  "" + Ex.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }

                                        // Closing the dialog here lets the non-cancellable
                                        // progress screen end once the reply is handled.
                                        if (progressDialog.isShowing()) {  progressDialog.dismiss(); }
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        // Uses the main screen's txtBranch window token to hide
                                        // the keyboard.
                                        imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
                                    }

                                    // Nothing here closes the progress dialog or informs the user.
                                    @Override
                                    public void onExceptionOccured(Exception error) {
                                    }
                                }).createRequet().sendRequestText();
                    }else
                        Toast.makeText(getActivity(), "First Select Date !!! ", Toast.LENGTH_LONG).show();
                }
            });

            // The popup's end button closes the popup through the shared pw field.
            cancelButton.setOnClickListener(cancel_button_click_listener);
        } catch (Exception e) {
            // Any failure while building the popup is printed and shown as a toast. A partly built
            // popup may already be visible.
            e.printStackTrace();
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Dismisses pw, so it can only be used after initiatePopupWindow has assigned the popup.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };


    /**
     * Builds one row of colcount cells from Job into TBLDET. Data cells in columns from 1 on fetch
     * punch timings for the day equal to their column index. Column 0 opens EmployeeDetails for
     * the employee id at Job[colcount-4].
     */
    public void addPopupDetailRowToTable(final String[] Job, final int colcount, int rowState) {

        // Same px-to-sp conversion as elsewhere, but every cell here uses the small font, header
        // or not.
        float pxTextFontsize = ((getResources().getDimension(R.dimen.Text_SmallFont)));
        float fdpiscale = getResources().getDisplayMetrics().density;
         int SmallTextFontsize = (int) (pxTextFontsize / fdpiscale);



        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.rowview, null);
        TableRow tablerow = (TableRow) row.findViewById(R.id.rowdefault);
        LayoutInflater txtinflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < colcount; i++) {
            View txtrow = txtinflater.inflate(R.layout.txtview, null);
            TextView txtcol1 = (TextView) txtrow.findViewById(R.id.txtdefault);
            txtcol1.setPadding(10, 10, 20, 10);
            if(i==1 || i==2) {
                txtcol1.setTextColor(Color.parseColor("#363636"));
                txtcol1.setGravity(Gravity.LEFT);
            }else {
                txtcol1.setTextColor(Color.parseColor("#363636"));
                txtcol1.setGravity(Gravity.LEFT);
            }
            // Even columns get the stripe tint unless the header style below replaces it.
            if(i%2==0)
                txtcol1.setBackgroundColor(Color.parseColor("#e9faea"));

            txtcol1.setTextSize(SmallTextFontsize);
            txtcol1.setText(Job[i].toString());
            // The header row turns white on dark gray and gets no click handlers.
            if (rowState == 0) {
                txtcol1.setTextColor(Color.parseColor("#FFFFFF"));
                txtcol1.setBackgroundColor(Color.parseColor("#363636"));
            }
            if(rowState!=0 && i !=0) {
                // The tag stores the column index. A click sends it as DAY, so column 5 asks for
                // day 5.
                txtcol1.setTag(i);
                txtcol1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finds the "EmpId" column in the last parsed header and takes that cell
                        // from this row. ColHeader must contain "EmpId", or indexOf gives -1 and
                        // the array access throws.
                        String EMPCDE = Job[Arrays.asList(ColHeader).indexOf("EmpId")].toString();
                        // Every argument rides in the query string. With EMPCDE 77, column 5, mth
                        // 3 and nwyear 2000 the URL ends "&EMPID=77&DAY=5&MONTH=3&YEAR=2000".
                        final String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=EMPATTNDTMNG&EMPID=" + EMPCDE + "&DAY=" + v.getTag().toString() + "&MONTH=" + mth + "&YEAR=" + nwyear;
                       Log.e("url", url);
                        if(GF.ServerIp=="appserver.example")
                            HttpsTrustManager.allowAllSSL();
                        StringRequest postReq = new StringRequest(Request.Method.POST, url,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        // Writes the reply into the shared field.
                                        ReturnValue = response;
                                        int serchedpos = ReturnValue.indexOf("<!DOCTYPE");
                                        if (serchedpos > 0)
                                            ReturnValue = ReturnValue.substring(0, serchedpos);
                                        // A leading '#' marks a server message. It is shown
                                        // without the '#'.
                                        if (String.valueOf(ReturnValue.charAt(0)).equals("#")) {

                                            AlertDialogManager alert = new AlertDialogManager();
                                            alert.showAlertDialog(getActivity(), "Info", ReturnValue.substring(1), true);
                                        } else if (ReturnValue.length() > 0) {

                                            if (ReturnValue.length() > 0) {
                                                // The reply is a comma list. For example, "in1,out1"
                                                // becomes two lines, "1 .   in1" and "2 .   out1".
                                                String[] PInOut = ReturnValue.split(",");

                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                                                LinearLayout layout = new LinearLayout(getActivity());
                                                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                layout.setOrientation(LinearLayout.VERTICAL);
                                                layout.setLayoutParams(parms);
                                                layout.setGravity(Gravity.CLIP_VERTICAL);
                                                layout.setPadding(2, 2, 2, 2);

                                                int PCount = PInOut.length;
                                                float pxTextFontsize = (getResources().getDimension(R.dimen.Text_NormalSize));
                                                float fdpiscale = getResources().getDisplayMetrics().density;
                                                // Converts the Text_NormalSize dimension from px
                                                // with the same density division.
                                                int NormalSize = (int) (pxTextFontsize / fdpiscale);
                                                for (int i = 0; i <= PCount - 1; i++) {

                                                    TextView textview = new TextView(getActivity());
                                                    textview.setText((i + 1) + " .   " + PInOut[i].toString());
                                                    textview.setPadding(10, 10, 10, 10);
                                                    textview.setGravity(Gravity.CENTER);
                                                    textview.setBackgroundColor(Color.parseColor("#f0f4c3"));
                                                    textview.setTextSize(NormalSize);
                                                    LinearLayout.LayoutParams lprms1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    // The 5 px bottom margin separates the numbered
                                                    // entries.
                                                    lprms1.bottomMargin = 5;
                                                    layout.addView(textview, lprms1);

                                                }
                                                alertDialogBuilder.setView(layout);
                                                alertDialogBuilder.setTitle("Punch Timings");

                                                alertDialogBuilder
                                                        .setCancelable(false)
                                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {

                                                                dialog.cancel();


                                                            }

                                                        });
                                                AlertDialog alertDialog = alertDialogBuilder.create();

                                                // show it
                                                try {
                                                    // A failure to show the dialog is printed and not
                                                    // rethrown.
                                                    alertDialog.show();
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }

                                            }
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                VolleyLog.d("LoginPage", "Error: " + error.getMessage());
                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() {
                                // POST parameters
                                Map<String, String> params = new HashMap<String, String>();
                                // The POST body carries only App. Everything else reaches the
                                // server through the URL query.
                                params.put("App", "EmpDetails");

                                return params;
                            }

                        };
                        // Adding request to request queue
                        Volley.newRequestQueue(getActivity()).add(postReq);
                    }
                });
            }
            else if(rowState!=0 && i==0)
            {
                // Only data rows get this handler, and only on column 0.
                txtcol1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getActivity(), EmployeeDetails.class);
                        // The employee id is read from a fixed offset from the end. With colcount
                        // 10 it is Job[6], so rows need at least four columns.
                        intent.putExtra("empid", Job[colcount-4]);
                        startActivity(intent);

                    }
                });

            }

            tablerow.addView(txtrow);
        }
        // The finished row goes into TBLDET, not the branch table.
        TBLDET.addView(tablerow);
    }

    /**
     * Configures and shows YearMonthPicker, so it needs initiatePopupWindow to have built the
     * builder first. The activated month is the calendar's current month. The activated and
     * maximum year are dt's year plus 1900, because Date.getYear counts from 1900. The range runs
     * from a fixed minimum year across all twelve months.
     */
    void ShowMonth() {
        // Launch month picker dialog
        YearMonthPicker.setActivatedMonth((Calendar.getInstance().get(Calendar.MONTH)))
                .setMinYear(2019)
                .setActivatedYear(dt.getYear()+1900)
               .setMaxYear(dt.getYear()+1900)
                .setMinMonth(Calendar.JANUARY)
                .setTitle("Select month & year")
                .setMonthRange(Calendar.JANUARY, Calendar.DECEMBER)
                .setOnMonthChangedListener(new MonthPickerDialog.OnMonthChangedListener() {
                    // Month and year changes inside the dialog are ignored. Only the final
                    // selection, delivered through onDateSet, updates the fields.
                    @Override
                    public void onMonthChanged(int selectedMonth) {
                    }
                })
                .setOnYearChangedListener(new MonthPickerDialog.OnYearChangedListener() {
                    @Override
                    public void onYearChanged(int selectedYear) {
                    }
                })
                .build()
                .show();
    }

}
