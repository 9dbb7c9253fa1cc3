/*
 * Hides the loading indicator only when the host is a WelcomePageActivity; otherwise, including
 * when detached, nothing happens.
 */
package com.jallenex.cxmobile.lrp.fragment

import com.jallenex.cxmobile.lrp.activity.WelcomePageActivity

internal class HideProgressLambda(private val fragment: WelcomePageFragment) : () -> Unit {
    override fun invoke() = (fragment.activity as? WelcomePageActivity)?.hideLoading() ?: Unit
}
