/*
 * Holds five views of layout item_me_landing_campaign_announcement, an image, a container, a time
 * icon with its layout and the tvTittle text, plus a single view model variable. The view
 * references are fixed in the constructor, while the view model is written only by the abstract
 * setter and read by getViewModel. Instances come from the static inflate methods or from bind on
 * an existing view; overloads without a component supply the default one to a @Deprecated overload
 * that calls ViewDataBinding.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.melanding.viewmodels.CampaignAnnouncementItemViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;

public abstract class ItemMeLandingCampaignAnnouncementBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RelativeLayout rlContainer;

  /**
   * timeImageView and timeLayout are separate fields, so code can reach the icon directly or the
   * layout as a whole.
   */
  public final ImageView timeImageView;

  public final LinearLayout timeLayout;

  public final AmIconTextView tvTittle;

  /**
   * The only variable of this layout; this class never assigns it, so its value depends entirely
   * on setViewModel.
   */
  protected CampaignAnnouncementItemViewModel mViewModel;

  /**
   * No listener or nested binding is involved, so construction is just passing the root to
   * ViewDataBinding and keeping the five view references.
   */
  protected ItemMeLandingCampaignAnnouncementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RelativeLayout rlContainer,
      ImageView timeImageView, LinearLayout timeLayout, AmIconTextView tvTittle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rlContainer = rlContainer;
    this.timeImageView = timeImageView;
    this.timeLayout = timeLayout;
    this.tvTittle = tvTittle;
  }

  /**
   * A subclass decides how the view model is stored and applied to the five views.
   */
  public abstract void setViewModel(CampaignAnnouncementItemViewModel viewModel);

  public CampaignAnnouncementItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated item is added to root; with false root is only used for
   * layout parameters.
   */
  public static ItemMeLandingCampaignAnnouncementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent, through the component-taking overload.
   */
  public static ItemMeLandingCampaignAnnouncementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeLandingCampaignAnnouncementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemMeLandingCampaignAnnouncementBinding>inflateInternal(inflater, com.am.R.layout.item_me_landing_campaign_announcement, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemMeLandingCampaignAnnouncementBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemMeLandingCampaignAnnouncementBinding>inflateInternal(inflater, com.am.R.layout.item_me_landing_campaign_announcement, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ItemMeLandingCampaignAnnouncementBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeLandingCampaignAnnouncementBinding bind(View view,
      Object component) {
    // The layout id must match the view's layout, or the binding built by ViewDataBinding would
    // not be of this type.
    return (ItemMeLandingCampaignAnnouncementBinding)bind(component, view, com.am.R.layout.item_me_landing_campaign_announcement);
  }
}
