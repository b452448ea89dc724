/*
 * Fetches the list of jobs with pending parts from the server and shows it as rows in a table.
 * onCreateView inflates the layout, and onActivityCreated then finds the table, reads server and
 * user settings from the application object, and posts the request. The success callback trims the
 * reply, clears every row after the header, and splits the text into rows on "~" and columns on
 * ",". Each row goes to addDetailRowToTable with a running row number. The screen is held in
 * portrait while visible and released on pause.
 */
package com.obrera.digitalvrl.JobShop;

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
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class Job_PartsPending extends Fragment
{
    RepetativeClass myClass = new RepetativeClass();
    TextView txtModel;
    String strVehicles = "";
    String[] Arr;
    PopupWindow popwindow, vehpopwindow;
    EditText edtvehfind;
    ListView lstvw, vehlistvw;
    /**
     * The first child is kept as the header row; every other row is removed and rebuilt on each
     * response.
     */
    TableLayout TBL_PENDPARTS;
    LinearLayout llyout;
    String VehicleModel;
    String ReturnValue;
    /**
     * Font sizes converted from pixels back to dp by dividing by screen density, set in
     * onActivityCreated.
     */
    int dp, smalldp, smallestdp;

    AutoCompleteTextView txtvehno;
    ProgressDialog progressDialog;
    String progressMessage;


    GlobalFunctions GF;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.job_pendingforparts, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looked up through the activity rather than the fragment's own view, so it relies on the
        // layout inflated in onCreateView already being attached.
        TBL_PENDPARTS = (TableLayout) getActivity().findViewById(R.id.TBL_PENDPARTS);

        // The application object supplies the server address parts and the employee, device and
        // rights values sent with the request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // Lifts StrictMode thread checks for the calling thread, so network or disk work there is
        // not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        // For example, a 24px dimension on a density of 1.5 gives 24 / 1.5 = 16, truncated to int.
        dp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        smalldp = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        smallestdp = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density);

        // Fetch the list of pending parts from the server
        progressMessage = "Loading Pending Parts ....";

        // Endpoint built from scheme, server IP and path prefix; all three come from the
        // application object.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "PARTSPENDING");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("RIGHTS", String.valueOf(GF.getSUser()));
        // A fresh random value gives each request a different parameter set.
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(this.getActivity())
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // Non-cancelable dialog shown before the request; only the success handler
                        // below dismisses it, since onExceptionOccured has an empty body.
                        progressDialog = new ProgressDialog(Job_PartsPending.this.getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();

                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        String response = resultText.getResponseText();
                        // Drops everything from "<!DOCTYPE" onward when it follows the data, e.g.
                        // "a,b~<!DOCTYPE html>..." becomes "a,b~"; a reply that starts with it is
                        // left as is.
                        int pos = response.indexOf("<!DOCTYPE");
                        if (pos > 0)
                            response = response.substring(0, pos);

                        // Removes blank-line pairs so they do not end up inside the parsed cells.
                        response = response.replace("\r\n\r\n", "");

                        // Remove all rows except the header
                        while (TBL_PENDPARTS.getChildCount() > 1)
                        {
                            // Always removes index 1, so the header at index 0 stays while the
                            // rest shift down.
                            TableRow row = (TableRow) TBL_PENDPARTS.getChildAt(1);
                            TBL_PENDPARTS.removeView(row);
                        }

                        String[] Arry = new String[1];
                        Arry[0] = "";

                        // A reply starting with "#" is a message rather than data and is shown as
                        // a toast with no rows added.
                        if (response.startsWith("#"))
                        {
                            Toast.makeText(Job_PartsPending.this.getActivity(), response, Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            int rwno = 0;
                            String[] strDataArry = new String[1];

                            if (response.startsWith("#"))
                            {
                                AlertDialogManager alert = new AlertDialogManager();
                                alert.showAlertDialog(Job_PartsPending.this.getActivity(), "Info", response, true);
                            }
                            else
                            {
                                try
                                {
                                    // Rows are separated by "~", columns by ","
                                    while (response.length() > 0)
                                    {
                                        // Every row must end with "~". For "Hdr1,Hdr2~x,y~" the
                                        // loop yields ["Hdr1","Hdr2"] as row 0 and ["x","y"] as
                                        // row 1; trailing text without "~" makes indexOf return
                                        // -1, substring throws, and the catch below handles it.
                                        int idx = response.indexOf("~");
                                        strDataArry = response.substring(0, idx).split(",");
                                        // Row 0 of the reply is styled as a header by
                                        // addDetailRowToTable; later rows get a serial-number
                                        // cell.
                                        addDetailRowToTable(strDataArry, strDataArry.length, rwno);
                                        response = response.substring(idx + 1);
                                        rwno++;
                                    }
                                } catch (Exception ex) {
                                    // Rows added before the failure stay in the table; the
                                    // exception message is shown instead.
                                    Toast.makeText(Job_PartsPending.this.getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        progressDialog.dismiss();

                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {

                    }
                }).createRequet().sendRequestText();


    }

    /**
     * Builds one TableRow from dta and appends it to TBL_PENDPARTS. Row 0 gets dark header cells;
     * other rows get a leading serial cell holding rowno, followed by dta's columns. colcnt must
     * not exceed dta's length.
     */
    public void addDetailRowToTable(String[] dta, int colcnt, int rowno) {
        // Inflate your row "template" and fill out the fields.

        float textsize = getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density;

        // Text size in dp, truncated to int, then passed to setTextSize, which treats it as sp.
        int textsizeAsString = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);

        // Row taken from the rowview template, inflated without a parent and then added to the
        // table at the end.
        TableRow row = (TableRow) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);

        for (int i = 0; i < colcnt; i++) {
            // Header cells use dark grey background and white text, one cell per column with no
            // serial cell, so the header has one cell fewer than data rows.
            if (rowno == 0) {
                View hdrView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
                TextView txtviewhdr = (TextView) hdrView.findViewById(R.id.txtdefault);
                txtviewhdr.setPadding(10, 10, 20, 10);
                txtviewhdr.setGravity(Gravity.LEFT);

                txtviewhdr.setBackgroundColor(Color.parseColor("#363636"));
                txtviewhdr.setTextColor(Color.parseColor("#FFFFFF"));
                txtviewhdr.setTextSize(textsizeAsString);
                txtviewhdr.setText(dta[i].toString());
                row.addView(hdrView);
            }
            else
            {
                // The serial cell is inserted before the first data column; since i is 0 here, its
                // green tint always applies.
                if (i == 0) {
                    View hdrView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
                    TextView txtviewhdr = (TextView) hdrView.findViewById(R.id.txtdefault);
                    txtviewhdr.setPadding(10, 10, 20, 10);
                    txtviewhdr.setTextColor(Color.parseColor("#363636"));
                    txtviewhdr.setGravity(Gravity.CENTER);
                    // check whether the current index is even
                    if (i % 2 == 0) {
                        txtviewhdr.setBackgroundColor(Color.parseColor("#e9faea"));
                    }
                    txtviewhdr.setTextSize(textsizeAsString);
                    txtviewhdr.setText(String.valueOf(rowno));
                    row.addView(hdrView);
                }
                View columnView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
                TextView columnTextView = (TextView) columnView.findViewById(R.id.txtdefault);
                columnTextView.setPadding(10, 10, 20, 10);
                columnTextView.setTextColor(Color.parseColor("#363636"));
                columnTextView.setGravity(Gravity.LEFT);
                // check whether the current index is even
                if (i % 2 == 0) {
                    columnTextView.setBackgroundColor(Color.parseColor("#e9faea"));
                }
                if (i== 4) {
                    columnTextView.setBackgroundColor(Color.parseColor("#A9D0F5"));
                }
                columnTextView.setTextSize(textsizeAsString);
                columnTextView.setText(dta[i].toString());
                row.addView(columnView);
            }
        }
        // Add row to TableLayout.
        TBL_PENDPARTS.addView(row);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Locks the screen to portrait while this fragment is in the foreground.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hands orientation back to the sensor when the fragment leaves the foreground, so other
        // screens can rotate.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
