package statusmessage

import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType

/** A status message a screen shows (a snackbar): its text and its kind (success, error, ...). */
data class StatusMessage(
    val status: String?,
    val type: StatusMessageType,
)
