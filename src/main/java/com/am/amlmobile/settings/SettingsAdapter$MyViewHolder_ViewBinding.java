/*
 * Base binding for every settings row holder: it fills the shared title text view and, on unbind,
 * clears it and drops the target that subclass bindings also use.
 */
package com.am.amlmobile.settings;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class SettingsAdapter$MyViewHolder_ViewBinding<T extends SettingsAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SettingsAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
