/*
 * A message banner that drops in at the top of an activity's content: an optional title and date
 * above the content text. Tapping the banner runs its action and closes it. show puts it up for a
 * few seconds; showWithHide keeps it up with a hide button until that (or the action) closes it.
 * Its manager keeps one banner on screen at a time.
 */
package com.jallenex.lsMobile.lsUicomponent.view.dropdownMessage

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class DropdownMessage(
    private val activity: Activity,
    private val manager: DropdownMessageManager
) : LinearLayout(activity) {

    val titleView = TextView(activity)
    val dateView = TextView(activity)
    val contentView = TextView(activity)
    val hideButton = TextView(activity)

    private val autoHide = Runnable { hide() }

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        hideButton.text = "\u2715"
        hideButton.gravity = Gravity.END
        listOf(hideButton, titleView, dateView, contentView).forEach { addView(it) }
    }

    private fun bind(title: String?, content: String?, dateText: String?, withHide: Boolean, onHide: () -> Unit, onAction: () -> Unit) {
        titleView.setTextOrGone(title)
        dateView.setTextOrGone(dateText)
        contentView.setTextOrGone(content)
        hideButton.visibility = if (withHide) View.VISIBLE else View.GONE
        hideButton.setOnClickListener {
            hide()
            onHide()
        }
        setOnClickListener {
            hide()
            onAction()
        }
    }

    private fun TextView.setTextOrGone(value: String?) {
        text = value
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun attach() {
        removeCallbacks(autoHide)
        manager.onShow(this)
        (parent as? ViewGroup)?.removeView(this)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        root.addView(
            this,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        )
    }

    /**
     * Takes the banner off the screen; nothing happens when it is not shown.
     */
    fun hide() {
        removeCallbacks(autoHide)
        (parent as? ViewGroup)?.removeView(this)
        manager.onHide(this)
    }

    companion object {
        /**
         * How long show keeps a banner up.
         */
        const val DURATION_MS = 3000L

        fun show(message: DropdownMessage, title: String?, content: String?, dateText: String?, onHide: () -> Unit, onAction: () -> Unit) {
            message.bind(title, content, dateText, false, onHide, onAction)
            message.attach()
            message.postDelayed(message.autoHide, DURATION_MS)
        }

        fun showWithHide(message: DropdownMessage, title: String?, content: String?, dateText: String?, onHide: () -> Unit, onAction: () -> Unit) {
            message.bind(title, content, dateText, true, onHide, onAction)
            message.attach()
        }
    }
}
