/*
 * Binds the fragment_compose_content layout, whose root must be a FrameLayout with a ComposeView
 * under id rootComposeView. Both inflate overloads inflate the layout detached, add the root to
 * parent only when asked, then hand off to bind, which checks for the ComposeView and builds the
 * instance.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.R;

public final class FragmentComposeContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView rootComposeView;

    private FragmentComposeContentBinding(
            @NonNull FrameLayout rootView,
            @NonNull ComposeView rootComposeView
    ) {
        this.rootView = rootView;
        this.rootComposeView = rootComposeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static FragmentComposeContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentComposeContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attach false even when attaching, so a non-null parent still supplies
        // layout params while the new root, not parent, is returned and bound.
        View root = inflater.inflate(R.layout.fragment_compose_content, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentComposeContentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.rootComposeView;
        ComposeView rootComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (rootComposeView != null) {
            // The unchecked cast means a root that is not a FrameLayout fails here with
            // ClassCastException.
            return new FragmentComposeContentBinding((FrameLayout) rootView, rootComposeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
