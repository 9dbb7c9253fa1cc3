/*
 * Binds the spinner image of the loading row holder by id and releases it on unbind. The lookup
 * throws if the layout lacks that id or the view is not an ImageView, and a second unbind throws
 * because target is already null.
 */
package com.am.amlmobile.pillars.dining;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class DiningRetailPartnerListAdapter$ProgressViewHolder_ViewBinding<T extends DiningRetailPartnerListAdapter.ProgressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DiningRetailPartnerListAdapter$ProgressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLoadMore = Utils.findRequiredViewAsType(source, R.id.ivLoadMore, "field 'ivLoadMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLoadMore = null;

    this.target = null;
  }
}
