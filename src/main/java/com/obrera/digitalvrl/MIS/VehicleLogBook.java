/*
 * Fragment screen for a vehicle log book: on creation it asks the server for the vehicles the
 * employee may see, fills the vehicle spinner, and enables Display only when at least one vehicle
 * arrives. Display then fetches the chosen vehicle's log for the picked month and year and draws
 * it as table rows, while Update KM posts a kilometre reading with a reason. All three requests go
 * to the same MobileApp.aspx endpoint through WatchVolleyResponse, whose pre-send callback shows a
 * progress dialog and whose success callback parses a "~"-terminated, comma-separated text reply.
 * The callbacks share the ReturnValue and progressDialog fields, so each is valid only inside the
 * callback that set it.
 */
package com.obrera.digitalvrl.MIS;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class VehicleLogBook extends Fragment {

    TextView txtEmpname;
    GlobalFunctions GF;
    Spinner spnrMonth, spnrYear,spnrVehNo;
    Button btnDisp;
    String progressMessage;
    /**
     * Sent as the LOADALL parameter; set to 1 for privileged users in onCreateView before the
     * first request is built, otherwise 0.
     */
    int loadall=0;
    LinearLayout lout1, loutupdate;


    Button btnUpdateKM;
    EditText edtkm, edtReason;
    /**
     * Scratch buffer shared by every success callback; each callback overwrites it with its own
     * reply and trims it as records are consumed.
     */
    String ReturnValue;
    String ProgressMessage;
    /**
     * Replaced by each request's pre-send callback and dismissed by the matching success callback.
     */
    ProgressDialog progressDialog;
    TableLayout TBLLOGBOOK;
    /**
     * DValues receives the second field of each vehicle record, index-aligned with the vehicle
     * spinner entries; DDays holds the fields of the record currently being split.
     */
    String DValues[],DDays[]={""};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mis_vehiclelogbook, container, false);
        txtEmpname = (TextView) rootView.findViewById(R.id.txtempname);
        spnrMonth = (Spinner) rootView.findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) rootView.findViewById(R.id.spnrYear);
        btnDisp = (Button) rootView.findViewById(R.id.btnDisplay);
        GF = (GlobalFunctions) rootView.getContext().getApplicationContext();
        lout1 = (LinearLayout) rootView.findViewById(R.id.lout1);
        spnrVehNo = (Spinner) rootView.findViewById(R.id.spnrVehNo);
        loutupdate = (LinearLayout) rootView.findViewById(R.id.loutupdate);
        btnUpdateKM = (Button) rootView.findViewById(R.id.btnUpdateKM);
        edtkm = (EditText) rootView.findViewById(R.id.edtkm);
        edtReason = (EditText) rootView.findViewById(R.id.edtReason);
        TBLLOGBOOK=(TableLayout) rootView.findViewById(R.id.TBLLOGBOOK);
        // Privileged users are those with super-user flag 1, employee id "3459" or employee
        // category 6; they load with LOADALL=1 and also see the KM update panel, which stays
        // hidden for everyone else.
        if (GF.getSUser() == 1 || GF.getEmpId().toString().equals("3459") || Integer.valueOf(GF.getEmpCategory()) == 6) {
            loadall=1;
            loutupdate.setVisibility(View.VISIBLE);
        }

        txtEmpname.setText(GF.getEmpName().toString());
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
        progressMessage = "Checking For Company Vehicle.";
        Map<String, String> reqparams = new HashMap<>();
        reqparams.put("App", "NEWEXECAPP");
        reqparams.put("CASE", "FINDMYVEHICLE-20112020");
        reqparams.put("LOADALL", String.valueOf(loadall));
        reqparams.put("EMPID", GF.getEmpId().toString());
        // A fresh random number per request, so no two requests carry identical parameters.
        reqparams.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity())
                .toUrl(url).withParams(reqparams)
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
                    public void onServerRespondsWithSuccess(MResultText result) {
                        if (getActivity() == null) return; // the screen was left or rotated meanwhile
                        ReturnValue = result.getResponseText();
                        Double CurVersionNo = 0.0, NewVersionNo = 0.0;
                        // Only text found after position 0 is cut, so a reply that begins with
                        // "<!DOCTYPE" is kept whole and then parsed as data.
                        int iPos = ReturnValue.indexOf("<!DOCTYPE");
                        if (iPos > 0) {
                            ReturnValue = ReturnValue.substring(0, iPos);
                        }
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // A leading "#" marks a server error, and the text after it is shown.
                        if (ReturnValue.toString().startsWith("#")) {
                            Toast.makeText(getActivity(), ReturnValue.substring(1).toString(), Toast.LENGTH_LONG).show();
                           btnDisp.setEnabled(false);
                        } else {
                            // Display is disabled before parsing, so if any step below throws, the
                            // button stays off until a reply parses cleanly.
                            btnDisp.setEnabled(false);
                            try {
                                // Reply layout is "count~vehicle,value~vehicle,value~". For
                                // "2~AB1,10~CD2,20~", RowCnt is "2" and the rest is
                                // "AB1,10~CD2,20~", giving Days {"AB1","CD2"} and Values
                                // {"10","20"}.
                                int iCnt=ReturnValue.indexOf("~");
                                String RowCnt=ReturnValue.substring(0, iCnt);
                                ReturnValue=ReturnValue.substring(iCnt+1);
                                // The leading count sizes both arrays, so it must equal the number
                                // of records; extra records overrun the arrays and a non-numeric
                                // count throws, and either case lands in the catch below.
                                String Days[] = new String[Integer.valueOf(RowCnt)];
                                String Values[] = new String[Integer.valueOf(RowCnt)];
                                int i = 0;
                                while (ReturnValue.length() > 0) {
                                    // Every record, the last included, must end with "~"; without
                                    // it indexOf returns -1 and substring throws into the catch.
                                    int iCnt1=ReturnValue.indexOf("~");
                                    String TRet=ReturnValue.substring(0, iCnt1);
                                    DDays = TRet.split(",");
                                    Days[i] = DDays[0]; Values[i] = DDays[1];
                                    ReturnValue=ReturnValue.substring(iCnt1+1);
                                    i++;
                                }
                                DValues=Values;
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, Days);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spnrVehNo.setAdapter(adapter);
                                // i counts the records parsed, so Display is enabled only when at
                                // least one vehicle was read.
                                btnDisp.setEnabled(i > 0);


                            } catch (Exception ex) {
                                Toast.makeText(getActivity(), ex.getMessage() + "", Toast.LENGTH_LONG).show();
                            }
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                    @Override
                    public void onExceptionOccured(Exception exception) {

                    }
                })
                .createRequet().sendRequestText();


        // Allows every operation, network access included, on the current (main) thread from here
        // on; it is set after the vehicle request has been queued.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The year spinner offers the current year and the two before it, for example Y-2, Y-1 and
        // Y.
        List<String> years = new ArrayList<String>();
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2));
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> yearslist =
                new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, years);
        yearslist.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(yearslist);

        String[] months = new String[]{"01", "02", "03", "04", "05", "06", "07", "08","09","10","11","12"};
        List<String> monthslist = Arrays.asList(months);
        ArrayAdapter<String> monthsA =
                new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, monthslist);
        monthsA.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthsA);

        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0 and December is 11.
        int curMonth = c.get(Calendar.MONTH);
        // The current year is always the third entry, so this selects index 2.
        spnrYear.setSelection(yearslist.getPosition(String.valueOf(curYear)));
        String sMonthNo = "";
        // Months 0 to 8 need a leading zero to match the spinner strings: curMonth 2 gives "03",
        // curMonth 10 gives "11". Without it getPosition would find no match.
        if (curMonth < 9) {
            sMonthNo = "0" + String.valueOf(curMonth+1);
        } else {
            sMonthNo = String.valueOf(curMonth+1);
        }
        spnrMonth.setSelection(monthsA.getPosition(String.valueOf(sMonthNo)));



        btnUpdateKM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends only when KM is a positive integer, the reason is at least 6 characters
                // and a vehicle is selected; otherwise the click does nothing and shows no
                // message.
                if ((edtkm.getText().toString().length() > 0) && (Integer.valueOf(edtkm.getText().toString()) > 0 ) &&  (edtReason.getText().toString().length()>5) && (spnrVehNo.getSelectedItem() != null))
                {

                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> reqparams = new HashMap<>();
                    reqparams.put("App", "NEWEXECAPP");
                    reqparams.put("CASE", "VEHICLELOG_UPDATEKM");
                    reqparams.put("VEHNO", spnrVehNo.getSelectedItem().toString());
                    reqparams.put("KM", edtkm.getText().toString());
                    reqparams.put("REASON", edtReason.getText().toString());
                    reqparams.put("EMPID", GF.getEmpId().toString());
                    reqparams.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url).withParams(reqparams)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    if (getActivity() == null) return; // the screen was left or rotated meanwhile
                                    ReturnValue = result.getResponseText();
                                    int iPos = ReturnValue.indexOf("<!DOCTYPE");
                                    // Removes every row after the first, keeping only the header
                                    // row drawn by an earlier Display.
                                    while (TBLLOGBOOK.getChildCount() >= 2) {
                                        TableRow tableRow = (TableRow) TBLLOGBOOK.getChildAt(1);
                                        TBLLOGBOOK.removeView(tableRow);
                                    }
                                     if (iPos > 0) {
                                        ReturnValue = ReturnValue.substring(0, iPos);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // The whole reply is shown, "#" prefix included, whether it is
                                    // a success or an error message.
                                    Toast.makeText(getActivity(), ReturnValue.toString(), Toast.LENGTH_LONG).show();
                                    // Inputs are cleared only on a non-error reply, so a rejected
                                    // entry stays on screen to be corrected.
                                    if (!ReturnValue.toString().startsWith("#"))
                                    {
                                        edtkm.setText("");
                                        edtReason.setText("");
                                    }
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
            }
        });

        btnDisp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty vehicle name shows the fill-all-values message and sends nothing.
                if ((spnrVehNo.getSelectedItem().toString().length() > 0) ) {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                    ProgressMessage = "pl wait..... Loading.";
                    Map<String, String> reqparams = new HashMap<>();
                    reqparams.put("App", "NEWEXECAPP");
                    reqparams.put("CASE", "VIEWVEHICLELOG-20112020");
                    reqparams.put("VEHNO", spnrVehNo.getSelectedItem().toString());
                    reqparams.put("MONTH", spnrMonth.getSelectedItem().toString());
                    reqparams.put("YEAR", spnrYear.getSelectedItem().toString());
                    reqparams.put("IMEINO", GF.getIMEINo().toString());
                    reqparams.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url).withParams(reqparams)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                                public void onServerRespondsWithSuccess(MResultText result) {
                                    if (getActivity() == null) return; // the screen was left or rotated meanwhile
                                    ReturnValue = result.getResponseText();
                                    // Shadows the DDays field, so parsing the log does not touch
                                    // the field used by the vehicle list.
                                    String DDays[]={""};
                                    Double CurVersionNo = 0.0, NewVersionNo = 0.0;
                                    int iPos = ReturnValue.indexOf("<!DOCTYPE");
                                    // Clears every row, header included, because each log reply
                                    // supplies its own header as its first record.
                                    while (TBLLOGBOOK.getChildCount() >= 1) {
                                        TableRow tableRow = (TableRow) TBLLOGBOOK.getChildAt(0);
                                        TBLLOGBOOK.removeView(tableRow);
                                    }
                                    if (iPos > 0) {
                                        ReturnValue = ReturnValue.substring(0, iPos);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    if (ReturnValue.toString().startsWith("#")) {
                                        Toast.makeText(getActivity(), ReturnValue.substring(1).toString(), Toast.LENGTH_LONG).show();
                                     } else if (!ReturnValue.toString().startsWith("#")) {
                                        int i = 0;
                                        try {
                                            // Unlike the vehicle list, this reply has no leading
                                            // count: each "~"-terminated record is split on commas
                                            // and drawn as one row. Record 0 becomes the header,
                                            // and a parse failure partway keeps the rows already
                                            // added.
                                            while (ReturnValue.length() > 0) {
                                                int iCnt1 = ReturnValue.indexOf("~");
                                                String TRet = ReturnValue.substring(0, iCnt1);
                                                DDays = TRet.split(",");
                                                addDetailRowToTable(DDays, DDays.length, i);
                                                ReturnValue = ReturnValue.substring(iCnt1 + 1);
                                                i++;
                                            }

                                        } catch (Exception ex) {
                                            Toast.makeText(getActivity(), ex.getMessage() + "", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                                @Override
                                public void onExceptionOccured(Exception exception) {

                                }
                            })
                            .createRequet().sendRequestText();

                } else {
                    Toast.makeText(getActivity(), "pl Fill all the values...", Toast.LENGTH_LONG).show();
                }

            }
        });
        return rootView;
    }
    /**
     * Builds one TableRow from Values, showing columns 2 through ValTotal-1 (ValTotal is the field
     * count), and appends it to TBLLOGBOOK. Row 0 gets header styling and later rows get body
     * styling; a record with two or fewer fields adds an empty row.
     */
    public void addDetailRowToTable(String[] Values, int ValTotal, int Row) {
        float px = getResources().getDimension(R.dimen.Text_SmallFont);      // convert dp to corresponding pixels
        float density = getResources().getDisplayMetrics().density;
        // setTextSize takes scaled pixels by default, so the pixel size is divided back by
        // density. For example, 28 px at density 2.0 gives 14.
        int TxtSize = (int) (px / density);                                  // convert pixels to appropriate font size
        TableRow tbrow = null;
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View xmlView = layoutInflater.inflate(R.layout.rowview, null);
        tbrow = (TableRow) xmlView.findViewById(R.id.rowdefault);
        // the first two columns are not shown
        for (int i = 2; i < ValTotal; i++) {
            LayoutInflater layoutInflaterC = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View xmlViewC = layoutInflaterC.inflate(R.layout.txtview, null);
            TextView ntextView1 = (TextView) xmlViewC.findViewById(R.id.txtdefault);
            ntextView1.setGravity(Gravity.LEFT);
            // Header row: dark background on the whole row, white text, no padding.
            if (Row == 0) {
                tbrow.setBackgroundColor(Color.parseColor("#363636"));
                ntextView1.setTextColor(Color.parseColor("#FFFFFF"));
                ntextView1.setTextSize(TxtSize);
                ntextView1.setText(Values[i].toString());
            } else {
                ntextView1.setPadding(10, 10, 20, 10);
                ntextView1.setTextColor(Color.parseColor("#363636"));
                // Body cells at even column indices (2, 4, ...) get a light green background,
                // striping the columns.
                if (i % 2 == 0) {
                    ntextView1.setBackgroundColor(Color.parseColor("#e9faea"));
                }
                ntextView1.setTextSize(TxtSize);
                ntextView1.setText(Values[i].toString());
            }
            tbrow.addView(xmlViewC);
        }
        // Rows are appended, so the caller must clear old rows first and add the header before the
        // data rows.
        TBLLOGBOOK.addView(tbrow);
    }
    /**
     * Locks the host activity to portrait while this screen is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /**
     * Returns the host activity to sensor-driven orientation when leaving, undoing the lock set in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

}
