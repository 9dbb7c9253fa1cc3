/*
 * Gives the travel documents view models one object for all their server calls: it implements the
 * four view-model interfaces, so one instance can be passed to each page. Adding, editing and
 * removing a document pass the request straight to TravelDocumentClient, while the emergency
 * contact, known traveller number and redress number saves each build a small JSON body and send
 * it through saveSecureFlight with a section constant. Every call returns the client's ApiResult
 * unchanged, leaving success and failure handling to the view model.
 */
package com.jallenex.cxmobile.lrp_profile_aos.service

import android.content.Context
import com.google.gson.JsonObject
import com.jallenex.cxmobile.cxServiceProfile.apiService.TravelDocumentClient
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.EditTravelDocumentsViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.EmergencyContactViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.KnowTravelerNumberViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RedressNumberViewModel
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.cxmobile.lrp_profile_aos.model.EmergencyContact as EmergencyContactData
import requests.EditTravelDocumentRequest
import travelerprofile.TravelerInformationResponse

/**
 * The services that the travel documents pages' view models are given: the travel document calls
 * and the emergency contact, known traveller and redress number saves, over TravelDocumentClient.
 */
class TravelDocumentRepository(context: Context) :
    EditTravelDocumentsViewModel.TravelDocumentService,
    EmergencyContactViewModel.EmergencyContactDelegate,
    KnowTravelerNumberViewModel.KnownTravelerNumberDelegate,
    RedressNumberViewModel.RedressNumberSubmitter {

    /**
     * One client per repository, built from the context it was given.
     */
    private val client = TravelDocumentClient(context)

    /**
     * Not part of any of the implemented interfaces, so callers must hold the repository type to
     * reach it.
     */
    suspend fun fetchTravelDocuments(): ApiResult<TravelerInformationResponse, APIServiceFailedModel> =
        client.fetchTravelerInformation()

    override suspend fun add(editTravelDocumentRequest: EditTravelDocumentRequest): ApiResult<Any, APIServiceFailedModel> =
        client.add(editTravelDocumentRequest)

    override suspend fun edit(editTravelDocumentRequest: EditTravelDocumentRequest): ApiResult<Any, APIServiceFailedModel> =
        client.edit(editTravelDocumentRequest)

    override suspend fun remove(editTravelDocumentRequest: EditTravelDocumentRequest): ApiResult<Any, APIServiceFailedModel> =
        client.remove(editTravelDocumentRequest)

    override suspend fun save(emergencyContact: EmergencyContactData): ApiResult<Any, APIServiceFailedModel> {
        // The body reads {"name": fullName, "phoneNumber": {"countryCode": countryCode, "number":
        // mobileNum}}.
        val body = JsonObject().apply {
            addProperty("name", emergencyContact.fullName)
            add("phoneNumber", JsonObject().apply {
                addProperty("countryCode", emergencyContact.countryCode)
                addProperty("number", emergencyContact.mobileNum)
            })
        }
        // The section constant tells the client which secure-flight part this body saves; the
        // known traveller and redress saves below differ only in section and field.
        return client.saveSecureFlight(TravelDocumentClient.SECTION_EMERGENCY_CONTACT, body)
    }

    override suspend fun submit(knownTravelNumber: String): ApiResult<Any, APIServiceFailedModel> =
        client.saveSecureFlight(
            TravelDocumentClient.SECTION_KNOWN_TRAVELER_NUMBER,
            JsonObject().apply { addProperty("knownTravelerNumber", knownTravelNumber) }
        )

    override suspend fun submitRedressNumber(redressNumber: String): ApiResult<Any, APIServiceFailedModel> =
        client.saveSecureFlight(
            TravelDocumentClient.SECTION_REDRESS_NUMBER,
            JsonObject().apply { addProperty("redressNumber", redressNumber) }
        )
}
