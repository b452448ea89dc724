/*
 * Sends one server request per launch and turns its text reply into either a result for the
 * launching screen or a message on this screen. onCreate reads the target URL and an action code
 * from the launching intent and sends the request through WatchVolleyResponse. The success
 * callback cleans the reply and branches on the action code. Lookup actions cut the reply into
 * fields at ',', '$' and '~' and either put them as extras on the launching intent before
 * finishing with RESULT_OK or, for LOG, open DriverLedger; list and ledger actions pass the whole
 * reply through unparsed. A reply starting with '#' is an error whose text is shown in txtMSG or a
 * toast, and the account actions report success in a dialog while the screen stays open.
 */
package com.obrera.digitalvrl.ShowMyAccount;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ConnectServer extends Activity {

	/**
	 * Shows the text after a leading '#' on error replies, and the follow-up text once an account
	 * dialog is confirmed.
	 */
	TextView txtMSG;


	/**
	 * Actvt picks the branch in the success callback, URLString is the request address, and
	 * ReturnString holds the reply after cleanup.
	 */
	String Actvt,
			URLString,
			ReturnString,
			UID;

	URL NewURL;

	/**
	 * Set only when a LOG launch is restored from a saved state bundle; otherwise it stays null.
	 */
	public String Pass;
	OpenDatabase dbOpen;
	GlobalFunctions GF;
	/**
	 * Like Pass, this changes from 0 only on a restored LOG launch.
	 */
	int Staff = 0;

	/**
	 * Results go back on the launching intent itself, so the caller also gets back its own "URLD",
	 * "ACT" and "UID" extras alongside the parsed ones.
	 */
	Intent ReturnIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sma_connectserver);
		txtMSG = findViewById(R.id.txtMessage);

		dbOpen = new OpenDatabase(ConnectServer.this);
		// The application object is cast to GlobalFunctions, so the app's Application class must
		// be GlobalFunctions or this line throws ClassCastException.
		GF = (GlobalFunctions) getApplicationContext();
		ReturnIntent = getIntent();


		URLString = ReturnIntent.getStringExtra("URLD");
		// Must be present, because Actvt.equals is called on it right away and a missing "ACT"
		// extra throws a NullPointerException.
		Actvt = ReturnIntent.getStringExtra("ACT");
		UID  = ReturnIntent.getStringExtra("UID");

		// Only LOG reads savedInstanceState, and only when a restored state bundle is present;
		// it is null on a first launch.
		if(Actvt.equals("LOG") && savedInstanceState != null)
		{
			// Keys are case sensitive, so "PASS" here and "Pass" below are separate entries in the
			// bundle.
			Pass = savedInstanceState.getString("PASS");
			Staff = savedInstanceState.getInt("STAFF");
			// The restored URL, action and UID replace the intent's values before the request is
			// built, so a restored launch uses the saved address. Each must have been stored as a
			// String, or the cast throws ClassCastException.
			URLString = (String) savedInstanceState.getSerializable("URLD");
			Actvt = (String) savedInstanceState.getSerializable("ACT");
			UID = (String)savedInstanceState.getSerializable("UID");
			// Checks the restored action, which may differ from the intent's; only a restored LOG
			// replaces Pass with the "Pass" value.
			if (Actvt.equals("LOG"))
			{
				Pass = (String)savedInstanceState.getSerializable("Pass");
				Staff = savedInstanceState.getInt("STAFF");
			}
		}

		// Exceptions thrown while building or sending the request are swallowed by the catch at
		// the end, which leaves the screen open with no result.
		try {

			Map<String, String> params = new HashMap<String, String>();
			// A fresh random number is sent under "ABC", so this parameter's value changes on
			// every request.
			params.put("ABC", String.valueOf(Math.random()));

			// The branches below run only when the callback reports success.
			WatchVolleyResponse.with(ConnectServer.this)
					.toUrl(URLString)
					.withParams(params)
					.setCallBackText(new WatchVolleyResponse.ResponseText() {
						@Override
						public void preSendndRequestText() {}

						@Override
						public void onServerRespondsWithSuccess(MResultText result) {
							ReturnString = result.getResponseText();
							// replace removes every occurrence of the blank-line pair before the
							// page marker is searched; e.g. "X5~\r\n\r\n<!DOCTYPE html>…" becomes
							// "X5~<!DOCTYPE html>…", which is then cut at index 3 to "X5~".
							ReturnString = ReturnString.replace("\r\n\r\n","");

							// Drop the HTML page that follows the payload
							int IIndex = ReturnString.indexOf("<!DOCTYPE");
							// A reply without the page (a '#' network error) is kept whole.
							if (IIndex >= 0) ReturnString = ReturnString.substring(0,IIndex);

							// A ledger parses what it gets back: its '#' error is shown here and an
							// empty ledger is handed back.
							if (ReturnString.startsWith("#") && Actvt.endsWith("LED")) {
								// Among the handled actions, MAINLED, PERSLED, SHRTLED and
								// WELFARELED pass the endsWith check; e.g. "#No entries" shows "No
								// entries", and the ledger branch below then returns an empty
								// string under its key.
								Toast.makeText(ConnectServer.this, ReturnString.substring(1), Toast.LENGTH_LONG).show();
								ReturnString = "";
							}

							// A leading '#' marks an error message
							if(Actvt.equals("LOG"))
							{


								// charAt(0) throws StringIndexOutOfBoundsException on an empty
								// reply, such as one that began with the page marker; the same
								// holds in every branch below that checks the first character.
								if(!(ReturnString.charAt(0)=='#'))
								{
									// The first character is skipped and the search starts at 2,
									// so srvref has at least one character; e.g. "XA$B$C$D~" gives
									// srvref "A", dbid "B", bid "C" and paf "D". A missing '$' or
									// '~' makes indexOf return -1, and substring then throws.
									int Index =  ReturnString.indexOf('$',2);
									String srvref = ReturnString.substring(1,Index);
									int Index1 = Index;
									Index =  ReturnString.indexOf('$',Index+1);
									String dbid = ReturnString.substring(Index1+1,Index);
									Index1 = Index;
									Index =  ReturnString.indexOf('$',Index+1);
									String bid = ReturnString.substring(Index1+1,Index);
									Index1 = Index;
									Index =  ReturnString.indexOf('~',Index+1);
									String paf = ReturnString.substring(Index1+1,Index);



									// Opens DriverLedger without finishing this activity or
									// setting a result.
									Intent i = new Intent(ConnectServer.this, DriverLedger.class);
									startActivity(i);

								}
								else
								{
									// An error reply keeps the screen open with its message, and
									// no result is set.
									txtMSG.setText(ReturnString.substring(1));
								}
							}
							else if(Actvt.equals("GETDRVDTL"))
							{


								if(!(ReturnString.charAt(0)=='#'))
								{
									// Any exception in the parsing, extras or GlobalFunctions
									// calls below is swallowed and the activity still finishes. If
									// it fails before setResult, the caller gets the default
									// RESULT_CANCELED, and GlobalFunctions may hold only some of
									// the new values.
									try{
										// Fields are comma separated, groups end with '~'
										int Index =  ReturnString.indexOf(',');
										// e.g. "X7,Ann,…" gives DriverId "7": the leading
										// character is dropped and each field runs from one
										// delimiter to the next. A missing delimiter makes indexOf
										// return -1, and substring throws.
										String DriverId = ReturnString.substring(1,Index);
										int Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String DriverName = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String Licence = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String LicRenDT = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String Policy = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String PolicyDT = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String Contact = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String Bank = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String State = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String Barred = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String Reason = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String Resign = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String LastBranch = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String VehicleNo = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String InTime = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String OutTime = ReturnString.substring(Index1+1,Index);
										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String INOUT = ReturnString.substring(Index1+1,Index);

										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String cwelfare = ReturnString.substring(Index1+1,Index);

										Index1 = Index;
										Index =  ReturnString.indexOf(',',Index1+1);
										String whort = ReturnString.substring(Index1+1,Index);

										Index1 = Index;
										Index =  ReturnString.indexOf('~',Index1+1);
										// SGMTM closes the first group: the nineteen
										// comma-terminated fields before it are followed by this
										// '~'-terminated one.
										String SGMTM = ReturnString.substring(Index1+1,Index);

									// Second group: three comma-terminated fields, then DrvImage,
									// which ends at '~' and so may itself contain commas, then
									// MinWelFare, which ends at the next '~'.
									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String DLCpy = ReturnString.substring(Index1+1,Index);

									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String DlDt = ReturnString.substring(Index1+1,Index);

									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String DrvCode = ReturnString.substring(Index1+1,Index);

									Index1 = Index;
									Index =  ReturnString.indexOf('~',Index1+1);
									String DrvImage = ReturnString.substring(Index1+1,Index);

									Index1 = Index;
									Index =  ReturnString.indexOf('~',Index1+1);
									String MinWelFare = ReturnString.substring(Index1+1,Index);




									// Only these fields go on the intent; cwelfare, whort, SGMTM
									// and MinWelFare reach only GlobalFunctions below.
									ReturnIntent.putExtra("DriverId",DriverId);
									ReturnIntent.putExtra("DriverName",DriverName);
									ReturnIntent.putExtra("Licence",Licence);
									ReturnIntent.putExtra("LicRenDT",LicRenDT);
									ReturnIntent.putExtra("Policy",Policy);
									ReturnIntent.putExtra("PolicyDT",PolicyDT);
									ReturnIntent.putExtra("Contact",Contact);
									ReturnIntent.putExtra("Bank",Bank);
									ReturnIntent.putExtra("State",State);
									ReturnIntent.putExtra("Barred",Barred);
									ReturnIntent.putExtra("Reason",Reason);
									ReturnIntent.putExtra("Resign",Resign);
									ReturnIntent.putExtra("LastBranch",LastBranch);
									ReturnIntent.putExtra("VehicleNo",VehicleNo);
									ReturnIntent.putExtra("InTime",InTime);
									ReturnIntent.putExtra("OutTime",OutTime);
									ReturnIntent.putExtra("INOUT",INOUT);
									ReturnIntent.putExtra("DLCopy",DLCpy);
									ReturnIntent.putExtra("DLDate",DlDt);
									ReturnIntent.putExtra("DrvCode",DrvCode);
									ReturnIntent.putExtra("DrvImage",DrvImage);


									// These values are stored on the application object, which
									// outlives this activity, and they are written before
									// setResult.
									GF.setDSPDriverId(DriverId);
									GF.setDSPDriverName(DriverName);
									GF.setDSPDriverContact(Contact);

									GF.setDSPDrvWelfare(cwelfare);
									GF.setDSPDrvShort(whort);
									GF.setDSPDrvBAR(Barred);
									GF.setDSPDrvRESIGN(Resign);
									GF.setDSPDrvSGMT(SGMTM);

									GF.setDSPDrvMinWelfare(MinWelFare);


									setResult(RESULT_OK, ReturnIntent);


								}
								catch(Exception E){};

									// Runs whether parsing succeeded or failed, so a malformed
									// reply still closes the screen.
									ConnectServer.this.finish();
									return;
								}
								else
								{
									txtMSG.setText(ReturnString.substring(1));
								}


							}
							else if(Actvt.equals("GETDRVOTP"))

							{
								// These actions hand over the raw payload unparsed; but for a
								// ledger's, taken out above, the caller recognises '#' replies.
								ReturnIntent.putExtra("DRVOTP",ReturnString);
								// setResult comes before finish so the caller receives the extras,
								// and return ends the callback at once.
								setResult(RESULT_OK, ReturnIntent);
								ConnectServer.this.finish();
								return;
							}

							else if(Actvt.equals("MAINLED"))
							{
								// For a ledger whose reply began with '#', this extra holds the
								// empty string set above.
								ReturnIntent.putExtra("LEDDTL",ReturnString);
								setResult(RESULT_OK, ReturnIntent);
								ConnectServer.this.finish();
								return;

							}
							else if(Actvt.equals("PERSLED"))
							{
								ReturnIntent.putExtra("PLEDDTL",ReturnString);
								setResult(RESULT_OK, ReturnIntent);
								ConnectServer.this.finish();
								return;

							}
							else if(Actvt.equals("SHRTLED"))
							{
								ReturnIntent.putExtra("SLEDDTL",ReturnString);
								setResult(RESULT_OK, ReturnIntent);
								ConnectServer.this.finish();
								return;

							}
							else if(Actvt.equals("WELFARELED"))
							{
								ReturnIntent.putExtra("WELFAREDTL",ReturnString);
								setResult(RESULT_OK, ReturnIntent);
								ConnectServer.this.finish();
								return;

							}
							else if(Actvt.equals("VEHDTL"))
							{

								// Unlike GETDRVDTL, this parse has no try block, so a reply
								// missing a delimiter throws from the callback.
								if(!(ReturnString.charAt(0)=='#'))
								{
									// Fourteen fields in order: thirteen end at a comma and the
									// last, ICDt, ends at '~'.
									int Index =  ReturnString.indexOf(',');
									String EngineNo = ReturnString.substring(1,Index);
									int Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String ChassisNo = ReturnString.substring(Index1+1,Index);
									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String VehNo = ReturnString.substring(Index1+1,Index);
									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String VehNo2 = ReturnString.substring(Index1+1,Index);
									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String Make = ReturnString.substring(Index1+1,Index);
									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String VehType = ReturnString.substring(Index1+1,Index);
									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String PageNo = ReturnString.substring(Index1+1,Index);

									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String Driver1 = ReturnString.substring(Index1+1,Index);
									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String DrvPh1 = ReturnString.substring(Index1+1,Index);
									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String Driver2 = ReturnString.substring(Index1+1,Index);
									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String DrvPh2 = ReturnString.substring(Index1+1,Index);

									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String LastIn = ReturnString.substring(Index1+1,Index);

									Index1 = Index;
									Index =  ReturnString.indexOf(',',Index1+1);
									String FCDt = ReturnString.substring(Index1+1,Index);

									Index1 = Index;
									Index =  ReturnString.indexOf('~',Index1+1);
									String ICDt = ReturnString.substring(Index1+1,Index);


									// Some extra keys differ in case from the local names
									// ("DrvPH1", "LastIN", "FCDT", "ICDT"), so the caller must
									// read these exact keys.
									ReturnIntent.putExtra("VehNo",VehNo);
									ReturnIntent.putExtra("Make",Make);
									ReturnIntent.putExtra("VehType",VehType);
									ReturnIntent.putExtra("EngineNo",EngineNo);
									ReturnIntent.putExtra("ChassisNo",ChassisNo);
									ReturnIntent.putExtra("PageNo",PageNo);
									ReturnIntent.putExtra("Driver1",Driver1);
									ReturnIntent.putExtra("DrvPH1",DrvPh1);
									ReturnIntent.putExtra("Driver2",Driver2);
									ReturnIntent.putExtra("DrvPH2",DrvPh2);
									ReturnIntent.putExtra("LastIN",LastIn);
									ReturnIntent.putExtra("FCDT",FCDt);
									ReturnIntent.putExtra("ICDT",ICDt);


									setResult(RESULT_OK, ReturnIntent);
									ConnectServer.this.finish();
									return;
								}
								else
								{
									txtMSG.setText(ReturnString.substring(1));
								}


							}
							else if(Actvt.equals("CHKDRV"))
							{


								if(!(ReturnString.charAt(0)=='#'))
								{
									// e.g. "X12,Ann~" gives DrvId "12" (from 1 to the comma at 3)
									// and DrvName "Ann" (from 4 to the '~' at 7).
									int Index =  ReturnString.indexOf(',');
									String DrvId = ReturnString.substring(1,Index);
									int Index1 = Index;
									Index =  ReturnString.indexOf('~',Index1+1);
									String DrvName = ReturnString.substring(Index1+1,Index);
									ReturnIntent.putExtra("DrvId",DrvId);
									ReturnIntent.putExtra("DrvName",DrvName);


									setResult(RESULT_OK, ReturnIntent);
									ConnectServer.this.finish();
									return;
								}
								else
								{
									txtMSG.setText(ReturnString.substring(1));
								}



							}
							else if(Actvt.equals("CHKEMP"))
							{


								if(!(ReturnString.charAt(0)=='#'))
								{
									// Same two-field layout as CHKDRV, returned under "EmpId" and
									// "EmpName".
									int Index =  ReturnString.indexOf(',');
									String EmpId = ReturnString.substring(1,Index);
									int Index1 = Index;
									Index =  ReturnString.indexOf('~',Index1+1);
									String EmpName = ReturnString.substring(Index1+1,Index);
									ReturnIntent.putExtra("EmpId",EmpId);
									ReturnIntent.putExtra("EmpName",EmpName);


									setResult(RESULT_OK, ReturnIntent);
									ConnectServer.this.finish();
									return;
								}
								else
								{
									txtMSG.setText(ReturnString.substring(1));
								}



							}
							else if(Actvt.equals("ADDUser"))
							{



								// Success here keeps the activity open and sets no result; the
								// reply without its first character is shown in a dialog instead.
								if(ReturnString.charAt(0)=='#')
								{
									txtMSG.setText(ReturnString.substring(1));
								}
								else
								{

									AlertDialog.Builder builder = new AlertDialog.Builder(ConnectServer.this);

									// setCancelable(false) means the dialog can't be dismissed
									// with back or an outside tap, only with OK, which then writes
									// the follow-up text into txtMSG.
									builder.setMessage(ReturnString.substring(1))
											.setCancelable(false)
											.setPositiveButton("OK", new DialogInterface.OnClickListener()
											{
												@Override
												public void onClick(DialogInterface dialog, int id) {
													dialog.cancel();
													txtMSG.setText("Created. Go Back ...");

												}
											});

									//Creating dialog box
									AlertDialog alert = builder.create();

									alert.show();
								}


							}
							else if(Actvt.equals("TotalUsers"))
							{



								if(ReturnString.charAt(0)=='#')
								{
									txtMSG.setText(ReturnString.substring(1));
								}
								else
								{

									AlertDialog.Builder builder = new AlertDialog.Builder(ConnectServer.this);

									// Same dialog flow as ADDUser, with the text after the first
									// character shown after the "Total Users : " prefix.
									builder.setMessage("Total Users : "+ReturnString.substring(1))
											.setCancelable(false)
											.setPositiveButton("OK", new DialogInterface.OnClickListener()
											{
												@Override
												public void onClick(DialogInterface dialog, int id) {
													dialog.cancel();
													txtMSG.setText("Created. Go Back ...");

												}
											});

									//Creating dialog box
									AlertDialog alert = builder.create();

									alert.show();

								}




							}
							else if(Actvt.equals("DRVPASSWD"))
							{
								if(ReturnString.charAt(0)=='#')
								{
									txtMSG.setText(ReturnString.substring(1));
								}
								else
								{

									AlertDialog.Builder builder = new AlertDialog.Builder(ConnectServer.this);

									// Same dialog flow again, with the text after the first
									// character shown after "Password : ".
									builder.setMessage("Password : "+ReturnString.substring(1))
											.setCancelable(false)
											.setPositiveButton("OK", new DialogInterface.OnClickListener()
											{
												@Override
												public void onClick(DialogInterface dialog, int id) {
													dialog.cancel();
													txtMSG.setText("Created. Go Back ...");

												}
											});

									//Creating dialog box
									AlertDialog alert = builder.create();

									alert.show();
								}
							}
							else if(Actvt.equals("VEHSTOCK"))
							{
								// VEHSTOCK and BRANCHPICK pass the cleaned reply through whole,
								// '#' errors included, under a key equal to the action name.
								ReturnIntent.putExtra("VEHSTOCK",ReturnString);
								setResult(RESULT_OK, ReturnIntent);
								ConnectServer.this.finish();
								return;
							}
							else if(Actvt.equals("BRANCHPICK"))
							{
								// An action code that matches none of the branches leaves the
								// callback without a result and with the screen open.
								ReturnIntent.putExtra("BRANCHPICK",ReturnString);
								setResult(RESULT_OK, ReturnIntent);
								ConnectServer.this.finish();
								return;
							}


						}

						// This handler does nothing, so a failure reported here neither shows a
						// message nor finishes the screen.
						@Override
						public void onExceptionOccured(Exception e) {
						}

					})
					.createRequet()
					.sendRequestText();


		} catch (Exception e) {
		}




	}
}
