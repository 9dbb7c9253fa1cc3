/*
 * Shows a payment's details by running ShowPaymentDetailUseCaseImpl for the activity and request
 * model, using ORConnectImpl's auth repository and a BindUserUseCase on the same model and
 * repository; a new use case is made on each call, and any error it throws reaches the caller.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import com.norvitix.android.orconnect.usecase.model.ShowPaymentDetailCaseDataModel
import com.norvitix.android.orconnect.usecase.payment.ShowPaymentDetailUseCaseImpl
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase

internal class PerformShowPaymentDetailBlock(
    private val activity: Activity,
    private val useCaseDataModel: ShowPaymentDetailCaseDataModel,
    private val orConnectImpl: ORConnectImpl,
    ) {
        suspend operator fun invoke() {
            ShowPaymentDetailUseCaseImpl(
                activity,
                useCaseDataModel,
                orConnectImpl.authRepository,
                BindUserUseCase(
                    useCaseDataModel,
                    activity,
                    orConnectImpl.authRepository
                )
            ).invoke()
        }

}
