/*
 * Route content for the passkey management destination. When composed, it builds the passkey
 * management view model from four inputs: the activity, the loading holder view from the
 * activity's binding, the activity view model and the profile flow action view model. It then
 * renders PasskeyManagementScreen with that view model, so the screen shares those activity-level
 * objects.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity.passkeyManagementViewModel
import com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen.PasskeyManagementScreen

private class PasskeyManagementRouteContent(
    private val activity: EditProfileActivity
) {

    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        PasskeyManagementScreen(
            passkeyManagementViewModel(
                activity = activity,
                rlLoadingHolder = activity.mBinding.rlLoadingHolder,
                activityViewModel = activity.accessActivityViewModel(),
                profileFlowActionViewModel = activity.accessProfileFlowActionViewModel()
            )
        )
    }
}
