/*
 * Opens a web page in WebViewActivity once an access token is available. The token comes from the
 * model's OAuth data, or else is fetched through the auth repository together with the bind-user
 * use case. The URL comes from the model's url, or else its string resource, and without either a
 * ServiceNotAvailable error is thrown before the token is checked. When no token is obtained,
 * nothing is launched and only a log line is written.
 */
package com.norvitix.android.orconnect.usecase.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.common.NorviTixException
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.repository.AuthRepository
import com.norvitix.android.orconnect.usecase.model.SimpleORWebActionUseCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.norvitix.android.orconnect.webview.WebViewActivity
import com.norvitix.sdk.android.R
import com.sotwtm.util.Log

/**
 * This use case only provides a link to the target to the user.
 * So put a URL to the WebView Activity once the Access Token is loaded.
 */
class SimpleORWebActionUseCase(
    private val activity: Activity,
    private val dataModel: SimpleORWebActionUseCaseDataModel,
    private val authRepository: AuthRepository,
    private val bindUserUseCase: BindUserUseCase
) {

    /**
     * Do the function
     */
    @Throws(NorviTixException::class)
    suspend operator fun invoke() {
        // Get the access token
        val token = dataModel.oauthModel?.access_token
            ?: authRepository.fetchAccessToken(activity, dataModel, bindUserUseCase)?.access_token

        // A literal url takes precedence over urlStringRes, and the string resource is read only
        // when url is null.
        val url = dataModel.url ?: dataModel.urlStringRes?.let { activity.getString(it) }
        ?: throw NorviTixException(SimpleErrorModel(NorviTixErrorCode.ServiceNotAvailable.id, "Service not available"), NullPointerException())

        // A null or empty token stops here without launching anything and without an error.
        if (token == null || token.isEmpty()) {
            Log.d("Wait for auth token");
        } else {
            // Launch the booking activity
            val intent = Intent(activity, WebViewActivity::class.java);
            try {
                // Any exception from parsing is rethrown as ServiceNotAvailable with the message
                // "Booking URL error", keeping the original as the cause.
                intent.data = Uri.parse(url)
            } catch (e: Exception) {
                throw NorviTixException(SimpleErrorModel(
                    NorviTixErrorCode.ServiceNotAvailable.id,
                    "Booking URL error"
                ), e)
            }
            // The model's request code routes the web view's result back to the caller.
            activity.startActivityForResult(intent, dataModel.requestCode);
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }
}
