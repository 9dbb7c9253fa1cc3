/*
 * Opens the payment record screen in the React Native layer once an access token is available,
 * passing the transaction id as a launch argument.
 */
package com.norvitix.android.orconnect.usecase.payment

import android.app.Activity
import android.os.Bundle

import com.norvitix.android.orconnect.reactNative.RNManager
import com.norvitix.android.orconnect.repository.AuthRepository
import com.norvitix.android.orconnect.usecase.model.ShowPaymentDetailCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.sotwtm.util.Log

class ShowPaymentDetailUseCaseImpl(
    private val activity: Activity,
    private val dataModel: ShowPaymentDetailCaseDataModel,
    private val authRepository: AuthRepository,
    private val bindUserUseCase: BindUserUseCase
): ShowPaymentDetailUseCase {

    override suspend operator fun invoke() {
        // A token already in the data model wins. Only when it is missing does the repository
        // fetch one, with the bind-user use case passed along.
        val authToken = dataModel.oauthModel?.access_token
            ?: authRepository.fetchAccessToken(activity, dataModel, bindUserUseCase)?.access_token
        if (!authToken.isNullOrEmpty()) {
            RNManager.getInstance().openModuleForResult(
                RNManager.ORPage.AMLPaymentRecord,
                activity,
                dataModel.requestCode,
                Bundle().apply {
                    // Because apply is inline, this return exits invoke itself, so with no
                    // transaction id the screen is never opened.
                    putInt("paymentTransactionId", dataModel.transactionId?.toInt() ?: return)
                }
            )
        } else Log.d("Wait for auth token")
    }
}
