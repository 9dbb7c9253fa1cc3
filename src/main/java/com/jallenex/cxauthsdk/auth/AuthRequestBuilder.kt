/*
 * Call init before the generate methods, because the request reads the extras that init stores.
 * Requests are cached per trace id in a map shared by every instance. The first request built for
 * a trace is returned afterwards even if the meta-data or extras change, and a null trace id uses
 * the empty-string key.
 */
package com.jallenex.cxauthsdk.auth

import android.app.Activity
import android.net.Uri
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

/**
 * Builds the AppAuth configuration and authorization request of one sign-in from the manifest
 * meta-data and the launch extras. The request of a trace is kept, so that the activity that
 * handles the redirect rebuilds the same state and code verifier as the one that started it.
 */
class AuthRequestBuilder(private val activity: Activity) {
    var method: String? = null
        private set
    var platform: String? = null
        private set
    var traceId: String? = null
        private set
    var clientSecret: String? = null
        private set
    private val additionalParameters = HashMap<String, String>()

    /**
     * The caller's extras are copied first, so trace-id, os_type and, with a platform, social_idp
     * override same-named extras. A null trace id is sent as an empty value.
     */
    fun init(method: String?, platform: String?, traceId: String?, additionalParameters: HashMap<String, String>?) {
        this.method = method
        this.platform = platform
        this.traceId = traceId
        this.clientSecret = MetaDataReader.getMeta(activity, "auth_client_secret")
        additionalParameters?.let { this.additionalParameters.putAll(it) }
        this.additionalParameters["trace-id"] = traceId ?: ""
        this.additionalParameters["os_type"] = "android"
        platform?.let { this.additionalParameters["social_idp"] = it }
    }

    fun generateServiceConfig(): AuthorizationServiceConfiguration {
        val host = MetaDataReader.getMeta(activity, "auth_endpoint_host") ?: ""
        val authEndpoint = MetaDataReader.getMeta(activity, "auth_code_endpoint_uri") ?: ""
        // Only the token path has a fallback. A missing host leaves a path-only URI.
        val tokenEndpoint = MetaDataReader.getMeta(activity, "auth_token_endpoint_uri") ?: "/mlc2/token"
        return AuthorizationServiceConfiguration(absolute(host, authEndpoint), absolute(host, tokenEndpoint))
    }

    fun generateAuthRequest(): AuthorizationRequest {
        val key = traceId ?: ""
        requests[key]?.let { return it }
        val clientId = MetaDataReader.getMeta(activity, "auth_client_id") ?: ""
        val redirectUri = MetaDataReader.getMeta(activity, "auth_redirect_uri") ?: ""
        val builder = AuthorizationRequest.Builder(generateServiceConfig(), clientId, ResponseTypeValues.CODE, Uri.parse(redirectUri))
        builder.setScope(MetaDataReader.getMeta(activity, "auth_scope") ?: "")
        val params = HashMap(additionalParameters)
        // login_hint is moved out of the copy into AppAuth's own field, so it is not sent twice.
        params.remove("login_hint")?.let { builder.setLoginHint(it) }
        builder.setAdditionalParameters(params)
        val request = builder.build()
        requests[key] = request
        return request
    }

    private fun absolute(host: String, path: String): Uri {
        // A host ending in a slash and the path "/mlc2/token" join with exactly one slash. A path
        // that already starts with http is used as is.
        return if (path.startsWith("http")) Uri.parse(path) else Uri.parse(host.trimEnd('/') + "/" + path.trimStart('/'))
    }

    companion object {
        private val requests = HashMap<String, AuthorizationRequest>()
    }
}
