/*
 * Runs after a step-up journey succeeds for an edit-profile destination. It records a success
 * analytics event, clears loading and posts a localized success message. It then updates step-up
 * tracking, lets the activity react to the journey type, and re-navigates to the current route.
 * The activity supplies the view model, navigation controller and loading UI that every step uses.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.TaggingAnalytics
import com.jallenex.cxmobile.lrp.utils.TaggingHelper
import com.jallenex.cxmobile.lrp_profile_aos.enums.EditProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import event.Event
import localization.LocalizedStrings
import stepup.StepUpTracker
import uimodel.StatusMessage
import kotlin.Unit

internal class SuccessNavigationAction(
    private val activity: EditProfileActivity,
    private val taggingContext: TaggingContext,
    private val dest: String,
    private val type: StepUpJourney.Type?,
) : () -> Unit {
    override fun invoke() {
        val taggingAnalytics = TaggingAnalytics(activity)
        TaggingHelper.track(
            taggingAnalytics,
            taggingContext, when (dest) {
                PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_EDIT_MOBILE) -> "VERIFY_MOBILE::SUCCESS"
                PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_EDIT_EMAIL) -> "CHANGE_EMAIL::SUCCESS"
                PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID) -> "MOBILE_SIGNINID::SUCCESS"
                PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID) -> "EMAIL_SIGNINID::SUCCESS"
                else -> ""
            }
        )
        activity.setLoading(false)
        activity.accessProfileFlowActionViewModel.statusMessages.post(
            Event(
                StatusMessage(
                    content = LocalizedStrings.get("profile.common.form.snackbar.defaultSuccess"),
                    type = StatusMessageType.SUCCESS
                )
            )
        )
        // The type may be null, and it is passed unchanged to both the tracker and the activity.
        StepUpTracker.track(activity.accessProfileFlowActionViewModel.stepUpState, type)
        activity.handleStepUpType(type)
        val controller = activity.getController()
        val currentRoute = controller.currentBackStackEntry?.destination?.route
        // If there is no back stack entry, or its destination has no route, no navigation happens.
        if (currentRoute != null) {
            // Re-open the current route without stacking a second copy of it
            activity.getController().navigate(currentRoute, SingleTopNavOptions)
        }
    }
}
