/*
 * The binding of layout fragment_questionnaire_dob: its views by id. The layout carries the tag layout/fragment_questionnaire_dob_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binding for the date-of-birth page: a title, a gender radio group and a date field. It has no
 * variables and no setters, so callers read and write these fields directly.
 */
public class FragmentQuestionnaireDobBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.RadioGroup rgGender;

    @NonNull
    public final android.widget.EditText etDob;


    /**
     * The three lookups run once, here. If the layout drops one of these ids, the field is simply
     * null and nothing fails at this point.
     */
    public FragmentQuestionnaireDobBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.rgGender = root.findViewById(R.id.rgGender);
        this.etDob = root.findViewById(R.id.etDob);
    }

    @NonNull
    public static FragmentQuestionnaireDobBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add the returned root to
        // a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionnaireDobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand only when a parent is given
        // and attaching is asked for.
        View root = inflater.inflate(R.layout.fragment_questionnaire_dob, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionnaireDobBinding bind(@NonNull View view) {
        // Wraps an already inflated view with a null binding component; this is where both inflate
        // paths end.
        return new FragmentQuestionnaireDobBinding(null, view);
    }
}
