/*
 * Binds an UpgradeFromCabinClassView to eight child views by id and routes the submit button's
 * clicks to submitForFlightAwardFinder. The submit button is stored in the view's field and also
 * kept here as submitButtonView, so unbind can clear the field and detach the click listener. Any
 * missing id or mismatched type throws during construction, and unbind throws if called twice.
 */
package com.am.amlmobile.faf;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class UpgradeFromCabinClassView_ViewBinding implements Unbinder {
  private UpgradeFromCabinClassView target;

  private View submitButtonView;

  /**
   * The view binds itself, so it serves as both target and lookup source.
   */
  public UpgradeFromCabinClassView_ViewBinding(UpgradeFromCabinClassView target) {
    this(target, target);
  }

  public UpgradeFromCabinClassView_ViewBinding(final UpgradeFromCabinClassView target, View source) {
    this.target = target;

    View view;
    target.mSubmitButtonCaptionTextView = Utils.findRequiredViewAsType(source, R.id.tvSubmitButtonCaption, "field 'mSubmitButtonCaptionTextView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Found as a plain View first, so the same instance can take the click listener and also be
    // cast for the typed field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitButton' and method 'submitForFlightAwardFinder'");
    target.submitButton = Utils.castView(view, R.id.btn_submit, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // Debouncing drops taps that follow one another too closely, so a quick double tap does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitForFlightAwardFinder();
      }
    });
    target.subtitleRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_subtitle, "field 'subtitleRelativeLayout'", RelativeLayout.class);
    target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.rl_seek_bar, "field 'layoutSeekBar'", RelativeLayout.class);
    target.mTwoButtonLayout = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'mTwoButtonLayout'", LinearLayout.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'subtitleTextView'", TextView.class);
    target.layoutCabinClass = Utils.findRequiredViewAsType(source, R.id.rl_cabin_class, "field 'layoutCabinClass'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UpgradeFromCabinClassView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitButtonCaptionTextView = null;
    target.tvTitle = null;
    target.submitButton = null;
    target.subtitleRelativeLayout = null;
    target.layoutSeekBar = null;
    target.mTwoButtonLayout = null;
    target.subtitleTextView = null;
    target.layoutCabinClass = null;

    // Removing the listener drops the anonymous listener's captured reference to the target along
    // with the click routing.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
