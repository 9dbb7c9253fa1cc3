/*
 * The binding of layout view_aspen_skeleton: its views by id. A view binding: no mapper names this layout.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.am.aspen.R;

/**
 * A plain ViewBinding, not one of the module's data bindings: it has no lifecycle owner and no
 * show(). It only holds the root and the eight placeholder images that the skeleton layout shows.
 */
public final class AspenSkeletonViewBinding implements ViewBinding {

    /**
     * The view handed to bind, returned as it is by getRoot.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final android.widget.ImageView placeholderHealthStatus;

    @NonNull
    public final android.widget.ImageView placeholderDailyGoal;

    @NonNull
    public final android.widget.ImageView placeholderPersonalChallenge;

    @NonNull
    public final android.widget.ImageView placeholderPersonalChallengeBackground;

    @NonNull
    public final android.widget.ImageView placeholderWellnessContent1;

    @NonNull
    public final android.widget.ImageView placeholderWellnessContent2;

    @NonNull
    public final android.widget.ImageView placeholderWellnessContentBackground1;

    @NonNull
    public final android.widget.ImageView placeholderWellnessContentBackground2;

    /**
     * Private, so a binding is only made through bind, directly or from inflate; each placeholder
     * is looked up under root once, here.
     */
    private AspenSkeletonViewBinding(@NonNull View root) {
        this.rootView = root;
        this.placeholderHealthStatus = root.findViewById(R.id.placeholderHealthStatus);
        this.placeholderDailyGoal = root.findViewById(R.id.placeholderDailyGoal);
        this.placeholderPersonalChallenge = root.findViewById(R.id.placeholderPersonalChallenge);
        this.placeholderPersonalChallengeBackground = root.findViewById(R.id.placeholderPersonalChallengeBackground);
        this.placeholderWellnessContent1 = root.findViewById(R.id.placeholderWellnessContent1);
        this.placeholderWellnessContent2 = root.findViewById(R.id.placeholderWellnessContent2);
        this.placeholderWellnessContentBackground1 = root.findViewById(R.id.placeholderWellnessContentBackground1);
        this.placeholderWellnessContentBackground2 = root.findViewById(R.id.placeholderWellnessContentBackground2);
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root given to bind, not a copy or a lookup.
        return rootView;
    }

    @NonNull
    public static AspenSkeletonViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AspenSkeletonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the root joins the parent only when attachToParent is true
        // and parent is not null.
        View root = inflater.inflate(R.layout.view_aspen_skeleton, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AspenSkeletonViewBinding bind(@NonNull View view) {
        // Builds the binding over whatever view is given; the eight lookups in the constructor run
        // against it.
        return new AspenSkeletonViewBinding(view);
    }
}
