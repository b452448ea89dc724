/*
 * Records one daily maintenance entry for a plant chosen from a server-supplied list. On setup the
 * fragment binds its views, puts today's date in the date field, wires the date, time and radio
 * pickers, then posts a request for the user's plant list. A reply that is empty or starts with
 * "#" hides the save button; any other reply fills the plant spinner. Saving joins the filled
 * fields into one "~"-separated string of "label,value" pairs and posts it with the plant and
 * date, clearing the inputs on an exact "DONE". Both requests share progressMessage, ReturnValue
 * and progressDialog, and rgpselected is set by the radio listener and read at save time.
 */
package com.obrera.digitalvrl.ROMaintain;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DailyMaintenance extends Fragment {

    /**
     * Application object, cast in onActivityCreated; it supplies the server address parts and the
     * employee id, rights and category sent with each request.
     */
    GlobalFunctions GF;
    Spinner spnrPlant;
    Button btnSaveDetails,btnDetails;
    TextView txtDate,txtstarttm,txtendtm,txtstartcdbntm,txtendcrbntm,txtmessage;
    CheckBox chkDosingRO;
    EditText edtfwater,edtwwater,edtrpressg,edthpressg,edtphredg,edttdsredg;
    RadioGroup rgp;
    DateFormat fmtDateAndTime;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Shared mutable state: progressMessage is read when a request's dialog is shown, ReturnValue
     * is overwritten by each reply, Arr holds the split plant list, strval is rebuilt on every
     * save, and rgpselected stays empty until a radio button is checked.
     */
    String progressMessage = "", ReturnValue = "",Arr[] = {""} ,strval = "",rgpselected = "";
    /**
     * One dialog field serves both requests; each preSend callback replaces the reference with a
     * new dialog.
     */
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up later through the activity in
        // onActivityCreated.
        return inflater.inflate(R.layout.ro_dailymaintenance, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lookups go through getActivity().findViewById, which finds these views because the
        // inflated layout is attached to the activity by this point; the ids must be unique within
        // the activity.
        spnrPlant = getActivity().findViewById(R.id.spnrPlant);
        btnSaveDetails = getActivity().findViewById(R.id.btnSaveDetails);
        txtDate = getActivity().findViewById(R.id.txtDate);
        txtstarttm = getActivity().findViewById(R.id.txtstarttm);
        txtendtm = getActivity().findViewById(R.id.txtendtm);
        txtstartcdbntm = getActivity().findViewById(R.id.txtstartcdbntm);
        txtendcrbntm = getActivity().findViewById(R.id.txtendcrbntm);
        chkDosingRO = getActivity().findViewById(R.id.chkDosingRO);
        edtfwater = getActivity().findViewById(R.id.edtfwater);
        edtwwater = getActivity().findViewById(R.id.edtwwater);
        edtrpressg = getActivity().findViewById(R.id.edtrpressg);
        edthpressg = getActivity().findViewById(R.id.edthpressg);
        edtphredg = getActivity().findViewById(R.id.edtphredg);
        edttdsredg = getActivity().findViewById(R.id.edttdsredg);
        txtmessage = getActivity().findViewById(R.id.txtmessage);
        rgp = getActivity().findViewById(R.id.rgp);
        btnDetails = getActivity().findViewById(R.id.btnDetails);

        // The cast throws ClassCastException unless the application class is GlobalFunctions.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        myCalendar = Calendar.getInstance();
        // Two-digit day and month with a four-digit year, hyphen-separated; this exact text is
        // what the save request sends as DDATE.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm");
        // The form starts on the current date until the user picks another.
        txtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));

        // The listener writes the picked day into myCalendar, which also seeds the date dialog and
        // is reformatted after a successful save, so the picked date persists across saves.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // DatePicker months are zero-based like Calendar.MONTH, so the value is stored
                // unchanged.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                txtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };

        // Each of the four time fields opens a 24-hour picker that starts at the current time and
        // writes the choice back into that field.
        txtstarttm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Hour and minute are joined without padding, so 9 hours and 5 minutes
                        // shows as "9:5"; this text is sent as is.
                        txtstarttm.setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });
        // End time for the sand filter wash, paired with txtstarttm when saving.
        txtendtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        txtendtm.setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Start time for the carbon filter wash, paired with txtendcrbntm when saving.
        txtstartcdbntm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        txtstartcdbntm.setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });
        txtendcrbntm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        txtendcrbntm.setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Keeps the text of the checked leakage button in rgpselected for the save step.
        rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that is now checked
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared, and findViewById gives null for an id
                // not in the group; in both cases rgpselected keeps its previous value.
                if (checkedRadioButton != null && checkedId != -1) {
                    if (checkedId != -1) {
                        rgpselected = checkedRadioButton.getText().toString();
                    }
                }
            }
        });

        btnSaveDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset on every click so text from an earlier save is not sent again.
                strval = "";
                try {
                    // A wash entry is added only when both its start and end times are set; a
                    // single time is dropped.
                    if(txtstarttm.getText().length() > 0 && txtendtm.getText().length() > 0){
                        strval = "Sand Filter 5 Mints Back Wash," +txtstarttm.getText().toString()+ ","+txtendtm.getText().toString();
                    }
                    if(txtstartcdbntm.getText().length() > 0 && txtendcrbntm.getText().length() > 0){
                        // The "~" separator is added only when something precedes, so the string
                        // never starts with one.
                        if(strval.length() > 0) strval = strval + "~";
                        strval = strval+"Carbon Filter 5 Mints Back Wash,"+txtstartcdbntm.getText().toString()+","+txtendcrbntm.getText().toString();
                    }
                    if(strval.length() > 0) strval = strval + "~";
                    // Always appended as "true" or "false", so strval is never empty after this
                    // step.
                    strval = strval+"Dosing RO Antiscalant Level Checked,"+String.valueOf(chkDosingRO.isChecked());

                    // Each reading is added only when non-empty and is sent as typed, with no
                    // numeric check.
                    if(edtfwater.getText().length() > 0) {
                        if (strval.length() > 0) strval = strval + "~";
                        strval = strval+"Flow of Filter water reading,"+ edtfwater.getText().toString();
                    }

                    if(edtwwater.getText().length() > 0) {
                        if (strval.length() > 0) strval = strval + "~";
                        strval = strval+"Flow of Wastage water reading,"+ edtwwater.getText().toString();
                    }

                    if(edtrpressg.getText().length() > 0) {
                        if (strval.length() > 0) strval = strval + "~";
                        strval = strval+"Raw Water Pressure Gauge,"+ edtrpressg.getText().toString();
                    }

                    if(edthpressg.getText().length() > 0) {
                        if (strval.length() > 0) strval = strval + "~";
                        strval = strval+"Membrane/Hi Pressure Gauge,"+ edthpressg.getText().toString();
                    }

                    if(edtphredg.getText().length() > 0) {
                        if (strval.length() > 0) strval = strval + "~";
                        strval = strval+"PH reading,"+ edtphredg.getText().toString();
                    }

                    if(edttdsredg.getText().length() > 0) {
                        if (strval.length() > 0) strval = strval + "~";
                        strval = strval+"TDS reading,"+ edttdsredg.getText().toString();
                    }
                    if(strval.length() > 0) strval = strval + "~";
                    // Leakage is always appended, with an empty value if no button was checked,
                    // followed by a trailing "~". With nothing filled in the result is "Dosing RO
                    // Antiscalant Level Checked,false~Water Leakage,~".
                    strval = strval+"Water Leakage,"+ rgpselected +"~";

                    // The dosing and leakage entries alone exceed 10 characters, so this test
                    // always passes and a save is always sent.
                    if(strval.length() > 10) {
                        progressMessage = "Updating Daily Maintenance List";
                        // Server address is built from the application object's protocol, host and
                        // path prefix fields.
                        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("App", "JobShop");
                        params.put("CASE", "UPDATE_RODETAILS");
                        // Only the part before the first "-" is sent, so a spinner item
                        // "P01-North" sends "P01". The spinner must already hold the plant list;
                        // with no selection this line throws and the catch below shows a toast.
                        params.put("PLANTNM", spnrPlant.getSelectedItem().toString().split("-")[0].toString());
                        params.put("DDATE", txtDate.getText().toString());
                        params.put("UTYPE", "DAILYRO");
                        params.put("MSG",strval);
                        params.put("EMPID", GF.getEmpId().toString());
                        // Adds a random number, so no two requests carry identical parameters.
                        params.put("ABC", String.valueOf(Math.random()));

                        // Builds and sends the request; preSend runs first to show the dialog, and
                        // the success callback receives the raw reply text.
                        WatchVolleyResponse.with(getActivity())
                                .toUrl(url)
                                .withParams(params)
                                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        progressDialog = new ProgressDialog(getActivity());
                                        progressDialog.setIndeterminate(true);
                                        // Not cancelable, so the dialog blocks the form until the
                                        // success callback dismisses it.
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
                                        Double MaxVal = 0.0;
                                        // Anything from "<!DOCTYPE" onward is cut off when it
                                        // follows other text, so "DONE<!DOCTYPE html>" becomes
                                        // "DONE"; a reply that begins with "<!DOCTYPE" (index 0)
                                        // is kept whole.
                                        int StIndex = ReturnValue.indexOf("<!DOCTYPE");
                                        if (StIndex > 0)
                                            ReturnValue = ReturnValue.substring(0, StIndex);
                                        // Only CRLF pairs are removed; a single trailing CRLF
                                        // remains and then the reply does not equal "DONE".
                                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                                        // The form is cleared only on an exact "DONE"; any other
                                        // reply leaves every field as typed. The date field shows
                                        // the last picked date again, which myCalendar still holds,
                                        // so the next save sends it. The checkbox, the leakage
                                        // choice and the plant selection are not reset.
                                        if (ReturnValue.toString().equals("DONE")) {

                                            txtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
                                            txtendcrbntm.setText("");
                                            txtendtm.setText("");
                                            txtmessage.setText("");
                                            txtstartcdbntm.setText("");
                                            txtstarttm.setText("");
                                            edtfwater.setText("");
                                            edthpressg.setText("");
                                            edtphredg.setText("");
                                            edtrpressg.setText("");
                                            edttdsredg.setText("");
                                            edtwwater.setText("");
                                        }
                                    }

                                    @Override
                                    public void onExceptionOccured(Exception error) {

                                    }
                                }).createRequet().sendRequestText();
                    }


                } catch (Exception e) {
                    // Any exception thrown while building or sending the save request is shown as
                    // a long toast.
                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }
        });

        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the date dialog opens over the form.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The dialog opens on myCalendar's date, which is today at first or the last
                // picked date.
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Set before sending because preSend reads this field when it shows the dialog.
        progressMessage = "Loading RO Plant List";
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "JobShop");
        params.put("CASE", "ROPLANT_USERS");
        // User rights and category are sent as their string forms so the server can choose which
        // plants to list.
        params.put("USERRIGHTS", String.valueOf(GF.getSUser()));
        params.put("USERCATEGORY", String.valueOf(GF.getEmpCategory()));
        params.put("EMPID", GF.getEmpId().toString());
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
                .withParams(params)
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

                        ReturnValue = result.getResponseText();
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        Double MaxVal = 0.0;
                        int StIndex = ReturnValue.indexOf("<!DOCTYPE");
                        if (StIndex > 0)
                            ReturnValue = ReturnValue.substring(0, StIndex);
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // The reply is a comma-separated list with one spinner item per entry;
                        // "P01-North,P02-South" gives two items. An empty reply splits to a single
                        // empty string.
                        Arr = ReturnValue.split(",");
                        // An empty first entry or one starting with "#" is treated as a refusal:
                        // the save button is hidden and no plants are loaded.
                        if (Arr[0].toString().equals("")
                                || Arr[0].trim().toString().startsWith("#")) {
                            Toast.makeText(getActivity(), "YOU ARE NOT AUTHORISED USER !!!", Toast.LENGTH_LONG).show();
                            btnSaveDetails.setVisibility(View.GONE);
                        } else {
                            btnSaveDetails.setVisibility(View.VISIBLE);
                            // Arrays.asList gives a fixed-size list backed by Arr, which the
                            // adapter then shows in the spinner.
                            List<String> Sarr = Arrays.asList(Arr);
                            // Each plant is shown with the platform's simple one-line item layout,
                            // its text placed in the standard text1 view.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, Sarr);
                            spnrPlant.setAdapter(adapter);
                        }

                    }

                    @Override
                    public void onExceptionOccured(Exception error) {

                    }
                }).createRequet().sendRequestText();
    }
}
