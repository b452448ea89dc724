/*
 * Lets a user record two monthly RO maintenance checks for a plant picked from a list supplied by
 * the server. When the activity is ready, the year and month spinners are filled and set to today,
 * and a ROPLANT_USERS request loads the plant list. An empty reply, or one whose first item starts
 * with "#", hides the save button instead. On save, both checkbox states are packed into one
 * "~"-separated message and sent as UPDATE_RODETAILS with the chosen plant and a date built from
 * today's day plus the chosen month and year. Both requests share the progressDialog,
 * progressMessage and ReturnValue fields.
 */
package com.obrera.digitalvrl.ROMaintain;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthlyMaintenance extends Fragment {
	
	Spinner spnrPlant,spnrYear,spnrMonth;
	Button btnSaveMonthlyRO;
	CheckBox chkfilterchange,chkfiltertank;
	/**
	 * Each request builds a new dialog in preSendndRequestText, and the same request's success
	 * callback dismisses it.
	 */
	ProgressDialog progressDialog;
	/**
	 * Read when the dialog is built, so it has to be set before each request is sent.
	 */
	String progressMessage="";
	GlobalFunctions GF;
	String ReturnValue="";
	/**
	 * Holds a single empty item until the plant reply replaces it with the split result.
	 */
	String[] Arr = {""};
	/**
	 * Rebuilt from scratch on every save click.
	 */
	String strval="";
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // Inflated unattached; the container attaches it, and the views are looked up later in
        // onActivityCreated.
        View res = inflater.inflate(R.layout.ro_monthlymaintenance, container, false );
		return res;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lookups go through the activity, so they find these views only once this fragment's
        // layout is part of the activity's hierarchy, as it is by onActivityCreated.
        btnSaveMonthlyRO =(Button)getActivity().findViewById(R.id.btnSaveMonthlyRO);
        spnrPlant=(Spinner)getActivity().findViewById(R.id.spnrPlant);
        spnrMonth=(Spinner)getActivity().findViewById(R.id.spnrMonth);
        spnrYear=(Spinner)getActivity().findViewById(R.id.spnrYear);
        chkfilterchange=(CheckBox)getActivity().findViewById(R.id.chkfilterchange);
        chkfiltertank=(CheckBox)getActivity().findViewById(R.id.chkfiltertank);

        // The cast requires the application object to be a GlobalFunctions; it supplies the server
        // address parts and the user's rights, category and id.
        GF=(GlobalFunctions)getActivity().getApplicationContext();
        

		List<String> list1 = new ArrayList<String>();
		// The year list has exactly two entries: last year and this year.
		list1.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
		list1.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list1);
		dataAdapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(dataAdapter1);

		final List<String> list2 = Arrays.asList(
				new String[] {"01","02","03","04","05","06","07","08","09","10","11","12"}
		);
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list2);
		dataAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(dataAdapter2);

		final Calendar currentDate = Calendar.getInstance();
        final int year = currentDate.get(Calendar.YEAR);
        final int month = currentDate.get(Calendar.MONTH);
        // This year is always in the list, so getPosition finds it.
        spnrYear.setSelection(dataAdapter1.getPosition(String.valueOf(year)));
		// Calendar.MONTH counts from 0, while the list holds "01" to "12". Indexes 0 to 8 need a
		// leading zero: index 2 becomes "03", and index 10 becomes "11" with no padding.
		if (month < 9) {
			spnrMonth.setSelection(dataAdapter2.getPosition(String.valueOf("0"+String.valueOf(month+1))));
		} else {
			spnrMonth.setSelection(dataAdapter2.getPosition(String.valueOf(month+1)));
		}

        // Set before the request because preSendndRequestText reads it into the dialog.
        progressMessage="Loading RO Plant List";
	    final String serveraddress = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
	    final Map<String, String> params = new HashMap<String, String>();
		params.put("App", "JobShop");
		params.put("CASE", "ROPLANT_USERS");
		params.put("USERRIGHTS", String.valueOf(GF.getSUser()));
		params.put("USERCATEGORY", String.valueOf(GF.getEmpCategory()));
		params.put("EMPID", String.valueOf(GF.getEmpId().toString()));
		// A new random value on every request, so no two requests carry identical parameters.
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
						// When "<!DOCTYPE" appears after the first character, everything from it
						// on is dropped, and then any blank-line pairs are removed.
						int ind2 = ReturnValue.indexOf("<!DOCTYPE");
						if(ind2>0) {
							ReturnValue = ReturnValue.substring(0,ind2);
						}
						ReturnValue = ReturnValue.replace("\r\n\r\n", "");

                    	// A reply of "A12-Main,B7-East" gives two plant items.
                    	Arr= ReturnValue.split(","); 
                    	
                    	// An empty first item or a "#" prefix means the user has no plants to
                    	// maintain, so saving is hidden.
                    	if ((Arr[0].toString().equals("")) || Arr[0].trim().toString().startsWith("#") ) {
                    		Toast.makeText(getActivity(), "YOU ARE NOT AUTHORISED USER !!!", Toast.LENGTH_LONG).show();
                    		btnSaveMonthlyRO.setVisibility(View.GONE);
                    	} else {
                    		btnSaveMonthlyRO.setVisibility(View.VISIBLE);
                    		// The fixed-size list is backed by Arr, and each item becomes one
                    		// spinner entry.
                    		List<String> planlist = Arrays.asList(Arr);
                    		ArrayAdapter<String> planlistadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, planlist);
                    		spnrPlant.setAdapter(planlistadapter);
                    	}

                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
						
                    }     
                   }).createRequet().sendRequestText();

		btnSaveMonthlyRO.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				strval="";
				
				try {

			    	// Each check is sent as "label,true" or "label,false" followed by "~", for
			    	// example "Micron Filter Replacement/Changed,true~Raw and Filter water tank
			    	// washing,false~".
			    	strval="Micron Filter Replacement/Changed,";
			    	strval=strval+String.valueOf(chkfilterchange.isChecked());
			    	if (strval.length()>0) {
				    	strval=strval+"~";
				    }

			    	strval=strval+"Raw and Filter water tank washing,";
			    	strval=strval+String.valueOf(chkfiltertank.isChecked())+"~";

			    	// The day comes from today, while month and year come from the spinners.
			    	String currentDate1=String.valueOf(Calendar.getInstance().get(Calendar.DATE));
					// Pad the day of month to two digits
					if (currentDate1.length() < 2) {
						currentDate1="0"+currentDate1;
					}
			    	 
			    	if (strval.length()>10) {
				        progressMessage="Updating Monthly Maintenance List";
				        final String serveraddress = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
				        final Map<String, String> params = new HashMap<String, String>();
						params.put("App", "JobShop");
						params.put("CASE", "UPDATE_RODETAILS");
						// Only the part before the first hyphen is sent: "A12-Main" sends "A12",
						// and an item with no hyphen is sent whole.
						params.put("PLANTNM", spnrPlant.getSelectedItem().toString().split("-")[0].toString());
						// Day 7 with month item "03" gives "07-03-" followed by the year item,
						// which is the dd-MM-yyyy shape.
						params.put("DDATE", currentDate1+"-"+spnrMonth.getSelectedItem().toString().trim()+"-"+spnrYear.getSelectedItem().toString().trim());
						// The same UPDATE_RODETAILS case serves weekly saves, and this type marks
						// the record as monthly.
						params.put("UTYPE", "MONTHLYRO");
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

		                    	// Only the exact text DONE, after cleanup, clears the form; any
		                    	// other reply leaves the boxes as they were.
		                    	if (ReturnValue.toString().equals("DONE")) {
		                    		// Clear the checkboxes after a successful update
									chkfilterchange.setChecked(false);
									chkfiltertank.setChecked(false);
		                    	}
		                    }

		                    @Override
		                    public void onExceptionOccured(Exception e) {
								
		                    }     
		                   }).createRequet().sendRequestText();				    		
				    }
				 } catch (Exception e) {
					 
					 // Any failure while building or sending the save request is shown as a long
					 // toast with the exception's message.
					 Toast.makeText(getActivity(),e.getMessage().toString(),Toast.LENGTH_LONG).show();
					 
				 }
			}
		});
		
        
				
    }

}
