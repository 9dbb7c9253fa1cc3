/*
 * Connects DescriptionViewHolder's WebView field to the view with id wv_description in the row,
 * and clears that field again on unbind. The required lookup throws if the view is absent or of
 * another type.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class DescriptionViewHolder_ViewBinding implements Unbinder {
  private DescriptionViewHolder target;

  public DescriptionViewHolder_ViewBinding(DescriptionViewHolder target, View source) {
    this.target = target;

    target.mWvDescription = Utils.findRequiredViewAsType(source, R.id.wv_description, "field 'mWvDescription'", WebView.class);
  }

  @Override
  public void unbind() {
    DescriptionViewHolder target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvDescription = null;
  }
}
