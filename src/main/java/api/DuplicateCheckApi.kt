package api

import android.content.Context
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import network.ApiCallback
import request.DuplicateCheckRequest
import response.DuplicateCheckResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import service.LrpServiceClient

/**
 * The sign-up's duplicate check (POST lrp/{version}/signup/duplicate-check): whether a mobile number
 * or e-mail address already belongs to a member. A free one is answered 2xx; one that is taken is an
 * error answer whose first detail names it, which the sign-up pages show.
 */
object DuplicateCheckApi {

    interface Api {
        @POST("lrp/{version}/signup/duplicate-check")
        fun checkDuplicate(
            @Path("version") version: String,
            @Header("Authorization") authorization: String?,
            @Body body: DuplicateCheckRequest
        ): Call<DuplicateCheckResponse>
    }

    fun checkDuplicate(
        context: Context,
        request: DuplicateCheckRequest,
        version: String,
        accessToken: String,
        callback: ApiCallback.ApiServiceCallback<DuplicateCheckResponse>
    ) {
        ApiServiceCaller.enqueue(
            LrpServiceClient.create(Api::class.java)
                .checkDuplicate(version, accessToken.takeIf { it.isNotEmpty() }?.let { "Bearer $it" }, request),
            object : ApiServiceCaller.ApiServiceCallback<DuplicateCheckResponse> {
                override fun onSuccess(response: Response<DuplicateCheckResponse>) = callback.onSuccess(response)

                override fun onFailure(serviceFailedModel: APIServiceFailedModel) = callback.onError(serviceFailedModel)

                override fun onComplete() = callback.onComplete()
            })
    }
}
