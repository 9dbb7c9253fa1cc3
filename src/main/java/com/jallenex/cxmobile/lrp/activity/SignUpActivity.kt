/*
 * Runs the loyalty sign-up screen: a collapsing app bar holds a non-swipeable image pager and
 * progress bar above a content area where the step fragments are shown. Flow changes arrive
 * through FlowActionViewModel.flowState; each one stores the target fragment, advances
 * SignUpViewModel.currentStep (which moves the pager and progress bar) and asks the flow
 * dispatcher to show the fragment. Title changes move through titleState into a pair of below-bar
 * text views that take turns, plus an above-bar title that fades in. App bar scroll offsets drive
 * the image, status bar and toolbar alphas, and back presses step the counter down again.
 */
package com.jallenex.cxmobile.lrp.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallenex.cxmobile.cxServiceMeta.dataManager.DataManagerFactory
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.SignUpFlow
import com.jallenex.cxmobile.lrp.databinding.SignUpActivityBinding
import com.jallenex.cxmobile.lrp.fragment.CommunicationPreferenceFragment
import com.jallenex.cxmobile.lrp.fragment.CreatePasswordFragment
import com.jallenex.cxmobile.lrp.fragment.ImagePageFragment
import com.jallenex.cxmobile.lrp.fragment.InformationFragment
import com.jallenex.cxmobile.lrp.fragment.LrpFragment
import com.jallenex.cxmobile.lrp.fragment.OtpFragment
import com.jallenex.cxmobile.lrp.fragment.ReferralCodeFragment
import com.jallenex.cxmobile.lrp.fragment.WelcomePageFragment as WelcomeFragment
import com.jallenex.cxmobile.lrp.utils.LrpEnvironment
import com.jallenex.cxmobile.lrp.activity.LrpViewUtils
import com.jallenex.cxmobile.lrp.utils.ScrollHelper
import com.jallenex.cxmobile.lrp.utils.extension.scrollToPage
import com.jallenex.cxmobile.lrp.utils.extension.setTransparentStatusBar
import com.jallenex.cxmobile.lrp.viewmodel.FlowActionViewModel
import com.jallenex.cxmobile.lrp.viewmodel.LoadingViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignUpViewModel
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.jallenex.mobile.uicomponent.CXLoadingView
import com.google.android.material.appbar.AppBarLayout
import dispatcher.FlowDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import startup.AppInitializer
import kotlin.math.abs

class SignUpActivity : BaseLrpActivity(), BaseLrpActivity.BackPressedListener, AppBarLayout.OnOffsetChangedListener {

    private lateinit var mBinding: SignUpActivityBinding
    private lateinit var mFlowActionViewModel: FlowActionViewModel
    private lateinit var mSignUpActivityViewModel: SignUpViewModel
    /**
     * Fragment the flow last moved to; titles are routed by its type, and beforeBackPressed
     * replaces it with the previous fragment.
     */
    private var targetFragment: Fragment? = null
    /**
     * Captured in setupToolbar from the collapsing layout's params, and used in onOffsetChanged to
     * work out the fading point.
     */
    private var appbarHeightOrg = 0
    private var toolbarHeightOrg = 0
    private var toolbarHeight = 0
    private lateinit var toolbarLayoutParams: ViewGroup.LayoutParams
    private val loadingViewModel by viewModels<LoadingViewModel>()
    private val cxLoadingView = CXLoadingView()
    /**
     * Tracks which of the two below-bar title views was written last, so the next title goes to
     * the other one.
     */
    private var isTitleSwapped = false
    /**
     * Updated by onOffsetChanged (true only at offset 0); when false, the flow observer waits for
     * the content to reset before showing the next fragment.
     */
    private var appBarIsExpanded = true
    /**
     * Last title applied below the bar; a repeat of the same title causes no swap.
     */
    private var titleBelowBar: String? = NO_DATA
    companion object {

        const val SHOWING_ALPHA = 1f
        const val HIDDEN_ALPHA = 0f
        private const val ZERO = 0
        private const val ONE = 1
        private const val TWO = 2
        private const val THREE = 3
        const val NO_DATA = ""
        private const val TOOLBAR_ADDITIONAL_PADDING = 70
        private const val DELAY_SHOW_FRAGMENT: Long = 500
        private const val DELAY_SCROLL_TO_TOP: Long = 500
        private const val VIEW_PAGER_TRANSITION_DURATION: Long = 333
        /**
         * Fraction of the original app bar height used, minus TOOLBAR_ADDITIONAL_PADDING, as the
         * scroll range from which the fade effects begin.
         */
        private const val APPBAR_HEIGHT_PERCENT = 0.7
        /**
         * Stores the optional entry point values in LrpEnvironment as a side effect before it
         * builds the intent, so the intent itself carries no extras.
         */
        fun createIntent(
            context: Context,
            entryPointPNR: String? = null,
            entryPointFamilyName: String? = null,
            entryPointGivenName: String? = null
        ): Intent {
            LrpEnvironment.setEntryPoint(entryPointPNR, entryPointFamilyName, entryPointGivenName)
            return Intent(context, SignUpActivity::class.java)
        }
    }

    /**
     * Swaps between the two below-bar views, writing the title into the one named first in the
     * swap call, and then flips isTitleSwapped so the next change targets the other view. A null
     * title still swaps and flips, but leaves the text unchanged.
     */
    private fun setTitleBelowBar(title: String?, animateHide: Boolean = true) {
        if (title != titleBelowBar) {
            titleBelowBar = title
            if (isTitleSwapped) {
                LrpViewUtils.swapTitleViews(mBinding.textTitleBelowBar, mBinding.textTitleBelowBarHolder, animateHide)
                title?.let { mBinding.textTitleBelowBar.text = it }
            } else {
                LrpViewUtils.swapTitleViews(mBinding.textTitleBelowBarHolder, mBinding.textTitleBelowBar, animateHide)
                title?.let { mBinding.textTitleBelowBarHolder.text = it }
            }
            isTitleSwapped = !isTitleSwapped
        }
    }

    /**
     * Returns early when the view is already in the requested state. Otherwise it sets the view
     * VISIBLE at zero alpha, animates alpha from 0 to 1 over 333 ms with an accelerating curve,
     * and on the end refreshes the layout and keeps the view VISIBLE.
     */
    private fun fadeInView(view: View, isShowAbove: Boolean) {
        if ((isShowAbove && view.isVisible) || (!isShowAbove && !view.isVisible)) {
            return
        }
        LrpViewUtils.refreshLayout(mBinding)
        view.alpha = HIDDEN_ALPHA
        view.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, HIDDEN_ALPHA, SHOWING_ALPHA)
        animator.interpolator = AccelerateInterpolator()
        animator.duration = VIEW_PAGER_TRANSITION_DURATION
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                LrpViewUtils.refreshLayout(mBinding)
                view.visibility = View.VISIBLE
            }
        })
        animator.start()
    }

    private fun postInitialSection() {
        // Starts the flow at the sign-up section; the flowState observer in observeViewModels
        // turns this into the first fragment.
        mFlowActionViewModel.flowState.setValue(LRPFlowManager.createSignUpFlow(SignUpFlow.Section.SECTION_SIGN_UP))
    }

    private fun applyStatusBarInset() {
        // The status bar is transparent, so the spacer view's height and the toolbar's top margin
        // are both set to the status bar height to keep content below it.
        mBinding.statusBarView.updateLayoutParams {
            height = LrpViewUtils.getStatusBarHeight(resources)
        }
        (mBinding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.setMargins(0, LrpViewUtils.getStatusBarHeight(resources), 0, 0)
            mBinding.toolbar.layoutParams = params
        }
    }

    private fun observeViewModels() {
        // Forwards each title update from the flow view model to SignUpViewModel.titleText.
        mFlowActionViewModel.titleUpdates.observe(this) {
            mSignUpActivityViewModel.titleText.setValue(it)
        }

        mFlowActionViewModel.flowState.observe(this) { flow ->
            flow.fragment?.let { fragment ->
                lifecycleScope.launch {
                    targetFragment = fragment
                    if (!appBarIsExpanded) {
                        delay(DELAY_SHOW_FRAGMENT)
                        LrpViewUtils.resetContentLayout(mBinding)
                        delay(DELAY_SCROLL_TO_TOP)
                    }
                    // The referral code page does not advance the step; beforeBackPressed also
                    // keeps the step when leaving it, so the count stays in step.
                    if (flow.tag != "ReferralCodeFragment") {
                        mSignUpActivityViewModel.currentStep.setValue(flow.page + ONE)
                    }
                    currentFocus?.clearFocus()
                    // Skipped when the dispatcher is null; status messages are cleared after the
                    // new fragment is requested.
                    getDispatcher()?.showFragment(fragment, flow.tag)
                    dismissStatusMessage()
                    // isFirstStep is derived from currentStep's value at this point.
                    mSignUpActivityViewModel.isFirstStep.setValue(mSignUpActivityViewModel.currentStep.value == ONE)
                }
            }
        }

        mSignUpActivityViewModel.currentStep.observe(this) {
            lifecycleScope.launch {
                // Steps start at 1 and pager pages at 0, so step 3 scrolls the image pager to page
                // 2 over the transition duration.
                mFlowActionViewModel.showBackButton.setValue(it < TWO)
                mBinding.lrpProgressBar.setCurrentItem(it)
                mBinding.vpImage.scrollToPage(it - 1, VIEW_PAGER_TRANSITION_DURATION)
            }
        }

        // With isShowAbove set, both below-bar views are animated out and the above-bar title
        // fades in; otherwise the above-bar title is hidden at once and the title goes through
        // updateTitleForFragment for the current target.
        mSignUpActivityViewModel.titleState.observe(this) {
            androidx.transition.TransitionManager.beginDelayedTransition(mBinding.layoutContent)
            LrpViewUtils.refreshLayout(mBinding)
            if (it.isShowAbove) {
                animateTitleSwap(mBinding.textTitleBelowBar, it.title, it.isShowAbove)
                animateTitleSwap(mBinding.textTitleBelowBarHolder, it.title, it.isShowAbove)
            } else {
                mBinding.textTitleAboveBar.isVisible = it.isShowAbove
                targetFragment?.let { fragment -> updateTitleForFragment(fragment, it.title) }
            }
        }

        loadingViewModel.isLoading.observe(this) {
            if (it) {
                cxLoadingView.getLrpLoadingDialog(this, mBinding.rlProgressHolder)
            } else {
                cxLoadingView.dismissLrpLoading()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViewPager() {
        // Builds 8 pages: images 01 to 04, then image 04 repeated four more times (the ZERO until
        // TWO * TWO loop), so steps past the fourth keep showing the last image.
        val viewPagerData: ArrayList<Int> = ArrayList()
        viewPagerData.add(R.drawable.imagssign_up_01)
        viewPagerData.add(R.drawable.imagssign_up_02)
        viewPagerData.add(R.drawable.imagssign_up_03)
        viewPagerData.add(R.drawable.imagssign_up_04)
        for (i in ZERO until TWO * TWO) {
            viewPagerData.add(R.drawable.imagssign_up_04)
        }

        val adapter = object : FragmentStateAdapter(this) {
            @SuppressLint("KotlinListGet")
            override fun createFragment(position: Int): Fragment {
                // Each page is created with the "1:1" argument and the drawable at its position.
                return ImagePageFragment("1:1").withImage(viewPagerData.get(position))
            }

            override fun getItemCount(): Int {
                return viewPagerData.size
            }
        }

        // Posted so the pager's width is known; the pager is then made square, and the collapsing
        // layout is made that width plus the content top margin.
        mBinding.vpImage.post {
            mBinding.vpImage.updateLayoutParams {
                height = mBinding.vpImage.width
            }
            mBinding.collapsingToolbarLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                height = mBinding.vpImage.width + resources.getDimensionPixelSize(R.dimen.lrp_fragment_content_margin_top)
            }
        }
        mBinding.vpImage.adapter = adapter
        // Swiping is disabled, so pages only change through the currentStep observer.
        mBinding.vpImage.isUserInputEnabled = false
        // The non-null assertion throws if getPageCount has no value yet.
        mBinding.vpImage.offscreenPageLimit = mSignUpActivityViewModel.getPageCount().value!!
        mBinding.lrpProgressBar.attachCurrentViewPager2(mBinding.vpImage)
    }

    private fun setupToolbar() {
        setSupportActionBar(mBinding.toolbar)

        // The non-null assertion relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        toolbarLayoutParams = mBinding.toolbar.layoutParams
        // Read synchronously, so these heights come from the layout params before the resize
        // posted in setupViewPager runs.
        appbarHeightOrg = mBinding.collapsingToolbarLayout.layoutParams.height
        toolbarHeight = toolbarLayoutParams.height

        toolbarHeightOrg = mBinding.toolbar.layoutParams.height
    }

    private fun updateTitleForFragment(targetFragment: Fragment, title: String?) {
        // Fragment types not listed here leave the below-bar title unchanged.
        when (targetFragment) {
            is InformationFragment -> {
                // For InformationFragment the hide is animated only when the current fragment is a
                // WelcomeFragment and the previous one is an InformationFragment; the other listed
                // types always use the animated default.
                setTitleBelowBar(
                    title,
                    previousFragment != null && currentFragment is WelcomeFragment && previousFragment is InformationFragment
                )
            }
            is CommunicationPreferenceFragment -> {
                setTitleBelowBar(title)
            }
            is ReferralCodeFragment -> {
                setTitleBelowBar(title)
            }
            is CreatePasswordFragment -> {
                setTitleBelowBar(title)
            }
            is OtpFragment -> {
                setTitleBelowBar(title)
            }
        }
    }

    /**
     * Shifts the view 10 px left and fades it from 1 to 0 over 333 ms at the same time. When the
     * fade ends, it hides the view, writes the title into both below-bar views and calls
     * fadeInView for the above-bar title with showAbove.
     */
    fun animateTitleSwap(v: View?, title: String?, showAbove: Boolean) {
        val xAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(v, View.TRANSLATION_X, -10f)
        xAnimator.duration = VIEW_PAGER_TRANSITION_DURATION
        xAnimator.interpolator = DecelerateInterpolator()

        val fadeAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(v, View.ALPHA, SHOWING_ALPHA, HIDDEN_ALPHA)
        fadeAnimator.duration = VIEW_PAGER_TRANSITION_DURATION
        fadeAnimator.interpolator = DecelerateInterpolator()

        fadeAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                v?.visibility = View.GONE
                mBinding.textTitleBelowBar.text = title
                mBinding.textTitleBelowBarHolder.text = title // also update secondary view
                fadeInView(mBinding.textTitleAboveBar, showAbove)
            }
        })

        fadeAnimator.start()
        xAnimator.start()
    }

    /**
     * Moves targetFragment back to the previous fragment and lowers currentStep by one, never
     * below 1. For example, step 4 becomes 3, but leaving ReferralCodeFragment keeps 4. It then
     * recomputes isFirstStep (false when the step is null) and hands the previous LrpFragment's
     * title to titleText. It returns false.
     */
    override fun beforeBackPressed(): Boolean {
        val fragmentBeforeBacked = targetFragment
        targetFragment = previousFragment

        var step = mSignUpActivityViewModel.currentStep.value
        if (step != null && step > 1) {
            if (fragmentBeforeBacked?.tag != "ReferralCodeFragment") {
                // keep currentStep when backed from ReferralCodeFragment
                step--
            }
            mSignUpActivityViewModel.currentStep.setValue(step)
        }
        mSignUpActivityViewModel.isFirstStep.setValue(step == ONE)

        previousFragment?.let { if (previousFragment is LrpFragment) (previousFragment as LrpFragment).title.also { mSignUpActivityViewModel.titleText.setValue(it) } }
        return false
    }

    /**
     * Fetched from LRPFlowManager with the current supportFragmentManager on every access, not
     * cached.
     */
    override fun getDispatcher(): FlowDispatcher? = LRPFlowManager.getOrCreateFlowDispatcher(supportFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition and genericTaggingToggle are set before super.onCreate.
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(window)
        LRPFlowManager.currentFlow = LRPFlowManager.Flow.SIGN_UP
        mBinding = DataBindingUtil.setContentView(this, R.layout.sign_up_activity)
        mBinding.lifecycleOwner = this // State change of data in xml can observe itself
        mFlowActionViewModel = ViewModelProvider(this).get(FlowActionViewModel::class.java)
        mFlowActionViewModel.dataSource.setDataSource(
            DataManagerFactory.getInstance(this).createDataManager(AppSettingUtils.getLocale(this))
        )
        mSignUpActivityViewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)
        mBinding.viewModel = mSignUpActivityViewModel

        setBackPressedListener(this)

        mBinding.ivBack.setOnClickListener { onBackPressed() }
        mBinding.imageToolBarBack.setOnClickListener { onBackPressed() }

        // Observers are attached before the first section is posted. setupViewPager must run after
        // mSignUpActivityViewModel is assigned, because it reads the page count, and before
        // setupToolbar.
        observeViewModels()
        postInitialSection()
        applyStatusBarInset()
        setupViewPager()
        setupToolbar()
        AppInitializer.start(application)
    }


    /**
     * The status bar spacer is reset to transparent on every call, so it only shows inside the
     * fade range. Example: appbarHeightOrg 1000 gives a fading point of 1000 × 0.7 − 70 = 630.
     * With a scroll range of 800, the threshold is 400. At offset −600 the value is (600 − 400) /
     * 400 = 0.5, so the image alpha is 0.5 and the status bar alpha is 0.5. At −800 the image is
     * fully transparent.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        mBinding.statusBarView.alpha = HIDDEN_ALPHA
        val seekPosition = appBarLayout?.totalScrollRange
        val currentPositionAbs = abs(verticalOffset.toFloat())

        // The image is moved by the raw offset so it scrolls with the bar.
        appBarIsExpanded = verticalOffset == 0
        mBinding.vpImage.translationY = (verticalOffset.toFloat())
        val fadingPoint = (appbarHeightOrg * APPBAR_HEIGHT_PERCENT) - TOOLBAR_ADDITIONAL_PADDING
        seekPosition?.let {
            if (it >= fadingPoint) {
                val alphaThreshold = (it / 2).toFloat()
                if(alphaThreshold < currentPositionAbs){
                    val alphaValue = (currentPositionAbs - alphaThreshold) / alphaThreshold
                    mBinding.vpImage.alpha = SHOWING_ALPHA - alphaValue
                    mBinding.statusBarView.alpha = alphaValue
                }
                LrpViewUtils.updateToolbarAlpha(mBinding.toolbar, mBinding.ivBack, currentPositionAbs, it)
            } else {
                mBinding.vpImage.alpha = SHOWING_ALPHA
                mBinding.toolbar.visibility = View.INVISIBLE
                mBinding.ivBack.alpha = SHOWING_ALPHA
                mBinding.ivBack.visibility = View.VISIBLE
            }
        }

        // A fully expanded bar always ends with an opaque image and a hidden toolbar, overriding
        // the branch above.
        if (appBarIsExpanded){
            mBinding.vpImage.alpha = SHOWING_ALPHA
            mBinding.toolbar.visibility = View.INVISIBLE
        }
    }



    override fun onPause() {
        super.onPause()
        mBinding.appbar.removeOnOffsetChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        mBinding.appbar.addOnOffsetChangedListener(this)
    }

    fun scrollToBottom(view: View) {
        // A new scroller is built on each call from colHolder and the given view, and ONE is
        // passed to its scrollTo.
        ScrollHelper.from(this).createScroller(mBinding.colHolder, view).scrollTo(ONE)

    }
}
