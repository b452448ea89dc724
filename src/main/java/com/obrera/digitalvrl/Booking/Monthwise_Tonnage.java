/*
 * Fragment that shows a booking tonnage report as a table. Choosing a report type in the spinner
 * fills the autocomplete box with states from a resource array, or with cities or branches from a
 * comma-separated string from RClass. The Show button posts the type, the typed value and employee
 * details to the server. The reply is split into rows and drawn into TBLTONNAGE by
 * addDetailRowToTable. The progress dialog is created just before the request is sent and
 * dismissed in the success callback. The screen is held in portrait while the fragment is resumed.
 */
package com.obrera.digitalvrl.Booking;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Monthwise_Tonnage extends Fragment {
	GlobalFunctions GF;
	TextInputLayout layout_param1;
	/**
	 * The spinner listener reuses ReturnValue for list strings; the response callback declares its
	 * own local of the same name instead.
	 */
	String ReturnValue, progressMessage;
	Spinner spnrRType;
	AutoCompleteTextView txtParam1;
	Button btnShow;
	TableLayout TBLTONNAGE;
	RepetativeClass RClass = new RepetativeClass();
	ProgressDialog progressDialog;
	/**
	 * Holds the last split city or branch list; Arrays.asList wraps this array, so the adapter's
	 * list is backed by it.
	 */
	String[] Arr;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without attaching; the views are looked up later through the activity in
		// onActivityCreated, once this view is part of the activity's hierarchy.
		return inflater.inflate(R.layout.bkg_month_tonnage, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		TBLTONNAGE = (TableLayout) getActivity().findViewById(R.id.TBL_MONTHBKG_REPORT);
		spnrRType = (Spinner) getActivity().findViewById(R.id.spnrBKGReport);
		txtParam1 = (AutoCompleteTextView) getActivity().findViewById(
				R.id.txtParam1);
		layout_param1 = (TextInputLayout) getActivity().findViewById(
				R.id.layout_param1);
		btnShow= (Button) getActivity().findViewById(
				R.id.btnShow);
		// The application object supplies the server address parts and the employee and device
		// values sent with each request.
		GF=(GlobalFunctions)getActivity().getApplicationContext();
		// Turns off StrictMode checks for this thread, so disk or network work on it is not
		// flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		.permitAll().build();
		StrictMode.setThreadPolicy(policy);		
		spnrRType.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int i, long l) {
				// Position 0 is the prompt entry, so it is shown in red until a real report type
				// is picked; getChildAt(0) is the view showing the current selection.
				if (i == 0) {
					((TextView) adapterView.getChildAt(0))
							.setTextColor(Color.RED);
				} else {
					((TextView) adapterView.getChildAt(0))
							.setTextColor(Color.DKGRAY);
				}
				((TextView) adapterView.getChildAt(0)).setGravity(Gravity.LEFT);
				// These literal strings must match the spinner entries exactly; any other entry
				// leaves the autocomplete box as it was.
				if (!spnrRType.getSelectedItem().equals("SELECT REPORT TYPE")) {
					if (spnrRType.getSelectedItem().equals("FROM STATE")) {

						String[] StateList = getResources().getStringArray(
								R.array.statelist);
						ArrayAdapter<String> adapterState = new ArrayAdapter<String>(
								getActivity(),
								android.R.layout.simple_list_item_1,
								android.R.id.text1, StateList);
						layout_param1.setHint("SELECT STATE");
						txtParam1.setAdapter(adapterState);
						// AutoCompleteTextView treats a threshold below 1 as 1, so suggestions
						// appear after the first typed character.
						txtParam1.setThreshold(0);
						txtParam1.setEnabled(true);
						txtParam1.setText("");
					} else if (spnrRType.getSelectedItem().equals("FROM CITY")) {
						ReturnValue = RClass
								.ALLCITYList(getActivity());
						// An empty list string splits to a single empty element, so Arr[0] is ""
						// and the check below catches it; "PUNE,GOA" gives two entries.
						Arr = ReturnValue.split(",");
						
						// When no list is stored, only the toast is shown, and the earlier hint,
						// adapter and text stay in place.
						if (Arr[0].equals(""))
						{
							Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
						}
						else
						{
						
							List<String> CONSList = Arrays
									.asList(Arr);
							ArrayAdapter<String> adapter = new ArrayAdapter<String>(
									getActivity(),
									android.R.layout.simple_list_item_1,
									android.R.id.text1, CONSList);
							layout_param1.setHint("SELECT CITY");
							txtParam1.setAdapter(adapter);
							txtParam1.setThreshold(0);
							txtParam1.setEnabled(true);
							txtParam1.setText("");
							
							Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
						
						}
					} else if (spnrRType.getSelectedItem()
							.equals("FROM BRANCH")) {
						ReturnValue = RClass
								.ALLBKGBranch(getActivity());
						
						Arr = ReturnValue.split(",");
						
						if (Arr[0].equals(""))
						{
							Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
						}
						else
						{
						
							List<String> CONSList = Arrays
									.asList(Arr);
							ArrayAdapter<String> adapter = new ArrayAdapter<String>(
									getActivity(),
									android.R.layout.simple_list_item_1,
									android.R.id.text1, CONSList);
							layout_param1.setHint("SELECT BRANCH");
							txtParam1.setAdapter(adapter);
							txtParam1.setThreshold(0);
							txtParam1.setEnabled(true);
							txtParam1.setText("");
							
							Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
						}
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		txtParam1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view,
					int i, long l) {
				// Only recolours the first child of the dropdown when the branch report type is
				// active.
				if (spnrRType.getSelectedItem().toString().equals("FROM BRANCH")) {
					((TextView) adapterView.getChildAt(0))
							.setTextColor(Color.DKGRAY);
				}

			}
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
		
		btnShow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A request is sent only when a real report type is chosen and the box holds text;
				// otherwise the alert below is shown.
				if (!spnrRType.getSelectedItem().toString().equals("SELECT REPORT TYPE") && txtParam1.getText().length()>0) {
					
					String url = GF.Serverhttp + GF.ServerIp + "/"
							+ GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
					progressMessage = "pl wait..... Loading.";
					if (v != null) {
						InputMethodManager imm = (InputMethodManager) getActivity()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						// Uses the clicked button's window token to close the soft keyboard before
						// the dialog appears.
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
					Map<String, String> params = new HashMap<String, String>();
					params.put("App","Booking");
					params.put("CASE", "BKGTONNAGEREPORT");
					params.put("REPORTTYPE", spnrRType.getSelectedItem().toString());
					params.put("PARAM1", txtParam1.getText().toString());
					params.put("EMPID", GF.getEmpId().toString());
					params.put("IMEINO", GF.getIMEINo().toString());
					// Gives each request a different parameter value.
					params.put("ABC", String.valueOf(Math.random()));
					
					WatchVolleyResponse request = WatchVolleyResponse.with(getActivity());
					request.toUrl(url)
					.withParams(params)
					.setCallBackText(new ResponseText() {
						
						@Override
						public void preSendndRequestText() {
							// Stored in the field so onServerRespondsWithSuccess can dismiss the
							// same dialog.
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
							String ReturnValue = result.getResponseText();
							
							// Cuts off an HTML page appended after the data, e.g. "a,b~<!DOCTYPE
							// html>..." becomes "a,b~"; a reply that starts with the page
							// (position 0) is left whole.
							int ErrPos = ReturnValue.indexOf("<!DOCTYPE");

							if (ErrPos > 0) {
								ReturnValue = ReturnValue.substring(0, ErrPos);
							}
							ReturnValue = ReturnValue.replace("\r\n\r\n", "");
							// Removes every existing row before drawing, so each reply replaces
							// the previous table; each child is cast to TableRow, as only rows are
							// added to this table.
							while (TBLTONNAGE.getChildCount() >= 1) {
								TableRow itemrow = (TableRow) TBLTONNAGE.getChildAt(0);
								TBLTONNAGE.removeView(itemrow);
							}
							
							// Replies beginning with '#' are messages rather than data and are
							// shown as a toast with no table.
							if (ReturnValue.startsWith("#")) {
								Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
							} else {

								String showminwt = "";
								if (ReturnValue.startsWith("#")) {
									AlertDialogManager alert = new AlertDialogManager();
									alert.showAlertDialog(
											getActivity(),
											"Info",
											ReturnValue,
											true);
								} else {

									String[] tblrws = null;
									int loopint = 0;
									try {

										// rows are separated by '~', columns by ','
										while (ReturnValue.length() > 0) {
											// If text remains without a closing '~', indexOf gives
											// -1 and substring throws; the catch below shows the
											// message and keeps the rows already added.
											// "H1,H2~v1,v2~" yields two rows.
											int p = ReturnValue.indexOf("~");

											tblrws = ReturnValue.substring(0, p).split(",");
											// Reads exactly 13 fields. split drops trailing empty
											// fields, so "a,b,,," gives two elements, and any row
											// with fewer than 13 throws. Fields past the
											// thirteenth are ignored. loopint 0 marks the first
											// row.
											addDetailRowToTable(tblrws, 13, loopint);

											ReturnValue = ReturnValue.substring(p + 1);
											loopint = loopint + 1;
										}
									} catch (Exception ex) {
										// The exception is not rethrown, so the dialog below is
										// still dismissed.
										Toast.makeText(getActivity(), ex.getMessage() + "",
												Toast.LENGTH_LONG).show();
									}

								}
							}
							// The dialog is dismissed here on every reply; a failed request
							// also arrives here, as a text starting with '#'.
							progressDialog.dismiss();
						}
						
						@Override
						public void onExceptionOccured(Exception e) {
							
						}
					})
					.createRequet()
					.sendRequestText();
					
				} 
				else {
					AlertDialogManager alert = new AlertDialogManager();
					alert.showAlertDialog(getActivity(), "Info",
							"pl Fill / Select the values Properly",
							true);		
				}
				
			}
		});
	}
	
	/**
	 * Builds one TableRow of TotColumns cells from tblrows and appends it to TBLTONNAGE. colorval
	 * 0 gives the dark first-row style; any other value gives the light data style.
	 */
	public void addDetailRowToTable(String[] tblrows, int TotColumns, int colorval) {

		final float scale = getResources().getDisplayMetrics().density;
		int dpfont;
		float fontsize = getResources().getDimension(
				R.dimen.Text_SmallFont);
		// Converts the pixel dimension back to a plain number for setTextSize, which reads it as
		// sp: 24px at density 2.0 gives 12. The cast truncates fractions.
		dpfont = (int) (fontsize / scale);

		int ProductrowLayout = R.layout.rowview;
		LayoutInflater rowLayoutInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = rowLayoutInflater.inflate(ProductrowLayout, null);
		TableRow customer_row = (TableRow) rowView
				.findViewById(R.id.rowdefault);

		for (int i = 0; i < TotColumns; i++) {

			int TxtLayout = R.layout.txtview;
			LayoutInflater TxtLayoutInflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View txtView = TxtLayoutInflater.inflate(TxtLayout, null);
			TextView txt = (TextView) txtView.findViewById(R.id.txtdefault);

			txt.setPadding(10, 10, 20, 10);
			
			// Callers pass the row index, so only the first row of a reply gets white text on dark
			// grey.
			if (colorval == 0) {
				customer_row.setBackgroundColor(Color.parseColor("#363636"));
				txt.setTextColor(Color.parseColor("#FFFFFF"));
			} else {
				customer_row.setBackgroundColor(Color.parseColor("#FFFFFF"));
				txt.setTextColor(Color.parseColor("#363636"));
				
				// In data rows, columns 0, 2, 4 and so on get a light tint, striping the table by
				// column.
				if (i % 2 == 0) {
					txt.setBackgroundColor(Color.parseColor("#e9faea"));
				}
			}
			
			txt.setGravity(Gravity.LEFT);
			txt.setTextSize(dpfont);
			txt.setText(tblrows[i]);
			customer_row.addView(txtView);

		}
		TBLTONNAGE.addView(customer_row);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Holds portrait only while this fragment is resumed.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hands rotation back to the sensor when the fragment pauses, so other screens can rotate
		// again.
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

	}

}
