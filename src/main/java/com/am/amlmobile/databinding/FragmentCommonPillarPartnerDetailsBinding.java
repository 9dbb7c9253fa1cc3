/*
 * Binds the fragment_common_pillar_partner_details layout, exposing its header, app bar, pager,
 * indicator and list views, along with a view model and back and share listeners. A concrete
 * subclass hands the views to the constructor and implements the three abstract setters. The
 * matching getters return whatever those setters last stored, or null before the first call.
 * Instances come from the inflate overloads, which turn the layout resource into a view tree, or
 * from bind, which wraps a tree that already exists. Each overload without a component argument
 * delegates with DataBindingUtil's default component.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.am.R;
import com.am.amlmobile.customwidgets.pageindicator.CirclePageIndicator;
import com.am.amlmobile.pillars.partnerdetail.PartnerDetailsViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCommonPillarPartnerDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final and declared non-null, and is set exactly once from the constructor
   * arguments.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The plain and Light variants of the back and share buttons are separate views; both are held
   * so callers can reach either one.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnBackLight;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageButton btnShareLight;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHeaderGradient;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected OnClickListener mOnBackClickListener;

  @Bindable
  protected OnClickListener mOnShareClickListener;

  @Bindable
  protected PartnerDetailsViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding unchanged; the ten view arguments are copied
   * into the fields in declaration order.
   */
  protected FragmentCommonPillarPartnerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageButton btnBack,
      ImageButton btnBackLight, ImageButton btnShare, ImageButton btnShareLight,
      CirclePageIndicator pageIndicator, RecyclerView recyclerView, RelativeLayout rlHeader,
      RelativeLayout rlHeaderGradient, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnBackLight = btnBackLight;
    this.btnShare = btnShare;
    this.btnShareLight = btnShareLight;
    this.pageIndicator = pageIndicator;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.rlHeaderGradient = rlHeaderGradient;
    this.viewPager = viewPager;
  }

  public abstract void setOnBackClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  public abstract void setOnShareClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnShareClickListener() {
    return mOnShareClickListener;
  }

  /**
   * Implemented by the subclass; it is expected to store the model in mViewModel, and a null model
   * is allowed.
   */
  public abstract void setViewModel(@Nullable PartnerDetailsViewModel viewModel);

  @Nullable
  public PartnerDetailsViewModel getViewModel() {
    // Returns the last model stored, or null if setViewModel has not run yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentCommonPillarPartnerDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the other overloads, root is marked nullable here; a null root with attachToRoot false
   * inflates a detached view.
   */
  @NonNull
  public static FragmentCommonPillarPartnerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonPillarPartnerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view has no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentCommonPillarPartnerDetailsBinding>inflateInternal(inflater, R.layout.fragment_common_pillar_partner_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommonPillarPartnerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes root and attachToRoot through unchanged; when attachToRoot is true the new view tree
    // is added to root.
    return ViewDataBinding.<FragmentCommonPillarPartnerDetailsBinding>inflateInternal(inflater, R.layout.fragment_common_pillar_partner_details, root, attachToRoot, component);
  }

  public static FragmentCommonPillarPartnerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonPillarPartnerDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns a ViewDataBinding, so it is cast to this type based on the layout id passed.
    return (FragmentCommonPillarPartnerDetailsBinding) bind(component, view, R.layout.fragment_common_pillar_partner_details);
  }
}
