/*
 * Key-value storage for the app and its modules, on SharedPreferences. Values are kept as Gson JSON, so
 * a list or map written with put/save reads back with get/load/read given its Type (a Class or a
 * TypeToken's type). The three read names and the two write names are the same operations, as callers
 * name them. isEncrypted picks the separate store that holds secrets, their JSON encrypted under the
 * device key (CryptoUtils.aesEncryptBySecureKey).
 */
package com.am.amlmobile.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.am.amlmobile.util.CryptoUtils
import com.google.gson.Gson
import java.lang.reflect.Type

object SharedPrefsHelper {

    private const val STORE = "app_shared_prefs"
    private const val SECURE_STORE = "app_secure_prefs"

    private val gson = Gson()
    private var appContext: Context? = null

    /** Sets the context the stores open from; without it the running application's context is used. */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @SuppressLint("PrivateApi")
    private fun context(): Context = appContext ?: (Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Context).also { appContext = it }

    private fun prefs(isEncrypted: Boolean): SharedPreferences =
        context().getSharedPreferences(if (isEncrypted) SECURE_STORE else STORE, Context.MODE_PRIVATE)

    @JvmStatic
    @JvmOverloads
    fun save(key: String, value: Any?, isEncrypted: Boolean = false) {
        val editor = prefs(isEncrypted).edit()
        if (value == null) editor.remove(key)
        else editor.putString(key, gson.toJson(value).let { if (isEncrypted) CryptoUtils.aesEncryptBySecureKey(context(), it) else it })
        editor.apply()
    }

    @JvmStatic
    @JvmOverloads
    fun put(key: String, value: Any?, isEncrypted: Boolean = false) = save(key, value, isEncrypted)

    /** The stored value as the type given, or null when the key is absent, it can't be decrypted or its JSON does not fit. */
    @JvmStatic
    @JvmOverloads
    fun read(key: String, type: Type, isEncrypted: Boolean = false): Any? {
        val json = prefs(isEncrypted).getString(key, null) ?: return null
        return try {
            gson.fromJson<Any?>(if (isEncrypted) CryptoUtils.aesDecryptBySecureKey(context(), json) else json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun get(key: String, type: Type, isEncrypted: Boolean = false): Any? = read(key, type, isEncrypted)

    @JvmStatic
    @JvmOverloads
    fun load(key: String, type: Type, isEncrypted: Boolean = false): Any? = read(key, type, isEncrypted)

    /** Removes the key; the type is the one it was written as and is not needed to remove it. */
    @JvmStatic
    @JvmOverloads
    fun remove(key: String, type: Type? = null, isEncrypted: Boolean = false) {
        prefs(isEncrypted).edit().remove(key).apply()
    }
}
