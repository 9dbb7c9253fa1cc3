/*
 * Generated ButterKnife binding for FlightAwardFinderResultFragment: its constructor looks up each
 * view by id in the inflated source view, stores it in the matching fragment field, and attaches
 * debounced click listeners that call the fragment's handler methods. The views that carry
 * listeners are also kept in private fields so that unbind can detach them. unbind then clears
 * every field and listener it set, and may run only once per binding.
 */
package com.am.amlmobile.faf;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

import com.am.amlmobile.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class FlightAwardFinderResultFragment_ViewBinding<T extends FlightAwardFinderResultFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * This and the following view fields exist only so unbind can remove the click listener set on
   * each view.
   */
  private View viewTvAirline;

  private View viewLayoutTopup;

  private View viewBtnReserve;

  private View viewBtnStartOver;

  private View viewIvArrow;

  private View viewIvBackWhite;

  private View viewLayoutOD;

  /**
   * Must run on the main thread with a source view that contains every id looked up below; the
   * findRequired calls throw IllegalStateException naming the quoted field or method when an id is
   * absent, and the cast variants also throw when the view has another type.
   */
  @UiThread
  public FlightAwardFinderResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.layoutSeekBar, "field 'layoutSeekBar'", RelativeLayout.class);
    target.tvRequired = Utils.findRequiredViewAsType(source, R.id.tvRequired, "field 'tvRequired'", TextView.class);
    target.layoutMyBalance = Utils.findRequiredViewAsType(source, R.id.layoutMyBalance, "field 'layoutMyBalance'", LinearLayout.class);
    target.layoutCabinClass = Utils.findRequiredViewAsType(source, R.id.layoutCabinClass, "field 'layoutCabinClass'", RelativeLayout.class);
    target.tvOneOption = Utils.findRequiredViewAsType(source, R.id.tvOneOption, "field 'tvOneOption'", TextView.class);
    target.ivCabinClass = Utils.findRequiredViewAsType(source, R.id.ivCabinClass, "field 'ivCabinClass'", ImageView.class);
    target.ivTicketType = Utils.findRequiredViewAsType(source, R.id.ivTicketType, "field 'ivTicketType'", ImageView.class);
    // A view that is both a field and a click source is found once with findRequiredView and then
    // cast for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tvAirline, "field 'tvAirline' and method 'detailsOnClick'");
    target.tvAirline = Utils.castView(view, R.id.tvAirline, "field 'tvAirline'", TextView.class);
    viewTvAirline = view;
    // ButterKnife's debouncing listener ignores clicks that follow too quickly after one already
    // being handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.detailsOnClick();
      }
    });
    target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tvMiles, "field 'tvMiles'", TextView.class);
    target.tvMyBalanceMiles = Utils.findRequiredViewAsType(source, R.id.tvMyBalanceMiles, "field 'tvMyBalanceMiles'", TextView.class);
    target.layoutLower = Utils.findRequiredViewAsType(source, R.id.layoutLower, "field 'layoutLower'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutTopup, "field 'layoutTopup' and method 'topUpOnClick'");
    target.layoutTopup = Utils.castView(view, R.id.layoutTopup, "field 'layoutTopup'", LinearLayout.class);
    viewLayoutTopup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topUpOnClick();
      }
    });
    target.layoutNeedMoreMiles = Utils.findRequiredViewAsType(source, R.id.layoutNeedMoreMiles, "field 'layoutNeedMoreMiles'", LinearLayout.class);
    target.tvTopupMsg = Utils.findRequiredViewAsType(source, R.id.tvTopupMsg, "field 'tvTopupMsg'", TextView.class);
    target.tvO = Utils.findRequiredViewAsType(source, R.id.tvO, "field 'tvO'", TextView.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tvD, "field 'tvD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnReserve, "field 'btnReserve' and method 'reserveButtonOnClick'");
    target.btnReserve = Utils.castView(view, R.id.btnReserve, "field 'btnReserve'", Button.class);
    viewBtnReserve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reserveButtonOnClick();
      }
    });
    target.tvTopupNeedMoreMiles = Utils.findRequiredViewAsType(source, R.id.tvTopupNeedMoreMiles, "field 'tvTopupNeedMoreMiles'", TextView.class);
    target.tvNeedMoreMiles = Utils.findRequiredViewAsType(source, R.id.tvNeedMoreMiles, "field 'tvNeedMoreMiles'", TextView.class);
    target.scFAFContent = Utils.findRequiredViewAsType(source, R.id.sc_faf_content, "field 'scFAFContent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_over, "field 'btnStartOver' and method 'startOverOnClick'");
    target.btnStartOver = Utils.castView(view, R.id.btn_start_over, "field 'btnStartOver'", Button.class);
    viewBtnStartOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startOverOnClick();
      }
    });
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_loading_faf_result, "field 'loadingIndicator'", LoadingIndicator.class);
    // The arrow and the origin/destination layout have no fragment field; they are bound only as
    // extra click sources, so three views share the detailsOnClick action with the airline label.
    view = Utils.findRequiredView(source, R.id.ivArrow, "method 'detailsOnClick'");
    viewIvArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.detailsOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOD, "method 'detailsOnClick'");
    viewLayoutOD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.detailsOnClick();
      }
    });
    // The back icon likewise exists only as a click source for onBackClicked.
    view = Utils.findRequiredView(source, R.id.iv_back_white, "method 'onBackClicked'");
    viewIvBackWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  /**
   * Any subclass override must call this to release the fragment's references; calling it a second
   * time throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these drops the fragment's references to the bound views.
    target.layoutSeekBar = null;
    target.tvRequired = null;
    target.layoutMyBalance = null;
    target.layoutCabinClass = null;
    target.tvOneOption = null;
    target.ivCabinClass = null;
    target.ivTicketType = null;
    target.tvAirline = null;
    target.tvMiles = null;
    target.tvMyBalanceMiles = null;
    target.layoutLower = null;
    target.layoutTopup = null;
    target.layoutNeedMoreMiles = null;
    target.tvTopupMsg = null;
    target.tvO = null;
    target.tvD = null;
    target.btnReserve = null;
    target.tvTopupNeedMoreMiles = null;
    target.tvNeedMoreMiles = null;
    target.scFAFContent = null;
    target.btnStartOver = null;
    target.loadingIndicator = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that reference the fragment.
    viewTvAirline.setOnClickListener(null);
    viewTvAirline = null;
    viewLayoutTopup.setOnClickListener(null);
    viewLayoutTopup = null;
    viewBtnReserve.setOnClickListener(null);
    viewBtnReserve = null;
    viewBtnStartOver.setOnClickListener(null);
    viewBtnStartOver = null;
    viewIvArrow.setOnClickListener(null);
    viewIvArrow = null;
    viewLayoutOD.setOnClickListener(null);
    viewLayoutOD = null;
    viewIvBackWhite.setOnClickListener(null);
    viewIvBackWhite = null;

    // Cleared last, which makes any later unbind fail the null check above.
    this.target = null;
  }
}
