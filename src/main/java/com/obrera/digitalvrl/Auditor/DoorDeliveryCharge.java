/*
 * Shows a door-delivery report: the user picks a state, chooses a city suggested from a locally
 * stored list, picks a date, and asks the server for the report, which is drawn as a table.
 * onActivityCreated wires every listener. Picking a state fills the city suggestions through
 * CityClass. The button posts the form to the server with WatchVolleyResponse, and the success
 * callback turns the reply into rows through addpopupDetailRowToTable. The spinner listener and
 * the reply callback share and overwrite the ReturnValue field, and the progressDialog field is
 * created and dismissed across the request callbacks.
 */
package com.obrera.digitalvrl.Auditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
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

public class DoorDeliveryCharge extends Fragment{
    //VARIABLES
	PopupWindow pw;
	/**
	 * Returns the cities of one state as a single comma-joined string, which the spinner listener
	 * splits.
	 */
	RepetativeClass CityClass = new RepetativeClass();
	String[] Arr;
	/**
	 * Holds the city list after a state is picked, then each server reply, so the newest use
	 * always wins.
	 */
	String ReturnValue;
	Spinner spnrState;
	AutoCompleteTextView txtCity;
	EditText edDate;
	TableLayout TBLDOORDELIVERY;
	Button btnDisplay;
	GlobalFunctions GF;
	/**
	 * Stays null until the first request, because preSendndRequestText creates a new dialog for
	 * each request.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set before the request is sent so that preSendndRequestText can show it.
	 */
	String progressMessage;
	TextView txtCityDetails;
	/**
	 * Keeps the last picked date; it starts at the current time and opens the picker on that date.
	 */
	Calendar myCalendar;
	/**
	 * Locale.US keeps the digits ASCII whatever the device locale; a pick of day 5, month index 2
	 * prints as 05-03 followed by the year.
	 */
	DateFormat fmtDateAndTime;
	DatePickerDialog.OnDateSetListener d;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,      Bundle savedInstanceState) {
	// Not attached here; the views are looked up later, in onActivityCreated.
	return inflater.inflate(R.layout.audit_doordelivery, container, false);
	}   

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The lookup goes through the activity's whole view tree, which by now holds this
		// fragment's inflated layout.
		spnrState=(Spinner) getActivity().findViewById(R.id.spnrState);
		txtCity=(AutoCompleteTextView) getActivity().findViewById(R.id.txtCity);
		edDate=(EditText) getActivity().findViewById(R.id.edtdate);
		btnDisplay=(Button) getActivity().findViewById(R.id.btnDisplay);
		txtCityDetails=(TextView) getActivity().findViewById(R.id.txtCityDetails);
		TBLDOORDELIVERY=(TableLayout) getActivity().findViewById(R.id.TBLDOORDELIVERY);
		// The application object supplies the server address parts, the employee id and the IMEI
		// sent with each request.
		GF=(GlobalFunctions) getActivity().getApplicationContext();
		//DATE TIME PICKER
		myCalendar = Calendar.getInstance();
		fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		// Writes the pick back into myCalendar, so the next dialog opens on the date chosen last.
		d = new DatePickerDialog.OnDateSetListener() {			 
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear,
		                                  int dayOfMonth) {
				     // update year,month and day according to user selection
					  myCalendar.set(Calendar.YEAR, year);
	                  // DatePicker months are zero-based like Calendar.MONTH, so the value goes in
	                  // unchanged.
	                  myCalendar.set(Calendar.MONTH, monthOfYear);
	                  myCalendar.set(Calendar.DATE, dayOfMonth);
					  updateLabel(myCalendar);
		        }
		 
		        private void updateLabel(Calendar myCalendar) {
		        	edDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
		        }
		    };
		 
		    //display date picker dialog when the edittext is clicked
		    edDate.setOnClickListener(new View.OnClickListener() {               
		          @Override
		        public void onClick(View v) {
		        	// hide virtual keyboard
					  InputMethodManager imm = 
					  (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					  // Hides any keyboard the tap raised before the date dialog covers the field.
					  imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					  
				      // creating object of DatePickerDialog
				        new DatePickerDialog(getActivity(),d, 
						 myCalendar.get(Calendar.YEAR), 
						 myCalendar.get(Calendar.MONTH),
		                 myCalendar.get(Calendar.DATE)).show();
		        }
			});	
		    
		 // ON ITEM SELECTED OF SPINNERS
		    spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		        @Override
		        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		            // Position 0 is the prompt entry, drawn red until a real state is picked;
		            // child 0 is the view showing the selection.
		            if (position == 0) {
		                ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
		            } else {
		                ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
		            }
		            ((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
		            // Clears the old city and its suggestions so that a city from the previous
		            // state cannot carry over.
		            txtCity.setText("");
		            txtCity.setAdapter(null);
		            
			        // On the prompt entry nothing loads, and the city field stays empty with no
			        // adapter.
			        if (spnrState.getSelectedItem().equals("SELECT STATE")) {
		            	
		            }
		            else
		            {
		            	ReturnValue=CityClass.CITYList(getActivity(),spnrState.getSelectedItem().toString());	
		            	 // An empty list splits to a single empty string, so an empty Arr[0] means
		            	 // no cities are stored for that state.
		            	 Arr = ReturnValue.split(",");
		            	if (Arr[0].equals(""))
		            	{
		            		Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
		            	}
		            	else
		            	{
		            		List<String> wordList = Arrays.asList(Arr);
		                	ArrayAdapter<String> adapter = 
		                	new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,android.R.id.text1,wordList);
		                	txtCity.setAdapter(adapter);
		                  	// AutoCompleteTextView raises values below 1 to 1, so suggestions
		                  	// appear after the first typed character.
		                  	txtCity.setThreshold(0);
		                  	Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
		            	}
		            }
		        }
		        @Override
		        public void onNothingSelected(AdapterView<?> parent) {
		        }
		    });
		    
		//LOAD DOOR DELIVERY REPORT
		btnDisplay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only a non-empty city gates the request; the date is sent as it stands,
						// even when empty.
						if(((txtCity.getText().toString().length()>0)))
						{
									progressMessage = "Loading Door Delivery Report ...";
								    String strApiCall = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-MIS.aspx";
									try
									{
										Map<String, String> params = new HashMap<String, String>();
										params.put("App","MIS");
										params.put("CASE","DOORDELIVERY");
										params.put("CITY",txtCity.getText().toString());
										params.put("DATE",edDate.getText().toString());
										params.put("EMPID",GF.getEmpId().toString());
										params.put("IMEINo",GF.getIMEINo().toString());
										// A fresh random value makes each request's parameters
										// differ from those of the last one.
										params.put("ABC",String.valueOf(Math.random()));
										WatchVolleyResponse.with(getActivity()).toUrl(strApiCall).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
											@Override
										    public void preSendndRequestText() {
										    	// Non-cancelable, so the user waits; the success and
										    	// exception callbacks are what dismiss it.
										    	progressDialog = new ProgressDialog(getActivity());
										    	progressDialog.setIndeterminate(true);
										    	progressDialog.setCancelable(false);
										    	progressDialog.setIcon(R.drawable.digitalvrl);
										    	progressDialog.setTitle(R.string.app_name);
										    	progressDialog.setMessage(progressMessage);
										    	progressDialog.show();
										    }
										    
											@Override
											public void onServerRespondsWithSuccess(MResultText mResultText) {
								        		// This local Arr hides the field of the same name
								        		// for the rest of the callback.
								        		String[] Arr = new String[1];
								        		Arr[0]="";
												ReturnValue = mResultText.getResponseText();
				                				// Keeps only the text before an appended HTML page;
				                				// when the reply starts with "<!DOCTYPE" (i == 0) it
				                				// is kept whole.
				                				int i=ReturnValue.indexOf("<!DOCTYPE");
				                				if(i>0)
				                				{
				                					ReturnValue=ReturnValue.substring(0, i);
				                				}
				                				ReturnValue=ReturnValue.replace("\r\n\r\n", "");
				                				// Removes every old row, the header included, before
				                				// the new reply is drawn.
				                				while(TBLDOORDELIVERY.getChildCount()>0)
					    						{
				                    		 		TableRow tableRow = (TableRow) TBLDOORDELIVERY.getChildAt(0);
				                    		 		TBLDOORDELIVERY.removeView(tableRow); 
					    						}
				                				txtCityDetails.setText(txtCity.getText().toString());
				                				// A reply starting with "#" is a message for the
				                				// user, shown in a dialog in place of a table.
				                				if(ReturnValue.startsWith("#"))
				                        		{
				                					AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
				                					builder2.setMessage(ReturnValue)
					                				    .setTitle("Info")
					                				    .setCancelable(false)
					                				    .setIcon(R.drawable.digitalvrl)
					                				    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
					                				           public void onClick(DialogInterface dialog, int idd) {
					                				                dialog.cancel();
					                				           }
	                				           			});
				                					builder2.create().show();
				                        		}
				                				else
				                				{
				                					try{
					                    				int loopcount=0;
					                    				// Rows end with "~" and their fields are split on
					                    				// commas; "H1,H2~a,b~" gives two rows, and the first
					                    				// (loopcount 0) is styled as the header. A row
					                    				// without a closing "~" or with fewer than 11 fields
					                    				// throws, which ends the parsing; rows already added
					                    				// stay, and the message is shown as a toast.
					                    				while(ReturnValue.length()>0)
					                    			   	{
					                    			   		i=ReturnValue.indexOf("~");
					                    			   		Arr=ReturnValue.substring(0, i).split(",");
					                    			   		addpopupDetailRowToTable(Arr, 11,  loopcount);
					                    			   		ReturnValue=ReturnValue.substring(i+1);
					                    			   		loopcount=loopcount+1;
					                    			   	}
					                				}
					                			catch(Exception _ex)
					                			    {
					                				  Toast.makeText(getActivity(), "" + _ex.getMessage(), Toast.LENGTH_LONG).show();
					        			    		}
				                				}
									            // Runs after both the message path and the table
									            // path, so the dialog closes whatever the reply
									            // held.
									            if (progressDialog.isShowing()) {
									    			progressDialog.dismiss();
									    		}	    
									    		InputMethodManager imm = 
									    		(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
									    		imm.hideSoftInputFromWindow(txtCity.getWindowToken(), 0);
											}

											@Override
											public void onExceptionOccured(Exception exc) {
												// release the non-cancelable progress dialog on failure
												if (progressDialog != null && progressDialog.isShowing()) {
													progressDialog.dismiss();
												}
											}
										}).createRequet().sendRequestText();
									}
									catch(Exception _ex)
									{
										// Catches failures while the request is being built or
										// sent; errors from the server arrive in
										// onExceptionOccured instead.
										Toast.makeText(getActivity(), "TRY AFTER SOME TIME !!! "+_ex.getMessage().toString(), Toast.LENGTH_LONG).show();
									}
						}
						else
						{
							// Reached when the city field is empty; no request is made.
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							 builder.setMessage("State Not Selected / Report Type Not Selected.. ")	                     
								       .setTitle("Info")
								       .setIcon(R.drawable.digitalvrl)
								       .setCancelable(false)
								       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
								           public void onClick(DialogInterface dialog, int idd) {
								                dialog.cancel();
								           }
								       });
								AlertDialog alert = builder.create();	   	
							    alert.show();
						}
					}
				});
	}

	//ADD ROW TO TABLE
	public void addpopupDetailRowToTable(String[] Arr,int Count,int RowID) {
		//get font size from dimens.XML
		int intHeaderFont=(int)(getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
		// Dividing the pixel size by the density gives roughly dp for setTextSize, which reads sp;
		// 24 px at density 2.0 gives 12.
		int intSmallFont=(int)(getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
		 // The TableRow is taken out of the inflated rowview, and after its cells are filled it is
		 // appended to TBLDOORDELIVERY.
		 View row1 = ((LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
		 TableRow tr = (TableRow)row1.findViewById(R.id.rowdefault);
		 // Arr must hold at least Count entries, or the index throws; any fields past Count are
		 // ignored.
		 for(int i=0;i<Count;i++)
		 {
			View cellLayout2 = ((LayoutInflater)getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
			TextView View2 =(TextView)cellLayout2.findViewById(R.id.txtdefault);
			View2.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
			View2.setPadding(10, 10, 20, 10);
			View2.setGravity(Gravity.LEFT);
			View2.setTextSize(intSmallFont);
			View2.setText(Arr[i].toString());
			// Row 0 is the header, dark with white text in the header font; every later row is
			// white with dark text.
			if(RowID==0)
			{
				View2.setBackgroundColor(Color.parseColor("#363636"));
				View2.setTextColor(Color.parseColor("#FFFFFF"));
				View2.setTextSize(intHeaderFont);
			}
			else
			{
				View2.setBackgroundColor(Color.parseColor("#FFFFFF"));
				View2.setTextColor(Color.parseColor("#363636"));
			}
			tr.addView(cellLayout2);
		 }
		 TBLDOORDELIVERY.addView(tr);
	 
	}
 
	//ORIENTATION LOCK FUNCTION
		@Override
		public void onResume() {
			super.onResume();
			// The screen stays portrait while this fragment is shown; onPause releases the lock.
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		@Override
		public void onPause() {
			super.onPause();
			// Lets the sensor rotate the screen again once the fragment is no longer in front.
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		}
	   
}
