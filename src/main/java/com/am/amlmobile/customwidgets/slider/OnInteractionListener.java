package com.am.amlmobile.customwidgets.slider;

import android.view.MotionEvent;

/**
 * Hears every touch on a {@link SliderView}: the event's action, the stop under the thumb and the
 * thumb's offset in pixels from the first stop.
 */
public interface OnInteractionListener {
    void onInteraction(int eventType, int positionOffset, int positionOffsetPixels, MotionEvent event);
}
