package com.jallenex.cxmobile.lrp_profile_aos.service

import android.content.Context
import com.google.gson.JsonObject
import com.jallenex.cxmobile.cxServiceProfile.apiService.ProfileServiceClient
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.EditTravelDocumentsViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.EmergencyContactViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.KnowTravelerNumberViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RedressNumberViewModel
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profiledata.EmergencyContactData
import requests.EditTravelDocumentRequest
import retrofit2.Call
import travelerprofile.TravelerInformationResponse

/**
 * The travel-document and secure-flight calls of the profile's travel documents pages, over the
 * profile server with the signed-in member's token: the traveller information, adding, editing and
 * removing a travel document, and saving the emergency contact, the known traveller number and the
 * redress number. A 2xx answer is an ApiSuccess; any other answer, or a call that fails, is an
 * ApiFailure carrying the APIServiceFailedModel the pages read their error message from.
 */
class TravelDocumentRepository(context: Context) :
    EditTravelDocumentsViewModel.TravelDocumentService,
    EmergencyContactViewModel.EmergencyContactDelegate,
    KnowTravelerNumberViewModel.KnownTravelerNumberDelegate,
    RedressNumberViewModel.RedressNumberSubmitter {

    private val context: Context = context.applicationContext ?: context

    private fun token(): String? = ProfileServiceClient.userToken(context)

    suspend fun fetchTravelDocuments(): ApiResult<TravelerInformationResponse, APIServiceFailedModel> =
        execute(ProfileServiceClient.api().getTravelDocuments(token()))

    override suspend fun add(editTravelDocumentRequest: EditTravelDocumentRequest): ApiResult<Any, APIServiceFailedModel> =
        execute(ProfileServiceClient.api().addTravelDocument(token(), editTravelDocumentRequest))

    override suspend fun edit(editTravelDocumentRequest: EditTravelDocumentRequest): ApiResult<Any, APIServiceFailedModel> =
        execute(ProfileServiceClient.api().editTravelDocument(token(), editTravelDocumentRequest))

    override suspend fun remove(editTravelDocumentRequest: EditTravelDocumentRequest): ApiResult<Any, APIServiceFailedModel> =
        execute(ProfileServiceClient.api().removeTravelDocument(token(), editTravelDocumentRequest))

    override suspend fun save(emergencyContact: EmergencyContactData): ApiResult<Any, APIServiceFailedModel> {
        val body = JsonObject().apply {
            addProperty("name", emergencyContact.fullName)
            add("phoneNumber", JsonObject().apply {
                addProperty("countryCode", emergencyContact.countryCode)
                addProperty("number", emergencyContact.mobileNum)
            })
        }
        return execute(ProfileServiceClient.api().saveSecureFlight(token(), SECTION_EMERGENCY_CONTACT, body))
    }

    override suspend fun submit(knownTravelNumber: String): ApiResult<Any, APIServiceFailedModel> {
        val body = JsonObject().apply { addProperty("knownTravelerNumber", knownTravelNumber) }
        return execute(ProfileServiceClient.api().saveSecureFlight(token(), SECTION_KNOWN_TRAVELER_NUMBER, body))
    }

    override suspend fun submitRedressNumber(redressNumber: String): ApiResult<Any, APIServiceFailedModel> {
        val body = JsonObject().apply { addProperty("redressNumber", redressNumber) }
        return execute(ProfileServiceClient.api().saveSecureFlight(token(), SECTION_REDRESS_NUMBER, body))
    }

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
