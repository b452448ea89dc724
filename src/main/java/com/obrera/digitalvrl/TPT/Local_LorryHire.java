/*
 * Shows local lorry hire figures for a chosen city, month and year as rows in a table. On setup it
 * fills the state spinner from the app-wide state list, the year spinner with the current and
 * previous year, and the month spinner with two-digit month codes, and preselects the current
 * month and year. Choosing a state requests that state's cities and loads them into the branch
 * auto-complete field. Pressing Display posts city, month and year and rebuilds the table from a
 * "~"-delimited reply. Both requests share progressMessage, progressDialog and ReturnValue, so
 * each callback reads values set just before its own request.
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

public class Local_LorryHire extends Fragment {
    Spinner spnrstate;
    AutoCompleteTextView txtBranch;
    Button btnDisplay;
    Spinner spnrMonth,spnrYear;
    TableLayout TBLLOCAL;
    GlobalFunctions GF;

    /**
     * Set just before each request is queued and read by preSendndRequestText, so the progress
     * dialog shows the text of the request that started it.
     */
    String progressMessage ;
    /**
     * Shared by both requests: each preSendndRequestText creates a new dialog and overwrites this
     * field, and the success callback dismisses whichever dialog it now holds.
     */
    ProgressDialog progressDialog;
    /**
     * Raw server reply, trimmed and then consumed in place by the success callbacks; the record
     * loop shortens it until it is empty.
     */
    String ReturnValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tpt_local_lorryhire, container, false);
        return view;
    }

    /**
     * Looks up every view through the activity rather than the inflated fragment view, so this
     * only works once the fragment's layout is attached to the activity.
     */
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        spnrstate = (Spinner) getActivity().findViewById(R.id.spnrState);
        txtBranch= (AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
        btnDisplay=(Button)getActivity().findViewById(R.id.btnDisplay);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear=(Spinner)getActivity().findViewById(R.id.spnrYear);
        TBLLOCAL = (TableLayout) getActivity().findViewById(R.id.TBLLOCALLORRY);

        // The application object must be a GlobalFunctions instance; it supplies the state list,
        // server address parts and device identifier used below.
        GF = ((GlobalFunctions) getActivity().getApplicationContext());
        String[] arrayString = GF.getStateList();
        List<String> list = Arrays.asList(arrayString);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrstate.setAdapter(spinnerArrayAdapter);
        spnrstate.setGravity(Gravity.LEFT);

        Toast.makeText(getActivity(), "This Option is under DEVELOPMENT...", Toast.LENGTH_LONG).show();

        // Android also calls onItemSelected for the initial selection after the adapter is set, so
        // the city list for the first state loads without user action.
        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                ((TextView) parentView.getChildAt(0)).setTextColor(Color.DKGRAY);
                ((TextView) parentView.getChildAt(0)).setGravity(Gravity.LEFT);
                // Clears the typed branch and its suggestions first, so cities of the previously
                // selected state are not offered while the new list loads or if the reply is
                // "NONE".
                txtBranch.setText("");
                txtBranch.setAdapter(null);

                progressMessage = "Loading City List";
                String URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                Map<String,String> params= new HashMap<String,String>();
                params.put("App","EmpDetails");
                params.put("CASE","CITYLISTWITHPARAMETER");
                params.put("SUBCASE","LOCALLORRYHIRE");
                // The state is sent by its display text exactly as it appears in the spinner.
                params.put("STATE",spnrstate.getSelectedItem().toString());
                params.put("IMEINO",GF.getIMEINo().toString());
                // Adds a fresh random value to every request, so no two requests carry identical
                // parameters.
                params.put("ABC",String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(URLMsg)
                        .withParams(params)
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
                            public void onServerRespondsWithSuccess(MResultText text) {
                                ReturnValue = text.getResponseText();
                                // Everything from an HTML doctype onward is dropped, but only when
                                // it follows some payload (index above zero); a reply that starts
                                // with the doctype is kept as is.
                                int pos=ReturnValue.indexOf("<!DOCTYPE");
                                if(pos>0) {ReturnValue = ReturnValue.substring(0, pos);}
                                ReturnValue=ReturnValue.replace("\r\n\r\n","");
                                String[] asString =ReturnValue.split(",");

                                // A first entry of "NONE" means no cities, leaving the field with
                                // no adapter; otherwise every comma-separated entry becomes a
                                // suggestion, e.g. "A,B,C" gives three.
                                if(!asString[0].equals("NONE")) {
                                    List<String> list = Arrays.asList(asString);
                                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,android.R.id.text1, list);
                                    txtBranch.setAdapter(spinnerArrayAdapter);
                                    txtBranch.setThreshold(0);
                                    Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
                                }

                                // The dialog is dismissed only on success; the exception callback
                                // leaves it as it is.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception exception) {
                            }
                        })
                        .createRequet().sendRequestText();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Years are offered as strings: the previous year first, then the current one.
        List<String> list1 = new ArrayList<String>();
        list1.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        list1.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> spinnerArrayAdapter1 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list1);
        spinnerArrayAdapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(spinnerArrayAdapter1);

        String[] monthnumber={"01","02","03","04","05","06","07","08","09","10","11","12"};
        List<String> list2=Arrays.asList(monthnumber);

        ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list2);
        spinnerArrayAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(spinnerArrayAdapter2);

        Calendar c = Calendar.getInstance();
        int tyear= c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it is shifted by one and zero-padded to match the "01"
        // to "12" entries, e.g. 2 gives "03" and 9 gives "10".
        int tmonth=c.get(Calendar.MONTH);

        // getPosition finds the current year's string, which is always the second entry of the
        // list built above.
        spnrYear.setSelection(spinnerArrayAdapter1.getPosition(String.valueOf(tyear)));
        String strmonth="";
        if(tmonth>=9) {strmonth=String.valueOf(tmonth + 1);} else{strmonth="0"+String.valueOf(tmonth + 1);}
        spnrMonth.setSelection(spinnerArrayAdapter2.getPosition(String.valueOf(strmonth)));

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressMessage = "Local Lorry Hire Details....";
                // Goes to a different server page than the city lookup, with the JobShop app and
                // TPTLOCALLORRYHIRE case.
                String URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                Map<String,String> params= new HashMap<String,String>();
                params.put("App","JobShop");
                params.put("CASE","TPTLOCALLORRYHIRE");
                // The city is whatever text is in the field, whether or not it came from the
                // suggestion list.
                params.put("CITY",txtBranch.getText().toString());
                params.put("DMONTH",spnrMonth.getSelectedItem().toString());
                params.put("DYEAR",spnrYear.getSelectedItem().toString());
                params.put("IMEINO",GF.getIMEINo().toString());
                params.put("ABC",String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity())
                        .toUrl(URLMsg)
                        .withParams(params)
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
                            public void onServerRespondsWithSuccess(MResultText text) {
                                ReturnValue = text.getResponseText();
                                String AsData[]=new String[1];AsData[0]="";
                                int pos=ReturnValue.indexOf("<!DOCTYPE");
                                if(pos>0) {ReturnValue = ReturnValue.substring(0, pos);}
                                ReturnValue=ReturnValue.replace("\r\n\r\n","");

                                // Keep the header row, drop all previous detail rows
                                while( TBLLOCAL.getChildCount() >= 2) {
                                    // Removing index 1 shifts the next row into that slot, so the
                                    // loop keeps taking index 1 until only the header at index 0
                                    // is left.
                                    TableRow trow = (TableRow) TBLLOCAL.getChildAt(1);
                                    TBLLOCAL.removeView(trow);
                                }

                                // A reply starting with "#" is a message rather than data; it is
                                // shown whole in an Info dialog and no rows are added.
                                if(ReturnValue.startsWith("#"))
                                {
                                    AlertDialog.Builder AlertDialogBuilder = new AlertDialog.Builder(getActivity());
                                    AlertDialogBuilder.setMessage(ReturnValue).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            dialog.cancel();
                                        }
                                    });
                                    AlertDialog dialogx = AlertDialogBuilder.create();
                                    dialogx.show();
                                }
                                else {
                                    try {
                                        // Records end with "~", fields are comma separated
                                        while (ReturnValue.length() > 0) {
                                            // If a record has no closing "~", indexOf gives -1,
                                            // substring throws, and the catch shows the message as
                                            // a toast; rows added before that point stay in the
                                            // table.
                                            int pos1 = ReturnValue.indexOf("~");
                                            // The -1 limit keeps trailing empty fields, so
                                            // "A,1,2,3,4," still yields six values instead of
                                            // five.
                                            String[] asString = ReturnValue.substring(0, pos1).split(",", -1);
                                            // Each record must hold at least six fields or
                                            // addDetailRowToTable throws, which the surrounding
                                            // catch turns into a toast.
                                            addDetailRowToTable(asString, 6);
                                            ReturnValue = ReturnValue.substring(pos1 + 1);
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }

                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                // Hides the keyboard opened for the branch field once results have
                                // been shown.
                                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService( Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
                            }

                            @Override
                            public void onExceptionOccured(Exception exception) {
                            }
                        })
                        .createRequet().sendRequestText();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the host activity to portrait while this fragment is resumed; onPause hands
        // orientation back to the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause(){
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    /**
     * Builds one TableRow holding the first count values of asString and appends it below the
     * existing rows. asString must have at least count entries, otherwise indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    public void addDetailRowToTable(String[] asString,int count)
    {
        // Converts the pixel dimension back to density-independent units for setTextSize, e.g. 28
        // px on a density-2 screen gives 14.
        int fontSize=(int) (getResources().getDimension(R.dimen.Text_SmallFont) / this.getResources().getDisplayMetrics().density);

        // Inflated with no parent and only the inner rowdefault view is kept, so the same row view
        // can then be added to TBLLOCAL.
        TableRow trow = (TableRow) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.rowview, null).findViewById(
                R.id.rowdefault);

        for (int i = 0; i < count; i++) {
            View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.txtview, null);

            TextView valueText = (TextView) view.findViewById(R.id.txtdefault);
            valueText.setPadding(10, 10, 20, 10);
            valueText.setTextColor(Color.parseColor("#363636"));

            // Cells are right-aligned except the first, which holds the leading label column and
            // is left-aligned.
            valueText.setGravity(Gravity.RIGHT);
            if(i==0) {valueText.setGravity(Gravity.LEFT);}
            // The fifth cell (index 4) gets a light green background to set that column apart.
            if (i == 4 || i == 6) {valueText.setBackgroundColor(Color.parseColor("#e9faea"));}

            valueText.setTextSize(fontSize);
            valueText.setText(asString[i].toString());
            trow.addView(view);
        }
        // Appended after the header and any rows already added, so records appear in reply order.
        TBLLOCAL.addView(trow);
    }
}
