package com.obrera.digitalvrl;

import android.content.Context;

import com.obrera.digitalvrl.httpresp.WatchVolleyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the login request (CASE LOGIN) to the page given in url and hands the server's text
 * reply to the caller's callback, which parses the login type and the fields that follow it.
 */
public class LoginTask {
    private Context context;
    private WatchVolleyResponse.ResponseText callBack;
    GlobalFunctions GF;

    public LoginTask(Context context) {
        this.context = context;
        // The application context is cast, so it must be the app's GlobalFunctions.
        GF = (GlobalFunctions) context.getApplicationContext();
    }

    public void setCallBack(WatchVolleyResponse.ResponseText callBack) {
        this.callBack = callBack;
    }

    /**
     * logtype is V (staff), D (driver) or M (mechanic); GCMId is the push token and menu the
     * menu number. Spaces in the password go as '~'.
     */
    public void LoginProc(String url, String EmpId, String passwd, String logtype, String GCMId, String menu) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("App", "EmpDetails");
        params.put("CASE", "LOGIN");
        params.put("EMPID", EmpId);
        // Spaces in the password are sent as '~', e.g. "ab cd" goes as "ab~cd".
        params.put("PASSWORD", passwd.replace(" ", "~"));
        params.put("LOGTYPE", logtype);
        params.put("GCMID", GCMId);
        params.put("MENU", menu);
        // The app version and device id go with every login.
        params.put("APPVERSION", GF.getAppVersionName());
        params.put("IMEINO", GF.getIMEINo());
        params.put("ABC", String.valueOf(Math.random()));
        // The reply goes to callBack, so setCallBack has to be called before LoginProc; otherwise
        // null is passed here.
        WatchVolleyResponse.with(context).toUrl(url).withParams(params)
                .setCallBackText(callBack).createRequet().sendRequestText();
    }
}
