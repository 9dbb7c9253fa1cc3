/*
 * The binding of layout view_aspen_health_score: its views by id. The layout carries the tag layout/view_aspen_health_score_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class ViewAspenHealthScoreBinding extends AspenDataBinding {

    /**
     * Every field is final and set only in the constructor, so a binding always reflects the views
     * of the root it was built on.
     */
    @NonNull
    public final android.widget.LinearLayout lyHealthScore;

    @NonNull
    public final android.widget.TextView tvHealthScore;

    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView tvIncrease;

    @NonNull
    public final android.widget.LinearLayout statusLayout;

    @NonNull
    public final android.widget.ImageView ivStatus;

    @NonNull
    public final android.widget.TextView tvStatusTitle;

    /**
     * The three progress bars are only looked up here; setting their progress is left to callers.
     */
    @NonNull
    public final android.widget.ProgressBar pbExercise;

    @NonNull
    public final android.widget.ProgressBar pbVeggie;

    @NonNull
    public final android.widget.ProgressBar pbSleep;

    /**
     * normal and premium are typed as plain View, so callers get no widget-specific methods
     * without a cast.
     */
    @NonNull
    public final android.view.View normal;

    @NonNull
    public final android.view.View premium;


    public ViewAspenHealthScoreBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // bindingComponent may be null; bind always passes null.
        super(bindingComponent, root);
        this.lyHealthScore = root.findViewById(R.id.lyHealthScore);
        this.tvHealthScore = root.findViewById(R.id.tvHealthScore);
        this.tvIncrease = root.findViewById(R.id.tvIncrease);
        this.statusLayout = root.findViewById(R.id.statusLayout);
        this.ivStatus = root.findViewById(R.id.ivStatus);
        this.tvStatusTitle = root.findViewById(R.id.tvStatusTitle);
        this.pbExercise = root.findViewById(R.id.pbExercise);
        this.pbVeggie = root.findViewById(R.id.pbVeggie);
        this.pbSleep = root.findViewById(R.id.pbSleep);
        this.normal = root.findViewById(R.id.normal);
        this.premium = root.findViewById(R.id.premium);
    }

    @NonNull
    public static ViewAspenHealthScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Example: inflate(inflater) is the same as inflate(inflater, null, false), giving a root
        // with no parent and no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAspenHealthScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, is used here only to build the root's LayoutParams; the attach step
        // is separate so the returned view stays the root.
        View root = inflater.inflate(R.layout.view_aspen_health_score, parent, false);
        // Both conditions are needed: addView on a null parent would throw, and attachToParent
        // false means the caller adds the view itself.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAspenHealthScoreBinding bind(@NonNull View view) {
        return new ViewAspenHealthScoreBinding(null, view);
    }
}
