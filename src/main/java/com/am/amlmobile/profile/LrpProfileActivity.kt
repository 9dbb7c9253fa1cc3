/*
 * Hooks the profile screen into the app's dependency graph on creation and hands an injected
 * observer to its lifecycle, so profile screens share the app's activity observation.
 */
package com.am.amlmobile.profile

import android.os.Bundle
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.AmlActivityObserver
import com.jallenex.cxmobile.lrp_profile_aos.activity.ProfileActivity
import component.AppComponent
import javax.inject.Inject
import module.ActivityModule

class LrpProfileActivity : ProfileActivity()  {
    @Inject
    lateinit var amlActivityObserver: AmlActivityObserver

    private fun appComponent(): AppComponent {
        return AMLApplication.instance().appComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects the activity's dependencies, including the observer registered below
        appComponent().activityComponent(ActivityModule(this)).inject(this)
        // Must stay after injection: reading the lateinit field earlier throws.
        lifecycle.addObserver(amlActivityObserver)
    }
}
