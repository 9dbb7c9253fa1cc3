/*
 * Keeps the activities of the UI kit that are alive, in the order they were created: BaseActivity
 * adds itself in onCreate and leaves in onDestroy, finishing itself if it is not finishing yet.
 */
package com.jallenex.mobile.basePresentation

import android.app.Activity

object ActivityManager {
    private val activities = mutableListOf<Activity>()

    @JvmStatic
    fun addActivity(activity: Activity) {
        synchronized(activities) {
            activities.remove(activity)
            activities.add(activity)
        }
    }

    @JvmStatic
    fun finishActivity(activity: Activity) {
        synchronized(activities) {
            activities.remove(activity)
        }
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
