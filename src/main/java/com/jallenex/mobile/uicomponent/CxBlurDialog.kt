/*
 * A full-screen dialog over a blurred copy of the host activity, built as a fluent builder around
 * a PopupWindow. Text setters only store strings, while color, background and size setters change
 * the views at once; show() then writes the stored text into the inflated binding, hides empty
 * parts, wires the click handlers and, if not already showing, opens the popup with an entry
 * animation and blur. Closing always goes through dismiss(), which plays the exit animation and
 * only then calls forceDismiss(). CustomPopupWindow sends the popup's own dismiss requests (back
 * key, outside touch) through that same path, and drops them unless outside cancelling is enabled.
 */
package com.jallenex.mobile.uicomponent

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.jallenex.mobile.uicomponent.databinding.CxBlurDialogBinding
import com.jallenex.mobile.uicomponent.extensions.convertSpecialIcon
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.uicomponent.utility.ConvertSpecialIconUtils

/**
 * The style is fixed at construction because the corner radius, the default button themes, the
 * title size and the padding are all derived from it once, in the field initializers and in
 * initView().
 */
class CxBlurDialog(
    private val mActivity: Activity,
    private val mCXStyle: CXStyle = CXStyle.ORIGINAL_STYLE,
) {
    private lateinit var binding: CxBlurDialogBinding
    private var mPopupWindow: CustomPopupWindow? = null
    /**
     * The decor view is the anchor for showAtLocation, the blur capture source and the reference
     * for the height ratio, so the activity's window must already exist when this is constructed.
     */
    private val mParent = mActivity.window.decorView

    private var dialogAnimResIn = R.anim.blur_dialog_in
    private var dialogAnimResOut = R.anim.blur_dialog_out
    private var titleStr = ""
    private var contentStr = ""
    private var secondaryContentStr = ""
    private var primaryBtnStr = ""
    private var secondaryBtnStr = ""
    private var standaloneLinkStr = ""
    
    /**
     * Theme names are stored as plain strings and only handed to CXCtaButton.setTheme in show(),
     * so a later setPrimaryBtnTheme or setSecondaryBtnTheme call overrides these defaults as long
     * as it comes before show().
     */
    private var primaryBtnTheme = if (this.mCXStyle == CXStyle.SUN_STYLE) "SunPrimary" else "LRPPrimary"
    private var secondaryBtnTheme = if (this.mCXStyle == CXStyle.SUN_STYLE) "SunSecondary" else "LRPSecondary"
    
    private var dialogListener: CxBlurDialogListener? = null
    private var outsideViewListener: CxOutsideViewListener? = null
    /**
     * When true, each button and the standalone link close the dialog before the listener is
     * called; when false the listener must close it.
     */
    private var isAutoDismissEnabled = true // default behavior
    private var hyperlinkCallback: BasicHyperlinkCallback? = null
    private val blurOpacity = 40

    private val cornerRadius: Float =
        if (mCXStyle == CXStyle.SUN_STYLE) 24f else 0f
    /**
     * Caches the dialog layout's GradientDrawable after its first lookup, so later radius updates
     * reuse the same instance.
     */
    private var dialogBackground: GradientDrawable? = null

    init {
        initView()
    }

    /**
     * Runs once from init, so every setter can rely on binding and mPopupWindow existing.
     */
    @SuppressLint("InflateParams")
    private fun initView() {
        binding = CxBlurDialogBinding.inflate(LayoutInflater.from(mActivity))

        // MATCH_PARENT in both directions, with clipping disabled, lets the popup cover the whole
        // decor view so the blur sits behind the entire screen.
        mPopupWindow = CustomPopupWindow(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            isClippingEnabled = false
        }
        mPopupWindow?.apply {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN

            contentView = binding.root
            // Focusable, so the popup gets the back key, which PopupWindow turns into a dismiss()
            // call; the override below then decides whether it closes.
            isFocusable = true
            isTouchable = true

            // A non-null background together with isOutsideTouchable lets taps outside the content
            // reach the popup's dismiss handling.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true

            // route the popup's own dismiss through the animated dialog dismiss
            callback = object : CustomPopupWindow.CustomPopupWindowCallback {
                override fun onDismiss() {
                    // Without this, a system dismiss would close the window at once and skip the
                    // exit animation and the blur teardown.
                    this@CxBlurDialog.dismiss()
                }
            }
        }

        setStyle()
        updatePadding()

        // Tapping the blurred area counts as an outside tap only while outside cancelling is on;
        // the outside listener runs after dismiss() has started the exit animation.
        binding.blurView.setOnClickListener {
            if (mPopupWindow?.isCanCancelOutSide == true) {
                dismiss()
                outsideViewListener?.afterOutsideViewClick(this@CxBlurDialog)
            }
        }

        // Default height cap of 60% of the decor view; setDialogMaxRatio or setDialogMaxHeight can
        // replace it after construction.
        setDialogMaxRatio(0.6f)
    }

    private fun setStyle(): CxBlurDialog {
        binding.blurView.changeBlurOpacity(blurOpacity)
        // Any style other than the two listed keeps the layout's default blur color, title size
        // and corner radius, though opacity is still set.
        when (mCXStyle) {
            CXStyle.SUN_STYLE -> {
                binding.blurView.changeBlurBackGround(R.color.blur_dialog_sun_color)
                updateBackgroundCornerRadius(cornerRadius)
                binding.ctvTitle.setTextSize(24f)
                binding.ctvTitle.maxLines = 2
            }
            CXStyle.ORIGINAL_STYLE -> {
                binding.blurView.changeBlurBackGround(R.color.blur_dialog_original_color)
                updateBackgroundCornerRadius(cornerRadius)
                binding.ctvTitle.setTextSize(28f)
            }
            else -> {} // do nothing
        }

        return this
    }

    private fun updateBackgroundCornerRadius(cornerRadius: Float) {
        // If the layout background is not a GradientDrawable, the cast gives null and the radius
        // is silently left unchanged.
        val background = dialogBackground ?: (binding.layDialog.background as? GradientDrawable)
        dialogBackground = background
        background?.cornerRadius = cornerRadius
    }

    /**
     * Only top and bottom padding depend on the style; left and right keep the values from the
     * layout.
     */
    private fun updatePadding() {
        val paddingDimen: Int = when (mCXStyle) {
            CXStyle.SUN_STYLE -> R.dimen.blur_dialog_margin_wide_sun_style
            CXStyle.ORIGINAL_STYLE -> R.dimen.blur_dialog_margin_wide
            else -> R.dimen.blur_dialog_margin_wide
        }

        binding.layDialog.setPadding(
            binding.layDialog.paddingLeft,
            mActivity.resources.getDimensionPixelSize(paddingDimen),
            binding.layDialog.paddingRight,
            mActivity.resources.getDimensionPixelSize(paddingDimen)
        )
    }

    /**
     * Does nothing unless the popup is showing. The window is removed only when the exit animation
     * ends, so isShowing() stays true until then, and any listener given to setOnDismissListener
     * fires after the animation.
     */
    fun dismiss() {
        val popupWindow = mPopupWindow
        if (popupWindow?.isShowing == true) {
            val animation = AnimationUtils.loadAnimation(mActivity, dialogAnimResOut)
            val dismissAnimationListener = object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    // forceDismiss calls PopupWindow's own dismiss directly, skipping the override
                    // that would route back here and start the animation again.
                    popupWindow.forceDismiss()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            }
            animation.setAnimationListener(dismissAnimationListener)
            binding.layDialog.startAnimation(animation)
            binding.blurView.dismissBlurView()
        }
    }

    fun isShowing(): Boolean {
        return (mPopupWindow != null && mPopupWindow!!.isShowing)
    }

    /**
     * Overrides the blur color chosen from the style in setStyle(), because it runs after
     * construction.
     */
    @Deprecated(message = "The setBlurColor and setBlurOpacity methods will not be used in future versions.", replaceWith = ReplaceWith("Please use mCXStyle instead"), level = DeprecationLevel.WARNING)
    fun setBlurColor(bgColorId: Int): CxBlurDialog {
        binding.blurView.changeBlurBackGround(bgColorId)
        return this
    }

    @Deprecated(message = "The setBlurColor and setBlurOpacity methods will not be used in future versions.", replaceWith = ReplaceWith("Please use mCXStyle instead"), level = DeprecationLevel.WARNING)
    fun setBlurOpacity(opacityValue: Int): CxBlurDialog {
        binding.blurView.changeBlurOpacity(opacityValue)
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setCanCancelOutside(canCancel: Boolean): CxBlurDialog {
        binding.blurView.isClickable = canCancel
        mPopupWindow?.isCanCancelOutSide = canCancel
        return this
    }

    fun setContent(str: String): CxBlurDialog {
        contentStr = str
        return this
    }

    /**
     * Read in show(), so it must be set before the call that opens the popup.
     */
    fun setDialogAnimResIn(id: Int): CxBlurDialog {
        dialogAnimResIn = id
        return this
    }

    /**
     * Read each time dismiss() runs, so it may be changed while the dialog is open.
     */
    fun setDialogAnimResOut(id: Int): CxBlurDialog {
        dialogAnimResOut = id
        return this
    }

    fun setDialogListener(listener: CxBlurDialogListener?): CxBlurDialog {
        dialogListener = listener
        return this
    }

    fun setDialogMaxHeight(maxHeight: Float): CxBlurDialog {
        binding.layDialog.setLayoutMaxHeight(maxHeight)
        return this
    }

    fun setDialogMaxRatio(maxRatio: Float): CxBlurDialog {
        binding.layDialog.setLayoutMaxRatio(mParent, maxRatio)
        return this
    }

    fun setHyperlinkCallback(hyperlinkCallback: BasicHyperlinkCallback): CxBlurDialog {
        this.hyperlinkCallback = hyperlinkCallback
        return this
    }

    /**
     * Applies to both content blocks at once, straight to the views, so it works before or after
     * show().
     */
    fun setHyperlinkTextColor(@ColorRes resId: Int): CxBlurDialog {
        binding.ctvContent.setLinkTextColor(ContextCompat.getColor(mActivity, resId))
        binding.ctvSecondaryContent.setLinkTextColor(ContextCompat.getColor(mActivity, resId))
        return this
    }

    fun setIsAutoDismissEnabled(isEnabled: Boolean): CxBlurDialog {
        isAutoDismissEnabled = isEnabled
        return this
    }

    /**
     * Set on the underlying PopupWindow, which calls it when forceDismiss removes the window.
     */
    fun setOnDismissListener(dismissListener: PopupWindow.OnDismissListener): CxBlurDialog {
        mPopupWindow?.setOnDismissListener(dismissListener)
        return this
    }

    fun setOutsideListener(listener: CxOutsideViewListener?): CxBlurDialog {
        outsideViewListener = listener
        return this
    }

    fun setPrimaryBtnBackground(@DrawableRes resId: Int): CxBlurDialog {
        binding.ctvPrimaryBtn.setBackgroundResource(resId)
        return this
    }

    fun setPrimaryBtnStr(str: String): CxBlurDialog {
        primaryBtnStr = str
        return this
    }

    fun setPrimaryBtnTextColor(@ColorRes resId: Int): CxBlurDialog {
        binding.ctvPrimaryBtn.setTextColor(ContextCompat.getColor(mActivity, resId))
        return this
    }
    fun setPrimaryBtnTheme(theme: String): CxBlurDialog {
        primaryBtnTheme = theme
        return this
    }

    fun setSecondaryBtnBackground(@DrawableRes resId: Int): CxBlurDialog {
        binding.ctvSecondaryBtn.setBackgroundResource(resId)
        return this
    }

    fun setSecondaryBtnStr(str: String): CxBlurDialog {
        secondaryBtnStr = str
        return this
    }

    fun setSecondaryBtnTextColor(@ColorRes resId: Int): CxBlurDialog {
        binding.ctvSecondaryBtn.setTextColor(ContextCompat.getColor(mActivity, resId))
        return this
    }
    
    fun setSecondaryBtnTheme(theme: String): CxBlurDialog {
        secondaryBtnTheme = theme
        return this
    }

    fun setSecondaryContent(str: String): CxBlurDialog {
        secondaryContentStr = str
        return this
    }

    fun setStandaloneLinkStr(str: String): CxBlurDialog {
        standaloneLinkStr = str
        return this
    }

    fun setTitle(str: String): CxBlurDialog {
        titleStr = str
        return this
    }

    /**
     * Can be called again while open: the content is refreshed from the stored strings, but the
     * popup, animation and blur block runs only when not already showing.
     */
    fun show() {
        binding.ctvTitle.apply {
            setTextAndConvertAmIcon(titleStr)
            setAccessibilityHeading(true)
            // Visibility is judged from the text after icon conversion, so an empty title
            // collapses its row.
            visibility = if (getText().isNotEmpty()) View.VISIBLE else View.GONE
        }
        binding.ctvContent.apply {
            if (contentStr.isNotEmpty()) {
                visibility = View.VISIBLE
                // The body style is set before HTMLLinkFormatter runs, so the formatter works on
                // text that already has the style-specific appearance.
                setCustomStyle(if (mCXStyle == CXStyle.SUN_STYLE) CustomTextView.CustomStyle.Body_SUN_14 else CustomTextView.CustomStyle.Body_14)
                HTMLLinkFormatter(mActivity, contentStr, this, true)
                    .setHyperlinkCallback(hyperlinkCallback)
                    .isDisplayUnderline(mCXStyle == CXStyle.ORIGINAL_STYLE)
                    .setUnderlineThickness(CommonUtils.dp2px(mActivity, 1f))
                    .setChangeBoldTextFace(true)
                    .setHighlightTextTypeface((mActivity.getString(R.string.font_bold)))
                    .init()

                // Icon conversion runs after link formatting and only when the content holds one
                // of the markers ConvertSpecialIconUtils looks for.
                if(ConvertSpecialIconUtils.containsAny(contentStr)) {
                    this.convertSpecialIcon()
                }
            } else {
                visibility = View.GONE
            }
        }

        binding.ctvSecondaryContent.apply {
            if (secondaryContentStr.isNotEmpty()) {
                visibility = View.VISIBLE
                HTMLLinkFormatter(mActivity, secondaryContentStr, this, true)
                    .setHyperlinkCallback(hyperlinkCallback)
                    .isDisplayUnderline(mCXStyle == CXStyle.ORIGINAL_STYLE)
                    .setUnderlineThickness(CommonUtils.dp2px(mActivity, 1f))
                    .setChangeBoldTextFace(true)
                    .setHighlightTextTypeface((mActivity.getString(R.string.font_bold)))
                    .init()

                if(ConvertSpecialIconUtils.containsAny(secondaryContentStr)) {
                    this.convertSpecialIcon()
                }

            } else {
                visibility = View.GONE
            }
        }

        // The divider marks off the secondary content, so it appears only when that content is
        // non-empty.
        binding.dividerLine.apply {
            if (secondaryContentStr.isNotEmpty()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        binding.ctvPrimaryBtn.apply {
            // The listener is set again on each show() call and replaces the earlier one; it reads
            // isAutoDismissEnabled at click time, not at show time.
            setOnClickListener {
                if (isAutoDismissEnabled) {
                    dismiss()
                }
                dialogListener?.onPrimaryButtonClick(this@CxBlurDialog)
            }
            CXCtaButton.setText(this, primaryBtnStr)
            CXCtaButton.setTheme(this, primaryBtnTheme)
            // An empty primaryBtnStr hides the button, so a dialog with only a secondary button or
            // with no buttons is possible.
            visibility = if (getText().isNotEmpty()) View.VISIBLE else View.GONE
        }

        binding.ctvSecondaryBtn.apply {
            setOnClickListener {
                if (isAutoDismissEnabled) {
                    dismiss()
                }
                dialogListener?.onSecondaryButtonClick(this@CxBlurDialog)
            }
            CXCtaButton.setText(this, secondaryBtnStr)
            CXCtaButton.setTheme(this, secondaryBtnTheme)
            visibility = if (getText().isNotEmpty()) View.VISIBLE else View.GONE
        }
        binding.ctvStandaloneLink.apply {
            if (standaloneLinkStr.isNotEmpty()) {
                visibility = View.VISIBLE
                text = standaloneLinkStr
                isClickable = true
                setOnClickListener {
                    if (isAutoDismissEnabled) {
                        dismiss()
                    }
                    dialogListener?.onStandaloneLinkClick(this@CxBlurDialog)
                }
            } else {
                visibility = View.GONE
            }
        }

        // The popup is shown before the entry animation and blur start, so the views are attached
        // to a window when they are animated and the decor view is captured.
        if (mPopupWindow?.isShowing == false) {
            mPopupWindow?.showAtLocation(mParent, Gravity.TOP, 0, 0)
            val animation = AnimationUtils.loadAnimation(mActivity, dialogAnimResIn)
            binding.layDialog.startAnimation(animation)
            binding.blurView.initCaptureBlur(captureView = mParent)
            binding.blurView.showBlurView()
        }
    }

    /**
     * Default isCanCancelOutSide is false, so back presses and outside taps are ignored until
     * setCanCancelOutside(true) is called.
     */
    class CustomPopupWindow(width: Int, height: Int) : PopupWindow(width, height) {

        var isCanCancelOutSide = false
        var callback: CustomPopupWindowCallback? = null

        fun interface CustomPopupWindowCallback {
            fun onDismiss()
        }

        /**
         * With outside cancelling on and a callback set, the callback handles the close; with no
         * callback the window closes at once.
         */
        override fun dismiss() {
            if (isCanCancelOutSide) {
                callback?.onDismiss() ?: forceDismiss()
            }
        }

        fun forceDismiss() {
            super.dismiss()
        }
    }

    interface CxBlurDialogListener {
        fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog)
        fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog)
        /**
         * Has a default body, so implementations that never show a standalone link need not
         * override it.
         */
        fun onStandaloneLinkClick(cxBlurDialog: CxBlurDialog) {}
    }

    fun interface CxOutsideViewListener {
        fun afterOutsideViewClick(cxBlurDialog: CxBlurDialog)
    }
}
