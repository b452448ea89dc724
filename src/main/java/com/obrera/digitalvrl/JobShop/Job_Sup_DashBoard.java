/*
 * Loads a workshop list from the server into an autocomplete field, then fetches supervisor
 * dashboard records and shows them as rows in a table. When the Display button is clicked, the
 * click handler sets the fields MyDashBoard, wshpcode and exe, and exe decides whether the
 * dashboard request is sent at all. Each reply is trimmed and split by text separators, and
 * addDetailRowToTable builds one row per record. The screen is held in portrait while this
 * fragment is resumed and released when it pauses.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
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
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Job_Sup_DashBoard extends Fragment  {

	AutoCompleteTextView txtWorkshop;
	CheckBox chckMyDashboard;
	Button btnDisplay;

	TableLayout TBLDashBoard;
	GlobalFunctions GF;
	ProgressDialog progressDialog;
	String  ReturnValue;

	/**
	 * Set by the Display click handler: MyDashBoard is 1 when the own-dashboard box is ticked and
	 * 0 otherwise, and it is sent with wshpcode as request parameters.
	 */
	int MyDashBoard=0;
	int wshpcode=0;
	/**
	 * 1 only when the dashboard request may be sent, that is, the box is ticked or the workshop
	 * entry has a numeric code after "#"; otherwise 0.
	 */
	int exe=0;
	/**
	 * The workshop entry split at "#", so index 1 holds the code text.
	 */
	String []wshop;
	String progressMessage;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup  container, Bundle  savedInstanceState) {

		return  inflater.inflate(R.layout.job_sup_dashboard, container, false);

	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		chckMyDashboard=(CheckBox) getActivity().findViewById(R.id.chckMyDashboard);

		btnDisplay = (Button) getActivity().findViewById(R.id.btnShowDtls);

		TBLDashBoard = (TableLayout) getActivity().findViewById(R.id.TBLDASHBOARD);

		txtWorkshop=(AutoCompleteTextView) getActivity().findViewById(R.id.txtWorkshop);


		// The application object supplies the server address parts and the user's employee and
		// IMEI identifiers used in every request.
		GF= (GlobalFunctions) getActivity().getApplicationContext();

		///---------------------------------load workshop list
		String  url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx" ;
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("App","JobShop");
		parameters.put("CASE","WORKSHOP");
		parameters.put("USERID",GF.getEmpId());
		parameters.put("IMEINO",GF.getIMEINo());
		// A fresh random value makes each request's parameters differ from any earlier one.
		parameters.put("ABC", String.valueOf(Math.random()));
		WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(parameters).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
			public void onServerRespondsWithSuccess(MResultText response) {

				// The dialog is dismissed before parsing, so a parsing exception cannot leave it
				// on screen.
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}

				int idx ;
				ReturnValue = response.getResponseText();

				// Everything from "<!DOCTYPE" on is dropped and only the text before it is kept;
				// because the test is > 0, a reply that starts with that marker is left whole.
				if ((idx = ReturnValue.indexOf("<!DOCTYPE")) > 0){
					ReturnValue = ReturnValue.substring(0, idx);
				}


				ReturnValue = ReturnValue.replace("\r\n\r\n", "");

				// The workshop reply is a comma list, for example "Main#3,Paint#7", which gives
				// two suggestions; a first item of "NONE" leaves the field without suggestions.
				String[] ll = ReturnValue.split(",");

				if (!(ll[0].equals("NONE"))) {

					List fields = Arrays.asList(ll);
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
							android.R.layout.simple_list_item_1, android.R.id.text1, fields);

					txtWorkshop.setAdapter(adapter);

					txtWorkshop.setThreshold(0);
					Toast.makeText(getActivity(), "Loaded Workshop List", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onExceptionOccured(Exception e) {

			}
		}).createRequet().sendRequestText();




		// Turns off StrictMode's checks for the calling thread, so disk and network calls on it
		// are not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		//----------------------------------------------------------  Display Button
		btnDisplay.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

				// The own dashboard ignores the workshop text and sends workshop code 0.
				if(chckMyDashboard.isChecked()){
					MyDashBoard=1;
					wshpcode=0;
					exe=1;
				}else{
					MyDashBoard=0;

				// For example, "Main#3" gives wshpcode 3 and exe 1, while "Main" or "Main#x" gives
				// exe 0, so no request is sent.
				if(txtWorkshop.getText().length()>0){

					// Workshop entries have the form "name#code"
					wshop=txtWorkshop.getText().toString().split("#");
					if (wshop.length > 1) {
						// Integer.valueOf throws NumberFormatException if the text after "#" is
						// not a number; such text is refused like a missing code.
						try {
							wshpcode=Integer.valueOf(wshop[1]);
							exe=1;
						} catch (NumberFormatException nfe) {
							exe=0;
						}
					} else {
						exe=0;
					}

				}else {
					exe=0;
				}
				}





				// The same request serves both modes; only MYDASHBOARD and WSHCODE differ.
				if (exe==1) {


					progressMessage = "Loading DashBoard Data...";
					String  url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-MIS.aspx" ;
						Map<String, String> parameters = new HashMap<String, String>();
						parameters.put("App","MIS");
						parameters.put("CASE","SUPDASHBOARD");
					 	parameters.put("MYDASHBOARD",String.valueOf(MyDashBoard));
						parameters.put("WSHCODE",String.valueOf(wshpcode));
						parameters.put("EMPID",GF.getEmpId().toString());
						parameters.put("IMEINO",GF.getIMEINo().toString());
					parameters.put("ABC", String.valueOf(Math.random()));

					WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(parameters).setCallBackText(new WatchVolleyResponse.ResponseText() {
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

							// Hides the soft keyboard that was opened by the workshop field before
							// the table is redrawn.
							InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(txtWorkshop.getWindowToken(), 0);

							// This local hides the ReturnValue field, so the workshop reply kept
							// in the field is not overwritten.
							String  ReturnValue = result.getResponseText();
							int idx=-1 ;
							if ((idx =ReturnValue.indexOf("<!DOCTYPE")) > 0){
								ReturnValue  = ReturnValue.substring(0, idx);
							}

							ReturnValue = ReturnValue.replace("\r\n\r\n", "");

							// Repeatedly removing the child at index 1 clears all earlier data
							// rows and keeps only the heading row at index 0.
							while (TBLDashBoard.getChildCount()>1)  // First row holds the column headings
							{
								TableRow v = (TableRow) TBLDashBoard.getChildAt(1);
								TBLDashBoard.removeView(v);
							}

							int textsize_dp;

							textsize_dp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
							// Detail records
							textsize_dp = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
							textsize_dp = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density);

							// A reply that starts with "#" is a message from the server, not data,
							// so it is shown as a toast and the table stays empty.
							if (ReturnValue.startsWith("#"))
							{
								Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
							}
							else
							{

								String[] ll = {""};
								if (ReturnValue.startsWith("#")){

									AlertDialogManager alert=new AlertDialogManager();
									alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);

									}
								else {
									String Rec, RecB;
									Rec = ReturnValue;

									try {
										int Nrow = 0;
										// Records are separated by "~", fields by ","
										while (Rec.length() > 0) {
											// Every record must end with "~". A trailing part
											// without one makes indexOf return -1, substring then
											// throws, and the catch below reports it, while rows
											// already added remain.
											int i = Rec.indexOf("~");
											RecB = Rec.substring(0, i);
											ll = RecB.split(",");

											Nrow = Nrow + 1;
											// Twelve fields are read from each record, so a record
											// with fewer than twelve comma-separated fields throws
											// and ends parsing in the catch.
											int ColorDetail=12;
											addDetailRowToTable(ll, ColorDetail, Nrow);

											// Parsing continues after the "~", so "a,…~b,…~"
											// yields rows numbered 1 and 2 and then ends on the
											// empty remainder.
											Rec = Rec.substring(i + 1);

										}

									} catch (Exception ex) {
										Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
									}
								}

							}
							// The dialog is dismissed here only after the table is built or the
							// message has been shown.
							if(progressDialog.isShowing()){
								progressDialog.dismiss();
							}

						}

						@Override
						public void onExceptionOccured(Exception e) {

						}
					}).createRequet().sendRequestText();




				}  else {
					// Shown when exe is 0, which means the box is not ticked and the workshop
					// entry has no valid code.
					AlertDialogManager alert=new AlertDialogManager();
					alert.showAlertDialog(getActivity(), "Info", "Select Workshop ...", true);

				 	}

			}

		});

	}



	/**
	 * Appends one row: a serial column holding Nrow, followed by ColorDetail columns from ll[0] to
	 * ll[ColorDetail-1], so ll must hold at least that many entries. Text size is the small-font
	 * dimension in pixels divided by the screen density.
	 */
	public void  addDetailRowToTable(String[] ll,int ColorDetail,int Nrow)
	{
		int textsize_dp;
		textsize_dp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
		// Detail records
		textsize_dp = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

		LayoutInflater RowView = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowview = RowView.inflate(R.layout.rowview, null);
		TableRow row = (TableRow) rowview.findViewById(R.id.rowdefault);
		View col;
		TextView Col;
		int colval=0;
 		// Columns with an even i get a light green background, and the serial column added when i
 		// is 0 shares that shading.
 		for (int i = 0; i < ColorDetail; i++) {

			// Leading serial number column
			if(i==0){
				// Nrow counts from 1 in the caller, so the first data row shows 1.
				colval=Nrow;
				col = RowView.inflate(R.layout.txtview, null);
				Col = (TextView) col.findViewById(R.id.txtdefault);
				Col.setPadding(10, 10, 20, 10);
				Col.setTextColor(Color.parseColor("#363636"));
				Col.setGravity(Gravity.CENTER_VERTICAL + Gravity.CENTER_HORIZONTAL);

				if (i % 2 == 0) {
					Col.setBackgroundColor(Color.parseColor("#e9faea"));
				}
				Col.setTextSize(textsize_dp);
				Col.setText(String.valueOf(colval));
				row.addView(col);

			}

			col = RowView.inflate(R.layout.txtview, null);
			Col = (TextView) col.findViewById(R.id.txtdefault);
			Col.setPadding(10, 10, 20, 10);
			Col.setTextColor(Color.parseColor("#363636"));
			Col.setGravity(Gravity.LEFT);
			if (i % 2 == 0) {
				Col.setBackgroundColor(Color.parseColor("#e9faea"));
			}

			Col.setTextSize(textsize_dp);
			Col.setText(ll[i].toString());
			row.addView(col);

		}

		// The new row goes below the heading and all rows added before it.
		TBLDashBoard.addView(row);


	}


	@Override
	public void onResume() {
		super.onResume();
		// The screen is fixed to portrait while this fragment is in front.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}


	@Override
	public void onPause() {
		super.onPause();
		// Sensor-driven rotation is restored when the fragment pauses, so the portrait lock does
		// not outlast it.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	}

	}
