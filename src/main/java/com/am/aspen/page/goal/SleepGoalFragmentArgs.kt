/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): challengeId.
 */
package com.am.aspen.page.goal

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class SleepGoalFragmentArgs(
    val challengeId: Int = -1
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("challengeId", challengeId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SleepGoalFragmentArgs = SleepGoalFragmentArgs(
            challengeId = bundle.getInt("challengeId", -1)
        )
    }
}
