/*
 * Answers the passkey requests of a web page: the page's script posts {"type": "create"|"get",
 * "request": {...}} to __webauthn_interface__, and this listener passes the request to the
 * CredentialManagerHandler and replies ["success", response, type] or ["error", message, type].
 * One request runs at a time; a request while another runs, or one from a frame that is not the
 * main frame, is refused. onPageStarted drops the request of the page that was left.
 */
package com.jallenex.mobile.uicomponent.passkeyWebListener

import android.net.Uri
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import credential.CredentialManagerHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class PasskeyWebListener(
    private val coroutineScope: CoroutineScope,
    private val credentialManagerHandler: CredentialManagerHandler
) : WebViewCompat.WebMessageListener {

    private var pending: Job? = null

    fun onPageStarted() {
        pending?.cancel()
        pending = null
    }

    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    ) {
        val json = runCatching { JSONObject(message.data ?: "") }.getOrNull()
        val type = json?.optString(TYPE_KEY).orEmpty()
        val request = json?.optJSONObject(REQUEST_KEY)?.toString()
        when {
            json == null || request == null || (type != TYPE_CREATE && type != TYPE_GET) ->
                reply(replyProxy, false, "Incorrect request format", type)
            !isMainFrame -> reply(replyProxy, false, "Requests from subframes are not supported", type)
            pending?.isActive == true -> reply(replyProxy, false, "Request already in progress", type)
            else -> pending = coroutineScope.launch {
                runCatching {
                    if (type == TYPE_CREATE) credentialManagerHandler.createPasskey(request)
                    else credentialManagerHandler.getPasskey(request)
                }.onSuccess { reply(replyProxy, true, it, type) }
                    .onFailure { reply(replyProxy, false, it.message ?: "Passkey request failed", type) }
            }
        }
    }

    private fun reply(replyProxy: JavaScriptReplyProxy, success: Boolean, body: String, type: String) {
        val data: Any = if (success) runCatching { JSONObject(body) }.getOrDefault(body) else body
        replyProxy.postMessage(JSONArray().put(if (success) "success" else "error").put(data).put(type).toString())
    }

    private companion object {
        const val TYPE_KEY = "type"
        const val REQUEST_KEY = "request"
        const val TYPE_CREATE = "create"
        const val TYPE_GET = "get"
    }
}
