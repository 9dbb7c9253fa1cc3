package com.jallenex.lrploginauth.mlcservice

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.jallenex.lrploginauth.model.AuthConfig
import mlcmodel.MlcLoginResponse
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.json.JSONObject

/**
 * Turns a login reply that came without an authorization redirect into an AppAuth AuthState, so
 * that the session is kept and refreshed like one from the sign-in page.
 */
internal class MLCServiceHandler(private val context: Context) {

    fun buildAuthState(response: MlcLoginResponse): AuthState {
        val config = AuthorizationServiceConfiguration(
            Uri.parse(AuthConfig.getAuthEndpointUri() ?: ""),
            Uri.parse(AuthConfig.getTokenEndpointUri() ?: "")
        )
        val clientId = AuthConfig.getClientId() ?: ""
        val redirectUri = Uri.parse(AuthConfig.getRedirectUri() ?: "app://redirect")
        val authRequest = AuthorizationRequest.Builder(config, clientId, "code", redirectUri).build()
        val authResponse = AuthorizationResponse.Builder(authRequest).build()
        // Only so that TokenResponse.Builder has a request to attach; it is never sent.
        val tokenRequest = TokenRequest.Builder(config, clientId)
            .setAuthorizationCode("jwe")
            .setRedirectUri(redirectUri)
            .build()
        val json = JSONObject(Gson().toJson(response))
        val tokenResponse = TokenResponse.Builder(tokenRequest).fromResponseJson(json).build()
        return AuthState(authResponse, tokenResponse, null)
    }
}
