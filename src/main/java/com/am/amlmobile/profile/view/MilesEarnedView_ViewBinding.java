/*
 * Binding helper that ButterKnife.bind(this) uses for MilesEarnedView. It finds the amount view as
 * an AmIconTextView and the description as a TextView by id in the source view, and unbind clears
 * both fields. The one-argument constructor searches the target itself.
 */
package com.am.amlmobile.profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class MilesEarnedView_ViewBinding implements Unbinder {
    private MilesEarnedView target;

    public MilesEarnedView_ViewBinding(MilesEarnedView target) {
        this(target, target);
    }

    public MilesEarnedView_ViewBinding(MilesEarnedView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is of another type, so
        // the layout must hold an AmIconTextView under this id.
        target.tvMilesEarned = Utils.findRequiredViewAsType(source, R.id.tv_miles_earned, "field 'tvMilesEarned'", AmIconTextView.class);
        target.tvMilesEarnedDescription = Utils.findRequiredViewAsType(source, R.id.tv_miles_earned_description, "field 'tvMilesEarnedDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        MilesEarnedView target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMilesEarned = null;
        target.tvMilesEarnedDescription = null;
    }
}
