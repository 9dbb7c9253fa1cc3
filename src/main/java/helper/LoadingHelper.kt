/*
 * What the sign-in and profile modules keep about the signed-in member between screens: the member
 * id and signed-in state come from the stored auth state; the consent screens' loading flag, the
 * login mode and the account details saved after sign-in (hash key, tier, co-brand card, e-mail)
 * are kept in this helper's own preferences, which resetState clears for a fresh start.
 */
package helper

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.lrploginauth.utils.getKnownmemberId

object LoadingHelper {
    private const val PREFS = "lrp_loading_helper"
    private const val KEY_LOADING = "isLoading"
    private const val KEY_HASH_KEY = "hashKey"
    private const val KEY_TIER_CODE = "tierCode"
    private const val KEY_COBRAND = "cobrandCardHolder"
    private const val KEY_EMAIL = "email"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The member number of the stored session, or null when no one is signed in. */
    @JvmStatic
    fun getMemberId(context: Context): String? = AuthHandler.getAuthState(context)?.getKnownmemberId()

    @JvmStatic
    fun getCurrentMemberId(activity: Activity): String? = getMemberId(activity)

    /** The stored session's member number, "" without one. */
    @JvmStatic
    fun getSavedMemberId(context: Context): String = getMemberId(context).orEmpty()

    @JvmStatic
    fun isLoggedIn(context: Context): Boolean = AuthHandler.getAuthState(context)?.isAuthorized == true

    /** The way the member signs in ("MOBILE" for mobile number or one-time code), from the stored login type. */
    @JvmStatic
    fun loginMode(context: Context): String? = runCatching { AuthHandler.getLoginType(context) }.getOrNull()?.let {
        if (it == AuthHandler.LoginType.MOBILE || it == AuthHandler.LoginType.OTP) "MOBILE" else it.name
    }

    @JvmStatic
    fun setLoading(context: Context, loading: Boolean) {
        prefs(context).edit().putBoolean(KEY_LOADING, loading).apply()
    }

    /** With reset, forgets the loading flag and the saved account details. */
    @JvmStatic
    fun resetState(context: Context, reset: Boolean) {
        if (reset) prefs(context).edit().clear().apply()
    }

    @JvmStatic
    fun saveHashKey(context: Context, hashKey: String) {
        prefs(context).edit().putString(KEY_HASH_KEY, hashKey).apply()
    }

    @JvmStatic
    fun saveTierCode(context: Context, tierCode: String) {
        prefs(context).edit().putString(KEY_TIER_CODE, tierCode).apply()
    }

    @JvmStatic
    fun saveCobrand(context: Context, cobrandCardHolder: Boolean) {
        prefs(context).edit().putBoolean(KEY_COBRAND, cobrandCardHolder).apply()
    }

    @JvmStatic
    fun saveEmail(context: Context, email: String) {
        prefs(context).edit().putString(KEY_EMAIL, email).apply()
    }

    /** The app's version name, "" when the package can't be read. */
    @JvmStatic
    fun getAppVersion(context: Context): String = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull().orEmpty()
}
