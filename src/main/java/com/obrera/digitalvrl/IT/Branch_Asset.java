/*
 * Lets the user pick a state and city, fetches that city's IT or other stock from the server, and
 * shows it as a table. Choosing a state fills the city box's suggestions from
 * RepetativeClass.CITYList. Each stock button sets dsptype and progressMessage, then calls
 * BranchITStock, which posts the request. The progress dialog is created in preSendndRequestText
 * and dismissed in the success callback. The reply is split into "~" records of comma-separated
 * fields, and each record becomes a table row through addDetailRowToTable. dsptype is read during
 * rendering, so it must be set before the request is sent.
 */
package com.obrera.digitalvrl.IT;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.ImagesByBranch;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Branch_Asset extends Fragment {

	/**
	 * Used only to look up the comma-separated city list for the chosen state.
	 */
	RepetativeClass BranchClass = new RepetativeClass();
	/**
	 * Holds the city list string, then the server reply; the reply loop cuts it down record by
	 * record until it is empty.
	 */
	String ReturnValue;
	Spinner spnrstate;
	LinearLayout loutHide;
	AutoCompleteTextView txtCity;
	TableLayout TBLITStock;
	Button btnITStock, btnOtherStock;
	ProgressDialog progressDialog;
	GlobalFunctions GF;
	String[] Arr;
	/**
	 * Set by the button handlers and read later by the request callbacks and by
	 * addDetailRowToTable; "ITSTOCK" and "OTHERSTOCK" pick the row layout.
	 */
	String progressMessage, dsptype = "";
	int dp, smalldp, smallestdp;

	private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.branch_stock, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		spnrstate = (Spinner) getActivity().findViewById(R.id.spnrState);
		txtCity = (AutoCompleteTextView) getActivity().findViewById(R.id.txtcity);
		TBLITStock = (TableLayout) getActivity().findViewById(R.id.TBLITSTOCK);
		loutHide = (LinearLayout) getActivity().findViewById(R.id.loutidentity);
		btnITStock = (Button) getActivity().findViewById(R.id.btnITStock);
		btnOtherStock = (Button) getActivity().findViewById(R.id.btnOtherStock);
		GF = (GlobalFunctions) getActivity().getApplicationContext();
		// Turns a pixel dimension back into a plain number for setTextSize: 24px at density 2
		// gives 12.
		dp = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
		smalldp = (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
		smallestdp = (int) (getResources().getDimension(R.dimen.Text_SmallerFont) / getResources().getDisplayMetrics().density);

		spnrstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				// Position 0 is the prompt entry, so its text is shown in red.
				if (position == 0) {
					((TextView) parent.getChildAt(0)).setTextColor(Color.RED);
				} else {
					((TextView) parent.getChildAt(0)).setTextColor(Color.DKGRAY);
				}
				((TextView) parent.getChildAt(0)).setGravity(Gravity.LEFT);
				// Clears the city text and suggestions from any earlier state before new ones
				// load.
				txtCity.setText("");
				txtCity.setAdapter(null);
				// The prompt entry loads no cities.
				if (!spnrstate.getSelectedItem().equals("SELECT STATE")) {
					ReturnValue = BranchClass.CITYList(getActivity(), spnrstate.getSelectedItem().toString());
					Arr = ReturnValue.split(",");
					// An empty list string splits to a single "" element, so Arr[0] being empty
					// means no cities are stored for this state.
					if (Arr[0].equals("")) {
						Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
					} else {
						List<String> list = Arrays.asList(Arr);
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, list);
						txtCity.setAdapter(adapter);
						// Android replaces a threshold of 0 or less with 1, so suggestions appear
						// after one typed character.
						txtCity.setThreshold(0);
						Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		btnITStock.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both buttons show the same message; only the CASE sent and dsptype differ.
				progressMessage = "Loading " + txtCity.getText().toString()
						+ " City IT Stock. pl wait...";
				String ServerPath = GF.Serverhttp + GF.ServerIp
						+ "/" + GF.ServerPrefix+ "/Accounts/MobileApp_IT.aspx";
				dsptype = "ITSTOCK";
				BranchITStock(ServerPath, "IT_STOCK", txtCity.getText().toString(), GF.getEmpId().toString());
				// The IT view hides this layout, and the other-stock view shows it.
				loutHide.setVisibility(View.GONE);
			}
		});

		
		btnOtherStock.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				progressMessage = "Loading " + txtCity.getText().toString()
						+ " City IT Stock. pl wait...";
				String ServerPath = GF.Serverhttp + GF.ServerIp
						+ "/" + GF.ServerPrefix+ "/Accounts/MobileApp_IT.aspx";
				dsptype = "OTHERSTOCK";
				BranchITStock(ServerPath, "OTHER_STOCK", txtCity.getText().toString(), GF.getEmpId().toString());
				loutHide.setVisibility(View.VISIBLE);
			}
		});
		
	}
	
	/**
	 * Sends App, CASE, CITY, EMPID and IMEINO to path and redraws TBLITStock from the reply.
	 */
	private void BranchITStock(String path, String caseName, String city, String empid) {
		Map<String, String> params = new HashMap<>();
		params.put("App", "IT");
		params.put("CASE", caseName);
		params.put("CITY", city);
		params.put("EMPID", empid);
		params.put("IMEINO", GF.getIMEINo().toString());
		// A random number in ABC makes each request's parameters differ.
		params.put("ABC", String.valueOf(Math.random()));

		WatchVolleyResponse.with(getActivity())
				.toUrl(path)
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
					public void onServerRespondsWithSuccess(MResultText content) {
						ReturnValue = content.getResponseText();
						String[] DspDays = new String[1];
						DspDays[0] = "";
						int icnt;

						// Cuts off any HTML page appended after the data; a reply that starts with
						// "<!DOCTYPE" (index 0) is not cut.
						icnt = ReturnValue.indexOf("<!DOCTYPE");
						if (icnt > 0) {
							ReturnValue = ReturnValue.substring(0, icnt);
						}
						// Removes blank-line pairs so they don't end up inside a record.
						ReturnValue = ReturnValue.replace("\r\n\r\n", "");
						Log.e("STRING :", ReturnValue);

						// Removes child 0 until the table is empty, so rows from the last request
						// don't stay; every child is expected to be a TableRow.
						while (TBLITStock.getChildCount() >= 1) {
							TableRow view = (TableRow) TBLITStock.getChildAt(0);
							TBLITStock.removeView(view);
						}

						// A reply starting with "#" is a server message, shown in a dialog in
						// place of a table.
						if (ReturnValue.startsWith("#") == true) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									getActivity());
							builder.setMessage(ReturnValue)
									.setTitle("Info")
									.setCancelable(false)
									.setIcon(R.drawable.digitalvrl)
									.setPositiveButton(
											"OK",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int id) {
													dialog.cancel();
												}
											});
							AlertDialog alert = builder.create();
							alert.show();

						} else {
							try {
								SpannableString spanString = new SpannableString("");
								String oldVal = "";
								String newVal;
								int ilen = 0;
								// row counter; row 0 is the header
								int irow = 0;
								// Each record must end with "~": "Code,Name~A,1~" gives header row
								// [Code, Name], then [A, 1]. If "~" is missing, indexOf returns -1
								// and substring throws, and the catch below shows the message in a
								// toast.
								while(ReturnValue.length() > 0) {
									ilen = ReturnValue.indexOf("~");
									DspDays = ReturnValue.substring(0, ilen).split(",");

									// For IT stock, a red single-cell row naming the first field
									// is inserted whenever that field changes. First fields X, X,
									// Y give a group row before data rows 1 and 3 only.
									if(irow != 0 && dsptype == "ITSTOCK") {
										if(irow == 1)
											oldVal = DspDays[0].toString();

										newVal = DspDays[0].toString();
										// Row 1 always starts a group, because oldVal was just set
										// equal to newVal.
										if(oldVal.equals(newVal) && irow != 1) {
										} else {
											LayoutInflater inflaterRow = (LayoutInflater) getActivity()
													.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
											View viewRow = inflaterRow.inflate(R.layout.rowview, null);
											TableRow row = (TableRow) viewRow.findViewById(R.id.rowdefault);

											LayoutInflater inflater = (LayoutInflater) getActivity()
													.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
											View view = inflater.inflate(R.layout.txtview, null);
											TextView txtJobInfo0 = (TextView) view.findViewById(R.id.txtdefault);
											txtJobInfo0.setTextColor(Color.parseColor("#FF0000"));
											txtJobInfo0.setPadding(10, 10, 20, 10);
											txtJobInfo0.setTextSize(smalldp);
											viewRow.setBackgroundColor(Color.parseColor("#f0fceb"));
											txtJobInfo0.setText(newVal);
											txtJobInfo0.setGravity(Gravity.LEFT);
											row.addView(view);

											TBLITStock.addView(row);
											oldVal = newVal;
										}
									}
									// irow is passed as the row index, so row 0 gets header
									// styling.
									addDetailRowToTable(DspDays.length, DspDays, irow);
									ReturnValue=ReturnValue.substring(ilen + 1);
									irow++;
								}
							} catch (Exception e) {
								Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
							}
						}

						// Runs after either branch, so the dialog closes and the keyboard hides
						// for both messages and tables.
						if (progressDialog.isShowing())
							progressDialog.dismiss();
						InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
								Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(txtCity.getWindowToken(), 0);
					}

					@Override
					public void onExceptionOccured(Exception e) {

					}
				}).createRequet().sendRequestText();
	}
	
	/**
	 * Adds one TableRow with a cell for each of the first icnt fields. ilen is the record index,
	 * and 0 marks the header.
	 */
	public void addDetailRowToTable(int icnt, String[] DspDays, int ilen) {
		LayoutInflater inflaterRow = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewRow = inflaterRow.inflate(R.layout.rowview, null);
		TableRow row = (TableRow) viewRow.findViewById(R.id.rowdefault);

		for (int i=0; i < icnt; i++) {

			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.txtview, null);
			TextView txtJobInfo0 = (TextView) view.findViewById(R.id.txtdefault);
			txtJobInfo0.setTextColor(Color.parseColor("#000000"));
			txtJobInfo0.setPadding(10, 10, 20, 10);
			txtJobInfo0.setTextSize(smalldp);
			txtJobInfo0.setText(DspDays[i]);
			txtJobInfo0.setGravity(Gravity.LEFT);

			if (ilen == 0) {
				txtJobInfo0.setBackgroundColor(Color.parseColor("#363636"));
				txtJobInfo0.setTextColor(Color.parseColor("#FFFFFF"));
			} else {
				// In other stock, tapping the first cell opens ImagesByBranch only if field 8 is
				// not "0". Field 10 is sent as BRANCHID and field 1 as REPTYPE, so these rows need
				// at least 11 fields.
				if (dsptype == "OTHERSTOCK" &&  i==0) {
					txtJobInfo0.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							if(!DspDays[8].equals("0")) {
							Intent widgetShowDialog = new Intent(
									getActivity().getApplicationContext(),
									ImagesByBranch.class);
							widgetShowDialog.setAction(SHOW_DIALOG_ACTION);
							widgetShowDialog.putExtra("BRANCHID", DspDays[10]);
							widgetShowDialog.putExtra("REPTYPE", DspDays[1]);
							startActivity(widgetShowDialog);
							} else {
								AlertDialogManager alert = new AlertDialogManager();
								alert.showAlertDialog(getActivity(),"Info","Images Not Loaded....",true);
							}
						}
					});
				} else if (dsptype == "OTHERSTOCK" && (i == 8 || i == 6)) {
					// Columns 6 and 8 use the larger header size. Column 8 comes after column 6,
					// so when both conditions hold its green row background replaces the yellow
					// one.
					txtJobInfo0.setTextColor(Color.parseColor("#0000AA"));
					txtJobInfo0.setTextSize(dp);

					if(i == 8 && DspDays[8].equals("0"))
						row.setBackgroundColor(Color.parseColor("#ccff99"));
	
					if(i == 6) {
						// Column 6 must be dd-MM-yyyy. If it can't be parsed, the stack trace is
						// printed and the cell keeps its plain text.
						SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
						String currentDate = DspDays[6];
						Date convertedDate = new Date();
						try {
							convertedDate = sdf.parse(currentDate);
							Date c = new Date();
							// Whole days from now to the date, truncated toward zero. A date about
							// 20 days ahead gives 19 or 20 and isn't flagged. A past date gives a
							// negative count, which is below 15 and so is flagged.
							int dateDiff = (int) ((convertedDate.getTime() - c.getTime()) / (1000 * 60 * 60 * 24));
							if (dateDiff < 15) {
								// Flagged cells show the day count after "#".
								txtJobInfo0.setText(txtJobInfo0.getText().toString() + "#" + String.valueOf(dateDiff));
								txtJobInfo0.setTextColor(Color.parseColor("#AA0000"));
								row.setBackgroundColor(Color.parseColor("#ffff80"));
							} else {
								txtJobInfo0.setText(txtJobInfo0.getText().toString());
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				}
			}
			row.addView(view);
		}
		TBLITStock.addView(row);
	}
	
	@Override
	public void onResume()
	{	   
	   //Lock to portrait while visible.
	   super.onResume();
	   getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	@Override
	public void onPause()
	{	  
	   //Set to auto-rotate Mode.
	   super.onPause();
	   getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	}
}
