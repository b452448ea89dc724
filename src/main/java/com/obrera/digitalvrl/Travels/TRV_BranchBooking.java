/*
 * Switches between a day-wise and a month-wise layout depending on the report type checked in a
 * radio group. onActivityCreated finds the views on the host activity and installs the listener,
 * which shows one layout and hides the other.
 */
package com.obrera.digitalvrl.Travels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

public class TRV_BranchBooking extends Fragment{

	
	GlobalFunctions GF;
	Spinner spnrbranch;
	RadioGroup RGPType;
	LinearLayout loutDay,loutMonth;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trv_branch_booking, container,false);
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		/* finding all controls of UI*/
		spnrbranch = (Spinner)getActivity().findViewById(R.id.spnrCity);
		RGPType  = (RadioGroup)getActivity().findViewById(R.id.rgReportType);
		loutDay  = (LinearLayout)getActivity().findViewById(R.id.loutDayWise);
		loutMonth  = (LinearLayout)getActivity().findViewById(R.id.loutMonthwise);
		
		//to inorder to get information of all global functions
		GF = (GlobalFunctions) getActivity().getApplicationContext();
		
		// The listener fires only when the checked button changes, so both layouts keep their
		// layout-file visibility until the first check.
		RGPType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton rbRport = (RadioButton)group.findViewById(checkedId);
				// checkedId is -1 when the group is cleared, and then neither layout changes.
				if(rbRport!=null && checkedId!=-1){
						
					// Only a button whose text is exactly "DAY WSIE" shows the day layout; any
					// other checked button shows the month layout.
					if(rbRport.getText().toString().equals("DAY WSIE"))
					{
						loutDay.setVisibility(View.VISIBLE);
						loutMonth.setVisibility(View.GONE);
					}
					else
					{
						loutDay.setVisibility(View.GONE);
						loutMonth.setVisibility(View.VISIBLE);
					}
					
				}
				
			}
		});
		
	
	}
	
}
