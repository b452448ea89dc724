/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the Maven registry here does
 * not serve: a small working replacement, written from the app's callers (MyPages zone tonnage
 * pie, Reports/Forklift_Vehicles line chart), with only the members they call.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Labels are drawn below the chart, the only position the app uses. */
    public enum XAxisPosition { BOTTOM }

    private float rotation;

    /**
     * Ignored here; the library keeps the position, and its default is TOP.
     */
    public void setPosition(XAxisPosition position) {
    }

    /** In degrees. */
    public void setLabelRotationAngle(float angle) {
        rotation = angle;
    }

    public float getLabelRotationAngle() {
        return rotation;
    }
}
