/*
 * Lets a user look up IT development requests and shows them as rows in a table, with a popup for
 * one request's full details. onActivityCreated binds the views, fills the developer autocomplete
 * and, on a button press, chooses whose requests to fetch: the code after the '-' of the typed
 * entry when GF.getSUser() returns 1, otherwise the user's own employee id. ShowAllRequest posts
 * the query through WatchVolleyResponse, shows a progress dialog before sending and, on success,
 * parses the reply into table rows. Tapping a row passes its hidden details text to
 * ViewReqDetails. The fields progressDialog, ReturnValue and pw are shared by these callbacks.
 */
package com.obrera.digitalvrl.IT;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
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
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.util.HashMap;
import java.util.Map;

public class IT_DevRequests extends Fragment {
	ProgressDialog progressDialog;
	/**
	 * ReturnValue holds the server reply and is shortened record by record while it is parsed, so
	 * it is empty once a reply has been fully consumed; ReqId keeps the id of the last record
	 * parsed.
	 */
	String progressMessage, EmpCode, ReqId, ReturnValue = "", strDeveloper;
	String[] DeveloperArray, subDeveloper;
	GlobalFunctions GF;
	AutoCompleteTextView txtDeveloper;
	TableLayout TBLDeveloper;
	Button btnSaveRequest;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.it_vwdev_requests, container, false);
		return rootView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up through the activity rather than rootView, so this needs the
		// inflated layout to be attached to the activity already.
		txtDeveloper = (AutoCompleteTextView) getActivity().findViewById(R.id.txtDeveloper);
		TBLDeveloper = (TableLayout) getActivity().findViewById(R.id.TBLDEVELOPER);		
		btnSaveRequest = (Button) getActivity().findViewById(R.id.btnSaveRequest);		
		GF  = (GlobalFunctions) getActivity().getApplicationContext();
		
		// Comma-separated entries of the form NAME-CODE; the final entry has no '-', so choosing
		// it yields no code.
		strDeveloper = "ARUN DESAI-1569,KIRAN PATIL-1565,MOHAN JOSHI-5733,VIKRAM SHETTY-705,PRAKASH NAIK-6134,SRINIVAS-23325,GANESH RAO-1309,ROHIT KULKARNI-3435,VINAYAK";
        DeveloperArray = strDeveloper.split(",");        
        
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,android.R.id.text1,DeveloperArray);
        txtDeveloper.setAdapter(adapter);
        // Suggestions appear only after two characters have been typed.
        txtDeveloper.setThreshold(2);
			
		btnSaveRequest.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty box makes the button do nothing, with no message.
				if(txtDeveloper.getText().length()>0){
					progressMessage = "Receiving Request Details...";
					String ServerAddress = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp_IT.aspx";
					String strDeveloper = txtDeveloper.getText().toString();
					// Free text is accepted, so input without a '-' leaves one element and no
					// code to send.
					subDeveloper = strDeveloper.split("-");
					// For example, "NAME-12" splits into ["NAME", "12"] and gives EmpCode "12",
					// while "NAME" alone gives null.
					EmpCode = subDeveloper.length > 1 ? subDeveloper[1] : null; 	
					
					// When getSUser() is 1 the chosen developer's code is queried and a missing
					// code stops with a toast; any other value ignores the typed text and queries
					// the user's own id.
					if(GF.getSUser() ==1){
						if(EmpCode == null){
							Toast.makeText(getActivity(), "Select a developer with a code", Toast.LENGTH_LONG).show();
							return;
						}
						ShowAllRequest(ServerAddress,EmpCode,GF.getEmpId().toString());
					}else{
						ShowAllRequest(ServerAddress,GF.getEmpId().toString(),GF.getEmpId().toString());
					}					
				}
			}
		});
	}
	/**
	 * Posts a GETALLREQUEST query for the requests of Id (the picked developer, or the user
	 * himself) and rebuilds the table rows from the '~'/'$' delimited reply.
	 */
	private void ShowAllRequest(String ServerAddress,String Id,String strEmpId){
		Map<String, String> Param = new HashMap<String, String>();
		Param.put("App", "IT");
		Param.put( "CASE" , "GETALLREQUEST");
		// EMPID carries Id, which is the selected developer's code or the user's own id; strEmpId
		// is not sent.
		Param.put("EMPID",Id);
		Param.put("IMEINO", GF.getIMEINo().toString());
		// A fresh random value goes with every call, so no two requests carry identical
		// parameters.
		Param.put("ABC", String.valueOf(Math.random()));
		
		WatchVolleyResponse.with(getActivity())
		.toUrl(ServerAddress)
		.withParams(Param)
		.setCallBackText(new ResponseText() {
			@Override
			public void preSendndRequestText() {					
				// The dialog is created here, so the dismiss calls in onServerRespondsWithSuccess
				// depend on this callback having run first.
				progressDialog = new ProgressDialog(getActivity());
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.setIcon(R.drawable.digitalvrl);
				progressDialog.setTitle(R.string.app_name);
				progressDialog.setMessage("pl wait for Details ...");
				progressDialog.show();	
			}
			@Override
			public void onServerRespondsWithSuccess(MResultText MsgOBJ) {
				ReturnValue = MsgOBJ.getResponseText();
				// Text from "<!DOCTYPE" onward is cut off, but only when the marker appears after
				// position 0.
				int temppos = ReturnValue.indexOf("<!DOCTYPE");
				if (temppos>0 ){
					ReturnValue = ReturnValue.substring(0,temppos);
				}
				String DelimeterRecord = "~";
				// Blank-line pairs are removed so they cannot end up inside the '~'/'$' fields.
				ReturnValue= ReturnValue.replace("\r\n\r\n", "");
	    		
				// Children are removed from index 1 until two remain, so the table's first and
				// last children survive each refresh.
				while (TBLDeveloper.getChildCount()>2){
					TableRow row = (TableRow) TBLDeveloper.getChildAt(1);
					TBLDeveloper.removeView(row);
		        }
	    		
				// The span of 4 applies only to the closing divider row added after the loop.
				TableRow.LayoutParams  param = new TableRow.LayoutParams();  
				param.span = 4;
	    		
				float Text_SmallFont = getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density;				
				// A pixel dimension divided by the density gives a dp number that setTextSize
				// reads as sp; 24 px at density 2.0 becomes 12.
				int Text_SmallFont_temp = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);				
				int Text_SmallerFont_temp =  (int) (getResources().getDimension(R.dimen.Text_SmallerFont)/getResources().getDisplayMetrics().density);
				// A reply beginning with '#' means no rows, and an alert is shown instead.
				if (ReturnValue.startsWith("#")){									
					AlertDialogManager alert = new AlertDialogManager();
					alert.showAlertDialog(getActivity(), "Info","No Data Found....", true);
				}else{						
					try {
						// records end with '~', fields within a record are separated by '$'
						while (ReturnValue.length()>0){
							// Each record has nine fields in the order id, read flag, developer,
							// subject, details, closed-by, in-progress, completed and postponed;
							// "7$0$D$S$R$C$1$0$0~" gives InProgress "1" and Completed and
							// Postponed "0".
							temppos = -1;temppos = ReturnValue.indexOf(DelimeterRecord);												
							String Singlevalue = ReturnValue.substring(0,temppos); 
							int tempposField = -1;tempposField = Singlevalue.indexOf("$"); 
							ReqId = Singlevalue.substring(0, tempposField);
							Singlevalue = Singlevalue.substring(tempposField+1);
							tempposField = -1;tempposField = Singlevalue.indexOf("$"); String IsRead = Singlevalue.substring(0, tempposField);
							Singlevalue = Singlevalue.substring(tempposField+1);
							tempposField = -1;tempposField = Singlevalue.indexOf("$"); String Developer = Singlevalue.substring(0, tempposField);
							Singlevalue = Singlevalue.substring(tempposField+1);															
							tempposField = -1;tempposField = Singlevalue.indexOf("$"); String Subject = Singlevalue.substring(0, tempposField);
							Singlevalue = Singlevalue.substring(tempposField+1);
							tempposField = -1;tempposField = Singlevalue.indexOf("$"); String RequestDetails = Singlevalue.substring(0, tempposField);
							Singlevalue = Singlevalue.substring(tempposField+1);						
							tempposField = -1;tempposField = Singlevalue.indexOf("$"); String ClosedById = Singlevalue.substring(0, tempposField);
							Singlevalue = Singlevalue.substring(tempposField+1);
							tempposField = -1;tempposField = Singlevalue.indexOf("$"); String InProgress = Singlevalue.substring(0, tempposField);
							Singlevalue = Singlevalue.substring(tempposField+1);
							tempposField = -1;tempposField = Singlevalue.indexOf("$"); String Completed = Singlevalue.substring(0, tempposField);
							// Postponed is everything after the eighth '$', so it runs up to the
							// '~' that ends the record.
							String Postponed = Singlevalue.substring(tempposField+1);
								
							TableRow row1 = new TableRow ( getActivity().getBaseContext()); 
								// The row height is 80 pixels, regardless of screen density.
								row1.setLayoutParams(new TableLayout.LayoutParams(TBLDeveloper.getLayoutParams().width, 80));
								row1.setPadding(10, 0, 10, 0);
								row1.setBackgroundColor(Color.parseColor("#f6f9f6"));
								row1.setGravity(Gravity.CENTER_VERTICAL);									
					
							TextView txtReqId = new TextView(getActivity().getBaseContext());
								txtReqId.setPadding(10, 5, 20, 5);
								txtReqId.setTextColor(Color.parseColor("#0000FF"));
								txtReqId.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)) ;
								txtReqId.setTextSize(Text_SmallFont_temp);										
					
							TextView txtSubject = new TextView(getActivity().getBaseContext());										 
								txtSubject.setTextColor(Color.parseColor("#006666"));
								txtSubject.setPadding(10, 10, 20, 10);
								txtSubject.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)) ;
								txtSubject.setTextSize(Text_SmallFont_temp);
		    		
							TextView txtClosedDate = new TextView(getActivity().getBaseContext());										 
								txtClosedDate.setTextColor(Color.parseColor("#000000"));
								txtClosedDate.setPadding(10, 10, 20, 10);										
								txtClosedDate.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)) ;
								txtClosedDate.setTextSize(Text_SmallerFont_temp);

							TextView txtClosedByName = new TextView(getActivity().getBaseContext());										 
								txtClosedByName.setTextColor(Color.parseColor("#000000"));
								// A 0×0 size hides the request details while keeping them in the
								// row for the click handler.
								txtClosedByName.setLayoutParams(new TableRow.LayoutParams(0, 0)) ;
								txtClosedByName.setTextSize(Text_SmallerFont_temp);

							CheckBox isinProgress = new CheckBox(getActivity().getBaseContext());
								isinProgress.setBackgroundColor(Color.parseColor("#e6eae6"));
								// The checkboxes are not clickable, so they only display the
								// server's flags.
								isinProgress.setClickable(false);
								isinProgress.setChecked(false); 
										
							CheckBox isPostpoined = new CheckBox(getActivity().getBaseContext());
								isPostpoined.setBackgroundColor(Color.parseColor("#e6eae6"));
								isPostpoined.setClickable(false);
								isPostpoined.setChecked(false); 
										
							CheckBox isCompleted = new CheckBox(getActivity().getBaseContext());    		
								isCompleted.setBackgroundColor(Color.parseColor("#e6eae6"));										
								isCompleted.setClickable(false);
								isCompleted.setChecked(false); 
	           
							txtReqId.setText(ReqId);
							txtSubject.setText(Subject);
							txtClosedDate.setText(Developer);
							txtClosedByName.setText(RequestDetails);
										
							// Only the exact string "1" checks a box; any other value leaves it
							// unchecked.
							if (InProgress.equals("1")){
								isinProgress.setChecked(true);										
							}else{
								isinProgress.setChecked(false);										
							}

							if (Completed.equals("1")){
								isCompleted.setChecked(true);										
							}else{
								isCompleted.setChecked(false);										
							}
										
							if (Postponed.equals("1")){
								isPostpoined.setChecked(true);										
							}else{
								isPostpoined.setChecked(false);										
							}
									
							// The order of these addView calls fixes the child indexes, and the
							// click handler reads index 6, so the details view must stay seventh.
							row1.addView(txtReqId);
							row1.addView(txtSubject);
							row1.addView(txtClosedDate);
							row1.addView(isinProgress);
							row1.addView(isPostpoined);
							row1.addView(isCompleted);
							row1.addView(txtClosedByName);
									
							row1.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									TableRow tr1 = (TableRow) v;
									// Index 6 is txtClosedByName, which holds RequestDetails.
									TextView txtRequest = (TextView) tr1.getChildAt(6);
									String SelectedValue = txtRequest.getText().toString();								
									ViewReqDetails(SelectedValue);
								}
							});
										
							// A 2-pixel divider row follows each record row.
							TableRow row2 = new TableRow ( getActivity().getBaseContext());
								row2.setBackgroundColor(Color.parseColor("#e0ebeb"));										
							TextView txtDivider = new TextView(getActivity().getBaseContext());										 
								txtDivider.setTextColor(Color.parseColor("#f0f5f5"));									
								txtDivider.setHeight(2);
								row2.addView(txtDivider);										
									
								TBLDeveloper.addView(row1);
								TBLDeveloper.addView(row2);									
								// The reply is moved past this record's '~', so the loop ends when
								// the text is used up.
								ReturnValue = ReturnValue.substring(temppos+1);
								
						}
						
						// One more divider closes the list, stretched across four columns by
						// param.
						TableRow row3 = new TableRow ( getActivity().getBaseContext());
						row3.setBackgroundColor(Color.parseColor("#e0ebeb"));										
						TextView txtDivider = new TextView(getActivity().getBaseContext());										 
						txtDivider.setTextColor(Color.parseColor("#f0f5f5"));									
						txtDivider.setHeight(2);
						row3.addView(txtDivider,param);										
							
							TBLDeveloper.addView(row3);									
							
					} catch (Exception e) {
						// A record missing its '~' or a '$' makes indexOf return -1 and substring
						// throw, which lands here; rows added before that record stay in the
						// table.
						Toast.makeText(getActivity(),""+e.getMessage(),
								Toast.LENGTH_LONG).show();
					}
				}
						
					
				// The dialog is dismissed after parsing whether or not it succeeded or data was
				// found.
				if ( progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				progressDialog.dismiss();
			}
			@Override
			public void onExceptionOccured(Exception e) {
			}
		})
		.createRequet()
		.sendRequestText();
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
	
	// ********************* CODE FOR POPUP WINDOW STARTS *********************
	private PopupWindow pw;
		

		private OnClickListener cancel_button_click_listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pw.dismiss();			
		}
		};


        private void ViewReqDetails(String AcceptValue){
			
        	try {
				LayoutInflater inflater= (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// The rlpopwindow view supplies layout parameters only; attachToRoot is false, so
				// the popup content is not added to it.
				View layout = inflater.inflate(R.layout.popup_window,(ViewGroup) getActivity().findViewById(R.id.rlpopwindow), false);
				// The popup is 100 pixels narrower and 200 pixels shorter than the screen, and the
				// true argument makes it focusable so it takes input.
				pw = new PopupWindow(layout, GF.getScreenwidth()-100, GF.getScreenHeight()-200, true);
				// display the popup in the center
	            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
	            TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
	            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
	            txtMessage.setText(AcceptValue);
	            cancelButton.setOnClickListener(cancel_button_click_listener);				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
}
