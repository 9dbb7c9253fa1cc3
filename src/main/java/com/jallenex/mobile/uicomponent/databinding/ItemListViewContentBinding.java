/*
 * Declares the data-binding contract for the list row layout item_list_view_content: the container
 * and arrow views as final fields plus one bindable CxListViewItemViewModel. Instances come from
 * the static inflate and bind factories, which delegate to ViewDataBinding with this layout id.
 * The concrete subclass decides how setViewModel drives the views.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxListView.CxListViewItemViewModel;

public abstract class ItemListViewContentBinding extends ViewDataBinding {
  /**
   * Typed as the row's RelativeLayout container, not as a text view.
   */
  public final RelativeLayout ctvItemViewContainer;

  public final ImageView imvItemArrow;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected CxListViewItemViewModel mViewModel;

  public ItemListViewContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout ctvItemViewContainer, ImageView imvItemArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvItemViewContainer = ctvItemViewContainer;
    this.imvItemArrow = imvItemArrow;
  }

  public abstract void setViewModel(CxListViewItemViewModel viewModel);

  public CxListViewItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemListViewContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListViewContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemListViewContentBinding>inflateInternal(inflater, R.layout.item_list_view_content, root, attachToRoot, component);
  }

  public static ItemListViewContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListViewContentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemListViewContentBinding>inflateInternal(inflater, R.layout.item_list_view_content, null, false, component);
  }

  public static ItemListViewContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListViewContentBinding bind(View view, Object component) {
    // The view must come from item_list_view_content, since this layout id decides which binding
    // class is built and the result is cast to this type.
    return (ItemListViewContentBinding)bind(component, view, R.layout.item_list_view_content);
  }
}
