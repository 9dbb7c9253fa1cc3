/*
 * Shows text from setText only when it is non-null and non-blank and the next child is an
 * AmIconTextView; otherwise the current view stays on screen.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextSwitcher

/**
 * TextSwitcher that passes non-blank text to its next AmIconTextView and shows it
 */
class AmIconTextSwitcher : TextSwitcher {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Writes into the hidden child first, then showNext brings it in, so the two children take
     * turns.
     */
    override fun setText(text: CharSequence?) {
        (nextView as? AmIconTextView)?.let { view ->
            text?.takeUnless { it.isBlank() }?.let {
                view.setAmIconText(it.toString())
                showNext()
            }
        }
    }
}
