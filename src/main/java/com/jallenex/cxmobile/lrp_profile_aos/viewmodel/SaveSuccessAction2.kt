/*
 * Handles a successful save through the shared FlowActionViewModel. It refreshes the flow data's
 * formattedEmail and email from its contact info, then sets navigationRoute to the personal info
 * page. Last, it sets statusMessageEvent to a success message built from a localized default
 * string. The flow data changes before the route and message values do.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import com.jallenex.cxmobile.lrp.utils.NameFormatter
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings
import message.StatusMessage
import event.Event

private class SaveSuccessAction2(
    private val flowActionViewModel: FlowActionViewModel
) : () -> Unit {
    override fun invoke() {
        val email = flowActionViewModel.flowData.contactInfo?.email
        flowActionViewModel.flowData.formattedEmail = NameFormatter.format(email)
        // The raw email falls back to empty when contact info or its email is null. formattedEmail
        // instead holds NameFormatter's result for that null.
        flowActionViewModel.flowData.email = flowActionViewModel.flowData.contactInfo?.email ?: ""
        flowActionViewModel.navigationRoute.value =
            PersonalInfoRouteMapper.map(PersonalInfoRoute.NAV_PERSONAL_INFO_PAGE)
        // orEmpty turns a missing localized string into empty message text.
        flowActionViewModel.statusMessageEvent.value = Event(
            StatusMessage(
                LocalizedStrings.getString("profile.common.form.snackbar.defaultSuccess").orEmpty(),
                StatusMessageType.SUCCESS
            )
        )
    }
}
