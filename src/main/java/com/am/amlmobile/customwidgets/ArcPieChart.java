/*
 * Draws a ring of arcs from a list of sectors and reports where the middle of each arc lies.
 * setEntries keeps its own copy of the list and asks for a redraw. onDraw and getArcCenterAngles
 * both start at START_ANGLE and step through the entries with the same sweep formula over total(),
 * so each reported angle is the middle of the arc drawn for the same entry.
 */
package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A ring chart: one coloured arc per sector, each as long as its share of the total, drawn
 * clockwise from the top. getArcCenterAngles gives the middle of each arc in degrees (screen
 * angles: 0 to the right, 90 down), for placing labels around the ring.
 */
public class ArcPieChart extends View {

    /**
     * Canvas.drawArc measures 270 degrees as straight up, so the first arc starts at the top.
     */
    private static final float START_ANGLE = 270f;

    /** One arc: its value and colour. */
    public static class ArcSector {
        private final float value;
        private final int color;

        public ArcSector(float value, int color) {
            this.value = value;
            this.color = color;
        }

        public float getValue() {
            return value;
        }

        public int getColor() {
            return color;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<ArcSector> entries = new ArrayList<>();

    public ArcPieChart(Context context) {
        this(context, null);
    }

    public ArcPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setEntries(List<ArcSector> entries) {
        // A null list becomes an empty one, and the list is copied, so later changes to the
        // caller's list are not seen until setEntries is called again.
        this.entries = entries == null ? new ArrayList<ArcSector>() : new ArrayList<>(entries);
        invalidate();
    }

    public List<ArcSector> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    private float total() {
        float total = 0;
        // Negative values count as zero, so such a sector gets a zero sweep. When the total is
        // zero or less, nothing is drawn and no angle is returned.
        for (ArcSector sector : entries) total += Math.max(0, sector.value);
        return total;
    }

    /** The middle angle of each arc, in the order of the entries. */
    public List<Double> getArcCenterAngles() {
        List<Double> angles = new ArrayList<>();
        float total = total();
        if (total <= 0) return angles;
        float start = START_ANGLE;
        for (ArcSector sector : entries) {
            // With values 1 and 3 the sweeps are 90 and 270 degrees and the middles are 315 and
            // 495, so the angles grow past 360 and are not wrapped.
            float sweep = 360f * Math.max(0, sector.value) / total;
            angles.add((double) (start + sweep / 2f));
            start += sweep;
        }
        return angles;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = total();
        if (total <= 0) return;
        float inset = paint.getStrokeWidth() / 2f;
        // The ring fits the largest square inside the padding, centred, and is inset by half the
        // stroke so the stroke stays inside the view. For a 200 by 100 pixel view with no padding
        // and a 16-pixel stroke, the oval runs from (58, 8) to (142, 92).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + inset, top + inset, left + size - inset, top + size - inset);
        float start = START_ANGLE;
        for (ArcSector sector : entries) {
            float sweep = 360f * Math.max(0, sector.value) / total;
            paint.setColor(sector.color);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
