/*
 * A personal challenge as its card shows it: titles, days left, the miles rate, the progress against
 * the target with the unit in the right number, and whether it is available, joined or completed.
 */
package com.am.aspen.page.personalchallenge.adapter

import com.am.aspen.constant.Constants.AspenPersonalChallengeStatus
import com.am.aspen.constant.Constants.PersonalChallengeListingType
import com.am.aspen.model.response.PersonalChallenge
import kotlin.math.floor

/**
 * Every field is non-null: from puts an empty string for missing text and 0 for missing numbers.
 */
data class PersonalChallengeItem(
    val id: Int,
    val activityTitle: String,
    val challengeTitle: String,
    val daysLeft: Int,
    val rate: String,
    val description: String,
    val image: String,
    val status: AspenPersonalChallengeStatus,
    val currentValue: Int,
    val targetValue: Int,
    val valuePlurals: String,
    val valueSingular: String,
    val expiredDate: String
) {
    /** For example "3/7 days", or "1/7 day" when one is done. */
    fun progressText(): String = "$currentValue/$targetValue ${if (currentValue == 1) valueSingular else valuePlurals}".trim()

    companion object {
        // With type left null, only the challenge's own flags choose the status.
        fun from(challenge: PersonalChallenge, type: PersonalChallengeListingType? = null): PersonalChallengeItem? {
            // A challenge without an id gives null, so the listing's mapNotNull drops it and no
            // card appears for it.
            val id = challenge.challengeId ?: return null
            // The cases are checked in order, so completed wins over joined. Any challenge in the
            // HISTORY tab counts as COMPLETED even when isCompleted is false. For example, a
            // joined, unfinished challenge listed there still shows as completed.
            val status = when {
                challenge.isCompleted || type == PersonalChallengeListingType.HISTORY -> AspenPersonalChallengeStatus.COMPLETED
                challenge.isJoined -> AspenPersonalChallengeStatus.JOINED
                else -> AspenPersonalChallengeStatus.AVAILABLE
            }
            // currentValue is floored, not rounded, so 2.9 becomes 2 and progressText shows "2/7
            // days". A missing maxValue makes the target 0, which shows as "2/0".
            return PersonalChallengeItem(
                id = id,
                activityTitle = challenge.activityName.orEmpty(),
                challengeTitle = challenge.challengeName.orEmpty(),
                daysLeft = challenge.challengeDaysLeft ?: 0,
                rate = challenge.earnRate.orEmpty(),
                description = challenge.challengeInstruction.orEmpty(),
                image = challenge.challengeImageURL.orEmpty(),
                status = status,
                currentValue = floor(challenge.currentValue ?: 0.0).toInt(),
                targetValue = challenge.maxValue ?: 0,
                valuePlurals = challenge.unit.orEmpty(),
                valueSingular = challenge.unitSingular.orEmpty(),
                expiredDate = challenge.endDate.orEmpty()
            )
        }
    }
}
