package component

import android.content.Context
import com.am.amlmobile.AmlActivityObserver
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.profile.LrpProfileActivity
import com.am.amlmobile.util.preferences.SharePreferenceMigration
import com.am.amlmobile.webview.AsiaMilesWebViewActivity
import module.ActivityModule

/**
 * The application's injection of the activities that host the member's web and profile pages:
 * each gets its AmlActivityObserver, made for that activity.
 */
interface AppComponent {
    fun activityComponent(module: ActivityModule): ActivityComponent

    fun inject(migration: SharePreferenceMigration)
}

interface ActivityComponent {
    fun inject(activity: AsiaMilesWebViewActivity)
    fun inject(activity: LrpProfileActivity)
}

/** The application's AppComponent; the stored-preference migrations get LoginManager too. */
class AmlAppComponent(private val context: Context) : AppComponent {
    override fun inject(migration: SharePreferenceMigration) {
        migration.loginManager = LoginManager(context)
    }

    override fun activityComponent(module: ActivityModule): ActivityComponent = object : ActivityComponent {
        override fun inject(activity: AsiaMilesWebViewActivity) {
            activity.amlActivityObserver = AmlActivityObserver(module.activity)
        }

        override fun inject(activity: LrpProfileActivity) {
            activity.amlActivityObserver = AmlActivityObserver(module.activity)
        }
    }
}
