/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): goal, source.
 */
package com.am.aspen.page.goal

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class BodyGoalFragmentArgs(
    val goal: Int,
    val source: Int = 0
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("goal", goal)
        putInt("source", source)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BodyGoalFragmentArgs = BodyGoalFragmentArgs(
            goal = bundle.getInt("goal", 0),
            source = bundle.getInt("source", 0)
        )
    }
}
