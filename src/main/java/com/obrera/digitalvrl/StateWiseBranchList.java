package com.obrera.digitalvrl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obrera.digitalvrl.httpresp.MResultText;
import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the branches (cities) of a state and hands the reply to the screen as a
 * local broadcast "BRANCH_DATA_INTENT" whose extra "BRANCH_DATA" holds the comma-separated list.
 */
public class StateWiseBranchList {
    public static final String BRANCH_DATA_INTENT = "BRANCH_DATA_INTENT";
    public static final String BRANCH_DATA = "BRANCH_DATA";

    private final Activity activity;
    ProgressDialog progressDialog;

    public StateWiseBranchList(Activity activity) {
        this.activity = activity;
    }

    /**
     * url is the full address of the request, and progressMessage is what the progress dialog
     * shows while the request runs.
     */
    public void GetBranchList(String url, String app, String caseName, String state, String imeiNo,
                              final String progressMessage) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", app);
        params.put("CASE", caseName);
        params.put("STATE", state);
        params.put("IMEINO", imeiNo);
        // A fresh random value on every call, so no two requests carry the same parameters.
        params.put("ABC", String.valueOf(Math.random()));
        WatchVolleyResponse.with(activity).toUrl(url).withParams(params)
                .setCallBackText(new WatchVolleyResponse.ResponseText() {
                    @Override
                    public void preSendndRequestText() {
                        // A new dialog is created for each request and stored in the field that
                        // the success callback dismisses.
                        progressDialog = new ProgressDialog(activity);
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setIcon(R.drawable.digitalvrl);
                        progressDialog.setTitle(R.string.app_name);
                        progressDialog.setMessage(progressMessage);
                        progressDialog.show();
                    }

                    @Override
                    public void onServerRespondsWithSuccess(MResultText result) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        String reply = result.getResponseText();
                        // Everything from "<!DOCTYPE" on is dropped. For example,
                        // "PUNE,NASIK\r\n\r\n<!DOCTYPE html>..." becomes "PUNE,NASIK". A reply
                        // that begins with the marker or lacks it is kept whole.
                        int cut = reply.indexOf("<!DOCTYPE");
                        if (cut > 0) {
                            reply = reply.substring(0, cut);
                        }
                        reply = reply.replace("\r\n\r\n", "");
                        // Even an empty reply is broadcast. The screen must have registered a
                        // receiver for BRANCH_DATA_INTENT with LocalBroadcastManager before the
                        // reply comes, or the broadcast is not received.
                        Intent intent = new Intent(BRANCH_DATA_INTENT);
                        intent.putExtra(BRANCH_DATA, reply);
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    }

                    @Override
                    public void onExceptionOccured(Exception e) {
                    }
                }).createRequet().sendRequestText();
    }
}
