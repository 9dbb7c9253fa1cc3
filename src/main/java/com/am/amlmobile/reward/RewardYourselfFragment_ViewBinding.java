/*
 * Connects RewardYourselfFragment to its inflated view. The constructor looks up the iRedeem card
 * and the menu button, stores the card in the fragment's rlIRedeem field, and attaches debouncing
 * click listeners that call onIRedeemClick and onMenuClick. Both found views are kept so that
 * unbind can detach their listeners and clear every reference. unbind may run only once; a second
 * call throws because target is already null.
 */
package com.am.amlmobile.reward;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class RewardYourselfFragment_ViewBinding<T extends RewardYourselfFragment> implements Unbinder {
  protected T target;

  private View iRedeemView;

  private View menuButtonView;

  @UiThread
  public RewardYourselfFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its description names the
    // field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.rl_iredeem, "field 'rlIRedeem' and method 'onIRedeemClick'");
    target.rlIRedeem = Utils.castView(view, R.id.rl_iredeem, "field 'rlIRedeem'", RelativeLayout.class);
    iRedeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIRedeemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu, "method 'onMenuClick'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlIRedeem = null;

    iRedeemView.setOnClickListener(null);
    iRedeemView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;

    this.target = null;
  }
}
