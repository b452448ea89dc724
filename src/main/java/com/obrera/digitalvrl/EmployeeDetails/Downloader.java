package com.obrera.digitalvrl.EmployeeDetails;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the content of a URL into a file.
 */
public class Downloader {
    
    /**
     * This field is never assigned or used within this class.
     */
    private static ProgressDialog progressDialog;

    /**
     * Downloads the content at the given URL into the given file.
     *
     * @param downloadsUrl - the url to download
     * @param outputFile - the file to be saved
     * @return true when the whole content was copied into the file, false when any step failed
     */
    public static boolean DownloadFile(String downloadsUrl, File outputFile) {
        try {
            // The file is opened before connecting, so an existing file is truncated even if the
            // download later fails.
            FileOutputStream fos = new FileOutputStream(outputFile);
            URL url = new URL(downloadsUrl);
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("GET");
            // Output stays disabled so the request remains a GET.
            c.setDoOutput(false);

            c.connect();

            InputStream in = c.getInputStream();

            // The loop copies in 1 KB chunks until read returns -1 at end of stream. A 2500-byte
            // body takes three reads: 1024, 1024 and 452.
            byte[] buffer = new byte[1024];
            int len1 = 0;
            while ((len1 = in.read(buffer)) > 0) {
                fos.write(buffer, 0, len1);
            }
            fos.close();
            return true;
        } catch (Exception e) {
            // Every failure is printed and returns false, so the caller knows the file may be
            // empty or partial; the stream is closed only when the copy succeeds.
            e.printStackTrace();
            return false;
        } 
    }   
}
