/*
 * Builds its four buttons once, at construction, and reports each click through one listener that
 * can be replaced.
 */
package com.jallenex.cxauthsdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.jallenex.cxauthsdk.R

/**
 * A row of the social sign-in buttons, in the order Facebook, LinkedIn, Twitter, WeChat; a click
 * reports the button's index to the listener.
 */
class SocialLoginButtonSet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnButtonClickListener {
        fun onButtonClick(buttonType: Int)
    }

    private var listener: OnButtonClickListener? = null

    init {
        orientation = HORIZONTAL
        val labels = intArrayOf(
            R.string.cxauthsdk_social_facebook,
            R.string.cxauthsdk_social_linkedin,
            R.string.cxauthsdk_social_twitter,
            R.string.cxauthsdk_social_wechat
        )
        // The index follows the label order, so a click on the Twitter button reports 2.
        labels.forEachIndexed { index, label ->
            val button = Button(context)
            button.setText(label)
            // The listener is read at click time, so one set after construction still takes
            // effect, and while it is null, clicks are dropped.
            button.setOnClickListener { listener?.onButtonClick(index) }
            // A width of 0 with weight 1 gives every button an equal share of the row.
            addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener?) {
        this.listener = listener
    }
}
