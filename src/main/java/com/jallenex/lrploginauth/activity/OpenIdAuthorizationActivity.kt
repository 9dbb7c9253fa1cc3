/*
 * Runs a login sign-in for a caller that starts this activity for a result. It reads endpoints and
 * client values from AuthConfig and merges the caller's extras. Only for method METHOD_LOGIN, and
 * only with a network available, it sends the AppAuth authorization request either to
 * WebViewActivity or to a browser custom tab. Both routes return to onActivityResult under
 * RC_AUTH, where a returned authorization code is exchanged for tokens using the helper's client
 * secret. The saved isDoAuthProcceed flag makes a recreated instance wait for that result instead
 * of launching a second request.
 */
package com.jallenex.lrploginauth.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jallenex.lrploginauth.BoolRes
import com.jallenex.lrploginauth.exceptions.ClientSecretNotFoundException
import com.jallenex.lrploginauth.exceptions.MassResetPasswordException
import com.jallenex.lrploginauth.exceptions.NoNetworkException
import com.jallenex.lrploginauth.exceptions.NoSupportedBrowserException
import com.jallenex.lrploginauth.handler.BrowserHandler
import com.jallenex.lrploginauth.model.AuthConfig
import com.jallenex.lrploginauth.utils.AuthorizationHelper
import com.jallenex.lrploginauth.utils.BrowserFallbackHelper
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import java.util.HashMap

/**
 * Runs the login authorization either in WebViewActivity or in a browser tab, then exchanges the
 * code for tokens. The caller gets RESULT_OK with EXTRA_AUTH_STATE, RESULT_CANCELED, or
 * RESULT_ERROR with EXTRA_EXCEPTION or EXTRA_EXCEPTION_JSON.
 */
class OpenIdAuthorizationActivity : AppCompatActivity() {
    private var clientId: String? = null
    private var clientSecret: String? = null
    private var authEndpointUri: String? = null
    private var tokenEndpointUri: String? = null
    private var closeButtonIconResId: Int = 0
    private var customTabColor: Int = 0
    private var authState: AuthState? = null
    /**
     * Created in onCreate with the browser matcher. When login starts it is disposed and replaced
     * with a route-specific service, and that replacement also performs the token exchange. It is
     * disposed again in onDestroy.
     */
    private lateinit var mAuthService: AuthorizationService
    private var redirectUri: String? = null
    private var redirectUriDeepLink: String? = null
    private var scope: String? = null
    /**
     * Parameters for the WebView route: the caller's EXTRA_ADDITIONAL_PARAMETERS plus trace-id and
     * os_type, and the PKCE values once launchWebView runs.
     */
    private val additionalParameters = HashMap<String, String>()
    /**
     * Copy of the caller's EXTRA_HEADERS map, left empty when that extra is missing or is not a
     * HashMap.
     */
    private val headers = HashMap<String, String>()
    private var traceId: String? = null
    private var serviceConfig: AuthorizationServiceConfiguration? = null
    private var method: String? = null
    private var mAuthRequest: AuthorizationRequest? = null

    /**
     * Set to true just before the login is launched and saved in onSaveInstanceState. A recreated
     * activity therefore skips the launch block and only waits for onActivityResult.
     */
    private var isDoAuthProcceed: Boolean = false
    /**
     * Holds the method, platform, trace id and caller parameters from the intent. It supplies the
     * service configuration, the authorization request and the client secret used by the login and
     * the exchange.
     */
    private val mAuthorizationHelper = AuthorizationHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clientId = AuthConfig.getClientId()
        clientSecret = AuthConfig.getClientSecret()
        scope = AuthConfig.getScope()
        redirectUri = AuthConfig.getRedirectUri()
        redirectUriDeepLink = AuthConfig.getRedirectScheme() + "://" + AuthConfig.getRedirectHost()
        authEndpointUri = AuthConfig.getAuthEndpointUri()
        tokenEndpointUri = AuthConfig.getTokenEndpointUri()

        val extraAdditionalParameters = intent
            .getSerializableExtra("EXTRA_ADDITIONAL_PARAMETERS")

        // The as? cast yields null for a missing extra or a value of another type, so the map then
        // holds only the entries added below.
        val tempAdditionalParameters = extraAdditionalParameters as? HashMap<String, String>
        if (tempAdditionalParameters != null) {
            additionalParameters.putAll(tempAdditionalParameters)
        }

        val extraHeaders = intent
            .getSerializableExtra("EXTRA_HEADERS")

        val tempHeaders = extraHeaders as? HashMap<String, String>
        if (tempHeaders != null) {
            headers.putAll(tempHeaders)
        }

        // A missing trace id becomes an empty string, so additionalParameters always has a
        // trace-id key, possibly empty.
        traceId = intent.getStringExtra("EXTRA_TRACE_ID") ?: ""
        additionalParameters["trace-id"] = traceId ?: ""
        additionalParameters["os_type"] = "android"

        closeButtonIconResId = intent.getIntExtra("EXTRA_CUSTOM_TAB_CLOSE_ICON_RES_ID", 0)

        // This first service uses BrowserHandler's matcher when one is set, else the fallback
        // matcher.
        val builder =
            AppAuthConfiguration.Builder()
        builder.setBrowserMatcher(
            BrowserHandler.getBrowserMatcher() ?: BrowserFallbackHelper.getDefaultBrowserMatcher()
        )

        val appAuthConfiguration = builder.build()
        mAuthService = AuthorizationService(this, appAuthConfiguration)

        // Only the authorization and token URIs from AuthConfig are given; the registration and
        // end-session endpoints are null.
        serviceConfig = AuthorizationServiceConfiguration(
            Uri.parse(authEndpointUri),
            Uri.parse(tokenEndpointUri),
            null,
            null
        )

        // The login path below rebuilds this state from the helper's configuration.
        // onActivityResult falls back to it when the result has no EXTRA_AUTH_STATE.
        authState = AuthState(serviceConfig!!)

        method = intent.getStringExtra("EXTRA_METHOD") ?: ""

        // The helper gets the caller's parameters straight from the intent, without the trace-id
        // and os_type entries added to additionalParameters above.
        mAuthorizationHelper.initialize(
            intent.getStringExtra("EXTRA_METHOD") ?: "",
            intent.getStringExtra("EXTRA_PLATFORM") ?: "",
            intent.getStringExtra("EXTRA_TRACE_ID") ?: "",
            (intent.getSerializableExtra("EXTRA_ADDITIONAL_PARAMETERS") as? HashMap<String, String>) ?: HashMap()
        )


        customTabColor = intent.getIntExtra("EXTRA_CUSTOM_TAB_COLOR", 0)
        closeButtonIconResId = intent.getIntExtra("EXTRA_CUSTOM_TAB_CLOSE_ICON_RES_ID", 0)

        // savedInstanceState is non-null only on recreation; a restored true flag keeps the block
        // below from launching again.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("isDoAuthProcceed")) {
                // Restore state
                isDoAuthProcceed = savedInstanceState.getBoolean("isDoAuthProcceed")
            }
        }

        if (!isDoAuthProcceed) {
            // Any method other than METHOD_LOGIN, including a missing one read as an empty string,
            // ends at once with NoSuchMethodException.
            if (mAuthorizationHelper.getMethod() == "METHOD_LOGIN") {
                val cm = getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
                // activeNetworkInfo is null when there is no active network, which counts as
                // offline and ends with NoNetworkException.
                val activeNetwork: NetworkInfo? = cm?.activeNetworkInfo
                val isConnected: Boolean = activeNetwork != null && activeNetwork.isConnectedOrConnecting
                if (isConnected) {
                    isDoAuthProcceed = true
                    try {
                        // The login_by_webView boolean resource picks the route: true opens
                        // WebViewActivity, false opens a custom tab.
                        val loginByWebView = resources.getBoolean(BoolRes.login_by_webView)
                        authState = AuthState(mAuthorizationHelper.getServiceConfiguration())
                        val configuration = buildAuthConfiguration()
                        // The earlier service is disposed before the replacement is created, so
                        // its resources are released first.
                        mAuthService.dispose()
                        mAuthService = AuthorizationService(this, configuration)
                        mAuthRequest = mAuthorizationHelper.createAuthorizationRequest()

                        if (loginByWebView) {
                            launchWebView()
                        } else {
                            // Toolbar color and close icon are applied only when their extras are
                            // non-zero, because 0 is the default for a missing extra.
                            val tabBuilder = mAuthService.createCustomTabsIntentBuilder()
                            if (customTabColor != 0) {
                                tabBuilder.setToolbarColor(customTabColor)
                            }

                            if (closeButtonIconResId != 0) {
                                val drawableCloseButton = BitmapFactory.decodeResource(resources, closeButtonIconResId)
                                tabBuilder.setCloseButtonIcon(drawableCloseButton)
                            }

                            val customTabsIntent = tabBuilder.build()
                            val extra = Bundle()
                            // The com.android.browser.headers extra is a bundle of HTTP headers
                            // the browser adds to the page request; here it sends hide-app-banner:
                            // true.
                            extra.putString("hide-app-banner", "true")
                            customTabsIntent.intent.putExtra("com.android.browser.headers", extra)

                            // AppAuth wraps the request and the custom tab in its own intent.
                            // Starting that intent with RC_AUTH brings the redirect back to
                            // onActivityResult.
                            val c = mAuthService.getAuthorizationRequestIntent(mAuthRequest!!, customTabsIntent)
                            startActivityForResult(c, RC_AUTH)
                        }
                    } catch (e: Exception) {
                        // ActivityNotFoundException means nothing could handle the launch, and it
                        // is reported as NoSupportedBrowserException. Any other exception is
                        // returned as it is.
                        if (e is ActivityNotFoundException) {
                            setResult(RESULT_ERROR, Intent().putExtra("EXTRA_EXCEPTION", NoSupportedBrowserException()))
                        } else {
                            setResult(RESULT_ERROR, Intent().putExtra("EXTRA_EXCEPTION", e))
                        }
                        finish()
                    }
                } else {
                    setResult(RESULT_ERROR, Intent().putExtra("EXTRA_EXCEPTION", NoNetworkException()))
                    finish()
                }
            } else {
                setResult(RESULT_ERROR, Intent().putExtra("EXTRA_EXCEPTION", NoSuchMethodException()))
                finish()
            }
        }
    }

    /**
     * Passes all of this activity's extras to WebViewActivity, then overwrites
     * EXTRA_ADDITIONAL_PARAMETERS with the merged map. The page therefore receives trace-id,
     * os_type and the PKCE values of mAuthRequest. The challenge and its method are added only
     * when a code verifier exists, so a null request adds no PKCE entries at all.
     */
    fun launchWebView() {
        val intent = Intent(this, WebViewActivity::class.java)
        val extras = this.intent.extras
        if (extras != null) {
            intent.putExtras(extras)
        }

        val codeVerifier = mAuthRequest?.codeVerifier

        if (codeVerifier != null) {
            additionalParameters["codeVerifier"] = codeVerifier

            val codeVerifierChallenge = mAuthRequest?.codeVerifierChallenge
            if (codeVerifierChallenge != null) {
                additionalParameters["codeChallenge"] = codeVerifierChallenge
            }

            val codeVerifierChallengeMethod = mAuthRequest?.codeVerifierChallengeMethod
            if (codeVerifierChallengeMethod != null) {
                additionalParameters["codeChallengeMethod"] = codeVerifierChallengeMethod
            }
        }

        intent.putExtra("EXTRA_ADDITIONAL_PARAMETERS", additionalParameters)
        startActivityForResult(intent, RC_AUTH)
    }

    /**
     * Reads the same resource as the route check in onCreate. The WebView route gets the default
     * configuration, while the custom tab route gets the same browser matcher choice as in
     * onCreate.
     */
    fun buildAuthConfiguration(): AppAuthConfiguration {
        val loginByWebView = resources.getBoolean(BoolRes.login_by_webView)
        return when (loginByWebView) {
            true -> AppAuthConfiguration.Builder().build()
            false -> {
                val builder =
                    AppAuthConfiguration.Builder()
                builder.setBrowserMatcher(
                    BrowserHandler.getBrowserMatcher() ?: BrowserFallbackHelper.getDefaultBrowserMatcher()
                )
                builder.build()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RC_AUTH results are handled, and both the WebView route and the custom tab route
        // use that code.
        when (requestCode) {
            RC_AUTH -> {
                when (resultCode) {
                    RESULT_OK -> {
                        if (data != null) {
                            if (mAuthorizationHelper.getMethod() == "METHOD_LOGIN") {

                                // Each fromIntent call returns null when the intent lacks its
                                // extra, so both resp and ex may be null.
                                val resp = AuthorizationResponse.fromIntent(data)
                                val ex = AuthorizationException.fromIntent(data)

                                // A state passed back as JSON in EXTRA_AUTH_STATE takes
                                // precedence; otherwise the state built in onCreate is used.
                                val authStateString = data.getStringExtra("EXTRA_AUTH_STATE")

                                var authState: AuthState? = null
                                if (authStateString != null) {
                                    authState = AuthState.jsonDeserialize(authStateString)
                                }

                                if (authState == null) {
                                    if (this.authState != null) {
                                        authState = this.authState
                                    }
                                }

                                // When both a state and a response exist, the code is exchanged;
                                // otherwise the data is checked for known error cases.
                                if (authState != null && resp != null) {
                                    authState.update(resp, ex)

                                    // The helper's client secret is sent as HTTP Basic client
                                    // credentials. Without a secret, the flow ends with
                                    // ClientSecretNotFoundException.
                                    if(mAuthorizationHelper.getClientSecret() != null) {
                                        val provider = ClientSecretBasic(mAuthorizationHelper.getClientSecret() ?: "")
                                        val authService = mAuthService

                                        // A response without an authorization code throws
                                        // IllegalStateException here instead of setting a result.
                                        val authorizationCode = resp.authorizationCode
                                            ?: throw IllegalStateException("authorizationCode not available for exchange request")

                                        // Token request exchanging the authorization code of the response
                                        val request = resp.request
                                        // Configuration, client id, redirect URI, code verifier,
                                        // nonce and additional parameters come from the original
                                        // authorization request. This lets the token endpoint
                                        // match the verifier to the challenge sent earlier.
                                        val tokenRequestBuilder = TokenRequest.Builder(request.configuration, request.clientId)
                                        tokenRequestBuilder.setGrantType(GrantTypeValues.AUTHORIZATION_CODE)
                                        tokenRequestBuilder.setRedirectUri(resp.request.redirectUri)
                                        tokenRequestBuilder.setCodeVerifier(resp.request.codeVerifier)
                                        tokenRequestBuilder.setAuthorizationCode(authorizationCode)
                                        tokenRequestBuilder.setAdditionalParameters(request.additionalParameters)
                                        tokenRequestBuilder.setNonce(resp.request.nonce)

                                        // The exchange is asynchronous, so the activity stays open
                                        // until this callback sets the result and finishes.
                                        authService.performTokenRequest(tokenRequestBuilder.build(), provider) { response, exception ->
                                            authState?.update(response, exception)

                                            if (exception == null) {
                                                // Success returns the updated auth state, tokens
                                                // included, as a JSON string.
                                                setResult(RESULT_OK, Intent().putExtra("EXTRA_AUTH_STATE", authState?.jsonSerializeString()))
                                                finish()
                                            } else {
                                                // The error ERR_MLC_SNS_004 becomes a cancel instead
                                                // of an error, as it also does below and in
                                                // WebViewActivity.
                                                if (exception.error == "ERR_MLC_SNS_004") {
                                                    setResult(RESULT_CANCELED)
                                                    finish()
                                                } else {
                                                    setResult(RESULT_ERROR, Intent().putExtra("EXTRA_EXCEPTION_JSON", exception.toJson().toString()))
                                                    finish()
                                                }
                                            }
                                        }
                                    }  else {
                                        setResult(RESULT_ERROR, Intent().putExtra("EXTRA_EXCEPTION", ClientSecretNotFoundException()))
                                        finish()
                                    }
                                } else {
                                    // The returned URI's error parameter is checked first.
                                    // ERR_MLC_MOB_001 maps to MassResetPasswordException with
                                    // memberId, which is empty when absent, and the return skips
                                    // the generic handling.
                                    val uri = data.data
                                    if (uri != null) {
                                        val memberId = uri.getQueryParameter("memberId") ?: ""
                                        val error: String? = uri.getQueryParameter("error")
                                        // The nullable equals gives false when error is null, so a
                                        // URI without an error parameter falls through to the
                                        // checks below.
                                        if (error.equals("ERR_MLC_MOB_001")) {
                                            setResult(RESULT_ERROR, Intent().putExtra("EXTRA_EXCEPTION", MassResetPasswordException(memberId)))
                                            finish()
                                            return
                                        }
                                    }

                                    // With no response, an AppAuth exception is passed on as JSON,
                                    // or as a cancel for ERR_MLC_SNS_004. With no exception at
                                    // all, the result is a generic error.
                                    if (ex != null) {
                                        if (ex.error == "ERR_MLC_SNS_004") {
                                            setResult(RESULT_CANCELED)
                                        } else {
                                            setResult(RESULT_ERROR, Intent().putExtra("EXTRA_EXCEPTION_JSON", ex.toJson().toString()))
                                        }
                                    } else {
                                        setResult(RESULT_ERROR, Intent().putExtra("EXTRA_EXCEPTION", Exception("Unknown error")))
                                    }

                                    finish()
                                }

                            } else {
                                setResult(RESULT_ERROR, Intent().putExtra("EXTRA_EXCEPTION", NoSuchMethodException()))
                                finish()
                            }
                        } else {
                            // RESULT_OK without any data intent is treated as an unknown error.
                            setResult(RESULT_ERROR, Intent().putExtra("EXTRA_EXCEPTION", Exception("Unknown error")))
                            finish()
                        }
                    }
                    // A cancel from either route becomes a plain cancel, and any extras on data
                    // are dropped.
                    RESULT_CANCELED -> {
                        // User canceled the login
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAuthService.dispose()
    }

    /**
     * The flag is the only state saved here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save state
        outState.putBoolean("isDoAuthProcceed", isDoAuthProcceed)
    }

    companion object {
        /**
         * RESULT_ERROR is -2, so it stays distinct from Android's RESULT_OK (-1) and
         * RESULT_CANCELED (0).
         */
        const val RC_AUTH = 100
        const val RESULT_ERROR = -2
    }

}
