/*
 * Runs the reset-password journey. It chooses the first page from an optional FlowData extra. Each
 * new flow state scrolls the content back to the top, moves a non-swipeable image pager to the
 * matching step and asks the flow dispatcher to show that step's fragment. The app bar's collapsed
 * or expanded state is copied into AppBarViewModel, and scrollToTopWhenLaidOut reads it to decide
 * whether to scroll. Back presses either go to the home route or pop the back stack to the
 * previous page by name.
 */
package com.jallenex.cxmobile.lrp.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallenex.cxmobile.cxServiceMeta.dataManager.DataManagerFactory
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.ResetPasswordFlow
import com.jallenex.cxmobile.lrp.databinding.ActivityResetPasswordBinding
import com.jallenex.cxmobile.lrp.fragment.ImagePageFragment
import com.jallenex.cxmobile.lrp.fragment.MembershipFragment
import com.jallenex.cxmobile.lrp.utils.PageTransformers
import com.jallenex.cxmobile.lrp.utils.extension.setCurrentItemWithDuration
import com.jallenex.cxmobile.lrp.utils.extension.setEdgeToEdge
import com.jallenex.cxmobile.lrp.view.AppBarLayoutStateChangeListener
import com.jallenex.cxmobile.lrp.viewmodel.AppBarViewModel
import com.jallenex.cxmobile.lrp.viewmodel.FlowActionViewModel
import com.jallenex.cxmobile.lrp.viewmodel.LoadingViewModel
import com.jallenex.cxmobile.router.HomeRoute
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.jallenex.mobile.uicomponent.CXLoadingView
import com.google.android.material.appbar.AppBarLayout
import dispatcher.FlowDispatcher
import flowdata.FlowData
import kotlinx.coroutines.delay

class ResetPasswordActivity : BaseLrpActivity(), BaseLrpActivity.BackPressedListener {
    companion object {
        const val INTENT_FLOW_DATA = "intent_flow_data"
        private const val DELAY_SCROLL_TO_TOP = 500L
        private const val DELAY_SHOW_FRAGMENT = 500L
        private const val VIEW_PAGER_TRANSITION_DURATION = 500L
    }
    /**
     * Assigned in initView, so any use before onCreate reaches initView throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mBinding: ActivityResetPasswordBinding
    internal val mFlowActionViewModel: FlowActionViewModel by viewModels()
    private val mViewModel: AppBarViewModel by viewModels()
    private val loadingViewModel: LoadingViewModel by viewModels()
    private val cxLoadingView = CXLoadingView()

    private fun initData() {
        LRPFlowManager.currentFlow = LRPFlowManager.Flow.RESET_PASSWORD

        // The safe cast yields null both when the extra is absent and when it holds another type,
        // and either case starts at InputUserInfo.
        val flowData =
            intent.getSerializableExtra(INTENT_FLOW_DATA) as? FlowData
        // This is set before bindObservers runs, and LiveData hands its latest value to a new
        // observer, so the first page is shown once observation begins.
        mFlowActionViewModel.flowState.value =
            if (flowData != null) {
                mFlowActionViewModel.setFlowData(flowData)
                mFlowActionViewModel.setStartTime(System.currentTimeMillis())
                LRPFlowManager.createResetPasswordFlow(
                    ResetPasswordFlow.Page.OTPOption,
                    flowData
                )
            } else {
                LRPFlowManager.createResetPasswordFlow(ResetPasswordFlow.Page.InputUserInfo)
            }

        // The data manager is set up for the device locale at the moment the activity is created.
        mFlowActionViewModel.dataManager.applyDataManager(DataManagerFactory.getInstance(this)
            .forLocale(AppSettingUtils.getLocale(this)))
    }

    private fun initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel
        setupViewPager()
    }

    /**
     * Scrolls only when isExpanded is exactly false; a null value, before any offset callback,
     * skips the scroll. When it does scroll, the two 500 ms waits hold the caller for about one
     * second. Focus is cleared either way.
     */
    internal suspend fun scrollToTopWhenLaidOut() {
        if (mViewModel.isExpanded.value == false) {
            delay(DELAY_SCROLL_TO_TOP)
            mBinding.nsvContent.apply {
                // A detached view cannot scroll yet, so the work waits for attach, and the
                // listener removes itself so it runs only once.
                if (ViewCompat.isAttachedToWindow(this)) {
                    // fling(0) stops any fling still running so the smooth scroll starts from
                    // rest.
                    mBinding.nsvContent.fling(0)
                    mBinding.nsvContent.smoothScrollTo(0, 0)
                    mBinding.appBar.setExpanded(true, true)
                } else {
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            removeOnAttachStateChangeListener(this)
                            mBinding.nsvContent.fling(0)
                            mBinding.nsvContent.smoothScrollTo(0, 0)
                            mBinding.appBar.setExpanded(true, true)
                        }

                        override fun onViewDetachedFromWindow(v: View) = Unit
                    })
                }
            }
            delay(DELAY_SCROLL_TO_TOP)
        }

        currentFocus?.apply { clearFocus() }
    }

    private fun bindObservers() {
        // The step index is used directly as the pager page index.
        mFlowActionViewModel.currentStep.observe(this) {
            lifecycleScope.launchWhenStarted {
                mBinding.vpImage.setCurrentItemWithDuration(it, VIEW_PAGER_TRANSITION_DURATION,
                    transformer = PageTransformers.createTransformer(this@ResetPasswordActivity))
            }
        }

        loadingViewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                cxLoadingView.getLrpLoadingDialog(this, mBinding.rlProgressHolder)
            } else {
                cxLoadingView.dismissLrpLoading()
            }
        }

        setBackPressedListener(this)
        mBinding.ivIconBack.setOnClickListener { onBackPressed() }

        // Steps without a fragment are ignored. The order is scroll, then step image, then
        // fragment, so the page swap happens after the view is back at the top.
        mFlowActionViewModel.flowState.observe(this) { stepData ->
            stepData.fragment?.let { fragment ->
                lifecycleScope.launchWhenStarted {
                    scrollToTopWhenLaidOut()
                    mFlowActionViewModel.currentStep.value = stepData.sectionIndex
                    getDispatcher()?.showFragment(fragment, stepData.tag)
                    dismissStatusMessage()

                }
            }
        }

        mBinding.appBar.addOnOffsetChangedListener(object : AppBarLayoutStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                // Both flags are false while the bar is between states.
                mViewModel.isCollapsed.value = state == State.COLLAPSED
                mViewModel.isExpanded.value = state == State.EXPANDED
            }
        })
    }

    private fun setupViewPager() {
        // One image per Section in declaration order: STEP1 and STEP2 get their own drawables and
        // every other section gets step3. With three sections, pages 0 to 2 map to step1, step2
        // and step3.
        val viewPagerData = ArrayList<Int>()
        ResetPasswordFlow.Section.values().forEach {
            viewPagerData.add(when (it) {
                ResetPasswordFlow.Section.STEP1 -> R.drawable.reset_pw_step1
                ResetPasswordFlow.Section.STEP2 -> R.drawable.reset_pw_step2
                else -> R.drawable.reset_pw_step3
            })
        }
        val viewAdapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            @SuppressLint("KotlinListGet")
            override fun createFragment(position: Int): Fragment {
                return ImagePageFragment().withImage(viewPagerData[position])
            }

            override fun getItemCount(): Int {
                return viewPagerData.size
            }
        }
        mBinding.vpImage.adapter = viewAdapter
        mBinding.vpImage.isUserInputEnabled = false    //disable view pager swipe
        // Posting waits until vpImage has been measured, so its height is known when the app bar
        // takes it over.
        mBinding.vpImage.post { adjustAppBarHeight() }
    }

    private fun adjustAppBarHeight() {
        mBinding.appBar.layoutParams.height = mBinding.vpImage.height
    }

    private fun navigateToPage(page: ResetPasswordFlow.Page) {
        lifecycleScope.launchWhenStarted {
            scrollToTopWhenLaidOut()
            // Uses the same ordinal-as-page-index rule as the flow state observer.
            mFlowActionViewModel.currentStep.value = page.step.ordinal
            // Flag 0 pops every entry above the one named page.name and keeps that entry itself.
            supportFragmentManager.popBackStack(page.name, 0)
        }
    }

    override fun beforeBackPressed(): Boolean {
        // "ResetPassword" means the first screen, so back leaves for home. Otherwise the previous
        // tag is matched against the Page names.
        if (currentFragmentTag == "ResetPassword") {
            Router.getRoute(HomeRoute::class.java).navigate(this)
            return true
        } else {
            ResetPasswordFlow.Page.values().forEach {
                if (it.name == previousFragmentTag) {
                    navigateToPage(it)
                    return true
                }
            }
        }
        // Returning false means no page matched, leaving the back press to the base class.
        return false
    }

    override fun getDispatcher(): FlowDispatcher? {
        return LRPFlowManager.getOrCreateFragmentFlowDispatcher(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition is set before super.onCreate, and the init order matters: initView
        // creates mBinding, which bindObservers needs.
        genericTaggingToggle = false
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        window.setEdgeToEdge()
        initData()
        initView()
        bindObservers()
    }

    /**
     * Programmatically clicks the membership button, but only while MembershipFragment is on
     * screen; a null binding makes this a no-op.
     */
    fun retrievePasswordByMembership() {
        val currentFragment = currentFragment
        if (currentFragment is MembershipFragment) {
            currentFragment.binding?.cxbtnNavigationMembership?.callOnClick()
        }
    }
}
