/*
 * The binding of layout fragment_health_status: its views by id, and the layout's variables. The layout carries the tag layout/fragment_health_status_0 that the module's DataBinderMapperImpl checks.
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
 * Abstract, so bind returns a FragmentHealthStatusBindingImpl. That subclass only forwards its
 * constructor, so all behaviour lives here.
 */
public abstract class FragmentHealthStatusBinding extends AspenDataBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView3;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutOutside;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutBottom;

    @NonNull
    public final android.widget.TextView tvHealthScore;

    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView tvLastWeekDifference;

    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView healthScoreDesc;

    @NonNull
    public final com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView healthStatusPromotionBannerContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvActivityStatistics;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMilesEarned;

    @NonNull
    public final android.widget.ImageView btnBack;

    @NonNull
    public final android.widget.ImageView btnClose;

    /**
     * Set by setViewModel even when null, so getViewModel reflects the last call.
     */
    @Nullable
    protected com.am.aspen.viewmodel.HealthStatusViewModel mViewModel;

    @Nullable
    protected android.view.View.OnClickListener mBackClickListener;

    @Nullable
    protected android.view.View.OnClickListener mOnCloseListener;

    protected FragmentHealthStatusBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.scrollView3 = root.findViewById(R.id.scrollView3);
        this.constraintLayoutOutside = root.findViewById(R.id.constraintLayoutOutside);
        this.constraintLayoutBottom = root.findViewById(R.id.constraintLayoutBottom);
        this.tvHealthScore = root.findViewById(R.id.tvHealthScore);
        this.tvLastWeekDifference = root.findViewById(R.id.tvLastWeekDifference);
        this.healthScoreDesc = root.findViewById(R.id.healthScoreDesc);
        this.healthStatusPromotionBannerContent = root.findViewById(R.id.healthStatusPromotionBannerContent);
        this.rvActivityStatistics = root.findViewById(R.id.rvActivityStatistics);
        this.rvMilesEarned = root.findViewById(R.id.rvMilesEarned);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    /**
     * The field is stored before the null check, and a null model leaves every view with the text
     * it already had.
     */
    public void setViewModel(@Nullable com.am.aspen.viewmodel.HealthStatusViewModel viewModel) {
        this.mViewModel = viewModel;
        if (viewModel == null) {
            return;
        }
        // The description's link is taken by the fragment's urlClickAction (the health score sheet);
        // link text gets the taps that a link needs.
        healthScoreDesc.applyLinkText(LocalizedStrings.getString("health_status_detail_health_score_desc"), null, null, null, null);
        // Score and difference are written inside the callback handed to show with the model's
        // status. Each time it runs, both views are recomputed from that one status.
        show(viewModel.getStatus(), status -> {
            // The {{value}} placeholder gets the score's intValue(), so a score held as 72.9 reads
            // 72; a null score reads "-".
            tvHealthScore.setText(LocalizedStrings.getString("post_register_questionnaire_complete_score")
                    .replace("{{value}}", status.getHealthScore() == null ? "-" : String.valueOf(status.getHealthScore().intValue())));
            // Last week's change only where the service says to show it; no change reads as the
            // dashboard's words for it.
            boolean showDifference = Boolean.TRUE.equals(status.getShowLastWeekDifference());
            // Visibility is set on every run, so a difference shown for an earlier status is
            // hidden once the flag turns off.
            tvLastWeekDifference.setVisibility(showDifference ? View.VISIBLE : View.GONE);
            if (showDifference) {
                // A null difference is taken as 0 before unboxing, so it shows the no-change text
                // instead of throwing.
                int difference = status.getLastWeekDifference() == null ? 0 : status.getLastWeekDifference();
                // Only positive values gain a "+": 3 gives "+3", and -2 gives "-2" from the
                // number's own sign. 0 uses the string that has no number in it.
                tvLastWeekDifference.setAmIconText(difference == 0
                        ? LocalizedStrings.getString("health_status_detail_hide_difference_desc")
                        : LocalizedStrings.getString("health_status_detail_difference_desc")
                                .replace("{{value}}", (difference > 0 ? "+" : "") + difference));
            }
        });
    }

    @Nullable
    public com.am.aspen.viewmodel.HealthStatusViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A null listener also clears btnBack's click handling; the stored field backs
     * getBackClickListener.
     */
    public void setBackClickListener(@Nullable android.view.View.OnClickListener backClickListener) {
        this.mBackClickListener = backClickListener;
        if (this.btnBack != null) {
            this.btnBack.setOnClickListener(backClickListener);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getBackClickListener() {
        return mBackClickListener;
    }

    /**
     * Same pattern for btnClose: the view gets the listener, and the field backs
     * getOnCloseListener.
     */
    public void setOnCloseListener(@Nullable android.view.View.OnClickListener onCloseListener) {
        this.mOnCloseListener = onCloseListener;
        if (this.btnClose != null) {
            this.btnClose.setOnClickListener(onCloseListener);
        }
    }

    @Nullable
    public android.view.View.OnClickListener getOnCloseListener() {
        return mOnCloseListener;
    }

    /**
     * Returns false for every id, so the view model and both listeners can only be set through
     * their typed setters. The text logic in setViewModel never runs from here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static FragmentHealthStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHealthStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated root is what bind receives; addView runs only when asked
        // and the parent is non-null.
        View root = inflater.inflate(R.layout.fragment_health_status, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHealthStatusBinding bind(@NonNull View view) {
        // Builds the concrete subclass with a null component; both inflate overloads end here too.
        return new FragmentHealthStatusBindingImpl(null, view);
    }
}
