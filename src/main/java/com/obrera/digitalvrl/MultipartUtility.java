package com.obrera.digitalvrl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends files as a multipart/form-data POST to one URL (EmpSettings' image upload): each
 * addFilePart writes one file part; finish closes the body and returns the reply's lines.
 */
public class MultipartUtility {
    private static final String LINE_FEED = "\r\n";
    private final String boundary;
    private final String charset;
    private final HttpURLConnection httpConn;
    private final OutputStream outputStream;

    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        // The boundary must not occur inside any file; the current time between "===" marks makes
        // that unlikely.
        boundary = "===" + System.currentTimeMillis() + "===";
        httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Getting the output stream opens the request, so parts go straight to the connection in
        // call order.
        outputStream = httpConn.getOutputStream();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        // Each part is a boundary line, its headers, one blank line, the raw bytes, then a line
        // break before the next boundary.
        write("--" + boundary + LINE_FEED);
        write("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + LINE_FEED);
        write("Content-Type: " + URLConnectionGuess(fileName) + LINE_FEED);
        write("Content-Transfer-Encoding: binary" + LINE_FEED + LINE_FEED);
        FileInputStream inputStream = new FileInputStream(uploadFile);
        try {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } finally {
            inputStream.close();
        }
        // Ends the file data so the next boundary starts on its own line.
        write(LINE_FEED);
    }

    /** Ends the body and reads the reply; a status other than 200 throws IOException. */
    public List<String> finish() throws IOException {
        List<String> response = new ArrayList<>();
        // The closing boundary carries a trailing "--". Call finish once, after the last
        // addFilePart, since it closes the stream.
        write("--" + boundary + "--" + LINE_FEED);
        outputStream.flush();
        outputStream.close();
        int status = httpConn.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            httpConn.disconnect();
            throw new IOException("Server returned non-OK status: " + status);
        }
        // The reply is decoded with the same charset as the headers, and lines come without their
        // line endings.
        BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset));
        String line;
        while ((line = reader.readLine()) != null) {
            response.add(line);
        }
        reader.close();
        httpConn.disconnect();
        return response;
    }

    private void write(String text) throws IOException {
        outputStream.write(text.getBytes(charset));
    }

    private static String URLConnectionGuess(String fileName) {
        String type = java.net.URLConnection.guessContentTypeFromName(fileName);
        // An unknown extension falls back to the generic binary type.
        return type == null ? "application/octet-stream" : type;
    }
}
