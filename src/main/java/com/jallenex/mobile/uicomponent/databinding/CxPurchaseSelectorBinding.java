/*
 * Declares the data-binding contract for the purchase selector layout: seven view references and
 * seven bindable variables. Each variable has a concrete getter that returns the stored field and
 * an abstract setter that a subclass must implement. The inflate and bind overloads all go through
 * ViewDataBinding with the cx_purchase_selector layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxPurchaseSelector;
import com.jallenex.mobile.uicomponent.R;

import java.util.List;

public abstract class CxPurchaseSelectorBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvCount;

  @NonNull
  public final CustomTextView ctvCurrency;

  @NonNull
  public final CustomTextView ctvDescription;

  @NonNull
  public final CustomTextView ctvPrice;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMinus;

  @Bindable
  protected List<String> mCountStrList;

  @Bindable
  protected String mCurrency;

  @Bindable
  protected String mDefCount;

  @Bindable
  protected String mDescription;

  /**
   * This is the only variable of an observable type, so the held value can change without setIndex
   * being called.
   */
  @Bindable
  protected ObservableField<Integer> mIndex;

  @Bindable
  protected List<String> mPriceStrList;

  @Bindable
  protected CxPurchaseSelector.CxPurchaseCallback mPurchaseCallback;

  /**
   * Subclasses pass their own local field count, which is the number of observable fields they
   * register for change tracking. The view arguments must come from the mapped layout in this
   * order.
   */
  public CxPurchaseSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvCount, CustomTextView ctvCurrency, CustomTextView ctvDescription,
      CustomTextView ctvPrice, ImageView ivAdd, ImageView ivIcon, ImageView ivMinus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCount = ctvCount;
    this.ctvCurrency = ctvCurrency;
    this.ctvDescription = ctvDescription;
    this.ctvPrice = ctvPrice;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.ivMinus = ivMinus;
  }

  public abstract void setCountStrList(@Nullable List<String> countStrList);

  @Nullable
  public List<String> getCountStrList() {
    return mCountStrList;
  }

  public abstract void setCurrency(@Nullable String currency);

  @Nullable
  public String getCurrency() {
    return mCurrency;
  }

  public abstract void setDefCount(@Nullable String defCount);

  @Nullable
  public String getDefCount() {
    return mDefCount;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setIndex(@Nullable ObservableField<Integer> index);

  @Nullable
  public ObservableField<Integer> getIndex() {
    return mIndex;
  }

  public abstract void setPriceStrList(@Nullable List<String> priceStrList);

  @Nullable
  public List<String> getPriceStrList() {
    return mPriceStrList;
  }

  public abstract void setPurchaseCallback(
      @Nullable CxPurchaseSelector.CxPurchaseCallback purchaseCallback);

  @Nullable
  public CxPurchaseSelector.CxPurchaseCallback getPurchaseCallback() {
    return mPurchaseCallback;
  }

  @NonNull
  public static CxPurchaseSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxPurchaseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CxPurchaseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With an explicit component this overload inflates with no parent and never attaches,
    // matching the single-argument overload.
    return ViewDataBinding.<CxPurchaseSelectorBinding>inflateInternal(inflater, R.layout.cx_purchase_selector, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CxPurchaseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here. inflateInternal inflates the layout and returns the binding created
    // for it, attaching only when attachToRoot is true.
    return ViewDataBinding.<CxPurchaseSelectorBinding>inflateInternal(inflater, R.layout.cx_purchase_selector, root, attachToRoot, component);
  }

  public static CxPurchaseSelectorBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from cx_purchase_selector, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxPurchaseSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from this
    // layout for the cast to succeed.
    return (CxPurchaseSelectorBinding) ViewDataBinding.bind(component, view, R.layout.cx_purchase_selector);
  }
}
