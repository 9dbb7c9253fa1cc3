/*
 * A message dialog: title, description, a confirm button and, when asked for, a cancel button. Its
 * texts and listeners are set before show(). Confirm and cancel hand the tapped button to their
 * listeners and leave closing to them; with no listener a tap just closes the dialog.
 * dismissDialog closes it; dismissQuietly closes it even after the state was saved.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment

/**
 * Settings live only in these fields and are read once, when onCreateDialog builds the views, so
 * they must be set before show(); a later setter does not change a dialog already on screen.
 */
class MessageDialogFragment : DialogFragment() {
    private var title: String? = null
    private var description: String? = null
    private var confirmText: String? = null
    private var cancelText: String? = null
    /**
     * When false the cancel button is not built, so cancelText and onCancel have no effect.
     */
    private var showCancelButton = false
    private var onConfirm: ((View) -> Unit)? = null
    private var onCancel: ((View) -> Unit)? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun setMessage(message: String?) = setDescription(message)

    fun setConfirmButtonTitle(text: String?) {
        confirmText = text
    }

    fun setConfirmButtonText(text: String?) = setConfirmButtonTitle(text)

    fun setConfirmText(text: String?) = setConfirmButtonTitle(text)

    fun setCancelButtonTitle(text: String?) {
        cancelText = text
    }

    fun setShowCancelButton(show: Boolean) {
        showCancelButton = show
    }

    fun setOnConfirmListener(listener: (View) -> Unit) {
        onConfirm = listener
    }

    /**
     * Wraps a no-argument listener to fit onConfirm; it shares that field with
     * setOnConfirmListener, so whichever runs last wins.
     */
    fun setOnConfirmClickListener(listener: () -> Unit) {
        onConfirm = { listener() }
    }

    fun setOnCancelListener(listener: (View) -> Unit) {
        onCancel = listener
    }

    fun dismissDialog() {
        dismiss()
    }

    /**
     * Unlike dismiss, this may run after the host saved its state without throwing.
     */
    fun dismissQuietly() {
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // 24dp in pixels, truncated: a density of 1.33 gives 31.92, kept as 31.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val body = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        body.addView(TextView(context).apply {
            // The framework ids title, message, button1 (confirm) and button2 (cancel) let code
            // holding the dialog find each view.
            id = android.R.id.title
            text = title
            textSize = 18f
        })
        body.addView(TextView(context).apply {
            id = android.R.id.message
            text = description
        })
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        if (showCancelButton) {
            buttons.addView(Button(context).apply {
                id = android.R.id.button2
                text = cancelText
                // The elvis reaches dismiss only when onCancel is null, since invoke returns Unit
                // and never null; a set listener must close the dialog itself.
                setOnClickListener { view -> onCancel?.invoke(view) ?: dismiss() }
            })
        }
        // Added after cancel, so in the row pushed to the END the confirm button sits rightmost.
        buttons.addView(Button(context).apply {
            id = android.R.id.button1
            text = confirmText
            setOnClickListener { view -> onConfirm?.invoke(view) ?: dismiss() }
        })
        body.addView(buttons)
        return AppCompatDialog(context).apply { setContentView(body) }
    }
}
