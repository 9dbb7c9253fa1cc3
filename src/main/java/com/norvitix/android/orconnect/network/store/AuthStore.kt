/*
 * Keeps the member's OAuth token for the SDK: in memory for the calls of this process, and in the
 * SDK's own preferences (through NoCrashObscuredSharedPreferences) for the next start. A token
 * belongs to the client user id it was bound for; restore only brings back the token of the same
 * user, and a token bound without a client user id is a guest token.
 */
package com.norvitix.android.orconnect.network.store

import android.content.Context
import com.google.gson.Gson
import com.norvitix.android.orconnect.models.internal.OAuthModel

object AuthStore {
    private const val PREFS_NAME = "norvitix_auth_store"
    private const val KEY_OAUTH = "oauth"
    private const val KEY_OAUTH_TIME = "oauth_time"
    private const val KEY_CLIENT_USER_ID = "client_user_id"

    private val gson = Gson()

    /** The restored or last saved token; null when none is stored. */
    @Volatile
    @JvmStatic
    var oauth: OAuthModel? = null
        private set

    /** When the token was saved (ms since the epoch). */
    @Volatile
    @JvmStatic
    var oauthTime: Long? = null
        private set

    @Volatile
    private var clientUserId: String? = null

    /** True for a token that was bound without a client user id. */
    @JvmStatic
    val isGuest: Boolean
        get() = oauth != null && clientUserId.isNullOrEmpty()

    private fun prefs(context: Context) =
        NoCrashObscuredSharedPreferences(context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))

    /**
     * Loads the stored token of this client user id. Returns false, leaving nothing loaded, when
     * no token is stored or it belongs to another user.
     */
    @JvmStatic
    @Synchronized
    fun restore(context: Context, clientUserId: String?): Boolean {
        val prefs = prefs(context)
        val json = prefs.getString(KEY_OAUTH, null)
        val savedUser = prefs.getString(KEY_CLIENT_USER_ID, null)
        if (json.isNullOrEmpty() || (savedUser ?: "") != (clientUserId ?: "")) {
            oauth = null
            oauthTime = null
            this.clientUserId = null
            return false
        }
        oauth = gson.fromJson(json, OAuthModel::class.java)
        oauthTime = prefs.getLong(KEY_OAUTH_TIME, 0L).takeIf { it > 0L }
        this.clientUserId = savedUser
        return true
    }

    /** Stores the token as the one of this client user id, stamped with the current time. */
    @JvmStatic
    @Synchronized
    fun save(context: Context, oauth: OAuthModel, clientUserId: String?): Boolean {
        val now = System.currentTimeMillis()
        val saved = prefs(context).edit()
            .putString(KEY_OAUTH, gson.toJson(oauth))
            .putLong(KEY_OAUTH_TIME, now)
            .putString(KEY_CLIENT_USER_ID, clientUserId)
            .commit()
        this.oauth = oauth
        this.oauthTime = now
        this.clientUserId = clientUserId
        return saved
    }

    @JvmStatic
    @Synchronized
    fun clear(context: Context) {
        prefs(context).edit().clear().commit()
        oauth = null
        oauthTime = null
        clientUserId = null
    }

    /** The client user id of the stored token, or null when none is stored. */
    @JvmStatic
    fun getSavedOAuthClientUserID(context: Context): String? =
        prefs(context).getString(KEY_CLIENT_USER_ID, null)
}
