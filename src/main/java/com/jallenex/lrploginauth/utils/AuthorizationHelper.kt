package com.jallenex.lrploginauth.utils

import android.net.Uri
import com.jallenex.lrploginauth.model.AuthConfig
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

/**
 * The AppAuth configuration and authorization request of one sign-in, from AuthConfig and the
 * launch extras (method, platform, trace id, extra query parameters). The request of a trace is
 * kept, so that the web view and the activity that exchanges the code share its state and PKCE
 * verifier.
 */
class AuthorizationHelper {
    private var method: String = ""
    private var platform: String = ""
    private var traceId: String = ""
    private val additionalParameters = HashMap<String, String>()

    fun initialize(method: String, platform: String, traceId: String, additionalParameters: HashMap<String, String>) {
        this.method = method
        this.platform = platform
        this.traceId = traceId
        this.additionalParameters.putAll(additionalParameters)
        this.additionalParameters["trace-id"] = traceId
        this.additionalParameters["os_type"] = "android"
    }

    fun getMethod(): String = method

    fun getPlatform(): String = platform

    fun getClientSecret(): String? = AuthConfig.getClientSecret()

    fun getServiceConfiguration(): AuthorizationServiceConfiguration =
        AuthorizationServiceConfiguration(
            Uri.parse(AuthConfig.getAuthEndpointUri() ?: ""),
            Uri.parse(AuthConfig.getTokenEndpointUri() ?: "")
        )

    fun createAuthorizationRequest(): AuthorizationRequest {
        requests[traceId]?.let { return it }
        val builder = AuthorizationRequest.Builder(
            getServiceConfiguration(),
            AuthConfig.getClientId() ?: "",
            ResponseTypeValues.CODE,
            Uri.parse(AuthConfig.getRedirectUri() ?: "")
        )
        builder.setScope(AuthConfig.getScope() ?: "")
        val params = HashMap(additionalParameters)
        params.remove("login_hint")?.let { builder.setLoginHint(it) }
        builder.setAdditionalParameters(params)
        return builder.build().also { requests[traceId] = it }
    }

    companion object {
        private val requests = HashMap<String, AuthorizationRequest>()
    }
}
