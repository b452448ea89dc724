/*
 * Shows an employee-approval screen with two panels, picked by a radio group: one looks up an
 * employee by id and approves an OD for them, the other unlocks a route's double-driver lock for a
 * chosen number of days. Setup binds the views, fills the days spinner with fixed values and
 * requests the route list that fills the route spinner. A lookup parses a '$'-separated reply into
 * the name, branch and designation boxes and stores the searched id in LookedUpEmpId, which the OD
 * approval sends later. The three button handlers share progressDialog and ProgressMessage, and
 * the requests all go to the same MobileApp.aspx address built from GF.
 */
package com.obrera.digitalvrl.MIS;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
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

public class EDApprovals extends Fragment
{
    /**
     * Application object cast to GlobalFunctions; it supplies the server address parts, the
     * signed-in user, that user's employee id and the device IMEI for every request.
     */
    GlobalFunctions GF;
    /**
     * Shared by the three button requests: each pre-send callback replaces it with a new dialog
     * and the success callback dismisses it if it is still showing.
     */
    ProgressDialog progressDialog;
    /**
     * Only the lookup reply is kept in this field; the other handlers declare a local of the same
     * name.
     */
    String ReturnValue = "";
    /**
     * Starts empty, but getRouteList sets it during setup, so the button dialogs already show the
     * wait text.
     */
    String  ProgressMessage = "";
    RepetativeClass RClass = new RepetativeClass();
    RadioGroup RGPApproval;
    Button btnShowDetails, btnAllowOD, btnUnlockDD;
    /**
     * Route names from the last non-empty route-list reply, split on commas; also the backing
     * array of the route spinner's adapter.
     */
    String[] Arr;
    EditText edtEmpId;
    TextView txtEmpName,txtEmpBranch,txtEmpDesg;
    ImageView imgEmp;
    ScrollView loutODLock, loutDBLDRVLock;
    LinearLayout loutMain;
    Spinner spnrRoute, spnrDays;
    String Route;
    /**
     * Empty until the first lookup whose reply passes the checks; a later failed lookup leaves the
     * earlier id here.
     */
    String LookedUpEmpId = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.mis_edapprovals, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstances)
    {
        super.onActivityCreated(savedInstances);
        // Views are looked up through the activity, which searches the whole activity hierarchy;
        // this works because the fragment's view is already attached when onActivityCreated runs.
        GF = ((GlobalFunctions) getActivity().getApplicationContext());
        btnShowDetails = (Button) getActivity().findViewById(R.id.btnShowDetails);
        RGPApproval = (RadioGroup) getActivity().findViewById(R.id.RGPApproval);
        edtEmpId = (EditText) getActivity().findViewById(R.id.edtEmpId);
        imgEmp = (ImageView) getActivity().findViewById(R.id.imgEmp);
        txtEmpName = (TextView) getActivity().findViewById(R.id.txtEmpName);
        txtEmpBranch = (TextView) getActivity().findViewById(R.id.txtEmpBranch);
        txtEmpDesg = (TextView) getActivity().findViewById(R.id.txtEmpDesg);
        btnAllowOD = (Button) getActivity().findViewById(R.id.btnAllowOD);
        btnUnlockDD = (Button) getActivity().findViewById(R.id.btnUnlockDD);
        loutODLock = (ScrollView) getActivity().findViewById(R.id.loutODLock);
        loutDBLDRVLock = (ScrollView) getActivity().findViewById(R.id.loutDBLDRVLock);
        spnrRoute = (Spinner) getActivity().findViewById(R.id.spnrROUTE);
        spnrDays = (Spinner) getActivity().findViewById(R.id.spnrDays);
        loutMain = (LinearLayout) getActivity().findViewById(R.id.loutMain);


        // Fixed choices; the selected string itself is sent as DAYS by the unlock request.
        List<String> DAY_LIST = Arrays.asList("10","20","30","40","50","60");
        ArrayAdapter<String> DAYDataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.job_spinneritem, DAY_LIST);
        DAYDataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrDays.setAdapter(DAYDataAdapter);

        // Runs asynchronously; the route spinner has no adapter until the reply arrives, which the
        // unlock guard handles.
        getRouteList();
        RGPApproval.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioLangButton = (RadioButton) group.findViewById(checkedId);
                // checkedId is -1 when the group is cleared, so nothing changes then.
                if (null != radioLangButton && checkedId != -1)
                {
                    String radioBTNVal = radioLangButton.getText().toString();
                    // loutMain is hidden on any selection and nothing here shows it again.
                    loutMain.setVisibility(View.GONE);
                    // Matches the button's visible label, so a relabelled OD button would fall
                    // into the else branch and open the double-driver panel.
                    if (radioBTNVal.equals("OD APPROVAL"))
                    {
                        loutODLock.setVisibility(View.VISIBLE);
                        loutDBLDRVLock.setVisibility(View.GONE);
                    }
                    else
                    {
                        loutODLock.setVisibility(View.GONE);
                        loutDBLDRVLock.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        btnShowDetails.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With an empty box the click does nothing and shows no message.
                if(edtEmpId.getText().length() > 0)
                {
                    // Captured at click time so the id stored on success is the one that was
                    // searched, whatever the box holds when the reply arrives.
                    final String SearchedEmpId = edtEmpId.getText().toString();
                    // The query travels in the URL: the employee id is passed through Uri.encode,
                    // while SUSER and IMEINo are appended as they are, the IMEI wrapped in single
                    // quotes.
                    String urlLOGIN = (GF.Serverhttp)+ GF.ServerIp+ "/"+GF.ServerPrefix +"/Accounts/MobileApp.aspx?App=EmpDetails&CASE=EMPFND&EMPID=" + Uri.encode(edtEmpId.getText().toString()) + "&SUSER=" +GF.getSUser()+"&IMEINo="+ "'" +GF.getIMEINo() + "'";
                    Map<String, String> params = new HashMap<String, String>();
                    // A fresh random value on each call, so no two requests carry identical
                    // parameters.
                    params.put("ABC", String.valueOf(Math.random()));
                    // The callbacks passed to setCallBackText handle the reply; createRequet
                    // builds the request and sendRequestText sends it.
                    WatchVolleyResponse.with(getActivity()).toUrl(urlLOGIN).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText()
                    {
                        @Override
                        public void preSendndRequestText()
                        {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }

                        @Override
                        public void onServerRespondsWithSuccess(MResultText result)
                        {
                            if (getActivity() == null) return; // the screen was left or rotated meanwhile
                            ReturnValue = result.getResponseText();
                            if (progressDialog.isShowing()){progressDialog.dismiss();}
                            // Old details are cleared before parsing, so after a failed lookup
                            // name and designation are empty and the OD button's guard refuses to
                            // approve.
                            txtEmpBranch.setText("");
                            txtEmpDesg.setText("");txtEmpName.setText("");
                            // The server may append an HTML page after the plain-text answer;
                            // everything from "<!DOCTYPE" on is cut off, so a reply that begins
                            // with the page becomes empty.
                            int index = ReturnValue.indexOf("<!DOCTYPE");
                            if (index >= 0) {ReturnValue = ReturnValue.substring(0, index);}
                            // Removes every blank-line pair anywhere in the text, not only at the
                            // ends.
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // The previous photo is cleared; Picasso loads the new one further
                            // down.
                            imgEmp.setImageBitmap(null);
                            // A reply starting with '#' is the not-found marker. An empty reply
                            // after trimming is treated the same way.
                            if(ReturnValue.isEmpty() || String.valueOf(ReturnValue.charAt(0)).equals("#"))
                            {
                                Toast.makeText(getActivity(),"Employee Id Not Found",Toast.LENGTH_LONG).show();
                            }
                            else if (ReturnValue.length() - ReturnValue.replace("$", "").length() < 22)
                            {
                                Toast.makeText(getActivity(),"Invalid Reply From Server",Toast.LENGTH_LONG).show();
                            }
                            else {
                                // The response holds the employee fields separated by '$'
                                int a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22;
                                String  empID = "", empCode = "", empname = "", empbranch = "", empRole = "", empReportingTO = "", empTeamLeader = "",
                                        empDeviceAllowed = "", empDBLDRIVER = "", empall = "", Desg = "", empfbaall = "", empfbaallW = "",
                                        empfbaallM = "", emplall = "", empOnedt = "", empTwodt = "", empThreedt = "", RVRRt = "",
                                        Leaveccf = "", OnPaidFlag = "", EMPNISHTTLCUTISPENT = "";
                                // Fields are read strictly in order, each ending at the next '$'.
                                // A reply with fewer than 22 '$' is rejected above, so a change in
                                // field count on the server side must be matched here.
                                a1 = ReturnValue.indexOf('$');
                                // Worked example: for a reply starting "7$K$N$B$", a1 is 1 and
                                // empID is "7", then a2 is 3 and empCode is "K", a3 is 5 and
                                // empname is "N", and so on.
                                empID = ReturnValue.substring(0, a1);
                                a2 = ReturnValue.indexOf('$', a1 + 1);
                                empCode = ReturnValue.substring(a1 + 1, a2);
                                a3 = ReturnValue.indexOf('$', a2 + 1);
                                empname = ReturnValue.substring(a2 + 1, a3);
                                a4 = ReturnValue.indexOf('$', a3 + 1);
                                empbranch = ReturnValue.substring(a3 + 1, a4);
                                a5 = ReturnValue.indexOf('$', a4 + 1);
                                empRole = ReturnValue.substring(a4 + 1, a5);
                                a6 = ReturnValue.indexOf('$', a5 + 1);
                                empReportingTO = ReturnValue.substring(a5 + 1, a6);
                                a7 = ReturnValue.indexOf('$', a6 + 1);
                                empTeamLeader = ReturnValue.substring(a6 + 1, a7);
                                a8 = ReturnValue.indexOf('$', a7 + 1);
                                empDeviceAllowed = ReturnValue.substring(a7 + 1, a8);
                                a9 = ReturnValue.indexOf('$', a8 + 1);
                                empDBLDRIVER = ReturnValue.substring(a8 + 1, a9);
                                a10 = ReturnValue.indexOf('$', a9 + 1);
                                empall = ReturnValue.substring(a9 + 1, a10);
                                a11 = ReturnValue.indexOf('$', a10 + 1);
                                Desg = ReturnValue.substring(a10 + 1, a11);
                                a12 = ReturnValue.indexOf('$', a11 + 1);
                                empfbaall = ReturnValue.substring(a11 + 1, a12);
                                a13 = ReturnValue.indexOf('$', a12 + 1);
                                empfbaallW = ReturnValue.substring(a12 + 1, a13);
                                a14 = ReturnValue.indexOf('$', a13 + 1);
                                empfbaallM = ReturnValue.substring(a13 + 1, a14);
                                a15 = ReturnValue.indexOf('$', a14 + 1);
                                emplall = ReturnValue.substring(a14 + 1, a15);
                                a16 = ReturnValue.indexOf('$', a15 + 1);
                                empOnedt = ReturnValue.substring(a15 + 1, a16);
                                a17 = ReturnValue.indexOf('$', a16 + 1);
                                empTwodt = ReturnValue.substring(a16 + 1, a17);
                                a18 = ReturnValue.indexOf('$', a17 + 1);
                                empThreedt = ReturnValue.substring(a17 + 1, a18);
                                a19 = ReturnValue.indexOf('$', a18 + 1);
                                RVRRt = ReturnValue.substring(a18 + 1, a19);
                                a20 = ReturnValue.indexOf('$', a19 + 1);
                                Leaveccf = ReturnValue.substring(a19 + 1, a20);
                                a21 = ReturnValue.indexOf('$', a20 + 1);
                                OnPaidFlag = ReturnValue.substring(a20 + 1, a21);
                                a22 = ReturnValue.indexOf('$', a21 + 1);
                                // The last field ends at the 22nd '$'; any text after it is
                                // ignored.
                                EMPNISHTTLCUTISPENT = ReturnValue.substring(a21 + 1, a22);


                                txtEmpName.setText(empname);
                                txtEmpDesg.setText(Desg);
                                txtEmpBranch.setText(empbranch);
                                // Set only on this path, so the approval can go out only for an id
                                // whose lookup succeeded.
                                LookedUpEmpId = SearchedEmpId;
                            }
                            // The keyboard is hidden after every reply, including not-found and
                            // invalid ones.
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(edtEmpId.getWindowToken(), 0);

                            // Built from the box's text at reply time, trimmed, and requested even
                            // when the lookup failed; Picasso loads it asynchronously into imgEmp.
                            String imageUrl="http://www.employee-photos.example/breakdown/uploads/EMP-"+ edtEmpId.getText().toString().trim() +".png";
                            Picasso.get().load(imageUrl).into(imgEmp);
                        }

                        @Override
                        public void onExceptionOccured(Exception e)
                        {
                        }
                    }).createRequet().sendRequestText();
                }
            }
        });



        btnAllowOD.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Approval is allowed only after a successful lookup has filled both name and
                // designation. The EMPID sent is the id of the employee that lookup found, even if
                // the box was edited after the lookup.
                if(txtEmpName.getText().length() > 0 && txtEmpDesg.getText().length() > 0)
                {
                    // The address carries no query here; every field travels in params.
                    String urlLOGIN = (GF.Serverhttp)+ GF.ServerIp+ "/"+GF.ServerPrefix +"/Accounts/MobileApp.aspx";
                    // Set before the request so the pre-send callback shows it in the dialog.
                    ProgressMessage = "pl wait..... .";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "NEWEXECAPP");
                    params.put("CASE", "ALLOW_OD_EMPLOYEE");
                    params.put("EMPID", LookedUpEmpId);
                    // APPROVEDBY is the signed-in user from GF, not the looked-up employee.
                    params.put("APPROVEDBY", GF.getEmpId().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(urlLOGIN).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText()
                    {
                        @Override
                        public void preSendndRequestText()
                        {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText result)
                        {
                            if (getActivity() == null) return; // the screen was left or rotated meanwhile
                            String ReturnValue = result.getResponseText();
                            if (progressDialog.isShowing()){progressDialog.dismiss();}
                            int index = ReturnValue.indexOf("<!DOCTYPE");
                            // Unlike the lookup, this check is index > 0, so a reply that begins
                            // with the page is kept whole and shown in the dialog.
                            if (index > 0) {ReturnValue = ReturnValue.substring(0, index);}
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // Only the exact text "OD UPDATED" clears the details, which blocks a
                            // second approval until a new lookup fills them again.
                            if(ReturnValue.equals("OD UPDATED"))
                            {
                                txtEmpBranch.setText("");
                                txtEmpDesg.setText("");
                                txtEmpName.setText("");
                            }
                            // The reply text is shown either way, so server error messages reach
                            // the user unchanged.
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        }
                        @Override
                        public void onExceptionOccured(Exception e)
                        {
                        }
                    }).createRequet().sendRequestText();
                }
                else
                {
                    // Reached before any successful lookup, or after a failed lookup or an
                    // approval has cleared the boxes.
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Select Employee Id First !!!.", true);
                }
            }
        });



        btnUnlockDD.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // getSelectedItem returns null while the spinner has no adapter or no items, for
                // example before the route list has loaded or when it came back empty or with '#',
                // so it is checked before toString is called.
                if(spnrRoute.getSelectedItem() != null && spnrRoute.getSelectedItem().toString().length() > 0)
                {
                    String urlLOGIN = (GF.Serverhttp)+ GF.ServerIp+ "/"+GF.ServerPrefix +"/Accounts/MobileApp.aspx";
                    ProgressMessage = "pl wait..... .";
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("App", "NEWEXECAPP");
                    params.put("CASE", "DOUBLEDRV_UNLOCK");
                    // EMPID here is the signed-in user's id; this request sends no looked-up
                    // employee.
                    params.put("EMPID", GF.getEmpId().toString());
                    params.put("ROUTE", spnrRoute.getSelectedItem().toString());
                    // The days spinner always has six items and selects the first by default, so
                    // "10" is sent unless another value is picked.
                    params.put("DAYS", spnrDays.getSelectedItem().toString());
                    params.put("IMEINO", GF.getIMEINo().toString());
                    params.put("ABC", String.valueOf(Math.random()));
                    WatchVolleyResponse.with(getActivity()).toUrl(urlLOGIN).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText()
                    {
                        @Override
                        public void preSendndRequestText()
                        {
                            progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.setIcon(R.drawable.digitalvrl);
                            progressDialog.setTitle(R.string.app_name);
                            progressDialog.setMessage(ProgressMessage);
                            progressDialog.show();
                        }
                        @Override
                        public void onServerRespondsWithSuccess(MResultText result)
                        {
                            if (getActivity() == null) return; // the screen was left or rotated meanwhile
                            String ReturnValue = result.getResponseText();
                            if (progressDialog.isShowing()){progressDialog.dismiss();}
                            int index = ReturnValue.indexOf("<!DOCTYPE");
                            if (index > 0) {ReturnValue = ReturnValue.substring(0, index);}
                            ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                            // Whatever the server answers, success or refusal, is shown as is.
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        }
                        @Override
                        public void onExceptionOccured(Exception e)
                        {
                        }
                    }).createRequet().sendRequestText();
                }
                else
                {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "pl Select Route First !!!.", true);
                }
            }
        });
    }


    /**
     * Asks the server for the vehicle routes of the signed-in user and fills spnrRoute from a
     * comma-separated reply; its pre-send callback is empty, so no progress dialog appears while
     * the screen opens.
     */
    private void getRouteList()
    {
        String urlLOGIN = (GF.Serverhttp)+ GF.ServerIp+ "/"+GF.ServerPrefix +"/Accounts/MobileApp.aspx";
        // This call is made during setup, so it also sets the message the later button dialogs
        // use.
        ProgressMessage = "pl wait..... .";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "NEWEXECAPP");
        params.put("CASE", "VEHROUTELIST");
        params.put("EMPID", GF.getEmpId().toString());
        params.put("IMEINO", GF.getIMEINo().toString());
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(getActivity()).toUrl(urlLOGIN).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText()
        {
            @Override
            public void preSendndRequestText()
            {
            }
            @Override
            public void onServerRespondsWithSuccess(MResultText result)
            {
                if (getActivity() == null) return; // the screen was left or rotated meanwhile
                String ReturnValue = result.getResponseText();
                int index = ReturnValue.indexOf("<!DOCTYPE");
                if (index > 0) {ReturnValue = ReturnValue.substring(0, index);}
                ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                // An empty reply or one starting with '#' leaves the spinner untouched, without an
                // adapter on the first load, and unlock then asks for a route.
                if(ReturnValue.length() > 0 && !ReturnValue.toString().startsWith("#"))
                {
                    // String.split drops trailing empty strings, so "R1,R2," gives two entries,
                    // while "R1,,R2" gives an empty middle entry that the unlock guard rejects if
                    // chosen.
                    Arr = ReturnValue.split(",");
                    List<String> list = Arrays.asList(Arr);

                    // The adapter is backed by Arr itself, so the spinner shows the routes in
                    // reply order and preselects the first.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.job_spinneritem, Arr);
                    dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                    spnrRoute.setAdapter(dataAdapter);

                }
            }
            @Override
            public void onExceptionOccured(Exception e)
            {

            }
        }).createRequet().sendRequestText();
    }
}
