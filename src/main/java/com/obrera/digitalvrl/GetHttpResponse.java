/*
 * Sends form parameters by HTTP POST and returns the reply in one of three forms. Two methods use
 * Apache's DefaultHttpClient and return a JSONArray or the raw string. The third uses
 * HttpsURLConnection and returns a string, with a body built by getQuery. Each method blocks until
 * the reply arrives and catches every exception itself, so callers see a failure only as a null or
 * empty result.
 */
package com.obrera.digitalvrl;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;

public class GetHttpResponse {
	
	/**
	 * Returns null when the request fails or the body does not parse as a JSON array.
	 */
	public JSONArray getResponse(String url,List<NameValuePair> params)
	{
		String data = null;
		JSONArray jsonArray=null;
		HttpPost httppost;
		try
		{
			HttpClient httpclient = new DefaultHttpClient();
		
			httppost= new HttpPost(url);
			
			httppost.setEntity(new UrlEncodedFormEntity(params));
			HttpResponse response = httpclient.execute(httppost);

			HttpEntity entity=response.getEntity();
			data=EntityUtils.toString(entity);
			
			
			jsonArray= new JSONArray(data);
			
		}
		catch(Exception e)
		{
			
		}
		return jsonArray;
	}
	
	
	/**
	 * Returns the body whatever the HTTP status, or null if the request throws.
	 */
	public String getResponseString(String url,List<NameValuePair> params)
	{
		String data = null;
		
		HttpPost httppost;
		try
		{
			HttpClient httpclient = new DefaultHttpClient();
		
			httppost= new HttpPost(url);
			
			httppost.setEntity(new UrlEncodedFormEntity(params));
			HttpResponse response = httpclient.execute(httppost);

			HttpEntity entity=response.getEntity();
			data=EntityUtils.toString(entity);
			
			
			
		}
		catch(Exception e)
		{
			
		}
		return data;
	}

 	/**
 	 * The URL must be https, since the connection is cast to HttpsURLConnection. Only a 200 reply
 	 * is read; any other status returns "".
 	 */
 	public String getURLResponseString(String Url, List<NameValuePair> params) {
		HttpsURLConnection urlConnection = null;
		String responseStr="";
		try {
			URL url = new URL(Url);
			urlConnection = (HttpsURLConnection) url.openConnection();
			// Zero sets no time limit, so the call can wait indefinitely.
			urlConnection.setReadTimeout(0);/*in milliseconds*/
			urlConnection.setConnectTimeout(0);/*in milliseconds*/
			urlConnection.setRequestMethod ("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);

			OutputStream os = urlConnection.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
			String UrlParam=getQuery(params);
			writer.write(UrlParam);

			writer.flush();
			writer.close();
			os.close();






			if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
				BufferedReader reader=new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
				String line;
				// readLine drops line breaks and the lines are joined with nothing between them,
				// so "a\nb" comes back as "ab".
				while ((line = reader.readLine())!= null)
				{
					responseStr+=line;
				}
			}
		}
		catch(Exception ex){
			Log.e("GetHttpResponse",ex.toString());
		}

		return  responseStr;
	}

	/**
	 * Builds an application/x-www-form-urlencoded body: pairs (a, "x y") and (b, "1&2") give
	 * "a=x+y&b=1%262", and an empty list gives "".
	 */
	private String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException
	{
		StringBuilder result = new StringBuilder();
		boolean first = true;

		for (NameValuePair pair : params)
		{
			// The flag puts "&" only between pairs, never before the first one.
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
