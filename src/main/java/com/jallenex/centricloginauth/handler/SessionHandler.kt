package com.jallenex.centricloginauth.handler

import android.app.Application
import com.jallenex.centricloginauth.exceptions.TokenNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.forgerock.android.auth.AccessToken
import org.forgerock.android.auth.FRUser

/**
 * The member's session after a journey: the OAuth tokens that the journey's session is exchanged
 * for, kept until the session is reset or cleared.
 */
object SessionHandler {
    private var application: Application? = null
    private var token: AccessToken? = null

    fun initialize(application: Application) {
        this.application = application
    }

    /** Exchanges the current session for fresh tokens; throws when no journey signed anyone in. */
    suspend fun refresh(): AccessToken = withContext(Dispatchers.IO) {
        val user = FRUser.getCurrentUser() ?: throw TokenNotFoundException()
        user.refresh().also { token = it }
    }

    fun getToken(): AccessToken? = token

    fun getTokenInfo(): AccessToken? = token

    fun getAccessToken(): AccessToken? = token

    /** Forgets the tokens; the journey session stays. */
    fun reset() {
        token = null
    }

    /** Signs out: forgets the tokens and the journey session. */
    fun clearSession() {
        token = null
        FRUser.getCurrentUser()?.logout()
    }
}
