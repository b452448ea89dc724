/*
 * Lets the user pick a city, month and year, posts them to the server's job page, and fills a
 * table with one row per record in the reply. onActivityCreated fills the spinners with last year,
 * this year and months 01 to 12, preset to today. It loads the city suggestions from RClass and
 * attaches the Display click handler that sends the request. The reply is plain text in which each
 * record ends with "~" and its fields are split on ","; a reply that starts with "#" is shown as
 * an alert instead of rows.
 */
package com.obrera.digitalvrl.VTS;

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
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchVehicleUtilization extends Fragment {
	
	 Spinner spnrMonth,spnrYear;
	 Button btnDisplay;
	 TableLayout TBLBranchVehicles;
	 
	 AutoCompleteTextView txtCity;
		ProgressDialog progressDialog;
		/**
		 * Set in the click handler just before the request, then read by preSendndRequestText when
		 * it builds the progress dialog.
		 */
		String ProgressMessage ;	
		
		
		 GlobalFunctions GF;
		 RepetativeClass RClass  = new RepetativeClass();
		 
		 String ReturnValue;
		 String Arr[];
		 /**
		  * Index of the next "~" in the reply; it is kept in a field and overwritten on every pass
		  * of the parsing loop.
		  */
		 int toval = 0;	 
		 /**
		  * Fields of the record being parsed; DDays[1] must hold an integer because it sets the
		  * column argument for the row.
		  */
		 String DDays[]={""};
		 String LRow = ""; 
	 
	 		@Override
	        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {        
	 			// attachToRoot is false because the fragment host attaches the returned view
	 			// itself.
	 			View view =inflater.inflate(R.layout.vts_branch_vehicle_utilize, container, false);
	            return view;   
	        }   
	 		
	       
	        @Override
	        public void onActivityCreated(Bundle savedInstanceState) {
	            super.onActivityCreated(savedInstanceState);
	            
	            
	            
	            // Views are looked up through the activity, so this only works once the inflated
	            // layout is attached, which is why the lookups happen here and not in
	            // onCreateView.
	            txtCity = (AutoCompleteTextView) getActivity().findViewById(R.id.txtCity);
	            spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
	            spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);	            
	            btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
	            TBLBranchVehicles = (TableLayout) getActivity().findViewById(R.id.TBLBranchVehicles);
	            
	            // The application object carries the server address parts and the employee and
	            // device ids sent with each request.
	            GF = (GlobalFunctions) getActivity().getApplicationContext();
				
		           		          
		         // Spinner Drop down elements
				 	final List<String> YearList = new ArrayList<String>();
						
					 	// Only two years are offered; with a current year of 2025 the list is
					 	// "2024", "2025".
					 	YearList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
						YearList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));			
							
					 // Creating adapter for year spinner
					 final ArrayAdapter<String> dataAdapterYear = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,YearList);
					 dataAdapterYear.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
					 spnrYear.setAdapter(dataAdapterYear);
				
					 
					 final List<String> MonthList = Arrays.asList( "01","02","03","04","05","06","07","08","09","10","11","12");			
						
					 // Creating adapter for month spinner
					 ArrayAdapter<String> dataAdapterMonth = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,MonthList);
					 dataAdapterMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
					 spnrMonth.setAdapter(dataAdapterMonth);	
					 
					 
					 final Calendar instance = Calendar.getInstance();
					  int year = instance.get(Calendar.YEAR);
					  int month = instance.get(Calendar.MONTH);
					  
					  // The current year is always the second entry, so this selects position 1.
					  spnrYear.setSelection(dataAdapterYear.getPosition(String.valueOf(year)));
					  String smon = "";
					  // Calendar.MONTH is zero-based, so month < 9 covers January to September and
					  // gets a leading zero to match MonthList. For example, March gives 2 and
					  // becomes "03", while October gives 9 and becomes "10".
					  if(month<9){
						  smon ="0"+String.valueOf(month+1); 
					  }else {
						  smon = String.valueOf(month+1);
					  }
					  
					  spnrMonth.setSelection(dataAdapterMonth.getPosition(String.valueOf(smon)));
	
					  
					  ReturnValue  =  RClass.ALLCITYList(getActivity());
						// The city list arrives as one comma-separated string and each piece
						// becomes a suggestion.
						Arr = ReturnValue.split(",");
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, Arrays.asList(Arr));						
						txtCity.setAdapter(adapter);
						txtCity.setThreshold(0);
						
						Toast.makeText(getActivity(), "" +"Loaded City List",Toast.LENGTH_LONG).show();
						
				
					 
					  
						btnDisplay.setOnClickListener(new View.OnClickListener() {
							
							public void onClick(View v){
								
								// No request is sent while the city box is empty; the text is not
								// checked against the suggestion list.
								if (txtCity.getText().length() > 0) {									
									
									String BUrl = GF.Serverhttp + GF.ServerIp + "/"	+ GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";									
									ProgressMessage = "pl wait..... Loading.";
									
									Map<String, String> mapData = new HashMap<String, String>();
									mapData.put("App", "JobShop");
									mapData.put("CASE", "BRANCH_VEHICLE_UTILIZATION");
									mapData.put("CITY", txtCity.getText().toString());
									mapData.put("MONTH", spnrMonth.getSelectedItem().toString());
									mapData.put("YEAR", spnrYear.getSelectedItem().toString());
									mapData.put("EMPID",GF.getEmpId().toString());
									mapData.put("IMEINO",GF.getIMEINo().toString());							
									// A fresh random number makes the parameters differ on every
									// request.
									mapData.put("ABC", String.valueOf(Math.random()));								
									WatchVolleyResponse.with(getActivity()).toUrl(BUrl).withParams(mapData)
										.setCallBackText(new WatchVolleyResponse.ResponseText() {

										@Override
										public void preSendndRequestText() {
											
											 // The dialog is non-cancelable, so it stays up until
											 // one of the success-path branches dismisses it.
											 progressDialog = new ProgressDialog(getActivity());
								             progressDialog.setIndeterminate(true);
								             progressDialog.setCancelable(false);
								             progressDialog.setIcon(R.drawable.digitalvrl);
								             progressDialog.setTitle(R.string.app_name);
								             progressDialog.setMessage(ProgressMessage);
								             progressDialog.show();										
										 								
										}

										@Override
										public void onServerRespondsWithSuccess(MResultText response) {
											
											try{
												String serverResp = response.getResponseText();
											     
										        // Everything from "<!DOCTYPE" onward is cut off, but
										        // only when it appears after position 0; a reply
										        // that starts with it is kept whole.
										        int indexOfPreviousPage = serverResp.indexOf("<!DOCTYPE");
										        if(indexOfPreviousPage > 0)
										        	serverResp = serverResp.substring(0, indexOfPreviousPage);
										        
										        serverResp=serverResp.replace("\r\n\r\n","");
										        
										    	// Old rows are removed before the reply is checked,
										    	// so a "#" message also leaves the table empty, and
										    	// repeated clicks do not stack results.
										    	while(TBLBranchVehicles.getChildCount()>=1){						    		
										    		TableRow row = (TableRow)TBLBranchVehicles.getChildAt(0);
										    		TBLBranchVehicles.removeView(row);						    		
										    	}
										        		        
										        if(serverResp.startsWith("#")){																	
													
													if (progressDialog.isShowing()) 
											    		progressDialog.dismiss();
													new AlertDialogManager().showAlertDialog(getActivity(),"info", serverResp.toString(), true);												
												}else{
	
										        try{
										        	  int j=0;
									        	   	
											    	// Each pass cuts the text up to the next "~" into
											    	// one record. For example, with "A,2,x~B,1,y~" the
											    	// first pass gives DDays = ["A","2","x"], a column
											    	// argument of 2+3=5 and row index 0. The second pass
											    	// handles "B,1,y" with row index 1, and the loop
											    	// then ends on an empty string. Trailing text with
											    	// no "~" makes indexOf return -1, so substring
											    	// throws and the catch below only dismisses the
											    	// dialog; rows already added stay.
											    	while(serverResp.length() > 0){
														toval = serverResp.indexOf("~");									
														LRow = serverResp.substring(0,toval);	
														DDays  = LRow.split(",");
														
														TBLBranchVehicles.addView(RClass.addDetailRowToTableHideColumn(DDays,Integer.valueOf(DDays[1].toString())+3,j,getActivity(),"BRANCHVEHICLES","#E0ECF8",1));
														
														serverResp = serverResp.substring(toval+1);
														j++;
											    	}
												    										        	
												    
												    // Hide Key Board
													InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
												    imm.hideSoftInputFromWindow(txtCity.getWindowToken(), 0);												    			
														
												    	if (progressDialog.isShowing()) 
												    		progressDialog.dismiss();
												  
										       }catch(Exception ex){
										        	// A parse failure only closes the dialog and shows
										        	// no message.
										        	progressDialog.dismiss();
										        }
											   }
											}catch(Exception ex){
												progressDialog.dismiss();
											}
												
										}
										
										@Override
										public void onExceptionOccured(Exception ex) {
											
										}
									}).
									createRequet().sendRequestText();		
									
								}		
										
										
									}					
									
									
								});    

	  
		}
}
