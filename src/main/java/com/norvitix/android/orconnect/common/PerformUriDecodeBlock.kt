/*
 * Decodes a QR code or deep-link URI. It loads the business config, throws a Failed
 * NorviTixException when none is returned, and sets the model's member requirement from the
 * take-away and dine-in flags. It then runs DecodeQRDeepLinkUseCase with a BindUserUseCase on the
 * same model and auth repository. Nothing is caught here, so every error goes to the caller.
 */
package com.norvitix.android.orconnect.common

import android.app.Activity
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.models.internal.BizConfigModel
import com.norvitix.android.orconnect.usecase.model.UriDecodeCaseDataModel
import com.norvitix.android.orconnect.usecase.qrdecode.DecodeQRDeepLinkUseCase
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.sotwtm.util.Log

internal class PerformUriDecodeBlock(
    private val orConnectImpl: ORConnectImpl,
    private val activity: Activity,
    private val useCaseDataModel: UriDecodeCaseDataModel
) {
    suspend operator fun invoke() {
        val bizConfig: BizConfigModel? = orConnectImpl.bizConfigRepository.fetchBizConfig(activity)
        // A missing config is reported here with the Failed code, whereas the web-action block
        // uses ServiceNotAvailable.
        if (bizConfig == null) {
            throw NorviTixException(
                SimpleErrorModel(NorviTixErrorCode.Failed.id, "Failed to get URI decode config"),
                null
            )
        }
        with(useCaseDataModel) {
            with(activity) {
                with(orConnectImpl) {
                    Log.d("performUriDecode/run")
                    // This is set before the use case is built, so the shared model carries it; it
                    // is true when either order type needs a member.
                    useCaseDataModel.isRequireMember = (
                        bizConfig.requiredMemberBinding.takeAway ||
                                bizConfig.requiredMemberBinding.dineIn
                    )

                    val decodeQRDeepLinkUseCase = DecodeQRDeepLinkUseCase(
                        useCaseDataModel,
                        activity,
                        authRepository,
                        BindUserUseCase(
                            useCaseDataModel, activity, authRepository
                        )
                    )
                    decodeQRDeepLinkUseCase()
                }
            }

        }
    }
}
