/*
 * Starts the booking web view for the data model's booking URL once an access token is available.
 * The token comes from the model or is fetched through the auth repository. Without a token it
 * only logs. A URL that fails to parse is rethrown as an NorviTixException with the
 * ServiceNotAvailable code.
 */
package com.norvitix.android.orconnect.usecase.booking

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.common.NorviTixException
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.repository.AuthRepository
import com.norvitix.android.orconnect.usecase.model.BookingUseCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.norvitix.android.orconnect.webview.WebViewActivity
import com.sotwtm.util.Log

class StartBookingUseCase(
        private val activity: Activity,
        private val dataModel: BookingUseCaseDataModel,
        private val authRepository: AuthRepository,
        private val bindUserUseCase: BindUserUseCase
) {

    suspend operator fun invoke() {
        // Same token lookup as the booking list case: the repository is called only when the model
        // yields no access token.
        val token = dataModel.oauthModel?.access_token ?: authRepository.fetchAccessToken(
            activity = activity,
            useCaseDataModel = dataModel,
            bindUserUseCase = bindUserUseCase
        )?.access_token
        if (!token.isNullOrEmpty()) {
            // Invoke booking UI
            val intent = Intent(activity, WebViewActivity::class.java)
            try {
                // A parse error here is rethrown, so the web view is never started for that URL.
                intent.data = Uri.parse(dataModel.bookingUrl)
            } catch (e: Exception) {
                Log.e("Error on setting booking url: ${dataModel.bookingUrl}")
                throw NorviTixException(
                    error = SimpleErrorModel(
                        reasonCode = NorviTixErrorCode.ServiceNotAvailable.id,
                        message = "Booking URL error"
                    ),
                    cause = e
                )
            }
            // requestCode lets the calling activity match this web view's result in
            // onActivityResult.
            activity.startActivityForResult(intent, dataModel.requestCode)
        } else {
            Log.d("Wait for auth token")
        }
    }
}
