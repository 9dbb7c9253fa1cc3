/*
 * Holds two views of layout item_expiry_policy_learn_more, tvAnswer and tvReadMore, along with an
 * OnReadMoreClickListener and an item view model kept in protected fields. The fields are written
 * only through the abstract setters and read back by plain getters. Instances come from the static
 * inflate methods, which create the layout, or from bind, which wraps a view already inflated from
 * it; the overloads without a component pass the default one on.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyItemViewModel;
import com.am.amlmobile.profile.expirypolicylearnmore.OnReadMoreClickListener;
import com.am.amlmobile.profile.view.AmIconTextView;

public abstract class ItemExpiryPolicyLearnMoreBinding extends ViewDataBinding {
  public final AmIconTextView tvAnswer;

  public final TextView tvReadMore;

  /**
   * Nothing in this class writes mListener or mViewModel; only setter implementations do, so the
   * getters report the last value they stored.
   */
  protected OnReadMoreClickListener mListener;

  protected ExpiryPolicyItemViewModel mViewModel;

  /**
   * With no nested bindings, the constructor only assigns the two views and registers nothing as
   * contained.
   */
  protected ItemExpiryPolicyLearnMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AmIconTextView tvAnswer, TextView tvReadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnswer = tvAnswer;
    this.tvReadMore = tvReadMore;
  }

  public abstract void setListener(OnReadMoreClickListener listener);

  public OnReadMoreClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(ExpiryPolicyItemViewModel viewModel);

  public ExpiryPolicyItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the new row is added to root, otherwise root only lends layout
   * parameters.
   */
  public static ItemExpiryPolicyLearnMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, via the component-taking overload.
   */
  public static ItemExpiryPolicyLearnMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpiryPolicyLearnMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemExpiryPolicyLearnMoreBinding>inflateInternal(inflater, com.am.R.layout.item_expiry_policy_learn_more, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemExpiryPolicyLearnMoreBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemExpiryPolicyLearnMoreBinding>inflateInternal(inflater, com.am.R.layout.item_expiry_policy_learn_more, null, false, component);
  }

  /**
   * Uses an existing view rather than inflating one, with the default binding component.
   */
  public static ItemExpiryPolicyLearnMoreBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpiryPolicyLearnMoreBinding bind(View view,
      Object component) {
    // The cast holds only when the view is the root of item_expiry_policy_learn_more, because the
    // layout id decides which binding ViewDataBinding creates.
    return (ItemExpiryPolicyLearnMoreBinding)bind(component, view, com.am.R.layout.item_expiry_policy_learn_more);
  }
}
