/*
 * The member login with a password that answers with an encrypted session (the re-sign-in screens):
 * the identifier, its login type, the password and the public key the reply is encrypted for.
 */
package service

import model.JweResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

object MemberLoginService {
    data class LoginRequest(
        val loginType: String,
        val identifier: String,
        val password: String,
        val publicKey: String
    )

    interface Api {
        @POST("lrp/{version}/member/login")
        fun login(
            @Path("version") version: String,
            @Header("X-Trace-Id") traceId: String,
            @Body body: LoginRequest
        ): Call<JweResponse>
    }

    fun api(): Api = LrpServiceClient.create(Api::class.java)
}
