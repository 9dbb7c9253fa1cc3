package com.jallenex.cxmobile.lrp.utils

import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.cxmobile.lrp.common.StatusMessages as StatusMessageHost

/** Shows a message through the screen that the app providers name as the status message host. */
object StatusMessages {
    @JvmStatic
    fun show(host: StatusMessageHost, message: String?, statusType: StatusMessageType) = host.show(message, statusType)
}

/** The same, under the name some view models use. */
object StatusMessagePresenter {
    @JvmStatic
    fun show(host: StatusMessageHost, message: String?, statusType: StatusMessageType) = host.show(message, statusType)
}
