/*
 * Shows vehicle halting details as a table, with a popup summary of vehicle counts per workshop.
 * When the fragment's activity is created it asks the server for workshops and fills the
 * autocomplete field with "Name#Code" entries. The Display button either picks "my vehicle" mode
 * or takes the code after "#", then requests the halting list for the checked vehicle type. The
 * reply is a series of "~"-ended records with "$"-separated fields, drawn into TBLHAULT with a
 * subtotal row per workshop run. It also builds a "workshop,count~" string that
 * initiatePopupWindow turns into the summary through addDetailRowToTable. Both requests share the
 * ReturnValue, progressDialog and progressMessage fields.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Job_vwHaultingList extends Fragment {
	/**
	 * TBLHAULT holds the halting rows. TBLDET is the popup's table; it is only assigned in
	 * initiatePopupWindow, so addDetailRowToTable can run only after that.
	 */
	TableLayout TBLHAULT,TBLDET;
	AutoCompleteTextView txtWorkshop;	
	RadioGroup RG;
    RadioButton RB;
    CheckBox chckMyVehicle;
    Button btnDisplay;
    /**
     * Pieces of the workshop text split on "#"; index 1 is expected to hold the numeric code.
     */
    String[] wshop;
    /**
     * Each request's preSend callback replaces this with a new dialog, and that request's success
     * callback dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Set before each request and read when that request's dialog is built, so it must be assigned
     * before the request is sent.
     */
    String progressMessage; 
    GlobalFunctions GF;
    /**
     * Raw reply text. It is overwritten by each reply and then cut down record by record while
     * parsing.
     */
    String ReturnValue;   
    /**
     * myVehicle is sent as MYVEH (1 or 0). wshpcode is sent as WORKSHOP and is 0 in my-vehicle
     * mode.
     */
    int myVehicle=0,wshpcode=0;
    /**
     * Kept as a field so the cancel button listener can dismiss the popup.
     */
    PopupWindow pw;
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {		
	    	// attachToRoot is false because the fragment framework adds the returned view to the
	    	// container itself.
	    	View V=inflater.inflate(R.layout.job_vwhaultinglist, container,false);	    	   	    	
	        return V;	        
	}
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);        
       		
        // Views are looked up through the activity. This works because the fragment's view is
        // already attached when onActivityCreated runs.
        chckMyVehicle=(CheckBox)getActivity().findViewById(R.id.chckMyVehicle);
        btnDisplay=(Button)getActivity().findViewById(R.id.btnDisplayHLT);
        TBLHAULT=(TableLayout)getActivity().findViewById(R.id.TBLHAULT);        
        
        RG=(RadioGroup)getActivity().findViewById(R.id.radVehType);
    
    	txtWorkshop=(AutoCompleteTextView)getActivity().findViewById(R.id.txtWorkshop);            	        	
	   	// The application object supplies the server address parts, user ID, IMEI and screen size
	   	// used below.
	   	GF=(GlobalFunctions)getActivity().getApplicationContext();  
	   	progressMessage="Loading Workshop List";
	    // Both requests post to this same endpoint, and the CASE parameter selects the operation.
	    String url2=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx"; 
	   	Map<String, String> params2 = new HashMap<>();
			params2.put("App", "JobShop");
			params2.put("CASE", "WORKSHOP");  					 
			params2.put("USERID", GF.getEmpId());  
			params2.put("IMEINO", GF.getIMEINo());  
			// A fresh random value, so no two requests carry identical parameters.
			params2.put("ABC",String.valueOf(Math.random()));	    		
		// Request chain: the callback runs preSend before sending, then success with the text
		// reply. createRequet must come before sendRequestText.
		WatchVolleyResponse.with(getActivity()).toUrl(url2).withParams(params2).setCallBackText(new WatchVolleyResponse.ResponseText() {
				@Override
				public void preSendndRequestText() {
					// Not cancelable, so the user can't close the dialog while the request is
					// pending.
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
										
					// The dialog is dismissed before parsing, so it is closed on both the toast
					// and the list paths.
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
						}
					ReturnValue=result.getResponseText();
			    	
			    	// Everything from the first "<!DOCTYPE" on is cut off. For example
			    	// "A#1,B#2<!DOCTYPE html>..." becomes "A#1,B#2". A reply that starts with the
			    	// marker (index 0) is left unchanged.
			    	int pos2=ReturnValue.indexOf("<!DOCTYPE");
			    	if(pos2>0)
		            	ReturnValue=ReturnValue.substring(0,pos2);
	    		
			    	// Only the four-character blank-line sequence is removed. Single "\r\n" pairs
			    	// stay in the text.
			    	ReturnValue=ReturnValue.replace("\r\n\r\n", "");
			    					
			    	//ReturnValue will be in the form of Workshop Details delimited by Comma.  Workshop Name#Workshop Code,Workshop Name#Workshop Code.
			    	String[] wshopList=ReturnValue.split(",");
			    	// Each entry keeps its "Name#Code" form in the adapter, so the chosen text can
			    	// later be split on "#" to recover the code. A reply starting with "#" is a failed
			    	// request (or the server's message), which is shown instead of a list.
			    	if(ReturnValue.startsWith("#"))
			    		Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
			    	else if(!wshopList[0].equals("NONE"))
			    		{			    								    						 	
			    			 // Wraps the array as a fixed-size list for the adapter. The entries
			    			 // keep their "Name#Code" text.
			    			 List<String> wshopNames = Arrays.asList(wshopList); 
			    		       
			    	         ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, android.R.id.text1, wshopNames);			    	        
			    	         txtWorkshop.setAdapter(dataAdapter);
			    	         // AutoCompleteTextView applies a threshold of 1 when given 0 or less,
			    	         // so suggestions appear after the first typed character.
			    	         txtWorkshop.setThreshold(0);
							 Toast.makeText(getActivity(), "Loaded Workshop List",Toast.LENGTH_LONG).show();
	   						}				    	 				    	
					}
				
				@Override
				public void onExceptionOccured(Exception e) {
						
				}
			}).createRequet().sendRequestText(); 
	    
	    // Validates the selection, then requests and renders the halting list. If nothing usable
	    // is selected, it shows the "Select Workshop" alert instead.
	    btnDisplay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			{
				// Becomes 1 only when my-vehicle mode is checked or a numeric workshop code was
				// parsed. It gates the request below.
				int btnVisible=0;
				if(chckMyVehicle.isChecked())
				{
					myVehicle=1;
						// In my-vehicle mode the workshop text is ignored and 0 is sent.
						wshpcode=0;
						btnVisible=1;
				}
				else
					{ myVehicle=0;								
						// An empty field leaves btnVisible at 0, which leads to the alert.
						if(txtWorkshop.getText().length()>0)
						{
								// The workshop code is only taken when the text contains "#". A
								// name typed without picking a suggestion fails that check and
								// leads to the "Select Workshop" alert. A non-numeric part after
								// "#" is refused the same way, like a missing code.
								wshop=txtWorkshop.getText().toString().split("#");							
								// "Yard#12" splits to ["Yard","12"] and gives code 12. "A#B#7"
								// gives wshop[1]="B", which throws NumberFormatException and is
								// refused.
								if(wshop.length>1)
								{
									try {
										wshpcode=Integer.valueOf(wshop[1]);
										btnVisible=1;
									} catch (NumberFormatException nfe) {
										btnVisible=0;
									}
								}
						}
						
					}
				
					if(btnVisible==1)
						{
						// The checked radio button's label is sent as VEHTYPE and is also used as
						// the popup heading.
						int selected=RG.getCheckedRadioButtonId();
						RB=(RadioButton)getActivity().findViewById(selected);
						
						 // Assigned here because the preSend callback below reads this field to
						 // build its dialog.
						 progressMessage="Loading Halting Details...";
					   	 String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx"; 
					     Map<String, String> params = new HashMap<>(); 
							   
					    	params.put("App", "JobShop");
							params.put("CASE", "VIEWHAULTING");  
							params.put("MYVEH", String.valueOf(myVehicle));
							params.put("VEHTYPE", RB.getText().toString());							
							params.put("WORKSHOP", String.valueOf(wshpcode));
							params.put("USERID", GF.getEmpId());  
							params.put("ABC",String.valueOf(Math.random()));
							  	    		
					WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
									@Override
									public void preSendndRequestText() {
										// The same dialog setup as the workshop request. Here the
										// dialog stays up until the table is built.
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
										
										ReturnValue=result.getResponseText();
								    	
								    	int pos2=ReturnValue.indexOf("<!DOCTYPE");
								    	if(pos2>0)
							            	ReturnValue=ReturnValue.substring(0,pos2);
										
								    	// The same cleanup as the workshop reply: the page tail is
								    	// trimmed and blank-line pairs are removed.
								    	ReturnValue=ReturnValue.replace("\r\n\r\n", "");
										  										    										
									  // Serial number of the next row within the current workshop
									  // run, restarting at 1. After a run, rowCount-1 is that
									  // run's row count.
									  int rowCount=1;
									  // viewData collects "workshop,count~" entries for the popup,
									  // such as "W1,2~W2,1~".
									  String prevWorkshop="",currentWorkshop="",viewData="";
									  // Removes the child at index 1 until two children remain.
									  // The first child survives, plus whichever child is last at
									  // that moment.
									  while(TBLHAULT.getChildCount()>2)
									  {
										  TableRow ro=(TableRow) TBLHAULT.getChildAt(1);									  	
								          TBLHAULT.removeView(ro);
									  }
									  
									// One LayoutParams object with span 8, shared by every
									// subtotal and separator cell, so those cells stretch across
									// eight columns.
									TableRow.LayoutParams lP=new TableRow.LayoutParams();
									    lP.span=8;
									    
										// Dimensions come back in pixels. Dividing by density
										// gives the dp number passed to setTextSize, which reads
										// it as sp. For example, 24px at density 1.5 gives 16.
										int headerFontSize_Hd = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density),
												smallfont1_hd = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density),
												smallerfont_hd = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density);
										
										// A reply starting with "#" means no list, and the info
										// alert in the else branch is shown.
										if(!ReturnValue.startsWith("#"))
									  		{
											try
											{
												// Each record looks like
												// "V1$W1$J1$P1$T1$B1$D1$S1$9~" and ends at "~". A
												// missing "~" or "$" makes substring throw. The
												// catch below then shows the message as a toast, and
												// the rows already added stay in the table.
												while(ReturnValue.length()>0)
												{											
													int pos1=ReturnValue.indexOf("~");
													String str=ReturnValue.substring(0,pos1);
													 
													int position=str.indexOf("$");									

													// Fields are taken in this order: vehicle, workshop,
													// job type, param4, tariff, BPP no, BPP date,
													// halting start, halting days.
													String vehicleNo=str.substring(0,position);							
													str=str.substring(position+1);
													position=str.indexOf("$");
													String workshop=str.substring(0,position);
									
													str=str.substring(position+1);
													position=str.indexOf("$");		        						
													String jobType=str.substring(0,position);	
													
												    str=str.substring(position+1);							
													position=str.indexOf("$");
													String param4=str.substring(0,position);
									
													str=str.substring(position+1);
													position=str.indexOf("$");
													String tariff=str.substring(0,position);

													str=str.substring(position+1);
													position=str.indexOf("$");
													String bppNo=str.substring(0,position);
													str=str.substring(position+1);
													position=str.indexOf("$");
													String bppDate=str.substring(0,position);
													str=str.substring(position+1);
													position=str.indexOf("$");
													String haltingSD=str.substring(0,position);
													// After eight cuts, the rest of the record is the
													// last field, so any further "$" stays inside
													// haltingDays.
													str=str.substring(position+1);
													//for Last Parameter										
													String haltingDays=str;
													
													// Records must arrive grouped by workshop (the second field).
													// A subtotal row is written each time workshop
													// changes, so the same workshop split across two
													// groups gets two subtotal rows.
													if(prevWorkshop.equals("")) 
														prevWorkshop=workshop;													
													// Records W1, W1, W2: at W2 rowCount is 3, so "Total
													// Vehicle(s) : 2" is written, "W1,2~" is appended
													// and rowCount resets to 1.
													if(!prevWorkshop.equals(workshop))
														{
														
														TableRow row=new TableRow(getActivity().getBaseContext());
												        row.setBackgroundColor(Color.parseColor("#e0ebeb"));
												        TextView tv=new TextView(getActivity().getBaseContext());												         
												        tv.setText("Total Vehicle(s) : "+String.valueOf(rowCount-1));
														tv.setTextSize(headerFontSize_Hd);
														tv.setTextColor(Color.parseColor("#000000"));
												        tv.setPadding(10, 10, 10, 10);
												        row.addView(tv,lP);															
														
														// A 2-pixel-high filler row that draws a thin line
														// under the subtotal.
														TableRow row2=new TableRow(getActivity().getBaseContext());
												        row2.setBackgroundColor(Color.parseColor("#e0ebeb"));
												        TextView tv2=new TextView(getActivity().getBaseContext());
												        tv2.setTextColor(Color.parseColor("#f0f5f5"));
												        tv2.setHeight(2);
														row2.addView(tv2,lP);
												        
														TBLHAULT.addView(row);
														TBLHAULT.addView(row2);
														
														viewData=viewData+prevWorkshop+","+String.valueOf(rowCount-1)+"~";
														
														prevWorkshop=workshop;					
														rowCount=1;														
													}	        							
												
													// Row height is 80 pixels, and the width is taken
													// from the table's layout params.
													TableRow newRow=new TableRow(getActivity().getBaseContext());
													newRow.setLayoutParams(new TableLayout.LayoutParams(TBLHAULT.getLayoutParams().width,80));
													newRow.setPadding(10, 0, 10, 0);			
													newRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
													newRow.setGravity(Gravity.CENTER_VERTICAL);
													
													TextView txtSNo=new TextView(getActivity().getBaseContext());															
													txtSNo.setTextColor(Color.parseColor("#006666"));				 	
													txtSNo.setPadding(10,5,20,5);
													txtSNo.setTextColor(Color.parseColor("#0000FF"));
													txtSNo.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));					 	
													txtSNo.setTextSize(smallfont1_hd);
													
													TextView txtVehicle=new TextView(getActivity().getBaseContext());													
													txtVehicle.setTextColor(Color.parseColor("#006666"));				 	
													txtVehicle.setPadding(10,10,20,10);										
													txtVehicle.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));					 	
													txtVehicle.setTextSize(smallfont1_hd);
													
													// This local shadows the txtWorkshop field inside
													// the loop body. The keyboard call after the loop
													// uses the field again.
													TextView txtWorkshop=new TextView(getActivity().getBaseContext());														
													txtWorkshop.setTextColor(Color.parseColor("#000000"));				 										   	
													txtWorkshop.setPadding(10,10,20,10);										
													txtWorkshop.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));					 	
													txtWorkshop.setTextSize(smallerfont_hd);
													
													TextView txtJobType=new TextView(getActivity().getBaseContext());														
													txtJobType.setTextColor(Color.parseColor("#000000"));				 										   	
													txtJobType.setPadding(10,10,20,10);										
													txtJobType.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));					 	
													txtJobType.setTextSize(smallfont1_hd);
													
													TextView txtTariff=new TextView(getActivity().getBaseContext());
													txtTariff.setTextColor(Color.parseColor("#000000"));				 										   	
													txtTariff.setPadding(10,10,20,10);										
													txtTariff.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));					 	
													txtTariff.setTextSize(smallfont1_hd);
													
													TextView txtBPPNo=new TextView(getActivity().getBaseContext());
													txtBPPNo.setTextColor(Color.parseColor("#000000"));				 										   	
													txtBPPNo.setPadding(10,10,20,10);										
													txtBPPNo.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));					 	
													txtBPPNo.setTextSize(smallfont1_hd);
													
													TextView txtBPPDate=new TextView(getActivity().getBaseContext());
													txtBPPDate.setTextColor(Color.parseColor("#000000"));				 										   	
													txtBPPDate.setPadding(10,10,20,10);										
													txtBPPDate.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));					 	
													txtBPPDate.setTextSize(smallfont1_hd);
													
													TextView txtParam4=new TextView(getActivity().getBaseContext());
													txtParam4.setTextColor(Color.parseColor("#000000"));				 										   	
													txtParam4.setPadding(10,10,20,10);										
													txtParam4.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));					 	
													txtParam4.setTextSize(smallfont1_hd);
													
													TextView txtHaltingSD=new TextView(getActivity().getBaseContext());
													txtHaltingSD.setTextColor(Color.parseColor("#000000"));				 										   	
													txtHaltingSD.setPadding(10,10,20,10);										
													txtHaltingSD.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));					 	
													txtHaltingSD.setTextSize(smallfont1_hd);
													
													TextView txtHaltingDays=new TextView(getActivity().getBaseContext());
													txtHaltingDays.setTextColor(Color.parseColor("#000000"));				 										   	
													txtHaltingDays.setPadding(10,10,20,10);										
													txtHaltingDays.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));					 	
													txtHaltingDays.setTextSize(smallfont1_hd);
													
													// The serial restarts for each workshop run, so it
													// numbers rows within a workshop.
													txtSNo.setText(String.valueOf(rowCount));
													txtVehicle.setText(vehicleNo);
													txtWorkshop.setText(workshop);
													txtJobType.setText(jobType);
													txtTariff.setText(tariff);
													txtBPPNo.setText(bppNo);
													txtBPPDate.setText(bppDate);
													txtParam4.setText(param4);
													txtHaltingSD.setText(haltingSD);										
													txtHaltingDays.setText(haltingDays);
													
													// The display order differs from the parse order:
													// param4 is shown after the BPP date, not fourth.
													// There are ten cells per row, while subtotal cells
													// span eight.
													newRow.addView(txtSNo);
													newRow.addView(txtVehicle);
													newRow.addView(txtWorkshop);
													newRow.addView(txtJobType);
													newRow.addView(txtTariff);
													newRow.addView(txtBPPNo);
													newRow.addView(txtBPPDate);
													newRow.addView(txtParam4);
													newRow.addView(txtHaltingSD);
													newRow.addView(txtHaltingDays);
													
													// Thin separator line added under every data row.
													TableRow newRow2=new TableRow(getActivity().getBaseContext());
											        newRow2.setBackgroundColor(Color.parseColor("#e0ebeb"));
											        TextView tv2=new TextView(getActivity().getBaseContext());
											        tv2.setTextColor(Color.parseColor("#f0f5f5"));
											        tv2.setHeight(2);
													newRow2.addView(tv2);													
													
													TBLHAULT.addView(newRow);							
													TBLHAULT.addView(newRow2);													
													rowCount++;
													// Drops the record just handled and its "~". The
													// loop ends when the text is empty.
													ReturnValue=ReturnValue.substring(pos1+1);
												};
												
												// The loop never closes the last run because no
												// workshop change follows it, so its subtotal is
												// written here. Continuing the example, W2 with one
												// row gives "Total Vehicle(s) : 1" and viewData
												// "W1,2~W2,1~".
												TableRow row=new TableRow(getActivity().getBaseContext());
										        row.setBackgroundColor(Color.parseColor("#e0ebeb"));
										        TextView tv=new TextView(getActivity().getBaseContext());										        
										        tv.setText("Total Vehicle(s) : "+String.valueOf(rowCount-1));
												tv.setTextSize(headerFontSize_Hd);
												tv.setTextColor(Color.parseColor("#000000"));
										        tv.setPadding(10, 10, 10, 10);
										        row.addView(tv,lP);
												
												TableRow row2=new TableRow(getActivity().getBaseContext());
										        row2.setBackgroundColor(Color.parseColor("#e0ebeb"));
										        TextView tv2=new TextView(getActivity().getBaseContext());
										        tv2.setTextColor(Color.parseColor("#f0f5f5"));
										        tv2.setHeight(2);
												row2.addView(tv2,lP);
										        
												TBLHAULT.addView(row);
												TBLHAULT.addView(row2);
												viewData=viewData+prevWorkshop+","+String.valueOf(rowCount-1)+"~";
												// Opens the summary popup only after a successful
												// parse. A parse exception skips it.
												initiatePopupWindow(viewData,RB.getText().toString());
												
												// Uses the workshop field's window token to hide the
												// soft keyboard after the results are drawn.
												InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
												imm.hideSoftInputFromWindow(txtWorkshop.getWindowToken(), 0);
												}
										catch(Exception e)
										{
											// The "" prefix makes a null exception message show as
											// the text "null".
											Toast.makeText(getActivity(),""+e.getMessage(), Toast.LENGTH_LONG).show();
										}
									  		}
									    
									    else 
									    	{
									    		// Shown for a "#"-prefixed reply. No table rows are
									    		// added in this case, though earlier rows were
									    		// already cleared.
									    		AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());												   											 
												builder.setMessage("Halting List Not Available....")												
												.setTitle("Info")
												.setCancelable(false)
												.setPositiveButton("OK",new DialogInterface.OnClickListener() {
												     public void onClick(DialogInterface dialog, int id) {											    	 
												    	 dialog.cancel();
												    	 }
												    });
												
												AlertDialog alert=builder.create();
												alert.show();											
												}
									   // Runs after both the table and the alert paths, including
									   // after a caught parse error.
									   if (progressDialog.isShowing()) {
										progressDialog.dismiss();
										}
										}								
										
								@Override
								public void onExceptionOccured(Exception e) {								
								}
							}).createRequet().sendRequestText();
						
					  }
				else
						new AlertDialogManager().showAlertDialog(getActivity(), "Info","Select Workshop ...", true);				
			}
		});
	    	
    	// Starts with the vehicle type radios and the workshop field disabled. Unchecking the
    	// checkbox is what enables them.
    	for(int i=0;i<RG.getChildCount();i++)
    		RG.getChildAt(i).setEnabled(false);
    	txtWorkshop.setEnabled(false);
    	
    	chckMyVehicle.setOnClickListener(new View.OnClickListener() {		
		@Override
			public void onClick(View arg0) {
				// onClick runs after the checkbox has toggled, so isChecked gives the new state.
				if(chckMyVehicle.isChecked())
					{					
					for(int i=0;i<RG.getChildCount();i++)
						RG.getChildAt(i).setEnabled(false);
					txtWorkshop.setEnabled(false);
					}
				else
					{
					for(int i=0;i<RG.getChildCount();i++)
						RG.getChildAt(i).setEnabled(true);
					txtWorkshop.setEnabled(true);
					}
			}
		});  
         
    }
   @Override
    public void onResume() {
     super.onResume();
      // Portrait is requested on resume and again on pause, so the activity stays portrait while
      // this fragment is shown or leaving.
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
     }
   
   @Override
   public void onPause() {
    super.onPause();
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
   }
 /**
  * Builds the summary popup: a heading with the vehicle type, one row per "workshop,count~" entry,
  * then a highlighted grand total. For "W1,2~W2,1~" it shows W1 2, W2 1, then Total Vehicles 3.
  * Any exception is only printed to the stack trace.
  */
 private void initiatePopupWindow(String viewData,String vehicletype) {
      try {                		  
           LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);         
           // If the activity holds a view with that id, the layout is attached to it and that root
           // is returned. Otherwise the inflated layout itself is returned.
           View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));          
           // Three quarters of screen width and half of screen height, so a 1080x1920 screen gives
           // 810x960. The final true makes the popup focusable.
           pw = new PopupWindow(layout,GF.getScreenwidth()*3/4,GF.getScreenHeight()/2 , true);         
           pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
          
          
          TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
          	   // TBLDET must be set here before addDetailRowToTable is called, since that method
          	   // writes into it.
          	   TBLDET= (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
          	   
                     
          TBLDET.setMinimumWidth(pw.getWidth());
          
          txtMessage.setVisibility(View.GONE);
          Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);         
          int mHeaderfontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
          
          
          TableRow row = new TableRow(getActivity().getBaseContext());
          row.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
          row.setPadding(10, 0, 10, 0);
          row.setGravity(Gravity.CENTER_VERTICAL);
          TextView txt = new TextView(getActivity().getBaseContext());
          txt.setPadding(10, 20, 20, 20);
          txt.setTextColor(Color.parseColor("#0000FF"));
          txt.setGravity(Gravity.LEFT);
          txt.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));                        
          txt.setTextSize(mHeaderfontSize);
          txt.setText("* HALTING SUMMARY - "+vehicletype);
          
          // span 2 lets the heading cover both columns of the detail rows.
          LayoutParams params = (LayoutParams) txt.getLayoutParams();
          params.span = 2;	                        
          txt.setLayoutParams(params);
          row.addView(txt);                        

          TBLDET.addView(row);
                   
            //Passing Delimited VIEWDATA
          String[] details;  String temp;
          // Running sum of the per-workshop counts, used for the final total row.
          Integer totalVehicles=0;
          
          while(viewData.length()>0)
	       {	    		   
		        // Each entry must end with "~". The text before the comma is the name and the text
		        // after it is the count.
		        int pos1=viewData.indexOf("~");
	            temp=viewData.substring(0,pos1);
	            //Seperating Delimited by Fields in VIEWDATA			        	             				        
	            details=temp.split(",");			                		                        					                        
				addDetailRowToTable(details,2,0);
				viewData=viewData.substring(pos1+1);	
				// A non-numeric count throws here. The outer catch prints it, and no further rows
				// or total are added.
				totalVehicles=totalVehicles+Integer.valueOf(details[1]);
				
				// After the last entry, the details array is reused to hold the total row, drawn
				// with highlight 1.
				if(viewData.length()==0)//For the Last Line
					{	
					details[0]="Total Vehicles";	
					details[1]=String.valueOf(totalVehicles);
					addDetailRowToTable(details,2,1);					
	        		}				
		}			 
            				
           // The listener dismisses pw, which was assigned above before this button can be
           // clicked.
           cancel_button.setOnClickListener(cancel_button_click_listener);
         } catch (Exception e) {
          e.printStackTrace();
         }
        }
 /**
  * Adds one row to the popup table. It uses the first "columnCount" entries of fields, with the first
  * cell left-aligned and the others right-aligned. A highlightRow of 1 draws the row in dark
  * colours with white text, as used for the grand total. fields needs at least "columnCount" elements.
  */
 public void addDetailRowToTable(String[] fields,int columnCount,int highlightRow) {
        
          new SpannableString("");	 
           // Same pixels-to-dp conversion as the header fonts, using the normal text size.
           int smallerfontSize = (int) (getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
        	  
           // Inflates the row layout and takes its inner TableRow, which then receives one
           // inflated TextView per column.
           TableRow layout = (TableRow)((LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
           layout.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
           
           // Reads fields[0] through fields[columnCount-1]. A shorter array throws
           // ArrayIndexOutOfBoundsException.
           for(int i=0;i<columnCount;i++)
           {
               LayoutInflater inflater = (((LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)));
               View rowElement = inflater.inflate(R.layout.txtview, null);
               TextView etdefault = (TextView)rowElement.findViewById(R.id.txtdefault);            
               etdefault.setPadding(10,10, 5, 10);
               etdefault.setText(fields[i].toString());
               if(i==0)
              	 etdefault.setGravity(Gravity.LEFT);
               else
            	   etdefault.setGravity(Gravity.RIGHT);
               
               
               // The background is set on the whole row, once per cell, with the same colour each
               // time.
               if(highlightRow==1)
                { 
            	   layout.setBackgroundColor(Color.parseColor("#363636"));
               etdefault.setTextColor(Color.parseColor("#FFFFFF"));
                }
               
               etdefault.setTextSize(smallerfontSize);
               layout.addView(rowElement);                
           }                
           // TBLDET must already be assigned by initiatePopupWindow.
           TBLDET.addView(layout); 
          }
 /**
  * A shared listener that closes the popup currently held in pw.
  */
 private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {         
     @Override
     public void onClick(View v) {          
      pw.dismiss();          
     }
    };
}
