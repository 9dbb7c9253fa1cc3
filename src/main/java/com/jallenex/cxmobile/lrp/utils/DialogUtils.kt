package com.jallenex.cxmobile.lrp.utils

/** The module's dialogs: what the member answered to one. */
object DialogUtils {

    /** The button the member pressed on a journey message's dialog. */
    enum class UserInteraction {
        PRIMARY,
        SECONDARY
    }
}
