/*
 * Shows workshop halting data in two levels, both fetched from the server page MobileApp-Job.aspx.
 * onActivityCreated posts an ALL_WORKSHOP_HALTING request, clears TBLWORKSHOPHALT and passes each
 * ~-terminated, comma-separated record to addDetailRowToTable, and the first record becomes a dark
 * header row. Tapping the second cell of a row calls initiatePopupWindow with that row's first
 * field. That method opens a popup, posts a WORKSHOP_HALTING request for that workshop and fills
 * TBLDET through addPopupRowToTable. Both requests share the progressDialog and ProgressMessage
 * fields, and the cancel listener dismisses whichever popup pw holds, which is the one from the
 * latest initiatePopupWindow call.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import java.util.HashMap;
import java.util.Map;

public class Job_WorkshopHalting extends Fragment {
	GlobalFunctions GF;
	/**
	 * ProgressMessage is assigned just before each request and read in preSendndRequestText, so
	 * the dialog shows the text of the request being sent. ReturnValue holds the popup response
	 * while its records are cut off one by one.
	 */
	String ProgressMessage,ReturnValue;
	ProgressDialog progressDialog;
	/**
	 * Reassigned on every initiatePopupWindow call; cancel_button_click_listener dismisses
	 * whatever popup it currently refers to.
	 */
	PopupWindow pw;
	TableLayout TBLWORKSHOPHALT; 
	/**
	 * Detail table inside the current popup, looked up again on each popup; addPopupRowToTable
	 * appends to it.
	 */
	TableLayout TBLDET;
	/**
	 * One listener is shared by every popup's cancel button; it is attached at the end of
	 * initiatePopupWindow, after pw has been assigned.
	 */
	private  View.OnClickListener cancel_button_click_listener = new  View.OnClickListener() {
        public void onClick(View v) {
		    	pw.dismiss();
            }
        };
        
	 	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	    {
	        // attachToRoot is false because the fragment framework adds the returned view to the
	        // container itself.
	        View rootView  = inflater.inflate(R.layout.job_workshophalting,container,false);
	        return rootView;
	    }
	 	
	    public void onActivityCreated(Bundle savedInstanceState)
	    {
	    	super.onActivityCreated(savedInstanceState);
	    	// Looked up through the activity's view hierarchy, which includes this fragment's
	    	// inflated layout by the time onActivityCreated runs.
	    	TBLWORKSHOPHALT = (TableLayout)getActivity().findViewById(R.id.TBLWORKSHOPHALT);
	    	// The application object doubles as GlobalFunctions and supplies the server address
	    	// parts, the employee id and the IMEI sent with every request.
	    	GF = (GlobalFunctions)getActivity().getApplicationContext();
			// Replaces the thread policy on the current thread with one that permits all
			// operations.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			// Built by plain concatenation: Serverhttp + ServerIp + "/" + ServerPrefix +
			// "/Accounts/MobileApp-Job.aspx"; the popup request builds the same URL.
			String URL = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
	    	ProgressMessage = "pl wait..... Loading.";

	    	Map<String,String> params = new HashMap<String,String>();	   
			params.put("App","JobShop");
			// CASE picks the server-side query; here the list of all halting workshops.
			params.put("CASE", "ALL_WORKSHOP_HALTING");
			params.put("EMPID", GF.getEmpId().toString());
			params.put("IMEINO", GF.getIMEINo().toString());
			// A random number sent as text, so no two requests carry identical parameters.
			params.put("ABC",""+ Math.random());

			// Builder chain: preSendndRequestText runs before sending and
			// onServerRespondsWithSuccess receives the response text; onExceptionOccured has an
			// empty body.
			WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
				//Before Requet Call
				@Override
				public void preSendndRequestText() {
					// A new non-cancelable dialog is created per request and stored in the shared
					// field, which the success callback later dismisses.
					progressDialog = new ProgressDialog(getActivity());
					progressDialog.setIndeterminate(true);
					progressDialog.setCancelable(false);
					progressDialog.setIcon(R.drawable.digitalvrl);
					progressDialog.setTitle(R.string.app_name);
					progressDialog.setMessage(ProgressMessage);
					progressDialog.show();
				}
				//After Request Call
				@Override
				public void onServerRespondsWithSuccess(MResultText resp) {
					String Result = resp.getResponseText();
					// Text from "<!DOCTYPE" onward is dropped, e.g. "A,1~<!DOCTYPE html>" becomes
					// "A,1~"; since the test is N>0, a response that starts with "<!DOCTYPE" is
					// kept whole.
					int N = Result.indexOf("<!DOCTYPE");
					if(N>0) { Result = Result.substring(0,N); }
					Result = Result.replace("\r\n\r\n", "");

					// Every existing row is removed, always at index 0, because the header is
					// rebuilt from the first record of the new response.
					while(TBLWORKSHOPHALT.getChildCount() >= 1)
					{
						TableRow row = (TableRow)TBLWORKSHOPHALT.getChildAt(0);
						TBLWORKSHOPHALT.removeView( row ); 
					}
					// A leading "#" marks a server message, which is shown as a toast instead of
					// being parsed as rows.
					if (Result.startsWith("#")) {
						Toast.makeText(getActivity(), Result, Toast.LENGTH_LONG).show();
					}
					else if (Result.startsWith("#")) {
						AlertDialogManager alert1 = new AlertDialogManager();
						alert1.showAlertDialog(getActivity(), "Info", Result, true);
					}
					else {
						try {
							String[] prId = { "" };
							int Procountwrkshop=0;
							// Trace for "WS,5~A,2~": N=4 gives ["WS","5"] as row 0 (header); the
							// rest "A,2~" gives row 1; the empty remainder ends the loop. A
							// remainder without "~" makes N=-1, substring throws, and the catch
							// shows the message while rows already added stay.
							while(Result.length()>0){
								N = Result.indexOf("~");
								String[] TmpRec = Result.substring(0,N).split(",");
								// The column count is taken per record, and split drops trailing
								// empty strings, so "A,B,," yields 2 columns.
								int columnCount = TmpRec.length;
								addDetailRowToTable(TmpRec,columnCount,Procountwrkshop);
								Procountwrkshop=Procountwrkshop+1;
								Result  = Result.substring(N+1);
							}
						} 
						catch (Exception ex) {
							Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
						}
					}
					// The dialog is dismissed only on this success path, after parsing has
					// finished or failed.
					if (progressDialog.isShowing()) { progressDialog.dismiss(); }
				}
				//Exception Request Call
				@Override
				public void onExceptionOccured(Exception e) {
				}
			}).createRequet().sendRequestText();

	    }

	    //For Dynamic Add Rows in Table
	 public void addDetailRowToTable(final String[] Job, int columnCount,int rowcount){
			String IsNullString = "";
			int i = 0,vcolor;
		    // Converts the pixel dimension back to dp, e.g. 24px at density 1.5 gives 16, which is
		    // truncated to int and passed to setTextSize as sp.
		    float fp = getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density;
		    int FontSize_Header = (int)fp;
		    fp = getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density;
		    int FontSize_SmallFont = (int)fp;
		    // Only the rowdefault TableRow inside the inflated rowview layout is filled and added
		    // to the table.
		    View row =  ((LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE )).inflate(R.layout.rowview, null);

		    TableRow DynamicRow=(TableRow) row.findViewById(R.id.rowdefault);
			// Cells are reordered: cell 0 shows Job[0], cell 1 shows the last field Job[columnCount-1],
			// cells 2..columnCount-1 show Job[1]..Job[columnCount-2]. For fields a,b,c,d the row reads a,d,b,c.
			while (i <= columnCount-1) {
		    	 LayoutInflater vi = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				 View viewtxt = vi.inflate(R.layout.txtview, null);
				 TextView txtdefault = (TextView)viewtxt.findViewById(R.id.txtdefault);
				 txtdefault.setPadding(10, 10, 20, 10);
				 txtdefault.setTextColor(Color.parseColor("#363636"));
				 txtdefault.setGravity(Gravity.LEFT); 
				 vcolor=0;
				 // Even columns (0, 2, 4, ...) get a light green stripe, and odd columns keep the
				 // layout's background.
				 vcolor =( i% 2);
				 if ((vcolor==0)) {
			    	      txtdefault.setBackgroundColor(Color.parseColor("#e9faea"));
				 }
				 // Runs after the stripe, so the header record is white on dark in every column.
				 if ((rowcount == 0 )) {
					 txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
					 txtdefault.setBackgroundColor(Color.parseColor("#363636"));
				 }

				 // Column 0 and the header use the small font, left aligned; the other data cells
				 // use the header font, centred.
				 if ((i==0) || (rowcount == 0 ) ) {
					    txtdefault.setTextSize(FontSize_SmallFont);
				 }
				 else {
					 txtdefault.setTextSize(FontSize_Header); 
					 txtdefault.setGravity(Gravity.CENTER); 
				 }
				 
				 // Cell 1 also gets a tap listener that opens the popup for Job[0]. The header row
				 // gets one too, so tapping it opens a popup for the header's first field. With a
				 // single field, i never reaches 1 and no listener is added.
				 if ((i==1)) {
					 txtdefault.setText(Job[columnCount-1].toString());
					 txtdefault.setOnClickListener(new View.OnClickListener() {    

					        public void onClick(View v) {
					        	String workshop = Job[0].toString();
					        	initiatePopupWindow(workshop);
					        }

					    });									
				 }
				 	else if (i>1)
				 		txtdefault.setText(Job[i-1].toString());
				 	else 
			    	txtdefault.setText(IsNullString + Job[i].toString());
				 	DynamicRow.addView(viewtxt);
			    	i = i + 1;
		        }
			
		    // Rows are appended in record order, so the header stays first.
		    TBLWORKSHOPHALT.addView(DynamicRow);
	}
	 
	 	 @Override
	     public void onResume(){
	         super.onResume();
	         // Locks the activity to portrait while this fragment is resumed; onPause hands
	         // orientation back to the sensor.
	         getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); }
	     @Override
	     public void onPause(){
	         super.onPause();
	         getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	     }
	     
	   //Function for PopupWindow Creation 
	     	private void initiatePopupWindow(String workshop) 
	     	{
	     		try {
	     			LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	     			final View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
	     			// Size is screen width minus 50 and height minus 200 pixels, e.g. 1080x1920
	     			// gives 1030x1720.
	     			pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
	     			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
	     			TextView TXTMESSAGE = (TextView) layout.findViewById(R.id.txtMessage);
	     			TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
	     			// The message view is hidden, so the popup shows only the title row, the
	     			// detail table and the cancel button.
	     			TXTMESSAGE.setVisibility(View.GONE);
	     			Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);
	     			float fp = getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density;
	     			int FontSize_Header = (int)fp;
	     			fp = getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density;
			    	int FontSize_SmallFont = (int)fp;
			    	float scale = getResources().getDisplayMetrics().density;
			    	
			    	// Title row holding the workshop name, added before any detail rows so it
			    	// stays on top.
			    	TableRow tableRow = new TableRow(getActivity().getBaseContext());  
			    	TableLayout.LayoutParams rtble = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
	                        TableLayout.LayoutParams.WRAP_CONTENT);
			    	tableRow.setLayoutParams(rtble);
			    	tableRow.setPadding(10, 0, 10, 0);
			    	tableRow.setGravity(Gravity.CENTER_VERTICAL);
	    			TextView recordCell  = new TextView(getActivity().getBaseContext()); 
	    			recordCell.setPadding(10, 20, 20, 20);
	    			recordCell.setTextColor(Color.parseColor("#0000FF"));
	    			recordCell.setGravity(Gravity.LEFT); 
	    			recordCell.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
	    			recordCell.setTextSize(FontSize_Header);
	    			recordCell.setText(workshop);
					TableRow.LayoutParams params = (TableRow.LayoutParams) recordCell.getLayoutParams();
					// A span of 10 lets the title stretch across the seven detail columns instead
					// of widening the first one.
					params.span = 10;
					recordCell.setLayoutParams(params);
					tableRow.addView(recordCell);
	    			TBLDET.addView(tableRow);
			        // Set before the request so preSendndRequestText shows, for example, "Loading
			        // W1 Halting Details...".
			        ProgressMessage = "Loading "+workshop+" Halting Details...";

			        String URL = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
					Map<String,String> params1 = new HashMap<String,String>();
					params1.put("App","JobShop");
					params1.put("CASE", "WORKSHOP_HALTING");
					// The workshop value is the first field of the tapped row in the main table.
					params1.put("WORKSHOP", workshop);
					params1.put("EMPID", GF.getEmpId().toString());
					params1.put("IMEINO", GF.getIMEINo().toString());
					params1.put("ABC",""+ Math.random());

					WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params1).setCallBackText(new WatchVolleyResponse.ResponseText() {
						//Before Requet Call
						@Override
						public void preSendndRequestText() {
							progressDialog = new ProgressDialog(getActivity());
							progressDialog.setIndeterminate(true);
							progressDialog.setCancelable(false);
							progressDialog.setIcon(R.drawable.digitalvrl);
							progressDialog.setTitle(R.string.app_name);
							progressDialog.setMessage(ProgressMessage);
							progressDialog.show();
						}
						//After Request Call
						@Override
						public void onServerRespondsWithSuccess(MResultText resp) {
							ReturnValue = resp.getResponseText();
							int N = ReturnValue.indexOf("<!DOCTYPE");
							if(N>0) { ReturnValue = ReturnValue.substring(0,N); }
							ReturnValue = ReturnValue.replace("\r\n\r\n", "");
							// Here a leading "#" message is shown in an alert dialog rather than a
							// toast.
							if (ReturnValue.startsWith("#")) {
								AlertDialogManager alert1 = new AlertDialogManager();
								alert1.showAlertDialog(getActivity(), "Info", ReturnValue, true);
							}
							else if (ReturnValue.startsWith("#")) {
								AlertDialogManager alert1 = new AlertDialogManager();
								alert1.showAlertDialog(getActivity(), "Info", ReturnValue, true);
							}
							else {
								try {
									String[] prId = { "" };
									int Procountpopup=0;
									while(ReturnValue.length()>0){
										 N = ReturnValue.indexOf("~");
										String[] RecDetail0 = ReturnValue.substring(0,N).split(",");

										// The column count is fixed at 7: extra fields are
										// ignored, and a record with fewer than 7 fields makes
										// Job[i] throw inside addPopupRowToTable, which the catch
										// reports as a toast. The first record becomes the popup's
										// header row.
										addPopupRowToTable(RecDetail0,7,Procountpopup);
										Procountpopup=Procountpopup+1;

										ReturnValue  = ReturnValue.substring(N+1);
									}
								} catch (Exception ex) {
									Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
								}
							}
							if (progressDialog.isShowing()) { progressDialog.dismiss(); }

						}
						//Exception Request Call
						@Override
						public void onExceptionOccured(Exception e) {
						}
					}).createRequet().sendRequestText();
			    	// The cancel button is wired after the popup and its request are set up;
			    	// tapping it dismisses pw.
			    	cancel_button.setOnClickListener(cancel_button_click_listener);
	     		} catch (Exception e) {
	     			// Any failure while building the popup is only printed to the stack trace.
	     			e.printStackTrace();
	     		}
	     			
	     	}
	     	
	     	/**
	     	 * Builds one popup row from the first columnCount fields; count 0 is the dark header, later rows
	     	 * get even-column stripes.
	     	 */
	     	public void addPopupRowToTable(final String[] Job, int columnCount,int count){
				int i = 0,vcolor = 0;
				String IsNullString = "";
			    // Unlike the main table, every popup cell uses the small font.
			    float fp = getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density;
		    	int FontSize_SmallFont = (int)fp;

		    	View row =  ((LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE )).inflate(R.layout.rowview, null);
			    TableRow DynamicRow=(TableRow) row.findViewById(R.id.rowdefault);

				while (i <= columnCount-1) {
			    	 LayoutInflater vi = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					 View viewtxt = vi.inflate(R.layout.txtview, null);
					 TextView txtdefault = (TextView)viewtxt.findViewById(R.id.txtdefault);
					 txtdefault.setPadding(10, 10, 20, 10);
					 // The row background is set inside the cell loop, with the same value on
					 // every pass. Header cells are white text on dark, while data cells get dark
					 // text on a white row with even-column stripes.
					 if(count==0){
						 DynamicRow.setBackgroundColor(Color.parseColor("#363636"));
						 txtdefault.setTextColor(Color.parseColor("#FFFFFF"));
					 }
					 else{
						 DynamicRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
						 txtdefault.setTextColor(Color.parseColor("#363636"));

					 
					 vcolor = i% 2;
					 if (vcolor==0) {
				    	     txtdefault.setBackgroundColor(Color.parseColor("#e9faea"));
					}
					 }
					 txtdefault.setGravity(Gravity.LEFT); 
					 txtdefault.setTextSize(FontSize_SmallFont);
					 // Reads Job[0] to Job[columnCount-1], so Job must hold at least columnCount
					 // entries.
					 txtdefault.setText(IsNullString + Job[i].toString());
					 DynamicRow.addView(viewtxt);
				    	i = i + 1;
			        }
				
				// Each row is appended to the TBLDET of the popup opened most recently.
				TBLDET.addView(DynamicRow);
		}


}
