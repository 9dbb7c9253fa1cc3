/*
 * Shows a formatted tip message inside a custom ConstraintLayout. Both constructors inflate the
 * layout, read the optional tipMessage attribute, then build one HTMLLinkFormatter bound to the
 * content TextView. setTipMessage later swaps the HTML text through that same formatter and shows
 * or hides the message parent. Any visibility change on the view or an ancestor starts an alpha
 * fade, and the companion binding adapter lets data binding hand a link callback to the formatter.
 */
package com.jallenex.mobile.uicomponent

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class TipsMessage : ConstraintLayout {
    private var tipMessage: TextView? = null
    /**
     * Set in initView, which both constructors call, so the public methods can use it once
     * construction has finished.
     */
    private lateinit var mFormatter: HTMLLinkFormatter
    private var tipMessageParent: ConstraintLayout? = null
    private var tipMessageStr: String = ""

    constructor(context: Context) :
            super(context, null) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.tips_message_layout, this)
        // With no attrs, or no tipMessage value, the text falls back to an empty string; the typed
        // array is recycled as soon as it has been read.
        context.obtainStyledAttributes(attrs, R.styleable.TipsMessage, 0, 0).run {
            tipMessageStr = getString(R.styleable.TipsMessage_tipMessage) ?: ""
            recycle()
        }
        tipMessageParent = findViewById(R.id.tipMessageParent)
        tipMessage = findViewById(R.id.content)

        mFormatter =
            HTMLLinkFormatter(context, tipMessageStr, tipMessage, true)
                .setChangeBoldTextFace(true)
                .setHighlightTextTypeface(context.getString(R.string.font_bold))
                .isDisplayUnderline(false)
                .setUnderlineThickness(CommonUtils.dp2px(context, 1f))
        mFormatter.init()
    }

    // Fade the view in or out whenever its visibility changes
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // changedView may be this view or an ancestor whose visibility changed, and that view is
        // the one faded; any state other than VISIBLE, including INVISIBLE and GONE, fades from 1
        // to 0 over 500 ms.
        val animator =
            if (View.VISIBLE == visibility)
                ObjectAnimator.ofFloat(changedView, ANIMATION_ALPHA, 0f, 1f)
            else
                ObjectAnimator.ofFloat(changedView, ANIMATION_ALPHA, 1f, 0f)
        animator.interpolator = FastOutSlowInInterpolator()
        animator.duration = ANIMATION_DURATION.toLong()
        animator.start()
    }

    fun setTextLinkListener(linkListener: BasicHyperlinkCallback) {
        mFormatter.setHyperlinkCallback(linkListener)
    }

    fun setTipMessage(str: String?) {
        // A null argument leaves the previous text and visibility untouched, while an empty string
        // hides the message parent with GONE.
        if (str == null) return
        tipMessageParent?.visibility = (if(str.isEmpty()) GONE else VISIBLE)
        mFormatter.setHtmlText(str).init()
        tipMessageStr = str
    }

    companion object {
        const val ANIMATION_DURATION = 500
        const val ANIMATION_ALPHA = "alpha"

        @JvmStatic
        @BindingAdapter("app:hyperLinkListener")
        fun setHyperLinkListener(tipsMessage: TipsMessage, linkListener: BasicHyperlinkCallback) {
            tipsMessage.setTextLinkListener(linkListener)
        }
    }
}
