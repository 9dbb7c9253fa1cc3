/*
 * Groups the app's fixed enumerations under one object. Several enums carry a string key or tag,
 * while the others are plain markers.
 */
package com.am.amlmobile.constant

object Constants {
    enum class HelpFAQItemType {
        QUICK_LINK, DEFAULT
    }

    enum class MoreLandingItemType {
        DEFAULT
    }

    /**
     * Each category carries its key string, and lookups by key must match these exactly.
     */
    enum class NotificationType(val key: String) {
        SYSTEM("system_msg_enabled"),
        MARKETING("marketing_msg_enabled"),
    }

    enum class SurveyType {
        DINING_SURVEY, DINING_MPC_SURVEY,WELLNESS_SURVEY
    }

    /**
     * Each tab has a FILL and an UNFILL entry, and value is the key for that icon state.
     */
    enum class TabBarIcon(val  value: String) {
        DISCOVER_FILL("tab_bar.icon.discover.image_fill"),
        DISCOVER_UNFILL("tab_bar.icon.discover.image_unfill"),
        SHOPPING_FILL("tab_bar.icon.shopping.image_fill"),
        SHOPPING_UNFILL("tab_bar.icon.shopping.image_unfill"),
        DINE_FILL("tab_bar.icon.dine.image_fill"),
        DINE_UNFILL("tab_bar.icon.dine.image_unfill"),
        WELLNESS_FILL("tab_bar.icon.wellness.image_fill"),
        WELLNESS_UNFILL("tab_bar.icon.wellness.image_unfill"),
        TRAVEL_FILL("tab_bar.icon.travel.image_fill"),
        TRAVEL_UNFILL("tab_bar.icon.travel.image_unfill"),
        REWARDS_FILL("tab_bar.icon.rewards.image_fill"),
        REWARDS_UNFILL("tab_bar.icon.rewards.image_unfill"),
        OFFERS_FILL("tab_bar.icon.offers.image_fill"),
        OFFERS_UNFILL("tab_bar.icon.offers.image_unfill")
    }

    /**
     * value is a TAG_ string built from the tab name; ME has no matching pair in TabBarIcon.
     */
    enum class TabBarItem(val  value: String) {
        ME("TAG_ME"),
        TRAVEL("TAG_TRAVEL"),
        DINE("TAG_DINE"),
        WELLNESS("TAG_WELLNESS"),
        CATHAY_SHOP("TAG_CATHAY_SHOP"),
        OFFERS("TAG_OFFERS"),
        REWARDS("TAG_REWARDS"),
    }

    /**
     * code is the tier's string form. DM_PUUS maps to "DM+" because a plus sign can't appear in an
     * enum name, so tier strings must be matched against code rather than name.
     */
    enum class Tier(val code: String) {
        AM("AM"),
        GR("GR"),
        SL("SL"),
        GO("GO"),
        DM("DM"),
        IN("IN"),
        DM_PUUS("DM+")
    }

    enum class scannerType {
        DINE,SHOP
    }
}
