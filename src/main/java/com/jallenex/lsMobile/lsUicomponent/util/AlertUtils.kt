/*
 * Shows dropdown alerts built by DropdownMessageFactory from the calling activity and one shared
 * manager. showAlert and showAlertWithHide differ only in calling DropdownMessage.show versus
 * showWithHide. In both, the action callback forwards to the optional click listener.
 */
package com.jallenex.lsMobile.lsUicomponent.util

import android.app.Activity
import android.view.View
import com.jallenex.lsMobile.lsUicomponent.view.dropdownMessage.DropdownMessage
import com.jallenex.lsMobile.lsUicomponent.view.dropdownMessage.DropdownMessageManager
import alertlistener.HideListener

/**
 * Shows dropdown alerts to the user.
 **/
object AlertUtils {

    enum class AlertType {
        ERROR, SUCCESS, INFO
    }

    /**
     * A single manager instance is handed to every alert created here, so all dropdowns share it.
     */
    val manager: DropdownMessageManager = DropdownMessageManager()

    /**
     * Shows an alert with the title, date and content specified
     */
    fun showAlert(activity: Activity, title: String?, date: String?, content: String?, actionButtonClickListener: View.OnClickListener?, hideButtonClickListener: HideListener?) {

        // The hide callback does nothing; the action callback forwards to the click listener
        DropdownMessage.show(DropdownMessageFactory.create(activity, manager), title = title, content = content, dateText = date, onHide = {}) {
            // The listener receives null as its View, so implementations must not use the view
            // argument.
            actionButtonClickListener?.onClick(null)
        }
    }
    /**
     * Every text and listener argument defaults to null, so callers pass only what they need; the
     * hide callback is a no-op as in showAlert.
     */
    fun showAlertWithHide(activity: Activity, title: String? = null, date: String? = null, content: String? = null, actionButtonClickListener: View.OnClickListener? = null, hideButtonClickListener: HideListener? = null) {

        DropdownMessage.showWithHide(DropdownMessageFactory.create(activity, manager), title = title, content = content, dateText = date, onHide = {}) {
            actionButtonClickListener?.onClick(null)
        }
    }
}

/**
 * Shows a message to the user as a drop-down alert that stays until hidden (the app's screens call
 * it with an error text).
 */
fun Activity.show(message: String?) {
    AlertUtils.showAlertWithHide(this, content = message)
}
