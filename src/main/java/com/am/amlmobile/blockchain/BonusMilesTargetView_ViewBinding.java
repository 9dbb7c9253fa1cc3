/*
 * Fills and clears the three view fields of a BonusMilesTargetView for ButterKnife. The
 * constructors look up each id in the given root view and cast it to the field's type; unbind sets
 * the fields to null and can run only once.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.am.R;

public class BonusMilesTargetView_ViewBinding implements Unbinder {
    private BonusMilesTargetView target;

    public BonusMilesTargetView_ViewBinding(BonusMilesTargetView obj) {
        // With one argument, the target view is also the root that is searched, which matches
        // binding on the view itself.
        this(obj, obj);
    }

    public BonusMilesTargetView_ViewBinding(BonusMilesTargetView bonusMilesTargetView, View view) {
        this.target = bonusMilesTargetView;
        bonusMilesTargetView.rlContainer = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        bonusMilesTargetView.tvMiles = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_miles, "field 'tvMiles'", TextView.class);
        bonusMilesTargetView.ivStar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.iv_star, "field 'ivStar'", ImageView.class);
    }

    @Override
    public void unbind() {
        BonusMilesTargetView bonusMilesTargetView = this.target;
        if (bonusMilesTargetView == null) {
            // A second unbind finds target already null and throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bonusMilesTargetView.rlContainer = null;
        bonusMilesTargetView.tvMiles = null;
        bonusMilesTargetView.ivStar = null;
    }
}
