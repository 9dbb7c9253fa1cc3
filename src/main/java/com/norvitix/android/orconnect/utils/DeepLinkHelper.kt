/*
 * Turns a resolved DeepLinkModel into the extras Bundle and the Activity Intent that open its
 * screen, both choosing their branch from requestTypeId. The takeaway, dine-in, delivery and
 * payment types build React Native initial properties through
 * RNORConnectModule.getInitialProperties and are routed to RNORConnectActivity. The two theme
 * listing types put the model and listing keys straight into the bundle and are routed to
 * SpecialListActivity. Both methods depend only on their arguments plus the shared ORConnect
 * singleton and DecodeParametersStore, so they can be called in any order.
 */
package com.norvitix.android.orconnect.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.norvitix.android.orconnect.ORConnect
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.common.ORConnectImpl
import com.norvitix.android.orconnect.common.NorviTixException
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.models.internal.DeepLinkModel
import com.norvitix.android.orconnect.network.store.DecodeParametersStore
import com.norvitix.android.orconnect.reactNative.RNManager.ORPage
import com.norvitix.android.orconnect.reactNative.orconnect.RNORConnectActivity
import com.norvitix.android.orconnect.reactNative.orconnect.RNORConnectInitialProperties
import com.norvitix.android.orconnect.reactNative.orconnect.RNORConnectModule
import com.norvitix.android.orconnect.special_list.SpecialListActivity
import java.util.Locale

/**
 * Holds the Activity only as the Context for the Intents built by createIntent.
 */
class DeepLinkHelper(
        private val activity: Activity
) {

    /**
     * Unknown request types fall through the empty else branch and still return a bundle that
     * holds only the deep link flag, so callers cannot tell an unsupported type from this result
     * alone.
     */
    @Throws(NorviTixException::class)
    fun handleDeepLinkModel(deepLinkModel: DeepLinkModel, deepLinkUrl: String): Bundle {
        val extras = Bundle()
        when (deepLinkModel.requestTypeId) {
            TAKEAWAY -> {
                // The language lookup casts the ORConnect singleton to ORConnectImpl, so it fails
                // with a ClassCastException if the singleton is another implementation.
                extras.putAll(RNORConnectModule.getInitialProperties(RNORConnectInitialProperties(
                        language = (ORConnect.getInstance() as ORConnectImpl).languageNonNull.acceptLangCode,
                        pageName = ORPage.MenuList,
                        params = Bundle().apply {
                            // The POI id is written only when the model carries a POI.
                            deepLinkModel.poi?.let { putInt("", it.poiId) }
                            putString("menuType", "takeaway")
                        },
                        deviceId = DecodeParametersStore.decodeParameters?.device_id
                )))
            }
            // These four dine-in types share one MenuList setup and differ only in the dineInInfo
            // values taken from the model.
            DINE_IN_QUICK_SERVICE, S2O_DINE_IN, FULL_SERVICE, DINE_IN_TABLE_PAYMENT_DYNAMIC -> {
                extras.putAll(RNORConnectModule.getInitialProperties(RNORConnectInitialProperties(
                        language = (ORConnect.getInstance() as ORConnectImpl).languageNonNull.acceptLangCode,
                        pageName = ORPage.MenuList,
                        params = Bundle().apply {
                            putString("menuType", "dineIn")
                            deepLinkModel.poi?.let { putInt("", it.poiId) }
                            // This writes "source" even when it is null, so the key is always
                            // present for dine-in types; the next line rewrites the same value
                            // when it is non-null.
                            putString("source", deepLinkModel.source)

                            deepLinkModel.source?.let { putString("source", it) }

                            // The expiry is narrowed to Int before it is put into the bundle.
                            deepLinkModel.sourceExpireInMinute?.let { putInt("sourceExpireInMinute", it.toInt()) }

                            // The nested dineInInfo bundle is added only when both the POI and its
                            // dineInInfo exist.
                            deepLinkModel.poi?.dineInInfo?.let {
                                putBundle("dineInInfo", Bundle().apply {
                                    putInt("status", it.status)
                                    putString("referenceId", it.referenceId)
                                    putInt("referenceIdType", it.referenceIdType)
                                    putInt("serviceType", it.serviceType)
                                    putString("tableName", it.tableName)
                                })
                            }
                        },
                        deviceId = DecodeParametersStore.decodeParameters?.device_id
                )))
            }
            // Same as takeaway but with source and expiry. Delivery never adds dineInInfo.
            DELIVERY -> {
                extras.putAll(RNORConnectModule.getInitialProperties(RNORConnectInitialProperties(
                        language = (ORConnect.getInstance() as ORConnectImpl).languageNonNull.acceptLangCode,
                        pageName = ORPage.MenuList,
                        params = Bundle().apply {
                            putString("menuType", "delivery")
                            deepLinkModel.poi?.let { putInt("", it.poiId) }

                            deepLinkModel.source?.let { putString("source", it) }

                            deepLinkModel.sourceExpireInMinute?.let { putInt("sourceExpireInMinute", it.toInt()) }
                        },
                        deviceId = DecodeParametersStore.decodeParameters?.device_id
                )))
            }
            // Opens the AMLPayment page instead of the menu list, passing the payment session,
            // price strings and a nested POI description.
            OPEN_RICE_PAYMENT -> {
                extras.putAll(RNORConnectModule.getInitialProperties(RNORConnectInitialProperties(
                        language = (ORConnect.getInstance() as ORConnectImpl).languageNonNull.acceptLangCode,
                        pageName = ORPage.AMLPayment,
                        params = Bundle().apply {
                            deepLinkModel.poi?.let { putInt("", it.poiId) }
                            putInt("", deepLinkModel.id)
                            putInt("regionId", deepLinkModel.regionId)
                            deepLinkModel.poi?.let {
                                putBundle("", Bundle().apply {
                                    putInt("", it.poiId)
                                    putString("name", it.name)
                                    putBundle("district", Bundle().apply {
                                        // The district bundle is always added; its name is null
                                        // when the POI has no district.
                                        putString("name", it.district?.name)
                                    })
                                    // The doorPhoto and urls bundles are built even without a door
                                    // photo, so the page receives nested bundles whose strings are
                                    // null rather than missing keys.
                                    putBundle("doorPhoto", Bundle().apply {
                                        putString("url", it.doorPhoto?.url)
                                        putBundle("urls", Bundle().apply {
                                            putString("full", it.doorPhoto?.urls?.full)
                                            putString("icon", it.doorPhoto?.urls?.icon)
                                            putString("standard", it.doorPhoto?.urls?.standard)
                                            putString("thumbnail", it.doorPhoto?.urls?.thumbnail)
                                        })
                                    })
                                })
                            }
                            putString("paymentSessionId", deepLinkModel.paymentSessionId)
                            putString("currency", deepLinkModel.currency)
                            putString("totalPrice", deepLinkModel.totalPrice)
                            putString("finalPrice", deepLinkModel.finalPrice)
                            putString("asiaMilesPartnerCode", deepLinkModel.asiaMilesPartnerCode)
                            putString("asiaMilesEstablishmentCode", deepLinkModel.asiaMilesEstablishmentCode)
                            // The member number comes from the OAuth client user id saved on the
                            // ORConnect singleton.
                            putString("memberNumber", ORConnect.getInstance().savedOAuthClientUserID)
                            putBundle("amlParameters", Bundle().apply {
                                // has_cobrand_card falls back to false when decode parameters have
                                // not been loaded.
                                putBoolean("has_cobrand_card", DecodeParametersStore.decodeParameters?.has_cobrand_card ?: false)
                            })
                        },
                        deviceId = DecodeParametersStore.decodeParameters?.device_id)))
            }
            THEME_LISTING, THEME_LISTING_V2 -> {
                // Delivery theme listings are rejected with ServiceNotAvailable before any listing
                // keys are added, so the caller receives an exception instead of a bundle.
                if (deepLinkModel.options?.isDelivery == true) {
                    throw NorviTixException(
                            SimpleErrorModel(NorviTixErrorCode.ServiceNotAvailable.id, "Not supported"), null)
                } else {
                    extras.putParcelable(EXTRA_DEEPLINK_MODEL, deepLinkModel)
                }
                extras.putInt("regionId", deepLinkModel.regionId)
                extras.putString(EXTRA_DATA, deepLinkModel.extraData)
                if (deepLinkModel.requestTypeId == THEME_LISTING) {
                    // Lowercasing with Locale.ENGLISH makes the match independent of the device
                    // locale. For example, "FoodCourt_HK" becomes "foodcourt_hk" and matches. Only
                    // version-one listings that match this check carry POI_SR_1_CRITERIA.
                    if (deepLinkModel.extraData?.lowercase(Locale.ENGLISH)?.contains("foodcourt") == true) {
                        extras.putParcelableArrayList(POI_SR_1_CRITERIA, deepLinkModel.poiSr1Criteria)
                    }
                    // Version one passes the id as a String under EXTRA_PROMOTION_ID. Version two,
                    // on the next path, stores it as an Int instead.
                    extras.putString(EXTRA_PROMOTION_ID, deepLinkModel.id.toString())
                } else {
                    extras.putInt("", deepLinkModel.id)
                }
            }
            else -> {
            }
        }

        // The flag is set on every returned bundle, whatever the type.
        extras.putBoolean(KEY_IS_DEEP_LINK, true)
        return extras
    }

    /**
     * Covers the same request types as the branches of handleDeepLinkModel. Any other type returns
     * null, so a null result marks a type with no screen.
     */
    fun createIntent(deepLinkModel: DeepLinkModel, deepLinkUrl: String): Intent? {
        when (deepLinkModel.requestTypeId) {
            TAKEAWAY,
            DINE_IN_QUICK_SERVICE, S2O_DINE_IN, FULL_SERVICE, DINE_IN_TABLE_PAYMENT_DYNAMIC,
            DELIVERY,
            OPEN_RICE_PAYMENT
            -> {
                return Intent(activity, RNORConnectActivity::class.java)
            }
            THEME_LISTING,
            THEME_LISTING_V2
            -> {
                return Intent(activity, SpecialListActivity::class.java)
            }
        }
        return null
    }

    /**
     * Request type ids are compared as plain Ints. A new type must be added both to
     * handleDeepLinkModel and to createIntent to produce extras and a screen.
     */
    companion object {
        /**
         * The Takeaway deep link type
         */
        const val TAKEAWAY = 32

        /**
         * The S2O Dine In deep link type
         */
        const val S2O_DINE_IN = 34

        /**
         * The Theme Listing deep link type
         */
        const val THEME_LISTING = 35

        /**
         * The Dine In Quick Service deep link type
         */
        const val DINE_IN_QUICK_SERVICE = 37

        /**
         * The Full Service deep link type
         */
        const val FULL_SERVICE = 38

        /**
         * The Dine In Table Payment Dynamic deep link type
         */
        const val DINE_IN_TABLE_PAYMENT_DYNAMIC = 40

        /**
         * The NorviTix Payment deep link type
         */
        const val OPEN_RICE_PAYMENT = 49

        /**
         * The Delivery deep link type
         */
        const val DELIVERY = 44

        /**
         * The Theme Listing v2 deep link type
         */
        const val THEME_LISTING_V2 = 46

        /**
         * the theme criteria
         */
        const val POI_SR_1_CRITERIA = "poiSr1Criteria"

        /**
         * Key for the whole DeepLinkModel parcelable, set only for non-delivery theme listings.
         */
        const val EXTRA_DEEPLINK_MODEL = "EXTRA_DEEPLINK_MODEL"
        const val EXTRA_DATA = "extraData"
        const val EXTRA_PROMOTION_ID = "promotionId"

        /**
         * Set to true on every bundle returned by handleDeepLinkModel.
         */
        const val KEY_IS_DEEP_LINK = "isDeeplink"

    }
}
