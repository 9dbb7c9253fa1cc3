/*
 * Declares the binding type for the layout_common_pillar_earn_offer_header layout. It exposes
 * twelve views with ids as final fields and two bindable variables, a description click listener
 * and an OfferDetailViewModel. inflate builds the views from that layout, and bind attaches to a
 * view already built from it. Both overload chains end in the deprecated forms that take an
 * explicit binding component. A subclass passes the views into the constructor and implements both
 * setters, and the getters return their values.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.profile.view.AmIconTextView;

public abstract class LayoutCommonPillarEarnOfferHeaderBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDescriptionMask;

    @NonNull
    public final AmIconTextView earnTextView;

    @NonNull
    public final ImageView imgShowMore;

    @NonNull
    public final FrameLayout layoutShowMore;

    @NonNull
    public final ImageView milesImageView;

    @NonNull
    public final ImageView partnerImageView;

    @NonNull
    public final LinearLayout period1Layout;

    @NonNull
    public final LinearLayout period2Layout;

    @NonNull
    public final LinearLayout period3Layout;

    @NonNull
    public final AmIconTextView tvDescription;

    @NonNull
    public final TextView tvPeriodText1;

    @NonNull
    public final TextView tvPeriodText2;

    @Bindable
    protected View.OnClickListener mOnDescriptionClickListener;

    @Bindable
    protected com.am.amlmobile.pillars.offerdetail.earn.OfferDetailViewModel mViewModel;

    /**
     * Parameter order must match the subclass's call. Several views share a type (three
     * ImageViews, three LinearLayouts, two AmIconTextViews, two TextViews), so a slipped order
     * would compile and silently swap views.
     */
    protected LayoutCommonPillarEarnOfferHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnDescriptionMask, AmIconTextView earnTextView,
            ImageView imgShowMore, FrameLayout layoutShowMore, ImageView milesImageView,
            ImageView partnerImageView, LinearLayout period1Layout, LinearLayout period2Layout,
            LinearLayout period3Layout, AmIconTextView tvDescription, TextView tvPeriodText1,
            TextView tvPeriodText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDescriptionMask = btnDescriptionMask;
        this.earnTextView = earnTextView;
        this.imgShowMore = imgShowMore;
        this.layoutShowMore = layoutShowMore;
        this.milesImageView = milesImageView;
        this.partnerImageView = partnerImageView;
        this.period1Layout = period1Layout;
        this.period2Layout = period2Layout;
        this.period3Layout = period3Layout;
        this.tvDescription = tvDescription;
        this.tvPeriodText1 = tvPeriodText1;
        this.tvPeriodText2 = tvPeriodText2;
    }

    @NonNull
    public static LayoutCommonPillarEarnOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. A non-null parent supplies layout params, and
        // attachToRoot decides whether the root is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCommonPillarEarnOfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCommonPillarEarnOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Passes null and false, the same as the no-parent overload but with a caller-chosen
        // component.
        return (LayoutCommonPillarEarnOfferHeaderBinding)inflateInternal(inflater, R.layout.layout_common_pillar_earn_offer_header, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutCommonPillarEarnOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (LayoutCommonPillarEarnOfferHeaderBinding)inflateInternal(inflater, R.layout.layout_common_pillar_earn_offer_header, root, attachToRoot, _bindingComponent);
    }

    public static LayoutCommonPillarEarnOfferHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommonPillarEarnOfferHeaderBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Attaches to a view already inflated from this layout.
        return (LayoutCommonPillarEarnOfferHeaderBinding)bind(_bindingComponent, view, R.layout.layout_common_pillar_earn_offer_header);
    }

    /**
     * The implementation must assign mOnDescriptionClickListener for the getter to return it.
     */
    public abstract void setOnDescriptionClickListener(@Nullable View.OnClickListener OnDescriptionClickListener);

    @Nullable
    public View.OnClickListener getOnDescriptionClickListener() {
        return mOnDescriptionClickListener;
    }

    /**
     * The implementation must assign mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable com.am.amlmobile.pillars.offerdetail.earn.OfferDetailViewModel viewModel);

    public com.am.amlmobile.pillars.offerdetail.earn.OfferDetailViewModel getViewModel() {
        return mViewModel;
    }
}
