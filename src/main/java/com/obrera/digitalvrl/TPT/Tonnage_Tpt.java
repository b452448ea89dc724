/*
 * Lists states fetched from a server in a table and, when a state row is tapped, opens a popup
 * with a month-by-month tonnage breakdown for that state. onActivityCreated looks up the table and
 * three spinners in the host activity, clears old rows, works out font sizes and calls LoadState.
 * LoadState posts a STATELIST request and adds one clickable row per returned state name. A tap
 * passes that row's text to initiatePopupWindow, which builds three header rows, posts a second
 * request carrying the three spinner selections, and parses the '~'-separated, '$'-delimited reply
 * into ten-column rows. Both requests share the ProgressDialog, progressMessage and ReturnValue
 * fields, so each callback reads whatever was written last.
 */
package com.obrera.digitalvrl.TPT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose state list and spinners are found through getActivity(), so they must belong to
 * the activity's view hierarchy, and whose detail rows go into a table inside a popup window.
 */
public class Tonnage_Tpt extends Fragment {
	/**
	 * TBTPTTONNAGE is the state list; TBLDET is reassigned to the table of each new popup, and the
	 * detail callback adds rows to whichever table it points to when the reply arrives.
	 */
	TableLayout TBTPTTONNAGE,TBLDET;
	Spinner spnrTonnage,spnrReportType,spnrSegment;
	/**
	 * Raw reply text, trimmed and then consumed in place by both parsers; the detail parser
	 * shortens it one record at a time until it is empty.
	 */
	String ReturnValue;
	/**
	 * Replaced with a new dialog at the start of every request and dismissed from that request's
	 * success callback.
	 */
	ProgressDialog progressDialog;
	/**
	 * Written just before each request is built, then read when the callback creates the dialog,
	 * so it must be set first.
	 */
	String progressMessage;
	/**
	 * Background applied to every state row.
	 */
	String BackColor="#FFFFFF";
	GlobalFunctions GF;
	View poplayout;
	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them.
	 */
	public Tonnage_Tpt() {
	}
	
	/**
	 * Holds the most recently opened popup; the close listener dismisses only this one.
	 */
	private PopupWindow pw;
	/**
	 * Font sizes in sp: a pixel dimension divided by display density, truncated to int, e.g. 21 px
	 * at density 1.5 gives 14.
	 */
	int dp=0,smalldp=0;
	
	/**
	 * Attached to the popup's close button; because it reads the field at click time, it always
	 * dismisses the latest popup.
	 */
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
        public void onClick(View v) {
            pw.dismiss();
        }
    };
	
	 /**
	  * Inflated without attaching to the container; the fragment manager adds the returned view
	  * itself.
	  */
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        return inflater.inflate(R.layout.tpt_tonnage_state, container, false);
	    }

	/**
	 * Runs once the activity has been created, so the views looked up through getActivity() can be
	 * found.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The application object is cast to GlobalFunctions, which supplies the server address
		// parts, screen size and IMEI used below.
		GF=((GlobalFunctions) getActivity().getApplicationContext());
		TBTPTTONNAGE=(TableLayout)getActivity().findViewById(R.id.TBTPTTONNAGE);
		spnrTonnage=(Spinner)getActivity().findViewById(R.id.spnrTonnage);
		spnrReportType=(Spinner)getActivity().findViewById(R.id.spnrReportType);
	    spnrSegment=(Spinner)getActivity().findViewById(R.id.spnrSegment);
	    
		
		// Removes the child at index 1 until only two remain, keeping the first and the last
		// child. With five children, index 1 is removed three times, leaving the original rows 0
		// and 4, so state rows left from an earlier run are not duplicated.
		while(TBTPTTONNAGE.getChildCount()>2)
		 {
			 TableRow tr = (TableRow) TBTPTTONNAGE.getChildAt(1);
		     TBTPTTONNAGE.removeView(tr);		    
		 }
		  
	       // Both sizes are truncated to whole sp; the header size is used for state names in
	       // LoadState.
	       smalldp = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
	        dp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
	       
		// Starts the asynchronous state request; rows appear only when the reply is handled.
		LoadState();
		// Only restyles the text of the view showing the current selection (child 0 of the
		// spinner); the selected values are read later when a popup opens.
		spnrSegment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				 ((TextView) parent.getChildAt(0)).setTextColor(Color.BLUE);
				 ((TextView) parent.getChildAt(0)).setTextSize(14);
				 
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		// Same restyling with red text for the report type spinner.
		spnrReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				 ((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
				 ((TextView) parent.getChildAt(0)).setTextSize(14);
				 
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		// Same restyling with dark grey text for the tonnage spinner.
		spnrTonnage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				 ((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
				 ((TextView) parent.getChildAt(0)).setTextSize(14); 
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}

	  /**
     * Shows the tonnage details of the given state in a popup window.
     * @param stateName  The state picked from the list
     */
    private void initiatePopupWindow(String stateName) {
    	 
    	  
    	  // Everything that builds the popup and sends the request is inside this try; any
    	  // exception is printed and whatever was already added stays on screen.
    	  try {   
              //We need to get the instance of the LayoutInflater, use the context of this activity
              LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
              //Inflate the view from a predefined XML layout
              View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
              // Sized from the screen dimensions kept by GF minus fixed margins; the focusable
              // flag lets the popup take touches and the back key.
              pw = new PopupWindow(layout,GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
              // display the popup in the center
              pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
              TextView txtMessage=(TextView)layout.findViewById(R.id.txtMessage);
              // From here on the response callback writes into this popup's table.
              TBLDET=(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);

          float FontSize=getResources().getDimension(R.dimen.Text_HeaderFont);
          float density= this.getResources().getDisplayMetrics().density;	   
          // Same computation as smalldp: the small font dimension in pixels divided by density.
          int smallFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

            // Its click listener is attached only after the request has been sent, at the end of
            // the try.
            Button end_data_send_button = (Button) layout.findViewById(R.id.end_data_send_button);

          // First header row: the selected report type, set to span all ten data columns.
          TableRow trhead = new TableRow(getActivity().getBaseContext());
          trhead.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
          trhead.setPadding(10, 0, 10, 0);//left,top,right,bottom
          trhead.setGravity(Gravity.CENTER_VERTICAL);
          
          TextView tvhead = new TextView(getActivity().getBaseContext());
          tvhead.setPadding(10, 20, 20, 20);
          tvhead.setTextColor(Color.parseColor("#0000FF"));
          tvhead.setGravity(Gravity.LEFT);
          tvhead.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
          tvhead.setTextSize(smallFont);
          tvhead.setText("* TOTAL "+spnrReportType.getSelectedItem().toString()+" WEIGHT/NO OF GC . WEIGHT IN TONS");
         
          TableRow.LayoutParams lpheader = (TableRow.LayoutParams) tvhead.getLayoutParams();
      
	        // Span 10 lets the single header cell stretch across the ten columns of the data rows.
	        lpheader.span = 10;
	        tvhead.setLayoutParams(lpheader);
	        
	        // Second header row, showing the selected tonnage choice.
	        TableRow trhead1 = new TableRow(getActivity().getBaseContext());
	        trhead1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
	        trhead1.setPadding(10, 0, 10, 0);//left,top,right,bottom
	        trhead1.setGravity(Gravity.CENTER_VERTICAL);
	        
	        
	        TextView tv_AdvertiseRequestNo_SpanRow = new TextView(getActivity().getBaseContext());
	        tv_AdvertiseRequestNo_SpanRow.setPadding(10, 20, 20, 20);
	        tv_AdvertiseRequestNo_SpanRow.setTextColor(Color.parseColor("#0000FF"));
	        tv_AdvertiseRequestNo_SpanRow.setGravity(Gravity.LEFT);
	        tv_AdvertiseRequestNo_SpanRow.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
	        tv_AdvertiseRequestNo_SpanRow.setTextSize(smallFont);
	        tv_AdvertiseRequestNo_SpanRow.setText("* REPORT ON : "+ spnrTonnage.getSelectedItem().toString()); 
	        
	        // Reuses the very same LayoutParams object as the first header, so both cells share
	        // span 10; changing one would change both.
	        tv_AdvertiseRequestNo_SpanRow.setLayoutParams(lpheader);
          
          // add the textview to the row
          trhead.addView(tvhead);
          trhead1.addView(tv_AdvertiseRequestNo_SpanRow);
          // These become rows 0 and 1 of the detail table.
          TBLDET.addView(trhead);
          TBLDET.addView(trhead1);
          
          // Third header row: state name followed by the segment text up to its first comma.
          TableRow trheadStateNm = new TableRow(getActivity().getBaseContext());
          trheadStateNm.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
          trheadStateNm.setPadding(10, 0, 10, 0);//left,top,right,bottom
          trheadStateNm.setGravity(Gravity.CENTER_VERTICAL);
          
          TextView tvheadStateName = new TextView(getActivity().getBaseContext());
          tvheadStateName.setPadding(10, 5, 20, 5);
          tvheadStateName.setTextColor(Color.parseColor("#000000"));
          tvheadStateName.setGravity(Gravity.LEFT);
          tvheadStateName.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));
          tvheadStateName.setTextSize(smallFont);
          // The selected segment must contain a comma; for "East, Zone" the text is "East", but
          // without a comma indexOf gives -1, substring throws, and the outer catch ends popup
          // setup before the request is sent.
          tvheadStateName.setText(stateName+" "+spnrSegment.getSelectedItem().toString().substring(0,spnrSegment.getSelectedItem().toString().indexOf(",")));
          
          TableRow.LayoutParams lpheaderStateNm = (TableRow.LayoutParams) tvheadStateName.getLayoutParams();
              	        
          lpheaderStateNm.span = 10;
          tvheadStateName.setLayoutParams(lpheaderStateNm);
          
          // add the textview to the row
          trheadStateNm.addView(tvheadStateName);
          // Now the table holds exactly three header rows, the count the response handler checks
          // for.
          TBLDET.addView(trheadStateNm);
          
          
          // Must be set before the request is built because the dialog callback reads it.
          progressMessage ="Loading "+stateName+" state Tonnage Details...";
  	      // Address assembled from GF's protocol, host and path prefix fields.
  	      String postReceiverUrl =GF.Serverhttp + GF.ServerIp + "/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
  	      Map<String, String> params = new HashMap<String, String>();
  	      params.put("App","JobShop");
  	      // CASE picks the report on the server; STATE is the exact text of the tapped row.
  	      params.put("CASE","STATETONNAGE_SEGMENTWISE");
  	      params.put("STATE",stateName);
  	      params.put("REPORTTYPE",spnrReportType.getSelectedItem().toString());
  	      params.put("TONNAGETYPE",spnrTonnage.getSelectedItem().toString());
  	      // The full segment text is sent, including the part after the comma that the header
  	      // hides.
  	      params.put("SEGMENT",spnrSegment.getSelectedItem().toString());
  	      params.put("IMEINO", GF.getIMEINo().toString());
  	      // A random number that makes every request's parameters differ.
  	      params.put("ABC", String.valueOf(Math.random())); 
  	            
  	           // Request chain: target URL, form parameters, text callbacks, then the request is
  	           // built and sent.
  	           WatchVolleyResponse.with(getActivity())
	           .toUrl(postReceiverUrl)
	           .withParams(params)
	           .setCallBackText(new WatchVolleyResponse.ResponseText() {
	         @Override
	         public void preSendndRequestText() {
	           // A new, non-cancelable, indeterminate dialog replaces the field on every request.
	           progressDialog = new ProgressDialog(getActivity());
	           progressDialog.setIndeterminate(true);
	           progressDialog.setCancelable(false);
	           progressDialog.setIcon(R.drawable.digitalvrl);
	           progressDialog.setTitle(R.string.app_name);
	           progressDialog.setMessage(progressMessage);
	           progressDialog.show();
	         }
	
	         @Override
	         public void onExceptionOccured(Exception e){
	         }
	
	         @Override
	         public void onServerRespondsWithSuccess(MResultText text) {
	          
		             // The server's reply body as plain text.
		             ReturnValue = text.getResponseText();
		      		// If an HTML page follows the data, only the text before "<!DOCTYPE" is kept,
		      		// e.g. "A$1/2~<!DOCTYPE html>..." becomes "A$1/2~". A reply that starts with
		      		// it (index 0) is left whole because the test is greater than zero.
		      		int indexhtml=ReturnValue.indexOf("<!DOCTYPE");
		              if(indexhtml>0){
		              	ReturnValue=ReturnValue.substring(0, indexhtml);	              
		              }
		      		// Only doubled CRLF pairs are removed; single line breaks stay inside the
		      		// data.
		      		ReturnValue= ReturnValue.replace("\r\n\r\n", "");//Remove blank lines.(\r\n\r\n)
		              
		              // Removes the child at index 2 until three children remain, so the first two
		              // rows and the last child are kept; a freshly built popup already has three
		              // rows, so nothing is removed then.
		              while(TBLDET.getChildCount()>3)
		              {
		              TableRow tr = (TableRow) TBLDET.getChildAt(2);
		              TBLDET.removeView(tr);
		              }
		              
		 	         float FontSize=getResources().getDimension(R.dimen.Text_HeaderFont);
		 	         float density= getResources().getDisplayMetrics().density;	   
		 	         // Recomputed here with the same value as in the enclosing method; this local
		 	         // shadows it inside the callback.
		 	         int smallFont = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
		 	         
		 	         float FontSizeSmaller4Colum=getResources().getDimension(R.dimen.Text_SmallerFont);
		 	         float densitySmaller4Colum= getResources().getDisplayMetrics().density;	   
		 	         int smallFontSmaller4Colum = (int) (FontSizeSmaller4Colum / densitySmaller4Colum);
		 	         
		                  // create the table row
		                  
		                  TableRow tr = new TableRow(getActivity().getBaseContext());
		                  // Column title row: black background, white text, fixed height of 80 px.
		                  tr.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 80));
		                  tr.setPadding(10, 0, 10, 0);//left,top,right,bottom
			              tr.setBackgroundColor(Color.parseColor("#000000"));
			              tr.setGravity(Gravity.CENTER_VERTICAL);
		                 
			             {
		                  
		                  TextView labelDDNoDARNo = new TextView(getActivity().getBaseContext());
		                  labelDDNoDARNo.setPadding(10, 10, 20, 10);
		                  labelDDNoDARNo.setTextColor(Color.parseColor("#FFFFFF"));
		                  labelDDNoDARNo.setGravity(Gravity.LEFT);
		                  labelDDNoDARNo.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                 // Set the text size
		                  labelDDNoDARNo.setTextSize(smallFont);
		                  
		                  TextView labelDate = new TextView(getActivity().getBaseContext());
		                  labelDate.setTextColor(Color.parseColor("#FFFFFF"));
		                  labelDate.setPadding(10, 10, 20, 10);
		                  labelDate.setGravity(Gravity.LEFT);
		                  labelDate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                  labelDate.setTextSize(smallFont);
		                  
		                  TextView labelName = new TextView(getActivity().getBaseContext());
		                  labelName.setTextColor(Color.parseColor("#FFFFFF"));
		                  labelName.setPadding(10, 10, 20, 10);
		                  labelName.setGravity(Gravity.LEFT);
		                  labelName.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                  labelName.setTextSize(smallFont);
		                  
		                  TextView labelRate = new TextView(getActivity().getBaseContext());
		                  labelRate.setTextColor(Color.parseColor("#FFFFFF"));
		                  labelRate.setPadding(10, 10, 20, 10);
		                  labelRate.setGravity(Gravity.LEFT);
		                  labelRate.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                  labelRate.setTextSize(smallFont);
		                  
		                  TextView labelTAmt = new TextView(getActivity().getBaseContext());
		                  labelTAmt.setTextColor(Color.parseColor("#FFFFFF"));
		                  labelTAmt.setPadding(10, 10, 20, 10);
		                  labelTAmt.setGravity(Gravity.LEFT);
		                  labelTAmt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                  labelTAmt.setTextSize(smallFont);
		                  
		                  TextView labelSTAmt = new TextView(getActivity().getBaseContext());
		                  labelSTAmt.setTextColor(Color.parseColor("#FFFFFF"));
		                  labelSTAmt.setPadding(10, 10, 20, 10);
		                  labelSTAmt.setGravity(Gravity.LEFT);
		                  labelSTAmt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                  labelSTAmt.setTextSize(smallFont);
		                  
		                  TextView labelCGSTAmt = new TextView(getActivity().getBaseContext());
		                  labelCGSTAmt.setTextColor(Color.parseColor("#FFFFFF"));
		                  labelCGSTAmt.setPadding(10, 10, 20, 10);
		                  labelCGSTAmt.setGravity(Gravity.LEFT);
		                  labelCGSTAmt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                  labelCGSTAmt.setTextSize(smallFont);
		                  
		                  TextView labelSGSTAmt = new TextView(getActivity().getBaseContext());
		                  labelSGSTAmt.setTextColor(Color.parseColor("#FFFFFF"));
		                  labelSGSTAmt.setPadding(10, 10, 20, 10);
		                  labelSGSTAmt.setGravity(Gravity.LEFT);
		                  labelSGSTAmt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                  labelSGSTAmt.setTextSize(smallFont);
		                  
		                  TextView labelLt3000 = new TextView(getActivity().getBaseContext());
		                  labelLt3000.setTextColor(Color.parseColor("#FFFFFF"));
		                  labelLt3000.setPadding(10, 10, 20, 10);
		                  labelLt3000.setGravity(Gravity.LEFT);
		                  labelLt3000.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                  labelLt3000.setTextSize(smallFont);
		                  
		                  TextView labelIGSTAmt = new TextView(getActivity().getBaseContext());
		                  labelIGSTAmt.setTextColor(Color.parseColor("#FFFFFF"));
		                  labelIGSTAmt.setPadding(10, 10, 10, 10);
		                  labelIGSTAmt.setGravity(Gravity.LEFT);
		                  labelIGSTAmt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                  labelIGSTAmt.setTextSize(smallFont);
		                  
		                  
		                  // Column order is MONTH, TOTAL TON, then eight bucket titles; data rows
		                  // must add their cells in this same order to line up.
		                  labelDDNoDARNo.setText("MONTH");
		                  labelDate.setText("TOTAL TON");
		                  labelName.setText("< 20");
		                  labelRate.setText("< 50");
		                  labelTAmt.setText("< 100");	                  
		                  labelSTAmt.setText("< 300");
		                  labelCGSTAmt.setText("< 500");	                  
		                  labelSGSTAmt.setText("< 1000");
		                  labelLt3000.setText("< 3000");
		                  labelIGSTAmt.setText(">= 3000");
		                  
		                  
		                  // add the textview to the row
		                 
		                  tr.addView(labelDDNoDARNo);
		                  tr.addView(labelDate);
		                  tr.addView(labelName);
		                  tr.addView(labelRate);
		                  tr.addView(labelTAmt);
		                  tr.addView(labelSTAmt);
		                  tr.addView(labelCGSTAmt);
		                  tr.addView(labelSGSTAmt);
		                  tr.addView(labelLt3000);
		                  tr.addView(labelIGSTAmt);		                  
		              }
		                  
		                // add the row to the table			                  
		                  TBLDET.addView(tr);
		                  // Used only for the thin separator row added after the last record.
		                  TableRow.LayoutParams lp = new TableRow.LayoutParams(); 
		                  lp.span = 4;
		                  // A reply starting with "#" is a message for the user: it is shown in an
		                  // info dialog and no data rows are built.
		                  if(ReturnValue.startsWith("#")){
		                	  AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		          				builder.setMessage(ReturnValue)
		          			         .setTitle("Info")
		          			         .setIcon(R.drawable.digitalvrl)
		          			         .setCancelable(false)
		          			         .setPositiveButton("OK", new DialogInterface.OnClickListener()
		          			         {
		          			             public void onClick(DialogInterface dialog, int id)
		          			             {
		          			                 dialog.cancel();
		          			             }
		          			         });		          				
		          				 builder.create().show();
		                	  
		                  }else{
		                      // Each pass consumes one month record ending in '~'; the loop ends
		                      // when the text is empty or any parse step throws.
		                      while(true){
		                    	  try
		                          {
		                          // An empty remainder means every record was read: a 2 px light
		                          // separator row is added and the loop exits.
		                          if(ReturnValue.length()<=0){
		                        	  // thin separator line after the last month
		                        	  TableRow trLine = new TableRow(getActivity().getBaseContext());
		                        	  trLine.setBackgroundColor(Color.parseColor("#e0ebeb"));
		                        	  TextView tvLine = new TextView(getActivity().getBaseContext());
		                        	  tvLine.setTextColor(Color.parseColor("#f0f5f5"));
		                        	  tvLine.setHeight(2);
		                        	  trLine.addView(tvLine, lp);
		                        	  TBLDET.addView(trLine);
		                        	  break;
		                          }
		                          // A record needs a closing '~'; leftover text without one makes
		                          // indexOf return -1, substring throws, and the catch below shows
		                          // a toast and stops.
		                          int onemonthvalue=ReturnValue.indexOf("~");
		                          String value=ReturnValue.substring(0, onemonthvalue);
		            		          		
		                         // A record has ten fields split on nine '$' characters, e.g.
		                         // "APR$a$b$c$d$e$f$g$h$t": month first, eight '/'-pairs next, and
		                         // the last field has no trailing '$'. A record with fewer '$'
		                         // throws on a -1 index.
		                         int month=value.indexOf("$");
		                        String fromMonth=value.substring(0, month);
		                        value=value.substring(month+1);
		                         
		                       
		                        int monthword=value.indexOf("$");
		                      	String fromMonthNoGC=value.substring(0, monthword);
		                    	value=value.substring(monthword+1);
		                        
		                      	int rate=value.indexOf("$");
		                    	String fromMonthToNnGC=value.substring(0, rate);
		                        value=value.substring(rate+1);
		      			          			                        
		                      	int tonlt20=value.indexOf("$");
		                      	String fromMonthToNnGC20=value.substring(0, tonlt20);
		                        value=value.substring(tonlt20+1);
		                        
		                      	int tonlt50=value.indexOf("$");
		                      	String fromMonthToNnGC50=value.substring(0, tonlt50);
		                        value=value.substring(tonlt50+1);
		      			          
		                      	int tonlt100=value.indexOf("$");
		                      	String fromMonthToNnGC100=value.substring(0, tonlt100);
		                        value=value.substring(tonlt100+1);
		      			      
		                      	int tonlt300=value.indexOf("$");
		                      	String fromMonthToNnGC300=value.substring(0, tonlt300);
		                        value=value.substring(tonlt300+1);
		      				     
		                      	int tonlt500=value.indexOf("$");
		                      	String fromMonthToNnGC500=value.substring(0, tonlt500);
		                        value=value.substring(tonlt500+1);		      				    
		                      	
		                      
		                      	int tonlt1000=value.indexOf("$");
		                      	String fromMonthToNnGC1000=value.substring(0, tonlt1000);
		                        value=value.substring(tonlt1000+1);
		      					
		                        // the last field is the total, shown in the second column
		                      	String fromMonthToNnGC3000=value;
		    						                               
		                           // Width is taken from the detail table's layout params, height
		                           // fixed at 80 px.
		                           TableRow trData = new TableRow(getActivity().getBaseContext());
		                           trData.setLayoutParams(new TableLayout.LayoutParams(TBLDET.getLayoutParams().width, 80));
		                           trData.setPadding(10, 0, 10, 0);//left,top,right,bottom
		                          
		                           trData.setBackgroundColor(Color.parseColor("#FFFFFF"));
		                           
		                           trData.setGravity(Gravity.CENTER_VERTICAL);		                                              
		                           	
		                           
		                           // Cells in columns 1, 3, 5, 7 and 9 get a light grey
		                           // background, giving the row a striped look.
		                           TextView labelDhead = new TextView(getActivity().getBaseContext());
		                           labelDhead.setPadding(10, 10, 20, 10);
		                           labelDhead.setTextColor(Color.parseColor("#0000FF"));
		                           labelDhead.setGravity(Gravity.LEFT);
			            		   labelDhead.setBackgroundColor(Color.parseColor("#e9eae9"));
		                           labelDhead.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                          // Set the text size
		                           labelDhead.setTextSize(smallFont);
		                           
		                               		                    	
		                           TextView labelDhead1 = new TextView(getActivity().getBaseContext());
		                           labelDhead1.setTextColor(Color.parseColor("#006666"));
		                           labelDhead1.setPadding(10, 10, 20, 10);
		                           labelDhead1.setGravity(Gravity.LEFT);
		                           labelDhead1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                           labelDhead1.setTextSize(smallFont);
		                           
		                           TextView AmtSupplyDarNo = new TextView(getActivity().getBaseContext());
		                           AmtSupplyDarNo.setTextColor(Color.parseColor("#000000"));
		                           AmtSupplyDarNo.setPadding(10, 10, 20, 10);
		                           AmtSupplyDarNo.setGravity(Gravity.LEFT);
		                           AmtSupplyDarNo.setBackgroundColor(Color.parseColor("#e9eae9"));
		                           AmtSupplyDarNo.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                           AmtSupplyDarNo.setTextSize(smallFont);
		                           
		                           TextView labelNBhead = new TextView(getActivity().getBaseContext());
		                           labelNBhead.setTextColor(Color.parseColor("#000000"));
		                           labelNBhead.setPadding(10, 10, 20, 10);
		                           labelNBhead.setGravity(Gravity.LEFT);
		                           labelNBhead.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                           labelNBhead.setTextSize(smallFont);	                  
		                          
		                           TextView labelRat = new TextView(getActivity().getBaseContext());
		                           labelRat.setTextColor(Color.parseColor("#FF0000"));
		                           labelRat.setPadding(10, 10, 20, 10);
		                           labelRat.setGravity(Gravity.LEFT);
		                           labelRat.setBackgroundColor(Color.parseColor("#e9eae9"));
		                           labelRat.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                           labelRat.setTextSize(smallFont);
		                           
		                           TextView labelSTAmtTxt1 = new TextView(getActivity().getBaseContext());
		                           labelSTAmtTxt1.setTextColor(Color.parseColor("#FF0000"));
		                           labelSTAmtTxt1.setPadding(10, 10, 20, 10);
		                           labelSTAmtTxt1.setGravity(Gravity.LEFT);
		                           labelSTAmtTxt1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                           labelSTAmtTxt1.setTextSize(smallFont);
		                           
		                           TextView labelCGSTAmtTxt1 = new TextView(getActivity().getBaseContext());
		                           labelCGSTAmtTxt1.setTextColor(Color.parseColor("#FF0000"));
		                           labelCGSTAmtTxt1.setPadding(10, 10, 20, 10);
		                           labelCGSTAmtTxt1.setGravity(Gravity.LEFT);
		                           labelCGSTAmtTxt1.setBackgroundColor(Color.parseColor("#e9eae9"));
		                           labelCGSTAmtTxt1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                           labelCGSTAmtTxt1.setTextSize(smallFont);
		                           
		                           TextView labelSGSTAmtTxt1 = new TextView(getActivity().getBaseContext());
		                           labelSGSTAmtTxt1.setTextColor(Color.parseColor("#006666"));
		                           labelSGSTAmtTxt1.setPadding(10, 10, 20, 10);
		                           labelSGSTAmtTxt1.setGravity(Gravity.LEFT);
		                           labelSGSTAmtTxt1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                           labelSGSTAmtTxt1.setTextSize(smallFont);
		                           
		                           TextView labelIGSTAmtTxt1 = new TextView(getActivity().getBaseContext());
		                           labelIGSTAmtTxt1.setTextColor(Color.parseColor("#006666"));
		                           labelIGSTAmtTxt1.setPadding(10, 10, 20, 10);
		                           labelIGSTAmtTxt1.setGravity(Gravity.LEFT);
		                           labelIGSTAmtTxt1.setBackgroundColor(Color.parseColor("#e9eae9"));
		                           labelIGSTAmtTxt1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                           labelIGSTAmtTxt1.setTextSize(smallFont);
		                           
		                           TextView labelIGSTAmtTxt0 = new TextView(getActivity().getBaseContext());
		                           labelIGSTAmtTxt0.setTextColor(Color.parseColor("#006666"));
		                           labelIGSTAmtTxt0.setPadding(10, 10, 20, 10);
		                           labelIGSTAmtTxt0.setGravity(Gravity.LEFT);
		                           labelIGSTAmtTxt0.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
		                           labelIGSTAmtTxt0.setTextSize(smallFont);
		                      		        	                  
		                          
		                          
		                          // Month text is shown plain; only the pair cells use HTML
		                          // markup.
		                          SpannableString fMonth = new SpannableString(fromMonth);
		                          fMonth.setSpan(new StyleSpan(Typeface.NORMAL), 0, fMonth.length(), 0);
		                      		                          
		                          // Each pair is split at its first '/', e.g. "12/3.5" becomes
		                          // "12" in black bold, then " / ", then "3.5" bold in a second
		                          // colour. A pair without '/' gives -1, substring throws, and the
		                          // loop stops through the catch.
		                          int ActNoGC=fromMonthNoGC.indexOf("/");	        
		                          fromMonthNoGC="<font color=#000000><b>"+fromMonthNoGC.substring(0,ActNoGC)+" </b></font> / <font color=#b02e0a><b>"+fromMonthNoGC.substring(ActNoGC+1)+"</b></font>";
		                          int ActRat=fromMonthToNnGC.indexOf("/");	        
		                          fromMonthToNnGC="<font color=#000000><b>"+fromMonthToNnGC.substring(0,ActRat)+" </b></font> / <font color=#b02e0a><b>"+fromMonthToNnGC.substring(ActRat+1)+"</b></font>";
		                          int ActTotAmt=fromMonthToNnGC20.indexOf("/");	        
		                          fromMonthToNnGC20="<font color=#000000><b>"+fromMonthToNnGC20.substring(0,ActTotAmt)+" </b></font> / <font color=#b02e0a><b>"+fromMonthToNnGC20.substring(ActTotAmt+1)+"</b></font>";
		                          int ActAmtSupp=fromMonthToNnGC50.indexOf("/");	        
		                          fromMonthToNnGC50="<font color=#000000><b>"+fromMonthToNnGC50.substring(0,ActAmtSupp)+" </b></font> / <font color=#b02e0a><b>"+fromMonthToNnGC50.substring(ActAmtSupp+1)+"</b></font>";
		                          int ActActNoGC=fromMonthToNnGC100.indexOf("/");	        
		                          fromMonthToNnGC100="<font color=#000000><b>"+fromMonthToNnGC100.substring(0,ActActNoGC)+" </b></font> / <font color=#b02e0a><b>"+fromMonthToNnGC100.substring(ActActNoGC+1)+"</b></font>";
		                          int ActAddlPCharges=fromMonthToNnGC300.indexOf("/");	        
		                          fromMonthToNnGC300="<font color=#000000><b>"+fromMonthToNnGC300.substring(0,ActAddlPCharges)+" </b></font> / <font color=#b02e0a><b>"+fromMonthToNnGC300.substring(ActAddlPCharges+1)+"</b></font>";
		                          int ActDarTnxNo=fromMonthToNnGC500.indexOf("/");	        
		                          fromMonthToNnGC500="<font color=#000000><b>"+fromMonthToNnGC500.substring(0,ActDarTnxNo)+" </b></font> / <font color=#b02e0a><b>"+fromMonthToNnGC500.substring(ActDarTnxNo+1)+"</b></font>";
		                          int ActTotActQty=fromMonthToNnGC1000.indexOf("/");	        
		                          fromMonthToNnGC1000="<font color=#000000><b>"+fromMonthToNnGC1000.substring(0,ActTotActQty)+" </b></font> / <font color=#b02e0a><b>"+fromMonthToNnGC1000.substring(ActTotActQty+1)+"</b></font>";
		                          int ActAmtSuppQty=fromMonthToNnGC3000.indexOf("/");	        
		                          fromMonthToNnGC3000="<font color=#000000><b>"+fromMonthToNnGC3000.substring(0,ActAmtSuppQty)+" </b></font> / <font color=#b02e0a><b>"+fromMonthToNnGC3000.substring(ActAmtSuppQty+1)+"</b></font>";
		                     	 	              
		                          
		                          // Column 2 shows the last record field; columns 3 and 4 show the
		                          // second and third fields; columns 5 to 10 show the fourth to
		                          // ninth fields in order.
		                          labelDhead.setText(fMonth);
		                          labelDhead1.setText(Html.fromHtml(fromMonthToNnGC3000));
		                          AmtSupplyDarNo.setText(Html.fromHtml(fromMonthNoGC));
		                          labelNBhead.setText(Html.fromHtml(fromMonthToNnGC));
			                                  		
		                          labelRat.setText(Html.fromHtml(fromMonthToNnGC20));
		                          labelSTAmtTxt1.setText(Html.fromHtml(fromMonthToNnGC50));
		                          labelCGSTAmtTxt1.setText(Html.fromHtml(fromMonthToNnGC100));
		                          labelSGSTAmtTxt1.setText(Html.fromHtml(fromMonthToNnGC300));
		                          labelIGSTAmtTxt1.setText(Html.fromHtml(fromMonthToNnGC500));
		                          labelIGSTAmtTxt0.setText(Html.fromHtml(fromMonthToNnGC1000));
		                                          		       
		                          // add the textview to the row
		                    	  trData.addView(labelDhead);
		                          trData.addView(labelDhead1);
		                          trData.addView(AmtSupplyDarNo);
		                          trData.addView(labelNBhead);
		                          trData.addView(labelRat);
		                          trData.addView(labelSTAmtTxt1);
		                          trData.addView(labelCGSTAmtTxt1);
		                          trData.addView(labelSGSTAmtTxt1);
		                          trData.addView(labelIGSTAmtTxt1);
		                          trData.addView(labelIGSTAmtTxt0);
		        		                  
		                         // add the row to the table		                          
		                          TBLDET.addView(trData);
		                        // Drops the record just shown plus its '~' so the next pass starts
		                        // at the next record.
		                        ReturnValue=ReturnValue.substring(onemonthvalue+1);
		                          }
		                          catch(Exception ex)
		                          {
		                          	// Shows the exception message as a toast and leaves the loop;
		                          	// rows already added stay in the table.
		                          	Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
		                          	break;
		                          }
		                      } // while Closed  
		                  }
		         
		            // Reached after the message dialog or the parsing loop, so the dialog is
		            // closed in either case.
		            if (progressDialog.isShowing()) {
		              progressDialog.dismiss();
		    	}      
	         
	        }
	
	}).createRequet().sendRequestText();	      	
            
            // Closes the popup through pw, whichever popup that field points to when tapped.
            end_data_send_button.setOnClickListener(cancel_button_click_listener);
                
          }
          catch (Exception ex)
          { ex.printStackTrace();   }	
	
    }

    
	/**
	 * Fetches the state list and adds one clickable row per state to the list table; called once
	 * from onActivityCreated.
	 */
	private void LoadState(){
	// Read when the dialog is created for this request.
	progressMessage ="pl. wait... States.";
      // The state list comes from a different page than the tonnage details.
      String postReceiverUrl =GF.Serverhttp + GF.ServerIp + "/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";
      Map<String, String> params = new HashMap<String, String>();
      params.put("App","EmpDetails");
      params.put("CASE","STATELIST");
      // Random value so each request's parameters differ.
      params.put("ABC", String.valueOf(Math.random())); 
      WatchVolleyResponse.with(getActivity())
      .toUrl(postReceiverUrl)
      .withParams(params)
      .setCallBackText(new WatchVolleyResponse.ResponseText() {
    @Override
    public void preSendndRequestText() {
      // Overwrites the shared dialog field; the success callback below dismisses this dialog.
      progressDialog = new ProgressDialog(getActivity());
      progressDialog.setIndeterminate(true);
      progressDialog.setCancelable(false);
      progressDialog.setIcon(R.drawable.digitalvrl);
      progressDialog.setTitle(R.string.app_name);
      progressDialog.setMessage(progressMessage);
      progressDialog.show();
    }

    @Override
    public void onExceptionOccured(Exception e){
    }

    @Override
    public void onServerRespondsWithSuccess(MResultText text) {
     
            ReturnValue = text.getResponseText();           
            
            // Here the dialog closes before the rows are built, unlike the detail callback, which
            // closes it afterwards.
            if (progressDialog.isShowing()) {
             progressDialog.dismiss();
            }    
         		
         		// Same trimming as the detail reply: text from "<!DOCTYPE" on is dropped only when
         		// it does not start at index 0.
         		int indexhtml=ReturnValue.indexOf("<!DOCTYPE"); 
                 if(indexhtml>0){
                 	ReturnValue=ReturnValue.substring(0, indexhtml);	              
                 }
                 
                 ReturnValue= ReturnValue.replace("\r\n\r\n", "");
             
                
             // Non-"#" replies are a comma-separated list of names; a "#" reply adds no rows and
             // shows nothing.
             if (!ReturnValue.startsWith("#")) {
            	 // The prepended entry is skipped in the loop, so it never becomes a row. "A, B"
            	 // becomes "SELECT STATE,A, B" and yields rows "A" and "B" after trimming.
            	 ReturnValue="SELECT STATE,"+ReturnValue;	               
            	    
                 // split drops trailing empty strings, but an empty entry in the middle, as in
                 // "A,,B", still produces a row with no text.
                 List<String> items = Arrays.asList(ReturnValue.split(","));
             	for (int i = 0; i < items.size(); i++) {
             		 String strData=items.get(i).toString().trim();
             		// Any entry that trims to the same text as the prepended one is skipped as
             		// well.
             		if(!strData.equals("SELECT STATE")){
	             		 TableRow tr = new TableRow(getActivity().getBaseContext());
	             		 // Row width is the screen width kept by GF; height fixed at 80 px.
	             		 tr.setLayoutParams(new TableLayout.LayoutParams(GF.getScreenwidth(), 80));
			             tr.setPadding(10, 10, 10, 0);
			             tr.setBackgroundColor(Color.parseColor(BackColor));
			             tr.setGravity(Gravity.CENTER_VERTICAL);
		                  
		             // Create a TextView to house the name of the state
            		 TextView Dinvoice = new TextView(getActivity().getBaseContext());
            		 Dinvoice.setPadding(5, 5, 5, 5);
            		 Dinvoice.setTextColor(Color.parseColor("#0000FF"));
            		 Dinvoice.setGravity(Gravity.LEFT);            		 
            		 Dinvoice.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            		// Set the text size
            		 Dinvoice.setTextSize(dp);
            		 Dinvoice.setText(strData);
            		 // add the textview to the row
            		  tr.addView(Dinvoice);            		  
            		 tr.setBackgroundColor(Color.parseColor(BackColor));
            		 // The tap handler reads the text of the row's first cell, so the trimmed name
            		 // shown is exactly what goes to the server as STATE.
            		 tr.setOnClickListener(new View.OnClickListener() { 
                         @Override
                         public void onClick(View v) {
                         	TableRow trCell1 = ((TableRow) v);
                            TextView v1 = (TextView) trCell1.getChildAt(0);

                               String type = v1.getText().toString();
                                	
                  initiatePopupWindow(type);
                         }
                       });                         

                  // Appended after the rows kept by the clearing loop in onActivityCreated, so the
                  // list follows the last original child.
                  TBTPTTONNAGE.addView(tr);
        }
             	}
             }
    }
    
  }).createRequet().sendRequestText();
}
	           
}
