package statusmessage

/**
 * A two-button dialog that a flow asks its screen to show: the texts, and what each button does
 * after the dialog closes (nothing when its action is null).
 */
data class DialogData(
    val title: String? = null,
    val content: String? = null,
    val primaryButton: String? = null,
    val secondaryButton: String? = null,
    val primaryAction: (() -> Unit)? = null,
    val secondaryAction: (() -> Unit)? = null,
)
