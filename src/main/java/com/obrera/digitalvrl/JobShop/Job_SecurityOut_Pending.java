/*
 * Lists job records pending security gate-out for a chosen month and year. Two spinners are filled
 * with the previous and current year and the twelve zero-padded months, and today's month and year
 * are preselected. Tapping the display button posts those choices, plus the workshop code,
 * employee id and IMEI held by the application-wide GlobalFunctions, to the job page on the
 * configured server. The text reply is cut before any trailing HTML page and split into
 * '~'-terminated rows of comma-separated fields. Each row goes to addDetailRowToTable, which
 * appends it below the table's header row, while a reply starting with '#' is shown as a toast
 * instead.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Widgets are looked up through the host activity rather than this fragment's root view, so they
 * can only be bound once the activity has been created.
 */
public class Job_SecurityOut_Pending extends Fragment {

/**
 * Child 0 is kept as the header; every reply clears and rebuilds the rows from index 1 onward.
 */
TableLayout TBLSecOut;
/**
 * Supplies the server address parts and the user and device identifiers; the cast requires the
 * app's Application class to be GlobalFunctions.
 */
GlobalFunctions GF;

   Spinner  spnrMonth, spnrYear;
   Button btnDisplay;

   /**
    * Set on each click, then read when the progress dialog is built.
    */
   String progressMessage;
   /**
    * Created just before each request is sent and dismissed at the end of the success callback.
    */
   ProgressDialog progressDialog;

    public Job_SecurityOut_Pending() {
    }

    /**
     * Only inflates the layout; widget binding and listeners wait for onActivityCreated.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.job_securityout_pending, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // getActivity().findViewById finds these because the inflated layout is attached to the
        // activity by this callback.
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);

        TBLSecOut=(TableLayout) getActivity().findViewById(R.id.TBLSECGATEPASS);
        btnDisplay=(Button) getActivity().findViewById(R.id.btnSecOutData);

        // permitAll drops StrictMode's thread checks, including network-on-main-thread, for the
        // current thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        //Year
        List<String> year_list = new ArrayList<String>();
        // Previous year first, then the current one, e.g. "2023" then "2024", so the current year
        // sits at index 1.
        year_list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        year_list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> dataAdapterYear = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem,  year_list);

        // Specify the layout to use when the list of choices appears
        dataAdapterYear.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        // Applying the adapter to our spinner
        spnrYear.setAdapter(dataAdapterYear);

        //month
        List<String> month_list = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapterMonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, month_list);

        // Specify the layout to use when the list of choices appears
        dataAdapterMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        // Applying the adapter to our spinner
        spnrMonth.setAdapter(dataAdapterMonth);

        //set current year and month to spinner

        Calendar calendar = Calendar.getInstance();
        int presentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, January 0 through December 11.
        int presentMonth = calendar.get(Calendar.MONTH);

        //year
        int yearSpinnerPosition1 = dataAdapterYear.getPosition(String.valueOf(presentYear));
        spnrYear.setSelection(yearSpinnerPosition1);

        //month
        String SpnrDate = "";
        int DayInt = presentMonth;

        // Turns the zero-based month into a spinner label: 0..8 become "01".."09" with a leading
        // zero, 9..11 become "10".."12"; e.g. March is 2, giving "03".
        if ((DayInt < 9)) {
            SpnrDate = "0" + String.valueOf(DayInt + 1);
        } else {
            SpnrDate = String.valueOf(DayInt + 1);
        }

        // The labels are in order, so the found position equals the zero-based month.
        int monthSpinnerPosition = dataAdapterMonth.getPosition(String.valueOf(SpnrDate));
        spnrMonth.setSelection(monthSpinnerPosition);


        btnDisplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                progressMessage="Loading Pending for Security Out details...";

                // Scheme, host and path prefix all come from GF, so changing the server there
                // redirects this request.
                final String strServerAddress = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

                Map<String, String> URLparams = new HashMap<String, String>();

                URLparams.put("App", "JobShop");
                URLparams.put("CASE", "PENDINGGATEOUT");

                // Labels are sent exactly as shown, e.g. MONTH "03" and YEAR "2024".
                URLparams.put("MONTH", spnrMonth.getSelectedItem().toString());
                URLparams.put("YEAR", spnrYear.getSelectedItem().toString());

                URLparams.put("WSHCODE", GF.getWorkshopcode().toString());
                URLparams.put("EMPID", GF.getEmpId().toString());
                URLparams.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random value keeps otherwise identical parameter sets distinct between
                // requests.
                URLparams.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(strServerAddress)
                        .withParams(URLparams)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {

                            @Override
                            public void preSendndRequestText() {
                                // Indeterminate and not cancelable, so the screen stays blocked
                                // until the success callback dismisses it.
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

                                String stream = result.getResponseText();
                                String strServerResponse;

                                // Text before any "<!DOCTYPE" is kept: "A,B~<!DOCTYPE html>..."
                                // gives "A,B~". If the marker is at position 0 or absent, the
                                // whole stream is kept.
                                String htmlStr = "<!DOCTYPE";
                                int beginIndex = stream.indexOf(htmlStr);

                                if(beginIndex>0) strServerResponse = stream.substring(0, beginIndex);
                                else strServerResponse = stream;
                                // Removes every blank-line pair, wherever it occurs in the reply.
                                strServerResponse = strServerResponse.replace("\r\n\r\n","");

                                // A leading '#' marks a server message rather than row data.
                                if(strServerResponse.startsWith("#")){

                                    Toast.makeText(getActivity(), strServerResponse, Toast.LENGTH_LONG).show();
                                }
                                else {

                                    String items[] = new String[1];
                                    items[0] = "";

                                    // Always removes index 1 until only the header remains; the
                                    // cast assumes every child is a TableRow.
                                    while (TBLSecOut.getChildCount() > 1) {
                                        TableRow tr = (TableRow) TBLSecOut.getChildAt(1);
                                        TBLSecOut.removeView(tr);
                                    }

                                    if (strServerResponse.startsWith("#")) {

                                        AlertDialogManager Alert = new AlertDialogManager();
                                        Alert.showAlertDialog(getActivity(), "Info", strServerResponse, true);

                                    } else {

                                        try {
                                            // Serial number shown in each row's first cell,
                                            // starting at 1.
                                            int rowCount = 1;
                                            String StrArr[]=null;
                                            int rowlen = strServerResponse.length();
                                            int rowEnd;

                                            // Each pass consumes one '~'-terminated row:
                                            // "A,B~C,D~" yields "A,B", leaves "C,D~", then yields
                                            // "C,D" and leaves "", ending the loop. Text after the
                                            // last '~' makes indexOf return -1, so substring
                                            // throws and the catch below reports it.
                                            while (rowlen > 0) {

                                                rowEnd = strServerResponse.indexOf("~");

                                                // The -1 limit keeps trailing empty fields, so
                                                // "a,,," gives four entries instead of one.
                                                StrArr = ((strServerResponse.substring(0, rowEnd)).split(",", -1));

                                                // Each row must have at least 7 fields, empty trailing
                                                // ones included; fewer makes strArr[i] throw, and
                                                // extra fields are not shown.
                                                addDetailRowToTable(StrArr, 7, rowCount);
                                                strServerResponse = strServerResponse.substring(rowEnd+1);

                                                rowCount++;
                                                rowlen = strServerResponse.length();


                                            }
                                        }
                                        catch(Exception e){
                                            // Rows added before the exception stay in the table;
                                            // only the message is shown.
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }

                                // Reached after the message branch and the table branch alike, so
                                // the dialog closes either way.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();

                            }

                            @Override
                            public void onExceptionOccured(Exception e) {
                            }

                        })
                        .createRequet().sendRequestText();
            }
        });
    }

    /**
     * Builds one table row of columnCount + 1 cells, the serial number Counter followed by
     * strArr[0] through strArr[columnCount - 1], and appends it to TBLSecOut.
     */
    public void addDetailRowToTable(String[] strArr, int columnCount, int Counter) {

        Float f2 = getResources().getDimension(R.dimen.Text_HeaderFont);
        Float f = getResources().getDisplayMetrics().density;

        TextView TView;
        int mWidth;
        Float densitiy1 = getResources().getDisplayMetrics().density;
        Float Width = getResources().getDimension(R.dimen.Text_SmallFont);
        // getDimension returns pixels; dividing by density gives a dp figure that setTextSize
        // treats as sp, e.g. 21px at density 1.5 gives 14.
        mWidth = (int) (Width / densitiy1);
        View RowView = null;

        TableRow TR = null;

        // Inflated with no parent; only the inner TableRow is taken out and later added to the
        // table.
        RowView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
        TR = RowView.findViewById(R.id.rowdefault);


        for (int i = 0; i < columnCount; i++) {

            View txtView;

            // Only on the first pass, an extra serial-number cell is prepended; control then falls
            // through to add field 0 as well.
            if(i==0){

                txtView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
                TextView txtDefault = txtView.findViewById(R.id.txtdefault);
                txtDefault.setPadding(10, 10, 20, 10);
                txtDefault.setTextColor(Color.parseColor("#363636"));
                txtDefault.setGravity(Gravity.CENTER_HORIZONTAL
                        | Gravity.CENTER_VERTICAL);

                // Always true here, since i is 0, so the serial cell is always shaded.
                if (i % 2 == 0) txtDefault.setBackgroundColor(Color.parseColor("#e9faea"));
                txtDefault.setTextSize(mWidth);
                txtDefault.setText(String.valueOf(Counter));
                TR.addView(txtView); // add the column to the table row
            }


            txtView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView txtDefault = txtView.findViewById(R.id.txtdefault);
            txtDefault.setPadding(10, 10, 20, 10);
            txtDefault.setTextColor(Color.parseColor("#363636"));
            txtDefault.setGravity(Gravity.LEFT);

            // Shades fields at even indexes, 0, 2, 4 and 6 for a seven-field row, giving
            // alternating column bands.
            if (i % 2 == 0) txtDefault.setBackgroundColor(Color.parseColor("#e9faea"));
            txtDefault.setTextSize(mWidth);

            txtDefault.setText(strArr[i].toString());

            TR.addView(txtView); // add the column to the table row
        }

        // The row joins the table after the existing rows, so rows appear in reply order.
        TBLSecOut.addView(TR);

    }

}
