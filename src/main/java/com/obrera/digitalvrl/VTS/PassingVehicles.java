/*
 * Shows a server report of vehicle counts, lets the user open the vehicles behind a count, and
 * lets some users change a vehicle's route. Pressing the show button posts the chosen vehicle type
 * and report kind. The reply has rows split by '~' and columns by ',', and it fills TBLFCLIST
 * through the row-returning addDetailRowToTable. Tapping a non-empty count cell calls
 * PASSINGVEH_CLICK, which opens popup pw and fills TBLDET through the void overload. There the
 * first column opens a map, and for permitted users the last column opens popup pwsub, whose save
 * button posts through SaveNewRoute. Both response loops share the parse fields toval, LRow, DDays
 * and the row counter i, and each handler resets i before parsing.
 */
package com.obrera.digitalvrl.VTS;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableLayout.LayoutParams;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MapsMarkerActivity;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PassingVehicles extends Fragment{
	
	/**
	 * Message shown by the report progress dialogs; it is set just before each request is sent,
	 * because preSendndRequestText reads it when the request starts.
	 */
	String ProgressMessage = "";
	
	/**
	 * TBLFCLIST is the main report table in the fragment layout; TBLDETSUB is the table inside the
	 * route-edit popup.
	 */
	TableLayout TBLFCLIST, TBLDETSUB;
	Button btnShowPassing;
	
	/**
	 * pw holds the drill-down popup and pwsub the route-edit popup; the cancel listeners below
	 * dismiss whichever popup the field holds when pressed.
	 */
	PopupWindow pw, pwsub;
	/**
	 * Parse state shared by both response loops: LRow is the current row text and toval the index
	 * of the '~' that ends it.
	 */
	String LRow = "";
	int toval=0;
	/**
	 * DDays holds the current row's columns; Header keeps the first row of the main list, whose
	 * column titles are handed to each row's click handler.
	 */
	String DDays[] = {""};
	String Header[] = {""};
	/**
	 * Row counter of the loop in progress; row 0 is styled as the header, so each success handler
	 * sets it back to 0 before parsing.
	 */
	int i=0;
	RepetativeClass RClass = new RepetativeClass();
	/**
	 * Text of the checked radio button; it stays empty until the user picks one, and the show
	 * button does nothing while it is empty.
	 */
	String VehType = "";
	RadioGroup RGPVehType;
	/**
	 * Last reply of a route save, after the DOCTYPE tail and CRLF pairs are removed.
	 */
	String ReturnValue;
	/**
	 * Table inside the current drill-down popup; PASSINGVEH_CLICK replaces it each time a popup
	 * opens.
	 */
	TableLayout  TBLDET;
	GlobalFunctions GF;
	ProgressDialog progressDialog;
	Spinner spnrReportOn;
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.vts_fcvehicles, container, false);
        return view; 
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState); 
        
        // GF is the application object cast to GlobalFunctions; it supplies the server address
        // parts, employee id, IMEI and screen size used below.
        GF = (GlobalFunctions)getActivity().getApplicationContext();
        // Views are looked up through the activity, so they must be in the activity's view tree by
        // the time this runs.
        btnShowPassing = (Button)getActivity().findViewById(R.id.btnShowPassing);
        TBLFCLIST = (TableLayout)getActivity().findViewById(R.id.TBLFCLIST);
        RGPVehType = (RadioGroup)getActivity().findViewById(R.id.RGPVehType);
        spnrReportOn = (Spinner)getActivity().findViewById(R.id.spnrReportOn);
        
        RGPVehType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The label text itself is sent as VEHTYPE, so the text on a radio button is part
				// of the request.
				RadioButton RBtn = (RadioButton)group.findViewById(checkedId);
				VehType = RBtn.getText().toString();
			}
		});
        
        
        // The order of these two entries matters: position 0 or 1 decides which columns are
        // clickable, what is sent as MTH and the popup title, while the entry text is sent as
        // REPORTON.
        List<String> listReportOn = Arrays.asList("MODEL WISE LIST ON FC DATE", "RTO CITY WISE LIST ON ISP DATE");
        ArrayAdapter<String> spinnerArrayAdapterReportOn = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, listReportOn);
        spinnerArrayAdapterReportOn.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item); 
        spnrReportOn.setAdapter(spinnerArrayAdapterReportOn);
        
        
        btnShowPassing.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(VehType.length()>0){
					 // Every request in this class goes to the same page; CASE selects the server
					 // action, and PARAM and MTH are '.' because the top-level list has no
					 // drill-down values.
					 String mUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
					 ProgressMessage = "pl wait..... Loading.";
					 Map<String, String> params = new HashMap<String, String>();
					 params.put("App", "JobShop");
					 params.put("CASE", "PASSING_VEHICLES-11082020");
					 params.put("VEHTYPE", VehType);
					 params.put("REPORTON", spnrReportOn.getSelectedItem().toString());
					 params.put("PARAM", ".");
					 params.put("MTH", ".");
					 params.put("EMPID", GF.getEmpId().toString()); 
					 params.put("IMEINO", GF.getIMEINo().toString()); 
					 // ABC carries a random number, so every request has a different parameter
					 // value.
					 params.put("ABC", String.valueOf(Math.random()));
					 
					 WatchVolleyResponse.with(getActivity())
					 .toUrl(mUrl)
					 .withParams(params)
					 .setCallBackText(new WatchVolleyResponse.ResponseText() {
						   	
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
							public void onServerRespondsWithSuccess(MResultText responseText) {
								progressDialog.dismiss();
								String xml = responseText.getResponseText();
								
								// Only a DOCTYPE found after the start is cut off, keeping the
								// text before it; with none, or one at index 0, the reply is kept
								// whole.
								int x1 = xml.indexOf("<!DOCTYPE");
								if (x1>0)
								{
									xml = xml.substring(0, x1);
								}
								i=0;
							    // Each CRLF pair sequence is removed before the rows are split.
							    String result = xml.replace("\r\n\r\n", "");
							    
							    // Clears the previous report by removing the child at index 0
							    // until none remain.
							    while(TBLFCLIST.getChildCount()>=1)
							    {
							    	TableRow row = (TableRow)TBLFCLIST.getChildAt(0);
							    	TBLFCLIST.removeView(row);
							    }
							     
							     // A reply starting with '#' is shown as a message instead of
							     // being parsed as rows.
							     if(result.startsWith("#")){
							    	 
							    	 Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
							    	 
							     }else{
							    
							    try {
							    	
										// rows are separated by "~", columns by ","
										while (result.length()>0) {
											
											String subresult = "";
											// Each row, the last one included, must end with '~':
											// when none is left, indexOf gives -1, substring
											// throws, and the catch shows the exception text while
											// rows already added stay. Example: 'MODEL,A,B~X,3,0~'
											// gives the header row [MODEL, A, B] and one data row
											// [X, 3, 0].
											toval=result.indexOf("~");
											LRow=result.substring(0 ,toval );
											DDays = LRow.split(",");
												
											// The first row is kept as Header so data rows can
											// pass their column titles to their click handlers.
											if(i==0){
												Header = DDays;
													}
											
											// The returned row is added here; even data columns
											// are shaded '#E6E6E6'.
											TableRow row = addDetailRowToTable(DDays, DDays.length, i, "PASSINGVEH", "#E6E6E6", Header);
											TBLFCLIST.addView(row);
											
											// Moves past the '~' to the next row.
											subresult=result.substring(toval+1);
											result = subresult ;
											i++;
										}
									
									
									} catch (Exception e) {
										Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
									}
							    
							     }
							}
							
							@Override
							public void onExceptionOccured(Exception exception) {
							}
					 		}).createRequet().sendRequestText();
					 
				}
			}
		});
        
        
        
	}

	
	/**
	 * Builds one row of the main report and returns it for the caller to add. Row 0 gets a dark
	 * background with white text; other rows get a white background with even-numbered cells
	 * shaded in Strbg. Column 0 is left aligned and all other columns right aligned. For report 0,
	 * cells from column 2 on become clickable when not empty, and for report 1 cells from column 1
	 * on; a click opens the drill-down for that row and column.
	 */
	public TableRow addDetailRowToTable(final String [] Job, final int ColumnCount, int Rows, String TblID,String Strbg, String Head[])
	{
		float head_size =getActivity().getResources().getDimension(R.dimen.Text_HeaderFont);
		float den = getActivity().getResources().getDisplayMetrics().density ;
		// The small font dimension is in pixels; dividing by density gives a number that
		// setTextSize treats as sp.
		final int T_size = (int) ((getActivity().getResources().getDimension(R.dimen.Text_SmallFont)) / den);
		LayoutInflater inflater1 =  (LayoutInflater)(getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		View rawview = inflater1.inflate(R.layout.rowview, null);
		TableRow B1Row = (TableRow)rawview.findViewById(R.id.rowdefault);
		
		
		GF=GlobalFunctions.getInstance();
		
		for(int j=0;j<ColumnCount;j++)
		{
			// Copy of j for the click handler, which runs later and needs the column it was built
			// for.
			final int finalJ=j;
			View txtview = inflater1.inflate(R.layout.txtview, null);
			TextView t1 = (TextView)txtview.findViewById(R.id.txtdefault);
			t1.setPadding(10, 10, 20, 10);
			t1.setTextColor(Color.parseColor("#363636"));
			t1.setGravity(Gravity.LEFT);  
			// Only even columns of data rows get the Strbg shade; the row background is set on
			// every pass, always to the same colour for a given row.
			if(j%2 == 0)
			{
				if(Rows!=0)
					{
						t1.setBackgroundColor(Color.parseColor(Strbg));
					}
				if (Rows==0){
					B1Row.setBackgroundColor(Color.parseColor("#363636"));
					t1.setTextColor(Color.parseColor("#FFFFFF"));
					t1.setTextSize(T_size);
				}else{
					B1Row.setBackgroundColor(Color.parseColor("#FFFFFF"));
					t1.setTextSize(T_size);
				}
			}
			else
			{
				if (Rows==0){
					B1Row.setBackgroundColor(Color.parseColor("#363636"));
					t1.setTextColor(Color.parseColor("#FFFFFF"));
					t1.setTextSize(T_size);
				}else{
						B1Row.setBackgroundColor(Color.parseColor("#FFFFFF"));
						t1.setTextSize(T_size);
				}
				
			}
			 
			if (j!=0){
				t1.setGravity(Gravity.RIGHT); 
			}
  
			 
			 // The spinner position is read while the row is built: report 0 leaves columns 0 and
			 // 1 unclickable, report 1 only column 0.
			 if(spnrReportOn.getSelectedItemPosition() == 0 && j>=2
			    || spnrReportOn.getSelectedItemPosition() == 1 && j>=1){
				 if(!Job[j].toString().equals("")){
		    	
						t1.setOnClickListener(new View.OnClickListener() {
		    		
			 			@SuppressLint("NewApi")
						@Override
			 			public void onClick(View v) {
			 				 
			 				try{
		    					
		    					String rowName = Job[0].toString();
		    					String val = Job[finalJ].toString();
		    					// Only the part of column 0 before the first '@' names the row in
		    					// the drill-down; 'X@7' gives 'X', and a value without '@' is used
		    					// whole.
		    					String p[] = rowName.split("@");
		    					rowName = p[0];
		    					 
		    					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		    					java.util.Date date = new java.util.Date();
		    					Calendar calendar = Calendar.getInstance();
		    					calendar.setTime(date);
		    					
		    			        int monthvalue;
		    			        int yearvalue;
		    			        // The base month is one month before now; Calendar keeps the day
		    			        // of month and clamps it when the earlier month is shorter.
		    			        calendar.add(Calendar.MONTH, -1);
		    			        Date datefrommonthscount = calendar.getTime();
		    			        
		    			        calendar.setTime(datefrommonthscount);
		    			        monthvalue = calendar.get(Calendar.MONTH);
		    			        yearvalue = calendar.get(Calendar.YEAR);
		    					
		    					// Worked example: if the current month is M, column 2 gives M-1,
		    					// column 3 gives M and column 5 gives M+2; in report 1, column 1
		    					// gives M-2.
		    					LocalDate dt=null;
		    					// The date is only built on API 26 or newer, where java.time
		    					// exists; otherwise dt stays null and the click ends in the catch
		    					// below.
		    					if (Build.VERSION.SDK_INT >= 26) {

		    					     dt = LocalDate.parse(sdf.format(datefrommonthscount));
		    					}
		    					// month columns start at index 2, beginning with last month
		    					dt= dt.plusMonths(finalJ - 2);
		    					
		    					// Counts of zero or less open nothing; non-numeric text throws
		    					// NumberFormatException, which the catch turns into a toast.
		    					int intVal = Integer.valueOf(val);
		    					if(intVal>0){
		    					  
		    					// Also passes the column title from the header row, which report 1
		    					// sends as MTH instead of the date.
		    					PASSINGVEH_CLICK(rowName, dt, Head[finalJ].toString());
		    					}
		    			 }catch(Exception e){
		    				 Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
		    			 }
			 				
			 				
			 			}
					});
					
		    	}
			 }
			// Text is set on every cell, clickable or not; the wrapper view inflated from txtview
			// is what joins the row.
			t1.setText(Job[j].toString());
			B1Row.addView(txtview);
			}
		
		B1Row.setPadding(10, 10, 10, 10);
		
		return B1Row;
	} 
	
	
	 /**
	  * Dismisses the drill-down popup held in pw, which is the one from the latest
	  * PASSINGVEH_CLICK.
	  */
	 private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pw.dismiss();
			}
		};
		
		/**
		 * Dismisses the route-edit popup held in pwsub, the latest one opened by
		 * initiatePopupWindow.
		 */
		private View.OnClickListener cancel_button_click_listener_pwsub = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pwsub.dismiss();
			}
		};
	
	
	/**
	 * Opens the detail popup and requests the vehicles behind a tapped count. columnMonth is the column's
	 * month, used for report 0. Param is the column title, used for report 1.
	 */
	private void PASSINGVEH_CLICK(String rowName, LocalDate columnMonth, String Param){
		
		

    	// The popup appears at once with a title row; the vehicle rows are added below it only
    	// when the server replies.
    	try {
    		
    		
	    	LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService (Context.LAYOUT_INFLATER_SERVICE); 
			View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup)getActivity().findViewById(R.id.rltblpopwindow));
			// The size follows the screen size from GF, 50 pixels narrower and 200 shorter; the
			// true flag makes the popup focusable.
			pw = new PopupWindow(layout, GF.getScreenwidth() - 50 , GF.getScreenHeight() - 200, true);
			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
	    	TextView txtMessage = (TextView)layout.findViewById(R.id.txtMessage);
	    	TBLDET = (TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
	    	txtMessage.setText("** Click On VehNo to View in MAP");
	    	
	    	Button btncancel = (Button) layout.findViewById(R.id.end_data_send_button);
	    	
            
	    	// This formatter prints month first, for example "06-2024".
	    	java.time.format.DateTimeFormatter MM_yyyy = 
	    			java.time.format.DateTimeFormatter.ofPattern("MM-yyyy");  
	    	
	    	float head_size =getResources().getDimension(R.dimen.Text_HeaderFont);
			float den = getResources().getDisplayMetrics().density ;
			final int T_size = (int) ((getResources().getDimension(R.dimen.Text_SmallFont)) / den);
			
			 
			TableRow tr1=new TableRow(getActivity().getBaseContext());
			 	 
			tr1.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, 
					LayoutParams.WRAP_CONTENT));
			tr1.setPadding(10, 0, 10, 0);
			tr1.setGravity(Gravity.CENTER_VERTICAL);  
	 
			TextView t2=new TextView(getActivity().getBaseContext());
			t2.setPadding(10, 20, 20, 20);
			t2.setTextColor(Color.parseColor("#0000FF"));
			t2.setGravity(Gravity.LEFT);
			t2.setLayoutParams(new TableRow.LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			 
			t2.setTextSize(T_size);
			 
				 // Both titles show columnMonth as MM-yyyy; only the prefix follows the report
				 // choice.
				 if(spnrReportOn.getSelectedItemPosition() == 0){
					 t2.setText("* MODEL " +rowName.toString() +" "+ columnMonth.format(MM_yyyy));
				 }else{
					 t2.setText("* RTO CITY - " +rowName.toString() +" "+ columnMonth.format(MM_yyyy));
				 } 
			 
			TableRow.LayoutParams params = (TableRow.LayoutParams) t2.getLayoutParams();
			// Spanning 3 columns keeps this single title cell from setting the width of the first
			// column of the vehicle rows below.
			params.span = 3;
			t2.setLayoutParams(params);
			tr1.addView(t2);
			
			TBLDET.addView(tr1);
	    	
			 String mUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
			 ProgressMessage = "pl wait..... Loading.";
			 Map<String, String> params1 = new HashMap<String, String>();
			 params1.put("App", "JobShop");
			 params1.put("CASE", "PASSING_VEHICLES-11082020");
			 params1.put("VEHTYPE", VehType);
			 params1.put("REPORTON", spnrReportOn.getSelectedItem().toString());
			 params1.put("PARAM", rowName);
			 // Report 0 sends the date in ISO form from LocalDate.toString (yyyy-MM-dd); report 1
			 // sends the header text of the tapped column.
			 if(spnrReportOn.getSelectedItemPosition() == 0){
				 params1.put("MTH", columnMonth.toString());
			 }else{
				 params1.put("MTH", Param);
			 }
			 params1.put("EMPID", GF.getEmpId().toString()); 
			 params1.put("IMEINO", GF.getIMEINo().toString()); 
			 params1.put("ABC", String.valueOf(Math.random()));
			 
			 WatchVolleyResponse.with(getActivity())
			 .toUrl(mUrl)
			 .withParams(params1)
			 .setCallBackText(new WatchVolleyResponse.ResponseText() {
				   	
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
					public void onServerRespondsWithSuccess(MResultText responseText) {
						 
						
						progressDialog.dismiss();
						// i restarts at 0, so the first reply row becomes the styled header of the
						// popup table, under the title row added earlier.
						i=0;
						String xml = responseText.getResponseText();
						
						int x1 = xml.indexOf("<!DOCTYPE");
						if (x1>0)
						{
							xml = xml.substring(0, x1);
						}
						
					    String result = xml.replace("\r\n\r\n", "");
					     
					     if(result.startsWith("#")){
					    	 
					    	 Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
					    	 
					     }else{
					    
					    try {
					    	
								// rows are separated by "~", columns by ","
								while (result.length()>0) {
									
									String subresult = "";
									toval=result.indexOf("~");
									LRow=result.substring(0 ,toval );
									DDays = LRow.split(",");

									// Rows go into TBLDET with '#CED8F6' shading; this overload
									// adds each row to the table itself.
									addDetailRowToTable(DDays, DDays.length, i, TBLDET, "#CED8F6");
									
									subresult=result.substring(toval+1);
									result = subresult ;
									i++;
								}
							
							
							} catch (Exception e) {
								Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
							}
					    
					     }
					     
					}
					
					@Override
					public void onExceptionOccured(Exception exception) {
					}
			 		}).createRequet().sendRequestText();
		  
         
			     // Closing goes through cancel_button_click_listener, which dismisses pw.
			     btncancel.setOnClickListener(cancel_button_click_listener);	
		}catch(Exception e){
			e.printStackTrace();
		}
	    	
	    
	}
	
	/**
	 * Builds one row of the drill-down table and adds it to mTb directly. Column 0 is left aligned
	 * and opens the vehicle on the map. Other columns are right aligned only when their text is
	 * all digits. Row 0 is dark with white text, and other rows are white with even columns shaded
	 * in Strbg. For a permitted user, the last column opens the route editor.
	 */
	@SuppressLint("NewApi")
	public void addDetailRowToTable(String Job[],int Col,int rowCount, TableLayout mTb, String Strbg){


		final int T_size = (int) ((getResources().getDimension(R.dimen.Text_SmallFont)) / getResources().getDisplayMetrics().density);
		LayoutInflater inflater1 =  (LayoutInflater)(getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		View rawview= inflater1.inflate(R.layout.rowview, null);
		TableRow B1Row = (TableRow)rawview.findViewById(R.id.rowdefault);
		 
		for(int j=0;j<Col;j++)
		{
			final int finalJ =j;
			
			View t1view = inflater1.inflate(R.layout.txtview, null);
			TextView t1 = (TextView)t1view.findViewById(R.id.txtdefault);
			t1.setPadding(10, 10, 20, 10);
			if(j==0){
				t1.setTextColor(Color.parseColor("#363636"));
				t1.setGravity(Gravity.LEFT);
			}else{
				// Digit-only text such as '42' aligns right; '12.5' or 'AB1' aligns left because
				// the dot and letters are not digits.
				boolean flg =  TextUtils.isDigitsOnly(Job[j].toString());
				t1.setTextColor(Color.parseColor("#363636"));
				if(flg){
					t1.setGravity(Gravity.RIGHT);
				}else{
					t1.setGravity(Gravity.LEFT);
				}
				
			} 
			if(j%2 == 0)
			 {
				if(rowCount!=0)
					{
						t1.setBackgroundColor(Color.parseColor(Strbg));
					}
			 }

			if (rowCount==0){
				B1Row.setBackgroundColor(Color.parseColor("#363636"));
				t1.setTextColor(Color.parseColor("#FFFFFF"));
				t1.setTextSize(T_size);
			}else{
					B1Row.setBackgroundColor(Color.parseColor("#FFFFFF"));
				 
					t1.setTextSize(T_size);
			}
			
			t1.setText(Job[j].toString());
			
			
			if(j==0){
				t1.setOnClickListener(new View.OnClickListener() {
					
				 			@Override
				 			public void onClick(View v) {
				 				
				 				// Only VehNo carries row data; every other extra is the string
				 				// '0'. The local i here is an Intent and hides the row-counter
				 				// field.
				 				Intent i = new Intent(getActivity(), MapsMarkerActivity.class);
								i.putExtra("lat", "0");
								i.putExtra("lng", "0");
								i.putExtra("PDFrom", "0");
								i.putExtra("PDTo", "0");
								i.putExtra("FromLoc", "0");
								i.putExtra("ToLoc", "0");
								i.putExtra("VehNo", Job[0].toString());
								i.putExtra("Model", "0");
								i.putExtra("VehFrom", "0");
								i.putExtra("VehTo", "0");
								i.putExtra("GPSTIME", "0");
								i.putExtra("PDNO", "0");
								i.putExtra("VehType", "0");
								i.putExtra("VehSpeed", "0");
								startActivity(i);
				 				
							}
						 });	
				    
			} 
			
			// The last column holds the current route; its click handler is attached only when the
			// employee id equals the value compared here or getSUser() returns 1, so for other
			// users it stays plain text.
			if(j == Col-1 ){
				
				
				if(GF.getEmpId().equals("11426") || GF.getSUser()==1){
							t1.setOnClickListener(new View.OnClickListener() {
							 			@Override
							 			public void onClick(View v) {
							 				
							 				String vehno = Job[0].toString();
							 				// Expects column 1 to begin with a date of at least 10
							 				// characters (such as yyyy-MM-dd). The header row and
							 				// rows with a shorter value are ignored.
							 				if(rowCount == 0 || Col < 2 || Job[1].toString().length() < 10) return;
							 				// The first 10 characters of column 1 are later sent
							 				// as FCEXPDATE.
							 				String FCDT = Job[1].toString().substring(0, 10);
							 				// The text of the tapped last-column cell becomes the
							 				// old route shown and sent by the editor.
							 				String OldRoute =Job[finalJ].toString();
							 				Toast.makeText(getActivity(), "" + vehno +" - "+ OldRoute, Toast.LENGTH_LONG).show();
							 				initiatePopupWindow(vehno, OldRoute, FCDT);
								 					
							 				
										}
									 }); 		 
					}
				}
			
			 
			B1Row.addView(t1view);
		}
		 
		B1Row.setPadding(10, 10, 10, 10);
	
		mTb.addView(B1Row);
		
	}
	
	/**
	 * Opens popup pwsub for one vehicle, with labelled rows for its number and current route, a
	 * route input with suggestions and a save button. Save posts through SaveNewRoute, and cancel
	 * closes pwsub.
	 */
	private void initiatePopupWindow(String vehno, String Route , String FCDT) {
		try {
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService (Context.LAYOUT_INFLATER_SERVICE); 
			View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup)getActivity().findViewById(R.id.rltblpopwindow));
			
			layout.setBackgroundColor(Color.parseColor("#F2F5A9"));
			 
			// The popup is half the screen height and 50 pixels narrower than the screen; every
			// row below is sized with pwsub.getWidth(), which returns this width.
			pwsub = new PopupWindow(layout, GF.getScreenwidth() - 50 , GF.getScreenHeight()/2, true);
			pwsub.setBackgroundDrawable(getResources().getDrawable(R.drawable.bubble_shadow));
			pwsub.showAtLocation(layout, Gravity.CENTER, 10, 10);
			TextView txtMessage = (TextView)layout.findViewById(R.id.txtMessage);
			TBLDETSUB = (TableLayout)layout.findViewById(R.id.TBLDARDETAILS);

			Button btncancel = (Button) layout.findViewById(R.id.end_data_send_button);
			 

			float head_size =getResources().getDimension(R.dimen.Text_HeaderFont);
			float den = getResources().getDisplayMetrics().density ;
			// Texts in this popup use the header font dimension rather than the small one,
			// converted to sp as elsewhere.
			final int T_size =(int) ((getResources().getDimension(R.dimen.Text_HeaderFont)) / den);
			float small_size = getResources().getDimension(R.dimen.Text_SmallFont);
			small_size = small_size / den;
			
			TableRow tr2=new TableRow(getActivity());
			tr2.setLayoutParams(new LayoutParams(
					pwsub.getWidth(), 
					LayoutParams.WRAP_CONTENT));
			tr2.setPadding(10, 0, 10, 0);
			tr2.setGravity(Gravity.LEFT); 
			
			TextView t2=new TextView(getActivity());
			t2.setPadding(10, 20, 20, 20);
			t2.setTextColor(Color.parseColor("#0000FF"));
			t2.setGravity(Gravity.LEFT);
			t2.setLayoutParams(new TableRow.LayoutParams(
					pwsub.getWidth(), 
					LayoutParams.WRAP_CONTENT));
			t2.setTextSize(T_size);
		 	t2.setText("VEHNO :"+ vehno);
			tr2.addView(t2);
			
			TBLDETSUB.addView(tr2);
			
			TableRow tr3=new TableRow(getActivity());
			tr3.setLayoutParams(new LayoutParams(
					pwsub.getWidth(), 
					LayoutParams.WRAP_CONTENT));
			tr3.setPadding(10, 0, 10, 0);
			tr3.setGravity(Gravity.LEFT);  
	 
			TextView t3=new TextView(getActivity());
			t3.setPadding(10, 20, 20, 20);
			t3.setTextColor(Color.parseColor("#0000FF"));
			t3.setGravity(Gravity.LEFT);
			t3.setLayoutParams(new TableRow.LayoutParams(
					pwsub.getWidth(), 
					LayoutParams.WRAP_CONTENT));
			t3.setTextSize(T_size);
			t3.setText("ROUTE . "+ Route);      
			 
			tr3.addView(t3);
			
			TBLDETSUB.addView(tr3);
			
			
			TableRow tr4=new TableRow(getActivity());
			tr4.setLayoutParams(new LayoutParams(
					pwsub.getWidth(), 
					LayoutParams.WRAP_CONTENT));
			tr4.setPadding(10, 0, 10, 0);
			tr4.setGravity(Gravity.CENTER_VERTICAL);  
			
			TextView t4=new TextView(getActivity());
			t4.setPadding(10, 5, 20, 5);
			t4.setTextColor(Color.parseColor("#FF0000"));
			t4.setGravity(Gravity.LEFT);
			t4.setLayoutParams(new TableRow.LayoutParams(
					pwsub.getWidth(), 
					LayoutParams.WRAP_CONTENT));
			t4.setTextSize(T_size);
			t4.setText("NEW ROUTE : ");      
			 
			tr4.addView(t4);
			
			TBLDETSUB.addView(tr4);
			 
			
			TableRow tr5=new TableRow(getActivity());
			tr5.setLayoutParams(new LayoutParams(
					pwsub.getWidth(), 
						100));
			tr5.setPadding(10, 0, 10, 0);
			tr5.setGravity(Gravity.CENTER_VERTICAL);  
			 
			final AutoCompleteTextView t5=new AutoCompleteTextView(getActivity());
			t5.setPadding(40, 5, 20, 5);
			t5.setTextColor(Color.parseColor("#000000"));
			t5.setGravity(Gravity.LEFT);
			t5.setLayoutParams(new TableRow.LayoutParams(
					pwsub.getWidth(), 
			80));
			t5.setTextSize(T_size);
			// Suggestions appear once two characters are typed.
			t5.setThreshold(2);
			t5.setText(""); 
			
			// TPTCITYList returns a comma-separated list; a first entry of 'NONE' means no
			// suggestions, and the field still takes free text.
			String ROUTERESP = RClass.TPTCITYList(getActivity());
			String PartyArray[] = ROUTERESP.split(",");
			if(!PartyArray[0].equals("NONE")){
				List<String> list = Arrays.asList(PartyArray);
		         
		        ArrayAdapter<String> StartCITY = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, android.R.id.text1,list);
		           
		           StartCITY.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		           t5.setAdapter(StartCITY);
			}
		

			tr5.addView(t5);
			
			TBLDETSUB.addView(tr5);
			
			TableRow tr6=new TableRow(getActivity());
			tr6.setLayoutParams(new LayoutParams(
					pwsub.getWidth(), 
					LayoutParams.WRAP_CONTENT));
			tr6.setPadding(10, 0, 10, 0);
			tr6.setGravity(Gravity.CENTER_VERTICAL);  
			 
			Button t6=new Button(getActivity());
			t6.setPadding(10, 5, 20, 5);
			t6.setTextColor(Color.parseColor("#00AA00"));
			t6.setGravity(Gravity.CENTER);
			t6.setLayoutParams(new TableRow.LayoutParams(
					pwsub.getWidth(), 
					LayoutParams.WRAP_CONTENT));
			t6.setTextSize(T_size);
			t6.setText("SAVE ROUTE");      
			  
			t6.setOnClickListener(new View.OnClickListener() {
				
	 			@Override
	 			public void onClick(View v) {
	 				// An empty field sends nothing; any non-empty text is saved, even text that is
	 				// not among the suggestions.
	 				if(t5.getText().length()>0){
	 					ProgressMessage = "Saving New Route..." ;
	 				String mUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
	 				SaveNewRoute(mUrl, vehno, Route, t5.getText().toString(), FCDT);
	 				}
					
				}
			});
			
			tr6.addView(t6);
			
			
			TBLDETSUB.addView(tr6);
			
			
	    	btncancel.setOnClickListener(cancel_button_click_listener_pwsub);
			
		}catch(Exception ex){
			ex.printStackTrace();
		}
		 
	}

	/**
	 * Posts the route change for vehno with CASE FCROUTE, the old and new route and the FC date,
	 * then shows the server's text in an alert. The popup closes only when the reply does not
	 * start with '#', so after such a reply the user can edit and save again.
	 */
	private void SaveNewRoute(String Url, String vehno, String Route, String TXT, String FCDATE) {
		 Map<String, String> params2 = new HashMap<String, String>();
		 
		 params2.put("App", "JobShop");
		 params2.put("CASE", "FCROUTE"); 
		 params2.put("VEHNO", vehno);
		 params2.put("OLDROUTE", Route);
		 params2.put("NEWROUTE", TXT);
		 params2.put("FCEXPDATE", FCDATE);  
		 params2.put("IMEINO", GF.getIMEINo().toString());
		 params2.put("ABC", String.valueOf(Math.random()));
		 WatchVolleyResponse.with(getActivity())
				 .toUrl(Url)
				 .withParams(params2)
				 .setCallBackText(new WatchVolleyResponse.ResponseText() {
					   	
						@Override
						public void preSendndRequestText() {
							
							progressDialog = new ProgressDialog(getActivity());
		 					progressDialog.setIndeterminate(true);
		 					progressDialog.setCancelable(false);
		 					progressDialog.setIcon(R.drawable.digitalvrl);
		 					progressDialog.setTitle(R.string.app_name);
		 					progressDialog.setMessage(" pl wait. updating route. !!!");
		 					progressDialog.show();
						}
						
						@Override
						public void onServerRespondsWithSuccess(MResultText responseText) {
							if(progressDialog.isShowing())
			 				  progressDialog.dismiss();
							ReturnValue =  responseText.getResponseText();
							
							String ReturnValueString[] = {""};
							
							// Same cleanup as the report replies: text from a later DOCTYPE on is
							// cut and CRLF pairs are removed before display.
							int x1 = ReturnValue.indexOf("<!DOCTYPE");
							if (x1>0)
							{
								ReturnValue = ReturnValue.substring(0, x1);
							}
							
							 ReturnValue = ReturnValue.replace("\r\n\r\n", "");
							 
							 AlertDialogManager alert = new AlertDialogManager();
							 alert.showAlertDialog(getActivity(), "Info",ReturnValue, true);		
							if(!ReturnValue.startsWith("#")){
								pwsub.dismiss();
							}
						}
						
						@Override
						public void onExceptionOccured(Exception exception) {
						}
				 		}).createRequet().sendRequestText();
				 
		 
	 }


}
