/*
 * Route content for the account security destination. Each time it is composed, it renders
 * AccountSecurityScreen with the view model that the activity returns from
 * getAccountSecurityViewModelCompose.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen.AccountSecurityScreen

private class AccountSecurityRouteContent(
    private val activity: EditProfileActivity
) {

    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        AccountSecurityScreen(
            accountSecurityViewModel = activity.getAccountSecurityViewModelCompose()
        )
    }
}
