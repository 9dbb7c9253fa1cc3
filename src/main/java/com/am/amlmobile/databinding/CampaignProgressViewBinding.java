/*
 * Holds typed references to the card and text views of the layout_campaign_progress_view layout.
 * It declares no binding variables, so callers reach these views through the final fields and set
 * them directly. The short bind and inflate overloads supply the default component and defer to
 * the deprecated overloads that take one. Those overloads pass the layout id to the base class,
 * which builds the binding and casts it to this type.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.profile.view.MilesAmountTextView;

public abstract class CampaignProgressViewBinding extends ViewDataBinding {

  public final MilesAmountTextView nextTargetRemainingAmountTextView;

  public final CardView progressBackgroundTailView;

  public final CardView progressBackgroundView;

  public final CardView progressView;

  public final AmIconTextView rewardMilesTextView;

  public final TextView spendingAmountPrefixTextView;

  public final TextView spendingAmountSuffixTextView;

  public final CardView targetCircleView;

  protected CampaignProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MilesAmountTextView nextTargetRemainingAmountTextView, CardView progressBackgroundTailView,
      CardView progressBackgroundView, CardView progressView, AmIconTextView rewardMilesTextView,
      TextView spendingAmountPrefixTextView, TextView spendingAmountSuffixTextView,
      CardView targetCircleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextTargetRemainingAmountTextView = nextTargetRemainingAmountTextView;
    this.progressBackgroundTailView = progressBackgroundTailView;
    this.progressBackgroundView = progressBackgroundView;
    this.progressView = progressView;
    this.rewardMilesTextView = rewardMilesTextView;
    this.spendingAmountPrefixTextView = spendingAmountPrefixTextView;
    this.spendingAmountSuffixTextView = spendingAmountSuffixTextView;
    this.targetCircleView = targetCircleView;
  }

  public static CampaignProgressViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CampaignProgressViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampaignProgressViewBinding bind(View view, Object component) {
    return (CampaignProgressViewBinding)bind(component, view, R.layout.layout_campaign_progress_view);
  }

  @Deprecated
  public static CampaignProgressViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated layout is added to root, and the returned binding
    // still wraps the layout's own root view.
    return (CampaignProgressViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_campaign_progress_view, root, attachToRoot, component);
  }

  /**
   * Shortest form: no parent and the default component, reached through the deprecated overload
   * below.
   */
  public static CampaignProgressViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CampaignProgressViewBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent, so layout params from the layout's root are not applied until the caller
    // adds the view to a container.
    return (CampaignProgressViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_campaign_progress_view, null, false, component);
  }
}
