/*
 * Starts the launcher as the home screen (or a notification's tap) does, and gives the screen the splash goes on to.
 */
package com.am.amlmobile

import android.content.Intent
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.splash.SplashActivity
import org.robolectric.Robolectric

object Launcher {
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)): Intent {
        if (intent.component == null) intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        var next: Intent? = null
        TestApp.until { TestApp.next()?.also { next = it } != null }
        return next!!
    }

    /** The first run's walkthrough was seen, as the splash records it. */
    fun walkthroughSeen() = app.getSharedPreferences("splash", 0).edit().putBoolean("walkthrough_shown", true).commit()
}
