/*
 * Builds a monthly account view for one branch. The user picks a branch from a locally stored
 * list, a month and a year, and then loads account heads from the server into a spinner. Picking a
 * head loads its entries into a table that ends with a total row, and that table can be exported
 * to a spreadsheet. Both loads post to the same MIS page with a different CASE value. Each shows a
 * blocking progress dialog whose text comes from the shared progressMessage field when the request
 * is sent. The table's first child is a header row that every reload keeps, and all later rows are
 * removed before new data is shown.
 */
package com.obrera.digitalvrl.CashBook;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.ExportToExcel;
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

/**
 * Every view is found through the host activity in onActivityCreated, so the listeners and
 * addDetailRowToTable depend on that method having run first.
 */
public class AccountsData extends Fragment {
	/**
	 * This is assigned just before each request and read when that request's progress dialog is
	 * built, so it must be set before sendRequestText is called.
	 */
	String progressMessage;
	Button  btnDisplay,btnExportEXL;
	Spinner spnrMonth,spnrYear,spnrHead;
	TableLayout TBLCBDETAILS;
	AutoCompleteTextView txtBranch;
	RepetativeClass BranchClass=new RepetativeClass();
	RepetativeClass RClass=new RepetativeClass();
	ExportToExcel exportToExcel=new ExportToExcel();
	String[] Arr;
	String ReturnValue;
	/**
	 * The detail request stores its dialog in this field, while the head request keeps its own
	 * dialog inside its callback.
	 */
	GlobalFunctions GF;ProgressDialog progressDialog;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.cb_monthexpences, container, false);}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		txtBranch=(AutoCompleteTextView) getActivity().findViewById(R.id.txtBranch);
		btnDisplay=(Button) getActivity().findViewById(R.id.btnDisplay);
		btnExportEXL=(Button) getActivity().findViewById(R.id.btnExportEXL);
		spnrMonth=(Spinner) getActivity().findViewById(R.id.spnrMonth);
		spnrYear=(Spinner) getActivity().findViewById(R.id.spnrYear);
		spnrHead=(Spinner) getActivity().findViewById(R.id.spnrHead);
		TBLCBDETAILS=(TableLayout) getActivity().findViewById(R.id.TBLCBDETAILS);
		GF=(GlobalFunctions)getActivity().getApplicationContext();
		// Permits every operation on the calling thread for the rest of that thread's life, not
		// only inside this fragment.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		List<String> lables = new ArrayList<String>();
		// Only the previous and the current year are offered, and the current year is selected
		// below at index 1.
		lables.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)-1));
		lables.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
		ArrayAdapter<String> spinnerArrayAdapterYearly = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,lables);
			spinnerArrayAdapterYearly.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
			spnrYear.setAdapter(spinnerArrayAdapterYearly);

		List<String> months =Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");
		ArrayAdapter<String>  spinnerArrayAdaptermonths=new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,months);
		spinnerArrayAdaptermonths.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(spinnerArrayAdaptermonths);
		//Setting Current Month
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		spnrYear.setSelection(spinnerArrayAdapterYearly.getPosition(String.valueOf(year)));
		String Mnth="";
		// Calendar.MONTH is zero-based, so 0 to 8 become "01" to "09" and 9 to 11 become "10" to
		// "12", matching the month adapter's entries; for example, month 9 gives "10".
		if(month<9){
			Mnth="0"+String.valueOf(month+1);
		}else{
			Mnth=String.valueOf(month+1);
		}
		spnrMonth.setSelection(spinnerArrayAdaptermonths.getPosition(String.valueOf(Mnth)));
		//list of branches//
		ReturnValue=RClass.ALLBKGDLYBranch(getActivity());
		// An empty stored list splits into a single empty element, which the check below treats as
		// no branches downloaded.
		Arr = ReturnValue.split(",");
			if (Arr[0].equals("")) {
				Toast.makeText(getActivity(), "Download Branchlist , then try this option", Toast.LENGTH_LONG).show();
			} else {
				List<String> list = Arrays.asList(Arr);
				ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, list);
				txtBranch.setAdapter(itemsAdapter);
				// A threshold of zero acts as one, so suggestions appear after the first typed
				// character.
				txtBranch.setThreshold(0);
				Toast.makeText(getActivity(), "Loaded Branch List", Toast.LENGTH_LONG).show();
			}

		btnExportEXL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(TBLCBDETAILS.getChildCount() > 2){
					// Export runs only when the table holds more than two rows, that is the header
					// plus at least one detail row. The file name uses the part after the last
					// "-" in the branch text, or the first part when nothing follows a "-".
					String[] branchParts = txtBranch.getText().toString().split("-");
					// Spaces are removed from the head name, so head "Cash Book" with branch
					// "North-101" gives "CashBook_101". A load that returned no records still adds
					// the total row, which leaves two rows, so nothing is exported.
					exportToExcel.createFile(getActivity(),TBLCBDETAILS,spnrHead.getSelectedItem().toString().replace(" ", "") +"_"+ branchParts[branchParts.length - 1]);
				}
			}
		});
		btnDisplay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removing index 1 repeatedly keeps the header at index 0. Every child after
					// it must be a TableRow or the cast fails. Clearing here also empties the
					// table before the heads reload.
					while (TBLCBDETAILS.getChildCount() > 1) {
						TableRow row = (TableRow) TBLCBDETAILS.getChildAt(1);
						TBLCBDETAILS.removeView(row);
					}
					if(txtBranch.getText().length() >0){
						progressMessage="Loading Head of A/c's List";
						String url = GF.Serverhttp + GF.ServerIp+"/"+GF.ServerPrefix+ "/Accounts/MobileApp-MIS.aspx";
						Map<String, String> params = new HashMap<String, String>();
						params.put("App","MIS");params.put("CASE","ACCOUNTHEADS");
						// The part of the branch entry before the last "-" is sent as the branch;
						// with no "-" the whole text is sent.
						params.put("BRANCH",txtBranch.getText().toString().split("-(?=[^-]*$)")[0].toString()); 
						params.put("MONTH",spnrMonth.getSelectedItem().toString());
						params.put("YEAR",spnrYear.getSelectedItem().toString());
						params.put("EMPID",GF.getEmpId().toString());
						params.put("IMEINO",GF.getIMEINo().toString());
						// A random number adds a parameter whose value differs on every request.
						params.put("ABC", String.valueOf(Math.random()));
						WatchVolleyResponse.with(getActivity()).toUrl(url)
								.withParams(params)
								.setCallBackText(new WatchVolleyResponse.ResponseText() {
									// This callback keeps its own dialog, separate from the
									// fragment's progressDialog field.
									ProgressDialog progressDialog;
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
										progressDialog.dismiss();
										String ResponseString = result.getResponseText();
										// Any HTML page appended after the data is cut off at
										// "<!DOCTYPE"; for example, "Cash,Bank<!DOCTYPE html>"
										// becomes "Cash,Bank". A match at index 0 is not cut, so a
										// response that is only a page stays whole.
										int indexB = ResponseString.indexOf("<!DOCTYPE");
										if (indexB > 0) {
											ResponseString = ResponseString.substring(0, indexB);
										}
										// Blank-line pairs are removed anywhere in the text, not
										// only at the end.
										ResponseString = ResponseString.replace("\r\n\r\n", "");
										// A leading "#" marks a server message, which is shown as
										// a toast and leaves the head spinner unchanged.
										if (ResponseString.startsWith("#")) {
											Toast.makeText(getActivity(), ResponseString, Toast.LENGTH_LONG).show();
										} else {    String[] Arr = {""};
											if (ResponseString.startsWith("#")) {
												AlertDialogManager alert = new AlertDialogManager();
												alert.showAlertDialog(getActivity(), "Info", ResponseString, true);
												spnrHead.setAdapter(null);
											} else {
												try {
													// Heads are comma-separated. Whatever entry comes
													// first lands at position 0, which the selection
													// listener never loads.
													Arr = ResponseString.split(",");
													List<String> list = Arrays.asList(Arr);
													ArrayAdapter<String>  spinnerArrayAdaptervehicleno=new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, android.R.id.text1, list);
													spinnerArrayAdaptervehicleno.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
													spnrHead.setAdapter(spinnerArrayAdaptervehicleno);
												} catch (Exception e) {
													Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();
												}
											}
										}
									}
									@Override
									public void onExceptionOccured(Exception exception) {
									}
								}).createRequet().sendRequestText();
					}else {
						// The table has already been cleared at this point, so a missing branch
						// also leaves it with only its header.
						AlertDialogManager alert = new AlertDialogManager();alert.showAlertDialog(getActivity(), "Info", "Branch Not Selected....", true);
					}
				}
			});

		spnrHead.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The spinner's first child is its displayed item view; position 0 is colored red
				// and any other position dark gray.
				if(position==0){((TextView)parent.getChildAt(0)).setTextColor(Color.RED);}else {((TextView)parent.getChildAt(0)).setTextColor(Color.DKGRAY);}
				((TextView)parent.getChildAt(0)).setGravity(Gravity.LEFT);
			////////// Spinner Text  Property Setted//////////////////////
				if(spnrHead.getSelectedItem().toString().length()>0 && position!=0){
					progressMessage="Loading Details...";
					String url = GF.Serverhttp + GF.ServerIp+"/"+GF.ServerPrefix+ "/Accounts/MobileApp-MIS.aspx";
					Map<String, String> params = new HashMap<String, String>();
					params.put("App","MIS");params.put("CASE","ACCOUNTDETAILS");
					// The branch is extracted the same way as in the head request, so heads and
					// details are fetched for the same branch key.
					params.put("BRANCH",txtBranch.getText().toString().split("-(?=[^-]*$)")[0].toString());
					params.put("MONTH",spnrMonth.getSelectedItem().toString());
					params.put("YEAR",spnrYear.getSelectedItem().toString()); 
					params.put("HEAD",spnrHead.getSelectedItem().toString());
					params.put("EMPID",GF.getEmpId().toString());
					params.put("IMEINO",GF.getIMEINo().toString());
					params.put("ABC", String.valueOf(Math.random()));
					WatchVolleyResponse.with(getActivity()).toUrl(url)
							.withParams(params)
							.setCallBackText(new WatchVolleyResponse.ResponseText() {

								@Override
								public void preSendndRequestText() {
									// This stores the dialog in the fragment field.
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
									progressDialog.dismiss();
									// Hides the keyboard that the branch field may have opened.
									InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(txtBranch.getWindowToken(), 0);
									String ResponseString = result.getResponseText();
									int indexB=ResponseString.indexOf("<!DOCTYPE");
									if (indexB > 0) {
										ResponseString = ResponseString.substring(0,indexB);
									}
									ResponseString = ResponseString.replace("\r\n\r\n", "");
									// Old rows are cleared only after the response arrives, so the
									// previous head's rows stay visible while the new load runs.
									while (TBLCBDETAILS.getChildCount() > 1) {
										TableRow row = (TableRow) TBLCBDETAILS.getChildAt(1);
										TBLCBDETAILS.removeView(row);
									}  float Text_HeaderFont = getResources().getDimension(R.dimen.Text_HeaderFont);float fontHeader = Text_HeaderFont/ getResources().getDisplayMetrics().density;
									float Text_MediumFont = getResources().getDimension(R.dimen.Text_SmallFont);float fontMedium = Text_MediumFont/ getResources().getDisplayMetrics().density;
									float Text_MicroFont = getResources().getDimension(R.dimen.Text_SmallerFont);float fontMicro = Text_MicroFont/ getResources().getDisplayMetrics().density;
									if (ResponseString.startsWith("#")) {
										Toast.makeText(getActivity(), ResponseString, Toast.LENGTH_LONG).show();
									} else {    String[] Arr = {""};
										if (ResponseString.startsWith("#")) {
											AlertDialogManager alert = new AlertDialogManager();
											alert.showAlertDialog(getActivity(), "Info", ResponseString, true);
										} else {
											try {
												Double TotalDeposit=0.00;Double TotalWithdrwal=0.00;
												// Each record ends with "~" and holds comma fields:
												// deposit, withdrawal, then six more shown as they
												// are. For example,
												// "100,0,a,b,c,d,e,f~0,50.5,g,h,i,j,k,l~" gives two
												// rows with totals 100.0 and 50.5. Some input
												// throws: text after the last "~" (indexOf returns
												// -1), a non-numeric amount, or a record under eight
												// fields, since split drops trailing empty fields.
												// The catch then shows the message, rows already
												// added stay, and no total row is added.
												while(ResponseString.length()>0){
													indexB=ResponseString.indexOf("~");
													Arr=ResponseString.substring(0, indexB).split(",");
													TotalDeposit=TotalDeposit+Double.valueOf(Arr[0]);
													TotalWithdrwal=TotalWithdrwal+Double.valueOf(Arr[1]);
													addDetailRowToTable(Arr,8,0);
													ResponseString=ResponseString.substring(indexB+1);
												}//Last Row For Total
												// Double.toString renders totals such as "150.5".
												// "Total" fills the third column and five blanks
												// complete the eight cells.
												Arr = new String[]{TotalDeposit.toString(),TotalWithdrwal.toString(),"Total","","","","",""};
												addDetailRowToTable(Arr,8,1);
											} catch (Exception e) {
												Toast.makeText(getActivity(), ""+e.getMessage(), Toast.LENGTH_LONG).show();
											}
										}
									}
								}
								@Override
								public void onExceptionOccured(Exception exception) {}
							}).createRequet().sendRequestText();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}});
	}
	/**
	 * Builds one TableRow from the first SpanRows entries of Arr, so Arr must hold at least that
	 * many entries. The row is appended to the end of TBLCBDETAILS. RowType 1 styles it as the
	 * total row, and any other value styles it as a detail row.
	 */
	public void addDetailRowToTable(String[] Arr, int SpanRows,int RowType){
		// The pixel dimension is divided by density, truncated to an int and passed to
		// setTextSize, which reads it as sp; for example, 28 px at density 2.0 gives 14.
		float Text_HeaderFont = getResources().getDimension(R.dimen.Text_HeaderFont);int fontHeader = (int) (Text_HeaderFont/ getResources().getDisplayMetrics().density);
		float Text_MediumFont = getResources().getDimension(R.dimen.Text_SmallFont);int fontMedium = (int) (Text_MediumFont/ getResources().getDisplayMetrics().density);
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.rowview, null);
		TableRow tablerow = (TableRow) rowView.findViewById(R.id.rowdefault);
		for (int cols = 0; cols < SpanRows; cols++) {
			LayoutInflater tablecell = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View CellView = tablecell.inflate(R.layout.txtview, null);
			TextView Child = ((TextView) CellView.findViewById(R.id.txtdefault));
			int LeftPadding=10;
			Child.setPadding(LeftPadding, 10, 20, 10);
			Child.setTextColor(Color.parseColor("#363636"));
			Child.setGravity(Gravity.LEFT);
			// The first two columns hold the amounts and are aligned right.
			if(cols<2){Child.setGravity(Gravity.RIGHT);}
			// Even columns 0, 2, 4 and 6 get a light background, which stripes the table by
			// column.
			if(cols%2==0){Child.setBackgroundColor(Color.parseColor("#e9faea"));
			}
			Child.setTextSize(fontMedium);Child.setText(Arr[cols].toString());
			// The total row overrides size, color and alignment, so all its cells, the "Total"
			// label included, are red and right-aligned.
			if (RowType == 1) {
				Child.setTextSize(fontHeader);Child.setTextColor(Color.parseColor("#FF0000"));
				Child.setGravity(Gravity.RIGHT);
			}tablerow.addView(CellView);
		}TBLCBDETAILS.addView(tablerow);}
}
