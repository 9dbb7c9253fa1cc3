/*
 * Keeps at most one drop-down message on screen: showing a message first takes the one shown
 * before it away.
 */
package com.jallenex.lsMobile.lsUicomponent.view.dropdownMessage

class DropdownMessageManager {

    /**
     * The message on screen, or null when none is.
     */
    var current: DropdownMessage? = null
        private set

    fun onShow(message: DropdownMessage) {
        current?.takeIf { it !== message }?.hide()
        current = message
    }

    fun onHide(message: DropdownMessage) {
        if (current === message) current = null
    }
}
