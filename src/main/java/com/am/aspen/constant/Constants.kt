/*
 * Maps app concepts to fixed ids, display strings, colours, drawables, language keys and sync
 * labels through nested enums. Nothing here keeps persistent state except SproutSyncUseCase, whose
 * two mutable fields fill in its templated labels. Lookups by name, key or id go through companion
 * functions that scan entries and return null when nothing matches. RecommendationGoal is the hub:
 * SproutSyncUseCase reads a goal's page name, and DefaultGoal and SwappableGoal reuse its ids for
 * the same names.
 */
package com.am.aspen.constant

import com.am.aspen.R as AppResources
import localization.LocalizedStrings

/**
 * Serves only as a namespace, so enums are reached as Constants.X and the outer class never needs
 * an instance.
 */
class Constants {
    enum class ActivityCategory(val id: Int) {
        BODY(1),
        DIET(2),
        MIND(3);

        /**
         * The when covers every constant with no else branch, so adding a category will not
         * compile until it gets a colour here.
         */
        fun getCategoryColor(): Int = when (this) {
            MIND -> AppResources.color.wellnessMind
            BODY -> AppResources.color.wellnessBody
            DIET -> AppResources.color.wellnessDiet
        }

        /**
         * Every category goes through LocalizedStrings, so the text follows the app language.
         */
        fun getLocalizedText(): String = when (this) {
            MIND -> LocalizedStrings.getString("personal_challenge_homepage_dashboard_category_mind")
            BODY -> LocalizedStrings.getString("personal_challenge_homepage_dashboard_category_body")
            DIET -> LocalizedStrings.getString("personal_challenge_homepage_dashboard_category_diet")
        }

        companion object {
            /**
             * Compares lowercased names, so "body", "Body" and "BODY" all give BODY; any other
             * string gives null.
             */
            fun fromName(name: String) = ActivityCategory.entries.find { it.name.lowercase() == name.lowercase() }
        }
    }

    /**
     * These ids are not in declaration order and differ from RecommendationGoal for RUN (9 vs 8)
     * and CYCLE (8 vs 9), so converting by id between the two enums gives a different activity.
     */
    enum class ActivityType(val id: Int) {
        STEPS(1),
        EXERCISE(6),
        YOGA(5),
        WATER(3),
        VEGGIES(2),
        SLEEP(4),
        STRETCH(7),
        RUN(9),
        CYCLE(8),
        STAIR_CLIMB(10),
    }

    enum class AspenEntryStatus {
        ELIGIBLE,
        NOT_ELIGIBLE,
        COMING_SOON,
    }

    enum class AspenEntryType {
        PRE_REGISTER,
        DEVICE_STATUS,
        DEEPLINK,
        GOOGLE_FIT_DISCONNECTION,
    }

    enum class AspenGoalCampaignStatus {
        HIDE_CAMPAIGN,
        INCOMPLETE,
        IN_PROGRESS,
        COMPLETED,
    }

    /**
     * Each language has two key forms: a short code from getLanguageKey and a region-tagged code
     * from getSproutLanguageKey.
     */
    enum class AspenLanguage {
        ENGLISH,
        TRADITIONAL_CHINESE,
        ;

        fun getLanguageKey(): String = when (this) {
            ENGLISH -> "en"
            TRADITIONAL_CHINESE -> "zh"
        }

        fun getSproutLanguageKey(): String = when (this) {
            ENGLISH -> "en_CA"
            TRADITIONAL_CHINESE -> "zh_HK"
        }

        companion object {
            /**
             * Both lookups ignore case on both sides, so "EN" gives ENGLISH and "ZH_hk" gives
             * TRADITIONAL_CHINESE; unmatched keys give null.
             */
            fun fromLanguageKey(key: String) = AspenLanguage.entries.find { it.getLanguageKey().lowercase() == key.lowercase() }
            fun fromSproutLanguageKey(key: String) = AspenLanguage.entries.find { it.getSproutLanguageKey().lowercase() == key.lowercase() }
        }
    }

    enum class AspenPersonalChallengeStatus(val id: Int) {
        AVAILABLE(1),
        JOINED(2),
        COMPLETED(3),
    }

    enum class AspenStatusType {
        HIDE_ASPEN,
        SHOW_ASPEN_WITH_PRE_REG,
        SHOW_ASPEN_WITH_POST_REG,
        SHOW_ASPEN_WITH_POST_REG_REFRESH,
    }

    /**
     * Ids 1 to 6 match RecommendationGoal's ids for the same names, so a DefaultGoal id can be
     * passed to RecommendationGoal.fromId.
     */
    enum class DefaultGoal(val id: Int) {
        STEPS(1),
        EXERCISE(2),
        YOGA(3),
        WATER(4),
        VEGGIES(5),
        SLEEP(6),
    }

    /**
     * Each constant overrides getAvatar with its own pair of drawables, so the avatar follows both
     * the score band and the gender flag.
     */
    enum class HealthCategory(val id: Int) {
        POOR(1) {
            override fun getAvatar(isMale: Boolean): Int =
                if (isMale) AppResources.drawable.questionnaire_male_poor else AppResources.drawable.questionnaire_female_poor
        },
        FAIR(2) {
            override fun getAvatar(isMale: Boolean): Int =
                if (isMale) AppResources.drawable.questionnaire_male_fair else AppResources.drawable.questionnaire_female_fair
        },
        GOOD(3) {
            override fun getAvatar(isMale: Boolean): Int =
                if (isMale) AppResources.drawable.questionnaire_male_good else AppResources.drawable.questionnaire_female_good
        },
        VERY_GOOD(4) {
            override fun getAvatar(isMale: Boolean): Int =
                if (isMale) AppResources.drawable.questionnaire_male_verygood else AppResources.drawable.questionnaire_female_verygood
        },
        EXCELLENT(5) {
            override fun getAvatar(isMale: Boolean): Int =
                if (isMale) AppResources.drawable.questionnaire_male_excellent else AppResources.drawable.questionnaire_female_excellent
        },
        ;

        /**
         * Returns the male drawable when isMale is true and the female one otherwise, e.g. GOOD
         * with false gives questionnaire_female_good.
         */
        abstract fun getAvatar(isMale: Boolean): Int
    }

    enum class MilesEarnedHistoryType {
        DATE,
        RECORD,
    }

    enum class MilesEarnedType {
        NORMAL,
        BESPOKE,
    }

    /**
     * The first three constants are the tabs of a listing, and their getPageIndex values 0, 1 and
     * 2 give the tab position.
     */
    enum class PersonalChallengeListingType(val id: Int) {
        JOINED(1) {
            override fun getPageIndex(): Int = 0
            override fun getPageName(): String = LocalizedStrings.getString("personal_challenge_view_all_tab_title_active")
            override fun getHeaderAction(): String = "Active"
            override fun getTealiumPageName(): String = "AM/APP/WELLNESS/CHALLENGES_JOINED"
        },
        AVAILABLE(2) {
            override fun getPageIndex(): Int = 1
            override fun getPageName(): String = LocalizedStrings.getString("personal_challenge_view_all_tab_title_available")
            override fun getHeaderAction(): String = "Available"
            override fun getTealiumPageName(): String = "AM/APP/WELLNESS/CHALLENGES_AVAILABLE"
        },
        HISTORY(3) {
            override fun getPageIndex(): Int = 2
            override fun getPageName(): String = LocalizedStrings.getString("personal_challenge_view_all_tab_title_history")
            override fun getHeaderAction(): String = "Previous"
            override fun getTealiumPageName(): String = "AM/APP/WELLNESS/CHALLENGES_HISTORY"
        },
        /**
         * Constants from here on are not tabs, so getPageIndex returns -1 and several getters
         * return empty strings; callers that index tabs must not use these values.
         */
        DASHBOARD(4) {
            override fun getPageName(): String = "Dashboard"
            override fun getHeaderAction(): String = "view"
            override fun getTealiumPageName(): String = ""
            override fun getPageIndex(): Int = -1
        },
        DIALOG(5) {
            override fun getPageName(): String = "dialog"
            override fun getHeaderAction(): String = ""
            override fun getTealiumPageName(): String = ""
            override fun getPageIndex(): Int = -1
        },
        CONNECT_DEVICE(6) {
            override fun getPageName(): String = "connect_device"
            override fun getHeaderAction(): String = ""
            override fun getTealiumPageName(): String = ""
            override fun getPageIndex(): Int = -1
        },
        ;

        abstract fun getPageIndex(): Int
        abstract fun getPageName(): String
        abstract fun getHeaderAction(): String
        abstract fun getTealiumPageName(): String

        companion object {
            /**
             * Matches on id, not ordinal, so fromId(4) gives DASHBOARD while fromId(0) or
             * fromId(7) gives null.
             */
            fun fromId(id: Int) = entries.find { it.id == id }
        }
    }

    /**
     * Ids skip 3, and CHOICE_UNSELECTED has id 0 but ordinal 3, so stored values must go through
     * id rather than ordinal.
     */
    enum class QuestionnaireSmokingOption(val id: Int) {
        CHOICE_NEVER(1),
        CHOICE_QUIT(2),
        CHOICE_SMOKE(4),

        CHOICE_UNSELECTED(0),
    }

    /**
     * getPageName returns a fixed upper-case label for each goal, and SproutSyncUseCase puts it
     * into its goal-page sync string.
     */
    enum class RecommendationGoal(val id: Int) {
        STEPS(1) {
            override fun getDailyGoalIcon(): Int = AppResources.drawable.daily_goal_steps
            override fun getPageName(): String = "STEPS"
        },
        EXERCISE(2) {
            override fun getDailyGoalIcon(): Int = AppResources.drawable.daily_goal_active
            override fun getPageName(): String = "ACTIVE"
        },
        YOGA(3) {
            override fun getDailyGoalIcon(): Int = AppResources.drawable.daily_goal_yoga
            override fun getPageName(): String = "YOGA"
        },
        WATER(4) {
            override fun getDailyGoalIcon(): Int = AppResources.drawable.daily_goal_water
            override fun getPageName(): String = "WATER"
        },
        VEGGIES(5) {
            override fun getDailyGoalIcon(): Int = AppResources.drawable.daily_goal_veggie
            override fun getPageName(): String = "VEGGIES"
        },
        SLEEP(6) {
            override fun getDailyGoalIcon(): Int = AppResources.drawable.daily_goal_sleep
            override fun getPageName(): String = "SLEEP"
        },
        STRETCH(7) {
            override fun getDailyGoalIcon(): Int = AppResources.drawable.daily_goal_stretch
            override fun getPageName(): String = "STRETCH"
        },
        RUN(8) {
            override fun getDailyGoalIcon(): Int = AppResources.drawable.daily_goal_run
            override fun getPageName(): String = "RUN"
        },
        CYCLE(9) {
            override fun getDailyGoalIcon(): Int = AppResources.drawable.daily_goal_cycle
            override fun getPageName(): String = "CYCLE"
        },
        STAIR_CLIMB(10) {
            override fun getDailyGoalIcon(): Int = AppResources.drawable.daily_goal_stair_climbing
            override fun getPageName(): String = "STAIR_CLIMB"
        },
        ;

        abstract fun getDailyGoalIcon(): Int
        abstract fun getPageName(): String

        companion object {
            /**
             * fromId matches the id field, so fromId(8) gives RUN; fromName ignores case, so
             * "stair_climb" gives STAIR_CLIMB.
             */
            fun fromId(id: Int) = RecommendationGoal.entries.find { it.id == id }
            fun fromName(name: String) = RecommendationGoal.entries.find { it.name.lowercase() == name.lowercase() }
        }
    }

    /**
     * value is the label sent for a sync trigger; two constants hold a {{name}} placeholder that
     * getUseCaseString fills in.
     */
    enum class SproutSyncUseCase(val value: String) {
        SYNC_AND_LOAD_DASHBOARD("sync_and_load_dashboard"),
        CLICK_SYNC_ON_CONNECTED_DEVICE_PAGE("click_sync_on_connected_device_page"),
        SYNC_AFTER_DISCONNECT_DEVICE("sync_after_disconnect_device"),
        /**
         * With goal set to RUN this returns "click_sync_on_goal_page:RUN"; with goal null the
         * placeholder becomes empty, giving "click_sync_on_goal_page:".
         */
        CLICK_SYNC_ON_GOAL_PAGE("click_sync_on_goal_page:{{name}}") {
            override fun getUseCaseString(): String {
                val name = goal?.getPageName() ?: ""
                return value.replace("{{name}}", name)
            }
        },
        /**
         * Puts challengeName into the placeholder, or an empty string when it is null.
         */
        CLICK_SYNC_ON_PERSONAL_CHALLENGE_PAGE("click_sync_on_personal_challenge_page:{{name}}") {
            override fun getUseCaseString(): String {
                val name = challengeName ?: ""
                return value.replace("{{name}}", name)
            }
        },
        ;

        /**
         * Each enum constant is a single shared instance, so these fields are shared by every
         * caller and must be set just before getUseCaseString is read; a value set earlier stays
         * until it is overwritten.
         */
        var goal: RecommendationGoal? = null
        var challengeName: String? = null

        /**
         * The constants without a placeholder keep this default and return value unchanged.
         */
        open fun getUseCaseString(): String = value
    }

    /**
     * Each id equals RecommendationGoal's id for the same name, e.g. STRETCH is 7 in both.
     */
    enum class SwappableGoal(val id: Int) {
        YOGA(3),
        STRETCH(7),
        RUN(8),
        CYCLE(9),
        STAIR_CLIMB(10),
    }
}
