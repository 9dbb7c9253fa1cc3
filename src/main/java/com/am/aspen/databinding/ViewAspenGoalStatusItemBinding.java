/*
 * The binding of layout view_aspen_goal_status_item: its views by id. A view binding: no mapper names this layout.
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
 * Unlike the other bindings here it has no base class and no binding component; it only implements
 * ViewBinding, so getRoot is its one link to that library.
 */
public final class ViewAspenGoalStatusItemBinding implements ViewBinding {

    /**
     * Holds the view passed to the constructor and returned by getRoot; it is the same view the
     * fields below were found in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView tvMiles;

    @NonNull
    public final android.widget.ImageView ivGoalIcon;

    @NonNull
    public final com.am.aspen.view.GoalProgressView goal;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final android.view.View innerCircle;

    /**
     * Private, so every instance comes from bind or one of the inflate methods.
     */
    private ViewAspenGoalStatusItemBinding(@NonNull View root) {
        this.rootView = root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvMiles = root.findViewById(R.id.tvMiles);
        this.ivGoalIcon = root.findViewById(R.id.ivGoalIcon);
        this.goal = root.findViewById(R.id.goal);
        this.animationView = root.findViewById(R.id.animationView);
        this.innerCircle = root.findViewById(R.id.innerCircle);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAspenGoalStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the inflated root gets no LayoutParams from a parent
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAspenGoalStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's root, which bind expects; attaching
        // happens below instead.
        View root = inflater.inflate(R.layout.view_aspen_goal_status_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAspenGoalStatusItemBinding bind(@NonNull View view) {
        return new ViewAspenGoalStatusItemBinding(view);
    }
}
