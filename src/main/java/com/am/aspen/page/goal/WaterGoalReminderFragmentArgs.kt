/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): remainingTarget.
 */
package com.am.aspen.page.goal

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class WaterGoalReminderFragmentArgs(
    val remainingTarget: Int = 8
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("remainingTarget", remainingTarget)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaterGoalReminderFragmentArgs = WaterGoalReminderFragmentArgs(
            remainingTarget = bundle.getInt("remainingTarget", 8)
        )
    }
}
