/*
 * Collects and sends a request to move an empty vehicle to another branch, through three server
 * calls and a local lookup. Once the activity exists, onActivityCreated binds the views and fills
 * branch suggestions from a local comma-separated list. Leaving the search box looks up vehicles
 * by partial number and either fills the number or shows a pick list. The details button fetches
 * the make and the values for edtinat and edtintm, the vehicle-details button opens a popup table
 * of earlier entries, and the send button posts the request. All callbacks share and overwrite
 * ReturnValue, progressDialog and progressMessage, and sending needs the make filled, so a
 * successful details lookup must come first.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoveEmptyVehicle_Request extends Fragment {
	/**
	 * Container for the vehicle pick-list popup; a new one is built on each lookup that returns
	 * several matches.
	 */
	LinearLayout llyout;
	TextView txtEmpName;
	EditText edtVehNo;
	AutoCompleteTextView txtvehno;
	AutoCompleteTextView txtBranch;
	EditText edtdist;
	TextView edtinat,edtintm;
	EditText edtReason;
	Button btnDetails,btnVehicleDetails;
	SQLiteDatabase db;
	GlobalFunctions GF;
	ProgressDialog progressDialog;
	/**
	 * Set just before each request and read when preSendndRequestText builds the progress dialog,
	 * so it must be assigned before sendRequestText is called.
	 */
	String progressMessage = "";
	/**
	 * Shared by the local lookups and every server reply; each call overwrites it, so its value
	 * must be used before the next call starts.
	 */
	String ReturnValue = "";
	String[] Arr;
	TextView txtVehMake;
	Button btnSendRequest;
	PopupWindow popwindow,pw;
	ListView lstvw;
	/**
	 * Holds the raw "~"-separated match list and is consumed from the front while the pick list is
	 * built, ending empty.
	 */
	String strVehicles="";
	TableLayout TBLDET;
	/**
	 * Helper that supplies the branch list, the vehicle number lookup and the detail rows of the
	 * history table.
	 */
	RepetativeClass EmptyVehicle = new RepetativeClass();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated without attaching it; its child views are looked up later in
		// onActivityCreated.
		View v =inflater.inflate(R.layout.rep_move_emptyvehicle, container, false);
		return v;
		
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Views are found through getActivity(), which works here because this runs after
		// onCreateView has returned the inflated layout.
		txtEmpName=(TextView)getActivity().findViewById(R.id.txtEmpName);		
		edtVehNo=(EditText)getActivity().findViewById(R.id.edtvehsearch);
		txtvehno=(AutoCompleteTextView)getActivity().findViewById(R.id.edtvehno);
		txtVehMake = (TextView)getActivity().findViewById(R.id.txtVehMake);
		btnDetails = (Button)getActivity().findViewById(R.id.btnDetails);
		edtinat = (TextView)getActivity().findViewById(R.id.edtinat);
		edtintm = (TextView)getActivity().findViewById(R.id.edtintm);
		txtBranch= (AutoCompleteTextView)getActivity().findViewById(R.id.txtBranch);
		edtdist = (EditText)getActivity().findViewById(R.id.edtdist);
		edtReason = (EditText)getActivity().findViewById(R.id.edtReason);
		btnSendRequest= (Button)getActivity().findViewById(R.id.btnSendRequest);
		btnVehicleDetails= (Button)getActivity().findViewById(R.id.btnVehicleDetails);
		// The application object carries the server address parts, employee id, IMEI and screen
		// size used throughout this fragment.
		GF = (GlobalFunctions) getActivity().getApplicationContext();
		
		txtEmpName.setText(GF.getEmpName().toString());
		
		ReturnValue = EmptyVehicle.ALLBKGBranch(getActivity());
		// An empty branch list splits into a single empty element, so Arr[0] equal to "" is the
		// no-branches case that shows the toast.
		Arr = ReturnValue.split(",");
		if (Arr[0].equals(""))
		{
		Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
		}
		else
		{
			List<String> list = Arrays.asList(Arr);
		
											
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
												android.R.layout.simple_list_item_1, android.R.id.text1, list);
			
			txtBranch.setAdapter(adapter);
			// AutoCompleteTextView treats a threshold of zero or less as one, so suggestions
			// appear after the first typed character.
			txtBranch.setThreshold(0);
			
			Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
		}
		
		// The lookup runs only when the search box loses focus and holds at least two characters.
		edtVehNo.setOnFocusChangeListener(new OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (edtVehNo.getText().length() >= 2)
				{
					if (!hasFocus)
					{
						// Clears any earlier selection so a stale number is not left when the new
						// lookup finds nothing.
						txtvehno.setText("");
						ReturnValue = EmptyVehicle.getvehno(edtVehNo.getText().toString(),getActivity());
						Arr = ReturnValue.split(",");			
						// The lookup reply is comma-separated: a second element longer than five
						// characters is taken as a list of several matches and shown for picking,
						// otherwise the first element is the single vehicle number.
						if(Arr[1].toString().length()>5){
							strVehicles = Arr[1].toString();
							String entry;
							int tildeIndex,dollarIndex;
							lstvw=new ListView(getActivity());
							List<String> list = new ArrayList<String>();
							list.clear();
							popwindow = new PopupWindow(llyout, GF.getScreenwidth()-100, GF.getScreenHeight()-100, true);
							llyout=new LinearLayout(getActivity());
							// entries are "~"-terminated, each "vehicle$description"
							while (strVehicles.length() > 0)
							{
								tildeIndex = strVehicles.indexOf("~");
								entry = strVehicles.substring(0, tildeIndex);										
								dollarIndex = entry.indexOf("$");
								// Each entry is prepended, so the list shows matches in reverse
								// order; for example "A$x~B$y~" gives "B -y" then "A -x".
								list.add( 0,entry.substring(0, dollarIndex) + " -" + entry.substring(dollarIndex + 1));
								// The loop ends only when the string is used up, so the list must
								// end with "~" for the last entry to be read.
								strVehicles = strVehicles.substring(tildeIndex + 1);											
							}
							lstvw.setAdapter(new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem,list));			
							lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
							lstvw.setHeaderDividersEnabled(true);
							lstvw.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent, final View view,
										int position, long id) {											
									String Item_Data = lstvw.getItemAtPosition(position).toString();
									// The text before the last " -" is kept as the vehicle number,
									// e.g. "KA-01-AB-1234 -57" gives "KA-01-AB-1234", so hyphens
									// inside the number are kept.
									int sep = Item_Data.lastIndexOf(" -");
									txtvehno.setText(Item_Data.substring(0, sep).trim());
									popwindow.dismiss();
								}

							});
							float fontSize = getResources().getDimension(R.dimen.Text_HeaderFont);
							float density = getResources().getDisplayMetrics().density;								
							// Converts the pixel dimension back to a density-free number for
							// setTextSize, which takes sp; for example 36 px at density 2.0 gives
							// 18.
							int finalsize = (int)(fontSize / density);
							llyout.setLayoutParams(new LinearLayout.LayoutParams(GF.getScreenwidth(), GF.getScreenHeight()));
							llyout.setOrientation(LinearLayout.VERTICAL);
							TextView tvtitle = new TextView(getActivity());
							tvtitle.setText("SELECT VEHICLE");
							tvtitle.setTextSize(finalsize);
							tvtitle.setPadding(20, 20, 10, 20);
							tvtitle.setTypeface(null, Typeface.BOLD);
							tvtitle.setBackgroundColor(Color.parseColor("#ffffff"));
		
							TextView lineView = new TextView(getActivity());
							lineView.setBackgroundColor(Color.parseColor("#001a09"));
							lineView.setTextSize(finalsize);
							lineView.setPadding(20, 20, 10, 20);							
							// A two-pixel-high coloured view acts as the divider under the title.
							lineView.setLayoutParams(new LinearLayout.LayoutParams(llyout.getWidth(), 2));
							llyout.addView(tvtitle);
							llyout.addView(lineView);
							llyout.addView(lstvw);
							popwindow.setContentView(llyout);
							// The popup is placed in the centre of the window that holds txtvehno,
							// shifted by 10 pixels each way.
							popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
						}else{
							txtvehno.setText(Arr[0].toString());
						}
						
					}
				}
				
				
			}
		});
		
		
			btnVehicleDetails.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// History is fetched only when the vehicle number has more than two
					// characters.
					if (txtvehno.getText().length() > 2)
					{
						
						LoadVehicleDetails();					
					}
				
				}
			});
			
			btnDetails.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (txtvehno.getText().length() > 2)
					{
						// All three server calls use this same endpoint; the CASE parameter
						// chooses the operation.
						String sfile = GF.Serverhttp + GF.ServerIp + "/"+ GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";
						progressMessage ="pl wait..... Loading.";
						
						Map<String, String> params = new HashMap<String, String>();
						params.put("App", "JobShop");
			
						params.put("CASE", "EMPTY_VEHDETAILS");
						params.put("VEHNO", txtvehno.getText().toString());	
						params.put("EMPID",GF.getEmpId().toString());			
						
						params.put("IMEINO", GF.getIMEINo().toString());
						// Adds a random number so each request carries a different value.
						params.put("ABC", String.valueOf(Math.random()));
					
						WatchVolleyResponse.with(getActivity()).toUrl(sfile).withParams(params).setCallBackText(new ResponseText() {
						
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
						public void onServerRespondsWithSuccess(MResultText response) {
							if (progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
							
							int spos = -1;
							
							ReturnValue = response.getResponseText();
							// Any HTML page text starting at "<!DOCTYPE" is dropped from the
							// reply; a reply that starts with it at position 0 is left as it is.
							spos = ReturnValue.indexOf("<!DOCTYPE");
							
							if (spos>0)
							{
								ReturnValue = ReturnValue.substring(0, spos);
							}
							ReturnValue = ReturnValue.replace("\r\n\r\n", "");
													
							// A reply starting with "#" is an error; clearing the make also blocks
							// sending, since the send button requires txtVehMake to be filled.
							if (ReturnValue.startsWith("#")){
								
								AlertDialogManager alert = new AlertDialogManager();
			                    alert.showAlertDialog(getActivity(), "Info",ReturnValue, true);
								txtVehMake.setText("");
								edtinat.setText("");
								edtintm.setText("");										
							}
							else
							{
								// A success reply is comma-separated: element 1 is the make,
								// element 3 goes to edtinat and element 2 to edtintm, while
								// element 0 is not used; for "a,b,c,d" the fields get b, d and c.
								String[] strvals = ReturnValue.split(",");
								txtVehMake.setText(strvals[1].toString());
								edtinat.setText(strvals[3].toString());
								edtintm.setText(strvals[2].toString());								
							}
							
							InputMethodManager inputManager = (InputMethodManager)									
												 getActivity().getSystemService(Context.INPUT_METHOD_SERVICE); 

							// Hides the keyboard opened for the vehicle number field.
							inputManager.hideSoftInputFromWindow(txtvehno.getWindowToken(), 0);	
							}
						
						@Override
						public void onExceptionOccured(Exception exception) {
							// Request failures are only logged.
							Log.e("ERROR", String.valueOf(exception.getMessage()));

						}
					}).createRequet().sendRequestText();
					}
				}
			});
		
			btnSendRequest.setOnClickListener(new OnClickListener() {
			
				@Override
				public void onClick(View v) {
					// The nested checks are the send preconditions: branch, employee name, make,
					// reason, employee id, distance and edtinat must all be non-empty, and if any
					// is empty the click does nothing and shows no message.
					if (txtBranch.getText().length() > 0)
					{
						if (txtEmpName.getText().length()> 0)
						{
							if (txtVehMake.getText().length() > 0)
							{
								if(edtReason.getText().length() > 0)
								{
									if(GF.getEmpId().length() > 0)
									{
										if(edtdist.getText().length() > 0)
										{
											if(edtinat.getText().length() > 0)							
											{
												String sfile = GF.Serverhttp + GF.ServerIp + "/"+ GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";
												// The progress text is set here, before the request,
												// because preSendndRequestText reads it when the
												// dialog is shown.
												progressMessage ="pl wait..... Sending Request.";
												
												Map<String, String> params = new HashMap<String, String>();
												
												params.put("App", "JobShop");
												
												params.put("CASE", "EMPTY_VEHICLE_LOG_SAVE");
												// The vehicle number is sent as shown in txtvehno,
												// whether it was typed, filled from a single match
												// or picked from the list.
												params.put("VEHNO", txtvehno.getText().toString());
												params.put("INAT", edtinat.getText().toString());
												params.put("INTM", edtintm.getText().toString());
												// Branch suggestions are expected as "name-code",
												// and only the part after the first "-" is sent,
												// e.g. "CITY-12" sends "12". Typed text with no "-"
												// is not sent.
												String[] branchParts = txtBranch.getText().toString().split("-");
												if (branchParts.length < 2) {
													Toast.makeText(getActivity(), "Select a branch from the list", Toast.LENGTH_LONG).show();
													return;
												}
												params.put("TOBRANCH", branchParts[1].toString());
												params.put("DISTANCE", edtdist.getText().toString());
												params.put("REASON", edtReason.getText().toString());
												params.put("EMPID",GF.getEmpId().toString());				
												
												params.put("IMEINO", GF.getIMEINo().toString());
												// A fresh random value is added for this request as
												// well.
												params.put("ABC", String.valueOf(Math.random()));
												
												WatchVolleyResponse.with(getActivity()).toUrl(sfile).withParams(params).setCallBackText(new ResponseText() {
													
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
													public void onServerRespondsWithSuccess(MResultText response) {
														if (progressDialog.isShowing()) {
															progressDialog.dismiss();
														}
														
														int spos = -1;
														
														ReturnValue = response.getResponseText();
														spos = ReturnValue.indexOf("<!DOCTYPE");
														
														if (spos>0)
														{
															ReturnValue = ReturnValue.substring(0, spos);
														}
														ReturnValue = ReturnValue.replace("\r\n\r\n", "");
														
														// The server reply is shown to the user in both the
														// success and the error case.
														AlertDialogManager alert = new AlertDialogManager();
								                        alert.showAlertDialog(getActivity(), "Info",ReturnValue, true);
								                        // a leading "#" marks an error reply; clear the form only on success
								                        if (!ReturnValue.startsWith("#")){
								                        	txtvehno.setText("");
									                        txtVehMake.setText("");
									                        txtBranch.setText("");
									                        edtintm.setText("");
									                        edtinat.setText("");
									                        edtReason.setText("");
									                        edtdist.setText("");
									                        edtVehNo.setText("");
								                        }
								                        
													}
													
													// Failures of the save request are ignored here.
													@Override
													public void onExceptionOccured(Exception exception) {
														
													}
												}).createRequet().sendRequestText();
											}
										}
									}
								}
							}
							
						}
					}
				}
			});
		
	}
	
	/**
	 * Shows the history popup at once with a header row, then requests the approved entries for
	 * the vehicle and appends one table row for each entry when the reply arrives.
	 */
	@SuppressLint("CutPasteId")
	private void LoadVehicleDetails(){
		try {
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
			// The popup is 50 pixels narrower and 200 pixels shorter than the screen size kept in
			// GF.
			pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
			TextView txtMsg = (TextView) layout.findViewById(R.id.txtMessage);
	
			TBLDET = (TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
			// The message line is hidden, so the popup shows only the table.
			txtMsg.setVisibility(View.GONE);
			Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);
			
			float fontSize = getResources().getDimension(R.dimen.Text_HeaderFont);
			float density = getResources().getDisplayMetrics().density;
	
			float textsmall = getResources().getDimension(R.dimen.Text_SmallFont);
			density = getResources().getDisplayMetrics().density;
			// The small font is converted from pixels the same way as in the pick list title,
			// giving the size used for the header text.
			int smallfontsize = (int) (textsmall / density);
	
			TableRow rowheader1 = new TableRow(getActivity().getBaseContext());
			rowheader1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
			rowheader1.setPadding(10, 0, 10, 0);
			rowheader1.setGravity(Gravity.CENTER_VERTICAL);
			TextView txtheadname = new TextView(getActivity().getBaseContext());
			txtheadname.setPadding(10, 20, 20, 20);
			txtheadname.setTextColor(Color.parseColor("#0000FF"));
			txtheadname.setGravity(Gravity.LEFT);
			txtheadname.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
			txtheadname.setTextSize(smallfontsize);
			// The header names the vehicle whose history is being loaded.
			txtheadname.setText("* PREVIOUS 10 ENTRIES OF VEHNO. " + txtvehno.getText().toString());
			TableRow.LayoutParams params = (TableRow.LayoutParams) txtheadname.getLayoutParams();
			// Spanning ten columns lets the header stretch across the detail rows below it.
			params.span = 10;
			txtheadname.setLayoutParams(params);
			rowheader1.addView(txtheadname);
			TBLDET.addView(rowheader1);
			
			// Assigned before the request so the progress dialog names the vehicle being loaded.
			progressMessage="Loading " + txtvehno.getText().toString() +" Details...";
			
			String sfile = GF.Serverhttp + GF.ServerIp + "/"+ GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";
			Map<String, String> params1 = new HashMap<String, String>();
			params1.put("App", "JobShop");
			params1.put("CASE", "EMPTY_VEHICLE_APPROVEDDETAILS");
			
			
			params1.put("VEHNO", txtvehno.getText().toString());
			params1.put("EMPID",GF.getEmpId().toString());
			// Unlike the other two calls, this request sends no IMEI.
			params1.put("ABC", String.valueOf(Math.random()));
			
			WatchVolleyResponse.with(getActivity()).withParams(params1).toUrl(sfile).setCallBackText(new ResponseText() {
						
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
						public void onServerRespondsWithSuccess(
								MResultText response) {

							// The reply text is stored in the shared field before the dialog is
							// dismissed, then cleaned as in the other callbacks.
							ReturnValue = response.getResponseText();
							if (progressDialog.isShowing()) {
								progressDialog.dismiss();
	
							}
							int spos = -1;
	
							spos = ReturnValue.indexOf("<!DOCTYPE");
	
							if (spos > 0) {
	
								ReturnValue = ReturnValue.substring(0, spos);
	
							}	
							ReturnValue = ReturnValue.replace("\r\n\r\n", "");
	
							// Error replies are shown in a dialog that can be closed only with its
							// OK button, and the table keeps just its header.
							if (ReturnValue.startsWith("#")) {
								AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
								builder.setMessage(ReturnValue)
										.setTitle("Info")
										.setCancelable(false).setIcon(R.drawable.digitalvrl)
										.setPositiveButton("OK",new DialogInterface.OnClickListener() {
															@Override
															public void onClick(DialogInterface dialog,int id) {
																dialog.cancel();
															}
														});

								AlertDialog alert = builder.create();
								alert.show();
								
							} else {
	
								int intCounter = 0;

								try {

									String[] Arritems;
									// Each "~"-terminated entry is split on commas into cells, and
									// intCounter passes the zero-based entry index to the row
									// builder.
									while (ReturnValue.length() > 0) {
										int tildeIndex = ReturnValue.indexOf("~");
										String item = ReturnValue.substring(0,
												tildeIndex);
										Arritems = item.split(",");
										TBLDET.addView(EmptyVehicle.addDetailRowToTable(Arritems, Arritems.length,
														intCounter, getActivity(),
														"EmptyVehicle", "#E0ECF8"));
										ReturnValue = ReturnValue.substring(tildeIndex + 1);
										intCounter++;
									}
								} catch (Exception ex) {
									// A parse failure stops the loop, shows the message, and
									// leaves any rows already added in place.
									Toast.makeText(getActivity(), ""+ ex.getMessage(), Toast.LENGTH_LONG).show();
								}
								
							}
						}
						
						@Override
						public void onExceptionOccured(Exception exception) {
							
						}
					}).createRequet().sendRequestText();
	
			// Wires the popup's close button, whose listener dismisses the popup held in pw.
			cancel_button.setOnClickListener(cancel_button_click_listener);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Dismisses whichever popup was last stored in pw by LoadVehicleDetails.
	 */
	private OnClickListener cancel_button_click_listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pw.dismiss();
		}
	};

}
