/*
 * The binding of layout view_aspen_questionnaire: its views by id. The layout carries the tag layout/view_aspen_questionnaire_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class ViewAspenQuestionnaireBinding extends AspenDataBinding {

    /**
     * AmIconTextView comes from a separate UI component package; this binding only holds it and
     * sets no text.
     */
    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView earnMilesCount;


    public ViewAspenQuestionnaireBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // bindingComponent is forwarded to the base class as given; it may be null.
        super(bindingComponent, root);
        this.earnMilesCount = root.findViewById(R.id.earnMilesCount);
    }

    @NonNull
    public static ViewAspenQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent, so no LayoutParams from a
        // container and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAspenQuestionnaireBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_aspen_questionnaire, parent, false);
        // addView is reached only with a real parent and the flag set; otherwise the caller owns
        // attaching the view.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAspenQuestionnaireBinding bind(@NonNull View view) {
        return new ViewAspenQuestionnaireBinding(null, view);
    }
}
