/*
 * Data binding of the sign-in module's layout activity_resign_in (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_resign_in_0").
 * The re-sign-in form: header picture, back icon, password field, sign-in buttons, the forgot-password and not-you links, and the loading holder.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.ReSignInViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

/**
 * Binds the re-sign-in layout in one class with no separate implementation. The public constructor
 * lets mapBindings collect the root and the eight id'd views into a nine-slot array, casts each
 * slot into its public field, then tags the root and queues a first pass. The static inflate and
 * bind methods reach this constructor through DataBindingUtil and the module's mapper. The
 * ReSignInViewModel is kept for callers to read back, but no view uses it, so every pass only
 * resets the dirty flags.
 */
public class ActivityResignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgIconBack;

  @NonNull
  public final CXLrpTextField cxtPassword;

  @NonNull
  public final CXCtaButton ctaSignIn;

  @NonNull
  public final CXCtaButton ctaSignInWithOtp;

  @NonNull
  public final CXLrpLink cxllForgotPassword;

  @NonNull
  public final CXLrpLink cxllNotYou;

  @NonNull
  public final RelativeLayout rlLoadingHolder;

  /**
   * Set through setViewModel or setVariable, and null until one of them is called.
   */
  @Nullable
  protected ReSignInViewModel mViewModel;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts in the private constructor: slot 1 becomes imgHeader and
    // slot 8 becomes rlLoadingHolder, so a mismatch puts a view into a field of the wrong type and
    // fails the cast.
    sViewsWithIds.put(R.id.imgHeader, 1);
    sViewsWithIds.put(R.id.imgIconBack, 2);
    sViewsWithIds.put(R.id.cxtPassword, 3);
    sViewsWithIds.put(R.id.ctaSignIn, 4);
    sViewsWithIds.put(R.id.ctaSignInWithOtp, 5);
    sViewsWithIds.put(R.id.cxllForgotPassword, 6);
    sViewsWithIds.put(R.id.cxllNotYou, 7);
    sViewsWithIds.put(R.id.rlLoadingHolder, 8);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityResignInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is one root slot plus the eight mapped ids, and it must cover the highest slot, 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityResignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are registered, which is why onFieldChange never has anything to
    // react to.
    super(bindingComponent, root, 0);
    this.imgHeader = (ImageView) bindings[1];
    this.imgIconBack = (ImageView) bindings[2];
    this.cxtPassword = (CXLrpTextField) bindings[3];
    this.ctaSignIn = (CXCtaButton) bindings[4];
    this.ctaSignInWithOtp = (CXCtaButton) bindings[5];
    this.cxllForgotPassword = (CXLrpLink) bindings[6];
    this.cxllNotYou = (CXLrpLink) bindings[7];
    this.rlLoadingHolder = (RelativeLayout) bindings[8];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the single flag this class uses, and hasPendingBindings reports true until
      // executeBindings zeroes it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      // A value of another type fails this cast with ClassCastException.
      setViewModel((ReSignInViewModel) variable);
      return true;
    }
    return false;
  }

  /**
   * Stores only: no flag is set and no rebind is requested.
   */
  public void setViewModel(@Nullable ReSignInViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public ReSignInViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
  public static ActivityResignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResignInBinding>inflateInternal(inflater, R.layout.activity_resign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResignInBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityResignInBinding>inflateInternal(inflater, R.layout.activity_resign_in, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResignInBinding bind(@NonNull View view) {
    // The layout id selects the binding class in the module's mapper, and the cast narrows the
    // base type it returns.
    return (ActivityResignInBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_resign_in);
  }
}
