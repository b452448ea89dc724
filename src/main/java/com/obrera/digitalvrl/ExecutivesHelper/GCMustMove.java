/*
 * Shows a screen for marking a consignment (GC) as must-move and for listing the GCs already
 * marked. onActivityCreated fills the spinners and station pickers and wires three buttons, and
 * each button posts form parameters to the same MobileApp-TPT.aspx endpoint with a different CASE
 * value. Track loads consignor, consignee, weight and count for a GC number. Lock sends that GC
 * with its stock-at and next-station branch ids, and only proceeds while the consignor and
 * consignee fields hold text, which Track fills. Display fetches the locked list for the chosen
 * month and year into a table. All three requests share the progressMessage and progressDialog
 * fields, and replies that start with '#' are treated as error text.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.Temp.TableRowColFreezeLayout;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse.ResponseText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class GCMustMove extends Fragment {
	/**
	 * Application object cast in onActivityCreated; it supplies the server address pieces, the
	 * employee id and the user rights sent with the requests.
	 */
	GlobalFunctions GF;
	/**
	 * Shared by all three requests: each preSendndRequestText replaces it with a new dialog, and
	 * the matching success callback dismisses that one.
	 */
	ProgressDialog progressDialog;
	RepetativeClass RClass = new RepetativeClass();

	/**
	 * progressMessage is set just before a request and read when that request's dialog is built;
	 * ReturnValue holds the cleaned reply of the Track and Display requests.
	 */
	String progressMessage, ReturnValue;

	EditText edtgcno;
	Button btntrack, btnLockGC, btnDisplay;

	/**
	 * txttsto accumulates the chosen next stations as a comma-separated list with no repeats; Lock
	 * converts it to branch ids.
	 */
	TextView txtNOA, txtWGT, txtConsignor, txtConsignee, txttsto;

	AutoCompleteTextView txtstockat, txtNextStation;
	Spinner spnrMonth, spnrYear, spnrTONNAGE;

	LinearLayout loutmustmove;

	private static final String SHOW_DIALOG_ACTION = "com.byteslounge.android.widgetshowdialog";

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup contenair,
			Bundle savedInstanceState) {
		return inflator.inflate(R.layout.exe_gcmustmove, contenair, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Views are looked up through the activity, which works because onActivityCreated runs
		// after the layout from onCreateView is attached.
		edtgcno = (EditText) getActivity().findViewById(R.id.edttrackgcgp);
		btntrack = (Button) getActivity().findViewById(R.id.btntrackgp);

		txtNOA = (TextView) getActivity().findViewById(R.id.txtNOA);
		txtWGT = (TextView) getActivity().findViewById(R.id.txtWGT);
		txtConsignor = (TextView) getActivity().findViewById(R.id.txtConsignor);
		txtConsignee = (TextView) getActivity().findViewById(R.id.txtConsignee);

		btnLockGC = (Button) getActivity().findViewById(R.id.btnLockGC);
		txtstockat = (AutoCompleteTextView) getActivity().findViewById(R.id.txtstockat);
		txttsto = (TextView) getActivity().findViewById(R.id.txttsto);
		txtNextStation = (AutoCompleteTextView) getActivity().findViewById(R.id.txtNextStation);

		spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
		spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
		spnrTONNAGE = (Spinner) getActivity().findViewById(R.id.spnrTONNAGE);
		btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);

		loutmustmove = (LinearLayout) getActivity().findViewById(R.id.loutmustmove);
		// Throws ClassCastException unless the app's Application class is GlobalFunctions.
		GF = (GlobalFunctions) getActivity().getApplicationContext();
		// Lifts the StrictMode thread checks, so network or disk work on the main thread is not
		// flagged.
		StrictMode
				.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
						.permitAll().build());

		/**** Spinner Year ***/
		List<String> list = new ArrayList<String>();
		// Offers only the previous and the current year: with current year Y the entries are Y-1
		// and Y, and Y is preselected below.
		list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
		list.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity()
				,R.layout.spinneritem, list);
		dataAdapter
				.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(dataAdapter);

		/**** Spinner Month ***/
		List<String> mn = Arrays.asList("01", "02", "03", "04", "05", "06",
				"07", "08", "09", "10", "11", "12");
		ArrayAdapter<String> mnadapter = new ArrayAdapter<String>(getActivity()
				,R.layout.spinneritem, mn);
		mnadapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(mnadapter);

		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);

		spnrYear.setSelection(dataAdapter.getPosition(String.valueOf(year)));

		String monthValue;
		// Calendar.MONTH is zero-based, so one is added and values below ten are padded to match
		// the two-digit entries: March gives 2, then "03"; October gives 9, then "10".
		if (month < 9) {
			monthValue = "0" + String.valueOf(month + 1);
		} else {
			monthValue = String.valueOf(month + 1);
		}
		spnrMonth.setSelection(mnadapter.getPosition(String.valueOf(monthValue)));
		
		List<String> list2 = new ArrayList<String>();
		// The chosen entry is sent unchanged as TONNAGE when a GC is locked.
		list2.add("0");
		list2.add("10");
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list2);
		dataAdapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrTONNAGE.setAdapter(dataAdapter2);
		spnrTONNAGE.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
		
		/**** Stock AT ****/
		List<String> tptList = Arrays.asList(RClass.TPTList(getActivity()).split(","));
		// The names come from one comma-separated string returned by RClass, split into one entry
		// per name.
		ArrayAdapter<String> stockAt = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, tptList);
		txtstockat.setAdapter(stockAt);
		txtstockat.setThreshold(0);
		
		/**** NEXT STATION ****/
		List<String> tsto = Arrays.asList(RClass.TPTandDLYBRANCH(getActivity()).split(","));
		// Built the same way, but picking an entry feeds txttsto instead of staying in the box.
		ArrayAdapter<String> nextStation = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, tsto);
		txtNextStation.setAdapter(nextStation);
		txtNextStation.setThreshold(0);
		
		txtNextStation.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				// the clicked position is an adapter position, not a visible child index
				String selected = String.valueOf(parent.getItemAtPosition(position));
				// Appends the pick to txttsto unless it is already listed: with "A" present,
				// picking "B" gives "A,B", and picking "A" again leaves it unchanged.
				if(txttsto.getText().length()>0)
				{
					boolean alreadyListed=false;
					String[] stations=txttsto.getText().toString().split(",");
					for(int i=0;i<stations.length;i++)
					{ if(stations[i].equals(selected))
						 {
							alreadyListed=true;
						 }
					}
					if(alreadyListed==false)
					{
						txttsto.setText(txttsto.getText().toString() + ","+ selected);
					}
				}
				else
				{
					txttsto.setText(selected);
				}
				// Clears the input so the next station can be typed from scratch.
				txtNextStation.setText("");
			}
		});

		btntrack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// GC numbers shorter than eight characters get a warning alert and no request is
				// sent.
				if (edtgcno.getText().length() >= 8) {
					progressMessage = "Wait.., Searching GC Details";
					String MainURl = GF.Serverhttp + GF.ServerIp + "/"
							+ GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
					Map<String, String> params = new HashMap<String, String>();
					params.put("App", "TPT");
					params.put("CASE", "GC_MUSTMOVE_DETAILS");
					params.put("GCNO", edtgcno.getText().toString());
					params.put("EMPID",GF.getEmpId().toString());
					// RIGHTS is sent only with the details request, not with lock or list.
					params.put("RIGHTS", String.valueOf(GF.getSUser()));
					// A fresh random value on every request, so no two requests carry identical
					// parameters.
					params.put("ABC", String.valueOf(Math.random()));
					WatchVolleyResponse.with(getActivity()).toUrl(MainURl)
							.withParams(params)
							.setCallBackText(new ResponseText() {

								@Override
								public void preSendndRequestText() {
									progressDialog = new ProgressDialog(
											getActivity());
									progressDialog.setIndeterminate(true);
									progressDialog.setCancelable(false);
									progressDialog
											.setIcon(R.drawable.digitalvrl);
									progressDialog
											.setTitle(R.string.app_name);
									progressDialog.setMessage(progressMessage);
									progressDialog.show();

								}

								@Override
								public void onServerRespondsWithSuccess(
										MResultText m) {
									ReturnValue = m.getResponseText();
									// Cuts off any HTML page that follows the reply text, so
									// "a,b<!DOCTYPE html>..." becomes "a,b"; a reply that starts
									// with the marker (position 0) is kept whole.
									int docPos = ReturnValue.indexOf("<!DOCTYPE");
									if (docPos > 0) {
										ReturnValue = ReturnValue.substring(0, docPos);
									}
									// Drops blank-line pairs left by the server page before the
									// '#' check and the comma split.
									ReturnValue=ReturnValue.replace("\r\n\r\n","");
									if (ReturnValue.startsWith("#")) {
										Toast.makeText(getActivity(),ReturnValue,Toast.LENGTH_LONG).show();
										Log.e("ERROR", ReturnValue);
									} else {
										String consignorstr[] = { "" };
										// The reply is read as a comma-separated record: 5 is
										// consignor, 6 is consignee, 7 and 8 make up the weight
										// shown as "7/8", and 9 is the count. A reply with fewer
										// than ten fields throws here; the catch shows the
										// message and the dialog is still dismissed below.
										consignorstr = ReturnValue.split(",");
										try {
											txtConsignor.setText(consignorstr[5].toString());
											txtConsignee.setText(consignorstr[6].toString());
											txtNOA.setText(consignorstr[9].toString());
											txtWGT.setText(consignorstr[7].toString()+"/"+consignorstr[8].toString());
										} catch (Exception e) {
											Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
										}
										
									}
									// Reached on both the error and the data paths, so the dialog
									// closes either way; the keyboard opened for the GC field is
									// hidden afterwards.
									if (progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
									InputMethodManager imm = (InputMethodManager) getActivity()
									.getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(edtgcno.getWindowToken(), 0); // hide
								}

								@Override
								public void onExceptionOccured(Exception e) {
									e.printStackTrace();
								}

							}).createRequet().sendRequestText();
				} else {
					new AlertDialogManager().showAlertDialog(getActivity(),"Warning", "Invalid Consignement Number",true);
				}

			}
		});
		
		
		btnDisplay.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				LockedGCList();
			}
		});
		
		btnLockGC.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Both names are mapped to branch ids through RClass; a TS result starting with
				// '#' blocks the lock.
				String TS=RClass.getBranchIdFromList(txttsto.getText().toString(), getActivity());
				String SA=RClass.getBranchIdFromList(txtstockat.getText().toString(), getActivity());
				// Requires a GC number of eight or more characters, consignor and consignee filled
				// by Track, at least one next station and a non-empty TS id that does not start
				// with '#'. When any test fails the click does nothing.
				if (edtgcno.getText().length()>=8 && txtConsignee.getText().length()>0 && txtConsignor.getText().length()>0 && txttsto.getText().length()>0 && !TS.startsWith("#") && TS.length()>0 ) {	
					progressMessage="Locking GC.. pl wait...";
					String MainURl = GF.Serverhttp + GF.ServerIp + "/"+ GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
					Map<String, String> params = new HashMap<String, String>();
					params.put("App", "TPT");
					params.put("CASE", "GC_MUSTMOVE");
					params.put("GCNO", edtgcno.getText().toString());
					params.put("STOCK_AT", SA);
					params.put("TRTYPE", "ADD");
					params.put("TONNAGE",spnrTONNAGE.getSelectedItem().toString());
					// TRTYPE and BYPASS_DATE are the same fixed values on every lock request.
					params.put("BYPASS_DATE",".");
					params.put("TSTO",TS);
					params.put("EMPID",GF.getEmpId().toString());
					params.put("ABC", String.valueOf(Math.random()));
					WatchVolleyResponse.with(getActivity()).toUrl(MainURl)
							.withParams(params).setCallBackText(new ResponseText() {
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
								public void onServerRespondsWithSuccess(MResultText m) 
								{
									progressDialog.dismiss();
									String resultstr = m.getResponseText();
									int docPos = resultstr.indexOf("<!DOCTYPE");
									if (docPos > 0) {
										resultstr = resultstr.substring(0, docPos);
									}
									resultstr=resultstr.replace("\r\n\r\n","");
									Log.e("Message : ",resultstr);
									// The reply is shown in an alert whether it is an error or a
									// confirmation.
									new AlertDialogManager().showAlertDialog(getActivity(),"Info", resultstr,true);
									// On a non-empty, non-error reply the GC fields are cleared,
									// while txttsto, stock-at and tonnage stay set for the next
									// GC.
									if(!resultstr.startsWith("#") && resultstr.length()>0)
									{
										txtConsignee.setText("");
										txtConsignor.setText("");
										txtNOA.setText("");
										txtWGT.setText("");	
										edtgcno.setText("");	
									}
								}

								@Override
								public void onExceptionOccured(Exception error) {
									error.printStackTrace();
								}

							}).createRequet().sendRequestText();
				}
			}	
		});
	}
	
	/**
	 * Requests the locked GCs for the selected month and year and shows them as a table inside
	 * loutmustmove, replacing any earlier table.
	 */
	private void LockedGCList() {
		progressMessage = "Loading Locked GC.. pl wait...";
		String MainURl = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
		Map<String, String> params = new HashMap<String, String>();
		params.put("App", "TPT");
		params.put("CASE", "GCMUSTMOVE_LIST");
		params.put("EMPID",GF.getEmpId().toString());
		params.put("DMONTH", spnrMonth.getSelectedItem().toString());
		params.put("DYEAR", spnrYear.getSelectedItem().toString());
		params.put("ABC", String.valueOf(Math.random()));
		WatchVolleyResponse.with(getActivity()).toUrl(MainURl)
				.withParams(params).setCallBackText(new ResponseText() {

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
					public void onServerRespondsWithSuccess(MResultText m) {
						progressDialog.dismiss();
						ReturnValue = m.getResponseText();
						int docPos = ReturnValue.indexOf("<!DOCTYPE");
						if (docPos > 0) {
							ReturnValue = ReturnValue.substring(0, docPos);
						}
						ReturnValue = ReturnValue.replace("\r\n\r\n", "");
						String DataValue[] = { "" };
						String EditValue[] = { "" };
						if (ReturnValue.startsWith("#")) {
							new AlertDialogManager().showAlertDialog(getActivity(),"Info", ReturnValue,true);
						} else {
							try {
								// An empty reply leaves the current table as it is.
								if (ReturnValue.length() > 0) {
									// Text before the first '~' is the comma-separated header row
									// and the rest is the body: "GCNO,DATE~rows..." gives header
									// {GCNO, DATE}. A reply with no '~' makes substring(0, -1)
									// throw, and the catch shows that message.
									int pos = ReturnValue.indexOf("~");
									String header[] = ReturnValue.substring(0,pos).split(",");
									ReturnValue = ReturnValue.substring(pos + 1);
									// Removes the previous table so pressing Display again
									// replaces it instead of stacking a second table below.
									loutmustmove.removeAllViews();
									loutmustmove.addView(new TableRowColFreezeLayout(getActivity(), header,
															ReturnValue,0,"#CEECF5","GC_MUSTMOVE"));
									loutmustmove.setVisibility(View.VISIBLE);
								}
							} catch (Exception e) {
								Toast.makeText(getActivity(), "" + e.getMessage(),
										Toast.LENGTH_LONG).show();
							}
						}
					}

					// A failed list request arrives in onServerRespondsWithSuccess as a '#' reply,
					// which dismisses the progress dialog and is shown in an alert.
					@Override
					public void onExceptionOccured(Exception error) {
					}

				}).createRequet().sendRequestText();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Locks the screen to portrait while this fragment is in front.
		this.getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	// Keep sensor mode enabled in the onPause() method
	@Override
	public void onPause() {
		super.onPause();
		this.getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
	}
}
