/*
 * Loads a member's summary and earn records for one campaign, renders them into a list, and drives
 * the check-in flow. Each load first refreshes tokens and then fires both requests. Each callback
 * marks its half finished under dataLock, and rendering runs only once both halves are in.
 * Pull-to-refresh slides the bottom bar away and reloads, and the adapter's end-of-animation
 * signal slides it back. Check-in asks the host for location permission, fetches a location, and
 * opens CampaignCheckInActivity; on success it shows a blurred overlay and reloads.
 */
package com.am.amlmobile.blockchain;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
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
import androidx.core.content.ContextCompat;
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
import com.am.amlmobile.blockchain.model.CampaignCheckInRecord;
import com.am.amlmobile.blockchain.model.CampaignSummary;
import com.am.amlmobile.blockchain.model.CampaignTransactionHistory;
import com.am.amlmobile.blockchain.model.g.MemberFilter;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrFrame;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrHandler;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.nearme.NearMeActivity;
import com.am.amlmobile.profile.MembershipCardActivity;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.tools.LocationFetcher;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.util.ImageTextUtils;
import com.am.amlmobile.util.ToolbarScrollListener;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment that shows a campaign's summary, earn records and check-in actions for the current member.
 */
public class CampaignSummaryFragment extends BaseFragment {

    /**
     * Used for the list's first fade-in, and as the time the bottom bar takes to travel its full
     * height.
     */
    private static final long ANIMATION_DURATION = 500L;

    @Inject
    LoginManager loginManager;
    @Inject
    CampaignService blockchainApiClient;
    @Inject
    Profile profile;

    @BindView(R.id.ptr_frame_layout)
    PtrClassicFrameLayout ptrFrameLayout;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.check_in_success_view)
    CampaignCheckInSuccessView checkInSuccessView;
    @BindView(R.id.ll_actions)
    LinearLayout llActions;
    @BindView(R.id.rl_campaign_expired)
    RelativeLayout rlCampaignExpired;
    @BindView(R.id.rl_check_in)
    RelativeLayout rlCheckIn;

    private CampaignSummaryAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Unbinder unbinder;

    private String motherId;
    private Campaign campaign;
    private CampaignTransactionHistory earnRecords;
    private CampaignSummary campaignSummary;

    /**
     * Guards the two loaded flags so that the check-and-render in renderIfLoaded sees both updates
     * together.
     */
    private final Object dataLock = new Object();

    /**
     * Each flag means that request has finished, whether it succeeded or not. Both flags are reset
     * at the start of every fetch.
     */
    private boolean campaignSummaryLoaded = false;
    private boolean earnRecordsLoaded = false;

    /**
     * Feeds the title row's parallax with how far the row has scrolled under the list's top
     * padding. With padding 0 and the row's top at -40 px, it gets 40. Nothing happens when
     * position 0 is not laid out as the title row.
     */
    private void updateTitleOffset() {
        RecyclerView.ViewHolder holder = rvMain.findViewHolderForAdapterPosition(0);
        if (holder != null && holder instanceof CampaignSummaryAdapter.TitleViewHolder) {
            int distanceToTop = rvMain.getPaddingTop() - holder.itemView.getTop();
            ((CampaignSummaryAdapter.TitleViewHolder) holder).applyParallax(distanceToTop);
        }
    }

    private void fetchCampaignData() {
        try {
            synchronized (dataLock) {
                campaignSummaryLoaded = false;
                earnRecordsLoaded = false;
            }

            // A failed or unsuccessful response still marks this half finished, so rendering is
            // never left waiting. An unsuccessful response keeps the summary from an earlier
            // fetch.
            blockchainApiClient.getCampaignSummary(new Callback<CampaignSummary>() {

                private void notifyLoaded() {
                    synchronized (dataLock) {
                        campaignSummaryLoaded = true;
                        renderIfLoaded();
                    }
                }

                @Override
                public void onResponse(Call<CampaignSummary> call, Response<CampaignSummary> response) {
                    if (unbinder != null) {
                        if (response.isSuccessful()) {
                            campaignSummary = response.body();
                        }
                        notifyLoaded();
                    }
                }

                @Override
                public void onFailure(Call<CampaignSummary> call, Throwable t) {
                    if (unbinder != null) {
                        notifyLoaded();
                    }
                }
            }, loginManager.getAuthorization(), profile.getMembershipNumber(), motherId);

            // The earn-records filter is the member id and mother id as JSON. It is URL-encoded as
            // UTF-8 before it goes out as a single parameter.
            Gson gson = new Gson();
            MemberFilter memberFilter = new MemberFilter();
            memberFilter.setMemberID(profile.getMembershipNumber());
            memberFilter.setMotherID(motherId);

            String f = URLEncoder.encode(gson.toJson(memberFilter), "UTF-8");

            blockchainApiClient.getCampaignEarnRecords(
                    new Callback<CampaignTransactionHistory>() {
                        private void notifyLoaded() {
                            synchronized (dataLock) {
                                earnRecordsLoaded = true;
                                renderIfLoaded();
                            }
                        }

                        @Override
                        public void onResponse(Call<CampaignTransactionHistory> call, Response<CampaignTransactionHistory> response) {
                            if (unbinder != null) {
                                if (response.isSuccessful()) {
                                    earnRecords = response.body();
                                }
                                notifyLoaded();
                            }
                        }

                        @Override
                        public void onFailure(Call<CampaignTransactionHistory> call, Throwable t) {
                            if (unbinder != null) {
                                notifyLoaded();
                            }
                        }
                    },
                    loginManager.getAuthorization(),
                    f
            );

        } catch (DataPowerException e) {
            // When one of these is caught, the loaded flags that were not set stay false, so no
            // render follows for this fetch; the loading state is closed and an error is shown.
            e.printStackTrace();
            onFetchFailed();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            onFetchFailed();
        }
    }

    /**
     * Closes both the activity's indicator and the pull-to-refresh header before showing the
     * error, unless the views are already gone.
     */
    private void onFetchFailed() {
        if (unbinder != null) {
            hideActivityLoading();
            ptrFrameLayout.refreshComplete();
            showErrorMessage(getString(R.string.alert_misc_serverError));
        }
    }

    /**
     * Runs from whichever callback finishes second. A missing summary only shows the error.
     * Missing earn records are allowed, and the list is then built without them.
     */
    private void renderIfLoaded() {
        synchronized (dataLock) {
            if (campaignSummaryLoaded && earnRecordsLoaded) {
                hideActivityLoading();
                ptrFrameLayout.refreshComplete();

                if (campaignSummary == null) {
                    showErrorMessage(getString(R.string.alert_misc_serverError));
                    return;
                }

                // The list is GONE only before the first render. So the slide-in from 200 px
                // below, and the screen event, happen once per view.
                if (rvMain.getVisibility() == View.GONE) {
                    rvMain.setAlpha(0);
                    rvMain.setTranslationY(200);
                    rvMain.animate().alpha(1).translationY(0).setDuration(ANIMATION_DURATION).start();
                    rvMain.setVisibility(View.VISIBLE);

                    // tracked screen event only for first load
                    final AnalyticsEventBuilder builder = AnalyticsEventBuilder.forScreen(getContext());
                    builder.setScreenName(campaign.getName() + "_CampaignSummary");
                    AnalyticsTracker.getInstance().trackEvent(builder);
                }

                List<CampaignCheckInRecord> checkInRecords = campaignSummary.findCampaignCheckInRecord(campaign.getCampaignId());

                // The check-in button is hidden when this campaign has no check-in records.
                // It is shown again when a later refresh returns some.
                if (checkInRecords == null || checkInRecords.size() == 0) {
                    rlCheckIn.setVisibility(View.GONE);
                } else {
                    rlCheckIn.setVisibility(View.VISIBLE);
                }

                // Passes null for the list when the earn-records request failed or returned no
                // body.
                adapter.set(campaign, campaignSummary, earnRecords != null ? earnRecords.getCampaignEarnRecordList() : null);

                // Scrolls item 0 up by a growing offset that reaches -60 dp at the end, over the
                // time the refresh header takes to close; halfway through, the offset is -30 dp.
                // The title parallax is updated on each frame to match.
                Animation scrollAnim = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        layoutManager.scrollToPositionWithOffset(0, (int) (interpolatedTime * -AndroidUtils.dpToPx(60)));
                        updateTitleOffset();
                    }
                };

                scrollAnim.setDuration(ptrFrameLayout.getDurationToCloseHeader());
                rvMain.startAnimation(scrollAnim);
            }
        }
    }

    /**
     * Data is fetched only after a successful token refresh. A network error shows its own
     * message; other error types show nothing here.
     */
    private void refreshTokensAndFetch() {
        loginManager.refreshTokensIfNeeded(new LoginManager.RefreshTokensCallback() {
            @Override
            public void onRefreshSuccess() {
                fetchCampaignData();
            }

            @Override
            public void onError(LoginManager.RefreshTokensError errorType, Exception exception) {
                if (errorType == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                    showError(getString(R.string.alert_login_network_error));
                }
            }
        }, false, (AppCompatActivity) getActivity());
    }

    /**
     * The check-in screen opens only once a location has been fetched. Request code 0 is matched
     * in onActivityResult.
     */
    private void startCheckIn() {
        LocationFetcher fetcher = new LocationFetcher(getContext(), new LocationFetcher.LocationCallback() {
            @Override
            public void onLocationFetched(Location location) {
                Intent intent = new Intent(getContext(), CampaignCheckInActivity.class);
                intent.putExtra("LOCATION", location);
                intent.putExtra("MOTHER_ID", motherId);
                startActivityForResult(intent, 0);
            }
        });

        fetcher.fetch();
    }

    /**
     * Slides the bar out by animating its bottom margin to minus its height. The duration scales
     * with the distance left: a 150 px bar at margin 0 takes 500 ms, and one already at -75 takes
     * 250 ms. This relies on the layout height being a fixed pixel size, since the duration
     * divides by it. The panels are hidden only when the slide ends.
     */
    private void hideBottomBar() {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlBottomBar.getLayoutParams();
        final int initialBottomMargin = layoutParams.bottomMargin;
        final int targetBottomMargin = -layoutParams.height;

        Animation bottomCollapseAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                layoutParams.bottomMargin = (int) (initialBottomMargin + (targetBottomMargin - initialBottomMargin) * interpolatedTime);
                rlBottomBar.setLayoutParams(layoutParams);
            }
        };

        bottomCollapseAnim.setDuration(Math.abs(targetBottomMargin - initialBottomMargin) * ANIMATION_DURATION / layoutParams.height); // 0.5 sec for a travel of the full bar height
        bottomCollapseAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llActions.setVisibility(View.GONE);
                rlCampaignExpired.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rlBottomBar.startAnimation(bottomCollapseAnim);
    }

    private void hideActivityLoading() {
        FragmentActivity activity = getActivity();
        // Only a CampaignSummaryActivity host has an indicator to hide.
        if (activity != null && activity instanceof CampaignSummaryActivity) {
            ((CampaignSummaryActivity) activity).hideLoading();
        }
    }

    /**
     * Picks the action row or the expired notice first, then slides the bar up to margin 0. From
     * -150 with a 150 px bar this takes 500 ms, and 0 ms if the bar is already showing.
     */
    private void showBottomBar() {
        if (!campaign.isExpired()) {
            llActions.setVisibility(View.VISIBLE);
            rlCampaignExpired.setVisibility(View.GONE);
        } else {
            llActions.setVisibility(View.GONE);
            rlCampaignExpired.setVisibility(View.VISIBLE);
        }

        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlBottomBar.getLayoutParams();
        final int initialBottomMargin = layoutParams.bottomMargin;
        final int targetBottomMargin = 0;

        Animation bottomCollapseAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                layoutParams.bottomMargin = (int) (initialBottomMargin + (targetBottomMargin - initialBottomMargin) * interpolatedTime);
                rlBottomBar.setLayoutParams(layoutParams);
            }
        };

        bottomCollapseAnim.setDuration(Math.abs(targetBottomMargin - initialBottomMargin) * ANIMATION_DURATION / layoutParams.height); // 0.5 sec for a travel of the full bar height
        rlBottomBar.startAnimation(bottomCollapseAnim);
    }

    /**
     * Returns true when the overlay was showing and is now being dismissed, so the activity's back
     * press stops there.
     */
    protected boolean dismissCheckInSuccess() {
        if (checkInSuccessView.getVisibility() == View.GONE) {
            return false;
        } else {
            checkInSuccessView.dismiss();
            return true;
        }
    }

    /**
     * Only a successful check-in counts. The overlay shows the ids that the check-in screen
     * returned, and the data is reloaded so the new record appears.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            showCheckInSuccess(data.getStringExtra("MOTHER_ID"), data.getStringExtra("CHILD_ID"));
            refreshTokensAndFetch();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_back_2})
    void onBackClick() {
        getActivity().finish();
    }

    /**
     * The permission callback may run even after a denial, so it checks the permission again
     * before fetching a location. Nothing happens when the fragment is hosted by any other
     * activity.
     */
    @OnClick(R.id.rl_check_in)
    void onCheckInClick() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof CampaignSummaryActivity) {
            ((CampaignSummaryActivity) activity).requestLocationPermission(new CampaignSummaryActivity.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    int permissionGranted = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                    if (permissionGranted == PackageManager.PERMISSION_GRANTED) {
                        startCheckIn();
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens here, before onCreateView uses the login manager, the API client and
        // the profile.
        getAppDataComponent().injectCampaignSummaryFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campaign_summary, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The adapter reports when its animations finish, and that is what brings the bottom bar
        // in.
        adapter = new CampaignSummaryAdapter(getContext(), new BottomBarListener());
        layoutManager = new LinearLayoutManager(getContext());
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(adapter);

        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                hideBottomBar();
                refreshTokensAndFetch();
            }
        });

        // Starting hidden marks the first render, which then fades the list in.
        rvMain.setVisibility(View.GONE);

        rvMain.addOnScrollListener(new ToolbarScrollListener(rlHeader, R.id.rl_campaign_name));
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Plays the progress animation of a bonus row just above the last fully visible
                // item. Failing that, and only while the list can still scroll down, it plays the
                // animation of the last fully visible item itself. With item 5 last fully visible,
                // item 4 is tried first, then item 5.
                int fullyVisibleItemPosition = ((LinearLayoutManager) rvMain.getLayoutManager()).findLastCompletelyVisibleItemPosition();

                RecyclerView.ViewHolder fullyVisibleViewHolder = recyclerView.findViewHolderForAdapterPosition(fullyVisibleItemPosition - 1);
                if (fullyVisibleViewHolder != null && fullyVisibleViewHolder instanceof CampaignSummaryAdapter.BonusProgressViewHolder) {
                    ((CampaignSummaryAdapter.BonusProgressViewHolder) fullyVisibleViewHolder).playProgressAnimation();
                } else {
                    if (recyclerView.canScrollVertically(1)) {
                        RecyclerView.ViewHolder partiallyVisibleViewHolder = recyclerView.findViewHolderForAdapterPosition(fullyVisibleItemPosition);
                        if (partiallyVisibleViewHolder != null && partiallyVisibleViewHolder instanceof CampaignSummaryAdapter.BonusProgressViewHolder) {
                            ((CampaignSummaryAdapter.BonusProgressViewHolder) partiallyVisibleViewHolder).playProgressAnimation();
                        }
                    }
                }

                updateTitleOffset();
            }
        });

        checkInSuccessView.setOnDismissListener(new CheckInDismissListener());

        Bundle args = getArguments();
        if (args != null) {
            motherId = args.getString("MOTHER_ID");
            // The campaign must be in the arguments, because its name is read straight away.
            campaign = args.getParcelable("CAMPAIGN");
        }

        tvHeaderTitle.setText(campaign.getName());

        refreshTokensAndFetch();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The async callbacks check unbinder being null before touching any views.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.iv_nearby_places)
    void onMapClick() {
        // Logs the nearby-partners tap twice: as a Campaign event, and as an Adobe action carrying
        // the campaign's mother id.
        startActivity(new Intent(getContext(), NearMeActivity.class));
        trackScreenEvent(campaign.getName() + "_ViewNearbyPartners");
        // Adobe

        AdobeAnalyticsEvent adobeAnalyticsEvent = AdobeAnalyticsEvent.createAction(getContext(), "near_me", "dine_near_me",
                campaign.getMotherId(), "blockchain_campagin_summary");

        Analytics2.trackEvent(getContext(), adobeAnalyticsEvent);
    }

    @OnClick(R.id.iv_membership_card)
    void onMembershipCardClick() {
        startActivity(new Intent(getContext(), MembershipCardActivity.class));
        trackScreenEvent(campaign.getName() + "_ShowMembershipCard");
    }

    /**
     * Sends an event rather than a screen view, under category Campaign with the given action.
     */
    private void trackScreenEvent(String action) {
        final AnalyticsEventBuilder builder = AnalyticsEventBuilder.forEvent(getContext());
        builder.setEventCategory("Campaign");
        builder.setEventAction(action);
        AnalyticsTracker.getInstance().trackEvent(builder);
    }

    private class BottomBarListener implements CampaignSummaryAdapter.AnimationsFinishedListener {
        @Override
        public void onAnimationsFinished() {
            showBottomBar();
        }
    }

    /**
     * After the overlay closes, scans from the first visible item to the last fully visible one.
     * It replays the progress animation of the first bonus row it finds, then stops.
     */
    private class CheckInDismissListener implements CampaignCheckInSuccessView.OnDismissListener {

        @Override
        public void onDismiss() {
            int firstVisibleItem = ((LinearLayoutManager) rvMain.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItem = ((LinearLayoutManager) rvMain.getLayoutManager()).findLastCompletelyVisibleItemPosition();

            while (firstVisibleItem <= lastVisibleItem) {
                RecyclerView.ViewHolder viewHolder = rvMain.findViewHolderForAdapterPosition(firstVisibleItem);
                if (viewHolder != null && viewHolder instanceof CampaignSummaryAdapter.BonusProgressViewHolder) {
                    ((CampaignSummaryAdapter.BonusProgressViewHolder) viewHolder).playProgressAnimation();
                    break;
                }

                firstVisibleItem++;
            }
        }
    }

    private void showErrorMessage(String message) {
        showError(message);
    }

    /**
     * Snapshots the current screen through its drawing cache and copies it before the cache is
     * turned off. The copy is then blurred and used as the overlay's background, so the overlay
     * sits over a blurred image of the summary.
     */
    private void showCheckInSuccess(String motherId, String childId) {
        rlRoot.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(rlRoot.getDrawingCache());
        rlRoot.setDrawingCacheEnabled(false);
        bitmap = ImageTextUtils.blurBitmap(getContext(), bitmap);

        BitmapDrawable background = new BitmapDrawable(getResources(), bitmap);
        checkInSuccessView.setBackground(background);

        checkInSuccessView.populate(motherId, childId);
        checkInSuccessView.show();
    }
}
