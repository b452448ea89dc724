/*
 * Shows the details of one entry looked up by the number in edtTSNO, which may arrive in the
 * launching intent's "TSNO" extra or in saved state. Pressing btnShowDTLS posts that number, with
 * the employee id and IMEI from GlobalFunctions, to the server's AcParty page through
 * WatchVolleyResponse, and a progress dialog shows while it waits. A reply starting with "#" is
 * shown as a toast. Any other reply is split into rows and cells that addDetailRowToTable appends
 * to TBLTS, and the first row is styled as a header.
 */
package com.obrera.digitalvrl.TPT;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.obrera.digitalvrl.AlertDialogManager;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class TPT_TSDetails extends Activity {
	EditText edtTSNO;
	String ReturnValue;
	Button btnShowDTLS;
	String progressMessage;
	TextView txtBranch;
	TableLayout TBLTS;
	ProgressDialog progressDialog;
	GlobalFunctions GF;
	String newString= "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tpt_tsdetails);
		edtTSNO= (EditText)findViewById(R.id.edtTSNO);
		btnShowDTLS=(Button) findViewById(R.id.btnShowDTLS);
		txtBranch=(TextView) findViewById(R.id.txtBranch);
		TBLTS=(TableLayout) findViewById(R.id.TBLTSDetails);
		GF=(GlobalFunctions) getApplicationContext();
		// Lifts all StrictMode thread checks on the UI thread, so disk or network work done there
		// is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// A fresh start takes the number from the intent extras, or an empty string when there are
		// none; a re-created activity reads it from the saved state under the same key.
		if (savedInstanceState == null) {
			Bundle extras = getIntent().getExtras();
			if(extras == null) {
				newString= "";
			} else {
				newString= extras.getString("TSNO");
			}
		} else {
			newString= (String) savedInstanceState.getSerializable("TSNO");
		}
		edtTSNO.setText(newString);
		btnShowDTLS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Numbers of seven characters or fewer send nothing and give no feedback.
				if (edtTSNO.getText().length()>7){
					String url =GF.Serverhttp +GF.ServerIp+"/"+GF.ServerPrefix+ "/Accounts/MobileApp-AcParty.aspx";
					progressMessage="pl wait..... Loading.";
					Map<String, String> params = new HashMap<String, String>();
					params.put("App", "AcParty");
					params.put("CASE", "TSDETAILS");
					params.put("TSNO",edtTSNO.getText().toString());
					params.put("EMPID", GF.getEmpId().toString());
					params.put("IMEINO",  GF.getIMEINo().toString());
					// A random value makes the parameters of each request differ from the last.
					params.put("ABC", String.valueOf(Math.random()));
					WatchVolleyResponse.with(TPT_TSDetails.this).toUrl(url).withParams(params).setCallBackText
					(
							new WatchVolleyResponse.ResponseText() {
								@Override
								public void preSendndRequestText() {
									progressDialog=new ProgressDialog(TPT_TSDetails.this);
									progressDialog.setIndeterminate(true);
									progressDialog.setCancelable(false);
									progressDialog.setIcon(R.drawable.digitalvrl);
									progressDialog.setTitle(R.string.app_name);
									progressDialog.setMessage(progressMessage);
									progressDialog.show();
								}
								@Override
								public void onServerRespondsWithSuccess(MResultText responseText) {
									progressDialog.dismiss();
									String result=responseText.getResponseText();
									// Keeps only the text before the first "<!DOCTYPE"; when the
									// marker is absent or at position 0, the whole reply is kept.
									int i=result.indexOf("<!DOCTYPE");
									String Output="";
									if (i>0){
										Output=result.substring(0, i);
									}else{
										Output=result;
									}
									// hides soft key pad
									InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(edtTSNO.getWindowToken(), 0);
									// Blank-line pairs are removed before the "#" check, so a
									// message that follows them is still recognised.
									result= Output.replace("\r\n\r\n","");
									// clear table before load data.
									while(TBLTS.getChildCount() >= 1)
									{
										TableRow row = (TableRow)TBLTS.getChildAt(0);
										TBLTS.removeView(row);
									}
									if (result.startsWith("#")){
										int duration = Toast.LENGTH_LONG;
										Toast toast = Toast.makeText(TPT_TSDetails.this, result, duration);
										toast.show();
									}else{
										String[] dtls = new String[1];
										dtls[0]="";

                                        if (result.startsWith("#")){
											AlertDialogManager alert = new AlertDialogManager();
											alert.showAlertDialog(TPT_TSDetails.this, "Info",result, true);
										} else {
											// Row 0 of the reply is passed as the header row;
											// every later number selects data styling.
											int RowNumber=0;
											try {
												// rows are separated by "~", columns by ","
												while (result.length()>0){

													// Every row, the last included, must end with "~";
													// otherwise indexOf gives -1, substring throws, and
													// the catch shows the message while the rows parsed
													// so far stay in the table.
													int ix = result.indexOf("~");
													String ColData=result.substring(0, ix);
													// Trailing empty columns are kept by split, so a
													// row keeps all of its cells.
													dtls = ColData.split(",", -1);
													addDetailRowToTable(dtls,dtls.length,RowNumber);
													result=result.substring(ix+1);
													RowNumber++;
												}

											}catch (Exception e) {
												int duration = Toast.LENGTH_LONG;
												Toast toast = Toast.makeText(TPT_TSDetails.this, "" +e.getMessage(), duration);
												toast.show();
											}
										}
									}
								}
								@Override
								public void onExceptionOccured(Exception exception) {

								}
							}
					).createRequet().sendRequestText();
				}
			}
		});

	}
	/**
	 * Builds one TableRow from the row layout and one TextView per cell from the text layout, then
	 * appends the row to TBLTS. Rowno 0 gets a dark row with white text. Other rows check columns
	 * 11 and 12 of data: if either is "1", every cell is light blue; otherwise cells at even
	 * indexes are light green and odd ones keep the white row color.
	 */
	public void addDetailRowToTable(String[] data, int ColCount, int Rowno){
		// Converts the dimension from pixels back to dp for setTextSize, which takes sp: 24 px at
		// density 2 gives 12.
		int FontSize=(int)(getResources().getDimension(R.dimen.Text_SmallFont)/getResources().getDisplayMetrics().density);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View wrapper = inflater.inflate(R.layout.rowview, null);
		TableRow AddRow = (TableRow) wrapper.findViewById(R.id.rowdefault);
		for(int i=0; i<ColCount; i++){
			LayoutInflater inflater1 = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View wrapper1 = inflater1.inflate(R.layout.txtview, null);
			TextView TVDEF = (TextView) wrapper1.findViewById(R.id.txtdefault);
			TVDEF.setPadding(10, 10, 20, 10);
			TVDEF.setTextColor(Color.parseColor("#363636"));
			TVDEF.setGravity(Gravity.LEFT);
			if( Rowno ==0){
				// header row
				AddRow.setBackgroundColor(Color.parseColor("#363636"));
				TVDEF.setTextColor(Color.parseColor("#FFFFFF"));

				TVDEF.setTextSize(FontSize);
			}else{
				if(data[11].equals("1")||data[12].equals("1")){
					TVDEF.setBackgroundColor(Color.parseColor("#A9D0F5"));
				}else{
					if ( (i%2)==0){
						TVDEF.setBackgroundColor(Color.parseColor("#e9faea"));
					}
				}
				AddRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
				TVDEF.setTextSize(FontSize);
			}
			// ColCount is data.length from the caller, so every cell of data is shown.
			TVDEF.setText(data[i].toString());
			AddRow.addView(wrapper1);
		}
		TBLTS.addView(AddRow);
	}


}
