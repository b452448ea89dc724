/*
 * Fetches a per-route report (request CASE ROUTEWISEKM) and shows it as a table. On start it fills
 * an auto-complete box from a locally stored, comma-separated route list. On a button press it
 * posts the chosen route to the server's job endpoint. The text reply is trimmed and split into
 * '~'-separated records of ','-separated fields, and addDetailRowToTable draws each record as a
 * row of TBLVEHKM, with the first record styled as the header. A progress dialog is shown while
 * each request runs.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.content.Context;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Routewise_KMCovered extends Fragment {
	GlobalFunctions GF;
	Button btnShowDetails;
	AutoCompleteTextView txtRoute;
	TableLayout TBLVEHKM;
	/**
	 * Supplies the stored route list that is read once in onActivityCreated.
	 */
	RepetativeClass RouteClass = new RepetativeClass();
	ProgressDialog progressDialog ;
	/**
	 * ReturnValue holds the raw route list; progressMessage is set before each request and read
	 * when the dialog is built.
	 */
	String ReturnValue,progressMessage;
	String[] Arr;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.vts_vehkmcovered, container, false);
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		txtRoute=(AutoCompleteTextView)getActivity().findViewById(R.id.txtRoute);
		GF=(GlobalFunctions)getActivity().getApplicationContext();
		btnShowDetails=(Button)getActivity().findViewById(R.id.btnDisplay);
		TBLVEHKM=(TableLayout)getActivity().findViewById(R.id.TBLVEHKM);
		
		
		// Turns off every StrictMode check on this thread before the synchronous route-list call
		// below, so that call is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		ReturnValue=RouteClass.VehicleRouteList(getActivity());
		// Splitting an empty string gives one empty element, so an empty Arr[0] means no routes
		// are stored; for example "R1,R2" gives two entries for the adapter.
		Arr=ReturnValue.split(",");
		if(Arr[0].equals("")){
			Toast.makeText(getActivity(), "Download Vehicle List , then try this option", Toast.LENGTH_LONG).show();
		} else{
			List<String> array = Arrays.asList(Arr);
			ArrayAdapter<String> GVANames=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, array);
			txtRoute.setAdapter(GVANames);
			txtRoute.setThreshold(0);
			Toast.makeText(getActivity(), "Loaded Route List", Toast.LENGTH_LONG).show();
		}
		
		btnShowDetails.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing is sent while the route box is empty.
				if (txtRoute.getText().length() > 0) {
					String CallingUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
					progressMessage="pl wait..... Loading.";
					Map<String, String> MP = new HashMap<String, String>(); 
					MP.put("App", "JobShop");
					MP.put("CASE", "ROUTEWISEKM");
					MP.put("ROUTE", txtRoute.getText().toString());
					MP.put("EMPID", GF.getEmpId().toString());
					MP.put("IMEINO", GF.getIMEINo().toString());
					// ABC carries a fresh random number, so no two requests send identical
					// parameters.
					MP.put("ABC", String.valueOf(Math.random()));
					WatchVolleyResponse.with(getActivity()).toUrl(CallingUrl).withParams(MP).setCallBackText(new WatchVolleyResponse.ResponseText() {
						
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
						public void onServerRespondsWithSuccess(MResultText resultValues) {
							String ReturnValue=resultValues.getResponseText();
							progressDialog.dismiss();
							int IndexSet;
							String[] DDays = { "" };
							// Everything from "<!DOCTYPE" on is cut off. The test is > 0, so a
							// marker at index 0 leaves the text as it is. Blank-line CRLF pairs
							// are then removed.
							IndexSet = ReturnValue.indexOf("<!DOCTYPE");
							if (IndexSet > 0) {
								ReturnValue = ReturnValue.substring(0,IndexSet); 
							}
							ReturnValue = ReturnValue.replace("\r\n\r\n", "");
							
							// Removes the previous result first, so repeated presses do not stack
							// rows.
							while (TBLVEHKM.getChildCount() >= 1) {
								TableRow row = (TableRow) TBLVEHKM.getChildAt(0);
								TBLVEHKM.removeView(row);
							}
							
							// A reply starting with '#' is a message for the user, not table data.
							if (ReturnValue.startsWith("#")) {
								Toast.makeText(getActivity(), ReturnValue,Toast.LENGTH_LONG).show();
							} else {
								try {
									int ln = 0;
									
									String[] dd;
									// Each pass takes the text before the next '~' as one record:
									// "Route,Veh,...~R1,V1,...~" gives header row 0, then data row
									// 1. A record with no trailing '~' makes substring throw, and
									// the catch shows that as a toast.
									while (ReturnValue.length() > 0) {
										dd = ReturnValue.substring(0,ReturnValue.indexOf("~")).split(",");
										addDetailRowToTable(dd,13,ln);
										ReturnValue = ReturnValue.substring(ReturnValue.indexOf("~") + 1);
										ln++;
									}
									// The keyboard is hidden only after every row has been drawn.
									InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);   
									imm.hideSoftInputFromWindow(txtRoute.getWindowToken(), 0); 
								}catch(Exception ex) {
									Toast.makeText(getActivity(), ""+ex.getMessage() ,Toast.LENGTH_LONG).show();
								}
							}
						}

						@Override
						public void onExceptionOccured(Exception e) {
							// The dialog cannot be cancelled by the user, so it must be dismissed
							// here on failure as well.
							progressDialog.dismiss();
						}
					}).createRequet().sendRequestText();
				}

			}


		});

	}

	/**
	 * Builds one TableRow of Cols cells from Job and appends it to TBLVEHKM; Job needs at least
	 * Cols entries or Job[i] throws. Row 0 gets a dark background with white text. Other rows are
	 * white, with even-index cells shaded green. Cells from index 4 onward are right-aligned.
	 */
	public void addDetailRowToTable(String[] Job, int Cols,int RowNo){
		// Converts the pixel dimension back to dp for setTextSize, which reads sp: for example,
		// 24px at density 2.0 gives 12.
		int txtsize = (int)(getResources().getDimension(R.dimen.Text_SmallFont)/ getResources().getDisplayMetrics().density);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowLayout = inflater.inflate(R.layout.rowview, null);
		TableRow column = (TableRow) rowLayout.findViewById(R.id.rowdefault);
		inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for(int i = 0; i < Cols; i++){
			View txtLayout = inflater.inflate(R.layout.txtview, null);
			TextView t=(TextView)txtLayout.findViewById(R.id.txtdefault);
			t.setPadding(10, 10, 20, 10);
			if(i==1 || i ==2) {
				t.setTextColor(Color.parseColor("#363636"));
				t.setGravity(Gravity.LEFT);
			} else {
				t.setTextColor(Color.parseColor("#363636"));
				t.setGravity(Gravity.LEFT);	
			}
			if(i % 2 == 0){
				if(RowNo!=0)
				t.setBackgroundColor(Color.parseColor("#e9faea"));
			}
			if(RowNo==0){
				column.setBackgroundColor(Color.parseColor("#363636"));
				t.setTextColor(Color.parseColor("#FFFFFF"));
				t.setTextSize(txtsize); 
			}else{
				column.setBackgroundColor(Color.parseColor("#FFFFFF"));
				t.setTextSize(txtsize); 
			}
			t.setText(Job[i].toString());
			if(i>=4){
				t.setGravity(Gravity.RIGHT);
			}
			column.addView(txtLayout);
		}
		column.setPadding(10, 10, 10, 10);
		TBLVEHKM.addView(column);
	}
}
