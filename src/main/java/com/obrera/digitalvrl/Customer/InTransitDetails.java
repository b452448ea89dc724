/*
 * Shows a selected account party's in-transit records for a chosen month and year as a table.
 * onCreateView fills the year and month spinners, preselects the current month and year, and shows
 * the party name held by the shared GlobalFunctions application object. The Display button posts
 * the party code, month, year and login code to the server. The reply is a "~"-terminated list of
 * comma-separated records whose first record is the column header. Each record becomes a TableRow
 * through addDetailRowToTable, and a cell under a "VEHNO" column opens the map screen for that
 * vehicle.
 */
package com.obrera.digitalvrl.Customer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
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
import com.obrera.digitalvrl.MapsMarkerActivity;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InTransitDetails  extends Fragment {

    Spinner spnrMonth, spnrYear;
    Button btnDisp;
    TextView partyName;
    /**
     * ReturnValue holds the server reply and is consumed record by record while parsing;
     * progressMessage is read by the progress dialog when the request starts.
     */
    String ReturnValue,progressMessage;
    /**
     * Application object shared across screens; it supplies the server address parts and the
     * logged-in party and user codes.
     */
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    TableLayout TBLINTRANSIT;
    /**
     * Column names from the first record of the latest reply, used by addDetailRowToTable to find
     * the VEHNO column; it holds one empty entry until a reply is parsed.
     */
    String[] Header = {""};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cust_intransit_details, container, false);

        spnrMonth = (Spinner) rootView.findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) rootView.findViewById(R.id.spnrYear);
        btnDisp = (Button) rootView.findViewById(R.id.btnDisplay);
        partyName = (TextView) rootView.findViewById(R.id.partyName);

        // The cast works only because the app's Application class is GlobalFunctions.
        GF=(GlobalFunctions)rootView.getContext().getApplicationContext();
        TBLINTRANSIT = (TableLayout) rootView.findViewById(R.id.TBLINTRANSIT);

        List<String> list = new ArrayList<>();
        // Year choices are the two previous years and the current year, oldest first, so position
        // 2 is the current year.
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2));
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        // Creating adapter for spinnerYear
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinneritem, list);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        // attaching data adapter to spinnerYear
        spnrYear.setAdapter(dataAdapter);

        // Month values are zero-padded so they match the text built for the current month below,
        // and they are sent to the server in that form.
        List<String> MnthList = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");

        // Creating adapter for spinnerMonth
        ArrayAdapter<String> MnthAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.spinneritem, MnthList);

        // Drop down layout style
        MnthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        // attaching data adapter to spinnerMonth
        spnrMonth.setAdapter(MnthAdapter);


        // Setting Current Month and Year as SelectedItem
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(calendar.YEAR);
        // Calendar.MONTH is zero-based, so m runs from 0 to 11 and monthforSpnr is the calendar
        // month.
        int m = calendar.get(calendar.MONTH);
        spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(y)));
        int monthforSpnr = m + 1;
        String mtemp=null;
        // m below 9 means January to September, which need a leading zero: m = 2 gives "03", while
        // m = 9 gives "10" unchanged.
        if (m < 9) {
            mtemp="0" + String.valueOf(monthforSpnr);
        } else {
            mtemp=String.valueOf(monthforSpnr);
        }

        spnrMonth.setSelection(MnthAdapter.getPosition(String.valueOf(mtemp)));

        // A party code of "0" means no party is chosen; the label then asks for one and the
        // Display button does nothing.
        if (!GF.getAcpartycode().equals("0")){
            partyName.setText(GF.getAcpartyname().toString());
        }else{
            partyName.setText("Select Party Name First");
        }

        // On button Display Clicked
        btnDisp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!GF.getAcpartycode().equals("0")){
                    // The URL is assembled from the scheme, host and path prefix stored in GF.
                    String URL= GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-AcParty.aspx";
                    progressMessage="pl wait. Loading In-Transit Details...";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "AcParty");
                    params.put("CASE", "INTRANSIT_GCS");
                    params.put("CODE", GF.getAcpartycode().toString());
                    // Month and year are sent as the selected spinner text, such as "03" and the
                    // four-digit year.
                    params.put("MONTH", spnrMonth.getSelectedItem().toString());
                    params.put("YEAR", spnrYear.getSelectedItem().toString());
                    params.put("EMPID", GF.getAcLoginCode());
                    // A new random number goes with every request, so no two requests carry
                    // identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(URL)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog is created here and dismissed at the end of the
                                    // success handler, and the user cannot cancel it in between.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText ResultText) {
                                    ReturnValue = ResultText.getResponseText();
                                    // Anything from an HTML document onward is cut off, so
                                    // "H1,H2~a,b~<!DOCTYPE html>..." leaves "H1,H2~a,b~". A reply
                                    // that begins with the doctype (index 0) is kept whole.
                                    int HTMLIndex = ReturnValue.indexOf("<!DOCTYPE");
                                    if (HTMLIndex > 0) {
                                        ReturnValue = ReturnValue.substring(0, HTMLIndex);
                                    }
                                    // Removes doubled line breaks so they do not end up inside the
                                    // first or last field.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    //***************Clear TableLayout if already Added
                                    while (TBLINTRANSIT.getChildCount() >= 1) {
                                        TableRow currentRow = (TableRow) TBLINTRANSIT.getChildAt(0);
                                        TBLINTRANSIT.removeView(currentRow);
                                    }

                                    // A reply starting with "#" is a server message and is shown
                                    // as-is in a dialog instead of a table.
                                    if (ReturnValue.startsWith("#")) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl).setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else {
                                        try {
                                            int i = 0;
                                            // Each pass takes the text up to the next "~" as one
                                            // record, splits it on commas and drops it from
                                            // ReturnValue. For "NO,DATE,VEHNO~1,01/02,AB12~" the
                                            // first pass gives the header row and the second a
                                            // data row, for a total of 2. A last record without a
                                            // closing "~" makes indexOf return -1, so substring
                                            // throws, and the catch shows the exception text with
                                            // the earlier rows already in the table.
                                            while (ReturnValue.length() > 0) {
                                                String Job[];
                                                int StringPlace;
                                                StringPlace = ReturnValue.indexOf("~");
                                                // split(",") drops trailing empty fields, so a
                                                // record ending in commas yields fewer cells than
                                                // the header.
                                                Job = ReturnValue.substring(0, StringPlace).split(",");
                                                if (i == 0) {
                                                    // Record 0 is the header and is kept for the VEHNO
                                                    // lookup in the rows that follow.
                                                    Header = Job;
                                                }
                                                addDetailRowToTable(Job, Job.length, i, TBLINTRANSIT, Header, "#e9faea");
                                                ReturnValue = ReturnValue.substring(StringPlace + 1);
                                                i++;
                                            }
                                            AlertDialogManager alert = new AlertDialogManager();
                                            // The count i includes the header record.
                                            alert.showAlertDialog(getActivity(), "Info", "Total Entries. " + String.valueOf(i), true);

                                        } catch (Exception e) {
                                            // Also reached when a data row has more fields than
                                            // the header, since addDetailRowToTable indexes Header
                                            // by cell position.
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();

                                        }
                                    }
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception E) {

                                }
                            }).createRequet().sendRequestText();
                }



            }
        });
        return rootView;
    }

    // Method for Dynamically Adding TableRow to TableLayout

    public void addDetailRowToTable(final String[] Job, int cellCount, final int isHeader, TableLayout tableForRow, String[] Header, String LabelBgClour) {

        // Builds one TableRow from a record, with one inflated TextView per field. isHeader is the
        // record's index: 0 styles the row as a header with white text on dark grey, and any other
        // value gives a white row whose even-numbered cells are shaded with LabelBgClour. Header
        // must have at least cellCount entries.
        Resources resources = getResources();
        float pixels = resources.getDimension(R.dimen.Text_SmallFont);
        // The font dimension in pixels is turned back into dp and then passed to setTextSize,
        // which reads it as sp: 24 px at density 2.0 gives 12.
        float dp = pixels / resources.getDisplayMetrics().density;
        int ftsz = (int) dp;

        LayoutInflater inflaterRow = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewRow = inflaterRow.inflate(R.layout.rowview, null);
        TableRow row = (TableRow) viewRow.findViewById(R.id.rowdefault);
        for (int i = 0; i < cellCount; i++) {
            LayoutInflater inflaterTxt = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewTxt = inflaterTxt.inflate(R.layout.txtview, null);
            TextView textView = (TextView) viewTxt.findViewById(R.id.txtdefault);
            textView.setPadding(10, 10, 20, 10);
            textView.setTextColor(Color.parseColor("#363636"));
            textView.setGravity(Gravity.LEFT);

            // Cells 0, 2, 4 and so on of data rows get the shaded background, which gives
            // alternating column bands.
            if ((i % 2 == 0) && (isHeader != 0)) {
                textView.setBackgroundColor(Color.parseColor(LabelBgClour));
            }

            if (isHeader == 0) {
                row.setBackgroundColor(Color.parseColor("#363636"));
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setTextSize(ftsz);
                textView.setGravity(Gravity.LEFT);
                textView.setText(Job[i].toString());
            } else {
                row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textView.setTextSize(ftsz);
            }

            // Only data cells under a column named "VEHNO" whose value is longer than two
            // characters become clickable, so short or blank values stay plain.
            if (Header[i].equals("VEHNO") && (isHeader != 0) && (Job[i].toString().length() > 2)) {
                textView.setClickable(true);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The map screen gets placeholder extras ("0.00" coordinates and "." text)
                        // plus the vehicle number, which is taken from Job[2], the record's third
                        // field, whichever column holds the VEHNO header.
                        Intent intent = new Intent(getActivity(), MapsMarkerActivity.class);
                        intent.putExtra("lat", "0.00");
                        intent.putExtra("lng", "0.00");
                        intent.putExtra("PDFrom", ".");
                        intent.putExtra("PDTo", ".");
                        intent.putExtra("FromLoc", ".");
                        intent.putExtra("ToLoc", ".");
                        intent.putExtra("VehNo", Job[2].toString());
                        intent.putExtra("Model", ".");
                        intent.putExtra("VehFrom", ".");
                        intent.putExtra("VehTo", ".");
                        intent.putExtra("GPSTIME", ".");
                        intent.putExtra("PDNO", "0");
                        intent.putExtra("VehType", "C");
                        intent.putExtra("VehSpeed", ".");
                        startActivity(intent);
                    }
                });
            }
            // Sets the cell text for every row; for the header row this repeats the text set
            // above.
            textView.setText(Job[i].toString());
            row.addView(viewTxt);
        }
        row.setPadding(10, 10, 10, 10);
        tableForRow.addView(row);
    }


}
