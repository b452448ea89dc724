/*
 * A fragment screen that shows one month of app log records for an employee, fetched from an MIS
 * page on the configured server. Choosing a state fills the branch autocomplete from the list that
 * LogClass.BRANCHList returns for it. Leaving the branch field posts an EMPLISTONBRANCH request,
 * which either fills the employee name and id directly or opens a popup list to pick from. The
 * Display button posts an APPLOG request with the chosen id, month and year, and each returned
 * record becomes a row appended to the table. Both requests share the host, the progress dialog
 * field and the same response cleanup, and all widgets are bound in onActivityCreated before any
 * listener can fire.
 */
package com.obrera.digitalvrl.MIS;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment keeps its widget references and the last parsed response in fields, so the
 * listeners created in onActivityCreated read and overwrite one shared state.
 */
public class AppLoggedDetails extends Fragment {

    EditText edtEmpId;
    Button btnShowDtls;
    Spinner spnrYear,spnrMonth,spnrState;
    /**
     * The application object, cast from getApplicationContext, supplies the server address parts,
     * the EMPID and IMEINO values and the screen size.
     */
    GlobalFunctions GF;
    TableLayout TBLAppLog;
    AutoCompleteTextView txtBranch,txtEmployee;
    RepetativeClass LogClass;
    /**
     * ReturnValue is reused by both the state listener and the employee-list response, so each
     * overwrites what the other left, and so is Arr below. progressMessage is set just before a
     * request and read when that request's dialog is built.
     */
    String ReturnValue,progressMessage;
    ListView lstvw;
    LinearLayout llyout;
    /**
     * Shared with the list's click listener, which dismisses it after a pick.
     */
    PopupWindow popwindow;
    /**
     * Holds the '~'-separated employee entries while the popup list is built; the parsing loop
     * consumes it down to empty.
     */
    String strEmployees = "";
    ProgressDialog progressDialog;
    String[] Arr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Only inflates the layout; the views are looked up later through the activity, once this
        // view is attached.
        return inflater.inflate(R.layout.mis_logged_details, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtEmpId=(EditText)getActivity().findViewById(R.id.edtEmpId);
        spnrState=(Spinner)getActivity().findViewById(R.id.spnrState);
        spnrMonth=(Spinner)getActivity().findViewById(R.id.spnrMonth);
        spnrYear=(Spinner)getActivity().findViewById(R.id.spnrYear);
        btnShowDtls=(Button)getActivity().findViewById(R.id.btnDisplay);
        TBLAppLog=(TableLayout)getActivity().findViewById(R.id.TBLLOGDETAILS);
        txtBranch=(AutoCompleteTextView)getActivity().findViewById(R.id.txtBranch);
        txtEmployee=(AutoCompleteTextView)getActivity().findViewById(R.id.txtempname);
        LogClass = new RepetativeClass();
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        // Permits every operation on this thread, so nothing called from these handlers is flagged
        // by StrictMode.
        StrictMode.ThreadPolicy policy =
                new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The year list holds the current year and the two before it, oldest first; with current
        // year Y the entries are Y-2, Y-1, Y.
        List<String> years = new ArrayList<String>();
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2));
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) ));


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, years);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter);
        // Month strings are zero padded so the selection below can find them with getPosition, and
        // the selected text is sent to the server as two digits.
        List<String> months = Arrays.asList("01","02","03","04","05", "06","07","08","09","10","11","12");
        ArrayAdapter<String> monthAdapter= new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, months);
        monthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthAdapter);
        Calendar c = Calendar.getInstance();
        int myear=c.get(Calendar.YEAR);
        // Calendar.MONTH is zero based, so one is added before padding.
        int mMonth=c.get(Calendar.MONTH);
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(myear)));
        String month = "";
        // Values below 9 mean months 1 to 9 and need a leading zero: March gives 2, which becomes
        // "03", while October gives 9, which becomes "10" unpadded.
        if(mMonth < 9)
            month = "0" + String.valueOf(mMonth+1);
        else
            month = String.valueOf(mMonth+1);
        spnrMonth.setSelection(monthAdapter.getPosition(String.valueOf(month)));
        spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder entry, shown in red until a real state is chosen;
                // the displayed text view is child 0 of the spinner.
                if (position == 0){
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
                // Any branch typed for the previous state is cleared and its suggestions dropped
                // before the new list is loaded.
                txtBranch.setText("");
                txtBranch.setAdapter(null);
                // The comparison text must match the spinner's placeholder entry exactly, or the
                // placeholder would be passed on as a state name.
                if(!spnrState.getSelectedItem().toString().equals("SELECT STATE")){
                    ReturnValue = LogClass.BRANCHList(getActivity(), spnrState.getSelectedItem().toString());
                    // The branch list arrives as one comma-separated string; an empty first
                    // element, as when the whole string is empty, is treated as no list available.
                    Arr = ReturnValue.split(",");
                    if(Arr[0].equals("")){
                        Toast.makeText(getActivity(),"Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
                    } else {
                        List<String> BranchNameList = Arrays.asList(Arr);
                        ArrayAdapter<String> branchAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, BranchNameList);
                        txtBranch.setAdapter(branchAdapter);
                        txtBranch.setThreshold(0);
                        Toast.makeText(getActivity(),"Loaded Branch List", Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        txtBranch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus starts the lookup, so the request goes out when the user
                // leaves the branch field, with whatever text it holds, even when that is empty.
                if (hasFocus == false) {
                    txtEmployee.setText("");
                    txtEmployee.setAdapter(null);
                    if(!txtEmployee.getText().toString().equals("SELECT BRANCH")){
                        // Same MIS endpoint as the Display button; only CASE and its parameters
                        // differ.
                        String Host = GF.Serverhttp + GF.ServerIp + "/"
                                + GF.ServerPrefix + "/Accounts/MobileApp-MIS.aspx";
                        progressMessage = "pl wait..... Loading.";
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("App","MIS");
                        params.put("CASE","EMPLISTONBRANCH");
                        params.put("BRANCH",txtBranch.getText().toString());
                        params.put("EMPID", GF.getEmpId().toString());
                        params.put("IMEINO", GF.getIMEINo().toString());
                        // ABC carries a fresh random number on each call, so no two requests have
                        // identical parameters.
                        params.put("ABC", String.valueOf(Math.random()));

                        WatchVolleyResponse.with(getActivity()).toUrl(Host).withParams(params)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        // A new non-cancelable dialog is built for each request
                                        // and stored in the shared field, which the response
                                        // handler then dismisses.
                                        progressDialog = new ProgressDialog(getActivity());
                                        progressDialog.setIcon(R.drawable.digitalvrl);
                                        progressDialog.setIndeterminate(true);
                                        progressDialog.setCancelable(false);
                                        progressDialog.setTitle(R.string.app_name);
                                        progressDialog.setMessage(progressMessage);
                                        progressDialog.show();
                                    }


                                    @Override
                                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                                        if (getActivity() == null) return; // the screen was left or rotated meanwhile
                                        String Response = mResultText.getResponseText();
                                        // The dialog is dismissed before parsing begins.
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        // Everything from a "<!DOCTYPE" marker onward is cut off;
                                        // an index of 0 or -1 keeps the whole text, so
                                        // "A-1~<!DOCTYPE html>" becomes "A-1~" while a reply
                                        // starting with the marker is kept intact.
                                        int doctypeIndex = Response.indexOf("<!DOCTYPE");
                                        int c;
                                        String FinalResponse = Response;
                                        if (doctypeIndex <= 0) {
                                        } else {
                                            FinalResponse = Response.substring(0, doctypeIndex);
                                        }
                                        // CRLF blank-line pairs are removed, and a reply starting
                                        // with '#' is then ignored here, leaving every field
                                        // unchanged.
                                        FinalResponse = FinalResponse.replace("\r\n\r\n", "");
                                        if (FinalResponse.startsWith("#")) {
                                        } else {
                                            ReturnValue=FinalResponse;
                                            // The reply is split on commas and must contain one,
                                            // since Arr[1] is read unconditionally. A second
                                            // element longer than five characters is taken as a
                                            // '~'-separated list of several employees; anything
                                            // else means the first element holds a single
                                            // "name-id" pair.
                                            Arr = ReturnValue.split(",");
                                            if(Arr[1].toString().length()>5) {
                                                strEmployees = String.valueOf(Arr[1].toString());
                                                lstvw = new ListView(getActivity());
                                                List<String> Lesc = new ArrayList<>();
                                                Lesc.clear();
                                                popwindow =new PopupWindow(llyout, GF.getScreenwidth()-100, GF.getScreenHeight()-100, true);
                                                llyout =new LinearLayout(getActivity());
                                                // entries are separated by '~'
                                                while(strEmployees.length()>0){
                                                    // Each pass takes the text before the first '~' and
                                                    // inserts it at index 0, so the list ends up
                                                    // reversed: "A-1~B-2~" yields [B-2, A-1]. Every
                                                    // entry, the last included, has to end with '~' for
                                                    // the loop to finish.
                                                    c = strEmployees.indexOf("~");
                                                    Lesc.add(0, strEmployees.substring(0, c).substring(0, c));
                                                    strEmployees = strEmployees.substring(c + 1);
                                                }

                                                lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, Lesc));
                                                lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                                                lstvw.setHeaderDividersEnabled(true);
                                                lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                        // A picked entry is split on '-': element 0 fills
                                                        // the employee name and element 1, the text between
                                                        // the first hyphen and any second one, fills the id
                                                        // field; then the popup closes.
                                                        String[] BRNELSeparated = lstvw.getItemAtPosition(position).toString().split("-");
                                                        txtEmployee.setText(BRNELSeparated[0].trim());
                                                        edtEmpId.setText(BRNELSeparated[1].trim());
                                                        popwindow.dismiss();
                                                    }
                                                });
                                                Resources resources =getResources();
                                                // Dividing the pixel dimension by density turns it
                                                // back into a dp number, which setTextSize reads as
                                                // sp; a 36px header at density 2 gives 18.
                                                int size = (int) (resources.getDimension(R.dimen.Text_HeaderFont) /
                                                        resources.getDisplayMetrics().density);
                                                // The layout is given the full screen size, while
                                                // the popup window was sized 100 pixels smaller in
                                                // each direction.
                                                llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF .getScreenHeight()));
                                                llyout.setOrientation(LinearLayout.VERTICAL);
                                                TextView textView = new TextView(getActivity());
                                                textView.setText("SELECT EMPLOYEE");
                                                textView.setTextSize(size);
                                                textView.setPadding(20, 20, 10, 20);
                                                textView.setTypeface(null, Typeface.BOLD);
                                                textView.setBackgroundColor(Color.parseColor("#ffffff"));
                                                TextView txtDivider = new TextView(getActivity());
                                                txtDivider.setBackgroundColor(Color.parseColor("#001a09"));
                                                txtDivider.setTextSize(size);
                                                txtDivider.setPadding(20, 20, 10, 20);
                                                // A bar 2 pixels high separates the title from the
                                                // list.
                                                txtDivider.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                                                llyout.addView(textView);
                                                llyout.addView(txtDivider);
                                                llyout.addView(lstvw);
                                                // The layout becomes the popup's content only after
                                                // the title, divider and list are added, and the
                                                // popup is centered in the window that holds
                                                // txtEmployee.
                                                popwindow.setContentView(llyout);
                                                popwindow.showAtLocation(txtEmployee, Gravity.CENTER, 10, 10);
                                            }
                                            else{
                                                // With a single employee no popup is shown;
                                                // "NAME-123" puts NAME in the name field and 123 in
                                                // the id field.
                                                String AppDetailse[] = Arr[0].toString().split("-");
                                                txtEmployee.setText(AppDetailse[0].toString());
                                                edtEmpId.setText(AppDetailse[1].toString());
                                            }
                                        }
                                    }
                                    @Override
                                    public void onExceptionOccured(Exception exception) {

                                    }
                                }).createRequet().sendRequestText();

                    }

                }
            }
        });

        btnShowDtls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent while the id field is empty; the id can come from the popup,
                // from the single-employee reply or from typing.
                if (edtEmpId.getText().length()>0) {
                    // Every row except child 0 is removed, so the table's first row stays and old
                    // results do not pile up under new ones.
                    while (TBLAppLog.getChildCount() > 1) {
                        TableRow row = (TableRow) TBLAppLog.getChildAt(1);
                        TBLAppLog.removeView(row);
                    }
                    // Set before the request because preSendndRequestText reads it when building
                    // the dialog.
                    progressMessage="wait ...";
                    String Host = GF.Serverhttp + GF.ServerIp + "/"
                            + GF.ServerPrefix + "/Accounts/MobileApp-MIS.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App","MIS");
                    params.put("CASE","APPLOG");
                    // USEREMPID is the id from the field on screen, while EMPID and IMEINO come
                    // from the application object as in the branch request.
                    params.put("USEREMPID", edtEmpId.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    // Month and year are sent as the selected spinner texts, such as "03" and a
                    // four-digit year.
                    params.put("MONTH",spnrMonth.getSelectedItem().toString());
                    params.put("YEAR",spnrYear.getSelectedItem().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(Host).withParams(params)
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
                                public void onServerRespondsWithSuccess(MResultText mResultText) {
                                    if (getActivity() == null) return; // the screen was left or rotated meanwhile
                                    // The soft keyboard opened for the id field is hidden before
                                    // the results are drawn.
                                    InputMethodManager inputManager = (InputMethodManager)
                                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.hideSoftInputFromWindow(edtEmpId.getWindowToken(), 0);
                                    String Response = mResultText.getResponseText();
                                    int doctypeIndex = Response.indexOf("<!DOCTYPE");
                                    int c;
                                    String FinalResponse = Response;
                                    // Same trimming as the employee reply: the cut applies only
                                    // when the marker is found after position 0.
                                    if (doctypeIndex <= 0) {
                                        FinalResponse = Response;
                                    } else {
                                        FinalResponse = Response.substring(0, doctypeIndex);
                                    }
                                    FinalResponse = FinalResponse.replace("\r\n\r\n", "");
                                    // Here a '#' reply is shown to the user in an alert instead of
                                    // being dropped.
                                    if (FinalResponse.startsWith("#")) {
                                        AlertDialogManager alert = new AlertDialogManager();//show alert
                                        alert.showAlertDialog(getActivity(), "Info", FinalResponse, true);
                                    } else {
                                        // Each '~'-terminated record is split on commas with limit
                                        // -1, so trailing empty fields are kept and the column
                                        // count stays fixed: "NAME,a,~NAME,c,d~" gives rows [a,
                                        // ""] and [c, d].
                                        String AppDetailse[] = {""};
                                        int i = 0;

                                        try {
                                            while (FinalResponse.length() > 0) {
                                                c = FinalResponse.indexOf("~");
                                                AppDetailse = FinalResponse.substring(0, c).split(",", -1);//add to table
                                                addDetailRowToTable(AppDetailse, 3);
                                                FinalResponse = FinalResponse.substring(c + 1);
                                                // Only the first record's column 0 sets the employee
                                                // name; column 0 is never drawn in the table.
                                                if (i == 0)
                                                    txtEmployee.setText(AppDetailse[0].toString());
                                                i++;
                                            }
                                        }
                                        catch (Exception e) {
                                            // Any parse error, such as a record with too few
                                            // fields or a last entry without '~', stops the loop
                                            // and is shown as a toast; rows added before it stay
                                            // in the table.
                                            Toast.makeText(getActivity(),""+e.getMessage(),Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // Because exceptions are caught above, this dismissal is
                                    // reached on both the alert path and the table path.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                                @Override
                                public void onExceptionOccured(Exception exception) {

                                }
                            }).createRequet().sendRequestText();

                }
            }
        });

    }

    /**
     * Builds one TableRow from a record and appends it to TBLAppLog. Columns 1 through Count-1
     * become cells and column 0 is skipped, so the APPLOG handler's Count of 3 shows exactly two
     * cells; DetailValues must hold at least Count elements.
     */
    public void addDetailRowToTable(String[] DetailValues, int Count) {

        Resources resources =getResources();
        resources.getDimension(R.dimen.Text_HeaderFont);
        float density = resources.getDisplayMetrics().density;
        // Converts the small-font dimension from pixels to a dp number for setTextSize, as the
        // popup title does with the header font.
        int size2 = (int) (resources.getDimension(R.dimen.Text_SmallFont) /
                resources.getDisplayMetrics().density);

        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated without a parent on each call, so every record gets its own
        // TableRow to add below.
        View rowView =  inflater1.inflate(R.layout.rowview, null);
        TableRow row1 = (TableRow) rowView.findViewById(R.id.rowdefault);

        for (int col = 1; col < Count; col++) {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each cell is its own inflated txtview layout, and its root view, not the inner
            // TextView, is what goes into the row.
            View rootView =  inflater.inflate(R.layout.txtview, null);
            TextView text = (TextView) rootView.findViewById(R.id.txtdefault);

            text.setPadding(10, 10, 20, 10);
            text. setTextColor(Color.parseColor("#363636"));
            text.setGravity(Gravity.LEFT);
            // Even column indexes get a shaded background, so with Count 3 only the second shown
            // cell is shaded.
            if(col%2==0) {
                text.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            text.setTextSize(size2);



            text.setText(DetailValues[col].toString());
            row1.addView(rootView);

        }

        TBLAppLog.addView(row1);

    }

    @Override
    public void onResume(){
        super.onResume();
        // The screen is held in portrait while this fragment is resumed and handed back to the
        // sensor on pause.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onPause(){
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
