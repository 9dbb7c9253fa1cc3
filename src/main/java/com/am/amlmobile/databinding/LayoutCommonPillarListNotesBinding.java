/*
 * Declares the binding type for the layout_common_pillar_list_notes layout. It keeps references to
 * an arrow image and an icon image, an HtmlCardViewModel and a click listener, and provides static
 * factories to inflate or bind that layout. The variable setters are abstract; the getters simply
 * return the protected fields.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.offerdetail.HtmlCardViewModel;

public abstract class LayoutCommonPillarListNotesBinding extends ViewDataBinding {

  /**
   * Both image references are final and are fixed once by the constructor.
   */
  public final ImageView arrowImageView;

  public final ImageView iconImageView;
  /**
   * Stays null until setViewModel is called on a subclass that stores it.
   */
  protected HtmlCardViewModel mViewModel;

  protected View.OnClickListener mOnClickListener;

  protected LayoutCommonPillarListNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrowImageView, ImageView iconImageView) {
    // Forwards the local field count to ViewDataBinding, then stores the two image views in the
    // order they are given.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.iconImageView = iconImageView;
  }

  /**
   * Abstract, so storing the model and updating the views is left to a subclass.
   */
  public abstract void setViewModel(@Nullable HtmlCardViewModel viewModel);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public HtmlCardViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public static LayoutCommonPillarListNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarListNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the notes layout; root is only a parent when attachToRoot is true.
    return ViewDataBinding.<LayoutCommonPillarListNotesBinding>inflateInternal(inflater, R.layout.layout_common_pillar_list_notes, root, attachToRoot, component);
  }

  public static LayoutCommonPillarListNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, creating an unattached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarListNotesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonPillarListNotesBinding>inflateInternal(inflater, R.layout.layout_common_pillar_list_notes, null, false, component);
  }

  public static LayoutCommonPillarListNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarListNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already exists and casts the result to this type.
    return (LayoutCommonPillarListNotesBinding)ViewDataBinding.bind(component, view, R.layout.layout_common_pillar_list_notes);
  }
}
