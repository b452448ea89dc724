/*
 * Polls the local SQLite chat table on a background thread and broadcasts each new message for one
 * contact as a "~"-joined string, using LocalBroadcastManager with action BRINT_KEY and extra
 * BRDATA_KEY. CheckNewMessage stores the contact, the last seen ID and the server settings, then
 * starts a thread on the NewChat runnable, which sleeps SleepCount milliseconds and calls
 * NewChat(Context) in a loop. The prcstop flag is both a busy marker and a stop signal: NewChat
 * sets it while querying and clears it afterwards; finding it already set on entry stops the
 * runnable, and the loop exits when it sees it set. addchat separately writes a message, inserting
 * or updating the contact's master row in the same transaction.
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
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.SQLDBConnect;

public class CheckNewVRLChatMessage {

    public String NewContactName;
    /**
     * True while a poll is running or after a stop was requested.
     */
    public boolean prcstop=false;
    /**
     * The ID of the last broadcast row; each poll only reads rows above it once it is greater than
     * 0.
     */
    public Long NewMaxId;
    GlobalFunctions GF;

    /**
     * One runnable instance is reused: each CheckNewMessage call clears its stop flag and starts a
     * new thread on it.
     */
    NewChat newChat = new NewChat();
    /**
     * Delay between polls in milliseconds (15000 ms is 15 seconds); it is set to 0 when polling
     * stops.
     */
    long SleepCount = 15000;
    String strurl, ReturnValue,strserverip,strserverhttp,empid;
    ProgressDialog progressDialog;
    String progressMessage;
    Activity activity;
    SQLDBConnect ConnectDB;
    SQLiteDatabase db;

    /**
     * Receivers must register for this action and read the message text from BRDATA_KEY.
     */
    public static final String BRINT_KEY="VRL_CHAT";
    public static final String BRDATA_KEY="STRING_CHAT";


    /**
     * GF is not set here; CheckNewMessage and the poll methods set it.
     */
    public CheckNewVRLChatMessage(Activity act) {
        this.activity = act;
    }

    public void CheckNewMessage(String contactname, Long MaxId, String serverip, String serverhttp,String loginid,Activity act,boolean prcstopme) {
        this.activity = act;
        GF = (GlobalFunctions) activity.getApplicationContext();
        NewContactName = contactname;
        NewMaxId = MaxId;
        strserverip = serverip;
        strserverhttp = serverhttp;
        empid=loginid;
        // Passing true makes the new thread exit at its first check without polling.
        prcstop=prcstopme;
        newChat.isStopped = false;
        Thread thread = new Thread(newChat, "T1");
        thread.start();

    }

    public void NewChat(Context context)

    {
        // Finding the flag already set on entry is taken as a stop request and handled by the else
        // branch.
        if (prcstop==false) {
            prcstop = true;
            try {


                GF = GlobalFunctions.getInstance();
                SQLDBConnect ConnectDB = new SQLDBConnect(context);

                SQLiteDatabase db = ConnectDB.getWritableDatabase();
                db.beginTransaction();
                try {
                    String qryselect;
                    // With a known last ID, only later rows are read (e.g. NewMaxId 40 reads ID >
                    // 40); otherwise the query reads rows from the last five days plus rows with
                    // READON null. The contact name is bound, while NewMaxId is concatenated into
                    // the SQL.
                    if (NewMaxId>0) {
                        qryselect = "Select CNTNAME,MESSAGE,TRDATE,READON,SENT,RECEIVED,ID,READON,IMAGE,LOCAL From " + GF.getVRLChatTrans()
                                + " where CNTNAME = ? and ID > " + NewMaxId + " Order By TRDATE";

                    }
                    else
                    {
                        qryselect = "Select CNTNAME,MESSAGE,TRDATE,READON,SENT,RECEIVED,ID,READON,IMAGE,LOCAL From " + GF.getVRLChatTrans()
                                + " where CNTNAME = ? and (Trdate  >= date('now', '-5 day') or READON is null) Order By TRDATE";
                    }
                    Cursor curupdate = db.rawQuery(qryselect, new String[]{NewContactName});

                    if (curupdate.getCount() != 0) {
                        curupdate.moveToFirst();
                        do {

                            // Rows with SENT equal to "1" carry the employee name from GF as the
                            // first field; other rows carry the contact name.
                            if (curupdate.getString(curupdate.getColumnIndex("SENT")).equals("1")) {
                                // Field order is name, message, date, sent, received, ID, READON,
                                // image and LOCAL, joined by "~", which is the order receivers
                                // split on.
                                ReturnValue = GF.getEmpName() + "~" + curupdate.getString(curupdate.getColumnIndex("MESSAGE")) + "~" +
                                        curupdate.getString(curupdate.getColumnIndex("TRDATE")) + "~" +
                                        curupdate.getString(curupdate.getColumnIndex("SENT")) + "~" + curupdate.getString(curupdate.getColumnIndex("RECEIVED")) + "~" +
                                        curupdate.getLong(curupdate.getColumnIndex("ID")) + "~" + curupdate.getLong(curupdate.getColumnIndex("READON")) + "~" +
                                        curupdate.getString(curupdate.getColumnIndex("IMAGE")) + "~" + curupdate.getLong(curupdate.getColumnIndex("LOCAL"));
                            } else {
                                ReturnValue = curupdate.getString(curupdate.getColumnIndex("CNTNAME")) + "~" + curupdate.getString(curupdate.getColumnIndex("MESSAGE")) + "~" +
                                        curupdate.getString(curupdate.getColumnIndex("TRDATE")) + "~" +
                                        curupdate.getString(curupdate.getColumnIndex("SENT")) + "~" + curupdate.getString(curupdate.getColumnIndex("RECEIVED")) + "~" +
                                        curupdate.getLong(curupdate.getColumnIndex("ID")) + "~" + curupdate.getLong(curupdate.getColumnIndex("READON")) + "~" +
                                        curupdate.getString(curupdate.getColumnIndex("IMAGE")) + "~" + curupdate.getLong(curupdate.getColumnIndex("LOCAL"));
                            }
                            // Removes newlines and NUL characters from the whole string, so a
                            // multi-line message arrives as one line.
                            String chatText = ReturnValue.replace("\n", "");
                            chatText = chatText.replace("\0", "");

                            // Rows come in TRDATE order, so after the loop NewMaxId holds the ID
                            // of the last row in that order.
                            NewMaxId = curupdate.getLong(curupdate.getColumnIndex("ID"));

                            Intent intent = new Intent(BRINT_KEY);
                            Bundle data = new Bundle();
                            data.putString(BRDATA_KEY, chatText);
                            intent.putExtras(data);
                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                            // Any row found resets the poll delay to 15 seconds.
                            SleepCount = 15000;
                        }
                        while (curupdate.moveToNext());


                    }
                    curupdate.close();

                    db.setTransactionSuccessful();

                }

                catch (SQLiteException e) {
                    // This toast is posted from the polling thread to the UI thread.
                    GlobalFunctions.toastOnUiThread(activity, context, e.getMessage());
                }
                finally {
                    // Ending the transaction in finally closes it even when the query fails;
                    // close() then releases the handle.
                    db.endTransaction();
                }
                db.close();
            }
            catch (SQLiteException e)
            {
                GlobalFunctions.toastOnUiThread(activity, context, e.getMessage());
            }
            // Clears the busy flag so the next loop pass can poll again.
            prcstop=false;
        }
        else
        {
            // Stop path: the flag stays true so the run loop breaks, and the runnable's own stop
            // flag is set as well.
            SleepCount = 0;
            prcstop = true;
            newChat.stop();
        }
    }

    class NewChat implements Runnable {

        /**
         * volatile so a stop() call from another thread is seen by the loop.
         */
        private volatile boolean isStopped = false;

        @Override
        public void run() {

            // Order per pass is check the flag, sleep, poll, so the first poll comes only after
            // one full SleepCount delay.
            while (isStopped !=true) {

                if (prcstop) {
                    SleepCount = 0;
                    break;
                }

                try {
                    // An interrupt is only printed; the loop goes on to poll and does not end.
                    Thread.sleep(SleepCount);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                NewChat(activity);
            }

        }

        /**
         * Takes effect only after the current sleep and poll finish.
         */
        public void stop() {
            isStopped = true;
        }

    }

    /**
     * Adds the contact's master row if it has none, otherwise updates it, then stores the message;
     * type 1 is stored as text, and any other type puts message in the IMAGE column with MESSAGE
     * set to '^' and LOCAL set to 1.
     */
    public void addchat(Context context, String Contactname, String mobileno, String message, String sentdate, int sent, int received, int type, int localtrn) {

        try {

            GF = GlobalFunctions.getInstance();

            SQLDBConnect ConnectDB = new SQLDBConnect(context);
            db = ConnectDB.getWritableDatabase();
            db.beginTransaction();

            String seldata = "Select Count(CNTNAME) as TOTNAME From " + GF.getVRLChatMaster() + " where CNTNAME=?";
            Cursor curseldata = db.rawQuery(seldata, new String[]{Contactname});

            int production = curseldata.getColumnIndex("TOTNAME");

            // A COUNT query always returns exactly one row, so moveToFirst lands on it.
            curseldata.moveToFirst();
            if (curseldata.getInt(production) == 0) {


                String qryselect = "Insert into " + GF.getVRLChatMaster() + "( CNTNAME, " +
                        " MOBILENO, " +
                        " EMPID, " +
                        " NEW, " +
                        " LASTDATE) values(" +
                        "?," +
                        "?," +
                        "0,0,datetime('now','localtime'))";
                db.execSQL(qryselect, new Object[]{Contactname, mobileno});

            } else {
                String qryupdate = "Update " + GF.getVRLChatMaster() + " set EMPID =?, NEW = 0," +
                        "LASTDATE = datetime('now','localtime') " +
                        "where CNTNAME=?";
                // sentdate is the first bound value, so it is written into EMPID; Contactname
                // selects the row.
                db.execSQL(qryupdate, new Object[]{sentdate, Contactname});
            }
            if (type == 1) {
                // sent and received are concatenated into the SQL as integers, while Contactname
                // and message are bound.
                String qryinsert = "Insert into " + GF.getVRLChatTrans() + "(CNTNAME," +
                        "MESSAGE," +
                        "SENT," +
                        "RECEIVED," +
                        "TRDATE," +
                        "LOCAL) values(" +
                        "?," +
                        "?," +
                        "" + sent + "," +
                        "" + received + "," +
                        "datetime('now','localtime')," +
                        "0)";
                db.execSQL(qryinsert, new Object[]{Contactname, message});
            } else {
                String qryinsert = "Insert into " + GF.getVRLChatTrans() + "(CNTNAME," +
                        "MESSAGE," +
                        "IMAGE," +
                        "SENT," +
                        "RECEIVED," +
                        "TRDATE," +
                        "LOCAL) values(" +
                        "?," +
                        "'^'," +
                        "?," +
                        "" + sent + "," +
                        "" + received + "," +
                        "datetime('now','localtime')," +
                        "1)";
                db.execSQL(qryinsert, new Object[]{Contactname, message});
            }
            db.setTransactionSuccessful();

        } catch (SQLiteException e) {
            // Reports the failure through a toast shown with the stored activity and through the
            // log tag "ERR".
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("ERR", e.getMessage().toString());
        }
        finally {
            // Without setTransactionSuccessful having run, ending the transaction rolls back every
            // write made in it.
            db.endTransaction();
        }
    }


}
