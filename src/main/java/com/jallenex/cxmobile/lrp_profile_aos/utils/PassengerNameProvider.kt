package com.jallenex.cxmobile.lrp_profile_aos.utils

import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.mobile.core.CoreServiceLocator

/** The signed-in member's given and family names, from the cached account detail ("" without one). */
object PassengerNameProvider {
    private fun memberName() = LrpMemberAccountDetailProvider
        .getCachedAccountDetail(CoreServiceLocator.appContext())
        ?.profile?.customerRecord?.memberName

    fun getFirstName(): String = memberName()?.givenName.orEmpty()

    fun getLastName(): String = memberName()?.familyName.orEmpty()
}
