/*
 * Posts a new IT query made of a package, a request text and a subject to the same server page
 * used for listing requests. The save button sends only when all three fields are filled in, and a
 * progress dialog is shown before sending. A reply of "POSTED" clears the form and may send a
 * notification, and every reply is shown as a toast.
 */
package com.obrera.digitalvrl.IT;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.util.HashMap;
import java.util.Map;

public class IT_RequestQuery extends Fragment {
	ProgressDialog progressDialog;
	/**
	 * progressMessage is read when the dialog is created, so changing it later does not alter the
	 * dialog already showing.
	 */
	String progressMessage, ReturnValue, strPackage;
	GlobalFunctions GF;
	String[] PackageArray;
	AutoCompleteTextView txtPackage;
	Button btnSaveRequest;
	TextView txtRequest;
	EditText edtSubject;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.it_requestquery, container, false);
		return rootView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		txtPackage = (AutoCompleteTextView) getActivity().findViewById(R.id.txtPackage);
		txtRequest = (TextView) getActivity().findViewById(R.id.txtRequest);
		btnSaveRequest = (Button) getActivity().findViewById(R.id.btnSaveRequest);
		edtSubject = (EditText) getActivity().findViewById(R.id.edtSubject);
		GF  = (GlobalFunctions) getActivity().getApplicationContext();

		// These comma-separated package names are the only autocomplete suggestions, but free text
		// is also accepted.
		strPackage = "ACCOUNTS,LORRY HIRE,HR,TRAVELS,VTS,ACCOUNTS ALL IN ONE,WORKSHOP,COURIER,STATIONARY,HUB ACTIVITY,GPS TRACKING,BOOKING,DELIVERY,Database Alteration";
        PackageArray = strPackage.split(",");        
        
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,android.R.id.text1,PackageArray);
        txtPackage.setAdapter(adapter);
        txtPackage.setThreshold(2);
			
		btnSaveRequest.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// If any of the three fields is empty, the press is ignored with no message.
				if(txtPackage.getText().length()>0&&txtRequest.getText().length()>0&&edtSubject.getText().length()>0){
					progressMessage = "Posting Request Details...";
					String ServerAddress = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp_IT.aspx";
					Map<String, String> Param = new HashMap<String, String>();
					Param.put("App", "IT");
					Param.put( "CASE" , "SAVEREQUEST");
					Param.put("PACKAGE",txtPackage.getText().toString());
					Param.put("REQUEST", txtRequest.getText().toString());
					Param.put("SUBJECT",edtSubject.getText().toString());
					Param.put("USERID",GF.getEmpId().toString());
					Param.put("IMEINO", GF.getIMEINo().toString());
					// A fresh random value goes with every post, so no two requests carry
					// identical parameters.
					Param.put("ABC", String.valueOf(Math.random()));
					
					WatchVolleyResponse.with(getActivity())
					.toUrl(ServerAddress)
					.withParams(Param)
					.setCallBackText(new ResponseText() {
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
						public void onServerRespondsWithSuccess(MResultText MsgOBJ) {
							ReturnValue = MsgOBJ.getResponseText();
							// Trailing page markup is cut at "<!DOCTYPE" only when it appears
							// after position 0.
							int temppos = ReturnValue.indexOf("<!DOCTYPE");
							if (temppos>0 ){
								ReturnValue = ReturnValue.substring(0,temppos);
							}
							ReturnValue= ReturnValue.replace("\r\n\r\n", "");
							
							// A reply of "POSTED,<recipient>" triggers a notification to the
							// recipient; "POSTED" with no recipient sends none.
							String[] Resp = ReturnValue.split(",");
							if (Resp[0].equals("POSTED")){
								
								if (Resp.length > 1){
									progressMessage = "Sending Notification to "+Resp[1];
									String subject = edtSubject.getText().toString();
									GF.SendNotify(Resp[1], GF.getEmpId().toString(), "NEW IT QUERY - "+subject, "IT Query", "V");
								}
								
								// The form is cleared only on "POSTED", so any other reply leaves
								// the input in place to send again.
								txtPackage.setText("");
								txtRequest.setText("");
								edtSubject.setText("");
							}							
							// The whole reply is shown, including the recipient part, whether or
							// not the post succeeded.
							Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
							if ( progressDialog.isShowing()){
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
	}
	@Override
    public void onResume() {
        super.onResume();
        // Portrait is forced while this fragment is resumed and released to the sensor again in
        // onPause.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
	@Override	        
	public void onPause() {
	    super.onPause();
	    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	}
}
