/*
 * Binds the description TextView from the item layout to DescriptionViewHolder and clears it again
 * on unbind. A missing or wrongly typed view makes the constructor throw.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class DescriptionViewHolder_ViewBinding implements Unbinder {
    private DescriptionViewHolder target;

    public DescriptionViewHolder_ViewBinding(DescriptionViewHolder target, View source) {
        this.target = target;

        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        DescriptionViewHolder target = this.target;
        // unbind works once; a repeat call throws IllegalStateException because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDescription = null;
    }
}
