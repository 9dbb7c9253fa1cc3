/*
 * Declares the view references and bindable variables of the cx_selector layout, a counter made of
 * a count text and add and minus icons. Also declares the static entry points that create a
 * binding for that layout. The inflate overloads without a component fall through to the ones that
 * take DataBindingUtil's default component, and those inflate cx_selector with inflateInternal.
 * bind does the same for a view that is already inflated. Subclasses supply the setters, and the
 * getters here read the protected fields those setters write.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CxSelector;
import com.jallenex.mobile.uicomponent.R;

import java.util.List;

public abstract class CxSelectorBinding extends ViewDataBinding {
  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView ctvCount;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  /**
   * CxSelectorBindingImpl's executeBindings reads only mIndex and mCountStrList, so neither this
   * field nor mDescription changes any view.
   */
  @Bindable
  protected CxSelector.CxPurchaseCallback mPurchaseCallback;

  @Bindable
  protected String mDescription;

  /**
   * An observable field, so a set on the field itself, and not only a new field, can trigger a
   * rebind in the implementation; a null field or value is read as index 0.
   */
  @Bindable
  protected ObservableField<Integer> mIndex;

  /**
   * Labels by position: the text shown for index i is element i of this list.
   */
  @Bindable
  protected List<String> mCountStrList;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers; the
   * view arguments come from the subclass's binding slots.
   */
  protected CxSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.jallenex.mobile.uicomponent.CustomTextView ctvCount, ImageView ivAdd,
      ImageView ivMinus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCount = ctvCount;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
  }

  public abstract void setPurchaseCallback(@Nullable CxSelector.CxPurchaseCallback purchaseCallback);

  @Nullable
  public CxSelector.CxPurchaseCallback getPurchaseCallback() {
    return mPurchaseCallback;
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

  public abstract void setCountStrList(@Nullable List<String> countStrList);

  @Nullable
  public List<String> getCountStrList() {
    return mCountStrList;
  }

  @NonNull
  public static CxSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CxSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view comes back unattached and without parent layout parameters.
    return (CxSelectorBinding)inflateInternal(inflater, R.layout.cx_selector, null, false, bindingComponent);
  }

  @Deprecated

  @NonNull
  public static CxSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CxSelectorBinding)inflateInternal(inflater, R.layout.cx_selector, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CxSelectorBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  @NonNull
  public static CxSelectorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Works only on a view inflated from cx_selector, because the result is cast to this binding
    // type.
    return (CxSelectorBinding)bind(bindingComponent, view, R.layout.cx_selector);
  }
}
