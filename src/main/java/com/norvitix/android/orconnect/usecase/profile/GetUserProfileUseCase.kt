/*
 * Fetches the signed-in user's profile from the NorviTix API once an OAuth token is available. The
 * token is taken from the data model, or fetched through AuthRepository otherwise. A null result
 * means no token could be obtained yet, and the caller is expected to wait for authorisation. On a
 * 401 the token is force-refreshed once and the request is retried. Every other failure surfaces
 * as an NorviTixException.
 */
package com.norvitix.android.orconnect.usecase.profile

import android.app.Activity

import com.norvitix.android.orconnect.callback.NorviTixErrorCode
import com.norvitix.android.orconnect.common.NorviTixException
import com.norvitix.android.orconnect.models.OAuthLightModel
import com.norvitix.android.orconnect.models.SimpleErrorModel
import com.norvitix.android.orconnect.models.UserProfileModel
import com.norvitix.android.orconnect.network.manager.ORApiManager
import com.norvitix.android.orconnect.repository.AuthRepository
import com.norvitix.android.orconnect.usecase.model.GetUserProfileUseCaseDataModel
import com.norvitix.android.orconnect.usecase.user.BindUserUseCase
import com.sotwtm.util.Log
import kotlinx.coroutines.CancellationException

class GetUserProfileUseCase(
    private val activity: Activity,
    private val dataModel: GetUserProfileUseCaseDataModel,
    private val authRepository: AuthRepository,
    private val bindUserUseCase: BindUserUseCase
) {
    /**
     * Only the presence of a token matters here; the request itself relies on the API service to
     * attach credentials. A null return covers both a missing token and a refresh that yielded
     * none.
     */
    suspend operator fun invoke(): UserProfileModel? {
        val oauthModel: OAuthLightModel? =
            dataModel.oauthModel ?: authRepository.fetchAccessToken(activity, dataModel, bindUserUseCase)?.toLightModel()

        if (oauthModel == null) {
            Log.i("Wait for auth token")
            return null
        }

        val userProfileModel: UserProfileModel? = getUserProfile()
        if (userProfileModel != null)
            return userProfileModel
        Log.i("Wait for auth token")
        return null
    }

    /**
     * The retry flag limits recursion to one extra call: the first 401 refreshes the token and
     * calls again with true, and a second 401 throws.
     */
    private suspend fun getUserProfile(retry: Boolean = false): UserProfileModel? = try {
        Log.d("get User Profile")

        val orApiService = ORApiManager.getInstance()
            .getORApiService(activity)
            ?: throw NorviTixException(
                SimpleErrorModel(
                    NorviTixErrorCode.ServiceNotAvailable.id,
                    "Service not available"
                )
            )
        val response = orApiService
            .getUserProfile() ?: throw NorviTixException(
            SimpleErrorModel(
                NorviTixErrorCode.ServiceNotAvailable.id,
                "Service not available"
            )
        )

        if (response.isSuccessful) {
            // A successful response with no body throws here and is converted by the Throwable
            // branch into a Failed error.
            response.body()!!
        } else {
            // Any non-401 error is thrown with the HTTP status code as its error id, so no refresh
            // is attempted.
            if (response.code() != 401) {
                Log.e("getUserOAuthToken [${response.code()}]: ${response.message()}")
                throw NorviTixException(
                    SimpleErrorModel(
                        response.code(),
                        response.message()
                    )
                )
            }
            // A second 401 after refreshing the token is treated as a failure
            if (retry) {
                val simpleErrorModel = SimpleErrorModel(
                    response.code(),
                    response.message()
                )
                Log.e("Get user profile failed on retry (401)")
                throw NorviTixException(simpleErrorModel)
            }
            // Force a token refresh and try once more
            dataModel.forceRefreshToken = true
            val oAuthModel = authRepository.fetchAccessToken(activity, dataModel, bindUserUseCase)
            // If the refresh yields no token, null is returned rather than an error.
            if (oAuthModel?.toLightModel() == null)
                null
            else
                getUserProfile(true)
        }
    } catch (e: NorviTixException) {
        Log.i("OR Exception")
        throw e
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        // Any other throwable becomes a Failed error, with the original kept as the cause.
        Log.e("get user profile error", t)
        val simpleErrorModel = SimpleErrorModel(
            NorviTixErrorCode.Failed.id,
            "Error on get user profile"
        )
        val exception = NorviTixException(simpleErrorModel, t)
        throw exception
    }
}
