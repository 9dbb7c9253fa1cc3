package com.jallenex.cxmobile.lrp.viewmodel

import flowdata.FlowData

/**
 * What a flow's journey steps left in its data that a later step sends on (account deletion's
 * password check: the member's mobile and the uid of the verified code step).
 */
class SessionData(private val data: FlowData) {
    fun countryCode(): String? = data.countryCode

    fun mobileNumber(): String? = data.phoneNumber

    fun otpStepUid(): String? = data.otpStepUid
}

fun FlowActionViewModel.sessionData(): SessionData = SessionData(flowData)
