/*
 * Holds the views of the rating flow layout and one bindable variable, a rating flow object read
 * through getDialog and written through the abstract setDialog. A subclass passes the twenty child
 * views to the protected constructor, which stores each one in a final field. The static inflate
 * and bind methods create a binding or attach one to an existing view, always through the default
 * binding component.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;

/** Binding of layout cx_rating_flow. */
public abstract class CxRatingFlowBinding extends ViewDataBinding {
  /**
   * Marked bindable and protected, so only subclasses and this package can write it; it stays null
   * until one does.
   */
  @Bindable
  protected com.jallenex.mobile.uicomponent.cxRatingFlow.CxRatingFlow mDialog;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CXCtaButton btnRatingDialogConfirm;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CXCtaButton btnRedirectAppStore;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomEditText dialogComment;

  @NonNull
  public final android.widget.ImageView errorIcon;

  @NonNull
  public final android.widget.LinearLayout llInputOversizeHint;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CXCtaRadioButton radioBtn1;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CXCtaRadioButton radioBtn2;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CXCtaRadioButton radioBtn3;

  @NonNull
  public final android.widget.LinearLayout ratingBar;

  @NonNull
  public final android.widget.LinearLayout ratingDialog;

  @NonNull
  public final android.widget.ImageView ratingDialogStar1;

  @NonNull
  public final android.widget.ImageView ratingDialogStar2;

  @NonNull
  public final android.widget.ImageView ratingDialogStar3;

  @NonNull
  public final android.widget.ImageView ratingDialogStar4;

  @NonNull
  public final android.widget.ImageView ratingDialogStar5;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CXRadioGroup ratingRadioGroup;

  @NonNull
  public final android.widget.RelativeLayout thankYouDialog;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView thankYouTitle;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView tvInputOversizeHint;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView tvTellMoreDetail;

  /**
   * The view parameters follow field-name order, and callers must keep exactly that order, because
   * several share a type and a swapped pair would still compile.
   */
  protected CxRatingFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.jallenex.mobile.uicomponent.CXCtaButton btnRatingDialogConfirm,
      com.jallenex.mobile.uicomponent.CXCtaButton btnRedirectAppStore,
      com.jallenex.mobile.uicomponent.CustomEditText dialogComment,
      android.widget.ImageView errorIcon,
      android.widget.LinearLayout llInputOversizeHint,
      com.jallenex.mobile.uicomponent.CXCtaRadioButton radioBtn1,
      com.jallenex.mobile.uicomponent.CXCtaRadioButton radioBtn2,
      com.jallenex.mobile.uicomponent.CXCtaRadioButton radioBtn3,
      android.widget.LinearLayout ratingBar,
      android.widget.LinearLayout ratingDialog,
      android.widget.ImageView ratingDialogStar1,
      android.widget.ImageView ratingDialogStar2,
      android.widget.ImageView ratingDialogStar3,
      android.widget.ImageView ratingDialogStar4,
      android.widget.ImageView ratingDialogStar5,
      com.jallenex.mobile.uicomponent.CXRadioGroup ratingRadioGroup,
      android.widget.RelativeLayout thankYouDialog,
      com.jallenex.mobile.uicomponent.CustomTextView thankYouTitle,
      com.jallenex.mobile.uicomponent.CustomTextView tvInputOversizeHint,
      com.jallenex.mobile.uicomponent.CustomTextView tvTellMoreDetail) {
    // The local observable field count goes to the base class before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRatingDialogConfirm = btnRatingDialogConfirm;
    this.btnRedirectAppStore = btnRedirectAppStore;
    this.dialogComment = dialogComment;
    this.errorIcon = errorIcon;
    this.llInputOversizeHint = llInputOversizeHint;
    this.radioBtn1 = radioBtn1;
    this.radioBtn2 = radioBtn2;
    this.radioBtn3 = radioBtn3;
    this.ratingBar = ratingBar;
    this.ratingDialog = ratingDialog;
    this.ratingDialogStar1 = ratingDialogStar1;
    this.ratingDialogStar2 = ratingDialogStar2;
    this.ratingDialogStar3 = ratingDialogStar3;
    this.ratingDialogStar4 = ratingDialogStar4;
    this.ratingDialogStar5 = ratingDialogStar5;
    this.ratingRadioGroup = ratingRadioGroup;
    this.thankYouDialog = thankYouDialog;
    this.thankYouTitle = thankYouTitle;
    this.tvInputOversizeHint = tvInputOversizeHint;
    this.tvTellMoreDetail = tvTellMoreDetail;
  }

  /**
   * Left to the subclass; getDialog only reads mDialog, so it reflects a new value only once
   * mDialog has been written.
   */
  public abstract void setDialog(@Nullable com.jallenex.mobile.uicomponent.cxRatingFlow.CxRatingFlow dialog);

  @Nullable
  public com.jallenex.mobile.uicomponent.cxRatingFlow.CxRatingFlow getDialog() {
    // Null until a value has been stored in mDialog.
    return mDialog;
  }

  @NonNull
  public static CxRatingFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated view is added to root only when attachToRoot is true; with a null root, the
    // root layout params from the layout file are not applied.
    return ViewDataBinding.<CxRatingFlowBinding>inflateInternal(inflater, R.layout.cx_rating_flow, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxRatingFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root view is detached and its
    // layout params from the file are dropped.
    return ViewDataBinding.<CxRatingFlowBinding>inflateInternal(inflater, R.layout.cx_rating_flow, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxRatingFlowBinding bind(@NonNull View view) {
    // Wraps an already inflated view, which must be the root of this layout, and casts the base
    // class result to this type.
    return (CxRatingFlowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_rating_flow);
  }
}
