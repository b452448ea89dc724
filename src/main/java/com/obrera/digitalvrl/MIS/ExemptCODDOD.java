/*
 * Fragment screen that looks up a party by code, sends the EXEMPT_CODDOD request for it, and lists
 * entries in a table, all through the MobileApp-Booking page on the configured server. Each button
 * builds a parameter map with App, CASE, EMPID and a random ABC value, then sends it with
 * WatchVolleyResponse. The shared progressDialog is created and shown in preSendndRequestText and
 * dismissed in the success callback. Every reply is cut at any "<!DOCTYPE" marker and stripped of
 * blank-line pairs, and a reply starting with "#" is shown as-is in an alert. Exempt refuses to
 * run until the party-name label holds text, so Show is normally pressed first.
 */
package com.obrera.digitalvrl.MIS;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class ExemptCODDOD extends Fragment {

	GlobalFunctions GF;
	EditText edtPartyCode ;
	Button btnShow , btnExempt ;
	/**
	 * Column names for the list table, replaced by the header part of each list reply before the
	 * table is built.
	 */
	String[] Header = {""} ;
	LinearLayout loutDetails ;
	/**
	 * ReturnValue holds the latest reply and is rewritten in place while it is parsed, and
	 * progressMessage is set by each click before sending so the pre-send callback can show it.
	 */
	String ReturnValue ,progressMessage ;
	/**
	 * Shared by all three requests, and the success callback dismisses whichever dialog was
	 * created last.
	 */
	ProgressDialog progressDialog ;
	Button btnList ;
	TextView txtPartyName ;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.mis_exemptcoddod, container, false);
		edtPartyCode = (EditText)view.findViewById(R.id.edtPartyCode) ;
		btnExempt  = (Button)view.findViewById(R.id.btnExempt) ;
		btnShow  = (Button)view.findViewById(R.id.btnShow) ;
		btnList  = (Button)view.findViewById(R.id.btnList) ;
		txtPartyName = (TextView)view.findViewById(R.id.txtPartyName) ;
		loutDetails = (LinearLayout) view.findViewById(R.id.loutDetails) ;

		// The application object must be a GlobalFunctions, which supplies the server address
		// parts, employee id and IMEI used in every request.
		GF = (GlobalFunctions)view.getContext().getApplicationContext();
		btnShow.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View view) {
				// An empty code does nothing here, with no alert, unlike Exempt.
				if(edtPartyCode.getText().length() > 0  ){
					progressMessage = "pl wait ....";
					String strURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
					Map<String,String> mapValues = new HashMap<>();
					mapValues.put("App", "Booking") ;
					mapValues.put("CASE", "ACPARTYCODE") ;
					mapValues.put("EMPID", GF.getMastEmpId().toString()) ;
					mapValues.put("ACCCODE", edtPartyCode.getText().toString()) ;
					mapValues.put("IMEINo", GF.getIMEINo().toString()) ;
					// A fresh random value makes each request's parameters differ even when the
					// code is the same.
					mapValues.put("ABC", String.valueOf(Math.random())) ;
					WatchVolleyResponse.with(getActivity()).toUrl(strURL).withParams(mapValues).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
						public void onServerRespondsWithSuccess(MResultText resultText) {
							if (getActivity() == null) return; // the screen was left or rotated meanwhile
							ReturnValue = resultText.getResponseText();
							if (progressDialog.isShowing())
								progressDialog.dismiss();
							String[] Data = {""};
							// Only a marker after position 0 is cut. For example "PARTY
							// A,12\r\n\r\n<!DOCTYPE html>..." becomes "PARTY A,12\r\n\r\n" and
							// then "PARTY A,12" once the blank-line pair is removed.
							int intPosition = ReturnValue.indexOf("<!DOCTYPE");
							if (intPosition > 0) {
								ReturnValue = ReturnValue.substring(0, intPosition);
							}
							ReturnValue = ReturnValue.replace("\r\n\r\n", "");

							// A "#" reply leaves the party-name label unchanged.
							if (ReturnValue.startsWith("#")) {
								AlertDialogManager alertDialogManager = new AlertDialogManager();
								alertDialogManager.showAlertDialog(getActivity(), "Info", ReturnValue, true);
							}
							else
							{
								try
								{
									// The first comma field becomes the party name, so "PARTY
									// A,12" shows "PARTY A". An empty reply splits to a single
									// empty field, which clears the label and blocks Exempt.
									Data = ReturnValue.split(",");
									txtPartyName.setText(Data[0].toString());
								}catch(Exception e)
								{
									Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
								}
							}

						}
						@Override
						public void onExceptionOccured(Exception except) 	{
						}
					}).createRequet().sendRequestText();
				}
			}
		});

		btnExempt.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View view) {
				// Both the code and a looked-up name are required, and otherwise an alert is shown
				// and nothing is sent.
				if(edtPartyCode.getText().length() > 0 && txtPartyName.getText().length() > 0 ) {
					progressMessage = "pl wait ....Processing Data";
					String strURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
					Map<String, String> mapValues = new HashMap<>();
					mapValues.put("App", "Booking");
					mapValues.put("CASE", "EXEMPT_CODDOD");
					mapValues.put("EMPID", GF.getMastEmpId().toString());
					// Unlike the lookup, this request carries no IMEINo parameter.
					mapValues.put("ACCCODE", edtPartyCode.getText().toString());
					mapValues.put("ABC", String.valueOf(Math.random()));
					WatchVolleyResponse.with(getActivity()).toUrl(strURL).withParams(mapValues).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
						public void onServerRespondsWithSuccess(MResultText resultText) {
							if (getActivity() == null) return; // the screen was left or rotated meanwhile
							ReturnValue = resultText.getResponseText();
							if (progressDialog.isShowing())
								progressDialog.dismiss();
							String[] Data = {""};
							int intPosition = ReturnValue.indexOf("<!DOCTYPE");
							if (intPosition > 0) {
								ReturnValue = ReturnValue.substring(0, intPosition);
							}
							ReturnValue = ReturnValue.replace("\r\n\r\n", "");

							if (ReturnValue.startsWith("#")) {
								AlertDialogManager alertDialogManager = new AlertDialogManager();
								alertDialogManager.showAlertDialog(getActivity(), "Info", ReturnValue, true);
							} else {
								try {
									Data = ReturnValue.split(",");
									// The second comma field replaces the party name, so "a,b"
									// shows "b". A reply without a comma throws an index
									// exception, which is caught and shown as a toast.
									txtPartyName.setText(Data[1].toString());
								} catch (Exception e) {
									Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
								}
							}

						}

						@Override
						public void onExceptionOccured(Exception except) {
						}
					}).createRequet().sendRequestText();
				}
				else
					{
					AlertDialogManager alertDialogManager = new AlertDialogManager();
					alertDialogManager.showAlertDialog(getActivity(), "Info", "pl Fill all the values !!! ", true);
				}
			}
		});

		btnList.setOnClickListener(new Button.OnClickListener() {
			// The list needs no input, so it runs even when the code field is empty.
			public void onClick(View view) {
				progressMessage = "pl wait ....";
				String strURL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
				Map<String,String> mapValues = new HashMap<>();
				mapValues.put("App", "Booking") ;
				mapValues.put("CASE", "EXEMPT_CODDOD_LIST") ;
				mapValues.put("EMPID", GF.getMastEmpId().toString()) ;
				mapValues.put("ABC", String.valueOf(Math.random())) ;
				WatchVolleyResponse.with(getActivity()).toUrl(strURL).withParams(mapValues).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
					public void onServerRespondsWithSuccess(MResultText resultText) {
						if (getActivity() == null) return; // the screen was left or rotated meanwhile
						ReturnValue = resultText.getResponseText();
						if (progressDialog.isShowing())
							progressDialog.dismiss();
						String[] Data = {""};
						int intPosition = ReturnValue.indexOf("<!DOCTYPE");
						if (intPosition > 0) {
							ReturnValue = ReturnValue.substring(0, intPosition);
						}
						ReturnValue = ReturnValue.replace("\r\n\r\n", "");

						// The old table is cleared before the reply is checked, so a "#" reply
						// leaves the details area empty.
						loutDetails.removeAllViews();

						if (ReturnValue.startsWith("#")) {
							AlertDialogManager alertDialogManager = new AlertDialogManager();
							alertDialogManager.showAlertDialog(getActivity(), "Info", ReturnValue, true);
						}
						else
						{
							try
							{
								// Header columns come before the "~", the rows after it
								int DetailsPosition = ReturnValue.indexOf("~");
								// A reply with no "~" gives an index of -1, and substring then
								// throws, so a toast is shown instead of a table. For
								// "Code,Name~rest" the header becomes ["Code", "Name"] and "rest"
								// is passed on as the row text.
								Data =  ReturnValue.substring(0, DetailsPosition).split(",");
								ReturnValue =  ReturnValue.substring(DetailsPosition+1) ;
								Header = Data ;
								loutDetails.removeAllViews();
								// The header array and the row text are handed to
								// TableRowColFreezeLayout with a light grey colour and the
								// EXEMPT_CODDOD tag.
								loutDetails.addView(new TableRowColFreezeLayout(getActivity(),  Header,ReturnValue, 0, "#E6E6E6","EXEMPT_CODDOD") );
								// The details area is made visible only after a table has been
								// added successfully.
								loutDetails.setVisibility(View.VISIBLE);
							}catch(Exception e)
							{
								Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
							}
						}

					}
					@Override
					public void onExceptionOccured(Exception except) 	{
					}
				}).createRequet().sendRequestText();

			}
		});

		return  view ;
		
		}
	}
