/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens MyPages. onMessageReceived reads the title, text and sender fields from the data payload
 * or, when there is none, from the notification payload, and stores them in instance fields. It
 * then calls pushNotification, which reads Title and message back from those fields. A payload
 * missing an expected key is logged and dropped before any notification is built. onNewToken hands
 * each refreshed registration token to the application object.
 */
package com.obrera.digitalvrl.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MyPages;
import com.obrera.digitalvrl.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class FCMPushReceiverService extends FirebaseMessagingService {
    /**
     * Request code for the notification's PendingIntent; every notification uses this same value.
     */
    public static final int REQUEST_CODE = 0;
    public static final String KEY = "body";
    private static final String TAG = "FCMPushReceiverService";

    /**
     * Per-message fields that onMessageReceived fills and the next message overwrites;
     * pushNotification reads Title from here, so the two must run in that order.
     */
    public String SentBy;
    public String RecBy;
    public String Title;
    public String Emptp;

    GlobalFunctions GF;
    int cnt=0;


    double longitude = 0;
    double latitude= 0;
    String imgpath="";
    String phoneNumber="";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Logs the notification title when a notification part exists, otherwise the sender id
        // from getFrom.
        Log.e(TAG, "From: " + (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : remoteMessage.getFrom()));
        try{
            // A non-empty data map takes precedence over the notification part. Its values are
            // read by key, and toString on a missing key throws a NullPointerException that the
            // catch below handles.
            if (remoteMessage.getData().size() > 0) {
                Log.e(TAG, "Message Notification Body: " + remoteMessage.getData());
                Map<String,String> messageData = remoteMessage.getData();
                message = messageData.get("message").toString();
                Title =  messageData.get("title").toString();

                 // Apostrophes are stripped before the comparison, so a title sent as
                 // 'Communicator' with quotes also takes the second branch.
                 if(!Title.replace("'","").equals("Communicator")) {
                     SentBy = messageData.get("sentby").toString();
                     RecBy = messageData.get("recby").toString();
                     Emptp = "V";
                 }
                else
                 {
                     // Communicator messages carry an image path and the sender's mobile number
                     // instead of a recipient, and RecBy is set to a fixed value.
                     SentBy = messageData.get("sentby").toString();
                     imgpath=messageData.get("imgpath").toString();
                     RecBy = "1569";
                     Emptp = "V";
                     phoneNumber=messageData.get("frommobileno").toString();
                 }

            } else {
                // With no data payload the notification part is used; if that part is also absent,
                // getNotification returns null and the call throws into the catch below.
                message = remoteMessage.getNotification().getBody();
                Title = remoteMessage.getNotification().getTitle();
                SentBy = "1569";
                RecBy = "1569";
                Emptp = "V";
            }
        }catch (Exception e)
        {
            // Any missing key throws here; the exception is logged and the message is dropped.
            Log.e(TAG, "Invalid message payload", e);
            return;
        }
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Runs after the try block, which returns on failure, so SentBy has been assigned by this
        // message.
        SentBy= SentBy.replace("'","");
        // The notification is shown only while vrlchatvisible is 0.
        if(vrlchatvisible==0)
        {
            pushNotification(message);
        }
    }
    int vrlchatvisible=0;
    public String message;

    /**
     * Builds a high-priority notification from the given text and the Title field, and posts it.
     */
    public void pushNotification(String message) {
        //then we are creating intent and redirecting it to another activity if user clicks on notification
        Intent pushNotification = new Intent(this, MyPages.class);
        // NEW_TASK together with CLEAR_TASK makes MyPages the root of a fresh task and clears
        // whatever activities the app had open.
        pushNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        // The Form extra set to Notification marks the launch source for the opened activity.
        bundle.putString("Form","Notification");
        pushNotification.putExtras(bundle);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, REQUEST_CODE, pushNotification,
                PendingIntent.FLAG_ONE_SHOT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


         Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.digitalvrl);

        // The vibration pattern alternates off and on durations in milliseconds: wait 200, vibrate
        // 200, then zero-length steps. PRIORITY_MAX and the sound apply before Android O; from O
        // on, the channel importance governs.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notifyicon)
                .setVibrate(new long[] { 200, 200, 0, 0, 0 })
                .setContentTitle(Title.replace("'",""))
                .setLargeIcon(bitmap)
                .setContentText(message)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setSound(alarmSound)
                .setOngoing(false)
                .setContentIntent(resultPendingIntent);

         // From Lollipop on, the small icon set above is replaced by the app drawable.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setSmallIcon(R.drawable.digitalvrl);
        }
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel id is fixed, so every message shares one channel. Re-creating an
            // existing channel only updates its name and description, so the channel ends up named
            // after the latest message's title while its importance stays as first created.
            String channelName = Title.replace("'","");
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("AppNotifications", channelName, importance);
            mChannel.setDescription(message);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
            mBuilder.setChannelId("AppNotifications");
            mBuilder.setOngoing(false);
        }
        // A random id per notification keeps each new one from replacing those already shown; two
        // equal random ints would still replace each other.
        Random generator = new Random();
        int n = generator.nextInt();
        mNotificationManager.notify(n, mBuilder.build());

    }

    //Returns the current date and time as a formatted string
    private String getDateTime() {
        // HH gives 24-hour hours, so 6:05 pm formats as 18:05:00; the digits follow the device's
        // default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Requires the app's Application class to be GlobalFunctions; otherwise this cast throws
        // ClassCastException.
        GF = (GlobalFunctions) getApplicationContext();
        GF.setRegId(token);
        super.onNewToken(token);
    }
}
