/*
 * Shows a monthly KMPL table for the driver selected elsewhere in the app, and lets a data row
 * open a popup with that page's details. The year and month spinners are preset to today. The
 * display button posts driver id, month, year, page 0 and employee id to the server. The reply is
 * split into rows on ~ and cells on commas, and each row is drawn by addDetailRowToTable. Tapping
 * a main-table data row calls initiatePopupWindow with the row's first cell, which sends the same
 * request for that page into the popup's table. Both requests share progressDialog,
 * progressMessage and ReturnValue.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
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
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KMPLOnPage extends Fragment{
	Spinner spnrMonth;Spinner spnrYear;
	Button     btnDisplay;TextView txtDrvName;TableLayout TBLPGKMPL;
	/**
	 * Set to the cells of row 0 of the latest parsed reply, from either the main request or the
	 * popup request.
	 */
	String[]   Header = new String[]{""}; 
	String     ReturnValue;
	RepetativeClass RClass= new RepetativeClass();
	GlobalFunctions GF;
	ProgressDialog progressDialog; String     progressMessage;
	String     EmpId ="0";//stays zero unless the login type is "V"
	/**
	 * pw holds the popup opened most recently, and cancel_button_click_listener dismisses it.
	 * TBLDET is the table inside that popup, and the popup request fills it.
	 */
	PopupWindow pw;TableLayout TBLDET;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sma_kmon_page, container,false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		spnrMonth      = (Spinner) getActivity().findViewById(R.id.spnrMonth);
		spnrYear       = (Spinner) getActivity().findViewById(R.id.spnrYear);
		btnDisplay     = (Button) getActivity().findViewById(R.id.btnDisplay);
		txtDrvName     = (TextView) getActivity().findViewById(R.id.txtdrvname);
		TBLPGKMPL      = (TableLayout) getActivity().findViewById(R.id.TBLPGKMPL);
		
		
		// The application object supplies the login type, employee id, selected driver id and
		// name, screen size and the pieces of the server address.
		GF = (GlobalFunctions) getActivity().getApplicationContext();
		if(GF.getLoginType().equals("V")==true)
		{
			EmpId=GF.getEmpId().toString();
		}
		else
		{
			EmpId="0";
		}
		
 	    // Only two years are offered: for a current year Y the list is Y-1 then Y, so the
 	    // selection below always finds Y.
 	    List<String> list = new ArrayList<String>();
    	list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
    	list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

    	//Creating adapter for the year spinner
    	ArrayAdapter<String> ADPYear = new ArrayAdapter<String>(KMPLOnPage.this.getActivity(), R.layout.spinneritem, list); 
    	ADPYear.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
    	spnrYear.setAdapter(ADPYear);
    	
 	    List<String> lst = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");

    	ArrayAdapter<String> ADPMonth = new ArrayAdapter<String>(KMPLOnPage.this.getActivity(), R.layout.spinneritem, lst); 
    	ADPMonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
    	spnrMonth.setAdapter(ADPMonth);
    	
    	Calendar c = Calendar.getInstance();
    	int year = c.get(Calendar.YEAR);
    	// Calendar.MONTH is zero-based. Below, months 0 to 8 get a leading zero to match the
    	// adapter entries: March (2) becomes "03" and November (10) becomes "11".
    	int month = c.get(Calendar.MONTH);
    	spnrYear.setSelection(ADPYear.getPosition(String.valueOf(year)));
    	String monthStr;
    	if(month<9)
    		monthStr="0"+String.valueOf(month+1);
    	else
    		monthStr=String.valueOf(month+1);
    	spnrMonth.setSelection(ADPMonth.getPosition(String.valueOf(monthStr)));

 	    // A driver id parsing to 0 or less counts as no driver chosen. The label then animates and
 	    // asks for a selection instead of showing a name.
 	    if(Integer.valueOf(GF.getDSPDriverId())>0)
		 {
			 txtDrvName.setText(GF.getDSPDriverName());
		 }
		 else
		 {
		    txtDrvName.startAnimation(RClass.AnimationText());
			 txtDrvName.setText("Select Driver First");
		 }
		    

    	   btnDisplay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The driver id is checked again on every click. A request goes out only while
					// it is above zero; otherwise an info alert is shown instead.
					if(Integer.valueOf(GF.getDSPDriverId())>0)
					{
						progressMessage="Loading KMPL Data ...";
						// The same endpoint and parameter set are used by initiatePopupWindow.
						// Only PAGENO differs.
						String serverUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";
						Map<String, String> params = new HashMap<String, String>();
						   params.put("App","JobShop");
					       params.put("CASE","DRIVER_PGKMPL");
						   params.put("DRIVERID",GF.getDSPDriverId().toString());
					       params.put("DMONTH",spnrMonth.getSelectedItem().toString());
					       params.put("DYEAR",spnrYear.getSelectedItem().toString());
					       // The main table always requests page "0"; the popup sends the tapped
					       // row's first cell here instead.
					       params.put("PAGENO", "0");
					       params.put("EMPID", EmpId);
					       // Each request gets a fresh random value, so two otherwise identical
					       // requests never carry the same parameters.
					       params.put("ABC",String.valueOf(Math.random()));
			
					      WatchVolleyResponse.with(KMPLOnPage.this.getActivity())
				                   .toUrl(serverUrl)
				                   .withParams(params)
				                   .setCallBackText(new WatchVolleyResponse.ResponseText() {
															
							@Override
							public void preSendndRequestText() {
								 // The dialog cannot be cancelled by the user. It stays up until
								 // the success callback below dismisses it.
								 progressDialog = new ProgressDialog(KMPLOnPage.this.getActivity());
								 progressDialog.setIndeterminate(true);
								 progressDialog.setCancelable(false);
								 progressDialog.setIcon(R.drawable.digitalvrl);
								 progressDialog.setTitle(R.string.app_name);
								 progressDialog.setMessage(progressMessage);
								 progressDialog.show();
							}
							
							@Override
							public void onExceptionOccured(Exception e) { } 
							
							@SuppressWarnings("deprecation")
							@Override
							public void onServerRespondsWithSuccess(MResultText resultText) {
							   ReturnValue =resultText.getResponseText();
					           // Anything from "<!DOCTYPE" onward is cut off, so "1,2~<!DOCTYPE
					           // html..." becomes "1,2~". The check is > 0, so a reply that starts
					           // with the marker is left whole.
					           int FntIdx=ReturnValue.indexOf("<!DOCTYPE");
					           if(FntIdx>0)
					           {
					              ReturnValue= ReturnValue.substring(0, FntIdx);
					           }
					           ReturnValue=ReturnValue.replace("\r\n\r\n", "");
						       // The old rows are removed one at a time from index 0 before the
						       // new reply is drawn. Each child is cast to TableRow, so the table
						       // must hold only rows.
						       while(TBLPGKMPL.getChildCount()>=1)
						       {
						    	     TableRow v = (TableRow) TBLPGKMPL.getChildAt(0);
						    	     TBLPGKMPL.removeView(v);
						       }
						       // A reply starting with "#" is a server message. It is shown as an
						       // alert and the table stays empty, because it was already cleared
						       // above.
						       if(ReturnValue.startsWith("#")==true)
						       {
						    	   AlertDialogManager alert = new AlertDialogManager();
						           alert.showAlertDialog(KMPLOnPage.this.getActivity(), "Info",ReturnValue, true);
						       }
						       else
						       {
							       String Jobpara[] = new String[]{""};int xlen=0;int rowNo=0;
						           try
						           {
								       // Every row must end with "~". Text after the last "~"
								       // makes indexOf return -1 and substring throw, and the
								       // catch below shows that as a toast. For example,
								       // "H1,H2~7,9~" gives header row 0 ["H1","H2"] and data row
								       // 1 ["7","9"].
								       while(ReturnValue.length()>0)
								       {
								    	   xlen=ReturnValue.indexOf("~");
								    	   Jobpara=ReturnValue.substring(0,xlen).split(",");
								    	   if(rowNo==0)
								    	   	Header=Jobpara;
								    	   // Summary "1" makes the data rows clickable, so tapping
								    	   // row ["7","9"] opens the popup for page "7".
								    	   addDetailRowToTable(Jobpara,Jobpara.length,rowNo,TBLPGKMPL,"#F7F2E0","1");
									       ReturnValue=ReturnValue.substring(xlen+1);
								       	   rowNo++;//Rows are 0-based 
								       }
						           }
						           catch(Exception e)
						           {
						        	   Toast.makeText(KMPLOnPage.this.getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();
						           }
						       }
						       // Dismissal runs after both the alert branch and the table branch,
						       // so the dialog never stays up after a successful reply.
						       if(progressDialog.isShowing())
						       {
						    	   progressDialog.dismiss();
						       }
							}
						}).createRequet().sendRequestText();
					}
					else
					{
						AlertDialogManager alert = new AlertDialogManager();
				        alert.showAlertDialog(KMPLOnPage.this.getActivity(), "Info","pl select driver id first !!!", true);	
					}
				}
				});//btnDisplay	
	}
	/**
	 * Builds one TableRow by inflating rowview and adds one inflated txtview cell per entry of
	 * Job, for ipJob_len cells. The row is then appended to ipTAble. Row 0 is drawn as a header:
	 * dark background, white centred text. Other rows have a white background and cells at even
	 * indexes tinted with bgcolor. Summary "1" makes data rows open the page popup; "0" leaves
	 * them inert.
	 */
	public void addDetailRowToTable(String[] Job,int ipJob_len,int rownum,TableLayout ipTAble,String bgcolor,String Summary)
	{
		
		  float defaultTxtsize=getResources().getDimension(R.dimen.Text_SmallFont);
		  float   deviceFontSize=getResources().getDisplayMetrics().density;
		  // The dimension comes back in pixels. Dividing by the density and passing the result to
		  // setTextSize turns it back into the resource's scaled size; for example, 28 px at
		  // density 2.0 gives 14.
		  int     FontSize=(int) (defaultTxtsize/deviceFontSize);

		  LayoutInflater     inflater = (LayoutInflater)getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
		  View               rowView = inflater.inflate(R.layout.rowview, null);
		  TableRow           trDet=(TableRow)rowView.findViewById(R.id.rowdefault);

	 	  LayoutInflater     inflaterTxt = null;
	 	  View               ViewXTxt = null;
	 	  TextView           txtTableXView = null;
	 	  for (int xlen=0;xlen<ipJob_len;xlen++)
	 	  {
	 		    inflaterTxt = (LayoutInflater)getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
				ViewXTxt=inflaterTxt.inflate(R.layout.txtview,null);
				txtTableXView=(TextView)ViewXTxt.findViewById(R.id.txtdefault);

			    txtTableXView.setPadding(10, 10, 20, 10);
			    txtTableXView.setTextColor(Color.parseColor("#363636"));
			    txtTableXView.setGravity(Gravity.LEFT);
			    // Only data rows are tinted, at columns 0, 2, 4 and so on, which gives the
			    // alternating column shading.
			    if((xlen%2)==0 && rownum!=0)
			    {
			    	txtTableXView.setBackgroundColor(Color.parseColor(bgcolor));
			    }
			    if(rownum==0)
			    {
				   trDet.setBackgroundColor(Color.parseColor("#363636"));
				   txtTableXView.setTextColor(Color.parseColor("#FFFFFF"));
				   txtTableXView.setTextSize(FontSize);
				   txtTableXView.setGravity(Gravity.CENTER);
			    	txtTableXView.setText(Job[xlen].toString());
			    }
			    else
			    {
				    trDet.setBackgroundColor(Color.parseColor("#FFFFFF"));
					txtTableXView.setTextSize(FontSize);
			    }
			    txtTableXView.setText(Job[xlen].toString());
			    
				// The listener reads Job[0] when it fires, so the page number is the first cell of
				// the tapped row. Header rows never open a popup.
				trDet.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								if(Summary.equals("1") && rownum!=0)
								{
									initiatePopupWindow(Job[0].toString());
								}
								
							}
						});
				trDet.addView(ViewXTxt);
		  }
		  ipTAble.addView(trDet);
	}
	/**
	 * Shared by every popup. It dismisses whichever popup pw refers to when the button is pressed.
	 */
	private View.OnClickListener cancel_button_click_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			pw.dismiss();
		}
	};

	/**
	 * Opens a focusable popup centred on screen, labelled with the page number and a yellow rule.
	 * It then requests the KMPL data for that page and draws the reply into the popup's table
	 * through addDetailRowToTable with Summary "0", so popup rows open nothing further. Any
	 * exception while building the popup is reported as a toast.
	 */
	private void initiatePopupWindow(String pageNo) 
	{
		try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.popup_tblwindow, (ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
			// The popup is 50 px narrower and 100 px shorter than the screen size that GF reports.
			// Passing true makes it take focus.
			pw = new PopupWindow(layout, GF.getScreenwidth() -50,GF.getScreenHeight() -100, true);
			// display the popup in the center
			pw.showAtLocation(layout, Gravity.CENTER ,10, 10);
			
			TextView tvpopupdel = (TextView) layout.findViewById(R.id.txtMessage);
			LinearLayout lnrHeader = (LinearLayout) layout.findViewById(R.id.lnrHeader);
			TBLDET = (TableLayout)layout.findViewById(R.id.TBLDARDETAILS);
			tvpopupdel.setText("");
			Button cancelButton = (Button) layout.findViewById(R.id.end_data_send_button);
		
		   	float defaultTxtsize=getResources().getDimension(R.dimen.Text_HeaderFont);
		   	float   deviceFontSize=getResources().getDisplayMetrics().density;
		   	// The header label uses the header font dimension, converted the same way as in
		   	// addDetailRowToTable.
		   	int HeaderFontSize=(int) (defaultTxtsize/deviceFontSize);
	
		   	defaultTxtsize=getResources().getDimension(R.dimen.Text_SmallFont);
		   	deviceFontSize=getResources().getDisplayMetrics().density;
		   	
		    TextView   txt = new TextView(KMPLOnPage.this.getActivity().getBaseContext());
		   	      
		    txt.setPadding(10, 20, 20, 20);
		    txt.setTextColor(Color.parseColor("#0000FF"));
		    txt.setGravity(Gravity.LEFT);
		    txt.setLayoutParams(new LinearLayout.LayoutParams(android.app.ActionBar.LayoutParams.MATCH_PARENT,android.app.ActionBar.LayoutParams.WRAP_CONTENT));
		    txt.setTextSize(HeaderFontSize);
		    txt.setText("* PAGE NUMBER "+pageNo); 
		    lnrHeader.addView(txt);
		   	       
		    txt = new TextView(KMPLOnPage.this.getActivity().getBaseContext());
		    txt.setBackgroundColor(Color.parseColor("#FFFF00"));
		    // This empty TextView, 2 px high with a yellow background, draws a separator under the
		    // page label.
		    txt.setLayoutParams(new LinearLayout.LayoutParams(android.app.ActionBar.LayoutParams.WRAP_CONTENT,2));
		    lnrHeader.addView(txt);
		   	       
			progressMessage="Loading KMPL Data ...";
			   	 	
			String serverUrl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix +"/Accounts/MobileApp-Job.aspx";
			Map<String, String> params = new HashMap<String, String>();
			   params.put("App","JobShop");
		       params.put("CASE","DRIVER_PGKMPL");
			   params.put("DRIVERID",GF.getDSPDriverId().toString());
			   params.put("DMONTH", spnrMonth.getSelectedItem().toString());
			   params.put("DYEAR",spnrYear.getSelectedItem().toString());
			   // The page number from the tapped row replaces the "0" that the main table request
			   // sends.
			   params.put("PAGENO", pageNo);
			   params.put("EMPID", EmpId);
			   params.put("ABC",String.valueOf(Math.random()));
		     
			  WatchVolleyResponse.with(KMPLOnPage.this.getActivity())
			                   .toUrl(serverUrl)
			                   .withParams(params)
			                   .setCallBackText(new WatchVolleyResponse.ResponseText() {
														
						@Override
						public void preSendndRequestText() {
							 progressDialog = new ProgressDialog(KMPLOnPage.this.getActivity());
							 progressDialog.setIndeterminate(true);
							 progressDialog.setCancelable(false);
							 progressDialog.setIcon(R.drawable.digitalvrl);
							 progressDialog.setTitle(R.string.app_name);
							 progressDialog.setMessage(progressMessage);
							 progressDialog.show();
						}
						
						@Override
						public void onExceptionOccured(Exception e) { } 
						
						@SuppressWarnings("deprecation")
						@Override
						public void onServerRespondsWithSuccess(MResultText resultText) {
						   ReturnValue =resultText.getResponseText();
				           int FntIdx=ReturnValue.indexOf("<!DOCTYPE");
				           if(FntIdx>0)
				           {
				              ReturnValue= ReturnValue.substring(0, FntIdx);
				           }
				           ReturnValue=ReturnValue.replace("\r\n\r\n", "");
				           
					       if(ReturnValue.startsWith("#")==true)
					       {
					    	   AlertDialogManager alert = new AlertDialogManager();
					           alert.showAlertDialog(KMPLOnPage.this.getActivity(), "Info",ReturnValue, true);
					       }
					       else
					       {
						       String Jobpara[] = new String[]{""};int xlen=0;int rowNo=0;
					           try
					           {
							       while(ReturnValue.length()>0)
							       {
							    	   xlen=ReturnValue.indexOf("~");
							    	   Jobpara=ReturnValue.substring(0,xlen).split(",");
							    	   if(rowNo==0)
							    	   	Header=Jobpara;
							    	   // The popup table is freshly inflated for each popup, so
							    	   // unlike the main table it needs no clearing before rows
							    	   // are added.
							    	   addDetailRowToTable(Jobpara,Jobpara.length,rowNo,TBLDET,"#F7F2E0","0");
								       ReturnValue=ReturnValue.substring(xlen+1);
							       	   rowNo++;//Rows are 0-based 
							       }
					           }
					           catch(Exception e)
					           {
					        	   Toast.makeText(KMPLOnPage.this.getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();
					           }
					       }
					       if(progressDialog.isShowing())
					       {
					    	   progressDialog.dismiss();
					       }
						}
					}).createRequet().sendRequestText();
			// The cancel button is wired last, after the request has been queued.
			cancelButton.setOnClickListener(cancel_button_click_listener);
			
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this.getActivity(),e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}
}
