/*
 * Supplies the fragment's host activity on demand; requireActivity throws if the fragment is
 * detached when this is called.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.app.Activity

internal class ActivityProviderLambda(
    private val fragment: WelcomePageFragment
) : () -> Activity {
    override fun invoke(): Activity = fragment.requireActivity()
}
