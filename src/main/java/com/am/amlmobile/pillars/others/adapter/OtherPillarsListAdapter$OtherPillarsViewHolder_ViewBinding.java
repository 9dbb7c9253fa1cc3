/*
 * Looks up the three views of an OtherPillarsViewHolder in the inflated row and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor must run before the
 * holder's bind method uses the fields. Unbind can run only once, because it nulls target and a
 * second call throws.
 */
package com.am.amlmobile.pillars.others.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

/**
 * Binding for Views in OtherPillarsViewHolder
 */

public class OtherPillarsListAdapter$OtherPillarsViewHolder_ViewBinding<T extends OtherPillarsListAdapter.OtherPillarsViewHolder>
        implements Unbinder {
    /**
     * Holder being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public OtherPillarsListAdapter$OtherPillarsViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the row or the view has
        // another type, so the layout and the holder's declared field types must match.
        target.mImageViewPartnerIcon = Utils.findRequiredViewAsType(source, R.id.iv_partner_icon, "field 'mImageViewPartnerIcon'", ImageView.class);
        target.mTextViewPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'mTextViewPartnerName'", TextView.class);
        target.mRelativeLayoutPartnerItem = Utils.findRequiredViewAsType(source, R.id.rl_partner_item, "field 'mRelativeLayoutPartnerItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageViewPartnerIcon = null;
        target.mTextViewPartnerName = null;
        target.mRelativeLayoutPartnerItem = null;

        this.target = null;
    }
}
