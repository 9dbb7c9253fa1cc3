/*
 * A FrameLayout that shows one child at a time and cross-fades between children. addView hides the
 * previous last child and records the given index as the current one, and switchToView fades the
 * current child out and the target in, animating the layout height when the two differ. The
 * current index and old-view hiding are updated only when the animation set ends. onMeasure
 * measures hidden children so their heights are ready for a switch, and caps the height at the
 * screen height unless a height animation is running.
 */
package com.jallenex.cxmobile.lrp.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.am.aspen.page.goal.GoalPage
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFieldViews
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragment

open class ViewChangeAnimationLayout : FrameLayout
{
    companion object {
        /**
         * Duration in milliseconds; being in the companion, it is shared by every instance.
         */
        private var ANIMATION_DURATION = 500
    }

    private var onChangedTargetViewListener: OnChangedTargetViewListener? = null

    private val mContext: Context?

    private var mNowViewIndex = -1

    // Animators for the switch in progress; cleared at the start of each switch and again when its
    // set ends.
    private val mAnimators = ArrayList<Animator>()

    // Set false while a height animation runs, so onMeasure does not replace the parent's height
    // spec during it.
    private var mIsNeedMeasure = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.mContext = context
        mNowViewIndex = -1
    }

    override fun addView(child: View?, index: Int) {
        // Always hides the current last child, whatever index the new child goes to.
        if (childCount > 0) {
            getChildAt(childCount-1).visibility = View.GONE
        }
        // A view can have only one parent, so it is detached first, or super.addView would throw
        // IllegalStateException.
        if (child?.parent != null) {
            (child?.parent as ViewGroup).removeView(child)
        }
        child?.visibility = View.VISIBLE
        super.addView(child, index)
        // A plain addView(child) arrives here with index -1, leaving the current index unset until
        // switchToView resolves it.
        mNowViewIndex = index
    }

    fun switchToView(targetViewIndex: Int) {
        if (targetViewIndex == mNowViewIndex) {
            return
        }

        val targetView = getChildAt(targetViewIndex)
        targetView.visibility = View.VISIBLE
        mAnimators.clear()
        // Resolves an unset index to the last child. For example, with three children appended,
        // the current index becomes 2.
        if (mNowViewIndex == -1) {
            mNowViewIndex = childCount - 1
        }
        // Checked again after resolving -1. The target has already been made visible above.
        if (targetViewIndex == mNowViewIndex) {
            return
        }
        val nowView = getChildAt(mNowViewIndex)

        //隐藏之前的界面
        nowView.clearAnimation()
        val disappearAnimation = ObjectAnimator.ofFloat(nowView, "alpha", 1.0f, 0.0f)
        mAnimators.add(disappearAnimation)

        //显示目标页面
        targetView.clearAnimation()
        mAnimators.add(ObjectAnimator.ofFloat(targetView, "alpha", 0.0f, 1.0f))

        // 高度动画
        val nowHeight = height //之前页面高度
        val targetHeight = targetView.getMeasuredHeight() //目标页面高度

        if (nowHeight != targetHeight) { // 增加高度动画
            // Runs from the current height to the target's measured height, which onMeasure filled
            // in while the target was GONE.
            val heightAnimation = ValueAnimator.ofInt(height, targetHeight)
            heightAnimation.addUpdateListener(HeightUpdateListener(this))
            heightAnimation.addListener(object: Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    mIsNeedMeasure = true
                }
                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationStart(animation: Animator?) {
                    mIsNeedMeasure = false
                }

            })
            mAnimators.add(heightAnimation)
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(mAnimators)
        animatorSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                // Enables mobile OTP in the sign-in view model once its view is shown
                onChangedTargetViewListener?.let { listener ->
                    val signInFragment = (listener as GoalPage).signInFragment as SignInFragment
                    if (targetView == signInFragment.fieldViews().getView(SignInFieldViews.SignInFieldType.MOBILE_OTP)) {
                        signInFragment.signInViewModel.mobileOtpEnabled.o(true)
                    }
                }

                mAnimators.clear()
                clearAnimation()
                // The old view is hidden only after its fade ends. The index changes only here
                // too, so a switch started mid-animation still sees the old current index.
                nowView.visibility = View.GONE
                mNowViewIndex = targetViewIndex
            }

            // On cancel, neither the old view is hidden nor the index updated.
            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationStart(animation: Animator?) {}
        })
        animatorSet.duration = ANIMATION_DURATION.toLong()
        animatorSet.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Caps the height at the screen height, except while the height animation runs
        var heightMeasure = heightMeasureSpec
        // Skipped until a current index exists and while the height animation runs.
        if (mNowViewIndex != -1 && mIsNeedMeasure) {
            val windowManager = mContext!!.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getSize(point)
            heightMeasure = View.MeasureSpec.makeMeasureSpec(point.y, View.MeasureSpec.AT_MOST)
        }

        // Hidden children are measured too so their heights are known before switching to them
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                // GONE children are measured here because super.onMeasure measures only non-GONE
                // children.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasure, 0)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasure)
    }

    // Has no methods; only its presence is checked before the end-of-switch logic runs.
    interface OnChangedTargetViewListener {

    }

    fun setOnChangedTargetViewListener(onChangedTargetViewListener: OnChangedTargetViewListener) {
        this.onChangedTargetViewListener = onChangedTargetViewListener
    }
}
