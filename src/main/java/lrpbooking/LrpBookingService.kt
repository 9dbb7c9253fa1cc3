/*
 * Retrieves a signed-in member's booking at the sign-in module's booking service, with the
 * request's access token. The callback gets the answer's booking, or an empty one when the call
 * failed or had no answer.
 */
package lrpbooking

import android.content.Context
import bookingmodel.LrpBookingResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.request.LrpBookingRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import service.LrpServiceClient

object LrpBookingService {

    interface Api {
        @POST("lrp/v1/member/bookings/retrieve")
        fun retrieveBooking(
            @Header("Authorization") authorization: String?,
            @Body body: LrpBookingRequest
        ): Call<LrpBookingResponse>
    }

    fun retrieveBooking(context: Context, request: LrpBookingRequest, callback: (LrpBookingResponse) -> Unit) {
        LrpServiceClient.create(Api::class.java)
            .retrieveBooking(LrpServiceClient.bearer(request.accessToken), request)
            .enqueue(object : Callback<LrpBookingResponse> {
                override fun onResponse(call: Call<LrpBookingResponse>, response: Response<LrpBookingResponse>) {
                    callback(response.body() ?: LrpBookingResponse())
                }

                override fun onFailure(call: Call<LrpBookingResponse>, t: Throwable) {
                    callback(LrpBookingResponse())
                }
            })
    }
}
