/*
 * Shows the lounge passes for either the Lion Rock or the Business Plus variant, chosen by an
 * intent extra, and opens a detail screen when a pass is tapped. onCreate binds the layout and
 * view model, sets up the navigation bar and list, registers a listener for taps reported by the
 * view model, and then loads passes. loadPasses fills the adapter with items built before the
 * fetch, then replaces them with items built from the response, or with shareable items if the
 * call fails. Opening a detail page sets isRefreshNeeded, so onResume reloads the list once on
 * return.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity.lionRock

import api.ApiCallback
import localization.LocalizedStrings
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.cxmobile.cxServiceProfile.apiService.ApiServiceHelper
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.adapter.lionRock.LoungeSummaryAdapter
import com.jallenex.cxmobile.lrp_profile_aos.databinding.ActivityLoungeSummaryPageBinding as LoungeSummaryPageBinding
import com.jallenex.cxmobile.lrp_profile_aos.utils.AnalyticsTracker
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungeSummaryPageActivityViewModel
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.uicomponent.CXNavigationBar
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.navigationbaritems.CXNavigationBarItem
import retrofit2.Response
import loungepass.LoungePassDataModel
import loungepass.LoungePassSummary
import loungepass.LoungePassesResponse

class LoungeSummaryPageActivity : BaseActivity() {
    private var mCxShareSheetFragment: CXBottomSheetFragment? = null
    /**
     * Set only when a detail screen is launched and cleared in onResume after the reload, so each
     * return from a detail screen triggers exactly one reload.
     */
    private var isRefreshNeeded = false
    private lateinit var mActivityViewModel: LoungeSummaryPageActivityViewModel
    private var mAdapter: LoungeSummaryAdapter? = null
    private lateinit var mBinding: LoungeSummaryPageBinding
    private lateinit var mDrawerLayout: DrawerLayout
    /**
     * Expected to hold one of two landing keys. Any other value leaves the title and background
     * unset, and fetched data is never assigned to dataModel.
     */
    private var landing: String = ""
    private lateinit var mCxNavigationBar: CXNavigationBar
    /**
     * Holds the pass data for the current landing from the last successful fetch. Until a fetch
     * succeeds it is null, so launchPassDetail hands empty lists to the detail screen.
     */
    private var dataModel: LoungePassDataModel? = null

    companion object {
        const val REQUEST_CODE_GO_TO_NO_INTERNET_PAGE_BY_SHARING_BUTTON: Int = 3
    }

    private fun initView() {
        mCxNavigationBar = mBinding.headerLoungeSummaryPage
        mBinding.rvLoungeSummary.run {
            // The same pool instance is attached to the RecyclerView and also handed to the
            // adapter along with the layout manager.
            val mPool = RecyclerView.RecycledViewPool()
            val mLayoutManager = LinearLayoutManager(this@LoungeSummaryPageActivity)
            layoutManager = mLayoutManager
            setRecycledViewPool(mPool)
            mAdapter = LoungeSummaryAdapter(this@LoungeSummaryPageActivity, mPool, mLayoutManager)
            adapter = mAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the flag is already false when the base class's
        // onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        mBinding =
                DataBindingUtil.setContentView<ViewDataBinding>(
                        this,
                        R.layout.activity_lion_rock_lounge_summary_page_lrp_profile
                ) as LoungeSummaryPageBinding
        mActivityViewModel =
                ViewModelProviders.of(this).get(LoungeSummaryPageActivityViewModel::class.java)
        // A missing startFromDetail extra counts as false.
        mActivityViewModel.recallStatusIsShow =
                intent.getBooleanExtra("startFromDetail", false)
        // A missing extra falls back to the Lion Rock landing, so the page always has a landing
        // key.
        landing =
                intent.getStringExtra("louge_pass_landing")
                        ?: "louge_pass_landing_lion_rock_pass"
        // The key is pushed into the view model. loadPasses and launchPassDetail read it back from
        // there with f() rather than from this field.
        mActivityViewModel.landing.setValue(landing)
        mBinding.setViewModel(mActivityViewModel)
        // Gives the binding a lifecycle owner so it can observe the view model's live data, and
        // adds the view model as a lifecycle observer.
        mBinding.lifecycleOwner = this
        mActivityViewModel.setLifecycleOwner(this)
        lifecycle.addObserver(mActivityViewModel)
        // setupNavigationBar must run after landing is read. The adapter must exist before
        // loadPasses, because every setData call goes through a safe call on mAdapter and is
        // silently skipped while it is null.
        setupNavigationBar()
        initView()
        registerPassListener()
        loadPasses()
    }

    override fun onResume() {
        super.onResume()
        if (isRefreshNeeded) {
            loadPasses()
            isRefreshNeeded = false
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupNavigationBar() {
        mCxNavigationBar = mBinding.headerLoungeSummaryPage
        mDrawerLayout = mBinding.dlLoungeSummaryPage
        // Selects the header text and list background by landing key; only these two keys change
        // them.
        if (landing == "louge_pass_landing_lion_rock_pass") {
            mCxNavigationBar.setTitleText(
                    mCxNavigationBar,
                    LocalizedStrings.getString("newLoungePass.passSummary.header")
            )
            mBinding.rvLoungeSummary.setBackground(
                    getDrawable(R.color.lion_rock_page_background)
            )
        } else if (landing == "louge_pass_landing_business_plus_pass") {
            mCxNavigationBar.setTitleText(
                    mCxNavigationBar,
                    LocalizedStrings.getString("newLoungePassBusinessPlus.passSummary.header")
            )
            mBinding.rvLoungeSummary.setBackground(
                    getDrawable(R.color.business_plus_background)
            )
        }
        val arrow_back =
                CXNavigationBarItem(
                        this,
                        false,
                        UiComponentR.drawable.arrow_left_black,
                        null
                )
        // The back arrow simply delegates to the activity's back handling.
        arrow_back.setOnClickListener(::goBack)
        val leftItems = mutableListOf<CXNavigationBarItem>().apply { add(arrow_back) }
        mCxNavigationBar.setLeftItemsGroup(leftItems)
    }

    private fun goBack(v: View) {
        onBackPressed()
    }

    private fun registerPassListener() {
        mActivityViewModel.pageActionListener = (
                object : LoungeSummaryPageActivityViewModel.PageActionListener {
                    override fun goToLoungePassDetailPage(
                            passType: LoungeSummaryPageActivityViewModel.PassType,
                            position: Int
                    ) {
                        // The pass type is stored in the view model in onPreExecute, before the
                        // network check runs; launchPassDetail clears it again once it executes.
                        mActivityViewModel.storingPassType = passType
                        LrpNetworkUtils.callServiceWithNetworkChecking(
                                this@LoungeSummaryPageActivity
                        ) {
                            launchPassDetail(passType, position)
                        }
                    }

                    override fun showLoungePassSummary(loungePassSummary: LoungePassSummary) {
                        mActivityViewModel.storingLoungePassSummaryResponseDataModel = loungePassSummary
                        LrpNetworkUtils.callServiceWithNetworkChecking(
                                this@LoungeSummaryPageActivity
                        ) {
                            // Clears the summary that onPreExecute stored just before.
                            clearLoungePassSummary(loungePassSummary)
                        }
                    }

                    // A card tap reloads the whole list, including the pre-fetch items.
                    override fun onCardClicked() {
                        loadPasses()
                    }
                }
        )
    }

    @SuppressLint("UnusedParameter")
    private fun clearLoungePassSummary(loungePassSummary: LoungePassSummary) {
        mActivityViewModel.storingLoungePassSummaryResponseDataModel = null
    }

    private fun launchPassDetail(passType: LoungeSummaryPageActivityViewModel.PassType, position: Int) {
        mActivityViewModel.storingPassType = null
        // "Shared" is kept only when the enum's text matches "Shared", ignoring case; otherwise
        // the branch below replaces it.
        var passTypeStr = "Shared"
        if (passType.toString().equals("Shared", true)) {
            // The pass list is handed over through a static setter before the detail activity
            // starts, not through the intent.
            LionRockLoungePassDetailActivity.loungePassList = dataModel?.sharedPasses ?: listOf()
        } else {
            // The programme's shareable flag picks "Shareable" or "NonShareable".
            passTypeStr = if ((dataModel?.isShareable ?: false) == true) {
                "Shareable"
            } else {
                "NonShareable"
            }
            // position indexes loungePasses. getOrNull turns an out-of-range index into an empty
            // list, so position 5 with three entries hands over no passes instead of throwing.
            LionRockLoungePassDetailActivity.loungePassList =
                dataModel?.loungePasses?.getOrNull(position)?.unusedPasses
                        ?: listOf()
        }
        // Set before startActivity, so the onResume that follows the return reloads the passes.
        isRefreshNeeded = true
        val intent = Intent(this, LionRockLoungePassDetailActivity::class.java)
        intent.putExtra("passType", passTypeStr)
        // The landing is forwarded so the detail screen uses the same variant.
        intent.putExtra("louge_pass_landing", mActivityViewModel.landing.getValue())
        startActivity(intent)
    }

    fun loadPasses() {
        // Items are shown immediately, before the network response arrives.
        mAdapter?.setData(mActivityViewModel.buildPassesItems())
        ApiServiceHelper.fetchLoungePasses(this,
                object : ApiCallback.ApiServiceCallback<LoungePassesResponse> {
                    override fun onSuccess(response: Response<LoungePassesResponse>) {
                        // Picks the variant's part of the body. With a null body the result is
                        // null, and the adapter keeps the items shown before the fetch.
                        when (this@LoungeSummaryPageActivity.mActivityViewModel.landing.getValue()) {
                            "louge_pass_landing_lion_rock_pass" -> {
                                dataModel = response.body()?.lionRockLoungePasses
                            }
                            "louge_pass_landing_business_plus_pass" -> {
                                dataModel = response.body()?.businessPlusLoungePasses
                            }
                        }
                        // When dataModel is null nothing here runs, so the adapter is not updated.
                        dataModel?.run {
                            mAdapter?.setData(mActivityViewModel.buildItems(this), true)
                        }
                    }

                    override fun onError(serviceFailedModel: APIServiceFailedModel) {
                        // The failure is reported under the default page name, then shareable
                        // items replace the pre-fetch list.
                        AnalyticsTracker.trackServiceFailure(
                                serviceFailedModel,
                                AnalyticsTracker.getDefaultPageName()
                        )
                        mAdapter?.setData(
                                mActivityViewModel.buildShareableItems(),
                                true
                        )
                    }

                    // Nothing extra runs on completion; success and error each update the list
                    // themselves.
                    override fun onComplete() {}
                })
    }

    override fun trackPage() {
        // Records a page view with the fixed format string "APP/MEMBER/%s" and the value "MEMBER".
        TealiumTracker.getInstance().trackView(
                applicationContext,
                "APP/MEMBER/%s",
                "MEMBER"
        )
    }
}
