package com.jallenex.cxmobile.lrp.viewmodel

import localization.LocalizedStrings

/**
 * The re-authentication screen's texts on the re-sign-in view model it shares: the member confirms
 * the password to go on in the session (no greeting to someone else, no "not you").
 */
object ReauthViewHelper {
    fun bind(viewModel: ReSignInViewModel) {
        viewModel.mTitle.value = LocalizedStrings.get("lrp.reauthenticate.title")
        viewModel.mMessage.value = LocalizedStrings.get("lrp.reauthenticate.message")
        viewModel.mSignInCta.value = LocalizedStrings.get("lrp.reauthenticate.cta")
    }
}
