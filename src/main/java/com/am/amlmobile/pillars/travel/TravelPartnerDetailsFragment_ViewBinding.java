/*
 * Binds TravelPartnerDetailsFragment's annotated fields and click handlers to its inflated layout,
 * and releases them on unbind. The constructor looks up each required view by id, casts it to the
 * field type and stores it in the fragment. Five views also get debounced click listeners: both
 * back buttons call onBackPressed, both share buttons call btnShareOnClickEvent, and the
 * call-to-action bar calls callToActionOnClickEvent. unbind nulls every bound field and removes
 * those five listeners.
 */
package com.am.amlmobile.pillars.travel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class TravelPartnerDetailsFragment_ViewBinding implements Unbinder {
  private TravelPartnerDetailsFragment target;

  /**
   * One field per clickable view, kept so unbind can still reach the listeners after the
   * fragment's fields are cleared.
   */
  private View viewBtnBackLight;

  private View viewBtnShareLight;

  private View viewBtnBack;

  private View viewBtnShare;

  private View viewRlCallToAction;

  public TravelPartnerDetailsFragment_ViewBinding(final TravelPartnerDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when its id is absent from the source view,
    // so every id used here must stay in the layout the fragment inflates.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_partner_details, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlHeaderLight = Utils.findRequiredViewAsType(source, R.id.rl_header_light, "field 'mRlHeaderLight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back_light, "field 'mBtnBackLight' and method 'onBackPressed'");
    target.mBtnBackLight = Utils.castView(view, R.id.btn_back_light, "field 'mBtnBackLight'", ImageButton.class);
    viewBtnBackLight = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap on back or share reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_light, "field 'mBtnShareLight' and method 'btnShareOnClickEvent'");
    target.mBtnShareLight = Utils.castView(view, R.id.btn_share_light, "field 'mBtnShareLight'", ImageButton.class);
    viewBtnShareLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShareOnClickEvent();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackPressed'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'btnShareOnClickEvent'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShareOnClickEvent();
      }
    });
    // The call-to-action bar itself is the click target; its text view is bound separately below
    // as mTvCallToAction.
    view = Utils.findRequiredView(source, R.id.rl_call_to_action, "field 'mRlCallToAction' and method 'callToActionOnClickEvent'");
    target.mRlCallToAction = Utils.castView(view, R.id.rl_call_to_action, "field 'mRlCallToAction'", RelativeLayout.class);
    viewRlCallToAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToActionOnClickEvent();
      }
    });
    target.mTvCallToAction = Utils.findRequiredViewAsType(source, R.id.tv_call_to_action, "field 'mTvCallToAction'", TextView.class);
  }

  @Override
  public void unbind() {
    TravelPartnerDetailsFragment target = this.target;
    // Fails on a second call. The fragment nulls its Unbinder after the first call, so each
    // binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mRecyclerView is already null by this point, because the fragment clears it in onDestroyView
    // before calling unbind; setting it again has no further effect.
    target.mRecyclerView = null;
    target.mRlHeaderLight = null;
    target.mBtnBackLight = null;
    target.mBtnShareLight = null;
    target.header = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnShare = null;
    target.mRlCallToAction = null;
    target.mTvCallToAction = null;

    // Removing the listeners means the views no longer hold a reference to the fragment through
    // their click handlers.
    viewBtnBackLight.setOnClickListener(null);
    viewBtnBackLight = null;
    viewBtnShareLight.setOnClickListener(null);
    viewBtnShareLight = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewRlCallToAction.setOnClickListener(null);
    viewRlCallToAction = null;
  }
}
