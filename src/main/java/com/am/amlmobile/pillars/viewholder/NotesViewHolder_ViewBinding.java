/*
 * Assigns the notes WebView from the item layout to NotesViewHolder.mWvNotes and clears it on
 * unbind. A second unbind throws, because the target is cleared at the end of the first.
 */
package com.am.amlmobile.pillars.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class NotesViewHolder_ViewBinding<T extends NotesViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NotesViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Stops with an error naming the quoted field if wv_notes is missing or is not a WebView.
    target.mWvNotes = Utils.findRequiredViewAsType(source, R.id.wv_notes, "field 'mWvNotes'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWvNotes = null;

    this.target = null;
  }
}
