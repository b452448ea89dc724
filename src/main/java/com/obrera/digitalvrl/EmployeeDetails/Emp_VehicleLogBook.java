/*
 * Records a trip in a vehicle log book for the logged-in employee. Once the host activity exists,
 * it looks up views through that activity, asks the server for the employee's vehicles, and fills
 * the spinner; the arrays DValues and DRates share the spinner's index order. Choosing a vehicle
 * fills the start reading and rate and shows Save. Choosing a use type resets the form, and
 * leaving the end-reading field works out run km and amount. Save checks the fields and posts the
 * log. All three requests share ReturnValue, progressMessage and progressDialog, so each sets its
 * message before sending and dismisses its own dialog on success.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class Emp_VehicleLogBook extends Fragment {
    TextView   txtEmpName, txtUseBy;
     TextView txtrunkm,txtamount,txtvehno, txtrateperkm;
    EditText edtFrom, edtTo, edtFromKM, edtToKM, edtRemarks,edtUseBy;
    Spinner spnrVehNo;
    Button btnSave;
    GlobalFunctions GF;
    String ReturnValue;
    ProgressDialog progressDialog;
    String progressMessage;
    RadioGroup rgpVehUse;
    /**
     * Empty until a radio button is checked, and Save's check needs it non-empty; only the text
     * "PERSONAL" makes the amount non-zero and lets the use-by ID be edited.
     */
    String VehUse = "";
    /**
     * DDays holds the split fields of the record being parsed; DValues holds each vehicle's last
     * meter reading and DRates its rate per km, at the same index as the spinner item.
     */
    String[] DDays = {""}, DValues, DRates;
    /**
     * Rate per km used for the amount both on end-reading focus loss and on save; the parse loop
     * sets it, then each spinner selection replaces it.
     */
    double rateperkm=0;
    /**
     * Sent as the LOADALL parameter, either 0 or 1.
     */
    int loadall=0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are not looked up here; onActivityCreated finds them through getActivity(), so
        // every id it uses must be present in the activity's view tree by then.
        View view = inflater.inflate(R.layout.emp_logbook, container, false);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtEmpName = getActivity().findViewById(R.id.txtEmpName);
        btnSave = getActivity().findViewById(R.id.btnSave);
        txtrunkm = getActivity().findViewById(R.id.txtrunKM);
        txtamount = getActivity().findViewById(R.id.txtAmount);
        rgpVehUse = getActivity().findViewById(R.id.rgpuse);
        edtFrom = getActivity().findViewById(R.id.txtFrom);
        edtTo = getActivity().findViewById(R.id.txtto);
        edtFromKM = getActivity().findViewById(R.id.txtFMeter);
        edtToKM = getActivity().findViewById(R.id.txtTMeter);
        edtRemarks = getActivity().findViewById(R.id.txtremarks);
        spnrVehNo = getActivity().findViewById(R.id.spnrVehNo);
        txtrateperkm = getActivity().findViewById(R.id.txtrateperkm);
        edtUseBy = getActivity().findViewById(R.id.edtUseBy);
        txtUseBy = getActivity().findViewById(R.id.txtUseBy);


        // The application object must be a GlobalFunctions, or this cast throws
        // ClassCastException; it supplies the logged-in employee, server address parts and IMEI.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        txtEmpName.setText(GF.getEmpName().toString());
        // The use-by ID and name start as the logged-in employee's own.
        edtUseBy.setText(GF.getEmpId().toString());
        txtUseBy.setText(GF.getEmpName().toString());
        // loadall becomes 1 when the super-user flag is 1 or the employee ID equals the literal
        // compared here.
        if (GF.getSUser() == 1 || GF.getEmpId().toString().equals("3459")) {
            loadall = 1;
        }

        // Any key in the use-by field clears the shown name; Save needs that name longer than one
        // character, so a typed ID must be looked up with EMPSEARCH before saving.
        edtUseBy.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                txtUseBy.setText("");
                return false;
            }
        });
        // All three requests go to this one endpoint and are told apart by the CASE parameter.
        String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix+"/Accounts/MobileApp.aspx" ;
        progressMessage = "Checking For Company Vehicle.";
        Map<String, String> params = new HashMap<>();
        params.put("App", "NEWEXECAPP");
        params.put("CASE", "FINDMYVEHICLE-20112020");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("LOADALL",String.valueOf(loadall));
        // A random value is added so that no two requests carry the same parameter set.
        params.put("ABC", String.valueOf(Math.random()));
        // The callback runs preSendndRequestText to show the dialog before sending, and
        // onServerRespondsWithSuccess when the reply arrives.
        WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void onServerRespondsWithSuccess(MResultText response) {
                ReturnValue = response.getResponseText();
                Double ret1, ret2;
                ret1 = 0.00;
                ret2 = 0.00;
                // Keeps only the text before any trailing HTML page; the check is > 0, so a reply
                // that begins with "<!DOCTYPE" stays whole. For example,
                // "1~V1,1500,4~\r\n\r\n<!DOCTYPE html>..." becomes "1~V1,1500,4~\r\n\r\n", and the
                // next line removes the blank-line pair.
                int jLastIndex = ReturnValue.indexOf("<!DOCTYPE");
                if (jLastIndex > 0) {
                    ReturnValue = ReturnValue.substring(0, jLastIndex);

                }
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                // A leading '#' marks a server-side error. The substring ends at 10 characters
                // at most, and the Save button stays hidden until a vehicle is selected.
                if (ReturnValue.toString().startsWith("#")) {
                    Toast.makeText(getActivity(), ReturnValue.subSequence(1, Math.min(10, ReturnValue.length())).toString(), Toast.LENGTH_LONG).show();
                    btnSave.setVisibility(View.GONE);
                } else {

                    try {
                        // Response: count~vehno,meter,rate~vehno,meter,rate~...
                        int jIndex = ReturnValue.indexOf("~");
                        // The leading count sizes the three arrays. For "2~V1,1500,3.5~V2,0,4~",
                        // the count is 2; the first pass stores V1, 1500, 3.5 at index 0, the
                        // second stores V2, 0, 4 at index 1, and ReturnValue is then empty, which
                        // ends the loop.
                        String vehicleCount = ReturnValue.substring(0, jIndex);
                        ReturnValue = ReturnValue.substring(jIndex + 1);
                        String[] DVno = new String[Integer.valueOf(vehicleCount)];
                        String[] DV = new String[Integer.valueOf(vehicleCount)];
                        String[] DR = new String[Integer.valueOf(vehicleCount)];
                        int i = 0;
                        // Each record must end with '~'. A missing terminator, a non-numeric count
                        // or more records than the count throws, and the catch below shows the
                        // exception message as a toast.
                        while (ReturnValue.length() > 0) {
                            jIndex = ReturnValue.indexOf("~");
                            String kVal = ReturnValue.substring(0, jIndex);
                            DDays = kVal.split(",");

                            DVno[i] = DDays[0];
                            DV[i] = DDays[1];
                            DR[i] = DDays[2];
                            // rateperkm is overwritten by every record, so after the loop it holds
                            // the rate of the last vehicle listed until the spinner selects a
                            // vehicle and sets its own rate.
                            rateperkm=Double.valueOf(DDays[2].toString());
                            ReturnValue = ReturnValue.substring(jIndex + 1);
                            i += 1;
                        }
                        DValues=DV;
                        DRates=DR;
                        txtrateperkm.setText("* Rs "+rateperkm+" /-");
                        // The spinner shows the vehicle numbers; when it reports its first item
                        // selected, the listener below loads that vehicle's reading and rate.
                        ArrayAdapter<String> spinnerVehno = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, DVno);
                        spinnerVehno.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnrVehNo.setAdapter(spinnerVehno);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
                // The dialog was created in preSendndRequestText, and it is dismissed here whether
                // the reply was an error or a list.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onExceptionOccured(Exception ex) {

            }


            @Override
            public void preSendndRequestText() {
                // The dialog cannot be cancelled, so the screen stays blocked until a success
                // callback dismisses it.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();

            }


        }).createRequet().sendRequestText();


        // Losing focus with text in the field looks up that employee. The else branch runs
        // whenever the field gains focus or is left empty, and puts back the logged-in employee's
        // ID and name.
        edtUseBy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && edtUseBy.getText().length() > 0) {
                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix+"/Accounts/MobileApp.aspx" ;
                    progressMessage = "pl wait... Searching Employee Details !!!";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "NEWEXECAPP");
                    params.put("CASE", "EMPSEARCH");
                    // The typed ID is sent as both EMPID and SEARCHEMPID.
                    params.put("EMPID", edtUseBy.getText().toString());
                    params.put("SEARCHEMPID", edtUseBy.getText().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void onServerRespondsWithSuccess(MResultText response) {
                            ReturnValue = response.getResponseText();
                            Double ret1, ret2;
                            ret1 = 0.00;
                            ret2 = 0.00;
                            int jLastIndex = ReturnValue.indexOf("<!DOCTYPE");
                            if (jLastIndex > 0) {
                                ReturnValue = ReturnValue.substring(0, jLastIndex);

                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // On a '#' error the ID is cleared and the own name is restored; with
                            // the ID empty, Save's check fails until a valid ID is entered.
                            if ( ReturnValue.toString().startsWith("#")) {
                                edtUseBy.setText("");
                                txtUseBy.setText(GF.getEmpName().toString());
                                Toast.makeText(getActivity(),ReturnValue, Toast.LENGTH_LONG).show();
                            } else {
                                // A successful reply is comma-separated, and its first field is
                                // shown as the employee's name.
                                String[] DD = ReturnValue.split(",");
                                txtUseBy.setText(DD[0].toString());
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {

                        }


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

                    }).createRequet().sendRequestText();
                } else {
                    edtUseBy.setText(GF.getEmpId().toString());
                    txtUseBy.setText(GF.getEmpName().toString());
                }
            }
        });

        spnrVehNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // The stored reading must parse as an integer here. A positive reading becomes the
                // start meter and is locked; zero leaves the start editable at "0".
                if(Integer.valueOf(DValues[position].toString())> 0)
                {
                    edtFromKM.setText(DValues[position].toString());
                    edtFromKM.setEnabled(false);
                } else {
                    edtFromKM.setText("0");
                    edtFromKM.setEnabled(true);
                }
                // The selected vehicle's rate replaces the one left by the parse loop.
                rateperkm=Double.valueOf(DRates[position]);
                txtrateperkm.setText("* Rs "+rateperkm+" /-");
                // Save is hidden when a '#' error arrives and is shown only after a vehicle is
                // selected.
                btnSave.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // usedkm is the end reading minus the start, worked out here again rather than
                // read from the shown run km.
                Double usedkm, kmfrom, kmto;
                try {
                    kmto = Double.valueOf(edtToKM.getText().toString());
                    kmfrom = Double.valueOf(edtFromKM.getText().toString());
                    usedkm = kmto - kmfrom;
                } catch (NumberFormatException e) {
                    // Empty or invalid meter readings fail validation below
                    usedkm = -1.0;
                }
                // Every field must be filled, a use type chosen, the use-by name longer than one
                // character and the end reading not below the start. txtamount gets text only from
                // the end-reading focus handler, so that handler must have run with both readings
                // positive before Save passes.
                if (      txtrunkm.getText().length() > 0
                        && txtamount.getText().length() > 0
                        && edtFrom.getText().length() > 0
                        && edtTo.getText().length() > 0
                        && edtFromKM.getText().length() > 0
                        && edtToKM.getText().length() > 0
                        && edtRemarks.getText().length() > 0
                        && VehUse.length() > 0
                        && spnrVehNo.getSelectedItem().toString().length() > 0
                        && edtUseBy.getText().length() > 0 && txtUseBy.getText().length() > 1
                        && usedkm >= 0)
                {

                    String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix+"/Accounts/MobileApp.aspx" ;
                    progressMessage = "pl wait... Saving Details !!!";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "NEWEXECAPP");
                    params.put("CASE", "SAVEVEHICLELOG");
                    params.put("VEHNO", spnrVehNo.getSelectedItem().toString());
                    params.put("EMPID", GF.getEmpId().toString());
                    // EMPID is the logged-in employee; USEDEMPID is whoever the trip is logged
                    // for, which differs only after a PERSONAL lookup.
                    params.put("USEDEMPID", edtUseBy.getText().toString());
                    params.put("FROMSTN", edtFrom.getText().toString());
                    params.put("TOSTN", edtTo.getText().toString());
                    params.put("FROMMREADING", edtFromKM.getText().toString());
                    params.put("TOMREADING", edtToKM.getText().toString());
                    params.put("REMARKS", edtRemarks.getText().toString());
                    params.put("RUNKM", String.valueOf(usedkm));
                    // For example, start 1500, end 1620, rate 4 and PERSONAL give usedkm 120.0 and
                    // AMOUNT "480.0"; any other use type, or zero km, sends "0".
                    params.put("AMOUNT", (usedkm > 0 && VehUse.equals("PERSONAL")) ? String.valueOf(usedkm * rateperkm) : "0");
                    params.put("VEHUSE", VehUse);
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void onServerRespondsWithSuccess(MResultText response) {
                            ReturnValue = response.getResponseText();
                            Double ret1, ret2;
                            ret1 = 0.00;
                            ret2 = 0.00;
                            int jLastIndex = ReturnValue.indexOf("<!DOCTYPE");
                            if (jLastIndex > 0) {
                                ReturnValue = ReturnValue.substring(0, jLastIndex);

                            }
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // The reply is shown for both success and error.
                            Toast.makeText(getActivity(),ReturnValue, Toast.LENGTH_LONG).show();
                            // Without a leading '#' the trip fields are cleared, while the
                            // vehicle, use type and use-by stay as they were.
                            if ( !ReturnValue.toString().startsWith("#")) {
                                edtFrom.setText("");
                                edtTo.setText("");
                                edtFromKM.setText("");
                                edtToKM.setText("");
                                edtRemarks.setText("");
                                txtrunkm.setText("");
                                txtamount.setText("");
                            }
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onExceptionOccured(Exception ex) {

                        }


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

                    }).createRequet().sendRequestText();
                } else {
                    // One message covers every failed check, including readings that are not
                    // numeric or an end reading below the start.
                    Toast.makeText(getActivity(),"Fill all the values properly...",Toast.LENGTH_LONG).show();
                }


            }

        });


        rgpVehUse.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
                // VehUse takes the checked button's label text, so the value sent to the server
                // and compared with "PERSONAL" depends on that label.
                RadioButton radioSex = (RadioButton) radioGroup.findViewById(radioId);
                // When the checked button is cleared, radioId is -1 and nothing changes.
                if (radioSex != null && radioId != -1) {
                    VehUse = radioSex.getText().toString();
                    if (VehUse.equals("PERSONAL")) {
                        // Only PERSONAL use lets another employee's ID be entered; for any other
                        // type the field stays locked to the logged-in ID restored below.
                        edtUseBy.setEnabled(true);
                    } else {
                        edtUseBy.setEnabled(false);
                    }
                    edtTo.setText("");
                    edtToKM.setText("");
                    txtamount.setText("");
                    // Run km resets to "0" but the amount to empty, so Save stays blocked until
                    // the end reading is entered and left again.
                    txtrunkm.setText("0");
                    edtRemarks.setText("");
                    edtFrom.setText("");
                    edtUseBy.setText(GF.getEmpId().toString());
                    txtUseBy.setText(GF.getEmpName().toString());
                }
            }
        });


        edtFromKM.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Editing the start reading clears the end reading, so it has to be entered again,
                // which also works out run km and amount again.
                edtToKM.setText("");
                return false;
            }
        });


        // Runs when the end field loses focus with text in it; it fills the run km and amount
        // shown on screen, while Save works out its own values.
        edtToKM.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b && edtToKM.getText().length() > 0) {
                    Double ret1, ret2;
                    ret1 = 0.00;
                    ret2 = 0.00;
                    Double tKM;
                    if (edtToKM.getText().equals("")) {
                        tKM = 0.0;
                    } else {
                        tKM = Double.valueOf(edtToKM.getText().toString());
                    }
                    // An empty start reading is skipped. Run km is computed only when both
                    // readings are positive.
                    if (edtFromKM.getText().length() > 0 && Double.valueOf(edtFromKM.getText().toString()) > 0
                            && tKM > 0) {
                        Double r, x;
                        r = Double.valueOf(edtFromKM.getText().toString());
                        // A lower end reading gives negative run km, which is shown with an amount
                        // of "0"; Save then refuses it because usedkm is below zero. For example,
                        // start 1500, end 1620 and rate 4 give 120.0 km and, for PERSONAL, 480.0.
                        x = tKM - r;
                        txtrunkm.setText(String.valueOf(x));
                        if (x > 0 && VehUse.equals("PERSONAL")) {
                            x = x * rateperkm;
                            txtamount.setText(String.valueOf(x));
                        } else {
                            txtamount.setText("0");
                        }

                    }


                }
            }
        });


    }


}
