/*
 * Binds the fragment's seven view fields from its inflated layout. It also connects the back,
 * subtitle, round-trip and one-way views to the fragment's handlers through debouncing click
 * listeners. Every lookup is required, so a missing id or wrong view type fails while binding
 * rather than later. The four clickable views are kept here so unbind can detach their listeners.
 * unbind nulls the fragment's fields, removes the listeners and works once; a second call throws
 * IllegalStateException because the target is already cleared.
 */
package com.am.amlmobile.searchbymiles;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class SBMCabinClassSelectionFragment_ViewBinding implements Unbinder {
  private SBMCabinClassSelectionFragment target;

  private View btnBackView;

  private View subtitleView;

  private View roundTripView;

  private View oneWayView;

  public SBMCabinClassSelectionFragment_ViewBinding(final SBMCabinClassSelectionFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'btnBackOnClickEvent'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    // Stored so unbind can remove this listener.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackOnClickEvent();
      }
    });
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", LoadingIndicator.class);
    target.rlSeekBar = Utils.findRequiredViewAsType(source, R.id.rl_seek_bar, "field 'rlSeekBar'", RelativeLayout.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.llCabinClass = Utils.findRequiredViewAsType(source, R.id.ll_cabin_class, "field 'llCabinClass'", LinearLayout.class);
    // The subtitle, round-trip and one-way views are looked up only for their clicks and are not
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_subtitle, "method 'topBarOnClickEvent'");
    subtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topBarOnClickEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_round_trip, "method 'onRoundTripClick'");
    roundTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoundTripClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_oneway, "method 'onOneWayClick'");
    oneWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneWayClick();
      }
    });
  }

  @Override
  public void unbind() {
    SBMCabinClassSelectionFragment target = this.target;
    // target is read into a local and cleared first, so a repeat call throws before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnBack = null;
    target.rlContainer = null;
    target.loadingIndicator = null;
    target.rlSeekBar = null;
    target.tvOrigin = null;
    target.llCabinClass = null;

    // Removing the listeners keeps these views from calling back into the fragment after
    // unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    roundTripView.setOnClickListener(null);
    roundTripView = null;
    oneWayView.setOnClickListener(null);
    oneWayView = null;
  }
}
