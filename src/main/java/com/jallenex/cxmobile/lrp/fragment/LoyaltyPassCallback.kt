/*
 * Handles the loyalty pass API result for the welcome page. Both outcomes hide the loading
 * indicator that AddToWalletLambda showed. Failure then shows an error status message built from
 * the failure model. Success opens the returned pass link with an ACTION_VIEW intent. onComplete
 * does nothing.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.content.Intent
import android.net.Uri
import api.ApiServiceCaller.ApiServiceCallback
import com.jallenex.cxmobile.lrp.activity.WelcomePageActivity
import com.jallenex.cxmobile.lrp.common.StatusMessages
import com.jallenex.cxmobile.lrp.utils.ApiErrorMessageBuilder
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import loyaltypass.LoyaltyPassResponse
import retrofit2.Response

class LoyaltyPassCallback(
    private val fragment: WelcomePageFragment
) : ApiServiceCallback<LoyaltyPassResponse> {
    override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
        (fragment.activity as? WelcomePageActivity)?.hideLoading()
        // Show the error
        StatusMessages.StatusMessageDisplay.show(
            fragment, ApiErrorMessageBuilder
                .build(serviceFailedModel), StatusMessageType.ERROR
        )
    }

    override fun onSuccess(response: Response<LoyaltyPassResponse>) {
        // With no activity, all success handling is skipped, so a detached fragment neither hides
        // loading nor starts an activity.
        fragment.activity?.let {
            (it as? WelcomePageActivity)?.hideLoading()
            // A null body launches nothing, but loading has already been hidden.
            response.body()?.let { passResponse ->
                // Open the loyalty pass link
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(passResponse.loyaltyPassJWT)))
            }
        }
    }

    override fun onComplete() = Unit
}
