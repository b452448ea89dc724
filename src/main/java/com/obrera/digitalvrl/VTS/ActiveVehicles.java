/*
 * Fetches the active-vehicle list from the server when the host activity is ready and shows it as
 * a table inside loutActiveVehicles. onActivityCreated posts the employee id and IMEI to the TPT
 * endpoint; the pre-send callback shows a blocking progress dialog; the success callback trims the
 * reply, splits off the header row and hands header and rows to TableRowColFreezeLayout.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class ActiveVehicles extends Fragment {
	LinearLayout loutActiveVehicles;
	String ReturnValue;
	ProgressDialog progressDialog;
	RepetativeClass RClass=new RepetativeClass();
	GlobalFunctions GF;
	/**
	 * Starts as a single empty column name and is replaced by the column names parsed from the
	 * reply's first record.
	 */
	String[] Header={""};
	String progressMessage;
	
	public ActiveVehicles() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.vts_activevehicles,
				container, false);
		return rootView;
		
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loutActiveVehicles=(LinearLayout)getActivity().findViewById(R.id.loutActiveVehicles);
		GF=(GlobalFunctions)getActivity().getApplicationContext();
		
		
		progressMessage = "Loading Details...";
		
		// The server address is assembled from the app-wide protocol, host and path prefix held in
		// GlobalFunctions.
		String urlpost = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-TPT.aspx";
		Map<String, String> params = new HashMap<String, String>();
		params.put("App","TPT");
		params.put("CASE", "ACTIVEVEHICLES");
		params.put("EMPID", GF.getEmpId().toString());
		params.put("IMEINO", GF.getIMEINo().toString());
		// A fresh random number makes the parameters of every request differ from the last one.
		params.put("ABC", String.valueOf(Math.random()));
				
		WatchVolleyResponse.with(getActivity())
		.toUrl(urlpost)
		.withParams(params)
		.setCallBackText(new WatchVolleyResponse.ResponseText() {

			@Override
			public void preSendndRequestText() {
				
					// A new non-cancelable dialog is created per request, so the user cannot
					// dismiss it; only the success callback below closes it.
					progressDialog=new ProgressDialog(getActivity());
					progressDialog.setIndeterminate(true);
					progressDialog.setCancelable(false);
					progressDialog.setIcon(R.drawable.digitalvrl);
					progressDialog.setTitle(R.string.app_name);
					progressDialog.setMessage(progressMessage);
					
					progressDialog.show();
				
			}
			@Override
			public void onServerRespondsWithSuccess(MResultText mResultText) {
				if (getActivity() == null) return; // the screen was left or rotated meanwhile

				ReturnValue=mResultText.getResponseText();
				// Text from the first "<!DOCTYPE" on is cut off, but only when it is not at
				// position 0: for "A,B~x<!DOCTYPE..." chk is 5 and the reply becomes "A,B~x",
				// while a reply that starts with "<!DOCTYPE" is kept whole.
				int chk=ReturnValue.indexOf("<!DOCTYPE");
				if(chk>0)
				{
					ReturnValue=ReturnValue.substring(0,chk);
				}
				ReturnValue=ReturnValue.replace("\r\n\r\n","");
				if (!ReturnValue.startsWith("#")) {
					if(ReturnValue.startsWith("#")){
						new AlertDialogManager().showAlertDialog(getActivity(),"Info",ReturnValue,true);
					}else{
						String[] HD={""};
						try {
							if (ReturnValue.length()>0) {
								String TRData;
								// The reply is "header~rows": for "No,Vehicle~1,X~" Header becomes
								// ["No","Vehicle"] and "1,X~" is passed on as the row data. With
								// no "~", indexOf gives -1, substring throws and the catch shows
								// the message as a toast.
								int indx=ReturnValue.indexOf("~");
								TRData=ReturnValue.substring(0,indx);
								
								Header=TRData.split(",");
								
								ReturnValue=ReturnValue.substring(indx+1);
								// Clearing first keeps a second load from stacking another table
								// under the old one.
								loutActiveVehicles.removeAllViews();
								loutActiveVehicles.addView(new TableRowColFreezeLayout(getActivity(),Header, ReturnValue,0,"#F5F6CE","ACTIVE_VEHICLES"));
								loutActiveVehicles.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
							Toast.makeText(getActivity(),""+e.getMessage(), Toast.LENGTH_LONG).show();
						}
					}
				} else {
					// Replies beginning with "#" are server messages and are shown in an info
					// dialog instead of a table.
					new AlertDialogManager().showAlertDialog(getActivity(),"Info",ReturnValue,true);
				}
				
				// Runs after every branch, including a caught parse exception, so the dialog is
				// closed once a reply arrives.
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
