/*
 * Shows a report table fetched from the server. On creation the activity posts a fixed set of
 * parameters to the MobileApp.aspx endpoint and shows a blocking progress dialog while the request
 * runs. On success it parses the text reply into table rows. The reply is a run of "~"-terminated
 * records with four "$"-separated fields; consecutive records sharing the same last field are
 * grouped under one highlighted header row and numbered from 1 within that group. A reply starting
 * with "#" is shown in a message dialog instead.
 */
package com.obrera.digitalvrl.Reports;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class VRLGSTNos extends Activity {
	
	/**
	 * Target table; on each load its first and last child views are kept and every row between
	 * them is replaced.
	 */
	TableLayout TBLVRLGST;
	GlobalFunctions GF;
	ProgressDialog progressDialog;
	String ProgressMessage;
	/**
	 * Raw reply text; the parse loop consumes it record by record until it is empty.
	 */
	String ReturnValue;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rep_vrlgstnos);
		
		TBLVRLGST 		   = (TableLayout)findViewById(R.id.TBLVRLGST);
		// The application object must be a GlobalFunctions instance or this cast throws; it
		// supplies the scheme, address and path prefix used to build the URL.
		GF                 = (GlobalFunctions) this.getApplicationContext();
		String urlAdd		   =GF.Serverhttp+GF.ServerIp +"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";
		
		
		ProgressMessage="Loading GST List . wait ....";
		Map<String, String> mapStrings = new HashMap<String, String>();
		mapStrings.put("IMEINo","0");
    	mapStrings.put("App","NEWEXECAPP");
    	mapStrings.put("CASE","VRLGSTNO");
    	mapStrings.put("EMPID", "0");
    	// A fresh Math.random() value on every load, so no two requests carry identical
    	// parameters.
    	mapStrings.put("ABC",Double.toString(Math.random()));
   	 
    	
		WatchVolleyResponse.with(VRLGSTNos.this).toUrl(urlAdd).withParams(mapStrings).setCallBackText(new WatchVolleyResponse.ResponseText() {
			
			@Override
			public void preSendndRequestText() {
				// Not cancelable, so the user cannot close it; it is dismissed only in the success
				// or exception callback.
				progressDialog = new ProgressDialog(VRLGSTNos.this);
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.setIcon(R.drawable.digitalvrl);
				progressDialog.setTitle(R.string.app_name);
		        progressDialog.setMessage(ProgressMessage);
		        progressDialog.show();				
			}
			
			@Override
			public void onServerRespondsWithSuccess(MResultText resp) {
				ReturnValue = resp.getResponseText();
				
				Double TotalAmount;
				int    dpos=0;
				int    rowEnd;
				
				
				TotalAmount=0.0;
				// Everything from an "<!DOCTYPE" marker onward is cut off, e.g. "A$B$C$D~<!DOCTYPE
				// html>" keeps "A$B$C$D~"; a marker at index 0 leaves the text unchanged because
				// dpos must be greater than 0.
				dpos=ReturnValue.indexOf("<!DOCTYPE");
				if(dpos>0){
					ReturnValue=ReturnValue.substring(0, dpos);
				}
				
				// Removes every double CRLF, which would otherwise end up inside a parsed field.
				ReturnValue=ReturnValue.replace("\r\n\r\n","");
				
			   // Clears rows from an earlier load: removing index 1 repeatedly keeps child 0 and
			   // the last child, e.g. 5 children drop to 2 after three removals.
			   while (TBLVRLGST.getChildCount()>2) {
				   TableRow lastRow1 = (TableRow)TBLVRLGST.getChildAt(1);
				   TBLVRLGST.removeView(lastRow1);
				}
				
			    TableRow.LayoutParams fulltrparams = new TableRow.LayoutParams();
			    // Four-column span, used only for the closing divider after all records.
			    fulltrparams.span = 4;
			    
			    
			    // getDimension returns pixels; dividing by density gives back a dp value, which
			    // setTextSize then reads as sp, e.g. 24px at density 1.5 gives 16.
			    int   HdrsFontSize=(int)(getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
			    int   TxtFontSize=(int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
			    
			    
			    float mSmallFontSize=getResources().getDimension(R.dimen.Text_SmallerFont);
			    
			    // Serial number within the current group; reset to 1 whenever a new group header
			    // is added.
			    int i=1;
			    String unit,vehno,custname,route;
			    
			    float scale = getResources().getDisplayMetrics().density;
			    
			    String CurRegNo,PrevRegNo;
			    // Starting empty means the first record opens a group unless its last field is
			    // itself empty.
			    CurRegNo="";
			    PrevRegNo="";
			    // A reply beginning with "#" is shown as a message in a dialog and no rows are
			    // added.
			    if(ReturnValue.startsWith("#")){
			    	AlertDialog.Builder builder = new AlertDialog.Builder(VRLGSTNos.this);
					builder.setMessage(ReturnValue)
					       .setTitle("Info")
					       .setIcon(R.drawable.digitalvrl)
					       .setCancelable(false)
					       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
					           public void onClick(DialogInterface dialog, int id) {	                	
					                dialog.cancel();
					           }
					       });
					AlertDialog alert = builder.create();
					alert.show();
			    	
			    }
			    else
			    {
				    try
				    {
					    // Each pass takes one record from the front of ReturnValue. A record with
					    // no "~" or fewer than three "$" makes indexOf return -1 and substring
					    // throw. The catch below then shows the message; rows added before that
					    // stay, and the closing divider is skipped.
					    while (ReturnValue.length()>0)
		                {                  
			                    route = ReturnValue;
			                    
			                    // each record ends with "~", fields are separated by "$"
			                    rowEnd = route.indexOf("~") ;
			                    
			                    // For "U1$Acme$AP09$R7~..." the fields become unit U1, custname
			                    // Acme, vehno AP09 and route R7; any further "$" stays inside
			                    // route.
			                    route = ReturnValue.substring(0, rowEnd);
			                    dpos = route.indexOf("$");
			                    unit = route.substring(0,dpos);
			                    route = route.substring(dpos+1);
			                    dpos = route.indexOf("$");
			                    custname = route.substring(0, dpos);
			                    route = route.substring(dpos + 1);
			                    dpos = route.indexOf("$");
			                    vehno = route.substring(0, dpos);
			                    route = route.substring(dpos + 1);
			                    
			                    CurRegNo = route;
			                    
			                    // Records are grouped only while consecutive ones share the same
			                    // last field; if that value reappears later, it opens a new group
			                    // and numbering restarts.
			                    if(!PrevRegNo.equals(CurRegNo))
			                    {
			                    	TableRow newvhnotrow = new TableRow(getBaseContext());
				                	PrevRegNo  = CurRegNo;
				                	
				                	// Rows are 80 pixels tall and take the table's layout width.
				                	newvhnotrow.setLayoutParams(new TableLayout.LayoutParams(TBLVRLGST.getLayoutParams().width,80));
				                	newvhnotrow.setPadding(10, 10, 10, 0);
				                	newvhnotrow.setBackgroundColor(Color.parseColor("#FFFFFF"));
				                	newvhnotrow.setGravity(Gravity.CENTER_VERTICAL);
				                	
				                	TextView colvhno;
				                	colvhno = new TextView(getBaseContext());
				                	colvhno.setPadding(5, 5, 5, 5);
				                	colvhno.setGravity(Gravity.LEFT);
				                	colvhno.setTextColor(Color.parseColor("#FF0000"));
				                	// This replaces the white background set above, so header rows
				                	// end up pale yellow.
				                	newvhnotrow.setBackgroundColor(Color.parseColor("#ffffd8"));
				                	
				                	colvhno.setLayoutParams(new TableRow.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
				                	colvhno.setTextSize(HdrsFontSize);
				                	SpannableString  str=new SpannableString(route) ; 
				                	str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), 0);
				                	colvhno.setText(str);
				                	newvhnotrow.addView(colvhno);
				                	TBLVRLGST.addView(newvhnotrow);
				                	i=1;
			                    }
		                	
			                	// Detail row with five cells: the serial number, then the four
			                	// fields in reply order.
			                	TableRow newtrRow = new TableRow(getBaseContext());
			                   
			                	newtrRow.setLayoutParams(new TableLayout.LayoutParams(TBLVRLGST.getLayoutParams().width,80));
			                	newtrRow.setPadding(10, 10, 10, 0);
			                	newtrRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
			                	newtrRow.setGravity(Gravity.CENTER_VERTICAL);
			                                           
			                	TextView textsno;
			                	textsno = new TextView(getBaseContext());
			                	textsno.setPadding(5, 5, 5, 5);
			                	textsno.setTextColor(Color.parseColor("#000000"));
			                    textsno.setGravity(Gravity.LEFT);
			                     
							    textsno.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
							    textsno.setTextSize(HdrsFontSize);
							    
							    TextView textbill;
							    
							    textbill = new TextView(getBaseContext());
			                	textbill.setPadding(5, 5, 5, 5);
			                	textbill.setTextColor(Color.parseColor("#0000FF"));
			                    textbill.setGravity(Gravity.LEFT);
			                     
							    textbill.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
							    textbill.setTextSize(TxtFontSize);
							    
							    TextView textrclock;
							    textrclock = new TextView(getBaseContext());
							    textrclock.setTextColor(Color.parseColor("#006666"));
			                	textrclock.setPadding(5, 5, 5, 5);
			                    textrclock.setGravity(Gravity.LEFT);
			                     
			                    textrclock.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			                    textrclock.setTextSize(TxtFontSize);

			                    
			                    TextView textrdriver;
							    textrdriver = new TextView(getBaseContext());
							    textrdriver.setTextColor(Color.parseColor("#000000"));
			                	textrdriver.setPadding(5, 5, 5, 5);
			                    textrdriver.setGravity(Gravity.LEFT);
			                     
			                    textrdriver.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			                    textrdriver.setTextSize(TxtFontSize);

			                    TextView textrconductor;
			                    textrconductor = new TextView(getBaseContext());
			                    textrconductor.setTextColor(Color.parseColor("#000000"));
			                	textrconductor.setPadding(5, 5, 5, 5);
			                    textrconductor.setGravity(Gravity.LEFT);
			                    textrconductor.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			                    textrconductor.setTextSize(TxtFontSize);
			                   		           					       
						        //  ******** Assigning Value to Row 
						        
			                    SpannableString  str=new SpannableString(String.valueOf(i)) ; 
			                	str.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), 0);
	            			   
							    textsno.setText(str); 
							    
							    textbill.setText(unit);
							    textrclock.setText(custname);
							    textrdriver.setText(vehno);
							    // The last field appears both in the group header and in every
							    // detail row of that group.
							    textrconductor.setText(route);
						    	         	
						    	newtrRow.addView(textsno);
			                	newtrRow.addView(textbill);
			                	newtrRow.addView(textrclock);
			                	newtrRow.addView(textrdriver);
			                	newtrRow.addView(textrconductor);
					                	
		                	    //******** Complete Job Assigning Value to Row
					               
		               	        // add half line
					    	
						    	TextView underl;
						    	// A 2-pixel-high empty row with a light background serves as a
						    	// divider after each detail row.
						    	TableRow newtrunder = new TableRow(getBaseContext());
						    	newtrunder.setBackgroundColor(Color.parseColor("#e0ebeb"));
						    	underl = new TextView(getBaseContext());
						    	underl.setTextColor(Color.parseColor("#f0f5f5"));
						    	underl.setHeight(2);
						    	newtrunder.addView(underl);
						    	// The detail row is added before its divider, so each pair stays
						    	// together in table order.
						    	TBLVRLGST.addView(newtrRow);
						    	TBLVRLGST.addView(newtrunder);
						    	
						    	i=i+1;
		                    	// Skips past the "~" so the next pass starts at the following
		                    	// record; an empty remainder ends the loop.
		                    	ReturnValue = ReturnValue.substring(rowEnd + 1);
				    } 
		                    // add empty line
				    	
				    	        
						    	TextView underl;
						    	TableRow newtrunder = new TableRow(getBaseContext());
						    	newtrunder.setBackgroundColor(Color.parseColor("#e0ebeb"));
						    	underl = new TextView(getBaseContext());
						    	underl.setTextColor(Color.parseColor("#f0f5f5"));
						    	underl.setHeight(2);
						    	// The closing divider spans four columns through fulltrparams and
						    	// is reached only when every record parsed.
						    	newtrunder.addView(underl,fulltrparams);
						    	TBLVRLGST.addView(newtrunder);
				
				    }
		                    
				    catch(Exception exp)
				    {
				    	
				    	// Concatenating with "" turns a null exception message into the text
				    	// "null".
				    	Toast.makeText(VRLGSTNos.this, ""+exp.getMessage(), Toast.LENGTH_LONG).show();
				    }
		    }
						    
		    	
				// Dismisses the dialog from preSendndRequestText on both the message path and the
				// data path, including after a parse error.
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				   }

				
			}
			
			@Override
			public void onExceptionOccured(Exception e) {
				// On a failed request only the dialog is closed; the table keeps the rows it
				// already had.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		}).createRequet().sendRequestText();
	
	
	}

}
