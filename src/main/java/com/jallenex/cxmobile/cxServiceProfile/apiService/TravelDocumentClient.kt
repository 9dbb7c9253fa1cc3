package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import com.google.gson.JsonObject
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.EditTravelDocumentRequest
import retrofit2.Call
import travelerprofile.TravelerInformationResponse

/**
 * The travel-document and secure-flight calls over the profile server's ProfileApi, with the
 * signed-in member's token: the traveller information, adding, editing and removing a travel
 * document, and saving one secure-flight section. A 2xx answer is an ApiSuccess; any other answer,
 * or a call that fails, is an ApiFailure carrying the APIServiceFailedModel that the pages read
 * their error message from.
 */
class TravelDocumentClient(context: Context) {
    private val context: Context = context.applicationContext ?: context

    private fun token(): String? = ProfileServiceClient.userToken(context)

    suspend fun fetchTravelerInformation(): ApiResult<TravelerInformationResponse, APIServiceFailedModel> =
        execute(ProfileServiceClient.api().getTravelDocuments(token()))

    suspend fun add(request: EditTravelDocumentRequest): ApiResult<Any, APIServiceFailedModel> =
        execute(ProfileServiceClient.api().addTravelDocument(token(), request))

    suspend fun edit(request: EditTravelDocumentRequest): ApiResult<Any, APIServiceFailedModel> =
        execute(ProfileServiceClient.api().editTravelDocument(token(), request))

    suspend fun remove(request: EditTravelDocumentRequest): ApiResult<Any, APIServiceFailedModel> =
        execute(ProfileServiceClient.api().removeTravelDocument(token(), request))

    suspend fun saveSecureFlight(section: String, body: JsonObject): ApiResult<Any, APIServiceFailedModel> =
        execute(ProfileServiceClient.api().saveSecureFlight(token(), section, body))

    private suspend fun <T : Any> execute(call: Call<T>): ApiResult<T, APIServiceFailedModel> =
        withContext(Dispatchers.IO) {
            try {
                val response = call.execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    ApiSuccess(body)
                } else {
                    ApiFailure(APIServiceFailedModel.fromResponse(response))
                }
            } catch (e: Exception) {
                ApiFailure(APIServiceFailedModel.fromThrowable(e))
            }
        }

    companion object {
        const val SECTION_EMERGENCY_CONTACT = "emergency-contact"
        const val SECTION_KNOWN_TRAVELER_NUMBER = "known-traveler-number"
        const val SECTION_REDRESS_NUMBER = "redress-number"
    }
}
