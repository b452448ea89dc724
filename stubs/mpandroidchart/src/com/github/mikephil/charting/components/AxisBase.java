/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the Maven registry here does
 * not serve: a small working replacement, written from the app's callers (MyPages zone tonnage
 * pie, Reports/Forklift_Vehicles line chart), with only the members they call.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** What the x and y axes share: range, labels, grid and limit lines. */
public abstract class AxisBase {
    private boolean enabled = true;
    private float min = Float.NaN, max = Float.NaN;
    private int labelCount = 6;
    private boolean dashedGrid;
    private IAxisValueFormatter formatter;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAxisMinimum(float min) {
        this.min = min;
    }

    public void setAxisMaximum(float max) {
        this.max = max;
    }

    /** NaN when the data decides. */
    public float getAxisMinimum() {
        return min;
    }

    public float getAxisMaximum() {
        return max;
    }

    /** Draws exactly this many labels, evenly spread over the range (forced or not). */
    public void setLabelCount(int count, boolean force) {
        // The force flag is ignored and there is no upper bound; MPAndroidChart caps the count at
        // 25.
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Labels follow the label count in this stand-in. */
    public void setGranularityEnabled(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        // The lengths and phase are ignored; dashes are always 6 by 4 dp, unlike MPAndroidChart.
        dashedGrid = spaceLength > 0;
    }

    public boolean isGridDashed() {
        return dashedGrid;
    }

    /** Limit lines are drawn over the data's grid and under its lines in this stand-in. */
    public void setDrawLimitLinesBehindData(boolean behind) {
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** The label for a value: the formatter's text, or the value itself. */
    public String label(float value) {
        if (formatter != null) return formatter.getFormattedValue(value, this);
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }
}
