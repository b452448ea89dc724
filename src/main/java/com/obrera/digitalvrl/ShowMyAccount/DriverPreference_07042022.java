/*
 * Shows and saves a driver's transport preference. When the screen is created it checks the
 * selected driver id held by the application object. If the id is positive it fetches the driver's
 * page details, and that request's success callback then fetches the driver's earlier preference
 * requests into a table. All three requests post form parameters to the same MobileApp-Job.aspx
 * endpoint with a different CASE value, and each reply is cut before any trailing HTML page. The
 * save button posts the page number, vehicle number and typed transport value, and it clears those
 * inputs when the server answers DONE.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverPreference_07042022 extends Fragment  {
		GlobalFunctions GF;
		  Button btnSaveDetails;
		  TextView txtPageNo,txtVehNo,txtdrvname;	   
		  AutoCompleteTextView txttotpt;
		  ProgressDialog progressDialog;
		  TableLayout TBLDRVPREF;
		  
		    /**
		     * ProgressMessage is read by each request's pre-send callback, so it must be set
		     * before the request is sent. ReturnValue first holds the transport list text and is
		     * then overwritten by each server reply, since all requests share it.
		     */
		    String ProgressMessage ="";
		    String ReturnValue = "";
		    
		    RepetativeClass RClass = new RepetativeClass();
			
			public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
				    return inflater.inflate(R.layout.sma_driverpreference_07042022, container, false);
			}
				  
			public void onActivityCreated(Bundle savedInstanceState) {
		      super.onActivityCreated(savedInstanceState);
		  
		      
		      TBLDRVPREF = (TableLayout) getActivity().findViewById(R.id.TBLDRVPREF);
		      btnSaveDetails = (Button) getActivity().findViewById(R.id.btnSaveDetails);		      
		      txttotpt = (AutoCompleteTextView) getActivity().findViewById(R.id.txttotpt);
		      txtPageNo = (TextView) getActivity().findViewById(R.id.txtPageNo);
		      txtVehNo = (TextView) getActivity().findViewById(R.id.txtVehNo);
		      txtdrvname =(TextView) getActivity().findViewById(R.id.txtdrvname);
		      
			  // GF is the application object; it supplies the server address parts and the
			  // selected driver's id and name used by every request here.
			  GF = (GlobalFunctions) getActivity().getApplicationContext();
		      
			  // Only a positive driver id starts the load chain. Otherwise the name is blanked and
			  // no request is made, though the transport suggestions below are still filled.
			  if(Integer.valueOf(GF.getDSPDriverId())>0)
			  {
				  txtdrvname.setText(GF.getDSPDriverName().toString());
				  LoadDriverPageDetails();
			  }
			  else
			  {
				  txtdrvname.setText("");
				  Toast.makeText(getActivity(), "Select Driver Id First !!!", Toast.LENGTH_LONG).show();
			  }
			  
			  // The transport list arrives as one comma-separated string; for example "A,B,C"
			  // becomes three suggestions for txttotpt.
			  ReturnValue = RClass.TPTList(getActivity());			  
			  
			  List<String> tptList = Arrays.asList(ReturnValue.split(","));
			  ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, tptList);
			  adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
			  txttotpt.setAdapter(adapter);
			  txttotpt.setThreshold(0);
		
		  
			  btnSaveDetails.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// All four inputs must be non-empty and the page number must have at least
						// two characters; if any check fails the click does nothing and shows no
						// message.
						if(txtdrvname.getText().length() > 0 && txttotpt.getText().length() > 0 && txtVehNo.getText().length() > 0 && txtPageNo.getText().length() > 1)
						{
							String sURL = GF.Serverhttp + GF.ServerIp +"/"+ GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx" ;
							ProgressMessage ="pl wait... Posting Data !!!";
							
							Map<String, String> p = new HashMap<>();
							p.put("App", "JobShop");
							p.put("CASE", "DRV_PREF_REQUEST_SAVE");
							p.put("DRIVERID", String.valueOf(GF.getDSPDriverId()));
							p.put("PAGENO", txtPageNo.getText().toString());
							p.put("VEHNO", txtVehNo.getText().toString());	
							p.put("TPT", txttotpt.getText().toString());								
							// A random number is added so that no two requests carry identical
							// parameters.
							p.put("ABC", String.valueOf(Math.random()));
						
				            WatchVolleyResponse.with(getActivity()).
				            toUrl(sURL.toString()).
				            withParams(p).
				            setCallBackText(new WatchVolleyResponse.ResponseText() {
				    				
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
				    				public void onServerRespondsWithSuccess(MResultText result) {			    					
				    					ReturnValue = result.getResponseText();
				    					int SS;
				    					// Anything from a "<!DOCTYPE" marker onward is cut off.
				    					// For example "DONE\r\n\r\n<!DOCTYPE html>..." becomes
				    					// "DONE\r\n\r\n", and then "DONE" once the blank-line pair
				    					// is removed. A marker at index 0 is not cut, since SS
				    					// must be greater than 0.
				    					SS = ReturnValue.indexOf("<!DOCTYPE");
				    					
				    					if(SS>0)
				    					{
				    						ReturnValue = ReturnValue.substring(0,SS);
				    					}
				    					
				    					ReturnValue = ReturnValue.replace("\r\n\r\n", "");
				    					final String[] revMessage = {""};
				    					
				    					if(progressDialog.isShowing()){
				    						progressDialog.dismiss();
				    					}						
				    					
				    					// The server's reply text is shown in every success case,
				    					// whether or not the save was accepted.
				    					new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue , true);
				    					
				    					// Only an exact "DONE" clears the three inputs, so after
				    					// any other reply they stay filled for another try.
				    					if(ReturnValue.equals("DONE"))
				    					{
				    						txttotpt.setText("");
				    						txtVehNo.setText("");
				    						txtPageNo.setText("");
				    					}				    					
				    				}
				    				
				    				@Override
				    				public void onExceptionOccured(Exception e) {
				    					new AlertDialogManager().showAlertDialog(getActivity(), "Error", e.getMessage().toString(), true);
				    				}
				    			}).createRequet().sendRequestText();
						}
					}
			  });			  
			}

			/**
			 * Fetches the selected driver's page details. On a usable reply it fills the page and
			 * vehicle numbers and then chains to PrevPreferences.
			 */
			private void LoadDriverPageDetails() {
				String sURL = GF.Serverhttp + GF.ServerIp +"/"+ GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx" ;
				ProgressMessage ="Loading Driver Details !!!";
				
				Map<String, String> p = new HashMap<>();
				p.put("App", "JobShop");
				p.put("CASE", "DRV_PAGE_DETAILS");
				p.put("DRIVERID", String.valueOf(GF.getDSPDriverId()));														
				p.put("ABC", String.valueOf(Math.random()));
			
	            WatchVolleyResponse.with(getActivity()).
	            toUrl(sURL.toString()).
	            withParams(p).
	            setCallBackText(new WatchVolleyResponse.ResponseText() {
	    				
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
	    				public void onServerRespondsWithSuccess(MResultText result) {			    					
	    					ReturnValue = result.getResponseText();
	    					int SS;
	    					SS = ReturnValue.indexOf("<!DOCTYPE");
	    					
	    					if(SS>0)
	    					{
	    						ReturnValue = ReturnValue.substring(0,SS);
	    					}
	    					
	    					ReturnValue = ReturnValue.replace("\r\n\r\n", "");
	    					final String[] revMessage = {""};
	    					
	    					if(progressDialog.isShowing()){
	    						progressDialog.dismiss();
	    					}						    					

	    					// An empty reply, or one starting with "#", is shown in an info dialog
	    					// instead of being parsed. A usable reply is comma-separated with the
	    					// page number at index 0 and the vehicle number at index 4, so it
	    					// needs at least five fields.
	    					if(ReturnValue.length()>0 && !ReturnValue.startsWith("#"))
	    					{
	    						final String[] d = ReturnValue.split(",");								
	    						txtPageNo.setText(d[0].toString());
	    						txtVehNo.setText(d[4].toString());
	    						// The preference table is requested only after the page details
	    						// arrive, and after their dialog is dismissed, so the two requests
	    						// run one after the other.
	    						PrevPreferences();
	    					}
	    					else
	    					{
	    						new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
	    					}
	    				}
	    				
	    				@Override
	    				public void onExceptionOccured(Exception e) {
	    					new AlertDialogManager().showAlertDialog(getActivity(), "Error", e.getMessage().toString(), true);
	    				}
	    			}).createRequet().sendRequestText();
				
			}

			/**
			 * Fetches the driver's earlier preference requests and rebuilds TBLDRVPREF from them,
			 * one table row per record.
			 */
			private void PrevPreferences() {
				String sURL = GF.Serverhttp + GF.ServerIp +"/"+ GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx" ;
				ProgressMessage ="Loading Driver Details !!!";
				
				Map<String, String> p = new HashMap<>();
				p.put("App", "JobShop");
				p.put("CASE", "DRV_PREF_REQUEST_DTLS");
				p.put("DRIVERID", String.valueOf(GF.getDSPDriverId()));														
				p.put("ABC", String.valueOf(Math.random()));
			
	            WatchVolleyResponse.with(getActivity()).
	            toUrl(sURL.toString()).
	            withParams(p).
	            setCallBackText(new WatchVolleyResponse.ResponseText() {
	    				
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
	    				public void onServerRespondsWithSuccess(MResultText result) {			    					
	    					ReturnValue = result.getResponseText();
	    					int SS;
	    					SS = ReturnValue.indexOf("<!DOCTYPE");
	    					
	    					if(SS>0)
	    					{
	    						ReturnValue = ReturnValue.substring(0,SS);
	    					}
	    					
	    					ReturnValue = ReturnValue.replace("\r\n\r\n", "");
	    					final String[] revMessage = {""};
	    					
	    					if(progressDialog.isShowing()){
	    						progressDialog.dismiss();
	    					}						    					

	    					if(ReturnValue.length()>0 && !ReturnValue.startsWith("#"))
	    					{
	    						String[] Line = null;
	    			        	int R,i;
	    			        	TableRow TRP;
	    			        	
	    			        	// All existing rows are removed first, so a reload replaces the
	    			        	// table rather than appending to it.
	    			        	while(TBLDRVPREF.getChildCount()>=1)
	    			            { 
	    			                TableRow row = (TableRow) TBLDRVPREF.getChildAt(0);    			                
	    			                TBLDRVPREF.removeView(row);
	    			            }
	    			        	
	    			        	if(ReturnValue.startsWith("#"))
	    			        	{
	    			        		Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG);
	    			        	}
	    			        	else
	    			        	{
	    			        		R = 0;
	    			        		
	    			        		try
	    			        		{
	    			        			// rows are separated by '~', fields within a row by ','
	    			        			while(ReturnValue.length()>0)
	    			        			{
	    			        				// Each pass takes the text up to the next "~" as one
	    			        				// row. For example "12,A~13,B~" yields rows [12,A] and
	    			        				// [13,B], and the loop ends when the remainder is
	    			        				// empty. If the remainder has no "~", indexOf returns
	    			        				// -1, the substring call throws, and the catch shows
	    			        				// the exception message.
	    			        				i = ReturnValue.indexOf("~");
	    							    	Line = ReturnValue.substring(0,i).split(",");    							    	
	    							    	// R is the zero-based row index; it is passed to the
	    							    	// shared row builder with the tag "DRVPREF" and the
	    							    	// row colour.
	    							    	TRP = RClass.addDetailRowToTable(Line, Line.length, R,getActivity(),"DRVPREF","#E0E6F8");
	    							    	TBLDRVPREF.addView(TRP);
	    							    	ReturnValue = ReturnValue.substring(i + 1);							    	
	    							    	R = R + 1;
	    			        			}
	    			        		}
	    			        		catch(Exception ex)
	    			        		{
	    			        			// Rows added before the exception stay in the table; only
	    			        			// the remaining text is skipped.
	    			        			Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
	    			        		}
	    			        	}
	    					}
	    					else
	    					{
	    						new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
	    					}
	    				}
	    				
	    				@Override
	    				public void onExceptionOccured(Exception e) {
	    					new AlertDialogManager().showAlertDialog(getActivity(), "Error", e.getMessage().toString(), true);
	    				}
	    			}).createRequet().sendRequestText();
				
			}
}
