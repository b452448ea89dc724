/*
 * Polls a server for one vehicle's GPS reading on a background thread and rebroadcasts each parsed
 * reading inside the app through LocalBroadcastManager under BRINT_KEY and BRDATA_KEY. TrackGPS
 * stores the vehicle, employee and server settings, then starts the shared VehTrack runnable,
 * whose loop sleeps SleepCount milliseconds and calls VehTrack() on each pass. The success
 * callback of each request parses the "$"-delimited reply, broadcasts it, and sets the next sleep
 * interval and the beep state from the reported speed. Once strprcstp is true, the loop and the
 * callback zero SleepCount and stop the runnable.
 */
package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class VehicleGPS {
	public static final String BRINT_KEY = "DATA_INTENT"; // Name for your custom intent
	public static final String BRDATA_KEY = "STRING_DATA"; // Identifier for your message
	Context context; 
	/************************** VehTrack **************************/
	Boolean strprcstp;
	String stVehNo;
	String strEmpId;
	String strserverip;
	String strserverhttp;
	String strurl;
	/**
	 * Milliseconds the loop waits before each request; it starts at 1 so the first request goes
	 * out almost at once, and the response handler then sets it to 10000 while moving or 50000
	 * while stopped.
	 */
	long SleepCount = 1;
	/**************************************************************/
	boolean prc = true;
	/**************************************************************/
	ProgressDialog progressDialog;
	String progressMessage;
	String ReturnValue;
	/**************************************************************/
	int speedzero = 0;
	/**
	 * Set to 1 once the alert tone has played for a moving reading and back to 0 on a zero-speed
	 * reply, so the tone plays once each time the vehicle starts moving.
	 */
	int beep = 0;
	/**
	 * Each TrackGPS call starts another thread on this one instance, so a single stop() ends the
	 * loop in every one of them.
	 */
	VehTrack vehtrack = new VehTrack();
	/**************************************************************/
	Activity activity;
	public VehicleGPS(Activity activity)
	{
		this.activity=activity;
	}
	/**
	 * A strprcstp of true makes the new loop exit on its first check, before any request is sent.
	 */
	public void TrackGPS(String stVehNo,String strEmpId,Boolean strprcstp,String strserverip, String strserverhttp)
	{
		this.stVehNo=stVehNo;
		this.strEmpId=strEmpId;
		this.strprcstp=strprcstp;
		this.strserverip=strserverip;
		this.strserverhttp=strserverhttp;
		Thread thr1 = new Thread(vehtrack,"T1");
		thr1.start();
	}
	public void VehTrack () {
		if(!strprcstp) {
			try {
				// The URL is a plain concatenation of strserverhttp, strserverip and the fixed
				// path, so any separators must already be part of those values.
				strurl=strserverhttp+strserverip+"/vrl/Accounts/MobileApp-Job.aspx";
				Map<String, String> Params = new HashMap<String, String>();
				Params.put("App","JobShop");
				Params.put("CASE", "VEHICLEGPSPOSITION");
				Params.put("VEHNO",stVehNo);
				Params.put("USERID",strEmpId);
				// ABC gets a new random number on every call, so no two requests carry identical
				// parameters.
				Params.put("ABC", String.valueOf(Math.random()));
				WatchVolleyResponse
				.with(activity)
				.toUrl(strurl)
				.withParams(Params)
				.setCallBackText(new WatchVolleyResponse.ResponseText() {
					@Override
					public void onServerRespondsWithSuccess(MResultText resultText) {
						try {
							Double Lan=0.00;
							Double speed=0.000;
							// Checked again because the stop flag may have been set while the
							// request was in flight; if so, this branch shuts the loop down
							// instead.
							if(!strprcstp) {
								ReturnValue=resultText.getResponseText();
								// Everything from "<!DOCTYPE" on is cut off, but only when it
								// appears after the start (index > 0); a reply that begins with it
								// is left whole and then fails the "$" check.
								int strRIDK=ReturnValue.indexOf ("<!DOCTYPE");
								if (strRIDK > 0) {
									ReturnValue=ReturnValue.substring(0, strRIDK);
								}
								ReturnValue = ReturnValue.replace("\r\n\r\n", "");
								if ( ReturnValue.startsWith("$") ) {
									strRIDK=ReturnValue.indexOf("~");
									// Response is "$" + four "$"-separated fields + "~"; the last field is the speed
									String strGps=ReturnValue.substring(1,strRIDK);
									// Example: "$D$T$S$12.5~" gives strGps "D$T$S$12.5", which
									// splits into date "D", time "T", status "S" and speed "12.5".
									int fieldEnd=strGps.indexOf("$");
									String Gps_Date = strGps.substring(0, fieldEnd); strGps=strGps.substring(fieldEnd+1);
									fieldEnd=strGps.indexOf("$");
									String Gps_Time = strGps.substring(0, fieldEnd); strGps=strGps.substring(fieldEnd+1);
									fieldEnd=strGps.indexOf("$");
									String Gps_Status = strGps.substring(0, fieldEnd);
									String Gps_Speed = strGps.substring(fieldEnd+1);
									// A speed that is not numeric throws here; the empty catch
									// swallows it, so nothing is broadcast and SleepCount stays as
									// it was.
									speed= Double.valueOf((Gps_Speed.trim()).toString());
									if (speed!=0) {
		    							SleepCount =10000;
		    							if(beep==0) {
		    								ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
											toneG.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 400);
		    								beep=1;
		    							}
		    							speedzero=0;
		    			                // The broadcast payload is "date,time,status,speed", with
		    			                // newlines and NUL characters stripped on the next line.
		    			                ReturnValue=Gps_Date +","+Gps_Time +","+ Gps_Status +","+Gps_Speed ;
		    							String strData = ReturnValue.replace("\n", "").replace("\0", "");
										Intent intent = new Intent(BRINT_KEY);
										Bundle bundle = new Bundle();
										bundle.putString(BRDATA_KEY, strData);
										intent.putExtras(bundle);
										LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
									}
									else {
		    							speedzero=speedzero+1;
		    							
		    							// Only the first zero-speed reply of a run is sent, so
		    							// receivers get one stopped reading instead of repeats.
		    							if (speedzero==1) {
				    					    ReturnValue=Gps_Date +","+Gps_Time +","+ Gps_Status +","+Gps_Speed ;
				    						String strData = ReturnValue.replace("\n", "").replace("\0", "");
											Intent intent = new Intent(BRINT_KEY); //Send data along with the broadcast receiver so the receving activity can easily parse it out.
											Bundle bundle = new Bundle();
											bundle.putString(BRDATA_KEY, strData);
											intent.putExtras(bundle);
											LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

		    							}
		    							SleepCount =50000;
		    							beep=0;
		    						}
								}
							}
							else {
								SleepCount = 0;
								beep=0;
								prc=false;
								strprcstp=true;
								vehtrack.stop();
							}
						} catch (Exception e) { }
					}
					@Override
					public void preSendndRequestText() {}
					@Override
					public void onExceptionOccured(Exception exception) {}
				})
				.createRequet()
				.sendRequestText();
			}
			catch (Exception e) {
				// Only failures while building or sending the request reach this toast; failures
				// inside the callback are swallowed silently.
				GlobalFunctions.toastOnUiThread(activity, activity, String.valueOf(e.getMessage()));}
		}
		else {
			prc=false;
			SleepCount = 0;
			strprcstp=true;
			vehtrack.stop();
		}
	}
	class VehTrack implements Runnable {
		/**
		 * Volatile so that a stop() call made from another thread is seen by the running loop.
		 */
		private volatile boolean isStopped = false;
		@Override
		public void run() {
			while(!isStopped) {
				if (strprcstp) {
					SleepCount = 0 ;
					break;
				}
				// An interrupted sleep is only logged, and the request still goes out on this
				// pass.
				try {Thread.sleep(SleepCount);} catch (InterruptedException e) {e.printStackTrace();}
				VehTrack();
			}
		}
		public void stop() {
			isStopped = true;
		}
	}	
}
