/*
 * The navigation actions that leave this page, with the arguments its next destination reads; each
 * names an action of the module's navigation graphs.
 */
package com.am.aspen.page.goal

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.am.aspen.R

object WaterGoalFragmentDirections {

    @JvmStatic
    fun actionToReminderSetting(remainingTarget: Int): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_to_reminder_setting
        override val arguments: Bundle = Bundle().apply {
            putInt("remainingTarget", remainingTarget)
        }
    }
}
