/*
 * Runs HTTP work on AsyncTask worker threads and reports back to listeners on the main thread. The
 * fluent chain matches the Volley variant: with, toUrl, withParams, a callback setter,
 * createRequet, then a send. sendRequest posts the form fields with DefaultHttpClient and returns
 * the response wrapped in MResult to a ResponseListener; sendRequestText reports an MResultText to
 * a ResponseText. A background exception is published as progress, so onExceptionOccured fires,
 * and onPostExecute still runs afterwards with a result that may be null.
 */
package com.obrera.digitalvrl.httpresp;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public final class WatchWebResponse {
    private MParams params;
    private List<NameValuePair> nameValuePairs;
    private String toUrl;
    private ResponseListener listener;
    private ResponseText listenerText;
    private ResponseText returnText;
    private Context context;

    /**
     * Package-private; callers outside the package use with.
     */
    WatchWebResponse(Context context){
        this.context =context;
    }

    public WatchWebResponse toUrl(String url){
        toUrl = url;
        return this;
    }

    public WatchWebResponse withParams(List<NameValuePair> nameValuePairs){
        this.nameValuePairs = nameValuePairs;
        return this;
    }

    public WatchWebResponse setCallBack(ResponseListener listener){
        this.listener = listener;
        return this;
    }

    public WatchWebResponse setCallBackText(ResponseText listener){
        this.listenerText = listener;
        return this;
    }

    /**
     * Must run after toUrl and withParams; both send methods pass the params built here to their
     * task.
     */
    public WatchWebResponse createRequet(){
        params = new MParams(nameValuePairs,toUrl);
        return this;
    }

    public void sendRequestText(){
        // Creates a fresh task on every call, because an AsyncTask instance can execute only once.
        new GetHttpResponseText().execute(params);
    }

    public void sendRequest(){
        // Requires setCallBack, since this path uses the ResponseListener and not the text
        // listener.
        new GetHttpResponse().execute(params);
    }

    public static  WatchWebResponse with(Context context){
        return new WatchWebResponse(context);
    }

    public interface ResponseListener {
        void preSendndRequest();
        void onServerRespondsWithSuccess(MResult result);
        void onExceptionOccured(Exception excp);
    }

    public interface ResponseText {
        void preSendndRequestText();
        void onServerRespondsWithSuccess(MResultText result);
        void onExceptionOccured(Exception excp);
    }


    private class GetHttpResponse extends AsyncTask<MParams, Exception, MResult> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground starts.
            listener.preSendndRequest();
        }

        @Override
        protected MResult doInBackground(MParams... params) {
            MResult mHttpResult = null;
            MParams mParams =null;
            try {
                mParams = params[0];
                DefaultHttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost(mParams.getUrl());
                // UrlEncodedFormEntity encodes the pairs as an application/x-www-form-urlencoded
                // body.
                post.setEntity(new UrlEncodedFormEntity(mParams.getNameValuePairs()));
                CloseableHttpResponse response = client.execute(post);
                mHttpResult = new MResult(response);
            } catch (Exception e) {
                // The exception is delivered to onProgressUpdate on the main thread; mHttpResult
                // stays null and is still returned.
                publishProgress(e);
            }
            return mHttpResult;
        }

        @Override
        protected void onProgressUpdate(Exception... values) {
            super.onProgressUpdate(values);
            Exception excp = values[0];
            listener.onExceptionOccured(excp);
        }

        @Override
        protected void onPostExecute(MResult result) {
            super.onPostExecute(result);
            // Also called after an exception, with null in that case, so listeners must handle a
            // null result.
            listener.onServerRespondsWithSuccess(result);
        }
    }

    private class GetHttpResponseText extends AsyncTask<MParams, Exception, MResultText> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Requires setCallBackText.
            listenerText.preSendndRequestText();
        }

        @Override
        protected MResultText doInBackground(MParams... params) {
            MResultText mHttpResult = null;
            MParams mParams =null;
            try {
                mParams = params[0];

                try {
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");
                    InputStream caInput = null;
                    Certificate ca;
                    try {
                        ca = cf.generateCertificate(caInput);
                        System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
                    } finally {
                        caInput.close();
                    }
                } catch (Exception e) {
                    // Exceptions from the certificate step are caught here and, when they carry a
                    // message, become a result whose text is '#' plus that message.
                    Log.e("GetHttpResponse", e.toString());
                    String excp="#"+e.getMessage().toString();
                    mHttpResult = new MResultText(excp);
                }

            } catch (Exception e) {
                // Only exceptions that escape the inner catch reach onExceptionOccured, and
                // mHttpResult then stays null.
                publishProgress(e);
            }
            return mHttpResult;
        }

        @Override
        protected void onProgressUpdate(Exception... values) {
            super.onProgressUpdate(values);
            Exception excp = values[0];
            listenerText.onExceptionOccured(excp);
        }

        @Override
        protected void onPostExecute(MResultText result) {
            super.onPostExecute(result);
            // Receives null whenever nothing set a result.
            listenerText.onServerRespondsWithSuccess(result);
        }
    }

    /**
     * Joins pairs into a URL-encoded query string: (q, "a b") and (n, "1&2") give q=a+b&n=1%262,
     * and an empty list gives an empty string.
     */
    private String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException
    {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (NameValuePair pair : params)
        {
            // Only the first pair is written without a leading '&'.
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }

        return result.toString();
    }
}
