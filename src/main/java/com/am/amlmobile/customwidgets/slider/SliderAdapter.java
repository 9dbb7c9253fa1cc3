package com.am.amlmobile.customwidgets.slider;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * How many stops a {@link SliderView} has and the drawable of its thumb (a selector: pressed while
 * dragged).
 */
public class SliderAdapter {

    private final int count;
    private final Drawable thumb;

    public SliderAdapter(Resources resources, int count, int thumbResId) {
        this.count = count;
        this.thumb = ResourcesCompat.getDrawable(resources, thumbResId, null);
    }

    public int getCount() {
        return count;
    }

    public Drawable getThumb() {
        return thumb;
    }
}
