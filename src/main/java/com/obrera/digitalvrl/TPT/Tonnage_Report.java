/*
 * Fragment screen for a tonnage report: the user picks a state, a report type and a weight type,
 * chooses a branch from a suggestion list, and the fetched records are drawn as rows of a table.
 * onActivityCreated wires everything. The state spinner fills the branch suggestions from
 * RepetativeClass, choosing the booking or delivery list from the report spinner. The button posts
 * the selections to the server through WatchVolleyResponse, and the success callback parses the
 * reply into table rows. The ReturnValue field is shared by both paths, holding first a branch
 * list and later the server reply. The screen is held in portrait only while it is resumed.
 */
package com.obrera.digitalvrl.TPT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.StyleSpan;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All view references are null until onActivityCreated runs, so the listeners that use them only
 * work after that point; ReturnValue and Arr are overwritten on each selection or response.
 */
public class Tonnage_Report extends Fragment
{
    Spinner spnrstate, spnrTonnage, spnrWeightType;
    ProgressDialog progressDialog;
    TableLayout TBLTonnage;
    GlobalFunctions GF;
    String[] Arr, RValues;
    String ReturnValue, progressMessage;
    AutoCompleteTextView txtBranch;
    /**
     * Supplies the stored branch lists for a state; an empty result means nothing has been
     * downloaded for that list yet.
     */
    RepetativeClass BranchClass = new RepetativeClass();
    Button btnTonnage;
    /**
     * Inflates the layout without attaching it; the widgets inside it are looked up later, in
     * onActivityCreated, once the view is part of the activity.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Passing false lets the fragment manager attach the view itself, which it does after this
        // method returns.
        View view = inflater.inflate(R.layout.tpt_tonnage_report,container,false);
        return view;
    }
    /**
     * Looks up widgets through the activity, so the layout ids must be unique within the whole
     * activity and the fragment view must already be attached.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        spnrstate = (Spinner)getActivity().findViewById(R.id.spnrState);
        spnrTonnage = (Spinner)getActivity().findViewById(R.id.spnrTonnage);
        txtBranch = (AutoCompleteTextView)getActivity().findViewById(R.id.txtBranch);
        btnTonnage = (Button)getActivity().findViewById(R.id.btnTRdisplay);
        TBLTonnage = (TableLayout)getActivity().findViewById(R.id.TBLTONNAGE);
        spnrWeightType = (Spinner)getActivity().findViewById(R.id.spnrWeighttype);
        // The cast only succeeds if the application class is GlobalFunctions; it also holds the
        // server address parts and the employee data sent later.
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        int screenwidth = GF.getScreenwidth();
        // setWidth takes pixels, so on a 1080 px wide screen the branch box becomes 780 px wide.
        txtBranch.setWidth(screenwidth-300);
        // Each state change clears the branch box and, for a real state, reloads its suggestions
        // from the list that matches the current report type.
        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Position 0 is the prompt item, shown in red; any real state is shown in dark
                // grey.
                if(position == 0)
                    ((TextView)parent.getChildAt(0)).setTextColor(Color.RED);
                else
                    ((TextView)parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                ((TextView)parent.getChildAt(0)).setGravity(Gravity.LEFT);
                // Clearing the text and adapter first means a stale branch from the previous state
                // can never be submitted.
                txtBranch.setText("");txtBranch.setAdapter(null);
                // The prompt entry must read exactly "SELECT STATE" for this check to skip
                // loading.
                if(!spnrstate.getSelectedItem().equals("SELECT STATE"))
                {
                    // Only the exact text "BOOKING TONNAGE" selects the booking branch list; every
                    // other report type uses the delivery list.
                    if(spnrTonnage.getSelectedItem().toString().equals("BOOKING TONNAGE"))
                        ReturnValue = BranchClass.BKGBRANCHList(getActivity(), spnrstate.getSelectedItem().toString());
                    else
                        ReturnValue = BranchClass.DLYBRANCHList(getActivity(), spnrstate.getSelectedItem().toString());
                    // The branch list is a comma-separated string, for example "A,B,C" gives three
                    // suggestions.
                    Arr = ReturnValue.split(",");
                    // An empty list string splits into one empty element, so Arr[0] being empty
                    // means no branches are stored for that state.
                    if(Arr[0].equals(""))
                        Toast.makeText(getActivity(), "Download Branchlist , then try this option",Toast.LENGTH_LONG).show();
                    else
                    {
                        // Arrays.asList gives a fixed-size view over Arr, which the adapter only
                        // reads from.
                        List<String> List = Arrays.asList(Arr);
                        ArrayAdapter<String> DataAdapter = new ArrayAdapter<>(
                                getActivity(), android.R.layout.simple_list_item_1,android.R.id.text1,List);
                        txtBranch.setAdapter(DataAdapter);
                        // AutoCompleteTextView treats a threshold of 0 as 1, so suggestions appear
                        // after the first character typed.
                        txtBranch.setThreshold(0);
                        Toast.makeText(getActivity(),"Loaded Branch List",Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The branch list depends on the report type, so changing the type resets both the state
        // and the branch.
        spnrTonnage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                ((TextView)parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                ((TextView)parent.getChildAt(0)).setGravity(Gravity.LEFT);
                // Going back to the prompt also fires the state listener if the state was not
                // already at position 0; that listener clears the branch again and loads nothing.
                spnrstate.setSelection(0);
                // Cleared here as well, because setSelection(0) fires no listener when the state
                // is already at position 0.
                txtBranch.setText("");txtBranch.setAdapter(null);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        // Sends the report request for the typed branch, or shows an alert when the branch box is
        // empty.
        btnTonnage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Hides the soft keyboard so the table below is not covered while the report
                // loads.
                if(v!=null)
                {
                    InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(),0);
                }
                // Only checks that some text is present; the text does not have to match a
                // suggestion.
                if(txtBranch.getText().length()>0)
                {
                    progressMessage = "Loading Tonnage Report ...";
                    // The endpoint address is built from the protocol, host and path prefix held
                    // in GlobalFunctions.
                    String remote_connectionURL = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    // The App and CASE values select the tonnage action on the server; the report
                    // and weight type are sent as the spinner texts.
                    params.put("App","JobShop");
                    params.put("CASE","TONNAGE");
                    params.put("BRANCH",txtBranch.getText().toString());
                    params.put("REPORT",spnrTonnage.getSelectedItem().toString());
                    params.put("WEIGHTTYPE",spnrWeightType.getSelectedItem().toString());
                    params.put("EMPID",GF.getEmpId().toString());
                    params.put("IMEINO",GF.getIMEINo().toString());
                    // A new random number goes with every request, so no two requests carry
                    // identical parameters.
                    params.put("ABC",String.valueOf(Math.random()));

                    // The callbacks run in order: preSendndRequestText before sending, then
                    // onServerRespondsWithSuccess or onExceptionOccured.
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(remote_connectionURL)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // Built and shown before the request; it cannot be cancelled
                                    // by the user and is dismissed at the end of the success
                                    // callback.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }
                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultresponse) {
                                    String DATA;
                                    // The reply text replaces the branch list in the shared
                                    // ReturnValue field.
                                    ReturnValue = resultresponse.getResponseText();
                                    Double Cof = 0.0;
                                    // Cuts off any HTML page appended after the data, for example
                                    // "x~<!DOCTYPE html>..." keeps "x~"; a reply that starts with
                                    // the marker (index 0) is left whole.
                                    int index = ReturnValue.indexOf("<!DOCTYPE");
                                    if (index > 0) {
                                        ReturnValue = ReturnValue.substring(0, index);
                                    }
                                    // Removes blank-line pairs so they do not end up inside the
                                    // first or last record.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // remove the rows after the first two children of the table
                                    while (TBLTonnage.getChildCount() > 2)
                                    {
                                        // Always removing child 2 shifts the later rows down, so
                                        // the loop empties the previous report and stops when only
                                        // the first two rows remain.
                                        TableRow row1 = (TableRow) TBLTonnage.getChildAt(2);
                                        TBLTonnage.removeView(row1);
                                    }
                                    TableRow.LayoutParams param = new TableRow.LayoutParams();
                                    // The span of 4 is used only by the divider row added after
                                    // the data.
                                    param.span = 4;
                                    float TextColFont = (getResources().getDimension(R.dimen.Text_HeaderFont));
                                    float scaledDensity = (getResources().getDisplayMetrics().density);
                                    // Converts the pixel dimension back to dp for setTextSize,
                                    // which reads sp; for example 28 px at density 2.0 gives size
                                    // 14.
                                    int TextFont = (int) ((getResources().getDimension(R.dimen.Text_SmallFont)) / (getResources().getDisplayMetrics().density));
                                    float TextColFont2 = (getResources().getDimension(R.dimen.Text_SmallerFont));
                                    float scaledDensity2 = (getResources().getDisplayMetrics().density);
                                    // A reply starting with "#" is a message for the user: it is
                                    // shown in a dialog and no rows are added.
                                    if (ReturnValue.startsWith("#"))
                                    {
                                        AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
                                        build.setMessage(ReturnValue).setTitle("Info").setIcon(R.drawable.digitalvrl).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Closing the dialog changes nothing else; the
                                                // cleared table stays empty.
                                                dialog.cancel();
                                            }
                                        });
                                        AlertDialog ab = build.create();
                                        ab.show();
                                    }
                                    else
                                    {
                                        // Any parse failure inside the loop jumps to the catch,
                                        // leaving the rows already added in place and skipping the
                                        // divider row.
                                        try

                                        {
                                            // Each pass takes one record ending in "~" and then
                                            // drops it from ReturnValue, so the loop ends once the
                                            // text has been used up.
                                            while (ReturnValue.length() > 0)
                                            {
                                                // Reuses the index variable from the marker search;
                                                // a leftover tail without "~" gives -1 here and
                                                // makes substring throw, which the catch reports.
                                                index = ReturnValue.indexOf("~");
                                                DATA = ReturnValue.substring(0, index);
                                                // nine fields separated by "$"; the last entry keeps the rest of the record
                                                String[] data = new String[10];
                                                // For example
                                                // "V$a/b$c/d$e/f$g/h$i/j$k/l$m/n$o/p$q/r" gives
                                                // data[0] = "V", data[1] to data[8] the next eight
                                                // parts and data[9] = "q/r"; a record with fewer
                                                // than nine "$" makes substring throw.
                                                for (int field = 0; field < 9; field++)
                                                {
                                                    int dollar = DATA.indexOf("$");
                                                    data[field] = DATA.substring(0, dollar);
                                                    DATA = DATA.substring(dollar + 1);
                                                }
                                                data[9] = DATA;
                                                // Every cell and row is built from the activity's
                                                // base context rather than the fragment's context.
                                                TableRow Row = new TableRow(getActivity().getBaseContext());
                                                // The row takes the table's width and an 80 px
                                                // height from TableLayout.LayoutParams.
                                                Row.setLayoutParams(new TableLayout.LayoutParams(TBLTonnage.getLayoutParams().width, 80));
                                                Row.setPadding(10, 0, 10, 0);
                                                Row.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                Row.setGravity(Gravity.CENTER_VERTICAL);
                                                // Cells in columns 1, 3, 5, 7 and 9 get the light
                                                // grey background and the others do not, so the
                                                // shading alternates across a row.
                                                TextView txtVEHICLE = new TextView(getActivity().getBaseContext());
                                                txtVEHICLE.setPadding(10, 10, 20, 10);
                                                txtVEHICLE.setTextColor(Color.parseColor("#0000FF"));
                                                txtVEHICLE.setGravity(Gravity.LEFT);
                                                txtVEHICLE.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                txtVEHICLE.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                // All ten cells use the same text size worked out
                                                // before the loop.
                                                txtVEHICLE.setTextSize(TextFont);
                                                TextView txtDRIVERNAME = new TextView(getActivity().getBaseContext());
                                                txtDRIVERNAME.setTextColor(Color.parseColor("#006666"));
                                                txtDRIVERNAME.setPadding(10, 10, 20, 10);
                                                txtDRIVERNAME.setGravity(Gravity.LEFT);
                                                txtDRIVERNAME.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                txtDRIVERNAME.setTextSize(TextFont);
                                                TextView txtEMOBILE = new TextView(getActivity().getBaseContext());
                                                txtEMOBILE.setTextColor(Color.parseColor("#000000"));
                                                txtEMOBILE.setPadding(10, 10, 20, 10);
                                                txtEMOBILE.setGravity(Gravity.LEFT);
                                                txtEMOBILE.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                txtEMOBILE.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                txtEMOBILE.setTextSize(TextFont);
                                                TextView txtPARTY = new TextView(getActivity().getBaseContext());
                                                txtPARTY.setTextColor(Color.parseColor("#000000"));
                                                txtPARTY.setPadding(10, 10, 20, 10);
                                                txtPARTY.setGravity(Gravity.LEFT);
                                                txtPARTY.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                txtPARTY.setTextSize(TextFont);
                                                TextView txtFROM = new TextView(getActivity().getBaseContext());
                                                txtFROM.setTextColor(Color.parseColor("#FF0000"));
                                                txtFROM.setPadding(10, 10, 20, 10);
                                                txtFROM.setGravity(Gravity.LEFT);
                                                txtFROM.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                txtFROM.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                txtFROM.setTextSize(TextFont);
                                                TextView txtTO = new TextView(getActivity().getBaseContext());
                                                txtTO.setTextColor(Color.parseColor("#FF0000"));
                                                txtTO.setPadding(10, 10, 20, 10);
                                                txtTO.setGravity(Gravity.LEFT);
                                                txtTO.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                txtTO.setTextSize(TextFont);
                                                TextView txtQTY1 = new TextView(getActivity().getBaseContext());
                                                txtQTY1.setTextColor(Color.parseColor("#FF0000"));
                                                txtQTY1.setPadding(10, 10, 20, 10);
                                                txtQTY1.setGravity(Gravity.LEFT);
                                                txtQTY1.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                txtQTY1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                txtQTY1.setTextSize(TextFont);
                                                TextView txtQTY2 = new TextView(getActivity().getBaseContext());
                                                txtQTY2.setTextColor(Color.parseColor("#006666"));
                                                txtQTY2.setPadding(10, 10, 20, 10);
                                                txtQTY2.setGravity(Gravity.LEFT);
                                                txtQTY2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                txtQTY2.setTextSize(TextFont);
                                                TextView txtQTY3 = new TextView(getActivity().getBaseContext());
                                                txtQTY3.setTextColor(Color.parseColor("#006666"));
                                                txtQTY3.setPadding(10, 10, 20, 10);
                                                txtQTY3.setGravity(Gravity.LEFT);
                                                txtQTY3.setBackgroundColor(Color.parseColor("#e9eae9"));
                                                txtQTY3.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                txtQTY3.setTextSize(TextFont);
                                                TextView txtUNAME = new TextView(getActivity().getBaseContext());
                                                txtUNAME.setTextColor(Color.parseColor("#006666"));
                                                txtUNAME.setPadding(10, 10, 20, 10);
                                                txtUNAME.setGravity(Gravity.LEFT);
                                                txtUNAME.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                                                txtUNAME.setTextSize(TextFont);
                                                //END TABLE DATA ROW
                                                SpannableString ValueSpannable = new SpannableString(data[0]);
                                                StyleSpan ValueStyle = new StyleSpan(Typeface.NORMAL);
                                                ValueSpannable.setSpan(ValueStyle, 0, ValueSpannable.length(), 0);
                                                // The last field is split at its first "/": the part
                                                // before it is shown in bold black and the part
                                                // after it in bold in a second colour, for example
                                                // "12/5" shows "12 / 5".
                                                int index1 = data[9].indexOf("/");
                                                // The last field goes into the second column, ahead
                                                // of data[1] to data[8].
                                                DATA = "<font color=#000000><b>" + String.valueOf(data[9].substring(0, index1)) + " </b></font> / <font color=#b02e0a><b>" + String.valueOf(data[9].substring(index1 + 1)) + "</b></font>";
                                                // The same formatting is applied to data[1] to
                                                // data[8]; a part with no "/" gives -1 here and
                                                // makes substring throw.
                                                index1 = data[1].indexOf("/");
                                                String DATA1 = "<font color=#000000><b>" + String.valueOf(data[1].substring(0, index1)) + " </b></font> / <font color=#b02e0a><b>" + String.valueOf(data[1].substring(index1 + 1)) + "</b></font>";
                                                index1 = data[2].indexOf("/");
                                                String DATA2 = "<font color=#000000><b>" + String.valueOf(data[2].substring(0, index1)) + " </b></font> / <font color=#b02e0a><b>" + String.valueOf(data[2].substring(index1 + 1)) + "</b></font>";
                                                index1 = data[3].indexOf("/");
                                                String DATA3 = "<font color=#000000><b>" + String.valueOf(data[3].substring(0, index1)) + " </b></font> / <font color=#b02e0a><b>" + String.valueOf(data[3].substring(index1 + 1)) + "</b></font>";
                                                index1 = data[4].indexOf("/");
                                                String DATA4 = "<font color=#000000><b>" + String.valueOf(data[4].substring(0, index1)) + " </b></font> / <font color=#b02e0a><b>" + String.valueOf(data[4].substring(index1 + 1)) + "</b></font>";
                                                index1 = data[5].indexOf("/");
                                                String DATA5 = "<font color=#000000><b>" + String.valueOf(data[5].substring(0, index1)) + " </b></font> / <font color=#b02e0a><b>" + String.valueOf(data[5].substring(index1 + 1)) + "</b></font>";
                                                index1 = data[6].indexOf("/");
                                                String DATA6 = "<font color=#000000><b>" + String.valueOf(data[6].substring(0, index1)) + " </b></font> / <font color=#b02e0a><b>" + String.valueOf(data[6].substring(index1 + 1)) + "</b></font>";
                                                index1 = data[7].indexOf("/");
                                                String DATA7 = "<font color=#000000><b>" + String.valueOf(data[7].substring(0, index1)) + " </b></font> / <font color=#b02e0a><b>" + String.valueOf(data[7].substring(index1 + 1)) + "</b></font>";
                                                index1 = data[8].indexOf("/");
                                                String DATA8 = "<font color=#000000><b>" + String.valueOf(data[8].substring(0, index1)) + " </b></font> / <font color=#b02e0a><b>" + String.valueOf(data[8].substring(index1 + 1)) + "</b></font>";
                                                txtVEHICLE.setText(ValueSpannable);
                                                // Html.fromHtml turns the font and bold tags into
                                                // styled text for the cell.
                                                txtDRIVERNAME.setText(Html.fromHtml(DATA));
                                                txtEMOBILE.setText(Html.fromHtml(DATA1));
                                                txtPARTY.setText(Html.fromHtml(DATA2));
                                                txtFROM.setText(Html.fromHtml(DATA3));
                                                txtTO.setText(Html.fromHtml(DATA4));
                                                txtQTY1.setText(Html.fromHtml(DATA5));
                                                txtQTY2.setText(Html.fromHtml(DATA6));
                                                txtQTY3.setText(Html.fromHtml(DATA7));
                                                txtUNAME.setText(Html.fromHtml(DATA8));
                                                // The order of the addView calls sets the column
                                                // order: data[0], data[9], then data[1] to data[8].
                                                Row.addView(txtVEHICLE);
                                                Row.addView(txtDRIVERNAME);
                                                Row.addView(txtEMOBILE);
                                                Row.addView(txtPARTY);
                                                Row.addView(txtFROM);
                                                Row.addView(txtTO);
                                                Row.addView(txtQTY1);
                                                Row.addView(txtQTY2);
                                                Row.addView(txtQTY3);
                                                Row.addView(txtUNAME);
                                                // New rows are appended after the two rows the
                                                // clearing loop kept.
                                                TBLTonnage.addView(Row);
                                                // Drops the record just drawn together with its "~"
                                                // separator.
                                                ReturnValue = ReturnValue.substring(index + 1);
                                            }
                                            // The divider row is appended after the data rows.
                                            TableRow Row1 = new TableRow(getActivity().getBaseContext());
                                            Row1.setBackgroundColor(Color.parseColor("#e0ebeb"));
                                            //add row divider line
                                            TextView bar1 = new TextView(getActivity().getBaseContext());
                                            bar1.setTextColor(Color.parseColor("#f0f5f5"));
                                            bar1.setHeight(2);
                                            Row1.addView(bar1, param);
                                            TBLTonnage.addView(Row1);
                                        }
                                        catch (Exception ex)
                                        {
                                            // An exception with no message shows the text "null",
                                            // because the message is joined onto an empty string.
                                            Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // Runs after both the message dialog and the table branch, so
                                    // the progress dialog closes whatever the reply was.
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }
                                @Override
                                public void onExceptionOccured(Exception exception) {
                                }
                            }).createRequet().sendRequestText();
                }
                else
                    new AlertDialogManager().showAlertDialog(getActivity(),"Info","Branch Not Selected....",true);
            }
        });
    }
    /**
     * Holds the host activity in portrait while this screen is visible.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // Applies to the whole activity, not only to this fragment.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /**
     * Hands orientation back to the sensor when the screen leaves, so other screens of the
     * activity can rotate again.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
