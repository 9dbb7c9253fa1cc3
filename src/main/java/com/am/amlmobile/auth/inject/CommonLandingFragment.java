/*
 * Hosts a landing screen whose content, navigation and location handling are all driven by a
 * CommonLandingViewModel. On activity creation it builds the view model and subscribes to its
 * LiveData, then loads content once the login manager has refreshed tokens, and wires a list
 * adapter and a pull-to-refresh frame when those views exist. Each one-shot view-model event opens
 * an activity, a URL or a settings page, most of them after logging an analytics action. Turning
 * on the adapter's location toggle runs a chain of permission check, location-enabled check and
 * nearby-section reload.
 */
package com.am.amlmobile.auth.inject;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.alertmessages.AlertMessageListActivity;
import com.am.amlmobile.commonlisting.activities.PartnerListingActivity;
import com.am.amlmobile.commonlanding.adapters.CommonLandingAdapter;
import com.am.amlmobile.landing.CommonLandingViewModel;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrFrame;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrHandler;
import com.am.amlmobile.dine.viewmodel.DineLandingViewModel;
import com.am.amlmobile.faf.FlightAwardFinderActivity;
import com.am.amlmobile.melanding.viewmodels.MeLandingViewModel;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.productstate.LivingCategoryViewModel;
import com.am.amlmobile.pillars.common.activities.CommonPillarEarnOfferDetailsActivity;
import com.am.amlmobile.pillars.common.activities.CommonPillarPartnerDetailsActivity;
import com.am.amlmobile.pillars.dinedetailpartner.activities.DiningPartnerDetailActivity;
import com.am.amlmobile.pillars.hotel.HotelActivity;
import com.am.amlmobile.preferences.AppPreferences;
import com.am.amlmobile.profile.MembershipCardActivity;
import com.am.amlmobile.profile.LrpProfileActivity;
import com.am.amlmobile.travel.redeem.RedeemLandingViewModel;
import com.am.amlmobile.util.IntentUtils;
import com.am.amlmobile.util.LocationUtils;
import com.am.amlmobile.util.OtaUrlLookup;
import com.am.amlmobile.analytics.AdobeAnalyticsEvent;
import com.am.amlmobile.analytics.Analytics2;
import com.am.amlmobile.search.SearchLandingActivity;
import com.am.amlmobile.searchbymiles.SearchByMilesActivity;
import com.am.amlmobile.settings.Language;
import com.am.amlmobile.tools.airlineearncalculator.AECActivity;
import com.am.amlmobile.travellanding.activities.GrabAndFlyActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommonLandingFragment extends BaseFragment {
    /**
     * Set once in onActivityCreated; its runtime type, picked by getViewModelClass, decides the
     * analytics category that getCategory reports.
     */
    protected CommonLandingViewModel viewModel;
    /**
     * Filled by the injection call in onCreate, which runs before onActivityCreated reads it
     * through refreshTokensIfNeeded.
     */
    public LoginManager loginManager;
    private CommonLandingAdapter mCommonLandingAdapter;
    /**
     * Only cleared here, when it is non-null, as the view is destroyed.
     */
    private HashMap viewCache;

    /**
     * Used both as the request code for the location settings screen and as the only
     * permission-result code that onRequestPermissionsResult reacts to.
     */
    private final int REQUEST_CODE_LOCATION_SOURCE_SETTING = 1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned again if the
        // fragment's activity is recreated while the fragment is kept.
        viewModel = ViewModelProviders.of(this).get(getViewModelClass());

        // Observers may reference mCommonLandingAdapter before it is assigned below. This is safe
        // only because LiveData dispatches to the view lifecycle owner once it is started, which is
        // after onActivityCreated returns.
        subscribe();
        // The first content load waits for a successful token refresh; TokenRefreshCallback
        // ignores errors, so a failed refresh means loadLandingContent is never called from here.
        refreshTokensIfNeeded(() -> {
            getViewModel().loadLandingContent();
            return Unit.INSTANCE;
        });

        // Both views come from overridable getters that return null in this class, so each setup
        // step below is skipped unless an override supplies the view.
        RecyclerView contentRecyclerView = getLandingContentRecyclerView();
        if (contentRecyclerView != null) {
            contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }

        Context context = getContext();
        if (context == null) {
            // Throws a NullPointerException when the fragment has no context, which stops the
            // adapter and refresh setup below.
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // The adapter gets the same view model, so section clicks inside it can raise the events
        // that subscribe observes.
        mCommonLandingAdapter = new CommonLandingAdapter(context, viewModel);
        mCommonLandingAdapter.setOnLocationCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Context it = CommonLandingFragment.this.getContext();
                if (it != null) {
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    AdobeAnalyticsEvent analyticsAction = com.am.amlmobile.analytics.AdobeAnalyticsEvent.Companion.createAction(it, "location_service_toggle", "dining_popular_area", "dine", "landing");
                    analyticsAction.setEventPosition("0");
                    Analytics2.trackEvent(it, analyticsAction);
                }
                // Unchecking the toggle only logs analytics; only checking it starts the
                // permission and location chain.
                if (isChecked) {
                    checkLocationAvailability();
                }

            }
        });

        RecyclerView contentRecyclerView2 = getLandingContentRecyclerView();
        if (contentRecyclerView2 != null) {
            contentRecyclerView2.setAdapter(mCommonLandingAdapter);
        }

        PtrFrame ptrFrameLayout = getPullToRefreshLayout();
        if (ptrFrameLayout != null) {
            ptrFrameLayout.setPullToRefreshEnabled(true);
        }

        PtrFrame ptrFrameLayout2 = getPullToRefreshLayout();
        if (ptrFrameLayout2 != null) {
            // A pull gesture reloads content through onRefresh; the spinner is stopped later by
            // the isLoadingComplete observer, not here.
            ptrFrameLayout2.setPtrHandler(new PtrHandler() {

                public void onRefreshBegin(PtrFrame frame) {
                    Intrinsics.checkParameterIsNotNull(frame, "frame");
                    CommonLandingFragment.this.onRefresh();
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onActivityCreated, so loginManager is set before refreshTokensIfNeeded reads
        // it.
        getAppDataComponent().injectCommonLanding(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // Request code 1 reloads the nearby section whatever the grant results are; any other code
        // is ignored.
        if(requestCode == REQUEST_CODE_LOCATION_SOURCE_SETTING)
            viewModel.loadNearbySection();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs when the user comes back from the location settings screen, which is how a
        // newly enabled location reaches the nearby section, since no activity result is handled.
        viewModel.loadNearbySection();
        // A hidden fragment still resumes with its activity; visibility is then reported by
        // onHiddenChanged when it is shown.
        if(!this.isHidden())
            viewModel.onPageVisible();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            viewModel.onPageVisible();
    }

    // Analytics category of this landing page, taken from the view model type.
    private String getCategory() {
        // For example a DineLandingViewModel yields "dine", while the base CommonLandingViewModel
        // matches no branch and yields an empty string.
        if (viewModel instanceof MeLandingViewModel)
            return "me";
        else if (viewModel instanceof RedeemLandingViewModel)
            return "travel";
        else if (viewModel instanceof DineLandingViewModel)
            return "dine";
        else if (viewModel instanceof LivingCategoryViewModel)
            return "shop";
        else
            return "";
    }

    /**
     * Every observer is tied to the view lifecycle, so they are dropped in onDestroyView and
     * registered again the next time onActivityCreated runs.
     */
    protected void subscribe() {
        // A null list is skipped so the adapter keeps its previous sections.
        viewModel.getLandingSectionViewModels().observe(getViewLifecycleOwner(), landingSectionViewModels -> {
            if (landingSectionViewModels != null) {
                mCommonLandingAdapter.setData(landingSectionViewModels);
            }
        });
        viewModel.getGoToGrabAndFlyEvent().observe(getViewLifecycleOwner(), bundleEvent -> {
                // Events whose getContentIfNotHandled gives null are ignored here, and the same
                // rule holds for the other event observers.
                Bundle bundle = bundleEvent != null ? bundleEvent.getContentIfNotHandled() : null;
                if (bundle != null) {
                    Context context = getContext();
                    if (context != null) {
                        GrabAndFlyActivity.Companion companion = GrabAndFlyActivity.Companion;
                        Intrinsics.checkExpressionValueIsNotNull(context, "context");
                        companion.startActivity(context, bundle);
                    }
                }
        });
        // Only the handled state of the event is read; any unhandled emission opens
        // SearchByMilesActivity. Analytics is sent only while attached.
        viewModel.getGoToSearchByMilesEvent().observe(getViewLifecycleOwner(), bundleEvent -> {
            if (bundleEvent != null && bundleEvent.getContentIfNotHandled() == null) {
                return;
            }
            Context it = getContext();
            if (it != null) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                AdobeAnalyticsEvent analyticsAction = com.am.amlmobile.analytics.AdobeAnalyticsEvent.Companion.createAction(it, it.getString(R.string.travel_landing_search_destination_by_miles), "flight_award_finder", getCategory(), "landing");
                Analytics2.trackEvent(it, analyticsAction);
            }
            // Uses getContext() directly, so the activity is started even in the case where the
            // analytics block above was skipped.
            startActivity(new Intent(getContext(), SearchByMilesActivity.class));
        });
        viewModel.getGoToSmarterEvent().observe(getViewLifecycleOwner(), event -> {
            String url = event != null ? event.getContentIfNotHandled() : null;
            // Both null and empty URLs are skipped; only a non-empty string is opened with SSO.
            if (url != null && url.length() != 0) {
                IntentUtils.openUrlWithSso(CommonLandingFragment.this.getContext(), url);
            }
        });
        viewModel.getGoToOfferDetailEvent().observe(getViewLifecycleOwner(), event -> {
            String offerCode = event != null ? event.getContentIfNotHandled() : null;
            if (offerCode != null) {
                Context context = getContext();
                if (context != null) {
                    CommonPillarEarnOfferDetailsActivity.Companion companion = CommonPillarEarnOfferDetailsActivity.Companion;
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    companion.startActivity(context, offerCode);
                }
            }
        });
        viewModel.getGoToUrlEvent().observe(getViewLifecycleOwner(), event -> {
            // The event carries a URL and an extra value, and both are handed to
            // IntentUtils.openUrl.
            CommonLandingViewModel.GoToUrlEvent urls = event != null ? event.getContentIfNotHandled() : null;
            if (urls != null) {
                Context context = getContext();
                if (context != null) {
                    IntentUtils.openUrl(context, urls.getUrl(), urls.getExtra());
                }
            }
        });
        viewModel.getBranchItemClickEvent().observe(getViewLifecycleOwner(), event -> {
            Bundle bundle = event != null ? event.getContentIfNotHandled() : null;
            // Branch clicks and dine partner clicks below both open DiningPartnerDetailActivity,
            // with the event bundle copied into the intent extras.
            if (bundle != null && getContext() != null) {
                Intent intent = new Intent(getContext(), DiningPartnerDetailActivity.class);
                intent.putExtras(bundle);
                Context context = getContext();
                if (context != null) {
                    context.startActivity(intent);
                }
            }
        });
        // The nearby view model feeds the adapter's popular-area section, which is refreshed on
        // its own rather than through setData.
        viewModel.getNearbySectionViewModel().observe(getViewLifecycleOwner(), linkListViewModel -> {
            mCommonLandingAdapter.setNearbySectionViewModel(linkListViewModel);
            mCommonLandingAdapter.notifyPopularAreaSectionChanged();
        });
        viewModel.getCommonPartnerItemClickEvent().observe(getViewLifecycleOwner(), event -> {
            Bundle bundle = event != null ? event.getContentIfNotHandled() : null;
            if (bundle != null && getContext() != null) {
                CommonPillarPartnerDetailsActivity.Companion companion = CommonPillarPartnerDetailsActivity.Companion;
                Context context = getContext();
                if (context == null) {
                    // Unreachable in practice, since getContext() was checked just above, unless
                    // the fragment detaches in between.
                    throw null;
                }

                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                companion.startActivity(context, bundle);
            }
        });

        viewModel.getDinePartnerItemClickEvent().observe(getViewLifecycleOwner(), event -> {
            Bundle bundle = event != null ? event.getContentIfNotHandled() : null;
            if (bundle != null) {
                if (getContext() != null) {
                    Intent intent = new Intent(getContext(), DiningPartnerDetailActivity.class);
                    intent.putExtras(bundle);
                    Context context = getContext();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
            }
        });
        viewModel.getHotelPartnerItemClickEvent().observe(getViewLifecycleOwner(), event -> {
                Bundle bundle = event != null ? event.getContentIfNotHandled() : null;
                if (bundle != null && getContext() != null) {
                    Intent intent = new Intent(getContext(), HotelActivity.class);
                    intent.putExtras(bundle);
                    Context context = getContext();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
        });
        viewModel.getPonitsComPartnerItemClickEvent().observe(getViewLifecycleOwner(), event -> {
                Bundle bundle = event != null ? event.getContentIfNotHandled() : null;
                // The bundle only acts as a trigger; the page opened is looked up from the current
                // language code and the "points" key, not read from the bundle.
                if (bundle != null) {
                    Context context = getContext();
                    if (context != null) {
                        Language language = AppPreferences.getCurrentLanguage(context);
                        Intrinsics.checkExpressionValueIsNotNull(language, "PreferencesUtils.getLanguage(context)");
                        String languageCode = language.getCode();
                        Intrinsics.checkExpressionValueIsNotNull(context, "context");
                        Intrinsics.checkExpressionValueIsNotNull(languageCode, "language");
                        String url = OtaUrlLookup.getUrl(context, languageCode, "points");
                        // An empty lookup result opens nothing; a non-empty one goes to any app
                        // that handles ACTION_VIEW for that URI.
                        if ((url.length() > 0 ? 1 : 0) != 0) {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        }
                    }
                }
        });
        viewModel.getPopularAreaItemClickEvent().observe(getViewLifecycleOwner(), event -> {
            Bundle it = event != null ? event.getContentIfNotHandled() : null;
            if (it != null) {
                Context context = getContext();
                if (context != null) {
                    PartnerListingActivity.Companion companion = PartnerListingActivity.Companion;
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    companion.startActivity(context, it);
                }
            }
        });
        // Only a true value ends the pull-to-refresh spinner; false and null leave it running.
        viewModel.isLoadingComplete().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null && aBoolean) {
                PtrFrame ptrFrameLayout = getPullToRefreshLayout();
                if (ptrFrameLayout != null) {
                    ptrFrameLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * Reloads content directly, without the token refresh used for the first load.
     */
    protected void onRefresh() {
        viewModel.loadLandingContent();
    }

    /**
     * The landingCategory argument goes to the search screen, while the analytics action uses
     * getCategory, so the two can differ.
     */
    @NotNull
    public final View.OnClickListener getSearchBarOnClickListener(@NotNull final String landingCategory) {
        Intrinsics.checkParameterIsNotNull(landingCategory, "landingCategory");

        return new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Context context = getContext();
                if (context != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context, "it");
                    Analytics2.trackEvent(context, com.am.amlmobile.analytics.AdobeAnalyticsEvent.Companion.createAction(context, "search", "top_nav", getCategory(), "landing"));
                    SearchLandingActivity.Companion.startActivity(context, landingCategory);
                }
            }
        };
    }

    /**
     * The base returns CommonLandingViewModel through an unchecked cast; the class returned
     * decides both the view model built in onActivityCreated and the category in getCategory.
     */
    protected <T> Class <T> getViewModelClass() {
        return (Class) CommonLandingViewModel.class;
    }

    /**
     * The listener getters return the same instances, created when the fragment is constructed, on
     * every call.
     */
    @NotNull
    public final View.OnClickListener getHeaderEmailListener() {
        return this.headerEmailListener;
    }

    @NotNull
    public final View.OnClickListener getHeaderMilesListener() {
        return this.headerMilesListener;
    }

    /**
     * Throws an uninitialized-property exception instead of returning null when injection has not
     * run yet.
     */
    @NotNull
    public final LoginManager getLoginManager() {
        LoginManager loginManager = this.loginManager;
        if (loginManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginManager");
        }

        return loginManager;
    }

    protected final void setViewModel(@NotNull CommonLandingViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    protected final void refreshTokensIfNeeded(@NotNull Function0<Unit> onTokenRefreshed) {
        Intrinsics.checkParameterIsNotNull(onTokenRefreshed, "onTokenRefreshed");
        LoginManager loginManager = this.loginManager;
        if (loginManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginManager");
        }

        // Passes false and the host activity, cast to AppCompatActivity, to the login manager;
        // onTokenRefreshed runs only through onRefreshSuccess.
        loginManager.refreshTokensIfNeeded((LoginManager.RefreshTokensCallback)(new TokenRefreshCallback(onTokenRefreshed)), false, (AppCompatActivity)this.getActivity());
    }

    public final void setLoginManager(@NotNull LoginManager loginManager) {
        Intrinsics.checkParameterIsNotNull(loginManager, "<set-?>");
        this.loginManager = loginManager;
    }

    @NotNull
    protected final CommonLandingViewModel getViewModel() {
        // Throws before onActivityCreated has assigned the view model, so callers such as the
        // permission listener rely on that order.
        CommonLandingViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    @NotNull
    public final View.OnClickListener getAirlineEarnCalculatorClickListener() {
        return this.airlineEarnCalculatorClickListener;
    }

    @NotNull
    public final View.OnClickListener getFafClickListener() {
        return this.fafClickListener;
    }

    @NotNull
    public final View.OnClickListener getBarcodeClickListener() {
        return this.barcodeClickListener;
    }

    public void clearViewCache() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is gone keeps it from holding views of the destroyed
        // layout.
        this.clearViewCache();
    }

    /**
     * Returns null here, so onActivityCreated sets up no list layout or adapter unless this is
     * overridden.
     */
    protected RecyclerView getLandingContentRecyclerView() {
        return null;
    }

    /**
     * Returns null here, which disables pull-to-refresh setup and the refreshComplete call.
     */
    protected PtrClassicFrameLayout getPullToRefreshLayout() {
        return null;
    }

    /**
     * Skipped when detached; with location on it reloads the nearby section, otherwise it opens
     * the system location settings.
     */
    public final void checkIsLocationEnabled() {
        Context it = getContext();
        if (it != null) {
            com.am.amlmobile.util.LocationUtils.Companion locationUtils = LocationUtils.Companion;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            if (locationUtils.isLocationEnabled(it)) {
                viewModel.loadNearbySection();
            } else {
                goToLocationSettingPage();
            }
        }

    }

    private void checkLocationAvailability() {
        Context context = this.getContext();
        if (context == null) {
            throw null;
        }
        // A result of 0 means the fine-location permission is already granted, which goes straight
        // to checkIsLocationEnabled.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            // A denied permission still reloads the nearby section, so it can be shown without
            // location; a granted one goes on to check whether location services are on.
            Dexter.withActivity(this.getActivity()).withPermission("android.permission.ACCESS_FINE_LOCATION").withListener(new PermissionListener() {
                @Override
                public void onPermissionDenied(@NotNull PermissionDeniedResponse response) {
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    getViewModel().loadNearbySection();
                }
                @Override
                public void onPermissionGranted(@NotNull PermissionGrantedResponse response) {
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    checkIsLocationEnabled();
                }
                @Override
                public void onPermissionRationaleShouldBeShown(@NotNull PermissionRequest permission, @NotNull PermissionToken token) {
                    Intrinsics.checkParameterIsNotNull(permission, "permission");
                    Intrinsics.checkParameterIsNotNull(token, "token");
                    // The request goes on without showing any rationale to the user.
                    token.continuePermissionRequest();
                }
            }).check();
        } else {
            this.checkIsLocationEnabled();
        }
    }

    private void goToLocationSettingPage() {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // The result of this activity is not handled; the nearby section is reloaded by onResume
        // once the user returns.
        startActivityForResult(intent, REQUEST_CODE_LOCATION_SOURCE_SETTING);
    }

    /**
     * Field initialisers run at construction, so each getter below always hands out one fixed
     * listener.
     */
    private final View.OnClickListener headerEmailListener = new View.OnClickListener() {
        public final void onClick(View view) {
            Context it = CommonLandingFragment.this.getContext();
            if (it != null) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                Analytics2.trackEvent(it, com.am.amlmobile.analytics.AdobeAnalyticsEvent.Companion.createAction(it, "inbox", "top_nav", getCategory(), "landing"));
            }

            // Starts the inbox activity even when the analytics block above was skipped.
            CommonLandingFragment.this.startActivity(new Intent(CommonLandingFragment.this.getContext(), AlertMessageListActivity.class));
        }
    };
    private final View.OnClickListener headerMilesListener = new View.OnClickListener() {
        public final void onClick(View it) {
            CommonLandingFragment.this.startActivity(new Intent(CommonLandingFragment.this.getContext(), LrpProfileActivity.class));
        }
    };
    private final View.OnClickListener airlineEarnCalculatorClickListener = new View.OnClickListener() {
        public final void onClick(View it) {
            CommonLandingFragment.this.startActivity(new Intent(CommonLandingFragment.this.getContext(), AECActivity.class));
        }
    };
    private final View.OnClickListener fafClickListener = new View.OnClickListener() {
        public final void onClick(View it) {
            Context context = CommonLandingFragment.this.getContext();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "it");
                String string = context.getString(R.string.flight_award_finder_title);
                Intrinsics.checkExpressionValueIsNotNull(string, "it.getString(R.string.flight_award_finder_title)");
                Analytics2.trackEvent(context, com.am.amlmobile.analytics.AdobeAnalyticsEvent.Companion.createAction(context, string, "flight_award_finder", getCategory(), "landing"));
            }

            CommonLandingFragment.this.startActivity(new Intent(CommonLandingFragment.this.getContext(), FlightAwardFinderActivity.class));
        }
    };
    private final View.OnClickListener barcodeClickListener = new View.OnClickListener() {
        public final void onClick(View it) {
            Context context = CommonLandingFragment.this.getContext();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "it");
                Analytics2.trackEvent(context, com.am.amlmobile.analytics.AdobeAnalyticsEvent.Companion.createAction(context, "qr_code", "top_nav", getCategory(), "landing"));
            }

            // Uses the host activity rather than getContext() as the intent's context, and logs
            // the "qr_code" action before opening the membership card.
            CommonLandingFragment.this.startActivity(new Intent(CommonLandingFragment.this.getActivity(), MembershipCardActivity.class));
        }
    };
}
