/*
 * Starts a booking. It loads the business config, throws a ServiceNotAvailable NorviTixException
 * when none comes back, copies the config's booking member-binding flag into the request model,
 * and then runs StartBookingUseCase with a BindUserUseCase on the same model and auth repository.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.usecase.booking.StartBookingUseCase
import com.norvitix.android.orconnect.usecase.model.BookingUseCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase

internal class PerformBookingBlock(
    private val orConnectImpl: ORConnectImpl,
    private val activity: Activity,
    private val useCaseDataModel: BookingUseCaseDataModel,
){
    suspend operator fun invoke() {
        // There is no catch in this method, so this exception and any thrown by the use case reach
        // the caller of invoke.
        val bizConfig =
            orConnectImpl.bizConfigRepository.fetchBizConfig(activity)
                ?: throw NorviTixException(
                    SimpleErrorModel(
                        NorviTixErrorCode.ServiceNotAvailable.id,
                        "Failed to get booking config"
                    ),
                    null
                )
        // This is set before StartBookingUseCase is built, so the model it receives already says
        // whether this booking needs a bound member.
        useCaseDataModel.isRequireMember = (bizConfig.requiredMemberBinding.booking)

        val startBookingUseCase = StartBookingUseCase(
            activity,
            useCaseDataModel,
            orConnectImpl.authRepository,
            BindUserUseCase(
                useCaseDataModel, activity, orConnectImpl.authRepository
            )
        )
        startBookingUseCase()
    }
}
