/*
 * Finds the core services for code that has no context of its own: the application context of the
 * running AppCore, or, before AppCore is set, the application the process runs.
 */
package com.jallenex.mobile.core

import android.annotation.SuppressLint
import android.content.Context

object CoreServiceLocator {

    @JvmStatic
    @SuppressLint("PrivateApi")
    fun appContext(): Context {
        AppCore.getInstance()?.let { return it.application }
        return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }

    @JvmStatic
    fun getContext(): Context = appContext()
}
