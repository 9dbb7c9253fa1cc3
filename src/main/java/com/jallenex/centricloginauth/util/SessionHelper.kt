/*
 * Persists one boolean in the app's private preferences and reads it back as false until it is
 * first written. Every caller shares the one stateless instance from get().
 */
package com.jallenex.centricloginauth.util

import android.content.Context

/**
 * A flag kept with the session: set when a stay-signed-in transit journey succeeds.
 */
class SessionHelper private constructor() {

    fun setFlag(context: Context, flag: Boolean) {
        // apply() updates the in-memory value at once and writes it to disk later.
        prefs(context).edit().putBoolean(KEY, flag).apply()
    }

    fun getFlag(context: Context): Boolean = prefs(context).getBoolean(KEY, false)

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    companion object {
        private const val PREFS = "ccsi_session"
        private const val KEY = "stay_sign_in_transited"
        private val instance = SessionHelper()

        @JvmStatic
        fun get(): SessionHelper = instance
    }
}
