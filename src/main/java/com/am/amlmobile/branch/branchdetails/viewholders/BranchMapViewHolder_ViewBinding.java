/*
 * Connects BranchMapViewHolder's annotated fields to views in its item view, and routes taps on
 * the translation button to onAddressTranslationClicked. Every lookup runs in the constructor,
 * which is run when ButterKnife.bind is called on the holder. unbind reverses the binding and may
 * succeed only once.
 */
package com.am.amlmobile.branch.branchdetails.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class BranchMapViewHolder_ViewBinding implements Unbinder {
    private BranchMapViewHolder target;

    /**
     * Kept apart from the holder's field so unbind can remove the listener after it has nulled
     * that field.
     */
    private View viewAddressTranslation;

    public BranchMapViewHolder_ViewBinding(final BranchMapViewHolder target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws an IllegalStateException whose message
        // names the field.
        target.mTvBranchAddress = Utils.findRequiredViewAsType(source, R.id.tv_branch_address, "field 'mTvBranchAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_address_translation, "field 'mBtnAddressTranslation' and method 'onAddressTranslationClicked'");
        target.mBtnAddressTranslation = Utils.castView(view, R.id.btn_address_translation, "field 'mBtnAddressTranslation'", ImageButton.class);
        viewAddressTranslation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddressTranslationClicked();
            }
        });
        target.mRlNoMap = Utils.findRequiredViewAsType(source, R.id.rl_no_map, "field 'mRlNoMap'", RelativeLayout.class);
        target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'mIvCategory'", ImageView.class);
        target.mTvNoMap = Utils.findRequiredViewAsType(source, R.id.tv_no_map, "field 'mTvNoMap'", TextView.class);
    }

    @Override
    public void unbind() {
        BranchMapViewHolder target = this.target;
        // Calling unbind again, after it has cleared target, throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBranchAddress = null;
        target.mBtnAddressTranslation = null;
        target.mRlNoMap = null;
        target.mIvCategory = null;
        target.mTvNoMap = null;

        // Removing the listener drops the reference from the button to the holder.
        viewAddressTranslation.setOnClickListener(null);
        viewAddressTranslation = null;
    }
}
