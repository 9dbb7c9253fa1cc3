/*
 * A RelativeLayout that inflates a primary text button and a "more info" area, and sends taps on
 * either part to one listener. Its initial look and label come from XML attributes. Later changes
 * go through setState, and setType simply forwards to it. The listener can be set at any time,
 * because each click reads it when the tap happens.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

class CXButton(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    /**
     * Both views are bound in initUI, so reading them before init finishes would throw.
     */
    lateinit var primaryCtaButtonText: TextView
    lateinit var rlCtaMore: RelativeLayout
    var buttonOnClickListener: ButtonOnClickInterface? = null

    /**
     * initUI must run before the attribute reads, because setState and setText use the lateinit
     * views.
     */
    init {
        initUI()
        val attributeArray =
            context.obtainStyledAttributes(attrs, R.styleable.CXButton)
        // The type attribute is read as an index into State by ordinal, defaulting to CTA_NORMAL.
        // Reordering the enum changes what each XML value means.
        setState(State.values()[attributeArray
            .getInteger(
                R.styleable.CXButton_type,
                State.CTA_NORMAL.ordinal
            )])

        setText(attributeArray.getString(R.styleable.CXButton_text))
        attributeArray.recycle()
    }

    enum class State {
        CTA_NORMAL,
        CTA_SECONDARY,
        CTA_MORE_INFO,
        CTA_DISABLE,
    }

    private fun initUI() {
        inflate(context, R.layout.cx_button, this)
        primaryCtaButtonText = findViewById<TextView>(R.id.primaryCtaButtonText)!!
        rlCtaMore = findViewById<RelativeLayout>(R.id.rlCtaMore)!!

        primaryCtaButtonText.setOnClickListener {
            buttonOnClickListener?.onClick(it)
        }

        rlCtaMore.setOnClickListener {
            buttonOnClickListener?.onClickMoreInfoBtn(it)
        }
    }

    fun setPrimaryCtaBg(res: Int) {
        primaryCtaButtonText.setBackgroundResource(res)
    }

    /**
     * res is a resolved color value, not a resource id, as the callers in setState show.
     */
    fun setPrimaryCtaTextColor(res: Int) {
        primaryCtaButtonText.setTextColor(res)
    }

    /**
     * The primary text is re-enabled first so that leaving CTA_DISABLE restores taps.
     * CTA_MORE_INFO only shows the extra area and keeps the previous background and text color.
     * null changes nothing beyond re-enabling the text.
     */
    fun setState(state: State?) {

        primaryCtaButtonText.isEnabled = true
        when (state) {
            State.CTA_NORMAL -> {
                rlCtaMore.visibility = GONE
                setPrimaryCtaBg(R.drawable.bg_round_corner_cta_button_normal)
                setPrimaryCtaTextColor(resources.getColor(R.color.cx_white))
            }

            State.CTA_SECONDARY -> {
                rlCtaMore.visibility = GONE
                setPrimaryCtaBg(R.drawable.bg_round_corner_cta_button_secondary)
                setPrimaryCtaTextColor(resources.getColor(R.color.cx_link))
            }

            State.CTA_MORE_INFO -> {
                rlCtaMore.visibility = VISIBLE
            }

            State.CTA_DISABLE -> {
                primaryCtaButtonText.isEnabled = false
                rlCtaMore.visibility = GONE
                setPrimaryCtaBg(R.drawable.bg_round_corner_cta_button_disable)
                setPrimaryCtaTextColor(resources.getColor(R.color.cx_inactive_button_text_color))
            }

            null -> {

            }

        }
    }

    fun setText(text: String?) {
        primaryCtaButtonText.text = text
    }

    fun setType(type: State?) {
        this.setState(type)
    }

}
