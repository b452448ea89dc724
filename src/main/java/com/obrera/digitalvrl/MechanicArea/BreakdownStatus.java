/*
 * Shows a mechanic's pending breakdowns and breakdown history in two tables filled from the job
 * server, and lets a pending breakdown be closed with remarks. When the activity is created, two
 * requests go out whose success handlers parse the reply text the same way: text from "<!DOCTYPE"
 * onward is cut, rows are split on "~" and fields on ",". Pending rows are built by
 * addDetailRowToTable, and tapping a data row opens initiatePopupWindow, whose button sends a
 * close request. The parsing fields below are written by both list handlers.
 */
package com.obrera.digitalvrl.MechanicArea;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.util.HashMap;
import java.util.Map;

public class BreakdownStatus extends Fragment{
	 /**
	  * Application object cast in onActivityCreated; it supplies the server address parts, login
	  * type, ids and screen size, and is null until then.
	  */
	 GlobalFunctions GF;
	    /**
	     * ReturnValue is the reply text consumed from the front as each row is cut off;
	     * progressMessage is read when a progress dialog is created.
	     */
	    String ReturnValue,progressMessage;
		/**
		 * LRow holds the current row text, toval the index of the "~" that ends it, DDays its
		 * fields and Header the fields of row 0 of the last parsed reply.
		 */
		String LRow="";
		int toval=0;
		String[] DDays={""};
		String[] Header={""};
		int i=0;
	    TableLayout TBLBREAKDOWN,TBLBREAKDOWN_HISTORY,TBLDET;
	    /**
	     * Each holds only the most recent instance: every preSendndRequestText replaces
	     * progressDialog, and every popup replaces pw.
	     */
	    ProgressDialog progressDialog;PopupWindow pw;
	    /**
	     * Builds the history rows; its row code is outside this class.
	     */
	    RepetativeClass RClass=new RepetativeClass();
	    /**
	     * Fragments need a public no-argument constructor so the framework can re-create them.
	     */
	    public BreakdownStatus()
	    {
	    	
	    }
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.mech_breakdownstatus, container, false);
			
	        return rootView;
		}
		@Override
	    public void onActivityCreated(Bundle savedInstanceState) {
	          super.onActivityCreated(savedInstanceState);
	          // Tables are looked up through the activity, which works here because the fragment
	          // view is already attached by onActivityCreated.
	          TBLBREAKDOWN=(TableLayout) getActivity().findViewById(R.id.TBLBREAKDOWN);
	          TBLBREAKDOWN_HISTORY=(TableLayout) getActivity().findViewById(R.id.TBLBREAKDOWN_HISTORY);
	          
	          // Throws ClassCastException if the application class is not GlobalFunctions.
	          GF=(GlobalFunctions)getActivity().getApplicationContext();
	          
	          progressMessage="Wait.., Searching Pending Breakdowns";
	          String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
	   		Map<String,String> params = new HashMap<String,String>();
	   		// Login type "V" sends STAFF=1 with the employee id; any other type sends STAFF=0 with
	   		// the mechanic id.
	   		if (GF.getLoginType().equals("V"))
	   		{
	   			params.put("App","JobShop");
	   			params.put("CASE","BREAKDOWN_LISTBYMECH");
	   			params.put("STAFF","1");
	   			params.put("USERID",GF.getEmpId().toString());
	   			// A random double such as 0.4173 makes each request's parameters differ.
	   			params.put("ABC",String.valueOf(Math.random()));
	   			
	   		}
	   		else
	   		{
	   			params.put("App","JobShop");
	   			params.put("CASE","BREAKDOWN_LISTBYMECH");
	   			params.put("STAFF","0");
	   			params.put("USERID",GF.getDSPMechanicId().toString());
	   			params.put("ABC",String.valueOf(Math.random()));
	   			
	   		}
	   		
	   		// The pending table is filled only in onServerRespondsWithSuccess, not in
	   		// onActivityCreated itself.
	   		WatchVolleyResponse.with(getActivity())
	   		.toUrl(url)
	   		.withParams(params)
	   		.setCallBackText(new ResponseText() {
	   			
	   			@Override
	   			public void preSendndRequestText() {
	   				
	   			}
	   			
	   			@Override
	   			public void onServerRespondsWithSuccess(MResultText resText) {
	   				if (getActivity() == null) return; // the screen was left or rotated meanwhile
	   				ReturnValue=resText.getResponseText();
	   				// Cuts only when the marker is past index 0: "1,KA01,~<!DOCTYPE html>" becomes
	   				// "1,KA01,~", while a reply that starts with the marker (index 0) or lacks it
	   				// (-1) stays whole.
	   				int indexOf=ReturnValue.indexOf("<!DOCTYPE");
	   				if (indexOf>0)
	   				{
	   					ReturnValue=ReturnValue.substring(0,indexOf);
	   				}
	   				
	   				// Removes every blank-line pair anywhere in the text, not just at the ends.
	   				ReturnValue=ReturnValue.replace("\r\n\r\n", "");
	   							
	   				// Old rows are removed first so a reload does not duplicate them; the cast
	   				// assumes every child is a TableRow.
	   				while(TBLBREAKDOWN.getChildCount()>=1) {
	   					TableRow row =(TableRow)TBLBREAKDOWN.getChildAt(0);
	   					TBLBREAKDOWN.removeView(row);
	   				}
	   				 
	   				
	   				int i=0;
	   			
	   				     // A leading '#' marks an error message, shown raw; 1 is the value of
	   				     // Toast.LENGTH_LONG.
	   				     if (ReturnValue.startsWith("#"))
		   	 				 {
		   	 					Toast.makeText(getActivity(),
		   	 							ReturnValue,1).show();
		   	 						 
		   	 				 }
		   	 				else
		   	 				{
		   					try
		   					{
		   					    i=0;
			   	 				// Trace for "No,VehNo,Issue,~7,KA01,Engine,~": "~" sits at index
			   	 				// 15, so row 0 is "No,VehNo,Issue," whose split drops the trailing
			   	 				// empty field, giving three header fields; the rest then gives row
			   	 				// 1. Text not ending in "~" makes indexOf return -1 and
			   	 				// substring(0,-1) throw, which the catch turns into a toast while
			   	 				// already added rows stay. An empty reply adds nothing and shows
			   	 				// nothing.
			   	 				while (ReturnValue.length()>0)
				   	 			{
			   	 					toval=ReturnValue.indexOf("~");
			   	 					LRow=ReturnValue.substring(0,toval);
				   	 				DDays=LRow.split(",");
				   	 				if (i==0)
				   	 				{ Header=DDays; }
				   	 				String ColumnColor="#E6E6E6";
				   	 				
				   	 				addDetailRowToTable(DDays,DDays.length,i,ColumnColor);
				   	 				ReturnValue=ReturnValue.substring(toval+1);
				   	 				i=i+1;
				   	 				   	 			
				   	 			}
					  } catch (Exception ex)
		   	 			{
			   	 				// Concatenating with "" keeps a null exception message from
			   	 				// throwing; it shows as "null".
			   	 				Toast.makeText(getActivity(),""+ex.getMessage(),Toast.LENGTH_LONG).show();	
		   	 					
		   	 			}
		   	 				}
	   				
	   				
	   					
	   			}
	   			
	   			@Override
	   			public void onExceptionOccured(Exception e) {
	   				
	   			}
	   		}).createRequet().sendRequestText();
	   		
	   		// Overwritten before the second request's dialog reads it; the first request never
	   		// reads it.
	   		progressMessage="Wait.., Loading Latest Breakdowns";
	          String url_1=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
	   		Map<String,String> params_1 = new HashMap<String,String>();
	   		if (GF.getLoginType().equals("V"))
	   		{
	   			params_1.put("App","JobShop");
	   			params_1.put("CASE","BREAKDOWN_HISTORY");
	   			params_1.put("STAFF","1");
	   			params_1.put("USERID",GF.getEmpId().toString());
	   			params_1.put("ABC",String.valueOf(Math.random()));
	   			
	   		}
	   		else
	   		{
	   			params_1.put("App","JobShop");
	   			params_1.put("CASE","BREAKDOWN_HISTORY");
	   			params_1.put("STAFF","0");
	   			params_1.put("USERID",GF.getDSPMechanicId().toString());
	   			params_1.put("ABC",String.valueOf(Math.random()));
	   			
	   		}
	   		
	   		WatchVolleyResponse.with(getActivity())
	   		.toUrl(url_1)
	   		.withParams(params_1)
	   		.setCallBackText(new ResponseText() {
	   			
	   			@Override
	   			public void preSendndRequestText() {
	   				// The dialog cannot be cancelled by the user; it is closed in the success
	   				// handler.
	   				progressDialog=new ProgressDialog(getActivity());
					progressDialog.setIndeterminate(true);
					progressDialog.setCancelable(false);
					progressDialog.setIcon(R.drawable.digitalvrl);
					progressDialog.setTitle(R.string.app_name);
					progressDialog.setMessage(progressMessage);
					progressDialog.show();
	   				
	   			}
	   			
	   			@Override
	   			public void onServerRespondsWithSuccess(MResultText resText) {
	   				if (getActivity() == null) return; // the screen was left or rotated meanwhile
	   				ReturnValue=resText.getResponseText();
	   			
	   			    // Dismissed before parsing so the dialog closes even when parsing later fails.
	   			    if (progressDialog.isShowing())
						progressDialog.dismiss();
					
	   				int indexOf=ReturnValue.indexOf("<!DOCTYPE");
	   				if (indexOf>0)
	   				{
	   					ReturnValue=ReturnValue.substring(0,indexOf);
	   				}
	   				
	   				ReturnValue=ReturnValue.replace("\r\n\r\n", "");
	   						
	   				while(TBLBREAKDOWN_HISTORY.getChildCount()>=1) {
	   					TableRow row =(TableRow)TBLBREAKDOWN_HISTORY.getChildAt(0);
	   					TBLBREAKDOWN_HISTORY.removeView(row);
	   				}
	   				
	   				
	   				int i=0;
	   			
	   				     if (ReturnValue.startsWith("#"))
		   	 				 {
		   	 					Toast.makeText(getActivity(),
		   	 							ReturnValue,1).show();
		   	 						 
		   	 				 }
		   	 				else
		   	 				{
		   					try
		   					{
		   					    i=0;
			   	 				while (ReturnValue.length()>0)
				   	 			{
			   	 					toval=ReturnValue.indexOf("~");
			   	 					LRow=ReturnValue.substring(0,toval);
				   	 				DDays=LRow.split(",");
				   	 				if (i==0)
				   	 				{ Header=DDays; }
				   	 				String ColumnColor="#E6E6E6";
				   	 				
				   	 			  
				   	 			// Unlike the pending list, row building is delegated to RClass
				   	 			// with the "BREAKDOWN" type and the result is appended here.
				   	 			TBLBREAKDOWN_HISTORY.addView(RClass.addDetailRowToTable(DDays,DDays.length,i,getActivity(),"BREAKDOWN",ColumnColor));
				   	 				ReturnValue=ReturnValue.substring(toval+1);
				   	 				i=i+1;
				   	 				   	 			
				   	 			}
					  } catch (Exception ex)
		   	 			{
			   	 				Toast.makeText(getActivity(),""+ex.getMessage(),Toast.LENGTH_LONG).show();	
		   	 					
		   	 			}
		   	 				}
	   					
	   				
	   			}
	   			
	   			@Override
	   			public void onExceptionOccured(Exception e) {
	   				
	   			}
	   		}).createRequet().sendRequestText();
	   		
	          
	    }
	    
	    /**
	     * Builds one TableRow from a reply row and appends it to TBLBREAKDOWN; count is the field
	     * count, and only the first count-1 fields become cells. Row 0 gets header colours, and
	     * every data row opens the close popup when tapped.
	     */
	    public  void addDetailRowToTable(String[]  Job, int count, int rownumber,String ColumnColor) {
	    	SpannableString kk= new SpannableString("");
	    	float px =  getResources().getDimension(R.dimen.Text_SmallFont);
	    	// Dividing pixels by density gives dp, e.g. 24px at density 2.0 gives 12; setTextSize
	    	// reads that number as sp, so the size also follows the user's font scale.
	    	int fontall =(int) (px / getResources().getDisplayMetrics().density);
	    	View rowview = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
	    	TableRow row=(TableRow) rowview.findViewById(R.id.rowdefault);
	    
	    	// With fields [7, KA01, Engine] only the cells "7" and "KA01" are created.
	    	for (int x = 0; x < count-1; x++) {
	    		View txtview = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
	    		TextView txt=(TextView)  txtview.findViewById(R.id.txtdefault);		
	    		txt.setPadding(10,10, 5, 10);
	    		txt.setText(Job[x].toString());
	    		txt.setGravity(Gravity.LEFT);
	    		// The row background is set again on each cell pass but to the same colour for a
	    		// given rownumber.
	    		if (rownumber==0) {
	    			row.setBackgroundColor(Color.parseColor("#363636"));
	    			txt.setTextColor(Color.parseColor("#FFFFFF"));
	    			txt.setTextSize(fontall);}
	    		else
	    		{
	    			row.setBackgroundColor(Color.parseColor("#FFFFFF"));
	    			txt.setTextSize(fontall);
	    		}
	    	 
	    		
	    		
	    	  	// The table is empty only while the first row of a reply is built, because the
	    	  	// response handler clears it before parsing.
	    	  	if ((TBLBREAKDOWN.getChildCount())==0)
	    	  	{
	    	  		kk = new SpannableString(Job[x].toString());
	    			kk.setSpan(new StyleSpan(Typeface.BOLD),0,kk.length(),0);
	    			txt.setText(Job[x].toString());
	    			
	    	  	}
	    		else 
	    		{
				txt.setTextSize(fontall);}
				
	    		row.addView(txtview);
	    	}

	    	// Copied to a final local so the anonymous listener can capture it.
	    	final int number=rownumber;
	    	
	    	row.setOnClickListener(new View.OnClickListener() {
	    
	    		public void onClick(View v) {
	    			// the header row does not open the popup
	    			if (number!=0)
	    			{
	    				// Needs at least two fields: field 0 becomes the breakdown id and field 1
	    				// the vehicle number sent with the close request; a shorter row throws on
	    				// click.
	    				String locId=Job[0].toString();
	    				String locVNo=Job[1].toString();
	    				initiatePopupWindow(locId,locVNo);
	    			}
	    		}});
	    	
	    	this.TBLBREAKDOWN.addView(row);

	    }
	    /**
	     * Dismisses whichever popup pw holds; pw is always assigned before this listener is
	     * attached to a cancel button.
	     */
	    private OnClickListener cancel_button_click_listener = new OnClickListener() {
			 public void onClick(View v) {
			     // dismiss the popup window
				 pw.dismiss();
			 }
		};
	    /**
	     * Builds and shows a popup for one breakdown with its vehicle number, a remarks box and a
	     * close button; the close button posts BREAKDOWN_CLOSE and the popup stays open unless the
	     * reply is exactly "OK".
	     */
	    private void initiatePopupWindow( String id, String vehno) {
		    try { 
		    	LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    	View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
		    	// Sized from the screen, e.g. 1080x1920 gives 1030x1820; focusable is true so the
		    	// remarks box can take keyboard input.
		    	pw = new PopupWindow(layout, GF.getScreenwidth()-50,GF.getScreenHeight()-100, true);
		        // display the popup in the center
		    	pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
		    	
		    	TextView text = (TextView) layout.findViewById(R.id.txtMessage);
		    	  // TBLDET is replaced on every popup, so it always refers to the table of the
		    	  // latest one.
		    	  TBLDET=(TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
		    	  
		    	 	text.setVisibility(android.view.View.GONE);
		    		Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
		    		 // Header font size in dp, computed as in addDetailRowToTable.
		    		 int ftsize1=  (int) (getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
		    		  int ftsize=(int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
		      	 	 
		    	    float  intdim = getResources().getDisplayMetrics().density+ 0.5f;
		    	
		    	 // Four rows are appended to TBLDET in order: vehicle label, remarks label,
		    	 // remarks box, close button, each as wide as the popup.
		    	 TableRow slno = new TableRow(getActivity().getBaseContext());
		    	 slno.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableRow.LayoutParams.WRAP_CONTENT));
		    	
		    	 slno.setPadding(10,0, 10, 0 );
		    	 slno.setGravity(Gravity.LEFT);
		    	
		    	
		    	   TextView txtvnolabel = new TextView(getActivity().getBaseContext());
	 	    	   txtvnolabel.setPadding(10, 20, 20, 20);
	 	    	   txtvnolabel.setTextColor(Color.parseColor("#0000FF"));
	 	    	   txtvnolabel.setGravity(Gravity.LEFT);
	 	    	   txtvnolabel.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),TableRow.LayoutParams.WRAP_CONTENT));
	 	    	   txtvnolabel.setTextSize(ftsize1);
	 	    	   // Shows the vehicle number taken from field 1 of the tapped row.
	 	    	   txtvnolabel.setText("VEH NO : "+vehno);
	 	    	   slno.addView(txtvnolabel);
	 	    	   
	 	    	   
	 	    	  TBLDET.addView(slno);
		    	 
		    	slno = new TableRow(getActivity().getBaseContext());
			    	 slno.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableRow.LayoutParams.WRAP_CONTENT));
			    	 
			    	 slno.setPadding(10,0, 10, 0 );
			    	 slno.setGravity(Gravity.CENTER_VERTICAL);
			    	
			    	 
			    	   TextView txtreasonlabel = new TextView(getActivity().getBaseContext());
		 	    	   txtreasonlabel.setPadding(10, 5, 20, 5);
		 	    	   txtreasonlabel.setTextColor(Color.parseColor("#000000"));
		 	    	   txtreasonlabel.setGravity(Gravity.LEFT);
		 	    	   txtreasonlabel.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),TableRow.LayoutParams.WRAP_CONTENT));
		 	    	   txtreasonlabel.setTextSize(ftsize1);
		 	    	   txtreasonlabel.setText("ENTER REMARKS : ");
		 	    	   slno.addView(txtreasonlabel);
		 	    	   
			    	  TBLDET.addView(slno);
		    	 
		    	 
			    	 slno = new TableRow(getActivity().getBaseContext());
			    	 slno.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableRow.LayoutParams.WRAP_CONTENT));
			    	
			    	 slno.setPadding(10,0, 10, 0 );
			    	 slno.setGravity(Gravity.CENTER_VERTICAL);
			    	   // Final so the close button's listener can read the typed remarks.
			    	   final EditText remarks = new EditText(getActivity().getBaseContext());
			    	   remarks.setPadding(10, 5, 20, 5);
			    	   remarks.setTextColor(Color.parseColor("#000000"));
			    	   remarks.setGravity(Gravity.LEFT);
			    	   remarks.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),TableRow.LayoutParams.WRAP_CONTENT));
			    	   remarks.setTextSize(ftsize1);
			    	   // Keeps the box at least three lines tall even when empty.
			    	   remarks.setMinLines(3);
			    	   // Sets only the flag that capitalises the first letter of each sentence.
			    	   remarks.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
			    	   
			    	   
			    	   
			    	   remarks.setText("");
			    	   slno.addView(remarks);
			    	   
			    
			    	 TBLDET.addView(slno);
			    	 slno = new TableRow(getActivity().getBaseContext());
				    	 slno.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableRow.LayoutParams.WRAP_CONTENT));
				    	 
				    	 slno.setPadding(10,0, 10, 0 );
				    	 slno.setGravity(Gravity.CENTER_VERTICAL);
				    	    // CLOSE BUTTON
				    	 final Button btnclose = new Button(getActivity().getBaseContext());
				    	 btnclose.setPadding(10, 5, 20, 5);
				    	 btnclose.setTextColor(Color.parseColor("#FFFFFF"));
				    	 btnclose.setGravity(Gravity.CENTER);
				    	 btnclose.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),TableRow.LayoutParams.WRAP_CONTENT));
				    	 btnclose.setTextSize(ftsize1);
				    	 btnclose.setText("CLOSE BREAKDOWN ISSUE");
				    	 btnclose.setOnClickListener(new OnClickListener() {
				 			
								@Override
								public void onClick(View arg0) {
									// With an empty id or empty remarks the tap does nothing and
									// shows no message; remarks of only spaces still pass, since
									// only length is checked.
									if (id.length()>0 && remarks.getText().length()>0)
									{
								   progressMessage="Closing Breakdown...";
								   String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
								   try{
								   			Map<String,String> params = new HashMap<String,String>();
								   			
								   			params.put("App","JobShop");
								   			params.put("CASE","BREAKDOWN_CLOSE");
								   			params.put("ID",id);
								   			params.put("VEHNO",vehno);
								   			params.put("REMARKS",remarks.getText().toString());
								   			// Always the employee id, whatever the login type,
								   			// unlike the list requests.
								   			params.put("EMPID",GF.getEmpId().toString());
								   			params.put("ABC",String.valueOf(Math.random()));
								   			
								   		
								   		WatchVolleyResponse.with(getActivity())
								   		.toUrl(url)
								   		.withParams(params)
								   		.setCallBackText(new ResponseText() {
								   			
								   			@Override
								   			public void preSendndRequestText() {
								   				// Replaces progressDialog, so the field now refers
								   				// to this close dialog.
								   				progressDialog=new ProgressDialog(getActivity());
												progressDialog.setIndeterminate(true);
												progressDialog.setCancelable(false);
												progressDialog.setIcon(R.drawable.digitalvrl);
												progressDialog.setTitle(R.string.app_name);
												progressDialog.setMessage(progressMessage);
												progressDialog.show();
								   				
								   			}
								   			
								   			@Override
								   			public void onServerRespondsWithSuccess(MResultText resText) {
								   				if (getActivity() == null) return; // the screen was left or rotated meanwhile
								   				// Dismissed before the reply is checked so the
								   				// dialog closes whatever the outcome.
								   				progressDialog.dismiss();
								   				// Local ReturnValue and toval shadow the fields, so
								   				// closing leaves the list parsing state untouched.
								   				String ReturnValue=resText.getResponseText();
								   				
								   				int toval=ReturnValue.indexOf("<!DOCTYPE");
								   				if (toval>0)
								   				{
								   					ReturnValue=ReturnValue.substring(0,toval);
								   				}
								   				
								   				// Applies the same "<!DOCTYPE" cut and blank-line
								   				// removal as the list replies before the exact "OK"
								   				// check.
								   				ReturnValue=ReturnValue.replace("\r\n\r\n", "");
								   				// Only an exact "OK" confirms and closes the popup;
								   				// any other reply, such as a '#' server or network
								   				// error, is shown and leaves it open.
								   				if (ReturnValue.equals("OK"))
								   				{
								   					AlertDialogManager ALERT=new AlertDialogManager();
													// Confirms the close to the user before the popup is
													// dismissed.
													ALERT.showAlertDialog(getActivity(), "Info","BREAKDOWN CLOSED.",true);
													
													pw.dismiss();
								   				}
								   				else
								   					new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue, true);
								   			}
								   			
								   			@Override
								   			public void onExceptionOccured(Exception e) {
								   				
								   			}
								   		}).createRequet().sendRequestText();
								   		}
								   		catch (Exception ie)
										{
											// Catches only exceptions raised while building and
											// queuing the request; network failures come back as
											// a '#' reply to onServerRespondsWithSuccess.
											Toast.makeText(getActivity() ,"TRY AFTER SOME TIME !!! "+ie.getMessage().toString(),Toast.LENGTH_LONG).show();
										}
								   	
									}
									
						    	}
				    	 		});
				    	 // The close button row is the last row added to the popup table.
				    	 slno.addView(btnclose);
				    	   
				    	   
				    	 
					    	
				    	 
				    	  TBLDET.addView(slno);
			    	   
		    		
		    	// The cancel button comes from the inflated layout and is wired last, after the
		    	// rows are built.
		    	cancelButton.setOnClickListener(cancel_button_click_listener);
		    
		    } catch (Exception e) {
		    	// Any failure while building the popup is only logged; because the popup was shown
		    	// before its rows were added, it may stay visible partly built.
		    	e.printStackTrace();
		    }
		}

}
