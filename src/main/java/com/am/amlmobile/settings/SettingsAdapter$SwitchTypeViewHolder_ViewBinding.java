/*
 * Fills the switch row holder's switch from the row view, after the parent binding has filled the
 * title, and clears it on unbind.
 */
package com.am.amlmobile.settings;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class SettingsAdapter$SwitchTypeViewHolder_ViewBinding<T extends SettingsAdapter.SwitchTypeViewHolder> extends SettingsAdapter$MyViewHolder_ViewBinding<T> {
  @UiThread
  public SettingsAdapter$SwitchTypeViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.switchOption = Utils.findRequiredViewAsType(source, R.id.switch_option, "field 'switchOption'", Switch.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind(), which nulls this.target.
    T target = this.target;

    super.unbind();

    target.switchOption = null;
  }
}
