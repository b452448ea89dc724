package com.obrera.digitalvrl.httpresp;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * Request URL plus the form fields sent with a WatchWebResponse request.
 */
public class MParams {
    private List<NameValuePair> nameValuePairs;
    private String url;

    /**
     * The caller's list is stored itself, so changes the caller makes later show up in the
     * request.
     */
    public MParams(List<NameValuePair> nameValuePairs, String url) {
        this.nameValuePairs = nameValuePairs;
        this.url = url;
    }

    public List<NameValuePair> getNameValuePairs() {
        return nameValuePairs;
    }

    public String getUrl() {
        return url;
    }
}
