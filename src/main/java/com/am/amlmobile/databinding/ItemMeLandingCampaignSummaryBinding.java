package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

/**
 * Declares the binding type for the item_me_landing_campaign_summary layout. It exposes four views
 * with ids as final fields and one bindable CampaignSummaryItemViewModel. Callers get an instance
 * from inflate, which builds the views from the layout, or from bind, which attaches to a view
 * already inflated from it. Both use the default binding component unless another is passed. A
 * subclass supplies the views to the constructor and implements setViewModel.
 */
public abstract class ItemMeLandingCampaignSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView timeImageView;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final TextView titleLayout;

    @Bindable
    protected com.am.amlmobile.melanding.viewmodels.CampaignSummaryItemViewModel mViewModel;

    /**
     * Views arrive from the subclass already cast. The fields are final, so they stay fixed for
     * the life of the binding.
     */
    protected ItemMeLandingCampaignSummaryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView, ImageView timeImageView,
            LinearLayout timeLayout, TextView titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.timeImageView = timeImageView;
        this.timeLayout = timeLayout;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static ItemMeLandingCampaignSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent given, the parent's layout params apply to the root, and attachToRoot
        // decides only whether the root is added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMeLandingCampaignSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root view comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMeLandingCampaignSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ItemMeLandingCampaignSummaryBinding)inflateInternal(inflater, R.layout.item_me_landing_campaign_summary, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemMeLandingCampaignSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ItemMeLandingCampaignSummaryBinding)inflateInternal(inflater, R.layout.item_me_landing_campaign_summary, root, attachToRoot, _bindingComponent);
    }

    public static ItemMeLandingCampaignSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMeLandingCampaignSummaryBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Works on an existing view and does not inflate.
        return (ItemMeLandingCampaignSummaryBinding)bind(_bindingComponent, view, R.layout.item_me_landing_campaign_summary);
    }

    /**
     * The implementation must store viewModel in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable com.am.amlmobile.melanding.viewmodels.CampaignSummaryItemViewModel viewModel);

    public com.am.amlmobile.melanding.viewmodels.CampaignSummaryItemViewModel getViewModel() {
        return mViewModel;
    }
}
