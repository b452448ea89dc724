/*
 * Shows tyre life reports: the user picks a month, year and tyre size, gets a checkbox table of
 * tyre make and type rows from the server, then opens a popup table with a mileage or positionwise
 * mileage report for the checked rows. A size selection calls LoadTyreType, which fills TBLtyType
 * through the two-argument addDetailRowToTable. A button click calls SelectedList, which joins the
 * checked rows into a "make,type~" string. The report method then opens a popup, points TBLDET at
 * it and calls a loader, whose rows the three-argument addDetailRowToTable appends. pw, TBLDET,
 * progressDialog and ProgressMessage are shared fields that each new request or popup overwrites.
 */
package com.obrera.digitalvrl.Tyre;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableLayout.LayoutParams;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ArrayStructure;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TyreLifeReports extends Fragment {
	/**
	 * Application object that supplies the server address parts, employee id, IMEI and screen size
	 * used by every request and popup.
	 */
	GlobalFunctions GF;
	Spinner spnrMonth, spnrYear,spnrTySize;
	/**
	 * TBLtyType keeps a header row at index 0 with data rows after it; TBLDET refers to the table
	 * inside whichever popup was opened last, so report rows always go to the newest popup.
	 */
	TableLayout TBLtyType,TBLDET;
	Button btnTLR1,btnTLR2;
	/**
	 * Read by preSendndRequestText when the dialog is built. Each loader assigns it again just
	 * before sending, so its value at that point is the text shown.
	 */
	String ProgressMessage;
	/**
	 * Replaced by a new dialog in every preSendndRequestText, so only the most recent request's
	 * dialog is reachable for dismissal.
	 */
	ProgressDialog progressDialog;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.tyre_tyrelife, container, false);
	return view;
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up through the activity; this works here because by onActivityCreated
		// the fragment's view is already part of the activity hierarchy.
		spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
		spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
		TBLtyType = (TableLayout) getActivity().findViewById(R.id.TBLtytype);
		spnrTySize = (Spinner) getActivity().findViewById(R.id.spnrTYSIZE);
		btnTLR1 =(Button)getActivity().findViewById(R.id.btnTLR1);
		btnTLR2 =(Button)getActivity().findViewById(R.id.btnTLR2);
		GF = (GlobalFunctions) getActivity().getApplicationContext();
		// A permit-all thread policy turns off StrictMode's checks for the main thread from here
		// on.
		android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		Calendar calendar = Calendar.getInstance();
		int thisYear = calendar.get(Calendar.YEAR);
		// The year spinner offers only the current year and the one before it, with the current
		// year selected below.
		List<String> list = new ArrayList<String>();
		list.add(String.valueOf(thisYear));
		list.add(String.valueOf(thisYear-1));
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, list);
		dataAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(dataAdapter);
		String[] arraySpinnerMonth = new String[] { "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12" };
		ArrayAdapter<String> adaptermonth = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem, arraySpinnerMonth);
		adaptermonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(adaptermonth);
		int curmonth = calendar.get(Calendar.MONTH);
		spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(thisYear)));
		// Calendar.MONTH is zero-based, so one is added and values below 10 are padded: curmonth 2
		// gives "03", curmonth 10 gives "11". The padding must match the array entries, because an
		// unpadded "3" would not be found by getPosition, which would then return -1.
		String dmonth = "0" + String.valueOf(curmonth + 1);
		if (curmonth < 9) {
			dmonth = "0" + String.valueOf(curmonth+1);
		} else {
			dmonth= String.valueOf(curmonth + 1);
		}
		spnrMonth.setSelection(adaptermonth.getPosition(String.valueOf(dmonth)));
		// Changing the size is what triggers loading the make/type table; the chosen month and
		// year are read at that moment.
		spnrTySize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Child 0 is the closed spinner's displayed item; position 0 is drawn red to mark
				// it as the placeholder entry.
				if (position == 0) {
					((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
			    } else {
					((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
			    }
				((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
				 // When the placeholder text is selected no request is sent, so the table keeps
				 // whatever rows it already had.
				 if(spnrTySize.getSelectedItem().equals("SELECT TYRE SIZE"))
						 {
				 		
						 }	else
						{
							 LoadTyreType(spnrTySize.getSelectedItem().toString());
						}
				}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
				});
		// SelectedList returns an empty string when no row is checked, and in that case no popup
		// or request happens.
		btnTLR1.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
			String tyremakeList=	SelectedList();
			if(tyremakeList.length()>0)
			{
				mileageReport(tyremakeList);
			}
			}
		});
		// Same guard as the first button, but it leads to the positionwise comparison report.
		btnTLR2.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				String tyremakeList=	SelectedList();
				if(tyremakeList.length()>0)
				{
					PositionwiseMileageReport(tyremakeList);
				}
				}
			});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Portrait is forced while the fragment is visible, and onPause gives orientation back to
		// the sensor.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
	}
	@Override
	public void onPause() {
		super.onPause();
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	}

	/**
	 * Posts CASE TYREMAKE_TYPE with the given size, the spinner month and year, the employee id
	 * and IMEI. It rebuilds TBLtyType from the reply, one checkbox row per '~'-terminated record.
	 */
	private void LoadTyreType(String TYRESIZE) {
		String SERVER = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix;
		String webservice2call = "/Accounts/MobileApp-Job.aspx";
		ProgressMessage="pl wait..... Loading.";
		Map<String, String> params = new HashMap();
		params.put("App", "JobShop");
		params.put("CASE", "TYREMAKE_TYPE");
		params.put("TYRESIZE",TYRESIZE);
		params.put("DMONTH", spnrMonth.getSelectedItem().toString());
		params.put("DYEAR", spnrYear.getSelectedItem().toString());
		params.put("EMPID", GF.getEmpId().toString());
		params.put("IMEINO", GF.getIMEINo().toString());
		// A fresh random value makes the parameters of every request differ, even when two
		// requests ask for the same thing.
		params.put("ABC", String.valueOf(Math.random()));
		WatchVolleyResponse.with(getActivity()).toUrl(SERVER + webservice2call).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
			@Override
			public void onServerRespondsWithSuccess(MResultText resp) {
				String sresult = resp.getResponseText();
				String[] arrStdDet = new String[1];
				try {
					// Cuts off any HTML page that follows the payload, so "A,B~<!DOCTYPE html..."
					// becomes "A,B~". Because the test is idx > 0, a reply that begins with
					// "<!DOCTYPE" is kept whole.
					int idx = sresult.indexOf("<!DOCTYPE");
					if (idx > 0)
						sresult = sresult.substring(0, idx);
					// Removes doubled line breaks, so they do not end up inside the first field or
					// leave an unterminated tail.
					sresult = sresult.replace("\r\n\r\n", "");
					String records = "";
					// Keep the header row, drop all previously loaded rows
					while (TBLtyType.getChildCount() > 1) {
						TableRow row = (TableRow) TBLtyType.getChildAt(1);
						TBLtyType.removeView(row);
					}
					arrStdDet[0] = "";
					// A leading '#' marks a server message rather than data; it is shown as a
					// toast, and the table is left with only its header.
					if (sresult.startsWith("#")) {
						Toast.makeText(getActivity(), sresult, Toast.LENGTH_LONG).show();
					} else {
						int sidx;
						try {
							// Records end with '~', fields are comma-separated
							while (sresult.length() > 0) {
								// If text remains but holds no '~', indexOf gives -1 and substring
								// throws. The catch below shows the message, and rows added before
								// that stay in the table.
								sidx = sresult.indexOf("~");
								records = sresult.substring(0, sidx);
								String[] arrSearchdetail = records.split(",");
								// Only the first two fields become cells, so every record needs at
								// least two comma-separated fields; SelectedList later reads
								// exactly these two cells back.
								addDetailRowToTable(arrSearchdetail, 2);
								sresult = sresult.substring(sidx + 1);
							}
						} catch (Exception ex) {
							Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
						}
					}
					// The dialog is dismissed only after parsing, inside the outer try.
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}catch (Exception e) {
					Toast.makeText(getActivity(),  e.getMessage().toString(), Toast.LENGTH_LONG).show();
				}

			}

			@Override
			public void onExceptionOccured(Exception e) {
				progressDialog.dismiss();
			}
		}).createRequet().sendRequestText();
	}
	/**
	 * Builds one selection row: a checkbox, then columnNo text cells taken from
	 * detail[0..columnNo-1]. SelectedList depends on this layout, with the checkbox at child 0 and
	 * the texts at children 1 and 2.
	 */
	public void addDetailRowToTable(String[] detail, int columnNo) {
		float textsizesmall;
		int i;
		textsizesmall = getResources().getDimension(R.dimen.Text_SmallFont);
		// getDimension returns pixels; dividing by density and truncating gives a whole dp figure,
		// which setTextSize(int) then uses as sp. For example, 24px at density 2.0 gives 12.
		textsizesmall = (int) (textsizesmall / getResources().getDisplayMetrics().density);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.rowview, null);
		TableRow row = (TableRow) view.findViewById(R.id.rowdefault);
		row.setBackgroundColor(Color.parseColor("#f9f9f9"));
		for (i = 0; i < columnNo; i++) {
			inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (i==0)
			{
				// The checkbox is added only once, before the first text cell.
				final CheckBox checkbox = new CheckBox(getActivity().getBaseContext());
				checkbox.setTextColor(Color.parseColor("#006666"));
				checkbox.setBackgroundColor(Color.parseColor("#ccd2d2"));
				// Right-to-left direction puts the box on the right side of its own view.
				checkbox.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
				checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean checked) {

						// The row's background follows the checkbox state, so checked rows stand
						// out until they are unchecked.
						if (checked) {
							row.setBackgroundColor(Color.parseColor("#F3F781"));
						} else {
							row.setBackgroundColor(Color.parseColor("#f9f9f9"));
						}
					}
				});
				row.addView(checkbox);

			}
			
			View view2 = inflater.inflate(R.layout.txtview, null);
			TextView txt = (TextView) view2.findViewById(R.id.txtdefault);
			txt.setPadding(10, 10, 20, 10);
			txt.setTextColor(Color.parseColor("#363636"));
			txt.setGravity(Gravity.LEFT);
			// Even-indexed cells get a tint; with two columns, cell 0 is tinted and cell 1 is not.
			if (i % 2 == 0)
				txt.setBackgroundColor(Color.parseColor("#e9faea"));
			
			txt.setTextSize((int) textsizesmall);
			txt.setText(detail[i].toString());
			row.addView(view2);
		}
		TBLtyType.addView(row);
	}
	/**
	 * Opens a popup, writes a heading row naming the selected size, then requests mileage data
	 * that LoadMileageDetails appends below the heading in TBLDET.
	 */
	private void mileageReport(final String tyremakeList) {
		try
		{
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			final View popupView = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
			// The popup is 50px narrower and 200px shorter than the screen, and it is focusable so
			// it takes input while shown.
			pw = new PopupWindow(popupView, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
			pw.showAtLocation(popupView, Gravity.CENTER, 10, 10);
			TextView txtpopupHeading = (TextView) popupView.findViewById(R.id.txtMessage);
			// Reassigning TBLDET here makes the three-argument row builder write into this popup's
			// table.
			TBLDET = (TableLayout)popupView.findViewById(R.id.TBLDARDETAILS);
			txtpopupHeading.setVisibility(View.GONE);
			Button   bt = (Button)popupView.findViewById(R.id.end_data_send_button);
			float textsizelarge, textsizesmall;
			textsizelarge = getResources().getDimension(R.dimen.Text_HeaderFont);
			textsizelarge = (int) (textsizelarge / getResources().getDisplayMetrics().density);
			textsizesmall = getResources().getDimension(R.dimen.Text_SmallFont);
			textsizesmall = (int) (textsizesmall / getResources().getDisplayMetrics().density);
			final TableRow row = new TableRow(getActivity().getBaseContext());
			row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			row.setPadding(10, 0, 10, 0);
			row.setGravity(Gravity.CENTER_VERTICAL);
			final TextView txt = new TextView(getActivity().getBaseContext());
			txt.setPadding(10, 20, 20, 20);
			txt.setTextColor(Color.parseColor("#0000FF"));
			txt.setGravity(Gravity.LEFT);
			txt.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			txt.setTextSize((int) textsizesmall);
			txt.setText("* TYRE MILEAGE REPORT  "+spnrTySize.getSelectedItem().toString());
			TableRow.LayoutParams pm = (TableRow.LayoutParams)txt.getLayoutParams();
			// A span of 10 lets the heading stretch across up to ten report columns instead of
			// widening the first column.
			pm.span = 10;
			txt.setLayoutParams(pm);
			row.addView(txt);
			TBLDET.addView(row);
			ProgressMessage ="Loading "+spnrTySize.getSelectedItem().toString()+" mileage Details...";
			String SERVER = GF.Serverhttp + GF.ServerIp + "/" +  GF.ServerPrefix;
			String webservice2call = "/Accounts/MobileApp-Job.aspx";
			// The current spinner values are passed as arguments here, while the loader reads only
			// the IMEI from GF itself.
			LoadMileageDetails(SERVER + webservice2call,tyremakeList,spnrTySize.getSelectedItem().toString(),spnrMonth.getSelectedItem().toString(),spnrYear.getSelectedItem().toString(),GF.getEmpId().toString());
			// The close listener acts on whatever pw refers to when the button is pressed.
			bt.setOnClickListener(cancel_button_click_listener);
		}catch(Exception e){			e.printStackTrace();		}	
	}
	/**
	 * The popup opened last; both report methods reassign it, and cancel_button_click_listener
	 * dismisses it.
	 */
	private PopupWindow pw;
	private OnClickListener cancel_button_click_listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pw.dismiss();
		}
	};
	/**
	 * Posts CASE TYRE_MILEAGE with the '~'-joined make/type list and the same filters, then
	 * appends each reply record to TBLDET as a row.
	 */
	private void LoadMileageDetails(String SERVER, String TYREMAKELIST, String TYRESIZE, String Month, String Year, String EMPID) {
		ProgressMessage="pl wait..... Loading.";
		Map<String, String> params = new HashMap();
		params.put("App", "JobShop");
		params.put("CASE", "TYRE_MILEAGE");
		params.put("TYRESIZE", TYRESIZE);
		params.put("TYREMAKELIST", TYREMAKELIST);
		params.put("DMONTH",Month);
		params.put("DYEAR",Year);
		params.put("EMPID", EMPID);
		params.put("IMEINO", GF.getIMEINo().toString());
		params.put("ABC", String.valueOf(Math.random()));
		WatchVolleyResponse.with(getActivity()).toUrl(SERVER).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
			@Override
			public void preSendndRequestText() 
			{
				progressDialog = new ProgressDialog(getActivity());
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.setIcon(R.drawable.digitalvrl);
				progressDialog.setTitle(R.string.app_name);
				progressDialog.setMessage(ProgressMessage);
				progressDialog.show();
			}
			@Override
			public void onServerRespondsWithSuccess(MResultText resp) {
				String sresult = resp.getResponseText();
				// The dialog is dismissed before parsing here, so a parse error does not leave it
				// on screen.
				progressDialog.dismiss();	
				String[] arrStdDet = new String[1];
				arrStdDet[0] = "";
				int idx = sresult.indexOf("<!DOCTYPE");
				if (idx > 0)
					sresult = sresult.substring(0, idx);
				sresult = sresult.replace("\r\n\r\n", "");
				if (sresult.startsWith("#")) {
					// Server messages starting with '#' appear in an alert dialog instead of a
					// toast.
					new AlertDialogManager().showAlertDialog(getActivity(), "Info",sresult, true);
				}else {
					int sidx=0;
					// Counts the records added so far; the record at index 0 is styled as the
					// header.
					int rowIdx = 0;
					try {
						ArrayStructure objDet=new ArrayStructure();
						while (sresult.length() > 0) {
							sidx = sresult.indexOf("~");
							String records = sresult.substring(0, sidx);
							String[] arrSearchdetail = records.split(",");
							// Unlike the selection table, every field becomes a cell, so the
							// column count follows the server's record.
							addDetailRowToTable(arrSearchdetail,arrSearchdetail.length, rowIdx);
							sresult = sresult.substring(sidx + 1);
							rowIdx = rowIdx + 1;
						}
					} catch (Exception ex) {
						Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
			}
			@Override
			public void onExceptionOccured(Exception e) {}
		}).createRequet().sendRequestText();
	}
	/**
	 * Builds one report row with one text cell per field. When idx is 0, each cell gets dark
	 * header colours that override the even-column tint. After the cells, the row background is
	 * chosen from the third field.
	 */
	public void addDetailRowToTable(String[] detail, int columnNo,int idx){
		float textsizelarge, textsizesmall;
		int i;
		textsizelarge = getResources().getDimension(R.dimen.Text_HeaderFont);
		textsizelarge = (int) (textsizelarge / getResources().getDisplayMetrics().density);
		textsizesmall = getResources().getDimension(R.dimen.Text_SmallFont);
		textsizesmall = (int) (textsizesmall / getResources().getDisplayMetrics().density);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.rowview, null);
		TableRow row = (TableRow) view.findViewById(R.id.rowdefault);
		for (i = 0; i < columnNo; i++) {
			inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view2 = inflater.inflate(R.layout.txtview, null);
			TextView txt = (TextView) view2.findViewById(R.id.txtdefault);
			txt.setPadding(10, 10, 20, 10);
			txt.setTextColor(Color.parseColor("#363636"));
			txt.setGravity(Gravity.LEFT);
			// Even columns are tinted; the header check below comes afterwards and replaces both
			// background and text colour.
			if (i % 2 == 0) 
			{
				txt.setBackgroundColor(Color.parseColor("#e9faea"));
			}
			// The first record is the header row
			if(idx==0){
				txt.setBackgroundColor(Color.parseColor("#363636"));
				txt.setTextColor(Color.parseColor("#FFFFFF"));
			}
			
			txt.setTextSize((int) textsizesmall);
			txt.setText(detail[i].toString());
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.addView(view2);
		}
		// The third field must exist: a record with fewer than three fields throws here, and the
		// caller's catch then ends the loop. Rows whose third field is "F" get one background and
		// rows with "R" another; any other value, such as a header label, keeps the default.
		if (detail[2].toString().trim().equals("F")) 
			row.setBackgroundColor(Color.parseColor("#e2e8fe"));
		 if (detail[2].toString().trim().equals("R")) 
		 row.setBackgroundColor(Color.parseColor("#fefbc5"));
		TBLDET.addView(row);
	}
	/**
	 * Walks the data rows of TBLtyType and, for each checked one, appends the text of cells 1 and
	 * 2 as "make,type~". For example, two checked rows give "A,B~C,D~". It returns "" when nothing
	 * is checked.
	 */
	private String SelectedList()
	{
		String tyremakeList="";
		// Starting at 1 skips the header row, whose first child is not a checkbox.
		for( int i=1;i<TBLtyType.getChildCount();i++)
		{
			View v=TBLtyType.getChildAt(i);
			if (v instanceof TableRow) 
			{
				View child = ((TableRow)v).getChildAt(0);
				// The cast relies on the two-argument addDetailRowToTable having put the checkbox
				// at child 0.
				CheckBox txt = ( CheckBox)child;
				if (txt.isChecked()) 
				{
					TextView textValue = ( TextView)((TableRow)v).getChildAt(1);
					tyremakeList=tyremakeList+textValue.getText().toString()+",";
					textValue = ( TextView)((TableRow)v).getChildAt(2);
					tyremakeList=tyremakeList+textValue.getText().toString()+"~";
				}
				
			}
			
		}
		return tyremakeList;
	}
	
	/**
	 * Works like mileageReport but with a positionwise heading and LoadPositionwiseMileageDetails
	 * as the loader; it reassigns the same pw and TBLDET fields.
	 */
	private void PositionwiseMileageReport(final String tyremakeList) {
		try
		{
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			final View popupView = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
			pw = new PopupWindow(popupView, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
			pw.showAtLocation(popupView, Gravity.CENTER, 10, 10);
			TextView txtpopupHeading = (TextView) popupView.findViewById(R.id.txtMessage);
			TBLDET = (TableLayout)popupView.findViewById(R.id.TBLDARDETAILS);
			txtpopupHeading.setVisibility(View.GONE);
			Button   bt = (Button)popupView.findViewById(R.id.end_data_send_button);
			float textsizelarge, textsizesmall;
			textsizelarge = getResources().getDimension(R.dimen.Text_HeaderFont);
			textsizelarge = (int) (textsizelarge / getResources().getDisplayMetrics().density);
			textsizesmall = getResources().getDimension(R.dimen.Text_SmallFont);
			textsizesmall = (int) (textsizesmall / getResources().getDisplayMetrics().density);
			final TableRow row = new TableRow(getActivity().getBaseContext());
			row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			row.setPadding(10, 0, 10, 0);
			row.setGravity(Gravity.CENTER_VERTICAL);
			final TextView txt = new TextView(getActivity().getBaseContext());
			txt.setPadding(10, 20, 20, 20);
			txt.setTextColor(Color.parseColor("#0000FF"));
			txt.setGravity(Gravity.LEFT);
			txt.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			txt.setTextSize((int) textsizesmall);
			txt.setText("* POSITIONWISE TYRE MILEAGE COMPARISON "+spnrTySize.getSelectedItem().toString());
			TableRow.LayoutParams pm = (TableRow.LayoutParams)txt.getLayoutParams();
			pm.span = 10;
			txt.setLayoutParams(pm);
			row.addView(txt);
			TBLDET.addView(row);
			ProgressMessage ="Loading "+spnrTySize.getSelectedItem().toString()+" mileage Details...";
			String SERVER = GF.Serverhttp + GF.ServerIp + "/" +  GF.ServerPrefix;
			String webservice2call = "/Accounts/MobileApp-Job.aspx";
			LoadPositionwiseMileageDetails(SERVER + webservice2call,tyremakeList,spnrTySize.getSelectedItem().toString(),spnrMonth.getSelectedItem().toString(),spnrYear.getSelectedItem().toString(),GF.getEmpId().toString());
			bt.setOnClickListener(cancel_button_click_listener);
		}catch(Exception e){			e.printStackTrace();		}	
	}
	
	/**
	 * Posts CASE TYRE_POSITION_MILEAGE with the same parameters as LoadMileageDetails. Its reply
	 * is parsed the same way and rendered by the same row builder, so the third field again
	 * decides the F/R row colouring.
	 */
	private void LoadPositionwiseMileageDetails(String SERVER, String TYREMAKELIST,String TYRESIZE, String Month, String Year, String EMPID) {
		ProgressMessage="pl wait..... Loading.";
		Map<String, String> params = new HashMap();
		params.put("App", "JobShop");
		params.put("CASE", "TYRE_POSITION_MILEAGE");
		params.put("TYRESIZE", TYRESIZE);
		params.put("TYREMAKELIST", TYREMAKELIST);
		params.put("DMONTH",Month);
		params.put("DYEAR",Year);
		params.put("EMPID", EMPID);
		params.put("IMEINO", GF.getIMEINo().toString());
		params.put("ABC", String.valueOf(Math.random()));
		WatchVolleyResponse.with(getActivity()).toUrl(SERVER).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
			@Override
			public void preSendndRequestText() 
			{
				progressDialog = new ProgressDialog(getActivity());
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.setIcon(R.drawable.digitalvrl);
				progressDialog.setTitle(R.string.app_name);
				progressDialog.setMessage(ProgressMessage);
				progressDialog.show();
			}
			@Override
			public void onServerRespondsWithSuccess(MResultText resp) {
				String sresult = resp.getResponseText();
				progressDialog.dismiss();	
				String[] arrStdDet = new String[1];
				arrStdDet[0] = "";
				int idx = sresult.indexOf("<!DOCTYPE");
				if (idx > 0)
					sresult = sresult.substring(0, idx);
				sresult = sresult.replace("\r\n\r\n", "");
				if (sresult.startsWith("#")) {
					new AlertDialogManager().showAlertDialog(getActivity(), "Info",sresult, true);
				}else {
					int sidx=0;
					int rowIdx = 0;
					try {
						ArrayStructure objDet=new ArrayStructure();
						while (sresult.length() > 0) {
							sidx = sresult.indexOf("~");
							String records = sresult.substring(0, sidx);
							String[] arrSearchdetail = records.split(",");
							// rowIdx makes the first record of this reply the header row of the
							// popup table, under the heading row that PositionwiseMileageReport
							// added.
							addDetailRowToTable(arrSearchdetail,arrSearchdetail.length, rowIdx);
							sresult = sresult.substring(sidx + 1);
							rowIdx = rowIdx + 1;
						}
					} catch (Exception ex) {
						Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
			}
			@Override
			public void onExceptionOccured(Exception e) {}
		}).createRequet().sendRequestText();
	}
	
}
