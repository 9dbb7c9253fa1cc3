/*
 * Starts the launcher as the home screen (or a notification's tap) does, and gives the screen the splash goes on to.
 */
package com.am.amlmobile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.navigation.NavigationActivity
import com.am.amlmobile.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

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

    /** Continues on the region and language page (its last button; the first opens the locale sheet); gives the launch
     * it starts. */
    fun continueOnboarding(page: android.app.Activity): Intent {
        TestApp.nodes(TestApp.compose(page)).last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return TestApp.next()!!
    }

    /** A member's start: the first run (the region and language page, then the walkthrough's "get started"), sign-in on
     * the login form, then the launcher again, which opens the drawer. Gives the drawer's controller. */
    fun signedInDrawer(): ActivityController<NavigationActivity> {
        val walk = TestApp.screen(launch(continueOnboarding(TestApp.screen(launch()))))
        walk.requireViewById<View>(R.id.tv_walkthrough_get_started).performClick()
        val welcome = TestApp.screen(TestApp.next()!!)
        TestApp.until { welcome.findViewById<View>(R.id.btn_login) != null }
        welcome.requireViewById<View>(R.id.btn_login).performClick()
        val form = TestApp.screen(TestApp.next()!!)
        form.requireViewById<EditText>(R.id.et_membership).setText("1234567890")
        form.requireViewById<EditText>(R.id.et_password).setText("Secret#123")
        // The form's sign-in button: its fifth view, a text without an id.
        (form.requireViewById<View>(R.id.et_password).parent as ViewGroup).getChildAt(4).performClick()
        TestApp.until { form.isFinishing }
        TestApp.next()
        return Robolectric.buildActivity(NavigationActivity::class.java, launch()).setup()
    }
}
