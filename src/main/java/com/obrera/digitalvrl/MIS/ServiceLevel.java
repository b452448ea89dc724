/*
 * Shows a service-level report for a chosen city and date as a table built from a server reply.
 * onActivityCreated wires the views, loads the city suggestions and sets up a date picker that
 * writes back into the date field. The button posts the city, date and user identity through
 * WatchVolleyResponse. The success callback clears the table, trims the reply and splits it into
 * '~'-separated rows of ','-separated fields, each added by addDetailRowToTable. Row 0 is drawn as
 * the header.
 */
package com.obrera.digitalvrl.MIS;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ServiceLevel extends Fragment{
    Spinner spnrMonth, spnrYear;
    AutoCompleteTextView edtFromCity;
    Button btnShow;
    TableLayout TBLServiceLevel;
    GlobalFunctions GF;
    TextView edtdate;
    DatePickerDialog.OnDateSetListener dateListener;
    DateFormat fmtDateAndTime;
    Calendar myCalendar;
    String[] Arr;
    String CityString = "";
    RepetativeClass CityClass;
    /**
     * ProgressMessage is read by the progress dialog when a request starts, so it must be set
     * before sendRequestText is called.
     */
    String ProgressMessage = "", ReturnValue = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.mis_servicelevel_report, container, false);
        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity rather than rootView, so this only works once
        // the fragment's layout is attached to the activity's hierarchy, which is why it runs here
        // and not in onCreateView.
        edtFromCity = (AutoCompleteTextView) getActivity().findViewById(R.id.edtFromCity);
        btnShow = (Button) getActivity().findViewById(R.id.btnDisplay);
        TBLServiceLevel = (TableLayout) getActivity().findViewById(R.id.TBLServiceLevel);
        edtdate = (TextView) getActivity().findViewById(R.id.edtdate);
        GF = ((GlobalFunctions) getActivity().getApplicationContext());
        // permitAll lifts StrictMode's main-thread checks for the whole thread, so disk or network
        // work done on the UI thread (such as the city list load below) is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        myCalendar = Calendar.getInstance();
        // Fixes the date text sent as DDATE to day-month-year with two-digit day and month, using
        // US locale so digits do not vary with the device language.
        fmtDateAndTime = new SimpleDateFormat( "dd-MM-yyyy", Locale.US);
        // Calendar and DatePicker both use zero-based months, so monthOfYear is stored as-is.
        // myCalendar keeps the last pick so the next dialog reopens on it.
        dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtdate.setText(fmtDateAndTime
                        .format(myCalendar.getTime()));
            }
        };
        // Opening the picker from a touch and hiding the keyboard keeps the date field from being
        // typed into. Returning false leaves the event unconsumed, so the view still handles it
        // normally.
        edtdate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), dateListener,
                        myCalendar.get(Calendar.YEAR), myCalendar
                        .get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH)).show();
                return false;
            }
        });
        CityClass = new RepetativeClass();
        CityString = CityClass.ALLCITYList(getActivity());
        // The city source is one comma-joined string. An empty string splits into a single empty
        // element, which the check below treats as "no list downloaded".
        Arr = CityString.split(",");
        if (Arr[0].equals("")) {
            Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
        } else {
            List<String> wordList = Arrays.asList(Arr);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, wordList);
            edtFromCity.setAdapter(adapter);
            edtFromCity.setThreshold(0);
            Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
        }
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is only sent when some city text is present. If no date was picked,
                // DDATE is sent as whatever text the field holds.
                if (edtFromCity.getText().length() > 0) {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "SERVICELEVEL");
                    params.put("FROMCITY", edtFromCity.getText().toString());
                    params.put("DDATE", edtdate.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A random number gives every request a different parameter set.
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        // The dialog is held in the callback object so the success and error
                        // handlers can dismiss the one shown for this request.
                        ProgressDialog pd;

                        @Override
                        public void preSendndRequestText() {
                            pd = new ProgressDialog(getActivity());
                            pd.setIndeterminate(true);
                            pd.setCancelable(false);
                            pd.setIcon(R.drawable.digitalvrl);
                            pd.setTitle(R.string.app_name);
                            pd.setMessage(ProgressMessage);
                            pd.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText result) {
                            if (getActivity() == null) return; // the screen was left or rotated meanwhile
                            String[] Job = new String[1];
                            String ParsingString = result.getResponseText();
                            Job[0] = "";
                            int i = 0;
                            double PEP = Double.valueOf(0), Currentprofit = Double.valueOf(0);
                            int pos = ParsingString.indexOf("<!DOCTYPE");
                            // Removes child 0 until the table is empty, so every old row is
                            // cleared before new rows are added. The cast assumes every child is a
                            // TableRow.
                            while (TBLServiceLevel.getChildCount() >= 1) {
                                TableRow T = (TableRow) TBLServiceLevel.getChildAt(0);
                                TBLServiceLevel.removeView(T);
                            }
                            // Only a "<!DOCTYPE" found after the start is cut off. A reply that
                            // begins with it (pos 0) or lacks it (-1) is kept whole.
                            if (pos > 0) {
                                ParsingString = ParsingString.substring(0, pos);
                            }
                            ParsingString = ParsingString.replace("\r\n\r\n", "");
                            // A reply starting with '#' is a server message, shown without the
                            // '#'. Anything else is table data.
                            if (ParsingString.toString().startsWith("#")) {
                                Toast.makeText(getActivity(), ParsingString.substring(1).toString(), Toast.LENGTH_LONG).show();
                            } else if (!ParsingString.toString().startsWith("#")) {
                                try {
                                    // Every row is drawn with 17 columns. Each row, including the
                                    // last, must end with '~'; otherwise indexOf gives -1,
                                    // substring throws, and the catch shows the error while
                                    // keeping rows already added.
                                    int j = 17;
                                    // rows are separated by '~', columns by ','
                                    while (ParsingString.length() > 0) {
                                        pos = ParsingString.indexOf("~");
                                        // The -1 limit keeps trailing empty fields, so "a,b,,"
                                        // yields four entries. A row with fewer than 17 fields
                                        // still throws when a cell is filled, which the catch
                                        // reports.
                                        Job = ParsingString.substring(0, pos).split(",", -1);
                                        // i counts rows from 0, so the first row of the reply
                                        // becomes the header.
                                        addDetailRowToTable(Job, j, i);
                                        ParsingString = ParsingString.substring(pos + 1);
                                        i++;
                                    }
                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edtFromCity.getWindowToken(), 0);
                        }

                        @Override
                        public void onExceptionOccured(Exception e) {
                            pd.dismiss();
                        }
                    }).createRequet().sendRequestText();

                } //end if
            }
        });
    }
    /**
     * Builds one TableRow with totalColumn cells from Job and appends it to TBLServiceLevel. rowNo
     * 0 gets header styling and every other row gets data styling.
     */
    public void addDetailRowToTable(String[] Job, int totalColumn, int rowNo) {
        float HMdp = getResources().getDimension(R.dimen.Text_SmallFont);
        float mult = getResources().getDisplayMetrics().density;
        // Converts the pixel dimension back to its dp value so setTextSize, which takes sp, shows
        // the same size. For example, 12dp at density 2.0 is 24px, and 24 / 2.0 gives 12.
        int sp = (int) (HMdp / mult);
        View ptrRowLayout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
        TableRow RW;
        RW = (TableRow) ptrRowLayout.findViewById(R.id.rowdefault);
        for (int ss = 0; ss < totalColumn; ss++) {
            View ptrTXTLayout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView TXT = (TextView) ptrTXTLayout.findViewById(R.id.txtdefault);
            TXT.setPadding(10, 10, 20, 10);
            TXT.setTextColor(Color.parseColor("#363636"));
            TXT.setGravity(Gravity.LEFT);
            // Data rows tint the even columns (0, 2, 4, …) light green. The header is left
            // untinted.
            if (ss % 2 == 0 && rowNo != 0) {
                TXT.setBackgroundColor(Color.parseColor("#e9faea"));
            }
            if (rowNo == 0) {
                RW.setBackgroundColor(Color.parseColor("#363636"));
                TXT.setTextColor(Color.parseColor("#FFFFFF"));
                TXT.setTextSize(sp);
            } else {
                RW.setBackgroundColor(Color.parseColor("#FFFFFF"));
                TXT.setTextSize(sp);
            }
            TXT.setText(Job[ss].toString());
            // A cell from column 2 onward whose text parses as an integer gets a '%' suffix, so
            // "95" shows "95%". Text such as "12.5" or a name throws in parseInt and is left
            // unchanged.
            try {
                int a = Integer.parseInt(Job[ss]);
                int b = Integer.parseInt(Job[ss]);
                if (a == b && ss >= 2) {
                    TXT.setText(Job[ss].toString() + "%");
                }
            } catch (Exception ex) {

            }
            // The inflated txtview root is added, not TXT itself, so any wrapper in that layout
            // stays around the text.
            RW.addView(ptrTXTLayout);
        }
        RW.setPadding(10, 10, 10, 10);
        TBLServiceLevel.addView(RW);
    }
}
