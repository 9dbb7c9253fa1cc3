/*
 * Binds the activity's loading indicator from its window's decor view, or from a given root view,
 * and clears that field again on unbind. Unbind works only once; a second call throws.
 */
package com.am.amlmobile.blockchain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class CampaignSummaryActivity_ViewBinding implements Unbinder {
  private CampaignSummaryActivity activity;

  public CampaignSummaryActivity_ViewBinding(CampaignSummaryActivity activity) {
    // Without an explicit root, the search starts at the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  public CampaignSummaryActivity_ViewBinding(CampaignSummaryActivity activity, View source) {
    this.activity = activity;

    activity.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
  }

  @Override
  public void unbind() {
    CampaignSummaryActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.loadingIndicator = null;
  }
}
