package com.obrera.digitalvrl.EmployeeDetails;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets the super user work on another employee's details: the id typed is looked up and, when
 * found, becomes the selected employee (GF's EmpId and EmpName) while the signed-in one stays in
 * MastEmpId, as EmpActivity's header shows.
 */
public class SetEmployeeId extends Fragment {
    GlobalFunctions GF;
    ProgressDialog progressDialog;
    String ReturnValue, ProgressMessage;
    TextView txtUserName, empId, txtEmpResult;
    EditText edtEmpId;
    ImageView imgEmp;
    Button dspEmp;

    public SetEmployeeId() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.setemployee, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        txtUserName = (TextView) getActivity().findViewById(R.id.txtUserName);
        empId = (TextView) getActivity().findViewById(R.id.empId);
        txtEmpResult = (TextView) getActivity().findViewById(R.id.txtEmpResult);
        edtEmpId = (EditText) getActivity().findViewById(R.id.edtEmpId);
        imgEmp = (ImageView) getActivity().findViewById(R.id.imgEmp);
        dspEmp = (Button) getActivity().findViewById(R.id.dspEmp);
        // The signed-in employee (Mast fields) is shown here, and the selected one on the next
        // line. The two differ once an id has been set.
        txtUserName.setText(GF.getMastEmpId() + " - " + GF.getMastEmpName());
        empId.setText("Current Employee : " + GF.getEmpId() + " - " + GF.getEmpName());

        dspEmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed once and kept final, so the photo, the search and GF.setEmpId all use
                // the id that was typed when the button was pressed.
                final String SearchId = edtEmpId.getText().toString().trim();
                txtEmpResult.setText("");
                if (SearchId.length() == 0) {
                    new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Enter Employee Id !!!", true);
                    return;
                }
                // The photo request starts at once from the typed id and does not wait for the
                // search, so a photo can appear even when the search returns a '#' message.
                Picasso.get().load("http://www.staffphotos.example/breakdown/uploads/EMP-" + SearchId + ".png").into(imgEmp);
                ProgressMessage = "Searching Employee Details...";
                String Url = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
                Map<String, String> params = new HashMap<String, String>();
                params.put("App", "NEWEXECAPP");
                params.put("CASE", "EMPSEARCH");
                params.put("PRIORITY", "1");
                // The search is made as the signed-in employee, whatever employee is currently
                // selected.
                params.put("EMPID", GF.getMastEmpId().toString());
                params.put("SEARCHEMPID", SearchId);
                params.put("IMEINO", GF.getIMEINo().toString());
                params.put("ABC", String.valueOf(Math.random()));
                WatchVolleyResponse.with(getActivity()).toUrl(Url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(ProgressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText resultText) {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        ReturnValue = resultText.getResponseText();
                        int ind = ReturnValue.indexOf("<!DOCTYPE");
                        if (ind > 0) ReturnValue = ReturnValue.substring(0, ind);
                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");
                        // On a '#' reply the selection in GF stays as it was.
                        if (ReturnValue.startsWith("#")) {
                            new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
                        } else {
                            // the first field of the reply is the employee's name, the second the branch
                            String[] Values = ReturnValue.split(",");
                            // A one-record reply ends with '~', e.g. "NAME~" gives "NAME".
                            String Name = Values[0].replace("~", "");
                            // This changes the selected employee for every screen that reads GF's
                            // EmpId. An empty reply still sets the id, with an empty name.
                            GF.setEmpId(SearchId);
                            GF.setEmpName(Name);
                            empId.setText("Current Employee : " + GF.getEmpId() + " - " + GF.getEmpName());
                            txtEmpResult.setText("Employee Set To " + SearchId + " - " + Name + (Values.length > 1 ? " (" + Values[1] + ")" : ""));
                        }
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                    }
                }).createRequet().sendRequestText();
            }
        });
    }
}
