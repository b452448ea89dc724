/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the Maven registry here does
 * not serve: a small working replacement, written from the app's callers (MyPages zone tonnage
 * pie, Reports/Forklift_Vehicles line chart), with only the members they call.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean zeroLine;

    public void setDrawZeroLine(boolean draw) {
        zeroLine = draw;
    }

    public boolean isDrawZeroLineEnabled() {
        return zeroLine;
    }
}
