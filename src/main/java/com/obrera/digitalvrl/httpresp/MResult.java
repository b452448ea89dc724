/*
 * Wraps an Apache HttpClient response so callers can read its body as text.
 */
package com.obrera.digitalvrl.httpresp;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class MResult {
    private HttpResponse httpResponse;

    public MResult(HttpResponse httpResponse)
    {
        this.httpResponse = httpResponse;
    }

    public MResult(){
    }

    /**
     * Reads the entity with EntityUtils.toString. On an IOException the exception's text is
     * returned in place of the body.
     */
    public String getResponseText(){

        try {
            return EntityUtils.toString(httpResponse.getEntity());
        } catch (IOException e) {
            return e.toString();
        }
    }
}
