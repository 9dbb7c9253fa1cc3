/*
 * Binding helper that ButterKnife.bind(this) uses for ClaimInProgressView. The constructor finds
 * the two TextViews by id in the source view and stores them in the target's fields, and unbind
 * nulls them again. The single-argument constructor uses the target as its own source.
 */
package com.am.amlmobile.profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class ClaimInProgressView_ViewBinding implements Unbinder {
    private ClaimInProgressView target;

    public ClaimInProgressView_ViewBinding(ClaimInProgressView target) {
        this(target, target);
    }

    public ClaimInProgressView_ViewBinding(ClaimInProgressView target, View source) {
        this.target = target;

        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvClaimsInProgress = Utils.findRequiredViewAsType(source, R.id.tv_claims_in_progress, "field 'tvClaimsInProgress'", TextView.class);
    }

    @Override
    public void unbind() {
        ClaimInProgressView target = this.target;
        // unbind works once: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.tvClaimsInProgress = null;
    }
}
