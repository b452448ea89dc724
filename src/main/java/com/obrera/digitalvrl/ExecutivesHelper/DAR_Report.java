/*
 * Shows a monthly DAR summary report and per-executive details fetched from the server's
 * MobileApp.aspx endpoint. onActivityCreated finds the views in the host activity and fills the
 * year and month spinners. For privileged users it also fills the state spinner, and choosing a
 * state loads a city list into the branch box. The Display button clears the summary table and
 * calls ShowDARReport, which parses a '~'- and '$'-delimited reply into one table row per record.
 * Tapping a row calls initiatePopupWindow, which opens a popup and asks for that row's detail
 * records. All three requests share the fields ReturnValue, progressMessage and progressDialog.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAR_Report extends Fragment {

	/**
	 * Holds the raw text of the most recent reply; each response handler overwrites it and then
	 * cuts it down record by record while parsing, so it is empty after a complete parse.
	 */
	String ReturnValue;
	TextView   mResultText;
	/**
	 * progressMessage is read when a request's progress dialog is built, so it must be set before
	 * the request is sent; text is reset for each summary load and rebuilt on each row tap.
	 */
	String progressMessage,text="";
	int MobileKey=0;
	Button btnDisplay;
	/**
	 * TBLDAR is the summary table from the fragment layout; TBLDET is looked up again inside each
	 * newly inflated popup, so it always refers to the latest popup's table.
	 */
	TableLayout TBLDAR,TBLDET;
	AutoCompleteTextView txtBranch;
	Spinner spnrMonth,spnrstate,spnrYear;
	/**
	 * Each request replaces this field with a new dialog, and each success handler dismisses
	 * whatever dialog the field holds at that moment.
	 */
	ProgressDialog progressDialog;
	/**
	 * Replaced every time a detail popup is opened; the cancel listener dismisses the popup
	 * currently stored here.
	 */
	PopupWindow pw;
	View poplayout;

	
	LinearLayout  lnr1,lnr2;
	/**
	 * The application object cast to GlobalFunctions; it supplies the server address parts, user
	 * rights, employee category, branch and id, the device IMEI, the screen size and the state
	 * list.
	 */
	GlobalFunctions GF;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching to the container; the child views are looked up later through
		// the activity rather than through this returned view.
		View view = inflater.inflate(R.layout.exe_dar_report, container, false);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// These lookups go through the activity's whole view hierarchy, which contains this
		// fragment's inflated layout by the time onActivityCreated runs.
		spnrstate= (Spinner) getActivity().findViewById(R.id.spnrState);
		txtBranch=(AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
		btnDisplay=(Button) getActivity().findViewById(R.id.btnDisplay);
		spnrMonth=(Spinner) getActivity().findViewById(R.id.spnrMonth);
		spnrYear=(Spinner) getActivity().findViewById(R.id.spnrYear);
		TBLDAR=(TableLayout)getActivity().findViewById(R.id.TBLDARREPORT);
		lnr1= (LinearLayout) getActivity().findViewById(R.id.lnr1);
		lnr2= (LinearLayout) getActivity().findViewById(R.id.lnr2);
		GF=(GlobalFunctions) getActivity().getApplicationContext();
		// Only users with getSUser() equal to 1 or employee category "6" see the state and branch
		// rows. For everyone else the state spinner gets no adapter, so no item can be selected
		// and no city list is requested.
		if(GF.getSUser()==1 || GF.getEmpCategory().equals("6"))
		{
			lnr1.setVisibility(View.VISIBLE);
			lnr2.setVisibility(View.VISIBLE);
			List<String> statelist =  Arrays.asList(GF.getStateList());
			ArrayAdapter<String> stateadapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem,statelist);	
			stateadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
			spnrstate.setAdapter(stateadapter);
			spnrstate.setGravity(Gravity.LEFT);
		}
		else
		{

			lnr1.setVisibility(View.GONE);
			lnr2.setVisibility(View.GONE);
			
		}
		// A spinner reports its initial selection once it has an adapter, so for privileged users
		// the city list for the first state loads without any tap.
		spnrstate.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					final int position, long id) 
					{
					((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
					((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
					((TextView) parent.getChildAt(0)).setTextSize(14L);

					// Clearing the text and the suggestions first means a city from the previously
					// selected state cannot remain in the box while the new list loads.
					txtBranch.setText("");
					txtBranch.setAdapter(null);							
					progressMessage="Loading City List";
					// All three requests post to this same endpoint; the App and CASE parameters
					// choose the server operation.
					String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";
					Map<String, String> params = new HashMap<String, String>();
					params.put("App", "EmpDetails");
					params.put("CASE", "CITYLIST");
					params.put("STATE", spnrstate.getSelectedItem().toString());
					params.put("IMEINO", GF.getIMEINo().toString());
					// A fresh random number on every call means no two requests carry identical
					// parameters.
					params.put("ABC", String.valueOf(Math.random()));
					WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params)
							.setCallBackText(new WatchVolleyResponse.ResponseText() {
								@Override
								public void preSendndRequestText() {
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
									ReturnValue = mResultText.getResponseText();
									// Everything from "<!DOCTYPE" onward is dropped. For example,
									// "A,B<!DOCTYPE html>..." becomes "A,B". The check is cutIndex
									// > 0, so a reply that lacks the marker (-1) or starts with it
									// (0) is kept whole.
									int cutIndex = ReturnValue.indexOf("<!DOCTYPE");
									if(cutIndex > 0){
										ReturnValue = ReturnValue.substring(0,cutIndex);
									}
									// Removes every blank-line pair anywhere in the text, not only
									// a trailing one.
									ReturnValue=ReturnValue.replace("\r\n\r\n", "");
									String[] strValueList;
									// The reply is a comma-separated city list: "X,Y" gives two
									// suggestions. A first item of "NONE" leaves the box with the
									// null adapter set above.
									strValueList= ReturnValue.split(",");
									if(!strValueList[0].equals("NONE"))
									{
										List<String> citylist =  Arrays.asList(strValueList);
										ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
												android.R.layout.simple_list_item_1, android.R.id.text1, citylist);
										txtBranch.setAdapter(adapter);
										// AutoCompleteTextView treats a threshold at or below zero
										// as one, so suggestions appear after the first typed
										// character.
										txtBranch.setThreshold(0);
										Toast.makeText(getActivity(), "Loaded City List",  Toast.LENGTH_LONG).show();
									}
									// The dialog is dismissed whether or not cities were returned.
									if(progressDialog.isShowing())
									{
										progressDialog.dismiss();
									}
								}

								@Override
								public void onExceptionOccured(Exception exception) {
								}
							}).createRequet().sendRequestText();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// Exactly two years are offered: the previous calendar year and the current one, in that
		// order.
		List<String> yearlist = new ArrayList<String>();
		yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
		yearlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
		ArrayAdapter<String> yearadapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem,yearlist);	
		yearadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(yearadapter);

		// Two-digit month strings, the same form later sent as the MONTH parameter.
		String[] mylist ={"01","02","03","04","05","06","07","08","09","10","11","12"};
		List<String> monthlist =  Arrays.asList(mylist);
		ArrayAdapter<String> monthadapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem,monthlist);	
		monthadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(monthadapter);
		Calendar temp = Calendar.getInstance();
		final int year = temp.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so one is added, and months below 9 (January to September)
		// get a leading zero. For example, 8 gives "09" and 9 gives "10".
		final int month = temp.get(Calendar.MONTH);
		// Selects the current year, which is always the second entry.
		spnrYear.setSelection(yearadapter.getPosition(String.valueOf(year)));
		String strmonth="";
		if(month<9)
		{
			strmonth="0"+String.valueOf(month+1);
		}
		else
		{
			strmonth=String.valueOf(month+1);
		}
		spnrMonth.setSelection(monthadapter.getPosition(String.valueOf(strmonth)));
		
		// The year and month listeners only resize the displayed text; changing them does not
		// reload anything until Display is pressed again.
		spnrYear.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					final int position, long id) {
						((TextView) parent.getChildAt(0)).setTextSize(14L);
				}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
						}
						});	

		spnrMonth.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					final int position, long id) {
					((TextView) parent.getChildAt(0)).setTextSize(14L);
				}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
						}
						});	

		btnDisplay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Child 2 is removed repeatedly until only two children remain. This keeps the
				// table's two caption rows and clears every report row after them before a new
				// load.
				while(TBLDAR.getChildCount()>2)
				{
					TableRow temprow=(TableRow)TBLDAR.getChildAt(2);
					TBLDAR.removeView(temprow);
					
				}
				// Set before ShowDARReport so that its progress dialog shows this text.
				progressMessage="pl wait... Loading DAR.";
				String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";
					// A user with rights 1 must type a branch, otherwise nothing is requested.
					// Every other user, including category "6" users who can see the branch box,
					// is reported for GF.getEmpBranch().
					if(GF.getSUser()==1)
					{
					if(txtBranch.getText().length()>0)
					{
						ShowDARReport(url,txtBranch.getText().toString(),spnrMonth.getSelectedItem().toString(),spnrYear.getSelectedItem().toString(),String.valueOf(GF.getSUser()));
					}
				}
				else
				{
					ShowDARReport(url,GF.getEmpBranch().toString(),spnrMonth.getSelectedItem().toString(),spnrYear.getSelectedItem().toString(),String.valueOf(GF.getSUser()));
				}
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		// Locks the screen to portrait while this fragment is resumed; onPause hands orientation
		// back to the sensor.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	@Override
	public void onPause() {
		super.onPause();
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	}

	/**
	 * Posts a DARSUMMARYREPORT request for one city, month and year with the caller's rights,
	 * employee id and IMEI. It appends rows to TBLDAR without clearing it, so the caller must
	 * remove the old rows first.
	 */
	private void ShowDARReport(String url, String branch, String month,String year, String suser) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("App", "NEWEXECAPP");
		params.put("CASE", "DARSUMMARYREPORT");
		params.put("CITY", branch);
		params.put("MONTH", month);
		params.put("YEAR", year);
		params.put("USERRIGHTS", suser);
		params.put("EMPID", GF.getEmpId().toString());
		params.put("IMEINO", GF.getIMEINo().toString());
		params.put("ABC", String.valueOf(Math.random()));
		WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params)
				.setCallBackText(new WatchVolleyResponse.ResponseText() {
					@Override
					public void preSendndRequestText() {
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
						ReturnValue = mResultText.getResponseText();
						Double finalBalance=0.00;
						text="";
						int cutIndex = ReturnValue.indexOf("<!DOCTYPE");
						if(cutIndex > 0){
							ReturnValue = ReturnValue.substring(0,cutIndex);
						}
						ReturnValue=ReturnValue.replace("\r\n\r\n", "");

						TableRow.LayoutParams rowparam = new TableRow.LayoutParams();
						// A span of four is used only by the separator cell added after the last
						// record.
						rowparam.span=4;

						// Dividing the pixel dimension by the display density converts it back to
						// the dp value, which setTextSize then uses as sp. For example, 28px at
						// density 2 gives 14. SmallFontSize is truncated to an int.
						float HeaderFontSize = (getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
						int SmallFontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
						float SmallestFontSize = (getResources().getDimension(R.dimen.Text_SmallerFont)/getResources().getDisplayMetrics().density);

						// A reply starting with "#" is a server message; it is shown in an alert
						// and no rows are added.
						if(ReturnValue.startsWith("#"))
						{
							AlertDialogManager alert = new AlertDialogManager();
							alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
						}
						else
						{

							try
							{
								int icount=1;
								String strtemp,strExeName="",strValue="";
								String EXENAME="#FFFFFF";
								String row="";
								// Each record ends in '~'. Its first '$' field is the executive,
								// the second is shown in the middle column, and everything after
								// the second '$' goes in the third. For example, "A$3$X~" gives
								// the cells "A", "3" and "X". A record without '~' or with fewer
								// than two '$' makes substring throw, so the catch below runs and
								// the rows already added stay.
								while (ReturnValue.length()>0)
								{
									icount = ReturnValue.indexOf("~");
									row=ReturnValue.substring(0,icount);
									
									strValue= row;
									int i = strValue.indexOf("$");
									strtemp=strValue.substring(0, i);
									strValue=strValue.substring(i+1);

									i = strValue.indexOf("$");
									String CURSTR=strValue.substring(0,i);
									
									strValue=strValue.substring(i+1);
									
									// alternate the row colour whenever the executive changes
									if(strExeName.equals(""))
									{
										strExeName=strtemp;
									}
									if(!strExeName.equals(strtemp))
									{
										// == compares references. It works here because EXENAME
										// only ever holds the two string literals, which are
										// interned. For executives A, A, B, C the rows come out
										// colour 1, 1, 2, 1.
										if(EXENAME=="#ece7e6")
										{
											EXENAME="#FFFFFF";
										}
										else
										{
											EXENAME="#ece7e6";
										}
										strExeName=strtemp;
									}
	
									// main data row

									TableRow temprow = new TableRow(getActivity().getBaseContext());
									// The row height is fixed at 80 pixels, and the width is
									// copied from the table's own layout width value.
									TableLayout.LayoutParams rlp=new TableLayout.LayoutParams(TBLDAR.getLayoutParams().width,80);
									temprow.setLayoutParams(rlp);
									temprow.setPadding(10, 0, 10, 0);
									temprow.setBackgroundColor(Color.parseColor(EXENAME));
									temprow.setGravity(Gravity.CENTER_VERTICAL);
						        	
									TextView txtName= new TextView(getActivity().getBaseContext());
						        	txtName.setPadding(10, 10, 20, 10);
						        	txtName.setTextColor(Color.parseColor("#0000FF"));
									txtName.setGravity(Gravity.LEFT);
									txtName.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
						        	txtName.setTextSize( SmallFontSize);

						        	TextView txtbal= new TextView(getActivity().getBaseContext());
						        	txtbal.setTextColor(Color.parseColor("#006666"));
						        	txtbal.setPadding(10, 10, 20, 10);
						        	txtbal.setGravity(Gravity.LEFT);
						        	txtbal.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
									txtbal.setTextSize( SmallFontSize);

						        	TextView txtName2= new TextView(getActivity().getBaseContext());
						        	txtName2.setTextColor(Color.parseColor("#006666"));
						        	txtName2.setPadding(10, 10, 20, 10);
						        	txtName2.setGravity(Gravity.LEFT);
						        	// The third cell gets 0×0 layout parameters, but its text is
						        	// still read back when the row is tapped.
						        	txtName2.setLayoutParams(new TableRow.LayoutParams(0, 0));
						        	txtName2.setTextSize( SmallFontSize );

									txtName.setText(strtemp);
									txtbal.setText(CURSTR);
									txtName2.setText(strValue);
									
									temprow.addView(txtName);
									temprow.addView(txtbal);
									temprow.addView(txtName2);

									// The handler relies on the addView order above: child 0 is
									// the executive name, used as the popup header, and child 2 is
									// the third field, passed as the id for the detail request.
									temprow.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											TableRow tr= (TableRow)v;
											TextView txtCUSTSTR=(TextView) tr.getChildAt(2);
											TextView txtF=(TextView) tr.getChildAt(0);
											text="<font face='verdana' size="+2+" color=#353d6a><b>EXECUTIVE : </b></font> <font face='verdana' size="+2+" color=#000000><b>"+txtF.getText().toString()+"</b></font> <BR><BR>";
											initiatePopupWindow(txtCUSTSTR.getText().toString(),txtF.getText().toString());
										}
									});
									// New rows go after the two caption rows that the Display
									// handler keeps.
									TBLDAR.addView(temprow);

									// Skips past the '~' so that the loop ends once the last
									// record is consumed.
									ReturnValue=ReturnValue.substring(icount+1);
									
								}

								// Closes the table with a single thin cell, two pixels high,
								// spanning four columns.
								TableRow temprow=new TableRow(getActivity().getBaseContext());
								temprow.setBackgroundColor(Color.parseColor("#e0ebeb"));
								TextView txtFT= new TextView(getActivity().getBaseContext());
								txtFT.setTextColor(Color.parseColor("#f0f5f5"));
								txtFT.setHeight(2);
					        	temprow.addView(txtFT,rowparam);
								TBLDAR.addView(temprow);
								
							}
							catch(Exception e)
							{
								// String concatenation turns a null exception message into the
								// text "null" rather than failing.
								Toast.makeText(getActivity(), ""+e.getMessage(),  Toast.LENGTH_LONG).show();
							}
						}
						// Runs after both the alert case and the table case.
						if(progressDialog.isShowing())
						{
							progressDialog.dismiss();
						}
					}

					@Override
					public void onExceptionOccured(Exception exception) {
					}

				}).createRequet().sendRequestText();
	}
	/**
	 * Opens the detail popup with a header row naming the executive, then posts DARMONTHDETAILS
	 * for AGENTID. The month and year are read from the spinners at tap time, not at report load.
	 * Each returned record adds eight rows to the popup's table.
	 */
	private void initiatePopupWindow(String AGENTID, String strheader) {
		try {
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// With a non-null root, the two-argument inflate attaches the layout to that root and
			// returns the root itself; when the id is not found in the activity, the root is null
			// and the popup layout is returned.
			poplayout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
			// The popup is the screen size from GF minus 100 wide and minus 200 high, and it is
			// focusable so it takes touch and key input.
			pw = new PopupWindow(poplayout, GF.getScreenwidth() - 100, GF.getScreenHeight() - 200, true);
			pw.showAtLocation(poplayout, Gravity.CENTER, 10, 10);
			mResultText = (TextView) poplayout.findViewById(R.id.txtMessage);
			TBLDET = (TableLayout) poplayout.findViewById(R.id.TBLDARDETAILS);
			Button cancel_button = (Button) poplayout.findViewById(R.id.end_data_send_button);

			int HeaderFontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
			int SmallFontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);


			TableRow temprow = new TableRow(getActivity().getBaseContext());
			TableLayout.LayoutParams rlp=new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
			temprow.setLayoutParams(rlp);
			temprow.setPadding(10, 0, 10, 0);
			temprow.setGravity(Gravity.CENTER_VERTICAL);

			TextView txtName= new TextView(getActivity().getBaseContext());
			txtName.setPadding(10, 5, 20, 5);
			txtName.setTextColor(Color.parseColor("#0000FF"));
			txtName.setGravity(Gravity.LEFT);
			txtName.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			txtName.setTextSize(HeaderFontSize);
			txtName.setText(strheader);
			// A span of two lets the executive name stretch across both detail columns.
			TableRow.LayoutParams rowparam = (TableRow.LayoutParams) txtName.getLayoutParams();
			rowparam.span=2;
			txtName.setLayoutParams(rowparam);
			temprow.addView(txtName);
			TBLDET.addView(temprow);


			// Must be set before the request is built, since the progress dialog reads it then.
			progressMessage="Requesting DAR Details...";
			String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";
			String suser = String.valueOf(GF.getSUser());
			Map<String, String> params = new HashMap<String, String>();
			params.put("App", "NEWEXECAPP");
			params.put("CASE", "DARMONTHDETAILS");
			params.put("MONTH", spnrMonth.getSelectedItem().toString());
			params.put("YEAR", spnrYear.getSelectedItem().toString());
			// AGENTID is the third-column text of the tapped summary row.
			params.put("EMPID", AGENTID);
			params.put("SUSER", suser);
			params.put("IMEINO", GF.getIMEINo().toString());
			params.put("ABC", String.valueOf(Math.random()));
			WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params)
					.setCallBackText(new WatchVolleyResponse.ResponseText() {
						@Override
						public void preSendndRequestText() {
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
							ReturnValue = mResultText.getResponseText();

							Double finalBalance=0.00;
							int cutIndex = ReturnValue.indexOf("<!DOCTYPE");
							if(cutIndex > 0){
								ReturnValue = ReturnValue.substring(0,cutIndex);
							}
							ReturnValue=ReturnValue.replace("\r\n\r\n", "");

							int HeaderFontSize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
							int SmallFontSize = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
							int SmallestFontSize = (int) (getResources().getDimension(R.dimen.Text_SmallerFont)/getResources().getDisplayMetrics().density);


							// As in the summary, a reply starting with "#" is shown as an alert
							// instead of being parsed.
							if(ReturnValue.startsWith("#"))
							{
								AlertDialogManager alert = new AlertDialogManager();
								alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
							}
							else
							{

								try
								{
									String strtemp="";

									String strCustomer="",strContactPerson="",strMobile="",strTitle="",strDiscussion="",strConclusion="";
									TableRow temprow;
									int k=1;
									// Loops until every '~'-terminated record is consumed; any
									// record with fewer than ten '$' makes indexOf return -1,
									// which throws into the catch and stops the loop.
									while (ReturnValue.length()>0)
									{
										int tildeIndex = ReturnValue.indexOf("~");
										strtemp=ReturnValue.substring(0,tildeIndex);
										// each record holds ten '$'-terminated fields; fields 0, 4, 5 and 6 are not shown
										int i = strtemp.indexOf("$");
										strtemp.substring(0, i);

										strtemp=strtemp.substring(i+1);

										i=strtemp.indexOf("$");

										strCustomer=strtemp.substring(0, i);

										strtemp=strtemp.substring(i+1);

										i=strtemp.indexOf("$");

										strContactPerson=strtemp.substring(0, i);

										strtemp=strtemp.substring(i+1);

										i=strtemp.indexOf("$");

										strMobile=strtemp.substring(0, i);

										strtemp=strtemp.substring(i+1);

										i=strtemp.indexOf("$");

										strtemp.substring(0, i);

										strtemp=strtemp.substring(i+1);

										i=strtemp.indexOf("$");

										strtemp.substring(0, i);

										strtemp=strtemp.substring(i+1);

										i=strtemp.indexOf("$");

										strtemp.substring(0, i);

										strtemp=strtemp.substring(i+1);

										i=strtemp.indexOf("$");

										// Fields 7, 8 and 9 are the title, discussion and
										// conclusion. The conclusion also needs a closing '$', so
										// a record looks like "a$C$P$M$b$c$d$T$D$K$~".
										strTitle=strtemp.substring(0, i);

										strtemp=strtemp.substring(i+1);

										i=strtemp.indexOf("$");

										strDiscussion=strtemp.substring(0, i);

										strtemp=strtemp.substring(i+1);

										i=strtemp.indexOf("$");

										strConclusion=strtemp.substring(0, i);


										TextView txtName;

											// main data row
												temprow = new TableRow(getActivity().getBaseContext());
												TableLayout.LayoutParams rlp=new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
												temprow.setLayoutParams(rlp);
												temprow.setPadding(10, 0, 10, 0);
												temprow.setBackgroundColor(Color.parseColor("#FFFFFF"));
												temprow.setGravity(Gravity.CENTER_VERTICAL);

												txtName= new TextView(getActivity().getBaseContext());
												txtName.setPadding(10, 5, 20, 5);
												txtName.setTextColor(Color.parseColor("#0000FF"));
												txtName.setGravity(Gravity.LEFT);
												txtName.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
												txtName.setTextSize( HeaderFontSize);

												TextView txtaddr= new TextView(getActivity().getBaseContext());
												txtaddr.setTextColor(Color.parseColor("#006666"));
												txtaddr.setPadding(10, 5, 20, 5);
												txtaddr.setGravity(Gravity.LEFT);
												txtaddr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
												txtaddr.setTextSize( HeaderFontSize );

												// k numbers the records from 1, so the first title
												// reads "1  # T", and the whole string is bold.
												SpannableString ssTitle= new SpannableString(""+k+"  # "+strTitle);
												ssTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, ssTitle.length(), 0);
												SpannableString ssHead= new SpannableString("SL NO.");
												ssHead.setSpan(new StyleSpan(Typeface.BOLD), 0, ssHead.length(), 0);

												txtName.setText(ssHead);
												txtaddr.setText(ssTitle);

												temprow.addView(txtName);
												temprow.addView(txtaddr);
												TBLDET.addView(temprow);

											// customer
											temprow = new TableRow(getActivity().getBaseContext());
											TableLayout.LayoutParams rl2p=new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
											temprow.setLayoutParams(rl2p);
											temprow.setPadding(10, 0, 10, 0);
											temprow.setBackgroundColor(Color.parseColor("#FFFFFF"));
											temprow.setGravity(Gravity.CENTER_VERTICAL);

												txtName= new TextView(getActivity().getBaseContext());
												txtName.setPadding(10, 5, 20, 5);
												txtName.setTextColor(Color.parseColor("#0000FF"));
												txtName.setGravity(Gravity.LEFT);
												txtName.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
												txtName.setTextSize( SmallFontSize);

												txtaddr= new TextView(getActivity().getBaseContext());
												txtaddr.setTextColor(Color.parseColor("#006666"));
												txtaddr.setPadding(10, 5, 20, 5);
												txtaddr.setGravity(Gravity.LEFT);
												txtaddr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
												txtaddr.setTextSize( SmallFontSize);

												txtName.setText("Customer   .");
												txtaddr.setText(strCustomer);

												temprow.addView(txtName);
												temprow.addView(txtaddr);
												TBLDET.addView(temprow);

											// contact
											temprow = new TableRow(getActivity().getBaseContext());
											TableLayout.LayoutParams rl3p=new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
											temprow.setLayoutParams(rl3p);
											temprow.setPadding(10, 0, 10, 0);
											temprow.setBackgroundColor(Color.parseColor("#FFFFFF"));
											temprow.setGravity(Gravity.CENTER_VERTICAL);

												txtName= new TextView(getActivity().getBaseContext());
												txtName.setPadding(10, 5, 20, 5);
												txtName.setTextColor(Color.parseColor("#0000FF"));
												txtName.setGravity(Gravity.LEFT);
												txtName.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
												txtName.setTextSize( SmallFontSize);

												txtaddr= new TextView(getActivity().getBaseContext());
												txtaddr.setTextColor(Color.parseColor("#006666"));
												txtaddr.setPadding(10, 5, 20, 5);
												txtaddr.setGravity(Gravity.LEFT);
												txtaddr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
												txtaddr.setTextSize( SmallFontSize);

												txtName.setText("Contact Person .");
												txtaddr.setText(strContactPerson);

												temprow.addView(txtName);
												temprow.addView(txtaddr);
												TBLDET.addView(temprow);

											// mobile
											temprow = new TableRow(getActivity().getBaseContext());
											TableLayout.LayoutParams rl4p=new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
											temprow.setLayoutParams(rl4p);
											temprow.setPadding(10, 0, 10, 0);
											temprow.setBackgroundColor(Color.parseColor("#FFFFFF"));
											temprow.setGravity(Gravity.CENTER_VERTICAL);

												txtName= new TextView(getActivity().getBaseContext());
												txtName.setPadding(10, 5, 20, 5);
												txtName.setTextColor(Color.parseColor("#0000FF"));
												txtName.setGravity(Gravity.LEFT);
												txtName.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
												txtName.setTextSize( SmallFontSize);

												txtaddr= new TextView(getActivity().getBaseContext());
												txtaddr.setTextColor(Color.parseColor("#006666"));
												txtaddr.setPadding(10, 5, 20, 5);
												txtaddr.setGravity(Gravity.LEFT);
												txtaddr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
												txtaddr.setTextSize(SmallFontSize);

												txtName.setText("Mobile No .");
												// Numbers shorter than ten characters leave the
												// value cell empty and not clickable. Exactly ten
												// characters also adds the call hint; a longer
												// number is shown and callable but without the hint.
												if(strMobile.length()>=10) {

													String CALLTO = "<font color=#006666><b>" + strMobile + "</b></font>";
													if (strMobile.length() == 10) {
														CALLTO = CALLTO + " <font color=#FF0000> &nbsp;&nbsp; Click No to Call</font>";
													}

													txtaddr.setText(Html.fromHtml(CALLTO));
													// The raw number is kept in the tag because the
													// displayed text is HTML with an extra hint.
													txtaddr.setTag(strMobile);
													txtaddr.setOnClickListener(new View.OnClickListener() {
														@Override
														public void onClick(View v) {
															String nmobnum = v.getTag().toString();
															// ACTION_CALL dials at once without asking the user
															// and needs the CALL_PHONE permission. A "+" is put
															// in front of the trimmed number in the tel: URI
															// unless it has exactly 10 characters.
															Intent callIntent = new Intent(Intent.ACTION_CALL);
															callIntent.setData(Uri.parse("tel:" + (nmobnum.trim().length() == 10 ? "" : "+") + nmobnum.trim()));
															// The dial intent is passed to
															// GlobalFunctions.startCall rather than started
															// directly.
															GlobalFunctions.startCall(getActivity(), callIntent);
														}
													});
												}
												temprow.addView(txtName);
												temprow.addView(txtaddr);
												TBLDET.addView(temprow);



											// discussion title
											temprow = new TableRow(getActivity().getBaseContext());
											TableLayout.LayoutParams rl5p=new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
											temprow.setLayoutParams(rl5p);
											temprow.setPadding(10, 0, 10, 0);
											temprow.setBackgroundColor(Color.parseColor("#FFFFFF"));
											temprow.setGravity(Gravity.CENTER_VERTICAL);
											// The caption row has one cell, so it sits in the
											// first column only.
											txtaddr= new TextView(getActivity().getBaseContext());
												txtaddr.setPadding(10, 5, 20, 5);
												txtaddr.setTextColor(Color.parseColor("#e35656"));
												txtaddr.setGravity(Gravity.LEFT);
												txtaddr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
												txtaddr.setTextSize(SmallFontSize);
												txtaddr.setText("DISCUSSION");
												temprow.addView(txtaddr);
												TBLDET.addView(temprow);

											// discussion
											temprow = new TableRow(getActivity().getBaseContext());
											TableLayout.LayoutParams rl6p=new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
											temprow.setLayoutParams(rl6p);
											temprow.setPadding(10, 0, 10, 0);
											temprow.setBackgroundColor(Color.parseColor("#FFFFFF"));
											temprow.setGravity(Gravity.CENTER_VERTICAL);
											txtaddr= new TextView(getActivity().getBaseContext());
												txtaddr.setPadding(10, 5, 20, 5);
												txtaddr.setTextColor(Color.parseColor("#31762f"));
												txtaddr.setGravity(Gravity.LEFT);
												txtaddr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
												txtaddr.setTextSize(SmallFontSize);
												txtaddr.setText(strDiscussion);

												// A span of two lets the discussion text use the
												// full row width under the two-column layout.
												TableRow.LayoutParams rowparam = (TableRow.LayoutParams) txtaddr.getLayoutParams();
												rowparam.span=2;
												txtaddr.setLayoutParams(rowparam);
												temprow.addView(txtaddr);
												TBLDET.addView(temprow);

											// conclusion title
											temprow = new TableRow(getActivity().getBaseContext());
											TableLayout.LayoutParams rl7p=new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
											temprow.setLayoutParams(rl7p);
											temprow.setPadding(10, 0, 10, 0);
											temprow.setBackgroundColor(Color.parseColor("#FFFFFF"));
											temprow.setGravity(Gravity.CENTER_VERTICAL);
											txtaddr= new TextView(getActivity().getBaseContext());
												txtaddr.setPadding(10, 5, 20, 5);
												txtaddr.setTextColor(Color.parseColor("#e35656"));
												txtaddr.setGravity(Gravity.LEFT);
												txtaddr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
												txtaddr.setTextSize(SmallFontSize);
												txtaddr.setText("CONCLUSION");
												temprow.addView(txtaddr);
												TBLDET.addView(temprow);

											// Conclusion
											temprow = new TableRow(getActivity().getBaseContext());
											TableLayout.LayoutParams rl8p=new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
											temprow.setLayoutParams(rl8p);
											temprow.setPadding(10, 0, 10, 0);
											temprow.setBackgroundColor(Color.parseColor("#FFFFFF"));
											temprow.setGravity(Gravity.CENTER_VERTICAL);
											txtaddr= new TextView(getActivity().getBaseContext());
												txtaddr.setPadding(10, 5, 20, 5);
												txtaddr.setTextColor(Color.parseColor("#0000FF"));
												txtaddr.setGravity(Gravity.LEFT);
												txtaddr.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
												txtaddr.setTextSize(SmallFontSize);
												txtaddr.setText(strConclusion);
												
												// Same two-column span for the conclusion text.
												rowparam = (TableRow.LayoutParams) txtaddr.getLayoutParams();
												rowparam.span=2;
												txtaddr.setLayoutParams(rowparam);
												temprow.addView(txtaddr);
												TBLDET.addView(temprow);

										// Advances the serial number and then skips past the '~'
										// to the next record.
										k++;
										ReturnValue=ReturnValue.substring(tildeIndex+1);

									}

								}
								catch(Exception e)
								{
									// Rows built before the failing record stay in the popup.
									Toast.makeText(getActivity(), ""+e.getMessage(),  Toast.LENGTH_LONG).show();
								}
							}
							// Dismisses the dialog after both the alert case and the table case.
							if(progressDialog.isShowing())
							{
								progressDialog.dismiss();
							}
						}

						@Override
						public void onExceptionOccured(Exception exception) {
						}

					}).createRequet().sendRequestText();
			// The close button is wired only if every step above succeeded; an exception earlier
			// skips this line.
			cancel_button.setOnClickListener(cancel_button_click_listener);
		} catch (Exception e) {
			// Any failure while building the popup is only printed; a popup already shown stays
			// open.
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Dismisses whichever popup pw held when the button was tapped.
	 */
	private OnClickListener cancel_button_click_listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pw.dismiss();
		}
	};

}
