/*
 * The binding of layout fragment_questionnaire_sleep: its views by id. The layout carries the tag layout/fragment_questionnaire_sleep_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binding for the sleep question page: a title and a radio group of options. There are no layout
 * variables, so callers read the chosen option from rgOptions themselves.
 */
public class FragmentQuestionnaireSleepBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.RadioGroup rgOptions;


    /**
     * Both views are found by id on construction. A missing id leaves its field null without any
     * error here.
     */
    public FragmentQuestionnaireSleepBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.rgOptions = root.findViewById(R.id.rgOptions);
    }

    @NonNull
    public static FragmentQuestionnaireSleepBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and false, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionnaireSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself, so the returned binding always wraps
        // the layout root, never the parent.
        View root = inflater.inflate(R.layout.fragment_questionnaire_sleep, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionnaireSleepBinding bind(@NonNull View view) {
        // Shared end of the inflate paths, with a null binding component.
        return new FragmentQuestionnaireSleepBinding(null, view);
    }
}
