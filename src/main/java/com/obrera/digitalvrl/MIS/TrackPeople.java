/*
 * Lists the GPS tracking devices for a city in a table and opens a map for the device whose row is
 * tapped. Choosing a state in the spinner loads that state's cities into the city field's
 * suggestions. The button posts the city to the MIS page through WatchVolleyResponse. The reply is
 * trimmed and split into '~'-separated rows of four ','-separated fields, drawn by
 * addDetailRowToTable. While the fragment is resumed, the activity is held in portrait.
 */
package com.obrera.digitalvrl.MIS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.obrera.digitalvrl.MapsTrackPeople;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackPeople extends Fragment {
    Spinner spnrState;
    AutoCompleteTextView txtCity;
    TableLayout TBLDVCLST;
    Button btnDisplay;
    GlobalFunctions GF;
    /**
     * Kept as a fragment field so both the success and the error callbacks of the current request
     * can dismiss it.
     */
    ProgressDialog progressDialog;
    String progressMessage;
    String ReturnValue;
    String[] Arr;
    RepetativeClass STCity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.mis_track_people, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        spnrState = (Spinner) getActivity().findViewById(R.id.spnrState);
        txtCity = (AutoCompleteTextView) getActivity().findViewById(R.id.txtCITY);
        TBLDVCLST = (TableLayout) getActivity().findViewById(R.id.TBLDVCLIST);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDeviceList);
        GF = ((GlobalFunctions) getActivity().getApplicationContext());
        List<String> wordList = Arrays.asList(GF.getStateList());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, wordList);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrState.setAdapter(adapter);
        spnrState.setGravity(Gravity.LEFT);
        spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // parent.getChildAt(0) is the view showing the current selection. Position 0 is
                // drawn red and real choices dark gray.
                if (position == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                } else {
                    ((TextView) parent.getChildAt(0))
                            .setTextColor(Color.DKGRAY);
                }
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
                // Clearing the text and the adapter on every selection drops a city from the
                // previous state. The field has no suggestions at all while "LOAD STATE" is
                // chosen.
                txtCity.setText("");
                txtCity.setAdapter(null);
                if (!spnrState.getSelectedItem().toString()
                        .equals("LOAD STATE")) {
                    progressMessage = "Loading City List";
                    String http = GF.Serverhttp;
                    String ServerIP = GF.ServerIp;
                    String Appprefix = GF.ServerPrefix;
                    STCity = new RepetativeClass();
                    ReturnValue = STCity.CITYList(
                            getActivity(),
                            spnrState.getSelectedItem().toString());
                    // The city source is one comma-joined string, split into suggestion entries.
                    Arr = ReturnValue.split(",");
                    List<String> wordList = Arrays.asList(Arr);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                            getActivity(), android.R.layout.simple_list_item_1,
                            android.R.id.text1, wordList);
                    txtCity.setAdapter(adapter);
                    txtCity.setThreshold(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least three characters of city are needed before the device list is
                // requested.
                if (txtCity.getText().length() > 2) {
                    progressMessage = "Loading Trackers List";
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-MIS.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "MIS");
                    params.put("CASE", "CITYGPSDEVICELIST");
                    params.put("CITY", txtCity.getText().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                        public void onServerRespondsWithSuccess(MResultText result) {
                            String[] Job = new String[1];
                            ReturnValue = result.getResponseText();
                            Job[0] = "";
                            int i = 0;
                            int j = 0;
                            int pos = ReturnValue.indexOf("<!DOCTYPE");
                            if (pos > 0) {
                                ReturnValue = ReturnValue.substring(0, pos);
                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // Empties the table before any reply is shown, so a server message
                            // leaves the table blank rather than showing the previous city's
                            // devices.
                            while (TBLDVCLST.getChildCount() > 0) {
                                TableRow T = (TableRow) TBLDVCLST.getChildAt(0);
                                TBLDVCLST.removeView(T);
                            }
                            // A '#' reply is a server message. Here it is shown in a modal alert
                            // with the '#' still included, unlike a toast.
                            if (ReturnValue.startsWith("#")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage(ReturnValue)
                                        .setTitle("Info")
                                        .setCancelable(false)
                                        .setIcon(R.drawable.digitalvrl)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();
                            } else if (!ReturnValue.startsWith("#")) {
                                try {
                                    // Each row is drawn with 4 columns and must end with '~'; a
                                    // missing '~' makes substring throw, which the catch reports
                                    // while keeping rows already added.
                                    j = 4;
                                    // rows are separated by '~', columns by ','
                                    while (ReturnValue.length() > 0) {
                                        pos = ReturnValue.indexOf("~");
                                        // Plain split drops trailing empty fields, so a row whose
                                        // last field is empty has only three entries and throws
                                        // when cell 3 is filled.
                                        Job = ReturnValue.substring(0, pos).split(",");
                                        addDetailRowToTable(Job, j, i);
                                        ReturnValue = ReturnValue.substring(pos + 1);
                                        i++;
                                    }
                                } catch (Exception ex) {
                                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            InputMethodManager imm = (InputMethodManager) getActivity()
                                    .getSystemService(
                                            getActivity().INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(txtCity.getWindowToken(),
                                    0);

                        }

                        @Override
                        public void onExceptionOccured(Exception e) {
                            // The null check covers a failure reported before preSendndRequestText
                            // created the dialog.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Portrait is locked only while this fragment is resumed. onPause hands rotation back to
        // the sensor.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

    }

    /**
     * Builds one four-column TableRow from Job, styles it as header or data by rowNo, and makes it
     * clickable. Job is final so the click listener can read it later.
     */
    public void addDetailRowToTable(final String[] Job, int columnCount, int rowNo) {
        float HMdp = getResources().getDimension(R.dimen.Text_HeaderFont);
        float HMsdp = getResources().getDimension(R.dimen.Text_SmallFont);
        float mult = getResources().getDisplayMetrics().density;
        // Pixel dimensions divided by density give dp values for setTextSize, which takes sp. The
        // header font is used for row 0 and the small font for data rows. For example, 16dp at
        // density 3.0 is 48px, and 48 / 3.0 gives 16.
        int sp = (int) (HMdp / mult);
        int spl = (int) (HMsdp / mult);

        View ptrRowLayout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
        TableRow RW;
        RW = (TableRow) ptrRowLayout.findViewById(R.id.rowdefault);
        for (int ss = 0; ss < columnCount; ss++) {
            View ptrTXTLayout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            TextView TXT = (TextView) ptrTXTLayout.findViewById(R.id.txtdefault);
            TXT.setPadding(10, 10, 20, 10);

            // Both branches apply the same color and left alignment, so every cell looks alike
            // here.
            if (ss == 1 || ss == 2) {
                TXT.setTextColor(Color.parseColor("#363636"));
                TXT.setGravity(Gravity.LEFT);
            } else {
                TXT.setTextColor(Color.parseColor("#363636"));
                TXT.setGravity(Gravity.LEFT);
            }
            // Columns 0 and 2 (and 4, if present) get a light green tint on data rows.
            if (ss == 0 || ss == 2 || ss == 4) {
                TXT.setBackgroundColor(Color.parseColor("#e9faea"));

            }

            if (rowNo == 0) {
                // The header cells are forced to white, which overrides the column tint set just
                // above.
                TXT.setBackgroundColor(Color.parseColor("#FFFFFF"));
                TXT.setTextSize(sp);
            } else {
                TXT.setTextSize(spl);
            }

            TXT.setText(Job[ss].toString());
            RW.addView(ptrTXTLayout);
        }
        RW.setPadding(10, 10, 10, 10);
        // Every row gets this listener, the header included. It passes the name from column 0, the
        // device id from column 2 and the vehicle number from column 3 to the map screen.
        RW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), MapsTrackPeople.class);
                i.putExtra("NAME", Job[0].toString());
                i.putExtra("DEVICEID", Job[2].toString());
                i.putExtra("VEHNO", Job[3].toString());
                startActivity(i);

            }
        });
        TBLDVCLST.addView(RW);
    }
}
