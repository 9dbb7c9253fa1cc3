/*
 * The start-up work that waits for the member to be known: Optimizely is started for the member
 * (an empty id for a guest) so that feature flags and experiments are decided for them.
 */
package com.am.amlmobile.splash

import android.app.Application
import com.jallenex.mobile.core.optimizely.OptimizelyHelper

object SplashHelper {

    @JvmStatic
    fun initialize(optimizelyHelper: OptimizelyHelper, application: Application, userId: String?) {
        optimizelyHelper.initialize(application, userId.orEmpty(), emptyMap())
    }
}
