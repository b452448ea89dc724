/*
 * Shows a menu of tonnage report buttons and, on a tap, swaps this screen for the chosen report.
 * onCreateView inflates the layout, and onActivityCreated then looks up the buttons and gives them
 * listeners. Every listener follows one pattern: it builds a new report fragment and stores it in
 * the application-wide GlobalFunctions.Jobfragment field. It then replaces whatever container
 * holds this fragment's view with that report.
 */
package com.obrera.digitalvrl.TPT;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

public class Tonnage_Selection extends Fragment {
    Button btnBranch,btnCity,btnTpt,btnsgmt,btnloaded,btn12month,btncitybooking,btnGSTTonnage,btnTonnageLR,btnDelcity,btnDeltptwise;
    GlobalFunctions GF;

    @Override
    public View onCreateView(LayoutInflater ai, ViewGroup aContainer, Bundle aSavedState) {
        // attachToRoot is false because the fragment manager adds the returned view to aContainer
        // itself. Passing the container still lets the root's layout params resolve.
        View mView = ai.inflate(R.layout.tpt_tonnage_selection, aContainer, false);
        return mView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity rather than getView(), so the lookup searches the
        // whole activity hierarchy and these ids must be unique there. This fragment's view is
        // already attached when onActivityCreated runs, so its buttons are found.
        btnBranch = (Button)getActivity().findViewById(R.id.btnBranchwise);
        btnCity = (Button)getActivity().findViewById(R.id.btncity);
        btnTpt = (Button)getActivity().findViewById(R.id.btntptwise);
        btnsgmt = (Button)getActivity().findViewById(R.id.btnsgmtwise);
        btnloaded = (Button)getActivity().findViewById(R.id.btnTonnageLoaded);
        btn12month = (Button)getActivity().findViewById(R.id.btn12month);
        btncitybooking = (Button)getActivity().findViewById(R.id.btncitybooking);
        btnGSTTonnage = (Button)getActivity().findViewById(R.id.btnGSTTonnage);
        btnTonnageLR= (Button)getActivity().findViewById(R.id.btnTonnageLR);

        // The application object is the shared GlobalFunctions instance. The cast throws
        // ClassCastException if the app runs with another Application class.
        GF = ((GlobalFunctions)getActivity().getApplicationContext());

        btnBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View aView) {
                // Stored in the shared field before the transaction, so the application object
                // points at the report just opened.
                GF.Jobfragment = new Tonnage_Report();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The target container id is taken from this fragment's parent view, so the report
                // replaces this menu wherever it is hosted. getView() is non-null while the view
                // exists, which holds during a click on one of its buttons.
                transaction.replace(((ViewGroup)(getView().getParent())).getId(), GF.Jobfragment);
                // With no addToBackStack call, Back does not return to this menu through the
                // fragment back stack. commit is asynchronous and the swap happens on a later
                // main-loop pass.
                transaction.commit();
            }});

        btnCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View aView) {
                GF.Jobfragment = new Tonnage_City();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(((ViewGroup)(getView().getParent())).getId(), GF.Jobfragment);
                transaction.commit();
            }});

        btnTpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View aView) {
                GF.Jobfragment = new Tonnage_Tpt();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(((ViewGroup)(getView().getParent())).getId(), GF.Jobfragment);
                transaction.commit();
            }});

        btnsgmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View aView) {
                GF.Jobfragment = new Tonnage_Segment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(((ViewGroup)(getView().getParent())).getId(), GF.Jobfragment);
                transaction.commit();
            }});

        btnloaded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View aView) {
                GF.Jobfragment = new Tonnage_Loaded();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(((ViewGroup)(getView().getParent())).getId(), GF.Jobfragment);
                transaction.commit();
            }});

        btn12month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View aView) {
                GF.Jobfragment = new Tonnage_12Months();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(((ViewGroup)(getView().getParent())).getId(), GF.Jobfragment);
                transaction.commit();
            }});

        btncitybooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View aView) {
                GF.Jobfragment = new Tonnage_BookingStatement();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(((ViewGroup)(getView().getParent())).getId(), GF.Jobfragment);
                transaction.commit();
            }});

        btnGSTTonnage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View aView) {
                GF.Jobfragment = new Tonnage_GST();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(((ViewGroup)(getView().getParent())).getId(), GF.Jobfragment);
                transaction.commit();
            }});

        btnTonnageLR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View aView) {
                // Same pattern as the other buttons; the field name does not match the report
                // here, since btnTonnageLR opens Tonnage_AllTotal.
                GF.Jobfragment = new Tonnage_AllTotal();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(((ViewGroup)(getView().getParent())).getId(), GF.Jobfragment);
                transaction.commit();
            }});
    }

}
