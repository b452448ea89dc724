/*
 * Shows a table of halted vehicles for a branch picked by state, vehicle type and remark. Picking
 * a state sends a BRANCHLIST request through WatchVolleyResponse and loads the comma-separated
 * reply into the branch box as suggestions, with one progress dialog field shared by the request
 * callbacks. The display button builds a VEHSTOCK-NEW query and hands it to ConnectServer with
 * startActivityForResult. onActivityResult reads the reply, keeps only the first table row, turns
 * each record into an eight-cell row plus a separator line, and reports the count. The views are
 * looked up in onActivityCreated, after onCreateView has inflated the layout.
 */
package com.obrera.digitalvrl.VTS;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.ShowMyAccount.ConnectServer;
import com.obrera.digitalvrl.ShowMyAccount.OpenDatabase;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose state is split between the view references set up in onActivityCreated and the
 * strings reused across the request callbacks.
 */
public class HaultingList extends Fragment
{
	GlobalFunctions GF;
	AutoCompleteTextView txtBranch;
	Spinner spnrstate,spnrrmrk;
	EditText edtRemarks;
	AutoCompleteTextView tvAutoBranch;
	RadioButton rbtnBUS,rbtnOTHERS;
	TextView tvHeader;
	TableLayout TBL;
	TableRow RTBL,RLTBL;
	Button btnDspdata;
	TextView TxtLine;
	int requestCode=0;
	OpenDatabase dbOpen;
	
	/**
	 * Created in preSendndRequestText and dismissed in onServerRespondsWithSuccess, so both
	 * callbacks depend on this single shared reference.
	 */
	ProgressDialog progressDialog;
	String progressMessage,URLString,ReturnValue,VehType;
	String[] BranchArrayList;
	
	/**
	 * Looks the views up through the activity's hierarchy, which by this lifecycle stage holds the
	 * view returned from onCreateView, then wires the state spinner and the display button.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		GF=(GlobalFunctions) getActivity().getApplication();
		spnrstate=(Spinner)getActivity().findViewById(R.id.spnrState);
		txtBranch=(AutoCompleteTextView)getActivity().findViewById(R.id.txtBranch);
		tvHeader=(TextView)getActivity().findViewById(R.id.txtHeader);
		rbtnBUS=(RadioButton)getActivity().findViewById(R.id.radioBUS);
		rbtnOTHERS=(RadioButton)getActivity().findViewById(R.id.radioOTHERS);
		btnDspdata=(Button)getActivity().findViewById(R.id.btnDisplay);
		TxtLine=(TextView)getActivity().findViewById(R.id.txtLine);
		spnrrmrk=(Spinner) getActivity().findViewById(R.id.spnrrmrk);
		TBL=(TableLayout)getActivity().findViewById(R.id.tablelt);
		RTBL=(TableRow)getActivity().findViewById(R.id.tableR);
		RLTBL=(TableRow)getActivity().findViewById(R.id.Row3);
		// The state spinner lists whatever GF.getStateList returns, in that order.
		List<String> list = Arrays.asList(GF.getStateList());
		
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list);
		spinnerAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnrstate.setAdapter(spinnerAdapter);
        spnrstate.setGravity(Gravity.LEFT);
        spnrstate.setOnItemSelectedListener(new OnItemSelectedListener() 
		{
				// Fires for each state choice, including the first selection made when the adapter
				// is set, so a branch request goes out as soon as the screen opens.
				public void onItemSelected(AdapterView<?> parent, View view, int position,long id) 
				{
					((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
					((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
					// Clearing the text and adapter first keeps branches of the previous state
					// from being offered while the new list loads.
					txtBranch.setText("");
					txtBranch.setAdapter(null);
					
					// Read later by preSendndRequestText, so it must be set before the request is
					// sent.
					progressMessage="Loading Branch List";
					
					String serverIP,CASE1,selState,IMEINO;
					serverIP=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp.aspx";
					CASE1="BRANCHLIST";
					selState=spnrstate.getSelectedItem().toString();
					IMEINO=GF.getIMEINo().toString();
					
					Map<String,String> params=new HashMap<String,String>();
					params.put("App", "EmpDetails");
					params.put("CASE", CASE1);
					params.put("STATE", selState);
					params.put("IMEINO", IMEINO);
					// A fresh random number on each call, so no two requests carry identical
					// parameters.
					params.put("ABC", String.valueOf(Math.random()));
					
					WatchVolleyResponse.with(getActivity())
					.toUrl(serverIP).withParams(params).setCallBackText(
							new ResponseText()
							{
	
								@Override
								public void preSendndRequestText() 
								{
									progressDialog=new ProgressDialog(getActivity());
									progressDialog.setIndeterminate(true);
									progressDialog.setCancelable(false);
									progressDialog.setIcon(R.drawable.digitalvrl);
									progressDialog.setTitle(R.string.app_name);
									progressDialog.setMessage(progressMessage);
									progressDialog.show();
								}
	
								@Override
								public void onServerRespondsWithSuccess(
										MResultText result) 
								{
									ReturnValue=result.getResponseText();
									
									// Only text before an HTML document marker is kept; a marker
									// at index 0 leaves the reply as it is.
									int Pos=ReturnValue.indexOf("<!DOCTYPE");
									if(Pos>0)
										ReturnValue=ReturnValue.substring(0,Pos);
									
									// Removes every blank-line pair from the reply before
									// splitting, e.g. "A,B\r\n\r\n" becomes "A,B" and splits into
									// two branches.
									ReturnValue=ReturnValue.replace("\r\n\r\n", "");
									String[] branchArray = ReturnValue.split(",");
									
									// A first item of NONE leaves the branch box with no
									// suggestions, since its adapter was cleared when the state
									// changed.
									if(branchArray[0].equals("NONE"))
									{
										
									}
									else
									{
										
										List<String> brlist = Arrays.asList(branchArray);
										ArrayAdapter<String> spinnerAdapter_1 = new ArrayAdapter<String>(
												getActivity(),
												android.R.layout.simple_list_item_1,
												android.R.id.text1, brlist);
										txtBranch.setAdapter(spinnerAdapter_1);
										// AutoCompleteTextView treats a threshold of zero or less
										// as one, so suggestions show after the first typed
										// character.
										txtBranch.setThreshold(0);
										Toast.makeText(getActivity(), "Loaded Branch List",Toast.LENGTH_LONG).show();
									}
									
									if(progressDialog.isShowing())
										progressDialog.dismiss();
								}
	
								@Override
								public void onExceptionOccured(
										Exception exception) 
								{
									
								}
							
							}
					).createRequet().sendRequestText();
				}
				
				public void onNothingSelected(AdapterView<?> arg0) 
				{
					
				}
		});
		btnDspdata.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) {
				// The request code is always zero; onActivityResult tells this result apart by the
				// VEHSTOCK extra, not by the code.
				requestCode=0;
				
				// Any state other than the BUS button being checked sends OTHERS.
				if(rbtnBUS.isChecked())
		        {
					VehType="BUS";
		        }
		        else
		        {
		        	VehType="OTHERS";
		        }
				
				// Spaces become underscores, quotes are dropped as in the remarks, and the name is
				// upper-cased and encoded before it is put in the query, quoted in single quotes.
				String BranchName=Uri.encode(txtBranch.getEditableText().toString().replaceAll(" ", "_").toUpperCase().replace("'", ""));
				// The query carries the case name, branch, vehicle type and remark, each wrapped
				// in single quotes; e.g. branch "main road" goes out as branch='MAIN_ROAD'.
				URLString=GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/DriverMobileApp.aspx" +
				 					 "?CASE=VEHSTOCK-NEW&branch='"+BranchName+"'&vehtype='"+VehType+"'&remarks='"+spnrrmrk.getSelectedItem().toString().replace("'", "")+"'";
				
				// ConnectServer gets the employee id, the action name and the full URL; its reply
				// comes back to onActivityResult.
				Intent Connect=new Intent(getActivity(),ConnectServer.class);
	    		Connect.putExtra("UID", GF.getMastEmpId());
	    		Connect.putExtra("ACT", "VEHSTOCK");
	    		Connect.putExtra("URLD", URLString);
	    		startActivityForResult(Connect, requestCode);
			}
		});
	}

	/**
	 * Parses the VEHSTOCK reply into table rows; a result whose intent lacks that extra leaves the
	 * table as it was.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		String RetVal1,key="VEHSTOCK";
		
		if(data!=null && data.getExtras()!=null && data.getExtras().containsKey(key))
		{
			RetVal1=data.getStringExtra(key);
			// Dividing the pixel dimension by the screen density gives its dp value, which
			// setTextSize then uses as sp.
			int fontSize=(int)(getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density);
			float fontSizeS = getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density;
			int fontSizeDPI=(int)getResources().getDisplayMetrics().density;
			
			/* Remove Prev Loaded stocks*/
			TableRow row;
			// The index never moves: removing the child at index 1 shifts the next one into its
			// place, so the loop ends when only child 0, the header row, is left.
			for (int tblRw=1;tblRw<TBL.getChildCount();)
			{
				row = (TableRow) TBL.getChildAt(tblRw);
				TBL.removeView(row);
			}
			
			// A reply starting with "#" means no records; the table stays cleared and an info
			// dialog is shown.
			if(RetVal1.startsWith("#"))
			{
				AlertDialogManager ADM=new AlertDialogManager();
			  	ADM.showAlertDialog(getActivity(), "Info", "No data in this area", true);
			}else
			{
				int NoofRows=0,TOTVALUE,VALUE1;
				String STKDETAILS="";
				
				// Each pass takes one record ending in "~" and splits it on "$" into seven fields;
				// e.g. "A$B$C$D$10$3$2~" gives fields A, B, C, D, 10, 3 and 2.
				while(RetVal1.length()>0)
				{
					int Pos=RetVal1.indexOf("~");
					STKDETAILS=RetVal1.substring(0,Pos);
					String TXT1,TXT2,TXT3,TXT4,TXT5,TXT6,TXT7;
					int Pos1,Pos2,Pos3,Pos4,Pos5,Pos6;
					Pos1=STKDETAILS.indexOf("$");
					
					TXT1=STKDETAILS.substring(0,Pos1);
					STKDETAILS=STKDETAILS.substring(Pos1+1);
						Pos2=STKDETAILS.indexOf("$");
						TXT2=STKDETAILS.substring(0,Pos2);
						STKDETAILS=STKDETAILS.substring(Pos2+1);
							Pos3=STKDETAILS.indexOf("$");
							TXT3=STKDETAILS.substring(0,Pos3);
							STKDETAILS=STKDETAILS.substring(Pos3+1);
								Pos4=STKDETAILS.indexOf("$");
								TXT4=STKDETAILS.substring(0,Pos4);
								STKDETAILS=STKDETAILS.substring(Pos4+1);
									Pos5=STKDETAILS.indexOf("$");
									TXT5=STKDETAILS.substring(0,Pos5);
									STKDETAILS=STKDETAILS.substring(Pos5+1);
										Pos6=STKDETAILS.indexOf("$");
										TXT6=STKDETAILS.substring(0,Pos6);
										// The seventh field is everything after the sixth "$", so
										// it takes no closing separator.
										TXT7=STKDETAILS.substring(Pos6+1);
											
					// The row and its text views are built from the activity's base context rather
					// than the activity itself.
					TableRow tbrow = new TableRow(getActivity().getBaseContext());
					tbrow.setLayoutParams(new TableLayout.LayoutParams(TBL.getLayoutParams().width, TBL.getLayoutParams().height));
					/// Create One New TextView and Asssign Data
					TextView tv1 = new TextView(getActivity().getBaseContext());
					tv1.setTextColor(Color.RED);
					tv1.setPadding(10, 5, 0, 5);
					tv1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					tv1.setGravity(Gravity.LEFT);
					tv1.setTextSize(fontSize);
	         		
					TextView tv2 = new TextView(getActivity().getBaseContext());
					tv2.setTextColor(Color.BLACK);
					tv2.setPadding(10, 5, 0, 5);
					tv2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					tv2.setGravity(Gravity.LEFT);
					tv2.setTextSize(fontSize);
					
					TextView tv3 = new TextView(getActivity().getBaseContext());
					tv3.setTextColor(Color.parseColor("#006666"));
					tv3.setPadding(10, 5, 0, 5);
					tv3.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					tv3.setGravity(Gravity.LEFT);
					tv3.setTextSize(fontSize);
					
					TextView tv4 = new TextView(getActivity().getBaseContext());
					tv4.setTextColor(Color.parseColor("#006666"));
					tv4.setPadding(10, 5, 0, 5);
					tv4.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					tv4.setGravity(Gravity.LEFT);
					tv4.setTextSize(fontSize);
					
					TextView tv5 = new TextView(getActivity().getBaseContext());
					tv5.setTextColor(Color.parseColor("#006666"));
					tv5.setPadding(10, 5, 0, 5);
					tv5.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					tv5.setGravity(Gravity.CENTER);
					tv5.setTextColor(Color.RED);
					tv5.setTextSize(fontSize);
					
					TextView tv6 = new TextView(getActivity().getBaseContext());
					tv6.setTextColor(Color.parseColor("#006666"));
					tv6.setPadding(10, 5, 0, 5);
					tv6.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					tv6.setGravity(Gravity.CENTER);
					tv6.setTextColor(Color.RED);
					tv6.setTextSize(fontSize);
					
					TextView tv7 = new TextView(getActivity().getBaseContext());
					tv7.setTextColor(Color.parseColor("#006666"));
					tv7.setPadding(10, 5, 0, 5);
					tv7.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					tv7.setGravity(Gravity.CENTER);
					tv7.setTextColor(Color.RED);
					tv7.setTextSize(fontSize);
					
					TextView tv8 = new TextView(getActivity().getBaseContext());
					tv8.setTextColor(Color.parseColor("#006666"));
					tv8.setPadding(10, 5, 0, 5);
					tv8.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					tv8.setGravity(Gravity.CENTER);
					tv8.setTextColor(Color.RED);
					tv8.setTextSize(fontSize);
					
					// Fields five to seven must be integers; the last cell shows field five minus
					// the sum of six and seven, e.g. 10 - (3 + 2) = 5.
					TOTVALUE=Integer.valueOf(TXT5).intValue();
					VALUE1=Integer.valueOf(TXT6).intValue()+Integer.valueOf(TXT7).intValue();
					
					tv1.setText(TXT1.toString());
					tv2.setText(TXT2.toString());
					tv3.setText(TXT3.toString());
					tv4.setText(TXT4.toString());
					tv5.setText(TXT5.toString());
					tv6.setText(TXT6.toString());
					tv7.setText(TXT7.toString());
					tv8.setText(String.valueOf(TOTVALUE-VALUE1));
					tbrow.addView(tv1);
					tbrow.addView(tv2);
					tbrow.addView(tv3);
					// tv5 is added before tv4, so the fifth field shows in the fourth column and
					// the fourth field in the fifth.
					tbrow.addView(tv5);
					tbrow.addView(tv4);
					tbrow.addView(tv6);
					tbrow.addView(tv7);
					tbrow.addView(tv8);
					
					// Each data row is followed by a one-pixel dark grey line row as a visual
					// divider.
					TableRow tbrow1 = new TableRow(getActivity().getBaseContext());
					tbrow1.setBackgroundColor(Color.parseColor("#FFFFFF"));
					tbrow1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
					/// Create the separator line below the row
					TextView tvLine = new TextView(getActivity().getBaseContext());
					tvLine.setBackgroundColor(Color.DKGRAY);
					tvLine.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
					tvLine.setHeight(1);
					// The span is set on the params object that setLayoutParams attached, then set
					// back so the view picks up the change.
					TableRow.LayoutParams params = (TableRow.LayoutParams) tvLine.getLayoutParams();
					params.span = 9; // Stretch the line across 9 columns
					params.height=1;
					tvLine.setLayoutParams(params);
					tbrow1.addView(tvLine);
					
					TBL.addView(tbrow);
					/* Add Colour Line*/
					TBL.addView(tbrow1);
					
					NoofRows++;
					// Drops the record just shown, including its "~", so the next pass starts at
					// the next record.
					RetVal1=RetVal1.substring(Pos+1);
					
					// Reached only after the last record, so the dialog reports the full count
					// once, e.g. "3 Vehicle(s) Halted..." after three records.
					if(RetVal1.length()<=0)
					{
						/// Report how many vehicles were listed
						AlertDialogManager ADM=new AlertDialogManager();
						ADM.showAlertDialog(getActivity(), "Info", NoofRows+" Vehicle(s) Halted...", true);
						break;
					}
				}
			}
			
			}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
			 		// attachToRoot is false because the fragment manager adds the returned view to
			 		// the container itself.
			 		View rootView = inflater.inflate(R.layout.sma_haltinglist, container, false);
			 		return rootView;
	}

}
