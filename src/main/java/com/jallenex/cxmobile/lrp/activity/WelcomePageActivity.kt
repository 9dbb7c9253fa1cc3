/*
 * Shows the welcome section of the LRP flow, swapping fragments as the shared flow state changes,
 * and shows a loading dialog while the view model reports loading. onCreate keeps a fixed order.
 * First the flow and localized data are set, then the layout is bound, then the LiveData observers
 * are attached, so the first section is delivered once observing starts.
 */
package com.jallenex.cxmobile.lrp.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jallenex.cxmobile.cxServiceMeta.dataManager.DataManagerFactory
import com.jallenex.cxmobile.lrp.R as LrpResources
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.WelcomePageFlow
import com.jallenex.cxmobile.lrp.databinding.ActivityWelcomePageBinding
import com.jallenex.cxmobile.lrp.utils.extension.setEdgeToEdge
import com.jallenex.cxmobile.lrp.viewmodel.FlowActionViewModel
import com.jallenex.cxmobile.lrp.viewmodel.WelcomePageViewModel
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.jallenex.mobile.uicomponent.CXLoadingView
import dispatcher.FlowDispatcher

class WelcomePageActivity : BaseLrpActivity() {
    private lateinit var mBinding: ActivityWelcomePageBinding
    private val mCxLoadingView = CXLoadingView()
    private val mViewModel: WelcomePageViewModel by viewModels()
    private val mFlowActionViewModel: FlowActionViewModel by viewModels()

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    // generic tagging is switched off for this screen
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        genericTaggingToggle = false
        // The screen slides in from the right, and the outgoing screen gets no animation.
        overridePendingTransition(LrpResources.anim.slide_right_in, LrpResources.anim.no_animation)
        super.onCreate(savedInstanceState)
        setEdgeToEdge(window)
        initData()
        initView()
        observeViewModels()
    }

    private fun initData() {
        // set current flow
        LRPFlowManager.currentFlow = LRPFlowManager.Flow.WELCOME_PAGE
        // assign localized data
        getFlowActionViewModel().flowState.value = LRPFlowManager.createWelcomePageFlow(WelcomePageFlow.Section.SECTION_WELCOME)
        getFlowActionViewModel().localeState.setLocalizedData(DataManagerFactory.getInstance(this).getLocalizedData(AppSettingUtils.getLocale(this)))
    }

    private fun initView() {
        // mBinding must be set here before any loading update, because showLoading reads
        // mBinding.rlLoadingHolder.
        mBinding = DataBindingUtil.setContentView(this, LrpResources.layout.activity_welcome_page)
        mBinding.lifecycleOwner = this
    }

    private fun observeViewModels() {
        getFlowActionViewModel().flowState.observe(this) {
            // A flow whose getFragment returns null is ignored. Otherwise its state goes to
            // flowAction before the fragment is shown and any status message is dismissed.
            val fragment = it.getFragment()
            fragment?.let { frag ->
                getFlowActionViewModel().flowAction.value = it.getState()
                getDispatcher()?.showFragment(frag, it.isAddToBackStack())
                dismissStatusMessage()
            }
        }
        // true shows the loading dialog and false hides it.
        getViewModel().isLoading().observe(this) { isLoading ->
            if (isLoading!!) showLoading() else hideLoading()
        }
    }

    fun showLoading() {
        mCxLoadingView.getLrpLoadingDialog(this, mBinding.rlLoadingHolder)
    }

    fun hideLoading() {
        mCxLoadingView.dismissLrpLoading()
    }

    fun getFlowActionViewModel(): FlowActionViewModel = mFlowActionViewModel

    fun getViewModel(): WelcomePageViewModel {
        return mViewModel
    }

    /**
     * Each call builds a new FlowDispatcher over the support fragment manager and returns whatever
     * LRPFlowManager.setFlowDispatcher gives back.
     */
    override fun getDispatcher(): FlowDispatcher? = LRPFlowManager.setFlowDispatcher(FlowDispatcher(supportFragmentManager))
}
