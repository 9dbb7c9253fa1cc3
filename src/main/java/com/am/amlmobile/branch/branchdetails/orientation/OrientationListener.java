package com.am.amlmobile.branch.branchdetails.orientation;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.OrientationEventListener;

/**
 * Reports orientation only on a change between portrait and landscape, not on every sensor
 * reading.
 */
public abstract class OrientationListener {
    /**
     * Static, so the last reported orientation is shared by every instance.
     */
    private static boolean isLandscape = false;

    private OrientationEventListener mOrientationEventListener;
    private static String logTag = "OrientationChange";
    private boolean listenerPaused = false;

    protected abstract void onLandscape(int i);
    protected abstract void onPortrait(int i);
    /**
     * To start the listener of orientation
     * @param context - context for the orientation event listener
     */
    public void startListening(Context context) {

        try {
            // OrientationEventListener reports -1 when the device lies flat. That value falls in
            // neither range, so it is ignored.
            mOrientationEventListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {

                @Override
                public void onOrientationChanged(int i) {
                    if (!listenerPaused) {
                        if (!isLandscape && isLandscapeAngle(i)) {
                            Log.d(logTag, "landscape");
                            isLandscape = true;
                            onLandscape(i);
                        } else if (isPortraitAngle(i) && isLandscape) {
                            Log.d(logTag, "onPortrait");
                            isLandscape = false;
                            onPortrait(i);
                        }
                    } else {
                        if (isLandscapeAngle(i)) {
                            onLandscape(i);
                        } else if (isPortraitAngle(i)) {
                            onPortrait(i);
                        }
                    }
                }
            };

            // Enabled only when the sensor can detect orientation. Any exception while setting up
            // is printed and swallowed.
            if (mOrientationEventListener.canDetectOrientation())
                mOrientationEventListener.enable();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * startListening must have run first, because the listener is created there.
     */
    public void setListening(boolean listening){
        if (mOrientationEventListener.canDetectOrientation()) {
            if(listening){
                mOrientationEventListener.enable();
            } else {
                mOrientationEventListener.disable();
            }
        }
    }

    private boolean isLandscapeAngle(int i) {
        // Between the two sets of ranges, for example at 45, neither callback fires. This keeps
        // small tilts from toggling the state.
        return (i >= 260 && i <= 280) || (i >= 80 && i <= 100);
    }

    private boolean isPortraitAngle(int i) {
        return (i >= 0 && i <= 10) || (i >= 350 && i <= 360) || (i >= 170 && i <= 190);
    }
}
