/*
 * Binds ClaimInProgressViewHolder's claimInProgressView field to the view with that id in source,
 * requiring it to exist as a ClaimInProgressView. unbind nulls the field. It may run once only; a
 * second call throws IllegalStateException because target is already null.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.profile.view.ClaimInProgressView;

public class ClaimInProgressViewHolder_ViewBinding implements Unbinder {
    private ClaimInProgressViewHolder target;

    public ClaimInProgressViewHolder_ViewBinding(ClaimInProgressViewHolder target, View source) {
        this.target = target;

        target.claimInProgressView = Utils.findRequiredViewAsType(source, R.id.claim_in_progress_view, "field 'claimInProgressView'", ClaimInProgressView.class);
    }

    @Override
    public void unbind() {
        ClaimInProgressViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.claimInProgressView = null;
    }
}
