/*
 * Talks to the relying party's authenticator server over JSON HTTP POST for the two-step passkey
 * flows. Each step is one call to post. The request object is encoded with its sealed-interface
 * serializer and sent to the registration or authentication URL from the site configuration. The
 * answer is decoded with the serializer the caller names. Start calls return the options plus the
 * afaToken that ties the later result call to the same ceremony, and result calls return the
 * server's verdict.
 */
package com.belnevio.auth.api

import com.belnevio.auth.webauthn.PublicKeyCredentialDescriptor
import com.belnevio.auth.webauthn.PublicKeyCredentialForAssertion
import com.belnevio.auth.webauthn.PublicKeyCredentialRpEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Options for getting an assertion, and the token that ties the result to this request. */
@Serializable
class AuthenticationRequestOptions(
    val afaToken: String,
    @Serializable(with = BytesAsBase64Serializer::class)
    val challenge: ByteArray,
    val rpId: String,
    val allowCredentials: List<PublicKeyCredentialDescriptor>? = null,
    val timeoutSeconds: Double? = null
)

/** Options for creating a credential, and the token that ties the result to this request. */
@Serializable
class RegistrationRequestOptions(
    val afaToken: String,
    @Serializable(with = BytesAsBase64Serializer::class)
    val challenge: ByteArray,
    val rp: PublicKeyCredentialRpEntity,
    val userName: String,
    val userDisplayName: String,
    @Serializable(with = BytesAsBase64Serializer::class)
    val userId: ByteArray,
    val timeoutSeconds: Double? = null
)

/** The relying party's authenticator server, at the URLs of inmobile.properties. */
class AFAServerApi(private val siteConfig: AuthenticatorSiteConfig) {
    /**
     * One client per instance, reused for all four calls.
     */
    private val client = OkHttpClient()
    /**
     * Each request's serial name is written under "type", and fields the server adds beyond the
     * model are ignored rather than failing decoding.
     */
    private val json = Json { ignoreUnknownKeys = true; classDiscriminator = "type" }

    /**
     * execute blocks, so the call runs on the IO dispatcher; use closes the response on every
     * path.
     */
    private suspend fun <T> post(url: String, request: AFARequest, answer: KSerializer<T>): T =
        withContext(Dispatchers.IO) {
            val body = json.encodeToString(AFARequest.serializer(), request)
                .toRequestBody("application/json".toMediaType())
            client.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    // On a non-2xx status the body is read as an error description if it parses,
                    // and otherwise the raw text is quoted; error then throws
                    // IllegalStateException.
                    val errors = runCatching { json.decodeFromString(ServerErrorsResponse.serializer(), text) }.getOrNull()
                    error("Authenticator server answered ${response.code}: ${errors?.description ?: text}")
                }
                // A 2xx body that does not match the expected type throws a serialization
                // exception to the caller.
                json.decodeFromString(answer, text)
            }
        }

    /**
     * Start and result share one URL per flow; the server tells them apart by the type field.
     */
    suspend fun authenticationStart(userHandle: ByteArray?): AuthenticationRequestOptions =
        post(
            siteConfig.authenticationURL,
            AFAAuthenticationChallengeRequest(AFAAuthenticationChallengeRequest.Data(userHandle)),
            AuthenticationRequestOptions.serializer()
        )

    suspend fun authenticationResult(
        afaToken: String,
        userAccountId: ByteArray,
        credential: PublicKeyCredentialForAssertion
    ): ServerErrorsResponse = post(
        siteConfig.authenticationURL,
        AFAAuthenticationResultRequest(AFAAuthenticationResultRequest.Data(afaToken, userAccountId, credential)),
        ServerErrorsResponse.serializer()
    )

    suspend fun registrationStart(challenge: ByteArray, username: String, displayName: String): RegistrationRequestOptions =
        post(
            siteConfig.registrationURL,
            AFARegistrationChallengeRequest(AFARegistrationChallengeRequest.Data(username, displayName, challenge)),
            RegistrationRequestOptions.serializer()
        )

    suspend fun registrationResult(afaToken: String, credential: ByteArray): ServerErrorsResponse =
        post(
            siteConfig.registrationURL,
            AFARegistrationResultRequest(AFARegistrationResultRequest.Data(afaToken, credential)),
            ServerErrorsResponse.serializer()
        )
}
