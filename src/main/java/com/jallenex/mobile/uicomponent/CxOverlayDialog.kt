/*
 * Shows a bottom-sheet style alert in a PopupWindow, with an optional title, HTML content with
 * links, up to two buttons and a close icon. The constructor inflates the layout and finds every
 * view, so the styling setters can act on views right away. Text and button labels are only stored
 * until build() or buildPanelAboveViewRoot() applies them and shows the popup. Closing always goes
 * through dismiss(), which plays the slide-out animation and then calls forceDismiss() on the
 * inner CustomPopupWindow. That window sends plain dismiss requests back to dismiss(), and outside
 * taps are swallowed unless outside-cancel is enabled.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import kotlin.math.roundToInt

class CxOverlayDialog(private val mContext: Context, private val mViewRoot: View) {
    private var mLlRoot: LinearLayout? = null
    private var mLlDialogContainer: LinearLayout? = null
    private var mRlDialogLayout: CustomRelativeLayout? = null
    private var mCtvTitle: CustomTextView? = null
    private var mCtvContent: CustomTextView? = null
    private var mSvContent: ScrollView? = null
    private var mCtvLeftBtn: CustomTextView? = null
    private var mCtvRightBtn: CustomTextView? = null
    private var llBtnGroup: LinearLayout? = null
    private var mPopupWindow: CustomPopupWindow? = null
    private var mDialogListener: CxOverlayDialogListener? = null
    private var mIvClose: ImageView? = null
    private var mVOutsideMaskShadow: View? = null
    private var mVTopShadow: View? = null
    private var mIvRemarkIcon: ImageView? = null
    private var titleStr: String = ""
    private var contentStr: String = ""
    private var leftBtnStr: String = ""
    private var rightBtnStr: String = ""
    private var isCloseButtonHide = false
    private var hyperlinkCallback: BasicHyperlinkCallback? = null
    private var mOutsideMaskShadowAlpha = 0.7f
    private var mDialogType: Int = DIALOG_TYPE_NORMAL_ALERT
    /**
     * Recomputed from the default display's metrics on every read, so it follows rotation but
     * costs a system-service lookup each time.
     */
    private val screenWidth: Int
        get() {
            val wm = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }

    /**
     * Runs from the init block, which sits after all field initializers, so the views it assigns
     * are not overwritten by the null defaults above.
     */
    private fun initView() {
        mLlRoot = LayoutInflater.from(mContext)
            .inflate(R.layout.cx_overlay_dialog, null) as LinearLayout
        mPopupWindow = CustomPopupWindow(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        mPopupWindow?.contentView = mLlRoot
        mPopupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopupWindow?.isFocusable = true // 是否可获取焦点
        mPopupWindow?.isTouchable = true // 是否可触摸
        mPopupWindow?.isOutsideTouchable = false // 是否点击外部隐藏
        mRlDialogLayout = mLlRoot?.findViewById(R.id.rlOverlayDialog)
        // Default cap for the dialog body; callers can override it later with setDialogMaxRatio or
        // setDialogMaxHeight.
        setDialogMaxRatio(0.5f)
        mLlDialogContainer = mLlRoot?.findViewById(R.id.llOverlayDialogContainer)
        mLlRoot?.setBackgroundResource(R.color.cx_remark_panel_outside_shadow)
        mLlDialogContainer?.setBackgroundResource(R.color.cx_remark_panel_outside_shadow)
        mCtvTitle = mLlRoot?.findViewById(R.id.ctvRemarkTitle)
        mCtvContent = mLlRoot?.findViewById(R.id.ctvRemarkContent)
        mSvContent = mLlRoot?.findViewById(R.id.svRemarkContent)
        mCtvLeftBtn = mLlRoot?.findViewById(R.id.ctvLeftBtn)
        mCtvRightBtn = mLlRoot?.findViewById(R.id.ctvRightBtn)
        llBtnGroup = mLlRoot?.findViewById(R.id.llBtnGroup)
        mIvClose = mLlRoot?.findViewById(R.id.ivClose)
        mIvRemarkIcon = mLlRoot?.findViewById(R.id.ivRemarkIcon)
        mVOutsideMaskShadow = mLlRoot?.findViewById(R.id.vOverlayDialogOutsideMaskShadow)
        mVOutsideMaskShadow?.visibility = View.VISIBLE
        mVTopShadow = mLlRoot?.findViewById(R.id.vOverlayDialogTopShadow)
        mVTopShadow?.visibility = View.GONE
        // The back key closes the dialog through the animated dismiss() even when outside-cancel
        // is off: the popup passes it to CustomPopupWindow.dismiss, which forwards it to the
        // callback, while outside taps are swallowed by the interceptor below.
        mPopupWindow?.contentView?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else false
        }
        mPopupWindow?.setTouchInterceptor { v, event ->
            mPopupWindow?.isCanCancelOutSide == false && (event.action == MotionEvent.ACTION_OUTSIDE ||
                (event.action == MotionEvent.ACTION_DOWN &&
                    (event.x < 0 || event.x >= v.width || event.y < 0 || event.y >= v.height)))
        }
        // Routes dismiss requests made by the popup itself back to the animated dismiss() here, so
        // an outside tap also slides the dialog out.
        mPopupWindow?.callback = object :
            CustomPopupWindow.CustomPopupWindowCallback {
            override fun onDismiss() {
                dismiss()
            }
        }
    }

    private fun setupButtons() {
        // Each button gets 38% of the screen width; on a 1080 px screen that is (1080 *
        // 0.38).toInt() = 410 px.
        mCtvLeftBtn?.width = (screenWidth * 0.38).toInt()
        mCtvRightBtn?.width = (screenWidth * 0.38).toInt()
        // With both labels empty the whole button row is removed; with one empty, that button
        // becomes INVISIBLE and disabled so it still takes up its space and the other button keeps
        // its position.
        if (TextUtils.isEmpty(leftBtnStr) && TextUtils.isEmpty(rightBtnStr)) {
            llBtnGroup?.visibility = View.GONE
        } else {
            mCtvLeftBtn?.text = leftBtnStr
            mCtvLeftBtn?.visibility =
                if (TextUtils.isEmpty(leftBtnStr)) View.INVISIBLE else View.VISIBLE
            mCtvLeftBtn?.isEnabled = !TextUtils.isEmpty(leftBtnStr)
            mCtvRightBtn?.text = rightBtnStr
            mCtvRightBtn?.visibility =
                if (TextUtils.isEmpty(rightBtnStr)) View.INVISIBLE else View.VISIBLE
            mCtvRightBtn?.isEnabled = !TextUtils.isEmpty(rightBtnStr)
        }
        mIvClose?.visibility = if (isCloseButtonHide) View.INVISIBLE else View.VISIBLE
        mIvClose?.isEnabled = !isCloseButtonHide
    }

    private fun setupContent() {
        // An empty title hides the title view entirely instead of leaving a blank line.
        if (!TextUtils.isEmpty(titleStr)) mCtvTitle?.text = titleStr
        else mCtvTitle?.visibility = View.GONE

        // LinkMovementMethod is set before formatting so that the links HTMLLinkFormatter builds
        // can receive taps.
        mCtvContent?.movementMethod = LinkMovementMethod.getInstance()
        if (!TextUtils.isEmpty(contentStr)) {
            // The hyperlink callback is read here, so setHyperlinkCallback must be called before
            // build() to take effect.
            HTMLLinkFormatter(mContext, contentStr, mCtvContent, true).setHyperlinkCallback(
                hyperlinkCallback
            ).isDisplayUnderline(false).init()
        } else mCtvContent?.visibility = View.GONE
    }

    private fun setupListeners() {
        // The listener is read when the button is clicked, not when it is bound, so
        // setDialogListener may come before or after build(); button clicks do not close the
        // dialog by themselves.
        mCtvLeftBtn?.setOnClickListener {
            mDialogListener?.onLeftButtonClick(this)
        }
        mCtvRightBtn?.setOnClickListener {
            mDialogListener?.onRightButtonClick(this)
        }
        mIvClose?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Acts on the views straight away, since they exist from construction; an unknown type falls
     * back to the normal alert icon on white.
     */
    fun setDialogType(type: Int): CxOverlayDialog {
        mDialogType = type
        when (type) {
            DIALOG_TYPE_INFO -> {
                setRemarkIcon(R.drawable.icon_general_information_black)
                setBackground(R.color.cx_white)
            }
            DIALOG_TYPE_ERROR -> {
                setRemarkIcon(R.drawable.icon_general_error)
                setBackground(R.color.cx_remark_msg_bg_red)
            }
            DIALOG_TYPE_NORMAL_ALERT -> {
                setRemarkIcon(R.drawable.icon_general_alert)
                setBackground(R.color.cx_white)
            }
            else -> {
                setRemarkIcon(R.drawable.icon_general_alert)
                setBackground(R.color.cx_white)
            }
        }
        return this
    }

    fun setRemarkIcon(resId: Int): CxOverlayDialog {
        mIvRemarkIcon?.setImageResource(resId)
        return this
    }

    fun setTitle(title: String): CxOverlayDialog {
        this.titleStr = title
        return this
    }

    fun getTitleStr(): String {
        return this.titleStr
    }

    fun setContent(content: String): CxOverlayDialog {
        this.contentStr = content
        return this
    }

    fun getContentStr(): String {
        return this.contentStr
    }

    fun setLeftBtnStr(str: String): CxOverlayDialog {
        this.leftBtnStr = str
        return this
    }

    fun getLeftButtonStr(): String {
        return this.leftBtnStr
    }

    fun setRightBtnStr(str: String): CxOverlayDialog {
        this.rightBtnStr = str
        return this
    }

    fun getRightBottonStr(): String {
        return this.rightBtnStr
    }

    fun setCloseButtonHide(value: Boolean): CxOverlayDialog {
        isCloseButtonHide = value
        return this
    }

    /**
     * Setters for title, content and button labels must come before this call, since their values
     * are copied into the views only here; it also sets the listeners and shows the popup.
     */
    fun build() {
        setupContent()
        setupButtons()
        setupListeners()
        show()
    }

    /**
     * Same setup as build(), but the popup is placed over mViewRoot instead of at the bottom of
     * its window.
     */
    fun buildPanelAboveViewRoot(reviseYOffset: Int) {
        setupContent()
        setupButtons()
        setupListeners()
        showAboveViewRoot(reviseYOffset)
    }

    fun setOutSideShadowAlpha(alpha: Float): CxOverlayDialog {
        mOutsideMaskShadowAlpha = alpha
        // Color.argb with float channels takes values from 0 to 1, so 0.7 gives black at 70%
        // opacity; a later setCanCancelOutside call replaces this background.
        mLlRoot?.setBackgroundColor(Color.argb(alpha, 0.0f, 0.0f, 0.0f))
        return this
    }

    /**
     * True makes outside taps close the dialog and removes the dimmed mask in favour of a top
     * shadow; false restores the dimmed look set in initView.
     */
    fun setCanCancelOutside(b: Boolean): CxOverlayDialog {
        mPopupWindow?.isCanCancelOutSide = b
        if (b) {
            mLlRoot?.setBackgroundResource(R.color.transparent)
            mLlDialogContainer?.setBackgroundResource(R.color.transparent)
            mVOutsideMaskShadow?.visibility = View.GONE
            mVTopShadow?.visibility = View.VISIBLE
        } else {
            mLlRoot?.setBackgroundResource(R.color.cx_remark_panel_outside_shadow)
            mLlDialogContainer?.setBackgroundResource(R.color.cx_remark_panel_outside_shadow)
            mVOutsideMaskShadow?.visibility = View.VISIBLE
            mVTopShadow?.visibility = View.GONE
        }
        return this
    }

    /**
     * The flag is inverted: a touchable mask (true) turns outside-cancel off and keeps the popup
     * focusable, while false allows outside-cancel and makes the popup non-focusable.
     */
    fun setIsMaskTouchable(b: Boolean): CxOverlayDialog {
        setCanCancelOutside(!b)
        mPopupWindow?.isFocusable = b
        return this
    }

    fun setDialogMaxHeight(maxHeight: Float): CxOverlayDialog {
        mRlDialogLayout?.setLayoutMaxHeight(maxHeight)
        return this
    }

    fun setDialogMaxRatio(maxRatio: Float): CxOverlayDialog {
        mRlDialogLayout?.setLayoutMaxRatio(maxRatio)
        return this
    }

    fun setBackground(colorRes: Int): CxOverlayDialog {
        mRlDialogLayout?.setBackgroundResource(colorRes)
        return this
    }

    fun setLeftBtnBackground(resId: Int): CxOverlayDialog {
        mCtvLeftBtn?.setBackgroundResource(resId)
        return this
    }

    fun setRightBtnBackground(resId: Int): CxOverlayDialog {
        mCtvRightBtn?.setBackgroundResource(resId)
        return this
    }

    fun setLeftBtnTextColor(resId: Int): CxOverlayDialog {
        mCtvLeftBtn?.setTextColor(ContextCompat.getColor(mContext, resId))
        return this
    }

    fun setRightBtnTextColor(resId: Int): CxOverlayDialog {
        mCtvRightBtn?.setTextColor(ContextCompat.getColor(mContext, resId))
        return this
    }

    fun setDialogListener(listener: CxOverlayDialogListener): CxOverlayDialog {
        mDialogListener = listener
        return this
    }

    fun setHyperlinkCallback(hyperlinkCallback: BasicHyperlinkCallback): CxOverlayDialog {
        this.hyperlinkCallback = hyperlinkCallback
        return this
    }

    /**
     * The container's layout params must be LinearLayout.LayoutParams; if they are null or another
     * type, the cast throws.
     */
    fun setContainerMarginBottom(value: Int): CxOverlayDialog {
        val containerLp: LinearLayout.LayoutParams =
            mLlDialogContainer?.layoutParams as LinearLayout.LayoutParams
        containerLp.bottomMargin = value
        mLlDialogContainer?.layoutParams = containerLp
        return this
    }

    /**
     * Does nothing if the popup is already showing; the root fades the mask in while the container
     * plays the slide-in animation.
     */
    fun show() {
        if (mPopupWindow != null && !mPopupWindow!!.isShowing) {
            mPopupWindow?.showAtLocation(mViewRoot, Gravity.BOTTOM, 0, 0)
            mLlRoot?.startAnimation(
                AnimationUtils.loadAnimation(
                    mContext,
                    R.anim.pop_window_mask_shadow_in
                )
            )
            mLlDialogContainer?.startAnimation(
                AnimationUtils.loadAnimation(
                    mContext,
                    R.anim.pop_window_in
                )
            )
        }
    }

    fun showAboveViewRoot(reviseYOffset: Int) {
        if (mPopupWindow != null && !mPopupWindow!!.isShowing) {
            // showAsDropDown places the popup under the anchor, so subtracting the anchor's
            // measured height puts it at the anchor's top edge, and reviseYOffset lifts it
            // further; with a 120 px anchor and offset 20 the y offset is -140. An anchor that has
            // not been measured yet has a height of 0.
            mPopupWindow?.showAsDropDown(
                mViewRoot,
                0,
                (0 - mViewRoot.measuredHeight) - reviseYOffset
            )
            mLlRoot?.startAnimation(
                AnimationUtils.loadAnimation(
                    mContext,
                    R.anim.pop_window_mask_shadow_in
                )
            )
            mLlDialogContainer?.startAnimation(
                AnimationUtils.loadAnimation(
                    mContext,
                    R.anim.pop_window_in
                )
            )
        }
    }

    /**
     * Multiplies by display density and rounds: 16 dp at density 2.75 gives 44 px.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * mContext.resources.displayMetrics.density).roundToInt()
    }

    /**
     * The popup stays open until the slide-out animation ends; only then does forceDismiss close
     * the window, so the exit animation can be seen.
     */
    fun dismiss() {
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            mLlRoot?.startAnimation(
                AnimationUtils.loadAnimation(
                    mContext,
                    R.anim.pop_window_mask_shadow_out
                )
            )
            val slideOut = AnimationUtils.loadAnimation(mContext, R.anim.pop_window_out)
            slideOut.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    mPopupWindow?.forceDismiss()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            mLlDialogContainer?.startAnimation(slideOut)
        }
    }

    /**
     * Both callbacks receive the dialog, so a handler can close it with dismiss() once it has
     * handled the click.
     */
    interface CxOverlayDialogListener {
        fun onLeftButtonClick(cxOverlayDialog: CxOverlayDialog)
        fun onRightButtonClick(cxOverlayDialog: CxOverlayDialog)
    }

    /**
     * Wraps PopupWindow so that plain dismiss() calls, including the popup's own outside-touch
     * handling, can be filtered.
     */
    class CustomPopupWindow(width: Int, height: Int) : PopupWindow(width, height) {
        /**
         * False by default, and in that state dismiss() does nothing unless a callback is set;
         * without one, only forceDismiss() can then close the window.
         */
        var isCanCancelOutSide = false
        // When set, dismiss requests are forwarded here instead of closing the window directly
        var callback : CustomPopupWindowCallback? = null

        /**
         * When outside-cancel is allowed and no callback is set, the window closes at once with no
         * animation.
         */
        override fun dismiss() {
            if (isCanCancelOutSide || callback != null) {
                if (callback==null) {
                    forceDismiss()
                } else {
                    callback?.onDismiss()
                }
            }
        }

        /**
         * The only path that reaches PopupWindow.dismiss without the outside-cancel check.
         */
        fun forceDismiss() {
            super.dismiss()
        }

        fun setCustomPopupWindowCallback(c: CustomPopupWindowCallback) {
            callback = c
        }

        interface CustomPopupWindowCallback {
            fun onDismiss()
        }
    }

    companion object {
        const val DIALOG_TYPE_NORMAL_ALERT = 0
        const val DIALOG_TYPE_ERROR = 1
        const val DIALOG_TYPE_INFO = 2
        const val DIALOG_POSITION_TOP = 1000
        const val DIALOG_POSITION_BOTTOM = 1001
    }

    /**
     * Kept last so every property initializer above has already run when initView assigns the
     * views.
     */
    init {
        initView()
    }
}
