/*
 * Shows a message banner (a status snackbar of the given type, such as ERROR) across the top-level
 * view of an activity; an empty message shows nothing.
 */
package banner

import android.app.Activity
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType

object ErrorBannerUtils {

    @JvmStatic
    fun show(activity: Activity, type: StatusMessageType, message: String?) {
        if (message.isNullOrEmpty()) return
        val snackbar = CxLrpSnackbar.make(activity.window.decorView.rootView, message, 0)
        snackbar.setPromptThemBackground(type)
        snackbar.show()
    }
}
