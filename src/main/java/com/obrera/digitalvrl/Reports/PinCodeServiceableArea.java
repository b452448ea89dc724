/*
 * Reads a pincode, posts a PINCODE_AREAS query to the booking page on the server held in
 * GlobalFunctions, and shows the reply as a table with a fixed header. The reply's text before the
 * first '~' is a comma-separated header row, and the rest is passed as the table body to
 * TableRowColFreezeLayout. A reply starting with '#' is shown in an info alert instead of a table.
 * Views are looked up through the activity in onActivityCreated, so the fragment's layout must
 * already be attached by then.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class PinCodeServiceableArea extends Fragment {
	
	GlobalFunctions GF;
	Button btnDetails;
	EditText edtpincode;
	LinearLayout loutarealist;
	ProgressDialog progressDialog;
	String ReturnValue="",ProgressMessage="",LRow="";
	
	int toval=0;
	/**
	 * Header captions from the latest reply, replaced on each successful parse.
	 */
	String[] DDays={""};
	/**
	 * Nothing shown here changes this from 0, so the header row passed to the table is always
	 * DDays.
	 */
	int displayMode=0;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.rep_pincodeservicearea, container, false);
		
		 
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The application object must be a GlobalFunctions instance, or this cast throws
		// ClassCastException.
		GF = (GlobalFunctions)getActivity().getApplicationContext();
		
		loutarealist = (LinearLayout)getActivity().findViewById(R.id.loutarealist);
		btnDetails = (Button)getActivity().findViewById(R.id.btnDetails);
		edtpincode = (EditText)getActivity().findViewById(R.id.edtpincode);
		
		btnDetails.setOnClickListener(new View.OnClickListener() {
			
			@Override
				public void onClick(View view) {
				 
				// Input shorter than 6 characters is ignored without a message; longer input is
				// sent as typed.
				if(edtpincode.getText().length()>=6)
				 { 
					ProgressMessage="Loading "+edtpincode.getText().toString() + " Details...";
					
					 
					String BookingValuesURL = GF.Serverhttp +GF.ServerIp +"/"+GF.ServerPrefix+"/Accounts/MobileApp-Booking.aspx";
					Map<String, String> params = new HashMap<String, String>();
					params.put("App", "Booking");
					params.put("CASE", "PINCODE_AREAS");
					params.put("PINCODE", edtpincode.getText().toString());
					// A fresh random value makes the parameters differ on every request, even for
					// a repeated pincode.
					params.put("ABC", String.valueOf(Math.random())); 
					
					  	WatchVolleyResponse.with(getActivity())
			                       .toUrl(BookingValuesURL) 
			                       .withParams(params)
			                       .setCallBackText(new WatchVolleyResponse.ResponseText() {
			                           @Override
			                           public void preSendndRequestText() {	
							        			 // The dialog cannot be cancelled by the user; only
							        			 // the success callback dismisses it.
							        			 progressDialog = new ProgressDialog(getActivity());
												 progressDialog.setIndeterminate(true);        
												 progressDialog.setCancelable(false);
												 progressDialog.setIcon(R.drawable.digitalvrl);
												 progressDialog.setTitle(R.string.app_name);
												 progressDialog.setMessage(ProgressMessage);
												 progressDialog.show();
			                           	}									                         
					                         
			                           @Override
			                           public void onServerRespondsWithSuccess(MResultText result) { 
											 progressDialog.dismiss();
											    ReturnValue =	result.getResponseText();
											    
												// Trailing HTML is cut off: "A,B~x<!DOCTYPE
												// html>..." becomes "A,B~x". A DOCTYPE at index 0
												// gives docStart 0, so nothing is cut.
												int docStart=ReturnValue.indexOf("<!DOCTYPE");
												if(docStart>0){
													ReturnValue=ReturnValue.substring(0, docStart);
												}
												     
												// Only the exact pair "\r\n\r\n" is removed; a
												// single line break is kept.
												ReturnValue=ReturnValue.replace("\r\n\r\n", "");
												if(!ReturnValue.startsWith("#")){
											        String[] HRow={""};
													try {
														 if(ReturnValue.length()>0){											        	 
											        	 
																	// header row ends at the first '~'
																	toval=ReturnValue.indexOf("~");
																	// If the reply has no '~', toval is -1 and substring
																	// throws; the catch below shows it as a toast. For
																	// "PIN,AREA~560001,X" LRow is "PIN,AREA" and the
																	// body becomes "560001,X".
																	LRow=ReturnValue.substring(0,toval);
																	DDays = LRow.split(",");
																	
																	ReturnValue=ReturnValue.substring(toval+1);															
																	HRow = displayMode==0 ? DDays :HRow; 
																	
																	// Clearing first makes each search replace the
																	// previous table instead of stacking under it.
																	loutarealist.removeAllViews();
																	loutarealist.addView(new TableRowColFreezeLayout(getActivity(), HRow, ReturnValue, 0, "#f0e68c", "PINCODE_SERVICEAREA"));
																	loutarealist.setVisibility(View.VISIBLE);
																  										 									
															 
														 }
													} catch (Exception e) { 
														// Prefixing "" turns a null exception message into
														// the text "null" rather than failing.
														Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();
													}												
												}
												else {	
													AlertDialogManager alert = new AlertDialogManager();	        
										      	  	
										      	 	// The reply is shown as received, including its
										      	 	// leading '#'.
										      	 	alert.showAlertDialog(getActivity(), "Info",ReturnValue, Boolean.valueOf(true));
												}
			                           }
			                           @Override
			                           public void onExceptionOccured(Exception ex) { 
			                           }
			                       }).createRequet().sendRequestText();
					 
					 
				 }
					
			}
			
			
		});
		
		
	}
	
}
