/*
 * Lets the user pick a month and year, then loads the selected driver's diesel records from the
 * server into a table. onActivityCreated fills the spinners with last and current year and months
 * 01 to 12, preselects today's month and year, and wires the Display button. A click posts the
 * driver id, month, year and IMEI to the job endpoint. The reply is cut before any HTML page and
 * split into rows ending in "~", each holding comma-separated fields, and each row is built by
 * RepetativeClass. The driver id and name come from the shared GlobalFunctions application object.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

public class DieselData extends Fragment{
   TextView txtDrvName;
   Button btnDisplay;
   Spinner spnrMonth,spnrYear;
   TableLayout TBLDSLDETAILS;
   GlobalFunctions GF;
   /**
    * LRow, toval, DDays and rowindex hold parsing state for one response and are overwritten for
    * each row.
    */
   String progressMessage="", LRow = "";
	int toval = 0;
   String[] DDays = { "" };
   int rowindex=0;
   RepetativeClass RClass = new RepetativeClass();
   
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sma_dieseldata, container, false);
	}
	
	/**
	 * Views are found through the activity, so these IDs must already be in the window's view
	 * hierarchy when this runs.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        GF= (GlobalFunctions)getActivity().getApplicationContext();
		txtDrvName = (TextView)getActivity().findViewById(R.id.txtdrvname);
		btnDisplay = (Button)getActivity().findViewById(R.id.btnDisplay);
		spnrMonth = (Spinner)getActivity().findViewById(R.id.spnrMonth);
		spnrYear = (Spinner)getActivity().findViewById(R.id.spnrYear);
		TBLDSLDETAILS = (TableLayout)getActivity().findViewById(R.id.TBLDSLDATA);
		
		//For displaying Year List
		List<String> YearList = new ArrayList<String>();

    	YearList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1));
    	YearList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

    	ArrayAdapter<String> AAYear = new ArrayAdapter<String>(getActivity(),
    			R.layout.spinneritem, YearList);
    	AAYear.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
    	spnrYear.setAdapter(AAYear);
    	
    	//For displaying Month List
    	List<String> list = Arrays.asList("01","02","03","04","05","06",
				"07","08","09","10","11","12");
		ArrayAdapter<String> AAmonth = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, list);
		AAmonth.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(AAmonth);
		
		// For setting Current Year and Month
		int CrntYear = 0;
		Calendar calendar = Calendar.getInstance();
		CrntYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based: March gives 2, so Month becomes "3" and is padded to "03"
		// to match the list entries. monthNo < 9 catches months 1 to 9, which are the single-digit
		// ones.
		int monthNo=calendar.get(Calendar.MONTH);
		spnrYear.setSelection(AAYear.getPosition(String.valueOf(CrntYear)));
		String Month = String.valueOf(monthNo + 1);
		if (monthNo < 9) {
			Month = "0" + Month;
		}
		spnrMonth.setSelection(AAmonth.getPosition(String.valueOf(Month)));
		
		spnrYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// Sets the shown selection's text to size 14 on each pick; child 0 is the row
			// displayed in the closed spinner.
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				((TextView) parent.getChildAt(0)).setTextSize(14);
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		spnrMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				((TextView) parent.getChildAt(0)).setTextSize(14);
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});		
		
		btnDisplay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A driver id of zero or less means no driver is chosen, so an alert is shown
				// instead of sending a request.
				if (Integer.valueOf(GF.getDSPDriverId()) > 0) {
					String url = GF.Serverhttp+ GF.ServerIp + "/"
							+ GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
					progressMessage = "Loading Diesel data .....";
					final Map<String, String> params = new HashMap<String, String>();
			    	params.put("App", "JobShop");
			    	params.put("CASE", "DIESELDATA");
			    	params.put("DRIVERID", GF.getDSPDriverId().toString());
			    	params.put("MONTH", spnrMonth.getSelectedItem().toString());
					params.put("YEAR", spnrYear.getSelectedItem().toString());
					params.put("IMEINO", GF.getIMEINo().toString());
			    	params.put("ABC", String.valueOf(Math.random()));
			    	
			    	WatchVolleyResponse.with(getActivity()).withParams(params).toUrl(url).setCallBackText(new WatchVolleyResponse.ResponseText(){

			    		ProgressDialog pd;
			    		
						@Override
						public void preSendndRequestText() {
							// The dialog cannot be cancelled by the user and is dismissed in the
							// success callback.
							pd = new ProgressDialog(getActivity());
							pd.setIndeterminate(true);
							pd.setCancelable(false); 
							pd.setIcon(R.drawable.digitalvrl);
							pd.setTitle(R.string.app_name);
							pd.setMessage(progressMessage);
							pd.show();
						}

						@Override
						public void onServerRespondsWithSuccess(MResultText mwebresp) {
							pd.dismiss();
							String resp = mwebresp.getResponseText();
							// Keeps only the text before "<!DOCTYPE". An index of 0, where the
							// reply starts with it, or -1, where it is absent, leaves resp
							// unchanged.
							int intIndex = resp.indexOf("<!DOCTYPE");
							if (intIndex > 0)
							{
							    resp = resp.substring(0, intIndex);
							}
							rowindex =0;
							String SMAVENDATA = resp.replace("\r\n\r\n", "");
							
							// Removes the first row until the table is empty, so rows from an
							// earlier request never mix with new ones.
							while (TBLDSLDETAILS.getChildCount() >= 1) {
								TableRow row = (TableRow) TBLDSLDETAILS.getChildAt(0);
								TBLDSLDETAILS.removeView(row);
							}
							// A reply starting with "#" is shown as a toast instead of being
							// parsed into rows.
							if (SMAVENDATA.startsWith("#")) {
								Toast.makeText(getActivity(), SMAVENDATA, Toast.LENGTH_LONG).show();
							}
							else
							{
								try {
									// Example: "A,B~C,D~" gives toval 3, LRow "A,B" and fields [A,
									// B] for row 0. The remainder "C,D~" becomes row 1, and then
									// the empty string ends the loop. If the remainder has no "~",
									// indexOf returns -1, substring throws, and the catch shows
									// the message while the rows already added stay in the table.
									while(SMAVENDATA.length()>0)
									{
										toval=SMAVENDATA.indexOf("~");
										LRow=SMAVENDATA.substring(0, toval);
										DDays=LRow.split(",");
										// Passes the field array, its length, the zero-based row
										// index, the "DRVDIESELDATA" tag and the colour string
										// "#E0E6F8".
										TBLDSLDETAILS.addView(RClass.addDetailRowToTable(DDays,DDays.length,rowindex,getActivity(),"DRVDIESELDATA","#E0E6F8"));
										SMAVENDATA=SMAVENDATA.substring(toval+1);	
										rowindex=rowindex+1;
									}
								}
								catch(Exception ex)
								{
									Toast.makeText(getActivity(), "" + ex.getMessage(),
											Toast.LENGTH_LONG).show();
								}
							}
							
						}
			    		
		    			@Override
						public void onExceptionOccured(Exception error) {
						}} ).createRequet().sendRequestText();
				}
				else
				{
					AlertDialogManager alert = new AlertDialogManager();
					alert.showAlertDialog(getActivity(), "Info", "pl Select Driver Id First", true);
				}
			}
			
		});
		
		// Uses the same greater-than-zero test as the button to show either the chosen driver's
		// name or a prompt to select one.
		if (Integer.valueOf(GF.getDSPDriverId()) > 0) 
			{
				txtDrvName.setText(GF.getDSPDriverName());
			}
		else
			{
				txtDrvName.setText("Select Driver First");
			}
	}
}
