/*
 * Shows a driver's KMPL figures for a chosen month and year in a table. When the activity is
 * created, the month and year spinners are filled and preset to the current period, and the driver
 * name is shown. A click on the display button posts the selected driver, month, year and employee
 * id to the transport endpoint. The text reply is then parsed into table rows. Each row must end
 * with "~" and cells are separated by ",". A reply beginning with "#" is shown as a message
 * instead of rows.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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

public class MyKMPL extends Fragment {
    Spinner spnrMonth, spnrYear;
    Button btnDisplay;
    ProgressDialog progressDialog;
    TextView txtDrvName;
    TableLayout TBLMYKMPL;
    /**
     * Employee id sent as EMPID. It stays "0" unless the login type is "V", in which case the
     * logged-in employee id is used.
     */
    String  EmpId;
    /**
     * Keeps the cells of the first row of the latest reply, which is treated as the column header.
     */
    String[] Header = {""};
    String ReturnValue,progressMessage;
    RepetativeClass RClass = new RepetativeClass();
    GlobalFunctions GF;
    public MyKMPL(){

        EmpId = "0";
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sma_mykmpl, container, false);

        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are looked up through the activity rather than through rootView. This works
        // because onActivityCreated runs after onCreateView has attached the inflated layout.
        super.onActivityCreated(savedInstanceState);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
        txtDrvName = (TextView) getActivity().findViewById(R.id.txtdrvname);
        TBLMYKMPL = (TableLayout) getActivity().findViewById(R.id.TBLMYKMPL);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        if(GF.getLoginType().equals("V")){
            EmpId = GF.getEmpId().toString();
        }else {
            EmpId = "0";
        }
        // The year choices are exactly the previous and the current year, for example "2023" and
        // "2024" when the clock says 2024.
        List<String> Yearlist = new ArrayList<String>();
        Yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
        Yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        ArrayAdapter<String> YearAdapter = new ArrayAdapter<String>
                (getActivity(), R.layout.spinneritem, Yearlist);
        YearAdapter
                .setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(YearAdapter);

        // Two-digit strings, so the month sent as DMONTH always has a leading zero where needed.
        List<String> Monthlist = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");

        ArrayAdapter<String> MonthAdapter = new ArrayAdapter<String>
                (getActivity(), R.layout.spinneritem, Monthlist);
        MonthAdapter
                .setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(MonthAdapter);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so month + 1 gives the calendar month. Values below 9
        // (January to September) get a "0" prefix to match the list, for example 8 becomes "09",
        // while 9 becomes "10".
        int month = (calendar.get(Calendar.MONTH));
        spnrYear.setSelection(YearAdapter.getPosition(String.valueOf(year)));
        String monthText;
        if (month < 9) {
            monthText = "0" + String.valueOf(month + 1);
        } else {
            monthText = String.valueOf(month + 1);
        }
        spnrMonth.setSelection(MonthAdapter.getPosition(monthText));

        // A driver id above zero means a driver has already been selected elsewhere. Otherwise the
        // label is animated to prompt for one.
        if (Integer.valueOf(GF.getDSPDriverId()) > 0) {
            txtDrvName.setText(GF.getDSPDriverName());
        } else {
            txtDrvName.startAnimation(RClass.AnimationText());
            txtDrvName.setText("Select Driver First");
        }

        btnDisplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The driver id is checked again on each click, because the selection held in GF
                // may change after the screen is built.
                if (Integer.valueOf(GF.getDSPDriverId()) > 0) {
                    progressMessage = "Loading KMPL Data ...";
                    String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    Map<String, String> params = new HashMap<String,String>();
                    params.put("App","TPT");
                    params.put("CASE","DRIVER_MYKMPL");
                    params.put("DRIVERID",GF.getDSPDriverId().toString());
                    params.put("DMONTH",spnrMonth.getSelectedItem().toString());
                    params.put("DYEAR",spnrYear.getSelectedItem().toString());
                    params.put("EMPID",EmpId);
                    // A random value makes each request's parameters differ from the previous one,
                    // so an earlier cached reply is not reused.
                    params.put("ABC",String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    // The dialog cannot be cancelled by the user and is dismissed
                                    // only at the end of the success callback.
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

                                    int ik=0;
                                    ReturnValue = mResultText.getResponseText();
                                    // Anything from "<!DOCTYPE" onward is page markup appended
                                    // after the data. The cut is made only when the marker is
                                    // found past position 0, because indexOf returns -1 when it is
                                    // absent.
                                    ik = ReturnValue.indexOf("<!DOCTYPE");
                                    if (ik > 0) {
                                        ReturnValue = ReturnValue.substring(0, ik);
                                    }
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Old rows are removed before parsing, so a reply of any kind
                                    // replaces the previous table.
                                    while (TBLMYKMPL.getChildCount() >= 1) {
                                        TableRow rw = (TableRow) TBLMYKMPL.getChildAt(0);
                                        TBLMYKMPL.removeView(rw);
                                    }
                                    int i = 0;
                                    // A leading "#" marks a server message rather than data.
                                    if (ReturnValue.startsWith("#")) {
                                        new AlertDialogManager().showAlertDialog(getActivity(),
                                                "Info", ReturnValue,
                                                true);
                                    } else {
                                        String[] DDays = {""};
                                        try {
                                            // Each pass takes the text up to the next "~" as one
                                            // row and splits it on ",". For example
                                            // "Date,KM~01,120~" gives the rows [Date,KM] and
                                            // [01,120] with i = 0 and 1. A final segment without
                                            // "~" makes substring(0, -1) throw, which ends parsing
                                            // in the catch below.
                                            while (ReturnValue.length() > 0) {
                                                ik = ReturnValue.indexOf("~");
                                                DDays = ReturnValue.substring(0, ik).split(",");
                                                if (i == 0) {
                                                    Header = DDays;
                                                }
                                                // The row index i is passed along so the helper can
                                                // tell the header row (i == 0) from the detail rows.
                                                TBLMYKMPL.addView(RClass.addDetailRowToTable(DDays, DDays.length, i, getActivity(), "MYKMPL", "#F7F2E0"));
                                                ReturnValue = ReturnValue.substring(ik + 1);
                                                i++;
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }

                                    }
                                    // Runs on both the message path and the data path, so the
                                    // dialog opened in preSendndRequestText is closed either way.
                                    if (progressDialog.isShowing()){
                                        progressDialog.dismiss();
                                    }

                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            })
                            .createRequet()
                            .sendRequestText();
                } else {
                    new AlertDialogManager().showAlertDialog(getActivity(),
                            "Info",
                            "pl select driver id first !!!",
                            true);
                }

            }
        });
    }
}
