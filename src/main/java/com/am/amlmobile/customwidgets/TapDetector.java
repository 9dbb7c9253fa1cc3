/*
 * Abstract touch listener that stamps the time and position on ACTION_DOWN. On ACTION_UP it calls
 * onTap when both limits below hold, and it ignores other actions.
 */
package com.am.amlmobile.customwidgets;

import android.view.MotionEvent;
import android.view.View;

import com.am.amlmobile.util.AndroidUtils;

/**
 * Reports a tap when a touch is released quickly and close to where it went down.
 */
public abstract class TapDetector implements View.OnTouchListener {
    /**
     * Maximum press length in milliseconds, measured in wall-clock time between down and up.
     */
    int    tapTimeout = 1000;
    /**
     * Maximum movement, compared against the converted distance computed below.
     */
    int    touchSlop = 15;

    float  downX;
    float  downY;
    long   lastDownTime;

    private float distance(float x1, float y1, float x2, float y2) {
        float deltaX = x1 - x2;
        float deltaY = y1 - y2;
        // For example, a move of 9 by 12 px gives 15 px, truncated to an int before pxToDp is
        // applied.
        return AndroidUtils.pxToDp((int)Math.sqrt(deltaX * deltaX + deltaY * deltaY));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownTime = System.currentTimeMillis();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                long duration = System.currentTimeMillis() - lastDownTime;
                if (duration < tapTimeout) {
                    float distance = distance(downX, downY, event.getX(), event.getY());
                    if (distance < touchSlop) {
                        onTap();
                    }
                }
                break;
        }
        // Consuming every event, including ACTION_DOWN, is what lets the view keep receiving the
        // matching ACTION_UP.
        return true;
    }

    public abstract void onTap();
}
