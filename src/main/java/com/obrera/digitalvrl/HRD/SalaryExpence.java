/*
 * Shows salary totals in a drill-down hierarchy of tables: state, then city, then branch, then the
 * rows inside one branch. The Show button posts a level-1 request and fills the main table.
 * Tapping the first cell of a data row opens a popup table holding the next level's results. All
 * four levels post to the same server page and differ only in the PRIORITY value and in which of
 * STATE, CITY and BRANCH carry real names. Each level parses the reply as "~"-terminated records
 * of comma-separated fields, and addDetailRowToTable turns each record into one row. The levels
 * share the progress dialog, the response buffer and the remembered state and city names.
 */
package com.obrera.digitalvrl.HRD;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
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

/**
 * Every request callback writes into the instance fields below, so they hold the most recent
 * request's dialog, text and popup tables.
 */
public class SalaryExpence extends Fragment {
	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them.
	 */
	public SalaryExpence() {
	}
	
	GlobalFunctions GF;
	/**
	 * TBLSALEXPENCE lives in the fragment layout; the other three tables are the table inside the
	 * most recently opened popup of the state, city and branch levels.
	 */
	TableLayout TBLSALEXPENCE, TBLDET, TBLCITY, TBLBRCH;
	TextView txtMessage, txtReport;
	/**
	 * Raw reply text. Each success callback cuts records off the front of it until it is empty.
	 */
	String ReturnValue;
	RepetativeClass RClass = new RepetativeClass();
	ProgressDialog progressDialog;
	/**
	 * Set before each request because preSendndRequestText reads it when it builds the dialog.
	 */
	String progressMessage;
	Spinner spnrReportOn;
	/**
	 * The most recent popup of each level. The cancel listeners dismiss whichever instance is
	 * stored here.
	 */
	PopupWindow pw,pwcity,pwbrch;
	Button btnShow;
	
	/**
	 * Names chosen at the upper levels. A city click needs MastState and a branch click needs both
	 * names; "." marks a level not yet chosen.
	 */
	String MastState="", MastCity="", MastBranch="";
	
	@Override
	public View onCreateView(LayoutInflater inflater, 
        ViewGroup container,
        Bundle savedInstanceState) {
			
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			View view = inflater.inflate(R.layout.hrd_salaryexpence, container, false);
			return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The application object is cast to GlobalFunctions, which holds the server address parts,
		// screen size, employee id and IMEI used in every request.
		GF = (GlobalFunctions)getActivity().getApplicationContext();
		
		// Views are looked up through the activity, so this runs only once the fragment view is in
		// the activity hierarchy, which onActivityCreated guarantees.
		TBLSALEXPENCE = (TableLayout)getActivity().findViewById(R.id.TBLSALEXPENCE);
		txtMessage = (TextView)getActivity().findViewById(R.id.txtMessage);
		spnrReportOn = (Spinner) getActivity().findViewById(R.id.spnrReportOn);
		txtReport = (TextView)getActivity().findViewById(R.id.txtReport);
		btnShow = (Button)getActivity().findViewById(R.id.btnShow);
		
		// Legend for the cells: the green part of a cell is the employee count and the red part is
		// the salary, matching the colours in addDetailRowToTable.
		txtMessage.setText(Html.fromHtml("<font color=#088A08><b>TOTAL EMPLOYEES</b></font> / <font color=#b02e0a><b>TOTAL SALARY</b></font>"));
		
		// The chosen label is sent verbatim as REPORTON by every level, and also shown in
		// txtReport after a load.
		final List<String> ReportType = Arrays.asList("PERMANENT EMPLOYEE", "TEMPORARY EMPLOYEE");
		ArrayAdapter<String> dataAdaptertxtReport = new ArrayAdapter<String>(getActivity(), R.layout.txtview , ReportType);
		dataAdaptertxtReport.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrReportOn.setAdapter(dataAdaptertxtReport);
		
		btnShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				progressMessage = "Loading Statewise Salary Details...";
				// All four levels build this same endpoint from the GF parts.
				String Url = GF.Serverhttp + "" + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
				Map<String, String> Params = new HashMap<String, String>();

				Params.put("App", "NEWEXECAPP");
				Params.put("CASE", "ALLSALARY");
				// Level 1 asks for every state, so the three location filters carry ALL
				// placeholders.
				Params.put("PRIORITY", "1");
				Params.put("REPORTON", spnrReportOn.getSelectedItem().toString());
				Params.put("STATE", "ALLSTATE");
				Params.put("CITY", "ALLCITY");
				Params.put("BRANCH", "ALLBRANCH");
				Params.put("EMPID", GF.getEmpId().toString());
				Params.put("IMEINO", GF.getIMEINo().toString());
				// A fresh random number on every call, so no two requests send identical
				// parameters.
				Params.put("ABC", String.valueOf(Math.random()));
				
				// The helper calls preSendndRequestText before sending and
				// onServerRespondsWithSuccess with the reply text.
				WatchVolleyResponse.with(getActivity())
					.toUrl(Url)
					.withParams(Params)
					.setCallBackText(new WatchVolleyResponse.ResponseText() {
							@Override
							public void preSendndRequestText() {
								// before volley request
								progressDialog = new ProgressDialog(getActivity());
								// The dialog can't be cancelled, so it stays up until the success
								// callback dismisses it.
								progressDialog.setIndeterminate(true);
								progressDialog.setCancelable(false);
								progressDialog.setIcon(R.drawable.digitalvrl);
								progressDialog.setTitle(R.string.app_name);
								progressDialog.setMessage(progressMessage);
								progressDialog.show();
							}

							@Override
							public void onServerRespondsWithSuccess(MResultText result) {
								// Success
								ReturnValue = result.getResponseText();

								// Anything from "<!DOCTYPE" onward is dropped so that only the
								// data part of the reply is parsed. A value of 0, meaning the
								// reply is pure markup, is left untouched.
								int StartPosition = ReturnValue.indexOf("<!DOCTYPE");
								if (StartPosition > 0) {
									ReturnValue = ReturnValue.substring(0, StartPosition);
								}
								// Blank-line pairs are removed so that they don't end up inside
								// the first field of a record.
								ReturnValue = ReturnValue.replace("\r\n\r\n", "");

								// Clear Table
					            while (TBLSALEXPENCE.getChildCount() >= 1)
					            {
					                // Each child is removed from index 0 until none remain, so
					                // repeated Show clicks replace the table instead of appending
					                // to it. Each child must be a TableRow for the cast to hold.
					                TableRow row = (TableRow) TBLSALEXPENCE.getChildAt(0);
					                TBLSALEXPENCE.removeView(row);
					            }
					            
				            	// A reply starting with "#" is a message from the server, not
				            	// data, and goes to the alert in the else branch.
				            	if (!ReturnValue.startsWith("#")) {									
				            		if (ReturnValue.startsWith("#")){
				            			AlertDialogManager alert = new AlertDialogManager();
											alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
				            		}else{
						            	// Initiate Variables							    		
							    	String StrArray[] = new String[1];
							    	String ArrDet[];
							    	
							    	try{									    		
							    		int iNoofRecord =0;
							    		// Parse each "~"-terminated record
								    	StrArray[0]="";
								    	// Example: "STATE,A,B~MH,10/5000,2/800~" gives a header
								    	// row STATE|A|B, then a data row for MH, and then the loop
								    	// ends on the empty remainder.
								    	while (ReturnValue.length()>0)
								    	{
									    	// If the last record has no "~", indexOf gives -1 and
									    	// substring throws. The catch below turns that into a
									    	// toast, and the rows added so far remain.
									    	int End = ReturnValue.indexOf("~");
									    	ArrDet = ReturnValue.substring(0, End).split(",");
							
									    	// iNoofRecord starts at 0, so the first record is
									    	// styled as the header row. Level 1 rows get PRIO "1",
									    	// so tapping them opens the state popup.
									    	addDetailRowToTable(ArrDet, ArrDet.length, iNoofRecord, TBLSALEXPENCE, "1", "#e9faea");
									    	iNoofRecord=iNoofRecord+1;
				
									    	ReturnValue = ReturnValue.substring(End+1);						    	
								    	}
							    	}catch (Exception ex){
							    		// Any parse or formatting error, including a cell without
							    		// "/", is shown as a long toast holding the exception
							    		// message.
							    		Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
							    	}
						        }
									
									
								}else{
									// The server's "#" message is shown as an info alert, and no
									// rows are added.
									AlertDialogManager alert = new AlertDialogManager();
										alert.showAlertDialog(getActivity(), "Info",
										ReturnValue, true);
					        	}		
								
								// Only the top level makes txtReport blink with the chosen report
								// type, and only if the dialog is still showing.
								if (progressDialog.isShowing()) {
									progressDialog.dismiss();
									txtReport.setText(spnrReportOn.getSelectedItem().toString());
									//Animation
									Animation anim = new AlphaAnimation(0.0f, 1.0f);
									// Alpha runs from 0 to 1 over 1000 ms, starts after 20 ms,
									// then reverses without end, so the label keeps fading in and
									// out.
									anim.setDuration(1000);
									anim.setStartOffset(20);
									anim.setRepeatMode(Animation.REVERSE);
									anim.setRepeatCount(Animation.INFINITE);
									txtReport.startAnimation(anim);
								}
								
							}
							
							@Override
							public void onExceptionOccured(Exception exception) {
								// Exception Occur
							}
							
						})
						.createRequet().sendRequestText();
			}
		});	
		
	}

	// Add Row to Data Table
	public void addDetailRowToTable(String[] Job, int Length, int Count, TableLayout TBL, final String PRIO, String BGColor) {

		// Pixel dimension divided by density gives a value that setTextSize reads as sp. For
		// example, 24 px at density 2.0 gives 12. The int cast truncates any fraction.
		float Textsize = getResources().getDimension(R.dimen.Text_SmallFont)/ getResources().getDisplayMetrics().density;
		int Textsize1 = (int) Textsize;
		LayoutInflater mInflater;

		mInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The row comes from the rowview layout, and each cell comes from a fresh txtview
		// inflation, so the cells don't share a view.
		View initView= mInflater.inflate(R.layout.rowview, null);
		TableRow ActTableRow = (TableRow)initView.findViewById(R.id.rowdefault);

		// Length is always the record's field count, so a record with fewer fields than the header
		// gives a shorter row.
		for (int column = 0; column < Length; column++) {
			mInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View initView1= mInflater.inflate(R.layout.txtview, null);
			TextView ActText = (TextView)initView1.findViewById(R.id.txtdefault);
			ActText.setPadding(10, 10, 20, 10);
			// The name column is left-aligned and value columns are right-aligned. Header cells
			// are centred again below.
			if (column == 0) {
				ActText.setTextColor(Color.parseColor("#363636"));
				ActText.setGravity(Gravity.LEFT);
			} else {
				ActText.setTextColor(Color.parseColor("#363636"));
				ActText.setGravity(Gravity.RIGHT);
			}

			// Even-numbered columns of data rows get the level's tint, which stripes the table by
			// column. Header cells are skipped here because the header styling below takes over.
			if (column % 2 == 0) {
				if (Count != 0) {
					ActText.setBackgroundColor(Color.parseColor(BGColor));
				}
			}

			// Record 0 is the header: dark row, white centred text, and every field shown as plain
			// text without the "/" split.
			if (Count == 0) {
				ActTableRow.setBackgroundColor(Color.parseColor("#363636"));
				ActText.setTextColor(Color.parseColor("#FFFFFF"));
				ActText.setTextSize(Textsize1);
				ActText.setGravity(Gravity.CENTER);
				ActText.setText(Job[column].toString());
			} else {
				// Data rows set a white row background, so the tint appears only on the
				// even-numbered cells.
				ActTableRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
				ActText.setTextSize(Textsize1);
			}

			// Only the first cell of a data row is clickable, and its text is the name passed to
			// the next level.
			if (column == 0 && Count != 0) {
				ActText.setText(Job[column].toString());
				
			     // The name is copied into a final local because the anonymous listener can't read
			     // the loop variables.
			     final String Item = Job[0].toString();
			     
			     ActText.setOnClickListener(new View.OnClickListener()
			      {
			      public void onClick(View v)
			      {
			    	 // PRIO tells which level the row belongs to and so which popup the tap opens.
			    	 // PRIO "4" matches no branch, so branch-level names do nothing when tapped.
			    	 if (PRIO.equals("1")){
			    		 initiatePopupWindow(Item);
			    		 // The deeper names are reset to "." so that a new state choice clears the
			    		 // earlier city and branch.
			    		 MastState = Item;
			    		 MastCity=".";
			    		 MastBranch=".";
			    	 } else if (PRIO.equals("2")){
			    		 // The city popup needs the state remembered from the level-1 tap, so the
			    		 // levels have to be visited in order.
			    		 initiatePopupWindowCity(MastState, Item);
			    		 MastCity=Item;
			    		 MastBranch=".";
			    	 } else if (PRIO.equals("3")){
			    		 initiatePopupWindowBranch(MastState, MastCity, Item);
			    		 MastBranch=Item;
			    	 }
			      }
			      });				
			} else {
				// Empty fields in data rows leave the cell blank.
				if (Count != 0 && (Job[column].toString().length() > 0)) {
					String Val = "";
					if (!PRIO.equals("4")){
					// Example: "12/345000" shows "12 " in green and "345000" in red. A value
					// without "/" makes indexOf return -1 and substring throw, which the caller's
					// catch reports.
					int StartPosition = Job[column].toString().indexOf("/");
					Val = "<font color=#088A08><b>"+Job[column].toString().substring(0, StartPosition)+" </b></font>"
							+" / <font color=#b02e0a><b><align=justify>"+Job[column].toString().substring((StartPosition+1))+"</align></b></font>";
					}else{
						// Branch-level values aren't split, so the whole field is shown in red.
						Val = "<font color=#b02e0a><b><align=justify>"+Job[column].toString()+"</align></b></font>";
					}
					ActText.setText(Html.fromHtml(Val));
				}
			}
			ActTableRow.addView(initView1);
		}
		ActTableRow.setPadding(10, 10, 10, 10);
		// TBL is the main table or the popup table given by the caller, so the same builder serves
		// all four levels.
		TBL.addView(ActTableRow);
	}
	
	/**
	 * Closes the state popup that pw currently references.
	 */
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			pw.dismiss();
		}
	};
	
	/**
	 * Opens the state popup, then fills it from a level-2 request for the state Stname. Any
	 * exception while building it is caught and ignored, so a failure leaves the popup as far as
	 * it got.
	 */
	private void initiatePopupWindow(String Stname) {
		try {
	    //We need to get the instance of the LayoutInflater, use the context of this activity
	    // Inflate the view from a predefined XML layout
	    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // The popup is focusable and sized from GF's screen size, 50 px narrower and 200 px
	    // shorter. A 1080×1920 screen gives 1030×1720, centred.
	    View layout = inflater.inflate(R.layout.popup_tblwindow,
	                                   (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
	    // create a PopupWindow slightly smaller than the screen
	    pw = new PopupWindow(layout, GF.getScreenwidth()- 50, GF.getScreenHeight() - 200, true);
	    // display the popup in the center
	    pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
	    
	    TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
	    // The popup's table is stored in a field so that the asynchronous success callback can add
	    // rows to it.
	    TBLDET = (TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
	    txtMessage.setVisibility(View.GONE);
	    Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
	  
		// The header text size uses the same pixel-to-density conversion as the detail rows.
		float Textsize1 = getResources().getDimension(R.dimen.Text_HeaderFont)/ getResources().getDisplayMetrics().density;
		int TextsizeHead = (int) Textsize1;
		
		float Textsize2 = getResources().getDimension(R.dimen.Text_SmallFont)/ getResources().getDisplayMetrics().density;
		int TextsizeDet = (int) Textsize2;
		
		//Add Header
		TableRow ActTableRow = new TableRow(getActivity().getBaseContext());
		// The title row is built in code instead of from rowview, so it doesn't take the header
		// styling used for record 0.
		ActTableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT));
		ActTableRow.setPadding(10, 0, 10, 0);
		ActTableRow.setGravity(Gravity.CENTER_VERTICAL);
		 
		TextView ActText = new TextView(getActivity().getBaseContext());
		ActText.setPadding(10, 20, 20, 20);
		ActText.setTextColor(Color.parseColor("#0000FF"));
		ActText.setGravity(Gravity.LEFT);
		ActText.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));    	
		ActText.setTextSize(TextsizeHead);
		ActText.setText(Stname + " SALARY DETAILS");
		
		TableRow.LayoutParams params = (TableRow.LayoutParams) ActText.getLayoutParams();
		// A span of 10 lets the title stretch across up to ten data columns instead of widening
		// the first column.
		params.span = 10;
		ActText.setLayoutParams(params);  
		
		ActTableRow.addView(ActText);
		TBLDET.addView(ActTableRow);
		
		// The message is stored before the request because the dialog reads it in
		// preSendndRequestText.
		progressMessage = "Loading " + Stname + " salary details...";
		String Url = GF.Serverhttp + "" + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
		Map<String, String> Params = new HashMap<String, String>();

		Params.put("App", "NEWEXECAPP");
		Params.put("CASE", "ALLSALARY");
		// Level 2 names the state and leaves city and branch as ALL.
		Params.put("PRIORITY", "2");
		Params.put("REPORTON", spnrReportOn.getSelectedItem().toString());
		Params.put("STATE", Stname);
		Params.put("CITY", "ALLCITY");
		Params.put("BRANCH", "ALLBRANCH");
		Params.put("EMPID", GF.getEmpId().toString());
		Params.put("IMEINO", GF.getIMEINo().toString());
		Params.put("ABC", String.valueOf(Math.random()));

		WatchVolleyResponse.with(getActivity())
			.toUrl(Url)
			.withParams(Params)
			.setCallBackText(new WatchVolleyResponse.ResponseText() {
				@Override
				public void preSendndRequestText() {
					// before volley request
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
					// Success
					ReturnValue = result.getResponseText();

					// The reply is cleaned in the same way as at level 1. The title row already in
					// the table is kept, so the data starts below it.
					int StartPosition = ReturnValue.indexOf("<!DOCTYPE");
					if (StartPosition > 0) {
						ReturnValue = ReturnValue.substring(0, StartPosition);
					}
					ReturnValue = ReturnValue.replace("\r\n\r\n", "");

					
					if (!ReturnValue.startsWith("#")) {									
		            		if (ReturnValue.startsWith("#")){
		            			AlertDialogManager alert = new AlertDialogManager();
									alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
		            		}else{
				            	// Initiate Variables							    		
					    	String StrArray[] = new String[1];
					    	String ArrDet[];
					    	
					    	try{									    		
					    		int iNoofRecord =0;
					    		// Parse each "~"-terminated record
						    	StrArray[0]="";
						    	// Records are split on "~" and ",", as at level 1, and each record
						    	// becomes one row.
						    	while (ReturnValue.length()>0)
						    	{
							    	int End = ReturnValue.indexOf("~");
							    	ArrDet = ReturnValue.substring(0, End).split(",");
					
							    	// The rows get PRIO "2", so tapping a name opens the city
							    	// popup.
							    	addDetailRowToTable(ArrDet, ArrDet.length, iNoofRecord, TBLDET, "2", "#F5DA81");
							    	iNoofRecord=iNoofRecord+1;
		
							    	ReturnValue = ReturnValue.substring(End+1);						    	
						    	}
					    	}catch (Exception ex){
					    		// Parse errors are reported as a long toast, as at level 1.
					    		Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
					    	}
				        }								
					} else{
							AlertDialogManager alert = new AlertDialogManager();
								alert.showAlertDialog(getActivity(), "Info",
								ReturnValue, true);
		        	}		
					
					// Popup levels only dismiss the dialog; they don't animate txtReport.
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					
				}
				
				@Override
				public void onExceptionOccured(Exception exception) {
					// Exception Occur
				}
				
			})
			.createRequet().sendRequestText();	
					
	    // dismiss the popup window when the cancel button is clicked
	    cancelButton.setOnClickListener(cancel_button_click_listener);
	    
	    } catch(Exception e){
	    	
	    } 
	}
	
	/**
	 * Closes the city popup that pwcity currently references.
	 */
	private View.OnClickListener cancel_citybutton_click_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			pwcity.dismiss();
		}
	};
	
	/**
	 * Same flow as the state popup, one level deeper: the request sends both names and the rows go
	 * to TBLCITY.
	 */
	private void initiatePopupWindowCity(String Stname, String Citname) {
		try {
	    //We need to get the instance of the LayoutInflater, use the context of this activity
	    // Inflate the view from a predefined XML layout
	    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(R.layout.popup_tblwindow,
	                                   (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
	    // create a PopupWindow slightly smaller than the screen
	    pwcity = new PopupWindow(layout, GF.getScreenwidth()- 50, GF.getScreenHeight() - 200, true);
	    // display the popup in the center
	    pwcity.showAtLocation(layout, Gravity.CENTER, 10, 10);
	    
	    TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
	    // The same popup layout and table id are reused, and the table is kept in its own field.
	    TBLCITY = (TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
	    txtMessage.setVisibility(View.GONE);
	    Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
	  
		float Textsize1 = getResources().getDimension(R.dimen.Text_HeaderFont)/ getResources().getDisplayMetrics().density;
		int TextsizeHead = (int) Textsize1;
		
		float Textsize2 = getResources().getDimension(R.dimen.Text_SmallFont)/ getResources().getDisplayMetrics().density;
		int TextsizeDet = (int) Textsize2;
		
		//Add Header
		TableRow ActTableRow = new TableRow(getActivity().getBaseContext());
		ActTableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT));
		ActTableRow.setPadding(10, 0, 10, 0);
		ActTableRow.setGravity(Gravity.CENTER_VERTICAL);
		 
		TextView ActText = new TextView(getActivity().getBaseContext());
		ActText.setPadding(10, 20, 20, 20);
		ActText.setTextColor(Color.parseColor("#0000FF"));
		ActText.setGravity(Gravity.LEFT);
		ActText.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));    	
		ActText.setTextSize(TextsizeHead);
		ActText.setText(Citname + " SALARY DETAILS");
		
		TableRow.LayoutParams params = (TableRow.LayoutParams) ActText.getLayoutParams();
		params.span = 10;
		ActText.setLayoutParams(params);  
		
		ActTableRow.addView(ActText);
		TBLCITY.addView(ActTableRow);
		
		progressMessage = "Loading " + Citname + " salary details...";
		String Url = GF.Serverhttp + "" + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
		Map<String, String> Params = new HashMap<String, String>();

		Params.put("App", "NEWEXECAPP");
		Params.put("CASE", "ALLSALARY");
		// Level 3 names both state and city, and leaves branch as ALL.
		Params.put("PRIORITY", "3");
		Params.put("REPORTON", spnrReportOn.getSelectedItem().toString());
		Params.put("STATE", Stname);
		Params.put("CITY", Citname);
		Params.put("BRANCH", "ALLBRANCH");
		Params.put("EMPID", GF.getEmpId().toString());
		Params.put("IMEINO", GF.getIMEINo().toString());
		Params.put("ABC", String.valueOf(Math.random()));

		WatchVolleyResponse.with(getActivity())
			.toUrl(Url)
			.withParams(Params)
			.setCallBackText(new WatchVolleyResponse.ResponseText() {
				@Override
				public void preSendndRequestText() {
					// before volley request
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
					// Success
					ReturnValue = result.getResponseText();

					int StartPosition = ReturnValue.indexOf("<!DOCTYPE");
					if (StartPosition > 0) {
						ReturnValue = ReturnValue.substring(0, StartPosition);
					}
					ReturnValue = ReturnValue.replace("\r\n\r\n", "");

					
					if (!ReturnValue.startsWith("#")) {									
		            		if (ReturnValue.startsWith("#")){
		            			AlertDialogManager alert = new AlertDialogManager();
									alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
		            		}else{
				            	// Initiate Variables							    		
					    		String StrArray[] = new String[1];
					    	String ArrDet[];
					    	
					    	try{									    		
					    		int iNoofRecord =0;
					    		// Parse each "~"-terminated record
						    	StrArray[0]="";
						    	while (ReturnValue.length()>0)
						    	{
							    	int End = ReturnValue.indexOf("~");
							    	ArrDet = ReturnValue.substring(0, End).split(",");
					
							    	// The rows get PRIO "3", so tapping a name opens the branch
							    	// popup with the remembered state and city.
							    	addDetailRowToTable(ArrDet, ArrDet.length, iNoofRecord, TBLCITY, "3", "#A9E2F3");
							    	iNoofRecord=iNoofRecord+1;
		
							    	ReturnValue = ReturnValue.substring(End+1);						    	
						    	}
					    	}catch (Exception ex){
					    		Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
					    	}
				        }								
					} else{
							AlertDialogManager alert = new AlertDialogManager();
								alert.showAlertDialog(getActivity(), "Info",
								ReturnValue, true);
		        	}		
					
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					
				}
				
				@Override
				public void onExceptionOccured(Exception exception) {
					// Exception Occur
				}
				
			})
			.createRequet().sendRequestText();	
					
	    // dismiss the popup window when the cancel button is clicked
	    cancelButton.setOnClickListener(cancel_citybutton_click_listener);
	    
	    } catch(Exception e){
	    	
	    } 
	}
	
	/**
	 * Closes the branch popup that pwbrch currently references.
	 */
	private View.OnClickListener cancel_brchbutton_click_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			pwbrch.dismiss();
		}
	};
	
	/**
	 * The last level: it requests one branch using all three names and fills TBLBRCH with rows
	 * that open no further popup.
	 */
	private void initiatePopupWindowBranch(String Stname, String Citname, String Brchname) {
		try {
	    //We need to get the instance of the LayoutInflater, use the context of this activity
	    // Inflate the view from a predefined XML layout
	    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View layout = inflater.inflate(R.layout.popup_tblwindow,
	                                   (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
	    // create a PopupWindow slightly smaller than the screen
	    pwbrch = new PopupWindow(layout, GF.getScreenwidth()- 50, GF.getScreenHeight() - 200, true);
	    // display the popup in the center
	    pwbrch.showAtLocation(layout, Gravity.CENTER, 10, 10);
	    
	    TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
	    // The table is stored in its own field so that the branch callback doesn't write into the
	    // state or city popup.
	    TBLBRCH = (TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
	    txtMessage.setVisibility(View.GONE);
	    Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
	  
		float Textsize1 = getResources().getDimension(R.dimen.Text_HeaderFont)/ getResources().getDisplayMetrics().density;
		int TextsizeHead = (int) Textsize1;
		
		float Textsize2 = getResources().getDimension(R.dimen.Text_SmallFont)/ getResources().getDisplayMetrics().density;
		int TextsizeDet = (int) Textsize2;
		
		//Add Header
		TableRow ActTableRow = new TableRow(getActivity().getBaseContext());
		ActTableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT));
		ActTableRow.setPadding(10, 0, 10, 0);
		ActTableRow.setGravity(Gravity.CENTER_VERTICAL);
		 
		TextView ActText = new TextView(getActivity().getBaseContext());
		ActText.setPadding(10, 20, 20, 20);
		ActText.setTextColor(Color.parseColor("#0000FF"));
		ActText.setGravity(Gravity.LEFT);
		ActText.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));    	
		ActText.setTextSize(TextsizeHead);
		ActText.setText(Brchname + " SALARY DETAILS");
		
		TableRow.LayoutParams params = (TableRow.LayoutParams) ActText.getLayoutParams();
		params.span = 10;
		ActText.setLayoutParams(params);  
		
		ActTableRow.addView(ActText);
		TBLBRCH.addView(ActTableRow);
		
		progressMessage = "Loading " + Brchname + " salary details...";
		String Url = GF.Serverhttp + "" + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
		Map<String, String> Params = new HashMap<String, String>();

		Params.put("App", "NEWEXECAPP");
		Params.put("CASE", "ALLSALARY");
		// Level 4 sends real values for all three location filters.
		Params.put("PRIORITY", "4");
		Params.put("REPORTON", spnrReportOn.getSelectedItem().toString());
		Params.put("STATE", Stname);
		Params.put("CITY", Citname);
		Params.put("BRANCH", Brchname);
		Params.put("EMPID", GF.getEmpId().toString());
		Params.put("IMEINO", GF.getIMEINo().toString());
		Params.put("ABC", String.valueOf(Math.random()));

		WatchVolleyResponse.with(getActivity())
			.toUrl(Url)
			.withParams(Params)
			.setCallBackText(new WatchVolleyResponse.ResponseText() {
				@Override
				public void preSendndRequestText() {
					// before volley request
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
					// Success
					ReturnValue = result.getResponseText();

					int StartPosition = ReturnValue.indexOf("<!DOCTYPE");
					if (StartPosition > 0) {
						ReturnValue = ReturnValue.substring(0, StartPosition);
					}
					ReturnValue = ReturnValue.replace("\r\n\r\n", "");

					
					if (!ReturnValue.startsWith("#")) {									
		            		if (ReturnValue.startsWith("#")){
		            			AlertDialogManager alert = new AlertDialogManager();
									alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
		            		}else{
				            	// Initiate Variables							    		
					    		String StrArray[] = new String[1];
					    	String ArrDet[];
					    	
					    	try{									    		
					    		int iNoofRecord =0;
					    		// Parse each "~"-terminated record
						    	StrArray[0]="";
						    	while (ReturnValue.length()>0)
						    	{
							    	int End = ReturnValue.indexOf("~");
							    	ArrDet = ReturnValue.substring(0, End).split(",");
					
							    	// PRIO "4" makes addDetailRowToTable show each value unsplit
							    	// and disables drill-down on the name cell.
							    	addDetailRowToTable(ArrDet, ArrDet.length, iNoofRecord, TBLBRCH, "4", "#F2F5A9");
							    	iNoofRecord=iNoofRecord+1;
		
							    	ReturnValue = ReturnValue.substring(End+1);						    	
						    	}
					    	}catch (Exception ex){
					    		Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
					    	}
				        }								
					} else{
							AlertDialogManager alert = new AlertDialogManager();
								alert.showAlertDialog(getActivity(), "Info",
								ReturnValue, true);
		        	}		
					
					// The dialog is dismissed as in the other popup levels.
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					
				}
				
				@Override
				public void onExceptionOccured(Exception exception) {
					// Exception Occur
				}
				
			})
			.createRequet().sendRequestText();	
					
	    // dismiss the popup window when the cancel button is clicked
	    cancelButton.setOnClickListener(cancel_brchbutton_click_listener);
	    
	    } catch(Exception e){
	    	
	    } 
	}
}
