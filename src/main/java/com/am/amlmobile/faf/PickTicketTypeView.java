/*
 * A layout that shows three ticket-type panels and swaps them with a loading indicator. The
 * constructor inflates and binds the layout. After that, showLoading and showContent switch
 * between the two states, and setTicketTypeOnClickListener hands one shared listener to all three
 * panels.
 */
package com.am.amlmobile.faf;

import android.content.Context;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class PickTicketTypeView extends RelativeLayout {
  @BindView(R.id.loading_indicator) LoadingIndicator loadingIndicator;
  @BindView(R.id.rl_standard) RelativeLayout rlStandard;
  @BindView(R.id.rl_upgrade) RelativeLayout rlUpgrade;
  @BindView(R.id.rl_companion) RelativeLayout rlCompanion;

  public PickTicketTypeView(Context context) {
    super(context);
    initView();
  }

  /**
   * Stops and hides the indicator, then shows the panels and re-enables their clicks, undoing
   * showLoading.
   */
  public void showContent() {
    loadingIndicator.setVisibility(INVISIBLE);
    loadingIndicator.stopLoading();

    rlStandard.setVisibility(VISIBLE);
    rlUpgrade.setVisibility(VISIBLE);
    rlCompanion.setVisibility(VISIBLE);

    rlStandard.setClickable(true);
    rlUpgrade.setClickable(true);
    rlCompanion.setClickable(true);
  }

  /**
   * Must run before any other method, because the bound fields stay null until bind.
   */
  public void initView() {
    inflate(getContext(), R.layout.item_faf_pick_type_page, this);
    ButterKnife.bind(this);
  }

  /**
   * Panels become INVISIBLE, which keeps their space in the layout, and non-clickable, so the
   * shared listener cannot fire while loading.
   */
  public void showLoading() {
    loadingIndicator.startLoading();
    loadingIndicator.setVisibility(VISIBLE);

    rlStandard.setVisibility(INVISIBLE);
    rlUpgrade.setVisibility(INVISIBLE);
    rlCompanion.setVisibility(INVISIBLE);

    rlStandard.setClickable(false);
    rlUpgrade.setClickable(false);
    rlCompanion.setClickable(false);
  }

  /**
   * The same listener serves all three panels, so it has to tell them apart by the clicked view.
   */
  public void setTicketTypeOnClickListener(OnClickListener onClickListener) {
    rlStandard.setOnClickListener(onClickListener);
    rlUpgrade.setOnClickListener(onClickListener);
    rlCompanion.setOnClickListener(onClickListener);
  }
}
