/*
 * Binds the title and message TextViews of MaintenanceActivity by id, and clears both fields again
 * on unbind. With no source view, it searches the activity window's decor view. The first unbind
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.am.amlmobile.killswitch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class MaintenanceActivity_ViewBinding implements Unbinder {
  private MaintenanceActivity target;

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target, View source) {
    this.target = target;

    // ButterKnife fails here if the id is missing or has another view type, and it uses the quoted
    // field name in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
  }
}
