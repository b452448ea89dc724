/*
 * Fetches head-office card rates for a parcel. The user picks a rate type and booking mode and
 * enters from and to branches and a charged weight. A button click builds a query URL from these
 * values and sends it through WatchVolleyResponse. The radio-group listener stores the chosen
 * booking mode in a field, and the click handler reads that field when it builds the URL. The
 * server's text reply has any trailing HTML page cut off. It is then either shown in an alert or
 * split on tildes into outward and inward rates and discounts, which fill four text views.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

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

public class HOCardRate extends Fragment {
	
	Spinner spnrRateType;
	Button btnDispRate;
	EditText edtChWeight,edtFromBranch,edtToBranch;
	TextView txtDiscount,txtRate;
	
	/**
	 * Filled only from a successful reply: rates get a " Rs." suffix and discounts a "%." suffix.
	 */
	TextView txtINRate,txtOutRate,txtInDisc,txtOutDisc;
	RadioGroup rgpBookMode;
	/**
	 * Shared between the click handler and its response callback: URLMsg and ProgressMessage are
	 * set before the request is sent, and ReturnValue holds the reply while it is parsed.
	 */
	String URLMsg,ReturnValue,RateType,ProgressMessage,BookMode;
	ProgressDialog progressDialog;
	GlobalFunctions GF;
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		 View v = inflater.inflate(R.layout.exe_hocardrate, container, false);
		 return v;
	}
	
	@Override
	 public void onActivityCreated(Bundle savedInstanceState) 
	 {
		 	super.onActivityCreated(savedInstanceState);
		 	// Views are found through the activity rather than the fragment's own view, so this
		 	// must run after the inflated layout is attached to the activity.
		 	edtChWeight = (EditText)getActivity().findViewById(R.id.edtChWeight);
		 	edtFromBranch = (EditText)getActivity().findViewById(R.id.edtFromBranch);
		 	edtToBranch = (EditText)getActivity().findViewById(R.id.edtToBranch);
		 	spnrRateType = (Spinner) getActivity().findViewById(R.id.spnrRateType);
		 	rgpBookMode = (RadioGroup)getActivity().findViewById(R.id.radBookMode);
		 	btnDispRate = (Button)getActivity().findViewById(R.id.btnDisplayRate);
			txtINRate = (TextView)getActivity().findViewById(R.id.txtINRate);
			txtInDisc = (TextView)getActivity().findViewById(R.id.txtINDisc);
			txtOutDisc = (TextView)getActivity().findViewById(R.id.txtOutDisc);
			txtOutRate = (TextView)getActivity().findViewById(R.id.txtOutRate);
		 	
			// The application object is cast to GlobalFunctions, which supplies the server address
			// parts, the employee id and the IMEI used in the URL.
			GF = (GlobalFunctions)getActivity().getApplicationContext(); 
			List<String> RateTypeList = Arrays.asList("WITH DDC", "GENERAL PARCEL");
	  		
			ArrayAdapter<String> RateTypeAdap = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, RateTypeList);
			RateTypeAdap.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
	 		spnrRateType.setAdapter(RateTypeAdap);
	 		// Index 1 preselects "GENERAL PARCEL".
	 		spnrRateType.setSelection(1);
	 		
	 		rgpBookMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

		 		@Override
		 		public void onCheckedChanged(RadioGroup group, int checkedId) {

		 			RadioButton radioButton = (RadioButton) group
		 								.findViewById(checkedId);
		 								// A checkedId of -1 means the group was cleared; BookMode
		 								// then keeps its previous value.
		 								if (radioButton == null || checkedId == -1) {

		 								} else {
		 									BookMode = radioButton.getText().toString();
		 								}		 
		 		}
		 	});
	 		
	 		btnDispRate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) 
				{
					// This local shadows the RateType field, so the field is never set here.
					String RateType = spnrRateType.getSelectedItem().toString();
					String FromBranch = edtFromBranch.getText().toString();
					String ToBranch = edtToBranch.getText().toString();
					String ChWeight = edtChWeight.getText().toString();
					// An empty weight box is sent as 0, so the ChargedWGT parameter is never
					// blank.
					if(ChWeight.equals("")){ChWeight = "0";}
					
					// Spaces become carets, e.g. "GENERAL PARCEL" is sent as "GENERAL^PARCEL".
					// Branch names are URI-encoded instead.
					RateType=RateType.replace(" ", "^");
					ProgressMessage = "getting Card Rate";
					URLMsg = GF.Serverhttp+ GF.ServerIp+ "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx?App=EmpDetails&CASE=CARDRATE&EMPID="+ GF.getEmpId().toString() +"&RateType='"+RateType+"'&FromBranch='"+Uri.encode(FromBranch)+"'&ToBranch='"+Uri.encode(ToBranch)+"'&BookMode='"+BookMode+"'&ChargedWGT="+ChWeight+"&IMEINo='"+GF.getIMEINo()+"'";
					Map<String, String> params = new HashMap<>();
					// A fresh random value on every click makes each request's parameters differ.
					params.put("ABC", String.valueOf(Math.random()));

					WatchVolleyResponse.with(getActivity()) // Pass Context
			                .toUrl(URLMsg) // pass url of the server where request is to be sent
			                .withParams(params) // pass the request parameters
			                .setCallBackText(new WatchVolleyResponse.ResponseText() { //Call back of output 
			            	
			                    @Override
			                    public void preSendndRequestText() {
			                        // The dialog is not cancelable, so it blocks the screen until
			                        // the success callback dismisses it.
			                        progressDialog = new ProgressDialog(getActivity());
			    	            	progressDialog.setIndeterminate(true);
			    	            	progressDialog.setCancelable(false);
			    	            	progressDialog.setIcon(R.drawable.digitalvrl);
			    	            	progressDialog.setTitle(R.string.app_name);
			    	            	progressDialog.setMessage(ProgressMessage);
			    	            	progressDialog.show();
			                    }

			                    @Override
			                    public void onServerRespondsWithSuccess(MResultText result) 
			                    {
			                    	ReturnValue = result.getResponseText();
			                    	int startPos, endPos;
			            			if ( progressDialog.isShowing())progressDialog.dismiss();
			            			// Keeps only the text before any "<!DOCTYPE", so a reply
			            			// followed by an HTML page is reduced to its data part.
			            			startPos=ReturnValue.indexOf("<!DOCTYPE");
			            			if (startPos >= 0) ReturnValue=ReturnValue.substring(0,startPos);
			            			
			            			// Fewer than four tilde-separated fields (split with -1 keeps
			            			// empty ones) means the reply is treated as a message and
			            			// shown as is. This guarantees the three indexOf searches
			            			// below all find a tilde.
			            			if(ReturnValue.equals("PROCESS FAILED") || ReturnValue.split("~", -1).length < 4)
			        				{
			        					AlertDialogManager alert = new AlertDialogManager();
				    					alert.showAlertDialog(getActivity(), "Info",ReturnValue, true);
			        				}	
			        				else
			        				{
			        					// Fields are read in order outward rate, outward discount,
			        					// inward rate, inward discount: "120~5~100~3" gives
			        					// OutRate 120, OutDisc 5, InRate 100, InDisc 3. Any extra
			        					// tildes stay inside InDisc.
			        					startPos=ReturnValue.indexOf('~');
			        					String OutRate = ReturnValue.substring(0, startPos);
			        					endPos=ReturnValue.indexOf('~',startPos+1);
			        					String OutDisc = ReturnValue.substring(startPos+1, endPos);
			        					startPos=ReturnValue.indexOf('~',endPos+1);
			        					String InRate = ReturnValue.substring(endPos+1, startPos);
			        					String InDisc = ReturnValue.substring(startPos+1);
			        					
			        					txtINRate.setText(InRate+" Rs.");
			        					txtOutRate.setText(OutRate+" Rs.");
			        					txtInDisc.setText(InDisc+"%.");
			        					txtOutDisc.setText(OutDisc+"%.");
			        				}
			            			// Runs on both branches and hides the keyboard opened for the
			            			// weight box, so the result or alert is not covered.
			            			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
			        				      Context.INPUT_METHOD_SERVICE);
			        				imm.hideSoftInputFromWindow(edtChWeight.getWindowToken(), 0);
			                    }

								@Override
								public void onExceptionOccured(Exception e) {
								}



			                }).createRequet().sendRequestText(); //Execute to send the request
			    
				}
	 		});
	 }

}
