/*
 * The arguments of a wellness navigation destination, as the screen that opens it passes them and the
 * destination reads them back (navArgs): challenge, listingType, isSelection.
 */
package com.am.aspen.page.personalchallenge

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs

data class PersonalChallengeArgs(
    val challenge: com.am.aspen.model.response.PersonalChallenge?,
    val listingType: Int,
    val isSelection: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("challenge", challenge)
        putInt("listingType", listingType)
        putBoolean("isSelection", isSelection)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalChallengeArgs = PersonalChallengeArgs(
            challenge = BundleCompat.getParcelable(bundle, "challenge", com.am.aspen.model.response.PersonalChallenge::class.java),
            listingType = bundle.getInt("listingType", 0),
            isSelection = bundle.getBoolean("isSelection", false)
        )
    }
}
