/*
 * A form for adding a GST-registered customer: it fills a city autocomplete from a locally held
 * list, fetches a key from the app server, looks up a GSTIN through an external service to prefill
 * firm, name, address and pincode, and then posts the whole form to the booking endpoint. The
 * three requests share the progresMessage field, which is set before each send and read when the
 * dialog is built, and the progressDialog field, which each request replaces. A GSTIN lookup is
 * sent only after the key request has stored a key longer than four characters. A save is sent
 * only after a successful lookup has set the status to Active.
 */
package com.obrera.digitalvrl.GST;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every view is bound and every listener is wired in onActivityCreated, so nothing here works
 * before that callback has run.
 */
public class GSTCustomers extends Fragment {

    TextInputEditText GSTNo;
    Button btnFindGST,btnSaveCustomer;
    TextView txtCustType,txtStatus;
    AutoCompleteTextView txtCity;
    TextInputEditText edtFirmName,edtCustName,edtAddr1,edtAddr2,edtmail;
    EditText edtpncode,edtTINNO,edtmobile;
    /**
     * GSTKEY stays empty until the key request succeeds. progresMessage must be assigned before
     * each request is sent, because the preSend callback reads the field at that moment.
     */
    String GSTKEY="",ReturnValue="",progresMessage;
    /**
     * ALLCITYList is expected to return city names joined by commas, or an empty string when no
     * list is held.
     */
    RepetativeClass CityClass=new RepetativeClass();
    GlobalFunctions GF;
    String[] Arr;
    /**
     * Holds the fields of the last successful GSTIN lookup. Indexes 1 to 7 are read, so a reply
     * with fewer parts throws an index error.
     */
    String[] ReturnString;
    RadioGroup RGPCustType;
    /**
     * A single dialog shared by all three requests. Each preSend creates a fresh dialog and stores
     * it here, and the matching success callback dismisses whatever the field holds at that point.
     */
    ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework inserts the returned view into the
        // container itself.
        return inflater.inflate(R.layout.gst_customers, container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are found through the activity's hierarchy rather than the fragment's root view.
        // This works because the fragment's layout is already attached when this callback runs.
        GSTNo=(TextInputEditText)getActivity().findViewById(R.id.edtGSTNo);
        btnFindGST=(Button)getActivity().findViewById(R.id.btnFindCust);
        txtCustType=(TextView)getActivity().findViewById(R.id.txtCustType);
        txtCity=(AutoCompleteTextView)getActivity().findViewById(R.id.txtCity);
        edtFirmName=(TextInputEditText)getActivity().findViewById(R.id.edtFirmName);
        edtCustName=(TextInputEditText)getActivity().findViewById(R.id.edtCustName);
        edtAddr1=(TextInputEditText)getActivity().findViewById(R.id.edtAddr1);
        edtAddr2=(TextInputEditText)getActivity().findViewById(R.id.edtAddr2);
        edtmail=(TextInputEditText)getActivity().findViewById(R.id.edtmail);
        edtpncode=(EditText)getActivity().findViewById(R.id.edtpncode);
        edtTINNO=(EditText)getActivity().findViewById(R.id.edtTINNO);
        edtmobile=(EditText)getActivity().findViewById(R.id.edtmobile);
        txtStatus=(TextView)getActivity().findViewById(R.id.txtStatus);
        btnSaveCustomer=(Button)getActivity().findViewById(R.id.btnSaveDetails);
        RGPCustType=(RadioGroup)getActivity().findViewById(R.id.RGPCustType);
        // The application object must be a GlobalFunctions, otherwise this cast throws
        // ClassCastException. It supplies the server address parts and the session values sent
        // with every request.
        GF = (GlobalFunctions) getActivity().getApplicationContext();

        // Lifts every StrictMode check on the current thread, so any blocking work done on it is
        // not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        RGPCustType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // checkedId is -1 when the selection is cleared, and the lookup then returns null.
                // The guard leaves the previous customer type text in place in that case.
                RadioButton rb=(RadioButton) group.findViewById(checkedId);
                if(rb!=null && checkedId!=-1)
                    txtCustType.setText(rb.getText());
            }
        });
        ReturnValue=CityClass.ALLCITYList(getActivity());
        Arr=ReturnValue.split(",");
        // Splitting an empty string on commas gives one empty element, so an empty Arr[0] means no
        // cities are held. For example "" gives [""], while "Pune,Nagpur" gives ["Pune","Nagpur"].
        if(Arr[0].equals("")) {
            Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
        }
        else {
            List cityvalues = Arrays.asList(Arr);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, cityvalues);
            txtCity.setAdapter(adapter);
            // AutoCompleteTextView treats a threshold of zero or less as 1, so suggestions start
            // after the first typed character.
            txtCity.setThreshold(0);
            Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
        }
        // Built from the scheme, IP and prefix held in GF. The save uses the same base with a
        // different page.
        final String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-MIS.aspx";
        progresMessage="pl wait..... Loading.";
        Map<String, String> params = new HashMap<>();
        params.put("App", "MIS");
        params.put("CASE", "GSTKEY");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        // A fresh random value makes the parameters of every request differ, even when all other
        // values are identical.
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity())
                .toUrl(url)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // The dialog cannot be cancelled, so it stays up until a success callback
                        // dismisses it.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progresMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText content) {
                        String ReturnText="";

                        ReturnText = content.getResponseText();
                        // drop the page markup the server appends after the payload
                        int index = ReturnText.indexOf("<!DOCTYPE");
                        // Only markup found after position 0 is cut. For "K123<!DOCTYPE html>…"
                        // the index is 4 and the text becomes "K123", but a reply that starts with
                        // the marker is kept whole.
                        if (index > 0)
                            ReturnText = ReturnText.substring(0, index);

                        // Removes every CR LF CR LF pair anywhere in the text, not only a trailing
                        // one.
                        ReturnText = ReturnText.replace("\r\n\r\n", "");
                        // The key must end up longer than four characters, or the Find button does
                        // nothing.
                        GSTKEY=ReturnText;
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                })
                .createRequet().sendRequestText();
        btnFindGST.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass, with no message otherwise. For example, a 14-character
                // GSTIN or a key of "OK" makes the press do nothing.
                if(GSTNo.getText().length()==15 && GSTKEY.length()>4) {
                    edtCustName.setText("");
                    edtFirmName.setText("");
                    edtAddr1.setText("");
                    edtAddr2.setText("");
                    edtpncode.setText("");
                    // The status is cleared too, so an Active status from an earlier GSTIN cannot
                    // carry over to the new one.
                    txtStatus.setText("");
                    if(v != null ) {
                        // Hides the soft keyboard raised by the GSTIN field, so the prefilled
                        // fields are visible once the reply arrives.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    progresMessage = "pl wait... loading GST Details";
                    progresMessage="pl wait... loading GST Details";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("SOU", "digitalvrl");
                    params.put("AMODE", "L");
                    params.put("AMETHOD", "get_gstin_details");
                    // Asks the service to separate fields with "!!!" and to use "~". The parsing
                    // below splits on exactly these markers.
                    params.put("F_SEP", "!!!");
                    params.put("L_SEP", "~");
                    params.put("L_SEP", "~");
                    params.put("show_response", "0");
                    params.put("GSTIN_NUMBER", GSTNo.getText().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity())
                            .toUrl("https://gst.example/ewaybillapi/ewaybill_api_v2.aspx")
                            .withParams(params)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progresMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText content) {
                                    String ReturnText = "";
                                    ReturnText = content.getResponseText();

                                    // The dialog is dismissed before parsing starts, whatever the
                                    // reply holds.
                                    progressDialog.dismiss();
                                    int index = ReturnText.indexOf("<!DOCTYPE");
                                    if (index > 0)
                                        ReturnText = ReturnText.substring(0, index);

                                    ReturnText = ReturnText.replace("\r\n\r\n", "");
                                    // A leading "1" is taken as success. Any other reply is shown
                                    // verbatim in an alert.
                                    if (ReturnText.startsWith("1")) {
                                        // Parsing starts at the first '~', and the text up to the
                                        // first "!!!" becomes element 0. For example,
                                        // "1~ok!!!1!!!Firm!!!Name!!!L1!!!L2!!!Town!!!600001" gives
                                        // Addr1 "L1,L2", Addr2 "Town,600001" and pincode "600001".
                                        String SubReturnString = ReturnText.substring(ReturnText.indexOf('~'));

                                        ReturnString = SubReturnString.split("!!!");
                                        // Element 1 must be "1" for the fields to be filled.
                                        // Otherwise nothing changes and the status stays empty, so
                                        // the save stays blocked.
                                        if (ReturnString[1].equals("1")) {
                                            edtCustName.setText(ReturnString[3].toString());
                                            edtFirmName.setText(ReturnString[2].toString());
                                            edtAddr1.setText(ReturnString[4].toString()+","+ReturnString[5].toString());
                                            edtAddr2.setText(ReturnString[6].toString()+","+ReturnString[7].toString());
                                            edtpncode.setText(ReturnString[7].toString());
                                            // The save below requires this status, so a customer
                                            // is saved only with a GSTIN the service confirmed.
                                            txtStatus.setText("Active");
                                        }
                                    } else {
                                        new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnText, true);
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {

                                }
                            })
                            .createRequet().sendRequestText();
                }
            }
        });
        btnSaveCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status check works together with the lookup, which is the only place that
                // sets "Active". TIN number and customer type are not required and may be sent
                // empty.
                if(txtCity.getText().length()>0
                        && txtStatus.getText().equals("Active")
                        && edtCustName.getText().length()>0
                        && edtFirmName.getText().length()>0
                        && edtpncode.getText().length()>0
                        && edtmobile.getText().length()>0
                        && edtmail.getText().length()>0
                        && edtAddr1.getText().length()>0
                        && edtAddr2.getText().length()>0) {
                    // The save goes to the booking page on the same server as the key request.
                    final String url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
                    progresMessage = "pl wait..... Loading.";
                    Map<String, String> params = new HashMap<>();
                    params.put("App", "Booking");
                    params.put("CASE", "GSTCUSTOMER_ADD");
                    // The customer type comes from the label that the radio group listener fills,
                    // not from the radio group itself.
                    params.put("CUSTTYPE", txtCustType.getText().toString());
                    params.put("GSTNO", GSTNo.getText().toString());
                    params.put("CITY", txtCity.getText().toString());
                    params.put("CUSTNAME", edtCustName.getText().toString());
                    params.put("FIRMNAME", edtFirmName.getText().toString());
                    params.put("ADDR1", edtAddr1.getText().toString());
                    params.put("ADDR2", edtAddr2.getText().toString());
                    params.put("PNCODE", edtpncode.getText().toString());
                    params.put("TINNO", edtTINNO.getText().toString());
                    params.put("MOBILENO", edtmobile.getText().toString());
                    params.put("MAILID", edtmail.getText().toString());
                    // Branch, employee and rights values come from the session held in GF, not
                    // from the form.
                    params.put("BRANCHID", String.valueOf(GF.getUserBranchId()));
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("RIGHTS", String.valueOf(GF.getSUser()));

                    params.put("IMEINO", GF.getIMEINo().toString());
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
                                    progressDialog.setMessage(progresMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText content) {
                                    String ReturnText = "";

                                    ReturnText = content.getResponseText();
                                    int index = ReturnText.indexOf("<!DOCTYPE");
                                    if (index > 0)
                                        ReturnText = ReturnText.substring(0, index);

                                    ReturnText = ReturnText.replace("\r\n\r\n", "");
                                    progressDialog.dismiss();
                                    // Logs the trimmed reply at error level under the tag "SQL".
                                    Log.e("SQL", ReturnText);
                                    // The reply is always shown, whether or not the save
                                    // succeeded.
                                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnText, false);
                                    // Only replies beginning "BKG" or "DLY" clear the inputs.
                                    // Other replies leave the form filled so it can be corrected
                                    // and sent again. City, status and customer type are not
                                    // cleared here, but the cleared required fields still block
                                    // another save until they are refilled.
                                    if (ReturnText.toString().startsWith("BKG") || ReturnText.toString().startsWith("DLY")) {
                                        GSTNo.setText("");
                                        edtCustName.setText("");
                                        edtFirmName.setText("");
                                        edtAddr1.setText("");
                                        edtAddr2.setText("");
                                        edtmail.setText("");
                                        edtmobile.setText("");
                                        edtpncode.setText("");
                                        edtTINNO.setText("");
                                    }
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {
                                }
                            })
                            .createRequet().sendRequestText();
                } else {
                    // Shown whenever any required field is empty or no lookup has confirmed the
                    // GSTIN.
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Pl Fill All the values!!!", true);
                }


            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Locks the activity to portrait while this form is in front.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hands orientation back to the sensor when the form leaves the foreground, so other
        // screens are not held in portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }
}
