/*
 * Records vehicle log entries for the signed-in employee. On start it asks the server for the
 * employee's vehicle number through WatchVolleyResponse. If no number comes back, both buttons and
 * every entry field are disabled; otherwise the number is shown and they are enabled. The travel
 * date comes from a date picker and must fall between the first day of the previous month and the
 * last day of the current month, as checkBtweenDate works out. Saving sends the date, km readings,
 * route and purpose in one VEHLOGSHEETSAVE request and clears the form when the server answers
 * Entered, and the view button swaps this screen for VehicleLogStatement.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class VehicleLogSheet extends Fragment {
	GlobalFunctions GF;
	
	TextView tvEmpName,txtVehNo;
	Button btnSaveLog,btnViewLog;
	Spinner spnrMonth;
	EditText edtopkm,edtclkm,edtFrom,edtTo,edtVPurppose;
	EditText edttrvldt;
	ProgressDialog progressDialog;
	/**
	 * A working calendar that checkBtweenDate shifts to find the range bounds and then resets to
	 * the current time.
	 */
	Calendar calendar;
	/**
	 * checkBtweenDate sets all three; the out-of-range alert reads dtFrom and dtTo only after that
	 * call.
	 */
	Date dtFrom,dtTo,selDay;

	
	/**
	 * ReturnValue is shared by every reply handler and by the save catch. progressMessage is read
	 * by the save request's pre-send callback, so it is set before that request is built.
	 */
	String ReturnValue,progressMessage;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	Bundle savedInstanceState) {
		View myView = inflater.inflate(R.layout.exe_vehiclelogsheet, container,
		false);
	
		return myView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		tvEmpName=(TextView)getActivity().findViewById(R.id.txtEmpName);
		btnSaveLog=(Button)getActivity().findViewById(R.id.btnSaveVehLog);
		btnViewLog=(Button)getActivity().findViewById(R.id.btnViewData);
		edttrvldt=(EditText)getActivity().findViewById(R.id.edtTraveldate);
		GF=(GlobalFunctions) getActivity().getApplicationContext();
		edtopkm=(EditText)getActivity().findViewById(R.id.edtOPKM);
		edtclkm=(EditText)getActivity().findViewById(R.id.edtCLKM);
		edtFrom=(EditText)getActivity().findViewById(R.id.edtFrom);
		edtTo=(EditText)getActivity().findViewById(R.id.edtTo);
		edtVPurppose=(EditText)getActivity().findViewById(R.id.edtvisitpurpose);
		txtVehNo=(TextView)getActivity().findViewById(R.id.txtMRVehNo);
		
		// The save guard needs this label to have text.
		tvEmpName.setText(GF.getEmpName());
		
		calendar = Calendar.getInstance();
    	System.out.println("Current time => "+calendar.getTime());
		
		
		// The employee id is sent as it is and the IMEI inside single quotes; neither is
		// URL-encoded.
		String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+
				"/Accounts/MobileApp.aspx?App=EmpDetails&CASE=VEHGETNO"+
				"&EMPID="+GF.getEmpId()+
				"&IMEINo="+"'"+GF.getIMEINo()+"'";

		Map<String,String> params = new HashMap<String,String>();
		// The map holds a single entry whose value is a different random number on each call.
		params.put("ABC", String.valueOf(Math.random()));
		WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).
		setCallBackText(new WatchVolleyResponse.ResponseText() 
		{
			
			// This lookup shows no progress dialog.
			@Override
			public void preSendndRequestText() {}
			
			@Override
			public void onServerRespondsWithSuccess(MResultText result) {
				ReturnValue=result.getResponseText();
				// The reply is expected to be text followed by a blank line and an HTML page. Only the
				// text before them is used; a failed request arrives as a "#" reply without them.
				int idx=ReturnValue.indexOf("<!DOCTYPE");
				if(idx>=0) ReturnValue=ReturnValue.substring(0, idx);
				ReturnValue=ReturnValue.replace("\r\n\r\n", "");
				// An empty reply, "PROCESS FAILED" and a failed request are all treated as having no
				// vehicle. The save button, the view button and all entry fields are then disabled.
				if(ReturnValue.isEmpty()||ReturnValue.equals("PROCESS FAILED")||ReturnValue.startsWith("#"))
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage("Vehicle No Not Found.")
					.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					}
					});
					AlertDialog alert = builder.create();
					alert.show();		
					
					btnSaveLog.setEnabled(false);
					btnViewLog.setEnabled(false);
					edttrvldt.setEnabled(false);
					edtopkm.setEnabled(false);
					edtclkm.setEnabled(false);
					edtFrom.setEnabled(false);
					edtTo.setEnabled(false);
					edtVPurppose.setEnabled(false);
				}
				else
				{
					txtVehNo.setText(ReturnValue);
					btnSaveLog.setEnabled(true);
					btnViewLog.setEnabled(true);
					edttrvldt.setEnabled(true);
					edtopkm.setEnabled(true);
					edtclkm.setEnabled(true);
					edtFrom.setEnabled(true);
					edtTo.setEnabled(true);
					edtVPurppose.setEnabled(true);
				}
			}
			
			// Errors are ignored, so no fields change state and no message appears.
			@Override
			public void onExceptionOccured(Exception e) {}
		}).createRequet().sendRequestText();
		
		myCalendar = Calendar.getInstance();
		// dd-MM-yyyy always gives ten characters, which passes the save guard's check for more
		// than 8.
		fmtDateAndTime =new SimpleDateFormat("dd-MM-yyyy",Locale.US);
		dateListener = new DatePickerDialog.OnDateSetListener() {

	        public void onDateSet(DatePicker view, int year, int monthOfYear,
	                int dayOfMonth) {
	            // myCalendar keeps the last picked day, so the picker reopens on that day.
	            myCalendar.set(Calendar.YEAR, year);
	            myCalendar.set(Calendar.MONTH, monthOfYear);
	            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	            // checkBtweenDate writes the picked date into the field before it tests it, so an
	            // out-of-range pick has to be cleared here.
	            if(!checkBtweenDate())
	            {                       
	                edttrvldt.setText("");
	                // The alert shows the bounds with a month abbreviation in the default locale.
	                // format receives a count of milliseconds, which SimpleDateFormat accepts as a
	                // Number.
	                SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
	                String FDate=formatter.format(dtFrom.getTime());
	                String TDate=formatter.format(dtTo.getTime());
	                AlertDialogManager alert = new AlertDialogManager();
	                alert.showAlertDialog(getActivity(), "Info","Date Must be between "+FDate.toString() +" and "+ TDate.toString(), true);
	            }
	        }

	    };

	    edttrvldt.setOnClickListener(new View.OnClickListener()
	    {


	        @Override
	        public void onClick(View v) {
	            new DatePickerDialog(getActivity(), dateListener, myCalendar
	                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
	                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();              
	        }

	    });
		
		edtclkm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Runs when the closing km field loses focus and both km fields have text. Both
				// values are parsed as integers, so a field that is not numeric throws here.
				if(hasFocus==false && edtopkm.getText().length()>0 && edtclkm.getText().length()>0)
					{
					// With an opening reading of 1200 and a closing reading of 1150, the alert
					// shows and the closing field becomes 0; equal readings also raise it. If
					// either reading is 0 or below, the closing field is cleared.
					if(Integer.valueOf(edtopkm.getText().toString())>0 && Integer.valueOf(edtclkm.getText().toString())>0 )
					{
						if(Integer.valueOf(edtopkm.getText().toString())>=Integer.valueOf(edtclkm.getText().toString()))
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setMessage("Opening KM Cannot be greater Than Closing KM.")
							.setCancelable(false)
							.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							}
							});
							AlertDialog alert = builder.create();
							alert.show();
							
							edtclkm.setText("0");
							edtclkm.findFocus();
						}
					}
					else
					{
						edtclkm.setText("");
					}
					}
			}
		});
		
		btnSaveLog.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View view) {
				// Saving needs a closing km, a travel date longer than 8 characters and an
				// employee name; without them the click does nothing. The opening km is not
				// checked here, so an empty one fails Double.valueOf and ends in the catch.
				if(edtclkm.getText().length()>0&&edttrvldt.getText().length()>8&&tvEmpName.getText().length()>0)
				{
					progressMessage="Saving Vehicle Log Details..";
					try {
						String TrvlDate= URLEncoder.encode(edttrvldt.getText().toString(),"UTF-8");
						// The readings are sent through Double.toString, so 1200 goes out as
						// 1200.0.
						Double OPKM=Double.valueOf(edtopkm.getText().toString());
						Double CLKM=Double.valueOf(edtclkm.getText().toString());						
						String FromBranch=URLEncoder.encode(edtFrom.getText().toString(),"UTF-8");
						String ToBranch=URLEncoder.encode(edtTo.getText().toString(),"UTF-8");
						String Reason=URLEncoder.encode(edtVPurppose.getText().toString(),"UTF-8");
						String VehNo=URLEncoder.encode(txtVehNo.getText().toString(),"UTF-8");
						
						Reason=Reason.replace(" ", "^");
						FromBranch=FromBranch.replace(" ", "^");
						ToBranch=ToBranch.replace(" ", "^");
						
						// Text values are wrapped in single quotes after encoding; the km readings
						// and the employee id have no quotes.
						String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx?App=EmpDetails&CASE=VEHLOGSHEETSAVE"+
								"&EMPID="+GF.getEmpId()+
								"&VehNo="+"'"+VehNo+"'"+
								"&TrvlDT="+"'"+TrvlDate+"'"+
								"&OPKM="+OPKM.toString()+
								"&CLKM="+CLKM.toString()+
								"&FromBranch="+"'"+FromBranch+"'"+
								"&ToBranch="+"'"+ToBranch+"'"+
								"&Reason="+"'"+Reason+"'"+		
								"&IMEINo="+"'"+GF.getIMEINo()+"'";
						
						Map<String,String> params = new HashMap<String,String>();
						params.put("ABC", String.valueOf(Math.random()));
						WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).
						setCallBackText(new WatchVolleyResponse.ResponseText() 
						{
							
							@Override
							public void preSendndRequestText() {
								// The dialog is a field so that the success callback can dismiss
								// it. It cannot be cancelled, so the screen waits for the reply.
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
								if(progressDialog.isShowing())	
								progressDialog.dismiss();
								// A failed request arrives as a "#" reply without "<!DOCTYPE".
								int idx=ReturnValue.indexOf("<!DOCTYPE");
								if(idx>=0) ReturnValue=ReturnValue.substring(0, idx);
								ReturnValue=ReturnValue.replace("\r\n\r\n", "");
								AlertDialogManager alert = new AlertDialogManager();
								alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
								// Only Entered clears the form; the vehicle number label keeps its
								// text for the next entry.
								if(ReturnValue.equals("Entered"))
								{
									edttrvldt.setText("");
									edtopkm.setText("");
									edtclkm.setText("");
									edtFrom.setText("");
									edtTo.setText("");
									edtVPurppose.setText("");
								}
							}
							@Override
							public void onExceptionOccured(Exception e) {}
						}).createRequet().sendRequestText();

					} catch (IOException | NumberFormatException e) {
						// A failed encoding or number parse sends no request; the message is only
						// printed and stored in ReturnValue.
						e.printStackTrace();
						ReturnValue=e.toString();
					    
					}
				}
			}
		});
		
		btnViewLog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The requested orientation is set to follow the sensor before the statement
				// screen replaces this one in the container that holds it.
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				VehicleLogStatement VS=new VehicleLogStatement();
				FragmentManager fragmentManager = getFragmentManager();
				FragmentTransaction FT=fragmentManager.beginTransaction();
				FT.replace(getId(), VS, null);
				FT.commit();
			}
		});
		
	}

	/**
	 * These are created in onActivityCreated, before the date field's click listener can use them.
	 */
	DatePickerDialog.OnDateSetListener dateListener;
	Calendar myCalendar;
	DateFormat fmtDateAndTime;
	/**
	 * Works out the allowed range from calendar and then tests the picked day against it. On day
	 * 15 of a 31-day month M, adding a month gives day 15 of M+1, setting day 1 gives the first of
	 * M+1, and taking away one day gives the last day of M, which becomes dtTo. Setting day 1 then
	 * gives the first of M, and taking away a month gives the first of M-1, which becomes dtFrom.
	 * Both keep calendar's time of day, and calendar is reset to now so the next call starts from
	 * the current date.
	 */
	private boolean checkBtweenDate()
    {
        edttrvldt.setText(fmtDateAndTime.format(myCalendar.getTime()));
        selDay=myCalendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DATE, -1);

        dtTo = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 1); 
        calendar.add(Calendar.MONTH, -1);

        dtFrom = calendar.getTime();
        calendar.setTime(Calendar.getInstance().getTime());
        return selDay.getTime() >= dtFrom.getTime() && selDay.getTime() <= dtTo.getTime();
}
}
