/*
 * Shows the signed-in member's transaction records for one campaign in a pull-to-refresh list,
 * with a bottom bar that depends on whether the campaign has expired. onViewCreated reads the
 * campaign and mother id from the arguments, sets up the list and the refresh handler, and calls
 * refreshTokens. A successful token refresh leads to loadEarnRecords, which sends a URL-encoded
 * JSON member filter to the campaign service and passes the response to the adapter. The first
 * successful load reveals the list, slides in the bottom bar and logs a screen view; later loads
 * only update the adapter. The network callbacks check unbinder so they stop touching views after
 * onDestroyView.
 */
package com.am.amlmobile.blockchain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.blockchain.model.CampaignContent;
import com.am.amlmobile.blockchain.model.CampaignTransactionHistory;
import com.am.amlmobile.blockchain.model.g.MemberFilter;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrFrame;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrHandler;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.profile.MembershipCardActivity;
import com.am.amlmobile.profile.models.Profile;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampaignLuckyDrawSummaryFragment extends BaseFragment {

    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.rl_campaign_expired)
    RelativeLayout rlCampaignExpired;
    @BindView(R.id.ll_actions)
    LinearLayout llActions;

    @BindView(R.id.tv_campaign_expired_title) TextView tvCampaignExpiredTitle;
    @BindView(R.id.tv_campaign_expired_subtitle) TextView tvCampaignExpiredSubtitle;

    /**
     * Non-null only while the layout is bound; onDestroyView sets it to null, and each network
     * callback checks for null before using any view.
     */
    private Unbinder unbinder;

    /**
     * Read from the MOTHER_ID argument; it goes into the request filter and into the screen-state
     * event sent in onResume.
     */
    private String motherId;

    @Inject Profile profile;
    @Inject CampaignService blockchainApiClient;
    @Inject LoginManager loginManager;

    private CampaignLuckyDrawSummaryAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Comes from the CAMPAIGN argument and must be present: onViewCreated dereferences it right
     * after reading the arguments.
     */
    private Campaign campaign;
    /**
     * Holds the body of the latest successful response; it is replaced on every refresh.
     */
    private CampaignTransactionHistory earnRecords;
    private CampaignContent helpConfig;

    @OnClick(R.id.btn_back)
    void onBackClick() {
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills profile, blockchainApiClient and loginManager here, before onViewCreated
        // starts the first load that uses them.
        getAppDataComponent().injectCampaignLuckyDrawSummary(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campaign_lucky_draw_summary, container, false);
        // Binding fills the @BindView fields and the click handlers, and the returned Unbinder
        // lets onDestroyView release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null is the signal that pending callbacks check; without it a late
        // response would work on views that have already been released.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.rl_how_to_play)
    void onHowToPlayClick() {
        // The URL comes from helpConfig, which is only set in onViewCreated, so this handler
        // depends on that step having run.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(helpConfig.getPromotionDetailUrl(getContext())));
        intent.putExtra("SHOULD_SHOW_CALL_TO_ACTION", false);
        startActivity(intent);

        // Action names are the campaign's analytics name plus a fixed suffix; an analytics name of
        // X gives X_HowToPlay.
        trackAction(campaign.getAnalyticsName() + "_HowToPlay");
    }

    @OnClick(R.id.rl_membership_card)
    void onMembershipCardClick() {
        startActivity(new Intent(getContext(), MembershipCardActivity.class));

        trackAction(campaign.getAnalyticsName() + "_ShowMembershipCard");
    }

    @Override
    public void onResume() {
        super.onResume();

        // This screen state is sent on every resume, while the _CampaignSummary screen event is
        // sent only once, on the first successful load.
        Analytics2.trackEvent(
                getContext(),
                AdobeAnalyticsEvent.createState(getContext(), motherId, "blockchain_campagin_summary"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments, campaign stays null and the getContent call below throws.
        if (arguments != null) {
            motherId = arguments.getString("MOTHER_ID");
            campaign = arguments.getParcelable("CAMPAIGN");
        }

        // Pull-to-refresh runs the same token-then-load path as the first load.
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                refreshTokens();
            }

        });

        adapter = new CampaignLuckyDrawSummaryAdapter();

        layoutManager = new LinearLayoutManager(getContext());
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(adapter);
        rvMain.setHasFixedSize(true);
        // The list stays hidden until data arrives; onResponse uses this GONE state to tell the
        // first load apart from later refreshes.
        rvMain.setVisibility(View.GONE);

        helpConfig = campaign.getContent();

        refreshTokens();

        // Both texts are written to the subtitle, so when both exist the expired description, set
        // second, is the one shown.
        if (campaign.getExpiredMessage() != null) {
            tvCampaignExpiredSubtitle.setText(campaign.getExpiredMessage());
        }

        if (campaign.getExpiredDescription() != null) {
            tvCampaignExpiredSubtitle.setText(campaign.getExpiredDescription());
        }
    }

    /**
     * Records are loaded only after the token refresh succeeds. Only a network error shows a
     * message; other refresh errors show nothing here. The cast requires the host activity to be
     * an AppCompatActivity.
     */
    private void refreshTokens() {
        loginManager
                .refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
                    @Override
                    public void onRefreshSuccess() {
                        loadEarnRecords();
                    }

                    @Override
                    public void onError(LoginManager.RefreshTokensError error, Exception e) {
                        if(error  ==  LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                            showError(getString(R.string.alert_login_network_error));
                        }
                    }
                }, false, (AppCompatActivity) getActivity());
    }

    private void showError2(String msg) {
        showError(msg);
    }

    private void loadEarnRecords() {
        try {

            // The filter selects records by membership number and mother id, with the date type
            // set to transactionDate.
            Gson gson = new Gson();
            MemberFilter filterModel = new MemberFilter();
            filterModel.setMemberID(profile.getMembershipNumber());
            filterModel.setMotherID(motherId);
            filterModel.setDateType("transactionDate");

            // The filter is turned into JSON and then URL-encoded as UTF-8, so the service
            // receives it as a single string value.
            String json = URLEncoder.encode(gson.toJson(filterModel), "UTF-8");

            // The authorization is read from loginManager at call time, after the token refresh
            // has completed.
            blockchainApiClient.getCampaignEarnRecords(new Callback<CampaignTransactionHistory>() {
                @Override
                public void onResponse(Call<CampaignTransactionHistory> call, Response<CampaignTransactionHistory> response) {
                    if (unbinder == null) {
                        return;
                    }

                    // The refresh indicator and the host's loading state are cleared whether or
                    // not the response succeeded.
                    ptrFrameLayout.refreshComplete();
                    hideLoading();

                    if (response.isSuccessful()) {
                        earnRecords = response.body();

                        // This branch runs only on the first successful load, while the list is
                        // still GONE.
                        if (rvMain.getVisibility() == View.GONE) {
                            rvMain.setAlpha(0);
                            // The list starts transparent and 200 pixels low, then fades and
                            // slides into place over 500 ms.
                            rvMain.setTranslationY(200);
                            rvMain.animate().alpha(1).translationY(0).setDuration(500).start();
                            rvMain.setVisibility(View.VISIBLE);
                            updateBottomBar();

                            AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(getContext());
                            builder.setScreenName(campaign.getAnalyticsName() + "_CampaignSummary");
                            AnalyticsTracker.getInstance().trackEvent(builder);
                        }

                        // Every successful response, including later refreshes, replaces the
                        // adapter's data.
                        adapter.setCampaignData(campaign, helpConfig, earnRecords);
                    } else {
                        // A non-successful HTTP response shows the generic server error.
                        showError2(getString(R.string.alert_misc_serverError));
                    }
                }

                @Override
                public void onFailure(Call<CampaignTransactionHistory> call, Throwable t) {
                    if (unbinder == null) {
                        return;
                    }

                    // onFailure covers a call that produced no response, for example a network or
                    // conversion failure.
                    showError2(getString(R.string.alert_misc_serverError));
                    ptrFrameLayout.refreshComplete();
                    hideLoading();
                }
            }, loginManager.getAuthorization(), json);

        } catch (DataPowerException | UnsupportedEncodingException e) {
            // Either exception is logged, and the loading state is cleared with a message.
            e.printStackTrace();
            if (unbinder == null) {
                return;
            }
            ptrFrameLayout.refreshComplete();
            hideLoading();
            showError2(getString(R.string.alert_misc_serverError));
        }
    }

    /**
     * Only a CampaignSummaryActivity host has a loading indicator to hide; with any other host
     * this does nothing.
     */
    private void hideLoading() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof CampaignSummaryActivity) {
            ((CampaignSummaryActivity) activity).hideLoading();
        }
    }

    /**
     * Shows the action buttons for a live campaign or the expired panel for an expired one, then
     * animates the bar into place.
     */
    private void updateBottomBar() {
        if (!campaign.isExpired()) {
            llActions.setVisibility(View.VISIBLE);
            rlCampaignExpired.setVisibility(View.GONE);
        } else {
            llActions.setVisibility(View.GONE);
            rlCampaignExpired.setVisibility(View.VISIBLE);
        }

        final RelativeLayout.LayoutParams  layoutParams = (RelativeLayout.LayoutParams) rlBottomBar.getLayoutParams();

        // The margin from the layout is the starting offset that the animation moves to zero.
        final int originalMargin = layoutParams.bottomMargin;

        // Slides the bottom bar into place by animating its bottom margin to zero
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The margin moves linearly from its start value to zero. With an original margin
                // of -120, the margin is -60 at time 0.5 and 0 at time 1.
                layoutParams.bottomMargin = (int) (originalMargin + interpolatedTime * (0 - originalMargin));
                rlBottomBar.setLayoutParams(layoutParams);
            }
        };

        // The duration scales with the distance relative to the bar height. A margin of -120 with
        // a height of 120 gives 500 ms, and a margin of -60 gives 250 ms, with integer division
        // rounding down.
        animation.setDuration((Math.abs(0 - originalMargin) * 500) / layoutParams.height);

        rlBottomBar.startAnimation(animation);
    }

    /**
     * Each action is logged as an event in the Campaign category.
     */
    private void trackAction(String action) {
        AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(getContext());
        builder.setEventCategory("Campaign");
        builder.setEventAction(action);
        AnalyticsTracker.getInstance().trackEvent(builder);
    }

}
