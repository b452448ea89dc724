/*
 * Shows a party's bookings for a chosen month and year as rows of a table. On start, the year
 * spinner gets the current year and the two before it, the month spinner gets two-digit months,
 * and both are preset to today. The display button posts the party code, month and year through
 * the request helper. Its callbacks show a progress dialog and then parse the text reply into
 * "~"-terminated records of comma-separated fields. Each record becomes a row through
 * addDetailRowToTable, and a dialog then reports how many rows were added; a reply starting with
 * "#" is shown as a message instead.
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

public class AcPartyBookingDetails extends Fragment {

    Spinner spnrMonth;
    Spinner spnrYear;

    Button btnDisp;
    TextView partyName;

    /**
     * Table whose first child is kept as the header; data rows are appended after it and cleared
     * before each reply is shown.
     */
    TableLayout TBLBOOKINGS;

    /**
     * Reply text shared with the success callback, which shortens it record by record until it is
     * empty.
     */
    String ReturnValue;

    GlobalFunctions GF;

    /**
     * Read by preSendndRequestText when the dialog is built, so it must be set before the request
     * is sent.
     */
    String progressMessage;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cust_bookingdetails, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnDisp = (Button) getActivity().findViewById(R.id.btnDisplay);
        partyName = (TextView) getActivity().findViewById(R.id.partyName);
        GF = (GlobalFunctions)getActivity().getApplicationContext();

        TBLBOOKINGS = (TableLayout) getActivity().findViewById(R.id.TBLBOOKINGS);

        // Load Year in Spinner
        List<String> list_year = new ArrayList<String>();
        // Three years, oldest first: for current year Y the entries are Y-2, Y-1 and Y.
        list_year.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-2));
        list_year.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        list_year.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> dataAdapter_year = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list_year);
        dataAdapter_year.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter_year);
        // Load Month in Spinner
        List<String> list_month = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        ArrayAdapter<String> dataAdapter_month = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list_month);
        dataAdapter_month.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdapter_month);
        // Get Current YR & MNTH
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), so month + 1 gives the calendar month
        // number.
        int month = c.get(Calendar.MONTH);
        // Set Spinner per current date
        spnrYear.setSelection(dataAdapter_year.getPosition(String.valueOf(year)));
        String mm = "";
        // Pads to match the spinner entries: MONTH 2 (March) gives "03", while MONTH 9 (October)
        // gives "10" without padding.
        if (month < 9)
            mm = "0" + String.valueOf(month + 1);
        else
            mm = String.valueOf(month + 1);
        spnrMonth.setSelection(dataAdapter_month.getPosition(String.valueOf(mm)));

        // A party code of "0" means no party is chosen, and the label then prompts for one.
        if (!GF.getAcpartycode().equals("0"))
            partyName.setText(GF.getAcpartyname().toString());
        else
            partyName.setText("Select Party Name First");

        btnDisp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no party chosen the click does nothing at all.
                if (GF.getAcpartycode().equals("0")) {
                } else {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";

                    progressMessage = "pl wait. Loading Booking Details...";

                    Map<String, String> MyData = new HashMap<String, String>();
                    MyData.put("App", "AcParty");
                    MyData.put("CASE", "BOOKINGVIEW");
                    // The party code is sent both as CODE and as EMPID.
                    MyData.put("CODE", GF.getAcpartycode().toString());
                    // The selected spinner strings are sent as they are, so MONTH is always two
                    // digits.
                    MyData.put("MONTH", spnrMonth.getSelectedItem().toString());
                    MyData.put("YEAR", spnrYear.getSelectedItem().toString());
                    MyData.put("EMPID", GF.getAcpartycode().toString());
                    MyData.put("IMEINO", GF.getIMEINo().toString());
                    // ABC carries a fresh random number, so repeated requests never send identical
                    // parameters.
                    MyData.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(url)
                            .withParams(MyData)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // A new non-cancellable dialog is created per request and
                                    // replaces the stored reference, which the success handler
                                    // later dismisses.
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
                                    ReturnValue = mResultText.getResponseText();

                                    // Remove DOC Type
                                    int Spos = ReturnValue.indexOf("<!DOCTYPE");
                                    // Cuts at "<!DOCTYPE" only when the marker comes after some
                                    // data; at index 0 or when it is absent, the reply is kept
                                    // whole.
                                    if (Spos > 0) {
                                        ReturnValue = ReturnValue.substring(0, Spos);
                                    }
                                    // Remove Empty lines
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Clear Table
                                    while (TBLBOOKINGS.getChildCount() >= 2) {
                                        // Keeps child 0 as the header and removes the second child
                                        // until only the header is left.
                                        TableRow row = (TableRow) TBLBOOKINGS.getChildAt(1);
                                        TBLBOOKINGS.removeView(row);
                                    }
                                    // A reply starting with "#" is a server message, shown in a
                                    // dialog with no rows added.
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        // Counts the records turned into rows, for the summary
                                        // dialog.
                                        int cnt=0;
                                        try {
                                            // Each record must end with "~": "X,Y~Z~" yields rows
                                            // [X,Y] and [Z] and a count of 2. Text left without a
                                            // trailing "~" makes indexOf return -1, and substring
                                            // then throws.
                                            while (ReturnValue.length() > 0) {
                                                int Spos2 = ReturnValue.indexOf("~");
                                                String Fulltxt = ReturnValue.substring(0, Spos2);
                                                String[] arr = Fulltxt.split(",");
                                                addDetailRowToTable(arr, arr.length);
                                                ReturnValue = ReturnValue.substring(Spos2+1);
                                                cnt++;
                                            }
                                            // The summary appears only if every record parsed;
                                            // after an exception the toast is shown instead, and
                                            // rows added before the failure stay in the table.
                                            AlertDialogManager adm=new AlertDialogManager();
                                            adm.showAlertDialog(getActivity(), "Info", "Total Entries. " + String.valueOf(cnt),true);

                                        } catch (Exception ex) {
                                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    // Runs after both branches, since parse failures are caught
                                    // above.
                                    if(progressDialog.isShowing()) { // Close Progress dialog
                                        progressDialog.dismiss();
                                    }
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
     * Appends one row with a left-aligned cell for each of the first Cnt entries of Job. Unlike
     * the bill screen's version, no field gets special handling and the row has no click action.
     */
    public void addDetailRowToTable(String[] Job, int Cnt) {

        float fontSize = getResources().getDimension(R.dimen.Text_SmallFont);
        // Turns the pixel dimension back into scaled units for setTextSize; 21 px at density 1.5
        // gives 14.
        int dpValue = (int) (fontSize / getResources().getDisplayMetrics().density);
        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vw2 = inflater2.inflate(R.layout.rowview, null);
        TableRow rw = (TableRow) vw2.findViewById(R.id.rowdefault);
        for (int i = 0; i < Cnt; i++) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vw= inflater.inflate(R.layout.txtview, null);
            TextView rs= (TextView) vw.findViewById(R.id.txtdefault);
            rs.setPadding(10,10,20,10);
            rs.setTextColor(Color.parseColor("#363636"));

            rs.setGravity(Gravity.LEFT);//0X03
            // Even indexes get a light background, so the cells alternate starting with a shaded
            // first cell.
            if ((i % 2) == 0) rs.setBackgroundColor(Color.parseColor("#e9faea"));

            rs.setTextSize(dpValue);
            rs.setText(Job[i].toString());
            rw.addView(vw);
        }
        // Rows follow the header in the order the records arrive.
        TBLBOOKINGS.addView(rw);
    }
}
