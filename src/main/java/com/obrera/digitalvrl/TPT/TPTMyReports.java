/*
 * A menu fragment whose buttons start other TPT screens. After the view is inflated,
 * onActivityCreated looks up the buttons in the hosting activity and attaches click listeners that
 * each launch one activity through an Intent.
 */
package com.obrera.digitalvrl.TPT;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.R;

public class TPTMyReports extends Fragment {
	
	Button btnaddstations,btnhaltvehicles,btnexpvehicles;
	
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        return inflater.inflate(R.layout.tpt_myreports, container, false);
	        
	  }
		
	    @Override
	    public void onActivityCreated (Bundle savedInstanceState){
	    	
	    	super.onActivityCreated(savedInstanceState);
	       
	        // The lookups go through the activity, not this fragment's view, so these ids must be
	        // in the activity's view hierarchy by now.
	        btnaddstations=(Button) getActivity().findViewById(R.id.btnaddstations);
	        btnhaltvehicles=(Button) getActivity().findViewById(R.id.btnhaltvehicles);
	        btnexpvehicles=(Button) getActivity().findViewById(R.id.btnexpvehicles);
	        
	        btnaddstations.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens the screen for adding the user's stations.
					Intent  i = new Intent(getActivity(), TPT_AddMyStations.class);
					startActivity(i);
				}
			});
	        
	        btnhaltvehicles.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens the list of halted vehicles.
					Intent  i = new Intent(getActivity(), TPT_MYHaltVehicles.class);
					startActivity(i);
				}
			});
	    	
	    }

}
