/*
 * A fragment that lets a user pick a state, a branch, a month and a year, asks a server for
 * per-entry computer load figures for that branch and period, and fills a table with one row per
 * entry. Choosing a state first sends a request whose comma-separated reply becomes the branch
 * suggestions. Tapping a result row opens a popup that sends a second request for that branch and
 * the row's first value, and fills a table inside the popup. The three requests share the
 * progressMessage, progressDialog and ReturnValue fields. Each request sets progressMessage before
 * sending, its pre-send callback shows a modal dialog with that text, and its success callback
 * reads and consumes ReturnValue.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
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

/**
 * Instance fields are shared by all the anonymous callbacks below, so a later request overwrites
 * what an earlier one stored.
 */
public class ComputerLoad extends Fragment {

	/**
	 * Holds the dialog created by the most recent request's pre-send callback, which that
	 * request's success callback dismisses.
	 */
	ProgressDialog progressDialog;
	Spinner spnrstate, spnrMonth, spnrYear;
	AutoCompleteTextView txtBranch;
	Button btnDisplay, btnDispState;
	/**
	 * TBLCOMPLOAD is the table for the main results. tblPopup is reassigned every time a popup is
	 * built, so it always points at the newest popup's table.
	 */
	TableLayout TBLCOMPLOAD, tblPopup;
	GlobalFunctions GF;
	/**
	 * ReturnValue holds the reply text of the request being handled. The parsing loops shrink it
	 * record by record until it is empty. progressMessage must be set before a request is sent,
	 * because the pre-send callback reads it.
	 */
	String ReturnValue, progressMessage;
	/**
	 * The popup opened by the last row tap. The cancel listener at the bottom of the file
	 * dismisses this reference.
	 */
	private PopupWindow pw;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only inflates the layout; the views are looked up later in onActivityCreated, once this
		// view is part of the activity.
		return inflater.inflate(R.layout.exe_computer_load, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are found through the activity rather than this fragment's own view, so these ids
		// must be unique in the activity's hierarchy.
		spnrstate = (Spinner) getActivity().findViewById(R.id.spnrState);
		txtBranch = (AutoCompleteTextView) getActivity().findViewById(
				R.id.txtBranch);
		btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
		spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
		spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
		TBLCOMPLOAD = (TableLayout) getActivity()
				.findViewById(R.id.TBLCOMPLOAD);
		// The application object supplies the state list, the server URL parts, the employee id,
		// the device id and the screen size used below.
		GF = ((GlobalFunctions) getActivity().getApplicationContext());
		String[] stateItems = GF.getStateList();
		List<String> stateList = Arrays.asList(stateItems);
		ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(
				getActivity(), R.layout.spinneritem, stateList);
		stateAdapter
				.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrstate.setAdapter(stateAdapter);
		spnrstate.setGravity(Gravity.LEFT);
		// Every state selection reloads the branch suggestions for that state.
		spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int position,
					long id) {
				((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
				((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
				// Clears the branch text and its suggestions first, so a branch from the previous
				// state cannot be submitted while the new list loads.
				txtBranch.setText("");
				txtBranch.setAdapter(null);
				progressMessage = "Loading Branch List";
				String url = GF.Serverhttp + GF.ServerIp + "/"
						+ GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
				// ABC carries a fresh random number, so no two requests send identical parameters.
				Map<String, String> maps = new HashMap<String, String>();
				maps.put("App", "JobShop");
				maps.put("CASE", "TPTBKGBRANCHWITHPARAMETER");
				maps.put("SUBCASE", "COMPUTERLOAD");
				maps.put("STATE", spnrstate.getSelectedItem().toString());
				maps.put("IMEINO", GF.getIMEINo().toString());
				maps.put("ABC", String.valueOf(Math.random()));
				WatchVolleyResponse.with(getActivity()).toUrl(url)
						.withParams(maps)
						.setCallBackText(new WatchVolleyResponse.ResponseText() {

							@Override
							public void preSendndRequestText() {
								// The dialog cannot be cancelled, so the screen stays blocked
								// until the success callback dismisses it.
								progressDialog = new ProgressDialog(
										getActivity());
								progressDialog.setIndeterminate(true);
								progressDialog.setCancelable(false);
								progressDialog
										.setIcon(R.drawable.digitalvrl);
								progressDialog
										.setTitle(R.string.app_name);
								progressDialog.setMessage(progressMessage);
								progressDialog.show();
							}

							@Override
							public void onServerRespondsWithSuccess(
									MResultText result) {
								ReturnValue = result.getResponseText();
								// Cuts the reply at the first "<!DOCTYPE" when that marker appears
								// after position 0. For example, "B1,B2<!DOCTYPE html..." becomes
								// "B1,B2". A marker at position 0 leaves the text unchanged.
								int eofIndex = ReturnValue.indexOf("<!DOCTYPE");
								if (eofIndex > 0) {
									ReturnValue = ReturnValue.substring(0,
											eofIndex);
								}
								// Removes every blank-line pair, such as one left at the end of
								// the reply, before splitting.
								ReturnValue = ReturnValue.replace("\r\n\r\n",
										"");
								// A first element of "NONE" means no branches, and the
								// autocomplete keeps the null adapter set above. Otherwise, a
								// reply of "B1,B2" yields two suggestions.
								String spstring[] = ReturnValue.split(",");
								if (!(spstring[0].equals("NONE"))) {
									List<String> accountList = Arrays
											.asList(spstring);
									ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>(
											getActivity(),
											android.R.layout.simple_list_item_1,
											android.R.id.text1, accountList);
									txtBranch.setAdapter(accountAdapter);
									// Android applies a threshold of one when given zero, so
									// suggestions appear after the first typed character.
									txtBranch.setThreshold(0);
									Toast.makeText(getActivity(),
											"Loaded Branch List",
											Toast.LENGTH_LONG).show();
								}
								// Dismisses the dialog only while it is still showing.
								if (progressDialog.isShowing()) {
									progressDialog.dismiss();
								}
							}

							@Override
							public void onExceptionOccured(Exception exception) {
							}
						}).createRequet().sendRequestText();
			};

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Sends the load request for the chosen branch, month and year, then rebuilds the result
		// table from the reply.
		btnDisplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the soft keyboard, if a view holds focus, so it does not cover the table
				// being filled.
				View view = getActivity().getCurrentFocus();
				if (view != null) {
					InputMethodManager inputManager = (InputMethodManager) getActivity()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(view.getWindowToken(),
							0);
				}
				// The branch text must be non-empty and must not equal the "$NO RECORDS" value;
				// otherwise the else branch shows an alert and nothing is sent.
				if ((txtBranch.getText().length() > 0)
						&& !txtBranch.getText().toString().equals("$NO RECORDS")) {
					progressMessage = "Requesting Computer LOAD...";

					String url = GF.Serverhttp + GF.ServerIp + "/"
							+ GF.ServerPrefix + "/Accounts/MobileApp.aspx";
					Map<String, String> maps = new HashMap<String, String>();
					maps.put("App", "NEWEXECAPP");
					maps.put("CASE", "COMPUTERLOAD");
					maps.put("BRANCH", txtBranch.getText().toString());
					maps.put("MONTH", spnrMonth.getSelectedItem().toString());
					maps.put("YEAR", spnrYear.getSelectedItem().toString());
					maps.put("EMPID", GF.getEmpId().toString());
					maps.put("IMEINO", GF.getIMEINo().toString());
					maps.put("ABC", String.valueOf(Math.random()));
					WatchVolleyResponse.with(getActivity()).toUrl(url)
							.withParams(maps)
							.setCallBackText(new WatchVolleyResponse.ResponseText() {

								@Override
								public void preSendndRequestText() {
									progressDialog = new ProgressDialog(
											getActivity());
									progressDialog.setIndeterminate(true);
									progressDialog.setCancelable(false);
									progressDialog
											.setIcon(R.drawable.digitalvrl);
									progressDialog
											.setTitle(R.string.app_name);
									progressDialog.setMessage(progressMessage);
									progressDialog.show();
								}

								@Override
								public void onServerRespondsWithSuccess(
										MResultText result) {
									ReturnValue = result.getResponseText();
									// Start index used by every substring in the parse below; it
									// never changes.
									int initial = 0;
									Double grandTotal = 0.00;
									int eofIndex = ReturnValue
											.indexOf("<!DOCTYPE");
									if (eofIndex > 0) {
										ReturnValue = ReturnValue.substring(0,
												eofIndex);
									}
									ReturnValue = ReturnValue.replace(
											"\r\n\r\n", "");

									// Repeatedly removes the child at index 1 while more than two
									// remain, so only the first and the last existing children
									// survive. For example, seven children become two. New rows
									// are then appended after the kept last child.
									while (TBLCOMPLOAD.getChildCount() > 2) {
										TableRow tr = (TableRow) TBLCOMPLOAD
												.getChildAt(1);
										TBLCOMPLOAD.removeView(tr);
									}
									TableRow.LayoutParams params = new TableRow.LayoutParams();
									// Lets the closing separator's single cell span four columns,
									// matching the width of the four-cell data rows.
									params.span = 4;

									// Converts the pixel dimension back to density-independent
									// units, because setTextSize reads the number as scaled
									// pixels. For example, 24 px at density 2 gives 12; the int
									// cast truncates any fraction.
									int Text_HeaderFont = (int) ((getResources()
											.getDimension(R.dimen.Text_HeaderFont))
											/ getResources()
													.getDisplayMetrics().density);
									@SuppressWarnings("unused")
									float Text_SmallFont = getResources()
											.getDimension(
													R.dimen.Text_SmallFont)
											/ getResources()
													.getDisplayMetrics().density;
									float Text_SmallerFont = getResources()
											.getDimension(
													R.dimen.Text_SmallerFont)
											/ getResources()
													.getDisplayMetrics().density;

									// A reply starting with "#" is treated as a message for the
									// user and shown whole; no rows are built.
									if (ReturnValue.startsWith("#")) {
										AlertDialogManager alert = new AlertDialogManager();
										alert.showAlertDialog(getActivity(),
												"Info", ReturnValue, true);
									} else {
										try {
											// Each record ends with "~" and holds three
											// "$"-separated fields. For example, "2019$40$60~"
											// gives first column "2019", then "40", "60" and a
											// bold total of "100". The loop then drops everything
											// up to and including the "~". A remainder with no "~"
											// or no "$" makes substring throw, and the catch below
											// shows the exception message; rows already added stay
											// in the table.
											while (ReturnValue.length() > 0) {
												int rowEnd = ReturnValue
														.indexOf("~");
												String fullEntry = ReturnValue
														.substring(initial,
																rowEnd);
												int separatorIndex = fullEntry
														.indexOf("$");
												String fiscalYear = fullEntry
														.substring(initial,
																separatorIndex);
												fullEntry = fullEntry
														.substring(separatorIndex + 1);
												separatorIndex = fullEntry
														.indexOf("$");
												String remainingAmount = fullEntry
														.substring(initial,
																separatorIndex);
												String collectedAmount = fullEntry
														.substring(separatorIndex + 1);

												// Both middle fields must parse as integers;
												// otherwise NumberFormatException ends the loop
												// through the catch.
												String totalamount = String
														.valueOf(Integer
																.valueOf(remainingAmount)
																+ Integer
																		.valueOf(collectedAmount));

												// Each data row takes the table's layout width and a
												// fixed height of 80 pixels.
												TableRow tr = new TableRow(
														getActivity()
																.getBaseContext());
												TableLayout.LayoutParams params1 = new TableLayout.LayoutParams(
														TBLCOMPLOAD
																.getLayoutParams().width,
														80);
												tr.setLayoutParams(params1);
												tr.setPadding(10, 10, 10, 0);
												tr.setBackgroundColor(Color
														.parseColor("#FFFFFF"));
												tr.setGravity(Gravity.CENTER_VERTICAL);

												// Builds four cells in a fixed order: the first
												// field, the second field, the third field, and
												// their bold sum.
												TextView t2v = new TextView(
														getActivity()
																.getBaseContext());
												t2v.setPadding(5, 5, 5, 5);
												t2v.setTextColor(Color
														.parseColor("#000000"));
												t2v.setGravity(Gravity.CENTER);
												t2v.setLayoutParams(new TableRow.LayoutParams(
														TableRow.LayoutParams.WRAP_CONTENT,
														TableRow.LayoutParams.WRAP_CONTENT));
												t2v.setTextSize(Text_HeaderFont);
												TextView t3v = new TextView(
														getActivity()
																.getBaseContext());
												t3v.setPadding(5, 5, 5, 5);
												t3v.setTextColor(Color
														.parseColor("#0000FF"));
												t3v.setGravity(Gravity.CENTER);
												t3v.setLayoutParams(new TableRow.LayoutParams(
														TableRow.LayoutParams.WRAP_CONTENT,
														TableRow.LayoutParams.WRAP_CONTENT));
												t3v.setTextSize(Text_HeaderFont);
												TextView t4v = new TextView(
														getActivity()
																.getBaseContext());
												t4v.setTextColor(Color
														.parseColor("#006666"));
												t4v.setPadding(5, 5, 5, 5);
												t4v.setGravity(Gravity.CENTER);
												t4v.setLayoutParams(new TableRow.LayoutParams(
														TableRow.LayoutParams.WRAP_CONTENT,
														TableRow.LayoutParams.WRAP_CONTENT));
												t4v.setTextSize(Text_HeaderFont);
												TextView t5v = new TextView(
														getActivity()
																.getBaseContext());
												t5v.setTextColor(Color
														.parseColor("#000000"));
												t5v.setPadding(5, 5, 5, 5);
												t5v.setGravity(Gravity.CENTER);
												t5v.setLayoutParams(new TableRow.LayoutParams(
														TableRow.LayoutParams.WRAP_CONTENT,
														TableRow.LayoutParams.WRAP_CONTENT));
												t5v.setTextSize(Text_HeaderFont);
												SpannableString str = new SpannableString(
														totalamount);
												str.setSpan(
														new StyleSpan(
																Typeface.BOLD),
														0, str.length(), 0);

												t2v.setText(fiscalYear);
												t3v.setText(remainingAmount);
												t4v.setText(collectedAmount);
												t5v.setText(str);

												tr.addView(t2v);
												tr.addView(t3v);
												tr.addView(t4v);
												tr.addView(t5v);
												// The tap reads the branch text as it is at tap
												// time, not when the row was built. It passes that
												// text and the row's first cell to the popup
												// request.
												tr.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														TableRow row = (TableRow) v;
														TextView textview = (TextView) row
																.getChildAt(0);
														String branchName = txtBranch
																.getText()
																.toString();
														String date = textview
																.getText()
																.toString();
														initiatePopupWindow(
																branchName,
																date);
													}
												});
												// A 2-pixel-high row is added after each data row as
												// a divider line.
												TableRow tr1 = new TableRow(
														getActivity()
																.getBaseContext());
												tr1.setBackgroundColor(Color
														.parseColor("#e0ebeb"));
												TextView t2v1 = new TextView(
														getActivity()
																.getBaseContext());
												t2v1.setTextColor(Color
														.parseColor("#f0f5f5"));
												t2v1.setHeight(2);
												tr1.addView(t2v1);
												TBLCOMPLOAD.addView(tr);
												TBLCOMPLOAD.addView(tr1);
												// Advances past the consumed record; an empty
												// remainder ends the loop.
												ReturnValue = ReturnValue
														.substring(rowEnd + 1);
											}
											// Closing separator row
											TableRow tr1 = new TableRow(
													getActivity()
															.getBaseContext());
											tr1.setBackgroundColor(Color
													.parseColor("#e0ebeb"));
											TextView t2v1 = new TextView(
													getActivity()
															.getBaseContext());
											t2v1.setTextColor(Color
													.parseColor("#f0f5f5"));
											t2v1.setHeight(2);
											// Unlike the per-row dividers, this last divider uses
											// the span-4 parameters so it stretches across all
											// columns.
											tr1.addView(t2v1, params);
											TBLCOMPLOAD.addView(tr1);
										} catch (Exception ex) {
											// The toast shows the exception message; the string
											// concatenation turns a null message into the text
											// "null".
											Toast.makeText(
													getActivity(),
													""
															+ ex.getMessage(),
													Toast.LENGTH_LONG).show();
										}
									}
									// Runs after both the alert path and the table path, so the
									// dialog is closed in either case.
									if (progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
								}

								@Override
								public void onExceptionOccured(Exception exception) {
								}
							}).createRequet().sendRequestText();
				} else {
					// Reached when the branch is empty or is the "$NO RECORDS" value.
					AlertDialogManager alert = new AlertDialogManager();
					alert.showAlertDialog(getActivity(), "Info",
							"Select Branch ", true);
				}
			}
		});

		// The year spinner offers only the previous and the current year, in that order.
		final List<String> years = new ArrayList<String>();
		years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
		years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
		ArrayAdapter<String> yearsList = new ArrayAdapter<String>(
				getActivity(), R.layout.spinneritem, years);
		yearsList
				.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(yearsList);

		// Months are zero-padded strings, so the selection code below must build the same
		// two-digit form to find a position.
		String[] listItems = { "01", "02", "03", "04", "05", "06", "07", "08",
				"09", "10", "11", "12" };
		List<String> monthList = Arrays.asList(listItems);
		ArrayAdapter<String> monthsAdapter = new ArrayAdapter<String>(
				getActivity(), R.layout.spinneritem, monthList);
		monthsAdapter
				.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(monthsAdapter);

		// Set Month-Year with Current Date
		Calendar currentDate = Calendar.getInstance();
		int currYear = currentDate.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based. Values 0 to 8 (January to September) get a leading zero,
		// so March (2) becomes "03" and October (9) becomes "10".
		int currMonth = currentDate.get(Calendar.MONTH);
		String monthStr = null;
		// The current year is always the second entry in the list built above.
		spnrYear.setSelection(yearsList.getPosition(String.valueOf(currYear)));
		if (currMonth < 9)
			monthStr = "0" + String.valueOf(currMonth + 1);
		else
			monthStr = String.valueOf(currMonth + 1);
		spnrMonth.setSelection(monthsAdapter.getPosition(String
				.valueOf(monthStr)));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Locks portrait while this screen is resumed; onPause hands orientation back to the
		// sensor.
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onPause() {
		super.onPause();
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	}

	/**
	 * Builds and shows a popup for one tapped row, then requests that row's breakdown and fills
	 * the popup's table. An exception thrown while building the popup or sending the request is
	 * only printed.
	 */
	private void initiatePopupWindow(String branchName, String date) {
		try {
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passes a parent only to resolve the layout parameters; attachToRoot is false, so
			// nothing is added to the activity.
			View layout = inflater.inflate(R.layout.exe_computer_load_popop,
					(ViewGroup) getActivity().findViewById(R.id.clpopwindow),
					false);
			// The popup is sized from the screen, leaving 100 pixels of width and 300 of height
			// free, and is focusable.
			pw = new PopupWindow(layout, GF.getScreenwidth() - 100,
					GF.getScreenHeight() - 300, true);
			// The popup is centred with a 10-pixel offset on each axis.
			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
			TextView txtBranchName = (TextView) layout
					.findViewById(R.id.txtBranchName);
			TextView txtDate = (TextView) layout.findViewById(R.id.txtDate);
			tblPopup = (TableLayout) layout
					.findViewById(R.id.TBLCOMPLOADPOPUP);
			Button okButton = (Button) layout
					.findViewById(R.id.end_data_send_button);
			txtBranchName.setText(branchName);
			txtDate.setText(date);
			// The OK button closes this popup through the shared listener that dismisses pw.
			okButton.setOnClickListener(cancel_button_click_listener);
			progressMessage = "Requesting Computer Hourly LOAD...";

			String url = GF.Serverhttp + GF.ServerIp + "/"
					+ GF.ServerPrefix + "/Accounts/MobileApp.aspx";
			Map<String, String> maps = new HashMap<String, String>();
			maps.put("App", "NEWEXECAPP");
			maps.put("CASE", "COMPUTERLOADTIME");
			maps.put("BRANCH", branchName);
			// TRDATE carries the first cell text of the tapped main-table row.
			maps.put("TRDATE", date);
			maps.put("EMPID", GF.getEmpId().toString());
			maps.put("IMEINO", GF.getIMEINo().toString());
			maps.put("ABC", String.valueOf(Math.random()));
			WatchVolleyResponse.with(getActivity()).toUrl(url)
					.withParams(maps)
					.setCallBackText(new WatchVolleyResponse.ResponseText() {

						@Override
						public void preSendndRequestText() {
							progressDialog = new ProgressDialog(
									getActivity());
							progressDialog.setIndeterminate(true);
							progressDialog.setCancelable(false);
							progressDialog
									.setIcon(R.drawable.digitalvrl);
							progressDialog
									.setTitle(R.string.app_name);
							progressDialog.setMessage(progressMessage);
							progressDialog.show();
						}

						@Override
						public void onServerRespondsWithSuccess(
								MResultText result) {
							ReturnValue = result.getResponseText();
							int initial = 0;
							Double grandTotal = 0.00;
							int eofIndex = ReturnValue.indexOf("<!DOCTYPE");
							if (eofIndex > 0) {
								ReturnValue = ReturnValue.substring(0,
										eofIndex);
							}
							ReturnValue = ReturnValue.replace(
									"\r\n\r\n", "");

							// Same clearing rule as the main table: keeps the first and last
							// existing children of the popup table.
							while (tblPopup.getChildCount() > 2) {
								TableRow tr = (TableRow) tblPopup
										.getChildAt(1);
								tblPopup.removeView(tr);
							}
							TableRow.LayoutParams params = new TableRow.LayoutParams();
							params.span = 4;

							int Text_HeaderFont = (int) ((getResources()
									.getDimension(R.dimen.Text_HeaderFont))
									/ getResources()
											.getDisplayMetrics().density);
							@SuppressWarnings("unused")
							float Text_SmallFont = getResources()
									.getDimension(
											R.dimen.Text_SmallFont)
									/ getResources()
											.getDisplayMetrics().density;
							float Text_SmallerFont = getResources()
									.getDimension(
											R.dimen.Text_SmallerFont)
									/ getResources()
											.getDisplayMetrics().density;

							if (ReturnValue.startsWith("#")) {
								AlertDialogManager alert = new AlertDialogManager();
								alert.showAlertDialog(getActivity(),
										"Info", ReturnValue, true);
							} else {
								try {
									// Popup records carry four "$"-separated fields per "~". For
									// example, "A$10$3$4~" is shown as "10", "3", "4" and a bold
									// "7".
									while (ReturnValue.length() > 0) {
										int rowEnd = ReturnValue
												.indexOf("~");
										String fullEntry = ReturnValue
												.substring(initial,
														rowEnd);
										int separatorIndex = fullEntry
												.indexOf("$");
										String fiscalYear = fullEntry
												.substring(initial,
														separatorIndex);
										fullEntry = fullEntry
												.substring(separatorIndex + 1);
										separatorIndex = fullEntry
												.indexOf("$");
										String remainingAmount = fullEntry
												.substring(initial,
														separatorIndex);
										fullEntry = fullEntry
												.substring(separatorIndex + 1);
										separatorIndex = fullEntry
												.indexOf("$");
										String collectedAmount = fullEntry
												.substring(initial,
														separatorIndex);
										String totalamount = fullEntry
												.substring(separatorIndex + 1);

										// The first field is not shown; the row shows the
										// second field, the last two and their sum
										String time = remainingAmount;
										remainingAmount = collectedAmount;
										collectedAmount = totalamount;
										// Both shown fields must parse as integers, or the catch
										// below reports the error.
										totalamount = String
												.valueOf(Integer
														.valueOf(remainingAmount)
														+ Integer
																.valueOf(collectedAmount));

										TableRow tr = new TableRow(
												getActivity()
														.getBaseContext());
										TableLayout.LayoutParams params1 = new TableLayout.LayoutParams(
												tblPopup
														.getLayoutParams().width,
												80);
										tr.setLayoutParams(params1);
										tr.setPadding(10, 10, 10, 0);
										tr.setBackgroundColor(Color
												.parseColor("#FFFFFF"));
										tr.setGravity(Gravity.CENTER_VERTICAL);

										TextView t2v = new TextView(
												getActivity()
														.getBaseContext());
										t2v.setPadding(5, 5, 5, 5);
										t2v.setTextColor(Color
												.parseColor("#edf348"));
										t2v.setGravity(Gravity.CENTER);
										// Only the first cell gets the rounded background, which
										// sets it apart from the three number cells.
										t2v.setBackgroundResource(R.drawable.rounded_corner);
										t2v.setLayoutParams(new TableRow.LayoutParams(
												TableRow.LayoutParams.WRAP_CONTENT,
												TableRow.LayoutParams.WRAP_CONTENT));
										t2v.setTextSize(Text_HeaderFont);
										TextView t3v = new TextView(
												getActivity()
														.getBaseContext());
										t3v.setPadding(5, 5, 5, 5);
										t3v.setTextColor(Color
												.parseColor("#0000FF"));
										t3v.setGravity(Gravity.CENTER);
										t3v.setLayoutParams(new TableRow.LayoutParams(
												TableRow.LayoutParams.WRAP_CONTENT,
												TableRow.LayoutParams.WRAP_CONTENT));
										t3v.setTextSize(Text_HeaderFont);
										TextView t4v = new TextView(
												getActivity()
														.getBaseContext());
										t4v.setTextColor(Color
												.parseColor("#006666"));
										t4v.setPadding(5, 5, 5, 5);
										t4v.setGravity(Gravity.CENTER);
										t4v.setLayoutParams(new TableRow.LayoutParams(
												TableRow.LayoutParams.WRAP_CONTENT,
												TableRow.LayoutParams.WRAP_CONTENT));
										t4v.setTextSize(Text_HeaderFont);
										TextView t5v = new TextView(
												getActivity()
														.getBaseContext());
										t5v.setTextColor(Color
												.parseColor("#000000"));
										t5v.setPadding(5, 5, 5, 5);
										t5v.setGravity(Gravity.CENTER);
										t5v.setLayoutParams(new TableRow.LayoutParams(
												TableRow.LayoutParams.WRAP_CONTENT,
												TableRow.LayoutParams.WRAP_CONTENT));
										t5v.setTextSize(Text_HeaderFont);
										SpannableString str = new SpannableString(
												totalamount);
										str.setSpan(
												new StyleSpan(
														Typeface.BOLD),
												0, str.length(), 0);

										t2v.setText(time);
										t3v.setText(remainingAmount);
										t4v.setText(collectedAmount);
										t5v.setText(str);

										tr.addView(t2v);
										tr.addView(t3v);
										tr.addView(t4v);
										tr.addView(t5v);

										tr.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												TableRow row = (TableRow) v;
												TextView textview = (TextView) row
														.getChildAt(0);
												String branchName = txtBranch
														.getText()
														.toString();
											}
										});
										// Divider row after each popup data row, built the same
										// way as in the main table.
										TableRow tr1 = new TableRow(
												getActivity()
														.getBaseContext());
										tr1.setBackgroundColor(Color
												.parseColor("#e0ebeb"));
										TextView t2v1 = new TextView(
												getActivity()
														.getBaseContext());
										t2v1.setTextColor(Color
												.parseColor("#f0f5f5"));
										t2v1.setHeight(2);
										tr1.addView(t2v1);
										tblPopup.addView(tr);
										tblPopup.addView(tr1);
										ReturnValue = ReturnValue
												.substring(rowEnd + 1);
									}
									// Closing separator row
									TableRow tr1 = new TableRow(
											getActivity()
													.getBaseContext());
									tr1.setBackgroundColor(Color
											.parseColor("#e0ebeb"));
									TextView t2v1 = new TextView(
											getActivity()
													.getBaseContext());
									t2v1.setTextColor(Color
											.parseColor("#f0f5f5"));
									t2v1.setHeight(2);
									// The closing divider spans all four columns, like the main
									// table's.
									tr1.addView(t2v1, params);
									tblPopup.addView(tr1);
								} catch (Exception ex) {
									Toast.makeText(
											getActivity(),
											""
													+ ex.getMessage(),
											Toast.LENGTH_LONG).show();
								}
							}
							// Dismisses the popup's request dialog once the reply has been
							// handled, whichever path was taken.
							if (progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
						}

						@Override
						public void onExceptionOccured(Exception exception) {
						}
					}).createRequet().sendRequestText();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shared by every popup's OK button. It dismisses whichever popup pw points to when it is
	 * clicked, which is the most recently opened one.
	 */
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			pw.dismiss();
		};
	};

}
