/*
 * Looks up a vehicle from a partial number and then loads and tabulates the tyre details for that
 * vehicle from the server. When the search box loses focus, RepetativeClass.getvehno returns
 * either one vehicle number or a "~"-separated candidate list. A list is shown in a popup, and
 * picking an entry fills the vehicle field and its model. The DSP button then posts the chosen
 * number. Each "~"-terminated reply record is drawn as a six-column row by addDetailRowToTable
 * into TBLVEHICLETYRES.
 */
package com.obrera.digitalvrl.Tyre;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleTyresList extends Fragment{
	
	ListView lstvw;
	LinearLayout llyout;
	AutoCompleteTextView txtvehno;
	String VehicleModel;
	PopupWindow popwindow;
	/**
	 * Result of splitting the getvehno reply on ",": index 0 holds a single vehicle number and
	 * index 1 the candidate list.
	 */
	String[] Arr;
	String OneVehNo;
	EditText edtvehfind;
	Button DspBtn;
	TextView txtModel;
	TableLayout TBLVEHICLETYRES;//TABLE FOR TYRES DATA VIEW
	String ProgressMessage,ReturnValue,strVehicles = "";
	GlobalFunctions GF;
	RepetativeClass vehClass = new RepetativeClass();
	ProgressDialog progressDialog;

	int VehMainId=0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.tyre_vehicletyres, container,
				false);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		                 //initializing Ids of txtbox,edtbox,spin,btn etc
		edtvehfind = (EditText) getActivity().findViewById(
					R.id.edtvehsearch);
	  DspBtn = (Button) getActivity().findViewById(R.id.btnDSP);
	  txtvehno = (AutoCompleteTextView) getActivity().findViewById(
					R.id.edtvehno);
	  txtModel = (TextView) getActivity().findViewById(
					R.id.txtModel);
	  TBLVEHICLETYRES = (TableLayout) getActivity().findViewById(R.id.TBLVEHICLETYRES);
		GF = (GlobalFunctions) getActivity().getApplicationContext();
	    //To be done to access network in Main thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
				
	    edtvehfind.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
		//----------------To select the vehicle no which starts with the given characters-----------------//
		  if(edtvehfind.getText().length() >= 2 && hasFocus == false)
		    {
		    	txtvehno.setText("");
				
				ReturnValue = vehClass.getvehno(
						edtvehfind.getText().toString(), getActivity());
				Arr = ReturnValue.split(",");
				// A second field longer than five characters is taken as a candidate list;
				// otherwise the first field is used as the single match.
				if (Arr[1].toString().length() > 5)
				{
					strVehicles = Arr[1].toString();
					lstvw = new ListView(getActivity());
					List<String> myList1 = new ArrayList<String>();
					int len = 0, index;
					// The popup is sized 100 pixels smaller than the screen in each direction; its
					// content is replaced by llyout with setContentView before it is shown.
					popwindow = new PopupWindow(llyout,
							GF.getScreenwidth() - 100,
							GF.getScreenHeight() - 100, true);
					llyout = new LinearLayout(getActivity());
					String str;
					// Each "~"-ended entry is "number$model" and becomes "number -model". add(0,
					// ...) reverses the order, so "A1$M1~B2$M2~" lists "B2 -M2" first.
					while (strVehicles.length() > 0) {
						// Query is separated by $

						index = strVehicles.indexOf("~");
						str = strVehicles.substring(0, index);
						len = str.indexOf("$");
						myList1.add(0, str.substring(0, len) + " -"
												+ str.substring(len + 1));
						strVehicles = strVehicles.substring(index + 1);
					}
					lstvw.setAdapter(new ListViewCustomAdapter(getActivity(),
									R.layout.job_spinneritem, myList1));
					lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));

					lstvw.setHeaderDividersEnabled(true);
					lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							String SelectedItem = lstvw.getItemAtPosition(
													position).toString();
							// The text before the last " -" is used as the vehicle number, so
							// hyphens inside the number are kept.
							int sep = SelectedItem.lastIndexOf(" -");
							// For "MH 12-AB -Sedan", lastIndexOf(" -") gives "MH 12-AB".
							txtvehno.setText(SelectedItem.substring(0, sep).trim());
							VehicleModel = vehClass.getVehicleModel(
									txtvehno.getText().toString(), getActivity());
							txtModel.setText(VehicleModel);
							// After Selecting the vehicle, the popup would be
							// dissmissed
							popwindow.dismiss();
							InputMethodManager imm = (InputMethodManager) getActivity()
									.getSystemService(
											Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(
									edtvehfind.getWindowToken(), 0);
						}
					});

					// The header dimension in pixels divided by density gives a dp value, which
					// setTextSize then applies as sp.
					int txtsize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
					llyout.setLayoutParams(new LinearLayout.LayoutParams(GF
							.getScreenwidth(), GF.getScreenHeight()));
					llyout.setOrientation(LinearLayout.VERTICAL);
					TextView txt = new TextView(getActivity());
					txt.setText("SELECT VEHICLE");
					txt.setTextSize(txtsize);
					txt.setPadding(20, 20, 10, 20);
					txt.setTypeface(null, Typeface.BOLD);
					txt.setBackgroundColor(Color.parseColor("#ffffff"));

					TextView chk = new TextView(getActivity());
					chk.setBackgroundColor(Color.parseColor("#001a09"));
					chk.setTextSize(txtsize);
					chk.setPadding(20, 20, 10, 20);
					// This view is a 2-pixel-high divider between the title and the list.
					chk.setLayoutParams(new LinearLayout.LayoutParams(llyout
							.getWidth(), 2));
					llyout.addView(txt);
					llyout.addView(chk);
					llyout.addView(lstvw);
					popwindow.setContentView(llyout);
					popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);

				} 
				else 
				{
					// With a single match the number is filled in directly and its model fetched
					// without showing a popup.
					txtvehno.setText(Arr[0].toString());
					VehicleModel = vehClass.getVehicleModel(
								txtvehno.getText().toString(), getActivity());
					txtModel.setText(VehicleModel);					
					InputMethodManager imm = (InputMethodManager) getActivity()
							.getSystemService(
									Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							txtvehno.getWindowToken(), 0);
							}
		        }
			  }
			});
		    //loading data with "DSP" button
	    DspBtn.setOnClickListener(new Button.OnClickListener()
	    		{
					@Override
					public void onClick(View v) {
						
						String url = GF.Serverhttp + GF.ServerIp + "/"
								+ GF.ServerPrefix + "/" + "Accounts"
								+ "/MobileApp-Job.aspx";

						ProgressMessage = "pl wait..... " + "Loading.";

						Map<String, String> params = new HashMap<String, String>();
						params.put("App", "JobShop");
						params.put("CASE", "TYREDETAILSONVHENO");
						// Whatever the vehicle field holds is sent, whether picked from the list,
						// filled by the single match, or typed by hand.
						params.put("VEHNO", txtvehno.getText().toString());
						params.put("EMPID", GF.getEmpId().toString());
						params.put("IMEINO", GF.getIMEINo().toString());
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

										// As in the report screen, the reply is cut at "<!DOCTYPE"
										// only when that marker is not at the very start.
										if (getpostn > 0) {
											retunValfrmServer = retunValfrmServer
													.substring(
															0,
															retunValfrmServer
																	.indexOf(delimiter));
										}
										retunValfrmServer = retunValfrmServer.replace(
												"\r\n\r\n", "");

										TableRow row;
										int cntRw = 0;
										
										// The table is emptied first, so a "#" error reply leaves
										// no stale rows.
										while (TBLVEHICLETYRES.getChildCount() >= 1) {
											row = (TableRow) TBLVEHICLETYRES.getChildAt(0);
											TBLVEHICLETYRES.removeView(row);
										}
										if(retunValfrmServer.startsWith("#"))
										{
											//---- error--//
											Toast.makeText(getActivity(), retunValfrmServer, Toast.LENGTH_LONG).show();
										}
										else
										{
										String[] Arr_rint = new String[1];
										Arr_rint[0] = "";
										int indexof, iPos;
											if(retunValfrmServer.startsWith("#"))
											{
												new AlertDialogManager().showAlertDialog(getActivity(),"Info",retunValfrmServer,true);
											}
											else{
										try {
											// Records are "~"-terminated and comma-separated:
											// "a,b,c,d,e,f~" becomes one six-cell row, and a
											// missing final "~" ends parsing with the exception
											// toast.
											while (retunValfrmServer.length() > 0) {
												indexof = retunValfrmServer.indexOf("~");
												textVal = retunValfrmServer.substring(0,
														indexof);
												Arr_rint = textVal.split(",");
												// create table view for data
												addDetailRowToTable(Arr_rint, 6, cntRw);
												iPos = indexof + 1;
												retunValfrmServer = retunValfrmServer.substring(iPos);
													cntRw++;
												}

										} catch (Exception ex) {

											Toast.makeText(getActivity(),"" + ex.getMessage(),Toast.LENGTH_LONG).show();
										}
											}
									}
									  }

									@Override
									public void onExceptionOccured(
											Exception exception) {
										
									}
							}).createRequet().sendRequestText();
						}
	    		});
			
		}
	/**
	 * Builds one row from inflated layouts and appends it to TBLVEHICLETYRES. Row index 0 is
	 * styled as a dark header with white text; later rows are white with dark text, and columns 0,
	 * 2 and 4 are tinted.
	 */
	public void addDetailRowToTable(String[] Arr_rint, int length, int i) {
		int txtsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
		TableRow tbrow;
		TextView txtView;
		LayoutInflater lInflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The TableRow is taken from the rowview layout by its id rather than created in code, so
		// its styling comes from that layout.
		tbrow=(TableRow)lInflater.inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
		for (int j = 0; j < length; j++) 
		{

			lInflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v =lInflater.inflate(R.layout.txtview, null); 
			txtView = (TextView) v.findViewById(R.id.txtdefault);                             
			txtView.setPadding(10, 10, 20, 10);

			if (i == 0) 
			{
				tbrow.setBackgroundColor(Color.parseColor("#363636"));
				txtView.setTextColor(Color.parseColor("#FFFFFF"));
			} 
			else 
			{
				tbrow.setBackgroundColor(Color.parseColor("#FFFFFF"));
				txtView.setTextColor(Color.parseColor("#363636"));
				if (j % 2 == 0) {
					txtView.setBackgroundColor(Color.parseColor("#e9faea"));
				}
			}
			txtView.setGravity(Gravity.LEFT);
			txtView.setTextSize(txtsize);
			// Fields beyond length are dropped and missing ones become empty cells, so a
			// three-field record still fills six cells.
			txtView.setText(j < Arr_rint.length ? Arr_rint[j] : "");
			tbrow.addView(v);

		}
		TBLVEHICLETYRES.addView(tbrow);
	}

}
