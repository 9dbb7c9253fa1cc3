/*
 * The binding of layout fragment_questionnaire_height: its views by id. The layout carries the tag layout/fragment_questionnaire_height_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binding for the height page: a title and one text field for the value. It has no layout
 * variables or setters; callers use the fields directly.
 */
public class FragmentQuestionnaireHeightBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.EditText etValue;


    /**
     * Looks up the title and the value field once. Whatever the field holds later is read from
     * etValue by the caller, not by this class.
     */
    public FragmentQuestionnaireHeightBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.etValue = root.findViewById(R.id.etValue);
    }

    @NonNull
    public static FragmentQuestionnaireHeightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionnaireHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout root as the result. A true
        // attachToParent with a null parent still returns a detached view.
        View root = inflater.inflate(R.layout.fragment_questionnaire_height, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionnaireHeightBinding bind(@NonNull View view) {
        // Common end of both inflate paths; the binding component is always null here.
        return new FragmentQuestionnaireHeightBinding(null, view);
    }
}
