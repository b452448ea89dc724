/*
 * Shows a branch's manpower figures as tables inside an Android fragment. The user picks a branch
 * entry from an autocomplete list filled from RClass.ALLBRANCHLIST. A button then posts a summary
 * request (SUMMARY=1) to the server's MobileApp.aspx page. The reply is cut into '~'-ended records
 * of comma-separated cells, and addDetailRowToTable draws each record as a row. Clicking a summary
 * row opens a popup that requests the details for that segment (SUMMARY=0), and clicking a detail
 * row opens EmployeeDetails for that row's second cell. The progressMessage, progressDialog and
 * ReturnValue fields are shared by both requests, so each is overwritten before it is used.
 */
package com.obrera.digitalvrl.HRD;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;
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

public class BranchManPower extends Fragment {

	/**
	 * Application object cast from getApplicationContext; it supplies the server address parts,
	 * the employee id, the IMEI and the screen size.
	 */
	GlobalFunctions GF;
	/**
	 * Holds the comma-joined branch list first and later the raw text of each server reply, which
	 * the parsing loops consume as they go.
	 */
	String ReturnValue="";
	AutoCompleteTextView txtBranch;
	TableLayout TBLMANPOWER;
	Button btnShowDetails;
	RepetativeClass RClass=new RepetativeClass();
	String[] Arr;
	/**
	 * One field serves both requests, so each callback dismisses whichever dialog the most recent
	 * preSendndRequestText created.
	 */
	ProgressDialog progressDialog;
	String progressMessage;
	/**
	 * Table inside the current popup; it is set again each time a popup opens and receives the
	 * detail rows.
	 */
	TableLayout TBLDET;
	PopupWindow pw;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.hrd_branch_manpower,
				container, false);

		return rootView;
	}
	/**
	 * Views are looked up through the activity here, after onCreateView has inflated the layout
	 * that contains them.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		txtBranch=(AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
		TBLMANPOWER=(TableLayout) getActivity().findViewById(R.id.TBLMANPOWER);
		btnShowDetails=(Button) getActivity().findViewById(R.id.btnShowDetails);
		GF = (GlobalFunctions)getActivity().getApplicationContext();

		ReturnValue=RClass.ALLBRANCHLIST(getActivity());

		// An empty branch list splits to a single empty string, which is how the check below tells
		// that no list has been downloaded.
		Arr = ReturnValue.split(",");
		if(Arr[0].equals("")){
			Toast.makeText(getActivity(),"Download Branchlist , then try this option",Toast.LENGTH_LONG).show();
		}
		else{

			List<String> listString = Arrays.asList(Arr);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,android.R.id.text1 , listString);
			txtBranch.setAdapter(adapter);
			txtBranch.setThreshold(0);
			Toast.makeText(getActivity(),"Loaded Branch List",Toast.LENGTH_LONG).show();

		}


		btnShowDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Accepts only text with a non-empty part after the first '-'. For example
				// "MAIN-12" sends BRANCHID 12, while "MAIN-" splits to one element and "MAIN--5"
				// gives an empty second part, and both are rejected.
				if(txtBranch.getText().length()>0 && txtBranch.getText().toString().split("-").length>1 && txtBranch.getText().toString().split("-")[1].toString().length()>0) {
					progressMessage="Loading Summary Details...";
					String URLPath = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
					Map<String, String> params = new HashMap<String, String>();
					params.put("App", "NEWEXECAPP");
					params.put("CASE", "EMPMANPOWER");
					params.put("SUMMARY", "1");
					params.put("BRANCHID", txtBranch.getText().toString().split("-")[1].toString());//BranchId
					params.put("EMPID", GF.getEmpId().toString());
					params.put("SEGMENT", ".");
					params.put("IMEINO", GF.getIMEINo().toString());
					// Adds a new random number to every request, so no two requests carry the same
					// parameter set.
					params.put("ABC", String.valueOf(Math.random()));
					WatchVolleyResponse.with(getActivity()).toUrl(URLPath).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
						@Override
						public void preSendndRequestText() {
							// Built when the request is about to be sent; it cannot be cancelled,
							// so only the success callback below closes it.
							progressDialog = new ProgressDialog(getActivity());
							progressDialog.setIndeterminate(true);
							progressDialog.setCancelable(false);
							progressDialog.setIcon(R.drawable.digitalvrl);
							progressDialog.setTitle(R.string.app_name);
							progressDialog.setMessage(progressMessage);
							progressDialog.show();
						}

						@Override
						public void onExceptionOccured(Exception e) {

						}

						@Override
						public void onServerRespondsWithSuccess(MResultText mresult) {
							ReturnValue = mresult.getResponseText();
							// Drops any HTML page appended after the data. For example
							// "A,1~<!DOCTYPE html..." becomes "A,1~". A reply that starts with the
							// tag has index 0 and is left whole.
							int ix = ReturnValue.indexOf("<!DOCTYPE");
							if (ix > 0) ReturnValue = ReturnValue.substring(0, ix);
							ReturnValue = ReturnValue.replace("\r\n\r\n", "");
							// Clears the rows of the previous branch so that each reply replaces
							// the summary table.
							while (TBLMANPOWER.getChildCount() >= 1) {
								TableRow row = (TableRow) TBLMANPOWER.getChildAt(0);
								TBLMANPOWER.removeView(row);
							}
							// A leading '#' marks a server message, which is shown as text and not
							// parsed.
							if (ReturnValue.startsWith("#")) {
								AlertDialogManager alert = new AlertDialogManager();
								alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
							} else {
								if (ReturnValue.startsWith("#")) {
									AlertDialogManager alert = new AlertDialogManager();
									alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
								} else {
									String[] columns = null;
									String DataString = "";

									int i = 0;
									int CC = 0;
									try {
										// Every record must end with '~'. For example
										// "Seg,Emp,Count~A,10,20~" gives header row i=0 and data
										// row i=1. A trailing piece with no '~' makes indexOf
										// return -1, so substring throws, the catch shows a toast,
										// and the rows drawn so far stay.
										while (ReturnValue.length() > 0) {
											int starti = 0;
											int EndIndex = ReturnValue.indexOf("~");
											DataString = ReturnValue.substring(starti, EndIndex);
											columns = DataString.split(",");
											CC = columns.length;
											// PRIO "1" makes the rows clickable and opens the
											// segment popup. Column 1 of the record becomes the
											// segment name.
											addDetailRowToTable(columns, CC, i, TBLMANPOWER, "1", "#e9faea");
											ReturnValue = ReturnValue.substring(EndIndex + 1);
											i++;
										}

									} catch (Exception a) {
										Toast.makeText(getActivity(), a.getMessage() + "", Toast.LENGTH_LONG).show();
									}

								}
							}
							if (progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
						}
					}).createRequet().sendRequestText();
				}
				else{
					AlertDialogManager alert = new AlertDialogManager();
					alert.showAlertDialog(getActivity(), "Info", "Pick Branch first !!!", true);
				}

				InputMethodManager imm = (InputMethodManager) 	getActivity().getSystemService(Context.INPUT_METHOD_SERVICE); /// HIDE KEYBOARD ///
				imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0); /// HIDE KEYBOARD ///
			}
		});
	}

	/**
	 * Builds one table row from Job. The columnCount argument must not exceed Job.length, and rowIndex == 0 marks
	 * the header row. With PRIO "1", columns 0 and 1 are left-aligned and the rest right-aligned.
	 * Any other PRIO right-aligns columns 0, 1 and 3. Column 1 must exist, because a click reads
	 * it.
	 */
	public void addDetailRowToTable(final String Job[], int columnCount, int rowIndex, TableLayout tab, final String PRIO,final String bandColor)
	{
		TableRow row;
		// Converts the dimension from pixels back to a density-independent number for setTextSize.
		// For example 24px at density 2 gives 12.
		int sFont =(int)(getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		row = (TableRow) inflater.inflate(R.layout.rowview,null).findViewById(R.id.rowdefault);

		for(int column=0; column<columnCount ; column++) {
			View txtview = null;
			TextView txt= null;
			LayoutInflater inft = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			txtview = inft.inflate(R.layout.txtview,null);
			txt = (TextView) txtview.findViewById(R.id.txtdefault);
			txt.setPadding(10, 10, 20, 10);
			if(PRIO.equals("1")) {
				if (column == 0 || column == 1) {
					txt.setTextColor(Color.parseColor("#363636"));
					txt.setGravity(Gravity.LEFT);
				} else {
					txt.setTextColor(Color.parseColor("#363636"));
					txt.setGravity(Gravity.RIGHT);
				}
			}
			else{
				if (column == 0 || column == 1 || column == 3) {
					txt.setTextColor(Color.parseColor("#363636"));
					txt.setGravity(Gravity.RIGHT);
				} else {
					txt.setTextColor(Color.parseColor("#363636"));
					txt.setGravity(Gravity.LEFT);
				}
			}
			// Data rows shade the even-numbered cells (0, 2, 4...) with the band colour. Header
			// cells are not shaded.
			if(column%2 == 0 & rowIndex!=0)
				txt.setBackgroundColor(Color.parseColor(bandColor));
			// Row 0 gets the dark header background with white centred text. Every other row is
			// white.
			if(rowIndex==0){
				row.setBackgroundColor(Color.parseColor("#363636"));
				txt.setTextColor(Color.parseColor("#FFFFFF"));
				txt.setTextSize(sFont);
				txt.setGravity(Gravity.CENTER);
				txt.setText(Job[column].toString());
			}
			else{
				row.setBackgroundColor(Color.parseColor("#FFFFFF"));
				txt.setTextSize(sFont);
			}
			txt.setText(Job[column].toString());
			row.addView(txtview);
		}
		row.setPadding(10,10,10,10);
		// The listener holds Job and PRIO, so each row opens the view for its own second cell.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String segName=Job[1].toString();
				if(PRIO.equals("1")) {
					initiatePopupWindow(segName);
				}
				else{

					Intent intent = new Intent(getActivity(), EmployeeDetails.class);
					intent.putExtra("empid", segName);
					startActivity(intent);

				}
			}
		});

		tab.addView(row);
	}


	/**
	 * Opens a focusable popup sized from the screen (width minus 50, height minus 200), adds a
	 * title row, and posts the detail request for one segment. Its replies fill TBLDET with PRIO
	 * "2" rows, whose clicks open EmployeeDetails.
	 */
	private void initiatePopupWindow(final String segment) {

		try {
			//We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup)getActivity().findViewById(R.id.rltblpopwindow));
			// The popup is focusable, so it takes touches and the back key until it is dismissed.
			pw = new PopupWindow(layout, GF.getScreenwidth() - 50, GF.getScreenHeight() - 200, true);
			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
			final TextView txtMessage=(TextView)layout.findViewById(R.id.txtMessage);
			TBLDET=(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
			txtMessage.setVisibility(View.GONE);
			Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
			int pFont = (int)(getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
			int sFont =(int)(getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
			float factor=getResources().getDisplayMetrics().density;

			TableRow row = null; TableRow.LayoutParams layoutParams = null; TextView txt=null; row = new TableRow(getActivity().getBaseContext());
			row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
			row.setPadding(10, 0, 10, 0); row.setGravity( Gravity.CENTER_VERTICAL);txt = new TextView(getActivity().getBaseContext()); txt.setPadding(10, 20, 20, 20);txt.setTextColor(Color.parseColor("#0000FF")); txt.setGravity(Gravity.LEFT);
			txt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
			txt.setTextSize(pFont);
			txt.setText(segment + "  DETAILS");
			// A span of 10 lets the title cell stretch across the detail columns beneath it.
			layoutParams = (TableRow.LayoutParams) txt.getLayoutParams(); layoutParams.span = 10; txt.setLayoutParams(layoutParams);	row.addView(txt); TBLDET.addView(row);

			progressMessage="Loading "+segment+" details...";
			String URLPath=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";
			Map<String,String> params=new HashMap<String, String>();
			params.put("App", "NEWEXECAPP");
			params.put("CASE", "EMPMANPOWER");
			params.put("SUMMARY", "0");
			// The branch field is parsed again here, so the id sent is the one in the box when the
			// summary row is clicked.
			params.put("BRANCHID", txtBranch.getText().toString().split("-")[1].toString());//BranchId
			params.put("EMPID", GF.getEmpId().toString());
			params.put("SEGMENT", segment);
			params.put("IMEINO", GF.getIMEINo().toString());
			params.put("ABC", String.valueOf(Math.random()));
			WatchVolleyResponse.with(getActivity()).toUrl(URLPath).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
				public void onExceptionOccured(Exception e) {

				}

				@Override
				public void onServerRespondsWithSuccess(MResultText mresult) {

					try {

						ReturnValue = mresult.getResponseText();
						int ix = ReturnValue.indexOf("<!DOCTYPE");
						if (ix > 0) ReturnValue = ReturnValue.substring(0, ix);
						ReturnValue = ReturnValue.replace("\r\n\r\n", "");
						if (ReturnValue.startsWith("#")) {
							AlertDialogManager alert = new AlertDialogManager();
							alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
						} else {
							if (ReturnValue.startsWith("#")) {
								AlertDialogManager alert = new AlertDialogManager();
								alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
							} else {
								String[] columns = null;
								String DataString = "";
								int i = 0;
								int CC = 0;
								try {
									while (ReturnValue.length() > 0) {
										int starti = 0;
										int EndIndex = ReturnValue.indexOf("~");
										DataString = ReturnValue.substring(starti, EndIndex);
										columns = DataString.split(",");
										CC = columns.length;
										// PRIO "2" right-aligns columns 0, 1 and 3 and makes each
										// row open EmployeeDetails with column 1 as empid.
										addDetailRowToTable(columns, CC, i, TBLDET, "2", "#F5F6CE");
										ReturnValue = ReturnValue.substring(EndIndex + 1);
										i++;
									}

								} catch (Exception a) {
									Toast.makeText(getActivity(), a.getMessage() + "", Toast.LENGTH_LONG).show();
								}
							}
						}
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					} catch (Exception ex) {
						Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
					}

				}

			}).createRequet().sendRequestText();


			// The listener dismisses pw, and pw always holds the most recently opened popup.
			cancelButton.setOnClickListener(cancel_button_click_listener);

		} catch (Exception e) {

		}
	}

	/**
	 * Closes the popup from its end_data_send_button. If this runs before any popup has been
	 * created, pw is still null.
	 */
	private OnClickListener cancel_button_click_listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pw.dismiss();
		}
	};


}
