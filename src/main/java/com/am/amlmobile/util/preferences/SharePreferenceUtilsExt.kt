/*
 * Extension functions on SharePreferenceUtils read and write locale flags, a user preference map
 * and per-member promotion caches through SharedPrefsHelper. Generic values are passed with a Gson
 * Type so that they come back typed. Promotion caches are keyed by member id, language and locale,
 * so each combination keeps its own copy. Reads fall back to a default (false, an empty list or a
 * new PromotionsResponse) when the entry is missing or has another type. Saving and marking
 * promotions read the cached copy first, so the per-item read state survives a refresh.
 */
package com.am.amlmobile.util.preferences

import card.PromotionalCard
import com.am.amlmobile.api.promotion.model.response.Promotion
import com.am.amlmobile.api.promotion.model.response.PromotionsResponse
import com.am.amlmobile.core.util.SharedPrefsHelper
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

public fun SharePreferenceUtils.clearUserPreference(): Unit {
    // The anonymous TypeToken subclass keeps the Map type arguments that erasure would drop, so
    // SharedPrefsHelper gets the full generic Type.
    val type: Type = object : TypeToken<Map<String, Any?>>() {}.type
    SharedPrefsHelper.remove("USER_PREFERENCE", type)
}

/**
 * Returns null rather than false when the flag was never stored, so callers can tell an unset flag
 * from a false one.
 */
public fun SharePreferenceUtils.getSendLocaleSelectionTagging(): Boolean? {
    val type: Type = object : TypeToken<Boolean>() {}.type
    return SharedPrefsHelper.get("SEND_LOCALE_SELECTION_TAGGING", type) as? Boolean
}

public fun SharePreferenceUtils.isLocaleOnboarding(): Boolean {
    val type: Type = object : TypeToken<Boolean>() {}.type
    return SharedPrefsHelper.get("LOCALE_ONBOARDING", type) as? Boolean ?: false
}

public fun SharePreferenceUtils.getPromotionalCardList(
    memberId: String,
    language: String,
    locale: String,
): List<PromotionalCard> {
    // For example, member "123", language "en" and locale "US" give
    // "promotional_card_content_123_en_US"; the save and update functions build the same key.
    val key = "promotional_card_content_${memberId}_${language}_${locale}"
    val type: Type = object : TypeToken<List<PromotionalCard>>() {}.type
    return SharedPrefsHelper.get(key, type) as? List<PromotionalCard> ?: emptyList()
}

/**
 * Falls back to a new PromotionsResponse instead of null, so callers such as
 * savePromotionsResponse and markPromotionAsRead can always read items.
 */
public fun SharePreferenceUtils.getPromotionsResponse(
    memberId: String,
    language: String,
    locale: String,
): PromotionsResponse =
    SharedPrefsHelper.get(
        "promotions_content_${memberId}_${language}_${locale}",
        PromotionsResponse::class.java,
    ) as? PromotionsResponse ?: PromotionsResponse()

public fun SharePreferenceUtils.getUserPreference(): Map<String, Any?>? {
    val type: Type = object : TypeToken<Map<String, Any?>>() {}.type
    return SharedPrefsHelper.get("USER_PREFERENCE", type) as? Map<String, Any?>
}

public fun SharePreferenceUtils.isReadAlertBanner(): Boolean {
    // A missing USER_PREFERENCE map, a missing key or a value that isn't a Boolean all give false.
    return getUserPreference()?.get("READ_ALERT_BANNER") as? Boolean ?: false
}

public fun SharePreferenceUtils.savePromotionalCardList(
    memberId: String,
    language: String,
    locale: String,
    promotionalCardList: List<PromotionalCard>,
): Unit {
    SharedPrefsHelper.put(
        "promotional_card_content_${memberId}_${language}_${locale}",
        promotionalCardList,
    )
}

public fun SharePreferenceUtils.savePromotionsResponse(
    memberId: String,
    language: String,
    locale: String,
    promotions: PromotionsResponse,
): Unit {
    val key = "promotions_content_${memberId}_${language}_${locale}"
    val cachedItems = getPromotionsResponse(memberId, language, locale).items
    // Carry the read state of already cached promotions over to the new ones
    for (item in promotions.items) {
        // Promotions match on cardTitle and spCode together, and the first cached match supplies
        // hasRead. New items with no match keep the hasRead they arrived with.
        val cached = cachedItems.find {
            it.cardTitle == item.cardTitle && it.spCode == item.spCode
        }
        if (cached != null) {
            // This changes the item inside the caller's promotions object, so the caller sees the
            // carried-over read state as well.
            item.hasRead = cached.hasRead
        }
    }
    SharedPrefsHelper.remove(key, PromotionsResponse::class.java)
    SharedPrefsHelper.put(key, promotions)
}

public fun SharePreferenceUtils.setSendLocaleSelectionTagging(isNeedTagged: Boolean): Unit {
    SharedPrefsHelper.put("SEND_LOCALE_SELECTION_TAGGING", isNeedTagged)
}

public fun SharePreferenceUtils.markLocaleOnboarding(): Unit {
    SharedPrefsHelper.put("LOCALE_ONBOARDING", true)
}

public fun SharePreferenceUtils.updatePromotionalCard(
    memberId: String,
    language: String,
    locale: String,
    promotion: PromotionalCard,
): Unit {
    // Only the card whose id matches is replaced by a copy that takes status, hasRead and category
    // from the given card. If no id matches, the cached list is saved back unchanged.
    val promotionalCardList = SharePreferenceUtils.getPromotionalCardList(memberId, language, locale)
    SharePreferenceUtils.savePromotionalCardList(
        memberId = memberId,
        language = language,
        locale = locale,
        promotionalCardList = promotionalCardList.map {
            if (it.id == promotion.id) {
                it.copy(
                    status = promotion.status,
                    hasRead = promotion.hasRead,
                    category = promotion.category,
                )
            } else {
                it
            }
        },
    )
}

public fun SharePreferenceUtils.markPromotionAsRead(
    memberId: String,
    language: String,
    locale: String,
    promotion: Promotion,
): Unit {
    val promotionsResponse = getPromotionsResponse(
        memberId = memberId,
        language = language,
        locale = locale,
    )
    // Only the first item matching both cardTitle and spCode is marked as read. The response is
    // written back even when nothing matches.
    promotionsResponse.items.find {
        it.cardTitle == promotion.cardTitle && it.spCode == promotion.spCode
    }?.hasRead = true
    SharedPrefsHelper.put(
        "promotions_content_${memberId}_${language}_${locale}",
        promotionsResponse,
    )
}
