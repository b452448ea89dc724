/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the Maven registry here does
 * not serve: a small working replacement, written from the app's callers (MyPages zone tonnage
 * pie, Reports/Forklift_Vehicles line chart), with only the members they call.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws its series as lines over a grid, with the axes' labels and limit lines. */
public class LineChart extends View {
    private LineData data;
    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    // The chart is a still picture in this stand-in: no touch, drag or zoom.
    public void setTouchEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Not drawn by this stand-in. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        boolean any = false;
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE, dyMin = Float.MAX_VALUE, dyMax = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    any = true;
                    dxMin = Math.min(dxMin, e.getX());
                    dxMax = Math.max(dxMax, e.getX());
                    dyMin = Math.min(dyMin, e.getY());
                    dyMax = Math.max(dyMax, e.getY());
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        if (!any) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        xMin = pick(xAxis.getAxisMinimum(), dxMin);
        xMax = pick(xAxis.getAxisMaximum(), dxMax);
        // This is the exact data range; MPAndroidChart pads the y range by 10% at top and bottom
        // by default.
        yMin = pick(axisLeft.getAxisMinimum(), dyMin);
        yMax = pick(axisLeft.getAxisMaximum(), dyMax);
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;
        left = getPaddingLeft() + 44 * dp;
        top = getPaddingTop() + 10 * dp;
        right = getWidth() - getPaddingRight() - 12 * dp;
        bottom = getHeight() - getPaddingBottom() - 36 * dp;
        if (right <= left || bottom <= top) return;

        paint.setTextSize(10 * dp);
        int n = axisLeft.getLabelCount();
        for (int i = 0; i < n; i++) {
            float v = yMin + (yMax - yMin) * i / (n - 1);
            line(canvas, left, y(v), right, y(v), 0xFFDDDDDD, 1, axisLeft.isGridDashed(), dp);
            if (axisLeft.isEnabled()) {
                text(canvas, axisLeft.label(v), left - 4 * dp, y(v) + 4 * dp, Paint.Align.RIGHT, 0);
            }
        }
        int m = xAxis.getLabelCount();
        for (int i = 0; i < m; i++) {
            float v = xMin + (xMax - xMin) * i / (m - 1);
            line(canvas, x(v), top, x(v), bottom, 0xFFDDDDDD, 1, xAxis.isGridDashed(), dp);
            // Labels are always drawn below the plot; MPAndroidChart puts x-axis labels on top by
            // default.
            text(canvas, xAxis.label(v), x(v), bottom + 14 * dp, Paint.Align.CENTER, xAxis.getLabelRotationAngle());
        }
        line(canvas, left, bottom, right, bottom, Color.GRAY, 1, false, dp);
        line(canvas, left, top, left, bottom, Color.GRAY, 1, false, dp);
        if (axisLeft.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            line(canvas, left, y(0), right, y(0), Color.GRAY, 1, false, dp);
        }

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        // These are drawn before the series, so they always lie under the lines; MPAndroidChart
        // draws limit lines over the data unless told otherwise.
        for (LimitLine l : xAxis.getLimitLines()) {
            float lx = x(l.getLimit());
            line(canvas, lx, top, lx, bottom, l.getLineColor(), l.getLineWidth(), l.isDashed(), dp);
            paint.setTextSize(l.getTextSize() * dp);
            text(canvas, l.getLabel(), lx + 2 * dp, bottom - 4 * dp, Paint.Align.LEFT, 0);
        }
        for (LimitLine l : axisLeft.getLimitLines()) {
            float ly = y(l.getLimit());
            line(canvas, left, ly, right, ly, l.getLineColor(), l.getLineWidth(), l.isDashed(), dp);
            paint.setTextSize(l.getTextSize() * dp);
            text(canvas, l.getLabel(), right - 2 * dp, ly - 4 * dp, Paint.Align.RIGHT, 0);
        }
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                if (first) path.moveTo(x(e.getX()), y(e.getY()));
                else path.lineTo(x(e.getX()), y(e.getY()));
                first = false;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(set.getValueTextSize() * dp);
            for (Entry e : set.getValues()) {
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x(e.getX()), y(e.getY()), set.getCircleRadius() * dp, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    float v = e.getY();
                    text(canvas, v == Math.round(v) ? String.valueOf(Math.round(v)) : String.valueOf(v),
                            x(e.getX()), y(v) - 6 * dp, Paint.Align.CENTER, 0);
                }
            }
        }
        canvas.restore();
        PieChart.drawDescription(canvas, description, paint, getWidth(), getHeight(), dp);
    }

    private static float pick(float set, float fromData) {
        return Float.isNaN(set) ? fromData : set;
    }

    private float x(float v) {
        return left + (v - xMin) / (xMax - xMin) * (right - left);
    }

    private float y(float v) {
        return bottom - (v - yMin) / (yMax - yMin) * (bottom - top);
    }

    private void line(Canvas c, float x1, float y1, float x2, float y2, int color, float width, boolean dashed, float dp) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width * dp);
        paint.setPathEffect(dashed ? new DashPathEffect(new float[]{6 * dp, 4 * dp}, 0) : null);
        c.drawLine(x1, y1, x2, y2, paint);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
    }

    private void text(Canvas c, String s, float x, float y, Paint.Align align, float rotation) {
        if (s == null || s.isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(align);
        if (rotation != 0) {
            c.save();
            c.rotate(rotation, x, y);
            c.drawText(s, x, y, paint);
            c.restore();
        } else {
            c.drawText(s, x, y, paint);
        }
    }
}
