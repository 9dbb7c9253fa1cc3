package component

import com.am.amlmobile.AmlActivityObserver
import com.am.amlmobile.profile.LrpProfileActivity
import com.am.amlmobile.webview.AsiaMilesWebViewActivity
import module.ActivityModule

/**
 * The application's injection of the activities that host the member's web and profile pages:
 * each gets its AmlActivityObserver, made for that activity.
 */
interface AppComponent {
    fun activityComponent(module: ActivityModule): ActivityComponent
}

interface ActivityComponent {
    fun inject(activity: AsiaMilesWebViewActivity)
    fun inject(activity: LrpProfileActivity)
}

/** The application's AppComponent. */
class AmlAppComponent : AppComponent {
    override fun activityComponent(module: ActivityModule): ActivityComponent = object : ActivityComponent {
        override fun inject(activity: AsiaMilesWebViewActivity) {
            activity.amlActivityObserver = AmlActivityObserver(module.activity)
        }

        override fun inject(activity: LrpProfileActivity) {
            activity.amlActivityObserver = AmlActivityObserver(module.activity)
        }
    }
}
