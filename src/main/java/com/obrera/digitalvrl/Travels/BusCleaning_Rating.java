/*
 * Fragment screen for rating a bus's cleaning and posting the result to a server page. Text typed
 * in the search box is handed to VehicleList when the box loses focus. A receiver handles vehicle
 * data arriving as a local broadcast: it either fills the vehicle number directly or offers a
 * popup list to pick from. Either way a page status request follows, and its reply sets the page
 * and two driver numbers and shows the save button. Saving posts four ratings, seven checkbox
 * flags and those numbers, then clears the form unless the reply starts with "#".
 */
package com.obrera.digitalvrl.Travels;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.EmployeeDetails.ListViewCustomAdapter;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.VehicleList;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusCleaning_Rating extends Fragment


{
	AutoCompleteTextView txtvehno;
	EditText edtvehfind; 
	/**
	 * Raw vehicle data from the latest broadcast; the multi-vehicle parse below consumes it,
	 * leaving it empty.
	 */
	String strVehicles="";
	String progressMessage;
	ListView lstvw;
	LinearLayout llyout;
	PopupWindow popwindow;
	/**
	 * Last server reply text, shared by the save and page status callbacks, each trimming it
	 * before use.
	 */
	String ReturnValue;
	/**
	 * One dialog per request, created just before sending and dismissed in the success callback.
	 */
	ProgressDialog progressDialog;
	RatingBar Bar1,Bar2,Bar3,Bar4;
	TextView Tv1,Tv2,Tv3,Tv4;
	CheckBox   chkBlankets,chkElectricalPoints,chkFireValidity,chkCCTV,chkcensor6,chkEntertaiment,chkDrvUniform;
	Button btnSaveEntry;
    GlobalFunctions GF;
    /**
     * All zero until a page status reply ending in "~" sets them; each save sends whatever values
     * were last loaded.
     */
    int PageNo=0,Drv1=0,Drv2=0;
    
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		
		// Only inflates the layout; the views are looked up through the activity in
		// onActivityCreated, so they must be attached by then.
		return inflater.inflate(R.layout.trvl_buscleaning_rating, container, false);
	} 
	
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		edtvehfind =(EditText)getActivity().findViewById(R.id.edtvehsearch);
		txtvehno = (AutoCompleteTextView)getActivity().findViewById(R.id.edtvehno);
		Bar1= (RatingBar)getActivity().findViewById(R.id.ratingBar1);
		Bar2= (RatingBar)getActivity().findViewById(R.id.ratingBar2);
		Bar3= (RatingBar)getActivity().findViewById(R.id.ratingBar3);
		Bar4= (RatingBar)getActivity().findViewById(R.id.ratingBar4);
		Tv1=(TextView)getActivity().findViewById(R.id.txtRating1);
		Tv2=(TextView)getActivity().findViewById(R.id.txtRating2);
		Tv3=(TextView)getActivity().findViewById(R.id.txtRating3);
		Tv4=(TextView)getActivity().findViewById(R.id.txtRating4);
		GF = (GlobalFunctions)getActivity().getApplicationContext();
		chkBlankets=(CheckBox)getActivity().findViewById(R.id.chkBlankets);
		chkElectricalPoints=(CheckBox)getActivity().findViewById(R.id.chkElectricalPoints);
		chkFireValidity=(CheckBox)getActivity().findViewById(R.id.chkFireValidity);
		chkCCTV=(CheckBox)getActivity().findViewById(R.id.chkCCTV);
		chkcensor6=(CheckBox)getActivity().findViewById(R.id.chkcensor6);
		chkEntertaiment=(CheckBox)getActivity().findViewById(R.id.chkEntertaiment);
		chkDrvUniform=(CheckBox)getActivity().findViewById(R.id.chkDrvUniform);
		btnSaveEntry=(Button)getActivity().findViewById(R.id.btnSaveEntry);
		// Registered here and unregistered in onDestroy, so vehicle broadcasts reach this fragment
		// for that span.
		registerReciever();
		
		edtvehfind.setOnFocusChangeListener(new OnFocusChangeListener() 
		{
			public void onFocusChange(View v, boolean hasFocus)
			{
				// A search needs at least two characters and runs only when the box loses focus,
				// not on each keystroke.
				if(edtvehfind.getText().length() >= 2)
				{
					if(!hasFocus)
					{
						// Clears the old vehicle number so a stale one is not left showing while
						// new results are fetched.
						txtvehno.setText("");
						progressMessage= "Fetching Vehicle Details ....";
						VehicleList vehicleList = new VehicleList(getActivity());
						vehicleList.FetchBusList(edtvehfind.getText().toString(), progressMessage);
					}
				}
			}
		});
		
		Bar1.setOnRatingBarChangeListener(new OnRatingBarChangeListener()
		{
			@Override
			public void onRatingChanged(RatingBar bar, float rating,boolean fromUser) 
			{
				// Shows the star count doubled, so 3.5 stars reads "7.0"; these texts, not the
				// bars, are what get validated and saved.
				Tv1.setText(String.valueOf(rating*2));
			}
		});
		
		Bar2.setOnRatingBarChangeListener(new OnRatingBarChangeListener()
		{
			@Override
			public void onRatingChanged(RatingBar bar, float rating,boolean fromUser)
			{
				Tv2.setText(String.valueOf(rating*2));
			}
		});
		
		
		Bar3.setOnRatingBarChangeListener(new OnRatingBarChangeListener()
		{
			@Override
			public void onRatingChanged(RatingBar bar, float rating,boolean fromUser) 
			{
				Tv3.setText(String.valueOf(rating*2));
			}
		});
		
		
		Bar4.setOnRatingBarChangeListener(new OnRatingBarChangeListener()
		{
			@Override
			public void onRatingChanged(RatingBar bar, float rating,boolean fromUser)
			{
				Tv4.setText(String.valueOf(rating*2));
			}
		});
		
		btnSaveEntry.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// A successful save blanks all four texts, so each rating must be changed again
				// before the next save passes this check.
				if(Tv1.getText().length() >0 && Tv2.getText().length() >0 && Tv3.getText().length() >0 && Tv4.getText().length() >0)
				{
					// Each checkbox becomes 1 when ticked and 0 otherwise in the request.
					int chk1=0,chk2=0,chk3=0,chk4=0,chk5=0,chk6=0,chk7=0;
					if(chkBlankets.isChecked())
						chk1=1;
					if(chkElectricalPoints.isChecked())
						chk2=1;
					if(chkFireValidity.isChecked())
						chk3=1;
					if(chkCCTV.isChecked())
						chk4=1;
					if(chkcensor6.isChecked())
						chk5=1;
					if(chkEntertaiment.isChecked())
						chk6=1;
					if(chkDrvUniform.isChecked())
						chk7=1;
					
					String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
					progressMessage= "Data Saving. Pl wait ...";
	
					Map<String, String> params = new HashMap<String, String>();
					params.put("App","JobShop");
					params.put("CASE","BUSCLEANINGRATE");
					params.put("PAGENO",String.valueOf(PageNo));
					// The vehicle number is taken from the text box as it stands, whichever path
					// filled it.
					params.put("VEHNO",txtvehno.getText().toString());
					params.put("INTERIOR",Tv1.getText().toString());
					params.put("EXTERIOR",Tv2.getText().toString());
					params.put("CURTAINS",Tv3.getText().toString());
					params.put("FLOOR",Tv4.getText().toString());
					
	
					params.put("BLANKETS",String.valueOf(chk1));
					params.put("CHARGINGPINTS",String.valueOf(chk2));
					params.put("FIREVALIDITY",String.valueOf(chk3));
					params.put("CCTV",String.valueOf(chk4));
					params.put("6CENSOR",String.valueOf(chk5));
					params.put("ENTERTAINMENT",String.valueOf(chk6));
					params.put("DRVUNIFORM",String.valueOf(chk7));
					
					params.put("DRV1",String.valueOf(Drv1));
					params.put("DRV2",String.valueOf(Drv2));
					
					params.put("EMPID", GF.getEmpId().toString());
					params.put("IMEINO",GF.getIMEINo().toString());
					// A fresh random number on each request, so no two requests carry identical
					// parameters.
					params.put("ABC",String.valueOf(Math.random()));
	
					WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new ResponseText() 
					{
						@Override
						public void preSendndRequestText() 
						{
							progressDialog= new ProgressDialog(getActivity());
							progressDialog.setIndeterminate(true);
							progressDialog.setCancelable(false);
							progressDialog.setIcon(R.drawable.digitalvrl);
							progressDialog.setTitle(R.string.app_name);
							progressDialog.setMessage(progressMessage);
							progressDialog.show();
						}
		 		           
						@Override
						public void onServerRespondsWithSuccess(MResultText data) 
						{
							ReturnValue = data.getResponseText();
							String[] placeholder=new String[1];
							placeholder[0]="";
							// Cuts off any HTML page appended after the reply text; a reply that
							// starts with the marker (index 0) is left whole.
							int i = ReturnValue.indexOf("<!DOCTYPE");
							if(i >0)
							{
								ReturnValue=ReturnValue.substring(0, i);
							}
	
							// Removes every blank-line pair, e.g. "Saved\r\n\r\n" becomes "Saved".
							ReturnValue = ReturnValue.replace("\r\n\r\n", "");
							AlertDialogManager alertD = new AlertDialogManager();
							alertD.showAlertDialog(getActivity(), "Info", ReturnValue, true);
							// A leading "#" marks a failed save; only other replies reset the
							// rating texts and checkboxes, so after a failure the entries stay for
							// a retry.
							if(!ReturnValue.startsWith("#"))
							{
								Tv1.setText("");
								Tv2.setText("");
								Tv3.setText("");
								Tv4.setText("");
								chkBlankets.setChecked(false);
								chkCCTV.setChecked(false);
								chkcensor6.setChecked(false);
								chkDrvUniform.setChecked(false);
								chkElectricalPoints.setChecked(false);
								chkEntertaiment.setChecked(false);
								chkFireValidity.setChecked(false);
							}	
							if(progressDialog.isShowing())
								progressDialog.dismiss();
						}

						@Override
						public void onExceptionOccured(Exception exception) 
						{}
					}).createRequet().sendRequestText();
				}
				else
				{
					AlertDialogManager alertD = new AlertDialogManager();
					alertD.showAlertDialog(getActivity(), "Info", "pl Reveiew All Ratings !!!", true);
	
				}
					
			}
		});
	}
	

	/**
	 * Reads the "VEH_DATA" extra. A value starting with "#" clears the vehicle number. One longer
	 * than three characters that holds "~" is a list of "number$text~" entries shown in a popup.
	 * Any other value longer than three characters is taken as the single vehicle number and
	 * checked at once. Values of three or fewer characters without "#" are ignored.
	 */
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Get extra data included in the Intent
			String message = intent.getExtras().getString("VEH_DATA");
			if(message.startsWith("#"))
			{
				txtvehno.setText("");
			}
			else if(message.length() >3)
			{
				strVehicles = message;
				if(strVehicles.contains("~"))
				{
					lstvw= new ListView(getActivity());
					int target=0;
					List<String>data = new ArrayList<String>();
					// Sized to the screen less 100 pixels each way; its content is set to the
					// layout built below just before it is shown.
					popwindow = new PopupWindow(llyout,GF.getScreenwidth() -100,GF.getScreenHeight() -100, true);
					llyout = new LinearLayout(getActivity());
					// Each pass takes one entry up to the next "~", splits it at its first "$" and
					// inserts it at the front, so the list ends up reversed: "A1$P1~B2$P2~" gives
					// "B2 -P2" then "A1 -P1".
					while(strVehicles.length() >0)
					{
						target = strVehicles.indexOf("~");
						String temp = strVehicles.substring(0, target);
						int separator = temp.indexOf("$");
						data.add(0, temp.substring(0, separator)+" -"+temp.substring(separator+1));
						strVehicles =strVehicles.substring(target+1);
					}
					ListViewCustomAdapter adapt = new ListViewCustomAdapter(getActivity(), R.layout.job_spinneritem,data);
					lstvw.setAdapter(adapt);
					lstvw.setBackgroundColor(Color.parseColor("#d9f2d9"));
					lstvw.setHeaderDividersEnabled(true);
					lstvw.setOnItemClickListener(new AdapterView.OnItemClickListener()
					{
						public void onItemClick(AdapterView<?> parent, View view, int position,long id)
						{   
							// Splits the displayed text at the last " -". The part before it is the
							// vehicle number, kept whole when it contains "-", and the part after it
							// is the value sent as VEHNO for the page check.
							String temp=lstvw.getItemAtPosition(position).toString();
							int sep=temp.lastIndexOf(" -");
							txtvehno.setText(temp.substring(0, sep).trim());
							String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
							progressMessage= "Checking Page Status ...";
							CheckPageStatus(url, temp.substring(sep + 2).trim());
							popwindow.dismiss();
						}
					});
		    		// Converts the header font dimension from pixels to a dp number, e.g. 36px at
		    		// density 3 gives 12, which setTextSize treats as sp.
		    		int DptTv=(int) ((getResources().getDimension(R.dimen.Text_HeaderFont)) /getResources().getDisplayMetrics().density);
		    		llyout.setLayoutParams(new LayoutParams(GF.getScreenwidth(),GF.getScreenHeight()));
		    		llyout.setOrientation(LinearLayout.VERTICAL);
		    		TextView vtv = new TextView(getActivity());
		    		vtv.setText("SELECT VEHICLE");
					vtv.setTextSize(DptTv);
		    		vtv.setPadding(20, 20, 10, 20);
		    		vtv.setTypeface(null, Typeface.BOLD);
		    		vtv.setBackgroundColor(Color.parseColor("#ffffff"));
		    		TextView vtv1 = new TextView(getActivity());
		    		vtv1.setBackgroundColor(Color.parseColor("#001a09"));
					vtv1.setTextSize(DptTv);
		    		vtv1.setPadding(20, 20, 10, 20);
					// A 2-pixel-high dark strip used as a divider between the title and the list.
					vtv1.setLayoutParams(new LayoutParams(llyout.getWidth(),2));
		    		llyout.addView(vtv);
		    		llyout.addView(vtv1);
		    		llyout.addView(lstvw);
					popwindow.setContentView(llyout);
					popwindow.showAtLocation(txtvehno, Gravity.CENTER, 10, 10);
					// Returns so the single-vehicle path below does not also run for a list.
					return;
				}
				// Single vehicle: the whole trimmed value is the vehicle number, and its page
				// status is checked straight away.
				txtvehno.setText(strVehicles.toString().trim());
				String url = GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-Job.aspx";
				progressMessage= "Checking Page Status ...";
				CheckPageStatus(url, txtvehno.getText().toString());
			}
		}
	};
	
	public void registerReciever()
	{
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("VEH_DATA_INTENT"));
	}
	
	@Override
	public void onDestroy() 
	{
		// Pairs with registerReciever so the receiver stops getting vehicle data once the fragment
		// is destroyed.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}
	
	/**
	 * Asks the server for the vehicle's page state. A reply ending in "~" carries
	 * "page,driver1,driver2" before the first "~". For example, "12,301,0~" sets PageNo 12, Drv1
	 * 301 and Drv2 0 and shows the save button. A reply starting with "#" is shown as an alert and
	 * hides the button, and other replies change nothing visible.
	 */
	private void CheckPageStatus(String url,String VehicleNo)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("App","JobShop");
		params.put("CASE","GETVEHPAGESTATUS");
		params.put("VEHNO",VehicleNo);
		params.put("EMPID", GF.getEmpId().toString());
		params.put("IMEINO",GF.getIMEINo().toString());
		params.put("ABC",String.valueOf(Math.random()));

		WatchVolleyResponse.with(getActivity()).toUrl(url).withParams(params).setCallBackText(new ResponseText()
		{
			@Override
			public void preSendndRequestText()
			{
				progressDialog= new ProgressDialog(getActivity());
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.setIcon(R.drawable.digitalvrl);
				progressDialog.setTitle(R.string.app_name);
				progressDialog.setMessage(progressMessage);
			    progressDialog.show();
			}
 		           
			@Override
			public void onServerRespondsWithSuccess(MResultText Text) 
			{
				ReturnValue = Text.getResponseText();
				String[] placeholder={""};
				int i = ReturnValue.indexOf("<!DOCTYPE");
				if(i >0)
				{
					ReturnValue=ReturnValue.substring(0, i);
				}
				
				ReturnValue = ReturnValue.replace("\r\n\r\n", "");
				if(ReturnValue.endsWith("~"))
				{
					// Parses only up to the first "~", so any text after it is ignored; the three
					// comma-separated fields must be integers.
					i = ReturnValue.indexOf("~");
					String tval=ReturnValue.substring(0, i);
					String[] val = tval.split(",");
					PageNo =Integer.valueOf(val[0].toString());
					Drv1=Integer.valueOf(val[1].toString());
					Drv2=Integer.valueOf(val[2].toString());
					btnSaveEntry.setVisibility(Button.VISIBLE);
				}
				
				if(ReturnValue.startsWith("#"))
				{
					AlertDialogManager alertD = new AlertDialogManager();
					alertD.showAlertDialog(getActivity(), "Info", ReturnValue, true);
					// Hiding the button after an error stops a save going out with numbers loaded
					// for an earlier vehicle.
					btnSaveEntry.setVisibility(Button.GONE);
				}
				
				if(progressDialog.isShowing())
					progressDialog.dismiss();
			}
        
			@Override
			public void onExceptionOccured(Exception exception) 
			{}
		}).createRequet().sendRequestText();
	}
}
