/*
 * Lets the user pick a from-branch, a to-branch, a month and a year, posts them to a server page,
 * and shows the reply as a table. onActivityCreated binds the views, fills the spinners and the
 * two autocomplete lists from RClass, and wires the Display button to OptimiseRoute.
 * OptimiseRoute's success callback clears the target table, parses the "~"/","-delimited reply and
 * adds each row through addDetailRowToTable. Tapping a data cell opens initiatePopupWindow, which
 * calls OptimiseRoute again with the row key and column header, filling the popup's own table
 * instead of the main one.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteOptimisation extends Fragment {
	
	/**
	 * ReturnValue is shared scratch space: it first holds the comma-separated branch lists and
	 * later each server reply, which the success callback cuts down as it parses.
	 */
	String URLMsg, ReturnValue;
	Spinner spnrMonth, spnrYear;
	Button btnDisplay;
	AutoCompleteTextView txtFRMTPT, txtTOTPT;
	TableLayout TBLROUTE_OPTIMISE, TBLDET;
	ProgressDialog progressDialog;
	String progressMessage;
	GlobalFunctions GF;
	/**
	 * Header holds the first row of the most recent reply; each added row receives the array
	 * current at that time, so its click handlers keep that header.
	 */
	String[] Header = { "" };
	String[] Arr= { "" };
	RepetativeClass RClass = new RepetativeClass();
	/**
	 * Holds the most recently opened popup so that the close button's listener can dismiss it.
	 */
	PopupWindow pw;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tpt_routeoptimisation, container, false);
        return view;
    }
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
	      super.onActivityCreated(savedInstanceState);
	      txtFRMTPT = (AutoCompleteTextView)getActivity().findViewById(R.id.txtFRMTPT);
	      txtTOTPT = (AutoCompleteTextView)getActivity().findViewById(R.id.txtTOTPT);
	      spnrMonth =(Spinner)getActivity().findViewById(R.id.spnrMonth);
		  spnrYear =(Spinner)getActivity().findViewById(R.id.spnrYear);
		  btnDisplay =(Button)getActivity().findViewById(R.id.btnDisplay);
	      TBLROUTE_OPTIMISE = (TableLayout)getActivity().findViewById(R.id.TBLROUTE_OPTIMISE);
	      GF = (GlobalFunctions) getActivity().getApplicationContext();
	      
	      List<String> spinneritems = new ArrayList<String>();
			// The year spinner offers only two choices: the previous year and the current year.
			spinneritems.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
			spinneritems.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
			ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, spinneritems); 
			spinnerAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
			spnrYear.setAdapter(spinnerAdapter);
			
			List<String> str_month = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");			
			ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, str_month); 
			monthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
			spnrMonth.setAdapter(monthAdapter);
			
			Calendar calendar = Calendar.getInstance();
	        int year = calendar.get(Calendar.YEAR);
	        int month = calendar.get(Calendar.MONTH);
	        spnrYear.setSelection(spinnerAdapter.getPosition(String.valueOf(year)));
	        // Calendar.MONTH is zero-based, so it is incremented and zero-padded to match the
	        // spinner's "01".."12" items; for example, January (0) selects "01" and October (9)
	        // selects "10".
	        if (month <9) {
	        	month++;
	        	spnrMonth.setSelection(monthAdapter.getPosition(String.valueOf("0"+String.valueOf(month))));
	        } else {
	        	month++;
	        	spnrMonth.setSelection(monthAdapter.getPosition(String.valueOf(month)));
	        	}
	        
	      	ReturnValue = RClass.TPTList(getActivity());
			Arr = ReturnValue.split(",");
			// Splitting an empty string yields {""}, so an empty first element means no branch
			// list is stored and the adapter is not attached.
			if (!Arr[0].equals("")) {	        
		        List<String> list = Arrays.asList(Arr);
		        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
		                android.R.id.text1, list);
		        txtTOTPT.setAdapter(adapter);
		        // AutoCompleteTextView treats a threshold of 0 or less as 1, so suggestions appear
		        // after one typed character.
		        txtTOTPT.setThreshold(0);
		        Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
			}
			
			
			ReturnValue = RClass.ALLTPTBKGBRANCHList(getActivity());			
			Arr = ReturnValue.split(",");
			if (!Arr[0].equals("")) {	        
		        List<String> list = Arrays.asList(Arr);
		        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
		                android.R.id.text1, list);
		        txtFRMTPT.setAdapter(adapter);
		        txtFRMTPT.setThreshold(0);
			} else {
				Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
			}
			

			btnDisplay.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					// Nothing happens, and no message is shown, unless both branch fields contain
					// text.
					if (txtFRMTPT.getText().length() > 0 && txtTOTPT.getText().length() > 0)
					{
						// The main table is requested with "." as both vehicle type and column
						// header; the popup passes a row key and a header instead.
						OptimiseRoute(".", TBLROUTE_OPTIMISE, ".");
					}
				}
			});		

	}
	
	private void OptimiseRoute(String VehType, TableLayout TBL, String COLHeader) {		
		progressMessage = "Loading Route Data ...";			
		String URL2 = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
		Map<String, String> postparams = new HashMap<String, String>();
		postparams.put("App", "TPT");
		postparams.put("CASE", "ROUTE_OPTIMISATION");
		postparams.put("VEHTYPE", VehType );
		postparams.put("FROMBRANCH", txtFRMTPT.getText().toString());
		postparams.put("TOBRANCH", txtTOTPT.getText().toString());			
		postparams.put("DMONTH", spnrMonth.getSelectedItem().toString());
		postparams.put("DYEAR", spnrYear.getSelectedItem().toString());
		postparams.put("EMPID", GF.getEmpId().toString());
		postparams.put("COLHEADER", COLHeader);
		// A random value makes every request body different.
		postparams.put("ABC", String.valueOf(Math.random()));
		
		WatchVolleyResponse.with(getActivity())
		.toUrl(URL2)
		.withParams(postparams)
		.setCallBackText(new WatchVolleyResponse.ResponseText() {			
			@Override
			public void preSendndRequestText() {
				// The dialog cannot be cancelled by the user and is dismissed only in
				// onServerRespondsWithSuccess.
				progressDialog = new ProgressDialog(getActivity());
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.setIcon(R.drawable.digitalvrl);
				progressDialog.setTitle(R.string.app_name);
				progressDialog.setMessage(progressMessage);
				progressDialog.show();

			}
			
			@Override
			public void onServerRespondsWithSuccess(MResultText mResultText) {
				ReturnValue = mResultText.getResponseText();
				// Drops any HTML page appended after the data, e.g. "A,B~<!DOCTYPE html>..."
				// becomes "A,B~". A reply that begins with "<!DOCTYPE" (index 0) is left
				// unchanged.
				int htmlStart= ReturnValue.indexOf("<!DOCTYPE");
				if (htmlStart > 0 ) {
					ReturnValue = ReturnValue.substring(0,htmlStart);
				}
				ReturnValue = ReturnValue.replace("\r\n\r\n", "");
				
				//Clear Table if contains Data
				while(TBL.getChildCount()>=1) {
					// Child 0 is removed repeatedly until the table is empty, so rows from the
					// previous request never mix with the new ones.
					TableRow row = (TableRow) TBL.getChildAt(0);
					TBL.removeView(row);
				}
				
				// A reply starting with "#" is a message from the server; it is shown in a dialog
				// and the table stays empty.
				if (ReturnValue.startsWith("#")){
					AlertDialogManager alert = new AlertDialogManager();
					alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
					
				} else {
					String strColumnValue[]={""};
					try {
						int RCount=0, ColCount=0;
						// Rows are separated by "~", columns by ","; the first row is the header
						while (ReturnValue.length()>0) {
							// Every row, including the last one, must end with "~". If none is
							// found, rowEnd is -1, substring throws, and the exception text appears as
							// a toast. Rows already added stay in the table.
							int rowEnd = ReturnValue.indexOf("~");
							// For example, "Branch,DAY_1~K1,5~" gives the header
							// ["Branch","DAY_1"] on the first pass and ["K1","5"] on the second.
							// String.split drops trailing empty strings, so "a,b," gives two
							// columns.
							strColumnValue = ReturnValue.substring(0, rowEnd).split(",");
							ColCount =  strColumnValue.length;
							if (RCount==0) {
								// Only the first row becomes the header; it is still added as a
								// visible row, styled as a header because RCount is 0.
								Header = strColumnValue;
							}
							addDetailRowToTable(strColumnValue, ColCount, RCount, TBL, "#F7F2E0", Header);
							ReturnValue = ReturnValue.substring(rowEnd+1);
							RCount=RCount+1;
						}
					} catch (Exception e) {
							Toast.makeText(getActivity(), ""+ e.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
				
				// Runs after parsing whether or not the catch block fired, so the dialog closes
				// even after a parse error.
				if (progressDialog.isShowing()) {
					progressDialog.dismiss(); 
				 }


				// Hides the soft keyboard that the autocomplete fields may have left open.
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(txtTOTPT.getWindowToken(), 0);
				
			}
			
			// Failures are ignored here, so neither the table nor the dialog changes.
			@Override
			public void onExceptionOccured(Exception E) {
			}
		}).createRequet().sendRequestText();

		
	}
	
/**
 * Builds one TableRow with a TextView for each of the first arrLen values. rownum 0 gets header
 * styling and no click action; other rows open the detail popup.
 */
public void addDetailRowToTable(final String[] Job, int arrLen, final int rownum, TableLayout TblName, String bgcolor, final String[] DispHeader) {
		
		LayoutInflater inflater=null;
		// getDimension returns pixels; dividing by density gives a dp value, which is truncated to
		// an int and passed to setTextSize as sp.
		float f = getResources().getDimension(R.dimen.Text_SmallFont); 
		float d = getResources().getDisplayMetrics().density; 
		
		LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    View mainLL = inflater1.inflate(R.layout.rowview, null);
	      
	    TableRow row = (TableRow) mainLL.findViewById(R.id.rowdefault);
	    	for (int i = 0; i < arrLen; i++) {
				inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			    View vNew = inflater.inflate(R.layout.txtview, null);
			    
			    TextView txtView = (TextView) vNew.findViewById(R.id.txtdefault);
			    txtView.setPadding(10, 10, 20, 10);
			    // The first column is always left-aligned. Other cells are right-aligned only if
			    // they contain digits only: "125" goes right, "12.5" or "-3" goes left, and an
			    // empty cell counts as digits-only.
			    if (i == 0)  {
			    	txtView.setTextColor(Color.parseColor("#363636"));
			    	txtView.setGravity(Gravity.LEFT);
			    } else {
			    	Boolean Isnumber = TextUtils.isDigitsOnly(Job[i].toString());			    	
			    	txtView.setTextColor(Color.parseColor("#363636"));
			    	if (Isnumber) {
			    		txtView.setGravity(Gravity.RIGHT);
			    	} else {
			    		txtView.setGravity(Gravity.LEFT);	
			    	}
			    }
			    
			    // In data rows, cells at even column indexes get bgcolor and odd ones show the
			    // row's white background, giving column striping.
			    if(i%2 == 0) {
					if (rownum != 0) {
                        txtView.setBackgroundColor(Color.parseColor(bgcolor));
					}
			    } 
 			    			    
			    if (rownum == 0) {
			    	row.setBackgroundColor(Color.parseColor("#363636"));
			    	txtView.setTextColor(Color.parseColor("#FFFFFF"));
			    	txtView.setTextSize((int) (f /d));
			    	
			    } else {	
			    	row.setBackgroundColor(Color.parseColor("#FFFFFF"));
			    	txtView.setTextSize((int) (f /d));
			    }

			    txtView.setText(Job[i].toString());
			    // i is copied into a final local so that each listener keeps its own column index.
			    final int finalJ = i;
				txtView.setOnClickListener(new View.OnClickListener () {			    		
						@Override
						public void onClick(View v) {
							// Clicks on the key column or on the header row do nothing; any other
							// cell opens the popup with the row's first value and that column's
							// header text.
							if (finalJ != 0 && rownum != 0) {
								String RKEY = Job[0].toString();
								initiatePopupWindow(RKEY, DispHeader[finalJ]);
							}
							
						}
					});
				
			    row.addView(vNew);
			}
	    	row.setPadding(10, 10, 10, 10);
	    	TblName.addView(row);
	    
			
			}


	    
	    
	    
	
	/**
	 * Shows a focusable popup of the size given by GF's screen width minus 50 and screen height
	 * minus 200, then fills its table through OptimiseRoute.
	 */
	private void initiatePopupWindow(String DetROW, String VehNo) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
  
			pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
			TextView txtMessage = ((TextView) layout.findViewById(R.id.txtMessage));
			TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS); 			
			txtMessage.setVisibility(View.GONE);
			
			final Button statuscode_button_cross = (Button) layout.findViewById(R.id.end_data_send_button);

 
            float f = getResources().getDimension(R.dimen.Text_HeaderFont); 
            float d = getResources().getDisplayMetrics().density; 
            f = getResources().getDimension(R.dimen.Text_SmallFont); 
            d = getResources().getDisplayMetrics().density; 
            
            TableRow rowNEW = new TableRow(getActivity().getBaseContext());
            rowNEW.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));		
    	    rowNEW.setPadding(10,0, 10, 0);
    	    rowNEW.setGravity(Gravity.CENTER_VERTICAL);
    					    
    				TextView txtDefault; 			    	
    			    	txtDefault = new TextView(getActivity().getBaseContext());
    			    	txtDefault.setPadding(10, 20, 20, 20);
    			    	txtDefault.setTextColor(Color.parseColor("#0000FF"));
    			    	txtDefault.setGravity(Gravity.LEFT);
    			    	txtDefault.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
    			    	txtDefault.setTextSize((int) (f /d));
    			    	// The caption reads "* <row key> <column header>", e.g. "* K1 DAY_15".
    			    	txtDefault.setText("* " + DetROW + " " + VehNo);
    			    	TableRow.LayoutParams params = (TableRow.LayoutParams) txtDefault.getLayoutParams();
    			    	// A span of 10 lets the caption stretch across up to ten columns of the
    			    	// detail table.
    			    	params.span = 10; //Column Span
    			    	txtDefault.setLayoutParams(params);
    			    	rowNEW.addView(txtDefault);
    			    
    			    TBLDET.addView(rowNEW);
    			    
    			    // The row key is sent as VEHTYPE and the header with "DAY_" removed as
    			    // COLHEADER, e.g. "DAY_15" becomes "15".
    			    OptimiseRoute(DetROW, TBLDET, VehNo.replace("DAY_", ""));
    				
    			    statuscode_button_cross.setOnClickListener(cancel_button_click_listener);
			
        } catch (Exception e) {
            // Any failure while building the popup is only printed to the log; the user sees no
            // message.
            e.printStackTrace();
        }
    }

      /**
       * Dismisses whichever popup pw currently refers to, which is the one opened last.
       */
      private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              pw.dismiss();
          }
      };

	

}
