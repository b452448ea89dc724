/*
 * Shows a branch's forklifts and lets the user log today's run hours for one of them through the
 * TPT mobile page. When the activity is created it posts a FORKLIFT_VEHICLES request and fills the
 * list from the comma-separated reply. Tapping an entry opens a popup that posts
 * FORKLIFT_LOGSEARCH for today's date, and its Save button calls HoursSave to post
 * FORKLIFT_LOGUPDATE. All three requests share the ReturnValue, progressDialog and progressMessage
 * fields, so progressMessage must be set before each send because the pre-send callback reads it
 * then.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ForkLift_LogBook extends Fragment {
	
	/**
	 * Latest raw reply text, overwritten by each of the three response callbacks, so it only holds
	 * meaning inside the callback that just set it.
	 */
	String ReturnValue;
	GlobalFunctions GF;
	TextView txtBranchName;
	ListView lstForkLifts;
	/**
	 * Replaced by a new dialog in every pre-send callback; the success callbacks dismiss whichever
	 * dialog was created last.
	 */
	ProgressDialog progressDialog;
	/**
	 * Message for the next progress dialog; it is read when the request is sent, not when the
	 * request is built.
	 */
	String progressMessage;
	/**
	 * Popup opened by initiatePopupWindow; the cancel listener and a successful save dismiss it,
	 * so it must be set before either can run.
	 */
	PopupWindow pw;
    
	/**
	 * Table inside the current popup that receives the rows built in code.
	 */
	TableLayout TBLDET;
	
	
	
 /**
  * Inflates the layout without attaching it to the container; its views are looked up later in
  * onActivityCreated.
  */
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
   return inflater.inflate(R.layout.tpt_forkliftlogbook, container, false);
 }
 
 public void onActivityCreated(Bundle savedInstanceState) {
  super.onActivityCreated(savedInstanceState);
  
  // Views are found through the activity, so the fragment layout must already be attached to it
  // when this runs.
  this.txtBranchName = (TextView)getActivity().findViewById(R.id.txtBranchName);
  this.lstForkLifts = (ListView)getActivity().findViewById(R.id.lstForkLifts);

  // The application object holds the session values (branch, employee, device number) and the
  // server address parts used by every request here.
  this.GF = ((GlobalFunctions)getActivity().getApplicationContext());
  
  this.txtBranchName.setText(GF.getEmpBranch().toString() + " - " + GF.getBranchCode().toString());
  
  this.progressMessage = ("Loading " + GF.getBranchCode().toString() + " FORKLIFT VEHICLES...");
  
  // The same page serves all three requests in this class; the CASE parameter selects what the
  // server does.
  String webAddress = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix+ "/Accounts/MobileApp-TPT.aspx";
  Map<String, String> postParams = new HashMap();
  postParams.put("App", "TPT");
  postParams.put("CASE", "FORKLIFT_VEHICLES");
  postParams.put("BRANCHCODE", GF.getBranchCode().toString());
  postParams.put("EMPID", GF.getEmpId().toString());
  postParams.put("IMEINO", GF.getIMEINo().toString());
  // A random number makes every post's parameter set differ from the one before.
  postParams.put("ABC", String.valueOf(Math.random()));
  WatchVolleyResponse.with(getActivity()).toUrl(webAddress).withParams(postParams).setCallBackText(new WatchVolleyResponse.ResponseText()     
  {
	  @Override
	  public void preSendndRequestText() {
		  progressDialog = new ProgressDialog(getActivity());
		  progressDialog.setIndeterminate(true);
		  progressDialog.setIcon(R.drawable.digitalvrl);
		  progressDialog.setTitle(R.string.app_name);  
		  progressDialog.setMessage(progressMessage);
		  progressDialog.show();
	  }
	
	@Override
	public void onServerRespondsWithSuccess(MResultText result) {
		ReturnValue = result.getResponseText();

		// The dialog is dismissed before parsing, so any alert or toast below appears without it.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The reply may carry page markup after the data; when the doctype marker appears after
		// some text, everything from it on is dropped, then blank-line pairs are removed, so
		// "FL01,FL02\r\n\r\n<!DOCTYPE html>..." becomes "FL01,FL02".
		int j = ReturnValue.indexOf("<!DOCTYPE");
		if (j > 0) {
			ReturnValue = ReturnValue.substring(0, j);
		}
		ReturnValue = ReturnValue.replace("\r\n\r\n", "");

		// A leading "#" is the server's no-data marker; any other reply is treated as a
		// comma-separated list.
		if(ReturnValue.toString().startsWith("#")){
			AlertDialogManager alert = new AlertDialogManager();
            // Showing Alert Message
            alert.showAlertDialog(getActivity(), "Info","VEHICLES NOT FOUND.", true);  
		}
		else{
			
			try{
				
				// Each comma-separated token becomes one list row, so "FL01,FL02" gives two rows;
				// the tapped row's text is later sent as the forklift id.
				String forkLifts[] = ReturnValue.split(",");

				ArrayAdapter adp1 = new ArrayAdapter(getActivity(), R.layout.txtview, forkLifts);
				
				lstForkLifts.setAdapter(adp1);
				}
				catch(Exception e){
					Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
				}
			
		}
		
	}
	
	@Override
	public void onExceptionOccured(Exception t) {
		Toast.makeText(getActivity(), t.getMessage().toString(), Toast.LENGTH_LONG).show();
	}
  
  }).createRequet().sendRequestText();
  
  
  // The listener is registered right after the request is queued, so taps act on whatever the
  // adapter holds once the list is filled.
  this.lstForkLifts.setOnItemClickListener(new AdapterView.OnItemClickListener()
  {
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      // The branch code and the tapped row's text are passed on; the row text becomes the FORKLIFT
      // parameter of the later requests.
      ForkLift_LogBook.this.initiatePopupWindow(ForkLift_LogBook.this.GF.getBranchCode().toString(), ForkLift_LogBook.this.lstForkLifts.getItemAtPosition(position).toString());
    }
  });
 }
 
 /**
  * Shared by the popup's cancel button; it closes whatever popup pw holds at click time.
  */
 private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
		public void onClick(View v) {
			pw.dismiss();
		}
	};
	
 
 /**
  * Builds the run-hours popup for one forklift, then asks the server for today's entry. Rows are
  * added to the table in order: branch label, forklift label, prompt, hours field and save button.
  * If a value is already logged, the field shows it and Save is hidden, so this screen offers one
  * save per forklift per day. Any exception while building is only printed.
  */
 private void initiatePopupWindow(final String Branch, final String ForkLift){
	  try {
	  	  // We need to get the instance of the LayoutInflater use the getSystemService method to instantiate the layout XML file into its corresponding View objects.
		  // The inflate method INFLATES any view that is present inside the layout XML file.
		  LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		  // Inflate the popup_tblwindow layout
		  View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
		  	
		  
		  //Creating the PopupWindow
		  pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()/2, true);
		  // The popup is the screen width minus 50 wide and half the screen high; the true flag
		  // makes it focusable so the hours field can take typing.
		  pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
		  TextView MSG = (TextView) layout.findViewById(R.id.txtMessage);
		  TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
		  MSG.setVisibility(TextView.GONE);
		  
		  final Button CancelButton = (Button) layout.findViewById(R.id.end_data_send_button);   
		  
		  // Dimensions come back in pixels; dividing by density gives a dp figure that setTextSize
		  // treats as sp, e.g. 24 px at density 2.0 gives 12.
		  float fs = getResources().getDimension(R.dimen.Text_LogoFont);
		  final int fnt = (int) (fs / getResources().getDisplayMetrics().density);
		  
		  float fs1 = getResources().getDimension(R.dimen.Text_SmallFont);
		  final int fnt1 = (int) (fs1 / getResources().getDisplayMetrics().density);

		  TableRow SpaceTBD = new TableRow(getActivity());  
		  SpaceTBD.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
		  SpaceTBD.setPadding(10, 0, 10, 0);
		  SpaceTBD.setGravity(Gravity.CENTER_VERTICAL);
		  
		  TextView tv1 = new TextView(getActivity());
		  tv1.setPadding(10, 20, 20, 20);
		  tv1.setTextColor(Color.parseColor("#0000FF"));
		  tv1.setGravity(Gravity.LEFT);
		  tv1.setLayoutParams(new LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
		  tv1.setTextSize(fnt1);
		  tv1.setText("* BRACHCODE . " + Branch);
		  LayoutParams params1 = (LayoutParams) tv1.getLayoutParams();
		  // A span of 3 lets the single cell stretch across three table columns; every row here
		  // uses the same span.
		  params1.span = 3;  
		  tv1.setLayoutParams(params1);
		  SpaceTBD.addView(tv1);
		  TBLDET.addView(SpaceTBD);  
		  
		  TableRow SpaceTBD1 = new TableRow(getActivity());  
		  SpaceTBD1.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
		  SpaceTBD1.setPadding(10, 0, 10, 0);
		  SpaceTBD1.setGravity(Gravity.CENTER_VERTICAL);
		  
		  TextView tv2 = new TextView(getActivity());
		  tv2.setPadding(10, 20, 20, 20);
		  tv2.setTextColor(Color.parseColor("#0000FF"));
		  tv2.setGravity(Gravity.LEFT);
		  tv2.setLayoutParams(new LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
		  tv2.setTextSize(fnt1);
		  tv2.setText("* FORKLIFT . " + ForkLift);
		  LayoutParams params2 = (LayoutParams) tv2.getLayoutParams();
		  params2.span = 3;
		  tv2.setLayoutParams(params2);
		  SpaceTBD1.addView(tv2);
		  TBLDET.addView(SpaceTBD1);
		  
		  
		  TableRow SpaceTBD2 = new TableRow(getActivity());  
		  SpaceTBD2.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
		  SpaceTBD2.setPadding(10, 0, 10, 0);
		  SpaceTBD2.setGravity(Gravity.CENTER_VERTICAL);
		  
		  TextView tv3 = new TextView(getActivity());
		  tv3.setPadding(10, 5, 20, 5);
		  tv3.setTextColor(Color.parseColor("#FF0000"));
		  tv3.setGravity(Gravity.LEFT);
		  tv3.setLayoutParams(new LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
		  tv3.setTextSize(fnt1);
		  tv3.setText("  ENTER HOURS RUN : ");
		  LayoutParams params3 = (LayoutParams) tv3.getLayoutParams();
		  params3.span = 3;  
		  tv3.setLayoutParams(params3);
		  SpaceTBD2.addView(tv3);
		  TBLDET.addView(SpaceTBD2);
		  
		  TableRow SpaceTBD3 = new TableRow(getActivity());  
		  SpaceTBD3.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
		  SpaceTBD3.setPadding(10, 0, 10, 0);
		  SpaceTBD3.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		  
		  final EditText txtHours = new EditText(getActivity());
		  txtHours.setPadding(50, 5, 20, 5);
		  txtHours.setTextColor(Color.parseColor("#000000"));
		  txtHours.setGravity(Gravity.CENTER);
		  // The field is a quarter of the popup width, and the row's right gravity pushes it to
		  // the right edge.
		  txtHours.setLayoutParams(new LayoutParams(pw.getWidth()/4, LayoutParams.WRAP_CONTENT));
		  txtHours.setTextSize(fnt);
		  txtHours.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
		  txtHours.setMinLines(3);
		  // Starts at 0.00, so pressing Save without editing sends zero hours.
		  txtHours.setText("0.00");
		  LayoutParams params4 = (LayoutParams) txtHours.getLayoutParams();
		  params4.span = 3;
		  txtHours.setLayoutParams(params4);
		  SpaceTBD3.addView(txtHours);
		  TBLDET.addView(SpaceTBD3);
		  
		  TableRow SpaceTBD4 = new TableRow(getActivity());  
		  SpaceTBD4.setLayoutParams(new TableLayout.LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
		  SpaceTBD4.setPadding(10, 0, 10, 0);
		  SpaceTBD4.setGravity(Gravity.CENTER_VERTICAL);

		  final Button SaveBtn = new Button(getActivity());
		  SaveBtn.setPadding(10, 5, 20, 5);
		  SaveBtn.setTextColor(Color.parseColor("#00AA00"));
		  SaveBtn.setGravity(Gravity.CENTER);
		  SaveBtn.setLayoutParams(new LayoutParams(pw.getWidth(), LayoutParams.WRAP_CONTENT));
		  SaveBtn.setTextSize(fnt);
		  SaveBtn.setText("SAVE RUN HOURS ");
		  SaveBtn.setOnClickListener(new View.OnClickListener() { 
				@Override
				public void onClick(View v) {
					
					// Only length is checked; text that is not a number is reported and nothing is
					// sent.
					if(txtHours.getText().length()>0 && txtHours.getText().length()<=24){
						// Set before HoursSave so its progress dialog shows this text; empty text
						// or text longer than 24 characters skips this block with no message.
						progressMessage = ("Saving Run Hours...");
						String webAddress = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
						try {
							// Double.valueOf accepts forms such as "12" or "12.5"; the value is
							// sent back as text, so "12" goes out as "12.0".
							HoursSave(webAddress, ForkLift, Double.valueOf(txtHours.getText().toString()));
						} catch (NumberFormatException e) {
							Toast.makeText(getActivity(), "INVALID HOURS.", Toast.LENGTH_LONG).show();
						}
					}
				}
		  });
		  
		  SpaceTBD4.addView(SaveBtn);
		  TBLDET.addView(SpaceTBD4);
		  
		  CancelButton.setOnClickListener(cancel_button_click_listener);
		  
		  //Loading today's logged hours for the forklift
		  progressMessage = ("Loading forklift Details...");
		  String webAddress = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";		  
		  // Today's date in device local time, formatted yyyy-MM-dd with US digits, limits the
		  // search to the current day's entry.
		  Date date = new Date();
		  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		  Map<String, String> postParams = new HashMap();
		  postParams.put("App", "TPT");
		  postParams.put("CASE", "FORKLIFT_LOGSEARCH");
		  postParams.put("BRANCHCODE", GF.getBranchCode().toString());
		  postParams.put("FORKLIFT", ForkLift);
		  postParams.put("DATE", sdf.format(date));
		  postParams.put("EMPID", GF.getEmpId().toString());
		  postParams.put("IMEINO", GF.getIMEINo().toString());
		  postParams.put("ABC", String.valueOf(Math.random()));
		  WatchVolleyResponse.with(getActivity()).toUrl(webAddress).withParams(postParams).setCallBackText(new WatchVolleyResponse.ResponseText()     
		  {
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
				ReturnValue = result.getResponseText();

				int j = ReturnValue.indexOf("<!DOCTYPE");
				if (j > 0) {
					ReturnValue = ReturnValue.substring(0, j);
				}
				ReturnValue = ReturnValue.replace("\r\n\r\n", "");

				Log.e("STR",ReturnValue);
				// A "#" reply means nothing is logged today, so the field keeps 0.00 and Save
				// stays visible; otherwise the first comma field is the logged hours, e.g.
				// "8.5,..." shows 8.5 and Save is hidden.
				if(ReturnValue.startsWith("#")){
					
					}else{
					try{
						String loggedFields[] = ReturnValue.split(",");
						txtHours.setText(loggedFields[0].toString());	
						SaveBtn.setVisibility(View.GONE);
					}
					catch(Exception e){
						Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
				// Here the dialog is dismissed only after the reply is handled, unlike the list
				// request, which dismisses it first.
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
					
				
			}
			
			@Override
			public void onExceptionOccured(Exception t) {
				
			}
		  
		  }).createRequet().sendRequestText();
		  
		  
		  CancelButton.setOnClickListener(cancel_button_click_listener);  
	  }
	  catch(Exception e){
		  e.printStackTrace();
	  }
 }
 
 
 /**
  * Posts the hours for one forklift as FORKLIFT_LOGUPDATE and shows the server's cleaned reply in
  * an info dialog, whatever it says.
  */
 private void HoursSave(String webAddress, String ForkLift, Double Hours){
	Map<String, String> postParams = new HashMap();
	postParams.put("App", "TPT");
	postParams.put("CASE", "FORKLIFT_LOGUPDATE");
	postParams.put("BRANCHCODE", GF.getBranchCode().toString());
	postParams.put("FORKLIFT", ForkLift);
	postParams.put("HOURSSAVE", String.valueOf(Hours));
	postParams.put("EMPID", GF.getEmpId().toString());
	postParams.put("IMEINO", GF.getIMEINo().toString());
	postParams.put("ABC", String.valueOf(Math.random()));
	WatchVolleyResponse.with(getActivity()).toUrl(webAddress).withParams(postParams).setCallBackText(new WatchVolleyResponse.ResponseText()     
	{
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
			ReturnValue = result.getResponseText();
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			
			int j = ReturnValue.indexOf("<!DOCTYPE");
			if (j > 0) {
				ReturnValue = ReturnValue.substring(0, j);
			}
			ReturnValue = ReturnValue.replace("\r\n\r\n", "");

			Log.e("STR",ReturnValue);
			
			AlertDialogManager alert = new AlertDialogManager();
			
			 // Showing Alert Message
			 alert.showAlertDialog(getActivity(), "Info",ReturnValue, true);
			 
			 // Only an exact "DATA SAVED" reply closes the popup; any other text leaves it open so
			 // the user can correct the hours and try again.
			 if (ReturnValue.equals("DATA SAVED")){
				 pw.dismiss();
			 }
		}
		
		@Override
		public void onExceptionOccured(Exception t) {
			
		}
	  
	}).createRequet().sendRequestText();
	
 }  
 
 
}
