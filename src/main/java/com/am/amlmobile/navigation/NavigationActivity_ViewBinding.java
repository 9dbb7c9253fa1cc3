/*
 * Binds NavigationActivity's views by id when constructed and clears them in unbind. The
 * constructor looks up each required view in the source view, writes it into the activity's field,
 * and gathers ten clickable views into clickViews. Each view's index in that array decides which
 * activity method a debounced tap calls. unbind nulls the fields and removes those listeners, and
 * may run only once.
 */
package com.am.amlmobile.navigation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.blockchain.CampaignSelectionView;
import com.am.amlmobile.customwidgets.NavigationBarView;
import com.am.amlmobile.customwidgets.SideMenuItemView;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds NavigationActivity's view bindings (its @BindView fields) and the click listeners of its
 * @OnClick methods: the drawer items, the location selector and the unread-messages count.
 */
public class NavigationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; cleared by unbind.
   */
  private NavigationActivity target;

  /**
   * Kept so unbind can remove the listeners from exactly the views that got them, including the
   * unread-count view, which has no field of its own.
   */
  private View[] clickViews;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // An activity binds against its window's decor view, so setContentView must run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails at binding time when the id is missing from the layout or its
    // view has another type, naming the field in the message.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", NavigationView.class);
    target.mLayoutLocationSelector = Utils.findRequiredViewAsType(source, R.id.ll_location_selector, "field 'mLayoutLocationSelector'", LinearLayout.class);
    target.mTvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'mTvCurrentLocation'", TextView.class);
    target.smivFeaturedPromotions = Utils.findRequiredViewAsType(source, R.id.menu_item_featured_promotions, "field 'smivFeaturedPromotions'", SideMenuItemView.class);
    target.smivAllPromotions = Utils.findRequiredViewAsType(source, R.id.menu_item_all_promotions, "field 'smivAllPromotions'", SideMenuItemView.class);
    target.smivEarn = Utils.findRequiredViewAsType(source, R.id.menu_item_earn, "field 'smivEarn'", SideMenuItemView.class);
    target.smivToolsAndLinks = Utils.findRequiredViewAsType(source, R.id.menu_item_tools_and_links, "field 'smivToolsAndLinks'", SideMenuItemView.class);
    target.smivNearby = Utils.findRequiredViewAsType(source, R.id.menu_item_nearby, "field 'smivNearby'", SideMenuItemView.class);
    target.smivAccount = Utils.findRequiredViewAsType(source, R.id.menu_item_account, "field 'smivAccount'", SideMenuItemView.class);
    target.smivAlertMessage = Utils.findRequiredViewAsType(source, R.id.menu_item_alert_message, "field 'smivAlertMessage'", SideMenuItemView.class);
    target.smivSettings = Utils.findRequiredViewAsType(source, R.id.menu_item_settings, "field 'smivSettings'", SideMenuItemView.class);
    target.navigationBarView = Utils.findRequiredViewAsType(source, R.id.view_navigation_bar, "field 'navigationBarView'", NavigationBarView.class);
    target.campaignSelectionView = Utils.findRequiredViewAsType(source, R.id.campaign_selection_view, "field 'campaignSelectionView'", CampaignSelectionView.class);
    // The order here is the dispatch table: indices 0 to 7 are the eight drawer items (settings at
    // 5, alert message at 6), 8 is the location selector and 9 the unread-count view, so inserting
    // or moving an entry changes which method a tap runs.
    clickViews = new View[] {target.smivFeaturedPromotions, target.smivAllPromotions, target.smivEarn, target.smivToolsAndLinks, target.smivNearby, target.smivSettings, target.smivAlertMessage, target.smivAccount,
        target.mLayoutLocationSelector, Utils.findRequiredView(source, R.id.ll_unread_message_count, "method 'onUnreadMessageCountClick'")};
    for (int i = 0; i < clickViews.length; i++) {
      // A final copy of the index, because the anonymous listener cannot capture the changing loop
      // variable.
      final int index = i;
      // Debouncing drops rapid repeat taps, so one tap opens one section.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // A tap on smivNearby, at index 4, goes to drawerItemOnClick with that view; the passed
          // view is the only thing that tells the eight drawer items apart in this call.
          if (index < 8) {
            target.drawerItemOnClick(clicked);
          } else if (index == 8) {
            target.locationSelectorOnClick(clicked);
          } else {
            // The unread-count method takes no view.
            target.onUnreadMessageCountClick();
          }
        }
      });
    }
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the bound views.
    target.mDrawerLayout = null;
    target.mNavView = null;
    target.mLayoutLocationSelector = null;
    target.mTvCurrentLocation = null;
    target.smivFeaturedPromotions = null;
    target.smivAllPromotions = null;
    target.smivEarn = null;
    target.smivToolsAndLinks = null;
    target.smivNearby = null;
    target.smivAccount = null;
    target.smivAlertMessage = null;
    target.smivSettings = null;
    target.navigationBarView = null;
    target.campaignSelectionView = null;

    // Clearing the listeners removes their hold on the activity, since each listener keeps target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
