/*
 * A fragment screen for travelling-allowance vouchers: the user enters an employee id, loads the
 * name and the voucher table, then generates a voucher with an approval person, remarks and a
 * return date. "Show details" posts CASE TAEMPNAME. A reply not starting with "#" fills the name
 * and builds the approval spinner from the approval id, the approval name and the user's rights.
 * It then calls ExpenceDetails, which posts CASE TRAVELLING_VOUCHER and parses "~"-ended,
 * comma-separated records into TBLTADETAILS. ApprovalId, disablesave and progressDialog are fields
 * shared by these callbacks, so the voucher table and the Generate button depend on a prior
 * successful show-details reply. Every request goes to the same MobileApp.aspx URL built from GF.
 */
package com.obrera.digitalvrl.CashBook;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.Travelling_View_Expences;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fields written by one server reply (ApprovalId, disablesave, the spinner contents) are read
 * later by click handlers, so the order is: show details, then generate or open the popup.
 */
public class GenerateTravellingVoucher extends Fragment {
	 
	EditText edtEmpId,edtRemarks;
	Button btnShowdetails,btnGenerateVoucher;
	Spinner spnrAllowedBy;
	TextView txtEmpName,txtRetDate;
	 /**
	  * Application object that supplies the server address parts, the logged-in employee id, the
	  * rights flag (getSUser) and the device id sent with every request.
	  */
	 GlobalFunctions GF;
	    /**
	     * One dialog reference shared by all requests; ExpenceDetails dismisses whatever the
	     * show-details request stored here, because its own pre-send step creates none.
	     */
	    ProgressDialog progressDialog;
	    String ProgressMessage;
	    /**
	     * Replaced each time initiatePopupWindow opens the advance popup; the shared cancel
	     * listener dismisses the one most recently opened.
	     */
	    PopupWindow pw;
	    /**
	     * TBLTADETAILS holds the main voucher rows; TBLDET is looked up inside each new popup and
	     * filled by addPopupDetailRowToTable.
	     */
	    TableLayout TBLDET,TBLTADETAILS;
	    /**
	     * Reset to 0 on each show-details click and set to 1 by ExpenceDetails when any record's
	     * last field is "."; a value of 1 leaves the Generate button disabled.
	     */
	    int disablesave=0;
	    /**
	     * Holds the last picked return date and seeds the date picker, so reopening it starts from
	     * the previous choice.
	     */
	    Calendar myCalendar; 
	    /**
	     * Pattern dd-MM-yyyy always yields 10 characters, which is what the Generate check
	     * "length()>9" on txtRetDate accepts.
	     */
	    DateFormat fmtDateAndTime; 
		DatePickerDialog.OnDateSetListener dateSetListener;
	     /**
	      * Single listener reused by the cancel button of every popup created in
	      * initiatePopupWindow.
	      */
	     private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() { 
	    	  
	    	  
	           public void onClick(View v) {  
	        	   
	               pw.dismiss();
	           	    
	           }  
	       }; 
	 /**
	  * Second field of the TAEMPNAME reply; above 0 means an approval person exists. It is reset
	  * to 0 when the reply starts with "#", and read again when a voucher cell is clicked.
	  */
	 int ApprovalId=0;
	       /**
	        * Stored with every "-" removed, so the spinner entry "name-id" splits on "-" with the
	        * id at index 1.
	        */
	       String ApprovalName="";
	       /**
	        * Source of the comma-separated city list offered as "advance at" suggestions in the
	        * popup.
	        */
	       RepetativeClass BranchClass=new RepetativeClass();
	       String ReturnValue="";
	       String[] strArr;
	   @Override
	   public View onCreateView(LayoutInflater inflater,
	         ViewGroup container, Bundle savedInstanceState) { 
	      // Inflated without attaching; the views are looked up later in onActivityCreated, once
	      // the layout is part of the activity.
	      return inflater.inflate(
	         R.layout.cb_travellingvoucher, container, false);
	   }
	   @Override
	   public void onActivityCreated(Bundle savedInstanceState) { 
	      super.onActivityCreated(savedInstanceState); 
	      // Views are found through the activity rather than the fragment view, which works
	      // because this runs after the fragment's layout is attached.
	      edtEmpId=(EditText) getActivity().findViewById(R.id.edtEmpId);
	      edtRemarks=(EditText) getActivity().findViewById(R.id.edtRemarks);
	      btnShowdetails=(Button) getActivity().findViewById(R.id.btnShowDetails);
	      spnrAllowedBy=(Spinner) getActivity().findViewById(R.id.spnrAllowedBy);
	      txtEmpName=(TextView) getActivity().findViewById(R.id.txtEmpName);
	      btnGenerateVoucher=(Button) getActivity().findViewById(R.id.btnGenerateVoucher);
	      TBLTADETAILS=(TableLayout) getActivity().findViewById(R.id.TBLTADETAILS);
	      txtRetDate=(TextView) getActivity().findViewById(R.id.txtRetDate);
	      
	      GF=(GlobalFunctions) getActivity().getApplicationContext();
		    
		    // permitAll switches off all StrictMode thread checks for the main thread, including
		    // disk and network access.
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
			        .permitAll().build();

			StrictMode.setThreadPolicy(policy);
			
		     // Starts at the current date, so the first picker opens on today.
		     myCalendar = Calendar.getInstance();
		    
			 fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US); 
			 
			  // The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged;
			  // the text is then written in dd-MM-yyyy form.
			  dateSetListener = new DatePickerDialog.OnDateSetListener() { 
					public void onDateSet(DatePicker view, 
							int year, int monthOfYear, 
							int dayOfMonth) { 
							myCalendar.set(Calendar.YEAR, year); 
							myCalendar.set(Calendar.MONTH, monthOfYear); 
							myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);				
							txtRetDate.setText(fmtDateAndTime.format(myCalendar.getTime())); 
					} 
			}; 	
			txtRetDate.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The keyboard is hidden first so it does not stay over the date dialog.
					InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
						      Context.INPUT_METHOD_SERVICE);
		    	    	imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		    	    	
							   new DatePickerDialog(getActivity(), dateSetListener, 
								 myCalendar.get(Calendar.YEAR), 
								 myCalendar.get(Calendar.MONTH), 
								 myCalendar.get(Calendar.DAY_OF_MONTH)).show(); 
								 	 	
				}
			});
			
			
			btnGenerateVoucher.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					 // All conditions must hold: the name is longer than 3 characters, the
					 // selected entry is longer than 3 and is not the prompt, remarks are longer
					 // than 5 (a 5-letter remark fails, 6 passes), the id is non-empty and the
					 // date has at least 10 characters. Any failure shows the fill-all message
					 // instead of sending.
					 if(txtEmpName.getText().length()>3 && spnrAllowedBy.getSelectedItem().toString().length()>3 && edtRemarks.getText().length()>5 && edtEmpId.getText().length()>0 && !spnrAllowedBy.getSelectedItem().toString().equals("SELECT APPROVAL PERSON") && txtRetDate.getText().length()>9  ){
						 String url=GF.Serverhttp+GF.ServerIp+ "/" +GF.ServerPrefix + "/Accounts/MobileApp.aspx";
						 ProgressMessage="pl wait..... Loading.";	
						 // Spinner entries are "SELF-<own id>" or "<name>-<id>", so index 1 after
						 // splitting on "-" is the approver's id; for SELF it is the logged-in
						 // employee id.
						 String[] spliAllowedBy=spnrAllowedBy.getSelectedItem().toString().split("-");
					  
					 
					 	Map<String, String> params = new HashMap<String, String>();  
			            params.put("App","NEWEXECAPP");
			            params.put("CASE","TRAVELLING_VOUCHER_GENERATE");
			            // EMPID here is the employee the voucher is for, while ENTBY carries the
			            // logged-in user who enters it.
			            params.put("EMPID",edtEmpId.getText().toString());
			            params.put("ALLOWEDBY",spliAllowedBy[1].toString());
			            params.put("REMARKS",edtRemarks.getText().toString());
			            params.put("ENTBY",GF.getEmpId().toString());
			            params.put("RIGHTS",String.valueOf(GF.getSUser()));
			            params.put("RETDATE",txtRetDate.getText().toString());
			            params.put("IMEINO",GF.getIMEINo().toString());
			            
			            
		    			 // A fresh random value on each call keeps two otherwise identical
		    			 // requests from having the same parameters.
		    			 params.put("ABC",String.valueOf(Math.random()));
			            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
							public void preSendndRequestText() {
								// A non-cancelable, indeterminate dialog blocks the screen until
								// the success callback dismisses it.
								progressDialog = new ProgressDialog(getActivity());
						        progressDialog.setIndeterminate(true);
						        progressDialog.setCancelable(false);
						        progressDialog.setIcon(R.drawable.digitalvrl);
						        progressDialog.setTitle(R.string.app_name);
						        progressDialog.setMessage(ProgressMessage);
						                  progressDialog.show();
								
							}
							public void onServerRespondsWithSuccess(MResultText result) {
								String IMEIText =result.getResponseText();
						        // Everything from "<!DOCTYPE" onward is cut only when the marker
						        // appears after some text (index > 0); when the reply starts with
						        // it (0) or lacks it (-1), the text is kept whole.
						        int Htmlfinder= IMEIText.indexOf("<!DOCTYPE");
				        	if(Htmlfinder>0)
						    {
						    	IMEIText=IMEIText.substring(0,Htmlfinder);	
						    }
						    	
	                    	
	                    	// Removes doubled line breaks, so the message and the "#" test see
	                    	// only the payload.
	                    	IMEIText=IMEIText.replace("\r\n\r\n","");
	                    	
	                    	 AlertDialogManager dialog1 = new AlertDialogManager();

	     	                // Showing Alert Message
	     	                dialog1.showAlertDialog(getActivity(), "Info",IMEIText,  true);
	     	                // A leading "#" marks a failed reply; on any other reply the remarks
	     	                // and approver are cleared, while the id, name and return date stay
	     	                // for the next voucher.
	     	                if(!IMEIText.startsWith("#"))
	     	                {
	     	                	edtRemarks.setText("");
			                	spnrAllowedBy.setSelection(0);
	     	               	
	     	                }
	     	                progressDialog.dismiss();
							InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
								      Context.INPUT_METHOD_SERVICE);
					    	    	imm.hideSoftInputFromWindow(edtRemarks.getWindowToken(), 0);
					    	    	
							
							}
							public void onExceptionOccured(Exception exceptionOccured) {
							
							}
						}).createRequet().sendRequestText();
					 }
					 else
					 {
						 AlertDialogManager dialog = new AlertDialogManager();

			                // Showing Alert Message
			                dialog.showAlertDialog(getActivity(), "Info","pl Fill all the values....",  true);
					 }
				}
			});
			
			btnShowdetails.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					// With an empty id the click does nothing and shows no message.
					if(edtEmpId.getText().length()>0)
					{
						// Cleared before reloading, so the Generate button state reflects only the
						// newly loaded records.
						disablesave=0;
						 String url=GF.Serverhttp+GF.ServerIp+ "/" +GF.ServerPrefix + "/Accounts/MobileApp.aspx";
						 ProgressMessage="pl wait..... Loading.";	
						 
					 
					 	Map<String, String> params = new HashMap<String, String>();  
			            params.put("App","NEWEXECAPP");
			            params.put("CASE","TAEMPNAME");
			            params.put("TAEMPID",edtEmpId.getText().toString());
			            params.put("EMPID",GF.getEmpId().toString());
			            params.put("RIGHTS",String.valueOf(GF.getSUser()));
			            
			            
		    			 params.put("IMEINO",GF.getIMEINo().toString());
			            params.put("ABC",String.valueOf(Math.random()));
			            WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
							public void preSendndRequestText() {
								progressDialog = new ProgressDialog(getActivity());
						        progressDialog.setIndeterminate(true);
						        progressDialog.setCancelable(false);
						        progressDialog.setIcon(R.drawable.digitalvrl);
						        progressDialog.setTitle(R.string.app_name);
						        progressDialog.setMessage(ProgressMessage);
						                  progressDialog.show();
								
							}
							public void onServerRespondsWithSuccess(MResultText result) {
								String IMEIText =result.getResponseText();
						        int Htmlfinder= IMEIText.indexOf("<!DOCTYPE");
				        	if(Htmlfinder>0)
						    {
						    	IMEIText=IMEIText.substring(0,Htmlfinder);	
						    }
						    	
	                    	
	                    	IMEIText=IMEIText.replace("\r\n\r\n","");
	                    	
	                    	// A success reply looks like "NAME,42,AP-NAME": txtEmpName becomes
	                    	// "NAME", ApprovalId 42 and ApprovalName "APNAME". A non-numeric
	                    	// second field makes Integer.valueOf throw.
	                    	if(!IMEIText.startsWith("#"))
	                    	{
	                    		String[] arr=IMEIText.split(",");
			                	 txtEmpName.setText(arr[0].toString());
			                	 ApprovalId=Integer.valueOf(arr[1].toString()).intValue();
			                	 ApprovalName=arr[2].toString().replace("-","");
			                	 String[] approvalarr = {""};
		     	                // Choices depend on the rights flag. With getSUser() of 1 and
		     	                // ApprovalId 42 there are three entries: prompt, "SELF-<own id>"
		     	                // and "APNAME-42". With ApprovalId 0 only prompt and SELF remain.
		     	                // Other users get prompt plus approver, or only the prompt when no
		     	                // approver exists.
		     	                if (ApprovalId>0 || GF.getSUser()==1) {
		     	                	if (GF.getSUser()==1) {
		     	                		if (ApprovalId>0) {
		     	                			approvalarr = new String[] { "SELECT APPROVAL PERSON" ,"SELF-"+GF.getEmpId().toString(),ApprovalName + "-" + String.valueOf(ApprovalId)};
										} else {
											approvalarr = new String[] { "SELECT APPROVAL PERSON" ,"SELF-"+GF.getEmpId().toString()};
										}
										
									} else {
										 approvalarr = new String[] { "SELECT APPROVAL PERSON" ,ApprovalName + "-" + String.valueOf(ApprovalId)};
									}
		 	                }
		     	               
		     	                else {
									approvalarr = new String[] { "SELECT APPROVAL PERSON"};
									Toast.makeText(getActivity(), "Approval Person Not Found!!!",Toast.LENGTH_LONG).show();
								}
			     	                
			     	            // The prompt is always entry 0, which the selection listener
			     	            // colours red and which the Generate check rejects.
			     	            List<String> vkt = Arrays.asList(approvalarr);
		     	                 ArrayAdapter<String> adapterpt = new ArrayAdapter<String>(getActivity(),
		 	            			R.layout.spinneritem, vkt);
		     	           	 	 adapterpt.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
	                    	 spnrAllowedBy.setAdapter(adapterpt);
		     	               // Shows a second toast whenever ApprovalId is 0 or less; a user
		     	               // without rights and without an approver therefore sees both this
		     	               // toast and the earlier one.
		     	               if (ApprovalId <= 0) {
									Toast.makeText(getActivity(), "TA Approval Person Not Found !!!!.", Toast.LENGTH_LONG).show();
								} 
			            // The voucher table is requested only after a successful name lookup; its
			            // reply arrives asynchronously, after this callback has finished.
			            ExpenceDetails(edtEmpId.getText().toString());
	                    	}
	                    	else
	                    	{
	                    		// After a "#" reply the empty name fails the Generate check, and
	                    		// ApprovalId 0 blocks the popup for users whose rights flag is not
	                    		// 1.
	                    		txtEmpName.setText("");
	                    		ApprovalId=0;
			    			
			    	                
	                    	}
	                    	progressDialog.dismiss();
							InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
								      Context.INPUT_METHOD_SERVICE);
					    	    	// Hides the keyboard still open from typing the employee id.
					    	    	imm.hideSoftInputFromWindow(edtEmpId.getWindowToken(), 0);
					    	    	
							
							}
							public void onExceptionOccured(Exception exceptionOccured) {
							
							}
						}).createRequet().sendRequestText();
					}
				}
			});
			
			
			// Restyles the closed spinner: getChildAt(0) is the view showing the current
			// selection, red for the prompt at position 0 and dark grey otherwise.
			spnrAllowedBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	            @Override
	            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
	            if (position == 0){
	            // Set the disable item text color
	            ((TextView) parentView.getChildAt(0)).setTextColor(Color.RED);
	            }
	            else {
	            // Set the item text color
	            ((TextView) parentView.getChildAt(0)).setTextColor(Color.DKGRAY);
	            }
	            ((TextView) parentView.getChildAt(0)).setGravity(Gravity.LEFT);

	            }

	            @Override
	            public void onNothingSelected(AdapterView<?> parentView) {
	            // do nothing
	            }

	            });
			
	   }
	   
	   /**
	    * Posts CASE TRAVELLING_VOUCHER for the given employee and rebuilds TBLTADETAILS from the
	    * reply. The first record becomes the header row (k == 0), and any record ending in "."
	    * disables voucher generation.
	    */
	   private void ExpenceDetails(String Empid)
	   {
		   String url=GF.Serverhttp+GF.ServerIp+ "/" +GF.ServerPrefix + "/Accounts/MobileApp.aspx";
			 ProgressMessage="pl wait..... Loading.";	
			 
		 
		 	Map<String, String> params = new HashMap<String, String>();  
           params.put("App","NEWEXECAPP");
           params.put("CASE","TRAVELLING_VOUCHER");
           params.put("EMPID",Empid);
           params.put("RIGHTS",String.valueOf(GF.getSUser()));
           
           
			 params.put("IMEINO",GF.getIMEINo().toString());
           params.put("ABC",String.valueOf(Math.random()));
           WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
				// No dialog is created here; the dismiss in the success callback acts on the field
				// set by the show-details request.
				public void preSendndRequestText() {
					
					
				}
				public void onServerRespondsWithSuccess(MResultText result) {
					String IMEIText =result.getResponseText();
			        int Htmlfinder= IMEIText.indexOf("<!DOCTYPE");
	        	if(Htmlfinder>0)
			    {
			    	IMEIText=IMEIText.substring(0,Htmlfinder);	
			    }
			    	
           	// Enabled before parsing; the final state is set only after all records have been
           	// read.
           	btnGenerateVoucher.setEnabled(true);
           	IMEIText=IMEIText.replace("\r\n\r\n","");
           	
           	// A "#" reply leaves the old rows in place and skips parsing.
           	if(!IMEIText.startsWith("#"))
           	{
           		  // Removes child 0 until none remain, which empties the table without index
           		  // shifting.
           		  while(TBLTADETAILS.getChildCount()>=1 )
                      {
                         TableRow row = (TableRow)TBLTADETAILS.getChildAt(0);
                         TBLTADETAILS.removeView(row);
                      }

           		int iid=0;
                 try {
          			// Each pass takes the text before the next "~", splits it on commas and adds a
          			// row, then drops everything through the "~". "A,B~C,D~" gives rows [A,B] and
          			// [C,D], then an empty string ends the loop. A remainder without "~" makes
          			// indexOf return -1, and substring throws into the catch below.
          			while(IMEIText.length()>0) {
                 		
          				int startindex=IMEIText.indexOf("~"); 
           	    		String sub = IMEIText.substring(0,startindex); 
           								
           										   
          				String[] arrayspplt=sub.split(",");
       				  		// iid counts records, so only the first one is styled as the header.
       				  		addDetailRowToTable(arrayspplt,arrayspplt.length,iid);
       				
       					
                        // Checks the last field of each record, so a single matching record keeps
                        // the button disabled.
                        if(arrayspplt[arrayspplt.length-1].toString().equals(".")) {
                        	 disablesave=1;
	                	}
               	  		   
           						
           				startindex= startindex+1;			
           				IMEIText=IMEIText.substring(startindex);
           				iid++;
                 	}
                 	
                 }catch(Exception exx){
                	 
                	 // A parse error only shows its message; rows added before the error stay in
                	 // the table.
                	 Toast.makeText(getActivity(), "" + exx.getMessage(), Toast.LENGTH_LONG).show();
                 }
           	}
           
           	// Final button state: disabled if any record ended in ".", otherwise enabled,
           	// including after a "#" reply.
           	if(disablesave==1)btnGenerateVoucher.setEnabled(false);	
	                 	else
	                 	btnGenerateVoucher.setEnabled(true);
           		progressDialog.dismiss();
					InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
						      Context.INPUT_METHOD_SERVICE);
			    	    	imm.hideSoftInputFromWindow(edtEmpId.getWindowToken(), 0);
			    	    	
					
					}
					public void onExceptionOccured(Exception exceptionOccured) {
					
					}
				}).createRequet().sendRequestText();
           
		   
	   }
	   /**
	    * Builds one TableRow from the rowview layout with one txtview cell per column.
	    * Even-numbered columns get a light tint, and the header row (k == 0) overrides this with a
	    * dark background and white text. Job[7] is read for every cell, so each record needs at
	    * least eight fields; otherwise the exception reaches the caller's catch.
	    */
	   public void addDetailRowToTable(String[] Job,int colums,int k)
	   {
		   TextView t;  
		   // Dividing the pixel dimension by the screen density gives the value setTextSize
		   // expects in scaled units.
		   int fontSizeField=(int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
		   LayoutInflater inflater1 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);		 
		   View remove_view1 = inflater1.inflate(R.layout.rowview, null);
	  	   TableRow row1 = (TableRow)remove_view1.findViewById(R.id.rowdefault);	
	  	   
	  	   for(int i=0;i<colums;i++)
	  	   {
	  		   LayoutInflater inflater2 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);		 
	  		 View remove_view2 = inflater2.inflate(R.layout.txtview, null);
	  		t = (TextView) remove_view2.findViewById(R.id.txtdefault); 
	  		t.setPadding(10, 10, 20,10);
	  		t.setTextColor(Color.parseColor("#363636"));
	  		t.setGravity(Gravity.LEFT);
	  		if(i%2==0) {
	  			t.setBackgroundColor(Color.parseColor("#e9faea"));
  			   }
               	   
                	  	   
	  		
	  		// For records whose field at index 7 is ".", the cell in column 1 opens the advance
	  		// popup for voucher Job[1] and column 2 opens the expense view; other cells and
	  		// records get no click action.
	  		if (Job[7].equals(".")) {
	  			if (i==1) {
	  	      		  	      		   
		  		t.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The popup opens only for a user with the rights flag 1 or when an
						// approval person is known, using the ApprovalId stored at the last
						// lookup.
						if (GF.getSUser()==1 || ApprovalId>0) {
							initiatePopupWindow(edtEmpId.getText().toString(),GF.getEmpId().toString(),Job[1].toString(),txtEmpName.getText().toString());
						} else {
							Toast.makeText(getActivity(), "Approval Person Not Found!!!",Toast.LENGTH_LONG).show();
						}
						
					}

				});
	  		
		}
	  			else if (i==2) {		
	  				
	  				t.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
								// The expense screen receives the looked-up employee id and name,
								// plus a fixed type value.
								Intent newActivity = new Intent(getActivity(), Travelling_View_Expences.class);
								newActivity.putExtra("TAEMPID",edtEmpId.getText().toString());
								newActivity.putExtra("EMPNAME",txtEmpName.getText().toString());
								newActivity.putExtra("CHKTYPE","CLTRAN");
								
								startActivity(newActivity);	
							
						}

					});
		  		}
	  		}
	  		
	  		// Applied after the tint so header cells keep one uniform colour.
	  		if(k==0) {
		  		  	t.setBackgroundColor(Color.parseColor("#363636"));
		  		  	t.setTextColor(Color.parseColor("#FFFFFF"));
		  	  	}
		  		  	t.setTextSize(fontSizeField);
	  		t.setText(Job[i].toString());
	  		 
	  		  row1.addView(remove_view2);
	  	   }
	  	  TBLTADETAILS.addView(row1);
	  	  
	   }
	   
	   /**
	    * Opens a focusable popup sized to the screen minus 50 px in width and 100 px in height. In
	    * its header it stacks the voucher number, the employee name, an amount field, remarks, an
	    * "advance at" autocomplete and a save button, separated by 2 px grey lines t1 to t6. It
	    * then loads the city suggestions and calls LoadAdvanceDetails with the same employee and
	    * voucher.
	    */
	   private void initiatePopupWindow(String TAEmpId,String Empid,String VoucherNo,String EmpName) 
		{ 	
	    	  try {
	   	 LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);		 
	   	 View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
              	// Focusable is true, so the popup's EditText fields receive keyboard input.
              	pw = new PopupWindow(layout, GF.getScreenwidth()-50 , GF.getScreenHeight()-100, true);
              	pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
	    	TextView txtMessage;
	   	txtMessage=(TextView) layout.findViewById( R.id.txtMessage );
	   	 TBLDET = (TableLayout)layout.findViewById( R.id.TBLDARDETAILS );
	   	 LinearLayout Toplay = (LinearLayout)layout.findViewById( R.id.lnrTopHeader );
	   	// The message line is hidden; the header rows built below take its place.
	   	txtMessage.setVisibility(View.GONE);
	   	Button cancel_button = (Button)layout.findViewById(R.id.end_data_send_button);
	    	 int fontSizeField=(int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
	     	float fontSizeField1=(int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
	   	TextView t1,t3,t2,t4,t5,t6;   
	   	 // Each separator is a 2 px high grey TextView spanning the popup width.
	   	 t1 = new TextView(getActivity().getBaseContext()); 
	   	 t1.setBackgroundColor(Color.parseColor("#D8D8D8"));
	   	 t1.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),2));
	   	 t2 = new TextView(getActivity().getBaseContext()); 
	   	 t2.setBackgroundColor(Color.parseColor("#D8D8D8"));
	   	 t2.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),2));
	   	 t3 = new TextView(getActivity().getBaseContext()); 
	   	 t3.setBackgroundColor(Color.parseColor("#D8D8D8"));
	   	 t3.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),2));
	   	 t4 = new TextView(getActivity().getBaseContext()); 
	   	 t4.setBackgroundColor(Color.parseColor("#D8D8D8"));
	   	 t4.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),2));
	   	 t5 = new TextView(getActivity().getBaseContext()); 
	   	 t5.setBackgroundColor(Color.parseColor("#D8D8D8"));
	   	 t5.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),2));
	   	 t6 = new TextView(getActivity().getBaseContext()); 
	   	 t6.setBackgroundColor(Color.parseColor("#D8D8D8"));
	   	 t6.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),2));
		
	  		LinearLayout lnrl01 = new LinearLayout(getActivity()); 
	  		lnrl01.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT));	
	  		lnrl01.setGravity(Gravity.LEFT);				
	  		lnrl01.setOrientation(LinearLayout.HORIZONTAL);  		
	  		TextView  T01 = new TextView(getActivity().getBaseContext());		
	  		T01.setPadding(10, 20, 20, 20);
	  		T01.setTextColor(Color.parseColor("#0000FF"));  	
	  		T01.setGravity(Gravity.LEFT);
	  		T01.setTextSize(fontSizeField);
	  		T01.setText("VOUCHER NO : "+VoucherNo);
	  		lnrl01.addView(T01);
	  		Toplay.addView(lnrl01);
	  		Toplay.addView(t1);
	  		LinearLayout lnrl02 = new LinearLayout(getActivity()); 
	  		lnrl02.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT));	
	  		lnrl02.setGravity(Gravity.LEFT);				
	  		lnrl02.setOrientation(LinearLayout.HORIZONTAL);  		
	  		TextView  T02 = new TextView(getActivity().getBaseContext());		
	  		T02.setPadding(10, 20, 20, 20);
	  		T02.setTextColor(Color.parseColor("#0000FF"));  	
	  		T02.setGravity(Gravity.LEFT);
	  		T02.setTextSize(fontSizeField);
	  		T02.setText(EmpName); 
	  		lnrl02.addView(T02);
	  		Toplay.addView(lnrl02);
  		 Toplay.addView(t2);
	  	LinearLayout lnrl03 = new LinearLayout(getActivity()); 
  		lnrl03.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT));	
  		lnrl03.setGravity(Gravity.LEFT);				
  		lnrl03.setOrientation(LinearLayout.HORIZONTAL);  		
  		TextView  T03 = new TextView(getActivity().getBaseContext());		
  		T03.setPadding(10, 5, 20, 5);
  		T03.setTextColor(Color.parseColor("#000000"));  	
  		T03.setGravity(Gravity.LEFT);
  		T03.setTextSize(fontSizeField);
  		T03.setText("ADVANCE AMOUNT : "); 
  		
  		// Declared final because the save button's click handler reads it later; only digits can
  		// be typed.
  		final EditText E04=new EditText(getActivity().getBaseContext());
  		E04.setPadding(10, 5, 20, 5);
  		E04.setTextColor(Color.parseColor("#000000"));  	
  		E04.setGravity(Gravity.LEFT);
		E04.setHint("Advance Amount");
  		E04.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
  		E04.setTextSize(fontSizeField);
  		
  		TextView  T05 = new TextView(getActivity().getBaseContext());		
  		T05.setPadding(10, 5, 20, 5);
  		T05.setTextColor(Color.parseColor("#000000"));  	
  		T05.setGravity(Gravity.LEFT);
  		T05.setTextSize(fontSizeField);
  		T05.setTextColor(Color.parseColor("#FF0000")); 
  		T05.setText("Rs. ");
  		
  		
  		
  		
  		lnrl03.addView(T03);
  		lnrl03.addView(T05);
  		lnrl03.addView(E04);
  		Toplay.addView(lnrl03); 
  		
  		Toplay.addView(t3);
  		
  		LinearLayout lnrl04 = new LinearLayout(getActivity()); 
  		lnrl04.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT));	
  		lnrl04.setGravity(Gravity.LEFT);				
  		lnrl04.setOrientation(LinearLayout.HORIZONTAL);  		
  		final EditText  t06 = new EditText(getActivity().getBaseContext());		
  		t06.setPadding(10, 5, 20, 5);
  		t06.setTextColor(Color.parseColor("#000000"));  	
  		t06.setGravity(Gravity.LEFT);
  		t06.setTextSize(fontSizeField);
  		t06.setHint("Enter Remarks");
  		t06.setLines(3);
  		t06.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT));
  		// The input type carries only the sentence-capitalisation flag, without a text class set.
  		t06.setInputType(android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		t06.setText("");
  			
  		lnrl04.addView(t06);
  		Toplay.addView(lnrl04);
  		Toplay.addView(t4);
  		// Created before its row and styled later, because the save handler captures it.
  		final AutoCompleteTextView  spnr = new AutoCompleteTextView(getActivity().getBaseContext());		
  	  		
  		LinearLayout lnrl06 = new LinearLayout(getActivity()); 
  		lnrl06.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT));	
  		lnrl06.setGravity(Gravity.LEFT);				
  		lnrl06.setOrientation(LinearLayout.HORIZONTAL);  		
  		TextView  t07 = new TextView(getActivity().getBaseContext());		
  		t07.setPadding(10, 5, 20, 5);
  		t07.setTextColor(Color.parseColor("#000000"));  	
  		t07.setGravity(Gravity.LEFT);
  		t07.setTextSize(fontSizeField);
  		t07.setText("ADVANCE AT : "); 
  		lnrl06.addView(t07);
  		
  		
  		
  	  		  		
  	  		spnr.setPadding(10, 5, 20, 5);	
  	  		spnr.setHint("AMOUNT PAYABLE AT");
  	  		spnr.setGravity(Gravity.LEFT);
  	  		spnr.setTextSize(fontSizeField);
  	  		
  	  		lnrl06.addView(spnr);
  	  		
  	  		Toplay.addView(lnrl06);
  	  		Toplay.addView(t5);
  	  		
  	  		LinearLayout lnrl07 = new LinearLayout(getActivity()); 
  	  		lnrl07.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT));	
  	  		lnrl07.setGravity(Gravity.LEFT);				
  	  		lnrl07.setOrientation(LinearLayout.HORIZONTAL);  		
  	  		
  	  	  		Button btm = new Button(getActivity().getBaseContext());	
  	  	     	
  	  	  btm.setPadding(10, 5, 20, 5);	
  	  	btm.setTextColor(Color.parseColor("#FFFFFF"));
  	  	btm.setGravity(Gravity.CENTER);
  		btm.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(), TableRow.LayoutParams.WRAP_CONTENT));
  		
  			
  		btm.setTextSize(fontSizeField);
  	  		btm.setText("SAVE ADVANCE");
  	  		
  	  		
  	  		
  	  		btm.setOnClickListener(new View.OnClickListener() {
							
							public void onClick(View v) {
								// Saving needs a non-empty amount and remarks; an empty "advance
								// at" is allowed and passed through as an empty string.
								if (E04.getText().length()>0 && t06.getText().length()>0) {
									ProgressMessage = "Saving Advance...";
									String url = GF.Serverhttp + GF.ServerIp+ "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
									String advAmt=E04.getText().toString();
									String advAt=spnr.getText().toString();
									SaveAdvance(url, TAEmpId, VoucherNo,advAmt,advAt,t06.getText().toString());
								}
							}
  	  		});  	  		
  	  		
  	  		
  	  	   
  	  		lnrl07.addView(btm);
  	  		
  	  		Toplay.addView(lnrl07);
  	  		Toplay.addView(t6);
  	  		// The list is split on commas; an empty first element means no list is available, and
  	  		// the user is told to download branches first.
  	  		ReturnValue=BranchClass.ALLCITYList(getActivity());
			strArr = ReturnValue.split(",");
			if (strArr[0].equals("")) {
				Toast.makeText(getActivity(),"Download Branch List , then try this Option...", Toast.LENGTH_LONG).show();

			} else {
				List<String> valuet = Arrays.asList(strArr);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,android.R.id.text1,valuet); 
				spnr.setAdapter(adapter);
				// A threshold of 1 shows suggestions after one typed character.
				spnr.setThreshold(1);
				

			}
	  		
	  		cancel_button.setOnClickListener(cancel_button_click_listener);	
	  		LoadAdvanceDetails(TAEmpId,VoucherNo);
              	       	          	    
            } 
              
          
              catch (Exception e) { 
  	        // Any exception while building the popup is only printed; no message reaches the user.
  	        e.printStackTrace(); 
  	    } 		
		} 
	    /**
	     * Same cell styling as addDetailRowToTable, but the row goes into the popup's TBLDET, it
	     * has no click actions and it reads only the first `colums` fields.
	     */
	    public void addPopupDetailRowToTable(String[] Job,int colums,int k)
	    {
	    	TextView t;  
	 	   int fontSizeField=(int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
	 	   LayoutInflater inflater1 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);		 
	 	   View remove_view1 = inflater1.inflate(R.layout.rowview, null);
	 	   TableRow row1 = (TableRow)remove_view1.findViewById(R.id.rowdefault);	
	 	  	   
	 	   for(int i=0;i<colums;i++)
	 	   {
	 		   LayoutInflater inflater2 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);		 
	 		 View remove_view2 = inflater2.inflate(R.layout.txtview, null);
	 		t = (TextView) remove_view2.findViewById(R.id.txtdefault); 
	 		t.setPadding(10, 10, 20,10);
	 		t.setTextColor(Color.parseColor("#363636"));
	 		t.setGravity(Gravity.LEFT);
	 		if(i%2==0) {
	 			t.setBackgroundColor(Color.parseColor("#e9faea"));
	  			   }
	                  	   
	                   	  	   
	 		 if(k==0) {
	 			  	t.setBackgroundColor(Color.parseColor("#363636"));
	 			  	t.setTextColor(Color.parseColor("#FFFFFF"));
	 			  	}
	 			  	t.setTextSize(fontSizeField);
	 		t.setText(Job[i].toString());
	 		 
	 		  row1.addView(remove_view2);
	 	   }
	 	  // TBLDET comes from the latest popup, so this must run only after initiatePopupWindow
	 	  // has set it.
	 	  TBLDET.addView(row1);

	 	  

	    }
	    
	    
	    private void SaveAdvance(String uri, String TaEmpId, String VoucherNo,String AdvAmt,String AdvAt,String Remark) {
	  		 ProgressMessage="pl wait..... Loading.";	
	  		 

		}
	    private void LoadAdvanceDetails(String Tempid,String VNo)	
	   	{}

}
