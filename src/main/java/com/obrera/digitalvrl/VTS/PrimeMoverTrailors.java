/*
 * A screen where the user picks a vehicle type, month and year, asks a server page for a summary
 * table, and draws the reply as table rows. The reply is plain text: rows end with "~" and columns
 * are split by ",", while a reply starting with "#" is shown as an alert instead. Tapping a row
 * opens a popup that sends the same kind of request with SUMMARY set to 0 for that row's second
 * column, and draws the reply in the popup's own table. Both request paths share the response,
 * progress dialog and message fields, and the radio choice stored in VehType.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public class PrimeMoverTrailors extends Fragment {
	/**
	 * Application object cast to GlobalFunctions; it supplies the server address parts, the
	 * employee id and the screen size used for the popup.
	 */
	GlobalFunctions GF;
	RadioGroup RGPLIST;
	TableLayout TBLDET;
	TableLayout TBLPRIME;
	/**
	 * Working copy of the latest response text, cut down row by row while it is parsed.
	 */
	String ReturnValue = "";
	RepetativeClass RClass = new RepetativeClass();
	/**
	 * Columns of the first row of the most recently parsed response.
	 */
	String[] Header = { "" };
	String[] SubHeader = { "" };
	/**
	 * Text of the checked radio button; stays empty until the user checks one, and is then sent
	 * empty.
	 */
	String VehType = "";
	/**
	 * Most recently opened detail popup; each row tap replaces it, so the cancel listener closes
	 * the newest one.
	 */
	PopupWindow pw;
	Spinner spnrMonth, spnrYear;
	Button btnDisp;
	/**
	 * Created anew in each request's pre-send callback and dismissed in its success callback; a
	 * later request replaces the reference.
	 */
	ProgressDialog progressDialog;
	/**
	 * Filled in before each request because the pre-send callback reads it as the dialog message.
	 */
	String progressMessage,URLMsg;

	private OnClickListener cancel_button_click_listener = new OnClickListener() {
		public void onClick(View v) {
			pw.dismiss();
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View root = inflater.inflate(R.layout.vts_primemover, container, false); 

		return root;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Views are looked up through the activity, so this relies on the fragment's view already
		// being attached, which holds by onActivityCreated.
		RGPLIST=(RadioGroup)getActivity().findViewById(R.id.rgpvehtype);
		TBLPRIME=(TableLayout)getActivity().findViewById(R.id.TBLPRIMEOVER);
		spnrMonth=(Spinner)getActivity().findViewById(R.id.spnrMonth);
		spnrYear=(Spinner)getActivity().findViewById(R.id.spnrYear);
		btnDisp=(Button)getActivity().findViewById(R.id.btnDisplay);
		GF=(GlobalFunctions)getActivity().getApplicationContext();

		List<String> year=new ArrayList<String>();
		// Three years, oldest first, ending with the current year, so the year selected below is
		// always in the list.
		year.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-2));
		year.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
		year.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
		ArrayAdapter<String> Yearadapter = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,year);
		Yearadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(Yearadapter);

		List<String> month = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
		ArrayAdapter<String> firstSelect = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,month);
		firstSelect.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(firstSelect);
		Calendar now = Calendar.getInstance();
		int year1 = now.get(Calendar.YEAR);
		int month1 =now.get(Calendar.MONTH);
		spnrYear.setSelection(Yearadapter.getPosition(String.valueOf(year1)));
		// Calendar.MONTH counts from 0, so one is added and a zero is padded below 10: March gives
		// month1 2 and "03", October gives 9 and "10", matching the month list entries.
		String MonthValue=month1<9?"0"+String.valueOf(month1+1):String.valueOf(month1+1);
		spnrMonth.setSelection(firstSelect.getPosition(String.valueOf(MonthValue)));
		
		btnDisp.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
    			
    			// VehType is read now, so the message and the VEHTYPE parameter reflect the radio
    			// button checked at the moment of the click.
    			progressMessage = "Searching " + VehType + " List ...";
    			URLMsg = GF.Serverhttp + GF.ServerIp+ "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
    			Map<String, String> params = new HashMap<>();
    			params.put("App", "TPT");
    			params.put("CASE", "PRIMEMOVER_ARRDEP");
    			params.put("VEHTYPE", VehType);
    			params.put("DMONTH", spnrMonth.getSelectedItem().toString());
    			params.put("DYEAR", spnrYear.getSelectedItem().toString());
    			// SUMMARY 1 asks for the top-level table; the popup request sends 0 for the detail
    			// table.
    			params.put("SUMMARY", "1");
    			params.put("EMPID", GF.getEmpId().toString());
    			// A fresh random number makes each request's parameters differ from the one
    			// before.
    			params.put("ABC", String.valueOf(Math.random()));

    			WatchVolleyResponse.with(getActivity()).toUrl(URLMsg)
    			.withParams(params)									 
    			.setCallBackText(new WatchVolleyResponse.ResponseText() {
    																
    				@Override
    				public void preSendndRequestText() {
    					// The dialog cannot be cancelled by the user and is closed only by the
    					// success callback.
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
    					// Anything from an HTML document start onward is cut off; pos must be
    					// above 0, so a reply that starts with it is kept whole.
    					int pos = ReturnValue.indexOf("<!DOCTYPE");
    					if (pos > 0) {
    						ReturnValue = ReturnValue.substring(0, pos);
    					}
    					// Removes every doubled line break so blank lines do not become part of a
    					// row.
    					ReturnValue = ReturnValue.replace("\r\n" + "\r\n", "");
    					int vrowi = 0;
    					
    					// Previous rows are removed one at a time from the front until the table
    					// is empty, so each search replaces the old result.
    					while (TBLPRIME.getChildCount() >= 1) {
    						TableRow row = (TableRow) TBLPRIME.getChildAt(0);
    						TBLPRIME.removeView(row);
    					}
    					// The double negation means the reply starts with "#": it is shown as an
    					// informational alert and no table is drawn.
    					if (!(!ReturnValue.startsWith("#"))) {
    						AlertDialogManager ALERT = new AlertDialogManager();
    						ALERT.showAlertDialog(getActivity(), "Info",ReturnValue, true);
    					} else {
    						String CC = "";
    						String[] ArrStr = { CC };
    						try {
    							// Rows are separated by "~", columns by ","
    							while (ReturnValue.length() > 0) {
    								// Example: "Veh,Arr,Dep~TR1,3,4~" gives two rows and then an
    								// empty string that ends the loop. If the text left has no
    								// "~", indexOf returns -1, substring throws, and the catch
    								// below shows its message while keeping the rows already
    								// drawn.
    								int CUTPosition = ReturnValue.indexOf("~");
    								ArrStr = ReturnValue.substring(0, CUTPosition).split(",");
    								// The first row becomes Header and, being row index 0, gets
    								// the header styling in addDetailRowToTable.
    								if (vrowi == 0) {
    									Header = ArrStr;
    								}										
    							
    								addDetailRowToTable(ArrStr, ArrStr.length,vrowi, TBLPRIME,"#F7F2E0");
    								
    								ReturnValue = ReturnValue.substring(CUTPosition + 1);
    								vrowi++;
    							}
    						} catch (Exception e) {
    							Toast toast1 = Toast.makeText(getActivity(),""+ e.getMessage(), Toast.LENGTH_LONG);
    							toast1.show();
    						}
    					}

    					if (progressDialog.isShowing()) progressDialog.dismiss();
    				}

    				@Override
    				public void onExceptionOccured(Exception exception) {
    				
    				}
    			}).createRequet()
    			.sendRequestText();
    			
    		}
    	});
			
		RGPLIST.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup RGPLIST, int checkedId)
			{
			// The checked button's label becomes VehType for the next Display click and for the
			// popup's heading row.
			RadioButton rbtncumilative =(RadioButton)RGPLIST.findViewById(checkedId);
				VehType=rbtncumilative.getText().toString();
			}
		});
	}
	/**
	 * Builds one table row from the given column texts and adds it to tbl. Row 0 is styled as a
	 * dark header, while later rows have a white background with even-numbered columns shaded in
	 * bcolor. colunCount must not exceed Job.length.
	 */
	public void addDetailRowToTable(final String[] Job, int colunCount,final int RowId,TableLayout tbl, String bcolor) {

		// Converts the dimension from pixels back to dp for setTextSize: a 12dp size on a
		// density-2 screen is 24px, divided by 2 gives 12.
		int txdeftsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);

		LayoutInflater dervLayout1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A row layout is inflated per call, and only its TableRow is taken out and added to tbl.
		View dviewRoot1 = dervLayout1.inflate(R.layout.rowview, null);

		TableRow drowrow1 = (TableRow) dviewRoot1.findViewById(R.id.rowdefault);
		boolean IsNumeric;
		for (int dcldaIndex = 0; dcldaIndex < colunCount; dcldaIndex++) {

			LayoutInflater dtxtLayout1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dcldaootxt1 = dtxtLayout1.inflate(R.layout.txtview, null);		

			TextView dtxtcell1 = (TextView) dcldaootxt1.findViewById(R.id.txtdefault);
			dtxtcell1.setPadding(10, 10, 20, 10);
			// The first column is always left-aligned.
			if (dcldaIndex == 0) {
				dtxtcell1.setTextColor(Color.parseColor("#363636"));
				dtxtcell1.setGravity(Gravity.LEFT);			
			}
			else {
				// Only text made entirely of digits is right-aligned; "12.5" or "-3" contain other
				// characters and stay left.
				IsNumeric = TextUtils.isDigitsOnly(Job[dcldaIndex].toString());
				dtxtcell1.setTextColor(Color.parseColor("#363636"));
				if (IsNumeric) {
					dtxtcell1.setGravity(Gravity.RIGHT);
				}
				else{
					dtxtcell1.setGravity(Gravity.LEFT);
				}
			}
			// Data rows shade columns 0, 2, 4 and so on; the header row is left out so its dark
			// background shows.
			if ((dcldaIndex % 2 == 0) && (RowId != 0))
				dtxtcell1.setBackgroundColor(Color.parseColor(bcolor));
			if (RowId == 0) {
				drowrow1.setBackgroundColor(Color.parseColor("#363636"));
				dtxtcell1.setTextColor(Color.parseColor("#FFFFFF"));
				dtxtcell1.setTextSize(txdeftsize);
			} else {
				drowrow1.setBackgroundColor(Color.parseColor("#FFFFFF"));
				dtxtcell1.setTextSize(txdeftsize);
			}
			dtxtcell1.setText(Job[dcldaIndex].toString());
			drowrow1.addView(dcldaootxt1);
		}
		// Every row, the header included, opens a popup for its second column, so a row needs at
		// least two columns for the tap to work.
		drowrow1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String vHeader = Job[1].toString();
				initiatePopupWindow(vHeader);			
			}
		});
		drowrow1.setPadding(10, 10, 10, 10);
		tbl.addView(drowrow1);
	}
	
	/**
	 * Opens a popup with two heading rows, VehType and the chosen value, then requests detail rows
	 * for that value and adds them to the popup table. The result arrives asynchronously, after
	 * the popup is already shown.
	 */
	private void initiatePopupWindow(String PLACENAME) {
		try {
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
			// The popup is sized from the screen, 50 narrower and 200 shorter, and is focusable so
			// it takes touch and key input.
			pw = new PopupWindow(layout, (GF.getScreenwidth()-50),GF.getScreenHeight()-200, true);
			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
			final TextView lblMsg = (TextView) layout.findViewById(R.id.txtMessage);
			TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
			lblMsg.setVisibility(View.GONE);
			Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);

			int txmaxHeadersize = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
			int txdeftsize = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
			
			TableRow tblRow1 = new TableRow(getActivity().getBaseContext());
			tblRow1.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
			tblRow1.setPadding(10, 0, 10, 0);
			tblRow1.setGravity(Gravity.CENTER_VERTICAL);

			TextView HeadrCell = new TextView(getActivity().getBaseContext());
			HeadrCell.setPadding(10, 20, 20, 20);
			HeadrCell.setTextColor(Color.parseColor("#0000FF"));
			HeadrCell.setGravity(Gravity.LEFT);
			HeadrCell.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
			HeadrCell.setTextSize(txdeftsize);
			HeadrCell.setText("* "+VehType);
			TableRow.LayoutParams DHCParams = (TableRow.LayoutParams) HeadrCell.getLayoutParams();
			// A span of 10 lets the heading cell stretch across up to ten data columns instead of
			// widening the first one.
			DHCParams.span = 10;
			HeadrCell.setLayoutParams(DHCParams);
			tblRow1.addView(HeadrCell);
			TBLDET.addView(tblRow1);
			
			TableRow tblRow = new TableRow(getActivity().getBaseContext());
			tblRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
			tblRow.setPadding(10, 0, 10, 0);
			tblRow.setGravity(Gravity.CENTER_VERTICAL);

			TextView CellCPL = new TextView(getActivity().getBaseContext());
			CellCPL.setPadding(10, 5, 20, 5);
			CellCPL.setTextColor(Color.parseColor("#000000"));
			CellCPL.setGravity(Gravity.LEFT);
			CellCPL.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
			CellCPL.setTextSize(txmaxHeadersize);
			CellCPL.setText("VEHNO : "+PLACENAME);
			TableRow.LayoutParams DCPLParams = (TableRow.LayoutParams) CellCPL.getLayoutParams();
			DCPLParams.span = 10;
			CellCPL.setLayoutParams(DCPLParams);
			tblRow.addView(CellCPL);

			TBLDET.addView(tblRow);
			// Overwrites the shared message so the pre-send callback shows this value instead of
			// the vehicle type.
			progressMessage = "Searching " + PLACENAME + " Details ...";
			URLMsg = GF.Serverhttp + GF.ServerIp+ "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
			Map<String, String> params = new HashMap<>();
			params.put("App", "TPT");
			params.put("CASE", "PRIMEMOVER_ARRDEP");
			// The tapped row's second column is sent as VEHTYPE, with SUMMARY 0 to ask for
			// details.
			params.put("VEHTYPE", PLACENAME);
			params.put("DMONTH", spnrMonth.getSelectedItem().toString());
			params.put("DYEAR", spnrYear.getSelectedItem().toString());
			params.put("SUMMARY", "0");
			params.put("EMPID", GF.getEmpId().toString());
			params.put("ABC", String.valueOf(Math.random()));
			
			WatchVolleyResponse.with(getActivity()).toUrl(URLMsg)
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
				public void onServerRespondsWithSuccess(MResultText result) {
					ReturnValue = result.getResponseText();
					int pos = ReturnValue.indexOf("<!DOCTYPE");
					if (pos > 0) {
						ReturnValue = ReturnValue.substring(0, pos);
					}
					ReturnValue = ReturnValue.replace("\r\n" + "\r\n", "");
					int vrowi = 0;
					if (!(!ReturnValue.startsWith("#"))) {
						AlertDialogManager ALERT = new AlertDialogManager();
						ALERT.showAlertDialog(getActivity(), "Info",ReturnValue, true);
					} else {
						if (ReturnValue.startsWith("#")) {
							AlertDialogManager ALERT = new AlertDialogManager();
							ALERT.showAlertDialog(getActivity(), "Info",ReturnValue, true);
						} else {
							String CC = "";
							String[] ArrStr = { CC };
							try {
								// Rows are separated by "~", columns by ","
								while (ReturnValue.length() > 0) {
									int CUTPosition = ReturnValue.indexOf("~");
									ArrStr = ReturnValue.substring(0, CUTPosition).split(",");
									if (vrowi == 0) {
										Header = ArrStr;
									} 																				
									addDetailRowToTable(ArrStr, ArrStr.length,vrowi, TBLDET,"#F7F2E0");
									
									ReturnValue = ReturnValue.substring(CUTPosition + 1);
									vrowi++;
								}
							} catch (Exception e) {
								Toast toast1 = Toast.makeText(getActivity(),""+ e.getMessage(), Toast.LENGTH_LONG);
								toast1.show();
							}
						}
					}
					if (progressDialog.isShowing()) progressDialog.dismiss();
				}

				@Override
				public void onExceptionOccured(Exception exception) {
				
				}
			}).createRequet()
			.sendRequestText();
			
			// Cancel dismisses pw, which was just set to this popup.
			cancel_button.setOnClickListener(cancel_button_click_listener);
		} catch (Exception e) {
			// Any failure while building the popup or sending the request is only logged, and the
			// popup may already be on screen.
			e.printStackTrace();
		}
	}
}
