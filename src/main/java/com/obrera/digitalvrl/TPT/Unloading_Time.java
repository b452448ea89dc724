/*
 * Lets the user pick a state, a branch and a date, then fetches unloading-time records from the
 * server and lists them in a table. Choosing a state in the spinner requests that state's branch
 * names and loads them as suggestions for the branch field. Tapping the date field opens a picker
 * that writes dd-MM-yyyy text. The display button sends branch and date and shows a progress
 * dialog while waiting. It then clears earlier result rows and either shows a server message or
 * parses records into rows through addDetailRowToTable. Both requests cut trailing HTML from the
 * reply and share the ReturnValue and progressMessage fields.
 */
package com.obrera.digitalvrl.TPT;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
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

public class Unloading_Time extends Fragment {
    GlobalFunctions GF;
    Spinner spnrstate;
    /**
     * Holds the current server reply. Each success callback overwrites it and then consumes it
     * piece by piece, so it is only meaningful inside one callback.
     */
    String ReturnValue;
    DateFormat fmtDateAndTime;
    EditText edtBookDate;
    TableLayout TBLUNLOAD;
    Button btnDisplay;
    AutoCompleteTextView txtBranch;
    String progressMessage ;
    /**
     * Created in preSendndRequestText of the display request and dismissed in its success
     * callback; the branch request never creates one.
     */
    ProgressDialog progressDialog;
    /**
     * Keeps the last picked date, so the picker reopens on it; it starts at the current date and
     * time.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener dateSetListener;
    @Override
    public View onCreateView(LayoutInflater ai, ViewGroup aContainer, Bundle aSavedState) {
        View mView = ai.inflate(R.layout.tpt_unloading_time, aContainer, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        spnrstate = (Spinner)getActivity().findViewById(R.id.spnrState);
        txtBranch= (AutoCompleteTextView)getActivity().findViewById(R.id.txtBranch);
        btnDisplay = (Button)getActivity().findViewById(R.id.btnDisplay);
        edtBookDate = (EditText)getActivity().findViewById(R.id.edtdate);
        TBLUNLOAD = (TableLayout)getActivity().findViewById(R.id.TBLUNLOADINGTIME);


        GF = ((GlobalFunctions)getActivity().getApplicationContext());
        // The state names from GlobalFunctions become the spinner items in their given order.
        List<String> statelist = Arrays.asList(GF.getStateList());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,statelist);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrstate.setAdapter(dataAdapter);
        spnrstate.setGravity(Gravity.LEFT);


        myCalendar = Calendar.getInstance();
        // Locale.US keeps the digits ASCII whatever the device language is. The DDATE text sent to
        // the server comes from this format, so the fifth day of the third month is written 05-03
        // followed by the four-digit year.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged;
                // formatting then adds one, so 2 becomes 03.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                edtBookDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }

        };
        edtBookDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View aView) {
                // Hides any keyboard the EditText raised, so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(aView.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH )).show();

            }
        });

        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Android also calls this for the spinner's initial selection, so the first state's
            // branches load when the screen opens.
            public void  onItemSelected(AdapterView<?> parent, View aView, int pos, long id)
            {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
                // Clears the old branch and its suggestions before the request, so a branch from
                // another state does not stay in the field while the new list loads.
                txtBranch.setText("");
                txtBranch.setAdapter(null);
                progressMessage = "Loading Branch List";
                String URL = GF.Serverhttp+GF.ServerIp +"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";

                Map<String, String> params = new HashMap<>();

                params.put("App", "JobShop");
                params.put("CASE", "TPTBKGBRANCH");
                params.put("STATE", spnrstate.getSelectedItem().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random number each time, so no two requests carry identical parameters.
                params.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                    }
                    @Override
                    public void onServerRespondsWithSuccess(MResultText aResultText) {
                        ReturnValue = aResultText.getResponseText();
                        // Cuts the reply at '<!DOCTYPE' so only the text before any HTML page is
                        // parsed. A marker at position 0 is left in place, since the test is index
                        // > 0.
                        int index = ReturnValue.indexOf("<!DOCTYPE");
                        if (index>0)
                        {
                            ReturnValue = ReturnValue.substring(0,index);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n","");

                        // Comma-separated names, so 'A,B,C' gives three suggestions. A first entry
                        // of NONE leaves the field with no adapter, and an empty reply yields one
                        // empty suggestion.
                        String[] branches = ReturnValue.split(",");
                        if (!branches[0].equals("NONE")) {
                            List<String> branchList = Arrays.asList(branches);
                            ArrayAdapter<String> citylistadapter = null;
                            citylistadapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_list_item_1,android.R.id.text1 ,branchList);
                            txtBranch.setAdapter(citylistadapter);
                            // AutoCompleteTextView treats a threshold of 0 as 1, so suggestions
                            // appear after the first typed character.
                            txtBranch.setThreshold(0);

                            Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onExceptionOccured(Exception aException)
                    {
                    }
                }).createRequet().sendRequestText();

            }

            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires more than 2 branch characters and more than 5 date characters, while a
                // full dd-MM-yyyy date is 10. Otherwise only a toast is shown and no request is
                // sent.
                if((txtBranch.getText().length() > 2)  && (edtBookDate.getText().length() > 5))
                {
                    // preSendndRequestText reads this as the dialog text, so it must be set before
                    // sending.
                    progressMessage = "Unloading Time Taken ...";
                    String URL = GF.Serverhttp+GF.ServerIp +"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";

                    Map<String, String> params = new HashMap<>();

                    params.put("App", "JobShop");
                    params.put("CASE", "TPTUNLOADTIME");
                    params.put("BRANCH", txtBranch.getText().toString());
                    params.put("DDATE", edtBookDate.getText().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            // A non-cancelable dialog blocks input until the success callback
                            // dismisses it.
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(progressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText aResultText) {
                            ReturnValue = aResultText.getResponseText();
                            String[] TmpData = new String[1];
                            TmpData[0] = "";
                            String[] rowFields;
                            int index = ReturnValue.indexOf("<!DOCTYPE");
                            if (index>0)
                            {
                                ReturnValue = ReturnValue.substring(0,index);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n","");

                            // Removes every child after index 0, so the first row stays and rows
                            // from the previous search go. Each removal shifts the next row down
                            // to index 1.
                            while(TBLUNLOAD.getChildCount() >= 2)
                            {
                                TableRow row = (TableRow)TBLUNLOAD.getChildAt(1);
                                TBLUNLOAD.removeView(row);
                            }

                            // A reply starting with '#' is a message, not data. It is shown as-is
                            // in a dialog and leaves the table empty.
                            if(ReturnValue.startsWith("#"))
                            {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(ReturnValue).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                                AlertDialog vw = builder.create();
                                vw.show();
                            }
                            else
                            {
                                // addDetailRowToTable reads fields 0 to 7, so each record needs at
                                // least eight comma-separated fields.
                                int columnCount = 8;
                                try
                                {
                                    // Records end with '~'. For 'a,...,h~i,...,p~' the first pass
                                    // takes 'a,...,h', adds a row and keeps 'i,...,p~', and the
                                    // second pass empties the string. A final record with no '~'
                                    // gives index -1, so substring throws and the catch shows the
                                    // message as a toast; rows added before it stay.
                                    while(ReturnValue.length() > 0)
                                    {
                                        index = ReturnValue.indexOf("~");
                                        rowFields = ReturnValue.substring(0,index).split(",");
                                        addDetailRowToTable(rowFields, columnCount);
                                        ReturnValue = ReturnValue.substring(index+1);
                                    }
                                }
                                catch(Exception ex)
                                {
                                    Toast.makeText(getActivity() ,""+ex.getMessage(),Toast.LENGTH_LONG).show();
                                }
                            }
                            // Dismissed on both the message path and the data path; isShowing
                            // skips the call when the dialog is no longer showing.
                            if(progressDialog.isShowing())
                            {
                                progressDialog.dismiss();
                            }

                            // Closes any keyboard left open from typing the branch.
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);

                        }
                        @Override
                        public void onExceptionOccured(Exception aException)
                        {
                        }
                    }).createRequet().sendRequestText();
                }
                else
                    Toast.makeText(getActivity(), "Select Branch. " , Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds one table row from the first columnCount entries of tmpData and appends it below the
     * existing rows. Too few entries throw ArrayIndexOutOfBoundsException before the row is added,
     * and the caller catches it.
     */
    public void addDetailRowToTable(String tmpData[], int columnCount)
    {
        int fszetxt = 0;

        // getDimension returns pixels, and dividing by density turns the value back into dp. For
        // example, a 12dp dimension at density 2 gives 24 / 2 = 12, which setTextSize then treats
        // as sp.
        fszetxt = (int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh row, so the TableRow has no parent when it is added to the
        // table.
        View tv = inflater.inflate(R.layout.rowview, null);
        TableRow tbrow = (TableRow) tv.findViewById(R.id.rowdefault);

        for (int j = 0; j < columnCount; j++)
        {
            inflater = (LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Each cell is inflated separately because a view can have only one parent, so one
            // view cannot serve several cells.
            tv = inflater.inflate(R.layout.txtview, null);
            TextView rowTextView = (TextView) tv.findViewById(R.id.txtdefault);

            rowTextView.setPadding(10,10,20,10);
            // Columns 1 and 2 get red text and all other columns dark gray; every column is
            // right-aligned.
            switch (j)
            {
                case 1:
                case 2:
                    rowTextView.setTextColor(Color.parseColor("#FF0000"));
                    rowTextView.setGravity(Gravity.RIGHT);
                    break;
                default:
                    rowTextView.setTextColor(Color.parseColor("#363636"));
                    rowTextView.setGravity(Gravity.RIGHT);
                    break;
            }
            // Columns 0, 2 and 4 get a light green background, which shades every other column
            // across the first five.
            switch (j)
            {
                case 0:
                case 2:
                case 4:
                    rowTextView.setBackgroundColor(Color.parseColor("#e9faea"));
                    break;
            }
            rowTextView.setTextSize(fszetxt);

            rowTextView.setText(tmpData[j].toString());

            // Adds the inflated cell root, which holds rowTextView.
            tbrow.addView(tv);
        }
        // TableLayout appends the row at the end, after the first row that the clear loop keeps.
        TBLUNLOAD.addView(tbrow);
    }
}
