/*
 * Records a failure analytics event for an edit-profile destination when a route event fails. The
 * event's own destination route decides through TealiumTracker whether anything is tracked. The
 * stored dest string chooses the event label, so the two routes can differ.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.TaggingAnalytics
import com.jallenex.cxmobile.lrp.utils.TaggingHelper
import com.jallenex.cxmobile.lrp_profile_aos.enums.EditProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper
import routing.RouteEvent

internal class FailureTrackingAction(
    private val activity: EditProfileActivity,
    private val taggingContext: TaggingContext,
    private val dest: String,
) {
    fun trackFailure(event: RouteEvent) {
        // Untrackable routes return early, so no TaggingAnalytics is created for them.
        if (!TealiumTracker.isTrackable(event.destination.route)) return
        val taggingAnalytics = TaggingAnalytics(activity)
        TaggingHelper.track(
            taggingAnalytics, taggingContext, when (dest) {
                PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_EDIT_MOBILE) -> "VERIFY_MOBILE::FAILURE"
                PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_EDIT_EMAIL) -> "CHANGE_EMAIL::FAILURE"
                PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID) -> "MOBILE_SIGNINID::FAILURE"
                PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID) -> "EMAIL_SIGNINID::FAILURE"
                else -> ""
            }
        )
    }
}
