/*
 * Looks up vehicles in the local SQLite vehicle table by the end of their number and passes the
 * result to the rest of the app through a local broadcast, or through a toast or alert.
 * FetchVehicleList searches all vehicles with getVehNo, and FetchBusList searches only VehType
 * 'BUS' rows with getBusVehNo; both run as AsyncTasks that share the OneVehNo, strVehicles and db
 * fields. The background step sets OneVehNo to a "#"-prefixed error, to the single matching
 * number, or to "Veh Found." with strVehicles filled with every match. The UI step hides the
 * keyboard, then toasts errors, broadcasts the list or the number under VEHINT_KEY and
 * VEHDATA_KEY, or shows an alert.
 */
package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class VehicleList {
	public static final String VEHINT_KEY = "VEH_DATA_INTENT"; // Name for your custom intent
	public static final String VEHDATA_KEY = "VEH_DATA"; // Identifier for your message
	/**
	 * Holds "VEHNO$VEHID~" entries; multi-match lookups append to it, and this class never resets
	 * it between lookups on the same instance.
	 */
	String strVehicles="";
	/**
	 * Result of the latest lookup; a leading "#" marks an error message meant to be shown as a
	 * toast.
	 */
	String OneVehNo;
	Activity activity;
	ProgressDialog progressDialog;
	String progressMessage;
	SQLiteDatabase db;
	GlobalFunctions GF; 
	public VehicleList(Activity activity)
	{
		this.activity=activity;
		GF = new GlobalFunctions();
	}
    /**
     * An empty vehicle number starts no task at all; a null one throws on equals.
     */
    public void FetchVehicleList(String XVehNo,String XprogressMessage) {
    	if (!XVehNo.equals(""))
		{
    		progressMessage=XprogressMessage;
    		new getVehNo().execute(XVehNo);
		}
    }
    public void FetchBusList(String XVehNo,String XprogressMessage) {
    	if (!XVehNo.equals(""))
		{
    		progressMessage=XprogressMessage;
    		new getBusVehNo().execute(XVehNo);
		}
    }
    /**
     * Runs the bus-only lookup off the UI thread; its result is read from the shared fields in
     * onPostExecute.
     */
    private class getBusVehNo extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... param) {
			OneVehNo="";
			try {
    			SQLDBConnect GDBHelper = new SQLDBConnect(activity);
			    db = GDBHelper.getWritableDatabase(); 
			    db.beginTransaction();
			    try {
					// LIKE "%"+input matches numbers that end with the input, so "1234" matches
					// "AB1234"; the aggregate always yields one row, carrying the match count and
					// the largest matching number.
					Cursor cur = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() +" where VehNo Like (?) and VehType = 'BUS'", new String[]{"%"+param[0]});
				    if (cur.getCount() != 0) {
				    	Integer ii = cur.getColumnIndex("TOTVehs");
				    	cur.moveToFirst();
				    	Integer TotalVeh = cur.getInt(ii);
				    	if (TotalVeh==0) {
				    		OneVehNo="#Check Vehicle No / Download Vehicles Once again...";
				    	}
				    	else if (TotalVeh==1) {
					    	// With exactly one match, Max(VehNo) is that vehicle's number.
					    	ii = cur.getColumnIndex("VehNo");
					    	OneVehNo = cur.getString(ii);
				    	}
				    	else {
				    		OneVehNo="Veh Found.";
				    		// The list query uses the same VehType filter as the count, so it
				    		// returns only buses.
				    		Cursor cur1 = db.rawQuery("Select VEHNO,VEHID From " + GF.getVehicleTable() +" where VEHNO Like (?) and VehType = 'BUS'", new String[]{"%"+param[0]});
							if (cur1.getCount() != 0) {
		    					cur1.moveToFirst();
			    				do
			    				{
		    						// Example: matches (AB12, 5) and (CD12, 9) build
		    						// "AB12$5~CD12$9~".
		    						strVehicles=strVehicles+cur1.getString(cur1.getColumnIndex("VEHNO"))+"$"+cur1.getString(cur1.getColumnIndex("VEHID"))+ "~"; 
			    				} while (cur1.moveToNext());
							}
							cur1.close();
				
				    	}
				        
		              }
				    cur.close();
				    // Commits only when no SQLiteException was thrown above; on an error,
				    // endTransaction rolls it back and the message goes into OneVehNo.
				    db.setTransactionSuccessful();
			    }
	    		catch (SQLiteException ex) {
		        	OneVehNo="#"+ex.getMessage().toString();
		        }
				finally {
					db.endTransaction();
				}
				db.close();
				GDBHelper.close();
			
				} catch (SQLiteException e) { 
					OneVehNo = "#" + e.getMessage();
				}	
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Hides the soft keyboard of whichever view has focus before any result is shown.
			View view = activity.getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			if ( OneVehNo.startsWith("#") == true ) {
				Toast.makeText(activity, OneVehNo.toString(), Toast.LENGTH_LONG).show();
			}
			else {
				// An empty or very short OneVehNo, as when the count query returned no row, shows
				// the "No Vehicle Available" alert instead of broadcasting.
				if (OneVehNo.length()>2) {
					String strItem="";
					// With several matches the list text is sent; otherwise strVehicles is nearly
					// empty and the single vehicle number is sent instead.
					if (strVehicles.trim().length()>5){
						strItem = strVehicles.toString();
						}
					else{
						strItem = OneVehNo.toString();
						}	 
					strItem =strItem.replace("\n", "").replace("\0", "");
	               	Intent intent = new Intent(VEHINT_KEY); //Send data along with the broadcast receiver so the receving activity can easily parse it out.
			    	Bundle bundle = new Bundle();
			    	bundle.putString(VEHDATA_KEY, strItem);
			    	intent.putExtras(bundle);
	               	LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
					}
				else {
					AlertDialogManager alert = new AlertDialogManager();
					alert.showAlertDialog(activity, "Info","No Vehicle Available on this no", true);
					}
			}
		}
	}
    /**
     * Same flow as getBusVehNo, but the queries have no VehType filter, so vehicles of any type
     * match.
     */
    private class getVehNo extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... param) {
			OneVehNo="";
			try {
    			SQLDBConnect GDBHelper = new SQLDBConnect(activity);
			    db = GDBHelper.getWritableDatabase();
			    db.beginTransaction(); 
			    try
			    {
					// Counts the numbers that end with the input and gets the largest one, used
					// directly when the count is 1.
					Cursor cur = db.rawQuery("Select Count(VehId) as TOTVehs,Max(VehNo) as VehNo From " + GF.getVehicleTable() +" where VehNo Like (?)", new String[]{"%"+param[0]});
				    if (cur.getCount() != 0) {
				    	Integer ii = cur.getColumnIndex("TOTVehs");
				    	cur.moveToFirst();
				    	Integer TotalVeh = cur.getInt(ii);
				    	if (TotalVeh==0) {
				    		OneVehNo="#Check Vehicle No / Download Vehicles Once again...";
				    	}
				    	else if (TotalVeh==1) {
					    	ii = cur.getColumnIndex("VehNo");
					    	OneVehNo = cur.getString(ii);
				    	}
				    	else {
				    		OneVehNo="Veh Found.";
				    		// The full list is read only when more than one vehicle matched the
				    		// count query above.
				    		Cursor cur1 = db.rawQuery("Select VEHNO,VEHID From " + GF.getVehicleTable() +" where VEHNO Like (?)", new String[]{"%"+param[0]});
							if (cur1.getCount() != 0) {
		    					cur1.moveToFirst();
			    				do
			    				{
		    						strVehicles=strVehicles+cur1.getString(cur1.getColumnIndex("VEHNO"))+"$"+cur1.getString(cur1.getColumnIndex("VEHID"))+ "~"; 
			    				} while (cur1.moveToNext());
							}
							cur1.close();
				    	}
				        
		              }
				    cur.close();
					// Reached only when no SQLiteException occurred, so the finally block's
					// endTransaction commits instead of rolling back.
					db.setTransactionSuccessful();
			    }
		    	catch (SQLiteException ex) {
		    		OneVehNo="#"+ex.getMessage().toString();
		        }
		    	finally {
					db.endTransaction();
				}
				db.close();			
			} catch (SQLiteException e) { 
					OneVehNo = "#" + e.getMessage();
				}	
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			View view = activity.getCurrentFocus();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			if ( OneVehNo.startsWith("#") == true ) {
				Toast.makeText(activity, OneVehNo.toString(), Toast.LENGTH_LONG).show();
			}
			else {
				if (OneVehNo.length()>2) {
					String strItem="";
					if (strVehicles.trim().length()>5){
						strItem = strVehicles.toString();
						}
					else{
						strItem = OneVehNo.toString();
						}	 
					strItem =strItem.replace("\n", "").replace("\0", "");
	               	Intent intent = new Intent(VEHINT_KEY); //Send data along with the broadcast receiver so the receving activity can easily parse it out.
			    	Bundle bundle = new Bundle();
			    	bundle.putString(VEHDATA_KEY, strItem);
			    	intent.putExtras(bundle);
	               	LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
					}
				else {
					AlertDialogManager alert = new AlertDialogManager();
					alert.showAlertDialog(activity, "Info","No Vehicle Available on this no", true);
					}
			}
		}
	}
}
