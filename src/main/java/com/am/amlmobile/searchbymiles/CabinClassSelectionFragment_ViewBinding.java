/*
 * Wires a CabinClassSelectionFragment to its inflated layout. The constructor fills three of the
 * fragment's view fields and attaches click listeners to four more views, each forwarding to a
 * fragment handler. It keeps those four views so unbind can later detach their listeners and null
 * every field it set. unbind may run only once.
 */
package com.am.amlmobile.searchbymiles;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

/**
 * Binder for {@link CabinClassSelectionFragment}
 * Binds the layout and its content to the java class
 */

public class CabinClassSelectionFragment_ViewBinding<T extends CabinClassSelectionFragment> implements Unbinder {
    /**
     * Fragment being bound; it is nulled at the end of unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View btnBackView;

    private View subtitleView;

    private View roundTripView;

    private View onewayView;

    @UiThread
    public CabinClassSelectionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source lacks the id or the view has another type; the
        // quoted text names the field in that error.
        target.mRlSeekbar = Utils.findRequiredViewAsType(source, R.id.rl_seekbar, "field 'mRlSeekbar'", RelativeLayout.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
        target.mLlCabinClass = Utils.findRequiredViewAsType(source, R.id.ll_cabin_class, "field 'mLlCabinClass'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'btnBackOnClickEvent'");
        btnBackView = view;
        // The debouncing listener ignores taps that arrive while an earlier click is still being
        // handled, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnBackOnClickEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_subtitle, "method 'topBarOnClickEvent'");
        subtitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.topBarOnClickEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_btn_round_trip, "method 'btnRoundTripOnClickEvent'");
        roundTripView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnRoundTripOnClickEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_btn_oneway, "method 'btnOnewayOnClickEvent'");
        onewayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnOnewayOnClickEvent();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlSeekbar = null;
        target.mTvSubtitle = null;
        target.mLlCabinClass = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // fragment through the anonymous listeners.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        subtitleView.setOnClickListener(null);
        subtitleView = null;
        roundTripView.setOnClickListener(null);
        roundTripView = null;
        onewayView.setOnClickListener(null);
        onewayView = null;

        this.target = null;
    }
}
