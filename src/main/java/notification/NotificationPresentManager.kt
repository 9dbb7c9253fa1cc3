/*
 * Decides how a reminder reaches the member: as a system notification while the app is not in the
 * foreground, and inside the app (a message on the screen in front) while it is. The screen in front is
 * the activity most recently resumed and not yet paused.
 */
package notification

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import javax.inject.Inject

class NotificationPresentManager @Inject constructor(application: Application, private val message: () -> String) {

    private var front: WeakReference<Activity>? = null

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { front = WeakReference(activity) }
            override fun onActivityPaused(activity: Activity) { if (front?.get() === activity) front = null }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun shouldPresentExternally(): Boolean =
        front?.get() == null && !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    suspend fun presentInternalNotification() = withContext(Dispatchers.Main) {
        front?.get()?.let { Toast.makeText(it, message(), Toast.LENGTH_LONG).show() }
    }
}
