/*
 * Polls a server for new chat messages on a background thread and republishes each new open
 * message as a local broadcast. CheckNewMessage stores the chat id, last seen message id, server
 * address and employee id, then starts a thread that sleeps SleepCount ms and calls NewChat in a
 * loop. NewChat posts a search request and, in its callback, parses a '~'/':'-delimited table,
 * beeping and broadcasting each qualifying row and moving NewMaxId to that row's LASTID so later
 * requests send the higher id. The public prcstop flag is shared by the caller, the loop and
 * NewChat: when true, the loop ends.
 */
package com.obrera.digitalvrl.HoLine.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CheckNewChatMessage {
    /**
     * Set true by a caller to end polling; NewChat also holds it true while building and sending a
     * request.
     */
    public boolean prcstop=false;
    String ReturnValue,strserverip,empid,strserverhttp,strurl;
    ProgressDialog progressDialog;
    Activity activity;
    /**
     * NewMaxId is sent as MAXID and advances with each broadcast row.
     */
    public Long Newchatid,NewMaxId;
    String progressMessage;
    /**
     * Delay in ms before each poll; 15000 normally, 0 after a stop.
     */
    long SleepCount=15000;
    NewChat newChat = new NewChat();
    /**
     * Action of the broadcast intent; BRDATA_KEY is the bundle key of its payload string.
     */
    public static final String BRINT_KEY = "CHAT_INTENT";
    public static final String BRDATA_KEY = "STRING_CHAT";

    public CheckNewChatMessage(Activity activity){ this.activity=activity;}

    public void CheckNewMessage(Long chatid, Long maxid,String serverip, String serverhttp, String empid,Activity activity, boolean prcstop){
        this.activity=activity;
        this.Newchatid=chatid;
        this.NewMaxId=maxid;
        this.strserverip=serverip;
        this.strserverhttp=serverhttp;
        this.empid=empid;
        this.prcstop=prcstop;
        // Every call starts a new thread running the same newChat instance, so all of them share
        // its stop flag, which is cleared here so that polling can start again after a stop.
        newChat.isStopped = false;
        Thread t1 = new Thread(newChat, "T1");
        t1.start();
    }

    class NewChat implements Runnable {
        private volatile boolean isStopped = false;
        public void run() {
            while (!isStopped) {
                // SleepCount stays 0 after this, so after a later restart the first poll runs
                // without waiting until a parsed response sets it back to 15000.
                if(prcstop){SleepCount=0;break;}
                try {
                    Thread.sleep(SleepCount);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }

                NewChat(activity);
            }
        }

        public void stop() {
            isStopped = true;
        }
    }



    public void NewChat(Context context){

        // Reaching here with prcstop already true, for example when a caller set it during the
        // sleep, takes the else branch and ends polling.
        if (!prcstop) {
            prcstop = true;
            try {
                String url = strserverhttp + strserverip + "/vrl/Accounts/MobileApp-Booking.aspx";
                progressMessage = "pl wait. loading details ....";


                Map<String, String> map = new HashMap<>();
                map.put("App", "Booking");
                map.put("CASE", "SEARCH_HOLINE_CHATDETAILS");
                map.put("CHATID", String.valueOf(Newchatid));
                map.put("MAXID", String.valueOf(NewMaxId));
                map.put("EMPID", empid);
                // A random value, so the parameters differ on every request.
                map.put("ABC", String.valueOf(Math.random()));       /// Parameter End ////
                WatchVolleyResponse.with(context).toUrl(url).withParams(map).setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void onServerRespondsWithSuccess(MResultText mResultText) {
                        String CHATTEXT = "";
                        ReturnValue = mResultText.getResponseText();

                        int i = 0;
                        // Text from "<!DOCTYPE" onward is cut off; a response that starts with it
                        // is kept whole, since only positions above 0 are cut.
                        int iposHTML = ReturnValue.indexOf("<!DOCTYPE");
                        if (iposHTML > 0) {
                            ReturnValue = ReturnValue.substring(0, iposHTML);
                        }

                        ReturnValue = ReturnValue.replace("\r\n\r\n", "");


                        String[] columns = {""};
                        int closedby = 0;
                        String entby = "";
                        String ownerdetails = "";
                        // A response starting with '#' carries no rows; only the 15 s delay is
                        // restored.
                        if (!ReturnValue.startsWith("#")) {

                            columns = new String[]{""};
                            i = 0;
                            try {
                                // Rows are separated by '~', fields by ':'; the first row holds the column names
                                while (ReturnValue.length() > 0) {

                                    // Each row, the last included, must end with '~'; otherwise
                                    // ipos is -1, substring throws, and the catch below skips the
                                    // delay reset.
                                    int ipos = ReturnValue.indexOf("~");
                                    String[] values = ReturnValue.substring(0, ipos).split(":");

                                    if (i == 0) {
                                        columns = values;
                                    } else {
                                        // Fields are found by header name, so column order may
                                        // vary; a missing column gives index -1 and throws into
                                        // the catch.
                                        closedby = Integer.valueOf(values[Arrays.asList(columns).indexOf("CLOSEDBY")].toString());
                                        CHATTEXT = values[Arrays.asList(columns).indexOf("CHATTEXT")].toString();
                                        ownerdetails = values[Arrays.asList(columns).indexOf("OWNER")].toString();
                                        entby = values[Arrays.asList(columns).indexOf("ENTBY")].toString();
                                        String entdate = values[Arrays.asList(columns).indexOf("ENTDATE")].toString();
                                        String LASTID = values[Arrays.asList(columns).indexOf("LASTID")].toString();
                                        String entname = values[Arrays.asList(columns).indexOf("ENTNAME")].toString();
                                        String branch = values[Arrays.asList(columns).indexOf("BRANCH")].toString();
                                        // Only rows with a non-empty ENTBY and CLOSEDBY of 0 beep
                                        // and broadcast; for example "0:hi:o:12:d:57:n:b" is sent
                                        // and sets NewMaxId to 57.
                                        if (entby.length() > 0 && closedby == 0) {
                                            ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_ALARM, 100);
                                            toneG.startTone(93, 200);

                                            // The payload rejoins the fields in a fixed order,
                                            // whatever the column order of the response was.
                                            String strrow = closedby + ":" + CHATTEXT + ":" + ownerdetails + ":" + entby + ":" + entdate + ":" + LASTID + ":" + entname + ":" + branch;
                                            String strtweb = strrow.replace("\n", "").replace("\0", "");
                                            Intent intent = new Intent(BRINT_KEY);
                                            Bundle bundle = new Bundle();
                                            bundle.putString(BRDATA_KEY, strtweb);
                                            intent.putExtras(bundle);
                                            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                                            // A non-numeric LASTID throws NumberFormatException,
                                            // and the remaining rows are skipped.
                                            NewMaxId = Long.valueOf(LASTID);
                                        }
                                    }
                                    // Drops the row and its '~', so the loop ends once every row
                                    // is consumed.
                                    ReturnValue = ReturnValue.substring(ipos + 1);
                                    i = i + 1;
                                }
                                SleepCount=15000;
                            } catch (Exception ex) {
                                String err = ex.getMessage().toString();
                                Log.e("MSG:", err);
                            }
                        } else {
                            SleepCount=15000;
                        }
                    }

                    @Override
                    public void preSendndRequestText() {

                    }

                    @Override
                    public void onExceptionOccured(Exception exception) {

                    }
                }).createRequet().sendRequestText();


            } catch (Exception ex) {
                Log.e("ERROR :", ex.getMessage().toString());
                // This toast is posted from the polling thread to the UI thread.
                GlobalFunctions.toastOnUiThread(activity, context, "" + ex.getMessage().toString());
            }
            // Cleared once the request is handed off or has failed, so the next loop pass polls
            // again.
            prcstop = false;
        }else{SleepCount=0;prcstop=true;newChat.stop();}
    }
}
