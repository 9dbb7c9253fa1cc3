/*
 * Connects NotesViewHolder's WebView field to the view with id wv_notes, and clears it on unbind.
 * The lookup throws if the view is missing or is not a WebView.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class NotesViewHolder_ViewBinding implements Unbinder {
  private NotesViewHolder target;

  public NotesViewHolder_ViewBinding(NotesViewHolder target, View source) {
    this.target = target;

    target.wvNotes = Utils.findRequiredViewAsType(source, R.id.wv_notes, "field 'wvNotes'", WebView.class);
  }

  @Override
  public void unbind() {
    NotesViewHolder target = this.target;
    // Unbinding works only once; a repeat call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvNotes = null;
  }
}
