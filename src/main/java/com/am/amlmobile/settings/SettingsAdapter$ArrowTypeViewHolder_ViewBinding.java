/*
 * Fills the arrow-row holder's container layout and subtitle view from the row view, after the
 * parent binding has filled the title, and clears both again on unbind.
 */
package com.am.amlmobile.settings;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class SettingsAdapter$ArrowTypeViewHolder_ViewBinding<T extends SettingsAdapter.ArrowTypeViewHolder> extends SettingsAdapter$MyViewHolder_ViewBinding<T> {
  @UiThread
  public SettingsAdapter$ArrowTypeViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), because the parent sets this.target to null.
    T target = this.target;

    super.unbind();

    target.rlContainer = null;
    target.tvSubtitle = null;
  }
}
