/*
 * A fragment that lets the user pick a month and year, asks the server for hub-wise cooling data
 * for the party name held in the app-wide GlobalFunctions object, and fills a table from the
 * reply. onActivityCreated binds the views, fills the year and month spinners, preselects the
 * current date and shows the party name blinking. The button handler sends a POST covering the
 * first to the last day of the chosen month. The success callback then rebuilds TBL_HUBCOOLING
 * from a reply made of rows ended by "~" with cells separated by ",", or shows the reply in a
 * dialog when it starts with "#". ReturnValue and progressDialog are fields because the request
 * callbacks share them.
 */
package com.obrera.digitalvrl.AcParty;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HubwiseCooling  extends Fragment {

    Spinner spnrMonth,spnrYear;
    Button btnDetails;
    TextView txtAcPartyName;
    GlobalFunctions GF;
    TableLayout TBL_HUBCOOLING;
    RepetativeClass RClass = new RepetativeClass();

    /**
     * Holds the reply text, which the row loop shortens as it consumes each row.
     */
    String ReturnValue;
    /**
     * Created in preSendndRequestText and dismissed in the success callback.
     */
    ProgressDialog progressDialog;
    String progressMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
          // The views are looked up later through getActivity().findViewById rather than through
          // this view, so they must be in the activity's hierarchy by the time onActivityCreated
          // runs.
          View view=inflater.inflate(R.layout.ac_party_hubwisecooling, container, false);
          return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast works only if the application class is GlobalFunctions; otherwise it throws
        // ClassCastException.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        btnDetails = (Button) getActivity().findViewById(R.id.btnDetails);
        txtAcPartyName = (TextView) getActivity().findViewById(R.id.txtAcPartyName);
        TBL_HUBCOOLING = (TableLayout) getActivity().findViewById(R.id.TBL_HUBCOOLING);



        List<String> years = new ArrayList<String>();

        // If the current year is Y, the list holds Y-1 and Y, so the current year is the second
        // entry.
        int startYear = Calendar.getInstance().get(Calendar.YEAR)-1;

        years.add(String.valueOf(startYear));
        years.add(String.valueOf(startYear+1));


        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, years);
        dataAdapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter1);

        List<String> months = new ArrayList<String>(Arrays.asList("01", "02", "03","04", "05", "06","07", "08", "09","10","11","12"));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, months);
        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(dataAdapter);

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH); // Note: zero based!


        spnrYear.setSelection(dataAdapter1.getPosition(String.valueOf(year)));
        String VMS;
        // Calendar months are 0 to 11, so values 0 to 8 (January to September) get a leading zero
        // to match the spinner entries "01" to "09"; for example, 2 becomes "03" and 10 becomes
        // "11".
        if (month <9) {
            VMS = "0" + String.valueOf((month + 1));
        }
        else
        {
            VMS = String.valueOf((month + 1));
        }

        spnrMonth.setSelection(dataAdapter.getPosition(String.valueOf(VMS)));


        try {
            // If getAcpartyname() returns null, toString() throws NullPointerException, and the
            // catch below leaves the label empty.
            if (GF.getAcpartyname().toString().length() <= 0) {
                txtAcPartyName.setText("");
            }
            else {
                txtAcPartyName.setText(GF.getAcpartyname());
                // Fades alpha from 0 to 1 over 1000 ms and reverses forever, so the party name
                // keeps blinking.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(1000); //You can manage the blinking time with this parameter
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                txtAcPartyName.startAnimation(anim);
            }
        } catch (Exception e) {
            txtAcPartyName.setText("");
        }



        btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label is filled only from GF, so an empty label means no party has been
                // chosen and no request is sent.
                if (txtAcPartyName.getText().length() > 0)
                {
                    progressMessage = "Wait.., Processing Data";
                    String urlString;
                    urlString = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-AcParty.aspx";
                    try {

                        int curryear;
                        curryear = Integer.valueOf(spnrYear.getSelectedItem().toString());
                        int currmonth;
                        currmonth = Integer.valueOf(spnrMonth.getSelectedItem().toString());
                        // YearMonth supplies the month length, so the range ends on the real last
                        // day; for example, month 02 in a leap year gives FDATE Y-02-01 and TDATE
                        // Y-02-29.
                        YearMonth yearMonthObject = YearMonth.of(curryear, currmonth);
                        int daysInMonth = yearMonthObject.lengthOfMonth();


                        Map<String, String> postParam = new HashMap<>();
                        postParam.put("App", "AcParty");
                        postParam.put("CASE", "ACPARTY_HUBWISECOOLING");
                        postParam.put("PARTY", txtAcPartyName.getText().toString());
                        postParam.put("FDATE", spnrYear.getSelectedItem().toString() + '-' + spnrMonth.getSelectedItem().toString() + "-01" );
                        postParam.put("TDATE", spnrYear.getSelectedItem().toString() + '-' + spnrMonth.getSelectedItem().toString() + "-" +
                                String.valueOf(daysInMonth));
                        postParam.put("USERID",  String.valueOf(GF.getEmpId().toString()));
                        // Gives every request a different parameter value.
                        postParam.put("ABC", String.valueOf(Math.random()));


                        // The builder chain sets the URL and parameters, registers the callbacks,
                        // builds the request and sends it; preSendndRequestText shows the progress
                        // dialog before the request goes out.
                        WatchVolleyResponse.with(getActivity()).toUrl(urlString).withParams(postParam).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                                ReturnValue = result.getResponseText();


                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                // Cuts off everything from "<!DOCTYPE" onwards; a reply that
                                // starts with that marker (index 0) is left as it is.
                                int indexx = ReturnValue.indexOf("<!DOCTYPE");
                                if (indexx > 0) {
                                    ReturnValue = ReturnValue.substring(0, indexx);
                                }
                                // Removes the child at index 0 until none are left, so the table
                                // is empty before the new rows go in; the cast expects every child
                                // to be a TableRow.
                                int count = TBL_HUBCOOLING.getChildCount();
                                while (count >= (1)) {
                                    TableRow child = (TableRow) TBL_HUBCOOLING.getChildAt(0);
                                    TBL_HUBCOOLING.removeView(child);
                                    count = TBL_HUBCOOLING.getChildCount();
                                }

                                ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                                // A reply starting with "#" is shown to the user as a message
                                // instead of being parsed as rows.
                                if (ReturnValue.startsWith("#")) {
                                    AlertDialog.Builder builder =
                                            new AlertDialog.Builder(getActivity());
                                    builder.setMessage(ReturnValue).setTitle("Info").setCancelable(
                                            false).
                                            setIcon(R.drawable.digitalvrl).
                                            setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                } else {
                                    int rowcount = 0;
                                    String row[] = {""};
                                    String[] bilbitdet={""};
                                    try {


                                        // Each pass takes the text up to the next "~" as one row
                                        // and splits it on "," into cells; "A,B~C,D~" yields rows
                                        // [A,B] and [C,D], then the empty remainder ends the loop.
                                        // If some text remains with no "~", indexOf returns -1,
                                        // substring throws, and the catch shows a toast while the
                                        // rows already added stay.
                                        while (ReturnValue.length() > 0) {
                                            int tildeIndex = ReturnValue.indexOf("~");
                                            String rowsub = ReturnValue.substring(0, tildeIndex);
                                            bilbitdet[0] = rowsub;
                                            String[] headers = bilbitdet[0].split(",");
                                            // The rowcount passed here is the row's position,
                                            // counted from 0.
                                            TBL_HUBCOOLING.addView(RClass.addDetailRowToTable(headers, headers.length, rowcount, getActivity(),
                                                    "BRANCHONCITY", "#F7F2E0"));

                                            rowcount = rowcount + 1;
                                            // Drops the consumed row and its "~".
                                            ReturnValue = ReturnValue.substring(tildeIndex + 1);
                                        }

                                    }
                                    catch (Exception ex)
                                    {
                                        Toast.makeText(getActivity(), "" + ex.getMessage(),Toast.LENGTH_LONG).show();
                                    }
                                }
                            }

                            @Override
                            public void onExceptionOccured(Exception ex) {

                            }
                        }).createRequet().sendRequestText();

                    }

                    catch (Exception e) {
                        // Covers failures before sending, such as parsing the spinner values and
                        // building the request.
                        Toast.makeText(getActivity(), "TRY AFTER SOME TIME !!! " + e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }

                }
                else{
                    // Reached when the party-name label is empty.
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Select PartyName First", true);

                }
            }
        });

    }
}
