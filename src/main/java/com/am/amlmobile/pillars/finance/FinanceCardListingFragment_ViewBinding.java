/*
 * Binds FinanceCardListingFragment's six view fields by id and wires the back button to
 * onBackClicked; unbind undoes all of it. The click goes through ButterKnife's
 * DebouncingOnClickListener, which ignores a click that arrives too soon after the previous one.
 * backButtonView is kept only so unbind can remove that click listener. Like the other bindings,
 * unbind throws if called a second time.
 */
package com.am.amlmobile.pillars.finance;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class FinanceCardListingFragment_ViewBinding<T extends FinanceCardListingFragment> implements Unbinder {
  protected T target;

  /**
   * Same view as mImageButtonBack, kept here so unbind can still detach its listener after the
   * field is cleared.
   */
  private View backButtonView;

  @UiThread
  public FinanceCardListingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and serves both as the field, after castView checks its
    // type, and as the click target.
    view = Utils.findRequiredView(source, R.id.btn_back_dark, "field 'mImageButtonBack' and method 'onBackClicked'");
    target.mImageButtonBack = Utils.castView(view, R.id.btn_back_dark, "field 'mImageButtonBack'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.mLayoutHeaderDark = Utils.findRequiredViewAsType(source, R.id.rl_header_dark, "field 'mLayoutHeaderDark'", RelativeLayout.class);
    target.mLayoutHeaderLight = Utils.findRequiredViewAsType(source, R.id.rl_header_light, "field 'mLayoutHeaderLight'", RelativeLayout.class);
    target.mTextViewTitleDark = Utils.findRequiredViewAsType(source, R.id.tv_title_dark, "field 'mTextViewTitleDark'", TextView.class);
    target.mListViewMain = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'mListViewMain'", ListView.class);
    target.cardDetailView = Utils.findRequiredViewAsType(source, R.id.layout_card_detail, "field 'cardDetailView'", FinanceCardDetailView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageButtonBack = null;
    target.mLayoutHeaderDark = null;
    target.mLayoutHeaderLight = null;
    target.mTextViewTitleDark = null;
    target.mListViewMain = null;
    target.cardDetailView = null;

    // Detaching the listener stops a later click from calling onBackClicked on a fragment whose
    // bindings are gone.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
