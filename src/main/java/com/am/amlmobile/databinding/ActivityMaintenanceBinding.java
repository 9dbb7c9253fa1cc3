package com.am.amlmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.BR;
import com.am.amlmobile.R;
import com.am.amlmobile.appVersion.MaintenanceViewModel;
import com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView;
import com.jallenex.mobile.uicomponent.CXCtaButton;

/**
 * The binding that the app's mapper builds for activity_maintenance (the default-folder copy). The
 * body text and the button are found by id; the view model is held for the screen, which asks it
 * to check maintenance and sets the button text itself; a binding pass hands the button's click to
 * the view model.
 */
public class ActivityMaintenanceBinding extends MaintenanceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the tagged root; the body text and the button take slots 1 and 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_body, 1);
    sViewsWithIds.put(R.id.cta, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ActivityMaintenanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMaintenanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CXCtaButton) bindings[2]
        , (AmIconTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MaintenanceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MaintenanceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The button's click goes to the view model (onCtaClick), as the layout's onClick expression names it.
    final MaintenanceViewModel viewModel = mViewModel;
    cta.setOnClickListener(viewModel == null ? null : v -> viewModel.onCtaClick());
  }
}
