/*
 * Lists what an application component must offer: createSubcomponent, which turns a ProfileModule
 * into a UiInjector, and a long run of void inject overloads. Each inject overload accepts one
 * already-created object of a single listed class. Since inject returns nothing, its effect lands
 * on the argument or on the implementation's own state, and the caller keeps creating and owning
 * the object. Java picks among the overloads at compile time by the argument's declared type, so a
 * call only compiles when that type is, or extends, one of the listed classes.
 */
package com.am.amlmobile.di;

import com.am.amlmobile.AMLApplication;
import com.am.amlmobile.adobe.AdobeTargetManager;
import com.am.amlmobile.airlineselection.FAFAirlineSelectionActivity;
import com.am.amlmobile.alertmessages.AlertMessageDetailsActivity;
import com.am.amlmobile.alertmessages.AlertMessageListFragment;
import com.am.amlmobile.api.BaseApiService;
import com.am.amlmobile.branch.branchdetails.BranchDetailActivity;
import com.am.amlmobile.content.BaseLoader;
import com.am.amlmobile.earncategories.EarnCategoriesFragment;
import com.am.amlmobile.faf.FAFAirportSelectionActivity;
import com.am.amlmobile.faf.FAFFormFragment;
import com.am.amlmobile.faf.FlightDetailsFragment;
import com.am.amlmobile.forgotlogindetail.ForgotLoginDetailFragment;
import com.am.amlmobile.killswitch.MaintenanceChecker;
import com.am.amlmobile.krconsent.KRConsentHomeFragment;
import com.am.amlmobile.landing.CommonLandingViewModel;
import com.am.amlmobile.login.LoginWelcomeFragment;
import com.am.amlmobile.login.PasswordVerificationActivity;
import com.am.amlmobile.login.SessionExpireBottomSheetDialogFragment;
import com.am.amlmobile.login.social.popup.LoginPopupDialogFragment;
import com.am.amlmobile.login.social.popup.LoginPopupFragment;
import com.am.amlmobile.login.popup.SocialLoginLinkingFragment;
import com.am.amlmobile.login.social.LoginBaseViewModel;
import com.am.amlmobile.login.social.LoginViewModel;
import com.am.amlmobile.login.social.SocialAccountLinkingViewModel;
import com.am.amlmobile.login.social.SocialLoginViewModel;
import com.am.amlmobile.massresetpin.MassResetPinGetResetLinkFragment;
import com.am.amlmobile.morelanding.viewmodels.RegionAndLanguageSettingsViewModel;
import com.am.amlmobile.nearme.service.NearMeService;
import com.am.amlmobile.navigation.NavigationActivity;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel;
import com.am.amlmobile.offerlisting.viewmodels.OfferListViewModel;
import com.am.amlmobile.offerlisting.viewmodels.PartnerListViewModel;
import com.am.amlmobile.pillars.air.AirPartnerDetailFragment;
import com.am.amlmobile.pillars.air.viewmodel.AirPartnerDetailViewModel;
import com.am.amlmobile.pillars.air.viewmodel.AirPartnerListViewModel;
import com.am.amlmobile.pillars.dinedetailpartner.fragments.DiningPartnerBranchDetailFragment;
import com.am.amlmobile.pillars.dinedetailpartner.fragments.DiningPartnerBranchListFragment;
import com.am.amlmobile.pillars.dinedetailpartner.fragments.DiningPartnerDetailFragment;
import com.am.amlmobile.pillars.dinepartnerdetail.DiningPartnerDetailViewModel;
import com.am.amlmobile.pillars.dining.DiningFilterFragment;
import com.am.amlmobile.pillars.fragments.PartnerDetailsFragment;
import com.am.amlmobile.pillars.fragments.PositionFragment;
import com.am.amlmobile.pillars.fragments.WebViewSharingFragment;
import com.am.amlmobile.pillars.hotel.HotelActivity;
import com.am.amlmobile.pillars.hotel.HotelHomeFragment;
import com.am.amlmobile.pillars.hotel.HotelPartnerDetailsFragment;
import com.am.amlmobile.pillars.offerdetail.earn.BottomButtonViewModel;
import com.am.amlmobile.pillars.partnerdetail.PartnerDetailsViewModel;
import com.am.amlmobile.pillars.travel.TravelHomeActivity;
import com.am.amlmobile.pillars.travel.TravelPartnerDetailsFragment;
import com.am.amlmobile.pillars.travel.TravelProductDetailsFragment;
import com.am.amlmobile.promotion.details.PromotionDetailsFragment;
import com.am.amlmobile.promotion.home.MagazineViewFragment;
import com.am.amlmobile.promotion.home.PromotionHomeFragment;
import com.am.amlmobile.promotion.home.PromotionHomeItemFragment;
import com.am.amlmobile.promotion.home.PromotionListFragment;
import com.am.amlmobile.pushnotification.AMLInstanceIDService;
import com.am.amlmobile.pushnotification.TransactionFetchingBroadcastReceiver;
import com.am.amlmobile.pushnotification.PushNotificationManager;
import com.am.amlmobile.pushnotification.PushNotificationReceiver;
import com.am.amlmobile.search.injection.SearchLandingViewModel;
import com.am.amlmobile.searchbymiles.SBMCabinClassSelectionFragment;
import com.am.amlmobile.settings.sociallogin.SocialLoginSettingActivity;
import com.am.amlmobile.settings.viewmodel.SettingsV2ViewModel;
import com.am.amlmobile.settings.webview.SettingsV2Fragment;
import com.am.amlmobile.share.SharingManager;
import com.am.amlmobile.splash.SplashActivity;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesCabinClassSelectionFragment;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesClaimSummaryFragment;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesFareClassSelectionFragment;
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesODSelectionFragment;
import com.am.amlmobile.travellanding.fragments.GrabAndFlyFragment;
import com.am.amlmobile.webview.WebViewActivity;

/**
 * Any implementation must supply every method declared here, so adding an overload means the
 * implementing class has to handle the new type before the project builds again. The order of
 * declarations has no effect on which overload is chosen.
 */
public interface AppComponent {
  /**
   * This is the only method that returns something. It receives a ProfileModule on each call, so
   * inputs tied to a profile enter here, while every inject overload accepts only the object to
   * inject.
   */
  UiInjector createSubcomponent(ProfileModule model);

  /**
   * AppModule.provideAdobeTargetManager also constructs this type from a Context, so the target
   * manager is both produced by a module and accepted here as an injection target.
   */
  void inject(AdobeTargetManager adobeTargetManager);

  void inject(AMLApplication amlApplication);

  /**
   * BaseLoader and BaseApiService are parameter types. A subclass instance therefore resolves here
   * unless that subclass has its own overload, in which case the more specific overload wins.
   */
  void inject(BaseLoader baseLoader);

  void inject(BaseApiService baseApiService);

  void inject(OfferListViewModel offerListViewModel);

  void inject(PartnerListViewModel partnerListViewModel);

  void inject(FAFAirlineSelectionActivity fafAirlineSelectionActivity);

  void inject(AlertMessageDetailsActivity alertMessageDetailsActivity);

  void inject(AlertMessageListFragment alertMessageListFragment);

  void inject(BranchDetailActivity branchDetailActivity);

  void inject(EarnCategoriesFragment earnCategoriesFragment);

  void inject(FAFAirportSelectionActivity fafAirportSelectionActivity);

  void inject(FAFFormFragment fafFormFragment);

  void inject(FlightDetailsFragment flightDetailsFragment);

  void inject(ForgotLoginDetailFragment forgotLoginDetailFragment);

  void inject(RegionAndLanguageSettingsViewModel regionAndLanguageSettingsViewModel);

  void inject(MaintenanceChecker maintenanceChecker);

  void inject(KRConsentHomeFragment krConsentHomeFragment);

  void inject(LoginWelcomeFragment loginWelcomeFragment);

  void inject(PasswordVerificationActivity passwordVerificationActivity);

  void inject(SessionExpireBottomSheetDialogFragment sessionExpireBottomSheetDialogFragment);

  void inject(LoginPopupFragment loginPopupFragment);

  void inject(LoginPopupDialogFragment loginPopupDialogFragment);

  /**
   * Unlike the two popup fragments above, which come from login.social.popup,
   * SocialLoginLinkingFragment is imported from login.popup. Check the import before adding a
   * class with a similar name.
   */
  void inject(SocialLoginLinkingFragment socialLoginLinkingFragment);

  /**
   * If LoginViewModel, SocialLoginViewModel or SocialAccountLinkingViewModel extends
   * LoginBaseViewModel, an instance held in a LoginBaseViewModel variable resolves to this
   * overload and not its own, because the choice uses the static type.
   */
  void inject(LoginBaseViewModel loginBaseViewModel);

  void inject(LoginViewModel loginViewModel);

  void inject(SocialLoginViewModel socialLoginViewModel);

  void inject(SocialAccountLinkingViewModel socialAccountLinkingViewModel);

  void inject(MassResetPinGetResetLinkFragment massResetPinGetResetLinkFragment);

  /**
   * The parameter is named tabBarActivity, but only its type, NavigationActivity, affects which
   * overload is chosen.
   */
  void inject(NavigationActivity tabBarActivity);

  void inject(ActivityViewModel activityViewModel);

  void inject(NearMeService nearMeService);

  void inject(AirPartnerDetailFragment airPartnerDetailFragment);

  void inject(AirPartnerDetailViewModel airPartnerDetailViewModel);

  void inject(AirPartnerListViewModel airPartnerListViewModel);

  void inject(WebViewSharingFragment webViewSharingFragment);

  void inject(PartnerDetailsFragment partnerDetailsFragment);

  void inject(PositionFragment positionFragment);

  void inject(BottomButtonViewModel bottomButtonViewModel);

  void inject(PartnerDetailsViewModel partnerDetailsViewModel);

  void inject(DiningFilterFragment diningFilterFragment);

  void inject(DiningPartnerBranchListFragment diningPartnerBranchListFragment);

  void inject(DiningPartnerBranchDetailFragment diningPartnerBranchDetailFragment);

  void inject(DiningPartnerDetailFragment diningPartnerDetailFragment);

  /**
   * DiningPartnerDetailViewModel is imported from pillars.dinepartnerdetail, while the dining
   * fragments just above come from pillars.dinedetailpartner. The two package names differ only in
   * word order.
   */
  void inject(DiningPartnerDetailViewModel diningPartnerDetailViewModel);

  void inject(HotelActivity hotelActivity);

  void inject(HotelHomeFragment hotelHomeFragment);

  void inject(HotelPartnerDetailsFragment hotelPartnerDetailsFragment);

  void inject(TravelPartnerDetailsFragment travelPartnerDetailsFragment);

  void inject(TravelProductDetailsFragment travelProductDetailsFragment);

  void inject(TravelHomeActivity travelHomeActivity);

  void inject(PromotionDetailsFragment promotionDetailsFragment);

  void inject(PromotionHomeFragment promotionHomeFragment);

  void inject(PromotionListFragment promotionListFragment);

  void inject(PromotionHomeItemFragment promotionHomeItemFragment);

  void inject(AMLInstanceIDService amlInstanceIDService);

  void inject(TransactionFetchingBroadcastReceiver transactionFetchingBroadcastReceiver);

  void inject(MagazineViewFragment magazineViewFragment);

  void inject(PushNotificationManager pushNotificationManager);

  void inject(PushNotificationReceiver pushNotificationReceiver);

  void inject(GrabAndFlyFragment grabAndFlyFragment);

  /**
   * SearchLandingViewModel is imported from a package named search.injection, not from the package
   * that holds CommonLandingViewModel.
   */
  void inject(SearchLandingViewModel searchLandingViewModel);

  void inject(SBMCabinClassSelectionFragment sbmCabinClassSelectionFragment);

  void inject(SettingsV2Fragment settingsV2Fragment);

  void inject(SettingsV2ViewModel settingsV2ViewModel);

  void inject(SocialLoginSettingActivity socialLoginSettingActivity);

  /**
   * AppModule.provideSharingManager also builds SharingManager from a Context, so, like the target
   * manager, it is both a provided type and an injection target.
   */
  void inject(SharingManager sharingManager);

  void inject(SplashActivity splashActivity);

  void inject(WebViewActivity webViewActivity);

  /**
   * The four claim-missing-miles classes each have a separate overload with a distinct parameter
   * type, so each step must be passed as its own class.
   */
  void inject(ClaimMissingMilesCabinClassSelectionFragment claimMissingMilesCabinClassSelectionFragment);

  void inject(ClaimMissingMilesClaimSummaryFragment claimMissingMilesClaimSummaryFragment);

  void inject(ClaimMissingMilesFareClassSelectionFragment claimMissingMilesFareClassSelectionFragment);

  void inject(ClaimMissingMilesODSelectionFragment claimMissingMilesODSelectionFragment);

  void inject(CommonLandingViewModel commonLandingViewModel);
}
