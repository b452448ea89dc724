/*
 * Polls the local chat-master table on a background thread and sends each row whose ID is above
 * the last one seen to the hosting activity as a local broadcast. CheckNewSummary records the
 * starting ID and starts a NewSummary runnable. Its loop sleeps, then calls the NewSummary method,
 * which queries the table, broadcasts one "~"-joined record per row and advances NewSummaryMaxId.
 * The public prcstop flag is shared with the activity, and setting it true ends the loop.
 */
package com.obrera.digitalvrl.AllVRLChat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.SQLDBConnect;

public class CheckTotalSummary  {
        /**
         * Broadcast action; VRLChat registers its receiver for exactly this action.
         */
        public static final String BRINT_KEY = "VRL_SUMMARY";
        public static final String BRDATA_KEY = "STRING_CHAT";
        public String NewContactName;
        public Long NewSummaryMaxId;
        String ReturnValue;
        ProgressDialog progressDialog;
        String progressMessage;
        String empid;
        String strurl;
        String strserverip;
        String strserverhttp;
        SQLiteDatabase db;
        GlobalFunctions GF;
        /**
         * Set true by callers to end polling. NewSummary also holds it true while one query runs
         * and clears it afterwards.
         */
        public boolean prcstop = false;
        Activity activity;
        NewSummary newSummary = new NewSummary();
        public CheckTotalSummary(Activity context){
           activity = context;
        }

    /**
     * NewMaxid is the highest ID the caller already shows. Passing sts = true makes the new thread
     * leave its loop before its first poll.
     */
    public void CheckNewSummary(Long NewMaxid,Activity Ctx, boolean sts){
       GF = (GlobalFunctions) Ctx.getApplicationContext();
       this.NewSummaryMaxId = NewMaxid;
       this.prcstop = sts;
       // A fresh runnable is made on each call, and newSummary.stop() later reaches only this
       // latest one.
       newSummary = new NewSummary();
       Thread t = new Thread(newSummary, "T2");
       t.start();

    }
    long SleepCount = 1000 * 15;
    /**
     * Runs one poll. NewSummaryMaxId must not be null, because the comparison below unboxes it.
     */
    public void NewSummary(Context c){
        if(! prcstop){
            prcstop = true;
            try {
                GF = GlobalFunctions.getInstance();
                SQLDBConnect objDbCon = new SQLDBConnect(c);
                db = objDbCon.getWritableDatabase();
                db.beginTransaction();
                try {
                    String query;
                    // Example: with NewSummaryMaxId 12 and rows with IDs 13 and 15, only those two
                    // are broadcast, and the next poll asks for ID > 15. A value of 0 or less
                    // selects the whole table.
                    if(NewSummaryMaxId > 0){
                        query = "Select CNTNAME,MOBILENO,NEW,ID,EMPID From " + GF.getVRLChatMaster() + " where ID > " + NewSummaryMaxId + " Order By CNTNAME";
                    }else{
                        query = "Select CNTNAME,MOBILENO,NEW,ID,EMPID From " + GF.getVRLChatMaster() + " Order By CNTNAME" ;
                    }
                    Cursor crs = db.rawQuery(query,null);
                    if(crs.getCount() != 0) {
                        crs.moveToFirst();
                        do {
                            // Record layout is name~mobile~new~id~empid. The receiver splits it on
                            // "~", so these five fields must stay in this order.
                            ReturnValue =   crs.getString(crs.getColumnIndex("CNTNAME")) + "~" +
                                            crs.getString(crs.getColumnIndex("MOBILENO")) + "~" +
                                            crs.getString(crs.getColumnIndex("NEW")) + "~" +
                                            crs.getLong(crs.getColumnIndex("ID")) + "~" +
                                            crs.getString(crs.getColumnIndex("EMPID"));
                            String chatData = ReturnValue.replace("\n", "");
                            chatData = chatData.replace("\0", "");
                            Intent intent = new Intent(BRINT_KEY);
                            Bundle bundle = new Bundle();
                            bundle.putString(BRDATA_KEY, chatData);
                            intent.putExtras(bundle);
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                            // Keeps the largest ID sent, so the next poll starts after every
                            // row broadcast.
                            NewSummaryMaxId = Math.max(NewSummaryMaxId, crs.getLong(crs.getColumnIndex("ID")));
                        } while (crs.moveToNext());
                        SleepCount = 1000 * 15;
                    }
                    crs.close();
                    // The read transaction is marked successful only when the query finished
                    // without SQLiteException; otherwise endTransaction rolls it back.
                    db.setTransactionSuccessful();
                }  catch(SQLiteException e){
                    GlobalFunctions.toastOnUiThread(activity, c, e.getMessage());
                }finally {
                    db.endTransaction();
                }
                db.close();
            }catch(SQLiteException e){
                GlobalFunctions.toastOnUiThread(activity, c, e.getMessage());
            }
            prcstop = false;
        }  else{
            SleepCount = 0;
            prcstop = true;
            newSummary.stop();
        }

    }

    /**
     * Worker loop that polls until stop() is called or prcstop is found true at the top of an
     * iteration. Inside it, NewSummary(activity) calls the outer method, not this class.
     */
    class NewSummary implements Runnable {
        private volatile  boolean isStopped = false;

        @Override
        public void run() {
            while (! isStopped){
                    if(prcstop){
                        SleepCount = 0;
                        break;
                    }
                    try {
                        // The first poll happens only after a full sleep, so it comes 15 seconds
                        // after start.
                        Thread.sleep(SleepCount);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Each poll runs on this worker thread, so the Toasts in NewSummary are posted
                    // to the main thread.
                    NewSummary(activity);
            }
        }

        /**
         * Ends the loop at its next condition check; a sleep already under way is not cut short.
         */
        public void stop(){
            isStopped = true;
        }
    }

}
