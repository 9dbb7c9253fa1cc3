/*
 * Runs the simple web action. It loads the business config, throws a ServiceNotAvailable
 * NorviTixException when none is returned, and marks the request as needing a bound member when
 * take-away or dine-in requires one. It then runs SimpleORWebActionUseCase with a BindUserUseCase
 * that shares the same model and auth repository. Nothing is caught here, so every error goes to
 * the caller.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.usecase.model.SimpleORWebActionUseCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.norvitix.android.orconnect.usecase.web.SimpleORWebActionUseCase
import com.sotwtm.util.Log

internal class PerformOrWebActionInnerBlock(
    private val orConnectImpl: ORConnectImpl,
    private val activity: Activity,
    private val useCaseDataModel: SimpleORWebActionUseCaseDataModel
){
    suspend operator fun invoke() {
        val bizConfig =
            orConnectImpl.bizConfigRepository.fetchBizConfig(activity)
                ?: throw NorviTixException(
                    SimpleErrorModel(
                        NorviTixErrorCode.ServiceNotAvailable.id,
                        "Failed to get URI decode config"
                    ), null
                )
        // Inside these nested scopes, authRepository resolves to orConnectImpl's property.
        with(useCaseDataModel) {
            with(activity) {
                with(orConnectImpl) {
                    Log.d("performUriDecode/run")
                    // This is true when either flag is set; takeAway false with dineIn true still
                    // requires a member.
                    useCaseDataModel.isRequireMember = (
                        bizConfig.requiredMemberBinding.takeAway ||
                                bizConfig.requiredMemberBinding.dineIn
                    )

                    val webActionUseCase = SimpleORWebActionUseCase(
                        activity,
                        useCaseDataModel,
                        authRepository,
                        BindUserUseCase(
                            useCaseDataModel,
                            activity,
                            authRepository
                        )
                    )
                    webActionUseCase()

                }
            }
        }

    }
}
