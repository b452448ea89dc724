/*
 * Shows a menu of diesel consumption reports, with one button for each of two report screens. When
 * a button is tapped, the matching report fragment is created and stored in the shared application
 * object's Jobfragment field, and then switchFragment puts that fragment in place of this one
 * inside the same parent container.
 */
package com.obrera.digitalvrl.VTS;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

	public class Diesel_Consumption_Report extends Fragment {		

		Button btnAllBunks,btnVRLBunks,btnVRLBunkDay;
		GlobalFunctions GF;

		public Diesel_Consumption_Report() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.vts_diesel_reports, container, false);
			
			
			
			return rootView;
		}
		
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			btnAllBunks = (Button) getActivity().findViewById(R.id.btnAllBunks);			
			btnVRLBunks = (Button) getActivity().findViewById(R.id.btnVRLBunks);			
			
			// The application context is cast to GlobalFunctions, which shares state such as
			// Jobfragment across screens.
			GF = (GlobalFunctions) getActivity().getApplicationContext();
		    
						
			
			btnAllBunks.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// switchFragment reads GF.Jobfragment, so the fragment has to be assigned
					// before the call.
					GF.Jobfragment = new DieselPumpConsumption();
                    switchFragment();					
					
				}
				
			});		
			
			btnVRLBunks.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					GF.Jobfragment = new VRLDSLPumpConsumption();
                    switchFragment();					
					
				}
				
			});
			
			
			
		}
		
		private void switchFragment() {
	        FragmentManager fm = getActivity().getSupportFragmentManager();
	        FragmentTransaction fragmentTransaction = fm.beginTransaction();
	        // The container id is taken from this fragment's parent view, so the report takes the
	        // same slot this menu held; getView() must already exist, which holds once the view is
	        // created and a click can arrive.
	        fragmentTransaction.replace(((ViewGroup) getView().getParent()).getId(), GF.Jobfragment);  
	        fragmentTransaction.commit();

	    }				
}
