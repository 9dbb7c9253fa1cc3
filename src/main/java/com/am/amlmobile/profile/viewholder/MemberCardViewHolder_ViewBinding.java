/*
 * Binds MemberCardViewHolder's name and membership-number TextViews to views found by id in
 * source, requiring each to exist as a TextView. unbind nulls both fields so the holder drops its
 * view references.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class MemberCardViewHolder_ViewBinding implements Unbinder {
    private MemberCardViewHolder target;

    public MemberCardViewHolder_ViewBinding(MemberCardViewHolder target, View source) {
        this.target = target;

        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
        target.tvMembershipNumber = Utils.findRequiredViewAsType(source, R.id.tv_membership_number, "field 'tvMembershipNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberCardViewHolder target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMemberName = null;
        target.tvMembershipNumber = null;
    }
}
