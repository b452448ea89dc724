/*
 * Sends a local file to a URL as a multipart POST with the Apache HttpClient, adding title,
 * description and empty code text parts, and prints the status line and response body to standard
 * output.
 */
package com.obrera.digitalvrl;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class VideoUpload {

	/**
	 * Throws the HttpClient's IO and parse errors to the caller; the parts are named videoFile,
	 * title ("Filename: " plus the path), description (strTitle) and code (empty).
	 */
	private void uploadVideo(String strFileName,String strUrl,String strTitle) throws ParseException, IOException {
	    HttpClient httpClient = new DefaultHttpClient();
	    HttpPost postRequest = new HttpPost(strUrl);
	          
	    FileBody body = new FileBody(new File(strFileName));
	    StringBody title = new StringBody("Filename: " + strFileName);
	    StringBody description = new StringBody(strTitle);
	    StringBody code = new StringBody("");
	          
	    MultipartEntity requestContent = new MultipartEntity();
	    requestContent.addPart("videoFile", body);
	    requestContent.addPart("title", title);
	    requestContent.addPart("description", description);
	    requestContent.addPart("code", code);
	 
	    postRequest.setEntity(requestContent);
	          
	    System.out.println("executing request " + postRequest.getRequestLine());
	    HttpResponse response1 = httpClient.execute(postRequest);
	    HttpEntity resEntity = response1.getEntity();
	  
	    System.out.println(response1.getStatusLine());
	    if (resEntity != null) {
	      System.out.println(EntityUtils.toString(resEntity));
	    }
	    // Consumes the response body so the connection can be released before shutdown.
	    if (resEntity != null) {
	      resEntity.consumeContent();
	    }
	  
	    // Not reached if execute or reading the response throws, since there is no finally block.
	    httpClient.getConnectionManager().shutdown();
	  }
 }
