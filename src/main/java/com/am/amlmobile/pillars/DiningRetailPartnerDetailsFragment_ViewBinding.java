/*
 * Wires DiningRetailPartnerDetailsFragment's layout to its fields and click handlers. The
 * constructor looks up each required view in source by id and casts it into the matching target
 * field. It also attaches debounced click listeners that call onBackPressed, onSharePressed or
 * onCallToActionPressed; both back buttons share one handler, as do both share buttons. unbind
 * reverses all of this by clearing every field and listener, and it may run only once after
 * construction.
 */
package com.am.amlmobile.pillars;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class DiningRetailPartnerDetailsFragment_ViewBinding<T extends DiningRetailPartnerDetailsFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    private View viewBackLight;
    private View viewShareLight;
    private View viewBackDark;
    private View viewShareDark;
    private View viewCallToAction;

    @UiThread
    public DiningRetailPartnerDetailsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_brand_details, "field 'mRecyclerView'", RecyclerView.class);
        target.mRlHeaderLight = Utils.findRequiredViewAsType(source, R.id.rl_header_light, "field 'mRlHeaderLight'", RelativeLayout.class);
        // Uses findRequiredView plus castView instead of findRequiredViewAsType because the same
        // view is also needed untyped to attach the listener.
        view = Utils.findRequiredView(source, R.id.btn_back_light, "field 'mBtnBackLight' and method 'onBackPressed'");
        target.mBtnBackLight = Utils.castView(view, R.id.btn_back_light, "field 'mBtnBackLight'", ImageButton.class);
        viewBackLight = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so one tap runs onBackPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_light, "field 'mBtnShareLight' and method 'onSharePressed'");
        target.mBtnShareLight = Utils.castView(view, R.id.btn_share_light, "field 'mBtnShareLight'", ImageButton.class);
        viewShareLight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSharePressed();
            }
        });
        target.mRlHeaderDark = Utils.findRequiredViewAsType(source, R.id.rl_header_dark, "field 'mRlHeaderDark'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back_dark, "field 'mBtnBackDark' and method 'onBackPressed'");
        target.mBtnBackDark = Utils.castView(view, R.id.btn_back_dark, "field 'mBtnBackDark'", ImageButton.class);
        viewBackDark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
        target.mTvTitleDark = Utils.findRequiredViewAsType(source, R.id.tv_title_dark, "field 'mTvTitleDark'", TextView.class);
        target.mTvCityDark = Utils.findRequiredViewAsType(source, R.id.tv_city_dark, "field 'mTvCityDark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_share_dark, "field 'mBtnShareDark' and method 'onSharePressed'");
        target.mBtnShareDark = Utils.castView(view, R.id.btn_share_dark, "field 'mBtnShareDark'", ImageButton.class);
        viewShareDark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSharePressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_call_to_action, "field 'mRlCallToAction' and method 'onCallToActionPressed'");
        target.mRlCallToAction = Utils.castView(view, R.id.rl_call_to_action, "field 'mRlCallToAction'", RelativeLayout.class);
        viewCallToAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallToActionPressed();
            }
        });
        target.mTvCallToAction = Utils.findRequiredViewAsType(source, R.id.tv_call_to_action, "field 'mTvCallToAction'", TextView.class);
        target.mLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_loading, "field 'mLoadingIndicator'", LoadingIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mRlHeaderLight = null;
        target.mBtnBackLight = null;
        target.mBtnShareLight = null;
        target.mRlHeaderDark = null;
        target.mBtnBackDark = null;
        target.mTvTitleDark = null;
        target.mTvCityDark = null;
        target.mBtnShareDark = null;
        target.mRlCallToAction = null;
        target.mTvCallToAction = null;
        target.mLoadingIndicator = null;

        // Clearing each listener releases the anonymous class holding target, so the views no
        // longer keep the fragment reachable.
        viewBackLight.setOnClickListener(null);
        viewBackLight = null;
        viewShareLight.setOnClickListener(null);
        viewShareLight = null;
        viewBackDark.setOnClickListener(null);
        viewBackDark = null;
        viewShareDark.setOnClickListener(null);
        viewShareDark = null;
        viewCallToAction.setOnClickListener(null);
        viewCallToAction = null;


        this.target = null;
    }
}
