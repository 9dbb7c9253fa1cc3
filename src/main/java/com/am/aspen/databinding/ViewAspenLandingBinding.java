/*
 * The binding of layout view_aspen_landing: its views by id. The layout carries the tag layout/view_aspen_landing_0 that the module's DataBinderMapperImpl checks.
 */
package com.am.aspen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.am.aspen.R;

public class ViewAspenLandingBinding extends AspenDataBinding {

    /**
     * llContainer shares its id name with a field in the progress bar binding; each binding looks
     * it up only within its own root, so the two never clash.
     */
    @NonNull
    public final android.widget.LinearLayout llContainer;

    @NonNull
    public final com.am.aspen.view.AspenEntryView aspenEntryView;

    @NonNull
    public final com.am.aspen.view.AspenHealthScoreView vHealthScore;

    @NonNull
    public final android.widget.LinearLayout chartsView;

    @NonNull
    public final com.am.aspen.view.AspenGoalStatusView dailyGoal;

    @NonNull
    public final com.am.aspen.view.AspenGoalCampaignView goalCampaignView;

    /**
     * tipBanner is a plain View; a cast is needed to use it as anything more specific.
     */
    @NonNull
    public final android.view.View tipBanner;

    @NonNull
    public final com.am.aspen.view.AspenPostQuestionnaireView postQuestionnaire;

    @NonNull
    public final com.am.aspen.view.AspenSocialCampaignView socialCampaign;

    @NonNull
    public final com.am.aspen.view.AspenPersonalChallengeView vPersonalChallenge;


    public ViewAspenLandingBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Precondition: root must be a view of this layout or contain its ids, since findViewById
        // returns null for any id it cannot find.
        super(bindingComponent, root);
        this.llContainer = root.findViewById(R.id.llContainer);
        this.aspenEntryView = root.findViewById(R.id.aspenEntryView);
        this.vHealthScore = root.findViewById(R.id.vHealthScore);
        this.chartsView = root.findViewById(R.id.chartsView);
        this.dailyGoal = root.findViewById(R.id.dailyGoal);
        this.goalCampaignView = root.findViewById(R.id.goalCampaignView);
        this.tipBanner = root.findViewById(R.id.tipBanner);
        this.postQuestionnaire = root.findViewById(R.id.postQuestionnaire);
        this.socialCampaign = root.findViewById(R.id.socialCampaign);
        this.vPersonalChallenge = root.findViewById(R.id.vPersonalChallenge);
    }

    @NonNull
    public static ViewAspenLandingBinding inflate(@NonNull LayoutInflater inflater) {
        // A view built this way is not yet in any hierarchy; the caller must add it to a parent
        // before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAspenLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching manually keeps root as the inflated layout rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.view_aspen_landing, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAspenLandingBinding bind(@NonNull View view) {
        return new ViewAspenLandingBinding(null, view);
    }
}
