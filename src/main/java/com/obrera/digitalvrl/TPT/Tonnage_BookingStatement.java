/*
 * Lets the user pick a month, a year and a city, then asks the server for a booking tonnage
 * statement and draws the reply as a coloured table. onActivityCreated finds the views, fills the
 * two spinners, loads the stored city list and sets the Display button's listener. On a click, the
 * listener works out the first and last dates of the chosen month and of the month before, and
 * posts them through WatchVolleyResponse. The success callback clears the table, then either shows
 * an alert for a "#" reply or splits the reply into rows. Each row goes to addDetailRowToTable
 * with its index, and row 0 is drawn as the header.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields are shared by the setup code, the click listener and the request callbacks.
 * progressDialog is created in one callback and dismissed in another, so both must run on the same
 * fragment instance.
 */
public class Tonnage_BookingStatement extends Fragment{
	
	Spinner spnrMonth,spnrYear;
    TableLayout TBLBKSTMT;
	Button btnDisp;
	ProgressDialog progressDialog;
	String progressMessage;
	String strurl;
	RepetativeClass RPTClass = new RepetativeClass();
	String CityList="";
	AutoCompleteTextView txtCityList;
	GlobalFunctions GF;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.tpt_tonnage_bookingstmt,
				container, false);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The views are looked up through the activity, so this must run after onCreateView's
		// layout is attached, which is why it sits in onActivityCreated.
		spnrMonth=(Spinner)getActivity().findViewById(R.id.spnrMonth);
		spnrYear=(Spinner)getActivity().findViewById(R.id.spnrYear);
		btnDisp=(Button)getActivity().findViewById(R.id.btnDisplay);
		txtCityList=(AutoCompleteTextView) getActivity().findViewById(R.id.txtcity);
		TBLBKSTMT=(TableLayout)getActivity().findViewById(R.id.TBLBKSTMT);
		// GF supplies the server address parts, the employee id and the IMEI number for each
		// request.
		GF = (GlobalFunctions) getActivity().getApplicationContext();

		int currYear = Calendar.getInstance().get(Calendar.YEAR);
		List<String> spnrYearList = new ArrayList<String>();
		// The year spinner offers only the current year and the year before it.
		spnrYearList.add(String.valueOf(currYear)); //put the year to your list
		spnrYearList.add(String.valueOf(currYear-1)); //put the year to your list
		ArrayAdapter<String> spnrYearAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,spnrYearList);
		spnrYearAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(spnrYearAdapter);

		// Two-digit month strings match the MM field of the pattern used to parse the selection on
		// click.
		String[] temparr={"01","02","03","04","05","06","07","08","09","10","11","12"};
		List<String> spnrMonthList = Arrays.asList(temparr);
		ArrayAdapter<String> spnrMonthAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,spnrMonthList);
		spnrMonthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(spnrMonthAdapter);

		// Calendar.MONTH is zero-based. March gives 2, which becomes "3" and is padded to "03"
		// because 2 < 9, so getPosition finds the item. October gives 9, which becomes "10" and is
		// left unpadded.
		int currMonth = Calendar.getInstance().get(Calendar.MONTH);
		spnrYear.setSelection(spnrYearAdapter.getPosition(String.valueOf(currYear)));
		String tempmm=String.valueOf(currMonth+1);
		if (currMonth<9){ tempmm = "0" + String.valueOf(currMonth+1); }
		spnrMonth.setSelection(spnrMonthAdapter.getPosition(String.valueOf(tempmm)));

		CityList=RPTClass.ALLCITYList(getActivity());
		// If the stored list is empty, split returns one empty element, so an empty first entry
		// means no cities are available.
		String[] strCity = CityList.split(",");
		if(strCity[0].equals("")){
			Toast.makeText(getActivity(), "Download Branchlist , then try this option",Toast.LENGTH_LONG).show();
   	    }else{
				List<String> cityList = Arrays.asList(strCity);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, android.R.id.text1, cityList);
				txtCityList.setAdapter(adapter);
				txtCityList.setThreshold(0);
				Toast.makeText(getActivity(), "Loaded City List" ,Toast.LENGTH_LONG).show();
			}
		
		//allow network operations on the main thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		//display button click
		btnDisp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The request is sent only when the city text is longer than two characters;
				// otherwise the click does nothing and shows no message.
				if(txtCityList.getText().toString().length()>2){
				
					// Builds the first day of the chosen month, for example "03/01/" followed by
					// the year, to match the MM/dd/yyyy parser below.
					String MYDate = spnrMonth.getSelectedItem().toString()+ "/01/" + spnrYear.getSelectedItem().toString();
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
					Date FDate=null;
					Calendar ToDate=Calendar.getInstance();
					try {
						FDate = dateFormat.parse(MYDate);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					Calendar aCal = Calendar.getInstance();
					aCal.setTime(FDate);
					// Moving to the actual maximum day gives the month's last date, for example 30
					// for April, or 29 for February in a leap year.
					aCal.set(Calendar.DAY_OF_MONTH, aCal.getActualMaximum(Calendar.DAY_OF_MONTH));
					// last date of the Selected month 
					Date TDate=aCal.getTime();

					SimpleDateFormat stdDate = new SimpleDateFormat("yyyy-MM-dd");
					String Mymonth_fsdt=stdDate.format(FDate);
					String Mymonth_fedt=stdDate.format(TDate);
					//last month from and end date
					aCal.add(Calendar.MONTH, -1);
			    	aCal.set(Calendar.DATE, aCal.getActualMaximum(Calendar.DATE));
			    	String lastmnth_fsdt;String lastmnth_fedt;
				    lastmnth_fedt=stdDate.format(aCal.getTime());
				    aCal.set(Calendar.DATE, aCal.getMinimum(Calendar.DATE));
				    lastmnth_fsdt=stdDate.format(aCal.getTime());

					// For a chosen month of 03, the parameters are FSMONTH yyyy-03-01, FEMONTH
					// yyyy-03-31, LSMONTH yyyy-02-01 and LEMONTH yyyy-02-28 or -29.
					progressMessage  = "pl wait. loading data...";
					strurl=GF.Serverhttp + GF.ServerIp+ "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
					
					Map<String, String> postparam = new HashMap<String, String>();
					postparam.put("App", "JobShop");
					postparam.put("CASE", "BKTONNAGE_STMT");
					postparam.put("CITY", txtCityList.getText().toString());
					postparam.put("FSMONTH", Mymonth_fsdt);
					postparam.put("FEMONTH", Mymonth_fedt);
					postparam.put("LSMONTH", lastmnth_fsdt);
					postparam.put("LEMONTH", lastmnth_fedt);
					postparam.put("EMPID", GF.getEmpId().toString());
					postparam.put("IMEINO", GF.getIMEINo().toString());
					// ABC gets a new random value on every click, so no two request bodies are
					// identical.
					postparam.put("ABC", String.valueOf(Math.random()));

					WatchVolleyResponse.with(getActivity())
                            .toUrl(strurl)
                            .withParams(postparam)
                            .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                @Override
                                public void preSendndRequestText() {

                                    // The dialog cannot be cancelled by the user, so it stays up
                                    // until the success callback dismisses it.
                                    progressDialog = new ProgressDialog(getActivity());
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setIcon(R.drawable.digitalvrl);
                                    progressDialog.setTitle(R.string.app_name);
                                    progressDialog.setMessage(progressMessage);
                                    progressDialog.show();
                                }

                                @Override
                                public void onServerRespondsWithSuccess(MResultText resultText) {
                                    String response=resultText.getResponseText();
                                    progressDialog.dismiss();

                                    // Text is cut from "<!DOCTYPE" onward only when that marker
                                    // appears after position 0. A reply that starts with it gives
                                    // 0 and is left uncut.
                                    int intEndpos = response.indexOf("<!DOCTYPE");
                                    if (intEndpos > 0) { response=response.substring(0,intEndpos);  }
                                    response = response.replace("\r\n\r\n", "");
                                    //removing table content
                                    while (TBLBKSTMT.getChildCount() > 0) {
                                        TableRow row = (TableRow) TBLBKSTMT.getChildAt(0);
                                        TBLBKSTMT.removeView(row);} // deleting all rows

                                    String strtemp[]=new String[1];
                                    strtemp[0]="";
                                    // A reply starting with "#" is treated as a message and shown
                                    // whole in an alert, and no table is drawn.
                                    if (response.startsWith("#")) {
                                        AlertDialogManager alerDialog = new AlertDialogManager();
                                        alerDialog.showAlertDialog(getActivity(), "Info", response, true);
                                    }else 	{
                                        int rowcount=0;
                                        try{
                                            int temp=0;
                                            // Rows are separated by "~" and fields by commas. For
                                            // example, "City,A,B~Pune,4,7~" yields two rows, the
                                            // first being the header. If the last row has no
                                            // trailing "~", indexOf returns -1 and substring
                                            // throws. The exception is shown as a toast, and the
                                            // rows already added stay.
                                            while(response.length()>0){
                                                temp=response.indexOf("~");
                                                String myr=response.substring(0, temp);
                                                strtemp = myr.split(",");
                                                addDetailRowToTable(strtemp,strtemp.length,rowcount);
                                                response=response.substring(temp+1);
                                                rowcount++;
                                            }
                                        }catch (Exception e) {
                                            Toast.makeText(getActivity(), e.getMessage()+"", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    // The keyboard is hidden after both the alert path and the
                                    // table path.
                                    InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    keyboard.hideSoftInputFromWindow(txtCityList.getWindowToken(), 0);
                                }

                                @Override
                                public void onExceptionOccured(Exception e) {
                                }
                            }).createRequet().sendRequestText();
				}
			}
			});
	}
	
	/**
	 * Builds one TableRow from the first intcolcount entries of strInput, so intcolcount must not
	 * exceed the array length. Row index 0 gets header styling, and the finished row is appended,
	 * so rows keep the reply's order.
	 */
	public void addDetailRowToTable(String[] strInput, int intcolcount,int introwcount){
		float txt_h = getResources().getDimension(R.dimen.Text_HeaderFont);
		float scale = getResources().getDisplayMetrics().density;
		float mtextsize=getResources().getDimension(R.dimen.Text_SmallFont);
		// The dimension comes back in pixels, and setTextSize takes scaled units, so dividing by
		// density converts back. For example, 24 px at density 2 gives 12.
		mtextsize= (mtextsize/ scale);
		 LayoutInflater inflaterRow = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 View viewRow = inflaterRow.inflate(R.layout.rowview, null);
		 TableRow tbrowlay = (TableRow) viewRow.findViewById(R.id.rowdefault);
		 for(int intTemp = 0 ; intTemp < intcolcount ; intTemp++) {
			    View viewCell = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
			    TextView myTextView = (TextView) viewCell.findViewById(R.id.txtdefault);
		        myTextView.setPadding(10, 10, 20, 10);
		        myTextView.setTextColor(Color.parseColor("#363636"));  
		        //if even column, change color 
 		        if (intTemp%2==0 ) { myTextView.setBackgroundColor(Color.parseColor("#e9faea")); }
		        
		        if ( introwcount ==0 ){ 		                       //if header row, change color
			           myTextView.setBackgroundColor(Color.parseColor("#363636"));
			           myTextView.setTextColor(Color.parseColor("#FFFFFF"));
		        }
		        // Only the first column is left-aligned; every other column is right-aligned.
		        if (intTemp==0){ // if first column
		        	myTextView.setGravity(Gravity.LEFT);
		        } else { // for all columns except first, right align the text
		  	      myTextView.setGravity(Gravity.RIGHT);
		  	       if ( introwcount !=0 ){ // for rows except header
			            	if(intTemp==4){ myTextView.setBackgroundColor(Color.parseColor("#fbec5d"));}
			           	    if(intTemp==5){ myTextView.setBackgroundColor(Color.parseColor("#fffe99"));}
			           	    if(intTemp==6){ myTextView.setBackgroundColor(Color.parseColor("#b2ec5d"));}
			           	    if(intTemp==7){ myTextView.setBackgroundColor(Color.parseColor("#d6ff99"));}
		       		 }
		        } 
		        myTextView.setTextSize((int)mtextsize);
		        myTextView.setText(strInput[intTemp].toString());
		        tbrowlay.setGravity(Gravity.CENTER_VERTICAL);
		        tbrowlay.addView(viewCell);
		}
		TBLBKSTMT.addView(tbrowlay);  
	}
}
