/*
 * A notification banner view that inflates its own layout and fills it from two groups of XML
 * attributes. The appearance group sets the maximum height, the text colours and the background
 * tint. The data group sets the title, content and icon. Every value goes through the public
 * setters, so callers can change any of it later in the same way. The content text goes to an
 * HTMLLinkFormatter rather than straight into the TextView. A hyperlink callback reaches only the
 * formatter that exists when it is set.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.graphics.Typeface
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.jallenex.mobile.uicomponent.databinding.CxNotificationMessageBinding
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

class CXNotificationMessage : ConstraintLayout {
    constructor(context: Context) : this(context, null)

    /**
     * This is the constructor used for XML inflation, and it falls back to
     * notificationComponentStyle as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.notificationComponentStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        mDefStyleAttr = defStyleAttr
        init(attrs)
    }


    companion object {
        /**
         * This is the default passed to the TypedArray getters. Each setter treats it as "no
         * value", so a missing attribute leaves the layout's own value unchanged.
         */
        const val RES_ID_NULL = -1
    }

    /**
     * Before any non-empty content is set there is no formatter, so this call does nothing. Each
     * new non-empty content builds a fresh formatter, and an earlier callback is not passed on to
     * it, so set the callback after the content.
     */
    fun setHtmlLinkFormatterCallBack(callback: BasicHyperlinkCallback?) {
        mHtmlLinkFormatter?.setHyperlinkCallback(callback)
    }

    private var mHtmlLinkFormatter: HTMLLinkFormatter? = null
    private var mDefStyleAttr: Int = R.attr.notificationComponentStyle
    private fun init(attrs: AttributeSet?) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this view makes the inflated views its children. The view fields must be
        // assigned before any setter runs, or the lateinit access throws.
        val binding = CxNotificationMessageBinding.inflate(inflater, this, true)
        mNotificationBar = binding.notificationBar
        mNotificationTitle = binding.notificationTitle
        mNotificationContent = binding.notificationContent
        // Lets the content scroll when it is taller than the bar's maximum height.
        mNotificationContent.movementMethod = ScrollingMovementMethod.getInstance()
        mNotificationIcon = binding.notificationIcon
        // Defaults come from the defStyleAttr the constructor received.
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.CXNotificationMessage,
            mDefStyleAttr,
            0
        )
        try {
            setNotificationLayoutMaxHeight(
                attributes.getDimensionPixelSize(
                    R.styleable
                        .CXNotificationMessage_notificationLayoutMaxHeight, RES_ID_NULL
                )
            )
            setNotificationTitleColor(
                attributes.getResourceId(
                    R.styleable.CXNotificationMessage_notificationTitleColor,
                    RES_ID_NULL
                )
            )
            setNotificationContentColor(
                attributes.getResourceId(
                    R.styleable.CXNotificationMessage_notificationContentColor,
                    RES_ID_NULL
                )
            )
            setNotificationBackground(
                attributes.getResourceId(
                    R.styleable.CXNotificationMessage_notificationBackground,
                    RES_ID_NULL
                )
            )
        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws, for example on
            // an unresolvable colour resource.
            attributes.recycle()
        }
        // No default style is given here, so only the XML tag itself can supply the title, content
        // and icon.
        val data = context.obtainStyledAttributes(
            attrs,
            R.styleable.CXNotificationMessageData
        )
        try {
            setNotificationTitle(data.getString(R.styleable.CXNotificationMessageData_notificationTitle))
            setNotificationContent(data.getString(R.styleable.CXNotificationMessageData_notificationContent))
            setNotificationIcon(
                data.getResourceId(
                    R.styleable.CXNotificationMessageData_notificationIcon,
                    RES_ID_NULL
                )
            )
        } finally {
            data.recycle()
        }
    }

    private lateinit var mNotificationBar: ConstraintLayout
    private lateinit var mNotificationTitle: TextView
    private lateinit var mNotificationContent: TextView
    private lateinit var mNotificationIcon: ImageView

    fun setNotificationTitleColor(@ColorRes color: Int) {
        if (color != RES_ID_NULL) {
            mNotificationTitle.setTextColor(ContextCompat.getColor(context, color))
        }
    }

    fun setNotificationTitle(text: String?) {
        // Null and "" are treated the same. The title is hidden with GONE so it takes no space,
        // and cleared so stale text cannot reappear.
        if (text == null || text.isEmpty()) {
            mNotificationTitle.visibility = GONE
            mNotificationTitle.text = ""
        } else {
            mNotificationTitle.visibility = VISIBLE
            mNotificationTitle.text = text
        }
    }

    fun setNotificationContentColor(@ColorRes color: Int) {
        if (color != RES_ID_NULL) {
            mNotificationContent.setTextColor(ContextCompat.getColor(context, color))
        }
    }

    fun setNotificationContent(text: String?) {
        if (text == null || text.isEmpty()) {
            mNotificationContent.visibility = GONE
            // The previous formatter stays in the field, so a later callback still goes to it.
            mNotificationContent.text = ""
        } else {
            mNotificationContent.visibility = VISIBLE
             // The text and the target view are handed to the formatter, which is built with bold
             // highlighting, instead of being assigned directly.
             mHtmlLinkFormatter = HTMLLinkFormatter(
                context,
                text,
                mNotificationContent,
                true
            ).setHighlightTextStyle(Typeface.BOLD)
            mHtmlLinkFormatter?.init()
        }
    }

    fun setNotificationLayoutMaxHeight(height: Int) {
        if (height != RES_ID_NULL) {
            // The value is in pixels, because it comes from getDimensionPixelSize.
            mNotificationBar.maxHeight = height
        }
    }

    fun setNotificationBackground(@ColorRes resId: Int) {
        if (resId != RES_ID_NULL) {
            // This tints the existing background with a colour state list rather than replacing
            // the drawable.
            mNotificationBar.backgroundTintList = ContextCompat.getColorStateList(context, resId)
        }
    }

    fun setNotificationIcon(@DrawableRes resId: Int) {
        // An icon attribute left out of the XML arrives here as RES_ID_NULL and hides the icon.
        if (resId == RES_ID_NULL) {
            mNotificationIcon.visibility = GONE
        } else {
            mNotificationIcon.visibility = VISIBLE
            mNotificationIcon.setImageResource(resId)
        }
    }
}
