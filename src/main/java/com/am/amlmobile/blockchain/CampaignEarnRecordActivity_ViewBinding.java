/*
 * Binds the earn-record activity's list view and hooks the back button to onBackClick through a
 * debouncing click listener. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. The back button view is kept so unbind can detach its
 * listener.
 */
package com.am.amlmobile.blockchain;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class CampaignEarnRecordActivity_ViewBinding implements Unbinder {
  private CampaignEarnRecordActivity target;

  private View backButton;

  public CampaignEarnRecordActivity_ViewBinding(CampaignEarnRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CampaignEarnRecordActivity_ViewBinding(final CampaignEarnRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    backButton = view;
    // The debouncing listener drops a click that follows too closely on a previous one, so a
    // double tap does not call onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CampaignEarnRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
