/*
 * Shows a vehicle-kilometre report in a table and opens a per-wheeler drill-down popup. The Show
 * button posts the selected report type to the server's job page. The reply is split into rows on
 * '~' and into fields on ','. Each row is drawn into TBLVEHRUNKM by addDetailRowToTable. For the
 * multi-axle report, cells in columns 2, 4 and 6 call loaddetaildata, which opens a PopupWindow,
 * sends a second request for that month and wheeler count, and fills TBLDET through
 * addpopupDetailRowToTable, grouping rows by their fourth field.
 */
package com.obrera.digitalvrl;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableLayout.LayoutParams;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZZVehicleKMCovered extends Fragment {
		
	/**
	 * TBLVEHRUNKM is the main report table, refilled on every Show. TBLDET is the table inside the
	 * popup that was opened last; addpopupDetailRowToTable writes into whatever it holds at call
	 * time.
	 */
	TableLayout TBLVEHRUNKM,TBLDET;
	Button btnShow;

	/**
	 * Scratch value that addDetailRowToTable sets for each cell; listeners capture a final copy of
	 * it, so later changes to the field do not reach them.
	 */
	int wheeler=0;
	
	String ReturnValue;
	GlobalFunctions GF;
	String Header;
	Spinner spnrReportType;
	ProgressDialog progressDialog;
	String progressMessage;
	/**
	 * The popup opened last by loaddetaildata, which is what the cancel listener dismisses; each
	 * new popup replaces the reference.
	 */
	PopupWindow pw;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootview=inflater.inflate(R.layout.vts_vehiclerunkm, container,false);
		return rootview;
	}
/**
 * Attached to the popup's close button in loaddetaildata. It dismisses whatever pw refers to when
 * clicked, so it must not run before a popup has been shown.
 */
private Button.OnClickListener cancel_button_click_listener = 
new Button.OnClickListener() 
{
	public void onClick(View v)
	{  
		pw.dismiss();
	}            
};
@Override 
public void onActivityCreated(Bundle savedInstanceState) 
{
	super.onActivityCreated(savedInstanceState);
	// Views are looked up on the hosting activity rather than on the inflated root, so they are
	// only found once the fragment's layout is attached there.
	spnrReportType=(Spinner) getActivity().findViewById(R.id.spnrReport);
	TBLVEHRUNKM=(TableLayout) getActivity().findViewById(R.id.TBLVEHRUNKM);
	btnShow=(Button) getActivity().findViewById(R.id.btnDisplay);
	GF=((GlobalFunctions)getActivity().getApplicationContext());
	
	// These exact strings are sent as REPORTTYPE and are compared with equals() to decide the
	// column count and whether cells are clickable, so renaming one changes both behaviours.
	List<String> list = Arrays.asList("MULTI AXLE AVERAGE KM","TOTAL TRUCK AVERAGE KM","FTL BUSINESS");
	ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem,list);
	adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
	spnrReportType.setAdapter(adapter);
	
	
    // Relaxes the StrictMode thread policy to permit everything on the calling thread.
    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    StrictMode.setThreadPolicy(policy);
    
	btnShow.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Guards against an empty selected item; with this fixed list the text is never empty,
			// so the request always goes out.
			if(spnrReportType.getSelectedItem().toString().length()>0)
			{	
			
			String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
		    progressMessage ="Loading "+spnrReportType.getSelectedItem().toString();
		    Map<String,String> params = new HashMap<>();	

	    	params.put("App","JobShop");
	    	params.put("CASE","VEHKMCOVERED");
	    	params.put("REPORTTYPE",spnrReportType.getSelectedItem().toString());
	    	params.put("EMPID",GF.getEmpId().toString());
	    	params.put("IMEINO", GF.getIMEINo().toString());   	
	    	
	    	// A new random number on each request, so no two requests carry identical parameters.
	    	params.put("ABC",String.valueOf(Math.random()));
	    	
			WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {

				@Override
				public void preSendndRequestText() {
					// The dialog is kept in the fragment field so that onServerRespondsWithSuccess
					// and onExceptionOccured can dismiss it.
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
					String[] MReturn=new String[1];
					MReturn[0]="";
					
					// Anything from "<!DOCTYPE" on is dropped so trailing page markup is not
					// parsed as rows; a match at index 0 is not cut, because the test is doctypeAt > 0.
					int doctypeAt = ReturnValue.indexOf("<!DOCTYPE");
					if (doctypeAt > 0)	
						ReturnValue = ReturnValue.substring(0, doctypeAt);
					// Blank-line pairs are removed before parsing so they cannot end up inside the
					// first or last field.
					ReturnValue = ReturnValue.replace("\r\n\r\n", "");

					// Always removes child 0 until the table is empty, so each Show replaces the
					// previous result instead of appending to it.
					while (TBLVEHRUNKM.getChildCount() >= 1)
					{
						TableRow rw = (TableRow)TBLVEHRUNKM.getChildAt(0);
						TBLVEHRUNKM.removeView(rw);
					}
					// A reply starting with '#' is shown as a message and no rows are drawn.
					if(ReturnValue.startsWith("#"))
					{
						AlertDialogManager alert = new AlertDialogManager();
						alert.showAlertDialog(getActivity(),"Info",ReturnValue, true);
					}
					else
					{
						try
						{
							// The multi-axle report uses 7 fields per row and the other two use 4.
							// A row with fewer fields throws when it is indexed, and the catch
							// below reports that as a toast.
							int pos =0,totalno,columnsize = 4;

							if(spnrReportType.getSelectedItem().equals("MULTI AXLE AVERAGE KM"))
								columnsize = 7;
							else 
								columnsize = 4;
							
							// rows are separated by '~', columns by ','
							while (ReturnValue.length()>0)	
							{
								// Each row must end with '~'. If text remains with no '~', i is -1
								// and substring throws, so the rows drawn so far stay and the
								// total alert is skipped.
								int i = ReturnValue.indexOf("~");
								
								MReturn = ReturnValue.substring(0, i).split(",");
								addDetailRowToTable(MReturn,columnsize,pos);
								
								ReturnValue = ReturnValue.substring(i + 1);
	
								pos = pos +1;

							}
							
							// Row 0 is drawn as the header, so it is not counted. For example,
							// "H1,H2,H3,H4~a,b,c,d~e,f,g,h~" leaves pos at 3, so the alert reports
							// 2 entries.
							totalno = pos -1 ;
							AlertDialogManager alert = new AlertDialogManager();
							alert.showAlertDialog(getActivity(),"Info","Total Entries. "+String.valueOf(totalno), true);
							
						}catch (Exception e)
						{
							Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();
						}
					}
					
					// Runs after both the message path and the parse path, including a caught
					// parse exception, so the dialog closes in every success case.
					if (progressDialog.isShowing())		progressDialog.dismiss(); 		
					
				}

				@Override
				public void onExceptionOccured(Exception exception) {
					// The null check allows for a failure that arrives before preSendndRequestText
					// has created the dialog.
					if (progressDialog != null && progressDialog.isShowing())		progressDialog.dismiss();
				}
				}).createRequet().sendRequestText();
			
		}

		}
	});
	
}
/**
 * Builds one TableRow from a prepared row layout and adds columnsize cells, styling row pos 0 as a
 * dark header. Job must hold at least columnsize entries.
 */
public void addDetailRowToTable(String[] Job, int columnsize, int pos)
{
	String[] MReturn;
	TextView tv = null;
	// The font dimension in pixels divided by screen density gives a density-independent number,
	// which setTextSize reads as sp. The decimal part is dropped by intValue.
	Float f = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
	int fontSize = f.intValue();	
	TableRow rw= (TableRow)((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
	for (int j =0;j < columnsize; j++) 
	{ 
		// Assigned on every pass to the same array, so MReturn is simply another name for Job.
		MReturn =  Job;
		View rt = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
		tv=(TextView) rt.findViewById(R.id.txtdefault);
		tv.setPadding(10, 10, 20, 10);
		
		if (pos == 0)
		{
			rw.setBackgroundColor(Color.parseColor("#363636"));	
			tv.setTextColor(Color.parseColor("#FFFFFF"));
			tv.setGravity(Gravity.LEFT);
			tv.setTextSize(fontSize); 	
			tv.setText(MReturn[j].toString());

		}
		else
		{
			tv.setTextColor(Color.parseColor("#363636"));
			tv.setGravity(Gravity.CENTER);
			
			// In data rows the even columns 0, 2, 4 and 6 get a light tint, which gives
			// alternating bands across the 7 multi-axle columns.
			if (j == 0 || j == 2 || j == 4 || j == 6 )
			{	
				tv.setBackgroundColor(Color.parseColor("#e9faea"));		
				tv.setGravity(Gravity.CENTER);				
			}
			
			tv.setTextSize(fontSize); 	
			tv.setText(MReturn[j].toString());
		}	
		
		
		// The selection is read when the row is built. This check does not test pos, so the header
		// row's cells 2, 4 and 6 also become clickable, passing the header's first field as the
		// month.
		if(spnrReportType.getSelectedItem().equals("MULTI AXLE AVERAGE KM"))
		{
			// Field 0 of the row is passed as the month when a cell is tapped. For example, a tap
			// on column 4 of row "JAN,..." calls loaddetaildata(12, "JAN").
			final String[] MVal = MReturn;

			// columns 2, 4 and 6 hold the 10, 12 and 14 wheeler figures
			if (j == 2) 
				wheeler=10;
			else if (j == 4)
				wheeler=12;
			else if (j == 6)
				wheeler=14;
			else
				wheeler=0;

			if (wheeler > 0) {
				// Copied into a final local so each listener keeps its own wheeler count; the
				// shared field is overwritten on the next cell.
				final int MWheeler = wheeler;
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) 
					{
						String MonthVal = MVal[0].toString();		
						loaddetaildata(MWheeler, MonthVal);				
				
	
					}
				});
		}
	}
		rw.addView(rt);
	}
	TBLVEHRUNKM.addView(rw);
}
/**
 * Opens a focusable popup, writes a title row, then requests the KMPL detail for one wheeler count
 * and month, and adds grouped rows to the popup's table.
 */
private void loaddetaildata(int wheeler, String MonthVal) {
	try {
		
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		View popup = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
		// Sized from the screen dimensions held in GlobalFunctions, 50 pixels narrower and 200
		// pixels shorter than the screen. Passing true makes the popup take focus.
		pw = new PopupWindow(popup, GF.getScreenwidth() - 50,GF.getScreenHeight()-200, true);
		pw.showAtLocation(popup, Gravity.CENTER, 10, 10);
		TextView lbl = (TextView) popup.findViewById(R.id.txtMessage);	
		TBLDET=(TableLayout)popup.findViewById(R.id.TBLDARDETAILS);	
		lbl.setVisibility(View.GONE);		
		Button btn_end_data_send_button = (Button) popup.findViewById(R.id.end_data_send_button);

		int fontSize=0,smallfontSize=0;		
		float dimension = getResources().getDimension(R.dimen.Text_HeaderFont);
		float density = getResources().getDisplayMetrics().density;
		fontSize = (int) (dimension / density);
		dimension = getResources().getDimension(R.dimen.Text_SmallFont);
		density = getResources().getDisplayMetrics().density;
		smallfontSize = (int) (dimension / density);
		
		
		// This title row is TBLDET's first child. addpopupDetailRowToTable checks for exactly one
		// child to spot the first data row.
		TableRow rw=new TableRow(getActivity().getBaseContext());
		rw.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		rw.setPadding(10, 0, 10, 0);
		rw.setGravity(Gravity.CENTER_VERTICAL);

		TextView MLSN=new TextView(getActivity().getBaseContext());
		MLSN.setPadding(10, 20, 20, 20);
		MLSN.setTextColor(Color.parseColor("#0000FF"));
		MLSN.setGravity(Gravity.LEFT);
		MLSN.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));

		MLSN.setTextSize(fontSize);
		MLSN.setText("Vehicle : "+ wheeler +" wheeler.  MONTH : "+ MonthVal);
		
		TableRow.LayoutParams params =(TableRow.LayoutParams) MLSN.getLayoutParams();
		// Lets the title cell stretch across all four data columns.
		params.span = 4; // span 4 columns
		MLSN.setLayoutParams(params);			

		rw.addView(MLSN);
		TBLDET.addView(rw);		
		
		// Stored in the fragment field and read by preSendndRequestText below when the dialog is
		// built.
		progressMessage = "pl wait. loading data...";

		String url=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
		
		btn_end_data_send_button.setOnClickListener(cancel_button_click_listener);
		Map<String,String> params1 = new HashMap<>();	
	    	params1.put("App","JobShop");
	    	params1.put("CASE","KMPL");
	    	params1.put("WHEELER",String.valueOf(wheeler));
	    	params1.put("MONTH",MonthVal);
	    	params1.put("REPORTTYPE",spnrReportType.getSelectedItem().toString());
	    	params1.put("EMPID",GF.getEmpId().toString());
	    	params1.put("IMEINO", GF.getIMEINo().toString());   	
	    	params1.put("ABC",String.valueOf(Math.random()));
			WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params1).setCallBackText(new WatchVolleyResponse.ResponseText() {
				// This dialog belongs to the callback object and hides the fragment's field, so
				// the main report's dialog is not touched.
				ProgressDialog progressDialog;
			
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
				public void onServerRespondsWithSuccess(MResultText result) 
				{
					// The dialog is closed before parsing, so a parse failure still leaves it
					// closed.
					progressDialog.dismiss();
					String strretval;
					strretval = result.getResponseText();

					int doctypeAt = strretval.indexOf("<!DOCTYPE");
					if (doctypeAt > 0)	
						strretval = strretval.substring(0, doctypeAt);
					strretval = strretval.replace("\r\n\r\n", "");
					
					// A '#' reply is shown as a toast. A second '#' test follows, but it is never
					// true, so the alert inside it is never shown.
					if(strretval.startsWith("#"))
					{
						Toast.makeText(getActivity(), strretval, Toast.LENGTH_LONG).show();
						
					}
					else
					{
						String[] MReturn=new String[1];
						MReturn[0]="";			
						
						if(strretval.startsWith("#"))
						{
							AlertDialogManager alert = new AlertDialogManager();
							alert.showAlertDialog(getActivity(),"Info",strretval, true);
						}
						else
						{
							try
							{
								
								int pos =0;
								TableRow rw=null;
								
								float dimension = getResources().getDimension(R.dimen.Text_HeaderFont);
								float density = getResources().getDisplayMetrics().density;
								int fontSize = (int) (dimension / density);
								
								String Kmpl = "";
								
								while (strretval.length()>0)	
								{
									int i = strretval.indexOf("~");
									// Field 3 holds the KMPL value. Rows with fewer than four
									// fields, or text with no trailing '~', throw, and the catch
									// turns that into a toast.
									MReturn = strretval.substring(0, i).split(",");
									
									// a new KMPL group starts: add its title row and column headers
									if (MReturn[3].equals(Kmpl) == false && MReturn[3].equals("KMPL") == false)
									{
										rw=new TableRow(getActivity().getBaseContext());
										rw.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
												LayoutParams.WRAP_CONTENT));
										rw.setPadding(10, 0, 10, 0);
										rw.setGravity(Gravity.CENTER_VERTICAL);

										TextView MLSN=new TextView(getActivity().getBaseContext());
										MLSN.setPadding(10, 20, 20, 20);
										MLSN.setTextColor(Color.parseColor("#0000FF"));
										MLSN.setGravity(Gravity.LEFT);
										MLSN.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
												LayoutParams.WRAP_CONTENT));

										MLSN.setTextSize(fontSize);
										MLSN.setText("KMPL : "+ MReturn[3]);
										
										TableRow.LayoutParams params =(TableRow.LayoutParams) MLSN.getLayoutParams();
										params.span = 4; // span 4 columns
										MLSN.setLayoutParams(params);			

										rw.addView(MLSN);
										
										rw.setBackgroundColor(Color.parseColor("#f3f6f9"));		
										TBLDET.addView(rw);
												

										
										// Only the previous group is remembered, so the same KMPL
										// value appearing again later starts a second group. For
										// example, values 4.5, 4.5, 5.0, 4.5 produce three title
										// rows.
										Kmpl = MReturn[3].toString();

										rw=new TableRow(getActivity().getBaseContext());
										rw.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
												LayoutParams.WRAP_CONTENT));
										rw.setPadding(10, 0, 10, 0);
										rw.setGravity(Gravity.CENTER_VERTICAL);
										rw.setBackgroundColor(Color.parseColor("#677283"));	
										
										 MLSN=new TextView(getActivity().getBaseContext());
										MLSN.setPadding(10, 20, 20, 20);
										MLSN.setTextColor(Color.parseColor("#FFFFFF"));
										MLSN.setGravity(Gravity.LEFT);
										MLSN.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
												LayoutParams.WRAP_CONTENT));

										MLSN.setTextSize(fontSize);
										MLSN.setText("MONTH");

										 TextView Minlbl=new TextView(getActivity().getBaseContext());
										Minlbl.setPadding(10, 20, 20, 20);
										Minlbl.setTextColor(Color.parseColor("#FFFFFF"));
										Minlbl.setGravity(Gravity.LEFT);
										Minlbl.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
												LayoutParams.WRAP_CONTENT));
										Minlbl.setTextSize(fontSize);
										Minlbl.setText("WHEELER");
										
										TextView vehicno=new TextView(getActivity().getBaseContext());
										vehicno.setPadding(10, 20, 20, 20);
										vehicno.setTextColor(Color.parseColor("#FFFFFF"));
										vehicno.setGravity(Gravity.LEFT);
										vehicno.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
												LayoutParams.WRAP_CONTENT));
										vehicno.setTextSize(fontSize);
										vehicno.setText("VEHICLENO");


										TextView Kmpllbl=new TextView(getActivity().getBaseContext());
										Kmpllbl.setPadding(10, 20, 20, 20);
										Kmpllbl.setTextColor(Color.parseColor("#FFFFFF"));
										Kmpllbl.setGravity(Gravity.LEFT);
										Kmpllbl.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
												LayoutParams.WRAP_CONTENT));
										Kmpllbl.setTextSize(fontSize);
										Kmpllbl.setText("KMPL");

										
										rw.addView(MLSN);
										rw.addView(Minlbl);
										rw.addView(vehicno);
										rw.addView(Kmpllbl);
										
										TBLDET.addView(rw);
										
										
									}
									
									// Every row, including the server's own header row whose field
									// 3 is "KMPL", is drawn with four cells.
									addpopupDetailRowToTable(MReturn,4,pos);
									
									strretval = strretval.substring(i + 1);
									pos = pos +1;
								}
								
							}catch (Exception e)
							{
								Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();
							}
						}
						
						
					}
				}
					
				@Override
				public void onExceptionOccured(Exception exception) {
					// Unlike the main report's handler, this one has no null check on the dialog.
					progressDialog.dismiss();
				}
				}).createRequet().sendRequestText();

				
		}catch (Exception e) {
		// Failures while building the popup are only printed to the log; nothing is shown to the
		// user.
		e.printStackTrace();
		}	
}
/**
 * Adds one four-cell row to TBLDET. It styles cells from the table's current child count and the
 * row position, not from the cell text.
 */
public void addpopupDetailRowToTable(String[] Job, int columnsize, int pos)
{
	TextView tv = null;

	Float f = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
	int fontSize = f.intValue();	

	
	TableRow rw= (TableRow)((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rowview, null).findViewById(R.id.rowdefault);
	
	for (int j =0;j < columnsize; j++) 
	{ 
		View rt = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.txtview, null);
		tv=(TextView) rt.findViewById(R.id.txtdefault);
		tv.setPadding(10, 10, 20, 10);
		
		// True only while the popup's title row is the single child, so only the first row drawn,
		// normally the server's header row, gets the dark cell background.
		if (TBLDET.getChildCount() == 1)
		{
			tv.setBackgroundColor(Color.parseColor("#363636"));	
			tv.setTextColor(Color.parseColor("#FFFFFF"));
			tv.setGravity(Gravity.LEFT);
		}
		else
		{
			// With four columns, only j 2 and 3 reach this branch. They are right-aligned, and
			// column 2 is tinted.
			if (j == 2 ||  j == 3 || j == 5  || j == 6 )
			{
				tv.setGravity(Gravity.RIGHT);		
				if (j == 2 || j == 6 )
				{	tv.setBackgroundColor(Color.parseColor("#e9faea"));}
			}
			else
			{
				tv.setTextColor(Color.parseColor("#363636"));	
				tv.setGravity(Gravity.LEFT);
				
				if (j == 2 || j == 4 || j == 6 )
				{	tv.setBackgroundColor(Color.parseColor("#e9faea"));}
			}
		}
		
		tv.setTextSize(fontSize); 	
		tv.setText(Job[j].toString());
		
		// Applied after the branches above, so row 0 always ends up with white text on a slate row
		// background, whatever column styling was set earlier.
		if (pos == 0)
		{
			tv.setTextColor(Color.parseColor("#FFFFFF"));
			rw.setBackgroundColor(Color.parseColor("#677283"));	
		}

		rw.addView(rt);
	}
	TBLDET.addView(rw);
}

}
