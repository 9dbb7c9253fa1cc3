package network

import android.content.Context
import api.ApiServiceCaller
import com.jallenex.cxmobile.cxServiceProfile.apiService.ProfileServiceClient
import request.ProfileRequest
import unnamed.ProfileResponse

/**
 * The profile edit pages' save of the member's personal profile (a name in another language):
 * PUT profile/{version}/member/personal-info on the profile server, with the signed-in member's
 * token. The callback hears the call start, then its answer on the main thread.
 */
object ApiService {
    fun call(
        context: Context,
        request: ProfileRequest,
        version: String,
        callback: ApiServiceCaller.ApiServiceCallback<ProfileResponse>
    ) {
        callback.onBeforeCall()
        ApiServiceCaller.enqueue(
            ProfileServiceClient.api().updateProfile(version, ProfileServiceClient.userToken(context), request),
            callback
        )
    }
}
