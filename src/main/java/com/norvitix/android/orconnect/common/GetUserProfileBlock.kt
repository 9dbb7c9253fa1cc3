/*
 * Fetches the user's profile by running a GetUserProfileUseCase built from the activity, the
 * request model and ORConnectImpl's auth repository.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import com.norvitix.android.orconnect.models.UserProfileModel
import com.norvitix.android.orconnect.usecase.model.GetUserProfileUseCaseDataModel
import com.norvitix.android.orconnect.usecase.profile.GetUserProfileUseCase
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase

internal class GetUserProfileBlock(
    private val activity: Activity,
    private val useCaseDataModel: GetUserProfileUseCaseDataModel,
    private val orConnectImpl: ORConnectImpl,
) {
    suspend operator fun invoke():UserProfileModel? {
        // A new use case is built on every call, and the BindUserUseCase passed to it gets the
        // same model and auth repository.
        val getUserProfileUseCase = GetUserProfileUseCase(
            activity,
            useCaseDataModel,
            orConnectImpl.authRepository,
            BindUserUseCase(
                useCaseDataModel,
                activity,
                orConnectImpl.authRepository
            )
        )
        // Gives back whatever the use case yields, null included.
        return getUserProfileUseCase.invoke()
    }
}
