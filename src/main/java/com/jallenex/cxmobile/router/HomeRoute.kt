package com.jallenex.cxmobile.router

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The way back from the sign-in module to the app's home: the app's launcher activity. Going home
 * after a sign-in, sign-out or a finished flow clears the task, so no sign-in page stays behind it;
 * push keeps the pages below (a guest carrying on), replace clears them.
 */
open class HomeRoute {

    /** The intent of the app's home: its launcher activity, in a new task. */
    open fun homeIntent(context: Context): Intent {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        return launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** Opens home; isScreenBcm clears the task first (a finished flow, a signed-out member). */
    open fun navigate(context: Context, isScreenBcm: Boolean = false) {
        val intent = homeIntent(context)
        if (isScreenBcm) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) else intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    open fun goHome(context: Context, isScreenBcm: Boolean = false) = navigate(context, isScreenBcm)

    open fun navigateToHome(context: Context, isScreenBcm: Boolean = false) = navigate(context, isScreenBcm)

    open fun open(context: Context) = navigate(context)

    open fun push(activity: Activity) = navigate(activity, false)

    /** A flow that is over opens home over its pages. */
    open fun launch(activity: Activity) = navigate(activity, false)

    open fun replace(activity: Activity) = navigate(activity, true)

    /** A guest leaves the entry page for home without signing in. */
    open fun skipSignIn(activity: Activity) = navigate(activity, true)

    /** The entry page closes: home, unless home is below it already. */
    open fun closeEntryPage(activity: Activity) {
        if (activity.isTaskRoot) navigate(activity, false)
    }
}
