/*
 * Shows breakdown reports as tables built from the text replies of one server page. Three buttons
 * drive it: one fetches a pending list, one fetches a summary for the month and year picked in two
 * spinners, and one reveals a day-wise panel and empties the table. Each reply is trimmed, checked
 * for a leading "#" message, and split into "~"-terminated records of comma-separated fields. Each
 * record goes to addDetailRowToTable with its row number. Tapping a value cell in the summary
 * opens a popup that fetches details for that row's first field into a second table, TBLDET, which
 * the popup sets before its request is sent.
 */
package com.obrera.digitalvrl.JobShop;

import android.app.DatePickerDialog;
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
import android.widget.LinearLayout;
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
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BreakDown_Report extends Fragment {
	Spinner spnrMonth,spnrYear;
	GlobalFunctions GF;
	/**
	 * Shared by every request: each preSendndRequestText callback creates a new dialog here, and
	 * the matching success callback dismisses whatever this field holds.
	 */
	ProgressDialog progressDialog;
	/**
	 * ReturnValue as a field is used only by the popup's detail callback; the pending and summary
	 * callbacks declare their own local copy.
	 */
	String progressMessage,ReturnValue = "";
	/**
	 * TBLDET is assigned only in initiatePopupWindow, so DAYWISE rows can be added only after a
	 * popup has been opened.
	 */
	TableLayout TBLBreakdown,TBLDET;
	/**
	 * Kept as a field so cancel_button_click_listener can dismiss the popup that
	 * initiatePopupWindow created.
	 */
	PopupWindow pw;
	Button btnDisplay,btnPending,btnDayBreakDown;
	LinearLayout loutDayWise;
	DatePickerDialog.OnDateSetListener dateSetListener;
	Calendar myCalendar;
	DateFormat fmtDateAndTime;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Views are looked up later through getActivity() in onActivityCreated, so this layout
		// must already be attached to the activity by then.
		return inflater.inflate(R.layout.job_breakdown, container, false);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loutDayWise = (LinearLayout) getActivity().findViewById(R.id.loutDayWise);
		TBLBreakdown = (TableLayout) getActivity().findViewById(R.id.TBLBreakdown);
		btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
		btnPending = (Button) getActivity().findViewById(R.id.btnPending);
		btnDayBreakDown = (Button) getActivity().findViewById(R.id.btnDayBreakDown);
		spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
		spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
		
		GF = (GlobalFunctions) getActivity().getApplicationContext();
		// A permit-all thread policy lets the main thread do network and disk work without
		// StrictMode flagging it.
		if (android.os.Build.VERSION.SDK_INT > 9) {
	        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        StrictMode.setThreadPolicy(policy);
		}
		
		// The day-wise panel stays hidden until btnDayBreakDown is pressed; the pending button
		// hides it again.
		loutDayWise.setVisibility(View.GONE);
		
		myCalendar = Calendar.getInstance();
	    fmtDateAndTime=new SimpleDateFormat("dd-MM-yyyy",Locale.US);
	    
	    //Years
	    List<String> list = new ArrayList<String>();
	    // The year spinner offers only the previous and the current year, in that order; for a
	    // current year Y the list is [Y-1, Y] and Y sits at position 1.
	    list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
	    list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
	    ArrayAdapter<String> adp2 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list);
        adp2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrYear.setAdapter(adp2);
        
        //Months
        List<String> list1 = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
		ArrayAdapter<String> adp3 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list1);
		adp3.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(adp3);
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
        // Select the current year and month in the spinners
 	    spnrYear.setSelection(adp2.getPosition(String.valueOf(year)));
	    // Calendar.MONTH is zero-based, so the value is shifted by one and zero-padded to match
	    // the spinner entries. Month index 2 becomes "03", and index 10 becomes "11" with no
	    // padding.
	    String smonth="";
	    if (month < 9)
			smonth = "0" + String.valueOf(month+1);
	    else
	    	smonth = String.valueOf(month+1);
	    spnrMonth.setSelection(adp3.getPosition(String.valueOf(smonth)));
	    
	    btnPending.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loutDayWise.setVisibility(View.GONE);
	            progressMessage = "Breakdown Report ...";

				// The endpoint is assembled from the scheme, host and prefix held in
				// GlobalFunctions. All three requests in this class post to the same page and
				// differ only by CASE and extra parameters.
				String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";

				Map<String, String> params = new HashMap<String, String>();
				params.put("App", "JobShop");
				params.put("CASE", "BREAKDOWN_PENDING");
				params.put("EMPID", GF.getEmpId().toString());
				params.put("IMEINO", GF.getIMEINo().toString());
				// ABC carries a random number, so no two requests send identical parameters.
				params.put("ABC", String.valueOf(Math.random()));
				WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {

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
					public void onServerRespondsWithSuccess(MResultText responseEntity) {
						String ReturnValue = responseEntity.getResponseText();
						// Anything from "<!DOCTYPE" onward is cut off, keeping only the text
						// before an appended HTML page. If the reply starts with that marker
						// (index 0), it is kept whole.
						int index=ReturnValue.indexOf("<!DOCTYPE");
						if (index>0)
							ReturnValue = ReturnValue.substring(0,index);
						ReturnValue = ReturnValue.replace("\r\n\r\n","");
						// A reply starting with "#" is a server message and is shown as a toast.
						// The table is then left as it was.
						if (ReturnValue.startsWith("#"))
						{
							Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
						}
						else
						{
							int Rowno = 0;
							int Icount=0,Rcount=0;
							String Jobdetails[] = new String[1];Jobdetails[0] = "";
							// The table is emptied by repeatedly removing child 0. Every child
							// must be a TableRow, or the cast throws.
							while( TBLBreakdown.getChildCount() >= 1 )
							{
								TableRow trow = (TableRow)TBLBreakdown.getChildAt(0);
								TBLBreakdown.removeView(trow);
							}
							if (ReturnValue.startsWith("#"))
							{
								new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue,true);
							}
							else
							{
								try
								{
									// Each record must end with "~". The reply "A,B~C,D~" yields
									// two rows: row 0 is {A,B} and row 1 is {C,D}. If text remains
									// with no "~", indexOf gives -1 and substring throws; the
									// catch shows that as a toast, and rows already added stay.
									while (ReturnValue.length() > 0 )
									{
										Icount = ReturnValue.indexOf("~");
										Jobdetails = ReturnValue.substring(0,Icount).split(",");
										Rcount = Jobdetails.length ;
										addDetailRowToTable(Jobdetails,Rcount,Rowno,"PENDING");
										ReturnValue = ReturnValue.substring(Icount + 1);
										Rowno = Rowno + 1;
									}
								}catch (Exception e){Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();}
							}
						}
						
						// The dialog is dismissed on success whatever the parse outcome, since
						// parse errors are caught above.
						progressDialog.dismiss();
					}

					@Override
					public void onExceptionOccured(Exception volleyError) {
					}
				}).createRequet().sendRequestText();
			}
		});
	    
	    
	    btnDayBreakDown.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The panel is shown and the report table is cleared. This handler sends no
				// request.
				loutDayWise.setVisibility(View.VISIBLE);
				while( TBLBreakdown.getChildCount() >= 1 )
				{
					TableRow trow = (TableRow)TBLBreakdown.getChildAt(0);
					TBLBreakdown.removeView(trow);
				}
			}
		});
	    
	    
		btnDisplay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
	            progressMessage = "Breakdown Report ...";
				String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";

				Map<String, String> params = new HashMap<String, String>();
				params.put("App", "JobShop");
				params.put("CASE", "BREAKDOWN_SUMMARY");
				// The spinner texts are sent as-is, so MONTH is always two digits ("01" to "12")
				// and YEAR is four digits.
				params.put("MONTH", spnrMonth.getSelectedItem().toString());
				params.put("YEAR", spnrYear.getSelectedItem().toString());
				params.put("EMPID", GF.getEmpId().toString());
				params.put("IMEINO", GF.getIMEINo().toString());
				params.put("ABC", String.valueOf(Math.random()));
				WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {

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
					public void onServerRespondsWithSuccess(MResultText responseEntity) {
						String ReturnValue = responseEntity.getResponseText();
						int index=ReturnValue.indexOf("<!DOCTYPE");
						if (index>0)
							ReturnValue = ReturnValue.substring(0,index);
						ReturnValue = ReturnValue.replace("\r\n\r\n","");
						if (ReturnValue.startsWith("#"))
						{
							Toast.makeText(getActivity(), ReturnValue, Toast.LENGTH_LONG).show();
						}
						else
						{
							int Rowno = 0;
							int Icount=0,Rcount=0;
							String Jobdetails[] = new String[1];Jobdetails[0] = "";
							while( TBLBreakdown.getChildCount() >= 1 )
							{
								TableRow trow = (TableRow)TBLBreakdown.getChildAt(0);
								TBLBreakdown.removeView(trow);
							}
							if (ReturnValue.startsWith("#"))
							{
								new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue,true);
							}
							else
							{
								try
								{
									while (ReturnValue.length() > 0 )
									{
										Icount = ReturnValue.indexOf("~");
										Jobdetails = ReturnValue.substring(0,Icount).split(",");
										Rcount = Jobdetails.length ;
										// Summary rows make their value cells tappable, and each
										// tap opens the detail popup for that row.
										addDetailRowToTable(Jobdetails,Rcount,Rowno,"SUMMARY");
										ReturnValue = ReturnValue.substring(Icount + 1);
										Rowno = Rowno + 1;
									}
								}catch (Exception e){Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();}
							}
						}

						progressDialog.dismiss();
					}

					@Override
					public void onExceptionOccured(Exception volleyError) {
					}
				}).createRequet().sendRequestText();

			}
		});
	}
	public void addDetailRowToTable(String Job[],int Columns,int RowNo,String FORM)
	{
		// Dimensions come in pixels and are divided by the density to get a dp value, which
		// setTextSize then treats as sp. For example, 24px at density 1.5 gives 16.
		int Textsize = 0;float fHeight = getResources().getDimension(R.dimen.Text_HeaderFont),fdensity = getResources().getDisplayMetrics().density;
		Textsize = (int) (fHeight/fdensity);
		
		fHeight = getResources().getDimension(R.dimen.Text_SmallFont);fdensity = getResources().getDisplayMetrics().density;
		int TextsizeSmall = (int) (fHeight/fdensity);
		
		LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One row is inflated per record, and one txtview is inflated per field. Columns equals
		// Job.length, so every field becomes a cell.
		View view = inflater.inflate(R.layout.rowview, null);
		TableRow tblrow = (TableRow)view.findViewById(R.id.rowdefault);
		for(int I=0;I<Columns;I++)
		{
			LayoutInflater inflater1 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view1 = inflater1.inflate(R.layout.txtview, null);
			TextView txtView = (TextView)view1.findViewById(R.id.txtdefault);
			txtView.setPadding(10,10,20,10);
			txtView.setTextColor(Color.parseColor("#363636"));
			txtView.setGravity(Gravity.LEFT);
			
			// Row 0 is the header and gets a dark background with white text.
			if (RowNo == 0)
			{
				txtView.setBackgroundColor(Color.parseColor("#363636"));
				txtView.setTextColor(Color.parseColor("#FFFFFF"));
			}
			// Even data rows (2, 4, …) get a light green row background, and odd rows keep the
			// default, giving striped rows. The header row is excluded.
			if (RowNo%2 == 0 && RowNo != 0)
			{
				tblrow.setBackgroundColor(Color.parseColor("#e9faea"));
			}
			// In SUMMARY, header-sized text is used. Every cell outside the header row and the
			// first column is centred, shown red, and tappable.
			if (FORM.equals("SUMMARY"))
			{
				txtView.setTextSize(Textsize);
				if (RowNo != 0 && I != 0)
				{
					txtView.setGravity(Gravity.CENTER);
					txtView.setTextColor(Color.parseColor("#FF0000"));
					txtView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The first field of the record is passed as the date for the popup's
							// BREAKDOWN_DETAILS request and header.
							initiatePopupWindow(Job[0].toString());
						}
					});
				}
			}
			else
			{
				txtView.setTextSize(TextsizeSmall);
			}
			
			// In the last column, a value equal to the fixed timestamp string is shown as an empty
			// cell; any other value is shown as-is.
			if (I==Columns-1)
			{
				if (Job[Columns-1].equals("01-01-1900 00:00:00"))
					txtView.setText("");
				else
					txtView.setText(Job[I].toString());
			}
			else
				txtView.setText(Job[I].toString());
			
			tblrow.addView(view1);
			
		}
		// SUMMARY and PENDING rows go to the main table. Any other FORM, here DAYWISE, goes to the
		// popup's TBLDET.
		if (FORM.equals("SUMMARY") || FORM.equals("PENDING"))
			TBLBreakdown.addView(tblrow);
		else
		{
			// Detail rows whose last field is not the fixed timestamp string are highlighted
			// yellow.
			if (!Job[Columns-1].equals("01-01-1900 00:00:00"))
			{
				tblrow.setBackgroundColor(Color.parseColor("#f7f654"));
			}
			TBLDET.addView(tblrow);
		}
	}
	private void initiatePopupWindow(String Date) {
		try
		{
			//We need to get the instance of the LayoutInflater
			final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The popup content is inflated from its own layout. Its TBLDARDETAILS table becomes
			// TBLDET for DAYWISE rows.
			View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
			// The popup is focusable and sized from the screen dimensions in GlobalFunctions: 50
			// narrower and 200 shorter than the screen.
			pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);/*Instantiate PopupWindow object with height and width accurately*/
			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
			TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
			// TBLDET must be set before the detail reply arrives, because addDetailRowToTable adds
			// DAYWISE rows to it.
			TBLDET = (TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
			txtMessage.setVisibility(View.GONE);

			Button end_data_send_button = (Button) layout.findViewById(R.id.end_data_send_button);

			float fHeight = getResources().getDimension(R.dimen.Text_HeaderFont),fdensity = getResources().getDisplayMetrics().density;
			
			fHeight = getResources().getDimension(R.dimen.Text_SmallFont);fdensity = getResources().getDisplayMetrics().density;
			int TextsizeSmall = (int) (fHeight/fdensity);
			
			TableRow tblRow = new TableRow(getActivity());
			TableLayout.LayoutParams lp = new TableLayout.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
			tblRow.setLayoutParams(lp);
			tblRow.setPadding(10, 0, 10, 0);
			tblRow.setGravity(Gravity.CENTER_VERTICAL);
			
			TextView tvHead = new TextView(getActivity());
			tvHead.setPadding(10,20,20,20);
			tvHead.setTextColor(Color.parseColor("#0000FF"));
			tvHead.setGravity(Gravity.LEFT);
			TableRow.LayoutParams tc = new TableRow.LayoutParams(pw.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
			tvHead.setLayoutParams(tc);
			tvHead.setTextSize(TextsizeSmall);
			// This first row labels the popup with the chosen date and spans four columns across
			// the detail rows added below it.
			tvHead.setText("* DATE . "+Date);
			TableRow.LayoutParams params = (TableRow.LayoutParams) tvHead.getLayoutParams();
			params.span = 4; // You have to specify here the span of columns that you want the cell to cover
			tvHead.setLayoutParams(params); // you have to call this function every time you change its layout parameters
			tblRow.addView(tvHead);
			TBLDET.addView(tblRow);


            progressMessage = "Loading Breakdown Details...";

			String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";

			Map<String, String> params1 = new HashMap<String, String>();
			params1.put("App", "JobShop");
			params1.put("CASE", "BREAKDOWN_DETAILS");
			// DATE is the first field of the tapped summary row, sent unchanged.
			params1.put("DATE", Date);
			params1.put("EMPID", GF.getEmpId().toString());
			params1.put("IMEINO", GF.getIMEINo().toString());
			params1.put("ABC", String.valueOf(Math.random()));
			WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params1).setCallBackText(new WatchVolleyResponse.ResponseText() {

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
				public void onServerRespondsWithSuccess(MResultText responseEntity) {
					// Here the reply is stored in the ReturnValue field instead of a local
					// variable; the parsing steps are the same as in the other two callbacks.
					ReturnValue = responseEntity.getResponseText();
					int index=ReturnValue.indexOf("<!DOCTYPE");
					if (index>0)
						ReturnValue = ReturnValue.substring(0,index);
					ReturnValue = ReturnValue.replace("\r\n\r\n","");
					if (ReturnValue.startsWith("#"))
					{
						new AlertDialogManager().showAlertDialog(getActivity(), "Info", ReturnValue,true);
					}
					else
					{
						int Rowno = 0;
						int Icount=0,Rcount=0;
						String Jobdetails[] = new String[1];
						try
						{
							while (ReturnValue.length() > 0 )
							{
								Icount = ReturnValue.indexOf("~");
								Jobdetails = ReturnValue.substring(0,Icount).split(",");
								Rcount = Jobdetails.length ;
								// DAYWISE rows use the small font and are routed to TBLDET with
								// the yellow highlight rule.
								addDetailRowToTable(Jobdetails,Rcount,Rowno,"DAYWISE");
								ReturnValue = ReturnValue.substring(Icount + 1);
								Rowno = Rowno + 1;
							}
						}catch (Exception e){Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();}

					}

					// The dialog is dismissed only if it is still showing.
					if (progressDialog.isShowing())
						progressDialog.dismiss();

				}

				@Override
				public void onExceptionOccured(Exception volleyError) {
				}
			}).createRequet().sendRequestText();

			// The close button is wired after the request is queued; it only dismisses the popup.
			end_data_send_button.setOnClickListener(cancel_button_click_listener);
		}
		catch(Exception e) {	
			// Any failure while building or showing the popup is only printed, and no message
			// reaches the user.
			e.printStackTrace();
		}
	}
	/**
	 * The close listener dismisses whichever popup pw currently refers to.
	 */
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			pw.dismiss();	
		}
	};
	
}
