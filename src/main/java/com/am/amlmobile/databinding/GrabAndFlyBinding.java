/*
 * Gives typed access to the fragment_grab_and_fly layout's banner image, bottom TextView, back
 * ImageButton, card, header gradient, scroll view and spacer. It also carries a back-click
 * listener and a FlightSummaryViewModel for the layout's expressions. A caller inflates or binds
 * through the static methods, then calls the abstract setters; a concrete subclass implements them
 * to store the value and refresh the views. The getters only return what was stored.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GrabAndFlyBinding extends ViewDataBinding {

    public final android.widget.ImageView bannerImageView;
    public final android.widget.TextView bottomButton;
    public final android.widget.ImageButton btnBackLight;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.RelativeLayout rlHeaderGradient;
    public final android.widget.ScrollView scrollView2;
    public final android.widget.Space space;

    /**
     * The subclass passes the views it found in the inflated tree in this fixed order, and each is
     * kept as a public final field.
     */
    protected GrabAndFlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bannerImageView
        , android.widget.TextView bottomButton
        , android.widget.ImageButton btnBackLight
        , androidx.cardview.widget.CardView cardView
        , android.widget.RelativeLayout rlHeaderGradient
        , android.widget.ScrollView scrollView2
        , android.widget.Space space
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImageView = bannerImageView;
        this.bottomButton = bottomButton;
        this.btnBackLight = btnBackLight;
        this.cardView = cardView;
        this.rlHeaderGradient = rlHeaderGradient;
        this.scrollView2 = scrollView2;
        this.space = space;
    }
    /**
     * Both variables are written by the subclass setters and read back unchanged by the getters,
     * null included.
     */
    protected android.view.View.OnClickListener mOnBackClickListener;
    protected com.am.amlmobile.travel.redeem.FlightSummaryViewModel mViewModel;



    public abstract void setOnBackClickListener(android.view.View.OnClickListener OnBackClickListener);
    public android.view.View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    public abstract void setViewModel(com.am.amlmobile.travel.redeem.FlightSummaryViewModel ViewModel);
    public com.am.amlmobile.travel.redeem.FlightSummaryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * These convenience overloads differ from the deprecated ones only in using DataBindingUtil's
     * default component.
     */
    public static GrabAndFlyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GrabAndFlyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GrabAndFlyBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GrabAndFlyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (GrabAndFlyBinding)ViewDataBinding.inflateInternal(inflater, com.am.R.layout.fragment_grab_and_fly, root, attachToRoot, component);
    }
    @Deprecated
    public static GrabAndFlyBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates detached from any parent, so the caller must attach the returned root itself.
        return (GrabAndFlyBinding)ViewDataBinding.inflateInternal(inflater, com.am.R.layout.fragment_grab_and_fly, null, false, component);
    }
    @Deprecated
    public static GrabAndFlyBinding bind(android.view.View view, Object component) {
        // Binds to a view already inflated from fragment_grab_and_fly instead of inflating a new
        // one.
        return (GrabAndFlyBinding)bind(component, view, com.am.R.layout.fragment_grab_and_fly);
    }
}
