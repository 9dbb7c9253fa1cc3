/*
 * Binds CampaignSummaryFragment's views when the fragment's layout is bound. The constructor first
 * sets nine view fields by id. It then attaches click listeners to five views, the check-in layout
 * serving as both a field and a click target. unbind undoes all of it: it nulls every field and
 * detaches every listener, and it can run only once for each binding.
 */
package com.am.amlmobile.blockchain;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.am.R;
import butterknife.internal.DebouncingOnClickListener;
import android.widget.LinearLayout;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ButterKnife's binding of CampaignSummaryFragment: its bound views and click handlers. Every id is required.
 */
public class CampaignSummaryFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private CampaignSummaryFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so that unbind can remove
   * their listeners. Four of them have no field on the fragment at all.
   */
  private View view_iv_back;
  private View view_iv_back_2;
  private View view_rl_check_in;
  private View view_iv_nearby_places;
  private View view_iv_membership_card;

  @UiThread
  public CampaignSummaryFragment_ViewBinding(final CampaignSummaryFragment target, View source) {
    this.target = target;
    View view;
    // Each lookup throws when the id is missing from source or when the view has a different type.
    // The quoted text names the field in that error.
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrClassicFrameLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.checkInSuccessView = Utils.findRequiredViewAsType(source, R.id.check_in_success_view, "field 'checkInSuccessView'", CampaignCheckInSuccessView.class);
    target.llActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", LinearLayout.class);
    target.rlCampaignExpired = Utils.findRequiredViewAsType(source, R.id.rl_campaign_expired, "field 'rlCampaignExpired'", RelativeLayout.class);
    // Both back icons, iv_back and iv_back_2, call the same onBackClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view_iv_back = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_2, "method 'onBackClick'");
    view_iv_back_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The check-in layout is found once as a plain View and then cast, so that one view becomes
    // both the rlCheckIn field and the onCheckInClick target. A wrong type fails in castView.
    view = Utils.findRequiredView(source, R.id.rl_check_in, "field 'rlCheckIn' and method 'onCheckInClick'");
    target.rlCheckIn = Utils.castView(view, R.id.rl_check_in, "field 'rlCheckIn'", RelativeLayout.class);
    view_rl_check_in = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nearby_places, "method 'onMapClick'");
    view_iv_nearby_places = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_membership_card, "method 'onMembershipCardClick'");
    view_iv_membership_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMembershipCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything is cleared. A second
    // call therefore throws IllegalStateException instead of clearing the views twice.
    CampaignSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment no longer refers to any view of the released layout.
    target.ptrFrameLayout = null;
    target.rlRoot = null;
    target.rlBottomBar = null;
    target.rlHeader = null;
    target.rvMain = null;
    target.tvHeaderTitle = null;
    target.checkInSuccessView = null;
    target.llActions = null;
    target.rlCampaignExpired = null;
    target.rlCheckIn = null;
    // Each listener is removed before its view is dropped. Otherwise a click on a view that is
    // still alive would call a handler on the fragment after unbinding.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_iv_back_2.setOnClickListener(null);
    view_iv_back_2 = null;
    view_rl_check_in.setOnClickListener(null);
    view_rl_check_in = null;
    view_iv_nearby_places.setOnClickListener(null);
    view_iv_nearby_places = null;
    view_iv_membership_card.setOnClickListener(null);
    view_iv_membership_card = null;
  }
}
