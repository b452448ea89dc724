/*
 * Lets the user pick a vehicle and a date range, then fetches that vehicle's time card from the
 * server and fills a table with it. onActivityCreated binds the views and wires listeners: the two
 * date fields open pickers, the search box turns typed text into a vehicle number and VehId when
 * it loses focus, and the details button sends the request. await_VehicletimecardResponse posts
 * the parameters and, on success, rebuilds TBL_TIMECARD from a reply whose records end in "~" and
 * whose cells are split by ",". VehId, ReturnValue and myCalendar are fields shared by these
 * listeners, so the last lookup or pick decides what the next request sends.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Views are found through getActivity() rather than the fragment's own root, so the inflated
 * layout must already be attached to the activity when onActivityCreated runs.
 */
public class VehicleTimeCard extends Fragment {
    RepetativeClass RClass = new RepetativeClass();
    EditText edtvehfind;
    AutoCompleteTextView txtvehno;

    /**
     * Holds raw text from either the vehicle lookup or the server reply; the response handler cuts
     * records off its front until nothing is left.
     */
    String ReturnValue;
    String[] Arr;
    TextView txtFromDate, txtToDate;
    DatePickerDialog.OnDateSetListener fromDateListener, toDateListener;
    /**
     * One calendar serves both date pickers, so each picker opens on whichever date was set last
     * in either field.
     */
    Calendar myCalendar;
    DateFormat fmtDateAndTime;
    TableLayout TBL_TIMECARD;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    /**
     * VehId is the id sent with the request; it is set by a single-match lookup, by the
     * list-parsing loop, or by a popup pick, and checked by the details button.
     */
    String progressMessage, VehId;
    Button btnDetails;
    Button btnHaltDetails;
    ListView lstvw;
    PopupWindow popwindow;
    LinearLayout llyout;
    String strVehicles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vts_vehicletimecard, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        txtFromDate = getActivity().findViewById(R.id.txtfrmdt);
        txtToDate = getActivity().findViewById(R.id.txttodt);
        btnDetails = (Button) getActivity().findViewById(R.id.btnDetails);
        TBL_TIMECARD = (TableLayout) getActivity().findViewById(R.id.TBL_TIMECARD);
        btnHaltDetails = (Button) getActivity().findViewById(R.id.btnHaltDetails);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        myCalendar = Calendar.getInstance();
        // Fields show two-digit day, two-digit month and four-digit year joined by dashes, and the
        // request sends this text unchanged.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        fromDateListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Picker months are zero-based like Calendar.MONTH, so the value goes in with no
                // offset.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, day);
                txtFromDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };
        txtFromDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Hides the keyboard first so it does not stay open over the picker dialog.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The picker starts on the calendar's current value: today at first, later the
                // last date picked in either field.
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), fromDateListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                dpd.show();
            }
        });

        btnHaltDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        toDateListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, day);
                txtToDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };
        txtToDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), toDateListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                dpd.show();
            }
        });
        btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only when a vehicle number is shown, VehId is present and parses as an
                // integer above 0, and both dates are filled; otherwise the click does nothing.
                if (txtvehno.getText().length() > 0 && VehId != null && Integer.valueOf(VehId) > 0 && txtFromDate.getText().length() > 0 && txtToDate.getText().length() > 0) {
                    // The address is assembled from server fields held on the application object,
                    // which is cast to GlobalFunctions above.
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    progressMessage = "pl wait..... Loading.";
                    final HashMap<String, String> params = new HashMap<>();
                    params.put("App", "JobShop");
                    params.put("CASE", "VTS_VEHICLETIMECARD");
                    params.put("VEHID", VehId);
                    params.put("FROMDATE", txtFromDate.getText().toString());
                    params.put("TODATE", txtToDate.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    // A random number gives every request a different parameter value, so two
                    // identical queries never send identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));
                    await_VehicletimecardResponse(url, params);
                }
            }
        });

        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focusing the search box while the vehicle field holds more than two characters
                // clears the old vehicle number.
                if (txtvehno.getText().length()>2 && hasFocus==true)
                {
                    txtvehno.setText("");
                }
                else {
                    // Leaving the search box with at least two characters runs the lookup; the
                    // reply is split on commas, and its second field is either one id or, when
                    // longer than five characters, a list of several vehicles, so a reply without
                    // a comma makes Arr[1] throw.
                    if (edtvehfind.getText().length()>=2 && hasFocus==false) {

                        txtvehno.setText("");
                        ReturnValue = RClass.getvehno(edtvehfind.getText().toString(), getActivity());
                        Arr = ReturnValue.split(",");
                        if (Arr[1].toString().length() > 5) {
                            strVehicles = Arr[1].toString();
                            String vehval, vehids;
                            lstvw = new ListView(getActivity());
                            List vehicleChoices = new ArrayList();
                            vehicleChoices.clear();
                            // The popup is 100 pixels smaller than the screen each way and
                            // focusable; its content is set later by setContentView.
                            popwindow = new PopupWindow(llyout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
                            llyout = new LinearLayout(getActivity());
                            // entries are "vehicleNo$vehicleId" separated by "~"; each new one goes to the top
                            while (strVehicles.length() > 0) {
                                // Every entry must end with "~", because an unterminated tail
                                // gives indexOf -1 and substring then throws. Example:
                                // "AB12$7~CD34$9~" yields rows "CD34 -9" then "AB12 -7", since
                                // each goes in at index 0, and leaves VehId as "9" until a row is
                                // picked.
                                int pos1 = strVehicles.indexOf("~");
                                String tmp = strVehicles.substring(0, pos1);
                                int pos2 = tmp.indexOf("$");
                                vehval = tmp.substring(0, pos2);
                                vehids = tmp.substring(pos2 + 1);
                                VehId = vehids;
                                vehicleChoices.add(0, vehval + " -" + VehId);
                                strVehicles = strVehicles.substring(pos1 + 1);
                            }
                            lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem, vehicleChoices));
                            lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
                            lstvw.setHeaderDividersEnabled(true);
                            lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The row text is split at the last " -", the joiner used where
                                    // the list is built above, back into the vehicle number and id.
                                    String vehid = lstvw.getItemAtPosition(i).toString();
                                    int sep = vehid.lastIndexOf(" -");
                                    txtvehno.setText(vehid.substring(0, sep).trim());
                                    VehId = vehid.substring(sep + 2).trim();
                                    popwindow.dismiss();
                                }
                            });

                            // The header dimension comes back in pixels and is divided by density,
                            // because setTextSize reads its argument as sp; for example, 36 px at
                            // density 2.0 gives 18.
                            float headerFontPx = getResources().getDimension(R.dimen.Text_HeaderFont);
                            int headerTextSize = (int) (headerFontPx / getResources().getDisplayMetrics().density);

                            llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
                            llyout.setOrientation(LinearLayout.VERTICAL);
                            TextView txtheader = new TextView(getActivity());
                            txtheader.setText("SELECT VEHICLE");
                            txtheader.setTextSize(headerTextSize);
                            txtheader.setPadding(20, 20, 10, 20);
                            txtheader.setTypeface(null, Typeface.BOLD);
                            txtheader.setBackgroundColor(Color.parseColor("#ffffff"));
                            TextView txt = new TextView(getActivity());
                            txt.setBackgroundColor(Color.parseColor("#001a09"));
                            txt.setTextSize(headerTextSize);
                            txt.setPadding(20, 20, 10, 20);
                            // A 2-pixel-high dark TextView acts as a rule between the header and
                            // the list.
                            txt.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
                            llyout.addView(txtheader);
                            llyout.addView(txt);
                            llyout.addView(lstvw);
                            popwindow.setContentView(llyout);
                            // The popup is centred over the window of txtvehno, shifted by 10
                            // pixels each way.
                            popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);


                        }
                        else
                        {
                            // Single-match case: the number and id fill directly and no popup is
                            // shown.
                            txtvehno.setText(Arr[0].toString());
                            VehId=Arr[1].toString();
                        }
                    }
                }
            }
        });

    }

    private void await_VehicletimecardResponse(String url, Map<String, String> params) {
        // The builder runs preSendndRequestText before sending and hands the reply body to
        // onServerRespondsWithSuccess.
        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    public void preSendndRequestText() {
                        // The dialog cannot be cancelled by the user; it is closed only near the
                        // end of the success handler.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    public void onServerRespondsWithSuccess(MResultText result) {
                        ReturnValue = result.getResponseText();
                        try {
                            String[] controlArr = new String[1];
                            controlArr[0] = "";
                            String[] cells = controlArr;
                            // Cuts off an HTML page that follows the data; a reply that begins
                            // with "<!DOCTYPE" is not cut, since the test is pos15 > 0.
                            int pos15 = ReturnValue.indexOf("<!DOCTYPE");
                            if (pos15 > 0) {
                                ReturnValue = ReturnValue.substring(0, pos15);
                            }
                            // Removes double blank lines so they do not end up inside a record.
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // Empties the table by removing the first child until none are left;
                            // each child is cast to TableRow.
                            while (TBL_TIMECARD.getChildCount() >= 1) {
                                TableRow ttr = (TableRow) TBL_TIMECARD.getChildAt(0);
                                TBL_TIMECARD.removeView(ttr);
                            }
                            // A reply starting with "#" is a message, not data: it is shown in a
                            // dialog and the table stays empty.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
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
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                int i = 0;
                                try {
                                    // Each "~"-ended record becomes one row with its cells split
                                    // on commas; "a,b,c~d,e~" gives row 0 with three cells and row
                                    // 1 with two. The counter i starts at 0 and is passed with the
                                    // "TIMECARD" tag and a colour.
                                    while (ReturnValue.length() > 0) {
                                        int pos1 = ReturnValue.indexOf("~");
                                        String tmp = ReturnValue.substring(0, pos1);
                                        cells = tmp.split(",");
                                        TBL_TIMECARD.addView(RClass.addDetailRowToTable(cells, cells.length, i, getActivity(), "TIMECARD", "#e7edf9"));
                                        ReturnValue = ReturnValue.substring(pos1 + 1);
                                        i = i + 1;
                                    }
                                } catch (Exception e) {
                                    // A parse failure, such as trailing text without "~", stops
                                    // adding rows and shows the exception message in a toast; rows
                                    // already added stay in the table.
                                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            // Closes the dialog once the rows or the message are shown.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception localException) {
                        }
                    }

                    public void onExceptionOccured(Exception ex) {
                    }

                })
                .createRequet()
                .sendRequestText();
    }
}
