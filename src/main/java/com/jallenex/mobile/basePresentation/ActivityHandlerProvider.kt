/*
 * Gives each BaseActivity the handler that the app attaches to it. The app registers its factory
 * once; with none registered an activity has no handler.
 */
package com.jallenex.mobile.basePresentation

import android.app.Activity

class ActivityHandlerProvider private constructor() {
    private var factory: ((Activity) -> ActivityHandlerInterface?)? = null

    fun register(factory: (Activity) -> ActivityHandlerInterface?) {
        this.factory = factory
    }

    fun getActivityHandler(activity: Activity): ActivityHandlerInterface? = factory?.invoke(activity)

    companion object {
        @JvmStatic
        val instance = ActivityHandlerProvider()
    }
}
