/*
 * Caches the AuthState in memory after the first read. getAuthState loads and parses it from
 * encrypted preferences only while nothing is cached, and saveAuthState updates the cache and the
 * stored copy together; both methods are synchronized on the instance. The login type is kept
 * separately in a private plain preferences file and read back as an AuthHandler.LoginType.
 */
package authstorage

import android.content.Context
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.mobile.core.preferences.EncryptedPreferences
import com.jallenex.mobile.core.storage.PersistentStorageException
import net.openid.appauth.AuthState
import org.json.JSONException

/**
 * Keeps the LRP session: the AppAuth AuthState (encrypted in the app's preferences) and the way
 * the member signed in.
 */
class AuthStorage private constructor() {
    private var authState: AuthState? = null

    @Synchronized
    fun getAuthState(context: Context?): AuthState? {
        // With a null context only the cached value is returned. A missing or unparseable stored
        // value leaves the cache null, so the next call reads storage again.
        if (authState == null && context != null) {
            val json = EncryptedPreferences.getDecryptedString(context, AUTH_STATE)
            authState = json?.let {
                try {
                    AuthState.jsonDeserialize(it)
                } catch (e: JSONException) {
                    null
                }
            }
        }
        return authState
    }

    @Synchronized
    @Throws(PersistentStorageException::class)
    fun saveAuthState(context: Context?, authState: AuthState?) {
        // Throws before touching the cache, so a call without a context changes nothing.
        if (context == null) {
            throw PersistentStorageException(PersistentStorageException.StorageExceptionType.STORAGE_FAIL, "no context")
        }
        this.authState = authState
        // Saving null clears both the cache and the stored copy, so a later getAuthState finds
        // nothing to load.
        if (authState == null) {
            EncryptedPreferences.removeEncryptedString(context, AUTH_STATE)
        } else {
            EncryptedPreferences.encryptStringAndSave(context, AUTH_STATE, authState.jsonSerializeString())
        }
    }

    @Throws(PersistentStorageException::class)
    fun getLoginType(context: Context?): AuthHandler.LoginType {
        if (context == null) {
            throw PersistentStorageException(PersistentStorageException.StorageExceptionType.STORAGE_FAIL, "no context")
        }
        val value = prefs(context).getString(LOGIN_TYPE, null)
        // A missing or unknown stored value falls back to OTHER rather than failing.
        return AuthHandler.LoginType.values().firstOrNull { it.value == value } ?: AuthHandler.LoginType.OTHER
    }

    fun setLoginType(context: Context?, type: AuthHandler.LoginType) {
        // Unlike getLoginType, this method ignores a null context silently instead of throwing.
        context ?: return
        prefs(context).edit().putString(LOGIN_TYPE, type.value).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS = "lrp_auth_storage"
        private const val AUTH_STATE = "LRP_AUTH_STATE"
        private const val LOGIN_TYPE = "LRP_LOGIN_TYPE"
        private val instance = AuthStorage()

        @JvmStatic
        fun getInstance(): AuthStorage = instance
    }
}
