/*
 * Holds a response body or error text as a plain string; the setter lets one instance be refilled
 * for each response.
 */
package com.obrera.digitalvrl.httpresp;

public class MResultText {
    private String httpText;

    public void setResponseText(String httpText) {
        this.httpText = httpText;
    }

    public MResultText(String httpText)
    {
        this.httpText = httpText;
    }

    public MResultText(){
    }


    public String getResponseText(){

        try {
            return httpText;
        } catch (Exception e) {
            return e.toString();
        }
    }
}
