package com.am.amlmobile.blockchain;

import android.content.Context;
import android.graphics.Rect;

import me.dm7.barcodescanner.core.ViewFinderView;

/**
 * The square viewfinder of the campaign QR scanner. It remembers where its frame ends, so the
 * check-in screen can place its description just below the frame.
 */
public class CampaignLayoutHelper extends ViewFinderView {

    private static int frameBottom = 0;

    public CampaignLayoutHelper(Context context) {
        super(context);
        setSquareViewFinder(true);
    }

    @Override
    public synchronized void updateFramingRect() {
        super.updateFramingRect();
        Rect rect = getFramingRect();
        if (rect != null) {
            frameBottom = rect.bottom;
        }
    }

    /** The bottom of the last laid-out frame, in pixels from the scanner's top; 0 before any. */
    public static int getFrameBottom() {
        return frameBottom;
    }
}
