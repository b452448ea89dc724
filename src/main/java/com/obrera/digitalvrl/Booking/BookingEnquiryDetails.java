/*
 * Shows one month's customer booking enquiries in a table. Once the layout is inflated,
 * onActivityCreated fills the year spinner with last year and this year and the month spinner with
 * 01–12, and preselects today's month and year. Clicking the button sends the chosen month, year
 * and employee id to the server through WatchVolleyResponse, with a progress dialog shown until
 * the text reply arrives. The reply is trimmed and the table is cleared down to its first row.
 * Each '~'-terminated, comma-separated record then becomes a colored data row plus a thin
 * separator row, and tapping a row's enquiry-number cell opens a details dialog.
 */
package com.obrera.digitalvrl.Booking;

import android.app.ProgressDialog;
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

public class BookingEnquiryDetails extends Fragment {

    /**
     * Application object, cast in onActivityCreated; it supplies the server address parts and the
     * employee id for each request.
     */
    GlobalFunctions GF;
    /**
     * ProgressMessage is set in the click handler before the request is built, and read by
     * preSendndRequestText when the dialog is created.
     */
    String ProgressMessage, RetBackColor = "";
    Spinner spnrMonth, spnrYear;
    Button btnShowDetails;
    TableLayout TBLBKGENQDETAILS;
    /**
     * Shared between the request callbacks: it is created in preSendndRequestText and dismissed in
     * onServerRespondsWithSuccess.
     */
    ProgressDialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.bkg_enqdetails, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Views are looked up through the activity, which works because the fragment's inflated
        // view is already in the activity's hierarchy when this callback runs.
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnShowDetails = (Button) getActivity().findViewById(R.id.btnShowDetails);
        TBLBKGENQDETAILS = (TableLayout) getActivity().findViewById(R.id.TBLBKGENQDETAILS);
        // The cast needs the application class to be GlobalFunctions; otherwise it throws
        // ClassCastException.
        GF = (GlobalFunctions)getActivity().getApplicationContext();

        // Lets any disk or network call run on this thread without a StrictMode thread-policy
        // violation.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        List<String> items = new ArrayList<String>();
        // If the current year is Y, the spinner holds exactly two entries, "Y-1" then "Y".
        items.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) -1));
        items.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.spinneritem, items);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(adapter);

        // Months are two-digit strings, so any value used to select one must be zero-padded the
        // same way.
        String[] MyMonth = {"01","02","03","04","05","06","07","08","09","10","11","12"};
        ArrayAdapter adapterMonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, Arrays.asList(MyMonth));
        adapterMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        this.spnrMonth.setAdapter(adapterMonth);

        Calendar cal = Calendar.getInstance();
        // CurrMonth holds the year and CurrYear holds the zero-based month; the year is matched
        // against the year spinner's strings to preselect it.
        int CurrMonth = cal.get(Calendar.YEAR);
        int CurrYear = cal.get(Calendar.MONTH);
        spnrYear.setSelection(adapter.getPosition(String.valueOf(CurrMonth)));
        String Curr;
        // Turns the zero-based month into a padded label: March gives 2, so 2+1 becomes "03";
        // November gives 10, which gives "11" with no padding.
        if(CurrYear<9)
            Curr ="0" + String.valueOf(CurrYear+1);
        else
            Curr = String.valueOf(CurrYear+1);

        // getPosition finds the padded label in the month list, so the current month starts out
        // selected.
        spnrMonth.setSelection(adapterMonth.getPosition(String.valueOf(Curr)));
        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The endpoint is rebuilt from GF's scheme, host and prefix on every click, so
                // later changes to those values take effect.
                String HTTPURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                ProgressMessage="pl wait..... public Enquiry Details.";

                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "Booking");
                params.put("CASE", "CUST_ENQUIRY_DETAILS");
                // Values are sent exactly as the spinners show them, e.g. DMONTH "03" and DYEAR
                // the four-digit year.
                params.put("DMONTH",spnrMonth.getSelectedItem().toString());
                params.put("DYEAR",spnrYear.getSelectedItem().toString());
                params.put("EMPID", GF.getEmpId().toString());
                // A new random number on each click makes every request's parameters differ from
                // the last.
                params.put("ABC", String.valueOf(Math.random()));

                // The request is configured, then built with createRequet, and only then sent; the
                // callbacks below run around that send.
                WatchVolleyResponse.with(getActivity())
                        .toUrl(HTTPURL)
                        .withParams(params)
                        .setCallBackText(new WatchVolleyResponse.ResponseText() {
                            @Override
                            public void preSendndRequestText() {

                                // A new dialog is made for each request; setCancelable(false)
                                // keeps the user from closing it, so the screen stays blocked
                                // until a reply arrives.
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

                                String ServerValue = "";
                                ServerValue = response.getResponseText();

                                // The dialog is dismissed before parsing, so it also closes when
                                // the reply turns out to be empty, an error marker or unparseable.
                                if ( progressDialog.isShowing() )
                                    progressDialog.dismiss();
                                int FontTextSmall;
                                int FontTextMiedum;
                                // REMOVE AFTER <!DOCTYPE
                                try
                                {
                                    String[] ServerData = new String[1];
                                    ServerData[0] ="";
                                    // Drops any HTML page after the data: "A,...~<!DOCTYPE html>"
                                    // becomes "A,...~". The text is cut only when the marker
                                    // appears after position 0.
                                    int RemoveTill = ServerValue.indexOf("<!DOCTYPE");
                                    if( RemoveTill > 0 ) { ServerValue = ServerValue.substring(0,RemoveTill); }
                                    // Removes every blank-line pair, wherever it occurs in the
                                    // reply.
                                    ServerValue = ServerValue.replace("\r\n\r\n","");
                                    // Always removing the child at index 1 keeps the first row and
                                    // deletes all the others, so the previous month's results
                                    // never pile up.
                                    while( TBLBKGENQDETAILS.getChildCount() > 1) // Start Clear the Table of All Row except caption row
                                    {
                                        TableRow Row = (TableRow)TBLBKGENQDETAILS.getChildAt(1);
                                        TBLBKGENQDETAILS.removeView(Row);
                                    } // END
                                    // A reply starting with '#' leaves the table with only its
                                    // first row and adds no records.
                                    if(ServerValue.startsWith("#") ){  return; }

                                    // getDimension returns pixels, and dividing by density gives
                                    // dp; e.g. 28px at density 2.0 gives 14, which setTextSize
                                    // then reads as sp.
                                    FontTextSmall = (int) ( getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
                                    FontTextMiedum = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
                                    float FontTextBig = getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density;
                                }
                                catch(Exception ex)
                                {
                                    // Any failure in the preparation step shows its message and
                                    // skips the row building entirely.
                                    Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                                    return;
                                }

                                try
                                {
                                    // Each record ends with "~", fields are comma separated
                                    while ( ServerValue.length() > 0 ) {
                                        // When no "~" is left, indexFound is -1 and substring
                                        // throws; the catch below ends the loop, and the rows
                                        // already added stay in the table.
                                        int indexFound = ServerValue.indexOf("~");
                                        // At least 16 fields are read, so a record that is
                                        // shorter, or whose trailing fields are empty (split drops
                                        // trailing empty strings), throws and ends parsing there.
                                        String[] ServerData = ServerValue.substring(0, indexFound).split( "," );


                                        // Fields are picked by fixed position: 0 number, 1 date, 2
                                        // mobile, 3–5 from, 7–9 to, 11 priority, 12 description,
                                        // 13 category, 14 attend date, 15 result.
                                        String EnqNo = ServerData[0].toString();
                                        String EnqOn = ServerData[1].toString();
                                        String CustMobile = ServerData[2].toString();
                                        String FState = ServerData[3].toString();
                                        String FCity = ServerData[4].toString();
                                        String FAddress = ServerData[5].toString();
                                        String TState = ServerData[7].toString();
                                        String TCity = ServerData[8].toString();
                                        String TAddress = ServerData[9].toString();
                                        String Priority = ServerData[11].toString();
                                        String MatDescr = ServerData[12].toString();
                                        String MatCategory = ServerData[13].toString();
                                        String Result = ServerData[15].toString();
                                        // A result of "." marks an enquiry that is not yet
                                        // attended, so its attend date is blanked.
                                        String AttendOn = Result.equals(".") ? "" : ServerData[14].toString();

                                        String RowBackColor;
                                        // Unattended enquiries get the "#fec5b4" background and
                                        // attended ones "#e6faea", so both kinds can be told apart
                                        // in the list.
                                        if ( Result.equals(".")) { RowBackColor = "#fec5b4"; }
                                        else { RowBackColor = "#e6faea"; }

                                        TableRow  myTableRowData = new TableRow(getActivity());
                                        myTableRowData.setPadding(5,10,0,0);
                                        myTableRowData.setBackgroundColor(Color.parseColor(RowBackColor));


                                        // The enquiry-number cell is the only clickable one in the
                                        // row and uses the medium font size.
                                        TextView ColEnqNo = new TextView(getActivity());
                                        ColEnqNo.setTextColor(Color.RED);
                                        ColEnqNo.setPadding(10, 10, 10, 10);
                                        ColEnqNo.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        ColEnqNo.setTextSize(FontTextMiedum);
                                        ColEnqNo.setGravity(Gravity.LEFT);
                                        // The listener captures this record's local values, so
                                        // each row's dialog shows its own enquiry even after the
                                        // loop moves on.
                                        ColEnqNo.setOnClickListener(new View.OnClickListener() {
                                                                        public void onClick(View v) {
                                                                            String DispMessage = "";
                                                                            if (Result.equals(".")) {
                                                                                // Unattended enquiries leave out the attended-on and
                                                                                // result lines.
                                                                                DispMessage = "PRIORITY LEVEL :" + Priority + "\n\n" + "MATERIAL DESCRIPTION :\n" + MatDescr + " \n\nFROM STATE :" + FState + " \nFROM CITY :" + FCity + " " + "\nFROM ADDRESS : \n" + FAddress + " " + "\n\nTO STATE :" + TState + " \nTO CITY :" + TCity + " \nTO ADDRESS :\n" + TAddress + "\n\nMOBILE NO :" + CustMobile;
                                                                            } else {
                                                                                DispMessage = "PRIORITY LEVEL :" + Priority + "\n\n" + "MATERIAL DESCRIPTION :\n" + MatDescr + " \n\nFROM STATE :" + FState + " \nFROM CITY :" + FCity + " " + "\nFROM ADDRESS : \n" + FAddress + " " + "\n\nTO STATE :" + TState + " \nTO CITY :" + TCity + " \nTO ADDRESS :\n" + TAddress + "\n\nMOBILE NO :" + CustMobile + "\n\nATTENDED ON. " + AttendOn + "\nRESULT=" + Result;
                                                                            }
                                                                            // Prepending the date and then the number puts the
                                                                            // enquiry number first in the message, followed by
                                                                            // the date and then the body.
                                                                            DispMessage = "ENQUIRY DATE . " + EnqOn + "\n" + DispMessage;
                                                                            DispMessage = "ENQUIRY NO. " + EnqNo + "\n" + DispMessage;
                                                                            AlertDialogManager alert = new AlertDialogManager();
                                                                            alert.showAlertDialog(getActivity(), "Info", DispMessage, true);
                                                                        }
                                                                    }
                                        );

                                        TextView ColEnqDate = new TextView(getActivity());
                                        ColEnqDate.setTextColor(Color.parseColor("#006666"));
                                        ColEnqDate.setPadding(10, 10, 10, 10);
                                        ColEnqDate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        ColEnqDate.setGravity(Gravity.LEFT);
                                        ColEnqDate.setTextSize(FontTextSmall);

                                        TextView ColFromToState = new TextView(getActivity());
                                        ColFromToState.setTextColor(Color.parseColor("#006666"));
                                        ColFromToState.setPadding(10, 10, 10, 10);
                                        ColFromToState.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        ColFromToState.setGravity(Gravity.LEFT);
                                        ColFromToState.setTextSize(FontTextSmall);

                                        TextView ColMobile = new TextView(getActivity());
                                        ColMobile.setTextColor(Color.parseColor("#006666"));
                                        ColMobile.setPadding(10, 10, 10, 10);
                                        ColMobile.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                        ColMobile.setGravity(Gravity.LEFT);
                                        ColMobile.setTextSize(FontTextSmall);

                                        // The category cell only sets a text size, so its color,
                                        // padding and gravity keep the TextView defaults.
                                        TextView ColMatCat = new TextView(getActivity());
                                        ColMatCat.setTextSize(FontTextSmall);

                                        ColEnqNo.setText(EnqNo);
                                        ColEnqDate.setText(EnqOn);
                                        ColFromToState.setText(FState + " - " + TState);
                                        ColMobile.setText(CustMobile);
                                        ColMatCat.setText(MatCategory + " - " + MatDescr);

                                        // The five cells are added in this order, which fixes the
                                        // column order of each data row.
                                        myTableRowData.addView(ColEnqNo);
                                        myTableRowData.addView(ColEnqDate);
                                        myTableRowData.addView(ColFromToState);
                                        myTableRowData.addView(ColMobile);
                                        myTableRowData.addView(ColMatCat);


                                        // A white row holding a 2-pixel-high text view follows
                                        // each record as a separator line.
                                        TableRow DummyRow = new TableRow(getActivity());
                                        DummyRow.setBackgroundColor(Color.parseColor("#FFFFFF"));

                                        TextView ColDummy = new TextView(getActivity());
                                        ColDummy.setTextColor(Color.WHITE);
                                        ColDummy.setHeight(2);
                                        DummyRow.addView(ColDummy);


                                        // The data row goes in first and the separator after it,
                                        // so every record takes up two table rows.
                                        TBLBKGENQDETAILS.addView(myTableRowData);
                                        TBLBKGENQDETAILS.addView(DummyRow);
                                        // Moves past this record's "~"; e.g. "a,...~b,...~"
                                        // becomes "b,...~", then "", which ends the loop.
                                        ServerValue = ServerValue.substring(indexFound + 1);
                                    }
                                }
                                catch(Exception ex)
                                {

                                }

                            }

                            @Override
                            public void onExceptionOccured(Exception e) {

                            }
                        })
                        .createRequet()
                        .sendRequestText();
            }
        });
    }

}
