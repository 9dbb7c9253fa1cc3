/*
 * Runs a PKCE authorization-code login through a social identity provider, as an open base
 * Activity. onCreate reads client settings from app metadata and from the launching intent, then
 * builds the AppAuth service, the endpoint configuration and an AuthState. sendSocialAuthRequest
 * and sendSocialProfileRequest build an AuthorizationRequest and pass it to MLCServiceHandler. The
 * handle methods parse a redirect URI string and choose an outcome. Each of them either links a
 * profile, exchanges the code for tokens, or returns data. Every path ends in setResult followed
 * by finish, either directly or from an async callback. Success returns a serialized AuthState or
 * social data, and every failure uses result code -2 with an exception extra.
 */
package com.jallenex.cxauthsdk.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import com.jallenex.cxauthsdk.auth.AuthConstants
import com.jallenex.cxauthsdk.auth.MetaDataReader
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2
import com.jallenex.cxauthsdk.exceptions.MLCErrorException
import com.jallenex.cxauthsdk.exceptions.TokenExchangeException
import com.jallenex.cxauthsdk.handler.AuthHandler
import com.jallenex.cxauthsdk.api.MLCServiceHandler
import com.jallenex.cxauthsdk.mlcservice.callback.SocialAuthCallback
import java.util.HashMap
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

/**
 * Holds the settings read in onCreate and the PKCE values from the last sendSocialAuthRequest
 * call. The handler methods read both, so onCreate and, for the linkage path,
 * sendSocialAuthRequest must run before them.
 */
@SuppressLint("Registered")
open class SocialAuthorizationActivity : AppCompatActivity() {
    /**
     * Created in onCreate from serviceConfig. It is updated first with the authorization response
     * and later with the token response, and it is returned as JSON under EXTRA_AUTH_STATE on
     * success.
     */
    private lateinit var authState: AuthState
    /**
     * Comes from the required EXTRA_TRACE_ID extra. It is copied into additionalParameters as
     * trace-id and passed to AuthHandler.linkSocialProfile.
     */
    protected lateinit var traceId: String
    /**
     * Built in onCreate with the browser matcher and disposed in onDestroy. It performs the
     * asynchronous code-for-token exchange.
     */
    protected lateinit var mAuthService: AuthorizationService
    /**
     * Read with !! from EXTRA_METHOD, so onCreate throws if the launching intent lacks it.
     */
    protected lateinit var method: String
    protected lateinit var serviceConfig: AuthorizationServiceConfiguration

    /**
     * Loaded from manifest metadata in onCreate and may be null. Request builders below pass an
     * empty string where clientId, scope or clientSecret is null.
     */
    protected var clientId: String? = null
    protected var clientSecret: String? = null
    protected var scope: String? = null
    protected var redirectUri: String? = null
    protected var redirectUriDeepLink: String? = null
    protected var authEndpointUri: String? = null
    protected var tokenEndpointUri: String? = null

    /**
     * Set only by sendSocialAuthRequest and read with !! on the linkage path of
     * handleSocialAuthResponse. That path therefore throws unless sendSocialAuthRequest ran
     * earlier on this instance.
     */
    protected var codeVerifier: String? = null
    protected var codeChallenge: String? = null
    protected var codeChallengeMethod: String? = null

    /**
     * Activity-wide extras: the intent's EXTRA_ADDITIONAL_PARAMETERS map plus trace-id and
     * os_type. The sendSocial* methods take a parameter with the same name, and that parameter is
     * a different map.
     */
    protected var additionalParameters = HashMap<String, String>()

    /**
     * Taken from EXTRA_CUSTOM_TAB_CLOSE_ICON_RES_ID, defaulting to 0 when absent, and forwarded
     * only to linkSocialProfile.
     */
    private var closeButtonIconResId = 0

    /**
     * Decides among three outcomes for a redirect. An error query parameter ends the activity with
     * the OAuth error as JSON. If the linkage indicator is "true", the profile is linked through
     * AuthHandler. Otherwise the code is exchanged for tokens.
     */
    protected fun handleSocialAuthResponse(
        responseString: String,
        authRequest: AuthorizationRequest,
        socialIdp: String
    ) {
        val uri = responseString.toUri()
        // Checked before building an AuthorizationResponse. fromOAuthRedirect turns the error,
        // error_description and related query parameters into an AuthorizationException.
        if (uri.queryParameterNames.contains("error")) {
            setResult(
                -2, Intent()
                    .putExtra(
                        "EXTRA_EXCEPTION_JSON",
                        AuthorizationException.fromOAuthRedirect(uri).toJsonString()
                    )
            )
            finish()
        } else {

            // Records the authorization response, with its code and state, in authState. The later
            // token update and the linkage success result both serialize this same state.
            val authResponse = AuthorizationResponse.Builder(authRequest)
                .fromUri(Uri.parse(responseString))
                .build()
            authState.update(authResponse, null)

            val type: String? = uri.getQueryParameter("type")
            val state: String? = uri.getQueryParameter("state")
            val errorCode: String? = uri.getQueryParameter("error")
            // Only the exact string "true" sets the flag. A missing value, "false" or "TRUE" all
            // give false and lead to the token exchange.
            val socialLoggedButNoCLSLinkageIndicator: Boolean =
                uri.getQueryParameter("socialLoggedButNoCLSLinkageIndicator") == "true"

            if (errorCode != null) {
                // ERR_MLC_001 maps to MLCErrorException. Any other code is wrapped in a plain
                // Exception whose message is the code.
                if (errorCode == "ERR_MLC_001") {
                    setResult(
                        -2, Intent()
                            .putExtra(
                                "EXTRA_EXCEPTION",
                                MLCErrorException()
                            )
                    )
                    finish()
                } else {
                    setResult(
                        -2, Intent()
                            .putExtra(
                                "EXTRA_EXCEPTION",
                                Exception(errorCode)
                            )
                    )
                    finish()
                }
            } else {

                // Social login without a linked account: link the social profile first
                if (socialLoggedButNoCLSLinkageIndicator) {
                    // Starts from the activity-wide parameters and then overwrites keys with
                    // values from the redirect. Missing query values are stored as empty strings,
                    // so every key is present.
                    val additionalParams = HashMap<String, String>()
                    val dataFromSocial: String? = uri.getQueryParameter("dataFromSocial")
                    val mobileRequest: String? = uri.getQueryParameter("mobile_request")

                    additionalParams.putAll(this.additionalParameters)
                    additionalParams["mobile_request"] = mobileRequest ?: ""
                    additionalParams["dataFromSocial"] = dataFromSocial ?: ""
                    additionalParams["socialLoggedButNoCLSLinkageIndicator"] =
                        socialLoggedButNoCLSLinkageIndicator.toString()
                    additionalParams["type"] = type ?: ""
                    additionalParams["state"] = state ?: ""
                    // These !! reads throw if sendSocialAuthRequest has not set the PKCE fields.
                    // sendSocialProfileRequest does not set them.
                    additionalParams["codeVerifier"] = codeVerifier!!
                    additionalParams["codeChallenge"] = codeChallenge!!
                    additionalParams["codeChallengeMethod"] = codeChallengeMethod!!

                    // Success returns authState as it stands after the authorization response,
                    // because no token exchange happens on this path. Cancel returns
                    // RESULT_CANCELED with no data.
                    val callback = object : AuthHandler.OpenIdLoginCallback {
                        override fun onSuccess() {
                            setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra(
                                    "EXTRA_AUTH_STATE",
                                    authState.jsonSerializeString()
                                )
                            )
                            finish()
                        }

                        override fun onError(e: Exception) {
                            // An AuthorizationException goes out as JSON under
                            // EXTRA_EXCEPTION_JSON and any other exception as an object under
                            // EXTRA_EXCEPTION. Callers must check both extras, as with the other
                            // failure paths.
                            if (e is AuthorizationException) {
                                setResult(
                                    -2, Intent()
                                        .putExtra(
                                            "EXTRA_EXCEPTION_JSON",
                                            e.toJsonString()
                                        )
                                )
                            }else {
                                setResult(
                                    -2, Intent()
                                        .putExtra(
                                            "EXTRA_EXCEPTION",
                                            e
                                        )
                                )
                            }
                            finish()
                        }

                        override fun onCancel() {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    }

                    // The outcome arrives only through callback, so finish is called from there
                    // rather than here.
                    AuthHandler.linkSocialProfile(
                        callback,
                        supportFragmentManager,
                        traceId,
                        closeButtonIconResId,
                        additionalParams,
                        "openId"
                    )
                } else {
                    val code = uri.getQueryParameter("code")

                    // The redirect URI, code verifier and additional parameters are reused from
                    // authRequest. This lets the server match the verifier against the challenge
                    // sent with the original request.
                    val request: TokenRequest = TokenRequest.Builder(
                        authRequest.configuration,
                        authRequest.clientId
                    )
                        .setGrantType("authorization_code")
                        .setRedirectUri(authRequest.redirectUri)
                        .setCodeVerifier(authRequest.codeVerifier)
                        .setAuthorizationCode(code)
                        .setAdditionalParameters(authRequest.additionalParameters)
                        .build()

                    // The client id and secret are sent with HTTP Basic authentication to the
                    // token endpoint.
                    val clientAuth: ClientAuthentication = ClientSecretBasic(clientSecret ?: "")

                    // The token request is asynchronous, and its result is routed to
                    // handleCodeExchangeResponse, which sets the result and finishes.
                    mAuthService.performTokenRequest(
                        request,
                        clientAuth,
                        object : AuthorizationService.TokenResponseCallback {
                            override fun onTokenRequestCompleted(
                                tokenResponse: TokenResponse?,
                                exception: AuthorizationException?
                            ) {
                                handleCodeExchangeResponse(tokenResponse, exception)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Matches handleSocialAuthResponse except on the linkage path. There it returns the redirect
     * data to the caller as a SocialAuthResponseV2 instead of linking here, so it does not need
     * the PKCE fields.
     */
    protected fun handleSocialAuthResponseV2(
        responseString: String,
        authRequest: AuthorizationRequest,
        socialIdp: String
    ) {
        val uri = responseString.toUri()
        if (uri.queryParameterNames.contains("error")) {
            setResult(
                -2, Intent()
                    .putExtra(
                        "EXTRA_EXCEPTION_JSON",
                        AuthorizationException.fromOAuthRedirect(uri).toJsonString()
                    )
            )
            finish()
        } else {

            val authResponse = AuthorizationResponse.Builder(authRequest)
                .fromUri(Uri.parse(responseString))
                .build()
            authState.update(authResponse, null)

            val errorCode: String? = uri.getQueryParameter("error")
            val socialLoggedButNoCLSLinkageIndicator: Boolean =
                uri.getQueryParameter("socialLoggedButNoCLSLinkageIndicator") == "true"

            if (errorCode != null) {
                if (errorCode == "ERR_MLC_001") {
                    setResult(
                        -2, Intent()
                            .putExtra(
                                "EXTRA_EXCEPTION",
                                MLCErrorException()
                            )
                    )
                    finish()
                } else {
                    setResult(
                        -2, Intent()
                            .putExtra(
                                "EXTRA_EXCEPTION",
                                Exception(errorCode)
                            )
                    )
                    finish()
                }
            } else {

                if (socialLoggedButNoCLSLinkageIndicator) {
                    // Query values are copied as-is, so absent parameters stay null. The object
                    // also carries socialAccountName, which the first version does not read.
                    val socialAuthResponse = SocialAuthResponseV2()
                    socialAuthResponse.dataFromSocial = uri.getQueryParameter("dataFromSocial")
                    socialAuthResponse.mobileRequest = uri.getQueryParameter("mobile_request")
                    socialAuthResponse.socialAccountName = uri.getQueryParameter("socialAccountName")
                    socialAuthResponse.state = uri.getQueryParameter("state")
                    socialAuthResponse.socialLoggedButNoCLSLinkageIndicator =
                        socialLoggedButNoCLSLinkageIndicator
                    socialAuthResponse.type = uri.getQueryParameter("type")

                    val intent = Intent()
                    intent.putExtra("EXTRA_SOCIAL_AUTH_DATA", socialAuthResponse)
                    setResult(
                        Activity.RESULT_OK,
                        intent
                    )
                    finish()
                } else {
                    val code = uri.getQueryParameter("code")

                    // Uses the same token exchange as the first version, reusing the verifier from
                    // authRequest.
                    val request: TokenRequest = TokenRequest.Builder(
                        authRequest.configuration,
                        authRequest.clientId
                    )
                        .setGrantType("authorization_code")
                        .setRedirectUri(authRequest.redirectUri)
                        .setCodeVerifier(authRequest.codeVerifier)
                        .setAuthorizationCode(code)
                        .setAdditionalParameters(authRequest.additionalParameters)
                        .build()

                    val clientAuth: ClientAuthentication = ClientSecretBasic(clientSecret ?: "")

                    mAuthService.performTokenRequest(
                        request,
                        clientAuth,
                        object : AuthorizationService.TokenResponseCallback {
                            override fun onTokenRequestCompleted(
                                tokenResponse: TokenResponse?,
                                exception: AuthorizationException?
                            ) {
                                handleCodeExchangeResponse(tokenResponse, exception)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Does not touch authState. error takes precedence, so a redirect with both error and
     * dataFromSocial fails. One with neither fails with IllegalArgumentException.
     */
    protected fun handleSocialProfileResponse(responseString: String, platform: String) {
        val uri = responseString.toUri()
        val errorCode: String? = uri.getQueryParameter("error")
        val dataFromSocial: String? = uri.getQueryParameter("dataFromSocial")

        if (errorCode != null) {
            setResult(
                -2, Intent()
                    .putExtra(
                        "EXTRA_EXCEPTION",
                        Exception(errorCode)
                    )
            )
            finish()
        } else if (dataFromSocial != null) {
            setResult(
                Activity.RESULT_OK, Intent()
                    .putExtra("EXTRA_DATA_FROM_SOCIAL", dataFromSocial)
                    .putExtra("EXTRA_PLATFORM", platform)
            )
            finish()
        } else {
            setResult(
                -2, Intent()
                    .putExtra(
                        "EXTRA_EXCEPTION",
                        java.lang.IllegalArgumentException("Invalid server response")
                    )
            )
            finish()
        }
    }

    /**
     * Order matters: the intent extras are merged before trace-id and os_type are written, so
     * those two keys overwrite any same-named entries from the caller's map.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clientId = MetaDataReader.getMeta(this, "auth_client_id")
        clientSecret = MetaDataReader.getMeta(this, "auth_client_secret")
        scope = MetaDataReader.getMeta(this, "auth_scope")
        redirectUri = MetaDataReader.getMeta(this, "auth_redirect_uri")
        redirectUriDeepLink = MetaDataReader.getMeta(this, "auth_redirect_uri_deep_link")
        authEndpointUri = MetaDataReader.getMeta(this, "auth_code_endpoint_uri")
        tokenEndpointUri = MetaDataReader.getMeta(this, "auth_token_endpoint_uri")
        if (intent.hasExtra("EXTRA_ADDITIONAL_PARAMETERS")) {
            // The cast throws ClassCastException if the extra is present but not a HashMap.
            @Suppress("UNCHECKED_CAST")
            val serializableExtra =
                intent.getSerializableExtra("EXTRA_ADDITIONAL_PARAMETERS") as HashMap<String, String>

            additionalParameters.putAll(serializableExtra)
        }
        // Throws if EXTRA_TRACE_ID is missing, which stops the activity from starting.
        traceId = intent.getStringExtra("EXTRA_TRACE_ID")!!
        additionalParameters["trace-id"] = traceId
        additionalParameters["os_type"] = "android"
        closeButtonIconResId = intent.getIntExtra("EXTRA_CUSTOM_TAB_CLOSE_ICON_RES_ID", 0)

        val configBuilder = AppAuthConfiguration.Builder()
        // Prefers the whitelist configured on AuthHandler and falls back to the AuthConstants
        // default only when that is null.
        configBuilder.setBrowserMatcher(
            AuthHandler.getBrowserWhitelist() ?: AuthConstants.getBrowserWhitelist()
        )
        val appAuthConfig: AppAuthConfiguration = configBuilder.build()

        mAuthService = AuthorizationService(this, appAuthConfig)

        val authEndpoint = Uri.parse(authEndpointUri)
        val tokenEndpoint = Uri.parse(tokenEndpointUri)
        serviceConfig = AuthorizationServiceConfiguration(authEndpoint, tokenEndpoint)

        // The AuthState is tied to the endpoints parsed above, and both handle methods later
        // update it.
        authState = AuthState(serviceConfig);
        method = intent.getStringExtra("EXTRA_METHOD")!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the AuthorizationService's browser connection when the activity ends.
        mAuthService.dispose()
    }

    /**
     * Checks the exception first. A token response is then merged into authState and returned as
     * JSON. If both are null, the result is a TokenExchangeException.
     */
    private fun handleCodeExchangeResponse(
        tokenResponse: TokenResponse?,
        exception: AuthorizationException?
    ) {
        if (exception != null) {
            setResult(
                -2, Intent()
                    .putExtra(
                        "EXTRA_EXCEPTION_JSON",
                        exception.toJsonString()
                    )
            )
            finish()
        } else if (tokenResponse != null) {
            // exception is always null here, so this records the tokens as the latest successful
            // response.
            authState.update(tokenResponse, exception)

            val intent = Intent()
            intent.putExtra("EXTRA_AUTH_STATE", authState.jsonSerializeString())
            setResult(
                Activity.RESULT_OK, intent
            )
            finish()
        } else {
            setResult(
                -2, Intent()
                    .putExtra(
                        "EXTRA_EXCEPTION",
                        TokenExchangeException()
                    )
            )
            finish()
        }
    }

    /**
     * Builds a code-flow request to redirectUri using scope and the caller's extras, then stores
     * fresh PKCE values in the fields. The linkage path of handleSocialAuthResponse can then
     * forward them.
     */
    protected fun sendSocialAuthRequest(
        accessToken: String?,
        code: String?,
        socialIdp: String,
        additionalParameters: HashMap<String, String>?,
        callback: SocialAuthCallback
    ) {
        val authRequestBuilder = AuthorizationRequest
            .Builder(
                serviceConfig,
                clientId ?: "",
                ResponseTypeValues.CODE,
                Uri.parse(redirectUri)
            )

        authRequestBuilder.setScope(scope ?: "")

        if (additionalParameters != null) {
            // For example, a map of {login_hint=user1, foo=1} sets login hint user1 and sends
            // {foo=1} as the extras.
            val loginHint =
                additionalParameters["login_hint"]
            if (loginHint != null) {
                authRequestBuilder.setLoginHint(loginHint)
                // This removes the key from the caller's map. AppAuth rejects built-in parameter
                // names such as login_hint inside the additional parameters map.
                additionalParameters.remove("login_hint")
            }
            authRequestBuilder.setAdditionalParameters(additionalParameters)
        }

        // A new verifier is made for each request, replacing any earlier values, so only the
        // latest request can be linked.
        codeVerifier = CodeVerifierUtil.generateRandomCodeVerifier()
        codeChallenge = CodeVerifierUtil.deriveCodeVerifierChallenge(codeVerifier)
        codeChallengeMethod = CodeVerifierUtil.getCodeVerifierChallengeMethod()
        authRequestBuilder.setCodeVerifier(codeVerifier, codeChallenge, codeChallengeMethod)
        val authRequest = authRequestBuilder.build()
        // A new MLCServiceHandler is created for each call. It receives either accessToken or code
        // from the provider, and callback gets the outcome.
        val serviceHandler = MLCServiceHandler(this)
        serviceHandler.sendSocialAuthRequest(
            authRequest,
            socialIdp,
            accessToken,
            code,
            callback
        )
    }

    /**
     * Same as sendSocialAuthRequest, but it redirects to redirectUriDeepLink and keeps its PKCE
     * values in locals.
     */
    protected fun sendSocialProfileRequest(
        accessToken: String?,
        code: String?,
        socialIdp: String,
        additionalParameters: HashMap<String, String>?,
        callback: SocialAuthCallback
    ) {
        val authRequestBuilder = AuthorizationRequest
            .Builder(
                serviceConfig,
                clientId ?: "",
                ResponseTypeValues.CODE,
                Uri.parse(redirectUriDeepLink)
            )

        authRequestBuilder.setScope(scope ?: "")

        if (additionalParameters != null) {
            val loginHint =
                additionalParameters["login_hint"]
            if (loginHint != null) {
                authRequestBuilder.setLoginHint(loginHint)
                additionalParameters.remove("login_hint")
            }
            authRequestBuilder.setAdditionalParameters(additionalParameters)
        }

        // These locals shadow the fields, so codeVerifier, codeChallenge and codeChallengeMethod
        // on the activity are left unchanged.
        val codeVerifier = CodeVerifierUtil.generateRandomCodeVerifier()
        val codeChallenge = CodeVerifierUtil.deriveCodeVerifierChallenge(codeVerifier)
        val codeChallengeMethod = CodeVerifierUtil.getCodeVerifierChallengeMethod()
        authRequestBuilder.setCodeVerifier(codeVerifier, codeChallenge, codeChallengeMethod)
        val authRequest = authRequestBuilder.build()
        val serviceHandler = MLCServiceHandler(this)
        serviceHandler.sendSocialProfileRequest(
            authRequest,
            socialIdp,
            accessToken,
            code,
            callback
        )
    }

    companion object
}
