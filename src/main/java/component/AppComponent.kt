/*
 * A hand-written injector: each inject method fills the fields of the object passed in. Most
 * dependencies are built fresh per call; a new LoginManager is made on each call that needs one.
 * The exceptions are a lazily built NorviTixManager and a single BehaviorSubject, which every
 * injection receives. activityComponent captures its ActivityModule in an anonymous
 * ActivityComponent.
 */
package component

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.am.amlmobile.AmlActivityObserver
import com.am.amlmobile.DeepLinkObserver
import com.am.amlmobile.compose.landingNavigation.LandingNavigationActivity
import com.am.amlmobile.compose.settingsV2.SettingsV2Activity
import com.am.amlmobile.compose.settingsV2.SettingsV2ViewModel
import com.am.amlmobile.compose.settingsV2.dining.NorviTixViewModel
import com.am.amlmobile.compose.settingsV2.dining.SettingsV2DiningActivity
import com.am.amlmobile.core.constant.CoreConstants.DeeplinkPage
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.norvitix.NorviTixManager
import com.am.amlmobile.wellnessLanding.WellnessLandingActivity
import com.google.gson.Gson
import com.norvitix.android.orconnect.ORConnect
import io.reactivex.subjects.BehaviorSubject
import profile.ProfileRepository
import com.am.amlmobile.profile.LrpProfileActivity
import com.am.amlmobile.util.preferences.SharePreferenceMigration
import com.am.amlmobile.webview.AsiaMilesWebViewActivity
import module.ActivityModule

/**
 * The application's injection of the activities that host the member's web and profile pages:
 * each gets its AmlActivityObserver, made for that activity.
 */
interface AppComponent {
    /**
     * Each call returns a new ActivityComponent tied to that module's activity.
     */
    fun activityComponent(module: ActivityModule): ActivityComponent

    fun inject(migration: SharePreferenceMigration)

    fun inject(manager: NorviTixManager)

    fun inject(activity: LandingNavigationActivity)

    fun inject(activity: SettingsV2Activity)

    fun inject(activity: SettingsV2DiningActivity)
}

interface ActivityComponent {
    fun inject(activity: AsiaMilesWebViewActivity)
    fun inject(activity: LrpProfileActivity)
    fun inject(activity: WellnessLandingActivity)
}

/**
 * The application's AppComponent; the stored-preference migrations get LoginManager too. One dining
 * manager (NorviTixManager, which registers its listeners with the SDK when made) and one subject of
 * deep-linked pages serve the whole app.
 */
class AmlAppComponent(private val context: Context) : AppComponent {
    /**
     * Built on the first landing or dining-settings injection, with this component's context.
     * Later injections reuse it, so every NorviTixViewModel wraps this one manager.
     */
    private val norviTixManager by lazy { NorviTixManager(context) }

    /**
     * A BehaviorSubject replays its latest page to each new subscriber. A landing activity that
     * subscribes after a deep link was pushed still receives that page.
     */
    private val deeplinkRedirectSubject: BehaviorSubject<DeeplinkPage> = BehaviorSubject.create()

    override fun inject(migration: SharePreferenceMigration) {
        migration.loginManager = LoginManager(context)
    }

    override fun inject(manager: NorviTixManager) {
        manager.loginManager = LoginManager(context)
        manager.oRConnect = ORConnect.getInstance(context)
    }

    /**
     * Apart from the shared subject and dining manager, each landing activity gets its own new
     * instances. Its Handler posts to the main thread.
     */
    override fun inject(activity: LandingNavigationActivity) {
        activity.deepLinkObserver = DeepLinkObserver(activity)
        activity.deeplinkRedirectSubject = deeplinkRedirectSubject
        activity.settingsV2ViewModel = SettingsV2ViewModel(LoginManager(context))
        activity.norviTixViewModel = NorviTixViewModel(norviTixManager)
        activity.gson = Gson()
        activity.profileRepo = ProfileRepository(context)
        activity.handler = Handler(Looper.getMainLooper())
    }

    override fun inject(activity: SettingsV2Activity) {
        activity.viewModel = SettingsV2ViewModel(LoginManager(context))
    }

    override fun inject(activity: SettingsV2DiningActivity) {
        activity.norviTixManager = norviTixManager
        // The dining screen gets the shared manager directly and also through a new view model, so
        // both refer to the same instance.
        activity.norviTixViewModel = NorviTixViewModel(norviTixManager)
    }

    override fun activityComponent(module: ActivityModule): ActivityComponent = object : ActivityComponent {
        override fun inject(activity: AsiaMilesWebViewActivity) {
            // The observer is built from the module's activity, not from the activity parameter;
            // the two differ if a module is reused for another activity.
            activity.amlActivityObserver = AmlActivityObserver(module.activity)
        }

        override fun inject(activity: LrpProfileActivity) {
            activity.amlActivityObserver = AmlActivityObserver(module.activity)
        }

        // The wellness landing has nothing injected.
        override fun inject(activity: WellnessLandingActivity) {
        }
    }
}
