/*
 * Data binding of the sign-in module's layout activity_first_enablement (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_first_enablement_0").
 * The first-enablement screen: the section's background image, its dots, the enable and cancel
 * buttons with the view model's texts, and the finish button that replaces them once the screen
 * finishes.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.view.SectionIndicatorView;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import viewmodel.FirstEnablementViewModel;

/**
 * Exposes the first-enablement views. It drives its buttons by observing the view model's LiveData
 * directly in setViewModel rather than in binding passes, so those passes only clear a flag.
 */
public class ActivityFirstEnablementBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped array; no code here changes it.
   */
  @NonNull
  public final LinearLayout llBackground;

  /**
   * Slot 2 of the mapped array.
   */
  @NonNull
  public final ImageSwitcher iswBgFirstEnablement;

  /**
   * Hidden together with the enable and cancel buttons once isFinishing reports true.
   */
  @NonNull
  public final SectionIndicatorView indicatorSectionList;

  /**
   * Shows positiveText, and is hidden once the screen finishes.
   */
  @NonNull
  public final CXCtaButton ctaEnable;

  /**
   * Shows negativeText, and is hidden once the screen finishes.
   */
  @NonNull
  public final CustomTextView ctvCancel;

  /**
   * Shown only once isFinishing holds true; hidden on false or null.
   */
  @NonNull
  public final CXCtaButton ctaFinish;

  /**
   * Null because this layout includes no other layouts through binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Assigns the six id'd views to slots 1 to 6, after the root at 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llBackground, 1);
    sViewsWithIds.put(R.id.iswBgFirstEnablement, 2);
    sViewsWithIds.put(R.id.indicatorSectionList, 3);
    sViewsWithIds.put(R.id.ctaEnable, 4);
    sViewsWithIds.put(R.id.ctvCancel, 5);
    sViewsWithIds.put(R.id.ctaFinish, 6);
  }

  /**
   * Every bit starts set, and the constructor's invalidateAll resets this to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityFirstEnablementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 7 slots: the root and the six views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityFirstEnablementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: the LiveData is observed through an owner, not registered with the
    // binding.
    super(bindingComponent, root, 0);
    this.llBackground = (LinearLayout) bindings[1];
    this.iswBgFirstEnablement = (ImageSwitcher) bindings[2];
    this.indicatorSectionList = (SectionIndicatorView) bindings[3];
    this.ctaEnable = (CXCtaButton) bindings[4];
    this.ctvCancel = (CustomTextView) bindings[5];
    this.ctaFinish = (CXCtaButton) bindings[6];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues a pass, which only clears the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this class uses.
      mDirtyFlags = 0x1L;
    }
    // Defers the pass instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero from construction until the first pass.
      return mDirtyFlags != 0;
    }
  }

  /**
   * Kept for getViewModel. The views follow the model only through the observers that setViewModel
   * adds.
   */
  @Nullable
  protected FirstEnablementViewModel mViewModel;

  /**
   * The buttons follow the view model while the binding's lifecycle owner (set before) lives: the
   * enable and cancel texts, and the finish button in their place once the screen finishes.
   */
  public void setViewModel(@Nullable FirstEnablementViewModel viewModel) {
    this.mViewModel = viewModel;
    // Read at call time, so setLifecycleOwner has to run before this method for any view to follow
    // the model.
    LifecycleOwner owner = getLifecycleOwner();
    // With no model or no owner, the model is still stored but nothing is observed, and the views
    // keep their current text and visibility.
    if (viewModel == null || owner == null) {
      return;
    }
    // The observer is tied to owner, so LiveData delivers values only while the owner is at least
    // started and removes the observer once the owner is destroyed.
    viewModel.positiveText().observe(owner, text -> CXCtaButton.setText(ctaEnable, text));
    // Sets the cancel text from each negativeText value.
    viewModel.negativeText().observe(owner, text -> ctvCancel.setText(text));
    // All four visibilities are set together from one value, so the buttons and the finish button
    // never show at the same time.
    viewModel.isFinishing().observe(owner, finishing -> {
      // Treats null like false. Example: null or false leaves enable, cancel and the indicator
      // visible and the finish button gone, while true reverses all four.
      boolean done = Boolean.TRUE.equals(finishing);
      ctaEnable.setVisibility(done ? View.GONE : View.VISIBLE);
      ctvCancel.setVisibility(done ? View.GONE : View.VISIBLE);
      indicatorSectionList.setVisibility(done ? View.GONE : View.VISIBLE);
      ctaFinish.setVisibility(done ? View.VISIBLE : View.GONE);
    });
  }

  @Nullable
  public FirstEnablementViewModel getViewModel() {
    // Returns the stored model even when it was set without an owner and so drives no view.
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Routes the layout's viewModel variable to setViewModel, so the same owner-first order
    // applies.
    if (com.jallenex.cxmobile.lrp.BR.viewModel == variableId) {
      setViewModel((FirstEnablementViewModel) variable);
      return true;
    }
    // Any other id is refused as undeclared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered as a local field, so this is never reached with a change.
    return false;
  }

  /** The layout binds no expression to its views: a pass only clears the dirty flags. */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityFirstEnablementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFirstEnablementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper creates this class from the inflated root's layout tag.
    return ViewDataBinding.<ActivityFirstEnablementBinding>inflateInternal(inflater, R.layout.activity_first_enablement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstEnablementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return ViewDataBinding.<ActivityFirstEnablementBinding>inflateInternal(inflater, R.layout.activity_first_enablement, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFirstEnablementBinding bind(@NonNull View view) {
    // The view must be a root inflated from this layout.
    return (ActivityFirstEnablementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_first_enablement);
  }
}
