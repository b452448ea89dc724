/*
 * Shows the job shop menu screen and routes each of its twelve buttons to a different screen,
 * which it places in the activity's content_frameJd container. onCreateView only inflates the
 * layout. onActivityCreated then finds every button through the host activity rather than the
 * fragment's own view, and attaches a click listener to each. Every listener follows the same
 * steps: begin a new transaction, replace whatever is in the container with a new fragment
 * instance, and commit. No transaction is added to the back stack.
 */
package com.obrera.digitalvrl.JobShop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

public class Job_MainMenu extends Fragment {
    /**
     * These fields stay null until onActivityCreated assigns them, so nothing may touch them
     * before that callback has run.
     */
    Button btnVehHalt, btnHaultingList, btnScheduleJobs, btnVehicleInOut
            , btnDriverCompolaint,getBtnVehicleJobs,btnIssueSpareParts,btnPartsSlip,btnKnowledgeBank,
            btnJobCard;
    /**
     * This is cast from the application context, so the app's Application class must be
     * GlobalFunctions, or the cast at assignment throws ClassCastException.
     */
    GlobalFunctions GF;
    Button  PartsStock,SecutityGatepass;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would attach it twice.
        v = inflater.inflate(R.layout.job_mainmenu, container, false);
        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {

        // The superclass call comes first so that the fragment's lifecycle state is set before any
        // views are looked up.
        super.onActivityCreated(savedInstanceState);

        // This lookup searches the activity's whole view tree, which already contains this
        // fragment's inflated layout by this callback. If an id is missing, findViewById returns
        // null, and the setOnClickListener call further down throws NullPointerException. The same
        // applies to every lookup below.
        btnVehHalt = (Button)getActivity().findViewById(R.id.btnVehHalt);
        btnHaultingList = (Button)getActivity().findViewById(R.id.btnHaultingLlist);
        btnScheduleJobs = (Button)getActivity().findViewById(R.id.btnScheduleJobs);
        btnVehicleInOut = (Button)getActivity().findViewById(R.id.btnVehicleInOut);
        btnDriverCompolaint=(Button)getActivity().findViewById(R.id.btnDriverComplaint);
        getBtnVehicleJobs=(Button)getActivity().findViewById(R.id.btnVehicleJobs);
        PartsStock=(Button)getActivity().findViewById(R.id.btnPartStock);
        SecutityGatepass=(Button)getActivity().findViewById(R.id.btnSecurityGatePass);
        btnIssueSpareParts=(Button)getActivity().findViewById(R.id.btnIssueSpareParts);
        btnPartsSlip=(Button)getActivity().findViewById(R.id.btnPartSlip);
        btnKnowledgeBank=(Button)getActivity().findViewById(R.id.btnKnowledgeBank);
        GF=(GlobalFunctions)getActivity().getApplicationContext();

        btnJobCard=(Button)getActivity().findViewById(R.id.btnJobCard);





        // This button opens Job_vwHaultingList, and btnHaultingList below opens
        // Job_WorkshopHalting, as wired here. Each click creates a fresh fragment instance, so no
        // state carries over from an earlier visit.
        btnVehHalt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentTransaction ft;
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                // replace removes every fragment currently added to content_frameJd before adding
                // the new one, so only one screen occupies the container at a time.
                ft.replace(R.id.content_frameJd, new Job_vwHaultingList());
                // The transaction is not added to the back stack, so pressing back does not undo
                // the swap. commit schedules the change on the main thread rather than applying it
                // at once.
                ft.commit();


            }
        });

        btnHaultingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft;
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameJd, new Job_WorkshopHalting());
                ft.commit();
            }
        });

        btnScheduleJobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft;
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameJd, new Job_ScheduleJob());
                ft.commit();
            }
        });

        btnVehicleInOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft;
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameJd, new Job_VehicleInOut());
                ft.commit();

            }
        });

        btnDriverCompolaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft;
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameJd, new Job_vwDriverComplaint());
                ft.commit();

            }
        });
        getBtnVehicleJobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft;
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameJd, new Job_vwVehicleJobs());
                ft.commit();

            }
        });
        // The parts stock button opens ST_vwSparePartsStock, whose name prefix differs from the
        // Job_ screens. It still uses the same container and the same replace-and-commit steps.
        PartsStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft;
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameJd, new ST_vwSparePartsStock());
                ft.commit();

            }
        });
        SecutityGatepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft;
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameJd, new Job_Security_Gatepass());
                ft.commit();

            }
        });
        // btnPartsSlip and btnIssueSpareParts are wired in the reverse of their lookup order. This
        // has no effect, because each listener is independent of the others.
        btnPartsSlip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft;
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameJd, new Job_SlipDetails());
                ft.commit();

            }
        });
        btnIssueSpareParts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft;
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameJd, new Job_IssueParts());
                ft.commit();

            }
        });
        btnKnowledgeBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft;
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameJd, new Job_KnowledgeBank());
                ft.commit();

            }
        });
        // The job card button is looked up apart from the others, after GF is assigned, but it is
        // wired the same way: a new JobcardDetails replaces the container's contents.
        btnJobCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft;
                ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_frameJd, new JobcardDetails());
                ft.commit();

            }
        });
    }

}
