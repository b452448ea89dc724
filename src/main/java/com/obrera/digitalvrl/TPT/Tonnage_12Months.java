/*
 * Shows a twelve-month tonnage table for a whole state, a city or a branch, chosen with a radio
 * group, a state spinner and an autocomplete box. Picking a report level resets the other inputs.
 * Picking a state fills the autocomplete from a list that RepetativeClass returns as one
 * comma-separated string. The button posts the choices to the server and clears the table. A reply
 * starting with "#" is shown as a toast; any other reply is split into rows on "~" and cells on
 * ",", and each row is built by addDetailRowToTable, where row 0 is styled as a header.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tonnage_12Months extends Fragment {

    RadioGroup RGB;
    TextView txtROn;
    Spinner spnrstate;
    AutoCompleteTextView txtCity;
    /**
     * Supplies the comma-separated city or branch list for the selected state.
     */
    RepetativeClass CityClass = new RepetativeClass();
    Button btnTonnage;
    /**
     * Read by preSendndRequestText when the progress dialog is built, so it must be set before the
     * request is sent.
     */
    String ProgressMessage="";
    String LRow = "";
    /**
     * Scratch state for the reply parser: the index of the next "~", the current row text, its
     * cells and the row counter that picks header styling.
     */
    int toval  = 0;
    String[] DDays = {""};
    int i = 0;

    TableLayout TBL12MONTHS;
    GlobalFunctions GF ;

    /**
     * The cells of ReturnValue after splitting on ",".
     */
    String[] Arr;
    String ReturnValue;
    LinearLayout louttop2,loutTonnage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.tpt_tonnage_12months, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        spnrstate = (Spinner) getActivity().findViewById(R.id.spnrState);
        txtCity = (AutoCompleteTextView) getActivity().findViewById(R.id.txtCity);
        btnTonnage = (Button) getActivity().findViewById(R.id.btnLoadReport);
        TBL12MONTHS = (TableLayout) getActivity().findViewById(R.id.TBLDETAILS);
        RGB = (RadioGroup) getActivity().findViewById(R.id.RGB);
        txtROn = (TextView) getActivity().findViewById(R.id.txtReportOn);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        louttop2  = (LinearLayout) getActivity().findViewById(R.id.louttop2);
        loutTonnage  = (LinearLayout) getActivity().findViewById(R.id.loutTonnageTable);

        // Sets the calling thread's policy to one that permits every operation, so disk or network
        // access on that thread is not flagged by StrictMode.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        RGB.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared. Only a real selection copies the
                // button text into txtROn and resets the state, the city and the table, so old
                // results never stay under a new report level.
                if (null != rb && checkedId != -1) {
                    txtROn.setText(rb.getText());
                    spnrstate.setSelection(0);
                    txtCity.setText("");
                    txtCity.setAdapter(null);
                    loutTonnage.removeAllViews();
                }

            }
        });

        spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Child 0 is the spinner's displayed item. Index 0 is the placeholder, so it turns
                // red until a real state is picked.
                if (i == 0) { ((TextView) adapterView.getChildAt(0)).setTextColor(Color.RED);} else  { ((TextView) adapterView.getChildAt(0)).setTextColor(Color.DKGRAY);}
                ((TextView) adapterView.getChildAt(0)).setGravity(Gravity.LEFT);

                // The city list belongs to the previous state, so it is dropped before a new one
                // is loaded.
                txtCity.setText("");
                txtCity.setAdapter(null);

                // The city/branch row is hidden, and no list is loaded, while the placeholder is
                // selected, when no level is chosen, or when the level is STATE, which needs no
                // city.
                if (spnrstate.getSelectedItem().equals("SELECT STATE") || txtROn.getText().equals("STATE") || txtROn.getText().length() <= 0) {
                    louttop2.setVisibility(View.GONE);
                    return;
                } else  {
                    louttop2.setVisibility(View.VISIBLE);
                }

                if (txtROn.getText().equals("CITY")) {
                    ReturnValue = CityClass.CITYList(getActivity(), spnrstate.getSelectedItem().toString());
                } else if (txtROn.getText().equals("BRANCH")) {
                    ReturnValue = CityClass.BKGDLYBranch(getActivity(), spnrstate.getSelectedItem().toString());
                }

                Arr = ReturnValue.split(",");

                // An empty list string still splits to one element, because "".split(",") gives
                // [""], so an empty first entry means nothing is available.
                if (Arr[0].equals("")) {
                    Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
                } else {
                    List<String> spinnerArray = Arrays.asList(Arr);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, spinnerArray);
                    txtCity.setAdapter(adapter);
                    txtCity.setThreshold(0);
                    Toast.makeText(getActivity(), "Loaded List", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnTonnage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Does nothing until a report level is chosen and the state item has text.
                if (txtROn.getText().length() <= 0 || spnrstate.getSelectedItem().toString().length() <= 0) {
                    return;
                }

                // Only the STATE level may be sent without a city or branch.
                if (!txtROn.getText().equals("STATE") && txtCity.getText().length() == 0) {
                    Toast.makeText(getActivity(),"CITY / BRANCH not Selected....", Toast.LENGTH_LONG).show();
                    return;
                }

                String URLCDE =  GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                ProgressMessage = "pl wait..... Loading.";
                String titlename ="";

                // PLACE is the typed city or branch for those levels and the state name for STATE.
                if (txtROn.getText().equals("BRANCH") || txtROn.getText().equals("CITY")) {
                    titlename = txtCity.getText().toString();
                } else {
                    titlename = spnrstate.getSelectedItem().toString();
                }

                Map<String, String> parms = new HashMap<String, String>();
                parms.put("App", "JobShop");
                parms.put("CASE", "TONNAGE12MONTHS");
                parms.put("REPTYPE", txtROn.getText().toString());
                parms.put("PLACE", titlename);
                parms.put("EMPID", GF.getEmpId().toString());
                parms.put("IMEINO", GF.getIMEINo().toString());
                // A random number, so the parameters of each request differ from those of the
                // last.
                parms.put("ABC", String.valueOf(Math.random()));

                WatchVolleyResponse.with(getActivity()).toUrl(URLCDE).
                        withParams(parms).
                        setCallBackText(new WatchVolleyResponse.ResponseText() {
                            // Created in preSendndRequestText and dismissed in both result
                            // callbacks, so the pre-send hook must run before either result
                            // arrives.
                            private ProgressDialog progressDialog;
                            @Override
                            public void onServerRespondsWithSuccess(MResultText Jresult) {
                                progressDialog.dismiss();

                                String responseString = Jresult.getResponseText();
                                int htmlStart = responseString.indexOf("<!DOCTYPE");
                                // Anything from "<!DOCTYPE" onward is cut off, but only when text
                                // comes before it; a reply that starts with that marker is kept
                                // whole.
                                if (htmlStart > 0) {
                                    responseString = responseString.substring(0, htmlStart);
                                }

                                // Restarts the row counter so the first parsed row becomes the
                                // header.
                                i = 0;

                                responseString  = responseString.replace("\r\n\r\n","");

                                // Old rows are removed before the reply is shown, so an error
                                // toast leaves an empty table.
                                while (TBL12MONTHS.getChildCount() >= 1) {
                                    TableRow row = (TableRow) TBL12MONTHS.getChildAt(0);
                                    TBL12MONTHS.removeView(row);
                                }

                                // A leading "#" marks a server message, shown as it stands and not
                                // parsed.
                                if (responseString.startsWith("#")) {
                                    Toast.makeText(getActivity(), responseString, Toast.LENGTH_LONG).show();
                                } else {
                                    try {
                                        toval = responseString.indexOf("~");
                                        LRow = responseString.substring(0, toval);
                                        DDays = LRow.split(",");

                                        // Every row must end with "~". For "MONTH,TON~JAN,12~" the
                                        // loop adds a header row ["MONTH","TON"], then a data row
                                        // ["JAN","12"], and stops on the empty rest. A last
                                        // segment without "~" makes indexOf return -1 and
                                        // substring throw; the catch shows that message, and rows
                                        // already added remain.
                                        while (responseString.length() > 0) {
                                            toval = responseString.indexOf("~");
                                            LRow = responseString.substring(0, toval);
                                            DDays = LRow.split(",");
                                            addDetailRowToTable(DDays, DDays.length, i);
                                            responseString = responseString.substring(toval + 1);
                                            i++;
                                        }

                                        // Hides the soft keyboard once the table is filled.
                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(txtCity.getWindowToken(), 0);

                                    } catch (Exception ex) {
                                        Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception ex) {
                                progressDialog.dismiss();
                            }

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
                        }).createRequet().sendRequestText();
            }
        });
    }


    /**
     * Builds one TableRow from the rowview layout, with one txtview cell for each of the first
     * ColLen entries of DDays, and appends it to TBL12MONTHS. ColLen must not exceed DDays.length.
     * row 0 gets a dark row background and white text; other rows get a white background with
     * even-indexed cells tinted green.
     */
    public void addDetailRowToTable(String[] DDays,int ColLen,int row) {

        TableRow RTable = null;
        TextView TVtable = null;

        // The dimension comes back in pixels and is divided by density to get a dp value for
        // setTextSize. For example, a 12dp dimension on a density-2 screen gives 24 / 2 = 12.
        int TextSize =  (int)(getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rview = inflater.inflate(R.layout.rowview, null);
        RTable = (TableRow) rview.findViewById(R.id.rowdefault);

        for (int i = 0; i < ColLen; i++) {

            LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater1.inflate(R.layout.txtview, null);
            TVtable = (TextView) view.findViewById(R.id.txtdefault);
            TVtable.setPadding(10,10,20,10);

            if (i == 1 || i == 2) {
                TVtable.setTextColor(Color.parseColor("#363636"));
                TVtable.setGravity(Gravity.LEFT);
            } else {
                TVtable.setTextColor(Color.parseColor("#363636"));
                TVtable.setGravity(Gravity.LEFT);
            }

            // Tints columns 0, 2, 4 and so on in data rows only, so the header keeps its dark
            // background.
            if (i % 2 == 0) {
                if (row != 0) TVtable.setBackgroundColor(Color.parseColor("#e9faea"));
            }

            if (row == 0) {
                RTable.setBackgroundColor(Color.parseColor("#363636"));
                TVtable.setTextColor(Color.parseColor("#FFFFFF"));
                TVtable.setTextSize(TextSize);
            } else {
                RTable.setBackgroundColor(Color.parseColor("#FFFFFF"));
                TVtable.setTextSize(TextSize);
            }

            TVtable.setText(DDays[i].toString());
            RTable.addView(view);
        }

        // The row is padded after all cells are added, then appended at the end of the table, so
        // rows appear in reply order.
        RTable.setPadding(10,10,10,10);
        TBL12MONTHS.addView(RTable);
    }
}
