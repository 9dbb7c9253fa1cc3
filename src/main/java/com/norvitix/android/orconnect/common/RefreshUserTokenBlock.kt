/*
 * Asks the auth repository for an access token, passing a BindUserUseCase on the same model, and
 * returns the token's access_token, or null when the repository returns no token.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import com.norvitix.android.orconnect.usecase.model.RefreshTokenUseCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase

internal class RefreshUserTokenBlock(
    private val orConnectImpl: ORConnectImpl,
    private val activity: Activity,
    private val useCaseDataModel: RefreshTokenUseCaseDataModel,
    ) {
        suspend operator fun invoke():String? {
            val token = orConnectImpl.authRepository.fetchAccessToken(
                activity,
                useCaseDataModel,
                BindUserUseCase(
                    useCaseDataModel, activity, orConnectImpl.authRepository
                )
            )?.access_token
            return token
        }

}
