package com.jallenex.mobile.core.interfaces

import android.app.Activity
import org.json.JSONObject

/**
 * Creates and gets passkeys through the device's credential manager, for the activity that asks:
 * each call takes the WebAuthn request JSON and returns the response JSON.
 */
abstract class BaseCredentialManager(protected val activity: Activity) {
    abstract suspend fun createPasskey(requestJson: String): JSONObject

    abstract suspend fun getPasskey(requestJson: String): JSONObject
}
