/*
 * Reads the launch options of the wellness screens back from their intents, under the keys that
 * AspenEntryActivity and AspenMainActivity name. Absent extras read as null, as false, or as the
 * defaults the screens start with (PRE_REGISTER, DASHBOARD, JOINED).
 */
package com.am.aspen.extension

import android.content.Intent
import android.os.Build
import com.am.aspen.constant.Constants
import com.am.aspen.model.response.PersonalChallenge
import com.am.aspen.model.response.SproutRecommendedChallenge
import com.am.aspen.page.AspenEntryActivity

@Suppress("DEPRECATION")
fun Intent.availableGoalsFrom(): ArrayList<SproutRecommendedChallenge>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayListExtra(AspenEntryActivity.GOAL_SELECTION_AVAILABLE_GOAL, SproutRecommendedChallenge::class.java)
    else getParcelableArrayListExtra(AspenEntryActivity.GOAL_SELECTION_AVAILABLE_GOAL)

/** The same list as AspenMainActivity receives it. */
fun Intent.availableGoalList(): ArrayList<SproutRecommendedChallenge>? = availableGoalsFrom()

@Suppress("DEPRECATION")
fun Intent.challengeFrom(): PersonalChallenge? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(AspenEntryActivity.PERSONAL_CHALLENGE, PersonalChallenge::class.java)
    else getParcelableExtra(AspenEntryActivity.PERSONAL_CHALLENGE)

/** The goal id (RecommendationGoal.id) whose page to open, or null. */
fun Intent.goalFrom(): Int? =
    if (hasExtra(AspenEntryActivity.GO_TO_GOAL_PAGE)) getIntExtra(AspenEntryActivity.GO_TO_GOAL_PAGE, 0) else null

@Suppress("DEPRECATION")
fun Intent.entryTypeFrom(): Constants.AspenEntryType =
    getSerializableExtra(AspenEntryActivity.ASPEN_ENTRY_TYPE) as? Constants.AspenEntryType ?: Constants.AspenEntryType.PRE_REGISTER

@Suppress("DEPRECATION")
fun Intent.personalChallengeEntryTypeFrom(): Constants.PersonalChallengeListingType? =
    getSerializableExtra(AspenEntryActivity.PERSONAL_CHALLENGE_ENTRY_TYPE) as? Constants.PersonalChallengeListingType
        ?: Constants.PersonalChallengeListingType.DASHBOARD

fun Intent.personalChallengeListingFrom(): Boolean = getBooleanExtra(AspenEntryActivity.PERSONAL_CHALLENGE_LISTING, false)

@Suppress("DEPRECATION")
fun Intent.preselectedPageFrom(): Constants.PersonalChallengeListingType =
    getSerializableExtra(AspenEntryActivity.PERSONAL_CHALLENGE_LISTING_PRESELECTED_TYPE) as? Constants.PersonalChallengeListingType
        ?: Constants.PersonalChallengeListingType.JOINED
