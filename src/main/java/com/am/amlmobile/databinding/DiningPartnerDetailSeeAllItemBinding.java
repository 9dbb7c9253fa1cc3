/*
 * Exposes a click listener and a SectionTitleModel as binding variables for
 * layout_dining_partner_detail_see_all_item, with no view references of its own. The static bind
 * and inflate methods create instances against that layout. The plain overloads hand
 * DataBindingUtil's default component to the deprecated overloads. Getters return whatever the
 * abstract setters, implemented by subclasses, have stored.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.dinepartnerdetail.SectionTitleModel;

public abstract class DiningPartnerDetailSeeAllItemBinding extends ViewDataBinding {
    /**
     * Both stay null until set through the abstract setters, so callers of the getters must handle
     * null.
     */
    protected View.OnClickListener mOnClickListener;
    protected SectionTitleModel mViewModel;

    /**
     * Only base-class state is set up here, since the class keeps no view fields.
     */
    protected DiningPartnerDetailSeeAllItemBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public static DiningPartnerDetailSeeAllItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiningPartnerDetailSeeAllItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    public SectionTitleModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(SectionTitleModel viewModel);

    @Deprecated
    public static DiningPartnerDetailSeeAllItemBinding bind(View view, Object obj) {
        // The cast assumes the view is the root of layout_dining_partner_detail_see_all_item.
        return (DiningPartnerDetailSeeAllItemBinding) ViewDataBinding.bind(obj, view, R.layout.layout_dining_partner_detail_see_all_item);
    }

    @Deprecated
    public static DiningPartnerDetailSeeAllItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (DiningPartnerDetailSeeAllItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_dining_partner_detail_see_all_item, viewGroup, attachToParent, obj);
    }

    public static DiningPartnerDetailSeeAllItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiningPartnerDetailSeeAllItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates without a parent, so the root is returned unattached and the caller must add it
        // to a hierarchy.
        return (DiningPartnerDetailSeeAllItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_dining_partner_detail_see_all_item, (ViewGroup) null, false, obj);
    }
}
