/*
 * Binding base for the common pillar partner details header layout. It holds the header's image,
 * show-more, restaurant and description views as final fields. It also carries three variables: a
 * branch click listener, a description click listener and a PartnerViewModel. Callers create it
 * through inflate or attach it to an existing view through bind, and the shorter overloads supply
 * DataBindingUtil's default component. Variables are read through the getters here but written
 * only through the abstract setters, so how a change reaches the views is up to the subclass.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.pillars.partnerdetail.PartnerViewModel;

public abstract class PillarPartnerDetailsHeaderBinding extends ViewDataBinding {
    /**
     * Each view field is marked non-null and is assigned once in the constructor from the views
     * the subclass found in the layout.
     */
    @NonNull
    public final ImageView imgShowMore;
    @NonNull
    public final ImageView ivRestaurantBanner;
    @NonNull
    public final FrameLayout layoutShowMore;
    @NonNull
    public final CardView nearbyRestaurantView;
    @NonNull
    public final LinearLayout restaurantContainer;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final AmIconTextView tvDescription;
    /**
     * These stay null until the matching setter runs, and the getters return them as they stand.
     */
    protected View.OnClickListener mOnBranchClickListener;
    protected View.OnClickListener mOnDescriptionClickListener;
    protected PartnerViewModel mViewModel;

    /**
     * Takes seven view arguments in field-list order; _localFieldCount is passed on to the base
     * class untouched.
     */
    protected PillarPartnerDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgShowMore, ImageView ivRestaurantBanner, FrameLayout layoutShowMore
            , CardView nearbyRestaurantView, LinearLayout restaurantContainer
            , TextView subtitleTextView, AmIconTextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgShowMore = imgShowMore;
        this.ivRestaurantBanner = ivRestaurantBanner;
        this.layoutShowMore = layoutShowMore;
        this.nearbyRestaurantView = nearbyRestaurantView;
        this.restaurantContainer = restaurantContainer;
        this.subtitleTextView = subtitleTextView;
        this.tvDescription = tvDescription;
    }

    /**
     * Delegates with the default component. With attachToRoot true, the header is added to root
     * right away.
     */
    @NonNull
    public static PillarPartnerDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the header comes back unattached.
     */
    @NonNull
    public static PillarPartnerDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public View.OnClickListener getOnBranchClickListener() {
        return mOnBranchClickListener;
    }

    @Nullable
    public View.OnClickListener getOnDescriptionClickListener() {
        return mOnDescriptionClickListener;
    }

    @Nullable
    public PartnerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This deprecated overload does the real inflation of
     * layout_common_pillar_partner_details_header. The returned binding type comes from the
     * library's mapping of that layout.
     */
    @NonNull
    @Deprecated
    public static PillarPartnerDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater
                , R.layout.layout_common_pillar_partner_details_header, root, attachToRoot, component);
    }

    @NonNull
    public static PillarPartnerDetailsHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PillarPartnerDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater
                , R.layout.layout_common_pillar_partner_details_header, null, false, component);
    }

    /**
     * One abstract setter per variable; the subclass decides how a new value reaches the views.
     */
    public abstract void setOnBranchClickListener(@Nullable View.OnClickListener OnBranchClickListener);

    public abstract void setOnDescriptionClickListener(@Nullable View.OnClickListener OnDescriptionClickListener);

    public abstract void setViewModel(@Nullable PartnerViewModel ViewModel);

    /**
     * The cast holds only if the layout id maps to a subclass of this type.
     */
    @Deprecated
    public static PillarPartnerDetailsHeaderBinding bind(@NonNull View view
            , @Nullable Object component) {
        return (PillarPartnerDetailsHeaderBinding) ViewDataBinding.bind(component, view, R.layout.layout_common_pillar_partner_details_header);
    }
}
