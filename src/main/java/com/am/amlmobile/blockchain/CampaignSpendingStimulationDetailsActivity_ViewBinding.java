/*
 * Connects the activity's annotated fields and back handler to views in a layout. The constructor
 * looks up each required view by id, stores it in the target's field and wires both back controls
 * to onBackButtonClicked. It keeps the target and the two clicked views so that unbind can clear
 * every field and listener it set.
 */
package com.am.amlmobile.blockchain;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignSpendingStimulationDetailsActivity_ViewBinding implements Unbinder {
  private CampaignSpendingStimulationDetailsActivity target;

  private View btnBackView;
  private View ivBackView;

  public CampaignSpendingStimulationDetailsActivity_ViewBinding(
      CampaignSpendingStimulationDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CampaignSpendingStimulationDetailsActivity_ViewBinding(
      final CampaignSpendingStimulationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CardView.class);
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'rvTransaction'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button is both a bound field and a click source, so it is looked up once as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackButtonClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackButtonClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CampaignSpendingStimulationDetailsActivity target = this.target;
    // Nulling the target below marks the binding as cleared, so a second unbind call fails on this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rvTransaction = null;
    target.tvTitle = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
