/*
 * Lets a user request a civil vehicle from a chosen From TPT to a destination city, and view
 * existing requests for a date. Both city pickers are filled from locally stored comma-separated
 * lists when the view is ready. Each button posts a form to the same MobileApp-TPT.aspx endpoint
 * through WatchVolleyResponse and handles the reply in its callback. The two buttons share the
 * dialog, URL and reply fields. The request type comes from the radio group and the date from a
 * DatePickerDialog.
 */
package com.obrera.digitalvrl.TPT;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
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

/**
 * Set up in onActivityCreated, which looks its views up on the host activity, so the inflated
 * layout must already be attached by then.
 */
public class CivilVehicle_Requirement extends Fragment {

    RadioGroup rgpcvltype;
    AutoCompleteTextView txtFTPT, txtTCity;
    EditText edtCapacity, edtdate;

    Button btnSendRequest, btnShowDetails;
    LinearLayout loutDetails;

    RepetativeClass RClass = new RepetativeClass();

    ProgressDialog progressDialog;
    /**
     * Shared scratch fields. ReturnValue holds first the stored lists and then each server reply.
     * URLMsg and progressMessage are rebuilt before every request.
     */
    String ReturnValue = "", URLMsg = "", progressMessage = "";
    /**
     * Sent as VEHTYPE. It stays at this default until the radio group reports a checked button.
     */
    String cvltype = "LONG DISTANCE";
    String[] Arr;

    GlobalFunctions GF;

    String LRow = ""; // header row of the details result, before the "~"
    /**
     * Index of the "~" that splits the details reply into its header row and its body.
     */
    int toval = 0;
    /**
     * Column headers parsed from LRow, one per comma-separated entry.
     */
    String[] DDays = {""};
    /**
     * Only the value 0 copies DDays into the column list; any other value leaves the table with a
     * single empty header.
     */
    int displayMode = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; view lookup waits for onActivityCreated.
        return inflater.inflate(R.layout.tpt_civilveh_requirement, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        rgpcvltype = (RadioGroup) getActivity().findViewById(R.id.rgpcvltype);

        txtFTPT = (AutoCompleteTextView) getActivity().findViewById(R.id.txtFTPT);
        txtTCity = (AutoCompleteTextView) getActivity().findViewById(R.id.txtTCity);

        edtCapacity = (EditText) getActivity().findViewById(R.id.edtCapacity);
        edtdate = (EditText) getActivity().findViewById(R.id.edtdate);

        btnSendRequest = (Button) getActivity().findViewById(R.id.btnSendRequest);
        btnShowDetails = (Button) getActivity().findViewById(R.id.btnShowDetails);

        loutDetails = (LinearLayout) getActivity().findViewById(R.id.loutDetails);

        // The cast assumes the app's Application class is GlobalFunctions. It supplies the server
        // address parts and the employee id.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // Splitting an empty stored list gives a one-element array holding "". That is why Arr[0]
        // is tested instead of the array's length.
        ReturnValue = RClass.ALLCITYList(getActivity());
        Arr = ReturnValue.split(",");

        if (Arr[0].equals(""))
            Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
        else {
            // Both lists are split on commas, so "A,B" yields the suggestions A and B.
            List<String> list = Arrays.asList(Arr);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, list);
            txtTCity.setAdapter(adapter);
            txtTCity.setThreshold(0);

            // Reuses Arr and ReturnValue for the TPT list. It is only loaded when the city list is
            // non-empty.
            ReturnValue = RClass.TPTList(getActivity());
            Arr = ReturnValue.split(",");

            list = Arrays.asList(Arr);

            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, list);
            txtFTPT.setAdapter(adapter1);
            txtFTPT.setThreshold(0);

            Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
        }

        // ----- Date Set
        myCalendar = Calendar.getInstance();
        // Formats the picked date as day-month-year with two-digit day and month. This text is
        // what gets sent as DT.
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // The picker hands back a zero-based month, which matches Calendar.MONTH, so it is stored
        // without adjustment. Keeping it in myCalendar makes the next picker open on the last
        // chosen date.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                edtdate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };

        edtdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard that a tap on the EditText would raise, so only the
                // picker is shown.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                new DatePickerDialog(getActivity(), dateSetListener,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // vehicle selection section
        rgpcvltype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // While the group is being cleared, checkedId can be -1 and the lookup null. Both
                // cases leave cvltype unchanged.
                RadioButton rbtntype = (RadioButton) group.findViewById(checkedId);
                if (rbtntype != null && checkedId != -1)
                    cvltype = rbtntype.getText().toString();
            }
        });

        btnSendRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs From TPT, To City and Capacity to be non-empty. When any one is empty, the
                // click does nothing and shows no message.
                if (!(txtFTPT.getText().length() > 0 && txtTCity.getText().length() > 0 && edtCapacity.getText().length() > 0))
                    ;
                else {
                    // Built from GlobalFunctions fields at click time, so a change to the server
                    // settings takes effect on the next request.
                    URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    progressMessage = "pl wait!!!. ";

                    // Prepare request data
                    Map<String, String> paramsMap = new HashMap<String, String>();
                    paramsMap.put("App", "TPT");
                    paramsMap.put("CASE", "CIVILVEHICLE_REQUEST");
                    // The CASE value selects the server action. The details button sends
                    // CIVILVEHICLE_REQUEST_DETAILS to the same URL.
                    paramsMap.put("EMPID", GF.getEmpId().toString());

                    paramsMap.put("VEHTYPE", cvltype);
                    paramsMap.put("FTPT", txtFTPT.getText().toString());// FromTPT
                    paramsMap.put("TCITY", txtTCity.getText().toString());// TO CITY
                    paramsMap.put("CAPACITY", edtCapacity.getText().toString());
                    // The random value differs on every call, so two requests with identical
                    // inputs still carry different parameters.
                    paramsMap.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(paramsMap).setCallBackText(new WatchVolleyResponse.ResponseText() {
                        @Override
                        public void preSendndRequestText() {
                            // A new non-cancelable dialog is created for each request and kept in
                            // the shared field. The success callback dismisses it.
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
                            // Cuts off any HTML page the server appends after the text reply. A
                            // reply that begins with the doctype (index 0) is left whole. The
                            // following replace then drops each double CRLF.
                            int docTypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                            if (docTypeIndex > 0)
                                ReturnValue = ReturnValue.substring(0, docTypeIndex);
                            //---Remove multiple Line Feed
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // The whole reply is shown to the user whatever its content.
                            new AlertDialogManager().showAlertDialog(getActivity(), "INFO", ReturnValue, Boolean.valueOf(true));

                            // A reply starting with "#" keeps the entered values. Any other reply
                            // clears all four inputs, including the date, which this request does
                            // not send.
                            if (!(ReturnValue.startsWith("#"))) {
                                txtFTPT.setText("");
                                txtTCity.setText("");
                                edtCapacity.setText("");
                                edtdate.setText("");
                            }

                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception exception) {

                        }
                    }).createRequet().sendRequestText();
                }
            }
        }); // - Send Request

        btnShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a date, plus a From TPT unless the employee id equals "1569". The alert
                // text names only From TPT, though a missing date also triggers it.
                if (!((txtFTPT.getText().length() > 0 || GF.getEmpId().equals("1569")) && edtdate.getText().length() > 0))
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Select From TPT first !!!", Boolean.valueOf(true));
                else {
                    // An empty From TPT, possible only for the exempt id, is sent as ".".
                    if (txtFTPT.getText().length() == 0)
                        txtFTPT.setText(".");

                    URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                    progressMessage = "pl wait!!!. ";

                    // Prepare request data
                    Map<String, String> paramsMap = new HashMap<String, String>();
                    paramsMap.put("App", "TPT");
                    paramsMap.put("CASE", "CIVILVEHICLE_REQUEST_DETAILS");
                    paramsMap.put("EMPID", GF.getEmpId().toString());
                    paramsMap.put("FTPT", txtFTPT.getText().toString());// FromTPT
                    paramsMap.put("DT", edtdate.getText().toString());

                    paramsMap.put("ABC", String.valueOf(Math.random()));

                    WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(paramsMap).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                            // The same doctype trimming and CRLF removal as the send-request reply
                            // are applied before parsing.
                            ReturnValue = result.getResponseText();
                            int docTypeIndex = ReturnValue.indexOf("<!DOCTYPE");
                            if (docTypeIndex > 0)
                                ReturnValue = ReturnValue.substring(0, docTypeIndex);
                            //---Remove multiple Line Feed
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // A reply starting with "#" is shown as a message and no table is
                            // built.
                            if (ReturnValue.startsWith("#"))
                                new AlertDialogManager().showAlertDialog(getActivity(), "INFO", ReturnValue, Boolean.valueOf(true));
                            else {
                                String[] Col_List = {""};
                                int ListCount = 0;

                                try {
                                    if (ReturnValue.length() > 0) {
                                        // Example: "D1,D2~rows" gives LRow "D1,D2", DDays {D1, D2}
                                        // and body "rows". Without a "~", indexOf returns -1 and
                                        // substring throws. The catch below then shows the
                                        // exception message instead of a table.
                                        toval = ReturnValue.indexOf("~");
                                        LRow = ReturnValue.substring(0, toval);
                                        DDays = LRow.split(",");
                                        ReturnValue = ReturnValue.substring(toval + 1);

                                        // With displayMode at its initial 0, the table's columns
                                        // are the parsed header entries.
                                        if (displayMode == 0)
                                            Col_List = DDays;

                                        // Column Header & List
                                        loutDetails.removeAllViews();
                                        // Clearing first keeps only one table in the container
                                        // when details are fetched again. ListCount is passed as
                                        // 0.
                                        loutDetails.addView(new TableRowColFreezeLayout(getActivity(), Col_List, ReturnValue, ListCount, "#f0e68c", "Civil_vehrequest"));
                                        loutDetails.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception ex) {
                                    // Reports parse or layout errors as a toast. Execution then
                                    // falls through, so the progress dialog is still dismissed.
                                    Toast.makeText(getActivity(), ex.getMessage() + "", Toast.LENGTH_LONG).show();
                                }
                            }

                            // Runs for "#" replies, empty replies and built tables alike.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onExceptionOccured(Exception exception) {

                        }
                    }).createRequet().sendRequestText();
                }
            }
        }); // - Show Details


    }

    //===== Date Set
    Calendar myCalendar;
    /**
     * These three fields are assigned at the start of the date setup in onActivityCreated, before
     * either listener that uses them can run.
     */
    DateFormat fmtDateAndTime;
    DatePickerDialog.OnDateSetListener dateSetListener;

}
