/*
 * Shows a stock table fetched from the MobileApp-TPT server page, and lets a cell open a popup
 * with that branch's details for one day. onActivityCreated sends the ALLTPTSTOCK request. Its
 * success callback splits the reply into rows on "~" and fields on ",". addDetailRowToTable
 * renders each row, treating row 0 as the header and saving it in Header. Tapping an inner cell
 * calls initiatePopupWindow with the row's first field and that column's header value; that method
 * sends a TPTSTOCK_ONEDAY request and fills TBLDET inside the popup. Both requests share
 * ReturnValue, progressMessage and progressDialog through fields.
 */
package com.obrera.digitalvrl.TPT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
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
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class TPTGoodsStock extends Fragment {

	GlobalFunctions GF;
	
	ProgressDialog progressDialog;
	/**
	 * Reply text of the latest request; both success callbacks overwrite it and consume it by
	 * cutting off each parsed row.
	 */
	String  ReturnValue="";
	String progressMessage = "";
	String LRow = "";
	int toval=0;
	String[] DDays={""};
	/**
	 * Fields of row 0; click handlers read Header[column] at tap time to get the value sent as
	 * DAY.
	 */
	String[] Header={""};
	/**
	 * Counts rows added to the main table, where 0 marks the header row; nothing resets it.
	 */
	int rowIndex=0;
	TableLayout TBLALLTPTSTOCK;
	RepetativeClass RClass = new RepetativeClass();
	TableLayout TBLDET;
	/**
	 * Holds the most recently opened popup; cancel_button_click_listener dismisses whichever popup
	 * this holds.
	 */
	PopupWindow pw;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tpt_alltptstock, container, false);
        
  }
	
    @Override
    public void onActivityCreated (Bundle savedInstanceState){
    	
    	super.onActivityCreated(savedInstanceState);
       
        // The application object supplies the server address parts, IMEI, employee id and screen
        // size used below.
        GF = (GlobalFunctions) getActivity().getApplicationContext();
       	
        TBLALLTPTSTOCK=(TableLayout) getActivity().findViewById(R.id.TBLALLTPTSTOCK);
		
		
		// Set before sending because preSendndRequestText reads this field when it builds the
		// progress dialog.
		this.progressMessage = "Generating TPT Stock. pl wait ...";
		String url =GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
		Map<String,String> params = new HashMap<String,String>();
		params.put("App", "TPT");
		params.put("CASE", "ALLTPTSTOCK");
		params.put("IMEINO", GF.getIMEINo().toString());				
		// ABC gets a fresh random number, so each request carries a different parameter value.
		params.put("ABC", String.valueOf(Math.random()));
		
		WatchVolleyResponse.with(getActivity())
		.toUrl(url)
		.withParams(params)
		.setCallBackText(new WatchVolleyResponse.ResponseText() {
			
			
		@Override
		public void preSendndRequestText() {
		
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setIndeterminate(true);		
			// Not cancelable, so the dialog stays up until the success callback dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.setIcon(R.drawable.digitalvrl);
			progressDialog.setTitle(R.string.app_name);				
			progressDialog.setMessage(progressMessage);
			progressDialog.show();		
		}
		
		@Override
		public void onServerRespondsWithSuccess(final MResultText result) {
			
			ReturnValue =result.getResponseText();
						
			if(progressDialog.isShowing()){progressDialog.dismiss();}
			
			
			// Keeps only the text before an embedded "<!DOCTYPE" page. The check is > 0, so a
			// reply that begins with it is kept whole.
			int htmlStart = ReturnValue.indexOf("<!DOCTYPE");
			if (htmlStart > 0){ ReturnValue = ReturnValue.substring(0, htmlStart);}
			ReturnValue = ReturnValue.replace("\r\n\r\n", "");
			// Each pass removes child 1, so SIZE-2 removals leave the original first and last
			// children; for example, 5 children lose originals 1, 2 and 3.
			int SIZE = TBLALLTPTSTOCK.getChildCount();
			// Clear the table, keeping the first two rows
			for (int i = 2; i < SIZE; i++) {	 		 
				TableRow row = (TableRow) TBLALLTPTSTOCK.getChildAt(1);
				TBLALLTPTSTOCK.removeView(row);	  
			}
			
			

			
			// A reply starting with "#" is a server message, shown as-is in a dialog instead of
			// being parsed into rows.
			if(ReturnValue.startsWith("#")){
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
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
			}else{
				// Adding Rows to the table 
				try{
					
					// Rows end with "~" and fields are joined by ",", e.g. "Branch,D1,D2~A,5,7~"
					// gives a header row and one data row. A tail with no "~" makes indexOf return
					// -1, and substring throws; the catch shows that as a toast, and rows already
					// added stay.
					while (ReturnValue.length() > 0){
						toval = ReturnValue.indexOf("~");
						LRow = ReturnValue.substring(0, toval);
						
						
						DDays = LRow.split(",");
						// We are looping for column
						addDetailRowToTable(DDays,DDays.length,rowIndex);
						
						ReturnValue = ReturnValue.substring(toval + 1);
						
						// Only the first parsed row gets rowIndex 0, so only it is styled and
						// stored as the header.
						rowIndex = rowIndex + 1;
						}
									
					}catch(Exception ex){
						Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
					}
				// End OF  Adding of Row to table ********************************************
			}

			
		}
		
		@Override
		public void onExceptionOccured(Exception ex) {
			
		}
	}).createRequet().sendRequestText();
    
   	
    	
    } 
    
    
    /**
     * Builds one TableRow from the first colsize fields of Job and appends it to TBLALLTPTSTOCK;
     * rowNo 0 gets header styling and becomes Header after the row is added.
     */
    public void addDetailRowToTable(String[] Job,int colsize,int rowNo) { 
    	
    	// Turns the pixel dimension back into a density-independent number, because setTextSize
    	// takes a plain number as scaled pixels; e.g. 28px at density 2 gives 14.
    	int font = (int) (getResources().getDimension(R.dimen.Text_SmallFont) /getResources().getDisplayMetrics().density);
		View check_details_row = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null);
		TableRow rdetail = (TableRow) check_details_row.findViewById(R.id.rowdefault);
		for(int  j =0;j<colsize;j++){
			
			View check_details = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
			TextView txt = (TextView) check_details.findViewById(R.id.txtdefault);
			
			txt.setPadding(10, 10, 20, 10);	
			
			// The first column is a label aligned left; the value columns align right.
			if(j==0){txt.setTextColor(Color.parseColor("#363636"));txt.setGravity(Gravity.LEFT);}
			else{txt.setTextColor(Color.parseColor("#363636"));txt.setGravity(Gravity.RIGHT);}
				
			
			// On data rows, even columns get a light green background, e.g. columns 0, 2 and 4,
			// striping the table by column.
			if(j%2==0 && rowNo!=0){txt.setBackgroundColor(Color.parseColor("#e9faea"));}
			
			
			// Header-row styling overrides the colours set above: dark row, white centred text.
			if(rowNo==0){rdetail.setBackgroundColor(Color.parseColor("#363636"));txt.setTextColor(Color.parseColor("#FFFFFF"));txt.setTextSize(font);txt.setGravity(Gravity.CENTER);}
			else{rdetail.setBackgroundColor(Color.parseColor("#FFFFFF"));txt.setTextSize(font);}
			
			txt.setText(Job[j].toString());
			
			final int finalJ = j;
			
			// Only inner columns open details. With 5 columns, columns 1 to 3 are tappable, while
			// the first (branch) and the last are not.
			if ((j!=0) && (finalJ != colsize - 1) )
				{
			txt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Job[0] becomes BRANCH and Header[finalJ] becomes DAY in the detail request.
					String branch = Job[0].toString();
					initiatePopupWindow(branch,Header[finalJ].toString());
				}
			});
			}
			
			rdetail.addView(check_details);	
			
		}
    	rdetail.setPadding(10, 10, 10, 10);
    	TBLALLTPTSTOCK.addView(rdetail);
    	
	  if (rowNo == 0){Header=Job;}
	  
	}
    
    /**
     * Dismisses whatever popup pw currently holds, so it closes only the latest one.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
  		
  		@Override
  		public void onClick(View v) {
  			
  			pw.dismiss();
  			
  		}
  	};


    /**
     * Opens a focusable popup and adds a title row with Branch. It then requests that branch's
     * details for day and appends them to TBLDET when the reply arrives. Any exception while
     * building the popup is caught and ignored.
     */
    private void initiatePopupWindow(String Branch ,String day) {
    	try {
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
			
			
			
			//----- Popup Configuration
			
			pw = new PopupWindow(layout,GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);   

			// The popup is created 50 narrower and 200 shorter than the screen size from GF and is
			// shown centred.
			pw.showAtLocation(layout, Gravity.CENTER, 10, 10); 
	 
			TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
			TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
			txtMessage.setVisibility(View.GONE);
			
			Button end_data_send_button= (Button) layout.findViewById(R.id.end_data_send_button);
			int headerfont = ((int) (getResources().getDimension(R.dimen.Text_HeaderFont) /getResources().getDisplayMetrics().density));
			int font = (int) (getResources().getDimension(R.dimen.Text_SmallFont) /getResources().getDisplayMetrics().density);

			
			TableRow row = new TableRow(getActivity().getBaseContext());
			row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
			row.setPadding(10, 0, 10, 0);
			row.setGravity(Gravity.CENTER_VERTICAL);
			
			TextView Bcol = new TextView(getActivity().getBaseContext());
		    Bcol.setPadding(10, 20, 20, 20);
		    Bcol.setTextColor(Color.parseColor("#0000FF"));
		    Bcol.setGravity(Gravity.LEFT);
		    Bcol.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		    Bcol.setTextSize(headerfont);
		    Bcol.setText(Branch);
				
		    TableRow.LayoutParams    tblparams= (TableRow.LayoutParams)Bcol.getLayoutParams();
		    // A span of 10 lets the branch title stretch across up to 10 columns of the detail
		    // rows.
		    tblparams.span = 10;
		    Bcol.setLayoutParams(tblparams);
		    
		    row.addView(Bcol);
		    TBLDET.addView(row);
		    
		    //******Loading Detail Starts Here
		    // details of Table Loading 					
			this.progressMessage = "Loading "+Branch+" Details...";
			String url =GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
			Map<String,String> params = new HashMap<String,String>();
			params.put("App", "TPT");
			// The one-day case also sends EMPID, DAY and BRANCH, narrowing the stock to the tapped
			// cell.
			params.put("CASE", "TPTSTOCK_ONEDAY");
			params.put("EMPID", GF.getEmpId().toString());
			params.put("DAY",day);
			params.put("BRANCH",Branch);
			params.put("IMEINO", GF.getIMEINo().toString());				
			params.put("ABC", String.valueOf(Math.random()));
			
			WatchVolleyResponse.with(getActivity())
			.toUrl(url)
			.withParams(params)
			.setCallBackText(new WatchVolleyResponse.ResponseText() {
				
				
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
			public void onServerRespondsWithSuccess(final MResultText result) {
				
				ReturnValue =result.getResponseText();
				
				
				int htmlStart = ReturnValue.indexOf("<!DOCTYPE");
				if (htmlStart > 0){ ReturnValue = ReturnValue.substring(0, htmlStart);}
				ReturnValue = ReturnValue.replace("\r\n\r\n", "");
				
				if(!ReturnValue.startsWith("#")){
					
					// Adding Rows to the table 
					try{
						// These locals shadow the same-named fields, so this parse counts rows
						// from 0 on its own; ReturnValue is still the shared field.
						int toval = 0;
						int rowIndex=0;
						String[] DDays={""};
						String LRow = "";
						while (ReturnValue.length() > 0){
							toval = ReturnValue.indexOf("~");
							LRow = ReturnValue.substring(0, toval);
							
							
							DDays = LRow.split(",");
							
							
							// RClass builds each row, with rowIndex 0 as the detail header, the
							// tag "TPTGOODSSTOCK" and the given background colour.
							TBLDET.addView(RClass.addDetailRowToTable(DDays,DDays.length,rowIndex,getActivity(),"TPTGOODSSTOCK","#F5F6CE"));
							
							ReturnValue = ReturnValue.substring(toval + 1);						
							rowIndex = rowIndex + 1;
							}
										
						}catch(Exception ex){
							Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
						}
					// End OF  Adding of Row to table ********************************************
				}else{
					new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue , true);	
					}

				// Here the dialog is dismissed only after the rows are built, whereas the main
				// request dismisses it before parsing.
				if(progressDialog.isShowing()){progressDialog.dismiss();}	
				
			}
			
			@Override
			public void onExceptionOccured(Exception ex) {
				
			}
		}).createRequet().sendRequestText();
			
		 
				
		    
    		 // Wires the popup's close button to the shared listener that dismisses pw.
    		 end_data_send_button.setOnClickListener(cancel_button_click_listener);
			
    	}catch(Exception e) {
    		
    	}
    }
    
}
