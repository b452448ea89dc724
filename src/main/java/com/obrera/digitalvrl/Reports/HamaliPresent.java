/*
 * Lets the user pick a month, a year and either one city or the whole transport segment, then
 * fetches a report from the server and fills a table with its rows. Setup happens once the host
 * activity exists: the views are looked up, both spinners are filled and preset to today's month
 * and year, and the city field gets its suggestions. The radio group and the city field decide the
 * segment and city sent with the request. The success callback either shows a server message or
 * splits the reply into rows and columns for the table.
 */
package com.obrera.digitalvrl.Reports;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HamaliPresent extends Fragment {
	/**
	 * Shared helper that gives the city list and builds the table rows; the chosen month and year
	 * are also stored on it before rows are built.
	 */
	RepetativeClass RClass=new RepetativeClass();
	ProgressDialog progressDialog;
	Button btnSHOW;
	/**
	 * LRow holds the row being parsed; ReportSegment starts as "CITY", so a city is required until
	 * "ALL TPT" is checked.
	 */
	String LRow="",ReportSegment="CITY";
	/**
	 * Position of the next "~" in the reply, reused for each row.
	 */
	int toval=0;
	String[] DDays={""};
	TableLayout TBLHAMAL;
	AutoCompleteTextView txtCityList;
	String[] Arr = {""};
	String ReturnValue;
	Spinner spnrMonth,spnrYear;
	RadioGroup rptGRP;
    GlobalFunctions GF;
	/**
	 * Index of the next table row, reset to zero on each reply and passed to the row builder.
	 */
	int i=0;
	String progressMessage;
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,
	   Bundle savedInstanceState) {
	  return inflater.inflate(R.layout.rep_hamali_present, container, false);
	 }
	 
	 @Override
	 public void onActivityCreated(Bundle savedInstanceState)
	 {
		 super.onActivityCreated(savedInstanceState);
		 GF=(GlobalFunctions)getActivity().getApplicationContext();
		 btnSHOW=(Button)getActivity().findViewById(R.id.btnSHOW);
		 txtCityList=(AutoCompleteTextView)getActivity().findViewById(R.id.txtCITY);
		 TBLHAMAL=(TableLayout)getActivity().findViewById(R.id.TBLHAMAL);
		 spnrMonth=(Spinner)getActivity().findViewById(R.id.spnrMonth);
		 spnrYear=(Spinner)getActivity().findViewById(R.id.spnrYear);
		 rptGRP=(RadioGroup)getActivity().findViewById(R.id.rptGRP);
		 int CurrentYr = Calendar.getInstance().get(Calendar.YEAR);
		 // Each change of report type clears the city text; "ALL TPT" also disables the field,
		 // since that segment needs no city.
		 rptGRP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
			{
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId)
					{
						txtCityList.setText("");
						RadioButton checkedRadioButton=(RadioButton)group.findViewById(checkedId);                    
			            if(checkedRadioButton != null && checkedId!=-1)
			            {                       
			                if (checkedRadioButton.getText().toString().equals("ALL TPT"))
			                {
			                	ReportSegment="TPT";		     
			                	txtCityList.setEnabled(false);
			                }
			                else if (checkedRadioButton.getText().toString().equals("SELECT CITY"))
			                {
			                	ReportSegment="CITY";		   
			                	txtCityList.setEnabled(true);
			                }
			            }
					}
		        });
		 List<String> elements = new ArrayList<String>();

		 // The year spinner offers only the current and the previous year.
		 elements.add(String.valueOf(CurrentYr));
		 elements.add(String.valueOf(CurrentYr-1));
	     ArrayAdapter<String> adapteryr = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, elements);
	     adapteryr.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);      
	     spnrYear.setAdapter(adapteryr);
	     
	     List<String> listmonth = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
	     ArrayAdapter<String> adaptermonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, listmonth);
	     adaptermonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);      
		 spnrMonth.setAdapter(adaptermonth);
		 // Calendar.MONTH counts from zero, so March gives 2.
		 int CurrentMonth = Calendar.getInstance().get(Calendar.MONTH);
			
	     spnrYear.setSelection(adapteryr.getPosition(String.valueOf(CurrentYr)));
	     
	     String month;
	     // Builds the two-digit label to match the spinner items, e.g. month index 2 gives "03"
	     // and index 10 gives "11".
	     if (CurrentMonth<9)
	    	 month="0"+String.valueOf(CurrentMonth+1);
	     else
	    	 month=String.valueOf(CurrentMonth+1);
	     spnrMonth.setSelection(adaptermonth.getPosition(String.valueOf(month))); 

	     // The cities come back as one comma-separated string; splitting an empty string gives one
	     // empty item, which is the case that shows the "download" hint.
	     ReturnValue= RClass.ALLCITYList(getActivity());
	     Arr=ReturnValue.split(",");
		  if (Arr[0].equals(""))
		  {
			  Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
		  }
		  else
		  {
			  final List<String> elements1 = Arrays.asList(Arr);
	    	  ArrayAdapter<String> adapterBranch = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,android.R.id.text1, elements1);
	    	  txtCityList.setAdapter(adapterBranch);
			  // A threshold of zero is meant to offer suggestions without typing.
			  txtCityList.setThreshold(0);
	    	  Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
		  }
	     btnSHOW.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The request is only sent for the whole segment, or for a city segment with
					// some text typed in the city field.
					if (ReportSegment.equals("TPT") || (ReportSegment.equals("CITY")&& txtCityList.getText().length()>0))
					{
						String CaseType="HAMALI_PRESENT_REPORT";
					  	final String url = GF.Serverhttp+GF.ServerIp+"/vrl/Accounts/MobileApp.aspx";
					  	progressMessage="pl wait..... Loading.";
		    			Map<String,String> params = new HashMap<String, String>();
		    			params.put("App", "NEWEXECAPP");
		    			params.put("CASE",CaseType );
		    			params.put("EMPID", GF.getEmpId().toString());
		    			params.put("CITY",txtCityList.getText().toString());
		    			params.put("MONTH",spnrMonth.getSelectedItem().toString());
		    			params.put("YEAR",spnrYear.getSelectedItem().toString());
		    			params.put("SEGMENT", ReportSegment);
		    			params.put("IMEINO", GF.getIMEINo().toString());
		    			// Gives each request a random value so no two requests carry identical
		    			// parameters.
		    			params.put("ABC",String.valueOf(Math.random()));

		    			WatchVolleyResponse
		    				.with(getActivity())
		    				.toUrl(url)
		    				.withParams(params)
		    				.setCallBackText(new WatchVolleyResponse.ResponseText() {

		    					@Override
		    					public void preSendndRequestText()
		    					{
		    						// The dialog is built here, before sending, so the success
		    						// callback can dismiss it.
		    						progressDialog =  new ProgressDialog(getActivity());
		    						progressDialog.setIndeterminate(true);
		    						progressDialog.setCancelable(false);
		    						progressDialog.setIcon(R.drawable.digitalvrl);
		    						progressDialog.setTitle(R.string.app_name);
		    						progressDialog.setMessage(progressMessage);
		    						progressDialog.show();
		    					}

		    					@Override
		    					public void onServerRespondsWithSuccess(MResultText text) {
		    						String RespText=text.getResponseText();
		    						progressDialog.dismiss();
		    						
		    						// Cuts off any HTML page that follows the data, e.g.
		    						// "A,1~<!DOCTYPE html>..." becomes "A,1~". A reply that starts
		    						// with "<!DOCTYPE" gives 0 and is not trimmed.
		    						int lmt = RespText.indexOf("<!DOCTYPE");
		    						if(lmt>0)
		    							RespText=RespText.substring(0,lmt);
		    						String ActVal=RespText.replace("\r\n\r\n", "");
		    						
		    						i=0;
		    						 // Removes the first child until none is left, so the old rows
		    						 // are gone before new ones are added or a message is shown.
		    						 // Each child is cast to TableRow.
		    						 while(TBLHAMAL.getChildCount()>=1)
		    						  {
		    					        TableRow firsttrbar = (TableRow)TBLHAMAL.getChildAt(0);
		    					        TBLHAMAL.removeView(firsttrbar);
		    						  }

		    						 // A reply starting with "#" is a message from the server, not
		    						 // data, so it is shown as an alert and the table stays empty.
		    						 if (ActVal.startsWith("#")){
		    							 new AlertDialogManager().showAlertDialog
		    							 (getActivity(), "Info", ActVal, true);
		    							 return;
		    						 } 
		    						 else
		    						 {
		    							 RClass.RClassMonth=spnrMonth.getSelectedItem().toString();
		    							 RClass.RClassYear=spnrYear.getSelectedItem().toString();

		    							 try 
		    							 {
		    					    	  // Each row must end with "~" and hold comma-separated
		    					    	  // fields. For "X,5,7~Y,2,3~" the first pass adds the row
		    					    	  // ["X","5","7"] with 5 as its number, and the second
		    					    	  // pass adds ["Y","2","3"]. Without a closing "~",
		    					    	  // indexOf gives -1, substring throws, and the catch
		    					    	  // below shows the error.
		    					    	  while (ActVal.length()>0)
		    					    	  {
		    					    		  toval=ActVal.indexOf("~");
		    					    		  LRow=ActVal.substring(0, toval);
		    					    		  DDays=LRow.split(",");
		    					    		  // The second field is parsed as an integer, so a row
		    					    		  // with a single field or with non-numeric text there
		    					    		  // throws and stops the loop.
		    					    		  TBLHAMAL.addView(RClass.addDetailRowToTableHideColumn(DDays, Integer.valueOf(DDays[1].toString()), i,getActivity(),"HAMALPRESENT","#CEECF5",1));
		    					    		  ActVal = ActVal.substring(toval+1);
		    					    		  i++;
		    					    	  }
		    					    	  // The keyboard is hidden only after all rows were added
		    					    	  // without error.
		    					    	  InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
		    								    imm.hideSoftInputFromWindow(txtCityList.getWindowToken(), 0);
		    							 	}
		    							 catch (Exception ex)
		    							 {
		    								 Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
		    							 }
		    						 }	
		    					}
		    					
		    					@Override
		    					public void onExceptionOccured(Exception e) {
		    						
		    					}
		    				}).createRequet().sendRequestText();
		    			
						}
					else
					{
						// Shown when a city is needed and the field is still empty.
						new AlertDialogManager().showAlertDialog(getActivity(), "Info", "Select All the values !!!", true);
						return;
					}
				}
			});

	 }
}
