package dialog

/**
 * An error dialog that a screen shows: its title, message and one button, and what the button does
 * after the dialog closes.
 */
data class ErrorDialogModel(
    val title: String?,
    val message: String?,
    val primaryButton: String?,
    val onPrimaryClick: (() -> Unit)? = null
)
