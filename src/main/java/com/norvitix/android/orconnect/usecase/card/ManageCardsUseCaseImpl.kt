/*
 * Opens the card-holder React Native page for a result, but only once an access token is known.
 * The token is taken from the data model's cached OAuth model. If none is cached, it is fetched
 * from the auth repository, which also receives the activity, the model and the bind-user use
 * case. The page is launched with the model's request code and its co-brand flag.
 */
package com.norvitix.android.orconnect.usecase.card

import android.app.Activity
import android.os.Bundle
import com.norvitix.android.orconnect.common.NorviTixException
import com.norvitix.android.orconnect.reactNative.RNManager
import com.norvitix.android.orconnect.repository.AuthRepository
import com.norvitix.android.orconnect.usecase.model.ManageCardCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.sotwtm.util.Log

class ManageCardsUseCaseImpl(
    private val activity: Activity,
    private val dataModel: ManageCardCaseDataModel,
    private val authRepository: AuthRepository,
    private val bindUserUseCase: BindUserUseCase
) : ManageCardsUseCase {
    @Throws(NorviTixException::class)
    override suspend operator fun invoke() {
        var accessToken: String? = dataModel.oauthModel?.access_token
        // Only fetch a token when none is cached yet
        if (accessToken == null) {
            val refreshTokenModel = authRepository.fetchAccessToken(activity, dataModel, bindUserUseCase)
            accessToken = refreshTokenModel?.access_token
        }
        // An empty token counts as missing, just like null. So a cached but empty token skips the
        // fetch above and ends here with only a debug log.
        if (!accessToken.isNullOrEmpty()) {
            RNManager.getInstance().openModuleForResult(RNManager.ORPage.AMLCardHolder, activity, dataModel.requestCode, Bundle().apply {
                putBoolean("has_cobrand_card", dataModel.hasCoBrandCard)
            })
        } else {
            Log.d("Wait for auth token")
        }
    }
}
