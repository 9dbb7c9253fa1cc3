/*
 * Binds the holder's tv_fare_class view into mTvFareClass and throws if that id is missing or is
 * not a TextView. unbind nulls the field and can run only once; a second call throws
 * IllegalStateException.
 */
package com.am.amlmobile.tools.claimmissingmiles;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.am.R;

public class ClaimMissingMilesFareClassViewHolder_ViewBinding implements Unbinder {
    private ClaimMissingMilesFareClassViewHolder target;

    public ClaimMissingMilesFareClassViewHolder_ViewBinding(ClaimMissingMilesFareClassViewHolder target, View source) {
        this.target = target;

        target.mTvFareClass = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_fare_class, "field 'mTvFareClass'", TextView.class);
    }

    @Override
    public void unbind() {
        ClaimMissingMilesFareClassViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind fail at the guard above.
        this.target = null;

        target.mTvFareClass = null;
    }
}
