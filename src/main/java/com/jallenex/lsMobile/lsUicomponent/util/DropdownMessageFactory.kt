/*
 * Makes the drop-down message banners AlertUtils shows, one per alert, for the given activity and
 * the manager that keeps one on screen at a time.
 */
package com.jallenex.lsMobile.lsUicomponent.util

import android.app.Activity
import com.jallenex.lsMobile.lsUicomponent.view.dropdownMessage.DropdownMessage
import com.jallenex.lsMobile.lsUicomponent.view.dropdownMessage.DropdownMessageManager

object DropdownMessageFactory {
    fun create(activity: Activity, manager: DropdownMessageManager): DropdownMessage =
        DropdownMessage(activity, manager)
}
