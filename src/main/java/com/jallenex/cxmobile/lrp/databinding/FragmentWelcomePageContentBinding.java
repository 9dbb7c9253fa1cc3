/*
 * Data binding of the sign-in module's layout fragment_welcome_page_content (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/fragment_welcome_page_content_0").
 * The welcome page's content: the membership card (name, number, level, logo), save-to-wallet, get-started and sign-in buttons.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class FragmentWelcomePageContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMembershipCard;

  @NonNull
  public final ImageView iconCathay;

  @NonNull
  public final CustomTextView ctvMembershipName;

  @NonNull
  public final CustomTextView ctvMembershipId;

  @NonNull
  public final CustomTextView ctvMembershipLevel;

  @NonNull
  public final ImageButton ibSaveToGooglePay;

  @NonNull
  public final CXCtaButton ctaGetStared;

  @NonNull
  public final CXCtaButton ctaSignIn;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Eight views with IDs take slots 1 to 8 of the mapBindings array, in the order they are put
   * here. The root keeps slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clMembershipCard, 1);
    sViewsWithIds.put(R.id.iconCathay, 2);
    sViewsWithIds.put(R.id.ctvMembershipName, 3);
    sViewsWithIds.put(R.id.ctvMembershipId, 4);
    sViewsWithIds.put(R.id.ctvMembershipLevel, 5);
    sViewsWithIds.put(R.id.ibSaveToGooglePay, 6);
    sViewsWithIds.put(R.id.ctaGetStared, 7);
    sViewsWithIds.put(R.id.ctaSignIn, 8);
  }

  /**
   * All bits are set at first. The constructor's invalidateAll leaves only 0x1 set.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentWelcomePageContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root plus the eight views listed in sViewsWithIds. The tree is walked once, and the
    // private constructor unpacks the result.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentWelcomePageContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means this binding observes no local fields, so onFieldChange has none to react to.
    super(bindingComponent, root, 0);
    // Each cast has to match its view's class in the layout, or construction throws a
    // ClassCastException.
    this.clMembershipCard = (ConstraintLayout) bindings[1];
    this.iconCathay = (ImageView) bindings[2];
    this.ctvMembershipName = (CustomTextView) bindings[3];
    this.ctvMembershipId = (CustomTextView) bindings[4];
    this.ctvMembershipLevel = (CustomTextView) bindings[5];
    this.ibSaveToGooglePay = (ImageButton) bindings[6];
    this.ctaGetStared = (CXCtaButton) bindings[7];
    this.ctaSignIn = (CXCtaButton) bindings[8];
    ((View) bindings[0]).setTag(null);
    // Puts this binding in the root's tag, so bind on the same root returns this instance.
    setRootTag(root);
    // Starts the first pass, which only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Set under the instance lock, which is shared with hasPendingBindings and executeBindings.
      mDirtyFlags = 0x1L;
    }
    // Defers the pass to a later frame.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until a pass clears the flag.
      return mDirtyFlags != 0;
    }
  }

  /** The card's view model; the page shows its values (WelcomePageExtensions' observe). */
  @Nullable
  protected com.jallenex.cxmobile.lrp.viewmodel.WelcomePageFragmentViewModel mViewModel;

  /**
   * Only stores the reference. No expression in the layout reads the view model, so nothing is
   * marked dirty and no pass is requested.
   */
  public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.WelcomePageFragmentViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.jallenex.cxmobile.lrp.viewmodel.WelcomePageFragmentViewModel getViewModel() {
    // Returns the value last stored by setViewModel or setVariable, or null if none has been
    // stored.
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // BR.viewModel is the module's id for the layout variable named viewModel. Code that only
    // knows the id lands here, and a value of another type throws a ClassCastException at the
    // cast.
    if (com.jallenex.cxmobile.lrp.BR.viewModel == variableId) {
      setViewModel((com.jallenex.cxmobile.lrp.viewmodel.WelcomePageFragmentViewModel) variable);
      // Returning true tells the caller that this layout owns the variable.
      return true;
    }
    // Any other id does not name a variable of this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change is ever handled.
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
  public static FragmentWelcomePageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelcomePageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the welcome content layout and builds this binding in one step.
    return ViewDataBinding.<FragmentWelcomePageContentBinding>inflateInternal(inflater, R.layout.fragment_welcome_page_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomePageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<FragmentWelcomePageContentBinding>inflateInternal(inflater, R.layout.fragment_welcome_page_content, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelcomePageContentBinding bind(@NonNull View view) {
    // Only works on this layout's root, whose tag the module's mapper checks.
    return (FragmentWelcomePageContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_welcome_page_content);
  }
}
