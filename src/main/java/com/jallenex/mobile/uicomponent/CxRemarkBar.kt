/*
 * Shows a one-line status bar that animates in and out, with a message, an optional icon, a Lottie
 * spinner and an optional action button, in one of five styled statuses. Each status has its own
 * set of colour, text, icon and auto-dismiss defaults; the constructor fills them, XML attributes
 * can override them, and public setters change them later. setStatus picks the set that matches
 * the status code and applies it to the bound views. Calls can override the message, icon, button
 * text and dismissal for that one showing. Auto-dismissal works by posting the view itself as a
 * Runnable, whose run() switches to DISMISS. The out-animation's end listener is what finally
 * hides the bar.
 */
package com.jallenex.mobile.uicomponent

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.jallenex.mobile.uicomponent.databinding.CxRemarkBarBinding
import localization.LocalizedStrings

/**
 * Implements Runnable only so that it can post itself with postDelayed as the auto-dismiss timer;
 * run() is that timer's action.
 */
class CxRemarkBar : LinearLayout, Runnable {

    /**
     * Holds the inflated layout and also stores the callback, so the callback has no field of its
     * own here.
     */
    private var mBinding: CxRemarkBarBinding? = null

    /**
     * Views cached from the binding in initView; all are null until then, which is why every
     * access uses a safe call.
     */
    private var llRemarkBar: ConstraintLayout? = null
    private var llRemarkBarView: LinearLayout? = null
    private var ctvRemarkMessage: TextView? = null
    private var ivRemarkIcon: ImageView? = null
    private var lottieRemarkLoading: LottieAnimationView? = null
    private var tvRemarkButton: TextView? = null

    /**
     * Stay null until setAnimationIn or setAnimationOut loads a positive resource id.
     */
    private var animationIn: Animation? = null
    private var animationOut: Animation? = null

    /**
     * Read only inside setStatus, so a change shows on the next setStatus call.
     */
    private var showShadow: Boolean = false
    /**
     * Starts at -1, which matches no status code, until the first setStatus; updateMessage
     * compares against it and setIconSrc reads it to choose icon padding.
     */
    private var currentStatus: Int = -1
    /**
     * Per-status auto-dismiss defaults; setStatus uses one of these only when the call passes no
     * autoDismiss, and only SUCCESS and WARNING start as true.
     */
    private var autoDismissNoInternet: Boolean = false
    private var autoDismissLoading: Boolean = false
    private var autoDismissSuccess: Boolean = true
    private var autoDismissFail: Boolean = false
    private var autoDismissWarning: Boolean = true
    /**
     * Seconds, turned into milliseconds in show, so 5.0f gives a 5000 ms delay.
     */
    private var autoDismissSec: Float = 5.0f

    /**
     * Each status reads only its own entry from this and the following groups, so changing one
     * status never affects another.
     */
    private var bgColorNoInternet: Int = 0
    private var bgColorLoading: Int = 0
    private var bgColorSuccess: Int = 0
    private var bgColorFail: Int = 0
    private var bgColorWarning: Int = 0

    /**
     * Only NO_INTERNET starts with a message, taken from LocalizedStrings; the others start empty,
     * and setStatus shows the empty text unless the call passes one.
     */
    private var messageNoInternet: String? = null
    private var messageLoading: String? = null
    private var messageSuccess: String? = null
    private var messageFail: String? = null
    private var messageWarning: String? = null

    private var messageTextColorNoInternet: Int = 0
    private var messageTextColorLoading: Int = 0
    private var messageTextColorSuccess: Int = 0
    private var messageTextColorFail: Int = 0
    private var messageTextColorWarning: Int = 0

    /**
     * Drawable ids; setIconSrc shows the icon only when the chosen id is above zero.
     */
    private var iconSrcNoInternet: Int = 0
    private var iconSrcLoading: Int = 0
    private var iconSrcSuccess: Int = 0
    private var iconSrcFail: Int = 0
    private var iconSrcWarning: Int = 0

    private var iconBgColorNoInternet: Int = 0
    private var iconBgColorLoading: Int = 0
    private var iconBgColorSuccess: Int = 0
    private var iconBgColorFail: Int = 0
    private var iconBgColorWarning: Int = 0

    /**
     * An empty text hides the button, so by default only FAIL shows one, with the localized retry
     * label.
     */
    private var buttonTextNoInternet: String? = null
    private var buttonTextLoading: String? = null
    private var buttonTextSuccess: String? = null
    private var buttonTextFail: String? = null
    private var buttonTextWarning: String? = null

    private var buttonTextColorNoInternet: Int = 0
    private var buttonTextColorLoading: Int = 0
    private var buttonTextColorSuccess: Int = 0
    private var buttonTextColorFail: Int = 0
    private var buttonTextColorWarning: Int = 0

    /**
     * Status codes accepted by setStatus and by the status XML attribute; codes outside 0..6 match
     * no branch.
     */
    companion object {

        /**
         * Hides the bar at once with no out-animation, unlike DISMISS.
         */
        const val INVISIBLE = 0
        const val NO_INTERNET = 1
        const val LOADING = 2
        const val SUCCESS = 3
        const val FAIL = 4
        const val WARNING = 5
        /**
         * Plays the out-animation; the bar is hidden only when that animation ends.
         */
        const val DISMISS = 6
    }

    /**
     * Passes null attributes, so initAttributes is skipped; no animation is loaded and no initial
     * setStatus runs until the caller makes those calls.
     */
    constructor(context: Context) : this(context, null)
    /**
     * Fills the per-status defaults first, then inflates the views, then lets XML attributes
     * override the defaults.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bgColorNoInternet = ContextCompat.getColor(context, R.color.remark_bar_msg_bg_grey)
        bgColorLoading = ContextCompat.getColor(context, R.color.remark_bar_msg_bg_grey)
        bgColorSuccess = ContextCompat.getColor(context, R.color.cx_green_success_remarkbar)
        bgColorFail = ContextCompat.getColor(context, R.color.remark_bar_msg_bg_red)
        bgColorWarning = ContextCompat.getColor(context, R.color.remark_bar_msg_bg_light)

        messageNoInternet = LocalizedStrings["common.noConnectionFooter"]
        messageLoading = ""
        messageSuccess = ""
        messageFail = ""
        messageWarning = ""

        messageTextColorNoInternet =
            ContextCompat.getColor(context, R.color.remark_bar_msg_text_grey)
        messageTextColorLoading =
            ContextCompat.getColor(context, R.color.remark_bar_msg_text_grey)
        messageTextColorSuccess =
            ContextCompat.getColor(context, R.color.remark_bar_msg_text_grey)
        messageTextColorFail =
            ContextCompat.getColor(context, R.color.remark_bar_msg_text_grey)
        messageTextColorWarning =
            ContextCompat.getColor(context, R.color.remark_bar_msg_text_grey)

        iconSrcNoInternet = R.drawable.icon_general_offline_mode
        // Not above zero, so LOADING shows no icon and relies on the Lottie spinner.
        iconSrcLoading = -1
        iconSrcSuccess = R.drawable.tick_cx_light_green
        iconSrcFail = R.drawable.icon_general_error16x16
        iconSrcWarning = R.drawable.icon_general_black_information16x16

        iconBgColorNoInternet =
            ContextCompat.getColor(context, R.color.remark_bar_dark_icon_bg)
        iconBgColorLoading = ContextCompat.getColor(context, R.color.transparent)
        iconBgColorSuccess = ContextCompat.getColor(context, R.color.transparent)
        iconBgColorFail = ContextCompat.getColor(context, R.color.transparent)
        iconBgColorWarning = ContextCompat.getColor(context, R.color.transparent)

        buttonTextNoInternet = ""
        buttonTextLoading = ""
        buttonTextSuccess = ""
        buttonTextFail = LocalizedStrings["common.retry"]
        buttonTextWarning = ""

        buttonTextColorNoInternet = ContextCompat.getColor(context, R.color.cx_link)
        buttonTextColorLoading = ContextCompat.getColor(context, R.color.cx_link)
        buttonTextColorSuccess = ContextCompat.getColor(context, R.color.cx_link)
        buttonTextColorFail = ContextCompat.getColor(context, R.color.cx_link)
        buttonTextColorWarning = ContextCompat.getColor(context, R.color.cx_link)

        // Must come before initAttributes, which ends by calling setStatus and so needs the views
        // already cached.
        initView(context)
        attrs?.let {
            initAttributes(context, attrs)
        }
    }

    /**
     * Every read passes the current field as the fallback, so an attribute left out of the XML
     * keeps the constructor default.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CxRemarkBar)
        autoDismissNoInternet = a.getBoolean(
            R.styleable.CxRemarkBar_autoDismissNoInternet,
            autoDismissNoInternet
        )
        autoDismissLoading = a.getBoolean(
            R.styleable.CxRemarkBar_autoDismissLoading,
            autoDismissLoading
        )
        autoDismissSuccess = a.getBoolean(
            R.styleable.CxRemarkBar_autoDismissSuccess,
            autoDismissSuccess
        )
        autoDismissFail = a.getBoolean(
            R.styleable.CxRemarkBar_autoDismissFail,
            autoDismissFail
        )
        autoDismissWarning = a.getBoolean(
            R.styleable.CxRemarkBar_autoDismissWarning,
            autoDismissWarning
        )
        // Read as a float number of seconds, such as 2.5 for 2500 ms.
        autoDismissSec = a.getFloat(R.styleable.CxRemarkBar_autoDismissSec, autoDismissSec)

        bgColorNoInternet = a.getColor(
            R.styleable.CxRemarkBar_backgroundColorNoInternet,
            bgColorNoInternet
        )
        bgColorLoading =
            a.getColor(R.styleable.CxRemarkBar_backgroundColorLoading, bgColorLoading)
        bgColorSuccess =
            a.getColor(R.styleable.CxRemarkBar_backgroundColorSuccess, bgColorSuccess)
        bgColorFail =
            a.getColor(R.styleable.CxRemarkBar_backgroundColorFail, bgColorFail)
        bgColorWarning =
            a.getColor(R.styleable.CxRemarkBar_backgroundColorWarning, bgColorWarning)

        // getString gives null for an absent attribute, so the elvis operator keeps the existing
        // message.
        messageNoInternet =
            a.getString(R.styleable.CxRemarkBar_messageNoInternet) ?: messageNoInternet
        messageLoading =
            a.getString(R.styleable.CxRemarkBar_messageLoading) ?: messageLoading
        messageSuccess =
            a.getString(R.styleable.CxRemarkBar_messageSuccess) ?: messageSuccess
        messageFail =
            a.getString(R.styleable.CxRemarkBar_messageFail) ?: messageFail
        messageWarning =
            a.getString(R.styleable.CxRemarkBar_messageWarning) ?: messageWarning

        messageTextColorNoInternet = a.getColor(
            R.styleable.CxRemarkBar_messageTextColorNoInternet,
            messageTextColorNoInternet
        )
        messageTextColorLoading =
            a.getColor(R.styleable.CxRemarkBar_messageTextColorLoading, messageTextColorLoading)
        messageTextColorSuccess =
            a.getColor(R.styleable.CxRemarkBar_messageTextColorSuccess, messageTextColorSuccess)
        messageTextColorFail =
            a.getColor(R.styleable.CxRemarkBar_messageTextColorFail, messageTextColorFail)
        messageTextColorWarning =
            a.getColor(R.styleable.CxRemarkBar_messageTextColorWarning, messageTextColorWarning)

        // getResourceId returns the fallback when the attribute is absent, so LOADING keeps -1
        // unless the XML names an icon.
        iconSrcNoInternet =
            a.getResourceId(R.styleable.CxRemarkBar_iconSrcNoInternet, iconSrcNoInternet)
        iconSrcLoading = a.getResourceId(R.styleable.CxRemarkBar_iconSrcLoading, iconSrcLoading)
        iconSrcSuccess = a.getResourceId(R.styleable.CxRemarkBar_iconSrcSuccess, iconSrcSuccess)
        iconSrcFail = a.getResourceId(R.styleable.CxRemarkBar_iconSrcFail, iconSrcFail)
        iconSrcWarning = a.getResourceId(R.styleable.CxRemarkBar_iconSrcWarning, iconSrcWarning)

        iconBgColorNoInternet = a.getColor(
            R.styleable.CxRemarkBar_iconBgColorNoInternet,
            iconBgColorNoInternet
        )
        iconBgColorLoading =
            a.getColor(R.styleable.CxRemarkBar_iconBgColorLoading, iconBgColorLoading)
        iconBgColorSuccess =
            a.getColor(R.styleable.CxRemarkBar_iconBgColorSuccess, iconBgColorSuccess)
        iconBgColorFail = a.getColor(R.styleable.CxRemarkBar_iconBgColorFail, iconBgColorFail)
        iconBgColorWarning =
            a.getColor(R.styleable.CxRemarkBar_iconBgColorWarning, iconBgColorWarning)

        buttonTextNoInternet =
            a.getString(R.styleable.CxRemarkBar_buttonTextNoInternet) ?: buttonTextNoInternet
        buttonTextLoading =
            a.getString(R.styleable.CxRemarkBar_buttonTextLoading) ?: buttonTextLoading
        buttonTextSuccess =
            a.getString(R.styleable.CxRemarkBar_buttonTextSuccess) ?: buttonTextSuccess
        buttonTextFail =
            a.getString(R.styleable.CxRemarkBar_buttonTextFail) ?: buttonTextFail
        buttonTextWarning =
            a.getString(R.styleable.CxRemarkBar_buttonTextWarning) ?: buttonTextWarning

        buttonTextColorNoInternet = a.getColor(
            R.styleable.CxRemarkBar_buttonTextColorNoInternet,
            buttonTextColorNoInternet
        )
        buttonTextColorLoading =
            a.getColor(R.styleable.CxRemarkBar_buttonTextColorLoading, buttonTextColorLoading)
        buttonTextColorSuccess =
            a.getColor(R.styleable.CxRemarkBar_buttonTextColorSuccess, buttonTextColorSuccess)
        buttonTextColorFail =
            a.getColor(R.styleable.CxRemarkBar_buttonTextColorFail, buttonTextColorFail)
        buttonTextColorWarning =
            a.getColor(R.styleable.CxRemarkBar_buttonTextColorWarning, buttonTextColorWarning)

        // Falls back to the slide-in-up and slide-out-down resources when the XML names no
        // animation.
        setAnimationIn(a.getResourceId(R.styleable.CxRemarkBar_animationIn, R.anim.slide_in_up))
        setAnimationOut(
            a.getResourceId(R.styleable.CxRemarkBar_animationOut, R.anim.slide_out_down)
        )

        // Set before setStatus so that the initial status call already shows or hides the shadow.
        setShowShadow(a.getBoolean(R.styleable.CxRemarkBar_showShadow, false))
        // Defaults to 0, which is INVISIBLE, so a bar declared in XML starts hidden unless it
        // gives a status.
        setStatus(a.getInteger(R.styleable.CxRemarkBar_status, 0))
        // Released only after the last read from the typed array.
        a.recycle()
    }

    /**
     * Inflates with attachToRoot true, so the layout becomes this LinearLayout's child.
     */
    private fun initView(context: Context) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.cx_remark_bar, this, true
        )

        llRemarkBar = mBinding?.llRemarkBar
        llRemarkBarView = mBinding?.llRemarkBarView
        ctvRemarkMessage = mBinding?.ctvRemarkMessage
        ivRemarkIcon = mBinding?.ivRemarkIcon
        tvRemarkButton = mBinding?.tvRemarkButton
        lottieRemarkLoading = mBinding?.lottieRemarkLoading
        // Loaded once from assets and set to loop, so the spinner keeps repeating until
        // showLoadingAnimator(false) or a detach cancels it.
        lottieRemarkLoading?.setAnimation("lottieAnimation/refresh_loading.json")
        lottieRemarkLoading?.loop(true)
    }

    /**
     * A null argument means the call gave no text, so the status default is used; an empty string
     * is kept and hides the button. For example, FAIL with no text shows the retry label, and
     * SUCCESS with its default "" sets the button GONE.
     */
    private fun setButtonText(buttonText: String?, defaultButtonText: String?) {
        val displayedButtonText: String? = if (buttonText != null) {
            buttonText
        } else {
            defaultButtonText
        }

        tvRemarkButton?.text = displayedButtonText
        tvRemarkButton?.visibility = if (TextUtils.isEmpty(displayedButtonText)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * A null argument falls back to the status default. The chosen id then controls both whether
     * the icon shows and how much start padding the message gets.
     */
    private fun setIconSrc(iconSrc: Int?, defaultIconSrc: Int) {
        val setSrcIcon: Int = if (iconSrc != null) {
            iconSrc
        } else {
            defaultIconSrc
        }
        // a non-positive resource id hides the icon
        if (setSrcIcon > 0) {
            ivRemarkIcon?.setImageResource(setSrcIcon)
            // The start padding depends on currentStatus: WARNING and FAIL get the wide margin,
            // others the narrow one. Each setStatus branch therefore sets currentStatus before
            // calling this.
            ivRemarkIcon?.apply {
                setPadding(
                    resources.getDimensionPixelSize(
                        if (currentStatus == WARNING || currentStatus == FAIL)
                            R.dimen.remark_bar_msg_margin_wide
                        else
                            R.dimen.remark_bar_msg_margin_narrow
                    ),
                    this.paddingTop,
                    this.paddingRight,
                    this.paddingBottom
                )
            }
            ivRemarkIcon?.visibility = View.VISIBLE
        } else {
            ivRemarkIcon?.visibility = View.GONE
        }

        // Gives the message the start margin when an icon is shown and the narrow margin when it
        // is hidden.
        ctvRemarkMessage?.apply {
            setPadding(
                resources.getDimensionPixelSize(
                    if (setSrcIcon > 0)
                        R.dimen.remark_bar_msg_margin_start
                    else
                        R.dimen.remark_bar_msg_margin_narrow
                ),
                this.paddingTop,
                this.paddingRight,
                this.paddingBottom
            )
        }
    }

    /**
     * Removes any pending self-post first, so an earlier auto-dismiss cannot close a newer message
     * and each showing gets its full delay. Without auto-dismiss the bar stays until DISMISS,
     * INVISIBLE or dismiss().
     */
    private fun show(doAutoDismiss: Boolean, doAutoDismissSec: Float) {
        removeCallbacks(this)
        llRemarkBarView?.visibility = View.VISIBLE
        animationIn?.let { llRemarkBarView?.startAnimation(it) }
        if (doAutoDismiss) {
            // The seconds are multiplied by 1000 and cut to whole milliseconds; for example, 1.25f
            // gives a 1250 ms delay before run() switches to DISMISS.
            this.postDelayed(this@CxRemarkBar, (doAutoDismissSec * 1000).toLong())
        }
    }

    /**
     * Shows and plays or hides and cancels the spinner. Every status except LOADING calls this
     * with false, so the spinner never outlives the loading state.
     */
    private fun showLoadingAnimator(doShow: Boolean) {
        if (doShow) {
            lottieRemarkLoading?.visibility = View.VISIBLE
            lottieRemarkLoading?.playAnimation()
        } else {
            lottieRemarkLoading?.visibility = View.GONE
            lottieRemarkLoading?.cancelAnimation()
        }
    }

    /**
     * Plays the out-animation; its end listener sets the view to GONE and stops the spinner.
     * Without an out-animation both happen at once. A bar that is already hidden is left alone.
     */
    fun dismiss() {
        if (llRemarkBarView != null && llRemarkBarView?.visibility == View.VISIBLE) {
            val out = animationOut
            if (out != null) {
                llRemarkBarView?.startAnimation(out)
            } else {
                llRemarkBarView?.visibility = View.GONE
                showLoadingAnimator(false)
            }
        }
    }

    /**
     * Cancels both view animations, the spinner and any pending auto-dismiss when the view leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
        animationIn?.cancel()
        animationOut?.cancel()
        lottieRemarkLoading?.cancelAnimation()
    }

    /**
     * Ignores null and non-positive ids and keeps the previous animation. The end listener reads
     * the callback from the binding when it fires, so it reaches whichever callback was set last,
     * not the one passed to setStatus.
     */
    fun setAnimationIn(animResId: Int?) {
        if (animResId != null && animResId > 0) {
            animationIn = AnimationUtils.loadAnimation(context, animResId)
            animationIn?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    mBinding?.remarkBarCallback?.afterMessageShow()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }

    /**
     * Ignores null and non-positive ids. When the loaded animation ends, it completes a dismissal
     * by hiding the bar and stopping the spinner.
     */
    fun setAnimationOut(animResId: Int?) {
        if (animResId != null && animResId > 0) {
            animationOut = AnimationUtils.loadAnimation(context, animResId)
            animationOut?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    llRemarkBarView?.visibility = View.GONE
                    showLoadingAnimator(false)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
    }

    /**
     * Ignores null and non-positive values; the stored value applies to later setStatus calls that
     * give no autoDismissSec of their own.
     */
    fun setAutoDismissSec(autoDismissSec: Float?) {
        if (autoDismissSec == null || autoDismissSec <= 0) {
            return
        } else {
            this.autoDismissSec = autoDismissSec
        }
    }

    /**
     * This and the other colour setters ignore null and 0. An accepted
     * value is only stored and takes effect the next time setStatus shows that status.
     */
    fun setBackgroundColorFail(bgColorFail: Int?) {
        if (bgColorFail == null || bgColorFail == 0) {
            return
        } else {
            this.bgColorFail = bgColorFail
        }
    }

    fun setBackgroundColorLoading(bgColorLoading: Int?) {
        if (bgColorLoading == null || bgColorLoading == 0) {
            return
        } else {
            this.bgColorLoading = bgColorLoading
        }
    }

    fun setBackgroundColorNoInternet(bgColorNoInternet: Int?) {
        if (bgColorNoInternet == null || bgColorNoInternet == 0) {
            return
        } else {
            this.bgColorNoInternet = bgColorNoInternet
        }
    }

    fun setBackgroundColorSuccess(bgColorSuccess: Int?) {
        if (bgColorSuccess == null || bgColorSuccess == 0) {
            return
        } else {
            this.bgColorSuccess = bgColorSuccess
        }
    }

    fun setBackgroundColorWarning(bgColorWarning: Int?) {
        if (bgColorWarning == null || bgColorWarning == 0) {
            return
        } else {
            this.bgColorWarning = bgColorWarning
        }
    }

    /**
     * Same acceptance rule as the background setters; the colour is applied to the button text on
     * the next setStatus for this status.
     */
    fun setButtonTextColorFail(buttonTextColorFail: Int?) {
        if (buttonTextColorFail == null || buttonTextColorFail == 0) {
            return
        } else {
            this.buttonTextColorFail = buttonTextColorFail
        }
    }

    fun setButtonTextColorLoading(buttonTextColorLoading: Int?) {
        if (buttonTextColorLoading == null || buttonTextColorLoading == 0) {
            return
        } else {
            this.buttonTextColorLoading = buttonTextColorLoading
        }
    }

    fun setButtonTextColorNoInternet(buttonTextColorNoInternet: Int?) {
        if (buttonTextColorNoInternet == null || buttonTextColorNoInternet == 0) {
            return
        } else {
            this.buttonTextColorNoInternet = buttonTextColorNoInternet
        }
    }

    fun setButtonTextColorSuccess(buttonTextColorSuccess: Int?) {
        if (buttonTextColorSuccess == null || buttonTextColorSuccess == 0) {
            return
        } else {
            this.buttonTextColorSuccess = buttonTextColorSuccess
        }
    }

    fun setButtonTextColorWarning(buttonTextColorWarning: Int?) {
        if (buttonTextColorWarning == null || buttonTextColorWarning == 0) {
            return
        } else {
            this.buttonTextColorWarning = buttonTextColorWarning
        }
    }

    /**
     * Ignores only null, so an empty string is stored and hides the button the next time this
     * status is shown.
     */
    fun setButtonTextFail(buttonTextFail: String?) {
        if (buttonTextFail == null) {
            return
        } else {
            this.buttonTextFail = buttonTextFail
        }
    }

    fun setButtonTextLoading(buttonTextLoading: String?) {
        if (buttonTextLoading == null) {
            return
        } else {
            this.buttonTextLoading = buttonTextLoading
        }
    }

    fun setButtonTextNoInternet(buttonTextNoInternet: String?) {
        if (buttonTextNoInternet == null) {
            return
        } else {
            this.buttonTextNoInternet = buttonTextNoInternet
        }
    }

    fun setButtonTextSuccess(buttonTextSuccess: String?) {
        if (buttonTextSuccess == null) {
            return
        } else {
            this.buttonTextSuccess = buttonTextSuccess
        }
    }

    fun setButtonTextWarning(buttonTextWarning: String?) {
        if (buttonTextWarning == null) {
            return
        } else {
            this.buttonTextWarning = buttonTextWarning
        }
    }

    /**
     * Applied as the icon view's background colour on the next setStatus for this status, under
     * the same null and zero rule.
     */
    fun setIconBgColorFail(iconBgColorFail: Int?) {
        if (iconBgColorFail == null || iconBgColorFail == 0) {
            return
        } else {
            this.iconBgColorFail = iconBgColorFail
        }
    }

    fun setIconBgColorLoading(iconBgColorLoading: Int?) {
        if (iconBgColorLoading == null || iconBgColorLoading == 0) {
            return
        } else {
            this.iconBgColorLoading = iconBgColorLoading
        }
    }

    fun setIconBgColorNoInternet(iconBgColorNoInternet: Int?) {
        if (iconBgColorNoInternet == null || iconBgColorNoInternet == 0) {
            return
        } else {
            this.iconBgColorNoInternet = iconBgColorNoInternet
        }
    }

    fun setIconBgColorSuccess(iconBgColorSuccess: Int?) {
        if (iconBgColorSuccess == null || iconBgColorSuccess == 0) {
            return
        } else {
            this.iconBgColorSuccess = iconBgColorSuccess
        }
    }

    fun setIconBgColorWarning(iconBgColorWarning: Int?) {
        if (iconBgColorWarning == null || iconBgColorWarning == 0) {
            return
        } else {
            this.iconBgColorWarning = iconBgColorWarning
        }
    }

    /**
     * This and the other icon setters reject only null and 0, so a negative id is stored and hides
     * the icon for that status.
     */
    fun setIconSrcFail(iconSrcFail: Int?) {
        if (iconSrcFail == null || iconSrcFail == 0) {
            return
        } else {
            this.iconSrcFail = iconSrcFail
        }
    }

    fun setIconSrcLoading(iconSrcLoading: Int?) {
        if (iconSrcLoading == null || iconSrcLoading == 0) {
            return
        } else {
            this.iconSrcLoading = iconSrcLoading
        }
    }

    fun setIconSrcNoInternet(iconSrcNoInternet: Int?) {
        if (iconSrcNoInternet == null || iconSrcNoInternet == 0) {
            return
        } else {
            this.iconSrcNoInternet = iconSrcNoInternet
        }
    }

    fun setIconSrcSuccess(iconSrcSuccess: Int?) {
        if (iconSrcSuccess == null || iconSrcSuccess == 0) {
            return
        } else {
            this.iconSrcSuccess = iconSrcSuccess
        }
    }

    fun setIconSrcWarning(iconSrcWarning: Int?) {
        if (iconSrcWarning == null || iconSrcWarning == 0) {
            return
        } else {
            this.iconSrcWarning = iconSrcWarning
        }
    }

    /**
     * Stores the new default and, if FAIL is the status now shown, replaces the visible text at
     * once through updateMessage.
     */
    fun setMessageFail(messageFail: String?) {
        if (messageFail == null) {
            return
        } else {
            this.messageFail = messageFail
            updateMessage(FAIL, messageFail)
        }
    }

    fun setMessageLoading(messageLoading: String?) {
        if (messageLoading == null) {
            return
        } else {
            this.messageLoading = messageLoading
            updateMessage(LOADING, messageLoading)
        }
    }

    fun setMessageNoInternet(messageNoInternet: String?) {
        if (messageNoInternet == null) {
            return
        } else {
            this.messageNoInternet = messageNoInternet
            updateMessage(NO_INTERNET, messageNoInternet)
        }
    }

    fun setMessageSuccess(messageSuccess: String?) {
        if (messageSuccess == null) {
            return
        } else {
            this.messageSuccess = messageSuccess
            updateMessage(SUCCESS, messageSuccess)
        }
    }

    /**
     * Applied with setTextColor on the message the next time setStatus shows FAIL.
     */
    fun setMessageTextColorFail(messageTextColorFail: Int?) {
        if (messageTextColorFail == null || messageTextColorFail == 0) {
            return
        } else {
            this.messageTextColorFail = messageTextColorFail
        }
    }

    fun setMessageTextColorLoading(messageTextColorLoading: Int?) {
        if (messageTextColorLoading == null || messageTextColorLoading == 0) {
            return
        } else {
            this.messageTextColorLoading = messageTextColorLoading
        }
    }

    fun setMessageTextColorNoInternet(messageTextColorNoInternet: Int?) {
        if (messageTextColorNoInternet == null || messageTextColorNoInternet == 0) {
            return
        } else {
            this.messageTextColorNoInternet = messageTextColorNoInternet
        }
    }

    fun setMessageTextColorSuccess(messageTextColorSuccess: Int?) {
        if (messageTextColorSuccess == null || messageTextColorSuccess == 0) {
            return
        } else {
            this.messageTextColorSuccess = messageTextColorSuccess
        }
    }

    fun setMessageTextColorWarning(messageTextColorWarning: Int?) {
        if (messageTextColorWarning == null || messageTextColorWarning == 0) {
            return
        } else {
            this.messageTextColorWarning = messageTextColorWarning
        }
    }

    /**
     * Like the other message setters, this changes the visible text only while WARNING is the
     * current status.
     */
    fun setMessageWarning(messageWarning: String?) {
        if (messageWarning == null) {
            return
        } else {
            this.messageWarning = messageWarning
            updateMessage(WARNING, messageWarning)
        }
    }

    /**
     * The binding is the only place the callback is kept; setStatus reads it as its default
     * callback parameter and the in-animation listener reads it when the animation ends.
     */
    fun setRemarkBarCallback(callback: CxRemarkBarCallback?) {
        mBinding?.remarkBarCallback = callback
    }

    /**
     * Stored only; the shadow view changes on the next setStatus.
     */
    fun setShowShadow(showShadow: Boolean) {
        this.showShadow = showShadow
    }

    /**
     * Updates the text only when the given status is the one shown, so storing a default for
     * another status leaves the visible text as it is.
     */
    fun updateMessage(messageType: Int, message: String) {
        if (this.currentStatus == messageType) {
            ctvRemarkMessage?.text = message
        }
    }

    @JvmOverloads
    fun setStatus(
        status: Int,
        callback: CxRemarkBarCallback? = mBinding?.remarkBarCallback,
        message: String? = null,
        iconSrc: Int? = null,
        buttonText: String? = null,
        autoDismiss: Boolean? = null,
        autoDismissSec: Float? = null
    ) {
        // A per-call value wins over the stored seconds and, unlike setAutoDismissSec, is not
        // checked here.
        val doAutoDismissSec: Float = if (autoDismissSec != null) {
            autoDismissSec
        } else {
            this.autoDismissSec
        }

        if (showShadow) {
            mBinding?.shadowView?.visibility = View.VISIBLE
        } else {
            mBinding?.shadowView?.visibility = View.GONE
        }

        // Both click listeners are replaced on every call, even for an unknown status, so clicks
        // always go to the callback of the latest call.
        ctvRemarkMessage?.setOnClickListener {
            callback?.onMessageBarClick()
        }

        tvRemarkButton?.setOnClickListener {
            callback?.onButtonClick()
        }

        // No else branch: an unknown code changes neither currentStatus nor the bar, though the
        // shadow and listeners above were already updated.
        when (status) {
            INVISIBLE -> {
                // No animation plays here. A pending auto-dismiss still runs later, but dismiss
                // then finds the bar GONE and does nothing.
                currentStatus = status
                llRemarkBarView?.visibility = View.GONE
                showLoadingAnimator(false)
            }

            NO_INTERNET -> {
                // Set first because setIconSrc reads it for padding and updateMessage compares
                // against it.
                currentStatus = status
                llRemarkBar?.setBackgroundColor(bgColorNoInternet)

                // A message passed to this call wins over the stored default but is not saved, so
                // a later setStatus without one goes back to the default.
                ctvRemarkMessage?.text = message ?: messageNoInternet
                ctvRemarkMessage?.setTextColor(messageTextColorNoInternet)

                setIconSrc(iconSrc, iconSrcNoInternet)
                ivRemarkIcon?.setBackgroundColor(iconBgColorNoInternet)

                setButtonText(buttonText, buttonTextNoInternet)
                tvRemarkButton?.setTextColor(buttonTextColorNoInternet)
                showLoadingAnimator(false)
                // An explicit autoDismiss wins; otherwise NO_INTERNET uses its flag, which
                // defaults to false, so the offline notice stays until replaced.
                show(autoDismiss ?: autoDismissNoInternet, doAutoDismissSec)
            }

            LOADING -> {
                currentStatus = status
                llRemarkBar?.setBackgroundColor(bgColorLoading)

                ctvRemarkMessage?.text = message ?: messageLoading
                ctvRemarkMessage?.setTextColor(messageTextColorLoading)

                setIconSrc(iconSrc, iconSrcLoading)
                ivRemarkIcon?.setBackgroundColor(iconBgColorLoading)

                setButtonText(buttonText, buttonTextLoading)
                tvRemarkButton?.setTextColor(buttonTextColorLoading)
                // LOADING is the only status that starts the spinner, and its auto-dismiss
                // defaults to off.
                showLoadingAnimator(true)
                show(autoDismiss ?: autoDismissLoading, doAutoDismissSec)
            }

            SUCCESS -> {
                currentStatus = status
                llRemarkBar?.setBackgroundColor(bgColorSuccess)

                ctvRemarkMessage?.text = message ?: messageSuccess
                ctvRemarkMessage?.setTextColor(messageTextColorSuccess)

                setIconSrc(iconSrc, iconSrcSuccess)
                ivRemarkIcon?.setBackgroundColor(iconBgColorSuccess)

                setButtonText(buttonText, buttonTextSuccess)
                tvRemarkButton?.setTextColor(buttonTextColorSuccess)
                showLoadingAnimator(false)
                // SUCCESS auto-dismisses by default, so with no overrides it closes after the
                // stored 5 seconds.
                show(autoDismiss ?: autoDismissSuccess, doAutoDismissSec)
            }

            FAIL -> {
                currentStatus = status
                llRemarkBar?.setBackgroundColor(bgColorFail)

                ctvRemarkMessage?.text = message ?: messageFail
                ctvRemarkMessage?.setTextColor(messageTextColorFail)

                setIconSrc(iconSrc, iconSrcFail)
                ivRemarkIcon?.setBackgroundColor(iconBgColorFail)

                // FAIL's default button text is the retry label, so onButtonClick is reachable
                // here by default.
                setButtonText(buttonText, buttonTextFail)
                tvRemarkButton?.setTextColor(buttonTextColorFail)
                showLoadingAnimator(false)
                show(autoDismiss ?: autoDismissFail, doAutoDismissSec)
            }

            WARNING -> {
                currentStatus = status
                llRemarkBar?.setBackgroundColor(bgColorWarning)

                ctvRemarkMessage?.text = message ?: messageWarning
                ctvRemarkMessage?.setTextColor(messageTextColorWarning)

                setIconSrc(iconSrc, iconSrcWarning)
                ivRemarkIcon?.setBackgroundColor(iconBgColorWarning)

                setButtonText(buttonText, buttonTextWarning)
                tvRemarkButton?.setTextColor(buttonTextColorWarning)
                showLoadingAnimator(false)
                show(autoDismiss ?: autoDismissWarning, doAutoDismissSec)
            }

            DISMISS -> {
                // Recording DISMISS means updateMessage no longer matches any message status, so
                // late message updates leave the closing bar unchanged.
                currentStatus = status
                dismiss()
            }
        }
    }

    /**
     * Runs on the view's handler after the delay posted in show.
     */
    override fun run() {
        setStatus(DISMISS)
    }

    /**
     * afterMessageShow fires when the in-animation ends; the other two fire on taps on the message
     * and on the button.
     */
    interface CxRemarkBarCallback {
        fun afterMessageShow()
        fun onMessageBarClick()
        fun onButtonClick()
    }

}
