/*
 * Shows the selected driver's main ledger. When a driver is selected, it starts the ConnectServer
 * activity with a MAINLED URL and the employee id, and waits for its result. onActivityResult
 * parses the returned LEDDTL string and adds three rows per record: one for code, name, debit and
 * credit, one for the balance across all four columns, and one for a thin divider. Debit and
 * credit are summed as it goes. After the last record, that record's page and vehicle numbers are
 * shown along with the credit-minus-debit total.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;

public class MainLedger extends Fragment{
	GlobalFunctions  GF;TextView  TxtNarr,TxtLine,Total;
    TableLayout TBL;TableLayout STBL;
    TextView     tvHeader;
    TextView     DrvName,DPageNo,DVehNo;
	TableRow     RTBL;TableRow     RSTBL;TableRow     RLTBL;
	/**
	 * Running sums for one ledger result. onActivityResult resets them each time it runs.
	 */
	float TotCredit=0;float TotDebit=0;float TotalAMT=0;
	int   requestCode=0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sma_mainledger, container,false);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
			
		GF = (GlobalFunctions) getActivity().getApplication();
		DrvName = (TextView) getActivity().findViewById(R.id.txtdrvname);
		DPageNo = (TextView) getActivity().findViewById(R.id.txtpgno);
		DVehNo = (TextView) getActivity().findViewById(R.id.txtvehno);
		TxtNarr = (TextView) getActivity().findViewById(R.id.txtNarr);
		TxtLine= (TextView) getActivity().findViewById(R.id.txtLine);
		Total= (TextView) getActivity().findViewById(R.id.txtTotal);
		
		TBL = (TableLayout) getActivity().findViewById(R.id.tablelt);
		// Stretching all columns and setting the minimum width to the screen width makes the
		// ledger span the whole screen.
		TBL.setStretchAllColumns(true);
		TBL.setMinimumWidth(GF.getScreenwidth());
		TBL.bringToFront();
		
		RTBL = (TableRow) getActivity().findViewById(R.id.tableR);
		RSTBL = (TableRow) getActivity().findViewById(R.id.Row2);
		RLTBL = (TableRow) getActivity().findViewById(R.id.Row3);
		
		// Without a driver id above zero, no ledger request is made and only the prompt is shown.
		if(Integer.valueOf(GF.getDSPDriverId())>0)
		{
		    DrvName.setText(GF.getDSPDriverName());	
		    
		    String urld=""; Intent IMlnd;
		   	// The driver id goes into the query string. The URL is passed to ConnectServer, which
		   	// makes the call and hands the data back in the result intent.
		   	urld=GF.Serverhttp+GF.ServerIp+"/"+GF.ServerPrefix+"/Accounts/DriverMobileApp.aspx?CASE=MAINLED&driverid="+GF.getDSPDriverId();
		    IMlnd = new Intent(MainLedger.this.getActivity(),ConnectServer.class);
		    IMlnd.putExtra("UID", GF.getEmpId());
		    IMlnd.putExtra("ACT","MAINLED");
		    IMlnd.putExtra("URLD", urld);
		    // The result comes back through onActivityResult below, carrying the ledger text under
		    // the LEDDTL extra.
		    startActivityForResult(IMlnd,requestCode);
		}
		else
		{
		    DrvName.setText("Select Driver First");	
		}
		
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Totals are cleared before parsing, so each result is summed on its own.
		TotDebit=0;TotCredit=0;TotalAMT=0;
		// A result with no intent or no extras, such as a cancelled activity, is ignored here.
		if(data!=null && data.getExtras()!=null && data.getExtras().containsKey("LEDDTL"))
		{
		   String DetData=data.getStringExtra("LEDDTL");
	  	   float defaultTxtsize=getResources().getDimension(R.dimen.Text_NormalSize);
	  	   float   deviceFontSize=getResources().getDisplayMetrics().density;
	  	   int FontSize=(int) (defaultTxtsize/deviceFontSize);
	  	   // The main columns use the normal text size and the balance line uses the small size.
	  	   // Both are converted from pixels by dividing by the density.
	  	   int SmallFontSize=(int) (getResources().getDimension(R.dimen.Text_SmallFont)/deviceFontSize);
	
		   int OtherFlds;int Idx;
		   // records end with ~, their seven fields are separated by $
		   while(DetData.length()>0)
		   {
				// Each record is peeled field by field up to each "$". For example,
				// "C$N$100$0$100$5$V~" gives code C, name N, debit 100, credit 0, balance 100,
				// page 5 and vehicle V. A record without its "~" or one of its six "$" makes
				// substring throw.
				Idx=DetData.indexOf("~");
				String Rec=DetData.substring(0,Idx);
				OtherFlds=Rec.indexOf("$");
	
				String aCode=Rec.substring(0,OtherFlds);
				Rec=Rec.substring(OtherFlds+1);
				OtherFlds=Rec.indexOf("$");
				
				String aName=Rec.substring(0,OtherFlds);
				Rec=Rec.substring(OtherFlds+1);
				OtherFlds=Rec.indexOf("$");
				
				String aDebit=Rec.substring(0,OtherFlds);
				Rec=Rec.substring(OtherFlds+1);
				OtherFlds=Rec.indexOf("$");
				
				String aCredit=Rec.substring(0,OtherFlds);
				Rec=Rec.substring(OtherFlds+1);
				OtherFlds=Rec.indexOf("$");
				
				String aBalance=Rec.substring(0,OtherFlds);
				Rec=Rec.substring(OtherFlds+1);
				OtherFlds=Rec.indexOf("$");
	
				String aPageNo=Rec.substring(0,OtherFlds);
				Rec=Rec.substring(OtherFlds+1);
				
				// The vehicle number is whatever remains after the sixth "$", so it takes no
				// trailing separator.
				String aVehNo=Rec;
			    TableRow TrFrstRow = new TableRow(MainLedger.this.getActivity().getBaseContext());
			    // Each record's first row copies the table's own layout width and height.
			    TrFrstRow.setLayoutParams(new TableLayout.LayoutParams(TBL.getLayoutParams().width,TBL.getLayoutParams().height));
	
			    TableRow.LayoutParams ColHparams = null;
	
			    TextView txtCol1 = new TextView(MainLedger.this.getActivity().getBaseContext());
				txtCol1.setTextColor(Color.parseColor("#006666"));
				txtCol1.setPadding(10, 5, 0, 5);
				txtCol1.setLayoutParams(new TableRow.LayoutParams(android.app.ActionBar.LayoutParams.WRAP_CONTENT,android.app.ActionBar.LayoutParams.WRAP_CONTENT));
				txtCol1.setTextSize(FontSize);
				
			    TextView txtCol2 = new TextView(MainLedger.this.getActivity().getBaseContext());
				txtCol2.setTextColor(Color.BLACK);
				txtCol2.setPadding(15, 5, 0, 5);
				txtCol2.setLayoutParams(new TableRow.LayoutParams(android.app.ActionBar.LayoutParams.WRAP_CONTENT,android.app.ActionBar.LayoutParams.WRAP_CONTENT));
				txtCol2.setTextSize(FontSize);
	
				TextView txtCol3 = new TextView(MainLedger.this.getActivity().getBaseContext());
				txtCol3.setTextColor(Color.parseColor("#006666"));
				txtCol3.setPadding(15, 5, 0, 5);
				txtCol3.setLayoutParams(new TableRow.LayoutParams(android.app.ActionBar.LayoutParams.WRAP_CONTENT,android.app.ActionBar.LayoutParams.WRAP_CONTENT));
				txtCol3.setGravity(Gravity.CENTER);
				txtCol3.setTextSize(FontSize);
	
			    TextView txtCol4 = new TextView(MainLedger.this.getActivity().getBaseContext());
				txtCol4.setTextColor(Color.BLACK);
				txtCol4.setPadding(15, 5, 0, 5);
				txtCol4.setLayoutParams(new TableRow.LayoutParams(android.app.ActionBar.LayoutParams.MATCH_PARENT,android.app.ActionBar.LayoutParams.WRAP_CONTENT));
				txtCol4.setGravity(Gravity.LEFT);
				txtCol4.setTextSize(FontSize);
	
				TextView txtCol5 = new TextView(MainLedger.this.getActivity().getBaseContext());
				txtCol5.setTextColor(Color.BLACK);
				txtCol5.setPadding(15, 5, 0, 5);
				txtCol5.setLayoutParams(new TableRow.LayoutParams(android.app.ActionBar.LayoutParams.MATCH_PARENT,android.app.ActionBar.LayoutParams.MATCH_PARENT));
				txtCol5.setGravity(Gravity.LEFT);
				txtCol5.setTextSize(SmallFontSize);
				
		        txtCol1.setText(aCode.toString());
				txtCol2.setText(aName.toString());
				txtCol3.setText(aDebit.toString());
				txtCol4.setText(aCredit.toString());
				txtCol5.setText(aBalance.toString());
				
				TrFrstRow.addView(txtCol1);
				TrFrstRow.addView(txtCol2);
				TrFrstRow.addView(txtCol3);
				TrFrstRow.addView(txtCol4);
				
		        TableRow TrRow5 = new TableRow(MainLedger.this.getActivity().getBaseContext());
		        TrRow5.setBackgroundColor(Color.parseColor("#FFFFFF"));
	
		        ColHparams = (TableRow.LayoutParams) txtCol5.getLayoutParams();
		        // A span of 4 lets the balance cell run under all four columns of the row above.
		        ColHparams.span = 4;
		        txtCol5.setLayoutParams(ColHparams);
		        txtCol5.setTextColor(Color.RED);
		        TrRow5.addView(txtCol5);
	
		        TableRow TrRow6 = new TableRow(MainLedger.this.getActivity().getBaseContext());
		        TrRow6.setBackgroundColor(Color.parseColor("#FFFFFF"));
				TrRow6.setLayoutParams(new TableRow.LayoutParams(android.app.ActionBar.LayoutParams.MATCH_PARENT,android.app.ActionBar.LayoutParams.MATCH_PARENT));
	
			    TextView txcol6 = new TextView(MainLedger.this.getActivity().getBaseContext());
			    txcol6.setBackgroundColor(Color.DKGRAY);
			    txcol6.setLayoutParams(new TableRow.LayoutParams(android.app.ActionBar.LayoutParams.MATCH_PARENT,android.app.ActionBar.LayoutParams.MATCH_PARENT));
			    txcol6.setHeight(1);
		        ColHparams = (TableRow.LayoutParams) txcol6.getLayoutParams();
		        ColHparams.span = 4;
		        // The divider cell is forced to 1 px high and spans all four columns, drawing a
		        // dark grey line between records.
		        ColHparams.height = 1;
		        txcol6.setLayoutParams(ColHparams);
				TrRow6.addView(txcol6);
	
		        TBL.addView(TrFrstRow);
		        TBL.addView(TrRow5);
		        TBL.addView(TrRow6);
		        
				// Debit and credit must parse as floats. A non-numeric value throws
				// NumberFormatException, and nothing in this method catches it.
				TotDebit+=Float.valueOf(aDebit);
				TotCredit+=Float.valueOf(aCredit);
				DetData=DetData.substring(Idx+1);
		   		// The page number, vehicle number and total are set only after the last record. An
		   		// empty LEDDTL never enters the loop and leaves these labels unchanged.
		   		if(DetData.length()<=0)
		   		{
		   			// The balance is credit minus debit: records with debit 100 / credit 0 and
		   			// debit 0 / credit 250 show 150.0.
		   			TotalAMT=TotCredit -TotDebit;
		   			DPageNo.setText(aPageNo);
		   			DVehNo.setText(aVehNo);
		   			Total.setText(String.valueOf(TotalAMT));
		   			break;
		   		}
		   }//while loop   
		}//if Data has LEDDTL
	}
}
