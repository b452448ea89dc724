/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the Maven registry here does
 * not serve: a small working replacement, written from the app's callers (MyPages zone tonnage
 * pie, Reports/Forklift_Vehicles line chart), with only the members they call.
 */
package com.github.mikephil.charting.components;

/** The text drawn in a chart's corner (bottom right unless a position is set). */
public class Description {
    /**
     * This is empty, so nothing shows; MPAndroidChart's default is "Description Label".
     */
    private String text = "";
    private float textSize = 8f;
    private boolean enabled = true;
    private float x = Float.NaN, y = Float.NaN;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** In dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** In pixels, where the text ends (right-aligned) on its baseline. */
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public boolean hasPosition() {
        return !Float.isNaN(x);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
