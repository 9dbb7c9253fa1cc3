/*
 * Binds FAFResultFragment's view fields to the result layout and attaches click handlers that call
 * the fragment's methods, through listeners that ignore rapid repeat clicks. Three views, the
 * airline text, the arrow and the origin/destination row, all open detailsOnClick. Every view that
 * gets a listener is also held in a field here, so that unbind can detach the listeners after
 * clearing the fragment's view fields.
 */
package com.am.amlmobile.faf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class FAFResultFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private FAFResultFragment target;

  /**
   * References are kept only for views that get a click listener, so unbind can remove those
   * listeners; views bound only as fragment fields need no entry here.
   */
  private View btnStartOverView;
  private View tvAirlineView;
  private View llTopUpView;
  private View btnReserveView;
  private View ivArrowView;
  private View llOdView;
  private View ivBackView;

  /**
   * Any required view that is missing from source or has another type throws at once with the
   * field or method name in the message, so the layout must define every id used here.
   */
  public FAFResultFragment_ViewBinding(final FAFResultFragment target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a fragment field and a click listener, and for
    // the click-only views further down.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_over, "field 'btnStartOver' and method 'startOverOnClick'");
    target.btnStartOver = Utils.castView(view, R.id.btn_start_over, "field 'btnStartOver'", Button.class);
    btnStartOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOverOnClick();
      }
    });
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tv_miles, "field 'tvMiles'", TextView.class);
    target.ivCabinClass = Utils.findRequiredViewAsType(source, R.id.iv_cabin_class, "field 'ivCabinClass'", ImageView.class);
    target.rlCabinClass = Utils.findRequiredViewAsType(source, R.id.rl_cabin_class, "field 'rlCabinClass'", RelativeLayout.class);
    target.tvOnlyCabinClassAvailable = Utils.findRequiredViewAsType(source, R.id.tv_only_cabin_class_available, "field 'tvOnlyCabinClassAvailable'", TextView.class);
    target.rlSeekBar = Utils.findRequiredViewAsType(source, R.id.rl_seek_bar, "field 'rlSeekBar'", RelativeLayout.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.ivTripType = Utils.findRequiredViewAsType(source, R.id.iv_trip_type, "field 'ivTripType'", ImageView.class);
    // The airline text is both a fragment field and a trigger for detailsOnClick; the arrow and
    // origin/destination row below call the same method.
    view = Utils.findRequiredView(source, R.id.tv_airline, "field 'tvAirline' and method 'detailsOnClick'");
    target.tvAirline = Utils.castView(view, R.id.tv_airline, "field 'tvAirline'", TextView.class);
    tvAirlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailsOnClick();
      }
    });
    target.tvNeedMoreMiles = Utils.findRequiredViewAsType(source, R.id.tv_need_more_miles, "field 'tvNeedMoreMiles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_up, "field 'llTopUp' and method 'topUpOnClick'");
    target.llTopUp = Utils.castView(view, R.id.ll_top_up, "field 'llTopUp'", LinearLayout.class);
    llTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topUpOnClick();
      }
    });
    target.tvTopUp = Utils.findRequiredViewAsType(source, R.id.tv_top_up, "field 'tvTopUp'", TextView.class);
    target.llMilesBalance = Utils.findRequiredViewAsType(source, R.id.ll_miles_balance, "field 'llMilesBalance'", LinearLayout.class);
    target.tvMilesBalance = Utils.findRequiredViewAsType(source, R.id.tv_miles_balance, "field 'tvMilesBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reserve, "field 'btnReserve' and method 'reserveButtonOnClick'");
    target.btnReserve = Utils.castView(view, R.id.btn_reserve, "field 'btnReserve'", Button.class);
    btnReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reserveButtonOnClick();
      }
    });
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
    // This view and the next two are bound only for clicks, so the fragment has no field for them
    // and unbind has none to clear.
    view = Utils.findRequiredView(source, R.id.ivArrow, "method 'detailsOnClick'");
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailsOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_od, "method 'detailsOnClick'");
    llOdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailsOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the fragment's view fields first, then detaches each listener and drops the held
    // view.
    FAFResultFragment target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStartOver = null;
    target.svMain = null;
    target.tvMiles = null;
    target.ivCabinClass = null;
    target.rlCabinClass = null;
    target.tvOnlyCabinClassAvailable = null;
    target.rlSeekBar = null;
    target.tvOrigin = null;
    target.tvDestination = null;
    target.ivTripType = null;
    target.tvAirline = null;
    target.tvNeedMoreMiles = null;
    target.llTopUp = null;
    target.tvTopUp = null;
    target.llMilesBalance = null;
    target.tvMilesBalance = null;
    target.btnReserve = null;
    target.loadingIndicator = null;

    btnStartOverView.setOnClickListener(null);
    btnStartOverView = null;
    tvAirlineView.setOnClickListener(null);
    tvAirlineView = null;
    llTopUpView.setOnClickListener(null);
    llTopUpView = null;
    btnReserveView.setOnClickListener(null);
    btnReserveView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    llOdView.setOnClickListener(null);
    llOdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
