/*
 * Fragment that fetches and shows one month of day-by-day details for the Hamali currently held in
 * GlobalFunctions. onCreateView checks that a Hamali id is set, fills the year and month spinners,
 * and preselects today's month. The Details button posts branch, id, month and year to the TPT
 * mobile page. It then splits the text reply into a comma-separated heading line and data rows,
 * and draws them in a TableRowColFreezeLayout inside loutDayEarning.
 */
package com.obrera.digitalvrl.Hamali;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HamaliDayReport extends Fragment {
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    /**
     * LRow, toval and DDays hold parsing state from the most recent reply: the heading text, the
     * position of its "~" separator, and the split heading cells.
     */
    String ProgressMessage="",LRow="";
    Button btnDetails;int toval=0;String[] DDays={""};
    TextView txthamname;
    LinearLayout loutDayEarning;
    Spinner spnrMonth,spnrYear;
    /**
     * i is never changed in this file, so it stays 0.
     */
    int i=0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.hamali_dayreport,container,false);
        GF = (GlobalFunctions) v.getContext().getApplicationContext();
        txthamname=v.findViewById(R.id.txthamname);
        spnrMonth=v.findViewById(R.id.spnrMonth);
        spnrYear=v.findViewById(R.id.spnrYear);
        loutDayEarning=v.findViewById(R.id.loutDayEarning);
        btnDetails=v.findViewById(R.id.btnDetails);

        try {
            // Integer.valueOf throws on a non-numeric id; that case falls to the catch below,
            // which also shows the alert.
            if (Integer.valueOf(GF.getHamaliId()) <= 0) {
                new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Select Hamali Id First.", true);
            } else {
                txthamname.setText(GF.getHamaliName().toString());
            }
        }
        catch (Exception e)
        {
            new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Select Hamali Id First.", true);
            // Resets the id to "0" so that the Details click handler, which requires an id greater
            // than 0, sends nothing.
            GF.setHamaliId("0");
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        List<String> lstYear = new ArrayList<String>();
        // The year list holds only the previous and current calendar years, e.g. "2023" and "2024"
        // when run in 2024.
        lstYear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
        lstYear.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> ArryYear = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, lstYear);
        ArryYear.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(ArryYear);
        List<String> lstMonth = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> ArryMonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, lstMonth);
        ArryMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(ArryMonth);
        Calendar cal=Calendar.getInstance();
        int year=cal.get(Calendar.YEAR);
        int month=cal.get(Calendar.MONTH);
        spnrYear.setSelection(ArryYear.getPosition(String.valueOf(year)));
        String vm_s="";
        // Calendar.MONTH counts from 0, so 1 is added and single digits are zero-padded to match
        // the list: March is 2, giving "03", and October is 9, giving "10".
        if(month<9) vm_s="0"+String.valueOf(month+1); else vm_s= String.valueOf(month+1);
        spnrMonth.setSelection(ArryMonth.getPosition(String.valueOf(vm_s)));

        btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent unless a Hamali id greater than 0 is set; a non-numeric id
                // throws here, outside the try below.
                if (Integer.valueOf(GF.getHamaliId()) > 0) {
                    try {
                        String urlR = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                        ProgressMessage = "pl wait..... Loading.";


                        Map<String, String> SP1 = new HashMap<>();
                        SP1.put("App", "TPT");
                        SP1.put("CASE", "HAMALI_DAY_REPORTS");
                        SP1.put("BRANCH", GF.getHamaliBranch().toString());
                        SP1.put("HAMEMPID", GF.getHamaliId().toString());
                        SP1.put("DMONTH", spnrMonth.getSelectedItem().toString());
                        SP1.put("DYEAR", spnrYear.getSelectedItem().toString());
                        // ABC carries a fresh random number, so no two requests send identical
                        // parameters.
                        SP1.put("ABC", String.valueOf(Math.random()));
                        WatchVolleyResponse.with(getActivity()).toUrl(urlR).withParams(SP1)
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
                                        int LenEr = 0;
                                        String FinalData = result.getResponseText();

                                        try {
                                            // The reply text is cut at "<!DOCTYPE" only when that
                                            // marker appears after position 0; a reply that begins
                                            // with it is kept whole.
                                            LenEr = FinalData.indexOf("<!DOCTYPE");
                                            if (LenEr > 0) FinalData = FinalData.substring(0, LenEr);
                                            // Every "\r\n\r\n" pair is removed before parsing.
                                            FinalData = FinalData.replace("\r\n\r\n", "");
                                            // The old table is cleared before the check below, so
                                            // a reply starting with "#" leaves the layout empty.
                                            loutDayEarning.removeAllViews();
                                            if (!FinalData.startsWith("#")) {
                                                String[] RowsHeading = {""};
                                                try {
                                                    // The heading is the text before the first "~", e.g.
                                                    // "1,2,3~rows" gives DDays {"1","2","3"} and
                                                    // DataRows "rows". With no "~", substring(0, -1)
                                                    // throws, and the inner catch shows it as a toast.
                                                    toval = FinalData.indexOf("~");
                                                    LRow = FinalData.substring(0, toval);
                                                    DDays = LRow.split(",");

                                                    String DataRows = FinalData.substring(toval + 1);

                                                    Log.e("TAB", DataRows);
                                                    // Because i is 0, the headings are always the split
                                                    // first line.
                                                    if (i == 0) RowsHeading = DDays;

                                                    Log.e("TAB", RowsHeading[0].toString());
                                                    // The heading cells, the raw text after "~", 0, a
                                                    // khaki colour and the "HAMALIDAYREPORT" tag go to
                                                    // the freeze-pane table, which parses the rows
                                                    // itself.
                                                    loutDayEarning.addView(new TableRowColFreezeLayout(getActivity(), RowsHeading, DataRows, 0, "#f0e68c", "HAMALIDAYREPORT"));
                                                    loutDayEarning.setVisibility(loutDayEarning.VISIBLE);
                                                } catch (Exception dd) {
                                                    Toast.makeText(getActivity(), "" + dd.getMessage(), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                                        }
                                        // The dialog is dismissed after parsing and drawing,
                                        // whether or not either step threw, because both are
                                        // caught above.
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception e) {

                                    }
                                }).createRequet().sendRequestText();
                    } catch (Exception hh) {
                        Toast.makeText(getActivity(), hh.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        return v;
    }
}
