/*
 * Builds and queues Volley string requests through a fluent chain. with gives an instance; toUrl,
 * withParams and setCallBackText fill it; createRequet bundles the URL and fields into an
 * MVolleyParams; then sendRequestText posts them or sendGetRequestText gets the URL. createRequet
 * and setCallBackText must come before a send, because both send methods dereference params and
 * the listener. Success and failure both reach onServerRespondsWithSuccess, and failure text
 * starts with '#'. Requests go through two static queues shared by all instances.
 */
package com.obrera.digitalvrl.httpresp;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obrera.digitalvrl.Header;

import java.util.Map;

public class WatchVolleyResponse {
    /**
     * One result object is reused for every callback of this instance, so a listener that keeps it
     * sees its text overwritten by the next response.
     */
    MResultText result = new MResultText();
    private MVolleyParams params;
    private Map<String,String> nameValuePairs;
    private String toUrl;
    private ResponseText listenerText;
    private Context context;
    // One queue for the POSTs and one for the GETs serve every request, so their worker threads
    // start once.
    private static RequestQueue queue, hurlQueue;

    /**
     * Package-private; callers outside the package use with.
     */
    WatchVolleyResponse(Context context){
        this.context = context;
    }


    public WatchVolleyResponse toUrl(String url){
        try {
            toUrl = url;
        }catch(Exception e){
            e.printStackTrace();
        }
        return this;
    }

    public WatchVolleyResponse withParams(Map<String,String> nameValuePairs){
        try {
            this.nameValuePairs = nameValuePairs;
        }catch(Exception e){
            e.printStackTrace();
        }
        return this;
    }

    public WatchVolleyResponse setCallBackText(ResponseText listener){
        try {
            this.listenerText = listener;
        }catch(Exception e){
            e.printStackTrace();
        }
        return this;
    }



        /**
         * Captures the current URL and map into params; later calls to toUrl or withParams have no
         * effect until this runs again.
         */
        public WatchVolleyResponse createRequet(){
        try {
            params = new MVolleyParams(nameValuePairs,toUrl);
        }catch(Exception e){
            e.printStackTrace();
        }
        return this;
    }

    public void sendRequestText(){
        // Runs synchronously on the calling thread before the request is queued.
        listenerText.preSendndRequestText();

        StringRequest strRequest = new StringRequest(Request.Method.POST, params.getUrl(),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        result.setResponseText(response);
                        listenerText.onServerRespondsWithSuccess(result);

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        VolleyLog.d(Header.TAG, "Error: " + error.getMessage());

                        // getMessage is null for some Volley errors (a server error, a timeout):
                        // then the error's class name stands for it.
                        String message = error.getMessage() != null ? error.getMessage() : error.toString();
                        Log.e("VOLLEY0",message);
                        try {

                            // A leading '#' marks the text as an error for the listener; for
                            // example, a message of Connection refused arrives as #Connection
                            // refused.
                            result.setResponseText("#"+ message);
                            listenerText.onServerRespondsWithSuccess(result);
                        }catch (Exception e)
                        {
                            // If the listener throws while handling the error text, it is called a
                            // second time with the exception's message.
                            Log.e("VOLLEY1",e.getMessage().toString());
                            result.setResponseText("#"+e.getMessage().toString());
                            listenerText.onServerRespondsWithSuccess(result);}
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                return params.getNameValuePairs();
            }
        };

        // An initial timeout of 0 ms is passed by HurlStack to HttpURLConnection, where 0 means no
        // time limit; the retry count and backoff multiplier keep Volley's defaults.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Created lazily from the application context, so the static queue does not hold an
        // Activity.
        if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());
        queue.add(strRequest);
    }

    /**
     * Same flow as sendRequestText, but sends a GET on a separate queue.
     */
    public void sendGetRequestText(){
        listenerText.preSendndRequestText();

        StringRequest strRequest = new StringRequest(Request.Method.GET, params.getUrl(),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        result.setResponseText(response);
                        listenerText.onServerRespondsWithSuccess(result);

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        VolleyLog.d(Header.TAG, "Error: " + error.getMessage());

                        String message = error.getMessage() != null ? error.getMessage() : error.toString();
                        result.setResponseText("#"+message);
                        listenerText.onServerRespondsWithSuccess(result);

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                // Volley sends getParams as a body only for POST and PUT, so GET parameters have
                // to be in the URL given to toUrl.
                return params.getNameValuePairs();
            }
        };

        strRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The GET queue is built on an explicit HurlStack, once, on first use.
        if (hurlQueue == null) {
            HurlStack hkStack = new HurlStack();
            hurlQueue = Volley.newRequestQueue(context.getApplicationContext(),hkStack);
        }

        hurlQueue.add(strRequest);
    }

    public static  WatchVolleyResponse with(Context context){
        return new WatchVolleyResponse(context);
    }

    /**
     * This class calls only the first two methods; errors arrive through
     * onServerRespondsWithSuccess, not onExceptionOccured.
     */
    public interface ResponseText {
        void preSendndRequestText();
        void onServerRespondsWithSuccess(MResultText result);
        void onExceptionOccured(Exception excp);
    }
}
