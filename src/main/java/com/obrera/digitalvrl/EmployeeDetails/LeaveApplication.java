/*
 * Fragment screen where an employee picks a leave type, a date range and a day part for each date,
 * then sends a leave application to the server. On start it fetches the employee's leave balances,
 * shows them, and keeps the CL, SL and EL figures that cap how many days may be applied for. The
 * two radio groups set the leave type, and the date pickers rebuild a table with one row per date.
 * Each row's spinner sets that day's value, and CheckTotalDays then sums the rows and shows or
 * hides the submit button. Submitting packs the rows into one string and posts it with the other
 * fields; on success it shows the returned application number and notifies the returned workflow
 * id.
 */
package com.obrera.digitalvrl.EmployeeDetails;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Screen state lives in fields shared by the listeners and network callbacks. Row 0 of TBLDATES is
 * never removed or read as a date row; every later row is built by addDetailRowToTable.
 */
public class LeaveApplication extends Fragment {
	GlobalFunctions GF;
	
	TextView txtEmpCode, txtEmpName, txtToDate, txtLType, txtTotal, txtFrom, txtCL, txtSL, txtEL, txtCOFF, txtLWP, txtTR, txtOD;
	EditText edtReason, edtDays;
	Button btnSaveAppl;
	TableLayout TBLDATES;
	String ReturnValue, ProgressMessage, stringtext, URLMsg, KEY, ReportingTo  ;
    RadioGroup optLeaveType, optLWPradio;
	ProgressDialog progressDialog;
	ViewGroup.LayoutParams params;
	/**
	 * These stay 0 until the details response is parsed, so any cap computed from them before then
	 * is 0.
	 */
	float CLAL=0,CLRG=0,SLAL=0,SLRG=0,ELAL=0,ELRG=0,LWP=0,TOUR=0,COFF=0,OD=0;
	private int day ;
	private int month ;
	private int year ;
	Calendar myCalendar;
	DatePickerDialog.OnDateSetListener fromDateListener, toDateListener;
	DateFormat fmtDateAndTime;
	Date FirstDate, SecondDate;
	/**
	 * Kept as a field so the OK listener of the result dialog can read the workflow id after the
	 * response callback has returned.
	 */
	String[] ARR = new String[0];
	/**
	 * ldays is shared by all rows: it holds the day value most recently set for any row and seeds
	 * the days cell of each new row. Balancedays is the cap that CheckTotalDays compares the total
	 * against.
	 */
	double ldays = 0, Balancedays=0 ;
	/**
	 * Set to 1 when a row fails the save check; the request is sent only while it is 0.
	 */
	int ErrFound = 0 ;
	/**
	 * Fragments need a public no-argument constructor so the system can re-create them.
	 */
	public LeaveApplication() { }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        
        // attachToRoot is false because the fragment system attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.leaveapplication,container, false);
        return rootView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	// Views are found through the activity, which works because the fragment's view is already
    	// attached to it at this point.
    	txtEmpCode  = (TextView)getActivity().findViewById(R.id.txtLAEmpCode);
		txtEmpName  = (TextView)getActivity().findViewById(R.id.txtLAEmpName);
		txtToDate       = (TextView)getActivity().findViewById(R.id.txttodate);
		txtLType =(TextView)getActivity().findViewById(R.id.txtLType);
		TBLDATES = (TableLayout)getActivity().findViewById(R.id.TBLDATES);
		txtTotal        = (TextView)getActivity().findViewById(R.id.txtTotal);
		txtFrom         = (TextView)getActivity().findViewById(R.id.txtfrmday);
		edtReason       = (EditText)getActivity().findViewById(R.id.edtReason);
		btnSaveAppl     = (Button)getActivity().findViewById(R.id.btnSaveLApp);
		optLeaveType    = (RadioGroup) getActivity().findViewById(R.id.optRadio);
		optLWPradio     = (RadioGroup) getActivity().findViewById(R.id.optLWPradio);

		txtCL     = (TextView)getActivity().findViewById(R.id.txtCL);
		txtSL     = (TextView)getActivity().findViewById(R.id.txtSL);
		txtEL     = (TextView)getActivity().findViewById(R.id.txtEL);
		txtCOFF     = (TextView)getActivity().findViewById(R.id.txtCOF);
		txtLWP     = (TextView)getActivity().findViewById(R.id.txtLWP);
		txtTR     = (TextView)getActivity().findViewById(R.id.txtTOUR);
		txtOD     = (TextView)getActivity().findViewById(R.id.txtOD);

		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);
		// "SELECT DATE" marks an unpicked date, and the save check compares against this exact
		// text.
		txtFrom.setText("SELECT DATE");
		txtToDate.setText("SELECT DATE");

		// The cast throws unless the Application object is a GlobalFunctions. Session data such as
		// the employee id, name and approver mobile number is read from it.
		GF = (GlobalFunctions)getActivity().getApplicationContext();
		if (GF.getEmpName() != null)
		{
			txtEmpCode.setText(GF.getEmpId());
			txtEmpName.setText(GF.getEmpName());
		}
		else
		{
			AlertDialogManager alertDialogManager = new AlertDialogManager();
			alertDialogManager.showAlertDialog(getActivity(), "Info", "Data Not Found. Logout and Re-Login", true);
		}
		// An approver number shorter than 10 characters hides the submit button at once. The
		// details callback repeats this check and also disables the form.
		if (GF.getLeaveAuthMobileNo().length() < 10)
			{ btnSaveAppl.setVisibility(View.GONE); }

		// Both pickers share this calendar, so the to-date picker opens at the last date chosen in
		// either one. Only year, month and day are ever set, so both picked dates keep the same
		// time of day and normally differ by whole days.
		myCalendar = Calendar.getInstance();
        // Display format for the from and to labels, which are also sent as FromDate and ToDate.
        // Table rows use dd/MM/yyyy instead.
        fmtDateAndTime=new SimpleDateFormat("dd-MM-yyyy",Locale.US);
		// Picking a from-date resets the to-date and clears the rows, and picking a to-date builds
		// them. The from-date must therefore come first, because FirstDate is null until it is
		// picked.
		fromDateListener = new DatePickerDialog.OnDateSetListener() {
					     @Override
						 public void onDateSet(DatePicker view, int year, int month,int day) {
								myCalendar.set(Calendar.YEAR, year);
								myCalendar.set(Calendar.MONTH, month);
								myCalendar.set(Calendar.DAY_OF_MONTH, day);
								updateLabel();
						     }
		};
		toDateListener = new DatePickerDialog.OnDateSetListener() {
		    @Override
			public void onDateSet(DatePicker view, int year, int month,int day) {
					myCalendar.set(Calendar.YEAR, year);
					myCalendar.set(Calendar.MONTH, month);
					myCalendar.set(Calendar.DAY_OF_MONTH, day);
					updateToLabel();
			}
       };

        // The two groups act as one choice, because each listener clears the other group. That
        // clearCheck fires the other listener with checkedId -1, and the guard ignores it, so the
        // chosen type is not overwritten.
        optLeaveType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if (null != rb && checkedId != -1) {  txtLType.setText(rb.getText());

                    // Resetting the to-date forces the range to be picked again, since each row's
                    // spinner options depend on the leave type.
                    txtToDate.setText("SELECT DATE");
                    String LType =txtLType.getText().toString().trim();


                    if (LType.equals("CL"))
                    {
                       // CLAL-(CLAL-CLRG) reduces to CLRG: with CLAL 12 and CLRG 5 the cap is 12-7
                       // = 5 days. Before the details arrive both values are 0, so the cap is 0
                       // until the details callback recomputes it.
                       Balancedays = CLAL-(CLAL-CLRG);
                    }
                    else if (LType.equals("SL"))
                    {
                        Balancedays = SLAL-(SLAL-SLRG);
                    }
                    else if (LType.equals("EL"))
                    {
                        Balancedays = ELAL-(ELAL-ELRG);
                    }
                    else if (LType.equals("LWP"))
                    {
                        // LWP from this group may total up to 31 days.
                        Balancedays = 31;
                    }
                    optLWPradio.clearCheck();
                    btnSaveAppl.setText("Applying For "+LType.toString());
                }
            } });
		optLWPradio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				RadioButton rb = (RadioButton) group.findViewById(checkedId);
				if (null != rb && checkedId != -1) {  txtLType.setText(rb.getText());

					txtToDate.setText("SELECT DATE");
					String LType = txtLType.getText().toString().trim();
					if (LType.equals("COF"))
					{
						// COF opens the Leave_CompOff screen instead of using this form's date
						// table.
						Intent intent = new Intent(getActivity(), Leave_CompOff.class);
						startActivity(intent);
					}
					else if (LType.equals("LWP"))
					{
						// LWP, OD and TOUR each allow a total of up to 31 days.
						Balancedays = 31;
					}
					else if (LType.equals("OD"))
					{
						Balancedays = 31;
					}
					else if (LType.equals("TOUR"))
					{
						Balancedays = 31;
					}
					else if (LType.equals("COF"))
					{
						Balancedays = 5;
					}
					optLeaveType.clearCheck();
					btnSaveAppl.setText("Applying For "+LType.toString());
				}
			} });



		txtFrom.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			    new DatePickerDialog(getActivity(),fromDateListener,
		       		   myCalendar.get(Calendar.YEAR),
		       		   myCalendar.get(Calendar.MONTH),
		       		   myCalendar.get(Calendar.DAY_OF_MONTH)
		       		   ).show();
			}
		   });
		txtToDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(getActivity(),toDateListener,
		        		   myCalendar.get(Calendar.YEAR),
		        		   myCalendar.get(Calendar.MONTH),
		        		   myCalendar.get(Calendar.DAY_OF_MONTH)
		        		   ).show();

			}
		});
		btnSaveAppl.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
		      // Rejects the form when any of these holds: either date is unpicked, the reason has
		      // 2 characters or fewer, the type text is shorter than 2 characters, or the total is
		      // 0 or less. The total must be numeric text, which CheckTotalDays writes; otherwise
		      // Double.valueOf throws.
		      if ((txtFrom.getText().equals("SELECT DATE"))||(txtToDate.getText().equals("SELECT DATE"))||(edtReason.getText().toString().length() <=2)||(txtLType.getText().toString().length() <=1) || (Double.valueOf(txtTotal.getText().toString()) <= 0))
		      {
			   new AlertDialogManager().showAlertDialog(getActivity(),"info", "Fill all the details properly....",true);
			  }
			  else
			  {  ErrFound = 0 ;
                 AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
  			     builder.setMessage("Applying For "+ txtLType.getText().toString() +" ?. Confirm  ...")
  		  	     .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			     @Override
			     public void onClick(DialogInterface dialog, int which) {
 			 	        // All work happens only after the user confirms with OK.
 			 	        dialog.cancel();
					    ProgressMessage = "Processing Leave Application ...";
			 	        int totDetChild = TBLDATES.getChildCount();
					    String vals = "";
					    Boolean Flag = true;
                        // Walks the rows from last to index 1, skipping row 0, so vals lists the
                        // dates in reverse: for rows A then B it becomes "B,FULL DAY,1.0~A,SECOND
                        // HALF,0.5~". Cells are read by position (0 date, 1 spinner, 2 days),
                        // matching the order addDetailRowToTable adds them.
                        for ( int i = totDetChild-1; i >= 1; i-- )
					      {
							    TableRow tableRow = (TableRow) TBLDATES.getChildAt(i);

 				                TextView txtInvNo = (TextView)tableRow.getChildAt(2);
 				                TextView txtDate = (TextView)tableRow.getChildAt(0);

 						        Spinner spnrValue = (Spinner)tableRow.getChildAt(1);
 						        String fullname = spnrValue.getSelectedItem().toString();
 						       // A row still on the placeholder stops the loop and blocks sending;
 						       // the partly built vals is then dropped.
 						       if (fullname.equals("SELECT LEAVE TYPE"))
			                   {
						     	 AlertDialogManager alertDialogManager = new AlertDialogManager();
						         alertDialogManager.showAlertDialog(getActivity(), "info", " Select Leave Type Properly", Flag);
						         ErrFound = 1 ;
						         break;
			                   }
						       else
						       {
						      if (!fullname.equals("FULL DAY") && !fullname.equals("SECOND HALF") && fullname.equals("FIRST HALF") && fullname.equals("WK OFF"))
						    		{
						    		  AlertDialogManager alertDialogManager = new AlertDialogManager(); alertDialogManager.showAlertDialog(getActivity(), "info", " Select Leave Type Properly", Flag);
									  ErrFound = 1 ;
									  break ;
						     		}
						     	  }
                               vals = vals + txtDate.getText().toString() + "," + spnrValue.getSelectedItem().toString() + "," + txtInvNo.getText().toString() + "~";
                      }

 				  if ( ErrFound == 0)
 				    {
					    // This local URLMsg hides the field of the same name.
					    String URLMsg = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
 					  Map<String, String> params = new HashMap<String, String>();
 					  params.put("App", "EmpDetails");
				      params.put("CASE", "EMPNEWLAPPLY");
				      params.put("AUTHMOBILE", GF.getLeaveAuthMobileNo().toString());
				      params.put("EMPID", GF.getMastEmpId().toString());
					  params.put("LType", txtLType.getText().toString());
					  params.put("TotalDays", txtTotal.getText().toString());
					  params.put("FromDate", txtFrom.getText().toString());
					  params.put("ToDate", txtToDate.getText().toString());
					  // Commas in the reason are replaced with hyphens before sending.
					  params.put("Reason", edtReason.getText().toString().replace(",","-"));
					  params.put("DayDetails", vals);
					  params.put("Version", "8");
					  params.put("IMEINo", GF.getIMEINo().toString());
					  // A fresh random number on every call, so no two requests carry identical
					  // parameters.
					  params.put("ABC", String.valueOf(Math.random()));
					  WatchVolleyResponse.with(getActivity()).toUrl(URLMsg).withParams(params)
				      .setCallBackText(new WatchVolleyResponse.ResponseText() {
				      @Override
				      public  void preSendndRequestText() {
					           // The dialog is stored in the field because the success callback
					           // dismisses it, so that callback relies on this one having run
					           // first.
					           progressDialog = new ProgressDialog(getActivity());
 					           progressDialog.setIndeterminate(true);
					           progressDialog.setCancelable(false);
 					           progressDialog.setIcon(R.drawable.digitalvrl);
					           progressDialog.setTitle(R.string.app_name);
					           progressDialog.setMessage(ProgressMessage);
 					           progressDialog.show(); }

				         @Override
						 public void onServerRespondsWithSuccess(MResultText response) {
				        	 ReturnValue = response.getResponseText();
 		                     if (progressDialog.isShowing())progressDialog.dismiss();
						     // Text from "<!DOCTYPE" onward is cut off. A marker at index 0 is
						     // left in place because of the > 0 test.
						     int ind = ReturnValue.indexOf("<!DOCTYPE");
						     if (ind > 0) ReturnValue = ReturnValue.substring(0,ind);
						     // A reply starting with '#' is server error text and is shown as
						     // received.
						     if (ReturnValue.startsWith("#"))
						     {
						     	  AlertDialogManager alertDialogManager = new AlertDialogManager(); alertDialogManager.showAlertDialog(getActivity(), "info", ReturnValue, false);
						     } else
						     {
                                    // Otherwise the reply is comma separated: ARR[0] is shown as
                                    // the application number, and ARR[1] is the workflow id
                                    // notified when OK is pressed.
                                    ARR = ReturnValue.split(",");
									AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
									builder.setMessage("Leave Application No : " + ARR[0])
								   .setCancelable(false)
	   							   .setPositiveButton("OK", new DialogInterface.OnClickListener()
	                               {
	   	                           public void onClick(DialogInterface dialog, int id) {
										   String workFlowId = ARR[1];
										   // An empty workflow id skips the notification and shows
										   // the "not found" toast instead.
										   if (workFlowId.length() > 0) {
											   try {
												   GF.SendNotify(workFlowId, GF.getEmpId().toString(), "LEAVE APPLICATION : \n Leave Type : " + txtLType.getText().toString() + "\n No Of Days :.\n Please Allow the Leave by Opening Staffdesk App.", "Leave Application", "V");
												   Toast.makeText(getActivity().getApplicationContext(), "Notification Sent. " + workFlowId, Toast.LENGTH_LONG).show();
											   } catch (Exception e) {
												   Toast.makeText(getActivity().getApplicationContext(), "Notification faild, please try again.", Toast.LENGTH_LONG).show();
												   e.printStackTrace();
											   }
										   }
                                   else {
											   Toast.makeText(getActivity().getApplicationContext(), "Sorry !!!. Authorisation person not found.", Toast.LENGTH_LONG).show();
										   }
	   		                               // After OK, the reason is cleared and the to-date label
	   		                               // is set to empty text rather than "SELECT DATE".
	   		                               edtReason.setText("");
	                                       txtToDate.setText("");
	   		                               dialog.cancel();
	        							   }
	               });

			     AlertDialog alert = builder.create(); alert.show();
		       }
		     }

			@Override
			public void onExceptionOccured(Exception error)
			{
 			}
		  }).createRequet().sendRequestText();
}

 }
	}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
	});

		builder.setCancelable(false);
		builder.show();
		 }
		}
		});

		// KEY is shown as the progress message of the balance request.
		KEY = "LeaveDetails";
		try
		{
		 // The balance fetch runs once per onActivityCreated, after every listener above is in
		 // place.
		 String URL = GF.Serverhttp+ GF.ServerIp+ "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
		 Map<String, String> params = new HashMap<String, String>();
		 params.put("App", "NEWEXECAPP");
		 params.put("CASE", "EMPNEWLDTLS");
		 params.put("EMPID", GF.getEmpId().toString());
		 params.put("IMEINo", GF.getIMEINo().toString());
		 params.put("ABC", String.valueOf(Math.random()));

		 WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params)
			.setCallBackText(new WatchVolleyResponse.ResponseText() {
				@Override
				public void preSendndRequestText() {
					progressDialog = new ProgressDialog(getActivity());
					progressDialog.setIndeterminate(true);
					progressDialog.setCancelable(false);
					progressDialog.setIcon(R.drawable.digitalvrl);
					progressDialog.setTitle(R.string.app_name);
					progressDialog.setMessage(KEY);
					progressDialog.show(); }

				@Override
				public void onServerRespondsWithSuccess(MResultText response) {
					String stringtext = response.getResponseText();
					progressDialog.dismiss();
					int ind = stringtext.indexOf("<!DOCTYPE");
					if (ind > 0) stringtext = stringtext.substring(0, ind);
					// Blank-line pairs are removed before the balances are parsed.
					ReturnValue = stringtext.replace("\r\n\r\n", "");
					txtCL.setText("");
					txtSL.setText("");
					txtEL.setText("");
					txtCOFF.setText("");
					txtOD.setText("");
					txtLWP.setText("");
					txtTR.setText("");
					// '#' as the first character means no details were found: a toast shows the
					// text and submit is hidden.
					if (String.valueOf(ReturnValue.charAt(0)).equals("#")) {
						Toast.makeText(getActivity(), "Leave Details Not Found." + ReturnValue.toString(), Toast.LENGTH_LONG).show();
						btnSaveAppl.setVisibility(View.GONE);
					} else {

						// '$'-separated balances, the last one terminated by '~'
						int sol = ReturnValue.indexOf('$');
						// Each call moves sol to the next separator. With "12$5$8$...", the first
						// '$' is at 2, so VarCLAL is "12"; the next is at 4, so VarCLRG is
						// substring(3,4) = "5". The ten fields are read in this fixed order, and
						// the last one ends at '~'.
						String VarCLAL = ReturnValue.substring(0, sol);
						String VarCLRG = ReturnValue.substring(sol + 1, sol = (ReturnValue.indexOf('$', sol + 1)));
						String VarSLAL = ReturnValue.substring(sol + 1, sol = (ReturnValue.indexOf('$', sol + 1)));
						String VarSLRG = ReturnValue.substring(sol + 1, sol = (ReturnValue.indexOf('$', sol + 1)));
						String VarELAL = ReturnValue.substring(sol + 1, sol = (ReturnValue.indexOf('$', sol + 1)));
						String VarELRG = ReturnValue.substring(sol + 1, sol = (ReturnValue.indexOf('$', sol + 1)));
						String VarLWP = ReturnValue.substring(sol + 1, sol = (ReturnValue.indexOf('$', sol + 1)));
						String VarTR = ReturnValue.substring(sol + 1, sol = (ReturnValue.indexOf('$', sol + 1)));
						String VarOD = ReturnValue.substring(sol + 1, sol = (ReturnValue.indexOf('$', sol + 1)));
						String VarCOFF = ReturnValue.substring(sol + 1, sol = (ReturnValue.indexOf('~', sol + 1)));

						// Only the CL, SL and EL pairs are stored as numbers; the other four
						// values are shown as received.
						CLAL = Float.valueOf(VarCLAL);
						CLRG = Float.valueOf(VarCLRG);
						SLAL = Float.valueOf(VarSLAL);
						SLRG = Float.valueOf(VarSLRG);
						ELAL = Float.valueOf(VarELAL);
						ELRG = Float.valueOf(VarELRG);

						// Shows the first figure and the difference between the pair: "12" and "5"
						// display as "12/7.0".
						txtCL.setText(VarCLAL + "/" + String.valueOf(Float.valueOf(VarCLAL) - Float.valueOf(VarCLRG)));
						txtSL.setText(VarSLAL + "/" + String.valueOf(Float.valueOf(VarSLAL) - Float.valueOf(VarSLRG)));
						txtEL.setText(VarELAL + "/" + String.valueOf(Float.valueOf(VarELAL) - Float.valueOf(VarELRG)));


						txtLWP.setText(VarLWP);
						txtTR.setText(VarTR);
						txtOD.setText(VarOD);
						txtCOFF.setText(VarCOFF);

						// A number of at least 10 characters names the approver in a toast; a
						// shorter one disables the form and explains why in a dialog that cannot
						// be cancelled.
						if (GF.getLeaveAuthMobileNo().length() >= 10)
						{
							Toast.makeText(getActivity(),"Leave will be Reported To "+ GF.getLeaveAuthPersonName(),Toast.LENGTH_LONG).show();
						}
						else
						{
							btnSaveAppl.setEnabled(false);
							edtReason.setEnabled(false);
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setMessage("YOU CANNOT APPLY FOR LEAVE AS AUTHORISATION PERSON DETAILS NOT FOUND.")
							.setCancelable(false)
							.setPositiveButton("OK", new DialogInterface.OnClickListener()
							{
							  public void onClick(DialogInterface dialog, int id)
							  {
								  edtReason.setText("");
								  txtToDate.setText("");
								  dialog.cancel();
							  }
							 });
						 AlertDialog alert = builder.create();
						 alert.show();
						}
						// Recomputes the cap for a CL, SL or EL type chosen before the balances
						// arrived, when every figure was still 0. Other types keep the cap their
						// radio listener set.
						String LType = txtLType.getText().toString().trim();
						if (LType.equals("CL")) {
							Balancedays = CLAL - (CLAL - CLRG);
						} else if (LType.equals("SL")) {
							Balancedays = SLAL - (SLAL - SLRG);
						} else if (LType.equals("EL")) {
							Balancedays = ELAL - (ELAL - ELRG);
						}
					}
				}

				@Override
				public void onExceptionOccured(Exception error) {
				}
			}).createRequet().sendRequestText();
		}
		catch (Exception e)
		{
			// Errors raised while building or sending the request are shown in a dialog.
			AlertDialogManager alertDialogManager = new AlertDialogManager();
			alertDialogManager.showAlertDialog(getActivity(), "Error", e.getMessage().toString(), true);
		}
	}

	/**
	 * Records FirstDate and removes every date row after row 0, so a new from-date always needs a
	 * new to-date.
	 */
	private void updateLabel()
	{
	    txtFrom.setText(fmtDateAndTime.format(myCalendar.getTime()));
        FirstDate = myCalendar.getTime();
 		txtToDate.setText("SELECT DATE");
		while (TBLDATES.getChildCount() > 1)
 		{
						TableRow row = (TableRow) TBLDATES.getChildAt(1);
						TBLDATES.removeView(row);
		 }
 	}
	/**
	 * Builds the rows from FirstDate to the picked date, so FirstDate must already be set.
	 */
	private void updateToLabel()
	{
		txtToDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
		SecondDate =myCalendar.getTime();
 		LoadDates(FirstDate, SecondDate);

	}
	private void LoadDates(Date StartDate, Date EndDate)
	{
		while (TBLDATES.getChildCount() > 1)
 		{
			TableRow row = (TableRow) TBLDATES.getChildAt(1);
			TBLDATES.removeView(row);
 		}
			// Whole days between the two dates, truncated: dates three days apart give diff =
			// 3*86,400,000 ms and timeInDays = 3.
			long diff = EndDate.getTime() - StartDate.getTime();
			long diffSeconds = diff / 1000 % 60;
			long diffMinutes = diff / (60 * 1000) % 60;
			long diffHours = diff / (60 * 60 * 1000);
			int timeInDays = (int) (diff/(1000 * 60 * 60 * 24 ));
			int dayCount = 0;
			// Date.compareTo returns 1 only when StartDate is later, so this loop covers each date
			// from start to end inclusive. An end before the start adds no rows, and the total
			// becomes 0.0. A 2-day span gives rows for dayCount 0 (first), 1 (middle) and 2
			// (last).
			while ((StartDate.compareTo(EndDate)) != 1 )
		    {
				  SimpleDateFormat dtf = new SimpleDateFormat("dd/MM/yyyy");
	              Calendar c = Calendar.getInstance();
	              c.setTime(StartDate);
	              String  fDate = dtf.format(StartDate);
	              // The formatted date has no comma, so response is a one-element array, matching
	              // noofcol 1.
	              String[] response = fDate.toString().split(",");
		          // When start equals end, timeInDays is 0, and the single row takes the first-day
		          // branch with both half-day options.
		          if (dayCount == 0)
	 		      {
                      addDetailRowToTable(response, 1, timeInDays, 1,0);
				  }
				 else if (dayCount == timeInDays)
	 			 {
                      addDetailRowToTable(response, 1, timeInDays, 0,1);
 				 }
				 else
			 	 {
                      addDetailRowToTable(response, 1, timeInDays, 0,0);
 				 }
				  c.add(Calendar.DATE, 1);
				  StartDate = c.getTime();
				  dayCount++;
		  }
         // The total is recomputed once all rows exist.
         CheckTotalDays();
	}
	/**
	 * Builds one date row of three cells (date text, day-part spinner, days text) and appends it
	 * to TBLDATES. first and last mark the ends of the range and pick the spinner choices;
	 * timeInDays tells a single-day range (0) apart from a longer one.
	 */
	public void addDetailRowToTable(String[] rowdata, int noofcol, int timeInDays, int first, int last)
   {
	 DisplayMetrics metrics = getResources().getDisplayMetrics();
	 float fontSize = getResources().getDimension(R.dimen.Text_SmallFont);
 	 // Converts the font dimension from pixels back to sp for setTextSize: 24 px at density 2.0
 	 // gives 12.
 	 int spi = (int) (fontSize / metrics.density);

 	 LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 	 View rowView = inflater.inflate(R.layout.rowview,null);
 	 final TableRow row = (TableRow)rowView.findViewById(R.id.rowdefault);
	 rowView = inflater.inflate(R.layout.spinner,null);
	 final Spinner spnrDefault = (Spinner)rowView.findViewById(R.id.spnrdefault);
	 List<String> strVals;

     // COF rows offer only FULL DAY, with no placeholder.
     if (  txtLType.getText().equals("COF"))
     {
         strVals = Arrays.asList("FULL DAY");
     }
    else if (first == 1)
	 {
		 if (  txtLType.getText().equals("EL"))
		 {
			 if (timeInDays == 0)
				 strVals = Arrays.asList("SELECT LEAVE TYPE", "FULL DAY");
			 else
				 strVals = Arrays.asList("SELECT LEAVE TYPE", "FULL DAY");
		 } else
		 {
		 // A non-EL single day allows either half. The first day of a longer range allows only the
		 // second half, and the last day allows only the first half, so a range may start or end
		 // at midday but not break in between.
		 if (timeInDays == 0)
 	        strVals = Arrays.asList("SELECT LEAVE TYPE", "FIRST HALF", "SECOND HALF", "FULL DAY");
	     else
		    strVals = Arrays.asList("SELECT LEAVE TYPE", "SECOND HALF", "FULL DAY");
		 }
 	}
	else if (last == 1)
	 {
	     if (  txtLType.getText().equals("EL")) { strVals = Arrays.asList("SELECT LEAVE TYPE", "FULL DAY"); }
	     else { strVals = Arrays.asList("SELECT LEAVE TYPE","FULL DAY", "FIRST HALF"); }
 	}
	else
	 {
		// Middle EL rows offer FULL DAY, WK OFF and HD with no placeholder, so FULL DAY is
		// selected first.
		if (  txtLType.getText().equals("EL")) {
			strVals = Arrays.asList("FULL DAY","WK OFF","HD");
		} else
		{
		 strVals = Arrays.asList("FULL DAY");
		 // Only this branch sets ldays before the cell is filled. Other rows show the value left
		 // in ldays by the previous row or selection until their own spinner reports one.
		 ldays = 1;
		}
	}
	 final List<String> spinnerValues = strVals;
 	 final ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, spinnerValues);
	 myAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
	 spnrDefault.setAdapter(myAdapter);

 	for(int col=0;col<noofcol;col++)
    {
			final int cnt = col;
 			LayoutInflater l = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = l.inflate(R.layout.txtview, null);
			final TextView t = (TextView)rowView.findViewById(R.id.txtdefault);
			t.setPadding(10,20,20,20);
			t.setTextColor(Color.parseColor("#363636"));
            t.setGravity(Gravity.LEFT);
			// With noofcol 1, cnt is always 0, so both text cells get the light green background.
			int i = cnt % 2;
			if (i == 0)
		    {
	 	     t.setBackgroundColor(Color.parseColor("#e9faea"));
		    }
            t.setTextSize(spi);
            t.setText(rowdata[col].toString());


			rowView = l.inflate(R.layout.txtview, null);
 			final TextView txtdays = (TextView)rowView.findViewById(R.id.txtdefault);
 			txtdays.setPadding(10,20,20,20);
			txtdays.setTextColor(Color.parseColor("#363636"));
			txtdays.setGravity(Gravity.LEFT);
			if (cnt % 2 == 0)
			 {
        	  txtdays.setBackgroundColor(Color.parseColor("#e9faea"));
			 }
            txtdays.setTextSize(spi);
            txtdays.setText(String.valueOf(ldays));

		 spnrDefault.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		 {
			@Override
		    public void onItemSelected(AdapterView<?> spinner, View container, int position, long id)
			{
	    		// Red marks the placeholder at position 0 in lists with more than one entry;
	    		// single-entry lists always show blue.
	    		if (spinnerValues.size() != 1)
	    		{
                    if (position == 0)
                    {
                        ((TextView) spinner.getChildAt(0)).setTextColor(Color.RED);
                    }
                      else
                    {
                        ((TextView) spinner.getChildAt(0)).setTextColor(Color.BLUE);
                    }
                } else
                       { ((TextView) spinner.getChildAt(0)).setTextColor(Color.BLUE); }

			   ((TextView) spinner.getChildAt(0)).setGravity(Gravity.LEFT);
               String selectedItem = spinner.getSelectedItem().toString();
               // Halves count 0.5, FULL DAY counts 1, and WK OFF and HD count 0. The placeholder
               // matches none of these, so ldays keeps its last value and that value is written to
               // this row.
               if ((selectedItem.toString().equals("SECOND HALF")) || (selectedItem.toString().equals("FIRST HALF"))) {  ldays = 0.5; }
                else if (selectedItem.toString().equals("FULL DAY")) { ldays = 1; }
                else if ((selectedItem.toString().equals("WK OFF")) || (selectedItem.toString().equals("HD"))) { ldays = 0; }
			   txtdays.setText(String.valueOf(ldays));
			   // The total and the submit button's visibility are refreshed after every selection.
			   CheckTotalDays();

		  }
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

				}
  			});

			// Cells must be added in this order, because CheckTotalDays and the save handler read
			// them by index.
			row.addView(t);
			row.addView(spnrDefault);
 			row.addView(txtdays);
	}
	TBLDATES.addView(row);
  }

    /**
     * Sums the days cell of every row after row 0 and writes the total to txtTotal. Submit is
     * hidden when the total exceeds Balancedays or no type is chosen: with a CL cap of 5, six FULL
     * DAY rows give 6.0 > 5 and hide it, while 4.5 keeps it visible.
     */
    void CheckTotalDays()
	{
		int totDetChild = TBLDATES.getChildCount();
		Double dayTot = 0.0;
		for ( int i = totDetChild-1; i >= 1; i-- )
		{
			TableRow tableRow = (TableRow) TBLDATES.getChildAt(i);
			TextView txtDays = (TextView) tableRow.getChildAt(2);
			// Each days cell must hold numeric text, as written by addDetailRowToTable and the
			// spinner listener.
			dayTot = dayTot + Double.valueOf(txtDays.getText().toString());
 		 }
		   if ((Balancedays < dayTot) || (txtLType.getText().toString().trim().equals("")))
			{
				Toast.makeText(getActivity(),"Days Cannot Be Greater Than Remaining Leaves / Select LeaveType Properly !!!",Toast.LENGTH_LONG).show();
				btnSaveAppl.setVisibility(View.GONE);
 		    }
    	    else
			{
			  	 btnSaveAppl.setVisibility(View.VISIBLE);
		}
		txtTotal.setText(dayTot.toString());
	}
}
