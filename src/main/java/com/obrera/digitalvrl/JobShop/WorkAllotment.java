package com.obrera.digitalvrl.JobShop;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Allots a vehicle's work to the workshop's mechanics: pick the vehicle and the department, load
 * that department's mechanics (WORKSHOP_MECHANICS, one checkbox each), tick those who work on it,
 * give the main mechanic and the approximate completion date and time, confirm and save
 * (SAVEWORKALLOTMENT). DATA lists the allotments between the two dates (WORKALLOTMENT_LIST).
 */
public class WorkAllotment extends Fragment {
    GlobalFunctions GF;
    RepetativeClass RClass = new RepetativeClass();
    ProgressDialog progressDialog;
    String progressMessage, ReturnValue;
    TableLayout TBLWORK_ALLOTMENT;
    Button btnData, btnLoadMechs, btnSaveDetails;
    CheckBox chkconfirm;
    EditText edtMainMech, edtvehfind;
    AutoCompleteTextView txtvehno;
    LinearLayout loutMechanics;
    Spinner spnrDept;
    TextView txtApproxDate, txtApproxTime, txtDate, txtTDate, txtVehModel;
    /**
     * One dd-MM-yyyy format serves all three date fields, and their text is sent as is in
     * FROMDATE, TODATE and APPROXDATE.
     */
    SimpleDateFormat fmtDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.job_workallotment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TBLWORK_ALLOTMENT = (TableLayout) getActivity().findViewById(R.id.TBLWORK_ALLOTMENT);
        btnData = (Button) getActivity().findViewById(R.id.btnData);
        btnLoadMechs = (Button) getActivity().findViewById(R.id.btnLoadMechs);
        btnSaveDetails = (Button) getActivity().findViewById(R.id.btnSaveDetails);
        chkconfirm = (CheckBox) getActivity().findViewById(R.id.chkconfirm);
        edtMainMech = (EditText) getActivity().findViewById(R.id.edtMainMech);
        txtvehno = (AutoCompleteTextView) getActivity().findViewById(R.id.edtvehno);
        edtvehfind = (EditText) getActivity().findViewById(R.id.edtvehsearch);
        loutMechanics = (LinearLayout) getActivity().findViewById(R.id.loutMechanics);
        spnrDept = (Spinner) getActivity().findViewById(R.id.spnrDept);
        txtApproxDate = (TextView) getActivity().findViewById(R.id.txtApproxDate);
        txtApproxTime = (TextView) getActivity().findViewById(R.id.txtApproxTime);
        txtDate = (TextView) getActivity().findViewById(R.id.txtDate);
        txtTDate = (TextView) getActivity().findViewById(R.id.txtTDate);
        txtVehModel = (TextView) getActivity().findViewById(R.id.txtVehModel);
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // All three dates start at today, and the time starts at now in 24-hour HH:mm.
        String today = fmtDate.format(Calendar.getInstance().getTime());
        txtDate.setText(today);
        txtTDate.setText(today);
        txtApproxDate.setText(today);
        txtApproxTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime()));

        List<String> categories = new ArrayList<String>();
        categories.add("MECHANICAL");
        categories.add("ELECTRICAL");
        categories.add("BODY SHOP");
        categories.add("TYRE");
        categories.add("WASHING");
        spnrDept.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, categories));

        // One listener serves three fields: v is the tapped TextView, so the picked date goes back
        // into whichever field opened the dialog. The picker always opens at today, not at the
        // field's current date.
        View.OnClickListener dateClick = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar picked = Calendar.getInstance();
                        // The picker's month is 0-based like Calendar's, so it passes straight
                        // through. The time part stays at now, but only the date is formatted.
                        picked.set(year, month, dayOfMonth);
                        ((TextView) v).setText(fmtDate.format(picked.getTime()));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        };
        txtDate.setOnClickListener(dateClick);
        txtTDate.setOnClickListener(dateClick);
        txtApproxDate.setOnClickListener(dateClick);
        txtApproxTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // The last argument asks for a 24-hour picker, matching the HH:mm text.
                new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // %02d pads each part, so 9:05 is written "09:05", the same form as the
                        // starting value.
                        txtApproxTime.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        });

        edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (edtvehfind.getText().length() >= 2 && !hasFocus) {
                    txtvehno.setText("");
                    String[] Arr = RClass.getvehno(edtvehfind.getText().toString(), getActivity()).split(",");
                    if (Arr[0].startsWith("#")) {
                        Toast.makeText(getActivity(), Arr[0], Toast.LENGTH_LONG).show();
                    } else if (Arr[1].length() > 5) {
                        List<String> lstveh = new ArrayList<String>();
                        for (String oneVeh : Arr[1].split("~")) {
                            lstveh.add(oneVeh.split("\\$")[0]);
                        }
                        txtvehno.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.job_spinneritem, lstveh));
                        txtvehno.showDropDown();
                    } else {
                        txtvehno.setText(Arr[0]);
                        // Only a single match fills in the model. Choosing from the drop-down
                        // leaves txtVehModel as it was.
                        txtVehModel.setText(RClass.getVehicleModel(Arr[0], getActivity()));
                    }
                }
            }
        });

        btnLoadMechs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("CASE", "WORKSHOP_MECHANICS");
                params.put("DEPT", spnrDept.getSelectedItem().toString());
                progressMessage = "pl wait. Receiving Mechanics....";
                // The reply replaces the checkboxes with this department's mechanics.
                SendRequest(params);
            }
        });

        btnData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("CASE", "WORKALLOTMENT_LIST");
                params.put("FROMDATE", txtDate.getText().toString());
                params.put("TODATE", txtTDate.getText().toString());
                progressMessage = "pl wait. Receiving Work Allotments....";
                SendRequest(params);
            }
        });

        btnSaveDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the ticked mechanics' codes, joined with '$'
                String MECHANICS = "";
                // Every child of loutMechanics is taken as a CheckBox tagged with a mechanic code,
                // as built in SendRequest. Example: ticking M01 and M07 gives "M01$M07".
                for (int m = 0; m < loutMechanics.getChildCount(); m++) {
                    CheckBox chk = (CheckBox) loutMechanics.getChildAt(m);
                    if (chk.isChecked()) {
                        MECHANICS = MECHANICS + (MECHANICS.length() > 0 ? "$" : "") + chk.getTag().toString();
                    }
                }
                // Missing values are reported before a missing confirmation, so the confirm box is
                // checked last.
                if (txtvehno.getText().length() < 3 || edtMainMech.getText().length() == 0 || MECHANICS.length() == 0) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Fill all the values...", false);
                } else if (!chkconfirm.isChecked()) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Confirm the Details...", false);
                } else {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("CASE", "SAVEWORKALLOTMENT");
                    params.put("VEHNO", txtvehno.getText().toString());
                    // DEPT is read from the spinner at save time, not taken from the last
                    // mechanics load.
                    params.put("DEPT", spnrDept.getSelectedItem().toString());
                    params.put("MAINMECH", edtMainMech.getText().toString());
                    params.put("MECHANICS", MECHANICS);
                    params.put("APPROXDATE", txtApproxDate.getText().toString());
                    params.put("APPROXTIME", txtApproxTime.getText().toString());
                    progressMessage = "pl wait. Saving Work Allotment....";
                    SendRequest(params);
                }
            }
        });
    }

    /**
     * Posts params to MobileApp-Job.aspx. A '#' reply and the save's reply are shown as a message;
     * the mechanics' reply (MECHID,MECHNAME~) becomes the checkboxes, and the list's reply fills
     * TBLWORK_ALLOTMENT, its first row being the caption.
     */
    private void SendRequest(final Map<String, String> params) {
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        params.put("App", "JobShop");
        params.put("WORKSHOP", GF.getWorkshopcode());
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        // CASE is read now, because the reply handler runs later and picks its branch by it.
        final String CASE = params.get("CASE");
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
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ReturnValue = result.getResponseText();
                int i = ReturnValue.indexOf("<!DOCTYPE");
                if (i > 0) {
                    ReturnValue = ReturnValue.substring(0, i);
                }
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                // The save's reply always ends here. A reply without '#' unticks confirm, so
                // another save must be confirmed again; the ticked mechanics and other fields
                // stay. A '#' reply leaves confirm ticked.
                if (ReturnValue.startsWith("#") || CASE.equals("SAVEWORKALLOTMENT")) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue.replace("#", ""), false);
                    if (!ReturnValue.startsWith("#")) {
                        chkconfirm.setChecked(false);
                    }
                    return;
                }
                // Only the target of this case is cleared; the other one keeps its content.
                if (CASE.equals("WORKSHOP_MECHANICS")) {
                    loutMechanics.removeAllViews();
                } else {
                    TBLWORK_ALLOTMENT.removeAllViews();
                }
                int rwno = 0;
                // A mechanics row is "code,name", e.g. "M01,NAME~" gives a box "M01 - NAME" tagged
                // "M01". rwno is used only by the table rows.
                while (ReturnValue.indexOf("~") > 0) {
                    String[] Row = ReturnValue.substring(0, ReturnValue.indexOf("~")).split(",");
                    if (CASE.equals("WORKSHOP_MECHANICS")) {
                        // Inflating against loutMechanics without attaching lets the box take that
                        // layout's params; addView then attaches it.
                        CheckBox chkMech = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.checkboxview, loutMechanics, false);
                        chkMech.setTag(Row[0]);
                        chkMech.setText(Row[0] + " - " + Row[1]);
                        loutMechanics.addView(chkMech);
                    } else {
                        TBLWORK_ALLOTMENT.addView(RClass.addDetailRowToTable(Row, Row.length, rwno, getActivity(), "WORKALLOTMENT", "#e9faea"));
                    }
                    ReturnValue = ReturnValue.substring(ReturnValue.indexOf("~") + 1);
                    rwno++;
                }
            }

            @Override
            public void onExceptionOccured(Exception e) {
                // On failure only the dialog is closed; the checkboxes and table keep their
                // previous content.
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
            }
        }).createRequet().sendRequestText();
    }
}
