/*
 * Lets the user pick a date, fetch that day's earning for the selected hamali id and branch from
 * the server, divide it among the members ticked in a table, and upload the resulting partner
 * list. The flow runs in order: the date picker fills txtDate, Show calls ReadTotalEarning (which
 * fills the summary fields, HamType and BasicEarning), Hamal List calls LoadHamaliDetails (which
 * builds the rows and sets the per-member amount), ticking rows runs CalculateIndDevideAmount, and
 * Upload posts a "name,amount,flag~" list after a confirm dialog. Every request goes to the same
 * MobileApp-TPT.aspx page with a different CASE. Every response is stripped at "<!DOCTYPE", and a
 * leading "#" marks a message to show instead of data. The fields TotDivide, CalcDevide, rowIndex,
 * HamType and BasicEarning are shared between these steps, so the order of the button presses
 * matters.
 */
package com.obrera.digitalvrl.Hamali;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.RepetativeClass;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HamaliDayEarningDevide extends Fragment {
	TextView txtDate, txtTotalEarning, txtEDate,
			txtindAmt, txtMembers,txtTotalFix, txtDayEarning,
			txtclickcount, txtEarning, txtHamBatch, txtTotalWGT;
	EditText edtContract,edtContractAmt,edtTotalHamals;

	TableLayout TBLDET, TBL_HAMALIDATA;
	Button btnShow, btnHamalList, btnUpload, btnDetails;
	/**
	 * TotDivide is reused. LoadHamaliDetails sets it to total hamals minus contract hamals, and
	 * CalculateIndDevideAmount recounts it as the number of ticked rows. CalcDevide keeps that
	 * last count, and Upload needs CalcDevide plus the contract count to equal the total hamals.
	 */
	int TotDivide = 0, CalcDevide = 0;
	/**
	 * LRow, toval and DDays are scratch state for splitting LoadHamaliDetails responses into
	 * "~"-ended rows of comma fields.
	 */
	String LRow = "";
	int toval = 0;
	String ProgressMessage, DDays[] = { "" };
	/**
	 * rowIndex numbers rows while LoadHamaliDetails parses them (0 is the header).
	 * CalculateIndDevideAmount and CheckAmount also use it as a loop counter starting at 1.
	 */
	int rowIndex = 0;
	int HamArr[] = { 0 };
	ProgressDialog progressDialog;
	Calendar myCalendar;
	DateFormat fmtDateAndTime;
	DatePickerDialog.OnDateSetListener dateSetListener;
	GlobalFunctions GF;
	PopupWindow pw;
	 /**
	  * Set from field 2 of the ReadTotalEarning response and sent back as HTYPE. "FIX" changes how
	  * LoadHamaliDetails computes amounts, and "CR" makes the upload check compare the edited
	  * total with itself.
	  */
	 String HamType="";
     RepetativeClass RClass=new RepetativeClass();
     /**
      * BasicEarning holds the basic amount (field 8) from ReadTotalEarning. In FIX mode it becomes
      * the per-member amount.
      */
     Double BasicEarning=0.0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.hamali_dailyearning, container,
				false);
		TBL_HAMALIDATA = (TableLayout) view.findViewById(R.id.TBL_HAMALIDATA);
		txtDate = (TextView) view.findViewById(R.id.txtDate);
		txtTotalEarning = (TextView) view.findViewById(R.id.txtTotalEarning);
		txtEDate = (TextView) view.findViewById(R.id.txtEDate);
		btnShow = (Button) view.findViewById(R.id.btnShow);
		txtindAmt = (TextView) view.findViewById(R.id.txtindAmt);
		txtMembers = (TextView) view.findViewById(R.id.txtMembers);
		btnHamalList = (Button) view.findViewById(R.id.btnHamalList);
		btnUpload = (Button) view.findViewById(R.id.btnUpload);
		btnDetails = (Button) view.findViewById(R.id.btnDetails);
		edtContract = (EditText) view.findViewById(R.id.edtContract);
		txtEarning = (TextView) view.findViewById(R.id.txtEarning);
		txtHamBatch = (TextView) view.findViewById(R.id.txtHamBatch);
		txtTotalWGT = (TextView) view.findViewById(R.id.txtTotalWGT);
		txtTotalFix=(TextView) view.findViewById(R.id.txtTotalFix);
		txtDayEarning=(TextView) view.findViewById(R.id.txtDayEarning);
		edtTotalHamals=(EditText) view.findViewById(R.id.edtTotalHamals);
		edtContractAmt=(EditText) view.findViewById(R.id.edtContractAmt);
		txtclickcount = (TextView) view.findViewById(R.id.txtclickcount);
		// The application object holds the server address parts and the hamali id, branch and
		// employee id that every request sends.
		GF = (GlobalFunctions) view.getContext().getApplicationContext();

		// A hamali id of zero or less only shows the alert, and the screen still builds. A
		// non-numeric id throws instead, so it is reset to "0" before the same alert is shown.
		try {
			if (Integer.valueOf(GF.getHamaliId()) <= 0) {
				new AlertDialogManager().showAlertDialog(getActivity(), "Info",
						"Select Hamali Id First.", true);
			}
		} catch (Exception ex) {
			Toast.makeText(getActivity(), ex.getMessage().toString(),
					Toast.LENGTH_LONG).show();
			GF.setHamaliId("0");
			new AlertDialogManager().showAlertDialog(getActivity(), "Info",
					"Select Hamali Id First.", true);
		}
		myCalendar = Calendar.getInstance();
		// The dd-MM-yyyy pattern always gives a 10-character date. Show and Details act only when
		// txtDate has exactly that length.
		fmtDateAndTime = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		dateSetListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				myCalendar.set(Calendar.YEAR, year);
				myCalendar.set(Calendar.MONTH, monthOfYear);
				myCalendar.set(Calendar.DATE, dayOfMonth);

				txtDate.setText(fmtDateAndTime.format(myCalendar.getTime()));
			}
		};
		 // When the contract amount loses focus, any value above the day earning is reset to "0".
		 // A non-numeric entry is reported in a toast.
		 edtContractAmt.setOnFocusChangeListener(new OnFocusChangeListener() {
             @Override
         public void onFocusChange(View v, boolean hasFocus) {

             if (!hasFocus) {
                 try {
                 if (Double.valueOf(edtContractAmt.getText().toString()) > Double.valueOf(txtDayEarning.getText().toString())) {
                     edtContractAmt.setText("0");
                 }
                 } catch (NumberFormatException ex) {
                     Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                 }
             }
         }
     });
		 // On losing focus, a contract count above the total hamals is reset to "0". Otherwise,
		 // when the fixed total is 0 and the contract count is positive, the contract amount is
		 // computed from an equal share. Example: total earning 1000 and 8 hamals give 125 each,
		 // and 3 contract hamals give 375.0. A total of 0 with a positive contract count takes the
		 // reset branch, so the division never runs with a zero divisor.
		 edtContract.setOnFocusChangeListener(new OnFocusChangeListener() {
	            @Override
	        public void onFocusChange(View v, boolean hasFocus) {

	            if (!hasFocus) {
	                try {
	                if (Integer.valueOf(edtContract.getText().toString()) > Integer.valueOf(edtTotalHamals.getText().toString())) {
	                	edtContract.setText("0");
	                } else {
	                	
	                	 // txtTotalFix is written with intValue in ReadTotalEarning, so it parses
	                	 // as an Integer here. An empty field throws and ends in the toast below.
	                	 if( Integer.valueOf(txtTotalFix.getText().toString())==0 && Integer.valueOf(edtContract.getText().toString())>0 ) {
	                		 Double IndAmt=Double.valueOf(txtTotalEarning.getText().toString())/Double.valueOf(edtTotalHamals.getText().toString());
		                     // RoundTo2Decimal from RepetativeClass rounds the product before it
		                     // is written into the contract amount box.
		                     Double ContractAmt= RClass.RoundTo2Decimal(IndAmt*Double.valueOf(edtContract.getText().toString()));
		                     edtContractAmt.setText(String.valueOf(ContractAmt));
                         }
	                }
	                } catch (NumberFormatException ex) {
	                	Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
	                }
	            }
	        }
	    });
		
		// The keyboard is hidden first so the picker is not covered. clearTexts runs right after
		// the picker is shown and before a date is chosen, so it wipes the old table and summary
		// while the date picked next survives.
		txtDate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE );
				inputManager.hideSoftInputFromWindow(v.getWindowToken() ,0);
				 DatePickerDialog SBdate = new DatePickerDialog(getActivity(),
						dateSetListener, myCalendar
								.get(Calendar.YEAR), 
						myCalendar.get(Calendar.MONTH),
						myCalendar.get(Calendar.DAY_OF_MONTH));
						   			SBdate.show();
						    		clearTexts();
			}
		});
		// Show resets the three inputs to "0" and unlocks them, because Hamal List locks them. It
		// then reloads the day's totals for the chosen date.
		btnShow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (txtDate.getText().length() == 10) {
					TotDivide = 0;
					edtTotalHamals.setText("0");
					edtContract.setText("0");
					edtContractAmt.setText("0");
					edtTotalHamals.setEnabled(true);
					edtContractAmt.setEnabled(true);
					edtContract.setEnabled(true);
					txtclickcount.setText("");
					ReadTotalEarning();
				}
			}
		});
		// Opens the popup breakdown for the same date. It needs the full 10-character date.
		btnDetails.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (txtDate.getText().length() == 10)   {
					DisplayTotalEarning();
				}
			}
		});
		// Rows are loaded only when the earning is positive, a batch name and date are present,
		// and the contract count is not negative. The total must also be strictly greater than the
		// contract count, so at least one member is left to share the earning. The inputs are then
		// locked so the basis of the split cannot change under the loaded rows.
		btnHamalList.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// An empty total earning (before Show has run) makes Double.valueOf throw, and
					// the catch below reports it in a toast.
					if (Double.valueOf(txtTotalEarning.getText().toString()) > 0
							&& txtHamBatch.getText().length() > 0
							&& txtDate.getText().length() > 0
							&& Integer.valueOf(edtContract.getText().toString()) >= 0) {
						if ( Integer.valueOf(edtTotalHamals.getText().toString()) > Integer.valueOf(edtContract.getText().toString()) ){
							edtContract.setEnabled(false);
							edtTotalHamals.setEnabled(false);
							edtContractAmt.setEnabled(false);

							LoadHamaliDetails();
						}else{
							new AlertDialogManager().showAlertDialog(getActivity(), "Info",
									"Check Total Hamals must be more than Contract Hamals ", true);	
						}
					} else {
						new AlertDialogManager().showAlertDialog(getActivity(), "Info",
								"Check Total Earning / Hamali Batch Name / Date ... ",true);
					}
				} catch (Exception ex) {
					Toast.makeText(getActivity(), ex.getMessage().toString(),
							Toast.LENGTH_LONG).show();
				}
			}
		});
		// Upload reads the current inputs, gathers the ticked rows into the partner list, checks
		// the edited sum against the system amount in a confirm dialog, and posts
		// HAMALI_DAY_SAVEDETAILS only after Confirm.
		btnUpload.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				 try {
				 Double xEditAmt = 0.0, xSysAmt = 0.0;
                 Double xFixAmt = Double.valueOf(txtTotalFix.getText().toString());
                 int xTotalMember = Integer.valueOf(edtTotalHamals.getText().toString());
                 int xContract = Integer.valueOf(edtContract.getText().toString());
                 Double xContractAmount = Double.valueOf(edtContractAmt.getText().toString());
                 Double xDayEarning =Double.valueOf(txtTotalEarning.getText().toString());
                 String xMemberList = "";

                 // The partner list is built only when the ticked count plus the contract hamals
                 // equals the total. Example: with 8 total and 3 contract, exactly 5 rows must be
                 // ticked. Otherwise xMemberList stays empty and the "Tick your Partners" toast
                 // appears.
                 if ((CalcDevide + xContract) == xTotalMember) {
                     // Row 0 is the header, so the scan starts at 1. The inner loop runs its body
                     // only for c == 1, once per row.
                     for (int r = 1; r < TBL_HAMALIDATA.getChildCount(); r++) {
                         View child = TBL_HAMALIDATA.getChildAt(r);
                         if (child instanceof TableRow) {
                             TableRow tblChild = (TableRow) child;
                             for (int c = 1; c < tblChild.getChildCount(); c++) {

                                 // Data rows are laid out as tick checkbox, one text cell per
                                 // field except the last, the amount box, and the flag checkbox.
                                 // Child 1 is the first field, used as the name here. Child 3 is
                                 // the amount box when rows carry three fields.
                                 if (c == 1) {
                                     CheckBox clschk = (CheckBox) tblChild
                                             .getChildAt(0);

                                     if (clschk.isChecked()) {
                                         TextView name = (TextView) tblChild.getChildAt(c);
                                         EditText edtamt = (EditText) tblChild.getChildAt(c + 2);
                                         CheckBox LastClicked = (CheckBox) tblChild.getChildAt(tblChild.getChildCount() - 1);

                                         // Adds up the amounts as entered. An empty amount box
                                         // throws NumberFormatException, which is caught at the
                                         // end and shown as a toast.
                                         Double a = xEditAmt+ Double.valueOf(edtamt.getText().toString());
                                         xEditAmt = a;

                                         // Each ticked row adds "name,amount,flag~" to the list,
                                         // where the flag is 1 when the last checkbox is ticked.
                                         // Example: "A,125.0,0~B,125.0,1~".
                                         xMemberList = xMemberList+ name.getText().toString()+ ","+ edtamt.getText().toString();
                                         if (LastClicked.isChecked())
                                             xMemberList = xMemberList+ ",1" + "~";
                                         else
                                             xMemberList = xMemberList+ ",0"+ "~";
                                     }
                                 }
                             }
                         }
                     }
                 }
                 if (xMemberList.length() > 0) {
                     String URL = GF.Serverhttp + GF.ServerIp + "/"+ GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
                     ProgressMessage = "pl wait..... Loading.";

                     Map<String, String> params = new HashMap<String, String>();
                     params.put("App", "TPT");
                     params.put("CASE","HAMALI_DAY_SAVEDETAILS_06042023");
                     params.put("BRANCH", GF.getHamaliBranch().toString());
                     params.put("BATCH", txtHamBatch.getText().toString());
                     params.put("HAMEMPID", GF.getHamaliId().toString());
                     // The posted date is the first 10 characters of txtEDate, which holds field 3
                     // of the ReadTotalEarning response. A shorter value throws here.
                     params.put("EDATE",txtEDate.getText().toString().substring(0,10));
                     params.put("PARTNERS", xMemberList.toString());
                     // TOTALHAMALS takes txtMembers, which LoadHamaliDetails sets to total minus
                     // contract. It does not take the total hamals box.
                     params.put("TOTALHAMALS",txtMembers.getText().toString());
                     params.put("CONTRACTHAMALS",edtContract.getText().toString());
                     params.put("CONTRACTHAMALIAMOUNT",edtContractAmt.getText().toString());
                     // The posted total adds the contract amount back to the shown earning.
                     // Example: a shown total of 625 plus a contract amount of 375 posts 1000.0.
                     params.put("TOTALEARNING",String.valueOf(xDayEarning+xContractAmount));
                     params.put("EMPID", GF.getEmpId().toString());
                     // A random number goes with every request as ABC, so no two requests carry
                     // identical parameters.
                     params.put("ABC", String.valueOf(Math.random()));
                         xSysAmt=Double.valueOf(txtTotalEarning.getText().toString() );
                         // For type CR the system amount becomes the edited sum, so the ceiling
                         // comparison in the dialog always passes.
                         if(HamType.equals("CR"))  { xSysAmt = xEditAmt;}

                         final  Double xAmount1=xEditAmt;
                         final  Double xAmount2=xSysAmt;
                         AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
                         // Both totals are rounded up with Math.ceil for display and for the
                         // comparison. Example: a system total of 1000.0 and an edited total of
                         // 1000.4 give 1000 and 1001, so the upload is refused.
                         builder.setTitle("Confirm Entries.").setMessage("pl Confirm To Continue to Upload Entries To Server. \n System Calulated Amt "+String.valueOf(Math.ceil(xSysAmt))+" \n Edited Amt "+String.valueOf(Math.ceil(xAmount1))).setPositiveButton("Confirm", (dialog, which) -> {
                             // Upload only when the edited total does not exceed the system total
                             if(Math.ceil(xAmount1)<=Math.ceil(xAmount2)) {
                                 WatchVolleyResponse.with(getActivity())
                                         .toUrl(URL)
                                         .withParams(params)
                                         .setCallBackText(new WatchVolleyResponse.ResponseText() {
                                             @Override
                                             public void preSendndRequestText() {
                                                 progressDialog = new ProgressDialog(getActivity());
                                                 progressDialog.setIndeterminate(true);
                                                 progressDialog.setCancelable(false);
                                                 progressDialog.setIcon(R.drawable.digitalvrl);
                                                 progressDialog.setTitle(R.string.app_name);
                                                 progressDialog.setMessage(ProgressMessage);
                                                 progressDialog.show();
                                             }

                                             @Override
                                             public void onServerRespondsWithSuccess(MResultText text) {
                                                 try {
                                                     String Recvmsg = "";
                                                     String str = text.getResponseText();
                                                     // Anything from "<!DOCTYPE" on is dropped, unless
                                                     // the response starts with it (index 0), and
                                                     // blank-line pairs are removed before the "#" check.
                                                     int index = str.indexOf("<!DOCTYPE");
                                                     if (index > 0)
                                                         str = str.substring(0, index);
                                                     Recvmsg = str.replace("\r\n\r\n", "");

                                                     AlertDialogManager alertobj = new AlertDialogManager();
                                                     alertobj.showAlertDialog(getActivity(), "Info", Recvmsg,true);
                                                     // A reply without a leading "#" counts as saved. The
                                                     // table and summary are then cleared and Upload is
                                                     // hidden, so the same rows cannot be posted twice
                                                     // without reloading.
                                                     if (!Recvmsg.startsWith("#")) {
                                                         while (TBL_HAMALIDATA.getChildCount() >= 1) {
                                                             TableRow child = (TableRow) TBL_HAMALIDATA.getChildAt(0);
                                                             TBL_HAMALIDATA.removeView(child);
                                                         }
                                                         btnUpload.setVisibility(Button.GONE);

                                                         txtEDate.setText("");
                                                         txtMembers.setText("");
                                                         txtTotalWGT.setText("");
                                                         txtHamBatch.setText("");
                                                         txtTotalEarning.setText("");
                                                         txtindAmt.setText("");
                                                         txtDate.setText("");
                                                         txtEarning.setText("");
                                                         TotDivide = 0;

                                                     }
                                                 } catch (Exception ex) {
                                                     Toast.makeText( getActivity(),ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                                                 }
                                                 // The dismiss sits after the try, so the progress
                                                 // dialog closes even when handling the reply throws.
                                                 progressDialog.dismiss();
                                             }

                                             @Override
                                             public void onExceptionOccured(Exception ex) {

                                             }
                                         }).createRequet().sendRequestText();
                             } else {

                                 AlertDialogManager alertobj = new AlertDialogManager();
                                 alertobj.showAlertDialog(getActivity(), "Info", "#Amount MisMatch . Cannot Upload "+String.valueOf(xAmount2) +" <> "+String.valueOf(xAmount1), true);
                             }
                             dialog.dismiss();
                         }).setIcon(R.drawable.digitalvrl).setNegativeButton("Cancel", (dialog, which) -> {
                             dialog.dismiss();
                         });
                         AlertDialog dialog = builder.create();
                         dialog.show();

                    } else {
                     Toast.makeText(getActivity(),
                             "pl Tick your Partners",
                             Toast.LENGTH_LONG).show();
                 }
                 } catch (NumberFormatException ex) {
                     Toast.makeText(getActivity(), "" + ex.getMessage(), Toast.LENGTH_LONG).show();
                 }

             }
	     });
		return view;
	}

    /**
     * Posts HAMALI_DAY_DETAILS with batch, date and HamType. The reply is rebuilt into the table:
     * the first "~"-ended row is the header and each later row is a member. The method then works
     * out the per-member amount and the total to divide, using the inputs locked by Hamal List.
     */
    private void LoadHamaliDetails()  {
        try  {
         String URL = GF.Serverhttp + GF.ServerIp + "/" + GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
        ProgressMessage = "pl wait..... Loading.";
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "TPT");
        params.put("CASE", "HAMALI_DAY_DETAILS_06042023");
        params.put("BRANCH", GF.getHamaliBranch().toString());
        params.put("BATCH", txtHamBatch.getText().toString());
        params.put("HAMEMPID",GF.getHamaliId().toString());
        params.put("HDATE", txtEDate.getText().toString().substring(0, 10));
        params.put("HTYPE", HamType);
        params.put("ABC", String.valueOf(Math.random()));

        WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
                @Override
                public void preSendndRequestText() {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setIcon(R.drawable.digitalvrl);
                    progressDialog.setTitle(R.string.app_name);
                    progressDialog.setMessage(ProgressMessage);
                    progressDialog.show();
                }

                @Override
                public void onServerRespondsWithSuccess(MResultText text)  {
                    try {
                        String   Recvmsg = "";
                        String str = text.getResponseText();

                        rowIndex = 0;
                        int index = str.indexOf("<!DOCTYPE");
                        if (index > 0) str = str.substring(0, index);
                        Recvmsg = str.replace("\r\n\r\n", "");
                        String MARK="#";
                        // A reply starting with "#" is a server message. It is shown, and the
                        // existing table is left untouched.
                        if(Recvmsg.startsWith(MARK)){
                            AlertDialogManager alertobj=new AlertDialogManager();
                            alertobj.showAlertDialog(getActivity(), "Info", Recvmsg, true);
                        }else{
                            // The old rows are removed first so a reload does not append to them.
                            btnUpload.setVisibility(Button.VISIBLE);
                            while (TBL_HAMALIDATA.getChildCount() >= 1)
                            {
                                TableRow child = (TableRow) TBL_HAMALIDATA.getChildAt(0);
                                TBL_HAMALIDATA.removeView(child);
                            }
                            // Each pass cuts off one "~"-ended row and splits it on commas. Text
                            // left without a "~" makes indexOf return -1 and substring throw. The
                            // outer catch then shows a toast and keeps the rows already added.
                            while (Recvmsg.length() > 0) {
                                toval = Recvmsg.indexOf("~");
                                LRow = Recvmsg.substring(0, toval);
                                DDays = LRow.split(",");
                                addDetailRowToTable(DDays, DDays.length, rowIndex);
                                Recvmsg = Recvmsg.substring(toval + 1);
                                rowIndex++;
                            }

                            // The members who share the earning are the total hamals minus the
                            // contract hamals. Example: 8 − 3 = 5.
                            TotDivide = Integer.valueOf(edtTotalHamals.getText().toString()) - Integer.valueOf(edtContract.getText().toString());
                             String xFix = txtTotalFix.getText().toString();
                             String xDayEarning = txtDayEarning.getText().toString();
                             String xIndAmt = edtContractAmt.getText().toString();
                             Double dy=0.0;
                             int NoofHam=TotDivide;
                            if (TotDivide > 0) {
                                final java.text.DecimalFormat deciForm = new java.text.DecimalFormat( "0.00");
                                // For type FIX each member gets BasicEarning, and the total is
                                // that times the members, less the contract amount. Example: 300 ×
                                // 5 − 200 = 1300.00.
                                if(HamType.equals("FIX")) {
                                    txtindAmt.setText(String.valueOf(BasicEarning));
                                    txtTotalEarning.setText(String.valueOf(deciForm.format(BasicEarning * TotDivide - Double.valueOf(xIndAmt))));
                                }
                                else {
                                     // Otherwise the day earning less the contract amount is split
                                     // evenly and kept to two decimals. Example: (1000 − 375) / 5
                                     // = 125.00. If the fixed total is higher than that share, the
                                     // fixed value becomes each member's amount and the total is
                                     // fixed × members (150 gives 750.00). Otherwise the share is
                                     // used and the total is the day earning less the contract
                                     // amount (625.00).
                                     if (Double.valueOf(xDayEarning) > 0) {
                                         dy = (Double.valueOf(xDayEarning) - Double.valueOf(xIndAmt)) / NoofHam;
                                         dy = Double.valueOf(deciForm.format(dy));
                                     }
                                     if (Double.valueOf(xFix) > dy) {
                                         txtindAmt.setText(String.valueOf(xFix));
                                         txtTotalEarning.setText(String.valueOf(deciForm.format(Double.valueOf(xFix) * NoofHam)));
                                     } else {
                                         txtindAmt.setText(String.valueOf(dy));
                                         dy = (Double.valueOf(xDayEarning) - Double.valueOf(xIndAmt));
                                         txtTotalEarning.setText(String.valueOf(deciForm.format(dy)));
                                     }
                                }
                                txtMembers.setText(String.valueOf(TotDivide));
                            }
                        }
                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                    progressDialog.dismiss();

                }

                @Override
                public void onExceptionOccured(Exception ex) {

                }
            }).createRequet().sendRequestText();
        } catch (Exception ex) {
        Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }

	/**
	 * Posts HAMALI_TOTAL_NEWEARNING for the hamali id, branch and txtDate. The reply is one
	 * comma-separated record. Field 1 fills the batch, 2 the type, 3 the entry date, 5 to 7 the
	 * WGT line, 8 the basic amount, 11 and 12 the day earning, and 13 the fixed total. A reply
	 * with fewer than 14 fields throws and ends in the toast.
	 */
	private void ReadTotalEarning() {
		try {
			String URL = GF.Serverhttp + GF.ServerIp + "/"
					+ GF.ServerPrefix + "/Accounts/MobileApp-TPT.aspx";
			ProgressMessage = "pl wait..... Loading.";

			Map<String, String> params = new HashMap<String, String>();
			params.put("App", "TPT");
			params.put("CASE", "HAMALI_TOTAL_NEWEARNING_06042023");
			params.put("HAMALIID", GF.getHamaliId().toString());
			params.put("BRANCH", GF.getHamaliBranch().toString());
			params.put("DDATE", txtDate.getText().toString());
			params.put("ABC", String.valueOf(Math.random()));

			WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params)
					.setCallBackText(new WatchVolleyResponse.ResponseText() {
						@Override
						public void preSendndRequestText() {
							progressDialog = new ProgressDialog(getActivity());
							progressDialog.setIndeterminate(true);
							progressDialog.setCancelable(false);
							progressDialog.setIcon(R.drawable.digitalvrl);
							progressDialog.setTitle(R.string.app_name);
							progressDialog.setMessage(ProgressMessage);
							progressDialog.show();

						}

						@Override
						public void onServerRespondsWithSuccess(MResultText text) {
							try {
								String Recvmsg = "";
								String str = text.getResponseText();
								int index = str.indexOf("<!DOCTYPE");
								if (index > 0)
									str = str.substring(0, index);
								Recvmsg = str.replace("\r\n\r\n", "");

								String MARK = "#";
								if (Recvmsg.startsWith(MARK)) {
									new AlertDialogManager().showAlertDialog(getActivity(),
											"Info", Recvmsg, true);
								} else {
									String TOT[] = {""};
								TOT = Recvmsg.split(",");
                                Double xBasic=Double.valueOf(TOT[8].toString() );
                                // The day earning is the sum of fields 11 and 12, shown truncated
                                // to a whole number. Example: 812.5 + 100.25 = 912.75, shown as
                                // "912" in both the day earning and the total earning.
                                Double xDayEarning=(Double.valueOf(TOT[11].toString() )+Double.valueOf(TOT[12].toString() ));
                                Double	xFixTotal=Double.valueOf(TOT[13].toString() );

                                txtEarning.setText("AMT : "+Double.valueOf(TOT[11].toString())+" # "+ Double.valueOf(TOT[12].toString()));
                                txtDayEarning.setText(String.valueOf(xDayEarning.intValue()));
								txtTotalEarning.setText(String.valueOf(xDayEarning.intValue()));
								txtHamBatch.setText(TOT[1].toString());
                                txtTotalFix.setText(String.valueOf(xFixTotal.intValue()));

									Toast.makeText(getActivity(),"Calaculation On "+TOT[2].toString(), Toast.LENGTH_LONG).show();

								txtEDate.setText(TOT[3].toString());
									txtTotalWGT.setText("WGT : "
											+ Double.valueOf(TOT[6].toString()).intValue()+" / "+ Double.valueOf(TOT[7].toString()).intValue()+" # "+Double.valueOf( TOT[5].toString()).intValue()											);
									// Upload stays hidden after new totals until LoadHamaliDetails
									// has rebuilt the rows.
									btnUpload.setVisibility(Button.GONE);
                                    HamType=TOT[2].toString();
									BasicEarning=xBasic;
							}
							} catch (Exception ex) {
								Toast.makeText(getActivity(), ex.getMessage().toString(),Toast.LENGTH_LONG).show();
							}
							progressDialog.dismiss();
						}

						@Override
						public void onExceptionOccured(Exception ex) {

						}
					}).createRequet().sendRequestText();
		} catch (Exception ex) {
			Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Builds one table row from the fields and appends it to TBL_HAMALIDATA. Row 0 becomes a dark
	 * header with a "PICK" label, one label per field, and the third label replaced by "PER
	 * AMOUNT". Each data row gets a leading tick checkbox and text cells for every field but the
	 * last. The last field is replaced by a disabled numeric amount box and a disabled flag
	 * checkbox, which the other methods find by child position.
	 */
	public void addDetailRowToTable(String accountSumMonth[],
			int columnsCount, int rowNo) {
		// The dimension in pixels is divided by the screen density, and the result is passed to
		// setTextSize.
		int smallFont = (int) (this.getResources().getDimension(
				R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
		int bigFont = (int) (this.getResources().getDimension(
				R.dimen.Text_LogoFont) / getResources().getDisplayMetrics().density);
		TableRow row;
		LayoutInflater inflater = (LayoutInflater) this.getActivity()
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View headerrow = inflater.inflate(R.layout.rowview, null);
		row = (TableRow) headerrow.findViewById(R.id.rowdefault);
	     for (int i = 0; i < columnsCount; i++) {
	    	      LayoutInflater inflatchk = (LayoutInflater) this.getActivity()
	    	              .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    		   if(rowNo!=0  &&  i==0) {
		    	     
		    		  View cellchk = inflatchk.inflate(R.layout.checkboxview, null);
		    		  CheckBox chk = (CheckBox) cellchk.findViewById(R.id.chkbox);
		    		  chk.setPadding(10, 10, 20, 10);
		    		  chk.setTextColor(Color.parseColor("#363636"));
		    		  chk.setGravity(Gravity.LEFT);
		    		  // Any tick change reruns the whole-table count, so the amounts and the limit
		    		  // are applied again on every click.
		    		  chk.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			  			@Override
			  			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			  				CalculateIndDevideAmount();
			  			}
			  		});
		    		  row.addView(cellchk);
	    	     }
		    // Only data rows drop their last field for the amount box and flag checkbox. The
		    // header keeps it as a label.
		    if((columnsCount-1)==i && rowNo >0) {
		    	
		    	 
		    	LayoutInflater inflaterTxt = (LayoutInflater) this.getActivity()
			              .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			      View cellTXT = inflaterTxt.inflate(R.layout.edittext, null);
		    	  EditText txt = (EditText)cellTXT.findViewById(R.id.edtdefault);
		    	  txt.setPadding(10, 10, 10, 10);
		    	  txt.setTextColor(Color.parseColor("#363636"));
		    	  txt.setGravity(Gravity.CENTER);
		    	  txt.setTextSize(bigFont);
		    	  txt.setBackgroundColor(Color.parseColor("#FFFFFF"));
		    	  // The amount box starts disabled and empty. CalculateIndDevideAmount enables and
		    	  // fills it once the row is ticked within the limit.
		    	  txt.setEnabled(false);
		    	  txt.setInputType(InputType.TYPE_CLASS_NUMBER);
		    	  
		    	  txt.setText("");
		    	  
		    	  row.addView(cellTXT);
		    	  
		    	  LayoutInflater inflatchklast = (LayoutInflater) this.getActivity()
		  	              .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  		   
		    	      View cellchkLast = inflatchklast.inflate(R.layout.checkboxview, null);
		    		  CheckBox chklast = (CheckBox) cellchkLast.findViewById(R.id.chkbox);
		    		  chklast.setPadding(10, 10, 20, 10);
		    		  chklast.setTextColor(Color.parseColor("#363636"));
		    		  chklast.setGravity(Gravity.LEFT);
		    		  chklast.setEnabled(false);
		    		  // The flag checkbox only recolours its row here. Upload reads its state as
		    		  // the ",1" or ",0" part of each partner entry.
		    		  chklast.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			  			@Override
			  			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			  				if(isChecked){
			  					row.setBackgroundColor(Color.parseColor("#F7DC6F"));
			  				}else{
			  					row.setBackgroundColor(Color.parseColor("#FFFFFF"));
			  				}
			  			}
			  		});
		    		  row.addView(cellchkLast);
		    	  
		      }else{
		    	  LayoutInflater InflatorVw = (LayoutInflater) this.getActivity()
	    	              .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    	
		    	  View cellVw = InflatorVw.inflate(R.layout.txtview, null);
		    	    TextView cell = (TextView)cellVw.findViewById(R.id.txtdefault);
		    	    cell.setPadding(10, 10, 20, 10);
		    	    cell.setTextColor(Color.parseColor("#363636"));
		    	    cell.setGravity(Gravity.LEFT);
		    	    // Even-numbered field cells of data rows get a tinted background, giving a
		    	    // striped look across the columns.
		    	    if((i%2)==0 && rowNo!=0 && cell!=null)
		    	    {
		    	    	 cell.setBackgroundColor(Color.parseColor("#e9faea"));
					  }
		    	    
		    	    // The header row adds one extra label before its first field, so its cells
		    	    // line up with the tick checkbox column of the data rows.
		    	    if (rowNo == 0) {
		    	      if(i==0) {
		    	    	
		    	    	LayoutInflater Inflator = (LayoutInflater) this.getActivity()
		    	        	      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    	    	
			    		  View cellVStatus = Inflator.inflate(R.layout.txtview, null);
			    		  
					    	TextView cellStatus = (TextView)cellVStatus.findViewById(R.id.txtdefault);
					    	cellStatus.setPadding(10, 10, 20, 10);
					    	cellStatus.setTextColor(Color.parseColor("#363636"));
					    	cellStatus.setGravity(Gravity.LEFT);
					    	cellStatus.setTextColor(Color.parseColor("#FFFFFF"));
					    	cellStatus.setTextSize(smallFont);
					    	cellStatus.setText("PICK");
					    	row.addView(cellVStatus);
		    	      }
		    	      row.setBackgroundColor(Color.parseColor("#363636"));
		    	      cell.setTextColor(Color.parseColor("#FFFFFF"));
		    	      cell.setTextSize(smallFont);
		    	      if(i==2){
		    	    	  cell.setText("PER AMOUNT");
		    	      }else{
		    	    	  cell.setText(accountSumMonth[i].toString());
		    	      }
		    	     
		    	    } else {
		    	      row.setBackgroundColor(Color.parseColor("#FFFFFF"));
		    	      cell.setTextSize(smallFont);
		    	      cell.setText(accountSumMonth[i].toString());
		    	    }
		    	    row.addView(cellVw);
		    	  
		      }
	    
	    }
	     row.setPadding(10, 10, 10, 10);
	     TBL_HAMALIDATA.addView(row);
	  }

	

	/**
	 * Walks the data rows and accepts ticks until total hamals minus contract hamals are counted.
	 * Each accepted row has its amount box and flag enabled and filled with txtindAmt. A tick
	 * beyond the limit is undone. An unticked row has its amount cleared and its flag unticked.
	 * Example: with 8 total and 3 contract, a sixth tick is reversed.
	 */
	private void CalculateIndDevideAmount() {
		int xTotalMember = Integer
				.valueOf(edtTotalHamals.getText().toString());
		// Empty inputs make these parses throw inside a checkbox listener, and the exception is
		// not caught in this method.
		int xContract = Integer.valueOf(edtContract.getText().toString());
 		Double xContractAmount=Double.valueOf(edtContractAmt.getText().toString());

 
		TotDivide = 0;
		rowIndex = 1;
		while (rowIndex < TBL_HAMALIDATA.getChildCount()) {
			View child = TBL_HAMALIDATA.getChildAt(rowIndex);
			if (child instanceof TableRow) {
				TableRow tblChild = (TableRow) child;

				for (int c = 1; c < tblChild.getChildCount(); c++) {

					if (c == 1) {

						CheckBox clschk = (CheckBox) tblChild.getChildAt(0);
						// Here the amount box is found as the second-to-last child and the flag as
						// the last child, counting from the end of the row.
						final EditText edtamt = (EditText) tblChild.getChildAt(tblChild.getChildCount() - 2);
						CheckBox LastClicked = (CheckBox) tblChild.getChildAt(tblChild.getChildCount() - 1);

						if (clschk.isChecked() == true) {

							if (clschk.isChecked() == true && TotDivide < (xTotalMember-xContract) )
							{
								edtamt.setEnabled(true);
								LastClicked.setEnabled(true);
								edtamt.setText( txtindAmt.getText().toString());
								++TotDivide;
							} else {
								
								// Unticking fires the checkbox listener, which runs this method
								// again from the first row before this pass continues.
								clschk.setChecked(false);
								LastClicked.setChecked(false);

						 }
						} else {
							edtamt.setText("");
							LastClicked.setChecked(false);
						}
					}

				}
				// CalcDevide is refreshed after each row, so it ends equal to the final ticked
				// count that Upload compares.
				CalcDevide=TotDivide;
			}
			rowIndex++;
		}
		// The count is shown to the user as "Count - n".
		txtclickcount.setText("Count - " + TotDivide);

	}

	
	
	/**
	 * Removes every table row, hides Upload and empties the summary fields, including txtDate. The
	 * contract count returns to "0".
	 */
	private void clearTexts() {
		while (TBL_HAMALIDATA.getChildCount() >= 1) {
			TableRow child = (TableRow) TBL_HAMALIDATA.getChildAt(0);
			TBL_HAMALIDATA.removeView(child);
		}
		btnUpload.setVisibility(Button.GONE);
		txtEDate.setText("");
		txtMembers.setText("");
		txtTotalWGT.setText("");
		txtHamBatch.setText("");
		txtTotalEarning.setText("");
		txtindAmt.setText("");
		txtDate.setText("");
		edtContract.setText("0");
		txtEarning.setText("");

	}


	/**
	 * Opens a popup sized to the screen less fixed margins and adds an empty title line and a
	 * 2-pixel rule. It then posts HAMALI_EARNING_NEWPROOF for the same id, branch and date and
	 * fills TBLDET with one row per "~"-ended record, each built by RepetativeClass with its row
	 * number. A "#" reply is shown in a dialog instead.
	 */
	private void DisplayTotalEarning(){
		try{
	    	LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	         View popupview = inflater.inflate(R.layout.popup_tblwindow,(ViewGroup)getActivity().findViewById(R.id.rltblpopwindow)); 
	    	 pw = new PopupWindow(popupview, GF.getScreenwidth()-50, GF.getScreenHeight()-100,true);
	        pw.showAtLocation(popupview, Gravity.CENTER,10, 10);
	    	
	    	 TextView txtMessage=(TextView)popupview.findViewById(R.id.txtMessage);
	   	     LinearLayout  lnrHeader=(LinearLayout)popupview.findViewById(R.id.lnrHeader);
	    	 TBLDET=(TableLayout) popupview.findViewById(R.id.TBLDARDETAILS);
	    	 Button cancel_button = (Button) popupview.findViewById(R.id.end_data_send_button);
	    	 int HeaderFont = (int) (getResources().getDimension(R.dimen.Text_HeaderFont) / getResources().getDisplayMetrics().density);
	         int LabelFontSize= (int) (getResources().getDimension(R.dimen.Text_SmallFont) / getResources().getDisplayMetrics().density);
	        // Header Code........
	          TextView txtTitletxt=new TextView(getActivity().getBaseContext());
     	      txtTitletxt.setPadding(10, 20, 20, 20);
	     	  txtTitletxt.setTextColor(Color.parseColor("#0000FF"));
	          txtTitletxt.setGravity(Gravity.LEFT);
	          txtTitletxt.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
	          txtTitletxt.setTextSize(HeaderFont);
	          txtTitletxt.setText("");
	          lnrHeader.addView(txtTitletxt);
	          //End Header code.....
	          TextView viewline=new TextView(getActivity().getBaseContext());
	          viewline.setBackgroundColor(Color.parseColor("#FFFF00"));
	          viewline.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,2));
	          lnrHeader.addView(viewline);
	          
	          
	          
	          String URL =GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/MobileApp-TPT.aspx";  		   
		       ProgressMessage="Loading Hamali Details";
				  
		       Map<String, String> params = new HashMap<String, String>();
		    	   params.put("App", "TPT");
		    	   params.put("CASE", "HAMALI_EARNING_NEWPROOF_06042023");
		    	   params.put("HAMALIID", GF.getHamaliId().toString() );
		    	   params.put("BRANCH", GF.getHamaliBranch().toString());
		    	   params.put("DDATE", txtDate.getText().toString());
		    	   params.put("ABC", String.valueOf(Math.random()));
					
			WatchVolleyResponse.with(getActivity()).toUrl(URL).withParams(params).setCallBackText(new WatchVolleyResponse.ResponseText() {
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
				public void onServerRespondsWithSuccess(MResultText text) {
					String Recvmsg;
				     String str=text.getResponseText();
				        int index=str.indexOf("<!DOCTYPE");
				        if(index>0)  str=str.substring(0, index);
				         Recvmsg = str.replace("\r\n\r\n", "");
					    if(Recvmsg.startsWith("#")) 
						{
							android.app.AlertDialog.Builder alertDialogBuilder =	new android.app.AlertDialog.Builder( getActivity() );
							alertDialogBuilder.setMessage(Recvmsg).setTitle("Info").setCancelable(false).setIcon(R.drawable.digitalvrl)
									.setPositiveButton("OK",new DialogInterface.OnClickListener(){
										@Override
										public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();

										}
									});
						android.app.AlertDialog alertDialog = alertDialogBuilder
									.create();
							alertDialog.show();
						 
							}else{
								int r = 0;
								 
						        try{
							      while (Recvmsg.length() > 0) { 
								        int rowEnd = Recvmsg.indexOf("~");
								        String rowFields[] = Recvmsg.substring(0, rowEnd).split(","); 

										  // Row number r is passed to RepetativeClass, which
										  // builds the row. TBLDET belongs to the popup, so the
										  // main table is not changed.
										  TBLDET.addView(RClass.addDetailRowToTable(rowFields,rowFields.length,r, getActivity(), "HAMALI_EARNING","#faf0be"));
										  r++;
										  Recvmsg = Recvmsg.substring(rowEnd + 1);
						           }
								
								
						        }catch(Exception ex) {
						            Toast.makeText(getActivity(), ""+ex.getMessage(),Toast.LENGTH_LONG).show();
						         }
					        
					    }
							
					    // The progress dialog is closed only when it is still showing.
					    if (progressDialog.isShowing()) progressDialog.dismiss();
				
				}

				@Override
				public void onExceptionOccured(Exception ex) {
					
				}
			}).createRequet().sendRequestText();
			// The Close button is wired right after the request is queued, so the popup can be
			// closed while the reply is still pending.
			cancel_button.setOnClickListener(cancel_button_click_listener);
	         
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	    Toast.makeText(getActivity(), e.getMessage().toString(),Toast.LENGTH_LONG).show();
	        }
	}
	
	/**
	 * pw is the popup created in DisplayTotalEarning, so this listener relies on that method
	 * having run first.
	 */
	private OnClickListener cancel_button_click_listener =new OnClickListener() {
		@Override
		public void onClick(View v) {
			pw.dismiss();
		}
	};
	
	/**
	 * Writes the current individual amount into the enabled boxes of ticked rows and then shows
	 * Upload. When that amount is not positive, it asks the user to choose partners instead.
	 * TotDivide is zeroed at the start.
	 */
	private void CheckAmount(int pos){
		TotDivide=0;
		try{
			// An empty or non-numeric txtindAmt throws here and is reported in the toast at the
			// end.
			if(Double.valueOf(txtindAmt.getText().toString())>0){
				Double indAmt=Double.valueOf(txtindAmt.getText().toString());
		       rowIndex = 1;
			       while (rowIndex < TBL_HAMALIDATA.getChildCount()) {
			    	   View child = TBL_HAMALIDATA.getChildAt(rowIndex);
			    	   if (child instanceof TableRow) {
				              TableRow tblChild = (TableRow) child;
		  		         for (int c = (tblChild.getChildCount()-1); c < tblChild.getChildCount(); c++) {
			  				  	CheckBox  clschk = (CheckBox) tblChild.getChildAt(0);
			  					EditText edtamt=(EditText)	tblChild.getChildAt(c);
			  					if(clschk.isChecked()){
	  					 	 	  if( (indAmt>0) && (edtamt.isEnabled()==true ) ){
		  					 	 	  edtamt.setText(String.valueOf(indAmt));
		  					 	 	
		  					 	  } 
		  					 	  if(indAmt.intValue()< 0) { edtamt.setEnabled(false); }
		  					}
				          }
						 
			          }
			    	   rowIndex++;
			        }
			       btnUpload.setVisibility(Button.VISIBLE);
			}else{
				AlertDialogManager alertobj = new AlertDialogManager();
				alertobj.showAlertDialog(getActivity(), "Info", "pl Choose Partners ", true);
			}
		}catch(Exception ex){
	      Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
	    }
	}

 }
