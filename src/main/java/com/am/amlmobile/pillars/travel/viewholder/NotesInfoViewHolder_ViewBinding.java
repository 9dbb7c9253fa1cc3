/*
 * Connects a NotesInfoViewHolder to its layout. Five views are looked up by id into the holder's
 * fields, and the notes and terms rows also get click listeners that call the holder's tap
 * handlers. The two clickable rows are kept in fields of this binding, so unbind can detach their
 * listeners after the holder's fields are cleared.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;

public class NotesInfoViewHolder_ViewBinding implements Unbinder{

  private NotesInfoViewHolder target;

  /**
   * Kept here because unbind nulls the holder's fields but still needs these two rows to remove
   * their listeners.
   */
  private View notesView;
  private View termsView;

  public NotesInfoViewHolder_ViewBinding(NotesInfoViewHolder target, View source) {
    this.target = target;

    target.mTvNotesTitle = Utils.findRequiredViewAsType(source, R.id.tv_notes_title, "field 'mTvNotesTitle'", TextView.class);

    // One lookup serves both the field and the click method, so the failure message names both if
    // the id is missing.
    View view = Utils.findRequiredView(source, R.id.ll_notes, "field 'llNotes' and method 'notesOnClickEvent'");
    target.llNotes = Utils.castView(view, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
    notesView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap does not open two web views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notesOnClickEvent();
      }
    });
    target.mTvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'mTvNotes'", TextView.class);

    // The local view is reused for the terms row; the notes row is already saved in notesView.
    view = Utils.findRequiredView(source, R.id.ll_terms_and_conditions, "field 'llTermsAndConditions' and method 'termsAndConditionsOnClickEvent'");
    target.llTermsAndConditions = Utils.castView(view, R.id.ll_terms_and_conditions, "field 'llTermsAndConditions'", LinearLayout.class);
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.termsAndConditionsOnClickEvent();
      }
    });
    target.mTvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tv_terms_and_conditions, "field 'mTvTermsAndConditions'", TextView.class);
  }

  @Override
  public void unbind() {
    NotesInfoViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNotesTitle = null;
    target.llNotes = null;
    target.mTvNotes = null;
    target.llTermsAndConditions = null;
    target.mTvTermsAndConditions = null;

    // Removing the listeners stops later taps from reaching a holder whose fields are now null.
    notesView.setOnClickListener(null);
    notesView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
