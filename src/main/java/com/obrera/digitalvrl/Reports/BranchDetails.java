/*
 * Runs a branch search and shows the result as a table. The user picks a search type with a radio
 * button and types a keyword, then the button posts both to the server's mobile-app page. The
 * reply text is trimmed and split into column headings and row text. That data fills a table with
 * frozen headings inside loutdetails, and any other reply is shown in an alert. SearchType is set
 * by the radio listener and read by the click handler, so a search only passes validation after a
 * type has been picked.
 */
package com.obrera.digitalvrl.Reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class BranchDetails extends Fragment {

	RadioGroup rgpsearchtype;
	String progressMessage = "";
	Button btnSHOW;
	/**
	 * SearchType starts empty, which makes the click handler refuse to search until a radio button
	 * has been checked; ReturnValue holds the reply while it is cut down step by step.
	 */
	String ReturnValue,SearchType="";
	GlobalFunctions GF;
	EditText edtskey;
	ProgressDialog progressDialog;
	LinearLayout loutdetails;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.rep_branchdetails, container, false);
		
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// The views are found through the activity rather than the fragment's own view; this works
		// because by onActivityCreated the inflated layout is already attached to the activity's
		// hierarchy.
		rgpsearchtype=(RadioGroup)getActivity().findViewById(R.id.rgpsearchtype);
		edtskey =(EditText)getActivity().findViewById(R.id.edtskey);
		btnSHOW =(Button)getActivity().findViewById(R.id.btnSHOW);
		loutdetails=(LinearLayout)getActivity().findViewById(R.id.loutdetails);
		// The application object carries the server address parts and the employee id used in each
		// request.
		GF=(GlobalFunctions)getActivity().getApplicationContext();
		
		//To Check the different entries of the radio button 
		rgpsearchtype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton=(RadioButton)group.findViewById(checkedId);
                    // A checkedId of -1 comes when the group is cleared; SearchType then keeps its
                    // previous value.
                    if(radioButton!=null && checkedId!=-1){
                    	// The button's visible label text itself is what gets sent as SRCHTYPE.
                    	SearchType=radioButton.getText().toString();
                    	if(SearchType.equals("PINCODE")){
                    		edtskey.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    	}
                    	else{
                    		edtskey.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    		
                    	}
                        }
            }
        });
		
		
		btnSHOW.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Both a search type and a non-empty keyword are required; otherwise an alert is
				// shown and no request is made.
				if(SearchType .length()<=0 ||edtskey.getText().length()<=0) {
					AlertDialogManager alert = new AlertDialogManager();
					alert.showAlertDialog(getActivity(), "Info", "pl Fill all the Values properly",true);
					return;
					}
				else {
					progressMessage = "Wait.., Searching Branch Details";
					// The URL is joined from the protocol, host and prefix held by GF, followed by
					// a fixed page path.
					String serverUrl=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp.aspx";
					Map<String, String> postParam= new HashMap<String, String>();
					
					postParam.put("App", "NEWEXECAPP");
					postParam.put("CASE","BRANCH_DETAILS_SRCH");
					
					postParam.put("KEYWORD",edtskey.getText().toString());
					postParam.put("SRCHTYPE",SearchType.toString());
					postParam.put("EMPID",GF.getEmpId().toString());
					// A fresh random number makes every request's parameters differ, even for the
					// same keyword.
					postParam.put("ABC",String.valueOf(Math.random()));
					
					
					// The callback runs in stages: preSendndRequestText shows the progress dialog
					// before sending, and onServerRespondsWithSuccess parses the reply and then
					// closes the dialog.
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
                           String[] HeadText={""};
                           String[] CollValue={""};
													
							ReturnValue = result.getResponseText();
						    // Everything from "<!DOCTYPE" onward is cut away, so
						    // "A,B~1,2~<!DOCTYPE html..." becomes "A,B~1,2~"; because the test is
						    // > 0, a reply that begins with it is kept whole.
						    int trashdatafromserver = ReturnValue.indexOf("<!DOCTYPE");
						    if (trashdatafromserver > 0) {
						    	ReturnValue =	ReturnValue.substring(0, trashdatafromserver);
						    	}			
						    ReturnValue = ReturnValue.replace("\r\n\r\n", "");
						    
							// Replies starting with "#" are messages, shown as an alert instead of
							// a table; an empty reply, or one without "~", also lands in the alert.
							if(ReturnValue.length()>0 && !ReturnValue.startsWith("#") && ReturnValue.indexOf("~")>=0){
								
								//Take the heading Information.
					            int tildeIndex = ReturnValue.indexOf("~");
					            // Data format is "head1,head2,...~rows"; the text before the first
					            // "~" gives the column headings. A reply with no "~" is shown
					            // in the alert instead.
					            HeadText=ReturnValue.substring(0,tildeIndex).split(",");
					            
								//Take the Value/Grid Information
					            ReturnValue=ReturnValue.substring(tildeIndex+1);
					            // The old result is cleared first so that repeated searches
					            // replace the table instead of stacking new ones.
					            loutdetails.removeAllViews();
								 loutdetails.addView(new TableRowColFreezeLayout(getActivity(), HeadText,ReturnValue,0,"#CEECF5","BRANCH_DETAILS"));
								 loutdetails.setVisibility(View.VISIBLE);
							}
						    else{
						    	   AlertDialogManager alert = new AlertDialogManager();
									alert.showAlertDialog(getActivity(), "Info",ReturnValue,false);
								   }
						    //Dismiss the ProgressDialog.
							if(progressDialog.isShowing()){
								progressDialog.dismiss();
								}

							//To Hide the Keypad
							InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
							// The keyboard is hidden using the keyword field's window token.
							imm.hideSoftInputFromWindow(edtskey.getWindowToken(), 0);
							
						}

						@Override
						public void onExceptionOccured(Exception exception) {
							
							// A failed request is only logged to the stack trace.
							exception.printStackTrace();
						}
					}).createRequet().sendRequestText();

					
				}
				
			}
		});
		
		
	}
}
