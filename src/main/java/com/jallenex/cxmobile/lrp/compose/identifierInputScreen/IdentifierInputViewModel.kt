package com.jallenex.cxmobile.lrp.compose.identifierInputScreen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.jallenex.centricloginauth.journey.constants.LoginType
import com.jallenex.cxmobile.lrp.viewmodel.ResetPasswordViewModel

/**
 * The reset journey's identifier page: how the member names the account (Method) and what was
 * typed, kept while the journey's later pages show, so going back finds the form as it was until
 * the screen resets it. Submitting hands the identifier to the journey under its login type.
 */
class IdentifierInputViewModel(private val resetPasswordViewModel: ResetPasswordViewModel) {

    var method by mutableStateOf(Method.MembershipNumber)
        private set
    var identifier by mutableStateOf("")
    var countryCode by mutableStateOf("")

    fun selectMethod(method: Method) {
        this.method = method
        identifier = ""
    }

    fun submit() {
        val type = when (method) {
            Method.PhoneNumber -> LoginType.Mobile
            Method.EmailAddress -> LoginType.Email
            Method.MembershipNumber -> LoginType.MemberId
        }
        resetPasswordViewModel.submitIdentifier(type, identifier.trim(), countryCode.trim().takeIf { type == LoginType.Mobile })
    }

    /** An empty form on the membership number, as the page first shows. */
    fun reset() {
        method = Method.MembershipNumber
        identifier = ""
        countryCode = ""
    }
}
