/*
 * Runs the logged-in drawer screen: side menu items swap fragments into one content container, a
 * top bar shows the page title and an unread alert badge, and deep links choose the starting page.
 * Startup runs as a chain: login check, view binding, deep link handling, push registration, then
 * the fingerprint prompt, which leads on to the social-connect dialog and finally the alert list
 * load. Alert messages fetched from the content API are kept in a field and checked against
 * locally stored read ids to drive both unread badges. Region and header title changes arrive over
 * EventBus, but only while the activity is started.
 */
package com.am.amlmobile.navigation;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adobe.marketing.mobile.VisitorID;
import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.DeepLinks;
import com.am.amlmobile.alertmessages.AlertMessageListFragment;
import com.am.amlmobile.alertmessages.model.AlertMessage;
import com.am.amlmobile.alertmessages.model.LatestNewsList;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.analytics.AnalyticsEventBuilder;
import com.am.amlmobile.analytics.AnalyticsTracker;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.blockchain.CampaignSelectionView;
import com.am.amlmobile.blockchain.CampaignSummaryActivity;
import com.am.amlmobile.blockchain.model.Campaign;
import com.am.amlmobile.customwidgets.NavigationBarView;
import com.am.amlmobile.customwidgets.SideMenuItemView;
import com.am.amlmobile.customwidgets.dialogs.ConnectSuccessDialog;
import com.am.amlmobile.earncategories.EarnCategoriesFragment;
import com.am.amlmobile.events.RegionChangedEvent;
import com.am.amlmobile.events.promotion.home.HeaderTitleEvent;
import com.am.amlmobile.exceptions.DataPowerException;
import com.am.amlmobile.fingerprint.FingerprintEnableDialogFragment;
import com.am.amlmobile.fingerprint.FingerprintHelper;
import com.am.amlmobile.locationselector.LocationSelectorDialog;
import com.am.amlmobile.login.models.SocialChannels;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.models.ProfileResponse;
import com.am.amlmobile.models.Region;
import com.am.amlmobile.nearme.NearMeFragment;
import com.am.amlmobile.nearme.NearMePresenterImpl;
import com.am.amlmobile.nearme.service.NearMeService;
import com.am.amlmobile.profile.MembershipCardActivity;
import com.am.amlmobile.profile.ProfileFragment;
import com.am.amlmobile.profile.expirypolicy.ExpiryPolicyViewModel;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.promotion.details.PromotionDetailsActivity;
import com.am.amlmobile.promotion.home.PromotionHomeFragment;
import com.am.amlmobile.compose.landingNavigation.LandingNavigationActivity;
import com.am.amlmobile.router.type.LSDeepLinkType;
import com.am.amlmobile.alertmessages.AlertMessageDetailsActivity;
import com.am.amlmobile.pushnotification.PushNotificationManager;
import com.am.amlmobile.settings.SettingsFragment;
import com.am.amlmobile.splash.SplashActivity;
import com.am.amlmobile.tools.ToolsFragment;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesActivity;
import com.am.amlmobile.util.AppUtils;
import com.am.amlmobile.util.PermissionUtils;
import com.am.amlmobile.preferences.AppPreferences;
import com.google.android.material.navigation.NavigationView;

import com.am.amlmobile.core.AppLogger;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the permission result callback so that location grants asked for by the near-me page
 * come back through onRequestPermissionsResult.
 */
public class NavigationActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Members
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavView;
    @BindView(R.id.ll_location_selector)
    LinearLayout mLayoutLocationSelector;
    @BindView(R.id.tv_current_location)
    TextView mTvCurrentLocation;
    @BindView(R.id.menu_item_featured_promotions)
    SideMenuItemView smivFeaturedPromotions;
    @BindView(R.id.menu_item_all_promotions)
    SideMenuItemView smivAllPromotions;
    @BindView(R.id.menu_item_earn)
    SideMenuItemView smivEarn;
    @BindView(R.id.menu_item_tools_and_links)
    SideMenuItemView smivToolsAndLinks;
    @BindView(R.id.menu_item_nearby)
    SideMenuItemView smivNearby;
    @BindView(R.id.menu_item_account)
    SideMenuItemView smivAccount;
    @BindView(R.id.menu_item_alert_message)
    SideMenuItemView smivAlertMessage;
    @BindView(R.id.menu_item_settings)
    SideMenuItemView smivSettings;
    @BindView(R.id.view_navigation_bar)
    NavigationBarView navigationBarView;
    /**
     * Overlay shown by showCampaignSelection; the drawer stays locked closed while it is visible.
     */
    @BindView(R.id.campaign_selection_view)
    CampaignSelectionView campaignSelectionView;

    @Inject
    LoginManager loginManager;
    @Inject
    LoyaltyService amsApiClient;
    @Inject
    MainApiService aemApiClient;
    @Inject
    ExpiryPolicyViewModel profileRepository;
    @Inject
    CampaignService blockchainApiClient;

    /**
     * Replaced every time the Nearby item builds its fragment and null until then, so a permission
     * result that arrives earlier is not forwarded.
     */
    private NearMePresenterImpl nearMePresenter;

    /**
     * Null until the first successful alert load; each later load replaces the whole list.
     */
    private List<AlertMessage> alertMessageList;

    @Inject
    Profile offlineProfile;

    /**
     * Private methods
     */
    private void changeFragment(Fragment fragment, String title) {
        // Tools uses its own bar style
        if (fragment instanceof ToolsFragment) {
            // Style 1 is used only for ToolsFragment and style 0 for every other page. The replace
            // below is pushed on the back stack, but onBackPressed never calls super, so the back
            // button does not pop these entries.
            navigationBarView.setStyle(1);
        } else {
            navigationBarView.setStyle(0);
        }

        // Set the default title
        navigationBarView.setTitle(title);

        // Perform fragment transaction.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_activity_content, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Null while the container is empty, as on the first menu click made from handleDeepLink
     * during onCreate.
     */
    private Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_activity_content);
    }

    /**
     * The member profile is requested only inside onRefreshSuccess, so it always runs after the
     * token step has reported success. The fetched profile is written to secure preferences and
     * nothing on screen changes.
     */
    private void refreshTokensAndLoadProfile() {
        LoginManager.RefreshTokensCallback callback = new LoginManager.RefreshTokensCallback() {
            @Override
            public void onRefreshSuccess() {
                Callback<ProfileResponse> callback = new Callback<ProfileResponse>() {
                    @Override
                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                        if (response.isSuccessful()) {
                            // The profile is stored only when the body exists and carries no
                            // response errors; in any other case the stored profile is left
                            // unchanged.
                            if (response.body() != null && response.body().getResponseErrors() == null) {
                                try {
                                    AppPreferences.secureStoreProfile(getApplicationContext(), response.body().getProfile());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                };

                try {
                    // The requested profile parts go as one comma-separated string. Either checked
                    // exception is logged and reported, and no message is shown to the user.
                    amsApiClient.getMemberProfile(
                            loginManager.getAuthorization(),
                            loginManager.getMemberId(),
                            "customer,awardBucket,preference,email,address",
                            callback);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    AppLogger.log(Log.ERROR, DataPowerException.ERROR_NAME, e.toString());
                    AppLogger.logException(e);
                } catch (DataPowerException e) {
                    e.printStackTrace();
                    AppLogger.log(Log.ERROR, DataPowerException.ERROR_NAME, e.getFormattedMessage());
                    // Report the error
                    AppLogger.logException(e);
                }
            }

            @Override
            public void onError(LoginManager.RefreshTokensError error, Exception exception) {
                // Only network errors are shown to the user; other refresh errors end silently.
                if (error == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                    showError(getString(R.string.alert_login_network_error));
                }
            }
        };

        loginManager.refreshTokensIfNeeded(callback, false, this);
    }

    /**
     * The dialog appears only when the device supports fingerprint and the stored preference is
     * not already on. A stored false, as written by the decline paths, does not stop the prompt on
     * a later launch. Every path except a failed scan goes on to handleSocialConnectThenAlerts, so
     * the alert load waits until the dialog is settled.
     */
    private void promptFingerprintIfNeeded() {
        if (FingerprintHelper.isFingerprintSupported(this)
                && !AppPreferences.isFingerprintAuthentication(this)) {
            FingerprintEnableDialogFragment.newInstance(new FingerprintEnableDialogFragment.EnableDialogListener() {
                @Override
                public void onNegativeClick() {
                    AppPreferences.setFingerprintAuthentication(NavigationActivity.this, false);
                    handleSocialConnectThenAlerts();
                }

                @Override
                public void onCancel() {
                    AppPreferences.setFingerprintAuthentication(NavigationActivity.this, false);
                    handleSocialConnectThenAlerts();
                }

                @Override
                public void onPositiveClick() {
                    FingerprintHelper.fingerprintAuthentication(new FingerprintHelper.FingerprintAuthListener() {
                        @Override
                        public void onSuccess() {
                            AppPreferences.setFingerprintAuthentication(NavigationActivity.this, true);
                            // Success!
                            handleSocialConnectThenAlerts();
                        }

                        // A failed scan leaves the preference unchanged and does not continue the
                        // chain.
                        @Override
                        public void onFailure() {
                        }

                        @Override
                        public void onCancel() {
                            AppPreferences.setFingerprintAuthentication(NavigationActivity.this, false);
                            handleSocialConnectThenAlerts();
                        }
                    }, NavigationActivity.this);
                }
            }, loginManager.getMemberId()).show(getSupportFragmentManager(), null);
        } else {
            handleSocialConnectThenAlerts();
        }
    }

    /**
     * Reads the linkageIndicator extra from the launch intent; when it maps to no channel name,
     * the dialog is skipped and alerts load at once.
     */
    private void handleSocialConnectThenAlerts() {
        String linkageIndicator = getIntent().getStringExtra("linkageIndicator");
        String socialChannelName = SocialChannels.getSocialChannelName(this, linkageIndicator);

        if (socialChannelName != null) {
            // The [socialApp] token in the string resource is replaced by the channel name.
            String message = getString(R.string.social_account_connect_success_message).replace("[socialApp]", socialChannelName);

            // The alert list loads only once this dialog is dismissed.
            ConnectSuccessDialog.newInstance(message, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Load the alert list
                    loadAlertMessages(true);
                }
            }).show(getSupportFragmentManager(), null);
        } else {
            // Load the alert list
            loadAlertMessages(true);
        }
    }

    /**
     * finish removes this activity, so going back from splash does not return here.
     */
    private void redirectToSplash() {
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Runs at startup and again on each RegionChangedEvent.
     */
    private void updateCurrentLocation() {
        // Get the region
        Region currentRegion = AppPreferences.getCurrentRegion(getApplicationContext());
        // Update UI
        mTvCurrentLocation.setText(currentRegion.getDisplayTitle());
    }

    /**
     * These match the bar titles set by createFragmentForMenuItem, except Nearby, whose bar title
     * uses nearby_text_title.
     */
    private void setSideMenuTitles() {
        smivFeaturedPromotions.setTitle(getString(R.string.featured_title));
        smivAllPromotions.setTitle(getString(R.string.offer_list_title));
        smivEarn.setTitle(getString(R.string.side_menu_earn_miles));
        smivToolsAndLinks.setTitle(getString(R.string.side_menu_tools_and_links));
        smivNearby.setTitle(getString(R.string.side_menu_nearby));
        smivSettings.setTitle(getString(R.string.setting_text_settings));
        smivAlertMessage.setTitle(getString(R.string.side_menu_alert_messages));
        smivAccount.setTitle(getString(R.string.side_menu_my_account));
    }

    /**
     * Public methods
     */
    @OnClick({R.id.menu_item_featured_promotions,
            R.id.menu_item_all_promotions,
            R.id.menu_item_earn,
            R.id.menu_item_tools_and_links,
            R.id.menu_item_nearby,
            R.id.menu_item_settings,
            R.id.menu_item_alert_message,
            R.id.menu_item_account})
    public void drawerItemOnClick(View v) {
        // Update the selection
        updateMenuSelection(v);

        // Create next target fragment
        MenuTarget menuTarget = createFragmentForMenuItem(v);

        // Pages are compared by class, not by instance: the target is always a new object, so
        // equal classes mean the same kind of page was picked again. Both promotion items build
        // PromotionHomeFragment, so moving between them takes the else branch and only flips the
        // tab. For example, choosing All promotions while What's hot is shown calls selectPage(1)
        // on the fragment already in the container, and the new target is discarded.
        if (currentFragment() == null ||
                menuTarget.fragment.getClass() != currentFragment().getClass()) {
            // new fragment instance, change it
            changeFragment(menuTarget.fragment, menuTarget.title);
        } else {
            // fragment instance of the same class - selected twice
            if (menuTarget.fragment instanceof PromotionHomeFragment) {
                // PromotionHomeFragment
                // If one of the 2 buttons clicked two times, that means the current fragment is the same class
                // As the same as the clicked menu item, switch the sub view page if needed
                int targetIndex = v == smivFeaturedPromotions ? 0 : 1;
                ((PromotionHomeFragment) currentFragment()).selectPage(targetIndex);
            }
        }

        // Close the menu
        mDrawerLayout.closeDrawer(mNavView);
    }

    /**
     * Counts the loaded messages whose id is missing from the read list. For example, 3 loaded
     * messages with one of their ids stored as read give 2. binarySearch gives correct results
     * only if getReadAlertIdList returns ids in ascending order. A null or empty list gives 0,
     * which is also what onResume shows before the first load.
     */
    public void updateUnreadMessageCount() {
        int unreadMessageCount = 0;
        // Count unread messages
        if (alertMessageList != null && alertMessageList.size() > 0) {
            // Read alert ids
            List<String> readAlertIds = AppPreferences.getReadAlertIdList(this);

            for (AlertMessage alertMessage : alertMessageList) {
                if (Collections.binarySearch(readAlertIds, alertMessage.getId()) < 0) {
                    // Not found in the read alert list
                    unreadMessageCount ++;
                }
            }
        }

        // Display the unread message count
        navigationBarView.setUnreadMessageCount(unreadMessageCount);
        smivAlertMessage.setUnreadMessageCount(unreadMessageCount);
    }

    /**
     * Opens the location selector full screen without a title bar.
     */
    @OnClick(R.id.ll_location_selector)
    public void locationSelectorOnClick(View v) {
        Dialog dialog = new LocationSelectorDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Back closes the drawer if it is open, where 5 is the same edge value that drawerOpen uses.
     * On either promotion tab, both of which are PromotionHomeFragment, back finishes the whole
     * task. On any other page it returns to What's hot.
     */
    @Override
    public void onBackPressed() {
        // check if the menu is opened
        if (mDrawerLayout.isDrawerOpen(5)) {
            // Close it
            mDrawerLayout.closeDrawer(5);
        } else if (currentFragment() instanceof PromotionHomeFragment) {
            // If the current fragment "What's hot", finish the activity
            finishAffinity();
        } else {
            // Otherwise redirect to What's hot
            updateMenuSelection(smivFeaturedPromotions);
            changeFragment(new PromotionHomeFragment(), getString(R.string.featured_title));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before loginManager is read below.
        getAppDataComponent().injectNavigation(this);
        // Test which fragment on the screen now
        if (currentFragment() != null) {
            // A fragment present right after super.onCreate was restored by the fragment manager;
            // in that case finishAffinity closes the task.
            finishAffinity();
        }

        // ===---- Is the user logged in? -----===
        if (!loginManager.isLoggedIn()) {
            // Returns before setContentView and binding, so no bound view exists on this path.
            redirectToSplash();
            return;
        }

        // ButterKnife.bind below needs this layout in place first.
        setContentView(R.layout.activity_navigation);

        // Bind ButterKnife
        ButterKnife.bind(this);

        // The bar's menu button opens the drawer.
        navigationBarView.setListener(new NavigationBarDrawerListener());

        // ====---- Init side menu ----====
        initSideMenu();

        // Set titles
        setSideMenuTitles();

        // The account item also shows a membership card shortcut, which opens the card screen and
        // closes the drawer.
        smivAccount.setShowMembershipCard(true);
        smivAccount.setOnMembershipCardClickListener(new SideMenuItemView.OnMembershipCardClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(NavigationActivity.this, MembershipCardActivity.class);
                startActivity(intent);
                mDrawerLayout.closeDrawer(mNavView);
            }
        });

        // Set the current location status
        updateCurrentLocation();

        // Handle the deep link
        handleDeepLink(getIntent());

        // Check menu as default
        smivFeaturedPromotions.setSelected(true);

        // Register push notification
        PushNotificationManager.getInstance(this).register(this);
        // Handle a push message carried in the intent extras
        AppUtils.handlePushMessage(getApplicationContext(), getIntent().getExtras());

        // === Fingerprint ===
        promptFingerprintIfNeeded();

        // === Refresh Profile ===
        if (!(getIntent() != null
                && getIntent().getData() != null
                && DeepLinks.isProfileLink(getApplicationContext(), getIntent().getData()))) {
            // The profile refresh runs only when splash set this flag and the launch link is not a
            // profile link.
            boolean isNavigateFromSplash = getIntent().getBooleanExtra("IS_NAVIGATE_FROM_SPLASH", false);
            if (isNavigateFromSplash) {
                // Now update profiles
                refreshTokensAndLoadProfile();
            }
        }

        // Undoes the drawer lock set by showCampaignSelection.
        campaignSelectionView.setOnCloseListener(new CampaignSelectionView.CloseListener() {
            @Override
            public void onClose() {
                // Unlock the drawer
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        });
        campaignSelectionView.setOnCampaignSelectListener(new CampaignSelectionView.CampaignSelectListener() {
            @Override
            public void onCampaignSelected(Campaign campaign) {
                // The chosen campaign opens through its summary deep link, and then the overlay is
                // hidden.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinks.getCampaignSummaryDeepLink(NavigationActivity.this, campaign)));
                startActivity(intent);
                campaignSelectionView.hideWithAnimation();

                // The tracked action is the campaign name plus a suffix; a campaign named Spring
                // gives Spring_ViewCampaignSummary.
                trackEvent("Campaign", campaign.getCampaignName() + "_ViewCampaignSummary");
            }
        });

        // ===----- Analytics ------===
        Analytics2.logMemberID(this, VisitorID.AuthenticationState.AUTHENTICATED);
    }

    // Called on the main thread when the region changes
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RegionChangedEvent event) {
        // Refreshes the region label in the drawer.
        updateCurrentLocation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Repeats the deep link and push handling of onCreate for intents sent to a running
        // instance. setIntent is not called, so getIntent still returns the first intent.
        super.onNewIntent(intent);

        // Handle the deep link
        handleDeepLink(intent);
        // Handle a push message carried in the intent extras
        AppUtils.handlePushMessage(getApplicationContext(), intent.getExtras());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled; any other code is ignored.
        switch (requestCode) {
            case 1: {
                // The near-me service starts only when fine location is granted, while the
                // presenter hears the result either way.
                if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Permission granted.
                    NearMeService.start(getApplicationContext());
                }
                // The near-me page asked for this permission (NearMePresenterImpl.requestLocation).
                if (nearMePresenter != null) {
                    nearMePresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }

                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recounts on every resume against the read ids stored at that moment.
        updateUnreadMessageCount();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with onStop, so the subscriber methods run only while the activity is started,
        // and events posted while it is stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ll_unread_message_count)
    public void onUnreadMessageCountClick() {
        // Acts the same as choosing the alert menu item, and then tracks the badge click.
        drawerItemOnClick(smivAlertMessage);

        trackEvent("AlertMessage", "ClickUnreadMessageIndicator");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateHeaderTitleEvent(HeaderTitleEvent event) {
        // Index 0 highlights What's hot and any other index highlights All promotions. Only the
        // title and the highlight change; no fragment is swapped.
        navigationBarView.setTitle(event.title);
        if (event.index == 0) {
            // What's hot
            updateMenuSelection(smivFeaturedPromotions);
        } else {
            // Offer list
            updateMenuSelection(smivAllPromotions);
        }
    }

    /**
     * The drawer stays locked closed while the overlay is shown, and the close listener set in
     * onCreate unlocks it.
     */
    public void showCampaignSelection(List<Campaign> campaignList) {
        campaignSelectionView.setCampaignList(campaignList);
        campaignSelectionView.showWithAnimation();

        // Lock the drawer
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Sends one analytics event with the given category and action.
     */
    private void trackEvent(String category, String action) {
        AnalyticsEventBuilder analyticsEventBuilder = AnalyticsEventBuilder.forEvent(getApplicationContext());
        analyticsEventBuilder.setEventCategory(category);
        analyticsEventBuilder.setEventAction(action);
        AnalyticsTracker.getInstance().trackEvent(analyticsEventBuilder);
    }

    /**
     * Private methods - helpers
     */
    private void handleDeepLink(Intent intent) {
        // The first four link kinds choose a drawer page and return. Promotion detail, claim
        // missing miles, campaign summary and router links start another activity and then fall
        // through, as do partner detail links and unmatched links. That way What's hot is still
        // placed in the container beneath. An intent with no data also ends on What's hot.
        if (intent != null && intent.getData() != null) {
            // There is a deep link, do something about it
            if (DeepLinks.isNearMeLink(getApplicationContext(), intent.getData())) {
                drawerItemOnClick(smivNearby);

                trackEvent("DeepLink", "Nearby Partner");
                return;
            } else if (DeepLinks.isProfileLink(getApplicationContext(), intent.getData())) {
                drawerItemOnClick(smivAccount);

                trackEvent("DeepLink", "Profile");
                return;
            } else if (DeepLinks.isWhatsHotLink(getApplicationContext(), intent.getData())) {
                drawerItemOnClick(smivFeaturedPromotions);

                trackEvent("DeepLink", "Whats Hot");
                return;
            } else if (DeepLinks.isPromotionListLink(getApplicationContext(), intent.getData())) {
                drawerItemOnClick(smivAllPromotions);

                trackEvent("DeepLink", "Promotion List");
                return;
            } else if (DeepLinks.isPromotionDetailLink(getApplicationContext(), intent.getData())) {
                // The link is passed on as intent data so that the detail screen can read it.
                Intent detailIntent = new Intent(this, PromotionDetailsActivity.class);
                detailIntent.setData(intent.getData());
                startActivity(detailIntent);
            } else if (DeepLinks.isPartnerDetailLink(getApplicationContext(), intent.getData())) {
                // No activity is opened for partner detail links
            } else if (DeepLinks.isClaimMissingMilesLink(getApplicationContext(), intent.getData())) {
                Intent claimIntent = new Intent(this, ClaimMissingMilesActivity.class);
                claimIntent.setData(intent.getData());
                startActivity(claimIntent);
            } else if (DeepLinks.isCampaignSummaryLink(getApplicationContext(), intent.getData())) {
                Intent campaignIntent = new Intent(this, CampaignSummaryActivity.class);
                campaignIntent.setData(intent.getData());
                startActivity(campaignIntent);
            } else if (LSDeepLinkType.Companion.matchType(intent.getData()) != null) {
                // The newer links (the landings and the other router screens) are the tab shell's,
                // which routes them (DeepLinkObserver); the drawer stays beneath at What's hot.
                Intent shellIntent = new Intent(this, LandingNavigationActivity.class);
                // The original link goes along unchanged.
                shellIntent.setData(intent.getData());
                startActivity(shellIntent);
            }
        }

        // Default page: What's hot
        drawerItemOnClick(smivFeaturedPromotions);
    }

    /**
     * Marks only the item that matches v; if v matches none of them, every item is cleared.
     */
    private void updateMenuSelection(View v) {
        smivFeaturedPromotions.setSelected(v == smivFeaturedPromotions);
        smivAllPromotions.setSelected(v == smivAllPromotions);
        smivEarn.setSelected(v == smivEarn);
        smivToolsAndLinks.setSelected(v == smivToolsAndLinks);
        smivNearby.setSelected(v == smivNearby);
        smivSettings.setSelected(v == smivSettings);
        smivAlertMessage.setSelected(v == smivAlertMessage);
        smivAccount.setSelected(v == smivAccount);
    }

    /**
     * Fetches alert-type news in the current language code. On failure nothing happens, so the
     * previous list and badges stay as they were.
     */
    private void loadAlertMessages(final boolean openFirstUnread) {
        Callback<LatestNewsList> callback = new Callback<LatestNewsList>() {
            @Override
            public void onResponse(Call<LatestNewsList> call, Response<LatestNewsList> response) {
                if (response.isSuccessful()) {
                    LatestNewsList latestNewsList = response.body();
                    if (latestNewsList != null) {
                        // Get all alert messages
                        alertMessageList = latestNewsList.getAlertMessageList();

                        // Display the unread message count
                        updateUnreadMessageCount();

                        if (openFirstUnread) {
                            // Open the first alert message flagged as a pop-up
                            AlertMessage firstUnread = null;
                            // Takes the first message in list order that is flagged as a pop-up;
                            // read ids are not checked here.
                            for (AlertMessage alertMessage : alertMessageList) {
                                if (alertMessage.isPopup()) {
                                    firstUnread = alertMessage;
                                    break;
                                }
                            }

                            if (firstUnread != null) {
                                Intent intent = new Intent(NavigationActivity.this, AlertMessageDetailsActivity.class);
                                // Sends the whole message as an extra.
                                intent.putExtra("ALERT_MESSAGE", firstUnread);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LatestNewsList> call, Throwable t) {
            }
        };

        aemApiClient.getLatestNewsList(callback, AppPreferences.getCurrentLanguage(this).getCode(), "alert");
    }

    /**
     * Builds the target for a menu item. An unmatched view leaves fragment null and title "". Both
     * promotion items also set the bar title right away.
     */
    private MenuTarget createFragmentForMenuItem(View v) {
        MenuTarget menuTarget = new MenuTarget();

        if (v == smivFeaturedPromotions) {
            menuTarget.fragment = new PromotionHomeFragment(false);
            menuTarget.title = getString(R.string.featured_title);
            // The title is set immediately here, so picking a promotion item that is already shown
            // still updates the bar.
            navigationBarView.setTitle(getString(R.string.featured_title));
        } else if (v == smivAllPromotions) {
            menuTarget.fragment = new PromotionHomeFragment(true);
            menuTarget.title = getString(R.string.offer_list_title);
            navigationBarView.setTitle(getString(R.string.offer_list_title));
        } else if (v == smivEarn) {
            menuTarget.fragment = new EarnCategoriesFragment();
            menuTarget.title = getString(R.string.side_menu_earn_miles);
        } else if (v == smivToolsAndLinks) {
            menuTarget.fragment = new ToolsFragment();
            menuTarget.title = getString(R.string.side_menu_tools_and_links);
        } else if (v == smivNearby) {
            NearMeFragment fragment = NearMeFragment.newInstance(this);
            // A new presenter holding both API clients is built on every Nearby tap and kept so
            // that permission results can reach it.
            nearMePresenter = new NearMePresenterImpl(this, fragment, aemApiClient, blockchainApiClient);
            menuTarget.fragment = fragment;
            menuTarget.title = getString(R.string.nearby_text_title);
        } else if (v == smivAlertMessage) {
            menuTarget.fragment = new AlertMessageListFragment();
            menuTarget.title = getString(R.string.side_menu_alert_messages);
        } else if (v == smivSettings) {
            menuTarget.fragment = new SettingsFragment();
            menuTarget.title = getString(R.string.setting_text_settings);
        } else if (v == smivAccount) {
            menuTarget.fragment = ProfileFragment.newInstance();
            menuTarget.title = getString(R.string.side_menu_my_account);
        }

        return menuTarget;
    }

    private void initSideMenu() {
    }

    /**
     * Holds the page and title for one menu choice; the defaults are a null fragment and an empty
     * title.
     */
    class MenuTarget {
        Fragment fragment = null;
        String title = "";
    }

    /** Opens the side menu, as the bar's menu button does; screens hosted here call it. */
    public void drawerOpen() {
        // Uses the same edge value, 5, as the bar button and onBackPressed.
        mDrawerLayout.openDrawer(5);
    }

    class NavigationBarDrawerListener implements NavigationBarView.OnMenuClickListener {

        @Override
        public void onClick() {
            mDrawerLayout.openDrawer(5);
        }
    }
}
