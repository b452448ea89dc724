/*
 * Bars a driver from work or lifts a bar, and lists barred drivers. Show posts the typed driver id
 * and fills name, status, reason hint and who barred the driver, then enables the Bar or Clear
 * button from the reply's flags; those buttons call ProcessData with "ADD" or "REMOVE". Users
 * whose rights value is neither 1 nor 500 also get the barred list loaded into TBLBARLIST, one
 * table row per "~"-terminated record, with the first record styled as the header. All three
 * requests share the progressDialog field and the ProgressMessage text set just before sending.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.util.HashMap;
import java.util.Map;

public class BarDriver extends Fragment {

	EditText edtDrvId,edtReason;
	TextView txtDrvName,txtBarredBy,txtStatus;
	ImageView imgBStatus;
	Button btnShow,btnBARDRV,btnClearDrv;
	/**
	 * Shared by all three request types; each pre-send callback replaces it with a new dialog, so
	 * it always refers to the most recent request's dialog.
	 */
	ProgressDialog progressDialog;
	GlobalFunctions GF;
	String ProgressMessage;
	/**
	 * Receives the barred-driver rows built by addDetailRowToTable; LoadBarDriversList empties it
	 * before refilling.
	 */
	TableLayout TBLBARLIST;
	
	public BarDriver() {
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.vts_bar_driver, container,false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		btnBARDRV=(Button)getActivity().findViewById(R.id.btnBARDRV);
		btnShow=(Button)getActivity().findViewById(R.id.btnShow);
		edtDrvId=(EditText)getActivity().findViewById(R.id.edtDrvId);
		txtDrvName=(TextView)getActivity().findViewById(R.id.txtDrvName);
		txtBarredBy=(TextView)getActivity().findViewById(R.id.txtBarredBy);
		txtStatus=(TextView)getActivity().findViewById(R.id.txtStatus);
		edtReason=(EditText)getActivity().findViewById(R.id.edtReason);
		btnClearDrv=(Button)getActivity().findViewById(R.id.btnClearDrv);
		imgBStatus=(ImageView)getActivity().findViewById(R.id.imgBStatus);
		TBLBARLIST=(TableLayout)getActivity().findViewById(R.id.TBLBARLIST);
		
		GF=(GlobalFunctions)getActivity().getApplicationContext();
		
		// Allows every operation, network and disk access included, on the calling thread for the
		// rest of the process, not only in this fragment.
		StrictMode.ThreadPolicy policy=new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// Only users whose rights value is neither 1 nor 500 see the list; for the others
		// TBLBARLIST stays empty.
		if(GF.getSUser()!=1 && GF.getSUser()!=500)
		{
			LoadBarDriversList();
		}

		btnShow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ids shorter than four characters send nothing and give no feedback.
				if(edtDrvId.getText().length()>=4){
					
					String urlpost = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
					ProgressMessage = "pl wait..... Loading.";
					Map<String, String> params = new HashMap<String, String>();
					params.put("App","JobShop");
					params.put("CASE","BAR_DRIVER");
					params.put("DRVID",edtDrvId.getText().toString());
					params.put("EMPID",GF.getEmpId().toString());
					// The user's rights value travels with the request alongside employee id and
					// IMEI.
					params.put("RIGHTS", String.valueOf(GF.getSUser()));
					params.put("IMEINO", GF.getIMEINo().toString());
					params.put("ABC", String.valueOf(Math.random()));
					
					WatchVolleyResponse.with(getActivity())
					.toUrl(urlpost)
					.withParams(params)
					.setCallBackText(new WatchVolleyResponse.ResponseText() {
						
						@Override
						public void preSendndRequestText() {
							progressDialog=new ProgressDialog(getActivity());
							progressDialog.setIndeterminate(true);
							progressDialog.setCancelable(false);
							progressDialog.setIcon(R.drawable.digitalvrl);
							progressDialog.setTitle(R.string.app_name);
							progressDialog.setMessage(ProgressMessage);
							progressDialog.show();
						}
						
						@Override
						public void onServerRespondsWithSuccess(MResultText mResultText) {
							String ResVal = mResultText.getResponseText();
							int chk=ResVal.indexOf("<!DOCTYPE");
							if(chk>0)
							{
								ResVal=ResVal.substring(0,chk);
							}
							ResVal=ResVal.replace("\r\n\r\n","");
							String[] sp={""};
							if(ResVal.startsWith("#")){
								new AlertDialogManager().showAlertDialog(getActivity(),"Info",ResVal,true);
							}
							else{
								
								try {
									// Only the first "~"-terminated record is read; its comma
									// fields are used by position. Missing "~" or fewer than the
									// needed fields throws, and the catch shows the message as a
									// toast.
									int indx=ResVal.indexOf("~");
									sp=ResVal.substring(0,indx).split(",");
									
									// Example record "F,L,ST,R,T,E9,N,0~" with employee id E9:
									// name "F L", status "ST E9", barred by "N", hint "R", and
									// only Clear is enabled because field 5 equals the current
									// employee.
									txtDrvName.setText(sp[0].toString()+" "+sp[1].toString());
									txtStatus.setText(sp[2].toString()+" "+sp[5].toString());
									// Fields are reset before the flag check so values from a
									// driver shown earlier don't carry over when the new driver is
									// not barred.
									txtBarredBy.setText("");
									edtReason.setHint("ENTER REASON. ");
									imgBStatus.setImageResource(0);
									// Field 4 "T" marks the driver as already barred; Bar is
									// disabled and Clear is enabled only when field 5 equals the
									// current employee id.
									if(sp[4].toString().equals("T")){
										if(sp[5].toString().equals(GF.getEmpId())){
											btnClearDrv.setEnabled(true);
											btnBARDRV.setEnabled(false);
										}else{
											btnClearDrv.setEnabled(false);
											btnBARDRV.setEnabled(false);
										}
										
										txtBarredBy.setText("BY : "+sp[6].toString());
										edtReason.setHint(sp[3].toString());
										imgBStatus.setImageResource(R.mipmap.end);
									}else{
										// Thanks to short-circuit evaluation field 7 is read only
										// when field 4 is not "F", so a six-field record with "F"
										// still enables Bar without an index error.
										if(sp[4].toString().equals("F") || sp[7].toString().equals("1") || sp[7].toString().equals("True")){
											btnClearDrv.setEnabled(false);
											btnBARDRV.setEnabled(true);
										}else{
											btnClearDrv.setEnabled(false);
											btnBARDRV.setEnabled(false);
										}
									}
								} catch (Exception e) {
									Toast.makeText(getActivity(),""+e.getMessage(), Toast.LENGTH_LONG).show();
								}
							}
							
							// The keyboard is hidden after every reply, whether it held a message,
							// a record or an error.
							InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(edtDrvId.getWindowToken(), 0);
							
							if(progressDialog.isShowing()){
								progressDialog.dismiss();
							}
							
						}
						
						@Override
						public void onExceptionOccured(Exception e) {
							
						}
					})
					.createRequet()
					.sendRequestText();
						
					
				}
			}
		});

		btnBARDRV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				ProcessData("ADD");
			}
		});
		
		btnClearDrv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ProcessData("REMOVE");
			}
		});
		
	}
	
	/**
	 * Appends one TableRow to TBLBARLIST with Curlength cells taken from dt; TblRow 0 gives a dark
	 * header row, other values give data rows with tinted columns. Curlength larger than dt throws
	 * out of the index range.
	 */
	public void addDetailRowToTable(String[] dt,int Curlength,int TblRow) {
		float mHeaderFont = 4 * (getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density); 
		// getDimension returns pixels; dividing by density gives back the dp number, which
		// setTextSize then uses as sp. For 12dp at density 2: 24px / 2 = 12.
		float mSmallFont = (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
		LayoutInflater Inflater;
		TableRow tr;
		
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View trview = inflater.inflate(R.layout.rowview, null);
		tr = (TableRow) trview.findViewById(R.id.rowdefault);
		for (int j = 0; j < Curlength; j++) { 
			Inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent means layout parameters on the XML root are not applied
			// to the cell.
			View rowdisplay = Inflater.inflate(R.layout.txtview, null);
			TextView txtview = (TextView) rowdisplay.findViewById(R.id.txtdefault);
			txtview.setPadding(10, 10, 20, 10);
			txtview.setTextColor(Color.parseColor("#363636"));
			// Even columns get a light tint; the header and data-row checks below run afterward
			// and override it.
			if(j%2==0){txtview.setBackgroundColor(Color.parseColor("#e9faea"));}
			if(TblRow==0){//Header
				txtview.setBackgroundColor(Color.parseColor("#363636"));
				txtview.setTextColor(Color.parseColor("#FFFFFF"));
			}
			txtview.setGravity(Gravity.LEFT);
			if(TblRow!=0) {//ROWS
				// Columns 4 and 5 of data rows are right-aligned with their own backgrounds and
				// column 6 only recolored; header cells skip this block.
				if(j==4){
					txtview.setBackgroundColor(Color.parseColor("#fbec5d"));
					txtview.setGravity(Gravity.RIGHT);
				}
				if(j==5){
					txtview.setBackgroundColor(Color.parseColor("#fffe99"));
					txtview.setGravity(Gravity.RIGHT);
				}
				if(j==6){txtview.setBackgroundColor(Color.parseColor("#b2ec5d"));}
			}
			// The float size is truncated to an int, so 12.7 becomes 12.
			txtview.setTextSize((int) mSmallFont);
			txtview.setText(dt[j].toString());
			tr.setGravity(Gravity.CENTER_VERTICAL);
			tr.addView(rowdisplay);
		}
		TBLBARLIST.addView(tr);
	}
	/**
	 * Requests the barred-driver list and rebuilds TBLBARLIST from it; called once from
	 * onActivityCreated and only for the rights values allowed there.
	 */
	private void LoadBarDriversList()
	{
		String urlpost = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
		ProgressMessage = "pl wait..... Loading.";
		Map<String, String> params = new HashMap<String, String>();
		params.put("App","JobShop");
		params.put("CASE","BAR_DRIVER_LIST");
		params.put("EMPID",GF.getEmpId().toString());
		params.put("RIGHTS", String.valueOf(GF.getSUser()));
		params.put("IMEINO", GF.getIMEINo().toString());
		params.put("ABC", String.valueOf(Math.random()));
		
		WatchVolleyResponse.with(getActivity())
		.toUrl(urlpost)
		.withParams(params)
		.setCallBackText(new WatchVolleyResponse.ResponseText() {
			@Override
			public void preSendndRequestText() {

					progressDialog=new ProgressDialog(getActivity());
					progressDialog.setIndeterminate(true);
					progressDialog.setCancelable(false);
					progressDialog.setIcon(R.drawable.digitalvrl);
					progressDialog.setTitle(R.string.app_name);
					progressDialog.setMessage(ProgressMessage);
					progressDialog.show();
			}
			@Override
			public void onServerRespondsWithSuccess(MResultText mResultText) {
				String ResVal = mResultText.getResponseText();
				int chk=ResVal.indexOf("<!DOCTYPE");
				if(chk>0)
				{
					ResVal=ResVal.substring(0,chk);
				}
				ResVal=ResVal.replace("\r\n\r\n","");
				
				// Children are removed one at a time from index 0 until none are left; the cast
				// assumes only TableRows were ever added.
				while (TBLBARLIST.getChildCount() >0) {
					TableRow rw = (TableRow) TBLBARLIST.getChildAt(0);
					TBLBARLIST.removeView(rw);
				}
				
				String[] sp={""};
				if(ResVal.startsWith("#")){
					new AlertDialogManager().showAlertDialog(getActivity(),"Info",ResVal,true);
				}
				else{
					int rc=0;
					try {
						// Each pass consumes one "~"-terminated record: "H1,H2~a,b~c,d~" gives
						// rows 0, 1 and 2, with row 0 as header, and leaves an empty string that
						// ends the loop. A last record without "~" throws, the catch shows a
						// toast, and rows already added stay in the table.
						while(ResVal.length()>0)
						{
							int indx=ResVal.indexOf("~");
									
							sp=ResVal.substring(0,indx).split(",");
							// The column count follows each record's own field count, so rows may
							// differ in width.
							addDetailRowToTable(sp,sp.length,rc);
							ResVal=ResVal.substring(indx+1);
							rc=rc+1;
						}
					} catch (Exception e) {
						Toast.makeText(getActivity(),""+e.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				
			}
			
			@Override
			public void onExceptionOccured(Exception e) {
				
			}
		})
		.createRequet()
		.sendRequestText();
		
	}

	/**
	 * Sends an "ADD" or "REMOVE" request for the driver in edtDrvId with the typed reason and the
	 * user's branch and rights.
	 */
	private void ProcessData(String ProcessCat)
	{
		// Reason must be non-empty, driver id longer than two characters, and a driver name shown,
		// which means a Show reply filled txtDrvName; otherwise only an info dialog appears.
		if(edtReason.getText().length()>0 && edtDrvId.getText().length()>2 && txtDrvName.getText().length()>0)
		{
			String urlpost = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
			ProgressMessage = "pl wait..... Loading.";
			Map<String, String> params = new HashMap<String, String>();
			params.put("App","JobShop");
			params.put("CASE","BAR_DRIVER_PROCESS");
			params.put("DRVID",edtDrvId.getText().toString());
			params.put("REASON",edtReason.getText().toString());
			params.put("PROCESS",ProcessCat);
			params.put("EMPID",GF.getEmpId().toString());
			params.put("BRANCHID",String.valueOf(GF.getUserBranchId()));
			params.put("RIGHTS", String.valueOf(GF.getSUser()));
			params.put("IMEINO", GF.getIMEINo().toString());
			params.put("ABC", String.valueOf(Math.random()));
			
			WatchVolleyResponse.with(getActivity())
			.toUrl(urlpost)
			.withParams(params)
			.setCallBackText(new WatchVolleyResponse.ResponseText() {
				@Override
				public void preSendndRequestText() {
					
						progressDialog=new ProgressDialog(getActivity());
						progressDialog.setIndeterminate(true);
						progressDialog.setCancelable(false);
						progressDialog.setIcon(R.drawable.digitalvrl);
						progressDialog.setTitle(R.string.app_name);
						progressDialog.setMessage(ProgressMessage);
						progressDialog.show();
				}
				@Override
				public void onServerRespondsWithSuccess(MResultText mResultText) {
					String ResVal = mResultText.getResponseText();
					int chk=ResVal.indexOf("<!DOCTYPE");
					if(chk>0)
					{
						ResVal=ResVal.substring(0,chk);
					}
					ResVal=ResVal.replace("\r\n\r\n","");
					// Every reply is shown in an info dialog; only the exact text "DONE" also
					// clears the form.
					new AlertDialogManager().showAlertDialog(getActivity(),"Info",ResVal.toString(),true);
					if(ResVal.toString().equals("DONE")){
						// After clearing, txtDrvName is empty, so another Bar or Clear needs a
						// fresh Show first.
						edtReason.setText("");
						edtDrvId.setText("");
						txtStatus.setText("");
						txtDrvName.setText("");
						txtBarredBy.setText("");
					}
					
					if(progressDialog.isShowing()){
						progressDialog.dismiss();
					}
				}
				
				@Override
				public void onExceptionOccured(Exception e) {
					// Unlike the other two requests, this one also closes the dialog when the
					// request fails.
					if(progressDialog.isShowing()){
						progressDialog.dismiss();
					}
				}
			})
			.createRequet()
			.sendRequestText();
				
			
		}else{
			new AlertDialogManager().showAlertDialog(getActivity(),"Info","Check Driver Id / Reason.",true);
		}
	}

}
