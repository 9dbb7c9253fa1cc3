/*
 * Looks up the name, address and background views in the activity's layout and stores them in its
 * fields; unbind clears those fields again. The one-argument constructor searches the window's
 * decor view, so it must run after setContentView.
 */
package com.am.amlmobile.branch.branchdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class BranchDetailTranslationAddressActivity_ViewBinding implements Unbinder {
    private BranchDetailTranslationAddressActivity target;

    public BranchDetailTranslationAddressActivity_ViewBinding(BranchDetailTranslationAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BranchDetailTranslationAddressActivity_ViewBinding(BranchDetailTranslationAddressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an ID is missing or the view found is not of the given
        // class.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'layoutBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled; a second unbind throws.
        BranchDetailTranslationAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvAddress = null;
        target.layoutBg = null;
    }
}
