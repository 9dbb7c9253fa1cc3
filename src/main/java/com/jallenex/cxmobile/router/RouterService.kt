package com.jallenex.cxmobile.router

import android.content.Context
import android.content.Intent

/**
 * Opens one of the app's home tabs by its number. The app's home screen reads the tab from the
 * intent extra "tab" of its launcher activity.
 */
open class RouterService {
    open fun navigate(context: Context, tab: Int) {
        val intent = Router.routerTo(HomeRoute::class.java).homeIntent(context)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(EXTRA_TAB, tab)
        context.startActivity(intent)
    }

    companion object {
        const val EXTRA_TAB = "tab"
    }
}
