/*
 * Lists transport vehicles for a report type picked with radio buttons, and opens a popup with one
 * vehicle's details when a cell of its row is tapped. The radio listener turns the chosen label
 * into RPTTYPE, and the button posts it with SUMMARY 1 to the TPT endpoint. The reply's
 * '~'-separated records of ','-separated fields become rows of TBLTPTVehDetails. Tapping a summary
 * cell calls initiatePopupWindowTPT with the row's first field; it posts the same report type with
 * SUMMARY 2 and that vehicle, then fills the popup's table through the same row builder.
 * ReturnValue and progressDialog are fields shared by both requests, so the later request
 * overwrites them.
 */
package com.obrera.digitalvrl.VTS;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class TPTVehicleDetails extends Fragment{
	GlobalFunctions GF;
	RepetativeClass RClass = new RepetativeClass();	
	RadioGroup RGPRptType;
	TableLayout TBLDET,TBLTPTVehDetails;
	/**
	 * RPTTYPE stays empty until a radio button is checked, and the button sends nothing until
	 * then.
	 */
	String ReturnValue="",RPTTYPE="";
	String[] Arr = { "" };
	Button btnShowDetails;
	ProgressDialog progressDialog ;
	String progressMessage="";
	/**
	 * Holds the fields of the last summary record that was parsed.
	 */
	String[] DDays = { "" };
	/**
	 * The popup shown last; it is replaced on each tap and closed by cancel_button_click_listener.
	 */
	PopupWindow pw;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tpt_vehicles, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		GF=(GlobalFunctions)getActivity().getApplicationContext();
		btnShowDetails=(Button)getActivity().findViewById(R.id.btnShowDetails);
		RGPRptType=(RadioGroup)getActivity().findViewById(R.id.RGPRptType);
		TBLTPTVehDetails=(TableLayout)getActivity().findViewById(R.id.TBLTPTVehDetails);
		
        
        RGPRptType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                
            	RadioButton radioButton = (RadioButton)group.findViewById(checkedId);
            	
            	// group.findViewById may find nothing, for example when the check is cleared, so
            	// the text is read only from a found button.
            	if(radioButton!=null){
            		if(checkedId!=-1){
                		// Reduces the label to the bare report type, for example "UNDER
                		// MAINTENANCE VEHICLES" becomes "MAINTENANCE".
                		RPTTYPE=radioButton.getText().toString().replace(" VEHICLES", "");
                		RPTTYPE=RPTTYPE.replace("UNDER ", "");
                	}
            	}
            	
            }
        });
        
        btnShowDetails.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(RPTTYPE.length()>0){
					progressMessage="Loading TPT Vehicle Details...";
					String CallingUrl = GF.Serverhttp+ GF.ServerIp + "/" + GF.ServerPrefix+ "/Accounts/MobileApp-TPT.aspx";
					Map<String, String> MP = new HashMap<String, String>();
					MP.put("App", "TPT");
					MP.put("CASE", "TPT_VEHICLEDETAILS");
					MP.put("REPORTTYPE", RPTTYPE);
					// The summary list sends SUMMARY 1 and TPT "."; the popup sends SUMMARY 2 with
					// the vehicle number in TPT.
					MP.put("SUMMARY","1");
					MP.put("TPT",".");
					MP.put("EMPID", GF.getEmpId().toString());
					MP.put("IMEINO", GF.getIMEINo().toString());
					MP.put("ABC", String.valueOf(Math.random()));
					WatchVolleyResponse.with(getActivity()).toUrl(CallingUrl).withParams(MP).setCallBackText(new WatchVolleyResponse.ResponseText() {
						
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
						public void onServerRespondsWithSuccess(MResultText resultValues) {
							ReturnValue = resultValues.getResponseText();
							Double DValue = 0.0;
							// The reply is trimmed the same way: text from "<!DOCTYPE" onward is
							// dropped only when the marker is past index 0, then blank-line CRLF
							// pairs are removed.
							int IndexSet = ReturnValue.indexOf("<!DOCTYPE");
							if (IndexSet > 0) {
								ReturnValue = ReturnValue.substring(0, IndexSet);
							}
							ReturnValue = ReturnValue.replace("\r\n\r\n", "");
							float hf = (int)(getResources().getDimension(R.dimen.Text_HeaderFont)
									/ getResources().getDisplayMetrics().density);
							float txtsize = (int)(getResources().getDimension(R.dimen.Text_SmallFont)
									/ getResources().getDisplayMetrics().density);
							float alsize = (int)(getResources().getDimension(R.dimen.Text_SmallerFont)
									/ getResources().getDisplayMetrics().density);
							// Empties the summary table so a new report replaces the old one.
							while (TBLTPTVehDetails.getChildCount() >= 1) {
								TableRow row = (TableRow) TBLTPTVehDetails.getChildAt(0);
								TBLTPTVehDetails.removeView(row);
							}

							// A reply starting with '#' is a server message, shown in a dialog
							// that must be closed with OK.
							if (ReturnValue.startsWith("#")) {
								AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
								builder.setMessage(ReturnValue)
										.setTitle("Info")
										.setIcon(R.drawable.digitalvrl)
										.setCancelable(false)
										.setPositiveButton("OK",
												new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int id) {
														dialog.cancel();
													}
												});
								AlertDialog alert = builder.create();
								alert.show();
							} else {
								try {
									int ln = 0;
									// Each record's column count comes from its own field count,
									// so rows can differ in width. Record 0 becomes the header,
									// and GV 1 makes each later cell tappable. A record without a
									// closing '~' makes substring throw, and the catch reports it
									// as a toast.
									while (ReturnValue.length() > 0) {
										int indexRE = ReturnValue.indexOf("~");
										String TPTDetails = ReturnValue.substring(0, indexRE);
										DDays = TPTDetails.split(",");
										addDetailRowToTable(DDays, DDays.length, ln,TBLTPTVehDetails,1,"#CEECF5");
										ReturnValue = ReturnValue.substring(indexRE + 1);
										ln++;
									}
								}catch(Exception ex) {
									Toast.makeText(getActivity(), ""+ex.getMessage() ,Toast.LENGTH_LONG).show();
								}
							}

							// Runs after either branch; the parse loop catches its own exceptions,
							// so the dialog still closes.
							if(progressDialog.isShowing())
								progressDialog.dismiss();
							
						}
						
						@Override
						public void onExceptionOccured(Exception e) {
							
						}
					}).createRequet().sendRequestText();
				}
				
			}
		});
    }
    
/**
 * Appends one row of Cols cells from Job to tbl. Column 0 is left-aligned; other cells are
 * right-aligned when their text is digits only. Row 0 is a header with a dark background and white
 * text; other rows are white, with even-index cells painted AltColor. When GV is at least 1, each
 * cell after the first gets a tap listener, but only GV 1 opens the popup for the vehicle in
 * Job[0]. Rows drawn inside the popup use GV 2, so they do not open another popup.
 */
public void addDetailRowToTable(String[] Job, int Cols,int RowNo,TableLayout tbl,int GV,String AltColor){
	// Pixel dimension divided by density gives the dp value passed to setTextSize: 24px at density
	// 2.0 gives 12.
	int txtsize = (int)(getResources().getDimension(R.dimen.Text_SmallFont)/ getResources().getDisplayMetrics().density);
	LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View rowLayout = inflater.inflate(R.layout.rowview, null);
	TableRow column = (TableRow) rowLayout.findViewById(R.id.rowdefault);
	inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	for(int i = 0; i < Cols; i++){
		View txtLayout = inflater.inflate(R.layout.txtview, null);
		TextView t=(TextView)txtLayout.findViewById(R.id.txtdefault);
		t.setPadding(10, 10, 20, 10);

		if(i==0){
			t.setTextColor(Color.parseColor("#363636"));
			t.setGravity(Gravity.LEFT);
		} else {
			// For example, "1234" is right-aligned while "KA-01" is left-aligned.
			boolean isNumeric = TextUtils.isDigitsOnly(Job[i].toString());
			t.setTextColor(Color.parseColor("#363636"));
			if(isNumeric){
				t.setGravity(Gravity.RIGHT);
			}else{
				t.setGravity(Gravity.LEFT);	
			}
		}
		if(i % 2 == 0){
			if(RowNo!=0)
				t.setBackgroundColor(Color.parseColor(AltColor));
		}
		if(RowNo==0){
			column.setBackgroundColor(Color.parseColor("#363636"));
			t.setTextColor(Color.parseColor("#FFFFFF"));
			t.setTextSize(txtsize); 
		}else{
			column.setBackgroundColor(Color.parseColor("#FFFFFF"));
			t.setTextSize(txtsize); 
		}
		t.setText(Job[i].toString());

		if(i!=0){
			if(GV>=1){
				t.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The first field of the tapped row is taken as the vehicle number for the
						// detail request.
						String VehNo=Job[0].toString();
						if(GV==1){
							initiatePopupWindowTPT(VehNo,"2");
						}
					}

				});
			}

		}
		column.addView(txtLayout);
	}
	column.setPadding(10, 10, 10, 10);
	tbl.addView(column);
}	
	
    /**
     * Set on the cancel button of each popup; it closes whichever popup pw refers to at that
     * moment.
     */
    private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
		public void onClick(View v) {
			pw.dismiss();
		}
	};
	
	/**
	 * Opens a focusable popup nearly the size of the screen (width minus 50, height minus 200
	 * pixels). It holds a title row with VehNo, then requests that vehicle's details and fills the
	 * popup table TBLDET with them. SUmmary goes out as SUMMARY, and the current RPTTYPE as the
	 * report type, so the selection on the summary screen decides what is loaded.
	 */
	private void initiatePopupWindowTPT(String VehNo,String SUmmary) {
		int txtsize;
		// Any exception while building the popup or sending the request is caught below, and the
		// method ends without a message.
		try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.popup_tblwindow,
					(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
			pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-200, true);
			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
			TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
			TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
			txtMessage.setVisibility(View.GONE);
			Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
			// The title uses the header font size, converted from pixels to dp like the row text.
			txtsize = (int)(getResources().getDimension(R.dimen.Text_HeaderFont)/ getResources().getDisplayMetrics().density);
			TableRow mTableRow = new TableRow(getActivity().getBaseContext());
			mTableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT));
			mTableRow.setPadding(10,0,10,0);
			mTableRow.setGravity(Gravity.CENTER_VERTICAL);
			TextView mTextViewHeader = new TextView(getActivity().getBaseContext());
			mTextViewHeader.setPadding(10, 20, 20, 20);
			mTextViewHeader.setTextColor(Color.parseColor("#0000FF"));
			mTextViewHeader.setGravity(Gravity.LEFT);
			mTextViewHeader.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
			mTextViewHeader.setTextSize(txtsize);
			mTextViewHeader.setText(VehNo+"  DETAILS");

			TableRow.LayoutParams params = (TableRow.LayoutParams) mTextViewHeader.getLayoutParams();
			// A span of 10 lets the title cell stretch across up to ten table columns above the
			// detail rows.
			params.span = 10;
			mTextViewHeader.setLayoutParams(params);
			mTableRow.addView(mTextViewHeader);
			TBLDET.addView(mTableRow);
			progressMessage="Loading TPT Vehicle Details...";
			String CallingUrl = GF.Serverhttp+ GF.ServerIp + "/" + GF.ServerPrefix+ "/Accounts/MobileApp-TPT.aspx";
			Map<String, String> MP = new HashMap<String, String>();
			MP.put("App", "TPT");
			MP.put("CASE", "TPT_VEHICLEDETAILS");
			// RPTTYPE is read when the tap happens, so changing the radio selection after the
			// summary loads changes this request.
			MP.put("REPORTTYPE", RPTTYPE);
			MP.put("SUMMARY",SUmmary);
			MP.put("TPT",VehNo);
			MP.put("EMPID", GF.getEmpId().toString());
			MP.put("IMEINO", GF.getIMEINo().toString());
			MP.put("ABC", String.valueOf(Math.random()));
			WatchVolleyResponse.with(getActivity()).toUrl(CallingUrl).withParams(MP).setCallBackText(new WatchVolleyResponse.ResponseText() {
				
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
				public void onServerRespondsWithSuccess(MResultText resultValues) {
					ReturnValue = resultValues.getResponseText();
					int IndexSet = ReturnValue.indexOf("<!DOCTYPE");
					if (IndexSet > 0) {
						ReturnValue = ReturnValue.substring(0, IndexSet);
					}
					ReturnValue = ReturnValue.replace("\r\n\r\n", "");
					// A '#' reply is shown through AlertDialogManager instead of filling the
					// table.
					if (ReturnValue.startsWith("#")) {
						final AlertDialogManager alert = new AlertDialogManager();
						alert.showAlertDialog(getActivity(), "Info", ReturnValue,true);
					} else {
						if (ReturnValue.startsWith("#")) {
							final AlertDialogManager alert = new AlertDialogManager();
							alert.showAlertDialog(getActivity(), "Info", ReturnValue,true);
						}else{
							String[] Arr = { "" }; String Str = "";
							try {
								int ln = 0;
								// Detail records are parsed like the summary. They go into TBLDET
								// with GV 2 and grey shading, below the title row, and the first
								// record is styled as the header.
								while (ReturnValue.length() > 0) {
									Str = ReturnValue.substring(0,ReturnValue.indexOf("~"));
									Arr = Str.split(",");
									addDetailRowToTable(Arr, Arr.length, ln, TBLDET,2,"#F2F2F2");
									ReturnValue = ReturnValue.substring(ReturnValue.indexOf("~") + 1);
									ln++;
								}
							} catch (Exception ex) {
								Toast.makeText(getActivity(), ""+ex.getMessage(), Toast.LENGTH_LONG).show();
							}

						}
					}
					// Dismisses the dialog created for this request after the table is filled or
					// the message is shown.
					if(progressDialog.isShowing())
						progressDialog.dismiss();
					
				}
				
				@Override
				public void onExceptionOccured(Exception e) {
					
				}
			}).createRequet().sendRequestText();
			// The cancel button is wired only after the request is queued, so an exception before
			// this line leaves the popup without a close handler.
			cancelButton.setOnClickListener(cancel_button_click_listener);
		} catch (Exception ex) {
		}

	}
}
