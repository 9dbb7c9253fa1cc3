/*
 * Watches the member's touches on a screen of the 3-D Secure SDK while it is in front (between
 * start and stop): how many touches landed inside the watched view and when the last one was.
 * With recordPositions it also keeps where each touch went down, relative to the view.
 */
package monitoring;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ActivityMonitor {

    private final Context context;
    private final ViewGroup root;
    private final boolean recordPositions;
    private final List<float[]> positions = new ArrayList<>();
    private boolean running;
    private int touchCount;
    private long lastTouchMillis;

    public ActivityMonitor(Context context, ViewGroup root, boolean recordPositions) {
        this.context = context;
        this.root = root;
        this.recordPositions = recordPositions;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    /** Counts a finger going down inside the watched view; other events and paused time don't count. */
    public void recordTouch(MotionEvent event) {
        if (!running || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return;
        }
        int[] origin = new int[2];
        if (root != null) {
            root.getLocationOnScreen(origin);
            float x = event.getRawX() - origin[0];
            float y = event.getRawY() - origin[1];
            if (x < 0 || y < 0 || x > root.getWidth() || y > root.getHeight()) {
                return;
            }
            if (recordPositions) {
                positions.add(new float[]{x, y});
            }
        }
        touchCount++;
        lastTouchMillis = System.currentTimeMillis();
    }

    public int getTouchCount() {
        return touchCount;
    }

    public long getLastTouchMillis() {
        return lastTouchMillis;
    }

    public List<float[]> getPositions() {
        return positions;
    }

    public Context getContext() {
        return context;
    }
}
