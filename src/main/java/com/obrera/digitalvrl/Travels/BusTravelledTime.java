/*
 * Shows a branch and date filter above a table of bus route timings fetched from the server.
 * onActivityCreated binds the views, fills the branch spinner from GF.TravellsBranch, and wires
 * the date picker, the spinner colouring and the display button. The button sends the branch,
 * date, employee id and IMEI through WatchVolleyResponse. The success callback clears the table
 * below its header, then walks the "~"-separated records: it adds a blue city row whenever field 1
 * changes, a grey allowed-time row whenever field 4 changes within a city, and a detail row from
 * addDetailRowToTable. Fields carry the city and time grouping state from one record to the next,
 * and the screen is held in portrait between onResume and onPause.
 */
package com.obrera.digitalvrl.Travels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BusTravelledTime extends Fragment {
 
	GlobalFunctions GF;
	Spinner spnrtrvBranch;
	EditText edtBookDate;
	Button btnDisplay;
	Calendar myCalendar ;
	ProgressDialog progressDialog;
	String progressMessage;
    /**
     * Holds the whole response text and is shortened one record at a time during parsing until it
     * is empty.
     */
    String ReturnValue;
    TableLayout TBLBUSTIME;
    DateFormat fmtDateAndTime ;
    /**
     * Grouping state for the parse loop. The Old values hold the last city and allowed time
     * already written as header rows; NewToCity and AllowedTM hold the current record's fields 1
     * and 4.
     */
    String OldToCity="",NewToCity="",FromCity="",AllowedTM="",OldAllowedTM="";;
    DatePickerDialog.OnDateSetListener dateListener ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.trvl_bus_timetravelled, container,false);
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Views are found on the host activity, so this needs the fragment's layout already
		// attached, which holds by onActivityCreated.
		spnrtrvBranch = (Spinner)getActivity().findViewById(R.id.spnrBranch);
		 edtBookDate = (EditText)getActivity().findViewById(R.id.edtdate);
		btnDisplay = (Button)getActivity().findViewById(R.id.dspTrvlDsp);
		TBLBUSTIME = (TableLayout)getActivity().findViewById(R.id.TBLBUSTIME);
		
		//to inorder to get information of all global functions
		GF = (GlobalFunctions) getActivity().getApplicationContext();

        // The spinner lists GF.TravellsBranch in its given order; the display button treats the
        // entry "SELECT BRANCH" as no choice made.
        List<String> SPN_TrvlBranch = Arrays.asList(GF.TravellsBranch);  
		ArrayAdapter<String> sAtrvlBranches = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,SPN_TrvlBranch);
		sAtrvlBranches.setDropDownViewResource( R.layout.support_simple_spinner_dropdown_item);
        spnrtrvBranch.setAdapter(sAtrvlBranches);   
        spnrtrvBranch.setGravity(Gravity.LEFT);

        // Starts at the current date and then keeps the last picked date, so reopening the picker
        // shows that date.
        myCalendar = Calendar.getInstance();
         fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy",Locale.US);

         dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month is zero-based just like Calendar.MONTH, so it is stored
                // unchanged. The format then writes a zero-padded day and month plus a four-digit
                // year, ten characters in all.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                
                edtBookDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
            }
        };
        
        edtBookDate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Hides the soft keyboard that focusing the EditText would raise, so the date
				// comes from the picker.
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				
				// The picker opens on myCalendar's current values and writes back through
				// dateListener.
				new DatePickerDialog(getActivity(), dateListener,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                                .get(Calendar.DAY_OF_MONTH)).show();

			}
		});
        
        spnrtrvBranch.setOnItemSelectedListener(new OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View arg1, int pos,
                    long arg3) {
                // Position 0 is the placeholder and is drawn red. Child 0 of the spinner is the
                // TextView showing the current selection.
                if (pos == 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
                }
                else {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
                }
                ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		btnDisplay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// A picked date is always ten characters long, so this only rejects an empty or
				// hand-shortened field.
				if((edtBookDate.getText().length()>=6))
				{
					
					// The check compares the displayed text, so the placeholder must read exactly
					// "SELECT BRANCH".
					if(spnrtrvBranch.getSelectedItem().toString().equals("SELECT BRANCH"))
					{
						new AlertDialogManager().showAlertDialog(getActivity(),"Info", "pl Fill all the values !!!",Boolean.valueOf(true) );					
					}
					else
					{						
						
						// Read later by preSendndRequestText when it builds the progress dialog.
						progressMessage = "Loading Bus Route Timing Details";	

						String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
						
						//Initializing RequestParams
						Map<String, String> myRequestParams = new HashMap<String, String>();
						
						//Adding parameters to request parameters
						myRequestParams.put("App", "JobShop");
						myRequestParams.put("CASE", "BUSTIMETRAVELLED");
						myRequestParams.put("TRDATE", edtBookDate.getText().toString());	
						myRequestParams.put("BRANCH", spnrtrvBranch.getSelectedItem().toString());										
						myRequestParams.put("EMPID",GF.getEmpId().toString());
						myRequestParams.put("IMEINO", GF.getIMEINo().toString());
						// A new random number per request, so no two requests carry identical
						// parameters.
						myRequestParams.put("ABC", String.valueOf(Math.random()));							
						
						
						//Initializing Request
						WatchVolleyResponse request = WatchVolleyResponse.with(getActivity())
																.toUrl(url)
																.withParams(myRequestParams)
																.setCallBackText(new ResponseText() {									
																	@Override
																	public void preSendndRequestText() {
																		 // A new non-cancelable dialog is made for each
																		 // request; it is dismissed only at the end of
																		 // onServerRespondsWithSuccess.
																		 progressDialog = new ProgressDialog(getActivity());
																			progressDialog.setIndeterminate(true);
																			progressDialog.setCancelable(false);
																			progressDialog.setIcon(R.drawable.digitalvrl);
																			progressDialog.setTitle(R.string.app_name);
																			progressDialog.setMessage(progressMessage);									
																			progressDialog.show();   										
																	}
																	
																	@SuppressWarnings("deprecation")
																	@SuppressLint("NewApi")
																	@Override
																	public void onServerRespondsWithSuccess(
																			MResultText MText) {
																		 ReturnValue = MText.getResponseText();
		                                                        			  // Starts as a one-element empty array; each record's
		                                                        			  // split overwrites it before any field is read.
		                                                        			  String[] tmpJobShpList = new String[1];	tmpJobShpList[0]="";
		                                                        			  
		                                                        			 // Anything from an HTML "<!DOCTYPE" onward is cut
		                                                        			 // off; a match at index 0 is left in place because
		                                                        			 // the test is doctypePos>0.
		                                                        			 int doctypePos = ReturnValue.indexOf("<!DOCTYPE");                                                        			 
	                                                        			 if(doctypePos>0){
	                                                        				 	ReturnValue = ReturnValue.substring(0, doctypePos);
	                                                        			 	}
	                                                        			  // Removes doubled line breaks so they don't end up
	                                                        			  // inside a record's fields.
	                                                        			  ReturnValue = ReturnValue.replace("\r\n\r\n", "");	                                                        			  
	                                                        			  // Child 0 is the header row. Removing child 1 each
	                                                        			  // time keeps the header while the count falls to
	                                                        			  // one.
	                                                        			  while(TBLBUSTIME.getChildCount() >= 2)
	                                                     		    		{
	                                                        				  // remove all rows except the header row
	                                                     		            TableRow row = (TableRow) TBLBUSTIME.getChildAt(1);
	                                                     		            TBLBUSTIME.removeView(row);
	                                                     		    		}
	                                                     		    		
	                                                        			  
		                                           		    			  // A reply starting with "#" is a server message and
		                                           		    			  // is shown as is, with no rows built.
		                                           		    			  if(ReturnValue.startsWith("#")){
		                                           		    				
		                                           		    				new AlertDialogManager().showAlertDialog(getActivity(),"Info", ReturnValue, Boolean.valueOf(true));
		                                           		    			  }
		                                           		    			  else{

	                                                        			  try{

                                                        				  // Reset for each response, so the first record with
                                                        				  // a non-empty city starts a new city group.
                                                        				  OldToCity=""; OldAllowedTM="";
				                                                        				  
			                         												// Both kinds of header row share these params, so
			                         												// their single cell spans six table columns.
			                         												int RowSpan = 6;
			                         												TableRow.LayoutParams params = new TableRow.LayoutParams();
			                         												params.span = RowSpan;
			                     		                        			  while (!ReturnValue.equals(""))
														      						{
		                                                        				  
			              		                        			// Each record must end with "~". If the remaining
			              		                        			// text has none, indexOf gives -1, substring throws,
			              		                        			// and the catch below shows the error as a toast.
			              		                        			int stmp = ReturnValue.indexOf("~");
			              		                        			tmpJobShpList = ReturnValue.substring(0, stmp).split(",");

			  					                        				
				                           		    			  		NewToCity = tmpJobShpList[1].toString();	
					                           		    					AllowedTM = tmpJobShpList[4].toString();	
					                           		    			  	        			
	
					                           		    			  		// Example: records for cities A, A, B with times 30,
					                           		    			  		// 30, 45 give these rows: A header, time 30, detail,
					                           		    			  		// detail, B header, time 45, detail.
					                           		    			  		if(!OldToCity.equals(NewToCity))	
					                           		    			  		{ 
							                           		    			  		// Each header row is inflated from rowview, and only
							                           		    			  		// its TableRow child is added to TBLBUSTIME.
							                           		    			  		LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							                    		    		    			View 	TranbleRow = inflater.inflate( R.layout.rowview, null);
							                    		    		    			TableRow 	TRowDefault = (TableRow) TranbleRow.findViewById(R.id.rowdefault);
					                           		    			  			
					                           		    			  
							                           		    			   LayoutInflater txtview = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							                           		    			   View 	TextView = txtview.inflate( R.layout.txtview, null);
							                           		    			   TextView tvSourceToSubTitle = (TextView) TextView.findViewById(R.id.txtdefault);
							                           		    			 	tvSourceToSubTitle.setPadding(10, 10, 20, 10);
							                           		    			   tvSourceToSubTitle.setTextColor(Color.parseColor("#0000FF"));
							                           		    			   tvSourceToSubTitle.setGravity(Gravity.LEFT);
							                           		    			   tvSourceToSubTitle.setText(NewToCity);
							                           		    			   TRowDefault.addView(TextView,params);								    		    		    			
							                           		    			  
							                           		    			    TBLBUSTIME.addView(TRowDefault);
							                           		    			    // Clearing the last time forces a grey time row for
							                           		    			    // the first record of each new city, even when the
							                           		    			    // time equals the previous city's.
							                           		    			    OldAllowedTM = "";
						                           		    			  
							                           		    			    OldToCity = NewToCity;			                           		    			    
						                           		    			}
					                           		    			  	
					                           		    			  // This is always true here, because OldToCity was
					                           		    			  // set to NewToCity above. The grey allowed-time row
					                           		    			  // is added only when the time differs from the last
					                           		    			  // one printed for the current city.
					                           		    			  if(OldToCity.equals(NewToCity))
					                           		    			  	{
					                           		    				  if(!OldAllowedTM.equals(AllowedTM))	
						                          		    			  	{
							                           		    			LayoutInflater AOTinflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							                    		    		    	View 	AOTTranbleRow = AOTinflater.inflate( R.layout.rowview, null);
							                    		    		    	TableRow 	AOTTRowDefault = (TableRow) AOTTranbleRow.findViewById(R.id.rowdefault);
							
							                           		    			  LayoutInflater AOTtxtview = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							                           		    			   View 	AOTTextView = AOTtxtview.inflate( R.layout.txtview, null);
							                           		    			   TextView AOttvSourceToSubTitle = (TextView) AOTTextView.findViewById(R.id.txtdefault);
							                           		    			 	AOttvSourceToSubTitle.setPadding(10, 10, 20, 10);
							                           		    			 AOttvSourceToSubTitle.setTextColor(Color.parseColor("#85929e"));
							                           		    			 AOttvSourceToSubTitle.setGravity(Gravity.LEFT);
							                           		    			 AOttvSourceToSubTitle.setText("           ** [ "+AllowedTM+" ] ");
							                           		    			 AOttvSourceToSubTitle.setGravity(Gravity.LEFT);
								                           		    			  
							                           		    			   AOTTRowDefault.addView(AOTTextView,params);								    		    		    			
							                           		    			  
							                           		    			   TBLBUSTIME.addView(AOTTRowDefault);		
	
							                           		    			 // Later records in the same city with this time add
							                           		    			 // only a detail row.
							                           		    			 OldAllowedTM = AllowedTM;			                           		    			    
						                          						}
					                           		    			  }					                           		    			  	
					                           		    			  	
					                            		    			  																		
																	 	  // Passing 13 makes addDetailRowToTable show fields 1
																	 	  // to 10, skipping field 4, which the grey row
																	 	  // already shows.
																	 	  addDetailRowToTable(tmpJobShpList,13);								   							   		    			
																		  // Drops the processed record and its "~". When the
																		  // text ends with "~", it becomes empty here and the
																		  // loop ends.
																		  ReturnValue = ReturnValue.substring(stmp+1);
			                         												
																		}
																		
		                         									} 
	                                                        			catch (Exception e) { Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();}
	                                                        		
	                                                        			  }                                                        			  

	                                                        			  
		                                           		    							// Reached on the message path, the table path and
		                                           		    							// after a caught parse error.
		                                           		    							if(progressDialog.isShowing()) progressDialog.dismiss();
																	}
																	
																	@Override
																	public void onExceptionOccured(Exception exception) {
		                                                				
		                                                					}
																})
																.createRequet();

						//sending request to server
						request.sendRequestText();
					
					}
				}
				else
				{
					new AlertDialogManager().showAlertDialog(getActivity(),"Info", "pl Fill all the values !!!",Boolean.valueOf(true) );
				}
			}
		});
				
	}
	
	/**
	 * Builds one table row of cells from a split record. With rowcount 13 the loop covers fields 1
	 * to 10 except 4, nine cells in all. Field 3 is red, fields 2, 5 and 7 get a light green
	 * background, and tapping field 1 opens the map. Fields 10 and 11 are parsed as integers, and
	 * a non-numeric value throws NumberFormatException, which the caller's catch shows as a toast.
	 * Fields 7, 8, 9 and 12 are read only on tap, so a record needs at least 13 fields.
	 */
	public void addDetailRowToTable(final String[] Job,int rowcount){
		
			int appCountInt = rowcount;
			
			// getDimension returns pixels; dividing by the screen density gives the size in dp,
			// truncated to an int and later passed to setTextSize, which reads it as sp.
			int mDensityt = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
		
			
			LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View 	TranbleRow = inflater.inflate( R.layout.rowview, null);
			TableRow 	TRowDefault = (TableRow) TranbleRow.findViewById(R.id.rowdefault);
			
				
				// The loop runs while i < rowcount - 2, so rowcount 13 gives i = 1 up to 10.
				for (int i = 1; i < (appCountInt)-2; i++) 
			    {
					if(i==4){continue;}

					
					  LayoutInflater txtview = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					  View 	TextView = txtview.inflate( R.layout.txtview, null);
					  TextView tvFromTitle = (TextView) TextView.findViewById(R.id.txtdefault);
					  tvFromTitle.setPadding(10, 10, 20, 10);
				
					  if(i==3){tvFromTitle.setTextColor(Color.parseColor("#FF0000"));}
					  else{tvFromTitle.setTextColor(Color.parseColor("#363636"));}					  
					  
					  tvFromTitle.setGravity(Gravity.LEFT);
					  if((i==0)||(i==2)||(i==5)||(i==7)) tvFromTitle.setBackgroundColor(Color.parseColor("#e9faea"));
					  
					  if(i==1)
					  {
						  // The listener keeps a reference to Job, which is why the parameter is
						  // final; all fields are read only when the cell is tapped.
						  tvFromTitle.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
									String frmcord=Job[7].toString();
									String tocord=Job[8].toString();
					          			
									// field 12 holds the position as "POINT (lat lng)"
									String[] ObjVeicledm = Job[12].toString().replace(")", "").replace("POINT (", "").replace(" ", ",").split(",");
									
									Intent intr = new Intent(getActivity(), VehicleinMAP.class);
									intr.putExtra("FROMID", String.valueOf(frmcord));
									intr.putExtra("TOID", String.valueOf(tocord));
									intr.putExtra("VEHID", Job[9].toString());
									intr.putExtra("VEHNO", Job[2].toString());
									intr.putExtra("VEHFROM", Job[0].toString());
									intr.putExtra("VEHTO", Job[1].toString());
									intr.putExtra("LAT", ObjVeicledm[0].toString());
									intr.putExtra("LNG", ObjVeicledm[1].toString());
						          			
									startActivity(intr);
									
								}
							});
					  }
					  
					  tvFromTitle.setTextSize(mDensityt);
					  tvFromTitle.setText(Job[i].toString());
					  
					  TRowDefault.addView(TextView);
				
				    } 
				
				// The comparison is numeric: "9" against "10" is 9 < 10 and colours the row, where
				// a string comparison would not.
				if(Integer.valueOf(Job[10])<Integer.valueOf(Job[11]))
				{
					TRowDefault.setBackgroundColor(Color.parseColor("#edbb99"));
				}
				
				TBLBUSTIME.addView(TRowDefault);
			
						
	}
	
	   @Override
	   public void onResume() {
	      super.onResume();
	      // Portrait is requested only while this fragment is resumed; onPause returns rotation to
	      // the sensor.
	      getActivity().setRequestedOrientation(
	            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	   }

	   @Override
	   public void onPause() {
	      super.onPause();
	      getActivity().setRequestedOrientation(
	            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	   }

}
