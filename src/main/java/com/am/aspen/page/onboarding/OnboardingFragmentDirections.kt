/*
 * The navigation actions that leave this page, with the arguments its next destination reads; each
 * names an action of the module's navigation graphs.
 */
package com.am.aspen.page.onboarding

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.am.aspen.R

object OnboardingFragmentDirections {

    @JvmStatic
    fun actionAccepted(sourceId: Boolean): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_accepted
        override val arguments: Bundle = Bundle().apply {
            putBoolean("sourceId", sourceId)
        }
    }

    @JvmStatic
    fun actionDeclined(sourceId: Boolean): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_declined
        override val arguments: Bundle = Bundle().apply {
            putBoolean("sourceId", sourceId)
        }
    }
}
