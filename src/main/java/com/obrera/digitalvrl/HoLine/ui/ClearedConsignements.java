/*
 * Shows a cleared-goods report for a chosen month and year as a table, and for the branch-wise
 * report opens a popup with one branch's details. onActivityCreated fills the month and year
 * spinners and wires the radio group and the button. The button posts a summary request; the
 * popup's branch request differs in REPORT_ORDER and BRANCH. Each reply is split into rows on "~"
 * and cells on ",", and addDetailRowToTable turns every row into a TableRow. The first reply row
 * is kept in Header or SubHeader, and those header cells decide which later cells become image
 * links. Fields such as RepType, ReturnValue, progressDialog, TBLDET and pw are shared by the two
 * request paths.
 */
package com.obrera.digitalvrl.HoLine.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowImageView;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClearedConsignements extends Fragment {
	RadioGroup RGP;
	Button btnShowDetails;
	TableLayout TBL_CLEAREDGOODS;
	TableLayout TBLDET;
	Calendar myCalendar;
	Spinner spnrMonth;
	Spinner spnrYear;
	/**
	 * Report type sent as REPTYPE; stays "AB" until a radio button is checked, after which it
	 * holds that button's visible text.
	 */
	String RepType = "AB";
	/**
	 * Action string set on every intent that opens ShowImageView from an image cell.
	 */
	private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";
	String progressMessage = "";
	GlobalFunctions GF;
	ProgressDialog progressDialog;
	PopupWindow pw;
	String ReturnValue = "";
	/**
	 * Cells of the first row of the main reply; addDetailRowToTable indexes it by column to spot
	 * image columns in Type 1 rows, so it must be at least as wide as each row it is checked
	 * against.
	 */
	String[] Header = new String[]{""};
	/**
	 * Same role as Header, but for the popup's branch detail rows (Type 2).
	 */
	String[] SubHeader = new String[]{""};
	/**
	 * One exporter, used when the first cell of a header row is tapped.
	 */
	ExportToExcel exportToExcel = new ExportToExcel();	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		 return inflater.inflate(R.layout.fragment_holine_clearedgoods, container, false);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		GF = (GlobalFunctions)getActivity().getApplicationContext();
		RGP = (RadioGroup) getActivity().findViewById(R.id.RGP);
		btnShowDetails = (Button)getActivity().findViewById(R.id.btnShowDetails);
		TBL_CLEAREDGOODS = (TableLayout) getActivity().findViewById(R.id.TBL_CLEAREDGOODS);
		spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
		spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
		Calendar cal = Calendar.getInstance();
	    int currentyear = cal.get(Calendar.YEAR);
		/** SET YEAR **/
		myCalendar = Calendar.getInstance();
		List<String> yearList = new ArrayList<String>();
		yearList.add(String.valueOf(currentyear));
		yearList.add(String.valueOf(currentyear - 1));
		ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, yearList);
		yearAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(yearAdapter);
		/** SET MONTH **/
		List<String> monthList = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
		ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, monthList);
		monthAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(monthAdapter);
		Calendar cal1 = Calendar.getInstance();
	    int currentmonth = cal1.get(Calendar.MONTH);
		// The year list holds only the current year and the one before it (Y and Y-1), and the
		// current year is selected first.
		spnrYear.setSelection(yearAdapter.getPosition(String.valueOf(currentyear)));
		String strMonth = String.valueOf(currentmonth + 1);
		// Calendar.MONTH counts from 0, so 1 is added and values below 9 get a leading zero to
		// match the list entries: March is 2 and gives "03"; October is 9 and gives "10" with no
		// padding.
		if(currentmonth < 9){
			strMonth = "0" + String.valueOf(currentmonth + 1);
		}
		spnrMonth.setSelection(monthAdapter.getPosition(String.valueOf(strMonth)));
		/** SELECT RADIO BUTTON LISTENER **/
		RGP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {     
	        @Override
	        public void onCheckedChanged(RadioGroup group, int checkedId) {
	            // The checked button's label becomes RepType, which is later compared with "BRANCH
	            // WISE" to decide whether branch cells open the popup.
	            RadioButton rb = (RadioButton) group.findViewById(checkedId);
	            if (null != rb && checkedId != -1) {
	            	RepType = rb.getText().toString();
	            }
	        }
	    });
		btnShowDetails.setOnClickListener(new View.OnClickListener(){		
    		@Override
    		public void onClick(View v) {			
		    	// The dialog text is built before the request; preSendndRequestText reads this
		    	// shared field when it shows the dialog.
		    	progressMessage = "Loading " + RepType;
		    	String url1 = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
				Map<String, String> params = new HashMap<String, String>();
				params.put("App", "Booking");
				params.put("CASE", "HOLINE_CLEAREDGOODS");
				params.put("REPTYPE", RepType);
				// REPORT_ORDER "1" with BRANCH "." asks for the summary; the popup sends "2" and
				// the tapped branch name instead.
				params.put("REPORT_ORDER", "1");				
				params.put("BRANCH", ".");
				params.put("EMPID", GF.getEmpId().toString());
				params.put("DMONTH", spnrMonth.getSelectedItem().toString());
				params.put("DYEAR", spnrYear.getSelectedItem().toString());
				// A fresh random number is added to each request, so repeated requests with the
				// same choices still carry different parameters.
				params.put("ABC", String.valueOf(Math.random()));
				WatchVolleyResponse.with(getActivity())
				.toUrl(url1)
				.withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
					@Override
					public void preSendndRequestText() {
						progressDialog = new ProgressDialog(getActivity());
				    	progressDialog.setIndeterminate(true);
				        progressDialog.setCancelable(false);
						progressDialog.setIcon( R.drawable.digitalvrl);
						progressDialog.setTitle( R.string.app_name);
						progressDialog.setMessage(progressMessage);
						progressDialog.show();
					}
					@Override
					public void onServerRespondsWithSuccess(MResultText result) {
						ReturnValue = result.getResponseText();
						/*** REMOVE SOME UNREQUIRED STRING FROM @ReturnValue STRING ***/
						int pos = ReturnValue.indexOf("<!DOCTYPE");
						if(pos>0){ReturnValue = ReturnValue.substring(0, pos);}
						ReturnValue = ReturnValue.replace("\r\n\r\n", "");
						// Rows are removed from index 0 until the table is empty, so each button
						// press replaces the previous result instead of appending to it.
						while(TBL_CLEAREDGOODS.getChildCount() >= 1){
							TableRow row = (TableRow) TBL_CLEAREDGOODS.getChildAt(0);
							TBL_CLEAREDGOODS.removeView(row);
						}
						// A reply that starts with "#" is a message and is shown in an Info dialog
						// instead of being parsed into rows.
						if(!ReturnValue.startsWith("#")){				        
							if(ReturnValue.startsWith("#")){    			
								AlertDialogManager alert = new AlertDialogManager(); 
								alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
							}
							else{
								String[] colvalue = new String[]{""};
								int cnt = 0;
								int i ;
								try{
									// Example: "BRANCH,QTY~PUNE,12~" yields the header row
									// [BRANCH, QTY] (cnt 0), then [PUNE, 12], and the loop ends
									// when nothing is left after the last "~". split(",") drops
									// trailing empty cells, so "A,," gives a one-cell row. If the
									// remaining text has no "~", substring throws, the catch shows
									// the message as a toast, and the rows added before that stay.
									while(ReturnValue.length()>0) {
										i = ReturnValue.indexOf("~");
										colvalue = ReturnValue.substring(0,i).split(",");						
										if(cnt == 0){
											// Header is stored before the header row is rendered,
											// because addDetailRowToTable looks up Header for that
											// same row.
											Header = colvalue;
										}
										/** FINALLY CALLED FUNCTION TO ADD ROW TO TABLE **/
										addDetailRowToTable(colvalue, colvalue.length, cnt,TBL_CLEAREDGOODS, 1, "#F7F2E0");
										ReturnValue = ReturnValue.substring(i+1);
										cnt = cnt + 1;
									} 
								}
								catch(Exception e){
									Toast.makeText(getActivity(), "" + e.getMessage(),Toast.LENGTH_LONG).show();		    	 
								}	
							}
						} 
						else{    			
							AlertDialogManager alert = new AlertDialogManager(); 
							alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);				
						} 
						// The progress dialog is closed only after the table or the alert has been
						// built.
						if (progressDialog.isShowing())
							progressDialog.dismiss();
					}
					@Override
					public void onExceptionOccured(Exception e) {}
				}).createRequet().sendRequestText();
    		}
		});
	}
	/**
	 * Builds one TableRow from colvalue and adds it to the given table, which shadows the TBLDET
	 * field. FOR_HEADER is the row's index in the reply, and 0 means header styling. Type 1 checks
	 * Header for image columns; any other Type checks SubHeader. TbLColor shades the even-numbered
	 * cells of data rows.
	 */
	public void addDetailRowToTable(final String[] colvalue,int ncol,int FOR_HEADER,TableLayout TBLDET,int Type,String TbLColor){		
		// The dimension in pixels is divided by density to get a dp value for setTextSize; for
		// example 21px at density 1.5 gives 14.
		int txtsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);		
		LayoutInflater minflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = minflater.inflate(R.layout.rowview, null);
		TableRow rowholder = (TableRow)rowView.findViewById(R.id.rowdefault);
		for ( int i = 0; i < ncol;i++) {
			View txtView = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
			TextView txtValue = (TextView) txtView.findViewById(R.id.txtdefault);
			/*** SET TEXTVIEW PROPERTIES ***/				
			txtValue.setPadding(10, 10, 20, 10);
			if(i==0) {
				txtValue.setTextColor(Color.parseColor("#363636"));
				txtValue.setGravity(Gravity.LEFT);
			}
			else {
				// Cells that are all digits are right-aligned as numbers: "1250" goes right, but
				// "12.5" goes left because '.' is not a digit. Column 0 is always left-aligned.
				boolean isAllInt = TextUtils.isDigitsOnly(colvalue[i].toString());
				txtValue.setTextColor(Color.parseColor("#363636"));
				if (isAllInt)
					txtValue.setGravity(Gravity.RIGHT);
				else
					txtValue.setGravity(Gravity.LEFT);
			}
			// Columns 0, 2, 4 and so on of data rows get the table's tint; header rows are never
			// tinted this way.
			if (i%2 == 0){
				if (FOR_HEADER != 0)
					txtValue.setBackgroundColor(Color.parseColor(TbLColor));
			}
			// A header row gets a dark background with white text; other rows get a white
			// background. The row background is set again for each cell, but it is the same value
			// every time.
			if (FOR_HEADER == 0){
				rowholder.setBackgroundColor(Color.parseColor("#363636"));
				txtValue.setTextColor(Color.parseColor("#FFFFFF"));
				txtValue.setTextSize(txtsize);
			}
			else{
				rowholder.setBackgroundColor(Color.parseColor("#FFFFFF"));				
				txtValue.setTextSize(txtsize);
			}	
			if(Type == 1){
				// A cell becomes a red, bold, clickable image name only if its column header is
				// IMAGE1, IMAGE2 or IMAGE3 and the value is longer than 2 characters; header rows
				// themselves are never linked.
				if(Header[i].equals("IMAGE1") || Header[i].equals("IMAGE2") || Header[i].equals("IMAGE3") ){
					if (FOR_HEADER != 0 && colvalue[i].toString().length() > 2){
						txtValue.setClickable(true);
						txtValue.setMovementMethod(LinkMovementMethod.getInstance());
						// The image address is a fixed base path followed by the cell's text, and
						// it is captured by the click listener below.
						String imagepath = "http://imagehost.example/imageupload/HOLINE/" + colvalue[i].toString();
						String text = "<font color=#FF0000><b>" + colvalue[i].toString() + "</b></font>";					
						// Html.fromHtml with a flags argument exists only from API 24, so older
						// devices use the one-argument form.
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
							txtValue.setText(Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_LEGACY)); // for 24 api	and more
						}else {
							txtValue.setText(Html.fromHtml(text));// or for older api
						}
						/** EVENT LISTENER CLICK ON IMAGE NAME TO VIEW IMAGE IN NEW ACTIVITY **/
				    	txtValue.setOnClickListener(new View.OnClickListener(){		
				    		@Override
				    		public void onClick(View v) {		    			
				    			Intent intent = new Intent(getActivity(), ShowImageView.class);
								intent.setAction(SHOW_DIALOG_ACTION);
								intent.putExtra("Imageurl", imagepath);
								intent.putExtra("details", ".");
								startActivity(intent);				    			
				    		}
				    	});
					}
					else
						txtValue.setText(colvalue[i].toString());
				}
				else
					txtValue.setText(colvalue[i].toString());
			}
			else{
				// Same image-link handling as above, but checked against SubHeader for popup rows.
				if(SubHeader[i].equals("IMAGE1") || SubHeader[i].equals("IMAGE2") || SubHeader[i].equals("IMAGE3") ){
					if (FOR_HEADER != 0 && colvalue[i].toString().length() > 2){
						txtValue.setClickable(true);
						txtValue.setMovementMethod(LinkMovementMethod.getInstance());
						String imagepath = "http://imagehost.example/imageupload/HOLINE/" + colvalue[i].toString();
						String text = "<font color=#FF0000><b>" + colvalue[i].toString() + "</b></font>";					
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
							txtValue.setText(Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_LEGACY)); // for 24 api	and more
						}else {
							txtValue.setText(Html.fromHtml(text));// or for older api
						}
						/** EVENT LISTENER CLICK ON IMAGE NAME TO VIEW IMAGE IN NEW ACTIVITY **/
				    	txtValue.setOnClickListener(new View.OnClickListener(){		
				    		@Override
				    		public void onClick(View v) {		    			
				    			Intent intent = new Intent(getActivity(), ShowImageView.class);
								intent.setAction(SHOW_DIALOG_ACTION);
								intent.putExtra("Imageurl", imagepath);
								intent.putExtra("details", ".");
								startActivity(intent);				    			
				    		}
				    	});
					}
					else
						txtValue.setText(colvalue[i].toString());
				}
				else
					txtValue.setText(colvalue[i].toString());
			}	
			// Only the branch-wise report makes the first cell of data rows open the branch popup,
			// passing that cell's text and Header[0].
			if(RepType.equals("BRANCH WISE")){
				/** EVENT LISTENER CLICK ON BRANCH NAME TO SHOW BRANCH DETAILS **/
				if(i == 0 && FOR_HEADER != 0) {
					final int finalS = i;
					txtValue.setOnClickListener(new View.OnClickListener(){	
			    		@Override
			    		public void onClick(View v) {
			    			final String AGCDET = colvalue[0].toString();
			    			final String ColName = Header[finalS].toString();
			    			initiatePopupWindowBranch(AGCDET,ColName); 
			    		}
			    	});
				}
			}
			// The first cell of any header row, in the popup as well, exports the main
			// TBL_CLEAREDGOODS table and names the file with the current RepType.
			if(i == 0 && FOR_HEADER == 0){
				txtValue.setOnClickListener(new View.OnClickListener(){	
		    		@Override
		    		public void onClick(View v) {		    			
		    			exportToExcel.createFile(getActivity(),TBL_CLEAREDGOODS,"HOLINE_" + RepType);
		    		}
				});
			}
			
			rowholder.addView(txtView);
		}		
		// The row is added only after all ncol cells are in it, so a row that fails partway is
		// never added to the table.
		rowholder.setPadding(10, 10, 10, 10); /* SET TABLEROW PADDING */
		TBLDET.addView(rowholder);		
	}
	/*** CREATE POPUP TO SHOW DETAILS OF SELECTED BRANCH ***/
	private void initiatePopupWindowBranch(String AGCNO,String REPORTTYPE) {
		try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The popup is sized from GF's screen size, 50 narrower and 200 shorter, and is
			// created focusable so it takes touches until it is dismissed.
			View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
			pw = new PopupWindow(layout,GF.getScreenwidth() - 50,  GF.getScreenHeight() - 200, true);
			// display the popup in the center
			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
			final TextView pw_HEADING = (TextView) layout.findViewById(R.id.txtMessage);
			// The shared TBLDET field now points to the popup's table, and the detail rows below
			// are rendered into it.
			TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
			/** HIDE HEADING MESSAGE **/
			pw_HEADING.setVisibility(View.GONE);
			Button cancel_end_data_button = (Button) layout.findViewById(R.id.end_data_send_button);
			int feed_fontsize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont)/getResources().getDisplayMetrics().density);
			int txtsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density); /*** CONVERT PIXEL TO DP ***/
			float scale = getResources().getDisplayMetrics().density;    		 
			TableRow rowholder = new TableRow(getActivity().getBaseContext());/*** SET ROW FOR DETAIL ***/
			rowholder.setLayoutParams(new TableLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));/*** SET DETAIL ROW OF TABLE ***/	
			rowholder.setPadding(10, 0, 10, 0); /* SET TABLEROW PADDING */
			rowholder.setGravity(Gravity.CENTER_VERTICAL);
	  	 	final TextView txtSHead = (new TextView(getActivity().getBaseContext()));
	  	 	txtSHead.setPadding(10,20,20,20);
	  	 	txtSHead.setTextColor(Color.parseColor("#0000FF"));
	  	 	txtSHead.setGravity(Gravity.LEFT);
	  	 	txtSHead.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
	      	txtSHead.setTextSize(feed_fontsize);
	      	txtSHead.setText("BRANCHNAME : " + AGCNO);
	        TableRow.LayoutParams params = (TableRow.LayoutParams) txtSHead.getLayoutParams();
	        // A span of 10 lets the branch title stretch across up to ten detail columns.
	        params.span = 10; /*** merge 10 columns into one column ***/	
			txtSHead.setLayoutParams(params);
		    rowholder.addView(txtSHead);
		    // The title row is added before the request, so the detail rows, including the reply's
		    // header row, appear below it.
		    TBLDET.addView(rowholder); /*** ADD ROW IN CALLED TABLE ***/
		    progressMessage = "Searching " + AGCNO + " GC Details ...";
	    	String url1 = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Booking.aspx";
			Map<String, String> params1 = new HashMap<String, String>();
			params1.put("App", "Booking");
			params1.put("CASE", "HOLINE_CLEAREDGOODS");
			params1.put("REPTYPE", RepType);
			params1.put("REPORT_ORDER", "2");				
			params1.put("BRANCH", AGCNO);
			params1.put("EMPID", GF.getEmpId().toString());
			params1.put("DMONTH", spnrMonth.getSelectedItem().toString());
			params1.put("DYEAR", spnrYear.getSelectedItem().toString());
			params1.put("ABC", String.valueOf(Math.random()));
			WatchVolleyResponse.with(getActivity())
			.toUrl(url1)
			.withParams(params1).setCallBackText(new WatchVolleyResponse.ResponseText() {
				@Override
				public void preSendndRequestText() {
					progressDialog = new ProgressDialog(getActivity());
			    	progressDialog.setIndeterminate(true);
			        progressDialog.setCancelable(false);
					progressDialog.setIcon( R.drawable.digitalvrl);
					progressDialog.setTitle( R.string.app_name);
					progressDialog.setMessage(progressMessage);
					progressDialog.show();
				}
				@Override
				public void onServerRespondsWithSuccess(MResultText result) {
					// The reply is trimmed and checked for "#" in the same way as the summary
					// reply.
					ReturnValue = result.getResponseText();
					/*** REMOVE SOME UNREQUIRED STRING FROM @ReturnValue STRING ***/
					int pos = ReturnValue.indexOf("<!DOCTYPE");
					if(pos>0){ReturnValue = ReturnValue.substring(0, pos);}
					ReturnValue = ReturnValue.replace("\r\n\r\n", "");	 	
					if(!ReturnValue.startsWith("#")){				        
						if(ReturnValue.startsWith("#")){    			
							AlertDialogManager alert = new AlertDialogManager(); 
							alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);
						}
						else{
							String[] colvalue = new String[]{""};
							int cnt = 0;
							int i ;
							try{
								while(ReturnValue.length()>0) {
									i = ReturnValue.indexOf("~");
									colvalue = ReturnValue.substring(0,i).split(",");						
									if(cnt == 0){
										// SubHeader is set from the detail reply's first row
										// before that row is rendered, so the Type 2 image checks
										// use the detail columns and not the summary ones.
										SubHeader = colvalue;
									}
									/** FINALLY CALLED FUNCTION TO ADD ROW TO TABLE **/
									addDetailRowToTable(colvalue, colvalue.length, cnt,TBLDET, 2, "#F2F2F2");
									ReturnValue = ReturnValue.substring(i+1);
									cnt = cnt + 1;
								} 
							}
							catch(Exception e){
								Toast.makeText(getActivity(), "" + e.getMessage(),Toast.LENGTH_LONG).show();		    	 
							}	
						}
					} 
					else{    			
						AlertDialogManager alert = new AlertDialogManager(); 
						alert.showAlertDialog(getActivity(), "Info", ReturnValue, true);				
					} 
					if (progressDialog.isShowing())
						progressDialog.dismiss();
				}
				@Override
				public void onExceptionOccured(Exception e) {}
			}).createRequet().sendRequestText();
			// The close button is wired after the request is sent; the reply arrives later and
			// still fills TBLDET.
			cancel_end_data_button.setOnClickListener(cancel_button_click_listener);
		} catch (Exception e) {}
	}
	/**
	 * Closes the popup held in pw, which is the one most recently opened by
	 * initiatePopupWindowBranch.
	 */
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			pw.dismiss();
		}
	};
}
