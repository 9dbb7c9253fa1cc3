/*
 * Shows HTML-formatted tooltip text with clickable links and expands or collapses it with a
 * slide-and-fade animation. The constructors inflate the layout, build the link formatter and
 * register a global focus listener, and then apply any XML attributes. The attached view is stored
 * only by id until the tooltip joins a window, where it is looked up from the root view. Focus
 * moving to or from that view's key view expands or collapses the tooltip when the matching flags
 * are set. Collapsing defers the real GONE until its animation ends, and isCollapsing records that
 * pending state.
 */
package com.jallenex.mobile.uicomponent.lrp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.databinding.CxTooltipBinding
import com.jallenex.mobile.uicomponent.handler.HTMLLinkFormatter
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import com.jallenex.mobile.uicomponent.utility.CommonUtils

class CXLrpTooltip : RelativeLayout {
    private lateinit var htmlLinkFormatter: HTMLLinkFormatter
    private var onLinkClicked: BasicHyperlinkCallback? = null
    private lateinit var binding: CxTooltipBinding
    private var viewAttachedTo: View? = null
    /**
     * -1 means no target id was given, and onAttachedToWindow only performs the lookup when the id
     * differs from -1.
     */
    private var viewAttachedToId: Int = -1
    private var mText: String = ""
    private var isExpandFocused: Boolean = false
    private var isCollapseNotFocused: Boolean = false
    /**
     * True only while a collapse animation is running; expandWithAnimation clears it so that the
     * pending onAnimationEnd will not hide a tooltip that was re-expanded mid-animation.
     */
    private var isCollapsing: Boolean = false
    private lateinit var globalFocusChangeListener: ViewTreeObserver.OnGlobalFocusChangeListener

    // Resolves which view's focus is tracked for the attached view
    private var keyFocusViewGetter: (attachedTo: View) -> View = { it }
    /**
     * Default focus test, which attachTo can replace along with the key-view getter above.
     */
    private var viewIsFocusedGetter: (view: View) -> Boolean = { it.isFocused }
    private var visibilityChangeListener: ((isVisible: Boolean) -> Unit)? = null

    private var isAnimationEnabled: Boolean = true
    private var maxLines: Int = DEFAULT_MAX_LINES

    constructor(context: Context) : super(context, null) {
        initView(context)
    }

    /**
     * initView must run before initAttribute, because setTooltipText and setTooltipMaxLines touch
     * the lateinit htmlLinkFormatter and binding.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
        initAttribute(context, attrs)
    }

    fun initAttribute(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CXLrpTooltip, 0, 0)
        // getString returns null when the attribute is absent, and setTooltipText ignores null, so
        // the text stays empty.
        setTooltipText(a.getString(R.styleable.CXLrpTooltip_tooltipText))
        setTooltipAnimationEnabled(
            a.getBoolean(
                R.styleable.CXLrpTooltip_tooltipAnimationEnabled,
                true
            )
        )
        setTooltipExpandFocused(
            a.getBoolean(
                R.styleable.CXLrpTooltip_tooltipExpandFocused,
                false
            )
        )
        setTooltipCollapseNotFocused(
            a.getBoolean(
                R.styleable.CXLrpTooltip_tooltipCollapseNotFocused,
                false
            )
        )
        setTooltipMaxLines(
            a.getInt(
                R.styleable.CXLrpTooltip_tooltipMaxLines,
                DEFAULT_MAX_LINES
            )
        )
        // Only stores the id; the view is resolved in onAttachedToWindow, once the tooltip is part
        // of a hierarchy that can be searched.
        setTooltipAttachTo(
            a.getResourceId(
                R.styleable.CXLrpTooltip_tooltipAttachTo,
                -1
            )
        )
        a.recycle()
    }

    fun setTooltipAttachTo(viewId: Int) {
        viewAttachedToId = viewId
    }

    fun setTooltipExpandFocused(isNeedExpand: Boolean) {
        isExpandFocused = isNeedExpand
    }

    fun setTooltipCollapseNotFocused(isNeedCollapse: Boolean) {
        isCollapseNotFocused = isNeedCollapse
    }

    fun setTooltipAnimationEnabled(isEnabled: Boolean) {
        isAnimationEnabled = isEnabled
    }

    fun setTooltipText(text: String?) {
        // A null text leaves the current text and formatter content unchanged.
        if (text == null) return
        mText = text
        htmlLinkFormatter.setHtmlText(mText)
            .init()
    }

    fun setTooltipMaxLines(lines: Int) {
        maxLines = lines
        // Needs initView to have run first, since binding is lateinit.
        binding.ctvTooltipText.maxLines = maxLines
    }

    fun initView(context: Context) {
        binding = CxTooltipBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ctvTooltipText.setMaxlinesSupportForSpannableStringBuilder(true)
        // Property initializers run before secondary constructor bodies, so maxLines is already
        // DEFAULT_MAX_LINES (4) here.
        binding.ctvTooltipText.maxLines = maxLines
        htmlLinkFormatter =
            HTMLLinkFormatter(
                context,
                "",
                binding.ctvTooltipText,
                true
            )
                .setChangeBoldTextFace(true)
                .setHighlightTextTypeface(context.getString(R.string.font_bold))
                .isDisplayUnderline(true)
                .setUnderlineThickness(CommonUtils.dp2px(context, 1f))

        globalFocusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
            viewAttachedTo?.also {
                // Reacts only when the view losing focus or the view gaining focus has the same id
                // as the key view; the comparison is by id, not by identity.
                val isFocusedGlobal = ((oldFocus?.id == keyFocusViewGetter(it).id ||
                    newFocus?.id == keyFocusViewGetter(it).id
                ))
                if (isFocusedGlobal) {
                    val isFocused = viewIsFocusedGetter(it)
                    // Also expands while a collapse is still animating, so refocusing during the
                    // 200 ms collapse reverses it.
                    if ((visibility != View.VISIBLE || isCollapsing) && isExpandFocused && isFocused) {
                        // check focus expand
                        setVisibilityWithAnimation(View.VISIBLE)
                    }
                    // Uses visibility only, so a collapse that is already animating, still
                    // VISIBLE, may be restarted by a later focus event.
                    if (visibility == View.VISIBLE && isCollapseNotFocused && !isFocused) {
                        // check focus collapse
                        setVisibilityWithAnimation(View.GONE)
                    }
                }
            }
        }
        viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusChangeListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps the listener registered at most once on the observer that
        // is current after attachment.
        viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusChangeListener)
        viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusChangeListener)
        // Runs only when nothing is attached yet, so an explicit attachTo call made before
        // attachment takes precedence over the XML id.
        if (viewAttachedTo == null && viewAttachedToId != -1) {
            // If the id is not found, attachTo receives null and returns, viewAttachedTo stays
            // null, and the lookup is retried on the next attach.
            viewAttachedTo = rootView.findViewById(viewAttachedToId)
            attachTo(viewAttachedTo)
        }
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusChangeListener)
        super.onDetachedFromWindow()
    }

    fun setVisibilityChangeListener(listener: ((isVisible: Boolean) -> Unit)?) {
        visibilityChangeListener = listener
    }

    /**
     * To control the visibility with animation
     * @param visibility Follow View.setVisibility format
     */
    fun setVisibilityWithAnimation(visibility: Int) {
        if (isAnimationEnabled) {
            // Only VISIBLE and GONE animate; INVISIBLE, for example, is applied immediately.
            when (visibility) {
                View.VISIBLE -> expandWithAnimation()
                View.GONE -> {
                    collapseWithAnimation()
                }
                else -> setVisibility(visibility)
            }
        } else {
            setVisibility(visibility)
        }
    }

    fun switchVisibility() {
        if (visibility == View.VISIBLE) {
            setVisibilityWithAnimation(View.GONE)
        } else {
            setVisibilityWithAnimation(View.VISIBLE)
        }
    }

    override fun setVisibility(visibility: Int) {
        // The listener fires only on a real change: true when expanding starts, and false only
        // when a collapse animation ends, because that is when GONE is actually set.
        if (this.visibility != visibility) {
            visibilityChangeListener?.invoke(visibility == View.VISIBLE)
        }
        super.setVisibility(visibility)
    }

    private fun expandWithAnimation() {
        isCollapsing = false
        // Made visible before the animation starts, otherwise the fade-in would not be drawn.
        visibility = View.VISIBLE
        val set = AnimationSet(true)
        val animate = TranslateAnimation(
            0.0f,
            0.0f,
            CommonUtils.dp2px(context, -36.0f),
            0.0f
        )
        val alphaAnimation = AlphaAnimation(0f, 1f)
        set.addAnimation(animate)
        set.addAnimation(alphaAnimation)
        set.duration = VISIBILITY_ANIMATION_DURATION
        // Raise above siblings unless the parent is a LinearLayout
        if (parent !is LinearLayout) {
            bringToFront()
            requestLayout()
        }
        startAnimation(set)
    }

    private fun collapseWithAnimation() {
        val set = AnimationSet(true)
        val animate = TranslateAnimation(
            0.0f,
            0.0f,
            0.0f,
            CommonUtils.dp2px(context, -36.0f)
        )
        val alphaAnimation = AlphaAnimation(1f, 0f)
        set.addAnimation(animate)
        set.addAnimation(alphaAnimation)
        set.duration = VISIBILITY_ANIMATION_DURATION
        // Set before the animation starts, so a focus event arriving during the collapse sees it
        // and can re-expand.
        isCollapsing = true
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // False here if expandWithAnimation ran in the meantime, in which case the tooltip
                // remains visible.
                if (isCollapsing) {
                    isCollapsing = false
                    visibility = View.GONE
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        startAnimation(set)
    }

    fun attachTo(
        view: View?,
        keyViewGetter: ((view: View) -> View)? = null,
        viewFocusGetter: ((view: View) -> Boolean)? = null
    ) {
        // A null view is ignored, and each getter is replaced only when given, so previously set
        // getters persist.
        if (view == null) {
            return
        }
        viewAttachedTo = view
        keyViewGetter?.also { this.keyFocusViewGetter = it }
        viewFocusGetter?.also { this.viewIsFocusedGetter = it }
    }

    fun setOnLinkClicked(listener: BasicHyperlinkCallback?) {
        onLinkClicked = listener
        htmlLinkFormatter.setHyperlinkCallback(onLinkClicked)
    }

    /**
     * For callers to forward the attached view's focus changes directly; it only ever collapses
     * and never expands.
     */
    val attachedViewFocusChangeListener: ((isFocused: Boolean) -> Unit) =
        { isFocused: Boolean ->
            if (isCollapseNotFocused && visibility == View.VISIBLE && !isFocused) {
                setVisibilityWithAnimation(View.GONE)
            }
        }

    companion object {
        const val VISIBILITY_ANIMATION_DURATION: Long = 200L
        const val DEFAULT_MAX_LINES: Int = 4

        fun CXLrpTooltip?.isExpanded(): Boolean {
            // A null receiver counts as not expanded; during a collapse animation this still
            // returns true, because GONE is set only at the end.
            return this != null && visibility == View.VISIBLE
        }
    }
}
