/*
 * The binding of layout fragment_questionnaire_exercise: its views by id. The layout carries the tag layout/fragment_questionnaire_exercise_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binding for the exercise question page: a title and a radio group of options. It has no layout
 * variables, so callers work on the two public fields.
 */
public class FragmentQuestionnaireExerciseBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.RadioGroup rgOptions;


    /**
     * Both views are found by id once, when the binding is made. An id missing from the inflated
     * layout leaves its field null.
     */
    public FragmentQuestionnaireExerciseBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.rgOptions = root.findViewById(R.id.rgOptions);
    }

    @NonNull
    public static FragmentQuestionnaireExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach, which leaves the root without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionnaireExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root. Attaching is done
        // below only when attachToParent is true and parent is not null.
        View root = inflater.inflate(R.layout.fragment_questionnaire_exercise, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionnaireExerciseBinding bind(@NonNull View view) {
        // Also usable on a view inflated elsewhere, as long as it carries these ids.
        return new FragmentQuestionnaireExerciseBinding(null, view);
    }
}
