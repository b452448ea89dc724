/*
 * Loads a selected driver's time sheet for a given page number into a table. The driver's id and
 * name come from the application object. The button posts the driver id, page number and device
 * IMEI number to the MobileApp-Job.aspx endpoint with CASE DRV_TIMESHEET. The reply is cut before
 * any trailing HTML page and the table is emptied. Each '~'-terminated record is then split on
 * commas and added as a row, while a reply starting with "#" is shown as a toast instead.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import java.util.HashMap;
import java.util.Map;

public class DriverTimeSheet extends Fragment {
		TableLayout TBLTIMESHEETDATA;
	    GlobalFunctions GF;
	    String progressMessage;		
		Button btnDSP;
		TextView txtDrvName;
		EditText edtPageNo;
		ProgressDialog progressDialog ;				
		RepetativeClass RClass = new RepetativeClass();
		
		 /**
		  * These fields hold the parsing state for the reply loop: LRow is the current record,
		  * toval the index of its '~', DDays its fields and i the zero-based row index. Only i is
		  * reset for each reply.
		  */
		 String LRow = "";
		 int toval = 0;
		 String[] DDays = {""};
		 int i = 0 ;	
	
		 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			    return inflater.inflate(R.layout.sma_timesheet, container, false);
			  }
			  
		 public void onActivityCreated(Bundle savedInstanceState) {
		      super.onActivityCreated(savedInstanceState);
		      edtPageNo = (EditText) getActivity().findViewById(R.id.edtPageNo);
		      btnDSP  = (Button) getActivity().findViewById(R.id.btnDSP);
		      txtDrvName = (TextView) getActivity().findViewById(R.id.txtdrvname);
		      TBLTIMESHEETDATA = (TableLayout) getActivity().findViewById(R.id.TBLTIMESHEETDATA);
		      
		      GF = (GlobalFunctions) getActivity().getApplicationContext();	
		      // The thread policy is replaced with one that permits all operations, so StrictMode
		      // flags nothing on this thread from here on.
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		     
		      // A non-positive id leaves a prompt in the name field. The button handler repeats
		      // the id test, so no request is sent without a driver.
		      if(Integer.valueOf(GF.getDSPDriverId())>0)
		      {
		    	  txtDrvName.setText(GF.getDSPDriverName());	    	  
		      }
		      else
		      {
		    	  txtDrvName.setText("Select Driver First");
		      }
		      		      		     		     		      
		      btnDSP.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The page number needs more than four characters, that is at least five;
						// otherwise an info dialog is shown and nothing is sent.
						if(Integer.valueOf(GF.getDSPDriverId())>0 && edtPageNo.getText().length() > 4)
		      			{
							String sURL = GF.Serverhttp + GF.ServerIp + "/"+ GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx" ;
							
							progressMessage ="Loading Driver Time Sheet .....";							
							Map<String, String> p = new HashMap<>();				
				            p.put("App", "JobShop");
				            p.put("CASE", "DRV_TIMESHEET");		            
				            p.put("DRIVERID",GF.getDSPDriverId().toString());
				            p.put("PAGENUMBER",edtPageNo.getText().toString());				            
				            p.put("IMEINO",GF.getIMEINo().toString());
				            p.put("ABC",String.valueOf(Math.random()));
				            			           
				            WatchVolleyResponse.with(getActivity()).
				            toUrl(sURL).
				            withParams(p).
				            setCallBackText(new WatchVolleyResponse.ResponseText() {
				    				
				    				@Override
				    				public void preSendndRequestText() {
				    					progressDialog = new ProgressDialog(getActivity());
				    					progressDialog.setIndeterminate(true);
				    					progressDialog.setCancelable(false);
				    					progressDialog.setIcon(R.drawable.digitalvrl);
				    					progressDialog.setTitle(R.string.app_name);
				    					progressDialog.setMessage(progressMessage);
				    					progressDialog.show();
				    				}  
	
				    				@Override
				    				public void onServerRespondsWithSuccess(MResultText result) {			    					
				    					// The dialog is dismissed before parsing, so a parsing
				    					// failure below does not leave it on screen.
				    					progressDialog.dismiss();
				    					String ReturnValue = result.getResponseText();
				    					
				    					// Text from a "<!DOCTYPE" marker onward is dropped only
				    					// when the marker is past index 0. Blank-line pairs are
				    					// then removed, so "8~\r\n\r\n" becomes "8~".
				    					int SS = ReturnValue.indexOf("<!DOCTYPE");
				    					
										if(SS>0)
										{
											ReturnValue = ReturnValue.substring(0,SS);
										}
										
										i = 0;						
										ReturnValue = ReturnValue.replace("\r\n\r\n", "");
										
										// Old rows are cleared before the "#" check, so an error
										// reply also leaves the table empty.
										while(TBLTIMESHEETDATA.getChildCount()>=1)
							            { 
							                TableRow row = (TableRow) TBLTIMESHEETDATA.getChildAt(0);    			                
							                TBLTIMESHEETDATA.removeView(row);
							            }
				    					
										if(ReturnValue.startsWith("#"))
										{
											Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
										}
										else
										{
											try
											{
												// rows are separated by '~', fields within a row by ','
												while(ReturnValue.length()>0)
												{														
													// For example "Mon,8~Tue,7~" adds rows [Mon,8] and
													// [Tue,7] with i at 0 and 1. If the remainder lacks
													// a final "~", substring throws; the catch shows the
													// message and keeps the rows already added.
													toval = ReturnValue.indexOf("~");	
													LRow = ReturnValue.substring(0,toval);											
													DDays = LRow.split(",");													
													
													TBLTIMESHEETDATA.addView(RClass.addDetailRowToTable(DDays, DDays.length, i,getActivity(),"DRVTIMESHEETDATA","#E0E6F8"));
													ReturnValue = ReturnValue.substring(toval + 1);
													i = i + 1;
												}
											}
											catch(Exception ex)
									    	{
									    		Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
									    	}
										}
				    				}
							
				    				@Override
				    				public void onExceptionOccured(Exception e) {
				    				}
			            	}).createRequet().sendRequestText();				           
		      			}
						else
					      {
					    	  new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Driver Id / Pagenumber (Min 4 digits)  Missing !!!", true);		    	  
					      }	 
					}
		      });
		      
		 }
		 
}
