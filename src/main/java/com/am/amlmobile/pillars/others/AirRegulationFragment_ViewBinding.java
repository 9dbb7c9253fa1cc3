/*
 * Connects AirRegulationFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's matching field, and attaches debouncing click listeners
 * that call the fragment's three click handlers. unbind reverses this: it nulls the fragment's
 * fields, removes the listeners and drops the target, so a second call throws. The three private
 * view fields keep the clickable views reachable so their listeners can be removed.
 */
package com.am.amlmobile.pillars.others;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class AirRegulationFragment_ViewBinding<T extends AirRegulationFragment> implements Unbinder {
  protected T target;

  private View backButtonView;

  private View missingMilesView;

  private View notesView;

  @UiThread
  public AirRegulationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method so the failure says what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_btn_header_back, "field 'mImageViewBackButton' and method 'onBackPress'");
    target.mImageViewBackButton = Utils.castView(view, R.id.iv_btn_header_back, "field 'mImageViewBackButton'", ImageView.class);
    backButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap calls onBackPress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress();
      }
    });
    // The header title and web view get no listeners, so only three views have to be remembered
    // for unbind.
    target.mTextViewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTextViewHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_missing_miles, "field 'mLayoutMissingMiles' and method 'onMissingMilesClick'");
    target.mLayoutMissingMiles = Utils.castView(view, R.id.rl_missing_miles, "field 'mLayoutMissingMiles'", RelativeLayout.class);
    missingMilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMissingMilesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notes, "field 'mLayoutNotes' and method 'onNotesClick'");
    target.mLayoutNotes = Utils.castView(view, R.id.rl_notes, "field 'mLayoutNotes'", RelativeLayout.class);
    notesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotesClick();
      }
    });
    target.mWebViewAirRegulation = Utils.findRequiredViewAsType(source, R.id.wv_air_regulation, "field 'mWebViewAirRegulation'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageViewBackButton = null;
    target.mTextViewHeaderTitle = null;
    target.mLayoutMissingMiles = null;
    target.mLayoutNotes = null;
    target.mWebViewAirRegulation = null;

    // Listeners are removed as well as fields nulled, so the views stop holding the anonymous
    // listeners, which capture the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    missingMilesView.setOnClickListener(null);
    missingMilesView = null;
    notesView.setOnClickListener(null);
    notesView = null;

    this.target = null;
  }
}
