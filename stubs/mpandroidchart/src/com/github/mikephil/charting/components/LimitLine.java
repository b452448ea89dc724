/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the Maven registry here does
 * not serve: a small working replacement, written from the app's callers (MyPages zone tonnage
 * pie, Reports/Forklift_Vehicles line chart), with only the members they call.
 */
package com.github.mikephil.charting.components;

/** A line across the chart at a fixed axis value, with a label. */
public class LimitLine {
    public enum LimitLabelPosition { RIGHT_BOTTOM }

    private final float limit;
    private final String label;
    private int lineColor = 0xFFED5B5B;
    private float lineWidth = 2f;
    private float textSize = 10f;
    private boolean dashed;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        // Lengths and phase are ignored here; the library builds its dash effect from them.
        dashed = spaceLength > 0;
    }

    public boolean isDashed() {
        return dashed;
    }

    /** The label is drawn at the line's bottom right, the only position the app uses. */
    public void setLabelPosition(LimitLabelPosition position) {
    }

    /** In dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
