/*
 * Shows a driver's account ledgers in an Android fragment by calling one server page over HTTP
 * through WatchVolleyResponse, with a CASE parameter choosing the operation. On start it wires the
 * views, reads from the application-wide GlobalFunctions whether a driver is chosen, fills the
 * month and year pickers and requests the list of ledger types. The Display button sends the
 * chosen type, month, year and driver id, then draws the returned records as table rows and sums
 * debits and credits into a total. The All Ledger button opens a popup and fills it with each
 * ledger's balance. All three requests share the progressMessage and progressDialog fields, and
 * each reply is trimmed at "<!DOCTYPE" and stripped of blank-line pairs before parsing.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableLayout.LayoutParams;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment whose widgets are found through the activity after inflating sma_drvallledger; its
 * state lives in fields set in onActivityCreated and read later by the button listeners and
 * response callbacks.
 */
public class DriverAllLedger extends Fragment {
	
	Spinner spnrMonth,spnrYear;
	Spinner spnrLedger;
	
	Button btnDisplay,btnAllLedger;
	/**
	 * tbl_DrvLedger receives the ledger detail rows on screen; TBLDET is the table inside the
	 * balance popup and is set only once LoadAllLedgerBalance inflates it.
	 */
	TableLayout tbl_DrvLedger,TBLDET;
	TextView txtledgertype;
	
	/**
	 * 1 when a driver id above zero was found at start, else 0; both buttons do nothing unless it
	 * is 1, and it is assigned only in onActivityCreated.
	 */
	Integer DriverFound = 0;
	
	/**
	 * Text for the next progress dialog; each request assigns it just before sending, because
	 * preSendndRequestText reads it when building the dialog.
	 */
	String progressMessage;
	/**
	 * Shared by all three requests; each preSendndRequestText replaces it with a new dialog, so a
	 * later request overwrites the reference to an earlier one.
	 */
	ProgressDialog progressDialog;
	GlobalFunctions GF;
	
	/**
	 * Running sums for the Display request: reset on each press, increased per parsed record, and
	 * TotalAMT = TotCredit - TotDebit is written only after the last record is read.
	 */
	float TotCredit = 0,TotDebit = 0,TotalAMT = 0;
	
	TextView txtDrvName,Total;

	/**
	 * Popup from the most recent LoadAllLedgerBalance call; the close listener and the error
	 * branch of its reply both dismiss this field.
	 */
	PopupWindow pw;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		// attachToRoot is false so the fragment machinery adds the view to the container itself.
		view = inflater.inflate(R.layout.sma_drvallledger, container,false);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		// Views are looked up through the activity, so these ids must be unique across the
		// activity's whole view hierarchy.
		spnrLedger = (Spinner) getActivity().findViewById(R.id.spnrLedger);
		spnrMonth = (Spinner) getActivity().findViewById(R.id.spnrMonth);
		spnrYear = (Spinner) getActivity().findViewById(R.id.spnrYear);
		
		btnDisplay = (Button) getActivity().findViewById(R.id.btnDisplay);
		
		tbl_DrvLedger = (TableLayout) getActivity().findViewById(R.id.tbl_DrvLedger);
		txtDrvName = (TextView) getActivity().findViewById(R.id.txtDrvName);
		txtledgertype = (TextView) getActivity().findViewById(R.id.txtledgertype);
		btnAllLedger = (Button) getActivity().findViewById(R.id.btnAllLedger);
		Total = (TextView) getActivity().findViewById(R.id.txtTotal);
		
		// The application object is the GlobalFunctions instance holding the chosen driver, the
		// server address parts and the screen size used below.
		GF = (GlobalFunctions) getActivity().getApplicationContext();
		// Expects the stored driver id to be a numeric string, since Integer.valueOf throws on
		// anything else; an id of 0 or less means no driver is chosen.
		if (Integer.valueOf(GF.getDSPDriverId()) > 0)
		{
			txtDrvName.setText(GF.getDSPDriverName());
			DriverFound = 1;
		}
		else{
			DriverFound = 0;
			txtDrvName.setText("Select Driver First");
		}
		
		btnAllLedger.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (DriverFound == 1){
					// Opens the balance popup; with no driver chosen the click is ignored.
					LoadAllLedgerBalance();
				}
			}
		});
		
		List<String> items1 = new ArrayList<String>();
		// The year picker offers only last year and this year, in that order, e.g. Y-1 then Y.
		int cyear = Calendar.getInstance().get(Calendar.YEAR) - 1;
		
		items1.add(String.valueOf(cyear));
		cyear = Calendar.getInstance().get(Calendar.YEAR);
		
		items1.add(String.valueOf(cyear));

		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,  items1 );
		adapter1.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrYear.setAdapter(adapter1);


		// Months are two-digit strings so the selected item can be sent as DMONTH unchanged.
		List<String> items2 = Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12");

		ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),R.layout.spinneritem,  items2 );
		adapter2.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		spnrMonth.setAdapter(adapter2);

		// Calendar.MONTH is zero-based, so it is shifted by one and zero-padded below to match the
		// list entries.
		int cmonth = Calendar.getInstance().get(Calendar.MONTH);
		cyear = Calendar.getInstance().get(Calendar.YEAR);
		
		// Selects this year, which is the second entry added above.
		spnrYear.setSelection(adapter1.getPosition(String.valueOf(cyear)));
		String smonth;
		// cmonth below 9 covers January to September: e.g. 2 becomes "03", while 10 becomes "11"
		// with no padding.
		if (cmonth < 9){
			smonth  = "0" + String.valueOf(cmonth+1);
		}
		else{
			smonth  = String.valueOf(cmonth+1);
		}

		// getPosition finds the padded string, so the picker starts on the current month.
		spnrMonth.setSelection(adapter2.getPosition(String.valueOf(smonth)));
		
		// Set before sending because preSendndRequestText builds the dialog from this field.
		progressMessage = "pl wait.. Loading Ledger Types";

		// Every request in this fragment goes to this same page; only the CASE and extra
		// parameters differ.
		String URL_login = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
		// A fresh random number sent as ABC, so each request carries a different parameter value.
		String ABC= String.valueOf(Math.random());

		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("App","JobShop");
		parameters.put("CASE","DRV_LEDGERTYPE");
		parameters.put("ABC",ABC);

		WatchVolleyResponse.with(this.getActivity()).toUrl(URL_login).withParams(parameters).setCallBackText(new WatchVolleyResponse.ResponseText() {
            @Override
            public void onServerRespondsWithSuccess(MResultText mResultText) {
                String tResultxt = mResultText.getResponseText();
                String ResultLedger;
                progressDialog.dismiss();

                String RespTxt = "";
                // Everything from the first "<!DOCTYPE" onward is cut off; when the marker is
                // absent or at index 0, ptr is not above 0 and the whole text is kept.
                Integer ptr = tResultxt.indexOf("<!DOCTYPE");
                if (ptr > 0){
                    RespTxt = tResultxt.substring(0, ptr);
                }
                else{
                    RespTxt = tResultxt;
                }

                ResultLedger = RespTxt;
                // After blank-line pairs are removed, the comma-separated text becomes the ledger
                // type list, e.g. "A,B" gives two entries in server order.
                ResultLedger = ResultLedger.replace("\r\n\r\n", "");
                String[] Ledgers = ResultLedger.split(",");
                List<String> itemsl = Arrays.asList(Ledgers);
                ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(), R.layout.txtview, itemsl);
                adapter3.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                spnrLedger.setAdapter(adapter3);
                spnrLedger.setGravity(Gravity.LEFT);


            }

            // Does nothing on failure, so the ledger picker gets no adapter and stays empty.
            @Override
            public void onExceptionOccured(Exception e) {

            }

            @Override
            public void preSendndRequestText() {
                // Builds a non-cancelable indeterminate dialog before the request goes out; the
                // success callback dismisses it.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setIcon(R.drawable.digitalvrl);
                progressDialog.setTitle(R.string.app_name);
                progressDialog.setMessage(progressMessage);
                progressDialog.show();

            }
        }).createRequet().sendRequestText();
		
		btnDisplay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (DriverFound == 1){
                   // Requires a non-empty ledger type as well as the driver check above, or the
                   // click does nothing.
                   if (spnrLedger.getSelectedItem().toString().length() > 0){
                       // Reset the totals
                       Total.setText("");
                       // Totals restart from zero per press so earlier results are not added to
                       // the new ones.
                       TotDebit = 0; TotCredit=0;

                       String URL_login = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
                       // Names the chosen ledger in the dialog; set before sending since the
                       // dialog reads it.
                       progressMessage = "Loading " + spnrLedger.getSelectedItem().toString() + "  ...pl wait";

                       String ABC= String.valueOf(Math.random());

                       Map<String, String> parameters = new HashMap<String, String>();
                       parameters.put("App","JobShop");
                       parameters.put("CASE","LOAD_DRVLEDGER");
                       // Ledger type, month and year go as the picker strings and the driver id as
                       // stored, without conversion.
                       parameters.put("LEDTYPE",spnrLedger.getSelectedItem().toString());
                       parameters.put("DMONTH",spnrMonth.getSelectedItem().toString());
                       parameters.put("DYEAR",spnrYear.getSelectedItem().toString());
                       parameters.put("DRVID",GF.getDSPDriverId());
                       parameters.put("ABC",ABC);

                       WatchVolleyResponse.with(getActivity()).toUrl(URL_login).withParams(parameters).setCallBackText(new WatchVolleyResponse.ResponseText() {
                           @Override
                           public void onServerRespondsWithSuccess(MResultText mResultText) {
                               // Dismisses whatever dialog the shared field holds, only if it is
                               // still showing.
                               if (progressDialog.isShowing())
                                   progressDialog.dismiss();
                               String tResultxt = mResultText.getResponseText();

                               String RespTxt = "";
                               // Same trimming as for the ledger types: text from "<!DOCTYPE"
                               // onward is dropped unless the marker is at index 0 or absent.
                               Integer ptr = tResultxt.indexOf("<!DOCTYPE");
                               if (ptr > 0){
                                   RespTxt = tResultxt.substring(0, ptr);
                               }
                               else{
                                   RespTxt = tResultxt;
                               }

                               String ResultLedger = RespTxt;
                               ResultLedger = ResultLedger.replace("\r\n\r\n", "");

                               // At First Clear Existing Records...
                               while (tbl_DrvLedger.getChildCount() >= 2)
                               {
                                   // Removes child 1 repeatedly until one child is left, so rows
                                   // from a previous display are cleared while the first row
                                   // stays.
                                   TableRow row = (TableRow) tbl_DrvLedger.getChildAt(1);
                                   tbl_DrvLedger.removeView(row);
                               }

                               // A reply starting with "#" is shown as an error toast and no rows
                               // are drawn; the table stays cleared and Total stays empty.
                               if (ResultLedger.startsWith("#")){
                                   Toast.makeText(getActivity(),"Error : " + ResultLedger,Toast.LENGTH_LONG).show();
                               }
                               else
                               {
                                   // Dimensions come back in pixels; dividing by density and
                                   // truncating gives the number passed to setTextSize, e.g. 30px
                                   // at density 2.0 gives 15.
                                   int baltxtsize = (int) ((getResources().getDimension(R.dimen.Text_NormalSize) / getResources().getDisplayMetrics().density));
                                   int remarktxtsize = (int) ((getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density));

                                   // Shows which ledger the rows belong to and starts an endless
                                   // fade in and out on that label, restarted on every display.
                                   txtledgertype.setText(spnrLedger.getSelectedItem().toString());
                                   Animation anim = new AlphaAnimation(0.0f, 1.0f);
                                   anim.setDuration(1000); //You can manage the time of the blink with this parameter
                                   anim.setStartOffset(20);
                                   anim.setRepeatMode(Animation.REVERSE);
                                   anim.setRepeatCount(Animation.INFINITE);
                                   txtledgertype.startAnimation(anim);

                                   String date,particular,debit,credit,balance;
                                   Integer nn;String[] strLedger;

                                   // Each record is the text up to the next "~", holding five
                                   // comma-separated fields: date, particular, debit, credit,
                                   // balance; records are consumed from the front until none
                                   // remain.
                                   while (ResultLedger.length() > 0){
                                     try {
                                       // If no "~" remains, indexOf gives -1 and substring throws;
                                       // the catch shows a toast and stops, so every record,
                                       // including the last, must end with "~".
                                       nn = ResultLedger.indexOf("~");
                                       strLedger = ResultLedger.substring(0,nn).split(",");
                                       // Fewer than five fields throws an index exception, handled
                                       // the same way; rows already added stay in the table.
                                       date = strLedger[0].toString(); particular = strLedger[1].toString(); debit = strLedger[2].toString();
                                       credit = strLedger[3].toString(); balance = strLedger[4].toString();

                                       // Long particulars are cut to their first 20 characters to
                                       // fit the row.
                                       if (particular.length() > 20){
                                           particular = particular.substring(0,20);
                                       }

                                       // TABLE ROW FOR DETAILS
                                       TableRow tbl_Ledger_Row =  new TableRow(getActivity().getBaseContext());
                                       // Each record produces three table rows: this details row,
                                       // a remark row holding the balance text, and a one-pixel
                                       // separator line.
                                       tbl_Ledger_Row.setLayoutParams(new LayoutParams(tbl_DrvLedger.getLayoutParams().width, tbl_DrvLedger.getLayoutParams().height));
                                       // The four cells below carry weights 1, 3, 1 and 1, giving
                                       // the particular column the widest share.
                                       tbl_Ledger_Row.setWeightSum(5);

                                       TextView dateCell = new TextView(getActivity().getBaseContext());
                                       dateCell.setTextColor(Color.parseColor("#006666"));
                                       dateCell.setPadding(10, 5, 0, 5);
                                       dateCell.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
                                       dateCell.setTextSize(baltxtsize);

                                       TextView particularCell = new TextView(getActivity().getBaseContext());
                                       particularCell.setTextColor(Color.BLACK);
                                       particularCell.setPadding(15, 5, 0, 5);
                                       particularCell.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 3));
                                       particularCell.setTextSize(baltxtsize);

                                       TextView debitCell = new TextView(getActivity().getBaseContext());
                                       debitCell.setTextColor(Color.parseColor("#006666"));
                                       debitCell.setPadding(15, 5, 0, 5);
                                       debitCell.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
                                       // Amounts are right-aligned so their digits line up down
                                       // the column.
                                       debitCell.setGravity(Gravity.RIGHT);
                                       debitCell.setTextSize(baltxtsize);

                                       TextView creditCell = new TextView(getActivity().getBaseContext());
                                       creditCell.setTextColor(Color.BLACK);
                                       creditCell.setPadding(15, 5, 5, 5);
                                       creditCell.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
                                       creditCell.setGravity(Gravity.RIGHT);
                                       creditCell.setTextSize(baltxtsize);


			          	   			   TextView balanceCell = new TextView(getActivity().getBaseContext());
		          	   				   balanceCell.setTextColor(Color.BLACK);
		          	   				   balanceCell.setPadding(15,5,0,5);
		          	   				   // balanceCell holds the balance field. It is not added to the detail
		          	   				   // row but gets its own row below, shown in red as a remark.
		          	   				   balanceCell.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT, 5));
		          	   				   balanceCell.setGravity(Gravity.LEFT);
		          	   				   balanceCell.setTextSize(remarktxtsize);


		          	   				   // Only the date, particular, debit and credit cells go into
		          	   				   // the details row.
		          	   				   dateCell.setText(date.toString()); particularCell.setText(particular.toString()); debitCell.setText(debit.toString());
		          	   				   creditCell.setText(credit.toString()); balanceCell.setText(balance.toString());
		          				   	   tbl_Ledger_Row.addView(dateCell);tbl_Ledger_Row.addView(particularCell);tbl_Ledger_Row.addView(debitCell);tbl_Ledger_Row.addView(creditCell);
		          				   	   
		          				   	 //NEW ROW  ADD RED LINE
	          				   	   TableRow tbl_Ledger_LineRem =  new TableRow(getActivity().getBaseContext());
	          				   	 tbl_Ledger_LineRem.setBackgroundColor(Color.parseColor("#FFFFFF"));
	          				   	   
		          				 //FOR REMARKS
		          				   TableRow.LayoutParams params = (TableRow.LayoutParams) balanceCell.getLayoutParams();
		          				 // The span lets the single remark cell stretch across the detail
		          				 // columns instead of sitting in the first one.
		          				 params.span = 6;
		          				 balanceCell.setLayoutParams(params);balanceCell.setTextColor(Color.RED);
		          				 tbl_Ledger_LineRem.addView(balanceCell);
		          				 
		          				 TableRow tbl_Ledger_Line =  new TableRow(getActivity().getBaseContext());	
		          				 tbl_Ledger_Line.setBackgroundColor(Color.parseColor("#FFFFFF"));
		          				 tbl_Ledger_Line.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		          				 
		          				   TextView txtLine = new TextView(getActivity().getBaseContext());
		      	   				   // The separator is one dark-grey cell one pixel high, spanning
		      	   				   // five columns, placed after each record's remark row.
		      	   				   txtLine.setBackgroundColor(Color.DKGRAY);
		      	   				   txtLine.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
		      	   				   txtLine.setHeight(1);
		      	   				    TableRow.LayoutParams paramsLine = (TableRow.LayoutParams) txtLine.getLayoutParams();
		      	   				 paramsLine.span = 5;
		      	   				   paramsLine.height = 1;
		      	   				   txtLine.setLayoutParams(paramsLine);
		      	   				   tbl_Ledger_Line.addView(txtLine);
		      	   				   
		          				   //ADD ALL ROWS
		          				   tbl_DrvLedger.addView(tbl_Ledger_Row);tbl_DrvLedger.addView(tbl_Ledger_LineRem); tbl_DrvLedger.addView(tbl_Ledger_Line);
		          				   
		          				   //BALANCE CALCULATE....
		          				    TotDebit = TotDebit + Float.valueOf(debit);
		        					// Debit and credit must parse as floats; a non-numeric value
		        					// throws after the record's rows are already added, the catch
		        					// toasts and stops, and Total is not written.
		        					TotCredit = TotCredit + Float.valueOf(credit);
		          				   // Drops the consumed record and its "~", moving to the next
		          				   // one.
		          				   ResultLedger = ResultLedger.substring(nn+1);
		          				   if (ResultLedger.length() <= 0){
		          					   // Total is credit minus debit at two decimals, e.g. debits
		          					   // 100 and 0 with credits 0 and 250 give "150.00"; a net
		          					   // debit prints with a minus sign.
		          					   TotalAMT = TotCredit - TotDebit;
		          					   Total.setText(String.format("%.2f",TotalAMT));
		          					   break;
		          				   }
                                     } catch (Exception e) {
                                         // Shows the exception message and ends the loop; rows
                                         // drawn before the failure remain.
                                         Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                         break;
                                     }
                           	   }
                           	}

                           }

                           @Override
                           public void onExceptionOccured(Exception e) {
                                   // Request failures only show the exception message as a toast.
                                   Toast.makeText(getActivity(),  "" + e.getMessage() , Toast.LENGTH_LONG).show();

                           }

                           @Override
                           public void preSendndRequestText() {
                               // Same dialog setup as the ledger type request, using the message
                               // set for this ledger.
                               progressDialog = new ProgressDialog(getActivity());
                               progressDialog.setIndeterminate(true);
                               progressDialog.setCancelable(false);
                               progressDialog.setIcon(R.drawable.digitalvrl);
                               progressDialog.setTitle(R.string.app_name);
                               progressDialog.setMessage(progressMessage);
                               progressDialog.show();

                           }
                       }).createRequet().sendRequestText();
                   }
		    	}
			}
		});

	}
	
	
	/**
	 * Opens a popup, adds a title row, then asks the server for every ledger balance of the chosen
	 * driver and adds one name and balance row per entry. The popup is shown before the request,
	 * so its rows appear only when the reply arrives.
	 */
	private void LoadAllLedgerBalance(){
		try {
			View layout = null;
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup) getActivity().findViewById(R.id.rltblpopwindow));
			// Width and height are 3/4 of the screen size from GF in integer arithmetic, e.g. 1080
			// by 1920 gives 810 by 1440; focusable is true.
			pw = new PopupWindow(layout, GF.getScreenwidth() * 3 / 4, GF.getScreenHeight() * 3 / 4, true);
			pw.showAtLocation(layout, Gravity.CENTER, 10, 10);
			
			TextView txtMessage = (TextView) layout.findViewById(R.id.txtMessage);
			TBLDET = (TableLayout) layout.findViewById(R.id.TBLDARDETAILS);
			
			// The message line is hidden, leaving the table and the close button.
			txtMessage.setVisibility(View.GONE);
			Button cancel_button = (Button) layout.findViewById(R.id.end_data_send_button);
			
			float dheadertxtsize = (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
			
			float scale = getResources().getDisplayMetrics().density;
			// Same pixel-to-size conversion as the detail rows, used for the title and every
			// balance row.
			int scaledwidth = (int) ((getResources().getDimension(R.dimen.Text_SmallFont) / scale));
			
			TableRow titlerow = new TableRow(getActivity().getBaseContext());
          	titlerow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
          	titlerow.setPadding(10, 0, 10, 0);
          	titlerow.setWeightSum(1);
          	titlerow.setGravity(Gravity.CENTER_VERTICAL);

          	TextView txtname = new TextView(getActivity().getBaseContext());
          	txtname.setPadding(10, 20,20,20);
          	txtname.setTextColor(Color.parseColor("#0000FF"));
          	txtname.setGravity(Gravity.LEFT);
          	txtname.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, 1));
          	txtname.setTextSize(scaledwidth);
          	txtname.setText("* ALL LEDGER BALANCE ");
			TableRow.LayoutParams params = (TableRow.LayoutParams) txtname.getLayoutParams();
			// The title spans both columns of the balance rows below.
			params.span = 2;
			txtname.setLayoutParams(params);

          	titlerow.addView(txtname);
			TBLDET.addView(titlerow);
			
			
			progressMessage = "Loading All Ledger Balance...";

			String URL_login = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-Job.aspx";
			String ABC= String.valueOf(Math.random());

			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put("App","JobShop");
			// Only the driver id is sent; this request ignores the month, year and ledger type
			// pickers.
			parameters.put("CASE","LOAD_ALLLEDGER_BALANCE");
			parameters.put("DRVID",GF.getDSPDriverId());
			parameters.put("ABC",ABC);

			WatchVolleyResponse.with(this.getActivity()).toUrl(URL_login).withParams(parameters).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
                public void onServerRespondsWithSuccess(MResultText mResultText) {
                    String tResultxt = mResultText.getResponseText();
                    String AllBalData[] = new String[1];
                    AllBalData[0] = "";

                    String RespTxt = "";
                    // Same trimming at "<!DOCTYPE" as the other replies.
                    Integer ptr = tResultxt.indexOf("<!DOCTYPE");
                    if (ptr > 0) {
                        RespTxt = tResultxt.substring(0, ptr);
                    } else {
                        RespTxt = tResultxt;
                    }
                    String AllData = RespTxt;
                    AllData = AllData.replace("\r\n\r\n", "");

                    // A "#" prefix marks an error: its text is shown in an alert and the popup is
                    // closed.
                    if (AllData.startsWith("#")) {
                        AlertDialogManager alert = new AlertDialogManager();
                        alert.showAlertDialog(getActivity(), "Info", AllData, true);
                        pw.dismiss();
                    } else {
                        try {
                            String[] RowsLedger;
                            String[] ColLedger;
                            String Ledger, LedBal;
                            // An empty reply adds no rows, leaving only the title; otherwise
                            // entries are comma-separated name:balance pairs, e.g.
                            // "fuel:120.00,advance:-50" gives two rows.
                            if (AllData.length() > 0) {
                                RowsLedger = AllData.split(",");
                                for (int i = 0; i < RowsLedger.length; i++) {
                                    String[] sarr = new String[1];
                                    sarr[0] = "";
                                    // An entry without ":" has no second part, so ColLedger[1]
                                    // throws; the catch toasts, later entries are skipped and
                                    // earlier rows remain.
                                    ColLedger = RowsLedger[i].split(":");
                                    Ledger = ColLedger[0].toString(); // LEDGER NAME
                                    LedBal = ColLedger[1].toString(); // LEDGER BALANCE

                                    // Balances longer than 25 characters keep characters 1 to 24,
                                    // so a 30-character value becomes 24 characters without its
                                    // first one.
                                    if (LedBal.length() > 25) {
                                        LedBal = LedBal.toString().substring(1, 25);
                                    }

                                    // TABLE ROW FOR DETAILS
                                    TableRow LedgerBal =  new TableRow(getActivity().getBaseContext());
                                    LedgerBal.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                                    LedgerBal.setPadding(10, 0, 10, 0);
                                    // Name and balance cells each take weight 1 of 2, splitting
                                    // the row in half.
                                    LedgerBal.setWeightSum(2);
                                    LedgerBal.setGravity(Gravity.CENTER_VERTICAL);

                                    TextView ledgername = new TextView(getActivity().getBaseContext());
                                    ledgername.setPadding(10, 20, 20, 20);
                                    ledgername.setTextColor(Color.parseColor("#0000FF"));
                                    ledgername.setGravity(Gravity.LEFT);
                                    ledgername.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
                                    ledgername.setTextSize(scaledwidth);
                                    // Ledger names are shown in upper case.
                                    ledgername.setText(Ledger.toString().toUpperCase());

                                    TextView ledgerbalance = new TextView(getActivity().getBaseContext());
                                    ledgerbalance.setPadding(10, 20,50,20);
                                    ledgerbalance.setTextColor(Color.parseColor("#0000FF"));
                                    ledgerbalance.setGravity(Gravity.RIGHT);
                                    ledgerbalance.setLayoutParams(new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
                                    ledgerbalance.setTextSize(scaledwidth);
                                    ledgerbalance.setText(LedBal);

                                    LedgerBal.addView(ledgername);
                                    LedgerBal.addView(ledgerbalance);
                                    TBLDET.addView(LedgerBal);

                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                    // Runs after both the error and success branches, dismissing the shared dialog
                    // if it is still showing.
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                // Failures are ignored; the popup stays open with only its title row.
                @Override
                public void onExceptionOccured(Exception e) {

                }
            }).createRequet().sendRequestText();

			 // The close listener is attached after the request is queued, and it dismisses pw.
			 cancel_button.setOnClickListener(cancel_button_click_listener);
		} 
		catch (Exception e) {

			// Errors while building the popup are only printed to the log; nothing is shown to the
			// user.
			e.printStackTrace();
		}
	}

	/**
	 * Shared close listener; it acts on the pw field, so it closes the most recently opened popup.
	 */
	private OnClickListener cancel_button_click_listener = new OnClickListener() {
		public void onClick(View v) {

			pw.dismiss();

		}
	};

}
