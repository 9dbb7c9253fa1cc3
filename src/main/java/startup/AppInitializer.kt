package startup

import android.app.Application
import com.jallenex.cxmobile.lrp.activity.TrackingInitializer
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker

/**
 * What a sign-in module screen that tags its own pages starts before its first page: the module's
 * tracker (TrackingInitializer), made ready once.
 */
object AppInitializer {
    @JvmStatic
    fun start(application: Application) {
        TrackingInitializer.initialize(TealiumTracker)
    }
}
