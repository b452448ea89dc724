/*
 * Lets a user look up a driver by id and record a cash advance for that driver, each through a
 * form-encoded request to the same server page. The CASE parameter picks the action. Show Details
 * fills the name, status, resigned and balance labels from a comma-separated reply. Save sends the
 * typed amount and remark along with the name shown in the label, so the lookup should run first.
 * Both requests create a progress dialog before sending, keep it in a shared field, and dismiss it
 * on success. A reply that starts with "#" is treated as a message and only shown in an alert.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class DriverAdvanceApproval extends Fragment {
	
	 GlobalFunctions GF;
	 EditText edtDriverId,edtAmount,edtRemark;
	 TextView txtDrvName,txtBARStatus,txtResigned,txtBalance;
	 
	 Button btnShowDtls,btnSaveDetails;
	 ProgressDialog progressDialog;
	 String progressMessage ;
	 /**
	  * Holds the comma-split fields of the last lookup reply and is replaced on each successful
	  * lookup.
	  */
	 String DDays[]={""};
	 
	 @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {        
		 View view =inflater.inflate(R.layout.vts_driveradvance, container, false);		    	
	        	
	     return view;  
	  }
	 		
	   
	
	 @Override
		public void onActivityCreated(Bundle savedInstanceState) {
			
		 super.onActivityCreated(savedInstanceState);       
		  	
			GF = (GlobalFunctions) getActivity().getApplicationContext();					
			
			edtDriverId = (EditText) getActivity().findViewById(R.id.edtDriverId);
			edtRemark = (EditText) getActivity().findViewById(R.id.edtRemark);
			edtAmount = (EditText) getActivity().findViewById(R.id.edtAmount);			
			txtDrvName = (TextView) getActivity().findViewById(R.id.txtDrvName);
			txtBARStatus = (TextView) getActivity().findViewById(R.id.txtBARStatus);
			txtResigned = (TextView) getActivity().findViewById(R.id.txtResigned);
			txtBalance = (TextView) getActivity().findViewById(R.id.txtBalance);
			
			
			btnShowDtls = (Button) getActivity().findViewById(R.id.btnShowDtls);
			btnSaveDetails = (Button) getActivity().findViewById(R.id.btnSaveDetails);
			
			
			btnShowDtls.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {				
					
					// With an empty driver id no request is sent and nothing is shown.
					if(edtDriverId.getText().length() > 0) {
					    
					    // The balance is cleared first so an old value does not stay in view if
					    // the new reply is a message or fails to parse.
					    txtBalance.setText("");
						
					    String BUrl = GF.Serverhttp + GF.ServerIp + "/"	+ GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
					
						progressMessage = "pl wait..... Loading.";
						
						Map<String, String> mapData = new HashMap<String, String>();
						mapData.put("App", "JobShop");
						mapData.put("CASE", "DRIVERDETAILS");
						mapData.put("EMPID",GF.getEmpId().toString());
						mapData.put("DRIVERID",edtDriverId.getText().toString());				
						mapData.put("IMEINO",GF.getIMEINo().toString());							
						// A fresh random number makes each request's parameter set differ from the
						// previous one.
						mapData.put("ABC", String.valueOf(Math.random()));									
						
					    WatchVolleyResponse.with(getActivity()).toUrl(BUrl).withParams(mapData)
							.setCallBackText(new WatchVolleyResponse.ResponseText() {
							
							public void preSendndRequestText() {
								
								 // The dialog is kept in a field because
								 // onServerRespondsWithSuccess dismisses it after the reply
								 // arrives.
								 progressDialog = new ProgressDialog(getActivity());
					             progressDialog.setIndeterminate(true);
					             progressDialog.setCancelable(false);
					             progressDialog.setIcon(R.drawable.digitalvrl);
					             progressDialog.setTitle(R.string.app_name);
					             progressDialog.setMessage(progressMessage);
					             progressDialog.show();			
								
							}
							
							public void onServerRespondsWithSuccess(MResultText response) {
								

								String serverResp = response.getResponseText();
							    progressDialog.dismiss();
							     
						        // Everything from "<!DOCTYPE" onward is cut off, so "A,B<!DOCTYPE
						        // html…" becomes "A,B". If the marker sits at index 0 or is
						        // absent, the text is kept unchanged.
						        int indexOfPreviousPage = serverResp.indexOf("<!DOCTYPE");
						        if(indexOfPreviousPage > 0)
						        	serverResp = serverResp.substring(0, indexOfPreviousPage);
						        
						        // Blank-line pairs and every "~" are removed before the reply is
						        // checked for "#" or split.
						        serverResp=serverResp.replace("\r\n\r\n","");
						        serverResp=serverResp.replace("~","");
						         if(serverResp.startsWith("#")){
						        	
						        	 new AlertDialogManager().showAlertDialog(getActivity(),"Info",serverResp,true);
						        	 
						         }else {	
						        
							        	// Fields are read by position: 1 is the name, 9 and 10 the
							        	// status, 11 the resigned flag, 17 the balance, and 18 is
							        	// read only when the balance is longer than 2 characters.
							        	// With fewer fields an ArrayIndexOutOfBoundsException is
							        	// thrown, and the labels set before that point keep their
							        	// new values.
							        	DDays  = serverResp.split(",");
							        	
							        	 try{
							        		  txtDrvName.setText(DDays[1].toString());                               
							        		  txtBARStatus.setText(DDays[9].toString()+" "+ DDays[10].toString());
							        		  txtResigned.setText(DDays[11].toString());
							        		  txtBalance.setText(DDays[17].toString());
							        		  
							        		  // A balance longer than two characters, for example
							        		  // "150", also raises an alert with fields 17 and 18.
							        		  // A value such as "0" or "50" does not.
							        		  if ((DDays[17].toString()).length() > 2){
										            
							        			  new AlertDialogManager().showAlertDialog(getActivity(),"Info","Welfare . "+DDays[17].toString()+" Short . "+DDays[18].toString(),true);							        			
							        			
							        		  }
											      
										      // Hide Key Board
								 			  InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
							 		    	  imm.hideSoftInputFromWindow(edtRemark.getWindowToken(), 0);  
							        		  
							        	}catch(Exception ex){
							        		// Any failure while filling the labels, such as a
							        		// reply that is too short, is shown as a toast with
							        		// the exception message.
							        		Toast.makeText(getActivity(),"" + ex.getMessage(),Toast.LENGTH_LONG).show();
							        	  }
							        
						         }
						       								    
							}
							
							
							@Override
							public void onExceptionOccured(Exception ex) {								
								
							}
						}).
						createRequet().sendRequestText(); // sends the request and calls the listening method in the end
				    		
					}  
					
					
				}
			}); 	
				
			
			btnSaveDetails.setOnClickListener(new View.OnClickListener() {		
				
				public void onClick(View v) {				
					
					// Saving needs the driver id, amount and remark all filled in. The logged-in
					// user must also match employee id "16254" or have getSUser() equal to 1. Any
					// other case only shows a reminder alert.
					if(edtDriverId.getText().length() > 0 && edtAmount.getText().length() > 0 && edtRemark.getText().length() > 0
							&& (GF.getEmpId().toString().equals("16254") || GF.getSUser() == 1)){							
						
								String BUrl = GF.Serverhttp + GF.ServerIp + "/"	+ GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
							
								progressMessage = "pl wait..... Loading.";
								
								Map<String, String> mapData = new HashMap<String, String>();
								mapData.put("App", "JobShop");
								mapData.put("CASE", "DRIVERADVANCE_SAVE");
								mapData.put("EMPID",GF.getEmpId().toString());
								mapData.put("DRIVERID",edtDriverId.getText().toString());
								// The name comes from the label filled by the lookup, so it is
								// empty if Show Details was not run first.
								mapData.put("DRVNAME",txtDrvName.getText().toString());
								mapData.put("ADVAMOUNT",edtAmount.getText().toString());
								mapData.put("REMARKS",edtRemark.getText().toString());						
								mapData.put("BRANCHID",String.valueOf(GF.getUserBranchId()));
								mapData.put("IMEINO",GF.getIMEINo().toString());							
								mapData.put("LOGGEDBY","EMPLOYEE");
								mapData.put("ABC", String.valueOf(Math.random()));						
							
								WatchVolleyResponse.with(getActivity()).toUrl(BUrl).withParams(mapData)
								.setCallBackText(new WatchVolleyResponse.ResponseText() {
									
									public void preSendndRequestText() {
										
										 progressDialog = new ProgressDialog(getActivity());
							             progressDialog.setIndeterminate(true);
							             progressDialog.setCancelable(false);
							             progressDialog.setIcon(R.drawable.digitalvrl);
							             progressDialog.setTitle(R.string.app_name);
							             progressDialog.setMessage(progressMessage);
							             progressDialog.show();			
										
									}
									
									public void onServerRespondsWithSuccess(MResultText response) {
										
		
										String serverResp = response.getResponseText();
									    progressDialog.dismiss();
									     
								        // The same trimming at "<!DOCTYPE" as in the lookup
								        // applies here, but tildes are not removed.
								        int indexOfPreviousPage = serverResp.indexOf("<!DOCTYPE");
								        if(indexOfPreviousPage > 0)
								        	serverResp = serverResp.substring(0, indexOfPreviousPage);
								        
								        serverResp=serverResp.replace("\r\n\r\n","");
								        
								        // Every save reply, including "#" messages, is shown to
								        // the user.
								        new AlertDialogManager().showAlertDialog(getActivity(),"Info",serverResp,true);	
								        							      
								        // A reply without a leading "#" counts as success. Its
								        // text is alerted once more and the form is reset so the
								        // next advance starts fresh.
								        if(!serverResp.startsWith("#")){
								        
								        	
								        	
									        
											  try{	
												  new AlertDialogManager().showAlertDialog(getActivity(),"Info",serverResp,true);
											      
										      
									        	 edtRemark.setText("");
									        	 // The amount is reset to "0" rather than left empty,
									        	 // so it still passes the non-empty check on a later
									        	 // save.
									        	 edtAmount.setText("0");
									        	 edtDriverId.setText("");
									        	 txtBalance.setText("");
									        								        	 
									              }catch(Exception ex){
									        	  Toast.makeText(getActivity(),"" + ex.getMessage(),Toast.LENGTH_LONG).show();
									        	 }								     
								  	 }								    
									}
									
									
									@Override
									public void onExceptionOccured(Exception ex) {								
										
									}
								}).
								createRequet().sendRequestText(); // sends the request and calls the listening method in the end
						}else{	
							
							new AlertDialogManager().showAlertDialog(getActivity(),"Info","pl Check All the values",true);
						}// Closing all the values
					} 
				
				
			}); 	 
			
			
			
		}			
		
}
