/*
 * Connects a NearMeFragment's view fields to views in its inflated layout and wires the search
 * area's click to onSearchButtonClick. The constructor must run once the layout exists. unbind
 * undoes every assignment so the fragment stops referencing views after its layout is gone.
 */
package com.am.amlmobile.nearme;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.coverflow.FancyCoverFlow;

public class NearMeFragment_ViewBinding implements Unbinder {
    private NearMeFragment target;

    private View searchView;

    public NearMeFragment_ViewBinding(final NearMeFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field when the id is absent from the
        // layout or the view has the wrong type, so layout ids and fields must be renamed
        // together.
        target.mCfBranchList = Utils.findRequiredViewAsType(source, R.id.cf_branch_list, "field 'mCfBranchList'", FancyCoverFlow.class);
        target.mTvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'mTvPartnerName'", TextView.class);
        target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvDistrict'", TextView.class);
        target.mTvSubcategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvSubcategory'", TextView.class);
        target.mRlInfoBlock = Utils.findRequiredViewAsType(source, R.id.rl_info_block, "field 'mRlInfoBlock'", RelativeLayout.class);
        target.mRlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'mRlBackground'", RelativeLayout.class);
        target.mRlBackground2 = Utils.findRequiredViewAsType(source, R.id.rl_background2, "field 'mRlBackground2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onSearchButtonClick'");
        target.mRlSearch = Utils.castView(view, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        // The search view is kept here only so unbind can remove its click listener.
        searchView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap opens search once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchButtonClick();
            }
        });
        target.mRlNoResult = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'mRlNoResult'", RelativeLayout.class);
        target.mTvWalk = Utils.findRequiredViewAsType(source, R.id.tv_walk, "field 'mTvWalk'", TextView.class);
    }

    @Override
    public void unbind() {
        NearMeFragment target = this.target;
        // A second unbind is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCfBranchList = null;
        target.mTvPartnerName = null;
        target.mTvDistrict = null;
        target.mTvSubcategory = null;
        target.mRlInfoBlock = null;
        target.mRlBackground = null;
        target.mRlBackground2 = null;
        target.mRlSearch = null;
        target.mRlNoResult = null;
        target.mTvWalk = null;

        // Clearing the listener drops the anonymous listener's hold on the fragment.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
