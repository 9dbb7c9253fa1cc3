/*
 * Binds the dialog_progress layout, whose root must be a ConstraintLayout, and exposes that root
 * through the view-binding interface; both inflate variants build the view and pass it to bind.
 */
package com.sylatix.gateway.android.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylatix.gateway.android.sdk.R;

public final class DialogProgressBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private DialogProgressBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    /**
     * Casts without checking, so a root of another type throws ClassCastException, while null
     * throws NullPointerException naming rootView.
     */
    public static DialogProgressBinding bind(View view) {
        if (view != null) {
            return new DialogProgressBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static DialogProgressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view afterwards, so parent must be non-null whenever
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
