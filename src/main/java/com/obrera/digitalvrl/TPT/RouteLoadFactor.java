/*
 * Shows a route load-factor report as a table, for a chosen booking branch, destination, month and
 * year. The view setup hook fills the year and month pickers and the state list, and loads the
 * destination autocomplete from a comma-separated string. Choosing a state requests that state's
 * booking-branch list, which feeds the "from" autocomplete. The Display button requests the
 * report, parses records ending in "~" into comma-separated fields and adds each record to the
 * table through addDetailRowToTable. Both server callbacks share the ReturnValue field, and the
 * progress dialog shows the progressMessage value held when the request is sent.
 */
package com.obrera.digitalvrl.TPT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteLoadFactor extends Fragment {
    Spinner spnrstate;
    AutoCompleteTextView txtFromTPT, txtToTPT;
    Spinner spnrYear, spnrMonth;
    Button btnDisplay;
    TableLayout TBLROUTLF;
    /**
     * Created anew in each report request's pre-send callback and dismissed after the response is
     * handled; until then it stays null.
     */
    ProgressDialog progressDialog = null;
    /**
     * Shared by every request path; only the report request's pre-send callback reads it, so the
     * value set just before that request is the one shown.
     */
    String progressMessage;
    GlobalFunctions GF;
    /**
     * Last server response text from either request, trimmed in place; the Display button's
     * validation branch also reads it.
     */
    String ReturnValue;

    RepetativeClass RClass = new RepetativeClass();
    /**
     * Only inflates the layout; views are looked up later in onActivityCreated through the
     * activity, so they must be part of the inflated layout by then.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tpt_route_vehiclelist, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through getActivity() rather than the fragment's own view, so these ids
        // are resolved in the whole activity hierarchy.
        spnrstate = (Spinner)getActivity().findViewById(R.id.spnrState);
        txtFromTPT = (AutoCompleteTextView)getActivity().findViewById(R.id.txtFRMTPT);
        txtToTPT = (AutoCompleteTextView)getActivity().findViewById(R.id.txtTOTPT);
        btnDisplay = (Button)getActivity().findViewById(R.id.btnDisplay);
        spnrMonth = (Spinner)getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner)getActivity().findViewById(R.id.spnrYear);
        TBLROUTLF = (TableLayout)getActivity().findViewById(R.id.TBLROUTLF);
        GF = (GlobalFunctions)getActivity().getApplicationContext();


        //Fill List
        List<String> list = new ArrayList<String>();
        // The year list always holds exactly two entries, the previous year and then the current
        // one, e.g. "2023" and "2024" when the current year is 2024.
        String cyear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        list.add(cyear);
        list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, list);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spnrYear.setAdapter(adapter);



        // Zero-padded two-digit months, so the selection below must build a padded string to find
        // its position.
        List<String> MonthList = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<String> monthadapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, MonthList);

        // Specify the layout to use when the list of choices appears
        monthadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spnrMonth.setAdapter(monthadapter);

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, e.g. 0 for January and 11 for December.
        int month = cal.get(Calendar.MONTH);

        // The current year is always the second list entry, so this selects position 1.
        spnrYear.setSelection(adapter.getPosition(String.valueOf(year)));
        // Adds one to the zero-based month and pads values below 10, e.g. month 2 becomes "03" and
        // month 9 becomes "10", matching the MonthList entries.
        String monthText = month < 9 ? "0" + String.valueOf(month + 1) : String.valueOf(month + 1);
        spnrMonth.setSelection(monthadapter.getPosition(String.valueOf(monthText)));



        // Spinner StateList
        List<String> statelist = Arrays.asList(GF.getStateList());

        // Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,statelist);
        // Specify the layout to use when the list of choices appears
        adapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spnrstate.setAdapter(adapter1);
        // The list entries come straight from GlobalFunctions.getStateList(), and the "SELECT
        // STATE" entry checked in the listener must match one of them exactly for that check to
        // work.
        spnrstate.setGravity(Gravity.LEFT);

        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // getChildAt(0) is the spinner's displayed view; the entry at position 0 is shown
                // in red and the others in dark gray.
                if(pos==0) {
                    ((TextView)parent.getChildAt(0)).setTextColor(Color.RED);
                }
                else{
                    ((TextView)parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView)parent.getChildAt(0)).setGravity(Gravity.LEFT);

                // Clearing the text and the adapter first means branches from an earlier state can
                // no longer be suggested, even if the new request fails or no state is chosen.
                txtFromTPT.setText("");
                txtFromTPT.setAdapter(null);

                // The placeholder entry sends no request, so the branch field stays empty with no
                // suggestions.
                if (!spnrstate.getSelectedItem().equals("SELECT STATE")) {
                    progressMessage = "Loading TPT/Booking Branch List";
                    String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "TPTBKGBRANCH");
                    params.put("STATE", spnrstate.getSelectedItem().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // A random value, so repeated requests with the same state never carry
                    // identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(URL)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {


                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText val) {
                                    ReturnValue = val.getResponseText();

                                    // Cuts off anything from an HTML document marker onward, but
                                    // only when the marker follows some text; a marker at index 0
                                    // leaves the text unchanged.
                                    int exidx = ReturnValue.indexOf("<!DOCTYPE");
                                    if (exidx > 0) {
                                        ReturnValue = ReturnValue.substring(0, exidx);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    String[] BookingBranch = ReturnValue.split(",");
                                    // A leading "#" marks a server message instead of data;
                                    // otherwise each comma-separated item becomes a suggestion,
                                    // e.g. "A,B" gives two entries.
                                    if (!BookingBranch[0].startsWith("#")) {

                                        List<String> list = Arrays.asList(BookingBranch);
                                        // Create an ArrayAdapter using the string array and a default spinner layout
                                        ArrayAdapter<String> adapterbkgBranch = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, list);
                                        txtFromTPT.setAdapter(adapterbkgBranch);
                                        // Threshold 0 asks the field to suggest from the first
                                        // typed character.
                                        txtFromTPT.setThreshold(0);
                                        Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();

                                    } else {
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Info", "DATA NOT FOUND !!!", true);
                                    }

                                }

                                @Override
                                public void onExceptionOccured(Exception e) {


                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //AutoComplete
        progressMessage = "Loading TPT List";
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix;
        // The destination list is built locally through RepetativeClass, not by a server request,
        // so it is ready as soon as the view is set up.
        String TPTList = RClass.TPTList(getActivity());
        List<String> tptItems = Arrays.asList(TPTList.split(","));
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, tptItems);
        txtToTPT.setAdapter(adapter2);
        txtToTPT.setThreshold(0);
        Toast.makeText(getActivity(), "Loaded TPT List", Toast.LENGTH_LONG).show();

        //hook clickevent
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that both fields contain text; typed values need not match a
                // suggestion.
                if (txtFromTPT.getText().length() > 0 && txtToTPT.getText().length() > 0) {

                    progressMessage = "Generating Load Factor....";
                    String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "JobShop");
                    params.put("CASE", "TPTROUTELOADFACTOR");
                    params.put("FROMTPT", txtFromTPT.getText().toString());
                    params.put("TOTPT", txtToTPT.getText().toString());
                    // Month and year come from the spinners as their displayed strings, e.g. "03"
                    // and "2024".
                    params.put("DMONTH", spnrMonth.getSelectedItem().toString());
                    params.put("DYEAR", spnrYear.getSelectedItem().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(URL)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog cannot be cancelled by the user, so it stays up
                                    // until the success handler dismisses it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();

                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText val) {

                                    ReturnValue = val.getResponseText();
                                    // Holds the fields of the record currently being parsed; the
                                    // initial single empty entry is always replaced before use.
                                    String ReturnValueList[] = {""};
                                    int exidx = ReturnValue.indexOf("<!DOCTYPE");
                                    if (exidx > 0) {
                                        ReturnValue = ReturnValue.substring(0, exidx);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                    //clear table contents
                                    while (TBLROUTLF.getChildCount() >= 2) {
                                        TableRow st = (TableRow) TBLROUTLF.getChildAt(1);
                                        TBLROUTLF.removeView(st);
                                    }

                                    // A response starting with "#" is shown as-is in a dialog and
                                    // no rows are added.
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
                                        try
                                        {
                                            // Each pass takes the text up to the next "~" as one
                                            // record, splits it on commas and keeps the rest; e.g.
                                            // "a,b,...~c,d,...~" yields two rows and ends with an
                                            // empty string.
                                            while (ReturnValue.length() > 0) {
                                                int ix = ReturnValue.indexOf("~");
                                                ReturnValueList = ReturnValue.substring(0, ix).split(",");
                                                //insert text row
                                                addDetailRowToTable(ReturnValueList, 8);
                                                //get next stg fo row
                                                ReturnValue = ReturnValue.substring(ix+1);
                                            }
                                        }catch (Exception ex)
                                        {
                                            Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // Dismissed after both the message and table branches, so the
                                    // dialog closes whether or not rows were added.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    // Hides the soft keyboard that was open for typing in the
                                    // fields.
                                    inputManager.hideSoftInputFromWindow(txtToTPT.getWindowToken(), 0);
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {
                                    // Only shows a toast with the exception message.
                                    Toast.makeText(getActivity(),e.getMessage().toString(),Toast.LENGTH_LONG).show();

                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }
                else
                {
                    // With an empty field, the alert appears only when the last stored response
                    // began with "#"; otherwise pressing the button does nothing.
                    if (ReturnValue != null && ReturnValue.startsWith("#")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Select FromTPT and ToTPT properly !!!")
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
                    }
                }
            }
        });


    }
    /**
     * Builds one table row from a record's fields, showing indices 2 up to coulmnCnt minus 1; with
     * 8 that is six cells for fields 2 to 7, while fields 0 and 1 are never shown. The array needs
     * at least coulmnCnt entries, or indexing throws into the caller's catch.
     */
    public void addDetailRowToTable(String[] ReturnValueList, int coulmnCnt) {
        // Turns the pixel dimension into density-independent units for setTextSize, e.g. 24 px on
        // a density of 2.0 gives 12.
        int txtsize = (int)((getResources().getDimension(R.dimen.Text_SmallFont))/getResources().getDisplayMetrics().density);

        View v = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.rowview, null);

        // The row is taken from the inflated rowview layout by id and then gets one inflated text
        // view per shown field.
        TableRow tr = (TableRow) v.findViewById(R.id.rowdefault);
        for(int i = 2; i < coulmnCnt; i++ ) {
            View txt = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.txtview, null);
            TextView tv = (TextView) txt.findViewById(R.id.txtdefault);
            tv.setPadding(10,10,20,10);
            tv.setTextColor(Color.parseColor("#363636"));
            tv.setGravity(Gravity.RIGHT);
            // Fields 2, 3 and 4 are left-aligned and the rest keep the right alignment set above.
            if(i==2 || i==3 || i==4)
            {
                tv.setGravity(Gravity.LEFT);
            }
            // Fields 4 and 6 get a light green background to set those columns apart.
            if(i==4 || i== 6)
            {
                tv.setBackgroundColor(Color.parseColor("#e9faea"));
            }

            tv.setTextSize(txtsize);
            tv.setText((ReturnValueList[i].toString()));
            tr.addView(txt);
        }
        // The row is appended after any rows already in the table, so records keep their order in
        // the response.
        TBLROUTLF.addView(tr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the activity to portrait while this fragment is resumed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns rotation to the sensor when the fragment pauses, undoing the portrait lock set
        // in onResume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

}
