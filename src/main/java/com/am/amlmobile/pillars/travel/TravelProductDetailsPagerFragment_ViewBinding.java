/*
 * Connects the fragment's annotated fields and back-button handler to views found in the inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id, casts it to the
 * field's type and assigns it, then gives the back icon a debounced click listener that calls
 * onBackPressed. unbind clears the fragment reference first, so a second call throws
 * IllegalStateException.
 */
package com.am.amlmobile.pillars.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class TravelProductDetailsPagerFragment_ViewBinding implements Unbinder {
    private TravelProductDetailsPagerFragment target;

    /**
     * Kept only so unbind can remove the click listener from the back icon.
     */
    private View viewBtnBack;

    public TravelProductDetailsPagerFragment_ViewBinding(final TravelProductDetailsPagerFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
        target.mIvBtnWebsite = Utils.findRequiredViewAsType(source, R.id.iv_btn_website, "field 'mIvBtnWebsite'", ImageView.class);
        target.mIvBtnEmail = Utils.findRequiredViewAsType(source, R.id.iv_btn_email, "field 'mIvBtnEmail'", ImageView.class);
        target.mIvBtnPhone = Utils.findRequiredViewAsType(source, R.id.iv_btn_phone, "field 'mIvBtnPhone'", ImageView.class);
        target.mIvBtnShare = Utils.findRequiredViewAsType(source, R.id.iv_btn_share, "field 'mIvBtnShare'", ImageView.class);
        target.mRlCallToAction = Utils.findRequiredViewAsType(source, R.id.rl_call_to_action, "field 'mRlCallToAction'", RelativeLayout.class);
        target.mTvCallToAction = Utils.findRequiredViewAsType(source, R.id.tv_call_to_action, "field 'mTvCallToAction'", TextView.class);
        target.mVpTravelProduct = Utils.findRequiredViewAsType(source, R.id.vp_travel_product, "field 'mVpTravelProduct'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onBackPressed'");
        viewBtnBack = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap
        // triggers onBackPressed only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        TravelProductDetailsPagerFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlHeader = null;
        target.mIvBtnWebsite = null;
        target.mIvBtnEmail = null;
        target.mIvBtnPhone = null;
        target.mIvBtnShare = null;
        target.mRlCallToAction = null;
        target.mTvCallToAction = null;
        target.mVpTravelProduct = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
