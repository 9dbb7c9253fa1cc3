/*
 * Connects a LogoViewHolder to its layout. The constructor finds the partner logo ImageView by id
 * and stores it in the holder's field. unbind clears that field and then the target.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class LogoViewHolder_ViewBinding<T extends LogoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LogoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an ImageView.
    target.mIvPromotionLogo = Utils.findRequiredViewAsType(source, R.id.iv_partner_logo, "field 'mIvPromotionLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPromotionLogo = null;

    this.target = null;
  }
}
