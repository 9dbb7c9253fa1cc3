package com.am.amlmobile.customwidgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The arc behind the card of the older pop-ups and bottom cards: the same view as the dine
 * landing's {@link com.am.amlmobile.dinelanding.views.ArcBackgroundView}, under the name that the
 * older layouts and bindings use.
 */
public class ArcBackgroundView extends com.am.amlmobile.dinelanding.views.ArcBackgroundView {

    public ArcBackgroundView(Context context) {
        this(context, null);
    }

    public ArcBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
