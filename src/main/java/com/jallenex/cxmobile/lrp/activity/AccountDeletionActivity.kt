/*
 * Hosts the account deletion flow. It registers that flow with LRPFlowManager, seeds the shared
 * FlowActionViewModel with the confirm section and a locale-specific data manager, then swaps
 * fragments whenever the flow state changes. The flow state observer and the back handling both
 * keep AccountDeletionViewModel.currentPage in step with the shown fragment, and the toolbar title
 * is derived from that page. initView must run before setupListeners, because the observer and the
 * back button use mBinding.
 */
package com.jallenex.cxmobile.lrp.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.jallenex.cxmobile.cxServiceMeta.dataManager.DataManagerFactory
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.AccountDeletionFlow
import com.jallenex.cxmobile.lrp.databinding.ActivityAccountDeletionPageBinding
import com.jallenex.cxmobile.lrp.utils.LoadingViewUtils
import com.jallenex.cxmobile.lrp.utils.extension.enableEdgeToEdge
import com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionViewModel
import com.jallenex.cxmobile.lrp.viewmodel.FlowActionViewModel
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.jallenex.mobile.uicomponent.CXLoadingView
import localization.LocalizedStrings
import dispatcher.FlowDispatcher

class AccountDeletionActivity : BaseLrpActivity() {

    private lateinit var mBinding: ActivityAccountDeletionPageBinding
    private val cxLoadingView: CXLoadingView = CXLoadingView()
    val mFlowActionViewModel: FlowActionViewModel by viewModels()
    val mViewModel: AccountDeletionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(window)

        initData()
        initView()
        setupListeners()
    }

    private fun initData() {
        LRPFlowManager.currentFlow = LRPFlowManager.Flow.ACCOUNT_DELETION
        // Starting at the confirm section gives the first fragment the observer navigates to.
        mFlowActionViewModel.flowState.value =
            LRPFlowManager.createAccountDeletionFlow(AccountDeletionFlow.Section.SECTION_CONFIRM)

        val dataManager = DataManagerFactory.getInstance(this)
            .create(AppSettingUtils.getLocale(this@AccountDeletionActivity))
        // The data manager is built for the app's current locale, so flow fragments sharing
        // FlowActionViewModel read locale-matched data.
        mFlowActionViewModel.dataManager.applyDataManager(dataManager)
    }

    private fun initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_deletion_page)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = mViewModel
    }

    private fun setupListeners() {
        mBinding.ivIconBack.setOnClickListener { handleBackClick(it) }
        mFlowActionViewModel.flowState.observe(this) {
            // States without a fragment are ignored, leaving the page, the title and the shown
            // fragment unchanged.
            val fragment = it.fragment ?: return@observe
            // The page index must be set before updateToolbarTitle, which reads it and fails if it
            // is null.
            mViewModel.currentPage.value = it.page
            updateToolbarTitle()
            getDispatcher()?.show(fragment, null)
            dismissStatusMessage()
        }
    }

    private fun handleBackClick(view: View?) {
        onBackPressed()
    }

    /**
     * Each call wraps a new FlowDispatcher around this activity's fragment manager and returns
     * whatever LRPFlowManager.setFlowDispatcher gives back.
     */
    override fun getDispatcher(): FlowDispatcher? {
        return LRPFlowManager.setFlowDispatcher(FlowDispatcher(this.supportFragmentManager))
    }

    override fun onBackPressed() {
        // Back is swallowed while the loading dialog is showing.
        if (LoadingViewUtils.isLoadingShowing(cxLoadingView))
            return

        // On the first page the activity closes outright. Otherwise the fragment stack is popped
        // and the page is decremented, so page 2 becomes page 1 and keeps its title, while page 1
        // becomes page 0 and the title clears.
        if (mViewModel.currentPage.value == 0) {
            finish()
            return
        }
        super.onBackPressed()
        mViewModel.currentPage.value = mViewModel.currentPage.value?.minus(1)
        updateToolbarTitle()
    }

    fun showLoading() {
        cxLoadingView.getLrpLoadingDialog(this@AccountDeletionActivity, mBinding.rlLoadingHolder)
    }

    fun hideLoading() {
        cxLoadingView.dismissLrpLoading()
    }

    fun updateToolbarTitle() {
        // The non-null assertion relies on currentPage having been set by the flow state observer.
        // Page 0 gives an empty title, and any later page gives the localized delete-account
        // title.
        val page: Int = mViewModel.currentPage.value!!
        mBinding.textToolbarTitle.text = if (page > 0) {
            LocalizedStrings.getString("accountdeletion.deleteaccount.deleteaccount.title")
        } else {
            ""
        }
    }

}
