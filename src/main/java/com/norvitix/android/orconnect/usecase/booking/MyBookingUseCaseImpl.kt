/*
 * Opens the React Native booking list once an access token is available. It uses the token already
 * in the data model, or else fetches one through the auth repository. Without a token it only logs
 * and opens nothing.
 */
package com.norvitix.android.orconnect.usecase.booking

import android.app.Activity

import com.norvitix.android.orconnect.reactNative.RNManager
import com.norvitix.android.orconnect.repository.AuthRepository
import com.norvitix.android.orconnect.usecase.model.MyBookingListUseCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.sotwtm.util.Log

class MyBookingUseCaseImpl(
        private val activity: Activity,
        private val dataModel: MyBookingListUseCaseDataModel,
        private val authRepository: AuthRepository,
        private val bindUserUseCase: BindUserUseCase
) : MyBookingUseCase {

    override suspend operator fun invoke() {
        // The repository is called only when the model yields no access token. An empty token in
        // the model skips the fetch and falls through to the log branch.
        val token = dataModel.oauthModel?.access_token ?: authRepository.fetchAccessToken(
            activity = activity,
            useCaseDataModel = dataModel,
            bindUserUseCase = bindUserUseCase
        )?.access_token
        if (!token.isNullOrEmpty()) {
            // Invoke booking UI
            val rnManager = RNManager.getInstance()
            rnManager.openModuleForResult(RNManager.ORPage.MyBookingList, activity, dataModel.requestCode)
        } else {
            Log.d("Wait for auth token")
        }
    }
}
