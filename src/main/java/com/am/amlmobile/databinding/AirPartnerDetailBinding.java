/*
 * Binds the fragment_air_partner_detail layout and exposes eleven of its views: app bar, two
 * header layouts, pager with page indicator, RecyclerView, bottom card and four image buttons. It
 * also holds three variables: an AirPartnerDetailViewModel and back and share click listeners.
 * Each variable has an abstract setter, which the implementing subclass must back by writing the
 * matching protected field; the getter only returns that field. The component-less inflate and
 * bind overloads take DataBindingUtil's default component and delegate to the deprecated
 * overloads, which pass this layout's id to ViewDataBinding.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class AirPartnerDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.cardview.widget.CardView bottomButton;
    @NonNull
    public final android.widget.ImageButton btnBack;
    @NonNull
    public final android.widget.ImageButton btnBackLight;
    @NonNull
    public final android.widget.ImageButton btnShare;
    @NonNull
    public final android.widget.ImageButton btnShareLight;
    @NonNull
    public final com.am.amlmobile.customwidgets.pageindicator.CirclePageIndicator pageIndicator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlHeader;
    @NonNull
    public final android.widget.RelativeLayout rlHeaderGradient;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * These three fields start null and are written only through implementations of the abstract
     * setters, so a getter read before its setter runs returns null.
     */
    protected com.am.amlmobile.pillars.air.viewmodel.AirPartnerDetailViewModel mViewModel;
    protected android.view.View.OnClickListener mOnBackClickListener;
    protected android.view.View.OnClickListener mOnShareClickListener;

    protected AirPartnerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBarLayout,
        androidx.cardview.widget.CardView bottomButton,
        android.widget.ImageButton btnBack,
        android.widget.ImageButton btnBackLight,
        android.widget.ImageButton btnShare,
        android.widget.ImageButton btnShareLight,
        com.am.amlmobile.customwidgets.pageindicator.CirclePageIndicator pageIndicator,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        android.widget.RelativeLayout rlHeader,
        android.widget.RelativeLayout rlHeaderGradient,
        androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomButton = bottomButton;
        this.btnBack = btnBack;
        this.btnBackLight = btnBackLight;
        this.btnShare = btnShare;
        this.btnShareLight = btnShareLight;
        this.pageIndicator = pageIndicator;
        this.recyclerView = recyclerView;
        this.rlHeader = rlHeader;
        this.rlHeaderGradient = rlHeaderGradient;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable com.am.amlmobile.pillars.air.viewmodel.AirPartnerDetailViewModel viewModel);
    @Nullable
    public com.am.amlmobile.pillars.air.viewmodel.AirPartnerDetailViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Abstract: the implementing subclass stores the listener in mOnBackClickListener. This class
     * itself never attaches any listener to btnBack, btnBackLight or another view.
     */
    public abstract void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }
    public abstract void setOnShareClickListener(@Nullable android.view.View.OnClickListener OnShareClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnShareClickListener() {
        return mOnShareClickListener;
    }
    @NonNull
    public static AirPartnerDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AirPartnerDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AirPartnerDetailBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an inflated fragment_air_partner_detail layout; the default
        // component is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AirPartnerDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks the binding ViewDataBinding builds, so it has to be this class's
        // layout for the typed result to hold.
        return ViewDataBinding.<AirPartnerDetailBinding>inflateInternal(inflater, R.layout.fragment_air_partner_detail, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AirPartnerDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AirPartnerDetailBinding>inflateInternal(inflater, R.layout.fragment_air_partner_detail, null, false, component);
    }
    @Deprecated
    public static AirPartnerDetailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view belongs to fragment_air_partner_detail.
        return (AirPartnerDetailBinding)bind(component, view, R.layout.fragment_air_partner_detail);
    }
}
