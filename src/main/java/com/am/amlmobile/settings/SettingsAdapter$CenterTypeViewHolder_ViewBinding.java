/*
 * Fills the centered row holder's container layout from the row view, after the parent binding has
 * filled the title, and clears it on unbind.
 */
package com.am.amlmobile.settings;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class SettingsAdapter$CenterTypeViewHolder_ViewBinding<T extends SettingsAdapter.CenterTypeViewHolder> extends SettingsAdapter$MyViewHolder_ViewBinding<T> {
  @UiThread
  public SettingsAdapter$CenterTypeViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() nulls this.target before the container is cleared.
    T target = this.target;

    super.unbind();

    target.rlContainer = null;
  }
}
