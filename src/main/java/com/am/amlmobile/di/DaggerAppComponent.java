/*
 * Builds the app's dependency graph by hand from an AppModule and a ServiceModule, which the
 * nested Builder collects. The constructor works in two passes. The first assigns a provider chain
 * for each backend (configuration flags, OkHttp client, base URL, Retrofit, service interface, API
 * client), plus the app-wide helpers, and creates most members injectors. The second pass creates
 * the remaining injectors from those providers. Each inject overload hands its argument to one
 * stored injector or to a no-op one. createSubcomponent returns a MeSubcomponent that reuses the
 * outer providers and adds its own Profile and expiry policy providers.
 */
package com.am.amlmobile.di;

import android.content.Context;

import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.BaseFragment;
import com.am.amlmobile.AfrMilesApi;
import com.am.amlmobile.AuthApi;
import com.am.amlmobile.CampaignApi;
import com.am.amlmobile.ContentApi;
import com.am.amlmobile.LoyaltyApi;
import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.adobe.LoginManagerInjector;
import com.am.amlmobile.airlineselection.FAFAirlineSelectionActivity;
import com.am.amlmobile.airlineselection.FAFAirlineSelectionActivityMembersInjector;
import com.am.amlmobile.alertmessages.AlertMessageDetailsActivity;
import com.am.amlmobile.alertmessages.AlertMessageDetailsActivityMembersInjector;
import com.am.amlmobile.alertmessages.AlertMessageListFragment;
import com.am.amlmobile.alertmessages.AlertMessageListFragmentMembersInjector;
import com.am.amlmobile.api.AfrApiService;
import com.am.amlmobile.api.ApiServiceMembersInjector;
import com.am.amlmobile.api.BaseApiService;
import com.am.amlmobile.api.CampaignService;
import com.am.amlmobile.api.LoyaltyService;
import com.am.amlmobile.api.MainApiService;
import com.am.amlmobile.api.TokenService;
import com.am.amlmobile.auth.AuthService;
import com.am.amlmobile.blockchain.CampaignCheckInActivity;
import com.am.amlmobile.blockchain.CampaignCheckInActivityMembersInjector;
import com.am.amlmobile.blockchain.CampaignLuckyDrawSummaryFragment;
import com.am.amlmobile.blockchain.CampaignLuckyDrawSummaryFragmentMembersInjector;
import com.am.amlmobile.blockchain.CampaignSummaryActivity;
import com.am.amlmobile.blockchain.CampaignSummaryActivityMembersInjector;
import com.am.amlmobile.blockchain.CampaignSummaryFragment;
import com.am.amlmobile.blockchain.CampaignSummaryFragmentMembersInjector;
import com.am.amlmobile.branch.branchdetails.BranchDetailActivity;
import com.am.amlmobile.branch.branchdetails.BranchDetailActivity_MembersInjector;
import com.am.amlmobile.content.BaseLoader;
import com.am.amlmobile.content.BaseLoaderMembersInjector;
import com.am.amlmobile.earncategories.EarnCategoriesFragment;
import com.am.amlmobile.earncategories.EarnCategoriesFragmentMembersInjector;
import com.am.amlmobile.faf.FAFAirportSelectionActivity;
import com.am.amlmobile.faf.FAFAirportSelectionActivityMembersInjector;
import com.am.amlmobile.faf.FAFFormFragment;
import com.am.amlmobile.faf.FAFFormFragmentMembersInjector;
import com.am.amlmobile.faf.FAFResultFragment;
import com.am.amlmobile.faf.FAFResultFragmentMembersInjector;
import com.am.amlmobile.faf.FlightAwardFinderActivity;
import com.am.amlmobile.faf.FlightAwardFinderActivityMembersInjector;
import com.am.amlmobile.faf.FlightDetailsFragment;
import com.am.amlmobile.faf.FlightDetailsFragmentMembersInjector;
import com.am.amlmobile.forgotlogindetail.ForgotLoginDetailFragment;
import com.am.amlmobile.forgotlogindetail.ForgotLoginDetailFragment_MembersInjector;
import com.am.amlmobile.killswitch.MaintenanceChecker;
import com.am.amlmobile.killswitch.MaintenanceChecker_MembersInjector;
import com.am.amlmobile.krconsent.KRConsentHomeFragment;
import com.am.amlmobile.krconsent.KRConsentHomeFragmentMembersInjector;
import com.am.amlmobile.auth.inject.AuthServiceMembersInjector;
import com.am.amlmobile.auth.inject.CommonLandingFragment;
import com.am.amlmobile.landing.CommonLandingViewModel;
import com.am.amlmobile.landing.LandingApiMembersInjector;
import com.am.amlmobile.login.LoginWelcomeFragment;
import com.am.amlmobile.login.LoginWelcomeFragmentMembersInjector;
import com.am.amlmobile.login.PasswordVerificationActivity;
import com.am.amlmobile.login.PasswordVerificationActivityMembersInjector;
import com.am.amlmobile.login.SessionExpireBottomSheetDialogFragment;
import com.am.amlmobile.login.SessionExpireBottomSheetDialogFragmentMembersInjector;
import com.am.amlmobile.login.social.popup.LoginPopupDialogFragment;
import com.am.amlmobile.login.social.popup.LoginPopupFragment;
import com.am.amlmobile.login.popup.SocialLoginLinkingFragment;
import com.am.amlmobile.login.social.LoginBaseViewModel;
import com.am.amlmobile.login.v2.social.LoginBaseViewModelMembersInjector;
import com.am.amlmobile.login.social.LoginViewModel;
import com.am.amlmobile.login.v2.social.LoginViewModelMembersInjector;
import com.am.amlmobile.login.social.SocialAccountLinkingViewModel;
import com.am.amlmobile.login.v2.social.SocialAccountLinkingViewModelMembersInjector;
import com.am.amlmobile.login.social.SocialLoginViewModel;
import com.am.amlmobile.login.v2.social.SocialLoginViewModelMembersInjector;
import com.am.amlmobile.massresetpin.MassResetPinGetResetLinkFragment;
import com.am.amlmobile.massresetpin.MassResetPinGetResetLinkFragment_MembersInjector;
import com.am.amlmobile.melanding.fragments.MeLandingFragment;
import com.am.amlmobile.melanding.fragments.MeLandingFragmentMembersInjector;
import com.am.amlmobile.melanding.viewmodels.MeLandingViewModel;
import com.am.amlmobile.melanding.viewmodels.MeLandingViewModelMembersInjector;
import com.am.amlmobile.mlc2.LoginManager;
import com.am.amlmobile.morelanding.viewmodels.AdobeTargetManagerInjector;
import com.am.amlmobile.morelanding.viewmodels.RegionAndLanguageSettingsViewModel;
import com.am.amlmobile.nearme.NearMeActivity;
import com.am.amlmobile.nearme.NearMeActivity_MembersInjector;
import com.am.amlmobile.nearme.service.NearMeService;
import com.am.amlmobile.nearme.service.NearMeServiceMembersInjector;
import com.am.amlmobile.navigation.NavigationActivity;
import com.am.amlmobile.navigation.NavigationActivityMembersInjector;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModelMembersInjector;
import com.am.amlmobile.offerlisting.viewmodels.AemApiClientMembersInjector;
import com.am.amlmobile.offerlisting.viewmodels.AemClientOnlyMembersInjector;
import com.am.amlmobile.offerlisting.viewmodels.OfferListViewModel;
import com.am.amlmobile.offerlisting.viewmodels.PartnerListViewModel;
import com.am.amlmobile.pillars.air.AirPartnerDetailFragment;
import com.am.amlmobile.pillars.air.WebViewTemplateHelperInjector;
import com.am.amlmobile.pillars.air.viewmodel.AirEarnFragmentMembersInjector;
import com.am.amlmobile.pillars.air.viewmodel.AirPartnerDetailViewModel;
import com.am.amlmobile.pillars.air.viewmodel.AirPartnerListViewModel;
import com.am.amlmobile.pillars.air.viewmodel.AirRedeemFragmentMembersInjector;
import com.am.amlmobile.pillars.fragments.PartnerDetailsFragment;
import com.am.amlmobile.pillars.fragments.PositionFragment;
import com.am.amlmobile.pillars.fragments.SharingMembersInjector;
import com.am.amlmobile.pillars.fragments.WebViewHelperInjector;
import com.am.amlmobile.pillars.fragments.WebViewSharingFragment;
import com.am.amlmobile.pillars.fragments.WebViewSharingMembersInjector;
import com.am.amlmobile.pillars.offerdetail.earn.BottomButtonViewModel;
import com.am.amlmobile.pillars.offerdetail.earn.DetailViewModelInjector;
import com.am.amlmobile.pillars.partnerdetail.PartnerDetailsViewModel;
import com.am.amlmobile.pillars.partnerdetail.PartnerDetailsViewModelMembersInjector;
import com.am.amlmobile.pillars.dining.DiningFilterFragment;
import com.am.amlmobile.pillars.dining.DiningFilterFragment_MembersInjector;
import com.am.amlmobile.pillars.dinedetailpartner.fragments.DiningPartnerBranchDetailFragment;
import com.am.amlmobile.pillars.dinedetailpartner.fragments.DiningPartnerBranchListFragment;
import com.am.amlmobile.pillars.dinedetailpartner.fragments.DiningPartnerDetailFragment;
import com.am.amlmobile.pillars.dinedetailpartner.fragments.WebViewSharingInjector;
import com.am.amlmobile.pillars.dinepartnerdetail.BranchDetailsInjector;
import com.am.amlmobile.pillars.dinepartnerdetail.DiningPartnerDetailViewModel;
import com.am.amlmobile.pillars.hotel.HotelActivity;
import com.am.amlmobile.pillars.hotel.HotelActivityMembersInjector;
import com.am.amlmobile.pillars.hotel.HotelHomeFragment;
import com.am.amlmobile.pillars.hotel.HotelHomeFragmentMembersInjector;
import com.am.amlmobile.pillars.hotel.HotelPartnerDetailsFragment;
import com.am.amlmobile.pillars.hotel.HotelPartnerDetailsFragmentMembersInjector;
import com.am.amlmobile.pillars.travel.TravelHomeActivity;
import com.am.amlmobile.pillars.travel.TravelHomeActivity_MembersInjector;
import com.am.amlmobile.pillars.travel.TravelPartnerDetailsFragment;
import com.am.amlmobile.pillars.travel.TravelPartnerDetailsFragment_MembersInjector;
import com.am.amlmobile.pillars.travel.TravelProductDetailsFragment;
import com.am.amlmobile.pillars.travel.TravelProductDetailsFragment_MembersInjector;
import com.am.amlmobile.profile.MembershipCardActivity;
import com.am.amlmobile.profile.MembershipCardActivityMembersInjector;
import com.am.amlmobile.profile.ProfileFragment;
import com.am.amlmobile.profile.ProfileFragmentMembersInjector;
import com.am.amlmobile.profile.expirypolicy.ExpiryPolicyViewModel;
import com.am.amlmobile.profile.expirypolicy.repository.ExpiryPolicyRepository;
import com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsMembersInjector;
import com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsViewModel;
import com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyLearnMoreMembersInjector;
import com.am.amlmobile.profile.expirypolicylearnmore.ExpiryPolicyLearnMoreViewModel;
import com.am.amlmobile.profile.models.Profile;
import com.am.amlmobile.promotion.details.PromotionDetailsFragment;
import com.am.amlmobile.promotion.details.PromotionDetailsFragmentMembersInjector;
import com.am.amlmobile.promotion.home.MagazineViewFragment;
import com.am.amlmobile.promotion.home.PromotionHomeItemFragment;
import com.am.amlmobile.promotion.home.MagazineViewFragmentMembersInjector;
import com.am.amlmobile.promotion.home.PromotionHomeFragment;
import com.am.amlmobile.promotion.home.PromotionHomeFragmentMembersInjector;
import com.am.amlmobile.promotion.home.PromotionListFragment;
import com.am.amlmobile.promotion.home.PromotionListFragmentMembersInjector;
import com.am.amlmobile.pushnotification.AMLInstanceIDService;
import com.am.amlmobile.pushnotification.AMLInstanceIDServiceMembersInjector;
import com.am.amlmobile.pushnotification.PushNotificationManager;
import com.am.amlmobile.pushnotification.PushNotificationManagerMembersInjector;
import com.am.amlmobile.pushnotification.PushNotificationReceiver;
import com.am.amlmobile.pushnotification.TransactionFetchingBroadcastReceiver;
import com.am.amlmobile.pushnotification.TransactionFetchingBroadcastReceiverMembersInjector;
import com.am.amlmobile.search.injection.SearchLandingViewModel;
import com.am.amlmobile.search.injection.SearchMembersInjector;
import com.am.amlmobile.searchbymiles.SBMCabinClassSelectionFragment;
import com.am.amlmobile.searchbymiles.SBMCabinClassSelectionFragmentMembersInjector;
import com.am.amlmobile.searchbymiles.SBMMilesSelectionFragment;
import com.am.amlmobile.searchbymiles.SBMMilesSelectionFragmentMembersInjector;
import com.am.amlmobile.searchbymiles.SearchByMilesActivity;
import com.am.amlmobile.searchbymiles.SearchByMilesActivityMembersInjector;
import com.am.amlmobile.settings.sociallogin.SocialLoginSettingActivity;
import com.am.amlmobile.settings.sociallogin.SocialLoginSettingActivityMembersInjector;
import com.am.amlmobile.settings.viewmodel.SettingsV2ViewModel;
import com.am.amlmobile.settings.viewmodel.SettingsV2ViewModelInjector;
import com.am.amlmobile.settings.webview.SettingsV2Fragment;
import com.am.amlmobile.settings.webview.SettingsV2FragmentInjector;
import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.share.SharingManagerMembersInjector;
import com.am.amlmobile.splash.SplashActivity;
import com.am.amlmobile.splash.SplashActivityMembersInjector;
import com.am.amlmobile.splash.SplashHotfixPatches;
import com.am.amlmobile.tools.ToolsFragment;
import com.am.amlmobile.tools.ToolsFragmentMembersInjector;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportSearchViewModel;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.AirportSearchViewModel_MembersInjector;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.CabinResultViewModel;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.CabinResultViewModel_MembersInjector;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesCabinClassSelectionFragment;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesCabinClassSelectionFragmentMembersInjector;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesClaimSummaryFragment;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesClaimSummaryFragmentMembersInjector;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesFareClassSelectionFragment;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesFareClassSelectionFragmentMembersInjector;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesODSelectionFragment;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesODSelectionFragmentMembersInjector;
import com.am.amlmobile.travellanding.fragments.GrabAndFlyFragment;
import com.am.amlmobile.travel.redeem.RedeemLandingViewModel;
import com.am.amlmobile.travel.redeem.RedeemLandingViewModel_MembersInjector;
import com.am.amlmobile.webview.WebViewActivity;
import com.am.amlmobile.webview.WebViewActivityMembersInjector;
import com.am.amlmobile.webview.WebViewTemplateHelper;
import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * This class builds the whole object graph in its constructor using Dagger's runtime types. Each
 * DoubleCheck-wrapped provider yields one instance per component, and each inject overload
 * forwards to a MembersInjector prepared up front. Adding an injectable type needs a field, its
 * creation in inject(builder) or initInjectors after every provider it takes, and an inject
 * overload.
 */
public final class DaggerAppComponent implements AppComponent {

    // Provider types for Service
    private Provider<Converter.Factory> provideGsonConverterProvider;
    /**
     * Although it is created by AfrCallAdapterProvider, this provider goes to the Retrofit factory
     * of every backend, not just AFR. It is typed as the general CallAdapter.Factory, while the
     * next field keeps the concrete RxJava2 type, and each Retrofit factory receives the two side
     * by side.
     */
    private Provider<CallAdapter.Factory> provideCallAdapterProvider;
    /**
     * In each of the six Retrofit factory calls this is the argument right after the call adapter
     * provider and right before the backend's OkHttp client.
     */
    private Provider<RxJava2CallAdapterFactory> provideRxJava2CallAdapterFactoryProvider;

    //Provider for AppModule
    private Provider<Context> provideContextProvider;

    // Providers for AEM
    private Provider<Boolean> provideAemAllowUnsafeClientProvider;
    /**
     * This flag and the two AEM flags around it are read only by the AEM OkHttp client factory. No
     * other backend's client or Retrofit receives them.
     */
    private Provider<Boolean> provideAemAddAkamaiInterceptorProvider;
    /**
     * Like the other AEM flags, this comes from the service module alone and takes no context.
     */
    private Provider<Boolean> provideAemEnableCacheProvider;
    /**
     * Built from the context and the three AEM flags. The AEM Retrofit factory is its only
     * consumer.
     */
    private Provider<OkHttpClient> provideAemOkHttpClientProvider;
    /**
     * Only the Retrofit provider reads this. Since that provider keeps its first Retrofit, the URL
     * in effect is the one read at first use.
     */
    private Provider<String> provideAemBaseUrlProvider;
    /**
     * Its only consumer is the AEM service provider. Being wrapped, it yields one AEM Retrofit per
     * component.
     */
    private Provider<Retrofit> provideAemRetrofitProvider;
    /**
     * Typed ContentApi. The AEM API client factory is the only place it is passed.
     */
    private Provider<ContentApi> provideAemServiceProvider;
    /**
     * Typed MainApiService and built from the AEM service alone. The AMS, DP, Blockchain and AFR
     * clients also receive the context, but this one does not. Injectors for landing, pillar,
     * promotion, travel and hotel screens take it, and so do the subcomponent's profile data
     * source, near-me and navigation injectors.
     */
    private Provider<MainApiService> provideAemApiClientProvider;

    // Providers for AMS
    private Provider<Boolean> provideAmsAllowUnsafeClientProvider;
    /**
     * This flag and the two AMS flags beside it go only to the AMS OkHttp client factory.
     */
    private Provider<Boolean> provideAmsAddAkamaiInterceptorProvider;
    /**
     * Read once, when the AMS OkHttp client is first built, because that client provider is
     * wrapped.
     */
    private Provider<Boolean> provideAmsEnableCacheProvider;
    private Provider<OkHttpClient> provideAmsOkHttpClientProvider;
    /**
     * Passed only to the AMS Retrofit factory.
     */
    private Provider<String> provideAmsBaseUrlProvider;
    /**
     * Built from the shared converter and adapter factories together with the AMS client and URL.
     * Its one consumer is the AMS service provider.
     */
    private Provider<Retrofit> provideAmsRetrofitProvider;
    /**
     * Typed LoyaltyApi. It is consumed only by the AMS API client factory.
     */
    private Provider<LoyaltyApi> provideAmsServiceProvider;
    /**
     * Typed LoyaltyService and built from the AMS service plus the context. It reaches the splash
     * hotfix patches, the four login view model injectors, the FAF, search-by-miles and
     * claim-missing-miles screens, and, in the subcomponent, the profile data source and several
     * Profile-based injectors.
     */
    private Provider<LoyaltyService> provideAmsApiClientProvider;

    // Providers for DP
    private Provider<Boolean> provideDpAllowUnsafeClientProvider;
    /**
     * This flag and the two DP flags beside it are read only by the DP OkHttp client factory.
     */
    private Provider<Boolean> provideDpAddAkamaiInterceptorProvider;
    private Provider<Boolean> provideDpEnableCacheProvider;
    /**
     * The DP client stays separate from the ApiMgmt client, so the DP login service and the
     * ApiMgmt auth service do not share connection settings.
     */
    private Provider<OkHttpClient> provideDpOkHttpClientProvider;
    /**
     * Passed only to the DP Retrofit factory, so it sets the base URL for the login service alone.
     */
    private Provider<String> provideDpBaseUrlProvider;
    /**
     * The login service provider below is its only consumer.
     */
    private Provider<Retrofit> provideDpRetrofitProvider;
    /**
     * Typed AuthApi. No injector takes it directly; callers reach it only through the DP API
     * client.
     */
    private Provider<AuthApi> provideLoginServiceProvider;
    /**
     * ApiMgmt has its own flags, client, base URL and Retrofit. It is grouped here because only
     * the DP API client combines it with the DP login service.
     */
    private Provider<Boolean> provideApiMgmtAllowUnsafeClientProvider;
    /**
     * This flag and its two ApiMgmt neighbours go only to the ApiMgmt OkHttp client factory.
     */
    private Provider<Boolean> provideApiMgmtAddAkamaiInterceptorProvider;
    private Provider<Boolean> provideApiMgmtEnableCacheProvider;
    /**
     * Built from the context and the three ApiMgmt flags, and passed only to the ApiMgmt Retrofit
     * factory.
     */
    private Provider<OkHttpClient> provideApiMgmtOkHttpClientProvider;
    /**
     * The base URL for auth service calls, kept apart from the DP URL that the login service uses.
     */
    private Provider<String> provideApiMgmtBaseUrlProvider;
    /**
     * Its only consumer is the ApiMgmt service provider.
     */
    private Provider<Retrofit> provideApiMgmtRetrofitProvider;
    /**
     * Typed AuthService. Like the DP login service, it is consumed only by the DP API client.
     */
    private Provider<AuthService> provideApiMgmtServiceProvider;
    /**
     * This is built from both the DP login service and the ApiMgmt auth service, plus the context.
     */
    private Provider<TokenService> provideDpApiClientProvider;

    // Providers for Blockchain
    private Provider<Boolean> provideBlockchainAllowUnsafeClientProvider;
    /**
     * This flag and the two Blockchain flags beside it are read only by the Blockchain OkHttp
     * client factory.
     */
    private Provider<Boolean> provideBlockchainAddAkamaiInterceptorProvider;
    private Provider<Boolean> provideBlockchainEnableCacheProvider;
    /**
     * Built from the context and the Blockchain flags, and used only by the Blockchain Retrofit.
     */
    private Provider<OkHttpClient> provideBlockchainOkHttpClientProvider;
    private Provider<String> provideBlockchainBaseUrlProvider;
    /**
     * Its only consumer is the Blockchain service provider.
     */
    private Provider<Retrofit> provideBlockchainRetrofitProvider;
    /**
     * Typed CampaignApi. It is consumed only by the Blockchain API client factory.
     */
    private Provider<CampaignApi> provideBlockchainServiceProvider;
    /**
     * Typed CampaignService and built with the context. It reaches the BaseLoader, push
     * notification and promotion home injectors in this component, and several injectors in the
     * subcomponent.
     */
    private Provider<CampaignService> provideBlockchainApiClientProvider;

    // Providers for AFR
    private Provider<Boolean> provideAfrAllowUnsafeClientProvider;
    /**
     * This flag and the two AFR flags beside it feed only the AFR OkHttp client factory.
     */
    private Provider<Boolean> provideAfrAddAkamaiInterceptorProvider;
    private Provider<Boolean> provideAfrEnableCacheProvider;
    /**
     * Built from the context and the AFR flags, and used only by the AFR Retrofit.
     */
    private Provider<OkHttpClient> provideAfrOkHttpClientProvider;
    private Provider<String> provideAfrBaseUrlProvider;
    /**
     * Its only consumer is the AFR service provider.
     */
    private Provider<Retrofit> provideAfrRetrofitProvider;
    /**
     * Typed AfrMilesApi. It is consumed only by the AFR API client factory.
     */
    private Provider<AfrMilesApi> provideAfrServiceProvider;
    /**
     * Typed AfrApiService. Three injectors receive it: redeem landing, common landing and, in the
     * subcomponent, Me landing.
     */
    private Provider<AfrApiService> provideAfrApiClientProvider;

    /**
     * These are app-wide helpers built from AppModule with the shared context. All are
     * DoubleCheck-wrapped, so there is one instance each per component.
     */
    private Provider<SplashHotfixPatches> provideSplashHotfixPatchesProvider;
    /**
     * Built from the context alone. The promotion details, hotel partner details, travel partner
     * details, dining partner detail, WebView sharing and partner details fragment injectors take
     * it.
     */
    private Provider<SharingManager> provideSharingManagerProvider;
    /**
     * Built from the context alone. It is handed to injectors such as those for flight details, KR
     * consent, settings, and the several partner detail and position fragments.
     */
    private Provider<WebViewTemplateHelper> provideWebViewTemplateHelperProvider;
    /**
     * Built from the context. It is passed to the splash hotfix patches factory, to many injectors
     * in both components, and to the subcomponent's profile data source factory.
     */
    private Provider<LoginManager> provideLoginManagerProvider;

    /**
     * Built from the AppModule and the context. It is passed to the offer list, search, region
     * settings, redeem landing, activity view model, common landing and Me landing injectors.
     */
    private Provider<AdobeTargetManager> provideAdobeTargetManagerProvider;
    /**
     * Built from the AppModule alone, with no context. The BaseApiService, offer list, search,
     * redeem landing, common landing and Me landing injectors all receive this one provider, so
     * they share one Gson.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * The two steps must stay in this order. inject(builder) assigns every provider field, and
     * initInjectors(builder) passes several of them on: the AEM, AMS and Blockchain clients,
     * LoginManager, the Adobe Target manager, Gson, the sharing manager and the WebView template
     * helper. If the order were swapped, those members injectors would be created with null
     * provider references, because Java fields start as null.
     */
    private DaggerAppComponent(Builder builder) {
        // When this returns, every provider field and most injector fields are set. The injectors
        // created in initInjectors are still null until the next line runs.
        inject(builder);
        initInjectors(builder);
    }

    /**
     * The entry point for building the component; set appModule before calling build().
     */
    public static Builder builder() {
        // Each call gives a separate Builder with no modules set, so two builders share no module
        // fields.
        return new Builder();
    }

    /**
     * The injector here is a no-op: nothing is injected into the application object, and the call
     * leaves it unchanged.
     */
    @Override
    public void inject(AMLApplication amlApplication) {
        MembersInjectors.<AMLApplication>noOp().injectMembers(amlApplication);
    }

    /**
     * The overload is chosen by static type at compile time. An object passed through a variable
     * of a parent type only gets the parent's injector, if the parent has an overload. Every
     * injector field is assigned during construction, so these methods work as soon as build()
     * returns.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
        // The splash injector holds the AEM client, LoginManager and splash hotfix patches
        // providers. All three are assigned near the top of inject(builder).
        splashActivityMembersInjector.injectMembers(splashActivity);
    }

    @Override
    public void inject(HotelActivity hotelActivity) {
        // Its injector holds only the AEM client provider.
        hotelActivityMembersInjector.injectMembers(hotelActivity);
    }


    @Override
    public void inject(BranchDetailActivity branchDetailActivity) {
        // Holds only the AEM client provider, like the hotel activity injector.
        branchDetailActivityMembersInjector.injectMembers(branchDetailActivity);
    }

    @Override
    public void inject(FAFAirportSelectionActivity fAFAirportSelectionActivity) {
        // The airport selection injector holds only the AMS client provider.
        fAFAirportSelectionActivityMembersInjector.injectMembers(fAFAirportSelectionActivity);
    }

    @Override
    public void inject(FAFAirlineSelectionActivity fAFAirlineSelectionActivity) {
        // Holds the same single AMS client provider as the airport selection screen.
        fAFAirlineSelectionActivityMembersInjector.injectMembers(fAFAirlineSelectionActivity);
    }

    @Override
    public void inject(PasswordVerificationActivity passwordVerificationActivity) {
        // Its injector is the only one given the DP API client, which it receives together with
        // LoginManager.
        passwordVerificationActivityMembersInjector.injectMembers(passwordVerificationActivity);
    }

    @Override
    public void inject(AlertMessageDetailsActivity alertMessagerActivity) {
        // Holds the AEM client and LoginManager providers.
        alertMessageDetailsActivityMembersInjector.injectMembers(alertMessagerActivity);
    }

    @Override
    public void inject(SocialLoginSettingActivity socialLoginSettingActivity) {
        // Holds the AMS client and LoginManager providers.
        socialLoginSettingActivityMembersInjector.injectMembers(socialLoginSettingActivity);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
        // Holds only the LoginManager provider.
        webViewActivityMembersInjector.injectMembers(webViewActivity);
    }

    @Override
    public void inject(NavigationActivity tabBarActivity) {
        // This component-level injector holds only LoginManager. The subcomponent's
        // injectNavigation uses a different injector for the same type, built with six providers
        // including Profile. Which fields get set therefore depends on the entry point the caller
        // uses.
        tabBarActivityMembersInjector.injectMembers(tabBarActivity);
    }

    @Override
    public void inject(PromotionDetailsFragment promotionDetailsFragment) {
        // Holds the AEM client, sharing manager and WebView template helper providers. The two
        // helpers are assigned just before this injector in inject(builder).
        promotionDetailsFragmentMembersInjector.injectMembers(promotionDetailsFragment);
    }

    @Override
    public void inject(DiningFilterFragment diningFilterFragment) {
        // Holds only the AEM client provider.
        diningFilterFragmentMembersInjector.injectMembers(diningFilterFragment);
    }

    @Override
    public void inject(HotelHomeFragment hotelHomeFragment) {
        // Holds only the AEM client provider.
        hotelHomeFragmentMembersInjector.injectMembers(hotelHomeFragment);
    }

    @Override
    public void inject(HotelPartnerDetailsFragment hotelPartnerDetailsFragment) {
        // Takes the same three providers as promotion details: AEM client, sharing manager and
        // WebView template helper.
        hotelPartnerDetailsFragmentMembersInjector.injectMembers(hotelPartnerDetailsFragment);
    }

    @Override
    public void inject(LoginWelcomeFragment loginWelcomeFragment) {
        // Holds LoginManager and the AMS client, in that order.
        loginWelcomeFragmentMembersInjector.injectMembers(loginWelcomeFragment);
    }

    @Override
    public void inject(ForgotLoginDetailFragment forgotLoginDetailFragment) {
        // Holds only the AMS client provider.
        forgotLoginDetailFragmentMembersInjector.injectMembers(forgotLoginDetailFragment);
    }

    @Override
    public void inject(MassResetPinGetResetLinkFragment massResetPinGetResetLinkFragment) {
        // Holds only the AMS client provider.
        massResetPinGetResetLinkFragmentMembersInjector.injectMembers(massResetPinGetResetLinkFragment);
    }

    @Override
    public void inject(FAFFormFragment fAFFormFragment) {
        // Holds only the AMS client provider. The FAF result fragment, by contrast, is injected
        // through the subcomponent so that it can get Profile.
        fAFFormFragmentMembersInjector.injectMembers(fAFFormFragment);
    }

    @Override
    public void inject(SBMCabinClassSelectionFragment sBMCabinClassSelectionFragment) {
        // Holds only the AMS client provider. SBMMilesSelectionFragment, from the same package, is
        // injected through the subcomponent instead.
        sBMCabinClassSelectionFragmentMembersInjector.injectMembers(sBMCabinClassSelectionFragment);
    }

    @Override
    public void inject(ClaimMissingMilesODSelectionFragment claimMissingMilesODSelectionFragment) {
        // This overload and the cabin class and fare class overloads below each hold only the AMS
        // client provider.
        claimMissingMilesODSelectionFragmentMembersInjector.injectMembers(claimMissingMilesODSelectionFragment);
    }

    @Override
    public void inject(ClaimMissingMilesCabinClassSelectionFragment claimMissingMilesCabinClassSelectionFragment) {
        claimMissingMilesCabinClassSelectionFragmentMembersInjector.injectMembers(claimMissingMilesCabinClassSelectionFragment);
    }

    @Override
    public void inject(ClaimMissingMilesFareClassSelectionFragment claimMissingMilesFareClassSelectionFragment) {
        claimMissingMilesFareClassSelectionFragmentMembersInjector.injectMembers(claimMissingMilesFareClassSelectionFragment);
    }

    @Override
    public void inject(ClaimMissingMilesClaimSummaryFragment claimMissingMilesClaimSummaryFragment) {
        // The claim summary injector takes LoginManager as well as the AMS client.
        claimMissingMilesClaimSummaryFragmentMembersInjector.injectMembers(claimMissingMilesClaimSummaryFragment);
    }

    @Override
    public void inject(KRConsentHomeFragment kRConsentHomeFragment) {
        // Holds the LoginManager and WebView template helper providers.
        kRConsentHomeFragmentMembersInjector.injectMembers(kRConsentHomeFragment);
    }

    @Override
    public void inject(FlightDetailsFragment flightDetailsFragment) {
        // Holds only the WebView template helper provider.
        flightDetailsFragmentMembersInjector.injectMembers(flightDetailsFragment);
    }

    @Override
    public void inject(AlertMessageListFragment alertMessageListFragment) {
        // Holds only the AEM client provider.
        alertMessageListFragmentMembersInjector.injectMembers(alertMessageListFragment);
    }

    @Override
    public void inject(NearMeService nearMeService) {
        // The NearMeService injector holds only the AEM client. The subcomponent's NearMeActivity
        // injector also takes the Blockchain client.
        locationServiceMembersInjector.injectMembers(nearMeService);
    }

    @Override
    public void inject(AMLInstanceIDService amlInstanceIDService) {
        // Holds only the LoginManager provider.
        aMLInstanceIDServiceMembersInjector.injectMembers(amlInstanceIDService);
    }

    @Override
    public void inject(TransactionFetchingBroadcastReceiver transactionFetchingBroadcastReceiver) {
        // Holds the AMS client and LoginManager providers.
        transactionFetchingBroadcastReceiverMembersInjector.injectMembers(transactionFetchingBroadcastReceiver);
    }

    @Override
    public void inject(MaintenanceChecker maintenanceChecker) {
        // Holds only the AEM client provider.
        maintenanceCheckerMembersInjector.injectMembers(maintenanceChecker);
    }

    @Override
    public void inject(BaseLoader contentRetriever) {
        // Holds the AEM client and Blockchain client providers.
        contentRetrieverMembersInjector.injectMembers(contentRetriever);
    }

    @Override
    public void inject(SharingManager sharingManager) {
        // This injector is built with the AEM client provider and is separate from the sharing
        // manager provider. It acts only on the SharingManager object passed to this call.
        sharingManagerMembersInjector.injectMembers(sharingManager);
    }

    /** The promotion page's item fragment has no injected members. */
    @Override
    public void inject(PromotionHomeItemFragment promotionHomeItemFragment) {
        MembersInjectors.<PromotionHomeItemFragment>noOp().injectMembers(promotionHomeItemFragment);
    }

    /** The receiver has no injected members. */
    @Override
    public void inject(PushNotificationReceiver pushNotificationReceiver) {
        MembersInjectors.<PushNotificationReceiver>noOp().injectMembers(pushNotificationReceiver);
    }

    @Override
    public void inject(PushNotificationManager pushNotificationManager) {
        // Holds the Blockchain client and LoginManager providers.
        pushNotificationManagerMembersInjector.injectMembers(pushNotificationManager);
    }

    @Override
    public void inject(SessionExpireBottomSheetDialogFragment sessionExpireBottomSheetDialogFragment) {
        // Holds the LoginManager and AMS client providers.
        sessionExpireBottomSheetDialogFragmentMembersInjector.injectMembers(sessionExpireBottomSheetDialogFragment);
    }

    @Override
    public void inject(WebViewSharingFragment webViewSharingFragment) {
        // Go by the parameter type: a WebViewSharingFragment goes to the injector built from the
        // WebView template helper and sharing manager providers.
        commonPillarEarnOfferDetailsFragmentMembersInjector.injectMembers(webViewSharingFragment);
    }

    @Override
    public void inject(PositionFragment positionFragment) {
        // A PositionFragment gets the injector that holds only the WebView template helper
        // provider.
        commonPillarProductDetailsFragmentMembersInjector.injectMembers(positionFragment);
    }

    @Override
    public void inject(SettingsV2Fragment settingsV2Fragment) {
        // Holds only the WebView template helper provider.
        settingsV2FragmentMembersInjector.injectMembers(settingsV2Fragment);
    }

    @Override
    public void inject(SettingsV2ViewModel settingsV2ViewModel) {
        // Holds only the LoginManager provider.
        settingsV2ViewModelMembersInjector.injectMembers(settingsV2ViewModel);
    }

    @Override
    public void inject(PartnerListViewModel partnerListViewModel) {
        // Holds only the AEM client provider.
        partnerListViewModelMembersInjector.injectMembers(partnerListViewModel);
    }

    @Override
    public void inject(PartnerDetailsViewModel partnerDetailsViewModel) {
        // Holds only the AEM client provider.
        commonPillarPartnerDetailsViewModelMembersInjector.injectMembers(partnerDetailsViewModel);
    }

    @Override
    public void inject(ActivityViewModel activityViewModel) {
        // Holds the AEM client, AMS client, LoginManager and Adobe Target manager providers.
        tabBarActivityViewModelMembersInjector.injectMembers(activityViewModel);
    }

    @Override
    public void inject(CommonLandingViewModel offersViewModel) {
        // Holds the AFR client, AEM client, Adobe Target manager and Gson providers.
        commonLandingViewModelMembersInjector.injectMembers(offersViewModel);
    }

    @Override
    public void inject(OfferListViewModel offersViewModel) {
        // Holds the AEM client, Adobe Target manager and Gson providers. They are passed in
        // initInjectors.
        landingOffersViewModelMembersInjector.injectMembers(offersViewModel);
    }

    @Override
    public void inject(BottomButtonViewModel bottomButtonViewModel) {
        // A BottomButtonViewModel gets an injector holding only the AEM client provider.
        commonPillarEarnOfferDetailsViewModelMembersInjector.injectMembers(bottomButtonViewModel);
    }

    @Override
    public void inject(SearchLandingViewModel searchLandingViewModel) {
        // Holds the AEM client, Gson and Adobe Target manager providers.
        searchLandingViewModelMembersInjector.injectMembers(searchLandingViewModel);
    }

    @Override
    public void inject(RegionAndLanguageSettingsViewModel regionAndLanguageSettingsViewModel) {
        // Holds only the Adobe Target manager provider.
        regionAndLanguageSettingsViewModelMembersInjector.injectMembers(regionAndLanguageSettingsViewModel);
    }

    /**
     * Injecting a BaseApiService supplies only the Gson instance.
     */
    @Override
    public void inject(BaseApiService apiClient) {
        apiClientMembersInjector.injectMembers(apiClient);
    }

    @Override
    public void inject(AdobeTargetManager adobeTargetManager) {
        // Its injector holds LoginManager. Like the SharingManager overload, it acts only on the
        // object passed in and is independent of the Adobe Target manager provider.
        adobeTargetManagerMembersInjector.injectMembers(adobeTargetManager);
    }

    @Override
    public void inject(DiningPartnerDetailFragment diningPartnerDetailFragment) {
        // Holds the WebView template helper and sharing manager providers.
        diningPartnerDetailFragmentMembersInjector.injectMembers(diningPartnerDetailFragment);
    }

    @Override
    public void inject(DiningPartnerDetailViewModel diningPartnerDetailViewModel) {
        // Holds only the AEM client provider.
        diningPartnerDetailViewModelMembersInjector.injectMembers(diningPartnerDetailViewModel);
    }

    /**
     * This fragment gets a no-op injector, so the call leaves all of its fields unchanged. The
     * same holds for the branch detail, grab-and-fly, login popup, social login linking and login
     * popup dialog overloads below.
     */
    @Override
    public void inject(DiningPartnerBranchListFragment diningPartnerBranchListFragment) {
        MembersInjectors.<DiningPartnerBranchListFragment>
                noOp().injectMembers(diningPartnerBranchListFragment);
    }

    @Override
    public void inject(DiningPartnerBranchDetailFragment diningPartnerBranchDetailFragment) {
        MembersInjectors.<DiningPartnerBranchDetailFragment>
                noOp().injectMembers(diningPartnerBranchDetailFragment);
    }

    @Override
    public void inject(GrabAndFlyFragment travelLandingFragment) {
        MembersInjectors.<GrabAndFlyFragment>noOp().injectMembers(travelLandingFragment);
    }

    @Override
    public void inject(LoginPopupFragment loginPopupFragment) {
        MembersInjectors.<LoginPopupFragment>noOp().injectMembers(loginPopupFragment);
    }

    @Override
    public void inject(LoginViewModel loginViewModel) {
        // Holds the AMS client and LoginManager providers. The social account linking, social
        // login and login base overloads below use injectors built from the same two.
        nativeLoginViewModelMembersInjector.injectMembers(loginViewModel);
    }

    @Override
    public void inject(SocialLoginLinkingFragment socialLoginLinkingFragment) {
        MembersInjectors.<SocialLoginLinkingFragment>noOp().injectMembers(socialLoginLinkingFragment);
    }

    @Override
    public void inject(SocialAccountLinkingViewModel socialAccountLinkingViewModel) {
        socialLoginLinkingViewModelMembersInjector.injectMembers(socialAccountLinkingViewModel);
    }

    @Override
    public void inject(LoginPopupDialogFragment loginPopupDialogFragment) {
        MembersInjectors.<LoginPopupDialogFragment>noOp().injectMembers(loginPopupDialogFragment);
    }

    @Override
    public void inject(SocialLoginViewModel socialLoginViewModel) {
        refreshTokenViewModelMembersInjector.injectMembers(socialLoginViewModel);
    }

    @Override
    public void inject(LoginBaseViewModel loginBaseViewModel) {
        loginV2ViewModelMembersInjector.injectMembers(loginBaseViewModel);
    }

    @Override
    public void inject(EarnCategoriesFragment earnCategoriesFragment) {
        // Holds the AEM client and LoginManager providers.
        earnCategoriesFragmentMembersInjector.injectMembers(earnCategoriesFragment);
    }

    @Override
    public void inject(MagazineViewFragment magazineViewFragment) {
        // Holds only the LoginManager provider.
        magazineViewFragmentMembersInjector.injectMembers(magazineViewFragment);
    }

    @Override
    public void inject(PromotionListFragment promotionListFragment) {
        // Holds only the AEM client provider.
        promotionListFragmentMembersInjector.injectMembers(promotionListFragment);
    }

    @Override
    public void inject(PromotionHomeFragment promotionHomeFragment) {
        // Holds the AEM client, Blockchain client and LoginManager providers.
        promotionHomeFragmentMembersInjector.injectMembers(promotionHomeFragment);
    }

    @Override
    public void inject(TravelHomeActivity travelHomeActivity) {
        // Holds only the AEM client provider.
        travelActivityMembersInjector.injectMembers(travelHomeActivity);
    }

    @Override
    public void inject(TravelProductDetailsFragment travelProductDetailsFragment) {
        // Holds only the AEM client provider.
        travelProductDetailsFragmentMembersInjector.injectMembers(travelProductDetailsFragment);
    }

    @Override
    public void inject(TravelPartnerDetailsFragment travelPartnerDetailsFragment) {
        // Holds the AEM client, sharing manager and WebView template helper providers.
        travelPartnerDetailsFragmentMembersInjector.injectMembers(travelPartnerDetailsFragment);
    }

    @Override
    public void inject(AirPartnerDetailViewModel airPartnerDetailViewModel) {
        // Go by the parameter type: an AirPartnerDetailViewModel goes to an injector built with
        // only the AEM client provider.
        airPartnerDetailViewModelMembersInjector.injectMembers(airPartnerDetailViewModel);
    }

    @Override
    public void inject(AirPartnerListViewModel airPartnerListViewModel) {
        // An AirPartnerListViewModel likewise gets only the AEM client provider.
        airPartnerListViewModelMembersInjector.injectMembers(airPartnerListViewModel);
    }

    @Override
    public void inject(AirPartnerDetailFragment airPartnerDetailFragment) {
        // Holds only the WebView template helper provider.
        airPartnerDetailFragmentMembersInjector.injectMembers(airPartnerDetailFragment);
    }

    @Override
    public void inject(PartnerDetailsFragment partnerDetailsFragment) {
        // Holds only the sharing manager provider.
        commonPillarPartnerDetailsFragmentMembersInjector.injectMembers(partnerDetailsFragment);
    }

    /**
     * Each call builds a new MeSubcomponent with its own DoubleCheck providers, so two calls give
     * two separate Profile, repository and view model instances. A caller that needs the same
     * Profile across screens must keep and reuse the returned UiInjector. Everything reached
     * through the outer component's providers is still shared between subcomponents.
     */
    @Override
    public UiInjector createSubcomponent(ProfileModule profileModule) {
        // The subcomponent builds its providers and injectors in its constructor. Each call
        // therefore does the whole subcomponent wiring again before returning.
        return new MeSubcomponent(profileModule);
    }

    // Members injectors for AML application
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    /**
     * Each field below is assigned once during construction, in inject(builder) or in
     * initInjectors, and is not reassigned afterwards.
     */
    private MembersInjector<HotelActivity> hotelActivityMembersInjector;
    private MembersInjector<BranchDetailActivity> branchDetailActivityMembersInjector;
    private MembersInjector<FAFAirportSelectionActivity> fAFAirportSelectionActivityMembersInjector;
    private MembersInjector<FAFAirlineSelectionActivity> fAFAirlineSelectionActivityMembersInjector;
    private MembersInjector<PasswordVerificationActivity> passwordVerificationActivityMembersInjector;
    private MembersInjector<AlertMessageDetailsActivity> alertMessageDetailsActivityMembersInjector;
    private MembersInjector<SocialLoginSettingActivity> socialLoginSettingActivityMembersInjector;
    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;
    private MembersInjector<NavigationActivity> tabBarActivityMembersInjector;
    private MembersInjector<PromotionDetailsFragment> promotionDetailsFragmentMembersInjector;
    private MembersInjector<DiningFilterFragment> diningFilterFragmentMembersInjector;
    private MembersInjector<HotelHomeFragment> hotelHomeFragmentMembersInjector;
    private MembersInjector<HotelPartnerDetailsFragment> hotelPartnerDetailsFragmentMembersInjector;
    private MembersInjector<LoginWelcomeFragment> loginWelcomeFragmentMembersInjector;
    private MembersInjector<ForgotLoginDetailFragment> forgotLoginDetailFragmentMembersInjector;
    private MembersInjector<MassResetPinGetResetLinkFragment> massResetPinGetResetLinkFragmentMembersInjector;
    private MembersInjector<FAFFormFragment> fAFFormFragmentMembersInjector;
    private MembersInjector<SBMCabinClassSelectionFragment> sBMCabinClassSelectionFragmentMembersInjector;
    private MembersInjector<ClaimMissingMilesODSelectionFragment> claimMissingMilesODSelectionFragmentMembersInjector;
    private MembersInjector<ClaimMissingMilesCabinClassSelectionFragment> claimMissingMilesCabinClassSelectionFragmentMembersInjector;
    private MembersInjector<ClaimMissingMilesFareClassSelectionFragment> claimMissingMilesFareClassSelectionFragmentMembersInjector;
    private MembersInjector<ClaimMissingMilesClaimSummaryFragment> claimMissingMilesClaimSummaryFragmentMembersInjector;
    private MembersInjector<KRConsentHomeFragment> kRConsentHomeFragmentMembersInjector;
    private MembersInjector<FlightDetailsFragment> flightDetailsFragmentMembersInjector;
    private MembersInjector<AlertMessageListFragment> alertMessageListFragmentMembersInjector;
    private MembersInjector<NearMeService> locationServiceMembersInjector;
    private MembersInjector<AMLInstanceIDService> aMLInstanceIDServiceMembersInjector;
    private MembersInjector<TransactionFetchingBroadcastReceiver> transactionFetchingBroadcastReceiverMembersInjector;
    private MembersInjector<MaintenanceChecker> maintenanceCheckerMembersInjector;
    private MembersInjector<BaseLoader> contentRetrieverMembersInjector;
    private MembersInjector<SharingManager> sharingManagerMembersInjector;
    private MembersInjector<PushNotificationManager> pushNotificationManagerMembersInjector;
    private MembersInjector<SessionExpireBottomSheetDialogFragment> sessionExpireBottomSheetDialogFragmentMembersInjector;
    private MembersInjector<WebViewSharingFragment> commonPillarEarnOfferDetailsFragmentMembersInjector;
    private MembersInjector<PositionFragment> commonPillarProductDetailsFragmentMembersInjector;
    private MembersInjector<SettingsV2Fragment> settingsV2FragmentMembersInjector;
    private MembersInjector<SettingsV2ViewModel> settingsV2ViewModelMembersInjector;
    private MembersInjector<PartnerListViewModel> partnerListViewModelMembersInjector;
    private MembersInjector<PartnerDetailsViewModel> commonPillarPartnerDetailsViewModelMembersInjector;
    private MembersInjector<ActivityViewModel> tabBarActivityViewModelMembersInjector;
    private MembersInjector<CommonLandingViewModel> commonLandingViewModelMembersInjector;
    private MembersInjector<OfferListViewModel> landingOffersViewModelMembersInjector;
    private MembersInjector<BottomButtonViewModel> commonPillarEarnOfferDetailsViewModelMembersInjector;
    private MembersInjector<SearchLandingViewModel> searchLandingViewModelMembersInjector;
    private MembersInjector<RegionAndLanguageSettingsViewModel> regionAndLanguageSettingsViewModelMembersInjector;
    private MembersInjector<BaseApiService> apiClientMembersInjector;
    private MembersInjector<AdobeTargetManager> adobeTargetManagerMembersInjector;
    private MembersInjector<DiningPartnerDetailFragment> diningPartnerDetailFragmentMembersInjector;
    private MembersInjector<DiningPartnerDetailViewModel> diningPartnerDetailViewModelMembersInjector;
    private MembersInjector<LoginViewModel> nativeLoginViewModelMembersInjector;
    private MembersInjector<SocialAccountLinkingViewModel> socialLoginLinkingViewModelMembersInjector;
    private MembersInjector<SocialLoginViewModel> refreshTokenViewModelMembersInjector;
    private MembersInjector<LoginBaseViewModel> loginV2ViewModelMembersInjector;
    private MembersInjector<EarnCategoriesFragment> earnCategoriesFragmentMembersInjector;
    private MembersInjector<MagazineViewFragment> magazineViewFragmentMembersInjector;
    private MembersInjector<PromotionListFragment> promotionListFragmentMembersInjector;
    private MembersInjector<PromotionHomeFragment> promotionHomeFragmentMembersInjector;
    private MembersInjector<TravelHomeActivity> travelActivityMembersInjector;
    private MembersInjector<TravelProductDetailsFragment> travelProductDetailsFragmentMembersInjector;
    private MembersInjector<TravelPartnerDetailsFragment> travelPartnerDetailsFragmentMembersInjector;
    private MembersInjector<AirPartnerDetailViewModel> airPartnerDetailViewModelMembersInjector;
    private MembersInjector<AirPartnerListViewModel> airPartnerListViewModelMembersInjector;
    private MembersInjector<AirPartnerDetailFragment> airPartnerDetailFragmentMembersInjector;
    private MembersInjector<PartnerDetailsFragment> commonPillarPartnerDetailsFragmentMembersInjector;
    private MembersInjector<RedeemLandingViewModel> travelLandingViewModelMembersInjector;


    /**
     * This is the second half of the wiring. It only reads provider fields assigned by
     * inject(builder), so it must run after that method. The builder argument is not read here.
     */
    private void initInjectors(Builder builder) {
        // The arguments are the AEM client, the Adobe Target manager and Gson, in that order. The
        // search injector below receives the same three providers, but with Gson before the Adobe
        // Target manager.
        landingOffersViewModelMembersInjector =
                AemApiClientMembersInjector.create(provideAemApiClientProvider,
                        provideAdobeTargetManagerProvider, provideGsonProvider);
        // The BottomButtonViewModel injector needs only the AEM client.
        commonPillarEarnOfferDetailsViewModelMembersInjector =
                DetailViewModelInjector.create(provideAemApiClientProvider);
        searchLandingViewModelMembersInjector =
                SearchMembersInjector.create(provideAemApiClientProvider,
                        provideGsonProvider, provideAdobeTargetManagerProvider);
        regionAndLanguageSettingsViewModelMembersInjector =
                AdobeTargetManagerInjector.create(provideAdobeTargetManagerProvider);
        // The BaseApiService injector gets Gson and nothing else.
        apiClientMembersInjector =
                ApiServiceMembersInjector.create(provideGsonProvider);
        // The AdobeTargetManager injector takes LoginManager, which inject(builder) assigns right
        // after the AEM stack.
        adobeTargetManagerMembersInjector =
                LoginManagerInjector.create(provideLoginManagerProvider);
        // DiningPartnerDetailFragment takes the WebView helper first and the sharing manager
        // second, the same order as the WebViewSharingFragment injector.
        diningPartnerDetailFragmentMembersInjector =
                WebViewSharingInjector.create(provideWebViewTemplateHelperProvider, provideSharingManagerProvider);
        diningPartnerDetailViewModelMembersInjector =
                BranchDetailsInjector.create(provideAemApiClientProvider);
        // The four login view model injectors, from here to the login base one, are each built
        // from the AMS client and LoginManager, in that order.
        nativeLoginViewModelMembersInjector =
                LoginViewModelMembersInjector.create(provideAmsApiClientProvider, provideLoginManagerProvider);
        socialLoginLinkingViewModelMembersInjector =
                SocialAccountLinkingViewModelMembersInjector.create(provideAmsApiClientProvider, provideLoginManagerProvider);
        refreshTokenViewModelMembersInjector =
                SocialLoginViewModelMembersInjector.create(provideAmsApiClientProvider, provideLoginManagerProvider);
        loginV2ViewModelMembersInjector =
                LoginBaseViewModelMembersInjector.create(provideAmsApiClientProvider, provideLoginManagerProvider);
        // Earn categories takes the AEM client and LoginManager.
        earnCategoriesFragmentMembersInjector =
                EarnCategoriesFragmentMembersInjector.create(provideAemApiClientProvider, provideLoginManagerProvider);
        magazineViewFragmentMembersInjector =
                MagazineViewFragmentMembersInjector.create(provideLoginManagerProvider);
        promotionListFragmentMembersInjector =
                PromotionListFragmentMembersInjector.create(provideAemApiClientProvider);
        // This is the only injector created in this method that takes the Blockchain client.
        promotionHomeFragmentMembersInjector =
                PromotionHomeFragmentMembersInjector.create(provideAemApiClientProvider, provideBlockchainApiClientProvider, provideLoginManagerProvider);
        travelActivityMembersInjector =
                TravelHomeActivity_MembersInjector.create(provideAemApiClientProvider);
        travelProductDetailsFragmentMembersInjector =
                TravelProductDetailsFragment_MembersInjector.create(provideAemApiClientProvider);
        // Travel partner details receives the sharing manager before the WebView helper, the
        // reverse of the dining partner injector above.
        travelPartnerDetailsFragmentMembersInjector =
                TravelPartnerDetailsFragment_MembersInjector.create(provideAemApiClientProvider, provideSharingManagerProvider, provideWebViewTemplateHelperProvider);
        airPartnerDetailViewModelMembersInjector =
                AirEarnFragmentMembersInjector.create(provideAemApiClientProvider);
        airPartnerListViewModelMembersInjector =
                AirRedeemFragmentMembersInjector.create(provideAemApiClientProvider);
        airPartnerDetailFragmentMembersInjector =
                WebViewTemplateHelperInjector.create(provideWebViewTemplateHelperProvider);
        // The PartnerDetailsFragment injector gets only the sharing manager.
        commonPillarPartnerDetailsFragmentMembersInjector =
                SharingMembersInjector.create(provideSharingManagerProvider);


    }


    /**
     * Each provider field is read at the moment it is passed to a create(...) call. A field
     * therefore has to be assigned on an earlier line than every line that passes it, and
     * assigning it afterwards does not reach a factory that has already received null. Each
     * backend follows the same chain: the unsafe, Akamai and cache flags, then the OkHttp client
     * built from the context and those flags, then the base URL, then Retrofit built from the
     * shared factories, the client and the URL, then the service interface, and last the API
     * client.
     */
    private void inject(Builder builder) {
        // The Gson converter and both call adapter factories are each wrapped once and passed to
        // all six Retrofit providers (AEM, AMS, DP, ApiMgmt, Blockchain and AFR). Every Retrofit
        // therefore shares one instance of each factory.
        provideGsonConverterProvider = DoubleCheck.provider(GsonConverterProviderFactory.create(builder.serviceModule));
        // The converter and both adapter factories take only the service module, so they can be
        // created before the context provider exists.
        provideCallAdapterProvider = DoubleCheck.provider(AfrCallAdapterProvider.create(builder.serviceModule));
        provideRxJava2CallAdapterFactoryProvider = DoubleCheck.provider(RxJava2CallAdapterFactoryFactory.create(builder.serviceModule));
        // The context is wrapped so that every client, manager and Profile factory gets the same
        // Context object from the module.
        provideContextProvider = DoubleCheck.provider(ContextProvider.create(builder.appModule));
        // The flag and base URL providers are not wrapped in DoubleCheck, so each get() goes back
        // to the module. The OkHttp client and Retrofit providers that consume them are wrapped,
        // though. Once a client or Retrofit has been built, values read afterwards have no effect
        // on it.
        provideAemAllowUnsafeClientProvider = AemAllowUnsafeClientFactory.create(builder.serviceModule);
        // These flags are assigned before the AEM OkHttp client factory below, which receives all
        // three AEM flag providers.
        provideAemAddAkamaiInterceptorProvider = AemAddAkamaiInterceptorFactory.create(builder.serviceModule);
        provideAemEnableCacheProvider = AemEnableCacheFactory.create(builder.serviceModule);
        // DoubleCheck calls the wrapped factory on the first get() only and returns that same
        // client for the life of this component, from any thread. Each backend gets its own
        // client, so interceptor, cache and unsafe settings are never shared between backends.
        provideAemOkHttpClientProvider = DoubleCheck.provider(AemOkHttpClientFactory.create(builder.serviceModule, provideContextProvider, provideAemAllowUnsafeClientProvider, provideAemAddAkamaiInterceptorProvider, provideAemEnableCacheProvider));
        // The URL factory takes only the service module, not the context.
        provideAemBaseUrlProvider = AemBaseUrlFactory.create(builder.serviceModule);
        // The arguments, in order, are the module, the converter, the two call adapter factories,
        // the AEM client and the AEM URL. The same six-argument pattern repeats for each backend
        // below.
        provideAemRetrofitProvider = DoubleCheck.provider(AemRetrofitFactory.create(builder.serviceModule, provideGsonConverterProvider, provideCallAdapterProvider, provideRxJava2CallAdapterFactoryProvider, provideAemOkHttpClientProvider, provideAemBaseUrlProvider));
        // Yields one ContentApi per component, made from the AEM Retrofit on first use.
        provideAemServiceProvider = DoubleCheck.provider(AemServiceFactory.create(builder.serviceModule, provideAemRetrofitProvider));
        // Unlike the other backends' API client factories, this one gets no context provider.
        provideAemApiClientProvider = DoubleCheck.provider(AemApiClientFactory.create(builder.serviceModule, provideAemServiceProvider));
        // LoginManager is assigned ahead of the AMS stack because the splash hotfix patches and
        // the splash injector just below take it.
        provideLoginManagerProvider = DoubleCheck.provider(LoginManagerProvider.create(builder.appModule, provideContextProvider));
        provideAmsAllowUnsafeClientProvider = AmsAllowUnsafeClientProvider.create(builder.serviceModule);
        provideAmsAddAkamaiInterceptorProvider = AmsAddAkamaiInterceptorProvider.create(builder.serviceModule);
        provideAmsEnableCacheProvider = AmsEnableCacheFactory.create(builder.serviceModule);
        // The AMS OkHttp client takes the context and the three AMS flags assigned on the lines
        // just above.
        provideAmsOkHttpClientProvider = DoubleCheck.provider(AmsOkHttpClientFactory.create(builder.serviceModule, provideContextProvider, provideAmsAllowUnsafeClientProvider, provideAmsAddAkamaiInterceptorProvider, provideAmsEnableCacheProvider));
        provideAmsBaseUrlProvider = AmsBaseUrlProvider.create(builder.serviceModule);
        // Same argument pattern as the AEM Retrofit, with the AMS client and AMS base URL in the
        // last two places.
        provideAmsRetrofitProvider = DoubleCheck.provider(AmsRetrofitFactory.create(builder.serviceModule, provideGsonConverterProvider, provideCallAdapterProvider, provideRxJava2CallAdapterFactoryProvider, provideAmsOkHttpClientProvider, provideAmsBaseUrlProvider));
        provideAmsServiceProvider = DoubleCheck.provider(AmsServiceFactory.create(builder.serviceModule, provideAmsRetrofitProvider));
        // The AMS client factory takes the context as well as the AMS service, so both providers
        // must already be assigned.
        provideAmsApiClientProvider = DoubleCheck.provider(AmsApiClientProvider.create(builder.serviceModule, provideAmsServiceProvider, provideContextProvider));
        // This takes the AMS client and LoginManager assigned above. Moving it above either of
        // those assignments would hand the factory a null provider.
        provideSplashHotfixPatchesProvider = DoubleCheck.provider(SplashHotfixPatchesFactory.create(builder.appModule, provideContextProvider, provideAmsApiClientProvider, provideLoginManagerProvider));
        // This is the first members injector created here. For example, moving this line above the
        // LoginManager assignment would pass null as its second argument.
        splashActivityMembersInjector = SplashActivityMembersInjector.create(provideAemApiClientProvider, provideLoginManagerProvider, provideSplashHotfixPatchesProvider);
        hotelActivityMembersInjector = HotelActivityMembersInjector.create(provideAemApiClientProvider);
        branchDetailActivityMembersInjector = BranchDetailActivity_MembersInjector.create(provideAemApiClientProvider);
        // The FAF selection injectors need the AMS client, so they come after the AMS stack.
        fAFAirportSelectionActivityMembersInjector = FAFAirportSelectionActivityMembersInjector.create(provideAmsApiClientProvider);
        fAFAirlineSelectionActivityMembersInjector = FAFAirlineSelectionActivityMembersInjector.create(provideAmsApiClientProvider);
        provideDpAllowUnsafeClientProvider = DpAllowUnsafeClientProvider.create(builder.serviceModule);
        provideDpAddAkamaiInterceptorProvider = DpAddAkamaiInterceptorProvider.create(builder.serviceModule);
        provideDpEnableCacheProvider = DpEnableCacheProvider.create(builder.serviceModule);
        // The DP OkHttp client factory takes the context and the three DP flags just assigned.
        provideDpOkHttpClientProvider = DoubleCheck.provider(DpOkHttpClientProvider.create(builder.serviceModule, provideContextProvider, provideDpAllowUnsafeClientProvider, provideDpAddAkamaiInterceptorProvider, provideDpEnableCacheProvider));
        provideDpBaseUrlProvider = DpBaseUrlProvider.create(builder.serviceModule);
        // The DP Retrofit combines the shared factories with the DP client and DP URL.
        provideDpRetrofitProvider = DoubleCheck.provider(DpRetrofitFactory.create(builder.serviceModule, provideGsonConverterProvider, provideCallAdapterProvider, provideRxJava2CallAdapterFactoryProvider, provideDpOkHttpClientProvider, provideDpBaseUrlProvider));
        // This is the DP Retrofit's only consumer, and the AuthApi it yields feeds just the DP API
        // client.
        provideLoginServiceProvider = DoubleCheck.provider(LoginServiceFactory.create(builder.serviceModule, provideDpRetrofitProvider));
        provideApiMgmtAllowUnsafeClientProvider = ApiMgmtAllowUnsafeClientFactory.create(builder.serviceModule);
        provideApiMgmtAddAkamaiInterceptorProvider = ApiMgmtAddAkamaiInterceptorFactory.create(builder.serviceModule);
        provideApiMgmtEnableCacheProvider = ApiMgmtEnableCacheFactory.create(builder.serviceModule);
        // ApiMgmt builds its own OkHttp client from its own flags, so nothing from the DP client
        // is reused.
        provideApiMgmtOkHttpClientProvider = DoubleCheck.provider(ApiMgmtOkHttpClientFactory.create(builder.serviceModule, provideContextProvider, provideApiMgmtAllowUnsafeClientProvider, provideApiMgmtAddAkamaiInterceptorProvider, provideApiMgmtEnableCacheProvider));
        provideApiMgmtBaseUrlProvider = ApiMgmtBaseUrlFactory.create(builder.serviceModule);
        // Same pattern again, with the ApiMgmt client and URL.
        provideApiMgmtRetrofitProvider = DoubleCheck.provider(ApiMgmtRetrofitFactory.create(builder.serviceModule, provideGsonConverterProvider, provideCallAdapterProvider, provideRxJava2CallAdapterFactoryProvider, provideApiMgmtOkHttpClientProvider, provideApiMgmtBaseUrlProvider));
        // Produces the AuthService that the DP API client pairs with the login service.
        provideApiMgmtServiceProvider = DoubleCheck.provider(ApiMgmtServiceFactory.create(builder.serviceModule, provideApiMgmtRetrofitProvider));
        // The DP client combines two separate Retrofit stacks. The login service runs on the DP
        // base URL and the auth service on the ApiMgmt base URL, each with its own OkHttp client
        // and flags. Both service providers must be assigned before this line.
        provideDpApiClientProvider = DoubleCheck.provider(DpApiClientProvider.create(builder.serviceModule, provideLoginServiceProvider, provideApiMgmtServiceProvider, provideContextProvider));
        // Needs the DP client assigned on the line above.
        passwordVerificationActivityMembersInjector = PasswordVerificationActivityMembersInjector.create(provideDpApiClientProvider, provideLoginManagerProvider);
        alertMessageDetailsActivityMembersInjector = AlertMessageDetailsActivityMembersInjector.create(provideAemApiClientProvider, provideLoginManagerProvider);
        socialLoginSettingActivityMembersInjector = SocialLoginSettingActivityMembersInjector.create(provideAmsApiClientProvider, provideLoginManagerProvider);
        // The WebView activity and navigation activity injectors take LoginManager alone.
        webViewActivityMembersInjector = WebViewActivityMembersInjector.create(provideLoginManagerProvider);
        tabBarActivityMembersInjector = NavigationActivityMembersInjector.create(provideLoginManagerProvider);
        // The sharing manager and WebView template helper are created here, before the first
        // injectors that take them (promotion details and hotel partner details). initInjectors
        // also uses them later.
        provideSharingManagerProvider = DoubleCheck.provider(SharingManagerFactory.create(builder.appModule, provideContextProvider));
        provideWebViewTemplateHelperProvider = DoubleCheck.provider(WebViewTemplateHelperFactory.create(builder.appModule, provideContextProvider));
        // Takes both helpers assigned on the two lines above, plus the AEM client.
        promotionDetailsFragmentMembersInjector = PromotionDetailsFragmentMembersInjector.create(provideAemApiClientProvider, provideSharingManagerProvider, provideWebViewTemplateHelperProvider);
        diningFilterFragmentMembersInjector = DiningFilterFragment_MembersInjector.create(provideAemApiClientProvider);
        hotelHomeFragmentMembersInjector = HotelHomeFragmentMembersInjector.create(provideAemApiClientProvider);
        hotelPartnerDetailsFragmentMembersInjector = HotelPartnerDetailsFragmentMembersInjector.create(provideAemApiClientProvider, provideSharingManagerProvider, provideWebViewTemplateHelperProvider);
        // From here through the claim summary line, each injector takes the AMS client, and some
        // also take LoginManager.
        loginWelcomeFragmentMembersInjector = LoginWelcomeFragmentMembersInjector.create(provideLoginManagerProvider, provideAmsApiClientProvider);
        forgotLoginDetailFragmentMembersInjector = ForgotLoginDetailFragment_MembersInjector.create(provideAmsApiClientProvider);
        massResetPinGetResetLinkFragmentMembersInjector = MassResetPinGetResetLinkFragment_MembersInjector.create(provideAmsApiClientProvider);
        fAFFormFragmentMembersInjector = FAFFormFragmentMembersInjector.create(provideAmsApiClientProvider);
        sBMCabinClassSelectionFragmentMembersInjector = SBMCabinClassSelectionFragmentMembersInjector.create(provideAmsApiClientProvider);
        claimMissingMilesODSelectionFragmentMembersInjector = ClaimMissingMilesODSelectionFragmentMembersInjector.create(provideAmsApiClientProvider);
        claimMissingMilesCabinClassSelectionFragmentMembersInjector = ClaimMissingMilesCabinClassSelectionFragmentMembersInjector.create(provideAmsApiClientProvider);
        claimMissingMilesFareClassSelectionFragmentMembersInjector = ClaimMissingMilesFareClassSelectionFragmentMembersInjector.create(provideAmsApiClientProvider);
        claimMissingMilesClaimSummaryFragmentMembersInjector = ClaimMissingMilesClaimSummaryFragmentMembersInjector.create(provideAmsApiClientProvider, provideLoginManagerProvider);
        // The KR consent injector uses the WebView helper assigned a few lines earlier.
        kRConsentHomeFragmentMembersInjector = KRConsentHomeFragmentMembersInjector.create(provideLoginManagerProvider, provideWebViewTemplateHelperProvider);
        flightDetailsFragmentMembersInjector = FlightDetailsFragmentMembersInjector.create(provideWebViewTemplateHelperProvider);
        alertMessageListFragmentMembersInjector = AlertMessageListFragmentMembersInjector.create(provideAemApiClientProvider);
        locationServiceMembersInjector = NearMeServiceMembersInjector.create(provideAemApiClientProvider);
        aMLInstanceIDServiceMembersInjector = AMLInstanceIDServiceMembersInjector.create(provideLoginManagerProvider);
        transactionFetchingBroadcastReceiverMembersInjector = TransactionFetchingBroadcastReceiverMembersInjector.create(provideAmsApiClientProvider, provideLoginManagerProvider);
        maintenanceCheckerMembersInjector = MaintenanceChecker_MembersInjector.create(provideAemApiClientProvider);
        // The Blockchain flags are assigned here, just before the client factory that reads them.
        provideBlockchainAllowUnsafeClientProvider = BlockchainAllowUnsafeFactory.create(builder.serviceModule);
        provideBlockchainAddAkamaiInterceptorProvider = BlockchainAddAkamaiInterceptorFactory.create(builder.serviceModule);
        provideBlockchainEnableCacheProvider = BlockchainEnableCacheFactory.create(builder.serviceModule);
        // Builds the Blockchain OkHttp client from the context and the Blockchain flags.
        provideBlockchainOkHttpClientProvider = DoubleCheck.provider(BlockchainOkHttpClientFactory.create(builder.serviceModule, provideContextProvider, provideBlockchainAllowUnsafeClientProvider, provideBlockchainAddAkamaiInterceptorProvider, provideBlockchainEnableCacheProvider));
        provideBlockchainBaseUrlProvider = BlockchainBaseUrlFactory.create(builder.serviceModule);
        // The Blockchain Retrofit uses the shared factories with the Blockchain client and URL.
        provideBlockchainRetrofitProvider = DoubleCheck.provider(BlockchainRetrofitFactory.create(builder.serviceModule, provideGsonConverterProvider, provideCallAdapterProvider, provideRxJava2CallAdapterFactoryProvider, provideBlockchainOkHttpClientProvider, provideBlockchainBaseUrlProvider));
        // Yields one CampaignApi per component.
        provideBlockchainServiceProvider = DoubleCheck.provider(BlockchainServiceFactory.create(builder.serviceModule, provideBlockchainRetrofitProvider));
        // The Blockchain client has to exist before the BaseLoader and push notification injectors
        // below. initInjectors also passes it to the promotion home injector, and MeSubcomponent
        // reads it for the campaign, near-me, profile and navigation injectors.
        provideBlockchainApiClientProvider = DoubleCheck.provider(BlockchainApiClientFactory.create(builder.serviceModule, provideBlockchainServiceProvider, provideContextProvider));
        contentRetrieverMembersInjector = BaseLoaderMembersInjector.create(provideAemApiClientProvider, provideBlockchainApiClientProvider);
        // This injector takes only the AEM client, so its arguments would allow it to sit anywhere
        // after the AEM stack.
        sharingManagerMembersInjector = SharingManagerMembersInjector.create(provideAemApiClientProvider);
        pushNotificationManagerMembersInjector = PushNotificationManagerMembersInjector.create(provideBlockchainApiClientProvider, provideLoginManagerProvider);
        sessionExpireBottomSheetDialogFragmentMembersInjector = SessionExpireBottomSheetDialogFragmentMembersInjector.create(provideLoginManagerProvider, provideAmsApiClientProvider);
        // Both helper providers were assigned before the promotion details injector, well above
        // this line.
        commonPillarEarnOfferDetailsFragmentMembersInjector = WebViewSharingMembersInjector.create(provideWebViewTemplateHelperProvider, provideSharingManagerProvider);
        commonPillarProductDetailsFragmentMembersInjector = WebViewHelperInjector.create(provideWebViewTemplateHelperProvider);
        // The AFR stack follows the same chain as the other backends, ending in its API client.
        provideAfrAllowUnsafeClientProvider = AfrAllowUnsafeClientFactory.create(builder.serviceModule);
        provideAfrAddAkamaiInterceptorProvider = AfrAddAkamaiInterceptorFactory.create(builder.serviceModule);
        provideAfrEnableCacheProvider = AfrEnableCacheFactory.create(builder.serviceModule);
        // Builds the AFR OkHttp client from the context and the AFR flags.
        provideAfrOkHttpClientProvider = DoubleCheck.provider(AfrOkHttpClientProvider.create(builder.serviceModule, provideContextProvider, provideAfrAllowUnsafeClientProvider, provideAfrAddAkamaiInterceptorProvider, provideAfrEnableCacheProvider));
        provideAfrBaseUrlProvider = AfrBaseUrlFactory.create(builder.serviceModule);
        // The call adapter provider passed here is the same object that every other backend's
        // Retrofit receives.
        provideAfrRetrofitProvider = DoubleCheck.provider(AfrRetrofitProvider.create(builder.serviceModule, provideGsonConverterProvider, provideCallAdapterProvider, provideRxJava2CallAdapterFactoryProvider, provideAfrOkHttpClientProvider, provideAfrBaseUrlProvider));
        provideAfrServiceProvider = DoubleCheck.provider(AfrServiceProvider.create(builder.serviceModule, provideAfrRetrofitProvider));
        // The AFR client takes the context in addition to the AFR service.
        provideAfrApiClientProvider = DoubleCheck.provider(AfrApiClientFactory.create(builder.serviceModule, provideAfrServiceProvider, provideContextProvider));
        // The Adobe Target manager and Gson are assigned last in this method. initInjectors still
        // passes them to the offer list, search and region settings injectors, and that works only
        // because initInjectors runs after this method returns.
        provideAdobeTargetManagerProvider = DoubleCheck.provider(AdobeTargetManagerProvider.create(builder.appModule, provideContextProvider));
        provideGsonProvider = DoubleCheck.provider(GsonProvider.create(builder.appModule));
        // This needs the AFR client from the line above as well as the Adobe Target manager and
        // Gson assigned just before.
        travelLandingViewModelMembersInjector = RedeemLandingViewModel_MembersInjector.create(provideAfrApiClientProvider, provideAemApiClientProvider, provideAdobeTargetManagerProvider, provideGsonProvider);
        // The remaining injectors take only providers that are already assigned higher up in this
        // method.
        settingsV2FragmentMembersInjector = SettingsV2FragmentInjector.create(provideWebViewTemplateHelperProvider);
        settingsV2ViewModelMembersInjector = SettingsV2ViewModelInjector.create(provideLoginManagerProvider);
        partnerListViewModelMembersInjector = AemClientOnlyMembersInjector.create(provideAemApiClientProvider);
        commonPillarPartnerDetailsViewModelMembersInjector = PartnerDetailsViewModelMembersInjector.create(provideAemApiClientProvider);
        // Holds four providers: the AEM client, the AMS client, LoginManager and the Adobe Target
        // manager.
        tabBarActivityViewModelMembersInjector = ActivityViewModelMembersInjector.create(provideAemApiClientProvider, provideAmsApiClientProvider, provideLoginManagerProvider, provideAdobeTargetManagerProvider);
        // Same four providers, in the same order, as the redeem landing injector created a few
        // lines above.
        commonLandingViewModelMembersInjector = LandingApiMembersInjector.create(provideAfrApiClientProvider, provideAemApiClientProvider, provideAdobeTargetManagerProvider, provideGsonProvider);

    }

    /**
     * This is the only way to create the component: the constructors are private and builder()
     * returns this class. appModule must be set before build(); serviceModule is optional.
     */
    public static final class Builder {
        /**
         * Stays null until serviceModule(...) is called or build() fills in a default.
         */
        private ServiceModule serviceModule;
        /**
         * Stays null until appModule(...) is called. build() throws while it is still null.
         */
        private AppModule appModule;

        /**
         * The constructor is private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * A missing serviceModule is replaced by a default instance. A missing appModule has no
         * default and throws IllegalStateException, because the context, LoginManager, sharing
         * manager, WebView helper, Adobe Target manager and Gson all come from it. Each build()
         * creates a new component with its own singletons. A second build() on the same builder
         * reuses the default ServiceModule stored by the first.
         */
        public AppComponent build() {
            // This check runs first. A builder missing both modules therefore still stores a
            // default ServiceModule before the appModule check throws.
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (appModule == null) {
                // The message names the AppModule class by its canonical name.
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // The builder itself is passed, and inject(builder) reads both module fields from it.
            return new DaggerAppComponent(this);
        }

        /**
         * This rejects null at once (checkNotNull throws NullPointerException) rather than at
         * build() time. The last call wins, and it returns this for chaining.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
        /**
         * This has the same null check. If it is never called, build() supplies a default
         * ServiceModule.
         */
        public Builder serviceModule(ServiceModule serviceModule) {
            this.serviceModule = Preconditions.checkNotNull(serviceModule);
            return this;
        }
    }

    /**
     * This is an inner, non-static class, so it reads the enclosing component's provider fields
     * directly. It therefore shares the app-wide singletons: the context, the API clients,
     * LoginManager, the Adobe Target manager and Gson. Only the Profile provider and the two
     * expiry policy providers belong to one subcomponent instance.
     */
    private final class MeSubcomponent implements UiInjector {

        /**
         * Read by the Profile, data source and repository factories in initInjectors.
         */
        private final ProfileModule module;
        // Providers for Profile
        private Provider<Profile> provideProfileProvider;
        /**
         * Go by the field types here: this field holds ExpiryPolicyRepository and the next holds
         * ExpiryPolicyViewModel. Both are DoubleCheck-wrapped, so there is one instance of each
         * per subcomponent.
         */
        private Provider<ExpiryPolicyRepository> provideProfileRemoteDataSourceProvider;
        private Provider<ExpiryPolicyViewModel> provideProfileRepositoryProvider;

        /**
         * The injectors below are created in initInjectors, which the constructor calls. Each is
         * read only by its matching injectX method.
         */
        private MembersInjector<com.am.amlmobile.melanding.fragments.MeLandingFragment> meLandingFragmentMembersInjector;
        private MembersInjector<NavigationActivity> navigationActivityMembersInjector;
        private MembersInjector<MeLandingViewModel> meLandingViewModelMembersInjector;
        private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
        private MembersInjector<CampaignSummaryFragment> campaignSummaryFragmentMembersInjector;
        private MembersInjector<CampaignLuckyDrawSummaryFragment> campaignLuckyDrawSummaryFragmentMembersInjector;
        private MembersInjector<ToolsFragment> toolsFragmentMembersInjector;
        private MembersInjector<SBMMilesSelectionFragment> sBMMilesSelectionFragmentMembersInjector;
        private MembersInjector<FAFResultFragment> fAFResultFragmentMembersInjector;
        private MembersInjector<NearMeActivity> nearMeActivityMembersInjector;
        private MembersInjector<SearchByMilesActivity> searchByMilesActivityMembersInjector;
        private MembersInjector<FlightAwardFinderActivity> flightAwardFinderActivityMembersInjector;
        private MembersInjector<MembershipCardActivity> membershipCardActivityMembersInjector;
        private MembersInjector<CampaignCheckInActivity> campaignCheckInActivityMembersInjector;
        private MembersInjector<CampaignSummaryActivity> campaignSummaryActivityMembersInjector;
        private MembersInjector<CommonLandingFragment> commonLandingFragmentMembersInjector;
        private MembersInjector<ExpiryPolicyDetailsViewModel> expiryPolicyDetailsViewModelMembersInjector;
        private MembersInjector<ExpiryPolicyLearnMoreViewModel> expiryPolicyLearnMoreViewModelMembersInjector;

        /**
         * The two airline earn calculator injectors need only the outer AMS client, not the
         * Profile.
         */
        private MembersInjector<AirportSearchViewModel> aECAirportSelectionViewModelMembersInjector;
        private MembersInjector<CabinResultViewModel> aECCabinClassSelectionViewModelMembersInjector;


        /**
         * The Profile provider is set first because most injectors below take it. The data source
         * provider must come before the repository provider, and both must come before the
         * profile, expiry policy and navigation injectors. Every line reads the field value at the
         * time of the call.
         */
        private void initInjectors() {
            // Built from this subcomponent's module and the outer context. DoubleCheck keeps one
            // Profile per subcomponent.
            provideProfileProvider = DoubleCheck.provider(ProfileFactory.create(module, provideContextProvider));
            // The membership card injector takes Profile, the AMS client and LoginManager.
            membershipCardActivityMembersInjector = MembershipCardActivityMembersInjector.create(provideProfileProvider, provideAmsApiClientProvider, provideLoginManagerProvider);
            // The flight award finder and search by miles activities each take Profile alone.
            flightAwardFinderActivityMembersInjector = FlightAwardFinderActivityMembersInjector.create(provideProfileProvider);
            searchByMilesActivityMembersInjector = SearchByMilesActivityMembersInjector.create(provideProfileProvider);
            // The campaign summary activity takes the Blockchain client and Profile, and the
            // check-in injector below adds LoginManager.
            campaignSummaryActivityMembersInjector = CampaignSummaryActivityMembersInjector.create(provideBlockchainApiClientProvider, provideProfileProvider);
            campaignCheckInActivityMembersInjector = CampaignCheckInActivityMembersInjector.create(provideLoginManagerProvider, provideProfileProvider, provideBlockchainApiClientProvider);
            // The NearMeActivity injector uses no Profile, only the outer AEM and Blockchain
            // clients.
            nearMeActivityMembersInjector = NearMeActivity_MembersInjector.create(provideAemApiClientProvider, provideBlockchainApiClientProvider);
            // The FAF result, miles selection and tools injectors each take LoginManager, the AMS
            // client and Profile, though in different argument orders.
            fAFResultFragmentMembersInjector = FAFResultFragmentMembersInjector.create(provideLoginManagerProvider, provideAmsApiClientProvider, provideProfileProvider);
            sBMMilesSelectionFragmentMembersInjector = SBMMilesSelectionFragmentMembersInjector.create(provideLoginManagerProvider, provideProfileProvider, provideAmsApiClientProvider);
            toolsFragmentMembersInjector = ToolsFragmentMembersInjector.create(provideAmsApiClientProvider, provideProfileProvider, provideLoginManagerProvider);
            // This provider is typed ExpiryPolicyRepository. The provider on the next line, typed
            // ExpiryPolicyViewModel, is built from it, and that second one is what the profile,
            // expiry policy and navigation injectors receive.
            provideProfileRemoteDataSourceProvider = DoubleCheck.provider(ProfileRemoteDataSourceFactory.create(module, provideContextProvider, provideAmsApiClientProvider, provideLoginManagerProvider, provideAemApiClientProvider));
            // Must follow the data source line, because its factory receives that provider.
            provideProfileRepositoryProvider = DoubleCheck.provider(ProfileRepositoryFactory.create(module, provideProfileRemoteDataSourceProvider));
            // The profile injector takes five providers: AMS, Blockchain, Profile, LoginManager
            // and the provider typed ExpiryPolicyViewModel.
            profileFragmentMembersInjector = ProfileFragmentMembersInjector.create(provideAmsApiClientProvider, provideBlockchainApiClientProvider, provideProfileProvider, provideLoginManagerProvider, provideProfileRepositoryProvider);
            campaignSummaryFragmentMembersInjector = CampaignSummaryFragmentMembersInjector.create(provideBlockchainApiClientProvider, provideLoginManagerProvider, provideProfileProvider);
            campaignLuckyDrawSummaryFragmentMembersInjector = CampaignLuckyDrawSummaryFragmentMembersInjector.create(provideBlockchainApiClientProvider, provideLoginManagerProvider, provideProfileProvider);
            // The details injector takes the ExpiryPolicyViewModel-typed provider and Profile. The
            // learn-more injector below takes only the former.
            expiryPolicyDetailsViewModelMembersInjector = ExpiryPolicyDetailsMembersInjector.create(provideProfileRepositoryProvider, provideProfileProvider);
            expiryPolicyLearnMoreViewModelMembersInjector = ExpiryPolicyLearnMoreMembersInjector.create(provideProfileRepositoryProvider);
            // This mixes outer singletons with this subcomponent's Profile. The AFR, AEM, Adobe
            // Target and Gson providers are the same instances the outer landing injectors
            // receive.
            meLandingViewModelMembersInjector = MeLandingViewModelMembersInjector.create(provideAfrApiClientProvider, provideAemApiClientProvider, provideAdobeTargetManagerProvider, provideGsonProvider, provideBlockchainApiClientProvider, provideLoginManagerProvider, provideProfileProvider);
            // The Me landing fragment gets LoginManager only; its view model injector above holds
            // the rest.
            meLandingFragmentMembersInjector = MeLandingFragmentMembersInjector.create(provideLoginManagerProvider);
            // Unlike the outer NavigationActivity injector, which holds only LoginManager, this
            // one also gets the AEM, AMS and Blockchain clients, Profile and the
            // ExpiryPolicyViewModel-typed provider.
            navigationActivityMembersInjector = NavigationActivityMembersInjector.create(provideAemApiClientProvider, provideAmsApiClientProvider, provideBlockchainApiClientProvider, provideProfileProvider, provideLoginManagerProvider, provideProfileRepositoryProvider);
            // CommonLandingFragment takes only LoginManager.
            commonLandingFragmentMembersInjector = AuthServiceMembersInjector.create(provideLoginManagerProvider);

            // DaggerAppComponent.this names the same outer field that the unqualified references
            // above reach. Either form reads the enclosing component's AMS client provider.
            aECAirportSelectionViewModelMembersInjector = AirportSearchViewModel_MembersInjector.create(DaggerAppComponent.this.provideAmsApiClientProvider);
            aECCabinClassSelectionViewModelMembersInjector = CabinResultViewModel_MembersInjector.create(DaggerAppComponent.this.provideAmsApiClientProvider);
        }

        /**
         * The module is stored before initInjectors runs because the Profile, data source and
         * repository factories read it. A null module is rejected by checkNotNull before any
         * provider is built.
         */
        private MeSubcomponent(ProfileModule module) {
            this.module = Preconditions.checkNotNull(module);
            initInjectors();
        }

        /**
         * Each injectX method forwards to an injector built in this subcomponent's constructor.
         * Objects injected through the same UiInjector share one Profile.
         */
        @Override
        public void injectMembershipCard(MembershipCardActivity membershipCardActivity) {
            this.membershipCardActivityMembersInjector.injectMembers(membershipCardActivity);
        }

        @Override
        public void injectFlightAwardFinder(FlightAwardFinderActivity flightAwardFinderActivity) {
            this.flightAwardFinderActivityMembersInjector.injectMembers(flightAwardFinderActivity);
        }

        @Override
        public void injectSearchByMiles(SearchByMilesActivity searchByMilesActivity) {
            this.searchByMilesActivityMembersInjector.injectMembers(searchByMilesActivity);
        }

        @Override
        public void injectCampaignSummary(CampaignSummaryActivity campaignSummaryActivity) {
            this.campaignSummaryActivityMembersInjector.injectMembers(campaignSummaryActivity);
        }

        @Override
        public void injectCampaignCheckIn(CampaignCheckInActivity campaignCheckInActivity) {
            this.campaignCheckInActivityMembersInjector.injectMembers(campaignCheckInActivity);
        }

        @Override
        public void injectNearMe(NearMeActivity nearMeActivity) {
            this.nearMeActivityMembersInjector.injectMembers(nearMeActivity);
        }

        @Override
        public void injectFafResult(FAFResultFragment fafResultFragment) {
            this.fAFResultFragmentMembersInjector.injectMembers(fafResultFragment);
        }

        @Override
        public void injectSbmMilesSelection(SBMMilesSelectionFragment milesSelectionFragment) {
            this.sBMMilesSelectionFragmentMembersInjector.injectMembers(milesSelectionFragment);
        }

        @Override
        public void injectTools(ToolsFragment toolsFragment) {
            this.toolsFragmentMembersInjector.injectMembers(toolsFragment);
        }

        @Override
        public void injectProfile(ProfileFragment profileFragment) {
            // Through one UiInjector, the profile fragment, the expiry policy view models and
            // navigation get the same ExpiryPolicyViewModel-typed provider, which yields one
            // instance per subcomponent.
            this.profileFragmentMembersInjector.injectMembers(profileFragment);
        }

        @Override
        public void injectCampaignSummaryFragment(CampaignSummaryFragment campaignSummaryFragment) {
            this.campaignSummaryFragmentMembersInjector.injectMembers(campaignSummaryFragment);
        }

        @Override
        public void injectCampaignLuckyDrawSummary(CampaignLuckyDrawSummaryFragment luckyDrawSummaryFragment) {
            this.campaignLuckyDrawSummaryFragmentMembersInjector.injectMembers(luckyDrawSummaryFragment);
        }

        @Override
        public void injectExpiryPolicyDetails(ExpiryPolicyDetailsViewModel expiryPolicyDetailsViewModel) {
            this.expiryPolicyDetailsViewModelMembersInjector.injectMembers(expiryPolicyDetailsViewModel);
        }

        @Override
        public void injectExpiryPolicyLearnMore(ExpiryPolicyLearnMoreViewModel expiryPolicyLearnMoreViewModel) {
            this.expiryPolicyLearnMoreViewModelMembersInjector.injectMembers(expiryPolicyLearnMoreViewModel);
        }

        @Override
        public void injectMeLanding(MeLandingViewModel meLandingViewModel) {
            this.meLandingViewModelMembersInjector.injectMembers(meLandingViewModel);
        }

        @Override
        public void injectNavigation(NavigationActivity navigationActivity) {
            this.navigationActivityMembersInjector.injectMembers(navigationActivity);
        }

        @Override
        public void injectCommonLanding(CommonLandingFragment commonLandingFragment) {
            this.commonLandingFragmentMembersInjector.injectMembers(commonLandingFragment);
        }

        @Override
        public void injectAirlineEarnCalculator(AirportSearchViewModel airportSearchViewModel) {
            this.aECAirportSelectionViewModelMembersInjector.injectMembers(airportSearchViewModel);
        }

        @Override
        public void injectAirlineEarnCalculatorResult(CabinResultViewModel cabinResultViewModel) {
            this.aECCabinClassSelectionViewModelMembersInjector.injectMembers(cabinResultViewModel);
        }

        @Override
        public void injectBaseFragment(BaseFragment fragment) {
            // BaseFragment gets nothing here, because the no-op injector leaves the fragment
            // unchanged.
            MembersInjectors.<BaseFragment>noOp().injectMembers(fragment);
        }
    }

}
