/*
 * The session-recording side of AppCore: views that show personal data are encrypted or masked in
 * the recording, and unmasked again when their data may be shown.
 */
package com.jallenex.mobile.core.tracking

import android.view.View

interface UiTracker {
    fun encrypt(view: View)

    fun mask(view: View)

    fun unmask(view: View)

    /** Records that the view (a screen's root) was shown in the session; nothing by default. */
    fun trackView(view: View) {}
}
