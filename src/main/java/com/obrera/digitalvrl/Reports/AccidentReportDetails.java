/*
 * Shows a monthly accident report for the signed-in employee as a table. The month and year
 * spinners default to the current date. Pressing the show button posts the chosen month, year and
 * employee id to the booking page through WatchVolleyResponse, with a progress dialog shown while
 * it waits. The reply is either a message starting with "#", shown in an alert, or "~"-separated
 * lines of comma-separated values. The first of those lines is the header, and addDetailRowToTable
 * turns each line into a TableRow. Cells under the IMG1 to IMG3 columns open the named image in
 * ShowImageView when tapped.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose table contents are rebuilt from the server reply each time the show button is
 * pressed.
 */
public class AccidentReportDetails extends Fragment {
    Spinner spnrMonth;
    Spinner spnrYear;
    Button btnSHOW;
    TableLayout TBL_AXREPORT;
    ProgressDialog progressDialog;
    String progressMessage = "";
    String ReturnValue = "";

    GlobalFunctions GF;
    ExportToExcel exportToExcel = new ExportToExcel();
    /**
     * Holds the header line of the latest reply; addDetailRowToTable reads it by column index to
     * find image columns, so it must be set before any data row is added.
     */
    String[] Header = {""};
    String[] SubHeader={""};

    /**
     * Action string set on the intent that opens ShowImageView for an image cell.
     */
    private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vts_accreport_details, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Views are found through the activity, so this runs only after the inflated layout is
        // attached to it.
        super.onActivityCreated(savedInstanceState);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        TBL_AXREPORT = (TableLayout) getActivity().findViewById(R.id.TBL_AXREPORT);
        btnSHOW = (Button) getActivity().findViewById(R.id.btnSHOW);
        GF = ((GlobalFunctions) getActivity().getApplicationContext());


        //YEAR
        List<String> yearList = new ArrayList<>();
        // Offers only the previous and current year, so if the current year is Y the list is Y-1
        // then Y.
        yearList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        yearList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, yearList);
        yearAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(yearAdapter);

        //MONTH SPINNER DEFINED
        List<String> monthList = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, monthList);
        monthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthAdapter);

        //SETTING CURRENT YEAR AND MONTH
        final Calendar currentTime = Calendar.getInstance();
        int nYear = currentTime.get(Calendar.YEAR);
        int nMonth = currentTime.get(Calendar.MONTH);
        spnrYear.setSelection(yearAdapter.getPosition(String.valueOf(nYear)));
        String Month = "";
        // Calendar.MONTH counts from zero, so one is added and single digits get a leading zero to
        // match the list; nMonth 8 gives "09" and nMonth 9 gives "10".
        if (nMonth < 9) {
            Month = "0" + String.valueOf(nMonth + 1);
        } else {
            Month = String.valueOf(nMonth + 1);
        }
        spnrMonth.setSelection(monthAdapter.getPosition(String.valueOf(Month)));


        btnSHOW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The page address is built from the server fields held in the application-wide
                // GlobalFunctions object.
                String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                progressMessage = "pl wait. searching details ....";

                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "Booking");
                params.put("CASE", "VIEW_AccidentReport");
                // Month and year are sent exactly as the spinner text, such as "09" and the
                // four-digit year.
                params.put("DMONTH", String.valueOf(spnrMonth.getSelectedItem().toString()));
                params.put("DYEAR", String.valueOf(spnrYear.getSelectedItem().toString()));
                params.put("EMPID", String.valueOf(GF.getMastEmpId().toString()));
                // A new random number on every click, so no two requests carry identical
                // parameters.
                params.put("ABC", String.valueOf(Math.random()));


                // The callbacks run in order: preSendndRequestText shows the dialog, then one of
                // the success or exception handlers closes it.
                WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // A new non-cancelable dialog is made for each request and held in the
                        // field the two result handlers dismiss.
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
                        ReturnValue = result.getResponseText();
                        Integer htmlindex = ReturnValue.indexOf("<!DOCTYPE");
                        // Only a marker found after the first character cuts the text; a reply
                        // that begins with "<!DOCTYPE" is left whole.
                        if (htmlindex > 0) {
                            // drop any trailing HTML page
                            ReturnValue = ReturnValue.substring(0, htmlindex);
                        }
                        // Blank-line pairs are removed before parsing so they do not end up in
                        // cell text.
                        ReturnValue=ReturnValue.replace("\r\n\r\n","");
                        // now lets clear table before getting new values
                        while (TBL_AXREPORT.getChildCount() >=1) {
                            // Always takes the first child until none remain, because removing a
                            // view shifts the remaining indices down.
                            TableRow row = (TableRow) TBL_AXREPORT.getChildAt(0);
                            TBL_AXREPORT.removeView(row);
                        }


                        // a leading # marks a message from the server
                        if (!ReturnValue.startsWith("#")) {
                            //first line is the header
                            String[] SelectDistinctArray = {""};
                            Integer LineCounter = 0;
                            try {
                                while (ReturnValue.length() > 0) {
                                    // Each record ends with "~"; if text remains with no "~" after
                                    // it, indexOf returns -1, substring throws, and the catch
                                    // below shows that message as a toast.
                                    Integer NextToken = ReturnValue.indexOf("~");// |New Line|
                                    SelectDistinctArray = ReturnValue.substring(0, NextToken).split(",");
                                    // Line zero is stored as the header and is also drawn, styled
                                    // as the header row.
                                    if (LineCounter == 0) {
                                        Header = SelectDistinctArray;
                                    }
                                    addDetailRowToTable(SelectDistinctArray, SelectDistinctArray.length, LineCounter, TBL_AXREPORT, Header, "#e9faea");
                                    // Drops the record just handled and its "~", so the loop ends
                                    // when the text is used up.
                                    ReturnValue = ReturnValue.substring(NextToken + 1);
                                    LineCounter++;
                                }


                            } catch (Exception e) {
                                // Rows added before the failure stay in the table.
                                Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            AlertDialogManager alert = new AlertDialogManager();
                            alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);

                        }
                        // The dialog is closed on both the message path and the table path.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }


                    @Override
                    public void onExceptionOccured(Exception exc) {
                        // Closes the dialog on a failed request; no message is shown to the user.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                }).createRequet().sendRequestText();


            }
        });
    }

    /**
     * Builds one row, styling row number 0 as the header and every other row as data. It draws
     * mlength cells taken from rowValues.
     */
    public void addDetailRowToTable(String[] rowValues, int mlength, int rownumber, TableLayout tableLayout, String[] headerRow, String color) {
        Float fontsize = getResources().getDimension(R.dimen.Text_SmallFont);
        // getDimension returns pixels, and dividing by density gives the size in sp for
        // setTextSize; 21 px at density 1.5 gives 14.
        final int fontsizeSp = (int) (fontsize / getResources().getDisplayMetrics().density);
        // The row is inflated from rowview and the TableRow with id rowdefault is pulled out, so
        // the added view carries that layout's settings.
        TableRow tr = (TableRow) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);

        for (int i = 0; i < mlength; i++) {
            View cell = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView tv = (TextView) cell.findViewById(R.id.txtdefault);
            tv.setPadding(10, 10, 20, 10);
            tv.setTextColor(Color.parseColor("#363636"));
            tv.setGravity(Gravity.LEFT);
            // Even-numbered cells of data rows get the tint passed in as color, giving striped
            // columns.
            if (i % 2 == 0 && rownumber != 0) {
                tv.setBackgroundColor(Color.parseColor(color));
            }
            if (rownumber == 0) {
                // Header row: dark background with white text.
                tr.setBackgroundColor(Color.parseColor("#363636"));
                tv.setTextColor(Color.parseColor("#FFFFFF"));
                tv.setTextSize(fontsizeSp);
                tv.setGravity(Gravity.LEFT);
                tv.setText(rowValues[i].toString());
            } else {
                tr.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv.setTextSize(fontsizeSp);


            }


           // Column type is judged from the header text at the same index, so a data row with more
           // cells than the header would index past its end.
           if ((Header[i].equals("IMG1")) || (Header[i].equals("IMG2"))||(Header[i].equals("IMG3"))  ) {
                // Values of two characters or fewer get no link, so empty or short entries stay
                // plain text.
                if(rownumber != 0  &&   rowValues[i].toString().length()> 2 ) {
                    tv.setClickable(true);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // The image address is a fixed folder plus the file name held in the cell.
                    final String imagepath = "http://images.example/imageupload/ACCIDENT/" + rowValues[i].toString();
                    String link = "<font color=#FF0000><b>" + rowValues[i].toString() + "</b></font>";
                    // The flag-taking fromHtml exists from API 24 (Android N); older devices use
                    // the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv.setText(Html.fromHtml(link, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tv.setText(Html.fromHtml(link));
                    }

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hands the address to ShowImageView with the custom action and a
                            // placeholder details string.
                            Intent showDialog = new Intent(getActivity(), ShowImageView.class);
                            showDialog.setAction(SHOW_DIALOG_ACTION);
                            showDialog.putExtra("Imageurl", imagepath);
                            showDialog.putExtra("details", ".");

                            startActivity(showDialog);
                        }
                    });
                }
            }



            // Every cell's text is set to the raw value here, after the branches above.
            tv.setText(rowValues[i].toString());
            tr.addView(cell);
        }

        // Padding is set after all cells are added, then the finished row is appended at the
        // bottom of the table.
        tr.setPadding(10, 10, 10, 10);
        tableLayout.addView(tr);
    }
}
