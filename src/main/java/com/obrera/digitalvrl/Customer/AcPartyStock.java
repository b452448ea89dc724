/*
 * Shows a party's delivery stock for a chosen month and year as a table. When the host activity is
 * created, the year and month spinners are filled and set to the current period, and the selected
 * party name is read from the application-wide GlobalFunctions object. Pressing the display button
 * posts the party code, month, year and login details to the server. The request callbacks show a
 * progress dialog, then parse the '~'-separated, comma-delimited reply into rows through
 * addDetailRowToTable. Views are found through the activity, which can see them once the
 * fragment's inflated layout is attached.
 */
package com.obrera.digitalvrl.Customer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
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

public class AcPartyStock extends Fragment {

    /**
     * Holds the server reply while the success callback trims it and consumes it one record per
     * loop pass.
     */
    String ReturnValue;
    /**
     * Set just before each request and read by preSendndRequestText when it builds the dialog.
     */
    String progressMessage;
    /**
     * Created in preSendndRequestText and dismissed at the end of onServerRespondsWithSuccess.
     */
    ProgressDialog progressDialog;

    GlobalFunctions GF;
    Button btnDisp;
    Spinner spnrMonth,spnrYear;
    TextView partyName;
    TableLayout TBLSTOCK;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cust_stock, container, false);
        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnDisp = (Button)getActivity().findViewById(R.id.btnDisplay);
        partyName=(TextView)getActivity().findViewById(R.id.partyName);
        // The application object is cast to GlobalFunctions, which carries the server address
        // parts, the selected party and the login identity used below.
        GF= (GlobalFunctions) getActivity().getApplicationContext();
        TBLSTOCK=(TableLayout)getActivity().findViewById(R.id.TBLSTOCK);
        // Year choices are the current year and the two before it, oldest first (Y-2, Y-1, Y), so
        // the preselection below lands on position 2.
        List<String> Ressult = new ArrayList<String>();
        Ressult.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-2));
        Ressult.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        Ressult.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> adaptRes = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Ressult);
        adaptRes.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(adaptRes);

        // Month values are zero-padded two-digit strings, so the preselection below must produce
        // the same format to find a position.
        List<String> Monthlst = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        ArrayAdapter<String> adaptMth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Monthlst);
        adaptMth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(adaptMth);

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH); // Note: January is 0
        // Calendar.MONTH is zero-based, so one is added and results below ten get a leading zero:
        // March gives 2 → "03", October gives 9 → "10".
        String currMnth = currentMonth>8? String.valueOf(currentMonth+1) : "0"+ String.valueOf(currentMonth+1);
        spnrYear.setSelection(adaptRes.getPosition(String.valueOf(currentYear)));
        spnrMonth.setSelection(adaptMth.getPosition(String.valueOf(currMnth)));
        // A party code of "0" means no party is selected; the button handler checks the same value
        // and sends nothing in that case.
        if (!GF.getAcpartycode().equals("0")) {
            partyName.setText(GF.getAcpartyname().toString());
        } else {
            partyName.setText("Select Party Name First");
        }

        btnDisp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (!GF.getAcpartycode().equals("0")) {
                    // The URL is built from the scheme, host and path prefix kept in
                    // GlobalFunctions.
                    String urlString = GF.Serverhttp+ GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                    progressMessage = "pl wait. Loading Delivery Details...";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "AcParty");
                    params.put("CASE", "DELIVERYSTOCK");
                    params.put("CODE",GF.getAcpartycode().toString());
                    params.put("MONTH",spnrMonth.getSelectedItem().toString());
                    params.put("YEAR", spnrYear.getSelectedItem().toString());
                    params.put("EMPID", GF.getAcLoginCode());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A random value gives every request a distinct parameter set, even when
                    // party, month and year repeat.
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(urlString).
                            withParams(params)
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
                                public void onServerRespondsWithSuccess(MResultText txt) {
                                    ReturnValue = txt.getResponseText();
                                    String[] arr = new String[1];
                                    String ResponseId="";
                                    // Anything from an HTML "<!DOCTYPE" marker onward is cut off,
                                    // but only when some text comes before it; a reply that starts
                                    // with the marker is left whole.
                                    int ERRPOS = ReturnValue.indexOf("<!DOCTYPE");
                                    if (ERRPOS > 0) {
                                        ReturnValue = ReturnValue.substring(0, ERRPOS);
                                    }
                                    // Every double CRLF is deleted wherever it appears, not only
                                    // at the ends of the reply.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Remove all rows except the header
                                    while (TBLSTOCK.getChildCount() >= 2) {
                                        TableRow row = (TableRow) TBLSTOCK.getChildAt(1);
                                        TBLSTOCK.removeView(row);
                                    }
                                    // A reply beginning with "#" is a server message; it is shown
                                    // as-is in a dialog and no rows are added.
                                    if (ReturnValue.startsWith("#")) {
                                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue)
                                                .setTitle("Info")
                                                .setCancelable(false)
                                                .setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.cancel();
                                                            }

                                                        });
                                        final AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        // Counts the records added; the total is reported in the
                                        // Info dialog after the loop.
                                        int Rowcount=0;
                                        try {
                                            // Each record must end with "~". A last piece without
                                            // one makes indexOf return -1 and substring throw. The
                                            // catch then shows the exception text as a toast,
                                            // keeps the rows added so far, and skips the total
                                            // dialog.
                                            while (ReturnValue.length() > 0) {
                                                int tildeIndex = ReturnValue.indexOf("~");
                                                ResponseId = ReturnValue.substring(0, tildeIndex);
                                                // The -1 limit keeps trailing empty fields, so
                                                // "a,b,,~" gives four fields rather than two. Every
                                                // record still needs at least 14 fields, or
                                                // addDetailRowToTable throws an index error that the
                                                // catch reports as a toast.
                                                arr = ResponseId.split(",", -1);
                                                addDetailRowToTable(arr, 14);
                                                ReturnValue = ReturnValue.substring(tildeIndex+1);
                                                Rowcount++;
                                            }
                                            AlertDialogManager Totcount = new AlertDialogManager();
                                            Totcount.showAlertDialog(getActivity(), "Info","Total Entries. " + String.valueOf(Rowcount), true);
                                        } catch (Exception ex) {
                                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // Reached after both the message path and the row path, so the
                                    // dialog closes either way once a reply arrives.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                                @Override
                                public void onExceptionOccured(Exception exp) {
                                }

                            }).createRequet().sendRequestText();
                }
            }
        });
    }
    /**
     * Builds one TableRow from the first ColCnt entries of MthlySummary and appends it to TBLSTOCK
     * below the kept header. The array must hold at least ColCnt entries.
     */
    public void addDetailRowToTable(String[] MthlySummary,int ColCnt) {
        // Converts the small-font dimension from pixels back to a density-independent number for
        // setTextSize, which reads it as sp: 24 px at density 2.0 gives 12.
        int itxtsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        // A fresh row is inflated for every record, and a fresh cell view for every column below,
        // so no view is added to a second parent.
        TableRow MLRowDet= (TableRow) ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
        for (int i = 0;i<ColCnt;i++) {
            View child = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView txtCell = (TextView) child.findViewById(R.id.txtdefault);
            txtCell.setPadding(10, 10, 20, 10);
            txtCell.setTextColor(Color.parseColor("#363636"));
            txtCell.setGravity(Gravity.LEFT);
            // Even-indexed columns (0, 2, 4…) get a light background, giving column striping; odd
            // ones keep the layout's default.
            if (i % 2 == 0) {
                txtCell.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            txtCell.setTextSize(itxtsize);
            txtCell.setText(MthlySummary[i].toString());
            MLRowDet.addView(child);
        }
        TBLSTOCK.addView(MLRowDet);
    }
}
