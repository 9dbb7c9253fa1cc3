/*
 * Performs the SDK's calls to an auth server. The host, client id, paths and scope come from app
 * metadata, read once when the handler is built. Each public method enqueues one Retrofit call on
 * a single shared AuthApi service and reports the outcome through the callback it receives.
 * Password login turns a successful token body into an AppAuth AuthState and stores it through
 * AuthHandler before it signals success. Logout revokes a refresh token, and the two social
 * methods forward an AuthorizationRequest's fields and expect a 302 redirect. Single sign-on
 * trades an ID token for a one-time token and builds a browser URI from it.
 */
package com.jallenex.cxauthsdk.api

import android.content.Context
import android.net.Uri
import com.jallenex.cxauthsdk.api.callback.LogoutCallback
import com.jallenex.cxauthsdk.api.callback.SingleSignOnCallback
import com.jallenex.cxauthsdk.api.callback.TokenCallback
import com.jallenex.cxauthsdk.token.NativeLoginResponse
import com.jallenex.cxauthsdk.token.OneTimeTokenRequest
import com.jallenex.cxauthsdk.token.OneTimeTokenResponse
import com.jallenex.cxauthsdk.token.RevokeTokenResponse
import com.jallenex.cxauthsdk.auth.MetaDataReader
import com.jallenex.cxauthsdk.exceptions.InvalidGrantException
import com.jallenex.cxauthsdk.exceptions.MassResetPasswordException
import com.jallenex.cxauthsdk.handler.AuthHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * Uses the Context both to read metadata and, after a password login, to store the resulting auth
 * state. Every metadata field is null when its key is absent, except tokenEndpointUri and
 * clientSecret, which have defaults.
 */
internal class MLCServiceHandler(private val context: Context) {
    /**
     * Becomes the Retrofit base URL while the handler is being constructed, so it must hold a full
     * URL that Retrofit accepts as a base.
     */
    private val authEndpointHost = MetaDataReader.getMeta(context, "auth_endpoint_host")
    private val clientId = MetaDataReader.getMeta(context, "auth_client_id")
    private val ssoRedirectUri = MetaDataReader.getMeta(context, "auth_sso_redirect_uri")
    private val deepLinkUri = MetaDataReader.getMeta(context, "auth_redirect_uri_deep_link")
    private val oneTimeTokenEndpointPath = MetaDataReader.getMeta(context, "auth_sso_one_time_token_endpoint_path")
    private val oneTimeTokenUri = MetaDataReader.getMeta(context, "auth_sso_one_time_token_uri")
    private val revokeTokenPath = MetaDataReader.getMeta(context, "auth_revoke_token_path")
    private val authCodeEndpointUri = MetaDataReader.getMeta(context, "auth_code_endpoint_uri")
    /**
     * The same value is used two ways: as the Retrofit path for the password grant and as the
     * token endpoint Uri in buildAuthState.
     */
    private val tokenEndpointUri = MetaDataReader.getMeta(context, "auth_token_endpoint_uri") ?: "/mlc2/token"
    private val scope = MetaDataReader.getMeta(context, "auth_scope")
    /**
     * An empty string is still sent as the client secret when the key is absent.
     */
    private val clientSecret = MetaDataReader.getMeta(context, "auth_client_secret") ?: ""

    /**
     * Kotlin runs property initializers in declaration order, so this block must stay below
     * authEndpointHost or it would read an uninitialized value.
     */
    private val retrofit = run {
        val interceptor = HttpLoggingInterceptor()
        // At level NONE the interceptor logs nothing.
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        // Two 60 second timeouts on the client builder
        val client = OkHttpClient.Builder()
                .readTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build()

        Retrofit.Builder()
                .baseUrl(authEndpointHost)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
    }

    /**
     * Created once per handler. All requests below share this client and its timeouts.
     */
    private val service = retrofit.create(AuthApi::class.java)

    /**
     * Sends a password grant. A missing scope or client id is sent as an empty string rather than
     * failing early.
     */
    fun loginV2Request(
            callback: AuthHandler.OpenIdLoginCallback,
            userName: String,
            password: String,
            traceID: String,
            additionalParameters: HashMap<String, String>?
    ) {
        service.nativeLoginRequest(
                tokenPath = tokenEndpointUri,
                grantType = "password",
                scope = scope ?: "",
                clientId = clientId ?: "",
                username = userName,
                password = password,
                traceId = traceID,
                clientSecret = clientSecret
        ).enqueue(object : Callback<NativeLoginResponse> {
            // Reached for network or conversion failures, where no HTTP status is available.
            override fun onFailure(call: Call<NativeLoginResponse>, t: Throwable) {
                t.printStackTrace()
                callback.onError(Exception(t))
            }

            override fun onResponse(call: Call<NativeLoginResponse>, response: Response<NativeLoginResponse>) {
                // Any status other than 200 counts as failure, including other 2xx codes. A 200
                // with no body also counts as failure.
                if (response.code() != 200 || response.body() == null) {
                    // OkHttp lets an error body be read only once, so it is read here and reused
                    // by every branch. For a 200 with no body it is null, so the text is "".
                    val errorBody = response.errorBody()?.string()?:""
                    val converted: Map<String, Any?>? = try {
                        // This map is only consulted by the 401 branch. Bodies that are not a JSON
                        // object yield null through the catch.
                        Gson().fromJson(errorBody, object : TypeToken<HashMap<String, Any?>>(){}.type)
                    } catch (e: Exception) {
                        null
                    }
                    val uri = Uri.parse(errorBody)

                    val code = response.code()
                    // Only 4xx statuses get specific exceptions. 3xx, 5xx and the bodiless 200 all
                    // reach the bare Exception below.
                    when {
                        code in 400..499 -> {
                            if (response.code() == 400) {
                                // A 400 body should be JSON with string "error" and
                                // "error_description". These become the AuthorizationException's
                                // error and description, with type 0 and the HTTP status as its
                                // code. Otherwise the raw body is reported.
                                val exception = try {
                                    val jsonObject = JSONObject(errorBody)
                                    // A missing key throws JSONException and a non-string value
                                    // throws ClassCastException. Both fall to the catch, which
                                    // reports the raw body.
                                    val error = jsonObject.get("error") as String
                                    val errorDescription = jsonObject.get("error_description") as String

                                    AuthorizationException(
                                            0,
                                            code,
                                            error,
                                            errorDescription,
                                            null,
                                            null
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Exception(errorBody)
                                }

                                callback.onError(exception)
                            }
                            else if (response.code() == 401) {
                                try {
                                    // The member id is used only when it is a JSON string. For
                                    // example, {"memberId":"A1"} gives "A1", but {"memberId":7} is
                                    // parsed by Gson as a Double, so it gives "".
                                    val exception = MassResetPasswordException(converted?.get("memberId")
                                            as? String ?: "")
                                    callback.onError(exception)
                                }
                                catch (e: Exception) {
                                    e.printStackTrace()
                                    callback.onError(MassResetPasswordException(""))
                                }
                            } else {
                                // Covers every other 4xx, such as 403 or 404, carrying the status
                                // and the raw body.
                                val exception = InvalidGrantException()
                                exception.statusCode = response.code()
                                exception.errorMessage = errorBody
                                callback.onError(exception)
                            }
                        }
                        else -> {
                            callback.onError(Exception())
                        }
                    }
                    return
                }

                val loginResponse = response.body()
                // The check above guarantees a non-null body here. buildAuthState dereferences
                // auth_code_endpoint_uri with !!, so that metadata is required for login to
                // complete.
                val authState = buildAuthState(loginResponse!!)
                // Login Success, store auth state
                AuthHandler.storeAuthState(context, authState)
                // Success is reported only after the state has been stored, so callers can read it
                // right away.
                callback.onSuccess()
            }
        })
    }

    /**
     * Revokes the given refresh token on the server. Local auth state is not touched here.
     */
    fun revokeTokens(callback: LogoutCallback, refreshToken: String, traceId: String) {
        // Without a configured revoke path, logout fails at once with no request.
        if (revokeTokenPath == null) {
            callback.onLogoutFail(Exception())
            return
        }

        // Passes the path, the token, the literal "refresh_token" and the trace id, in that order.
        service.revokeToken(revokeTokenPath, refreshToken, "refresh_token", traceId).enqueue(object : Callback<RevokeTokenResponse> {
            override fun onFailure(call: Call<RevokeTokenResponse>, t: Throwable) {
                t.printStackTrace()
                // Throwables that are not Exceptions, such as Errors, are rewrapped using their
                // message.
                if (t is Exception) {
                    callback.onLogoutFail(t)
                } else {
                    callback.onLogoutFail(Exception(t.localizedMessage))
                }
            }

            override fun onResponse(call: Call<RevokeTokenResponse>, response: Response<RevokeTokenResponse>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // Success needs both a 2xx status and a message equal to "success", ignoring
                    // case. With a null body the comparison is false, so the failure message
                    // becomes the text "null".
                    if (body?.message.equals("success", ignoreCase = true)) {
                        callback.onLogoutSuccess()
                    } else {
                        callback.onLogoutFail(Exception(body?.message.toString()))
                    }
                } else {
                    if (response.errorBody() != null) {
                        // The server's raw error text becomes the exception message.
                        callback.onLogoutFail(Exception(response.errorBody()?.string()!!))
                    } else {
                        callback.onLogoutFail(Exception())
                    }
                }
            }
        })
    }

    /**
     * Replays a prepared AuthorizationRequest against the social login endpoint for the given
     * identity provider. The request must carry a scope, because scope is dereferenced with !!.
     */
    fun sendSocialAuthRequest(
            authRequest: AuthorizationRequest,
            socialIdp: String,
            accessToken: String?,
            code: String?,
            callback: TokenCallback
    ) {
        authRequest.let {
            val responseType = it.responseType
            val scope = it.scope!!
            val clientId = it.clientId
            val redirectUri = it.redirectUri.toString()
            val codeChallenge = it.codeVerifierChallenge
            val codeChallengeMethod = it.codeVerifierChallengeMethod
            val state = it.state
            val addtionalParams = it.additionalParameters

            // The provider name travels as code, while the caller's authorization code travels as
            // authCode.
            service.socialAuthRequest(
                    code = socialIdp,
                    accessToken = accessToken,
                    authCode = code,
                    responseType = responseType,
                    scope = scope,
                    clientId = clientId,
                    redirectUri = redirectUri,
                    codeChallenge = codeChallenge,
                    codeChallengeMethod = codeChallengeMethod,
                    state = state,
                    extra = addtionalParams
            ).enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    t.printStackTrace()
                    callback.onError(Exception(t))
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Only a 302 counts as success. A 301, 303 or 200 is reported as an error with
                    // no detail.
                    if (response.code() == HttpURLConnection.HTTP_MOVED_TEMP) {
                        val redirectUri = response.headers()["Location"]
                        if (redirectUri != null) {
                            // Hands back the Location value together with the original request, so
                            // the caller can continue the flow with the same state and code
                            // verifier.
                            callback.onSuccess(redirectUri, authRequest)
                        } else {
                            callback.onError(Exception())
                        }
                    } else {
                        callback.onError(Exception())
                    }
                }
            })
        }
    }

    /**
     * Same field mapping and 302 handling as sendSocialAuthRequest, but sent to the social profile
     * endpoint.
     */
    fun sendSocialProfileRequest(
            authRequest: AuthorizationRequest,
            socialIdp: String,
            accessToken: String?,
            code: String?,
            callback: TokenCallback
    ) {
        authRequest.let {
            val responseType = it.responseType
            val scope = it.scope!!
            val clientId = it.clientId
            val redirectUri = it.redirectUri.toString()
            val codeChallenge = it.codeVerifierChallenge
            val codeChallengeMethod = it.codeVerifierChallengeMethod
            val state = it.state
            val addtionalParams = it.additionalParameters

            service.socialProfileRequest(
                    code = socialIdp,
                    accessToken = accessToken,
                    authCode = code,
                    responseType = responseType,
                    scope = scope,
                    clientId = clientId,
                    redirectUri = redirectUri,
                    codeChallenge = codeChallenge,
                    codeChallengeMethod = codeChallengeMethod,
                    state = state,
                    extra = addtionalParams
            ).enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    t.printStackTrace()
                    callback.onError(Exception(t))
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // The redirect rule matches sendSocialAuthRequest: a 302 with a Location
                    // header succeeds, and anything else fails.
                    if (response.code() == HttpURLConnection.HTTP_MOVED_TEMP) {
                        val redirectUri = response.headers()["Location"]
                        if (redirectUri != null) {
                            callback.onSuccess(redirectUri, authRequest)
                        } else {
                            callback.onError(Exception())
                        }
                    } else {
                        callback.onError(Exception())
                    }
                }
            })
        }
    }

    /**
     * Exchanges the user's ID token for a one-time token, then gives the caller a URI that opens
     * the target client's session.
     */
    fun singleSignOn(callback: SingleSignOnCallback, idToken: String, targetUrl: String, targetClientId: String, traceId: String) {
        // These five values are required. If any is missing, SSO fails before any request is made.
        if (authEndpointHost == null
                || clientId == null
                || ssoRedirectUri == null
                || oneTimeTokenEndpointPath == null
                || oneTimeTokenUri == null) {
            callback.onSingleSignOnFail(Exception())
            return
        }

        // The request body carries this app's client id, the ID token and the trace id.
        service.getOneTimeToken(path = oneTimeTokenEndpointPath, body = OneTimeTokenRequest(clientId, idToken, traceId))
                .enqueue(object : Callback<OneTimeTokenResponse> {
                    override fun onFailure(call: Call<OneTimeTokenResponse>, t: Throwable) {
                        t.printStackTrace()
                        if (t is Exception) {
                            callback.onSingleSignOnFail(t)
                        } else {
                            callback.onSingleSignOnFail(Exception(t.localizedMessage))
                        }
                    }

                    override fun onResponse(call: Call<OneTimeTokenResponse>, response: Response<OneTimeTokenResponse>) {
                        if (response.isSuccessful) {
                            val body = response.body()
                            // Only redirect_uri and target_url are URL-encoded. For example, a
                            // target_url of "a b/c" becomes "a+b%2Fc". The client ids and the
                            // token are inserted as they are, and a missing token appears as the
                            // text "null".
                            val uri = "$oneTimeTokenUri?" +
                                "client_id=$clientId&" +
                                "target_client_id=$targetClientId&" +
                                "one_time_token=${body?.oneTimeToken}&" +
                                "redirect_uri=${URLEncoder.encode(ssoRedirectUri, "UTF-8")}&" +
                                "target_url=${URLEncoder.encode(targetUrl, "UTF-8")}"
                            callback.onSingleSignOnSuccess(uri)
                        } else {
                            if (response.errorBody() != null) {
                                // Failure carries the raw error body text. A failure without a
                                // body yields a bare Exception.
                                callback.onSingleSignOnFail(Exception(response.errorBody()?.string()!!))
                            } else {
                                callback.onSingleSignOnFail(Exception())
                            }
                        }
                    }
                })
    }

    /**
     * Builds an AppAuth AuthState from a password-grant response, so the stored state has the same
     * shape as one produced by an authorization-code flow.
     */
    private fun buildAuthState(response: NativeLoginResponse): AuthState {
        // With the default token path, the token endpoint here is a relative Uri. The
        // authorization endpoint requires its metadata.
        val config = AuthorizationServiceConfiguration(Uri.parse(authCodeEndpointUri!!), Uri.parse(tokenEndpointUri))
        val redirectUri = Uri.parse(ssoRedirectUri ?: "https://www.rewards.example/en/home.html/")
        // The request and response built here carry no code or tokens. They only give AuthState
        // the authorization response it is constructed from.
        val authRequestBuilder = AuthorizationRequest.Builder(config, clientId ?: "", "code", redirectUri)
            .build()

        val authResponse = AuthorizationResponse.Builder(authRequestBuilder)
            .build()

        // Setting a fixed authorization code lets the builder infer the authorization_code grant
        // and pass build() validation. No token request is ever sent.
        val tokenRequest = TokenRequest.Builder(config, clientId ?: "")
            .setAuthorizationCode("123")
            .setRedirectUri(redirectUri)
            .build()

        val gson = Gson()
        // Gson's field names for NativeLoginResponse become the JSON keys. fromResponseJson reads
        // token fields by their standard names, such as access_token, so those names must match.
        val json = gson.toJson(response)
        val jsonObj = JSONObject(json)
        jsonObj.put("request", tokenRequest.jsonSerialize())
        val tokenResponse = TokenResponse.Builder(tokenRequest).fromResponseJson(jsonObj).build()

        // Passing no exception makes AuthState record this as a successful exchange, with tokens
        // taken from the token response.
        return AuthState(authResponse, tokenResponse, null)
    }
}
