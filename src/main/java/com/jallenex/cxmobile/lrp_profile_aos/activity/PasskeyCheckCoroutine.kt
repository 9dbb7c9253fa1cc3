/*
 * Decides how to open passkey management for the current member. It reads the member ids stored in
 * the activity's data store. If the current member is already listed, it emits the passkey
 * management route at once. Otherwise it shows a bottom sheet. The sheet's action saves the member
 * id and then emits the same route, so later checks for that member skip the sheet.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.lifecycle.lifecycleScope
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.fragment.BottomSheetFactory
import com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity.readMemberIds
import com.jallenex.cxmobile.lrp_profile_aos.activity.editProfileActivity.saveMemberId
import com.jallenex.cxmobile.lrp_profile_aos.enums.EditProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper
import kotlinx.coroutines.launch
import util.LoadingHelper

private class PasskeyCheckCoroutine(
    private val activity: EditProfileActivity,
    private val dependencies: AppProviders
) {

    suspend operator fun invoke() {
        val dataStore = EditProfileActivity.getDataStore2(activity)
        val memberIds: List<String> = readMemberIds(dataStore)
        val userMemberId = LoadingHelper.getCurrentMemberId(activity)
        // A member id already stored goes straight to passkey management; otherwise the bottom sheet is shown first
        if (memberIds.contains(userMemberId)) {
            activity.accessProfileFlowActionViewModel().getNavigationEvent()
                .emit(PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_PASSKEY_MANAGEMENT_PAGE))
        } else {
            val dialog = BottomSheetFactory.create(
                activity,
                {
                    // The sheet's callback can run after this suspend function has returned, so it
                    // launches its own coroutine in the activity's lifecycle scope to save the id
                    // and navigate.
                    activity.lifecycleScope.launch {
                        saveMemberId(EditProfileActivity.getDataStore2(activity), userMemberId)
                        activity.accessProfileFlowActionViewModel().getNavigationEvent()
                            .emit(PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_PASSKEY_MANAGEMENT_PAGE))
                    }
                },
                dependencies
            )
            dialog.show(activity.supportFragmentManager, "")
        }
    }
}
