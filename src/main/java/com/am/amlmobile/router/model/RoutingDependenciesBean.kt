/*
 * Packs every input a routing call might need into one value: the host activity, a tab callback
 * taking an Int, a profile landing, a raw intent with an optional request code and bundle, and one
 * optional bean per destination screen or system action. Every property is nullable and defaults
 * to null, so a caller sets only what its route uses.
 */
package com.am.amlmobile.router.model

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.enumClass.ProfileLanding

/**
 * As a data class it offers copy, so a prepared value can be reused with one field swapped. For
 * example, copy(requestCode = 1) keeps every other field. Nothing here checks that the bean for a
 * route is non-null, so any reader must handle null.
 */
data class RoutingDependenciesBean(
    val activity: Activity? = null,

    val tabSubject: ((Int) -> Unit)? = null,

    val landing: ProfileLanding? = null,
    val intent: Intent? = null,
    val requestCode: Int? = null,
    val requiredBundle: Bundle? = null,
    val offerListingPageBean: OfferListingPageBean? = null,
    val financeProductDetailBean: FinanceProductDetailBean? = null,
    val alertMessageDetailsBean: AlertMessageDetailsBean? = null,
    val osDialBean: OsDialBean? = null,
    val osActionViewBean: OsActionViewBean? = null,
    val cxWebViewNormalBean: CXWebViewNormalBean? = null,
    val cxWebViewShowLocalHtmlBean: CXWebViewShowLocalHtmlBean? = null,
    val osActionSendEmailNormalBean: OsActionSendEmailNormalBean? = null,
    val osActionSendEmailInBrowserBean: OsActionSendEmailInBrowserBean? = null,
    val osActionSendTextBean: OsActionSendTextBean? = null,
    val searchLandingBean: SearchLandingBean? = null,
    val diningInstantEarnMilesTutorialForResultBean: DiningInstantEarnMilesTutorialForResultBean? = null,
    val orBookingConsentBean: ORBookingConsentBean? = null,
    val orBookingDetailBean: ORBookingDetailBean? = null,
    val diningPartnerDetailBean: DiningPartnerDetailBean? = null,
    val diningInstantPaymentSuccessPromotionBean: DiningInstantPaymentSuccessPromotionBean? = null,
    val notificationActivityBean: NotificationActivityBean? = null,
    val settingsV2Bean: SettingsV2Bean? = null,
    val loadingPageBean: LoadingPageBean? = null,
    val sharePageBean: SharePageBean? = null,
    val promotionPageBean: PromotionPageBean? = null
)
