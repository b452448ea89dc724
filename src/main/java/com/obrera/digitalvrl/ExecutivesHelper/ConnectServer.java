/*
 * Runs one HTTP request to a URL chosen by the launching screen and hands the trimmed reply back
 * or shows it in a dialog. The caller supplies the URL and an action name as intent extras. When
 * the request succeeds, the action name picks a branch. Most branches copy the text into the
 * launching intent under a fixed key, set it as the result and close the screen. The "changepass"
 * and "CRUSER" actions show the text in a dialog instead and leave the screen open. Failures and
 * unknown action names change nothing.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrera.digitalvrl.GlobalFunctions;
import com.obrera.digitalvrl.MyPages;
import com.obrera.digitalvrl.R;
import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

public class ConnectServer extends Activity {
    TextView resultmsg;
    Intent ReturnIntent;
    /**
     * Never changed, so every setResult call passes 0, which equals Activity.RESULT_CANCELED;
     * callers can only tell replies apart by the extras they read.
     */
    int resultCode = 0;
    GlobalFunctions GF ;
    String ProcessType;
    String UID;
    String urlmsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exe_connectserver);
        // Makes the window span the full width but only be as tall as its content, so it sits over
        // the previous screen like a dialog.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // This cast only works if the app's Application class is GlobalFunctions; any other
        // Application subclass throws ClassCastException here.
        GF = (GlobalFunctions) getApplicationContext();
        // The launching intent is reused as the result intent, so the returned data still carries
        // the URLD, ACT and UID extras next to the reply key.
        ReturnIntent = getIntent();

        // The launching intent must carry extras; getExtras returns null when none were put, and
        // the reads below would then fail.
        Bundle extras = getIntent().getExtras();
        urlmsg = extras.getString("URLD");
        // The value is compared case-insensitively below, so "login" and "LOGIN" take the same
        // branch.
        ProcessType = extras.getString("ACT");
        UID = extras.getString("UID");

        // random value keeps the request from being served from cache
        Map<String, String> MaPA = new HashMap<String, String>();
        MaPA.put("ABC", String.valueOf(Math.random()));

        // The request is built and sent from onCreate, so each time the activity is created again,
        // such as after a rotation, the same request goes out again.
        com.obrera.digitalvrl.httpresp.WatchVolleyResponse.with(this).toUrl(urlmsg).withParams(MaPA)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {
                        String ResultMsg = "";
                        // Every blank-line pair is removed, not only a leading one, so
                        // "A\r\n\r\nB" becomes "AB", while a single "\r\n" is kept.
                        ResultMsg = result.getResponseText().replace("\r\n\r\n", "");
                        // Only the first matching name runs. A name matching no branch leaves the
                        // screen open with no result set.
                        if (ProcessType.equalsIgnoreCase("LOGIN")) {
                            // The server appends an HTML page after the useful text. Only the part
                            // before "<!DOCTYPE" is kept, so "Entered<!DOCTYPE html>..." becomes
                            // "Entered". A reply without the marker (a '#' network error) is kept
                            // whole.
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            ReturnIntent.putExtra("LOGIN",ResultMsg);
                            // setResult must come before finish so the caller's onActivityResult
                            // receives this intent.
                            setResult(resultCode,ReturnIntent);
                            finish();
                        } else if (ProcessType.equalsIgnoreCase("CUSTOUT")) {
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            // This is the one branch whose extra key differs from its action name,
                            // so callers read "OUTSTANDING" for the "CUSTOUT" action.
                            ReturnIntent.putExtra("OUTSTANDING",ResultMsg);
                            setResult(resultCode,ReturnIntent);
                            finish();
                        } else if (ProcessType.equalsIgnoreCase("FINDCUST")) {
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            ReturnIntent.putExtra("FINDCUST",ResultMsg);
                            setResult(resultCode,ReturnIntent);
                            finish();
                        }else if (ProcessType.equalsIgnoreCase("changepass")) {
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            // Unlike the result-returning branches, this one neither sets a result
                            // nor finishes. The trimmed text is only shown to the user.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(ConnectServer.this);
                            builder1.setMessage(ResultMsg);
                            // Because the dialog cannot be cancelled, tapping OK is the only way
                            // past it.
                            builder1.setCancelable(false);
                            builder1.setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Opens MyPages on top of this activity without
                                            // finishing it, so this screen stays on the back stack
                                            // beneath MyPages.
                                            Intent intent = new Intent(ConnectServer.this, MyPages.class);
                                            startActivity(intent);
                                        }
                                    });

                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }else if (ProcessType.equalsIgnoreCase("CRUSER")) {
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            String msg = "";

                            // Exact, case-sensitive match after trimming. For example "Entered"
                            // shows "User Created.", while "entered" or "Entered " is shown as the
                            // server sent it.
                            if (ResultMsg.equals("Entered")) {
                                msg = "User Created.";
                            } else {
                                msg=ResultMsg;
                            }
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ConnectServer.this);
                            alertDialogBuilder.setMessage(msg)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            // resultmsg is never bound to a view in this class.
                                            // The guard keeps the OK tap from throwing when the
                                            // field is still null.
                                            if (resultmsg != null) {
                                                resultmsg.setText("Process Completed ...");
                                            }
                                        }
                                    });
                            alertDialogBuilder.setCancelable(false);
                            // The builder's show() creates and displays the dialog in one call.
                            // The activity stays open afterwards with no result set.
                            alertDialogBuilder.show();
                        }
                        else if (ProcessType.equalsIgnoreCase("UPDATECUST")) {
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            ReturnIntent.putExtra("UPDATECUST",ResultMsg);
                            setResult(resultCode,ReturnIntent);
                            finish();
                        }
                        else if (ProcessType.equalsIgnoreCase("BILLDETAILS")) {
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            ReturnIntent.putExtra("BILLDETAILS",ResultMsg);
                            setResult(resultCode,ReturnIntent);
                            finish();
                        }
                        else if (ProcessType.equalsIgnoreCase("CHKEMP")) {
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            ReturnIntent.putExtra("CHKEMP",ResultMsg);
                            setResult(resultCode,ReturnIntent);
                            finish();
                        }
                        else if (ProcessType.equalsIgnoreCase("ADDUser")){
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            ReturnIntent.putExtra("ADDUser",ResultMsg);
                            setResult(resultCode,ReturnIntent);
                            finish();
                        }
                        else if (ProcessType.equalsIgnoreCase("TotalUsers")){
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            ReturnIntent.putExtra("TotalUsers",ResultMsg);
                            setResult(resultCode,ReturnIntent);
                            finish();
                        }
                        else if (ProcessType.equalsIgnoreCase("UPDATESUBDATE")){
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            ReturnIntent.putExtra("UPDATESUBDATE",ResultMsg);
                            setResult(resultCode,ReturnIntent);
                            finish();
                        }
                        else if (ProcessType.equalsIgnoreCase("FINDGC")){
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            ReturnIntent.putExtra("FINDGC",ResultMsg);
                            setResult(resultCode,ReturnIntent);
                            finish();
                        }
                        else if (ProcessType.equalsIgnoreCase("TRACKGC")){
                            int posofTable = ResultMsg.indexOf("<!DOCTYPE");
                            if (posofTable >= 0) ResultMsg = ResultMsg.substring(0, posofTable);
                            ReturnIntent.putExtra("TRACKGC",ResultMsg);
                            setResult(resultCode,ReturnIntent);
                            finish();
                        }
                    }

                    // Runs before the request goes out. It is empty, so nothing is shown while the
                    // request is in flight.
                    @Override
                    public void preSendndRequestText() {

                    }

                    // Left empty, so if the request fails the screen stays open with no result and
                    // no message. The caller gets nothing until the user leaves the screen.
                    @Override
                    public void onExceptionOccured(Exception e) {

                    }
                }).createRequet().sendRequestText();
    }
}
