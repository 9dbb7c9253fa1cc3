package com.am.amlmobile.compose

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.jallenex.mobile.uicomponent.CXStyle

/**
 * The settings V2 screens' dialogs: a prompt with a primary and a secondary button (for example
 * "open the app's settings" or "not now"), and a confirmation (for example sign out) whose first
 * action confirms. The style names the design's colour theme; these dialogs use the app's theme.
 */
object ComposeScreens {

    @JvmStatic
    fun screen(
            context: Context,
            style: CXStyle,
            title: String?,
            description: String?,
            primaryButtonText: String?,
            secondaryButtonText: String?,
            onPrimaryButtonClick: () -> Unit = {},
            onSecondaryButtonClick: () -> Unit = {}
    ) {
        AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(primaryButtonText) { dialog, _ ->
                    dialog.dismiss()
                    onPrimaryButtonClick()
                }
                .setNegativeButton(secondaryButtonText) { dialog, _ ->
                    dialog.dismiss()
                    onSecondaryButtonClick()
                }
                .show()
    }

    @JvmStatic
    fun showConfirmationDialog(
            context: Context,
            style: CXStyle,
            title: String?,
            message: String?,
            action1Label: String?,
            action2Label: String?,
            onConfirm: () -> Unit,
            onCancel: () -> Unit = {}
    ) {
        screen(context, style, title, message, action1Label, action2Label, onConfirm, onCancel)
    }
}
