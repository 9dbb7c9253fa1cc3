/*
 * Binds HowToEarnViewHolder's one container field to its view by resource id, throwing if the view
 * is missing or not a LinearLayout. unbind clears the field and may run only once.
 */
package com.am.amlmobile.pillars.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class HowToEarnViewHolder_ViewBinding implements Unbinder {
    private HowToEarnViewHolder target;

    public HowToEarnViewHolder_ViewBinding(HowToEarnViewHolder target, View source) {
        this.target = target;
        target.mLlHowToEarn = Utils.findRequiredViewAsType(source, R.id.ll_how_to_earn, "field 'mLlHowToEarn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HowToEarnViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeat unbind throw at the check above.
        this.target = null;
        target.mLlHowToEarn = null;
    }
}
