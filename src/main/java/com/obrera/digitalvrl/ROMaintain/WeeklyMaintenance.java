/*
 * Lets a user record three weekly RO maintenance checks for a plant and a date of their choice.
 * The date field starts at today and opens a date picker, which writes the picked day into the
 * shared myCalendar and the field. As in the monthly screen, a ROPLANT_USERS request fills the
 * plant spinner or hides the save button. On save, the three checkbox states are packed into a
 * "~"-separated message and sent as UPDATE_RODETAILS with type WEEKLYRO, the plant code and the
 * shown date. An exact DONE reply resets the checkboxes.
 */
package com.obrera.digitalvrl.ROMaintain;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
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

public class WeeklyMaintenance extends Fragment {
	
	TextView txtDate;
	Spinner spnrPlant;
	Button btnDetails,btnSaveDetails;
	CheckBox chkregerate,chkrinse,chkmicron;
	/**
	 * Each request builds a new dialog, which its own success callback dismisses.
	 */
	ProgressDialog progressDialog;
	/**
	 * Must be set before each request, because the dialog reads it when it is built.
	 */
	String progressMessage="";
	GlobalFunctions GF;
	/**
	 * Holds the last picked date. It seeds the date picker and the text shown after a successful
	 * save.
	 */
	Calendar myCalendar ;
	DatePickerDialog.OnDateSetListener dateListener;
	/**
	 * Formats as day-month-year with two-digit day and month; Locale.US keeps the digits Western
	 * whatever the device locale.
	 */
	DateFormat fmtDateAndTime;
	String ReturnValue="";
	String strval="";
	/**
	 * Holds a single empty item until the plant reply replaces it.
	 */
	String[] Arr = {""};
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View res = inflater.inflate(R.layout.ro_weeklymaintenance, container, false );
		return res;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These lookups search the activity, so they depend on this fragment's layout already
        // being attached, as it is by onActivityCreated.
        chkregerate =(CheckBox)getActivity().findViewById(R.id.chkregerate);
        chkrinse=(CheckBox)getActivity().findViewById(R.id.chkrinse);
        chkmicron=(CheckBox)getActivity().findViewById(R.id.chkmicron);
        spnrPlant=(Spinner)getActivity().findViewById(R.id.spnrPlant);
        btnSaveDetails=(Button)getActivity().findViewById(R.id.btnSaveDetails);
        txtDate=(TextView)getActivity().findViewById(R.id.txtDate); 
        btnDetails=(Button)getActivity().findViewById(R.id.btnDetails);
        myCalendar = Calendar.getInstance();
        fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
        // Requires the application object to be a GlobalFunctions; it supplies the server parts
        // and user data.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        
        // Starts at today; for example, day 7 of the third month shows "07-03-" followed by the
        // year.
        txtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
		dateListener = new DatePickerDialog.OnDateSetListener() {
			
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// The picker's month is 0-based like Calendar's, so it is stored unchanged and the
				// formatter adds one when it displays it.
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				txtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
			}
		};
        txtDate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hides any open keyboard before the picker covers the screen.
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				// Opens on the last picked date rather than always on today.
				new DatePickerDialog(getActivity(), dateListener,
						myCalendar.get(Calendar.YEAR),
						myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
        
        
        // Read by preSendndRequestText, so it is set before the request goes out.
        progressMessage="Loading RO Plant List";
	    final String serveraddress = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
	    final Map<String, String> params = new HashMap<String, String>();
		params.put("App", "JobShop");
		params.put("CASE", "ROPLANT_USERS");
		params.put("USERRIGHTS", String.valueOf(GF.getSUser()));
		params.put("USERCATEGORY", String.valueOf(GF.getEmpCategory()));
		params.put("EMPID", String.valueOf(GF.getEmpId().toString()));
		// A fresh random value per request, so repeated requests never carry identical parameters.
		params.put("ABC", String.valueOf(Math.random()));

		WatchVolleyResponse.with(getActivity())
                .toUrl(serveraddress)
                .withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                    	progressDialog=new ProgressDialog(getActivity());
                		progressDialog.setIndeterminate(true);
                		// Not cancelable, so the dialog stays up until the success callback
                		// dismisses it.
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
                    	
                    	Double chkval2=Double.valueOf(0);
						// When "<!DOCTYPE" appears past the first character, the reply is cut
						// there, and then any blank-line pairs are removed.
						int ind2 = ReturnValue.indexOf("<!DOCTYPE");
						if(ind2>0) {
							ReturnValue = ReturnValue.substring(0,ind2);
						}
						ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                    	// A reply of "A12-Main,B7-East" gives two spinner items.
                    	Arr= ReturnValue.split(","); 
                    	
                    	// An empty first item or a "#" prefix hides saving and shows the
                    	// not-authorised toast.
                    	if ((Arr[0].toString().equals("")) || Arr[0].trim().toString().startsWith("#") ) {
                    		Toast.makeText(getActivity(), "YOU ARE NOT AUTHORISED USER !!!", Toast.LENGTH_LONG).show();
                    		btnSaveDetails.setVisibility(View.GONE);
                    	} else {
                    		btnSaveDetails.setVisibility(View.VISIBLE);
                    		// The fixed-size list is backed by Arr, and each comma-separated item
                    		// is one plant entry.
                    		List<String> planlist = Arrays.asList(Arr);
                    		ArrayAdapter<String> planlistadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, planlist);
                    		spnrPlant.setAdapter(planlistadapter);
                    	}

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
						
                    }     
                   }).createRequet().sendRequestText();
        
        btnSaveDetails.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Rebuilt from scratch on each click.
				strval="";
				try {
			    	// Each check becomes "label,true" or "label,false" plus "~", for example
			    	// "Regeneration with Salt,true~Rinse 10 Minutes,false~Micron Filters
			    	// Washing,true~".
			    	strval="Regeneration with Salt,";
			    	strval=strval+String.valueOf(chkregerate.isChecked());
			    	if (strval.length()>0) {
				    	strval=strval+"~";
				    }
				
			    	strval=strval+"Rinse 10 Minutes,";
			    	strval=strval+String.valueOf(chkrinse.isChecked());
			    	if (strval.length()>0) {
				    	strval=strval+"~";
				    }

			    	strval=strval+"Micron Filters Washing,";
			    	strval=strval+String.valueOf(chkmicron.isChecked())+"~";

			    	if (strval.length()>10) {
				        progressMessage="Updating Weekly Maintenance List";
				        final String serveraddress = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
				        final Map<String, String> params = new HashMap<String, String>();
						params.put("App", "JobShop");
						params.put("CASE", "UPDATE_RODETAILS");
						// Only the text before the first hyphen is sent: "A12-Main" sends "A12",
						// and an item with no hyphen is sent whole.
						params.put("PLANTNM", spnrPlant.getSelectedItem().toString().split("-")[0].toString());
						// The date goes out exactly as shown in txtDate. A successful save shows the
						// last picked date again, so a second save sends that date.
						params.put("DDATE", String.valueOf(txtDate.getText().toString()));
						// This type separates weekly records from monthly ones, which use the same
						// UPDATE_RODETAILS case.
						params.put("UTYPE", "WEEKLYRO");
						params.put("MSG", strval);
						params.put("EMPID", String.valueOf(GF.getEmpId().toString()));
						params.put("ABC", String.valueOf(Math.random()));

						WatchVolleyResponse.with(getActivity())
		                .toUrl(serveraddress)
		                .withParams(params)
		                .setCallBackText(new WatchVolleyResponse.ResponseText() {
		                    @Override
		                    public void preSendndRequestText() {
		                    	progressDialog=new ProgressDialog(getActivity());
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
		                    	
		                    	Double chkval2=Double.valueOf(0);
								int ind2 = ReturnValue.indexOf("<!DOCTYPE");
								if(ind2>0) {
									ReturnValue = ReturnValue.substring(0,ind2);
								}
								ReturnValue = ReturnValue.replace("\r\n\r\n", "");

		                    	// Only an exact "DONE" reply clears the checkboxes. Any other reply
		                    	// leaves the user's input in place.
		                    	if (ReturnValue.toString().equals("DONE")) {
		                    		// Clear the checkboxes after a successful update. The date stays the
		                    		// one last picked, which is also where the date picker opens.
		                    		txtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
									chkmicron.setChecked(false);
									chkregerate.setChecked(false);
									chkrinse.setChecked(false);
		                    	}
		                    }

		                    @Override
		                    public void onExceptionOccured(Exception e) {
								
		                    }     
		                   }).createRequet().sendRequestText();				    		
				    }
				 } catch (Exception e) {
					 
					 // Any exception while building or sending the save request is shown as a long
					 // toast with its message.
					 Toast.makeText(getActivity(),e.getMessage().toString(),Toast.LENGTH_LONG).show();
					 
				 }
			}
		});
		
        
				
    }

}
