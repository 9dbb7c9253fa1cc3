/*
 * A compound view that shows one formatted tip message and fades whenever its visibility changes.
 * A constructor with attributes inflates the layout and stores the tipMessage attribute.
 * onFinishInflate then finds the child views and builds one HTMLLinkFormatter over that stored
 * text. Later calls to setTipMessage and setTextLinkListener reuse the same formatter.
 */
package com.jallenex.cxmobile.lrp.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.b_2
import com.jallenex.cxmobile.lrp.R
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class TipsMessage : ConstraintLayout {

    var tipMessageParent: ConstraintLayout? = null
    var tipMessage: TextView? = null
    var mListener: BasicHyperlinkCallback? = null

    /**
     * Holds the XML attribute text until onFinishInflate reads it, and afterwards the last text
     * passed to setTipMessage.
     */
    private var tipMessageStr: String = ""

    lateinit var mFormatter: HTMLLinkFormatter

    constructor(context: Context) : super(context, null) {
        inflate(context, R.layout.tips_message_layout, this)
        onFinishInflate()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Runs from the constructor, before onFinishInflate, so the formatter built there can start
     * from the XML text; a missing attribute becomes an empty string.
     */
    private fun initView(context: Context, attrs: AttributeSet) {
        inflate(context, R.layout.tips_message_layout, this)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.TipsMessage
        ).apply {
            tipMessageStr = getString(R.styleable.TipsMessage_tipMessage).orEmpty()
            // The TypedArray is recycled as soon as the one string has been read.
            recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        tipMessageParent = findViewById(R.id.tipMessageParent)
        tipMessage = findViewById(R.id.content)

        // mFormatter is assigned only here, so setTextLinkListener and setTipMessage need
        // onFinishInflate to have run first.
        mFormatter = HTMLLinkFormatter(context, tipMessageStr, tipMessage, true)
            .setChangeBoldTextFace(true)
            .setHighlightTextTypeface(context.getString(com.jallenex.mobile.uicomponent.R.string.font_bold))
            .isDisplayUnderline(false)
            .setUnderlineThickness(CommonUtils.dp2px(context, 1f))
        mFormatter.init()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // changedView can be this view or an ancestor whose visibility changed, and that view is
        // the one faded. Becoming visible fades alpha from 0 to 1, any other state from 1 to 0,
        // over 500 ms.
        val animator = if (visibility == View.VISIBLE) {
            ObjectAnimator.ofFloat(changedView, ANIMATION_ALPHA, 0.0f, 1.0f)
        } else {
            ObjectAnimator.ofFloat(changedView, ANIMATION_ALPHA, 1.0f, 0.0f)
        }
        animator.interpolator = b_2()
        animator.duration = ANIMATION_DURATION.toLong()
        animator.start()
    }

    fun setTextLinkListener(linkListener: BasicHyperlinkCallback) {
        mFormatter.setHyperlinkCallback(linkListener)
    }

    fun setTipMessage(strInt: Int) {
        setTipMessage(context.getString(strInt))
    }

    /**
     * Null is ignored and leaves everything unchanged. An empty string hides the parent container
     * but is still passed to the formatter and stored.
     */
    fun setTipMessage(str: String?) {
        if (str == null) {
            return
        }
        tipMessageParent?.visibility = if (str?.isEmpty() == true) View.GONE else View.VISIBLE
        mFormatter.setHtmlText(str).init()
        tipMessageStr = str
    }

    companion object {
        const val ANIMATION_ALPHA = "alpha"
        const val ANIMATION_DURATION = 500
    }
}
