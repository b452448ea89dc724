/*
 * Shows a monthly reverse-logistics report as a table. The user picks UNPICKED or PICKED plus a
 * month and year, and the display button sends those choices, with the login code and the
 * getIMEINo value, to the server page. The reply text is trimmed first. If it starts with "#" it
 * is shown as a message dialog; otherwise it is split into tilde-ended records of comma-separated
 * fields, and addDetailRowToTable adds each record as a seven-cell row. The views, the reply
 * string and the progress dialog are fields shared by the click handler, its callbacks and the row
 * builder, and onActivityCreated fills them before any click can happen.
 */
package com.obrera.digitalvrl.Customer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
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

public class AL_ReverseLogistics extends Fragment {
    Button btnDisplay;
    TableLayout TBLALRL;
    GlobalFunctions GF;
    Spinner rptType, spnrMonth, spnrYear;
    TextView txtListType;
    LinearLayout loutPicked;
    /**
     * ReturnValue is consumed in place while parsing, so it is empty after a successful parse.
     * progressMessage is set on each click before the request is built and is read when the
     * progress dialog opens.
     */
    String ReturnValue, progressMessage;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflator.inflate(R.layout.cust_al_reverselogistics,
                container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        // Views are found through the activity's hierarchy, which by onActivityCreated includes
        // the layout inflated in onCreateView.
        rptType = (Spinner) getActivity().findViewById(R.id.rptType);
        spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
        spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
        txtListType = (TextView) getActivity().findViewById(R.id.txtListType);
        loutPicked = (LinearLayout) getActivity().findViewById(R.id.loutpicked);
        TBLALRL= (TableLayout)getActivity().findViewById(R.id.TBLALRL);
        btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
        GF = ((GlobalFunctions) getActivity().getApplicationContext());

        List<String> reporttype = new ArrayList<String>();
        reporttype.add("UNPICKED");
        reporttype.add("PICKED");
        ArrayAdapter<String> rpttypespn = new ArrayAdapter(getActivity(), R.layout.spinneritem, reporttype);
        rpttypespn.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        rptType.setAdapter(rpttypespn);

        final List<String> yearlist = new ArrayList<String>();

        // The year choices are the current year and the two before it, oldest first: for a current
        // year Y the list is Y-2, Y-1, Y. The default selection below picks the last entry.
        yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) -2));
        yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) -1));
        yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> yearspn = new ArrayAdapter(getActivity(), R.layout.spinneritem, yearlist);
        yearspn.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(yearspn);

        List<String> monthlist = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
        ArrayAdapter<String> monthspn = new ArrayAdapter(getActivity(), R.layout.spinneritem, monthlist);
        monthspn.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrMonth.setAdapter(monthspn);

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        spnrYear.setSelection(yearspn.getPosition(String.valueOf(year)));

        String monthss = "";
        // Calendar.MONTH counts from 0, so one is added, and values 0 to 8 get a leading zero to
        // match the two-digit spinner entries. For example, 8 gives "09" and 9 gives "10".
        if (month < 9) {
            monthss = "0" + String.valueOf(month + 1);
        } else {
            monthss = String.valueOf(month + 1);
        }
        spnrMonth.setSelection(monthspn.getPosition(String.valueOf(monthss)));



        // Hides the picked-only panel for UNPICKED and shows it for PICKED, so the extra inputs
        // appear only with the picked report.
        rptType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(rptType.getSelectedItem().equals("UNPICKED"))
                    loutPicked.setVisibility(View.GONE);
                else
                  loutPicked.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rptType.getSelectedItem().toString().length()>0){
                    progressMessage = "pl wait.. Loading data.";

                    // The endpoint URL is built from the server scheme, address and prefix held in
                    // the application object.
                    String url = GF.Serverhttp + GF.ServerIp + "/" +  GF.ServerPrefix + "/Accounts/MobileApp-AcParty.aspx";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "AcParty");
                    // CASE selects this report on the shared MobileApp-AcParty page. REPORTTYPE,
                    // MONTH and YEAR carry the spinner texts exactly as shown, such as "PICKED"
                    // and "03".
                    params.put("CASE", "ALRLDATA");
                    params.put("REPORTTYPE", rptType.getSelectedItem().toString());
                    params.put("MONTH", spnrMonth.getSelectedItem().toString());
                    params.put("YEAR", spnrYear.getSelectedItem().toString());
                    params.put("EMPID", GF.getAcLoginCode());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    // ABC carries a new random number on every request, so repeated clicks with
                    // the same choices never send identical parameters.
                    params.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity())
                            .toUrl(url)
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {

                                    // A new non-cancelable progress dialog is stored in the field
                                    // so the success callback can dismiss it later.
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
                                    String[] tc = {""};
                                    // Everything from the first "<!DOCTYPE" onward is cut off, so
                                    // only the text before the page markup is parsed. A match at
                                    // position 0 leaves the string unchanged.
                                    int pos= ReturnValue.indexOf("<!DOCTYPE");
                                    if(pos>0)
                                        ReturnValue=ReturnValue.substring(0,pos);
                                    // Blank-line pairs are removed before the "#" check and the
                                    // record split.
                                    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                    // Removes the row at index 1 until only the first child
                                    // remains, which clears earlier results while keeping the
                                    // first row. Each removed child must be a TableRow for the
                                    // cast to succeed.
                                    while ((TBLALRL).getChildCount()>=2)
                                    {
                                        TableRow row = (TableRow)(TBLALRL).getChildAt(1);
                                        (TBLALRL).removeView(row);
                                    }
                                    // A reply starting with "#" is a message: it is shown in an OK
                                    // dialog and no rows are added.
                                    if (ReturnValue.startsWith("#")) {
                                        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage(ReturnValue)
                                                .setTitle("Info")
                                                .setCancelable(false).setIcon(R.drawable.digitalvrl)
                                                .setPositiveButton("OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.cancel();
                                                            }
                                                        });
                                        android.app.AlertDialog alert = builder.create();
                                        alert.show();
                                    }
                                    else {
                                        try
                                        {

                                        int cnt = 0;
                                        // Each pass cuts one record off the front of ReturnValue,
                                        // and the loop ends when the string is empty. Every record
                                        // must end with "~": without it, indexOf returns -1,
                                        // substring throws, and the catch below reports the error.
                                        while (ReturnValue.length() > 0)
                                        {

                                            int tildeIndex = ReturnValue.indexOf("~");
                                            // The limit -1 keeps trailing empty fields. For
                                            // example, "A,B,C,,,,~" yields seven fields with the
                                            // last four empty, where a plain split would give
                                            // three.
                                            tc = ReturnValue.substring(0, tildeIndex).split(",", -1);

                                            // Only the first seven fields are shown. A record with
                                            // fewer fields throws inside the row builder; the
                                            // catch reports it, and rows already added stay in the
                                            // table.
                                            addDetailRowToTable(tc, 7);
                                            ReturnValue = ReturnValue.substring(tildeIndex+1);
                                            cnt++;

                                        }

                                        // cnt is the number of records parsed; for example,
                                        // "a,...~b,...~" gives 2. The total is shown once all rows
                                        // are added.
                                        AlertDialogManager alert = new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Info", "Total Entries. " + String.valueOf(cnt), true);

                                        }
                                        catch(Exception ex){
                                            // Any parse failure shows the exception message as a
                                            // long toast. The leading empty string turns a null
                                            // message into the text "null".
                                            Toast.makeText(getActivity(),""+ex.getMessage() , Toast.LENGTH_LONG).show();
                                        }

                                    }
                                    // The progress dialog is closed on both the message path and
                                    // the table path, after parsing has finished.
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();

                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            })
                            .createRequet()
                            .sendRequestText();
                }


               }
        });
    }

    /**
     * Builds one TableRow from the first tblcolc entries of tc, inflating a text cell for each
     * column, and appends the row to TBLALRL. tc must hold at least tblcolc entries.
     */
    public void addDetailRowToTable(String[] tc, int tblcolc) {

        View viewrow;
        TextView textViewtxt;
        int cellposition = 0;

        // The font dimension is in pixels; dividing by the display density turns it back into a dp
        // number, which setTextSize reads as sp. For example, 24px at density 2.0 gives 12. The
        // int cast truncates, so 12.9 becomes 12.
        float ftxtsize = getResources().getDimension( R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;

        int txtsize = (int) ftxtsize;
        View v = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
        final TableRow tr=v.findViewById(R.id.rowdefault);

        while (cellposition < tblcolc)
        {
            View cellView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
            textViewtxt = cellView.findViewById(R.id.txtdefault);
            textViewtxt.setPadding(10, 10, 20, 10);
            textViewtxt.setTextColor(Color.parseColor("#363636"));
            textViewtxt.setGravity(Gravity.LEFT);
            // Columns 0, 2, 4 and 6 get a pale green background, so across seven columns the
            // shading alternates, starting with the first.
            if (cellposition == 0 || cellposition == 2 || cellposition == 4 || cellposition == 6) {
                textViewtxt.setBackgroundColor(Color.parseColor("#e9faea"));
            }

            textViewtxt.setTextSize(txtsize);
            textViewtxt.setText(tc[cellposition].toString());
            tr.addView(cellView);
            cellposition++;
        }
        TBLALRL.addView(tr);
    }
}
