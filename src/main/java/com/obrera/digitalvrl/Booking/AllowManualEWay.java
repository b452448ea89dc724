package com.obrera.digitalvrl.Booking;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Allows bookings with a manually entered e-way bill up to a chosen date and time, with a reason,
 * and lists the earlier allowances.
 */
public class AllowManualEWay extends Fragment {
    TextView txtempname, txtdate, txttime;
    Button btndate, btntime, btnUPDATE, btnREFRESH;
    EditText edtreason;
    TableLayout TBLPREVUPDATES;
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String progressMessage;
    RepetativeClass RClass = new RepetativeClass();
    /**
     * Holds the last picked date. The time picker opens at this calendar's hour and minute, which
     * no listener changes, so it always opens at the time the fragment was created.
     */
    Calendar myCalendar = Calendar.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bkg_allow_manual_eway, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtempname = getActivity().findViewById(R.id.txtempname);
        txtdate = getActivity().findViewById(R.id.txtdate);
        txttime = getActivity().findViewById(R.id.txttime);
        btndate = getActivity().findViewById(R.id.btndate);
        btntime = getActivity().findViewById(R.id.btntime);
        btnUPDATE = getActivity().findViewById(R.id.btnUPDATE);
        btnREFRESH = getActivity().findViewById(R.id.btnREFRESH);
        edtreason = getActivity().findViewById(R.id.edtreason);
        TBLPREVUPDATES = getActivity().findViewById(R.id.TBLPREVUPDATES);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        txtempname.setText(GF.getEmpName());

        btndate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Only year, month and day change here, with the month 0-based as the
                        // picker gives it. Hour and minute keep their values.
                        myCalendar.set(year, month, dayOfMonth);
                        // "dd-MM-yyyy" always gives 10 characters, which is the length the UPDATE
                        // check requires.
                        txtdate.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(myCalendar.getTime()));
                    }
                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        btntime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Always 5 characters in 24-hour form: hour 9 and minute 5 become "09:05".
                        // The UPDATE check requires that length.
                        txttime.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                    }
                }, myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), true).show();
            }
        });

        btnUPDATE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lengths 10 and 5 are what the pickers write, so an unpicked date or time fails.
                // The reason needs at least 6 characters after trimming.
                if (txtdate.getText().length() < 10 || txttime.getText().length() < 5 || edtreason.getText().toString().trim().length() <= 5) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Select Date, Time and Enter Reason !!!", true);
                    return;
                }
                progressMessage = "pl wait..... Saving.";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "Booking");
                params.put("CASE", "ALLOW_MANUALEWAY");
                params.put("ALLOWDATE", txtdate.getText().toString());
                params.put("ALLOWTIME", txttime.getText().toString());
                params.put("REASON", edtreason.getText().toString());
                params.put("EMPID", GF.getEmpId().toString());
                params.put("IMEINO", GF.getIMEINo().toString());
                // A fresh random value with each request, so no two requests carry the same
                // parameters.
                params.put("ABC", String.valueOf(Math.random()));
                // false: the reply is shown as a message, not read as list rows.
                send(params, false);
            }
        });

        btnREFRESH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadUpdates();
            }
        });
        // The earlier allowances load as soon as the screen opens.
        LoadUpdates();
    }

    /**
     * Requests the earlier allowances; the reply refills TBLPREVUPDATES.
     */
    private void LoadUpdates() {
        // send's dialog reads this message, so it is set before every send.
        progressMessage = "pl wait..... Loading.";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "Booking");
        params.put("CASE", "MANUALEWAY_LIST");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        send(params, true);
    }

    /** Posts to MobileApp-Booking.aspx; a list reply fills TBLPREVUPDATES, a save reply is shown. */
    private void send(Map<String, String> params, final boolean list) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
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
                String ReturnValue = result.getResponseText();
                if (progressDialog.isShowing()) progressDialog.dismiss();
                // The reply text may be followed by an HTML page. Only the text before "<!DOCTYPE"
                // is kept; at index 0 the reply is left whole.
                int EndIndex = ReturnValue.indexOf("<!DOCTYPE");
                if (EndIndex > 0) ReturnValue = ReturnValue.substring(0, EndIndex);
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                if (!list) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                    // A reply starting "#" is an error and keeps the reason for another try. Any
                    // other reply clears the reason and reloads the list, so the new allowance
                    // shows.
                    if (!ReturnValue.startsWith("#")) {
                        edtreason.setText("");
                        LoadUpdates();
                    }
                    return;
                }
                // Every row is removed, caption included, before either an error or the new rows.
                while (TBLPREVUPDATES.getChildCount() >= 1) {
                    TBLPREVUPDATES.removeView((TableRow) TBLPREVUPDATES.getChildAt(0));
                }
                if (ReturnValue.startsWith("#")) {
                    Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    int i = 0;
                    // Rows end with "~" and fields are split on ",". For example, "a,b~c,d~" gives
                    // two rows of two fields.
                    while (ReturnValue.length() > 0) {
                        // Text left without a closing "~" gives -1 here, and substring throws. The
                        // catch shows that as a toast and keeps the rows already added.
                        EndIndex = ReturnValue.indexOf("~");
                        String[] Data = ReturnValue.substring(0, EndIndex).split(",");
                        TBLPREVUPDATES.addView(RClass.addDetailRowToTable(Data, Data.length, i, getActivity(), "MANUALEWAY", "#e9faea"));
                        ReturnValue = ReturnValue.substring(EndIndex + 1);
                        i++;
                    }
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onExceptionOccured(Exception e) {

            }
        }).createRequet().sendRequestText();
    }
}
