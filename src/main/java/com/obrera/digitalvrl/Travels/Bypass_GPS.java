/*
 * Lets an employee find a vehicle, then ask the server to exempt it from GPS checks or to permit
 * diesel for it, and list the vehicles exempted on a chosen date. When the search field loses
 * focus, the vehicle is looked up either in the local SQLite vehicle table (getVehNo) or on the
 * server (AttachVehiclesLoad), depending on chkAttach. Both fill txtvehno directly for one match,
 * or open a popup list to pick from when there are several. The action buttons then read txtvehno
 * and send requests through WatchVolleyResponse. All requests share the progressDialog,
 * progressMessage and ReturnValue fields, and the display button chains two requests whose replies
 * are merged into one table.
 */
package com.obrera.digitalvrl.Travels;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.SQLDBConnect;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Bypass_GPS extends Fragment {
	/**
	 * Table that addDetailRowToTable appends its rows to.
	 */
	TableLayout TBLGPSBYPASS;
	/**
	 * ReturnValue holds the last cleaned server reply and is shared by every callback.
	 * progressMessage must be set before a request is sent, because preSendndRequestText reads it
	 * when it builds the dialog.
	 */
	String ReturnValue, progressMessage;
	SQLiteDatabase db;
	AutoCompleteTextView txtvehno;
	/**
	 * A single dialog field is reused by all requests: each preSendndRequestText replaces it, and
	 * each success handler dismisses whichever dialog is current at that moment.
	 */
	ProgressDialog progressDialog;
	GlobalFunctions GF;
	/**
	 * Popup for choosing among several matching vehicles. It is rebuilt on every multi-match
	 * lookup, and an item click dismisses it.
	 */
	PopupWindow popwindow;

	ListView lstvw;
	EditText edtvehfind, edtBookDate;
	Button btnOK, btnDisplay, btnDslPermit;
	CheckBox chckGPS, chckdslprmt;
	Calendar myCalendar;
	LinearLayout llyout;
	TextView txtloggedin;
	/**
	 * OneVehNo is the outcome of a local lookup: a vehicle number, "Veh Found." when several
	 * vehicles match, or text starting with "#" on error. strVehicles collects "VEHNO$VEHID~"
	 * entries for the popup and is emptied by the loop that parses it.
	 */
	String OneVehNo, strVehicles = "";

	/**
	 * Formats picked dates as zero-padded day-month-four-digit-year, which is the form sent as
	 * ADDED_DATE and TRDATE.
	 */
	DateFormat fmtDateAndTime;
	DatePickerDialog.OnDateSetListener d;
	/**
	 * When checked, vehicle lookup goes to the server instead of the local table, and the OK
	 * button sends the job-server bypass request instead of the GPS update request.
	 */
	CheckBox chkAttach;
	/**
	 * Column headers for the bypass list. It is emptied when the first response arrives, so the
	 * columns from the second response are used only when the first response gave no headers;
	 * otherwise the headers from the first response are kept.
	 */
	String[] Header={""};
	LinearLayout loutbypasslist;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.trvl_bypassgps, container, false);

	}

	/**
	 * Every view is looked up on the activity rather than on the fragment's own view. GF is the
	 * application context cast to GlobalFunctions, so the app's Application class must be of that
	 * type.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		edtvehfind=(EditText)getActivity().findViewById(R.id.edtvehsearch);
		txtvehno = (AutoCompleteTextView) getActivity().findViewById(
				R.id.edtvehno);
		chckGPS = (CheckBox) getActivity().findViewById(R.id.chckByPass);
		chckdslprmt = (CheckBox) getActivity().findViewById(R.id.chckdslprmt);
		edtBookDate = (EditText) getActivity().findViewById(R.id.edtdate);
		btnOK = (Button) getActivity().findViewById(R.id.btnOK);
		txtloggedin = (TextView) getActivity().findViewById(R.id.txtloggedin);
		btnDisplay = (Button) getActivity().findViewById(R.id.dspGPSData);
		btnDslPermit = (Button) getActivity().findViewById(R.id.btnDslPermit);
		GF = (GlobalFunctions) getActivity().getApplicationContext();

		chkAttach = (CheckBox)getActivity().findViewById(R.id.chkAttach);
		loutbypasslist=(LinearLayout)getActivity().findViewById(R.id.loutbypasslist);
		// Look up the vehicle once the search field loses focus
		edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// The outer test already requires hasFocus to be false, so the inner branch that needs hasFocus
				// true never runs and the else-if branch always runs.
				if (edtvehfind.getText().length()>=2 && hasFocus==false)
				{
					if(txtvehno.getText().length() > 2 && hasFocus==true)
					{
						txtvehno.setText("");
					}
					else if(edtvehfind.getText().length()>=2 && hasFocus==false)
					{
						txtvehno.setText("");
						progressMessage="Fetching Vehicle Details ....";
						// The server lookup needs at least three characters. The local lookup runs
						// with the two characters the outer test already requires.
						if (chkAttach.isChecked())
						{
							if (edtvehfind.getText().length()>=3)
							{
								String strPath =GF.Serverhttp + GF.ServerIp + "/vrl/Accounts/MobileApp-Job.aspx";
								AttachVehiclesLoad(strPath,edtvehfind.getText().toString());
							}
							else
							{
								AlertDialogManager alert = new AlertDialogManager();

								alert.showAlertDialog(getActivity(), "Info","Enter minimum 3 characters", false);
							}
						}
						else
						{
							// The local query runs on a background thread, and onPostExecute
							// applies its result to txtvehno.
							new getVehNo().execute(edtvehfind.getText().toString());
						}
					}
				}
			}
		});

		txtloggedin.setText(GF.getEmpName().toString());
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Sends only when a vehicle has actually been chosen. "Veh Found." is the
				// placeholder that a multi-match lookup leaves until the user picks from the
				// popup. This branch also needs the GPS box checked and chkAttach unchecked, while
				// the attach branch below does not test chckGPS.
				if (txtvehno.getText().length() > 0&& !txtvehno.getText().toString().equals("Veh Found.")&& chckGPS.isChecked()&&(!chkAttach.isChecked())) {
					progressMessage = "Bypassing GPS for Vehicleno "+ txtvehno.getText().toString();
					Map<String, String> urlParams = new HashMap<>();
					urlParams.put("no_gps_update", "1");
					urlParams.put("EMP_CODE", GF.getEmpId().toString());
					urlParams.put("VEHNO", txtvehno.getText().toString());
					urlParams.put("IMEINO", GF.getIMEINo().toString());
					// ABC carries a fresh random number, so no two requests carry identical
					// parameters.
					urlParams.put("ABC", String.valueOf(Math.random()));

					WatchVolleyResponse.with(getActivity())
							.toUrl("https://www.busportal.example/app2013/digital_app.aspx")
							.withParams(urlParams)
							.setCallBackText(
									new WatchVolleyResponse.ResponseText() {

										@Override
										public void preSendndRequestText() {
											progressDialog = new ProgressDialog(
													getActivity());
											progressDialog
													.setIndeterminate(true);
											progressDialog
													.setCancelable(false);
											progressDialog
													.setIcon(R.drawable.digitalvrl);
											progressDialog
													.setTitle(R.string.app_name);
											progressDialog
													.setMessage(progressMessage);

											progressDialog.show();

										}

										@Override
										public void onServerRespondsWithSuccess(
												MResultText mResultText) {

											// TableHeader here and in the later handlers is never
											// read.
											ReturnValue = mResultText.getResponseText();
											String TableHeader[] = { "" };

											// Cut off any HTML page appended to the response
											int in = ReturnValue.indexOf("<!DOCTYPE");
											// The test is in > 0, so a reply that begins with
											// "<!DOCTYPE" is left whole, and only text before a
											// later marker is kept.
											if (in > 0) {
												ReturnValue = ReturnValue.substring(0, in);
											}
											// Removes every blank-line pair of CRLFs, not only
											// trailing ones.
											ReturnValue = ReturnValue.replace("\r\n\r\n", "");

											if (progressDialog.isShowing()) {
												progressDialog.dismiss();
											}

											AlertDialogManager alert = new AlertDialogManager();
											// Shows the reply without its first two characters,
											// whereas the attach branch below shows its reply
											// whole.
											alert.showAlertDialog(getActivity(),"GPS Status", ReturnValue.substring(2),true);
										}

										@Override
										public void onExceptionOccured(
												Exception e) {

										}

									}).createRequet().sendRequestText();
				}

				else if ((chkAttach.isChecked())&&(txtvehno.getText().length() > 0)&&(!txtvehno.getText().toString().equals("Veh Found.")))
				{
					String IsCivilVeh = "1";
					if (!chkAttach.isChecked())
					{
						IsCivilVeh="0";
					}
					// The job server address is built from the protocol, host and path prefix held
					// in GF. CASE then selects the operation on that server.
					String Url=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
					progressMessage = "Bypassing GPS for Vehicleno "+ txtvehno.getText().toString();
					Map<String, String> urlParams = new HashMap<>();
					urlParams.put("App", "JobShop");
					urlParams.put("CASE", "BYPASS_GPS");
					urlParams.put("CIVILVEH", IsCivilVeh);
					urlParams.put("VEHNO", txtvehno.getText().toString());
					urlParams.put("EMPID", GF.getEmpId().toString());
					urlParams.put("IMEINO", GF.getIMEINo().toString());
					urlParams.put("ABC", String.valueOf(Math.random()));

					WatchVolleyResponse.with(getActivity())
							.toUrl(Url).withParams(urlParams)
							.setCallBackText(
									new WatchVolleyResponse.ResponseText() {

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

											int in = ReturnValue.indexOf("<!DOCTYPE");
											if (in > 0) {
												ReturnValue = ReturnValue.substring(0, in);
											}
											ReturnValue = ReturnValue.replace("\r\n\r\n", "");

											if (progressDialog.isShowing()) {
												progressDialog.dismiss();
											}

											AlertDialogManager alert = new AlertDialogManager();
											alert.showAlertDialog(getActivity(),"GPS Status", ReturnValue,true);
										}

										@Override
										public void onExceptionOccured(Exception e) {

										}

									}).createRequet().sendRequestText();
				}

			}
		});

		myCalendar = Calendar.getInstance();
		fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy",Locale.US);

		// monthOfYear is zero-based, as Calendar.MONTH is, so it is stored without adjustment.
		// myCalendar keeps the picked date, so the picker reopens on it.
		d = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				edtBookDate.setText(fmtDateAndTime.format(myCalendar.getTime()));

			}

		};
		btnDslPermit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Diesel permission needs only a chosen vehicle and chckdslprmt, whatever state
				// chkAttach is in.
				if (txtvehno.getText().length() > 0
						&& !txtvehno.getText().toString().equals("Veh Found.")
						&& chckdslprmt.isChecked()) {
					String Url=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
					progressMessage = "Permit Diesel for Vehicleno "+ txtvehno.getText().toString();
					Map<String, String> urlParams = new HashMap<>();
					urlParams.put("App", "JobShop");
					urlParams.put("CASE", "PERMIT_DIESEL");
					urlParams.put("VEHNO", txtvehno.getText().toString());
					urlParams.put("EMP_CODE", GF.getEmpId().toString());
					urlParams.put("ALLOW_TYPE", "DIESEL");
					urlParams.put("IMEINO", GF.getIMEINo().toString());
					urlParams.put("ABC", String.valueOf(Math.random()));

					WatchVolleyResponse.with(getActivity())
							.toUrl(Url).withParams(urlParams)
							.setCallBackText(
									new WatchVolleyResponse.ResponseText() {

										@Override
										public void preSendndRequestText() {
											progressDialog = new ProgressDialog(
													getActivity());
											progressDialog
													.setIndeterminate(true);
											progressDialog
													.setCancelable(false);
											progressDialog
													.setIcon(R.drawable.digitalvrl);
											progressDialog
													.setTitle(R.string.app_name);
											progressDialog
													.setMessage(progressMessage);

											progressDialog.show();

										}

										@Override
										public void onServerRespondsWithSuccess(
												MResultText mResultText) {

											ReturnValue = mResultText.getResponseText();
											String TableHeader[] = { "" };

											int in = ReturnValue.indexOf("<!DOCTYPE");
											if (in > 0) {
												ReturnValue = ReturnValue.substring(0,
														in);
											}
											ReturnValue = ReturnValue.replace("\r\n\r\n","");

											if (progressDialog.isShowing()) {
												progressDialog.dismiss();
											}

											AlertDialogManager alert = new AlertDialogManager();
											alert.showAlertDialog(getActivity(),"Diesel Allow Status", ReturnValue,true);
											// Any reply that does not start with "#" clears the
											// vehicle field for the next entry. A "#" reply, the
											// error form used elsewhere in this class, keeps the
											// number so the user can retry.
											if (!ReturnValue.startsWith("#")) {
												txtvehno.setText("");
											}

										}

										@Override
										public void onExceptionOccured(
												Exception e) {

										}

									}).createRequet().sendRequestText();

				}

			}
		});

		// Hides the soft keyboard before showing the picker so that it does not cover the dialog.
		edtBookDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				new DatePickerDialog(getActivity(), d, myCalendar
						.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH)).show();

			}
		});



		btnDisplay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// A picked date is ten characters long, so it always passes this test, while an
				// empty or short field gets the "PL SELECT DATE" alert.
				if (edtBookDate.getText().length() > 7) {
					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);

					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

					progressMessage = "GPS Bypassed List.";
					Map<String, String> urlParams = new HashMap<>();
					urlParams.put("get_no_gps_updates", "1");
					urlParams.put("ADDED_DATE", edtBookDate.getText().toString());
					urlParams.put("ABC", String.valueOf(Math.random()));

					WatchVolleyResponse.with(getActivity())
							.toUrl("https://www.busportal.example/app2013/digital_app.aspx")
							.withParams(urlParams)
							.setCallBackText(
									new WatchVolleyResponse.ResponseText() {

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
											String TableHeader[] = { "" };

											int in = ReturnValue.indexOf("<!DOCTYPE");
											if (in > 0) {
												ReturnValue = ReturnValue.substring(0, in);
											}
											ReturnValue = ReturnValue.replace("\r\n\r\n", "");

											// Clears the old list and empties Header. The second
											// handler tests Header for zero length to decide whose
											// columns to use.
											loutbypasslist.removeAllViews();
											Header=new String[0];
											// A leading "~" means the first source has no rows.
											// The marker is stripped, and the second request below
											// still runs because it depends only on the progress
											// dialog, so exempted vehicles can still appear.
											if(ReturnValue.startsWith("~"))
											{
												ReturnValue = ReturnValue.substring(1);
												AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

												alertDialogBuilder.setMessage("NO RECORDS").setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl).setPositiveButton("OK",new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface dialog,final int id) {
														dialog.cancel();
													}
												});

												AlertDialog alertDialog = alertDialogBuilder.create();
												alertDialog.show();
											}
											else
											{
												try
												{
													// The first "~"-terminated part holds the comma separated column headers
													if (ReturnValue.length() > 0) {
														// The reply is split at its first "~". For example,
														// "VEHNO,DATE~rows" gives Header {"VEHNO","DATE"}
														// and leaves ReturnValue as "rows". With no "~",
														// indexOf returns -1, substring throws, and the
														// message is shown as a toast with Header left
														// empty.
														int idx = ReturnValue.indexOf("~");
														String Timeout = ReturnValue.substring(0, idx);
														String[] columns=Timeout.split(",");
														ReturnValue = ReturnValue.substring(idx+1);
														Header=columns;

														}
												} catch (Exception e)
												{
													Toast.makeText(getActivity(), "" + e.getMessage(),Toast.LENGTH_LONG).show();
												}
											}
											// The second request is sent only from inside this
											// test, so the list is fetched only while the first
											// request's dialog is still showing.
											if (progressDialog.isShowing()) {
												progressDialog.dismiss();

												// Second source: the job server's exempted-vehicle
												// list for the same date, sent as TRDATE.
												String Url=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
												progressMessage = "Loading Exempted Vehicle List";
												Map<String, String> urlParams = new HashMap<>();
												urlParams.put("App", "JobShop");
												urlParams.put("CASE", "GPS_BYPASSLIST");
												urlParams.put("TRDATE", edtBookDate.getText().toString());
												urlParams.put("ABC", String.valueOf(Math.random()));
												WatchVolleyResponse.with(getActivity())
														.toUrl(Url).withParams(urlParams)
														.setCallBackText(
																new WatchVolleyResponse.ResponseText() {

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
																		String ReportData = mResultText.getResponseText();
																		String TableHeader[] = { "" };

																		int in = ReportData.indexOf("<!DOCTYPE");
																		// This local Header is the reply text and hides the
																		// field of the same name, which is why the column
																		// array is reached through Bypass_GPS.this.Header.
																		String Header;

																		if (in > 0) {
																			Header = ReportData.substring(0, in);
																		} else {
																			Header = ReportData;
																		}
																		Header = Header.replace("\r\n\r\n", "");
																		
																		// A "#" reply skips the table entirely, so the list
																		// stays empty after the earlier removeAllViews.
																		if (!Header.startsWith("#")) {

																			try {
																				int idx;
																				// Same split as for the first reply. If there is no
																				// "~", the exception leaves the local Header holding
																				// the whole reply text, and that text is appended
																				// below.
																				if (Header.length() > 0) {
																					idx = Header.indexOf("~");
																					String Timeout = Header.substring(0,idx);
																					String[] columns=Timeout.split(",");
																					Header = Header.substring(idx+ 1);
																					if(Bypass_GPS.this.Header.length==0)
																					{
																						Bypass_GPS.this.Header=columns;
																					}

																				}
																			} catch (Exception e) {
																				Toast.makeText(getActivity(),
																						"" + e.getMessage(),
																						Toast.LENGTH_LONG).show();
																			}

																			// The remainder of the second reply is appended
																			// directly to the rows kept from the first, so the
																			// table receives both sets as one string under a
																			// single set of headers.
																			ReturnValue += Header;

																			loutbypasslist.removeAllViews();
																			// Builds the table from the chosen headers and the
																			// combined rows, replacing anything added since the
																			// clear above.
																			loutbypasslist.addView(new TableRowColFreezeLayout(getActivity(),Bypass_GPS.this.Header, ReturnValue,0,"#9bc4e2","BYPASS_GPS"));
																			loutbypasslist.setVisibility(View.VISIBLE);
																		}
																		if (progressDialog.isShowing()) {
																			progressDialog.dismiss();
																		}

																	}

																	@Override
																	public void onExceptionOccured(
																			Exception e) {

																	}

																}).createRequet().sendRequestText();
											}

										}

										@Override
										public void onExceptionOccured(
												Exception e) {

										}

									}).createRequet().sendRequestText();

				} else {
					AlertDialogManager alert = new AlertDialogManager();
					alert.showAlertDialog(getActivity(), "Info",
							"PL SELECT DATE", true);
				}

			}
		});

	}

	/**
	 * Builds one table row from the first cols entries of items, so items needs at least cols
	 * entries, and at least two whenever cols is 1. For example, items {"A","B","C"} with cols 3
	 * shows B, A, C.
	 */
	public void addDetailRowToTable(String[] items, int cols) {
		// Converts the font dimension from pixels back to dp by dividing by the screen density.
		// setTextSize then treats the number as sp.
		int txtsz = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row1 = inflater.inflate(R.layout.rowview, null);
		TableRow trDetails = (TableRow) row1.findViewById(R.id.rowdefault);

		for (int col = 0; col < cols; col++) {

			LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View myView = inflater1.inflate(R.layout.txtview, null);
			TextView valueTV = (TextView) myView.findViewById(R.id.txtdefault);

			valueTV.setPadding(10, 10, 20, 10);
			valueTV.setTextColor(Color.parseColor("#363636"));
			valueTV.setGravity(Gravity.LEFT);
			// Columns 0, 2 and 4 get a light background, giving alternating shading across the
			// first five columns.
			if ((col == 0) || (col == 2) || (col == 4)) {
				valueTV.setBackgroundColor(Color.parseColor("#e9faea"));
			}
			valueTV.setTextSize(txtsz);
			TextView text;
			// The first two columns are shown swapped
			int idx = 0;
			if (col == 0) {
				idx = 1;
			} else {
				if (col == 1) {
					idx = 0;
				} else
					idx = col;
			}
			text = valueTV;
			text.setText(items[idx].toString());

			trDetails.addView(myView);
		}

		TBLGPSBYPASS.addView(trDetails);

	}

	/**
	 * Looks up a partial vehicle number in the local vehicle table off the UI thread, then shows
	 * the result on the UI thread. It writes OneVehNo and strVehicles for onPostExecute to read.
	 */
	private class getVehNo extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			// OneVehNo is reset on every run, but strVehicles is not. It is emptied only by the
			// parsing loop in onPostExecute.
			String getvehno;
			OneVehNo = "";

			try {
				SQLDBConnect citrepo = new SQLDBConnect(getActivity());
				db = citrepo.getWritableDatabase();
				// The reads run inside a transaction that is marked successful only if no
				// SQLiteException occurs. The finally block always ends it.
				db.beginTransaction();
				try {
					// LIKE '%' || ? matches vehicle numbers that end with the typed text: "1234"
					// matches "AB1234" but not "1234A". Count and Max come back in one row, so
					// with exactly one match Max is that vehicle's number.
					getvehno = "Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From "+ GF.getVehicleTable()+ " where VehNo Like ('%' || ?)";
					Cursor descursor = db.rawQuery(getvehno, new String[]{params[0]});
					// An aggregate query without GROUP BY always returns one row, so this test
					// passes even when nothing matches, and VehCount then decides the outcome.
					if (descursor.getCount() != 0) {

						int colTotcnt = descursor.getColumnIndex("TOTVehs");
						String VehNo;
						descursor.moveToFirst();
						int VehCount = descursor.getInt(colTotcnt);
						if (VehCount == 0) {
							OneVehNo = "#Check Vehicle No / Download Vehicles Once again...";
						} else if (VehCount == 1) {

							VehNo = descursor.getString(descursor.getColumnIndex("VehNo"));
							OneVehNo = VehNo;
						} else {
							// Several matches put the placeholder in txtvehno and fill strVehicles
							// for the popup. The OK and diesel buttons refuse to send while the
							// placeholder is shown.
							OneVehNo = "Veh Found.";
							// Several matches: collect them as "VEHNO$VEHID~" entries
							getvehno = "Select VEHNO,VEHID From " + GF.getVehicleTable() + " where VEHNO Like ('%' || ?)";
							Cursor vehcursor = db.rawQuery(getvehno, new String[]{params[0]});
							if (vehcursor.getCount() != 0) {
								vehcursor.moveToFirst();

								do {
									String vNo = vehcursor.getString(vehcursor.getColumnIndex("VEHNO"));
									String vId = vehcursor.getString(vehcursor.getColumnIndex("VEHID"));
									strVehicles = strVehicles + vNo + "$" + vId + "~";
								} while (vehcursor.moveToNext());
							}
							vehcursor.close();
						}
					}
					descursor.close();

					db.setTransactionSuccessful();
				} catch (SQLiteException se) {
					// The "#" prefix is what onPostExecute uses to recognise an error and show it
					// as a toast.
					OneVehNo = "#" + se.getMessage().toString();
				} finally {
					db.endTransaction();
				}
				db.close();
			} catch (SQLiteException e) {
				OneVehNo = "#" + e.getMessage();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

			View viewx = getActivity().getCurrentFocus();
			if (viewx != null) {
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(viewx.getWindowToken(), 0);
			}

			// Three outcomes: "#" clears the field and shows the error, a longer text fills the
			// field, and anything of two characters or fewer gets the "No Vehicle" alert.
			if (OneVehNo.startsWith("#")) {
				txtvehno.setText("");
				Toast.makeText(getActivity(), OneVehNo.toString(), Toast.LENGTH_LONG).show();
			} else if (OneVehNo.length() > 2) {
				txtvehno.setText(OneVehNo.toString().trim());
				// Only a multi-match leaves text in strVehicles, so a single match fills the field
				// without a popup.
				if (strVehicles.trim().length() > 5) {
					lstvw = new ListView(getActivity());

					List<String> nwLst = new ArrayList<String>();
					// The popup is sized to the screen minus 100 pixels each way and is focusable,
					// so it takes touches and the back key while open.
					popwindow = new PopupWindow(llyout, GF.getScreenwidth() -100 ,GF.getScreenHeight() -100 , true);

					llyout = new LinearLayout(getActivity());

					// Consumes strVehicles entry by entry. For example, "AB12$7~CD12$9~" yields
					// "AB12 -7" and "CD12 -9". Each entry is inserted at index 0, so the list
					// shows them in reverse order, and the loop ends with strVehicles empty.
					while (strVehicles.length() > 0) {
						int indwx = strVehicles.indexOf("~");
						String curdata = strVehicles.substring(0, indwx);
						int tin = curdata.indexOf("$");
						String nwdata = curdata.substring(0, tin) + " -"+ curdata.substring(tin + 1);
						nwLst.add(0, nwdata);
						strVehicles = strVehicles.substring(indwx + 1);
					}

					lstvw.setAdapter(new ListViewCustomAdapter(getActivity(),R.layout.job_spinneritem, nwLst));
					lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
					lstvw.setHeaderDividersEnabled(true);
					lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(
								AdapterView<?> adapterView, View view, int pos,
								long id)

						{
							String listedItem = lstvw.getItemAtPosition(pos).toString();

							// Splitting at the last " -" keeps a hyphen inside the vehicle
							// number.
							int sep = listedItem.lastIndexOf(" -");
							txtvehno.setText(listedItem.substring(0, sep).trim());
							popwindow.dismiss();
						}
					});

					// Header text size is converted from pixels to dp in the same way as in
					// addDetailRowToTable.
					int txtsz = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
					llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(),GF.getScreenHeight()));
					llyout.setOrientation(LinearLayout.VERTICAL);
					TextView t = new TextView(getActivity());
					t.setText("SELECT VEHICLE");

					t.setTextSize(txtsz);
					t.setPadding(20, 20, 10, 20);
					t.setTypeface(null, Typeface.BOLD);
					t.setBackgroundColor(Color.parseColor("#ffffff"));

					TextView tLine = new TextView(getActivity());
					tLine.setBackgroundColor(Color.parseColor("#001a09"));
					tLine.setTextSize(txtsz);
					tLine.setPadding(20, 20, 10, 20);

					tLine.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(),2));

					llyout.addView(t);
					llyout.addView(tLine);
					llyout.addView(lstvw);

					popwindow.setContentView(llyout);
					// Centres the popup in the window of txtvehno, offset by 10 pixels each way,
					// with a title, a divider line and the list stacked vertically.
					popwindow.showAtLocation(txtvehno,Gravity.CENTER, 10, 10);
				}

			} else
				{
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

				alertDialogBuilder
						.setMessage("No Vehicle Available on this no")
						.setTitle("Info").setCancelable(false)
						.setIcon(R.drawable.digitalvrl)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											final int id) {
										dialog.cancel();
									}
								});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			}

		}
	}

	/**
	 * Asks the job server for vehicles matching vehno. The reply is handled like the local lookup:
	 * "#" means an error, text without a trailing "~" is one vehicle, and a "~"-terminated list of
	 * "VEHNO$VEHID~" entries opens the picker popup.
	 */
	private void AttachVehiclesLoad(String Url, String vehno)
	{
		Map<String, String> urlParams = new HashMap<>();
		urlParams.put("App", "JobShop");
		urlParams.put("CASE", "CIVILVEHICLEMASTER");
		urlParams.put("VEHNO", vehno);
		urlParams.put("USERID",GF.getEmpId().toString());
		urlParams.put("ABC", String.valueOf(Math.random()));

		WatchVolleyResponse.with(getActivity())
				.toUrl(Url).withParams(urlParams)
				.setCallBackText(
						new WatchVolleyResponse.ResponseText() {

							@Override
							public void preSendndRequestText() {
								progressDialog = new ProgressDialog(
										getActivity());
								progressDialog
										.setIndeterminate(true);
								progressDialog
										.setCancelable(false);
								progressDialog
										.setIcon(R.drawable.digitalvrl);
								progressDialog
										.setTitle(R.string.app_name);
								progressDialog
										.setMessage(progressMessage);

								progressDialog.show();

							}

							@Override
							public void onServerRespondsWithSuccess(MResultText mResultText) {

								ReturnValue = mResultText.getResponseText();

								int in = ReturnValue.indexOf("<!DOCTYPE");
								if (in > 0) {
									ReturnValue = ReturnValue.substring(0,	in);
								}
								ReturnValue = ReturnValue.replace("\r\n\r\n", "");
								// Hides the keyboard from whichever view has focus before showing
								// the result.
								View viewx = getActivity().getCurrentFocus();
								if (viewx != null) {
									InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(viewx.getWindowToken(), 0);
								}
								if (progressDialog.isShowing()) {
									progressDialog.dismiss();
								}
								// On error the vehicle field is cleared so that no stale number
								// can be sent by the action buttons.
								if (ReturnValue.startsWith("#"))
								{
									txtvehno.setText("");
									Toast.makeText(getActivity(), ReturnValue.toString(), Toast.LENGTH_LONG).show();
								}
								else
								{
									// A single vehicle comes back without a trailing "~"
									if (!ReturnValue.endsWith("~"))
									{
										txtvehno.setText(ReturnValue);
									} else
									{
										// A list reply of five characters or fewer is treated as
										// no vehicle found and gets the "No Vehicle" alert.
										if (ReturnValue.length()>5)
										{
											lstvw = new ListView(getActivity());
											List<String> nwLst = new ArrayList<String>();
											popwindow = new PopupWindow(llyout,	GF.getScreenwidth() - 100, GF.getScreenHeight() - 100, true);
											llyout = new LinearLayout(getActivity());

											// Same parsing as in getVehNo, but it consumes
											// ReturnValue itself, so ReturnValue is empty once the
											// popup is built.
											while (ReturnValue.length() > 0) {
												int indwx = ReturnValue.indexOf("~");
												String curdata = ReturnValue.substring(0, indwx);
												int tin = curdata.indexOf("$");
												String nwdata = curdata.substring(0, tin) + " -"+ curdata.substring(tin + 1);
												nwLst.add(0, nwdata);
												ReturnValue = ReturnValue.substring(indwx + 1);
											}
											lstvw.setAdapter(new ListViewCustomAdapter(getActivity(),R.layout.job_spinneritem, nwLst));
											lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
											lstvw.setHeaderDividersEnabled(true);
											lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
												@Override
												public void onItemClick(AdapterView<?> adapterView, View view, int pos,long id)
												{
													String listedItem = lstvw.getItemAtPosition(pos).toString();

													// Cuts at the first " -", so the id after the
													// separator never reaches txtvehno.
													int sep = listedItem.indexOf(" -");
													txtvehno.setText(listedItem.substring(0, sep).trim());
													popwindow.dismiss();
												}
											});

											int txtsz = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
											llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
											llyout.setOrientation(LinearLayout.VERTICAL);
											TextView t = new TextView(getActivity());
											t.setText("SELECT VEHICLE");

											t.setTextSize(txtsz);
											t.setPadding(20, 20, 10, 20);
											t.setTypeface(null, Typeface.BOLD);
											t.setBackgroundColor(Color.parseColor("#ffffff"));

											TextView tLine = new TextView(getActivity());
											tLine.setBackgroundColor(Color.parseColor("#001a09"));
											tLine.setTextSize(txtsz);
											tLine.setPadding(20, 20, 10, 20);

											tLine.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));

											llyout.addView(t);
											llyout.addView(tLine);
											llyout.addView(lstvw);

											popwindow.setContentView(llyout);
											popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
										}
										else
										{
											AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

											alertDialogBuilder.setMessage("No Vehicle Available on this no").setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl).setPositiveButton("OK",new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog,final int id) {
													dialog.cancel();
												}
											});


											AlertDialog alertDialog = alertDialogBuilder.create();

											alertDialog.show();
										}
									}

								}


								}

							@Override
							public void onExceptionOccured(Exception e) {

							}

						}).createRequet().sendRequestText();
		}


}
