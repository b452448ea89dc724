/*
 * Shows a monthly delivery-performance table. Picking a state loads that state's cities into the
 * city autocomplete, and the month and year spinners start at the current month. The Display
 * button posts month, year, city, employee id and IMEI to the job page. Each "~"-ended record in
 * the reply becomes one table row, with columns 1–21 shown as percentages of column 22. The screen
 * is held in portrait while the fragment is resumed.
 */
package com.obrera.digitalvrl.Reports;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.EditText;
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

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryPerformance extends Fragment {
	AutoCompleteTextView txtfstate, txtfcity;
	Spinner spnrMonth, spnrYear;
	Button btnDisplay;
	GlobalFunctions GF;
	TableLayout TBLDELPERFORM;
	String progressMessage;
	ProgressDialog progressDialog;
	String ReturnValue;
	DateFormat fmtDateAndTime;
	Calendar myCalendar;
	int fromcity=0;
	DatePickerDialog.OnDateSetListener dateSetListener;
	EditText edtBookDate;
	RepetativeClass RClass = new RepetativeClass();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.rep_delivery_performance, container, false);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		GF = (GlobalFunctions) getActivity().getApplicationContext();

		txtfstate = (AutoCompleteTextView) getActivity().findViewById(R.id.txtfstate);
		spnrMonth=(Spinner) getActivity().findViewById(R.id.spnrMonth);
		spnrYear=(Spinner) getActivity().findViewById(R.id.spnrYear);
		txtfcity = (AutoCompleteTextView) getActivity().findViewById(R.id.txtfcity);
		btnDisplay =(Button)getActivity().findViewById(R.id.btnDisplay);
		TBLDELPERFORM=(TableLayout)getActivity().findViewById(R.id.TBLDELPERFORM);

		// The state suggestions come from the application object.
		List<String> stateList = Arrays.asList(GF.getStateList());

		ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_list_item_1,
				android.R.id.text1, stateList);
		txtfstate.setAdapter(stateAdapter);
		// Suggestions appear once two characters have been typed.
		txtfstate.setThreshold(2);

		txtfstate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				// The city suggestions are cleared first, so the previous state's cities never
				// show for a new one.
				txtfcity.setAdapter(null);				
				if (!txtfstate.getText().toString().equals("SELECT STATE")) {
					fromcity=1;
					progressMessage = "Loading City List";
					// CITYList returns city names joined by commas, and these are split into the
					// suggestion list.
					String cityList = RClass.CITYList(getActivity(), txtfstate
							.getText().toString());
					List<String> fromcityList = Arrays.asList(cityList
							.split(","));
					ArrayAdapter<String> adapterfrom = new ArrayAdapter<String>(
							getActivity(), android.R.layout.simple_list_item_1,
							android.R.id.text1, fromcityList);

					txtfcity.setAdapter(adapterfrom);

				}
			}
		});

		// The years offered are the current year and the two years before it, e.g. Y-2, Y-1, Y.
		List<String> spinYearLIst = new ArrayList<String>();
		spinYearLIst.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-2));
		spinYearLIst.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
		spinYearLIst.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,spinYearLIst);
		dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(dataAdapter);

		// The months are zero-padded text so they match the padded CMonth used for the default
		// selection.
		List<String> spinMonthLIst = Arrays.asList("01", "02", "03", "04" , "05" ,"06", "07", "08", "09" , "10","11" ,"12");
		ArrayAdapter<String> dataAdapterMObj = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,spinMonthLIst);
		dataAdapterMObj.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(dataAdapterMObj);

		Calendar c = Calendar.getInstance();
		int cyear = c.get(Calendar.YEAR);
		int cMonth = c.get(Calendar.MONTH);

		spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(cyear)));
		String CMonth=""; 
		// Calendar.MONTH counts from 0, so 1 is added and single digits are padded: index 2 gives
		// "03", and index 10 gives "11".
		if(cMonth <9)
			CMonth ="0" +String.valueOf(cMonth +1);
		else
			CMonth =String.valueOf(cMonth+1);
		spnrMonth.setSelection(dataAdapterMObj.getPosition(String.valueOf(CMonth)));

		btnDisplay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				progressMessage = "Delivery Time Taken.";
				String serverUrl = GF.Serverhttp + GF.ServerIp + "/"
						+ GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";

				Map<String, String> postParam = new HashMap<String, String>();
				postParam.put("App", "JobShop");
				postParam.put("CASE", "DELIVERYPERFORMANCE");
				// The spinner texts are sent as shown, and the city is sent as typed, whether or
				// not it came from the suggestions.
				postParam.put("MONTH", spnrMonth.getSelectedItem().toString());
				postParam.put("YEAR",  spnrYear.getSelectedItem().toString());
				postParam.put("FROMCITY", txtfcity.getText().toString());
				postParam.put("EMPID", GF.getEmpId().toString());
				postParam.put("IMEINO", GF.getIMEINo().toString());
				postParam.put("ABC",String.valueOf(Math.random()));

				WatchVolleyResponse.with(getActivity()).toUrl(serverUrl).withParams(postParam).setCallBackText(new WatchVolleyResponse.ResponseText() {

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
					public void onServerRespondsWithSuccess(MResultText result) {

						ReturnValue = result.getResponseText();
						String[] msg = { "" };
						// As in the branch search, any text from "<!DOCTYPE" onward is cut when it
						// does not start the reply, and doubled CRLFs are removed.
						int trashdatafromserver = ReturnValue
								.indexOf("<!DOCTYPE");
						if (trashdatafromserver > 0) {
							ReturnValue = ReturnValue.substring(0,
									trashdatafromserver);
						}

						ReturnValue = ReturnValue.replace("\r\n\r\n", "");

						// Rows are removed from index 1 until one child remains, so the table's
						// first row stays and earlier results are cleared.
						while (TBLDELPERFORM.getChildCount()>= 2) {
							TableRow table = (TableRow) TBLDELPERFORM
									.getChildAt(1);
							TBLDELPERFORM.removeView(table);
						}
						
						// A reply starting with "#" is a message and is shown in an alert instead
						// of rows.
						if (ReturnValue.startsWith("#")) {
							AlertDialogManager alert = new AlertDialogManager();
							alert.showAlertDialog(  getActivity() , "Info", ReturnValue, true);
						}

						else {

							try {

								// Each record ends with "~", as in "a,b,...~c,d,...~", and each
								// pass consumes one record. If the remaining text has no "~",
								// indexOf returns -1 and substring throws; that is caught below,
								// and the rows already added stay in the table.
								while (ReturnValue.length() > 0 ) {

									int tildeIndex = ReturnValue.indexOf("~");
									String[] CollValue = ReturnValue.substring(0, tildeIndex).split(",");
									// Each record must have at least 23 values, or indexing inside
									// the method throws and is caught below.
									addDetailRowToTable(CollValue, 23);	
									
									ReturnValue = ReturnValue.substring(tildeIndex + 1);
									
								}

							} catch (Exception e) {
								// The exception message is shown as a toast, and parsing stops at
								// the failing record.
								Toast.makeText(getActivity(), "" + e.getMessage(),
										Toast.LENGTH_LONG).show();
							}
						}

						InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(txtfcity.getWindowToken(),0);

						// The dialog is closed on both the "#" path and the table path.
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}

					}

					@Override
					public void onExceptionOccured(Exception exception) {
					}
				}).createRequet().sendRequestText();

			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

		// The screen is held in portrait while this report is visible.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	}

	@Override
	public void onPause() {
		super.onPause();

		// When the fragment pauses, orientation follows the sensor again.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

	}
	
	/**
	 * Builds one table row from a record. Column 0 is left-aligned text, columns 1–21 are
	 * right-aligned percentages of column 22, and column 22 is the raw total, right-aligned.
	 * colCount decides how many cells are made.
	 */
	public void addDetailRowToTable(String[] CollValue,int colCount) {

		
		// getDimension returns pixels, so dividing by density gives a density-independent size to
		// pass to setTextSize.
		int headfontsize =  (int)(getResources().getDimension(R.dimen.Text_SmallFont)/ getResources().getDisplayMetrics().density);
		TableRow trhDetail = (TableRow) ((LayoutInflater) getActivity().getSystemService(
				getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview,null).findViewById(R.id.rowdefault);

		// column 22 holds the row total used for the percentages
		int total=	Integer.valueOf(CollValue[22]);
		
		
		for (int col = 0; col < colCount; col++)
		{

				View innerlayout = ((LayoutInflater) getActivity().getSystemService(
						getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview,null);
			
				TextView txtview = (TextView) innerlayout.findViewById(R.id.txtdefault);
				txtview.setPadding(10,10,20,10);
				txtview.setTextColor(Color.parseColor("#363636"));
				// Even columns are shaded, giving alternating column stripes.
				if (col%2 ==0) txtview.setBackgroundColor(Color.parseColor("#e9faea"));
				txtview.setTextSize(headfontsize);

				// "." stays in a cell when no percentage is shown.
				String Val=".";
				
				if(col >=1 && col<22)
				{
					txtview.setGravity(Gravity.RIGHT);
					// Columns 1–21 get hints from 0 to 20.
					txtview.setHint(String.valueOf(col-1));
					
					// Empty, zero or negative values keep ".", and a non-numeric value throws to
					// the caller.
					if(CollValue[col].length()>0)
						if(Integer.valueOf(CollValue[col])>0)
					{
						// The division is done on integers before Math.round, so the result is
						// already truncated: 7*100/30 gives 23, and 1*100/150 gives 0, which is
						// then shown as ".". A total of 0 throws here when any value is positive.
						String percent = String.valueOf(Math.round(Integer.valueOf(CollValue[col])*100/total) );
						if (!percent.equals("0"))
							Val=percent;
					}
			
					
				}
				else
				{
					// Column 22 shows the total as received.
					if (col==22){
						Val=CollValue[col];
						
						txtview.setGravity(Gravity.RIGHT);

					}
					else{
						Val=CollValue[col];
						txtview.setGravity(Gravity.LEFT);
					}
				}
				
    			txtview.setText(Val);
				
				// The inflated container holding the TextView is added to the row, not the
				// TextView alone.
				trhDetail.addView(innerlayout);
		}
		
		// The new row is appended after the rows already in the table.
		TBLDELPERFORM.addView(trhDetail);

	}


}
