/*
 * Feeds member data into the shared OptimizelyHelper instance and reads flag decisions back from
 * it. updateUserAttributes and setCoBrandedCardAttribute set the user id and merge profile and
 * card attributes. getDecisionValues and isVariantEnabled ask the helper to decide flags, and
 * trackStaticComponentClick records click events for the current user. Every call goes through
 * OptimizelyHelper.instance, so all these methods read and write the same helper. Category
 * strings are matched case-insensitively to the static-component enums to pick a flag or event
 * name.
 */
package com.am.amlmobile.util

import card.CardSummary
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.core.AppLogger
import com.jallenex.mobile.core.optimizely.OptimizelyHelper
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import member.CustomerProfile

object OptimizelyUtils {
    /**
     * This is used to check if the segment name contains optimizely.control or optimizely.variant
     */
    fun isOptimizelySegment(segmentName: String?): Boolean {
        // Both markers need a leading dot and match in any case, so "home.OPTIMIZELY.variant"
        // passes, while a bare "optimizely.variant" or a null or empty name fails.
        return !segmentName.isNullOrEmpty() &&
                (segmentName.contains(".optimizely.control", ignoreCase = true) ||
                        segmentName.contains(".optimizely.variant", ignoreCase = true))
    }

    /** Optimizely attribute keys */
    enum class OptimizelyAttribute(val value: String) {
        PLATFORM("platform"),
        CURRENT_TIER_CODE("currentTierCode"),
        CURRENT_MILES("currentMiles"),
        BIRTH_MONTH("birthMonth"),
        HAS_CO_BRANDED_CARD("hasCobrandedCard"),
        MAILING_COUNTRY("preferred_mailing_country"),
        CO_BRANDED_CARD("cobrandedCard"),
        STATUS_POINTS("statusPoints")
    }

    private const val TAG = "OptimizelyUtils"

    /**
     * Every attribute has a fallback, so a null profile still sends a full map: empty tier code,
     * country and member number, and zero for miles, status points and birth month.
     */
    fun updateUserAttributes(customerProfile: CustomerProfile?) {
        val profile = customerProfile?.customerRecord

        // pull plain Kotlin values out once
        val miles = profile?.account?.totalMilesAvailable?.toIntOrNull() ?: 0
        val hasCoBrandedCard = profile?.hasActiveCobrandCard ?: false
        val tierCode = profile?.tierCode.orEmpty()
        // A birth date of "1990-07-15" gives month 7; a missing date or any parse failure gives
        // null, which becomes 0 below.
        val birthDateParsed: LocalDate? = try {
            profile?.birthDate?.let {
                LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            }
        } catch (_: Throwable) {
            null
        }

        val birthMonth = birthDateParsed?.monthValue ?: 0

        val statusPoints = profile?.account?.mpoClubPts?.mpoClubPtsBalance ?: 0
        val mailingCountry = profile?.countryCode ?: ""

        val helper = OptimizelyHelper.instance

        // The user id is set before the attributes are sent, and a missing member number sets an
        // empty id.
        helper.setUserId(profile?.memberNumber.orEmpty())

        val allAttributes = mapOf(
            OptimizelyAttribute.CURRENT_TIER_CODE.value to tierCode,
            OptimizelyAttribute.CURRENT_MILES.value to miles,
            OptimizelyAttribute.BIRTH_MONTH.value to birthMonth,
            OptimizelyAttribute.HAS_CO_BRANDED_CARD.value to hasCoBrandedCard,
            OptimizelyAttribute.STATUS_POINTS.value to statusPoints,
            OptimizelyAttribute.MAILING_COUNTRY.value to mailingCountry
        )

        // This call and setCoBrandedCardAttribute both use MergeStrategy.MERGE on the same helper,
        // and each sends only its own keys.
        OptimizelyHelper.instance.updateAttributes(newAttributes = allAttributes, mergeStrategy = OptimizelyHelper.MergeStrategy.MERGE)
    }

    fun setCoBrandedCardAttribute(cards: List<CardSummary>) {
        // Null or blank issuer codes are dropped, so the codes "A", null, " " and "B" become
        // "A,B", and an empty list sends an empty string.
        val cobrandedCardValue = cards.mapNotNull { it.cardIssuerCode?.takeIf { it.isNotBlank() } }.joinToString(",")
        OptimizelyHelper.instance.updateAttributes(
            newAttributes = mapOf(OptimizelyAttribute.CO_BRANDED_CARD.value to cobrandedCardValue),
            mergeStrategy = OptimizelyHelper.MergeStrategy.MERGE
        )
    }

    /**
     * The same separator splits the toggle string and joins the results, so "f1,,f2" gives flags
     * f1 and f2. A flag whose decision is null adds nothing to the output.
     */
    fun getDecisionValues(separator: String = ","): String {
        // All featureFlags enrolled
        val flags =
            FeatureToggles.getString("lscommon.home.optimizelyFlags")
                .split(separator)
                .filter { it.isNotEmpty() }

        val results = flags.mapNotNull { flagName ->
            val decision =
                OptimizelyHelper.instance.decideFlag(flagName)
            decision?.variationKey
        }

        val s = results.joinToString(separator)
        AppLogger.log(this, TAG, "getDecisionValues: $s")
        return s
    }

    /**
     * The decisions of the enrolled flags (the same "lscommon.home.optimizelyFlags" list as
     * getDecisionValues) by flag name: flag to variation key; a flag with no decision is left out.
     */
    fun getDecisionAttributes(separator: String = ","): Map<String, Any?> =
        FeatureToggles.getString("lscommon.home.optimizelyFlags")
            .split(separator)
            .filter { it.isNotEmpty() }
            .mapNotNull { flagName ->
                OptimizelyHelper.instance.decideFlag(flagName)?.variationKey?.let { flagName to it }
            }
            .toMap()

    /**
     * Static component feature flags
     */
    enum class StaticComponentFeature(val flagName: String) {
        HOME("static_component_home"),
        EARN("static_component_earn"),
        REDEEM("static_component_redeem")
    }

    /**
     * Static component events
     */
    enum class StaticComponentEvent(val eventName: String) {
        HOME("home_static_component"),
        EARN("earn_static_component"),
        REDEEM("redeem_static_component")
    }

    /**
     *  Feature flag is enabled for the specified static component category
     */
    fun isVariantEnabled(category: String): Boolean {
        // An unknown category is logged and returns false without deciding any flag.
        val feature = when (category.lowercase()) {
            "home" -> StaticComponentFeature.HOME
            "earn" -> StaticComponentFeature.EARN
            "redeem" -> StaticComponentFeature.REDEEM
            else -> {
                AppLogger.log(this, TAG, "isVariantEnabled: Unknown category=$category")
                return false
            }
        }
        AppLogger.log(this, TAG, "isVariantEnabled: Checking flag=${feature.flagName} for category=$category")
        val decision = OptimizelyHelper.instance.decideFlag(feature.flagName)
        // A null decision gives an empty key, which counts as not enabled.
        val variationKey = decision?.variationKey ?: ""
        // Only a value equal to "on", in any case, counts as the variant; every other value
        // returns false.
        val isVariant = variationKey.equals("on", ignoreCase = true)
        AppLogger.log(
            this,
            TAG,
            "isVariantEnabled: category=$category, flagName=${feature.flagName}, variationKey='$variationKey', isVariant=$isVariant"
        )
        AppLogger.log(this, TAG, "isVariantEnabled: Full decision object: $decision")
        return isVariant
    }

    /**
     * Track static component click event for Optimizely experiments
     */
    fun trackStaticComponentClick(segmentName: String?, category: String?) {
        // Null or empty inputs, segments without an Optimizely marker and unknown categories all
        // return before any event is sent.
        if (segmentName.isNullOrEmpty() || category.isNullOrEmpty()) return
        if (!isOptimizelySegment(segmentName)) return
        val event = when (category.lowercase()) {
            "home" -> StaticComponentEvent.HOME
            "earn" -> StaticComponentEvent.EARN
            "redeem" -> StaticComponentEvent.REDEEM
            else -> return
        }
        // Any exception from tracking is logged and swallowed, so a click never throws to the
        // caller.
        try {
            OptimizelyHelper.instance
                .trackEventForCurrentUser(event.eventName)
            AppLogger.log(this, TAG, "trackStaticComponentClick: event=${event.eventName}")
        } catch (e: Exception) {
            AppLogger.log(this, TAG, "trackStaticComponentClick error: ${e.message}")
        }
    }
}
