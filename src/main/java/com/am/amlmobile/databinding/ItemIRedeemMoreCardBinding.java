/*
 * Binds the item_i_redeem_more_card layout, exposing a card, a logo image and a background view,
 * and carries a CardViewModel and a click listener. A concrete subclass receives the three views
 * in its constructor and implements setOnClickListener and setViewModel. The getters read back
 * what those setters stored. Instances come from the inflate overloads or from bind on an existing
 * view. Each overload without a component argument fills in the default binding component.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.redeem.viewmodel.CardViewModel;

public abstract class ItemIRedeemMoreCardBinding extends ViewDataBinding {
  /**
   * The three view fields are final and declared non-null; yellowBackgroundView is typed as a
   * plain View, so only View methods are available on it.
   */
  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View yellowBackgroundView;

  /**
   * Both properties start null and are set only through the subclass setters.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  @Bindable
  protected CardViewModel mViewModel;

  /**
   * The root view and local field count go to ViewDataBinding; the three views are stored as
   * passed.
   */
  protected ItemIRedeemMoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView4, ImageView ivLogo, View yellowBackgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView4 = cardView4;
    this.ivLogo = ivLogo;
    this.yellowBackgroundView = yellowBackgroundView;
  }

  /**
   * Implemented by the subclass; its name matches View.setOnClickListener, but it only sets this
   * binding's mOnClickListener property.
   */
  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewModel(@Nullable CardViewModel viewModel);

  @Nullable
  public CardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemIRedeemMoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component passed here may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIRedeemMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIRedeemMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is a detached item view.
    return ViewDataBinding.<ItemIRedeemMoreCardBinding>inflateInternal(inflater, R.layout.item_i_redeem_more_card, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemIRedeemMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemIRedeemMoreCardBinding>inflateInternal(inflater, R.layout.item_i_redeem_more_card, root, attachToRoot, component);
  }

  public static ItemIRedeemMoreCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIRedeemMoreCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view to this type, which holds for views of
    // item_i_redeem_more_card.
    return (ItemIRedeemMoreCardBinding) bind(component, view, R.layout.item_i_redeem_more_card);
  }
}
