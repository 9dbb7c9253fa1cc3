/*
 * Data binding of the sign-in module's layout activity_entry_page (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_entry_page_0").
 * The entry page: back icon, background image, register and sign-in buttons, continue-as-guest text.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.EntryPageViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Declares the entry page's five views and its view model slot. The implementation turns a new
 * model, or a change to the model's back-button value, into a rebind that shows or hides the back
 * icon.
 */
public abstract class ActivityEntryPageBinding extends ViewDataBinding {
  /**
   * The only view that a binding expression drives, through its visibility.
   */
  @NonNull
  public final ImageView ivEntryBack;

  /**
   * Slot 2 of the array that the implementation's mapBindings fills.
   */
  @NonNull
  public final SimpleDraweeView ivBgEntryPage;

  /**
   * Slot 3 of the mapped array.
   */
  @NonNull
  public final CXCtaButton ctaRegister;

  /**
   * Slot 4 of the mapped array.
   */
  @NonNull
  public final CXCtaButton ctaSignIn;

  /**
   * Slot 5 of the mapped array.
   */
  @NonNull
  public final CustomTextView tvContinueMessage;

  /**
   * Written by the implementation's setViewModel and read during its binding pass.
   */
  @Nullable
  protected EntryPageViewModel mViewModel;

  /**
   * Implemented to store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable EntryPageViewModel viewModel);

  @Nullable
  public EntryPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Receives views the implementation already looked up, so each field is assigned once.
   */
  protected ActivityEntryPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivEntryBack, SimpleDraweeView ivBgEntryPage, CXCtaButton ctaRegister, CXCtaButton ctaSignIn, CustomTextView tvContinueMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEntryBack = ivEntryBack;
    this.ivBgEntryPage = ivBgEntryPage;
    this.ctaRegister = ctaRegister;
    this.ctaSignIn = ctaSignIn;
    this.tvContinueMessage = tvContinueMessage;
  }

  @NonNull
  public static ActivityEntryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEntryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The mapper returns the implementation, chosen from the inflated root's layout tag.
    return ViewDataBinding.<ActivityEntryPageBinding>inflateInternal(inflater, R.layout.activity_entry_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEntryPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return ViewDataBinding.<ActivityEntryPageBinding>inflateInternal(inflater, R.layout.activity_entry_page, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEntryPageBinding bind(@NonNull View view) {
    // Requires a root inflated from this layout.
    return (ActivityEntryPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_entry_page);
  }
}
