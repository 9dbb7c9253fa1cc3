/*
 * Runs after a successful save and works only through the shared FlowActionViewModel. It copies
 * the email from the flow data's contact info into both formattedEmail and email. It then points
 * navigationRoute at the personal info page and sets statusMessageEvent to a success message. The
 * flow data is therefore already updated by the time the route and message values change.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import com.jallenex.cxmobile.lrp.utils.NameFormatter
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings
import message.StatusMessage
import event.Event

private class SaveSuccessAction(
    private val flowActionViewModel: FlowActionViewModel
) : () -> Unit {
    override fun invoke() {
        val email = flowActionViewModel.flowData.contactInfo?.email
        flowActionViewModel.flowData.formattedEmail = NameFormatter.format(email)
        // Unlike formattedEmail, which gets whatever NameFormatter returns for a null email, the
        // raw email becomes empty when the contact info or its email is missing.
        flowActionViewModel.flowData.email = flowActionViewModel.flowData.contactInfo?.email ?: ""

        flowActionViewModel.navigationRoute.value =
            PersonalInfoRouteMapper.map(PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE)
        // A missing localized string becomes empty message text rather than null.
        flowActionViewModel.statusMessageEvent.value = Event(
            StatusMessage(
                LocalizedStrings.getString("profile.common.form.snackbar.defaultSuccess").orEmpty(),
                StatusMessageType.SUCCESS
            )
        )
    }
}
