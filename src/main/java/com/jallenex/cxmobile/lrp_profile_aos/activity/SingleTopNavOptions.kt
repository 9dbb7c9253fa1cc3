/*
 * Sets launchSingleTop, so navigating to the route already on top reuses that entry instead of
 * adding a second copy.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.navigation.NavOptionsBuilder
import kotlin.Unit

internal object SingleTopNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }
}
