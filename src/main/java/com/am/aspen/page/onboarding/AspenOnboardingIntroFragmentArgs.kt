/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): sourceId.
 */
package com.am.aspen.page.onboarding

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class AspenOnboardingIntroFragmentArgs(
    val sourceId: Boolean
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("sourceId", sourceId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AspenOnboardingIntroFragmentArgs = AspenOnboardingIntroFragmentArgs(
            sourceId = bundle.getBoolean("sourceId", false)
        )
    }
}
