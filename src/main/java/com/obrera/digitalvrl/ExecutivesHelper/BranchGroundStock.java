/*
 * Shows a two-level ground stock report: the user picks a report type and a branch, the button
 * requests a summary from the server, and tapping the first cell of a summary row requests the
 * detail for that zone or state. Both replies are parsed the same way: an optional leading "#"
 * marks a message to toast, otherwise records end with "~" and fields are split on ",", with
 * record 0 drawn as a header. Summary rows are built here into TBLSUMMARY; detail rows come from
 * RClass into TBLDETAILS. progressMessage and progressDialog are shared fields, set before each
 * request and read by that request's callbacks.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchGroundStock extends Fragment {
    /**
     * Written just before each request is sent and read later by preSendndRequestText when the
     * dialog is built, so it must be set first.
     */
    String progressMessage="";
    /**
     * Supplies the branch suggestion list and builds the rows of the detail table.
     */
    RepetativeClass RClass=new RepetativeClass();
    /**
     * Replaced by a new dialog on every request; the success callbacks dismiss whichever dialog
     * this field holds at that moment.
     */
    ProgressDialog progressDialog;
    Spinner spnrReportType;
    Button btnShowDetails;
    GlobalFunctions GF;
    AutoCompleteTextView txtBranchName;
    TableLayout TBLSUMMARY,TBLDETAILS;
    ScrollView scrollview;
    TextView txtZONE;
    String repzone = "";
    /**
     * Only inflates the layout; the views are looked up in onActivityCreated through the activity
     * once this layout is attached.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exe_branch_groundstock, container, false);
    }
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The application object supplies the server address parts and the employee and device ids
        // sent with every request.
        GF=(GlobalFunctions)getActivity().getApplicationContext();


        spnrReportType=(Spinner)getActivity().findViewById(R.id.spnrReportType);
        txtBranchName = (AutoCompleteTextView) getActivity().findViewById(R.id.txtBranchName);
        btnShowDetails = (Button) getActivity().findViewById(R.id.btnShowDetails);
        TBLSUMMARY = (TableLayout) getActivity().findViewById(R.id.TBLSUMMARY);
        TBLDETAILS = (TableLayout) getActivity().findViewById(R.id.TBLDETAILS);
        txtZONE = (TextView) getActivity().findViewById(R.id.txtZONE);
        scrollview = (ScrollView) getActivity().findViewById(R.id.scrollZone);


        List<String> list = new ArrayList<String>();

        // These exact strings are sent as REPORTTYPE and compared in the detail click handler to
        // choose between the ZONE and STATE label.
        list.add("GROUND STOCK ZONEWISE");
        list.add("GROUND STOCK STATEWISE");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem , list);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        spnrReportType.setAdapter(dataAdapter);
        spnrReportType.setSelection(0);

        // A single comma-separated string from RClass, where each entry becomes one suggestion.
        String AllRegionCodes = RClass.ALLBRANCHLIST(getActivity(), 0,0);
        List<String> flbrs = Arrays.asList(AllRegionCodes.split(","));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, android.R.id.text1, flbrs);
        txtBranchName.setAdapter(adapter);
        txtBranchName.setThreshold(0);


        txtBranchName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                String selected = txtBranchName.getText().toString();
                // Keeps only the second "-" segment of the chosen suggestion, so "A-B" becomes "B"
                // and "A-B-C" also becomes "B"; a suggestion with no "-" makes the index 1 lookup
                // throw.
                selected = selected.split("-")[1].toString();
                txtBranchName.setText(selected);
            }
        });

        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Needs at least two characters of branch text and a non-empty employee id;
                // otherwise the click does nothing and shows no message.
                if(txtBranchName.getText().length()>1  && GF.getEmpId().length()>0) {

                    progressMessage = "Loading ..." + spnrReportType.getSelectedItem().toString();
                    String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    Map<String, String> getParams = new HashMap<String, String>();
                    getParams.put("App", "TPT");
                    getParams.put("CASE","BRANCH_GROUNDSTOCK");
                    getParams.put("BRANCHCODE", txtBranchName.getText().toString());
                    getParams.put("REPORTTYPE",spnrReportType.getSelectedItem().toString());
                    // "1" asks for the summary level; the detail request sends "2" together with
                    // ZONE.
                    getParams.put("SUMMARY","1");
                    getParams.put("EMPID",  GF.getEmpId().toString());
                    getParams.put("IMEINO",GF.getIMEINo().toString());
                    // A random number gives every request a different parameter set, even when all
                    // the other values repeat.
                    getParams.put("ABC", String.valueOf(Math.random()));


                    WatchVolleyResponse.with(getActivity())
                            .withParams(getParams)
                            .toUrl(Url)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void onExceptionOccured(Exception ex) {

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
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    // The reply can arrive after the fragment has left its
                                    // activity; returning early avoids using a null activity for
                                    // toasts and system services.
                                    if (getActivity() == null)
                                        return;
                                    String[] arraySplit=new String[1];
                                    arraySplit[0]= "";
                                    String nResponse=result.getResponseText();
                                    // Cuts off any HTML page that follows the data. The idx>0 test
                                    // leaves a reply that begins with "<!DOCTYPE" whole.
                                    int idx = nResponse.indexOf("<!DOCTYPE");
                                    if(idx>0)
                                        nResponse=nResponse.substring(0,idx);
                                    // A new summary empties both tables and the zone label,
                                    // because any details shown belonged to the previous summary.
                                    while (TBLSUMMARY.getChildCount() >= 1) {
                                        TableRow view = (TableRow) TBLSUMMARY.getChildAt(0);
                                        TBLSUMMARY.removeView(view);
                                    }
                                    while (TBLDETAILS.getChildCount() >= 1) {
                                        TableRow view = (TableRow) TBLDETAILS.getChildAt(0);
                                        TBLDETAILS.removeView(view);
                                    }
                                    txtZONE.setText("");
                                    nResponse=nResponse.replace("\r\n\r\n","");
                                    // A reply such as "#No data" is shown as the toast "No data",
                                    // and no table rows are built.
                                    if (nResponse.toString().startsWith("#"))
                                    {
                                        String error;
                                        error = nResponse.substring(1).toString();
                                        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();

                                    }
                                    else
                                    {
                                        if(nResponse.toString().startsWith("#")==false) {
                                            String color = "#FFFFFF";
                                            try {
                                                int index = 0;
                                                // Consumes one "~"-terminated record per pass. For
                                                // example, "H1,H2~A,5~" gives a header at index 0
                                                // and one data row at index 1. If the remaining text
                                                // has no "~", indexOf returns -1 and substring
                                                // throws. The catch below toasts that error, and the
                                                // rows already added stay in place.
                                                while (nResponse.length() > 0) {
                                                    int position  = nResponse.indexOf("~");
                                                    String substring = nResponse.substring(0, position);
                                                    String[] split = substring.split(",");
                                                    // The colour flips before each row, so the header
                                                    // gets "#E6E6E6", which it ignores, and the data
                                                    // rows alternate starting with white.
                                                    if (color.equals("#FFFFFF")) {
                                                        color = "#E6E6E6";
                                                    } else {
                                                        color = "#FFFFFF";
                                                    }
                                                    addDetailRowToTable(split, split.length, index, color);
                                                    nResponse = nResponse.substring(position + 1);
                                                    index = index + 1;
                                                }
                                                // The keyboard is hidden only when the whole reply
                                                // parsed without an exception.
                                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(txtBranchName.getWindowToken(), 0);
                                            } catch (Exception e) {
                                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                    // Dismissed after either branch, the error toast or the parsed
                                    // rows.
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    // Posted so the scroll runs after the new rows have been laid
                                    // out; called directly, it would measure the old content.
                                    scrollview.post(new Runnable() {
                                        public void run() {
                                            scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                        }
                                    });
                                }
                            })

                            .createRequet().sendRequestText();
                }
            }
        });
    }
    /**
     * Builds one TableRow holding a cell for each of the first count entries of Job and appends it
     * to TBLSUMMARY. Index 0 gives header styling. Any other index gives striped cells, a row
     * colour, and a detail request on the first cell.
     */
    public void addDetailRowToTable(final String[] Job, int count, int index, String color) {
        float density = getResources().getDisplayMetrics().density;
        // Converts the pixel dimension back to density-independent units for setTextSize. For
        // example, 12dp at density 2 is 24px, and 24/2 gives 12.
        int textSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/density);

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewRow = layoutInflater.inflate(R.layout.rowview, null);

        TableRow row = (TableRow)viewRow.findViewById(R.id.rowdefault);

        for (int i = 0; i < count; i++) {

            View cellView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView textView = (TextView) cellView.findViewById(R.id.txtdefault);
            textView.setPadding(10, 10, 20, 10);
            textView.setTextColor(Color.parseColor("#363636"));
            textView.setGravity(Gravity.LEFT);
            // In data rows the even columns are shaded: column 2 in yellow, and 0, 4, 6 and so on
            // in light green. The odd columns show the row colour through.
            if (i % 2 == 0 && index != 0) {

                if (i == 2)
                    textView.setBackgroundColor(Color.parseColor("#f7f654"));
                else
                    textView.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            // Columns 0 and 1 stay left-aligned, and every later column is right-aligned.
            if (i >= 2) {

                textView.setGravity(Gravity.RIGHT);
            }
            // The header row is dark with white text and never receives a click handler.
            if (index == 0) {
                row.setBackgroundColor(Color.parseColor("#363636"));
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setTextSize(textSize);
            } else {

                // The row's white background is overwritten by the alternating colour once all
                // cells have been added.
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textView.setTextSize(textSize);
                // Only the first cell of a data row is clickable; Job is final so that the
                // listener can read that row's fields later.
                if (i == 0) {
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The spinner, and in the request below the branch text too, are read
                            // at tap time. If the user changes them after the summary loaded, the
                            // label and request use the new values.
                            if (spnrReportType.getSelectedItem().toString().equals("GROUND STOCK ZONEWISE")) {
                                txtZONE.setText("Report Of " + Job[0].toString() + " ZONE");
                            }else{
                                txtZONE.setText("Report Of " + Job[0].toString() + " STATE");
                            }

                            progressMessage = "Loading ..." + spnrReportType.getSelectedItem().toString()+ " "+Job[0].toString();
                            String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                            Map<String, String> getParams = new HashMap<String, String>();
                            getParams.put("App", "TPT");
                            getParams.put("CASE","BRANCH_GROUNDSTOCK");
                            getParams.put("BRANCHCODE", txtBranchName.getText().toString());
                            getParams.put("REPORTTYPE",spnrReportType.getSelectedItem().toString());
                            getParams.put("SUMMARY","2");
                            // The first field of the tapped row names the zone or state whose
                            // detail is requested.
                            getParams.put("ZONE",Job[0].toString());
                            getParams.put("EMPID",  GF.getEmpId().toString());
                            getParams.put("IMEINO",GF.getIMEINo().toString());
                            getParams.put("ABC", String.valueOf(Math.random()));

                            WatchVolleyResponse.with(getActivity())
                                    .withParams(getParams)
                                    .toUrl(Url)
                                    .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                        @Override
                                        public void onExceptionOccured(Exception ex) {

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
                                        }

                                        @Override
                                        public void onServerRespondsWithSuccess(MResultText result) {
                                            if (getActivity() == null)
                                                return;
                                            String[] arraySplit=new String[1];
                                            arraySplit[0]= "";
                                            String nResponse=result.getResponseText();
                                            int idx = nResponse.indexOf("<!DOCTYPE");
                                            if(idx>0)
                                                nResponse=nResponse.substring(0,idx);
                                            // Only the detail table is cleared, so the summary
                                            // stays visible and another row can be tapped.
                                            while (TBLDETAILS.getChildCount() >= 1) {
                                                TableRow view = (TableRow) TBLDETAILS.getChildAt(0);
                                                TBLDETAILS.removeView(view);
                                            }
                                            nResponse=nResponse.replace("\r\n\r\n","");
                                            if (nResponse.toString().startsWith("#"))
                                            {
                                                String error;
                                                error = nResponse.substring(1).toString();
                                                Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();

                                            }
                                            else
                                            {
                                                if(nResponse.toString().startsWith("#")==false) {
                                                    String color = "#FFFFFF";
                                                    try {
                                                        int index = 0;
                                                        while (nResponse.length() > 0) {
                                                            int position  = nResponse.indexOf("~");
                                                            String substring = nResponse.substring(0, position);
                                                            String[] split = substring.split(",");
                                                            if (color.equals("#FFFFFF")) {
                                                                color = "#E6E6E6";
                                                            } else {
                                                                color = "#FFFFFF";
                                                            }
                                                            // Detail rows are built by RClass under the
                                                            // "GROUNDSTOCK" tag rather than by this class's
                                                            // method, and are added to the detail table; this
                                                            // path does not hide the keyboard.
                                                            TBLDETAILS.addView(RClass.addDetailRowToTable(split,split.length,index,getActivity(),"GROUNDSTOCK",color));
                                                            nResponse = nResponse.substring(position + 1);
                                                            index = index + 1;
                                                        }
                                                    } catch (Exception e) {
                                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }
                                            if (progressDialog.isShowing())
                                                progressDialog.dismiss();
                                            scrollview.post(new Runnable() {
                                                public void run() {
                                                    scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                                                }
                                            });
                                        }
                                    })

                                    .createRequet().sendRequestText();

                        }
                    });
                }
            }
            // The text is set after the styling; count must not exceed Job.length, which holds
            // because callers pass split.length.
            textView.setText(Job[i].toString());
            row.addView(cellView);
        }
        row.setPadding(10, 10, 10, 10);
        // Data rows take the alternating colour passed in, while the header keeps its dark
        // background.
        if (index != 0) {
            row.setBackgroundColor(Color.parseColor(color));
        }
        // Every row built here, header included, goes to the summary table.
        TBLSUMMARY.addView(row);
    }
}
