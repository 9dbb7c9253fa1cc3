/*
 * Carries a BaseDataEvent status and payload of type K, tagged in a private field with the profile
 * service from the enum below that produced it.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataEvent

import com.jallenex.mobile.core.helper.dataHelper.BaseDataEvent

class ProfileDataEvent<K> constructor(serviceType: ServiceType?, status: BaseDataEvent.Status, data: K?) :
    BaseDataEvent<K?>(status, data) {
    enum class ServiceType {
        ACCOUNT_DETAIL,
        TRAVEL_PROFILE,
        REGISTRATION_RU,
        MID_TIER_BENEFIT,
        COBRAND_CARD
    }

    private var serviceType = serviceType
}
