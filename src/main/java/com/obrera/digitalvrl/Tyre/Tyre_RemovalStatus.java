/*
 * Shows a tyre-removal report whose mode is picked by one of two buttons, with an optional date.
 * It then posts the mode and date with the user's identity to the server's job page. The reply is
 * split into rows of comma-separated fields and drawn into a table. The label on btnDisplay is the
 * only record of the chosen mode: the two mode buttons write it and the display handler reads it
 * back. The date text view likewise feeds its shown text straight into the request.
 */
package com.obrera.digitalvrl.Tyre;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Tyre_RemovalStatus extends Fragment {
	/**
	 * btnDisplay's text is set to "MY LIST" or "VEHICLES" and doubles as the report mode sent to
	 * the server; btnPendingApp is never looked up here.
	 */
	Button btnMyRemovals, btnVehwiseList,btnDisplay,btnPendingApp;
	String ReturnValue,ProgressMessage;
	LinearLayout loutHide;
	TableLayout TBLREPAIRTYRES;
	GlobalFunctions GF;
	RepetativeClass RClass = new RepetativeClass();
	ProgressDialog progressDialog;
	//search option
	TextView txtdday;
	/**
	 * Holds the last date picked; it starts at the current date, so the first picker opens on
	 * today.
	 */
	Calendar myCalendar;
	DatePickerDialog.OnDateSetListener dateSetListener;
	DateFormat fmtDateAndTime;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.tyre_removal_repair_approve,
				container, false);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The application object supplies the server address parts and the employee, user and
		// device values sent with each request.
		GF = (GlobalFunctions) getActivity().getApplicationContext();
		TBLREPAIRTYRES = (TableLayout) getActivity().findViewById(R.id.TBLREPAIRTYRES);
		//from date
		txtdday = (TextView) getActivity().findViewById(R.id.txtdday);
		btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
		btnVehwiseList = (Button) getActivity().findViewById(R.id.btnVehwiseList);
		btnMyRemovals = (Button) getActivity().findViewById(R.id.btnMyRemovals);
		//set default date
		txtdday.setText("SELECT DATE");
		//setting the visibility off for table and Display button onloading
		loutHide = (LinearLayout) getActivity().findViewById(R.id.loutHide);
		// The table and Display button stay hidden until one of the two mode buttons is pressed.
		loutHide.setVisibility(View.GONE);
		
		btnMyRemovals.setOnClickListener(
				new Button.OnClickListener(){
					@Override
					public void onClick(View v) {
						loutHide.setVisibility(View.VISIBLE);	
						// This exact string is compared in the Display handler, so changing it
						// here without changing it there would send every request as "VEHICLES".
						btnDisplay.setText("MY LIST");
					}			
		});
		btnVehwiseList.setOnClickListener(
				new Button.OnClickListener(){
					@Override
					public void onClick(View v) {
						loutHide.setVisibility(View.VISIBLE);	
						btnDisplay.setText("VEHICLES");
					}			
		});
		//date case
		txtdday.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// myCalendar and dateSetListener are assigned further down in this method, but
					// a click can only happen after the method returns, so both are set by then.
					new DatePickerDialog(getActivity(), dateSetListener, myCalendar.get(Calendar.YEAR),
															 				myCalendar.get(Calendar.MONTH),
															 				myCalendar.get(Calendar.DAY_OF_MONTH)).show();
				}});
			
			btnDisplay.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					if(btnDisplay.getText().toString().equals("MY LIST"))
					{
						// If no date was picked, the placeholder "SELECT DATE" is sent as the DATE
						// value.
						Loaddata("MY LIST",txtdday.getText().toString());
					}
					else
					{
						// Any label other than "MY LIST" falls here, including the layout's
						// initial button text.
						Loaddata("VEHICLES",txtdday.getText().toString());
					}
				}
			});
		//for date
		myCalendar = Calendar.getInstance();
		// The picker's month index is zero-based like Calendar.MONTH, so day 5 with month index 2
		// is shown as 05-03 followed by the year.
		fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		dateSetListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
							 myCalendar.set(Calendar.YEAR, year);
						       myCalendar.set(Calendar.MONTH, monthOfYear);
						   myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
						   txtdday.setText(fmtDateAndTime
					    	.format(myCalendar.getTime()));
						    btnDisplay.findFocus();
					}
				};	
	}
	/**
	 * RepType is sent as REPTYPE and Date as DATE; the reply is rendered into TBLREPAIRTYRES by
	 * the callback below.
	 */
	private void Loaddata(String RepType, String Date) {

			String url = GF.Serverhttp + GF.ServerIp + "/"
					+ GF.ServerPrefix + "/" + "Accounts"
					+ "/MobileApp-Job.aspx";

			ProgressMessage = "pl wait..... " + "Loading.";

			Map<String, String> params = new HashMap<String, String>();
			params.put("App", "JobShop");
			params.put("CASE", "TYREREMOVED_LIST");
			params.put("REPTYPE", RepType);
			params.put("DATE", Date);
			params.put("EMPID", GF.getEmpId().toString());
			params.put("SUSER", String.valueOf(GF.getSUser()));
			params.put("IMEINO", GF.getIMEINo().toString());
			// A fresh random number makes every request's parameters differ even when the query is
			// the same.
			params.put("ABC", String.valueOf(Math.random()));

			WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params)
				.setCallBackText(new WatchVolleyResponse.ResponseText() {
						@Override
						public void preSendndRequestText() {
							progressDialog = new ProgressDialog(
									getActivity());
							progressDialog.setIndeterminate(true);
							progressDialog.setCancelable(false);
							progressDialog.setIcon(R.drawable.digitalvrl);
							progressDialog.setTitle(R.string.app_name);
							progressDialog.setMessage(ProgressMessage);
							progressDialog.show();

						}

						@Override
						public void onServerRespondsWithSuccess(
								MResultText result) {
							progressDialog.dismiss();

							String textVal = "",retunValfrmServer = result.getResponseText();

							// if it gets the data from the server
							String delimiter = "<!DOCTYPE";
							int getpostn = retunValfrmServer
									.indexOf(delimiter);

							// The reply is cut at the first "<!DOCTYPE" only when text comes
							// before it; a reply starting with that marker is kept whole.
							if (getpostn > 0) {
								retunValfrmServer = retunValfrmServer
										.substring(
												0,
												retunValfrmServer
														.indexOf(delimiter));
							}
							retunValfrmServer = retunValfrmServer.replace(
									"\r\n\r\n", "");

							int cntRw = 0;
							TableRow row;
							// Old rows are removed before any reply handling, so an error reply
							// also leaves the table empty.
							while (TBLREPAIRTYRES.getChildCount() >= 1) {
								row = (TableRow) TBLREPAIRTYRES
										.getChildAt(0);
								TBLREPAIRTYRES.removeView(row);
							}
							// A reply starting with "#" is a server message and is shown as is
							// instead of being parsed.
							if(retunValfrmServer.startsWith("#"))
							{
								//---- error--//
								Toast.makeText(getActivity(), retunValfrmServer, Toast.LENGTH_LONG).show();
							}
							else{
							String[] Arr_rint = new String[1];
							Arr_rint[0] = "";
							int indexof, iPos;
							try {
								// Records end with "~" and fields are split on ",": "A,B~C,D~"
								// gives row 0 [A,B] and row 1 [C,D]. A last record without a
								// trailing "~" makes indexOf return -1 and substring throw.
								while (retunValfrmServer.length() > 0) {
									indexof = retunValfrmServer.indexOf("~");
									textVal = retunValfrmServer.substring(0,
											indexof);
									Arr_rint = textVal.split(",");
									// create table view for data
									row = RClass.addDetailRowToTable(
											Arr_rint, Arr_rint.length, cntRw,
											getActivity(),"TYRE_REPAIRDATA","#e9faea");
									TBLREPAIRTYRES.addView(row);
									iPos = indexof + 1;
									retunValfrmServer = retunValfrmServer.substring(iPos);
										cntRw++;
									}

								} catch (Exception ex) {

									// Any parse failure stops the loop; rows already added stay in
									// the table.
									Toast.makeText(getActivity(),"" + ex.getMessage(),Toast.LENGTH_LONG).show();
								}
							}
						}

						@Override
						public void onExceptionOccured(Exception exception) {

						}

					}).createRequet().sendRequestText();
		}



}
