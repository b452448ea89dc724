/*
 * Fetches a URL's body as text over HttpURLConnection inside an AsyncTask and gives it back from
 * ConnectServer. ConnectServer stores the URL, process type and user id in fields, runs ExecuteURL
 * and blocks on get(). doInBackground reads the body line by line into ReturnValue, or stores the
 * exception text on failure. onPostExecute trims ReturnValue at an HTML doctype for the CUSTOUT
 * process type and creates a CustOutstanding.
 */
package com.obrera.digitalvrl.ExecutivesHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ConnectCode {
    ProgressDialog prgdlg = null;
    Context Maincontext;
    String UrlMsg;
    String UID;
    String ReturnValue,ProcessType;
    /**
     * The calling thread is blocked until the fetch ends; if execute or get throws, the exception
     * text is returned in place of a body.
     */
    public String ConnectServer(String url,String processtype,String userid) {
        UrlMsg = url;
        ProcessType = processtype;
        UID = userid;
        try {
            // get() waits for the background fetch, so the reply just fetched is given back.
            new ExecuteURL().execute().get();
        } catch (Exception e) {
            ReturnValue = e.toString();
        }
        return ReturnValue;
    }

    public class ExecuteURL extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            URL url;
            HttpURLConnection urlConnection = null;
            String outputmessage = "";
            try {
                url = new URL(UrlMsg);
                urlConnection = (HttpURLConnection) url.openConnection();
                int responseCode = urlConnection.getResponseCode();
                InputStream in = urlConnection.getInputStream();
                BufferedReader rd = null;
                //Checking status .
                if (responseCode >= 400 && responseCode <= 499) {
                    try {
                        throw new Exception("Bad authentication status: " + responseCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rd = null;
                    }
                } else {
                    rd = new BufferedReader(new InputStreamReader(in));
                }
                String line = "";
                while ((line = rd.readLine()) != null) {
                    // Lines are joined with no separator, so the line breaks are lost: "a\nb"
                    // becomes "ab".
                    outputmessage = outputmessage + line;
                }
                rd.close();
                ReturnValue = outputmessage;
                //Closing Current Connection
                urlConnection.disconnect();
                return null;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // On failure ReturnValue holds the exception's toString, so the caller receives
                // error text as a plain String, the same type as a real reply.
                ReturnValue = e.toString();
            } catch (IOException e) {
                e.printStackTrace();
                ReturnValue = e.toString();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            // The match ignores case, so "custout" also triggers the trimming.
            if (ProcessType.equalsIgnoreCase("CUSTOUT")) {
                int Pos = ReturnValue.indexOf("<!DOCTYPE");
                // The text is cut at the first HTML doctype; a text without one (an error) is
                // kept whole.
                if (Pos >= 0) ReturnValue = ReturnValue.substring(0, Pos);
                new CustOutstanding();
            }
            // prgdlg is never assigned in this class, so it is dismissed only when it was set
            // from outside first.
            if (prgdlg != null) prgdlg.dismiss();
            super.onPostExecute(result);
        }
    }
}
