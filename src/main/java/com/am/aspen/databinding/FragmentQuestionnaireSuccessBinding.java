/*
 * The binding of layout fragment_questionnaire_success: its views by id, and the layout's variables. The layout carries the tag layout/fragment_questionnaire_success_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;
import localization.LocalizedStrings;

/**
 * Binding for the questionnaire success page. setViewModel fills the score and miles texts from
 * the view model's values through show. The container and next button are left for callers to
 * wire.
 */
public class FragmentQuestionnaireSuccessBinding extends AspenDataBinding {

    @NonNull
    public final android.widget.RelativeLayout rlContainer;

    @NonNull
    public final android.widget.TextView tvScore;

    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView tvMiles;

    @NonNull
    public final android.widget.TextView btnNext;

    /**
     * Last value passed to setViewModel, returned by getViewModel.
     */
    @Nullable
    protected com.am.aspen.viewmodel.QuestionnaireSuccessViewModel mViewModel;

    public FragmentQuestionnaireSuccessBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.rlContainer = root.findViewById(R.id.rlContainer);
        this.tvScore = root.findViewById(R.id.tvScore);
        this.tvMiles = root.findViewById(R.id.tvMiles);
        this.btnNext = root.findViewById(R.id.btnNext);
    }

    /**
     * Stores the view model, then passes each of its two values to show with a callback that
     * writes the text. The score line fills {{value}} with the score's intValue, or "-" when the
     * score is null: a score of 72 turns the template into one showing 72. Then, after a newline,
     * it fills {{scoretype}} with the translated band, or empty text when the state is null.
     * Locale.ROOT makes the key's lowercasing the same in every device language.
     */
    public void setViewModel(@Nullable com.am.aspen.viewmodel.QuestionnaireSuccessViewModel viewModel) {
        this.mViewModel = viewModel;
        // A null view model is stored but leaves tvScore and tvMiles with whatever text they
        // already had.
        if (viewModel == null) {
            return;
        }
        // The score and its band in the words of the post-registration result, which reads the band
        // from the assessment's state (VERY_GOOD is health_category_very_good).
        show(viewModel.getAssessment(), result -> tvScore.setText(
                LocalizedStrings.getString("post_register_questionnaire_complete_score")
                        .replace("{{value}}", result.getScore() == null ? "-" : String.valueOf(result.getScore().intValue()))
                + "\n" + LocalizedStrings.getString("post_register_questionnaire_complete_title")
                        .replace("{{scoretype}}", result.getState() == null ? "" : LocalizedStrings.getString("health_category_" + result.getState().toLowerCase(java.util.Locale.ROOT)))));
        // Fills {{value}} with String.valueOf of the miles, so 150 becomes "150". The text is set
        // through setAmIconText rather than setText.
        show(viewModel.getMilesEarned(), miles -> tvMiles.setAmIconText(
                LocalizedStrings.getString("post_register_questionnaire_complete_miles").replace("{{value}}", String.valueOf(miles))));
    }

    @Nullable
    public com.am.aspen.viewmodel.QuestionnaireSuccessViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so setViewModel is the only way to supply the view model.
        return false;
    }

    @NonNull
    public static FragmentQuestionnaireSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuestionnaireSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the layout root is returned. It is added to parent
        // below only when both attachToParent and parent allow it.
        View root = inflater.inflate(R.layout.fragment_questionnaire_success, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuestionnaireSuccessBinding bind(@NonNull View view) {
        // Builds the binding with a null binding component. The constructor's lookups run here.
        return new FragmentQuestionnaireSuccessBinding(null, view);
    }
}
