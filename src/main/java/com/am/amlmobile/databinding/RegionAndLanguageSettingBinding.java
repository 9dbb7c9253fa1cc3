/*
 * Binds the fragment_region_and_language_setting layout. Of its views it exposes only the regions
 * RecyclerView. It holds four variables: a RegionAndLanguageSettingsViewModel and three click
 * listeners, stored in GetCXAppClickListener, OnBackClickListener and SettingsClickListener. Each
 * setter is abstract, so the implementing subclass must write the matching protected field for its
 * getter to return it. The component-less inflate and bind overloads use DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.am.amlmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;

public abstract class RegionAndLanguageSettingBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvRegions;

    /**
     * These four fields stay null until the implemented setters write them; no code here assigns
     * them.
     */
    protected com.am.amlmobile.morelanding.viewmodels.RegionAndLanguageSettingsViewModel mViewModel;
    protected android.view.View.OnClickListener mGetCXAppClickListener;
    protected android.view.View.OnClickListener mOnBackClickListener;
    protected android.view.View.OnClickListener mSettingsClickListener;

    /**
     * rvRegions must be the RecyclerView found in the inflated tree. _localFieldCount is passed
     * unchanged to ViewDataBinding.
     */
    protected RegionAndLanguageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvRegions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRegions = rvRegions;
    }
    public abstract void setViewModel(@Nullable com.am.amlmobile.morelanding.viewmodels.RegionAndLanguageSettingsViewModel viewModel);
    @Nullable
    public com.am.amlmobile.morelanding.viewmodels.RegionAndLanguageSettingsViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Abstract: how this listener reaches a view is decided by the implementing subclass, not
     * here.
     */
    public abstract void setGetCXAppClickListener(@Nullable android.view.View.OnClickListener GetCXAppClickListener);
    @Nullable
    public android.view.View.OnClickListener getGetCXAppClickListener() {
        return mGetCXAppClickListener;
    }
    public abstract void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }
    public abstract void setSettingsClickListener(@Nullable android.view.View.OnClickListener SettingsClickListener);
    @Nullable
    public android.view.View.OnClickListener getSettingsClickListener() {
        return mSettingsClickListener;
    }
    @NonNull
    public static RegionAndLanguageSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegionAndLanguageSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegionAndLanguageSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegionAndLanguageSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding ViewDataBinding builds and must match this class for
        // the typed result.
        return ViewDataBinding.<RegionAndLanguageSettingBinding>inflateInternal(inflater, R.layout.fragment_region_and_language_setting, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static RegionAndLanguageSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RegionAndLanguageSettingBinding>inflateInternal(inflater, R.layout.fragment_region_and_language_setting, null, false, component);
    }
    @Deprecated
    public static RegionAndLanguageSettingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast is valid only when the view belongs to fragment_region_and_language_setting.
        return (RegionAndLanguageSettingBinding)bind(component, view, R.layout.fragment_region_and_language_setting);
    }
}
