/*
 * Implements a screen for extending a vehicle's FC date. The user types a vehicle number, loads
 * its make and current FC date from the server, picks a new date and saves it with a reason.
 * onCreateView inflates the layout. onActivityCreated then looks up the views and wires three
 * listeners: the date field opens a DatePickerDialog that writes into the shared myCalendar and
 * the field, and the two buttons post forms to the same MobileApp-Job.aspx endpoint with different
 * CASE values. Both requests share progressDialog and progressMessage, and a reply starting with
 * "#" is handled as a message rather than as data.
 */
package com.obrera.digitalvrl.VTS;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ExtendFCDate extends Fragment {

    String ReturnValue = "";
    Button btnShowDetails,btnSaveFC;
    EditText edtVehicleNo,edtReason,edtfcdt;
    TextView txtfcdt,txtVehMake,txtEmpName;
    GlobalFunctions GF;
    /**
     * Created anew in each request's pre-send callback and dismissed in its success callback, so
     * it always refers to the most recently started request of either button.
     */
    ProgressDialog progressDialog;
    /**
     * Pattern dd-MM-yyyy gives two-digit day and month separated by dashes; this text is sent
     * unchanged as EXTDATE.
     */
    DateFormat fmtDateAndTime;
    /**
     * Holds the last picked date; it starts at the current time, and the picker reopens on
     * whatever it holds.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Written by each button just before its request so the shared pre-send callback shows the
     * matching text.
     */
    String progressMessage = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.vts_extendfc, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity rather than the fragment's own view, so these ids
        // must be unique across the activity's whole hierarchy once this layout is attached.
        btnShowDetails=(Button)getActivity().findViewById(R.id.btnShowDetails);
        btnSaveFC=(Button)getActivity().findViewById(R.id.btnSaveFC);
        edtVehicleNo=(EditText)getActivity().findViewById(R.id.edtVehicleNo);
        edtReason=(EditText)getActivity().findViewById(R.id.edtReason);
        edtfcdt=(EditText)getActivity().findViewById(R.id.edtfcdt);
        txtfcdt=(TextView)getActivity().findViewById(R.id.txtfcdt);
        txtVehMake=(TextView)getActivity().findViewById(R.id.txtVehMake);
        txtEmpName=(TextView)getActivity().findViewById(R.id.txtEmpName);
        // The application object is cast to GlobalFunctions, which supplies the server protocol,
        // host and prefix and the logged-in employee's name, id and IMEI used below.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        txtEmpName.setText(GF.getEmpName().toString());
        //---------DATE PICKER for FCDATE--------
        myCalendar = Calendar.getInstance();
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // The picker's month is zero-based like Calendar.MONTH, so it is stored without
        // adjustment; the time-of-day fields keep their initial values and are not part of the
        // formatted text.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view,
                                  int year,int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtfcdt.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }};
        edtfcdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the EditText can raise the soft keyboard, so it is hidden before the
                // picker opens over it.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The picker opens on the date in myCalendar: today at first, then the last chosen
                // date.
                new DatePickerDialog(getActivity(), dateSetListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH)).show();
            }});
        //---------DATE PICKER for FCDATE--------
        btnSaveFC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                progressMessage = "Saving Details...";
                // The URL is assembled from the protocol, host and path prefix held by
                // GlobalFunctions; both buttons use this same endpoint and differ only in CASE and
                // fields.
                String Url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                Map<String, String> params = new HashMap<>();
                params.put("App", "JobShop");
                params.put("CASE", "SAVE_EXTEND_FC");
                params.put("VEHNO", edtVehicleNo.getText().toString());
                params.put("EXTDATE", edtfcdt.getText().toString());
                params.put("REASON", edtReason.getText().toString());
                params.put("EMPID",GF.getEmpId().toString());
                params.put("IMEINO",GF.getIMEINo().toString());
                // A new random value per request means two saves with identical fields still send
                // different parameter sets.
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity())
                        .withParams(params)
                        .toUrl(Url)
                        .setCallBackText(
                                new WatchVolleyResponse.ResponseText() {
                                    @Override
                                    public void preSendndRequestText() {
                                        // A non-cancelable indeterminate spinner blocks the screen
                                        // until the success callback dismisses it.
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
                                        String txtMessage= result.getResponseText();
                                        progressDialog.dismiss();
                                        // Anything from an appended HTML page is cut off:
                                        // "OK<!DOCTYPE html>…" becomes "OK". Because the test is
                                        // index > 0, a reply that is entirely HTML (index 0) or
                                        // has no marker (-1) is left whole.
                                        int index = txtMessage.indexOf("<!DOCTYPE");
                                        if (index > 0) {
                                            txtMessage = txtMessage.substring(0, index);
                                        }
                                        // Pairs of blank-line breaks are removed from the reply
                                        // before it is shown.
                                        txtMessage = txtMessage.replace("\r\n\r\n", "");
                                        AlertDialogManager alert=new AlertDialogManager();
                                        alert.showAlertDialog(getActivity(), "Info", txtMessage.toString(), true);

                                        // A "#" prefix leaves the entered values in place; any
                                        // other reply, even an empty one, clears the inputs and
                                        // the looked-up make and FC date.
                                        if(txtMessage.startsWith("#")==false){
                                            txtfcdt.setText("");txtVehMake.setText("");
                                            edtVehicleNo.setText("");edtfcdt.setText("");edtReason.setText("");
                                        }
                                    }
                                    @Override
                                    public void onExceptionOccured(Exception er) {
                                    }
                                }).createRequet().sendRequestText();

            }
        });//SaveFC

        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The lookup runs only for vehicle numbers longer than two characters; shorter
                // input is ignored without any message.
                if(edtVehicleNo.getText().length()>2) {
                    progressMessage = "Loading Details...";
                    String Url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "JobShop");
                    params.put("CASE", "GET_FCDETAILS");
                    params.put("VEHNO", edtVehicleNo.getText().toString());
                    params.put("EMPID",GF.getEmpId().toString());
                    params.put("IMEINO",GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity())
                            .withParams(params)
                            .toUrl(Url)
                            .setCallBackText(
                                    new WatchVolleyResponse.ResponseText() {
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
                                            String txtMessage= result.getResponseText();
                                            progressDialog.dismiss();
                                            // Same trimming as the save reply: text before an HTML
                                            // marker is kept, then blank-line pairs are removed.
                                            int index = txtMessage.indexOf("<!DOCTYPE");
                                            if (index > 0) {
                                                txtMessage = txtMessage.substring(0, index);
                                            }
                                            txtMessage = txtMessage.replace("\r\n\r\n", "");
                                            // For a "#" reply the marker is stripped before
                                            // display, so "#Not found" shows as "Not found".
                                            if(txtMessage.startsWith("#")) {
                                                AlertDialogManager alert=new AlertDialogManager();
                                                alert.showAlertDialog(getActivity(), "Info", txtMessage.substring(1).toString(), true);
                                            } else {
                                                // Otherwise the reply is read as comma-separated
                                                // fields: for "A,B,C" the make becomes B and the FC
                                                // date C, while field 0 is not displayed.
                                                String[] Values = {""};
                                                Values = txtMessage.split(",");
                                                txtVehMake.setText(Values[1].toString());
                                                txtfcdt.setText(Values[2].toString());
                                            }
                                        }
                                        @Override
                                        public void onExceptionOccured(Exception er) {
                                        }
                                    }).createRequet().sendRequestText();
                }
            }
        });
    }

}
