/*
 * Shows a monthly expense-per-kilogram report for one city and lets the user open breakdowns of
 * two of its totals. onActivityCreated looks up the views, fills the year, month and state
 * pickers, and wires the listeners. Picking a state fetches that state's cities for the
 * autocomplete box. Pressing the button posts the state, city, month and year, turns each returned
 * record into a table row, and adds the records into the summary figures. Tapping the city-expense
 * or delivery-collection total opens a popup that fetches and lists detail rows. ReturnValue,
 * progressMessage and progressDialog are shared by every request, so progressMessage must be set
 * before a request is sent.
 */
package com.obrera.digitalvrl.MIS;

import android.app.AlertDialog;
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
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableLayout.LayoutParams;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PL extends Fragment {
	/**
	 * Holds the dialog created by the most recent request's pre-send callback; each success
	 * callback dismisses whichever dialog this field refers to at that moment.
	 */
	ProgressDialog progressDialog;
	ScrollView scrHeader;
	GlobalFunctions GF;
	/**
	 * TBLPL keeps its child 0 when cleared, so that row works as the column header; TBLDET is
	 * assigned only when a popup is built, and its first two rows are the title and the
	 * city/period heading.
	 */
	TableLayout TBLPL,TBLDET;
	/**
	 * Scratch buffer for the response text, overwritten and consumed piece by piece inside each
	 * success callback.
	 */
	String ReturnValue;
	/**
	 * Read by every preSendndRequestText callback, so it must hold the right text before the
	 * request it labels is sent.
	 */
	String progressMessage;
	Spinner spnrstate;
	AutoCompleteTextView txtCity;
	TextView txtBranch,txtDLYCharge,txtBKGFRGT,txtBREXPENCE,txtDLYAmt,txtHAMALI,txtSALARY,txtNET;
	Button btnPL;
	Spinner spnrMonth,spnrYear;
	/**
	 * The popup opened most recently; the close-button listener dismisses whatever this refers to.
	 */
	PopupWindow pw;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
	ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.mis_profitloss,
							container, false); 
		return rootView;                                     
	}
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity rather than the inflated root, which works because
        // the fragment's layout is already in the activity's view hierarchy when this callback
        // runs.
        spnrstate=(Spinner)getActivity().findViewById(R.id.spnrState);
        txtCity=(AutoCompleteTextView)getActivity().findViewById(R.id.txtCITY);
        btnPL=(Button)getActivity().findViewById(R.id.btnPL);
        spnrMonth=(Spinner)getActivity().findViewById(R.id.spnrMonth);
        spnrYear=(Spinner)getActivity().findViewById(R.id.spnrYear);
        TBLPL=(TableLayout)getActivity().findViewById(R.id.TBLPL);
        scrHeader=(ScrollView)getActivity().findViewById(R.id.scrollHeader);
        txtBranch=(TextView)getActivity().findViewById(R.id.txtcitySummary);
        txtBKGFRGT=(TextView)getActivity().findViewById(R.id.txtBKGFRGT);
        txtDLYAmt=(TextView)getActivity().findViewById(R.id.txtDLYAMT);
        txtHAMALI=(TextView)getActivity().findViewById(R.id.txtHAMALI);
        txtBREXPENCE=(TextView)getActivity().findViewById(R.id.txtBRNCHEXP);
        txtSALARY=(TextView)getActivity().findViewById(R.id.txtSALARY);
        txtNET=(TextView)getActivity().findViewById(R.id.txtNET);
        txtDLYCharge=(TextView)getActivity().findViewById(R.id.txtDLYCOLL);
        
		// The application object supplies the server address parts, the state list, the employee
		// id and the device IMEI used in every request.
		GF=(GlobalFunctions)getActivity().getApplicationContext();
		
		
		//populate year spinner
		List<String> list = new ArrayList<String>();
		// Only two years are offered, the previous one and then the current one, so the current
		// year always sits at position 1.
		list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
		list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) );
		
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, list);
		dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(dataAdapter);
    	
		//populate month spinner
		List<String> listMonth = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
		ArrayAdapter<String> dataAdapterMonth = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, listMonth);
		dataAdapterMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(dataAdapterMonth);
		
		//set default year to current year,default month to current month
		Calendar calendar = Calendar.getInstance();
	    int year = calendar.get(Calendar.YEAR);
	    // Calendar.MONTH is zero-based (0 to 11), so it needs +1 before it can match the
	    // "01".."12" entries.
	    int month = calendar.get(Calendar.MONTH);
	    
	    //set year
		String yr="";
		spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(year)));
		
		//set month
		yr=(month)<9?"0"+String.valueOf(month+1):String.valueOf(month+1);//+1 for current data,never consider month start from "0"
		spnrMonth.setSelection(dataAdapterMonth.getPosition(String.valueOf(yr)));
		
		//populate state
		List<String> liststate = Arrays.asList(GF.getStateList());
		ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, liststate);
		stateAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrstate.setAdapter(stateAdapter);
		spnrstate.setGravity(Gravity.LEFT);
		
		//change color of hint item in spinner list and load the cities of the selected state
		spnrstate.setOnItemSelectedListener(new  AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				// parent.getChildAt(0) is the view showing the current selection, so only the
				// closed spinner's text is recoloured here.
				if (position==0)
				{
					//set color to red,hint before selecting item
					((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
				    }
				else
				{
					//other wise set to default
					((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
				}
				//for no center alignment of the spinner content
				((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
				// Drops the previous state's city suggestions before a new list is fetched, so a
				// failed or skipped load leaves no stale cities.
				txtCity.setAdapter(null);
				//load city
				if (!spnrstate.getSelectedItem().equals("SELECT STATE"))
				{
					//clear details,if any
					while ( TBLPL.getChildCount()>= 2) {
				        TableRow row = (TableRow)TBLPL.getChildAt(1);
				        TBLPL.removeView(row);
				     }
					
				//load city autocomplete textbox
				progressMessage="Loading City List";
				String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";
				Map<String, String> para = new HashMap<String, String>();
				para.put("App", "EmpDetails");para.put("CASE", "CITYLIST");
				para.put("STATE", spnrstate.getSelectedItem().toString());
				// ABC gets a fresh random value per request, so no two requests carry identical
				// parameters.
				para.put("IMEINO", GF.getIMEINo().toString());para.put("ABC", String.valueOf(Math.random()));
				
				WatchVolleyResponse.with(getActivity()).toUrl(url)
				.withParams(para).setCallBackText(new ResponseText() {
					@Override
					public void preSendndRequestText() {
						// The dialog cannot be cancelled by the user; it stays up until a success
						// callback dismisses it.
						progressDialog =new ProgressDialog(getActivity());
						progressDialog.setIndeterminate(true);
	                	progressDialog.setCancelable(false);
	                  	progressDialog.setIcon(R.drawable.digitalvrl);
	                  	progressDialog.setTitle(R.string.app_name);
						progressDialog.setMessage(progressMessage);
						progressDialog.show();
					}
					@Override
					public void onServerRespondsWithSuccess(MResultText result) {
						if (getActivity() == null) return; // the screen was left or rotated meanwhile
						ReturnValue=result.getResponseText();
						// Cuts off any HTML page that follows the payload. The check is pos > 0,
						// so a missing marker (-1) leaves the text whole, and so does a response
						// that starts with the marker (0).
						int pos = ReturnValue.indexOf("<!DOCTYPE");
						if (pos > 0)
						{
							ReturnValue = ReturnValue.substring(0, pos);
				        }
						// Removes blank-line pairs that would otherwise end up inside the last
						// comma-separated item.
						ReturnValue = ReturnValue.replace("\r\n\r\n", "");
						// Adds the hint as entry 0, which matches the "SELECT CITY" text that the
						// button handler refuses to send.
						ReturnValue="SELECT CITY,"+ReturnValue;
						
						String[] ret={""};
						ret = ReturnValue.split(",");
						if (!ret[0].equals("NONE"))
						{
						
							List<String> listOfState;	
							listOfState = Arrays.asList(ret);
					        // Suggestions use the platform's one-line list item, with the text
					        // placed in android.R.id.text1.
					        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, listOfState);
					        dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
					        txtCity.setAdapter(dataAdapter);
							Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
						}
						if(progressDialog.isShowing()){	
							 progressDialog.dismiss();	    
						}		
					}
					@Override
					public void onExceptionOccured(Exception ex) {
					}
				}).createRequet().sendRequestText();
				}
			}			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Applies the same hint colouring as the state spinner: position 0 is shown red, any other
		// position dark grey.
		txtCity.setOnItemSelectedListener(new  AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
			if (position==0)
			{
			((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
			}
			else
			{
			((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
			}
			((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
		}			
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
		});
		
		//on click of profit/loss button,load details
		btnPL.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only the exact hint text blocks the request; any other content, including an
				// empty box or free text not taken from the list, is sent as CITY.
				if (!txtCity.getText().toString().equals("SELECT CITY"))
				{
				//clear details,if any
				while ( TBLPL.getChildCount()>= 2) {
			        TableRow row = (TableRow)TBLPL.getChildAt(1);
			        TBLPL.removeView(row);
			     }
				progressMessage="Generating Expence/KG Details";
				String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-MIS.aspx";
				Map<String, String> para = new HashMap<String, String>();
				para.put("App", "MIS");para.put("CASE", "PL");
				// MONTH is sent as the two-digit string from the spinner, for example "03", and
				// YEAR as the four-digit string.
				para.put("STATE", spnrstate.getSelectedItem().toString());para.put("MONTH", spnrMonth.getSelectedItem().toString());
				para.put("YEAR", spnrYear.getSelectedItem().toString());para.put("CITY", txtCity.getText().toString());
				para.put("EMPID", GF.getEmpId().toString());
				para.put("IMEINO", GF.getIMEINo().toString());para.put("ABC", String.valueOf(Math.random()));
				
				WatchVolleyResponse.with(getActivity()).toUrl(url)
				.withParams(para).setCallBackText(new ResponseText() {
					@Override
					public void preSendndRequestText() {
						progressDialog =new ProgressDialog(getActivity());
						progressDialog.setIndeterminate(true);
	                	progressDialog.setCancelable(false);
	                  	progressDialog.setIcon(R.drawable.digitalvrl);
	                  	progressDialog.setTitle(R.string.app_name);
						progressDialog.setMessage(progressMessage);
						progressDialog.show();
					}
					@Override
					public void onServerRespondsWithSuccess(MResultText result) {
						if (getActivity() == null) return; // the screen was left or rotated meanwhile
						ReturnValue=result.getResponseText();
						// Running totals over all records; they feed the summary fields and the
						// per-kilogram figure below.
						Double Expence=0d,BkgFrgtAmt=0d,DlyFrgtAmt=0d,BkgFrgtTon=0d,DlyFrgtTon=0d,Coll=0d,SalExpence=0d,HamaliExpence=0d;
						int pos = ReturnValue.indexOf("<!DOCTYPE");
						if (pos > 0)
						{
							ReturnValue = ReturnValue.substring(0, pos);
				        }
						ReturnValue = ReturnValue.replace("\r\n\r\n", "");
						int padding=(int)(getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
						padding=(int)(getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
						padding=(int)(getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density);
						// A response starting with "#" is a server message, so it is shown in a
						// dialog and no table rows or totals are produced.
						if ((ReturnValue).startsWith("#"))
						{
							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							builder.setMessage(ReturnValue)
							       .setTitle("Info")
							       .setIcon(R.drawable.digitalvrl)
							       .setCancelable(false)
							       .setPositiveButton("OK",
							               new DialogInterface.OnClickListener() {
							           public void onClick(DialogInterface dialog, int id) {
							           dialog.cancel();
							           }
							               });
							AlertDialog alert = builder.create();
							alert.show();
						}
						else
						{
							// Formats amounts using the default locale's grouping, with at most
							// two decimals; 1234.567 becomes 1,234.57 in an English locale.
							NumberFormat formatter = DecimalFormat.getInstance();formatter.setMaximumFractionDigits(2);
							String Header="";
							try{
								// Each record must end with "~"; if the last one does not, indexOf
								// returns -1, substring throws, and the catch below shows the
								// message. Rows added before that point stay in the table.
								while (ReturnValue.length() > 0) {
									int tildeIndex = ReturnValue.indexOf("~");
									Header=ReturnValue.substring(0, tildeIndex);
									
									// A record holds nine "$"-separated fields in the order city,
									// collamt, DLYColamt, BrExpence, Hamali, sal, bkg, bkgtonn,
									// dlyton. The last field takes everything after the eighth
									// "$". Example: "X$0.2$0.2$0.8$0.1$0.3$2$10$4".
									int j = Header.indexOf("$");
									String city = Header.substring(0, j);
									Header = Header.substring(j + 1);
									j = Header.indexOf("$");
									String collamt = Header.substring(0, j);
									Header = Header.substring(j + 1);
									j = Header.indexOf("$");
									String DLYColamt = Header.substring(0, j);
									Header = Header.substring(j + 1);
									j = Header.indexOf("$");
									String BrExpence = Header.substring(0, j);
									Header = Header.substring(j + 1);
									j = Header.indexOf("$");
									String Hamali = Header.substring(0, j);
									Header = Header.substring(j + 1);
									j = Header.indexOf("$");
									String sal = Header.substring(0, j);
									Header = Header.substring(j + 1);
									j = Header.indexOf("$");
									String bkg = Header.substring(0, j);
									Header = Header.substring(j + 1);
									j = Header.indexOf("$");
									String bkgtonn = Header.substring(0, j);
									Header = Header.substring(j + 1);
									String dlyton = Header;
						
									// Column order differs from field order: city, bkg, bkgtonn,
									// dlyton, BrExpence, Hamali, sal, collamt, DLYColamt. The two
									// tonnage fields are shown as received, without formatting.
									String row[]={city.toString(),formatter.format(Double.valueOf(bkg)).toString(),bkgtonn.toString(),dlyton.toString(),formatter.format(Double.valueOf(BrExpence)).toString(),formatter.format(Double.valueOf(Hamali)).toString(),formatter.format(Double.valueOf(sal)).toString(),formatter.format(Double.valueOf(collamt)).toString(),formatter.format(Double.valueOf(DLYColamt)).toString()};
									// Nine cells, matching the nine entries built above;
									// addDetailRowToTable reads row[i] for each cell.
									addDetailRowToTable(row,9);
									
									// A field that is not a number makes Double.valueOf throw
									// after the row was already added, so that row appears but its
									// values are not counted.
									BkgFrgtTon +=Double.valueOf(bkgtonn);DlyFrgtTon +=Double.valueOf(dlyton);HamaliExpence +=Double.valueOf(Hamali);SalExpence +=Double.valueOf(sal);Expence +=Double.valueOf(BrExpence);
						    		BkgFrgtAmt +=Double.valueOf(collamt);
						    		Coll +=Double.valueOf(DLYColamt);
						    		
									ReturnValue = ReturnValue.substring(tildeIndex+1);
								}
							}
							catch(Exception ex)
							{
								// Totals keep whatever was added before the failure, so the
								// summary below reflects only the records parsed so far.
								Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
							}
						
							if(progressDialog.isShowing()){	
								 progressDialog.dismiss();	    
							}
							InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(txtCity.getWindowToken(), 0);
							
							// Amounts are in lakhs, so ×100000 gives rupees, and tonnes ×1000
							// gives kilograms. Example: (0.8+0.3+0.1−0.2)×100000 = 100000, and
							// (10+4)×1000 = 14000, so NET is about 7.14 Rs/kg. With zero total
							// tonnage, Double division yields Infinity or NaN rather than
							// throwing.
							Double profit=((Expence+SalExpence+HamaliExpence)-Coll)*100000,kg=(BkgFrgtTon+DlyFrgtTon)*1000;
							Double NET=profit/kg;
							
							String bl=" Lakhs.";
							// A zero total shows as an empty string, which the click handlers
							// below read as nothing to open.
							String amt=((Expence)!=0)?formatter.format(Expence)+bl:"";
							String bkgrgt=((BkgFrgtTon)!=0)?BkgFrgtTon+" TON":"";
							String dlyamt=((DlyFrgtTon)!=0)?DlyFrgtTon+" TON":"";
							String hamali=((HamaliExpence)!=0)?formatter.format(HamaliExpence)+bl:"";
							String sal=((SalExpence)!=0)?formatter.format(SalExpence)+bl:"";
							String dlycol=((Coll)!=0)?formatter.format(Coll)+bl:"";
							
							txtBREXPENCE.setText(amt);
							txtBKGFRGT.setText(bkgrgt);
							txtDLYAmt.setText(dlyamt);
							txtHAMALI.setText(hamali);
							txtSALARY.setText(sal);
							txtDLYCharge.setText(dlycol);
							txtNET.setText(formatter.format(NET)+" (Rs) / KG ");
							txtBranch.setText(txtCity.getText().toString()+" CITY EXPENCE / KG.");
							// Made visible here only, after a non-"#" response has been processed.
							scrHeader.setVisibility(View.VISIBLE);
							
						}
						// Also reached on the "#" branch, which skips the dismissal inside the
						// else block.
						if(progressDialog.isShowing()){
							 progressDialog.dismiss();	    
						}
					}
					@Override
					public void onExceptionOccured(Exception ex) {
					}
				}).createRequet().sendRequestText();
				}
			}
		});
		// The click handler length check is what gates the popup: a non-zero total followed by "
		// Lakhs." always exceeds two characters, while an empty text does not.
		txtBREXPENCE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(txtBREXPENCE.length()>2)
					initiatePopupWindow("CITY EXPENCE",txtCity.getText().toString(),spnrMonth.getSelectedItem().toString(),spnrYear.getSelectedItem().toString());
			}
		});
		txtDLYCharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(txtDLYCharge.length()>2)
					initiatePopupWindow("OTHER CHARGES",txtCity.getText().toString(),spnrMonth.getSelectedItem().toString(),spnrYear.getSelectedItem().toString());
			}
		});
}
	@Override
	public void onResume() {
		super.onResume();
		// Locks the screen to portrait while this fragment is visible; onPause hands orientation
		// back to the sensor.
		getActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onPause() {	
		super.onPause();
		getActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	}
	/**
	 * Builds one row from the rowview template with one cell per entry. cells must not exceed
	 * row.length, or row[i] throws. Column 0 is left-aligned, column 1 is red and right-aligned,
	 * the rest are right-aligned, and columns 3, 5 and 7 are shaded.
	 */
	public void addDetailRowToTable(String row[],int cells)
	{
    	// The font dimension converted by display density is used as the text size below, not as
    	// padding.
    	int padding=(int)(getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
		TableRow myRow = (TableRow) ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview,null);
		// The cells go into the rowdefault view found inside the inflated template, and that view
		// is what gets added to TBLPL.
		myRow = (TableRow) myRow.findViewById(R.id.rowdefault);
		for (int i=0;i<cells ;i++ )
		{
		View txtrowcol = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview,null);
		TextView text = (TextView) txtrowcol.findViewById(R.id.txtdefault);
		text.setPadding(10, 10, 20, 10);
		if (i==1) {
			text.setTextColor(Color.parseColor("#FF0000"));text.setGravity(Gravity.RIGHT);
		} else {if (i==0)
		{text.setTextColor(Color.parseColor("#363636"));text.setGravity(Gravity.LEFT);}else{
		text.setTextColor(Color.parseColor("#363636"));text.setGravity(Gravity.RIGHT);
		}}
		if (i==3 || i==5 ||i==7)
		{text.setBackgroundColor(Color.parseColor("#e9faea"));}
		text.setTextSize(padding);
		text.setText(row[i].toString());		
		myRow.addView(txtrowcol);
		}
		TBLPL.addView(myRow);
	}
	/**
	 * Inflates the popup, sizes it from the screen dimensions, adds a title row and a "city .
	 * month-year" row, then sends the detail request that matches Title. Exceptions are only
	 * printed, so a failure can leave a partly built popup.
	 */
	private void initiatePopupWindow(String Title,String city,String month,String yr) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
            // The true argument makes the popup focusable, so it takes input while shown.
            pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
            pw.showAtLocation(layout, Gravity.CENTER,10, 10);
            TextView label=(TextView) layout.findViewById(R.id.txtMessage);TBLDET =(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
            label.setVisibility(View.GONE);Button popupend =(Button) layout.findViewById(R.id.end_data_send_button); 
            
        	int padding=(int)(getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
        	// Only this second value is used below as the heading text size.
        	padding=(int)(getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
        	TableRow trow = new TableRow(getActivity().getBaseContext());
            trow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
            trow.setPadding(10, 0, 10, 0);trow.setGravity(Gravity.CENTER_VERTICAL);
            TextView txt = new TextView(getActivity().getBaseContext());
            txt.setPadding(10, 20, 20, 20);txt.setTextColor(Color.parseColor("#0000FF"));
            txt.setGravity(Gravity.LEFT);
            txt.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            txt.setTextSize(padding);
        	txt.setText(Title);
        	TableRow.LayoutParams params = (TableRow.LayoutParams)txt.getLayoutParams();
        	// Span 10 lets the heading cell stretch across the detail columns, which number up to
        	// nine.
        	params.span = 10;
        	txt.setLayoutParams(params);
        	trow.addView(txt);TBLDET.addView(trow);
        	//details
        	trow = new TableRow(getActivity().getBaseContext());
            trow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
            trow.setPadding(10, 0, 10, 0);trow.setGravity(Gravity.CENTER_VERTICAL);
            txt = new TextView(getActivity().getBaseContext());
            txt.setPadding(10, 5, 20, 5);txt.setTextColor(Color.parseColor("#000000"));
            txt.setGravity(Gravity.LEFT);
            txt.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            txt.setTextSize(padding);
        	txt.setText(city+" . "+month+"-"+yr);
        	params = (TableRow.LayoutParams)txt.getLayoutParams();
        	params.span = 10;
        	txt.setLayoutParams(params);
        	trow.addView(txt);TBLDET.addView(trow);
        	
        	
        	progressMessage="Loading "+city+" Details...";
			String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-MIS.aspx";
        	// Title picks the request; any other title leaves the popup with only its two heading
        	// rows.
        	if (Title.equals("CITY EXPENCE")) //load city expence details
        	{
        		ExpenceCitywise(url,city,month,yr,GF.getEmpId().toString());
        	}
        	else if (Title.equals("OTHER CHARGES")) //load other charges details
        	{
        		ExpenceOtherCharges(url,city,month,yr,GF.getEmpId().toString());
        	}
        	popupend.setOnClickListener(cancel_button_click_listener);
		} catch (Exception e) {
		    e.printStackTrace();
       }
    }
	/**
	 * Dismisses the popup stored in pw, which is always the one opened most recently.
	 */
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() { 
	    public void onClick(View v) {
	       pw.dismiss();
	    }
	};
	/**
	 * Requests the city-expense breakdown. Each "~"-terminated record is split on commas into
	 * three cells, and the first record becomes the styled column header.
	 */
	private void ExpenceCitywise(String url,String city,String month,String year,String empid)
	{
		Map<String, String> para = new HashMap<String, String>();
		para.put("App", "MIS");para.put("CASE", "BRANCHEXP");
		para.put("CITY", city);para.put("MONTH", month);
		para.put("YEAR",year);para.put("EMPID", empid);
		para.put("IMEINO", GF.getIMEINo().toString());para.put("ABC", String.valueOf(Math.random()));
		WatchVolleyResponse.with(getActivity()).toUrl(url)
		.withParams(para).setCallBackText(new ResponseText() {
			@Override
			public void preSendndRequestText() {
				progressDialog =new ProgressDialog(getActivity());
				progressDialog.setIndeterminate(true);
            	progressDialog.setCancelable(false);
              	progressDialog.setIcon(R.drawable.digitalvrl);
              	progressDialog.setTitle(R.string.app_name);
				progressDialog.setMessage(progressMessage);
				progressDialog.show();
			}
			@Override
			public void onServerRespondsWithSuccess(MResultText result) {
				if (getActivity() == null) return; // the screen was left or rotated meanwhile
				ReturnValue=result.getResponseText();
				String row[]={""};
				int pos = ReturnValue.indexOf("<!DOCTYPE");
				if (pos > 0)
				{
					ReturnValue = ReturnValue.substring(0, pos);
		        }
				ReturnValue = ReturnValue.replace("\r\n\r\n", "");
				
				// On a freshly built popup the table holds exactly the two heading rows, so this
				// loop removes nothing; with more rows it removes the child at index 1 until two
				// remain.
				while ( TBLDET.getChildCount() >2) {
			        TableRow trow = (TableRow)TBLDET.getChildAt(1);
			        TBLDET.removeView(trow);
			     }
				if ((ReturnValue).startsWith("#"))
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(ReturnValue)
					       .setTitle("Info")
					       .setCancelable(false)
					       .setIcon(R.drawable.digitalvrl)
					       .setPositiveButton("OK",
					               new DialogInterface.OnClickListener() {
					           public void onClick(DialogInterface dialog, int id) {
					           dialog.cancel();
					           }
					               });
					AlertDialog alert = builder.create();
					alert.show();
				}
				else
				{
					try{
					while (ReturnValue.length() > 0) {
						int tildeIndex = ReturnValue.indexOf("~");
						// The -1 limit keeps trailing empty fields, so "a,b," gives three entries
						// ("a", "b", ""), matching the three cells read.
						row = (ReturnValue.substring(0, tildeIndex)).split(",", -1);
						// While only the two heading rows exist, addpopupDetailRowToTable styles
						// this first record as a header.
						addpopupDetailRowToTable(row,3);
						ReturnValue = ReturnValue.substring(tildeIndex+1);
					}
					}catch(Exception ex){
						Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
				if(progressDialog.isShowing()){	
					 progressDialog.dismiss();	    
				}
				// Closes the soft keyboard, using the summary label's window token.
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
			}
			@Override
			public void onExceptionOccured(Exception ex) {
			}
		}).createRequet().sendRequestText();
	}
	/**
	 * When TBLDET holds exactly the two heading rows, the new row is drawn as a dark header with
	 * white text. Otherwise column 0 is red and column 1 dark, both left-aligned, and the
	 * remaining columns are right-aligned, with 4 and 6 shaded.
	 */
	public void addpopupDetailRowToTable(String row[],int cells)
	{
    	int padding=(int)(getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
		TableRow myRow = (TableRow) ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview,null);
		myRow = (TableRow) myRow.findViewById(R.id.rowdefault);
		for (int i=0;i<cells ;i++ )
		{
		View txtrowcol = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview,null);
		TextView text = (TextView) txtrowcol.findViewById(R.id.txtdefault);
		text.setPadding(10, 10, 20, 10);
		// The child count is checked before this row is added, so only the first data row of a
		// popup gets header styling.
		if (TBLDET.getChildCount()==2) 
		{text.setBackgroundColor(Color.parseColor("#363636"));text.setTextColor(Color.parseColor("#FFFFFF"));text.setGravity(Gravity.LEFT);}
		else{
			if ((i==1) || (i==0))
			{
				if (i==0)
				{
					text.setTextColor(Color.parseColor("#FF0000"));
				}
				else
				{text.setTextColor(Color.parseColor("#363636"));}
				
				text.setGravity(Gravity.LEFT);
			} 
			else
			{
			text.setTextColor(Color.parseColor("#363636"));text.setGravity(Gravity.RIGHT);
			if (i==4 || i==6 )
			{text.setBackgroundColor(Color.parseColor("#e9faea"));}
			}
		}
		
		text.setTextSize(padding);
		// Each record must split into at least cells entries; a shorter one throws here and is
		// reported by the caller's catch.
		text.setText(row[i].toString());
		
		myRow.addView(txtrowcol);
		}
		TBLDET.addView(myRow);
	}
	/**
	 * Requests the other-charges breakdown; it is parsed like the city-expense breakdown but with
	 * nine cells per record.
	 */
	private void ExpenceOtherCharges(String url,String city,String month,String year,String empid)
	{
		Map<String, String> para = new HashMap<String, String>();
		para.put("App", "MIS");para.put("CASE", "OTHERCHARGE");
		para.put("CITY", city);para.put("MONTH", month);
		para.put("YEAR",year);para.put("EMPID", empid);
		para.put("IMEINO", GF.getIMEINo().toString());para.put("ABC", String.valueOf(Math.random()));
		WatchVolleyResponse.with(getActivity()).toUrl(url)
		.withParams(para).setCallBackText(new ResponseText() {
			@Override
			public void preSendndRequestText() {
				progressDialog =new ProgressDialog(getActivity());
				progressDialog.setIndeterminate(true);
            	progressDialog.setCancelable(false);
              	progressDialog.setIcon(R.drawable.digitalvrl);
              	progressDialog.setTitle(R.string.app_name);
				progressDialog.setMessage(progressMessage);
				progressDialog.show();
			}
			@Override
			public void onServerRespondsWithSuccess(MResultText result) {
				if (getActivity() == null) return; // the screen was left or rotated meanwhile
				ReturnValue=result.getResponseText();
				String row[]={""};
				int pos = ReturnValue.indexOf("<!DOCTYPE");
				if (pos > 0)
				{
					ReturnValue = ReturnValue.substring(0, pos);
		        }
				ReturnValue = ReturnValue.replace("\r\n\r\n", "");
				while ( TBLDET.getChildCount() >2) {
			        TableRow trow = (TableRow)TBLDET.getChildAt(1);
			        TBLDET.removeView(trow);
			     }
				if ((ReturnValue).startsWith("#"))
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(ReturnValue)
					       .setTitle("Info")
					       .setCancelable(false)
					       .setIcon(R.drawable.digitalvrl)
					       .setPositiveButton("OK",
					               new DialogInterface.OnClickListener() {
					           public void onClick(DialogInterface dialog, int id) {
					           dialog.cancel();
					           }
					               });
					AlertDialog alert = builder.create();
					alert.show();
				}
				else
				{
					try{
					while (ReturnValue.length() > 0) {
						int tildeIndex = ReturnValue.indexOf("~");
						row = (ReturnValue.substring(0, tildeIndex)).split(",", -1);
						// Nine cells, so every record from this request must contain at least nine
						// comma-separated fields.
						addpopupDetailRowToTable(row,9);
						ReturnValue = ReturnValue.substring(tildeIndex+1);
					}
					}catch(Exception ex){
						Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
				if(progressDialog.isShowing()){	
					 progressDialog.dismiss();	    
				}
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
			}
			@Override
			public void onExceptionOccured(Exception ex) {
			}
		}).createRequet().sendRequestText();
	}

}
