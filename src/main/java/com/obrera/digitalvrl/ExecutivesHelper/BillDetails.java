/*
 * Looks up one bill by its number and lets the user record the bill's submission date, sending
 * both requests through the ConnectServer activity. A button builds a BILLDETAILS request URL from
 * the shared server settings in GlobalFunctions, the typed bill number and the user id, then
 * starts ConnectServer for a result. Picking a date from the calendar icon stores it in
 * myCalendar, shows it, and sends an UPDATESUBDATE request the same way. onActivityResult tells
 * the two replies apart by their extra key, splits a bill reply on '$' into the display labels,
 * and shows or hides the submission-date label by changing its width.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

// Fragment To Track Bills

public class BillDetails
        extends Fragment {                                                  // GlobalFunctions GF : Create Application Context Object GF To Access Shared Data
    /**
     * Set in onActivityCreated; every request URL is built from its server parts and user id.
     */
    GlobalFunctions GF;
    EditText edtBillNo;                                                    // EditText : EditText ,Button Object to Get/Fetch Data
    Button btnDsp;
    TextView txtBlNo, txtBlDT, txtParty, txtTotalLR, txtLFrom, txtLTo, txtBlAt, txtBlsubDT, txtBlAmt;
    ImageView edtBlSubDT;


    /**
     * Holds the last picked date and starts at the current date; it also gives the picker its
     * starting year, month and day.
     */
    Calendar myCalendar;
    /**
     * Produces a four-digit year, then a two-digit month and day, joined by hyphens, for the label
     * and the request.
     */
    DateFormat fmtDateAndTime;
    /**
     * Layout params of the submission-date label, fetched once and reused: width 200 shows the
     * label and width 0 collapses it.
     */
    ViewGroup.LayoutParams params;
    DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Both requests use code 0, so replies are told apart by their extra key, not by this code.
     */
    int requestCode = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {                       // Inflate Layout in Fragment(can only be created in a ViewGroup)-to access element of the Layout
        View view = inflater.inflate(R.layout.exe_billdetails, container, false);         // Inflate(connect Layout and Fragment) Layout in Fragment
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found in the host activity's view hierarchy, so these ids must be unique
        // there.
        edtBillNo = (EditText) getActivity().findViewById(R.id.BillNo);
        btnDsp = (Button) getActivity().findViewById(R.id.btnDisplay);

        txtBlNo = (TextView) getActivity().findViewById(R.id.tvblno);
        txtBlDT = (TextView) getActivity().findViewById(R.id.tvbldt);
        txtParty = (TextView) getActivity().findViewById(R.id.tvparty);
        txtTotalLR = (TextView) getActivity().findViewById(R.id.tvtlr);
        txtLFrom = (TextView) getActivity().findViewById(R.id.tvlfrom);
        txtLTo = (TextView) getActivity().findViewById(R.id.tvlto);
        txtBlAt = (TextView) getActivity().findViewById(R.id.tvblat);
        txtBlsubDT = (TextView) getActivity().findViewById(R.id.tvblsbdt);
        edtBlSubDT = (ImageView) getActivity().findViewById(R.id.edtblsubdt);
        txtBlAmt = (TextView) getActivity().findViewById(R.id.tvblamt);

        myCalendar = Calendar.getInstance();
        fmtDateAndTime = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Picking a date is itself the save action, because updateLabel sends the update
                // straight away.
                updateLabel();

            }
        };

        params = txtBlsubDT.getLayoutParams();


        GF = (GlobalFunctions) getActivity().getApplicationContext();           // Create Application Context Object To Access Shared Data
        btnDsp.setOnClickListener(new View.OnClickListener() {                          //Redirect to Server(ConnectServer) with "BILLDETAILS" when Button Pressed

            @Override
            public void onClick(View v) {    // Will Run on Button Pressed
                // With an empty bill number the click does nothing and shows no message.
                if (edtBillNo.getText().length() > 0) {
                    // Redirect to Server(ConnectServer) when Button Pressed with URL + BILLDETAILS String
                    String ServerURIs = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=ExecApp&CASE=BILLDETAILS&BillNo=" + edtBillNo.getText().toString() + "&UserId=" + GF.getMastEmpId();
                    // The full URL goes under URLD, the case name under ACT and the user id under
                    // UID; the result of this launch arrives in onActivityResult.
                    Intent CallAPI = new Intent(getActivity(),
                            ConnectServer.class);
                    CallAPI.putExtra("URLD", ServerURIs);  // required Url request
                    CallAPI.putExtra("ACT", "BILLDETAILS");
                    CallAPI.putExtra("UID",GF.getMastEmpId());

                    startActivityForResult(CallAPI, requestCode);

                }
            }
        });

        edtBlSubDT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the date in myCalendar: today the first time, then the last date
                // picked.
                DatePickerDialog dpd = new DatePickerDialog(getActivity(),  dateSetListener,
                        myCalendar.get(Calendar.YEAR), myCalendar
                        .get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH));
                dpd.show();
            }
        });

    }

    /**
     * Shows the picked date, widens the label, then sends it for the typed bill; the formatted
     * date is never empty, so the toast appears only when the bill number is blank.
     */
    private void updateLabel() {
        txtBlsubDT.setText(fmtDateAndTime.format(myCalendar.getTime()));

        // Widening to 200 undoes an earlier collapse to 0 from a failed update or an empty reply
        // date.
        params.width = 200;
        txtBlsubDT.setLayoutParams(params);
        // The date is sent wrapped in single quotes in the BillSubDT parameter.
        if (edtBillNo.getText().length() > 0 && txtBlsubDT.getText().length()>0) {
            // Send the chosen submission date to the Server(ConnectServer) with URL + UPDATESUBDATE String

            String ServerURIs = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=ExecApp&CASE=UPDATESUBDATE&BillNo=" + edtBillNo.getText().toString() + "&BillSubDT='" + txtBlsubDT.getText().toString() + "'&UserId=" + GF.getMastEmpId();
            Intent CallAPI = new Intent(getActivity(),
                    ConnectServer.class);
            CallAPI.putExtra("URLD", ServerURIs);  // required Url request
            CallAPI.putExtra("ACT", "UPDATESUBDATE");
            CallAPI.putExtra("UID",GF.getMastEmpId());

            startActivityForResult(CallAPI, requestCode);
        }
        else {
            Toast.makeText(getActivity(),"Bill No / Submission Date Cannot be Blank",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies are told apart by which extra key ConnectServer returned; a result with no
        // Intent or no extras is ignored.
        if (data == null || data.getExtras() == null) {
            return;
        }
        // Only one of the two keys is checked per reply; a reply carrying neither is ignored.
        if (data.getExtras().containsKey("BILLDETAILS")) {
            String extract = data.getExtras().getString("BILLDETAILS");
            // "NOT FOUND" gets a fixed message, and a reply starting with '#' is shown to the user
            // unchanged.
            if (extract.equals("NOT FOUND")) {
                Toast.makeText(getActivity(), "Bill Not Found", Toast.LENGTH_LONG).show();
            } else if (extract.startsWith("#")) {
                Toast.makeText(getActivity(), extract, Toast.LENGTH_LONG).show();
            } else {
                // Fields are separated by '$'; the first field is skipped
                int k, m;
                // The reply must hold ten '$' and then a closing '~', in that order; if one is
                // missing, indexOf returns -1 and substring throws. Example:
                // "a$b$c$d$e$f$g$h$i$j$k~" gives party "b", bill number "c", amount "d", total LR
                // label "f-e", bill date "g", from "h", to "i", bill-at "j" and submission date
                // "k".
                k = extract.indexOf('$');
                // Reads the first field into party, but the next step overwrites it with the
                // second field.
                String party = extract.substring(0, k);
                m = k + 1;
                k = extract.indexOf('$', m);
                party = extract.substring(m, k);
                m = k + 1;
                k = extract.indexOf('$', m);
                String blno = extract.substring(m, k);
                m = k + 1;
                k = extract.indexOf('$', m);
                String blamt = extract.substring(m, k);
                m = k + 1;
                k = extract.indexOf('$', m);
                String tolr = extract.substring(m, k);
                m = k + 1;
                k = extract.indexOf('$', m);
                String tonum = extract.substring(m, k);
                m = k + 1;
                k = extract.indexOf('$', m);
                String bldt = extract.substring(m, k);
                m = k + 1;
                k = extract.indexOf('$', m);
                String lfrom = extract.substring(m, k);
                m = k + 1;
                k = extract.indexOf('$', m);
                String lto = extract.substring(m, k);
                 m = k + 1;
                k = extract.indexOf('$', m);
                String blAt = extract.substring(m, k);
                m = k + 1;
                k = extract.indexOf('~', m);   // '~' ends the last field
                String blsubDt = extract.substring(m, k);

                txtBlNo.setText(blno);
                txtBlDT.setText(bldt);
                txtParty.setText(party);
                // Joins the sixth field, a hyphen and the fifth field, so fields "3" and "7" show
                // as "7-3".
                txtTotalLR.setText(tonum + "-" + tolr);
                txtLFrom.setText(lfrom);
                txtLTo.setText(lto);
                txtBlAmt.setText(blamt);
                txtBlAt.setText(blAt);
                // An empty reply date collapses the label to zero width and leaves its text as it
                // was; a date shows it at width 200.
                if (blsubDt.equals("")) {
                    params.width = 0;
                    txtBlsubDT.setLayoutParams(params);
                } else {
                    txtBlsubDT.setText(blsubDt);
                    params.width = 200;
                    txtBlsubDT.setLayoutParams(params);
                }

            }
        }
        else if (data.getExtras().containsKey("UPDATESUBDATE")) {
            String extract = data.getExtras().getString("UPDATESUBDATE");
            // Only these two failure replies clear and collapse the label, so an unsaved date is
            // not left on screen.
            if (extract.equals("ERROR:TRY AGAIN") || extract.equals("NOT FOUND")) {
                txtBlsubDT.setText("");
                params.width = 0;
                txtBlsubDT.setLayoutParams(params);
            }
            // Every UPDATESUBDATE reply is shown as a toast, whether it is a success or a failure.
            Toast.makeText(getActivity(), extract, Toast.LENGTH_LONG).show();
        }
    }

}
