/*
 * Opens card management by running ManageCardsUseCaseImpl for the activity and request model,
 * using ORConnectImpl's auth repository and a BindUserUseCase on the same model and repository; a
 * new use case is made on each call, and errors reach the caller.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import com.norvitix.android.orconnect.usecase.card.ManageCardsUseCaseImpl
import com.norvitix.android.orconnect.usecase.model.ManageCardCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase

internal class PerformShowCardManagementBlock(
    private val activity: Activity,
    private val useCaseDataModel: ManageCardCaseDataModel,
    private val orConnectImpl: ORConnectImpl,
) {
    suspend operator fun invoke() {
        ManageCardsUseCaseImpl(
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
