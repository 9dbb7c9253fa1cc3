/*
 * Spaces the adapter's stops evenly from firstStop to lastStop, each inset by half a thumb width
 * inside the padding. The thumb is drawn at thumbX while dragged and otherwise at the stop of
 * position. A touch moves thumbX within the track. On release nearestStop picks a stop and
 * setPosition stores it and reports it to the page listener. The interaction listener hears every
 * touch event with the stop under the finger.
 */
package com.am.amlmobile.customwidgets.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A horizontal slider with a fixed number of stops (from its adapter). The thumb can be dragged or
 * a stop tapped; on release the thumb snaps to the nearest stop and the listener hears of it.
 */
public class SliderView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stopPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable trackDrawable;
    private SliderAdapter adapter;
    private OnPageSelectedListener listener;
    private OnInteractionListener interactionListener;
    private int position;
    /**
     * A negative value means not dragging, so the thumb is drawn at the selected stop.
     */
    private float thumbX = -1;
    private boolean dragging;
    /**
     * Thumb size used when the adapter's thumb has no intrinsic size.
     */
    private final int defaultThumbSize;

    public SliderView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        defaultThumbSize = (int) (28 * density);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        stopPaint.setColor(Color.LTGRAY);
    }

    public SliderView(Context context, int trackResId) {
        this(context);
        // When set, this drawable is stretched between the end stops in place of the plain line.
        trackDrawable = ContextCompat.getDrawable(context, trackResId);
    }

    public void setAdapter(SliderAdapter adapter) {
        this.adapter = adapter;
        // Keeps position valid for the new count; with no stops, min gives -1 and max lifts it to
        // 0.
        position = Math.max(0, Math.min(position, getCount() - 1));
        thumbX = -1;
        requestLayout();
        invalidate();
    }

    public void setListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }

    public void setInteractionListener(OnInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /** Moves the thumb to a stop and reports it, as if the user had picked it. */
    public void setPosition(int position) {
        if (getCount() == 0) return;
        // The listener is told even when the stop has not changed.
        this.position = Math.max(0, Math.min(position, getCount() - 1));
        thumbX = -1;
        invalidate();
        if (listener != null) listener.onPageSelected(this.position);
    }

    public int getPosition() {
        return position;
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private int thumbWidth() {
        Drawable thumb = adapter == null ? null : adapter.getThumb();
        return thumb != null && thumb.getIntrinsicWidth() > 0 ? thumb.getIntrinsicWidth() : defaultThumbSize;
    }

    private int thumbHeight() {
        Drawable thumb = adapter == null ? null : adapter.getThumb();
        return thumb != null && thumb.getIntrinsicHeight() > 0 ? thumb.getIntrinsicHeight() : defaultThumbSize;
    }

    /**
     * Insetting the end stops by half a thumb keeps the whole thumb inside the padding.
     */
    private float firstStop() {
        return getPaddingLeft() + thumbWidth() / 2f;
    }

    private float lastStop() {
        return getWidth() - getPaddingRight() - thumbWidth() / 2f;
    }

    private float stopX(int index) {
        int count = getCount();
        // With one stop or none, the stop sits midway, which also avoids dividing by zero.
        if (count <= 1) return (firstStop() + lastStop()) / 2f;
        // Example: width 328, no padding and a 28 px thumb give stops from 14 to 314; 4 stops land
        // at 14, 114, 214 and 314.
        return firstStop() + (lastStop() - firstStop()) * index / (count - 1);
    }

    private int nearestStop(float x) {
        int count = getCount();
        if (count <= 1) return 0;
        float step = (lastStop() - firstStop()) / (count - 1);
        // Rounds to the closest stop. With the example above, x = 170 gives 156 / 100 = 1.56, so
        // stop 2.
        int index = Math.round((x - firstStop()) / step);
        return Math.max(0, Math.min(count - 1, index));
    }

    /** The centre (x, y) of each stop in the view, or null before the view is laid out. */
    public int[][] getCenterAnchors() {
        int count = getCount();
        // Before layout the width is 0 and the positions would be meaningless.
        if (count == 0 || getWidth() == 0) return null;
        int[][] anchors = new int[count][2];
        for (int i = 0; i < count; i++) {
            anchors[i][0] = (int) stopX(i);
            anchors[i][1] = getHeight() / 2;
        }
        return anchors;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for just enough height for the thumb plus vertical padding.
        int height = thumbHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) return;
        float cy = getHeight() / 2f;
        if (trackDrawable != null) {
            // At least 1 px tall, even for a drawable without an intrinsic height.
            int h = Math.max(1, trackDrawable.getIntrinsicHeight());
            trackDrawable.setBounds((int) firstStop(), (int) (cy - h / 2f), (int) lastStop(), (int) (cy + h / 2f));
            trackDrawable.draw(canvas);
        } else {
            canvas.drawLine(firstStop(), cy, lastStop(), cy, trackPaint);
        }
        // Stop dots have twice the track's stroke width as their radius: 4 dp with the 2 dp
        // stroke.
        float radius = trackPaint.getStrokeWidth() * 2;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(stopX(i), cy, radius, stopPaint);
        }
        float x = thumbX >= 0 ? thumbX : stopX(position);
        Drawable thumb = adapter.getThumb();
        int w = thumbWidth();
        int h = thumbHeight();
        if (thumb != null) {
            // The pressed state lets a selector thumb look different while it is dragged.
            thumb.setState(dragging ? new int[]{android.R.attr.state_pressed} : new int[0]);
            thumb.setBounds((int) (x - w / 2f), (int) (cy - h / 2f), (int) (x + w / 2f), (int) (cy + h / 2f));
            thumb.draw(canvas);
        } else {
            // Without a thumb drawable, a circle the thumb's width is drawn.
            canvas.drawCircle(x, cy, w / 2f, trackPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getCount() == 0) return false;
        // Clamping keeps the thumb between the end stops wherever the finger goes.
        float x = Math.max(firstStop(), Math.min(lastStop(), event.getX()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // Keeps scrolling parents from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                thumbX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                thumbX = x;
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                thumbX = -1;
                // Release snaps to the closest stop and reports it; performClick follows so that
                // click handling and accessibility see the tap.
                setPosition(nearestStop(x));
                performClick();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A cancel drops the drag without choosing; the thumb goes back to the stop it
                // had.
                thumbX = -1;
                break;
            default:
                break;
        }
        if (interactionListener != null) {
            // Every event is reported with the nearest stop and the thumb's pixel distance from
            // the first stop.
            interactionListener.onInteraction(event.getActionMasked(), nearestStop(x), (int) (x - firstStop()), event);
        }
        invalidate();
        // All events are consumed while the slider is enabled and has stops.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
