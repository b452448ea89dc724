/*
 * Lets the user pick a from-city and a to-city from a locally stored city list and a segment, then
 * asks the server for card rates. The server's reply is a list of records, each ending in '~',
 * with fields separated by commas; each record becomes a row in TBLCardRate. Tapping the first
 * cell of a row opens a popup, which sends a second request and fills its own table, TBLDET, with
 * the detailed rates. Both requests share progressMessage and progressDialog, so the message must
 * be set before each request is sent. pw and TBLDET are only set once a popup has been built, and
 * addDetailPopupRowToTable and the cancel button depend on them.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HOCardRate1 extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only inflates the layout. onActivityCreated looks the views up through
		// getActivity().findViewById, so it relies on this view already being attached to the
		// activity.
		View rootView = inflater.inflate(R.layout.exe_bkgcardrate, container, false);
		return rootView;
	}
	

	/**
	 * Rebuilt in each request's pre-send callback, so this field always holds the dialog of the
	 * most recent request.
	 */
	ProgressDialog progressDialog;
	GlobalFunctions GF;
	Button btnShow;
	/**
	 * Read inside preSendndRequestText, so each caller sets it just before building its request.
	 */
	String progressMessage;
	
	AutoCompleteTextView txtCity,txttoCity;
	TextView txtFrom,Segment;
	RadioGroup RGP;
    TableLayout TBLCardRate,TBLDET;

   
    /**
     * Supplies the stored city names as a single comma-joined string.
     */
    RepetativeClass BranchClass = new RepetativeClass();
	 /**
	  * Holds the city list at first; the popup's success callback later overwrites it with that
	  * response's raw text.
	  */
	 String ReturnValue ="";
	    
	  
	 /**
	  * City names split from ReturnValue; the adapter is built once from this array.
	  */
	 String[] Arr;
	 
	 @Override
	 public void onActivityCreated(Bundle savedInstanceState) {
	     super.onActivityCreated(savedInstanceState);	 	 

	     TBLCardRate = (TableLayout) getActivity().findViewById(R.id.TBLRATEDTLS);
	     txtCity =(AutoCompleteTextView) getActivity().findViewById(R.id.txtcity);
	     txttoCity =(AutoCompleteTextView) getActivity().findViewById(R.id.txttoCity);
	     txtFrom=(TextView) getActivity().findViewById(R.id.txtFrom);
	 	        	 
	     GF=(GlobalFunctions) getActivity().getApplicationContext(); 

 	     btnShow=(Button) getActivity().findViewById(R.id.btnShowDetails);
 	     RGP=(RadioGroup) getActivity().findViewById(R.id.RGP);
 	     Segment=(TextView) getActivity().findViewById(R.id.segment);
 	     
 	    // Default segment sent with the card-rate request until a radio button is checked.
 	    Segment.setText("VRL");
 	     
   	    // permitAll lifts every StrictMode thread check on this thread, so the disk or network
   	    // work on the main thread that follows is not flagged.
   	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	    StrictMode.setThreadPolicy(policy); 
	    
        ReturnValue = BranchClass.ALLRateCityList(getActivity());
    	// String.split on an empty string returns a one-element array holding "", so an empty
    	// Arr[0] means no cities are stored. For example, "" gives {""} and "Hyd,Blr" gives
    	// {"Hyd","Blr"}.
    	Arr =ReturnValue.split(",");
    	
    	if (Arr[0].equals("")) 
        {
 	   		Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();        	
        }
        else
        {
	        List<String> CityList = Arrays.asList(Arr);
	   		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1,android.R.id.text1,CityList);
	   		txtCity.setAdapter(adapter);
	   		txtCity.setThreshold(0);
	   		
	   		// Both fields share one adapter, so they suggest the same cities.
	   		txttoCity.setAdapter(adapter);
	   		txttoCity.setThreshold(0);
	   		
			 Toast.makeText(getActivity(), "Loaded City List", Toast.LENGTH_LONG).show();
        }
    	    	

       	    	
        RGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
             @Override
             public void onCheckedChanged(RadioGroup group, int checkedId) 
             {
            	  RadioButton rb =(RadioButton) group.findViewById(checkedId);
            	  // checkedId is -1 when the group is cleared; the segment text then keeps its
            	  // last value.
            	  if (null != rb && checkedId != -1)
            	  {
            		  Segment.setText(rb.getText());    	  
            	  }
             }
         });
		    
       	    	
 	     btnShow.setOnClickListener(new View.OnClickListener()
 	       {
 	             @Override
 	             public void onClick(View arg0)
 	             {
 	                   
 	                  
 	                  // The request is only built when both city fields hold text. Otherwise the
 	                  // tap does nothing and shows no message.
 	                  if (txtCity.getText().length()>0 && txttoCity.getText().length()>0)
 	             	  {

 	             		 progressMessage="pl wait !!!. Loading Data";
 	            		 
 	             		 // The server address comes from settings held in the application object;
 	             		 // both requests in this class post to the same page and tell it apart by
 	             		 // CASE.
 	             		 String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-AcParty.aspx"; 
 	             		 Map<String, String> params = new HashMap<String, String>();

 	             		 //Pass the parameter, which action to be performed
 	             		 params.put("App", "AcParty");
 	             		 // CASE picks the server action: CARDRATE1 here returns the rate list for
 	             		 // a city pair and segment.
 	             		 params.put("CASE", "CARDRATE1");  
 	             		 params.put("FROMCITY", txtCity.getText().toString());
 	             		 params.put("TOCITY", txttoCity.getText().toString());
 	             		 params.put("SEGMENT", Segment.getText().toString());
 	             		 
 	             		 params.put("EMPID", GF.getEmpId().toString());
 	             		 params.put("IMEINO", GF.getIMEINo().toString());
 	             		 // A random value, so two otherwise identical requests still carry
 	             		 // different parameters.
 	             		 params.put("ABC", String.valueOf(Math.random()));
 	             		 WatchVolleyResponse.with(getActivity())
 	             		 .toUrl(url)
 	             		 .withParams(params)
 	             		 .setCallBackText(new WatchVolleyResponse.ResponseText() {
 	             		 // Runs before the request is sent. The dialog cannot be cancelled, so it
 	             		 // stays up until the success or error callback dismisses it.
 	             		 public void preSendndRequestText() {
 	   				       progressDialog = new ProgressDialog(getActivity());
 	   				       progressDialog.setIndeterminate(true);
 	   				       progressDialog.setCancelable(false);
 	   				       progressDialog.setIcon(R.drawable.digitalvrl);
 	   				       progressDialog.setTitle(R.string.app_name);
 	   				       progressDialog.setMessage(progressMessage);
 	   				       progressDialog.show();
 	                         }
 	                         public void onServerRespondsWithSuccess(MResultText result)  
 	                     {
        
 	                     //Remove the HTML part from the String
 	             		String ReturnValue = result.getResponseText();
 						 txtFrom.setText("");
 						// Cuts off any HTML page that follows the data, but only when the marker
 						// comes after position 0. For example, "A,B~<!DOCTYPE html>..." becomes
 						// "A,B~".
 						int delimeter = ReturnValue.indexOf("<!DOCTYPE");
 						 if (delimeter>0) {
 		            		ReturnValue = ReturnValue.substring(0,delimeter);
 						 }	 
 						 
 						 String[] TransactInfo=null;

						ReturnValue = ReturnValue.replace("\r\n\r\n", "");

 		            	// Child 0 is kept as the header row. Removing child 1 over and over clears
 		            	// every earlier data row before the new ones are added.
 		            	while(TBLCardRate.getChildCount() >=2)
 		            	{	
 		            		TableRow tr = (TableRow)TBLCardRate.getChildAt(1);
 		            		TBLCardRate.removeView(tr);
 		            	}
 		            
 		            	Log.e("Message : ", ReturnValue);
 	                		
 	                	// A leading '#' marks a server message. It is shown as a toast and the
 	                	// table is left empty.
 	                	if (ReturnValue.startsWith("#")) 
 	                	{
 	                		 Toast.makeText(getActivity(),ReturnValue, Toast.LENGTH_LONG).show();
 	                	}
 	                	else
 	                	{   
 	                		
 	                		int i=0;

 	                		try
 	                		{
 	                			// Each pass takes the text up to the next '~' as one record, then
 	                			// drops it and the '~'. For example, "H,B,10,12,15,S1,S2~H,C,...~"
 	                			// gives two rows. If text remains without a '~', indexOf returns
 	                			// -1 and substring throws; the rows already added stay, and the
 	                			// catch shows the error.
 	                			while (ReturnValue.length()>0 )
 								{ 	
 									int tildeIndex = ReturnValue.indexOf("~");

 									//Take the line up to the next '~'
 									String line = ReturnValue.substring(0,tildeIndex);

 									// String.split drops trailing empty fields, so "H,B,10,,,,"
 									// gives only three elements. Any record with fewer than seven
 									// fields makes addDetailRowToTable throw, and the catch below
 									// handles it.
 									TransactInfo = line.split(",");
 									
 									if (i==0) 
 									{
 										 // Only the first record's field 0 is shown, as the
 										 // from-city label; the rows themselves start at field 1.
 										 txtFrom.setText(TransactInfo[0].toString());	
 									}
 	
 						    		// With seven columns, fields 1 to 6 fill the cells. Field 0 is
 						    		// not shown in the row but is still passed to the popup on
 						    		// click.
 						    		addDetailRowToTable(TransactInfo,7);
 	
 									//Remove the first line from the string
 									ReturnValue= ReturnValue.substring(tildeIndex+1);
 									i++;
 								}
 						    	
 						    	//Hide the Keyboard
 							    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
 							    // Reached only when every record parsed, so after a parse error
 							    // the keyboard stays open.
 							    imm.hideSoftInputFromWindow(txtCity.getWindowToken(), 0);
 		            			
 	                		}
 	                		catch (Exception e) 
 	                		{
 	                			Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
 	                		}

 	                	}
 	                	
 	                		// Dismisses the dialog after both the message branch and the table
 	                		// branch.
 	                		progressDialog.dismiss();
 	                	}	
 	                	
 	                	@Override
 	                	public void onExceptionOccured(Exception e) {
 	                		// The error path only closes the dialog; the user sees no message and
 	                		// the old rows are already gone only if the success path ran.
 	                		progressDialog.dismiss();
 	                		}
 	                	}).createRequet().sendRequestText();   

 	             	  }
 	     	        
 	             }
 	         });	
 	         

 		}	 

          
   
	    /**
	     * Builds one row from the rowview template, with one text cell for each index from 1 to
	     * ColumnCount-1. Job needs at least ColumnCount entries. The click on the first cell also
	     * reads Job[0] through Job[6].
	     */
	    public void addDetailRowToTable(String[] Job,int ColumnCount)
	    {
	    	// Inflate your row "template" and fill out the fields.
	    	final float densityMultiplier = getResources().getDisplayMetrics().density;  
	    	// The pixel dimension divided by density gives a dp figure, which setTextSize then
	    	// treats as sp. For example, 24 px at density 2.0 gives 12.
	    	int intsmallfont =(int) (getResources().getDimension(R.dimen.Text_SmallFont)/densityMultiplier);
	    	LayoutInflater inflater2 = (LayoutInflater)getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
	        // A fresh template is inflated on every call, so each row is a new TableRow added to
	        // TBLCardRate.
	        View rowView = inflater2.inflate(R.layout.rowview, null);
	    	TableRow tr = (TableRow)rowView.findViewById(R.id.rowdefault);


	    	for(int i = 1; i <ColumnCount; i++)
	    	{    
	    		LayoutInflater inflater1 = (LayoutInflater)getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
	    		View vi = inflater1.inflate(R.layout.txtview, null);
	    		final TextView tv = (TextView)vi.findViewById(R.id.txtdefault);

	     		tv.setPadding(10, 10, 20, 10);
	     		tv.setTextColor(Color.parseColor("#363636"));
	     		
				if (i==1) 
				{
					tv.setGravity(Gravity.LEFT);
					// The listener keeps this row's Job array, so a tap opens the popup with the
					// seven fields of the record it was built from.
					tv.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
		             		String FromCity=Job[0].toString(); 
		             		String ToCity=Job[1].toString();
		             		String Rate=Job[2].toString();	
		             		
		           			String WRate=Job[3].toString();
		           			String ExRate=Job[4].toString();
		           			
		           			String Bkgsegment=Job[5].toString();	
		           			String Dlvsegment=Job[6].toString();	
		           			
		           			initiatePopupWindow(FromCity,ToCity,Rate,WRate,ExRate,Bkgsegment,Dlvsegment);		
							
						
						}});
				}
				else
				{
					tv.setGravity(Gravity.CENTER);
				}	

					
				// Cells at even indexes (2, 4 and 6) get the light green background, which stripes
				// the columns.
				if(i%2 ==0)
	    		{   
	    			tv.setBackgroundColor(Color.parseColor("#e9faea"));
	    		}

	    		 tr.setBackgroundColor(Color.parseColor("#FFFFFF")); 	    
	    		 tv.setTextSize(intsmallfont); 
	    		 tv.setText(Job[i].toString());
	    		 tr.addView(vi);
	          }             

	    	    tr.setPadding(10, 10, 10, 10);
	    		TBLCardRate.addView(tr);
		
	     }

	   

	    @Override
	    public void onResume() {
	        super.onResume();
	        // The screen is locked to portrait while this fragment is resumed, and freed again in
	        // onPause.
	        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    }

	    @Override
	    public void onPause() {
	        super.onPause();
	        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	    }	  
	  
	    /**
	     * Null until the first popup is built. cancel_button_click_listener and
	     * addDetailPopupRowToTable read it, so they need a popup to exist first.
	     */
	    private PopupWindow pw;
	    /**
	     * Builds and shows the popup, adds three heading rows to TBLDET, then sends a CITYCARDRATE
	     * request whose records are added as more rows. Any exception while setting up is only
	     * printed, which leaves the popup as far as it got and may leave the cancel button without
	     * a listener.
	     */
	    private void initiatePopupWindow(String FCITY,String TCITY,String RATE,String WRATE,String EXRATE,String BKASGMT,String DLVSGMT) { 
	        try {
	            //We need to get the instance of the LayoutInflater
	            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            View layout = inflater.inflate(R.layout.popup_tblwindow,
	                    (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
	            // The size is the screen minus fixed margins, so 1080x1920 gives 1030x1720. The
	            // last argument makes the popup focusable.
	            pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
	            pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
      		    TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
	            // Replaced with each new popup; later response rows go into whichever table was
	            // stored here last.
	            TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
	            
	            txtMessage.setVisibility(View.GONE);

	            Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
	        	final float densityMultiplier = getResources().getDisplayMetrics().density;        
	        	int intHeaderfont =(int) (getResources().getDimension(R.dimen.Text_HeaderFont)/densityMultiplier);
	        	int intsmallfont =(int) (getResources().getDimension(R.dimen.Text_SmallFont)/densityMultiplier);
	        	
			    TableRow trdtl = new TableRow(getActivity().getBaseContext());
				// Rows are sized to the popup's width so the heading text spans the whole table.
				trdtl.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT));
				trdtl.setPadding(10, 0, 10, 0);
				trdtl.setGravity(Gravity.CENTER_VERTICAL);

				TextView tv1 = new TextView(getActivity().getBaseContext());
				tv1.setPadding(10, 20, 20, 20);
				tv1.setTextColor(Color.parseColor("#0000FF"));
				tv1.setGravity(Gravity.LEFT);  			
				tv1.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),TableRow.LayoutParams.WRAP_CONTENT));
				tv1.setTextSize(intsmallfont);
				tv1.setText("* CARD RATE DETAILS - RATE. "+RATE);
				TableRow.LayoutParams params1 = (TableRow.LayoutParams) tv1.getLayoutParams();
				// A span of 4 lets the heading cell cover four columns of the detail rows below.
				params1.span = 4;
				tv1.setLayoutParams(params1);
				trdtl.addView(tv1);
	  			TBLDET.addView(trdtl);
	  			
	  			
			    TableRow trdtl1 = new TableRow(getActivity().getBaseContext());
				trdtl1.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT));
				trdtl1.setPadding(10, 0, 10, 0);
				trdtl1.setGravity(Gravity.CENTER_VERTICAL);

				TextView tv2 = new TextView(getActivity().getBaseContext());
				tv2.setPadding(10, 20, 20, 20);
				tv2.setTextColor(Color.parseColor("#0000FF"));
				tv2.setGravity(Gravity.LEFT);  			
				tv2.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),TableRow.LayoutParams.WRAP_CONTENT));
				tv2.setTextSize(intsmallfont);
				tv2.setText("* SEGMENT . "+BKASGMT+" - "+DLVSGMT);
				TableRow.LayoutParams params2 = (TableRow.LayoutParams) tv1.getLayoutParams();
				params2.span = 4;
				tv2.setLayoutParams(params2);
				trdtl1.addView(tv2);
	  			TBLDET.addView(trdtl1);  			        			
	  			
	    		
			    TableRow trto = new TableRow(getActivity().getBaseContext());
				trto.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(),TableLayout.LayoutParams.WRAP_CONTENT));
				trto.setPadding(10, 0, 10, 0);
				trto.setGravity(Gravity.CENTER_VERTICAL);

				TextView to = new TextView(getActivity().getBaseContext());
				to.setPadding(10, 5,20, 5);
				to.setTextColor(Color.parseColor("#000000"));
				to.setGravity(Gravity.LEFT);  			
				to.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),TableRow.LayoutParams.WRAP_CONTENT));
				to.setTextSize(intHeaderfont);
				to.setText("FROM - TO : "+ FCITY+" - "+TCITY);
				TableRow.LayoutParams params = (TableRow.LayoutParams) to.getLayoutParams();
				params.span = 4;
				to.setLayoutParams(params);
				trto.addView(to);
	  			TBLDET.addView(trto);
	
	  			// Must be set before sendRequestText, because the pre-send callback reads it when
	  			// it builds the dialog.
	  			progressMessage="Loading Card Rate Details...";
	    		
	            String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-AcParty.aspx"; 
	           		 Map<String, String> params3 = new HashMap<String, String>();
	           		 
	           		 //Pass the parameter, which action to be performed
	           		 params3.put("App", "AcParty");
	           		 // Sends all seven fields of the tapped record back, under CASE CITYCARDRATE.
	           		 params3.put("CASE", "CITYCARDRATE");  
	           		 params3.put("FCITY", FCITY);
	           		 params3.put("TCITY", TCITY);
	           		 params3.put("RATE", RATE);
	           		 params3.put("WRATE", WRATE);
	           		 params3.put("EXRATE", EXRATE);
	           		params3.put("BKSGMT", BKASGMT);
	           		params3.put("DLSGMT", DLVSGMT);
	           		 
	           		 params3.put("EMPID", GF.getEmpId().toString());
	           		 params3.put("IMEINO", GF.getIMEINo().toString());
	           		 params3.put("ABC", String.valueOf(Math.random()));
	           		 WatchVolleyResponse.with(getActivity())
	           		 .toUrl(url)
	           		 .withParams(params3)
	           		 .setCallBackText(new WatchVolleyResponse.ResponseText() {
	           		 public void preSendndRequestText() {
	           		 progressDialog = new ProgressDialog(getActivity());
	           	     progressDialog.setIndeterminate(true);
	           	     progressDialog.setCancelable(false);
	           	     progressDialog.setIcon(R.drawable.digitalvrl);
	           	     progressDialog.setTitle(R.string.app_name);
	           	     progressDialog.setMessage(progressMessage);
	           	     progressDialog.show();
	                   }
	                   public void onServerRespondsWithSuccess(MResultText result)  
	               {
 	                     //Remove html Part from the String
	           		ReturnValue = result.getResponseText();
	           		String Response = ReturnValue;
					String[] TransactInfo={""};
					int delimeter = Response.indexOf("<!DOCTYPE");
					 if (delimeter>0) {
	            		Response = Response.substring(0,delimeter);
					 }	 
					 
					Response = Response.replace("\r\n\r\n", "");

		           	// A leading '#' marks a server message. Here it shows in an alert dialog
		           	// instead of a toast, and no rows are added.
		           	if (Response.startsWith("#")) 
		           	{
	            		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      				  builder.setMessage(Response)
      				  .setTitle("Info")
      				  .setCancelable(false)
      				  .setIcon(R.drawable.digitalvrl)
      				  
      				  .setPositiveButton("OK",
      				    new DialogInterface.OnClickListener() {
      				     public void onClick(DialogInterface dialog, int id) {
      				    	 dialog.cancel();
      				     }
      				    });
	   				  AlertDialog alert = builder.create();
	   				  alert.show();		           		
		           	}
		           	else
		           	{   
		           		
		           		int i=0;

		           		try
		           		{
		           			while (Response.length()>0 )
							{ 	
								//Take the line up to the next '~'
								int tildeIndex = Response.indexOf("~");

								
								// Same '~' and comma record format as the main list, but here the
								// number of fields per record is not fixed.
								TransactInfo = Response.substring(0,tildeIndex).split(",");
	
					    		// The record's own length sets the number of cells, and i lets the
					    		// first record be styled as a header.
					    		addDetailPopupRowToTable(TransactInfo,TransactInfo.length,i);

								//Remove the first line from the string
								Response= Response.substring(tildeIndex+1);
								i++;
							}

		           		}
		           		catch (Exception e) 
		           		{
		           			Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
		           		}

		           	}
	           	
		           // Checks that the dialog is still showing before dismissing it.
		           if(progressDialog.isShowing()){
		           progressDialog.dismiss();
		           	}
	           }
	           
	           @Override
	           public void onExceptionOccured(Exception e) {
	           	// The null check covers an error raised before the pre-send callback created a
	           	// dialog.
	           	if(progressDialog != null && progressDialog.isShowing()){
	           	progressDialog.dismiss();
	           	}
	           }
	           }).createRequet().sendRequestText();   

	            // Attached only after the request call returns, so an exception earlier in the
	            // method leaves the button without a listener.
	            cancelButton.setOnClickListener(cancel_button_click_listener);

	        } catch (Exception e) {
	        e.printStackTrace();
	        }
	    }

	    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {

	        public void onClick(View v) {
	            // Closes whichever popup pw holds at the time of the tap.
	            pw.dismiss();
	        }
	    };
	    
	    
	    /**
	     * Adds one row to TBLDET with a cell for each of Job's first ColumnCount entries, starting
	     * at index 0. RowCount 0 is drawn as a header: dark background and white text, with no
	     * striping.
	     */
	    public void addDetailPopupRowToTable(String[] Job,int ColumnCount,int RowCount)
	    {
	    	// Inflate your row "template" and fill out the fields.
	    	final float densityMultiplier = getResources().getDisplayMetrics().density;  
	    	int intsmallfont =(int) (getResources().getDimension(R.dimen.Text_SmallFont)/densityMultiplier);
	    	LayoutInflater inflater2 = (LayoutInflater)getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
	        View rowView = inflater2.inflate(R.layout.rowview, null);
	    	TableRow tr = (TableRow)rowView.findViewById(R.id.rowdefault);
	    	// Uses pw's width, so a popup must have been built first.
	    	tr.setLayoutParams(new TableRow.LayoutParams(pw.getWidth(),TableRow.LayoutParams.WRAP_CONTENT));

	    	for(int i = 0; i <ColumnCount; i++)
	    	{    
	    		LayoutInflater inflater1 = (LayoutInflater)getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
	    		View vi = inflater1.inflate(R.layout.txtview, null);
	    		final TextView tv = (TextView)vi.findViewById(R.id.txtdefault);

	     		tv.setPadding(10, 10, 20, 10);
	     		if (RowCount==0) 
	     		{
	     			tv.setBackgroundColor(Color.parseColor("#363636"));
	     			tv.setTextColor(Color.parseColor("#FFFFFF"));
				}
	     		else
	     		{
	     			tv.setTextColor(Color.parseColor("#363636"));
	     		}
	     		
	     		tv.setGravity(Gravity.LEFT);

	    		// Data rows shade the even columns (0, 2, 4 and so on) light green; the header row
	    		// keeps its dark background.
	    		if(i%2 ==0 && RowCount !=0)
	    		{   
	    			tv.setBackgroundColor(Color.parseColor("#e9faea"));
	    		}

	    		tv.setTextSize(intsmallfont); 
	    		tv.setText(Job[i].toString());
	    		tr.addView(vi);
	          }             

	    	   tr.setPadding(10, 10, 10, 10);
	    	   // The row is added to the TBLDET of the most recently built popup.
	    	   TBLDET.addView(tr);

	     }

	}
