/*
 * Shows the user's booking list by running MyBookingUseCaseImpl for the activity and request
 * model, using ORConnectImpl's auth repository and a BindUserUseCase on the same model and
 * repository; a new use case is made on each call, and errors reach the caller.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import com.norvitix.android.orconnect.usecase.booking.MyBookingUseCaseImpl
import com.norvitix.android.orconnect.usecase.model.MyBookingListUseCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase

internal class PerformShowMyBookingListBlock(
    private val activity: Activity,
    private val useCaseDataModel: MyBookingListUseCaseDataModel,
    private val orConnectImpl: ORConnectImpl,
) {
    suspend operator fun invoke() {
        MyBookingUseCaseImpl(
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
