/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): type.
 */
package com.am.aspen.page.personalchallenge

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class PersonalChallengeListingArgs(
    val type: Int
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("type", type)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalChallengeListingArgs = PersonalChallengeListingArgs(
            type = bundle.getInt("type", 0)
        )
    }
}
