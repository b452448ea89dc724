/*
 * Lets the user pick a segment, report type, sub-type, financial year and branch, posts these
 * choices to a server page, and shows the tonnage rows that come back in a popup table. The
 * radio-group listeners fill shared string fields and clear the place text, and the button handler
 * runs only once every field is non-empty. A reply that does not start with "#" goes to
 * initiatePopupWindow, which parses it into table rows. Place is set only by the segment listener,
 * so the button does nothing until a segment has been chosen.
 */
package com.obrera.digitalvrl.TPT;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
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

public class Tonnage_GST extends Fragment {

	AutoCompleteTextView txtPlace;
	RadioGroup RGPSegment,RGPPlace,RGPRptType,RGPSubRptType;
	Button btnSHowDtls;
	PopupWindow pw;
	ProgressDialog progressDialog;
	GlobalFunctions GF;
	/**
	 * The listeners share segment, Place, ReportType and SubRepType; all start empty and the
	 * button needs every one of them set. LRow, toval and DDays hold parse state for
	 * initiatePopupWindow.
	 */
	String segment = "", Place = "", ReportType = "",SubRepType="",ProgressMessage="",	LRow="",BranchValue="", Arr[];
	int toval =0;
	String [] DDays ={""};
	TableLayout TBLDET;
	RepetativeClass RClass = new RepetativeClass();
	Spinner spnrYear;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tpt_gstnowise_tonnage, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The application context is cast to GlobalFunctions, which supplies the server address
		// parts, employee and device ids, and the screen size.
		GF = (GlobalFunctions)getActivity().getApplicationContext();
		txtPlace = (AutoCompleteTextView) getActivity().findViewById(R.id.txtPlace);
		btnSHowDtls =(Button) getActivity().findViewById(R.id.btnShowDtls);
		RGPSegment= (RadioGroup) getActivity().findViewById(R.id.RGPSegment);
		RGPRptType= (RadioGroup) getActivity().findViewById(R.id.RGPRptType);
		RGPSubRptType= (RadioGroup) getActivity().findViewById(R.id.RGPSubRptType);
		spnrYear =(Spinner) getActivity().findViewById(R.id.spnrFinYear);
		// permitAll switches off StrictMode checks for this thread, so work done on the UI thread
		// by the listeners below is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		List<String> Years = new ArrayList<String>();
		// If the current year is Y, the three entries are "(Y-2)-(Y-1)", "(Y-1)-Y" and "Y-(Y+1)".
		Years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-2)+"-"+String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
		Years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1)+"-"+String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
		Years.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))+"-"+String.valueOf(Calendar.getInstance().get(Calendar.YEAR)+1));
		ArrayAdapter<String> Finyearadapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem,Years);
		Finyearadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(Finyearadapter);
		// Selects the middle entry, "(Y-1)-Y", by looking up its position in the adapter.
		spnrYear.setSelection(Finyearadapter.getPosition(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1)+"-"+String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
		RGPSegment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {	   
			@Override	            
			public void onCheckedChanged(RadioGroup group, int checkedId) {	                
				RadioButton btnsegment = (RadioButton)group.findViewById(checkedId);
				// A cleared group reports checkedId -1 or finds no button, so only a real
				// selection is handled.
				if(btnsegment != null && checkedId != -1){
					segment =btnsegment.getText().toString();
					txtPlace.setText("");
					SubRepType="";
					Toast.makeText(getActivity(), "wait!!! ."+segment.toString() +" Loading Branch List." , Toast.LENGTH_LONG).show();
					// This is the only place Place is assigned, which is why the button stays
					// inactive until a segment is picked.
					Place="BRANCH";
					// BOOKING takes the booking branch list; any other segment takes the delivery
					// list.
					if(segment.toString().equals("BOOKING")){
						BranchValue = RClass.ALLBKGBranch(getActivity());
					}else{
						BranchValue = RClass.ALLDLYBranch(getActivity(),0,0);
						RGPSubRptType.check(0);
					}
					Arr = BranchValue.split(",");
					// An empty BranchValue splits to a single empty string, so Arr[0] is empty and
					// the user is asked to download the branch list first.
					if(Arr[0].equals("")) {
						Toast.makeText(getActivity(),"Download Branchlist , then try this option", Toast.LENGTH_LONG).show();		
					}else{
						List<String> list = Arrays.asList(Arr);
						ArrayAdapter<String> adapter = new ArrayAdapter<String> (getActivity(),android.R.layout.simple_list_item_1,android.R.id.text1,list);
						txtPlace.setAdapter(adapter);
						txtPlace.setThreshold(0);
						Toast.makeText(getActivity(), "Loaded Branch List" , Toast.LENGTH_LONG).show();
					}	
				}
			}
		});
		RGPRptType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {	   
			@Override	            
			public void onCheckedChanged(RadioGroup group, int checkedId) {	                
				RadioButton btnrtype = (RadioButton)group.findViewById(checkedId);
				if(btnrtype != null && checkedId != -1){
					ReportType =btnrtype.getText().toString();
					// Changing the report type clears the place and the sub-type, so both must be
					// chosen again before the button works.
					txtPlace.setText("");
					SubRepType="";
				}
			}
		});
		RGPSubRptType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {	   
			@Override	            
			public void onCheckedChanged(RadioGroup group, int checkedId) {	                
				RadioButton btnsbrtype = (RadioButton)group.findViewById(checkedId);
				if(btnsbrtype != null && checkedId != -1){
					SubRepType =btnsbrtype.getText().toString();
					txtPlace.setText("");
					// COMODITY is not accepted for DELIVERY: the check is cleared and SubRepType
					// emptied. The callback that clearCheck triggers is ignored by the -1 guard
					// above.
					if(SubRepType.equals("COMODITY") && segment.equals("DELIVERY")) {
						RGPSubRptType.clearCheck();
						SubRepType="";
					}
				}
			}
		});
		
		btnSHowDtls.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// If any choice is empty, the click does nothing and shows no message.
				if(txtPlace.getText().length()>0 && Place.toString().length()>0 && ReportType.toString().length()>0 && segment.length() >0 && SubRepType.length()>0){
					String url =GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-AcParty.aspx";
					ProgressMessage="pl wait..... Loading.";
					Map<String, String> dict=new HashMap<String, String>();
					dict.put("App","AcParty");
					dict.put("CASE","TONNAGE_GSTWISE");
					dict.put("REPORTON",ReportType.toString());
					dict.put("SUBREPTYPE",SubRepType.toString());
					// Place is always "BRANCH" here, so removing " WISE" changes nothing. Branch
					// text with three dash parts sends its first two, so "X-Y-Z" sends "X-Y"; any
					// other text sends only the first part, so "X-Y" sends "X".
					if(Place.replace(" WISE", "").equals("BRANCH")) {
						String[] Brnch = txtPlace.getText().toString().split("-");
						if(Brnch.length==3) {
							dict.put("PLACE",txtPlace.getText().toString().split("-")[0].toString()+"-"+txtPlace.getText().toString().split("-")[1].toString());
						}else {
							dict.put("PLACE",txtPlace.getText().toString().split("-")[0].toString());
						}
					}else {
						dict.put("PLACE",txtPlace.getText().toString());
					}
					dict.put("REPORTTYPE",Place.replace(" WISE", ""));
					dict.put("SEGMENT",segment);
					dict.put("FINYEAR",spnrYear.getSelectedItem().toString());
					dict.put("EMPID", GF.getEmpId().toString());
					dict.put("IMEINO", GF.getIMEINo().toString());
					// A fresh random value gives each request a different parameter set.
					dict.put("ABC", String.valueOf(Math.random()));

					// Captured as final so the callback can use the sent place in the report
					// header.
					final  String plce =dict.get("PLACE");
					WatchVolleyResponse.with(getActivity())
							.toUrl(url)
							.withParams(dict)
							.setCallBackText(new WatchVolleyResponse.ResponseText() {  
								// This dialog shadows the fragment field. The success and
								// exception handlers rely on it having been created in
								// preSendndRequestText.
								ProgressDialog progressDialog;

								@Override
								public void preSendndRequestText() {
									progressDialog=new ProgressDialog(getActivity());
									progressDialog.setIndeterminate(true);
									progressDialog.setCancelable(false);
									progressDialog.setIcon(R.drawable.digitalvrl);
									progressDialog.setTitle(R.string.app_name);
									progressDialog.setMessage(ProgressMessage);
									progressDialog.show();		
								}

								@Override
								public void onServerRespondsWithSuccess(MResultText result) {
									if (progressDialog.isShowing())
										progressDialog.dismiss();			
									try{
										String Response = result.getResponseText();
										// Drops any HTML page that follows the data. A reply that
										// begins with DOCTYPE (index 0) is kept whole.
										int htmlStart = Response.indexOf("<!DOCTYPE");
										if(htmlStart > 0)Response=Response.substring(0,htmlStart);
										Response=Response.replace("\r\n\r\n","");
										// A leading "#" marks a server message, which is shown in
										// an alert instead of a table.
										if (Response.startsWith("#")) {
											AlertDialogManager alert = new AlertDialogManager();
											alert.showAlertDialog(getActivity(), "info", Response.toString(),true);
										}
										else{
											// The header joins the choices with dashes, for
											// example "R-S-BOOKING-BRANCH-X".
											String sfilename=ReportType.toString()+"-"+SubRepType.toString()+"-"+segment+"-"+Place.replace(" WISE", "")+"-"+plce;
											initiatePopupWindow(sfilename,Response,progressDialog);					
										}
									}catch(Exception e){
										if (progressDialog.isShowing())
											progressDialog.dismiss();
									}	
								}

								@Override
								public void onExceptionOccured(Exception e) {
									progressDialog.dismiss();
								}

							}).createRequet().sendRequestText();
				}
			}
		});
	}



	private void initiatePopupWindow(String ReptHeaderStr,String MsgBody,final ProgressDialog progressDialog) {
		try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.popup_tblwindow,	(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
			// The popup is focusable and is 50 px narrower and 100 px shorter than the screen.
			pw = new PopupWindow(layout, GF.getScreenwidth()-50, GF.getScreenHeight()-100, true);
			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
			final TextView txtPopupWindowText = (TextView) layout.findViewById(R.id.txtMessage);
			final  LinearLayout LytHLNPan = (LinearLayout)layout.findViewById(R.id.lnrHeader);
			TBLDET =(TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
			final Button end_data_send_button = (Button) layout.findViewById(R.id.end_data_send_button);
			txtPopupWindowText.setVisibility(View.GONE);
			// Header font size converted from pixels to sp
			Resources resources = getResources();
			float mesLabelsize = resources.getDimension(R.dimen.Text_HeaderFont) ;
			// Dividing the pixel dimension by the display density gives the value passed as the sp
			// text size; for example, 36 px at density 2 gives 18.
			int mesLabelsizeInSP= (int)(mesLabelsize / getResources().getDisplayMetrics().density);
			mesLabelsize = resources.getDimension(R.dimen.Text_SmallFont) ;
			final TextView tvCaption = new TextView(getActivity().getBaseContext());
			tvCaption.setPadding(10, 20, 20, 20);
			tvCaption.setTextColor(Color.parseColor("#0000FF"));
			tvCaption.setGravity(Gravity.LEFT);
			tvCaption.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
			tvCaption.setTextSize(mesLabelsizeInSP);	
			tvCaption.setText(ReptHeaderStr);
			LytHLNPan.addView(tvCaption);
			end_data_send_button.setOnClickListener(cancel_button_click_listener);
			int rowIndex=0;
			// Empties the table by repeatedly removing its first row until no children are left.
			while (TBLDET.getChildCount() >=1)
			{
				TableRow row = (TableRow) TBLDET.getChildAt(0);
				TBLDET.removeView(row); 
			}
			if (MsgBody.startsWith("#")) {
				Toast.makeText(getActivity(), MsgBody, Toast.LENGTH_LONG);
			}
			else{
				try{
					// Rows are separated by '~', cells by ','
					while (MsgBody.length()>0) { 
						// Each pass takes the text before the next '~' as one row and splits it on
						// ',' into cells, so "a,b~c,d~" yields rows [a,b] and [c,d]. If the text
						// lacks a trailing '~', indexOf returns -1, substring throws, and the
						// catch below shows a toast while the rows already added stay in the
						// table.
						toval=MsgBody.indexOf("~");
						LRow=MsgBody.substring(0,toval);							
						DDays = LRow.split(",");
						// rowIndex is the zero-based row index passed for each row.
						TBLDET.addView(RClass.addDetailRowToTable(DDays,DDays.length, rowIndex, getActivity(),"GSTTONNAGE","#E0ECF8"));
						MsgBody=MsgBody.substring(toval+1);
						// rowIndex counts the rows added so far and is passed with each new row.
						rowIndex++;
					}// Loop
					// Hides the soft keyboard that the place field may have opened.
					InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(txtPlace.getWindowToken(),0);	
					// The dialog is dismissed here only when parsing finishes; the caller's catch
					// covers failures before this point.
					if (progressDialog.isShowing())
						progressDialog.dismiss();	
				}catch (Exception c) {
					  Toast.makeText(getActivity(), ""+c.getMessage(), Toast.LENGTH_LONG).show();
	        	}
			}
				}
				catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Closes the popup currently held in pw, which is the one most recently shown.
	 */
	private OnClickListener cancel_button_click_listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			pw.dismiss();
		}
	};
}
