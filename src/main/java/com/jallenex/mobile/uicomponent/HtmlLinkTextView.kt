/*
 * A TextView for text with HTML links, such as a status message: its links take taps, and it
 * keeps its own focus behaviour so a tap on a link does not move focus.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class HtmlLinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        movementMethod = LinkMovementMethod.getInstance()
        linksClickable = true
    }
}
