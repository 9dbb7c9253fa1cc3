/*
 * Binds a layout with no variables or expressions: construction attaches this binding to the root
 * view, and every override does nothing or answers false, so the class just carries the root.
 */
package com.jallenex.lsMobile.lsUicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_web_view_core, whose root the lifestyle kit's DataBinderMapperImpl binds. */
public class FragmentWebViewCoreBinding extends ViewDataBinding {

  public FragmentWebViewCoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The plain tag is cleared; setRootTag then stores this binding on the root for
    // DataBindingUtil.getBinding to find.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
