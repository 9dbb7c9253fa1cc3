package com.jallenex.cxmobile.lrp.sso

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParser
import com.jallenex.centricloginauth.config.ConfigManager
import com.jallenex.centricloginauth.handler.SessionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Signs the member in to a web page of the programme: the member's access token (refreshed from
 * the journey session when none is held) is exchanged at the SSO service (the sign-in module's
 * setting "ssoServiceUrl") for a one-time token, which goes to the page as its one_time_token
 * parameter. Without a session, or when the service refuses, the callback gets the page's own
 * address and the reason, so the page opens signed out.
 */
object SsoManager {

    fun requestSso(activity: Activity, url: String, callback: (String, Exception?) -> Unit) {
        val scope: CoroutineScope = (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        scope.launch {
            val result = try {
                val token = SessionHandler.getAccessToken() ?: SessionHandler.refresh()
                val oneTimeToken = withContext(Dispatchers.IO) { oneTimeToken(token.value) }
                Uri.parse(url).buildUpon().appendQueryParameter("one_time_token", oneTimeToken).build().toString() to null
            } catch (e: Exception) {
                url to e
            }
            callback(result.first, result.second)
        }
    }

    private fun oneTimeToken(accessToken: String): String {
        val service = ConfigManager.getString("ssoServiceUrl", "")
        if (service.isEmpty()) throw IOException("no SSO service configured")
        val connection = URL(service.trimEnd('/') + "/token").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Authorization", "Bearer $accessToken")
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write("{}".toByteArray()) }
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("SSO refused: HTTP ${connection.responseCode}")
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            return JsonParser.parseString(body).asJsonObject.get("oneTimeToken").asString
        } finally {
            connection.disconnect()
        }
    }
}
