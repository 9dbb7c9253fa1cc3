/*
 * The binding of layout fragment_questionnaire_wellbeing_intro: its views by id. The layout carries the tag layout/fragment_questionnaire_wellbeing_intro_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

/**
 * Binding for the wellbeing intro page: a title and a linear layout for options. There are no
 * variables, so any option views are added to llOptions by the caller.
 */
public class FragmentQuestionnaireWellbeingIntroBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.LinearLayout llOptions;


    /**
     * Both views are looked up once here. A missing id leaves its field null rather than failing.
     */
    public FragmentQuestionnaireWellbeingIntroBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.llOptions = root.findViewById(R.id.llOptions);
    }

    @NonNull
    public static FragmentQuestionnaireWellbeingIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionnaireWellbeingIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false. A true
        // attachToParent with a null parent does not attach.
        View root = inflater.inflate(R.layout.fragment_questionnaire_wellbeing_intro, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionnaireWellbeingIntroBinding bind(@NonNull View view) {
        // Wraps an already inflated view; both inflate paths reach the constructor through here.
        return new FragmentQuestionnaireWellbeingIntroBinding(null, view);
    }
}
