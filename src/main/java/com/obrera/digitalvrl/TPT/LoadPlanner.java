/*
 * Shows a load-planner table for a chosen TPT and date, filled from a server reply. The TPT field
 * gets its suggestions from RClass, and the date field is filled through a date picker. The show
 * button posts both values, with device details, to a server page. The reply is a run of records,
 * each ending in "~" with fields split by commas, and addDetailRowToTable turns each record into
 * one table row. When column 9 of a record differs from the record before it, a header row showing
 * an arrival date goes above that row.
 */
package com.obrera.digitalvrl.TPT;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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

public class LoadPlanner extends Fragment {

    /**
     * Created in preSendndRequestText and dismissed at the end of onServerRespondsWithSuccess, so
     * both callbacks share this one field.
     */
    ProgressDialog progressDialog;
    GlobalFunctions GF;
    /**
     * ReturnValue first holds the comma-separated TPT list, then is reused for each server reply,
     * which the parse loop cuts down record by record.
     */
    String ReturnValue, progressMessage;
    Button btnShow;
    TableLayout TBLPlanner;
    AutoCompleteTextView txtToTPT;
    RepetativeClass RClass = new RepetativeClass();
    Calendar myCalendar;
    DateFormat fmtDateAndTime;
    DatePickerDialog.OnDateSetListener dateSetListener;
    TextView edtBookDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tpt_loadplanner, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // To find the view elements using views id  //
        txtToTPT = getActivity().findViewById(R.id.edttpt);
        btnShow = getActivity().findViewById(R.id.btnShow);
        edtBookDate = getActivity().findViewById(R.id.edtDate);
        TBLPlanner = getActivity().findViewById(R.id.TBLLOADPLANNER);


        // The application object supplies the server address parts (Serverhttp, ServerIp,
        // ServerPrefix) and the IMEI sent with each request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        progressMessage = "Loading TPT List";
        ReturnValue = RClass.TPTList(getActivity());
        // Splitting on commas gives one suggestion per entry, so "A,B" becomes the two choices "A"
        // and "B".
        List<String> tptlist = Arrays.asList(ReturnValue.split(","));
        ArrayAdapter stringArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, tptlist);
        txtToTPT.setAdapter(stringArrayAdapter);
        txtToTPT.setThreshold(0);		//Change it for different constrain//
        // Opens the suggestion list as soon as the screen appears, before the user types anything.
        txtToTPT.showDropDown();

        myCalendar = Calendar.getInstance();
        // The dd-MM-yyyy pattern puts day, month and year at fixed positions. The substring calls
        // in the show handler and in addDetailRowToTable depend on those positions.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker gives a zero-based month, the same as Calendar.MONTH expects, so it
                // is stored without adjustment.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                edtBookDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };

        edtBookDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date field opens a picker, so the soft keyboard is hidden first to keep it
                // from covering the dialog.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The picker opens on the last chosen date, or on today if none has been chosen
                // yet, because myCalendar keeps the previous pick.
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only sent when both the date and the TPT are filled in; otherwise
                // the click does nothing.
                if (edtBookDate.getText().length() > 0 && txtToTPT.getText().length() > 0) {
                    progressMessage = "Generate Load Planner";
                    String sip = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    String sBookDate = edtBookDate.getText().toString();
                    // Rebuilds the date as yyyy-MM-dd from fixed positions of dd-MM-yyyy:
                    // characters 6–10 are the year, 3–5 the month and 0–2 the day.
                    sBookDate = sBookDate.substring(6, 10).toString() + "-" + sBookDate.substring(3, 5).toString() + "-" + sBookDate.substring(0, 2).toString();

                    Map<String, String> header = new HashMap<String, String>();
                    header.put("App", "JobShop");
                    header.put("CASE", "LOADPLANNER");
                    header.put("TOTPT", txtToTPT.getText().toString());
                    header.put("DATE", sBookDate.toString());
                    header.put("IMEINO", GF.getIMEINo().toString());
                    // A new random number is added on every click, so no two requests carry
                    // identical parameters.
                    header.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(sip)
                            .withParams(header)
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
                                public void onServerRespondsWithSuccess(MResultText mResultText) {
                                    ReturnValue = mResultText.getResponseText();
                                    String jobloan_row[] = new String[1];

                                    // Cuts the text off where "<!DOCTYPE" starts, keeping only the
                                    // data before it. A match at position 0 is left as is, because
                                    // the test is pos > 0.
                                    int pos = ReturnValue.indexOf("<!DOCTYPE");
                                    if (pos > 0)
                                        ReturnValue = ReturnValue.substring(0, pos);
                                    // Removes doubled line breaks so that they do not end up
                                    // inside the first record's fields.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Removes every row except child 0, which keeps the heading
                                    // row and stops rows from a previous request from piling up.
                                    while (TBLPlanner.getChildCount() >= 2) {
                                        TableRow tblrRow = (TableRow) TBLPlanner.getChildAt(1);
                                        TBLPlanner.removeView(tblrRow);
                                    }
                                    // A reply starting with "#" is treated as a message. It is
                                    // shown in a dialog and no rows are built.
                                    if (ReturnValue.startsWith("#")) {
                                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                                        dialogBuilder.setMessage(ReturnValue)
                                                .setTitle("Info").setCancelable(false)
                                                .setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.cancel();
                                                    }
                                                });
                                        dialogBuilder.create().show();
                                    } else {
                                        // Data rows alternate between white and light blue. The
                                        // colour is flipped once per record, whether or not a
                                        // header row comes before it.
                                        String sColor = "#FFFFFF";
                                        int iLastJobNo = 0;
                                        int iFirstRow = 0;
                                        try {
                                            while (ReturnValue.length() > 0) {
                                                // Each record must end with "~". If the last record
                                                // has none, indexOf returns -1 and substring throws.
                                                // The catch below then shows the error, and rows
                                                // already added stay in the table.
                                                int iFr = ReturnValue.indexOf("~");
                                                jobloan_row = ReturnValue.substring(0, iFr).split(",");
                                                if (sColor.equals("#FFFFFF"))
                                                    sColor = "#ebf6fc";
                                                else
                                                    sColor = "#FFFFFF";
                                                // Column 9 groups the records. Because iLastJobNo
                                                // starts at 0, the first record opens a group unless
                                                // its value is "0". For the values 400, 400, 401,
                                                // header rows appear above the first and third
                                                // records. A value that is not a number makes
                                                // Integer.valueOf throw, which ends the loop.
                                                if (!jobloan_row[9].toString().equals(String.valueOf(iLastJobNo))) {
                                                    iLastJobNo = Integer.valueOf(jobloan_row[9].toString());
                                                    iFirstRow = 1;
                                                } else
                                                    iFirstRow = 0;

                                                // Passing 10 makes addDetailRowToTable show columns
                                                // 0–7. Columns 8 and 9 are used only for colouring
                                                // and grouping.
                                                addDetailRowToTable(jobloan_row, 10, sColor, iFirstRow);
                                                ReturnValue = ReturnValue.substring(iFr + 1);
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // The dialog is closed only after the table is rebuilt, so the
                                    // user cannot press show again while rows are still being
                                    // added.
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(txtToTPT.getWindowToken(), 0);
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }


                            }).createRequet().sendRequestText();


                }
            }
        });

    }

    /**
     * Adds one detail row to TBLPlanner. When iFirstRow is 1, it first adds a grey header row with
     * an arrival date. The row uses iLoop - 2 cells, and its colour comes from sRowColor unless
     * column 8 is "T".
     */
    public void addDetailRowToTable(String mJobloan_row[], int iLoop, String sRowColor, int iFirstRow) {
        float tf = getResources().getDimension(R.dimen.Text_SmallFont);
        // setTextSize takes scaled units, so the pixel size of the dimension is divided by the
        // screen density to get back the value it was defined with.
        int txtSize = (int) (tf / getResources().getDisplayMetrics().density);

        if (iFirstRow == 1) {
            LayoutInflater Minflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View tableRrowView = Minflater.inflate(R.layout.rowview, null);

            LayoutInflater MRowtextView = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View txtRowTextiew = MRowtextView.inflate(R.layout.txtview, null);
            TableRow trRow = (TableRow) tableRrowView.findViewById(R.id.rowdefault);
            TextView txtView = (TextView) txtRowTextiew.findViewById(R.id.txtdefault);
            txtView.setPadding(10, 15, 5, 15);

            SpannableString sNewtitlemsg = new SpannableString("");
            // Group "400" shows the chosen date itself, and every other group shows the next day.
            if (mJobloan_row[9].toString().equals("400")) {
                sNewtitlemsg = new SpannableString("ARRIVAL ON " + edtBookDate.getText().toString());
            } else {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat fdf = new SimpleDateFormat("dd-MM-yyyy");
                    String sBookDate = edtBookDate.getText().toString();
                    // Rebuilds yyyy-MM-dd from dd-MM-yyyy, parses it, adds one day and formats it
                    // back. Calendar handles month and year ends, so the last day of a month turns
                    // into the first of the next.
                    sBookDate = sBookDate.substring(6, 10).toString() + "-" + sBookDate.substring(3, 5).toString() + "-" + sBookDate.substring(0, 2).toString();
                    Calendar cl = Calendar.getInstance();
                    cl.setTime(sdf.parse(sBookDate));
                    cl.add(Calendar.DATE, 1);
                    sBookDate = fdf.format(cl.getTime());
                    sNewtitlemsg = new SpannableString("ARRIVAL ON " + sBookDate);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }
            sNewtitlemsg.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), String.valueOf(sNewtitlemsg).length(), sNewtitlemsg.length(), 0);
            // toString drops any spans. The white text comes from setTextColor below.
            txtView.setText(sNewtitlemsg.toString());
            txtView.setTextSize(txtSize);
            txtView.setTextColor(Color.parseColor("#FFFFFF"));
            txtView.setGravity(Gravity.LEFT);
            trRow.setBackgroundColor(Color.parseColor("#798c97"));
            trRow.addView(txtRowTextiew);
            TBLPlanner.addView(trRow);
        }

        LayoutInflater Minflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tableRrowView = Minflater.inflate(R.layout.rowview, null);
        TableRow trRow = (TableRow) tableRrowView.findViewById(R.id.rowdefault);
        // With iLoop 10 this loop makes eight cells, one for each of columns 0 through 7.
        for (int index = 0; index < iLoop - 2; index++) {
            LayoutInflater MRowtextView = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View txtRowTextiew = MRowtextView.inflate(R.layout.txtview, null);

            final TextView htxtView = (TextView) txtRowTextiew.findViewById(R.id.txtdefault);
            htxtView.setPadding(10, 10, 5, 10);
            // Column 4 has its dashes turned into commas for display.
            if (index == 4)
                htxtView.setText(mJobloan_row[index].toString().replace("-", ","));
            else
                htxtView.setText(mJobloan_row[index].toString());

            if (index == 0 || index == 1 || index == 3 || index == 4 || index == 6)
                htxtView.setGravity(Gravity.LEFT);
            else
                htxtView.setGravity(Gravity.RIGHT);

            // Columns 1, 3 and 5 get a pale yellow cell background on top of the row colour.
            if (index == 1 || index == 3 || index == 5)
                htxtView.setBackgroundColor(Color.parseColor("#fcf7e1"));

            // Column 7 holds the driver's phone number, and tapping it offers to call that number.
            if (index == 7) {
                htxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A 10-digit number gets "91" put in front, and the call URI later adds
                        // "+". The text is changed in place, so on the next tap its length is 12
                        // and the prefix is not added again.
                        if (htxtView.length() == 10)
                            htxtView.setText("91" + htxtView.getText().toString());

                        htxtView.setAutoLinkMask(Linkify.PHONE_NUMBERS);
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                        // The dialog names the vehicle from column 1 of the same record, which the
                        // listener holds on to.
                        dialogBuilder.setMessage("Vehicle No. " + mJobloan_row[1].toString())
                                .setTitle("Call Driver ?...").setCancelable(true)
                                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .setIcon(R.drawable.digitalvrl)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                                        // The number is read from the cell when OK is pressed, so
                                        // it includes any prefix added above.
                                        callIntent.setData(Uri.parse("tel:+" + htxtView.getText().toString().trim()));
                                        GlobalFunctions.startCall(getActivity(), callIntent);
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = dialogBuilder.create();
                        alert.show();
                    }
                });
            }

            htxtView.setTextSize(txtSize);
            trRow.addView(txtRowTextiew);
        }

        // A "T" in column 8 turns the whole row yellow, which replaces the alternating colour.
        if (mJobloan_row[8].toString().equals("T"))
            trRow.setBackgroundColor(Color.parseColor("#f5f470"));
        else
            trRow.setBackgroundColor(Color.parseColor(sRowColor));
        TBLPlanner.addView(trRow);

    }


    @Override
    public void onResume() {
        super.onResume();

        // Keeps the screen in portrait while this fragment is in the foreground.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Lets the screen rotate freely again once the fragment is paused.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

}
