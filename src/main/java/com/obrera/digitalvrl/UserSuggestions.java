/*
 * Lets a user send a suggestion message to a developer picked from an autocomplete list, and lists
 * past suggestions for a chosen month and year. Both buttons post form parameters to the same MIS
 * server page through WatchVolleyResponse, and each request shows the shared progressDialog field
 * while it runs. A response is cut at "<!DOCTYPE", its "\r\n\r\n" runs are removed, and a leading
 * "#" marks an error that is shown as a toast. The listing response is split into "~"-terminated
 * records: a header row is added whenever field 2 changes, and addDetailRowToTable adds one detail
 * row per record. Rows whose status field is 1 open initiatePopupWindow, where remarks are posted
 * back for that record's reference number.
 */
package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSuggestions extends Activity {
	GlobalFunctions GF;
	EditText edtMessage;
	TableLayout TBLSuggestions;
	AutoCompleteTextView txtDeveloper;
	Button btnSaveMessage, btnDisplay;
	Spinner spnrMonth,spnrYear;
	String strDeveloper,progressMessage;
	/**
	 * DeveloperArray holds "NAME-CODE" entries for the autocomplete list. subDeveloper is the
	 * split of the chosen entry; index 1 is sent as DEVELOPER and is read again in the success
	 * callback, so it must not change while a request is pending.
	 */
	String []DeveloperArray,subDeveloper; 
	ProgressDialog progressDialog;
	 List<String>HeaderList =new   ArrayList<String>();
	 /**
	  * OldName and Newname decide grouping, because a header row is added only when a record's
	  * field 2 differs from the previous record's. ReturnValue keeps the cleaned update response
	  * so that the alert's OK handler can read it later.
	  */
	 String OldName="",Newname="",ReturnValue;
	 MyExpandableAdapter MyAdapter;
	 HashMap<String ,List<String>> ChildHashList;
	 /**
	  * pw and TBLDET belong to the popup built by initiatePopupWindow. pw is replaced on every
	  * open and is dismissed by the cancel button or after a save that succeeds.
	  */
	 PopupWindow pw;
	 TableLayout TBLDET;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.me_usersuggestion);
	GF = (GlobalFunctions) getApplicationContext();
	edtMessage=(EditText) findViewById(R.id.edtMessage);
	TBLSuggestions=(TableLayout) findViewById(R.id.TBLSuggestions);
	txtDeveloper=(AutoCompleteTextView) findViewById(R.id.txtDeveloper);
	btnSaveMessage=(Button) findViewById(R.id.btnSaveMessage);
	spnrMonth=(Spinner) findViewById(R.id.spnrMonth);
	spnrYear=(Spinner) findViewById(R.id.spnrYear);
	btnDisplay=(Button) findViewById(R.id.btnDisplay);
	// Makes the message box a quarter of the screen height.
	edtMessage.setHeight(GF.getScreenHeight()/4);
	 strDeveloper="DEV ONE-5733,DEV TWO-3435,DEV THREE-1569,DEV FOUR-705,"+
			 "DEV FIVE-1565,DEV SIX-1309,DEV SEVEN-23325";
		// Splitting on "," gives seven entries such as "DEV TWO-3435", where the part after "-" is
		// the code sent to the server.
		DeveloperArray=strDeveloper.split(",");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
	            android.R.layout.simple_list_item_1, android.R.id.text1, DeveloperArray);
		txtDeveloper.setAdapter(adapter);
		// Suggestions appear only after two characters have been typed.
		txtDeveloper.setThreshold(2);
		// Lifts every StrictMode thread restriction for the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		List <String> Yrlist = new ArrayList<String>();
		 // The year spinner offers only the previous and the current year, so data older than that
		 // cannot be requested.
		 Yrlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
		 Yrlist.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
		 ArrayAdapter <String> dataAdapter = new ArrayAdapter <String> (this,R.layout.spinneritem,Yrlist);
		    dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
	     spnrYear.setAdapter(dataAdapter);
		List<String> list = Arrays.asList("01", "02", "03", "04", "05", "06", "07","08", "09", "10", "11", "12");
	    ArrayAdapter <String>monthadapter = new ArrayAdapter <String> (this,R.layout.spinneritem,list);
	     monthadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
	     spnrMonth.setAdapter(monthadapter);
 	  java.util.Calendar c = java.util.Calendar.getInstance();
	  int year = c.get(Calendar.YEAR);
	  // Calendar.MONTH is zero-based, so month+1 is zero-padded below 9 to match the spinner
	  // strings. For example, MONTH 8 gives "09" and MONTH 9 gives "10".
	  int month = c.get(Calendar.MONTH);
	  spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(year)));
	  String stMonth=null;
	  if(month < 9) {
		   stMonth="0" + String.valueOf(month+1);
	    }else{
		  stMonth= String.valueOf(month+1);
	     }
	  spnrMonth.setSelection(monthadapter.getPosition(String.valueOf(stMonth)));
	btnSaveMessage.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			// A request is sent only when the message has more than five characters and a
			// developer is entered. Otherwise the click does nothing and shows no feedback.
			if(edtMessage.getText().length() > 5 &&  txtDeveloper.getText().length() > 0){
				String stDeveloper=txtDeveloper.getText().toString();
				String [] stDeveloperArray=stDeveloper.split("-");
				// With a "-" in the text, index 1 of the split is the code, so "DEV TWO-3435"
				// gives "3435". Without one, the typed text is paired with the code "1569".
				if(stDeveloperArray.length > 1){
					subDeveloper=stDeveloper.split("-");
				}
				else{
					subDeveloper=new String[]{stDeveloper,"1569"};
				}
				progressMessage="updating request, pl wait .... ";
				String url =GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-MIS.aspx";
				Map<String, String> params = new HashMap<String, String>();
				params.put("App", "MIS");
				params.put("CASE", "APPSUGGESTIONS");
				params.put("MESSAGE", edtMessage.getText().toString());
				params.put("DEVELOPER", subDeveloper[1]);
				params.put("EMPID",  GF.getEmpId().toString());
				params.put("IMEINO", GF.getIMEINo().toString());
				// ABC carries a random value, so the parameter set differs on every request.
				params.put("ABC",  String.valueOf(Math.random()));
				WatchVolleyResponse.with(UserSuggestions.this).toUrl(url).withParams(params).setCallBackText(new ResponseText() {
					@Override
					public void preSendndRequestText() {
						 // A new dialog is stored in the shared field for each request, and the
						 // success and exception callbacks dismiss it.
						 progressDialog = new ProgressDialog(UserSuggestions.this);
						  progressDialog.setIndeterminate(true);
						  progressDialog.setCancelable(false);
						  progressDialog.setIcon(R.drawable.digitalvrl);
						  progressDialog.setTitle(R.string.app_name);
						  progressDialog.setMessage(progressMessage);
						  progressDialog.show();	
					}
					@Override
					public void onServerRespondsWithSuccess(MResultText result) {
						progressDialog.dismiss();
		     			String  strReturndata;
						strReturndata=result.getResponseText();
						// Text from "<!DOCTYPE" onward is dropped only when it starts after
						// position 0. A response that begins with it is kept whole.
						int ihtmlstat=  strReturndata.indexOf("<!DOCTYPE");
						if(ihtmlstat > 0) {//check html string
							strReturndata=strReturndata.substring(0,ihtmlstat);
						}
						strReturndata= strReturndata.replace("\r\n\r\n", "");//remove empty string
						Log.e("Message : ", strReturndata);
						// A leading "#" means the server refused the message. Any other reply
						// counts as success, so the developer code is notified and the reply is
						// shown in an info dialog.
						if(strReturndata.startsWith("#")){
							Toast.makeText(UserSuggestions.this, strReturndata,Toast.LENGTH_LONG).show();	
						}
						else{
							// Commas are removed from the message text before it is passed to
							// SendNotify.
							GF.SendNotify(subDeveloper[1], GF.getEmpId().toString(),edtMessage.getText().toString().replace(",", ""),"User Requirement","V");
							AlertDialogManager ADM = new AlertDialogManager();
							ADM.showAlertDialog(UserSuggestions.this,"Info", strReturndata,true);
						   }
					      }
					      @Override
					      public void onExceptionOccured(Exception e) {
							progressDialog.dismiss();	
					       }
				}).createRequet().sendRequestText();
				}
		}
	});
btnDisplay.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View v) {
		// Each display click rebuilds the request from the current spinner selections.
		HeaderList =new   ArrayList<String>();
		progressMessage="pl wait !!!. Loading Data";
		String url =GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-MIS.aspx";
		Map<String, String> params = new HashMap<String, String>();
		params.put("App", "MIS");
		params.put("CASE", "APPSUGGESTDTLS");
		// MONTH and YEAR are sent as the spinner strings, for example "09" and the year.
		params.put("MONTH", spnrMonth.getSelectedItem().toString());
		params.put("YEAR", spnrYear.getSelectedItem().toString());
		params.put("EMPID",  GF.getEmpId().toString());
		params.put("IMEINO", GF.getIMEINo().toString());
		params.put("ABC",  String.valueOf(Math.random()));
		
		WatchVolleyResponse.with(UserSuggestions.this).toUrl(url).withParams(params).setCallBackText(new ResponseText() {
			@Override
			public void preSendndRequestText() {
				 progressDialog = new ProgressDialog(UserSuggestions.this);
				  progressDialog.setIndeterminate(true);
				  progressDialog.setCancelable(false);
				  progressDialog.setIcon(R.drawable.digitalvrl);
				  progressDialog.setTitle(R.string.app_name);
				  progressDialog.setMessage(progressMessage);
				  progressDialog.show();	
			}
			@Override
			public void onServerRespondsWithSuccess(MResultText result) {
				progressDialog.dismiss();
      			String  strReturndata;
				strReturndata=result.getResponseText();
				int ihtmlstat=  strReturndata.indexOf("<!DOCTYPE");
				if(ihtmlstat > 0) {//check html string
					strReturndata=strReturndata.substring(0,ihtmlstat);
				}
				strReturndata= strReturndata.replace("\r\n\r\n", "");//remove empty string
				// Clears the table before the "#" check, so an error reply also leaves the table
				// empty. The loop removes child 0 until no children remain.
				while (TBLSuggestions.getChildCount() >= 1) {
				    TableRow tr = (TableRow) TBLSuggestions.getChildAt(0);
				    TBLSuggestions.removeView(tr);
				}
				Log.e("Message : ", strReturndata);
				if(strReturndata.startsWith("#")){
					Toast.makeText(UserSuggestions.this, strReturndata,Toast.LENGTH_LONG).show();	
				}
				else{
					 // Resetting OldName makes the first record always get a header row.
					 OldName="";
					 int iend;
					LayoutParams  TLspan = new LayoutParams(); 
					// Header cells span four table columns.
					TLspan.span=4;
					
					// Each pass consumes one record up to its "~". The loop ends only when the
					// string is empty, so the last record must also end with "~".
					while (strReturndata.length() >0){
						iend=strReturndata.indexOf("~");
						String[] SplitValues=strReturndata.substring(0, iend).split(",");
						// Commas inside the message split field 3 into extra pieces, so the first
						// three and the last four fields are kept and the middle is re-joined. For
						// example, a,b,c,m1,m2,m3,r,s,t,u becomes a,b,c,"m1,m2,m3",r,s,t,u.
						if(SplitValues.length > 8){
							String[] Merged=new String[8];
							System.arraycopy(SplitValues,0,Merged,0,3);
							Merged[3]=TextUtils.join(",", Arrays.copyOfRange(SplitValues,3,SplitValues.length-4));
							System.arraycopy(SplitValues,SplitValues.length-4,Merged,4,4);
							SplitValues=Merged;
						}
							Newname=SplitValues[2].toString();
							if(!OldName.equals(Newname))
							{
							// The header row is inflated from the rowview layout and is found by
							// its id before its text cell is added.
							TableRow   TL =(TableRow) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
							View textline = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview,null);
							TextView txtHEader = (TextView) textline.findViewById(R.id.txtdefault);
							txtHEader.setPadding(10, 10, 20, 10);
							txtHEader.setTextColor(Color.parseColor("#0000FF"));
							txtHEader.setGravity(Gravity.LEFT);
							txtHEader.setText(Newname);
							TL.addView(textline, TLspan);
			                TBLSuggestions.addView(TL);
							OldName=Newname;
							}
							// Fields 3 through 7 become cells, so each record needs at least 8
							// comma-separated fields; extra fields made by commas inside the
							// message text are joined back into field 3 above.
							addDetailRowToTable(SplitValues,8);
							// Drops the record just handled, together with its "~".
							strReturndata=strReturndata.substring(iend+1);
						}
				// Hides the keyboard only after a successful listing, not after a "#" reply.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(txtDeveloper.getWindowToken(), 0);
				}
		      }
		      @Override
		      public void onExceptionOccured(Exception e) {
				progressDialog.dismiss();	
		       }
		}).createRequet().sendRequestText();
	}
});
}
@Override
public void onResume() {
	super.onResume();
	// Locks the activity to portrait while it is visible.
	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
}
@Override
public void onPause() {
	super.onPause();
	// Gives orientation control back to the sensor when the activity leaves the foreground.
	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
}
/**
 * Shows a popup with a title, a label, the record's message text, a remarks box and a save button.
 * The popup is as wide as the screen minus 50 and half the screen high. Saving posts
 * UPDATEUSERSUGGESTIONS with the message, the remarks, EmpId and RefNo.
 */
private void initiatePopupWindow(String StringValue,String EmpId,String RefNo) { 
	TextView txtMessage;
	 try { 
		 LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE); 	 
		    View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) findViewById(R.id.rltblpopwindow));
		    // The last argument makes the popup focusable, so the remarks box can receive typing.
		    pw = new PopupWindow(layout, GF.getScreenwidth()-50,GF.getScreenHeight()/2, true);
		    // display the popup in the center
		    pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
		    txtMessage=(TextView) layout.findViewById(R.id.txtMessage);
		    TBLDET=(TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
		    TBLDET.setBackgroundColor(Color.parseColor("#FAFAFA"));
		    txtMessage.setVisibility(View.GONE);
		    Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button); 
		    // Dividing the pixel dimension by density turns it back into a dp number for
		    // setTextSize, which reads it as sp. For example, 24px at density 1.5 gives 16.
		    int iLargFont= (int) (getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
		    int	iSmallFont=(int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
		    TableRow TL =new TableRow(getBaseContext());
			TableLayout.LayoutParams tlparm = new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT);
			TL.setLayoutParams(tlparm);
			TL.setPadding(10, 0, 10, 0);
			TL.setGravity(Gravity.LEFT);
			TextView txt;
			
			txt =new TextView(getBaseContext());
			txt.setPadding(10, 20, 20, 20);
			txt.setTextColor(Color.parseColor("#0000FF"));
			txt.setGravity(Gravity.LEFT);
			txt.setLayoutParams(new LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
			txt.setTextSize(iLargFont);
			txt.setText("Update Status");
		    TL.addView(txt);
			TBLDET.addView(TL);
	/*************** CREATE A ROW FOR USER REQUIREMENT LABEL ************************************************************/
			TL = new TableRow(getBaseContext());
			tlparm = new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT);
			TL.setLayoutParams(tlparm);
			TL.setPadding(10, 0, 10, 0);
			TL.setGravity(Gravity.CENTER_VERTICAL);
			txt =new TextView(getBaseContext());
			txt.setPadding(10, 5, 20, 5);
			txt.setTextColor(Color.parseColor("#000000"));
			txt.setGravity(Gravity.LEFT);
			txt.setLayoutParams(new LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
			txt.setTextSize(iLargFont);
			txt.setText("USER REQUIREMENT : ");
			TL.addView(txt);
			TBLDET.addView(TL);
			/****************** VALUE ROW FOR UPDATION****************************/
			TL = new TableRow(getBaseContext());
			tlparm = new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT);
			TL.setLayoutParams(tlparm);
			TL.setPadding(10, 0, 10, 0);
			TL.setGravity(Gravity.CENTER_VERTICAL);
			txt =new TextView(getBaseContext());
			txt.setPadding(10, 5, 20, 5);
			txt.setTextColor(Color.parseColor("#AA0045"));
			txt.setGravity(Gravity.LEFT);
			txt.setLayoutParams(new LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
			txt.setTextSize(iLargFont);
			txt.setText(StringValue);
			TL.addView(txt);
			TBLDET.addView(TL);
			/******************************REMARKS ROW***********************************/
			TL = new TableRow(getBaseContext());
			tlparm = new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT);
			TL.setLayoutParams(tlparm);
			TL.setPadding(10, 20, 10, 0);
			TL.setGravity(Gravity.CENTER_VERTICAL);
			// The remarks box is at least three lines tall and capitalises sentences.
			final EditText t06  = new EditText(getBaseContext());
			t06.setPadding(10, 5, 20, 5);
			t06.setTextColor(Color.parseColor("#000000"));
			t06.setGravity(Gravity.LEFT);
			t06.setLayoutParams(new LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
			t06.setTextSize(iLargFont);
			t06.setMinLines(3);
			t06.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
			t06.setText("");
			TL.addView(t06);
			TBLDET.addView(TL);
			/****************SAVE DETAILS BUTTON*******************************/
			TL= new TableRow(getBaseContext());
			tlparm = new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT);
			TL.setLayoutParams(tlparm);
			TL.setPadding(10, 0, 10, 0);
			TL.setGravity(Gravity.CENTER_VERTICAL);
			Button btot = new Button(getBaseContext());
			btot.setPadding(10, 5, 20, 5);
			btot.setTextColor(Color.parseColor("#FF0000"));
			btot.setGravity(Gravity.CENTER);
			btot.setLayoutParams(new LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
			btot.setTextSize(iLargFont);
			btot.setText("SAVE DETAILS");
			btot.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				 // Empty remarks send nothing.
				 if(t06.getText().length() > 0){
					  progressMessage="Saving Details...";
						String url =GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-MIS.aspx";
						Map<String, String> params = new HashMap<String, String>();
						params.put("App", "MIS");
						params.put("CASE", "UPDATEUSERSUGGESTIONS");
						params.put("STRVALUE", StringValue);
						params.put("REMARKS", t06.getText().toString());
						params.put("EMPID", EmpId);
						params.put("REFNO", RefNo);
						params.put("IMEINO", GF.getIMEINo().toString());
						params.put("ABC",  String.valueOf(Math.random()));
						WatchVolleyResponse.with(UserSuggestions.this).toUrl(url).withParams(params).setCallBackText(new ResponseText() {
							@Override
							public void preSendndRequestText() {
								 progressDialog = new ProgressDialog(UserSuggestions.this);
								  progressDialog.setIndeterminate(true);
								  progressDialog.setCancelable(false);
								  progressDialog.setIcon(R.drawable.digitalvrl);
								  progressDialog.setTitle(R.string.app_name);
								  progressDialog.setMessage(progressMessage);
								  progressDialog.show();	
							}
							@Override
							public void onServerRespondsWithSuccess(MResultText result) {
								// Stored in the field because the OK handler runs after this
								// callback has returned.
								ReturnValue=result.getResponseText();
								String[] SplitValues=new String[1];
								SplitValues[0]="";
					     		int ihtmlstat=  ReturnValue.indexOf("<!DOCTYPE");
								if(ihtmlstat > 0) {//check html string
									ReturnValue=ReturnValue.substring(0,ihtmlstat);
								}
								ReturnValue= ReturnValue.replace("\r\n\r\n", "");//remove empty string
								AlertDialog.Builder builder1 = new AlertDialog.Builder(UserSuggestions.this);
								builder1.setMessage(ReturnValue).setTitle("Info")
								.setCancelable(false)
								.setIcon(R.drawable.digitalvrl)
								.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							           public void onClick(DialogInterface dialog, int id) {
											// Only a reply without a leading "#" closes the popup,
											// with a toast that changes appear after the next
											// login. On an error reply the popup stays open for
											// another try, and the alert always closes.
											if(!ReturnValue.startsWith("#")){
												Toast.makeText(UserSuggestions.this, "Changes will be showed in next login" , Toast.LENGTH_LONG).show();
											pw.dismiss();	
											}
											dialog.cancel();
							           }
								});
								AlertDialog alert11 = builder1.create();
								alert11.show();
								// Dismisses the progress dialog only if it is still showing, after
								// the alert has been shown.
								if(progressDialog.isShowing()){
									progressDialog.dismiss();
								}
							      }
							      @Override
							      public void onExceptionOccured(Exception e) {
							    	progressDialog.dismiss();
							       }
								
						}).createRequet().sendRequestText();
						
				    }
			   }
			});
			TL.addView(btot);
			TBLDET.addView(TL);
		    // The cancel button only dismisses the popup.
		    cancelButton.setOnClickListener(cancel_button_click_listener);
		 } catch (Exception e) { 
		    e.printStackTrace(); 
		 } 
		} 
/**
 * Closes whichever popup pw holds at the time of the click.
 */
private OnClickListener cancel_button_click_listener = new OnClickListener() { 
	 public void onClick(View v) { 
	  pw.dismiss(); 
	 } 
	}; 
	/**
	 * Job needs at least iendposition entries, and Job[7] must be an integer string. Status 1
	 * gives a green row that opens the update popup with the message in Job[3] and the reference
	 * in Job[5]. Any other status gives a yellow row with no click action.
	 */
	public void addDetailRowToTable(final String[] Job, int iendposition) {
		int iSmallFont=(int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
		TableRow tbrow =(TableRow) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
		 
		if(Integer.valueOf(Job[7]).intValue()== 1)//check updation status
		{
			tbrow.setBackgroundColor(Color.parseColor("#D8F6CE"));
			tbrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					initiatePopupWindow(Job[3].toString(),GF.getEmpId().toString(),Job[5].toString());	
				}
			});
		}
		else{
			tbrow.setBackgroundColor(Color.parseColor("#F2F5A9"));
		}
		// Cells come from indices 3 to iendposition-1, so the caller's 8 gives five cells, one for
		// each of fields 3 to 7.
		for (int idx=3;idx < iendposition;idx++){
		   View textline = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview,null);
		   TextView txt = (TextView) textline.findViewById(R.id.txtdefault);
		   txt.setPadding(10, 10, 20, 10);
		   txt.setTextColor(Color.parseColor("#363636"));
           // Even indices, which are fields 4 and 6, get a light background.
           if ( (idx %2 == 0))//shade alternate columns
       	   {
        	txt.setBackgroundColor(Color.parseColor("#e9faea"));
           }
           txt.setTextSize(iSmallFont);
           txt.setText(Job[idx]);
           txt.setGravity(Gravity.LEFT);
           // The message column takes three quarters of the screen width.
           if (idx ==3){
        	   txt.setWidth(GF.getScreenwidth()*3/4);
           }
           tbrow.addView(textline);
		 }
		 TBLSuggestions.addView(tbrow);
		}
}
