/*
 * Runs one OpenID sign-in for a calling activity and reports the outcome as an activity result:
 * RESULT_OK with data, RESULT_CANCELED, or -2 with an exception object or its JSON form. onCreate
 * reads the method, platform, trace id, extra parameters and tab styling from the intent, then
 * doAuth opens either an AppAuth custom tab or WebViewActivity, both under RC_AUTH.
 * onActivityResult branches on the method: the profile path returns social data directly, while
 * the login paths turn the returned code into tokens through doExchangeToken or
 * handleSocialAuthResponseForNative, whose callbacks go to handleCodeExchangeResponse.
 * isDoAuthProcceed and authState are saved across recreation so the flow starts only once, and
 * authService is rebuilt on demand and disposed in onDestroy.
 */
package com.jallenex.cxauthsdk.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jallenex.cxauthsdk.R
import com.jallenex.cxauthsdk.auth.AuthConstants
import com.jallenex.cxauthsdk.auth.AuthRequestBuilder
import com.jallenex.cxauthsdk.auth.NetworkUtils
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2
import com.jallenex.cxauthsdk.exceptions.ClientSecretNotFoundException
import com.jallenex.cxauthsdk.exceptions.MLCErrorException
import com.jallenex.cxauthsdk.exceptions.MassResetPasswordException
import com.jallenex.cxauthsdk.exceptions.NoNetworkException
import com.jallenex.cxauthsdk.exceptions.NoSupportedBrowserException
import com.jallenex.cxauthsdk.exceptions.TokenExchangeException
import com.jallenex.cxauthsdk.handler.AuthHandler
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

/**
 * Open Id authorization activity based on openId libray.
 * Errors are returned to the caller with the result code -2.
 */
class OpenIdAuthorizationActivity : AppCompatActivity() {
    /**
     * Holds the state for the custom-tab path, built in doAuth. It is written to the instance
     * state, so it is restored after recreation; a result extra still takes precedence.
     */
    private var authState: AuthState? = null
    /**
     * Created in doAuth, or on demand before a token request when it is still null, for example
     * after the activity was recreated, because it is not part of the saved instance state;
     * disposed in onDestroy.
     */
    private var authService: AuthorizationService? = null
    /**
     * Toolbar color for the custom tab; 0 means the extra was absent and the browser default is
     * kept.
     */
    private var customTabColor: Int = 0
    /**
     * Drawable resource id for the tab's close button; 0 means no custom icon is decoded.
     */
    private var closeButtonIconResId: Int = 0
    /**
     * Holds method, platform, client secret and the request builders; its init call in onCreate
     * must run before any of those values are read.
     */
    private var authorizationHelper: AuthRequestBuilder =
        AuthRequestBuilder(activity = this@OpenIdAuthorizationActivity)

    /**
     * Set at the start of doAuth and saved in the instance state, so a recreated activity waits
     * for the pending result in onActivityResult instead of opening a second sign-in.
     */
    private var isDoAuthProcceed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are read on every creation, including after recreation, because the helper itself
        // is not saved and onActivityResult relies on its method and platform. The caller must
        // supply EXTRA_ADDITIONAL_PARAMETERS as a HashMap, since the cast does not accept a
        // missing extra.
        this@OpenIdAuthorizationActivity.authorizationHelper.init(
            this@OpenIdAuthorizationActivity.intent.getStringExtra("EXTRA_METHOD"),
            this@OpenIdAuthorizationActivity.intent.getStringExtra("EXTRA_PLATFORM"),
            this@OpenIdAuthorizationActivity.intent.getStringExtra("EXTRA_TRACE_ID"),
            this@OpenIdAuthorizationActivity.intent.getSerializableExtra("EXTRA_ADDITIONAL_PARAMETERS") as HashMap<String, String>
        )

        this@OpenIdAuthorizationActivity.customTabColor =
            this@OpenIdAuthorizationActivity.intent.getIntExtra("EXTRA_CUSTOM_TAB_COLOR", 0)

        this@OpenIdAuthorizationActivity.closeButtonIconResId = this@OpenIdAuthorizationActivity.intent.getIntExtra(
            "EXTRA_CUSTOM_TAB_CLOSE_ICON_RES_ID", 0
        )

        // containsKey is checked so that a bundle without the key keeps the default false and the
        // flow starts normally.
        if (savedInstanceState != null && savedInstanceState.containsKey(IS_DO_AUTH_PROCCEED)) {
            isDoAuthProcceed = savedInstanceState.getBoolean(IS_DO_AUTH_PROCCEED)
        }
        // The restored state is only a fallback for the METHOD_LOGIN path, used when the returned
        // intent carries no EXTRA_AUTH_STATE.
        savedInstanceState?.getString(AUTH_STATE_KEY)?.let {
            authState = AuthState.jsonDeserialize(it)
        }

        if (!isDoAuthProcceed) {
            // Only these three methods may start a flow; any other value, including null when the
            // extra is absent, finishes at once with NoSuchMethodException under result code -2.
            if (this@OpenIdAuthorizationActivity.authorizationHelper.method != "METHOD_LOGIN" && this@OpenIdAuthorizationActivity.authorizationHelper.method != "METHOD_GET_PROFILE" && this@OpenIdAuthorizationActivity.authorizationHelper.method != "METHOD_LOGIN_V2") {
                this@OpenIdAuthorizationActivity.setResult(
                    -2,
                    Intent().putExtra("EXTRA_EXCEPTION", NoSuchMethodException())
                )
                this@OpenIdAuthorizationActivity.finish()
                return
            }

            // Connectivity is checked before anything is built, so without a network no
            // AuthorizationService is created and the caller gets NoNetworkException.
            if (NetworkUtils.isNetworkAvailable(this@OpenIdAuthorizationActivity)) {
                this@OpenIdAuthorizationActivity.doAuth()
            } else {
                this@OpenIdAuthorizationActivity.setResult(
                    -2,
                    Intent().putExtra("EXTRA_EXCEPTION", NoNetworkException())
                )
                this@OpenIdAuthorizationActivity.finish()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips disposal when the service was never created, as on the early exits in
        // onCreate.
        this@OpenIdAuthorizationActivity.authService?.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written on every save, so a restore sees true once doAuth has run even if the browser
        // result has not arrived yet.
        outState.putBoolean(IS_DO_AUTH_PROCCEED, isDoAuthProcceed)
        authState?.let { outState.putString(AUTH_STATE_KEY, it.jsonSerializeString()) }
    }

    /**
     * Init OpenId auth and request login through a custom tab, or through the web view when configured
     */
    private fun doAuth() {
        // Set first, before anything can throw or launch another activity, so any recreation from
        // here on does not restart the flow.
        this.isDoAuthProcceed = true

        try {
            // The same resource flag is read again in getAuthConfig to choose the browser rules.
            val loginByWebView: Boolean =
                this@OpenIdAuthorizationActivity.resources.getBoolean(R.bool.login_by_webView)
            // The AuthState is built for both paths from the helper's service configuration; only
            // the custom-tab login path later falls back to this field.
            this@OpenIdAuthorizationActivity.authState =
                AuthState(this@OpenIdAuthorizationActivity.authorizationHelper.generateServiceConfig())
            val authConfig = getAuthConfig()
            this@OpenIdAuthorizationActivity.authService = AuthorizationService(
                this@OpenIdAuthorizationActivity, authConfig
            )

            // The web view path returns before any custom-tab work; its result arrives under the
            // same RC_AUTH request code.
            if (loginByWebView) {
                this@OpenIdAuthorizationActivity.doAuthWithWebView()
                return
            } else {
                val authRequest: AuthorizationRequest =
                    this@OpenIdAuthorizationActivity.authorizationHelper.generateAuthRequest()

                val customTabsIntentBuilder =
                    this@OpenIdAuthorizationActivity.authService?.createCustomTabsIntentBuilder()

                // Zero is treated as unset, so a color value of 0 is never applied to the toolbar.
                if (this@OpenIdAuthorizationActivity.customTabColor != 0)
                    customTabsIntentBuilder?.setToolbarColor(this@OpenIdAuthorizationActivity.customTabColor)

                if (this@OpenIdAuthorizationActivity.closeButtonIconResId != 0)
                    // The icon is decoded from this app's resources, so the id must belong to a
                    // bitmap drawable in the calling app.
                    customTabsIntentBuilder?.setCloseButtonIcon(
                        BitmapFactory.decodeResource(
                            this@OpenIdAuthorizationActivity.resources,
                            this@OpenIdAuthorizationActivity.closeButtonIconResId
                        )
                    )

                val customTabsIntent = customTabsIntentBuilder?.build()
                // Adds the headers bundle that Android browsers read as extra HTTP request
                // headers, here asking the page to hide its app banner.
                customTabsIntent?.intent?.putExtra("com.android.browser.headers", Bundle().apply {
                    putString("hide-app-banner", "true")
                })

                // The !! assertions rely on authService having been assigned a few lines above;
                // the tab's result returns to onActivityResult with RC_AUTH.
                this@OpenIdAuthorizationActivity.startActivityForResult(
                    this@OpenIdAuthorizationActivity.authService?.getAuthorizationRequestIntent(
                        authRequest,
                        customTabsIntent!!
                    )!! , RC_AUTH
                )
            }
        } catch (exception: Exception) {
            // An ActivityNotFoundException, such as when no usable browser can be launched,
            // becomes NoSupportedBrowserException; any other exception is handed back unchanged.
            if (exception is ActivityNotFoundException)
                this@OpenIdAuthorizationActivity.setResult(
                    -2, Intent().putExtra(
                        "EXTRA_EXCEPTION", NoSupportedBrowserException()
                    )
                )
            else
                this@OpenIdAuthorizationActivity.setResult(
                    -2, Intent().putExtra(
                        "EXTRA_EXCEPTION", exception
                    )
                )

            this@OpenIdAuthorizationActivity.finish()
        }
    }

    /**
     * Start the web view activity with this activity's extras
     */
    private fun doAuthWithWebView() {
        // Every extra of the incoming intent is copied, so WebViewActivity receives the same
        // method, platform, trace id and parameters.
        val intent = Intent(this@OpenIdAuthorizationActivity, WebViewActivity::class.java)
        val outerIntent = this@OpenIdAuthorizationActivity.intent

        outerIntent.extras?.let {
            intent.putExtras(it)
        }

        this@OpenIdAuthorizationActivity.startActivityForResult(intent, RC_AUTH)
    }

    /**
     * Get Auth configuration
     */
    private fun getAuthConfig() : AppAuthConfiguration {
        // The web view path gets a default configuration; the custom-tab path limits browsers to
        // AuthHandler.browserWhitelist, or AuthConstants.browserWhitelist when that is null.
        val loginByWebView: Boolean =
            this@OpenIdAuthorizationActivity.resources.getBoolean(R.bool.login_by_webView)
        val authConfig: AppAuthConfiguration

        if (loginByWebView) {
            authConfig = AppAuthConfiguration.Builder().build()
        } else {
            authConfig =
                AppAuthConfiguration.Builder()
                    .setBrowserMatcher(AuthHandler.browserWhitelist ?: AuthConstants.browserWhitelist)
                    .build()
        }

        return authConfig
    }

    /**
     * Check login error and do exchange token if success
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results from both the custom tab and WebViewActivity arrive under RC_AUTH; other request
        // codes are ignored.
        if (requestCode == RC_AUTH) {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK without data leaves nothing to parse, so it is reported as an
                // unknown error.
                if (intent == null) {
                    this@OpenIdAuthorizationActivity.setResult(
                        -2,
                        Intent().putExtra("EXTRA_EXCEPTION", Exception("Unknown error"))
                    )
                    this@OpenIdAuthorizationActivity.finish()
                    return
                }

                // The method read in onCreate decides how the returned intent is parsed.
                when (this@OpenIdAuthorizationActivity.authorizationHelper.method) {
                    "METHOD_GET_PROFILE" -> {
                        // Profile results come only from the query of the returned data URI.
                        // Example: ?error=ERR_MLC_SNS_004&dataFromSocial=abc returns
                        // RESULT_CANCELED because error is checked first, while
                        // ?dataFromSocial=abc returns RESULT_OK with abc and the platform.
                        val uri = intent.data
                        val error: String? = uri?.getQueryParameter("error")
                        val data = uri?.getQueryParameter("dataFromSocial")

                        if (error != null) {
                            if (error.equals(
                                    "ERR_MLC_SNS_004"
                                )
                            ) {
                                this@OpenIdAuthorizationActivity.setResult(Activity.RESULT_CANCELED)
                            } else {
                                this@OpenIdAuthorizationActivity.setResult(
                                    -2,
                                    Intent().putExtra("EXTRA_EXCEPTION", Exception(error))
                                )
                            }
                            this@OpenIdAuthorizationActivity.finish()
                        } else if (data != null) {
                            this@OpenIdAuthorizationActivity.setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra("EXTRA_DATA_FROM_SOCIAL", data)
                                    .putExtra("EXTRA_PLATFORM", this@OpenIdAuthorizationActivity.authorizationHelper.platform)
                            )
                            this@OpenIdAuthorizationActivity.finish()
                        } else {
                            // A URI carrying neither an error nor social data counts as an invalid
                            // server response.
                            this@OpenIdAuthorizationActivity.setResult(
                                -2,
                                Intent().putExtra(
                                    "EXTRA_EXCEPTION",
                                    IllegalArgumentException("Invalid server response")
                                )
                            )
                            this@OpenIdAuthorizationActivity.finish()
                        }
                    }

                    "METHOD_LOGIN", "METHOD_LINK_PROFILE" -> {
                        // AppAuth's fromIntent helpers read the response or exception placed in
                        // the returned intent; either or both can be null.
                        val response = AuthorizationResponse.fromIntent(intent)
                        val ex: AuthorizationException? = AuthorizationException.fromIntent(intent)

                        // A state sent back in EXTRA_AUTH_STATE takes precedence over the field,
                        // which holds the state built in doAuth or restored from the instance
                        // state.
                        val authState = intent.getStringExtra("EXTRA_AUTH_STATE")?.let {
                            AuthState.jsonDeserialize(it)
                        } ?: this@OpenIdAuthorizationActivity.authState

                        // The code is exchanged only when both a state and a response exist;
                        // update records ex alongside the response.
                        if (authState != null && response != null) {
                            authState.update(response, ex)
                            doExchangeToken(response, authState)
                        } else {
                            // Without a response, the data URI is checked first for the mass-reset
                            // code; memberId falls back to an empty string when the query lacks
                            // it.
                            if (intent.data != null) {

                                val memberId: String =
                                    intent.data?.getQueryParameter("memberId") ?: ""

                                val errCode = intent.data!!.getQueryParameter("error")

                                if (errCode == "ERR_MLC_MOB_001") {
                                    this@OpenIdAuthorizationActivity.setResult(
                                        -2,
                                        Intent().putExtra(
                                            "EXTRA_EXCEPTION",
                                            MassResetPasswordException(memberId)
                                        )
                                    )
                                    this@OpenIdAuthorizationActivity.finish()
                                    return
                                }
                            }

                            // ERR_MLC_SNS_004 is reported as a plain cancel; other AppAuth errors
                            // go back serialized in EXTRA_EXCEPTION_JSON rather than as an
                            // exception object.
                            if (ex != null) {
                                if (ex.error == "ERR_MLC_SNS_004") {
                                    this@OpenIdAuthorizationActivity.setResult(Activity.RESULT_CANCELED)
                                } else {
                                    this@OpenIdAuthorizationActivity.setResult(
                                        -2,
                                        Intent().putExtra("EXTRA_EXCEPTION_JSON", ex.toJsonString())
                                    )
                                }
                                this@OpenIdAuthorizationActivity.finish()
                            } else {
                                // Neither a usable response nor an AuthorizationException was
                                // returned, so the cause is unknown.
                                this@OpenIdAuthorizationActivity.setResult(
                                    -2,
                                    Intent().putExtra("EXTRA_EXCEPTION", Exception("Unknown error"))
                                )
                                this@OpenIdAuthorizationActivity.finish()
                            }
                        }
                    }

                    "METHOD_LOGIN_V2" -> {
                        // toUri(0) turns the returned intent into a string whose data URI carries
                        // the query parameters that handleSocialAuthResponseForNative reads.
                        val dataFromIntent = intent.toUri(0)
                        // EXTRA_AUTH_STATE is required on this path; unlike METHOD_LOGIN there is
                        // no fallback to the field.
                        val authState = AuthState.jsonDeserialize(intent.getStringExtra("EXTRA_AUTH_STATE")!!)
                        // A request from the helper supplies the configuration and expected state
                        // used to build the response and check the returned state.
                        val authRequest: AuthorizationRequest = this@OpenIdAuthorizationActivity.authorizationHelper.generateAuthRequest()
                        val platform: String = this@OpenIdAuthorizationActivity.authorizationHelper.platform ?: ""

                        this@OpenIdAuthorizationActivity.handleSocialAuthResponseForNative(
                            dataFromIntent,
                            authRequest,
                            platform,
                            authState
                        )
                    }

                    else -> {
                        // Any method not matched above ends with NoSuchMethodException.
                        this@OpenIdAuthorizationActivity.setResult(
                            -2,
                            Intent().putExtra("EXTRA_EXCEPTION", NoSuchMethodException())
                        )
                        this@OpenIdAuthorizationActivity.finish()
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel from either path is passed straight through; any other result code
                // matches neither branch, so no result is set and the activity stays open.
                this@OpenIdAuthorizationActivity.setResult(Activity.RESULT_CANCELED)
                this@OpenIdAuthorizationActivity.finish()
            }

        }
    }

    /**
     * Do exchange token when receive authorization code
     */
    private fun doExchangeToken(response: AuthorizationResponse, authState: AuthState) {

        // A null client secret stops the exchange before any network call with
        // ClientSecretNotFoundException; the ?: below only satisfies the non-null parameter type.
        if (this@OpenIdAuthorizationActivity.authorizationHelper.clientSecret != null) {
            val clientAuthentication = ClientSecretBasic(
                this@OpenIdAuthorizationActivity.authorizationHelper.clientSecret
                    ?: ""
            )

            // authService can be null here after recreation, since only the flag and the state
            // survive; a new one is built with the same browser rules.
            if (this@OpenIdAuthorizationActivity.authService == null) {
                val authConfig = getAuthConfig()
                this@OpenIdAuthorizationActivity.authService = AuthorizationService(
                    this@OpenIdAuthorizationActivity,
                    authConfig
                )
            }
            // performTokenRequest completes asynchronously; the callback passes both outcomes to
            // handleCodeExchangeResponse together with the state to update.
            this@OpenIdAuthorizationActivity.authService?.performTokenRequest(
                response.createTokenExchangeRequest(),
                clientAuthentication,
                object : AuthorizationService.TokenResponseCallback {
                    override fun onTokenRequestCompleted(
                        tokenResponse: TokenResponse?, ex: AuthorizationException?
                    ) {
                        handleCodeExchangeResponse(tokenResponse, ex, authState)
                    }
                }
            )
        } else {
            this@OpenIdAuthorizationActivity.setResult(
                -2,
                Intent().putExtra("EXTRA_EXCEPTION", ClientSecretNotFoundException())
            )
            this@OpenIdAuthorizationActivity.finish()
        }
    }

    /**
     * Receive exchange token response and process response
     */
    private fun handleCodeExchangeResponse(
        tokenResponse: TokenResponse?, authException: AuthorizationException?, authState: AuthState
    ) {
        // An exception takes precedence even if tokens were also returned, and is sent as JSON in
        // EXTRA_EXCEPTION_JSON.
        if (authException != null) {
            this@OpenIdAuthorizationActivity.setResult(
                -2,
                Intent().putExtra("EXTRA_EXCEPTION_JSON", authException.toJsonString())
            )
            this@OpenIdAuthorizationActivity.finish()
        } else {
            if (tokenResponse != null) {
                // The state already holds the authorization response, so adding the tokens yields
                // the full serialized state returned to the caller.
                authState.update(tokenResponse, authException)
                this@OpenIdAuthorizationActivity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("EXTRA_AUTH_STATE", authState.jsonSerializeString())
                )
                this@OpenIdAuthorizationActivity.finish()
            } else {
                // Both arguments null means the exchange produced nothing usable, reported as
                // TokenExchangeException.
                this@OpenIdAuthorizationActivity.setResult(
                    -2,
                    Intent().putExtra("EXTRA_EXCEPTION", TokenExchangeException())
                )
                this@OpenIdAuthorizationActivity.finish()
            }
        }
    }

    /**
     * Parses the METHOD_LOGIN_V2 redirect. An error parameter ends the flow; otherwise the URI
     * becomes an AuthorizationResponse bound to authRequest and recorded in authState, after which
     * either unlinked social data is returned or the code is exchanged for tokens.
     */
    private fun handleSocialAuthResponseForNative(
        dataFromIntent: String,
        authRequest: AuthorizationRequest,
        socialIdp: String,
        authState: AuthState
    ) {
        var authCode: String? = null
        var error: String?
        var socialLoggedButNoCLSLinkageIndicator: Boolean? = null
        val uriData = Uri.parse(dataFromIntent)
        val queryParamNames: Set<String> = uriData.queryParameterNames
        val authResponse: AuthorizationResponse

        // Any error parameter, even one with an empty value, is turned by AppAuth into an
        // AuthorizationException and returned as JSON.
        if (queryParamNames.contains("error")) {
            // Handle social auth error
            val ex: AuthorizationException =
                AuthorizationException.fromOAuthRedirect(Uri.parse(dataFromIntent))
            this@OpenIdAuthorizationActivity.setResult(
                -2, Intent().putExtra(
                    "EXTRA_EXCEPTION_JSON", ex.toJsonString()
                )
            )
            this@OpenIdAuthorizationActivity.finish()
            return
        } else {
             // Building from authRequest ties the response to that request's configuration,
             // redirect URI and code verifier, which createTokenExchangeRequest uses below.
             authResponse = AuthorizationResponse.Builder(authRequest)
                .fromUri(Uri.parse(dataFromIntent))
                .build()

            authState.update(authResponse, null)
        }

        // Check server response
        error = uriData.getQueryParameter("error")

        // Only the exact string true sets the indicator; a value such as TRUE leaves it null and
        // the flow continues to the state check and token exchange.
        if (uriData.getQueryParameter("socialLoggedButNoCLSLinkageIndicator") == "true") {
            socialLoggedButNoCLSLinkageIndicator = true
        }

        if (error != null) {
            if (error == "ERR_MLC_001") {
                this@OpenIdAuthorizationActivity.setResult(
                    -2,
                    Intent().putExtra("EXTRA_EXCEPTION", MLCErrorException())
                )
                this@OpenIdAuthorizationActivity.finish()
            } else {
                this@OpenIdAuthorizationActivity.setResult(
                    -2, Intent().putExtra(
                        "EXTRA_EXCEPTION", Exception(error)
                    )
                )
                this@OpenIdAuthorizationActivity.finish()
            }

        } else if (socialLoggedButNoCLSLinkageIndicator != null) {
            // Social account no link
            val socialAuthData = SocialAuthResponseV2()
            // The unlinked account's query values are copied as they are; absent parameters become
            // null fields.
            socialAuthData.dataFromSocial = uriData.getQueryParameter("dataFromSocial")
            socialAuthData.mobileRequest = uriData.getQueryParameter("mobile_request")
            socialAuthData.socialAccountName = uriData.getQueryParameter("socialAccountName")
            socialAuthData.state = uriData.getQueryParameter("state")
            socialAuthData.socialLoggedButNoCLSLinkageIndicator = socialLoggedButNoCLSLinkageIndicator
            socialAuthData.type = uriData.getQueryParameter("type")

            // Return the social auth data to the caller
            var intent: Intent = Intent()
            // No token exchange happens for an unlinked social account; the caller receives the
            // data in EXTRA_SOCIAL_AUTH_DATA with RESULT_OK.
            intent.putExtra("EXTRA_SOCIAL_AUTH_DATA", socialAuthData)
            this@OpenIdAuthorizationActivity.setResult(
                Activity.RESULT_OK, intent
            )
            this@OpenIdAuthorizationActivity.finish()
        } else {
            // The state in the redirect must equal the state of the request built by the helper;
            // otherwise a STATE_MISMATCH AuthorizationException is returned as JSON and no tokens
            // are requested.
            if (authResponse.state != authRequest.state) {
                val stateMismatch: AuthorizationException = AuthorizationException.fromTemplate(
                    AuthorizationException.AuthorizationRequestErrors.STATE_MISMATCH,
                    null
                )
                this@OpenIdAuthorizationActivity.setResult(
                    -2, Intent().putExtra(
                        "EXTRA_EXCEPTION_JSON", stateMismatch.toJsonString()
                    )
                )
                this@OpenIdAuthorizationActivity.finish()
                return
            }

            authCode = uriData.getQueryParameter("code")
            val tokenRequest = TokenRequest.Builder(
                authRequest.configuration,
                authRequest.clientId
            )
                .setGrantType("authorization_code")
                .setRedirectUri(authRequest.redirectUri)
                .setCodeVerifier(authRequest.codeVerifier)
                .setAuthorizationCode(authCode)
                .setAdditionalParameters(authRequest.additionalParameters)
                .build()


            // A null client secret is not rejected on this path; an empty string is passed to
            // ClientSecretBasic instead.
            val clientAuthentication = ClientSecretBasic(
                this@OpenIdAuthorizationActivity.authorizationHelper.clientSecret
                    ?: ""
            )

            // Same on-demand creation as in doExchangeToken, needed when this result arrives in a
            // recreated activity.
            if (this@OpenIdAuthorizationActivity.authService == null){
                val authConfig = getAuthConfig()
                this@OpenIdAuthorizationActivity.authService = AuthorizationService(
                    this@OpenIdAuthorizationActivity,
                    authConfig
                )
            }
            // The exchange request comes from authResponse, so the code, redirect URI and verifier
            // are those bound when the response was built; the callback ends the flow in
            // handleCodeExchangeResponse.
            this@OpenIdAuthorizationActivity.authService?.performTokenRequest(
                authResponse.createTokenExchangeRequest(),
                clientAuthentication,
                object : AuthorizationService.TokenResponseCallback {
                    override fun onTokenRequestCompleted(
                        tokenResponse: TokenResponse?, ex: AuthorizationException?
                    ) {

                        handleCodeExchangeResponse(tokenResponse, ex, authState)
                    }
                }
            )
        }
    }

    companion object {
        /**
         * Shared by the custom-tab and web view launches, so onActivityResult cannot tell the two
         * apart by request code.
         */
        private const val RC_AUTH = 100
        private const val IS_DO_AUTH_PROCCEED = "isDoAuthProcceed"
        /**
         * Bundle key used to save and restore authState.
         */
        private const val AUTH_STATE_KEY = "authState"
    }

}
