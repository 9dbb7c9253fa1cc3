/*
 * Reloads the welcome page by re-running the fragment's automatic sign-in.
 */
package com.jallenex.cxmobile.lrp.fragment

internal class ReloadPageLambda(private val fragment: WelcomePageFragment) {
    operator fun invoke() {
        WelcomePageFragment.triggerAutoSignIn(fragment)
    }
}
