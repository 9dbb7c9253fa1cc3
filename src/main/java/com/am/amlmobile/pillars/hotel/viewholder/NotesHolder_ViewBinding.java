/*
 * Looks up the five note and terms views of a NotesHolder by resource id and stores them in its
 * fields, then clears those fields again on unbind. The constructor must run before unbind, and
 * unbind works only once.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;

public class NotesHolder_ViewBinding implements Unbinder {
    private NotesHolder b;

    /**
     * Each lookup fails with an exception naming the quoted field if the id is missing from the
     * view tree or the view has another type, so the layout must contain all five ids.
     */
    public NotesHolder_ViewBinding(NotesHolder notesHolder, View view) {
        this.b = notesHolder;
        notesHolder.mLlNotes = Utils.findRequiredViewAsType(view, R.id.ll_notes, "field 'mLlNotes'", LinearLayout.class);
        notesHolder.mTvNotesTitle = Utils.findRequiredViewAsType(view, R.id.tv_notes_title, "field 'mTvNotesTitle'", TextView.class);
        notesHolder.mTvNotes = Utils.findRequiredViewAsType(view, R.id.tv_notes, "field 'mTvNotes'", TextView.class);
        notesHolder.mLlTermsAndConditions = Utils.findRequiredViewAsType(view, R.id.ll_terms_and_conditions, "field 'mLlTermsAndConditions'", LinearLayout.class);
        notesHolder.mTvTermsAndConditions = Utils.findRequiredViewAsType(view, R.id.tv_terms_and_conditions, "field 'mTvTermsAndConditions'", TextView.class);
    }

    @Override
    public void unbind() {
        NotesHolder notesHolder = this.b;
        // A second unbind finds the holder reference already cleared and throws instead of
        // silently doing nothing.
        if (notesHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference first marks this binding as spent before the fields are
        // nulled.
        this.b = null;
        notesHolder.mLlNotes = null;
        notesHolder.mTvNotesTitle = null;
        notesHolder.mTvNotes = null;
        notesHolder.mLlTermsAndConditions = null;
        notesHolder.mTvTermsAndConditions = null;
    }
}
