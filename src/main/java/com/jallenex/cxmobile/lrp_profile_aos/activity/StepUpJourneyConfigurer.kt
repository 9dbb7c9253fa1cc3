/*
 * Sets a step-up journey's sign-in-ID flag from the cached member account detail and the stored
 * destination route.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.enums.EditProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper
import com.jallenex.mobile.core.CoreServiceLocator

internal class StepUpJourneyConfigurer(private val dest: String) {
    fun configure(journey: StepUpJourney) {
        val accountDetail = LrpMemberAccountDetailProvider.getCachedAccountDetail(CoreServiceLocator.appContext())
        val profile = accountDetail?.profile
        // This is true only when the first mobile phone record is marked verified. Any null link
        // in the chain, or an empty record list, gives false.
        val isMobileVerified =
            profile?.customerMobilePhoneInfo?.let { customerMobilePhoneInfo ->
                customerMobilePhoneInfo.customerMobilePhoneRecord?.let { customerMobilePhoneRecord ->
                    customerMobilePhoneRecord.firstOrNull()?.verifiedIndicator == true
                } == true
            } == true
        // && binds tighter than ||. So the email sign-in route always yields true, the mobile one
        // yields true only with a verified number, and all other routes yield false.
        journey.setAsSignInId(isMobileVerified && dest == PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_SET_MOBILE_AS_SIGN_IN_ID) || dest == PersonalInfoRouteMapper.toRoute(EditProfileRoute.NAV_SET_EMAIL_AS_SIGN_IN_ID))
    }
}
