/*
 * Finds each of FinanceCardDetailsFragment's seven bound views by id in the inflated root, assigns
 * it to the matching field, and clears those fields in unbind; ButterKnife.bind in onCreateView
 * relies on this. Each lookup goes through ButterKnife's Utils, which fails when the id is absent
 * or the view has the wrong type. The quoted string names the field in that failure. unbind works
 * only once, because target is cleared on the first call.
 */
package com.am.amlmobile.pillars.finance;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class FinanceCardDetailsFragment_ViewBinding<T extends FinanceCardDetailsFragment> implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public FinanceCardDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Bound as a plain View, so no type check is made, unlike the typed lookups below.
    target.scroll_separator = Utils.findRequiredView(source, R.id.scroll_separator, "field 'scroll_separator'");
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_loading_card_details, "field 'loadingIndicator'", LoadingIndicator.class);
    target.ivCardDetailsCard = Utils.findRequiredViewAsType(source, R.id.iv_card_details_card, "field 'ivCardDetailsCard'", ImageView.class);
    target.layoutCardImageTitle = Utils.findRequiredViewAsType(source, R.id.rl_card_image_title, "field 'layoutCardImageTitle'", RelativeLayout.class);
    target.layoutCardDetailsPagerItemContainer = Utils.findRequiredViewAsType(source, R.id.rl_card_details_pager_item_container, "field 'layoutCardDetailsPagerItemContainer'", RelativeLayout.class);
    target.tvCardDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_details_title, "field 'tvCardDetailsTitle'", TextView.class);
    target.listViewMain = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'listViewMain'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_separator = null;
    target.loadingIndicator = null;
    target.ivCardDetailsCard = null;
    target.layoutCardImageTitle = null;
    target.layoutCardDetailsPagerItemContainer = null;
    target.tvCardDetailsTitle = null;
    target.listViewMain = null;
  }
}
