/*
 * The binding of layout view_aspen_personal_challenge: its views by id, and the layout's variables. The layout carries the tag layout/view_aspen_personal_challenge_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class ViewAspenPersonalChallengeBinding extends AspenDataBinding {

    /**
     * recyclerView is only located here; this class sets neither its adapter nor its layout
     * manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView btnStart;

    @NonNull
    public final android.widget.TextView btnViewAll;

    @NonNull
    public final android.view.View aspenPersonalChallengeComingSoon;

    @NonNull
    public final android.view.View aspenPersonalChallengeUnavailable;

    /**
     * Remembers the last listener given to the setter, even when btnViewAll could not be found, so
     * the getter reports it either way.
     */
    @Nullable
    protected android.view.View.OnClickListener mOnViewAllClickListener;

    public ViewAspenPersonalChallengeBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.btnStart = root.findViewById(R.id.btnStart);
        this.btnViewAll = root.findViewById(R.id.btnViewAll);
        this.aspenPersonalChallengeComingSoon = root.findViewById(R.id.aspenPersonalChallengeComingSoon);
        this.aspenPersonalChallengeUnavailable = root.findViewById(R.id.aspenPersonalChallengeUnavailable);
    }

    /**
     * Null is allowed; it is stored and passed to the button as is.
     */
    public void setOnViewAllClickListener(@Nullable android.view.View.OnClickListener onViewAllClickListener) {
        this.mOnViewAllClickListener = onViewAllClickListener;
        // Guard for a root without the btnViewAll id, where findViewById left the field null.
        if (this.btnViewAll != null) {
            this.btnViewAll.setOnClickListener(onViewAllClickListener);
        }
    }

    /**
     * Returns the stored listener, not one read back from the button; it is null until the setter
     * is called.
     */
    @Nullable
    public android.view.View.OnClickListener getOnViewAllClickListener() {
        return mOnViewAllClickListener;
    }

    /**
     * Returns false for every variableId, so no variable is accepted through this generic path;
     * the listener has to go through its setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static ViewAspenPersonalChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAspenPersonalChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; the check below decides whether it joins parent.
        View root = inflater.inflate(R.layout.view_aspen_personal_challenge, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAspenPersonalChallengeBinding bind(@NonNull View view) {
        return new ViewAspenPersonalChallengeBinding(null, view);
    }
}
