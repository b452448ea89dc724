/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which the Maven registry here does
 * not serve: a small working replacement, written from the app's callers (MyPages zone tonnage
 * pie, Reports/Forklift_Vehicles line chart), with only the members they call.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/** Draws its data set as a pie: one slice a positive value, labelled with its label and value. */
public class PieChart extends View {
    private PieData data;
    private Description description = new Description();
    private boolean drawHole = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A white hole in the middle (a ring) when enabled. */
    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2, cy = getPaddingTop() + h / 2;
        PieDataSet set = data == null ? null : data.getDataSet();
        float total = 0;
        if (set != null) {
            for (PieEntry e : set.getEntries()) total += Math.max(0, e.getValue());
        }
        paint.setTextAlign(Paint.Align.CENTER);
        if (total <= 0) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(12 * dp);
            canvas.drawText("No chart data available.", cx, cy, paint);
            return;
        }
        float r = Math.min(w, h) / 2 - 4 * dp;
        if (r <= 0) return;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        List<PieEntry> entries = set.getEntries();
        int[] colors = set.getColors();
        float gap = (float) Math.toDegrees(set.getSliceSpace() * dp / r);
        float start = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float v = entries.get(i).getValue();
            if (v <= 0) continue;
            float sweep = 360f * v / total;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.length == 0 ? Color.GRAY : colors[i % colors.length]);
            canvas.drawArc(oval, start + gap / 2, Math.max(0.5f, sweep - gap), true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            // The hole is half the radius, as in MPAndroidChart, but without the translucent ring
            // it draws around it.
            canvas.drawCircle(cx, cy, r * 0.5f, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(set.getValueTextSize() * dp);
        start = 270f;
        for (PieEntry e : entries) {
            float v = e.getValue();
            if (v <= 0) continue;
            float sweep = 360f * v / total;
            double mid = Math.toRadians(start + sweep / 2);
            float lx = cx + (float) Math.cos(mid) * r * 0.72f, ly = cy + (float) Math.sin(mid) * r * 0.72f;
            if (e.getLabel() != null) canvas.drawText(e.getLabel(), lx, ly, paint);
            canvas.drawText(v == Math.round(v) ? String.valueOf(Math.round(v)) : String.valueOf(v),
                    lx, ly + paint.getTextSize() * 1.1f, paint);
            start += sweep;
        }
        drawDescription(canvas, description, paint, getWidth(), getHeight(), dp);
    }

    static void drawDescription(Canvas canvas, Description d, Paint paint, int width, int height, float dp) {
        if (d == null || !d.isEnabled() || d.getText() == null || d.getText().isEmpty()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(d.getTextSize() * dp);
        paint.setTextAlign(Paint.Align.RIGHT);
        if (d.hasPosition()) {
            canvas.drawText(d.getText(), d.getX(), d.getY(), paint);
        } else {
            canvas.drawText(d.getText(), width - 4 * dp, height - 4 * dp, paint);
        }
    }
}
