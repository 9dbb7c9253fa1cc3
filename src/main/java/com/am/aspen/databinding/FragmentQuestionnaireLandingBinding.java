/*
 * The binding of layout fragment_questionnaire_landing: its views by id. The layout carries the tag layout/fragment_questionnaire_landing_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binding for the questionnaire's landing page: a score view, a quit text and an add button. There
 * are no variables or listener setters, so click handlers go straight onto the public fields.
 */
public class FragmentQuestionnaireLandingBinding extends AspenDataBinding {

    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView tvScore;

    @NonNull
    public final android.widget.TextView tvQuit;

    @NonNull
    public final android.widget.TextView btnAdd;


    /**
     * The three views are found by id here, once. A layout missing one of the ids gives a null
     * field rather than an error.
     */
    public FragmentQuestionnaireLandingBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // tvScore is typed as AmIconTextView, so the layout's tvScore view must be of that class.
        this.tvScore = root.findViewById(R.id.tvScore);
        this.tvQuit = root.findViewById(R.id.tvQuit);
        this.btnAdd = root.findViewById(R.id.btnAdd);
    }

    @NonNull
    public static FragmentQuestionnaireLandingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionnaireLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and is added to parent below only when both
        // attachToParent and parent allow it.
        View root = inflater.inflate(R.layout.fragment_questionnaire_landing, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionnaireLandingBinding bind(@NonNull View view) {
        // Wraps the given view with a null binding component. Both inflate paths reach the
        // constructor this way.
        return new FragmentQuestionnaireLandingBinding(null, view);
    }
}
