/*
 * Clears the activity's loading state, then navigates the activity's controller to the stored
 * destination route.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import kotlin.Unit

internal class RouteNavigationAction(private val activity: EditProfileActivity, private val dest: String) : () -> Unit {
    override fun invoke() {
        activity.setLoading(false)
        val controller = activity.getController()
        controller.navigate(dest)
    }
}
