/*
 * Reads and writes persisted authentication through the AuthStorage singleton: the current
 * AuthState and the chosen LoginType. loginWithJwe turns an encrypted login payload into a stored
 * AuthState. The payload is decrypted by the supplied JweHelper, parsed by Gson into an
 * MlcLoginResponse, converted by MLCServiceHandler.buildAuthState and saved last, so a failure at
 * any earlier step saves nothing.
 */
package com.jallenex.lrploginauth.handler

import android.content.Context
import com.jallenex.lrploginauth.mlcservice.MLCServiceHandler
import com.jallenex.mobile.core.storage.PersistentStorageException
import com.jallenex.mobile.core.utils.JweHelper
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import net.openid.appauth.AuthState
import net.openid.appauth.browser.BrowserMatcher
import authstorage.AuthStorage
import mlcmodel.MlcLoginResponse

object AuthHandler {

    const val EXTRA_AUTH_STATE = "EXTRA_AUTH_STATE"
    const val META_MAP = "META_MAP"
    const val EXTRA_EXCEPTION = "EXTRA_EXCEPTION"

    const val DEFAULT_API_VERSION = "v1"

    const val MLC_REFRESH_TOKEN_TAG = "MLCRefreshToken"

    private val refreshTokenCallbackList = arrayListOf<Any>()
    var browserWhitelist: BrowserMatcher? = null
        private set

    @JvmStatic
    fun getAuthState(context: Context) = AuthStorage.getInstance().getAuthState(context)

    @JvmStatic
    @Throws(PersistentStorageException::class)
    fun saveAuthState(context: Context?, authState: AuthState?) {
        AuthStorage.getInstance().saveAuthState(context, authState)
    }

    /**
     * Save is the final step, so a PersistentStorageException from storage can still escape this
     * method after decryption and parsing succeed.
     */
    @JvmStatic
    fun loginWithJwe(context: Context, jwe: String, jweHelper: JweHelper) {
        val jsonResponse = jweHelper.decrypt(jwe)
        val mlcServiceHandler = MLCServiceHandler(context)
        val loginResponse: MlcLoginResponse = Gson().fromJson(jsonResponse, MlcLoginResponse::class.java)

        saveAuthState(context, mlcServiceHandler.buildAuthState(loginResponse))
    }

    @Throws(PersistentStorageException::class)
    fun getLoginType(context: Context?): LoginType = AuthStorage.getInstance().getLoginType(context)

    fun setLoginType(context: Context?, type: LoginType) {
        AuthStorage.getInstance().setLoginType(context, type)
    }

    /**
     * Each constant pairs with a fixed string value.
     */
    enum class LoginType(val value: String) {
        OTP("otp"),
        MEMBERSHIP_OR_USERNAME("memberIdOrUsername"),
        MOBILE("mobile"),
        EMAIL("email"),
        OTHER("other")
    }
}
