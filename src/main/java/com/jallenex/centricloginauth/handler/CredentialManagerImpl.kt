package com.jallenex.centricloginauth.handler

import android.app.Activity
import android.content.pm.PackageManager
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import com.jallenex.mobile.core.interfaces.BaseCredentialManager
import org.json.JSONException
import org.json.JSONObject

public class CredentialManagerImpl(activity: Activity) : BaseCredentialManager(activity) {

    /**
     * Created from the application context. The activity is passed on each call instead, to host
     * the system prompt.
     */
    private val mCredMan = CredentialManager.create(activity.applicationContext)

    /**
     * Creates a passkey through the credential manager
     * @param requestJson public key credential creation request
     * @return the registration response as JSON, or an empty JSON object if there is none
     *
     */
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    public override suspend fun createPasskey(requestJson: String): JSONObject {
        val request = CreatePublicKeyCredentialRequest(
            requestJson
        )
        // Suspends until the user finishes the system prompt. Cancellation or failure is thrown,
        // not returned.
        val responseBasedPasswordManager = mCredMan.createCredential(activity, request)
        // Any other response type gives null, so the caller gets an empty object instead of an
        // error.
        val tokenPassword = (responseBasedPasswordManager as? CreatePublicKeyCredentialResponse)?.registrationResponseJson
        return if (tokenPassword != null) {
            // Throws JSONException if the registration response is not valid JSON.
            JSONObject(tokenPassword)
        } else {
            JSONObject()
        }
    }

    /**
     * Gets a passkey through the credential manager
     * @param requestJson public key credential request
     * @return the authentication response as JSON, or an empty JSON object if there is none
     *
     */
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    public override suspend fun getPasskey(requestJson: String): JSONObject {
        val request = GetCredentialRequest(
            listOf(GetPublicKeyCredentialOption(requestJson))
        )
        val responsePasskey = mCredMan.getCredential(activity, request)
        // Only a public key credential is read. Any other credential type yields an empty object.
        val tokenPasskey = (responsePasskey.credential as? PublicKeyCredential)?.authenticationResponseJson
        return if (tokenPasskey != null) {
            JSONObject(tokenPasskey)
        } else JSONObject()
    }
}
