/*
 * Copies the description TextView into NewExpiryPolicyViewHolder and nulls it on unbind. Binding
 * fails if tv_earn_miles_des is missing or not a TextView, and a second unbind throws.
 */
package com.am.amlmobile.profile.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class NewExpiryPolicyViewHolder_ViewBinding implements Unbinder {
  private NewExpiryPolicyViewHolder target;

  public NewExpiryPolicyViewHolder_ViewBinding(NewExpiryPolicyViewHolder target, View source) {
    this.target = target;

    target.earnMilesDescription = Utils.findRequiredViewAsType(source, R.id.tv_earn_miles_des, "field 'earnMilesDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    NewExpiryPolicyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.earnMilesDescription = null;
  }
}
