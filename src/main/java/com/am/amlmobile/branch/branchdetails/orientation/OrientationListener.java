/*
 * Turns raw OrientationEventListener angles into onLandscape and onPortrait callbacks for
 * subclasses, reporting only a switch between the two states. The current state lives in a static
 * flag, so every instance shares it. startListening must run before setListening.
 */
package com.am.amlmobile.branch.branchdetails.orientation;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.OrientationEventListener;

public abstract class OrientationListener {
    /**
     * Static, so a new listener starts from whatever state an earlier one left behind.
     */
    private static boolean isLandscape = false;

    private OrientationEventListener mOrientationEventListener;
    private static String logTag = "OrientationChange";
    private boolean listenerPaused = false;

    protected abstract void onLandscape(int orientation);
    protected abstract void onPortrait(int orientation);
    /**
     * To start the listener of orientation
     * @param context - context for the orientation event listener
     */
    public void startListening(Context context) {

        try {
            mOrientationEventListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {

                @Override
                public void onOrientationChanged(int orientation) {
                    if (!listenerPaused) {
                        // Angles in neither band, such as 45 or the -1 reported for a device lying
                        // flat, change nothing. This keeps the state from flickering near the band
                        // edges.
                        if (!isLandscape && isLandscapeAngle(orientation)) {
                            Log.d(logTag, "landscape");
                            isLandscape = true;
                            onLandscape(orientation);
                        } else if (isPortraitAngle(orientation) && isLandscape) {
                            Log.d(logTag, "onPortrait");
                            isLandscape = false;
                            onPortrait(orientation);
                        }
                    } else {
                        // With listenerPaused set, every reading inside a band fires its callback
                        // and isLandscape is left unchanged.
                        if (isLandscapeAngle(orientation)) {
                            onLandscape(orientation);
                        } else if (isPortraitAngle(orientation)) {
                            onPortrait(orientation);
                        }
                    }
                }
            };

            // The listener is enabled only when the device can detect orientation; any exception
            // while creating it is printed and not rethrown.
            if (mOrientationEventListener.canDetectOrientation())
                mOrientationEventListener.enable();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Needs startListening to have created the listener first, and does nothing when orientation
     * cannot be detected.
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

    /**
     * Landscape means within 10 degrees of 90 or 270, for example 85 or 275.
     */
    private boolean isLandscapeAngle(int orientation) {
        return (orientation >= 260 && orientation <= 280) || (orientation >= 80 && orientation <= 100);
    }

    /**
     * Portrait means within 10 degrees of 0 (also 360) or of 180.
     */
    private boolean isPortraitAngle(int orientation) {
        return (orientation >= 0 && orientation <= 10) || (orientation >= 350 && orientation <= 360) || (orientation >= 170 && orientation <= 190);
    }
}
