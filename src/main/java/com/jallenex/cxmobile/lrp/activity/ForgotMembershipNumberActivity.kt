/*
 * Runs the forgot-membership-number flow as two linked parts: a fragment area driven by flow
 * states, and a header image pager that follows the current step. onCreate seeds the flow state
 * and settings, inflates the layout, and then attaches the observers. Each flow state that carries
 * a fragment records its step in ForgotMembershipViewModel and navigates through a FlowDispatcher.
 * Each step change resizes the header and scrolls the pager to that step's page.
 */
package com.jallenex.cxmobile.lrp.activity

import android.graphics.Point
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jallenex.cxmobile.cxServiceMeta.dataManager.DataManagerFactory
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.ForgotMembershipNumberFlow
import com.jallenex.cxmobile.lrp.databinding.ActivityForgotMembershipBinding
import com.jallenex.cxmobile.lrp.fragment.ImagePageFragment
import com.jallenex.cxmobile.lrp.utils.extension.setCurrentItemWithDuration
import com.jallenex.cxmobile.lrp.utils.extension.setEdgeToEdge
import com.jallenex.cxmobile.lrp.viewmodel.FlowActionViewModel
import com.jallenex.cxmobile.lrp.viewmodel.ForgotMembershipViewModel
import com.jallenex.mobile.core.utils.AppSettingUtils
import dispatcher.FlowDispatcher

class ForgotMembershipNumberActivity : BaseLrpActivity(), BaseLrpActivity.BackPressedListener {
    val mFlowActionViewModel: FlowActionViewModel by viewModels()
    val mViewModel: ForgotMembershipViewModel by viewModels()
    private lateinit var mBinding: ActivityForgotMembershipBinding

    /**
     * initView must run before bindEvents, which reads mBinding. The state seeded by initData
     * reaches the observer once the activity is active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place while
        // BaseLrpActivity.onCreate runs.
        genericTaggingToggle = false
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        window.setEdgeToEdge()
        initData()
        initView()
        bindEvents()
    }

    private fun initData() {
        LRPFlowManager.apply {
            currentFlow = LRPFlowManager.Flow.FORGOT_MEMBERSHIP_NUMBER
            mFlowActionViewModel.flowState.value =
                createForgotMembershipNumberFlow(ForgotMembershipNumberFlow.Section.SECTION_VERIFY_INFO)
        }

        // loadSettings runs here on the calling thread, and postValue hands its result to
        // observers on a later main-loop pass.
        mFlowActionViewModel.settings.postValue(
            DataManagerFactory.getInstance(this)
                .loadSettings(AppSettingUtils.getLocale(this))
        )
    }

    private fun initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_membership)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel
        setupViewPager()
    }

    private fun bindEvents() {
        setBackPressedListener(this)
        mBinding.ivIconBack.setOnClickListener {
            onBackPressed()
        }

        mFlowActionViewModel.flowState.observe(this) {
            // States without a fragment are ignored, so neither the step nor the screen changes.
            it.fragment?.let { fragment ->
                mViewModel.currentStep.value = it.page
                getDispatcher()?.show(fragment, null)
                dismissStatusMessage()
            }
        }

        mViewModel.currentStep.observe(this) {
            // Waits until the lifecycle is at least STARTED before touching layout params and
            // paging.
            lifecycleScope.launchWhenStarted {
                // Image height is two thirds of the screen width
                mBinding.vpImage.resizePager(2.0 / 3)
                // The step is a Section ordinal and is used directly as the page index, which
                // setupViewPager keeps aligned.
                mBinding.vpImage.setCurrentItemWithDuration(it, VIEW_PAGER_TRANSITION_DURATION)
            }
        }
    }

    override fun beforeBackPressed(): Boolean {
        when (mViewModel.currentStep.value) {
            // SECTION_VERIFY_DOB steps back to SECTION_VERIFY_INFO, which moves only the header
            // pager. SECTION_VERIFY_INFO closes the screen, and other steps do nothing here.
            ForgotMembershipNumberFlow.Section.SECTION_VERIFY_DOB.ordinal -> {
                mViewModel.currentStep.value = ForgotMembershipNumberFlow.Section.SECTION_VERIFY_INFO.ordinal
            }

            ForgotMembershipNumberFlow.Section.SECTION_VERIFY_INFO.ordinal -> {
                finish()
            }
        }
        return false
    }

    private fun ViewPager2.resizePager(ratio: Double) {
        val params = this.layoutParams
        val toolbarParams = mBinding.collapsingToolbarLayout.layoutParams
        var defaultWidth = 0
        // A width of match_parent or wrap_content is negative, so the display width is measured
        // instead.
        if (params.width <= 0) {
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            defaultWidth = point.x
        }
        // For example, a 1080-pixel display width with ratio 2/3 gives 720, and the toolbar below
        // gets the same height.
        val height = (defaultWidth * ratio).toInt()
        params.height = height
        this.layoutParams = params

        toolbarParams.height = height
        mBinding.collapsingToolbarLayout.layoutParams = toolbarParams
    }

    /**
     * Each call wraps supportFragmentManager in a new FlowDispatcher, registers it with
     * LRPFlowManager, and returns what setFlowDispatcher returns.
     */
    override fun getDispatcher(): FlowDispatcher? {
        return LRPFlowManager.setFlowDispatcher(FlowDispatcher(supportFragmentManager))
    }

    private fun setupViewPager() {
        // Builds one image per Section in declaration order, so the page index equals the Section
        // ordinal. SECTION_VERIFY_DOB has its own image, and every other section shares the
        // default.
        val imageRes = ForgotMembershipNumberFlow.Section.values().map {
            when (it) {
                ForgotMembershipNumberFlow.Section.SECTION_VERIFY_DOB -> R.drawable.reset_pw_step2
                else -> R.drawable.bg_forgot_membership_number
            }
        }
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return ImagePageFragment().withImage(imageRes[position])
            }

            override fun getItemCount(): Int {
                return imageRes.size
            }
        }

        mBinding.vpImage.adapter = adapter
        // Swiping is off, so only currentStep changes the page.
        mBinding.vpImage.isUserInputEnabled = false
    }

    companion object {
        /**
         * Length of the animated page change, in milliseconds.
         */
        private const val VIEW_PAGER_TRANSITION_DURATION = 500L
    }
}
