/*
 * Connects a NameTypeViewHolder to its layout. The constructor looks up the name and types
 * TextViews by id and assigns them to the holder's fields. unbind clears both fields and then the
 * target.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class NameTypeViewHolder_ViewBinding<T extends NameTypeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NameTypeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found is not a TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTypes = Utils.findRequiredViewAsType(source, R.id.tv_types, "field 'mTvTypes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared, because the target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvTypes = null;

    this.target = null;
  }
}
