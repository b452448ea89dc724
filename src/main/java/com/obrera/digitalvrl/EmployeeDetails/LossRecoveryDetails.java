/*
 * Shows a signed-in employee's loss-recovery figures for a chosen month and year as rows of a
 * table. When the fragment's activity is created, the month and year spinners are filled and
 * preset to today, the employee's name is shown, and a button listener is attached. A press builds
 * a GET-style URL from the spinner values and the employee id held by the application object, then
 * sends it through WatchVolleyResponse. A progress dialog is shown before the request and
 * dismissed on success. The text reply is then split into records, and each record becomes a row
 * of five cells followed by a thin divider row.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import androidx.fragment.app.Fragment;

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

public class LossRecoveryDetails extends Fragment {

    /**
     * Created in the request's pre-send callback and dismissed in its success callback, so the two
     * callbacks share this one field.
     */
    ProgressDialog progressDialog;


    TextView tvEmpName;
    String stringtext;
    String ProgressMessage;
    /**
     * Raw text of the last successful reply; only the part before "<!DOCTYPE" is parsed.
     */
    String ReturnValue;
    int requestCode;
    /**
     * Application object cast to GlobalFunctions; it supplies the employee name and id and the
     * server address parts used to build the URL.
     */
    GlobalFunctions GF;
    /**
     * Spinner values captured at click time and placed, quoted, into the URL's MONTH and YEAR
     * parameters.
     */
    String MonthSelected;
    String YearSelected;
    Spinner spnrMonth, spnrYear;
    Button dspdata;

    /**
     * Result table; child 0 is kept as the header row, and every later child is a data row or a
     * divider row added by the response handler.
     */
    TableLayout TBL;

    public LossRecoveryDetails() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only inflates the layout; the views are looked up later, in onActivityCreated, once the
        // layout is attached to the activity.
        View v = inflater.inflate(R.layout.lossrecovery, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the hosting activity, so they must exist in the activity's view
        // tree by the time this runs.
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrmth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnryear);
        dspdata = (Button) getActivity().findViewById(R.id.btnLoss);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        tvEmpName = (TextView) getActivity().findViewById(R.id.txtEmpName);
        // getEmpName() must not return null here, or toString() throws before the spinners are set
        // up.
        tvEmpName.setText(GF.getEmpName().toString());

        TBL = (TableLayout) getActivity().findViewById(R.id.tablelt);

        TBL.setStretchAllColumns(true);
        TBL.bringToFront();

        List<String> list = new ArrayList<String>();
        // Offers the current year and the two before it, oldest first; in 2024 the list is "2022",
        // "2023", "2024".
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2));
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        final ArrayAdapter<String> spnrYearAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list);
        spnrYearAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(spnrYearAdapter);
        spnrYear.setSelection(1); // previous year as the initial selection

        // Two-digit strings, so the value sent as MONTH always has a leading zero for months one
        // to nine.
        List<String> listMonth = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");

        final ArrayAdapter<String> spnrMonthAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, listMonth);
        spnrMonthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(spnrMonthAdapter);

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);

        // Moves the year spinner to the current year, the last entry (position 2), replacing the
        // earlier selection of position 1.
        spnrYear.setSelection(spnrYearAdapter.getPosition(String.valueOf(year)));
        // Calendar.MONTH counts from zero, so month + 1 is the calendar month; below 9 it gets a
        // leading "0" to match the list, e.g. MONTH 3 gives "04", while MONTH 10 gives "11".
        if (month < 9)
            spnrMonth.setSelection(spnrMonthAdapter.getPosition("0" + String.valueOf(month + 1)));
        else
            spnrMonth.setSelection(spnrMonthAdapter.getPosition(String.valueOf(month + 1)));

        dspdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MonthSelected = String.valueOf(spnrMonth.getSelectedItem());
                YearSelected = String.valueOf(spnrYear.getSelectedItem());

                ProgressMessage = "pl wait. Loading Data ... ";

                // MONTH and YEAR are sent wrapped in single quotes, e.g. MONTH='04'&YEAR='2024',
                // alongside the fixed App and CASE values and the employee id.
                String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=LOSSRECOVERY&EMPID=" + GF.getEmpId().toString() + "&MONTH='" + MonthSelected + "'&YEAR='" + YearSelected + "'";
                Map<String, String> MData = new HashMap<String, String>();
                // Adds a freshly generated random number under "ABC", so the parameters differ on
                // every request.
                MData.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity()).toUrl(Url).withParams(MData).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {

                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();

                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        try {
                            TableRow rowtxt = null;

                            ReturnValue = resultText.getResponseText();

                            // The dialog is closed before parsing starts, so it goes away even if
                            // the reply turns out to be malformed.
                            if (progressDialog.isShowing()==true){
                                progressDialog.dismiss();
                            }
                            {
                                // Keeps only the text before "<!DOCTYPE"; if that marker is
                                // missing, indexOf gives -1, substring throws, and the catch below
                                // ends the handler with the table unchanged.
                                String records = ReturnValue.substring(0, ReturnValue.indexOf("<!DOCTYPE"));
                                // Always removes child 1 until only child 0 remains, which clears
                                // all earlier data and divider rows while keeping the header.
                                while (TBL.getChildCount() > 1) {
                                    TableRow rows = (TableRow) TBL.getChildAt(1);
                                    TBL.removeView(rows);
                                }
                                TableRow rowbar = null;
                                TextView viewbar;
                                String ActualVal = null;
                                DisplayMetrics metrics = getActivity().getBaseContext().getResources().getDisplayMetrics();
                                int Column1Width = 0;
                                Column1Width = Math.round(getResources().getDimension(R.dimen.saltabcolwidth) * (metrics.xdpi / 160f));
                                DisplayMetrics resMetrics = getResources().getDisplayMetrics();
                                int pixels = (int)getResources().getDimension(R.dimen.Text_SmallFont);
                                // Turns the pixel size of Text_SmallFont back into
                                // density-independent units for setTextSize; 24 px at density 2.0
                                // gives 12.
                                int SmallFont = (int) (pixels / resMetrics.density);
                                // each record ends with '~' and holds six '$'-separated fields
                                while (records.length() > 0) {
                                    // Each pass reads one record up to its "~" and then drops it,
                                    // so the text must end with "~"; a missing one makes substring
                                    // throw.
                                    int ret = records.indexOf("~");
                                    String record = (records.substring(0, ret));
                                    // The six fields are peeled off left to right, each taken up
                                    // to the next "$"; for "V1$01/05$100$40$40$60~" they are V1,
                                    // 01/05, 100, 40, 40 and 60.
                                    int retd1 = record.indexOf("$");
                                    String VrlRefNo = record.substring(0, retd1);
                                    ActualVal = record.substring(retd1 + 1);
                                    int retd2 = ActualVal.indexOf("$");
                                    String LossDate = ActualVal.substring(0, retd2);
                                    ActualVal = ActualVal.substring(retd2 + 1);
                                    int retd3 = ActualVal.indexOf("$");
                                    String TotalAchive = ActualVal.substring(0, retd3);
                                    ActualVal = ActualVal.substring(retd3 + 1);
                                    int retd4 = ActualVal.indexOf("$");
                                    String RecoveryAchive = ActualVal.substring(0, retd4);
                                    ActualVal = ActualVal.substring(retd4 + 1);
                                    int retd5 = ActualVal.indexOf("$");
                                    String AchPercentage = ActualVal.substring(0, retd5);
                                    String Pendingamt = ActualVal.substring(retd5 + 1);
                                    // Rows and cells use the activity's base context, with black
                                    // text set on each cell.
                                    rowtxt = new TableRow(getActivity().getBaseContext());
                                    TextView column1 = new TextView(getActivity().getBaseContext());
                                    column1.setTextColor(Color.BLACK);
                                    column1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    column1.setGravity(Gravity.LEFT);
                                    column1.setPadding(10,0,0,0);
                                    column1.setTextSize(SmallFont);

                                    TextView column2 = new TextView(getActivity().getBaseContext());
                                    column2.setTextColor(Color.BLACK);
                                    column2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    column2.setGravity(Gravity.CENTER);
                                    column2.setTextSize(SmallFont);

                                    TextView column3 = new TextView(getActivity().getBaseContext());
                                    column3.setTextColor(Color.BLACK);
                                    column3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    column3.setGravity(Gravity.LEFT);
                                    column3.setTextSize(SmallFont);

                                    TextView column4 = new TextView(getActivity().getBaseContext());
                                    column4.setTextColor(Color.BLACK);
                                    column4.setGravity(Gravity.LEFT);
                                    column4.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    column4.setTextSize(SmallFont);


                                    TextView column5 = new TextView(getActivity().getBaseContext());
                                    column5.setTextColor(Color.BLACK);
                                    column5.setGravity(Gravity.LEFT);
                                    column5.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                                    column5.setTextSize(SmallFont);

                                    // Cell order differs from field order: percentage, date,
                                    // recovery, total, pending; the sample record shows 40, 01/05,
                                    // 40, 100, 60.
                                    column1.setText(AchPercentage.toString());
                                    column2.setText(LossDate.toString());
                                    column3.setText(RecoveryAchive.toString());
                                    column4.setText(TotalAchive.toString());
                                    column5.setText(Pendingamt.toString());


                                    rowtxt.addView(column1);
                                    rowtxt.addView(column2);
                                    rowtxt.addView(column3);
                                    rowtxt.addView(column4);
                                    rowtxt.addView(column5);


                                    TBL.addView(rowtxt);
                                    // Each data row is followed by a divider row holding a single
                                    // 1-pixel-high coloured TextView.
                                    rowbar = new TableRow(getActivity().getBaseContext());
                                    rowbar.setDividerPadding(5);
                                    viewbar = new TextView(getActivity().getBaseContext());
                                    viewbar.setBackgroundColor(Color.rgb(220, 30, 244));
                                    viewbar.setHeight(1);
                                    TableRow.LayoutParams r = new TableRow.LayoutParams();
                                    // Spans 22 columns so the single divider cell stretches across
                                    // the full row width.
                                    r.span = 22;
                                    rowbar.addView(viewbar, r);
                                    TBL.addView(rowbar);
                                    // Drops the record just shown together with its "~", and the
                                    // loop ends once nothing is left after the last record.
                                    records = records.substring(ret + 1);
                                }
                            }
                        } catch (Exception ex) {


                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {


                    }
                }).createRequet().sendRequestText();

            }
        });

    }

    }
