/*
 * Draws two touching rings side by side as gradient-stroked arcs. When XML attribute 0 is true, it
 * grows them on screen: first the left arc to 315 degrees, then the right arc to a full circle in
 * the opposite direction. initFromAttributes sets the starting sweeps and builds the paints and
 * bounding rects once. A Timer thread advances the sweeps every 16 ms and posts invalidate to the
 * main thread, and onDraw draws both arcs with the current sweeps. The timer starts on attach and
 * is cancelled on detach, or by itself once both sweeps are complete.
 */
package com.am.amlmobile.profile.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.am.R;
import com.am.amlmobile.util.AndroidUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MixedExpiryPolicyInfiniteView extends View {

    private Paint leftPaint;
    private Paint rightPaint;
    private boolean animated;

    private float leftSweep;
    private float rightSweep;

    private static final int strokeWidth = AndroidUtils.dpToPx(10);
    private static final int arcRadius = AndroidUtils.dpToPx(40);

    /**
     * Each rect is inset by half the stroke so the stroke stays inside the view. With a 10dp
     * stroke and 40dp radius, the left rect spans 5 to 85dp and the right rect 85 to 165dp, so the
     * rings meet at x = 85dp.
     */
    private static final int leftRectLeft = strokeWidth / 2;
    private static final int leftRectTop = strokeWidth / 2;
    private static final int leftRectRight = leftRectLeft + arcRadius * 2;
    private static final int leftRectBottom = leftRectTop + arcRadius * 2;
    private static final int leftCenterX = leftRectLeft + arcRadius;
    private static final int leftCenterY = leftRectTop + arcRadius;

    private static final int ringOffset = arcRadius;
    private static final int rightRectLeft = leftRectRight;
    private static final int rightRectTop = leftRectTop;
    private static final int rightRectRight = rightRectLeft + ringOffset * 2;
    private static final int rightRectBottom = rightRectTop + ringOffset * 2;
    private static final int rightCenterX = rightRectLeft + ringOffset;
    private static final int rightCenterY = rightRectTop + ringOffset;

    private RectF leftRect;
    private RectF rightRect;

    private static final float width = 315f;
    // Degrees added to the sweep on each timer tick
    private static final float speed = (Math.abs(width) + Math.abs(-360f)) / 60f;
    private Timer timer;

    public MixedExpiryPolicyInfiniteView(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public MixedExpiryPolicyInfiniteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public MixedExpiryPolicyInfiniteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }

    @TargetApi(21)
    public MixedExpiryPolicyInfiniteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(attrs);
    }

    private Paint getLeftGradientPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Positions are fractions of a clockwise turn from 3 o'clock. The color is yellow up to 36
        // degrees, switches hard to Dark90 there, blends to Dark10 at 270, holds to 306 and
        // returns to yellow at 360. The arc drawn from 45 to 360 degrees therefore starts dark and
        // ends yellow where it meets the right ring.
        float[] positions = new float[]{
                .1f, .1f, .75f, .85f, 1f
        };
        int[] colors = new int[]{
                getResources().getColor(R.color.colorPrimaryYellow),
                getResources().getColor(R.color.colorPrimaryDark90),
                getResources().getColor(R.color.colorPrimaryDark10),
                getResources().getColor(R.color.colorPrimaryDark10),
                getResources().getColor(R.color.colorPrimaryYellow)
        };
        Shader shader = new SweepGradient(leftCenterX, leftCenterY, colors, positions);

        paint.setShader(shader);

        return paint;
    }

    private Paint getRightGradientPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryYellow));
        paint.setStrokeCap(Paint.Cap.ROUND);

        float[] positions = new float[]{
                .92f, 1f
        };
        int[] colors = new int[]{
                getResources().getColor(R.color.colorPrimaryYellow),
                getResources().getColor(R.color.colorPrimaryDark50)
        };
        SweepGradient shader = new SweepGradient(rightCenterX, rightCenterY, colors, positions);

        // Mirroring the shader about the ring's center moves the gradient's start to 9 o'clock and
        // runs it counterclockwise, matching the right arc's start at 180 degrees and negative
        // sweep. The arc stays yellow for the first 92% of the turn and shades to Dark50 over the
        // last 8%.
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1, rightCenterX, rightCenterY);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        return paint;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only animated views run the timer; static views are drawn complete from the start.
        if (animated) {
            // Sweeps are not reset here, so a view detached mid-animation resumes where it
            // stopped.
            startSweep();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animated) {
            stopSweep();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The right arc starts at 180 degrees, the point shared with the left ring. The left arc
        // starts at 45 degrees, and a full 315-degree sweep ends at 360, the same shared point.
        canvas.drawArc(rightRect, 180, rightSweep, false, rightPaint);
        canvas.drawArc(leftRect, 45, leftSweep, false, leftPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // The desired size is both ring diameters plus one stroke and the padding: 80 + 80 + 10 =
        // 170dp wide and 90dp tall before padding. EXACTLY takes the given size, AT_MOST caps the
        // desired size, and UNSPECIFIED uses it as is.
        int desiredWidth = arcRadius * 2 + (ringOffset * 2) + strokeWidth + getPaddingLeft() + getPaddingRight();
        int desiredHeight = arcRadius * 2 + strokeWidth + getPaddingBottom() + getPaddingTop();
        int width;
        int height;

        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            // Check against our max width
            width = desiredWidth < widthSpecSize ? desiredWidth : widthSpecSize;
        } else {
            width = desiredWidth;
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            // Check against our max height
            height = desiredHeight < heightSpecSize ? desiredHeight : heightSpecSize;
        } else {
            height = desiredHeight;
        }

        setMeasuredDimension(width, height);
    }

    private synchronized void stopSweep() {
        // cancel stops further runs and purge drops cancelled tasks. Clearing the field lets a
        // later attach start a new timer. The method is synchronized because it is called from the
        // main thread on detach and from the timer thread when the sweep completes.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void startSweep() {
        // The handler targets the main looper because the TimerTask runs on the Timer's own
        // thread, and invalidate must be called on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Phase one grows leftSweep toward 315, clamped so it never overshoots. Once it is
                // full, phase two drives rightSweep toward -360 in the same way, and after both
                // the timer stops itself. The invalidate is still posted on that final tick.
                if (leftSweep < 315f) {
                    leftSweep += speed;
                    if (leftSweep > 315f) {
                        leftSweep = 315f;
                    }
                } else if (rightSweep > -360f) {
                    rightSweep -= speed;
                    if (rightSweep < -360f) {
                        rightSweep = -360f;
                    }
                } else {
                    stopSweep();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                });
            }
        }, 0, 16);
    }

    private void initFromAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, com.am.amlmobile.R.styleable.MixedExpiryPolicyInfiniteView);
            try {
                animated = styledAttrs.getBoolean(0, false);
            } finally {
                styledAttrs.recycle();
            }
        }

        // Animated views start from empty arcs; static ones start at the final sweeps of 315 and
        // -360 degrees.
        if (animated) {
            leftSweep = 0;
            rightSweep = 0;
        } else {
            leftSweep = 315f;
            rightSweep = -360f;
        }

        // Paints and rects depend only on fixed sizes and colors, so they are built once here
        // rather than on every draw.
        leftPaint = getLeftGradientPaint();
        rightPaint = getRightGradientPaint();

        leftRect = new RectF(leftRectLeft, leftRectTop, leftRectRight, leftRectBottom);

        rightRect = new RectF(rightRectLeft, rightRectTop, rightRectRight, rightRectBottom);


    }
}
