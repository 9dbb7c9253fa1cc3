/*
 * Starts the add-to-wallet flow. It records the button press and shows loading, then requests a
 * loyalty pass whose result LoyaltyPassCallback handles, including hiding the loading again.
 */
package com.jallenex.cxmobile.lrp.fragment

import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.ProfileApiService
import com.jallenex.cxmobile.lrp.activity.WelcomePageActivity
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import device.DeviceInfoProvider
import loyaltypass.LoyaltyPassRequest

internal class AddToWalletLambda(private val fragment: WelcomePageFragment) : () -> Unit {
    override fun invoke() {
        TealiumTracker.getInstance().trackEvent("DIGITAL_MEMBERSHIP_CARD_ADD_TO_WALLET_BUTTON")
        (fragment.activity as? WelcomePageActivity)?.showLoading()
        val requestObj = LoyaltyPassRequest(
            "CXMobile",
            DeviceInfoProvider.getDeviceInfo(fragment.requireContext()),
            fragment.userName.orEmpty()
        )
        // requireContext throws if the fragment is detached, and a missing token is sent as an
        // empty string.
        ProfileApiService.fetchLoyaltyPass(
            fragment.requireContext(),
            token = SessionHandler.getTokenInfo()?.value.orEmpty(),
            request = requestObj,
            callback = LoyaltyPassCallback(fragment)
        )
    }
}
