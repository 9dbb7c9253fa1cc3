/*
 * The UI kit's click binding for the wellness screens: one tap runs the action, and taps that follow
 * within the guard interval are dropped, so a double tap does not open a page twice. The screens name it
 * in several ways (ClickBinder.bind, and the View extensions bind, bindClick, onClick, click, clicks and
 * setOnSingleClickListener); each one is this binding.
 */
package com.jallenex.lsMobile.lsUicomponent.util

import android.os.SystemClock
import android.view.View

object ClickBinder {

    /** Taps closer together than this, in milliseconds, count as one. */
    const val GUARD_INTERVAL_MS = 600L

    @JvmStatic
    fun bind(view: View?, action: (View) -> Unit) {
        view ?: return
        var last = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= GUARD_INTERVAL_MS) {
                last = now
                action(v)
            }
        }
    }

    @JvmStatic
    fun bindClick(view: View?, action: (View) -> Unit) = bind(view, action)
}

fun View.bind(action: (View) -> Unit) = ClickBinder.bind(this, action)

fun View.bindClick(action: (View) -> Unit) = ClickBinder.bind(this, action)

fun View.onClick(action: (View) -> Unit) = ClickBinder.bind(this, action)

fun View.click(action: (View) -> Unit) = ClickBinder.bind(this, action)

fun View.clicks(action: (View) -> Unit) = ClickBinder.bind(this, action)

fun View.setOnSingleClickListener(action: (View) -> Unit) = ClickBinder.bind(this, action)
