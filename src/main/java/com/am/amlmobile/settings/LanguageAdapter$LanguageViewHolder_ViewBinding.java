/*
 * Finds the three views of a language row by id and stores them in the view holder's fields.
 * unbind sets those fields to null and throws if the bindings were already cleared.
 */
package com.am.amlmobile.settings;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class LanguageAdapter$LanguageViewHolder_ViewBinding<T extends LanguageAdapter.LanguageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LanguageAdapter$LanguageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, so the item
    // layout must contain all three views.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlContainer = null;
    target.tvLanguage = null;
    target.ivTick = null;

    this.target = null;
  }
}
