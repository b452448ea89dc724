/*
 * Pairs a URL with the form fields to send to it, so WatchVolleyResponse can build a request from
 * them. The constructor and setter keep the given map itself, so later changes to that map show up
 * in the request.
 */
package com.obrera.digitalvrl.httpresp;

import java.util.Map;

public class MVolleyParams {
    private Map<String,String> nameValuePairs;
    private String url;

    public MVolleyParams(Map<String, String> nameValuePairs, String url) {
        this.nameValuePairs = nameValuePairs;
        this.url = url;
    }

    public MVolleyParams(){

    }

    public Map<String,String> getNameValuePairs() {
        return nameValuePairs;
    }


    public void setNameValuePair(Map<String, String> nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
