/*
 * Shows a loading-failure or empty-state panel made of an icon, a title, a description and an
 * action button, all inflated from one layout when the view is built. Optional XML attributes are
 * then read once and passed through the same public setters that code can call later, so both
 * paths behave alike. The icon setter treats -1 as "keep what the layout already has", and a
 * colour attribute is passed on only when the layout sets it.
 * setTheme chooses which parts are visible, and setBtnTheme turns integer codes into the theme
 * names that CXCtaButton.setTheme takes.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

class CxLoadingFailView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * LOADING_FAIL and EMPTY are the values for setTheme and loadingFailTheme; the *_BTN codes are
     * the values for setBtnTheme and loadingFailBtnTheme, each tied to one of the string theme
     * names.
     */
    companion object {
        const val LOADING_FAIL: Int = 0
        const val EMPTY: Int = 1

        const val STANDARD = "STANDARD"
        const val WHITE = "WHITE"
        const val WHITE_FRAME = "WHITE_FRAME"

        const val STANDARD_BTN: Int = 10
        const val WHITE_BTN: Int = 11
        const val WHITE_FRAME_BTN: Int = 12
    }

    /**
     * Assigned in init, which runs from the constructor, so every setter can use these views.
     */
    private lateinit var iconIv: ImageView
    private lateinit var titleTv: CustomTextView
    private lateinit var descriptionTv: CustomTextView
    private lateinit var btn: CXCtaButton

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {

        // Passing attachToRoot true adds the inflated children straight into this LinearLayout, so
        // the returned view is this view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.cx_loading_fail_layout, this, true)
        titleTv = view.findViewById<CustomTextView>(R.id.loading_title_tv)!!
        descriptionTv = view.findViewById<CustomTextView>(R.id.loading_description_tv)!!
        iconIv = view.findViewById<ImageView>(R.id.loading_icon_iv)!!
        btn = view.findViewById<CXCtaButton>(R.id.loading_btn)!!

        // A view created in code gets no attrs, so nothing is overridden and the layout's own
        // defaults stay.
        attrs?.let {
            initAttr(context, it)
        }
    }


    private fun initAttr(context: Context, attrs: AttributeSet) {
        // The typed array is recycled at the end of this method and must not be used after that.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CxLoadingFailView)
        // Defaulting to -1 makes setIcon skip a missing icon. Colour attributes are applied only
        // when present, since opaque white has the same int value as -1.
        setIcon(array.getResourceId(R.styleable.CxLoadingFailView_loadingFailIconSrc, -1))
        if (array.hasValue(R.styleable.CxLoadingFailView_loadingFailTitleTextColor)) {
            setTitleColor(array.getColor(R.styleable.CxLoadingFailView_loadingFailTitleTextColor, -1))
        }
        setTitle(array.getString(R.styleable.CxLoadingFailView_loadingFailTitleText))
        setDescription(array.getString(R.styleable.CxLoadingFailView_loadingFailDescriptionText))
        if (array.hasValue(R.styleable.CxLoadingFailView_loadingFailDescriptionTextColor)) {
            setDescriptionTextColor(array.getColor(R.styleable.CxLoadingFailView_loadingFailDescriptionTextColor, -1))
        }
        setBtnText(array.getString(R.styleable.CxLoadingFailView_loadingFailBtnText))
        if (array.hasValue(R.styleable.CxLoadingFailView_loadingFailBtnTextColor)) {
            setBtnTextColor(array.getColor(R.styleable.CxLoadingFailView_loadingFailBtnTextColor, -1))
        }
        // The default 0 is LOADING_FAIL, so every part stays visible.
        setTheme(array.getInteger(R.styleable.CxLoadingFailView_loadingFailTheme, 0))

        // The default 12 is WHITE_FRAME_BTN, so the button gets the WHITE_FRAME theme.
        setBtnTheme(array.getInteger(R.styleable.CxLoadingFailView_loadingFailBtnTheme, 12))
        array.recycle()
    }


    fun setBtnText(btnText: String?) = CXCtaButton.setText(btn, btnText)

    fun setBtnTextColor(color: Int) {
        btn.setTextColor(color)
    }

    /**
     * Codes other than 10, 11 and 12 change nothing.
     */
    fun setBtnTheme(theme: Int) {
        when (theme) {
            STANDARD_BTN -> CXCtaButton.setTheme(btn, STANDARD)

            WHITE_BTN -> CXCtaButton.setTheme(btn, WHITE)

            WHITE_FRAME_BTN -> CXCtaButton.setTheme(btn, WHITE_FRAME)

        }
    }

    fun setDescription(description: String?) = descriptionTv.setText(description)

    fun setDescriptionTextColor(color: Int) {
        descriptionTv.setTextColor(color)
    }

    fun setIcon(resId: Int) {
        if (resId != -1) {
            iconIv.setImageResource(resId)
        }
    }

    fun setLoadingFailBtnText(text: String) = setBtnText(text)

    fun setLoadingFailDescriptionText(text: String) = setDescription(text)

    fun setLoadingFailTitleText(text: String) = setTitle(text)

    /**
     * Clicks are wired to the button only, so tapping the icon or the text does not fire the
     * listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        btn.setOnclickListener(l)
    }


    /**
     * EMPTY hides the description and the button. Any value other than 0 or 1 leaves visibility as
     * it is.
     */
    fun setTheme(theme: Int) {
        when (theme) {
            LOADING_FAIL -> {
                iconIv.visibility = View.VISIBLE
                titleTv.visibility = View.VISIBLE
                descriptionTv.visibility = View.VISIBLE
                btn.visibility = View.VISIBLE
            }
            EMPTY -> {
                iconIv.visibility = View.VISIBLE
                titleTv.visibility = View.VISIBLE
                descriptionTv.visibility = View.GONE
                btn.visibility = View.GONE
            }


        }
    }

    fun setTitle(title: String?) = titleTv.setText(title)

    fun setTitleColor(color: Int) {
        titleTv.setTextColor(color)
    }
}
