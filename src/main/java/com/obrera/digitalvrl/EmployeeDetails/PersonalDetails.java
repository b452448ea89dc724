package com.obrera.digitalvrl.EmployeeDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

/**
 * Shows the signed-in employee's personal and pay details, as the login reply stored them in
 * GlobalFunctions. The salary button opens the Salary Details screen of the same menu.
 */
public class PersonalDetails extends Fragment {
    GlobalFunctions GF;
    TextView txtEmpId, txtEmpName, txtEmpDesig, txtEmpCity, txtEmpDOB, txtEmpDOJ, txtEmpQual, txtEmpPF, txtEmpESI, txtEmpUAN,
            txtEmpBasic, txtEmpDA, txtEmpHRA, txtEmpCCA, txtEmpSPCL, txtEmpConv, txtEmpGross;
    Button btnSalDetails;

    public PersonalDetails() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.personaldetails, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast works only while the app's Application class is GlobalFunctions.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
        txtEmpId = (TextView) getActivity().findViewById(R.id.txtEmpId);
        txtEmpName = (TextView) getActivity().findViewById(R.id.txtEmpName);
        txtEmpDesig = (TextView) getActivity().findViewById(R.id.txtEmpDesig);
        txtEmpCity = (TextView) getActivity().findViewById(R.id.txtEmpCity);
        txtEmpDOB = (TextView) getActivity().findViewById(R.id.txtEmpDOB);
        txtEmpDOJ = (TextView) getActivity().findViewById(R.id.txtEmpDOJ);
        txtEmpQual = (TextView) getActivity().findViewById(R.id.txtEmpQual);
        txtEmpPF = (TextView) getActivity().findViewById(R.id.txtEmpPF);
        txtEmpESI = (TextView) getActivity().findViewById(R.id.txtEmpESI);
        txtEmpUAN = (TextView) getActivity().findViewById(R.id.txtEmpUAN);
        txtEmpBasic = (TextView) getActivity().findViewById(R.id.txtEmpBasic);
        txtEmpDA = (TextView) getActivity().findViewById(R.id.txtEmpDA);
        txtEmpHRA = (TextView) getActivity().findViewById(R.id.txtEmpHRA);
        txtEmpCCA = (TextView) getActivity().findViewById(R.id.txtEmpCCA);
        txtEmpSPCL = (TextView) getActivity().findViewById(R.id.txtEmpSPCL);
        txtEmpConv = (TextView) getActivity().findViewById(R.id.txtEmpConv);
        txtEmpGross = (TextView) getActivity().findViewById(R.id.txtEmpGross);
        btnSalDetails = (Button) getActivity().findViewById(R.id.btnsaldetails);

        // These come from the Mast fields, which hold the signed-in employee. The screen does not
        // follow the employee picked in SetEmployeeId.
        txtEmpId.setText(GF.getMastEmpId());
        txtEmpName.setText(GF.getMastEmpName());
        txtEmpDesig.setText(GF.getEmpDesign());
        txtEmpCity.setText(GF.getEmpPlace());
        txtEmpDOB.setText(GF.getEmpDOB());
        txtEmpDOJ.setText(GF.getEmpDOJ());
        txtEmpQual.setText(GF.getEmpQualfn());
        txtEmpPF.setText(GF.getEmpPFNo());
        txtEmpESI.setText(GF.getEmpESINo());
        txtEmpUAN.setText(GF.getEmpUANNo());
        // The pay figures are shown exactly as stored in GF; gross is not worked out from the
        // parts here.
        txtEmpBasic.setText(GF.getEmpBasic());
        txtEmpDA.setText(GF.getEmpDA());
        txtEmpHRA.setText(GF.getEmpHRA());
        txtEmpCCA.setText(GF.getEmpCCA());
        txtEmpSPCL.setText(GF.getEmpSPCL());
        txtEmpConv.setText(GF.getEmpRConv());
        txtEmpGross.setText(GF.getEmpGross());

        btnSalDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same fragment the "Salary Details" menu row opens, in the same container.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The class is named by a string, so renaming or moving SalaryDetails breaks this
                // only when the app runs. Because of replace, this fragment leaves
                // content_frameEMP.
                transaction.replace(R.id.content_frameEMP, Fragment.instantiate(getActivity(), "com.obrera.digitalvrl.EmployeeDetails.SalaryDetails"));
                // No back-stack entry is added, so Back does not return to this screen.
                transaction.commit();
            }
        });
    }
}
