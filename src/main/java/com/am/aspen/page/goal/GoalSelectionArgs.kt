/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): availableGoals, goalId.
 */
package com.am.aspen.page.goal

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class GoalSelectionArgs(
    val availableGoals: Array<com.am.aspen.model.response.SproutRecommendedChallenge>,
    val goalId: Int = -1
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray("availableGoals", availableGoals)
        putInt("goalId", goalId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoalSelectionArgs = GoalSelectionArgs(
            availableGoals = (BundleCompat.getParcelableArray(bundle, "availableGoals", com.am.aspen.model.response.SproutRecommendedChallenge::class.java) ?: emptyArray()).map { it as com.am.aspen.model.response.SproutRecommendedChallenge }.toTypedArray(),
            goalId = bundle.getInt("goalId", -1)
        )
    }
}
