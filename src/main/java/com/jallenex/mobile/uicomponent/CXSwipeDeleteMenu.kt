/*
 * A horizontal row that holds one content child first and any menu children after it, by default
 * an inflated delete view, and reveals the trailing menu by scrolling the whole row left.
 * dispatchTouchEvent follows the finger with scrollBy, and on release it chooses to expand or
 * collapse from the fling velocity or the distance travelled. onInterceptTouchEvent takes the
 * gesture away from children once it becomes a swipe. onMeasure sizes the row to the content child
 * only and records the menu width, which the animations and setMenuState use as the fully open
 * scroll offset. Companion state is shared by every instance, so single selection can close
 * another row's open menu, and only one row follows a gesture at a time.
 */
package com.jallenex.mobile.uicomponent

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

class CXSwipeDeleteMenu : LinearLayout {

    private lateinit var layoutInflater:LayoutInflater

    /**
     * Distance in pixels past which horizontal travel counts as a swipe rather than a tap; read
     * from ViewConfiguration in init.
     */
    private var mScaleTouchSlop = 0
    private var mMaxVelocity = 0
    private var mContentView: View? = null
    /**
     * Sum of the measured widths of every child after the first, recomputed on each onMeasure; a
     * scrollX equal to this value means the menu is fully open.
     */
    private var mRightMenuWidth = 0
    private var mHeight = 0
    /**
     * Half of mRightMenuWidth; on release, a slow gesture opens the menu only if scrollX is past
     * this value.
     */
    private var mLimit = 0
    private var mVelocityTracker: VelocityTracker? = null
    private var mCloseAnim: ValueAnimator? = null
    private var mExpandAnim: ValueAnimator? = null
    private var menuState = STATE_COLLAPSE
    /**
     * Raw screen coordinates of ACTION_DOWN, used to judge whether the whole gesture travelled
     * past the slop.
     */
    private val mFirstP = PointF(0f, 0f)
    /**
     * Raw coordinates of the previous event, so each ACTION_MOVE scrolls only by the delta since
     * the last one.
     */
    private val mLastP = PointF(0f, 0f)
    private var mPointerId = 0
    /**
     * Set on release when total travel exceeds the slop; onInterceptTouchEvent then takes the UP
     * so children do not treat it as a click.
     */
    private var isUserSwipe = false
    /**
     * Stays true until a single move step exceeds the slop; auto close on tap requires it.
     */
    private var isUnMove = true
    private var isSwipeEnable = false
    private var enableAutoClose = false
    private var isDefaultDeleteMenuDisable = false
    private var useContentHeight = true
    private var isSingleSelection = false
    private var isBlockWhenSelected = false
    private var isDeleteMenuAdd = false
    /**
     * True when this gesture began by closing another row's menu and blocking is enabled; moves
     * are then ignored and the gesture is intercepted.
     */
    private var isTouchBlocked = false
    private lateinit var attrsArray: TypedArray
    private lateinit var deleteBtn: ImageButton
    private var attrs: AttributeSet?=null
    private var defStyleAttr = 0
    private lateinit var deleteView: View
    private var swipeActionListener: SwipeActionListener? = null

    // Layout Params
    private val matchParentLayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                       ViewGroup.LayoutParams.MATCH_PARENT)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mScaleTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        mMaxVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity
        layoutInflater = LayoutInflater.from(context)
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        deleteView = layoutInflater.inflate(R.layout.cx_swipe_menu_delete, this, false)
        // Defaults apply when an attribute is absent, so a plain constructor call gets swipe
        // enabled and a collapsed menu.
        attrsArray = context.obtainStyledAttributes(attrs,R.styleable.CXSwipeDeleteMenu)

        setEnableSwipe(attrsArray.getBoolean(R.styleable.CXSwipeDeleteMenu_enableSwipe,true))
        // The default 1 is STATE_COLLAPSE; mRightMenuWidth is still 0 here, so either state
        // scrolls to 0 until onMeasure reapplies it.
        setMenuState(attrsArray.getInteger(R.styleable.CXSwipeDeleteMenu_menuState,1))
        setEnableAutoClose(attrsArray.getBoolean(R.styleable.CXSwipeDeleteMenu_enableAutoClose,false))
        setIsDefaultDeleteMenuDisable(attrsArray.getBoolean(R.styleable.CXSwipeDeleteMenu_disableDefaultDeleteMenu,false))
        setUseContentHeight(attrsArray.getBoolean(R.styleable.CXSwipeDeleteMenu_useContentHeight,true))
        setIsBlockWhenSelected(attrsArray.getBoolean(R.styleable.CXSwipeDeleteMenu_enableBlockWhenSelected,false))
        setIsSingleSelection(attrsArray.getBoolean(R.styleable.CXSwipeDeleteMenu_enableSingleSelection,false))

        // All values are copied into fields first, because attrsArray must not be read after
        // recycle.
        attrsArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after the XML children are inflated, so the delete view lands after the content
        // child and counts toward the menu width.
        addDeleteMenu()
    }

    /**
     * add contenView layout
     * @param contentView View child view
     */
    override fun addView(contentView: View?) {
        // Replaces every child: the new content goes to index 0, and addDeleteMenu then appends
        // the delete view after it.
        removeAllViews()
        if (contentView!= null) {
            removeParent(contentView)
            super.addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addDeleteMenu()
        }
    }

    /**
     * add contenView layout
     * @param contentView View child view
     * @param isRemove whether remove
     */
    fun addView(contentView: View?, isRemove: Boolean?) {
        // A null isRemove is treated as false, so the content is appended beside the existing
        // children instead of replacing them.
        if (isRemove != null) {
            if (isRemove) {
                removeAllViews()
            }
        }
        if (contentView != null) {
            removeParent(contentView)
            super.addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addDeleteMenu()
        }
    }

    /**
     * add contenView layoutId
     * @param contentViewId resource ID
     */
    fun addView(contentViewId: Int) {
        addView(layoutInflater.inflate(contentViewId, this, false))
    }

    /**
     * add contenView layoutId
     * @param contentViewId resource ID
     * @param isRemove whether remove
     */
    fun addView(contentViewId: Int, isRemove: Boolean?) {
        addView(layoutInflater.inflate(contentViewId, this, false), isRemove)
    }

    /**
     * add contenView layout
     * @param contentView View child view
     * @return this menu
     */
    fun addSwipeDeleteMenu(contentView: View?): CXSwipeDeleteMenu {
        if (contentView!= null) {
            removeAllViews()
            // The content goes through the overriding addView, which clears the row and appends
            // the delete view; the later addDeleteMenu removes it and adds it again, so it appears
            // once, as the last child.
            contentView.setBackgroundResource(R.drawable.rounded_custom_button_white)
            removeParent(contentView)
            addView(contentView)
        }else if (childCount>0 && !isDeleteMenuAdd){
            getChildAt(0).setBackgroundResource(R.drawable.rounded_custom_button_white)
        }
        addDeleteMenu()
        return this
    }

    /**
     * add contenView layoutId
     * @param contentViewId resource ID
     * @return this menu
     */
    fun addSwipeDeleteMenu(contentViewId: Int): CXSwipeDeleteMenu {
        removeAllViews()
        val view = layoutInflater.inflate(contentViewId, this, false)
        view.setBackgroundResource(R.drawable.rounded_custom_button_white)
        addView(view)
        addDeleteMenu()
        return this
    }

    /**
     * add delertView
     */
    private fun addDeleteMenu() {
        // default delete view setup
        if (isDefaultDeleteMenuDisable) return

        // Removing before re-adding keeps exactly one delete view, always the last child.
        if (isDeleteMenuAdd){
            removeView(deleteView)
            isDeleteMenuAdd = false
        }
        deleteBtn = deleteView.findViewById<ImageButton>(R.id.CXSwipeMenuDeleteLayoutItem)!!
        // The click listener is bound again on every call and forwards the whole delete view, not
        // the button, to the listener.
        deleteBtn.setOnClickListener {
            swipeActionListener?.onDefaultDeleteViewClick(deleteView)
        }
        addView(deleteView,matchParentLayoutParams)
        isDeleteMenuAdd = true
    }

    /**
     * remove parent
     * @param view
     */
    private fun removeParent(view: View) {
        // A view can have only one parent, so it is detached first; otherwise the following
        // super.addView would throw.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
    }

    /**
     * get velocity tracker
     * @param e MotionEvent
     */
    private fun acquireVelocityTracker(e: MotionEvent) {
        // The tracker is created lazily on the first event of a gesture and fed every event;
        // releaseVelocityTracker frees it at UP or CANCEL.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        mVelocityTracker?.addMovement(e)
    }

    /**
     * release velocity tracker
     */
    private fun releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker!!.clear()
            mVelocityTracker!!.recycle()
            mVelocityTracker = null
        }
    }

    /**
     * expand right menu
     */
    private fun smoothExpand() {
        // Records this row as the open one, so a touch on another row in single selection mode can
        // close it.
        mViewCache = this
        mContentView?.isLongClickable = false
        cancelAnim()
        // Animates from the current offset to the full menu width with an overshoot; the state and
        // listener are updated only in onAnimationEnd.
        mExpandAnim = ValueAnimator.ofInt(scrollX, mRightMenuWidth)
        mExpandAnim?.addUpdateListener { animation -> scrollTo((animation.animatedValue as Int), 0) }
        mExpandAnim?.interpolator = OvershootInterpolator()
        mExpandAnim?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setMenuState(STATE_EXPAND)
                swipeActionListener?.onMenuStateChanged(menuState)
            }
        })
        mExpandAnim?.setDuration(ANIMATOR_DURATION)?.start()
    }

    /**
     * collapse right menu
     */
    private fun smoothClose() {
        // Clears the shared open row before animating back to offset 0 and restores long clicks on
        // the content.
        mViewCache = null
        mContentView?.isLongClickable = true
        cancelAnim()
        mCloseAnim = ValueAnimator.ofInt(scrollX, 0)
        mCloseAnim?.addUpdateListener { animation ->
            scrollTo((animation.animatedValue as Int), 0)
        }
        mCloseAnim?.interpolator = AccelerateInterpolator()
        mCloseAnim?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setMenuState(STATE_COLLAPSE)
                swipeActionListener?.onMenuStateChanged(menuState)
            }
        })
        mCloseAnim?.setDuration(ANIMATOR_DURATION)?.start()
    }

    /**
     * cancel animation
     */
    private fun cancelAnim() {
        // Only one animation runs at a time: a running one is stopped before a new one starts from
        // the current scrollX.
        if (mCloseAnim != null && mCloseAnim?.isRunning!!) {
            mCloseAnim?.removeAllListeners()
            mCloseAnim?.cancel()
        }
        if (mExpandAnim != null && mExpandAnim?.isRunning!!) {
            mExpandAnim?.removeAllListeners()
            mExpandAnim?.cancel()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //could not swipe
        if (!isSwipeEnable || ev == null) return super.dispatchTouchEvent(ev)
        acquireVelocityTracker(ev)
        val verTracker = mVelocityTracker
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                isUserSwipe = false
                isUnMove = true
                isTouchBlocked = false
                // isTouching is shared by all rows, so while another row is mid-gesture this row
                // returns false for DOWN and receives no more events of that gesture.
                if (isTouching) {
                    return false
                }
                isTouching = true
                mLastP[ev.rawX] = ev.rawY
                mFirstP[ev.rawX] = ev.rawY
                if (isSingleSelection) {
                    // In single selection mode, touching a different row closes the open one; if
                    // blocking is enabled, this gesture then only closes it and does not scroll
                    // this row.
                    if (mViewCache != null) {
                        if (mViewCache != this) {
                            mViewCache!!.smoothClose()
                            isTouchBlocked = isBlockWhenSelected
                        }
                        // Stops the parent, such as a scrolling list, from intercepting while an
                        // open menu is involved.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                mPointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                //not block this touch event
                if (!isTouchBlocked) {
                    // A positive gap means the finger moved left: last x 500, now 480 gives gap
                    // 20, so scrollBy(20) reveals 20 more pixels of the menu.
                    val gap = mLastP.x - ev.rawX
                    // A fixed 10 pixel threshold, either of finger travel or of the current
                    // offset, claims the gesture from the parent.
                    if (Math.abs(gap) > 10 || Math.abs(scrollX) > 10) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    if (Math.abs(gap) > mScaleTouchSlop) {
                        isUnMove = false
                    }
                    scrollBy(gap.toInt(), 0)
                    // clamp the menu state when scrolled past either edge
                    if (scrollX < 0) {
                        setMenuState(STATE_COLLAPSE)
                    }
                    if (scrollX > mRightMenuWidth) {
                        setMenuState(STATE_EXPAND)
                    }
                    mLastP[ev.rawX] = ev.rawY
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Measures the whole gesture from DOWN, not the last step.
                if (Math.abs(ev.rawX - mFirstP.x) > mScaleTouchSlop) {
                    isUserSwipe = true
                }
                if (!isTouchBlocked) {
                    if (verTracker != null) {
                        // Units of 1000 give pixels per second, capped at the system maximum fling
                        // velocity.
                        verTracker.computeCurrentVelocity(1000, mMaxVelocity.toFloat())
                        val xVelocity = verTracker.getXVelocity(mPointerId)
                        // Worked cases: -1500 is a fast left fling and expands; 1500 closes; -600
                        // falls through to the distance rule against mLimit.
                        if (Math.abs(xVelocity) > 1000) {
                            if (xVelocity < -1000) {
                                // expand delete menu
                                smoothExpand()
                            } else {
                                smoothClose()
                            }
                        } else { //normal swipe
                            //swipe half left delete menu
                            if (Math.abs(scrollX) > mLimit) {
                                // With a 200 pixel menu, mLimit is 100, so releasing at scrollX
                                // 120 expands and at 80 collapses.
                                smoothExpand()
                            } else {
                                smoothClose()
                            }
                        }
                    } else {
                        if (Math.abs(scrollX) > mLimit) {
                            smoothExpand()
                        } else {
                            smoothClose()
                        }
                    }
                } else {
                    // A blocked gesture never scrolled this row, so it settles by distance, which
                    // normally collapses it.
                    if (Math.abs(scrollX) > mLimit) {
                        smoothExpand()
                    } else {
                        smoothClose()
                    }
                }
                releaseVelocityTracker()
                // Frees the shared flag so any row can accept the next DOWN.
                isTouching = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        //could not swipe
        if (!isSwipeEnable) return super.onInterceptTouchEvent(ev)
        if (ev != null) {
            when (ev.action) {
                // Returning true sends CANCEL to the child under the finger, and later moves come
                // only to this view.
                MotionEvent.ACTION_MOVE -> if (Math.abs(ev.rawX - mFirstP.x) > mScaleTouchSlop) { //move , if scrolling ,intercept touch event
                    return true
                }
                // With width 400 and scrollX 120, the visible content spans x from 0 to 280, so an
                // UP there while open is treated as a tap on the content.
                MotionEvent.ACTION_UP -> if (enableAutoClose && scrollX > mScaleTouchSlop && ev.x < width - scrollX) { //tap on content while expanded, close the menu
                    // The row closes only if the finger never moved past the slop, but the UP is
                    // taken either way, so the content does not get the click.
                    if (isUnMove) {
                        smoothClose()
                    }
                    return true
                } else if (isUserSwipe) {
                    return true
                }
            }
        }
        // A blocked gesture is always intercepted, so children get nothing from it.
        return if (isTouchBlocked) true else super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each child and the row are made clickable, so a DOWN is consumed and the rest of the
        // gesture keeps arriving.
        isClickable = true
        mRightMenuWidth = 0
        mHeight = 0
        val childCount = childCount
        // Without an exact height, match_parent children cannot know the final height until the
        // first pass finishes, so they are remeasured afterwards.
        val measureHeightThreshold = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
        var hasAlignParentLayoutParams = false
        var contentViewWidth = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            childView.isClickable = true
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            val layoutParams = childView.layoutParams as MarginLayoutParams
            //get menu mHeight
            if (i == 0 && useContentHeight) {
                mHeight = childView.measuredHeight
            } else if (!useContentHeight) {
                mHeight = Math.max(mHeight, childView.measuredHeight)
            }
            //children with match_parent height need a second measure pass
            if (measureHeightThreshold && layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                hasAlignParentLayoutParams = true
            }
            // Index 0 is the content; every later child widens the menu.
            if (i > 0) {
                mRightMenuWidth += childView.measuredWidth
            } else {
                mContentView = childView
                contentViewWidth = childView.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            }
        }
        // Only the content width is reported, so the menu lies past the right edge until scrolled
        // in: a 300 pixel content with a 120 pixel menu gives a width of 300 plus padding,
        // mRightMenuWidth 120 and mLimit 60.
        setMeasuredDimension(paddingLeft + paddingRight + contentViewWidth, mHeight + paddingTop + paddingBottom)
        mLimit = mRightMenuWidth / 2
        if (hasAlignParentLayoutParams) {
            forceUniformHeight(childCount, widthMeasureSpec)
        }
        // Reapplies the saved state now that the menu width is known, keeping an open row open
        // across new measurements.
        when (menuState) {
            STATE_EXPAND -> scrollTo(mRightMenuWidth, 0)
            STATE_COLLAPSE -> scrollTo(0, 0)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        var left = paddingLeft
        // Children are placed side by side from paddingLeft, each starting after the previous
        // one's width and margins.
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val layoutParams = childView.layoutParams as? MarginLayoutParams
            childView.layout(left + (layoutParams?.leftMargin ?: 0),
                             paddingTop,
                             left + (layoutParams?.leftMargin ?: 0) + childView.measuredWidth,
                             paddingTop + childView.measuredHeight)
            left += childView.measuredWidth + (layoutParams?.leftMargin ?: 0) + (layoutParams?.rightMargin ?: 0)
        }
    }

    override fun onDetachedFromWindow() {
        // Clear the cached expanded menu
        if (mViewCache == this) {
            mViewCache = null
        }
        super.onDetachedFromWindow()
    }

    private fun forceUniformHeight(count: Int, widthMeasureSpec: Int) {
        // Uses this row's final measured height as an exact spec for the second pass.
        val uniformMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        for (i in 0 until count) {
            val child = getChildAt(i)
            val layoutParams = child.layoutParams as MarginLayoutParams
            if (layoutParams.height == LayoutParams.MATCH_PARENT) {
                val oldWidth = layoutParams.width
                // Pins the width to its first measurement so that only the height changes, then
                // restores the declared width.
                layoutParams.width = child.measuredWidth
                measureChildWithMargins(child, widthMeasureSpec, 0, uniformMeasureSpec, 0)
                layoutParams.width = oldWidth
            }
        }
    }

    /**
     * enableSwipe
     * @param isSwipe
     */
    fun setEnableSwipe(isSwipe: Boolean) {
        isSwipeEnable = isSwipe
    }

    /**
     * Scrolls even when the state is unchanged, which the move clamping relies on; values other
     * than the two constants change the state without scrolling.
     */
    fun setMenuState(state: Int) {
        when (state) {
            STATE_EXPAND -> scrollTo(mRightMenuWidth, 0)
            STATE_COLLAPSE -> scrollTo(0, 0)
        }
        if (menuState == state) {
            return
        }
        menuState = state
    }

    fun setEnableAutoClose(isEnable: Boolean) {
        enableAutoClose = isEnable
    }

    fun setIsDefaultDeleteMenuDisable(isDefaultDeleteMenuDisable: Boolean) {
        this.isDefaultDeleteMenuDisable = isDefaultDeleteMenuDisable
    }

    fun setSwipeActionListener(swipeActionListener: SwipeActionListener?) {
        this.swipeActionListener = swipeActionListener
    }

    fun setUseContentHeight(useContentHeight: Boolean) {
        this.useContentHeight = useContentHeight
    }

    fun setIsSingleSelection(isSingleSelection: Boolean) {
        this.isSingleSelection = isSingleSelection
    }

    fun setIsBlockWhenSelected(isBlockWhenSelected: Boolean) {
        this.isBlockWhenSelected = isBlockWhenSelected
    }

    /**
     * Receives the state after each expand or collapse animation ends, and clicks on the default
     * delete view.
     */
    public interface SwipeActionListener {
        fun onMenuStateChanged(state: Int)
        fun onDefaultDeleteViewClick(v: View)
    }

    companion object{
        // closed
        const val STATE_COLLAPSE = 1

        //open
        const val STATE_EXPAND = 0
        /**
         * Shared by all instances: the row whose menu was last expanded, or null.
         */
        private var mViewCache: CXSwipeDeleteMenu? = null
        private const val ANIMATOR_DURATION = 300L
        /**
         * Shared by all instances: true between a row's accepted DOWN and its UP or CANCEL.
         */
        private var isTouching = false
    }

    object CXSwipeDeleteMenuBinder {
        /**
         * Lets data binding layouts set the listener through the swipeActionListener attribute.
         */
        @BindingAdapter("swipeActionListener")
        @JvmStatic
        fun swipeActionListener(menu: CXSwipeDeleteMenu, listener: SwipeActionListener) {
            menu.setSwipeActionListener(listener)
        }
    }
}
