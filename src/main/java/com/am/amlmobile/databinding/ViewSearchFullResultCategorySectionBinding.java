/*
 * Wraps view_search_full_result_category_section, exposing its SearchFullResultCategoryView as
 * vCategory and declaring no binding variables. Bind and inflate factories create instances
 * against that layout. The non-deprecated overloads supply DataBindingUtil's default component to
 * the deprecated ones.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.customwidgets.SearchFullResultCategoryView;

public abstract class ViewSearchFullResultCategorySectionBinding extends ViewDataBinding {
    /**
     * The category view found in the inflated layout; it is final and fixed at construction.
     */
    public final SearchFullResultCategoryView vCategory;

    /**
     * localFieldCount is forwarded to the base class, which sizes its tracking of observed fields
     * from it.
     */
    protected ViewSearchFullResultCategorySectionBinding(Object obj, View view, int localFieldCount, SearchFullResultCategoryView vCategory) {
        super(obj, view, localFieldCount);
        this.vCategory = vCategory;
    }

    public static ViewSearchFullResultCategorySectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewSearchFullResultCategorySectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSearchFullResultCategorySectionBinding bind(View view, Object obj) {
        // The cast relies on the view being the root of view_search_full_result_category_section.
        return (ViewSearchFullResultCategorySectionBinding) ViewDataBinding.bind(obj, view, R.layout.view_search_full_result_category_section);
    }

    @Deprecated
    public static ViewSearchFullResultCategorySectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ViewSearchFullResultCategorySectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_search_full_result_category_section, viewGroup, attachToParent, obj);
    }

    public static ViewSearchFullResultCategorySectionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSearchFullResultCategorySectionBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent with attachToParent false returns a detached root, which the caller must
        // add to a hierarchy itself.
        return (ViewSearchFullResultCategorySectionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_search_full_result_category_section, (ViewGroup) null, false, obj);
    }
}
