/*
 * The app's one router: it opens the screen, system action or web page that each LSRouterType
 * names, with what the RoutingDependenciesBean carries for it. Screens are started from the given
 * context (with a new task when it is no activity); with a request code and an activity, the screen
 * is started for a result. A type with no screen in this program is logged and nothing opens.
 */
package com.am.amlmobile.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.am.amlmobile.WarningActivity
import com.am.amlmobile.alertmessages.AlertMessageDetailsActivity
import com.am.amlmobile.alertmessages.AlertMessageListActivity
import com.am.amlmobile.appVersion.MaintenanceActivity
import com.am.amlmobile.compose.campaign.CampaignDetailActivity
import com.am.amlmobile.compose.landingNavigation.LandingNavigationActivity
import com.am.amlmobile.compose.landingNavigation.ui.EARN_ROUTE
import com.am.amlmobile.compose.landingNavigation.ui.HOME_ROUTE
import com.am.amlmobile.compose.landingNavigation.ui.REDEEM_ROUTE
import com.am.amlmobile.compose.loadingError.LoadingErrorActivity
import com.am.amlmobile.compose.partnerlist.NewPartnerListingActivity
import com.am.amlmobile.compose.settingsV2.SettingsV2Activity
import com.am.amlmobile.compose.settingsV2.about.SettingsV2AboutActivity
import com.am.amlmobile.compose.settingsV2.account.SettingsV2AccountActivity
import com.am.amlmobile.compose.settingsV2.dining.SettingsV2DiningActivity
import com.am.amlmobile.compose.settingsV2.notification.SettingsV2NotificationActivity
import com.am.amlmobile.compose.settingsV2.permission.SettingsV2PermissionActivity
import com.am.amlmobile.compose.settingsV2.support.SettingsV2SupportActivity
import com.am.amlmobile.core.AppLogger
import com.am.amlmobile.dine.dininginstant.activities.DiningInstantEnableCashPaymentActivity
import com.am.amlmobile.dine.dininginstant.activities.DiningInstantPaymentTutorialActivity
import com.am.amlmobile.landing.LandingPageActivity
import com.am.amlmobile.locale.OnboardingLocaleSelectActivity
import com.am.amlmobile.login.LoginActivity
import com.am.amlmobile.membershipcard.activities.ScanQRCodeActivity
import com.am.amlmobile.nativeContentPage.NativeContentPageActivity
import com.am.amlmobile.norvitix.bookinglist.activities.ORBookingConsentActivity
import com.am.amlmobile.profile.LrpProfileActivity
import com.am.amlmobile.profile.MembershipCardActivity
import com.am.amlmobile.promotionPage.PromotionPageActivity
import com.am.amlmobile.pushnotification.NotificationActivity
import com.am.amlmobile.router.model.RoutingDependenciesBean
import com.am.amlmobile.router.type.LSRouterType
import com.am.amlmobile.settings.activities.AccountActivity
import com.am.amlmobile.settings.activities.DiningInstantTransactionActivity
import com.am.amlmobile.settings.activities.HelpCentreAndFAQSActivity
import com.am.amlmobile.settings.activities.TechnicalSupportFormActivity
import com.am.amlmobile.webview.AsiaMilesWebViewActivity
import com.am.amlmobile.wellnessLanding.WellnessLandingActivity
import com.jallenex.cxmobile.lrp.activity.AccountDeletionActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.EditProfileActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.ProfileActivity
import com.jallenex.cxmobile.lrp_profile_aos.enums.EditProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.ProfileRoute
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import java.util.ArrayList

/**
 * Holds no state apart from the constant maps in its companion. navigate is its only public entry
 * point.
 */
class AppRouter {

    /**
     * Builds the intent and then uses exactly one launch path. A null intent comes from a type
     * with no case, or from a system or web type whose bean is missing; it is only logged.
     */
    fun navigate(type: LSRouterType, context: Context, dependencies: RoutingDependenciesBean? = null) {
        val intent = intentFor(type, context, dependencies)
        if (intent == null) {
            AppLogger.log(this, "no screen for $type")
            return
        }
        // requiredBundle is merged after intentFor has set its extras. Any key they share, for
        // example "title" for a settings screen, ends up with the bundle's value.
        dependencies?.requiredBundle?.let { intent.putExtras(it) }
        // An activity given in the bean wins over the context. A non-activity context, such as the
        // application, gives null here.
        val activity = dependencies?.activity ?: context as? Activity
        val requestCode = dependencies?.requestCode
        // Launchers are checked before the request code and whatever the type is. Example: a bean
        // with a notification launcher and requestCode 5 goes through launcher.launch, and
        // startActivityForResult is not called.
        when {
            dependencies?.notificationActivityBean?.launcher != null ->
                dependencies.notificationActivityBean.launcher.launch(intent)
            dependencies?.orBookingConsentBean?.launcher != null ->
                dependencies.orBookingConsentBean.launcher.launch(intent)
            // Only the bean's presence is checked here, not its launcher, unlike the two cases
            // above.
            dependencies?.promotionPageBean != null -> dependencies.promotionPageBean.launcher.launch(intent)
            // A request code with no activity falls through to the last branch, and the request
            // code is dropped.
            requestCode != null && activity != null -> activity.startActivityForResult(intent, requestCode)
            // With no launcher and no activity, the context starts the intent with
            // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from
            // outside an activity.
            activity != null -> activity.startActivity(intent)
            else -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Returns null for each type not listed in the when below, and for dial, view, web, email and
     * share types whose bean or required field is absent.
     */
    private fun intentFor(type: LSRouterType, context: Context, dep: RoutingDependenciesBean?): Intent? {
        // If the bean carries an intent, that same object is retargeted by setClass. Its action,
        // data, flags and extras stay, and only the component changes; otherwise a new explicit
        // intent is made.
        fun screen(cls: Class<*>) = dep?.intent?.setClass(context, cls) ?: Intent(context, cls)
        return when (type) {
            // Both types open the same screen, and no extra tells them apart.
            LSRouterType.NO_NETWORK_PAGE, LSRouterType.LOADING_ERROR_PAGE -> screen(LoadingErrorActivity::class.java)
            // All five edit-profile types have entries in editProfileRoutes, so the destination
            // route extra is never null for them.
            LSRouterType.EDIT_PROFILE_LANDING, LSRouterType.EDIT_PROFILE_ACCOUNT_DETAIL,
            LSRouterType.EDIT_PROFILE_SIGN_IN_PASSWORD, LSRouterType.EDIT_PROFILE_PASSKEY,
            LSRouterType.EDIT_PROFILE_ACCOUNT_SECURITY -> screen(EditProfileActivity::class.java)
                .putExtra(EditProfileActivity.KEY_FLAG_FLOW_DESTINATION_ROUTE, editProfileRoutes[type]?.name)
            // PROFILE is the one type of these four that is absent from profileRoutes. It falls
            // back to NAV_PROFILE.
            LSRouterType.PROFILE, LSRouterType.MEMBERSHIP_BENEFIT,
            LSRouterType.MEMBERSHIP_REWARDS, LSRouterType.MEMBERSHIP_STATUS_POINTS ->
                screen(LrpProfileActivity::class.java).putExtra(EXTRA_ROUTER_TYPE, type.name)
                    .putExtra(ProfileActivity.ARGUMENT_START_ROUTE, (profileRoutes[type] ?: ProfileRoute.NAV_PROFILE).name)
            LSRouterType.MEMBERSHIP_CARD -> screen(MembershipCardActivity::class.java)
            // LANDING and TAB_BAR_PAGE have no entry in tabs, so their tab extra is null.
            // CLEAR_TOP with SINGLE_TOP reuses a tab shell already in the task, which receives the
            // intent in onNewIntent instead of a second copy being stacked.
            LSRouterType.LANDING, LSRouterType.HOME_LANDING, LSRouterType.EARN_LANDING, LSRouterType.REDEEM_LANDING,
            LSRouterType.ME_LANDING, LSRouterType.REWARDS_LANDING, LSRouterType.TAB_BAR_PAGE ->
                screen(LandingNavigationActivity::class.java).putExtra(EXTRA_ROUTER_TYPE, type.name)
                    .putExtra(EXTRA_TAB, tabs[type]).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // These landing pages get only the router type name and no tab extra.
            LSRouterType.TRAVEL_LANDING, LSRouterType.DINE_LANDING, LSRouterType.OFFERS_LANDING ->
                screen(LandingPageActivity::class.java).putExtra(EXTRA_ROUTER_TYPE, type.name)
            LSRouterType.WELLNESS -> screen(WellnessLandingActivity::class.java)
            LSRouterType.NEW_PARTNER_LISTING -> screen(NewPartnerListingActivity::class.java)
            // Every settings V2 screen except technical support and locale also gets the bean's
            // title and items through settings().
            LSRouterType.SETTINGS_V2 -> settings(screen(SettingsV2Activity::class.java), dep)
            LSRouterType.SETTINGS_V2_ACCOUNT_PERMISSIONS -> settings(screen(SettingsV2PermissionActivity::class.java), dep)
            LSRouterType.SETTINGS_V2_ACCOUNT_DINING -> settings(screen(SettingsV2DiningActivity::class.java), dep)
            LSRouterType.SETTINGS_V2_ACCOUNT -> settings(screen(SettingsV2AccountActivity::class.java), dep)
            LSRouterType.SETTINGS_V2_NOTIFICATIONS -> settings(screen(SettingsV2NotificationActivity::class.java), dep)
            LSRouterType.SETTINGS_V2_SUPPORT -> settings(screen(SettingsV2SupportActivity::class.java), dep)
            // Technical support from settings V2 and the older support form type open the same
            // form, with no settings extras.
            LSRouterType.SETTINGS_V2_TECHNICAL_SUPPORT, LSRouterType.TECHNICAL_SUPPORT_FORM_PAGE ->
                screen(TechnicalSupportFormActivity::class.java)
            LSRouterType.SETTINGS_V2_LOCALE -> screen(OnboardingLocaleSelectActivity::class.java)
            LSRouterType.SETTINGS_V2_ABOUT -> settings(screen(SettingsV2AboutActivity::class.java), dep)
            // Without an alertMessageDetailsBean the details screen still opens, just without the
            // message extra.
            LSRouterType.INBOX_DETAILS_PAGE -> screen(AlertMessageDetailsActivity::class.java).also { i ->
                dep?.alertMessageDetailsBean?.let { i.putExtra(EXTRA_ALERT_MESSAGE, it.message) }
            }
            LSRouterType.INBOX_LISTING_PAGE -> screen(AlertMessageListActivity::class.java)
            LSRouterType.SCAN_QR_CODE_PAGE, LSRouterType.CATHAY_SHOP_SCANNER, LSRouterType.DINING_SCANNER ->
                screen(ScanQRCodeActivity::class.java)
            // Opens the dialer with the number filled in; no call is placed. Example: input
            // "12345" gives data tel:12345. A missing osDialBean gives null.
            LSRouterType.OS_DIAL_PAGE -> dep?.osDialBean?.let { Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + it.input)) }
            // Both types become a plain VIEW of amendUrl, and the system picks the app that
            // handles that URL.
            LSRouterType.OS_ACTION_VIEW_PAGE, LSRouterType.OS_GO_TO_GOOGLE_MAP_PAGE ->
                dep?.osActionViewBean?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it.amendUrl)) }
            // Opens only when a cxWebViewNormalBean is present. The extra keys come from
            // CxWebViewActivity, but the target class is AsiaMilesWebViewActivity.
            LSRouterType.CX_WEBVIEW_PAGE -> dep?.cxWebViewNormalBean?.let {
                screen(AsiaMilesWebViewActivity::class.java)
                    .putExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_TITLE, it.title)
                    .putExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL, it.amendUrl)
                    .putExtra(CxWebViewActivity.ARGUMENT_NEED_SSO, it.isSSO)
                    .putExtra(AsiaMilesWebViewActivity.BUNDLE_KEY_WARNING, it.warning)
                    .putExtra(AsiaMilesWebViewActivity.BUNDLE_KEY_COOKIES, it.cookies)
                    .putExtra(AsiaMilesWebViewActivity.BUNDLE_KEY_COOKIES_DOMAIN, it.cookiesDomain)
            }
            // A null address still builds an intent, "mailto:" with no recipient. Only a missing
            // bean gives null.
            LSRouterType.OS_ACTION_SEND_EMAIL_NORMAL -> dep?.osActionSendEmailNormalBean?.let {
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (it.emailAddress ?: "")))
            }
            // A null input gives null, just as a missing bean does.
            LSRouterType.OS_ACTION_SEND_EMAIL_IN_BROWSER -> dep?.osActionSendEmailInBrowserBean?.input?.let {
                Intent(Intent.ACTION_VIEW, Uri.parse(it))
            }
            // Unlike SHARE, this builds an intent even without a bean; EXTRA_TEXT is then null.
            LSRouterType.OS_ACTION_SEND_TEXT_PAGE -> send(dep?.osActionSendTextBean?.message)
            // A chooser with no title wraps the send, so the user picks the app each time.
            LSRouterType.SHARE -> dep?.sharePageBean?.let { Intent.createChooser(send(it.content), null) }
            // With an orBookingConsentBean holding a launcher, navigate starts this through that
            // launcher.
            LSRouterType.OR_BOOKING_CONSENT_PAGE -> screen(ORBookingConsentActivity::class.java).also { i ->
                dep?.orBookingConsentBean?.let {
                    i.putExtra(ORBookingConsentActivity.ActionTypeKey, it.actionType)
                    i.putExtra(ORBookingConsentActivity.BookTablePoiIDKey, it.poiID)
                    i.putExtra(ORBookingConsentActivity.IsBoundKey, it.isBound)
                }
            }
            LSRouterType.DINING_INSTANT_ENABLE_CASH_PAYMENT_PAGE -> screen(DiningInstantEnableCashPaymentActivity::class.java)
            LSRouterType.DINING_INSTANT_TRANSACTION_PAGE -> screen(DiningInstantTransactionActivity::class.java)
            LSRouterType.DINING_INSTANT_PAYMENT_TUTORIAL_PAGE -> screen(DiningInstantPaymentTutorialActivity::class.java)
            // Entry and re-authentication both open login, and nothing in the intent tells them
            // apart.
            LSRouterType.ENTRY_PAGE, LSRouterType.RE_AUTHENTICATE_PAGE -> screen(LoginActivity::class.java)
            // Opens this app's own details page in system settings, addressed by a package: URI
            // built from the package name.
            LSRouterType.APP_SETTING ->
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            LSRouterType.OS_ACTION_LOCATION_SOURCE_SETTINGS -> Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            LSRouterType.HELP_CENTRE_AND_FAQS_PAGE -> screen(HelpCentreAndFAQSActivity::class.java)
            LSRouterType.ACCOUNT_PAGE -> screen(AccountActivity::class.java)
            LSRouterType.ACCOUNT_DELETION_PAGE -> screen(AccountDeletionActivity::class.java)
            LSRouterType.WARNING_PAGE -> screen(WarningActivity::class.java)
            LSRouterType.MAINTENANCE_PAGE -> screen(MaintenanceActivity::class.java)
            // When notificationActivityBean has a launcher, navigate starts this through it, and
            // the push message goes under NotificationActivity's key.
            LSRouterType.NOTIFICATION_ACTIVITY -> screen(NotificationActivity::class.java).also { i ->
                dep?.notificationActivityBean?.let { i.putExtra(NotificationActivity.EXTRA_PUSH_MESSAGE, it.pushMessage) }
            }
            // The promotion goes under a literal key. Any set promotionPageBean also makes
            // navigate use its launcher.
            LSRouterType.PROMOTIONS_ACTIVITY -> screen(PromotionPageActivity::class.java).also { i ->
                dep?.promotionPageBean?.let { i.putExtra("PROMOTIONS_MESSAGE", it.promotion) }
            }
            LSRouterType.NATIVE_CONTENT_PAGE -> screen(NativeContentPageActivity::class.java)
            LSRouterType.CAMPAIGN_REGISTER_PAGE -> screen(CampaignDetailActivity::class.java)
            else -> null
        }
    }

    /**
     * Adds the title and items only when a settingsV2Bean is present, and returns the same intent.
     * The items are copied into an ArrayList because putParcelableArrayListExtra takes only that
     * type.
     */
    private fun settings(intent: Intent, dep: RoutingDependenciesBean?): Intent {
        dep?.settingsV2Bean?.let {
            intent.putExtra("title", it.title)
            intent.putParcelableArrayListExtra("settingsV2Items", ArrayList(it.settingsV2Items))
        }
        return intent
    }

    /**
     * Plain-text ACTION_SEND with the text as EXTRA_TEXT. A null text still yields an intent.
     */
    private fun send(text: String?): Intent =
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)

    companion object {
        /** The LSRouterType's name, for screens that open at a section (landings, profile). */
        const val EXTRA_ROUTER_TYPE = "ROUTER_TYPE"
        // Key under which the alert message reaches the details screen.
        const val EXTRA_ALERT_MESSAGE = "ALERT_MESSAGE"
        /** The tab shell opens at the tab whose route this extra names (it reads "tabbar", not the router type). */
        const val EXTRA_TAB = "tabbar"
        // ME_LANDING shares HOME_ROUTE and REWARDS_LANDING shares REDEEM_ROUTE. Types absent from
        // the map give a null tab extra.
        private val tabs = mapOf(LSRouterType.HOME_LANDING to HOME_ROUTE, LSRouterType.EARN_LANDING to EARN_ROUTE,
            LSRouterType.REDEEM_LANDING to REDEEM_ROUTE, LSRouterType.ME_LANDING to HOME_ROUTE,
            LSRouterType.REWARDS_LANDING to REDEEM_ROUTE)
        /** The profile host opens at the page its start route names (it reads that extra, not the router type). */
        private val profileRoutes = mapOf(LSRouterType.MEMBERSHIP_BENEFIT to ProfileRoute.NAV_MY_BENEFIT,
            LSRouterType.MEMBERSHIP_REWARDS to ProfileRoute.NAV_MY_REWARDS,
            LSRouterType.MEMBERSHIP_STATUS_POINTS to ProfileRoute.NAV_STATUS_POINTS_DETAIL)
        /** The edit profile screen opens at the page its destination route names. */
        private val editProfileRoutes = mapOf(LSRouterType.EDIT_PROFILE_LANDING to EditProfileRoute.NAV_YOUR_PROFILE_PAGE,
            LSRouterType.EDIT_PROFILE_ACCOUNT_DETAIL to EditProfileRoute.NAV_ACCOUNT_DETAILS_PAGE,
            LSRouterType.EDIT_PROFILE_SIGN_IN_PASSWORD to EditProfileRoute.NAV_SIGN_IN_PASSWORD_PAGE,
            LSRouterType.EDIT_PROFILE_PASSKEY to EditProfileRoute.NAV_PASSKEY_MANAGEMENT_PAGE,
            LSRouterType.EDIT_PROFILE_ACCOUNT_SECURITY to EditProfileRoute.NAV_ACCOUNT_SECURITY_PAGE)
    }
}
